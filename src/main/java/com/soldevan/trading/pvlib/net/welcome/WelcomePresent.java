/*
 * Backs the startup screen. socketConnect and removeSocketListener manage the shared SocketPresent
 * and the view listening to it. The other methods each build a new OtherPresenter,
 * ProductPresenter, UserPresenter or ServiceUpgradePresenter to send one request. Because this
 * class does not extend OSUserPresent, the balance and simulation-login calls are repeated here
 * with the same UserPresenter targets.
 */
package com.soldevan.trading.pvlib.net.welcome;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.inter.OkEventCallback;
import com.soldevan.trading.baselib.inter.OnServiceUpgradeCallBack;
import com.soldevan.trading.httplib.lali_presenter.OtherPresenter;
import com.soldevan.trading.httplib.lali_presenter.ProductPresenter;
import com.soldevan.trading.httplib.lali_presenter.ServiceUpgradePresenter;
import com.soldevan.trading.httplib.lali_presenter.UserPresenter;
import com.soldevan.trading.pvlib.net.socket.SocketContract;
import com.soldevan.trading.pvlib.net.socket.SocketPresent;

public class WelcomePresent<T> {

    public void socketConnect(SocketContract.View socket) {
        //已连接则直接回调，否则复位socket后重新连接
        SocketPresent.getInstance(socket).setContractViewListener(socket);
        // The listener is set before this branch, so the view is registered both when the socket
        // is already up and when a new connection is started.
        if (SocketPresent.getInstance(socket).isConnect()) {
            socket.socketConnectIsOk();
        } else {
            // The reset runs before the connect call, and the string welcome_init is passed as
            // connectToSocketServer's only argument.
            SocketPresent.getInstance(socket).resetSendRequest();
            SocketPresent.getInstance(socket).connectToSocketServer("welcome_init");
        }
    }

    public void removeSocketListener() {
        // Passes null to getInstance, as isSocketConnect in LaliTransactionPresent does, and asks
        // it to drop its contract view.
        SocketPresent.getInstance(null).removeContractView();
    }

    public void requestServiceUpgradeInfo(OnServiceUpgradeCallBack mCallBack) {
        // Unlike the other calls, the callback goes to the ServiceUpgradePresenter constructor and
        // no payload is sent.
        new ServiceUpgradePresenter(mCallBack).requestServiceUpgradeInfo();
    }

    public void checkVersion(T t, LaliResultCallback mCallBack) {
        new OtherPresenter().ckVersion(t,mCallBack);
    }

    public void requestProduct(T t,LaliResultCallback mCallBack) {
        // Forwards to productDedail, spelled as it stands in ProductPresenter.
        new ProductPresenter().productDedail(t,mCallBack);
    }

    public void requestBalance(T t, LaliResultCallback mCallBack) {
        new UserPresenter().getBalance(t,mCallBack);
    }

    public void requestSimulationBalance(T t, LaliResultCallback mCallback) {
        new UserPresenter().getsimulationBalance(t,mCallback);
    }

    public void requestSimulationLogin(T t, LaliResultCallback mCallback) {
        new UserPresenter().simulationLogin(t,mCallback);
    }

    public void checkIp(T t, OkEventCallback mOkEventCallback,LaliResultCallback mLaliResultCallback){
        // Takes two callbacks, an OkEventCallback and a LaliResultCallback, and hands both to
        // riskCheckIp, which decides when each one fires.
        new OtherPresenter().riskCheckIp(t,mOkEventCallback,mLaliResultCallback);
    }

    public void getNotificationList(T t,LaliResultCallback mLaliResultCallback){
        new OtherPresenter().getNotificationList(t,mLaliResultCallback);
    }

    public void updateNotificationStatus(T t,LaliResultCallback mLaliResultCallback) {
        new OtherPresenter().updateNotificationStatus(t, mLaliResultCallback);
    }

    public void initAmountList(T t,LaliResultCallback mLaliResultCallback){
        new OtherPresenter().amountList(t,mLaliResultCallback);
    }

    public void checkGAID(T t,LaliResultCallback mLaliResultCallback){
        new UserPresenter().checkGAID(t,mLaliResultCallback);
    }

    public void callbackCheckBlackList(T t,LaliResultCallback mLaliResultCallback){
        new UserPresenter().callbackCheckBlackList(t,mLaliResultCallback);
    }

    public void getEventConfigList(T t, LaliResultCallback mLaliResultCallback) {
        new OtherPresenter().getEventConfigList(t,mLaliResultCallback);
    }

    public void querySimulationLoginInfo(T t,LaliResultCallback mLaliResultCallback){
        new UserPresenter().querySimulationLoginInfo(t,mLaliResultCallback);
    }

    public void updateUserChannel(T t, LaliResultCallback mLaliResultCallback){
        new UserPresenter().updateUserChannel(t,mLaliResultCallback);
    }

    public void checkAdsNormal(T t,LaliResultCallback mLaliResultCallback){
        new UserPresenter().checkAdsNormal(t,mLaliResultCallback);
    }

    public void updateAppIdInfo(T t, LaliResultCallback mLaliResultCallback){
        new UserPresenter().uploadAppIdInfo(t,mLaliResultCallback);
    }
}
