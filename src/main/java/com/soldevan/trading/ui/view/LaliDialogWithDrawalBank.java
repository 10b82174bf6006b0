/*
 * Shows a withdrawal confirmation dialog that lists the user's payout account details and the
 * final payout amount before the withdrawal is submitted. The caller sets the account bean and,
 * for Brazil, the payment type and PIX key type and value, then calls showDialog. showDialog
 * rebuilds the rows for the user's country through addView, fills them, and appends the amount and
 * fee rows. Confirm shows a loading animation and hands control to the listener. Close or cancel
 * either opens a transaction detail screen and finishes the owner activity, or reports a failure,
 * and then dismisses.
 */
package com.soldevan.trading.ui.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBrazilBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBrazilPixInfoBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailPIXActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithdrawalListener;
import com.soldevan.trading.utils.ThemeManager;

import java.math.BigDecimal;

public class LaliDialogWithDrawalBank extends BaseNormalDialog implements View.OnClickListener {

    private TextView viewTitle;
    private LinearLayout linearBankInfo;
    private TextView tvWithDrawalPrice;
    private TextView tvConfirm;
    private ImageView ivCancel;
    private RelativeLayout relativeLoading;
    private LottieAnimationView lottieAnimationView;

    /**
     * Reusable detail rows created once in initView; addView chooses which of them are attached
     * for the current country.
     */
    private WithDrawalInfoItemView drawalMobileItemView, drawalBankHolder, drawalBankNumber, drawalIfscCode, drawalSecondBankHolder, drawalServiceFee, emailView, bankSelectName;

    /**
     * Rows used only for Brazilian users, filled from either the PIX account or the bank account
     * depending on paymentType.
     */
    private WithDrawalInfoItemView brazilPayMethod, brazilName, brazilCPF, brazilBankName, brazilBankAccountNumber, brazilAccountType;

    private LinearLayout linearContent, linearResult;

    private TextView tvType, tvErrorMsg, tvClose, tvWarnDes;

    /**
     * Account data supplied through setWithdrawalInfo; showDialog fills nothing while this is
     * null, and it writes the selected Brazilian account's fee, amount and activation back into
     * this bean.
     */
    private LaliWithdrawalBankInfoBean withDrawalBankInfoBean;

    private LaliWithdrawalListener onWithdrawalListener;
    /**
     * Chooses the close behaviour: when true, closing opens a transaction detail screen and
     * finishes the owner activity; when false, closing may report a failure to the listener.
     */
    private boolean isRequestSucess;
    /**
     * Cached by addView and read again by showDialog and onClick, so addView must run before
     * either of them uses it.
     */
    private UserInfoBean userInfoBean;
    /**
     * Set by the caller before showDialog; paymentType is "pix" or "bank", valueType is the PIX
     * key kind (CPF, PHONE or EVP), and valueContent is the PIX key itself.
     */
    private String paymentType, valueContent, valueType;

