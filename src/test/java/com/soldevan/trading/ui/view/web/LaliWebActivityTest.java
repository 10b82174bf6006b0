package com.soldevan.trading.ui.view.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.utils.CountryUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A deposit payment page opens in the web screen with the extras the deposit screens send; closing
 * it, or the page reaching its callback address, reports the payment flow (result 149); a page's
 * image request gets the picked image, as the change-login-e-mail page's does; the Facebook login page's redirect hands its token back.
 */
@RunWith(RobolectricTestRunner.class)
public class LaliWebActivityTest {

    @Test
    public void depositPageReturnsPaymentResultAndPicksImages() {
        AppAliveListener.getInstance().setAppStatus(AppAliveListener.STATUS_ALIVE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaliWebActivity.class);
        intent.putExtra("web_load_type", "web_get");
        intent.putExtra("url", "about:blank");
        intent.putExtra("title", "Deposit");
        intent.putExtra("deposit_channel_type", "QFPAY");
        intent.putExtra("order_id", "D1001");
        intent.putExtra("myepay_call_back_url", "");
        intent.putExtra("currentDepositPayChannel", "QFPAY");
        LaliWebActivity screen = Robolectric.buildActivity(LaliWebActivity.class, intent).setup().get();

        final List<Uri[]> picked = new ArrayList<>();
        screen.fileCallback = picked::add;
        screen.openSystemPic();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/1");
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(1, picked.size());
        assertArrayEquals(new Uri[]{image}, picked.get(0));

        screen.onBackPressed();
        assertEquals(149, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    private static LaliWebActivity open(Intent intent) {
        AppAliveListener.getInstance().setAppStatus(AppAliveListener.STATUS_ALIVE);
        return Robolectric.buildActivity(LaliWebActivity.class, intent).setup().get();
    }

    /** The page's own navigation, as the WebView reports it to the client the screen installed. */
    private static void pageReached(LaliWebActivity screen, String url) {
        WebView web = screen.findViewById(R.id.webview_common);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    @Test
    public void paymentPageThatReachesItsCallbackHandsTheFlowBack() throws Exception {
        String base = "http://127.0.0.1:" + AppHost.SERVER.getHttpPort();
        String page = base + "/pay/page?orderNo=D2002";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaliWebActivity.class);
        intent.putExtra("web_load_type", "web_get");
        intent.putExtra("url", page);
        intent.putExtra("title", "Deposit");
        intent.putExtra("deposit_channel_type", "QFPAY");
        intent.putExtra("order_id", "D2002");
        intent.putExtra("myepay_call_back_url", base + "/pay/return?orderNo=D2002");
        intent.putExtra("currentDepositPayChannel", "QFPAY");
        LaliWebActivity screen = open(intent);
        assertEquals(page, shadowOf((WebView) screen.findViewById(R.id.webview_common)).getLastLoadedUrl());
        pageReached(screen, page);
        assertFalse(screen.isFinishing());

        // The served page hands the flow back through its link to the callback address.
        String html;
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, link.find());
        pageReached(screen, base + link.group(1));
        assertTrue(screen.isFinishing());
        assertEquals(149, shadowOf(screen).getResultCode());
    }

    @Test
    public void changeLoginEmailPageGetsTheAppsImagePicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaliWebActivity.class);
        intent.putExtra("url", String.format(CountryUtils.getChangeEmailUrl("PK"), "en", "PK"));
        LaliWebActivity screen = open(intent);
        WebView web = screen.findViewById(R.id.webview_common);
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, null));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void anImageThatFailsToLoadLeavesThePageShown() {
        String page = String.format(CountryUtils.getChangeEmailUrl("PK"), "en", "PK");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaliWebActivity.class);
        intent.putExtra("url", page);
        LaliWebActivity screen = open(intent);
        WebView web = screen.findViewById(R.id.webview_common);
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (p, m, a) -> "isForMainFrame".equals(m.getName()) ? (Object) false : Uri.parse(page + "/logo.png"));
        shadowOf(web).getWebViewClient().onReceivedError(web, image, null);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void facebookRedirectHandsTheTokenBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaliWebActivity.class);
        intent.putExtra("url", "https://www.facebook.com/v6.0/dialog/oauth?response_type=token");
        LaliWebActivity screen = open(intent);
        pageReached(screen, "https://www.facebook.com/connect/login_success.html#access_token=EAAB12&expires_in=5183");
        assertEquals(132, shadowOf(screen).getResultCode());
        assertEquals("EAAB12", shadowOf(screen).getResultIntent().getStringExtra("access_token"));

        screen = open(intent);
        pageReached(screen, "https://www.facebook.com/connect/login_success.html#error=access_denied");
        assertEquals(132, shadowOf(screen).getResultCode());
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("access_token"));
    }
}
