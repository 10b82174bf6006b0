/*
 * Runs the bank withdrawal screen: it loads the user's withdrawal state, shows either a summary of
 * a bound account or a form for entering account details, checks the entries and the amount
 * against server limits, and then fetches a fee before confirming. initData starts
 * requestWithdrawalType. That request either forwards to the process screen when an order is
 * pending, or calls initView to inflate one of two ViewStub layouts and then starts
 * requestWithdrawalConfig. The config response calls viewInit, which fills whichever layout was
 * inflated. The steps share mBankInfo, restrictionsBean and bankCode, plus copies kept in
 * DataHolder and in SharedPreferences under a key built from the user id.
 */
package com.soldevan.trading.ui.tran.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.views.textview.TranslateMoneyTextWatch;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliIFSCCodeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.LayoutInWithrawalDownBinding;
import com.soldevan.trading.databinding.LayoutInWithrawalInputBinding;
import com.soldevan.trading.databinding.LayoutWithdrawInniBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqWithdrawal;
import com.soldevan.trading.ui.login.LaliChangeWDrawInfoActivity;
import com.soldevan.trading.ui.tran.LaliDepositInActivity;
import com.soldevan.trading.ui.tran.LaliTranBaseActivity;
import com.soldevan.trading.ui.view.LaliClearEditText;
import com.soldevan.trading.ui.view.LaliDialogWithdrawAlertBrz;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose root binding comes from the base class. Its two optional sections are ViewStubs,
 * and viewInit fills the input section in preference to the bound-account section.
 */
public class LaliWithdrawInniAtivity extends LaliTranBaseActivity {
    /**
     * Root binding, cast from baseBinding in initData. It is null before that, which is why the
     * helper methods check it.
     */
    private LayoutWithdrawInniBinding binding;
    /**
     * Binding of the bound-account section. It is set only once viewDownLogic has inflated that
     * stub.
     */
    private LayoutInWithrawalDownBinding downBinding;
    /**
     * Binding of the account-input section. Whether it is non-null decides if sendRequestClick
     * checks account fields and saves them to SharedPreferences.
     */
    private LayoutInWithrawalInputBinding inputBinding;
    /**
     * Pixel amount added to or removed from a field's top margin when an empty field gains or
     * loses focus. initData replaces the 20 with 6dp in pixels, for example 18 px at density 3.
     */
    private int mExtraSpace = 20;

    /**
     * Whether the bank-name list is open. It is flipped by clicks on the bank-name row and reset
     * to false when an item is picked.
     */
    private boolean isExpand = false;

    private String bankCode = "";//银行code

    /**
     * Created once in initData and shared with the adapter. requestBankNameList refills it in
     * place, so the adapter keeps seeing the same list.
     */
    private List<LaliIFSCCodeBean> bankNameList;
    /**
     * Rebuilt on each viewInputLogic call, always over bankNameList.
     */
    private QuickAdapter<LaliIFSCCodeBean> bankListAdapter;
    /**
     * Working withdrawal bean. initView sets it, requestWithdrawalConfig adds balance and limits,
     * sendRequestClick adds the form values, and requestServiceFee adds the fee. showConfirmDialog
     * reads it, and onDestroy clears it.
     */
    private LaliWithdrawalBankInfoBean mBankInfo;
    /**
     * Amount limits, set only in initLeftCount. While it is null, sendRequestClick stops after the
     * parse step without showing a message.
     */
    private LaliTranRestrictionsBean restrictionsBean;

    /**
     * 清空焦点
     */
    private void clearFocus() {
        // Each input field drops focus and the parent layout takes it. This fires every field's
        // focus listener with false, which can shrink the margin of an empty field.
        if (inputBinding != null) {
            inputBinding.viewMobileNumberInput.clearFocus();
            inputBinding.viewBankNumberInput.clearFocus();
            inputBinding.viewHolderNameInput.clearFocus();
            inputBinding.viewEmailInput.clearFocus();
            inputBinding.viewBankName.clearFocus();
            inputBinding.layoutParent.requestFocus();
        }
        // The amount box is cleared last, so the root layout ends up holding focus.
        if (binding != null) {
            binding.tvAmount.clearFocus();
            binding.layoutParent.requestFocus();
        }
    }

    /**
     * Hides both error labels. Focus listeners and the bank-item click call this, so an error from
     * sendRequestClick stays visible until the user touches a field.
     */
    private void hideErrorView() {
        if (inputBinding != null) {
            inputBinding.tvInputError.setVisibility(View.GONE);//隐藏错误显示
        }
        if (binding != null) {
            binding.tvAmountError.setVisibility(View.GONE);//隐藏错误显示
        }
    }

