package com.soldevan.trading.baselib.utils;

import android.os.CountDownTimer;

/**
 * A restartable countdown: start() runs it for millisInFuture from now, replacing a countdown
 * still running, and the FinishDelegate hears when it runs out. cancel() stops it without
 * calling the delegate.
 */
public class DownTimerUtils {

    public static final long DEFAULT_INTERVAL = 1000;

    public interface FinishDelegate {
        void onFinish();
    }

    private long millisInFuture;
    private FinishDelegate finishDelegate;
    private CountDownTimer timer;

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
    }

    public synchronized void start() {
        cancel();
        timer = new CountDownTimer(millisInFuture, DEFAULT_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                synchronized (DownTimerUtils.this) {
                    if (timer != this) {
                        return;
                    }
                    timer = null;
                }
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        };
        timer.start();
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
