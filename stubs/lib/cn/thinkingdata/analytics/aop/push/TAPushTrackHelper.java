// Stand-in for the ThinkingData analytics SDK, which no registry serves: keeps the events it is given and sends nothing.
package cn.thinkingdata.analytics.aop.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.thinkingdata.analytics.TDAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the push token as a user property, and a push open (an intent that carries extras) as a
 * push click event in {@link TDAnalytics}.
 */
public class TAPushTrackHelper {

    public static void onFcmTokenRegister(String token) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("fcm_token", token);
        } catch (JSONException ignored) {
            // The key is a constant, so put does not fail.
        }
        TDAnalytics.userSet(properties);
    }

    public static void onCreateIntent(Activity activity) {
        if (activity != null) {
            trackOpen(activity.getClass().getName(), activity.getIntent());
        }
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        if (activity != null) {
            trackOpen(activity.getClass().getName(), intent);
        }
    }

    public static void trackBroadcastReceiverNotification(BroadcastReceiver receiver, Context context, Intent intent) {
        if (receiver != null) {
            trackOpen(receiver.getClass().getName(), intent);
        }
    }

    private static void trackOpen(String target, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("push_target", target);
            properties.put("push_action", intent.getAction() == null ? "" : intent.getAction());
        } catch (JSONException ignored) {
            // Keys are constants, so put does not fail.
        }
        TDAnalytics.trackAuto(TDAnalytics.AUTO_TRACK_PUSH, "push_click", properties);
    }
}
