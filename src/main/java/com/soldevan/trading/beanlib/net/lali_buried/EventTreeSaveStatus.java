/*
 * Holds a JSON payload, a hash code and a time value for a tree, plus two flags that track whether
 * a database save was attempted and whether it succeeded; every field is public and starts as
 * null, zero or false.
 */
package com.soldevan.trading.beanlib.net.lali_buried;

public class EventTreeSaveStatus {
    public String jsonData;
    public int treeRHashCode;
    public boolean isSaveDBSuccess;          // 操作数据库是否成功，成功为true，失败或未操作保持默认false
    public boolean saveDB;                   // 是否已经保存数据库
    public long treeRTime;

    public EventTreeSaveStatus(){

    }
}
