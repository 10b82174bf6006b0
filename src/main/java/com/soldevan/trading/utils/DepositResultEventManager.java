/*
 * Static relay that holds at most one DepositEvent and one DepositOrderState. Each send method
 * forwards to the current holder, or does nothing when none is registered. Registering replaces
 * the previous listener, and unregistering clears the slot no matter who filled it. So one owner's
 * unregister call also removes a listener that someone else registered later.
 */
package com.soldevan.trading.utils;

public class DepositResultEventManager {
    private static DepositEvent mEvent;
    private static DepositOrderState mOrderState;

    // 注册充值结果监听
    public static void registerEventListener(DepositEvent listener){
        // Overwrites any earlier listener, which then stops receiving results without being told.
        mEvent = listener;
    }

    // 注册订单状态监听
    public static void registerDepositListener(DepositOrderState listener){
        mOrderState = listener;
    }

    // 发送充值结果
    public static void sendEvent(Object o){
        if (mEvent != null){
            mEvent.depositResult(o);
        }
    }

    // 通知请求订单
    public static void requestOrderState(Object o){
        if (mOrderState != null){
            mOrderState.depositRequestOrder(o);
        }
    }

    //关闭load 展示
    public static void closeLoadingEvent(Object o){
        if (mOrderState != null){
            mOrderState.closeLoadingEvent(o);
        }
    }

    // 通知订单响应
    public static void responseOrderState(){
        if (mOrderState != null){
            mOrderState.depositResponseOrder();
        }
    }

    // 取消充值结果的监听
    public static void unregisterEventListener(){
        mEvent = null;
    }

    // 取消订单状态的监听
    public static void unregisterDepositListener(){
        mOrderState = null;
    }

}
