package com.soldevan.trading.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;

/**
 * The app's colour theme. It follows the system's night setting: THEME_LIGHT only when the
 * system is explicitly in day mode, THEME_DARK (the app's own look) otherwise.
 */
public class ThemeManager {

    public static final int THEME_LIGHT = 1;
    public static final int THEME_DARK = 2;

    public static int getCurrentTheme() {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return THEME_DARK;
        }
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_NO ? THEME_LIGHT : THEME_DARK;
    }

    /**
     * Colour resource for the navigation bar under the app's dialogs in the current theme.
     */
    public static int getNavigationBarColor() {
        return getCurrentTheme() == THEME_DARK ? R.color.color_view_bg_black : R.color.color_view_bg;
    }
}
