/*
 * Static device helpers for locale lookup and switching, a region code, a shell command's combined
 * output, and several identifiers. getLocale is the shared base: getPhoneRegion falls back to its
 * country, and both language switchers compare its language with the requested one before changing
 * anything. The switchers differ in effect. getConfigLocaleContextApiO returns a new Context that
 * the caller must use, while changeLanguageApiLowO rewrites the existing Resources in place.
 * Identifiers come in three kinds: a per-install UUID kept through LaliSPUtils, a fresh random id
 * per call, and a UUID derived only from Build properties.
 */
package com.soldevan.trading.baselib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.UUID;

public class SystemUtil {

    /**
     * Reads the MIUI region property, falling back to the country of the current locale.
     */
    public static String getPhoneRegion(Context context) {
        // Starts empty so that a failed reflective call still reaches the locale fallback below.
        String region = "";
        try {
            // SystemProperties is reached by reflection; the static get(String) is invoked with
            // the class object as receiver, which a static invocation ignores.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class);
            region = (String) method.invoke(systemProperties, "ro.miui.region");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Covers both an empty or null property and the exception path; the fallback country
        // itself may still be an empty string.
        if (TextUtils.isEmpty(region)) {
            region = getLocale(context).getCountry();
        }
        return region;
    }

    /**
     * Takes effect only on API 24 or higher; on older versions, or when the language already
     * matches, the same Context is returned. new Locale(language) has no country, so only language
     * codes are compared: requesting "en" on an en-US device changes nothing.
     */
    public static Context getConfigLocaleContextApiO(Context context, String language) {
        if (TextUtils.isEmpty(language)) {//选择跟随系统
            return context;
        }
        Locale locale = getLocale(context);
        Locale newLocale = new Locale(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!locale.getLanguage().equals(newLocale.getLanguage())) {
                // Also changes the process-wide default Locale, so formatting that names no Locale
                // elsewhere follows the new language.
                Locale.setDefault(newLocale);
                Configuration conf = context.getResources().getConfiguration();
                conf.setLocale(newLocale);
                // createConfigurationContext returns a different Context, so resources in the new
                // language come only from the returned value.
                context = context.createConfigurationContext(conf);
            }
        }
        return context;
    }

