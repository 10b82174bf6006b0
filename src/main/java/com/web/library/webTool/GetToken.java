/*
 * Handler for the "creditCard.token" key; execute passes the page's data string unchanged to
 * JSCall.getToken.
 */
package com.web.library.webTool;

import com.web.library.webTool.client.WebViewBridge;

public class GetToken extends JSNativeCall {
    public GetToken(JSCall jsCall, WebViewBridge webView) {
        super(jsCall, webView);
    }

    @Override
    public void execute(String data) {
        jsCallNative.getToken(data);
    }
}
