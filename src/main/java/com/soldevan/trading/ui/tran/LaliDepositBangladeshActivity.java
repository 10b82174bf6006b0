/*
 * Runs the Bangladesh deposit screen: the user picks a payment channel and an amount, the amount
 * is checked against that channel's limits, an order is created on the server, and the order is
 * handed to a payment flow. Channels, preset amounts and deposit limits load as three independent
 * requests at start, and whichever of the channel or amount lists arrives second greys out amounts
 * outside the selected channel's range. The payment flow is a self-hosted app chooser, an external
 * browser, an in-app web page or a pay presenter. When it returns through an activity result, the
 * presenter callback or the screen resuming, the order is queried and the user is routed to a
 * success, in-progress or failure screen. Most steps share the selected channel, the amount list
 * and the created order held in fields.
 */
package com.soldevan.trading.ui.tran;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.baselib.views.textview.MoneyTextWatch;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliAmountBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliPayMethodBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliFirstOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_transaction.PayChannelBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.ActivityLaliDepositBangladeshBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.pdata.pay.LaliPayInContract;
import com.soldevan.trading.pvlib.pdata.pay.LaliPayInPresent;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqDepositCreate;
import com.soldevan.trading.request.ReqInChannelList;
import com.soldevan.trading.request.ReqOrder;
import com.soldevan.trading.request.ReqOrderTimeStatus;
import com.soldevan.trading.request.RequestPayChannel;
import com.soldevan.trading.ui.tran.finalure.LaliDepositDoingActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositFailedActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositResultActivity;
import com.soldevan.trading.ui.view.LaliBDTDialogInputAccountNumber;
import com.soldevan.trading.ui.view.LaliDepositAmountErrorDialog;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.MoneyInputFilter;
import com.soldevan.trading.ui.view.SpaceItemDecoration;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.BrowserOpenUtils;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.LaliTDSdkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class supplies login checks, loading views, the cancellable-order dialog and the view
 * binding. This activity overrides its callbacks (respCancellableList, continueClickCall,
 * notLoginCall, hasLoginCall, requestOrderId) to drive the deposit flow.
 */
public class LaliDepositBangladeshActivity extends LaliExtTranBaseActivity {

    /**
     * Cast from baseBinding in initData. While it is null, initData and onActivityResult return
     * early, so no listener or request is set up.
     */
    private ActivityLaliDepositBangladeshBinding binding;

    private BrowserOpenUtils browserOpenUtils;
    /**
     * Set when the payment URL is opened in an external browser. onResume clears it and logs the
     * return once, so coming back from the browser is reported a single time.
     */
    private boolean isOpenOutSideUrl = false;
    /**
     * Backing list of payMethodAdapter, replaced wholesale by setPayChannelData. The item click
     * handler keeps at most one entry flagged as selected.
     */
    private List<LaliPayMethodBean> payMethodList;
    /**
     * Backing list of the three-column amount grid. It is filled from the DataHolder cache and
     * then from the network by initCacheAmountList; each item carries a select flag and an unClick
     * flag for being outside the channel's range.
     */
    private List<LaliAmountBean> amountList;
    private QuickAdapter<LaliPayMethodBean> payMethodAdapter;
    private QuickAdapter<LaliAmountBean> amountAdapter;
    /**
     * Read once in initData, before setAdapter, because both adapters prefix it to displayed
     * amounts. Every submit path strips it, along with commas, from the input text before parsing.
     */
    private String currency;
    /**
     * Receives the result of the app chooser screen started in depositCallByChannel; registered
     * through initLauncher from layoutResID.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Filled by a successful createOrder or by the chooser's result 295. requestOrderId does
     * nothing while it is null, and its first-call flag decides whether a pending order shows the
     * state view or the in-progress screen.
     */
    private LaliDepositCreateOrderBean mCreateOrderBean;//订单信息
    /**
     * Filled from the limit request; when that request fails, it keeps whatever DataHolder already
     * cached.
     */
    private LaliTranRestrictionsBean mLimitBean;//限额信息
    /**
     * Defaults to the first channel in setPayChannelData and changes on item click. Its min and
     * max drive both the amount greying and checkInputAmount, and its channel code and type are
     * sent with the order.
     */
    private LaliPayMethodBean mPayMethodSelectBean;//当前支付渠道
    /**
     * Set true only by a successful amount response; onRestart requests the amounts again while it
     * is false.
     */
    private boolean isReqAmountSuccess = false;//请求金额列表是否成功
    /**
     * Created anew for each payment that does not use the self-hosted chooser page. onDestroy
     * resets its callback.
     */
    private LaliPayInPresent payPresent;

    /**
     * Gives package code the presenter of the given activity; it stays null until
     * depositCallByChannel has run the non-chooser branch at least once.
     */
    static LaliPayInPresent getPayPresent(LaliDepositBangladeshActivity activity) {
        return activity.payPresent;
    }
    //加载失败展示view
    private View viewState;

