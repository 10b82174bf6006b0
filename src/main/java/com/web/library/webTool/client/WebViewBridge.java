/*
 * WebView subclass whose init applies one fixed setup: script and storage settings, cookies, a
 * tagged user agent, page and chrome clients wired to optional listeners, and downloads handed to
 * another app. Every constructor runs init while the listener fields are still null, so the
 * clients built then carry no listeners. setWebJSIntercept stores new listeners and runs init
 * again, which replaces both clients.
 */
package com.web.library.webTool.client;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.web.library.R;

/**
 * webview 初始和基础配置加载
 */

public class WebViewBridge extends WebView {
    private WebResourceIntercept webResourceIntercept = null;
    private WebJSIntercept webJSIntercept = null;
    private WebLoadPage webLoadPage = null;
    private String cacheDir = null;
    private Context context;

    public WebViewBridge(Context context) {
        this(context, null);
    }

    private void init() {
        this.setBackgroundColor(context.getResources().getColor(R.color.web_bg));
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setDomStorageEnabled(true);  //h5storage 调用

        // Below Android 15 (VANILLA_ICE_CREAM), file access and the database are enabled and the
        // cache is bypassed; from 15 on, file access is off and normal caching applies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            this.getSettings().setDatabaseEnabled(true);  //本地db数据使用
            this.getSettings().setAllowFileAccess(true);   //文件权限
            this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        } else {
            this.getSettings().setAllowFileAccess(false);

            this.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        this.getSettings().setLoadsImagesAutomatically(true); //自动加载
        this.getSettings().setUseWideViewPort(true); //使用自适应
        this.getSettings().setLoadWithOverviewMode(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are enabled per WebView, which is why this instance is passed in.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        // Appends the fixed "/guru|APP|" tag and the literal text version_name to the default
        // agent string.
        String userAgent = this.getSettings().getUserAgentString() + "/guru|APP|" + "version_name";
        this.getSettings().setUserAgentString(userAgent);


        // Below M, WebVClient is installed; otherwise WebVClient23, whose error callback takes the
        // WebResourceError type that needs M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.setWebViewClient(new WebVClient(context, webResourceIntercept, webLoadPage));
        } else {
            this.setWebViewClient(new WebVClient23(context, webResourceIntercept, webLoadPage));
        }
        this.setWebChromeClient(new WebCClient(webJSIntercept));

        this.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // 打开浏览器下载
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The resolveActivity check keeps startActivity from throwing
                // ActivityNotFoundException when no app can open the URL; in that case the
                // download is dropped without notice.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * 选择性的耦合
     */

    public void setWebJSIntercept(Context context, WebJSIntercept jsIntercept, WebResourceIntercept resourceIntercept, WebLoadPage webLoadPage) {
        this.webJSIntercept = jsIntercept;
        this.webResourceIntercept = resourceIntercept;
        this.webLoadPage = webLoadPage;
        this.context = context;
        // Running init again reapplies all settings and installs new clients that carry these
        // listeners; the context passed here replaces the one from construction.
        init();
    }


    public WebViewBridge(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public WebViewBridge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        init();
        // The one- and two-argument constructors never reach these steps, so only this constructor
        // clears the cache after init.
        cacheDir = context.getCacheDir().getAbsolutePath();
        this.clearCache(true);
    }
}
