/*
 * Chrome client that sends script prompt() calls and file-chooser requests to a WebJSIntercept. A
 * prompt is taken only when the intercept exists and both intercept() and filter(url) return true;
 * anything else falls through to the default WebView behaviour.
 */
package com.web.library.webTool.client;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebCClient extends WebChromeClient {


    private WebJSIntercept intercept;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public WebCClient(WebJSIntercept intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

        // When a prompt is taken, the result is cancelled so the page's prompt() call gets no
        // entered value, the message goes to webData, and returning true tells WebView the prompt
        // was handled.
        if (intercept != null && intercept.intercept() && intercept.filter(url)) {
            result.cancel();
            intercept.webData(message);
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mUploadCallbackAboveL = filePathCallback;
        if (intercept != null) {
            intercept.chooseFile(filePathCallback, null);
        }
        // Always returns true, which under the WebChromeClient contract means the chooser is
        // handled here and filePathCallback must be invoked by whoever receives it in chooseFile.
        return true;
    }
}
