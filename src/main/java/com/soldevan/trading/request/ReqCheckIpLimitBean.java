/*
 * Request bean whose gaid is prefilled from LaliSPUtils under the key user_device_ad_id when the
 * bean is built; setGaid can replace it.
 */
package com.soldevan.trading.request;

import com.soldevan.trading.baselib.utils.LaliSPUtils;

public class ReqCheckIpLimitBean extends BReqBean {
    private String gaid = LaliSPUtils.getString("user_device_ad_id", "");

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }
}
