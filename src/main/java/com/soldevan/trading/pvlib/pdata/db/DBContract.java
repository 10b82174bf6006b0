/*
 * Contract for the database presenter, whose view receives each sync update object that DBPresent
 * passes on.
 */
package com.soldevan.trading.pvlib.pdata.db;

import com.soldevan.trading.pvlib.BaseContract;

public class DBContract {

    public interface View extends BaseContract.BaseView {
        void update(Object result);
    }

    public interface Presenter extends BaseContract.BasePresenter {

    }
}
