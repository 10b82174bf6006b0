/*
 * A java-websocket client that forwards open, message, close and error events to a replaceable
 * SocketServerCallback. Whenever a callback is set, each event first calls
 * LaliSocketManage.resetSendRequest, which keeps the manager's in-flight flags in step. Without a
 * callback, open, close and error become text for an optional weakly held test listener, and an
 * unhandled message may make the manager close the connection. Before Android N, the client
 * installs LaliSSLCustomServerFactory and checks the peer host name itself after connecting; from
 * N on, it uses the library's SSL parameter hook.
 */
package com.soldevan.trading.httplib.lali_socket;

import android.os.Build;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.net.URI;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class LaliSocketClient extends WebSocketClient {
    private SocketServerCallback socketServerCallback = null;
    private LaliSSLCustomServerFactory sslCustomServerFactory;
    /**
     * A weak reference, so the client does not keep a test listener alive. setSocketTestCallBack
     * never replaces it once it is set.
     */
    private WeakReference<LaliTestSocketServerCallBack> testWeakReference;

    public LaliSocketClient(URI serverUri, int timeout) {
        // The timeout is the library's connect timeout in milliseconds; the null argument means no
        // extra handshake headers are sent.
        super(serverUri, new Draft_6455(), null, timeout);
        // Uses the same cutoff as onSetSSLParameters, so the custom factory and the manual host
        // check are always applied together.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            sslCustomServerFactory = new LaliSSLCustomServerFactory();
            setSocketFactory(sslCustomServerFactory);
        }
    }

    @Override
    public void onSetSSLParameters(SSLParameters sslParameters) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and later, the library's default SSL parameter handling is kept unchanged.
                super.onSetSSLParameters(sslParameters);
            } else {
                verifyPeerHost();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the negotiated session against the URI host using the platform's default
     * HostnameVerifier. On a mismatch the socket is closed, so the connection fails instead of
     * exchanging data. getSession completes the handshake first if it is still pending.
     */
    private void verifyPeerHost() {
        Socket socket = getSocket();
        if (!(socket instanceof SSLSocket)) {
            return;
        }
        SSLSocket sslSocket = (SSLSocket) socket;
        SSLSession session = sslSocket.getSession();
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(getURI().getHost(), session)) {
            try {
                sslSocket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Passes a diagnostic string to the test listener if it is still reachable. Any exception is
     * swallowed so that reporting cannot disturb the event being handled.
     */
    private void senTestMsg(String msg) {
        try {
            if (testWeakReference != null) {
                LaliTestSocketServerCallBack testSocketServerCallBack = testWeakReference.get();
                if (testSocketServerCallBack != null) {
                    testSocketServerCallBack.onBuriedInfo(msg);
                }
            }
        } catch (Exception e) {
        }
    }

    public SocketServerCallback getSocketServerCallback() {
        return socketServerCallback;
    }

    public void setSocketServerCallback(SocketServerCallback socketServerCallback) {
        this.socketServerCallback = socketServerCallback;
    }

    public void setSocketTestCallBack(LaliTestSocketServerCallBack testSocketServerCallBack) {
        // Only the first non-null listener is kept; later calls are ignored.
        if (testWeakReference == null && testSocketServerCallBack != null) {
            testWeakReference = new WeakReference<>(testSocketServerCallBack);
        }
    }

    @Override
    public void onMessage(String message) {
        if (socketServerCallback != null) {
            // The reset runs before the callback, so a connect started from inside onMessage is
            // not throttled as a duplicate request.
            LaliSocketManage.getInstance().resetSendRequest();
            socketServerCallback.onMessage(message);
        } else {
            // With no listener on this client, the manager closes the link only when its client is
            // open and reports no listener; otherwise the message is dropped.
            if (LaliSocketManage.getInstance().socketServerListenerIsNull()) {
                LaliSocketManage.getInstance().resetSendRequest();
                LaliSocketManage.getInstance().closeConnect("call_back_is_null");
            }
        }
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        if (socketServerCallback != null) {
            LaliSocketManage.getInstance().resetSendRequest();
            socketServerCallback.onOpen(handshakedata.getHttpStatusMessage(), handshakedata.getHttpStatus());
        } else {
            // With no main listener, the open event is reported only to the test listener.
            senTestMsg("open:" + toString());
        }
    }

    @Override
    public void startConnectionLostTimer() {
        // Only delegates to the library; LaliSocketManage calls it just before connect.
        super.startConnectionLostTimer();
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (socketServerCallback != null) {
            LaliSocketManage.getInstance().resetSendRequest();
            // remote is true when the server, rather than this side, started the close.
            socketServerCallback.onClose(code, reason, remote);
        } else {
            senTestMsg("onClose:" + code + ",reason:" + reason + ",remote:" + remote + toString());
        }
    }

    @Override
    public void onError(Exception ex) {
        if (socketServerCallback != null) {
            LaliSocketManage.getInstance().resetSendRequest();
            socketServerCallback.onError(ex);
        } else {
            senTestMsg("onError:" + ex.getLocalizedMessage() + toString());
        }
    }

    @Override
    public void stopConnectionLostTimer() {
        super.stopConnectionLostTimer();
    }

}
