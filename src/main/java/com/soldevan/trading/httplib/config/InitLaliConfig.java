package com.soldevan.trading.httplib.config;

import android.app.Application;
import android.content.Context;

import java.net.URI;

/**
 * Network settings of the app: the application context and the server addresses. Each address
 * is a setting read from a Java system property, by default this machine's backend:
 * lali.http.url (http api and app update host), lali.socket.url (price socket), lali.tree.url
 * (view-tree action socket) and lali.td.url (analytics service, by default the http url).
 */
public class InitLaliConfig {

    public static final String KEY_HTTP_URL = "lali.http.url";
    public static final String KEY_SOCKET_URL = "lali.socket.url";
    public static final String KEY_TREE_URL = "lali.tree.url";
    public static final String KEY_TD_URL = "lali.td.url";

    private static final String DEFAULT_HTTP_URL = "http://127.0.0.1:8686/";
    private static final String DEFAULT_SOCKET_URL = "ws://127.0.0.1:8687/socket";
    private static final String DEFAULT_TREE_URL = "ws://127.0.0.1:8687/tree";

    /**
     * Host of the view-tree action socket, checked against the certificate on a TLS connection.
     */
    public static String serviceSocketTreeActionHost = URI.create(treeUrl()).getHost();

    private static InitLaliConfig instance;

    private Context context;
    private final String mTdAnalyticsId = "lali_td";

    private InitLaliConfig() {
    }

    public static synchronized InitLaliConfig getInstance() {
        if (instance == null) {
            instance = new InitLaliConfig();
        }
        return instance;
    }

    public void init(Application application, String brokerId, boolean isDebugger) {
        this.context = application.getApplicationContext();
        serviceSocketTreeActionHost = URI.create(treeUrl()).getHost();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Base url of the Retrofit clients; ends with "/" as Retrofit requires.
     */
    public String getHttpRequestUrl() {
        return withSlash(System.getProperty(KEY_HTTP_URL, DEFAULT_HTTP_URL));
    }

    /**
     * Host of the version check; the caller appends "ou/version/check".
     */
    public String getAppUpdateRequestUrl() {
        return getHttpRequestUrl();
    }

    /**
     * Price socket address; the caller appends the query ("userId=...&sign=..."), so it ends
     * with "?".
     */
    public String getSocketRequestUrl() {
        String url = System.getProperty(KEY_SOCKET_URL, DEFAULT_SOCKET_URL);
        return url.endsWith("?") || url.endsWith("&") ? url : url + (url.contains("?") ? "&" : "?");
    }

    public String getSocketTreeActionServer() {
        return treeUrl();
    }

    public String getmTdAnalyticsId() {
        return mTdAnalyticsId;
    }

    public String getmTdAnalyticsServiceUrl() {
        return System.getProperty(KEY_TD_URL, getHttpRequestUrl());
    }

    private static String treeUrl() {
        return System.getProperty(KEY_TREE_URL, DEFAULT_TREE_URL);
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
