/*
 * Collects and checks a 10-digit mobile number for a PKR deposit, creates the deposit order with
 * it, then hands the returned order to a pay flow that can show a countdown dialog, open a
 * follow-up activity, load a web page or open an external browser. Control runs from the continue
 * button through checkPhoneNumber, createDepositOrder and depositCall into the PayContract.View
 * callbacks. Those callbacks mostly end in onBackPressed, which returns result 293 with the
 * current order bean to LaliDepositPKRActivity. mCreateOrderBean is the shared state: it is filled
 * on order creation or from a child result, it gates the deposit push listener and it is always
 * what gets sent back. initListener dereferences binding without a check, so it needs initData to
 * have run first.
 */
package com.soldevan.trading.ui.tran;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliPKRPriorityModel;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.ActivityLaliDepositPhoneNumberBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.pdata.pay.PayContract;
import com.soldevan.trading.pvlib.pdata.pay.PayPresent;
import com.soldevan.trading.request.ReqDepositCreate;
import com.soldevan.trading.request.ReqOrderTimeStatus;
import com.soldevan.trading.ui.view.EditFlowHintView;
import com.soldevan.trading.ui.view.LaliOrderCountDownTimeDialog;
import com.soldevan.trading.ui.view.LaliPkrInstallAppDialog;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.BrowserOpenUtils;
import com.soldevan.trading.utils.DepositEvent;
import com.soldevan.trading.utils.DepositResultEventManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The private static helpers below take the activity as an argument and only forward to the
 * matching instance method, so anonymous callbacks can reach instance behaviour through them.
 */
