/*
 * Static relay that holds one EventOtherCallBack. sendEvent forwards the type to it or drops the
 * event when none is registered. Registering replaces the previous callback.
 */
package com.soldevan.trading.utils;

public class EventOtherManager {

    private static EventOtherCallBack eventOtherCallBack;

    public static void registerEventListener(EventOtherCallBack listener){
        eventOtherCallBack = listener;
    }

    public static void sendEvent(int type){
        if (eventOtherCallBack != null){
            eventOtherCallBack.onEventSend(type);
        }
    }

    public static void unregisterEventListener(){
        eventOtherCallBack = null;
    }

}
