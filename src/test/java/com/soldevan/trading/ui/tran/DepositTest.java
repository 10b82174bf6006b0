package com.soldevan.trading.ui.tran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositDoingActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositFailedActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositResultActivity;
import com.soldevan.trading.utils.CountryUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** India's deposit screen, opened as the More tab does, through the Paytm and PayU stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    private LaliDepoistActivity open(String email) throws Exception {
        MoneyUser.Host host = MoneyUser.login("INDIA", email);
        CountryUtils.openDepositActWithCountry(host, UserManager.getInstance().getUserEntity().getCountry());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LaliDepoistActivity.class.getName(), intent.getComponent().getClassName());
        LaliDepoistActivity screen = Robolectric.buildActivity(LaliDepoistActivity.class, intent).setup().get();
        AppHost.run(1500);
        return screen;
    }

    @Test
    public void paytmOrderStaysUnpaidUntilMarkedPaid() throws Exception {
        LaliDepoistActivity screen = open("paytm@example.com");
        screen.findViewById(R.id.bt_deposit).performClick();
        AppHost.run(2000);
        // the Paytm stand-in answers unpaid; the order check shows the waiting state
        View complete = screen.findViewById(R.id.tv_complete);
        assertTrue(complete.isShown());
        AppHost.run(1100);
        complete.performClick();
        LaliDepositDoingActivity doing = MoneyUser.next(LaliDepositDoingActivity.class, 3000);
        LaliDepositOrderDetailBean order = (LaliDepositOrderDetailBean) doing.getIntent().getSerializableExtra("transationModel");
        assertEquals("00", order.getOrderStatus());

        assertTrue(AppHost.SERVER.markDepositPaid(order.getOrderNo()));
        AppHost.run(1100);
        complete.performClick();
        LaliDepositResultActivity result = MoneyUser.next(LaliDepositResultActivity.class, 3000);
        assertFalse(result.isFinishing());
        assertEquals(order.getOrderNo(),
                ((LaliDepositOrderDetailBean) result.getIntent().getSerializableExtra("obj")).getOrderNo());

        doing.findViewById(R.id.tv_ok).performClick();
        LaliTranDetailActivity detail = MoneyUser.next(LaliTranDetailActivity.class, 1000);
        AppHost.run(1500);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void payUUnpaidAnswerFailsTheOrderAndAmountsOutsideTheLimitsMakeNone() throws Exception {
        LaliDepoistActivity screen = open("payu@example.com");
        EditText amount = screen.findViewById(R.id.edit_amount);
        amount.setText("99");
        screen.findViewById(R.id.bt_deposit).performClick();
        AppHost.run(1500);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertTrue(toast.getText().toString().startsWith(
                String.format(screen.getString(R.string.tv_deposit_min_alert), CurrencyManage.getInstance().getCurrency())));
        assertNull(MoneyUser.next(LaliDepositFailedActivity.class, 200));

        RecyclerView methods = screen.findViewById(R.id.recycler_method);
        methods.getChildAt(1).performClick();
        amount.setText("500");
        AppHost.run(1100);
        screen.findViewById(R.id.bt_deposit).performClick();
        LaliDepositFailedActivity failed = MoneyUser.next(LaliDepositFailedActivity.class, 4000);
        assertNotNull(failed);
        assertEquals("Failed", failed.getIntent().getStringExtra("fail"));
    }
}
