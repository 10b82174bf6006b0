/*
 * Firebase messaging service that registers each new push token with the ThinkingData push tracker
 * and then forwards it to whatever INotify GPTool currently holds.
 */
package com.soldevan.trading.common.firebase;

import androidx.annotation.NonNull;

import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.firebase.messaging.FirebaseMessagingService;

public class LaliFirebaseInstanceIDService extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String s) {
        TAPushTrackHelper.onFcmTokenRegister(s);
        super.onNewToken(s);
        updateFireBaseToken(s);
    }

    /**
     * 更新token
     */
    public void updateFireBaseToken(String firebaseToken) {
        INotify iNotify = GPTool.getInstance().getINotify();
        // Without a registered listener, the token goes nowhere further from here.
        if (iNotify != null) {
            iNotify.notifyWithToken(firebaseToken);
        }
    }

}
