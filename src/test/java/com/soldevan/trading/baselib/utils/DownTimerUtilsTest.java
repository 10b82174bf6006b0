package com.soldevan.trading.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The trade buttons stay locked until the countdown runs out, is cancelled, or restarts. */
@RunWith(RobolectricTestRunner.class)
public class DownTimerUtilsTest {

    private DownTimerUtils timer;
    private int finished;

    @Before
    public void setUp() {
        timer = new DownTimerUtils();
        timer.setMillisInFuture(15 * 1000);
        timer.setFinishDelegate(() -> finished++);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void finishesOnceAfterItsTime() {
        timer.start();
        idle(14);
        assertEquals(0, finished);
        idle(2);
        assertEquals(1, finished);
        idle(30);
        assertEquals(1, finished);
    }

    @Test
    public void cancelStopsItAndRestartBeginsAgain() {
        timer.start();
        idle(5);
        timer.cancel();
        idle(30);
        assertEquals(0, finished);

        timer.start();
        idle(10);
        timer.start(); // restarted while running: a full 15 s from here
        idle(10);
        assertEquals(0, finished);
        idle(6);
        assertEquals(1, finished);
    }
}
