/*
 * Runs one WebSocket session for the trading screens. It builds signed connection URLs and JSON
 * requests, hands them to LaliSocketManage, and routes server pushes by businessType to a
 * SocketContract.View. A connect attempt starts a once-per-second tick on the Handler built with
 * the presenter, counting connectSocketUseTime until LOGIN_SUCCESS resets it or the timeout (15
 * seconds by default) gives up. After login, a one-second checker on its own executor thread
 * compares quotation and heartbeat stamps and closes a stale link; onClose then decides whether
 * and how soon the view should reconnect. Work from other threads reaches the socket through
 * socketThreadCheckHandler messages, with the caller tag kept in a shared field.
 */
package com.soldevan.trading.pvlib.net.socket;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.LogUtil;
import com.soldevan.trading.baselib.utils.RSAUtils;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.baselib.views.kchart.KChartBaseView;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_buried.LaliReqBuriedBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.httplib.config.InitLaliConfig;
import com.soldevan.trading.httplib.lali_socket.LaliSocketManage;
import com.soldevan.trading.httplib.lali_socket.LaliTestSocketServerCallBack;
import com.soldevan.trading.httplib.lali_socket.SocketServerCallback;

import java.net.SocketTimeoutException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.java_websocket.framing.CloseFrame;
import org.json.JSONObject;

public class SocketPresent implements SocketContract.Presenter, SocketServerCallback, LaliTestSocketServerCallBack {

    /**
     * Phase labels passed as the third argument of saveBuried, marking a logged event as a load
     * milestone, an outgoing request or a server response.
     */
    public static String buiriedLoadComplete = "loadComplete";
    public static String buiriedRequest = "request";
    public static String buiriedResponse = "response";

    /**
     * Constant mark sent with the first-screen history request in market, unlike sendQuoHis, whose
     * mark is the send time.
     */
    private final long firstScreenMark = -1L;

    public long getFirstScreenMark() {
        return firstScreenMark;
    }

    private static SocketPresent socketPresent;

    /**
     * Arrival stamps in epoch millis. Zero means nothing has arrived since the checker was
     * (re)started, and CheckHeartRunnable only judges staleness when both the line and heartbeat
     * stamps are nonzero.
     */
    private long lastLineResponseTime, lastHeartResponseTime, lastLogLineResponseTime;

    /**
     * Stamp of the latest QUOTATION push, used only to log one "no quotation" event after 10
     * seconds of silence.
     */
    private long lastQuotationTime;

    /**
     * History request stamps exposed through the getters below; market zeroes
     * lastRequestHistoryTime after each first-screen request.
     */
    private long lastRequestHistoryTime;
    private long lastRequestHisSendTime;

    /**
     * 建立socket连接的超时时间（秒）
     */
    private long socketConnectTimeOut = 15;
    /**
     * Seconds elapsed in the current connect attempt, counted by the 20001 tick. 0 means no
     * attempt is running, so the next connect starts a fresh tick.
     */
    private int connectSocketUseTime = 0;

    private HeartRunnable heartRunnable;
    private CheckHeartRunnable checkHeartRunnable;

    /**
     * When true, onClose shows the lost-connection state and resets instead of asking the view to
     * reconnect.
     */
    private boolean isNoReconnectAuto;
    /**
     * Counts onError calls; cleared when the app returns to the foreground or when the connect
     * timing is reset.
     */
    public int socketErrorCount;
    private long socketLastErrorTime;
    /**
     * Number of consecutive closes, each within one second of the previous one; above 5 the
     * reconnect is delayed by two seconds.
     */
    private int oneSecondsReConnectCount = 0;

    /**
     * 心跳检查定时任务
     */
    private ScheduledExecutorService scheduledExecutorService;

    private SocketContract.View mView;

    /**
     * While false, onClose stops the retry loop instead of reconnecting, and the heart checker
     * skips its checks.
     */
    public boolean appIsFront = true;

    public void setAppIsFront(boolean appIsFront) {
        // Returning to the foreground forgets earlier socket errors.
        if(appIsFront) this.socketErrorCount = 0;
        this.appIsFront = appIsFront;
    }

    /**
     * Token captured by getSocketSign and passed with the signed URL on the following connect
     * call.
     */
    private String socketSignToken;

    /**
     * Creates the shared presenter on first use; once it exists the passed view is ignored, so
     * setContractViewListener is needed to attach another view.
     */
    public static SocketPresent getInstance(SocketContract.View mView) {
        if (socketPresent == null) {
            socketPresent = new SocketPresent(mView);
        }
        return socketPresent;
    }

    public SocketPresent(SocketContract.View mView) {
        // Registers itself as both the regular and the test-server listener, and resets the
        // manager's send-request state before any request goes out.
        this.mView = mView;
        LaliSocketManage.getInstance().resetSendRequest();
        LaliSocketManage.getInstance().setSocketServerListener(this);
        LaliSocketManage.getInstance().setTestSocketServerListener(this);
    }

