/*
 * Holds one process-wide OkEventCallback in a lazily created singleton so code without another
 * reference can reach it. setEventCallback replaces the stored callback, and getEventCallback
 * returns null until one is set.
 */
package com.soldevan.trading.baselib.inter;

public class NetLibBridge {

    private static NetLibBridge commonLibraryBridge;
    private OkEventCallback eventCallback;

    private NetLibBridge() {

    }

    public static NetLibBridge getInstance() {
        if (commonLibraryBridge == null) {
            synchronized (NetLibBridge.class) {
                if (commonLibraryBridge == null) {
                    commonLibraryBridge = new NetLibBridge();
                }
            }
        }
        return commonLibraryBridge;
    }

    public OkEventCallback getEventCallback() {
        return eventCallback;
    }

    public void setEventCallback(OkEventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }
}
