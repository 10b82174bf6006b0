/*
 * Screen that only inflates its fixed layout; its data, listener and title hooks are empty, so it
 * adds nothing beyond the base activity.
 */
package com.soldevan.trading.ui.tran;

import android.os.Bundle;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.LaliBaseActivity;

public class LaliDepositOrderWithDropProcessActivity extends LaliBaseActivity {

    @Override
    public int layoutResID() {
        return R.layout.activity_lali_deposit_order_with_drop_process;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setTitle() {

    }
}
