/*
 * Keeps one shared instance that caches the Firebase Analytics app instance id and decides when
 * that id and the Adjust advertising id must be reported through caller callbacks.
 * refreshFirebaseInstanceId fills the cached id, either from memory or from an asynchronous
 * Firebase task, and checkUpdateAppInstanceId builds on it to compare the id against values kept
 * in LaliSPUtils. Both check methods tie their stored keys to the marker value "1.7.5". When the
 * stored marker differs, they remove the old values and request an update on that run.
 */
package com.soldevan.trading.common.firebase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.af.present.AFPresent;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.iter.AppAdjustIdUpdateCallBack;
import com.soldevan.trading.iter.AppIdUpdateCallBack;
import com.soldevan.trading.iter.FirebaseInstanceCallBack;

/**
 * gp事件
 */

public class GPEventTool {
    private static GPEventTool instance;

    /**
     * Creates the instance lazily on the first call; later calls return that same object, so the
     * cached Firebase id is shared across the app.
     */
    public static GPEventTool getInstance() {
        if (instance == null) {
            instance = new GPEventTool();
        }

        return instance;
    }

    @SuppressLint("MissingPermission")
    public void eventGP(Context context, String tag) {
    }

    /**
     * gp支付
     */
    @SuppressLint("MissingPermission")
    public void eventGPPurchase(Context context, String tag, double value) {
    }

    @SuppressLint("MissingPermission")
    public void eventGPPurchaseWithAmount(Context context, double value) {
    }

