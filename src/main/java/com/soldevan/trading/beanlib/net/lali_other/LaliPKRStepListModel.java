/*
 * Groups a list of LaliPKRStepModel entries under one appId.
 */
package com.soldevan.trading.beanlib.net.lali_other;

import java.util.ArrayList;
import java.util.List;

public class LaliPKRStepListModel {
    private String appId;
    private List<LaliPKRStepModel> list;

    public String getAppId() {
        return appId;
    }

    /**
     * The getter never returns null. It creates an empty ArrayList the first time and stores it,
     * so later calls return that same list, and adding to it changes this model.
     */
    public List<LaliPKRStepModel> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Passing null is allowed; the next getList call then replaces it with a new empty list.
     */
    public void setList(List<LaliPKRStepModel> list) {
        this.list = list;
    }
}
