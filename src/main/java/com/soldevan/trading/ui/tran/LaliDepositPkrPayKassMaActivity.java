/*
 * Runs a deposit screen for a wallet payment: it shows the amount and the receiving account from a
 * LaliPTMBean passed in the Intent, lets the user copy that account or jump to a wallet app, and
 * then collects a transaction id that is sent to the server. initData must run first, because it
 * fills the model, the channel code, the analytics title, the input dialog and the banner that the
 * later handlers read. Leaving is routed through dialogs: back opens the input dialog, whose back
 * callback opens the leave dialog. Returning from another app reopens the input dialog. A Handler
 * shared by the page listener and onDestroy drives a looping, auto-advancing image banner.
 */
package com.soldevan.trading.ui.tran;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutDepositPkrPayKassBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqPKRTransactionId;
import com.soldevan.trading.ui.view.LaliDepositPkrLeaveDialog;
import com.soldevan.trading.ui.view.LaliPkrDepositBannerAdapter;
import com.soldevan.trading.ui.view.LaliPkrDepositTransIdSureDialog;
import com.soldevan.trading.ui.view.LaliPkrInstallAppDialog;
import com.soldevan.trading.ui.view.LaliPkrPayKassInputDialog;
import com.soldevan.trading.utils.LaliToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the PkrBankDialogCallBack of its own input dialog, so onDialogBack and onTransIdClick
 * are reached both from the dialog and from this class.
 */
public class LaliDepositPkrPayKassMaActivity extends LaliExtTranBaseActivity implements LaliPkrPayKassInputDialog.PkrBankDialogCallBack {

    /**
     * Intent extra key under which the caller puts the Serializable LaliPTMBean read in initData.
     */
    private static final String EXTRA_INFO = "obj";
    /**
     * Channel code from the model; a "jazz-cash" prefix selects the other wallet's texts, images,
     * package and analytics title, and any other value takes the default branch.
     */
    private String mCurrentChannelCode;
    private String mCurrentChannel;
    private LayoutDepositPkrPayKassBinding binding;
    /**
     * Stays null when the Intent has no extra, and then initData stops before any views are wired.
     */
    private LaliPTMBean ptmTradeInfoModel;

    /**
     * Analytics page name passed to every saveBuried call; initData switches it to
     * "deposit_jazz_cash" for that channel before the load-complete event is logged.
     */
    private String buriedTitle = "deposit_pay_kass";
    /**
     * Replaced by a new instance on each needShowTransIdSureDialog call; the request callbacks
     * update only the latest one.
     */
    private LaliPkrDepositTransIdSureDialog pkrDepositTransIdSureDialog;

    private LaliDepositPkrLeaveDialog depositPkrLeaveDialog;
    /**
     * Index of the dot now highlighted; onPageSelected clears this dot and highlights the new one,
     * so it must match the ViewPager's current item.
     */
    private int lastSelectedCircle = 0; //上次高亮的小圆圈的位置

    /**
     * Created in initData and used for the banner's 4000 ms auto-advance; message what-code 1 is
     * the only one sent, and handleMessage ignores it.
     */
    private Handler handler;

    private LaliPkrDepositBannerAdapter depositBannerAdapter;

    /**
     * Highest banner index seen when a user drag started; reported once in onDestroy.
     */
    private int userTouchBannerPage = 0;

    private LaliPkrInstallAppDialog pkrInstallAppDialog;
    private LaliPkrPayKassInputDialog pkrPayKassInputDialog;

    /**
     * Set when the user goes to the wallet app or copies the account; onResume reads it to know
     * the user may be returning from elsewhere.
     */
    private boolean isClickToOtherApp;


