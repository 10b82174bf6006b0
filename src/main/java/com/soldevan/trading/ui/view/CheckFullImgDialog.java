/*
 * A dialog with a close icon, a "later" button and a confirm button. The close icon and the later
 * button both dismiss it. The confirm button only forwards to the listener set through
 * setOnDialogSureClick and leaves dismissing to that listener. Each click is also reported to
 * ThinkingData click tracking.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class CheckFullImgDialog extends BaseNormalDialog implements View.OnClickListener {
    private ImageView ivDelete;
    private TextView tvCancel, tvSure;

    private OnDialogSureClick onDialogSureClick;


    public CheckFullImgDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_check_full_img_layout;
    }

    @Override
    public void initView() {
        // These three ids must exist in dialog_check_full_img_layout, because initView binds them
        // with no null checks.
        ivDelete = findViewById(R.id.iv_delete);
        tvCancel = findViewById(R.id.tv_remind_later);
        tvSure = findViewById(R.id.tv_complete_now);
        ivDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_delete) {
            dismiss();
        } else if (v.getId() == R.id.tv_remind_later) {
            dismiss();
        } else if (v.getId() == R.id.tv_complete_now) {
            // With no listener set, confirm does nothing and the dialog stays open.
            if (onDialogSureClick != null) {
                onDialogSureClick.onSureClick();
            }
        }
        // Runs after the branch for every click, so tracking happens even once the dialog has been
        // dismissed.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    public interface OnDialogSureClick {
        void onSureClick();
    }

    public void setOnDialogSureClick(OnDialogSureClick onDialogSureClick) {
        this.onDialogSureClick = onDialogSureClick;

    }

}
