package com.web.library.webTool.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Client used below API 23 (M); WebViewBridge picks it by SDK level. It reports to the page
 * listener like WebVClient23, through the error callback of those versions.
 */
public class WebVClient extends WebVBaseClient {

    private WebResourceIntercept webResourceIntercept = null;
    private Context context;

    public WebVClient(Context context, WebResourceIntercept resourceIntercept, WebLoadPage webLoadPage) {
        this.webResourceIntercept = resourceIntercept;
        this.webLoadPage = webLoadPage;
        this.context = context;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webLoadPage != null) {
            webLoadPage.pageStarted(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webLoadPage != null) {
            webLoadPage.onPageFinished(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // whatsapp: links are dropped; everything else loads in this view.
        if (url.startsWith("whatsapp:")) {
            return true;
        }
        view.loadUrl(url);
        return false;
    }

    /**
     * Before M this callback is only made for the main page, so every error is a page error.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.loadUrl("about:blank");
        if (webLoadPage != null) {
            webLoadPage.pageError(view);
            webLoadPage.onPageFinished(view, "");
        }
        if (webResourceIntercept != null) {
            webResourceIntercept.webError();
        }
    }
}
