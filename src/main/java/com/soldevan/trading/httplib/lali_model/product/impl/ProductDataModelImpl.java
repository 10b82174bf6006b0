/*
 * Implements the product data contract by forwarding each call, with its argument unchanged, to a
 * LaliProductApi created by the HTTP manager. Each Observable is returned directly. No mapping,
 * caching or error handling happens here.
 */
package com.soldevan.trading.httplib.lali_model.product.impl;

import com.soldevan.trading.beanlib.net.lali_product.LaliNewProductListBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.httplib.lali_api.LaliProductApi;
import com.soldevan.trading.httplib.lali_model.product.ProductDataModel;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ProductDataModelImpl implements ProductDataModel {

    /**
     * Created once in the constructor and shared by all four methods.
     */
    private LaliProductApi mProductApi;

    /**
     * There is no constructor taking an event callback, so this model never sets one on the
     * manager.
     */
    public ProductDataModelImpl(){
        mProductApi = LaliOKHttpManage.getInstance().create(LaliProductApi.class);
    }

    /**Product list**/
    @Override
    public Observable<LaliOKHttpResult<LaliNewProductListBean>> productListNew(Object object) {
        return mProductApi.productListNew(object);
    }


    /**Product detail**/
    @Override
    public Observable<LaliOKHttpResult<LaliProductBean>> productDedailNew(Object object) {
        return mProductApi.productDedailNew(object);
    }


    /**product transaction count**/
    @Override
    public Observable<LaliOKHttpResult<List<LaliTradesBean>>> transactionCount(Object object) {
        return mProductApi.transactionCount(object);
    }


    /**product(Simulation) transaction count**/
    @Override
    public Observable<LaliOKHttpResult<List<LaliTradesBean>>> simulationTransactionCount(Object object) {
        return mProductApi.simulationTransactionCount(object);
    }
}
