/*
 * Room DAO for three local event tables: buried events, view-tree actions and view-tree cache
 * entries. Inserts take any number of beans; reads return a capped batch (100, 30 and 100 rows);
 * deletes take a list of ids and return how many rows went.
 */
package com.soldevan.trading.otherlib.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BuriedDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertBuried(DBBean... bean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertViewTreeActionBuried(DBTreeActionBean... bean);

    /**
     * Replace, not abort: a cache entry whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertViewTreeCacheBuried(DBTreeRCacheBean... bean);

    @Query("SELECT * FROM buried_tab LIMIT 100")
    List<DBBean> getAllBuried();

    @Query("SELECT * FROM tree_cache_tab LIMIT 100")
    List<DBTreeRCacheBean> getViewTreeCacheBuried();

    @Query("SELECT * FROM tree_action_tab LIMIT 30")
    List<DBTreeActionBean> getViewTreeActionBuried();

    @Query("DELETE FROM buried_tab WHERE _id IN (:ids)")
    int deleteBuriedList(Integer... ids);

    @Query("DELETE FROM tree_action_tab WHERE _id IN (:ids)")
    int deleteViewTreeActionBuriedList(Long... ids);
}
