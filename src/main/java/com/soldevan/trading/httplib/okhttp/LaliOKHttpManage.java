/*
 * Holds one lazily created Retrofit instance. Its OkHttp client uses 10 s connect, read and write
 * timeouts, a 15 s whole-call timeout and no retry on connection failure. Each request first
 * passes through headerInterceptor. It adds JSON and cookie headers with a generated id, tells the
 * event callback which id and path are starting, and reports the response's date header. The
 * request then passes through a body-level logging interceptor, while LaliOKEventListener reports
 * each call's end. The client builder must exist before Retrofit is built, because initRetrofit
 * reads the builder field. Service proxies come from create.
 */
package com.soldevan.trading.httplib.okhttp;

import com.soldevan.trading.baselib.inter.NetLibBridge;
import com.soldevan.trading.baselib.inter.OkEventCallback;
import com.soldevan.trading.baselib.utils.RequestIdRandomUtils;
import com.soldevan.trading.httplib.config.InitLaliConfig;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络连接 初始化
 *
 */
@SuppressWarnings("unchecked")
public class LaliOKHttpManage {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LaliOKHttpManage instance;

    private Retrofit retrofit;
    private OkHttpClient.Builder httpClientBuilder;
    /* 设置超时时间为 10s */
    private static long TIME_OUT = 1000 * 10;
    /**
     * Caps the whole call, from connecting through reading the body and including any redirects,
     * at 15 s. TIME_OUT applies to each connect, read and write separately.
     */
    private static long TIME_OUT_CALL = 1000 * 15;
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * 同步结果给服务层
     *
     */
    private OkEventCallback okEventCallback;

    /**
     * Field initializers, headerInterceptor included, have already run at this point, so
     * initOkHttpClient can add the interceptor. The builder must be set before initRetrofit, which
     * builds the client from it.
     */
    private LaliOKHttpManage() {
        if (httpClientBuilder == null) {
            httpClientBuilder = initOkHttpClient();
        }
        if (retrofit == null) {
            retrofit = initRetrofit();
        }
        if (okEventCallback == null) {
            okEventCallback = NetLibBridge.getInstance().getEventCallback();
        }
    }

    private Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // 设置头部
            String cookie = "yh=" + RequestIdRandomUtils.getInstance().getRequestId();
            // The same cookie value goes into both Cookie and X-Amzn-Trace-Id, and
            // LaliOKEventListener reads the latter back as the request id. addHeader appends, so
            // any header of the same name already on the request stays alongside the new one.
            Request request = originalRequest.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .addHeader("Cookie", cookie)
                    .addHeader("X-Amzn-Trace-Id", cookie)
                    .method(originalRequest.method(), originalRequest.body())
                    .build();

            // The callback is fetched lazily because it may be registered after this manager is
            // built. With none, the request still proceeds but goes unreported.
            if (okEventCallback == null) {
                okEventCallback = NetLibBridge.getInstance().getEventCallback();
            }
            if (okEventCallback != null) {
                String url = request.url().encodedPath();
                okEventCallback.onRequestId(cookie, url);
            }
            Response response = chain.proceed(request);
            // Reports only a response that came from the network and carries a date header. A
            // response served purely from cache has no networkResponse.
            if (okEventCallback != null && response != null && response.networkResponse() != null
                    && response.networkResponse().headers() != null && response.networkResponse().headers().names().contains("date")) {
                String time = response.networkResponse().headers().get("date");
                okEventCallback.onResponse(time, 1);
            }
            return response;

        }
    };

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllCerts()}, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return sSLSocketFactory;
    }

    public static class TrustAllCerts implements X509TrustManager {
        private TrustAllCerts() {
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        private TrustAllHostnameVerifier() {
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    /**
     * 获取单例
     */
    public static LaliOKHttpManage getInstance() {
        // The first call builds the client and Retrofit and reads the base URL from InitLaliConfig
        // at that moment. Later changes to that URL do not reach this instance.
        if (instance == null) {
            instance = new LaliOKHttpManage();
        }
        return instance;
    }

    public void setOkCallback(OkEventCallback eventCallback) {
    }

    /**
     * Assigns the field as well as returning it. Interceptors run in the order they are added, so
     * the logger sees the headers that headerInterceptor adds.
     */
    private OkHttpClient.Builder initOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.retryOnConnectionFailure(false)
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .callTimeout(TIME_OUT_CALL, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .eventListenerFactory(LaliOKEventListener.FACTORY)
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor);
        return httpClientBuilder;
    }

    /**
     * 创建 Retrofit
     */
    private Retrofit initRetrofit() {
        // Uses a Gson converter with default settings, unlike the lenient one in
        // LaliOKHttpManage2. The RxJava2 adapter lets service methods return RxJava types such as
        // Observable.
        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl(InitLaliConfig.getInstance().getHttpRequestUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Delegates to Retrofit, so every service shares the one client, interceptors and base URL.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

}
