/*
 * Holds static dialog settings: a shared color object, recreated on access if it is null, and a
 * style value this class leaves at 0.
 */
package com.soldevan.trading.ui.view;

public class LaliDialogConfig {
    private static LaliDialogColor dialogColor = new LaliDialogColor();
    private static int dialogStyle = 0;

    public static LaliDialogColor getDialogColor() {
        if (dialogColor == null) {
            dialogColor = new LaliDialogColor();
        }
        return dialogColor;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }
}