    /**
     * 初始化数据，并更新UI
     *
     * @param withdrawalBankInfoBean
     */
    private void initLeftCount(LaliWithdrawalBankInfoBean withdrawalBankInfoBean) {
        // A null bean leaves the whole display unchanged. The balance is shown as the currency, a
        // space, and the formatted balance.
        if (null != withdrawalBankInfoBean) {
            BalanceBean balanceBean = withdrawalBankInfoBean.getBalanceBean();
            restrictionsBean = withdrawalBankInfoBean.getLaliTranRestrictionsBean();
            StringBuilder builder = new StringBuilder();
            builder.append(CurrencyManage.getInstance().getCurrency()).append(" ");
            builder.append(StringUtil.decimalFormat(balanceBean.getBalance()));
            binding.tvBalance.setText(builder);

            // The amount hint shows the server minimum, or 100 when no limits came back.
            if (null == restrictionsBean) {
                //默认优先显示100
                binding.tvAmount.setHint(String.format(getResources().getString(R.string.tv_withdrawal_hint),
                        CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(String.valueOf(100))));
            } else {
                binding.tvAmount.setHint(String.format(getResources().getString(R.string.tv_withdrawal_hint),
                        CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMinAmount()))));
            }
            // The max amount and the remaining count appear only when limits exist.
            if (null != restrictionsBean) {
                StringBuilder maxStringBuilder = new StringBuilder();
                maxStringBuilder.append(CurrencyManage.getInstance().getCurrency()).append(" ");
                maxStringBuilder.append(StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMaxAmount())));
                binding.tvMaxAmount.setText(maxStringBuilder);

                // Remaining count is the maximum minus the number already used. For example, a
                // maximum of 5 with 2 used shows 3 and 5 in the tv_left_time text.
                int leftCount = restrictionsBean.getMaxWithdrawNumber() - restrictionsBean.getWithdrawNumber();
                binding.tvCount.setText(String.format(getResources().getString(R.string.tv_left_time), leftCount, restrictionsBean.getMaxWithdrawNumber()));
            }
        }
    }

    /**
     * 初始化UI逻辑
     *
     * @param withdrawalBankInfoBean
     */
    private void initView(LaliWithdrawalBankInfoBean withdrawalBankInfoBean) {
        // With no bean passed in, the JSON that sendRequestClick saved for this user is read back
        // from SharedPreferences.
        if (null == withdrawalBankInfoBean) {
            //从sp里面做一次保底处理，重新打开提现时从sp里面恢复数据
            String withdrawalCacheInfo = LaliSPUtils.getString("withdrawal_bank_info" + UserManager.getInstance().getUserEntity().getUserId(), "");
            if (!TextUtils.isEmpty(withdrawalCacheInfo)) {
                //转bean
                withdrawalBankInfoBean = GsonUtil.fromJson(withdrawalCacheInfo, LaliWithdrawalBankInfoBean.class);
            }
        }
        // Still nothing, so the input layout is built with no preset account.
        if (null == withdrawalBankInfoBean) {
            viewInputLogic(null);
        } else {
            mBankInfo = withdrawalBankInfoBean;
            // The bound-account layout is used only when the account id is non-zero and the bean
            // reports activate. Every other case gets the input layout.
            if (0 != withdrawalBankInfoBean.getCollectionAccountId()) {
                //已有账户信息
                if (withdrawalBankInfoBean.isActivate()) {
                    //显示已绑定的账户信息
                    viewDownLogic(withdrawalBankInfoBean);
                } else {
                    viewInputLogic(withdrawalBankInfoBean);
                }
            } else {
                //未绑定账户信息，需要绑定
                viewInputLogic(withdrawalBankInfoBean);
            }
        }

        //金额输入框
        binding.tvAmount.addTextChangedListener(new TranslateMoneyTextWatch(binding.tvAmount));
        // The money watcher formats typing in the amount box. Gaining focus restores the normal
        // background and hides any error.
        binding.tvAmount.setEditFocusChangeListener(new LaliClearEditText.EditFocusChangeListener() {
            @Override
            public void hasFocus(boolean hasFocus) {
                if (hasFocus) {
                    binding.tvAmount.setBackgroundResource(R.drawable.selector_edit_bg);
                    hideErrorView();
                }
            }
        });
    }

    /**
     * 请求银行编码列表
     */
    private void requestBankNameList(boolean isNotify) {
        // isNotify is true only from a bank-row click while the list is empty; the list is then
        // opened once data arrives. initData passes false, which only preloads the list.
        LaliTransactionPresent present = new LaliTransactionPresent();
        BReqBean reqBean = new BReqBean();
        present.requestBankNameList(reqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof BaseTypeBean) {
                    BaseTypeBean bankNameBean = (BaseTypeBean) data;
                    //防止Activity先销毁
                    if (inputBinding == null) {
                        return;
                    }
                    List bankList = bankNameBean.getDataList();
                    // Cleared and refilled in place so the adapter, which holds this same list,
                    // sees the new items.
                    bankNameList.clear();
                    bankNameList.addAll(bankList);
                    if (isNotify) {
                        inputBinding.iconBankExpandFold.setImageResource(R.mipmap.ic_arrow_up);
                        inputBinding.recyclerBankNameList.setVisibility(View.VISIBLE);
                        bankListAdapter.notifyDataSetChanged();
                    }
                }
            }

            // A failure response leaves the list as it was and shows nothing.
            @Override
            public <T> void onDataResultFailure(T data) {
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                // A token error is passed to tokenInvalid. Other throwables are ignored.
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
            }
        });
    }

    /**
     * 获取收费规则
     *
     * @param amount //提现金额
     */
    private void requestServiceFee(String amount) {
        // Called from sendRequestClick after showLoading, so every callback first closes the
        // loading view.
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqWithdrawal reqBean = new ReqWithdrawal();
        reqBean.setAmount(amount);
        present.requestServiceFee(reqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                closeLoading();
                if (data instanceof LaliWithdrawalBean) {
                    LaliWithdrawalBean withdrawalBean = (LaliWithdrawalBean) data;
                    // Stops when mBankInfo has been cleared by onDestroy, so no dialog opens on a
                    // dead screen.
                    if (null == mBankInfo) {
                        return;
                    }
                    // The fee is stored on mBankInfo for the confirm dialog. The real amount
                    // replaces the entered amount only when the server sends a non-empty one.
                    mBankInfo.setServiceFee(withdrawalBean.getServiceFee());
                    if (!TextUtils.isEmpty(withdrawalBean.getRealAmount())) {
                        mBankInfo.setWithDrawableValue(withdrawalBean.getRealAmount());
                    }
                    try {
                        //0 不显示
                        boolean isAlert = "1".equals(withdrawalBean.getWarnFlag());
                        if (isAlert) {
                            //显示警告框
                            showAlertDialog(withdrawalBean.getServiceFee(), amount);
                        } else {
                            showConfirmDialog();
                        }
                    } catch (Exception e) {
                        showConfirmDialog();
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                // Uses the server message when the response is a BaseTypeBean, else the default
                // text. The same message is logged as a response event.
                String message = getResources().getString(R.string.tv_withdrawal_error);
                if (data instanceof BaseTypeBean) {
                    message = ((BaseTypeBean) data).getMessage();
                }
                //提现失败Dialog
                showWithdrawalFailedDialog(message);
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bank", LaliBuriedUtils.buiriedResponse, "error:" + message);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                // The event is logged for every throwable. A token error goes to tokenInvalid and
                // shows no failure dialog; anything else shows the generic failure dialog.
                closeLoading();
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bank", LaliBuriedUtils.buiriedResponse, "error:" + message);
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                } else {
                    String errorMessage = getResources().getString(R.string.tv_withdrawal_error);
                    //提现失败Dialog
                    showWithdrawalFailedDialog(errorMessage);
                }
            }
        });
    }

    /**
     * 获取提现配置信息
     */
    private void requestWithdrawalConfig() {
        // Started after initView, so viewInit finds an inflated layout. The pay type and source
        // strings are sent as they stand.
        showLoading();
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqDepositAmount reqPojo = new ReqDepositAmount();
        reqPojo.setPayType("10");
        reqPojo.setSource("email");
        present.requestWithdrawalConfig(reqPojo, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                closeLoading();
                if (data instanceof LaliWithdrawalBankInfoBean) {
                    LaliWithdrawalBankInfoBean oldbankInfoBean = (LaliWithdrawalBankInfoBean) data;
                    // Only balance and limits are copied onto mBankInfo, so the account fields set
                    // by initView survive. A new bean is made when none exists yet.
                    if (null == mBankInfo) {
                        mBankInfo = new LaliWithdrawalBankInfoBean();
                    }
                    mBankInfo.setBalanceBean(oldbankInfoBean.getBalanceBean());
                    mBankInfo.setLaliTranRestrictionsBean(oldbankInfoBean.getLaliTranRestrictionsBean());
                    // After the screen is filled, the same object is stored in DataHolder, where
                    // getCacheBalance and viewInputInit read it on a later visit.
                    viewInit(mBankInfo);
                    DataHolder.getInstance().setLaliWithdrawalBankInfoBean(mBankInfo);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                if (data instanceof BaseTypeBean) {
                    //检验入金
                    if (3 == ((BaseTypeBean) data).getCodeType()) {
                        binding.layoutToDeposit.setVisibility(View.VISIBLE);
                        binding.layoutError.layoutError.setVisibility(View.GONE);//隐藏错误界面
                    } else {
                        binding.layoutToDeposit.setVisibility(View.GONE);
                        binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                        binding.layoutError.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                // The error panel and its text are shown even on a token error, and the
                // service-upgrade check runs in every throwable case.
                closeLoading();
                binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
                binding.layoutError.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
                SystemWaitUtils.getInstance(LaliWithdrawInniAtivity.this).initServiceUpgrade();//处理系统升级
            }
        });
    }

    /**
     * 获取提现方式下的信息
     */
    private void requestWithdrawalType() {
        // First request of the screen. It runs from initData and again from the retry button.
        showLoading();
        LaliTransactionPresent present = new LaliTransactionPresent();
        BReqBean reqBean = new BReqBean();
        present.requestWithdrawalType(reqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                closeLoading();
                if (data instanceof LaliWithdrawalBankInfoBean) {
                    LaliWithdrawalBankInfoBean withdrawalBankInfoBean = (LaliWithdrawalBankInfoBean) data;
                    // Kept in the inherited orderPageType field; showConfirmDialog later checks it
                    // for "2".
                    orderPageType = withdrawalBankInfoBean.getOrderPageType();
                    String collectionAccountType = withdrawalBankInfoBean.getCollectionAccountType();//账户类型
                    //提现过程中
                    LaliOrderDetailBean orderDetailBean = withdrawalBankInfoBean.getOrderDetails();
                    // A pending order with an order number skips the form. The order is passed as
                    // JSON under "withdraw_process" to the process screen, and this screen
                    // finishes.
                    if (orderDetailBean != null && !TextUtils.isEmpty(orderDetailBean.getOrderNo())) {
                        //跳转提现进行中
                        binding.layoutWithdraw.setVisibility(View.GONE);
                        Intent intent = new Intent(LaliWithdrawInniAtivity.this, LaliWithDrawProcessActivity.class);
                        intent.putExtra("withdraw_process", GsonUtil.toJsonString(orderDetailBean));
                        startActivity(intent);
                        finish();
                    } else {
                        binding.layoutWithdraw.setVisibility(View.VISIBLE);
                        // Account type "01" passes the response to initView. Otherwise null is
                        // passed, so initView falls back to the saved SharedPreferences copy.
                        if ("01".equals(collectionAccountType)) {
                            initView(withdrawalBankInfoBean);
                        } else {
                            //未绑定账户
                            initView(null);
                        }
                        // The config request is started only after initView has inflated a layout.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                requestWithdrawalConfig();
                            }
                        });
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // Same handling as the config failure: code type 3 shows the deposit prompt, other
                // codes show the error panel.
                closeLoading();
                if (data instanceof BaseTypeBean) {
                    //检验入金
                    if (3 == ((BaseTypeBean) data).getCodeType()) {
                        binding.layoutToDeposit.setVisibility(View.VISIBLE);
                        binding.layoutError.layoutError.setVisibility(View.GONE);//隐藏错误界面
                    } else {
                        binding.layoutToDeposit.setVisibility(View.GONE);
                        binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                        binding.layoutError.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                // Unlike the config request, the error text is set only when the error is not a
                // token error.
                closeLoading();
                binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                } else {
                    binding.layoutError.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
                }
                SystemWaitUtils.getInstance(LaliWithdrawInniAtivity.this).initServiceUpgrade();//处理系统升级
            }
        });
    }

    /**
     * 发送请求点击处理
     */
    private void sendRequestClick() {
        // Checks run in a fixed order. The first one that fails shows its message, marks that
        // field red and returns. The amount text has its formatting removed by getParseNumberValue
        // before the checks.
        LaliBuriedUtils.getInstance().saveBuried("send_request", "withdrawal_bank", LaliBuriedUtils.buiriedClick);
        String withdrawableValue = StringUtil.getParseNumberValue(binding.tvAmount.getText().toString());
        // Account fields are checked only on the input layout; the bound-account layout goes
        // straight to the amount checks.
        if (null != inputBinding) {
            //手机号码
            String mobile = inputBinding.viewMobileNumberInput.getText().toString();
            //真实姓名
            String fullName = inputBinding.viewHolderNameInput.getText().toString();
            //银行卡号
            String bankNo = inputBinding.viewBankNumberInput.getText().toString();
            //邮件
            String email = inputBinding.viewEmailInput.getText().toString();
            //银行名称
            String bankName = inputBinding.viewBankName.getText().toString();

            // Removes the phone prefix and its space. For example, "<prefix> 9876543210" becomes
            // "9876543210", which has 10 characters and passes, while a 9-digit number gets the
            // format error.
            String mobileNumber = mobile.replace(getAppResource().getString(R.string.tv_sub_in_phone) + " ", "");//去掉前面的区号
            //区号现在先不管，一律不去处理
            if (TextUtils.isEmpty(mobileNumber)) {
                showInputError(getAppResource().getString(R.string.tv_mobile_invalid));
                inputBinding.layoutMobileNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
                return;
            } else if (mobileNumber.length() != 10) {
                showInputError(String.format(getResources().getString(R.string.tv_mobile_phone_format), "10"));
                inputBinding.layoutMobileNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
                return;
            } else if (TextUtils.isEmpty(email)) { //邮件
                showInputError(getResources().getString(R.string.tv_email_invalid));
                inputBinding.layoutEmail.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
                return;
            } else if (TextUtils.isEmpty(email)) {
                showInputError(getResources().getString(R.string.tv_email_invalid));
                inputBinding.layoutEmail.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
                return;
            } else if (!StringUtil.isEmail(email) || email.length() > 40) {
                showInputError(getResources().getString(R.string.tv_email_invalid));
                inputBinding.layoutEmail.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
                return;
            } else if (TextUtils.isEmpty(fullName)) { //真实姓名
                showInputError(getResources().getString(R.string.tv_bank_name_invalid));
                inputBinding.layoutHolderName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
                return;
            } else if (!StringUtil.isLetterDigit(fullName) || fullName.length() < 3) {
                showInputError(getResources().getString(R.string.tv_error_name_format));
                inputBinding.layoutHolderName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
                return;
            } else if (TextUtils.isEmpty(bankName)) { //银行名字
                showInputError(getResources().getString(R.string.tv_invalid_bank_account_name));
                inputBinding.lltBankName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
                return;
            } else if (TextUtils.isEmpty(bankNo)) {//银行卡号
                showInputError(getResources().getString(R.string.tv_bank_number_invalid));
                inputBinding.layoutBankNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
                return;
            }
            // The checked values go onto mBankInfo, with the phone stored without its prefix.
            mBankInfo.setEmail(email);
            mBankInfo.setBankName(bankName);
            mBankInfo.setBankCode(bankCode);
            mBankInfo.setMobilePhone(mobileNumber);
            mBankInfo.setBankHolderName(fullName);
            mBankInfo.setBankNumber(bankNo);
        }
        // Amount checks come after the account checks, so on the input layout an amount error
        // appears only once every account field passes.
        if (TextUtils.isEmpty(withdrawableValue)) { //用户输入为空
            showAmountError(getResources().getString(R.string.tv_input_min_withdrawal));
            binding.tvAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
            return;
        }
        double withdrawalValue;
        try {
            // Text that Double cannot parse shows the not-recognized message.
            withdrawalValue = Double.parseDouble(withdrawableValue);
        } catch (Exception e) {
            showAmountError(getResources().getString(R.string.tv_error_withdrawal_amount_not_recognized));//金额识别错误
            binding.tvAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
            return;
        }
        if (null == restrictionsBean) {
            //未请求到需要从新请求
            return;
        }
        // Both limits are inclusive. With a minimum of 100 and a maximum of 50000, 99.5 fails the
        // minimum, 50001 fails the maximum, and both 100 and 50000 pass.
        if (withdrawalValue < restrictionsBean.getMinAmount()) {
            showAmountError(String.format(getResources().getString(R.string.tv_min_withdrawal_value), CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMinAmount()))));
            binding.tvAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
            return;
        }
        if (withdrawalValue > restrictionsBean.getMaxAmount()) {
            showAmountError(String.format(getResources().getString(R.string.tv_max_withdrawal_value), CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMaxAmount()))));
            binding.tvAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);//改变selected情况下的头部颜色
            return;
        }

        // The entered string is kept. requestServiceFee may later replace it with the server's
        // real amount.
        mBankInfo.setWithDrawableValue(withdrawableValue);

        // Only the input path saves the bean as JSON under the per-user key, which initView reads
        // back on a later visit.
        if (null != inputBinding) {
            //存储输入的值
            LaliSPUtils.putString("withdrawal_bank_info" + UserManager.getInstance().getUserEntity().getUserId(), GsonUtil.toJsonString(mBankInfo));
        }
        // The loading view opened here is closed in each requestServiceFee callback.
        showLoading();
        requestServiceFee(withdrawableValue);
    }

    /**
     * 显示错误信息
     *
     * @param message
     */
    private void showInputError(String message) {
        // Shows the message only when the input layout exists; otherwise the message is dropped.
        if (inputBinding != null) {
            inputBinding.tvInputError.setText(message);
            inputBinding.tvInputError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 存储取现账户信息
     */
    public void cacheWithdrawBankInfoBean() {
        // Runs on back press so typed values survive in DataHolder for viewInputInit. A phone
        // field holding only the prefix is saved as empty; any other phone is saved with its
        // prefix, which viewInputInit tolerates because it adds the prefix only when missing.
        if (inputBinding != null) {
            //手机号码
            String mobile = inputBinding.viewMobileNumberInput.getText().toString();
            if (mobile.equals(getAppResource().getString(R.string.tv_sub_in_phone) + " ")) {
                mobile = "";
            }
            //真实姓名
            String fullName = inputBinding.viewHolderNameInput.getText().toString();
            //银行卡号
            String bankNo = inputBinding.viewBankNumberInput.getText().toString();
            //邮件
            String email = inputBinding.viewEmailInput.getText().toString();
            //银行名字
            String bankName = inputBinding.viewBankName.getText().toString();

            // This changes mBankInfo in place, or a new bean when mBankInfo is not loaded yet.
            // The same object is then placed in DataHolder.
            LaliWithdrawalBankInfoBean withdrawalBankInfoBean = mBankInfo;
            if (null == withdrawalBankInfoBean) {
                withdrawalBankInfoBean = new LaliWithdrawalBankInfoBean();
            }
            withdrawalBankInfoBean.setMobilePhone(mobile);
            withdrawalBankInfoBean.setBankHolderName(fullName);
            withdrawalBankInfoBean.setBankNumber(bankNo);
            withdrawalBankInfoBean.setEmail(email);
            withdrawalBankInfoBean.setBankName(bankName);
            withdrawalBankInfoBean.setBankCode(bankCode);

            DataHolder.getInstance().setLaliWithdrawalBankInfoBean(withdrawalBankInfoBean);
        }
    }

    /**
     * 弹出警告框
     *
     * @param lowestFee
     * @param amount
     */
    private void showAlertDialog(String lowestFee, String amount) {
        // Logs the start event with amount and fee. The completion event is logged right after
        // showDialog, before the user acts.
        LaliBuriedUtils.getInstance().saveBuried("show_warning_dialog", "withdrawal_bank", LaliBuriedUtils.buiriedLoadStart, "amount:" + amount + ",fee:" + lowestFee);
        LaliDialogWithdrawAlertBrz dialogWithdrawAlert = new LaliDialogWithdrawAlertBrz(this);
        // Only the continue button leads on, to the confirm dialog. Dismissing the warning ends
        // the flow.
        dialogWithdrawAlert.setOnWarnDialogCallBack(new LaliDialogWithdrawAlertBrz.OnWarnDialogCallBack() {
            @Override
            public void onContinueClick() {
                LaliBuriedUtils.getInstance().saveBuried("continue", "warning_dialog", LaliBuriedUtils.buiriedClick);
                showConfirmDialog();
            }
        });
        dialogWithdrawAlert.showDialog();
        LaliBuriedUtils.getInstance().saveBuried("show_warning_dialog", "withdrawal_bank", LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * 显示金额错误
     *
     * @param message
     */
    private void showAmountError(String message) {
        // Amount errors use their own label under the amount box, separate from the input
        // section's label.
        if (binding != null) {
            binding.tvAmountError.setText(message);
            binding.tvAmountError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载已绑定账户信息的布局
     */
    private void viewDownLogic(LaliWithdrawalBankInfoBean withdrawalBankInfoBean) {
        // A ViewStub inflates only once, so the binding is kept and later calls reuse it. The
        // fields are filled later by viewDownInit through viewInit.
        if (downBinding == null) {
            ViewStub viewStub = binding.layoutWithdrawalDown.getViewStub();
            View downView = viewStub.inflate();
            downBinding = DataBindingUtil.findBinding(downView);
        }
    }

    /**
     * Shows the stored account. Each text is set only when non-empty, so a blank value leaves the
     * view's previous text.
     */
    private void viewDownInit(LaliWithdrawalBankInfoBean withdrawalBankInfoBean) {
        if (downBinding != null) {
            if (null != withdrawalBankInfoBean) {
                //如果已经有银行信息，显示银行上次使用的银行账户
                String mobileNumber = withdrawalBankInfoBean.getMobilePhone();
                // The phone gets the prefix and a space unless it already starts with them.
                if (!TextUtils.isEmpty(mobileNumber)) {
                    String code = getAppResource().getString(R.string.tv_sub_in_phone) + " ";
                    if (!mobileNumber.startsWith(code)) {
                        String newMobileNumber = code + mobileNumber;
                        mobileNumber = newMobileNumber;
                    }
                    downBinding.tvMobileNumber.setText(mobileNumber);
                }
                String email = withdrawalBankInfoBean.getEmail();
                if (!TextUtils.isEmpty(email)) {
                    downBinding.tvEmailAddress.setText(email);
                }
                String bankHolderName = withdrawalBankInfoBean.getBankHolderName();
                if (!TextUtils.isEmpty(bankHolderName)) {
                    downBinding.tvFullName.setText(bankHolderName);
                }
                String bankName = withdrawalBankInfoBean.getBankName();
                if (!TextUtils.isEmpty(bankName)) {
                    downBinding.tvBankName.setText(bankName);
                }
                String bankNumber = withdrawalBankInfoBean.getBankNumber();
                if (!TextUtils.isEmpty(bankNumber)) {
                    downBinding.tvBankNumber.setText(bankNumber);
                }
                // Copied so a later cacheWithdrawBankInfoBean or submit carries this account's
                // bank code.
                bankCode = withdrawalBankInfoBean.getBankCode();
            }
            //初始化金额
            initLeftCount(withdrawalBankInfoBean);
            //改变信息
            downBinding.tvChangeAccount.setOnClickListener(this);
            //金额输入
            binding.tvAmount.requestFocus();
        }
    }

    /**
     * 加载输入账户信息的布局
     */
    private void viewInputLogic(LaliWithdrawalBankInfoBean withdrawalBankInfoBean) {
        // Inflates the input stub once. Listeners and a new adapter are set up on every call. An
        // exception anywhere is only printed, and the wiring after it is skipped.
        try {
            if (inputBinding == null) {
                ViewStub viewStub = binding.layoutWithdrawalInput.getViewStub();
                View inputView = viewStub.inflate();
                inputBinding = DataBindingUtil.findBinding(inputView);
            }

            inputBinding.lltBankName.setOnClickListener(this);
            // Each row shows a bank name. A tap stores that bank's code and name, closes the list,
            // and resets the row's look and errors.
            bankListAdapter = new QuickAdapter<LaliIFSCCodeBean>(bankNameList) {
                @Override
                public int getLayoutId(int i) {
                    return R.layout.view_item_text;
                }

                @Override
                public void convert(VH vh, LaliIFSCCodeBean bankNameBean, int i) {
                    vh.setText(R.id.tv_name, bankNameBean.getBankName());
                }

                @Override
                public void itemClick(LaliIFSCCodeBean bankNameBean, int position) {
                    isExpand = false;
                    inputBinding.iconBankExpandFold.setImageResource(R.mipmap.ic_arrow_down);
                    bankCode = bankNameList.get(position).getBankCode();
                    inputBinding.viewBankName.setText(bankNameList.get(position).getBankName());
                    inputBinding.recyclerBankNameList.setVisibility(View.GONE);
                    inputBinding.iconBankExpandFold.setImageResource(R.mipmap.ic_arrow_down);
                    inputBinding.lltBankName.setBackgroundResource(R.drawable.selector_edit_bg_top);//改变selected情况下的头部颜色
                    inputBinding.lltBankName.setSelected(false);
                    hideErrorView();
                }
            };
            inputBinding.recyclerBankNameList.setLayoutManager(new LinearLayoutManager(this));
            inputBinding.recyclerBankNameList.setAdapter(bankListAdapter);
            inputBinding.recyclerBankNameList.setVisibility(View.GONE);

            //MobileNumber
            //禁止选中
            inputBinding.viewMobileNumberInput.setCanSelection(false);
            //内容改变的时候
            inputBinding.viewMobileNumberInput.setOnSearchTextChangeListener(new LaliClearEditText.OnSearchTextChangeListener() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps the prefix in place. If an edit leaves the text shorter than the
                    // prefix plus space, the prefix is written back with the cursor at its end.
                    // The rewrite fires this listener again, but the length then matches, so it
                    // stops.
                    String code = getAppResource().getString(R.string.tv_sub_in_phone) + " ";
                    if (s.length() < code.length()) {
                        inputBinding.viewMobileNumberInput.setText(code);
                        inputBinding.viewMobileNumberInput.setSelection(code.length());
                    }
                }
            });
            //显示删除
            inputBinding.viewMobileNumberInput.setDeleteIconVisibleListener(new LaliClearEditText.DeleteIconVisibleListener() {
                @Override
                public void deleteIconVisible(boolean isVisible) {
                    int visible = isVisible ? View.VISIBLE : View.GONE;
                    inputBinding.iconMobileDelete.setVisibility(visible);
                }
            });
            // Clearing the phone resets it to the prefix, not to an empty string.
            inputBinding.iconMobileDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = getAppResource().getString(R.string.tv_sub_in_phone) + " ";
                    inputBinding.viewMobileNumberInput.setText(code);
                    inputBinding.viewMobileNumberInput.setSelection(code.length());
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            //内容重新获取焦点
            inputBinding.viewMobileNumberInput.setEditFocusChangeListener(new LaliClearEditText.EditFocusChangeListener() {
                // Focus gain resets the border and hides errors, and the selected state follows
                // focus. The margin moves only if the text is empty at that moment: plus
                // mExtraSpace on focus, which also writes the prefix, and minus on blur. For
                // example, with 18 px, an empty field rises by 18 and drops by 18 when left empty.
                @Override
                public void hasFocus(boolean isFocus) {
                    if (isFocus) {
                        inputBinding.layoutMobileNumber.setBackgroundResource(R.drawable.selector_edit_bg);//改变selected情况下的头部颜色
                        hideErrorView();
                    }
                    inputBinding.layoutMobileNumber.setSelected(isFocus);
                    //表示已经有输入内容
                    String result = inputBinding.viewMobileNumberInput.getText().toString();
                    if (result == null || result.length() <= 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputBinding.layoutMobileNumberInput.getLayoutParams();
                        if (isFocus) {
                            layoutParams.topMargin += mExtraSpace;
                            inputBinding.layoutMobileNumberInput.setLayoutParams(layoutParams);
                            String code = getAppResource().getString(R.string.tv_sub_in_phone) + " ";
                            inputBinding.viewMobileNumberInput.setText(code);
                            inputBinding.viewMobileNumberInput.setSelection(code.length());
                        } else {
                            layoutParams.topMargin -= mExtraSpace;
                            inputBinding.layoutMobileNumberInput.setLayoutParams(layoutParams);
                        }
                    }
                }
            });

            //Email address
            //显示删除
            inputBinding.viewEmailInput.setDeleteIconVisibleListener(new LaliClearEditText.DeleteIconVisibleListener() {
                @Override
                public void deleteIconVisible(boolean isVisible) {
                    int visible = isVisible ? View.VISIBLE : View.GONE;
                    inputBinding.iconEmailDelete.setVisibility(visible);
                }
            });
            // Clearing the email empties the field.
            inputBinding.iconEmailDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputBinding.viewEmailInput.setText("");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            //内容重新获取焦点
            inputBinding.viewEmailInput.setEditFocusChangeListener(new LaliClearEditText.EditFocusChangeListener() {
                // Same focus rule as the phone field but with no prefix: an empty email field
                // moves by mExtraSpace on focus and back on blur.
                @Override
                public void hasFocus(boolean isFocus) {
                    if (isFocus) {
                        inputBinding.layoutEmail.setBackgroundResource(R.drawable.selector_edit_bg);//改变selected情况下的头部颜色
                        hideErrorView();
                    }
                    inputBinding.layoutEmail.setSelected(isFocus);
                    //表示已经有输入内容
                    String result = inputBinding.viewEmailInput.getText().toString();
                    if (result == null || result.length() <= 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputBinding.layoutEmailInput.getLayoutParams();
                        if (isFocus) {
                            layoutParams.topMargin += mExtraSpace;
                            inputBinding.layoutEmailInput.setLayoutParams(layoutParams);
                        } else {
                            layoutParams.topMargin -= mExtraSpace;
                            inputBinding.layoutEmailInput.setLayoutParams(layoutParams);
                        }
                    }
                }
            });

            //FullName
            //显示删除
            inputBinding.viewHolderNameInput.setDeleteIconVisibleListener(new LaliClearEditText.DeleteIconVisibleListener() {
                // The holder-name delete icon follows the field's own visibility signal.
                @Override
                public void deleteIconVisible(boolean isVisible) {
                    int visible = isVisible ? View.VISIBLE : View.GONE;
                    inputBinding.iconHolderNameDelete.setVisibility(visible);
                }
            });
            // Clearing the holder name empties the field.
            inputBinding.iconHolderNameDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputBinding.viewHolderNameInput.setText("");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            //内容重新获取焦点
            inputBinding.viewHolderNameInput.setEditFocusChangeListener(new LaliClearEditText.EditFocusChangeListener() {
                // Same empty-field margin rule for the holder name.
                @Override
                public void hasFocus(boolean isFocus) {
                    if (isFocus) {
                        inputBinding.layoutHolderName.setBackgroundResource(R.drawable.selector_edit_bg);//改变selected情况下的头部颜色
                        hideErrorView();
                    }
                    inputBinding.layoutHolderName.setSelected(isFocus);
                    //表示已经有输入内容
                    String result = inputBinding.viewHolderNameInput.getText().toString();
                    if (result == null || result.length() <= 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputBinding.layoutHolderNameInput.getLayoutParams();
                        if (isFocus) {
                            layoutParams.topMargin += mExtraSpace;
                            inputBinding.layoutHolderNameInput.setLayoutParams(layoutParams);
                        } else {
                            layoutParams.topMargin -= mExtraSpace;
                            inputBinding.layoutHolderNameInput.setLayoutParams(layoutParams);
                        }
                    }
                }
            });

            //BankNumber
            //显示删除
            inputBinding.viewBankNumberInput.setDeleteIconVisibleListener(new LaliClearEditText.DeleteIconVisibleListener() {
                @Override
                public void deleteIconVisible(boolean isVisible) {
                    int visible = isVisible ? View.VISIBLE : View.GONE;
                    inputBinding.iconBankNumberDelete.setVisibility(visible);
                }
            });
            // Clearing the bank number empties the field.
            inputBinding.iconBankNumberDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputBinding.viewBankNumberInput.setText("");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            //内容重新获取焦点
            inputBinding.viewBankNumberInput.setEditFocusChangeListener(new LaliClearEditText.EditFocusChangeListener() {
                // Same empty-field margin rule for the bank number.
                @Override
                public void hasFocus(boolean isFocus) {
                    if (isFocus) {
                        inputBinding.layoutBankNumber.setBackgroundResource(R.drawable.selector_edit_bg);//改变selected情况下的头部颜色
                        hideErrorView();
                    }
                    inputBinding.layoutBankNumber.setSelected(isFocus);
                    //表示已经有输入内容
                    String result = inputBinding.viewBankNumberInput.getText().toString();
                    if (result == null || result.length() <= 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputBinding.layoutBankNumberInput.getLayoutParams();
                        if (isFocus) {
                            layoutParams.topMargin += mExtraSpace;
                            inputBinding.layoutBankNumberInput.setLayoutParams(layoutParams);
                        } else {
                            layoutParams.topMargin -= mExtraSpace;
                            inputBinding.layoutBankNumberInput.setLayoutParams(layoutParams);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each field, the bean's value wins when non-empty; otherwise the DataHolder copy from a
     * back press is used. A missing DataHolder copy becomes an empty bean so the fallback reads
     * work.
     */
    private void viewInputInit(LaliWithdrawalBankInfoBean withdrawalBankInfoBean) {
        LaliWithdrawalBankInfoBean cacheWithdrawBankBean = DataHolder.getInstance().getLaliWithdrawalBankInfoBean();
        if (null == cacheWithdrawBankBean) {
            cacheWithdrawBankBean = new LaliWithdrawalBankInfoBean();
        }
        //初始化Binding
        if (inputBinding != null) {
            if (null != withdrawalBankInfoBean) {
                String mobileNumber = "";
                if (!TextUtils.isEmpty(withdrawalBankInfoBean.getMobilePhone())) {
                    mobileNumber = withdrawalBankInfoBean.getMobilePhone();
                } else {
                    mobileNumber = cacheWithdrawBankBean.getMobilePhone();
                }
                // Each filled field takes focus before its text is set. The focus listener
                // therefore sees empty text and raises the margin, and when the next field takes
                // focus this one is no longer empty, so the margin stays raised. For the phone,
                // that focus also writes the prefix, which the full number then replaces.
                if (!TextUtils.isEmpty(mobileNumber)) {
                    String code = getAppResource().getString(R.string.tv_sub_in_phone) + " ";
                    //如果是从记录中取出来的
                    if (!mobileNumber.startsWith(code)) {
                        String newMobileNumber = code + mobileNumber;
                        mobileNumber = newMobileNumber;
                    }
                    inputBinding.viewMobileNumberInput.requestFocus();
                    inputBinding.viewMobileNumberInput.setText(mobileNumber);
                    inputBinding.viewMobileNumberInput.setSelection(mobileNumber.length());
                }
                String email = "";
                if (!TextUtils.isEmpty(withdrawalBankInfoBean.getEmail())) {
                    email = withdrawalBankInfoBean.getEmail();
                } else {
                    email = cacheWithdrawBankBean.getEmail();
                }
                if (!TextUtils.isEmpty(email)) {
                    inputBinding.viewEmailInput.requestFocus();
                    inputBinding.viewEmailInput.setText(email);
                    inputBinding.viewEmailInput.setSelection(email.length());
                }
                String bankHolderName = "";
                if (!TextUtils.isEmpty(withdrawalBankInfoBean.getBankHolderName())) {
                    bankHolderName = withdrawalBankInfoBean.getBankHolderName();
                } else {
                    bankHolderName = cacheWithdrawBankBean.getBankHolderName();
                }
                if (!TextUtils.isEmpty(bankHolderName)) {
                    inputBinding.viewHolderNameInput.requestFocus();
                    inputBinding.viewHolderNameInput.setText(bankHolderName);
                    inputBinding.viewHolderNameInput.setSelection(bankHolderName.length());
                }
                String bankName = "";
                if (!TextUtils.isEmpty(withdrawalBankInfoBean.getBankName())) {
                    bankName = withdrawalBankInfoBean.getBankName();
                } else {
                    bankName = cacheWithdrawBankBean.getBankName();
                }
                // The bank name has no margin rule; its hint label is shown only when a name is
                // present.
                if (!TextUtils.isEmpty(bankName)) {
                    inputBinding.viewBankNameHint.setVisibility(View.VISIBLE);
                    inputBinding.viewBankName.setText(bankName);
                } else {
                    inputBinding.viewBankNameHint.setVisibility(View.GONE);
                }

                String bankNumber = "";
                if (!TextUtils.isEmpty(withdrawalBankInfoBean.getBankNumber())) {
                    bankNumber = withdrawalBankInfoBean.getBankNumber();
                } else {
                    bankNumber = cacheWithdrawBankBean.getBankNumber();
                }
                if (!TextUtils.isEmpty(bankNumber)) {
                    inputBinding.viewBankNumberInput.requestFocus();
                    inputBinding.viewBankNumberInput.setText(bankNumber);
                    inputBinding.viewBankNumberInput.setSelection(bankNumber.length());
                }
                // The bank code comes only from the passed bean, never from the DataHolder copy.
                bankCode = withdrawalBankInfoBean.getBankCode();
                // With all five fields filled, focus leaves them and moves to the amount box.
                if (!TextUtils.isEmpty(mobileNumber)
                        && !TextUtils.isEmpty(email)
                        && !TextUtils.isEmpty(bankHolderName)
                        && !TextUtils.isEmpty(bankName)
                        && !TextUtils.isEmpty(bankNumber)) {
                    clearFocus();
                    //金额输入
                    binding.tvAmount.requestFocus();
                }
            }
            //初始化金额
            initLeftCount(withdrawalBankInfoBean);
        }
    }

    /**
     * 根据已加载的布局初始化界面
     */
    private void viewInit(LaliWithdrawalBankInfoBean withdrawalBankInfoBean) {
        // Skips a screen that is closing, since the config reply can arrive late.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // If both layouts were inflated, the input layout wins.
        if (inputBinding != null) {
            viewInputInit(withdrawalBankInfoBean);
        } else if (downBinding != null) {
            viewDownInit(withdrawalBankInfoBean);
        }
    }

    /**
     * 显示Loading
     */
    public void showLoading() {
        // The loading overlay covers layoutContainer through the base class helpers.
        showLoadingWithView(binding.layoutContainer);
    }

    /**
     * 关闭Loading
     */
    public void closeLoading() {
        cancelLoadingWithView(binding.layoutContainer);
    }

    /**
     * 获取top缓存数据
     */
    public void getCacheBalance() {
        // Draws balance, max amount and remaining count from the DataHolder bean before any
        // request returns. Its local restrictionsBean hides the field, so the field stays null
        // until initLeftCount runs.
        if (null == binding) {
            return;
        }
        LaliWithdrawalBankInfoBean infoBean = DataHolder.getInstance().getLaliWithdrawalBankInfoBean();
        if (infoBean != null) {
            if (infoBean.getBalanceBean() != null) {
                String balance = infoBean.getBalanceBean().getBalance();
                binding.tvBalance.setText(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(balance));
            }
            if (infoBean.getLaliTranRestrictionsBean() != null) {
                LaliTranRestrictionsBean restrictionsBean = infoBean.getLaliTranRestrictionsBean();
                StringBuilder maxStringBuilder = new StringBuilder();
                maxStringBuilder.append(CurrencyManage.getInstance().getCurrency()).append(" ");
                maxStringBuilder.append(StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMaxAmount())));
                binding.tvMaxAmount.setText(maxStringBuilder);

                int leftCount = restrictionsBean.getMaxWithdrawNumber() - restrictionsBean.getWithdrawNumber();
                binding.tvCount.setText(String.format(getResources().getString(R.string.tv_left_time), leftCount, restrictionsBean.getMaxWithdrawNumber()));
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("withdrawal_bank", "withdrawal_bank", LaliBuriedUtils.buiriedLoadStart);
        // The cast must come first because everything below uses binding. mExtraSpace is set
        // before any focus listener can read it.
        binding = (LayoutWithdrawInniBinding) baseBinding;
        mExtraSpace = ScreenUtil.dip2px(this, 6);
        bankNameList = new ArrayList<>();

        // Both requests start at once; the cached numbers are shown at once and the bank list is
        // preloaded without opening it.
        requestWithdrawalType();
        getCacheBalance();
        requestBankNameList(false);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // With the "isShowDialog" extra, the cancel-success dialog opens 1000 ms later,
                // posted on layoutContainer.
                boolean isShowCancelSuccessDialog = bundle.getBoolean("isShowDialog", false);
                if (isShowCancelSuccessDialog) {
                    binding.layoutContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showCancelWithdrawSuccessDialog();
                        }
                    }, 1000L);
                }
            }
        }
        LaliBuriedUtils.getInstance().saveBuried("withdrawal_bank", "withdrawal_bank", LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public void initListener() {
        // layoutToDeposit gets a listener but is disabled, so taps on it don't reach onClick;
        // tv_to_deposit opens the deposit screen.
        binding.tvSendRequest.setOnClickListener(this);
        binding.layoutToDeposit.setOnClickListener(this);
        binding.layoutToDeposit.setEnabled(false);
        binding.tvToDeposit.setOnClickListener(this);
        binding.layoutError.tvRetryNow.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_withdraw_inni;
    }

    @Override
    public void onBackPressed() {
        // Typed values are cached after the default back handling runs.
        super.onBackPressed();
        cacheWithdrawBankInfoBean();
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; this method then handles its own ids.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_send_request) {
            // Focus goes to the root layout before the checks run.
            clearFocus();
            sendRequestClick();
        } else if (id == R.id.tv_to_deposit) {//to入金
            startActivity(LaliDepositInActivity.class);
        } else if (id == R.id.tv_retry_now) {//重试
            binding.layoutError.layoutError.setVisibility(View.GONE);
            // Retry hides the error panel and restarts the whole flow, so initView runs again.
            requestWithdrawalType();
        } else if (id == R.id.tv_change_account) {//改变信息
            // Opens the account change screen with accountType "01", the same type value
            // requestWithdrawalType checks.
            Intent intent = new Intent(this, LaliChangeWDrawInfoActivity.class);
            intent.putExtra("accountType", "01");
            startActivity(intent);
        } else if (id == R.id.llt_bank_name) {//银行名称
            // Toggles the bank list. When opening with an empty list, it fetches with notify on
            // and returns, and the callback opens the list once data arrives.
            clearFocus();
            isExpand = !isExpand;
            //箭头
            if (isExpand) {
                inputBinding.lltBankName.setSelected(true);//改变selected情况下的头部颜色
                if (bankNameList.size() == 0) {
                    requestBankNameList(true);
                    return;
                }
                inputBinding.iconBankExpandFold.setImageResource(R.mipmap.ic_arrow_up);
                inputBinding.recyclerBankNameList.setVisibility(View.VISIBLE);
                bankListAdapter.notifyDataSetChanged();
            } else {
                if (inputBinding == null) {
                    return;
                }
                inputBinding.iconBankExpandFold.setImageResource(R.mipmap.ic_arrow_down);
                inputBinding.recyclerBankNameList.setVisibility(View.GONE);
                inputBinding.lltBankName.setSelected(false);//改变selected情况下的头部颜色
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later callbacks see null here: requestServiceFee and showConfirmDialog then stop early.
        mBankInfo = null;
    }

    @Override
    public void setTitle() {
        // Any exception from the title bar is swallowed. The title text is upper-cased.
        try {
            binding.layoutTitleBar.tvBack.setOnClickListener(this);
            binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_withdrawal).toUpperCase());
        } catch (Exception e) {
        }
    }

    /**
     * 显示取现确定窗口
     */
    public void showConfirmDialog() {
        // Without a bean there is nothing to confirm, so no dialog opens.
        if (null == mBankInfo) {
            return;
        }
        showConfirmDialogIn(mBankInfo, new IDialogWithdrawalCallback() {
            @Override
            public void sureClick(Object data) {
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bank", LaliBuriedUtils.buiriedResponse);
                // A LaliDepositOrderDetailBean result logs three events. Page type "2" opens
                // toWithdrawDetailActivity; any other value opens the process screen with the
                // order number and applied amount, then finishes this one.
                if (data instanceof LaliDepositOrderDetailBean) {
                    LaliDepositOrderDetailBean depositOrderDetailBean = (LaliDepositOrderDetailBean) data;
                    EVUtils.getInstance().eventGP_FB(LaliWithdrawInniAtivity.this, "withdrawal_back_success", 1d);
                    EVUtils.getInstance().eventAF(LaliWithdrawInniAtivity.this, "withdrawal_back_success", 1d);
                    EVUtils.getInstance().eventFB(LaliWithdrawInniAtivity.this, "withdrawal success", 1d);
                    //提交成功后
                    String orderNo = depositOrderDetailBean.getOrderNo();
                    if ("2".equals(orderPageType)) {
                        //新的逻辑
                        toWithdrawDetailActivity(depositOrderDetailBean, orderNo);
                    } else {
                        //提现成功跳转新界面
                        Bundle bundle = new Bundle();
                        bundle.putString("order_no", orderNo);
                        bundle.putString("applyAmount", depositOrderDetailBean.getApplyAmount());
                        startActivity(LaliWithDrawProcessActivity.class, bundle);
                        finish();
                    }
                }
            }

            @Override
            public void fail(BaseTypeBean baseTypeBean) {
                // Failure is ignored on a closing screen or when isAdsAbnormal reports true. A
                // null bean shows nothing; otherwise its message appears in the failure dialog.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (isAdsAbnormal(baseTypeBean)) {
                    return;
                }
                if (null != baseTypeBean) {
                    //提现失败Dialog
                    showWithdrawalFailedDialog(baseTypeBean.getMessage());
                }
            }

            @Override
            public void cancelClick(Object data) {
            }
        });
    }
}
