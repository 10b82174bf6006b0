/*
 * Reads, with the application context, whether notifications are enabled for the app and records
 * the state as "on" or "off" in an analytics event for the main page. Any exception is sent to
 * Firebase Crashlytics instead of escaping run.
 */
package com.soldevan.trading.ui.main;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.common.LaliBuriedUtils;

class LaliMainActivityNotificationStateRunnable implements Runnable {


    @Override
    public void run() {
        try {
            Context context = BaseApplication.getInstance().getApplicationContext();
            boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            String isOpenMsg = "off";
            if (isEnabled) {
                isOpenMsg = "on";
            }
            LaliBuriedUtils.getInstance().saveBuried("notification", "main", LaliBuriedUtils.buiriedRequest, "isNotification:" + isOpenMsg);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
