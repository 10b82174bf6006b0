/*
 * Shows a confirmation dialog that summarises a pending withdrawal before it is submitted, filling
 * its rows from a bank-info bean stored by setWithdrawalInfo. Callers set the bean and a listener,
 * then call showDialog, which picks one of three layouts. Collection account type "02" gets the
 * wallet layout. An account with id 0 or not activated gets the full bank-detail layout with a
 * warning. Anything else gets an amounts-only layout. Confirm shows a loading overlay and hands
 * the same bean to the listener, and the overlay stays until closeLoading or the next showDialog
 * hides it.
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
 * Implements OnClickListener itself, so a single onClick handles both the cancel icon and the
 * confirm button, telling them apart by view id.
 */
public class LaliWithdrawInfoPkrDialog extends BaseNormalDialog implements View.OnClickListener {
    private ImageView iv_cancel;
    private TextView tv_mobile_number;
    private TextView tv_warn_des;
    private TextView tv_email_address;
    private TextView tv_cnic_code;
    private TextView tv_holder_name;
    private TextView tv_bank_account_number, tv_bank_account_number_title;
    private TextView tv_bank_name;
    private TextView tv_withdraw_amount;
    private TextView tv_service_fee;
    private TextView tv_bonus_value;
    private TextView tv_withdrawal_price;
    private TextView tv_confirm, tv_payment_name;
    private LinearLayout linear_mobile_phone;
    private LinearLayout linear_email_address;
    private LinearLayout linear_cnic;
    private LinearLayout linear_bank_holder;
    private LinearLayout linear_bank_name;
    private LinearLayout linear_bank_account_number;
    private LinearLayout linear_withdraw_amount;
    private LinearLayout linear_fee;
    private LinearLayout linear_bonus;
    private LinearLayout linear_payment;
    private LinearLayout linear_wallet_cnic;
    private TextView tv_holder_name_title, tv_wallet_cnic_code;
    private View view_line;

    private RelativeLayout relative_loading;
    private LottieAnimationView view_lottie_loading;

    /**
     * May be null; confirm then only shows the loading overlay and nothing else happens.
     */
    private LaliWithdrawalListener onWithdrawalListener;

    /**
     * Set by setWithdrawalInfo, read by showDialog and initWalletView to fill rows, and passed
     * unchanged to the listener on confirm.
     */
    private LaliWithdrawalBrazilBankInfoBean withdrawalBankInfoBean;

    private ImageView img_payment;

    public LaliWithdrawInfoPkrDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_lali_withdraw_info_pkr_layout;
    }

    /**
     * Binds every row and wires the two click handlers; the wallet CNIC row starts hidden and only
     * initWalletView shows it, when a document id exists.
     */
    @Override
    public void initView() {
        tv_payment_name = findViewById(R.id.tv_payment_name);
        img_payment = findViewById(R.id.img_payment);
        tv_warn_des = findViewById(R.id.tv_warn_des);
        tv_mobile_number = findViewById(R.id.tv_mobile_number);
        tv_email_address = findViewById(R.id.tv_email_address);
        tv_cnic_code = findViewById(R.id.tv_cnic_code);
        tv_holder_name = findViewById(R.id.tv_holder_name);
        tv_holder_name_title = findViewById(R.id.tv_holder_name_title);
        tv_bank_name = findViewById(R.id.tv_bank_name);
        tv_bank_account_number = findViewById(R.id.tv_bank_account_number);
        tv_bank_account_number_title = findViewById(R.id.tv_bank_account_number_title);
        tv_withdraw_amount = findViewById(R.id.tv_withdraw_amount);
        tv_service_fee = findViewById(R.id.tv_service_fee);
        tv_withdrawal_price = findViewById(R.id.tv_withdrawal_price);
        tv_confirm = findViewById(R.id.tv_confirm);

        tv_bonus_value = findViewById(R.id.tv_bonus_value);

        linear_payment = findViewById(R.id.linear_payment);
        linear_mobile_phone = findViewById(R.id.linear_mobile_phone);
        linear_email_address = findViewById(R.id.linear_email_address);
        linear_cnic = findViewById(R.id.linear_cnic);
        linear_bank_name = findViewById(R.id.linear_bank_name);
        linear_bank_holder = findViewById(R.id.linear_bank_holder);
        linear_bank_account_number = findViewById(R.id.linear_bank_account_number);

        linear_withdraw_amount = findViewById(R.id.linear_withdraw_amount);
        linear_fee = findViewById(R.id.linear_fee);

        view_line = findViewById(R.id.view_line);

        relative_loading = findViewById(R.id.relative_loading);
        view_lottie_loading = findViewById(R.id.view_lottie_loading);

        iv_cancel = findViewById(R.id.iv_cancel);

        linear_bonus = findViewById(R.id.linear_bonus);

        // Both views route to this dialog's onClick, which branches on the clicked view's id.
        iv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);


        linear_wallet_cnic = findViewById(R.id.linear_wallet_cnic);
        tv_wallet_cnic_code = findViewById(R.id.tv_wallet_cnic_code);

        linear_wallet_cnic.setVisibility(View.GONE);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap inside ViewClickUtil's fast-click window is still reported to analytics but
        // otherwise ignored, so a rapid double tap on confirm reaches the listener once.
        if (ViewClickUtil.isFastDoubleClick()) {
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            return;
        }
        if (id == R.id.tv_confirm) {
            // The overlay covers the dialog while the check runs and nothing in onClick hides it
            // again; it stays until closeLoading is called or showDialog runs with a bean.
            relative_loading.setVisibility(View.VISIBLE);
            view_lottie_loading.playAnimation();

            if (null != onWithdrawalListener) {
                onWithdrawalListener.onCheckWithdrawalBankInfo(withdrawalBankInfoBean);
            }
        } else if (id == R.id.iv_cancel) {
            cancel();
        }
        // Tracked after handling, so for cancel the dialog has already been cancelled when the
        // event is sent.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    public void setOnWithdrawalListener(LaliWithdrawalListener listener) {
        this.onWithdrawalListener = listener;
    }

    public void closeLoading() {
        // The null guard lets closeLoading be called before initView has bound the views without
        // throwing.
        if (null != relative_loading && view_lottie_loading != null) {
            relative_loading.setVisibility(View.GONE);
            view_lottie_loading.cancelAnimation();
        }
    }


    /**
     * Only stores the bean; rows are filled in showDialog, so this must be called before
     * showDialog for the new values to appear.
     */
    public void setWithdrawalInfo(LaliWithdrawalBrazilBankInfoBean bankInfoBean) {
        this.withdrawalBankInfoBean = bankInfoBean;
    }

    @Override
    public void showDialog() {
        super.showDialog();

        // With no bean the dialog still appears, with every row as the layout or an earlier show
        // left it.
        if (null == withdrawalBankInfoBean) {
            return;
        }

        // Clears an overlay left by an earlier confirm when the same dialog instance is shown
        // again.
        relative_loading.setVisibility(View.GONE);

        String collectionAccountType = withdrawalBankInfoBean.getCollectionAccountType();
        // Type "02" takes the wallet layout and returns; any other value, including null, falls
        // through to the bank layout.
        if (null != withdrawalBankInfoBean && "02".equals(collectionAccountType)) {

            initWalletView();

            return;
        }

        // The payment-method and wallet CNIC rows apply to wallets only. Bank accounts always hide them.
        linear_payment.setVisibility(View.GONE);
        linear_wallet_cnic.setVisibility(View.GONE);

        // Both titles are reset on every bank show because initWalletView overwrites the same two
        // views with wallet wording.
        tv_holder_name_title.setText(getAppResource().getString(R.string.tv_bank_holder_name));
        tv_bank_account_number_title.setText(getAppResource().getString(R.string.tv_bank_number_hint));
        // An unset account (id 0) or one not activated gets the warning plus every identity and
        // bank row; an activated account with a non-zero id takes the else branch, which shows
        // only amounts.
        if (withdrawalBankInfoBean.getCollectionAccountId() == 0 || !withdrawalBankInfoBean.isActivate()) {
            tv_warn_des.setVisibility(View.VISIBLE);

            linear_mobile_phone.setVisibility(View.VISIBLE);
            linear_email_address.setVisibility(View.VISIBLE);
            linear_cnic.setVisibility(View.VISIBLE);
            linear_bank_holder.setVisibility(View.VISIBLE);
            linear_bank_name.setVisibility(View.VISIBLE);
            linear_bank_account_number.setVisibility(View.VISIBLE);

            String fee = withdrawalBankInfoBean.getServiceFee();
            String bonus = withdrawalBankInfoBean.getBonusAmount();
            String withDrawableValue = withdrawalBankInfoBean.getWithDrawableValue();
            // With neither fee nor bonus there is no breakdown, so the separator, gross amount and
            // fee rows are hidden and only the final value row stays.
            if (TextUtils.isEmpty(fee) && TextUtils.isEmpty(bonus)) {
                view_line.setVisibility(View.GONE);

                linear_withdraw_amount.setVisibility(View.GONE);
                linear_fee.setVisibility(View.GONE);
            } else {
                view_line.setVisibility(View.VISIBLE);

                linear_withdraw_amount.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(fee)) {
                    linear_fee.setVisibility(View.VISIBLE);
                    tv_service_fee.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(fee)));

                    // Example: withdrawable "100.00" with fee "2.50" gives "97.50" for the final
                    // row, while the amount row keeps 100.00. Both strings must parse as
                    // BigDecimal or a NumberFormatException is thrown. The bonus is only displayed
                    // and never added.
                    withDrawableValue = new BigDecimal(withdrawalBankInfoBean.getWithDrawableValue()).subtract(new BigDecimal(fee)).toString();
                } else {
                    linear_fee.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bonus)) {
                    linear_bonus.setVisibility(View.VISIBLE);
                    tv_bonus_value.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(bonus)));
                } else {
                    linear_bonus.setVisibility(View.GONE);
                }
            }

            // The mobile number is joined directly after a prefix string resource, with no
            // separator between them.
            tv_mobile_number.setText(String.format("%s%s", getContext().getString(R.string.tv_sub_phone_pkr), withdrawalBankInfoBean.getMobile()));
            tv_email_address.setText(withdrawalBankInfoBean.getEmail());
            tv_cnic_code.setText(withdrawalBankInfoBean.getDocumentId());
            tv_holder_name.setText(withdrawalBankInfoBean.getHolderName());
            tv_bank_name.setText(withdrawalBankInfoBean.getBankName());
            tv_bank_account_number.setText(withdrawalBankInfoBean.getBankAccountNumber());

            // The two totals join currency and number with no space, unlike the fee and bonus
            // rows, which use "%s %s".
            tv_withdraw_amount.setText(String.format("%s%s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(withdrawalBankInfoBean.getWithDrawableValue())));
            tv_withdrawal_price.setText(String.format("%s%s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(withDrawableValue)));
        } else {
            // Compact view: every identity and bank row, the warning and the separator are hidden,
            // leaving only the amount rows below.
            linear_mobile_phone.setVisibility(View.GONE);
            tv_warn_des.setVisibility(View.GONE);
            linear_email_address.setVisibility(View.GONE);
            linear_cnic.setVisibility(View.GONE);
            linear_bank_holder.setVisibility(View.GONE);
            linear_bank_name.setVisibility(View.GONE);
            linear_bank_account_number.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);

            String fee = withdrawalBankInfoBean.getServiceFee();
            String bonus = withdrawalBankInfoBean.getBonusAmount();
            String withDrawableValue = withdrawalBankInfoBean.getWithDrawableValue();

            // Same fee and bonus handling as the detailed branch, except that the bonus row is
            // also hidden when both values are empty.
            if (TextUtils.isEmpty(fee) && TextUtils.isEmpty(bonus)) {
                linear_withdraw_amount.setVisibility(View.GONE);
                linear_fee.setVisibility(View.GONE);
                linear_bonus.setVisibility(View.GONE);
            } else {
                linear_withdraw_amount.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(fee)) {

                    linear_fee.setVisibility(View.VISIBLE);
                    tv_service_fee.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(fee)));

                    // Same subtraction as the detailed branch: the final value is the withdrawable
                    // value minus the fee, and the gross row still shows the unreduced value.
                    withDrawableValue = new BigDecimal(withdrawalBankInfoBean.getWithDrawableValue()).subtract(new BigDecimal(fee)).toString();
                } else {
                    linear_fee.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bonus)) {

                    linear_bonus.setVisibility(View.VISIBLE);
                    tv_bonus_value.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(bonus)));
                } else {
                    linear_bonus.setVisibility(View.GONE);
                }
            }

            tv_withdraw_amount.setText(String.format("%s%s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(withdrawalBankInfoBean.getWithDrawableValue())));
            tv_withdrawal_price.setText(String.format("%s%s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(withDrawableValue)));
        }
    }

    /**
     * Fills the wallet layout. It shows the payment, holder and account rows, hides the rows that
     * only apply to banks, and labels them by wallet type. For the two recognised types, the
     * account row shows the mobile number after a phone prefix. Any other type hides the payment
     * row and leaves the account number text and its title as they were previously set.
     */
    private void initWalletView() {
        linear_payment.setVisibility(View.VISIBLE);
        tv_warn_des.setVisibility(View.VISIBLE);
        linear_bank_holder.setVisibility(View.VISIBLE);
        linear_bank_account_number.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);

        //隐藏钱包无关的数据
        linear_mobile_phone.setVisibility(View.GONE);
        linear_email_address.setVisibility(View.GONE);
        linear_cnic.setVisibility(View.GONE);
        linear_bank_name.setVisibility(View.GONE);

        String documentId = withdrawalBankInfoBean.getDocumentId();
        if (!TextUtils.isEmpty(documentId)) {
            linear_wallet_cnic.setVisibility(View.VISIBLE);
            // The CNIC is shown through StringUtil.compareCNIC, not as the raw document id.
            tv_wallet_cnic_code.setText(StringUtil.compareCNIC(documentId));
        } else {
            linear_wallet_cnic.setVisibility(View.GONE);
        }
        // Switches the holder title to account-name wording; showDialog's bank path restores the
        // bank wording on a later show.
        tv_holder_name_title.setText(getAppResource().getString(R.string.tv_account_name_hint));

        String walletAccountType = withdrawalBankInfoBean.getWalletAccountType();

        // The wallet type is matched case-sensitively against two exact strings; each match sets
        // the icon, the payment name and an account-number title built from that name.
        if ("EASYPAISA".equals(walletAccountType)) {
            img_payment.setImageResource(R.mipmap.ic_easy_item);
            tv_payment_name.setText(getAppResource().getString(R.string.tv_easypaisa));
            tv_bank_account_number_title.setText(String.format("%s %s", getAppResource().getString(R.string.tv_easypaisa), getAppResource().getString(R.string.tv_account_number)));
        } else if ("JAZZCASH".equals(walletAccountType)) {
            img_payment.setImageResource(R.mipmap.ic_jazz_item);
            tv_payment_name.setText(getAppResource().getString(R.string.tv_jazzcash));
            tv_bank_account_number_title.setText(String.format("%s %s", getAppResource().getString(R.string.tv_jazzcash), getAppResource().getString(R.string.tv_account_number)));
        } else {
            linear_payment.setVisibility(View.GONE);
        }

        String fee = withdrawalBankInfoBean.getServiceFee();
        String bonus = withdrawalBankInfoBean.getBonusAmount();
        String withDrawableValue = withdrawalBankInfoBean.getWithDrawableValue();

        if (TextUtils.isEmpty(fee) && TextUtils.isEmpty(bonus)) {
            linear_withdraw_amount.setVisibility(View.GONE);
            linear_fee.setVisibility(View.GONE);
            linear_bonus.setVisibility(View.GONE);
        } else {

            linear_withdraw_amount.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fee)) {

                linear_fee.setVisibility(View.VISIBLE);
                tv_service_fee.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(fee)));

                // Example: withdrawable "50" with fee "1.5" gives a final value of "48.5"; without
                // a fee, the final value equals the withdrawable value.
                withDrawableValue = new BigDecimal(withdrawalBankInfoBean.getWithDrawableValue()).subtract(new BigDecimal(fee)).toString();
            } else {
                linear_fee.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bonus)) {

                linear_bonus.setVisibility(View.VISIBLE);
                tv_bonus_value.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(bonus)));
            } else {
                linear_bonus.setVisibility(View.GONE);
            }
        }

        tv_withdraw_amount.setText(String.format("%s%s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(withdrawalBankInfoBean.getWithDrawableValue())));
        tv_withdrawal_price.setText(String.format("%s%s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(withDrawableValue)));

        tv_holder_name.setText(withdrawalBankInfoBean.getHolderName());
        // Both recognised types format the account row the same way; for other types this row
        // keeps its earlier text.
        if ("EASYPAISA".equals(walletAccountType)) {
            tv_bank_account_number.setText(String.format("%s %s", getAppResource().getString(R.string.tv_pkr_phone_heard), withdrawalBankInfoBean.getMobile()));
        } else if ("JAZZCASH".equals(walletAccountType)) {
            tv_bank_account_number.setText(String.format("%s %s", getAppResource().getString(R.string.tv_pkr_phone_heard), withdrawalBankInfoBean.getMobile()));
        }

        // An activated wallet ends with only the amount rows visible: the payment, CNIC, warning,
        // holder and account rows just filled are hidden again, together with the separator.
        if (withdrawalBankInfoBean.isActivate()) {
            linear_payment.setVisibility(View.GONE);
            linear_wallet_cnic.setVisibility(View.GONE);
            linear_mobile_phone.setVisibility(View.GONE);
            tv_warn_des.setVisibility(View.GONE);
            linear_email_address.setVisibility(View.GONE);
            linear_cnic.setVisibility(View.GONE);
            linear_bank_holder.setVisibility(View.GONE);
            linear_bank_name.setVisibility(View.GONE);
            linear_bank_account_number.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
    }

}
