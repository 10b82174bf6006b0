package com.soldevan.af.present;

import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;

/**
 * Passes app events to Adjust; the push token lets Adjust measure uninstalls.
 */
public class AdjustEventTracking {

    private static volatile AdjustEventTracking instance;

    public static AdjustEventTracking getInstance() {
        if (instance == null) {
            synchronized (AdjustEventTracking.class) {
                if (instance == null) {
                    instance = new AdjustEventTracking();
                }
            }
        }
        return instance;
    }

    public void updateServerUninstallToken(Context context, String token) {
        if (context == null || TextUtils.isEmpty(token)) {
            return;
        }
        Adjust.setPushToken(token, context.getApplicationContext());
    }
}
