/*
 * Holds the mMap branch, which is searched first for the target URL.
 */
package com.soldevan.trading.otherlib.facebook.link;

public class DeepLinkArgumentBundleModel {
    private DeepLinkModel mMap;

    public DeepLinkModel getMap() {
        return mMap;
    }
}
