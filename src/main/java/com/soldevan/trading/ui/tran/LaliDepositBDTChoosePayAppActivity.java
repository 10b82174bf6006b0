/*
 * Shows how to pay a Bangladesh deposit through an external payment app, then collects the
 * transaction id the user got there and submits it. initData(Bundle) reads the PTM bean and the
 * order bean from the intent, and the private initData() fills in the amount, the account, the
 * tips and a self-advancing guide banner based on the channel type. Tapping the transfer button
 * launches the first installed app from strPackage and sets isClickToOtherApp, so every later
 * onResume asks for the transaction id; back press does the same. A successful submit hands the
 * order bean back to the caller, while closing the id dialog opens a leave-confirmation dialog.
 * Dialogs are created lazily, kept in fields, and cancelled in onDestroy along with the banner
 * handler's queue.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliPKRPriorityModel;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.ActivityLaliDepositChoosePayBangladeshBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqTrxIdBean;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.LaliBdtNoAppInstallDialog;
import com.soldevan.trading.ui.view.LaliDepositPkrLeaveDialog;
import com.soldevan.trading.ui.view.LaliDialogBgdDepositConfirm;
import com.soldevan.trading.ui.view.LaliHowToPayDialog;
import com.soldevan.trading.ui.view.LaliPkrDepositBannerAdapter;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.utils.LaliToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 孟加拉，选择付款app
 */
public class LaliDepositBDTChoosePayAppActivity extends LaliBaseActivity {
    /**
     * Cast from baseBinding in initData; each lifecycle method here returns early when it is null.
     */
    private ActivityLaliDepositChoosePayBangladeshBinding binding;

    private String mCurrentChannel;//当前选择的通道
    private String mCurrentChannelCode;
    /**
     * Matched by prefix ("bkash" or "nagad") to choose the icon, tip text, package list and guide
     * images; any other value keeps the defaults and an empty banner.
     */
    private String mCurrentChannelType;//当前通道类型
    /**
     * Filled from getPayUrl; shown in the copy row.
     */
    private String agentAccount;
    /**
     * Only ever assigned true (in checkTransfer), so once the transfer button is tapped, every
     * later onResume shows the transaction-id dialog.
     */
    private boolean isClickToOtherApp;//是否已跳转了app（点击按钮后跳转，然后这里重新get到焦点的时候，需要弹确认框）
    private LaliBdtNoAppInstallDialog installNoAppDialog;//提示未安装app的弹窗
    private LaliDialogBgdDepositConfirm trxIdDialog;//输入流水号的弹窗（并且是点击的返回按钮后再从第三方应用返回之后弹的）
    private LaliDepositPkrLeaveDialog leaveDialog;//离开此页面的提示弹窗
    private LaliPkrDepositBannerAdapter depositBannerAdapter;
    private LaliPTMBean ptmTradeInfoModel;//储蓄后返回的数据
    /**
     * Page key passed with every LaliBuriedUtils event from this screen.
     */
    private String buriedTitle = "deposit_bdt_choose_app";
    private LaliDepositCreateOrderBean mCreateOrderBean;//完整信息
    /**
     * Created only at the end of the private initData, so it stays null when that method returns
     * early; onDestroy and onPageSelected check for null for that reason.
     */
    private Handler handler;//轮播图定时器
    /**
     * Index into circleImgList of the dot currently marked selected; page indexes and dot indexes
     * line up one to one.
     */
    private int lastSelectedCircle = 0;//当前选中的轮播图的位置（即小红点的位置）
    /**
     * Highest banner item the user was on when starting a drag; logged once in onDestroy.
     */
    private int userTouchBannerPage = 0;//用户划动轮播图的最远距离

    /**
     * Defaults to both packages; initData narrows it to one for a matched channel type. Order
     * matters, because checkTransfer opens the first installed entry.
     */
    private String[] strPackage = {"com.konasl.nagad", "com.bKash.customerapp"};//判断是否安装app