    /**
     * 根据配置决定获得当前手机系统的Locale或者USER设定的Locale
     */
    public static Locale getLocale(Context context) {
        Locale systemLocale;

        // On API 24+ the first LocaleList entry is the primary locale; the deprecated locale field
        // serves an empty list and older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            if (localeList.size() > 0) {
                systemLocale = localeList.get(0);
            } else {
                systemLocale = context.getResources().getConfiguration().locale;
            }
        } else {
            systemLocale = context.getResources().getConfiguration().locale;
        }
        return systemLocale;
    }


    /**
     * An empty language leaves everything as it is. Otherwise, when the language differs, it sets
     * the default Locale and pushes the edited Configuration into the context's Resources via
     * updateConfiguration, changing them in place; nothing is returned.
     */
    public static void changeLanguageApiLowO(Context context, String language) {
        if (TextUtils.isEmpty(language)) {//选择跟随系统
        } else {
            Locale locale = getLocale(context);
            Locale myLocale = new Locale(language);
            if (!locale.getLanguage().equals(myLocale.getLanguage())) {
                Locale.setDefault(myLocale);
                android.content.res.Configuration config = context.getResources().getConfiguration();
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    config.setLocale(myLocale);
                } else {
                    config.locale = myLocale;
                }
                context.getResources().updateConfiguration(config, dm);
            }
        }

    }

    /**
     * Runs the whole string through Runtime.exec, which splits it on whitespace into program and
     * arguments, then returns standard output followed by standard error. It returns null for an
     * empty command or when exec throws IOException.
     */
    public static String getPingMessage(String pingCommand) {
        if (TextUtils.isEmpty(pingCommand)) {
            return null;
        }

        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec(pingCommand);
            InputStream inputStream = process.getInputStream();
            InputStream errorStream = process.getErrorStream();
            // Standard output is read to its end before standard error is read; a null from
            // inputStream2String becomes "" so the joined text never contains "null".
            String outputMessage = inputStream2String(inputStream);
            if (TextUtils.isEmpty(outputMessage)) {
                outputMessage = "";
            }
            String erroOut = inputStream2String(errorStream);
            if (TextUtils.isEmpty(erroOut)) {
                erroOut = "";
            }
            return outputMessage + erroOut;
        } catch (IOException e) {
            e.getLocalizedMessage();
        }
        return null;
    }

    /**
     * Returns the UUID stored locally, generating and saving one on first use.
     */
    public static String initUUID() {
        String userUUID = null;
        // Reads with "" as default; an empty or null result leads to a new random UUID that is
        // committed under the same key before being returned.
        Object userObj = LaliSPUtils.getString("user_uuid", "");
        if (userObj != null) {
            userUUID = userObj.toString();
            if (TextUtils.isEmpty(userUUID)) {
                userUUID = UUID.randomUUID().toString();
                LaliSPUtils.putStringCommit("user_uuid", userUUID);
            }
        } else {
            userUUID = UUID.randomUUID().toString();
            LaliSPUtils.putStringCommit("user_uuid", userUUID);
        }
        return userUUID;
    }

    /**
     * Reads 4 KB chunks until read returns -1, decoding each chunk with the platform default
     * charset. An empty stream yields "", and an IOException discards what was read and yields
     * null. Closing the stream stays with the caller.
     */
    public static String inputStream2String(InputStream is) {
        try {
            StringBuffer stringBuffer = new StringBuffer();

            byte[] tempBuffer = new byte[1024 * 4];
            int size;
            while ((size = is.read(tempBuffer)) != -1) {
                stringBuffer.append(new String(tempBuffer, 0, size));
            }

            return stringBuffer.toString();
        } catch (IOException e) {
        }
        return null;
    }

    // Returns a new random session id on every call
    public static String getBSessionId() {
        return UUID.randomUUID().toString();
    }

    // Builds a UUID from the lengths of the device's build properties
    public static String deviceUUID() {
        // Because the expression starts with a String, each length % 10 is appended as one digit
        // rather than added, giving "35" plus 13 digits, one per property. A 7-character BOARD and
        // a 6-character BRAND start it as "3576".
        String serial = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +

                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +

                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +

                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +

                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +

                Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +

                Build.USER.length() % 10;
        // The string's 32-bit hashCode, sign-extended, fills the high 64 bits and a fixed constant
        // fills the low 64 bits. The same Build values therefore always give the same UUID, and
        // devices whose property lengths match share it.
        UUID uuid = new UUID(serial.hashCode(), -905839116L);
        return uuid.toString();
    }

    /**
     * Returns the same value as initUUID, including its create-and-store step when nothing is
     * stored yet.
     */
    public static String userUUID() {
        return initUUID();
    }

    public static String deviceInfo() {
        // Joins model, brand and the derived device UUID with hyphens.
        return Build.MODEL + "-" + Build.BRAND + "-" + deviceUUID();
    }

    /**
     * Every entry, the first included, is prefixed with a comma, so the result starts with
     * ",board:".
     */
    public static String getDeviceInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append(",board:" + Build.BOARD);
        sb.append(",brand:" + Build.BRAND);
        sb.append(",CPU_ABI:" + Build.CPU_ABI);
        sb.append(",device:" + Build.DEVICE);
        sb.append(",id:" + Build.ID);
        sb.append(",manufacturer:" + Build.MANUFACTURER);
        sb.append(",model:" + Build.MODEL);
        sb.append(",product:" + Build.PRODUCT);
        sb.append(",tags:" + Build.TAGS);
        sb.append(",type:" + Build.TYPE);
        sb.append(",user:" + Build.USER);
        return sb.toString();
    }
}
