package com.soldevan.trading.common.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.SignUp;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.common.firebase.notify.LaliNotificationListActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.other.LaliSettingActivity;
import com.soldevan.trading.ui.start.LaliStartActivity;
import com.soldevan.trading.utils.MyNotificationManager;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A push message becomes a notification whose tap opens the app at its target, and the notification
 * list shows what the server holds for the user; the settings' push switch follows the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    /** A push as Firebase hands it to the service: notification part plus the app's data keys. */
    private static RemoteMessage push(String title, String body, String direction) {
        Bundle b = new Bundle();
        b.putString("google.message_id", "0:" + System.nanoTime());
        b.putString("from", "1000");
        b.putString("gcm.n.e", "1");
        b.putString("gcm.notification.title", title);
        b.putString("gcm.notification.body", body);
        b.putString("direction", direction);
        b.putString("msgId", "m1");
        b.putString("batchId", "b1");
        return new RemoteMessage(b);
    }

    /** As on Android 13 and later, the app's notifications are off until the user grants POST_NOTIFICATIONS. */
    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pushOpensTheListWithTheServersNotifications() throws Exception {
        SignUp.user(R.id.tv_india_country, "push1@example.com");
        Robolectric.buildActivity(LaliMainActivity.class).setup();
        AppHost.run(500);
        while (nextStarted() != null) {
            // what the main screen opens by itself is not followed
        }
        AppHost.SERVER.addNotification(UserManager.getInstance().getUserId(), "Deposit received", "Your deposit is credited");

        LaliFirebaseMessagingService service = Robolectric.buildService(LaliFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("Deposit received", "Your deposit is credited", "toMsgList"));
        service.onMessageReceived(push("Market news", "Euro steadies", "toNewsList"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        Notification shown = null;
        Notification news = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("Deposit received".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                shown = n;
            } else if ("Market news".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                news = n;
            }
        }
        assertNotNull(shown);
        assertNotNull(news);

        // each notification opens its own target, whichever is tapped first
        news.contentIntent.send();
        AppHost.run(300);
        assertEquals("com.soldevan.trading.ui.news.LaliNewsListActivity", nextStarted().getComponent().getClassName());
        shown.contentIntent.send();
        AppHost.run(300);
        Intent opened = nextStarted();
        assertNotNull(opened);
        assertEquals(LaliNotificationListActivity.class.getName(), opened.getComponent().getClassName());

        LaliNotificationListActivity list = Robolectric.buildActivity(LaliNotificationListActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv_notifications);
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() < 2; i++) {
            AppHost.run(50);
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Deposit received", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void trayNotificationOpenedWhileMainRunsGoesToItsTarget() throws Exception {
        SignUp.user(R.id.tv_india_country, "push2@example.com");
        Robolectric.buildActivity(LaliMainActivity.class).setup();
        AppHost.run(500);
        while (nextStarted() != null) {
            // what the main screen opens by itself is not followed
        }
        // Firebase shows a background push itself and opens the launcher with the data keys as extras.
        Intent tap = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LaliStartActivity.class.getName())
                .putExtra("direction", "toNewsList").putExtra("msgId", "m2");
        LaliStartActivity start = Robolectric.buildActivity(LaliStartActivity.class, tap).setup().get();
        assertTrue(start.isFinishing());
        AppHost.run(300);
        Intent opened = nextStarted();
        assertNotNull(opened);
        assertEquals("com.soldevan.trading.ui.news.LaliNewsListActivity", opened.getComponent().getClassName());
    }

    @Test
    public void pushSwitchedOffInANewStartWithThePermissionOnIsSentAsOff() throws Exception {
        SignUp.user(R.id.tv_india_country, "push4@example.com");
        // before this start of the app the user granted the permission and chose push
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LaliSPUtils.putBoolean("USER_NOTIFICATION_OPEN_STATUS", true);
        Field started = MyNotificationManager.class.getDeclaredField("myNotificationManager");
        started.setAccessible(true);
        started.set(null, null);
        try {
            LaliSettingActivity settings = Robolectric.buildActivity(LaliSettingActivity.class).setup().get();
            View pushSwitch = settings.findViewById(R.id.img_notification_key);
            assertTrue(pushSwitch.isSelected());
            pushSwitch.performClick();
            for (int i = 0; i < 100 && LaliSPUtils.getBoolean("USER_NOTIFICATION_OPEN_STATUS", true); i++) {
                AppHost.run(50);
            }
            assertFalse(pushSwitch.isSelected());
            assertFalse(LaliSPUtils.getBoolean("USER_NOTIFICATION_OPEN_STATUS", true));
        } finally {
            // later cases read the permission state afresh
            started.set(null, null);
        }
    }

    @Test
    public void pushSwitchInSettingsFollowsTheServersConfirmation() throws Exception {
        SignUp.user(R.id.tv_india_country, "push3@example.com");
        LaliSettingActivity settings = Robolectric.buildActivity(LaliSettingActivity.class).setup().get();
        View pushSwitch = settings.findViewById(R.id.img_notification_key);
        assertFalse(pushSwitch.isSelected());

        pushSwitch.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        for (int i = 0; i < 100 && !LaliSPUtils.getBoolean("USER_NOTIFICATION_OPEN_STATUS", false); i++) {
            AppHost.run(50);
        }
        assertTrue(pushSwitch.isSelected());
        assertTrue(LaliSPUtils.getBoolean("USER_NOTIFICATION_OPEN_STATUS", false));

        // With the permission on, switching off only tells the server, and the switch follows its answer.
        pushSwitch.performClick();
        for (int i = 0; i < 100 && LaliSPUtils.getBoolean("USER_NOTIFICATION_OPEN_STATUS", true); i++) {
            AppHost.run(50);
        }
        assertFalse(pushSwitch.isSelected());
        assertFalse(LaliSPUtils.getBoolean("USER_NOTIFICATION_OPEN_STATUS", true));
    }
}
