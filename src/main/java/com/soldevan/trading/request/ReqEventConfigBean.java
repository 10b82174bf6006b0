package com.soldevan.trading.request;

import java.util.List;

/**
 * The event settings to fetch, by key.
 */
public class ReqEventConfigBean extends BReqBean {
    private List<String> configKeyList;

    public void setConfigKeyList(List<String> configKeyList) {
        this.configKeyList = configKeyList;
    }
}
