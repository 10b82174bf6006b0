/*
 * Runs the bank-transfer step of a deposit order, using the trade model passed in the "obj" intent
 * extra for the amount, receiving bank name and account, order id and a prefill number. The user
 * can copy the bank details, open a chooser of installed payment apps, and watch a six-image
 * banner that advances on its own every four seconds. After the user has opened that chooser,
 * returning to the screen brings up the bank input dialog, whose completion submits the user's
 * account for the order. Success or a confirmed leave either opens LaliDepositPKRActivity or sets
 * result code 292, then finishes. initData must run before initListener, because initListener
 * reads the model that initData loads.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.beanlib.net.lali_other.LaliPKRPriorityModel;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutDepositPkrBankBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqPKRDepositInfo;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.LaliDepositPkrLeaveDialog;
import com.soldevan.trading.ui.view.LaliPkrBankInputDialog;
import com.soldevan.trading.ui.view.LaliPkrDepositBannerAdapter;
import com.soldevan.trading.ui.view.LaliPkrInstallAppDialog;
import com.soldevan.trading.utils.LaliPagerTransformer;
import com.soldevan.trading.utils.LaliToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 巴基斯坦银行充币界面
 */
public class LaliDepositPKRBankActivity extends LaliBaseActivity implements LaliPkrBankInputDialog.PkrBankDialogCallBack {

    private LayoutDepositPkrBankBinding binding;
    /**
     * Filled from the "obj" extra; stays null if the extra or the intent is absent.
     */
    private LaliPTMBean ptmTradeInfoModel = null;
    private String orderId;
    /**
     * Chooses the exit path on success or leave: true launches LaliDepositPKRActivity with the
     * order id, false sets result code 292 for the caller.
     */
    private boolean isActive;
    /**
     * Drives banner auto-rotation with message 1 posted after 4000 ms; pending messages are
     * cleared on each page change and in onDestroy.
     */
    private Handler handler;
    private LaliPkrBankInputDialog pkrBankInputDialog;
    private LaliDepositPkrLeaveDialog depositPkrLeaveDialog;
    /**
     * Checked in order by checkTransfer; the entry at index i is shown with the icon srcInt[i], so
     * both arrays must keep the same order and length.
     */
    private String[] strPackage = {"pk.com.telenor.phoenix", "com.techlogix.mobilinkcustomer",
            "com.hbl.android.hblmobilebanking", "invo8.meezan.mb", "com.paysys.nbpdigital", "com.mcb.mcblive"};
    private int[] srcInt = {R.mipmap.iv_easy_paisa, R.mipmap.iv_jazz_cash, R.mipmap.icon_hbl, R.mipmap.icon_meezan_bank, R.mipmap.icon_nbp_bg, R.mipmap.icon_mcb_live};
    /**
     * Index of the dot currently marked selected; starts at 0 to match the first dot selected in
     * initListener.
     */
    private int lastSelectedCircle = 0;
    private final String buriedTitle = "deposit_bank";
    /**
     * Highest page index seen when a drag began; logged once in onDestroy.
     */
    private int userTouchBannerPage = 0;

