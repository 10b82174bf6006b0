package com.soldevan.trading.ui.view;

import android.content.Context;

import com.soldevan.trading.R;

/**
 * Tells that the withdrawal request was cancelled.
 */
public class LaliDialogCancelWithdrawSuccess extends LaliDialogCommon {

    public LaliDialogCancelWithdrawSuccess(Context context) {
        super(context);
        init(context.getString(R.string.txt_et_cancel_withdraw_successfully), context.getString(R.string.txt_et_cancel_withdraw_success_content),
                null, null, context.getString(R.string.tv_ok), null, DialogType.NORMAL_GREEN, null);
    }
}
