package com.soldevan.trading.ui.tran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.DateBean;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.ui.view.LaliDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start date of the transaction list is chosen on the date wheels and confirmed into its label. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDatePickerTest {

    @Test
    public void pickedStartDateFillsTheLabel() {
        AppAliveListener.getInstance().setAppStatus(AppAliveListener.STATUS_ALIVE);
        LaliTransactionListActivity screen = Robolectric.buildActivity(LaliTransactionListActivity.class).setup().get();
        screen.findViewById(R.id.tv_date_start).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LaliDatePicker);
        LaliDatePicker picker = (LaliDatePicker) dialog;
        assertEquals(screen.getString(R.string.tv_select_date), picker.getTitleView().getText().toString());
        picker.getWheelLayout().setRange(DateBean.target(2000, 1, 1), DateBean.target(2080, 12, 31), DateBean.target(2020, 2, 29));

        // The header holds cancel, title and confirm, in that order.
        ViewGroup header = (ViewGroup) picker.getTitleView().getParent();
        header.getChildAt(2).performClick();

        assertEquals("29.02.2020", ((TextView) screen.findViewById(R.id.tv_date_start)).getText().toString());
    }
}
