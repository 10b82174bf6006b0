/*
 * Holds a list of string ids and one update string. They are read and written only through plain
 * getters and setters, which store and return the list reference as given.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.List;

public class DepositPushUploadBean extends BaseBean {
    private List<String> ids;
    private String update;

    public List<String> getIds() {
        return ids;
    }

    public String getUpdate() {
        return update;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setUpdate(String update) {
        this.update = update;
    }
}
