/*
 * Declares the product data calls: list, detail, and trade counts for live and simulation modes.
 * Each takes an untyped Object request and returns an RxJava Observable of the LaliOKHttpResult
 * wrapper. The two count calls share one result type, so only the method chosen separates real
 * from simulation data.
 */
package com.soldevan.trading.httplib.lali_model.product;

import com.soldevan.trading.beanlib.net.lali_product.LaliNewProductListBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface ProductDataModel {

    //Product List
    Observable<LaliOKHttpResult<LaliNewProductListBean>> productListNew(Object object);

    //Product Detail
    Observable<LaliOKHttpResult<LaliProductBean>> productDedailNew(Object object);

    //product transaction count
    Observable<LaliOKHttpResult<List<LaliTradesBean>>> transactionCount(Object object);

    //product(Simulation) transaction count
    Observable<LaliOKHttpResult<List<LaliTradesBean>>> simulationTransactionCount(Object object);
}
