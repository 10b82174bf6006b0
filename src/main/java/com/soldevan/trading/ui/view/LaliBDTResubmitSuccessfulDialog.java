/*
 * Non-cancelable confirmation dialog shown after a deposit resubmission. It lists the submit time,
 * the transfer amount with the current currency, and the transaction id. The constructor picks the
 * transaction id label from the product code prefix. Callers then fill in the values with
 * setContentValue and attach one listener that the OK and close buttons share.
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

public class LaliBDTResubmitSuccessfulDialog extends BaseNormalDialog {
    private ImageView ivClose;
    private TextView tvSubmitTime;
    private TextView tvTransferAmount;
    private TextView txtTrxIdTitle;
    private TextView tvTrxId;
    private TextView tvOK;

    public LaliBDTResubmitSuccessfulDialog(Context context, String productCode) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setType(productCode);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_lali_resubmit_successful;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        ivClose = findViewById(R.id.iv_close);
        tvSubmitTime = findViewById(R.id.tv_submit_time);
        tvTransferAmount = findViewById(R.id.tv_transfer_amount);
        txtTrxIdTitle = findViewById(R.id.txt_trx_id_title);
        tvTrxId = findViewById(R.id.tv_trx_id);
        tvOK = findViewById(R.id.tv_ok);
    }

    /**
     * Only the "bkash" and "nagad" prefixes change the label; any other or empty code keeps the
     * layout's default title.
     */
    private void setType(String productCode) {
        if (TextUtils.isEmpty(productCode)) return;
        if (productCode.startsWith("bkash")) {
            txtTrxIdTitle.setText(getAppResource().getString(R.string.tv_deposit_bkash_trx_id));
        } else if (productCode.startsWith("nagad")) {
            txtTrxIdTitle.setText(getAppResource().getString(R.string.tv_deposit_nagad_trx_id));
        }
    }

    // content
    public void setContentValue(String time, String amount, String id) {
        tvSubmitTime.setText(time);
        // Currency first, then amount: currency "C" and amount "500" give "C 500".
        tvTransferAmount.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), amount));
        tvTrxId.setText(id);
    }

    public void setOnCompleteListener(View.OnClickListener listener) {
        // Returns without wiring anything if the views are not yet bound, so this call must follow
        // initView.
        if (tvOK == null) {
            return;
        }
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the dialog first and then call the listener; with a null
                // listener they only close it.
                cancel();
                if (listener == null) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                listener.onClick(v);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // The close icon behaves exactly like OK, so the caller can tell them apart only by the
        // view it is passed.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (listener == null) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                listener.onClick(v);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

}
