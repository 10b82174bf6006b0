/*
 * Builds system notifications. createNotification puts together a Notification with title, text,
 * logo icons, a vibration pattern and sound, then attaches the broadcast PendingIntent from
 * createIntent, which carries param to NotificationReceiver. On Android 8.0 and later, it also
 * registers the "channel_id_push" channel and sets the icons from resources. The context and
 * NotificationManager given to the constructor are used until clear() drops them, and the
 * large-icon bitmap is decoded once and cached until then.
 */
package com.soldevan.trading.common.firebase.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.soldevan.trading.R;
import com.soldevan.trading.common.firebase.GPTool;
import com.soldevan.trading.common.firebase.NotificationReceiver;

import java.util.HashMap;

public class NotificationFactory {

    private Context mContext;

    private NotificationManager mNotificationManager;
    private int mAppIcon = -1;
    private Bitmap mAppBitmap = null;


    /**
     * Decodes the large logo on the first call and returns the cached bitmap after that.
     */
    private Bitmap getAppBitmap(Context context) {
        if (mAppBitmap != null)
            return mAppBitmap;
        int clipIco = R.mipmap.ic_notify_logo_large;
        mAppBitmap = BitmapFactory.decodeResource(context.getResources(),
                clipIco);
        return mAppBitmap;
    }

    public NotificationFactory(Context context,
                               NotificationManager notificationManager) {
        mContext = context;
        mNotificationManager = notificationManager;

    }

    /**
     * Nulls the context and manager, so createNotification must not be called afterwards on this
     * instance.
     */
    public void clear() {
        mAppBitmap = null;
        mAppIcon = -1;
        mContext = null;
        mNotificationManager = null;
    }

    public PendingIntent createIntent(Context context,
                                      HashMap<String, String> param) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationReceiver.class);
        intent.setAction("com.soldevan.trading");
        // The map travels as a Serializable under the key "extras". With a null map, the intent
        // carries no extras.
        if (param != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras", param);
            intent.putExtras(bundle);
        }
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The notification's own id is the request code, so each notification keeps its own
            // PendingIntent and extras.
            pendingIntent = PendingIntent.getBroadcast(context, GPTool.notificationId, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, GPTool.notificationId, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        }
        return pendingIntent;
    }

    public Notification createNotification(String ticket, String title,
                                           String text, HashMap<String, String> param) {

        Notification.Builder builder = new Notification.Builder(mContext)
                .setContentTitle(title).setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_notify_logo_small)
                .setLargeIcon(getAppBitmap(mContext))
                .setVibrate(new long[]{0, 40, 20, 40, 20, 40, 20, 40, 20, 40,
                        20, 40})
                .setTicker(title).setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);

        PendingIntent intent = createIntent(mContext, param);

        // Tapping fires the broadcast to NotificationReceiver, and auto-cancel removes the
        // notification.
        builder.setContentIntent(intent).setAutoCancel(true);

        builder.setShowWhen(true);
        builder.setCategory(Notification.CATEGORY_STATUS);
        // On Android 8.0 and later, the channel's importance and settings take the place of the
        // builder's priority, sound and vibration. Creating a channel whose id already exists
        // leaves that channel's importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String channelId = "channel_id_push";
            NotificationChannel channel = new NotificationChannel( channelId,  mContext.getPackageName(), NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
            // The icons set earlier are replaced with resource Icons: the small logo, and the
            // large logo instead of the decoded bitmap.
            builder.setSmallIcon(Icon.createWithResource(mContext, R.mipmap.ic_notify_logo_small));
            builder.setLargeIcon(Icon.createWithResource(mContext,R.mipmap.ic_notify_logo_large));
        }

        return builder.build();
    }
}
