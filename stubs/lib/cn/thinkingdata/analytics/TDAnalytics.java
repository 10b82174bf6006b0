// Stand-in for the ThinkingData analytics SDK, which no registry serves: keeps the events it is given and sends nothing.
package cn.thinkingdata.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps in memory the events, super properties and user properties that the app hands over. Events
 * recorded before init are dropped, as nothing is configured to hold them; at most MAX_KEPT events
 * are kept (the oldest go first), and flush drops them as if they were sent.
 */
public class TDAnalytics {
    /** Auto-track mask bits of the events that the stand-in collects itself. */
    public static final int AUTO_TRACK_APP_START = 1;
    public static final int AUTO_TRACK_CLICK = 2;
    public static final int AUTO_TRACK_PUSH = 4;
    private static final int MAX_KEPT = 500;

    private static TDConfig config;
    private static String accountId;
    private static String distinctId;
    private static boolean fragmentViewTracked;
    private static int autoTrackMask;
    private static TDAutoTrackEventHandler autoTrackHandler;
    private static TDSendDataErrorCallback errorCallback;
    private static final JSONObject superProperties = new JSONObject();
    private static final JSONObject userProperties = new JSONObject();
    private static final List<Event> events = new ArrayList<>();

    /** One recorded event: its name and the properties it was sent with. */
    private static class Event {
        final String name;
        final JSONObject properties;
        final String accountId;
        final String distinctId;

        Event(String name, JSONObject properties, String accountId, String distinctId) {
            this.name = name;
            this.properties = properties;
            this.accountId = accountId;
            this.distinctId = distinctId;
        }
    }

    public interface TDAutoTrackEventHandler {
        JSONObject getAutoTrackEventProperties(int eventType, JSONObject properties);
    }

    public interface TDSendDataErrorCallback {
        void onSDKErrorCallback(int code, String msg, String ext);
    }

    public static synchronized void init(TDConfig tdConfig) {
        config = tdConfig;
    }

    /**
     * Keeps the handler; with the app start bit set the app start event is recorded at once, with
     * the properties that the handler adds.
     */
    public static void enableAutoTrack(int autoTrackType, TDAutoTrackEventHandler handler) {
        synchronized (TDAnalytics.class) {
            autoTrackMask = autoTrackType;
            autoTrackHandler = handler;
        }
        if ((autoTrackType & AUTO_TRACK_APP_START) != 0) {
            trackAuto(AUTO_TRACK_APP_START, "app_start", new JSONObject());
        }
    }

    /** Nothing is sent, so no send error is ever reported to this callback. */
    public static synchronized void registerErrorCallback(TDSendDataErrorCallback callback) {
        errorCallback = callback;
    }

    public static synchronized void login(String loginId) {
        accountId = loginId;
    }

    /** Later events carry no account id until the next login. */
    public static synchronized void logout() {
        accountId = null;
    }

    public static synchronized void setDistinctId(String id) {
        distinctId = id;
    }

    public static synchronized void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public static synchronized void trackFragmentAppViewScreen() {
        fragmentViewTracked = true;
    }

    public static synchronized void userSet(JSONObject properties) {
        merge(userProperties, properties);
    }

    /** Only keys not set before are taken. */
    public static synchronized void userSetOnce(JSONObject properties) {
        if (properties == null) {
            return;
        }
        JSONObject fresh = new JSONObject();
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!userProperties.has(key)) {
                copy(properties, key, fresh);
            }
        }
        merge(userProperties, fresh);
    }

    public static void track(String eventName) {
        track(eventName, null);
    }

    public static synchronized void track(String eventName, JSONObject properties) {
        if (config == null) {
            return;
        }
        JSONObject all = new JSONObject();
        merge(all, superProperties);
        merge(all, properties);
        if (events.size() >= MAX_KEPT) {
            events.remove(0);
        }
        events.add(new Event(eventName, all, accountId, distinctId));
    }

    /**
     * Records an event that the stand-in itself collects (app start, clicks, push), when its bit
     * is in the auto-track mask, after the app's handler has seen and extended its properties.
     */
    public static void trackAuto(int eventType, String eventName, JSONObject properties) {
        TDAutoTrackEventHandler handler;
        synchronized (TDAnalytics.class) {
            if (config == null || (autoTrackMask & eventType) == 0) {
                return;
            }
            handler = autoTrackHandler;
        }
        JSONObject result = properties;
        if (handler != null) {
            JSONObject changed = handler.getAutoTrackEventProperties(eventType, properties);
            if (changed != null) {
                result = changed;
            }
        }
        track(eventName, result);
    }

    /** Drops the kept events as if they were sent; nothing leaves the device. */
    public static synchronized void flush() {
        events.clear();
    }

    private static void merge(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            copy(source, keys.next(), target);
        }
    }

    private static void copy(JSONObject source, String key, JSONObject target) {
        try {
            target.put(key, source.opt(key));
        } catch (JSONException ignored) {
            // A key is never null here, so put does not fail.
        }
    }
}
