/*
 * Receives Firebase Cloud Messaging pushes and token changes. onMessageReceived drops
 * uninstall-tracking messages and takes the title and body from the notification payload or from
 * the data map. It hands them to showNotification, which tells the INotify held by GPTool and
 * posts a system notification built by NotificationFactory. onNewToken passes a new token to the
 * ThinkingData push tracker, the AF and Adjust uninstall tracking, and the INotify listener.
 */
package com.soldevan.trading.common.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.soldevan.trading.otherlib.af.AFEvent;
import com.soldevan.af.present.AdjustEventTracking;
import com.soldevan.trading.common.firebase.notify.NotificationFactory;

import java.util.HashMap;
import java.util.Map;

public class LaliFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void sendNotification(Context context, String title, String body) {
        showNotification(context,title,body,null);
    }

    private void sendNotification(Context context, String title, String body,HashMap<String,String> notifyInfo) {
        showNotification(context,title,body,notifyInfo);
    }

    private void showNotification(Context context, String title, String body,HashMap<String,String> notifyInfo) {
        INotify iNotify = GPTool.getInstance().getINotify();
        if (iNotify != null) {
            iNotify.notifyWithContent(title, body);
        }

        // Pre-incrementing the shared GPTool.notificationId gives each post its own id, so a new
        // push appears beside earlier ones instead of replacing a notification that has the same
        // id.
        int uid = ++GPTool.notificationId;
        NotificationManager mManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
        NotificationFactory factory = new NotificationFactory(getApplicationContext(), mManager);
        // Only notification-payload messages pass extra data; data-only messages arrive here with
        // notifyInfo set to null.
        Notification notification = factory.createNotification("channel_id_push", title, body, notifyInfo);
        factory.clear();
        // notify
        mManager.notify(uid, notification);
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    public void updateFireBaseToken(String firebaseToken) {
        INotify iNotify = GPTool.getInstance().getINotify();
        if (iNotify != null) {
            iNotify.notifyWithToken(firebaseToken);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            // af-uinstall-tracking
            if (remoteMessage.getData().containsKey("af-uinstall-tracking")) {
                return;
            }

            // 判断是否是通知类消息
            if (remoteMessage.getNotification()!=null&&remoteMessage.getNotification().getBody()!=null) {
                ArrayMap<String, String> stringArrayMap = (ArrayMap<String, String>)remoteMessage.getData();
                HashMap<String,String> notifyInfo = new HashMap<>();
                for (Map.Entry<String, String> stringStringEntry : stringArrayMap.entrySet()) {
                    notifyInfo.put(stringStringEntry.getKey(),stringStringEntry.getValue());
                }
                sendNotification(getApplicationContext(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(),notifyInfo);
            }
            else {
                // Data-only messages take the title and body from the data map; either may be null
                // when its key is absent.
                sendNotification(getApplicationContext(), remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
            }
        } catch (Exception e) {
            // Failures are printed and recorded to Crashlytics, and the message is then dropped
            // without a notification.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // token register
        TAPushTrackHelper.onFcmTokenRegister(token);
        super.onNewToken(token);
        Context app = getApplicationContext();
        // The two uninstall-token updates need a non-null application context; the INotify update
        // below runs either way.
        if (app != null) {
            AFEvent.getInstance().updateServerUninstallToken(app, token);
            AdjustEventTracking.getInstance().updateServerUninstallToken(app, token);
        }
        updateFireBaseToken(token);
    }

    @Override
    public void onSendError(String s, @NonNull Exception e) {
        super.onSendError(s, e);
    }
}
