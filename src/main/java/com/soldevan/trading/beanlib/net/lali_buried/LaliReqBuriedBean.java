/*
 * Request body that adds device, screen and login fields to RequestBaseBean. This class has only
 * setters, so it never reads these values back itself.
 */
package com.soldevan.trading.beanlib.net.lali_buried;

import com.soldevan.trading.beanlib.net.RequestBaseBean;

public class LaliReqBuriedBean extends RequestBaseBean {
    private String deviceModel;
    /**
     * The field is spelled loginStatue and stays false until setLoginStatue is called.
     */
    private boolean loginStatue;
    /**
     * sh and sw are stored as Strings exactly as given, with no parsing or checks.
     */
    private String sh;
    private String sw;
    private String systemVersion;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setLoginStatue(boolean loginStatue) {
        this.loginStatue = loginStatue;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
