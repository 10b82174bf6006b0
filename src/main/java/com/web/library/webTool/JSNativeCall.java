/*
 * Abstract handler that keeps the JSCall receiver and the bridge view given to its constructor;
 * each subclass's execute forwards the string to one JSCall method.
 */
package com.web.library.webTool;

import com.web.library.bean.BaseBean;
import com.web.library.webTool.client.WebViewBridge;

public abstract class JSNativeCall extends BaseBean {

    protected JSCall jsCallNative;
    protected WebViewBridge webView;

    public JSNativeCall(JSCall jsCall, WebViewBridge webView) {
        this.jsCallNative = jsCall;
        this.webView = webView;
    }


    public abstract void execute(String params);
}
