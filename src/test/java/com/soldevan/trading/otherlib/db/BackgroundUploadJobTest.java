package com.soldevan.trading.otherlib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.start.LaliStartActivity;
import com.soldevan.trading.ui.start.LaliWelActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the app records while it runs is kept in its Room database and uploaded in the background
 * once the welcome screen has started the upload services; rows leave the database only after the
 * server took them.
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
        for (String event : AppHost.SERVER.analyticsEvents()) {
            if (element.equals(new JSONObject(event).optString("element"))) {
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
}
