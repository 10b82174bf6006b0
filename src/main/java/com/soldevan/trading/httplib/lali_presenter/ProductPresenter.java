/*
 * Starts product requests on ProductDataModelImpl and routes each reply to a LaliResultCallback.
 * Every request runs the model call on the io scheduler and delivers on the Android main thread.
 * Each one hands its Disposable to setdisposable, sends stream errors to onExceptionInformation
 * and calls ondisposable on completion. The detail request and both trade count requests first
 * pass replies through statusFilter, which reports non-zero statuses itself and drops them, then
 * unwrap the data while saving the server message in the inherited resultMessage field. The
 * product list request checks the status inside its observer instead.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_product.LaliNewProductListBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.lali_model.product.impl.ProductDataModelImpl;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductPresenter extends BasePresenter {
    /**
     * 详情
     * @param bean
     * @param laliResultCallback
     * @param <T>
     */
    public <T> void productDedail(T bean, LaliResultCallback laliResultCallback){
        // A null request bean returns at once without touching the callback, so the caller gets
        // neither success nor failure.
        if (bean == null)return;
        // Each call builds its own model instance.
        ProductDataModelImpl repositors = new ProductDataModelImpl();
        // subscribeOn moves the request to the io scheduler, and because observeOn comes before
        // filter and map, the filter, the map and the observer all run on the main thread.
        repositors.productDedailNew(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this.<LaliProductBean>statusFilter(laliResultCallback))
                .map(new Function<LaliOKHttpResult<LaliProductBean>, LaliProductBean>() {
                    @Override
                    public LaliProductBean apply(LaliOKHttpResult<LaliProductBean> productBeanLaliOKhttpResult) throws Exception {
                        // Saves the message before returning the data. If a status 0 reply has
                        // null data, map in RxJava 2 rejects the null and the stream ends in
                        // onError, which goes to onExceptionInformation.
                        LaliProductBean productBean = productBeanLaliOKhttpResult.getData();
                        resultMessage = productBeanLaliOKhttpResult.getMessage();
                        return productBean;
                    }
                })
                .subscribe(new Observer<LaliProductBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                ProductPresenter.this.setdisposable(d);
            }

            @Override
            public void onNext(@NonNull LaliProductBean productBean) {
                // Reached only for status 0 replies with data; a reply dropped by the filter never
                // reaches onNext.
                if (laliResultCallback == null) return;
                laliResultCallback.onDataResultSuccess(productBean);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Handles failures of the call itself and the null-data case from map alike.
                ProductPresenter.this.onExceptionInformation(e,laliResultCallback);
            }

            @Override
            public void onComplete() {
                ProductPresenter.this.ondisposable();
            }
        });
    }

    /**
     * 列表
     * @param bean
     * @param laliResultCallback
     * @param <T>
     */
    public <T> void reqProductList(T bean, LaliResultCallback laliResultCallback){
        // Same silent return on a null bean as the other requests.
        if (bean == null)return;
        ProductDataModelImpl repositors = new ProductDataModelImpl();
        // No filter or map here, so the observer gets the whole wrapped reply and decides success
        // by status itself.
        repositors.productListNew(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliNewProductListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                ProductPresenter.this.setdisposable(d);
            }

            @Override
            public void onNext(LaliOKHttpResult<LaliNewProductListBean> state) {
                if (laliResultCallback == null) return;
                // Status 0 sends the list bean, possibly null, to the callback; any other status
                // sends the server message rather than the result object.
                if (state.getStatus() == 0){
                    laliResultCallback.onDataResultSuccess(state.getData());
                }else {
                    laliResultCallback.onDataResultFailure(state.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                ProductPresenter.this.onExceptionInformation(e,laliResultCallback);
            }

            @Override
            public void onComplete() {
                ProductPresenter.this.ondisposable();
            }
        });
    }

    /**
     * 模拟详情
     * @param bean
     * @param laliResultCallback
     * @param <T>
     */
    public <T> void simulationTransactionCount(T bean, LaliResultCallback laliResultCallback){
        if (bean == null)return;
        ProductDataModelImpl repositors = new ProductDataModelImpl();
        // Same pipeline as productDedail but for a list of trades: status 0 passes the filter, and
        // the map saves the message and unwraps the list.
        repositors.simulationTransactionCount(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this.<List<LaliTradesBean>>statusFilter(laliResultCallback))
                .map(new Function<LaliOKHttpResult<List<LaliTradesBean>>, List<LaliTradesBean>>() {

                    @Override
                    public List<LaliTradesBean> apply(LaliOKHttpResult<List<LaliTradesBean>> listLaliOKHttpResult) throws Exception {
                        // An empty list is still delivered as success; only a null list fails,
                        // through map's null check into onError.
                        List<LaliTradesBean> beanList = listLaliOKHttpResult.getData();
                        resultMessage = listLaliOKHttpResult.getMessage();
                        return beanList;
                    }
                })
                .subscribe(new Observer<List<LaliTradesBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        ProductPresenter.this.setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull List<LaliTradesBean> tradesBean) {
                        if (laliResultCallback == null) return;
                        laliResultCallback.onDataResultSuccess(tradesBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ProductPresenter.this.onExceptionInformation(e,laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ProductPresenter.this.ondisposable();
                    }
                });
    }

    /**
     * 正式详情
     * @param bean
     * @param laliResultCallback
     * @param <T>
     */
    public <T> void transactionCount(T bean, LaliResultCallback laliResultCallback) {
        if (bean == null)return;
        ProductDataModelImpl repositors = new ProductDataModelImpl();
        // Same pipeline as simulationTransactionCount; only the model method called differs.
        repositors.transactionCount(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this.<List<LaliTradesBean>>statusFilter(laliResultCallback))
                .map(new Function<LaliOKHttpResult<List<LaliTradesBean>>, List<LaliTradesBean>>() {

                    @Override
                    public List<LaliTradesBean> apply(LaliOKHttpResult<List<LaliTradesBean>> listLaliOKHttpResult) throws Exception {
                        List<LaliTradesBean> beanList = listLaliOKHttpResult.getData();
                        // Qualified with ProductPresenter.this, this writes the same inherited
                        // field that the other maps write unqualified.
                        ProductPresenter.this.resultMessage = listLaliOKHttpResult.getMessage();
                        return beanList;
                    }
                })
                .subscribe(new Observer<List<LaliTradesBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        ProductPresenter.this.setdisposable(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ProductPresenter.this.onExceptionInformation(e,laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ProductPresenter.this.ondisposable();
                    }


                    @Override
                    public void onNext(@NonNull List<LaliTradesBean> list) {
                        if (laliResultCallback == null) return;
                        // Only status 0 reaches here; other statuses are reported as failure by
                        // the filter step.
                        laliResultCallback.onDataResultSuccess(list);

                    }


                });
    }

    /**
     * Builds the status filter shared by three requests. Example: a reply with status 0 returns
     * true and goes on to map. A reply with status 1 and message "expired" calls
     * onDataResultFailure("expired") and returns false, so map and onNext never see it. The
     * failure report is a side effect of the filter, made as it drops the item, and is skipped
     * only when the callback is null.
     */
    private <R> Predicate<LaliOKHttpResult<R>> statusFilter(final LaliResultCallback laliResultCallback) {
        return new Predicate<LaliOKHttpResult<R>>() {
            @Override
            public boolean test(LaliOKHttpResult<R> result) throws Exception {
                if (result.getStatus() == 0) return true;
                if (laliResultCallback != null) laliResultCallback.onDataResultFailure(result.getMessage());
                return false;
            }
        };
    }
}
