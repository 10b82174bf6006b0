package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

/**
 * Result of a cancelled withdrawal: the refunded amount and the balance after the refund. Filled
 * through chained init calls; the ok button closes it unless initOKListener sets another action.
 */
public class LaliDialogCancelSuccessWithdraw extends BaseNormalDialog {

    private TextView tvTitle, tvTitleDesc, tvSuccess, tvRefund, tvRefundAmount, tvBalance, tvAfterRefundAmount, tvHint, tvOk, tvIconClose;

    public LaliDialogCancelSuccessWithdraw(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_cancel_success_withdraw;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        tvSuccess = (TextView) findViewById(R.id.tv_success);
        tvRefund = (TextView) findViewById(R.id.tv_refund);
        tvRefundAmount = (TextView) findViewById(R.id.tv_refund_amount);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        tvAfterRefundAmount = (TextView) findViewById(R.id.tv_after_refund_amount);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvIconClose = (TextView) findViewById(R.id.tv_icon_close);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        };
        tvOk.setOnClickListener(close);
        tvIconClose.setOnClickListener(close);
    }

    public LaliDialogCancelSuccessWithdraw initTitle(String text) {
        tvTitle.setText(text);
        return this;
    }

    public LaliDialogCancelSuccessWithdraw initTitleDesc(String text) {
        tvTitleDesc.setText(text);
        return this;
    }

    public LaliDialogCancelSuccessWithdraw initHint(String text) {
        tvHint.setText(text);
        return this;
    }

    public LaliDialogCancelSuccessWithdraw initTvSuccess(String text) {
        tvSuccess.setText(text);
        return this;
    }

    public LaliDialogCancelSuccessWithdraw initRefund(String text) {
        tvRefund.setText(text);
        return this;
    }

    public LaliDialogCancelSuccessWithdraw initBalance(String text) {
        tvBalance.setText(text);
        return this;
    }

    public LaliDialogCancelSuccessWithdraw initRefundAmount(String text) {
        tvRefundAmount.setText(text);
        return this;
    }

    public LaliDialogCancelSuccessWithdraw initAfterRefundAmount(String text) {
        tvAfterRefundAmount.setText(text);
        return this;
    }

    public LaliDialogCancelSuccessWithdraw initTvOkBg(int backgroundRes, String text) {
        tvOk.setBackgroundResource(backgroundRes);
        tvOk.setText(text);
        return this;
    }

    public LaliDialogCancelSuccessWithdraw initOKListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
        return this;
    }
}
