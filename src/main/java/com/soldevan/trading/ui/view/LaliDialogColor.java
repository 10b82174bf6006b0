package com.soldevan.trading.ui.view;

import android.graphics.Color;

/**
 * Colours of the bottom picker dialogs (LaliDatePicker): header text, buttons and content
 * background. The shared instance is held by LaliDialogConfig.
 */
public class LaliDialogColor {
    public int titleTextColor = Color.WHITE;
    public int cancelTextColor = 0xCCFFFFFF;
    public int okTextColor = 0xFF009AFA;
    public int contentBackgroundColor = 0xFF1A2743;
}
