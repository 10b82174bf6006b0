/*
 * Supplies shared behaviour for the trading tab fragments: it holds the selected product, chart
 * caches, amount limits and account type that subclasses read, and it builds, shows and tracks the
 * dialogs those tabs open. Most dialog methods check that the activity is alive, build the dialog,
 * then show it only while the fragment is resumed and visible, recording it in dialogList so
 * cancelDialogList can close them together. The refill dialog is one reused instance that
 * refreshRefillDialog, showRefillLoading and canRefreshRefillView update in place. It also
 * forwards push tokens to the server and drives Broccoli placeholder animations, and onDestroy
 * drops the dialog list so tracking stops.
 */
package com.soldevan.trading.ui.main.tabs;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.af.present.AdjustEventTracking;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.DownTimerUtils;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.LogUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentProductBean;
import com.soldevan.trading.beanlib.net.lali_order.LaliTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.LVBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.firebase.GPTool;
import com.soldevan.trading.common.firebase.INotify;
import com.soldevan.trading.iter.KeyboardCall;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.ReqLoginBean;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.view.IDialogCallback;
import com.soldevan.trading.ui.view.IDialogRefillCallback;
import com.soldevan.trading.ui.view.LaliDialogAccountInfo;
import com.soldevan.trading.ui.view.LaliDialogCommon;
import com.soldevan.trading.ui.view.LaliDialogControlAlert;
import com.soldevan.trading.ui.view.LaliDialogKeyboard;
import com.soldevan.trading.ui.view.LaliDialogOnline;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.chart.KLineModel;
import com.soldevan.trading.ui.viewtree.custom.LaLiViewTreeBaseFragment;
import com.soldevan.trading.utils.CountryUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

/**
 * trade fragment页面的Base基类
 */
public abstract class LaliTradeBaseFragment extends LaLiViewTreeBaseFragment {
    //当前选择 产品 列表项
    protected LaliProductBean mCurLaliProductBean;

    protected HomePresent mHomePresent;

    //蜡烛图展示的金额差值
    protected String DEFAULT_DIFF = "20";
    //最大投资金额
    protected String DEFAULT_MAX = "5000";
    //最小投资金额
    protected String DEFAULT_MIN = "20";

    //默认投资金额
    protected String DEFAULT_AMOUNT = "20";

    protected LaliTranRestrictionsBean  mTransaction;

    //杠杆数据
    protected LVBean userLeverDataBean;

    //登陆的用户 类别 PayType: 10 demo 11:real
    protected int mCurUserType = 10;

    //当前选中的重空间的需要显示的值
    protected String realInputAmount = "";
    protected String demoInputAmount = "";


    //流行 (Demo)
    protected List<LaliProductBean> listPopular = new ArrayList<>();

    //到达的 过期时间
    protected List<LaliTradesBean> downOrderTimeList = new ArrayList<>();
    protected List<LaliTimeLineBean> addPointList = new ArrayList<>();
    //蜡烛线最新一条数据
    protected LaliCurrentProductBean mLatestLine = null;

    //线图 缓存 数据
    protected List<LaliTimeLineBean> mTimeLineCacheList;
    /**
     * LINE DELAY
     * */
    protected static int LINE3DELAY = 300;
    //蜡烛 缓存 数据
    protected List<KLineModel> mLineModelCache;

    protected int mCurrentTimeZoneType = 1;
    protected int mCurrentLineChartType = 1;

    // 数据成功后，触发 light 点击 flag
    protected boolean isDataLoadCompleted = false;

    protected Handler mHandler;

    protected CountDownTimer mBackGroundDownTimer;

    protected BigDecimal mBigDecimalDivider ;

    /** 静止 不显示 warning 弹框 1：不显示 */
    protected int isNotShowTips = -1;


    protected AlphaAnimation kycViewAnimation;

    protected boolean isRequestLogin;
    //是否请求定位成功
    protected boolean isRequestLockSuccess;
    //要显示 用户校验的dialog，等待 用户锁定的结束
    protected boolean isNeedShowWarningDialog = false;

