/*
 * Underlined clickable span that opens one of two payment dialogs for an order. A click with
 * isPayKass set either shows the transaction-id dialog (for Bangladesh) or lazily builds, caches
 * on the activity and shows a LaliPkrPayKassInputDialog wired to LaliTranDetailPkrBankCallback.
 * Otherwise it lazily builds a LaliPkrDepositDetailDialog wired to
 * LaliTranDetailPkrDepositListener and filled from the order detail, then shows and logs it. The
 * callbacks keep a reference to this span and read its order number, channel code, pay channel and
 * activity, so the span serves as the shared context for the whole submission flow.
 */
package com.soldevan.trading.ui.tran.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderDetailBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.view.LaliPkrDepositDetailDialog;
import com.soldevan.trading.ui.view.LaliPkrPayKassInputDialog;

class LaliTranDetailActivityPkrPaySpan extends ClickableSpan {
    final String amount;
    final String orderNo;
    final String channelCode;
    final String payChannel;
    /**
     * Read only in the deposit branch, and only when that dialog is first created; it must be
     * non-null at that point.
     */
    final LaliOrderDetailBean orderDetailDataBean;
    final boolean isPayKass;
    final boolean isBank;
    final LaliTranDetailActivity activity;

    public LaliTranDetailActivityPkrPaySpan(LaliTranDetailActivity activity, boolean isPayKass, String amount, String channelCode, String payChannel, String orderNo, boolean isBank, LaliOrderDetailBean orderDetailDataBean) {
        this.activity = activity;
        this.isPayKass = isPayKass;
        this.amount = amount;
        this.channelCode = channelCode;
        this.payChannel = payChannel;
        this.orderNo = orderNo;
        this.isBank = isBank;
        this.orderDetailDataBean = orderDetailDataBean;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (isPayKass) {
            // The country check runs before lazy creation, so in Bangladesh this path never builds
            // the pay-kass input dialog.
            if (CountryTool.BANGLADESH.getCountry().equals(CurrencyManage.getInstance().getCurrentCountry())) {
                LaliTranDetailActivity.runShowTrxIdDialog(activity, amount);
                return;
            }

            // The dialog is cached on the activity. Amount, pay channel and callback are set only
            // when it is created, so a later click reuses the values from that first creation.
            if (LaliTranDetailActivity.getPkrPayKassInputDialog(activity) == null) {
                LaliTranDetailActivity.setPkrPayKassInputDialog(activity, new LaliPkrPayKassInputDialog(activity, channelCode));
                LaliTranDetailActivity.getPkrPayKassInputDialog(activity).setEditAmount(amount);
                LaliTranDetailActivity.getPkrPayKassInputDialog(activity).isNeedShowAmount(true, payChannel);

                LaliTranDetailActivity.getPkrPayKassInputDialog(activity).setPkrBankDialogCallBack(new LaliTranDetailPkrBankCallback(this));
            }
            // Each open, including reuse, resets the bank-info state to false with an empty
            // message before showing the dialog.
            LaliTranDetailActivity.getPkrPayKassInputDialog(activity).updateBankInfoState(false, "");
            LaliTranDetailActivity.getPkrPayKassInputDialog(activity).showDialog();
        } else {
            if (LaliTranDetailActivity.getPkrDepositDetailDialog(activity) == null) {
                LaliTranDetailActivity.setPkrDepositDetailDialog(activity, new LaliPkrDepositDetailDialog(activity));
                LaliTranDetailActivity.getPkrDepositDetailDialog(activity).setOnPkrDepositListener(new LaliTranDetailPkrDepositListener(this));
                // Mobile, bank number and user name come from the order detail and are set only
                // once, at creation.
                LaliTranDetailActivity.getPkrDepositDetailDialog(activity).setTextContent(isBank, orderDetailDataBean.getMobile(), orderDetailDataBean.getBankNum(), orderDetailDataBean.getUserName());
            }
            LaliTranDetailActivity.getPkrDepositDetailDialog(activity).showDialog();

            // Logged each time the deposit dialog is shown, not only when it is first built.
            LaliBuriedUtils.getInstance().saveBuried("pkrPidDialog", "transaction_detail", LaliBuriedUtils.buiriedLoadComplete);
        }
    }

    /**
     * super is not called, so ClickableSpan's default link colouring is skipped and the text is
     * only underlined.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(true);
    }
}
