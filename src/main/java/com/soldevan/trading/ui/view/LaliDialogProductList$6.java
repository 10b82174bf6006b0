/*
 * Hides the dialog's loading layout by setting it GONE (8), then calls c() on its loading view.
 */
package com.soldevan.trading.ui.view;

class LaliDialogProductList$6 implements Runnable {
    public final LaliDialogProductList dialog;

    public LaliDialogProductList$6(LaliDialogProductList laliDialogProductList) {
        this.dialog = laliDialogProductList;
    }

    @Override
    public final void run() {
        this.dialog.binding.loadingLayout.setVisibility(8);
        this.dialog.binding.loadingView.c();
    }
}
