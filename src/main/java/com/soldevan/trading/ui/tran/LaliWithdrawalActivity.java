package com.soldevan.trading.ui.tran;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.views.textview.TranslateMoneyTextWatch;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliIFSCCodeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutWithdrawalBinding;
import com.soldevan.trading.databinding.LayoutWithdrawalEditBinding;
import com.soldevan.trading.databinding.LayoutWithdrawalShowBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqIFSC;
import com.soldevan.trading.request.ReqWithdrawal;
import com.soldevan.trading.ui.login.LaliChangeWDrawInfoActivity;
import com.soldevan.trading.ui.tran.withdrawal.IDialogWithdrawalCallback;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithDrawProcessActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithdrawalListener;
import com.soldevan.trading.ui.view.LaliDialogIFSCCode;
import com.soldevan.trading.ui.view.LaliToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank withdrawal for India: mobile number, account holder, account number and IFSC code (found
 * through LaliDialogIFSCCode), then the amount. A bound, activated account is shown read-only;
 * a pending withdrawal opens its process screen instead. Extra "isShowDialog" shows the
 * cancel-success dialog (the user arrives after cancelling a withdrawal).
 */
public class LaliWithdrawalActivity extends LaliTranBaseActivity implements LaliWithdrawalListener {

    private LayoutWithdrawalBinding binding;
    private LayoutWithdrawalEditBinding editBinding;
    private LayoutWithdrawalShowBinding showBinding;
    private LaliWithdrawalBankInfoBean mBankInfo;
    private LaliTranRestrictionsBean restrictionsBean;
    private LaliDialogIFSCCode ifscCodeDialog;

    @Override
    public int layoutResID() {
        return R.layout.layout_withdrawal;
    }

