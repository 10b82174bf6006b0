/*
 * Read-only key/value pair for one configuration entry; it has no setters, so it is only read
 * here.
 */
package com.soldevan.trading.beanlib.net.lali_other;

public class LaliEventConfigStatusBean {
    private String configKey;
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }
}
