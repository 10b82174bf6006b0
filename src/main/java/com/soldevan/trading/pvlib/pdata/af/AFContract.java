/*
 * Marker view and presenter interfaces for the AF feature, adding nothing beyond the base
 * contract.
 */
package com.soldevan.trading.pvlib.pdata.af;

import com.soldevan.trading.pvlib.BaseContract;

public class AFContract {

    public interface View extends BaseContract.BaseView {
    }

    public interface Presenter extends BaseContract.BasePresenter {

    }
}
