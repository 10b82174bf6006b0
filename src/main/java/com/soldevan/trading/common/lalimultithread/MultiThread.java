package com.soldevan.trading.common.lalimultithread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread and hands their result, or their failure, to a callback on the
 * main thread. A null task is ignored.
 */
public class MultiThread {

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MultiThread(ExecutorService executor) {
        this.executor = executor;
    }

    public <T> void async(final Callable<T> callable, final AsyncCallback<T> callback) {
        if (callable == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = callable.call();
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    }
                } catch (final Throwable t) {
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(t);
                            }
                        });
                    }
                }
            }
        });
    }

    public static class Builder {

        private final ExecutorService executor;

        private Builder(ExecutorService executor) {
            this.executor = executor;
        }

        /**
         * A pool that grows as tasks come and reuses idle threads.
         */
        public static Builder createCacheable() {
            return new Builder(Executors.newCachedThreadPool());
        }

        public MultiThread build() {
            return new MultiThread(executor);
        }
    }
}
