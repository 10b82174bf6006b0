/*
 * Common parent of the request beans here, adding a fixed version string to RequestBaseBean.
 */
package com.soldevan.trading.request;

import com.soldevan.trading.beanlib.net.RequestBaseBean;

public class BReqBean extends RequestBaseBean {
    private String version = "1.7.5";
}