    @Override
    public int layoutResID() {
        return R.layout.activity_lali_deposit_choose_pay_bangladesh;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // baseBinding is inflated by the base class from layoutResID.
        this.binding = (ActivityLaliDepositChoosePayBangladeshBinding) baseBinding;
        if (binding == null) return;

        // Load-start and load-complete events bracket the setup so the analytics log shows how
        // long it took.
        LaliBuriedUtils.getInstance().saveBuried(buriedTitle, buriedTitle, LaliBuriedUtils.buiriedLoadStart);

        Intent intent = getIntent();
        if (intent != null) {
            // Either extra may be missing; a null PTM bean makes the private initData return at
            // once and makes back press close the page directly.
            this.ptmTradeInfoModel = (LaliPTMBean) intent.getSerializableExtra("obj");
            this.mCreateOrderBean = (LaliDepositCreateOrderBean) intent.getSerializableExtra("orderBean");
        }

        // The no-argument private overload, which does all the view setup.
        initData();

        LaliBuriedUtils.getInstance().saveBuried(buriedTitle, buriedTitle, LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public void initListener() {
        if (binding == null) return;

        // All four clicks are routed to this activity's onClick.
        binding.viewBackBar.tvBack.setOnClickListener(this);
        binding.tvGoTransfer.setOnClickListener(this);
        binding.tvCopyIcon.setOnClickListener(this);
        binding.tvHowToPay.setOnClickListener(this);
    }

    @Override
    public void setTitle() {
        if (binding == null) return;
        //标题
        binding.viewBackBar.tvTitle.setText(getAppResource().getString(R.string.tv_deposit_low));
    }

    @Override
    public void onBackPressed() {
        //返回时都需要弹出填写流水号弹窗
        LaliBuriedUtils.getInstance().saveBuried("backBtn", buriedTitle, LaliBuriedUtils.buiriedClick);
        // Without the PTM bean there is no order, so back closes the page directly. Otherwise it
        // goes through the transaction-id dialog, and that dialog's close leads to the leave dialog.
        if (ptmTradeInfoModel == null) {
            super.onBackPressed();
            return;
        }
        showInputTrxIdDialog();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the id switch here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                // The toolbar back button shares the system back path, so both go through the
                // transaction-id dialog.
                onBackPressed();
                break;
            case R.id.tv_go_transfer:
                //跳转第三方app
                checkTransfer();
                break;
            case R.id.tv_copy_icon:
                try {
                    //需要复制id
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The copied text is getPayUrl, the same field shown on screen.
                    ClipData mClipData = ClipData.newPlainText("EasyTrade7 account", ptmTradeInfoModel.getPayUrl());
                    cm.setPrimaryClip(mClipData);

                    String s = getResources().getString(R.string.tv_copy_success);
                    // While the no-app dialog is up, the toast is parented to that dialog's decor
                    // view instead of the default parent, so it shows in the dialog's window.
                    if (installNoAppDialog != null && installNoAppDialog.isShowing()) {
                        Window window = installNoAppDialog.getWindow();
                        View decorView = window.getDecorView();

                        new LaliToastUtils.Builder().setSuccess(true).setTitle(s).setParentView((ViewGroup) decorView).build().showToast();
                    } else {
                        new LaliToastUtils.Builder().setSuccess(true).setTitle(s).build().showToast();
                    }
                } catch (Exception e) {
                    // Any failure here (clipboard or missing bean) is only recorded; the copy
                    // event below is logged either way.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                LaliBuriedUtils.getInstance().saveBuried("copyTransactionId", buriedTitle, LaliBuriedUtils.buiriedClick);
                break;
            case R.id.tv_how_to_pay:
                showHowToPayDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing every queued message stops the banner loop, which would otherwise keep moving
        // the ViewPager after the page is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Cancels all three stored dialogs; none are shown after destroy.
        closeTrxIdDialog();
        closeInstallAppDialog();
        closeLeaveDialog();
        // The furthest manually dragged page is sent as a string, for example "3".
        LaliBuriedUtils.getInstance().saveBuried("banner_scroll", "deposit", LaliBuriedUtils.buiriedLoadComplete, userTouchBannerPage + "");
    }

    private void closeTrxIdDialog() {
        //关闭
        if (trxIdDialog != null) {
            // cancel keeps the instance, so showInputTrxIdDialog reuses it with its original
            // setup.
            trxIdDialog.cancel();
        }
    }

    private void closeInstallAppDialog() {
        if (installNoAppDialog != null) {
            installNoAppDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reached after coming back from the external app, and also on any later resume once the
        // button was tapped. The no-app dialog is cancelled so only the id prompt remains.
        if (isClickToOtherApp) {
            if (installNoAppDialog != null && installNoAppDialog.isShowing()) {
                installNoAppDialog.cancel();
            }
            showInputTrxIdDialog();
        }
    }

    private void showInputTrxIdDialog() {
        // Built once: the channel type and amount passed to showViewByType come from the first
        // call, and later calls only re-show the same dialog. The PTM bean must be non-null here.
        if (trxIdDialog == null) {
            trxIdDialog = new LaliDialogBgdDepositConfirm(this);
            trxIdDialog.showViewByType(1, mCurrentChannelType, ptmTradeInfoModel.getAmount());
            trxIdDialog.setOnTrxIDCompleteListener(new LaliDialogBgdDepositConfirm.TrxIDCompleteListener() {
                @Override
                public void onComplete(String trxType, String inputContent) {
                    // Sends the entered id to the server; the dialog stays open until a result
                    // arrives.
                    suppDepositOrder(inputContent);
                }

                @Override
                public void onClose() {
                    //展示离开的dialog
                    showLeaveDialog();
                }
            });
        }

        // Guards against a double show and a duplicate event when back press and onResume both
        // trigger it.
        if (!trxIdDialog.isShowing()) {
            trxIdDialog.showDialog();
            LaliBuriedUtils.getInstance().saveBuried("input_dialog", buriedTitle, LaliBuriedUtils.buiriedLoadComplete);
        }
    }

    private void showLeaveDialog() {
        // Created once in white style; its two callbacks choose between staying and leaving.
        if (leaveDialog == null) {
            leaveDialog = new LaliDepositPkrLeaveDialog(this);
            leaveDialog.showIsWhiteStyle(true);
            leaveDialog.setOnDialogSureClick(new LaliDepositPkrLeaveDialog.OnDialogSureClick() {
                @Override
                public void onSureClick() {
                    LaliBuriedUtils.getInstance().saveBuried("keepPayBtn", buriedTitle, LaliBuriedUtils.buiriedClick);
                    // Keep paying closes only this dialog, so the id dialog underneath is left as
                    // it was.
                    closeLeaveDialog();
                }

                @Override
                public void onLeavePayment() {
                    LaliBuriedUtils.getInstance().saveBuried("leavePayBtn", buriedTitle, LaliBuriedUtils.buiriedClick);
                    // Leaving cancels both dialogs before finish so no window outlives the
                    // activity.
                    closeTrxIdDialog();
                    closeLeaveDialog();
                    finish();
                }
            });
        }
        if (!leaveDialog.isShowing()) {
            leaveDialog.showDialog();
            LaliBuriedUtils.getInstance().saveBuried("leave_dialog", buriedTitle, LaliBuriedUtils.buiriedLoadComplete);
        }
    }

    private void closeLeaveDialog() {
        if (leaveDialog != null) {
            leaveDialog.cancel();
        }
    }

    private void showHowToPayDialog() {
        // A new dialog on each tap, not kept in a field, so onDestroy does not cancel it.
        LaliHowToPayDialog howToPayDialog = new LaliHowToPayDialog(this);
        howToPayDialog.setChannelType(mCurrentChannelType);
        howToPayDialog.showDialog();
    }

    /**
     * Probes each entry of strPackage with getPackageInfo; NameNotFoundException means the app is
     * not installed and is only printed. str collects the installed names for analytics, for
     * example "a,b," with two apps installed, or "no app" with none.
     */
    private void checkTransfer() {
        StringBuilder str = new StringBuilder();
        PackageManager pm = getPackageManager();
        ArrayList<LaliPKRPriorityModel> list = new ArrayList<>();
        for (int i = 0; i < strPackage.length; i++) {
            try {
                String packageName = strPackage[i];
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    LaliPKRPriorityModel model = new LaliPKRPriorityModel();
                    model.setAppId(packageName);
                    list.add(model);

                    str.append(packageName);
                    str.append(",");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Set before branching, so even the no-app path brings up the id dialog on the next
        // resume.
        isClickToOtherApp = true;
        if (list.size() > 0) {
            LaliBuriedUtils.getInstance().saveBuried("upi_app", buriedTitle, LaliBuriedUtils.buiriedLoadComplete, str.toString());
            //跳转
            openApp(list.get(0).getAppId());
        } else {
            //未安装app
            str.append("no app");
            // Created once; its app type is fixed from the channel type at creation.
            if (installNoAppDialog == null) {
                installNoAppDialog = new LaliBdtNoAppInstallDialog(this);
                installNoAppDialog.setAppType(mCurrentChannelType);
            }
            if (!installNoAppDialog.isShowing()) {
                installNoAppDialog.showDialog();
                LaliBuriedUtils.getInstance().saveBuried("upi_app", buriedTitle, LaliBuriedUtils.buiriedLoadComplete, str.toString());
            }
        }
    }

    private void openApp(String packageName) {
        try {
            // getLaunchIntentForPackage returns null when the package has no launcher entry; then
            // nothing starts, but the click event is still logged.
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity(intent);
            }
            LaliBuriedUtils.getInstance().saveBuried("upi_app", buriedTitle, LaliBuriedUtils.buiriedClick, packageName);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void suppDepositOrder(String transactionId) {
        // The loading overlay covers rlContainer; each of the three callbacks removes it first.
        showLoadingWithView(binding.rlContainer);
        ReqTrxIdBean userPTMModel = new ReqTrxIdBean();
        userPTMModel.setOrderNo(ptmTradeInfoModel.getOrderNo());//订单编号
        userPTMModel.setRealAmount(ptmTradeInfoModel.getAmount());//实际金额
        userPTMModel.setTransactionId(transactionId);
        userPTMModel.setSubmitOrderType("0");

        LaliBuriedUtils.getInstance().saveBuried("supp_trx_id", buriedTitle, LaliBuriedUtils.buiriedRequest, "trx info:" + userPTMModel.toString());
        // A new presenter for each submission.
        LaliTransactionPresent transactionPresent = new LaliTransactionPresent<>();
        transactionPresent.requestSuppBdtDepositOrder(userPTMModel, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                cancelLoadingWithView(binding.rlContainer);
                LaliBuriedUtils.getInstance().saveBuried("supp_trx_id", buriedTitle, LaliBuriedUtils.buiriedResponse);
                // Success hands back mCreateOrderBean; if that bean is null, backToDepositAct
                // returns and the page stays open.
                backToDepositAct(mCreateOrderBean);
            }

            @Override
            public <T> void onDataResultFailure(T result) {
                cancelLoadingWithView(binding.rlContainer);

                // Only String failure results show a toast; any other type just removes the
                // loading overlay.
                if (result instanceof String) {
                    String msg = (String) result;

                    String s = getResources().getString(R.string.tv_error_deposit_failure);
                    // The toast text is the localized failure prefix followed by the server
                    // message.
                    LaliToastUtil.getInstance().show(s + msg);
                    LaliBuriedUtils.getInstance().saveBuried("supp_trx_id", buriedTitle, LaliBuriedUtils.buiriedResponse, "failed:" + msg);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T result, ErrorType errorType, String message) {
                cancelLoadingWithView(binding.rlContainer);
                // The throwable path shows a fixed localized description, not the message
                // argument.
                String error_desc = getResources().getString(R.string.tv_deposit_error);
                String s = getResources().getString(R.string.tv_error_deposit_failure);
                LaliToastUtil.getInstance().show(s + error_desc);
                LaliBuriedUtils.getInstance().saveBuried("supp_trx_id", buriedTitle, LaliBuriedUtils.buiriedResponse, "failed:" + error_desc);

                // A token error also triggers the base class's tokenInvalid handling after the
                // toast.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
            }
        });
    }

    /**
     * 回退到充值页面展示
     *
     * @param orderBean 订单实体
     */
    private void backToDepositAct(LaliDepositCreateOrderBean orderBean) {
        // With no order bean, no result is set and the page does not finish.
        if (orderBean == null) return;
        Intent intent = new Intent(this, LaliDepositBangladeshActivity.class);
        intent.putExtra("orderBean", orderBean);
        // Result code 295 with the bean is delivered to the activity that started this one for a
        // result; finish then returns there.
        setResult(295, intent);
        finish();
    }

    private void initData() {
        // Returning here leaves the layout defaults, an empty banner and a null handler.
        if (ptmTradeInfoModel == null) return;

        agentAccount = ptmTradeInfoModel.getPayUrl();//代理号
        mCurrentChannelCode = ptmTradeInfoModel.getChannelCode();//并没有什么用
        mCurrentChannel = ptmTradeInfoModel.getChannel();//并没有什么用
        mCurrentChannelType = ptmTradeInfoModel.getChannelType();//通道，区分bkash和nagad（bkash和bkash2的现在都是走bkash）

        String cash = getAppResource().getString(R.string.tv_cash_out);

        // Prefix match, so every channel type beginning with "bkash" takes this branch and limits
        // strPackage to a single package.
        if (!TextUtils.isEmpty(mCurrentChannelType) && mCurrentChannelType.startsWith("bkash")) {
            //bkash
            binding.ivAppIcon.setImageResource(R.mipmap.icon_bkash_big);
            strPackage = new String[]{"com.bKash.customerapp"};

            String message = getAppResource().getString(R.string.tv_deposit_bkash_tip);
            // Colours the cash-out phrase inside the tip with the channel's colour.
            binding.tvTipsContent.setText(StringUtil.highlight(message, cash, getAppResource().getColor(R.color.color_E2136E)));
        } else if (!TextUtils.isEmpty(mCurrentChannelType) && mCurrentChannelType.startsWith("nagad")) {
            binding.ivAppIcon.setImageResource(R.mipmap.icon_nagad_big);
            strPackage = new String[]{"com.konasl.nagad"};

            String message = getAppResource().getString(R.string.tv_deposit_nagad_tip);
            binding.tvTipsContent.setText(StringUtil.highlight(message, cash, getAppResource().getColor(R.color.color_F15523)));
        }
        // If formatting throws, the raw amount string is shown unchanged; the result reads
        // "<currency> <amount>".
        String amount = ptmTradeInfoModel.getAmount();
        if (!TextUtils.isEmpty(amount)) {
            try {
                amount = StringUtil.decimalFormat(amount).toString();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            binding.tvAmount.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), amount));
        }

        // An empty account leaves the layout's default text in place.
        if (!TextUtils.isEmpty(agentAccount)) {
            binding.tvCopyContent.setText(agentAccount);
        }

        // Colours and underlines the four characters of "USSD" in the how-to-pay label: for "Pay
        // by USSD", indexOf gives 7, so the span covers 7 to 11.
        String text = binding.tvHowToPay.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //设置文字的前景色
        int indexOf = text.indexOf("USSD");
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_view_bg_blue)), indexOf, indexOf + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new UnderlineSpan(), indexOf, indexOf + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvHowToPay.setText(style);

        //图片
        List<View> bannerImgList = new ArrayList<>();
        List<ImageView> circleImgList = new ArrayList<>();
        String currentLanguage = UserManager.getInstance().getUserEntity().getLanguage();

        // Stays empty when the channel type matches neither prefix, so no pages or dots are built.
        int[] ids = {};
        if (!TextUtils.isEmpty(mCurrentChannelType) && mCurrentChannelType.startsWith("bkash")) {
            // The user's language picks the bn or en image set; the first channel branch has six
            // pages and the second five.
            if (currentLanguage.equals(CountryTool.BANGLADESH.getLanguage())) {
                ids = new int[]{
                        R.mipmap.icon_bdt_guide_bkash_bn_1,
                        R.mipmap.icon_bdt_guide_bkash_bn_2,
                        R.mipmap.icon_bdt_guide_bkash_bn_3,
                        R.mipmap.icon_bdt_guide_bkash_bn_4,
                        R.mipmap.icon_bdt_guide_bkash_bn_5,
                        R.mipmap.icon_bdt_guide_bkash_bn_6,
                };
            } else {
                ids = new int[]{
                        R.mipmap.icon_bdt_guide_bkash_en_1,
                        R.mipmap.icon_bdt_guide_bkash_en_2,
                        R.mipmap.icon_bdt_guide_bkash_en_3,
                        R.mipmap.icon_bdt_guide_bkash_en_4,
                        R.mipmap.icon_bdt_guide_bkash_en_5,
                        R.mipmap.icon_bdt_guide_bkash_en_6,
                };
            }
        } else if (!TextUtils.isEmpty(mCurrentChannelType) && mCurrentChannelType.startsWith("nagad")) {
            if (currentLanguage.equals(CountryTool.BANGLADESH.getLanguage())) {
                ids = new int[]{
                        R.mipmap.icon_bdt_guide_nagad_bn_1,
                        R.mipmap.icon_bdt_guide_nagad_bn_2,
                        R.mipmap.icon_bdt_guide_nagad_bn_3,
                        R.mipmap.icon_bdt_guide_nagad_bn_4,
                        R.mipmap.icon_bdt_guide_nagad_bn_5,
                };
            } else {
                ids = new int[]{
                        R.mipmap.icon_bdt_guide_nagad_en_1,
                        R.mipmap.icon_bdt_guide_nagad_en_2,
                        R.mipmap.icon_bdt_guide_nagad_en_3,
                        R.mipmap.icon_bdt_guide_nagad_en_4,
                        R.mipmap.icon_bdt_guide_nagad_en_5,
                };
            }
        }

        // Each image becomes a full-size FIT_XY page (-1 is MATCH_PARENT) plus a 12x12 px dot with
        // a 20 px left margin. Only the first dot starts selected, matching lastSelectedCircle =
        // 0.
        for (int i = 0; i < ids.length; i++) {
            int img = ids[i];

            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
            imageView.setLayoutParams(lp);
            imageView.setImageResource(img);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerImgList.add(imageView);

            //红点
            ImageView circleImageView = new ImageView(this);
            circleImageView.setImageResource(R.drawable.shape_circle_pkr_banner_pass_selected);
            LinearLayout.LayoutParams rblp = new LinearLayout.LayoutParams(12, 12);
            rblp.leftMargin = 20;
            circleImageView.setLayoutParams(rblp);
            circleImgList.add(circleImageView);
            if (i == 0) {
                circleImageView.setSelected(true);
            }
            binding.linearCircle.addView(circleImageView);
        }

        // A limit of size minus one keeps every page alive, for example 5 for six images.
        binding.viewBanner.setOffscreenPageLimit(bannerImgList.size() - 1);
        depositBannerAdapter = new LaliPkrDepositBannerAdapter(bannerImgList, this);
        binding.viewBanner.setAdapter(depositBannerAdapter);

        binding.viewBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Moves the selection from the old dot to the new one, then restarts the
                    // 4-second timer, so the next automatic step waits a full interval after any
                    // page change.
                    if (lastSelectedCircle != position) {
                        circleImgList.get(lastSelectedCircle).setSelected(false);
                        circleImgList.get(position).setSelected(true);
                        lastSelectedCircle = position;

                        if (handler != null) {
                            //重新开始轮播
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(1, 4000);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is the ViewPager dragging state; the item at drag start is kept only if
                // it is higher, so drags begun on pages 0, 2 and 1 leave 2.
                if (state == 1) {
                    //用户手动划动图片
                    int currentItem = binding.viewBanner.getCurrentItem();
                    if (userTouchBannerPage < currentItem) {
                        //记录用户划到哪里了
                        userTouchBannerPage = currentItem;
                    }
                }
            }
        });

        //定时器反复展示
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                try {
                    // Steps forward with animation, or jumps to 0 without animation from the last
                    // page (with six pages: 2 goes to 3, and 5 goes to 0). The message is not
                    // re-posted here; the loop continues because the page change fires
                    // onPageSelected, which schedules the next tick. With a single page nothing
                    // changes, so the loop stops.
                    int currentItem = binding.viewBanner.getCurrentItem();
                    if (currentItem >= bannerImgList.size() - 1) {
                        binding.viewBanner.setCurrentItem(0, false);
                    } else {
                        binding.viewBanner.setCurrentItem(currentItem + 1, true);
                    }

                } catch (Exception e) {
                }
                return false;
            }
        });
        // The first automatic step comes 4 seconds after setup.
        handler.sendEmptyMessageDelayed(1, 4000);
    }
}
