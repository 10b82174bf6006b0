/*
 * Common request fields, filled in at construction from device details and the user held by
 * `UserManager`. The constructor sets the app source, the device id from `SystemUtil.userUUID`,
 * the device info and the Android id. It then copies the user id, language and country from the
 * current user. Token, account number and password fall back to the device UUID whenever the user
 * or that field is missing. `os` and `terminal` default to "android", and every field except `aid`
 * has a getter and setter.
 */
package com.soldevan.trading.beanlib.net;

import com.soldevan.trading.baselib.utils.LaliDeviceIdUtils;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;

public class RequestBaseBean {

    private String accountNumber; // 登陆后用户的账号
    private String userId; // 登陆后用户的ID
    private String token; // 登陆后用户的token
    private String os = "android";
    private String terminal = "android";
    private String appSource;
    private String deviceId; // 客户唯一设备号
    private String MobileInfo; // 手机型号
    private String password;  //登录账号的密码,如果是null用设备号来替换
    private String aid;
    private String language;
    private String country;


    /**
     * `getUserEntity` may load the user from storage on first use. The values are a snapshot taken
     * at construction, so later user changes do not update an existing request.
     */
    public RequestBaseBean() {
        String uuid = SystemUtil.userUUID();
        setAppSource("GW");
        setDeviceId(uuid);
        setMobileInfo(SystemUtil.deviceInfo());
        aid = LaliDeviceIdUtils.getLaliDeviceIdUtils().getAndroidId();
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            setUserId(userEntity.getUserId());
            // The token is taken from the user's password, not from a separate token field. For
            // example, a user with password "p" and no account number gets token "p", while
            // accountNumber and deviceId are both the UUID.
            if (userEntity.getPassword() == null) {
                setToken(uuid);
            } else {
                setToken(userEntity.getPassword());
            }

            if (userEntity.getAccountNumber() == null) {
                setAccountNumber(uuid);
            } else {
                setAccountNumber(userEntity.getAccountNumber());
            }

            if (userEntity.getPassword() == null) {
                setPassword(uuid);
            } else {
                setPassword(userEntity.getPassword());
            }
            setLanguage(userEntity.getLanguage());
            setCountry(userEntity.getCountry());
        } else {
            // With no user at all, token, account number and password all equal deviceId, and
            // userId, language and country stay null.
            setToken(uuid);
            setAccountNumber(uuid);
            setPassword(uuid);
        }

    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMobileInfo() {
        return MobileInfo;
    }

    public void setMobileInfo(String mobileInfo) {
        MobileInfo = mobileInfo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
