/*
 * Shows a dialog with a single body button; back presses and outside taps cannot close it. The
 * button runs a caller-supplied listener, and no other way to dismiss the dialog is wired in this
 * class.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogDeny extends BaseNormalDialog {

    private TextView tvBodyButton;

    public LaliDialogDeny(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_deny;
    }

    /**
     * Call this only after initView has bound tvBodyButton, or the view is still null.
     */
    public void initValues(View.OnClickListener listener) {
        tvBodyButton.setOnClickListener(listener);
    }

    @Override
    public void initView() {
        tvBodyButton = findViewById(R.id.view_body_button);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

}
