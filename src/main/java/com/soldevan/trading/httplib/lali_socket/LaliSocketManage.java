/*
 * Single shared coordinator for one websocket connection. It creates, reuses, reconnects and
 * closes a LaliSocketClient, runs a heartbeat task every five seconds, and throttles repeated
 * connect requests. connect runs on the caller's thread, decides whether the client must be
 * replaced by clearing socketSignToken, and hands the real work to connectBg on a single-thread
 * executor. isSendReconnected and lastRequestSendTime mark a request in flight, and socket events
 * clear them through resetSendRequest. closeConnect closes an open client and schedules a
 * main-thread check that reports a synthetic close if onClose never arrives.
 */
package com.soldevan.trading.httplib.lali_socket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.java_websocket.enums.ReadyState;
import org.json.JSONObject;

public class LaliSocketManage {
    private static LaliSocketManage socketManage = null;
    public final String TAG = "SocketManage";
    public boolean isResTart = false;
    /**
     * Token the current client was built with. connect empties it to force connectBg to build a
     * new client.
     */
    private String socketSignToken;
    private Handler checkSocketBrokenHandler;
    private CheckSocketBrokenRunnable socketBrokenRunnable;
    private LaliSocketClient mLaliSocketClient;
    private ScheduledExecutorService mScheduledExecutorService;
    private ExecutorService executorService;
    private Runnable runnable;
    private URI uri;
    /**
     * True from a connect request until a socket event or a failure clears it. Together with
     * lastRequestSendTime, it suppresses another request within connectTimeOut.
     */
    private boolean isSendReconnected = false;
    private long lastRequestSendTime = 0;
    /**
     * In milliseconds. It serves as the websocket connect timeout, the throttle window in connect
     * and the delay of the broken-socket check.
     */
    private int connectTimeOut = 3000;
    /**
     * Set when closeConnect closes an open socket; CheckSocketBrokenRunnable acts only while this
     * flag is still set.
     */
    private boolean isSendCloseConnect = false;

    public LaliSocketManage() {
    }

    /**
     * 单例模式
     */
    public static LaliSocketManage getInstance() {
        // The class lock is taken only while the instance is unset, and the second check stops two
        // threads from both creating one.
        if (socketManage == null) {
            synchronized (LaliSocketManage.class) {
                if (socketManage == null) {
                    socketManage = new LaliSocketManage();
                }
            }
        }
        return socketManage;
    }

    /**
     * Runs on the executor thread. A new client is built when none exists, the stored token is
     * empty, or it differs from the one passed; otherwise the existing client is reused.
     */
    private void connectBg(String token, String address, SocketServerCallback socketServerCallback, LaliTestSocketServerCallBack testSocketServerCallBack) {
        try {
            if (mLaliSocketClient == null || TextUtils.isEmpty(socketSignToken) || !socketSignToken.equals(token)) {
                //启动一个新的连接之前，先停止心跳
                closeHeartService();
                initSocket(token, address, socketServerCallback, testSocketServerCallBack);
            }
            // Re-attached even after initSocket, so a reused client reports to the latest caller.
            // If no client exists because the address was null, this throws and the catch below
            // clears the in-flight flag.
            mLaliSocketClient.setSocketServerCallback(socketServerCallback);
            if (!mLaliSocketClient.isOpen()) {
                // A fresh client can connect only once. The library throws IllegalStateException
                // on reuse, and the flag is then cleared so the next request is not throttled.
                if (mLaliSocketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                    try {
                        mLaliSocketClient.startConnectionLostTimer();
                        mLaliSocketClient.connect();
                    } catch (IllegalStateException e) {
                        isSendReconnected = false;
                    }
                }
                //当READYSTATE为CLOSING, CLOSE
                else if (mLaliSocketClient.getReadyState().equals(ReadyState.CLOSING)
                        || mLaliSocketClient.getReadyState().equals(ReadyState.CLOSED)) {
                    // A closing or closed client is restarted in place with its existing URI and
                    // listener.
                    mLaliSocketClient.reconnect();
                }
            } else {
                // Already open, so no open event will arrive to clear the in-flight mark; it is
                // cleared here instead.
                isSendReconnected = false;
            }
        } catch (Exception e) {
            isSendReconnected = false;
            if (isConnect()) {
                // Closes only a socket that is actually open, and tells the listener why.
                LaliSocketManage.getInstance().closeConnect("socket_manager_error");
            }
        }
    }

