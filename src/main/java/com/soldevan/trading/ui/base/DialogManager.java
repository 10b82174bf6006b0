/*
 * Keeps a process-wide priority queue of BaseLevelDialog instances and shows the one with the
 * lowest level number. showDialog wraps a dialog with its level in a DialogBean and adds it,
 * removeDialog takes it out, and both then call showNextDialog, which re-sorts and shows the head
 * if it is not already visible. The queue is a plain ArrayList with no locking, so calls are
 * expected on the UI thread, where dialogs are shown anyway.
 */
package com.soldevan.trading.ui.base;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DialogManager {

  ArrayList<DialogBean> list = new ArrayList();
  private static DialogManager instance;

  /**
   * The constructor replaces the shared instance, so creating one directly makes later getInstance
   * calls return this new manager and its empty queue.
   */
  public DialogManager() {
    instance = this;
  }

  public void removeDialog(Dialog normalDialog) {
    try {
      // Matches by identity and removes at most one entry; showNextDialog runs even when the
      // dialog was not queued.
      for (int i = list.size() - 1; i >= 0; i--) {
        DialogBean dialog = list.get(i);
        if (dialog.getDialog() == normalDialog) {
          list.remove(i);
          break;
        }
      }
    } catch (Exception e) {
    }
    showNextDialog();
  }

  public void showDialog(BaseLevelDialog dialog) {
    DialogBean dialogBean = new DialogBean();
    dialogBean.setDialog(dialog);
    dialogBean.setLevel(getDialogIndex(dialog));
    list.add(dialogBean);
    showNextDialog();
  }

  public void showNextDialog() {
    if (list != null && list.size() > 0) {
      // Collections.sort is stable, so equal levels keep arrival order: two unknown dialogs, both
      // 999, show in the order they were queued.
      Collections.sort(list, new Comparator<DialogBean>() {
        //重write的compare，如果小於返回-1，等於返回0，大於返回1，就完成由小到大排序
        //這邊用a跟b比較，如果是從大到小，可以改成b跟a比較
        @Override
        public int compare(DialogBean a, DialogBean b) {
          return Integer.compare(a.getLevel(), b.getLevel());
        }
      });
      DialogBean dialogBean = list.get(0);
      BaseLevelDialog dialog = dialogBean.getDialog();
      // A dialog arriving with a lower level than the one on screen sorts to the front and is
      // shown too; the current one stays open.
      if (dialog != null && !dialog.isShowing()) {
        try {
          dialog.show();
        } catch (Exception e) {
          // A dialog whose show throws is dropped and the next head is tried.
          list.remove(dialogBean);
          showNextDialog();
        }
      }

    }
  }


  /**
   * Lower numbers come first: LaliVersionDialog maps to 3 and goes ahead of LaliDialogSystemTips
   * at 7. Some names match ignoring case, others only exactly.
   */
  private int getDialogIndex(BaseLevelDialog dialog) {
    if (dialog != null) {
      String name = dialog.getDialogLevelName();
      if ("LaliVersionDialog"
          .equalsIgnoreCase(name)) {
        return 3;
      } else if ("LaliDialogNetDenyHomeActivity"
          .equalsIgnoreCase(name) ||
          "LaliAccountDeleteProcessDialog".equals(name)) {
        return 4;
      } else if ("LaliBlackGaidDialog"
          .equalsIgnoreCase(name)) {
        return 5;
      } else if ("LaliDialogAccountInfo"
          .equals(name)) {
        return 6;
      } else if ("LaliDialogSystemTips"
          .equals(name)) {
        return 7;
      } else if ("LaliDepositSafeInfoDialog"
          .equals(name)) {
        return 8;
      } else if ("SafeInfoDialog"
          .equals(name)) {
        return 9;
      }
    }
    return 999;
  }

  /**
   * Only empties the queue; dialogs already showing stay open.
   */
  public void clearDialog() {
    if (list != null && list.size() > 0) {
      list.clear();
    } else {
      list = new ArrayList();
    }
  }

  public static DialogManager getInstance() {
    if (instance == null) {
      synchronized (DialogManager.class) {
        if (instance == null) {
          instance = new DialogManager();
        }
      }
    }
    return instance;
  }
}
