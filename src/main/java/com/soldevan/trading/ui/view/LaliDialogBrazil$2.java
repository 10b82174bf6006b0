package com.soldevan.trading.ui.view;

import com.soldevan.trading.common.LaliBuriedUtils;

/**
 * Listener on the dialog's e-mail field that sends one tracking event the first time the user
 * types into it. A flag kept on the dialog turns later calls into no-ops, and the other two
 * callbacks do nothing.
 */
class LaliDialogBrazil$2 implements EditFlowHintView.OnEditTextChange {

    public final LaliDialogBrazil laliDialogBrazil;

    public LaliDialogBrazil$2(LaliDialogBrazil laliDialogBrazil) {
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
        // Reports only the first input into the e-mail field
        if (this.laliDialogBrazil.isEmailFirstInput) {
            // The dialog's buriedSource is sent along with the fixed event labels.
            LaliBuriedUtils.getInstance().trackEvent("deposit_input", this.laliDialogBrazil.buriedSource, "loadComplete", "email_first_input");
            // Clearing the flag stops repeats; because the flag lives on the dialog, setting it
            // back to true there re-arms the event.
            this.laliDialogBrazil.isEmailFirstInput = false;
        }
    }
}
