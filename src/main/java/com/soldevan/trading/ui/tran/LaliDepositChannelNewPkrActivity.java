/*
 * Runs the deposit flow for a payment-channel screen. A submit on the selected pay method goes
 * through depositClick, which opens a dedicated wallet or phone-number screen, asks for a mobile
 * number in a dialog, or creates an order on the server. Order creation sends a request through
 * LaliTransactionPresent. On success the returned order is copied into a LaliPTMBean and passed to
 * the inherited depositCall; an amount-limit failure shows a dialog that reloads the channel list.
 * Child screens report back through onActivityResultCallBack, and a DepositEvent listener
 * (registered in initData, removed in onDestroy) either creates an order from a bean or re-queries
 * the current order. The selected method, the amount and the launcher come from the base class,
 * while mCreateOrderBean and userPhoneNo are shared by these paths.
 */
package com.soldevan.trading.ui.tran;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.beanlib.net.lali_other.LaliPayMethodBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqDepositCreate;
import com.soldevan.trading.ui.view.LaliDepositAmountErrorDialog;
import com.soldevan.trading.ui.view.LaliPKRDialogInputPhone;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.utils.DepositEvent;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.LaliTDSdkUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 巴基斯坦新页面
 */
public class LaliDepositChannelNewPkrActivity extends LaliExtTranNewBaseDepositActivity {

