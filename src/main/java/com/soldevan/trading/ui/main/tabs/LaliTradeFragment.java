/*
 * Drives the trading tab: it keeps the stake amount, the demo or real account view, product
 * selection, trade-time intervals and the chart layout in step with the current product and user
 * type. The main shared state is mCurLaliProductBean, mCurUserType (10 selects the demo tab, 11
 * the real tab), mCTradeTimeBean and areaLimitList, plus balance and product data held in
 * DataHolder. Clicks pass through onClick into amount, order, account or interval handlers, and
 * those handlers re-run the enable checks for the plus and minus buttons. Server callbacks and
 * socket pushes come back through overridden controller hooks and are posted to the UI thread
 * before they touch views. initData must run first, because it binds the layout, creates the
 * presenter, the handlers and the chart, and then loads cached chart parameters before other code
 * uses them.
 */
package com.soldevan.trading.ui.main.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.DownTimerUtils;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_order.LaliTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_other.DiffAmountBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductTradeTimeBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliKycInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.ProductProportionBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.DialogNetworkReconnectBinding;
import com.soldevan.trading.databinding.DownOrderInterceptLayoutBinding;
import com.soldevan.trading.databinding.FragmentTradePercentStubBinding;
import com.soldevan.trading.databinding.LayoutFragmentTradeBinding;
import com.soldevan.trading.databinding.LayoutProductCloseBinding;
import com.soldevan.trading.iter.AccountChangeListener;
import com.soldevan.trading.iter.ILoadImageCallBack;
import com.soldevan.trading.iter.KeyboardCall;
import com.soldevan.trading.iter.KeyboardResetViewCallback;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.pvlib.net.socket.LaliNetWorkUtil;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqProduct;
import com.soldevan.trading.request.ReqProductProportion;
import com.soldevan.trading.request.ReqQuickAmountList;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.login.LaliKYCVerifyActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.start.LaliLeadActivity;
import com.soldevan.trading.ui.view.ChooseKChartTypeDialog;
import com.soldevan.trading.ui.view.ChooseTradeTimeDialog;
import com.soldevan.trading.ui.view.IDialogCallback;
import com.soldevan.trading.ui.view.IDialogRefillCallback;
import com.soldevan.trading.ui.view.LaliDialogAccount;
import com.soldevan.trading.ui.view.LaliDialogCommon;
import com.soldevan.trading.ui.view.LaliDialogKYC;
import com.soldevan.trading.ui.view.LaliProductListNewActivity;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.chart.KLineModel;
import com.soldevan.trading.ui.view.chart.LaliKChartLayout;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.EdgeToEdgeUtil;
import com.soldevan.trading.utils.LaliTDSdkUtils;
import com.soldevan.trading.utils.LaliToastUtils;
import com.soldevan.trading.utils.MyNotificationManager;
import com.soldevan.trading.utils.ProductIconUtils;
import com.livechatinc.inappchat.ChatWindowUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易界面
 */
public class LaliTradeFragment extends LaliTradeControllerFragment {

    /**
     * Cast from baseBinding in initData; nearly every method dereferences it, so none of them may
     * run before initData.
     */
    private LayoutFragmentTradeBinding binding;

    /**
     * Binding of the lazily inflated put/call proportion bar; it stays null until
     * initPercentStubView inflates the stub, and the percent setters do nothing until then.
     */
    private FragmentTradePercentStubBinding percentStubBinding;

    //========================按钮长按功能 start========================
    protected final AtomicInteger number = new AtomicInteger(0);
    /**
     * Runs the long-press repeat runnables; with the no-argument constructor it binds to the
     * looper of the thread that builds the fragment, and onDestroy clears everything queued on it.
     */
    protected final Handler longClickHandler = new Handler();
    //========================按钮长按功能 end========================
    protected LaliKChartLayout laliKChartLayout;
    /**
     * Step used by addClick and mulClick when no product is loaded, and the floor that mulClick
     * applies in that case.
     */
    protected int addMinAmount = 1;
    /**
     * Set to true once initAmountInput has run; after that, a lower amount the user chose is kept
     * instead of being raised to the product default when the product changes.
     */
    public boolean isInitInputAmount = false;
    /**
     * Set by loginCall and logoutCall so that the next amount correction prefers the account
     * balance; checkLastInputAmount and initAmountInput clear it on their fallback paths.
     */
    public boolean isNewLoginStatus = false;
    /**
     * Mirror of the plus button's enabled state; onClick checks it, because a press can still
     * reach onClick even when setClickable(false) has been applied.
     */
    private boolean isPlusCanClick = true;
    private boolean isSubCanClick = true;
    /**
     * Built on the first blocked India real-account order and then reused for later ones.
     */
    private LaliDialogKYC laliDialogKYC;

    /**
     * These static helpers forward to private members so that anonymous listeners and callbacks in
     * this class can reach them through an explicit fragment reference.
     */
    public static LayoutFragmentTradeBinding getLayoutBinding(LaliTradeFragment obj) {
        return obj.binding;
    }

    public static DownOrderInterceptLayoutBinding getInterceptLayoutBinding(LaliTradeFragment obj) {
        return obj.interceptLayoutBinding;
    }

    public static LayoutProductCloseBinding getProductCloseBinding(LaliTradeFragment obj) {
        return obj.productCloseBinding;
    }

    public static void addAmountStep(LaliTradeFragment obj, double tempAdd) {
        obj.addClick(tempAdd);
    }

    public static void reduceAmountStep(LaliTradeFragment obj, double tempDiff) {
        obj.mulClick(tempDiff);
    }

    public static void onReconnectClick(LaliTradeFragment obj) {
        obj.reconnectClick();
    }

    public static void resetChartLoadingFor(LaliTradeFragment obj) {
        obj.resetChartLoading();
    }

    public static void showChartNoDataError(LaliTradeFragment obj, String msg) {
        obj.showChartNoDataErrorView(msg);
    }

    public static void reloadBalance(LaliTradeFragment obj) {
        obj.initBalance();
    }

    public static void syncUserType(LaliTradeFragment obj) {
        obj.synUserType();
    }

    public static void applyAmountInput(LaliTradeFragment obj, String inputAmount) {
        obj.initAmountInput(inputAmount);
    }

    public static void onChartDown(LaliTradeFragment obj) {
        obj.kChartLayout_chartDown();
    }

    public static void setOneClickState(LaliTradeFragment obj, boolean open) {
        obj.oneClickShow(open);
    }

    public static void recordInputAmountFor(LaliTradeFragment obj, String amountResult) {
        obj.recordInputAmount(amountResult);
    }

    /**
     * Set to true when onHiddenChanged makes the tab visible; the onResume that follows then skips
     * its socket check, lever request and notification dialog, which onHiddenChanged has already
     * done, and resets the flag.
     */
    private boolean hasCallVisibleMethod;
    /**
     * Binding of the order-intercept warning stub; it is inflated on first use in
     * showOrderWarningDialog and stays null until then.
     */
    private DownOrderInterceptLayoutBinding interceptLayoutBinding;
    /**
     * Binding of the socket reconnect overlay; it is inflated through DataBindingUtil.bind on
     * first use and is null while the stub has not been inflated.
     */
    private DialogNetworkReconnectBinding reconnectStubBinding;
    private LayoutProductCloseBinding productCloseBinding;
    /**
     * Repeats the plus step every 200 ms while the button is held. For the first ten ticks the
     * step is the product differential, or DEFAULT_DIFF when that is empty; from the eleventh tick
     * it becomes the tiered step for the current amount, taken from getDiffByAMount. So holding
     * for about two seconds switches from the small fixed step to the amount-based one. Any
     * non-positive step falls back to 10. The touch listener in initListener stops the loop and
     * resets the counter.
     */
    protected final Runnable incrementRunnable = new Runnable() {
        @Override
        public void run() {
            double adderNumber;
            if (number.get() < 10) {
                final String differential = mCurLaliProductBean == null ? null : mCurLaliProductBean.getDifferential();
                adderNumber = Double.parseDouble(TextUtils.isEmpty(differential) ? DEFAULT_DIFF : differential);
            } else {
                String inputAmountStr = StringUtil.getParseNumberValue(getInputAmount());
                final double inputAmount = Double.parseDouble(TextUtils.isEmpty(inputAmountStr) ? "20" : inputAmountStr);
                adderNumber = getDiffByAMount(inputAmount);
            }
            if (adderNumber <= 0) {
                adderNumber = 10;
            }
            // The compare-and-set bumps the tick counter that picks between the fixed and tiered
            // steps; the runnable reposts itself whether or not the step was applied.
            if (number.compareAndSet(number.get(), number.get() + 1)) {
                LaliTradeFragment.addAmountStep(LaliTradeFragment.this, adderNumber);
            }
            longClickHandler.postDelayed(this, 200);
        }
    };
    /**
     * Mirror of incrementRunnable for the minus button: it uses the same step choice and the same
     * 200 ms repeat, and the step is applied through mulClick, so it is floored at the account
     * minimum.
     */
    protected final Runnable reduceRunnable = new Runnable() {
        @Override
        public void run() {
            double adderNumber;
            if (number.get() < 10) {
                final String differential = mCurLaliProductBean == null ? null : mCurLaliProductBean.getDifferential();
                adderNumber = Double.parseDouble(TextUtils.isEmpty(differential) ? DEFAULT_DIFF : differential);
            } else {
                String inputAmountStr = StringUtil.getParseNumberValue(getInputAmount());
                final double inputAmount = Double.parseDouble(TextUtils.isEmpty(inputAmountStr) ? "20" : inputAmountStr);
                adderNumber = getDiffByAMount(inputAmount);
            }
            if (adderNumber <= 0) {
                adderNumber = 10;
            }
            if (number.compareAndSet(number.get(), number.get() + 1)) {
                LaliTradeFragment.reduceAmountStep(LaliTradeFragment.this, adderNumber);
            }
            longClickHandler.postDelayed(this, 200);
        }
    };
    /**
     * Tab typefaces loaded once by initFonts; they stay null if loading fails, and the tab
     * selectors then leave the typeface unchanged.
     */
    Typeface normalFont;
    Typeface boldFont;
    /**
     * Guard that getDiffByAMount checks before it requests the tier list again; no code here sets
     * it.
     */
    boolean isRequestDiff = false;
    /**
     * 专属交易区间
     */
    private List<LaliProductTradeTimeBean> areaLimitList = new ArrayList<>();
    /**
     * 产品限制状态 false 产品正常  true 产品限制
     */
    public boolean isProductStatusLimit = false;

    public static void resetCallPutAnimalFor(LaliTradeFragment tradeFrag) {
        tradeFrag.resetCallPutAnimal();
    }

    /**
     * 切换图形类型
     */
    public static void requestLineTypeSureClick(LaliTradeFragment tradeFrag, int lineT) {
        tradeFrag.showLineTypeSureClickLineRequest(lineT);
    }

    /**
     * Raises the stake by adder and clamps the result twice: first to the account's product
     * maximum (demoMax for demo, max otherwise) when that maximum is positive, then to the
     * balance. Example: input 95, step 10, max 5000, real balance 100 gives 105, which is clamped
     * to 100. When the input already equals or exceeds the balance, nothing changes. With no
     * balance bean the method returns at once.
     */
    private void addClick(double adder) {
        String inputAmount = StringUtil.getParseNumberValue(getInputAmount());
        double inputAmountD = Double.parseDouble(TextUtils.isEmpty(inputAmount) ? "20" : inputAmount);
        BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
        if (balanceBean == null) {
            return;
        }
        String tempAmount;
        // The real account uses the real balance, with null read as 0; every other type uses the
        // simulation balance.
        if (mCurUserType == 11) {
            if (balanceBean.getBalance() == null) {
                tempAmount = "0";
            } else {
                tempAmount = balanceBean.getBalance();
            }
        } else {
            tempAmount = balanceBean.getSimulation();
        }

        double balanceAmount = Double.parseDouble(tempAmount);
        if (inputAmountD >= balanceAmount) {
            //输入金额已达到账户余额 return
            return;
        }
        if (mCurLaliProductBean != null) {
            inputAmountD = inputAmountD + adder;
            double max;
            String targetP;
            if (mCurUserType == 10) {
                targetP = mCurLaliProductBean.getDemoMax();
                if (TextUtils.isEmpty(targetP)) {
                    targetP = DEFAULT_MAX;
                }
                max = Double.parseDouble(targetP);
            } else {
                targetP = mCurLaliProductBean.getMax();
                if (TextUtils.isEmpty(targetP)) {
                    targetP = DEFAULT_MAX;
                }
                max = Double.parseDouble(targetP);
            }

            if (max > 0 && inputAmountD >= max) {
                inputAmountD = max;
            }
        } else {
            // Without a product there are no limits, so only the fallback step of 1 is added and
            // only the balance clamp applies.
            inputAmountD = inputAmountD + addMinAmount;
        }
        if (!TextUtils.isEmpty(tempAmount) && inputAmountD > balanceAmount) {
            inputAmountD = balanceAmount;
        }

        // Writes the value back with the currency prefix; the field's TextWatcher then persists it
        // as the last input amount.
        setInputAmountStr(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormatTwoDecimals("" + inputAmountD));
        checkAmountAddAndSubtractEnable();
    }

