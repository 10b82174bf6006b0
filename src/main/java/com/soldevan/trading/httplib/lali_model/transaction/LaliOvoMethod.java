/*
 * Declares the OVO deposit calls: creating a direct order, sending the click to a caller-given
 * domain with a map body, and notifying by token. The last two return a bare Observable of Object,
 * outside the LaliOKHttpResult wrapper.
 */
package com.soldevan.trading.httplib.lali_model.transaction;

import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.Map;

public interface LaliOvoMethod {

    /************** 直连代收充值下单接口, 2 ****************/
    Observable<LaliOKHttpResult<LaliDepositCreateOrderBean>> depositCreateOrderInni(Object object);

    /************** OVOCLick点击 ****************/
    Observable<Object> reqOvoClick(String domain, Map<String, Object> object);

    /************ OVO Click 点击之后通知服务器 ****************/
    Observable<Object> reqNotifyOvo(String token);
}