    /**
     * Registers the result launcher here, during layout setup, so the registration happens before
     * the activity reaches the STARTED state that registerForActivityResult requires.
     */
    @Override
    public int layoutResID() {
        initLauncher();
        return R.layout.activity_lali_deposit_bangladesh;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The base class has already inflated the layout, so this only narrows the binding type.
        binding = (ActivityLaliDepositBangladeshBinding) baseBinding;
        if (binding == null) {
            return;
        }
        EVUtils.getInstance().eventFB(this, "deposit");
        EVUtils.getInstance().eventGP_FB(this, "deposit_open");
        LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadStart);
        // Must run before setAdapter, since both adapters' bind code prefixes this currency to
        // amounts.
        currency = CurrencyManage.getInstance().getCurrency();
        // Adapters are built before any request starts, so that the response handlers always find
        // non-null lists and adapters to fill.
        setAdapter();
        initCacheData();
        // Hands the launching intent to the base-class check together with this fixed prefix.
        isWebCallResult(getIntent(), "t://66cc00d?isdeposit=");
        // Base-class login check. The notLoginCall and hasLoginCall overrides below swap the
        // submit button and the login button.
        checkLoginSubmitState();
        LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public void initListener() {
        binding.llSubmit.setOnClickListener(this);
        binding.tvRetryNow.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.btDepositNotLogin.setOnClickListener(this);
        // The tag records whether the field was last filled from a preset amount (true) or flagged
        // as invalid (false). afterTextChanged restores the normal background only while it is
        // false.
        binding.etAmount.setTag(false);
        // The money filter and MoneyTextWatch are attached before the watcher below, so that
        // watcher sees the text after they have shaped it.
        binding.etAmount.setFilters(new InputFilter[]{new MoneyInputFilter()});
        binding.etAmount.addTextChangedListener(new MoneyTextWatch(binding.etAmount));
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After a failed validation the tag is false and the background is the error
                // drawable. The next edit therefore resets the background to the normal selector.
                boolean tag = getInputViewTag();
                if (!tag) {
                    binding.etAmount.setBackgroundResource(R.drawable.selector_edit_bg_amount);
                }
                //输入金额处理
                amountInputLogic(editable.toString());
                // Any limit message from checkInputAmount is hidden as soon as the text changes.
                binding.tvErrorMsg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setTitle() {
        // A failure while setting the title is reported to Crashlytics and does not stop the
        // screen from loading.
        try {
            binding.viewBackBar.tvTitle.setText(getAppResource().getString(R.string.tv_deposit_big));
            binding.viewBackBar.tvBack.setOnClickListener(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setAdapter() {
        // The list object is created once and only cleared and refilled later, so the adapter
        // keeps the same reference.
        payMethodList = new ArrayList<>();
        binding.rvPayList.setLayoutManager(new LinearLayoutManager(this));
        // Renders each channel row with a selection state, a name, an optional icon, a recommend
        // badge and a limit range. A click moves the single selection and recomputes which amounts
        // are allowed.
        payMethodAdapter = new QuickAdapter<LaliPayMethodBean>(payMethodList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_deposit_channel_bdt_item_layout;
            }

            @Override
            public void convert(VH holder, LaliPayMethodBean data, int position) {
                if (data == null) {
                    return;
                }
                ImageView img_status = (ImageView) holder.getView(R.id.iv_selected);
                View view_bg = holder.getView(R.id.view_bg);
                // The check mark and the row background share one selected state, taken from the
                // bean.
                boolean select = data.isSeleccted();
                img_status.setSelected(select);
                view_bg.setSelected(select);

                TextView tv_payname = holder.getText(R.id.tv_pay_name);
                if (!TextUtils.isEmpty(data.getShowName())) {
                    tv_payname.setText(data.getShowName());
                }

                //icon
                int iconResId = data.getImgId();
                ImageView imgView = (ImageView) holder.getView(R.id.pay_icon);
                // getPayIconResId returns -1 for channel types it does not recognise. The icon
                // then stays INVISIBLE rather than GONE, so rows keep the same text alignment.
                if (iconResId > 0) {
                    imgView.setImageResource(iconResId);
                    imgView.setVisibility(View.VISIBLE);
                } else {
                    imgView.setVisibility(View.INVISIBLE);
                }
                String recommendFlag = data.getRecommendFlag();

                //recommend
                View view = holder.getView(R.id.iv_recommend);
                // Only the exact string "1" shows the badge; null or any other value hides it.
                if ("1".equals(recommendFlag)) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }

                String minAmount = data.getMinAmount();
                String maxAmount = data.getMaxAmount();

                //amount range
                TextView tv_amount_range = (TextView) holder.getView(R.id.tv_pay_amount_range);
                // Shown only when both limits are present. For example, with currency "Tk", min
                // "100" and max "25000" the text is "Tk100 - Tk25000".
                if (!TextUtils.isEmpty(maxAmount) && !TextUtils.isEmpty(minAmount)) {
                    tv_amount_range.setVisibility(View.VISIBLE);
                    String range = String.format("%s%s - %s%s", currency, minAmount, currency, maxAmount);
                    tv_amount_range.setText(range);
                } else {
                    tv_amount_range.setVisibility(View.GONE);
                }
            }

            @Override
            public void itemClick(LaliPayMethodBean item, int pos) {
                if (item == null) {
                    return;
                }
                // Finds and clears the previously selected row. The loop stops at the first hit
                // because at most one row is selected at a time.
                int selectPosition = -1;
                for (int i = 0; i < payMethodList.size(); i++) {
                    LaliPayMethodBean payMethodBean = payMethodList.get(i);
                    if (payMethodBean.isSeleccted()) {
                        payMethodBean.setSeleccted(false);
                        selectPosition = i;
                        break;
                    }
                }
                // Setting the flag after the clearing loop keeps a re-click on the already
                // selected row selected.
                item.setSeleccted(true);
                //记录当前选择的渠道
                mPayMethodSelectBean = item;
                // Only the new and the previous rows are rebound; the bounds check guards the
                // previous index.
                notifyItemChanged(pos);
                if (selectPosition != -1 && selectPosition < payMethodList.size()) {
                    notifyItemChanged(selectPosition);
                }
                //更新金额，单选中
                updateAmountClickStatus();
                amountAdapter.notifyDataSetChanged();
            }
        };
        binding.rvPayList.setAdapter(payMethodAdapter);
        // Change animations are turned off so that notifyItemChanged swaps the selection state
        // without a cross-fade.
        SimpleItemAnimator payItemAnimator = (SimpleItemAnimator) binding.rvPayList.getItemAnimator();
        if (payItemAnimator != null) {
            payItemAnimator.setSupportsChangeAnimations(false);
        }

        int itemDecorationWidth = getResources().getDimensionPixelSize(R.dimen.dp_10);
        amountList = new ArrayList<>();
        // Three columns, with matching spacing in the decoration below.
        binding.rvAmountList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvAmountList.addItemDecoration(new SpaceItemDecoration(itemDecorationWidth, 3));
        // Renders the preset amount chips; disabled chips are dimmed and ignore clicks, and the
        // selected one shows a check mark.
        amountAdapter = new QuickAdapter<LaliAmountBean>(amountList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_deposit_amount_item;
            }

            @Override
            public void convert(VH holder, LaliAmountBean data, int position) {
                if (data == null) {
                    return;
                }
                //金额
                String amountText = currency + data.getAmount();
                holder.setText(R.id.view_amount, amountText);
                //select
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.view_select);
                // A chip outside the channel's range is drawn unselected at 40% opacity, whatever
                // its select flag says, and returns before the normal rendering.
                if (data.isUnClick()) {
                    holder.getConvertView().setSelected(false);
                    holder.getView(R.id.img_select).setVisibility(View.GONE);
                    linearLayout.setAlpha(0.4f);
                    return;
                }
                linearLayout.setAlpha(1.0f);
                holder.getConvertView().setSelected(data.isSelect());
                if (data.isSelect()) {
                    holder.getView(R.id.img_select).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_select).setVisibility(View.GONE);
                }
            }

            @Override
            public void itemClick(LaliAmountBean item, int position) {
                if (item == null) {
                    return;
                }
                // Out-of-range chips do nothing when tapped.
                if (item.isUnClick) {
                    return;
                }
                //清除选中状态
                clearChecked();
                item.setSelect(true);
                notifyDataSetChanged();
                //输入框跟随
                initInputView(item.getAmount());
            }
        };
        binding.rvAmountList.setAdapter(amountAdapter);
        ((SimpleItemAnimator) binding.rvAmountList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    //请求限额
    private void initUserLimit() {
        // The cached value is only a fallback applied on failure, inside reqDepositLimit.
        reqDepositLimit();
    }

    /**
     * SDK返回
     */
    private void initLauncher() {
        // Handles the return from the chooser screen. Result 292 and result 295 both end in an
        // order query; any result other than 295 passes through the else branch and closes
        // loading.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // On 292 the order already held in mCreateOrderBean is queried, and the return is
            // logged.
            if (result.getResultCode() == 292) {
                LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
                requestOrderId();
                LaliTDSdkUtils.getInstance().sendWebSdkBackEvent();
            }
            if (result.getResultCode() == 295) {
                LaliBuriedUtils.getInstance().saveBuried("phone_number_back", "deposit", LaliBuriedUtils.buiriedResponse);
                Intent intent = result.getData();
                if (intent != null) {
                    // On 295 the chooser sends back its order bean, which replaces the held one.
                    // The order is queried only if the bean came back non-null.
                    mCreateOrderBean = (LaliDepositCreateOrderBean) intent.getSerializableExtra("orderBean");
                    if (mCreateOrderBean != null) {
                        //请求查单
                        requestOrderId();
                    }
                }
            } else {
                closeLoading();
            }
        });
    }

    /**
     * 请求充值支持的渠道列表
     */
    private void requestPayChannelList() {
        // Loading is shown and any earlier error layout is hidden before the request, so a retry
        // starts from a clean state.
        showLoading();
        showErrorView(false);
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqInChannelList reqInChannelList = new ReqInChannelList();
        reqInChannelList.setCheckOutVersion("6.0");
        present.requestDepositBDTPayChannel(reqInChannelList, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                closeLoading();
                // The response is cast without checking its element type. A non-list response is
                // only logged and leaves the current channel list untouched.
                if (response instanceof List) {
                    List<LaliPayMethodBean> payMethodBeanList = (List<LaliPayMethodBean>) response;
                    setPayChannelData(payMethodBeanList);
                    int size = payMethodBeanList.size();
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, ("channel_count:" + size));
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, ("channel_list:" + payMethodBeanList.toString()));
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, "channel_count is null");
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                // The error layout carries the retry button, whose click calls this method again.
                showErrorView(true);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String strData) {
                closeLoading();
                showErrorView(true);
            }
        });
    }

    private void setPayChannelData(List<LaliPayMethodBean> response) {
        // Replaces the channel list in place, so the adapter keeps the same reference.
        payMethodList.clear();
        payMethodList.addAll(response);

        payMethodAdapter.notifyDataSetChanged();
        //默认选中第一项
        if (payMethodList.size() > 0) {
            LaliPayMethodBean payMethodBean = payMethodList.get(0);
            payMethodBean.setSeleccted(true);
            mPayMethodSelectBean = payMethodBean;
            isShowNotice(mPayMethodSelectBean.getPkrNoticeTitle(), mPayMethodSelectBean.getPkrNoticeContent());
        }
        // 更新图标
        for (LaliPayMethodBean channelBean : payMethodList) {
            if (channelBean != null) {
                String channelType = channelBean.getChannelType();
                int resId = getPayIconResId(channelType);
                channelBean.setImgId(resId);
            }
        }
        //更新金额
        if (amountList != null && amountList.size() > 0) {
            //更新金额，默认选中
            int selectPosition = updateAmountClickStatus();
            if (selectPosition >= 0) {
                selectAmountLogic(selectPosition);
            }
        }
        payMethodAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the server's limit message. Either button closes it and reloads the channel list, so
     * the displayed ranges are refreshed.
     */
    private void showDepositAmountErrorDialog(String content) {
        final LaliDepositAmountErrorDialog depositAmountRangeDialog = new LaliDepositAmountErrorDialog(LaliDepositBangladeshActivity.this);
        depositAmountRangeDialog.setContent(content);
        depositAmountRangeDialog.setOnDepositLimitCallBack(new LaliDepositAmountErrorDialog.OnDepositLimitCallBack() {
            @Override
            public void closeDialogClick() {
                LaliBuriedUtils.getInstance().saveBuried("close_btn", "deposit_amount_limit_popup", LaliBuriedUtils.buiriedClick);
                depositAmountRangeDialog.cancel();
                requestPayChannelList();
            }

            @Override
            public void onKnowClick() {
                LaliBuriedUtils.getInstance().saveBuried("I_know_btn", "deposit_amount_limit_popup", LaliBuriedUtils.buiriedClick);
                depositAmountRangeDialog.cancel();
                requestPayChannelList();
            }
        });
        depositAmountRangeDialog.showDialog();
        // The dialog's content is logged only when a channel is selected.
        if (mPayMethodSelectBean != null) {
            LaliBuriedUtils.getInstance().saveBuried("deposit_amount_limit_popup", "deposit_amount_limit_popup", LaliBuriedUtils.buiriedLoadComplete, (",channel:" + mPayMethodSelectBean.getChannelCode() + ",content:" + content));
        }
    }

    /**
     * 展示底部弹框，输入账户信息
     */
    private void showDepositInputMobileDialog(final boolean isTryClick, final String payChannel, final String channelCode) {
        try {
            LaliBuriedUtils.getInstance().saveBuried("input_account_number_dialog", "deposit", LaliBuriedUtils.buiriedLoadStart);
            LaliBDTDialogInputAccountNumber dialog = new LaliBDTDialogInputAccountNumber(this);
            // The title and icon depend only on the channel type prefix. An unknown or empty type
            // leaves the title empty and the icon at -1.
            String channelType = mPayMethodSelectBean != null ? mPayMethodSelectBean.getChannelType() : "";
            String title = "";
            if (!TextUtils.isEmpty(channelType) && channelType.startsWith("bkash")) {
                title = getAppResource().getString(R.string.tv_please_input_bkash_account_number);
            } else if (!TextUtils.isEmpty(channelType) && channelType.startsWith("nagad")) {
                title = getAppResource().getString(R.string.tv_please_input_nagad_account_number);
            }
            dialog.setTitle(title);

            int payIcon = -1;
            if (!TextUtils.isEmpty(channelType) && channelType.startsWith("bkash")) {
                payIcon = R.mipmap.icon_bkash_head;
            } else if (!TextUtils.isEmpty(channelType) && channelType.startsWith("nagad")) {
                payIcon = R.mipmap.icon_nagad_head;
            }
            dialog.setPayIcon(payIcon);
            dialog.setAccountNumberListener(new LaliBDTDialogInputAccountNumber.OnConfirmAccountNumberListener() {
                @Override
                public void onConfirm(String mobile) {
                    LaliBuriedUtils.getInstance().saveBuried("input_account_number_dialog", "deposit", LaliBuriedUtils.buiriedClick);
                    // Uses the three-argument depositClick, which does not check for an account
                    // number, so confirming does not open this dialog again.
                    depositClick(isTryClick, payChannel, mobile);
                }
            });
            dialog.show();
            LaliBuriedUtils.getInstance().saveBuried("input_account_number_dialog", "deposit", LaliBuriedUtils.buiriedLoadComplete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //创建订单
    private void createOrder(final String amount, final boolean isTryClick, final String payChannel, final String userMobile) {
        showLoading();
        ReqDepositCreate reqBean = new ReqDepositCreate();
        reqBean.setAmount(amount);
        // Pay type, pay version and checkout version are fixed strings. The same checkout version
        // "6.0" goes with the channel list and pay channel requests.
        reqBean.setPayType("02");
        String branch = "4";
        reqBean.setPayVersion(branch);
        reqBean.setCheckOutVersion("6.0");
        // The mobile number is sent only when one was entered in the account dialog.
        if (!TextUtils.isEmpty(userMobile)) {
            reqBean.setUserMobile(userMobile);
        }

        //判断试一下之前是否选择渠道，默认使用Paytm
        if (isTryClick) {
            reqBean.setPayChannel("paytm");
        } else {
            reqBean.setPayChannel(payChannel);
        }

        //配置配合后两个参数使用: 选择了支持的充值方式之一
        if (mPayMethodSelectBean != null) {
            reqBean.setChannelCode(mPayMethodSelectBean.getChannelCode());
            reqBean.setChannelType(mPayMethodSelectBean.getChannelType());
        }
        LaliTransactionPresent present = new LaliTransactionPresent();
        present.requestCreateOrder(reqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                closeLoading();
                if (response instanceof LaliDepositCreateOrderBean) {
                    mCreateOrderBean = (LaliDepositCreateOrderBean) response;
                    if (mCreateOrderBean == null) {
                        String errorText = getAppResource().getString(R.string.tv_deposit_error);
                        LaliToastUtil.getInstance().show(errorText);
                        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "order_obj_is_null");
                        return;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, ("" + mCreateOrderBean.getOrderid()));
                    //防止重复查单
                    mCreateOrderBean.setFirstCall(true);
                    //用于发起支付
                    LaliPTMBean bean = new LaliPTMBean();
                    bean.setOrderid(mCreateOrderBean.getOrderid());
                    bean.setMid(mCreateOrderBean.getMid());
                    bean.setTxnToken(mCreateOrderBean.getTxnToken());
                    bean.setApiurl(mCreateOrderBean.getApiurl());
                    bean.setParam(mCreateOrderBean.getParam());
                    bean.setCallbackurl(mCreateOrderBean.getCallbackurl());
                    bean.setChannel(mCreateOrderBean.getChannel());
                    bean.setPayUParamBean(mCreateOrderBean.getPayUParam());
                    bean.setAmount(mCreateOrderBean.getAmount());
                    bean.setPayUrl(mCreateOrderBean.getPayUrl());
                    bean.setOrderNo(mCreateOrderBean.getOrderNo());
                    bean.setSubmitSuppAmountFlag(mCreateOrderBean.getSubmitSuppAmountFlag());
                    // The order's open type decides which payment flow depositCallByChannel
                    // starts.
                    depositCallByChannel(mCreateOrderBean.getOpenType(), mCreateOrderBean.getChannel(), bean, isTryClick);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                // A failure carrying an order bean means the amount broke the server's limits. The
                // max limit wins over the min when both are present; for example, a max of "25000"
                // gives the max-range message with the channel name and 25000.
                if (data instanceof LaliDepositCreateOrderBean) {
                    LaliDepositCreateOrderBean orderBean = (LaliDepositCreateOrderBean) data;
                    String maxAmount = orderBean.getMaxAmount();
                    String minAmount = orderBean.getMinAmount();
                    //展示最大最小代收限额，供用户修改
                    String payChannelName = mPayMethodSelectBean != null ? mPayMethodSelectBean.getShowName() : "";

                    String content = getResources().getString(R.string.tv_deposit_error);
                    if (!TextUtils.isEmpty(maxAmount)) {
                        content = String.format(getResources().getString(R.string.tv_deposit_max_range_change_bdt), payChannelName, maxAmount);
                    } else if (!TextUtils.isEmpty(minAmount)) {
                        content = String.format(getResources().getString(R.string.tv_deposit_min_range_change_bdt), payChannelName, minAmount);
                    }
                    showDepositAmountErrorDialog(content);
                } else if (data instanceof String) {
                    String errorMessage = (String) data;
                    LaliToastUtil.getInstance().show((getResources().getString(R.string.tv_error_deposit_failure) + errorMessage));
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, ("failed:" + errorMessage));
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String strData) {
                closeLoading();
                String errorText = getResources().getString(R.string.tv_deposit_error);
                LaliToastUtil.getInstance().show(((getResources().getString(R.string.tv_error_deposit_failure)) + errorText));
                LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, ("failed:" + errorText));

                // A token error also lets the base class handle the expired session.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
                // Every throwable path here also triggers the service-upgrade check.
                SystemWaitUtils.getInstance(LaliDepositBangladeshActivity.this).initServiceUpgrade();

            }
        });
    }

    /**
     * Stops the deposit loading view directly, then removes the container loading on the UI
     * thread, whichever thread the caller runs on.
     */
    private void closeLoading() {
        pauseViewLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelLoadingWithView(binding.rlContainer);
            }
        });
    }

    //支付回调
    private LaliPayInContract.View payCallback = new LaliPayInContract.View() {
        @Override
        public void laliPayUError(String orderid, int errorCode, String errorMessage) {
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, ("error: orderid:" + orderid + ", code:" + errorCode + ", error:" + errorMessage));
            //请求查单
            requestOrderId(orderid);
        }

        @Override
        public void laliPayUBuried(String buriedData) {
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, buriedData);
        }

        @Override
        public void laliPayUFail(String orderid, String result, String response) {
            // Logs the failure details before the order query.
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, ("fail: orderid:" + orderid + ", result:" + response + ", response:" + response));
            //请求查单
            requestOrderId(orderid);
        }

        @Override
        public void laliPayUSuccess(String orderid, String result, String response) {
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, ("success: orderid:" + orderid + ", result:" + response + ", response:" + response));
            //请求查单
            requestOrderId(orderid);
        }

        // The bean is checked and cast, but nothing else is done with it.
        @Override
        public void toActivity(Object bean, String msg) {
            if (bean instanceof LaliPTMBean) {
                LaliPTMBean laliPTMBean = (LaliPTMBean) bean;
            }
        }

        @Override
        public void networkNotAvailable() {
            // Even without a network the order is queried, and that query's failure path shows the
            // retry state.
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "networkNotAvailable");
            requestOrderId();
        }

        @Override
        public void onException(String message) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, ("onException:" + message));
            requestOrderId();
        }

        @Override
        public void onTransactionResponse(String bundle) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, ("onTransactionResponse:" + bundle));
            requestOrderId();
        }

        @Override
        public void someUIErrorOccurred(String errorMessage) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, ("someUIErrorOccurred:" + errorMessage));
            requestOrderId();
        }

        @Override
        public void toPTM() {
            LaliBuriedUtils.getInstance().saveBuried("open_ptm", "deposit", LaliBuriedUtils.buiriedRequest);
        }

        // Opens the payment URL that the presenter resolved, either in an external browser or in
        // LaliWebActivity, depending on the created order's open URL type.
        @Override
        public void toWebView(String url, String postData, String callBackUrl, String webType, String payChannel, String orderNo) {
            String openType = mCreateOrderBean != null ? mCreateOrderBean.getOpenUrlType() : "";
            String channelCode = mPayMethodSelectBean != null ? mPayMethodSelectBean.getChannelCode() : "";
            // An empty URL ends the attempt with a toast, and no order query is made.
            if (TextUtils.isEmpty(url)) {
                closeLoading();
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedClick, "url empty");
                return;
            }
            // In the external browser branch the flag makes onResume log the return. No order
            // query is triggered on that path here.
            if ("OUT_SIDE".equals(openType)) {
                isOpenOutSideUrl = true;
                if (browserOpenUtils == null) {
                    browserOpenUtils = new BrowserOpenUtils();
                }
                browserOpenUtils.openUrlByBrowser(LaliDepositBangladeshActivity.this, url);
                LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadStart, ("order no:" + orderNo + ",channel code:" + channelCode + ",pay channel:" + payChannel + ",url:" + url));
            } else {
                //打开web页面
                Bundle bundle = new Bundle();
                // Only the myepay type posts postData; every other type, QFPAY included, loads the
                // URL with GET.
                if ("myepay".equals(webType)) {
                    bundle.putString("web_load_type", "web_post");
                    bundle.putString("web_post_data", postData);
                } else if ("QFPAY".equals(webType)) {
                    bundle.putString("web_load_type", "web_get");
                } else {
                    bundle.putString("web_load_type", "web_get");
                }
                bundle.putString("url", url);
                bundle.putString("title", "Deposit");
                bundle.putString("deposit_channel_type", webType);
                bundle.putString("order_id", orderNo);
                bundle.putString("myepay_call_back_url", callBackUrl);
                bundle.putString("currentDepositPayChannel", payChannel);
                bundle.putString("deposit_channel_code", channelCode);
                // Request code 148 is matched in onActivityResult, which queries the order only
                // when the result code is 149.
                startActivityForResult(LaliWebActivity.class, bundle, 148);
            }
        }

        @Override
        public void onTransactionCancel() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onTransactionCancel");
            requestOrderId();
        }

        @Override
        public void onErrorProceed(String errorMessage) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, ("onErrorProceed:" + errorMessage));
            requestOrderId();
        }

        @Override
        public void onBackPressedCancelTransaction() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onBackPressedCancelTransaction");
            requestOrderId();
        }

        @Override
        public void onErrorLoadingWebPage() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onErrorLoadingWebPage");
            requestOrderId();
        }
    };

    /**
     * 根据查单结果跳转对应页面
     */
    private void checkOrderResultLogic(LaliDepositOrderDetailBean orderBean) {
        if (orderBean != null) {
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, ("" + orderBean.getOrderNo()));
            String orderStatus = String.valueOf(orderBean.getCode());
            // On success, purchase events are sent with a fixed value of 1.0, not the order
            // amount.
            if ("0".equals(orderStatus)) {
                //上报Result
                EVUtils.getInstance().eventPurchaseWithAmount(this, 1.0);
                EVUtils.getInstance().eventFB(this, "deposit_success");
                //AF
                EVUtils.getInstance().eventAFPurchaseWithAmount(this, 1.0);
                //检查是否是首次
                String userId = LaliSPUtils.getString("first_deposit", "");
                String uid = UserManager.getInstance().getUserEntity().getUserId();
                if (TextUtils.isEmpty(userId) || !uid.equals(userId)) {
                    LaliTransactionPresent present = new LaliTransactionPresent();
                    ReqOrder reqOrder = new ReqOrder();
                    reqOrder.setOrderNo(orderBean.getOrderNo());
                    present.checkFirstOrder(reqOrder, new LaliResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T response) {
                            if (response instanceof LaliFirstOrderBean) {
                                LaliFirstOrderBean orderBean = (LaliFirstOrderBean) response;
                                // Only isFirst "1" sends the first-deposit event and records the
                                // user id, so later deposits by the same user skip this request.
                                if ("1".equals(orderBean.getIsFirst())) {
                                    EVUtils.getInstance().eventPurchase(LaliDepositBangladeshActivity.this, "first_deposit", 1.0);
                                    LaliBuriedUtils.getInstance().saveBuried("first_deposit", "deposit", LaliBuriedUtils.buiriedResponse);
                                    LaliSPUtils.putString("first_deposit", UserManager.getInstance().getUserEntity().getUserId());
                                }
                            }
                        }

                        @Override
                        public <T> void onDataResultFailure(T data) {
                        }

                        @Override
                        public <T> void onDataResultThrowable(T data, ErrorType errorType, String strData) {
                        }
                    });
                }

                Bundle bundle = new Bundle();
                bundle.putString("balance", "");
                bundle.putSerializable("obj", orderBean);
                bundle.putString("orderStatus", orderStatus);
                startActivity(LaliDepositResultActivity.class, bundle);
                closeLoading();
                // The state view is hidden after each branch that opens another screen.
                showStateView(viewState, false, true);
            } else if ("1".equals(orderStatus) || "4".equals(orderStatus) || "3".equals(orderStatus)) {
                //用户充值
                Bundle bundle = new Bundle();
                bundle.putString("orderStatus", orderStatus);
                if (mCreateOrderBean != null) {
                    //检测是否需要重新查单
                    boolean checkOrder = mCreateOrderBean.isFirstCall();

                    // The first pending query after createOrder shows the state view. Because the
                    // flag is cleared below, a later query on the same order opens the in-progress
                    // screen.
                    if (checkOrder) {
                        //展示超时页面
                        showStateView(orderStatus);
                    } else {
                        //转化成毫秒
                        long applyTimeSeconds = orderBean.getApplyTime();
                        orderBean.setApplyTime(applyTimeSeconds * 1000);
                        bundle.putSerializable("transationModel", orderBean);
                        startActivity(LaliDepositDoingActivity.class, bundle);
                        closeLoading();
                        showStateView(viewState, false, true);
                    }
                } else {
                    //展示超时页面
                    showStateView(orderStatus);
                }
            } else {
                //失败
                String errorMsg = orderBean.getMessage();
                Bundle bundle = new Bundle();
                bundle.putString("fail", errorMsg);
                bundle.putString("orderStatus", orderStatus);
                startActivity(LaliDepositFailedActivity.class, bundle);
                closeLoading();
                showStateView(viewState, false, true);
            }
            // Runs for every non-null result, whichever branch was taken.
            DepositResultEventManager.responseOrderState();
            if (mCreateOrderBean != null) {
                mCreateOrderBean.setFirstCall(false);
            }
        } else {
            // A null result only closes loading and logs; the screen stays as it was.
            closeLoading();
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "back_obj_is_null");
        }
    }

    /**
     * Starts the payment for a created order, either through the chooser screen or through a new
     * pay presenter. Either way it also notifies the server of the order through the time-status
     * request.
     */
    private void depositCallByChannel(final String openType, final String payChannel, LaliPTMBean ptmBean, boolean isTryClick) {
        EVUtils.getInstance().eventGP_FB(this, "deposit_back_success");
        if (ptmBean == null) {
            closeLoading();
            return;
        }
        try {
            // Logs the channel together with the bean as JSON. A serialization error is reported
            // to Crashlytics and does not stop the payment.
            String gson = GsonUtil.toJsonString(ptmBean);
            gson = ("channel:" + payChannel + "," + gson);
            LaliBuriedUtils.getInstance().saveBuried("call_ptm", "deposit", LaliBuriedUtils.buiriedRequest, gson);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Loading is closed one second later, unless the activity was destroyed in the meantime,
        // so the spinner covers the hand-off to the payment screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActivityDestroy()) {
                    return;
                }
                closeLoading();
            }
        }, 1000);
        //打开自有选择支付App页面
        if (!TextUtils.isEmpty(openType) && openType.equals("OPEN_SELF_PAGE")) {
            ptmBean.setChannelCode(mPayMethodSelectBean.getChannelCode());
            ptmBean.setChannelType(mPayMethodSelectBean.getChannelType());
            Bundle bundle = new Bundle();
            bundle.putSerializable("obj", ptmBean);
            bundle.putSerializable("orderBean", mCreateOrderBean);
            Intent intent = new Intent(this, LaliDepositBDTChoosePayAppActivity.class);
            intent.putExtras(bundle);
            launcher.launch(intent);
        } else {
            // Any other open type goes to a fresh presenter, whose outcomes arrive in payCallback.
            payPresent = new LaliPayInPresent(payCallback);
            payPresent.callPay(this, openType, payChannel, ptmBean, isTryClick);
        }
        String orderId = ptmBean.getOrderid();
        // The time-status request runs after the payment has started; its outcomes are only logged
        // and do not affect the flow.
        LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedRequest, ("order id:" + orderId));
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqOrderTimeStatus orderTimeStatus = new ReqOrderTimeStatus();
        String noNumber = ptmBean.getOrderid();
        orderTimeStatus.setNoNumber(noNumber);
        present.reqOrderTimeStatus(orderTimeStatus, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                String errorMessage = "";
                if (data instanceof Throwable) {
                    errorMessage = ((Throwable) data).getLocalizedMessage();
                } else if (data instanceof String) {
                    errorMessage = (String) data;
                }
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse, ("error:" + errorMessage));
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String strData) {
                String errorMessage = "";
                if (data instanceof Throwable) {
                    errorMessage = ((Throwable) data).getLocalizedMessage();
                } else if (data instanceof String) {
                    errorMessage = (String) data;
                }
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse, ("error:" + errorMessage));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (binding == null) {
            return;
        }
        // Request 257 is the pay return; request 148 is the web page, and only result 149 queries
        // the order there. 1280 and 1281 are login returns.
        if (requestCode == 257) {
            // Pay返回时
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        } else if ((requestCode == 148) && (resultCode == 149)) {
            // web页面返回时
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        } else if (requestCode == 1280 || requestCode == 1281) {
            // 登录
            if (resultCode == RESULT_OK) {
                // After a successful login the submit button is restored, and the submission
                // resumes along the same branch that onClick uses for the submit button.
                checkLoginSubmitState();
                if (mPayMethodSelectBean != null && "1".equals(mPayMethodSelectBean.getOrangeOpenFlag())) {
                    reqOrangeChannel();
                } else {
                    depositClick(false, (mPayMethodSelectBean != null ? mPayMethodSelectBean.getPayChannel() : ""), "", true);
                }
            }
        }
    }

    /**
     * 查询可取消的订单列表
     */
    private void reqOrangeChannel() {
        showLoading();
        getCancellableWithdrawList("1", "", "", "", false, "");
    }

    @Override
    public void respCancellableList(List<LaliOrderCancelBean> data, String type, String amount, String payChannel, String channelCode, boolean isTryClick, String userMobile) {
        if (data != null && data.size() > 0) {
            //关闭loading在showCancellableDialog()
            showCancellableDialog(data, type, amount, payChannel, channelCode, isTryClick, userMobile);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, ("pay channel:" + payChannel + ", channel code:" + channelCode + ", amount:" + amount));
            continueClickCall(type, amount, payChannel, channelCode, isTryClick, userMobile);
        }
    }

    @Override
    public void continueClickCall(String type, String amount, String payChannel, String channelCode, boolean isTryClick, String userMobile) {
        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, ("pay channel:" + payChannel + ", channel code:" + channelCode + ", amount:" + amount));
        closeLoading();
        if ("1".equals(type)) {
            reqPayChannel(false);
        } else {
            createOrder(amount, isTryClick, payChannel, userMobile);
        }
    }

    @Override
    public void cancelLoadingCall() {
        closeLoading();
    }

    /**
     * 请求支付渠道
     *
     * @param isTryClick 是否为试一下点击
     */
    private void reqPayChannel(boolean isTryClick) {
        if (mPayMethodSelectBean == null) {
            return;
        }
        showLoadingWithView(binding.rlContainer);
        LaliTransactionPresent present = new LaliTransactionPresent();
        RequestPayChannel payChannelData = new RequestPayChannel();
        payChannelData.setPayVersion("4");
        payChannelData.setCheckOutVersion("6.0");
        payChannelData.setChannelCode(mPayMethodSelectBean.getChannelCode());
        present.reqPayChannel(payChannelData, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, ("pay_channel:" + response.toString()));
                cancelLoadingWithView(binding.rlContainer);
                if (response instanceof PayChannelBean) {
                    PayChannelBean payChannelBean = (PayChannelBean) response;
                    String orangePayChannel = "ORANGEPAY";
                    // An ORANGEPAY answer asks for an account number first. Any other answer
                    // submits straight away with the returned channel and no mobile number.
                    if (orangePayChannel.equals(payChannelBean.getPayChannel())) {
                        cancelLoadingWithView(binding.rlContainer);
                        showDepositInputMobileDialog(isTryClick, payChannelBean.getPayChannel(), "");
                    } else {
                        depositClick(isTryClick, payChannelBean.getPayChannel(), "");
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                cancelLoadingWithView(binding.rlContainer);
                // A Throwable shows a generic toast, while a String failure shows the server's
                // text itself.
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, ("failed:" + throwable.getLocalizedMessage()));
                } else if (data instanceof String) {
                    String errorMessage = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, ("failed:" + errorMessage));
                    LaliToastUtil.getInstance().show(errorMessage);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String strData) {
                cancelLoadingWithView(binding.rlContainer);
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    LaliToastUtil.getInstance().show((getResources().getString(R.string.tv_deposit_error)));
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, ("failed:" + throwable.getLocalizedMessage()));
                } else if (data instanceof String) {
                    String errorMessage = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, ("failed:" + errorMessage));
                    LaliToastUtil.getInstance().show(errorMessage);
                }
            }
        });
    }

    /**
     * Queries the order that createOrder stored, with the deposit loading view.
     */
    private void requestOrderId() {
        requestOrderId(null);
    }

    /**
     * 订单查询
     *
     * @param orderId 订单ID
     */
    private void requestOrderId(String orderId) {
        requestOrderId(null, true);
    }

    @Override
    public void requestOrderId(String orderId, boolean initViewLoading) {
        if (mCreateOrderBean == null) {
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            orderId = mCreateOrderBean.getOrderid();
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        // true shows the dedicated deposit loading view in the container; false shows the generic
        // container loading.
        if (!initViewLoading) {
            showLoading();
        } else {
            initDepositViewLoading(binding.viewDepositLoading, binding.rlContainer);
        }
        LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqOrder reqOrder = new ReqOrder();
        reqOrder.setOrderid(orderId);
        present.checkOrder(reqOrder, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                // Only an order detail bean is routed; checkOrderResultLogic then closes loading
                // on each of its paths.
                if (response instanceof LaliDepositOrderDetailBean) {
                    LaliDepositOrderDetailBean orderDetailBean = (LaliDepositOrderDetailBean) response;
                    checkOrderResultLogic(orderDetailBean);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                //显示错误页面，展示重试信息
                showStateView("ERROR");
                if (data instanceof String) {
                    String errorMessage = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, ("failed:" + errorMessage));
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String strData) {
                closeLoading();
                //显示错误页面，展示重试信息
                showStateView("ERROR");
                LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, ("failed:" + strData));
                SystemWaitUtils.getInstance(LaliDepositBangladeshActivity.this).initServiceUpgrade();
            }
        });
    }

    /**
     * Hides a running deposit loading view before showing the container loading, so the two are
     * never visible together.
     */
    private void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewLoading != null && viewLoading.getVisibility() == View.VISIBLE) {
                    pauseViewLoading();
                }
                showLoadingWithView(binding.rlContainer);
            }
        });
    }

    /**
     * 展示状态view
     */
    private void showStateView(String content) {
        if (viewState == null || !binding.viewProblem.isInflated()) {
            ViewStub viewStub = binding.viewProblem.getViewStub();
            if (viewStub != null) {
                viewState = viewStub.inflate();
            }
        }
        initStateView(viewState, content);
    }

    /**
     * 获取货币对应的默认金额数据
     */
    private void initCacheAmountList(LaliDepositAmountBean data) {
        List<LaliAmountBean> dataAmountList = data != null ? data.getAmountList() : null;
        if (dataAmountList != null && dataAmountList.size() > 0) {
            amountList.clear();
            amountList.addAll(dataAmountList);
            clearChecked();
            //默认选中第一项
            LaliAmountBean amountBean = dataAmountList.get(0);
            amountBean.setSelect(true);
            String amount = amountBean.getAmount();
            initInputView(amount);
            if (payMethodList != null && payMethodList.size() > 0) {
                //更新金额，默认选中
                int selectPosition = updateAmountClickStatus();
                if (selectPosition >= 0) {
                    selectAmountLogic(selectPosition);
                }
            }
            amountAdapter.notifyDataSetChanged();
            LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete);
        }
    }

    private void initAmountList() {
        // A cached list is shown immediately, and the network response overwrites it when it
        // arrives.
        LaliDepositAmountBean bean = DataHolder.getInstance().getDepositAmountAreaBean();
        if (bean != null) {
            if (bean.getAmountList() != null && bean.getAmountList().size() > 0) {
                initCacheAmountList(bean);
                new StringBuilder().append("cache:").append(bean.toString());
            }
        }
        //网络请求
        reqAmountList();
    }

    /**
     * 清空金额列表的选中状态
     */
    private void clearChecked() {
        for (LaliAmountBean contentBean : amountList) {
            contentBean.setSelect(false);
        }
    }

    /**
     * 获取通道logo
     */
    private int getPayIconResId(String channelType) {
        int id = -1;
        if (!TextUtils.isEmpty(channelType) && channelType.startsWith("bkash")) {
            id = R.mipmap.icon_bkash;
        } else if (!TextUtils.isEmpty(channelType) && channelType.startsWith("nagad")) {
            id = R.mipmap.icon_nagad;
        }
        return id;
    }

    /**
     * The three requests run independently. No step here waits for another, so channel and amount
     * handling both cope with either order of arrival.
     */
    private void initCacheData() {
        //请求渠道列表
        requestPayChannelList();
        //请求金额列表
        initAmountList();
        //请求限额列表
        initUserLimit();
    }

    /**
     * 默认请求金额列表
     */
    private void reqAmountList() {
        LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqDepositAmount reqBean = new ReqDepositAmount();
        present.requestDepositAmountList(reqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                if (response instanceof LaliDepositAmountBean) {
                    isReqAmountSuccess = true;
                    LaliDepositAmountBean amountBean = (LaliDepositAmountBean) response;
                    new StringBuilder().append("resp:").append(amountBean.toString());
                    DataHolder.getInstance().setDepositAmountAreaBean(amountBean);
                    initCacheAmountList(amountBean);
                    LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedResponse, ("amount count:" + (amountBean.getAmountList() != null ? amountBean.getAmountList().size() : 0)));
                    LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedResponse, ("amount list:" + amountBean.toString()));
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete, "data is not list");
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                isReqAmountSuccess = false;
                getCacheAmountList();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String strData) {
                isReqAmountSuccess = false;
                SystemWaitUtils.getInstance(LaliDepositBangladeshActivity.this).initServiceUpgrade();
                getCacheAmountList();
            }
        });
    }

    /**
     * 检测限额
     */
    private void reqDepositLimit() {
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqDepositAmount reqBean = new ReqDepositAmount();
        present.requestDepositLimit(reqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                if (response instanceof LaliTranRestrictionsBean) {
                    LaliTranRestrictionsBean limitBean = (LaliTranRestrictionsBean) response;
                    DataHolder.getInstance().setRestrictionsBean(limitBean);
                    mLimitBean = limitBean;
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                getCacheLimit();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String strData) {
                SystemWaitUtils.getInstance(LaliDepositBangladeshActivity.this).initServiceUpgrade();
                getCacheLimit();
            }
        });
    }

    /**
     * 输入框数字处理
     */
    private void amountInputLogic(String input) {
        //点开头数字处理
        if (!TextUtils.isEmpty(input) && input.startsWith(".")) {
            binding.etAmount.setText("0.");
            binding.etAmount.setSelection(2);
            return;
        }
        refreshAmountList(input);
    }

    /**
     * 是否选中金额Item
     */
    private void refreshAmountList(String input) {
        if (TextUtils.isEmpty(input)) {
            return;
        }
        for (int i = 0; i < amountList.size(); i++) {
            LaliAmountBean amountBean = amountList.get(i);
            double realValue = Double.parseDouble(amountBean.getAmount());
            double virtualVaule = Double.parseDouble(input);
            if (realValue == virtualVaule) {
                amountBean.setSelect(true);
            } else {
                amountBean.setSelect(false);
            }
        }
        amountAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the limits only when the cache holds a value.
     */
    public void getCacheLimit() {
        LaliTranRestrictionsBean bean = DataHolder.getInstance().getRestrictionsBean();
        if (bean != null) {
            mLimitBean = bean;
        }
    }

    /**
     * A null cache reaches initCacheAmountList, which then only logs load complete.
     */
    public void getCacheAmountList() {
        LaliDepositAmountBean depositAmountBean = DataHolder.getInstance().getDepositAmountAreaBean();
        initCacheAmountList(depositAmountBean);
    }

    /**
     * Any non-Boolean tag counts as false.
     */
    private boolean getInputViewTag() {
        Object object = binding.etAmount.getTag();
        boolean tag = false;
        if (object instanceof Boolean) {
            tag = (boolean) object;
        }
        return tag;
    }

    /**
     * Removes commas and the currency so that the field holds a plain number; for example, "1,000"
     * becomes "1000". The tag is set true and the cursor goes to the end.
     */
    private void initInputView(String input) {
        String text = TextUtils.isEmpty(input) ? "" : input.replace(",", "").replace(currency, "");
        binding.etAmount.setText(text);
        binding.etAmount.setTag(true);
        int length = text.length();
        if (length > 0) {
            binding.etAmount.setSelection(length);
        }
    }

    /**
     * Toggles the channel-load error layout that holds the retry button.
     */
    private void showErrorView(boolean isShow) {
        if (binding == null) {
            return;
        }
        binding.layoutError.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The global double-click guard runs before the base click handling, so a fast second tap on
     * any view is dropped.
     */
    @Override
    public void onClick(View view) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ll_submit) {
            // Channels flagged with orange open flag "1" go through the cancellable-order check
            // first. All others submit directly, with the account-number check enabled.
            if (mPayMethodSelectBean != null && "1".equals(mPayMethodSelectBean.getOrangeOpenFlag())) {
                reqOrangeChannel();
            } else {
                depositClick(false, (mPayMethodSelectBean != null ? mPayMethodSelectBean.getPayChannel() : ""), "", true);
            }
        } else if (id == R.id.tv_retry_now) {
            requestPayChannelList();
        } else if (id == R.id.tv_ok) {
            binding.rlDepositHint.setVisibility(View.GONE);
        } else if (id == R.id.bt_deposit_not_login) {
            if (ViewClickUtil.isFastDoubleClick(R.id.bt_deposit_not_login)) {
                return;
            }
            if (!isValidAmount()) {
                return;
            }
            String channelCode = mPayMethodSelectBean != null ? mPayMethodSelectBean.getChannelCode() : "is null";
            String amount = binding.etAmount.getText().toString().trim().replace(",", "").replace(currency, "");

            LaliBuriedUtils.getInstance().saveBuried("toLogin", "deposit", LaliBuriedUtils.buiriedClick, "india deposit login, amount:" + amount + ", channel:" + channelCode);

            Bundle bundle = new Bundle();
            bundle.putString("DEPOSIT_LOGIN", "DEPOSIT_LOGIN");
            intentToLoginOrRegisterForResult(bundle, 1280);
        }
    }

    /**
     * Back first closes a visible state view, and a second back finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (viewState != null && viewState.getVisibility() == View.VISIBLE) {
            closeLoading();
            viewState.setVisibility(View.GONE);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("back", "deposit", LaliBuriedUtils.buiriedClick, "back");
            finish();
        }
    }

    /**
     * 用户未登录，展示登录按钮
     */
    @Override
    public void notLoginCall() {
        binding.llSubmit.setVisibility(View.GONE);
        binding.btDepositNotLogin.setVisibility(View.VISIBLE);
        if (checkIsOld()) {
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_login_and_deposit));
        } else {
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_open_account_deposit));
        }
    }

    /**
     * 用户登录后，可以提交
     */
    @Override
    public void hasLoginCall() {
        binding.llSubmit.setVisibility(View.VISIBLE);
        binding.btDepositNotLogin.setVisibility(View.GONE);
    }

    /**
     * The short form skips the account-number check; the account dialog and the pay-channel path
     * use it so that the dialog is not shown twice.
     */
    private void depositClick(boolean isTryClick, String payChannel, String userMobile) {
        depositClick(isTryClick, payChannel, userMobile, false);
    }

    /**
     * 充值点击
     *
     * @param isTryClick  是否为试一下点击
     * @param payChannel  渠道名称
     * @param userMobile  用户账户号码
     * @param checkMobile 是否检查需要输入账户号码
     */
    private void depositClick(boolean isTryClick, String payChannel, String userMobile, boolean checkMobile) {
        EVUtils.getInstance().eventGP_FB(this, "deposit_button_click");
        EVUtils.getInstance().eventFB(this, "deposit button click");
        String amount = binding.etAmount.getText().toString().trim().replace(",", "").replace(currency, "");
        String channelCode = mPayMethodSelectBean != null ? mPayMethodSelectBean.getChannelCode() : "";
        if (TextUtils.isEmpty(channelCode)) {
            LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", "deposit", LaliBuriedUtils.buiriedClick, "amount:" + amount + ", channel:is null");
        } else {
            if (isTryClick) {
                LaliBuriedUtils.getInstance().saveBuried("try_here", "deposit", LaliBuriedUtils.buiriedClick, "amount:" + amount + ", channel:" + channelCode);
            } else {
                LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", "deposit", LaliBuriedUtils.buiriedClick, "amount:" + amount + ", channel:" + channelCode);
            }
        }
        if (amount != null && !"".equals(amount)) {
            // The field is padded to two decimals, but the local amount keeps its typed form;
            // checkInputAmount compares it as a number, so the padding does not change the result.
            clickToFormatInputAmount(amount);
            boolean checkSuccess = checkInputAmount(amount);
            if (!checkSuccess) {
                binding.etAmount.setTag(false);
                binding.etAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                //设置聚焦位置
                scrollToBottom();
                return;
            }
            String amount2 = amount.replaceAll(",", "");
            LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, (channelCode + amount2));
            // With checkMobile set, a channel that needs an account number opens the dialog. The
            // order is then created from the dialog's confirm instead of here.
            if (mPayMethodSelectBean != null && checkMobile) {
                if (mPayMethodSelectBean.isNeedAccountNumberForBangladesh()) {
                    showDepositInputMobileDialog(false, mPayMethodSelectBean.getPayChannel(), mPayMethodSelectBean.getChannelCode());
                    return;
                }
            }
            createOrder(amount2, isTryClick, payChannel, userMobile);
        } else {
            binding.etAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            binding.etAmount.setTag(false);
            //设置聚焦位置
            scrollToBottom();
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_alert_enter_amount));
            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit", LaliBuriedUtils.buiriedClick, "fail:amount=null");
        }
    }

    /**
     * Posted so that the scroll runs after the error background and message have been laid out.
     */
    private void scrollToBottom() {
        if (binding.viewScroll != null) {
            binding.viewScroll.post(new Runnable() {
                @Override
                public void run() {
                    binding.viewScroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * 选中Amount Item
     */
    private void selectAmountLogic(int selectPosition) {
        if (selectPosition < 0 || amountAdapter == null || selectPosition >= amountList.size()) {
            return;
        }
        LaliAmountBean amountBean = amountList.get(selectPosition);
        if (amountBean == null) {
            return;
        }
        amountBean.setUnClick(false);
        String amount = amountBean.getAmount();
        if ("".equals(amount) || amount == null) {
            return;
        }
        binding.etAmount.setText(amountBean.getAmount());
    }

    /**
     * 点击后格式化金额，小数位自动补0
     */
    private void clickToFormatInputAmount(String input) {
        //结尾数字加0
        if (input.endsWith(".")) {
            input += "00";
            binding.etAmount.setText(input);
        } else {
            //".00"
            String[] split = input.split("\\.");
            if (split.length > 1) {
                String afterPoint = split[1];
                int length = afterPoint.length();
                if (length == 0) {
                    input += "00";
                } else if (length == 1) {
                    input += "0";
                }
                //输入框默认替换
                binding.etAmount.setText(input);
            }
        }
    }

    /**
     * Runs the same empty and limit checks as depositClick, without creating an order; used before
     * sending a logged-out user to login.
     */
    private boolean isValidAmount() {
        String amount = binding.etAmount.getText().toString().trim().replace(",", "").replace(currency, "");
        if (amount == null || "".equals(amount)) {
            binding.etAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            binding.etAmount.setTag(false);
            //设置聚焦位置
            scrollToBottom();
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_alert_enter_amount));
            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit", LaliBuriedUtils.buiriedClick, "fail:amount=null");
            return false;
        }
        clickToFormatInputAmount(amount);
        boolean checkSuccess = checkInputAmount(amount);
        if (!checkSuccess) {
            binding.etAmount.setTag(false);
            binding.etAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            //设置聚焦位置
            scrollToBottom();
            return false;
        }
        return true;
    }

    //检测输入的金额是否合法
    private boolean checkInputAmount(String amount) {
        String min = "";
        String max = "";
        String payName = "";
        String defaultCode = "";
        double inputAmount = CountryUtils.getDepositDefaultMinAmount(CountryTool.BANGLADESH.getCountry());
        double minAmount = CountryUtils.getDepositDefaultMinAmount(CountryTool.BANGLADESH.getCountry());
        double maxAmount = CountryUtils.getDepositDefaultMaxAmount(CountryTool.BANGLADESH.getCountry());
        try {
            if (mPayMethodSelectBean != null) {
                max = mPayMethodSelectBean.getMaxAmount();
                min = mPayMethodSelectBean.getMinAmount();
                payName = mPayMethodSelectBean.getShowName();
                defaultCode = mPayMethodSelectBean.getChannelCode();
            }
            if (!TextUtils.isEmpty(max)) {
                maxAmount = Double.parseDouble(max);
            }
            if (!TextUtils.isEmpty(min)) {
                minAmount = Double.parseDouble(min);
            }
            inputAmount = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Shows the max-limit message with the channel name, the currency and the grouped limit,
        // and logs the reason.
        if (inputAmount > maxAmount) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            // The limit is shown through decimalFormatGroupedInteger. Example: 25000.0 is formatted from the
            // string "25000.0".
            String maxAmountVirtual = StringUtil.decimalFormatGroupedInteger(maxAmount + "").toString();
            String errorText = String.format(getResources().getString(R.string.tv_deposit_max_alert_payment), payName, currency, maxAmountVirtual);
            binding.tvErrorMsg.setText(errorText);
            LaliBuriedUtils.getInstance().saveBuried("deposit_parameter", "deposit", LaliBuriedUtils.buiriedClick, ("amount:" + amount + ", channel:" + defaultCode + ",reason:max limit " + maxAmountVirtual));
            return false;
        }
        // The min check runs only when the max check has passed, so at most one message is shown.
        if (inputAmount < minAmount) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            String minAmountVirtual = StringUtil.decimalFormatGroupedInteger(minAmount + "").toString();
            String errorText = String.format(getResources().getString(R.string.tv_deposit_min_alert_payment), payName, currency, minAmountVirtual);
            binding.tvErrorMsg.setText(errorText);
            LaliBuriedUtils.getInstance().saveBuried("deposit_parameter", "deposit", LaliBuriedUtils.buiriedClick, ("amount:" + amount + ", channel:" + defaultCode + ",reason:min limit " + minAmountVirtual));
            return false;
        }
        return true;
    }

    /**
     * 展示渠道公告
     *
     * @param title   公告标题
     * @param content 公告内容
     */
    private void isShowNotice(String title, String content) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(title)) {
            return;
        }
        String contentMessage = "       " + title;
        binding.tvNoticeTitle.setText(contentMessage);
        binding.tvNoticeContent.setText(content);
        binding.rlDepositHint.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the presenter's callback when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payPresent != null) {
            payPresent.resetPayTmCallBack();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (!isReqAmountSuccess) {
            //再次请求金额
            initAmountList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOpenOutSideUrl) {
            isOpenOutSideUrl = false;
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
            LaliTDSdkUtils.getInstance().sendWebSdkBackEvent();
        }
    }

    /**
     * 更新是否可以输入对应的金额，限额灰度
     */
    private int updateAmountClickStatus() {
        int pos = 0;
        if (mPayMethodSelectBean != null && amountList != null && amountList != null && amountList.size() > 0) {
            //最大最小金额
            String min = mPayMethodSelectBean.getMinAmount();
            String max = mPayMethodSelectBean.getMaxAmount();
            double minRange = 0;
            double maxRange = 0;
            if (!TextUtils.isEmpty(min)) {
                minRange = Double.parseDouble(min);
            }
            if (!TextUtils.isEmpty(max)) {
                maxRange = Double.parseDouble(max);
            }
            pos = -1;
            for (int i = 0; i < amountList.size(); i++) {
                LaliAmountBean amountBean = amountList.get(i);
                String amount = amountBean.getAmount();
                // Chips with an empty amount keep their previous unClick flag and cannot be
                // returned as the position.
                if (!TextUtils.isEmpty(amount)) {
                    double value = Double.parseDouble(amount);
                    if (value < minRange || value > maxRange) {
                        amountBean.setUnClick(true);
                    } else {
                        amountBean.setUnClick(false);
                        if (pos == -1) {
                            pos = i;
                        }
                    }
                }
            }
        }
        return pos;
    }
}
