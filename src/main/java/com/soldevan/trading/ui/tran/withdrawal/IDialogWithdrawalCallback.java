/*
 * Callback for the bank card withdrawal dialog, adding a failure hook that receives a
 * BaseTypeBean.
 */
package com.soldevan.trading.ui.tran.withdrawal;

import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.ui.view.IDialogCallback;

/**
 * 银行卡提现ui 回调
 */
public interface IDialogWithdrawalCallback  extends IDialogCallback {
    void fail(BaseTypeBean baseTypeBean);
}
