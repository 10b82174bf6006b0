package com.soldevan.trading.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The order countdown ticks once a second and reports zero once; a stopped one never reports. */
@RunWith(RobolectricTestRunner.class)
public class LaliCountdownTimeViewTest {

    @Test
    public void countsDownAndFinishesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LaliCountdownTimeView view = new LaliCountdownTimeView(activity);
        AtomicInteger finished = new AtomicInteger();
        view.setOnTimeFinishListener(finished::incrementAndGet);
        view.setTimeType("SEC");
        view.setCountDownTime(3);
        view.startTiming();
        assertEquals("3s", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2s", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0s", view.getText().toString());
        assertEquals(1, finished.get());

        LaliCountdownTimeView stopped = new LaliCountdownTimeView(activity);
        stopped.setOnTimeFinishListener(finished::incrementAndGet);
        stopped.setCountDownTime(2);
        stopped.startTiming();
        stopped.unRegisterEvent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, finished.get());
    }
}
