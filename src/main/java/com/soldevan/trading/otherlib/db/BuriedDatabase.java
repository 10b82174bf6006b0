/*
 * Room database at schema version 2 that stores the three event tables and hands out the DAO
 * through getBuriedDao. MIGRATION_1_2 brings a version 1 file up to version 2, and Room runs it
 * only if it is registered when the database is built.
 */
package com.soldevan.trading.otherlib.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {DBBean.class, DBTreeRCacheBean.class, DBTreeActionBean.class}, version = 2, exportSchema = false)
public abstract class BuriedDatabase extends RoomDatabase {
    public abstract BuriedDao getBuriedDao();

    // Adds the view tree cache and view tree action tables
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tree_cache_tab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`current_tree_name` TEXT, `json_content` TEXT,`create_time` INTEGER not null)");
            // This unique index on tree name is what lets the cache table's REPLACE inserts
            // overwrite rows by tree name.
            database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_tree_cache_tab_current_tree_name` " +
                            "ON `tree_cache_tab` (`current_tree_name`)");
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tree_action_tab` (`_id` INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT NOT NULL, `json_content` TEXT, `session_id` TEXT)");

        }
    };
}
