package com.soldevan.trading.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.soldevan.trading.R;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.ui.tran.WithdrawalScreensTest;
import com.soldevan.trading.ui.view.LaliDialogKYC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Complete now" in the KYC reminder opens the basic verification form, which checks its fields. */
@RunWith(RobolectricTestRunner.class)
public class LaliKYCVerifyActivityTest {

    @Test
    public void reminderOpensBasicFormThatRejectsABadMobile() {
        AppAliveListener.getInstance().setAppStatus(AppAliveListener.STATUS_ALIVE);
        WithdrawalScreensTest.Host host = Robolectric.buildActivity(WithdrawalScreensTest.Host.class).setup().get();
        LaliDialogKYC reminder = new LaliDialogKYC(host);
        reminder.show();
        reminder.findViewById(R.id.tv_complete_now).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LaliKYCVerifyActivity.class.getName(), intent.getComponent().getClassName());

        LaliKYCVerifyActivity screen = Robolectric.buildActivity(LaliKYCVerifyActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relative_full_name).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.relative_pan_card).getVisibility());

        ((EditText) screen.findViewById(R.id.edit_full_name)).setText("Asha Rao");
        ((EditText) screen.findViewById(R.id.edit_mobile_phone)).setText("12345");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_phone_error).getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void panAndMobileRules() {
        assertTrue(LaliKYCVerifyActivity.isPanCard("ABCDE1234F"));
        assertFalse(LaliKYCVerifyActivity.isPanCard("ABCD12345F"));
        assertTrue(LaliKYCVerifyActivity.isIndiaMobile("9876543210"));
        assertFalse(LaliKYCVerifyActivity.isIndiaMobile("5876543210"));
        assertFalse(LaliKYCVerifyActivity.isIndiaMobile("987654321"));
    }
}
