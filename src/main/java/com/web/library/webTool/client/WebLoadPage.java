/*
 * Page lifecycle listener that WebVClient23 drives: pageStarted when a load starts, and
 * onPageFinished when it finishes or after a main-frame error.
 */
package com.web.library.webTool.client;

import android.webkit.WebView;

/**
 * 准备开始页面
 * 页面结束点
 */

public interface WebLoadPage {

    public void pageStarted(WebView view, String url);

    public void onPageFinished(WebView view, String url);

    /**
     * 页面加载错误
     */
    public void pageError(WebView view);
}
