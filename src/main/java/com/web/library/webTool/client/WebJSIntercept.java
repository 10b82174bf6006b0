/*
 * Callbacks WebCClient uses: intercept() and filter(url) must both return true before a prompt's
 * message reaches webData; chooseFile receives chooser callbacks.
 */
package com.web.library.webTool.client;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * 拦截js的数据
 */

public interface WebJSIntercept {

    public boolean intercept();

    public void webData(String data);  //js过来的数据

    public boolean filter(String url);  //过滤器

    public void chooseFile(ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> fileCallback); //选择文件

}