    public void setContractViewListener(SocketContract.View mView) {
        this.mView = mView;
    }

    public void setCreateNewSocketClient(boolean isCanCreateNewClient) {
        this.isCanCreateNewClient = isCanCreateNewClient;
    }

    public String getLastHeartTime() {
        // Debug string of the heartbeat, quotation and last logged quotation/login stamps.
        return "lastH:" + lastHeartResponseTime + "lastP:" + lastLineResponseTime + "realP:" + lastLogLineResponseTime;
    }

    public long getLastRequestHisSendTime() {
        return lastRequestHisSendTime;
    }

    public void setLastRequestHisSendTime(long lastRequestHisSendTime) {
        this.lastRequestHisSendTime = lastRequestHisSendTime;
    }

    public long getLastRequestHistoryTime() {
        return lastRequestHistoryTime;
    }

    public void setLastRequestHistoryTime(long lastRequestHistoryTime) {
        this.lastRequestHistoryTime = lastRequestHistoryTime;
    }

    /**
     * 切换用户
     */
    public void switchAccount() {
        // Tells the server which account this socket serves by sending a USER_CHANGE envelope;
        // nothing is sent when no user is stored or the socket is down.
        UserInfoBean mUserInfo = UserManager.getInstance().getUserEntity();
        UserInfoBean simulateEntity = UserManager.getInstance().getSimulateEntity();
        if (mUserInfo == null) {
            return;
        }
        //连接用户
        try {
            if (!LaliSocketManage.getInstance().isConnect()) return;
            JSONObject mJsonObject = new JSONObject();

            String sign;
            String token = mUserInfo.getToken();
            String accountNumber = mUserInfo.getAccountNumber();
            String userId = mUserInfo.getUserId() + "";
            String clientId = "";

            // The signature is the RSA public-key encryption of "token=…&accountNumber=…", the
            // same input getSocketSign signs. clientId carries the simulated account's user id, or
            // "" when there is none.
            sign = RSAUtils.encryptByPublicKey("token=" + token + "&accountNumber=" + accountNumber, RSAUtils.getPubKey());
            clientId = simulateEntity == null ? "" : String.valueOf(simulateEntity.getUserId());


            mJsonObject.put("accountNumber", accountNumber);
            mJsonObject.put("userId", userId);

            mJsonObject.put("businessType", "USER_CHANGE");
            // mark is the send time, as in the two-argument paramJson.
            mJsonObject.put("mark", System.currentTimeMillis());

            JSONObject data = new JSONObject();
            if (UserManager.getInstance() != null) {
                // "1" when logged in, "0" otherwise.
                data.put("isActual", UserManager.getInstance().isLogin() ? "1" : "0");
            }
            data.put("userId", userId);
            data.put("accountNumber", accountNumber);
            data.put("sign", sign);
            data.put("clientId", clientId);
            mJsonObject.put("data", data);
            LaliSocketManage.getInstance().send(mJsonObject);
            // The device report goes out right after the account change.
            buriedInfoSend();
        } catch (Exception e) {
        }
    }

    public void loginSuccess() {

        // Order matters here. startLineAndHeart zeroes the response stamps and restarts the
        // checker, then the heartbeat is restarted, then the view's product is subscribed together
        // with the account sync. With no product selected, the view is asked to restart without
        // parameters.
        if (!LaliSocketManage.getInstance().isConnect()) return;

        startLineAndHeart();

        startHeart();

        if (mView != null) {
            String selectedProduct = mView.getSelectedProduct();
            String selectProductId = mView.getSelectProductId();
            if (!TextUtils.isEmpty(selectedProduct)) {
                initSocketRequest(selectedProduct, selectProductId, mView.getInterval(), -1);
            } else {
                mView.restartWithNoneParam();
            }
        }

        buriedInfoSend();
    }

    /**
     * 选择产品并同步当前用户
     */
    public void initSocketRequest(String selectedProduct, String selectProductId, int interval, long mark) {
        // The product subscription is sent before the account change.
        selectProduct(selectedProduct, selectProductId);
        switchAccount();
    }

    public void connectToSocketServer(String calledTag) {
        connectToSocketServer(calledTag, 0);

    }

    public void connectToSocketServer(String calledTag, long delayMillis) {
        // Goes through socketThreadCheckHandler when a delay is given, or when called off the main
        // looper with the handler present. For example, a call with 2000 posts CONNECT_SOCKET to
        // run two seconds later. The tag is kept in one field, so when several calls are queued,
        // the last tag is the one logged.
        if (delayMillis != 0 || (socketThreadCheckHandler != null && (Looper.getMainLooper() != Looper.myLooper()))) {
            handlerConnectBuried = calledTag;
            socketThreadCheckHandler.sendEmptyMessageDelayed(CONNECT_SOCKET, delayMillis);
        } else {
            connectSocketServerByMainThread(calledTag);
        }

    }

