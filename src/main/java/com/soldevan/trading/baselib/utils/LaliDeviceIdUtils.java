/*
 * Holds device and session identifiers in a lazily created singleton. initAndroidId fills aid from
 * stored preferences or system settings, and setAid and setGaid overwrite those fields. The
 * session id is generated on first request and then kept for the life of the instance.
 */
package com.soldevan.trading.baselib.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class LaliDeviceIdUtils {
    private static LaliDeviceIdUtils laliDeviceIdUtils;
    private String aid;
    private String gaid;
    private String actionSessionId;

    private LaliDeviceIdUtils() {
    }

    public static LaliDeviceIdUtils getLaliDeviceIdUtils() {
        if (laliDeviceIdUtils == null) {
            synchronized (LaliDeviceIdUtils.class) {
                if (laliDeviceIdUtils == null) {
                    laliDeviceIdUtils = new LaliDeviceIdUtils();
                }
            }
        }
        return laliDeviceIdUtils;
    }

    /**
     * 获取AFID
     *
     * @return
     */
    public String getAfId() {
        // Every call returns an empty string.
        return "";
    }

    public String getGaid() {
        return gaid;
    }

    public String getAndroidId() {
        return aid;
    }

    public String getActionSessionId() {

        // Generated once: a random UUID reduced to its hashCode in decimal, so the id is a
        // possibly negative int, not a full UUID.
        if (TextUtils.isEmpty(actionSessionId)) {
            actionSessionId = UUID.randomUUID().toString();
            actionSessionId = "" + actionSessionId.hashCode();
        }
        return actionSessionId;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    /**
     * Prefers the id stored under user_device_aid in LaliSPUtils. Only when that is empty does it
     * query Settings, first through Settings.System with the ANDROID_ID key, then through
     * Settings.Secure. Nothing is written back here.
     */
    public String initAndroidId(Context context) {
        aid = LaliSPUtils.getString("user_device_aid", "");
        if (!TextUtils.isEmpty(aid)) {
            return aid;
        }

        if (TextUtils.isEmpty(aid)) {
            aid = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(aid)) {
                aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        return aid;
    }
}
