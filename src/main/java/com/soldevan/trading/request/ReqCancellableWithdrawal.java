/*
 * Request bean naming several withdrawal orders by their order numbers; the list passed to
 * setOrderNos is kept as is, not copied.
 */
package com.soldevan.trading.request;

import java.util.List;

public class ReqCancellableWithdrawal extends BReqBean {
    private List<String> orderNos;


    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
    }
}
