/*
 * Singleton that, every 3 seconds, reads all stored event rows, adds each row's id to its JSON
 * object and passes the batch to a registered callback. A lock flag blocks a new batch while one
 * is outstanding; the callback side clears it through DBManage.releaseLock. Once 15 seconds have
 * passed, the lock is ignored so that a release that never comes cannot stop sending for good.
 * Rows are not deleted here, so they are sent again on later ticks until something deletes them.
 */
package com.soldevan.trading.otherlib.db;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SynData {
    private SynData() {
    }

    private static SynData synDataService;
    private boolean isLocked = false;
    private long lastRequestTime = 0;

    public static SynData getInstance() {
        if (synDataService == null) {
            synDataService = new SynData();
        }
        return synDataService;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    private DBDateUpdateCall mDbUpdateCall;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Skip while a previous upload is still pending, unless it has timed out
                if (isLocked && System.currentTimeMillis() - lastRequestTime < 15 * 1000) {
                    return;
                }
                // Locking and stamping happen before the database read so later ticks skip; e.g.
                // stamped at 10000 and still locked, a tick at 22000 is skipped (12000 < 15000)
                // and one at 25000 proceeds.
                isLocked = true;
                lastRequestTime = System.currentTimeMillis();
                List<DBBean> allBuried = DBManage.getInstance().getBuried();
                if (allBuried == null || allBuried.size() == 0) {
                    // Nothing to send, so the lock is released at once.
                    isLocked = false;
                    return;
                }
                List<String> jsonData = new ArrayList<>();
                if (allBuried.size() > 0) {
                    for (int i = 0; i < allBuried.size(); i++) {
                        String jsonContent = allBuried.get(i).getJsonContent();
                        long _id = allBuried.get(i).get_id();
                        // The row id is added to each JSON object as rowid so the receiver can
                        // delete the rows it sent. A row that is not valid JSON is skipped so the
                        // rest of the batch is still sent.
                        try {
                            JSONObject jsonObject = new JSONObject(jsonContent);
                            jsonObject.put("rowid", _id);
                            jsonData.add(jsonObject.toString());
                        } catch (JSONException e) {
                            continue;
                        }
                    }
                }
                // Every row failed to parse; those rows stay in the table and are read and skipped
                // again on each tick.
                if (jsonData.size() == 0) {
                    isLocked = false;
                    return;
                }
                if (mDbUpdateCall != null) {
                    // The lock stays set after the hand-off and is cleared only by
                    // setLocked(false) or the 15-second timeout.
                    mDbUpdateCall.update(jsonData);
                }
            } catch (Exception e) {
                // Any failure while reading or building the batch releases the lock so the next
                // tick can retry.
                isLocked = false;
            }


        }
    };

    /**
     * Runs of a single fixed-rate task never overlap, so the pool size does not make one runnable
     * run concurrently with itself.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(10);

    public void startService(DBDateUpdateCall dbUpdateCall) {
        this.mDbUpdateCall = dbUpdateCall;
        // Rebuilds the executor if it is missing or shut down, so startService also works after a
        // shutdown.
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(10);
        }
        // First run is immediate; each call adds another periodic schedule of the same runnable.
        scheduledExecutorService.scheduleAtFixedRate(runnable, 0, 3, TimeUnit.SECONDS);
    }

    public interface DBDateUpdateCall {
        /**
         * Receives the List of JSON strings built above, typed as Object.
         */
        void update(Object jsonArray);
    }
}
