/*
 * Handler that JSContext registers under the "issuer" key; execute passes the page's data string
 * unchanged to JSCall.getCredictInfo.
 */
package com.web.library.webTool;

import com.web.library.webTool.client.WebViewBridge;

public class GetCreditIcon extends JSNativeCall {
    public GetCreditIcon(JSCall jsCall, WebViewBridge webView) {
        super(jsCall, webView);
    }

    @Override
    public void execute(String data) {
        jsCallNative.getCredictInfo(data);
    }
}
