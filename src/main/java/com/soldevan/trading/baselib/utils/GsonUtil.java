/*
 * Wraps one shared Gson instance to convert between JSON text and objects, and to pull the value
 * under one key of a JSON object as a string. The key-lookup helpers return "" instead of throwing
 * when the JSON is malformed or the key is missing. fromJson and fromJsonString(String) let Gson's
 * exceptions through.
 */
package com.soldevan.trading.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonUtil {

    private static final String TAG = "GsonUtil";
    public static final String MSG = "msg";
    public static final String STATUS = "status";
    public static final String DATA = "data";
    public static final String CODE_0 = "0";

    /**
     * Shared by all methods; Gson instances are thread-safe, so one can serve every caller.
     */
    public final static Gson gson = new Gson();

    /**
     * Malformed text throws Gson's JsonSyntaxException, which is not caught here.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        //确保传入的json参数不是空串
        if (json == null || json.length() < 1) return null;
        return gson.fromJson(json, cls);
    }

    /**
     * Returns the raw JSON text of json[key], so strings keep their quotes: {"data":"x"} gives "x"
     * with quotes, while fromJSJsonString gives x. A missing key, a {} value or malformed JSON
     * yields "".
     */
    public static String fromJsonString(String json, String key) {
        String dataJsonString = "";
        try {
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            JsonElement dataJsonElement = jsonObject == null ? null : jsonObject.get(key);
            if (dataJsonElement != null) {
                String dataStr = dataJsonElement.toString();
                if (!dataStr.equals("{}")) {
                    dataJsonString = dataStr;
                }
            }
        } catch (JsonSyntaxException exception) {

        }
        return dataJsonString;
    }


    public static String fromJSJsonString(String json, String key) {
        String dataJsonString = "";
        try {
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            JsonElement dataJsonElement = jsonObject == null ? null : jsonObject.get(key);
            if (dataJsonElement != null) {
                String dataStr = dataJsonElement.toString();
                if (!dataStr.equals("{}")) {
                    // getAsString suits primitive values and strips string quotes; null, arrays
                    // and objects are returned as their JSON, as fromJsonString does.
                    dataJsonString = dataJsonElement.isJsonPrimitive() ? dataJsonElement.getAsString() : dataStr;
                }
            }
        } catch (JsonSyntaxException exception) {

        }
        return dataJsonString;
    }

    /**
     * Re-serializes an object to compact JSON. Null input gives "", and malformed text throws
     * JsonSyntaxException.
     */
    public static String fromJsonString(String json) {
        JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
        return jsonObject == null ? "" : jsonObject.toString();
    }


    public static String toJsonString(Object obj) {
        // Null gives "" rather than Gson's text null.
        if (obj == null) return "";
        return gson.toJson(obj);
    }

    /**
     * Identical to toJsonString.
     */
    public static String toJsonString2(Object obj) {
        return toJsonString(obj);
    }
}
