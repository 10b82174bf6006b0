/*
 * Keeps process-wide counters and caches for view-tree event collection, and decides when device
 * and session info must be sent. checkDInfoUploadStatus first resends the session id if it differs
 * from the last one confirmed through setSessionInfoSendSuccess. It then builds a type "D" JSON
 * record from device info, the Android ID and display metrics, and hands it to the upload
 * controller unless the same hash was already recorded. setDSendStatus completes that cycle by
 * storing the sent hash and screen string in memory and in shared preferences.
 */
package com.soldevan.trading.ui.viewtree.collect;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.soldevan.trading.baselib.utils.LaliDeviceIdUtils;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.ui.viewtree.upload.ActionTreeRData;
import com.soldevan.trading.ui.viewtree.upload.ActionUploadController;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点基础信息集合
 *
 */
public class VChangedTools {

    private static VChangedTools vChangedTools;

    /**
     * Each counter stays within 0..9999, because its add method wraps it to 0 once it passes 9999.
     */
    private int touchNum = 0;
    private int treeNum = 0;
    private int sendDataNum = 0;
    /**
     * Only setDSendStatus sets this; together with lastRecordSuccessScInfo it lets
     * checkDInfoUploadStatus return early while the screen string is unchanged.
     */
    private boolean isUploadDInfoSuccess;
    /**
     * Zero means not yet known, and checkDInfoUploadStatus then loads the stored value from
     * preferences before comparing.
     */
    private int lastDUploadHash;
    private String lastRecordSuccessScInfo;
    /**
     * Holds the screen string of the latest check; setDSendStatus copies it as the confirmed one,
     * so that callback must follow the check it belongs to.
     */
    private String reqScreenInfo;
    private String lastRecordSessionId;

    private final String TREE_COLLECT_STATUS = "tree_collect_status";

    // 默认录制开启
    private boolean isTreeRecord = LaliSPUtils.getBoolean(TREE_COLLECT_STATUS, true);

    /**
     * Snapshot cache keyed by caller-chosen names; putJsonObject overwrites an existing key.
     */
    private HashMap<String, ActionTreeRData> snapJSonMap;
    private HashMap<String, String> showNameByTId = new HashMap<>(); //类名上传的对应名称

    private String aid; //android Id，在uploadType D中使用

    /**
     * Created lazily on the first call, but the constructor is public, so an instance made with
     * new keeps its own separate state.
     */
    public static VChangedTools getInstance() {
        if (vChangedTools == null) {
            vChangedTools = new VChangedTools();
        }
        return vChangedTools;
    }

    public VChangedTools() {
        snapJSonMap = new HashMap<>();
    }

    /**
     * 检测与发送sessionID,防止sessionId没有上传，内部有缓存机制确保每次SessionId变化后只上传一次
     */
    private void checkSessionIdUploadState() {
        String sessionId = LaliDeviceIdUtils.getLaliDeviceIdUtils().getActionSessionId();
        // lastRecordSessionId changes only through setSessionInfoSendSuccess, so the id is sent
        // again on every check until that confirmation arrives.
        if (TextUtils.isEmpty(lastRecordSessionId) || !lastRecordSessionId.equals(sessionId)) {
            ActionUploadController.getInstance().sendSessionInfo(sessionId);
        }
    }

