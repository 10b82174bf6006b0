package com.soldevan.trading.otherlib.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DBBean {

    public DBBean(String jsonContent,long createTime){
        this.jsonContent = jsonContent;
        this.createTime = createTime;
    }

    /**
     * Left at 0 on construction so Room assigns the next autoincrement value on insert; set_id
     * lets Room fill it when rows are read back.
     */
    @PrimaryKey(autoGenerate = true)
    private int _id;

    @ColumnInfo
    private String jsonContent;

    @ColumnInfo
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