    public LaliDialogWithDrawalBank(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public void initView() {
        linearBankInfo = findViewById(R.id.linear_info);
        tvWithDrawalPrice = findViewById(R.id.tv_withdrawal_price);
        tvConfirm = findViewById(R.id.tv_confirm);
        ivCancel = findViewById(R.id.iv_cancel);
        relativeLoading = findViewById(R.id.relative_loading);
        lottieAnimationView = findViewById(R.id.view_lottie_loading);
        linearContent = findViewById(R.id.linear_content);
        linearResult = findViewById(R.id.linear_result);
        tvType = findViewById(R.id.tv_type_des);
        tvErrorMsg = findViewById(R.id.tv_error_msg);
        tvClose = findViewById(R.id.tv_close);
        viewTitle = findViewById(R.id.view_title);
        tvWarnDes = findViewById(R.id.tv_warn_des);

        // Only these three views are clickable; onClick tells them apart by view id.
        ivCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvClose.setOnClickListener(this);


        drawalMobileItemView = new WithDrawalInfoItemView(getContext());
        drawalBankHolder = new WithDrawalInfoItemView(getContext());
        drawalBankNumber = new WithDrawalInfoItemView(getContext());
        drawalIfscCode = new WithDrawalInfoItemView(getContext());
        drawalSecondBankHolder = new WithDrawalInfoItemView(getContext());
        drawalServiceFee = new WithDrawalInfoItemView(getContext());
        emailView = new WithDrawalInfoItemView(getContext());
        bankSelectName = new WithDrawalInfoItemView(getContext());

        brazilPayMethod = new WithDrawalInfoItemView(getContext());
        brazilName = new WithDrawalInfoItemView(getContext());
        brazilCPF = new WithDrawalInfoItemView(getContext());
        brazilBankName = new WithDrawalInfoItemView(getContext());
        brazilBankAccountNumber = new WithDrawalInfoItemView(getContext());
        brazilAccountType = new WithDrawalInfoItemView(getContext());

        // Attaches an initial set of rows; showDialog calls addView again so that a changed user
        // country is picked up on each showing.
        addView();
    }

    public void addView() {
        // Clearing first stops rows from being added twice when showDialog calls this again, and
        // it also drops the amount and fee rows that showDialog appended last time.
        linearBankInfo.removeAllViews();
        userInfoBean = UserManager.getInstance().getUserEntity();
        // Indonesia shows phone, email, holder, bank name and number; Brazil shows the six
        // Brazilian rows; every other country shows phone, holder, number and IFSC.
        if (CountryTool.INDONESIA.getCountry().equals(userInfoBean.getCountry())) {
            linearBankInfo.addView(drawalMobileItemView);
            linearBankInfo.addView(emailView);
            linearBankInfo.addView(drawalBankHolder);
            linearBankInfo.addView(bankSelectName);
            linearBankInfo.addView(drawalBankNumber);
        } else if (CountryTool.BRAZIL.getCountry().endsWith(userInfoBean.getCountry())) {
            linearBankInfo.addView(brazilPayMethod);
            linearBankInfo.addView(brazilName);
            linearBankInfo.addView(brazilCPF);
            linearBankInfo.addView(brazilBankName);
            linearBankInfo.addView(brazilBankAccountNumber);
            linearBankInfo.addView(brazilAccountType);
        } else {
            linearBankInfo.addView(drawalMobileItemView);
            linearBankInfo.addView(drawalBankHolder);
            linearBankInfo.addView(drawalBankNumber);
            linearBankInfo.addView(drawalIfscCode);
        }
    }


    public void setOnWithdrawalListener(LaliWithdrawalListener onWithdrawalListener) {
        this.onWithdrawalListener = onWithdrawalListener;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_with_drawal_bank;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    /**
     * Expects setWithdrawalInfo, and for Brazil also setPaymentType, setValueType and
     * setValueContent, to have been called before this.
     */
    @Override
    public void showDialog() {
        super.showDialog();

        try {

            // Resets the dialog to the content state, with no loading overlay and no result panel,
            // and then fills rows for the same country branch that addView picked.
            if (null != withDrawalBankInfoBean) {
                addView();
                relativeLoading.setVisibility(View.GONE);
                linearResult.setVisibility(View.GONE);
                linearContent.setVisibility(View.VISIBLE);
                viewTitle.setText(context.getResources().getString(R.string.tv_withdrawal_confirmation));
                if (CountryTool.INDONESIA.getCountry().equals(userInfoBean.getCountry())) {
                    drawalMobileItemView.setBankInfo(getContext().getResources().getString(R.string.tv_phone_hint), getContext().getResources().getString(R.string.tv_sub_indonsia_phone) + " " + withDrawalBankInfoBean.getMobilePhone());
                    emailView.setBankInfo(getContext().getResources().getString(R.string.tv_email_address_hint), withDrawalBankInfoBean.getEmail());
                    drawalBankHolder.setBankInfo(getContext().getResources().getString(R.string.tv_full_name), withDrawalBankInfoBean.getBankHolderName());
                    bankSelectName.setBankInfo(getContext().getResources().getString(R.string.tv_bank_name), withDrawalBankInfoBean.getBankName());
                    drawalBankNumber.setBankInfo(getContext().getResources().getString(R.string.tv_bank_number_hint), withDrawalBankInfoBean.getBankNumber());
                } else if (CountryTool.BRAZIL.getCountry().equals(userInfoBean.getCountry())) {
                    // A paymentType that is neither "pix" nor "bank" leaves the Brazilian rows
                    // empty, but the amount and fee rows below are still built.
                    if ("pix".equals(paymentType)) {
                        LaliWithdrawalBrazilPixInfoBean bankAndPixBeans = withDrawalBankInfoBean.getPixAccount();
                        // With no PIX account the method returns here, so the amount text and the
                        // fee rows are not updated.
                        if (null == bankAndPixBeans) {
                            return;
                        }

                        // The payment method row shows an image in place of text for PIX.
                        brazilPayMethod.setBankInfo(getContext().getResources().getString(R.string.tv_payment_method), "");
                        brazilPayMethod.setValueImage(R.mipmap.ic_pix_detail);

                        brazilName.setBankInfo(getContext().getResources().getString(R.string.tv_name), bankAndPixBeans.getHolderName());
                        // When the PIX key is the CPF itself, the key row below already shows it,
                        // so the separate CPF row is hidden.
                        if ("CPF".equals(valueType)) {
                            brazilCPF.setVisibility(View.GONE);
                        } else {
                            brazilCPF.setVisibility(View.VISIBLE);
                            brazilCPF.setBankInfo(getContext().getResources().getString(R.string.tv_cpf), bankAndPixBeans.getDocumentId());
                        }

                        // Any key type other than CPF, PHONE or EVP leaves the key type label
                        // blank.
                        String pixType = "";
                        if ("CPF".equals(valueType)) {
                            pixType = getContext().getResources().getString(R.string.tv_cpf);
                        } else if ("PHONE".equals(valueType)) {
                            pixType = getContext().getResources().getString(R.string.tv_cell_phone_number);
                        } else if ("EVP".equals(valueType)) {
                            pixType = getContext().getResources().getString(R.string.tv_copy_des_title);
                        }

                        brazilBankName.setBankInfo(getContext().getResources().getString(R.string.tv_pix_number), pixType);
                        brazilBankAccountNumber.setBankInfo(getContext().getResources().getString(R.string.tv_do_pix), valueContent);
                        // Phone keys are shown with the Brazilian phone prefix string put in front
                        // of the stored key.
                        if ("PHONE".equals(valueType)) {
                            brazilBankAccountNumber.setBankInfo(getContext().getResources().getString(R.string.tv_do_pix), getContext().getResources().getString(R.string.tv_brazil_phone_head) + valueContent);
                        }
                        brazilAccountType.setVisibility(View.GONE);


                        // Copying the PIX account's fee, amount and activation flag into the
                        // shared bean lets the amount and fee code below work the same for both
                        // Brazilian payment types.
                        withDrawalBankInfoBean.setServiceFee(bankAndPixBeans.getServiceFee());
                        withDrawalBankInfoBean.setWithDrawableValue(bankAndPixBeans.getWithDrawableValue());
                        withDrawalBankInfoBean.setActivate(bankAndPixBeans.isActivate());
                        // Unless the list holds exactly two rows or the account is not activated,
                        // every detail row is removed and the warning text is hidden, so only the
                        // amount and fee rows added below remain.
                        if (linearBankInfo.getChildCount() == 2 || !bankAndPixBeans.isActivate()) {
                        } else {
                            linearBankInfo.removeAllViews();
                            tvWarnDes.setVisibility(View.GONE);
                        }

                    } else if ("bank".equals(paymentType)) {
                        LaliWithdrawalBrazilBankInfoBean bankInfo = withDrawalBankInfoBean.getBankAccount();
                        if (null == bankInfo) {
                            return;
                        }

                        brazilPayMethod.setBankInfo(getContext().getResources().getString(R.string.tv_payment_method), getContext().getResources().getString(R.string.tv_bank_card));
                        brazilPayMethod.setValueImage(R.mipmap.ic_redict_card);

                        brazilName.setBankInfo(getContext().getResources().getString(R.string.tv_name), bankInfo.getHolderName());
                        brazilCPF.setBankInfo(getContext().getResources().getString(R.string.tv_cpf), bankInfo.getDocumentId());
                        // Joins name and branch, for example bank name "Banco" and branch "0001"
                        // give "Banco(0001)".
                        String bank = bankInfo.getBankName() + "(" + bankInfo.getBankBranchNumber() + ")";
                        brazilBankName.setBankInfo(getContext().getResources().getString(R.string.tv_bank_name), bank);
                        // Joins account number and check digit, for example "12345" and "6" give
                        // "12345-6".
                        String bankNumber = bankInfo.getBankAccountNumber() + "-" + bankInfo.getBankAccountDigit();
                        brazilBankAccountNumber.setBankInfo(getContext().getResources().getString(R.string.tv_bank_number_hint), bankNumber);
                        // Both "SAVING" and "SAVINGS" map to the savings label; any other value,
                        // including null, is shown as checking.
                        if ("SAVING".equals(bankInfo.getBankAccountType()) || "SAVINGS".equals(bankInfo.getBankAccountType())) {
                            brazilAccountType.setBankInfo(getContext().getResources().getString(R.string.tv_bank_account_type),
                                    getContext().getResources().getString(R.string.tv_saving_big));
                        } else {
                            brazilAccountType.setBankInfo(getContext().getResources().getString(R.string.tv_bank_account_type),
                                    getContext().getResources().getString(R.string.tv_checking_big));
                        }
                        // Both rows are made visible again because an earlier PIX showing may have
                        // hidden them.
                        brazilCPF.setVisibility(View.VISIBLE);
                        brazilAccountType.setVisibility(View.VISIBLE);

                        withDrawalBankInfoBean.setServiceFee(bankInfo.getServiceFee());
                        withDrawalBankInfoBean.setWithDrawableValue(bankInfo.getWithDrawableValue());
                        withDrawalBankInfoBean.setActivate(bankInfo.isActivate());
                        if (linearBankInfo.getChildCount() == 2 || !bankInfo.isActivate()) {
                        } else {
                            linearBankInfo.removeAllViews();
                            tvWarnDes.setVisibility(View.GONE);
                        }
                    }
                } else {
                    drawalMobileItemView.setBankInfo(getContext().getResources().getString(R.string.tv_phone_hint), getContext().getResources().getString(R.string.tv_sub_phone) + " " + withDrawalBankInfoBean.getMobilePhone());
                    drawalBankHolder.setBankInfo(getContext().getResources().getString(R.string.tv_account_name_hint), withDrawalBankInfoBean.getBankHolderName());
                    drawalIfscCode.setBankInfo(getContext().getResources().getString(R.string.tv_ifsc_hint), withDrawalBankInfoBean.getIfscCode());
                    drawalBankNumber.setBankInfo(getContext().getResources().getString(R.string.tv_bank_number_hint), withDrawalBankInfoBean.getBankNumber());
                }
                // Fills the amount and fee rows even when they will not be attached below; they
                // are attached only when a service fee is present.
                drawalSecondBankHolder.setBankInfo(getContext().getResources().getString(R.string.tv_withdrawal_amount_hint), CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(withDrawalBankInfoBean.getWithDrawableValue()));
                drawalServiceFee.setBankInfo(getContext().getResources().getString(R.string.tv_service_fee), CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(withDrawalBankInfoBean.getServiceFee()));
                String serviceFee = withDrawalBankInfoBean.getServiceFee();
                // The withdrawable amount is parsed as a BigDecimal to avoid floating point error
                // in the subtraction; a parse failure throws into the catch below and leaves the
                // amount text as it was.
                BigDecimal wdBigDecimal = new BigDecimal(withDrawalBankInfoBean.getWithDrawableValue());
                String payMoneyBd = wdBigDecimal.toString();

                // When there is no fee, the payout shown is the withdrawable amount unchanged.
                if (!TextUtils.isEmpty(serviceFee)) {
                    // For accounts that are not activated, a thin divider separates the account
                    // rows from the amount rows.
                    if (!withDrawalBankInfoBean.isActivate()) {
                        TextView view = new TextView(getContext());
                        // Width -1 is MATCH_PARENT, so the divider spans the list minus its 40 px
                        // side margins.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 2);// 2px divider
                        layoutParams.leftMargin = 40;
                        layoutParams.rightMargin = 40;
                        layoutParams.topMargin = 40;
                        view.setBackgroundColor(getContext().getResources().getColor(R.color.color_505E80));
                        linearBankInfo.addView(view, layoutParams);
                    }
                    // -2 is WRAP_CONTENT; the top margin spaces the amount row away from the rows
                    // above.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.topMargin = 20;
                    linearBankInfo.addView(drawalSecondBankHolder, layoutParams);
                    linearBankInfo.addView(drawalServiceFee);
                    drawalServiceFee.setBankInfo(getContext().getResources().getString(R.string.tv_service_fee),
                            CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(serviceFee));

                    // The payout is the withdrawable amount minus the fee, for example 100.00 -
                    // 2.50 gives 97.50, which is then formatted with the currency symbol.
                    BigDecimal payMoneyS = wdBigDecimal.subtract(new BigDecimal(serviceFee));
                    payMoneyBd = payMoneyS.toString();
                }

                tvWithDrawalPrice.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(payMoneyBd)));
            }
        } catch (Exception e) {
        }
    }