    private void initSocket(String token, String address, SocketServerCallback socketServerCallback, LaliTestSocketServerCallBack testSocketServerCallBack) {
        // Without an address nothing is replaced, and socketSignToken keeps its old value.
        if (address == null) {
            return;
        }
        uri = URI.create(address);
        socketSignToken = token;
        if (mLaliSocketClient != null) {
            // Detaches the old client's listener so its late close or error events do not reach
            // the current caller, then closes it so its socket and reader thread end.
            mLaliSocketClient.setSocketServerCallback(null);
            mLaliSocketClient.close();
        }
        mLaliSocketClient = new LaliSocketClient(uri, connectTimeOut);
        // 关闭连接丢失检测，不发送也不检查Ping
        mLaliSocketClient.setConnectionLostTimeout(0);
        mLaliSocketClient.setSocketServerCallback(socketServerCallback);
        mLaliSocketClient.setSocketTestCallBack(testSocketServerCallBack);
    }

    /**
     * Restarts the one-shot check: any pending run is cancelled, the handler and runnable are
     * rebuilt, and the check fires connectTimeOut ms later on the main thread, for example 3000 ms
     * after closeConnect.
     */
    private void checkSocketConnectBroken() {
        removeCheckSocketBroken();
        if (checkSocketBrokenHandler == null) {
            checkSocketBrokenHandler = new Handler(Looper.getMainLooper());
        }
        if (socketBrokenRunnable == null) {
            socketBrokenRunnable = new CheckSocketBrokenRunnable();
        }
        checkSocketBrokenHandler.postDelayed(socketBrokenRunnable, connectTimeOut);
    }

