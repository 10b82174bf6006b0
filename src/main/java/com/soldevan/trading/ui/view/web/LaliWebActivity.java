/*
 * Hosts an in-app web page for general pages, social-login redirects and deposit payment flows,
 * configured entirely from the launching intent's extras. initData binds the layout and calls
 * init, which reads the extras, loads the URL by GET or POST and installs the web clients. For
 * deposit flows (a non-empty channel type), page start and finish events are logged and a
 * 30-second load timer runs between them. onPageFinished watches finished URLs for a login-success
 * page or a channel's callback address, and closes the screen with a result code when one is
 * reached.
 */
package com.soldevan.trading.ui.view.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutWebBinding;

public class LaliWebActivity extends BaseWebActivity implements View.OnClickListener {
    /**
     * The tag is taken from the base class, so it reads as BaseWebActivity rather than this
     * subclass.
     */
    private static final String TAG = BaseWebActivity.class.getSimpleName();
    protected String url;
    /**
     * Records why the screen is closing: "phone_back" by default, "app_back" from the title-bar
     * button, or a callback-specific value set in onPageFinished.
     */
    protected String backContent = "phone_back";
    protected String mWebLoadType;
    protected String mWebPostData;
    private WebProgressView progressView;
    protected TextView tvShadow;
    protected String mChannelType;
    protected String mDepositCallbackUrl;
    protected String mChannel;
    protected String mOrderId;
    protected String mChannelCode;

    protected LayoutWebBinding binding;

    /**
     * Created lazily on the first timeDownStart call and reused afterwards; only cancelled, never
     * set back to null.
     */
    private CountDownTimer mBackGroundDownTimer;

    /**
     * The url argument is unused; result code 149 is set only for deposit flows, so other callers
     * just see the activity finish.
     */
    private void backForResult(String url) {
        if (!TextUtils.isEmpty(mChannelType)) {
            setResult(149);
        }
        finish();
    }