    private LaliPkrInstallAppDialog pkrInstallAppDialog;
    /**
     * Once set by checkTransfer it stays true, so each later onResume reopens the input dialog if
     * it is hidden.
     */
    private boolean isClickToOtherApp;//打开过转账app选择框以后，回到界面时显示银行信息输入框

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cast relies on the base class inflating the layout named by layoutResID.
        binding = (LayoutDepositPkrBankBinding) baseBinding;
        Intent intent = getIntent();
        if (intent != null) {
            ptmTradeInfoModel = (LaliPTMBean) intent.getSerializableExtra("obj");
            isActive = intent.getBooleanExtra("isActive", false);
        }
        // An early return leaves orderId null, and the request built in onBankCompleteClick then
        // carries a null order number.
        if (ptmTradeInfoModel == null) return;
        orderId = ptmTradeInfoModel.getOrderid();
    }

    @Override
    public void initListener() {
        binding.viewBackBar.tvBack.setOnClickListener(this);
        binding.imgBankAccountCopy.setOnClickListener(this);
        binding.imgBankNameCopy.setOnClickListener(this);
        binding.tvGoTransfer.setOnClickListener(this);

        // Joins the currency from CurrencyManage and the amount with a space; for a currency C and
        // an amount of 500 the text is "C 500".
        binding.tvAmount.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), ptmTradeInfoModel.getAmount()));
        binding.tvBankName.setText(ptmTradeInfoModel.getPaymentBankName());
        binding.tvBankAccount.setText(ptmTradeInfoModel.getPaymentBankAccount());

        //初始化PKR钱包和银行的dialog
        pkrBankInputDialog = new LaliPkrBankInputDialog(this);
        pkrBankInputDialog.isBankPkrDeposit(true);
        pkrBankInputDialog.setDepositInfo(ptmTradeInfoModel.getPaymentBankName(), ptmTradeInfoModel.getPaymentBankAccount());
        // The dialog reports back through onBankCompleteClick, onWalletCompleteClick and
        // onDialogBack.
        pkrBankInputDialog.setPkrBankDialogCallBack(this);
        //获取bind id
        String bankNum = ptmTradeInfoModel.getBankNum();
        String mobile = ptmTradeInfoModel.getMobile();
        // The prefill prefers bankNum and falls back to mobile; if both are empty, nothing is
        // prefilled.
        if (TextUtils.isEmpty(bankNum)) {
            bankNum = mobile;
        }
        if (!TextUtils.isEmpty(bankNum)) {
            pkrBankInputDialog.setEditBankShow(bankNum);
        }

        List<View> bannerList = new ArrayList<>();
        List<ImageView> circleList = new ArrayList<>();
        int[] imagesB = new int[]{R.mipmap.icon_pkr_bank_b_one, R.mipmap.icon_pkr_bank_b_two,
                R.mipmap.icon_pkr_bank_b_three, R.mipmap.icon_pkr_bank_b_four, R.mipmap.icon_pkr_bank_b_five,
                R.mipmap.icon_pkr_bank_b_six};
        // The count of 6 matches the length of imagesB; each pass builds one banner page and its
        // indicator dot.
        for (int i = 0; i < 6; i++) {
            int imageResource = imagesB[i];
            ImageView imageView = new ImageView(this);//生成图片
            // Width wraps the image, and height is a fixed 300 pixels rather than dp.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 300));
            imageView.setImageResource(imageResource);
            bannerList.add(imageView);//添加图片
            ImageView circle = new ImageView(this);//生成图标
            circle.setImageResource(R.drawable.shape_circle_pkr_banner_selected);//设置图标背景
            // Dots are 12×12 pixels with a 20 pixel left gap.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(12, 12);
            lp.leftMargin = 20;
            circle.setLayoutParams(lp);
            circleList.add(circle);//添加图标
            if (i == 0) circle.setSelected(true);//默认选中第一个
            binding.linearCircle.addView(circle);// 把图标添加到指定布局中
        }
        //设置缓存区的大小，保留所有页面
        binding.viewBanner.setOffscreenPageLimit(bannerList.size() - 1);
        depositBannerAdapter = new LaliPkrDepositBannerAdapter(bannerList, this);
        LaliPagerTransformer transformer = new LaliPagerTransformer();
        // Converts 10 dp to pixels for the gap between pages.
        int px = ScreenUtil.dip2px(this, 10);
        binding.viewBanner.setPageTransformer(true, transformer);
        binding.viewBanner.setPageMargin(px);
        binding.viewBanner.setAdapter(depositBannerAdapter);
        binding.viewBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // State 0 is idle and 1 is dragging in ViewPager. Only the start of a drag
                    // records the page, e.g. a drag starting on page 3 after a best of 2 raises
                    // the value to 3. Auto-advance moves pages too, so this is the page showing
                    // when the user grabbed it.
                    case 0:
                        break;
                    case 1:
                        int currentItem = binding.viewBanner.getCurrentItem();
                        if (userTouchBannerPage < currentItem) {
                            userTouchBannerPage = currentItem;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    //第几页，也是第几个
                    if (lastSelectedCircle != position) {
                        circleList.get(lastSelectedCircle).setSelected(false);
                        circleList.get(position).setSelected(true);
                        lastSelectedCircle = position;
                        if (handler != null) {
                            //切换页面以后，重新等待4秒再继续自动轮播
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(1, 4000);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        //定义handler处理图片的自动轮播
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                try {
                    int currentItem = binding.viewBanner.getCurrentItem();
                    if (currentItem >= bannerList.size() - 1) {
                        binding.viewBanner.setCurrentItem(0, false);
                    } else {
                        binding.viewBanner.setCurrentItem(currentItem + 1, true);
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });
        // Only the first tick is posted here; onPageSelected posts the ones after it.
        handler.sendEmptyMessageDelayed(1, 4000);
        LaliBuriedUtils.getInstance().saveBuried(buriedTitle, buriedTitle, LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * bank账户编号复制
     */
    private void accountCopyClick() {
        // Opens the app chooser before copying. While the chooser is showing, the toast is
        // attached to its decor view so it appears above the dialog. Failures go to Crashlytics,
        // and the click event is logged even when copying failed.
        try {
            checkTransfer();
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("EasyTrade7 account", ptmTradeInfoModel.getPaymentBankAccount());
            cm.setPrimaryClip(mClipData);
            String copyStr = getResources().getString(R.string.tv_copy_success);
            if (pkrInstallAppDialog != null && pkrInstallAppDialog.isShowing()) {
                ViewGroup viewGroup = (ViewGroup) ((pkrInstallAppDialog.getWindow()).getDecorView());
                new LaliToastUtils.Builder().setSuccess(true).setTitle(copyStr).setParentView(viewGroup).build().showToast();
            } else {
                new LaliToastUtils.Builder().setSuccess(true).setTitle(copyStr).build().showToast();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        LaliBuriedUtils.getInstance().saveBuried("copyBankNumber", buriedTitle, LaliBuriedUtils.buiriedClick);
    }

    /**
     * bank名称复制
     */
    private void nameCopyClick() {
        // Same flow as accountCopyClick but copies the bank name.
        try {
            checkTransfer();
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("EasyTrade7 name", ptmTradeInfoModel.getPaymentBankName());
            cm.setPrimaryClip(mClipData);
            String copyStr = getResources().getString(R.string.tv_copy_success);
            if (pkrInstallAppDialog != null && pkrInstallAppDialog.isShowing()) {
                ViewGroup viewGroup = (ViewGroup) ((pkrInstallAppDialog.getWindow()).getDecorView());
                new LaliToastUtils.Builder().setSuccess(true).setTitle(copyStr).setParentView(viewGroup).build().showToast();
            } else {
                new LaliToastUtils.Builder().setSuccess(true).setTitle(copyStr).build().showToast();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        LaliBuriedUtils.getInstance().saveBuried("copyBankName", buriedTitle, LaliBuriedUtils.buiriedClick);
    }

    private LaliPkrDepositBannerAdapter depositBannerAdapter;

    /**
     * 点击了转账以后去转账
     */
    private void checkTransfer() {
        // Tells onResume to swap the chooser for the bank input dialog when the user comes back.
        isClickToOtherApp = true;
        StringBuilder methodSb = new StringBuilder();
        // The installed-app list is built only on the first call, so apps installed later are not
        // listed until the activity is recreated.
        if (pkrInstallAppDialog == null) {
            ArrayList<LaliPKRPriorityModel> list = new ArrayList<>();
            pkrInstallAppDialog = new LaliPkrInstallAppDialog(this);
            PackageManager packageManager = this.getPackageManager();
            for (int i = 0; i < strPackage.length; i++) {
                try {
                    String appId = strPackage[i];
                    // An uninstalled package throws NameNotFoundException; catching it per package
                    // lets the scan go on to the next name.
                    PackageInfo packageInfo = packageManager.getPackageInfo(appId, 0);
                    if (packageInfo != null) {
                        LaliPKRPriorityModel pkrApp = new LaliPKRPriorityModel();
                        pkrApp.setSourceId(srcInt[i]);
                        pkrApp.setAppId(appId);
                        list.add(pkrApp);
                        methodSb.append(appId).append(",");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // With two apps found the log text is "a,b," with a trailing comma, and with none it
            // is "no app". On later calls the dialog already exists, so the text logged is empty.
            if (list.size() == 0) methodSb.append("no app");
            pkrInstallAppDialog.setUpiData(list);
            pkrInstallAppDialog.setUpiAppItemClickCallBack(new LaliPkrInstallAppDialog.UpiAppItemClickCallBack() {
                @Override
                public void onUpiAppClick(String appId) {
                    try {
                        PackageManager packageManager = getPackageManager();
                        // getLaunchIntentForPackage returns null for a package with no launcher
                        // activity; then nothing opens, but the click is still logged.
                        Intent intent = packageManager.getLaunchIntentForPackage(appId);
                        if (intent != null) {
                            startActivity(intent);
                        }
                        LaliBuriedUtils.getInstance().saveBuried("upi_app", "deposit",
                                LaliBuriedUtils.buiriedClick, appId);
                    } catch (Exception e) {
                    }
                }
            });
        }
        // Shows the chooser and logs it only when it is not already visible, so repeated clicks
        // give one dialog.
        if (!pkrInstallAppDialog.isShowing()) {
            pkrInstallAppDialog.showDialog();
            LaliBuriedUtils.getInstance().saveBuried("upi_app", "deposit", LaliBuriedUtils.buiriedLoadComplete, methodSb.toString());
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_pkr_bank;
    }

    @Override
    public void setTitle() {
        binding.viewBackBar.tvTitle.setText(getAppResource().getString(R.string.tv_deposit_low));
    }

    @Override
    public void onBackPressed() {
        LaliBuriedUtils.getInstance().saveBuried("backBtn", buriedTitle, LaliBuriedUtils.buiriedClick);
        // super is not called, so back never finishes the screen directly. It shows the bank input
        // dialog, and leaving goes through that dialog's back path to the leave confirmation.
        if (pkrBankInputDialog != null && !pkrBankInputDialog.isShowing()) {
            pkrBankInputDialog.showDialog();
        }
    }

    @Override
    public void onBankCompleteClick(String bankMsg) {
        LaliBuriedUtils.getInstance().saveBuried("complete", buriedTitle, LaliBuriedUtils.buiriedClick);

        // The request carries the order id, the account text the user entered and submit type "0".
        LaliTransactionPresent transactionPresent = new LaliTransactionPresent();
        ReqPKRDepositInfo depositInfo = new ReqPKRDepositInfo();
        depositInfo.setOrderNo(orderId);
        depositInfo.setUserBankAccount(bankMsg);//如果是钱包，那么是钱包id，如果是银行，那么是银行账号
        depositInfo.setSubmitOrderType("0");
        transactionPresent.submitPKRDepositInfo(depositInfo, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Results can arrive after the screen is gone; returning early keeps dialogs and
                // navigation from being touched on a destroyed activity.
                if (isDestroyed()) return;
                LaliBuriedUtils.getInstance().saveBuried("complete", buriedTitle, LaliBuriedUtils.buiriedResponse);
                if (pkrBankInputDialog != null && pkrBankInputDialog.isShowing()) {
                    pkrBankInputDialog.updateBankInfoState(true, "");
                }
                // Same exit path as onLeavePayment: either hand off to LaliDepositPKRActivity or
                // return result 292, then finish.
                if (isActive) {
                    Intent intent = new Intent(LaliDepositPKRBankActivity.this, LaliDepositPKRActivity.class);
                    intent.putExtra("isActive", true);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    setResult(292);
                }
                finish();
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // Failure and throwable results are handled alike: the dialog shows the network
                // error text and the screen stays open for another try.
                if (isDestroyed()) return;
                if (pkrBankInputDialog != null && pkrBankInputDialog.isShowing()) {
                    pkrBankInputDialog.updateBankInfoState(false, getResources().getString(R.string.tv_net_error));
                }
                LaliBuriedUtils.getInstance().saveBuried("complete", buriedTitle, LaliBuriedUtils.buiriedResponse, "error");
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                if (isDestroyed()) return;
                if (pkrBankInputDialog != null && pkrBankInputDialog.isShowing()) {
                    pkrBankInputDialog.updateBankInfoState(false, getResources().getString(R.string.tv_net_error));
                }
                LaliBuriedUtils.getInstance().saveBuried("complete", buriedTitle, LaliBuriedUtils.buiriedResponse, "error");
            }
        });
    }

    /**
     * Left empty; this screen sets the dialog to bank mode in initListener.
     */
    @Override
    public void onWalletCompleteClick(String walletMsg) {

    }

    @Override
    public void onClick(View v) {
        // Routes by view id after the base handling; every click, matched or not, is then passed
        // to the tracking helper.
        super.onClick(v);
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.img_bank_account_copy) {
            accountCopyClick();
        } else if (v.getId() == R.id.img_bank_name_copy) {
            nameCopyClick();
        } else if (v.getId() == R.id.tv_go_transfer) {
            checkTransfer();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending rotation message so the handler does not move the pager after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        LaliBuriedUtils.getInstance().saveBuried("banner_scroll", "deposit", LaliBuriedUtils.buiriedLoadComplete, "" + userTouchBannerPage);
    }

    @Override
    public void onDialogBack() {
        // The leave dialog is built on first use and reused afterwards.
        if (depositPkrLeaveDialog == null) {
            depositPkrLeaveDialog = new LaliDepositPkrLeaveDialog(this);
            depositPkrLeaveDialog.setOnDialogSureClick(new LaliDepositPkrLeaveDialog.OnDialogSureClick() {

                @Override
                public void onLeavePayment() {
                    // Closes the input dialog and this dialog, then takes the same exit path as a
                    // successful submit.
                    if (pkrBankInputDialog != null && pkrBankInputDialog.isShowing()) {
                        pkrBankInputDialog.cancel();
                    }
                    depositPkrLeaveDialog.cancel();
                    if (isActive) {
                        Intent intent = new Intent(LaliDepositPKRBankActivity.this, LaliDepositPKRActivity.class);
                        intent.putExtra("isActive", true);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else {
                        setResult(292);
                    }
                    LaliBuriedUtils.getInstance().saveBuried("leavePayBtn", "deposit_bank", LaliBuriedUtils.buiriedClick);
                    finish();
                }

                @Override
                public void onSureClick() {
                    depositPkrLeaveDialog.cancel();
                    LaliBuriedUtils.getInstance().saveBuried("keepPayBtn", "deposit_bank", LaliBuriedUtils.buiriedClick);
                }
            });
        }
        if (!depositPkrLeaveDialog.isShowing()) {
            depositPkrLeaveDialog.showDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the copy buttons also call checkTransfer, any resume after a copy or after the
        // chooser opened, even without leaving for a payment app, closes the chooser and opens the
        // input dialog.
        if (isClickToOtherApp) {
            if (pkrInstallAppDialog != null && pkrInstallAppDialog.isShowing()) {
                pkrInstallAppDialog.cancel();
            }
            if (pkrBankInputDialog != null && !pkrBankInputDialog.isShowing()) {
                pkrBankInputDialog.showDialog();
            }
        }
    }
}
