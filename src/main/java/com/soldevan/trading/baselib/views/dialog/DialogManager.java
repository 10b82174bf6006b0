package com.soldevan.trading.baselib.views.dialog;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Keeps one process-wide queue of level dialogs and shows the entry with the smallest level
 * number. showDialog wraps a dialog together with the level getDialogIndex gives it and appends it
 * to the list. removeDialog, reached from a dialog's dismiss, drops that dialog's entry. Both then
 * call showNextDialog, which sorts the list and shows the head if it is not already showing. A
 * shown dialog stays at the head until it is dismissed, so lower-priority dialogs wait behind it.
 */
public class DialogManager {
    private static DialogManager instance;
    public ArrayList<DialogBean> list = new ArrayList<>();

    public DialogManager() {
        // Every construction replaces the shared instance, so a manager built with new also
        // becomes the one getInstance returns.
        instance = this;
    }

    // 获取弹框优先级
    private int getDialogIndex(BaseLevelDialog dialog) {
        if (dialog != null) {
            // Example: a dialog named "LaliVersionDialog" gets 3 and goes before "SafeInfoDialog"
            // at 9. A null dialog, a null name or an unknown name gets 999.
            String dialogName = dialog.getDialogLevelName();
            if (DialogLevelSampleName.DIALOG_VERSION_UPDATE.equalsIgnoreCase(dialogName)) {
                return LEVEL3;
            } else if (DialogLevelSampleName.DIALOG_HOME_IP_LIMIT_DIALOG.equalsIgnoreCase(dialogName)
                    || DialogLevelSampleName.DIALOG_ACCOUNT_DELETE.equals(dialogName)) {
                return LEVEL4;
            } else if (DialogLevelSampleName.DIALOG_HOME_BLACK_LIMIT.equalsIgnoreCase(dialogName)) {
                return LEVEL5;
            } else if (DialogLevelSampleName.DIALOG_ACCOUNT_DES.equals(dialogName)) {
                return LEVEL6;
            } else if (DialogLevelSampleName.DIALOG_SERVICE_FIX_TIPS.equals(dialogName)) {
                return LEVEL7;
            } else if (DialogLevelSampleName.DIALOG_DEPOSIT_SAFE_INFO.equals(dialogName)) {
                return LEVEL8;
            } else if (DialogLevelSampleName.DIALOG_SAFE_INFO.equals(dialogName)) {
                return LEVEL9;
            }
        }
        return LEVEL999;
    }

    // 设置弹框level取值范围
    private static final int LEVEL1 = 1;
    /**
     * getDialogIndex hands out only 3 to 9 and 999, so no dialog outranks the version dialog.
     */
    private static final int LEVEL2 = 2;
    private static final int LEVEL3 = 3;
    private static final int LEVEL4 = 4;
    private static final int LEVEL5 = 5;
    private static final int LEVEL6 = 6;
    private static final int LEVEL7 = 7;
    private static final int LEVEL8 = 8;
    private static final int LEVEL9 = 9;
    private static final int LEVEL999 = 999;

    public static DialogManager getInstance() {
        if (instance == null) {
            // The null check is repeated inside the lock so that two threads passing the first
            // check together still create only one manager.
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    // 清除管理的弹框
    public void clearDialog() {
        // Only the queue entries are forgotten; no dialog is dismissed or shown.
        if (list != null && list.size() > 0) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
    }

    // 移除管理的弹框
    public void removeDialog(Dialog dialog) {
        try {
            // The search runs from the end and removes only the first match by identity, so a
            // dialog that was queued twice keeps one entry.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getDialog() == dialog) {
                    list.remove(i);
                    break;
                }
            }
        } catch (Exception e) {
        }
        // This runs even when nothing matched, so every dismiss checks the queue head again.
        showNextDialog();
    }

    // 弹框按层级管理的方法 并按优先级显示
    public void showDialog(BaseLevelDialog dialog) {
        DialogBean dialogBean = new DialogBean();
        dialogBean.setDialog(dialog);
        dialogBean.setLevel(getDialogIndex(dialog));
        // The same dialog added twice gets two entries.
        list.add(dialogBean);

        showNextDialog();
    }

    // 显示下一个最高优先级的弹框
    public void showNextDialog() {
        if (list != null && list.size() > 0) {
            // Collections.sort is stable, so dialogs with equal levels keep their arrival order;
            // for example, two unknown dialogs at 999 show first-come, first-served.
            Collections.sort(list, new Comparator<DialogBean>() {
                @Override
                public int compare(DialogBean o1, DialogBean o2) {
                    return Integer.compare(o1.getLevel(), o2.getLevel());
                }
            });
            final DialogBean dialogBean = list.get(0);
            Dialog dialog = dialogBean.getDialog();
            // Only the head is checked, so a lower-priority dialog already on screen stays up when
            // a higher one is queued, and both are then showing.
            if (dialog != null && !dialog.isShowing()){
                try {
                    dialog.show();
                }catch (Exception e){
                    // A dialog whose show throws is dropped and the new head is tried, so one
                    // failing dialog does not hold up the queue.
                    list.remove(dialogBean);
                    showNextDialog();
                }
            }
        }
    }
}
