package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;

/**
 * Asks before leaving a deposit page whose payment is still open: keep paying or leave.
 */
public class LaliDepositPkrLeaveDialog extends LaliDialogCommon {

    public interface OnDialogSureClick {
        void onSureClick();

        void onLeavePayment();
    }

    private OnDialogSureClick onDialogSureClick;

    public LaliDepositPkrLeaveDialog(Context context) {
        super(context);
        init(context.getString(R.string.tv_notice_big), context.getString(R.string.tv_leave_pkr_deposit_des), null, null,
                context.getString(R.string.tv_keeping_payment), context.getString(R.string.alret_quit), DialogType.NORMAL,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a callback the button only closes the dialog.
                        if (onDialogSureClick != null) {
                            onDialogSureClick.onSureClick();
                        } else {
                            cancel();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
        setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogSureClick != null) {
                    onDialogSureClick.onLeavePayment();
                } else {
                    cancel();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    public void setOnDialogSureClick(OnDialogSureClick onDialogSureClick) {
        this.onDialogSureClick = onDialogSureClick;
    }

    /**
     * White card with dark text, for the pages drawn on a light background.
     */
    public void showIsWhiteStyle(boolean white) {
        if (!white) {
            return;
        }
        findViewById(R.id.layout_card).setBackgroundResource(R.drawable.view_dialog_bg_bottom_white);
        int dark = ContextCompat.getColor(getContext(), R.color.color_text_black_deep);
        ((TextView) findViewById(R.id.tv_title)).setTextColor(dark);
        ((TextView) findViewById(R.id.tv_content)).setTextColor(dark);
        ((TextView) findViewById(R.id.tv_icon_close)).setTextColor(dark);
        ((TextView) findViewById(R.id.tv_cancel)).setTextColor(dark);
    }
}
