package com.soldevan.trading.baselib.activity;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the running instance for code that has no context of its own and hands
 * start-up to init(), which the app class implements.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        init();
    }

    /**
     * Sets up the app's frameworks; runs once from onCreate.
     */
    public abstract void init();
}
