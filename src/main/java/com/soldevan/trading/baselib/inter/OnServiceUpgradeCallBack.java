/*
 * Declares hooks to show a tips dialog, and to start and end service upgrading.
 */
package com.soldevan.trading.baselib.inter;

public interface OnServiceUpgradeCallBack {
    void showTipsDialog(Object obj);

    void startServiceUpgrading(Object obj);

    void serviceUpgradingIsEnd();
}
