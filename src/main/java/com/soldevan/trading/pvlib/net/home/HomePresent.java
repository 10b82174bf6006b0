/*
 * Gives the home screen one entry point for its live socket and its HTTP requests. Each socket
 * method gets the SocketPresent through getInstance(pView), calls it and returns its value
 * unchanged. Each HTTP method builds a new OrderPresenter, ProductPresenter or OtherPresenter and
 * hands over the DTO and callback. Four of them pick a simulation or a real endpoint from login
 * state and account type. Results come back only through the LaliResultCallback given.
 */
package com.soldevan.trading.pvlib.net.home;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.httplib.lali_presenter.OrderPresenter;
import com.soldevan.trading.httplib.lali_presenter.OtherPresenter;
import com.soldevan.trading.httplib.lali_presenter.ProductPresenter;
import com.soldevan.trading.pvlib.net.socket.SocketContract;
import com.soldevan.trading.pvlib.net.socket.SocketPresent;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;

public class HomePresent<T> extends OSUserPresent {
    public void initSelectProduct(SocketContract.View pView, String symbol, String productId){
        SocketPresent.getInstance(pView).selectProduct(symbol,productId);
    }

    public void initAccount(SocketContract.View pView){
        SocketPresent.getInstance(pView).switchAccount();
    }

    /**
     * calledTag and delayMillis are passed on as given; socketClose passes its calledTag to
     * closeConnect in the same way.
     */
    public void socketConnect(SocketContract.View pView, String calledTag, long delayMillis){
        SocketPresent.getInstance(pView).connectToSocketServer(calledTag, delayMillis);
    }

    public void socketSuccess(SocketContract.View pView){
        SocketPresent.getInstance(pView).loginSuccess();
    }

    public void socketClose(SocketContract.View pView, String calledTag){
        SocketPresent.getInstance(pView).closeConnect(calledTag);
    }

    /**
     * Returns SocketPresent's own answer; this class keeps no socket state.
     */
    public boolean socketServerListenerIsNull(SocketContract.View pView){
        return SocketPresent.getInstance(pView).socketServerListenerIsNull();
    }

    public void setSocketListener(SocketContract.View pView){
        SocketPresent.getInstance(pView).setContractViewListener(pView);
    }

    /**
     * Reads the value that setLastRequestSendTime writes; it is separate from the one written by
     * setLastRequestHistoryTime.
     */
    public long getLastRequestSendTime(SocketContract.View pView){
        return SocketPresent.getInstance(pView).getLastRequestHisSendTime();
    }

    public boolean socketIsConnect(SocketContract.View pView){
        return SocketPresent.getInstance(pView).isConnect();
    }

    /**
     * Routing shared with requestUnCompleteOrder, createOrder and getResultTimeLine. Logged-out
     * users always get the simulation call. Logged-in users get it only when pAccountType is 10,
     * and the real call otherwise. Example: logged in with type 1 calls orderHistory; logged out
     * with type 1 calls simulationOrderHistory.
     */
    public void requestHistoryList(T pBaseDto, int pAccountType, LaliResultCallback netResultCallback) {
        OrderPresenter orderPresenter = new OrderPresenter();
        if(UserManager.getInstance().isLogin()){
            if(10 == pAccountType){
                orderPresenter.simulationOrderHistory(pBaseDto,netResultCallback);
            }else{
                orderPresenter.orderHistory(pBaseDto,netResultCallback);
            }
        }else{
            orderPresenter.simulationOrderHistory(pBaseDto,netResultCallback);
        }
    }
    public long getFirstScreenMark(SocketContract.View pView) {
        return SocketPresent.getInstance(pView).getFirstScreenMark();
    }
    public void setLastRequestSendTime(SocketContract.View pView, long lastRequestHisSendTime){
        SocketPresent.getInstance(pView).setLastRequestHisSendTime(lastRequestHisSendTime);
    }

    public void setLastRequestHistoryTime(SocketContract.View pView, long pLastRequestHistoryTime) {
        SocketPresent.getInstance(pView).setLastRequestHistoryTime(pLastRequestHistoryTime);
    }

    public long getLastRequestHistoryTime(SocketContract.View pView) {
        return SocketPresent.getInstance(pView).getLastRequestHistoryTime();
    }

    public void setIsNoReconnectAuto(SocketContract.View pView, boolean pClearTimeTask){
        SocketPresent.getInstance(pView).setIsNoReconnectAuto(pClearTimeTask);
    }

    public void resetSocketConnectTime(SocketContract.View pView){
        SocketPresent.getInstance(pView).resetSocketConnectTime();
    }

    public void setAppIsFront(SocketContract.View pView, boolean pStatus){
        SocketPresent.getInstance(pView).setAppIsFront(pStatus);
    }
    public String getSocketLastHeartTime(SocketContract.View pView){
        return SocketPresent.getInstance(pView).getLastHeartTime();
    }

    public void setCreateNewSocketClient(SocketContract.View pView, boolean createNewSocketClient){
        SocketPresent.getInstance(pView).setCreateNewSocketClient(createNewSocketClient);
    }
    public void setSocketTimeOut(SocketContract.View pView, long pTimeOut){
        SocketPresent.getInstance(pView).setSocketConnectTimeOut(pTimeOut);
    }
    public void stopLineAndHeart(SocketContract.View pView){
        SocketPresent.getInstance(pView).stopLineAndHeart();
    }

