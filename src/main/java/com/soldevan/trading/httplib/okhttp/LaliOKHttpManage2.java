/*
 * A second Retrofit singleton built like LaliOKHttpManage, but with longer limits (20 s per
 * connect, read and write, and 25 s per call) and a lenient Gson converter. Its interceptor passes
 * the request on unchanged and reports an empty id with the path to the event callback. It then
 * forwards the network response's date header through onResponse. No trace header is added, so
 * LaliOKEventListener reports these calls with a null request id.
 */
package com.soldevan.trading.httplib.okhttp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldevan.trading.baselib.inter.NetLibBridge;
import com.soldevan.trading.baselib.inter.OkEventCallback;
import com.soldevan.trading.httplib.config.InitLaliConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("unchecked")
public class LaliOKHttpManage2 {
    private static LaliOKHttpManage2 instance;

    private Retrofit retrofit;
    private OkHttpClient.Builder httpClientBuilder;
    /* 设置超时时间为 20s */
    private static long TIME_OUT = 1000 * 20;
    private static long TIME_OUT_CALL = 1000 * 25;
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * 同步结果给服务层
     *
     */
    private OkEventCallback okEventCallback;
    private LaliOKEventListener OSOKEventListener;

    /**
     * mGson is declared below, but field initializers run in source order before this body, so it
     * is ready when initRetrofit uses it. The client builder must exist before initRetrofit builds
     * the client from it.
     */
    private LaliOKHttpManage2() {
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
            // Copies method and body into a new request without adding headers, so the request
            // goes out as the service built it.
            Request request = originalRequest.newBuilder()
                    .method(originalRequest.method(), originalRequest.body())
                    .build();

            if (okEventCallback == null) {
                okEventCallback = NetLibBridge.getInstance().getEventCallback();
            }
            if (okEventCallback != null) {
                String url = request.url().encodedPath();
                // Passes an empty id where LaliOKHttpManage passes its generated cookie value.
                okEventCallback.onRequestId("", url);
            }
            Response response = chain.proceed(request);
            // Only a response fetched from the network with a date header is reported, because
            // cache-only responses have no networkResponse.
            if (okEventCallback != null && response != null && response.networkResponse() != null
                    && response.networkResponse().headers() != null && response.networkResponse().headers().names().contains("date")) {
                String time = response.networkResponse().headers().get("date");
                okEventCallback.onResponse(time, 1);
            }
            return response;

        }
    };

    /**
     * 获取单例
     */
    public static LaliOKHttpManage2 getInstance() {
        // The first call builds the client and Retrofit and reads the base URL from InitLaliConfig
        // then. Later URL changes do not affect this instance.
        if (instance == null) {
            instance = new LaliOKHttpManage2();
        }
        return instance;
    }

    public void setOkCallback(OkEventCallback eventCallback) {
    }

    private OkHttpClient.Builder initOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order added, so the logger sees the request after
        // headerInterceptor has rebuilt it.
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
        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl(InitLaliConfig.getInstance().getHttpRequestUrl())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Lenient mode lets the converter accept JSON that strict parsing rejects, such as unquoted
     * names or single-quoted strings.
     */
    private final Gson mGson = new GsonBuilder()
            .setLenient()
            .create();

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

}
