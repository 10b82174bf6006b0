/*
 * Room implementation of BuriedDao that turns each DAO call into SQL against the three event
 * tables. The constructor builds one statement adapter per table and operation, all on the same
 * database, and later calls reuse them. Each write method runs inside its own transaction, so a
 * batch insert or an id-list delete is kept whole or rolled back whole. Reads run a fixed capped
 * query, map each row's columns by name into a bean, and then set the id through its setter
 * because the bean constructors take no id.
 */
package com.soldevan.trading.otherlib.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BuriedDao_Impl implements BuriedDao {
    // Database that every adapter and query runs against; it also supplies the transaction calls
    // that each write wraps itself in.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DBBean> __insertionAdapterOfDBBean;

    private final EntityInsertionAdapter<DBTreeRCacheBean> __insertionAdapterOfDBTreeRCacheBean;

    private final EntityInsertionAdapter<DBTreeActionBean> __insertionAdapterOfDBTreeActionBean;

    private final EntityDeletionOrUpdateAdapter<DBBean> __deletionAdapterOfDBBean;

    private final EntityDeletionOrUpdateAdapter<DBBean> __updateAdapterOfDBBean;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBuried;

    // Creates each adapter once; each takes its SQL from createQuery and binds one bean per row,
    // so a single adapter serves a whole varargs batch.
    public BuriedDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBBean = new EntityInsertionAdapter<DBBean>(__db) {
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of an id of 0, leaving the key for the database
                // to assign; any other id, e.g. 7, is inserted as given, and if that breaks a
                // constraint ABORT makes the insert throw.
                return "INSERT OR ABORT INTO `buried_tab` (`_id`,`json_content`,`create_time`) VALUES (nullif(?, 0),?,?)";
            }

            // Binds in the column order of the INSERT; a null JSON content is bound as SQL NULL
            // because bindString does not accept null.
            public void bind(SupportSQLiteStatement stmt, DBBean value) {
                stmt.bindLong(1, value.get_id());
                if (value.getJsonContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getJsonContent());
                }
                stmt.bindLong(3, value.getCreateTime());
            }
        };
        this.__insertionAdapterOfDBTreeRCacheBean = new EntityInsertionAdapter<DBTreeRCacheBean>(__db) {
            public String createQuery() {
                // REPLACE deletes any row whose _id or unique current_tree_name matches before
                // inserting, so a second cache entry for the same tree name overwrites the first
                // instead of failing.
                return "INSERT OR REPLACE INTO `tree_cache_tab` (`_id`,`json_content`,`current_tree_name`,`create_time`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, DBTreeRCacheBean value) {
                stmt.bindLong(1, value.get_id());
                if (value.getJsonContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getJsonContent());
                }
                if (value.getCurrentTreeName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCurrentTreeName());
                }
                stmt.bindLong(4, value.getCreateTime());
            }
        };
        this.__insertionAdapterOfDBTreeActionBean = new EntityInsertionAdapter<DBTreeActionBean>(__db) {
            public String createQuery() {
                // tree_action_tab has no create_time column, so only three values are bound here.
                return "INSERT OR ABORT INTO `tree_action_tab` (`_id`,`json_content`,`session_id`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, DBTreeActionBean value) {
                stmt.bindLong(1, value.get_id());
                if (value.getJsonContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getJsonContent());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSessionId());
                }
            }
        };
        // Deletes one buried_tab row matched on the bean's id alone; the other fields play no
        // part.
        this.__deletionAdapterOfDBBean = new EntityDeletionOrUpdateAdapter<DBBean>(__db) {
            public String createQuery() {
                return "DELETE FROM `buried_tab` WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, DBBean value) {
                stmt.bindLong(1, value.get_id());
            }
        };
        // The id is bound twice, as the new _id (place 1) and in the WHERE clause (place 4), so
        // the row keeps its key while content and time are rewritten.
        this.__updateAdapterOfDBBean = new EntityDeletionOrUpdateAdapter<DBBean>(__db) {
            public String createQuery() {
                return "UPDATE OR ABORT `buried_tab` SET `_id` = ?,`json_content` = ?,`create_time` = ? WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, DBBean value) {
                stmt.bindLong(1, value.get_id());
                if (value.getJsonContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getJsonContent());
                }
                stmt.bindLong(3, value.getCreateTime());
                stmt.bindLong(4, value.get_id());
            }
        };
        // Parameterless statement that empties buried_tab; as a shared statement it is reused
        // between calls instead of being built each time.
        this.__preparedStmtOfDeleteAllBuried = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM buried_tab";
            }
        };
    }

    // Builds the IN list at call time because SQL needs one placeholder per value; e.g. ids {3, 8,
    // 12} give "IN (?,?,?)" bound to 3, 8 and 12, and the number of removed rows is returned.
    @Override
    public int deleteBuriedList(Integer... ids) {
        // Room guard that throws if this blocking call is made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM buried_tab WHERE _id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id is bound as NULL, which never compares true in an IN test, so it removes
            // nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Same steps as deleteBuriedList but for tree_action_tab, taking long ids.
    @Override
    public int deleteViewTreeActionBuriedList(Long... ids) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM tree_action_tab WHERE _id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns at most 100 rows in whatever order SQLite yields them, since the query has no ORDER
    // BY; an empty table gives an empty list.
    @Override
    public List<DBBean> getAllBuried() {
        final String _sql = "SELECT * FROM buried_tab LIMIT 100";
        // No bind arguments; the statement comes from Room's pool and goes back to it through
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor and null passes no cancellation signal; the cursor is
        // closed in finally even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, and a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfJsonContent = CursorUtil.getColumnIndexOrThrow(_cursor, "json_content");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final List<DBBean> _result = new ArrayList<DBBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpJsonContent;
                if (_cursor.isNull(_cursorIndexOfJsonContent)) {
                    _tmpJsonContent = null;
                } else {
                    _tmpJsonContent = _cursor.getString(_cursorIndexOfJsonContent);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                // The constructor takes only content and time, so the id is applied afterwards
                // with set_id; buried_tab ids are read as int here, while both tree tables read
                // them as long.
                final DBBean _item = new DBBean(_tmpJsonContent, _tmpCreateTime);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.set_id(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // At most 30 action rows per call, fewer than the other two reads; a null session_id stays
    // null in the bean.
    @Override
    public List<DBTreeActionBean> getViewTreeActionBuried() {
        final String _sql = "SELECT * FROM tree_action_tab LIMIT 30";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfJsonContent = CursorUtil.getColumnIndexOrThrow(_cursor, "json_content");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final List<DBTreeActionBean> _result = new ArrayList<DBTreeActionBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpJsonContent;
                if (_cursor.isNull(_cursorIndexOfJsonContent)) {
                    _tmpJsonContent = null;
                } else {
                    _tmpJsonContent = _cursor.getString(_cursorIndexOfJsonContent);
                }
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final DBTreeActionBean _item = new DBTreeActionBean(_tmpJsonContent, _tmpSessionId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.set_id(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads up to 100 cache rows, mapping the nullable content and tree name plus the creation
    // time, then setting the long id.
    @Override
    public List<DBTreeRCacheBean> getViewTreeCacheBuried() {
        final String _sql = "SELECT * FROM tree_cache_tab LIMIT 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfJsonContent = CursorUtil.getColumnIndexOrThrow(_cursor, "json_content");
            final int _cursorIndexOfCurrentTreeName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_tree_name");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final List<DBTreeRCacheBean> _result = new ArrayList<DBTreeRCacheBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpJsonContent;
                if (_cursor.isNull(_cursorIndexOfJsonContent)) {
                    _tmpJsonContent = null;
                } else {
                    _tmpJsonContent = _cursor.getString(_cursorIndexOfJsonContent);
                }
                final String _tmpCurrentTreeName;
                if (_cursor.isNull(_cursorIndexOfCurrentTreeName)) {
                    _tmpCurrentTreeName = null;
                } else {
                    _tmpCurrentTreeName = _cursor.getString(_cursorIndexOfCurrentTreeName);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final DBTreeRCacheBean _item = new DBTreeRCacheBean(_tmpJsonContent, _tmpCurrentTreeName, _tmpCreateTime);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.set_id(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // All beans of one call share a transaction: if any insert aborts on a constraint, the
    // exception skips setTransactionSuccessful and none of the batch is kept.
    @Override
    public void insertBuried(DBBean... bean) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDBBean.insert(bean);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Same all-or-nothing batch as insertBuried, using the tree_action_tab adapter.
    @Override
    public void insertViewTreeActionBuried(DBTreeActionBean... bean) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDBTreeActionBean.insert(bean);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Conflicts here replace rows instead of aborting, so within one batch a later bean with the
    // same tree name overwrites an earlier one.
    @Override
    public void insertViewTreeCacheBuried(DBTreeRCacheBean... bean) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDBTreeRCacheBean.insert(bean);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Empty list: none of these entities need a Room type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
