/*
 * Shows a read-only confirmation of a transaction: the submission time, the amount after the
 * current currency, and the transaction ID, with the ID label chosen by channel. Back and outside
 * touches cannot dismiss it. The close icon and the confirm button both go through onClick, which
 * notifies OnKassSureClick and then cancels.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

/**
 * pkr确认transID窗口
 */
public class LaliPkrPayKassSureDialog extends BaseNormalDialog implements View.OnClickListener {


    private ImageView iv_delete;
    private TextView tv_go_complete, tv_transaction_id_value, tv_sub_time_value, tv_actual_amount_value, tv_transaction_id_title;
    private OnKassSureClick onKassSureClick;


    public LaliPkrPayKassSureDialog(Context context, String mCurrentChannelCode) {
        super(context, R.style.style_dialog);
        // Dismissal is limited to onClick, so the listener is told about every close.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initViewLogic(mCurrentChannelCode);
    }

    /**
     * tv_transaction_id_title is assigned only in initView, so this needs initView to have run
     * first. JazzCash codes get their own label string.
     */
    private void initViewLogic(String mCurrentChannelCode) {
        int title = R.string.tv_epasy_trans_id;
        if(isJazzCash(mCurrentChannelCode)){
            title = R.string.tv_jazz_cash_trans_id_1;
        }
        tv_transaction_id_title.setText(title);

    }

    private boolean isJazzCash(String channelCode){
        if(TextUtils.isEmpty(channelCode)){
            return false;
        }
        if(channelCode.startsWith("jazz-cash")){
            return true;
        }
        return false;
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_pkr_kass_sure_layout;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {

        tv_actual_amount_value = findViewById(R.id.tv_actual_amount_value);
        tv_transaction_id_value = findViewById(R.id.tv_transaction_id_value);
        tv_transaction_id_title = findViewById(R.id.tv_transaction_id_title);
        tv_sub_time_value = findViewById(R.id.tv_sub_time_value);
        tv_go_complete = findViewById(R.id.tv_go_complete);
        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        tv_go_complete.setOnClickListener(this);
    }

    public void setContentValue(String tv_sub_time, String mActualAmountValue, String tv_transaction_id) {
        tv_sub_time_value.setText(tv_sub_time);
        // The currency code comes before the value, e.g. "PKR" and "500" give "PKR 500".
        tv_actual_amount_value.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), mActualAmountValue));
        tv_transaction_id_value.setText(tv_transaction_id);
    }

    @Override
    public void onClick(View v) {
        // Both buttons take the same path: the listener runs first, and cancel() is reached only
        // when a listener is set.
        if (v.getId() == R.id.iv_delete || v.getId() == R.id.tv_go_complete) {
            if (onKassSureClick != null) {
                onKassSureClick.onSureClick();
                this.cancel();
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    public void setOnKassSureClick(OnKassSureClick onKassSureClick) {
        this.onKassSureClick = onKassSureClick;
    }

    public interface OnKassSureClick {
        void onSureClick();
    }

}
