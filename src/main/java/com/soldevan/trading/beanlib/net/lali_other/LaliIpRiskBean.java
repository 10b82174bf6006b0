package com.soldevan.trading.beanlib.net.lali_other;

/**
 * Result of the IP check: the country the address is in, and flag, whether the app may be used
 * from there.
 */
public class LaliIpRiskBean {
    private String flag;
    private String country;

    public String getFlag() {
        return flag;
    }

    public String getCountry() {
        return country;
    }
}
