package com.soldevan.trading.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * Screen sizes and unit conversion.
 */
public class ScreenUtil {

    /**
     * Screens whose height is less than this many times their width count as small (16:9 and
     * shorter).
     */
    private static final float SMALL_PHONE_RATIO = 1.9f;

    public static int dip2px(Context context, float dpValue) {
        return dip2px(context.getResources().getDisplayMetrics(), dpValue);
    }

    /**
     * Converts with the system display metrics, for callers that have no context.
     */
    public static int dip2px(float dpValue) {
        return dip2px(Resources.getSystem().getDisplayMetrics(), dpValue);
    }

    private static int dip2px(DisplayMetrics metrics, float dpValue) {
        return (int) (dpValue * metrics.density + 0.5f);
    }

    public static int Width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int Height(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isSmallPhone(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        return shortSide > 0 && longSide < shortSide * SMALL_PHONE_RATIO;
    }

    /**
     * Height of the system navigation bar, or 0 when the system declares none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static void appStatusBarBg(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
