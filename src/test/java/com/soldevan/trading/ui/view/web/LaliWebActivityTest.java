package com.soldevan.trading.ui.view.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.soldevan.trading.common.AppAliveListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A deposit payment page opens in the web screen with the extras the deposit screens send; closing
 * it reports the payment flow (result 149), and a page's image request gets the picked image.
 */
@RunWith(RobolectricTestRunner.class)
public class LaliWebActivityTest {

    @Test
    public void depositPageReturnsPaymentResultAndPicksImages() {
        AppAliveListener.getInstance().setAppStatus(AppAliveListener.STATUS_ALIVE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaliWebActivity.class);
        intent.putExtra("web_load_type", "web_get");
        intent.putExtra("url", "about:blank");
        intent.putExtra("title", "Deposit");
        intent.putExtra("deposit_channel_type", "QFPAY");
        intent.putExtra("order_id", "D1001");
        intent.putExtra("myepay_call_back_url", "");
        intent.putExtra("currentDepositPayChannel", "QFPAY");
        LaliWebActivity screen = Robolectric.buildActivity(LaliWebActivity.class, intent).setup().get();

        final List<Uri[]> picked = new ArrayList<>();
        screen.fileCallback = picked::add;
        screen.openSystemPic();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/1");
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(1, picked.size());
        assertArrayEquals(new Uri[]{image}, picked.get(0));

        screen.onBackPressed();
        assertEquals(149, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