    /**
     * A new OtherPresenter is made for each call, so nothing is kept between requests in this
     * class.
     */
    public void requestProductHost(T pBaseDto, LaliResultCallback netResultCallback) {
        OtherPresenter otherPresenter = new OtherPresenter();
        otherPresenter.requestProductHost(pBaseDto,netResultCallback);
    }

    public void requestKYCInfo(T pBaseDto, LaliResultCallback netResultCallback) {
        OtherPresenter otherPresenter = new OtherPresenter();
        otherPresenter.requestKycInfo(pBaseDto,netResultCallback);
    }
    /**
     * Same routing as requestHistoryList: simulationTransactionCount unless the user is logged in
     * with an account type other than 10.
     */
    public void requestUnCompleteOrder(T pBaseDto, int pAccountType, LaliResultCallback netResultCallback) {
        ProductPresenter productPresenter = new ProductPresenter();
        if(UserManager.getInstance().isLogin()){
            if(10 == pAccountType){
                productPresenter.simulationTransactionCount(pBaseDto,netResultCallback);
            }else{
                productPresenter.transactionCount(pBaseDto,netResultCallback);
            }
        }else{
            productPresenter.simulationTransactionCount(pBaseDto,netResultCallback);
        }
    }

    /**
     * realOrderDown runs only when the user is logged in and pAccountType is not 10; every other
     * case, including a logged-out user, goes to simulationOrderDown.
     */
    public void createOrder(T pBaseDto, int pAccountType, LaliResultCallback netResultCallback) {
        OrderPresenter orderPresenter = new OrderPresenter();
        if(UserManager.getInstance().isLogin()){
            if(10 == pAccountType){
                orderPresenter.simulationOrderDown(pBaseDto, netResultCallback);
            }else{
                orderPresenter.realOrderDown(pBaseDto, netResultCallback);
            }
        }else{
            orderPresenter.simulationOrderDown(pBaseDto, netResultCallback);
        }
    }

    public void updateDeviceId(T pBaseDto, LaliResultCallback netResultCallback) {
        OtherPresenter otherPresenter = new OtherPresenter();
        otherPresenter.updateDeviceId(pBaseDto,netResultCallback);
    }

    /**
     * Sends chartType, symbol, interval and productId to market; requestProductHis sends the same
     * fields plus startTime through sendQuoHis.
     */
    public void requestProductLines(SocketContract.View pView, int chartType, String symbol, int interval, String productId) {
        SocketPresent.getInstance(pView).market(chartType,symbol,interval,productId);
    }

    public void requestProductHis(SocketContract.View pView, int chartType, String symbol, int interval, long startTime, String productId) {
        SocketPresent.getInstance(pView).sendQuoHis(chartType, symbol,interval,startTime,productId);
    }

    public void initSocketRequest(SocketContract.View pView, String pSymbol, String pProductId, int pInterval, long pMark) {
        SocketPresent.getInstance(pView).initSocketRequest(pSymbol, pProductId, pInterval, pMark);
    }

    /**
     * Same routing as requestHistoryList, choosing between getResultSimulateTimeLine and
     * getResultTimeLine.
     */
    public void getResultTimeLine(T pBaseDto, int pAccountType, LaliResultCallback netResultCallback) {
        OrderPresenter orderPresenter = new OrderPresenter();
        if(UserManager.getInstance().isLogin()){
            if(10 == pAccountType){
                orderPresenter.getResultSimulateTimeLine(pBaseDto,netResultCallback);
            }else{
                orderPresenter.getResultTimeLine(pBaseDto,netResultCallback);
            }
        }else{
            orderPresenter.getResultSimulateTimeLine(pBaseDto,netResultCallback);
        }
    }

    public void reqDiffList(T pBaseDto, LaliResultCallback netResultCallback) {
        OtherPresenter otherPresenter = new OtherPresenter();
        otherPresenter.reqDiffItemList(pBaseDto,netResultCallback);
    }

    public void requestProductList(T pBaseDto, LaliResultCallback netResultCallback) {
        ProductPresenter productPresenter = new ProductPresenter();
        productPresenter.reqProductList(pBaseDto,netResultCallback);
    }

    public void getProductProportion(T pBaseDto, LaliResultCallback netResultCallback) {
        OtherPresenter otherPresenter = new OtherPresenter();
        otherPresenter.getProductProportion(pBaseDto,netResultCallback);
    }

    public void requestProduct(T pBaseDto, LaliResultCallback netResultCallback) {
        ProductPresenter productPresenter = new ProductPresenter();
        productPresenter.productDedail(pBaseDto,netResultCallback);
    }
    public void queryNotificationStatus(T pBaseDto, LaliResultCallback netResultCallback) {
        OtherPresenter otherPresenter = new OtherPresenter();
        otherPresenter.queryNotificationStatus(pBaseDto,netResultCallback);
    }

    /**
     * Writes through updateNotificationPermissionStatus, while queryNotificationStatus reads
     * through a different OtherPresenter call.
     */
    public void updateNotificationStatus(T pBaseDto, LaliResultCallback netResultCallback) {
        OtherPresenter otherPresenter = new OtherPresenter();
        otherPresenter.updateNotificationPermissionStatus(pBaseDto,netResultCallback);
    }
    /**
     * Like the other OtherPresenter calls, hands over the DTO object itself, not a JSON string as
     * BuriedPresent does.
     */
    public void requestSafeDialogInfoList(T pBaseDto, LaliResultCallback netResultCallback) {
        OtherPresenter otherPresenter = new OtherPresenter();
        otherPresenter.requestSafeDialogList(pBaseDto,netResultCallback);
    }
}
