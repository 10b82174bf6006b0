/*
 * Captures push-notification extras at launch, then decides whether to open the welcome screen.
 * onCreate turns the launching intent's extras into one key:value string and stores it, along with
 * the "direction" extra, in LaliNotificationInfoUtils. If ActivityHolder already holds activities
 * and the intent is a launcher MAIN intent, it only logs the start, refreshes notifications when a
 * LaliMainActivity is held, and finishes. Otherwise it marks the app alive, initialises the user
 * and opens LaliWelActivity.
 */
package com.soldevan.trading.ui.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.firebase.notify.LaliNotificationFactory;
import com.soldevan.trading.common.firebase.notify.LaliNotificationInfoUtils;
import com.soldevan.trading.ui.main.LaliMainActivity;

import java.util.List;
import java.util.Set;

public class LaliStartActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The launching intent goes to the ThinkingData push helper ahead of super.onCreate.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null) {
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // If the "direction" extra is not a String, this cast throws. The catch below
                    // then records it to Crashlytics, and neither the content nor the target is
                    // stored.
                    String target = (String) bundle.get("direction");
                    Set<String> keys = bundle.keySet();
                    if (!keys.isEmpty()) {
                        // Each extra becomes "key:value," in bundle iteration order. For example,
                        // extras direction=trade and id=7 give "direction:trade,id:7,", and a null
                        // value is appended as "null".
                        StringBuilder sb = new StringBuilder();
                        for (String key : keys) {
                            Object obj = bundle.get(key);
                            sb.append(key).append(":").append(obj).append(",");
                        }
                        String content = sb.toString();
                        LaliNotificationInfoUtils.getInstance().setNotificationContent(content);
                    }
                    // The target is stored even when there is no "direction" extra, in which case
                    // it is null.
                    LaliNotificationInfoUtils.getInstance().setTarget(target);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        setContentView(R.layout.layout_start_activity);
        List<Activity> activities = ActivityHolder.activitys;
        // The start activity closes without opening the welcome screen only when the
        // ActivityHolder list is non-empty and the intent is a launcher MAIN intent.
        if (activities != null && activities.size() > 0) {
            if (intent != null) {
                boolean isLauncherActivity = false;
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
                        && action.equals(Intent.ACTION_MAIN)) {
                    isLauncherActivity = true;
                }
                if (isLauncherActivity) {
                    LaliBuriedUtils.getInstance().saveBuried("startBefore", "other", LaliBuriedUtils.buiriedResponse);
                    // Notification observers are refreshed only when a LaliMainActivity instance
                    // is among the held activities.
                    if (isContainMain(activities)) {
                        LaliNotificationFactory.getInstance().updateNotifyObservable();
                    }
                    finish();
                    return;
                }
            }
        }
        // On a fresh start, the app is marked alive and the user is loaded before LaliWelActivity
        // opens, then this activity finishes.
        AppAliveListener.getInstance().setAppStatus(AppAliveListener.STATUS_ALIVE);
        UserManager.getInstance().initUser(this);
        startActivity(LaliWelActivity.class, null);
        finish();
    }

    private boolean isContainMain(List<Activity> activities) {
        try {
            // Any exception while walking the list is swallowed and counts as no main activity
            // found.
            for (Activity mActivity : activities) {
                if (mActivity instanceof LaliMainActivity) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Builds an explicit intent to mClass and copies the bundle's extras only when a bundle is
     * given.
     */
    public void startActivity(Class<?> mClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, mClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents delivered to this instance also go to the push tracking helper.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
