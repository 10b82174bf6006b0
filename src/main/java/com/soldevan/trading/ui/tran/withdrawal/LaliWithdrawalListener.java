package com.soldevan.trading.ui.tran.withdrawal;

import android.os.IBinder;

import com.soldevan.trading.request.ReqIFSC;

/**********
 * @description: 提现监听
 */
public interface LaliWithdrawalListener {

    /**
     * 银行卡验证成功后选择完提现详情后系统 回调
     * @param model
     */
    void onCheckWithdrawalBankInfo(Object model);

    /***
     * 银行卡验证失败
     */
    void onCheckFailure();

    /**
     * Hides the keyboard for the window identified by this token.
     */
    void hideSoftWindow(IBinder iBinder);

    /**
     * 点击搜索IFSC code 时候需要更新adapter的数据
     * @param reqBean
     */
    void onRequestIFSCCode(ReqIFSC reqBean);

    /**
     * Called when IFSC code input is finished, to request details for what was typed.
     */
    void onInputFinishRequestIFSCCODE(ReqIFSC reqBean);

    /**
     * 选择IFSC code 参数到调用页面
     * @param ifsc
     */
    void onIFSCCodeValue(String ifsc);

}
