/*
 * Starts an asynchronous eligibility check for the OLAM payment option on behalf of the host app.
 * checkForPaymentAvailability requires a callback and checks six mandatory params. It then
 * resolves the web-service URL from the app manifest, logs device and payment-option analytics,
 * and posts a get_eligible_payment_options request on the thread-pool executor. A context object
 * carries the callback, a weak activity reference, the analytics logger and the params into the
 * network task, which is tagged CHECK_ELIGIBILITY. The outcome arrives later through that task and
 * is not returned here.
 */
package com.payu.olamoney;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.payu.olamoney.callbacks.OlaMoneyCallback;
import com.payu.olamoney.utils.PayUOlaMoneyParams;
import com.payu.olamoney.utils.b;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class OlaMoney {
    public void checkForPaymentAvailability(Activity activity, OlaMoneyCallback olaMoneyCallback, PayUOlaMoneyParams payUOlaMoneyParams) {
        Boolean bool;
        a_2 checkEligibilityContext = new a_2();
        // The callback is stored before it is null-checked; a null one is rejected with
        // IllegalStateException at the end of the method.
        checkEligibilityContext.o = olaMoneyCallback;
        com.payu.olamoney.utils.a_2.a("Ola checkForPaymentAvailability");
        if (olaMoneyCallback != null) {
            // The context keeps only a weak reference to the activity, so the pending request does
            // not hold it alive, and later reads go through get().
            checkEligibilityContext.b_3 = new WeakReference<>(activity);
            checkEligibilityContext.d = (PayUAnalytics) new AnalyticsFactory(activity.getApplicationContext()).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
            // Only amount, first name, txnId, mobile, hash and merchant key must be non-empty, and
            // a null params object fails as well. Email and last name are not checked.
            if (payUOlaMoneyParams == null || TextUtils.isEmpty(payUOlaMoneyParams.getAmount()) || TextUtils.isEmpty(payUOlaMoneyParams.getFirstName()) || TextUtils.isEmpty(payUOlaMoneyParams.getTxnId()) || TextUtils.isEmpty(payUOlaMoneyParams.getMobile()) || TextUtils.isEmpty(payUOlaMoneyParams.getHash()) || TextUtils.isEmpty(payUOlaMoneyParams.getMerchantKey())) {
                bool = Boolean.FALSE;
            } else {
                bool = Boolean.TRUE;
            }
            if (bool.booleanValue()) {
                String webServiceUrl;
                String str = "";
                Context context = (Activity) checkEligibilityContext.b_3.get();
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled. Without a payu_web_service_url entry the default base is used,
                    // followed by /merchant/postservice.php?form=2.
                    Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                    String baseUrl = metaData != null ? metaData.getString("payu_web_service_url", "https://info.payu.in") : "https://info.payu.in";
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(baseUrl);
                    stringBuilder.append("/merchant/postservice.php?form=2");
                    webServiceUrl = stringBuilder.toString();
                } catch (PackageManager.NameNotFoundException e) {
                    StringBuilder message = android.support.v4.media.a_2.t("Exception metadata ");
                    message.append(e.getMessage());
                    com.payu.olamoney.utils.a_2.a(message.toString());
                    e.printStackTrace();
                    // A failed package lookup leaves the URL empty. The check below then ends the
                    // call without invoking the callback.
                    webServiceUrl = str;
                }
                if (TextUtils.isEmpty(webServiceUrl)) {
                    com.payu.olamoney.utils.a_2.a("Empty Web Service URL");
                    return;
                }
                checkEligibilityContext.e = payUOlaMoneyParams;
                String merchantKey = payUOlaMoneyParams.getMerchantKey();
                Reference activityReference = checkEligibilityContext.b_3;
                String txnId = payUOlaMoneyParams.getTxnId();
                // Device analytics are skipped when the activity has been collected, destroyed or
                // is finishing. Any exception while collecting them is swallowed, so the
                // eligibility request still goes out.
                if (activityReference.get() != null && !((Activity) activityReference.get()).isDestroyed() && !((Activity) activityReference.get()).isFinishing()) {
                    JSONObject deviceInfo = new JSONObject();
                    try {
                        deviceInfo.put("txnid", txnId);
                        deviceInfo.put("merchant_key", merchantKey);
                        deviceInfo.put("os_version", "" + Build.VERSION.SDK_INT);
                        Activity currentActivity = (Activity) activityReference.get();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // The resolution field carries the screen density in dpi, such as 480, not
                        // the pixel dimensions.
                        deviceInfo.put("resolution", "" + displayMetrics.densityDpi);
                        deviceInfo.put("device_manufacturer", Build.MANUFACTURER);
                        deviceInfo.put("device_model", Build.MODEL);
                        deviceInfo.put("package_name", ((Activity) activityReference.get()).getPackageName());
                        ((PayUDeviceAnalytics) new AnalyticsFactory(((Activity) activityReference.get()).getApplicationContext()).getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS)).log(deviceInfo.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Logs a payment-option event for this merchant key and txnId to the analytics
                // instance fetched when the callback was accepted.
                checkEligibilityContext.d.log(b.a(checkEligibilityContext.b_3.get(), "payment_option", "ola_money", payUOlaMoneyParams.getMerchantKey(), payUOlaMoneyParams.getTxnId()));
                PayUNetworkAsyncTaskData payUNetworkAsyncTaskData = new PayUNetworkAsyncTaskData();
                payUNetworkAsyncTaskData.setHttpMethod("POST");
                payUNetworkAsyncTaskData.setUrl(webServiceUrl);
                String requestMerchantKey = payUOlaMoneyParams.getMerchantKey();
                JSONObject eligibilityParams = new JSONObject();
                try {
                    eligibilityParams.put("amount", payUOlaMoneyParams.getAmount());
                    eligibilityParams.put("txnid", payUOlaMoneyParams.getTxnId());
                    eligibilityParams.put("mobile_number", payUOlaMoneyParams.getMobile());
                    eligibilityParams.put("first_name", payUOlaMoneyParams.getFirstName());
                    eligibilityParams.put("bankCode", "OLAM");
                    eligibilityParams.put("email", payUOlaMoneyParams.getEmail());
                    eligibilityParams.put("last_name", payUOlaMoneyParams.getLastName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body starts with the command and key fields, and the hash and var1 follow,
                // where var1 is the JSON above, e.g.
                // ...&hash=H&var1={"amount":"10","txnid":"T1",...}.
                StringBuilder postData = android.support.v4.media.a_2.w("command=get_eligible_payment_options&key=", requestMerchantKey, "&hash=");
                postData.append(payUOlaMoneyParams.getHash());
                postData.append("&var1=");
                postData.append(eligibilityParams.toString());
                payUNetworkAsyncTaskData.setPostData(postData.toString().trim());
                com.payu.olamoney.utils.a_2.a("PostData OlaMoney eligibility " + payUNetworkAsyncTaskData.getPostData());
                // The task runs on the shared thread pool rather than the serial default executor,
                // so it can run in parallel with other tasks. This method returns as soon as the
                // task is started.
                new PayUNetworkAsyncTask(checkEligibilityContext, "CHECK_ELIGIBILITY").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PayUNetworkAsyncTaskData[]{payUNetworkAsyncTaskData});
                return;
            }
            // Missing params are reported through the callback with code 100 instead of an
            // exception.
            olaMoneyCallback.onPaymentInitialisationFailure(100, "Mandatory params are missing. Please check again!");
            return;
        }
        // Reached only for a null callback, when nothing but logging has happened yet.
        throw new IllegalStateException("PayUOlaMoneyCallback cannot be null");
    }
}
