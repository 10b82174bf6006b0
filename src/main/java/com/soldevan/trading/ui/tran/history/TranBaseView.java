/*
 * Holds the paging state and the text lookups used by the transaction history list fragments.
 * Subclasses move mPageNum and set isBottom while loading pages. getTitleValue and
 * getStatusContent turn order codes into localized strings, and showErrorView hands the error
 * display to the host activity.
 */
package com.soldevan.trading.ui.tran.history;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.LaliBaseFragment;
import com.soldevan.trading.ui.tran.LaliTranActivity;

public abstract class TranBaseView extends LaliBaseFragment
{

    //交易历史记录的成员变量 - 当前页码和每页数量
    protected int mPageNum = 1;
    /**
     * Sent as the request page size, and compared with the returned row count to detect the last
     * page.
     */
    protected int mPageSize = 10;
    //是否到底部
    protected boolean isBottom = false;

    //筛选后的title值
    public String getTitleValue(String orderType)
    {

        if ("01".equals(orderType)) { return getString(R.string.tv_deposit_low);  }
        else if ("10".equals(orderType)) { return getString(R.string.tv_withdrawal_low);  }
        else { return ""; }
    }

    //设置状态文案
    public String getStatusContent(String status , String orderType , boolean isLoanRecord , boolean paid)
    {
        // Unknown status codes return an empty string. "0" is a separate code from "00".
        String txt = "";

        if ("00".equals(status))
        {
            // For withdrawals, isLoanRecord chooses the refund text over the payout text; "00" is
            // the only processing code where deposits look at paid.
            if ("10".equals(orderType))        //取款
            {
                if(isLoanRecord){txt = getString(R.string.tv_withdraw_refund_process);}else {txt = getString(R.string.tv_withdraw_payout_process);}
            }
            else
            {
                if (paid){txt = getString(R.string.tv_under_grievance);} else {txt = getString(R.string.tv_bank_is_processing);}
            }
        }
        else if ("06".equals(status) || "09".equals(status) || "07".equals(status) || "04".equals(status))
        {
            if ("10".equals(orderType))        //取款
            {
                if(isLoanRecord){txt = getString(R.string.tv_withdraw_refund_process);}else {txt = getString(R.string.tv_withdraw_payout_process);}
            }
            else{
                txt = getString(R.string.tv_bank_is_processing);
            }
        }

        else if ("01".equals(status))  //成功
        {
            txt = getString(R.string.tv_success);
        }
        else if ("02".equals(status))   //失败
        {
            txt = getString(R.string.failed);
        }
        else if ("03".equals(status))  //取消
        {
            txt = getString(R.string.tv_cancel);

        }
        else if ("0".equals(status))
        {
            txt = getString(R.string.requested);
        }

        else if ("05".equals(status))
        {
            txt = getString(R.string.failed);      //失败
        }
        else if ("08".equals(status))      //部分成功
        {
            txt = getString(R.string.partial_success);
        }

        return txt;
    }

    public void showErrorView()
    {
        // Shows the error view only when the host is a LaliTranActivity that is neither finishing
        // nor destroyed.
        if(!(getActivity() instanceof LaliTranActivity) || getActivity().isDestroyed() || getActivity().isFinishing()){ return; }

        ( (LaliTranActivity)getActivity()).showErrorView(true);
    }
}
