/*
 * Holds a user's full name, mobile phone and pan card with two server flags, and derives from them
 * whether a prompt should be shown. isShowTradeFloat needs prompt, payOrder and levelOneIsEmpty
 * all to be true.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import android.text.TextUtils;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliKycInfoBean extends BaseBean {
    private String fullName;
    private String mobilePhone;
    private String panCard;
    private boolean payOrder;    //是否需要弹窗
    private boolean prompt;
    private boolean isRequestSuccess; //用来标识是否是请求成功的结果，true：不优先选择catch数据，false：优先catch数据


    public String getFullName() {
        return fullName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPanCard() {
        return panCard;
    }

    public boolean isPayOrder() {
        return payOrder;
    }

    public boolean isPrompt() {
        return prompt;
    }


    public boolean isRequestSuccess() {
        return isRequestSuccess;
    }

    /**
     * Example: prompt true, payOrder true, fullName "A" and mobilePhone "" gives true, since an
     * empty phone alone makes levelOneIsEmpty true.
     */
    public boolean isShowTradeFloat() {
        return isPrompt() && isPayOrder() && levelOneIsEmpty();
    }

    /**
     * TextUtils.isEmpty is true only for null or zero length, so a name of a single space counts
     * as filled.
     */
    public boolean levelOneIsEmpty() {
        return TextUtils.isEmpty(fullName) || TextUtils.isEmpty(mobilePhone);
    }

    public boolean levelTwoIsEmpty() {
        return TextUtils.isEmpty(panCard);
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPanCard(String panCard) {
        this.panCard = panCard;
    }

    public void setPayOrder(boolean payOrder) {
        this.payOrder = payOrder;
    }

    public void setPrompt(boolean prompt) {
        this.prompt = prompt;
    }

    public void setRequestSuccess(boolean requestSuccess) {
        isRequestSuccess = requestSuccess;
    }

}
