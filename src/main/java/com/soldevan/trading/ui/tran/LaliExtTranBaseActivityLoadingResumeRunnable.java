/*
 * Resumes the given activity's deposit loading animation when run, but only if both its loading
 * view and animation exist.
 */
package com.soldevan.trading.ui.tran;

import com.airbnb.lottie.LottieAnimationView;

class LaliExtTranBaseActivityLoadingResumeRunnable implements Runnable {

    /**
     * Must be set before run is called.
     */
    LaliExtTranBaseActivity activity;

    @Override
    public void run() {
        if (activity.viewLoading != null) {
            if (activity.animationDepositLoading != null) {
                activity.animationDepositLoading.resumeAnimation();
            }
        }
    }

}
