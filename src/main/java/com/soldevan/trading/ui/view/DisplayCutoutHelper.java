/*
 * Sets a window's display-cutout layout mode, keeping access to this newer-platform field inside
 * one class.
 */
package com.soldevan.trading.ui.view;

import android.view.WindowManager;

/**
 * 部分版本才有的api位置隔离
 */
public abstract class DisplayCutoutHelper
{

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode)
    {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
