/*
 * Shows a payment-processing screen whose only content is a ThreeCircleLoadingView, which starts
 * animating as soon as initView binds it.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliEasyPaisaProcessDialog extends BaseNormalDialog {

    private ThreeCircleLoadingView loading_view;

    public LaliEasyPaisaProcessDialog(Context context) {
        // No cancel flags or listeners are set, so closing is left to the caller and the base
        // defaults.
        super(context, R.style.style_dialog);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_easy_paisa_payment_processing;
    }

    @Override
    public void initView() {
        loading_view = findViewById(R.id.loading_view);
        loading_view.startAnimation();
    }
}