    protected List<LaliTradesBean> transactionTradesList;
    protected DownTimerUtils downTimerUtils;
    protected boolean tokenInvalidCall;
    protected Handler mTokenInvalidHandler;
    /**
     * Created on first use by startLoadingViews and kept for the fragment's life, so placeholders
     * added by separate calls pile up in one instance until cancelLoadingViews removes them by
     * view.
     */
    private Broccoli mBroccoli;
    /**
     * One alpha animation shared by every placeholder, so all loading views pulse in step.
     */
    private Animation mAnimation;


    /**
     * Dialogs shown through this class, kept so cancelDialogList can close them at once.
     * clearDialogList sets it to null in onDestroy, and every method that touches it checks for
     * null, so after that adds and removes do nothing.
     */
    private List<BaseNormalDialog> dialogList = new ArrayList<>();
    /**
     * A single refill dialog reused across showRefillDialog calls. refreshRefillDialog,
     * showRefillLoading and canRefreshRefillView change its content in place instead of opening a
     * new one.
     */
    private LaliDialogCommon mRefillDialog;
    /**
     * refreshCurrentData pushes live product and line data into this dialog only while it is
     * showing.
     */
    private LaliDialogOnline mDialogOnline;
    /**
     * Created once by showLaliAccountDialog and reused. updateMainAccountInfo writes the demo and
     * real amounts into it only while it is showing.
     */
    private LaliDialogAccountInfo accountInfo;
    /**
     * 跳转 充值页面
     */
    public void toDepositActivity() {
        // Records the deposit click before navigating, so the event is logged even if the deposit
        // page cannot open.
        LaliBuriedUtils.getInstance().saveBuried("deposit", "main", LaliBuriedUtils.buiriedClick);
        // The deposit page depends on the user's country, which is read from the current user
        // entity and passed on to pick the country-specific screen.
        String country = UserManager.getInstance().getUserEntity().getCountry();
        CountryUtils.openDepositActWithCountry((LaliBaseActivity) getActivity(), country);
    }

