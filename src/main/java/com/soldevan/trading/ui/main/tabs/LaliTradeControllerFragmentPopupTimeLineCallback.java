/*
 * Handles the reply to a timeline request made for an order popup. On success it does nothing
 * unless the popup is still showing. A timeline bean with its result flag set is drawn into the
 * popup's chart, but only when its position id matches the trade the popup currently holds, so a
 * reply for another trade is dropped. Any payload that is not a timeline bean stops the popup's
 * loading animation. Failures and throwables are ignored.
 */
package com.soldevan.trading.ui.main.tabs;

import android.view.View;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.ui.view.LaliPopupOrderWindow;

class LaliTradeControllerFragmentPopupTimeLineCallback implements LaliResultCallback {

    final LaliPopupOrderWindow laliPopupOrderWindow;
    final PopupWindow popupWindow;
    final LaliTradesBean tradesDataBean;

    LaliTradeControllerFragmentPopupTimeLineCallback(PopupWindow popupWindow, LaliPopupOrderWindow popupOrderWindow, LaliTradesBean tradesBean) {
        this.popupWindow = popupWindow;
        this.laliPopupOrderWindow = popupOrderWindow;
        this.tradesDataBean = tradesBean;
    }

    @Override
    public <T> void onDataResultSuccess(T t) {
        // The popup may already be dismissed when the reply arrives; in that case its content view
        // is left alone.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            if (t instanceof LaliCurrentTimeLineBean) {
                LaliCurrentTimeLineBean timeLineBean = (LaliCurrentTimeLineBean) t;
                if (timeLineBean.isResult()) {
                    // This is the popup's current trade, read at reply time. It can differ from
                    // tradesDataBean, which was captured at construction and is passed to the
                    // chart as its third argument.
                    LaliTradesBean laliTradesBean = this.laliPopupOrderWindow.getLaliTradesBean();
                    if (laliTradesBean != null && laliTradesBean.getPositionId() == timeLineBean.getPositionId()) {
                        this.laliPopupOrderWindow.setChartDataSingle(this.popupWindow.getContentView(), timeLineBean, this.tradesDataBean);
                        return;
                    }
                    return;
                }
                return;
            }
            // Any success payload that is not a timeline bean just stops the loading animation and
            // hides it.
            LottieAnimationView resultLoadingDialog = this.popupWindow.getContentView().findViewById(R.id.result_loading_dialog);
            if (resultLoadingDialog != null && resultLoadingDialog.isAnimating()) {
                resultLoadingDialog.cancelAnimation();
                resultLoadingDialog.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failures leave the popup and its loading animation unchanged.
     */
    @Override
    public <T> void onDataResultFailure(T t) {
    }

    @Override
    public <T> void onDataResultThrowable(T t, ErrorType errorType, String str) {
    }
}
