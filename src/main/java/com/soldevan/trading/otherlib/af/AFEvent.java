package com.soldevan.trading.otherlib.af;

import android.content.Context;

import com.soldevan.af.present.AFPresent;
import com.soldevan.trading.common.LaliBuriedUtils;

/**
 * Attribution calls that are not events. The attribution SDK is not part of this build, so the push token that
 * uninstall tracking needs is kept in the app's own event log under the title "AF", like the events of AFPresent.
 */
public class AFEvent {
    private static final AFEvent instance = new AFEvent();

    public static AFEvent getInstance() {
        return instance;
    }

    public void updateServerUninstallToken(Context context, String token) {
        LaliBuriedUtils.getInstance().saveBuried("af_uninstall_token", AFPresent.EVENT_TITLE, LaliBuriedUtils.buiriedResponse, token);
    }
}
