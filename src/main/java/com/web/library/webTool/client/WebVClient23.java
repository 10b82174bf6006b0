/*
 * Page-load client used on Android M and later that relays lifecycle events to a WebLoadPage and
 * reports failures of the currently shown URL to a WebResourceIntercept. Either listener may be
 * null, and every call to one is guarded. On a main-frame error the view is switched to a blank
 * page, then pageError and onPageFinished run in that order.
 */
package com.web.library.webTool.client;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebVClient23 extends WebVBaseClient {

    private WebResourceIntercept webResourceIntercept = null;
    private Context context;

    public WebVClient23(Context context, WebResourceIntercept resourceIntercept, WebLoadPage webLoadPage) {
        this.webResourceIntercept = resourceIntercept;
        this.webLoadPage = webLoadPage;
        this.context = context;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        view.getProgress();
        if (webLoadPage != null) {
            webLoadPage.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webLoadPage != null) {
            webLoadPage.pageStarted(view, url);
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links with the whatsapp: scheme return true, so WebView neither loads them nor does
        // anything else with them; any other URL is loaded explicitly and false is returned.
        if (url.startsWith("whatsapp:")) {
            return true;
        }
        view.loadUrl(url);
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Replaces a failed main page with a blank page before the listeners run.
        if (request.isForMainFrame()) {
            view.loadUrl("about:blank");
        }
        // The listener gets pageError followed by onPageFinished with an empty URL, so code that
        // ends loading UI in onPageFinished also runs for failed pages.
        if (request.isForMainFrame() && webLoadPage != null) {
            webLoadPage.pageError(view);
            webLoadPage.onPageFinished(view, "");
        }
        // Reports webError only when the failing request's URL is non-empty and equals the view's
        // current URL; a broken image on a page, for example, has its own URL and is not reported.
        if (request.getUrl() != null && !request.getUrl().toString().equals("") && request.getUrl().toString().equals(view.getUrl())) {
            if (webResourceIntercept != null) webResourceIntercept.webError();
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }
}