    /**
     * 用于 从此类 开始 清空
     */
    private void clearDialogList() {
        // Only the references are dropped here; dialogs still open are not cancelled, so call
        // cancelDialogList first if they must close.
        try {
            if (dialogList != null) {
                dialogList.clear();
                dialogList = null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void addDialogToList(BaseNormalDialog dialog) {
        try {
            if (dialogList != null) {
                // The same dialog can be added more than once, for example the reused refill
                // dialog on each showRefillDialog call; removeDialogFromList removes one entry per
                // call.
                dialogList.add(dialog);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void removeDialogFromList(BaseNormalDialog dialog) {
        try {
            if (dialogList != null && dialogList.contains(dialog)) {
                dialogList.remove(dialog);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void cancelDialogList() {
        if (dialogList == null) {
            return;
        }

        // Cancels each tracked dialog but leaves the list intact, so the entries stay until their
        // own click handlers remove them or onDestroy clears the list.
        for (BaseNormalDialog dialog : dialogList) {
            dialog.cancel();
        }
    }

    /**
     * 初始化 GP Id for DS
     */
    public void firebaseInit() {
        if (getActivity() == null) {
            return;
        }
        // The listener is set before getGPToken is called, so a token delivered by that request
        // reaches notifyWithToken.
        GPTool.getInstance().init(getActivity());
        GPTool.getInstance().setINotify(new INotify() {
            @Override
            public void notifyWithContent(String title, String content) {
            }

            @Override
            public void notifyWithToken(String token) {
                // The token can arrive after the user has left the screen; returning early avoids
                // using a dead activity in the tracking call below.
                if (!isActivityAlive()) {
                    return;
                }
                // The same token goes to three places: uninstall tracking, the server through
                // updateGPToken, and local preferences under "user_gp_token" for later reads.
                AdjustEventTracking.getInstance().updateServerUninstallToken(getActivity(), token);
                updateGPToken(token);
                LogUtil.e("google token received");
                LaliSPUtils.putString("user_gp_token", token);
            }
        });
        GPTool.getInstance().getGPToken(getActivity());
    }


    public void updateGPToken(String token) {
        OSUserPresent osUserPresent = new OSUserPresent();
        ReqLoginBean reqLoginBean = new ReqLoginBean();
        reqLoginBean.setGoogleToken(token);
        // Fire-and-forget request: all three callbacks are empty, so success, failure and errors
        // are ignored and nothing is retried.
        osUserPresent.updateGPToken(reqLoginBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T thr, ErrorType type, String content) {

            }

            @Override
            public <T> void onDataResultSuccess(T result) {

            }

            @Override
            public <T> void onDataResultFailure(T resultError) {

            }
        });
    }

    /**
     * 刷新 充值提现 框文本
     */
    public void refreshRefillDialog() {
        // Does nothing unless the refill dialog exists and is on screen, so it is safe to call
        // after every balance update.
        if (mRefillDialog != null && mRefillDialog.isShowing()) {
            try {
                // Reads the simulation (demo) balance after the refill, prefixes the currency sign
                // and switches the dialog to its success state with a close button.
                String amount = DataHolder.getInstance().getBalanceBean().getSimulation();
                String close = getAppResource().getString(R.string.tv_close);
                String balance = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(amount);
                String refillSuccess = getAppResource().getString(R.string.refill_success);
                String refillContentDes = getAppResource().getString(R.string.refill_content_des) + balance;
                mRefillDialog.updateView2(null, refillSuccess, refillContentDes, close, LaliDialogCommon.DialogType.NORMAL_BLUE);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }


    /**
     * 刷新 实时 当前line
     */
    public void refreshCurrentData(LaliProductBean laliProductBean, LaliTimeLineBean laliTimeLineBean) {
        // Live chart ticks are forwarded only while the online dialog is showing; otherwise they
        // are dropped.
        if (null != mDialogOnline && mDialogOnline.isShowing()) {
            mDialogOnline.initLine(laliProductBean, laliTimeLineBean);
        }
    }

    /**
     * 是否可以刷新 demo实时入金
     */
    public boolean canRefreshRefillView() {
        try {
            String amount = DataHolder.getInstance().getBalanceBean().getSimulation();
            // Both values are cut to two decimals with ROUND_DOWN before comparing. For example a
            // balance of "5000.009" becomes 5000.00, which is not below DEFAULT_MAX 5000.00, so
            // the refill is refused; "4999.999" becomes 4999.99 and is allowed.
            BigDecimal demoBalance = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_DOWN);
            BigDecimal maxBalance = new BigDecimal(DEFAULT_MAX).setScale(2, BigDecimal.ROUND_DOWN);
            // At or above the maximum the refill dialog is switched to an alert stating the
            // balance is sufficient, with a close button, and false tells the caller not to
            // refill.
            if (demoBalance.compareTo(maxBalance) >= 0) {
                String balanceOver = String.format(getAppResource().getString(R.string.tv_demo_balance_over), CurrencyManage.getInstance().getDefaultDemoAmount());
                String ok = getAppResource().getString(R.string.tv_close);
                String title = getAppResource().getString(R.string.tv_sufficient_balance) + CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(amount);
                mRefillDialog.updateView(balanceOver, title, ok, LaliDialogCommon.DialogType.ALERT);
                mRefillDialog.setButtonBg(R.drawable.view_btn_close);
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Reached only after an exception, for example a missing balance or a non-numeric amount;
        // refusing the refill is the fallback.
        return false;

    }

    /**
     * 刷新 充值失败框
     */
    public void refreshRefillFailDialog(String des) {
        LaliToastUtil.getInstance().show(des);
    }

    /**
     * 刷新充值loading
     */
    public void showRefillLoading(boolean show) {
        // Loading state is shown only on the visible refill dialog; calls while it is hidden are
        // ignored.
        if (mRefillDialog != null && mRefillDialog.isShowing()) {
            mRefillDialog.showLoading(show);
        }
    }

    public void showControlAlertDialog(String title, String content, String tips, String cancel, String ok, String dialogType, IDialogCallback iDialogCallback) {
        if (!isActivityAlive()) {
            return;
        }
        // The dialog is built before the resume check below, so when the fragment is not visible
        // it is built but never shown or tracked.
        LaliDialogControlAlert dialogControlAlert = new LaliDialogControlAlert(getActivity());
        dialogControlAlert.initData(title, content, tips, cancel, ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout event is recorded only when the confirm label equals the log-out
                // text, which is how this generic alert recognises a logout prompt.
                if(getAppResource().getString(R.string.tv_log_out).equals(ok)){
                    LaliBuriedUtils.getInstance().saveBuried("logout","more", LaliBuriedUtils.buiriedClick,"");
                }
                if (iDialogCallback != null) {
                    // The caller's dialogType is handed back to the callback so one callback can
                    // serve several alert types.
                    iDialogCallback.sureClick(dialogType);
                }
                dialogControlAlert.cancel();
                removeDialogFromList(dialogControlAlert);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dialog 点击取消后 做特有动作
                dialogCancelCall(dialogType);

                if (iDialogCallback != null) {
                    iDialogCallback.cancelClick(dialogType);
                }
                dialogControlAlert.cancel();
                removeDialogFromList(dialogControlAlert);
            }
        });

        // isOnResume is false both when the fragment is paused and when it is a hidden tab, so
        // alerts raised by background tabs are skipped.
        if (!isOnResume()) {
            return;
        }
        dialogControlAlert.showDialog();
        addDialogToList(dialogControlAlert);
    }

    /**
     * 显示 RafillView
     */
    public void showRefillDialog(String balance, IDialogRefillCallback iDialogRefillCallback) {
        // Checks the activity directly rather than through isActivityAlive; a finishing or
        // destroyed activity cannot host a new dialog.
        if (null == getActivity() || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // Created once and reused, so the refresh methods always find the same instance the user
        // sees.
        if (mRefillDialog == null) {
            mRefillDialog = new LaliDialogCommon(getActivity());
        }
        if (!isOnResume()) {
            return;
        }
        // The dialog is shown before init fills its texts; init and the colour setters below then
        // update the already visible dialog.
        mRefillDialog.showDialog();
        addDialogToList(mRefillDialog);
        String title = getAppResource().getString(R.string.tv_refill);
        String content = getAppResource().getString(R.string.tv_demo_account);
        String accountBalance = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(balance);
        // The tips line appends the default demo amount from CurrencyManage after a space, telling
        // the user how much a refill adds.
        String contentTips = getAppResource().getString(R.string.tv_deposit_demo_alert_des) + " " + CurrencyManage.getInstance().getDefaultDemoAmount();
        String buttonText = getAppResource().getString(R.string.tv_refill);

        mRefillDialog.init(title, content, accountBalance, contentTips, buttonText, null, LaliDialogCommon.DialogType.REFILL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's action is chosen by its current label: the refill text triggers
                // refillClick and keeps the dialog open, while an empty label or any other label,
                // such as the close text passed in by refreshRefillDialog, cancels the dialog and
                // reports cancelClick with an empty string.
                String btnContent = mRefillDialog.getButtonContent();
                // With a null callback the click does nothing at all, not even closing the dialog.
                if (iDialogRefillCallback != null) {
                    if (TextUtils.isEmpty(btnContent)) {
                        iDialogRefillCallback.cancelClick("");
                        mRefillDialog.cancel();
                        removeDialogFromList(mRefillDialog);
                        return;
                    }
                    if (btnContent.equals(getAppResource().getString(R.string.tv_refill))) {
                        iDialogRefillCallback.refillClick();
                    } else {
                        iDialogRefillCallback.cancelClick("");
                        mRefillDialog.cancel();
                        removeDialogFromList(mRefillDialog);
                    }
                }
            }
        });

        mRefillDialog.setContentColor(getAppResource().getColor(R.color.color_blue));
        mRefillDialog.setValueColor(getAppResource().getColor(R.color.color_blue));
    }


    /**
     * 开仓 失败
     */
    public void showOrderFailDialog(Object obj) {
        // obj is passed through as the dialog's extra content, so the caller supplies whatever
        // failure detail should be shown; both callbacks are empty, so closing has no further
        // effect.
        showCommonDialog(getAppResource().getString(R.string.tv_trade), getAppResource().getString(R.string.tv_the_trade), getAppResource().getString(R.string.tv_failure_big), obj, getAppResource().getString(R.string.tv_close), null, LaliDialogCommon.DialogType.ERROR, new IDialogCallback() {
            @Override
            public void cancelClick(Object type) {

            }

            @Override
            public void sureClick(Object type) {

            }
        });
    }

    /***
     * 显示 通用 弹框
     */
    public void showCommonDialog(String title, String content, String subContent, Object obj, String okBtn,
                                 String cancelBtn, LaliDialogCommon.DialogType dialogType, IDialogCallback iDialogCallback) {
        if (!isActivityAlive()) {
            return;
        }
        LaliDialogCommon dialogAlert = new LaliDialogCommon(getActivity());
        // Only one click listener is given, so callers are only ever told about sureClick, always
        // with null; cancelClick is never called from here.
        dialogAlert.init(title, content, subContent, obj, okBtn, cancelBtn, dialogType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the control alert, this dialog is not removed from dialogList when
                // clicked, so it stays there until the list is cleared.
                dialogAlert.cancel();
                if (null != iDialogCallback) {
                    iDialogCallback.sureClick(null);
                }
            }
        });
        if (!isOnResume()) {
            return;
        }
        dialogAlert.showDialog();
        addDialogToList(dialogAlert);
    }

    /**
     * 显示 切换到 真实盘 成功 弹框
     */
    public void showRealTabSuccessDialog() {
        // A stored marker equal to its own key means the user came through the deposit login flow;
        // the marker is cleared and the switch dialog is skipped exactly once.
        String s = LaliSPUtils.getString("DEPOSIT_LOGIN_SOURCE", "");
        if(!TextUtils.isEmpty(s) && "DEPOSIT_LOGIN_SOURCE".equals(s)){
            LaliSPUtils.putString("DEPOSIT_LOGIN_SOURCE", "");
            return;
        }
        // Passes an empty cancel label and a green NORMAL_GREEN style to mark the real account;
        // the demo variant below uses NORMAL_BLUE.
        showCommonDialog(getAppResource().getString(R.string.tv_trade_account_change), getAppResource().getString(R.string.tv_current_balance) + ":", getAppResource().getString(R.string.tv_real_big), getAppResource().getString(R.string.tv_account_change_msg), getAppResource().getString(R.string.tv_close), "", LaliDialogCommon.DialogType.NORMAL_GREEN, new IDialogCallback() {
            @Override
            public void cancelClick(Object type) {

            }

            @Override
            public void sureClick(Object type) {
            }
        });
    }

    /**
     * 显示 切换到 demo 盘 成功 弹框
     */
    public void showDemoTabSuccessDialog() {
        showCommonDialog(getAppResource().getString(R.string.tv_trade_account_change), getAppResource().getString(R.string.tv_current_balance) + ":", getAppResource().getString(R.string.tv_demo_big), getAppResource().getString(R.string.tv_account_change_msg), getAppResource().getString(R.string.tv_close), "", LaliDialogCommon.DialogType.NORMAL_BLUE, new IDialogCallback() {
            @Override
            public void cancelClick(Object type) {

            }

            @Override
            public void sureClick(Object type) {

            }
        });
    }

    /**
     * 显示键盘 弹框
     */
    public void showKeyboardDialog(TextView tv_input, String maxAmount, String minAmount, IDialogCallback iDialogCallback,KeyboardCall  mKeyboardCall) {
        if (!isActivityAlive()) {
            return;
        }
        // Account type 11 is real and 10 is demo, so the keyboard learns which account the amount
        // is for.
        boolean isReal = mCurUserType == 11;
        LaliDialogKeyboard keyBoardDialog = new LaliDialogKeyboard(getActivity());
        keyBoardDialog.initKeyboard(tv_input, maxAmount, minAmount, isReal, iDialogCallback,mKeyboardCall);

        if (!isOnResume()) {
            return;
        }
        keyBoardDialog.showDialog();
        addDialogToList(keyBoardDialog);
    }

    public boolean isOnResume() {
        // A hidden tab fragment can still be resumed, so both checks are needed to tell whether it
        // is actually on screen.
        return isResumed() && !isHidden();
    }


    public void showLaliAccountDialog() {
        if (getActivity() != null && getActivity() instanceof LaliMainActivity) {
            // 如果是 main页， 并不是 INVEST 不去 弹框
            if (!((LaliMainActivity) getActivity()).isLaliWelToMain()) {
                return;
            }
            String userAccountDialogInfo = LaliSPUtils.getString("USER_ACCOUNT_DIALOG_INFO", "");
            // A non-empty stored flag means the dialog was already shown once, so it never appears
            // again for this install until the flag is cleared.
            if(!TextUtils.isEmpty(userAccountDialogInfo)){
                return;
            }
            if (null == accountInfo) {
                accountInfo = new LaliDialogAccountInfo(getActivity());
            }
            if (accountInfo != null && !accountInfo.isShowing()) {
                // The flag is saved before the dialog is shown, so even if the user leaves without
                // tapping, it will not be shown again.
                LaliSPUtils.putString("USER_ACCOUNT_DIALOG_INFO", "USER_ACCOUNT_DIALOG_INFO");
                accountInfo.showDialog();
            }
            // The OK listener is set after showDialog; it opens the deposit page and then closes
            // the dialog.
            accountInfo.setOkClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDepositActivity();
                    accountInfo.cancel();
                }
            });
            // Country default demo amount, used only when no balance is loaded yet; a loaded
            // simulation balance replaces it.
            String demoAmount = StringUtil.decimalFormat(String.valueOf(CountryUtils.getDemoDefaultAmount(UserManager.getInstance().getUserEntity().getCountry()))).toString();
            LaliTranRestrictionsBean tranRestrictionsBean = DataHolder.getInstance().getRestrictionsBean();
            BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
            String realAmount = "";
            if (tranRestrictionsBean != null) {
                // The real amount shown is the minimum trade amount from the restrictions; when
                // restrictions are not loaded it stays empty and updateMainAccountInfo fills a
                // country default.
                realAmount = String.valueOf(tranRestrictionsBean.getMinAmount());
            }
            String demoAmountLeft = demoAmount;
            if (balanceBean != null) {
                demoAmountLeft = balanceBean.getSimulation();
            }
            updateMainAccountInfo(demoAmountLeft, realAmount);
        }
    }

    /**
     * Broccoli view 的控制
     *
     * @param views
     */
    public void showLoadingContainerView(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            // The fragment itself receives clicks on these container views, so taps on them while
            // loading are routed to its onClick.
            view.setOnClickListener(this);
        }
    }

    /**
     * Broccoli view 的控制
     *
     * @param views
     */
    public void cancelContainerViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
            // Removing the listener ensures hidden containers no longer route clicks to the
            // fragment.
            view.setOnClickListener(null);
        }
    }

    public void updateMainAccountInfo(String demoAmountLeft, String realAmount) {
        try {
            UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
            // Empty demo amounts fall back by country: "10000" by default and "30000" for
            // Pakistan. A null user keeps the general default.
            if (TextUtils.isEmpty(demoAmountLeft)) {
                demoAmountLeft = "10000";
                if(userInfoBean !=null){
                    String country = userInfoBean.getCountry();
                    if (CountryTool.PAKISTAN.getCountry().equals(country)) {
                        demoAmountLeft = "30000";
                    }
                }

            }
            demoAmountLeft = StringUtil.decimalFormat(String.valueOf(demoAmountLeft)).toString();

            // Empty real amounts fall back by country: "100" by default, "30" for Brazil, "50000"
            // for Indonesia and "300" for Pakistan.
            if (TextUtils.isEmpty(realAmount)) {
                realAmount = "100";
                if(userInfoBean != null){
                    String country = userInfoBean.getCountry();
                    if (CountryTool.BRAZIL.getCountry().equals(country)) {
                        realAmount = "30";
                    } else if (CountryTool.INDONESIA.getCountry().equals(country)) {
                        realAmount = "50000";
                    } else if (CountryTool.PAKISTAN.getCountry().equals(country)) {
                        realAmount = "300";
                    }
                }
            }
            realAmount = StringUtil.decimalFormat(realAmount).toString();
            // The amounts are computed every time but only written into the dialog while it is
            // showing, each prefixed with the current currency sign.
            if (accountInfo != null && accountInfo.isShowing()) {
                String s = CurrencyManage.getInstance().getCurrency() + demoAmountLeft;
                String s1 = CurrencyManage.getInstance().getCurrency() + realAmount;
                accountInfo.showDemoRealInfo(s, s1);
            }
        } catch (Exception e) {
            // Any failure is only printed, not reported to Crashlytics as elsewhere in this class,
            // and the dialog keeps its previous values.
            e.printStackTrace();
        }
    }

    /**
     * 验证是否 app 在前台的辅助方法
     */
    public boolean isAppOnForeground() {
        // requireActivity throws if the fragment is not attached to an activity, so call this only
        // while attached.
        android.app.ActivityManager activityManager = (android.app.ActivityManager) requireActivity().getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = requireActivity().getApplicationContext().getPackageName();
        List<android.app.ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as background.
        if (runningAppProcesses == null) {
            return false;
        }

        // True only when a process named after this app's package reports foreground importance; a
        // visible but not foreground state counts as background.
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    public BigDecimal doPlus(BigDecimal startAmount, BigDecimal diffAmount, BigDecimal maxAmount) {
        // Adds the step and caps the result at maxAmount. For example start 4990, step 20, max
        // 5000 gives 5010, which is not below 5000, so 5000 is returned.
        BigDecimal sum = startAmount.add(diffAmount);
        return sum.compareTo(maxAmount) < 0 ? sum : maxAmount;
    }

    public BigDecimal doSubtract(BigDecimal diffAmount, BigDecimal startAmount, BigDecimal minAmount) {
        // Note the argument order: diffAmount is subtracted from startAmount, and the result is
        // floored at minAmount. For example start 30, step 20, min 20 gives 10, which is below 20,
        // so 20 is returned; start 60 gives 40.
        BigDecimal difference = startAmount.subtract(diffAmount);
        return difference.compareTo(minAmount) != -1 ? difference : minAmount;
    }

    public void startLoadingViews(View... views) {

        if (mBroccoli == null) {
            mBroccoli = new Broccoli();
        }
        if (mAnimation == null) {
            // Fades from 0.1 to full opacity over 3000 ms and repeats 1000 times, long enough to
            // cover a typical loading period.
            mAnimation = new AlphaAnimation(0.1F, 1.0F);
            mAnimation.setDuration(3000);
            mAnimation.setRepeatCount(1000);
        }
        for (View view : views) {
            // The loading icon view gets a circular placeholder; every other view gets a bar.
            if (view.getId() == R.id.tv_icon_loading) {
                mBroccoli.addPlaceholder(new PlaceholderParameter.Builder().
                        setView(view).setAnimation(mAnimation).setDrawableRes(R.drawable.view_loading_circle).
                        build());
            } else {
                mBroccoli.addPlaceholder(new PlaceholderParameter.Builder().
                        setView(view).setAnimation(mAnimation).setDrawableRes(R.drawable.view_loading_bar).
                        build());
            }
            // show is called after each view is added, so every placeholder added so far is
            // displayed.
            mBroccoli.show();
        }
    }

    public void cancelLoadingViews(View... views) {
        // Before the first startLoadingViews call there is nothing to remove, so this does
        // nothing.
        if (mBroccoli != null) {
            for (View view : views) {
                mBroccoli.removePlaceholder(view);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing after super drops every tracked dialog reference; later add and remove calls
        // become no-ops and cancelDialogList returns immediately.
        clearDialogList();
    }
}