    /**
     * Holds the last order created here or returned by the phone-number screen with result 293;
     * the deposit event compares incoming order numbers against its id.
     */
    private LaliDepositCreateOrderBean mCreateOrderBean;
    //请求服务器的电话号码
    private String userPhoneNo;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        DepositResultEventManager.registerEventListener(event);
    }

    @Override
    public void hasLoginCall() {
        super.hasLoginCall();

    }

    @Override
    public void notLoginCall() {
        super.notLoginCall();
    }

    /**
     * This hook and the next two have empty bodies, so whatever the base class triggers through
     * them does nothing on this screen.
     */
    @Override
    public void respCancellableList(List<LaliOrderCancelBean> list, String flag, String amountValue, String payChannel, String channelCode, boolean isTryClick, String phoneNumber) {

    }

    @Override
    public void continueClickCall(String flag, String amountValue, String payChannel, String channelCode, boolean isTryClick, String phoneNumber) {

    }

    @Override
    public void cancelLoadingCall() {

    }

    @Override
    public void viewSubmitClick(LaliPayMethodBean item) {
        // The clicked item is not read. The channel comes from the currently selected method, and
        // an empty channel is used when no method is selected.
        LaliPayMethodBean lastBean = mPayMethodSelectBean;
        String channelName = "";
        if (lastBean != null) {
            channelName = lastBean.getPayChannel();
        }
        // Passing isDefault as true lets depositClick send the user to the phone-number screen or
        // the mobile dialog before any order is made; the phone number starts empty.
        depositClick(false, channelName, "", true);
    }

    /**
     * This overload runs once a phone number is known. With isDefault false it skips the phone and
     * dialog branches and goes straight to createOrder, unless the channel code exactly matches
     * one of the two dedicated wallet codes.
     */
    private void depositClick(boolean isPayTM, String channel, String phoneNumber) {
        depositClick(isPayTM, channel, phoneNumber, false);
    }

    private void depositClick(boolean isPayTM, String channel, String phoneNumber, boolean isDefault) {
        EVUtils.getInstance().eventGP_FB(this, "deposit_button_click");
        EVUtils.getInstance().eventFB(this, "deposit button click");
        String channelCode = "";
        if (mPayMethodSelectBean != null) {
            channelCode = mPayMethodSelectBean.getChannelCode();
        }
        // The analytics extra is the amount's text followed directly by the channel, with no
        // separator.
        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, "" + amount + channel);

        // These two exact channel codes are checked before isDefault, so they bypass both the
        // phone branches and order creation. The dedicated screen receives only the channel, the
        // code and the amount, and creates no order here.
        if (!TextUtils.isEmpty(channelCode) && (channelCode.equals("easy-paisa") || channelCode.equals("jazz-cash"))) {
            LaliPTMBean mPtmBean = new LaliPTMBean();
            mPtmBean.setChannel(channel);
            mPtmBean.setChannelCode(channelCode);
            mPtmBean.setAmount(amount);
            Intent mIntent = new Intent(this, LaliDepositEasyPaisaActivity.class);
            mIntent.putExtra("obj", mPtmBean);
            launcher.launch(mIntent);
            return;
        }
        LaliPayMethodBean selectBean = mPayMethodSelectBean;
        if (selectBean != null) {
            // Only a default submit asks for contact data; with no selected method, or with
            // isDefault false, the flow falls through to createOrder.
            if (isDefault) {
                if (selectBean.isWalletNeedPhoneNumber()) {
                    //跳转手机号页面
                    LaliPTMBean mPtmBean = new LaliPTMBean();
                    mPtmBean.setChannel(channel);
                    mPtmBean.setChannelCode(selectBean.getChannelCode());
                    mPtmBean.setAmount(amount);
                    Intent mIntent = new Intent(this, LaliDepositPKRPhoneNumberActivity.class);
                    mIntent.putExtra("obj", mPtmBean);
                    launcher.launch(mIntent);
                    return;
                } else {
                    // If no phone-number screen is required, a supplementary flag of exactly "0"
                    // opens the mobile dialog; any other value, including null, goes on to
                    // createOrder.
                    if ("0".equals(selectBean.getIsSupplementary())) {
                        showDepositInputMobileDialog(false, selectBean.getPayChannel(), selectBean.getChannelCode());
                        return;
                    }
                }

            }
        }
        createOrder(isPayTM, channel, phoneNumber);
    }

    @Override
    public void onActivityResultCallBack(ActivityResult result) {
        // Result 292 re-queries the order and sends the SDK-back event. The next check is a
        // separate if, so a 292 result also reaches its else branch and closes the loading view.
        if (result.getResultCode() == 292) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
            requestOrderId();
            LaliTDSdkUtils.getInstance().sendWebSdkBackEvent();
        }
        if (result.getResultCode() == 293) {
            LaliBuriedUtils.getInstance().saveBuried("phone_number_back", "deposit", LaliBuriedUtils.buiriedResponse);
            Intent payIntent = result.getData();
            if (payIntent != null) {
                // The returned order replaces the current one only when the intent and the extra
                // are both present. On this 293 path loading is not closed here.
                LaliDepositCreateOrderBean obj = (LaliDepositCreateOrderBean) payIntent.getSerializableExtra("orderBean");
                if (obj != null) {
                    mCreateOrderBean = obj;
                    requestOrderId();
                }
            }
        } else {
            closeLoading();
        }
    }


    /**
     * 创建输入手机号码弹出框
     */
    public void showDepositInputMobileDialog(boolean isPayTM, String channel, String channelCode) {
        try {
            LaliBuriedUtils.getInstance().saveBuried("input_mobile_dialog", "deposit", LaliBuriedUtils.buiriedLoadStart);
            LaliPKRDialogInputPhone lvDepositDialog = new LaliPKRDialogInputPhone(this);
            int imgRes = -1;
            // The icon is chosen by channel-code prefix; any other code passes -1 to setImgIcon.
            if (!TextUtils.isEmpty(channelCode) && channelCode.startsWith("jazz-cash")) {
                imgRes = R.mipmap.ic_jazz_cash_logo_m;
            } else if (!TextUtils.isEmpty(channelCode) && channelCode.startsWith("easy-paisa")) {
                imgRes = R.mipmap.ic_easy_pass_m;
            }
            lvDepositDialog.setImgIcon(imgRes);
            // Pre-fills the number typed the last time the dialog was submitted on this screen.
            if (!TextUtils.isEmpty(userPhoneNo)) {
                lvDepositDialog.setPhoneNo(userPhoneNo);
            }
            // On submit the typed number is stored and depositClick runs with isDefault false, so
            // the dialog is not shown again and the order is created with that number.
            lvDepositDialog.setOnSubmitClickListener(phoneNo -> {
                LaliBuriedUtils.getInstance().saveBuried("input_mobile_dialog", "deposit", LaliBuriedUtils.buiriedClick);
                lvDepositDialog.cancel();
                userPhoneNo = phoneNo;
                depositClick(isPayTM, channel, phoneNo);
            });
            lvDepositDialog.show();
            LaliBuriedUtils.getInstance().saveBuried("input_mobile_dialog", "deposit", LaliBuriedUtils.buiriedLoadComplete);
        } catch (Exception e) {
            // An exception while building or showing the dialog is only printed, and no dialog
            // appears.
            e.printStackTrace();
        }

    }


    /**
     * 去相关页面
     */
    @Override
    public void toSelfPage(LaliPTMBean ptmBean) {
        if (ptmBean == null) {
            return;
        }
        // A bean and a selected method are both required; if either is missing, nothing is
        // launched.
        LaliPayMethodBean selectBean = mPayMethodSelectBean;
        if (selectBean == null) {
            return;
        }
        //渠道code
        String mPayChannelCode = selectBean.getChannelCode();
        //渠道,区分是哪种方式
        String mPayChannelFlag = selectBean.getPayChannel();
        // Bank transfer and e-wallet are matched on the channel code and checked first. The third
        // branch matches the pay channel instead and also copies the channel code into the bean. A
        // method that matches none of them launches nothing.
        Intent intent;
        //判断渠道
        if ("bank-transfer".equals(mPayChannelCode)) {
            intent = new Intent(this, LaliDepositPKRBankActivity.class);
            intent.putExtra("obj", ptmBean);
            launcher.launch(intent);
        } else if ("E-wallet".equals(mPayChannelCode)) {
            intent = new Intent(this, LaliDepositPKRWalletActivity.class);
            intent.putExtra("obj", ptmBean);
            launcher.launch(intent);
        } else if ("paykassma".equals(mPayChannelFlag) || "ztpay".equals(mPayChannelFlag)) {
            intent = new Intent(this, LaliDepositPkrPayKassMaActivity.class);
            ptmBean.setChannelCode(mPayChannelCode);
            intent.putExtra("obj", ptmBean);
            launcher.launch(intent);
        }
    }

    /**
     * 输入金额错误提示框
     */
    private void showDepositAmountErrorDialog(String content) {
        LaliDepositAmountErrorDialog inputAmountMistakeDialog = new
                LaliDepositAmountErrorDialog(LaliDepositChannelNewPkrActivity.this);
        inputAmountMistakeDialog.setContent(content);
        // Both buttons close the dialog and then reload the channel list through
        // requestChannelList.
        inputAmountMistakeDialog.setOnDepositLimitCallBack(new LaliDepositAmountErrorDialog.OnDepositLimitCallBack() {
            @Override
            public void closeDialogClick() {
                LaliBuriedUtils.getInstance().saveBuried("close_btn", "deposit_amount_limit_popup", LaliBuriedUtils.buiriedClick);
                inputAmountMistakeDialog.cancel();
                requestChannelList();
            }

            @Override
            public void onKnowClick() {
                LaliBuriedUtils.getInstance().saveBuried("I_know_btn", "deposit_amount_limit_popup", LaliBuriedUtils.buiriedClick);
                inputAmountMistakeDialog.cancel();
                requestChannelList();
            }
        });
        inputAmountMistakeDialog.showDialog();
        // The popup is logged with its channel code and message only when a method is selected.
        if (mPayMethodSelectBean != null) {
            LaliBuriedUtils.getInstance().saveBuried("deposit_amount_limit_popup", "deposit_amount_limit_popup", LaliBuriedUtils.buiriedLoadComplete, ",channel:" + mPayMethodSelectBean.getChannelCode() + ",content:" + content);
        }
    }

    private void createOrder(boolean isPayTM, String channel, String phoneNumber) {
        // Loading stays visible until one of the three callbacks below closes it.
        showLoading();
        LaliTransactionPresent mPresent = new LaliTransactionPresent<>();
        ReqDepositCreate mRequest = new ReqDepositCreate();
        mRequest.setAmount(amount);
        // The pay type and the version fields are fixed for every request sent from this screen.
        mRequest.setPayType("02");
        mRequest.setPayVersion("4");
        mRequest.setCheckOutVersion("4.0");

        // An empty number means setUserMobile is not called at all.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mRequest.setUserMobile(phoneNumber);
        }
        // When isPayTM is true, a fixed pay-channel value replaces the channel argument.
        if (isPayTM) {
            mRequest.setPayChannel("paytm");
        } else {
            mRequest.setPayChannel(channel);
        }
        if (mPayMethodSelectBean != null) {
            mRequest.setChannelCode(mPayMethodSelectBean.getChannelCode());
        }
        mPresent.requestCreateOrder(mRequest, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                closeLoading();
                // A success payload of any other type only closes the loading view.
                if (data instanceof LaliDepositCreateOrderBean) {
                    mCreateOrderBean = (LaliDepositCreateOrderBean) data;
                    if (mCreateOrderBean == null) {
                        String mNullErrorMsg = getAppResource().getString(R.string.tv_deposit_error);
                        LaliToastUtil.getInstance().show(mNullErrorMsg);
                        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "order_obj_is_null");
                        return;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "" + mCreateOrderBean.getOrderid());
                    mCreateOrderBean.setFirstCall(true);
                    // If the server returns no mobile, the number sent with the request is kept on
                    // the order.
                    if (TextUtils.isEmpty(mCreateOrderBean.getMobile())) {
                        mCreateOrderBean.setMobile(phoneNumber);
                    }
                    // The bean copies the order's payment fields and is passed, together with the
                    // order, to the inherited depositCall.
                    LaliPTMBean mPtmBean = new LaliPTMBean();
                    mPtmBean.setOrderid(mCreateOrderBean.getOrderid());
                    mPtmBean.setMid(mCreateOrderBean.getMid());
                    mPtmBean.setTxnToken(mCreateOrderBean.getTxnToken());
                    mPtmBean.setApiurl(mCreateOrderBean.getApiurl());
                    mPtmBean.setParam(mCreateOrderBean.getParam());
                    mPtmBean.setCallbackurl(mCreateOrderBean.getCallbackurl());
                    mPtmBean.setChannel(mCreateOrderBean.getChannel());
                    mPtmBean.setPayUParamBean(mCreateOrderBean.getPayUParam());
                    mPtmBean.setAmount(mCreateOrderBean.getAmount());
                    mPtmBean.setQrCode(mCreateOrderBean.getQrCode());
                    mPtmBean.setPaymentBankAccount(mCreateOrderBean.getPaymentBankAccount());
                    mPtmBean.setPaymentBankName(mCreateOrderBean.getPaymentBankName());
                    mPtmBean.setUserName(mCreateOrderBean.getUserName());
                    mPtmBean.setMobile(mCreateOrderBean.getMobile());
                    mPtmBean.setBankNum(mCreateOrderBean.getBankNum());
                    mPtmBean.setWebFlag(mCreateOrderBean.getWebFlag());
                    mPtmBean.setWebUrl(mCreateOrderBean.getWebUrl());
                    depositCall(mCreateOrderBean, mPtmBean);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType mErrorType, String mErrorInfo) {
                closeLoading();
                // The toast joins the generic failure prefix and the deposit error text, and the
                // same error text is sent to DepositResultEventManager.
                String mFailedErrorMsg = getResources().getString(R.string.tv_deposit_error);
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + mFailedErrorMsg);
                LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + mFailedErrorMsg);
                DepositResultEventManager.requestOrderState(mFailedErrorMsg);
                // A token error also calls tokenInvalid; initServiceUpgrade runs after every
                // thrown error.
                if (mErrorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
                SystemWaitUtils.getInstance(LaliDepositChannelNewPkrActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                // The raw failure payload is forwarded before its type is checked.
                DepositResultEventManager.requestOrderState(data);
                if (data instanceof LaliDepositCreateOrderBean) {
                    LaliDepositCreateOrderBean orderBean = (LaliDepositCreateOrderBean) data;
                    String maxAmount = orderBean.getMaxAmount();
                    String minAmount = orderBean.getMinAmount();
                    String showName = "";
                    if (mPayMethodSelectBean != null) {
                        showName = mPayMethodSelectBean.getShowName();
                    }
                    String errorMessage = getResources().getString(R.string.tv_deposit_error);
                    // The maximum wins when both limits are set. For example, maxAmount "5000"
                    // with minAmount "100" gives the max-range message, while neither limit leaves
                    // the generic error text. The selected method's show name fills the first
                    // placeholder.
                    if (!TextUtils.isEmpty(maxAmount)) {
                        errorMessage = String.format(getResources().getString(R.string.tv_deposit_max_range_change), showName, maxAmount);
                    } else if (!TextUtils.isEmpty(minAmount)) {
                        errorMessage = String.format(getResources().getString(R.string.tv_deposit_min_range_change), showName, minAmount);
                    }
                    showDepositAmountErrorDialog(errorMessage);

                } else if (data instanceof String) {
                    // A string failure only shows a toast; the limit dialog is not shown.
                    String errorMessage = (String) data;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + errorMessage);
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + errorMessage);
                }
            }
        });
    }

    //充值结果事件回调
    private DepositEvent event = o -> {
        // Events that arrive while the screen is finishing or destroyed are dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            // A bean event creates an order directly from its channel and mobile, skipping the
            // routing in depositClick.
            if (o instanceof LaliPTMBean) {
                LaliPTMBean beanJson = (LaliPTMBean) o;
                if (beanJson != null) {
                    createOrder(false, beanJson.getChannel(), beanJson.getMobile());
                }
            } else if (o instanceof String) {
                String json = o.toString();
                JSONObject jsonObject = new JSONObject(json);
                // getString throws when either key is missing; the exception lands in the catch
                // below and is recorded to Crashlytics.
                String dataJson = jsonObject.getString("data");
                String status = jsonObject.getString("status");
                if (!TextUtils.isEmpty(status)) {
                    // A re-query runs only for status "0" with non-empty data whose order number
                    // equals the current order's id.
                    if ("0".equals(status)) {
                        if (!TextUtils.isEmpty(dataJson)) {
                            LaliDepositOrderBean order = GsonUtil.fromJson(dataJson, LaliDepositOrderBean.class);
                            if (order.getOrderNo().equals(mCreateOrderBean.getOrderid())) {
                                requestOrderId("", false);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initData.
        DepositResultEventManager.unregisterEventListener();
    }
}
