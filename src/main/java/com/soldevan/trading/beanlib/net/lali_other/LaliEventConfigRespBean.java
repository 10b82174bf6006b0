/*
 * Wraps the list of configuration key/value entries, each a LaliEventConfigStatusBean.
 */
package com.soldevan.trading.beanlib.net.lali_other;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.List;

public class LaliEventConfigRespBean extends BaseBean {
    private List<LaliEventConfigStatusBean> sysConfigList;

    /**
     * Returns null when no list has been set; unlike LaliPKRStepListModel.getList, it does not
     * create an empty list.
     */
    public List<LaliEventConfigStatusBean> getSysConfigList() {
        return sysConfigList;
    }

    public void setSysConfigList(List<LaliEventConfigStatusBean> sysConfigList) {
        this.sysConfigList = sysConfigList;
    }
}
