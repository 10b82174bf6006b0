package com.soldevan.trading.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Text view counting down from a number of seconds, once a second. Time type "SEC" shows the
 * seconds left ("59s"), "MIN" shows minutes and seconds ("00:59"), any other type hours,
 * minutes and seconds. The listener hears when it reaches zero.
 */
public class LaliCountdownTimeView extends AppCompatTextView {

    public interface OnTimeFinishListener {
        void onTimeFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String timeType = "SEC";
    private long secondsLeft;
    private boolean running;
    private OnTimeFinishListener onTimeFinishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            secondsLeft--;
            showTime();
            if (secondsLeft <= 0) {
                running = false;
                if (onTimeFinishListener != null) {
                    onTimeFinishListener.onTimeFinish();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public LaliCountdownTimeView(Context context) {
        super(context);
    }

    public LaliCountdownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
        showTime();
    }

    public void setCountDownTime(long seconds) {
        this.secondsLeft = Math.max(0, seconds);
        showTime();
    }

    public void setOnTimeFinishListener(OnTimeFinishListener onTimeFinishListener) {
        this.onTimeFinishListener = onTimeFinishListener;
    }

    public void startTiming() {
        handler.removeCallbacks(tick);
        running = secondsLeft > 0;
        if (running) {
            handler.postDelayed(tick, 1000);
        }
    }

    /**
     * Stops the countdown; the listener will not be called.
     */
    public void unRegisterEvent() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterEvent();
    }

    private void showTime() {
        long s = Math.max(0, secondsLeft);
        if ("SEC".equals(timeType)) {
            setText(String.format(Locale.US, "%ds", s));
        } else if ("MIN".equals(timeType)) {
            setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
        } else {
            setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        }
    }
}
