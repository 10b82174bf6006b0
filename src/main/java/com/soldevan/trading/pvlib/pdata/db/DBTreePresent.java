/*
 * Delegates view-tree buried-record work through a lazily created single instance. Inserts and
 * deletes go to DBManage, while cache queries, service start and stop, and the lock flag go to
 * SynViewTreeData. startDBTreeService registers a callback that forwards each batch of tree
 * strings, ids, level key and page session key to the given view. That view is captured for each
 * call rather than stored on the instance.
 */
package com.soldevan.trading.pvlib.pdata.db;

import com.soldevan.trading.otherlib.db.DBManage;
import com.soldevan.trading.otherlib.db.SynViewTreeData;

import java.util.List;

import org.json.JSONObject;

public class DBTreePresent implements DBTreeContract.Presenter {

    private static DBTreePresent dbTreePresent;

    public static DBTreePresent getInstance() {
        if (dbTreePresent == null) {
            dbTreePresent = new DBTreePresent();
        }
        return dbTreePresent;
    }

    /**
     * Returns whatever list SynViewTreeData yields for the page session key, without filtering or
     * copying it here.
     */
    public List<JSONObject> queryViewTreeCacheRBuried(String pageSessionKey) {
        return SynViewTreeData.getInstance().queryViewTreeCacheRBuried(pageSessionKey);
    }

    public void deleteTreeActionBuriedList(Long... ids) {
        DBManage.getInstance().deleteViewTreeActionBuriedList(ids);
    }

    public boolean insertTreeActionBuried(String jsonRawData, String pageSessionKey) {
        return DBManage.getInstance().insertViewTreeActionBuried(jsonRawData, pageSessionKey);
    }

    public boolean insertCacheActionBuried(String jsonRawData, String pageSessionKey) {
        return DBManage.getInstance().insertViewTreeCacheBuried(jsonRawData, pageSessionKey);
    }

    public void closeDBTreeServices() {
        SynViewTreeData.getInstance().closeService();
    }

    /**
     * Clears the SynViewTreeData lock by setting it to false; closeDBTreeServices does not touch
     * the flag here.
     */
    public void resetTreeViewLock() {
        SynViewTreeData.getInstance().setLocked(false);
    }

    public void startDBTreeService(DBTreeContract.View view) {
        SynViewTreeData.getInstance().startService(new SynViewTreeData.DBTreeDataUpdateCall() {
            @Override
            public void update(List<String> strings, List<Long> ids, String key, String pageSessionKey) {
                // A null view is accepted, and updates are then dropped.
                if (view != null) {
                    view.updateTreeBuried(strings, ids, key, pageSessionKey);
                }
            }
        });
    }
}
