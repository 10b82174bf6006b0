package com.soldevan.trading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.start.LaliLeadActivity;
import com.soldevan.trading.ui.view.ChooseCountryDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What Android does around the app, for tests and the start command: one backend stand-in for the whole JVM (the
 * app's settings point at it, since the HTTP client fixes its base URL on first use), the manifest's content
 * providers, then the launcher activity and each activity that the app starts after it, as its launch mode asks.
 */
public final class AppHost {
    public static final BackendServer SERVER;

    /** The activities started here in the running app, oldest first: the last one is on top. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();
    private static Application startedIn;

    static {
        try {
            SERVER = BackendServer.start(0, 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("lali.http.url", SERVER.httpUrl());
        System.setProperty("lali.socket.url", "ws://127.0.0.1:" + SERVER.getWsPort() + "/socket");
        System.setProperty("lali.tree.url", "ws://127.0.0.1:" + SERVER.getWsPort() + "/tree");
        System.setProperty("lali.td.url", SERVER.httpUrl());
    }

    private AppHost() {
    }

    /** Installs the providers that the manifest declares, as Android does before the app runs. */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) {
            return;
        }
        for (ProviderInfo info : providers) {
            Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(info.name), info.authority);
        }
    }

    /** Starts the launcher activity as the home screen does. */
    public static Activity launch(Class<? extends Activity> launcher) throws Exception {
        installProviders();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        return start(intent);
    }

    /**
     * Starts the activity that the intent names, as Android does with the manifest's launch mode: a singleTask
     * activity already running (or a singleTop one on top) gets the intent in onNewIntent, and what was started
     * above it finishes; otherwise a new activity is created and resumed.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (startedIn != app) {
            // a new process: the activities of the one before are gone
            STARTED.clear();
            startedIn = app;
        }
        STARTED.removeIf(c -> c.get().isFinishing() || c.get().isDestroyed());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        ActivityController<? extends Activity> running = null;
        for (ActivityController<? extends Activity> c : STARTED) {
            if (c.get().getClass() == cls) {
                running = c;
            }
        }
        boolean onTop = running != null && running == STARTED.get(STARTED.size() - 1);
        if (mode == ActivityInfo.LAUNCH_SINGLE_TASK && running != null || mode == ActivityInfo.LAUNCH_SINGLE_TOP && onTop) {
            for (ActivityController<? extends Activity> above : STARTED.subList(STARTED.indexOf(running) + 1, STARTED.size())) {
                above.get().finish();
            }
            return running.newIntent(intent).get();
        }
        ActivityController<? extends Activity> created = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(created);
        return created.get();
    }

    /**
     * Runs the main looper for about millis, letting background work (network replies, timers) come back; Android's
     * clock moves on with the time waited, so what the app posts for later runs when its time comes.
     */
    public static void run(long millis) throws InterruptedException {
        long start = System.currentTimeMillis(), end = start + millis, moved = 0;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            long waited = System.currentTimeMillis() - start - moved;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waited));
            moved += waited;
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Follows the activities that the app starts until it starts one of the given class, or gives up after
     * millis; returns that activity, as {@link #start} left it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> target, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            run(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                continue;
            }
            Activity started = start(next);
            if (started.getClass() == target) {
                return (T) started;
            }
        }
        throw new AssertionError("the app did not start " + target.getSimpleName());
    }

    /**
     * Starts the app from the manifest's launcher activity and follows it to the main screen, doing
     * what a first start asks of the user: in the country dialog the user picks India (the country
     * the IP check reports), in the guide the user taps Skip.
     */
    @SuppressWarnings("unchecked")
    public static LaliMainActivity startToMain(long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch((Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName()));
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            run(50);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof ChooseCountryDialog && dialog.isShowing()
                    && dialog.findViewById(R.id.relative_loading).getVisibility() != View.VISIBLE) {
                dialog.findViewById(R.id.relative_country).performClick();
                dialog.findViewById(R.id.tv_india_country).performClick();
                dialog.findViewById(R.id.tv_choice_ok).performClick();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                continue;
            }
            Activity started = start(next);
            if (started instanceof LaliLeadActivity) {
                started.findViewById(R.id.tv_skip).performClick();
            } else if (started instanceof LaliMainActivity) {
                return (LaliMainActivity) started;
            }
        }
        throw new AssertionError("the app did not reach the main screen");
    }
}
