package com.soldevan.trading.baselib.views.dialog;

/**
 * Queue entry that pairs a level dialog with the number DialogManager sorts by; a smaller level is
 * shown first.
 */
public class DialogBean {
    private BaseLevelDialog dialog;

    private int level;

    public BaseLevelDialog getDialog() {
        return dialog;
    }

    public int getLevel() {
        return level;
    }

    public void setDialog(BaseLevelDialog dialog) {
        this.dialog = dialog;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
