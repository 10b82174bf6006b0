package com.soldevan.trading.baselib.utils;

import android.content.Context;

/**
 * Reads the Google advertising id through Play services. It blocks, so it must not run on the
 * main thread, and it throws when Play services is missing or unreachable.
 */
public class AdvertisingIdClient {

    public static final class AdInfo {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        AdInfo(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }

    public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
        com.google.android.gms.ads.identifier.AdvertisingIdClient.Info info =
                com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
        if (info == null) {
            return null;
        }
        return new AdInfo(info.getId(), info.isLimitAdTrackingEnabled());
    }
}
