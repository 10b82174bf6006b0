/*
 * A Java-WebSocket client using the RFC 6455 draft with a caller-given connect timeout; below
 * Android N it connects through LaliTreeSSLCustomServerFactory. Each lifecycle event first clears
 * the manager's pending-request state and is then forwarded to the current SocketServerCallback.
 * With no callback set, events go as text to a weakly held test listener, and an unhandled message
 * may make the manager close its connection.
 */
package com.soldevan.trading.httplib.lali_socket;

import android.os.Build;

import java.lang.ref.WeakReference;
import java.net.URI;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class LaliTreeSocketClient extends WebSocketClient {
    private LaliTreeSSLCustomServerFactory sslCustomServerFactory;
    private SocketServerCallback socketServerCallback;
    /**
     * Weak, so this client does not keep the test listener alive.
     */
    private WeakReference<LaliTestSocketServerCallBack> testWeakReference;

    public LaliTreeSocketClient(URI serverUri, int timeOut) {
        super(serverUri, new Draft_6455(), null, timeOut);
        // Newer versions use the library's default socket factory and its SSL parameter setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            sslCustomServerFactory = new LaliTreeSSLCustomServerFactory();
            setSocketFactory(sslCustomServerFactory);
        }
    }


    private void senTestMsg(String msg) {
        try {
            if (testWeakReference != null) {
                LaliTestSocketServerCallBack callBack = testWeakReference.get();
                if (callBack != null) {
                    callBack.onBuriedInfo(msg);
                }
            }
        } catch (Exception e) {
        }
    }


    public SocketServerCallback getSocketServerCallback() {
        return socketServerCallback;
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // resetSendRequest clears isSendReconnected first, so a reconnect started from the
        // callback is not dropped by the manager's 15 second merge window.
        if (socketServerCallback != null) {
            LaliTreeSocketManager.getInstance().resetSendRequest();
            socketServerCallback.onClose(code, reason, remote);
        } else {
            senTestMsg("onClose:" + code + ",reason:" + reason + ",remote:" + remote + this.toString());
        }
    }

    @Override
    public void onError(Exception e) {
        if (socketServerCallback != null) {
            LaliTreeSocketManager.getInstance().resetSendRequest();
            socketServerCallback.onError(e);
        } else {
            senTestMsg("onError:" + e.getLocalizedMessage() + this.toString());
        }
    }

    @Override
    public void onMessage(String message) {
        if (socketServerCallback != null) {
            LaliTreeSocketManager.getInstance().resetSendRequest();
            socketServerCallback.onMessage(message);
        } else {
            // The manager checks its own current client, which may be a different instance from
            // this one, and closes only if that client is open with no callback.
            if (LaliTreeSocketManager.getInstance().socketServerListenerIsNull()) {
                LaliTreeSocketManager.getInstance().resetSendRequest();
                LaliTreeSocketManager.getInstance().closeConnect("call_back_is_null");
            }
        }
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        if (socketServerCallback != null) {
            LaliTreeSocketManager.getInstance().resetSendRequest();
            socketServerCallback.onOpen(handshakedata.getHttpStatusMessage(), handshakedata.getHttpStatus());
        } else {
            senTestMsg("open:" + this.toString());
        }
    }

    public void setSocketServerCallback(SocketServerCallback socketServerCallback) {
        this.socketServerCallback = socketServerCallback;
    }

    @Override
    public void onSetSSLParameters(SSLParameters params) {
        try {
            // On older versions the library's default SSL parameter setup is skipped; host
            // checking there comes from the custom factory's handshake listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                super.onSetSSLParameters(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startConnectionLostTimer() {
        super.startConnectionLostTimer();
    }

    @Override
    public void stopConnectionLostTimer() {
        super.stopConnectionLostTimer();
    }
}
