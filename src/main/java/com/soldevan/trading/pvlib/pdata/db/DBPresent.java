/*
 * Wraps DBManage and SynData behind a lazily created shared instance. initDB passes the
 * application and database name to DBManage, and the insert, delete and lock methods delegate to
 * that same DBManage singleton. startBuriedServer forwards each SynData update to the view held by
 * this instance.
 */
package com.soldevan.trading.pvlib.pdata.db;

import android.app.Application;

import com.soldevan.trading.otherlib.db.DBManage;
import com.soldevan.trading.otherlib.db.SynData;

public class DBPresent implements DBContract.Presenter {

    private DBContract.View mView;

    private static DBPresent instance;

    public DBPresent(DBContract.View view) {
        this.mView = view;
    }

    /**
     * Only the first call creates the instance, so the first caller's view is kept; views passed
     * on later calls, including the null passed by DBInsertThreadPresenter, are ignored.
     */
    public static DBPresent getInstance(DBContract.View view) {
        if (instance == null) {
            instance = new DBPresent(view);
        }
        return instance;
    }

    public void initDB(Application application, String dbName) {
        DBManage.getInstance().init(application, dbName);
    }

    public void startBuriedServer() {
        SynData.getInstance().startService(new SynData.DBDateUpdateCall() {
            @Override
            public void update(Object obj) {
                // If the instance was first created with a null view, sync updates are dropped
                // here.
                if (mView != null) {
                    mView.update(obj);
                }
            }
        });
    }

    public boolean insertBuried(String jsonRawData) {
        return DBManage.getInstance().insertBuried(jsonRawData);
    }

    public void deleteBuriedList(Integer... ids) {
        DBManage.getInstance().deleteBuriedList(ids);
    }

    public void releaseLock() {
        DBManage.getInstance().releaseLock();
    }

}
