package com.soldevan.trading.ui.main.tabs;

import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.ui.view.LaliPopupOrderWindow;

/**
 * Result callback for one position's timeline request, bound to the popup that asked for it;
 * failures and throwables are ignored.
 */
class LaliTradeControllerFragmentPopupTimeLineCallback implements LaliResultCallback {

    final LaliPopupOrderWindow val$laliPopupOrderWindow;
    final PopupWindow val$popupWindow;
    final LaliTradesBean val$tradesDataBean;

    LaliTradeControllerFragmentPopupTimeLineCallback(PopupWindow popupWindow, LaliPopupOrderWindow popupOrderWindow, LaliTradesBean tradesBean) {
        this.val$popupWindow = popupWindow;
        this.val$laliPopupOrderWindow = popupOrderWindow;
        this.val$tradesDataBean = tradesBean;
    }

    @Override
    public <T> void onDataResultSuccess(T t) {
        // A reply arriving after the popup closed is dropped, so nothing is drawn into a dismissed
        // window.
        if (this.val$popupWindow != null && this.val$popupWindow.isShowing()) {
            if (t instanceof LaliCurrentTimeLineBean) {
                LaliCurrentTimeLineBean timeLineBean = (LaliCurrentTimeLineBean) t;
                if (timeLineBean.isResult()) {
                    LaliTradesBean laliTradesBean = this.val$laliPopupOrderWindow.getLaliTradesBean();
                    // Only draws if the popup still shows the same position; a late reply for an
                    // earlier position is discarded.
                    if (laliTradesBean != null && laliTradesBean.getPositionId() == timeLineBean.getPositionId()) {
                        this.val$laliPopupOrderWindow.setChartDataSingle(this.val$popupWindow.getContentView(), timeLineBean, this.val$tradesDataBean);
                        return;
                    }
                    return;
                }
                return;
            }
            // Any success payload that is not a timeline bean just stops the loading animation and
            // hides it (8 is View.GONE).
            LottieAnimationView resultLoadingDialog = (LottieAnimationView) this.val$popupWindow.getContentView().findViewById(R.id.result_loading_dialog);
            if (resultLoadingDialog != null && resultLoadingDialog.isAnimating()) {
                resultLoadingDialog.cancelAnimation();
                resultLoadingDialog.setVisibility(8);
            }
        }
    }

    @Override
    public <T> void onDataResultFailure(T t) {
    }

    @Override
    public <T> void onDataResultThrowable(T t, ErrorType errorType, String str) {
    }
}