    public void setWithdrawalInfo(LaliWithdrawalBankInfoBean withDrawalBankInfoBean) {
        this.withDrawalBankInfoBean = withDrawalBankInfoBean;
    }

    /**
     * Stops the loading animation that confirm started, so it does not keep running while the
     * dialog is hidden.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        lottieAnimationView.cancelAnimation();
        relativeLoading.setVisibility(View.GONE);
    }

    /**
     * Hides only the loading overlay and leaves the dialog open; the null check allows a call
     * before initView has bound the views.
     */
    public void closeLading() {
        if (null != relativeLoading) {
            relativeLoading.setVisibility(View.GONE);
        }
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public void setValueContent(String valueContent) {
        this.valueContent = valueContent;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // The overlay stays up until the listener's flow calls closeLading or dismiss.
            relativeLoading.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            if (onWithdrawalListener != null) {
                onWithdrawalListener.onCheckWithdrawalBankInfo("");
            }

        } else if (id == R.id.tv_close || id == R.id.iv_cancel) {

            if (isRequestSucess) {
                try {
                    // getCallingActivity is non-null only when the owner activity was started for
                    // a result, and it names the package of the activity that started it.
                    ComponentName componentName = getOwnerActivity().getCallingActivity();
                    if (componentName != null) {
                        String className = componentName.getPackageName();
                        // Started by another app: leave the dialog as it is
                        if (!className.equals(getOwnerActivity().getPackageName())) {
                            // The click is tracked here because returning early skips the tracking
                            // call at the end of the method.
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                            return;
                        }
                    }
                } catch (Exception e) {
                }

                Intent intent;
                Bundle bundle = new Bundle();
                bundle.putInt("OrderType", 2);
                // Brazilian users go to the PIX detail screen with collection type "03" for PIX or
                // "01" otherwise; other users go to the general detail screen. Both receive
                // OrderType 2.
                if (CountryTool.BRAZIL.getCountry().equals(userInfoBean.getCountry())) {
                    intent = new Intent(getContext(), LaliTranDetailPIXActivity.class);
                    bundle.putString("OrderCollectionType", "pix".equals(paymentType) ? "03" : "01");
                    intent.putExtras(bundle);
                    if (null != getContext()) {
                        getContext().startActivity(intent);
                    }
                } else {
                    intent = new Intent(getContext(), LaliTranDetailActivity.class);
                    intent.putExtras(bundle);
                    if (null != getContext()) {
                        getContext().startActivity(intent);
                    }
                }
                if (getOwnerActivity() != null) {
                    getOwnerActivity().finish();
                }
            } else {
                // The failure callback fires only while the result panel is showing, not when the
                // user backs out of the confirmation content.
                if (linearResult.getVisibility() == View.VISIBLE && null != onWithdrawalListener) {
                    onWithdrawalListener.onCheckFailure();
                }
            }
            dismiss();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }
}
