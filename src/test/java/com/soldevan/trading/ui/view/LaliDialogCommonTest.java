package com.soldevan.trading.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.tran.WithdrawalScreensTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The shared result dialog and the dialogs built on it. */
@RunWith(RobolectricTestRunner.class)
public class LaliDialogCommonTest {

    private WithdrawalScreensTest.Host host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(WithdrawalScreensTest.Host.class).setup().get();
    }

    @Test
    public void refillLoadsThenTurnsIntoClose() {
        final LaliDialogCommon dialog = new LaliDialogCommon(host);
        final List<String> clicks = new ArrayList<>();
        dialog.init("Refill", "Demo account", "$10.00", null, "Refill", null, LaliDialogCommon.DialogType.REFILL,
                v -> clicks.add(dialog.getButtonContent()));
        dialog.show();
        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_des).getVisibility());
        ok.performClick();
        dialog.showLoading(true);
        assertFalse(ok.isEnabled());

        dialog.updateView2(null, "Refill success", "Balance $5000.00", "Close", LaliDialogCommon.DialogType.NORMAL_BLUE);
        assertTrue(ok.isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_des).getVisibility());
        ok.performClick();
        assertEquals(List.of("Refill", "Close"), clicks);
        assertEquals("Demo account", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void leaveDialogKeepsOrLeavesPayment() {
        LaliDepositPkrLeaveDialog dialog = new LaliDepositPkrLeaveDialog(host);
        final List<String> calls = new ArrayList<>();
        dialog.setOnDialogSureClick(new LaliDepositPkrLeaveDialog.OnDialogSureClick() {
            @Override
            public void onSureClick() {
                calls.add("keep");
            }

            @Override
            public void onLeavePayment() {
                calls.add("leave");
            }
        });
        dialog.showDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(List.of("keep", "leave"), calls);
    }

    @Test
    public void cancelWithdrawConfirmsThroughItsCallback() {
        LaliDialogCancelWithdraw dialog = new LaliDialogCancelWithdraw(host);
        final List<String> calls = new ArrayList<>();
        dialog.setCallback(new IDialogCallback() {
            @Override
            public void sureClick(Object data) {
                calls.add("sure");
            }

            @Override
            public void cancelClick(Object data) {
                calls.add("cancel");
            }
        });
        dialog.showDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(List.of("sure"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void easyPaisaUpdateTellsItsCallbackWhichButtonWasTapped() {
        LaliEasyPaisaUpdateDialog dialog = new LaliEasyPaisaUpdateDialog(host);
        final List<String> calls = new ArrayList<>();
        dialog.setEasyPaisaUpdateCallback(new LaliEasyPaisaUpdateDialog.IEasyPaisaUpdateCallback() {
            @Override
            public void clickUpdate() {
                calls.add("update");
            }

            @Override
            public void clickChangePayment() {
                calls.add("change");
            }
        });
        dialog.showDialog();
        dialog.findViewById(R.id.tv_change_payment).performClick();
        assertFalse(dialog.isShowing());
        dialog.showDialog();
        dialog.findViewById(R.id.tv_update).performClick();
        assertEquals(List.of("change", "update"), calls);
    }
}
