package com.soldevan.trading.common;

/**
 * Whether the app was started properly in this process. It starts at STATUS_RECYCLED (-1): a
 * process that the system rebuilt straight into an inner screen still has it, and those screens
 * restart from the start screen. The start and welcome screens set STATUS_ALIVE (1).
 */
public class AppAliveListener {

    public static final int STATUS_RECYCLED = -1;
    public static final int STATUS_ALIVE = 1;

    private static volatile AppAliveListener instance;

    private volatile int appStatus = STATUS_RECYCLED;

    public static AppAliveListener getInstance() {
        if (instance == null) {
            synchronized (AppAliveListener.class) {
                if (instance == null) {
                    instance = new AppAliveListener();
                }
            }
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
