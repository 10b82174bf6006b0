package com.soldevan.trading.ui.tran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqDepositCreate;
import com.soldevan.trading.ui.login.LaliChangeWDrawInfoActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithDrawProcessActivity;
import com.soldevan.trading.utils.CountryUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** India's withdrawal, opened as the More tab does, for a user whose deposit was paid. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawalHoldsTheMoneyUntilCancelled() throws Exception {
        MoneyUser.Host host = MoneyUser.login("INDIA", "withdraw@example.com");
        ReqDepositCreate deposit = new ReqDepositCreate();
        deposit.setAmount("1000");
        deposit.setChannelCode("paytm");
        String[] orderNo = new String[1];
        new LaliTransactionPresent().requestCreateOrder(deposit, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                orderNo[0] = ((LaliDepositCreateOrderBean) data).getOrderid();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }
        });
        for (int i = 0; i < 60 && orderNo[0] == null; i++) AppHost.run(50);
        assertTrue(AppHost.SERVER.markDepositPaid(orderNo[0]));

        CountryUtils.openWithdrawalActivity(host, UserManager.getInstance().getUserEntity().getCountry());
        Intent intent = shadowOf(host).getNextStartedActivity();
        LaliWithdrawalActivity form = Robolectric.buildActivity(LaliWithdrawalActivity.class, intent).setup().get();
        AppHost.run(1500);
        assertTrue(text(form, R.id.tv_balance).endsWith(" 1,000.00"));
        ((EditText) form.findViewById(R.id.view_mobile_number_input)).setText("9876543210");
        ((EditText) form.findViewById(R.id.view_holder_name_input)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.view_bank_number_input)).setText("123456789012");
        ((EditText) form.findViewById(R.id.view_ifsc_input)).setText("SBIN0000300");
        EditText amount = form.findViewById(R.id.tv_amount);
        amount.setText("99");
        form.findViewById(R.id.tv_send_request).performClick();
        AppHost.run(300);
        assertNull(ShadowDialog.getLatestDialog());
        amount.setText("400");
        form.findViewById(R.id.tv_send_request).performClick();
        AppHost.run(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_button).performClick();
        LaliWithDrawProcessActivity process = MoneyUser.next(LaliWithDrawProcessActivity.class, 3000);
        AppHost.run(1500);
        assertTrue(text(process, R.id.tv_available_amount).endsWith(" 600.00"));
        assertTrue(text(process, R.id.tv_request_withdraw_value).endsWith(" 400.00"));

        process.findViewById(R.id.tv_send_request).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        LaliWithdrawalActivity again = MoneyUser.next(LaliWithdrawalActivity.class, 3000);
        AppHost.run(1500);
        assertTrue(text(again, R.id.tv_balance).endsWith(" 1,000.00"));
        // the account used is kept; changing it starts with the change-details screen
        assertEquals("Asha Rao", text(again, R.id.tv_holder_name));
        again.findViewById(R.id.tv_change_account).performClick();
        assertEquals("01", MoneyUser.next(LaliChangeWDrawInfoActivity.class, 500).getIntent().getStringExtra("accountType"));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
