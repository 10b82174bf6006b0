/*
 * Groups the view and presenter interfaces for socket-driven screens. View receives socket pushes
 * such as quotations, quotation lists, deposit and settlement results, withdrawal results and
 * connection state changes, reports exceptions and buried-point events, and answers queries for
 * the selected product, its id and an interval. Presenter declares nothing beyond BasePresenter,
 * so all socket traffic reaches the screen through View.
 */
package com.soldevan.trading.pvlib.net.socket;

import com.soldevan.trading.pvlib.BaseContract;

public class SocketContract {
    public interface View<T> extends BaseContract.BaseView{
        //socketConnect
        void socketQuotation(T o);

        void socketProductInfoUpdate(String info);

        String getSelectedProduct();

        String getSelectProductId();

        void socketDepositResult(T o);

        void socketSettlement(T o);

        void socketDepositPush(T o);

        void orderProportionPush(String message);

        void socketQuotationList(boolean isKLineHistory, T o);

        void socketProductChoose(T o);

        void onWithdrawalResultPush(String s);

        void socketConnectIsOk();

        void socketLossLoading(boolean isNormalConnect, String onCloseMsg);

        void socketConnectAuto(long waitTime);

        void restartWithNoneParam();

        void saveBuried(String element,String title,String eventName,String remark);

        void onSocketException(Exception e);

        int getInterval();

        void afIdInfoChange(String originalResponse);


    }
    public interface Presenter<T> extends BaseContract.BasePresenter{
    }
}
