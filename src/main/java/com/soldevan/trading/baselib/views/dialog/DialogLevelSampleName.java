package com.soldevan.trading.baselib.views.dialog;

/**
 * Names that getDialogLevelName can return and that DialogManager maps to priorities 3 to 9; any
 * other name falls to 999.
 */
public interface DialogLevelSampleName {
    // 版本升级
    public static final String DIALOG_VERSION_UPDATE = "LaliVersionDialog";
    // 首页IP限制
    public static final String DIALOG_HOME_IP_LIMIT_DIALOG = "LaliDialogNetDenyHomeActivity";
    // 账号删除
    public static final String DIALOG_ACCOUNT_DELETE = "LaliAccountDeleteProcessDialog";
    /**
     * Matched case-insensitively, as are the version and IP-limit names; the other names must
     * match case exactly.
     */
    public static final String DIALOG_HOME_BLACK_LIMIT = "LaliBlackGaidDialog";
    // 账户详情
    public static final String DIALOG_ACCOUNT_DES = "LaliDialogAccountInfo";
    // 服务器维护提示
    public static final String DIALOG_SERVICE_FIX_TIPS = "LaliDialogSystemTips";
    // 充值-安全感弹框
    public static final String DIALOG_DEPOSIT_SAFE_INFO = "LaliDepositSafeInfoDialog";
    /**
     * Ranks last among the named dialogs, at 9.
     */
    public static final String DIALOG_SAFE_INFO = "SafeInfoDialog";
}
