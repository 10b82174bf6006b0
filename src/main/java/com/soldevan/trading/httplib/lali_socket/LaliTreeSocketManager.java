/*
 * Keeps one shared WebSocket client and runs connect work on a single-thread executor. connect()
 * drops a repeat request made within 15 seconds of an unanswered one, decides whether the client
 * must be rebuilt by clearing socketSignToken, and queues connectBg. connectBg rebuilds or reuses
 * the client, then connects or reconnects it according to its ready state. closeConnect() closes
 * an open client and arms a main-thread watchdog; client callbacks call resetSendRequest, which
 * clears the pending flags and cancels that watchdog. Caller, executor, socket and main threads
 * all read and write these flags.
 */
package com.soldevan.trading.httplib.lali_socket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.java_websocket.enums.ReadyState;
import org.json.JSONObject;

public class LaliTreeSocketManager {
    private static LaliTreeSocketManager socketManage;

    public final String TAG = "TreeSocketManage";
    public boolean isResTart = false;
    /**
     * Set by each accepted connect request; cleared by resetSendRequest or when connectBg has no
     * callback to wait for.
     */
    private boolean isSendReconnected = false;
    /**
     * True only between closing an open client and the next resetSendRequest; the watchdog reports
     * only while it is still set.
     */
    private boolean isSendCloseConnect;
    private long lastRequestSendTime = 0L;
    /**
     * 15000 ms, used as the client connect timeout, the request-merge window and the watchdog
     * delay.
     */
    private final int connectTimeOut = 15 * 1000;
    private ExecutorService executorService;
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Token the current client was built for; an empty value forces connectBg to build a new
     * client and connect to create a new executor.
     */
    private String socketSignToken;


    public static LaliTreeSocketManager getInstance() {
        if (socketManage == null) {
            synchronized (LaliTreeSocketManager.class) {
                if (socketManage == null) {
                    socketManage = new LaliTreeSocketManager();
                }
            }
        }
        return socketManage;
    }

    /**
     * removeCheckSocketBroken nulls both fields, so a fresh handler and runnable are always made
     * here and at most one check is pending.
     */
    private void checkSocketConnectBroken() {
        //超时后检测
        removeCheckSocketBroken();
        if (checkSocketBrokenHandler == null) {
            checkSocketBrokenHandler = new Handler(Looper.getMainLooper());
        }
        if (socketBrokenRunnable == null) {
            socketBrokenRunnable = new CheckSocketBrokenRunnable(null);
        }
        checkSocketBrokenHandler.postDelayed(socketBrokenRunnable, connectTimeOut);
    }

    /**
     * 关闭请求发出后超时仍未收到回调时，通知 socket 已断开
     */
    public class CheckSocketBrokenRunnable implements Runnable {
        public CheckSocketBrokenRunnable(SocketConstructorTag tag) {
            // The tag is ignored; it only selects this public overload.
            this();
        }

        private CheckSocketBrokenRunnable() {
        }

        @Override
        public void run() {
            // Reports only if the client is still not open and no callback has reset the close
            // request within 15 seconds. Code -2 with remote false marks this synthetic close, and
            // clearing the token makes the next connect build a new client.
            if (!isConnect()) {
                if (isSendCloseConnect) {
                    if (mLaliTreeSocketClient != null) {
                        socketSignToken = "";
                        resetSendRequest();
                        if (mLaliTreeSocketClient.getSocketServerCallback() != null) {
                            mLaliTreeSocketClient.getSocketServerCallback().onClose(-2, "socket is broken", false);
                        }
                    }
                }
            }
        }
    }


    private CheckSocketBrokenRunnable socketBrokenRunnable;
    private Handler checkSocketBrokenHandler;
    private URI uri;
    private LaliTreeSocketClient mLaliTreeSocketClient;

