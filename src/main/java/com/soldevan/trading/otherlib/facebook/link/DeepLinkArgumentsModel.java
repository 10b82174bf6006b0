/*
 * Holds the nameValuePairs branch, the fallback source of the target URL.
 */
package com.soldevan.trading.otherlib.facebook.link;

public class DeepLinkArgumentsModel {

    private DeepLinkModel nameValuePairs;

    public DeepLinkModel getNameValuePairs() {
        return nameValuePairs;
    }

}
