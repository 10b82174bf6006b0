/*
 * Leaf of the deep-link shape; target_url may be null or empty.
 */
package com.soldevan.trading.otherlib.facebook.link;

public class DeepLinkModel {
    private String target_url;

    public String getTargetUrl() {
        return target_url;
    }
}
