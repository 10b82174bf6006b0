package com.soldevan.trading.otherlib.af;

import java.util.Map;

/**
 * Attribution results: the install's conversion data, or the link that opened the app.
 */
public interface IAFCallback {
    void onConversionDataSuccess(Map map, Map map1);

    void onConversionDataFail(String s);

    void onAppOpenAttribution(String link);
}
