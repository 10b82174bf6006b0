/*
 * Runs the deposit screen for users whose country is Pakistan. It loads the pay methods, preset
 * amounts, deposit limits and the user's phone number side by side, then lets the user pick a
 * method and an amount that must lie inside that method's min and max. Submitting takes one of
 * three routes: it creates an order directly, detours through a phone-number screen or dialog, or,
 * for methods flagged for the orange route, first checks cancellable orders and the live pay
 * channel. A created order is kept in mCreateOrderBean and handed to LaliPayInPresent. Its
 * callbacks, and the web, browser and channel screens that return here, all lead back to
 * requestOrderId, whose answer opens a success, in-progress or failed screen. mPayMethodSelectBean
 * and the shared preset list tie the method list, amount grid and validation together, so a change
 * to one has to refresh the others.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAccountBean;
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
import com.soldevan.trading.databinding.LayoutDepositPkrBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.pdata.pay.LaliPayInContract;
import com.soldevan.trading.pvlib.pdata.pay.LaliPayInPresent;
import com.soldevan.trading.pvlib.pdata.pay.PayPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqDepositCreate;
import com.soldevan.trading.request.ReqOrder;
import com.soldevan.trading.request.ReqOrderTimeStatus;
import com.soldevan.trading.request.RequestPayChannel;
import com.soldevan.trading.request.RequestPayMethods;
import com.soldevan.trading.ui.tran.finalure.LaliDepositDoingActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositFailedActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositResultActivity;
import com.soldevan.trading.ui.view.LaliDepositAmountErrorDialog;
import com.soldevan.trading.ui.view.LaliPKRDialogInputPhone;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.MoneyInputFilter;
import com.soldevan.trading.ui.view.SpaceItemDecoration;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.BrowserOpenUtils;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.LaliTDSdkUtils;

import java.util.ArrayList;
import java.util.List;

public class LaliDepositPKRActivity extends LaliExtTranBaseActivity {

    /**
     * Set in initData from baseBinding. Only onActivityResult and showErrorView check it for null;
     * every other method dereferences it directly.
     */
    private LayoutDepositPkrBinding binding;
    /**
     * Backing list of amountAdapter. It is cleared and refilled in place and never reassigned, so
     * the adapter keeps reading the same instance. Each bean carries select and unClick flags,
     * which refreshAmountList, updateAmountClickStatus and the grid's click handler rewrite.
     */
    private List<LaliAmountBean> laliAmountBeanList;
    private QuickAdapter<LaliAmountBean> amountAdapter;
    private QuickAdapter<LaliPayMethodBean> payMethodAdapter;
    /**
     * Backing list of payMethodAdapter, also refilled in place. The seleccted flag on its beans
     * drives the row highlight and is kept in step with mPayMethodSelectBean.
     */
    private List<LaliPayMethodBean> laliPayMethodList;
    /**
     * Order-status layout inflated lazily from the viewProblem stub by showStateView. It is null
     * until the first status is shown, and while it is visible onBackPressed hides it instead of
     * leaving the screen.
     */
    private View viewState;
    private boolean holdSelectState = true;
    private LaliTranRestrictionsBean mLimitBean;
    private String currency;
    private String sBalance;

    /**
     * Order from the last successful createOrder, or the bean returned by the phone-number screen.
     * requestOrderId does nothing while it is null. Its firstCall flag decides whether an
     * in-progress status opens the in-progress screen or only the inline state view.
     */
    private LaliDepositCreateOrderBean mCreateOrderBean;
    /**
     * True only after the latest amount-list request returned a LaliDepositAmountBean. While it is
     * false, onRestart requests the list again.
     */
    private boolean isReqAmountSuccess = false;
    /**
     * Set when a pay URL is opened in the external browser. The next onResume logs and reports the
     * return once, then clears it.
     */
    private boolean isOpenOutSideUrl = false;
    private BrowserOpenUtils browserOpenUtils;
    /**
     * Filled by reqUserPhoneNo or by the last dialog entry, and used to prefill the phone dialog.
     */
    private String userPhoneNo;
    /**
     * Kept so onDestroy can reach the presenter created by the latest depositCallByChannel.
     */
    LaliPayInPresent payPresent;
    /**
     * Currently selected pay method. Its limits drive validation and the disabled presets, and its
     * channel code and flags pick the submit route.
     */
    private LaliPayMethodBean mPayMethodSelectBean;
    /**
     * Receives results from the pay, bank, wallet and phone-number screens; result codes 292 and
     * 293 are handled in initLauncher.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public int layoutResID() {
        // registerForActivityResult has to be called before the activity is started, so the
        // launcher is registered during layout setup rather than when a screen is launched.
        initLauncher();
        return R.layout.layout_deposit_pkr;
    }

    @Override
    public void setTitle(){
        // Any exception while setting the title or the back listener is swallowed, so the screen
        // still opens.
        try {
            binding.viewBackBar.tvTitle.setText(getAppResource().getString(R.string.tv_deposit_big));
            binding.viewBackBar.tvBack.setOnClickListener(this);
        }catch (Exception e){}
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        EVUtils.getInstance().eventFB(this, "deposit");
        EVUtils.getInstance().eventGP_FB(this, "deposit_open");
        LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit",LaliBuriedUtils.buiriedLoadStart);
        binding = (LayoutDepositPkrBinding) baseBinding;

        // The country check runs only when a user entity exists, so a visitor without one is not
        // turned away here.
        if(UserManager.getInstance() != null && UserManager.getInstance().getUserEntity() != null){
            String country = UserManager.getInstance().getUserEntity().getCountry();
            if(!CountryTool.PAKISTAN.getCountry().equals(country)){
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit",LaliBuriedUtils.buiriedLoadComplete,"current country is not pkr, country:"+country);
                // finish plus return stops the rest of the setup, so no requests are sent for an
                // account from another country.
                finish();
                return;
            }
        }
        // A false tag marks the text as typed or invalid rather than filled from a preset.
        // afterTextChanged restores the normal background only while the tag is false.
        binding.edtAmount.setTag(false);
        binding.edtAmount.setFilters(new InputFilter[]{new MoneyInputFilter()});
        currency = CurrencyManage.getInstance().getCurrency();
        // The adapters must exist before initCache runs, because its responses fill both backing
        // lists and notify these adapters.
        initListView();
        initCache();
        isWebCallResult(getIntent(),"t://66cc00d?isdeposit=");
        checkLoginSubmitState();
    }

    public void initLauncher(){

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Result 292 comes back from a pay screen opened through the launcher and triggers
                // a query of the stored order. Because the else below belongs to the 293 check, a
                // 292 result also runs closeLoading.
                if (result.getResultCode() == 292) {
                    LaliBuriedUtils.getInstance().saveBuried("web_sdk_back","deposit",LaliBuriedUtils.buiriedResponse);
                    requestOrderId();
                    LaliTDSdkUtils.getInstance().sendWebSdkBackEvent();
                }

                // 293 comes from the phone-number screen together with an order bean. That bean
                // replaces mCreateOrderBean, so requestOrderId queries the returned order. If the
                // intent or the bean is missing, the loading view is left as it is.
                if(result.getResultCode() == 293){
                    LaliBuriedUtils.getInstance().saveBuried("phone_number_back","deposit",LaliBuriedUtils.buiriedResponse);
                    Intent intent = result.getData();
                    if (intent != null) {
                        //保存CreateOrderObj
                        mCreateOrderBean = (LaliDepositCreateOrderBean) intent.getSerializableExtra("orderBean");

                        if(mCreateOrderBean != null){
                            requestOrderId();
                        }
                    }
                }else{
                    closeLoading();
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.viewSubmit.setOnClickListener(this);
        binding.viewRetryNow.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.btDepositNotLogin.setOnClickListener(this);
        binding.edtAmount.addTextChangedListener(new MoneyTextWatch(binding.edtAmount));
        binding.edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including setText from presets and from amount formatting, passes
                // through here. It restores the normal background while the tag is false, re-syncs
                // the preset selection and hides the range error.
                if (getInputViewTag() == false) {
                    binding.edtAmount.setBackgroundResource(R.drawable.selector_edit_bg_amount);
                }
                amountInputLogic(s.toString());
                binding.tvErrorMsg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A leading dot is rewritten to "0." with the cursor placed after it. That setText re-enters
     * afterTextChanged with "0.", which no longer starts with a dot, so the rewrite happens only
     * once.
     */
    private void amountInputLogic(String inputString) {
        if (!TextUtils.isEmpty(inputString)) {
            holdSelectState = true;
            if (inputString.startsWith(".")) {
                binding.edtAmount.setText("0.");
                binding.edtAmount.setSelection(2);
            }
        }
        refreshAmountList(inputString);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before initData has set the binding are ignored.
        if (binding == null) { return; }
        // Codes 257, and 148 with result 149, come back from payment web pages. Both re-query the
        // stored order instead of reading an outcome from the returned extras.
        if (requestCode == 257) {
            if (data != null) {
                data.getStringExtra("nativeSdkForMerchantMessage");
                data.getStringExtra("response");
            }
            //处理web回来的状态,及查询单显示结果
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        } else if (requestCode == 148 && resultCode == 149){
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        }else if ((requestCode == 1280 || requestCode == 1281)
                && resultCode == RESULT_OK) {
            // 1280 and 1281 return from login or registration. After the submit buttons are
            // refreshed, the interrupted deposit continues along the same route a submit click
            // would take, with dialogs allowed.
            checkLoginSubmitState();
            if(mPayMethodSelectBean != null && "1".equals(mPayMethodSelectBean.getOrangeOpenFlag())){
                reqOrangeChannel();
            }else{
                depositClick(false, mPayMethodSelectBean!=null?mPayMethodSelectBean.getPayChannel():"","",true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the order-status view is showing, Back only closes it and the loading overlay, and
        // the screen stays open.
        if (viewState != null && viewState.getVisibility() == View.VISIBLE) {
            closeLoading();
            viewState.setVisibility(View.GONE);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("back", "deposit",LaliBuriedUtils.buiriedClick,"back");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeat clicks are dropped before the base class sees them. The not-login button has
        // a second guard, keyed by its id, below.
        if (ViewClickUtil.isFastDoubleClick()) return;
        super.onClick(v);
        // Methods whose orangeOpenFlag is "1" go through reqOrangeChannel, which checks
        // cancellable orders and the live channel first. All others go straight to depositClick
        // with dialogs allowed.
        if(v.getId() == R.id.view_submit){
            //充值逻辑
            if(mPayMethodSelectBean != null && "1".equals(mPayMethodSelectBean.getOrangeOpenFlag())){
                reqOrangeChannel();
            }else{
                depositClick(false, mPayMethodSelectBean!=null?mPayMethodSelectBean.getPayChannel():"","",true);
            }
        }else if(v.getId() == R.id.view_retry_now){
            // Retry reloads both the method list and the phone number, the two requests whose
            // failure leaves the screen unusable or the dialog without a prefill.
            requestPayChannelList();
            reqUserPhoneNo();
        }else if(v.getId() == R.id.tv_ok){
            binding.layoutDepositHint.setVisibility(View.GONE);
        }else if(v.getId() == R.id.bt_deposit_not_login){
            if (ViewClickUtil.isFastDoubleClick(R.id.bt_deposit_not_login)) {
                return;
            }
            //充值跳转登录,登录完成后返回原页面
            if(!isValidAmount()){
                return;
            }
            // The amount is validated before login, so no login starts for an amount the method
            // would reject. Request code 1280 brings control back to onActivityResult, which
            // resumes the deposit.
            String channelCode = mPayMethodSelectBean != null ? mPayMethodSelectBean.getChannelCode() :"is null";
            String amount = binding.edtAmount.getText().toString().trim().replace(",","").replace(currency,"");
            LaliBuriedUtils.getInstance().saveBuried("toLogin", "deposit",LaliBuriedUtils.buiriedClick,"india deposit login, amount:"+amount+", channel:"+channelCode);
            Bundle bundle = new Bundle();
            bundle.putString("DEPOSIT_LOGIN", "DEPOSIT_LOGIN");
            intentToLoginOrRegisterForResult(bundle, 1280);
        }
    }

    //校验输入的充值金额
    public boolean isValidAmount(){
        // Commas added by MoneyTextWatch and the currency symbol are stripped first, so "1,500"
        // becomes "1500" before parsing. A non-empty value is padded to two decimals in the field
        // and then range-checked. Empty input marks the field red, scrolls down and shows a toast.
        String inputDepositAmount = binding.edtAmount.getText().toString().trim().replace(",","").replace(CurrencyManage.getInstance().getCurrency(), "");
        if(inputDepositAmount != null && !"".equals(inputDepositAmount)){
            clickToFormatInputAmount(inputDepositAmount);
            if(!checkInputAmount(inputDepositAmount)){
                binding.edtAmount.setTag(false);
                binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                scrollToBottom();
                return false;
            }
            return true;
        }else{
            binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            binding.edtAmount.setTag(false);
            scrollToBottom();
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_alert_enter_amount));
            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit", LaliBuriedUtils.buiriedClick, "fail:amount=null");
            return false;
        }
    }

    private void depositClick(boolean isTryMaxClick, String currentDepositPayChannel, String orangePhoneNo){
        // Used once a phone number or the live pay channel has been obtained. isShowDialog false
        // skips the phone screen and dialog, so the call goes straight to createOrder instead of
        // prompting again.
        depositClick(isTryMaxClick,currentDepositPayChannel,orangePhoneNo,false);
    }

    //充值
    private void depositClick(boolean isTryMaxClick, String currentDepositPayChannel, String orangePhoneNo, boolean isShowDialog) {
        EVUtils.getInstance().eventGP_FB(this, "deposit_button_click");
        EVUtils.getInstance().eventFB(this, "deposit button click");
        holdSelectState = false;
        String inputDepositAmount = binding.edtAmount.getText().toString().trim().replace(",","").replace(CurrencyManage.getInstance().getCurrency(), "");
        // The channel code only feeds the click log. An empty code is logged as null but does not
        // stop the deposit.
        String channelCode = mPayMethodSelectBean != null ? mPayMethodSelectBean.getChannelCode() : "";
        if(TextUtils.isEmpty(channelCode)){
            LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", "deposit", LaliBuriedUtils.buiriedClick, "amount:"+inputDepositAmount+", channel:is null");
        }else{
            //区分是否为try here
            if(isTryMaxClick) {
                LaliBuriedUtils.getInstance().saveBuried("try_here", "deposit", LaliBuriedUtils.buiriedClick, "amount:" + inputDepositAmount + ", channel:" + channelCode);
            }else {
                LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", "deposit", LaliBuriedUtils.buiriedClick, "amount:"+inputDepositAmount+", channel:"+channelCode);
            }
        }
        // Same empty and range checks as isValidAmount, repeated here so that every submit route
        // validates the field as it is now.
        if(inputDepositAmount != null && !"".equals(inputDepositAmount)){
            clickToFormatInputAmount(inputDepositAmount);
            if(!checkInputAmount(inputDepositAmount)){
                binding.edtAmount.setTag(false);
                binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                scrollToBottom();
                return;
            }
            //可用
            String amount = inputDepositAmount.replaceAll(",","");
            LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, channelCode+amount);

            // isShowDialog gates the extra phone steps. Methods that need a wallet phone open
            // LaliDepositPKRPhoneNumberActivity through the launcher, which answers with result
            // 293 and an order bean. Methods with isSupplementary "0" open the phone dialog, whose
            // submit re-enters depositClick without dialogs.
            if(mPayMethodSelectBean != null && isShowDialog){
                if(mPayMethodSelectBean.isWalletNeedPhoneNumber()){//带着参数跳转输入手机号页面
                    LaliPTMBean ptmBean = new LaliPTMBean();
                    ptmBean.setChannel(currentDepositPayChannel);//通道号
                    ptmBean.setChannelCode(mPayMethodSelectBean.getChannelCode());//渠道码
                    ptmBean.setAmount(amount);
                    Intent intent = new Intent(this, LaliDepositPKRPhoneNumberActivity.class);
                    intent.putExtra("obj",ptmBean);
                    launcher.launch(intent);
                    return;
                }else {
                    if ("0".equals(mPayMethodSelectBean.getIsSupplementary())) {//针对渠道需求补充手机号
                        showDepositInputMobileDialog(false, mPayMethodSelectBean.getPayChannel(), mPayMethodSelectBean.getChannelCode());
                        return;
                    }
                }
            }
            createOrder(amount,isTryMaxClick,currentDepositPayChannel, orangePhoneNo);
        } else {
            binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            binding.edtAmount.setTag(false);
            scrollToBottom();
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_alert_enter_amount));
            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit", LaliBuriedUtils.buiriedClick, "fail:amount=null");
        }
    }

    //创建订单
    private void createOrder(String inputDepositAmount, boolean isTryMaxClick, String currentDepositPayChannel, String orangePhoneNo) {
        // Sends payType "02", payVersion "4" and checkout "4.0". A try-max click forces the
        // "paytm" channel over the selected one, and a phone number is attached only when one was
        // collected.
        showLoading();
        LaliTransactionPresent present = new LaliTransactionPresent<>();
        ReqDepositCreate reqDepositCreate = new ReqDepositCreate();
        reqDepositCreate.setAmount(inputDepositAmount);
        reqDepositCreate.setPayType("02");
        reqDepositCreate.setPayVersion("4");
        reqDepositCreate.setCheckOutVersion("4.0");
        if(!TextUtils.isEmpty(orangePhoneNo)){
            reqDepositCreate.setUserMobile(orangePhoneNo);
        }
        if(isTryMaxClick){
            reqDepositCreate.setPayChannel("paytm");
        }else {
            reqDepositCreate.setPayChannel(currentDepositPayChannel);
        }
        if(mPayMethodSelectBean != null){
            reqDepositCreate.setChannelCode(mPayMethodSelectBean.getChannelCode());
        }
        present.requestCreateOrder(reqDepositCreate, new LaliResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T resultMsg, ErrorType type, String error) {
                closeLoading();
                String showErrorMsg = getResources().getString(R.string.tv_deposit_error);
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + showErrorMsg);
                LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + showErrorMsg);
                // A token error also triggers tokenInvalid; every throwable path then calls
                // initServiceUpgrade.
                if(type == ErrorType.USER_TOKEN_ERROR){
                    tokenInvalid();
                }
                SystemWaitUtils.getInstance(LaliDepositPKRActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T resultMsg) {
                closeLoading();
                // A String failure is a server message, shown after the generic failure prefix. A
                // LaliDepositCreateOrderBean failure carries the limit that blocked the amount.
                if (resultMsg instanceof String) {
                    String showErrorMsg = (String) resultMsg;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + showErrorMsg);
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + showErrorMsg);
                }else if(resultMsg instanceof LaliDepositCreateOrderBean) {
                    LaliDepositCreateOrderBean bean = (LaliDepositCreateOrderBean) resultMsg;
                    String maxRange  = bean.getMaxAmount();
                    String minRange  = bean.getMinAmount();
                    String depositName = "";
                    if(mPayMethodSelectBean != null){
                        depositName = mPayMethodSelectBean.getShowName();
                    }
                    String showErrorMsg = getResources().getString(R.string.tv_deposit_error);
                    // A max limit wins over a min limit. With maxAmount "50000" and minAmount
                    // "500" the dialog names only the max; with neither, it shows the generic
                    // error.
                    if(!TextUtils.isEmpty(maxRange)){
                        showErrorMsg = String.format(getResources().getString(R.string.tv_deposit_max_range_change), depositName, maxRange);
                    }else if(!TextUtils.isEmpty(minRange)){
                        showErrorMsg = String.format(getResources().getString(R.string.tv_deposit_min_range_change), depositName, minRange);
                    }
                    showDepositAmountErrorDialog(showErrorMsg);
                }
            }

            @Override
            public <T> void onDataResultSuccess(T resultMsg) {
                closeLoading();
                if (resultMsg instanceof LaliDepositCreateOrderBean) {
                    mCreateOrderBean = (LaliDepositCreateOrderBean) resultMsg;
                    if(mCreateOrderBean == null) {
                        String showErrorMsg = getAppResource().getString(R.string.tv_deposit_error);
                        LaliToastUtil.getInstance().show(showErrorMsg);
                        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "order_obj_is_null");
                        return;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "" + mCreateOrderBean.getOrderid());
                    // firstCall true makes the first in-progress status after this order show the
                    // inline state view. checkOrderResultLogic clears the flag after each result.
                    mCreateOrderBean.setFirstCall(true);
                    //准备参数,根据不同三方跳转不同页面

                    LaliPTMBean ptmBean = new LaliPTMBean();
                    ptmBean.setOrderid(mCreateOrderBean.getOrderid());//订单
                    ptmBean.setMid(mCreateOrderBean.getMid());//商户号
                    ptmBean.setTxnToken(mCreateOrderBean.getTxnToken());//token
                    ptmBean.setApiurl(mCreateOrderBean.getApiurl());//请求url
                    ptmBean.setParam(mCreateOrderBean.getParam());//param
                    ptmBean.setCallbackurl(mCreateOrderBean.getCallbackurl());//回调url
                    ptmBean.setChannel(mCreateOrderBean.getChannel());//通道号
                    ptmBean.setPayUParamBean(mCreateOrderBean.getPayUParam());//PayU参数
                    ptmBean.setAmount(mCreateOrderBean.getAmount());//充值金额
                    ptmBean.setQrCode(mCreateOrderBean.getQrCode());//二维码
                    ptmBean.setPaymentBankAccount(mCreateOrderBean.getPaymentBankAccount());//支付的银行卡账号
                    ptmBean.setPaymentBankName(mCreateOrderBean.getPaymentBankName());//支付的银行名称
                    ptmBean.setUserName(mCreateOrderBean.getUserName());//支付人姓名
                    ptmBean.setMobile(mCreateOrderBean.getMobile());//支付人电话
                    ptmBean.setBankNum(mCreateOrderBean.getBankNum());
                    ptmBean.setWebFlag(mCreateOrderBean.getWebFlag());//是否打开web类型
                    ptmBean.setWebUrl(mCreateOrderBean.getWebUrl());//web url 地址

                    String openType = mCreateOrderBean.getOpenType();
                    String channel = mCreateOrderBean.getChannel();
                    // openType and channel are passed through to callPay together with the bean
                    // copied from the order.
                    depositCallByChannel(openType, channel, ptmBean,isTryMaxClick);
                }
            }
        });
    }

    //开始充值支付,跳转对应页面
    private void depositCallByChannel(String openType, String channel, LaliPTMBean ptmBean, boolean isTryMaxClick){

        EVUtils.getInstance().eventGP_FB(this, "deposit_back_success");
        if (ptmBean == null) {
            closeLoading();
            return;
        }

        // Logging serialises the whole bean, and any serialisation error is swallowed so payment
        // still starts.
        try {
            LaliBuriedUtils.getInstance().saveBuried("call_ptm", "deposit", LaliBuriedUtils.buiriedRequest,"channel:"+channel+","+GsonUtil.toJsonString(ptmBean));
        }catch (Exception e){
        }

        // Loading stays up for one second after callPay is issued and is then closed, unless the
        // activity has been destroyed by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isActivityDestroy()){
                    return;
                }
                closeLoading();
            }
        }, 1000);
        // Each order gets a new presenter bound to payCallback. The reference is kept so onDestroy
        // can reach it.
        payPresent = new LaliPayInPresent(payCallback);
        payPresent.callPay(this,openType,channel,ptmBean,isTryMaxClick);

        // The order time-status report only logs its outcome; nothing here waits for it or acts on
        // it.
        LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedRequest,"order id:"+ptmBean.getOrderid());
        LaliTransactionPresent present = new LaliTransactionPresent<>();
        ReqOrderTimeStatus timeStatus = new ReqOrderTimeStatus();
        timeStatus.setNoNumber(ptmBean.getOrderid());
        present.reqOrderTimeStatus(timeStatus, new LaliResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T resultMsg, ErrorType type, String error) {
                String errorMsg = "";
                if (resultMsg instanceof Throwable) {
                    errorMsg = ((Throwable) resultMsg).getLocalizedMessage();
                } else if (resultMsg instanceof String) {
                    errorMsg = (String) resultMsg;
                }
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse,"error:"+errorMsg);
            }

            @Override
            public <T> void onDataResultFailure(T resultMsg) {
                String errorMsg = "";
                if (resultMsg instanceof Throwable) {
                    errorMsg = ((Throwable) resultMsg).getLocalizedMessage();
                } else if (resultMsg instanceof String) {
                    errorMsg = (String) resultMsg;
                }
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse,"error:"+errorMsg);
            }

            @Override
            public <T> void onDataResultSuccess(T resultMsg) {
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse);
            }
        });

        // Started with the stored order after every callPay, whatever route callPay took.
        Intent intent = new Intent(this,LaliDepositEasyPaisaActivity.class);
        intent.putExtra("obj",mCreateOrderBean);
        startActivity(intent);
    }

    @Override
    public void cancelLoadingCall(){
        closeLoading();
    }

    /**
     * Receives results from LaliPayInPresent. toWebView and toActivity open the next screen, toPTM
     * and laliPayUBuried only log, and every other method logs and calls requestOrderId. SDK
     * success, failure and cancel are therefore all settled by the server's order status.
     */
    private LaliPayInContract.View payCallback = new LaliPayInContract.View() {
        @Override
        public void toPTM() {
            LaliBuriedUtils.getInstance().saveBuried("open_ptm", "deposit", LaliBuriedUtils.buiriedRequest);
        }

        @Override
        public void toWebView(String openUrl, String postString,String webCallBackUrl, String payChannel, String currentDepositPayChannel, String orderId) {
            String openType = "";
            if(mCreateOrderBean != null){
                //URL_SCHEME   OUT_SIDE
                openType = mCreateOrderBean.getOpenUrlType();
            }
            String channelCode = "";
            if(mPayMethodSelectBean != null){
                channelCode = mPayMethodSelectBean.getChannelCode();
            }

            // An empty URL stops here with an error toast, and no page is opened.
            if(TextUtils.isEmpty(openUrl)){
                closeLoading();
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedClick,"url empty");
                return;
            }

            // OUT_SIDE opens the URL in an external browser, so no activity result comes back;
            // isOpenOutSideUrl lets onResume notice the return. Every other type, including
            // URL_SCHEME and the case with no stored order, uses LaliWebActivity with request code
            // 148.
            if("OUT_SIDE".equals(openType)){
                isOpenOutSideUrl = true;
                if(browserOpenUtils == null){
                    browserOpenUtils = new BrowserOpenUtils();
                }
                browserOpenUtils.openUrlByBrowser(LaliDepositPKRActivity.this,openUrl);

                LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadStart, "order no:" + orderId +",channel code:" + channelCode+",pay channel:"+currentDepositPayChannel+",url:"+openUrl);
            }else {
                Bundle bundle = new Bundle();
                // myepay pages are loaded by POSTing postString. QFPAY and every other channel are
                // loaded with GET.
                if ("myepay".equals(payChannel)) {
                    bundle.putString("web_load_type", "web_post");
                    bundle.putString("web_post_data", postString);
                } else if ("QFPAY".equals(payChannel)) {
                    bundle.putString("web_load_type", "web_get");
                } else {
                    bundle.putString("web_load_type", "web_get");
                }
                bundle.putString("url", openUrl);
                bundle.putString("title", "Deposit");
                bundle.putString("deposit_channel_type", payChannel);
                bundle.putString("order_id", orderId);
                bundle.putString("myepay_call_back_url", webCallBackUrl);
                bundle.putString("currentDepositPayChannel", currentDepositPayChannel);
                bundle.putString("deposit_channel_code", channelCode);
                // Request 148 returns through onActivityResult, where result 149 re-queries the
                // order.
                startActivityForResult(LaliWebActivity.class, bundle, 148);
            }
        }

        @Override
        public void toActivity(Object obj, String body) {
            // Only LaliPTMBean payloads are handled. The channel code is checked before the pay
            // channel, so a bank-transfer method opens the bank screen even if its pay channel is
            // paykassma. Any other combination opens nothing.
            if (obj instanceof LaliPTMBean) {
                LaliPTMBean ptmBean = (LaliPTMBean) obj;
                //根据ChannelCode跳转对应页面
                if(mPayMethodSelectBean == null){
                    return;
                }
                String channelCode = mPayMethodSelectBean.getChannelCode();
                String payChannel = mPayMethodSelectBean.getPayChannel();
                if("bank-transfer".equals(channelCode)){//Bank Transfer
                    Intent intent = new Intent(LaliDepositPKRActivity.this, LaliDepositPKRBankActivity.class);
                    intent.putExtra("obj",ptmBean);
                    launcher.launch(intent);
                }else if("E-wallet".equals(channelCode)){//E-Wallet
                    Intent intent = new Intent(LaliDepositPKRActivity.this, LaliDepositPKRWalletActivity.class);
                    intent.putExtra("obj",ptmBean);
                    launcher.launch(intent);
                }else if("paykassma".equals(payChannel) || "ztpay".equals(payChannel)){//直接跳转即可
                    Intent intent = new Intent(LaliDepositPKRActivity.this, LaliDepositPkrPayKassMaActivity.class);
                    // This screen receives the channel code copied into the bean; the bank and
                    // wallet screens get the bean without it.
                    ptmBean.setChannelCode(channelCode);
                    intent.putExtra("obj",ptmBean);
                    launcher.launch(intent);
                }

            }
        }

        @Override
        public void laliPayUSuccess(String orderId, String apiUrl, String params) {
            //onSuccess
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "success: orderid:" + orderId + ", result:" + params + ", response:" + params);
            // PayU success, failure and error each log the SDK's own view and then ask the server
            // for the order status.
            requestOrderId(orderId);
        }

        @Override
        public void laliPayUFail(String orderId, String apiUrl, String params) {
            //onFailure
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "fail: orderid:" + orderId + ", result:" + params + ", response:" + params);
            requestOrderId(orderId);
        }

        @Override
        public void laliPayUError(String orderId, int errorCode, String errorMessage) {
            //onError
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "error: orderid:" + orderId + ", code:" + errorCode + ", error:" + errorMessage);
            requestOrderId(orderId);
        }

        @Override
        public void laliPayUBuried(String message) {
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, message);
        }

        @Override
        public void networkNotAvailable() {
            // Network loss is handled like any other SDK return: the order status from the server
            // decides what the user sees.
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "networkNotAvailable");
            requestOrderId();
        }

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
        public void onTransactionResponse(String callBackData) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onTransactionResponse:"+callBackData);
            requestOrderId();
        }

        @Override
        public void someUIErrorOccurred(String errorMessage) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "someUIErrorOccurred:"+errorMessage);
            requestOrderId();
        }

        @Override
        public void onErrorLoadingWebPage() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onErrorLoadingWebPage");
            requestOrderId();
        }

        @Override
        public void onException(String exception) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onException:"+exception);
            requestOrderId();
        }

        @Override
        public void onErrorProceed(String errorMessage) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse, "onErrorProceed:"+errorMessage);
            requestOrderId();
        }

    };

    /**
     * Queries the stored order and shows the full-page deposit loading view.
     */
    private void requestOrderId() {
        requestOrderId(null);
    }

    private void requestOrderId(String orderId) {
        // Delegates with a null id, so the order queried is the one in mCreateOrderBean, again
        // with the deposit loading view.
        requestOrderId(null, true);
    }

    //查询订单状态
    @Override
    public void requestOrderId(String orderId, boolean isShowDepositLoading) {
        // Nothing is queried without a stored order. An explicit id takes priority over the stored
        // one. isShowDepositLoading picks the full-page deposit loading view over the generic
        // overlay, and the overloads here pass true.
        if (mCreateOrderBean == null) {
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            orderId = mCreateOrderBean.getOrderid();
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        if (!isShowDepositLoading) {
            showLoading();
        } else {
            initDepositViewLoading(binding.viewDepositLoading, binding.layoutContainer);
        }
        LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent present = new LaliTransactionPresent<>();
        ReqOrder reqOrder = new ReqOrder();
        reqOrder.setOrderid(orderId);
        // Any error or failure shows the ERROR state view. Only a LaliDepositOrderDetailBean
        // success reaches checkOrderResultLogic.
        present.checkOrder(reqOrder, new LaliResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T resultMsg, ErrorType type, String error) {
                closeLoading();
                showStateView("ERROR");
                LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + error);
                SystemWaitUtils.getInstance(LaliDepositPKRActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T resultMsg) {
                closeLoading();
                showStateView("ERROR");
                if (resultMsg instanceof String) {
                    LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + resultMsg.toString());
                }
            }

            @Override
            public <T> void onDataResultSuccess(T resultMsg) {
                if (resultMsg instanceof LaliDepositOrderDetailBean) {
                    LaliDepositOrderDetailBean orderDetailBean = (LaliDepositOrderDetailBean) resultMsg;
                    checkOrderResultLogic(orderDetailBean);
                }
            }
        });
    }

    private void initCache() {
        // All four requests run at the same time. The channel and amount handlers each check
        // whether the other list is already filled, so whichever finishes second applies the
        // selected method's range to the presets.
        requestPayChannelList();
        reqUserPhoneNo();
        initAmountList();
        initUserLimit();
    }
    private boolean getInputViewTag(){
        // Reads the edit text's tag as a flag; anything other than a Boolean, including null,
        // counts as false.
        Object tag = binding.edtAmount.getTag();
        if (tag instanceof Boolean){
            return (Boolean) tag;
        }
        return false;
    }

    private void initAmountList(){
        LaliDepositAmountBean bean = DataHolder.getInstance().getDepositAmountAreaBean();
        //有缓存数据时先显示缓存
        if(bean != null && bean.getAmountList() != null){
            if(bean.getAmountList().size() > 0) {
                initCacheAmountList(bean);
            }
        }

        reqAmountList();
    }

    private void initUserLimit(){
        reqDepositLimit();
    }

    //获取充值限额
    private void reqDepositLimit(){
        // A fresh limit is cached in DataHolder. On error or failure the cached copy, if there is
        // one, is used instead, and an error also triggers initServiceUpgrade.
        LaliTransactionPresent present = new LaliTransactionPresent<>();
        present.requestDepositLimit(new ReqDepositAmount(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T resultMsg, ErrorType type, String error) {
                SystemWaitUtils.getInstance(LaliDepositPKRActivity.this).initServiceUpgrade();
                getCacheLimit();
            }

            @Override
            public <T> void onDataResultFailure(T resultMsg) {
                getCacheLimit();
            }

            @Override
            public <T> void onDataResultSuccess(T resultMsg) {
                if (resultMsg instanceof LaliTranRestrictionsBean) {
                    LaliTranRestrictionsBean limitBean = (LaliTranRestrictionsBean) resultMsg;
                    DataHolder.getInstance().setRestrictionsBean(limitBean);
                    mLimitBean = limitBean;
                }
            }
        });
    }

    private void initListView() {
        //初始化支付方式列表
        laliPayMethodList = new ArrayList<>();
        binding.recyclePay.setLayoutManager(new LinearLayoutManager(this));
        payMethodAdapter = new QuickAdapter<LaliPayMethodBean>(laliPayMethodList) {
            @Override
            public int getLayoutId(int layoutId) {
                return R.layout.adapter_deposit_channel_pkr_item_layout;
            }

            @Override
            public void convert(VH vh, LaliPayMethodBean data, int position) {
                // A null item leaves the row as it was bound before. The icon, recommend badge and
                // amount range all depend on fields the server or setPayChannelData filled in.
                if (data == null) return;
                ImageView view = (ImageView) vh.getView(R.id.iv_selected);
                View view_bg = vh.getView(R.id.view_bg);
                boolean isSelected = data.isSeleccted();
                view.setSelected(isSelected);
                view_bg.setSelected(isSelected);
                TextView view_name = (TextView) vh.getText(R.id.tv_pay_name);
                String payName = data.getShowName();
                if (!TextUtils.isEmpty(payName)) {
                    view_name.setText(payName);
                }
                //设置图标
                int drawableId = data.getImgId();
                ImageView mPayIcon = (ImageView) vh.getView(R.id.pay_icon);
                // INVISIBLE rather than GONE keeps the icon's space in the row when a method has
                // no icon.
                if (drawableId > 0) {
                    mPayIcon.setImageResource(drawableId);
                    mPayIcon.setVisibility(View.VISIBLE);
                } else {
                    mPayIcon.setVisibility(View.INVISIBLE);
                }
                String recommendFlag = data.getRecommendFlag();
                View recommendImgView = vh.getView(R.id.iv_recommend);
                if ("1".equals(recommendFlag)) {
                    recommendImgView.setVisibility(View.VISIBLE);
                }else {
                    recommendImgView.setVisibility(View.INVISIBLE);
                }
                //当前支付方式对应充值范围展示
                String amountMin = data.getMinAmount();
                String amountMax = data.getMaxAmount();
                TextView view_range_amount = (TextView) vh.getView(R.id.tv_pay_amount_range);
                // The range shows only when both limits exist. With min "100" and max "50000" it
                // reads the PKR currency text followed by 100, a dash, and the currency text
                // followed by 50000.
                if(TextUtils.isEmpty(amountMax) || TextUtils.isEmpty(amountMin)){
                    view_range_amount.setVisibility(View.GONE);
                }else{
                    String currencyTx = getResources().getString(R.string.tv_pakistan_currency);
                    view_range_amount.setVisibility(View.VISIBLE);
                    view_range_amount.setText(String.format("%s%s - %s%s",currencyTx,amountMin,currencyTx,amountMax));
                }
            }

            @Override
            public void itemClick(LaliPayMethodBean data, int position) {
                if (data == null) return;
                // Only the first selected item found is cleared; the tapped one is then selected
                // and both rows are rebound. The presets are re-evaluated against the new method's
                // limits, but the typed amount itself is not changed.
                int lastIndex = -1;
                for (int i = 0; i < laliPayMethodList.size(); i++) {
                    LaliPayMethodBean item = laliPayMethodList.get(i);
                    if (item.isSeleccted()) {
                        lastIndex = i;
                        item.setSeleccted(false);
                        break;
                    }
                }
                data.setSeleccted(true);
                mPayMethodSelectBean = data;
                notifyItemChanged(position);

                if (lastIndex != -1 && lastIndex < laliPayMethodList.size())
                    notifyItemChanged(lastIndex);
                updateAmountClickStatus();

                amountAdapter.notifyDataSetChanged();
            }
        };
        binding.recyclePay.setAdapter(payMethodAdapter);
        // Change animations are turned off, so notifyItemChanged rebinds rows without a
        // cross-fade.
        SimpleItemAnimator animatorPay = (SimpleItemAnimator) binding.recyclePay.getItemAnimator();
        if (animatorPay != null) {
            animatorPay.setSupportsChangeAnimations(false);
        }

        int sp = getResources().getDimensionPixelSize(R.dimen.dp_10);
        laliAmountBeanList = new ArrayList<>();
        // Presets are laid out three per row, with dp_10 spacing.
        binding.recyclerAmount.setLayoutManager(new GridLayoutManager(LaliDepositPKRActivity.this, 3));
        binding.recyclerAmount.addItemDecoration(new SpaceItemDecoration(sp, 3));
        amountAdapter = new QuickAdapter<LaliAmountBean>(laliAmountBeanList) {
            @Override
            public int getLayoutId(int layoutId) {
                return R.layout.view_deposit_amount_item;
            }

            @Override
            public void convert(VH vh, LaliAmountBean data, int position) {
                if (data == null) return;
                String txAmount = CurrencyManage.getInstance().getCurrency() + data.getAmount();
                vh.setText(R.id.view_amount, txAmount);
                LinearLayout lLayout = (LinearLayout) vh.getView(R.id.view_select);
                // An unclickable preset is dimmed to 40% alpha and never drawn as selected, even
                // if its select flag is still true.
                if (data.isUnClick()){
                    vh.getConvertView().setSelected(false);
                    vh.getView(R.id.img_select).setVisibility(View.GONE);
                    lLayout.setAlpha(0.4f);
                }else {
                    lLayout.setAlpha(1f);
                    vh.getConvertView().setSelected(data.isSelect());
                    if (data.isSelect()) {
                        holdSelectState = true;
                        vh.getView(R.id.img_select).setVisibility(View.VISIBLE);
                    }else {
                        vh.getView(R.id.img_select).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void itemClick(LaliAmountBean data, int position) {
                if (data == null) return;
                // Taps on disabled presets are ignored. A tap leaves exactly one preset selected
                // and writes its amount into the field with the tag set to true; the text watcher
                // then re-selects that preset numerically.
                if (data.isUnClick) return;
                clearChecked();
                data.setSelect(true);
                notifyDataSetChanged();
                initInputView(data.getAmount());
            }
        };
        binding.recyclerAmount.setAdapter(amountAdapter);
        SimpleItemAnimator animatorAmount = (SimpleItemAnimator) binding.recyclerAmount.getItemAnimator();
        animatorAmount.setSupportsChangeAnimations(false);
    }

    //显示错误页面
    private void showErrorView(boolean show) {
        if (binding == null) return;
        if (show) {
            binding.viewLayoutError.setVisibility(View.VISIBLE);
        } else {
            binding.viewLayoutError.setVisibility(View.GONE);
        }
    }

    //显示订单状态页面
    private void showStateView(String status) {
        // The stub is inflated at most once. After that the inflated view is reused and only its
        // status is updated by initStateView.
        if (viewState == null || !binding.viewProblem.isInflated()) {
            ViewStub viewStub = binding.viewProblem.getViewStub();
            if (viewStub != null) {
                viewState = viewStub.inflate();
            }
        }
        initStateView(viewState, status);
    }

    private void clearChecked() {
        for (LaliAmountBean bean : laliAmountBeanList) {
            bean.setSelect(false);
        }
    }

    private void initInputView(String inputAmount) {
        String muStr;
        if(TextUtils.isEmpty(inputAmount)){
            muStr = "";
        }else {
            // Commas and the currency symbol are removed, so a preset such as "1,000" lands in the
            // field as "1000".
            muStr = inputAmount.replace(",","").replace(CurrencyManage.getInstance().getCurrency(),"");
        }
        binding.edtAmount.setText(muStr);
        // The tag is set after setText, so the watcher run caused by that setText still sees the
        // previous tag.
        binding.edtAmount.setTag(true);
        int length = muStr.length();
        if (length > 0){
            binding.edtAmount.setSelection(length);
        }
    }

    private void refreshAmountList(String inputString) {
        // Empty text leaves the current preset selection untouched.
        if (TextUtils.isEmpty(inputString)) return;
        double inputAmount;
        try {
            // Commas are removed before parsing, so "1,000" typed into the field compares equal to
            // a preset of 1000.
            inputAmount = Double.parseDouble(inputString.replace(",", ""));
        } catch (NumberFormatException e) {
            inputAmount = Double.NaN;
        }
        //手动选择金额
        for (int i = 0; i < laliAmountBeanList.size(); i++) {
            LaliAmountBean bean = laliAmountBeanList.get(i);
            // The comparison is numeric, so "100.00" typed by hand selects the preset "100".
            // Input text that is not a number selects no preset.
            if (Double.parseDouble(bean.getAmount()) == inputAmount) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        amountAdapter.notifyDataSetChanged();
    }

    //点击充值的时候,根据输入金额,计算出需要充值的金额,并格式化输入框
    private void clickToFormatInputAmount(String inputAmount){
        // The trailing dot is checked first because split drops trailing empty strings, so "100."
        // splits into one part. "100." becomes "100.00", "100.5" becomes "100.50", "100.25" is
        // written back unchanged, and "100" is left alone. Each setText runs the text watchers
        // again.
        if(inputAmount.endsWith(".")){
            inputAmount += "00";
            binding.edtAmount.setText(inputAmount);
        }else{
            String[] split = inputAmount.split("\\.");
            if(split.length > 1){
                String decimals = split[1];
                if(decimals.length() == 0){
                    inputAmount += "00";
                }else if(decimals.length() == 1){
                    inputAmount += "0";
                }
                binding.edtAmount.setText(inputAmount);
            }
        }
    }

    //查询订单结果处理
    private void checkOrderResultLogic(LaliDepositOrderDetailBean transactionModel) {
        if (transactionModel != null) {
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "" + transactionModel.getOrderNo());
            // The status code is compared as a string: "0" means success, "1", "3" and "4" mean in
            // progress, and anything else is treated as failed.
            String orderStatusStr = String.valueOf(transactionModel.getCode());
            if ("0".equals(orderStatusStr)) {
                // Purchase events are sent with a fixed value of 1.0, not with the order amount.
                EVUtils.getInstance().eventPurchaseWithAmount(this, 1.0);
                EVUtils.getInstance().eventFB(this, "deposit_success");
                //AF上报
                EVUtils.getInstance().eventAFPurchaseWithAmount(this, 1.0);
                //判断当前用户是否已记录首充
                String first_deposit = LaliSPUtils.getString("first_deposit","");
                String uid = UserManager.getInstance().getUserEntity().getUserId();
                // The first-deposit lookup runs only when the stored user id is empty or differs
                // from the current one. Once a first order is confirmed, the current id is stored
                // so the question is not asked again for this user. Errors and failures of the
                // lookup are ignored.
                if(TextUtils.isEmpty(first_deposit) || !uid.equals(first_deposit)){
                    //查询是否为首笔订单
                    LaliTransactionPresent tranPresent = new LaliTransactionPresent<>();
                    ReqOrder reqOrder = new ReqOrder();
                    reqOrder.setOrderNo(transactionModel.getOrderNo());
                    tranPresent.checkFirstOrder(reqOrder, new LaliResultCallback() {
                        @Override
                        public <T> void onDataResultThrowable(T resultMsg, ErrorType type, String error) {

                        }

                        @Override
                        public <T> void onDataResultFailure(T resultMsg) {

                        }

                        @Override
                        public <T> void onDataResultSuccess(T resultMsg) {
                            if(resultMsg instanceof LaliFirstOrderBean){
                                if("1".equals(((LaliFirstOrderBean) resultMsg).getIsFirst())){
                                    EVUtils.getInstance().eventPurchase(LaliDepositPKRActivity.this, "first_deposit",1.0);
                                    LaliBuriedUtils.getInstance().saveBuried("first_deposit", "deposit", LaliBuriedUtils.buiriedResponse);
                                    LaliSPUtils.putString("first_deposit",UserManager.getInstance().getUserEntity().getUserId());
                                }
                            }
                        }
                    });
                }
                Bundle bundle = new Bundle();
                bundle.putString("balance", sBalance);
                bundle.putSerializable("obj", transactionModel);
                bundle.putString("orderStatus", orderStatusStr);
                startActivity(LaliDepositResultActivity.class, bundle);
                closeLoading();
                sBalance = "";
                showStateView(viewState, false, true);
            } else if ("1".equals(orderStatusStr) || "4".equals(orderStatusStr) || "3".equals(orderStatusStr)) {
                Bundle bundle = new Bundle();
                bundle.putString("orderStatus", orderStatusStr);
                // An in-progress order opens LaliDepositDoingActivity only on a later check. On
                // the first check after creation, or with no stored order, the inline state view
                // shows the status instead.
                if(mCreateOrderBean != null){
                    if(!mCreateOrderBean.isFirstCall()) {
                        // applyTime is multiplied by 1000 in place, seconds to milliseconds, so 60
                        // becomes 60000 before it is passed on.
                        transactionModel.setApplyTime(transactionModel.getApplyTime() * 1000L);
                        bundle.putSerializable("transationModel", transactionModel);
                        startActivity(LaliDepositDoingActivity.class, bundle);
                        closeLoading();
                        showStateView(viewState, false, true);
                    }else{
                        showStateView(orderStatusStr);
                    }
                }else{
                    showStateView(orderStatusStr);
                }

            } else {
                String description = transactionModel.getMessage();
                Bundle bundle = new Bundle();
                bundle.putString("fail", description);
                bundle.putString("orderStatus", orderStatusStr);
                startActivity(LaliDepositFailedActivity.class, bundle);
                closeLoading();
                showStateView(viewState, false, true);
            }
            // Listeners are notified for every status. firstCall is then cleared, so the next
            // check of the same order opens the full result screens.
            DepositResultEventManager.responseOrderState();
            //首次调用完成充值操作后需要复位
            if(mCreateOrderBean != null){
                mCreateOrderBean.setFirstCall(false);
            }
        } else {
            // A null detail bean only closes loading and logs; no screen is opened.
            closeLoading();
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse,"back_obj_is_null");
        }
    }

    //显示充值限制金额弹窗
    private void showDepositAmountErrorDialog(String content) {
        // Both buttons close the dialog and reload the method list, which reselects the first
        // method and applies its limits to the presets again.
        LaliDepositAmountErrorDialog dialog = new LaliDepositAmountErrorDialog(LaliDepositPKRActivity.this);
        dialog.setContent(content);
        dialog.setOnDepositLimitCallBack(new LaliDepositAmountErrorDialog.OnDepositLimitCallBack() {
            @Override
            public void closeDialogClick() {
                LaliBuriedUtils.getInstance().saveBuried("close_btn", "deposit_amount_limit_popup", LaliBuriedUtils.buiriedClick);
                dialog.cancel();
                requestPayChannelList();
            }

            @Override
            public void onKnowClick() {
                LaliBuriedUtils.getInstance().saveBuried("I_know_btn", "deposit_amount_limit_popup", LaliBuriedUtils.buiriedClick);
                dialog.cancel();
                requestPayChannelList();
            }
        });
        dialog.showDialog();
        if(mPayMethodSelectBean != null) {
            LaliBuriedUtils.getInstance().saveBuried("deposit_amount_limit_popup", "deposit_amount_limit_popup", LaliBuriedUtils.buiriedLoadComplete, ",channel:" + mPayMethodSelectBean.getChannelCode() + ",content:" + content);
        }
    }

    @Override
    public void continueClickCall(String isQuery, String amount, String currentDepositPayChannel, String channelCode,boolean isTryMaxClick,String orangePhoneNo) {
        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, "pay channel:"+currentDepositPayChannel+", channel code:"+channelCode+", amount:"+amount);
        closeLoading();
        // isQuery "1", as sent by reqOrangeChannel, means the pay channel is not known yet and has
        // to be looked up with reqPayChannel. Otherwise the order is created right away with the
        // given amount and channel.
        if("1".equals(isQuery)){
            reqPayChannel(false);
        }else{
            //金额执行充值操作,并打开对应的三方页面调用支付
            createOrder(amount,isTryMaxClick,currentDepositPayChannel,orangePhoneNo);
        }
    }

    public void showLoading() {
        // Posted to the UI thread, so this can be called from any thread. A visible deposit
        // loading animation is paused before the generic overlay goes up.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(viewLoading != null && viewLoading.getVisibility() == View.VISIBLE) {
                    pauseViewLoading();
                }
                showLoadingWithView(binding.layoutContainer);
            }
        });
    }

    @Override
    public void hasLoginCall() {
        binding.viewSubmit.setVisibility(View.VISIBLE);
        binding.btDepositNotLogin.setVisibility(View.GONE);
    }

    @Override
    public void notLoginCall() {
        binding.viewSubmit.setVisibility(View.GONE);
        binding.btDepositNotLogin.setVisibility(View.VISIBLE);
        // The label depends on checkIsOld, but both labels lead to the same login flow, request
        // 1280.
        if(checkIsOld()){
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_login_and_deposit));
        }else{
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_open_account_deposit));
        }
    }

    public void closeLoading() {
        // Pauses the deposit loading view on the calling thread and removes the overlay on the UI
        // thread.
        pauseViewLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelLoadingWithView(binding.layoutContainer);
            }
        });
    }

    //获取充值金额列表
    private void reqAmountList(){
        LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent present = new LaliTransactionPresent<>();
        ReqDepositAmount reqDepositAmount = new ReqDepositAmount();
        present.requestDepositAmountList(reqDepositAmount, new LaliResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T resultMsg, ErrorType type, String error) {
                // Error or failure falls back to the DataHolder copy. If that copy is null,
                // initCacheAmountList only logs load completion.
                isReqAmountSuccess = false;
                SystemWaitUtils.getInstance(LaliDepositPKRActivity.this).initServiceUpgrade();
                getCacheAmountList();

            }

            @Override
            public <T> void onDataResultFailure(T resultMsg) {
                isReqAmountSuccess = false;
                getCacheAmountList();
            }

            @Override
            public <T> void onDataResultSuccess(T resultMsg) {
                if (resultMsg instanceof LaliDepositAmountBean) {
                    // Success caches the bean for the next visit before the presets are rebuilt
                    // from it.
                    isReqAmountSuccess = true;
                    LaliDepositAmountBean bean = (LaliDepositAmountBean) resultMsg;
                    DataHolder.getInstance().setDepositAmountAreaBean(bean);
                    initCacheAmountList(bean);

                    LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedResponse, "amount count:"+(bean.getAmountList() == null ? 0 : bean.getAmountList().size()));
                    LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedResponse, "amount list:"+bean.toString());
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete,"data is not list");
                }
            }
        });
    }
    public void getCacheAmountList(){
        LaliDepositAmountBean bean = DataHolder.getInstance().getDepositAmountAreaBean();
        initCacheAmountList(bean);
    }

    public void getCacheLimit(){
        LaliTranRestrictionsBean restrictionsBean = DataHolder.getInstance().getRestrictionsBean();
        if(restrictionsBean != null){
            mLimitBean = restrictionsBean;
        }
    }

    private void initCacheAmountList(LaliDepositAmountBean bean) {
        // Replaces the presets, selects the first one and writes it into the field. If methods are
        // already loaded, the first preset inside the method's range replaces that value. With
        // presets 500, 1000 and 5000 and a range of 1000 to 25000, 500 is disabled, index 1 is
        // chosen, the field becomes "1000", and the text watcher moves the selection from 500 to
        // 1000.
        if(bean != null && bean.getAmountList() != null){
            if(bean.getAmountList().size() > 0) {
                laliAmountBeanList.clear();
                laliAmountBeanList.addAll(bean.getAmountList());
                clearChecked();
                LaliAmountBean laliAmountBean = bean.getAmountList().get(0);
                laliAmountBean.setSelect(true);
                initInputView(laliAmountBean.getAmount());
                if(laliPayMethodList != null && laliPayMethodList.size() > 0){
                    int selectIndex = updateAmountClickStatus();
                    if(selectIndex >= 0){
                        selectAmountLogic(selectIndex);
                    }
                }
                amountAdapter.notifyDataSetChanged();
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete);
            }else{
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete);
            }
        }else{
            LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete);
        }
    }

    //获取充值渠道列表
    public void requestPayChannelList() {
        // The error view is hidden while loading; any error or failure shows it again with its
        // retry button. A success that is not a List only logs and leaves the current methods as
        // they are.
        showLoading();
        showErrorView(false);
        LaliTransactionPresent present = new LaliTransactionPresent<>();
        RequestPayMethods methods = new RequestPayMethods();
        methods.setCheckOutVersion("4.0");
        present.requestDepositPKRPayChannel(methods, new LaliResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T resultMsg, ErrorType type, String error) {
                closeLoading();
                showErrorView(true);
            }

            @Override
            public <T> void onDataResultFailure(T resultMsg) {
                closeLoading();
                showErrorView(true);
            }

            @Override
            public <T> void onDataResultSuccess(T resultMsg) {
                closeLoading();
                if (resultMsg instanceof List) {
                    List<LaliPayMethodBean> list = (List<LaliPayMethodBean>) resultMsg;
                    setPayChannelData(list);
                    int resultSize = list.size();
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, "channel_count:"+resultSize);
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse, "channel_list:"+list.toString());
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse,"channel_count is null");
                }
            }
        });
    }

    //查询当前渠道的支付通道
    private void reqPayChannel(boolean isTryMaxClick) {
        // Without a selected method nothing happens. Otherwise it asks for the live pay channel of
        // the selected channel code, with payVersion "4" and checkout "6.0".
        if(mPayMethodSelectBean == null){
            return;
        }
        showLoadingWithView(binding.layoutContainer);
        LaliTransactionPresent present = new LaliTransactionPresent<>();
        RequestPayChannel reqPayChannel = new RequestPayChannel();
        reqPayChannel.setPayVersion("4");
        reqPayChannel.setCheckOutVersion("6.0");
        reqPayChannel.setChannelCode(mPayMethodSelectBean.getChannelCode());
        present.reqPayChannel(reqPayChannel, new LaliResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T resultMsg, ErrorType type, String error) {
                cancelLoadingWithView(binding.layoutContainer);
                if (resultMsg instanceof Throwable) {
                    Throwable throwable = (Throwable) resultMsg;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + throwable.getLocalizedMessage());
                } else if (resultMsg instanceof String) {
                    String errorMsg = (String) resultMsg;
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + errorMsg);
                    LaliToastUtil.getInstance().show(errorMsg);
                }
            }

            @Override
            public <T> void onDataResultFailure(T resultMsg) {
                cancelLoadingWithView(binding.layoutContainer);
                if (resultMsg instanceof Throwable) {
                    Throwable throwable = (Throwable) resultMsg;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + throwable.getLocalizedMessage());
                } else if (resultMsg instanceof String) {
                    String errorMsg = (String) resultMsg;
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + errorMsg);
                    LaliToastUtil.getInstance().show(errorMsg);
                }
            }

            @Override
            public <T> void onDataResultSuccess(T resultMsg) {
                LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, "pay_channel:" + resultMsg.toString());
                if (resultMsg instanceof PayChannelBean) {
                    //更新配置拿到的数据并进行判断
                    PayChannelBean channelBean = (PayChannelBean) resultMsg;
                    String payChannel = channelBean.getPayChannel();
                    //是否是orange三方
                    if("ORANGEPAY".equals(payChannel)){
                        cancelLoadingWithView(binding.layoutContainer);
                        //打开补充手机号弹窗
                        showDepositInputMobileDialog(isTryMaxClick,channelBean.getPayChannel(),"");
                    }else{
                        depositClick(isTryMaxClick,channelBean.getPayChannel(),"");
                    }
                }
            }
        });
    }

    //显示补充手机号弹窗
    public void showDepositInputMobileDialog(boolean isTryMaxClick, String currentDepositPayChannel, String channelCode) {
        try{
            // Reached from two routes: methods with isSupplementary "0", and the ORANGEPAY lookup.
            // The logo follows the channel-code prefix and is -1 when none matches. Exceptions
            // while building the dialog are printed, and the deposit stops there.
            LaliBuriedUtils.getInstance().saveBuried("input_mobile_dialog", "deposit", LaliBuriedUtils.buiriedLoadStart);
            LaliPKRDialogInputPhone dialogInputPhone = new LaliPKRDialogInputPhone(this);
            //设置类型和图标
            int drawableId = -1;
            if(!TextUtils.isEmpty(channelCode) && channelCode.startsWith("jazz-cash")){
                drawableId = R.mipmap.ic_jazz_cash_logo_m;
            }else if(!TextUtils.isEmpty(channelCode) && channelCode.startsWith("easy-paisa")){
                drawableId = R.mipmap.ic_easy_pass_m;
            }
            dialogInputPhone.setImgIcon(drawableId);

            if(!TextUtils.isEmpty(userPhoneNo)){
                dialogInputPhone.setPhoneNo(userPhoneNo);
            }

            dialogInputPhone.setOnSubmitClickListener(s -> {
                LaliBuriedUtils.getInstance().saveBuried("input_mobile_dialog", "deposit", LaliBuriedUtils.buiriedClick);
                //保存并关闭弹窗
                dialogInputPhone.cancel();
                // Saved so the next dialog is prefilled. depositClick without dialogs then creates
                // the order with this number.
                userPhoneNo = s;
                depositClick(isTryMaxClick,currentDepositPayChannel,s);
            });
            dialogInputPhone.show();
            LaliBuriedUtils.getInstance().saveBuried("input_mobile_dialog", "deposit", LaliBuriedUtils.buiriedLoadComplete);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取用户手机信息
    public void reqUserPhoneNo(){
        LaliTransactionPresent personalPresent = new LaliTransactionPresent<>();
        // Only a LaliDepositAccountBean success sets userPhoneNo. Errors and failures are logged
        // and leave the previous number in place.
        personalPresent.reqUserMobileIndia(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T resultMsg, ErrorType type, String error) {
                if(resultMsg instanceof  Throwable){
                    Throwable e = (Throwable) resultMsg;
                    LaliBuriedUtils.getInstance().saveBuried("req_userMobile", "deposit",LaliBuriedUtils.buiriedResponse,"error:"+e.getMessage());
                }
            }

            @Override
            public <T> void onDataResultFailure(T resultMsg) {
                if(resultMsg instanceof  Throwable){
                    Throwable e = (Throwable) resultMsg;
                    LaliBuriedUtils.getInstance().saveBuried("req_userMobile", "deposit",LaliBuriedUtils.buiriedResponse,"error:"+e.getMessage());
                }else if(resultMsg instanceof  String){
                    String resultStr = (String) resultMsg;
                    LaliBuriedUtils.getInstance().saveBuried("req_userMobile", "deposit",LaliBuriedUtils.buiriedResponse,"failed:"+resultStr);
                }
            }

            @Override
            public <T> void onDataResultSuccess(T resultMsg) {
                if (resultMsg instanceof LaliDepositAccountBean) {
                    LaliDepositAccountBean userInfoBean = (LaliDepositAccountBean) resultMsg;
                    userPhoneNo = userInfoBean.getUserMobile();
                }
            }
        });
    }

    //更新配置信息，更新通道方式
    private void setPayChannelData(List<LaliPayMethodBean> list) {
        // Replaces the methods and selects the first one, which also becomes mPayMethodSelectBean
        // and may bring up its notice.
        laliPayMethodList.clear();
        laliPayMethodList.addAll(list);
        payMethodAdapter.notifyDataSetChanged();
        if (laliPayMethodList != null && laliPayMethodList.size() > 0) {
            LaliPayMethodBean methodBean = laliPayMethodList.get(0);
            methodBean.setSeleccted(true);
            mPayMethodSelectBean = methodBean;
            //显示文案
            String noticeTitle = methodBean.getPkrNoticeTitle();
            String noticeContent = methodBean.getPkrNoticeContent();
            isShowNotice(noticeTitle,noticeContent);
        }
        //重新设置Icon
        for(LaliPayMethodBean laliPayMethod : laliPayMethodList){
            // Icons and pay names are set locally from the channel code. bank-transfer and
            // E-wallet are matched exactly; the jazz-cash, easy-paisa, ep-wallet and jc-wallet
            // families are matched by prefix; every other code gets the generic wallet look.
            if(laliPayMethod == null) continue;
            String channelCode = laliPayMethod.getChannelCode();
            if("bank-transfer".equals(channelCode)) {//"Bank Transfer"
                laliPayMethod.setImgId(R.mipmap.icon_pkr_bank);
                String bankChannelName = getAppResource().getString(R.string.tv_bank_transfer);
                laliPayMethod.setPayName(bankChannelName);
            }else if("E-wallet".equals(channelCode)){//"E-wallet"
                laliPayMethod.setImgId(R.mipmap.icon_pkr_wallet);
                String bankChannelName = getAppResource().getString(R.string.tv_e_wallet);
                laliPayMethod.setPayName(bankChannelName);
            } else if(!TextUtils.isEmpty(channelCode) && channelCode.startsWith("jazz-cash")){//"jazz-cash"
                laliPayMethod.setImgId(R.mipmap.ic_pkr_wallet_jazz);
                String bankChannelName = getAppResource().getString(R.string.tv_wallet_jazz_cash);
                laliPayMethod.setPayName(bankChannelName);
            }else if(!TextUtils.isEmpty(channelCode) && channelCode.startsWith("easy-paisa")){//"easy-paisa"
                laliPayMethod.setImgId(R.mipmap.ic_pkr_wallet_easypaisa);
                String bankChannelName = getAppResource().getString(R.string.tv_wallet_easy_paisa);
                laliPayMethod.setPayName(bankChannelName);
            }else if(!TextUtils.isEmpty(channelCode) && channelCode.startsWith("ep-wallet")){//"ep-wallet"
                laliPayMethod.setImgId(R.mipmap.ic_pkr_wallet_easypaisa);
                String bankChannelName = getAppResource().getString(R.string.tv_wallet_easy_paisa);
                laliPayMethod.setPayName(bankChannelName);
            }else if(!TextUtils.isEmpty(channelCode) && channelCode.startsWith("jc-wallet")){//"jc-wallet"
                laliPayMethod.setImgId(R.mipmap.ic_pkr_wallet_jazz);
                String bankChannelName = getAppResource().getString(R.string.tv_wallet_jazz_cash);
                laliPayMethod.setPayName(bankChannelName);
            }else {
                laliPayMethod.setImgId(R.mipmap.icon_pkr_wallet);
                String bankChannelName = getAppResource().getString(R.string.tv_e_wallet);
                laliPayMethod.setPayName(bankChannelName);
            }
        }
        // When presets are already loaded, the new first method's range is applied and the first
        // allowed preset is written into the field.
        if (laliAmountBeanList != null && laliAmountBeanList.size() > 0) {
            int selectIndex = updateAmountClickStatus();
            if(selectIndex >= 0){
                selectAmountLogic(selectIndex);
            }
        }
        // Notified again because the loop above changed icons and names after the first notify.
        payMethodAdapter.notifyDataSetChanged();
    }

    private void isShowNotice(String title, String content){
        // The notice appears only when both title and content are present, and it stays until
        // tv_ok hides it.
        if(TextUtils.isEmpty(content) || TextUtils.isEmpty(title)){
            return;
        }
        binding.tvNoticeTitle.setText("       "+title);
        binding.tvNoticeContent.setText(content);
        binding.layoutDepositHint.setVisibility(View.VISIBLE);
    }

    private int updateAmountClickStatus(){
        // Returns 0 when there is no method or no preset, which makes callers pick the first
        // preset.
        if(mPayMethodSelectBean == null || laliAmountBeanList == null){
            return 0;
        }
        if(laliAmountBeanList == null || laliAmountBeanList.size() <= 0){
            return 0;
        }
        String min = mPayMethodSelectBean.getMinAmount();
        String max = mPayMethodSelectBean.getMaxAmount();
        double minAmount = 0;
        double maxAmount = 0;
        // A missing min counts as 0, and a missing max also counts as 0. A method without a max
        // therefore disables every positive preset and the method returns -1.
        if(!TextUtils.isEmpty(min)){
            minAmount = Double.parseDouble(min);
        }
        if(!TextUtils.isEmpty(max)){
            maxAmount = Double.parseDouble(max);
        }
        int selectAmountIndex = -1;
        for(int i = 0; i < laliAmountBeanList.size(); i++){
            LaliAmountBean amountBean = laliAmountBeanList.get(i);
            String amountStr = amountBean.getAmount();
            // Marks each preset outside the inclusive range as unclickable and remembers the first
            // allowed index. With min 1000 and max 25000, presets 500, 1000 and 5000 give the
            // flags disabled, allowed, allowed and return 1. Presets with an empty amount keep
            // their previous flag.
            if(!TextUtils.isEmpty(amountStr)){
                double amount = Double.parseDouble(amountStr);
                if(amount < minAmount || amount > maxAmount){
                    amountBean.setUnClick(true);
                }else {
                    amountBean.setUnClick(false);
                    if(selectAmountIndex == -1){
                        selectAmountIndex = i;
                    }
                }
            }
        }
        return selectAmountIndex;
    }

    private void selectAmountLogic(int selectAmountIndex) {

        // Negative or out-of-range indexes and a missing adapter are ignored. The chosen preset is
        // forced clickable and its amount written into the field; its select flag is then set by
        // the text watcher through refreshAmountList.
        if(selectAmountIndex < 0 || amountAdapter == null || selectAmountIndex >= laliAmountBeanList.size()){
            return ;
        }
        LaliAmountBean bean = laliAmountBeanList.get(selectAmountIndex);
        if(bean == null){
            return ;
        }
        bean.setUnClick(false);
        String amountStr = bean.getAmount();
        if(!"".equals(amountStr) && amountStr != null){
            binding.edtAmount.setText(bean.getAmount());
        }
    }

    private void scrollToBottom() {
        View scrollView = binding.viewScroll;
        if(scrollView != null){
            // Posted, so the scroll runs after pending layout work such as the error message
            // appearing.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.viewScroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    private boolean checkInputAmount(String amount){
        // Without a selected method, or with an empty limit, the bounds default to 100 and 100000.
        double max = 100000;
        double min = 100;
        double inputAmount = 100;
        String depositName = "";
        String channelCode = "";
        try {
            String lowLimit = "";
            String toplimit = "";
            if (mPayMethodSelectBean != null) {
                // max is read from getMaxAmount and min from getMinAmount.
                lowLimit = mPayMethodSelectBean.getMaxAmount();
                toplimit = mPayMethodSelectBean.getMinAmount();
                channelCode = mPayMethodSelectBean.getChannelCode();
                depositName = mPayMethodSelectBean.getShowName();
                if(!TextUtils.isEmpty(lowLimit)) {
                    max = Double.parseDouble(lowLimit);
                }
                if(!TextUtils.isEmpty(toplimit)) {
                    min = Double.parseDouble(toplimit);
                }
            }
            // If any parse fails, the values not yet assigned keep their defaults, including
            // inputAmount 100.
            inputAmount = Double.parseDouble(amount);
        } catch (NumberFormatException numberformatexception) {
        }
        // Both bounds are inclusive. With max "20000", an input of "25000" shows the max message
        // and returns false; with min "100", an input of "100" passes.
        if (inputAmount > max) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            String maxStr = StringUtil.decimalFormatGroupedInteger("" + max).toString();
            binding.tvErrorMsg.setText(String.format(getResources().getString(R.string.tv_deposit_max_alert_payment), depositName, currency, maxStr));
            LaliBuriedUtils.getInstance().saveBuried("deposit_parameter", "deposit", LaliBuriedUtils.buiriedClick,"amount:"+amount+", channel:"+channelCode+",reason:max limit "+maxStr);
            return false;
        } else if (inputAmount < min){
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            String minStr = StringUtil.decimalFormatGroupedInteger("" + min).toString();
            binding.tvErrorMsg.setText(String.format(getResources().getString(R.string.tv_deposit_min_alert_payment), depositName, currency, minStr));
            LaliBuriedUtils.getInstance().saveBuried("deposit_parameter", "deposit", LaliBuriedUtils.buiriedClick,"amount:"+amount+", channel:"+channelCode+",reason:min limit "+minStr);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter from the last callPay is told to reset its callback when this screen is
        // destroyed.
        PayPresent present = this.payPresent;
        if(present != null){
            present.resetPayTmCallBack();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to the screen retries the preset request only if the last one did not succeed.
        if(!isReqAmountSuccess){
            initAmountList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once after a pay URL was opened in the external browser and reports the user's
        // return.
        if(isOpenOutSideUrl){
            isOpenOutSideUrl = false;
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
            LaliTDSdkUtils.getInstance().sendWebSdkBackEvent();
        }
    }

    //orange渠道:先查询可取消的订单列表
    private void reqOrangeChannel() {
        // Starts the orange route. The base class fetches cancellable orders with isQuery "1", and
        // respCancellableList continues from there; no amount is passed at this point.
        showLoading();
        getCancellableWithdrawList("1","","","",false,"");
    }

    @Override
    public void respCancellableList(List<LaliOrderCancelBean> list, String isQuery, String inputAmount, String payChannel, String channelCode,boolean isTryMaxClick, String orangePhoneNo) {
        // Cancellable orders are shown in a dialog first. With none, continueClickCall proceeds,
        // and for isQuery "1" it looks up the pay channel.
        if(list != null && list.size() > 0){
            showCancellableDialog(list,isQuery,inputAmount,payChannel,channelCode,isTryMaxClick,orangePhoneNo);
        }else{
            //进入充值流程
            LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, "pay channel:"+payChannel+", channel code:"+channelCode+", amount:"+inputAmount);
            continueClickCall(isQuery,inputAmount,payChannel,channelCode,isTryMaxClick,orangePhoneNo);
        }
    }
}
