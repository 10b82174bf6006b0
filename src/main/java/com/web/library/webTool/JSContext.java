/*
 * Routes data posted from page script to native code: init fills a map from context keys to
 * handlers, and execute looks a key up and runs that handler with the data. init must run first,
 * because before it the map is empty and every execute call returns false.
 */
package com.web.library.webTool;

import com.web.library.webTool.client.WebViewBridge;

import java.util.HashMap;

/**
 * H5 的js 访问交互
 */

public class JSContext {
    private static JSContext ourInstance = new JSContext();

    private JSNativeCall jsNativeCall = null;
    private WebViewBridge bridge = null;
    private JSCall jsCallNative = null;
    private HashMap<String, JSNativeCall> map = new HashMap<>();


    public boolean execute(String context, String data) {
       JSNativeCall native2js = map.get(context);
        jsNativeCall = native2js;
        if (native2js != null) {
            jsNativeCall.execute(data);
            return true;
        }
        return false;
    }

    public void init(WebViewBridge view, JSCall jsCall) {
        this.bridge = view;
        this.jsCallNative = jsCall;
        // Calling init again overwrites these three entries, since HashMap.put replaces the value
        // stored for an existing key.
        map.put("creditCard.token", new GetToken(jsCall, bridge));
        map.put("issuer", new GetCreditIcon(jsCallNative, bridge));
        map.put("response.payer_costs", new ResponseList(jsCallNative, bridge));

    }

}
