/*
 * Shows a dialog pinned to the bottom of the screen at full display width. While the dialog is
 * visible, a separate half-transparent black view added straight to the activity's window manager
 * darkens the activity, in place of the dialog's own dim. onShow adds that layer when
 * enableMarkView returns true and onDismiss removes it, so markView is the state that addMarkView
 * and removeMarkView share.
 */
package com.soldevan.trading.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * dialog will fall to bottom.
 *
 */
public abstract class LaliBottomDialog extends BaseDateDialog {
    protected View markView;

    public LaliBottomDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    public void addMarkView() {
        try {
            // The dialog's built-in dim is set to zero so that only the added layer darkens the
            // screen and the two are not stacked.
            getWindow().setDimAmount(0f);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            Point size = new Point();

            activity.getWindowManager().getDefaultDisplay().getRealSize(size);
            int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            // The layer's height is the real display height minus the system navigation bar
            // dimension, so it stops above the bar; a 2400 px display with a 126 px bar gives 2274
            // px.
            lp.height = size.y - activity.getResources().getDimensionPixelSize(resourceId);
            lp.gravity = Gravity.TOP;
            // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, available from Build.VERSION_CODES.P
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DisplayCutoutHelper.setLayoutInDisplayCutoutMode(lp, 1);
            }
            lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            lp.format = PixelFormat.TRANSLUCENT;
            // A panel window must be tied to a parent window, so the token of the activity's decor
            // view attaches the layer to that activity.
            lp.token = activity.getWindow().getDecorView().getWindowToken();
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            markView = new View(activity);
            markView.setBackgroundColor(Color.argb(127,0,0,0));
            markView.setFitsSystemWindows(false);
            markView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            });
            // Any failure while building or adding the layer is caught below, and the dialog then
            // stays up without a dim layer.
            activity.getWindowManager().addView(markView, lp);
        } catch (Throwable e) {
            //do nothing
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The layer belongs to the activity's window and not the dialog's, so it has to be removed
        // here or it would stay on screen after the dialog closes.
        removeMarkView();
        super.onDismiss(dialog);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // The width comes from the display metrics, so the dialog spans the whole screen width and
        // sits on the bottom edge through the gravity below.
        setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        if (enableMarkView()) {
            addMarkView();
        }
    }

    public void removeMarkView() {
        if (markView == null) {
            return;
        }
        try {
            // The view is removed at once rather than on a later frame, so it is gone before the
            // dialog's own dismissal continues.
            activity.getWindowManager().removeViewImmediate(markView);
        } catch (Throwable e) {
            //do nothing
        }
    }
    ///需要添加蒙黑层时返回true，不需要蒙黑层的子类重写返回false
    public boolean enableMarkView() {
        return true;
    }
}
