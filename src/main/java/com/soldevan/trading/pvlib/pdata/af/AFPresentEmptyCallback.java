/*
 * No-op IAFCallback: the conversion-data success, conversion-data failure and app-open attribution
 * events are all accepted and ignored.
 */
package com.soldevan.trading.pvlib.pdata.af;

import com.soldevan.trading.otherlib.af.IAFCallback;

import java.util.Map;

class AFPresentEmptyCallback implements IAFCallback {

    @Override
    public void onConversionDataSuccess(Map map, Map map1) {

    }

    @Override
    public void onConversionDataFail(String s) {

    }

    @Override
    public void onAppOpenAttribution(String link) {

    }

}
