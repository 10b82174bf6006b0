package com.soldevan.trading.ui.tran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseActivity;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithdrawBrazilAtivity;
import com.soldevan.trading.utils.CountryUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The withdraw entry opens the country's withdrawal screen, which then shows its form. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalScreensTest {

    /** Any screen of the app, to call the entry from. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_LaliTrade);
            super.onCreate(savedInstanceState);
        }
    }

    private Host host;

    @Before
    public void setUp() {
        AppAliveListener.getInstance().setAppStatus(AppAliveListener.STATUS_ALIVE);
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private Intent open(String country) {
        CountryUtils.openWithdrawalActivity(host, country);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void indiaOpensTheBankFormWithIfscCheck() {
        Intent intent = open(CountryTool.INDIA.getCountry());
        assertEquals(LaliWithdrawalActivity.class.getName(), intent.getComponent().getClassName());
        LaliWithdrawalActivity screen = Robolectric.buildActivity(LaliWithdrawalActivity.class, intent).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.tv_withdrawal).toUpperCase(),
                ((android.widget.TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        assertTrue(LaliWithdrawalActivity.isIfscCode("SBIN0001234"));
        assertFalse(LaliWithdrawalActivity.isIfscCode("SBIN1001234"));
        assertFalse(LaliWithdrawalActivity.isIfscCode("SBI00001234"));
    }

    @Test
    public void brazilOpensPixFormAndSwitchesToBank() {
        Intent intent = open(CountryTool.BRAZIL.getCountry());
        assertEquals(LaliWithdrawBrazilAtivity.class.getName(), intent.getComponent().getClassName());
        LaliWithdrawBrazilAtivity screen = Robolectric.buildActivity(LaliWithdrawBrazilAtivity.class, intent).setup().get();
        assertTrue(screen.findViewById(R.id.relative_brazil_select_type).isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.cons_info).getVisibility());

        screen.findViewById(R.id.layout_right).performClick();
        assertFalse(screen.findViewById(R.id.relative_brazil_select_type).isShown());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cons_info).getVisibility());
    }
}