    /**
     * Requests an update only when the Firebase id is known and the callback is non-null. Example:
     * with the marker already "1.7.5", a stored id "abc" and a current id "abc", no call is made;
     * a current id "xyz" or an empty stored id gives needUpdateId("", "xyz"). This method does not
     * itself write the new id under AppGPInstanceId.
     */
    public void checkUpdateAppInstanceId(Context context, AppIdUpdateCallBack appIdUpdateCallBack) {
        refreshFirebaseInstanceId(context, new FirebaseInstanceCallBack() {
            @Override
            public void onFirebaseInstanceSuccess(String firID) {
                // Reads the cached field, which refreshFirebaseInstanceId sets to the same value
                // as firID before calling back on either path.
                if (TextUtils.isEmpty(fireBaseAppInstanceId)) {
                    return;
                }
                if (appIdUpdateCallBack != null) {
                    String oldFirebaseAppInstanceId = LaliSPUtils.getString("AppGPInstanceId", "");

                    String oldAFId = LaliSPUtils.getString("AppFlyerId", "");

                    String oldSaveEventVersion = LaliSPUtils.getString("AppSaveEventVersion", "");
                    new AFPresent(null);

                    // With a matching marker, the update is skipped only when a stored id exists
                    // and equals the current one.
                    if ("1.7.5".equals(oldSaveEventVersion)) {
                        if (!TextUtils.isEmpty(oldFirebaseAppInstanceId) && fireBaseAppInstanceId.equals(oldFirebaseAppInstanceId)) {
                            return;
                        }
                    } else {
                        // With a different or missing marker, the new marker is recorded and the
                        // old stored ids are dropped, so the update below is always requested on
                        // this run.
                        LaliSPUtils.putString("AppSaveEventVersion", "1.7.5");
                        LaliSPUtils.remove("AppGPInstanceId");

                        LaliSPUtils.remove("AppFlyerId");
                    }

                    appIdUpdateCallBack.needUpdateId("", fireBaseAppInstanceId);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Does nothing for a logged-out user. Otherwise it asks Adjust for the Google advertising id
     * asynchronously and compares both that id and SystemUtil.userUUID() with their stored values.
     */
    public void checkUpdateAdjustId(Context context, AppAdjustIdUpdateCallBack appIdUpdateCallBack) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        Adjust.getGoogleAdId(context, new OnDeviceIdsRead() {
            @Override
            public void onGoogleAdIdRead(String GPSADID) {
                String oldAdjustId = LaliSPUtils.getString("AppAdjustEventId", "");
                String adjustDeviceId = SystemUtil.userUUID();
                String oldAdjustDeviceId = LaliSPUtils.getString("AppAdjustDeviceId", "");

                boolean updateAdjustIdSys = false;
                boolean updateDeviceIdSys = false;

                // key 升级版本，每个版本需删除旧数据
                String oldSaveAdjustEventVersion = LaliSPUtils.getString("AppSaveAdjustEventVersion", "");
                // Each id is flagged when its stored value is empty or differs. For example, a
                // stored ad id "a" and a read id "b" flag the ad id while an unchanged device id
                // stays unflagged. One flag is enough to report both ids together.
                if ("1.7.5".equals(oldSaveAdjustEventVersion)) {
                    if (TextUtils.isEmpty(oldAdjustId) || !oldAdjustId.equals(GPSADID)) {
                        updateAdjustIdSys = true;
                    }
                    if (TextUtils.isEmpty(oldAdjustDeviceId) || !oldAdjustDeviceId.equals(adjustDeviceId)) {
                        updateDeviceIdSys = true;
                    }
                } else {
                    // A marker change clears both stored ids and forces both flags, whatever the
                    // current values are.
                    LaliSPUtils.putString("AppSaveAdjustEventVersion", "1.7.5");
                    LaliSPUtils.remove("AppAdjustEventId");
                    LaliSPUtils.remove("AppAdjustDeviceId");

                    updateAdjustIdSys = true;
                    updateDeviceIdSys = true;
                }

                // Neither new value is written back to LaliSPUtils here; the callback only
                // receives them.
                if (updateAdjustIdSys || updateDeviceIdSys) {
                    if (appIdUpdateCallBack != null) {
                        appIdUpdateCallBack.needUpdateAdjustId(GPSADID, adjustDeviceId);
                    }
                }
            }
        });
    }

    /**
     * 获取appInstanceId
     */
    private String fireBaseAppInstanceId;

    /**
     * Prefers the in-memory id. Before the first successful refresh it falls back to the stored
     * AppGPInstanceId value, with "" as the default when nothing is stored.
     */
    public String getFireBaseId() {
        if (TextUtils.isEmpty(fireBaseAppInstanceId)) {
            return LaliSPUtils.getString("AppGPInstanceId", "");
        }
        return fireBaseAppInstanceId;
    }

    public void refreshFirebaseInstanceId(Context context) {
        refreshFirebaseInstanceId(context, null);
    }

    /**
     * 获取firebase id
     */
    public void refreshFirebaseInstanceId(Context context, FirebaseInstanceCallBack firebaseInstanceCallBack) {
        // A non-empty cached id answers the callback synchronously without touching Firebase.
        // Otherwise the id arrives later through the task listeners, and any exception thrown
        // while starting the request goes to Crashlytics instead of the callback.
        try {
            if (!TextUtils.isEmpty(fireBaseAppInstanceId)) {
                if (firebaseInstanceCallBack != null) {
                    firebaseInstanceCallBack.onFirebaseInstanceSuccess(fireBaseAppInstanceId);
                }
                return;
            }

            FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // a failed task is answered by the failure listener below
                    if (!task.isSuccessful()) return;
                    // Caching the result here lets later calls, and getFireBaseId, skip the
                    // Firebase request.
                    fireBaseAppInstanceId = task.getResult();

                    if (firebaseInstanceCallBack != null) {
                        firebaseInstanceCallBack.onFirebaseInstanceSuccess(fireBaseAppInstanceId);
                    }

                    // Both outcomes are also logged as a get_instanceId buried event, prefixed
                    // with id: on success or onFailure: on failure.
                    LaliBuriedUtils.getInstance().saveBuried("get_instanceId", "google", LaliBuriedUtils.buiriedResponse, "id:" + fireBaseAppInstanceId);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if (firebaseInstanceCallBack != null) {
                        firebaseInstanceCallBack.onFailure(e.getLocalizedMessage());
                    }

                    LaliBuriedUtils.getInstance().saveBuried("get_instanceId", "google", LaliBuriedUtils.buiriedResponse, "onFailure:" + e.getLocalizedMessage());
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
