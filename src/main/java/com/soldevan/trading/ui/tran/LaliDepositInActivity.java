/*
 * Runs the deposit screen, from choosing an amount and a payment channel through to showing the
 * order's outcome. On start it shows cached preset amounts, then requests the channel list, preset
 * amounts and deposit limits without waiting on one another; each reply overwrites shared fields
 * and notifies the adapters. Channels are split by type into three full lists and three display
 * lists of at most four items, and mCurrentSelect holds the one chosen channel across the grids
 * and the choice dialog. Submitting validates the amount, creates an order and hands it to
 * PayPresent. Every payView callback or child-screen result then leads to an order status query,
 * whose code picks a success, in-progress or failure screen.
 */
package com.soldevan.trading.ui.tran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliFirstOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliQFChannelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.LayoutDepositInniBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.pvlib.pdata.pay.PayContract;
import com.soldevan.trading.pvlib.pdata.pay.PayPresent;
import com.soldevan.trading.request.ReqBalance;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqDepositInCreate;
import com.soldevan.trading.request.ReqInChannelList;
import com.soldevan.trading.request.ReqOrder;
import com.soldevan.trading.request.ReqOrderTimeStatus;
import com.soldevan.trading.ui.tran.finalure.LaliDepositDoingActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositFailedActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositResultActivity;
import com.soldevan.trading.ui.view.LaliDialogDepositChoose;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.SpaceItemDecoration;
import com.soldevan.trading.ui.view.SpaceItemDecoration2;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.LaliTDSdkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 印尼 入金
 */
public class LaliDepositInActivity extends LaliExtTranBaseActivity {

    /**
     * Cast from the base class's baseBinding in initData; onActivityResult returns early while
     * this is still null.
     */
    private LayoutDepositInniBinding binding;
    /**
     * Logged as the back reason when onBackPressed finishes the screen. The title bar's back
     * button sets it to "app_back" before calling onBackPressed, so any other back press logs
     * "phone_back".
     */
    private String backContent = "phone_back";

    /**
     * Full per-type channel lists, cleared and refilled on every channel reply. The choice dialog
     * shows these, and getCurrentSelectChannel scans them in this order.
     */
    private List<LaliQFChannelBean> channelWalletList;
    private List<LaliQFChannelBean> channelVirtualList;
    private List<LaliQFChannelBean> channelStoreList;

    /**
     * Display lists for the three grids, each holding at most the first four beans of its full
     * list. They hold the same bean objects as the full lists, so a select flag set through one
     * list is seen through the other. The adapters are built over these lists in initAdapter and
     * only notified after that, so every change is made in place.
     */
    private List<LaliQFChannelBean> channelWalletShowList;
    private List<LaliQFChannelBean> channelVirtualShowList;
    private List<LaliQFChannelBean> channelStoreShowList;

    private QuickAdapter<LaliQFChannelBean> walletAdapter, virtualAdapter, storeAdapter;
    /**
     * Lazily inflated from the deposit-state ViewStub by showStateView. While it is visible, a
     * back press hides it instead of finishing the screen.
     */
    private View viewState;

    /**
     * Decimal separator that clickToFormatInputAmount pads after and that amountInputLogic
     * prefixes with "0" when typed first.
     */
    private String endAmountChart = ",";

    /**
     * Preset amounts backing depositAmountListAdapter. They are replaced wholesale from the cache
     * or the server, and after each load the first preset is marked selected and copied into the
     * input.
     */
    private QuickAdapter<LaliAmountBean> depositAmountListAdapter;
    private List<LaliAmountBean> amountBeanList;

    /**
     * The channel that submission uses. It is set by setSelectChannelBean, initSelectChannel and
     * the choice dialog's listener, and is never cleared in this class.
     */
    private LaliQFChannelBean mCurrentSelect;

    /**
     * A new PayPresent is built for each payment call in depositCall; onDestroy resets the
     * callback of the last one.
     */
    private PayPresent payPresent;
    /**
     * Server deposit limits, or the DataHolder copy when the request fails. While null,
     * checkInputAmountLogic falls back to per-country defaults.
     */
    private LaliTranRestrictionsBean mLimitBean;
    /**
     * The order most recently created here or handed back by a child screen. Every order status
     * query reads its id and does nothing while this is null.
     */
    private LaliDepositCreateOrderBean mCreateOrderBean;

    private boolean isLoading = false;
    private String currency;

    /**
     * Copied from depositClickLogic's argument and passed to depositCall as its isCancellationVa
     * flag; each call of depositClickLogic in this class passes false.
     */
    private boolean isTryClick;

    private String depositAmount;
    /**
     * Formatted balance from the latest requestBalance reply. checkOrderResultLogic passes it to
     * the result screen, then clears it before asking for a fresh one.
     */
    private String sBalance;

    public LaliDepositInActivity() {
    }

    /**
     * initAdapter must run before getCacheAmountList, because the cache load writes into
     * amountBeanList and notifies an adapter that initAdapter creates. The three network requests
     * come last, so their replies overwrite the cached presets and limits whenever they arrive.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        EVUtils.getInstance().eventFB(this,"deposit");
        EVUtils.getInstance().eventGP_FB(this,"deposit_open");

        //埋点，进入充币页面时，加载进度条显示
        LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadStart);

        // Every view access in this class goes through this binding, so the cast has to happen
        // before initAdapter touches the RecyclerViews.
        binding = (LayoutDepositInniBinding) baseBinding;
        currency = CurrencyManage.getInstance().getCurrency();

        initAdapter();
        //初始化缓存的充币金额列表数据
        getCacheAmountList();

        //请求渠道列表
        reqChannelList();

        // These two requests run alongside the channel request, with no ordering between their
        // replies.
        requestAmountList();
        requestDepositLimit();

        checkLoginSubmitState();
    }

    @Override
    public void setTitle() {
        binding.layoutTitleBar.tvBack.setOnClickListener(this);
        binding.layoutTitleBar.tvTitle.setText(getResources().getString(R.string.tv_deposit_big));
    }

    @Override
    public void initListener() {
        binding.tvOk.setOnClickListener(this);
        binding.viewSubmit.setOnClickListener(this);
        binding.tvRetry.setOnClickListener(this);
        binding.btDepositNotLogin.setOnClickListener(this);

        binding.edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // A false or missing tag means validation last failed and showed an error. The first
            // edit after that hides the error and restores the normal background, then
            // amountInputLogic sets the tag back to TRUE, so later edits leave the error view
            // alone.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!getInputViewTag()) {
                    binding.tvErrorMsg.setVisibility(View.GONE);
                    binding.edtAmount.setBackgroundResource(R.drawable.selector_edit_bg);
                }
                amountInputLogic(editable.toString());
            }
        });
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_inni;
    }

    /**
     * Unchecks all three group boxes, then checks only the box for type. Any type other than
     * "WALLET" or "VIRTUALCODE" falls to the stores box. It clears the select flags in the other
     * two full lists but leaves the chosen group's own flags as they are.
     */
    private void checkboxLogic(String type) {
        binding.cbWallet.setChecked(false);
        binding.cbBank.setChecked(false);
        binding.cbStores.setChecked(false);

        if ("WALLET".equals(type)) {
            binding.cbWallet.setChecked(true);
            clearQFIconSelect(channelStoreList);
            clearQFIconSelect(channelVirtualList);
        } else if ("VIRTUALCODE".equals(type)) {
            binding.cbBank.setChecked(true);
            clearQFIconSelect(channelStoreList);
            clearQFIconSelect(channelWalletList);
        } else {
            binding.cbStores.setChecked(true);
            clearQFIconSelect(channelWalletList);
            clearQFIconSelect(channelVirtualList);
        }
    }

    /**
     * Because display lists share beans with the full lists, clearing a full list also clears any
     * flag shown in its grid.
     */
    private void clearQFIconSelect(List<LaliQFChannelBean> list) {
        for (LaliQFChannelBean bean : list) {
            bean.setSelect(false);
        }
    }

    /**
     * Marks every preset whose numeric value equals the typed value and unmarks the rest. Values
     * are compared as doubles, so typing "50000.0" selects a preset "50000". An empty value
     * returns before the loop, leaving the current selection unchanged.
     */
    private void refreshAmountList(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return;
        }

