/*
 * Process-wide facade that opens the Room database once and sends inserts, reads and deletes for
 * the three tables through one DAO. init must run first: until then mBuriedDao is null, so inserts
 * return false, reads return null and deletes do nothing. The data methods are synchronized on the
 * singleton, so callers take turns, and the insert methods turn any DAO exception into false.
 */
package com.soldevan.trading.otherlib.db;

import android.app.Application;

import androidx.room.Room;

import java.util.List;

public class DBManage {


    private BuriedDatabase mBuriedDB;

    private BuriedDao mBuriedDao;

    private static DBManage instance;

    public static DBManage getInstance() {
        if (instance == null) {
            instance = new DBManage();
        }
        return instance;
    }

    public void init(Application context, String buriedPointDBName) {

        // MIGRATION_1_2 upgrades a version-1 file to the version-2 schema, and
        // allowMainThreadQueries lets these synchronous calls run on the UI thread.
        mBuriedDB = Room.databaseBuilder(context, BuriedDatabase.class, buriedPointDBName)
                .addMigrations(BuriedDatabase.MIGRATION_1_2)
                .allowMainThreadQueries().build();
        mBuriedDao = mBuriedDB.getBuriedDao();
    }

    public synchronized boolean insertBuried(String jsonContent) {
        // Wall-clock milliseconds, stored as the row's creation time.
        long createTime = System.currentTimeMillis();
        //新建实例
        DBBean buried = new DBBean(jsonContent, createTime);
        //添加至实例
        if (mBuriedDao != null) {
            try {
                mBuriedDao.insertBuried(buried);
                return true;
            } catch (Exception exception) {
                return false;
            }

        } else {
            return false;
        }
    }

    public synchronized boolean insertViewTreeCacheBuried(String jsonContent, String currentTreeName) {
        long createTime = System.currentTimeMillis();
        //新建实例
        DBTreeRCacheBean buried = new DBTreeRCacheBean(jsonContent, currentTreeName, createTime);
        //添加至实例
        if (mBuriedDao != null) {
            try {
                mBuriedDao.insertViewTreeCacheBuried(buried);
                return true;
            } catch (Exception exception) {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Action rows carry no creation time, since their table has no create_time column.
     */
    public synchronized boolean insertViewTreeActionBuried(String jsonContent, String sessionId) {
        //新建实例
        DBTreeActionBean buried = new DBTreeActionBean(jsonContent, sessionId);
        //添加至实例
        if (mBuriedDao != null) {
            try {
                mBuriedDao.insertViewTreeActionBuried(buried);
                return true;
            } catch (Exception exception) {
                return false;
            }

        } else {
            return false;
        }
    }

    public void releaseLock() {
        // Clears SynData's upload lock so its next 3-second tick can send a new batch instead of
        // waiting out the 15-second timeout.
        SynData.getInstance().setLocked(false);
    }

    /**
     * 获取全部埋点
     */
    public synchronized List<DBBean> getBuried() {
        // Null, not an empty list, means init has not run; SynData treats both the same way.
        return mBuriedDao != null ? mBuriedDao.getAllBuried() : null;
    }

    public synchronized List<DBTreeRCacheBean> getViewTreeCacheBuried() {
        return mBuriedDao != null ? mBuriedDao.getViewTreeCacheBuried() : null;
    }

    public synchronized List<DBTreeActionBean> getViewTreeActionBuried() {
        return mBuriedDao != null ? mBuriedDao.getViewTreeActionBuried() : null;
    }

    /**
     * 根据_id删除埋点
     */
    public synchronized void deleteBuriedList(Integer... ids) {
        if (mBuriedDao != null) {
            // The ids are row ids, such as the rowid values that SynData adds to each uploaded
            // JSON object.
            mBuriedDao.deleteBuriedList(ids);
        }
    }

    /**
     * 根据_id删除埋点
     */
    public synchronized void deleteViewTreeActionBuriedList(Long... ids) {
        if (mBuriedDao != null) {
            mBuriedDao.deleteViewTreeActionBuriedList(ids);
        }
    }

}
