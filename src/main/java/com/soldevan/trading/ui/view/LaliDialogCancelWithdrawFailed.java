package com.soldevan.trading.ui.view;

import android.content.Context;

import com.soldevan.trading.R;

/**
 * Tells that the withdrawal request could not be cancelled.
 */
public class LaliDialogCancelWithdrawFailed extends LaliDialogCommon {

    public LaliDialogCancelWithdrawFailed(Context context) {
        super(context);
        init(context.getString(R.string.txt_et_cancel_withdraw_failed), context.getString(R.string.txt_et_cancel_withdraw_failed_content),
                null, null, context.getString(R.string.tv_ok), null, DialogType.ERROR, null);
    }
}