    /**
     * Tag of the latest deferred connect, read when CONNECT_SOCKET is handled.
     */
    private String handlerConnectBuried = "";

    private void connectSocketServerByMainThread(String calledTag) {
        boolean isNetworkAvailable = LaliNetWorkUtil.isNetWorkAvailable();
        LogUtil.e("connectSocket isNetworkAvailable。。。。。。" + isNetworkAvailable);

        // Without network the attempt is logged and dropped, and no tick starts.
        if (!isNetworkAvailable) {
            if (mView != null) {
                mView.saveBuried("socketCheck", "main", buiriedLoadComplete, "return:not network");
            }
            return;
        }

        // Any explicit connect re-enables automatic reconnect on close.
        isNoReconnectAuto = false;

        // A new per-second tick starts only when no attempt is running (0) or the previous one
        // reached the timeout. A call mid-attempt, say at second 7 of 15, keeps the running count
        // and only retries the connect.
        if (connectSocketUseTime == 0) {
            connectSocketUseTime = 1;
            sendSocketConnectMsg();

            socketErrorCount = 0;
            oneSecondsReConnectCount = 0;

        } else if (connectSocketUseTime >= socketConnectTimeOut) {
            connectSocketUseTime = 1;

            sendSocketConnectMsg();

            socketErrorCount = 0;
            oneSecondsReConnectCount = 0;
        }


        // Connects only when not already connected, and asks for a new client after a timeout
        // error or when a caller requested one. getSocketSign runs before socketSignToken is read
        // in the next line, because it is what fills that field.
        if (!isConnect()) {
            String errorMsg = "connect:" + false + "," + calledTag + ",time:" + connectSocketUseTime + ",maxTime:" + socketConnectTimeOut;
            String connectSign = getSocketSign();
            LaliSocketManage.getInstance().connect(isSocketTimeOut || isCanCreateNewClient, errorMsg, socketSignToken, connectSign, this, this);
        }

    }

