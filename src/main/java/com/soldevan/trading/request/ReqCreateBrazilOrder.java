/*
 * Deposit creation request that adds a user email and a nested LaliDepositCheckOrderBean to the
 * fields it inherits from ReqDepositInCreate and ReqDepositCreate.
 */
package com.soldevan.trading.request;

import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCheckOrderBean;

public class ReqCreateBrazilOrder extends ReqDepositInCreate {

    private String userEmail;

    /**
     * Nested bean stored by reference, so changes made to it after setPagsmilePayModel are seen
     * through this request.
     */
    private LaliDepositCheckOrderBean pagsmilePayModel;


    public void setPagsmilePayModel(LaliDepositCheckOrderBean pagsmilePayModel) {
        this.pagsmilePayModel = pagsmilePayModel;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
