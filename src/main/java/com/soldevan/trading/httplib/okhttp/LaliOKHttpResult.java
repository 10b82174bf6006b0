package com.soldevan.trading.httplib.okhttp;

/**
 * The server's reply wrapper: status 0 is success, 2 is a lapsed login, any other value is a
 * failure whose reason is in message and, for some calls, in code; data holds the payload.
 */
public class LaliOKHttpResult<T> {

    private int status;
    private String code;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
