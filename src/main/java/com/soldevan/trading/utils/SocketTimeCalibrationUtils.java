/*
 * Keeps a running estimate of server time by pairing the last accepted server timestamp with
 * SystemClock.elapsedRealtime at that moment; the estimate is the saved timestamp plus the time
 * elapsed since. setServerTime only moves the anchor forward, and it stops all later checking for
 * good once a value is more than a minute away from the estimate. localSeverTimeBigThanSocketTime
 * compares the estimate with incoming socket timestamps: it re-anchors when the estimate lags, and
 * it reports lags over five seconds, logging once per episode. subTime is only stored and
 * returned.
 */
package com.soldevan.trading.utils;

import android.os.SystemClock;

import com.soldevan.trading.baselib.utils.LogUtil;

/**
 * @apiNote 计算socket 服务器与本地时间是否相差五秒钟
 */
public class SocketTimeCalibrationUtils {

    private static SocketTimeCalibrationUtils instance;

    private SocketTimeCalibrationUtils() {

    }

    public static SocketTimeCalibrationUtils getInstance() {
        if (instance == null) {
            synchronized (SocketTimeCalibrationUtils.class) {
                if (instance == null) {
                    instance = new SocketTimeCalibrationUtils();
                }
            }
        }
        return instance;
    }

    //上次保存的服务器标准时间
    private long serverTime = 0;
    //保存服务器时间时的本地开机运行时间
    private long localSystemClockRealTime = 0;
    private long subTime;


    //如果socket监测到localSeverTimeBigThanSocketTime 的时间差超过5秒时，就记录日志，记录一次后，这个标识设置为true
    //当还是超过5秒，但是这个标识为true，就不再记录
    //当从超过5秒到不过时，再把这个标识设置为false，以上是一个循环
    private boolean hasUploadFiveSecondErrorBuried;

    //当异常标识已经为true ，就不再校验服务器标准时间
    private boolean hasProblem;


    /**
     * 有效的服务器标准时间
     */
    private long getLocalSaveServerTime() {
        // A zero serverTime means nothing has been saved yet, so 0 is returned instead of an
        // elapsed-time offset.
        if (serverTime == 0) {
            return serverTime;
        }
        long localRealTimeSubTime = localRealTimeSubTime();
        return serverTime + localRealTimeSubTime;
    }

    /**
     * 上次保存服务器时间后本地经过的时间
     */
    private long localRealTimeSubTime() {
        // Uses elapsedRealtime because it keeps counting during deep sleep and is not changed when
        // the user edits the wall clock.
        return SystemClock.elapsedRealtime() - localSystemClockRealTime;
    }


    /**
     * 服务器时间是否有问题,原则上不需要处理
     *
     * @param ts 服务器时间
     * @return 是否有问题
     */
    private boolean localSeverTimeHasProblem(long ts) {
        long currentServerTime = getLocalSaveServerTime();
        if (currentServerTime == 0) {
            return false;
        }
        // Only differences larger than 60000 ms count as a problem. While no time is saved the
        // method returns false above, so the first setServerTime is always accepted.
        long errorMillis = Math.abs(TimeDiffUtils.getTimeDiff(currentServerTime, ts));
        //分 毫秒单位
        long oneMinuteMillis = 60 * 1000;
        //如果本地时间，和修改时间差超过一分钟就异常了
        return errorMillis > oneMinuteMillis;
    }

    /**
     * 设置服务器时间和localSystemClockRealTime时间 这是一组固定时间，正常 localSystemClockRealTime+serverTime 是一个一直固定的标准线，
     * 具体事件加上这个差值就是准确的标准服务器时间
     */
    private void setServerTimeBySTime(long socketTime) {
        this.serverTime = socketTime;
        this.localSystemClockRealTime = SystemClock.elapsedRealtime();
        return;
    }

    public long getSubTime() {
        return subTime;
    }

    /**
     * 比较本地时间和Socket时间差，本地时间超过socket发来的时间5秒时返回true
     */
    public boolean localSeverTimeBigThanSocketTime(long socketTime) {
        /*
        象征性的验证socket返回的服务器时间有没有错，如果遇到错误，就不在校验
         */
        if (hasProblem) {
            return false;
        }

        long currentServerTime = getLocalSaveServerTime();
        //计算socket 服务器时间与本地接收socket 时间差，
        //如果有小于0的情况，就赋值给本地serverTime，本地才有可能把serverTime校准
        long compareTimeDisparity = TimeDiffUtils.getTimeDiff(currentServerTime, socketTime);

        //如果 本地时间比socket 时间慢1秒以上，就赋值
        if (compareTimeDisparity + 1000L < 0) {
            setServerTimeBySTime(socketTime);
        }

        // The five-second test uses the disparity computed before any re-anchoring above.
        boolean isSlowDevice = compareTimeDisparity > 5000L ? true : false;
        if (isSlowDevice) {
            // Latch so that a lasting lag logs one line; it resets on the first call back under
            // five seconds.
            if (hasUploadFiveSecondErrorBuried == false) {
                LogUtil.e("socket_delay", "socket latest time:" + socketTime + "currentServerTime:" + currentServerTime + ", serverTime:" + serverTime +
                        ", subTime(currentServerTime-sTime):" + compareTimeDisparity + ", localTotalTime:" + localRealTimeSubTime() +
                        ", localSystemClockRealTime:" + localSystemClockRealTime);
                localRealTimeSubTime();
                hasUploadFiveSecondErrorBuried = true;
            }

        } else {
            hasUploadFiveSecondErrorBuried = false;
        }

        return isSlowDevice;
    }

    /**
     * 设置服务器标准时间，时间不合法或不比当前保存的时间新时不更新
     */
    public void setServerTime(long newServerTime) {
        // Zero and negative values are ignored and leave both the anchor and hasProblem unchanged.
        if (newServerTime <= 0) {
            return;
        }
        long currentServerTime = getLocalSaveServerTime();

        if (localSeverTimeHasProblem(newServerTime)) {
            // This flag latches for the life of the singleton. After it is set,
            // localSeverTimeBigThanSocketTime always returns false.
            hasProblem = true;
            return;
        }

        //如果上次的服务器时间比传过来的newServerTime要大，就不要赋值
        if (currentServerTime >= newServerTime) {
            return;
        }

        setServerTimeBySTime(newServerTime);

    }

    public void setSubTime(long subTime) {
        this.subTime = subTime;
    }
}
