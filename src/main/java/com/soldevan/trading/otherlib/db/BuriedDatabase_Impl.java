/*
 * Room database implementation that creates, checks and clears three SQLite tables: JSON event
 * rows, cached view trees and view-tree actions. createOpenHelper plugs a RoomOpenHelper delegate
 * for schema version 2 into the configured SQLite helper factory. The delegate creates the tables
 * on first open, drops them on destructive migration, and on every open stores the handle and
 * starts invalidation tracking before user callbacks run. Schema validation compares the expected
 * shape of each table with what is on disk. getBuriedDao lazily builds one DAO shared by every
 * caller.
 */
package com.soldevan.trading.otherlib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BuriedDatabase_Impl extends BuriedDatabase {
  /**
   * Volatile so that the unlocked first check in getBuriedDao sees a DAO fully built by another
   * thread.
   */
  private volatile BuriedDao _buriedDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version; the identity hash written into room_master_table lets Room tell
    // whether an existing file was built from this same schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // create_time is NOT NULL because the entity stores it as a primitive long, while
        // json_content is nullable like the String it holds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `buried_tab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json_content` TEXT, `create_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tree_cache_tab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json_content` TEXT, `current_tree_name` TEXT, `create_time` INTEGER NOT NULL)");
        // A second cache row with the same tree name conflicts with the existing one, though
        // SQLite unique indexes still admit several NULL names.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tree_cache_tab_current_tree_name` ON `tree_cache_tab` (`current_tree_name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tree_action_tab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json_content` TEXT, `session_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one metadata row, however often
        // this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27e8a85dab20792a9551631e618ac5a0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `buried_tab`");
        _db.execSQL("DROP TABLE IF EXISTS `tree_cache_tab`");
        _db.execSQL("DROP TABLE IF EXISTS `tree_action_tab`");
        // mCallbacks stays null when the builder was given no callbacks, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is set up and callbacks run, so both can already
        // use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's standard pre-migration step; it removes sync triggers so migrations can alter
        // tables freely.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, true with 1 means NOT NULL and first primary-key column; false with 0
        // means nullable and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsBuriedTab = new HashMap<String, TableInfo.Column>(3);
        _columnsBuriedTab.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuriedTab.put("json_content", new TableInfo.Column("json_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuriedTab.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuriedTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuriedTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuriedTab = new TableInfo("buried_tab", _columnsBuriedTab, _foreignKeysBuriedTab, _indicesBuriedTab);
        final TableInfo _existingBuriedTab = TableInfo.read(_db, "buried_tab");
        // Validation stops at the first mismatching table and reports the expected and found
        // layouts, so later tables are not checked.
        if (! _infoBuriedTab.equals(_existingBuriedTab)) {
          return new RoomOpenHelper.ValidationResult(false, "buried_tab(com.soldevan.trading.otherlib.db.DBBean).\n"
                  + " Expected:\n" + _infoBuriedTab + "\n"
                  + " Found:\n" + _existingBuriedTab);
        }
        final HashMap<String, TableInfo.Column> _columnsTreeCacheTab = new HashMap<String, TableInfo.Column>(4);
        _columnsTreeCacheTab.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeCacheTab.put("json_content", new TableInfo.Column("json_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeCacheTab.put("current_tree_name", new TableInfo.Column("current_tree_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeCacheTab.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTreeCacheTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTreeCacheTab = new HashSet<TableInfo.Index>(1);
        // The expected index must be unique and on current_tree_name, matching the CREATE INDEX in
        // createAllTables.
        _indicesTreeCacheTab.add(new TableInfo.Index("index_tree_cache_tab_current_tree_name", true, Arrays.asList("current_tree_name")));
        final TableInfo _infoTreeCacheTab = new TableInfo("tree_cache_tab", _columnsTreeCacheTab, _foreignKeysTreeCacheTab, _indicesTreeCacheTab);
        final TableInfo _existingTreeCacheTab = TableInfo.read(_db, "tree_cache_tab");
        if (! _infoTreeCacheTab.equals(_existingTreeCacheTab)) {
          return new RoomOpenHelper.ValidationResult(false, "tree_cache_tab(com.soldevan.trading.otherlib.db.DBTreeRCacheBean).\n"
                  + " Expected:\n" + _infoTreeCacheTab + "\n"
                  + " Found:\n" + _existingTreeCacheTab);
        }
        final HashMap<String, TableInfo.Column> _columnsTreeActionTab = new HashMap<String, TableInfo.Column>(3);
        _columnsTreeActionTab.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeActionTab.put("json_content", new TableInfo.Column("json_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeActionTab.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTreeActionTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTreeActionTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTreeActionTab = new TableInfo("tree_action_tab", _columnsTreeActionTab, _foreignKeysTreeActionTab, _indicesTreeActionTab);
        final TableInfo _existingTreeActionTab = TableInfo.read(_db, "tree_action_tab");
        if (! _infoTreeActionTab.equals(_existingTreeActionTab)) {
          return new RoomOpenHelper.ValidationResult(false, "tree_action_tab(com.soldevan.trading.otherlib.db.DBTreeActionBean).\n"
                  + " Expected:\n" + _infoTreeActionTab + "\n"
                  + " Found:\n" + _existingTreeActionTab);
        }
        // Reached only when all three tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "27e8a85dab20792a9551631e618ac5a0", "86159bd4cb0af2e228db147900ca3022");
    // The file name comes from the builder configuration, and the callback above drives create,
    // migrate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `buried_tab`");
      _db.execSQL("DELETE FROM `tree_cache_tab`");
      _db.execSQL("DELETE FROM `tree_action_tab`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally so the write-ahead log is folded into the main file even after a failed
      // delete; VACUUM is skipped while an outer transaction is still open because SQLite rejects
      // it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so only the three base tables are observed for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "buried_tab","tree_cache_tab","tree_action_tab");
  }

  @Override
  public BuriedDao getBuriedDao() {
    // Fast path without locking once the DAO exists.
    if (_buriedDao != null) {
      return _buriedDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check build only one
        // DAO.
        if(_buriedDao == null) {
          _buriedDao = new BuriedDao_Impl(this);
        }
        return _buriedDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO needs so Room can supply them when the database is built.
    _typeConvertersMap.put(BuriedDao.class, BuriedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
