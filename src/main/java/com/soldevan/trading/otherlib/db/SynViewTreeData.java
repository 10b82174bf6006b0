/*
 * Singleton that every 3 seconds gathers the stored view-tree action rows of one session and hands
 * their JSON, row ids and session id to a callback. It uses the same lock scheme as SynData but
 * with a 10-second timeout, and the caller releases the lock with setLocked(false). closeService
 * stops the scheduler and startService rebuilds it. queryViewTreeCacheRBuried is a separate
 * synchronous read of the cached trees.
 */
package com.soldevan.trading.otherlib.db;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SynViewTreeData {
    private static SynViewTreeData synViewTreeData;
    private boolean isLocked = false;
    private long lastRequestTime = 0;

    public static SynViewTreeData getInstance() {
        if (synViewTreeData == null) {
            synViewTreeData = new SynViewTreeData();
        }
        return synViewTreeData;
    }

    private DBTreeDataUpdateCall mTreeDataUpdateCall;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Skip while a previous upload is still pending, unless it has timed out
                if (isLocked && System.currentTimeMillis() - lastRequestTime < 10 * 1000) {
                    return;
                }
                // Example: stamped at 0 and still locked, a tick at 9000 is skipped and one at
                // 12000 proceeds.
                isLocked = true;
                lastRequestTime = System.currentTimeMillis();
                List<DBTreeActionBean> allBuried = DBManage.getInstance().getViewTreeActionBuried();
                if (allBuried == null || allBuried.size() == 0) {
                    isLocked = false;
                    return;
                }
                List<String> jsonData = new ArrayList<>();
                List<Long> rowIds = new ArrayList<>();
                // tmpPos stays 0, so the first row always sets the session to match.
                int tmpPos = 0;
                String tmpSessionId = "";
                String errorMsg = "";
                if (!allBuried.isEmpty()) {
                    // Only rows sharing the first row's session are collected; others are reported in errorMsg
                    for (int i = 0; i < allBuried.size(); i++) {
                        String jsonContent = allBuried.get(i).getJsonContent();
                        long _id = allBuried.get(i).get_id();
                        String sessionId = allBuried.get(i).getSessionId();
                        // Example with sessions A, A, B, A: rows 0, 1 and 3 are collected and
                        // errorMsg becomes ",fir:A,nex:B". If the anchor's session is null or
                        // empty, the next row is taken as well and becomes the new anchor.
                        if (i == tmpPos || TextUtils.isEmpty(tmpSessionId)) {
                            rowIds.add(_id);
                            jsonData.add(jsonContent);
                            tmpSessionId = sessionId;
                        } else {
                            // tmpSessionId is non-empty here, so equals is called on a real
                            // string, and a null sessionId simply fails to match.
                            if (tmpSessionId.equals(sessionId)) {
                                rowIds.add(_id);
                                jsonData.add(jsonContent);
                            } else {
                                // Only the last mismatch is kept, since each one overwrites
                                // errorMsg.
                                errorMsg = ",fir:" + tmpSessionId + ",nex:" + sessionId;
                            }
                        }
                    }
                }
                if (jsonData.isEmpty()) {
                    isLocked = false;
                    return;
                }
                if (mTreeDataUpdateCall != null) {
                    // rowIds lets the receiver delete exactly the rows it was sent, after which
                    // rows of other sessions come first on a later tick.
                    mTreeDataUpdateCall.update(jsonData, rowIds, tmpSessionId, errorMsg);
                }
            } catch (Exception e) {
                isLocked = false;
            }

        }
    };

    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(10);

    /**
     * shutdownNow stops pending runs; nulling the field makes startService build a fresh executor.
     */
    public void closeService() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }
    }

    /**
     * The currentTreeName argument is used as the JSON key and each row's stored tree name as its
     * value; e.g. an argument of "tree" and a stored "home" adds "tree":"home" plus create_time.
     */
    public List<JSONObject> queryViewTreeCacheRBuried(String currentTreeName) {
        List<DBTreeRCacheBean> dbTreeCacheData = DBManage.getInstance().getViewTreeCacheBuried();
        List<JSONObject> result = new ArrayList<>();
        if (dbTreeCacheData != null && !dbTreeCacheData.isEmpty()) {
            for (DBTreeRCacheBean rCacheBean : dbTreeCacheData) {
                JSONObject jsonObject = null;
                String currentTreeNameCache = rCacheBean.getCurrentTreeName();
                String jsonContent = rCacheBean.getJsonContent();
                long createTime = rCacheBean.getCreateTime();
                try {
                    jsonObject = new JSONObject(jsonContent);
                    jsonObject.put(currentTreeName, currentTreeNameCache);
                    jsonObject.put("create_time", createTime);
                } catch (JSONException e) {
                }
                // If the stored text is not valid JSON, jsonObject is still null and a null entry
                // is added; if a put fails, the partly filled object is added.
                result.add(jsonObject);
            }
        }

        // Returns an empty list, never null, when there are no cache rows or DBManage is not
        // initialised.
        return result;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void startService(DBTreeDataUpdateCall treeDataUpdateCall) {
        this.mTreeDataUpdateCall = treeDataUpdateCall;
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(10);
        }
        // Starts at once and repeats every 3 seconds; each call adds another schedule of the same
        // runnable.
        scheduledExecutorService.scheduleAtFixedRate(runnable, 0, 3, TimeUnit.SECONDS);
    }


    /**
     * 树 新增 当前数据同步
     */
    public interface DBTreeDataUpdateCall {
        /**
         * jsonData and rowIds are parallel lists, and errorMsg stays empty when every row shared
         * the first row's session.
         */
        void update(List<String> jsonData, List<Long> rowIds, String sessionId, String errorMsg);
    }
}
