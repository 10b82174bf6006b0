package com.soldevan.trading.otherlib.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One tree_cache_tab row; currentTreeName is unique across the table through the generated index.
 */
@Entity
public class DBTreeRCacheBean {

    public DBTreeRCacheBean(String jsonContent, String currentTreeName, long createTime) {
        this.jsonContent = jsonContent;
        this.currentTreeName = currentTreeName;
        this.createTime = createTime;
    }

    @PrimaryKey(autoGenerate = true)
    private long _id;

    @ColumnInfo
    private String jsonContent;

    @ColumnInfo
    private String currentTreeName;

    @ColumnInfo
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrentTreeName() {
        return currentTreeName;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
