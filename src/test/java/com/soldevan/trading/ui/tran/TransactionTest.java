package com.soldevan.trading.ui.tran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqDepositCreate;
import com.soldevan.trading.request.ReqWithdrawal;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The transaction list, opened as the More tab does, after a paid deposit and a withdrawal request. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

    @Test
    public void listShowsDepositAndWithdrawalAndOpensTheDetail() throws Exception {
        MoneyUser.Host host = MoneyUser.login("INDIA", "list@example.com");
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqDepositCreate deposit = new ReqDepositCreate();
        deposit.setAmount("1000");
        deposit.setChannelCode("paytm");
        Object[] reply = new Object[1];
        LaliResultCallback keep = new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                reply[0] = data;
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }
        };
        present.requestCreateOrder(deposit, keep);
        for (int i = 0; i < 60 && reply[0] == null; i++) AppHost.run(50);
        String paid = ((LaliDepositCreateOrderBean) reply[0]).getOrderid();
        assertTrue(AppHost.SERVER.markDepositPaid(paid));
        ReqWithdrawal withdrawal = new ReqWithdrawal();
        withdrawal.setAmount("300");
        withdrawal.setCollectionAccountType("01");
        reply[0] = null;
        present.requestWithdrawalSubmit(withdrawal, keep);
        for (int i = 0; i < 60 && reply[0] == null; i++) AppHost.run(50);

        host.startActivity(LaliTransactionListActivity.class);
        Intent intent = shadowOf(host).getNextStartedActivity();
        LaliTransactionListActivity list = Robolectric.buildActivity(LaliTransactionListActivity.class, intent).setup().get();
        AppHost.run(1500);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(list.getString(R.string.tv_withdrawal_low), text(rows.getChildAt(0), R.id.tv_title));
        assertEquals(list.getString(R.string.tv_deposit_low), text(rows.getChildAt(1), R.id.tv_title));
        // the row's time is the request's own day
        assertTrue(text(rows.getChildAt(1), R.id.tv_time).endsWith(new SimpleDateFormat("dd MMM", Locale.US).format(new Date())));
        rows.getChildAt(1).performClick();
        LaliTranDetailActivity detail = MoneyUser.next(LaliTranDetailActivity.class, 1000);
        AppHost.run(1500);
        assertEquals(paid, text(detail.getWindow().getDecorView(), R.id.tv_order_no));
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