    private void connectBg(String token, String address, SocketServerCallback serverCallback) {
        try {
            if (mLaliTreeSocketClient == null
                    || TextUtils.isEmpty(socketSignToken) || !socketSignToken.equals(token)) {
                closeHeartService();
                initSocket(token, address, serverCallback);
            }
            // If initSocket returned early on a null address with no client, this throws and the
            // catch clears isSendReconnected.
            mLaliTreeSocketClient.setSocketServerCallback(serverCallback);
            if (!mLaliTreeSocketClient.isOpen()) {
                if (mLaliTreeSocketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                    try {
                        mLaliTreeSocketClient.startConnectionLostTimer();
                        // The library allows connect() only once per client and throws
                        // IllegalStateException on reuse; clearing the flag lets a later request
                        // through.
                        mLaliTreeSocketClient.connect();
                    } catch (IllegalStateException e) {
                        isSendReconnected = false;
                    }
                } else if (mLaliTreeSocketClient.getReadyState().equals(ReadyState.CLOSING) || mLaliTreeSocketClient.getReadyState().equals(ReadyState.CLOSED)) {
                    mLaliTreeSocketClient.reconnect();
                }
            } else {
                // Already open, so no onOpen will arrive to clear the flag.
                isSendReconnected = false;
            }
        } catch (Exception e) {
            isSendReconnected = false;
            if (isConnect()) {
                LaliTreeSocketManager.getInstance().closeConnect("socket_manager_error");
            }
        }
    }


    /**
     * 初始化
     */
    private void initSocket(String token, String address, SocketServerCallback serverCallback) {
        // Returns without touching the token or the old client.
        if (address == null) return;
        uri = URI.create(address);
        socketSignToken = token;
        //解绑
        if (mLaliTreeSocketClient != null) {
            // Detached before closing so the old client's onClose goes to its test path, not to
            // the app callback.
            mLaliTreeSocketClient.setSocketServerCallback(null);
            mLaliTreeSocketClient.close();
        }
        mLaliTreeSocketClient = new LaliTreeSocketClient(uri, connectTimeOut);
        // Zero turns off the library's lost-connection ping check for this client.
        mLaliTreeSocketClient.setConnectionLostTimeout(0);
        mLaliTreeSocketClient.setSocketServerCallback(serverCallback);
    }


    private void removeCheckSocketBroken() {
        try {
            if (socketBrokenRunnable != null) {
                if (checkSocketBrokenHandler != null) {
                    checkSocketBrokenHandler.removeCallbacks(socketBrokenRunnable);
                }
            }
            checkSocketBrokenHandler = null;
            socketBrokenRunnable = null;
        } catch (Exception e) {

        }
    }

