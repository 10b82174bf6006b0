/*
 * Handler for the "response.payer_costs" key; execute passes the data string unchanged to
 * JSCall.getCredictPosition on the stored receiver.
 */
package com.web.library.webTool;

import com.web.library.webTool.client.WebViewBridge;

public class ResponseList extends JSNativeCall {
    public ResponseList(JSCall jsCall, WebViewBridge webView) {
        super(jsCall, webView);
    }

    @Override
    public void execute(String data) {
        jsCallNative.getCredictPosition(data);
    }
}
