/*
 * Serializable data holder for one cached tree record: a string id, its JSON text, a timestamp in
 * a long, and the names of the page and its parent page. Each field has a plain getter and setter
 * with no checks, so any value, including null strings, is stored as given.
 */
package com.soldevan.trading.ui.viewtree.upload;

import java.io.Serializable;

public class ActionCacheTreeBean implements Serializable {

    //在tree树表的Id
    private String hashCode;

    //在tree树表的JSON string
    private String cacheJsonString;

    //在处理时间
    private long create_time;

    //父容器页面名称
    private String parentPageName;

    //页面名称
    private String pageName;

    public String getCacheJsonString() {
        return cacheJsonString;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getHashCode() {
        return hashCode;
    }

    public String getPageName() {
        return pageName;
    }

    public String getParentPageName() {
        return parentPageName;
    }

    public void setCacheJsonString(String cacheJsonString) {
        this.cacheJsonString = cacheJsonString;
    }

    /**
     * The long stays 0 until this is called, so a 0 here means no time was set.
     */
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setParentPageName(String parentPageName) {
        this.parentPageName = parentPageName;
    }
}
