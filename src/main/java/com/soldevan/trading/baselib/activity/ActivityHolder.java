package com.soldevan.trading.baselib.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities built on BaseActivity, oldest first. BaseActivity adds each one in
 * onCreate and removes it in onDestroy, so the last entry is the activity on top.
 */
public class ActivityHolder {

    public static final List<Activity> activitys = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (activity != null && !activitys.contains(activity)) {
            activitys.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activitys.remove(activity);
    }

    /**
     * Finishes every open activity of the given class.
     */
    public static void finishActivity(Class<?> clz) {
        for (Activity activity : new ArrayList<>(activitys)) {
            if (activity != null && activity.getClass().equals(clz) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity and empties the stack.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activitys)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activitys.clear();
    }
}