    private String getScInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The leading comma lets the result be appended directly to the device info string.
        return "," + dm.toString() + ",dpi:" + dm.densityDpi;
    }

    public void checkDInfoUploadStatus(Context context){
        // Reads the flag from the shared singleton, not from this instance.
        if (!getInstance().isTreeRecord()) {
            return;
        }

        checkSessionIdUploadState();

        reqScreenInfo = getScInfo(context);
        // Returns early only after a confirmed send with an identical screen string; a rotation or
        // density change produces a new string, so the check continues.
        if (isUploadDInfoSuccess && (!TextUtils.isEmpty(lastRecordSuccessScInfo) && lastRecordSuccessScInfo.equals(reqScreenInfo))) {
            return;
        }
        String aid = getAID(context);
        String deviceInfo = SystemUtil.getDeviceInfo() + reqScreenInfo;
        int hashCode = deviceInfo.hashCode();
        // Preferences are read only while the in-memory hash is 0; a stored timestamp past the
        // window below resets the hash, which forces a resend.
        if (lastDUploadHash == 0) {
            lastDUploadHash = LaliSPUtils.getInt("device_info_upload_hash_code", 0);
            long lastDeviceTime = LaliSPUtils.getLong("device_info_upload_hash_code_update_time", 0L);
            // 超过15天后重新上传设备信息
            if (System.currentTimeMillis() - lastDeviceTime >= 1296000000L) {
                lastDUploadHash = 0;
            }
        }
        // Example: a stored hash of 123 and a new hash of 123 skip the send, while any difference
        // or a reset to 0 sends it; the hash travels along so setDSendStatus can store exactly
        // what was sent.
        if (lastDUploadHash == 0 || lastDUploadHash != hashCode) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("t", "D");
                jsonObject.put("D", deviceInfo);
                jsonObject.put("a", aid);
                jsonObject.put("N", reqScreenInfo);
                jsonObject.put("E", System.currentTimeMillis());
            } catch (JSONException e) {
            }
            ActionUploadController.getInstance().sendTDInfo(jsonObject.toString(), hashCode);
        }
    }

    /**
     * 获取 Android ID.
     */
    public String getAID(Context context) {
        // The Android ID is fetched once and cached; an empty result is not cached, so the next
        // call asks again.
        if (!TextUtils.isEmpty(aid)) {
            return aid;
        }

        aid = LaliDeviceIdUtils.getLaliDeviceIdUtils().getAndroidId();
        return aid;
    }

    public ActionTreeRData getJsonObject(String keyName) {
        // Null means no snapshot is stored under that name.
        if (snapJSonMap.containsKey(keyName)) {
            return snapJSonMap.get(keyName);
        }
        return null;
    }

    public String getSendDataNum() {
        // Example: session "s1" with a counter of 42 gives "s1_42".
        return LaliDeviceIdUtils.getLaliDeviceIdUtils().getActionSessionId() + "_" + sendDataNum;
    }

    /**
     * 拿短名称
     */
    public String getShowNameTId(String fullName) {
        if (!TextUtils.isEmpty(fullName)) {
            // Example: "com.a.MainActivity@1f2e" becomes key "com.a.MainActivity" and short name
            // "MainActivity", which is cached for later calls.
            String[] strings = fullName.split("@");
            // For the input "@", split drops trailing empty strings and returns no elements, so ""
            // is returned.
            if (strings.length > 0) {
                String keyTId = strings[0];
                if (showNameByTId.containsKey(keyTId)) {
                    return showNameByTId.get(keyTId);
                } else {
                    String[] splits = keyTId.split("\\.");
                    if (splits.length > 0) {
                        String showName = splits[splits.length - 1];
                        showNameByTId.put(keyTId, showName);
                        return showName;
                    }
                }
            }
        }
        return "";
    }

    public int getTouchNum() {
        return touchNum;
    }

    public int getTreeNum() {
        return treeNum;
    }


    public boolean isTreeRecord() {
        return isTreeRecord;
    }

    public void putJsonObject(String keyName, ActionTreeRData data) {
        snapJSonMap.put(keyName, data);
    }

    public void sendDataCountAdd() {
        sendDataNum++;

        if (sendDataNum > 9999) {
            sendDataNum = 0;
        }
    }

    public void setDSendStatus(boolean isDeviceSendSuccess, int uploadDHashCode) {
        this.isUploadDInfoSuccess = isDeviceSendSuccess;
        this.lastDUploadHash = uploadDHashCode;
        lastRecordSuccessScInfo = reqScreenInfo;
        // Persisting the hash and its time lets a later process skip the resend within the window.
        LaliSPUtils.putInt("device_info_upload_hash_code", uploadDHashCode);
        LaliSPUtils.putLong("device_info_upload_hash_code_update_time", System.currentTimeMillis());
    }

    public void setSessionInfoSendSuccess(String sessionId) {
        lastRecordSessionId = sessionId;
    }

    public void setTreeRecord(boolean treeRecord) {
        isTreeRecord = treeRecord;
        // Persisting the flag overrides the default of true across restarts.
        LaliSPUtils.putBoolean(TREE_COLLECT_STATUS, treeRecord);
    }

    public void touchNumAdd() {
        touchNum++;
        if (touchNum > 9999) {
            touchNum = 0;
        }
    }

    public void treeNumAdd() {
        treeNum++;
        if (treeNum > 9999) {
            treeNum = 0;
        }
    }
}
