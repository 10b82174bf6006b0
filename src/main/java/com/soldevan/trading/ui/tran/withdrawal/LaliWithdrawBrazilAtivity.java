package com.soldevan.trading.ui.tran.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.views.textview.TranslateMoneyTextWatch;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliIFSCCodeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBrazilBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBrazilPixInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.WithdrawalBrazilBankLayoutBinding;
import com.soldevan.trading.databinding.WithdrawalBrazilBankViewBinding;
import com.soldevan.trading.databinding.WithdrawalBrazilPixViewBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqIFSC;
import com.soldevan.trading.request.ReqWithdrawal;
import com.soldevan.trading.ui.login.LaliChangeWDrawInfoActivity;
import com.soldevan.trading.ui.tran.LaliTranBaseActivity;
import com.soldevan.trading.ui.view.LaliDialogWithDrawaBrazilBranchNumber;
import com.soldevan.trading.ui.view.LaliDialogWithDrawalBank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Withdrawal for Brazil, to a PIX key (left tab, account type "03") or a bank account (right tab,
 * "01"). The amount is checked against the limits, the fee trial fills the confirmation
 * (LaliDialogWithDrawalBank) and its confirm submits the withdrawal. A pending withdrawal opens
 * its process screen instead; extra "isShowDialog" shows the cancel-success dialog.
 */
public class LaliWithdrawBrazilAtivity extends LaliTranBaseActivity implements LaliWithdrawalListener {

    static final String TYPE_PIX = "03";
    static final String TYPE_BANK = "01";
    private static final List<String> PIX_TYPES = Arrays.asList("CPF", "PHONE", "EVP");

    private WithdrawalBrazilBankLayoutBinding binding;
    private WithdrawalBrazilPixViewBinding pixBinding;
    private WithdrawalBrazilBankViewBinding bankBinding;
    private LaliWithdrawalBankInfoBean mBankInfo;
    private LaliTranRestrictionsBean restrictionsBean;
    private String accountType = TYPE_PIX;
    private String pixType = "CPF";
    private String bankCode = "";
    private String bankAccountType = "CHECKING";
    private final List<LaliIFSCCodeBean> bankList = new ArrayList<>();
    private QuickAdapter<LaliIFSCCodeBean> bankAdapter;
    private LaliDialogWithDrawalBank confirmDialog;
    private LaliDialogWithDrawaBrazilBranchNumber branchDialog;
    private Object pendingAccount;
    private String pendingAmount;

    @Override
    public int layoutResID() {
        return R.layout.withdrawal_brazil_bank_layout;
    }

