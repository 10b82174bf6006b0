package com.soldevan.trading.ui.view;

import com.soldevan.trading.common.LaliBuriedUtils;

/**
 * Listener on the dialog's name field that sends one tracking event the first time the user types
 * into it. A flag kept on the dialog turns later calls into no-ops, and the other two callbacks do
 * nothing.
 */
class LaliDialogBrazil$1 implements EditFlowHintView.OnEditTextChange {

    public final LaliDialogBrazil laliDialogBrazil;

    public LaliDialogBrazil$1(LaliDialogBrazil laliDialogBrazil) {
        this.laliDialogBrazil = laliDialogBrazil;
    }

    @Override
    public final void onTextChanging(CharSequence s, int length) {
    }

    @Override
    public final void onTextFinished(CharSequence editable) {
    }

    @Override
    public final void onFirstInput(String firstInput) {
        // Reports only the first input into the name field
        if (this.laliDialogBrazil.isNameFirstInput) {
            // The dialog's buriedSource is sent along with the fixed event labels.
            LaliBuriedUtils.getInstance().trackEvent("deposit_input", this.laliDialogBrazil.buriedSource, "loadComplete", "name_first_input");
            // Clearing the flag stops repeats; because the flag lives on the dialog, setting it
            // back to true there re-arms the event.
            this.laliDialogBrazil.isNameFirstInput = false;
        }
    }
}
