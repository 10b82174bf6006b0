/*
 * Shows a confirmation dialog for a withdrawal and submits it. One of two binding methods fills
 * the shared views from a bank-info bean, either in the IFSC and holder-name layout or in the
 * email, full-name and bank-name layout. It works out the net amount as the withdrawable value
 * minus any service fee, keeps the bean in a field and wires the confirm button. Pressing the
 * button builds a request from that stored bean, shows a loading overlay and sends the request
 * through the transaction presenter. Each outcome hides the overlay and reports to the callback
 * set beforehand.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqWithdrawal;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.tran.withdrawal.IDialogWithdrawalCallback;
import com.soldevan.trading.utils.ThemeManager;

import java.math.BigDecimal;

public class LaliDialogWithdrawalConfirm extends BaseNormalDialog {


    private LinearLayout layout_top;
    private TextView tvMobileNo, tvHolderName, tvIFSCCode, tvBankAccountNumber, tvWithdrawalAmount, tvServiceFee,
            tvClose, tvResult;

    private LinearLayout llt_email_address, llt_full_name, llt_bank_name, llt_ifsc_code, llt_bank_holder_name,
            layout_amount, layout_fee;

    private TextView tv_email_address, tv_full_name, tv_bank_name;
    private LinearLayout layout_button;
    /**
     * The bean last bound by initData or initDataIn. requestWithdrawalSubmit reads every request
     * field from it, so one of those methods must run before the button is pressed.
     */
    private LaliWithdrawalBankInfoBean bankInfoBean;
    private RelativeLayout relative_loading;
    private LottieAnimationView loadingView;
    private View viewLine;
    /**
     * Receives the outcome of the submit. It is optional: each use checks it for null, so with
     * none set the dialog still hides the overlay and closes or stays open as usual.
     */
    private IDialogWithdrawalCallback iDialogCallback;

    public LaliDialogWithdrawalConfirm(Context context) {
        super(context, R.style.style_dialog);
        // Back presses and touches outside do not dismiss the dialog, so it closes only through
        // the close icon or through cancel() in the request callbacks.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_withdrawal;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {

        // Looks up every view that the binding and loading methods use, so those methods depend on
        // these fields being set first.
        layout_top = findViewById(R.id.layout_top);
        tvMobileNo = findViewById(R.id.tv_mobile_no);
        tvHolderName = findViewById(R.id.tv_holder_name);
        tvIFSCCode = findViewById(R.id.tv_ifsc_code);
        tvBankAccountNumber = findViewById(R.id.tv_bank_account_number);
        tvWithdrawalAmount = findViewById(R.id.tv_withdrawal_amount);
        tvServiceFee = findViewById(R.id.tv_fee);
        tvResult = findViewById(R.id.tv_value);

        llt_email_address = findViewById(R.id.llt_email_address);
        llt_full_name = findViewById(R.id.llt_full_name);
        llt_bank_name = findViewById(R.id.llt_bank_name);
        llt_ifsc_code = findViewById(R.id.llt_ifsc_code);
        llt_bank_holder_name = findViewById(R.id.llt_bank_holder_name);

        tv_email_address = findViewById(R.id.tv_email_address);
        tv_full_name = findViewById(R.id.tv_full_name);
        tv_bank_name = findViewById(R.id.tv_bank_name);

        layout_amount = findViewById(R.id.layout_amount);
        layout_fee = findViewById(R.id.layout_fee);

        tvClose = findViewById(R.id.tv_icon_close);
        layout_button = (LinearLayout) findViewById(R.id.layout_button);

        relative_loading = (RelativeLayout) findViewById(R.id.relative_loading);
        loadingView = (LottieAnimationView) findViewById(R.id.view_lottie_loading);
        viewLine = (View) findViewById(R.id.view_line);
        // The close icon dismisses the dialog without submitting and logs the click for analytics.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

    }

    /**
     * Binds the IFSC layout: the phone with the tv_sub_phone label, the holder name, IFSC code,
     * bank number, withdrawable value and service fee. A null bean leaves all views unchanged, but
     * the confirm button is still wired. If binding throws, for example on a non-numeric
     * withdrawable value, the views set before that point keep their new values and the rest keep
     * their old ones.
     */
    public void initData(LaliWithdrawalBankInfoBean mBankInfoBean) {

        try {
            if (null != mBankInfoBean) {

                // isActivate also decides below whether the divider is shown when there is a fee.
                boolean isActivate = mBankInfoBean.isActivate();
                if (isActivate) {
                    layout_top.setVisibility(View.GONE);
                } else {
                    layout_top.setVisibility(View.VISIBLE);
                }

                // Switches between the two layouts; initDataIn sets the opposite visibilities on
                // these five rows.
                llt_email_address.setVisibility(View.GONE);
                llt_full_name.setVisibility(View.GONE);
                llt_bank_name.setVisibility(View.GONE);
                llt_ifsc_code.setVisibility(View.VISIBLE);
                llt_bank_holder_name.setVisibility(View.VISIBLE);

                // Stored before any value is parsed, so the submit uses this bean even if the
                // arithmetic below throws.
                bankInfoBean = mBankInfoBean;

                String mobilePhone = mBankInfoBean.getMobilePhone();
                String bankHolderName = mBankInfoBean.getBankHolderName();
                String ifscCode = mBankInfoBean.getIfscCode();
                String withDrawableValue = mBankInfoBean.getWithDrawableValue();
                String serviceFee = mBankInfoBean.getServiceFee();

                tvMobileNo.setText(getContext().getResources().getString(R.string.tv_sub_phone) + " " + mobilePhone);
                tvHolderName.setText(bankHolderName);
                tvIFSCCode.setText(ifscCode);
                // Written even when the fee is empty; in that case the fee row is hidden below.
                String serviceFeeStr = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(serviceFee);
                tvServiceFee.setText(serviceFeeStr);
                String withDrawableValueStr = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(withDrawableValue);
                tvWithdrawalAmount.setText(withDrawableValueStr);
                tvBankAccountNumber.setText(mBankInfoBean.getBankNumber());

                String resultStr = "";
                // Example of the net amount: a withdrawable value of "500" and a fee of "20" give
                // 500 - 20 = 480, and the result row shows the currency, a space and
                // decimalFormat("480"). BigDecimal keeps decimal fees exact, so 100.10 - 0.30 =
                // 99.80.
                BigDecimal value1 = new BigDecimal(withDrawableValue);
                if (!TextUtils.isEmpty(serviceFee)) {

                    BigDecimal value2 = new BigDecimal(serviceFee);

                    BigDecimal result = value1.subtract(value2);
                    resultStr = result.toString();
                    layout_amount.setVisibility(View.VISIBLE);
                    layout_fee.setVisibility(View.VISIBLE);

                    // With an activated account and a fee, the divider is left untouched here and
                    // keeps whatever visibility it already had.
                    if (!isActivate) {
                        viewLine.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Without a fee, both breakdown rows and the divider are hidden, and the net
                    // amount equals the withdrawable value.
                    layout_amount.setVisibility(View.GONE);
                    layout_fee.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    resultStr = value1.toString();
                }
                // The result row puts a space between the currency and the amount, whereas the
                // amount and fee rows above join them directly.
                resultStr = String.format("%s %s",
                        CurrencyManage.getInstance().getCurrency(),
                        StringUtil.decimalFormat(resultStr));
                tvResult.setText(resultStr);


            }
        } catch (Exception e) {

        }

        // Replaces any earlier listener, so binding again does not stack extra submits.
        layout_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click event is recorded before the request is started.
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bank", LaliBuriedUtils.buiriedClick);

                requestWithdrawalSubmit();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }


    /**
     * Binds the email layout: the phone with the tv_sub_in_phone label, the holder name shown as
     * the full name, the email, bank name and bank number, plus the same net amount as initData.
     * Unlike initData, it writes the fee text only when a fee is present. It also turns the result
     * text white, even when the bean is null.
     */
    public void initDataIn(LaliWithdrawalBankInfoBean mBankInfoBean) {
        try {
            if (null != mBankInfoBean) {

                boolean isActivate = mBankInfoBean.isActivate();
                if (isActivate) {
                    layout_top.setVisibility(View.GONE);
                } else {
                    layout_top.setVisibility(View.VISIBLE);
                }

                llt_email_address.setVisibility(View.VISIBLE);
                llt_full_name.setVisibility(View.VISIBLE);
                llt_bank_name.setVisibility(View.VISIBLE);
                llt_ifsc_code.setVisibility(View.GONE);
                llt_bank_holder_name.setVisibility(View.GONE);

                bankInfoBean = mBankInfoBean;

                String mobilePhone = mBankInfoBean.getMobilePhone();
                String bankHolderName = mBankInfoBean.getBankHolderName();
                String emailAddress = mBankInfoBean.getEmail();
                String bankName = mBankInfoBean.getBankName();
                // Despite its name, ifscCode holds the bank number here, and it goes into the
                // account number row.
                String ifscCode = mBankInfoBean.getBankNumber();
                String withDrawableValue = mBankInfoBean.getWithDrawableValue();

                tvMobileNo.setText(getContext().getResources().getString(R.string.tv_sub_in_phone) + " " + mobilePhone);
                tv_full_name.setText(bankHolderName);
                tv_email_address.setText(emailAddress);
                tv_bank_name.setText(bankName);
                String withDrawableValueStr = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(withDrawableValue);
                tvWithdrawalAmount.setText(withDrawableValueStr);
                tvBankAccountNumber.setText(ifscCode);
                String resultStr = "";
                BigDecimal value1 = new BigDecimal(withDrawableValue);
                String serviceFee = mBankInfoBean.getServiceFee();

                if (!TextUtils.isEmpty(serviceFee)) {
                    layout_fee.setVisibility(View.VISIBLE);//显示手续费
                    layout_amount.setVisibility(View.VISIBLE);

                    if (!isActivate) {
                        viewLine.setVisibility(View.VISIBLE);
                    }

                    String serviceFeeStr = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(serviceFee);
                    tvServiceFee.setText(serviceFeeStr);

                    BigDecimal value2 = new BigDecimal(serviceFee);

                    BigDecimal result = value1.subtract(value2);
                    resultStr = result.toString();//最终提现的金额

                } else {
                    layout_fee.setVisibility(View.GONE);//隐藏手续费
                    layout_amount.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    resultStr = value1.toString();//最终提现的金额
                }

                resultStr = String.format("%s %s",
                        CurrencyManage.getInstance().getCurrency(),
                        StringUtil.decimalFormat(resultStr));
                tvResult.setText(resultStr);

            }

            tvResult.setTextColor(getAppResource().getColor(R.color.white));
        } catch (Exception e) {

        }

        layout_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bank", LaliBuriedUtils.buiriedClick);

                requestWithdrawalSubmit();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }


    /**
     * Builds the request from the stored bean. The amount is the gross withdrawable value, not the
     * net amount shown. The bank account number comes from getBankNumber and the IFSC from
     * getIfscCode, so one request shape serves both layouts, with email and bank code passed as
     * the bean holds them.
     */
    private void requestWithdrawalSubmit() {

        LaliTransactionPresent laliTransactionPresent = new LaliTransactionPresent();

        ReqWithdrawal reqWithdrawal = new ReqWithdrawal();
        String collectionAccountType = bankInfoBean.getCollectionAccountType();
        // A collection account id of 0 is treated as unset and left out of the request.
        if (bankInfoBean.getCollectionAccountId() != 0) {
            reqWithdrawal.setCollectionAccountId(bankInfoBean.getCollectionAccountId());
        }

        String withDrawableValue = bankInfoBean.getWithDrawableValue();

        String mobilePhone = bankInfoBean.getMobilePhone();
        String bankHolderName = bankInfoBean.getBankHolderName();
        String ifscCode = bankInfoBean.getBankNumber();
        String ifsc = bankInfoBean.getIfscCode();
        String emailAddress = bankInfoBean.getEmail();
        String bankcode = bankInfoBean.getBankCode();

        reqWithdrawal.setAmount(withDrawableValue);
        reqWithdrawal.setBankAccountNumber(ifscCode);
        reqWithdrawal.setCollectionAccountType(collectionAccountType);
        reqWithdrawal.setHolderName(bankHolderName);
        reqWithdrawal.setIfscCode(ifsc);
        reqWithdrawal.setMobile(mobilePhone);
        reqWithdrawal.setEmail(emailAddress);
        reqWithdrawal.setBankCode(bankcode);
        // The bean is saved to the shared DataHolder before the call, whether or not the request
        // then succeeds.
        DataHolder.getInstance().setLaliWithdrawalBankInfoBean(bankInfoBean);

        // Shown before the request is sent, so the overlay is visible while the request is in
        // flight; every callback path hides it first.
        showLoading();

        laliTransactionPresent.requestWithdrawalSubmit(reqWithdrawal, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T data) {
                // On failure the dialog closes. The server's BaseTypeBean is forwarded when the
                // data is one; otherwise a new bean with the tv_withdrawal_error text is sent.
                closeLoading();
                cancel();
                String defValue = getAppResource().getString(R.string.tv_withdrawal_error);
                BaseTypeBean baseTypeBean = null;
                if (data instanceof BaseTypeBean) {
                    baseTypeBean = (BaseTypeBean) data;
                }
                if (baseTypeBean == null) {
                    baseTypeBean = new BaseTypeBean();
                    baseTypeBean.setMessage(defValue);
                }

                if (null != iDialogCallback) {
                    iDialogCallback.fail(baseTypeBean);
                }
            }

            @Override
            public <T> void onDataResultSuccess(T data) {
                closeLoading();

                // On success with any other data type, only the overlay is hidden: the dialog
                // stays open and the callback is not called.
                if (data instanceof LaliDepositOrderDetailBean) {

                    LaliDepositOrderDetailBean laliDepositOrderDetailBean = (LaliDepositOrderDetailBean) data;

                    if (null != iDialogCallback) {
                        iDialogCallback.sureClick(laliDepositOrderDetailBean);
                    }

                    cancel();
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                closeLoading();
                cancel();
                // Errors thrown during the request always report the generic tv_withdrawal_error
                // text; the error type and message passed in are not used.
                String defValue = getAppResource().getString(R.string.tv_withdrawal_error);

                BaseTypeBean baseTypeBean = new BaseTypeBean();
                baseTypeBean.setMessage(defValue);
                if (null != iDialogCallback) {
                    iDialogCallback.fail(baseTypeBean);
                }
            }
        });
    }

    /**
     * Must be set before the user presses confirm, because it is read only when the request
     * returns.
     */
    public void setIDialogCallback(IDialogWithdrawalCallback iDialogCallback) {
        this.iDialogCallback = iDialogCallback;
    }

    public void showLoading() {
        relative_loading.setVisibility(View.VISIBLE);
        // A new listener is set on each call. It only logs the tap, which is enough to keep the
        // tap from reaching the views underneath.
        relative_loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止穿透点击
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        loadingView.playAnimation();
    }

    public void closeLoading() {
        // Called first in each request callback, before the dialog is closed or the callback is
        // notified.
        relative_loading.setVisibility(View.GONE);
        loadingView.cancelAnimation();
    }

}
