/*
 * Makes an Activity window draw behind the status and navigation bars, colours those bars, and
 * pads the content view by the bar and keyboard insets. Every public entry point ends in
 * setupEdgeToEdgeForAndroid15. That method sets the window flags and bar colours, applies the
 * layout system UI flags, and then installs an insets listener on android.R.id.content. The
 * listener runs each time insets are dispatched, for example when the keyboard opens. Each run
 * sets the window background and the content padding again. In full-screen mode the padding is set
 * to zero, so the content itself must keep clear of the bars.
 */
package com.soldevan.trading.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.soldevan.trading.baselib.R;

/**
 * Edge-to-Edge显示工具类
 */
public class EdgeToEdgeUtil {

    /**
     * 为Activity设置Edge-to-Edge
     * @param activity 目标Activity
     * @param statusBarColor 状态栏颜色
     * @param navigationBarColor 导航栏颜色
     */
    public static void setImmersiveStatusBar(Activity activity, @ColorInt int statusBarColor, @ColorInt int navigationBarColor) {
        // isFullOrientation false means the content view gets padding from the insets.
        setImmersiveStatusBar(activity, statusBarColor, navigationBarColor, false);
    }

    /**
     * 使用默认颜色为Activity设置Edge-to-Edge
     * @param activity 目标Activity
     */
    public static void setImmersiveStatusBarWithDefaultColors(Activity activity) {
        // Uses color_view_bg_black for the status bar and color_main for the navigation bar; since
        // these usually differ, the window background becomes the gradient.
        setImmersiveStatusBar(activity,
                activity.getResources().getColor(R.color.color_view_bg_black),
                activity.getResources().getColor(R.color.color_main));
    }

    /**
     * 设置为Edge-to-Edge， 可选择是否为全屏显示
     * @param activity 目标Activity
     * @param statusBarColor statusBar的颜色
     * @param navigationBarColor navigationBar的颜色
     * @param isFullOrientation 是否为全屏显示
     */
    public static void setImmersiveStatusBar(Activity activity, @ColorInt int statusBarColor, @ColorInt int navigationBarColor, boolean isFullOrientation) {
        setupEdgeToEdgeForAndroid15(activity, statusBarColor, navigationBarColor, isFullOrientation);
    }

    /**
     * 为Android 15+的Edge-to-Edge显示做特定设置
     */
    public static void setupEdgeToEdgeForAndroid15(Activity activity, @ColorInt int statusBarColor,
                                                   @ColorInt int navigationBarColor, boolean isFullOrientation) {
        Window window = activity.getWindow();
        
        // 1. 使用WindowCompat确保兼容性
        WindowCompat.setDecorFitsSystemWindows(window, false);
        
        // 2. 设置系统栏颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are what let
        // the bar colours set below take effect; with a translucent flag still set, the window
        // keeps the system's translucent bars.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        
        // 3. 设置为全屏（如果需要）
        if (isFullOrientation) {
            // This flag is only ever added, so a later call with false on the same window leaves
            // it full-screen.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        
        // 4. 确保系统UI可见性设置正确
        setSystemUiVisibility(window);
        
        // 5. 设置WindowInsets监听器
        setupWindowInsets(activity, statusBarColor, navigationBarColor, isFullOrientation);
    }

    /**
     * 设置系统UI可见性标志
     */
    public static void setSystemUiVisibility(Window window) {
        // Below API 23 nothing is set. Otherwise the whole visibility value is replaced, so bits
        // set earlier, such as a light status bar, are cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置WindowInsets监听器以处理系统栏和键盘的遮挡
     */
    public static void setupWindowInsets(Activity activity, @ColorInt int statusBarColor,
                                        @ColorInt int navigationBarColor, boolean isFullOrientation) {
        // 获取内容视图
        View contentView = activity.findViewById(android.R.id.content);
        // Without a content view no listener is installed, so neither padding nor the window
        // background is applied.
        if (contentView != null) {
            // A view holds one such listener, so a repeat call replaces the earlier one along with
            // its colours and mode.
            ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
                // 获取系统栏和键盘的Insets
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Keyboard insets, whose bottom value is 0 while the keyboard is hidden.
                Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
                
                // 设置窗口背景
                setupBackgroundForPortrait(activity, statusBarColor, navigationBarColor);
                
                // Example: bars with bottom 48 and a keyboard with bottom 900 give bottom padding
                // 900. With the keyboard closed the bottom padding drops back to 48. Left, top and
                // right always follow the bars.
                if (isFullOrientation) {
                    // 全屏模式下，不设置padding，让内容延伸到系统栏区域
                    // 内容需要自己处理系统栏的遮挡
                    v.setPadding(0, 0, 0, 0);
                } else {
                    // 非全屏模式下，为内容添加padding，避免被系统栏遮挡
                    v.setPadding(
                            systemBars.left,
                            systemBars.top,
                            systemBars.right,
                            Math.max(systemBars.bottom, ime.bottom) // 考虑键盘弹起的情况
                    );
                }
                
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            });
        }
    }

    /**
     * 为竖屏模式设置背景
     */
    public static void setupBackgroundForPortrait(Activity activity, @ColorInt int statusBarColor,
                                                 @ColorInt int navigationBarColor) {
        // Matching colours give a solid fill. Otherwise the five evenly spaced stops sit at 0, 25,
        // 50, 75 and 100 percent: solid status colour over the top quarter, a blend from 25 to 50
        // percent, and the navigation colour over the bottom half.
        if (statusBarColor == navigationBarColor) {
            // 单色背景
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(statusBarColor));
        } else {
            // 渐变背景
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{statusBarColor, statusBarColor,
                            navigationBarColor, navigationBarColor, navigationBarColor}
            );
            activity.getWindow().setBackgroundDrawable(gradient);
        }
    }
}
