/*
 * Opens external links from an Activity. It prefers a Custom Tab with the app's back icon, a black
 * toolbar and sharing turned off, pinned to a Chrome package when one that offers the Custom Tabs
 * service is installed. If building or launching that tab throws, it falls back to a chooser over
 * apps that handle ACTION_VIEW for the URL, and then records the exception in Crashlytics. If the
 * chooser launch fails on the path where no handler resolved, a toast is shown. Outcomes of the
 * chooser path are logged as tracking events under the deposit tags.
 */
package com.soldevan.trading.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.common.LaliBuriedUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * function: 第三方链接跳转 工具类
 *
 */
public class BrowserOpenUtils {

    /**
     * Only membership is checked, so the order here does not decide which package wins; the order
     * of the service query does.
     */
    private static final String[] CHROME_PACKAGES = {"com.android.chrome","com.chrome.beta","com.chrome.dev"};

    /**
     * Returns the package name of the first Custom Tabs service, in PackageManager order, that is
     * one of CHROME_PACKAGES. Returns null when nothing matches or the query returns null.
     */
    public static String getChromePackage() {
        Context context = BaseApplication.getInstance().getApplicationContext();
        Intent serviceInde = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> serviceList = pm.queryIntentServices(serviceInde, 0);
        if (serviceList != null) {
            Set<String> chromePackages = new HashSet<>(Arrays.asList(CHROME_PACKAGES));
            for (ResolveInfo info : serviceList) {
                ServiceInfo serviceInfo = info.serviceInfo;
                // Entries without service info are skipped rather than stopping the search.
                if (serviceInfo == null) {
                    continue;
                }
                if (chromePackages.contains(serviceInfo.packageName)) {
                    return serviceInfo.packageName;
                }
            }
        }
        return null;
    }

    /**
     * Renders the drawable at its intrinsic size, then restores its old bounds so other users of
     * the same drawable keep their layout. A drawable with no intrinsic size reports -1, which
     * makes createBitmap throw; in openUrlByBrowser that lands in the catch and the chooser
     * fallback runs.
     */
    private Bitmap toBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Rect oldBounds = new Rect(drawable.getBounds());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(oldBounds);
        return bitmap;
    }

    /**
     * 弹出系统浏览器  -- 根据url 跳转
     */
    public void openOutSideBrowser(Activity aty, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        // Both branches make the same launch. When nothing resolved, it is wrapped in a try so a
        // failure shows a toast and logs "no browser support" instead of propagating.
        boolean hasHandler = intent.resolveActivity(aty.getPackageManager())!=null;
        if(hasHandler) {
            aty.startActivity(Intent.createChooser(intent, "choose"));
            LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedClick,"open browser");
        }else {
            try {
                aty.startActivity(Intent.createChooser(intent, "choose"));
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedClick,"open browser");
            }catch (Exception e){
                Toast.makeText(aty, "Can't find an available web browser to process your payment, it is recommended to install Chrome, Firefox.", Toast.LENGTH_LONG).show();
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedClick,"no browser support");
            }
        }

    }

    /**
     * 第三方跳转链接  ： custom tab 跳转，失败时改用系统浏览器
     */
    public void openUrlByBrowser(Activity aty, String url) {
        try {
            // For a null, finishing or destroyed activity nothing is opened, and there is no
            // fallback because nothing throws.
            if (aty != null && !aty.isDestroyed() && !aty.isFinishing()) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                //By default share option is enabled in Custom Tabs.
                // If you do not wish to provide a share option in the Custom Tabs UI, call this method passing SHARE_STATE_OFF.
                Drawable buttonDrawable = aty.getResources().getDrawable(R.drawable.ic_arrow_back);
                builder.setCloseButtonIcon(toBitmap(buttonDrawable));
                CustomTabColorSchemeParams colorSchemeParams = new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(aty.getResources().getColor(R.color.color_view_bg_black))
                        .setSecondaryToolbarColor(aty.getResources().getColor(R.color.color_view_bg_black))
                        .build();
                builder.setDefaultColorSchemeParams(colorSchemeParams);
                builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                CustomTabsIntent customTabsIntent = builder.build();
                String packageName = BrowserOpenUtils.getChromePackage();
                // With no Chrome found the intent has no package, so the system picks the default
                // browser for the Custom Tab.
                if (!TextUtils.isEmpty(packageName)) {
                    // 仅在已安装Chrome时指定包名
                    customTabsIntent.intent.setPackage(packageName);
                }
                customTabsIntent.launchUrl(aty, Uri.parse(url));
            }

        } catch (Exception e) {
            // The fallback runs before Crashlytics records the error.
            openOutSideBrowser(aty, url);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


}
