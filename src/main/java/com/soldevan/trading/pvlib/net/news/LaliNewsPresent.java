/*
 * Forwards news requests, changing a like status, loading the news list and fetching product
 * prices, to OtherPresenter with the object and callback unchanged.
 */
package com.soldevan.trading.pvlib.net.news;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.lali_presenter.OtherPresenter;

public class LaliNewsPresent<T> {
    /**
     * A new OtherPresenter is made on each call, so nothing is kept between requests.
     */
    public void changeNewsLikeStatus(T object,LaliResultCallback getObjCallback){
        new OtherPresenter().changeNewsLikeStatus(object,getObjCallback);
    }
    public void requestNewsList(T object,LaliResultCallback getObjCallback){
        new OtherPresenter().requestNewsList(object,getObjCallback);
    }
    public void requestNewsProductPrice(T object,LaliResultCallback getObjCallback){
        new OtherPresenter().requestNewsProductPrice(object,getObjCallback);
    }
}
