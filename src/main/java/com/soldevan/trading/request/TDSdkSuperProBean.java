/*
 * Plain holder for a media source, a campaign, an instance id and a JSONArray, with a getter and a
 * setter for each. Unlike the beans around it, it does not extend BReqBean, so it carries no
 * version field and no RequestBaseBean state.
 */
package com.soldevan.trading.request;

import org.json.JSONArray;

public class TDSdkSuperProBean {
    private String mediaSource;//广告媒体渠道名字
    private String campaign;//广告来源活动详情的唯一标识ID
    private String firebaseInstanceId;
    /**
     * Stored and returned by reference, so edits made through the array from getFunctionArray
     * change this bean's array.
     */
    private JSONArray functionArray;

    public String getCampaign() {
        return campaign;
    }

    public String getFirebaseInstanceId() {
        return firebaseInstanceId;
    }

    public JSONArray getFunctionArray() {
        return functionArray;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setFirebaseInstanceId(String firebaseInstanceId) {
        this.firebaseInstanceId = firebaseInstanceId;
    }

    public void setFunctionArray(JSONArray functionArray) {
        this.functionArray = functionArray;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }
}
