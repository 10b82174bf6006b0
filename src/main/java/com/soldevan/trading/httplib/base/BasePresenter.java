package com.soldevan.trading.httplib.base;

import com.google.gson.JsonParseException;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Base of the http presenters: keeps the subscription of the running request and turns a
 * failed call (an error on the stream, or the server's status 2 for a lapsed login) into
 * onDataResultThrowable with its ErrorType.
 */
public class BasePresenter {

    /**
     * Server message of the last reply, kept by the map steps for the observer that follows.
     */
    public String resultMessage;

    private Disposable disposable;

    public void setdisposable(Disposable d) {
        disposable = d;
    }

    public void ondisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    /**
     * A network or parse error of the request stream.
     */
    public void onExceptionInformation(Throwable e, LaliResultCallback callback) {
        if (callback == null) {
            return;
        }
        String message = e == null ? "" : e.getLocalizedMessage();
        callback.onDataResultThrowable(e, errorTypeOf(e), message);
    }

    /**
     * A reply whose status the caller could not take as success or failure: status 2 means the
     * login token is no longer valid.
     */
    public void onExceptionInformation(Throwable e, int status, LaliResultCallback callback) {
        if (status != 2) {
            onExceptionInformation(e, callback);
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onDataResultThrowable(e, ErrorType.USER_TOKEN_ERROR, resultMessage);
    }

    private static ErrorType errorTypeOf(Throwable e) {
        if (e instanceof HttpException) {
            return ErrorType.BAD_NETWORK;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return ErrorType.CONNECT_ERROR;
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException
                || (e instanceof java.io.InterruptedIOException && "timeout".equals(e.getMessage()))) {
            return ErrorType.CONNECT_TIMEOUT;
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            return ErrorType.PARSE_ERROR;
        }
        return ErrorType.UNKNOWN_ERROR;
    }
}
