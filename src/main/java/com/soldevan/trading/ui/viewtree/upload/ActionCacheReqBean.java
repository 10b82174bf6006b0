/*
 * Serializable holder for an aid string and a list of tree ids; both are written through setters
 * and neither has a getter here.
 */
package com.soldevan.trading.ui.viewtree.upload;

import java.io.Serializable;
import java.util.List;

public class ActionCacheReqBean implements Serializable {

    public String aid;

    private List<String > treeIds;

    public void setAid(String aid) {
        this.aid = aid;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show through this bean.
     */
    public void setTreeIds(List<String> treeIds) {
        this.treeIds = treeIds;
    }
}