public class LaliDepositPKRPhoneNumberActivity extends LaliTranBaseActivity {
    /**
     * Cast from baseBinding in initData and null until then; onBackPressed and onActivityResult
     * check it, while most other methods assume it is set.
     */
    private ActivityLaliDepositPhoneNumberBinding binding;
    /**
     * Channel, channel code and amount are copied from the incoming bean; toActivity picks the
     * follow-up screen by the channel code first and the channel second.
     */
    private String mCurrentChannel;
    private String mCurrentChannelCode;
    /**
     * Holds the amount after StringUtil.decimalFormat, or the raw value if formatting threw; the
     * order request itself sends the unformatted amount from ptmTradeInfoModel.
     */
    private String mCurrentAmount;
    private BrowserOpenUtils browserOpenUtils;
    /**
     * Read from the "obj" extra; when it is missing, initData stops early and createDepositOrder
     * returns without sending anything.
     */
    private LaliPTMBean ptmTradeInfoModel;
    /**
     * Set by a successful create-order call or adopted from a child's 293 result; pushes are
     * ignored while it is null, and backToDepositAct returns it as-is, even when it is null.
     */
    private LaliDepositCreateOrderBean mCreateOrderBean;
    /**
     * Registered in initLauncher; every follow-up activity from toActivity is started through it,
     * so their results land in the callback there.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Page tag for the tracking records; getPageTag returns it so the static-style callbacks can
     * log under the same tag.
     */
    private String C_TAG = "deposit_pkr_phone_number";
    private LaliOrderCountDownTimeDialog timeDialog;
    private LaliPkrInstallAppDialog pkrInstallAppDialog;
    /**
     * strPackage and srcInt are parallel arrays read at the same index in showInstallAppDialog, so
     * they must keep the same length or srcInt[i] goes out of bounds.
     */
    private String[] strPackage = new String[]{"pk.com.telenor.phoenix"};
    private int[] srcInt = new int[]{R.mipmap.iv_easy_paisa};
    /**
     * Receives deposit result pushes as JSON text with "status" and "data" keys; getString throws
     * JSONException when either key is missing, and that is caught and dropped below.
     */
    private DepositEvent event = new DepositEvent() {
        @Override
        public void depositResult(Object o) {
            try {
                // A push that arrives before any order exists cannot be matched, so it is dropped
                // right away.
                if (mCreateOrderBean == null) return;
                String str = o.toString();
                JSONObject jsonObject = new JSONObject(str);
                String dataStr = jsonObject.getString("data");
                String status = jsonObject.getString("status");
                // Only status "0" goes on; for example {"status":"1","data":"..."} returns here
                // without parsing data.
                if (TextUtils.isEmpty(status) || !"0".equals(status))
                    return;
                if (!TextUtils.isEmpty(dataStr)) {
                    LaliDepositOrderBean orderBean = GsonUtil.fromJson(dataStr, LaliDepositOrderBean.class);
                    // A bean that failed to parse or has no order number never matches, so the
                    // push is ignored.
                    if (orderBean != null && orderBean.getOrderNo() != null
                            && orderBean.getOrderNo().equals(mCreateOrderBean.getOrderid())) {
                        // Marks the exit as push-driven, so onBackPressed logs it as load-complete
                        // rather than as a user click.
                        backContent = "socket_call_back";
                        onBackPressed();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = (ActivityLaliDepositPhoneNumberBinding) baseBinding;
        // With no binding, the listener and the intent fields are never set up.
        if (binding == null) return;
        LaliBuriedUtils.getInstance().saveBuried(C_TAG, C_TAG, LaliBuriedUtils.buiriedLoadStart);
        // Registered before the extras are read, so even a page without a trade bean gets pushes,
        // though they stay ignored until an order exists.
        DepositResultEventManager.registerEventListener(event);
        Intent intent = getIntent();
        if (intent != null)
            ptmTradeInfoModel = (LaliPTMBean) intent.getSerializableExtra("obj");
        // Without a bean, the amount text is never filled and both channel fields stay null.
        if (ptmTradeInfoModel == null) return;
        mCurrentChannelCode = ptmTradeInfoModel.getChannelCode();
        mCurrentChannel = ptmTradeInfoModel.getChannel();
        mCurrentAmount = ptmTradeInfoModel.getAmount();
        if (!TextUtils.isEmpty(mCurrentAmount)) {
            try {
                // If decimalFormat throws, the exception is printed and the raw amount string is
                // shown instead.
                mCurrentAmount = StringUtil.decimalFormat(mCurrentAmount).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The amount is shown as the current currency, a space, then the amount; an empty
            // amount leaves the view untouched.
            binding.tvAmount.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), mCurrentAmount));
        }
        LaliBuriedUtils.getInstance().saveBuried(C_TAG, C_TAG, LaliBuriedUtils.buiriedLoadComplete, "amount:" + mCurrentAmount);
    }

    @Override
    public void initListener() {
        binding.viewBackBar.tvBack.setOnClickListener(this);
        binding.tvContinuePay.setOnClickListener(this);
        String strHint = getString(R.string.tv_pkr_mobile_hint);
        String strHintPhone = getString(R.string.tv_phone_mobile_number_head);
        binding.editPhoneNumber.setDefaultValue(strHint, strHintPhone, 3, 10, true);
        binding.editPhoneNumber.setHeadText(String.format("%s ", getAppResource().getString(R.string.tv_pkr_phone_heard)), false);
        // The head text is set and then hidden at once; the focus listener shows or hides it again
        // depending on whether the field is empty.
        binding.editPhoneNumber.hideHead();
        binding.editPhoneNumber.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                binding.tvErrorMsg.setVisibility(View.GONE);
            }
        });
        binding.editPhoneNumber.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChange(String editContent) {
                // The button state is re-evaluated after every edit, so it tracks the
                // ten-character rule live.
                changeBtnStatus();
            }
        });

        binding.editPhoneNumber.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                // On gaining focus with an empty field, the hint and head are restored; on losing
                // focus with an empty field, the head is hidden and the plain hint is shown. Every
                // focus loss logs whatever number is present.
                String phoneStr = binding.editPhoneNumber.getEditTextStr();
                if (hasFocus) {
                    if (TextUtils.isEmpty(phoneStr)) {
                        binding.editPhoneNumber.setDefaultValue(strHint, strHintPhone, 3, 10, true);
                        binding.editPhoneNumber.setHeadText(String.format("%s ", getAppResource().getString(R.string.tv_pkr_phone_heard)), false);
                    }
                } else {
                    if (TextUtils.isEmpty(phoneStr)) {
                        binding.editPhoneNumber.hideHead();
                        binding.editPhoneNumber.setEditHint(strHintPhone, false);
                    }
                    LaliBuriedUtils.getInstance().saveBuried("input_phone", C_TAG, LaliBuriedUtils.buiriedLoadComplete, "phone number:" + phoneStr);
                }
            }
        });

        // Restores the number last submitted by this user; the key is the user id plus
        // "_phone_number", the same key createDepositOrder writes.
        String strPhoneNumber = LaliSPUtils.getString(UserManager.getInstance().getUserId() + "_phone_number", "");
        if (!TextUtils.isEmpty(strPhoneNumber)) {
            binding.editPhoneNumber.setEditText(strPhoneNumber);
            binding.editPhoneNumber.focusShowHead();
        }
        // Run once here so a restored number enables the button before any edit.
        changeBtnStatus();
    }

    /**
     * Enables the button only at exactly 10 characters: "3001234567" gives full alpha and
     * clickable, while 9 or 11 characters give 0.6 alpha and not clickable.
     */
    private void changeBtnStatus() {
        String phoneStr = binding.editPhoneNumber.getEditTextStr();
        if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 10) {
            binding.tvContinuePay.setAlpha(1.0f);
            binding.tvContinuePay.setClickable(true);
        } else {
            binding.tvContinuePay.setAlpha(0.6f);
            binding.tvContinuePay.setClickable(false);
        }
    }

    @Override
    public int layoutResID() {
        // Registration has to happen before the activity is started, as AndroidX requires, so this
        // layout lookup must be asked for before that point.
        initLauncher();
        return R.layout.activity_lali_deposit_phone_number;
    }

    @Override
    public void setTitle() {
        try {
            binding.viewBackBar.tvTitle.setText(getAppResource().getString(R.string.tv_deposit_big));
        } catch (Exception ignore) {
        }
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 292 returns to the deposit page with whatever order is held; because 292
                        // is not 293, the else branch below also dismisses the loading view.
                        if (result.getResultCode() == 292) {
                            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
                            goBackToDeposit(LaliDepositPKRPhoneNumberActivity.this);
                        }
                        if (result.getResultCode() == 293) {
                            LaliBuriedUtils.getInstance().saveBuried("phone_number_back", "deposit", LaliBuriedUtils.buiriedResponse);
                            // For 293, the child's order bean replaces the current one and is
                            // passed back up; a missing intent or bean leaves this page open.
                            Intent intentFrom = result.getData();
                            if (intentFrom != null) {
                                mCreateOrderBean = (LaliDepositCreateOrderBean) intentFrom.getSerializableExtra("orderBean");
                                if (mCreateOrderBean != null)
                                    goBackToDeposit(LaliDepositPKRPhoneNumberActivity.this);
                            }
                        } else {
                            dismissLoading(LaliDepositPKRPhoneNumberActivity.this);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the id picks the action; other ids do nothing more
        // here.
        super.onClick(v);
        int viewID = v.getId();
        if (viewID == R.id.tv_back) {
            onBackPressed();
        } else if (viewID == R.id.tv_continue_pay) {
            checkPhoneNumber();
        }
    }

    /**
     * Three checks run in order, and each shows its own error text, switches to the error
     * background, logs and stops: empty, then length not 10, then first digit not "3". For
     * example, "300123" fails the length check, "4001234567" fails the prefix check and
     * "3001234567" passes; the clear-error listener hides the message again.
     */
    private void checkPhoneNumber() {
        String phoneNumberStr = binding.editPhoneNumber.getEditTextStr();
        if (TextUtils.isEmpty(phoneNumberStr)) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(R.string.tv_mobile_invalid);
            binding.editPhoneNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "empty phone");
            return;
        }
        if (phoneNumberStr.length() != 10) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(String.format(getResources().getString(R.string.tv_phone_mobile_must_less_than), "10"));
            binding.editPhoneNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "phone length:" + phoneNumberStr);
            return;
        }
        if (!phoneNumberStr.startsWith("3")) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(String.format(getResources().getString(R.string.tv_phone_mobile_must_start_with), "3"));
            binding.editPhoneNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "phone length:" + phoneNumberStr);
            return;
        }
        LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "phone number:" + phoneNumberStr);
        // The loading view goes up before the request; each create-order callback branch takes it
        // down again.
        showLoading();
        createDepositOrder();
    }

    private void showLoading() {
        showLoadingWithView(binding.rlLoading);
    }

    private void createDepositOrder() {
        if (ptmTradeInfoModel == null) return;
        String phoneNumber = binding.editPhoneNumber.getEditTextStr();
        // The number is saved per user before the request goes out, so it is restored next time
        // even if order creation fails.
        LaliSPUtils.putString(UserManager.getInstance().getUserId() + "_phone_number", phoneNumber);
        ReqDepositCreate depositCreate = new ReqDepositCreate();
        depositCreate.setAmount(ptmTradeInfoModel.getAmount());
        depositCreate.setPayType("02");
        depositCreate.setPayVersion("4");
        depositCreate.setCheckOutVersion("4.0");
        depositCreate.setChannelCode(mCurrentChannelCode);
        depositCreate.setPayChannel(mCurrentChannel);
        // Adding the mobile is conditional, though checkPhoneNumber has already made sure it is
        // non-empty.
        if (!TextUtils.isEmpty(phoneNumber))
            depositCreate.setUserMobile(phoneNumber);
        LaliBuriedUtils.getInstance().saveBuried("create_order", C_TAG, LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent presenter =
                new LaliTransactionPresent();
        presenter.requestCreateOrder(depositCreate, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Loading is dismissed first on every success; data that is not a
                // LaliDepositCreateOrderBean is then ignored without a toast.
                dismissLoading(LaliDepositPKRPhoneNumberActivity.this);
                if (data instanceof LaliDepositCreateOrderBean) {
                    mCreateOrderBean = (LaliDepositCreateOrderBean) data;
                    if (mCreateOrderBean == null) {
                        String tip = getAppResource().getString(R.string.tv_deposit_error);
                        LaliToastUtil.getInstance().show(tip);
                        LaliBuriedUtils.getInstance().
                                saveBuried("create_order", getPageTag(LaliDepositPKRPhoneNumberActivity.this), LaliBuriedUtils.buiriedResponse, "order_obj_is_null");
                        return;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("create_order",
                            getPageTag(LaliDepositPKRPhoneNumberActivity.this), LaliBuriedUtils.buiriedResponse, "" + mCreateOrderBean.getOrderid());
                    // Marks the order as newly created before it goes into the pay flow.
                    mCreateOrderBean.setFirstCall(true);
                    // Copies the fields the pay flow reads from the order into a fresh
                    // LaliPTMBean, which is what PayPresent and the follow-up activities receive.
                    LaliPTMBean ptmBean = new LaliPTMBean();
                    ptmBean.setOrderid(mCreateOrderBean.getOrderid());
                    ptmBean.setMid(mCreateOrderBean.getMid());
                    ptmBean.setTxnToken(mCreateOrderBean.getTxnToken());
                    ptmBean.setApiurl(mCreateOrderBean.getApiurl());
                    ptmBean.setParam(mCreateOrderBean.getParam());
                    ptmBean.setCallbackurl(mCreateOrderBean.getCallbackurl());
                    ptmBean.setChannel(mCreateOrderBean.getChannel());
                    ptmBean.setPayUParamBean(mCreateOrderBean.getPayUParam());
                    ptmBean.setAmount(mCreateOrderBean.getAmount());
                    ptmBean.setQrCode(mCreateOrderBean.getQrCode());
                    ptmBean.setPaymentBankAccount(mCreateOrderBean.getPaymentBankAccount());
                    ptmBean.setPaymentBankName(mCreateOrderBean.getPaymentBankName());
                    ptmBean.setUserName(mCreateOrderBean.getUserName());
                    ptmBean.setMobile(mCreateOrderBean.getMobile());
                    ptmBean.setBankNum(mCreateOrderBean.getBankNum());
                    ptmBean.setWebFlag(mCreateOrderBean.getWebFlag());
                    ptmBean.setWebUrl(mCreateOrderBean.getWebUrl());
                    // openType and channel come from the server order and decide the route taken
                    // in depositCall.
                    callDeposit(LaliDepositPKRPhoneNumberActivity.this, mCreateOrderBean.getOpenType(), mCreateOrderBean.getChannel(), ptmBean);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                dismissLoading(LaliDepositPKRPhoneNumberActivity.this);
                // Only String failure data is shown and logged; failure data of any other type
                // just dismisses the loading view.
                if (data instanceof String) {
                    String msg = (String) data;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + msg);
                    LaliBuriedUtils.getInstance().saveBuried("create_order",
                            getPageTag(LaliDepositPKRPhoneNumberActivity.this), LaliBuriedUtils.buiriedResponse, "failed:" + msg);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                dismissLoading(LaliDepositPKRPhoneNumberActivity.this);
                String tip = getResources().getString(R.string.tv_deposit_error);
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + tip);
                LaliBuriedUtils.getInstance().saveBuried("create_order",
                        getPageTag(LaliDepositPKRPhoneNumberActivity.this), LaliBuriedUtils.buiriedResponse, "failed:" + tip);
                // A token error also triggers tokenInvalid; the service-upgrade check runs after
                // every throwable, whatever the error type.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
                SystemWaitUtils.getInstance(LaliDepositPKRPhoneNumberActivity.this).initServiceUpgrade();
            }
        });
    }

    /**
     * Logs the deposit event, then routes: "OPEN_TIPS" shows the countdown dialog, and anything
     * else goes to PayPresent, which reports back through payView. After either route, an order
     * time-status request is sent for the order id, and its outcome is only logged.
     */
    private void depositCall(String openType, String channel, LaliPTMBean bean) {
        EVUtils.getInstance().eventGP_FB(this, "deposit_back_success");
        // A null bean only closes loading; neither route nor the time-status request runs.
        if (bean == null) {
            closeLoading();
            return;
        }
        if (!TextUtils.isEmpty(openType) && openType.equals("OPEN_TIPS")) {
            showCountDownTimeDialog();
        } else {
            PayPresent payPresent = new PayPresent(payView);
            payPresent.callPay(this, openType, channel, bean, false);
        }
        LaliBuriedUtils.getInstance().saveBuried("order_time_status", C_TAG, LaliBuriedUtils.buiriedRequest, "order id:" + bean.getOrderid());
        ReqOrderTimeStatus timeStatus = new ReqOrderTimeStatus();
        timeStatus.setNoNumber(bean.getOrderid());
        new LaliTransactionPresent().
                reqOrderTimeStatus(timeStatus, new LaliResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        LaliBuriedUtils.getInstance().saveBuried("order_time_status", getPageTag(LaliDepositPKRPhoneNumberActivity.this), LaliBuriedUtils.buiriedResponse);
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        // Failure data may be a Throwable or a String; for any other type, the
                        // logged message stays empty.
                        String msg = "";
                        if (data instanceof Throwable) {
                            Throwable throwable = (Throwable) data;
                            msg = throwable.getLocalizedMessage();
                        } else if (data instanceof String) msg = (String) data;
                        LaliBuriedUtils.getInstance().saveBuried("order_time_status", getPageTag(LaliDepositPKRPhoneNumberActivity.this),
                                LaliBuriedUtils.buiriedResponse, "error:" + msg);
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
                        String msg = "";
                        if (data instanceof Throwable) {
                            Throwable throwable = (Throwable) data;
                            msg = throwable.getLocalizedMessage();
                        } else if (data instanceof String) msg = (String) data;
                        LaliBuriedUtils.getInstance().saveBuried("order_time_status", getPageTag(LaliDepositPKRPhoneNumberActivity.this),
                                LaliBuriedUtils.buiriedResponse, "error:" + msg);
                    }
                });
    }

    /**
     * Callbacks from PayPresent. toActivity and toWebView open the next screen, toPTM only logs,
     * and every error, cancel or response callback leaves through onBackPressed with the current
     * order.
     */
    private PayContract.View payView = new PayContract.View() {
        @Override
        public void toPTM() {
            LaliBuriedUtils.getInstance().saveBuried("open_ptm", "deposit", LaliBuriedUtils.buiriedRequest);
        }

        @Override
        public void toActivity(Object o, String channel) {
            // Anything other than a LaliPTMBean is ignored, and so is a channel code or channel
            // that matches none of the branches, which leaves the page open.
            if (o instanceof LaliPTMBean) {
                LaliPTMBean bean = (LaliPTMBean) o;
                // The channel code is tested before the channel, so "E-wallet" opens the wallet
                // screen whatever the channel is; only the last branch, matched by channel, also
                // writes the channel code into the bean.
                if ("bank-transfer".equals(mCurrentChannelCode)) {
                    Intent targetIntent = new Intent(LaliDepositPKRPhoneNumberActivity.this, LaliDepositPKRBankActivity.class);
                    targetIntent.putExtra("obj", bean);
                    launcher.launch(targetIntent);
                } else if ("E-wallet".equals(mCurrentChannelCode)) {
                    Intent targetIntent = new Intent(LaliDepositPKRPhoneNumberActivity.this, LaliDepositPKRWalletActivity.class);
                    targetIntent.putExtra("obj", bean);
                    launcher.launch(targetIntent);
                } else if ("paykassma".equals(mCurrentChannel) || "ztpay".equals(mCurrentChannel)) {
                    Intent targetIntent = new Intent(LaliDepositPKRPhoneNumberActivity.this, LaliDepositPkrPayKassMaActivity.class);
                    bean.setChannelCode(mCurrentChannelCode);
                    targetIntent.putExtra("obj", bean);
                    launcher.launch(targetIntent);
                }
            }
        }

        @Override
        public void toWebView(String url, String formUrlStr, String myepayCallBackUrl, String deposit_channel_type, String payChannel, String orderID) {
            String openUrlType = "";
            // The open mode comes from the created order; with no order, openUrlType stays empty
            // and the page opens in-app.
            if (mCreateOrderBean != null) openUrlType = mCreateOrderBean.getOpenUrlType();
            // An empty url ends the flow with a toast and a tracking record, and the page stays
            // open.
            if (TextUtils.isEmpty(url)) {
                dismissLoading(LaliDepositPKRPhoneNumberActivity.this);
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedClick, "url empty");
                return;
            }
            // "OUT_SIDE" opens the system browser and sets isOpenOutSideUrl, so the next onResume
            // logs the return.
            if ("OUT_SIDE".equals(openUrlType)) {
                isOpenOutSideUrl = true;
                if (browserOpenUtils == null)
                    browserOpenUtils = new BrowserOpenUtils();
                browserOpenUtils.openUrlByBrowser(LaliDepositPKRPhoneNumberActivity.this, url);
                LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadStart, "order no:" +
                        orderID + ",channel code:" + mCurrentChannelCode + ",pay channel:" + payChannel + ",url:" + url);
            } else {
                Bundle bundle = new Bundle();
                // "myepay" loads by POST with formUrlStr as the body; "QFPAY" and every other type
                // load by GET.
                if ("myepay".equals(deposit_channel_type)) {
                    bundle.putString("web_load_type", "web_post");
                    bundle.putString("web_post_data", formUrlStr);
                } else if ("QFPAY".equals(deposit_channel_type)) {
                    bundle.putString("web_load_type", "web_get");
                } else {
                    bundle.putString("web_load_type", "web_get");
                }
                bundle.putString("url", url);
                bundle.putString("title", "Deposit");
                bundle.putString("deposit_channel_type", deposit_channel_type);
                bundle.putString("order_id", orderID);
                bundle.putString("myepay_call_back_url", myepayCallBackUrl);
                bundle.putString("currentDepositPayChannel", payChannel);
                bundle.putString("deposit_channel_code", mCurrentChannelCode);
                // Started with request code 148, not through launcher, so its result arrives in
                // onActivityResult rather than in the launcher callback.
                startActivityForResult(LaliWebActivity.class, bundle, 148);
            }
        }

        @Override
        public void onBackPressedCancelTransaction() {
            onBackPressed();
        }

        @Override
        public void onErrorProceed(String s) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back",
                    getPageTag(LaliDepositPKRPhoneNumberActivity.this),
                    LaliBuriedUtils.buiriedResponse, "onErrorProceed:" + s);
            onBackPressed();
        }

        @Override
        public void onTransactionCancel() {
            onBackPressed();
        }

        @Override
        public void onTransactionResponse(String s) {
            onBackPressed();
        }

        @Override
        public void networkNotAvailable() {
            onBackPressed();
        }

        @Override
        public void onErrorLoadingWebPage() {
            onBackPressed();
        }

        @Override
        public void someUIErrorOccurred(String s) {
            onBackPressed();
        }

        @Override
        public void onException(String s) {
            onBackPressed();
        }
    };
    /**
     * Set once the install dialog is shown; the next onResume then cancels that dialog if it is
     * still open.
     */
    private boolean isClickToOtherApp;

    @Override
    public void onResume() {
        super.onResume();
        if (isClickToOtherApp && pkrInstallAppDialog != null && pkrInstallAppDialog.isShowing()) {
            pkrInstallAppDialog.cancel();
        }
        // The flag is cleared before logging, so each trip to the external browser is logged once.
        if (isOpenOutSideUrl) {
            isOpenOutSideUrl = false;
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
        }
        // Unregistering before registering again keeps this page's listener attached after
        // returning from another screen.
        DepositResultEventManager.unregisterEventListener();
        DepositResultEventManager.registerEventListener(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (binding == null) return;
        // Only request code 294 leaves the page; other results are ignored here.
        if (requestCode == 294) {
            onBackPressed();
        }
    }

    private boolean isOpenOutSideUrl = false;

    /**
     * The dialog and its listener are built once and reused. Confirm returns to the deposit page
     * with the order, cancel finishes without setting a result, and the third option checks for
     * the wallet app.
     */
    private void showCountDownTimeDialog() {
        if (timeDialog == null) {
            timeDialog = new LaliOrderCountDownTimeDialog(this);
            timeDialog.setOnOrderListener(new LaliOrderCountDownTimeDialog.OnOrderListener() {
                @Override
                public void onConfirm() {
                    goBackToDeposit(LaliDepositPKRPhoneNumberActivity.this);
                }

                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void openEasyPaisa() {
                    promptInstallApp(LaliDepositPKRPhoneNumberActivity.this);
                }
            });
        }

        // Guarding against a second show keeps repeated OPEN_TIPS routes from stacking the dialog.
        if (timeDialog.isShowing()) return;
        timeDialog.showDialog();
    }

    private void closeLoading() {
       cancelLoadingWithView(binding.rlLoading);
    }

    private static void dismissLoading(LaliDepositPKRPhoneNumberActivity phoneNumberActivity) {
        phoneNumberActivity.closeLoading();
    }

    private static String getPageTag(LaliDepositPKRPhoneNumberActivity phoneNumberActivity) {
        return phoneNumberActivity.C_TAG;
    }

    private void closeTimeDialog() {
        if (timeDialog != null) timeDialog.cancel();
    }

    private void closeInstallAppDialog() {
        if (pkrInstallAppDialog != null) {
            pkrInstallAppDialog.cancel();
        }
    }

    /**
     * Does not call the superclass; it logs and always goes back through backToDepositAct, so
     * every exit carries result 293. A backContent of "socket_call_back" or "time_limit_back" is
     * logged as load-complete, and anything else as a click.
     */
    @Override
    public void onBackPressed() {
        String phone = "";
        // The binding may be missing when initData stopped early, so the logged number falls back
        // to empty.
        if (binding != null && binding.editPhoneNumber != null) {
            phone = binding.editPhoneNumber.getEditTextStr();
        }
        if ("socket_call_back".equals(backContent) || "time_limit_back".equals(backContent)) {
            LaliBuriedUtils.getInstance().saveBuried("back", C_TAG, LaliBuriedUtils.buiriedLoadComplete, backContent + ", number:" + phone);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("back", C_TAG, LaliBuriedUtils.buiriedClick, backContent + ", number:" + phone);
        }
        goBackToDeposit(this);
    }

    private static void goBackToDeposit(LaliDepositPKRPhoneNumberActivity phoneNumberActivity) {
        phoneNumberActivity.backToDepositAct();
    }

    /**
     * Puts the current order bean, possibly null, under "orderBean" with result 293 and finishes;
     * this is the same key and code the launcher callback reads from its own children.
     */
    private void backToDepositAct() {
        Intent intent = new Intent(LaliDepositPKRPhoneNumberActivity.this, LaliDepositPKRActivity.class);
        intent.putExtra("orderBean", mCreateOrderBean);
        setResult(293, intent);
        finish();
    }

    private static void callDeposit(LaliDepositPKRPhoneNumberActivity activity, String openType, String channel, LaliPTMBean ptmBean) {
        activity.depositCall(openType, channel, ptmBean);
    }

    /**
     * Both dialogs are cancelled so they do not outlive the window, and the push listener is
     * removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeTimeDialog();
        closeInstallAppDialog();
        DepositResultEventManager.unregisterEventListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause is logged only while the countdown dialog is visible, which records leaving the
        // app in the middle of the order.
        if (timeDialog != null && timeDialog.isShowing()) {
            LaliBuriedUtils.getInstance().saveBuried("app_on_pause", C_TAG, LaliBuriedUtils.buiriedClick);
        }
    }

    private static void promptInstallApp(LaliDepositPKRPhoneNumberActivity phoneNumberActivity) {
        phoneNumberActivity.showInstallAppDialog();
    }

    /**
     * Checks each package in strPackage; getPackageInfo throws NameNotFoundException for a package
     * that is not installed, and that entry is skipped. If any are installed, the first is opened
     * directly; otherwise the install dialog is shown with an empty list.
     */
    private void showInstallAppDialog() {
        StringBuilder instApp = new StringBuilder();
        PackageManager packageManager = this.getPackageManager();
        ArrayList<LaliPKRPriorityModel> datas = new ArrayList<>();
        for (int i = 0; i < strPackage.length; i++) {
            try {
                String appId = strPackage[i];
                if (packageManager.getPackageInfo(appId, 0) != null) {
                    LaliPKRPriorityModel model = new LaliPKRPriorityModel();
                    // The same index i is used for srcInt, which pairs each package with its icon.
                    model.setSourceId(srcInt[i]);
                    model.setAppId(appId);
                    datas.add(model);
                    instApp.append(appId).append(",");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (datas.size() > 0) {
            LaliBuriedUtils.getInstance().saveBuried("upi_app", C_TAG, LaliBuriedUtils.buiriedLoadComplete, instApp.toString());
            openApp(datas.get(0).getAppId());
        } else {
            // "no app" is added so the tracking record shows the empty case.
            instApp.append("no app");
            // The dialog and its click callback are set up once; later calls only show it again.
            if (pkrInstallAppDialog == null) {
                pkrInstallAppDialog = new LaliPkrInstallAppDialog(this);
                pkrInstallAppDialog.setUpiData(datas);
                pkrInstallAppDialog.setTextTitle(getAppResource().getString(R.string.tv_easypaisa_not_detected_title));
                pkrInstallAppDialog.setTextContent(getAppResource().getString(R.string.tv_easypaisa_not_detected_content));
                pkrInstallAppDialog.setUpiAppItemClickCallBack(new LaliPkrInstallAppDialog.UpiAppItemClickCallBack() {
                    @Override
                    public void onUpiAppClick(String appId) {
                        openAppByPackage(LaliDepositPKRPhoneNumberActivity.this, appId);
                    }
                });
            }
            // The log is written only when the dialog actually opens, not when it is already
            // showing.
            if (!pkrInstallAppDialog.isShowing()) {
                pkrInstallAppDialog.showDialog();
                LaliBuriedUtils.getInstance().saveBuried("upi_app", C_TAG, LaliBuriedUtils.buiriedLoadComplete, instApp.toString());
            }
            // Lets onResume close the dialog once the user comes back from another app.
            isClickToOtherApp = true;
        }
    }

    private static void openAppByPackage(LaliDepositPKRPhoneNumberActivity phoneNumberActivity, String packageName) {
        phoneNumberActivity.openApp(packageName);
    }

    /**
     * A null launch intent starts nothing, yet the click is still logged; any exception is
     * recorded with FirebaseCrashlytics instead of being thrown.
     */
    private void openApp(String packageName) {
        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity(intent);
            }
            LaliBuriedUtils.getInstance().saveBuried("upi_app", C_TAG, LaliBuriedUtils.buiriedClick, packageName);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
