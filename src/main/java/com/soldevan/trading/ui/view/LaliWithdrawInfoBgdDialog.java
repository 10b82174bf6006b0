/*
 * Confirmation dialog for a withdrawal, filled from a bank-info bean: wallet name and icon, the
 * account mobile, the requested amount, the service fee and the net amount. Callers set the bean
 * and listener, then call showDialog. Only collection account type "02" fills the views, and
 * without a bean nothing is filled at all. Confirm shows a Lottie loading overlay and hands the
 * bean to the listener for checking without closing the dialog. The caller then ends the loading
 * state with closeLoading.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBrazilBankInfoBean;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithdrawalListener;
import com.soldevan.trading.utils.ThemeManager;

import java.math.BigDecimal;

/**
 * description ：提现信息确认弹框
 *
 */
public class LaliWithdrawInfoBgdDialog extends BaseNormalDialog implements View.OnClickListener {


    private TextView tv_payment_name, tv_warn_des, tv_bank_account_number, tv_bank_account_number_title,
            tv_withdraw_amount, tv_service_fee, tv_withdrawal_price, tv_confirm;

    private ImageView img_payment, iv_cancel;

    private LinearLayout linear_payment, linear_bank_account_number, linear_withdraw_amount, linear_fee;

    private View view_line;

    /**
     * Receives the bean on confirm; if it is null, confirm only shows the loading overlay.
     */
    private LaliWithdrawalListener onWithdrawalListener;
    /**
     * Read by showDialog and initWalletView, and passed unchanged to the listener on confirm.
     */
    private LaliWithdrawalBrazilBankInfoBean withdrawalBankInfoBean;

    private RelativeLayout relative_loading;

    private LottieAnimationView view_lottie_loading;