    @Override
    public void setTitle() {
        binding.layoutTitleBar.tvBack.setOnClickListener(this);
        binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_withdrawal).toUpperCase());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("withdrawal_india", "withdrawal_india", LaliBuriedUtils.buiriedLoadStart);
        binding = (LayoutWithdrawalBinding) baseBinding;
        binding.tvAmount.addTextChangedListener(new TranslateMoneyTextWatch(binding.tvAmount));
        requestWithdrawalType();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getBoolean("isShowDialog", false)) {
            binding.layoutContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCancelWithdrawSuccessDialog();
                }
            }, 1000L);
        }
    }

    @Override
    public void initListener() {
        binding.tvSendRequest.setOnClickListener(this);
        binding.tvToDeposit.setOnClickListener(this);
        binding.layoutError.tvUpdateNow.setOnClickListener(this);
    }

    public void showLoading() {
        showLoadingWithView(binding.layoutContainer);
    }

    public void closeLoading() {
        cancelLoadingWithView(binding.layoutContainer);
    }

    private boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Shows the load error page, or the deposit prompt when the server says there is nothing to
     * withdraw yet (code type 3).
     */
    private void showLoadFailure(Object data) {
        boolean needDeposit = data instanceof BaseTypeBean && ((BaseTypeBean) data).getCodeType() == 3;
        binding.layoutToDeposit.setVisibility(needDeposit ? View.VISIBLE : View.GONE);
        binding.layoutError.layoutError.setVisibility(needDeposit ? View.GONE : View.VISIBLE);
        binding.layoutError.tvContent.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
    }

    /**
     * The form's loading requests: a failure shows the load error, an expired login also logs out.
     */
    private abstract class LoadCallback implements LaliResultCallback {
        @Override
        public <T> void onDataResultFailure(T data) {
            if (isAlive()) {
                closeLoading();
                showLoadFailure(data);
            }
        }

        @Override
        public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
            if (!isAlive()) {
                return;
            }
            closeLoading();
            if (type == ErrorType.USER_TOKEN_ERROR) {
                tokenInvalid();
            }
            showLoadFailure(null);
        }
    }

    private void requestWithdrawalType() {
        showLoading();
        new LaliTransactionPresent().requestWithdrawalType(new BReqBean(), new LoadCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (!isAlive()) {
                    return;
                }
                closeLoading();
                if (!(data instanceof LaliWithdrawalBankInfoBean)) {
                    return;
                }
                LaliWithdrawalBankInfoBean info = (LaliWithdrawalBankInfoBean) data;
                orderPageType = info.getOrderPageType();
                LaliOrderDetailBean pending = info.getOrderDetails();
                if (pending != null && !TextUtils.isEmpty(pending.getOrderNo())) {
                    binding.layoutWithdraw.setVisibility(View.GONE);
                    Intent intent = new Intent(LaliWithdrawalActivity.this, LaliWithDrawProcessActivity.class);
                    intent.putExtra("withdraw_process", GsonUtil.toJsonString(pending));
                    startActivity(intent);
                    finish();
                    return;
                }
                binding.layoutWithdraw.setVisibility(View.VISIBLE);
                mBankInfo = info;
                if (info.getCollectionAccountId() != 0 && info.isActivate()) {
                    showAccount(info);
                } else {
                    editAccount(info);
                }
                requestWithdrawalConfig();
            }

        });
    }

    private void requestWithdrawalConfig() {
        showLoading();
        ReqDepositAmount req = new ReqDepositAmount();
        req.setPayType("10");
        req.setSource("email");
        new LaliTransactionPresent().requestWithdrawalConfig(req, new LoadCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (!isAlive()) {
                    return;
                }
                closeLoading();
                if (data instanceof LaliWithdrawalBankInfoBean) {
                    LaliWithdrawalBankInfoBean config = (LaliWithdrawalBankInfoBean) data;
                    mBankInfo.setBalanceBean(config.getBalanceBean());
                    mBankInfo.setLaliTranRestrictionsBean(config.getLaliTranRestrictionsBean());
                    DataHolder.getInstance().setLaliWithdrawalBankInfoBean(mBankInfo);
                    showLimits(mBankInfo);
                }
            }

        });
    }

    /**
     * Balance, the amount hint with the minimum, the maximum and the withdrawals left.
     */
    private void showLimits(LaliWithdrawalBankInfoBean info) {
        String currency = CurrencyManage.getInstance().getCurrency();
        if (info.getBalanceBean() != null) {
            binding.tvBalance.setText(currency + " " + StringUtil.decimalFormat(info.getBalanceBean().getBalance()));
        }
        restrictionsBean = info.getLaliTranRestrictionsBean();
        if (restrictionsBean != null) {
            binding.tvAmount.setHint(String.format(getAppResource().getString(R.string.tv_withdrawal_hint), currency,
                    StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMinAmount()))));
            binding.tvMaxAmount.setText(currency + " " + StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMaxAmount())));
            int leftCount = restrictionsBean.getMaxWithdrawNumber() - restrictionsBean.getWithdrawNumber();
            binding.tvCount.setText(String.format(getAppResource().getString(R.string.tv_left_time), leftCount, restrictionsBean.getMaxWithdrawNumber()));
        }
    }

    private void showAccount(LaliWithdrawalBankInfoBean info) {
        if (showBinding == null) {
            ViewStub viewStub = binding.layoutWithdrawalShow.getViewStub();
            showBinding = DataBindingUtil.findBinding(viewStub.inflate());
        }
        showBinding.tvMobileNumber.setText(getAppResource().getString(R.string.tv_sub_in_phone) + " " + nullToEmpty(info.getMobilePhone()));
        showBinding.tvHolderName.setText(info.getBankHolderName());
        showBinding.tvBankNumber.setText(info.getBankNumber());
        showBinding.tvIfscCode.setText(info.getIfscCode());
        showBinding.tvChangeAccount.setOnClickListener(this);
    }

    private void editAccount(LaliWithdrawalBankInfoBean info) {
        if (editBinding == null) {
            ViewStub viewStub = binding.layoutWithdrawalEdit.getViewStub();
            editBinding = DataBindingUtil.findBinding(viewStub.inflate());
        }
        editBinding.viewMobileNumberInput.setText(info.getMobilePhone());
        editBinding.viewHolderNameInput.setText(info.getBankHolderName());
        editBinding.viewBankNumberInput.setText(info.getBankNumber());
        editBinding.viewIfscInput.setText(info.getIfscCode());
        editBinding.tvIfsc.setOnClickListener(this);
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Checks the form; the first wrong field is marked and its message shown. Returns false when
     * something is wrong.
     */
    private boolean checkAccount() {
        if (editBinding == null) {
            return true;
        }
        String mobile = editBinding.viewMobileNumberInput.getText().toString().trim();
        String holderName = editBinding.viewHolderNameInput.getText().toString().trim();
        String bankNumber = editBinding.viewBankNumberInput.getText().toString().trim();
        String ifsc = editBinding.viewIfscInput.getText().toString().trim().toUpperCase();
        if (!mobile.matches("[0-9]{10}")) {
            return inputError(editBinding.layoutMobileNumber, String.format(getAppResource().getString(R.string.tv_mobile_phone_format), "10"));
        }
        if (holderName.length() < 3 || !StringUtil.isLetterDigit(holderName)) {
            return inputError(editBinding.layoutHolderName, getAppResource().getString(R.string.tv_error_name_format));
        }
        if (!bankNumber.matches("[0-9]{6,20}")) {
            return inputError(editBinding.layoutBankNumber, getAppResource().getString(R.string.tv_bank_number_invalid));
        }
        if (!isIfscCode(ifsc)) {
            return inputError(editBinding.layoutIfsc, getAppResource().getString(R.string.tv_ifsc_invalid));
        }
        mBankInfo.setMobilePhone(mobile);
        mBankInfo.setBankHolderName(holderName);
        mBankInfo.setBankNumber(bankNumber);
        mBankInfo.setIfscCode(ifsc);
        mBankInfo.setCollectionAccountType("01");
        return true;
    }

    /**
     * An IFSC code: four letters, a zero, then six letters or digits.
     */
    static boolean isIfscCode(String value) {
        return value != null && value.matches("[A-Z]{4}0[A-Z0-9]{6}");
    }

    private boolean inputError(View field, String message) {
        field.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
        LaliToastUtil.getInstance().show(message);
        return false;
    }

    private void sendRequestClick() {
        LaliBuriedUtils.getInstance().saveBuried("send_request", "withdrawal_india", LaliBuriedUtils.buiriedClick);
        if (mBankInfo == null || restrictionsBean == null || !checkAccount()) {
            return;
        }
        String amount = StringUtil.getParseNumberValue(binding.tvAmount.getText().toString());
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (Exception e) {
            binding.tvAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            LaliToastUtil.getInstance().show(getAppResource().getString(TextUtils.isEmpty(amount)
                    ? R.string.tv_input_min_withdrawal : R.string.tv_error_withdrawal_amount_not_recognized));
            return;
        }
        String currency = CurrencyManage.getInstance().getCurrency();
        if (value < restrictionsBean.getMinAmount()) {
            binding.tvAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            LaliToastUtil.getInstance().show(String.format(getAppResource().getString(R.string.tv_min_withdrawal_value), currency,
                    StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMinAmount()))));
            return;
        }
        if (value > restrictionsBean.getMaxAmount()) {
            binding.tvAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            LaliToastUtil.getInstance().show(String.format(getAppResource().getString(R.string.tv_max_withdrawal_value), currency,
                    StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMaxAmount()))));
            return;
        }
        mBankInfo.setWithDrawableValue(amount);
        requestServiceFee(amount);
    }

    /**
     * The fee trial gives the fee and the amount received, which the confirm dialog shows.
     */
    private void requestServiceFee(String amount) {
        showLoading();
        ReqWithdrawal req = new ReqWithdrawal();
        req.setAmount(amount);
        new LaliTransactionPresent().requestServiceFee(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (!isAlive()) {
                    return;
                }
                closeLoading();
                if (data instanceof LaliWithdrawalBean && mBankInfo != null) {
                    LaliWithdrawalBean fee = (LaliWithdrawalBean) data;
                    mBankInfo.setServiceFee(fee.getServiceFee());
                    if (!TextUtils.isEmpty(fee.getRealAmount())) {
                        mBankInfo.setWithDrawableValue(fee.getRealAmount());
                    }
                    showConfirm();
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (!isAlive()) {
                    return;
                }
                closeLoading();
                String message = data instanceof BaseTypeBean ? ((BaseTypeBean) data).getMessage() : null;
                showWithdrawalFailedDialog(TextUtils.isEmpty(message) ? getAppResource().getString(R.string.tv_withdrawal_error) : message);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                if (!isAlive()) {
                    return;
                }
                closeLoading();
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                } else {
                    showWithdrawalFailedDialog(getAppResource().getString(R.string.tv_withdrawal_error));
                }
            }
        });
    }

    private void showConfirm() {
        showConfirmDialog(mBankInfo, new IDialogWithdrawalCallback() {
            @Override
            public void sureClick(Object data) {
                if (!(data instanceof LaliDepositOrderDetailBean)) {
                    return;
                }
                LaliDepositOrderDetailBean order = (LaliDepositOrderDetailBean) data;
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_india", LaliBuriedUtils.buiriedResponse, "order:" + order.getOrderNo());
                if ("2".equals(orderPageType)) {
                    toWithdrawDetailActivity(order, order.getOrderNo());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_no", order.getOrderNo());
                    bundle.putString("applyAmount", order.getApplyAmount());
                    startActivity(LaliWithDrawProcessActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void fail(BaseTypeBean baseTypeBean) {
                if (isAlive() && !isAdsAbnormal(baseTypeBean) && baseTypeBean != null) {
                    showWithdrawalFailedDialog(baseTypeBean.getMessage());
                }
            }

            @Override
            public void cancelClick(Object data) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_send_request) {
            sendRequestClick();
        } else if (id == R.id.tv_to_deposit) {
            startActivity(LaliDepositInActivity.class);
        } else if (id == R.id.tv_update_now) {
            binding.layoutError.layoutError.setVisibility(View.GONE);
            requestWithdrawalType();
        } else if (id == R.id.tv_change_account) {
            Intent intent = new Intent(this, LaliChangeWDrawInfoActivity.class);
            intent.putExtra("accountType", "01");
            startActivity(intent);
        } else if (id == R.id.tv_ifsc) {
            if (ifscCodeDialog == null) {
                ifscCodeDialog = new LaliDialogIFSCCode(this);
                ifscCodeDialog.setOnWithdrawalListener(this);
            }
            ifscCodeDialog.showDialog();
        }
    }

    @Override
    public void onCheckWithdrawalBankInfo(Object model) {
    }

    @Override
    public void onCheckFailure() {
    }

    @Override
    public void hideSoftWindow(IBinder iBinder) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && iBinder != null) {
            imm.hideSoftInputFromWindow(iBinder, 0);
        }
    }

    /**
     * One level of the IFSC search (banks, states, cities or branches) for the dialog's list.
     */
    @Override
    public void onRequestIFSCCode(ReqIFSC reqBean) {
        requestIfsc(reqBean, false);
    }

    /**
     * Bank, state, city and branch are all chosen: the matching code for the dialog.
     */
    @Override
    public void onInputFinishRequestIFSCCODE(ReqIFSC reqBean) {
        requestIfsc(reqBean, true);
    }

    private void requestIfsc(ReqIFSC reqBean, final boolean finalCode) {
        new LaliTransactionPresent().requestIFSCCode(reqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (!isAlive() || ifscCodeDialog == null || !(data instanceof BaseTypeBean)) {
                    return;
                }
                List<LaliIFSCCodeBean> list = new ArrayList<>();
                List<?> dataList = ((BaseTypeBean) data).getDataList();
                if (dataList != null) {
                    for (Object item : dataList) {
                        if (item instanceof LaliIFSCCodeBean) {
                            list.add((LaliIFSCCodeBean) item);
                        }
                    }
                }
                if (finalCode) {
                    ifscCodeDialog.updateIFSCCode(list);
                } else {
                    ifscCodeDialog.updateDataList(list);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (isAlive() && ifscCodeDialog != null && !finalCode) {
                    ifscCodeDialog.updateDataList(new ArrayList<LaliIFSCCodeBean>());
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                onDataResultFailure(data);
            }
        });
    }

    @Override
    public void onIFSCCodeValue(String ifsc) {
        if (editBinding != null && !TextUtils.isEmpty(ifsc)) {
            editBinding.viewIfscInput.setText(ifsc);
            editBinding.layoutIfsc.setBackgroundResource(R.drawable.selector_edit_bg);
        }
    }
}
