/*
 * User info request bean with the same account fields and LaliSPUtils prefills as ReqLoginBean,
 * plus appsgaId, appInstanceId and appsflyerId. The gaid, userSource and userAdsChannel values are
 * read when the bean is constructed, and their setters can replace them afterward. Getters expose
 * appInstanceId, appsflyerId, gaid and source, and the remaining fields are write-only.
 */
package com.soldevan.trading.request;

import com.soldevan.trading.baselib.utils.LaliSPUtils;

public class ReqUserInfo extends BReqBean {
    private String access_token;
    private String googleToken;
    private String email;
    private String name;
    private String headIconUrl;
    private String source;
    private String demoUserId;
    private String appsgaId;

    private String appInstanceId;
    private String appsflyerId;
    /**
     * Read at construction with an empty-string fallback; getGaid returns this prefilled value
     * until setGaid overwrites it, so a later change in storage does not reach an existing bean.
     */
    private String gaid = LaliSPUtils.getString("user_device_ad_id", "");

    /**
     * These two fall back to null rather than an empty string, unlike gaid.
     */
    private String userSource = LaliSPUtils.getString("ad_source", null);
    private String userAdsChannel = LaliSPUtils.getString("AD_Link", null);


    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String getAppsflyerId() {
        return appsflyerId;
    }

    public String getGaid() {
        return gaid;
    }

    public String getSource() {
        return source;
    }


    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public void setAppsflyerId(String appsflyerId) {
        this.appsflyerId = appsflyerId;
    }

    public void setAppsgaId(String appsgaId) {
        this.appsgaId = appsgaId;
    }

    public void setDemoUserId(String demoUserId) {
        this.demoUserId = demoUserId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setGoogleToken(String googleToken) {
        this.googleToken = googleToken;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserAdsChannel(String userAdsChannel) {
        this.userAdsChannel = userAdsChannel;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }
}
