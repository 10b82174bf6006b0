/*
 * Shows a dialog with the dialog_net_deny layout that neither the back key nor an outside tap can
 * close. Its body button runs whatever listener the caller gives to initValues, which must be
 * called after initView has found that button.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogNetDeny extends BaseNormalDialog {

    private TextView tvBodyButton;


    /**
     * Both cancel paths are turned off, so the dialog closes only through code the caller adds.
     */
    public LaliDialogNetDeny(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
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
