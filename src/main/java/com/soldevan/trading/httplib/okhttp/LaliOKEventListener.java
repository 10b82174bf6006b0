/*
 * Records the outcome of one OkHttp call and reports it once to the event callback that
 * NetLibBridge supplies. The factory builds a fresh listener for each call and stamps it with its
 * creation time. requestHeadersEnd captures the trace header as the request id, and
 * responseHeadersEnd captures the status code and reason phrase. When the call ends or fails,
 * callComplete sends the request id, encoded path, code and message through eventEnd. A flag stops
 * a second end event from reporting again, and the other event hooks do nothing.
 */
package com.soldevan.trading.httplib.okhttp;

import com.soldevan.trading.baselib.inter.NetLibBridge;
import com.soldevan.trading.baselib.inter.OkEventCallback;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * <P>网络状态监听</P>
 *
 */
public class LaliOKEventListener extends EventListener {
    /**
     * Both client builders set this as their eventListenerFactory, so each Call gets its own
     * listener and the fields below never mix between calls.
     */
    public final static Factory FACTORY = new Factory() {
        @NotNull
        @Override
        public EventListener create(@NotNull Call call) {
            return new LaliOKEventListener(System.nanoTime());
        }
    };
    private long callStartNanos;
    private String requestId;
    /**
     * 同步结果给服务层
     */
    OkEventCallback okEventCallback;
    /**
     * Stays -1, and message stays null, when no response headers arrive (for example when
     * connecting fails), so eventEnd then reports -1.
     */
    private int code = -1;
    private String message;
    /**
     * Set only after a report succeeds. If the callback is still missing, it stays false, so a
     * later end event can still report.
     */
    private boolean isUpload = false;

    private LaliOKEventListener(long callStartNanos) {
        this.callStartNanos = callStartNanos;
    }


    @Override
    public void callStart(@NotNull Call call) {
    }


    public void callComplete(Call call) {
        // The callback is looked up lazily because NetLibBridge may not have one yet when the
        // listener is created. With none, the call goes unreported.
        if (okEventCallback == null) {
            okEventCallback = NetLibBridge.getInstance().getEventCallback();
        }
        if (okEventCallback == null) {
            return;
        }
        if (!isUpload) {
            String url = call.request().url().encodedPath();
            okEventCallback.eventEnd(requestId, url, code, message);
            isUpload = true;
        }
    }

    @Override
    public void callEnd(@NotNull Call call) {
        callComplete(call);
    }

    @Override
    public void callFailed(@NotNull Call call, @NotNull IOException ioe) {
        callComplete(call);
    }
    
    @Override
    public void dnsStart(Call call, String domainName) {
    }
    
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
    }
    
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    }
    
    @Override
    public void secureConnectStart(Call call) {
    }
    
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
    }
    
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
    }
    
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
    }
    
    @Override
    public void connectionAcquired(Call call, Connection connection) {
    }
    
    @Override
    public void connectionReleased(Call call, Connection connection) {
    }
    
    @Override
    public void requestHeadersStart(Call call) {
    }
    
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        // Reads the header that LaliOKHttpManage's headerInterceptor sets. Requests without it,
        // such as those from LaliOKHttpManage2, leave requestId null.
        requestId = request.header("X-Amzn-Trace-Id");
    }
    
    @Override
    public void requestBodyStart(Call call) {
    }
    
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
    }
    
    @Override
    public void requestFailed(Call call, IOException ioe) {
    }
    
    @Override
    public void responseHeadersStart(Call call) {
    }
    
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        // If headers arrive more than once in a call, the last code and message win.
        if (response != null) {
            code = response.code();
            message = response.message();
        }
    }
    
    @Override
    public void responseBodyStart(Call call) {
    }
    
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
    }
    
    @Override
    public void responseFailed(Call call, IOException ioe) {
    }
    
    /** 获取时间差 */
    public String getStepTime() {
        long endNanos = System.nanoTime();
        // Nanoseconds since creation, given in seconds. For example, 1_234_567_890 ns becomes
        // "1.23457" seconds.
        long elapsedNanos = (endNanos - callStartNanos);
        double value = elapsedNanos / 1_000_000_000.0;
        return String.format(Locale.US, "%.5f", value);
    }
    
}
