/*
 * Sends each request of the other-services model and turns its reply into LaliResultCallback
 * calls. Every public method builds a fresh OtherModelImplObj, subscribes on the io scheduler and
 * observes on the Android main thread, so callbacks run on the main thread. Where a method checks
 * the reply status, 0 means success and forwards the data, and any other status goes to the
 * failure path. Most methods hand their Disposable to setdisposable and call ondisposable on
 * completion. The version and IP checks share the inherited resultMessage field between a map step
 * and onNext.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.inter.OkEventCallback;
import com.soldevan.trading.beanlib.net.lali_other.DiffAmountBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliAmountBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliEventConfigRespBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliIpRiskBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliNotificationBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliSafeInfoListBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliVersionBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliKycInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliKycInfoParentBean;
import com.soldevan.trading.beanlib.net.lali_user.ProductProportionBean;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.config.InitLaliConfig;
import com.soldevan.trading.httplib.lali_model.other.other_impl.OtherModelImplObj;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own: resultMessage, setdisposable, ondisposable and
 * onExceptionInformation are inherited from BasePresenter, so every method run on one instance
 * works on the same inherited state.
 */
public class OtherPresenter extends BasePresenter{

    /**
     *查询金额列表
     */
    public <T> void amountList(T orderParam, LaliResultCallback dataResultCallback){
        // A null parameter ends the call at once: no request is sent and the callback is never
        // invoked, so a caller waiting on it gets nothing back.
        if(orderParam==null){
            return;
        }
        // The model returns a LaliOKHttpResult holding LaliAmountBean items; onNext reduces them
        // to their amount strings, so the callback never sees the beans themselves.
        new OtherModelImplObj().amountList(orderParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliAmountBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On a stream error the callback first gets an empty list through
                        // onDataResultSuccess, then ondisposable runs, and only then is the error
                        // passed with the same callback to onExceptionInformation; a null callback
                        // skips all three steps.
                        if(dataResultCallback==null){
                            return;
                        }
                        List<Integer> list =new ArrayList<>();
                        dataResultCallback.onDataResultSuccess(list);
                        ondisposable();

                        onExceptionInformation(e,dataResultCallback);

                    }

                    @Override
                    public void onComplete() {
                        // On a normal finish this runs after onNext, so ondisposable follows the
                        // callback for the reply.
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription handle goes to the inherited setdisposable before any
                        // reply arrives.
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<List<LaliAmountBean>> data) {
                        // With a null callback the reply is dropped before any list is built.
                        if(dataResultCallback==null){
                            return;
                        }
                        // Every outcome yields a list of String amounts: a nonzero status or null
                        // data gives an empty list, never a failure.
                        List<String> list =new ArrayList<>();
                        // Worked case: a status 0 reply with two beans whose amounts are "100" and
                        // "500" reaches the callback as ["100", "500"], one string per bean in
                        // server order.
                        if(data.getStatus()==0){
                            if(data.getData()!=null){
                                list.clear();
                                for (int i=0; i<data.getData().size();i++){
                                    list.add(data.getData().get(i).getAmount());
                                }
                                dataResultCallback.onDataResultSuccess(list);
                            }else {
                                list.clear();
                                dataResultCallback.onDataResultSuccess(list);
                            }
                        }else {
                            list.clear();
                            dataResultCallback.onDataResultSuccess(list);
                        }

                    }
                });

    }


    public <T> void changeNewsLikeStatus(T body, LaliResultCallback dataResultCallback){

        // No null check on body, unlike amountList: a null body is handed straight to the model.
        // The reply is a raw LaliOKHttpResult, so getData reaches the callback untyped.
        new OtherModelImplObj().changeNewsLikeStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        // A stream error reports only the Throwable's localized message, which may
                        // be null; in this method ondisposable is called only from onComplete.
                        if(null != dataResultCallback){
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult data) {

                        if(null != dataResultCallback){
                            // Status 0 forwards getData unchanged, null included; any other status
                            // forwards the server's message as the failure text.
                            if(data.getStatus() == 0){
                                dataResultCallback.onDataResultSuccess(data.getData());
                            }else {
                                dataResultCallback.onDataResultFailure(data.getMessage());
                            }

                        }

                    }
                });
    }


    /**
     * 查询更新
     */
    public <T> void ckVersion(T requestBody, LaliResultCallback laliResultCallback){
        // Same guard as amountList: a null body sends nothing and calls nothing back.
        if (requestBody==null){
            return;
        }
        // The address is the app-update base from InitLaliConfig with ou/version/check appended by
        // plain concatenation, so the base must already end in a slash for the path to join; a
        // base ending in /api/ gives /api/ou/version/check.
        new OtherModelImplObj().ckVersion(InitLaliConfig.getInstance().getAppUpdateRequestUrl()+"ou/version/check",requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LaliOKHttpResult<LaliVersionBean>,LaliOKHttpResult<LaliVersionBean>>(){

                    @Override
                    public LaliOKHttpResult<LaliVersionBean> apply(LaliOKHttpResult<LaliVersionBean> laliOKHttpResult) throws Exception {
                        // Runs on the main thread because it comes after observeOn.
                        // The message is kept on the presenter so onNext can report it when data
                        // is null; concurrent requests on the same presenter overwrite it.
                        resultMessage=laliOKHttpResult.getMessage();
                        return laliOKHttpResult;
                    }
                })
                .subscribe(new Observer<LaliOKHttpResult<LaliVersionBean>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                       
                        // Errors go to the inherited onExceptionInformation along with the
                        // callback, which is not null-checked here, so that method decides what a
                        // null callback means.
                        onExceptionInformation(e,laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                      setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult<LaliVersionBean> laliOKHttpResult) {
                        // Success is decided by whether data is present, not by the status code: a
                        // reply of any status with a LaliVersionBean succeeds, while one without
                        // data fails with the message the map step stored in resultMessage.
                        LaliVersionBean data = laliOKHttpResult.getData();
                        // The data is read before this check; a null callback simply ends onNext
                        // with nothing reported.
                        if(laliResultCallback==null){
                            return;
                        }
                        if(data==null){
                            laliResultCallback.onDataResultFailure(resultMessage);
                        }else
                            laliResultCallback.onDataResultSuccess(data);
                      

                    }
                });
    }



    public <T> void queryNotificationStatus(T body, LaliResultCallback dataResultCallback){

        // Follows the changeNewsLikeStatus pattern: body is sent unchecked, status 0 forwards the
        // raw data, any other status forwards the server message, and errors forward the localized
        // message.
        new OtherModelImplObj().queryNotificationStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        if(null != dataResultCallback){
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult data) {

                        if(null != dataResultCallback){
                            if(data.getStatus() == 0){
                                dataResultCallback.onDataResultSuccess(data.getData());
                            }else {
                                dataResultCallback.onDataResultFailure(data.getMessage());
                            }

                        }

                    }
                });
    }




    public <T> void requestProductHost(T body, LaliResultCallback dataResultCallback){

        // Same reply handling as queryNotificationStatus with only the model call differing, so
        // changing the status rules means editing each of these copies.
        new OtherModelImplObj().requestProductHost(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        if(null != dataResultCallback){
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult data) {

                        if(null != dataResultCallback){
                            if(data.getStatus() == 0){
                                dataResultCallback.onDataResultSuccess(data.getData());
                            }else {
                                dataResultCallback.onDataResultFailure(data.getMessage());
                            }

                        }

                    }
                });
    }








    public <T> void updateNotificationPermissionStatus(T body, LaliResultCallback dataResultCallback){

        // Again the shared raw-result pattern: no body check, status 0 forwards getData, other
        // statuses forward getMessage, and the Disposable is released in onComplete.
        new OtherModelImplObj().updateNotificationPermissionStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        if(null != dataResultCallback){
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult data) {

                        if(null != dataResultCallback){
                            if(data.getStatus() == 0){
                                dataResultCallback.onDataResultSuccess(data.getData());
                            }else {
                                dataResultCallback.onDataResultFailure(data.getMessage());
                            }

                        }

                    }
                });
    }




    public <T> void getProductProportion(T orderParam, LaliResultCallback dataResultCallback){
        // A null parameter returns before any request, so the callback is never invoked.
        if(orderParam==null){
            return;
        }
        // The reply carries a typed ProductProportionBean, which reaches the callback without
        // conversion.
        new OtherModelImplObj().getProductProportion(orderParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<ProductProportionBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        if(dataResultCallback==null){
                            return;
                        }
                        // The callback is checked before ondisposable, so with a null callback the
                        // error path returns without calling ondisposable.
                        dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        ondisposable();

                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<ProductProportionBean> data) {
                        if(dataResultCallback==null){
                            return;
                        }
                        // Three outcomes: status 0 with data gives success with the bean; status 0
                        // with null data calls neither success nor failure; any other status
                        // reports failure with an empty text instead of the server message.
                        if(data.getStatus()==0){
                            if(data.getData()!=null){
                                dataResultCallback.onDataResultSuccess( data.getData());
                            }
                        }else {
                            dataResultCallback.onDataResultFailure("");
                        }
                    }
                });
    }




    public <T> void reqDiffItemList(T orderParam, LaliResultCallback dataResultCallback){
        // Same null guard as getProductProportion: nothing is sent and nothing is called back.
        if(orderParam==null){
            return;
        }
        // Calls the model's reqDiffAmountList; the typed list of DiffAmountBean is passed on whole
        // rather than reduced to strings as in amountList.
        new OtherModelImplObj().reqDiffAmountList(orderParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<DiffAmountBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if(dataResultCallback==null){
                            return;
                        }
                        dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        ondisposable();

                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<List<DiffAmountBean>> data) {
                        if(dataResultCallback==null){
                            return;
                        }
                        // Same outcomes as getProductProportion: the list on status 0, no callback
                        // when data is null, and an empty failure text for any other status.
                        if(data.getStatus()==0){
                            if(data.getData()!=null){
                                dataResultCallback.onDataResultSuccess( data.getData());
                            }
                        }else {
                            dataResultCallback.onDataResultFailure("");
                        }
                    }
                });
    }



    public <T> void updateDeviceId(T orderParam, LaliResultCallback dataResultCallback){
        if(orderParam==null){
            return;
        }
        // The reply here is a raw LaliOKHttpResult, yet the typed methods' rules still apply:
        // status 0 with null data triggers no callback, and other statuses fail with an empty
        // text.
        new OtherModelImplObj().updateDeviceId(orderParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        if(dataResultCallback==null){
                            return;
                        }
                        dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        ondisposable();

                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult data) {
                        if(dataResultCallback==null){
                            return;
                        }
                        if(data.getStatus()==0){
                            if(data.getData()!=null){
                                dataResultCallback.onDataResultSuccess( data.getData());
                            }
                        }else {
                            dataResultCallback.onDataResultFailure("");
                        }
                    }
                });
    }
    
    
    public <T> void getNotificationList(T body, LaliResultCallback laliResultCallback){
        // A null body returns before any request, as in amountList.
        if(body==null){
            return;
        }
        new OtherModelImplObj().getNotificationList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliNotificationBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if(null==laliResultCallback){
                            return;
                        }
                        // Unlike the other methods, onError passes the Throwable itself to
                        // onDataResultFailure instead of its localized message, and ondisposable
                        // is left to onComplete.
                        laliResultCallback.onDataResultFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<List<LaliNotificationBean>> data) {
                        if(null ==laliResultCallback){
                            return;
                        }
                        // Status 0 forwards the LaliNotificationBean list even when it is null;
                        // other statuses forward the server message.
                        if(data.getStatus() ==0){
                            laliResultCallback.onDataResultSuccess(data.getData());
                        }else {
                            laliResultCallback.onDataResultFailure(data.getMessage());
                        }
                    }
                });
    }




    public <T> void updateNotificationStatus(T body, LaliResultCallback laliResultCallback){
        // onSubscribe and onComplete are empty, so this subscription is never passed to
        // setdisposable and ondisposable never runs for it; body is sent without a null check.
        new OtherModelImplObj().updateNotificationStatus(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LaliOKHttpResult data) {
                        if(null ==laliResultCallback){
                            return;
                        }
                        if(data.getStatus() ==0){
                            laliResultCallback.onDataResultSuccess(data.getData());
                        }else {
                            laliResultCallback.onDataResultFailure(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(null !=laliResultCallback){
                            laliResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }

                    }
                });
    }

    
    public <T> void riskCheckIp(T requestBody, OkEventCallback eventCallback, LaliResultCallback laliResultCallback){
        // Only this method builds the model with an OkEventCallback, handed over before checkIp
        // runs. The map step copies the reply message into resultMessage on the main thread just
        // before onNext sees the same item, as in ckVersion.
        new OtherModelImplObj(eventCallback).checkIp(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LaliOKHttpResult<LaliIpRiskBean>,LaliOKHttpResult<LaliIpRiskBean>>() {
                    @Override
                    public LaliOKHttpResult<LaliIpRiskBean> apply(LaliOKHttpResult<LaliIpRiskBean> laliOKHttpResult) throws Exception {
                        resultMessage = laliOKHttpResult.getMessage();
                        return  laliOKHttpResult;
                    }
                })
                .subscribe(new Observer<LaliOKHttpResult<LaliIpRiskBean>>() {
                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult<LaliIpRiskBean> laliOKHttpResult) {
                        LaliIpRiskBean laliIpRiskBean = laliOKHttpResult.getData();
                        if (laliResultCallback==null){
                            return;
                        }
                        // The status code is ignored: a LaliIpRiskBean means success, and its
                        // absence reports the saved resultMessage as the failure text.
                        if (laliIpRiskBean==null){
                            laliResultCallback.onDataResultFailure(resultMessage);
                        }else{
                            laliResultCallback.onDataResultSuccess(laliIpRiskBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors go to onExceptionInformation without a callback null check;
                        // ondisposable runs only from onComplete.
                        onExceptionInformation(e,laliResultCallback);

                    }
                });
    }
    
    
    public <T> void requestKycInfo(T orderParam, LaliResultCallback loginResultCallback){
        
        // The Disposable is not stored.
        new OtherModelImplObj().requestKycInfo(orderParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliKycInfoParentBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A stream error reports only the localized message to the callback.
                        if(null !=loginResultCallback){
                            loginResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliKycInfoParentBean> data) {
                        if(null ==loginResultCallback){
                            return;
                        }
                        if(data.getStatus() ==0){
                            // With status 0 the callback always gets success with a
                            // LaliKycInfoBean; when data is null that bean is freshly built and
                            // none of its setters, setRequestSuccess included, is called.
                            LaliKycInfoParentBean kycInfoParentBean = data.getData();
                            LaliKycInfoBean laliKycBean = new LaliKycInfoBean();
                            if(kycInfoParentBean !=null){

                                // getKycInfo and getKycPanInfo give an empty part when the
                                // reply has none.
                                String fullname = kycInfoParentBean.getKycInfo().getName();
                                String mobile = kycInfoParentBean.getKycInfo().getMobile();
                                // The bean is filled from three sources: name and mobile from the
                                // KYC part, the pay-order and prompt flags from the parent, and
                                // the PAN number from the PAN part; only this branch calls
                                // setRequestSuccess(true).
                                laliKycBean.setFullName(fullname);
                                laliKycBean.setMobilePhone(mobile);
                                laliKycBean.setPayOrder(kycInfoParentBean.isPayOrder());
                                laliKycBean.setPrompt(kycInfoParentBean.isPrompt());
                                laliKycBean.setPanCard(kycInfoParentBean.getKycPanInfo().getPanNum());
                                laliKycBean.setRequestSuccess(true);

                            }
                            loginResultCallback.onDataResultSuccess(laliKycBean);
                        }else {
                            // A nonzero status reports the server message and builds no bean.
                            loginResultCallback.onDataResultFailure(data.getMessage());
                        }
                    }
                });
    }

    
    /**
     * The Disposable is not stored.
     */
    public <T> void requestSafeDialogList(T orderParam, LaliResultCallback  loginResultCallback){

        // The reply's LaliSafeInfoListBean is forwarded unchanged on status 0, even when null;
        // orderParam is sent without a null check.
        new OtherModelImplObj().requestSafeInfoList(orderParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliSafeInfoListBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        if(null !=loginResultCallback){
                            loginResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliSafeInfoListBean> data) {
                        if(null ==loginResultCallback){
                            return;
                        }
                        if(data.getStatus() ==0){

                            loginResultCallback.onDataResultSuccess(data.getData());
                        }else {
                            loginResultCallback.onDataResultFailure(data.getMessage());
                        }
                    }
                });
    }
    
    
    
    public <T> void requestNewsList(T orderParam, LaliResultCallback dataResultCallback){

        // Same raw-result pattern as changeNewsLikeStatus, with the Disposable handed to
        // setdisposable and released in onComplete.
        new OtherModelImplObj().requestNewsList(orderParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        if(null != dataResultCallback){
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult data) {

                        if(null != dataResultCallback){
                            if(data.getStatus() == 0){
                                dataResultCallback.onDataResultSuccess(data.getData());
                            }else {
                                dataResultCallback.onDataResultFailure(data.getMessage());
                            }

                        }

                    }
                });
    }
    
    
    
    public <T> void requestNewsProductPrice(T orderParam, LaliResultCallback dataResultCallback){

        // Another copy of the raw-result pattern: status 0 forwards getData, other statuses
        // forward getMessage, and errors forward the localized message.
        new OtherModelImplObj().requestNewsProductPrice(orderParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        if(null != dataResultCallback){
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult data) {

                        if(null != dataResultCallback){
                            if(data.getStatus() == 0){
                                dataResultCallback.onDataResultSuccess(data.getData());
                            }else {
                                dataResultCallback.onDataResultFailure(data.getMessage());
                            }

                        }

                    }
                });
    }


    public <T> void getEventConfigList(T orderParam, LaliResultCallback laliResultCallback){
        // As in updateNotificationStatus, the subscription never reaches setdisposable and
        // onComplete does nothing; status 0 forwards the LaliEventConfigRespBean, null included.
        new OtherModelImplObj().getEventConfigList(orderParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliEventConfigRespBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliEventConfigRespBean> data) {
                        if(null !=laliResultCallback){
                          if (data.getStatus() ==0){
                              laliResultCallback.onDataResultSuccess(data.getData());
                          } else {
                              laliResultCallback.onDataResultFailure(data.getMessage());
                          }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(null !=laliResultCallback){
                            laliResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    }
