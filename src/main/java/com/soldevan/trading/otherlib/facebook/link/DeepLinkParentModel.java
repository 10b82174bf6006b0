/*
 * Top of the deep-link shape filled from serialized AppLinkData. Either branch may carry the
 * target URL, and either may be null.
 */
package com.soldevan.trading.otherlib.facebook.link;

public class DeepLinkParentModel {
    private DeepLinkArgumentBundleModel argumentBundle;
    private DeepLinkArgumentsModel arguments;

    public DeepLinkArgumentBundleModel getArgumentBundle() {
        return argumentBundle;
    }

    public DeepLinkArgumentsModel getArguments() {
        return arguments;
    }
}
