package com.soldevan.trading.ui.view.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.web.library.webTool.client.WebLoadPage;
import com.web.library.webTool.client.WebViewBridge;
import com.web.library.webTool.resource.WebResource;

/**
 * Base of the in-app web screens. It wires the page's WebViewBridge to this screen (page start,
 * finish and load errors) and lets a page pick an image from the device: openSystemPic opens the
 * picker and the chosen image, or nothing, is handed to fileCallback.
 */
public abstract class BaseWebActivity extends LaliBaseActivity implements WebLoadPage {

    private static final int REQUEST_PICK_IMAGE = 0x1301;

    protected WebViewBridge webView;
    protected ValueCallback<Uri[]> fileCallback;

    /**
     * Call once webView is set: page events then reach this screen and load errors are recorded
     * by WebResource.
     */
    public void initWebView() {
        if (webView == null) {
            return;
        }
        WebResource.getInstance().init(this);
        webView.setWebJSIntercept(this, null, WebResource.getInstance(), this);
    }

    @Override
    public void pageStarted(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    /**
     * A deposit page that fails to load leaves the order state unknown, so it is asked again.
     */
    @Override
    public void pageError(WebView view) {
        requestDepositOrder();
    }

    public abstract void requestDepositOrder();

    public void openSystemPic() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        try {
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_IMAGE);
        } catch (Exception e) {
            deliverPic(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            deliverPic(resultCode == RESULT_OK && data != null ? data.getData() : null);
        }
    }

    /**
     * The page waits for an answer to every file request, so a cancel is answered with null.
     */
    private void deliverPic(Uri uri) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            fileCallback = null;
        }
    }
}