    private void removeCheckSocketBroken() {
        try {
            if (socketBrokenRunnable != null && checkSocketBrokenHandler != null) {
                checkSocketBrokenHandler.removeCallbacks(socketBrokenRunnable);
            }
            // Both references are dropped, so the next schedule starts from new objects.
            checkSocketBrokenHandler = null;
            socketBrokenRunnable = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * closeSource is only echoed in callback strings. An open socket gives
     * "call_back_is_null,true"; a socket that is not open gives something like "x,false:CLOSED".
     */
    public void closeConnect(String closeSource) {
        try {
            if (mLaliSocketClient != null) {
                SocketServerCallback socketServerCallback = mLaliSocketClient.getSocketServerCallback();
                if (mLaliSocketClient.isOpen()) {
                    if (socketServerCallback != null) {
                        socketServerCallback.onForceCloseSocket(closeSource + ",true");
                    }
                    // The flag and the check are set before close, so the check can still report
                    // the close if onClose never arrives. If onClose does arrive, resetSendRequest
                    // clears both.
                    isSendCloseConnect = true;
                    checkSocketConnectBroken();
                    mLaliSocketClient.stopConnectionLostTimer();
                    mLaliSocketClient.close();
                } else {
                    if (socketServerCallback != null) {
                        socketServerCallback.onForceCloseSocket(closeSource + ",false:" + mLaliSocketClient.getReadyState());
                    }
                }
            }
            // The heartbeat stops in every case, even when there is no client.
            closeHeartService();
        } catch (Exception e) {
            if (mLaliSocketClient != null && mLaliSocketClient.getSocketServerCallback() != null) {
                mLaliSocketClient.getSocketServerCallback().onExceptionStr(closeSource + ",closeConnect:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * shutdownNow tries to interrupt a running heartbeat. The field is cleared so that
     * startHeartbeat always builds a new scheduler.
     */
    public void closeHeartService() {
        if (mScheduledExecutorService != null) {
            if (!mScheduledExecutorService.isShutdown()) {
                mScheduledExecutorService.shutdownNow();
            }
        }
        mScheduledExecutorService = null;
    }

    /**
     * createNew forces a new client; where is only echoed in the start message. Example with
     * connectTimeOut at 3000: a call 1200 ms after a pending request returns at once. A call 3500
     * ms after it proceeds and, because a request was still pending, empties the token so that a
     * new client is built.
     */
    public void connect(final boolean createNew, final String where, final String token, final String address, final SocketServerCallback socketServerCallback, final LaliTestSocketServerCallBack testSocketServerCallBack) {
        try {
            long elapsed = System.currentTimeMillis() - lastRequestSendTime;
            if (isSendReconnected && elapsed < connectTimeOut) {
                return;
            }
            if (socketServerCallback != null) {
                socketServerCallback.onStartConnect("pre_connect:" + isSendReconnected + where + lastRequestSendTime + "dex:" + elapsed);
                socketServerCallback.isNormalConnect();
            }
            if (isSendReconnected) {
                socketSignToken = "";
            }
            lastRequestSendTime = System.currentTimeMillis();
            isSendReconnected = true;
            if (mLaliSocketClient != null) {
                // A client that is closing, or that has a socket but never connected, is treated
                // as unusable and marked for replacement.
                if (mLaliSocketClient.getReadyState() == ReadyState.CLOSING) {
                    socketSignToken = "";
                    if (socketServerCallback != null) {
                        socketServerCallback.onStartConnect("socket is CLOSING,need create new");
                    }
                } else if (mLaliSocketClient.getReadyState() == ReadyState.NOT_YET_CONNECTED
                        && mLaliSocketClient.getSocket() != null) {
                    socketSignToken = "";
                    if (socketServerCallback != null) {
                        socketServerCallback.onStartConnect("socket not null, NOT_YET_CONNECTED,need create new");
                    }
                }
            }
            if (createNew) {
                socketSignToken = "";
                if (socketServerCallback != null) {
                    socketServerCallback.onStartConnect("create new client");
                }
            }
            // A new executor is made when none is usable or when the client will be replaced.
            // shutdownNow on the old executor tries to interrupt a connectBg still running there,
            // so the newest request is the one that proceeds.
            if (executorService == null
                    || executorService.isShutdown()
                    || TextUtils.isEmpty(socketSignToken)) {
                if (executorService != null) {
                    if (!executorService.isShutdown()) {
                        executorService.shutdownNow();
                    }
                }
                executorService = null;
                executorService = Executors.newSingleThreadExecutor();
            }
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    connectBg(token, address, socketServerCallback, testSocketServerCallBack);
                }
            });
        } catch (Exception e) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    isSendReconnected = true;
                    connectBg(token, address, socketServerCallback, testSocketServerCallBack);
                }
            });
        }
    }

    public boolean isConnect() {
        if (mLaliSocketClient == null) {
            return false;
        }
        return mLaliSocketClient.isOpen();
    }

    /**
     * Called by the client on each event that has a listener. It clears the in-flight mark, the
     * close flag and the timestamp, and cancels any pending broken-socket check.
     */
    public void resetSendRequest() {
        isSendReconnected = false;
        isSendCloseConnect = false;
        lastRequestSendTime = 0;
        removeCheckSocketBroken();
    }

    public void send(JSONObject jsonObject) {
        // Null or empty JSON objects are skipped, and nothing is sent before a client exists.
        if (mLaliSocketClient != null && jsonObject != null && jsonObject.length() != 0) {
            mLaliSocketClient.send(jsonObject.toString());
        }
    }

    public void setSocketServerListener(SocketServerCallback socketServerCallback) {
        if (mLaliSocketClient != null) {
            mLaliSocketClient.setSocketServerCallback(socketServerCallback);
        }
    }

    public void setTestSocketServerListener(LaliTestSocketServerCallBack testSocketServerCallBack) {
        if (mLaliSocketClient != null) {
            mLaliSocketClient.setSocketTestCallBack(testSocketServerCallBack);
        }
    }

    /**
     * True only when the socket is open but its client has no listener; LaliSocketClient.onMessage
     * uses this to close such a connection.
     */
    public boolean socketServerListenerIsNull() {
        if (this.isConnect()) {
            if (mLaliSocketClient != null && mLaliSocketClient.getSocketServerCallback() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any running heartbeat. The task runs at once and then 5 seconds after each run
     * finishes, so a slow run pushes the next one back.
     */
    public void startHeartbeat(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        this.closeHeartService();
        this.runnable = runnable;
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        if (mScheduledExecutorService != null) {
            try {
                mScheduledExecutorService.scheduleWithFixedDelay(this.runnable, 0, 5, TimeUnit.SECONDS);
            } catch (Exception e) {
            }
        }
    }

    public class CheckSocketBrokenRunnable implements Runnable {
        @Override
        public void run() {
            // An open socket needs no report.
            if (isConnect()) {
            } else {
                //socket已断开但没有触发onClose，则重置状态并回调onClose
                if (isSendCloseConnect) {
                    // Clears the token so the next connect builds a new client, then reports code
                    // -2 with remote false to the listener.
                    if (mLaliSocketClient != null) {
                        socketSignToken = "";
                        resetSendRequest();
                        if (mLaliSocketClient.getSocketServerCallback() != null) {
                            mLaliSocketClient.getSocketServerCallback().onClose(-2, "socket is broken", false);
                        }
                    }
                }
            }
        }
    }
}
