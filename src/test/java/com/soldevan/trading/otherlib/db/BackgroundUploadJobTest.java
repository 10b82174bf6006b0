package com.soldevan.trading.otherlib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.soldevan.trading.ui.start.LaliStartActivity;
import com.soldevan.trading.ui.start.LaliWelActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the app records while it runs is kept in its Room database and uploaded in the background
 * once the welcome screen has started the upload services; rows leave the database only after the
 * server took them. The install referrer that Play hands over sets the install's ad channel.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundUploadJobTest {

    private static boolean stored(String element) {
        for (DBBean row : DBManage.getInstance().getBuried()) {
            if (row.getJsonContent().contains(element)) {
                return true;
            }
        }
        return false;
    }

    private static String uploaded(String element) throws Exception {
        return uploaded(element, "");
    }

    private static String uploaded(String element, String remarkStart) throws Exception {
        for (String event : AppHost.SERVER.analyticsEvents()) {
            JSONObject json = new JSONObject(event);
            if (element.equals(json.optString("element")) && json.optString("remark").startsWith(remarkStart)) {
                return event;
            }
        }
        return null;
    }

    @Test
    public void storedEventsAndPageTreesAreUploadedThenRemoved() throws Exception {
        ActivityHolder.activitys.clear();
        AppHost.launch(LaliStartActivity.class);
        AppHost.follow(LaliWelActivity.class, 5000);
        // A first batch goes out at once; the event below waits in the database for the next one.
        AppHost.run(1000);
        LaliBuriedUtils.getInstance().saveBuried("bg_job_event", "bg_job", LaliBuriedUtils.buiriedClick, "amount:25");
        for (int i = 0; i < 40 && !stored("bg_job_event") && uploaded("bg_job_event") == null; i++) {
            AppHost.run(50);
        }
        assertTrue(stored("bg_job_event") || uploaded("bg_job_event") != null);

        for (int i = 0; i < 160 && (uploaded("bg_job_event") == null || stored("bg_job_event")); i++) {
            AppHost.run(50);
        }
        JSONObject event = new JSONObject(uploaded("bg_job_event"));
        assertEquals("amount:25", event.getString("remark"));
        assertTrue(event.has("rowid"));
        assertFalse(stored("bg_job_event"));

        // The welcome screen's page tree went out (tree socket, or HTTPS while it connects) and its row was dropped.
        for (int i = 0; i < 160 && (AppHost.SERVER.treeUploads().isEmpty()
                || !DBManage.getInstance().getViewTreeActionBuried().isEmpty()); i++) {
            AppHost.run(50);
        }
        assertFalse(AppHost.SERVER.treeUploads().isEmpty());
        assertTrue(DBManage.getInstance().getViewTreeActionBuried().isEmpty());
    }

    @Test
    public void playInstallReferrerSetsTheAdChannel() throws Exception {
        // Play Store's referrer service, as the referrer library finds and binds it.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.setLongVersionCode(83000000);
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", "utm_source=google&gclid=Cj0KCQ");
                details.putLong("referrer_click_timestamp_seconds", 1700000000L);
                details.putLong("install_begin_timestamp_seconds", 1700000060L);
                return details;
            }
        });

        ActivityHolder.activitys.clear();
        AppHost.launch(LaliStartActivity.class);
        AppHost.follow(LaliWelActivity.class, 5000);
        for (int i = 0; i < 100 && uploaded("install_referrer", "referrerUrl:") == null; i++) {
            AppHost.run(50);
        }
        assertEquals("referrerUrl:utm_source=google&gclid=Cj0KCQ,referrerClickTime:1700000000,appInstallTime:1700000060",
                new JSONObject(uploaded("install_referrer", "referrerUrl:")).getString("remark"));
        // gclid marks a Google Ads install; it wins over utm_source.
        assertEquals("googleadwords_int", LaliSPUtils.getString("ad_source", ""));
    }
}
