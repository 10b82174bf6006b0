package com.soldevan.trading.common.firebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.soldevan.trading.baselib.utils.LaliSPUtils;

/**
 * Firebase push for the app: sets Firebase up, fetches the push token and hands it, and each
 * push shown, to the INotify listener. It also reads the campaign link the app was opened with.
 */
public class GPTool {

    /**
     * Id of the last push notification shown; each new one takes the next id.
     */
    public static int notificationId = 0;

    /**
     * Where the push token is kept once the app has received it.
     */
    public static final String SP_GP_TOKEN = "user_gp_token";

    private static GPTool instance;
    private INotify iNotify;
    private String gpToken;

    public static GPTool getInstance() {
        if (instance == null) {
            synchronized (GPTool.class) {
                if (instance == null) {
                    instance = new GPTool();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context.getApplicationContext());
            }
        } catch (Exception e) {
            // Without Firebase options the app runs on without push.
        }
    }

    public INotify getINotify() {
        return iNotify;
    }

    public void setINotify(INotify iNotify) {
        this.iNotify = iNotify;
    }

    /**
     * Asks Firebase for the push token; the listener gets it when it arrives. Nothing is reported
     * when Firebase is not set up or the request fails.
     */
    public void getGPToken(Activity activity) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful() || TextUtils.isEmpty(task.getResult())) {
                    return;
                }
                gpToken = task.getResult();
                if (iNotify != null) {
                    iNotify.notifyWithToken(gpToken);
                }
            });
        } catch (Exception e) {
            // Firebase not initialised.
        }
    }

    /**
     * The push token for the welcome requests: the one fetched in this process, else the one
     * stored earlier, else "".
     */
    public String getGPTokenForWelcome() {
        if (!TextUtils.isEmpty(gpToken)) {
            return gpToken;
        }
        return LaliSPUtils.getString(SP_GP_TOKEN, "");
    }

    /**
     * Reads the campaign link the app was opened with: for a link in the intent's data, the
     * listener gets its utm_source (or its host when it has none) and the whole link. An intent
     * without a link reports nothing.
     */
    public void initFirebaseDynamicLinks(Intent intent, Activity activity, IGPLinkInterface linkInterface) {
        if (intent == null || linkInterface == null) {
            return;
        }
        Uri link = intent.getData();
        if (link == null) {
            return;
        }
        String source = null;
        try {
            source = link.getQueryParameter("utm_source");
        } catch (Exception e) {
            // Not a hierarchical link: no query.
        }
        if (TextUtils.isEmpty(source)) {
            source = link.getHost();
        }
        linkInterface.onSuccess(source == null ? "" : source, link.toString());
    }
}
