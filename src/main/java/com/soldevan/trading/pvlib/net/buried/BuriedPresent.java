/*
 * Forwards buried-data requests to BuriedSendPresenter.getInstance(). The three DTO methods turn
 * the DTO into a JSON string with GsonUtil and send that string. The two tree methods pass their
 * arguments on unchanged. Results come back only through the LaliResultCallback given.
 */
package com.soldevan.trading.pvlib.net.buried;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.httplib.lali_presenter.BuriedSendPresenter;

import java.util.List;

public class BuriedPresent<T> {
    /**
     * T can be any object GsonUtil can serialize; this class does not check its contents.
     */
    public void checkTreeCacheIdInfo(T pBaseDto, LaliResultCallback pCallback) {
        String body = GsonUtil.toJsonString(pBaseDto);
        BuriedSendPresenter.getInstance().checkTreeCacheIdInfo(body,pCallback);
    }

    public void synBuriedList(T pBaseDto, LaliResultCallback pCallback) {
        String body = GsonUtil.toJsonString(pBaseDto);
        BuriedSendPresenter.getInstance().uploadBuriedListInfo(body,pCallback);
    }

    public void synBuriedOnline(T pBaseDto, LaliResultCallback pCallback) {
        String body = GsonUtil.toJsonString(pBaseDto);
        BuriedSendPresenter.getInstance().uploadBuriedOnLine(body,pCallback);
    }

    public void synBuriedTreeToService(String productId, String accountType, String unCompleteId, LaliResultCallback netResultCallback) {
        BuriedSendPresenter.getInstance().synBuriedTreeToService(productId,accountType,unCompleteId,netResultCallback);
    }

    public void synBuriedTreeListToService(String productId, String exchangeId, List<Long> orderTimeList, int accountType, LaliResultCallback netResultCallback) {
        BuriedSendPresenter.getInstance().synBuriedTreeListToService(productId,exchangeId,orderTimeList,accountType,netResultCallback);
    }
}
