package com.soldevan.trading.ui.viewtree.upload;

import android.util.Base64;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.LaliDeviceIdUtils;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.pvlib.net.buried.BuriedPresent;
import com.soldevan.trading.pvlib.pdata.db.DBTreePresent;
import com.soldevan.trading.ui.viewtree.collect.VChangedTools;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives what the view-tree capture reports (page trees, touches, the session, the device
 * info, errors) and stores each as a row of the tree action table under the current session.
 * The welcome screen's tree service reads those rows in batches, packs them with
 * compressGzipToBase64 and sends them over the tree socket or, when it is down, through
 * synBuriedTreeListToService; sent rows are deleted.
 *
 * A page tree is stored whole only when it differs from the last one stored for that page;
 * otherwise the row carries just its hash.
 */
public class TradeActionMG implements ViewTDataUploadListener {

    /**
     * Row types, in the "t" field of each stored row.
     */
    public static final String TYPE_TREE = "T";
    public static final String TYPE_TOUCH = "E";
    public static final String TYPE_SESSION = "S";
    public static final String TYPE_EXCEPTION = "X";

    private static volatile TradeActionMG instance;
    private ObjectMapper objectMapper;

    public static TradeActionMG getInstance() {
        if (instance == null) {
            synchronized (TradeActionMG.class) {
                if (instance == null) {
                    instance = new TradeActionMG();
                }
            }
        }
        return instance;
    }

    /**
     * Makes this the receiver of everything the capture reports.
     */
    public void initTreeDataUpload() {
        ActionUploadController.getInstance().setViewTreeDataUploadListener(this);
    }

    @Override
    public void sendTreeInfoAndCheckDiffer(boolean isMutualAction, boolean onlyTreeCheckDiffer, JSONObject treeJson, String pageName, String pClassName) {
        if (treeJson == null) {
            return;
        }
        VChangedTools tools = VChangedTools.getInstance();
        String key = pClassName + "#" + pageName;
        String tree = treeJson.toString();
        int hash = tree.hashCode();
        ActionTreeRData last = tools.getJsonObject(key);
        boolean changed = last == null || last.getHashCode() != hash;
        // An unchanged tree is dropped when only changes are asked for.
        if (!changed && onlyTreeCheckDiffer) {
            return;
        }
        if (changed) {
            ActionTreeRData data = last != null ? last : new ActionTreeRData();
            data.updateData(hash, parse(tree));
            tools.putJsonObject(key, data);
            tools.treeNumAdd();
            DBTreePresent.getInstance().insertCacheActionBuried(tree, key);
        }
        try {
            JSONObject row = new JSONObject();
            row.put("t", TYPE_TREE);
            row.put("p", pageName);
            row.put("pc", pClassName);
            row.put("m", isMutualAction);
            row.put("h", hash);
            row.put("n", tools.getTreeNum());
            row.put("E", System.currentTimeMillis());
            if (changed) {
                row.put("j", treeJson);
            }
            store(row.toString());
        } catch (JSONException e) {
            ActionUploadController.getInstance().sendTException(e);
        }
    }

    @Override
    public void sendTouchEventInfoData(String touchEventInfo) {
        store(touchEventInfo);
    }

    @Override
    public void updateSessionInfo(String sessionInfo) {
        try {
            JSONObject row = new JSONObject();
            row.put("t", TYPE_SESSION);
            row.put("s", sessionInfo);
            row.put("a", LaliDeviceIdUtils.getLaliDeviceIdUtils().getAndroidId());
            row.put("E", System.currentTimeMillis());
            if (DBTreePresent.getInstance().insertTreeActionBuried(row.toString(), sessionInfo)) {
                VChangedTools.getInstance().setSessionInfoSendSuccess(sessionInfo);
            }
        } catch (JSONException e) {
            ActionUploadController.getInstance().sendTException(e);
        }
    }

    /**
     * @param day the hash of the device info; it is remembered once the row is stored, so the
     *            same info is not sent again.
     */
    @Override
    public void updateTDInfo(String tdInfo, int day) {
        if (store(tdInfo)) {
            VChangedTools.getInstance().setDSendStatus(true, day);
        }
    }

    @Override
    public void sendExceptionInfo(Exception exception) {
        try {
            JSONObject row = new JSONObject();
            row.put("t", TYPE_EXCEPTION);
            row.put("m", String.valueOf(exception));
            row.put("E", System.currentTimeMillis());
            store(row.toString());
        } catch (JSONException ignored) {
            // Nothing more to report an error about.
        }
    }

    /**
     * Sends a packed batch over HTTPS; on success the callback gets the row ids back, so the
     * caller deletes those rows.
     */
    public void synBuriedTreeListToService(String data, List<Long> rowsId, LaliResultCallback callback) {
        String androidId = LaliDeviceIdUtils.getLaliDeviceIdUtils().getAndroidId();
        int accountType = UserManager.getInstance().isLogin() ? 1 : 0;
        new BuriedPresent<>().synBuriedTreeListToService(data, androidId, rowsId, accountType, callback);
    }

    /**
     * Gzips the UTF-8 text and returns it as Base64 on one line; "" for null or on failure.
     */
    public String compressGzipToBase64(String text) {
        if (text == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return "";
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private boolean store(String row) {
        if (row == null) {
            return false;
        }
        String sessionId = LaliDeviceIdUtils.getLaliDeviceIdUtils().getActionSessionId();
        return DBTreePresent.getInstance().insertTreeActionBuried(row, sessionId);
    }

    private JsonNode parse(String tree) {
        try {
            if (objectMapper == null) {
                objectMapper = new ObjectMapper();
            }
            return objectMapper.readTree(tree);
        } catch (Exception e) {
            return null;
        }
    }
}
