package com.soldevan.trading.ui.view.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import com.soldevan.trading.baselib.views.kchart.KChartLineView;
import com.soldevan.trading.baselib.views.kchart.MySurfaceThread;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The trade screen's chart draws the K-line data it is loaded with: a price line, or one candle per item. */
@RunWith(RobolectricTestRunner.class)
public class LaliKChartLayoutTest {

    private LaliKChartLayout layout;

    /** Counts what the chart draws on its surface. */
    private static class RecordingCanvas extends Canvas {
        int paths, rects;

        @Override
        public void drawPath(Path path, Paint paint) {
            paths++;
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            rects++;
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LaliKChartLayout(activity);
        // the trade screen listens to the chart; nothing here needs its calls
        layout.setChartListener((LaliKChartLayout.ChartListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LaliKChartLayout.ChartListener.class}, (p, m, a) -> null));
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 800);
    }

    @After
    public void tearDown() {
        layout.onFragmentDetachWindow();
    }

    /** Items of seconds seconds each, ending now, with prices going up and down. */
    private static List<KLineModel> kLines(int count, int seconds) {
        List<KLineModel> models = new ArrayList<>();
        long start = System.currentTimeMillis() - count * seconds * 1000L;
        for (int i = 0; i < count; i++) {
            KLineModel model = new KLineModel();
            model.from = start + i * seconds * 1000L;
            model.to = model.from + seconds * 1000L;
            model.kTime = model.to;
            model.endTime = model.to;
            model.Open = 1.10f + (i % 2) * 0.01f;
            model.Close = 1.10f + ((i + 1) % 2) * 0.01f;
            model.High = 1.12f;
            model.Low = 1.09f;
            model.id = i;
            model.cp = String.valueOf(model.Close);
            models.add(model);
        }
        return models;
    }

    private RecordingCanvas draw() {
        shadowOf(Looper.getMainLooper()).idle();
        RecordingCanvas canvas = new RecordingCanvas();
        KChartLineView chart = LaliKChartLayout.getKChartLineView(layout);
        chart.onSurfaceDraw(canvas);
        return canvas;
    }

    @Test
    public void lineChartDrawsTheLoadedPrices() {
        assertEquals(0, draw().paths);
        layout.startLoadChart(kLines(20, 1), 1.12f, 1.09f, 1, 1, 5, false, 1);
        // the area under the line, then the line
        assertEquals(2, draw().paths);
    }

    @Test
    public void dataArrivingDuringAFrameIsDrawnToo() throws Exception {
        Canvas canvas = new Canvas();
        SurfaceHolder holder = (SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> m.getName().equals("lockCanvas") ? canvas : null);
        MySurfaceThread thread = new MySurfaceThread(holder);
        CountDownLatch frames = new CountDownLatch(2);
        thread.setOnSurfaceThreadDrawListener(new MySurfaceThread.OnSurfaceThreadDrawListener() {
            @Override
            public void onThreadSurfaceDraw(Canvas c) {
                if (frames.getCount() == 2) {
                    // a price update asks for a frame while the first one is being drawn
                    thread.surfaceInvalidate();
                }
                frames.countDown();
            }

            @Override
            public void sendException(String msg, Exception e) {
            }

            @Override
            public void needCreateNewThread() {
            }
        });
        thread.surfaceCreated();
        thread.start();
        try {
            assertTrue(frames.await(5, TimeUnit.SECONDS));
        } finally {
            thread.detachWindowReleaseThread();
        }
    }

    @Test
    public void candleChartDrawsOneCandlePerItem() {
        layout.startLoadChart(kLines(4, 5), 1.12f, 1.09f, 2, 1, 5, false, 1);
        RecordingCanvas canvas = draw();
        assertEquals(4, canvas.rects);
        assertTrue(LaliKChartLayout.getKChartLineView(layout).lastPointVisible());
    }
}