    /**
     * Turns the plus and minus buttons on, then turns them off at the limits. Plus goes off when
     * the amount is at or above the maximum or the balance, and minus goes off when the amount is
     * at or below the minimum. Example: min 1, max 5000, balance 100: an amount of 100 disables
     * plus, and an amount of 1 disables minus. A blank or unparseable amount is treated as
     * DEFAULT_AMOUNT.
     */
    @Override
    public void checkAmountAddAndSubtractEnable() {
        super.checkAmountAddAndSubtractEnable();
        BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
        if (balanceBean == null) {
            return;
        }
        if (mCurLaliProductBean == null) {
            return;
        }
        String currentValue = StringUtil.getParseNumberValue(getInputAmount());
        if (currentValue == null || "".equals(currentValue)) {
            currentValue = "" + DEFAULT_AMOUNT;
        }
        try {
            Double.parseDouble(currentValue);
        } catch (Exception e) {
            currentValue = "" + DEFAULT_AMOUNT;
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        BigDecimal currentValueB = new BigDecimal(currentValue);
        String minAmount = mCurLaliProductBean.getMin();
        String maxAmount = mCurLaliProductBean.getMax();
        if (TextUtils.isEmpty(minAmount)) {
            minAmount = DEFAULT_MIN;
        }
        if (TextUtils.isEmpty(maxAmount)) {
            maxAmount = DEFAULT_MAX;
        }
        // The demo account ignores the real maximum: it starts from DEFAULT_MAX, and demoMax or
        // demoMin replace the bounds only when they are greater than zero.
        if (mCurUserType == 10) {
            maxAmount = DEFAULT_MAX;
            String demoMaxAmount = mCurLaliProductBean.getDemoMax();
            String demoMinAmount = mCurLaliProductBean.getDemoMin();
            if (TextUtils.isEmpty(demoMaxAmount)) {
                demoMaxAmount = DEFAULT_MAX;
            }
            if (TextUtils.isEmpty(demoMinAmount)) {
                demoMinAmount = DEFAULT_MIN;
            }
            //大于0时 即表示限制
            double dMax = Double.parseDouble(demoMaxAmount);
            double dMin = Double.parseDouble(demoMinAmount);
            if (dMax > 0) {
                maxAmount = "" + demoMaxAmount;
            }
            if (dMin > 0) {
                minAmount = "" + demoMinAmount;
            }
        }
        // Limits are cut to whole numbers before comparing, so "10.50" becomes 10 and "4999.99"
        // becomes 4999.
        if (minAmount.contains(".")) {
            minAmount = minAmount.substring(0, minAmount.indexOf("."));
        }
        if (maxAmount.contains(".")) {
            maxAmount = maxAmount.substring(0, maxAmount.indexOf("."));
        }
        BigDecimal minB = new BigDecimal(minAmount.replace(".00", ""));
        BigDecimal maxB = new BigDecimal(maxAmount.replace(".00", ""));
        enableClickSubAmount();
        enableClickAddAmount();
        if (currentValueB.compareTo(maxB) >= 0) {
            unClickAddAmount();
        }
        // compareTo(minB) < 1 means the amount is less than or equal to the minimum, so minus is
        // disabled when the amount sits exactly on the minimum.
        if (currentValueB.compareTo(minB) < 1) {
            unClickSubAmount();
        }
        String compareAmount;
        // A real account with no loaded balance returns here, so only the limit rules above apply
        // to the buttons.
        if (mCurUserType == 11) {
            if (balanceBean.getBalance() == null) {
                return;
            }
            compareAmount = balanceBean.getBalance();
        } else {
            compareAmount = balanceBean.getSimulation();
        }
        BigDecimal currentUserAmountB = new BigDecimal(compareAmount.replace(".00", ""));
        if (currentValueB.compareTo(currentUserAmountB) >= 0) {
            unClickAddAmount();
        }
    }

    /**
     * 金额减少逻辑
     *
     * @param mulNumber 减少值
     */
    private void mulClick(double mulNumber) {
        // Starts at the fallback floor of 1; when a product is loaded, the floor is replaced by
        // its demoMin or min, with DEFAULT_MIN used when the field is empty.
        double minAmount = addMinAmount;
        String inputAmount = StringUtil.getParseNumberValue(getInputAmount());
        double inputAmountD = Double.parseDouble(TextUtils.isEmpty(inputAmount) ? "20" : inputAmount);

        if (mCurLaliProductBean != null) {
            inputAmountD = inputAmountD - mulNumber;
            if (mCurUserType == 10) {
                final String minA = mCurLaliProductBean.getDemoMin();
                minAmount = Double.parseDouble(TextUtils.isEmpty(minA) ? DEFAULT_MIN : minA);
            } else {
                final String minA = mCurLaliProductBean.getMin();
                minAmount = Double.parseDouble(TextUtils.isEmpty(minA) ? DEFAULT_MIN : minA);
            }
        } else {
            inputAmountD = inputAmountD - addMinAmount;
        }
        // Floors the result at the minimum. Example: input 15, step 10, min 10 gives 5, which
        // becomes 10.
        if (inputAmountD <= minAmount) {
            inputAmountD = minAmount;
        }
        setInputAmountStr(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormatTwoDecimals("" + inputAmountD));
        checkAmountAddAndSubtractEnable();
    }

    /**
     * Shows the one-click icon for the given state and stores that state as a Boolean tag. onClick
     * unboxes the tag when it toggles, so the tag must be set before the icon is tapped.
     */
    private void oneClickShow(boolean open) {
        if (open) {
            binding.imgOneClick.setImageResource(R.mipmap.ic_one_click_open);
        } else {
            binding.imgOneClick.setImageResource(R.mipmap.ic_one_click_close);
        }
        binding.imgOneClick.setTag(open);
    }

    /**
     * 首次打开一键交易时弹出提示
     *
     * @return true 已弹出提示
     */
    private boolean showOneClickAlertDialog() {
        // Once the user has accepted the one-click prompt, it is never shown again and onClick
        // toggles directly.
        if (LaliSPUtils.getBoolean("user_have_open_one_click_dialog", false)) {
            return false;
        }
        // Returning true below makes onClick skip its own toggle; the dialog buttons set the state
        // instead.
        showControlAlertDialog(getAppResource().getString(R.string.tv_buy_one_click),
                getAppResource().getString(R.string.tv_alert_one_click),
                getAppResource().getString(R.string.tv_alert_one_click_sub),
                getAppResource().getString(R.string.tv_cancel),
                getAppResource().getString(R.string.tv_turn_on),
                "one_click",
                new IDialogCallback() {
                    @Override
                    public void sureClick(Object cObject) {
                        // Only acceptance records the prompt as seen. Cancelling leaves the flag
                        // unset, so the prompt appears again on the next tap.
                        LaliSPUtils.putBoolean("trade_lock", true);
                        LaliSPUtils.putBoolean("user_have_open_one_click_dialog", true);
                        setOneClickState(LaliTradeFragment.this, true);
                    }

                    @Override
                    public void cancelClick(Object cObject) {
                        setOneClickState(LaliTradeFragment.this, false);
                    }
                });
        return true;
    }

    /**
     * 用户点击连接按钮
     */
    private void reconnectClick() {
        // When disconnected, the presenter gets a 5-second timeout and is told to build a fresh
        // client. Then the loading variant of the overlay (mode 1) is shown, cached lines are
        // cleared and a connection check runs. When connected, only the time line for the current
        // socket line type is requested again.
        if (!isConnect()) {
            //若未连接成功
            if (mHomePresent != null) {
                //设置超时时间  创建新的连接
                mHomePresent.setSocketTimeOut(this, 5L);
                mHomePresent.setCreateNewSocketClient(this, true);
            }
            showReconnectViewWhileSocketClose(1, "retry_click");
            clearLineCacheList();
            checkSocketConnect(true, "retry_click");
        } else {
            //连接成功后主动重新请求当前收到的详情数据即可
            initTimeLineLogic(getCurrentSocketLineType());
        }
    }

    /**
     * With isFromError, the fragment switches to the suggested tradable product only when that
     * product has the same product model as the failed one. A missing suggestion, a blank model or
     * a different model instead reloads the default product and the list through updateTradeMode.
     * Without isFromError, the given product is switched to directly.
     */
    public void checkProduct(final LaliProductBean model, final boolean isFromError) {
        if (model == null) {
            return;
        }
        //本地产品的model
        String laliModel = model.getProductModel();
        if (isFromError) {
            //错误情况下  更换到最新的可交易产品
            final LaliProductBean enableModel = getProductEnableItem(model);
            if (enableModel == null) {
                //无可交易的产品 更新当前产品交易模式
                updateTradeMode();
                return;
            }
            final String enableModelProduct = enableModel.getProductModel();
            if (TextUtils.isEmpty(enableModelProduct)) {
                updateTradeMode();
                return;
            }
            if (!enableModelProduct.equals(laliModel)) {
                updateTradeMode();
                return;
            } else {
                changeProduct(enableModel);
            }
        } else {
            //切换指定的产品进行查询
            changeProduct(model);
        }
    }

    /**
     * 更新交易模式
     */
    public void updateTradeMode() {
        // Resets the popular list before the list request refills it, so stale entries are not
        // merged with new ones.
        if (listPopular == null) {
            listPopular = new ArrayList<>();
        } else {
            listPopular.clear();
        }
        // Shows the product skeleton, then asks for the server default product (no product id) and
        // reloads the product list without the flag reqProductList takes.
        showLoadingWithProduct(true);
        requestDefaultProduct(null);
        reqProductList(false);
    }

    /**
     * 请求默认产品详情
     */
    private void requestDefaultProduct(LaliProductBean model) {
        // Creates the presenter when needed, then clears the chart and shows its loading state
        // before the request, so old data is not shown under the new product.
        if (mHomePresent == null) {
            mHomePresent = new HomePresent<>();
        }
        clearChart();
        showChartLoading();
        ReqProduct param = new ReqProduct();
        if (model != null) {
            param.setProductId(model.getProductId());
        }
        mHomePresent.requestProduct(param, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Each callback returns early when the host is gone, so a late response never
                // touches views.
                if (!isActivityAlive()) {
                    return;
                }
                if (data instanceof LaliProductBean) {
                    final LaliProductBean productBean = (LaliProductBean) data;
                    // Stores the returned product both in memory and as JSON under
                    // "AppDefaultProductDetailV3" before switching to it.
                    DataHolder.getInstance().setClassicDefaultProduct(productBean);
                    LaliSPUtils.putString("AppDefaultProductDetailV3", GsonUtil.toJsonString(productBean));
                    changeProduct(productBean);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (!isActivityAlive()) {
                    return;
                }
                // On failure, falls back to the locally known defaults in getDefaultProduct.
                getDefaultProduct();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String msg) {
                if (!isActivityAlive()) {
                    return;
                }
                getDefaultProduct();
            }
        });
    }

    /**
     * 获取默认产品 受限时切换到可交易产品
     */
    public void getDefaultProduct() {
        // Uses the per-type default product, or the cached default detail when there is none. A
        // default with status "01" or "02" is replaced by a tradable suggestion, which is also
        // saved as the new default. If the suggestion is the default itself, or there is no
        // suggestion, changeProduct is called with the current product and returns at once for the
        // same product id, so the current product stays.
        LaliProductBean defaultBean = DataHolder.getInstance().getDefaultProductByType();
        if (defaultBean == null) {
            changeProduct(DataHolder.getInstance().getDefaultProductDetail());
        } else if (!"01".equals(defaultBean.getIsLimited()) && !"02".equals(defaultBean.getIsLimited())) {
            changeProduct(defaultBean);
        } else {
            final LaliProductBean enableModel = getProductEnableItem(mCurLaliProductBean);
            if (enableModel != null && enableModel.getProductId().equals(defaultBean.getProductId())) {
                changeProduct(mCurLaliProductBean);
                return;
            }
            if (enableModel != null) {
                changeProduct(enableModel);
                enableModel.getProductModel();
                DataHolder.getInstance().setClassicDefaultProduct(enableModel);
                LaliSPUtils.putString("AppDefaultProductDetailV3", GsonUtil.toJsonString(enableModel));
            } else {
                changeProduct(mCurLaliProductBean);
            }
        }
    }

    private void doAccount() {
        // The dialog object is built before the resume check but is shown and tracked through
        // addDialogToList only while the fragment is resumed.
        LaliDialogAccount laliDialogAccount = new LaliDialogAccount(getContext());
        if (!isOnResume()) {
            return;
        }
        laliDialogAccount.show();
        addDialogToList(laliDialogAccount);
        laliDialogAccount.setAccountChangeListener(new AccountChangeListener() {
            @Override
            public void change(int type) {
                // Choosing the type already in use returns early, which also skips syncUserType
                // and the isInitInputAmount reset below.
                if (type == 10) {
                    if (mCurUserType == 10) {
                        return;
                    }
                    mCurUserType = 10;
                    initAccountV();
                    doAccountChange();
                    showDemoTabSuccessDialog();
                } else if (type == 11) {
                    if (mCurUserType == 11) {
                        return;
                    }
                    mCurUserType = 11;
                    initAccountV();
                    doAccountChange();
                    showRealTabSuccessDialog();
                }
                syncUserType(LaliTradeFragment.this);
                // Clearing the flag lets the next initAmountInput apply the product default amount
                // to the newly chosen account.
                isInitInputAmount = false;
            }

            @Override
            public void balanceChange() {
                reloadBalance(LaliTradeFragment.this);
            }
        });
        laliDialogAccount.initCurrentType(mCurUserType);
    }

    /**
     * Called after every account switch. It requests the balance, re-initialises the presenter's
     * account and restores the stored last amount (default "20"). It clears isInitLastAmount so
     * that the next initBalanceValue checks that amount against the new account's limits. Chart
     * lines, the open-order count and the KYC banner are refreshed as well. A logout stores an
     * empty amount, which the empty check here skips.
     */
    public void doAccountChange() {
        //请求余额
        reqBalance();
        if (mHomePresent != null) {
            mHomePresent.initAccount(LaliTradeFragment.this);
        }
        String tempInputAmount = LaliSPUtils.getString("last_input_amount", "20");
        isInitLastAmount = false;
        if (!TextUtils.isEmpty(tempInputAmount)) {
            String parseResult = replaceCurrency(tempInputAmount);
            new StringBuilder().append("inputAmountStr4:").append(parseResult);
            setInputAmountStr(parseResult);
        }
        clearChartLines();
        reqUnCompleteCount(false);
        checkKycFloatView();
    }

    /**
     * 金额输入逻辑
     */
    public synchronized void doAmount(boolean isAdd) {
        // Reads the raw field text, currency prefix included, and hands it to the two-argument
        // doAmount overload that this class inherits.
        final String inputAmount = binding.tvAmount.getText().toString();
        doAmount(isAdd, inputAmount);
    }

    @Override
    public void initAccountV() {
        if (mCurUserType == 11) {
            //真实
            realTabSelect();
        } else {
            demoTabSelect();
        }
        // Also refreshes the quick-amount list, because the list is fetched separately for real
        // (trade type "1") and demo ("0").
        requestInitAmount();
    }

    /**
     * The four methods below keep the click flags, the clickable state and the alpha (1.0 enabled,
     * 0.3 dimmed) of the plus and minus buttons in step.
     */
    public void enableClickAddAmount() {
        isPlusCanClick = true;
        binding.layoutPlus.setClickable(true);
        binding.layoutPlus.setAlpha(1.0F);
    }

    public void unClickAddAmount() {
        isPlusCanClick = false;
        binding.layoutPlus.setClickable(false);
        binding.layoutPlus.setAlpha(0.3F);
    }

    public void enableClickSubAmount() {
        isSubCanClick = true;
        binding.layoutSub.setClickable(true);
        binding.layoutSub.setAlpha(1.0F);
    }

    public void unClickSubAmount() {
        isSubCanClick = false;
        binding.layoutSub.setClickable(false);
        binding.layoutSub.setAlpha(0.3F);
    }

    /**
     * 切换产品
     */
    public void doProductChoose() {
        // Passes the current product id, or an empty string when none is loaded, so the list can
        // mark the selected entry.
        String lastProductId = "";
        if (mCurLaliProductBean != null) {
            lastProductId = mCurLaliProductBean.getProductId();
        }
        showProductListDialogNew(lastProductId);
    }

    @Override
    public void initBalanceValue(BalanceBean balanceBean) {
        if (balanceBean == null) {
            return;
        }
        String amount;
        String balance = balanceBean.getBalance();
        final String simulation = balanceBean.getSimulation();
        if (!UserManager.getInstance().isLogin()) {
            balance = simulation;
        }
        if (mCurUserType == 10) {
            amount = simulation;
            LaliBuriedUtils.getInstance().saveBuried("demo_account_balance", "main", LaliBuriedUtils.buiriedResponse, "demo account balance:" + amount);
        } else {
            amount = balance;
            LaliBuriedUtils.getInstance().saveBuried("real_account_balance", "main", LaliBuriedUtils.buiriedResponse, "real account balance:" + amount);
        }
        final String currency = CurrencyManage.getInstance().getCurrency();
        try {
            if (TextUtils.isEmpty(amount)) {
                amount = "0";
            }
            binding.tvAccountBalance.setText(currency + StringUtil.decimalFormat(amount));
        } catch (NumberFormatException e) {
            binding.tvAccountBalance.setText(currency + amount);
        } catch (Exception e) {

        }
        if (!isInitLastAmount) {
            isInitLastAmount = true;
            String tempAmount = checkLastInputAmount();
            tempAmount = replaceCurrency(tempAmount);
            new StringBuilder().append("inputAmountStr2:").append(tempAmount);
            setInputAmountStr(tempAmount);
        }
        checkAmountAddAndSubtractEnable();
    }

    private boolean isInitLastAmount;

