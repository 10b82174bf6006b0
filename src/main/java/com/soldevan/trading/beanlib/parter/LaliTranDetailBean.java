/*
 * Describes one transaction order: bank and account fields, order number and type, applied and
 * real amounts, status and service fee, plus two lists. PaymentDetails entries hold per-payment
 * amounts and identifiers, and ProcessStatus entries hold progress steps whose type uses four int
 * constants. Outer fields are read-only apart from orderCode, and both list getters create and
 * keep an empty list when none was set.
 */
package com.soldevan.trading.beanlib.parter;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LaliTranDetailBean extends BaseBean {
    private String ifsc;
    private String bankNum;
    private String orderType;
    private String paytmName;
    private String paytmNo;
    private String mobile;
    private String orderNo;
    private String applyAmount;
    private String realAmount;
    private String orderStatus;
    private String serviceFee;
    private String describe;
    private List<PaymentDetails> paymentDetails;
    private List<ProcessStatus> processStatus;
    private int orderCode;

    /**
     * Non-static inner class with getters only, so its fields are null unless written from outside
     * these methods, and each instance is tied to an enclosing LaliTranDetailBean.
     */
    public class PaymentDetails {
        private String realAmount;
        private String noNumber;
        private String type;
        private String status;
        private String orderType;
        private String paytmName;
        private String paytmNo;
        private String serialNo;

        public String getNoNumber() {
            return noNumber;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPaytmName() {
            return paytmName;
        }

        public String getPaytmNo() {
            return paytmNo;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Static nested class, so entries can be created without an outer instance; unlike
     * PaymentDetails it has a setter for every field.
     */
    public static class ProcessStatus {
        /**
         * Four values for type, from -1 to 2. A new ProcessStatus has type 0 because int fields
         * default to zero, and that equals TYPE_COMPLETE until setType is called.
         */
        public static final int TYPE_WAIT = -1;
        public static final int TYPE_COMPLETE = 0;
        public static final int TYPE_PROCESSING = 1;
        public static final int TYPE_FAIL = 2;

        private String orderOld;
        private long time;
        private String status;
        private int type;
        /**
         * Defaults to false; it is set through setLastItem, and nothing here decides which entry
         * is last.
         */
        private boolean isLastItem;
        /**
         * timeType and tag are plain ints that read 0 until set; this class gives no meaning to
         * their values.
         */
        private int timeType;
        private int tag;

        public String getOrderOld() {
            return orderOld;
        }

        public String getStatus() {
            return status;
        }

        public int getTag() {
            return tag;
        }

        public long getTime() {
            return time;
        }

        public int getTimeType() {
            return timeType;
        }

        public int getType() {
            return type;
        }

        public boolean isLastItem() {
            return isLastItem;
        }

        public void setLastItem(boolean lastItem) {
            isLastItem = lastItem;
        }

        public void setOrderOld(String orderOld) {
            this.orderOld = orderOld;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public void setOrderCode(int orderCode) {
        this.orderCode = orderCode;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaytmName() {
        return paytmName;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Creates the list lazily: on a call that finds the field null it stores a new ArrayList and
     * returns it, so later calls return the same instance and items added to it stay in this
     * object.
     */
    public List<PaymentDetails> getPaymentDetails() {
        if (paymentDetails == null) {
            return paymentDetails = new ArrayList<>();
        }
        return paymentDetails;
    }

    /**
     * Same lazy rule as getPaymentDetails: a null field becomes a stored empty ArrayList, so an
     * order with no steps yields size 0 rather than null.
     */
    public List<ProcessStatus> getProcessStatus() {
        if (processStatus == null) {
            return processStatus = new ArrayList<>();
        }
        return processStatus;
    }

    public int getOrderCode() {
        return orderCode;
    }
}
