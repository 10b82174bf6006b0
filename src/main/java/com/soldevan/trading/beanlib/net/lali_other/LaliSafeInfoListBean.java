/*
 * Wraps a list of LaliSafeInfoBean entries; getTips creates and stores an empty list when none is
 * present, so callers never receive null.
 */
package com.soldevan.trading.beanlib.net.lali_other;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LaliSafeInfoListBean extends BaseBean {
    private List<LaliSafeInfoBean> Tips;

    public List<LaliSafeInfoBean> getTips() {
        if (Tips == null)
            Tips = new ArrayList<>();
        return Tips;
    }


}
