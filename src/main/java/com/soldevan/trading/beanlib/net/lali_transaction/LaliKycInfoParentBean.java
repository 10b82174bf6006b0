/*
 * Groups the child info and pan info objects with two read-only flags, and its getters never
 * return a null child.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliKycInfoParentBean extends BaseBean {
    private LaliKycInfoChildBean kycInfo;
    private LaliKycPanInfoBean kycPanInfo;
    private boolean payOrder;
    private boolean prompt;

    /**
     * A missing child is replaced once by an empty object stored in the field, so later calls
     * return that same instance.
     */
    public LaliKycInfoChildBean getKycInfo() {
        if (kycInfo == null)
            kycInfo = new LaliKycInfoChildBean();
        return kycInfo;
    }

    public LaliKycPanInfoBean getKycPanInfo() {
        if (kycPanInfo == null)
            kycPanInfo = new LaliKycPanInfoBean();
        return kycPanInfo;
    }

    public boolean isPayOrder() {
        return payOrder;
    }

    public boolean isPrompt() {
        return prompt;
    }

}