    @Override
    public void setTitle() {
        binding.layoutTitleBar.tvBack.setOnClickListener(this);
        binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_withdrawal).toUpperCase());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("withdrawal_brazil", "withdrawal_brazil", LaliBuriedUtils.buiriedLoadStart);
        binding = (WithdrawalBrazilBankLayoutBinding) baseBinding;
        pixBinding = binding.pixInfo;
        bankBinding = binding.consInfo;
        binding.editWithdrawalValue.addTextChangedListener(new TranslateMoneyTextWatch(binding.editWithdrawalValue));
        binding.tvAmountUnit.setText(CurrencyManage.getInstance().getCurrency());
        initPixTypes();
        initBankList();
        selectType(TYPE_PIX);
        selectBankAccountType("CHECKING");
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
        binding.layoutLeft.setOnClickListener(this);
        binding.layoutRight.setOnClickListener(this);
        binding.tvSendRequest.setOnClickListener(this);
        binding.viewChangeAccountInfo.setOnClickListener(this);
        binding.layoutError.tvRetryNow.setOnClickListener(this);
        pixBinding.relativeBrazilSelectType.setOnClickListener(this);
        bankBinding.relativeBrazilSelectBank.setOnClickListener(this);
        bankBinding.relativeBrazilBranchNumber.setOnClickListener(this);
        bankBinding.linearChecking.setOnClickListener(this);
        bankBinding.linearSaving.setOnClickListener(this);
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

    private void initPixTypes() {
        pixBinding.recyclerBrazilTypList.setLayoutManager(new LinearLayoutManager(this));
        pixBinding.recyclerBrazilTypList.setAdapter(new QuickAdapter<String>(PIX_TYPES) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_item_text;
            }

            @Override
            public void convert(VH holder, String data, int position) {
                holder.setText(R.id.tv_name, pixTypeName(data));
            }

            @Override
            public void itemClick(String data, int position) {
                setPixType(data);
                pixBinding.recyclerBrazilTypList.setVisibility(View.GONE);
            }
        });
    }

    private void initBankList() {
        bankBinding.recyclerBrazilBankNameList.setLayoutManager(new LinearLayoutManager(this));
        bankAdapter = new QuickAdapter<LaliIFSCCodeBean>(bankList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_item_text;
            }

            @Override
            public void convert(VH holder, LaliIFSCCodeBean data, int position) {
                holder.setText(R.id.tv_name, data.getBankName());
            }

            @Override
            public void itemClick(LaliIFSCCodeBean data, int position) {
                bankCode = data.getBankCode();
                bankBinding.tvBrazilSelectBankName.setText(data.getBankName());
                bankBinding.recyclerBrazilBankNameList.setVisibility(View.GONE);
            }
        };
        bankBinding.recyclerBrazilBankNameList.setAdapter(bankAdapter);
    }

    private String pixTypeName(String type) {
        if ("PHONE".equals(type)) {
            return getAppResource().getString(R.string.tv_cell_phone_number);
        } else if ("EVP".equals(type)) {
            return getAppResource().getString(R.string.tv_copy_des_title);
        }
        return getAppResource().getString(R.string.tv_cpf);
    }

    private void setPixType(String type) {
        pixType = PIX_TYPES.contains(type) ? type : "CPF";
        pixBinding.tvBrazilSelectType.setText(pixTypeName(pixType));
    }

    /**
     * Shows the PIX or the bank form and marks its tab.
     */
    private void selectType(String type) {
        accountType = type;
        boolean pix = TYPE_PIX.equals(type);
        binding.imgLeftSelect.setVisibility(pix ? View.VISIBLE : View.INVISIBLE);
        binding.imgRightSelect.setVisibility(pix ? View.INVISIBLE : View.VISIBLE);
        binding.layoutLeft.setSelected(pix);
        binding.layoutRight.setSelected(!pix);
        pixBinding.pixInfo.setVisibility(pix ? View.VISIBLE : View.GONE);
        bankBinding.consInfo.setVisibility(pix ? View.GONE : View.VISIBLE);
        binding.tvUserInfoError.setVisibility(View.GONE);
    }

    private void selectBankAccountType(String type) {
        bankAccountType = type;
        bankBinding.ivCheckingSelect.setSelected("CHECKING".equals(type));
        bankBinding.ivSavingSelect.setSelected(!"CHECKING".equals(type));
        bankBinding.ivCheckingSelect.setImageResource("CHECKING".equals(type) ? R.drawable.select_box_check : R.drawable.check_box_button);
        bankBinding.ivSavingSelect.setImageResource("CHECKING".equals(type) ? R.drawable.check_box_button : R.drawable.select_box_check);
    }

    private void showLoadFailure(String message) {
        binding.layoutError.layoutError.setVisibility(View.VISIBLE);
        binding.layoutError.tvErrorInfo.setText(TextUtils.isEmpty(message) ? getAppResource().getString(R.string.tv_withdrawal_fail_load) : message);
    }

    /**
     * The form's loading requests: a failure shows the load error, an expired login also logs out.
     */
    private abstract class LoadCallback implements LaliResultCallback {
        @Override
        public <T> void onDataResultFailure(T data) {
            if (isAlive()) {
                closeLoading();
                showLoadFailure(data instanceof BaseTypeBean ? ((BaseTypeBean) data).getMessage() : null);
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
                    Intent intent = new Intent(LaliWithdrawBrazilAtivity.this, LaliWithDrawProcessActivity.class);
                    intent.putExtra("withdraw_process", GsonUtil.toJsonString(pending));
                    startActivity(intent);
                    finish();
                    return;
                }
                mBankInfo = info;
                fillAccounts(info);
                requestWithdrawalConfig();
            }

        });
    }

    /**
     * Prefills both forms from the saved accounts and opens the tab of the default one.
     */
    private void fillAccounts(LaliWithdrawalBankInfoBean info) {
        LaliWithdrawalBrazilPixInfoBean pix = info.getPixAccount();
        if (pix != null) {
            pixBinding.editFullName.setEditText(pix.getHolderName());
            pixBinding.editCpf.setEditText(pix.getDocumentId());
            pixBinding.editTypeValue.setEditText(pix.getPixKey());
            setPixType(pix.getPixType());
        } else {
            setPixType("CPF");
        }
        LaliWithdrawalBrazilBankInfoBean bank = info.getBankAccount();
        if (bank != null) {
            bankBinding.editFullName.setEditText(bank.getHolderName());
            bankBinding.editCpf.setEditText(bank.getDocumentId());
            bankBinding.editBankBrazilNumber.setEditText(bank.getBankAccountNumber());
            bankBinding.editBankBrazilDigit.setEditText(bank.getBankAccountDigit());
            bankBinding.editBrazilBranchNumber.setEditText(bank.getBankBranchNumber());
            bankBinding.tvBrazilSelectBankName.setText(bank.getBankName());
            bankCode = bank.getBankCode() == null ? "" : bank.getBankCode();
            selectBankAccountType("SAVING".equals(bank.getBankAccountType()) || "SAVINGS".equals(bank.getBankAccountType()) ? "SAVING" : "CHECKING");
        }
        selectType(TYPE_BANK.equals(info.getDefaultType()) || (pix == null && bank != null) ? TYPE_BANK : TYPE_PIX);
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
                    showLimits();
                }
            }

        });
    }

    private void showLimits() {
        String currency = CurrencyManage.getInstance().getCurrency();
        if (mBankInfo.getBalanceBean() != null) {
            binding.tvAccountValue.setText(currency + " " + StringUtil.decimalFormat(mBankInfo.getBalanceBean().getBalance()));
        }
        restrictionsBean = mBankInfo.getLaliTranRestrictionsBean();
        if (restrictionsBean != null) {
            binding.tvMaxAmountValue.setText(currency + " " + StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMaxAmount())));
            int leftCount = restrictionsBean.getMaxWithdrawNumber() - restrictionsBean.getWithdrawNumber();
            binding.tvNumberTransValue.setText(String.format(getAppResource().getString(R.string.tv_left_time), leftCount, restrictionsBean.getMaxWithdrawNumber()));
        }
    }

    /**
     * Checks the open form and returns the account it describes (a PIX or a bank account bean),
     * or null after showing the first error.
     */
    private Object checkAccount() {
        boolean pix = TYPE_PIX.equals(accountType);
        String name = (pix ? pixBinding.editFullName : bankBinding.editFullName).getEditTextStr().trim();
        String cpf = digits((pix ? pixBinding.editCpf : bankBinding.editCpf).getEditTextStr());
        if (name.length() < 3) {
            return userInfoError(R.string.tv_error_name_format);
        }
        if (!isCpf(cpf)) {
            return userInfoError(R.string.tv_crf_hint);
        }
        binding.tvUserInfoError.setVisibility(View.GONE);
        if (pix) {
            String key = pixBinding.editTypeValue.getEditTextStr().trim();
            if (!isPixKey(pixType, key)) {
                return userInfoError(R.string.tv_pix_mobile_error);
            }
            LaliWithdrawalBrazilPixInfoBean account = new LaliWithdrawalBrazilPixInfoBean();
            account.setCollectionAccountType(TYPE_PIX);
            if (mBankInfo.getPixAccount() != null) {
                account.setCollectionAccountId(mBankInfo.getPixAccount().getCollectionAccountId());
            }
            account.setHolderName(name);
            account.setDocumentId(cpf);
            account.setPixType(pixType);
            account.setPixKey("EVP".equals(pixType) ? key : digits(key));
            return account;
        }
        String number = digits(bankBinding.editBankBrazilNumber.getEditTextStr());
        String digit = bankBinding.editBankBrazilDigit.getEditTextStr().trim();
        String branch = digits(bankBinding.editBrazilBranchNumber.getEditTextStr());
        if (TextUtils.isEmpty(bankCode)) {
            return userInfoError(R.string.tv_select_bank_name);
        }
        if (number.isEmpty() || number.length() > 20 || digit.isEmpty() || digit.length() > 2) {
            return userInfoError(R.string.tv_bank_number_invalid);
        }
        if (branch.isEmpty() || branch.length() > 5) {
            return userInfoError(R.string.tv_select_branch_number);
        }
        LaliWithdrawalBrazilBankInfoBean account = new LaliWithdrawalBrazilBankInfoBean();
        account.setCollectionAccountType(TYPE_BANK);
        if (mBankInfo.getBankAccount() != null) {
            account.setCollectionAccountId(mBankInfo.getBankAccount().getCollectionAccountId());
        }
        account.setHolderName(name);
        account.setDocumentId(cpf);
        account.setBankCode(bankCode);
        account.setBankName(bankBinding.tvBrazilSelectBankName.getText().toString());
        account.setBankAccountNumber(number);
        account.setBankAccountDigit(digit);
        account.setBankBranchNumber(branch);
        account.setBankAccountType(bankAccountType);
        return account;
    }

    static String digits(String value) {
        return value == null ? "" : value.replaceAll("[^0-9]", "");
    }

    /**
     * A CPF: eleven digits whose two last digits are the check digits of the first nine.
     */
    static boolean isCpf(String cpf) {
        if (cpf == null || !cpf.matches("[0-9]{11}") || cpf.matches("(\\d)\\1{10}")) {
            return false;
        }
        for (int n = 9; n <= 10; n++) {
            int sum = 0;
            for (int i = 0; i < n; i++) {
                sum += (cpf.charAt(i) - '0') * (n + 1 - i);
            }
            int check = sum * 10 % 11 % 10;
            if (check != cpf.charAt(n) - '0') {
                return false;
            }
        }
        return true;
    }

    /**
     * A PIX key of its type: a CPF, a phone number (area code and number, 10 or 11 digits) or a
     * random key (EVP, 32 hexadecimal digits, with or without dashes).
     */
    static boolean isPixKey(String type, String key) {
        if ("PHONE".equals(type)) {
            return digits(key).matches("[0-9]{10,11}");
        } else if ("EVP".equals(type)) {
            return key != null && key.replace("-", "").matches("[0-9a-fA-F]{32}");
        }
        return isCpf(digits(key));
    }

    private Object userInfoError(int stringId) {
        binding.tvUserInfoError.setText(getAppResource().getString(stringId));
        binding.tvUserInfoError.setVisibility(View.VISIBLE);
        return null;
    }

    private void sendRequestClick() {
        LaliBuriedUtils.getInstance().saveBuried("send_request", "withdrawal_brazil", LaliBuriedUtils.buiriedClick, accountType);
        if (mBankInfo == null || restrictionsBean == null) {
            return;
        }
        Object account = checkAccount();
        if (account == null) {
            return;
        }
        String amount = StringUtil.getParseNumberValue(binding.editWithdrawalValue.getText().toString());
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (Exception e) {
            amountError(getAppResource().getString(TextUtils.isEmpty(amount) ? R.string.tv_input_min_withdrawal : R.string.tv_error_withdrawal_amount_not_recognized));
            return;
        }
        String currency = CurrencyManage.getInstance().getCurrency();
        if (value < restrictionsBean.getMinAmount()) {
            amountError(String.format(getAppResource().getString(R.string.tv_min_withdrawal_value), currency, StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMinAmount()))));
            return;
        }
        if (value > restrictionsBean.getMaxAmount()) {
            amountError(String.format(getAppResource().getString(R.string.tv_max_withdrawal_value), currency, StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMaxAmount()))));
            return;
        }
        binding.tvAmountError.setVisibility(View.GONE);
        if (account instanceof LaliWithdrawalBrazilPixInfoBean) {
            mBankInfo.setPixAccount((LaliWithdrawalBrazilPixInfoBean) account);
        } else {
            mBankInfo.setBankAccount((LaliWithdrawalBrazilBankInfoBean) account);
        }
        pendingAccount = account;
        requestServiceFee(amount);
    }

    private void amountError(String message) {
        binding.tvAmountError.setText(message);
        binding.tvAmountError.setVisibility(View.VISIBLE);
    }

    /**
     * The fee trial for the amount; the confirmation then shows the account, amount and fee.
     */
    private void requestServiceFee(final String amount) {
        showLoading();
        ReqWithdrawal trial = new ReqWithdrawal();
        trial.setAmount(amount);
        trial.setCollectionAccountType(accountType);
        new LaliTransactionPresent().requestServiceFee(trial, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (!isAlive()) {
                    return;
                }
                closeLoading();
                if (data instanceof LaliWithdrawalBean) {
                    LaliWithdrawalBean fee = (LaliWithdrawalBean) data;
                    pendingAmount = amount;
                    String received = TextUtils.isEmpty(fee.getRealAmount()) ? amount : fee.getRealAmount();
                    showConfirm(fee.getServiceFee(), received);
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

    private void showConfirm(String serviceFee, String received) {
        boolean pix = pendingAccount instanceof LaliWithdrawalBrazilPixInfoBean;
        String valueType = null;
        String valueContent = null;
        if (pix) {
            LaliWithdrawalBrazilPixInfoBean account = (LaliWithdrawalBrazilPixInfoBean) pendingAccount;
            account.setServiceFee(serviceFee);
            account.setWithDrawableValue(received);
            valueType = account.getPixType();
            valueContent = account.getPixKey();
        } else {
            LaliWithdrawalBrazilBankInfoBean account = (LaliWithdrawalBrazilBankInfoBean) pendingAccount;
            account.setServiceFee(serviceFee);
            account.setWithDrawableValue(received);
        }
        if (confirmDialog == null) {
            confirmDialog = new LaliDialogWithDrawalBank(this);
            confirmDialog.setOnWithdrawalListener(this);
        }
        confirmDialog.setWithdrawalInfo(mBankInfo);
        confirmDialog.setPaymentType(pix ? "pix" : "bank");
        confirmDialog.setValueType(valueType);
        confirmDialog.setValueContent(valueContent);
        confirmDialog.showDialog();
    }

    /**
     * The withdrawal request for the checked account and amount.
     */
    private ReqWithdrawal buildRequest() {
        ReqWithdrawal req = new ReqWithdrawal();
        req.setAmount(pendingAmount);
        if (pendingAccount instanceof LaliWithdrawalBrazilPixInfoBean) {
            LaliWithdrawalBrazilPixInfoBean account = (LaliWithdrawalBrazilPixInfoBean) pendingAccount;
            req.setCollectionAccountType(TYPE_PIX);
            if (account.getCollectionAccountId() != 0) {
                req.setCollectionAccountId(account.getCollectionAccountId());
            }
            req.setHolderName(account.getHolderName());
            req.setDocumentId(account.getDocumentId());
            req.setPixType(account.getPixType());
            req.setPixKey(account.getPixKey());
        } else {
            LaliWithdrawalBrazilBankInfoBean account = (LaliWithdrawalBrazilBankInfoBean) pendingAccount;
            req.setCollectionAccountType(TYPE_BANK);
            if (account.getCollectionAccountId() != 0) {
                req.setCollectionAccountId(account.getCollectionAccountId());
            }
            req.setHolderName(account.getHolderName());
            req.setDocumentId(account.getDocumentId());
            req.setBankCode(account.getBankCode());
            req.setBankAccountNumber(account.getBankAccountNumber());
            req.setBankAccountDigit(account.getBankAccountDigit());
            req.setBankBranchNumber(account.getBankBranchNumber());
            req.setBankAccountType(account.getBankAccountType());
        }
        return req;
    }

    /**
     * Confirm in the confirmation dialog: the withdrawal is submitted.
     */
    @Override
    public void onCheckWithdrawalBankInfo(Object model) {
        if (pendingAccount == null || pendingAmount == null) {
            return;
        }
        LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_brazil", LaliBuriedUtils.buiriedClick, accountType);
        new LaliTransactionPresent().requestWithdrawalSubmit(buildRequest(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (!isAlive()) {
                    return;
                }
                closeConfirm();
                if (data instanceof LaliDepositOrderDetailBean) {
                    LaliDepositOrderDetailBean order = (LaliDepositOrderDetailBean) data;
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
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (!isAlive()) {
                    return;
                }
                closeConfirm();
                BaseTypeBean typeBean = data instanceof BaseTypeBean ? (BaseTypeBean) data : null;
                if (typeBean != null && isAdsAbnormal(typeBean)) {
                    return;
                }
                String message = typeBean == null ? null : typeBean.getMessage();
                showWithdrawalFailedDialog(TextUtils.isEmpty(message) ? getAppResource().getString(R.string.tv_withdrawal_error) : message);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                if (!isAlive()) {
                    return;
                }
                closeConfirm();
                showWithdrawalFailedDialog(getAppResource().getString(R.string.tv_withdrawal_error));
            }
        });
    }

    private void closeConfirm() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.closeLading();
            confirmDialog.cancel();
        }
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
     * One step of the branch search (bank, state, city, branch, or the branch number itself).
     */
    @Override
    public void onRequestIFSCCode(ReqIFSC reqBean) {
        new LaliTransactionPresent().requestBankBranchList(reqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (isAlive() && branchDialog != null) {
                    branchDialog.updateDataList(beanList(data));
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (isAlive() && branchDialog != null) {
                    branchDialog.updateDataList(new ArrayList<LaliIFSCCodeBean>());
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                onDataResultFailure(data);
            }
        });
    }

    @Override
    public void onInputFinishRequestIFSCCODE(ReqIFSC reqBean) {
        onRequestIFSCCode(reqBean);
    }

    @Override
    public void onIFSCCodeValue(String branchNumber) {
        bankBinding.editBrazilBranchNumber.setEditText(branchNumber);
        bankBinding.tvBrazilBranchNumber.setText(branchNumber);
    }

    private static List<LaliIFSCCodeBean> beanList(Object data) {
        List<LaliIFSCCodeBean> list = new ArrayList<>();
        List<?> dataList = data instanceof BaseTypeBean ? ((BaseTypeBean) data).getDataList()
                : data instanceof List ? (List<?>) data : null;
        if (dataList != null) {
            for (Object item : dataList) {
                if (item instanceof LaliIFSCCodeBean) {
                    list.add((LaliIFSCCodeBean) item);
                }
            }
        }
        return list;
    }

    private void toggleBankList() {
        if (bankBinding.recyclerBrazilBankNameList.getVisibility() == View.VISIBLE) {
            bankBinding.recyclerBrazilBankNameList.setVisibility(View.GONE);
            return;
        }
        if (!bankList.isEmpty()) {
            bankBinding.recyclerBrazilBankNameList.setVisibility(View.VISIBLE);
            return;
        }
        new LaliTransactionPresent().requestBankNameList(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (!isAlive()) {
                    return;
                }
                bankList.clear();
                bankList.addAll(beanList(data));
                bankAdapter.notifyDataSetChanged();
                bankBinding.recyclerBrazilBankNameList.setVisibility(View.VISIBLE);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.layout_left) {
            selectType(TYPE_PIX);
        } else if (id == R.id.layout_right) {
            selectType(TYPE_BANK);
        } else if (id == R.id.tv_send_request) {
            sendRequestClick();
        } else if (id == R.id.tv_retry_now) {
            binding.layoutError.layoutError.setVisibility(View.GONE);
            requestWithdrawalType();
        } else if (id == R.id.view_change_account_info) {
            Intent intent = new Intent(this, LaliChangeWDrawInfoActivity.class);
            intent.putExtra("accountType", accountType);
            startActivity(intent);
        } else if (id == R.id.relative_brazil_select_type) {
            View list = pixBinding.recyclerBrazilTypList;
            list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.relative_brazil_select_bank) {
            toggleBankList();
        } else if (id == R.id.relative_brazil_branch_number) {
            if (branchDialog == null) {
                branchDialog = new LaliDialogWithDrawaBrazilBranchNumber(this);
                branchDialog.setOnWithdrawalListener(this);
            }
            branchDialog.showDialog();
        } else if (id == R.id.linear_checking) {
            selectBankAccountType("CHECKING");
        } else if (id == R.id.linear_saving) {
            selectBankAccountType("SAVING");
        }
    }
}
