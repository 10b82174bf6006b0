/*
 * Wraps the HTTP layer's setup. initNet passes the application, broker id and debug flag to
 * InitLaliConfig.getInstance(), the two analytics getters read from that same call, and getRespMsg
 * maps a response code through RespMsgUtils.
 */
package com.soldevan.trading.pvlib.net;

import android.app.Application;

import com.soldevan.trading.httplib.config.InitLaliConfig;
import com.soldevan.trading.httplib.config.code.RespMsgUtils;

public class InitPresent implements InitContract.Presenter {
    public static String getRespMsg(String pCode){
        return RespMsgUtils.getRespMsg(pCode);
    }
    public String getmTdAnalyticsId() {
        return InitLaliConfig.getInstance().getmTdAnalyticsId();
    }

    public String getmTdAnalyticsServiceUrl() {
        return InitLaliConfig.getInstance().getmTdAnalyticsServiceUrl();
    }
    public void initNet(Application pApplication, String pBrokerId, boolean pIsDebugger){
        InitLaliConfig.getInstance().init(pApplication,pBrokerId,pIsDebugger);
    }
}
