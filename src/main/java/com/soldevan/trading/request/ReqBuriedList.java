/*
 * Request bean holding a list of buriedInfo strings; setBuriedInfos stores the list reference it
 * is given, so later edits to that list show up in this bean.
 */
package com.soldevan.trading.request;

import java.util.List;

public class ReqBuriedList extends BReqBean {
    private List<String> buriedInfos;

    public void setBuriedInfos(List<String> buriedInfos) {
        this.buriedInfos = buriedInfos;
    }
}
