package com.soldevan.trading.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the screens for the connectivity and Wi-Fi broadcasts: on each one it tells its
 * callback whether the device is now online (netNormal) or offline (netError).
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    private final INetCallback callback;

    public NetWorkStateReceiver(INetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) {
            return;
        }
        if (NetWorkTool.isNetworkConnected(context)) {
            callback.netNormal();
        } else {
            callback.netError();
        }
    }
}
