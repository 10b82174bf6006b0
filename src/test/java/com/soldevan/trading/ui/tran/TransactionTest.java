package com.soldevan.trading.ui.tran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqTranDetail;
import com.soldevan.trading.request.ReqWithdrawal;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailPIXActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithDrawProcessActivity;
import com.soldevan.trading.ui.view.NotificationPushDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The transaction list, opened as the More tab does, after a paid deposit and withdrawal requests. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

    @Test
    public void listShowsDepositAndWithdrawalsAndOpensTheDetail() throws Exception {
        MoneyUser.Host host = MoneyUser.login("INDIA", "list@example.com");
        String paid = MoneyUser.paidDeposit("1000", "paytm");
        withdraw("300", "01");
        String cancelled = withdraw("200", "01");
        ReqTranDetail cancel = new ReqTranDetail();
        cancel.setOrderNo(cancelled);
        MoneyUser.answer(c -> new LaliTransactionPresent().requestCancelTran(cancel, c));

        RecyclerView rows = list(host);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(host.getString(R.string.tv_withdrawal_low), text(row(rows, 0), R.id.tv_title));
        assertEquals(host.getString(R.string.tv_cancel), text(row(rows, 0), R.id.tv_status));
        assertEquals(host.getString(R.string.tv_withdraw_payout_process), text(row(rows, 1), R.id.tv_status));
        assertEquals(host.getString(R.string.tv_deposit_low), text(row(rows, 2), R.id.tv_title));
        // the row's time is the request's own day
        assertTrue(text(row(rows, 2), R.id.tv_time).endsWith(new SimpleDateFormat("dd MMM", Locale.US).format(new Date())));
        row(rows, 2).performClick();
        LaliTranDetailActivity detail = MoneyUser.next(LaliTranDetailActivity.class, 1000);
        AppHost.run(1500);
        assertEquals(paid, text(detail.getWindow().getDecorView(), R.id.tv_order_no));
    }

    @Test
    public void backOnTheListAfterItsSecondPageShowsNoRowTwice() throws Exception {
        MoneyUser.Host host = MoneyUser.login("INDIA", "list-pages@example.com");
        for (int i = 0; i < 20; i++) MoneyUser.paidDeposit("1000", "paytm");
        host.startActivity(LaliTransactionListActivity.class);
        ActivityController<LaliTransactionListActivity> list = Robolectric.buildActivity(LaliTransactionListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        AppHost.run(1500);
        ((SmartRefreshLayout) list.get().findViewById(R.id.refreshLayout)).autoLoadMore();
        AppHost.run(1500);
        RecyclerView rows = list.get().findViewById(R.id.rv_list);
        assertEquals(20, rows.getAdapter().getItemCount());
        // back from a detail screen, the list loads again from its first page
        list.pause().stop().restart().start().resume();
        AppHost.run(1500);
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void brazilPixWithdrawalListsInProcessAndItsDetailNamesTheHolder() throws Exception {
        MoneyUser.Host host = MoneyUser.login("BRAZIL", "list-pix@example.com");
        MoneyUser.paidDeposit("500", "pix");
        String no = withdraw("100", "03");

        RecyclerView rows = list(host);
        assertEquals(host.getString(R.string.tv_withdraw_payout_process), text(row(rows, 0), R.id.tv_status));
        row(rows, 0).performClick();
        LaliTranDetailPIXActivity detail = MoneyUser.next(LaliTranDetailPIXActivity.class, 1000);
        AppHost.run(1500);
        assertEquals("Maria Silva", text(detail.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("11912345678", text(detail.getWindow().getDecorView(), R.id.tv_ifsc_code));
        // the process screen, as the form opens it after the request, shows the PIX key paid to
        LaliWithDrawProcessActivity process = Robolectric.buildActivity(LaliWithDrawProcessActivity.class,
                new Intent().putExtra("order_no", no)).setup().get();
        AppHost.run(1500);
        assertEquals(host.getString(R.string.tv_deposit_pix), text(process.getWindow().getDecorView(), R.id.tv_type_name));
        assertEquals("11912345678", text(process.getWindow().getDecorView(), R.id.tv_type_card_number));
    }

    @Test
    public void backOnTheListAfterADepositsDetailAsksForNotificationsAndTheChoiceReachesTheServer() throws Exception {
        // as on Android 13 and later, the app's notifications are off until the user grants POST_NOTIFICATIONS
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MoneyUser.Host host = MoneyUser.login("INDIA", "list-notify@example.com");
        // the main screen loads the notices, the notification choice among them
        Robolectric.buildActivity(LaliMainActivity.class).setup();
        AppHost.run(1000);
        MoneyUser.paidDeposit("1000", "paytm");

        RecyclerView rows = list(host);
        LaliTransactionListActivity list = (LaliTransactionListActivity) rows.getContext();
        row(rows, 0).performClick();
        // back on the list from the deposit's detail, the app asks about notifications before leaving
        list.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof NotificationPushDialog && dialog.isShowing());
        assertEquals("Turn on notifications", text(dialog.getWindow().getDecorView(), R.id.tv_title));

        dialog.findViewById(R.id.iv_open_btn).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        for (int i = 0; i < 100 && !AppHost.SERVER.pushChoices().containsValue("01"); i++) AppHost.run(50);
        assertTrue(AppHost.SERVER.pushChoices().containsValue("01"));
        assertTrue(dialog.findViewById(R.id.iv_open_btn).isSelected());
    }

    /** A withdrawal requested through the app's request; its order number. */
    private static String withdraw(String amount, String accountType) throws Exception {
        ReqWithdrawal withdrawal = new ReqWithdrawal();
        withdrawal.setAmount(amount);
        withdrawal.setCollectionAccountType(accountType);
        withdrawal.setHolderName("Maria Silva");
        if ("03".equals(accountType)) {
            withdrawal.setPixType("PHONE");
            withdrawal.setPixKey("11912345678");
        }
        return ((LaliDepositOrderDetailBean) MoneyUser.answer(c -> new LaliTransactionPresent().requestWithdrawalSubmit(withdrawal, c)))
                .getOrderNo();
    }

    private static RecyclerView list(MoneyUser.Host host) throws Exception {
        host.startActivity(LaliTransactionListActivity.class);
        Intent intent = shadowOf(host).getNextStartedActivity();
        LaliTransactionListActivity list = Robolectric.buildActivity(LaliTransactionListActivity.class, intent).setup().get();
        AppHost.run(1500);
        return list.findViewById(R.id.rv_list);
    }

    /** The list's row at the position, scrolled into view. */
    private static View row(RecyclerView rows, int position) throws Exception {
        rows.scrollToPosition(position);
        AppHost.run(100);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
