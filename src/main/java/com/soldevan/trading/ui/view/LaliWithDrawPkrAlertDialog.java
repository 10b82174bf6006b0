/*
 * Warning dialog that shows an available amount and an adjusted amount, each prefixed with the
 * current currency string, with the adjusted figure coloured white inside its label. The continue
 * button notifies the registered callback and then cancels the dialog, while the cancel button and
 * the close icon only cancel it. setAmountData and setDesc write to views looked up in initView,
 * so calling them before initView has run would throw NullPointerException.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

/**
 * description ：巴基斯坦提现警示框
 */
public class LaliWithDrawPkrAlertDialog extends BaseNormalDialog implements View.OnClickListener{


    private TextView tv_go_trade, tv_cancel,tv_available_amount,tv_adjust_amount,tv_desc;

    /**
     * Optional; when it is null, the continue button just closes the dialog.
     */
    private OnWarnDialogCallBack onWarnDialogCallBack;

    public LaliWithDrawPkrAlertDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_withdraw_pkr_warn_layout;
    }

    @Override
    public void initView() {
        tv_go_trade = findViewById(R.id.tv_go_trade);
        tv_cancel = findViewById(R.id.tv_cancel);
        findViewById(R.id.view_close_windows_icon).setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_go_trade.setOnClickListener(this);
        tv_available_amount = findViewById(R.id.tv_available_amount);
        tv_adjust_amount = findViewById(R.id.tv_adjust_amount);
        tv_desc = findViewById(R.id.tv_desc);
    }

    /**
     * Each click is reported to ThinkingData after handling, including clicks on views that match
     * none of the branches.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(v.getId() == R.id.tv_go_trade){
            // The callback runs before cancel(), so it sees the dialog still open.
            if(onWarnDialogCallBack != null)onWarnDialogCallBack.onContinueClick();
            cancel();
        }else if(viewId == R.id.tv_cancel || viewId == R.id.view_close_windows_icon){
            cancel();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }


    /**
     * Null or empty amounts become "0". For example, with currency "Rs" and adjustAmount "120",
     * the suffix is "Rs120" (5 chars), so startSpan is the full length minus 5, and only "Rs120"
     * after the label text is coloured white.
     */
    public void setAmountData(String availableAmount, String adjustAmount){
        if(TextUtils.isEmpty(availableAmount))availableAmount = String.valueOf(0);
        if(TextUtils.isEmpty(adjustAmount))adjustAmount = String.valueOf(0);
        String currency = CurrencyManage.getInstance().getCurrency();
        tv_available_amount.setText(currency + availableAmount);
        adjustAmount = currency + adjustAmount;
        String adjustFullMessage = getAppResource().getString(R.string.tv_withdraw_adjust_amount) + adjustAmount;
        // The span starts where the appended currency-plus-amount begins, so the label text keeps
        // its default colour.
        int startSpan = adjustFullMessage.length() - adjustAmount.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(adjustFullMessage);
        ForegroundColorSpan adjustColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.white));
        builder.setSpan(adjustColorSpan,startSpan,adjustFullMessage.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_adjust_amount.setText(builder);
    }
    public void setDesc(String desc){
        tv_desc.setText(desc);
    }

    public void setOnWarnDialogCallBack(OnWarnDialogCallBack onWarnDialogCallBack) {
        this.onWarnDialogCallBack = onWarnDialogCallBack;
    }


    /**
     * Fired only by the continue button, never by cancel or close.
     */
    public interface OnWarnDialogCallBack{
        void onContinueClick();
    }
}
