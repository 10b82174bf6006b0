/*
 * Wraps the OVO HTTP interface behind the LaliOvoMethod contract and forwards each call to one API
 * object held per instance. Only reqOvoClick changes its input, turning a map into a JSON request
 * body. The other two methods pass their arguments through and return the interface's Observable
 * as it is.
 */
package com.soldevan.trading.httplib.lali_model.transaction.transaction_impl;

import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.httplib.lali_api.LaliOVOApi;
import com.soldevan.trading.httplib.lali_model.transaction.LaliOvoMethod;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage2;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LaliOvoImplObj implements LaliOvoMethod {
    /**
     * Obtained from the LaliOKHttpManage2 singleton in the field initializer, so every new
     * instance calls create again.
     */
    private LaliOVOApi notifyApi = LaliOKHttpManage2.getInstance().create(LaliOVOApi.class);

    @Override
    public Observable<Object> reqNotifyOvo(String url) {
        return notifyApi.reqNotifyOvo(url);
    }

    @Override
    public Observable<Object> reqOvoClick(String url, Map<String, Object> map) {
        // Each map entry becomes a JSON member; for example {"amount": 100} is serialized by
        // toString and sent as the body text.
        JSONObject object = new JSONObject(map);
        // The media type is parsed from a constant string, so every body goes out labelled
        // application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return notifyApi.reqOvoClick(url, requestBody);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliDepositCreateOrderBean>> depositCreateOrderInni(Object object) {
        return notifyApi.depositCreateOrderInni(object);
    }
}