    /**
     * POST is used only when the type is "web_post" and body data is present; an empty body falls
     * back to GET. getBytes uses the platform default charset.
     */
    private void loadUrlByType(String url, String webLoadType, String webPostData) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if ("web_post".equals(webLoadType)) {
            if (TextUtils.isEmpty(webPostData)) {
                webView.loadUrl(url);
            } else {
                webView.postUrl(url, webPostData.getBytes());
            }
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Exceptions anywhere in setup are caught and printed, so a bad extra leaves a partly
     * initialised screen rather than a crash.
     */
    public void init() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String url = bundle.getString("url", null);
                this.url = url;
                boolean hideTitile = bundle.getBoolean("hideTitle", false);
                String title = bundle.getString("title", "");
                binding.layoutTopBar.tvTitle.setText(title);
                // Missing extras default to GET with an empty body and an empty channel type,
                // which means "not a deposit flow" everywhere below.
                mWebLoadType = bundle.getString("web_load_type", "web_get");
                mWebPostData = bundle.getString("web_post_data", "");
                mChannelType = bundle.getString("deposit_channel_type", "");
                mDepositCallbackUrl = bundle.getString("myepay_call_back_url", "");
                mChannel = bundle.getString("currentDepositPayChannel", "");
                mOrderId = bundle.getString("order_id","");
                mChannelCode = bundle.getString("deposit_channel_code", "");
                if (hideTitile) {
                    binding.layoutTopBar.layoutTitleBar.setVisibility(View.GONE);
                }
            }
            progressView = findViewById(R.id.view_loading);
            tvShadow = findViewById(R.id.tv_shadow);
            webView = findViewById(R.id.webview_common);
            initWebView();
            // setWebBg must run after webView is assigned.
            if (url != null) {
                setWebBg(url);
                loadUrlByType(url, mWebLoadType, mWebPostData);
            }
            // Only deposit flows get this client; it forwards page start and finish to this
            // activity's pageStarted and onPageFinished, which do the logging, the timer and the
            // callback detection.
            if (!TextUtils.isEmpty(mChannelType)) {
                tvShadow.setVisibility(View.VISIBLE);
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        LaliWebActivity.this.onPageFinished(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        LaliWebActivity.this.pageStarted(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view,
                                                            WebResourceRequest request) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                });
            }
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                    // The loader and the deposit-flow shadow overlay are hidden once loading
                    // reaches 80%, before the page has fully finished.
                    if (newProgress >= 80) {
                        getProgressView(LaliWebActivity.this).setVisibility(View.GONE);
                        tvShadow.setVisibility(View.GONE);
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                    // Only pages under one fixed address are given the app's own picker; the
                    // callback is kept in fileCallback and returning true means the chosen files
                    // will be delivered to it later. All other pages get the default WebView
                    // behaviour.
                    if(!TextUtils.isEmpty(url)&&url.startsWith("https://www.markethub.example/changeLoginEmail/index.html")) {
                        LaliWebActivity.this.fileCallback = valueCallback;
                        openSystemPic();
                        return true;
                    }
                    return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static WebProgressView getProgressView(LaliWebActivity context) {
        return context.progressView;
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding = (LayoutWebBinding) baseBinding;
        init();
    }

    @Override
    public void initListener() {
        binding.layoutTopBar.tvBack.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_web;
    }

    @Override
    public void onBackPressed() {

        // On that same fixed page, back first walks the WebView's history; anywhere else it closes
        // the screen through backForResult.
        if(!TextUtils.isEmpty(url)&&url.startsWith("https://www.markethub.example/changeLoginEmail/index.html") && webView.canGoBack()){
            webView.goBack();
        }else{
            backForResult(url);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            // Set before onBackPressed so the close reason records the button rather than the
            // system back key.
            backContent = "app_back";
            onBackPressed();
        }
        // Every click is passed to the analytics tracker, whatever view was clicked.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the 30-second timer so its onFinish cannot log a load event after the screen is
        // gone.
        timeDownCancel();
        finish();
    }

    @Override
    public void requestDepositOrder(){

    }

    /**
     * 页面加载完毕
     */
    @Override
    public void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
        // An empty URL is logged for deposit flows and then ignored, leaving the timer running.
        if (TextUtils.isEmpty(paramString)) {
            if (!TextUtils.isEmpty(mChannelType)) {
                LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadComplete, "order no:" + mOrderId + "," + mChannel + "url is null");
            }
            return;
        } else if (!TextUtils.isEmpty(mChannelType)) {
            LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadComplete, "order no:" + mOrderId + "," + mChannel + "url:" + paramString);
        }
        // A finished page stops the load timer, so the 30-second timeout event is logged only for
        // loads that never finish.
        timeDownCancel();
        if (paramString.startsWith("https://www.facebook.com/connect/login_success.html")) {
            fbBack(paramString);
        } else if ("myepay".equals(mChannelType) && (paramString.equals("about:blank") || !TextUtils.isEmpty(mDepositCallbackUrl) && paramString.equals(mDepositCallbackUrl))) {
            backContent = "web_callback_back";
            backForResult(url);
        } else if ("Dokypay".equals(mChannelType) && (paramString.startsWith("about:blank") || !TextUtils.isEmpty(mDepositCallbackUrl) && paramString.startsWith(mDepositCallbackUrl))) {
            backContent = "dokypay_callback_back";
            backForResult(url);
        } else if ("QFPAY".equals(mChannelType) && (paramString.startsWith("about:blank") || !TextUtils.isEmpty(mDepositCallbackUrl) && paramString.startsWith(mDepositCallbackUrl))) {
            backContent = "qf_callback_back";
            backForResult(url);
        }
    }

    @Override
    public void pageStarted(WebView paramWebView, String paramString) {
        super.pageStarted(paramWebView, paramString);
        // The built string is discarded; nothing is logged from it.
        new StringBuilder().append("page start load url :").append(paramString);
        if (TextUtils.isEmpty(paramString)) {
            if (!TextUtils.isEmpty(mChannelType)) {
                LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadStart, "order no:" + mOrderId + "," + mChannel + "url is null");
            }
            return;
        } else if (!TextUtils.isEmpty(mChannelType)) {
            LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadStart, "order no:" + mOrderId + "," + "channel code:" + mChannelCode + ",pay channel:" + mChannel + "," + "url:" + paramString);
            timeDownStart(paramString);
        } else {
            timeDownCancel();
        }
    }

    /**
     * Returns the parsed token under "access_token" with result code 132; the token is empty if
     * parsing fails.
     */
    private void fbBack(String paramString) {
        String str = getAccessToken(paramString);
        Intent localIntent = new Intent();
        localIntent.putExtra("access_token", str);
        setResult(132, localIntent);
        finish();
    }



    /**
     * The token is read from the first pair of the fragment. For
     * ".../login_success.html#access_token=abc&expires_in=60" the text between '#' and the first
     * '&' is "access_token=abc", which splits on '=' to "abc". If '&' is absent (indexOf returns
     * -1) or comes before '#', the check fails and "" is returned.
     */
    private String getAccessToken(String paramString) {
        if (paramString.contains("access_token")) {
            int start = paramString.indexOf("#");
            int end = paramString.indexOf("&");
            if (start + 1 < end) {
                String tmp = paramString.substring(start + 1, end);
                if (tmp != null && tmp.contains("access_token")) {
                    String[] arrayOfString = tmp.split("=");
                    if (arrayOfString != null && arrayOfString.length > 1) {
                        tmp = arrayOfString[1];
                        return tmp;
                    }
                }
            }
        }
        return "";
    }

    /**
     * The argument is ignored; every page gets the same main-colour background.
     */
    public void setWebBg(String paramString) {
        webView.setBackgroundColor(getResources().getColor(R.color.color_main));
    }

    public void timeDownCancel() {
        if (mBackGroundDownTimer != null) {
            mBackGroundDownTimer.cancel();
        }
    }

    public void timeDownStart(String paramString) {
        // The timer is built only on the first call, so its timeout message keeps the URL passed
        // on that first call even when later pages restart it.
        if (mBackGroundDownTimer == null) {
            mBackGroundDownTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    new StringBuilder().append("web time down :").append(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Logged as a load-complete event with a 30-second load time, i.e. the page
                    // did not finish within the window.
                    LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadComplete, "order no:" + mOrderId + "," + mChannel + "load time: 30s, url:" + paramString);
                }
            };
        }
        // Cancelling before start makes each new page begin a full 30 seconds instead of running
        // alongside an older countdown.
        timeDownCancel();
        mBackGroundDownTimer.start();
    }
}
