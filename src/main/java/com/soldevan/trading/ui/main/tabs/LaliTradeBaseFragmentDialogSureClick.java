package com.soldevan.trading.ui.main.tabs;

import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.ui.view.IDialogCallback;

/**
 * Click handler for a dialog button: cancels the dialog, passes it back to the fragment, then
 * reports confirmation to the optional callback.
 */
class LaliTradeBaseFragmentDialogSureClick implements View.OnClickListener {

    final LaliTradeBaseFragment this$0;
    final IDialogCallback val$iDialogCallback;

    @Override
    public void onClick(View view) {
        LaliTradeBaseFragment.access$700(this.this$0).cancel();
        LaliTradeBaseFragment.access$600(this.this$0, LaliTradeBaseFragment.access$700(this.this$0));
        // The callback may be null; sureClick always receives null here.
        if (this.val$iDialogCallback != null) {
            this.val$iDialogCallback.sureClick(null);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    LaliTradeBaseFragmentDialogSureClick(LaliTradeBaseFragment fragment, IDialogCallback iDialogCallback) {
        this.this$0 = fragment;
        this.val$iDialogCallback = iDialogCallback;
    }
}
