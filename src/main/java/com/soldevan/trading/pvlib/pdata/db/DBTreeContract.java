/*
 * Contract whose view receives view-tree batches from DBTreePresent: tree strings, ids, a level
 * key and the page session key.
 */
package com.soldevan.trading.pvlib.pdata.db;

import com.soldevan.trading.pvlib.BaseContract;

import java.util.List;

public class DBTreeContract {

    public interface View extends BaseContract.BaseView {

        void updateTreeBuried(List<String> viewTree, List<Long> ids, String levelKey, String pageSessionKey);

    }

    public interface Presenter extends BaseContract.BasePresenter {

    }

}
