package com.soldevan.trading.request;

import java.util.List;

/**
 * Ids of the deposits already reported as attribution events.
 */
public class ReqUploadIdsBean extends BReqBean {
    private List<String> ids;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
