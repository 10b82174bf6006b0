package com.soldevan.trading.otherlib.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DBTreeActionBean {

    public DBTreeActionBean(String jsonContent, String sessionId) {
        this.jsonContent = jsonContent;
        this.sessionId = sessionId;
    }

    /**
     * Long, so the ids fit the Long varargs taken by deleteViewTreeActionBuriedList.
     */
    @PrimaryKey(autoGenerate = true)
    private long _id;

    @ColumnInfo
    private String jsonContent;

    @ColumnInfo
    private String sessionId;

    public String getJsonContent() {
        return jsonContent;
    }

    public String getSessionId(){
        return sessionId;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