    public LaliWithdrawInfoBgdDialog(Context context) {
        super(context, R.style.style_dialog);
    }


    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_lali_withdraw_info_bgd_layout;
    }

    @Override
    public void initView() {
        tv_payment_name = findViewById(R.id.tv_payment_name);
        img_payment = findViewById(R.id.img_payment);
        tv_warn_des = findViewById(R.id.tv_warn_des);
        tv_bank_account_number = findViewById(R.id.tv_bank_account_number);
        tv_bank_account_number_title = findViewById(R.id.tv_bank_account_number_title);
        tv_withdraw_amount = findViewById(R.id.tv_withdraw_amount);
        tv_service_fee = findViewById(R.id.tv_service_fee);
        tv_withdrawal_price = findViewById(R.id.tv_withdrawal_price);
        tv_confirm = findViewById(R.id.tv_confirm);
        linear_payment = findViewById(R.id.linear_payment);
        linear_bank_account_number = findViewById(R.id.linear_bank_account_number);
        linear_withdraw_amount = findViewById(R.id.linear_withdraw_amount);
        linear_fee = findViewById(R.id.linear_fee);
        view_line = findViewById(R.id.view_line);
        relative_loading = findViewById(R.id.relative_loading);
        view_lottie_loading = findViewById(R.id.view_lottie_loading);
        iv_cancel = findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }


    /**
     * A click that comes too soon after the previous one is still tracked but otherwise ignored,
     * so a double tap on confirm cannot send the bean twice.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewClickUtil.isFastDoubleClick()) {
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            return;
        }
        // Confirm keeps the dialog open with the overlay running; it stays until closeLoading is
        // called or the dialog is cancelled.
        if (id == R.id.tv_confirm) {
            relative_loading.setVisibility(View.VISIBLE);
            view_lottie_loading.playAnimation();
            if (onWithdrawalListener != null)
                onWithdrawalListener.onCheckWithdrawalBankInfo(withdrawalBankInfoBean);
        } else if (id == R.id.iv_cancel) {
            cancel();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }


    public void setOnWithdrawalListener(LaliWithdrawalListener onWithdrawalListener) {
        this.onWithdrawalListener = onWithdrawalListener;
    }

    public void setWithdrawalInfo(LaliWithdrawalBrazilBankInfoBean withdrawalBankInfoBean) {
        this.withdrawalBankInfoBean = withdrawalBankInfoBean;
    }

    /**
     * super.showDialog() runs before the bean check, so the dialog still appears when no bean is
     * set, just unfilled and with the overlay as the layout defines it.
     */
    @Override
    public void showDialog() {
        super.showDialog();
        if (withdrawalBankInfoBean == null) return;
        // Hides an overlay left visible from an earlier confirm when the dialog is shown again.
        relative_loading.setVisibility(View.GONE);
        if (withdrawalBankInfoBean != null) {
            String collectionAccountType = withdrawalBankInfoBean.getCollectionAccountType();
            // Any other account type leaves every row with its layout defaults.
            if ("02".equals(collectionAccountType)) {
                initWalletView();
            }
        }
    }

    /**
     * The wallet type is matched ignoring case; an unknown type hides the payment row and leaves
     * paymentName empty, so the account title starts with a space before the account-number label.
     */
    private void initWalletView() {
        linear_payment.setVisibility(View.VISIBLE);
        String paymentName = "";
        String walletAccountType = withdrawalBankInfoBean.getWalletAccountType();
        if ("bKash".equalsIgnoreCase(walletAccountType)) {
            paymentName = getAppResource().getString(R.string.tv_bkash);
            img_payment.setImageResource(R.mipmap.ic_b_kash_small);
        } else if ("Nagad".equalsIgnoreCase(walletAccountType)) {
            paymentName = getAppResource().getString(R.string.tv_nagad);
            img_payment.setImageResource(R.mipmap.ic_nagad_small);
        } else {
            linear_payment.setVisibility(View.GONE);
        }
        tv_payment_name.setText(paymentName);
        tv_bank_account_number_title.setText(String.format("%s %s", paymentName, getAppResource().getString(R.string.tv_account_number)));
        String serviceFee = withdrawalBankInfoBean.getServiceFee();
        String bonusAmount = withdrawalBankInfoBean.getBonusAmount();
        String withDrawableValue = withdrawalBankInfoBean.getWithDrawableValue();
        // With neither a fee nor a bonus, both the amount and fee rows are hidden, and the net
        // price equals the requested amount; bonusAmount affects only this visibility check.
        if (TextUtils.isEmpty(serviceFee) && TextUtils.isEmpty(bonusAmount)) {
            linear_withdraw_amount.setVisibility(View.GONE);
            linear_fee.setVisibility(View.GONE);
        } else {
            linear_withdraw_amount.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(serviceFee)) {
                linear_fee.setVisibility(View.VISIBLE);
                tv_service_fee.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(serviceFee)));
                // The net amount is computed exactly with BigDecimal, for example "500.00" minus
                // "12.50" gives "487.50"; a non-numeric withdrawable value or fee throws
                // NumberFormatException here.
                withDrawableValue = new BigDecimal(withdrawalBankInfoBean.getWithDrawableValue()).subtract(new BigDecimal(serviceFee)).toString();
            } else {
                linear_fee.setVisibility(View.GONE);
            }
        }
        // The requested amount always shows the bean's raw value, while the net price below shows
        // the fee-adjusted value when a fee exists.
        tv_withdraw_amount.setText(String.format("%s%s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(withdrawalBankInfoBean.getWithDrawableValue())));
        tv_withdrawal_price.setText(String.format("%s%s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(withDrawableValue)));
        tv_bank_account_number.setText(String.format("%s", withdrawalBankInfoBean.getMobile()));
        // Activated accounts hide the payment row, the warning, the account-number row and the
        // divider, leaving only the amount rows.
        boolean isActivate = withdrawalBankInfoBean.isActivate();
        if (isActivate) {
            linear_payment.setVisibility(View.GONE);
            tv_warn_des.setVisibility(View.GONE);
            linear_bank_account_number.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call before initView has run, because it returns when the views are not found yet;
     * it also stops the animation so it does not keep playing behind a hidden overlay.
     */
    public void closeLoading(){
        if(relative_loading == null || view_lottie_loading == null)return;
        relative_loading.setVisibility(View.GONE);
        view_lottie_loading.cancelAnimation();
    }

}
