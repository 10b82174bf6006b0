/*
 * Pairs a View and Presenter that add nothing to the BaseContract interfaces they extend.
 */
package com.soldevan.trading.pvlib.net;

import com.soldevan.trading.pvlib.BaseContract;

public class InitContract {
    public interface View extends BaseContract.BaseView{
        
    }
    public interface Presenter extends BaseContract.BasePresenter{
        
    }
}
