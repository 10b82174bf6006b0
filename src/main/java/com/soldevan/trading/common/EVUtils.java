/*
 * Sends tracking events to the analytics presenters and keeps a persisted list of deposit push
 * ids, so each deposit event is reported once. Presenters are created lazily on first use and kept
 * in fields of one shared instance. sendDepositGpEvent parses a server response and fires an event
 * for each new push id. It then saves the ids to shared preferences under FirebaseEventUploadIds
 * and uploads them; when the upload succeeds, ids the server echoes back are removed from the
 * list. The constructor reloads the saved ids, so duplicates are filtered across app restarts.
 */
package com.soldevan.trading.common;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.af.present.AFPresent;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.common.firebase.GPEventTool;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.pvlib.pdata.facebook.FacebookPresent;
import com.soldevan.trading.request.ReqUploadIdsBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报事件
 */
public class EVUtils {
    private static EVUtils instance;
    private FacebookPresent facebookPresent;
    private AFPresent afPresent;
    /**
     * Push ids already reported but not yet confirmed by the server upload. The list is mirrored
     * in shared preferences.
     */
    private List<String> depositIdList;
    private OSUserPresent osUserPresent;

    /**
     * Restores the saved ids, so events handled before a restart are not reported again.
     */
    private EVUtils() {
        depositIdList = new ArrayList<>();
        String firebaseEventUploadIds = LaliSPUtils.getString("FirebaseEventUploadIds", "");
        if (!TextUtils.isEmpty(firebaseEventUploadIds)) depositIdList.addAll(getFirebaseUploadedIds());
    }

    /**
     * Creates the shared instance on the first call, using a double-checked lock on the class.
     */
    public static EVUtils getInstance() {
        if (instance == null) {
            synchronized (EVUtils.class) {
                if (instance == null) {
                    instance = new EVUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Creates both presenters with a null argument on first use, then reports the purchase with
     * its order id through afPresent.
     */
    public void eventPurchase(Context context, String orderId, double amount) {
        if (facebookPresent == null) {
            facebookPresent = new FacebookPresent(null);
        }
        if (afPresent == null) {
            afPresent = new AFPresent(null);
        }
        afPresent.eventAFPurchase(context,orderId,1.0);
    }

    public void eventPurchaseWithAmount(Context context, double amount) {
    }


    /**
     * Creates the presenter lazily, then forwards the event name and amount.
     */
    public void eventAF(Context context, String eventName, double amount) {
        if (afPresent == null) {
            afPresent = new AFPresent(null);
        }
        if (afPresent != null) {
            afPresent.afEvent(context, eventName, amount);
        }
    }

    public void eventAFPurchaseWithAmount(Context context, double amount) {
        if (afPresent == null) {
            afPresent = new AFPresent(null);
        }
        afPresent.eventAFPurchase(context,1.0);
    }

    public void eventFB(Context context, String eventName, double amount) {
    }

    /**
     * Delegates to the shared GPEventTool instance.
     */
    public void eventGP(Context context, String eventName) {
        GPEventTool.getInstance().eventGP(context,eventName);
    }

    public void eventGP_FB(Context context, String eventName, double amount) {
        eventGP(context, eventName);
        eventFB(context, eventName);
    }

    public void eventGP_FB(Context context, String eventName) {
        eventGP(context, eventName);
        eventFB(context, eventName);
    }

    /**
     * Forwards -1 as the amount when the caller has none.
     */
    public void eventFB(Context context, String eventName) {
        eventFB(context, eventName, -1);
    }

    //上报充值事件并存值
    public void sendDepositGpEvent(Context context, String resp) {

        // Returns at once on null or empty text.
        if (TextUtils.isEmpty(resp)) return;
        try {
            JSONObject jsonObject = new JSONObject(resp);
            // The data field holds the payload as text, so it is parsed a second time. A missing
            // or non-object data field throws JSONException, which is caught below.
            String data = jsonObject.optString("data");
            JSONObject dataObject = new JSONObject(data);
            JSONArray pushInfos = dataObject.optJSONArray("pushInfos");
            if (pushInfos != null && pushInfos.length() > 0) {
                for (int i = 0; i < pushInfos.length(); i++) {
                    JSONObject eventObject = pushInfos.getJSONObject(i);
                    String orderNo = eventObject.optString("orderNo");
                    String id = eventObject.optString("id");
                    String event = eventObject.optString("eventName");

                    // Ids already in the list are skipped, so repeating the same response fires
                    // nothing. deposit_success and first_deposit trigger purchase events. Any
                    // other event name is only logged as a buried event, but its id is still
                    // recorded.
                    if (!depositIdList.contains(id)) {
                        if ("deposit_success".equals(event)) {
                            GPEventTool.getInstance().eventGPPurchaseWithAmount(context, 1.0);
                        } else if ("first_deposit".equals(event)) {
                            GPEventTool.getInstance().eventGPPurchase(context, event, 1.0);
                        }

                        LaliBuriedUtils.getInstance().saveBuried(event, "GPEvent", LaliBuriedUtils.buiriedRequest, orderNo);

                        depositIdList.add(id);
                    }
                }

                // Saved before the upload, so the ids survive if the request fails or the app
                // stops.
                LaliSPUtils.putString("FirebaseEventUploadIds", GsonUtil.toJsonString(depositIdList));
                if (osUserPresent == null) {
                    osUserPresent = new OSUserPresent();
                }

                ReqUploadIdsBean reqUploadIdsBean = new ReqUploadIdsBean();
                reqUploadIdsBean.setIds(depositIdList);
                // The whole current list is sent, including ids from earlier responses that are
                // still unconfirmed.
                osUserPresent.updateDepositIds(reqUploadIdsBean, new LaliResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T result) {
                        // Ids the server returns are removed from the list. Example: local ids a,
                        // b, c and a result of a, b leave c saved. A result of a, b, c empties the
                        // list and removes the key.
                        if (result instanceof List) {
                            List list = (List) result;
                            if (depositIdList.size() > 0 && list.size() > 0)
                                depositIdList.removeAll(list);

                            if (depositIdList.size() > 0)
                                LaliSPUtils.putString("FirebaseEventUploadIds", GsonUtil.toJsonString(depositIdList));
                            else LaliSPUtils.remove("FirebaseEventUploadIds");
                        }
                    }

                    // On failure the ids stay saved and are sent again with the next response that
                    // has push infos.
                    @Override
                    public <T> void onDataResultFailure(T result) {

                    }

                    @Override
                    public <T> void onDataResultThrowable(T result, ErrorType errorType, String info) {

                    }
                });
            }

        } catch (JSONException e) {
            // A non-object entry in pushInfos also lands here. It ends the loop before the ids are
            // saved or uploaded.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Parses the saved JSON array of ids. Text that is not a JSON array is reported only to the
     * log and yields an empty list.
     */
    private List<String> getFirebaseUploadedIds() {
        List<String> ids = new ArrayList<>();
        String firebaseEventUploadIds = LaliSPUtils.getString("FirebaseEventUploadIds", "");
        if (!TextUtils.isEmpty(firebaseEventUploadIds)) {

            try {
                JSONArray idsArray = new JSONArray(firebaseEventUploadIds);
                if (idsArray.length() > 0) {
                    for (int i = 0; i < idsArray.length(); i++) {
                        ids.add(idsArray.getString(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ids;
    }
}
