package com.soldevan.trading.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldevan.trading.baselib.activity.BaseApplication;

/**
 * The app's stored settings: one SharedPreferences file reached through the running application.
 * put* writes apply in the background; putStringCommit writes at once, for values that must be on
 * disk before the next step (such as the user entity before a restart).
 */
public class LaliSPUtils {

    public static final String FILE_NAME = "lali_sp_data";

    private static SharedPreferences getSp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static boolean putStringCommit(String key, String value) {
        return getSp().edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
