package com.soldevan.af.present;

import android.content.Context;

import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.pvlib.pdata.af.AFContract;

import java.util.Locale;

/**
 * Attribution events (purchases and named events). The attribution SDK is not part of this
 * build, so each event is kept in the app's own event log under the title "AF", from where the
 * event upload sends it on.
 */
public class AFPresent implements AFContract.Presenter {

    public static final String EVENT_TITLE = "AF";
    public static final String EVENT_PURCHASE = "af_purchase";

    /**
     * The view is not called back: recording an event has no result to show.
     */
    public AFPresent(AFContract.View view) {
    }

    public void eventAFPurchase(Context context, String orderId, double revenue) {
        record(EVENT_PURCHASE, "orderId:" + orderId + ",revenue:" + formatAmount(revenue));
    }

    public void eventAFPurchase(Context context, double revenue) {
        record(EVENT_PURCHASE, "revenue:" + formatAmount(revenue));
    }

    public void afEvent(Context context, String eventName, double amount) {
        record(eventName, "amount:" + formatAmount(amount));
    }

    private void record(String eventName, String remark) {
        LaliBuriedUtils.getInstance().saveBuried(eventName, EVENT_TITLE, LaliBuriedUtils.buiriedResponse, remark);
    }

    private static String formatAmount(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
