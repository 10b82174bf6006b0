package com.soldevan.trading.ui.tran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.ui.login.LaliChangeWDrawInfoActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithDrawPkrActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithDrawProcessActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithdrawInniAtivity;
import com.soldevan.trading.ui.view.EditFlowHintView;
import com.soldevan.trading.utils.CountryUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** India's, Indonesia's and Pakistan's withdrawals, opened as the More tab does, for a user whose deposit was paid. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawalHoldsTheMoneyUntilCancelled() throws Exception {
        MoneyUser.Host host = MoneyUser.login("INDIA", "withdraw@example.com");
        MoneyUser.paidDeposit("1000", "paytm");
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

    @Test
    public void indonesiaWithdrawalLeftBeforeItsFeeArrives() throws Exception {
        MoneyUser.Host host = MoneyUser.login("INDONESIA", "withdraw-idr@example.com");
        MoneyUser.paidDeposit("100000", "R_OVO");
        CountryUtils.openWithdrawalActivity(host, UserManager.getInstance().getUserEntity().getCountry());
        ActivityController<LaliWithdrawInniAtivity> screen =
                Robolectric.buildActivity(LaliWithdrawInniAtivity.class, shadowOf(host).getNextStartedActivity()).setup();
        LaliWithdrawInniAtivity form = screen.get();
        AppHost.run(1500);
        ((EditText) form.findViewById(R.id.view_mobile_number_input)).setText(form.getString(R.string.tv_sub_in_phone) + " 8123456789");
        ((EditText) form.findViewById(R.id.view_email_input)).setText("budi@example.com");
        ((EditText) form.findViewById(R.id.view_holder_name_input)).setText("Budi Santoso");
        ((TextView) form.findViewById(R.id.view_bank_name)).setText("Bank Central Asia");
        ((EditText) form.findViewById(R.id.view_bank_number_input)).setText("1234567890");
        ((EditText) form.findViewById(R.id.tv_amount)).setText("50000");
        form.findViewById(R.id.tv_send_request).performClick();
        // the user leaves before the fee comes back; its late answer finds the screen gone
        screen.pause().stop().destroy();
        AppHost.run(1500);
    }

    @Test
    public void pakistanBankWithdrawalShowsAsABankWithdrawal() throws Exception {
        MoneyUser.Host host = MoneyUser.login("PAKISTAN", "withdraw-pkr@example.com");
        MoneyUser.paidDeposit("3000", "bank-transfer");
        CountryUtils.openWithdrawalActivity(host, UserManager.getInstance().getUserEntity().getCountry());
        LaliWithDrawPkrActivity form = MoneyUser.next(LaliWithDrawPkrActivity.class, 500);
        AppHost.run(1500);
        ((EditFlowHintView) form.findViewById(R.id.edit_mobile_phone)).setEditText("03001234567");
        ((EditFlowHintView) form.findViewById(R.id.edit_email_address)).setEditText("ali@example.com");
        ((EditFlowHintView) form.findViewById(R.id.edit_cnic_code)).setEditText("3520212345671");
        ((EditFlowHintView) form.findViewById(R.id.edit_account_holder_name)).setEditText("Ali Khan");
        ((EditFlowHintView) form.findViewById(R.id.edit_bank_account_number)).setEditText("00420012345678");
        form.findViewById(R.id.cons_bank_name).performClick();
        AppHost.run(300);
        ((RecyclerView) form.findViewById(R.id.recycler_bank_name_list)).getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.edit_withdrawal_value)).setText("900");
        form.findViewById(R.id.tv_send_request).performClick();
        AppHost.run(1500);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Habib Bank", ((TextView) confirm.findViewById(R.id.tv_bank_name)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        LaliWithDrawProcessActivity process = MoneyUser.next(LaliWithDrawProcessActivity.class, 3000);
        AppHost.run(1500);
        // the bank account, as the confirm dialog showed it, not a wallet
        assertEquals(process.getString(R.string.tv_bank_card_big), text(process, R.id.tv_type_name));
        assertEquals("Habib Bank", text(process, R.id.tv_type_card_name));
        assertEquals("00420012345678", text(process, R.id.tv_type_card_number));

        // the wallet tab keeps no account from the bank's form: it is empty, to be filled in
        CountryUtils.openWithdrawalActivity(host, UserManager.getInstance().getUserEntity().getCountry());
        LaliWithDrawPkrActivity again = MoneyUser.next(LaliWithDrawPkrActivity.class, 500);
        AppHost.run(1500);
        again.findViewById(R.id.layout_wallet).performClick();
        assertNull(again.findViewById(R.id.tv_wallet_change_account_info));
        assertEquals("", ((EditFlowHintView) again.findViewById(R.id.edit_cnic)).getEditTextStr());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