        for (int i = 0; i < amountBeanList.size(); i++) {
            LaliAmountBean bean = amountBeanList.get(i);
            double myInputAmount = Double.parseDouble(amount);
            double amountValue = Double.parseDouble(bean.getAmount());
            if (amountValue == myInputAmount) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        depositAmountListAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the current mLimitBean when DataHolder has nothing cached.
     */
    public void getCacheLimit() {
        LaliTranRestrictionsBean cacheLimitBean = DataHolder.getInstance().getRestrictionsBean();
        if (cacheLimitBean != null) {
            this.mLimitBean = cacheLimitBean;
        }
    }

    /**
     * The list is cleared before the emptiness check, so an empty or missing cache leaves no
     * presets. Otherwise the first cached preset is selected and written into the input, and the
     * text watcher then reselects presets by value.
     */
    public void getCacheAmountList() {
        //获取上次缓存的充币金额列表数据
        LaliDepositAmountBean cacheAmountBean = DataHolder.getInstance().getDepositAmountAreaBean();
        amountBeanList.clear();
        if (cacheAmountBean == null || cacheAmountBean.getAmountList() == null || cacheAmountBean.getAmountList().isEmpty()) return;
        amountBeanList.addAll(cacheAmountBean.getAmountList());
        amountBeanList.get(0).setSelect(true);
        depositAmountListAdapter.notifyDataSetChanged();

        LaliAmountBean firstAmountBean = amountBeanList.get(0);
        firstAmountBean.setSelect(true);
        // initInputView sets the text, which fires the watcher and refreshAmountList for this
        // amount.
        initInputView(firstAmountBean.getAmount());

        LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * Only a Boolean tag counts; a null tag or one of another type reads as false, the same as a
     * failed validation.
     */
    private boolean getInputViewTag() {
        Object value = binding.edtAmount.getTag();
        if (value instanceof Boolean) {
            return (boolean) value;
        }
        return false;
    }

    /**
     * Both title and notice must be non-empty, or the hint layout stays as it was.
     */
    private void isShowNotice(String title, String notice) {
        if (TextUtils.isEmpty(notice) || TextUtils.isEmpty(title)) {
            return;
        }

        binding.tvNoticeTitle.setText("       " + title);
        binding.tvNoticeContent.setText(notice);
        binding.layoutDepositHint.setVisibility(View.VISIBLE);
    }

    /**
     * 检查渠道最小最大

     */
    private boolean checkInputAmountLogic(String inputAmount) {
        //最大充币金额
        String country = UserManager.getInstance().getUserEntity().getCountry();
        // These country defaults apply only while mLimitBean is null; server limits replace both
        // values.
        double maxAmount = CountryUtils.getDefaultAmount(country, 100000.0);
        // 通道最小充值金额
        double minAmount = CountryUtils.getDefaultAmount(country, 100.0);

        // Example with limits of 100 and 100000: "150000" fails the max check first and "50" fails
        // the min check. Either failure sets the tag to false and shows a message, so the next
        // edit clears it.
        LaliTranRestrictionsBean restrictionsBean = mLimitBean;
        if (restrictionsBean != null) {
            maxAmount = restrictionsBean.getMaxAmount();
            minAmount = restrictionsBean.getMinAmount();
        }

        // Starting at minAmount means a string that fails to parse passes the min check and passes
        // the max check whenever minAmount does not exceed maxAmount.
        double inputAmountValue = minAmount;
        try {
            inputAmountValue = Double.parseDouble(inputAmount);
        } catch (NumberFormatException e) {
        }

        if (inputAmountValue > maxAmount) {//高于最大充币金额
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.edtAmount.setTag(false);
            // Concatenation yields a double's text, for example "100000.0", which
            // decimalFormatGroupedInteger then formats for the message.
            String countMax = StringUtil.decimalFormatGroupedInteger(maxAmount + "").toString();
            String maxTip = String.format(getResources().getString(R.string.tv_deposit_max_alert), currency);
            binding.tvErrorMsg.setText(maxTip + countMax);

            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit", LaliBuriedUtils.buiriedClick, getAppResource().getString(R.string.tv_deposit_max_alert) + countMax);
            return false;
        }

        if (inputAmountValue < minAmount) {//不能低于渠道最小金额
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.edtAmount.setTag(false);
            String countMin = StringUtil.decimalFormatGroupedInteger(minAmount + "").toString();
            String minTip = String.format(getResources().getString(R.string.tv_deposit_min_alert), currency);
            binding.tvErrorMsg.setText(minTip + countMin);

            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit", LaliBuriedUtils.buiriedClick, getAppResource().getString(R.string.tv_deposit_min_alert) + countMin);
            return false;
        }
        return true;
    }

    /**
     * Pads the part after the separator to two digits: "1000," becomes "1000,00" and "1000,5"
     * becomes "1000,50". Text with two or more digits after the separator is written back
     * unchanged, and text without the separator is left alone. Each setText fires the text watcher
     * again.
     */
    private void clickToFormatInputAmount(String inputAmount) {
        if (inputAmount.endsWith(endAmountChart)) {
            inputAmount = inputAmount + "00";
            binding.edtAmount.setText(inputAmount);
        } else {
            String[] singleStr = inputAmount.split(endAmountChart);
            if (singleStr.length > 1) {
                String inputAmountStr = singleStr[1];
                int length = inputAmountStr.length();
                if (length == 0) {
                    inputAmount = inputAmount + "00";
                } else if (length == 1) {
                    inputAmount = inputAmount + "0";
                }
                binding.edtAmount.setText(inputAmount);
            }
        }
    }

    /**
     * 拉起第三方支付，并上报订单时效状态
     */
    private void depositCall(String openType, String channelCode, LaliPTMBean bean, boolean isCancellationVa) {
        // The event is sent before the null check, so it is recorded even when no payment starts.
        EVUtils.getInstance().eventGP_FB(this,"deposit_back_success");

        // Without payment data nothing can start, so the loading started by createINOrder is
        // closed here.
        if (bean == null) {
            closeLoading();
            return;
        }

        // Log building is guarded so that a failure while reading the order id cannot stop the
        // payment call below.
        try {
            String logContent = "channel:" + channelCode + ",order id:" + bean.getOrderid();
            LaliBuriedUtils.getInstance().saveBuried("call_ptm", "deposit", LaliBuriedUtils.buiriedRequest, logContent);
        } catch (Exception ignored) {
        }

        // payView receives the payment outcome, and each of its callbacks leads to an order status
        // query.
        payPresent = new PayPresent(payView);
        payPresent.callPay(this, openType, channelCode, bean, isCancellationVa);

        LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedRequest, "order id:" + bean.getOrderid());

        // The order time status report is sent after the payment starts; its reply is only logged
        // and never changes the flow.
        LaliTransactionPresent laliTransactionPresent = new LaliTransactionPresent();
        ReqOrderTimeStatus request = new ReqOrderTimeStatus();
        request.setNoNumber(bean.getOrderid());
        laliTransactionPresent.reqOrderTimeStatus(request, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                String errorStr = "";
                if (data instanceof Throwable) {
                    errorStr = ((Throwable) data).getLocalizedMessage();
                } else if (data instanceof String) {
                    errorStr = (String) data;
                }
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse, "error:" + errorStr);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
                String errorStr = "";
                if (data instanceof Throwable) {
                    errorStr = ((Throwable) data).getLocalizedMessage();
                } else if (data instanceof String) {
                    errorStr = (String) data;
                }
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse, "error:" + errorStr);
            }
        });
    }

    /**
     * getViewStub returns null once the stub has inflated, so the null check keeps this from
     * inflating twice. initStateView then applies orderStatus to the inflated view.
     */
    private void showStateView(String orderStatus) {
        if ((viewState == null || !binding.viewDepositState.isInflated())) {
            ViewStub stateViewStub = binding.viewDepositState.getViewStub();
            if (stateViewStub != null) {
                viewState = stateViewStub.inflate();
            }
        }
        initStateView(viewState, orderStatus);
    }

    /**
     * Toggles the error layout that holds the retry button.
     */
    private void requestError(boolean isShow) {
        if (isShow) {
            binding.layoutError.setVisibility(View.VISIBLE);
        } else {
            binding.layoutError.setVisibility(View.GONE);
        }
    }

    /**
     * 请求充币金额限制
     */
    private void requestDepositLimit() {
        LaliTransactionPresent laliTransactionPresent = new LaliTransactionPresent();
        ReqDepositAmount bean = new ReqDepositAmount();
        // A successful reply is also cached in DataHolder, so later failures can fall back to it
        // through getCacheLimit.
        laliTransactionPresent.requestDepositLimit(bean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliTranRestrictionsBean) {
                    LaliTranRestrictionsBean bean = (LaliTranRestrictionsBean) data;
                    DataHolder.getInstance().setRestrictionsBean(bean);
                    mLimitBean = bean;
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                getCacheLimit();
            }

            // Both failure paths fall back to the cached limits; only the throwable path also
            // calls initServiceUpgrade.
            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
                SystemWaitUtils.getInstance(LaliDepositInActivity.this).initServiceUpgrade();
                getCacheLimit();
            }
        });
    }

    private void requestBalance() {
        OSUserPresent present = new LaliTransactionPresent<>();
        ReqBalance reqBalance = new ReqBalance();
        reqBalance.setSource("email");
        // The raw bean goes to DataHolder and the log, while sBalance keeps the formatted text for
        // the next result screen. Failures are ignored, so sBalance then stays as it was.
        present.requestBalance(reqBalance, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof BalanceBean) {
                    BalanceBean bean = (BalanceBean) data;
                    DataHolder.getInstance().setBalanceBean(bean);
                    sBalance = bean.getBalance();
                    sBalance = StringUtil.decimalFormat(sBalance).toString();
                    LaliBuriedUtils.getInstance().saveBuried("real_account_balance", "deposit", LaliBuriedUtils.buiriedResponse, "real account balance:" + bean.getBalance());
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
            }
        });
    }

    /**
     * 查询订单
     */
    private void requestOrderId() {
        // Queries the stored order by its own id; nothing happens before an order exists.
        if (mCreateOrderBean == null) return;
        requestOrderId(mCreateOrderBean.getOrderid());
    }

    /**
     * Same query, but with the loading view shown.
     */
    private void requestOrderId(String orderId) {
        requestOrderId(orderId, true);
    }

    @Override
    public void requestOrderId(String orderId, boolean isShowLoading) {
        if (mCreateOrderBean == null) return;

        if (TextUtils.isEmpty(orderId)) {
            orderId = mCreateOrderBean.getOrderid();
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoading();

        LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedRequest);

        LaliTransactionPresent laliTransactionPresent = new LaliTransactionPresent();
        ReqOrder reqOrder = new ReqOrder();
        reqOrder.setOrderid(orderId);
        laliTransactionPresent.checkOrder(reqOrder, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                showStateView("ERROR");
                if (data instanceof String) {
                    LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + data.toString());
                }
            }

            // Loading is closed only for an order detail reply; a success reply of any other type
            // leaves the loading view as it is.
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliDepositOrderDetailBean) {
                    closeLoading();
                    LaliDepositOrderDetailBean laliDepositOrderDetailBean = (LaliDepositOrderDetailBean) data;
                    checkOrderResultLogic(laliDepositOrderDetailBean);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
                closeLoading();
                showStateView("ERROR");
                LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + errorMessage);
                SystemWaitUtils.getInstance(LaliDepositInActivity.this).initServiceUpgrade();
            }
        });
    }

    /**
     * Shows loading over the page until a reply arrives. The check-out version here matches the
     * one createINOrder sends.
     */
    public void reqChannelList() {
        showLoading();

        LaliTransactionPresent channelListRequest = new LaliTransactionPresent();
        ReqInChannelList reqChannelList = new ReqInChannelList();
        reqChannelList.setCheckOutVersion("2.0");
        channelListRequest.reqINChannelList(reqChannelList, new LaliResultCallback() {
            // A reply that is a List is cast without checking its elements, so dealChannelList
            // receives whatever element type the presenter produced.
            @Override
            public <T> void onDataResultSuccess(T data) {
                requestError(false);
                closeLoading();
                if (data instanceof List) {
                    List<LaliQFChannelBean> list = (List<LaliQFChannelBean>) data;
                    if (list != null) {
                        //处理渠道列表
                        dealChannelList(list);

                        int size = list.size();
                        LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, "channel_count:" + size);
                    } else {
                        LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, "channel_count is null");
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                requestError(true);
                if (data instanceof String) {
                    String errorInfo = (String) data;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + errorInfo);
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + errorInfo);
                }
            }

            // Besides the error layout and toast, a token error hands off to tokenInvalid before
            // initServiceUpgrade runs.
            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
                closeLoading();
                requestError(true);
                String downMsg = getResources().getString(R.string.tv_deposit_error);
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + downMsg);
                LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + downMsg);
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
                SystemWaitUtils.getInstance(LaliDepositInActivity.this).initServiceUpgrade();
            }
        });
    }

    //处理渠道列表
    public void dealChannelList(List<LaliQFChannelBean> channelList) {
        channelWalletList.clear();
        channelVirtualList.clear();
        channelStoreList.clear();
        channelWalletShowList.clear();
        channelVirtualShowList.clear();
        channelStoreShowList.clear();

        LaliQFChannelBean defaultSelectBean = null;

        for (LaliQFChannelBean bean : channelList) {
            if (bean == null) continue;
            //默认选中
            if (bean.isDefaultSelect()) {
                bean.setSelect(true);
                defaultSelectBean = bean;
            }

            if ("WALLET".equals(bean.getChannelType())) {
                //钱包
                channelWalletList.add(bean);
            } else if ("VIRTUALCODE".equals(bean.getChannelType())) {
                //银行
                channelVirtualList.add(bean);
            } else {
                //门店
                channelStoreList.add(bean);
            }
        }

        // Only the first channel's notice is shown, and only when both its title and content are
        // present.
        if (channelList.size() > 0) {
            LaliQFChannelBean channelBean = channelList.get(0);
            if (channelBean != null) {
                isShowNotice(channelBean.getNoticeTitle(), channelBean.getNoticeContent());
            }
        }

        // Caps each grid at four items, one row of the four-column layout; for example six wallet
        // channels show the first four.
        if (channelWalletList.size() < 4) {
            channelWalletShowList.addAll(channelWalletList);
        } else {
            channelWalletShowList.addAll(channelWalletList.subList(0, 4));
        }

        if (channelVirtualList.size() < 4) {
            channelVirtualShowList.addAll(channelVirtualList);
        } else {
            channelVirtualShowList.addAll(channelVirtualList.subList(0, 4));
        }

        if (channelStoreList.size() < 4) {
            channelStoreShowList.addAll(channelStoreList);
        } else {
            channelStoreShowList.addAll(channelStoreList.subList(0, 4));
        }

        // A group's whole layout hides when its full list is empty, and is shown again on a later
        // reply that has channels.
        if (walletAdapter != null) {
            if (channelWalletList.size() == 0) {
                binding.layoutWallet.setVisibility(View.GONE);
            } else {
                binding.layoutWallet.setVisibility(View.VISIBLE);
            }
            walletAdapter.notifyDataSetChanged();
        }

        if (virtualAdapter != null) {
            if (channelVirtualList.size() == 0) {
                binding.layoutVitual.setVisibility(View.GONE);
            } else {
                binding.layoutVitual.setVisibility(View.VISIBLE);
            }
            virtualAdapter.notifyDataSetChanged();
        }

        if (storeAdapter != null) {
            if (channelStoreList.size() == 0) {
                binding.layoutStores.setVisibility(View.GONE);
            } else {
                binding.layoutStores.setVisibility(View.VISIBLE);
            }
            storeAdapter.notifyDataSetChanged();
        }

        boolean suggestEnable = binding.viewSubmit.isEnabled();

        // A server default takes priority; without one, the first channel of the first non-empty
        // group is chosen.
        if (defaultSelectBean != null) {
            setSelectChannelBean(defaultSelectBean);
        } else {
            initSelectChannel();
        }
        scrollToTop();
    }

    /**
     * Priority is wallet, then virtual, then stores. When all three lists are empty, checkType
     * stays "WALLET" and only the wallet box is checked. The first bean is the same object in the
     * full and display lists, since each display list starts with a prefix of its full list.
     */
    public void initSelectChannel() {
        String checkType = "WALLET";
        if (channelWalletList.size() != 0) {
            checkType = "WALLET";
        } else if (channelVirtualList.size() != 0) {
            checkType = "VIRTUALCODE";
        } else if (channelStoreList.size() != 0) {
            checkType = "STOR";
        }

        checkboxLogic(checkType);

        if (channelWalletList.size() != 0) {
            channelWalletList.get(0).setSelect(true);
            channelWalletShowList.get(0).setSelect(true);
            mCurrentSelect = channelWalletList.get(0);
            // Sorting puts selected beans first, so the chosen channel sits at index 0 of its full
            // list.
            resetChildList(channelWalletList);
        } else if (channelVirtualList.size() != 0) {
            channelVirtualList.get(0).setSelect(true);
            channelVirtualShowList.get(0).setSelect(true);
            mCurrentSelect = channelVirtualList.get(0);
            resetChildList(channelVirtualList);
        } else if (channelStoreList.size() != 0) {
            channelStoreList.get(0).setSelect(true);
            channelStoreList.get(0).setSelect(true);
            mCurrentSelect = channelStoreList.get(0);
            resetChildList(channelStoreList);
        }

        // If mCurrentSelect is still null, the payment type error and the adapters are left
        // untouched.
        if (mCurrentSelect == null) {
            //页面先显示 接口后返回
            return;
        }
        binding.tvErrorMsgPayType.setVisibility(View.GONE);
        binding.cbWallet.setButtonDrawable(R.drawable.select_box_check);
        binding.cbBank.setButtonDrawable(R.drawable.select_box_check);
        binding.cbStores.setButtonDrawable(R.drawable.select_box_check);

        walletAdapter.notifyDataSetChanged();
        virtualAdapter.notifyDataSetChanged();
        storeAdapter.notifyDataSetChanged();
    }

    /**
     * checkboxLogic clears the other groups' flags, but the bean's own select flag is not set
     * here; callers pass a bean already marked selected. Any exception is swallowed, so a failure
     * partway through keeps whatever had been applied by then.
     */
    public void setSelectChannelBean(LaliQFChannelBean bean) {
        try {
            String channelType = bean.getChannelType();
            checkboxLogic(channelType);
            mCurrentSelect = bean;

            binding.tvErrorMsgPayType.setVisibility(View.GONE);
            binding.cbWallet.setButtonDrawable(R.drawable.select_box_check);
            binding.cbBank.setButtonDrawable(R.drawable.select_box_check);
            binding.cbStores.setButtonDrawable(R.drawable.select_box_check);

            // A bean beyond the first four is pushed to the front and the last shown item is
            // dropped, keeping the size: [A,B,C,D] with E chosen becomes [E,A,B,C]. A bean already
            // shown is moved forward by a sort on its select flag instead.
            if ("WALLET".equals(channelType)) {
                if (!channelWalletShowList.contains(bean)) {
                    channelWalletShowList.add(0, bean);
                    channelWalletShowList.remove(channelWalletShowList.size() - 1);
                } else {
                    resetChildList(channelWalletShowList);
                }
            } else if ("VIRTUALCODE".equals(channelType)) {
                if (!channelVirtualShowList.contains(bean)) {
                    channelVirtualShowList.add(0, bean);
                    channelVirtualShowList.remove(channelVirtualShowList.size() - 1);
                } else {
                    resetChildList(channelVirtualShowList);
                }
            } else {
                if (!channelStoreShowList.contains(bean)) {
                    channelStoreShowList.add(0, bean);
                    channelStoreShowList.remove(channelStoreShowList.size() - 1);
                } else {
                    resetChildList(channelStoreShowList);
                }
            }
            walletAdapter.notifyDataSetChanged();
            virtualAdapter.notifyDataSetChanged();
            storeAdapter.notifyDataSetChanged();
        } catch (Exception ignore) {
        }
    }

    /**
     * A leading "." or separator becomes "0." or "0," with the cursor after it. That setText
     * re-enters the watcher once with the new text. This outer call then continues with the
     * original text, so presets are matched against its parsed value. The tag ends as TRUE, so the
     * next edit does not clear an error.
     */
    private void amountInputLogic(String inputString) {
        if (!TextUtils.isEmpty(inputString)) {
            if (inputString.startsWith(".")) {
                binding.edtAmount.setText("0.");
                binding.edtAmount.setSelection(2);
            } else if (inputString.startsWith(endAmountChart)) {
                binding.edtAmount.setText("0,");
                binding.edtAmount.setSelection(2);
            }
        }
        String value = StringUtil.getParseNumberValue(inputString);
        refreshAmountList(value);
        binding.edtAmount.setTag(Boolean.TRUE);
    }


    /**
     * Reads the select flags rather than mCurrentSelect, returning the first selected bean in
     * wallet, virtual, store order, or null when none is flagged.
     */
    private LaliQFChannelBean getCurrentSelectChannel() {
        for (LaliQFChannelBean bean : channelWalletList) {
            if (bean.isSelect()) {
                return bean;
            }
        }

        for (LaliQFChannelBean bean : channelVirtualList) {
            if (bean.isSelect()) {
                return bean;
            }
        }

        for (LaliQFChannelBean bean : channelStoreList) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * A blank channel code returns before any request and without showing loading. Phone and name
     * are sent only when non-empty, and both callers in this class pass null. The pay type comes
     * from callers, which pass "02".
     */
    public void createINOrder(String amount, String type, String phone, String name, String channelCode, String isSupplementary) {
        if (TextUtils.isEmpty(channelCode)) {
            return;
        }

        ReqDepositInCreate requestBean = new ReqDepositInCreate();
        requestBean.setAmount(amount);
        requestBean.setPayType(type);
        requestBean.setPayVersion("2");
        if (!TextUtils.isEmpty(phone)) {
            //印尼 手机号
            requestBean.setUserMobile(phone);
        }

        if (!TextUtils.isEmpty(name)) {
            //印尼 userName
            requestBean.setUserName(name);
        }

        requestBean.setChannelCode(channelCode);
        requestBean.setIsSupplementary(isSupplementary);
        requestBean.setCheckOutVersion("2.0");

        showLoading();

        LaliTransactionPresent inCreateRequest = new LaliTransactionPresent();
        inCreateRequest.requestCreateOrderInni(requestBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {

                if (data instanceof LaliDepositCreateOrderBean) {
                    mCreateOrderBean = (LaliDepositCreateOrderBean) data;
                    if (mCreateOrderBean == null) {
                        closeLoading();
                        String downMsg = getAppResource().getString(R.string.tv_deposit_error);
                        LaliToastUtil.getInstance().show(downMsg);
                        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "order_obj_is_null");
                        return;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "" + mCreateOrderBean.getOrderid());

                    // The flag makes the first status check after this order show the inline state
                    // view for in-progress codes. checkOrderResultLogic clears it after every
                    // check, so later checks open the in-progress screen instead.
                    mCreateOrderBean.setFirstCall(true);

                    //创建订单成功
                    LaliPTMBean ptmBean = new LaliPTMBean();
                    ptmBean.setOrderid(mCreateOrderBean.getOrderid());
                    ptmBean.setMid(mCreateOrderBean.getMid());
                    ptmBean.setTxnToken(mCreateOrderBean.getTxnToken());
                    ptmBean.setApiurl(mCreateOrderBean.getApiurl());
                    ptmBean.setParam(mCreateOrderBean.getParam());
                    ptmBean.setCallbackurl(mCreateOrderBean.getCallbackurl());
                    ptmBean.setChannel(mCreateOrderBean.getChannel());
                    ptmBean.setDefaultMin(mCreateOrderBean.getDefaultMin());
                    ptmBean.setAmount(mCreateOrderBean.getAmount());
                    ptmBean.setVaNumberType(mCreateOrderBean.getVaNumberType());
                    //调用支付
                    depositCall(mCreateOrderBean.getOpenType(), mCreateOrderBean.getChannel(), ptmBean, isTryClick);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                if (data instanceof String) {
                    String errorInfo = (String) data;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + errorInfo);
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + errorInfo);
                }
            }

            // Unlike the plain failure path, this one shows a fixed message and may end the
            // session through tokenInvalid.
            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
                closeLoading();
                String downMsg = getResources().getString(R.string.tv_deposit_error);
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + downMsg);
                LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + downMsg);
                //token失效
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
                SystemWaitUtils.getInstance(LaliDepositInActivity.this).initServiceUpgrade();
            }
        });
    }

    /**
     * pauseViewLoading and cancelLoadingWithView both come from the base class; this pairs them
     * for the page container.
     */
    public void closeLoading() {
        pauseViewLoading();
        cancelLoadingWithView(binding.layoutContainer);
    }

    /**
     * Maps a type and channel code pair to a local selector drawable. Any pair without a match
     * returns -1, and the adapters then skip setting the icon.
     */
    private int imgQFIconId(LaliQFChannelBean channelBean) {
        if ("WALLET".equals(channelBean.getChannelType())) {
            if ("R_DANA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_dana;
            } else if ("R_OVO".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_ovo;
            } else if ("R_QRCODE".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_wallet;
            }
        } else if ("VIRTUAL".equals(channelBean.getChannelType())) {
            if ("R_BNIVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_bni;
            } else if ("R_CIMBVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_cimb;
            } else if ("R_PERMATAVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_permata;
            }
        } else if ("VIRTUALCODE".equals(channelBean.getChannelType())) {
            if ("R_BNIVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_bni;
            } else if ("R_CIMBVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_cimb;
            } else if ("R_PERMATAVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_permata;
            } else if ("R_MANDIRIVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_mandiri;
            } else if ("R_BCAVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_bca;
            } else if ("R_MAYBANKVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_mybank;
            } else if ("R_BRIVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_bri;
            } else if ("R_DANAMONVA".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_danamon;
            }
        } else if ("STOR".equals(channelBean.getChannelType())) {
            if ("R_ALFARMART".equals(channelBean.getChannelCode())) {
                return R.drawable.selector_deposit_alfamart;
            }
        }
        return -1;
    }

    /**
     * Collections.sort is stable, so selected beans move to the front and the others keep their
     * order: [A,B,C*,D] becomes [C,A,B,D].
     */
    private void resetChildList(List<LaliQFChannelBean> list) {
        Collections.sort(list, new Comparator<LaliQFChannelBean>() {
            @Override
            public int compare(LaliQFChannelBean lhs, LaliQFChannelBean rhs) {
                return (rhs.isSelect() ? 1 : 0) - (lhs.isSelect() ? 1 : 0);
            }
        });
    }


    /**
     * Returns early once the activity is finishing or destroyed. The dialog matches the current
     * channel by channel code, not by object, and defaults to index 0 when no bean in the list
     * matches. The select flags of the list being shown are cleared first, so at most one bean in
     * it is marked.
     */
    private void showChooseDialog(List<LaliQFChannelBean> list, LaliQFChannelBean currentSelectChannel, String groupName) {
        if (isFinishing() || isDestroyed()) return;
        try {
            if (list == null) {
                String logTip = "group:" + groupName + ", list is null";
                LaliBuriedUtils.getInstance().saveBuried("show_pay_type_dialog", "deposit", LaliBuriedUtils.buiriedLoadComplete, logTip);
                return;
            }

            //清空所有的选中状态
            clearQFIconSelect(list);

            int selectIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                LaliQFChannelBean bean = list.get(i);
                // currentSelectChannel's code must be non-null here, or the outer catch logs the
                // failure and reports it to Crashlytics.
                if (currentSelectChannel != null && currentSelectChannel.getChannelCode().equals(bean.getChannelCode())) {
                    bean.setSelect(true);
                    selectIndex = i;
                    break;
                }
            }

            LaliDialogDepositChoose dialogChoose = new LaliDialogDepositChoose(this);
            dialogChoose.setItemSelectListener(new LaliDialogDepositChoose.ItemSelectListener() {
                @Override
                public void selectItem(String groupName1, LaliQFChannelBean bean) {
                    try {
                        checkboxLogic(groupName1);
                        mCurrentSelect = bean;
                        if (mCurrentSelect == null) return;
                        if (mCurrentSelect != null) {
                            binding.tvErrorMsgPayType.setVisibility(View.GONE);
                            binding.cbWallet.setButtonDrawable(R.drawable.select_box_check);
                            binding.cbBank.setButtonDrawable(R.drawable.select_box_check);
                            binding.cbStores.setButtonDrawable(R.drawable.select_box_check);
                        }

                        if ("WALLET".equals(groupName1)) {
                            if (!channelWalletShowList.contains(bean)) {
                                channelWalletShowList.add(0, bean);
                                channelWalletShowList.remove(channelWalletShowList.size() - 1);
                            } else {
                                resetChildList(channelWalletShowList);
                            }
                        } else if ("VIRTUALCODE".equals(groupName1)) {
                            if (!channelVirtualShowList.contains(bean)) {
                                channelVirtualShowList.add(0, bean);

                                channelVirtualShowList.remove(channelVirtualShowList.size() - 1);
                            } else {
                                resetChildList(channelVirtualShowList);
                            }
                        } else {
                            if (!channelStoreShowList.contains(bean)) {
                                channelStoreShowList.add(0, bean);

                                channelStoreShowList.remove(channelStoreShowList.size() - 1);
                            } else {
                                resetChildList(channelStoreShowList);
                            }
                        }
                        walletAdapter.notifyDataSetChanged();
                        virtualAdapter.notifyDataSetChanged();
                        storeAdapter.notifyDataSetChanged();

                        String logTip = "group:" + groupName1 + ", check:" + mCurrentSelect.getChannelCode();
                        LaliBuriedUtils.getInstance().saveBuried("pay_type_check", "deposit", LaliBuriedUtils.buiriedClick, logTip);
                    } catch (Exception e) {
                        String logTip = "group:" + groupName1 + ", error:" + e.getLocalizedMessage();
                        LaliBuriedUtils.getInstance().saveBuried("pay_type_check", "deposit", LaliBuriedUtils.buiriedClick, logTip);
                    }
                }
            });
            // The dialog is shown before refreshData supplies its list and preselected index.
            dialogChoose.showDialog();
            dialogChoose.refreshData(list, selectIndex, groupName);
            String logTip = "group:" + groupName + ", list size:" + list.size();
            LaliBuriedUtils.getInstance().saveBuried("show_pay_type_dialog", "deposit", LaliBuriedUtils.buiriedLoadComplete, logTip);
        } catch (Exception e) {
            e.printStackTrace();
            String logTip = "error:" + e.getLocalizedMessage();
            LaliBuriedUtils.getInstance().saveBuried("show_pay_type_dialog", "deposit", LaliBuriedUtils.buiriedLoadComplete, logTip);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Strips every "," and the currency text before display, so a preset "10,000" becomes "10000".
     * The cursor moves to the end, and setText fires the text watcher, which reselects presets by
     * value.
     */
    private void initInputView(String amountValue) {
        String inputAmountValue = TextUtils.isEmpty(amountValue) ? "" : amountValue.replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");
        binding.edtAmount.setText(inputAmountValue);
        binding.edtAmount.setTag(Boolean.TRUE);

        int length = inputAmountValue.length();
        if (length > 0) {
            //光标移至末尾
            binding.edtAmount.setSelection(length);
        }
    }

    /**
     * Creates every list before any other code uses them. The three channel grids use four
     * columns, matching the four-item cap, and the preset grid uses three.
     */
    public void initAdapter() {
        amountBeanList = new ArrayList<>();

        channelWalletList = new ArrayList<>();
        channelVirtualList = new ArrayList<>();
        channelStoreList = new ArrayList<>();

        channelWalletShowList = new ArrayList<>();
        channelVirtualShowList = new ArrayList<>();
        channelStoreShowList = new ArrayList<>();

        binding.walletRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        binding.virtualRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        binding.storesRecycle.setLayoutManager(new GridLayoutManager(this, 4));

        int space = getResources().getDimensionPixelSize(R.dimen.dp_15);
        binding.walletRecycle.addItemDecoration(new SpaceItemDecoration2(space));
        binding.virtualRecycle.addItemDecoration(new SpaceItemDecoration2(space));
        binding.storesRecycle.addItemDecoration(new SpaceItemDecoration2(space));

        binding.tvWalletTop.setOnClickListener(this);
        binding.tvVirtualTop.setOnClickListener(this);
        binding.tvStoresTop.setOnClickListener(this);

        // itemClick is empty, so tapping a grid item changes nothing. Channels are picked through
        // the group headers, which open the choice dialog.
        walletAdapter = new QuickAdapter<LaliQFChannelBean>(channelWalletShowList, false) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_deposit_in_channel_item;
            }

            @Override
            public void itemClick(LaliQFChannelBean bean, int position) {
            }

            @Override
            public void convert(VH holder, LaliQFChannelBean bean, int position) {
                // A selected item shows its tick and its top and bottom spacers, and an unselected
                // one hides them. The name shown is the channel code itself.
                if (bean != null) {

                    View layoutItem = holder.getView(R.id.layout_item);
                    View tvSelect = holder.getText(R.id.tv_select);
                    if (bean.isSelect()) {
                        if (layoutItem != null) {
                            layoutItem.setSelected(true);
                        }
                        if (tvSelect != null) {
                            tvSelect.setVisibility(View.VISIBLE);
                        }
                        holder.getView(R.id.tv_space_top).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_space_bottom).setVisibility(View.VISIBLE);
                    } else {
                        if (layoutItem != null) {
                            layoutItem.setSelected(false);
                        }
                        if (tvSelect != null) {
                            tvSelect.setVisibility(View.GONE);
                        }
                        holder.getView(R.id.tv_space_top).setVisibility(View.GONE);
                        holder.getView(R.id.tv_space_bottom).setVisibility(View.GONE);
                    }

                    holder.setText(R.id.tv_name, bean.getChannelCode());
                    int iconIndex = imgQFIconId(bean);
                    if (iconIndex != -1) {
                        holder.setImageByLocal(R.id.img_icon, iconIndex);
                    }
                }
            }
        };

        virtualAdapter = new QuickAdapter<LaliQFChannelBean>(channelVirtualShowList, false) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_deposit_in_channel_item;
            }

            @Override
            public void itemClick(LaliQFChannelBean bean, int position) {
            }

            @Override
            public void convert(VH holder, LaliQFChannelBean bean, int position) {
                if (bean != null) {
                    View layoutItem = holder.getView(R.id.layout_item);
                    View tvSelect = holder.getText(R.id.tv_select);
                    if (bean.isSelect()) {
                        if (layoutItem != null) {
                            layoutItem.setSelected(true);
                        }
                        if (tvSelect != null) {
                            tvSelect.setVisibility(View.VISIBLE);
                        }
                        holder.getView(R.id.tv_space_top).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_space_bottom).setVisibility(View.VISIBLE);
                    } else {
                        if (layoutItem != null) {
                            layoutItem.setSelected(false);
                        }
                        if (tvSelect != null) {
                            tvSelect.setVisibility(View.GONE);
                        }
                        holder.getView(R.id.tv_space_top).setVisibility(View.GONE);
                        holder.getView(R.id.tv_space_bottom).setVisibility(View.GONE);
                    }

                    holder.setText(R.id.tv_name, bean.getChannelCode());
                    int iconIndex = imgQFIconId(bean);
                    if (iconIndex != -1) {
                        holder.setImageByLocal(R.id.img_icon, iconIndex);
                    }
                }
            }
        };

        storeAdapter = new QuickAdapter<LaliQFChannelBean>(channelStoreShowList, false) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_deposit_in_channel_item;
            }

            @Override
            public void itemClick(LaliQFChannelBean bean, int position) {
            }

            @Override
            public void convert(VH holder, LaliQFChannelBean bean, int position) {
                if (bean != null) {
                    View layoutItem = holder.getView(R.id.layout_item);
                    View tvSelect = holder.getText(R.id.tv_select);
                    if (bean.isSelect()) {
                        if (layoutItem != null) {
                            layoutItem.setSelected(true);
                        }
                        if (tvSelect != null) {
                            tvSelect.setVisibility(View.VISIBLE);
                        }
                        holder.getView(R.id.tv_space_top).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_space_bottom).setVisibility(View.VISIBLE);
                    } else {

                        if (layoutItem != null) {
                            layoutItem.setSelected(false);
                        }
                        if (tvSelect != null) {
                            tvSelect.setVisibility(View.GONE);
                        }
                        holder.getView(R.id.tv_space_top).setVisibility(View.GONE);
                        holder.getView(R.id.tv_space_bottom).setVisibility(View.GONE);
                    }

                    holder.setText(R.id.tv_name, bean.getChannelCode());
                    int iconIndex = imgQFIconId(bean);
                    if (iconIndex != -1) {
                        holder.setImageByLocal(R.id.img_icon, iconIndex);
                    }
                }
            }
        };

        binding.walletRecycle.setAdapter(walletAdapter);
        binding.virtualRecycle.setAdapter(virtualAdapter);
        binding.storesRecycle.setAdapter(storeAdapter);

        //通过设置默认的动画为false来取消局部动画效果
        ((SimpleItemAnimator) binding.walletRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.virtualRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.storesRecycle.getItemAnimator()).setSupportsChangeAnimations(false);

        int space10 = getResources().getDimensionPixelSize(R.dimen.dp_10);

        depositAmountListAdapter = new QuickAdapter<LaliAmountBean>(amountBeanList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.view_deposit_amount_item;
            }

            @Override
            public void convert(VH holder, LaliAmountBean bean, int position) {
                if (bean == null) {
                    return;
                }
                // Each preset is shown as the current currency text followed by the amount exactly
                // as received.
                String amount = CurrencyManage.getInstance().getCurrency() + bean.getAmount();
                holder.setText(R.id.view_amount, amount);
                holder.getConvertView().setSelected(bean.isSelect());
                if (bean.isSelect()) {
                    holder.getView(R.id.img_select).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_select).setVisibility(View.GONE);
                }
            }

            // Marks only the tapped preset and copies it into the input. The watcher that follows
            // reselects by value, so presets with equal values all end up marked.
            @Override
            public void itemClick(LaliAmountBean bean, int position) {
                if (amountBeanList == null || amountBeanList.size() == 0) {
                    return;
                }
                clearSelect();
                bean.setSelect(true);
                depositAmountListAdapter.notifyDataSetChanged();

                initInputView(bean.getAmount());
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.depositAmountListRlv.setLayoutManager(manager);
        binding.depositAmountListRlv.addItemDecoration(new SpaceItemDecoration(space10, 3));
        binding.depositAmountListRlv.setAdapter(depositAmountListAdapter);
    }

    private void clearSelect() {
        for (LaliAmountBean bean : amountBeanList) {
            bean.setSelect(false);
        }
    }

    /**
     * A successful reply is cached in DataHolder for getCacheAmountList, which both failure paths
     * use. The page load complete event is logged on any success, even when the reply is not an
     * amount bean.
     */
    private void requestAmountList() {
        LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedRequest);

        LaliTransactionPresent laliTransactionPresent = new LaliTransactionPresent();
        ReqDepositAmount bean = new ReqDepositAmount();
        laliTransactionPresent.requestDepositAmountList(bean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliDepositAmountBean) {
                    LaliDepositAmountBean bean = (LaliDepositAmountBean) data;
                    DataHolder.getInstance().setDepositAmountAreaBean(bean);
                    initCacheAmountList(bean);

                    int size = bean.getAmountList() == null ? 0 : bean.getAmountList().size();
                    String logTip = "amount count:" + size;
                    LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedResponse, logTip);
                }
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                getCacheAmountList();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
                SystemWaitUtils.getInstance(LaliDepositInActivity.this).initServiceUpgrade();
                getCacheAmountList();
            }
        });

    }

    /**
     * Unlike getCacheAmountList, an empty reply keeps the presets already shown. Otherwise the
     * first preset is selected and written into the input.
     */
    private void initCacheAmountList(LaliDepositAmountBean bean) {
        if (bean == null || bean.getAmountList() == null || bean.getAmountList().size() <= 0) {
            String logTip = "amount count: 0";
            LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedResponse, logTip);
            return;
        }
        amountBeanList.clear();
        amountBeanList.addAll(bean.getAmountList());
        clearSelect();
        LaliAmountBean b = amountBeanList.get(0);
        b.setSelect(true);

        initInputView(b.getAmount());
        depositAmountListAdapter.notifyDataSetChanged();
    }

    /**
     * Base class callbacks that swap the submit view and the login button; notLoginCall also
     * chooses the login label by checkIsOld.
     */
    @Override
    public void hasLoginCall() {
        binding.viewSubmit.setVisibility(View.VISIBLE);
        binding.btDepositNotLogin.setVisibility(View.GONE);
    }

    @Override
    public void notLoginCall() {
        binding.viewSubmit.setVisibility(View.GONE);
        binding.btDepositNotLogin.setVisibility(View.VISIBLE);

        if (checkIsOld()) {
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_login_and_deposit));
        } else {
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_open_account_deposit));
        }
    }

    /**
     * A loading view that is already visible is paused before loading is shown again over the
     * container.
     */
    public void showLoading() {
        if (viewLoading != null && viewLoading.getVisibility() == View.VISIBLE) {
            pauseViewLoading();
        }
        showLoadingWithView(binding.layoutContainer);
    }

    /**
     * Posting defers the scroll until after pending layout, so an error text that has just become
     * visible is included.
     */
    private void scrollToBottom() {
        View scrollView = binding.viewScroll;
        if (scrollView != null) {
            scrollView.post(() -> binding.viewScroll.fullScroll(View.FOCUS_DOWN));
        }
    }

    private void scrollToTop() {
        View scrollView = binding.viewScroll;
        if (scrollView != null) {
            scrollView.post(() -> binding.viewScroll.scrollTo(0, 0));
        }
    }

    /**
     * A non-empty list of cancellable orders goes to the base class dialog; otherwise the
     * submission continues as if none existed.
     */
    @Override
    public void respCancellableList(List<LaliOrderCancelBean> list, String isSupplementary, String inputCount, String mobile, String currentSelectLocalPay, boolean areCango, String name) {
        if (list != null && list.size() > 0) {
            //有未支付订单，弹出 对话框
            showCancellableDialog(list, isSupplementary, inputCount, mobile, currentSelectLocalPay, areCango, name);
            return;
        }

        //没有，不弹窗
        continueClickCall(isSupplementary, inputCount, mobile, currentSelectLocalPay, areCango, name);
    }

    @Override
    public void continueClickCall(String isSupplementary, String inputCount, String mobile, String currentSelectLocalPay, boolean areCango, String name) {
        // One channel code opens LaliDepositOvoActivity with request code 290, whose result is
        // handled in onActivityResult. Every other code creates the order here, the same split
        // depositClickLogic makes.
        if (currentSelectLocalPay.equals("R_OVO")) {

            Intent intent = new Intent(this, LaliDepositOvoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("amountValue", inputCount);
            bundle.putString("mDepositType", "02");
            bundle.putString("channelCode", currentSelectLocalPay);
            bundle.putString("isSupplementary", isSupplementary);
            intent.putExtras(bundle);

            LaliBuriedUtils.getInstance().saveBuried("to_ovo", "deposit", LaliBuriedUtils.buiriedClick);
            startActivityForResult(intent, 290);
        } else {
            closeLoading();

            String backData = "02";
            String logContent = "channel code:" + currentSelectLocalPay + ", amount:" + inputCount;
            LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, logContent);

            //创建订单
            createINOrder(inputCount, backData, null, null, currentSelectLocalPay, isSupplementary);
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Loading is shown before branching. Every branch then either queries the order, which
        // shows its own loading, or closes the loading view.
        if (binding == null) return;

        isLoading = true;
        showLoadingWithView(binding.layoutContainer);

        // Any extras are read but only the stored order is queried, whatever they hold.
        if (requestCode == 257) {
            if (data != null) {
                String nativeSdkForMerchantMessage = data.getStringExtra("nativeSdkForMerchantMessage");
                String response = data.getStringExtra("response");
            }
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        } else if (requestCode == 146 && resultCode == 147) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);

            requestOrderId();
        } else if (requestCode == 148 && resultCode == 149) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);

            requestOrderId();
        } else if (requestCode == 150 && resultCode == 151) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Serializable obj = bundle.getSerializable("obj");

                    String tag = bundle.getString("tag");
                    if (!TextUtils.isEmpty(tag)) {
                        if (obj instanceof LaliDepositCreateOrderBean) {
                            mCreateOrderBean = (LaliDepositCreateOrderBean) obj;
                            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);

                            requestOrderId();
                        } else {
                            closeLoading();
                        }
                        return;
                    }
                }
            }

            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);

            requestOrderId();
            LaliTDSdkUtils.getInstance().sendWebSdkBackEvent();
        } else if (requestCode == 290 && resultCode == 291) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Serializable obj = bundle.getSerializable("obj");
                    if (obj instanceof LaliDepositCreateOrderBean) {
                        mCreateOrderBean = (LaliDepositCreateOrderBean) obj;
                        LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
                        requestOrderId();

                        LaliTDSdkUtils.getInstance().sendWebSdkBackEvent();
                    } else {
                        closeLoading();
                    }
                    return;
                }
            }

            closeLoading();
        } else if (requestCode == 1280 && resultCode == Activity.RESULT_OK) {
            checkLoginSubmitState();

            depositClickLogic(false);
        } else if (requestCode == 1281 && resultCode == Activity.RESULT_OK) {
            checkLoginSubmitState();

            depositClickLogic(false);
        } else {
            cancelLoadingWithView(binding.layoutContainer);
        }
    }

    @Override
    public void onClick(View v) {
        // This global guard drops a fast second tap on any view before the base class handles it.
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.tv_back) {
            closeLoading();
            backContent = "app_back";
            onBackPressed();
        } else if (id == R.id.view_clear) {
            binding.viewAmountValue.setText("");
            binding.viewAmountValue.setHint(getResources().getString(R.string.tv_amount));
            LaliAmountBean laliAmountBean = amountBeanList.get(0);
            laliAmountBean.setSelect(true);
            initInputView(laliAmountBean.getAmount());
            binding.viewClear.setVisibility(View.GONE);
        } else if (id == R.id.view_submit) {
            depositClickLogic(false);
        } else if (id == R.id.tv_wallet_top || id == R.id.layout_wallet) {
            showChooseDialog(channelWalletList, mCurrentSelect, "WALLET");
        } else if (id == R.id.tv_virtual_top || id == R.id.layout_vitual) {
            showChooseDialog(channelVirtualList, mCurrentSelect, "VIRTUALCODE");
        } else if (id == R.id.tv_stores_top || id == R.id.layout_stores) {
            showChooseDialog(channelStoreList, mCurrentSelect, "STOR");
        } else if (id == R.id.tv_retry) {
            reqChannelList();
            requestAmountList();
            requestDepositLimit();
        } else if (id == R.id.tv_ok) {
            //关闭提示
            binding.layoutDepositHint.setVisibility(View.GONE);
        } else if (id == R.id.bt_deposit_not_login) {
            // A second guard keyed to this button's id, on top of the global one.
            if (ViewClickUtil.isFastDoubleClick(R.id.bt_deposit_not_login)) {
                return;
            }
            // The same checks as a submit run before login, so the amount and channel are already
            // valid when the 1280 result resubmits.
            if (!isValidParam()) {
                return;
            }

            String channelCode = mCurrentSelect != null ? mCurrentSelect.getChannelCode() : "is null";
            String amount = binding.edtAmount.getText().toString().trim().replace(",", "").replace(currency, "");

            String logTip = "india deposit login, amount:" + amount + ", channel:" + channelCode;
            LaliBuriedUtils.getInstance().saveBuried("toLogin", "deposit", LaliBuriedUtils.buiriedClick, logTip);
            Bundle bundle = new Bundle();
            bundle.putString("DEPOSIT_LOGIN", "DEPOSIT_LOGIN");
            intentToLoginOrRegisterForResult(bundle, 1280);
        }
    }

    /**
     * The first back press hides the state overlay and closes loading; only a later one logs
     * backContent and finishes.
     */
    @Override
    public void onBackPressed() {
        if (viewState != null && viewState.getVisibility() == View.VISIBLE) {
            closeLoading();
            viewState.setVisibility(View.GONE);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("back", "deposit", LaliBuriedUtils.buiriedClick, backContent);
            finish();
        }
    }

    /**
     * Every payment outcome below, whether cancel, error or response, leads to the same order
     * query, so the server status decides what the user sees.
     */
    private PayContract.View payView = new PayContract.View() {
        //取消订单
        @Override
        public void onBackPressedCancelTransaction() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onBackPressedCancelTransaction");
            requestOrderId();
        }

        @Override
        public void onTransactionCancel() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onTransactionCancel");
            requestOrderId();
        }

        @Override
        public void networkNotAvailable() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "networkNotAvailable");
            requestOrderId();
        }

        @Override
        public void onTransactionResponse(String s) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onTransactionResponse:" + s);
            requestOrderId();
        }

        @Override
        public void onErrorLoadingWebPage() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onErrorLoadingWebPage");
            requestOrderId();
        }

        @Override
        public void onErrorProceed(String s) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onErrorProceed:" + s);
            requestOrderId();
        }

        @Override
        public void someUIErrorOccurred(String s) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "someUIErrorOccurred:" + s);
            requestOrderId();
        }

        @Override
        public void onException(String s) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onException:" + s);
            requestOrderId();
        }

        @Override
        public void toActivity(Object data, String tag) {
            // The payment data goes to LaliDepositQAndFActivity with the selected channel's code,
            // if any, and comes back through request code 150.
            if (data instanceof LaliPTMBean) {
                LaliPTMBean bean = (LaliPTMBean) data;

                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", bean);

                LaliQFChannelBean bean1 = getCurrentSelectChannel();
                if (bean1 != null) {
                    bundle.putString("channelCode", bean1.getChannelCode());
                }

                startActivityForResult(LaliDepositQAndFActivity.class, bundle, 150);
            }
        }


        @Override
        public void toWebView(String url, String postData, String callBackUrl, String channelCode, String payChannel, String orderId) {
            Bundle bundle = new Bundle();

            // One channel code loads the page by POST with the form data; every other code,
            // including "QFPAY", loads by GET. The result returns through request code 148.
            if ("myepay".equals(channelCode)) {//在页面上做表单提交，提交的方式是POST
                bundle.putString("web_load_type", "web_post");
                bundle.putString("web_post_data", postData);
            } else if ("QFPAY".equals(channelCode)) {
                bundle.putString("web_load_type", "web_get");
            } else {
                bundle.putString("web_load_type", "web_get");
            }

            bundle.putString("url", url);
            bundle.putString("title", "Deposit");
            bundle.putString("deposit_channel_type", channelCode);
            bundle.putString("order_id", orderId);
            bundle.putString("myepay_call_back_url", callBackUrl);
            bundle.putString("currentDepositPayChannel", payChannel);
            startActivityForResult(LaliWebActivity.class, bundle, 148);
        }

        @Override
        public void toPTM() {
            LaliBuriedUtils.getInstance().saveBuried("open_ptm", "deposit", LaliBuriedUtils.buiriedRequest);
        }
    };

    /**
     * Resetting the callback releases the last PayPresent's link to this screen's payView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payPresent != null) {
            payPresent.resetPayTmCallBack();
        }
    }

    @Override
    public void cancelLoadingCall() {
        closeLoading();
    }

    /**
     * 提交点击充币逻辑
     */
    private void depositClickLogic(boolean isTryClick) {
        // Logging differs for a try click, but validation and submission are the same.
        this.isTryClick = isTryClick;

        EVUtils.getInstance().eventGP_FB(LaliDepositInActivity.this,"deposit_button_click");
        EVUtils.getInstance().eventFB(LaliDepositInActivity.this,"deposit button click");

        LaliQFChannelBean selectBean = mCurrentSelect;
        String amount = binding.edtAmount.getText().toString().trim();

        if (selectBean != null) {
            if (isTryClick) {
                String logTip = "amount:" + amount + ", channel:" + selectBean.getChannelCode();
                LaliBuriedUtils.getInstance().saveBuried("try_here", "deposit", LaliBuriedUtils.buiriedClick, logTip);
            } else {
                String logTip = "amount:" + amount + ", channel:" + selectBean.getChannelCode();
                LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", "deposit", LaliBuriedUtils.buiriedClick, logTip);
            }

        } else {
            String logTip = "amount:" + amount + ", channel:" + "is null";
            LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", "deposit", LaliBuriedUtils.buiriedClick, logTip);
        }

        // Validation order: a missing amount, then the limits, then the channel. If both the
        // amount and the channel are invalid, only the amount error shows, because the channel
        // check runs only after the limits pass.
        String inputStr = StringUtil.getParseNumberValue(amount);
        if (inputStr == null || "".equals(inputStr)) {
            //未输入充币金额
            binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.edtAmount.setTag(false);
            binding.tvErrorMsg.setText(getAppResource().getString(R.string.tv_alert_enter_amount));
            scrollToBottom();

            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit", LaliBuriedUtils.buiriedClick, getAppResource().getString(R.string.tv_alert_enter_amount));
        } else {
            // Padding rewrites the input and fires the watcher before the limit check sets the tag
            // to false on failure.
            clickToFormatInputAmount(inputStr);
            boolean isLegal = checkInputAmountLogic(inputStr);
            if (isLegal) {
                if (selectBean == null) {
                    //没有选中 渠道
                    binding.tvErrorMsgPayType.setVisibility(View.VISIBLE);
                    binding.tvErrorMsgPayType.setText(getAppResource().getString(R.string.tv_alert_payment_error));
                    binding.cbWallet.setButtonDrawable(R.mipmap.ic_box_check_error);
                    binding.cbBank.setButtonDrawable(R.mipmap.ic_box_check_error);
                    binding.cbStores.setButtonDrawable(R.mipmap.ic_box_check_error);
                    scrollToTop();
                    return;
                }

                EVUtils.getInstance().eventFB(LaliDepositInActivity.this,"5");
                //开始调用支付
                depositAmount = inputStr;
                String logTip = "amount:" + depositAmount + ", channel:" + selectBean.getChannelCode();
                LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, logTip);
                String currentIndonCode = selectBean.getChannelCode();
                binding.tvErrorMsg.setVisibility(View.GONE);
                binding.edtAmount.setBackgroundResource(R.drawable.selector_edit_bg);
                // Mirrors continueClickCall: one code goes through LaliDepositOvoActivity with
                // request code 290, and any other creates the order directly.
                if (currentIndonCode.equals("R_OVO")) {

                    Intent intent = new Intent(this, LaliDepositOvoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("amountValue", inputStr);
                    bundle.putString("mDepositType", "02");
                    bundle.putString("channelCode", currentIndonCode);
                    bundle.putString("isSupplementary", selectBean.getIsSupplementary() + "");
                    intent.putExtras(bundle);

                    LaliBuriedUtils.getInstance().saveBuried("to_ovo", "deposit", LaliBuriedUtils.buiriedClick);
                    startActivityForResult(intent, 290);
                } else {
                    // Loading is closed here; createINOrder shows it again unless the channel code
                    // is blank.
                    closeLoading();

                    String backData = "02";
                    String logContent = "channel code:" + currentIndonCode + ", amount:" + inputStr;
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, logContent);

                    //创建订单
                    createINOrder(inputStr, backData, null, null, currentIndonCode, selectBean.getIsSupplementary() + "");
                }
            } else {
                binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                scrollToBottom();
                return;
            }
        }
    }

    /**
     * Runs the same checks as depositClickLogic, with the same error views, but returns the
     * verdict instead of submitting.
     */
    public boolean isValidParam() {
        String amount = binding.edtAmount.getText().toString().trim();
        String inputStr = StringUtil.getParseNumberValue(amount);
        if (inputStr == null || "".equals(inputStr)) {
            //未输入充币金额
            binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.edtAmount.setTag(false);
            binding.tvErrorMsg.setText(getAppResource().getString(R.string.tv_alert_enter_amount));
            scrollToBottom();

            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit", LaliBuriedUtils.buiriedClick, getAppResource().getString(R.string.tv_alert_enter_amount));
            return false;
        }

        clickToFormatInputAmount(inputStr);
        boolean isLegal = checkInputAmountLogic(inputStr);
        if (isLegal) {
            if (mCurrentSelect == null) {
                //没有选中 渠道
                binding.tvErrorMsgPayType.setVisibility(View.VISIBLE);
                binding.tvErrorMsgPayType.setText(getAppResource().getString(R.string.tv_alert_payment_error));
                binding.cbWallet.setButtonDrawable(R.mipmap.ic_box_check_error);
                binding.cbBank.setButtonDrawable(R.mipmap.ic_box_check_error);
                binding.cbStores.setButtonDrawable(R.mipmap.ic_box_check_error);
                scrollToTop();
                return false;
            }
            return true;
        } else {
            binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            scrollToBottom();
            return false;
        }
    }

    /**
     * The status is the detail's code as a string: "0" is success; "1", "3" and "4" are in
     * progress; any other value, for example "2", counts as failed. Every path ends by notifying
     * DepositResultEventManager and clearing the stored order's first-call flag.
     */
    private void checkOrderResultLogic(LaliDepositOrderDetailBean laliDepositOrderDetailBean) {
        if (laliDepositOrderDetailBean == null) {
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "back_obj_is_null");
            return;
        }

        LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "" + laliDepositOrderDetailBean.getOrderNo());
        String status = String.valueOf(laliDepositOrderDetailBean.getCode());
        if ("0".equals(status)) {
            //充值成功
            //Facebook 埋点
            EVUtils.getInstance().eventPurchaseWithAmount(this,1.0);
            EVUtils.getInstance().eventFB(this,"deposit_success");
            EVUtils.getInstance().eventAFPurchaseWithAmount(this,1.0);

            // The first-deposit request is skipped only when the stored user id matches the
            // current user. After the server reports "1", the current id is stored, so later
            // deposits by that user skip the request.
            String firstDepositCache = LaliSPUtils.getString("first_deposit", "");
            boolean isSame = false;
            String nowUserId = UserManager.getInstance().getUserEntity().getUserId();
            if (!TextUtils.isEmpty(firstDepositCache) && nowUserId.equals(firstDepositCache)) {
                isSame = true;
            }
            if (!isSame) {
                LaliTransactionPresent orderReq = new LaliTransactionPresent();
                ReqOrder reqOrderCache = new ReqOrder();
                reqOrderCache.setOrderNo(laliDepositOrderDetailBean.getOrderNo());
                orderReq.checkFirstOrder(reqOrderCache, new LaliResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        if (data instanceof LaliFirstOrderBean) {
                            LaliFirstOrderBean bean = (LaliFirstOrderBean) data;
                            closeLoading();

                            if ("1".equals(bean.getIsFirst())) {
                                //埋点 首次充值
                                EVUtils.getInstance().eventPurchase(LaliDepositInActivity.this,"first_deposit",1.0);
                                LaliBuriedUtils.getInstance()
                                        .saveBuried("first_deposit", "deposit", LaliBuriedUtils.buiriedResponse);

                                //第一次充值
                                LaliSPUtils.putString("first_deposit", UserManager.getInstance().getUserEntity().getUserId());
                            }
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        closeLoading();
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
                        closeLoading();
                    }
                });
            }

            // The result screen receives the balance from the previous fetch, since sBalance is
            // cleared and refreshed only after the screen has started.
            Bundle bundle = new Bundle();
            bundle.putString("balance", sBalance);
            bundle.putSerializable("obj", laliDepositOrderDetailBean);
            bundle.putString("orderStatus", status);
            startActivity(LaliDepositResultActivity.class, bundle);
            sBalance = "";

            requestBalance();
            showStateView(viewState, false, true);
        } else if ("1".equals(status) || "4".equals(status) || "3".equals(status)) {
            //提交处理中
            Bundle bundle = new Bundle();
            bundle.putString("orderStatus", status);

            // When no order is stored, or on the first check after creation, the inline state view
            // shows the status. Later checks open the in-progress screen with applyTime multiplied
            // by 1000, so 1700 becomes 1700000.
            if (mCreateOrderBean == null || mCreateOrderBean.isFirstCall()) {
                showStateView(status);
            } else {
                //处理中
                long morePay = laliDepositOrderDetailBean.getApplyTime() * 1000L;
                laliDepositOrderDetailBean.setApplyTime(morePay);
                bundle.putSerializable("transationModel", laliDepositOrderDetailBean);
                startActivity(LaliDepositDoingActivity.class, bundle);
                showStateView(viewState, false, true);
            }
        } else {
            //提交失败
            String fail = laliDepositOrderDetailBean.getReviewDesc();
            Bundle bundle = new Bundle();
            bundle.putString("fail", fail);
            bundle.putString("orderStatus", status);
            startActivity(LaliDepositFailedActivity.class, bundle);
            showStateView(viewState, false, true);
        }

        DepositResultEventManager.responseOrderState();
        if (mCreateOrderBean != null) {
            mCreateOrderBean.setFirstCall(false);
        }
    }
}
