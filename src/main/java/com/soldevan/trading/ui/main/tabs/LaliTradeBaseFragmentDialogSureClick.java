/*
 * Click handler for a dialog's confirm button. It cancels the object returned by access$700 and
 * then hands that same object to access$600 on the fragment. It then calls the optional callback's
 * sureClick with null and records the click for analytics.
 */
package com.soldevan.trading.ui.main.tabs;

import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.ui.view.IDialogCallback;

class LaliTradeBaseFragmentDialogSureClick implements View.OnClickListener {

    final LaliTradeBaseFragment fragment;
    final IDialogCallback iDialogCallback;

    @Override
    public void onClick(View view) {
        LaliTradeBaseFragment.access$700(this.fragment).cancel();
        LaliTradeBaseFragment.access$600(this.fragment, LaliTradeBaseFragment.access$700(this.fragment));
        // The callback is optional; cancelling and handing off the object happen whether or not
        // one is set.
        if (this.iDialogCallback != null) {
            this.iDialogCallback.sureClick(null);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    LaliTradeBaseFragmentDialogSureClick(LaliTradeBaseFragment fragment, IDialogCallback iDialogCallback) {
        this.fragment = fragment;
        this.iDialogCallback = iDialogCallback;
    }
}
