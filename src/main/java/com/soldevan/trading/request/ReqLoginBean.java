/*
 * Login request bean holding account details such as tokens, email, name and icon URL, plus source
 * and demoUserId. Three fields are prefilled from LaliSPUtils at construction, and each of them
 * has a setter that can overwrite the prefilled value. Source is the only field that can be read
 * back.
 */
package com.soldevan.trading.request;

import com.soldevan.trading.baselib.utils.LaliSPUtils;

public class ReqLoginBean extends BReqBean {
    private String access_token;
    private String googleToken;
    private String email;
    private String name;
    private String headIconUrl;
    private String source;
    private String demoUserId;

    /**
     * Read once when the bean is built, with an empty-string fallback, so a value stored later is
     * not picked up by an instance that already exists.
     */
    private String gaid = LaliSPUtils.getString("user_device_ad_id", "");

    /**
     * Unlike gaid, these two prefills pass null as the fallback instead of an empty string.
     */
    private String userSource = LaliSPUtils.getString("ad_source", null);
    private String userAdsChannel = LaliSPUtils.getString("AD_Link", null);


    public String getSource() {
        return source;
    }


    public void setAccess_token(String access_token) {
        this.access_token = access_token;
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
