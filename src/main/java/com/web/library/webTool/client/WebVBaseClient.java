package com.web.library.webTool.client;

import android.webkit.WebViewClient;

/**
 * Common base of the bridge's page clients: it holds the page listener that the clients report
 * page start, finish and errors to.
 */
public class WebVBaseClient extends WebViewClient {

    protected WebLoadPage webLoadPage = null;
}
