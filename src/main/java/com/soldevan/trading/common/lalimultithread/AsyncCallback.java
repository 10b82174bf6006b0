package com.soldevan.trading.common.lalimultithread;

/**
 * Result of a task run by MultiThread.async, delivered on the main thread.
 */
public interface AsyncCallback<T> {

    void onSuccess(T result);

    void onFailed(Throwable t);
}