    /**
     * 生成socket连接地址及签名参数
     */
    public String getSocketSign() {
        // Appends query parameters directly to the configured socket URL, so that URL must already
        // end where a parameter can follow. Without a stored user, token and accountNumber both
        // fall back to SystemUtil.userUUID() and userId to "0". isActual is "1" for a real account
        // and "0" for a simulated one or none. Result shape: base +
        // "userId=0&sign=…&accountNumber=…&isActual=0&authVersion=2"; any exception yields "".
        try {
            UserInfoBean simulateEntity = UserManager.getInstance().getSimulateEntity();
            String clientId = simulateEntity == null ? null : String.valueOf(simulateEntity.getUserId());
            String userId;
            String sign;
            String token;
            String accountNumber;

            token = UserManager.getInstance().getUserEntity() == null ? SystemUtil.userUUID() : UserManager.getInstance().getUserEntity().getToken();
            accountNumber = UserManager.getInstance().getUserEntity() == null ? SystemUtil.userUUID() : UserManager.getInstance().getUserEntity().getAccountNumber();
            userId = UserManager.getInstance().getUserEntity() == null ? "0" : UserManager.getInstance().getUserEntity().getUserId() + "";
            // Side effect: remembers the token used in this signature for the connect call.
            socketSignToken = token;

            sign = RSAUtils.encryptByPublicKey("token=" + token + "&accountNumber=" + accountNumber, RSAUtils.getPubKey());
            String userType = UserManager.getInstance().getUserEntity() == null ? "0" : "" + (UserManager.getInstance().getUserEntity().isSimulate() ? 0 : 1);

            StringBuilder builder = new StringBuilder();
            String socketUrl = InitLaliConfig.getInstance().getSocketRequestUrl();
            builder.append(socketUrl);
            builder.append("userId=" + userId);
            builder.append("&");
            builder.append("sign=" + sign);
            builder.append("&");
            builder.append("accountNumber=" + accountNumber);
            // clientId is added only when a simulated entity exists.
            if (!TextUtils.isEmpty(clientId)) {
                builder.append("&");
                builder.append("clientId=" + clientId);
            }
            builder.append("&");
            builder.append("isActual=" + userType);
            builder.append("&");
            builder.append("authVersion=" + 2);

            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isConnect() {
        return LaliSocketManage.getInstance().isConnect();
    }

    public void selectProduct(String selectedProduct, String selectProductId) {
        // Subscribes to one product with isAllQuotation "1"; both success and failure are logged
        // through the view.
        if (!LaliSocketManage.getInstance().isConnect()) return;
        try {
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("symbol", selectedProduct);
            mJsonObject.put("productId", selectProductId);
            mJsonObject.put("isAllQuotation", "1");
            JSONObject tJSONObject = paramJson("PRODUCT_CHOOSE", mJsonObject);
            LaliSocketManage.getInstance().send(tJSONObject);
            if (mView != null) {
                mView.saveBuried("productChoose", "main", buiriedRequest, selectedProduct);
            }
        } catch (Exception e) {
            if (mView != null) {
                mView.saveBuried("productChoose", "main", buiriedRequest, "error:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * 请求历史数据
     *
     * @param currentChartType  分时线/K线 1分时线 其他 K线
     * @param selectedProduct   产品名
     * @param minutes           最小时间单位
     * @param productId         产品ID
     */
    public void market(int currentChartType, String selectedProduct, int minutes, String productId) {
        // Returns silently when disconnected; an exception while building or sending is logged as
        // an error through the view.
        if (!LaliSocketManage.getInstance().isConnect()) return;
        try {
            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("symbol", selectedProduct);
            mJsonObject.put("interval", minutes);
            mJsonObject.put("productId", productId);
            mJsonObject.put("version", "3.0");

            JSONObject tJSONObject;
            // CHART_TYPE_LINE selects QUOTATION_HIS and any other type QUOTATION_K_HIS. The mark
            // is firstScreenMark rather than the send time.
            if (currentChartType == KChartBaseView.CHART_TYPE_LINE) {
                tJSONObject = paramJson("QUOTATION_HIS", mJsonObject, firstScreenMark);
            } else {
                tJSONObject = paramJson("QUOTATION_K_HIS", mJsonObject, firstScreenMark);
            }

            LaliSocketManage.getInstance().send(tJSONObject);
            lastRequestHistoryTime = 0;

            if (mView != null) {
                mView.saveBuried("chart_data", "main", buiriedRequest, selectedProduct);
            }
        } catch (Exception e) {
            if (mView != null) {
                mView.saveBuried("chart_data", "main", buiriedRequest, "error:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * 请求历史数据（指定开始时间）
     */
    public void sendQuoHis(int currentChartType, String selectedProduct, int minutes, long startTime, String productId) {
        // Same request as market plus a startTime field, stamped with the current time; exceptions
        // are dropped without logging.
        if (!LaliSocketManage.getInstance().isConnect()) return;
        try {
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("symbol", selectedProduct);
            mJsonObject.put("interval", minutes);
            mJsonObject.put("startTime", startTime);
            mJsonObject.put("productId", productId);
            mJsonObject.put("version", "3.0");

            JSONObject tJSONObject;
            if (currentChartType == KChartBaseView.CHART_TYPE_LINE) {
                tJSONObject = paramJson("QUOTATION_HIS", mJsonObject);
            } else {
                tJSONObject = paramJson("QUOTATION_K_HIS", mJsonObject);
            }
            LaliSocketManage.getInstance().send(tJSONObject);
            if (mView != null) {
                mView.saveBuried("chart_his", "main", buiriedRequest, selectedProduct + minutes);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wraps a payload in the common envelope: the stored user's accountNumber and userId,
     * businessType and mark. data is attached only when the payload is non-null with at least one
     * key, so HEARTBEAT goes out without a data field. With no stored user entity the first put
     * throws, and each caller catches it.
     */
    private JSONObject paramJson(String businessType, JSONObject jsonObject, long mark) throws Exception {
        JSONObject json = new JSONObject();
        json.put("accountNumber", UserManager.getInstance().getUserEntity().getAccountNumber());
        json.put("userId", UserManager.getInstance().getUserEntity().getUserId());
        json.put("businessType", businessType);
        json.put("mark", mark);
        if (jsonObject != null && jsonObject.length() != 0) {
            json.put("data", jsonObject);
        }

        return json;
    }

    private JSONObject paramJson(String businessType, JSONObject jsonObject) throws Exception {
        // This form stamps the envelope with the current time.
        return paramJson(businessType, jsonObject, System.currentTimeMillis());
    }

    public void requestHeartBeat() {
        try {
            // Called by HeartRunnable, and by the checker when quotations go quiet while
            // heartbeats still answer.
            if (!LaliSocketManage.getInstance().isConnect()) return;
            JSONObject tJSONObject = paramJson("HEARTBEAT", null);
            LaliSocketManage.getInstance().send(tJSONObject);
        } catch (Exception e) {
        }
    }

    public void removeContractView() {
        mView = null;
    }

    public void setIsNoReconnectAuto(boolean flag) {
        // Setting the flag also zeroes the tick counter, so the next connect starts a fresh
        // timeout window.
        if (flag) {
            connectSocketUseTime = 0;
        }
        isNoReconnectAuto = flag;
    }

    public void removeHandleMsg() {
        // Cancels the pending per-second connect tick, if any.
        if (handler != null && handler.hasMessages(20001)) {
            handler.removeMessages(20001);
        }
    }

    /**
     * While the counter is below the maximum, each checker tick only increments it and skips the
     * checks. At the maximum, which is its starting value, every tick checks.
     */
    private final int MAX_BACK_TO_FRONT_DELAY_COUNT = 2;
    private int isBackToFrontDelayCount = MAX_BACK_TO_FRONT_DELAY_COUNT;

    public class HeartRunnable implements Runnable {
        @Override
        public void run() {
            requestHeartBeat();
        }
    }

    /**
     * 心跳监测，线程检查
     */
    public class CheckHeartRunnable implements Runnable {
        @Override
        public void run() {
            // Runs on the executor thread once per second. A close from here goes through
            // closeConnect, which posts to the handler because this is not the main looper.
            if (!isConnect()) {
                return;
            }

            if (appIsFront) {
                if(isBackToFrontDelayCount < MAX_BACK_TO_FRONT_DELAY_COUNT) {
                    isBackToFrontDelayCount++;
                    return;
                }
                // Worked cases: a quotation 3000 ms old with a heartbeat 12000 ms old closes the
                // link. A quotation 3000 ms old with a heartbeat 4000 ms old moves the line stamp
                // to now and sends a heartbeat probe, so probes repeat about every two seconds
                // while quotations stay quiet. A quotation under 2000 ms old does nothing.
                if (lastLineResponseTime > 0 && lastHeartResponseTime > 0) {
                    long currentTime = System.currentTimeMillis();
                    long subLastLineQuotation = currentTime - lastLineResponseTime;
                    long subLastHeart = currentTime - lastHeartResponseTime;

                    if (subLastLineQuotation > 2000 && subLastHeart > 10000) {
                        if (LaliSocketManage.getInstance().isConnect()) {
                            closeConnect("limit subQuotation:" + subLastLineQuotation + ",subHeart:" + subLastHeart);
                        }
                    } else if (subLastLineQuotation > 2000 && subLastHeart <= 10000) {
                        lastLineResponseTime = System.currentTimeMillis();
                        requestHeartBeat();
                    }
                }

                // Logs one "no quotation" event after more than 10 seconds without a quotation,
                // then zeroes the stamp so it is not logged again until the next QUOTATION push.
                if (lastQuotationTime > 0) {
                    if ((System.currentTimeMillis() - lastQuotationTime) > 10 * 1000) {
                        if (mView != null) {
                            mView.saveBuried("HeartCheck", "main", buiriedLoadComplete, "no quotation:," + "dexTime:" + (System.currentTimeMillis() - lastQuotationTime));
                        }
                        lastQuotationTime = 0;
                    }
                }
            }
        }
    }


    /**
     * 开启心跳检查线程，每秒检查一次行情与心跳的返回时间
     */
    private void startLineAndHeart() {
        // Replaces any earlier checker executor (shutdownNow interrupts a running check) with a
        // new single thread. It zeroes all response stamps so values from a previous session
        // cannot trigger a close, then runs the check at once and again one second after each run
        // finishes.
        try {
            if (scheduledExecutorService != null) {
                if (!scheduledExecutorService.isShutdown()) {
                    scheduledExecutorService.shutdownNow();
                }

                scheduledExecutorService = null;
            }

            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            lastLineResponseTime = 0;
            lastQuotationTime = 0;
            lastHeartResponseTime = 0;
            lastLogLineResponseTime = 0;

            if (checkHeartRunnable == null) {
                checkHeartRunnable = new CheckHeartRunnable();
            }
            if (mView != null) {
                mView.saveBuried("startCheckHeart", "main", buiriedLoadComplete, "");
            }

            scheduledExecutorService.scheduleWithFixedDelay(checkHeartRunnable, 0, 1, TimeUnit.SECONDS);
        } catch (Exception e) {//开启线程异常
            if (mView != null) {
                mView.saveBuried("startCheckHeart", "main", buiriedLoadComplete, "error:" + e.getLocalizedMessage());
            }
        }
    }

    private void startHeart() {
        // Closes the manager's heartbeat service before starting it again with the same
        // HeartRunnable.
        LaliSocketManage.getInstance().closeHeartService();
        if (heartRunnable == null) {
            heartRunnable = new HeartRunnable();
        }
        LaliSocketManage.getInstance().startHeartbeat(heartRunnable);
    }

    public void stopLineAndHeart() {
        if (mView != null) {
            mView.saveBuried("stopCheckHeart", "main", buiriedLoadComplete, "");
        }

        try {
            // Stamps are zeroed before shutdown, so a check still running sees no stamps and skips
            // the staleness test.
            lastLineResponseTime = 0;
            lastQuotationTime = 0;
            lastHeartResponseTime = 0;
            lastLogLineResponseTime = 0;

            if (scheduledExecutorService != null) {
                if (!scheduledExecutorService.isShutdown()) {
                    scheduledExecutorService.shutdownNow();
                }
            }

            scheduledExecutorService = null;

        } catch (Exception e) { //停止心跳线程异常，不向上抛出
            if (mView != null) {
                mView.saveBuried("stopCheckHeart", "main", buiriedLoadComplete, "error:" + e.getLocalizedMessage());
            }
        }

    }

    /**
     * 重置socket建立连接时间
     */
    public void resetSocketConnectTime() {
        // Restores the 15-second default, overriding setSocketConnectTimeOut. It clears the retry
        // counters and cancels both the tick and any queued CONNECT_SOCKET or CLOSE_SOCKET
        // message.
        socketConnectTimeOut = 15;
        connectSocketUseTime = 0;
        socketErrorCount = 0;
        oneSecondsReConnectCount = 0;
        removeHandleMsg();
        if (socketThreadCheckHandler != null) {
            socketThreadCheckHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Per-second connect tick: each 20001 message adds one to connectSocketUseTime. At 10 the view
     * shows a non-final loading state. At the timeout (15 by default) the view shows the lost
     * state, timing is reset and auto-reconnect is turned off. Otherwise the next tick is queued
     * only while still disconnected. Any other what value throws.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 20001:
                    connectSocketUseTime++;
                    if (connectSocketUseTime == 10) {
                        if (mView != null) {
                            mView.socketLossLoading(false, "10sec");
                        }
                    }
                    if (connectSocketUseTime >= socketConnectTimeOut) {

                        if (mView != null) {
                            mView.socketLossLoading(true, "15sec");
                        }

                        resetSocketConnectTime();
                        setIsNoReconnectAuto(true);
                        if (socketThreadCheckHandler != null) {
                            socketThreadCheckHandler.removeCallbacksAndMessages(null);
                        }

                        return false;
                    }

                    if (!isConnect()) {
                        sendSocketConnectMsg();
                    }

                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }
            return false;
        }
    });

    /**
     * what codes for socketThreadCheckHandler; the connect tick uses 20001 on the other handler.
     */
    private final int CONNECT_SOCKET = 1;
    private final int CLOSE_SOCKET = 2;

    /**
     * Runs deferred connect and close requests on the looper of the thread that built the
     * presenter, using the tag fields stored when each was posted.
     */
    private Handler socketThreadCheckHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case CONNECT_SOCKET:
                    connectSocketServerByMainThread("handler:" + handlerConnectBuried);
                    break;
                case CLOSE_SOCKET:
                    LaliSocketManage.getInstance().closeConnect("handler:" + socketCloseCaller);
                    break;
            }
            return false;
        }
    });

    /**
     * isSocketTimeOut is set by onError when the failure was a SocketTimeoutException. Either flag
     * asks the manager for a new client on the next connect, and isNormalConnect clears both.
     */
    private boolean isSocketTimeOut = false;
    private boolean isCanCreateNewClient = false;

    /**
     * Start of the current connect attempt in millis, consumed once by onOpen or onError to log
     * elapsed time.
     */
    private long startConnectT = 0;

    private void sendSocketConnectMsg() {
        // Without network the whole timing state is reset instead of ticking. Otherwise the
        // pending tick is removed first, so only one 20001 message is queued, one second out.
        if (!LaliNetWorkUtil.isNetWorkAvailable()) {
            resetSocketConnectTime();
            return;
        }

        Message msg = Message.obtain();
        removeHandleMsg();
        msg.what = 20001;
        handler.sendMessageDelayed(msg, 1000);
    }

    private void respSocketTokenInvalid() {
        // Stops automatic reconnect and tells the view the token is invalid.
        setIsNoReconnectAuto(true);
        if (mView != null) {
            mView.tokenInvalid();
        }
    }

    /**
     * Tag of the latest deferred close, read when CLOSE_SOCKET is handled.
     */
    private String socketCloseCaller = "";
    /**
     * 关闭连接，非主线程时交给主线程的Handler处理
     * @param calledTag
     */
    public void closeConnect(String calledTag) {
        // On the main looper, or without a handler, the close runs at once; from any other thread
        // it is posted.
        if (socketThreadCheckHandler == null || (Looper.getMainLooper() == Looper.myLooper())) {
            LaliSocketManage.getInstance().closeConnect(calledTag);
        } else {
            socketCloseCaller = calledTag;
            socketThreadCheckHandler.sendEmptyMessage(CLOSE_SOCKET);
        }
    }

    private void socketConnectCheckTokenInvalid(int code, String reason) {
        // Only a protocol-error close (code 1002) whose reason contains "401 Status line" counts
        // as an invalid token.
        if (code == CloseFrame.PROTOCOL_ERROR && !TextUtils.isEmpty(reason) && reason.contains("401 Status line")) {
            respSocketTokenInvalid();
            if (mView != null) {
                mView.saveBuried("socket_token_invalid_401", "main", buiriedResponse, reason);
            }
        }
    }

    /**
     * 设置socket连接超时时间（秒）
     *
     * @param seconds
     */
    public void setSocketConnectTimeOut(long seconds) {
        // Used by the tick and by onClose until resetSocketConnectTime restores 15.
        socketConnectTimeOut = seconds;
    }


    public boolean socketServerListenerIsNull() {
        return LaliSocketManage.getInstance().socketServerListenerIsNull();
    }

    @Override
    public void onOpen(String statusMessage, int httpStatus) {
        long totalTime = 0;
        // Elapsed connect time is logged only when isNormalConnect recorded a start, and the start
        // is cleared so it is reported once.
        if (startConnectT > 0) {
            totalTime = System.currentTimeMillis() - startConnectT;
            startConnectT = 0;
        }

        if (mView != null) {
            mView.saveBuried("socketOpen", "main", buiriedLoadComplete, statusMessage + httpStatus + (",time:" + totalTime));
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Stops the checker and heartbeat first, then closes the manager's connection if it still
        // reports connected.
        stopLineAndHeart();
        LaliSocketManage.getInstance().closeHeartService();
        if(LaliSocketManage.getInstance().isConnect()) {
            closeConnect("onClose callback");
        }

        if (mView != null) {
            mView.saveBuried("onClose", "main", buiriedResponse, "isFront:" + appIsFront + ",timeout:" + isSocketTimeOut + ",maxErrorTime:" + socketConnectTimeOut + ",code:" + code + ",remote:" + remote + ",reason:" + reason);
        }
        socketConnectCheckTokenInvalid(code, reason);
       // Gives up when the attempt hit the timeout or auto-reconnect is off, including the case
       // just set by a 401 close. Otherwise a background app stops retrying, and in the foreground
       // the reconnect delay depends on how fast closes repeat.
       if (connectSocketUseTime >= socketConnectTimeOut || isNoReconnectAuto) {
            if (mView != null) {
                mView.socketLossLoading(true, "socket_onClose");
            }

           resetSocketConnectTime();
        } else {
            if (!appIsFront) { //app后台要停止重连的线程
                resetSocketConnectTime();
                if (mView != null) {
                    mView.saveBuried("noReconnect", "main", buiriedResponse, "appIsFront:" + appIsFront + ",socketConnectErrorCounts:" + socketErrorCount);
                }
                return;
            }

            // The first close seeds the stamp with now, so it already counts as within one second.
            // Six closes each under a second apart give counts 1 to 6, and the sixth exceeds 5, so
            // the view is asked to reconnect after 2000 ms. A close more than a second after the
            // previous one resets the count to 0 and asks for an immediate reconnect.
            if (socketLastErrorTime <= 0) {
                socketLastErrorTime = System.currentTimeMillis();
            }

            if (socketLastErrorTime > 0 && (System.currentTimeMillis() - socketLastErrorTime) <= 1 * 1000) {
                oneSecondsReConnectCount++;
            } else {
                oneSecondsReConnectCount = 0;
            }

            socketLastErrorTime = System.currentTimeMillis();

            if (mView != null) {
                mView.socketConnectAuto(oneSecondsReConnectCount > 5 ? 2 * 1000 : 0);
            }
        }
    }

    @Override
    public void onError(Exception ex) {
        // A timeout makes the next connect request a new client.
        if (ex instanceof SocketTimeoutException) {
            isSocketTimeOut = true;
        } else {
            isSocketTimeOut = false;
        }

        long totalTime = 0;
        if (startConnectT > 0) {
            totalTime = System.currentTimeMillis() - startConnectT;
            startConnectT = 0;
        }

        if (mView != null) {
            mView.saveBuried("socket_error", "main", buiriedResponse, "isTimeOut:" + isSocketTimeOut + ";" + "time:" + totalTime + ",error:" + ex.getLocalizedMessage());
        }
        // Cleared only by setAppIsFront(true) and resetSocketConnectTime.
        socketErrorCount++;
    }


    @Override
    public void onMessage(String message) {
        try {
            // getString("status") throws when the field is absent, so such messages reach
            // onSocketException. Messages with a status but no businessType are ignored.
            JSONObject messageObject = new JSONObject(message);
            // 缺少status字段时抛出异常
            messageObject.getString("status");
            if (!messageObject.has("businessType")) return;
            String businessType = messageObject.getString("businessType");

            if ("LOGIN_SUCCESS".equals(businessType)) {
                // Login success ends the connect tick and counters, stamps the time, and tells the
                // view the socket is ready.
                resetSocketConnectTime();
                lastLogLineResponseTime = System.currentTimeMillis();
                if (mView != null) {
                    mView.socketConnectIsOk();
                }
                return;
            }

            if ("LOGIN_FAIL".equals(businessType) || "ANOTHER_LOGIN".equals(businessType)) {
                // A failed login and a login elsewhere are both handled as an invalid token.
                respSocketTokenInvalid();
            } else if ("HEARTBEAT".equals(businessType)) {
                // A fresh heartbeat stamp keeps the checker from closing the link while quotations
                // are quiet.
                lastHeartResponseTime = System.currentTimeMillis();
            } else if ("PRODUCT_CHOOSE".equals(businessType)) {
                if (mView != null) {
                    mView.socketProductChoose("");
                }
            } else if ("QUOTATION_HIS".equals(businessType)) {
                if (mView != null) {
                    mView.socketQuotationList(false, message);
                }
            } else if ("QUOTATION_K_HIS".equals(businessType)) {
                if (mView != null) {
                    mView.socketQuotationList(true, message);
                }
            } else if ("USER_CHANGE".equals(businessType)) {

            } else if ("CONNECT_ERROR".equals(businessType)) {
                // A server-reported connect error closes the socket if it is still connected.
                if (isConnect()) {
                    closeConnect("msg:connect error");
                }
            } else if ("QUOTATION".equals(businessType)) {
                // A quotation refreshes the line, quotation and logged stamps together, which
                // keeps CheckHeartRunnable from probing or closing.
                lastLineResponseTime = System.currentTimeMillis();
                lastQuotationTime = System.currentTimeMillis();
                lastLogLineResponseTime = lastLineResponseTime;
                if (mView != null) {
                    mView.socketQuotation(message);
                }
            } else if ("SETTLEMENT".equals(businessType)) {
                if (mView != null) {
                    mView.socketSettlement(message);
                }
            } else if ("DEPOSIT_RESULT".equals(businessType)) {
                if (mView != null) {
                    mView.socketDepositResult(message);
                }
            } else if ("DEPOSIT_PUSH".equals(businessType)) {
                if (mView != null) {
                    mView.socketDepositPush(message);
                }
            } else if ("PRODUCT_PUSH".equals(businessType)) {
                if (mView != null) {
                    mView.socketProductInfoUpdate(message);
                }
            } else if ("WITHDRAWAL_RESULT".equals(businessType)) {
                if (mView != null) {
                    mView.onWithdrawalResultPush(message);
                }
            } else if ("ORDER_PROPORTION_PUSH".equals(businessType)) {
                if (mView != null) {
                    mView.orderProportionPush(message);
                }
            } else if ("AF_INFO_CHANGE".equals(businessType)) {
                if (mView != null) {
                    mView.afIdInfoChange(message);
                }
            }
        } catch (Exception e) {
            if (mView != null) {
                mView.onSocketException(e);
            }
        }
    }

    @Override
    public void onBuriedInfo(String info) {
        // These listener callbacks only log manager events through the view under fixed tags.
        if (mView != null) {
            mView.saveBuried("old_socket", "main", buiriedResponse, info);
        }
    }

    @Override
    public void onForceCloseSocket(String msg) {
        if (mView != null) {
            mView.saveBuried("preCloseSocket", "main", buiriedResponse, msg);
        }
    }

    @Override
    public void onExceptionStr(String exMsg) {
        if (mView != null) {
            mView.saveBuried("socketException", "main", buiriedResponse, exMsg);
        }
    }

    @Override
    public void isNormalConnect() {
        // Signals that a regular connect is starting: it clears both new-client flags and records
        // the start time for onOpen and onError.
        isCanCreateNewClient = false;
        isSocketTimeOut = false;
        startConnectT = System.currentTimeMillis();
    }

    @Override
    public void onStartConnect(String tag) {
        if (mView != null) {
            mView.saveBuried("socketPreConnect", "main", buiriedResponse, tag);
        }
    }

    /**
     * 重置socket发送请求标识
     */
    public void resetSendRequest() {
        LaliSocketManage.getInstance().resetSendRequest();
    }

    public void buriedInfoSend() {
        // Sends the device report as BURY_POINT; nothing is sent when disconnected or when
        // uploadBuriedOnline returns null or empty.
        if (!LaliSocketManage.getInstance().isConnect()) return;
        try {
            JSONObject mJsonObject = new JSONObject();
            String data = uploadBuriedOnline();

            if (TextUtils.isEmpty(data)) return;
            mJsonObject.put("buriedInfo", data);
            JSONObject tJSONObject = paramJson("BURY_POINT", mJsonObject);
            LaliSocketManage.getInstance().send(tJSONObject);
        } catch (Exception e) {
        }
    }

    private String uploadBuriedOnline() {
        // Collects the brand and the stored ad id (each cut to 50 by buriedSubString and set only
        // when non-empty), the OS release, the login state and device info (cut to 600) into a
        // bean, and serializes it with Gson. Any exception returns null.
        LaliReqBuriedBean laliBuriedBean = null;
        try {
            laliBuriedBean = new LaliReqBuriedBean();
            String systemVersion = Build.VERSION.RELEASE;
            String brandName = Build.BRAND;

            if (!TextUtils.isEmpty(brandName)) {
                laliBuriedBean.setSh(StringUtil.buriedSubString(brandName, 50));
            }

            String adId = LaliSPUtils.getString("user_device_ad_id", "");
            if (!TextUtils.isEmpty(adId)) {
                laliBuriedBean.setSw(StringUtil.buriedSubString(adId, 50));
            }
            laliBuriedBean.setSystemVersion(systemVersion);
            String model = SystemUtil.getDeviceInfo();
            laliBuriedBean.setLoginStatue(UserManager.getInstance().isLogin());
            laliBuriedBean.setDeviceModel(StringUtil.buriedSubString(model, 600));
            return GsonUtil.toJsonString(laliBuriedBean);
        } catch (Exception e) {
            return null;
        }

    }

}
