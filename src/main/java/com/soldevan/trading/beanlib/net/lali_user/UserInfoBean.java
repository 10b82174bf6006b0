/*
 * Holds a user's profile and session state: identity (userId, accountNumber, name, email), login
 * source and fb login type, device, language and country, registration time, simulation flag and
 * amount, level, verification flag, login flag, and a list of function group entries from the
 * lali_other package. Fields are plain values behind getters and setters with no validation, so
 * any string may be null.
 */
package com.soldevan.trading.beanlib.net.lali_user;

import com.soldevan.trading.beanlib.BaseBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliFunctionGroupBean;

import java.util.List;

/**
 * 用户信息
 */
public class UserInfoBean extends BaseBean {

    // 用户的唯一ID
    private String userId;
    private String accountNumber;
    private String name;
    /**
     * Primitive boolean read through isSimulate and written through setSimulate, so it is false
     * until set.
     */
    private boolean isSimulate;
    private String password;
    private String version;
    private String simulationAmount;
    /**
     * Kept as a string here, unlike the int userLevel in LVBean, so comparing the two needs a
     * parse.
     */
    private String userLevel;
    //是否已经验证过身份
    private String isVerifyed;

    private String deviceId;
    private String language;
    private String country;
    // 登录时放入对应的类型 email 或者 fb
    private String source;
    // 用户使用的fb登录方式 类型
    private String fbLoginType;
    // 注册时间
    private long registTimestamp;
    // 用户的邮箱
    private String email;
    // 用户的登录token
    private String token;

    /**
     * Defaults to false; setLogin and isLogin follow the bean naming that drops the is prefix from
     * the setter name.
     */
    private boolean isLogin;
    private List<LaliFunctionGroupBean> groupTypeList;  //第三方接入

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public String getFbLoginType() {
        return fbLoginType;
    }

    public List<LaliFunctionGroupBean> getGroupTypeList() {
        return groupTypeList;
    }

    /**
     * A string rather than a boolean, and only readable: there is no matching setter, so it stays
     * null unless filled from outside these methods.
     */
    public String getIsVerifyed() {
        return isVerifyed;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    /**
     * A long that reads 0 when the registration time was never set.
     */
    public long getRegistTimestamp() {
        return registTimestamp;
    }

    public String getSimulationAmount() {
        return simulationAmount;
    }

    public String getSource() {
        return source;
    }

    public String getToken() {
        return password;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getVersion() {
        return version;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isSimulate() {
        return isSimulate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFbLoginType(String fbLoginType) {
        this.fbLoginType = fbLoginType;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getGroupTypeList.
     */
    public void setGroupTypeList(List<LaliFunctionGroupBean> groupTypeList) {
        this.groupTypeList = groupTypeList;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegistTimestamp(long registTimestamp) {
        this.registTimestamp = registTimestamp;
    }

    public void setSimulate(boolean simulate) {
        isSimulate = simulate;
    }

    public void setSimulationAmount(String simulationAmount) {
        this.simulationAmount = simulationAmount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