    /**
     * The where label reaches the callback as, for example, "call_back_is_null,true" when the
     * client was open, or "x,false:CLOSED" when it was not; only an open client is actually
     * closed.
     */
    public void closeConnect(String where) {
        try {
            if (mLaliTreeSocketClient != null) {
                SocketServerCallback callback = mLaliTreeSocketClient.getSocketServerCallback();
                if (mLaliTreeSocketClient.isOpen()) {
                    if (callback != null) {
                        callback.onForceCloseSocket(where + "," + "true");
                    }
                    // The flag and watchdog are set before close() so that the resulting onClose
                    // can cancel them through resetSendRequest.
                    isSendCloseConnect = true;
                    checkSocketConnectBroken();
                    mLaliTreeSocketClient.stopConnectionLostTimer();
                    mLaliTreeSocketClient.close();
                } else {
                    if (callback != null) {
                        callback.onForceCloseSocket(where + "," + "false:" + mLaliTreeSocketClient.getReadyState());
                    }
                }
            }
            //必须关闭 否则继续发送
            closeHeartService();
        } catch (Exception e) {
            if (mLaliTreeSocketClient != null && mLaliTreeSocketClient.getSocketServerCallback() != null) {
                mLaliTreeSocketClient.getSocketServerCallback().onExceptionStr(where + "," + "closeConnect:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * 关闭心跳
     */
    public void closeHeartService() {
        // shutdownNow interrupts running heartbeat tasks; the field is then null, so repeated
        // calls do nothing more.
        if (mScheduledExecutorService != null) {
            if (!mScheduledExecutorService.isShutdown()) {
                mScheduledExecutorService.shutdownNow();
            }
        }
        mScheduledExecutorService = null;
    }


    /**
     * 新建
     */
    public void connect(boolean isNewCreate, String where, String token, String address, SocketServerCallback serverCallback) {
        try {
            // Example: a first call passes and stamps the time. A second call 5000 ms later,
            // before any callback reset, sees the flag set and 5000 < 15000, so it returns. A call
            // at 20000 ms passes but, with the flag still set, clears the token and forces a
            // rebuild.
            long timeDex = System.currentTimeMillis() - lastRequestSendTime;
            //连续两个相同的请求合并
            if (isSendReconnected && timeDex < connectTimeOut) {
                return;
            }
            if (serverCallback != null) {
                serverCallback.onStartConnect("pre_connect:" + isSendReconnected + where + lastRequestSendTime + "dex:" + timeDex);
                serverCallback.isNormalConnect();
            }
            if (isSendReconnected) {
                socketSignToken = "";
            }
            lastRequestSendTime = System.currentTimeMillis();
            isSendReconnected = true;
            if (mLaliTreeSocketClient != null) {
                // A closing client, or an unconnected one that already holds a socket, is treated
                // as unusable, so the token is cleared.
                if (mLaliTreeSocketClient.getReadyState() == ReadyState.CLOSING) {
                    socketSignToken = "";
                    if (serverCallback != null) {
                        serverCallback.onStartConnect("socket is CLOSING,need create new");
                    }
                } else if (mLaliTreeSocketClient.getReadyState() == ReadyState.NOT_YET_CONNECTED) {
                    if (mLaliTreeSocketClient.getSocket() != null) {
                        socketSignToken = "";
                        if (serverCallback != null) {
                            serverCallback.onStartConnect("socket not null, NOT_YET_CONNECTED,need create new");
                        }
                    }
                }
            }
            if (isNewCreate) {
                socketSignToken = "";
                if (serverCallback != null) {
                    serverCallback.onStartConnect("create new client");
                }
            }
            // shutdownNow on the old executor interrupts any connectBg still running there before
            // a new executor takes the task.
            if (executorService == null || executorService.isShutdown() || TextUtils.isEmpty(socketSignToken)) {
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
                    connectBg(token, address, serverCallback);
                }
            });
        } catch (Exception e) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    isSendReconnected = true;
                    connectBg(token, address, serverCallback);
                }
            });
        }
    }


    /**
     * 验证是否连接
     */
    public boolean isConnect() {
        if (mLaliTreeSocketClient == null) return false;
        return mLaliTreeSocketClient.isOpen();
    }

    /**
     * A zero time makes the next connect's timeDex equal to the current epoch time, far above the
     * merge window.
     */
    public void resetSendRequest() {
        isSendReconnected = false;
        isSendCloseConnect = false;
        lastRequestSendTime = 0L;
        removeCheckSocketBroken();
    }

    /**
     * Null or empty objects are dropped; the library's send is not wrapped, so its exceptions
     * reach the caller.
     */
    public void send(JSONObject jsonObject) {
        if (mLaliTreeSocketClient != null && jsonObject != null && jsonObject.length() != 0) {
            mLaliTreeSocketClient.send(jsonObject.toString());
        }
    }


    /**
     * 判断回调是否为空
     */
    public boolean socketServerListenerIsNull() {
        // True only for an open client with no callback.
        if (isConnect()) {
            if (mLaliTreeSocketClient != null) {
                if (mLaliTreeSocketClient.getSocketServerCallback() == null) {
                    return true;
                }
            }
        }
        return false;
    }
}
