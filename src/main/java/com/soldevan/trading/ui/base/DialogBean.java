/*
 * Pairs a level dialog with its priority number so DialogManager can sort its queue, lowest first.
 */
package com.soldevan.trading.ui.base;

public class DialogBean {
  private BaseLevelDialog dialog;
  private int level;

  public BaseLevelDialog getDialog() {
    return dialog;
  }

  public void setDialog(BaseLevelDialog dialog) {
    this.dialog = dialog;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }
}
