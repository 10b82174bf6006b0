/*
 * Runs the screen where the user picks a payment channel for a deposit amount passed in the
 * "Amount" extra, and then carries the deposit through to a result page. initData shows the amount
 * and requests the channel list. dealChannelList turns the response into a sectioned, sorted list
 * with one channel preselected, and onClick hands the selected channel to the subclass through
 * viewSubmitClick. The subclass reports the created order back through depositCall, which opens
 * the payment URL, an external app or a self page. requestOrderId later polls the order, and
 * checkOrderResultLogic routes to the success, in-progress or failure screen. channelList,
 * mPayMethodSelectBean, mCreateOrderBean, viewState and isOpenOutSideUrl carry state between these
 * steps.
 */
package com.soldevan.trading.ui.tran;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliPayMethodBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliFirstOrderBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.ActivityBaseDepositChannelLayoutBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqOrder;
import com.soldevan.trading.request.ReqOrderTimeStatus;
import com.soldevan.trading.request.RequestPayMethods;
import com.soldevan.trading.ui.tran.finalure.LaliDepositDoingActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositFailedActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositResultActivity;
import com.soldevan.trading.ui.view.DepositChannelCommonAdapter;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.BrowserOpenUtils;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.EdgeToEdgeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LaliExtTranNewBaseDepositActivity extends LaliExtTranBaseActivity {

    /**
     * Set in initData by casting baseBinding; it is null before that. initListener and the no-use
     * helpers check for null, but most other methods assume it is already set.
     */
    public ActivityBaseDepositChannelLayoutBinding binding;
    /**
     * Normalized amount string taken from the "Amount" extra. It is both the displayed value and
     * the number that dealChannelList parses to check each channel's min/max range.
     */
    public String amount;
    /**
     * The channel that was selected when submit was tapped. depositCall reads it for the
     * channel-code routing and as the pay channel when the created order has none.
     */
    LaliPayMethodBean mPayMethodSelectBean;
    protected ActivityResultLauncher<Intent> launcher;
    private DepositChannelCommonAdapter adapter;
    /**
     * True while payment is happening outside the app (an external browser or app). onResume uses
     * it to clear the loading view once the user comes back.
     */
    private boolean isOpenOutSideUrl = false;
    /**
     * The last order passed to depositCall. requestOrderId does nothing while it is null, and its
     * firstCall flag decides whether a pending status shows inline or on the doing page.
     */
    private LaliDepositCreateOrderBean mCreateOrderBean;
    /**
     * Holds the list the adapter displays. setChannelList replaces the reference with the server
     * list, and dealChannelList then rebuilds that list in place with header rows (itemType 0) and
     * channel rows (itemType 1).
     */
    private List<LaliPayMethodBean> channelList = new ArrayList<>();
    /**
     * Lazily inflated from the viewProblem stub by showStateView. onBackPressed hides it instead
     * of leaving the screen while it is visible.
     */
    private View viewState;
    public String buriedRemark = "";

    /**
     * Currency prefix read once in initData and put in front of every displayed amount.
     */
    private String tradeUnit;

    private BrowserOpenUtils browserOpenUtils;

    @Override
    public int layoutResID() {
        // registerForActivityResult throws if it is called after the activity reaches STARTED, so
        // the launcher is registered during layout setup rather than later.
        initLauncher();
        return R.layout.activity_base_deposit_channel_layout;
    }

    /**
     * 初始化状态栏背景
     */
    @Override
    public void initStatusBarBg() {
        // On API 35 and above the status bar is set up immersively with two theme colors; older
        // versions only tint the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeUtil.setImmersiveStatusBar(this, ContextCompat.getColor(this, R.color.color_10182B), ContextCompat.getColor(this, R.color.color_17223B));
        } else {
            initStatusBarBg(getAppResource().getColor(com.soldevan.trading.baselib.R.color.color_view_bg_black));
        }
    }

    @Override
    public void initData(Bundle savedInstance) {
        EVUtils.getInstance().eventFB(this, "deposit");
        EVUtils.getInstance().eventGP_FB(this, "deposit_open");
        LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadStart);
        // The cast must come first: initIntentExtras and initAdapter below both write to binding.
        binding = (ActivityBaseDepositChannelLayoutBinding) baseBinding;
        // Read before initIntentExtras because the amount labels are built as tradeUnit plus the
        // formatted amount.
        tradeUnit = CurrencyManage.getInstance().getCurrency();
        initIntentExtras();
        initAdapter();
        // Must follow initIntentExtras, since dealChannelList parses amount when the response
        // arrives.
        requestChannelList();
    }

    public void initIntentExtras() {
        Intent intent = getIntent();
        if (getIntent() == null) {
            return;
        }
        String depositAmount = intent.getStringExtra("Amount");
        // amount is stored before the user check below, so channel validation still has an amount
        // when no user entity exists.
        amount = StringUtil.getParseNumberValue(depositAmount);
        UserInfoBean userBean = UserManager.getInstance().getUserEntity();
        // With no user entity, the method returns before setting any text, so tvAmount and
        // viewSubmit keep their layout defaults.
        if (userBean == null) return;
        String country = userBean.getCountry();
        //根据当前的国家的币种，获取相关的币种
        if (CountryTool.INDONESIA.getCountry().equals(country)) {
            // Indonesian users get decimalFormatGroupedInteger; all other countries get decimalFormat. The same
            // rule is used again in notLoginCall.
            binding.tvAmount.setText(tradeUnit + StringUtil.decimalFormatGroupedInteger(amount));
            binding.viewSubmit.setText(getResources().getString(R.string.tv_deposit_low) + " " + tradeUnit + StringUtil.decimalFormatGroupedInteger(amount));
        } else {
            binding.tvAmount.setText(tradeUnit + StringUtil.decimalFormat(amount));
            binding.viewSubmit.setText(getResources().getString(R.string.tv_deposit_low) + " " + tradeUnit + StringUtil.decimalFormat(amount));

        }
    }

    @Override
    public void initListener() {
        // initListener may run before initData has assigned binding; registering nothing is
        // preferred to a null dereference.
        if (binding == null) {
            return;
        }
        binding.layoutHead.tvBack.setOnClickListener(this::onClick);
        binding.viewSubmit.setOnClickListener(this::onClick);
        binding.btDepositNotLogin.setOnClickListener(this::onClick);
    }

    /**
     * 初始化自定义的醒目的title
     */
    @Override
    public void setTitle() {
        // A failed resource lookup is swallowed, and the title keeps its layout text.
        // checkLoginSubmitState still runs afterwards.
        try {
            String deposit = getAppResource().getString(R.string.txt_select_payment_method);
            binding.layoutHead.tvTitle.setText(deposit);
        } catch (Exception e) {

        }

        // Syncs the submit/login buttons with the current login state; notLoginCall and
        // hasLoginCall below are the two outcomes.
        checkLoginSubmitState();
    }

    public void initLauncher() {
        // Every result from launcher goes to the subclass's onActivityResultCallBack; this class
        // does not inspect it.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                onActivityResultCallBack(activityResult);
            }
        });
    }

    public abstract void onActivityResultCallBack(ActivityResult activityResult);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1280 is the request code used by the not-logged-in button in onClick. After a successful
        // login the buttons are refreshed, and if the user is now logged in the submit click is
        // replayed so the deposit continues without a second tap.
        if (requestCode == 1280) {
            if (resultCode == RESULT_OK) {
                //登录成功处理
                checkLoginSubmitState();
                boolean isLogin = UserManager.getInstance().isLogin();
                if (isLogin) {
                    binding.viewSubmit.callOnClick();
                }
            }
        }
    }

    @Override
    public void notLoginCall() {
        // Swaps the submit button for the login button, whose label includes the amount formatted
        // the same way initIntentExtras formats it.
        binding.viewSubmit.setVisibility(View.GONE);
        binding.btDepositNotLogin.setVisibility(View.VISIBLE);

        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        // Unlike initIntentExtras, a missing user here only means a null country, which falls
        // through to the non-Indonesian format.
        String country = userInfoBean == null ? null : userInfoBean.getCountry();

        String inputAmount;
        if (CountryTool.INDONESIA.getCountry().equals(country)) {
            //根据当前的国家的币种，获取相关的币种
            inputAmount = tradeUnit + StringUtil.decimalFormatGroupedInteger(amount);
        } else {
            inputAmount = tradeUnit + StringUtil.decimalFormat(amount);
        }
        // checkIsOld comes from the base class: true selects the "login and deposit" label, false
        // the "register and deposit" label.
        boolean etFlag = checkIsOld();

        if (etFlag) {
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_login_and_deposit) + " " + inputAmount);
        } else {
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_et_register_deposit) + " " + inputAmount);
        }
    }

    @Override
    public void hasLoginCall() {
        binding.viewSubmit.setVisibility(View.VISIBLE);
        binding.btDepositNotLogin.setVisibility(View.GONE);
    }

    /**
     * Static accessors let the anonymous callbacks read and replace channelList. The raw List
     * means callers cast elements to LaliPayMethodBean themselves.
     */
    public static List getChannelList(LaliExtTranNewBaseDepositActivity activity) {
        return activity.channelList;
    }

    /**
     * Only swaps the reference. The adapter keeps showing the old list until dealChannelList calls
     * setNewData.
     */
    public static void setChannelList(LaliExtTranNewBaseDepositActivity activity, List list) {
        activity.channelList = list;
    }

    public static void showStateView(LaliExtTranNewBaseDepositActivity activity, String orderStatus) {
        activity.showStateView(orderStatus);
    }

    public static void checkOrderResult(LaliExtTranNewBaseDepositActivity activity, LaliDepositOrderDetailBean orderDetailBean) {
        activity.checkOrderResultLogic(orderDetailBean);
    }

    /**
     * Maps the numeric order code to a string and branches. "0" is success, "1", "3" and "4" are
     * pending, and any other code is failure. For example, code 4 becomes "4" and takes the
     * pending branch.
     */
    private void checkOrderResultLogic(LaliDepositOrderDetailBean responseBean) {
        if (null != responseBean) {
            String orderNo = responseBean.getOrderNo();
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "" + orderNo);
            String orderStatus = String.valueOf(responseBean.getCode());
            if ("0".equals(orderStatus)) {
                EVUtils.getInstance().eventPurchaseWithAmount(this, 1.0);
                EVUtils.getInstance().eventFB(this, "deposit_success");
                EVUtils.getInstance().eventAFPurchaseWithAmount(this, 1.0);
                // The "first_deposit" preference holds the user id whose first deposit was already
                // reported. The server is asked about first-order status only when that id is
                // empty or belongs to another user.
                String firstDepositId = LaliSPUtils.getString("first_deposit", "");
                String userId = UserManager.getInstance().getUserEntity().getUserId();
                if (TextUtils.isEmpty(firstDepositId) || !userId.equals(firstDepositId)) {
                    LaliTransactionPresent orderPresent = new LaliTransactionPresent();

                    ReqOrder reqOrder = new ReqOrder();
                    reqOrder.setOrderNo(responseBean.getOrderNo());

                    orderPresent.checkFirstOrder(reqOrder, new LaliResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T data) {
                            if (data instanceof LaliFirstOrderBean) {
                                LaliFirstOrderBean laliFirstOrderBean = (LaliFirstOrderBean) data;
                                String isFirst = laliFirstOrderBean.getIsFirst();
                                // isFirst "1" fires the first-deposit events and stores this
                                // user's id, so later successful orders skip the checkFirstOrder
                                // call.
                                if ("1".equals(isFirst)) {
                                    EVUtils.getInstance().eventPurchase(LaliExtTranNewBaseDepositActivity.this, "first_deposit", 1.0);
                                    LaliBuriedUtils.getInstance().saveBuried("first_deposit", "deposit", LaliBuriedUtils.buiriedResponse);
                                    LaliSPUtils.putString("first_deposit", UserManager.getInstance().getUserEntity().getUserId());
                                }
                            }
                        }

                        @Override
                        public <T> void onDataResultFailure(T errorMessage) {

                        }

                        @Override
                        public <T> void onDataResultThrowable(T errorMessage, ErrorType errorType, String errorCode) {

                        }
                    });
                }
                // The success page receives the whole order detail under "obj" plus the status
                // string.
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", responseBean);
                bundle.putString("orderStatus", orderStatus);
                startActivity(LaliDepositResultActivity.class, bundle);
                // The amount and channel screens are finished after the result page starts, so
                // going back from the result does not return to them.
                ActivityHolder.finishActivity(LaliDepositChannelNewPkrActivity.class);
                ActivityHolder.finishActivity(LaliDepositAmountActivity.class);
                closeLoading();
                //立即关闭固定正在处理中的Dialog
                showStateView(viewState, false, true);
            } else if ("1".equals(orderStatus) || "4".equals(orderStatus) || "3".equals(orderStatus)) {
                Bundle bundle = new Bundle();

                bundle.putString("orderStatus", orderStatus);
                if (null != mCreateOrderBean) {
                    // The first status check after creating an order shows the inline state view.
                    // Later checks (firstCall false) open the in-progress page instead.
                    if (!mCreateOrderBean.isFirstCall()) {
                        // applyTime is scaled by 1000 on the response object itself before it is
                        // handed to the doing page.
                        responseBean.setApplyTime(responseBean.getApplyTime() * 1000L);
                        bundle.putSerializable("transationModel", responseBean);
                        //充值中页面
                        startActivity(LaliDepositDoingActivity.class, bundle);
                        closeLoading();
                        //立即关闭固定正在处理中的Dialog
                        showStateView(viewState, false, true);
                    } else {
                        showStateView(orderStatus);
                    }
                } else {
                    showStateView(orderStatus);
                }
            } else {
                // Failure carries the server message under "fail" together with the status.
                String msg = responseBean.getMessage();
                Bundle bundle = new Bundle();
                bundle.putString("fail", msg);
                bundle.putString("orderStatus", orderStatus);
                startActivity(LaliDepositFailedActivity.class, bundle);
                closeLoading();
                //立即关闭固定正在处理中的Dialog
                showStateView(viewState, false, true);
            }

            // Runs for every non-null response. Clearing firstCall means the next check of the
            // same pending order goes to the doing page rather than the inline view.
            DepositResultEventManager.responseOrderState();
            if (null != mCreateOrderBean) mCreateOrderBean.setFirstCall(false);
        } else {
            // A null detail only clears the loader and logs the case; no page or state view is
            // shown.
            closeLoading();
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "back_obj_is_null");
        }
    }

    private void showStateView(String orderStatus) {
        // The stub is inflated once. After that the cached viewState is reused, and if the stub is
        // already inflated while viewState is null, getViewStub may return null and viewState
        // stays null.
        if (viewState == null || !binding.viewProblem.isInflated()) {
            ViewStub viewStub = binding.viewProblem.getViewStub();
            if (viewStub != null) {
                viewState = viewStub.inflate();
            }
        }
        initStateView(viewState, orderStatus);
    }

    /**
     * Removes the loader attached to layoutContainer, the same container every showLoading call
     * uses.
     */
    public void closeLoading() {
        cancelLoadingWithView(binding.layoutContainer);
    }

    public void dealChannelList() {
        //先把推荐的和非推荐的支付渠道分开
        List<LaliPayMethodBean> recommendtionList = new ArrayList<>();
        List<LaliPayMethodBean> otherList = new ArrayList<>();

        // Each server item is reset to a channel row (itemType 1) and deselected before
        // classification, so old selections never survive a reload.
        for (int i = 0; i < channelList.size(); i++) {
            LaliPayMethodBean tempPayChannel = channelList.get(i);
            tempPayChannel.setItemType(1);
            String recommendFlag = tempPayChannel.getRecommendFlag();
            tempPayChannel.setSelect(false);

            // 计算并设置 isAmountValid
            String minAmount = tempPayChannel.getMinAmount();
            String maxAmount = tempPayChannel.getMaxAmount();
            try {
                // Example: amount "500" with min "100" and max "1000" is valid; amount "50" is
                // not. A null or non-numeric bound throws and lands in the catch below.
                double currentAmount = Double.parseDouble(amount);
                double minAmt = Double.parseDouble(minAmount);
                double maxAmt = Double.parseDouble(maxAmount);
                boolean isValid = currentAmount >= minAmt && currentAmount <= maxAmt;
                tempPayChannel.setAmountValid(isValid);
            } catch (Exception e) {
                // 解析失败时，默认设置为有效
                tempPayChannel.setAmountValid(true);
            }

            if ("1".equals(recommendFlag)) {
                //推荐列表
                recommendtionList.add(tempPayChannel);
            } else {
                //非推荐列表
                otherList.add(tempPayChannel);
            }
        }

        //进行排序的操作
        Collections.sort(recommendtionList, (o1, o2) -> {
            if (o1.getUsingFlag() == 1 && o2.getUsingFlag() == 1) {
                // 两个都可用的情况，按 isAmountValid 排序
                return Boolean.compare(o2.isAmountValid(), o1.isAmountValid());
            } else {
                // 其他情况按 usingFlag 排序
                return Integer.compare(o2.getUsingFlag(), o1.getUsingFlag());
            }
        });
        Collections.sort(otherList, (o1, o2) -> {
            if (o1.getUsingFlag() == 1 && o2.getUsingFlag() == 1) {
                // 两个都可用的情况，按 isAmountValid 排序
                return Boolean.compare(o2.isAmountValid(), o1.isAmountValid());
            } else {
                // 其他情况按 usingFlag 排序
                return Integer.compare(o2.getUsingFlag(), o1.getUsingFlag());
            }
        });

        // The list is cleared and refilled in place. A section header (itemType 0, showName only)
        // is added only when its section has at least one channel.
        channelList.clear();
        if (recommendtionList.size() != 0) {
            LaliPayMethodBean bean = new LaliPayMethodBean();
            bean.setShowName(getString(R.string.tv_recommend));
            bean.setItemType(0);
            channelList.add(bean);
            channelList.addAll(recommendtionList);
        }

        if (otherList.size() != 0) {
            LaliPayMethodBean bean = new LaliPayMethodBean();
            bean.setShowName(getString(R.string.tv_others));
            bean.setItemType(0);
            channelList.add(bean);
            channelList.addAll(otherList);
        }

        // Preselects the first channel that is both usable and in range. If none qualifies nothing
        // is selected, and a submit tap then finds no selection and stops.
        for (int i = 0; i < channelList.size(); i++) {
            LaliPayMethodBean currentPayMethodBean = channelList.get(i);
            if (currentPayMethodBean.getItemType() == 1) {
                if (currentPayMethodBean.getUsingFlag() == 1 && currentPayMethodBean.isAmountValid()) {
                    currentPayMethodBean.setSelect(true);
                    break;
                }
            }
        }


        // adapter is null only if this runs before initAdapter. Otherwise the adapter is pointed
        // at the rebuilt list.
        if (adapter != null) {
            adapter.setNewData(channelList);
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_back) {
            finish();
            LaliBuriedUtils.getInstance().saveBuried("layout_back", "deposit_channel", LaliBuriedUtils.buiriedClick);
        }

        if (v.getId() == R.id.view_submit) {
            // The selection lives on the beans themselves, set by dealChannelList or by an item
            // click.
            mPayMethodSelectBean = getCurrentSelectQF();
            if (mPayMethodSelectBean == null) {
                LaliBuriedUtils.getInstance().saveBuried("view_submit", "deposit_channel", LaliBuriedUtils.buiriedClick, "currentChannelBean is null");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The subclass creates the order; it is expected to come back through depositCall.
            viewSubmitClick(mPayMethodSelectBean);
            LaliBuriedUtils.getInstance().saveBuried("view_submit", "deposit_channel", LaliBuriedUtils.buiriedClick, "amount:" + amount + ", channel:" + mPayMethodSelectBean.getChannelCode());
        }

        if (v.getId() == R.id.bt_deposit_not_login) {
            LaliBuriedUtils.getInstance().saveBuried("toLogin", "deposit_channel", LaliBuriedUtils.buiriedClick, "deposit login, amount:" + amount);
            Bundle bundle = new Bundle();
            bundle.putString("DEPOSIT_LOGIN", "DEPOSIT_LOGIN");
            // The result for 1280 is handled in onActivityResult, which replays submit after
            // login.
            intentToLoginOrRegisterForResult(bundle, 1280);
        }

        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Implemented by subclasses to create the order for the chosen channel.
     */
    public abstract void viewSubmitClick(LaliPayMethodBean currentChannel);


    /**
     * Keeps the created order for later status checks and routing. The channel from the order
     * wins; the selected bean's pay channel is used only when it is empty. A null order does
     * nothing and leaves any loader in place.
     */
    public void depositCall(LaliDepositCreateOrderBean createOrderBean, LaliPTMBean ptmBean) {
        if (null != createOrderBean) {
            mCreateOrderBean = createOrderBean;
            String openType = createOrderBean.getOpenType();
            String channel = createOrderBean.getChannel();
            if (TextUtils.isEmpty(channel)) {
                if (mPayMethodSelectBean != null) {
                    channel = mPayMethodSelectBean.getPayChannel();
                }
            }
            depositCall(openType, channel, ptmBean);
        }
    }

    /**
     * Header rows are never selected, so this returns a channel row or null.
     */
    public LaliPayMethodBean getCurrentSelectQF() {
        if (channelList != null && channelList.size() > 0) {
            for (LaliPayMethodBean tempPayChannel : channelList) {
                if (tempPayChannel.isSelect()) {
                    return tempPayChannel;
                }
            }
        }
        return null;
    }

    public void hideErrorView() {
        binding.layoutError.setVisibility(View.GONE);
    }

    public void hideNoUse() {
        if (binding == null) {
            return;
        }
        binding.layoutNoUse.setVisibility(View.GONE);
    }

    public void initAdapter() {
        // The adapter starts with the initial empty list. After the response, dealChannelList
        // hands it the new list through setNewData.
        adapter = new DepositChannelCommonAdapter(channelList);
        adapter.setNewData(channelList);
        binding.rlvChannels.setLayoutManager(new LinearLayoutManager(this));
        binding.rlvChannels.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the current list, because the list reference can
                // be swapped by a reload.
                if (position > getChannelList(LaliExtTranNewBaseDepositActivity.this).size() - 1) {
                    LaliBuriedUtils.getInstance().saveBuried("onItemClick", "deposit_channel", LaliBuriedUtils.buiriedClick, "position invalid");
                    return;
                }
                LaliPayMethodBean currentDepositChannel = (LaliPayMethodBean) getChannelList(LaliExtTranNewBaseDepositActivity.this).get(position);

                // 如果是标题类型，直接返回
                if (currentDepositChannel.getItemType() == 0) {
                    return;
                }

                //渠道不可用时提示
                if (currentDepositChannel.getUsingFlag() != 1) {
                    showNoUse(LaliExtTranNewBaseDepositActivity.this.getResources().getString(R.string.tv_not_payment_channel_use));
                    LaliBuriedUtils.getInstance().saveBuried("onItemClick", "deposit_channel", LaliBuriedUtils.buiriedClick, "channel invalid");
                    return;
                }

                // 只检查金额范围是否有效
                if (!currentDepositChannel.isAmountValid()) {
                    // Despite its name, separator holds the minimum with its currency prefix. For
                    // example, a prefix C and min "100" give "C100".
                    String separator = CurrencyManage.getInstance().getCurrency() + currentDepositChannel.getMinAmount();
                    String maxStr = CurrencyManage.getInstance().getCurrency() + currentDepositChannel.getMaxAmount();
                    // Two-step formatting: the range text fills the min/max template, and the
                    // result is then placed into the invalid-amount message.
                    String rangeMsg = String.format(LaliExtTranNewBaseDepositActivity.this.getString(R.string.txt_pkr_deposit_min_max_des), separator, maxStr);
                    String errorMsg = LaliExtTranNewBaseDepositActivity.this.getString(R.string.tv_amount_not_valid);
                    showNoUse(String.format(errorMsg, rangeMsg));
                    LaliBuriedUtils.getInstance().saveBuried("onItemClick", "deposit_channel", LaliBuriedUtils.buiriedClick, "amount invalid");
                    return;
                }

                // Single selection: every bean is cleared and only the tapped one is marked, so
                // getCurrentSelectQF finds exactly one.
                if (currentDepositChannel.getItemType() == 1) {
                    for (LaliPayMethodBean channel : (List<LaliPayMethodBean>) getChannelList(LaliExtTranNewBaseDepositActivity.this)) {
                        channel.setSelect(false);
                    }
                    currentDepositChannel.setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void showErrorView() {
        binding.layoutError.setVisibility(View.VISIBLE);
        // The retry listener is set again each time the error view is shown; a tap hides the view
        // and repeats the whole channel request.
        binding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrorView();
                requestChannelList();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    public void requestChannelList() {
        // The loader covers layoutContainer until one of the three callbacks below removes it.
        showLoadingWithView(binding.layoutContainer);
        LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit_channel", LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent mPresentOrder = new LaliTransactionPresent();
        RequestPayMethods payMethods = new RequestPayMethods();
        // The checkout version "4.0" is sent as a request field to select the channel list format.
        payMethods.setCheckOutVersion("4.0");
        mPresentOrder.requestDepositPKRPayChannel(payMethods, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                cancelLoadingWithView(binding.layoutContainer);
                // Only a List result is applied. Anything else is logged, and the screen keeps its
                // current list with the loader already removed.
                if (data instanceof List) {
                    List<LaliPayMethodBean> channel_list = (List<LaliPayMethodBean>) data;
                    setChannelList(LaliExtTranNewBaseDepositActivity.this, channel_list);
                    dealChannelList();
                    channel_list.size();
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, "channel_list:" + channel_list.toString());
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, "channel_count is null");
                }
            }

            @Override
            public <T> void onDataResultFailure(T errorMessage) {
                cancelLoadingWithView(binding.layoutContainer);
                // Falls back to "request_error" when the failure carries no usable text; the value
                // is used only for logging.
                String errorMsg = "request_error";
                if (errorMessage instanceof Throwable) {
                    errorMsg = ((Throwable) errorMessage).getLocalizedMessage();
                } else if (errorMessage instanceof String) {
                    errorMsg = (String) errorMessage;
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = "request_error";
                    }
                }
                showErrorView();
                LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit_channel", LaliBuriedUtils.buiriedResponse, "fail:" + errorMsg);
            }

            @Override
            public <T> void onDataResultThrowable(T errorMessage, ErrorType errorType, String errorCode) {
                cancelLoadingWithView(binding.layoutContainer);
                showErrorView();
                LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit_channel", LaliBuriedUtils.buiriedResponse, "error:");
            }

        });
    }

    public void showLoading() {
        showLoadingWithView(binding.layoutContainer);
    }

    public void showNoUse(String limit) {
        if (binding == null) {
            return;
        }

        // The panel shows a limit or unavailability message. Tapping it hides it at once;
        // otherwise the delayed message below hides it.
        binding.layoutNoUse.setVisibility(View.VISIBLE);
        binding.tvChannelLimit.setText(limit);

        binding.layoutNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNoUse();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        // Any pending 1001 hide is removed first, so the timer restarts from the latest message
        // instead of hiding it early.
        Message message = mHandler.obtainMessage();
        if (mHandler.hasMessages(1001)) {
            mHandler.removeMessages(1001);
        }

        //3秒后隐藏
        message.what = 1001;
        mHandler.sendMessageDelayed(message, 3 * 1000);
        LaliBuriedUtils.getInstance().saveBuried("showNoUpdate", "deposit_channel", LaliBuriedUtils.buiriedLoadStart);
    }

    /**
     * Created during field initialization, so it runs on the thread that builds the activity.
     * Message 1001 hides the no-use panel unless the activity is already destroyed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1001) {
                if (!isDestroyed()) {
                    binding.layoutNoUse.setVisibility(View.GONE);
                }
            }
            return false;
        }
    });

    public void requestOrderId() {
        // Ends in requestOrderId(null, true): the stored order id is checked and the deposit
        // loading view is used.
        requestOrderId(null);
    }

    private void requestOrderId(String otherOrderNo) {
        requestOrderId(null, true);
    }

    @Override
    public void requestOrderId(String otherOrderNo, boolean isOpenUrl) {
        if (mCreateOrderBean == null) return;
        String orderid = otherOrderNo;
        if (TextUtils.isEmpty(orderid)) {
            orderid = mCreateOrderBean.getOrderid();
        }
        if (TextUtils.isEmpty(orderid)) return;
        if (!isOpenUrl) {
            showLoading();
        } else {
            initDepositViewLoading(binding.viewDepositLoading, binding.layoutContainer);
        }
        LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedRequest);

        LaliTransactionPresent mPresentOrder = new LaliTransactionPresent();
        ReqOrder reqOrder = new ReqOrder();
        reqOrder.setOrderid(orderid);
        mPresentOrder.checkOrder(reqOrder, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliDepositOrderDetailBean) {
                    LaliDepositOrderDetailBean orderDetailBean = (LaliDepositOrderDetailBean) data;
                    // The order detail is routed through checkOrderResultLogic, which closes the
                    // loader on every non-null outcome.
                    checkOrderResult(LaliExtTranNewBaseDepositActivity.this, orderDetailBean);
                }
            }

            @Override
            public <T> void onDataResultFailure(T errorMessage) {
                closeLoading();
                // Any failure closes the loader and shows the state view with status "ERROR".
                showStateView(LaliExtTranNewBaseDepositActivity.this, "ERROR");
                if (errorMessage instanceof String) {
                    String message = errorMessage.toString();
                    LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + message);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T errorMessage, ErrorType errorType, String errorCode) {
                closeLoading();
                showStateView(LaliExtTranNewBaseDepositActivity.this, "ERROR");
                LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + errorCode);
                // A thrown error also triggers the service-upgrade wait check.
                SystemWaitUtils.getInstance(LaliExtTranNewBaseDepositActivity.this).initServiceUpgrade();
            }
        });
    }

    /**
     * Called by depositCall when the open type is "OPEN_SELF_PAGE"; the subclass shows its own
     * payment page.
     */
    public abstract void toSelfPage(LaliPTMBean ptmBean);

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible state view and its loader; only a second back logs and
        // finishes.
        if (viewState != null && viewState.getVisibility() == View.VISIBLE) {
            closeLoading();
            viewState.setVisibility(View.GONE);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("back", "deposit", LaliBuriedUtils.buiriedClick, "back");
            finish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per return from an external payment: the loader is closed and the flag reset,
        // so later resumes do nothing.
        if (isOpenOutSideUrl) {
            closeLoading();
            isOpenOutSideUrl = false;
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
        }
    }

    /**
     * Routes a created order by openType. "OPEN_URL" opens the API URL by openUrlType: "OUT_SIDE"
     * in a browser, "UPI_APP" through an app or the external browser, and anything else in-app.
     * "OPEN_SELF_PAGE" hands the order to the subclass. Any other openType only logs and reports
     * status.
     */
    public void depositCall(String openType, String channel, LaliPTMBean ptmBean) {
        EVUtils.getInstance().eventGP_FB(this, "deposit_back_success");
        // A missing PTM bean stops the flow after removing the loader.
        if (ptmBean == null) {
            cancelLoadingWithView(binding.layoutContainer);
            return;
        }
        // Logging failures, such as serialization errors, are swallowed so they cannot stop the
        // payment.
        try {
            String buriedValue = GsonUtil.toJsonString(ptmBean);
            buriedValue = "channel:" + channel + "," + buriedValue;
            LaliBuriedUtils.getInstance().saveBuried("call_ptm", "deposit", LaliBuriedUtils.buiriedRequest, buriedValue);
        } catch (Exception e) {
        }

        // The loader is removed one second later whichever route is taken, unless the activity is
        // destroyed by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                cancelLoadingWithView(binding.layoutContainer);
            }
        }, 1 * 1000);

        LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedRequest, "order id:" + ptmBean.getOrderid());
        LaliTransactionPresent mPresent = new LaliTransactionPresent();
        ReqOrderTimeStatus reqOrderTimeStatus = new ReqOrderTimeStatus();
        reqOrderTimeStatus.setNoNumber(ptmBean.getOrderid());
        // The order-time-status report is sent and its outcome is only logged; routing does not
        // wait for it.
        mPresent.reqOrderTimeStatus(reqOrderTimeStatus, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse);
            }

            @Override
            public <T> void onDataResultFailure(T errorMessage) {
                String errorMsg = "";
                if (errorMessage instanceof Throwable) {
                    errorMsg = ((Throwable) errorMessage).getLocalizedMessage();
                } else if (errorMessage instanceof String) {
                    errorMsg = (String) errorMessage;
                }

                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse, "error:" + errorMsg);
            }

            @Override
            public <T> void onDataResultThrowable(T errorMessage, ErrorType errorType, String errorCode) {
                String errorMsg = "";
                if (errorMessage instanceof Throwable) {
                    errorMsg = ((Throwable) errorMessage).getLocalizedMessage();
                } else if (errorMessage instanceof String) {
                    errorMsg = (String) errorMessage;
                }

                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse, "error:" + errorMsg);
            }
        });

        String orderId = ptmBean.getOrderid();
        String url = ptmBean.getApiurl();
        //处理渠道
        String payCode = "";
        // payCode stays empty when no channel was selected, and then matches none of the
        // code-specific branches.
        if (mPayMethodSelectBean != null) {
            payCode = mPayMethodSelectBean.getChannelCode();
        }
        if ("OPEN_URL".equals(openType)) {
            String openUrlType = "";
            if (null != mCreateOrderBean) {
                openUrlType = mCreateOrderBean.getOpenUrlType();
            }
            if ("OUT_SIDE".equals(openUrlType)) {
                //外部浏览器打开url
                if ("easy-paisa".equals(payCode) || "jazz-cash".equals(payCode)) {
                    DepositResultEventManager.closeLoadingEvent(mCreateOrderBean);
                }
                // An empty URL stops here with a toast; isOpenOutSideUrl stays false because
                // nothing was opened.
                if (TextUtils.isEmpty(url)) {
                    cancelLoadingWithView(binding.layoutContainer);
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                    String remark = "url empty";
                    LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedClick, remark);
                    return;
                }
                // Set before launching, so the onResume after the user returns closes the loader.
                isOpenOutSideUrl = true;
                if (browserOpenUtils == null) browserOpenUtils = new BrowserOpenUtils();
                browserOpenUtils.openUrlByBrowser(this, url);
                String remark = "order no:" + orderId + ",channel code:" + payCode + ",pay channel:" + channel + ",url:" + url;
                LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadStart, remark);
            } else if ("UPI_APP".equals(openUrlType)) {
                //调起外部UPI app
                isOpenOutSideUrl = true;
                // For these two channel codes no URL is opened; an order-state request is posted
                // with the order instead.
                if ("easy-paisa".equals(payCode) || "jazz-cash".equals(payCode)) {
                    DepositResultEventManager.requestOrderState(mCreateOrderBean);
                    String remark = "order no:" + orderId + ",channel code:" + payCode + ",pay channel:" + channel + ",url:" + url;
                    LaliBuriedUtils.getInstance().saveBuried("open_app", "pay_web", LaliBuriedUtils.buiriedLoadStart, remark);
                } else {
                    isOpenOutSideUrl = true;
                    if (browserOpenUtils == null) browserOpenUtils = new BrowserOpenUtils();
                    browserOpenUtils.openOutSideBrowser(this, url);
                    String remark = "order no:" + orderId + ",channel code:" + payCode + ",pay channel:" + channel + ",url:" + url;
                    LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadStart, remark);
                }
            } else {
                //内部浏览器打开url
                if (TextUtils.isEmpty(url)) {
                    cancelLoadingWithView(binding.layoutContainer);
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                    String remark = "url empty";
                    LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedClick, remark);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("web_load_type", "web_get");
                bundle.putString("url", url);
                bundle.putString("title", "Deposit");
                bundle.putString("deposit_channel_type", "Dokypay");
                bundle.putString("order_id", orderId);
                bundle.putString("myepay_call_back_url", ptmBean.getNotifyurl());
                bundle.putString("currentDepositPayChannel", channel);
                bundle.putString("deposit_channel_code", payCode);
                // The in-app web page receives the URL, order id, callback URL and channel
                // identifiers, and is started with request code 148.
                startActivityForResult(LaliWebActivity.class, bundle, 148);
            }
        } else if ("OPEN_SELF_PAGE".equals(openType)) {
            toSelfPage(ptmBean);
        }
    }
}
