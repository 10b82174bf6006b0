// Stand-in for the ThinkingData analytics SDK, which no registry serves: keeps the events it is given and sends nothing.
package cn.thinkingdata.analytics.aop;

import android.content.res.Resources;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.thinkingdata.analytics.TDAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the clicks that the app reports into click events kept by {@link TDAnalytics}.
 */
public class ThinkingDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        trackViewOnClick(view, "");
    }

    public static void trackViewOnClick(View view, String extra) {
        if (view == null) {
            return;
        }
        JSONObject properties = describe(view, extra);
        if (view instanceof TextView) {
            put(properties, "element_content", String.valueOf(((TextView) view).getText()));
        }
        TDAnalytics.trackAuto(TDAnalytics.AUTO_TRACK_CLICK, "app_click", properties);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId, String extra) {
        if (group == null) {
            return;
        }
        JSONObject properties = describe(group, extra);
        View checked = group.findViewById(checkedId);
        if (checked != null) {
            put(properties, "element_selected", idName(checked));
            if (checked instanceof TextView) {
                put(properties, "element_content", String.valueOf(((TextView) checked).getText()));
            }
        }
        TDAnalytics.trackAuto(TDAnalytics.AUTO_TRACK_CLICK, "app_click", properties);
    }

    private static JSONObject describe(View view, String extra) {
        JSONObject properties = new JSONObject();
        put(properties, "element_id", idName(view));
        put(properties, "element_type", view.getClass().getSimpleName());
        put(properties, "screen_name", view.getContext().getClass().getName());
        if (extra != null && !extra.isEmpty()) {
            put(properties, "element_extra", extra);
        }
        return properties;
    }

    /** The id's resource entry name, or "" for a view without a named id. */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    private static void put(JSONObject properties, String key, String value) {
        try {
            properties.put(key, value);
        } catch (JSONException ignored) {
            // Keys are constants, so put does not fail.
        }
    }
}
