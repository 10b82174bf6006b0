/*
 * Shows the dialog_net_deny layout as a level dialog named "LaliDialogNetDenyHomeActivity", and it
 * cannot be cancelled by back or by an outside tap. initValues attaches the caller's listener to
 * the body button and needs initView to have run first.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseLevelDialog;

public class LaliDialogNetDenyHomeActivity extends BaseLevelDialog {

    private TextView tvBodyButton;


    public LaliDialogNetDenyHomeActivity(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public String getDialogLevelName() {
        // The name is a fixed literal that is returned on every call.
        return "LaliDialogNetDenyHomeActivity";
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_net_deny;
    }

    @Override
    public void initView() {
        tvBodyButton = findViewById(R.id.view_body_button);
    }


    public void initValues(View.OnClickListener onClickListener) {
        tvBodyButton.setOnClickListener(onClickListener);
    }
}