    /**
     * 解析资产占比
     */
    @Override
    public void orderProportionPush(String pushV) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    eventPercent(pushV);
                }
            });
        }
    }

    /**
     * The push's "data" field is read with optString, so it works both when it is a nested JSON
     * object and when it is a JSON string; either way it is parsed again. Example: data
     * {"productId":"7","putProportion":"0.4"} with current product id 7 calls setPercent(0.4f).
     * Pushes for other products, or with no proportion, are ignored.
     */
    public void eventPercent(String apDataString) {
        if (TextUtils.isEmpty(apDataString)) {
            return;
        }
        try {
            if (mCurLaliProductBean == null) {
                return;
            }
            final String productId = mCurLaliProductBean.getProductId();
            final JSONObject jsonObject = new JSONObject(apDataString);
            final String dataString = jsonObject.optString("data");
            if (!TextUtils.isEmpty(dataString)) {
                final JSONObject dataObject = new JSONObject(dataString);
                final String productIdI = dataObject.optString("productId");
                final String putProportion = dataObject.optString("putProportion");
                if (TextUtils.isEmpty(productIdI) || !productIdI.equals(productId)) {
                    return;
                }
                if (TextUtils.isEmpty(putProportion)) {
                    return;
                }
                final float putProportionF = Float.parseFloat(putProportion);
                setPercent(putProportionF);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void setPercent(ProductProportionBean bean) {
        if (bean != null) {
            setPercent(bean.getPutProportion());
        }
    }

    public void setPercent(float percent) {
        if (percentStubBinding != null) {
            percentStubBinding.viewPercent.setPercent(percent);
        }
    }

    @Override
    public void resetIndonesiaViewByCountry() {

    }

    @Override
    public void resetBrazilViewByLanguage() {
        binding.tvBuyOneClick.setTextSize(10.0F);
    }

    @Override
    public void kChartSetChartAccuracy(int accuracy) {

    }

    @Override
    public void dealCacheBalance() {
        super.dealCacheBalance();
        BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
        if (balanceBean == null) {
            binding.tvAccountBalance.setText("--");
            return;
        }
        String amount;
        //账户余额
        String balance = balanceBean.getBalance();
        //模拟账户
        final String simulation = balanceBean.getSimulation();
        if (!UserManager.getInstance().isLogin()) {
            balance = simulation;
        }
        if (mCurUserType == 10) {
            amount = simulation;
            LaliBuriedUtils.getInstance().saveBuried("dealCacheBalance", "main", LaliBuriedUtils.buiriedResponse, "demo account balance:" + amount);
        } else {
            amount = balance;
            LaliBuriedUtils.getInstance().saveBuried("dealCacheBalance", "main", LaliBuriedUtils.buiriedResponse, "real account balance:" + amount);
        }
        final String currency = CurrencyManage.getInstance().getCurrency();
        try {
            if (TextUtils.isEmpty(amount)) {
                amount = "0";
            }
            binding.tvAccountBalance.setText(currency + StringUtil.decimalFormat(amount));
        } catch (NumberFormatException e) {
            binding.tvAccountBalance.setText(currency + amount);
        } catch (Exception e) {
        }
    }

    /**
     * 切换模拟账户界面
     */
    private void demoAccountChange() {
        // Works only while resumed and only when the account type actually changes. The balance
        // shows "--" until the request started by doAccountChange returns.
        if (!isOnResume()) {
            return;
        }
        if (mCurUserType == 10) {
            return;
        }
        //清空当前的金额
        binding.tvAccountBalance.setText("--");
        mCurUserType = 10;
        initAccountV();
        doAccountChange();
        showDemoTabSuccessDialog();
        synUserType();
    }

    /**
     * 切换真实账户界面
     */
    private void realAccountChange() {
        if (!isOnResume()) {
            return;
        }
        if (mCurUserType == 11) {
            return;
        }
        // A logged-out user is sent to login instead of switching, so mCurUserType never becomes
        // 11 without a session here.
        if (!UserManager.getInstance().isLogin()) {
            //跳转登录界面
            intentToLoginOrRegister(null);
            return;
        }
        //清空当前的金额
        binding.tvAccountBalance.setText("--");
        mCurUserType = 11;
        initAccountV();
        doAccountChange();
        showRealTabSuccessDialog();
        synUserType();
    }

    /**
     * 选中模拟账户TAB
     */
    private void demoTabSelect() {
        initFonts();
        binding.tvDemoAccountTab.setSelected(true);
        binding.tvRealAccountTab.setSelected(false);
        if (boldFont != null) {
            binding.tvDemoAccountTab.setTypeface(boldFont);
        }
        if (normalFont != null) {
            binding.tvRealAccountTab.setTypeface(normalFont);
        }
        // Logged in, the deposit label uses the short text at 14sp with wrap-content width. Logged
        // out, it uses the longer real-money text at 10sp, shrunk to 8sp for users whose language
        // matches CountryTool.PAKISTAN.
        if (UserManager.getInstance().isLogin()) {
            //登录状态
            final CharSequence depositContent = getString(R.string.tv_deposit_low);
            binding.tvDeposit.setText(depositContent);
            binding.tvDeposit.setTextSize(14);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvDeposit.getLayoutParams();
            if (params != null) {
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                binding.tvDeposit.setLayoutParams(params);
            }
        } else {
            final CharSequence depositContent = getString(R.string.tv_deposit_real_money);
            binding.tvDeposit.setText(depositContent);
            binding.tvDeposit.setTextSize(10);
            final UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
            if (userInfoBean != null) {
                final String language = userInfoBean.getLanguage();
                if (CountryTool.PAKISTAN.getLanguage().equals(language)) {
                    binding.tvDeposit.setTextSize(8);
                }
            }
        }
    }

    /**
     * 选中真实账户TAB
     */
    private void realTabSelect() {
        initFonts();
        binding.tvDemoAccountTab.setSelected(false);
        binding.tvRealAccountTab.setSelected(true);
        if (boldFont != null) {
            binding.tvRealAccountTab.setTypeface(boldFont);
        }
        if (normalFont != null) {
            binding.tvDemoAccountTab.setTypeface(normalFont);
        }
        // On the real tab the short deposit label is always used, because reaching this tab
        // requires a login.
        final CharSequence depositContent = getString(R.string.tv_deposit_low);
        binding.tvDeposit.setText(depositContent);
        binding.tvDeposit.setTextSize(14);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvDeposit.getLayoutParams();
        if (params != null) {
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            binding.tvDeposit.setLayoutParams(params);
        }
    }

    public void initFonts() {
        // Fonts load once and are cached in the fields; a failure is reported and leaves them
        // null.
        if (!isActivityAlive()) {
            return;
        }
        try {
            if (normalFont == null) {
                normalFont = ResourcesCompat.getFont(getActivity(), R.font.roboto_normal);
            }
            if (boldFont == null) {
                boldFont = ResourcesCompat.getFont(getActivity(), R.font.roboto_bold);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 下单
     */
    private void doOrder(int type) {
        // type is 0 from the pull button and 1 from the call button and is passed through
        // unchanged to order creation or the warning dialog. The order is blocked when no product
        // is loaded, when an India real account still needs KYC, when the amount is empty, or when
        // it fails the demo or real checks. A parse failure in the checks is reported and also
        // aborts the order.
        if (mCurLaliProductBean == null) {
            return;
        }
        // Reset on every attempt; only doOrderReal sets it, when open locked amounts plus this
        // order exceed the balance.
        isNeedShowWarningDialog = false;
        String country = CurrencyManage.getInstance().getCurrentCountry();
        if (!TextUtils.isEmpty(country) && CountryTool.INDIA.getCountry().equals(country)) {
            LaliKycInfoBean laliKycInfoBean = LaliApplication.getLaliInstance().getKycInfoBean();
            if (mCurUserType == 11) {
                //真实账号 需要KYC认证时弹框
                if (laliKycInfoBean.isShowTradeFloat()) {
                    if (laliDialogKYC == null) {
                        laliDialogKYC = new LaliDialogKYC(getContext());
                    }
                    laliDialogKYC.showDialog();
                    return;
                }
            }
        }
        String maxAmount_s;
        String minAmount_s;
        maxAmount_s = mCurLaliProductBean.getMax();
        minAmount_s = mCurLaliProductBean.getMin();
        if (TextUtils.isEmpty(maxAmount_s)) {
            maxAmount_s = DEFAULT_MAX;
        }
        if (TextUtils.isEmpty(minAmount_s)) {
            minAmount_s = DEFAULT_MIN;
        }

        String currentValue = binding.tvAmount.getText().toString();
        try {
            if (TextUtils.isEmpty(currentValue)) {
                LaliToastUtil.getInstance().show("The amount is empty");
                return;
            } else {
                currentValue = StringUtil.getParseNumberValue(currentValue);
            }

            // All values are cut, not rounded, to two decimals, so "10.999" becomes 10.99. Both
            // account types are checked against the product's real max and min here.
            BigDecimal max = new BigDecimal(maxAmount_s).setScale(2, BigDecimal.ROUND_DOWN);
            BigDecimal min = new BigDecimal(minAmount_s).setScale(2, BigDecimal.ROUND_DOWN);
            BigDecimal tempUser = new BigDecimal(currentValue).setScale(2, BigDecimal.ROUND_DOWN);
            BigDecimal maxMax = new BigDecimal(DEFAULT_MAX).setScale(2, BigDecimal.ROUND_DOWN);
            if (mCurUserType == 10) {
                if (!doOrderDemo(maxMax, tempUser, max, min)) {
                    return;
                }
            } else {
                if (!doOrderReal(tempUser, max, min)) {
                    return;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
        if (isNeedShowWarningDialog) {
            showOrderWarningDialog(type);
        } else {
            reqCreateOrder(true, type);
        }
    }

    /**
     * The demo ceiling is the larger of DEFAULT_MAX and the product max. An amount above the
     * simulation balance but within the ceiling opens the refill dialog instead of placing the
     * order. Amounts over the ceiling or under the minimum get a toast. Example: with simulation
     * 100 and a ceiling of 5000, a stake of 150 opens the refill dialog. Returns true only when
     * the order may proceed.
     */
    private boolean doOrderDemo(BigDecimal maxMax, BigDecimal tempUser, BigDecimal max, BigDecimal min) {
        if (max.compareTo(maxMax) >= 0) {
            maxMax = max;
        }
        final BigDecimal balanceBean = new BigDecimal(DataHolder.getInstance().getBalanceBean().getSimulation()).setScale(2, BigDecimal.ROUND_DOWN);
        if (tempUser.compareTo(balanceBean) > 0 && tempUser.compareTo(maxMax) <= 0) {
            //输入的金额大于账户余额并且小于等于最大限制金额 去提示界面
            showRefillDialog(DataHolder.getInstance().getBalanceBean().getSimulation(), new IDialogRefillCallback() {
                @Override
                public void refillClick() {
                    if (canRefreshRefillView()) {
                        // Refill proceeds only when canRefreshRefillView allows it.
                        refillDemoBalance();
                    }
                }

                @Override
                public void cancelClick(Object cObject) {

                }

                @Override
                public void sureClick(Object cObject) {

                }
            });
            return false;
        }
        if (tempUser.compareTo(maxMax) > 0) {
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deal_max_hint));
            return false;
        }
        if (tempUser.compareTo(min) < 0) {
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deal_min_hint));
            return false;
        }
        return true;
    }

    /**
     * An amount above the real balance but within the product max opens the deposit prompt instead
     * of ordering. Amounts over the max or under the min get a toast. An empty balance counts as
     * 0.
     */
    private boolean doOrderReal(BigDecimal tempUser, BigDecimal max, BigDecimal min) {
        String amount = DataHolder.getInstance().getBalanceBean().getBalance();
        if (TextUtils.isEmpty(amount)) {
            amount = "0";
        }
        final BigDecimal balanceBean = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_DOWN);
        if (tempUser.compareTo(balanceBean) > 0 && tempUser.compareTo(max) <= 0) {
            //输入的金额大于账户余额并且小于等于最大限制金额 弹出入金提示 暂不申请交易
            showRealDepositAlert();
            return false;
        }
        if (tempUser.compareTo(max) > 0) {
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deal_max_hint));
            return false;
        }
        if (tempUser.compareTo(min) < 0) {
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deal_min_hint));
            return false;
        }
        //锁定的订单金额+当前下单金额 若大于账户余额则弹出提示
        String lockAmountBalanceS = DataHolder.getInstance().getLockAmountBalance();
        if (!TextUtils.isEmpty(lockAmountBalanceS)) {
            if (isNotShowTips != 1) {
                BigDecimal lockAmountBalance = new BigDecimal(lockAmountBalanceS).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                final BigDecimal total = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_DOWN);

                final BigDecimal tempOk = tempUser.add(lockAmountBalance);
                if (tempOk.compareTo(total) > 0) {
                    isNeedShowWarningDialog = true;
                }
            }
        }
        return true;
    }

    /**
     * 真实账户余额不足 提示入金
     */
    private void showRealDepositAlert() {
        if (getContext() == null) {
            return;
        }
        final String title = getAppResource().getString(R.string.tv_make_deposit);
        final String subTitle = getAppResource().getString(R.string.tv_real_account);
        final String balanceText = binding.tvAccountBalance.getText().toString();
        // Falls back to currency plus "0.00" while the balance label is empty or still shows the
        // "--" placeholder.
        String content = balanceText;
        if (TextUtils.isEmpty(balanceText) || "--".equals(balanceText)) {
            content = CurrencyManage.getInstance().getCurrency() + "0.00";
        }
        // The minimum-deposit hint uses 100.00 until restriction data in mTransaction supplies the
        // real minimum.
        String minAmountTip = String.format(getAppResource().getString(R.string.tv_min_amount_alert),
                CurrencyManage.getInstance().getCurrency()) + "100.00";
        final LaliTranRestrictionsBean transaction = mTransaction;
        if (transaction != null) {
            final double minAmount = transaction.getMinAmount();
            minAmountTip = String.format(getAppResource().getString(R.string.tv_min_amount_alert),
                    CurrencyManage.getInstance().getCurrency()) + StringUtil.decimalFormat("" + minAmount);
        }
        showCommonDialog(title,
                subTitle,
                content,
                getAppResource().getString(R.string.tv_deposit_alert_des),
                getAppResource().getString(R.string.tv_deposit_alert_content),
                minAmountTip,
                LaliDialogCommon.DialogType.NORMAL_GREEN,
                new IDialogCallback() {
                    @Override
                    public void sureClick(Object cObject) {
                        toDepositActivity();
                    }

                    @Override
                    public void cancelClick(Object cObject) {

                    }
                });
    }

    /**
     * 下单拦截提示
     */
    private void showOrderWarningDialog(final int clickType) {
        // Inflates the warning stub once and attaches the shared fragment click handler for the
        // opt-out icon and cancel. If the stub yields no binding, the method returns and no order
        // is placed.
        if (interceptLayoutBinding == null) {
            DownOrderInterceptLayoutBinding inflateBinding = DataBindingUtil.findBinding(binding.layoutDownOrderIntercept.getViewStub().inflate());
            interceptLayoutBinding = inflateBinding;
            if (inflateBinding == null) {
                return;
            }
            inflateBinding.ivDownWarn.setOnClickListener(this);
            interceptLayoutBinding.tvCancelWarn.setOnClickListener(this);
        }
        // Set again on every show, so the proceed button creates the order with the clickType of
        // this attempt and not an earlier one.
        interceptLayoutBinding.tvProcessed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getInterceptLayoutBinding(LaliTradeFragment.this) != null) {
                    getInterceptLayoutBinding(LaliTradeFragment.this).relativeWarnRoot.setVisibility(View.GONE);
                }
                reqCreateOrder(true, clickType);
                LaliBuriedUtils.getInstance().saveBuried("process_button", "LaliBuriedUtils", LaliBuriedUtils.buiriedClick);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // A click listener on the root makes it consume taps, so presses on the dimmed backdrop do
        // not reach the views beneath.
        interceptLayoutBinding.relativeWarnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // The opt-out box starts unticked on every show.
        interceptLayoutBinding.ivDownWarn.setSelected(false);
        interceptLayoutBinding.relativeWarnRoot.setVisibility(View.VISIBLE);
        LaliBuriedUtils.getInstance().saveBuried("order_intercept_show", "main", LaliBuriedUtils.buiriedRequest);
    }

    /**
     * 切换下单拦截提示 不再显示
     */
    private void downWarn() {
        // Toggles the opt-out. Ticked stores 1 under a per-user key and sets isNotShowTips to 1,
        // which makes doOrderReal skip the locked-amount warning. Unticked removes the key and
        // sets it to -1. A user entity must exist, because its id builds the key.
        final boolean selected = interceptLayoutBinding.ivDownWarn.isSelected();
        interceptLayoutBinding.ivDownWarn.setSelected(!selected);
        final String userId = UserManager.getInstance().getUserEntity().getUserId();
        if (interceptLayoutBinding.ivDownWarn.isSelected()) {
            LaliSPUtils.putInt(userId + "never_show_downTips_dialog", 1);
            isNotShowTips = 1;
            LaliBuriedUtils.getInstance().saveBuried("no_show_ag_button", "main", LaliBuriedUtils.buiriedClick, "1");
        } else {
            LaliSPUtils.remove(userId + "never_show_downTips_dialog");
            isNotShowTips = -1;
            LaliBuriedUtils.getInstance().saveBuried("no_show_ag_button", "main", LaliBuriedUtils.buiriedClick, "0");
        }
    }

    /**
     * 去KYC认证
     */
    private void doKYCComplete() {
        LaliBuriedUtils.getInstance().saveBuried("complete_now", "main", LaliBuriedUtils.buiriedClick, "to_verification");
        Intent intent = new Intent(getContext(), LaliKYCVerifyActivity.class);
        // verification_type "1" is passed to the KYC screen.
        intent.putExtra("verification_type", "1");
        startAppActivity(intent);
    }

    /**
     * 刷新当前的真实账户没有KYC信息的数据
     */
    @Override
    public void checkKycFloatView() {
        // Returns early only when a user entity exists and its country is not India; with no
        // entity the check continues.
        final UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean != null && !CountryTool.INDIA.getCountry().equals(userInfoBean.getCountry())) {
            //仅印度用户走kyc
            return;
        }
        try {
            LaliKycInfoBean laliKycInfoBean = LaliApplication.getLaliInstance().getKycInfoBean();
            if (UserManager.getInstance().isLogin()) {
                // The KYC info is fetched once per login; after that the banner is shown only on
                // the real account, with a background that pulses from 40% to full opacity every
                // second, reversing forever. The animation object is created once and restarted on
                // each check.
                if (!laliKycInfoBean.isRequestSuccess()) {
                    //若没有更新过
                    requestKycInfo(laliKycInfoBean);
                } else {
                    if (laliKycInfoBean.isShowTradeFloat()) {
                        if (mCurUserType == 10) {
                            if (binding.relativeKycFloatView != null) {
                                binding.relativeKycFloatView.setVisibility(View.GONE);
                            }
                        } else {
                            if (binding.relativeKycFloatView != null) {
                                binding.relativeKycFloatView.setVisibility(View.VISIBLE);
                            }
                            //开启闪烁
                            if (kycViewAnimation == null) {
                                kycViewAnimation = new AlphaAnimation(0.4f, 1.0f);
                                kycViewAnimation.setDuration(1000);
                                kycViewAnimation.setRepeatCount(Animation.INFINITE);
                                kycViewAnimation.setRepeatMode(Animation.REVERSE);
                            }
                            if (binding.tvKycBg != null) {
                                binding.tvKycBg.clearAnimation();
                                binding.tvKycBg.startAnimation(kycViewAnimation);
                            }
                        }
                    } else {
                        if (binding.relativeKycFloatView != null) {
                            binding.relativeKycFloatView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                //未登录 更新标记
                laliKycInfoBean.setRequestSuccess(false);
                if (binding.relativeKycFloatView != null) {
                    binding.relativeKycFloatView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 重置余额
     */
    public void resetDemoBalance(final KeyboardResetViewCallback callback) {
        // Resets the demo balance, then reads it back, caches it and redraws it. callback receives
        // 0 on success and 1 when reading the balance fails. When the reset itself fails, the
        // callback is not called; the failure goes to the refill dialog with the server message
        // when it is a String, or a generic network error otherwise. mHomePresent must already
        // exist.
        mHomePresent.resetUserBalance(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                //重置成功 - 刷新余额
                mHomePresent.requestSimulationBalance(new BReqBean(), new LaliResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        if (data instanceof BalanceBean) {
                            final BalanceBean balance = (BalanceBean) data;
                            DataHolder.getInstance().setBalanceBean(balance);
                            initBalanceValue(balance);
                        }
                        callback.UICallback(0);
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        callback.UICallback(1);
                        new LaliToastUtils.Builder().setSuccess(false)
                                .setTitle(getAppResource().getString(R.string.tv_demo_account_failed_refill))
                                .build().showToast();
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType type, String msg) {
                        callback.UICallback(1);
                        new LaliToastUtils.Builder().setSuccess(false)
                                .setTitle(getAppResource().getString(R.string.tv_demo_account_failed_refill))
                                .build().showToast();
                    }
                });
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                showRefillLoading(false);
                String message = getAppResource().getString(R.string.tv_net_error);
                if (data instanceof String) {
                    message = (String) data;
                }
                refreshRefillFailDialog(message);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String msg) {
                showRefillLoading(false);
                String message = getAppResource().getString(R.string.tv_net_error);
                refreshRefillFailDialog(message);
            }
        });
    }

    /**
     * 重置余额
     */
    public void refillCall(final KeyboardResetViewCallback callback) {
        // Skips the reset when the demo balance is already above DEFAULT_MAX, and instead reports
        // 0 to the callback and shows the current balance in a toast. A parse failure is reported
        // and the reset still goes ahead.
        boolean needDo = true;
        try {
            BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
            if (balanceBean != null) {
                double simulation = Double.parseDouble(balanceBean.getSimulation());
                double maxAmount = Double.parseDouble(DEFAULT_MAX);
                if (simulation > maxAmount) {
                    //当前超过最大限制余额 不重置 弹出提示
                    if (callback != null) {
                        callback.UICallback(0);
                    }
                    String title = getResources().getString(R.string.tv_demo_balance_over);
                    title += "\n";
                    title += getAppResource().getString(R.string.tv_sufficient_balance);
                    title += CurrencyManage.getInstance().getCurrency();
                    title += StringUtil.decimalFormat(balanceBean.getSimulation());
                    new LaliToastUtils.Builder().setSuccess(false)
                            .setTitle(title).build().showToast();
                    needDo = false;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        if (needDo) {
            resetDemoBalance(callback);
        }
    }

    /**
     * 检测字符串
     */
    public String replaceCurrency(String str) {
        // Delegates to CountryUtils with the app resources.
        return CountryUtils.replaceCurrency(getAppResource(), str);
    }

    /**
     * 初始化账户中的金额
     */
    public void requestInitAmount() {
        // Quick-amount presets are fetched per account kind and stored by DataHolder under the
        // real or demo slot; failures are ignored and keep whatever was stored before.
        WelcomePresent welcomePresent = new WelcomePresent<>();
        ReqQuickAmountList paramList = new ReqQuickAmountList();
        boolean isReal = mCurUserType == 11;
        if (isReal) {
            paramList.setTradeType("1");
        } else {
            paramList.setTradeType("0");
        }
        welcomePresent.initAmountList(paramList, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof List<?>) {
                    final List amountList = (List) data;
                    DataHolder.getInstance().setKeyBoardAmountList(amountList, isReal);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {

            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String msg) {

            }
        });
    }

    /**
     * 获取差额
     */
    public double getDiffByAMount(double diffAmount) {
        // Picks the step used after ten ticks of a long press. The step defaults to the product
        // differential (or DEFAULT_DIFF when empty), or 10 when no product is loaded. Tier ranges
        // include the start and exclude the end, and a later matching tier overrides an earlier
        // one. Example: tiers [0,100) giving 5 and [100,1000) giving 50 yield 50 for an amount of
        // 250. An empty tier list triggers a fetch and the default is used for now.
        List<DiffAmountBean> diffList = DataHolder.getInstance().getDiffList();
        double result = 10;
        if (mCurLaliProductBean != null) {
            final String differential = mCurLaliProductBean.getDifferential();
            result = Double.parseDouble(TextUtils.isEmpty(differential) ? DEFAULT_DIFF : differential);
        }
        if (diffList == null || diffList.size() == 0) {
            if (!isRequestDiff) {
                reqDiffAmountList();
            }
            return result;
        }
        for (int i = 0; i < diffList.size(); i++) {
            if (diffAmount >= diffList.get(i).getBeginAmount() && diffAmount < diffList.get(i).getEndAmount()) {
                result = diffList.get(i).getDifferential();
            }
        }
        return result;
    }

    public void reqDiffAmountList() {
        if (mHomePresent == null) {
            mHomePresent = new HomePresent<>();
        }
        mHomePresent.reqDiffList(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof List<?>) {
                    List diffList = (List) data;
                    // Only a non-empty list replaces the cached tiers, so a failed or empty reply
                    // keeps the old ones.
                    if (diffList != null && diffList.size() > 0) {
                        DataHolder.getInstance().setDiffList(diffList);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {

            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String msg) {

            }
        });
    }

    /**
     * 初始化金额值
     */
    private void initBalance() {
        // Uses the cached balance when there is one; otherwise it requests the balance, and the
        // response fills the view later.
        BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
        if (balanceBean != null) {
            initBalanceValue(balanceBean);
        } else {
            //请求余额值 请求回来后 初始化余额
            reqBalance();
        }
    }

    /**
     * Accepts text with or without the currency prefix: replaceCurrency strips it, the value is
     * formatted to two decimals and the prefix is added back. The new text triggers the field's
     * TextWatcher, which re-checks the buttons and saves the last amount.
     */
    public void setInputAmountStr(String inputAmount) {
        final String value = StringUtil.decimalFormatTwoDecimals(replaceCurrency(inputAmount)).toString();
        new StringBuilder().append("inputAmountStr:").append(inputAmount);
        binding.tvAmount.setText(CurrencyManage.getInstance().getCurrency() + value);
    }

    /**
     * 产品信息更新后 校正输入金额
     */
    private void initAmountInput(String amount) {
        // Corrects the stake after product data changes, given the product default in amount. An
        // empty field takes amount directly. Otherwise the stake is checked against the account's
        // bounds, where demo uses DEFAULT_MAX as its upper bound. An amount between the default
        // and that bound stays. An amount under the minimum is raised to the minimum, and one over
        // the bound is cut to the bound. Example: bound 5000 and current 6000 gives 5000. Expects
        // mCurLaliProductBean to be set.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        final String currentText = binding.tvAmount.getText().toString();
        final String currency = CurrencyManage.getInstance().getCurrency();
        if (TextUtils.isEmpty(currentText)) {
            if (!TextUtils.isEmpty(amount)) {
                binding.tvAmount.setText(currency + StringUtil.decimalFormatTwoDecimals(amount).toString());
                checkAmountAddAndSubtractEnable();
                recordInputAmount(amount);
            }
            return;
        }
        final String currentValue = StringUtil.getParseNumberValue(currentText);
        String maxAmount = mCurLaliProductBean.getMax();
        String minAmount = mCurLaliProductBean.getMin();
        if (mCurUserType == 10) {
            maxAmount = mCurLaliProductBean.getDemoMax();
            minAmount = mCurLaliProductBean.getDemoMin();
        }
        if (TextUtils.isEmpty(maxAmount)) {
            maxAmount = DEFAULT_MAX;
        }
        if (TextUtils.isEmpty(minAmount)) {
            minAmount = DEFAULT_MIN;
        }
        final String limitMax = mCurUserType == 10 ? DEFAULT_MAX : maxAmount;
        try {
            BigDecimal resultB = new BigDecimal(limitMax).setScale(2, BigDecimal.ROUND_DOWN);
            final BigDecimal minB = new BigDecimal(minAmount).setScale(2, BigDecimal.ROUND_DOWN);
            final BigDecimal targetB = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_DOWN);
            final BigDecimal currentB = new BigDecimal(currentValue).setScale(2, BigDecimal.ROUND_DOWN);
            final String userBalance = mCurUserType == 10 ? DataHolder.getInstance().getBalanceBean().getSimulation()
                    : DataHolder.getInstance().getBalanceBean().getBalance();
            // BigDecimal.compareTo returns -1, 0 or 1, so == -1 means less than and != 1 means
            // less than or equal.
            if (currentB.compareTo(targetB) >= 0 && currentB.compareTo(resultB) == -1) {
                //保留当前输入
                resultB = currentB;
            } else if (currentB.compareTo(minB) == -1) {
                resultB = minB;
            } else if (currentB.compareTo(resultB) != 1) {
                // An amount below the product default is replaced only on the first run or right
                // after login. After login the balance is used unless it is under the minimum or
                // at least the default, in which case the default is used. Later runs leave a low
                // amount the user chose alone.
                if (currentB.compareTo(targetB) == -1) {
                    if (isNewLoginStatus) {
                        //新登录 优先使用账户余额
                        resultB = new BigDecimal(userBalance).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        if (resultB.compareTo(minB) < 0 || resultB.compareTo(targetB) >= 0) {
                            resultB = targetB;
                        }
                        isNewLoginStatus = false;
                    } else if (!isInitInputAmount) {
                        resultB = targetB;
                    } else {
                        resultB = null;
                    }
                } else {
                    // Reached when the amount equals the upper bound exactly, which the user may
                    // keep.
                    resultB = null;
                }
            }
            isInitInputAmount = true;
            if (resultB != null) {
                final String result = resultB.toString();
                new StringBuilder().append("inputAmountStr3:").append(amount);
                setInputAmountStr(currency + StringUtil.decimalFormatTwoDecimals(result));
                recordInputAmount(result);
            }
        } catch (Exception e) {
            // Any failure, including a missing balance bean on the login path, resets the field to
            // DEFAULT_AMOUNT.
            final String defaultValue = StringUtil.decimalFormatTwoDecimals(DEFAULT_AMOUNT).toString();
            binding.tvAmount.setText(currency + defaultValue);
            recordInputAmount(DEFAULT_AMOUNT);
        }
    }

    /**
     * 上次输入的金额 根据当前账户的限制进行校正
     */
    public String checkLastInputAmount() {
        // Corrects the stored last amount for the current account. Real uses the product amount,
        // min and max with the balance total; demo uses the demo fields with the simulation
        // balance. Defaults are 20, 20 and 5000. With no balance total the lower bound is 0. The
        // result is clamped to [lower, max]; example: last 6000 with max 5000 returns "5000.0".
        // Values come back from string concatenation of doubles, so they end in ".0".
        final String defaultAmount = "20";
        String lastAmount = StringUtil.getParseNumberValue(LaliSPUtils.getString("last_input_amount", "20"));
        BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
        if (mCurLaliProductBean != null && balanceBean != null) {
            String amount;
            String minAmount;
            String maxAmount;
            String totalAmount;
            if (mCurUserType == 11) {
                amount = mCurLaliProductBean.getAmount();
                minAmount = mCurLaliProductBean.getMin();
                maxAmount = mCurLaliProductBean.getMax();
                totalAmount = balanceBean.getTotalAmount();
            } else {
                amount = mCurLaliProductBean.getDemoAmount();
                minAmount = mCurLaliProductBean.getDemoMin();
                maxAmount = mCurLaliProductBean.getDemoMax();
                totalAmount = balanceBean.getSimulation();
            }
            final String amountS = TextUtils.isEmpty(amount) ? "20" : amount;
            final String minS = TextUtils.isEmpty(minAmount) ? "20" : minAmount;
            final String maxS = TextUtils.isEmpty(maxAmount) ? "5000" : maxAmount;
            final String lowerS = TextUtils.isEmpty(totalAmount) ? "0" : minS;
            final double lastD = Double.parseDouble(!TextUtils.isEmpty(lastAmount) ? lastAmount : defaultAmount);
            final double amountD = Double.parseDouble(amountS);
            final double lowerD = Double.parseDouble(lowerS);
            final double maxD = Double.parseDouble(maxS);
            // Right after login the balance may decide the amount: a total between the lower bound
            // and the product amount is used as is, and a total at or under the lower bound gives
            // the product amount. Example: total 15, min 20, amount 50 returns "50.0". The login
            // flag is cleared only when neither rule applies.
            if (isNewLoginStatus && !TextUtils.isEmpty(totalAmount)) {
                final double totalD = Double.parseDouble(totalAmount);
                if (totalD >= lowerD && totalD <= amountD) {
                    return "" + totalD;
                }
                if (totalD <= lowerD && lowerD <= amountD) {
                    return "" + amountD;
                }
                isNewLoginStatus = false;
            }
            if (lastD < lowerD) {
                return "" + lowerD;
            }
            if (lastD > maxD) {
                return "" + maxD;
            }
            lastAmount = "" + lastD;
        }
        return lastAmount;
    }

    /**
     * The tag records which product the bar shows, so checkPercentStubView can skip a new fetch
     * for the same product.
     */
    public void showPercent(String productId) {
        if (percentStubBinding != null) {
            percentStubBinding.viewPercent.setTag(productId);
            percentStubBinding.viewPercent.setVisibility(View.VISIBLE);
        }
    }

    public void hidePercent() {
        if (percentStubBinding != null) {
            percentStubBinding.viewPercent.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the bar on first use and fetches proportions only when the product differs from the
     * tagged one; a blank product id skips the fetch inside getProportion.
     */
    public void checkPercentStubView(LaliProductBean laliProductBean) {
        if (percentStubBinding == null) {
            initPercentStubView();
        }
        if (percentStubBinding != null) {
            String tagId = null;
            if (percentStubBinding.viewPercent.getTag() instanceof String) {
                tagId = (String) percentStubBinding.viewPercent.getTag();
            }
            String productId = laliProductBean.getProductId();
            if (TextUtils.isEmpty(productId) || !productId.equals(tagId)) {
                getProportion(laliProductBean.getProductId());
            }
        }
    }

    public void getProportion(final String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        //请求产品买涨买跌占比
        HomePresent presenter = new HomePresent<>();
        ReqProductProportion param = new ReqProductProportion();
        param.setProductId(productId);
        // A proportion bean fills and shows the bar tagged with this id; any other reply or a
        // failure hides it, while a thrown error leaves it as it was.
        presenter.getProductProportion(param, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof ProductProportionBean) {
                    final ProductProportionBean proportionBean = (ProductProportionBean) data;
                    setPercent(proportionBean);
                    showPercent(productId);
                } else {
                    hidePercent();
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                hidePercent();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String msg) {
            }
        });
    }

    private void initPercentStubView() {
        // The stub can be inflated only once, hence the isInflated check.
        if (!binding.viewPercentStub.isInflated()) {
            ViewStub stub = binding.viewPercentStub.getViewStub();
            if (stub != null) {
                View inflatedView = stub.inflate();
                percentStubBinding = DataBindingUtil.findBinding(inflatedView);
            }
        }
    }

    @Override
    public String getInputAmount() {
        return StringUtil.getParseNumberValue(binding.tvAmount.getText().toString());
    }

    @Override
    public void showAmountByController(String amount, String strAmountResult) {
        final String currency = CurrencyManage.getInstance().getCurrency();
        binding.tvAmount.setText(String.format("%s%s", currency, amount));
        recordInputAmount(strAmountResult);
    }

    /**
     * 记录输入金额
     * 保存数据便于demo和真实账号切换后保存上次输入的demo和真实数据
     */
    private void recordInputAmount(String amountResult) {
        // Demo and real amounts are stored separately, so each account keeps its own last stake
        // across switches.
        if (mCurUserType == 10) {
            demoInputAmount = amountResult;
        } else {
            realInputAmount = amountResult;
        }
        showProfitView(amountResult);
    }

    /**
     * 展示实时收益值 inputAmount*(1+产品收益率)
     */
    private void showProfitView(String inputAmount) {
        if (mCurLaliProductBean == null) {
            return;
        }
        try {

            if (getContext() == null) {
                return;
            }
            final String profitStr = mCurLaliProductBean.getProfit();
            String profit = "0";
            if (!TextUtils.isEmpty(profitStr)) {
                //产品收益利润
                profit = profitStr;
            }
            // Payout is the stake times (1 + rate): each value is rounded half-down to two
            // decimals and the product is cut to two decimals. Example: stake 20 at rate 0.85
            // gives 20.00 × 1.85 = 37.00, shown with a plus sign, the currency and the formatted
            // rate. An unparseable stake is reported and leaves the label unchanged.
            String incomeAmount = new BigDecimal(inputAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN)
                    .multiply(
                            new BigDecimal(profit).setScale(2, BigDecimal.ROUND_HALF_DOWN)
                                    .add(new BigDecimal(1))
                    ).setScale(2, BigDecimal.ROUND_DOWN).toString();
            final String country = CurrencyManage.getInstance().getCurrency();
            final String profitValue = StringUtil.percentageFormat(Double.parseDouble(profit));
            String incomeString = "+" + country + StringUtil.decimalFormat("" + incomeAmount) + "(" + profitValue + ")";
            binding.tvIncomeAmount.setText(incomeString);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 登录成功后的回调
     *
     * @param showToast 是否显示登录成功的Toast提示
     */
    public void loginCall(boolean showToast) {
        if (showToast) {
            // The success toast is posted one second later on imgIcon's queue, after the account
            // switch below has run.
            binding.imgIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new LaliToastUtils.Builder().setSuccess(true)
                            .setTitle(getResources().getString(R.string.tv_login_success))
                            .build().showToast();
                }
            }, 1000);
        }
        // Set before the account switch so that the amount correction that follows prefers the new
        // balance.
        isNewLoginStatus = true;
        //登录成功后会跳转实盘账户 走切换逻辑即可
        initUserType();
        initAccountV();
        //触发切换账户逻辑
        doAccountChange();
        reqDepositLimit();
        reqUserLever();
        reqProductList(true);
        showLoginSuccessDialog();
        updateUserLockAmount();
        requestInitAmount();
        if (UserManager.sInstance.isLogin()) {
            LaliTDSdkUtils.getInstance().login(UserManager.getInstance().getUserId());
        }
    }

    /**
     * 登出触发
     */
    public void logoutCall() {
        // Clears held user data first, so that the demo view built below does not show the
        // previous account.
        DataHolder.getInstance().logOutClear();
        new LaliToastUtils.Builder()
                .setSuccess(true)
                .setTitle(getResources().getString(R.string.tv_logout_success))
                .build().showToast();
        isNewLoginStatus = true;
        isInitInputAmount = false;
        // Stores an empty last amount, which doAccountChange skips restoring; the product default
        // applies instead.
        LaliSPUtils.putString("last_input_amount", "");
        initUserType();
        initAccountV();
        doAccountChange();
        requestInitAmount();
        LaliTDSdkUtils.getInstance().logOutTDAnalytics();
    }

    @Override
    public void netNormal() {
        super.netNormal();
        requestInitAmount();
    }

    /**
     * 切换当前用户类型
     */
    private void synUserType() {
        // Pushes the current user type to the host when it is LaliMainActivity; other hosts are
        // left alone.
        if (!isActivityAlive()) {
            return;
        }
        if (getActivity() instanceof LaliMainActivity) {
            ((LaliMainActivity) getActivity()).setCurrentUserType(mCurUserType);
        }
    }

    /**
     * 登录成功弹框
     */
    private void showLoginSuccessDialog() {
        final String title = getAppResource().getString(R.string.tv_real_account);
        final String btMsg = getAppResource().getString(R.string.tv_account_login);
        final String content = getAppResource().getString(R.string.tv_success_big);
        final String btText = getAppResource().getString(R.string.tv_select_asset);
        final String btMsgLeft = getAppResource().getString(R.string.tv_close);
        showCommonDialog(title,
                btMsg,
                content,
                btText,
                btMsgLeft,
                "",
                LaliDialogCommon.DialogType.LOGIN,
                new IDialogCallback() {
                    @Override
                    public void sureClick(Object cObject) {

                    }

                    @Override
                    public void cancelClick(Object cObject) {

                    }
                });
    }

    /**
     * token无效
     */
    @Override
    public void tokenInvalid() {
        super.tokenInvalid();

    }

    /**
     * Logged-in users start on the real account (11) and others on demo (10); the deposit label
     * text is also saved as its tag.
     */
    private void initUserType() {
        CharSequence depositContent = getAppResource().getString(R.string.tv_deposit_low);
        if (UserManager.getInstance().isLogin()) {
            mCurUserType = 11;
            depositContent = getAppResource().getString(R.string.tv_deposit_low);
        } else {
            //默认demo账号
            mCurUserType = 10;
        }
        synUserType();
        binding.tvDeposit.setText(depositContent);
        binding.tvDeposit.setTag(depositContent);
    }

    /**
     * 显示socket连接错误
     */
    public void showSocketErrorView(String msg) {
        // Shows the socket error overlay and the chart skeleton. The reconnect button hides the
        // overlay and, if still disconnected, clears the chart and runs the same path as the retry
        // button.
        if (!isActivityAlive()) {
            return;
        }
        binding.layoutSocketReconnect.setVisibility(View.VISIBLE);
        binding.layoutSocketReconnect.setOnClickListener(LaliTradeFragment.this);
        showViewLoading();
        binding.tvReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("reconnect_button", "main", LaliBuriedUtils.buiriedClick);
                cancelErrorView();
                if (!isConnect()) {
                    //若未连接成功
                    clearChart();
                    onReconnectClick(LaliTradeFragment.this);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * token无效监听
     */
    public void tokenInvalidMethod() {
        if (!isActivityAlive()) {
            return;
        }
        //5秒内只处理一次
        if (tokenInvalidCall) {
            return;
        }
        tokenInvalidCall = true;
        mTokenInvalidHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tokenInvalidCall = false;
            }
        }, 5000);
        LaliSPUtils.remove("DeleteAccountInfo");
        tokenInvalidCallToView();
    }

    /**
     * A real-account session is logged out fully and the screen drops to demo. With a simulated or
     * missing user entity, a demo login is requested again, but only when no login is already in
     * flight and the fragment is attached.
     */
    private void tokenInvalidCallToView() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String sessionTimeOut = getAppResource().getString(R.string.tv_account_session_timeout);
                LaliToastUtil.getInstance().show(sessionTimeOut, true);
                if (UserManager.getInstance().getUserEntity() != null
                        && !UserManager.getInstance().getUserEntity().isSimulate()) {
                    //真实账号 直接登出
                    UserManager.getInstance().logout();
                    ChatWindowUtils.clearSession();
                    DataHolder.getInstance().setLaliWithdrawalBankInfoBean(null);
                    logoutCall();
                    showChartLoading();
                    checkSocketConnect(false, "token_invalid");
                    reqUnCompleteCount(false);
                    LaliBuriedUtils.getInstance().saveBuried("token_invalid", "main", LaliBuriedUtils.buiriedResponse, "real");
                } else {
                    //模拟账号 重新登录
                    if (!isRequestLogin && isAdded() && getContext() != null) {
                        showSocketErrorView("token_invalid");
                        if (mHomePresent != null) {
                            reqSimulationLogin();
                        }
                        LaliBuriedUtils.getInstance().saveBuried("token_invalid", "main", LaliBuriedUtils.buiriedResponse, "demo");
                    }
                }
            }
        });
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_fragment_trade;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        new StringBuilder().append("add trade fragment:").append(this.getClass()).append(", lan:")
                .append(getContext().getResources().getConfiguration().locale.getLanguage()).append(", app lan:")
                .append(LaliApplication.getLaliInstance().getResources().getConfiguration().locale.getLanguage());
        LaliBuriedUtils.getInstance().saveBuried("main_start", "main", LaliBuriedUtils.buiriedLoadStart);
        // Android 15 及以上 沉浸式状态栏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeUtil.setImmersiveStatusBar(
                    getActivity(),
                    ContextCompat.getColor(getActivity(), com.soldevan.trading.baselib.R.color.color_view_bg_black),
                    ContextCompat.getColor(getActivity(), com.soldevan.trading.baselib.R.color.color_view_bg)
            );
        } else {
            setStatusBarBg(com.soldevan.trading.baselib.R.color.color_view_bg_black);
        }
        // Clears the deposit-login marker at start, so checkLoginSource only reacts to a marker
        // written during this run.
        LaliSPUtils.putString("DEPOSIT_LOGIN_SOURCE", "");
        binding = (LayoutFragmentTradeBinding) this.baseBinding;
        mHomePresent = new HomePresent<>();
        initV();
        firebaseInit();
        initObject();
        checkAreaLimitTime();
        socketRegister();
        showLaliAccountDialog();
        updateUserLockAmount();
        reqDiffAmountList();
        requestInitAmount();
        LaliApplication.getLaliInstance().setAppFontBackListener(this);
        LaliBuriedUtils.getInstance().saveBuried("main_load", "main", LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * With show true, the icon and product name are hidden and every skeleton runs. With false,
     * the icon and name stay visible and only the amount, time and button skeletons run.
     */
    private void showLoadingWithProduct(boolean show) {
        if (show) {
            binding.imgIcon.setVisibility(View.INVISIBLE);
            binding.layoutProduct.setVisibility(View.INVISIBLE);
            showLoadingContainerView(binding.tvIconLoading, binding.layoutProductLoading, binding.layoutAmountLoading, binding.layoutTimeLoading, binding.layoutPullLoading, binding.layoutCallLoading);
            startLoadingViews(binding.tvIconLoading, binding.tvProductLoading, binding.tvAmountLoading, binding.tvTimeLoading, binding.tvPullLoading, binding.tvCallLoading);
        } else {
            binding.imgIcon.setVisibility(View.VISIBLE);
            binding.layoutProduct.setVisibility(View.VISIBLE);
            showLoadingContainerView(binding.layoutAmountLoading, binding.layoutTimeLoading, binding.layoutPullLoading, binding.layoutCallLoading);
            startLoadingViews(binding.tvAmountLoading, binding.tvTimeLoading, binding.tvPullLoading, binding.tvCallLoading);
        }
    }

    private void initV() {
        // Checks the 1/3-minute radio before anything else, so the group starts with a valid
        // choice.
        binding.radioTime1And3.setChecked(true);
        initUserType();
        initAccountV();
        initCurrencyData();
    }

    /**
     * 本地存储当前设置的货币信息
     */
    private void initCurrencyData() {
        // Without a user entity the currency settings stay as they were.
        final UserInfoBean currentUserBean = UserManager.getInstance().getUserEntity();
        if (currentUserBean != null) {
            final String laliCountry = currentUserBean.getCountry();
            final String language = currentUserBean.getLanguage();
            final String currentCurrency = CountryUtils.getCurrencyWithCountry(laliCountry);
            final boolean isAddSpace = CountryUtils.isNeedTranslateFormatWithCountry(laliCountry);
            CurrencyManage.getInstance().setCurrency(currentCurrency, laliCountry, isAddSpace, language);
        }
    }

    @Override
    public void initListener() {
        binding.layoutPlus.setOnClickListener(this);
        binding.layoutSub.setOnClickListener(this);
        binding.layoutPull.setOnClickListener(this);
        binding.layoutCall.setOnClickListener(this);
        binding.layoutProduct.setOnClickListener(this);
        binding.imgOneClick.setOnClickListener(this);
        binding.layoutAmount.setOnClickListener(this);
        binding.imgGuide.setOnClickListener(this);
        binding.tvAccountBalance.setOnClickListener(this);
        binding.tvRealAccountTab.setOnClickListener(this);
        binding.tvDemoAccountTab.setOnClickListener(this);
        binding.tvDeposit.setOnClickListener(this);
        binding.tvCompleteNow.setOnClickListener(this);
        binding.layoutKchartType.setOnClickListener(this);
        binding.layoutPlusTime.setOnClickListener(this);
        binding.layoutSubTime.setOnClickListener(this);
        binding.layoutTradeTimeContent.setOnClickListener(this);
        // The first radio stands for 1 minute when the interval unit is seconds and for 3 minutes
        // otherwise; the other radios map straight to 5, 15 and 30.
        binding.timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_time_1_and_3) {
                    if (isTradeTimeUnitIsS()) {
                        doChangeTimeZoneToRequest(1);
                    } else {
                        doChangeTimeZoneToRequest(3);
                    }
                } else if (checkedId == R.id.radio_time_5) {
                    doChangeTimeZoneToRequest(5);
                } else if (checkedId == R.id.radio_time_15) {
                    doChangeTimeZoneToRequest(15);
                } else if (checkedId == R.id.radio_time_30) {
                    doChangeTimeZoneToRequest(30);
                }
                ThinkingDataAutoTrackHelper.trackRadioGroup(group, checkedId, "");
            }
        });
        binding.layoutPlus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("add_long_click", "main", LaliBuriedUtils.buiriedClick);
                // Starts the repeat loop at once; returning true consumes the long press, so no
                // extra single click fires.
                longClickHandler.postDelayed(incrementRunnable, 0);
                return true;
            }
        });

        // Returns false so the click and long-click handling still receive the event.
        // ACTION_UP and ACTION_CANCEL both stop the repeat.
        binding.layoutPlus.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                longClickHandler.removeCallbacks(incrementRunnable);
                number.set(0);
            }
            return false;
        });

        binding.layoutSub.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("reduce_long_click", "main", LaliBuriedUtils.buiriedClick);
                longClickHandler.postDelayed(reduceRunnable, 0);
                return true;
            }
        });
        binding.layoutSub.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                longClickHandler.removeCallbacks(reduceRunnable);
                number.set(0);
            }
            return false;
        });
        // Every change, typed or set from code, re-checks the buttons and saves the amount without
        // its currency prefix as "last_input_amount".
        binding.tvAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAmountAddAndSubtractEnable();
                LaliSPUtils.putString("last_input_amount", replaceCurrency(s.toString()));
            }
        });
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.layout_plus) {
            if (!isPlusCanClick) {
                LaliBuriedUtils.getInstance().saveBuried("layout_plus", "main", LaliBuriedUtils.buiriedClick, "return");
                return;
            }
            doAmount(true);
        } else if (viewId == R.id.layout_sub) {
            if (!isSubCanClick) {
                LaliBuriedUtils.getInstance().saveBuried("layout_sub", "main", LaliBuriedUtils.buiriedClick, "return");
                return;
            }
            doAmount(false);
        } else if (viewId == R.id.layout_pull) {
            doOrder(0);
        } else if (viewId == R.id.layout_call) {
            doOrder(1);
        } else if (viewId == R.id.layout_product) {
            if (ViewClickUtil.isFastDoubleClick()) {
                return;
            }
            doProductChoose();
        } else if (viewId == R.id.img_one_click) {
            if (showOneClickAlertDialog()) {
                return;
            }
            // Unboxes the tag written by oneClickShow and flips it.
            oneClickShow(!(Boolean) binding.imgOneClick.getTag());
        } else if (viewId == R.id.layout_amount) {
            if (ViewClickUtil.isFastDoubleClick()) {
                return;
            }
            doAmountInput(mCurUserType);
        } else if (viewId == R.id.tv_account_balance) {
            if (ViewClickUtil.isFastDoubleClick()) {
                return;
            }
            doAccount();
        } else if (viewId == R.id.tv_real_account_tab) {
            realAccountChange();
        } else if (viewId == R.id.tv_demo_account_tab) {
            demoAccountChange();
        } else if (viewId == R.id.tv_deposit) {
            if (ViewClickUtil.isFastDoubleClick()) {
                return;
            }
            toDepositActivity();
        } else if (viewId == R.id.tv_complete_now) {
            doKYCComplete();
        } else if (viewId == R.id.tv_cancel_warn) {
            if (interceptLayoutBinding != null) {
                interceptLayoutBinding.relativeWarnRoot.setVisibility(View.GONE);
            }
            LaliBuriedUtils.getInstance().saveBuried("cancel_button", "main", LaliBuriedUtils.buiriedClick);
        } else if (viewId == R.id.iv_down_warn) {
            downWarn();
        } else if (viewId == R.id.img_guide) {
            if (isActivityAlive()) {
                Intent intent = new Intent();
                // flag 1 is passed to the guide screen.
                intent.putExtra("flag", 1);
                intent.setClass(requireActivity(), LaliLeadActivity.class);
                startActivity(intent);
            }
        } else if (viewId == R.id.layout_kchart_type) {
            chooseKcharTypeDialog();
        } else if (viewId == R.id.layout_sub_time) {
            subtractTradeLimitTime();
        } else if (viewId == R.id.layout_plus_time) {
            addTradeLimitTime();
        } else if (viewId == R.id.layout_trade_time_content) {
            showChooseTradeLimitTime();
        }
    }

    private void initObject() {
        // A divider of 1 and main-looper handlers are set up here; mTokenInvalidHandler is created
        // only once.
        mBigDecimalDivider = new BigDecimal(1);
        mHandler = new Handler(Looper.getMainLooper());
        if (mTokenInvalidHandler == null) {
            mTokenInvalidHandler = new Handler(Looper.getMainLooper());
        }

        mLineModelCache = new ArrayList<>();
        // The synchronized wrapper replaces the plain list assigned inside the call, so all cache
        // access goes through it.
        mTimeLineCacheList = Collections.synchronizedList(mTimeLineCacheList = new ArrayList<>());
        // The chart is built in code and added to frameChart; its listener sends presses,
        // load-more requests, history-time resets and order-line events back to this fragment.
        laliKChartLayout = new LaliKChartLayout(getActivity());
        binding.frameChart.addView(laliKChartLayout);
        laliKChartLayout.setChartListener(new LaliKChartLayout.ChartListener() {
            @Override
            public void chartDown() {
                onChartDown(LaliTradeFragment.this);
            }

            @Override
            public void loadMoreData(long endTime) {
                kChartLayout_loadMore(endTime);
            }

            @Override
            public void resetLastSendHisTime() {
                //重置变量
                kCharLayout_resetLastSendHisTime();
            }

            @Override
            public void downLineIsShow() {
                resetCallPutAnimalFor(LaliTradeFragment.this);
            }

        });
        // Startup requests follow chart creation, since initProduct and the cached chart
        // parameters use the chart and the binding.
        userDefaultConfig();
        reqUnCompleteCount(false);
        initBalance();
        getKChartCacheParam();
        initProduct();
        reqUserLever();
        reqProductList(false);
        postProductCheck();
    }

    /**
     * 延时检测产品状态
     */
    private void postProductCheck() {
        // Removing first keeps at most one pending product check; it runs one second later.
        if (mHandler != null) {
            mHandler.removeCallbacks(productCheckRunnable);
            mHandler.postDelayed(productCheckRunnable, 1000);
        }
    }

    /**
     * 读取缓存的K线图参数
     */
    public void getKChartCacheParam() {
        // Defaults are chart type 1 (line) and zone 3. A missing or unreadable cached interval
        // falls back to one minute.
        mCurrentLineChartType = LaliSPUtils.getInt("lineType", 1);
        mCurrentTimeZoneType = LaliSPUtils.getInt("lineShowTime", 3);
        final String timeBeanJson = LaliSPUtils.getString("tradeLimitTimeAreaBean", "");
        if (TextUtils.isEmpty(timeBeanJson)) {
            initEmptyTimeLimitBean();
        } else {
            try {
                mCTradeTimeBean = GsonUtil.fromJson(timeBeanJson, LaliProductTradeTimeBean.class);
            } catch (Exception e) {
                initEmptyTimeLimitBean();
            }
        }
        // The stored last amount is restored only when the binding exists.
        if (binding != null) {
            final String lastAmount = replaceCurrency(LaliSPUtils.getString("last_input_amount", "20"));
            new StringBuilder().append("inputAmountStr1:").append(lastAmount);
            setInputAmountStr(lastAmount);
        }
        checkKChartParams();
    }

    /**
     * 默认交易区间 1分钟
     */
    private void initEmptyTimeLimitBean() {
        // The default interval has limitType 60, which matches what initTradeLimitData computes
        // for 1 "m".
        mCTradeTimeBean = new LaliProductTradeTimeBean();
        mCTradeTimeBean.setTimeUnit(1);
        mCTradeTimeBean.setTimeUnitType("m");
        mCTradeTimeBean.setSelect(true);
        mCTradeTimeBean.setLimitType(60);
    }

    /**
     * 初始化当前的产品
     */
    private void initProduct() {
        // A product held from before is drawn at once; otherwise the skeleton shows until a
        // product arrives.
        LaliProductBean saveBean = DataHolder.getInstance().getLaliProductBean();
        if (saveBean != null) {
            initProductView(saveBean);
        } else {
            showLoadingWithProduct(true);
        }
    }

    /**
     * 刷新最新的产品数据
     */
    @Override
    public void initProductView(final LaliProductBean model) {
        // Stores the product even when the host is gone, so later logic sees it; the views are
        // updated on the UI thread.
        if (model != null) {
            mCurLaliProductBean = model;
            if (!isActivityAlive()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String iconName = model.getShowName();
                    final String profit = model.getProfit();
                    final String symbol = model.getSymbol();
                    if (!TextUtils.isEmpty(iconName)) {
                        getLayoutBinding(LaliTradeFragment.this).tvPName.setText(iconName);
                    }
                    ProductIconUtils.getInstance().showProductIcon(getContext(), getLayoutBinding(LaliTradeFragment.this).imgIcon, symbol, new ILoadImageCallBack() {
                        @Override
                        public void onSuccessLocal(Object resId) {
                            if (resId instanceof Bitmap) {
                                Bitmap resIdBit = (Bitmap) resId;
                                if (binding.imgIcon != null) {
                                    binding.imgIcon.setImageBitmap(resIdBit);
                                }
                            } else {
                                if (resId instanceof Integer) {
                                    if (binding.imgIcon != null) {
                                        binding.imgIcon.setImageResource((int) resId);
                                    }
                                }
                            }
                        }
                    });
                    //刷新UI
                    showDownButtonData(profit);
                    //产品信息更新后 校正输入金额
                    String tempAmount = model.getAmount();
                    if (TextUtils.isEmpty(tempAmount)) {
                        tempAmount = DEFAULT_AMOUNT;
                    }
                    String tempAmount_str = tempAmount;
                    // On the first load, outside a fresh login, the corrected last amount is used
                    // instead of the product default.
                    if (!isNewLoginStatus && !isInitInputAmount) {
                        tempAmount_str = checkLastInputAmount();
                    }
                    // Trailing zeros are stripped, so "20.0" becomes "20" before the amount
                    // correction.
                    final String amountB = new BigDecimal(tempAmount_str).stripTrailingZeros().toPlainString();
                    applyAmountInput(LaliTradeFragment.this, amountB);
                    checkPercentStubView(model);
                }
            });

        }
    }

    @Override
    public void updateViewByChangeTradeTime() {
        LaliSPUtils.putString("tradeLimitTimeAreaBean", GsonUtil.toJsonString(mCTradeTimeBean));
        checkAddAndSubtractEnable(mCTradeTimeBean);
        updateCurrentType();
        //刷新可交易区间 视图
        updateTradeLimitTimeView();
    }

    /**
     * 更新当前的K线图类型并进行刷新图形
     */
    public void updateCurrentType() {
        // Second-based intervals cannot use the 3-minute zone and minute-based ones cannot use the
        // 1-minute zone, so the zone is swapped and the chart is told about it.
        if (isTradeTimeUnitIsS()) {
            //秒单位
            if (mCurrentTimeZoneType == 3) {
                mCurrentTimeZoneType = 1;
                laliKChartLayout.setCurrentType(mCurrentTimeZoneType);
            }
        } else {
            //非秒的类型 只刷新类型
            if (mCurrentTimeZoneType == 1) {
                mCurrentTimeZoneType = 3;
                laliKChartLayout.setCurrentType(mCurrentTimeZoneType);
            }
        }
        checkKChartParams();
    }

    public void kChartShowResultLogic(String logTag, final LaliTradesBean laliTradesBean) {
        laliKChartLayout.showResultLogic(logTag, laliTradesBean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResultList(laliTradesBean);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    @Override
    public void addOrderLine(LaliTradesBean laliTradesBean) {
        // Order lines are drawn only for the current product.
        if (mCurLaliProductBean == null) {
            return;
        }
        if (laliTradesBean != null) {
            if (laliTradesBean.getProductId().equals(mCurLaliProductBean.getProductId())) {
                new StringBuilder().append("laliTradesBean:").append(laliTradesBean.toString());
                final int accuracy = mCurLaliProductBean.getAccuracy();
                laliKChartLayout.setChartAccuracy(accuracy);
                final String cp = laliTradesBean.getOpenPrice();
                // The order becomes a single chart point at the open price, with every time field
                // set to the order timestamp and orderT holding settle minus order time. Example:
                // order 1,000,000 and settle 1,060,000 give orderT 60,000.
                KLineModel orderKLine = new KLineModel();
                orderKLine.kTime = laliTradesBean.getOrderTimestamp();
                orderKLine.from = laliTradesBean.getOrderTimestamp();
                orderKLine.to = laliTradesBean.getOrderTimestamp();
                orderKLine.fTime = laliTradesBean.getOrderTimestamp();
                orderKLine.endTime = laliTradesBean.getOrderTimestamp();
                orderKLine.isSelect = true;
                orderKLine.Open = laliKChartLayout.getOpen(cp);
                orderKLine.Close = orderKLine.Open;
                orderKLine.High = orderKLine.Open;
                orderKLine.Low = orderKLine.Open;
                orderKLine.cp = cp;
                orderKLine.targetObj = laliTradesBean;//将当前的列表数据存储
                orderKLine.isFirst = true;
                orderKLine.orderT = laliTradesBean.getSettleTimestamp() - laliTradesBean.getOrderTimestamp();//订单时间间隔
                orderKLine.isOrderBuy = laliTradesBean.getBuySell() == 1;

                if (mCurrentTimeZoneType == 1) {
                    orderKLine.setInf(1);
                }
                laliKChartLayout.selectItem(orderKLine, mCurUserType);
                laliTradesBean.isOrderDown();
                // Positions are tracked once; a repeated positionId returns before being added
                // again.
                for (int i = 0; i < downOrderTimeList.size(); i++) {
                    if (downOrderTimeList.get(i).getPositionId() == laliTradesBean.getPositionId()) {
                        return;
                    }
                }
                downOrderTimeList.add(laliTradesBean);
            }
        }
    }

    /**
     * Enforces the same unit and zone rule as updateCurrentType without telling the chart, then
     * sets the radio label, the interval text, the zone radio, the chart-type icon and the
     * interval buttons.
     */
    public void checkKChartParams() {
        if (mCurLaliProductBean == null) {
            return;
        }
        if (isTradeTimeUnitIsS()) {
            //秒规则 不能选中3分钟
            if (mCurrentTimeZoneType == 3) {
                mCurrentTimeZoneType = 1;
            }
            binding.radioTime1And3.setText(getAppResource().getString(R.string.tv_trade_1_min_big));
        } else {
            if (mCurrentTimeZoneType == 1) {
                mCurrentTimeZoneType = 3;
            }
            binding.radioTime1And3.setText(getAppResource().getString(R.string.tv_trade_3_min_big));
        }
        binding.tvTradeTime.setText(getTradeLimitTimeDesc());
        updateTimeSelect();
        showLineTypeImageByType(mCurrentLineChartType);
        checkAddAndSubtractEnable(mCTradeTimeBean);
    }

    /**
     * 专属交易区间 操作点击 增加
     */
    public void addTradeLimitTime() {
        // Moves one step right from the last selected interval, or from 0 when none is selected,
        // and clamps at the end. Example: with 3 entries and index 2 selected, 3 is clamped to 2.
        // All other entries are deselected. An empty list only dims both buttons.
        final List<LaliProductTradeTimeBean> areaLimitList = this.areaLimitList;
        if (areaLimitList == null || areaLimitList.isEmpty()) {
            disEnableTimeAdd();
            disEnableTimeRemove();
            return;
        }
        int currentIndex = 0;
        for (int i = 0; i < areaLimitList.size(); i++) {
            final LaliProductTradeTimeBean laliProductReqTimeBean = areaLimitList.get(i);
            if (laliProductReqTimeBean.isSelect()) {
                currentIndex = i;
            }
            laliProductReqTimeBean.setSelect(false);
        }
        //获取最新的位置
        currentIndex += 1;
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        currentIndex = Math.min(currentIndex, areaLimitList.size() - 1);
        final LaliProductTradeTimeBean targetBean = areaLimitList.get(currentIndex);
        targetBean.setSelect(true);
        String before = "";
        if (mCTradeTimeBean != null) {
            before = mCTradeTimeBean.toString();
        }
        mCTradeTimeBean = targetBean;
        String after = mCTradeTimeBean.toString();
        LaliBuriedUtils.getInstance().saveBuried("add_trade_time", "main", LaliBuriedUtils.buiriedClick, "before:" + before + ", after:" + after);
        updateViewByChangeTradeTime();
    }

    /**
     * 专属交易区间 操作点击 减少
     */
    public void subtractTradeLimitTime() {
        // Moves one step left from the last selected interval and clamps at 0, otherwise mirroring
        // addTradeLimitTime.
        final List<LaliProductTradeTimeBean> areaLimitList = this.areaLimitList;
        if (areaLimitList == null || areaLimitList.isEmpty()) {
            disEnableTimeAdd();
            disEnableTimeRemove();
            return;
        }
        int currentIndex = 0;
        for (int i = 0; i < areaLimitList.size(); i++) {
            final LaliProductTradeTimeBean laliProductReqTimeBean = areaLimitList.get(i);
            if (laliProductReqTimeBean.isSelect()) {
                currentIndex = i;
            }
            laliProductReqTimeBean.setSelect(false);
        }
        currentIndex -= 1;
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        currentIndex = Math.min(currentIndex, areaLimitList.size() - 1);
        final LaliProductTradeTimeBean targetBean = areaLimitList.get(currentIndex);
        targetBean.setSelect(true);
        String before = "";
        if (mCTradeTimeBean != null) {
            before = mCTradeTimeBean.toString();
        }
        mCTradeTimeBean = targetBean;
        String after = mCTradeTimeBean.toString();
        LaliBuriedUtils.getInstance().saveBuried("subtract_trade_time", "main", LaliBuriedUtils.buiriedClick, "before:" + before + ", after:" + after);
        updateViewByChangeTradeTime();
    }

    /**
     * 弹出选择交易区间的对话框
     */
    public void showChooseTradeLimitTime() {
        // The dialog receives the live list; a choice becomes the current interval, the list
        // selection is synced and the dialog is closed.
        final ChooseTradeTimeDialog tradeTimeDialog = new ChooseTradeTimeDialog(getActivity());
        tradeTimeDialog.setList(areaLimitList);
        tradeTimeDialog.setOnClickViewListener(new ChooseTradeTimeDialog.OnClickViewListener() {
            @Override
            public void onClick(LaliProductTradeTimeBean timeBean) {
                String before = "";
                if (mCTradeTimeBean != null) {
                    before = mCTradeTimeBean.toString();
                }
                mCTradeTimeBean = timeBean;
                String after = timeBean.toString();
                LaliBuriedUtils.getInstance().saveBuried("time item view", "time limit dialog", LaliBuriedUtils.buiriedClick, "before:" + before + ", after:" + after);
                updateLimitList();
                updateViewByChangeTradeTime();
                tradeTimeDialog.cancel();
            }
        });
        tradeTimeDialog.showDialog();
    }

    /**
     * 同步交易区间列表的选中状态
     */
    public void updateLimitList() {
        // Matches on limitType, so entries that share the same seconds value are all marked
        // selected.
        final List<LaliProductTradeTimeBean> areaLimitList = this.areaLimitList;
        if (areaLimitList == null) {
            return;
        }
        for (LaliProductTradeTimeBean timeBean : areaLimitList) {
            timeBean.setSelect(timeBean.getLimitType() == mCTradeTimeBean.getLimitType());
        }
    }

    public void updateTradeLimitTimeView() {
        binding.tvTradeTime.setText(getTradeLimitTimeDesc());
        if (laliKChartLayout != null) {
            laliKChartLayout.updateLimitAreaWidth(mCTradeTimeBean.getLimitType());
        }
    }

    /**
     * 交易区间单位是否为秒
     */
    public boolean isTradeTimeUnitIsS() {
        // Only the unit "s" counts as seconds; a missing interval counts as minutes.
        if (mCTradeTimeBean == null) {
            return false;
        }
        String timeType = mCTradeTimeBean.getTimeUnitType();
        if ("s".equals(timeType)) {
            return true;
        }
        return false;
    }

    /**
     * 检测专属交易区间逻辑  根据产品详情回调的配置进行相应的显示
     */
    private void checkAreaLimitTime() {
        // Rebuilds the interval list from the product and keeps the cached choice when a matching
        // or nearest entry exists. If none is found, mCTradeTimeBean stays as it was and must not
        // be null for the display below.
        if (mCurLaliProductBean == null) {
            return;
        }
        if (areaLimitList == null) {
            areaLimitList = new ArrayList<>();
        }
        initTradeLimitData();
        //去对比是否有缓存数据
        LaliProductTradeTimeBean newTradeLimitTimeBean = findNearestLimitTime(mCTradeTimeBean);
        if (newTradeLimitTimeBean != null) {
            newTradeLimitTimeBean.setSelect(true);
            mCTradeTimeBean = newTradeLimitTimeBean;
        }
        showLimitAreaByLimitType(mCTradeTimeBean);
    }

    /**
     * 显示当前的限制区间
     */
    private void showLimitAreaByLimitType(LaliProductTradeTimeBean tempTradeLimitTimeBean) {
        checkTimeLimitButton(tempTradeLimitTimeBean);
        if (laliKChartLayout != null) {
            laliKChartLayout.updateLimitAreaWidth(tempTradeLimitTimeBean.getLimitType());
        }
        final String tradeTimeDesc = getTradeLimitTimeDesc();
        binding.tvTradeTime.setText(tradeTimeDesc);
        updateCurrentType();
    }

    @Override
    public String getTradeLimitTimeDesc() {
        final String minS = getAppResource().getString(R.string.tv_min);//分钟
        final String secS = getAppResource().getString(R.string.tv_sec);//秒
        String tradeTimeDesc;
        if (mCTradeTimeBean == null) {
            tradeTimeDesc = "1 " + minS;
        } else {
            int unitTime = mCTradeTimeBean.getTimeUnit();
            String unitTimeDesc = "" + unitTime;
            String timeType = mCTradeTimeBean.getTimeUnitType();
            if ("s".equals(timeType)) {
                tradeTimeDesc = "" + unitTimeDesc + " " + secS;
            } else {
                tradeTimeDesc = "" + unitTimeDesc + " " + minS;
            }
        }
        return tradeTimeDesc;
    }

    /**
     * 专属区间初始化
     */
    public void initTradeLimitData() {
        // Copies the product's intervals into the list and converts limitType to seconds: 5 "m"
        // becomes 300 and 30 "s" stays 30. Entries with other unit types keep their limitType. All
        // selections are cleared.
        if (mCurLaliProductBean == null) {
            return;
        }
        if (areaLimitList == null) {
            areaLimitList = new ArrayList<>();
        }
        areaLimitList.clear();
        List<LaliProductTradeTimeBean> tempAreaList = mCurLaliProductBean.getTradeTimeRespList();
        if (tempAreaList == null) {
            return;
        }
        //换算成秒
        for (int i = 0; i < tempAreaList.size(); i++) {
            final LaliProductTradeTimeBean tempBean = tempAreaList.get(i);
            final int timeUnit = tempBean.getTimeUnit();
            final String timeType = tempBean.getTimeUnitType();
            if ("s".equals(timeType)) {
                tempBean.setLimitType(timeUnit);
            } else if ("m".equals(timeType)) {
                final int secondType = 60 * timeUnit;
                tempBean.setLimitType(secondType);
            }
            tempBean.setSelect(false);
            areaLimitList.add(tempBean);
        }
    }

    /**
     * 找到最接近的限制时间
     */
    @Nullable
    public LaliProductTradeTimeBean findNearestLimitTime(LaliProductTradeTimeBean cache) {
        // An exact limitType match wins, with the last match taken. Otherwise, when only one unit
        // type is present, the first entry of that type is returned. When both are present, the
        // entry closest in seconds is returned, the first one on a tie. Example: cached 60 with
        // entries 30 s and 5 m gives 30 s. Returns null for a null cache, an empty list or a list
        // with no "s" or "m" entries.
        List<LaliProductTradeTimeBean> areaLimitList = this.areaLimitList;
        if (areaLimitList == null) {
            return null;
        }
        if (cache == null) {
            return null;
        }
        LaliProductTradeTimeBean nearest = null;
        List<LaliProductTradeTimeBean> secondsTypeList = new ArrayList<>();
        List<LaliProductTradeTimeBean> minTypeList = new ArrayList<>();

        for (LaliProductTradeTimeBean current : areaLimitList) {
            if ("s".equals(current.getTimeUnitType())) {
                secondsTypeList.add(current);
            } else if ("m".equals(current.getTimeUnitType())) {
                minTypeList.add(current);
            }
            if (current.getLimitType() == cache.getLimitType()) {
                //有相同的就不用计算了
                nearest = current;
            }
        }
        if (nearest != null) {
            return nearest;
        }
        boolean isSecondEmpty = secondsTypeList.isEmpty();
        boolean isMinEmpty = minTypeList.isEmpty();
        if (!isSecondEmpty && isMinEmpty) {
            nearest = secondsTypeList.get(0);
        } else if (!isMinEmpty && isSecondEmpty) {
            nearest = minTypeList.get(0);
        } else if (!isSecondEmpty && !isMinEmpty) {
            //初始化为最大
            int minDifference = Integer.MAX_VALUE;
            for (LaliProductTradeTimeBean current : this.areaLimitList) {
                int difference = Math.abs(current.getLimitType() - cache.getLimitType());
                if (difference < minDifference) {
                    nearest = current;
                    minDifference = difference;
                }
            }
        }
        return nearest;
    }

    @Override
    public void afterProductDetail(LaliProductBean laliProductBean) {
        checkKChartParams();
        checkAreaLimitTime();
    }

    /**
     * 根据交易区间刷新增减按钮状态
     */
    public void checkAddAndSubtractEnable(LaliProductTradeTimeBean mCTradeTimeBean) {
        // The first and last entries are read as the lowest and highest intervals. Example: 30,
        // 60, 300 seconds: 30 dims minus, 300 dims plus, 60 keeps both on. A single entry dims
        // both.
        final List<LaliProductTradeTimeBean> areaLimitList = this.areaLimitList;
        if (areaLimitList == null || areaLimitList.isEmpty()) {
            return;
        }
        if (mCTradeTimeBean == null) {
            return;
        }
        int typeLimitAdd = mCTradeTimeBean.getLimitType();
        LaliProductTradeTimeBean startBean = areaLimitList.get(0);
        LaliProductTradeTimeBean stopBean = areaLimitList.get(areaLimitList.size() - 1);
        int startValue = startBean.getLimitType();
        int stopValue = stopBean.getLimitType();
        enableTimeAdd();
        enableTimeRemove();
        if (typeLimitAdd <= startValue) {
            //最小值 移除
            disEnableTimeRemove();
        }
        if (typeLimitAdd >= stopValue) {
            //最大值 移除
            disEnableTimeAdd();
        }
        if (typeLimitAdd > startValue && typeLimitAdd < stopValue) {
            //移除 添加都亮
            enableTimeAdd();
            enableTimeRemove();
        }
    }

    /**
     * 可交易区间 添加按钮可点击
     */
    private void enableTimeAdd() {
        binding.layoutPlusTime.setEnabled(true);
        binding.layoutPlusTime.setAlpha(1.0F);
    }

    /**
     * 可交易区间 添加按钮不可点击
     */
    private void disEnableTimeAdd() {
        binding.layoutPlusTime.setEnabled(false);
        binding.layoutPlusTime.setAlpha(0.3F);
    }

    /**
     * 可交易区间 移除按钮可点击
     */
    private void enableTimeRemove() {
        binding.layoutSubTime.setEnabled(true);
        binding.layoutSubTime.setAlpha(1.0F);
    }

    /**
     * 可交易区间 移除按钮不可点击
     */
    private void disEnableTimeRemove() {
        binding.layoutSubTime.setEnabled(false);
        binding.layoutSubTime.setAlpha(0.3F);
    }

    /**
     * 检测当前的限制时间
     */
    public void checkTimeLimitButton(LaliProductTradeTimeBean tempTradeLimitTimeBean) {
        // Same bound rule as checkAddAndSubtractEnable, used when an interval is first displayed;
        // the interval passed in must not be null.
        final List<LaliProductTradeTimeBean> areaLimitList = this.areaLimitList;
        if (areaLimitList == null || areaLimitList.isEmpty()) {
            return;
        }
        int typeLimitAdd = tempTradeLimitTimeBean.getLimitType();
        LaliProductTradeTimeBean startBean = areaLimitList.get(0);
        LaliProductTradeTimeBean stopBean = areaLimitList.get(areaLimitList.size() - 1);
        int startValue = startBean.getLimitType();
        int stopValue = stopBean.getLimitType();
        enableTimeAdd();
        enableTimeRemove();
        if (typeLimitAdd <= startValue) {
            //最小值 移除
            disEnableTimeRemove();
        }
        if (typeLimitAdd >= stopValue) {
            //最大值 移除
            disEnableTimeAdd();
        }
        if (typeLimitAdd > startValue && typeLimitAdd < stopValue) {
            //移除 添加都亮
            enableTimeAdd();
            enableTimeRemove();
        }
    }

    /**
     * 根据当前设置类型 显示图形类型
     */
    private void showLineTypeImageByType(int type) {
        // Types 1 to 4 map to line, candle, bars and HA icons; any other value leaves the icon
        // unchanged.
        switch (type) {
            case 1:
                binding.ivChartTypeView.setImageResource(R.mipmap.icon_chart_line_small);
                break;
            case 2:
                binding.ivChartTypeView.setImageResource(R.mipmap.icon_chart_candle_small);
                break;
            case 3:
                binding.ivChartTypeView.setImageResource(R.mipmap.icon_chart_bars_small);
                break;
            case 4:
                binding.ivChartTypeView.setImageResource(R.mipmap.icon_chart_ha_small);
                break;
        }
    }

    /**
     * 弹出选择图形类型的对话框
     */
    public void chooseKcharTypeDialog() {
        ChooseKChartTypeDialog dialog = new ChooseKChartTypeDialog(getActivity());
        dialog.setChartType(mCurrentLineChartType);
        dialog.setOnClickViewListener(new ChooseKChartTypeDialog.OnClickViewListener() {
            @Override
            public void onClick(int type) {
                showLineTypeSureClick(type);
            }
        });
        dialog.showDialog();
    }

    /**
     * 选择K图形类型
     */
    public void showLineTypeSureClick(int type) {
        // The type is saved only when it changes; it is restored by getKChartCacheParam.
        if (mCurrentLineChartType != type) {
            //保存K线图类型
            LaliSPUtils.putInt("lineType", type);
        }
        if (type == 1) {
            //折线
            showLineTypeSureClickLine(type);
        } else if (type == 2 || type == 3 || type == 4) {
            //2-k线 3-实体Bars 4-HA
            showLineTypeSureClick_ImageLineBackground(R.mipmap.icon_chart_candle_small);
            // Going from the line chart to a candle-based type needs fresh data; switching among
            // candle, bars and HA only changes how the chart draws the same data.
            if (mCurrentLineChartType == 1) {
                showLineTypeSureClickLineRequest(type);
            } else {
                //否则不需要请求 设置一下当前的图形类型
                mCurrentLineChartType = type;
                laliKChartLayout.updateChartType(mCurrentLineChartType);
            }
            if (type == 2) {
                showLineTypeSureClick_ImageLineBackground(R.mipmap.icon_chart_candle_small);
                LaliBuriedUtils.getInstance().saveBuried("chart_candle", "chart_select_dialog", LaliBuriedUtils.buiriedClick);
            } else if (type == 3) {
                showLineTypeSureClick_ImageLineBackground(R.mipmap.icon_chart_bars_small);
                LaliBuriedUtils.getInstance().saveBuried("chart_bars", "LaliBuriedUtils", LaliBuriedUtils.buiriedClick);
            } else {
                showLineTypeSureClick_ImageLineBackground(R.mipmap.icon_chart_ha_small);
                LaliBuriedUtils.getInstance().saveBuried("chart_HA", "chart_select_dialog", LaliBuriedUtils.buiriedClick);
            }
        }
    }

    /**
     * 切换图形类型
     */
    private void showLineTypeSureClickLineRequest(int type) {
        // The loading state is shown only when connected, since without a connection no data would
        // end it; the chart is then cleared and the time line requested again.
        mCurrentLineChartType = type;
        if (isConnect()) {
            showChartLoading();
        }
        clearChart();
        initTimeLine();
        reqUnCompleteCount(false);
    }

    private void showLineTypeSureClick_ImageLineBackground(int background) {
        binding.ivChartTypeView.setImageResource(background);
    }

    /**
     * 选择了折线
     */
    private void showLineTypeSureClickLine(int type) {
        LaliBuriedUtils.getInstance().saveBuried("chart_line", "chart_select_dialog", LaliBuriedUtils.buiriedClick);
        showLineTypeSureClick_ImageLineBackground(R.mipmap.icon_chart_line_small);
        showLineTypeSureClickLineRequest(type);
    }

    /**
     * 更新当前选择的时间线
     */
    public void updateTimeSelect() {
        // Checking a radio that is not already checked also fires the group listener set in
        // initListener, which requests the matching zone.
        switch (mCurrentTimeZoneType) {
            case 1:
            case 3:
                binding.radioTime1And3.setChecked(true);
                updateRadioCheckView(binding.radioTime1And3);
                break;
            case 5:
                binding.radioTime5.setChecked(true);
                updateRadioCheckView(binding.radioTime5);
                break;
            case 15:
                binding.radioTime15.setChecked(true);
                updateRadioCheckView(binding.radioTime15);
                break;
            case 30:
                binding.radioTime30.setChecked(true);
                updateRadioCheckView(binding.radioTime30);
                break;
        }
    }

    private void updateRadioCheckView(RadioButton button) {
        binding.radioTime1And3.setTypeface(Typeface.DEFAULT);
        binding.radioTime5.setTypeface(Typeface.DEFAULT);
        binding.radioTime15.setTypeface(Typeface.DEFAULT);
        binding.radioTime30.setTypeface(Typeface.DEFAULT);
        button.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void kChartNotifyLastItem(LaliTimeLineBean laliTimeLineBean) {
        laliKChartLayout.notifyLastItem(laliTimeLineBean);
    }

    @Override
    public void dealHAModelData(float value, KLineModel model) {
        laliKChartLayout.dealHAModelData(value, model);
    }

    @Override
    public void showCallPutAnimal() {
        // While the markers play, both order buttons are disabled. A 15-second timer, created once
        // and restarted on each call, re-enables them through cancelCallPutAnimal.
        showCallViewAnimal();
        showPutViewAnimal();
        //过程中不可交易
        binding.layoutPull.setEnabled(false);
        binding.layoutCall.setEnabled(false);
        if (downTimerUtils == null) {
            downTimerUtils = new DownTimerUtils();
            downTimerUtils.setMillisInFuture(15 * 1000);
            downTimerUtils.setFinishDelegate(new DownTimerUtils.FinishDelegate() {
                @Override
                public void onFinish() {
                    cancelCallPutAnimal();
                }
            });
        }
        downTimerUtils.start();
    }

    /**
     * 显示call标记
     */
    private void showCallViewAnimal() {
        binding.viewPCallAnimal.setVisibility(View.VISIBLE);
        if (binding.viewPCallAnimal.isAnimating()) {
            return;
        }
        binding.viewPCallAnimal.playAnimation();
    }

    /**
     * 显示put标记
     */
    private void showPutViewAnimal() {
        binding.viewPPullAnimal.setVisibility(View.VISIBLE);
        if (binding.viewPPullAnimal.isAnimating()) {
            return;
        }
        binding.viewPPullAnimal.playAnimation();
    }

    @Override
    public void cancelCallPutAnimal() {
        if (downTimerUtils != null) {
            downTimerUtils.cancel();
        }
        cancelCallViewAnimal();
        cancelPutViewAnimal();
        binding.layoutPull.setEnabled(true);
        binding.layoutCall.setEnabled(true);
    }

    private void resetCallPutAnimal() {
        cancelCallPutAnimal();
    }

    /**
     * 取消call标记
     */
    private void cancelCallViewAnimal() {
        binding.viewPCallAnimal.setVisibility(View.GONE);
        if (binding.viewPCallAnimal.isAnimating()) {
            return;
        }
        binding.viewPCallAnimal.cancelAnimation();
    }

    /**
     * 取消put标记
     */
    private void cancelPutViewAnimal() {
        binding.viewPPullAnimal.setVisibility(View.GONE);
        if (binding.viewPPullAnimal.isAnimating()) {
            return;
        }
        binding.viewPPullAnimal.cancelAnimation();
    }


    /**
     * 更新收益率 显示Put和call
     */
    @Override
    public void showDownButtonData(String profit) {
        // The same formatted rate is written to the profit label and both order buttons; an empty
        // or unparseable rate leaves them unchanged.
        if (TextUtils.isEmpty(profit)) {
            return;
        }
        try {
            final double incomeDouble = Double.parseDouble(profit);
            final String incomeString = StringUtil.percentageFormat(incomeDouble);
            binding.tvPProfit.setText(incomeString);
            binding.tvPPull.setText(incomeString);
            binding.tvPCall.setText(incomeString);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void afIdInfoChange(String dataString) {
        // The update is posted to the UI thread only while the host activity still exists.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LaliTDSdkUtils.getInstance().afInfoChange(dataString);
            }
        });
    }

    @Override
    public void showKeyboardDialogWithCallback(String maxAmount, String minAmount) {
        showKeyboardDialog(binding.tvAmount, maxAmount, minAmount, new IDialogCallback() {
            @Override
            public void sureClick(Object cObject) {
                // A confirmed keypad value is recorded as the stake for the current account.
                if (cObject instanceof String) {
                    final String inputAmount = (String) cObject;
                    recordInputAmountFor(LaliTradeFragment.this, inputAmount);
                    checkAddAndSubtractEnable(mCTradeTimeBean);
                }
            }

            @Override
            public void cancelClick(Object cObject) {

            }
        }, new KeyboardCall() {
            @Override
            public void refill(KeyboardResetViewCallback resetViewCallback) {
                refillCall(resetViewCallback);
            }

            @Override
            public void toDeposit() {
                toDepositActivity();
            }
        });
    }

    /**
     * 显示入金成功提示
     */
    @Override
    public void showDepositSuccessView(String amount) {
        try {
            // The toast view is inflated without a parent and shown through the application
            // overlay. It slides down into place over 500 ms, waits until 5 seconds have passed,
            // slides up by 80dp over 500 ms and is then removed. A tap removes it earlier.
            final View toastView = LayoutInflater.from(getActivity()).inflate(R.layout.deposit_success_toast_layout, null);
            TextView tvDepositAmount = (TextView) toastView.findViewById(R.id.tv_deposit_amount);
            TextView tvDepositTitle = (TextView) toastView.findViewById(R.id.tv_deposit_title);
            TextView tvDepositContent = (TextView) toastView.findViewById(R.id.tv_deposit_content);
            tvDepositTitle.setText(BaseApplication.getInstance().getResources().getString(R.string.deposit_success_hint));
            tvDepositContent.setText(BaseApplication.getInstance().getResources().getString(R.string.deposit_success_amount_hint));
            tvDepositAmount.setText(String.format("%s%s", CurrencyManage.getInstance().getCurrency(), amount));
            toastView.findViewById(R.id.llt_deposit_success_parent).setOnClickListener(v -> {
                LaliApplication.getLaliInstance().hideView(toastView);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            ObjectAnimator upAnimator = ObjectAnimator.ofFloat(toastView, "translationY",
                    0.0F, -SmartUtil.dp2px(80.0F)).setDuration(500);
            ObjectAnimator downAnimator = ObjectAnimator.ofFloat(toastView, "translationY",
                    -SmartUtil.dp2px(80.0F), 0.0F).setDuration(500);
            AnimatorSet animatorSet = new AnimatorSet();
            // play(up).after(down).after(5000) starts the upward slide only after both the
            // downward slide and a 5000 ms delay have finished.
            animatorSet.play(upAnimator).after(downAnimator).after(5000);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    LaliApplication.getLaliInstance().hideView(toastView);
                }
            });
            LaliApplication.getLaliInstance().showView(toastView);
            animatorSet.start();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 显示资产选择界面
     */
    public void showProductListDialogNew(String selectedProduct) {
        if (!isActivityAlive()) {
            return;
        }
        // A product picked in the list switches the screen and shows the change dialog; a null
        // pick runs productListLogic instead.
        LaliProductListNewActivity regulatorActivity = new LaliProductListNewActivity(getActivity(), selectedProduct);
        regulatorActivity.initViewBySelf();
        regulatorActivity.setOnItemClickListener(new LaliProductListNewActivity.OnItemClickListener() {
            @Override
            public void onItemClick(LaliProductBean model) {
                //去设置最新选中的产品
                if (model != null) {
                    changeProduct(model);
                    showProductSelectDialog(model);
                } else {
                    productListLogic();
                }
            }
        });
        regulatorActivity.show();
    }

    /**
     * 显示资产切换提示
     */
    public void showProductSelectDialog(LaliProductBean model) {
        if (model == null) {
            return;
        }
        final String changeProduct = getAppResource().getString(R.string.tv_asset_change);
        final String currentAsset = getAppResource().getString(R.string.tv_current_asset);
        final String profit = model.getProfit();
        final String name = model.getShowName();
        final String content = getAppResource().getString(R.string.tv_asset_change_msg);
        final String lefContent = getAppResource().getString(R.string.tv_close);
        //资产
        String profitString = name;
        // When the rate cannot be parsed, the name is shown without it.
        if (!TextUtils.isEmpty(profit)) {
            try {
                profitString += "(" + StringUtil.percentageFormat(Double.parseDouble(profit)) + ")";
            } catch (Exception e) {
            }
        }
        showCommonDialog(changeProduct, currentAsset, profitString, content, lefContent, null,
                LaliDialogCommon.DialogType.NORMAL,
                new IDialogCallback() {
                    @Override
                    public void sureClick(Object cObject) {

                    }

                    @Override
                    public void cancelClick(Object cObject) {

                    }
                });
    }

    @Override
    public void requestResultLines(final LaliTradesBean laliTradesBean) {
        // The balance is requested before and after the result is handled, so it reflects the
        // settled order.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        reqBalance();
        getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (laliTradesBean == null) {
                                                return;
                                            }
                                            String eventName = "down_order_result_demo";
                                            if (mCurUserType == 11) {
                                                eventName = "down_order_result_real";
                                            }
                                            // The result dialog is on by default; users who turned
                                            // it off get a tag on the chart instead.
                                            boolean canShowDialog = LaliSPUtils.getBoolean("user_result_dialog_show_tag" + UserManager.getInstance().getUserEntity().getUserId(), true);

                                            final long positionId = laliTradesBean.getPositionId();
                                            if (canShowDialog) {
                                                // The dialog opens only while this tab is visible;
                                                // the order line is removed in any case.
                                                if (!isHidden()) {
                                                    LaliBuriedUtils.getInstance().saveBuried(eventName, "main", LaliBuriedUtils.buiriedResponse, "show dialog,positionId:" + positionId + ", time type:" + laliTradesBean.getTimeUnit() + ", " + laliTradesBean.getTimeUnitType());
                                                    showResultList(laliTradesBean);
                                                }
                                                LaliBuriedUtils.getInstance().saveBuried(eventName, "main", LaliBuriedUtils.buiriedResponse, "not show dialog, frame is hide,positionId:" + positionId + ", time type:" + laliTradesBean.getTimeUnit() + ", " + laliTradesBean.getTimeUnitType());
                                                kChartRemoveTargetLineByPositionId(positionId, eventName, "auto show result dialog");
                                            } else {
                                                kChartShowResultLogic(eventName, laliTradesBean);
                                                LaliBuriedUtils.getInstance().saveBuried(eventName, "main", LaliBuriedUtils.buiriedResponse, "show tag view,positionId:" + positionId + ", time type:" + laliTradesBean.getTimeUnit() + ", " + laliTradesBean.getTimeUnitType());
                                            }
                                            reqBalance();
                                            reqUnCompleteCount(true);
                                        }
                                    }
        );
    }

    /**
     * 检测入金后登录来源
     */
    public void checkLoginSource() {
        // When the stored source equals "DEPOSIT_LOGIN_SOURCE", the real tab is clicked
        // programmatically, which goes through realAccountChange.
        final String loginSource = LaliSPUtils.getString("DEPOSIT_LOGIN_SOURCE", "");
        if (TextUtils.isEmpty(loginSource)) {
            return;
        }
        if ("DEPOSIT_LOGIN_SOURCE".equals(loginSource)) {
            binding.tvRealAccountTab.performClick();
        }
    }

    @Override
    public void onResume() {
        // Clears the pause flag that showReconnectViewWhileSocketClose reads, restarts the time
        // line when visible and re-posts the product check one second later.
        super.onResume();
        boolean hide = this.isHidden();
        isPause = false;
        if (!hide) {
            checkLoginSource();
            restartTimeLine();
        }
        if (!hide && !hasCallVisibleMethod) {
            //在主导航界面显示的时候  不需要调用到这里
            checkSocketConnect(false, "onResume");
            reqUserLever();
            MyNotificationManager.getInstance().showNotificationDialog(getActivity());

        }
        hasCallVisibleMethod = false;

        reqBalance();
        reqDepositLimit();
        checkKycFloatView();
        if (mHandler != null) {
            mHandler.removeCallbacks(productCheckRunnable);
            mHandler.postDelayed(productCheckRunnable, 1 * 1000);
        }
    }

    @Override
    public void onPause() {
        // Sets the pause flag and stops the time line. When hidden, the product check was already
        // removed in onHiddenChanged, so it is removed here only while visible.
        super.onPause();
        boolean hide = this.isHidden();
        isPause = true;
        hasCallVisibleMethod = false;
        stopTimeLine();
        if (!hide && mHandler != null) {
            mHandler.removeCallbacks(productCheckRunnable);
        }
        reqUserLever();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible repeats the resume work and sets hasCallVisibleMethod so that the next
        // onResume does not do it again. Becoming hidden stops the time line and the product check
        // and hides any open order warning.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            hasCallVisibleMethod = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                EdgeToEdgeUtil.setupBackgroundForPortrait(
                        getActivity(),
                        ContextCompat.getColor(getActivity(), com.soldevan.trading.baselib.R.color.color_view_bg_black),
                        ContextCompat.getColor(getActivity(), com.soldevan.trading.baselib.R.color.color_view_bg)
                );
            } else {
                setStatusBarBg(com.soldevan.trading.baselib.R.color.color_view_bg_black);
            }
            reqBalance();
            reqUnCompleteCount(true);
            restartTimeLine();
            checkSocketConnect(false, "onHiddenChange");
            checkLoginSource();
            if (mHandler != null) {
                mHandler.removeCallbacks(productCheckRunnable);
                mHandler.postDelayed(productCheckRunnable, 1 * 1000);
            }
            MyNotificationManager.getInstance().showNotificationDialog(getActivity());
            reqUserLever();
        } else {
            stopTimeLine();
            if (mHandler != null) {
                mHandler.removeCallbacks(productCheckRunnable);
            }
            if (interceptLayoutBinding != null) {
                if (interceptLayoutBinding.relativeWarnRoot.getVisibility() != View.GONE) {
                    //界面隐藏  隐藏下单拦截提示
                    interceptLayoutBinding.relativeWarnRoot.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears every pending runnable on both handlers, including the product check and the
        // long-press loops, so none runs after destruction.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        longClickHandler.removeCallbacksAndMessages(null);
        if (laliKChartLayout != null) {
            laliKChartLayout.onFragmentDetachWindow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with result 1001 counts; a LaliProductBean under "obj" is switched to,
        // and no data runs productListLogic.
        if (requestCode == 1000 && resultCode == 1001) {
            if (data != null) {
                Serializable serializable = data.getSerializableExtra("obj");
                if (serializable instanceof LaliProductBean) {
                    final LaliProductBean tempModel = (LaliProductBean) serializable;
                    changeProduct(tempModel);
                    showProductSelectDialog(tempModel);
                }
            } else {
                productListLogic();
            }
        }
    }

    public int getUserType() {
        return mCurUserType;
    }

    /**
     * 切换产品
     *
     * @param model 产品切换类
     */
    @Override
    public void changeProduct(LaliProductBean model) {
        // Selecting the current product again returns at once. Otherwise the product is stored
        // before the chart and interval checks read it, it is shared through DataHolder, and the
        // limit and close panels are hidden until the product's status is checked again.
        if (model == null) {
            return;
        }
        if (mCurLaliProductBean != null && model.getProductId().equals(mCurLaliProductBean.getProductId())) {
            return;
        }
        showChartLoading();
        mCurLaliProductBean = model;
        checkKChartParams();
        checkAreaLimitTime();
        DataHolder.getInstance().setLaliProductBean(mCurLaliProductBean);
        if (productCloseBinding != null) {
            productCloseBinding.layoutClose.setVisibility(View.GONE);
        }
        binding.layoutLimitContainer.setVisibility(View.GONE);
        changeProduct_next(model);
    }

    /**
     * 产品限制/关闭状态处理
     */
    @Override
    public void productLimit(LaliProductBean model) {
        // Status updates for products other than the current one are ignored. "01" shows the limit
        // panel and "02" the close panel; any other status hides both.
        if (model == null) {
            return;
        }
        final String isLimited = model.getIsLimited();
        if (mCurLaliProductBean != null && !model.getProductId().equals(mCurLaliProductBean.getProductId())) {
            return;
        }
        if ("01".equals(isLimited)) {
            productLimitShow(model);
            isProductStatusLimit = true;
        } else {
            if ("02".equals(isLimited)) {
                productClose(model);
            } else {
                if (productCloseBinding != null) {
                    productCloseBinding.layoutClose.setVisibility(View.GONE);
                }
                binding.layoutLimitContainer.setVisibility(View.GONE);
            }
            if (binding.tvProductButton != null && binding.tvProductButton.getVisibility() != View.GONE) {
                binding.tvProductButton.setVisibility(View.GONE);
            }
            // Leaving the limit state reloads the chart one second later with the current chart
            // type.
            if (isProductStatusLimit) {
                //限制解除后 重新请求图形
                binding.layoutLimitContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestLineTypeSureClick(LaliTradeFragment.this, mCurrentLineChartType);
                    }
                }, 1000);
            }
            isProductStatusLimit = false;
        }
    }

    /**
     * 显示产品限制界面
     */
    private void productLimitShow(LaliProductBean model) {
        binding.layoutLimitContainer.setVisibility(View.VISIBLE);
        // nextDay is read as a millisecond timestamp; when it is empty, one day (86,400,000 ms)
        // from now is used.
        final String nextDay = model.getNextDay();
        final String openTime = TimeUtil.getMMDDAndTimeNoSecond(Long.parseLong(TextUtils.isEmpty(nextDay)
                ? "" + (System.currentTimeMillis() + 86400000L) : nextDay));
        binding.tvOpenTime.setText(getAppResource().getString(R.string.tv_trade_open) + openTime);
        final String name = model.getName();
        binding.tvCommentProduct.setText(getAppResource().getString(R.string.tv_trade_on) + name
                + getAppResource().getString(R.string.tv_trade_closed_asset_limit));
        final LaliProductBean suggestModel = getProductEnableItem(model);
        if (suggestModel != null) {
            final String profit = suggestModel.getProfit();
            if (TextUtils.isEmpty(profit)) {
                binding.tvProductButton.setText(suggestModel.getName());
            } else {
                // The suggestion's rate is shown as a percentage cut to two decimals with trailing
                // zeros removed. Example: "0.855" becomes 85.50, shown as "85.5%".
                BigDecimal profitB = new BigDecimal(profit).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN);
                final String percent = new BigDecimal("" + profitB).stripTrailingZeros().toPlainString();
                binding.tvProductButton.setText(suggestModel.getName() + "(" + percent + "%)");
            }
            binding.tvProductButton.setVisibility(View.VISIBLE);
            binding.tvProductButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLayoutBinding(LaliTradeFragment.this).layoutLimitContainer.setVisibility(View.GONE);
                    changeProduct(suggestModel);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        } else {
            binding.tvProductButton.setVisibility(View.GONE);
        }
    }

    /**
     * 显示产品关闭界面
     */
    private void productClose(LaliProductBean model) {
        // Runs only for status "02". It inflates the close stub once and returns when no binding
        // is found.
        if (model == null) {
            return;
        }
        if (!"02".equals(model.getIsLimited())) {
            return;
        }
        if (productCloseBinding == null) {
            productCloseBinding = DataBindingUtil.findBinding(binding.layoutProductClose.getViewStub().inflate());
        }
        if (productCloseBinding == null) {
            return;
        }
        productCloseBinding.layoutClose.setVisibility(View.VISIBLE);
        final LaliProductBean suggestModel = getProductEnableItem(model);
        if (suggestModel == null) {
            // With no suggested product the select button is made invisible but keeps its space in
            // the layout.
            productCloseBinding.tvProductSelect.setVisibility(View.INVISIBLE);
            return;
        }
        // The message names the current product, not the model passed in; productLimit returns
        // earlier for models that are not the current product.
        final String showName = mCurLaliProductBean.getShowName();
        final String productName = TextUtils.isEmpty(showName) ? "- -" : showName;
        productCloseBinding.tvCommentProduct.setText(getAppResource().getString(R.string.tv_trade_on) + productName
                + getAppResource().getString(R.string.tv_trade_closed_asset));
        productCloseBinding.tvProductSelect.setVisibility(View.VISIBLE);
        final String profit = suggestModel.getProfit();
        if (TextUtils.isEmpty(profit)) {
            productCloseBinding.tvProductSelect.setText(suggestModel.getName());
        } else {
            BigDecimal profitB = new BigDecimal(profit).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN);
            final String percent = new BigDecimal("" + profitB).stripTrailingZeros().toPlainString();
            productCloseBinding.tvProductSelect.setText(suggestModel.getName() + "(" + percent + "%)");
        }
        productCloseBinding.tvProductSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProductCloseBinding(LaliTradeFragment.this).layoutClose.setVisibility(View.GONE);
                changeProduct(suggestModel);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    @Override
    public void setKChartSetLoadMoreEnd(boolean loadMoreEnd) {
        laliKChartLayout.setLoadMoreEnd(true);
    }

    public void kChartRemoveTargetLineByPositionId(long positionId, String position_type, String str_pe) {
        laliKChartLayout.removeTargetLineByPositionId(positionId, position_type, str_pe, true);
    }

    /**
     * 获取图像中的最后一个点的时间
     */
    @Override
    public long getKChartLastPointTime() {
        return laliKChartLayout.getLastPointTime();
    }

    @Override
    public float getOpen(String cpValue) {
        return laliKChartLayout.getOpen(cpValue);
    }

    @Override
    public void kChartAddList() {
        laliKChartLayout.addDataPointList(addPointList);
    }

    @Override
    public List<KLineModel> addHistoryData(List<LaliTimeLineBean> listTimeLine) {
        return laliKChartLayout.addHistoryData(listTimeLine);
    }

    /**
     * 获取当前选中图形类型下的K线图类型值
     */
    @Override
    public int getCandleTimeByLineType(int timeZoneType, int lineType) {
        return laliKChartLayout.getCandleTimeByLineType(timeZoneType, lineType);
    }

    @Override
    public void kChartInitChart(List<KLineModel> models, float yMaxValue, float yMinValue, int currentChatType, int currentType, int yValueLimitUnit, boolean isChartLand, int timeLimitType) {
        laliKChartLayout.startLoadChart(models, yMaxValue, yMinValue, currentChatType, currentType, yValueLimitUnit, isChartLand, timeLimitType);
    }

    @Override
    public void updateHistoryData(List<KLineModel> models) {
        laliKChartLayout.updateHistoryData(models);
    }

    private void clearChartLines() {
        //清除图上的线
        if (laliKChartLayout != null) {
            laliKChartLayout.clearAll();
        }
    }

    @Override
    public void clearChart() {
        clearLineCacheAndStopHandler();
        if (laliKChartLayout != null) {
            firstScreenModelList.clear();
            mLineModelCache.clear();
            laliKChartLayout.clearViewVisible();
            laliKChartLayout.clearAll();
            laliKChartLayout.restartChart();
        }
    }

    /**
     * Only when connected: stops any running loop and restarts it after one second.
     */
    private void restartTimeLine() {
        if (mHandler == null) {
            return;
        }
        if (isConnect()) {
            stopTimeLine();
            long firstTime = 1000;
            startTimeZoneLine(firstTime);
        }
    }

    private void startTimeZoneLine(long delayTime) {
        // The loop starts only when first-screen data exists.
        if (firstScreenModelList != null && firstScreenModelList.size() > 0) {
            mHandler.postDelayed(runnable, delayTime);
        }
    }

    /**
     * 图表按下时 结束图表加载状态
     */
    private void kChartLayout_chartDown() {
        // When the chart is pressed while its loading overlay is visible, the overlay is
        // dismissed: after 500 ms if data is not yet complete (which then marks it complete),
        // otherwise at once.
        if (binding.chartContainerLoadingLayout != null && binding.chartContainerLoadingLayout.getVisibility() == View.VISIBLE) {
            if (!isDataLoadCompleted) {
                binding.chartContainerLoadingLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetChartLoadingFor(LaliTradeFragment.this);
                        isDataLoadCompleted = true;
                    }
                }, 500);
            } else {
                resetChartLoading();
            }
        }
    }

    /**
     * 是否是普通情况 默认需要数据线平滑移动
     * 当加载更多的情况下 不需要平滑移动
     *
     * @return true是 false 否
     */
    @Override
    public boolean isNormalDataType() {
        return laliKChartLayout.isNormalDataType();
    }

    /**
     * 显示当前的loading
     */
    private void showViewLoading() {
        showLoadingWithProduct(false);
    }

    @Override
    public void showChartLoading() {
        // Shows the button skeletons and hides error overlays before showing the chart spinner.
        showViewLoading();
        cancelErrorView();
        binding.chartContainerLoadingLayout.setVisibility(View.VISIBLE);
        binding.viewLottieChartContainer.playAnimation();
    }

    /**
     * 取消当前的数据错误界面
     */
    public void cancelErrorView() {
        binding.layoutDataReconnect.setVisibility(View.GONE);
        binding.layoutSocketReconnect.setVisibility(View.GONE);
    }

    /**
     * 取消等待动画
     */
    @Override
    public void closeChartLoading() {
        resetChartLoading();
    }

    private void resetChartLoading() {
        // Ends the skeletons, stops the spinner, hides the loading overlay and any error overlays.
        cancelViewLoading();
        binding.viewLottieChartContainer.cancelAnimation();
        binding.chartContainerLoadingLayout.setVisibility(View.GONE);
        cancelErrorView();
    }

    /**
     * 取消view中的加载 状况
     */
    private void cancelViewLoading() {
        binding.imgIcon.setVisibility(View.VISIBLE);
        binding.layoutProduct.setVisibility(View.VISIBLE);
        cancelContainerViews(binding.tvIconLoading, binding.layoutProductLoading, binding.layoutAmountLoading, binding.layoutTimeLoading, binding.layoutPullLoading, binding.layoutCallLoading);
        cancelLoadingViews(binding.tvIconLoading, binding.tvProductLoading, binding.tvAmountLoading, binding.tvTimeLoading, binding.tvPullLoading, binding.tvCallLoading);
    }

    /**
     * 显示图形加载失败
     */
    private void showChartNoDataErrorView(String productName) {
        // The retry button asks the presenter to reload the current product by symbol and id and
        // hides the message until the result comes back.
        final String noDateTip = "Failed to load " +
                productName +
                " market chart,\n" +
                "please try to load again. Or choose other\n" +
                "assets to trade.";
        binding.tvDataErrorContent.setText(noDateTip);
        binding.layoutDataReconnect.setVisibility(View.VISIBLE);
        binding.tvDataReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("reconnect_button", "main", LaliBuriedUtils.buiriedClick);
                if (mHomePresent != null) {
                    mHomePresent.initSelectProduct(LaliTradeFragment.this, mCurLaliProductBean.getSymbol(), mCurLaliProductBean.getProductId());
                }
                //点击后暂时隐藏
                cancelErrorView();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * 自动连接socket
     */
    @Override
    public void socketConnectAuto(long delayTime) {
        // Does nothing once detached or finishing. On the UI thread it skips without network, and
        // it skips while the retry button shows, leaving the retry to the user. It connects only
        // when not already connected.
        if (!isActivityAlive()) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!LaliNetWorkUtil.isNetWorkAvailable()) {
                    LaliBuriedUtils.getInstance().saveBuried("autoConnect", "main", LaliBuriedUtils.buiriedLoadStart, "return not network");
                    return;
                }
                if (isShowReconnect()) {
                    LaliBuriedUtils.getInstance().saveBuried("autoConnect", "main", LaliBuriedUtils.buiriedLoadStart, "return is retry show");
                    return;
                }
                if (!isConnect()) {
                    //若未连接成功
                    final String extra = "autoConnect,delayTime:" + delayTime;
                    connectSocketServer(extra, delayTime);
                }

            }
        });
    }

    /**
     * Casts the host to LaliMainActivity, so this fragment is expected to live in that activity.
     */
    private boolean isNetDialogShow() {
        final LaliMainActivity activity = (LaliMainActivity) getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed() && activity.netDialogIsShow();
    }

    /**
     * socket关闭时 显示重连界面
     */
    @Override
    public void showReconnectViewWhileSocketClose(int needShow, String tag) {
        // When the host's network dialog is up, the overlay is hidden first. Mode 2 shows the
        // retry button and counts as seen only when the tab is visible and not paused; any other
        // mode shows the loading animation.
        if (isNetDialogShow()) {
            onlyCancelReconnectView("not net work");
        }
        if (reconnectStubBinding == null) {
            initReconnectStubView();
        }
        isUserSeeReconnectView = false;
        switch (needShow) {
            case 1:
                showReconnect(false, tag);
                break;
            case 2:
                showReconnect(true, tag);
                if (!isHidden() && !isPause) {
                    isUserSeeReconnectView = true;
                } else {
                    isUserSeeReconnectView = false;
                }
                break;
            default:
                showReconnect(false, tag);
                break;
        }
        if (!isParentReconnectViewShow()) {
            showReconnectView();
        }
    }

    /**
     * true 显示重连按钮 false 显示加载中
     */
    public void showReconnect(boolean reconnect, String tagLog) {
        // The event is logged only when a panel changes to visible, using different event names
        // for foreground and background, so repeated calls do not log it again.
        showReconnectView();
        if (reconnect) {
            reconnectStubBinding.layoutLoading.setVisibility(View.GONE);
            if (reconnectStubBinding.layoutReconnect.getVisibility() != View.VISIBLE) {
                reconnectStubBinding.layoutReconnect.setVisibility(View.VISIBLE);
                if (LaliApplication.getLaliInstance().appIsOnFront()) {
                    LaliBuriedUtils.getInstance().saveBuried("showSocketReconnect", "main", LaliBuriedUtils.buiriedLoadComplete, tagLog);
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("showSocketReconnect_back", "main", LaliBuriedUtils.buiriedLoadComplete, tagLog);
                }
            }
        } else {
            reconnectStubBinding.layoutReconnect.setVisibility(View.INVISIBLE);
            reconnectStubBinding.animLoading.playAnimation();
            if (reconnectStubBinding.layoutLoading.getVisibility() != View.VISIBLE) {
                reconnectStubBinding.layoutLoading.setVisibility(View.VISIBLE);
                if (LaliApplication.getLaliInstance().appIsOnFront()) {
                    LaliBuriedUtils.getInstance().saveBuried("showSocketLoading", "main", LaliBuriedUtils.buiriedLoadComplete, tagLog);
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("showSocketLoading_back", "main", LaliBuriedUtils.buiriedLoadComplete, tagLog);
                }
            }

        }
    }


    /**
     * 显示socket重连界面
     */
    private void showReconnectView() {
        // Shows the overlay root only when it is not already visible, inflating the stub when
        // needed.
        if (!isParentReconnectViewShow()) {
            //未显示重连界面
            if (reconnectStubBinding == null) {
                initReconnectStubView();
            }
            if (reconnectStubBinding == null) {
                return;
            }
            reconnectStubBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 手动隐藏重连界面 只隐藏父布局
     */
    @Override
    public void onlyCancelReconnectView(String tag) {
        hideReconnectView(tag);
        isUserSeeReconnectView = false;
    }

    /**
     * The stub can be inflated once; its retry button goes through reconnectClick.
     */
    private void initReconnectStubView() {
        if (binding != null) {
            if (binding.layoutNetWorkReconnect != null) {
                if (!binding.layoutNetWorkReconnect.isInflated()) {
                    ViewStub stub = binding.layoutNetWorkReconnect.getViewStub();
                    if (stub != null) {
                        View inflatedView = stub.inflate();
                        reconnectStubBinding = DataBindingUtil.bind(inflatedView);
                        reconnectStubBinding.tvRetryNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onReconnectClick(LaliTradeFragment.this);
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 隐藏线路重连界面
     */
    private void hideReconnectView(String tag) {
        // The event is logged only when a visible overlay is actually hidden.
        if (isParentReconnectViewShow()) {
            if (reconnectStubBinding == null) {
                return;
            }
            reconnectStubBinding.getRoot().setVisibility(View.GONE);
            LaliBuriedUtils.getInstance().saveBuried("closeLoading", "main", LaliBuriedUtils.buiriedLoadComplete, tag);
        }
    }

    /**
     * 获取当前的线路重连界面是否显示
     */
    public boolean isParentReconnectViewShow() {
        if (reconnectStubBinding == null) {
            return false;
        } else {
            boolean isVisible = reconnectStubBinding.getRoot().getVisibility() == View.VISIBLE;
            return isVisible;
        }
    }

    /**
     * socket重连按钮是否显示
     */
    @Override
    public boolean isShowReconnect() {
        // True only when both the overlay and its retry button are visible; socketConnectAuto then
        // holds off connecting.
        if (reconnectStubBinding == null) {
            return false;
        }
        boolean isShowR = reconnectStubBinding.getRoot().getVisibility() == View.VISIBLE && reconnectStubBinding.layoutReconnect.getVisibility() == View.VISIBLE;
        return isShowR;
    }

    /**
     * 网络错误时 显示网络弹框
     */
    public void showNetErrorView() {
        // Ends the skeletons and the socket error overlay before asking the host to show its
        // network dialog.
        cancelViewLoading();
        binding.layoutSocketReconnect.setVisibility(View.GONE);
        final LaliMainActivity activity = (LaliMainActivity) getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.showNetDialog();
        }
    }
}
