/*
 * Shows a withdrawal-lock alert with two lines, each a resource label followed by the currency
 * code and an amount, with the currency and amount tinted. initView binds the text fields and
 * click handlers, so initData must run after it or the views are still null and the resulting
 * exception is only recorded. Go-to-trade logs the click, notifies the optional confirm listener
 * and cancels; cancel and the close icon log with a dismiss note and cancel without notifying;
 * every click is also reported to ThinkingData.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

/**
 * 提现锁仓提示
 */
public class LlaiDialogWithdrawAlert extends BaseNormalDialog implements View.OnClickListener {

    private TextView tv_to_trade;
    private TextView tv_cancel;
    private TextView tv_max_withdrawal;
    private TextView tv_lock;


    public LlaiDialogWithdrawAlert(Context context) {
        super(context, R.style.style_dialog);
        // Back presses and outside taps cannot close the dialog, so it only closes through its own
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayout() {
        return R.layout.withdraw_alert_dialog_layout;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }


    /**
     * 初始化数据
     *
     * @param maxWithdrawal 最大可提现额度
     * @param lockLeverage  调整后可提现额度
     */
    public void initData(String maxWithdrawal, String lockLeverage) {
        // Any failure, such as a null currency or an unbound view, is sent to Crashlytics and
        // swallowed, leaving the text views unchanged.
        try {
            String currency = CurrencyManage.getInstance().getCurrency();
            if (!TextUtils.isEmpty(maxWithdrawal)) {
                String availableWithdrawalAmount = getAppResource().getString(R.string.tv_available_withdrawal_amount);
                String maxWithdrawalText = availableWithdrawalAmount + currency + maxWithdrawal;
                SpannableString ssb = new SpannableString(maxWithdrawalText);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F4C17D"));
                // The span runs from the end of the label to the end of the string, e.g. label
                // length 11, currency USD and amount 100 colour characters 11 to 17.
                ssb.setSpan(foregroundColorSpan, availableWithdrawalAmount.length(), availableWithdrawalAmount.length() + currency.length() + maxWithdrawal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_max_withdrawal.setText(ssb);
            }
            // Each line is set on its own, so an empty value leaves only that line's layout text
            // in place.
            if (!TextUtils.isEmpty(lockLeverage)) {
                String adjustAvailableWithdrawalAmount = getAppResource().getString(R.string.tv_adjust_available_withdrawal_amount);
                String lockLeverageText = adjustAvailableWithdrawalAmount + currency + lockLeverage;
                SpannableString ssb = new SpannableString(lockLeverageText);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
                ssb.setSpan(foregroundColorSpan, adjustAvailableWithdrawalAmount.length(), adjustAvailableWithdrawalAmount.length() + currency.length() + lockLeverage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_lock.setText(ssb);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public void initView() {
        tv_to_trade = findViewById(R.id.tv_go_trade);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_max_withdrawal = findViewById(R.id.tv_max_withdrawal);
        tv_lock = findViewById(R.id.tv_lock);
        findViewById(R.id.view_close_windows_icon).setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_to_trade.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        String buriedName = "";
        int id = v.getId();
        if (id == R.id.tv_go_trade) {
            buriedName = "go_trade";
            LaliBuriedUtils.getInstance().saveBuried(buriedName, "forbiddenDialog", LaliBuriedUtils.buiriedClick);
            if (onDialogClickListener != null) {
                // The listener is called before cancel(), so it runs while the dialog is still
                // showing.
                onDialogClickListener.onConfirm();
            }
            cancel();
        } else if (id == R.id.tv_cancel || id == R.id.view_close_windows_icon) {
            if (id == R.id.tv_cancel) {
                buriedName = "cancel";
            } else if (id == R.id.view_close_windows_icon) {
                buriedName = "close";
            }
            // Unlike go_trade, this log carries the extra dismiss argument, and no listener is
            // notified.
            LaliBuriedUtils.getInstance().saveBuried(buriedName, "forbiddenDialog", LaliBuriedUtils.buiriedClick, "dialog dismiss");
            cancel();
        }
        // Runs for every click, including one that matches neither branch.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    public interface OnDialogClickListener {
        void onConfirm();
    }

    private OnDialogClickListener onDialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }


}
