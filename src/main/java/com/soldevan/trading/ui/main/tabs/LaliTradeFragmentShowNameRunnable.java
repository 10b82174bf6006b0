/*
 * Reads the fragment's current product and, when one is set, passes its display name to the
 * fragment's access$6400 method; with no product it does nothing.
 */
package com.soldevan.trading.ui.main.tabs;

import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;

class LaliTradeFragmentShowNameRunnable implements Runnable {

    final LaliTradeFragment fragment;

    LaliTradeFragmentShowNameRunnable(LaliTradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LaliProductBean curProductBean = this.fragment.mCurLaliProductBean;
        if (curProductBean != null) {
            LaliTradeFragment.access$6400(this.fragment, curProductBean.getShowName());
        }
    }
}