    /**
     * Tries to open the wallet app for the current channel, and otherwise shows an install-app
     * dialog and copies the receiving account to the clipboard.
     */
    private void checkTransfer() {
        isClickToOtherApp = true;
        StringBuilder ctx = new StringBuilder();
        PackageManager packageManager = getPackageManager();
        String packgeName;
        // Chooses the package by prefix: a "jazz-cash" code gets the first package, and every
        // other code, empty or null included, gets the second.
        if (isJazzCash(mCurrentChannelCode)) {
            packgeName = "com.techlogix.mobilinkcustomer";
        } else {
            packgeName = "pk.com.telenor.phoenix";
        }
        // getPackageInfo throws NameNotFoundException when the package is absent, which is the
        // only path to the dialog and clipboard code below; a successful lookup returns even if no
        // launch intent exists.
        try {
            //如果安装了则跳转
            PackageInfo packageInfo = packageManager.getPackageInfo(packgeName, 0);
            //用packageManager获得包名，用getLaunchIntentForPackage（）方法把包名传递进去如何就返回了一个intent动作（这个意图动作会启动包名参数指定的包的主activity
            if (packageInfo != null) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(packgeName);
                if (intent != null) {
                    // add buried
                    LaliBuriedUtils.getInstance().saveBuried("upi_app", buriedTitle, LaliBuriedUtils.buiriedClick, "pk.com.telenor.phoenix");
                    startActivity(intent);
                }
            }
            return;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The dialog is built once and reused, so its style and click callback keep the channel
        // seen on the first call.
        if (pkrInstallAppDialog == null) {
            pkrInstallAppDialog = new LaliPkrInstallAppDialog(this);
            boolean isShowScheme = isJazzCash(mCurrentChannelCode);
            pkrInstallAppDialog.setWhiteStyle(true, isShowScheme);
            // Passes an empty app list; what the dialog then lists is decided inside
            // LaliPkrInstallAppDialog.
            pkrInstallAppDialog.setUpiData(new ArrayList<>());
            pkrInstallAppDialog.setUpiAppItemClickCallBack(new LaliPkrInstallAppDialog.UpiAppItemClickCallBack() {
                @Override
                public void onUpiAppClick(String packgeName) {
                    try {
                        Intent intent = getPackageManager().getLaunchIntentForPackage(packgeName);
                        if (intent != null) {
                            startActivity(intent);
                        }
                        LaliBuriedUtils.getInstance().saveBuried("upi_app", buriedTitle, LaliBuriedUtils.buiriedClick, packgeName);
                    } catch (Exception ignore) {
                    }
                }
            });
        }

        // Guards against showing the dialog twice and logging a second load event when the button
        // is pressed again while it is open.
        if (!pkrInstallAppDialog.isShowing()) {
            pkrInstallAppDialog.showDialog();
            // add buried
            LaliBuriedUtils.getInstance().saveBuried("upi_app", buriedTitle, LaliBuriedUtils.buiriedLoadComplete, ctx.toString());
        }

        //复制到剪切板
        try {
            // Any exception here, such as a null model or clipboard service, is reported to
            // Crashlytics instead of crashing the screen.
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipboardData = ClipData.newPlainText("Acme account", ptmTradeInfoModel.getApiurl());
            cmb.setPrimaryClip(clipboardData);
            String tip = getResources().getString(R.string.tv_copy_success);
            View parentView = null;
            // The dialog has just been shown above, so the toast is normally attached to the
            // dialog's decor view to appear above it rather than under it.
            if (pkrInstallAppDialog != null && pkrInstallAppDialog.isShowing()) {
                parentView = pkrInstallAppDialog.getWindow().getDecorView();
                new LaliToastUtils.Builder().setSuccess(true).setTitle(tip).setParentView((ViewGroup) parentView).build().showToast();
            } else {
                new LaliToastUtils.Builder().setSuccess(true).setTitle(tip).build().showToast();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns false for null or empty codes, so callers need no null check of their own.
     */
    private boolean isJazzCash(String channelCode) {
        return !TextUtils.isEmpty(channelCode) && channelCode.startsWith("jazz-cash");
    }

    /**
     * Each of the following overrides has an empty body, so calls from the base class or interface
     * do nothing on this screen.
     */
    @Override
    public void cancelLoadingCall() {

    }

    @Override
    public void continueClickCall(String flag, String amountValue, String payChannel, String channelCode, boolean isTryClick, String phoneNumber) {

    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void hasLoginCall() {

    }

    @Override
    public void respCancellableList(List<LaliOrderCancelBean> list, String flag, String amountValue, String payChannel, String channelCode, boolean isTryClick, String phoneNumber) {

    }

    @Override
    public void notLoginCall() {

    }

    @Override
    public void requestOrderId(String orderId, boolean needJump) {

    }

    /**
     * Reads the model, adapts the texts and images to the channel, builds the input dialog and the
     * banner, and starts the auto-scroll timer; the load-start and load-complete events bracket
     * this work.
     */
    @Override
    public void initData(@Nullable Bundle extras) {
        LaliBuriedUtils.getInstance().saveBuried(buriedTitle, buriedTitle, LaliBuriedUtils.buiriedLoadStart);
        // baseBinding is cast to this layout's binding class, which matches the layout returned by
        // layoutResID.
        binding = (LayoutDepositPkrPayKassBinding) baseBinding;
        Intent intent = getIntent();
        if (intent != null) {
            ptmTradeInfoModel = (LaliPTMBean) intent.getSerializableExtra(EXTRA_INFO);
        }
        // Without a model the screen keeps the layout's default content and has no click
        // listeners, input dialog or banner; the null input dialog makes onBackPressed and
        // onResume do nothing.
        if (ptmTradeInfoModel == null) {
            return;
        }
        mCurrentChannelCode = ptmTradeInfoModel.getChannelCode();
        mCurrentChannel = ptmTradeInfoModel.getChannel();

        // The title is set before any click handler can run, so all later events use the channel's
        // name.
        if (isJazzCash(mCurrentChannelCode)) {
            buriedTitle = "deposit_jazz_cash";
        }

        // Neither prefix matching leaves the layout's default image; the two prefixes cannot both
        // match, so at most one call runs.
        if (!TextUtils.isEmpty(mCurrentChannelCode) && mCurrentChannelCode.startsWith("easy-paisa")) {
            binding.ivEasyBg.setImageResource(R.mipmap.ic_easy_pass_m);
        }

        if (!TextUtils.isEmpty(mCurrentChannelCode) && mCurrentChannelCode.startsWith("jazz-cash")) {
            binding.ivEasyBg.setImageResource(R.mipmap.ic_jazz_cash_logo_m);
        }

        //初始化toolbar
        binding.viewBackBar.tvTitle.setText(getAppResource().getString(R.string.tv_deposit_low));
        binding.viewBackBar.tvBack.setOnClickListener(this);
        binding.tvGoTransfer.setOnClickListener(this);
        binding.tvCopyIcon.setOnClickListener(this);


        // An empty or null amount leaves the amount view as laid out.
        String money = ptmTradeInfoModel.getAmount();
        if (!TextUtils.isEmpty(money)) {
            try {
                // If formatting throws, the raw string is shown, e.g. "1500" stays "1500" after
                // the currency symbol.
                money = StringUtil.decimalFormat(money).toString();
            } catch (Exception ignore) {
            }
            binding.tvAmount.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), money));
        }
        // The value of getApiurl is what this screen shows as the account and what both copy paths
        // put on the clipboard.
        binding.tvCopyContent.setText(ptmTradeInfoModel.getApiurl());

        //根据渠道修改文案
        String title;
        String content;
        if (isJazzCash(mCurrentChannelCode)) {
            title = getAppResource().getString(R.string.tv_jazz_cash_account_number);
        } else {
            title = getAppResource().getString(R.string.tv_easy_pass_account_number);
        }
        binding.tvCopyContentTitle.setText(title);

        if (isJazzCash(mCurrentChannelCode)) {
            content = getAppResource().getString(R.string.tv_pkr_copy_receive_account_jazz_cash_content);
        } else {
            content = getAppResource().getString(R.string.tv_pkr_copy_receive_account_content);
        }
        binding.tvTipsContent.setText(content);


        // Built once per screen and reused by onBackPressed and onResume, so its channel is fixed
        // here.
        pkrPayKassInputDialog = new LaliPkrPayKassInputDialog(this, mCurrentChannelCode);
        //pkr不需要显示金额
        pkrPayKassInputDialog.isNeedShowAmount(false, mCurrentChannel);
        pkrPayKassInputDialog.setPkrBankDialogCallBack(this);

        List<ImageView> bannerList = new ArrayList<>();
        List<ImageView> circleList = new ArrayList<>();

        // The "jazz-cash" channel gets five banner images and every other channel six; the dot
        // count follows the array length.
        int[] imgRes;
        if (isJazzCash(mCurrentChannelCode)) {
            imgRes = new int[]{
                    R.mipmap.icon_pkr_jazz_cash_1,
                    R.mipmap.icon_pkr_jazz_cash_2,
                    R.mipmap.icon_pkr_jazz_cash_3,
                    R.mipmap.icon_pkr_jazz_cash_4,
                    R.mipmap.icon_pkr_jazz_cash_5
            };
        } else {
            imgRes = new int[]{
                    R.mipmap.icon_pkr_pay_kass_1,
                    R.mipmap.icon_pkr_pay_kass_2,
                    R.mipmap.icon_pkr_pay_kass_3,
                    R.mipmap.icon_pkr_pay_kass_4,
                    R.mipmap.icon_pkr_pay_kass_5,
                    R.mipmap.icon_pkr_pay_kass_6
            };
        }


        // Builds one full-size image page and one dot per resource, so the two lists stay
        // index-aligned with ViewPager positions.
        for (int i = 0; i < imgRes.length; i++) {
            ImageView img = new ImageView(LaliDepositPkrPayKassMaActivity.this);
            img.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            img.setImageResource(imgRes[i]);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerList.add(img);

            ImageView imgCircle = new ImageView(LaliDepositPkrPayKassMaActivity.this);
            imgCircle.setImageResource(R.drawable.shape_circle_pkr_banner_pass_selected);

            // Dot size and spacing are raw pixels, 12 by 12 with a 20 px left margin, so they are
            // not scaled for screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(12, 12);
            layoutParams.leftMargin = 20;
            imgCircle.setLayoutParams(layoutParams);

            circleList.add(imgCircle);
            // Only the first dot starts selected, matching lastSelectedCircle 0 and the
            // ViewPager's initial item.
            if (i == 0) {
                imgCircle.setSelected(true);
            }
            binding.linearCircle.addView(imgCircle);
        }
        // A limit of size minus one keeps every page alive; with six images the limit is 5 and no
        // page is rebuilt while swiping.
        binding.viewBanner.setOffscreenPageLimit(bannerList.size() - 1);

        depositBannerAdapter = new LaliPkrDepositBannerAdapter(bannerList, this);
        binding.viewBanner.setAdapter(depositBannerAdapter);

        // Keeps the dots in step with the page and records how far the user has swiped by hand.
        binding.viewBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Skips repeated selections of the same page; the try guards against an index
                    // missing from the dot list.
                    if (lastSelectedCircle != position) {
                        circleList.get(lastSelectedCircle).setSelected(false);
                        circleList.get(position).setSelected(true);
                        lastSelectedCircle = position;

                        // Restarting the timer after each change keeps the next auto-advance 4000
                        // ms after the latest page change, whether it came from the user or the
                        // timer.
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(1, 4000);
                        }
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Only the start of a drag is recorded, so the saved value is the page shown when
                // the drag began, not where it landed.
                if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                    //记录用户手动滑动到第几个
                    int currentItem = binding.viewBanner.getCurrentItem();
                    if (userTouchBannerPage < currentItem) {
                        userTouchBannerPage = currentItem;
                    }
                }
            }
        });
        // Advances the banner once per message; it never reposts, so the loop continues because
        // each page change posts the next message through onPageSelected.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                try {
                    int currentItem = binding.viewBanner.getCurrentItem();
                    // At the last page it jumps to 0 without animation; with six pages, item 5
                    // goes to 0 and items 0 to 4 step forward by one, animated.
                    if (currentItem >= bannerList.size() - 1) {
                        binding.viewBanner.setCurrentItem(0, false);
                    } else {
                        binding.viewBanner.setCurrentItem(currentItem + 1, true);
                    }
                } catch (Exception ignore) {
                }
                // Returning false also lets the Handler run its own handleMessage after this
                // callback.
                return false;
            }
        });
        // First tick of the loop; before it, only a manual swipe can change the page.
        handler.sendEmptyMessageDelayed(1, 4000);

        // add buried
        LaliBuriedUtils.getInstance().saveBuried(buriedTitle, buriedTitle, LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_pkr_pay_kass;
    }

    /**
     * Asks the user to confirm the transaction id before it is sent; the id and amount flags are
     * captured in the lambda, which calls onTransIdClick on confirmation.
     */
    @Override
    public void needShowTransIdSureDialog(String tradeId, boolean isDiffAmount, String correctAmount) {
        pkrDepositTransIdSureDialog = new LaliPkrDepositTransIdSureDialog(this, mCurrentChannelCode);
        pkrDepositTransIdSureDialog.setOnDepositTransIdClick(() -> onTransIdClick(tradeId, isDiffAmount, correctAmount));
        pkrDepositTransIdSureDialog.showDialog();
        // add buried
        LaliBuriedUtils.getInstance().saveBuried("sure_dialog", buriedTitle, LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * Builds the transaction-id request from the model and the given id and sends it; the answer
     * updates whichever dialogs are showing.
     */
    @Override
    public void onTransIdClick(String tradeId, boolean isDiffAmount, String correctAmount) {
        // add buried
        LaliBuriedUtils.getInstance().saveBuried("complete", buriedTitle, LaliBuriedUtils.buiriedClick);
        String payMoney = ptmTradeInfoModel.getAmount();
        // Example: with a model amount of "1000", isDiffAmount true and correctAmount "950", the
        // request carries "950"; with isDiffAmount false it carries "1000".
        String finalAmount = isDiffAmount ? correctAmount : payMoney;

        LaliTransactionPresent transactionPresent = new LaliTransactionPresent();
        ReqPKRTransactionId payKassBean = new ReqPKRTransactionId();
        payKassBean.setTransactionId(tradeId);
        payKassBean.setPayChannel(mCurrentChannel);
        String orderid = ptmTradeInfoModel.getOrderid();
        payKassBean.setOrderNo(orderid);
        payKassBean.setRealAmount(finalAmount);
        // add buried
        LaliBuriedUtils.getInstance().saveBuried("complete", buriedTitle, LaliBuriedUtils.buiriedRequest, "transactionId:" + tradeId + ", OrderNo:" + orderid + ", amount:" + finalAmount);
        // The callbacks may arrive after the screen is gone, so each returns early once the
        // activity is destroyed, before touching dialogs or resources.
        transactionPresent.sendPkrTransactionId(payKassBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T resp) {
                // The success path checks isActivityDestroy while both error paths check
                // isDestroyed.
                if (isActivityDestroy()) {
                    return;
                }
                // add buried
                LaliBuriedUtils.getInstance().saveBuried("complete", buriedTitle, LaliBuriedUtils.buiriedResponse);
                if (pkrPayKassInputDialog != null && pkrPayKassInputDialog.isShowing()) {
                    pkrPayKassInputDialog.updateBankInfoState(true, "");
                }
                //还要把正在显示的对话框也关闭
                if (pkrDepositTransIdSureDialog != null && pkrDepositTransIdSureDialog.isShowing()) {
                    pkrDepositTransIdSureDialog.updateBankInfoState(true);
                }
                // The caller gets result code 292 only on a successful submission, and the screen
                // then closes.
                setResult(292);
                finish();
            }

            // A String response is shown as the error text; any other type falls back to the
            // generic network error string.
            @Override
            public <T> void onDataResultFailure(T resp) {
                if (isDestroyed()) {
                    return;
                }
                // The fallback text is read before the type check, so null or non-String responses
                // still give the user a message.
                String error = getResources().getString(R.string.tv_net_error);
                if (resp instanceof String) {
                    error = (String) resp;
                }
                if (pkrPayKassInputDialog != null && pkrPayKassInputDialog.isShowing()) {
                    pkrPayKassInputDialog.updateBankInfoState(false, error);
                }
                if (pkrDepositTransIdSureDialog != null && pkrDepositTransIdSureDialog.isShowing()) {
                    pkrDepositTransIdSureDialog.updateBankInfoState(false);
                }
                // add buried
                LaliBuriedUtils.getInstance().saveBuried("complete", buriedTitle, LaliBuriedUtils.buiriedResponse, "error:" + error);
            }

            // Same handling as the failure path, with the throwable used as the message only when
            // it is a String.
            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType type, String msg) {
                if (isDestroyed()) {
                    return;
                }
                String error = getResources().getString(R.string.tv_net_error);
                if (throwable instanceof String) {
                    error = (String) throwable;
                }
                if (pkrPayKassInputDialog != null && pkrPayKassInputDialog.isShowing()) {
                    pkrPayKassInputDialog.updateBankInfoState(false, error);
                }
                if (pkrDepositTransIdSureDialog != null && pkrDepositTransIdSureDialog.isShowing()) {
                    pkrDepositTransIdSureDialog.updateBankInfoState(false);
                }
                // add buried
                LaliBuriedUtils.getInstance().saveBuried("complete", buriedTitle, LaliBuriedUtils.buiriedResponse, "error:" + error);
            }
        });
    }

    /**
     * super.onBackPressed is never called, so back does not close the screen; leaving goes through
     * the input dialog and then the leave dialog.
     */
    @Override
    public void onBackPressed() {
        // add buried
        LaliBuriedUtils.getInstance().saveBuried("backBtn", buriedTitle, LaliBuriedUtils.buiriedClick);
        // Does nothing if the dialog is null, which happens when initData returned early, or if it
        // is already showing.
        if (pkrPayKassInputDialog != null && !pkrPayKassInputDialog.isShowing()) {
            pkrPayKassInputDialog.showDialog();
            // add buried
            LaliBuriedUtils.getInstance().saveBuried("input_dialog", buriedTitle, LaliBuriedUtils.buiriedLoadComplete);
        }
    }

    /**
     * Called by the input dialog's back action; shows a dialog where the user either keeps paying,
     * which only closes it, or leaves, which closes both dialogs and finishes.
     */
    @Override
    public void onDialogBack() {
        // Built once with its listener and reused, so repeated back presses only show the existing
        // dialog again.
        if (depositPkrLeaveDialog == null) {
            depositPkrLeaveDialog = new LaliDepositPkrLeaveDialog(this);
            depositPkrLeaveDialog.showIsWhiteStyle(true);
            depositPkrLeaveDialog.setOnDialogSureClick(new LaliDepositPkrLeaveDialog.OnDialogSureClick() {
                @Override
                public void onSureClick() {
                    //继续支付
                    depositPkrLeaveDialog.cancel();
                    // add buried
                    LaliBuriedUtils.getInstance().saveBuried("keepPayBtn", buriedTitle, LaliBuriedUtils.buiriedClick);
                }

                @Override
                public void onLeavePayment() {
                    //离开支付
                    if (pkrPayKassInputDialog != null && pkrPayKassInputDialog.isShowing()) {
                        pkrPayKassInputDialog.cancel();
                    }
                    // The leave dialog is closed before finish so no dialog is left attached to
                    // the finishing window.
                    depositPkrLeaveDialog.cancel();
                    // add buried
                    LaliBuriedUtils.getInstance().saveBuried("leavePayBtn", buriedTitle, LaliBuriedUtils.buiriedClick);
                    finish();
                }
            });
        }
        if (!depositPkrLeaveDialog.isShowing()) {
            depositPkrLeaveDialog.showDialog();
            // add buried
            LaliBuriedUtils.getInstance().saveBuried("leave_dialog", buriedTitle, LaliBuriedUtils.buiriedLoadComplete);
        }
    }

    /**
     * Returning from the wallet app or any later resume after the flag was set swaps the
     * install-app dialog for the transaction-id input dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is only read here, so every resume after it was first set runs this block.
        if (isClickToOtherApp) {
            if (pkrInstallAppDialog != null && pkrInstallAppDialog.isShowing()) {
                pkrInstallAppDialog.cancel();
            }
            if (pkrPayKassInputDialog != null && !pkrPayKassInputDialog.isShowing()) {
                pkrPayKassInputDialog.showDialog();
                // add buried
                LaliBuriedUtils.getInstance().saveBuried("input_dialog", buriedTitle, LaliBuriedUtils.buiriedLoadComplete);
            }
        }
    }

    /**
     * Routes the toolbar back, go-to-transfer and copy clicks; super.onClick runs first and
     * ThinkingData tracking runs last for every click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_back) {      //返回
            onBackPressed();
        } else if (i == R.id.tv_go_transfer) {    //点击跳转
            checkTransfer();
        } else if (i == R.id.tv_copy_icon) {   //点击复制图标
            //复制到剪切板
            try {
                // Copying also sets the flag, so coming back from another app after copying opens
                // the input dialog as well.
                isClickToOtherApp = true;
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipboardData = ClipData.newPlainText("Globex account", ptmTradeInfoModel.getApiurl());
                cmb.setPrimaryClip(clipboardData);
                String tip = getResources().getString(R.string.tv_copy_success);
                View parentView = null;
                if (pkrInstallAppDialog != null && pkrInstallAppDialog.isShowing()) {
                    parentView = pkrInstallAppDialog.getWindow().getDecorView();
                    new LaliToastUtils.Builder().setSuccess(true).setTitle(tip).setParentView((ViewGroup) parentView).build().showToast();
                } else {
                    new LaliToastUtils.Builder().setSuccess(true).setTitle(tip).build().showToast();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // add buried
            LaliBuriedUtils.getInstance().saveBuried("copyTransactionId", buriedTitle, LaliBuriedUtils.buiriedClick);
        }
        // Runs for every clicked view, including ids not matched above.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * Clears any pending banner message so the callback cannot reach the binding after destroy,
     * then reports the furthest page the user swiped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the early return in initData, which leaves the handler unset.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // add buried
        LaliBuriedUtils.getInstance().saveBuried("banner_scroll", "deposit", LaliBuriedUtils.buiriedLoadComplete, userTouchBannerPage + "");
    }
}
