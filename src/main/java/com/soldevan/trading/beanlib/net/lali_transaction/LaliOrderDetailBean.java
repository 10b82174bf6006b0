/*
 * Holds the detail of a single order, with the fields its comments group as shared, withdrawal and
 * deposit parts, and keeps amounts and identifiers as strings. Two lists hang off it: split
 * payment parts in PaymentDetails and progress-bar steps in ProcessStatus. Both list getters
 * create an empty list on first call, so callers can iterate without null checks. Most fields are
 * read-only, and only seven have setters, among them orderCode, the payment bank fields and the
 * supplement flags. getServiceFee and isNeedSuppAmount turn raw strings into ready-to-use values,
 * while toString prints the raw fields.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import android.text.TextUtils;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现订单详情
 */

public class LaliOrderDetailBean extends BaseBean {

    /*** 提现与充值公共部分 */
    private String applyAmount; //申请金额
    /**
     * Amounts in this class are strings, so no arithmetic happens here; any caller that sums or
     * compares them must parse them first.
     */
    private String orderNo; //订单号
    private String orderStatus; //订单状态
    private String paytmName; //paytm账户名
    private String paytmNo; //paytm账号
    private String realAmount; //实际到账金额
    private String serviceFee; //服务费
    /**
     * Left null when absent; read it through getPaymentDetails, which swaps null for an empty
     * list.
     */
    private List<PaymentDetails> paymentDetails; //拆单信息
    private String orderType; //订单分类字段（评论）

    /*** 进度条部分 */
    private List<ProcessStatus> processStatus;

    /*** 提现申请信息 */
    private String ifsc; //IFSC号
    private String mobile; //手机号
    private String bankNum; //银行账号
    private String describe; //状态描述
    private String describeCode; //状态描述编码
    private String bankName; //银行名称
    private String email; //邮箱
    /**
     * An int, so a missing code reads as 0 and cannot be told apart from a real code of 0.
     */
    private int orderCode; //订单状态编码
    private String currencyType; //货币类型
    private String documentId; //文件id
    private String bankBranchName; //银行分行
    private String bankBranchNumber; //银行分行号
    private String bankAccountDigit; //银行账号位数
    private String bankAccountType; //银行账号类型(已包含账号位数)
    private String payChannelType;// pix: Brazil, Chilean
    private String qrCode; // Chilean （提款） 收款码
    private String pixType; //PI类型（CPF, CNPJ, PHONE, EMAIL, RANDOMKEY）
    private String pixKey; //PIX码

    /*** 充值申请信息*/
    private String payType;  //支付类型
    /**
     * transactionId and transactionAmount are read-only strings, and no format checks are made on
     * them here.
     */
    private String transactionId;  //第三方交易号
    private String transactionAmount;  //第三方交易金额
    private String type;// 1 pix支付， 2条形码支付， 3链接支付
    private String payChannel;// 二维码支付指定渠道
    private String supplement;  //是否需要补充信息
    private String userName;  //用户姓名

    /*** 充值支付信息*/
    private String paymentBankAccount;  //收款银行账号
    /**
     * Both payment bank fields have setters, so a caller can fill them after the object is built.
     */
    private String paymentBankName;  //收款银行名称

    /*** 相关标识*/
    private String walletAccountType;  //为"1"时表示不展示paytm账号信息,walletAccountType.estore类似
    private String submitSuppAmountFlag;  //提现补充金额标识,为"1"时需要补充

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getBankAccountDigit() {
        return bankAccountDigit;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getBankBranchNumber() {
        return bankBranchNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDescribeCode() {
        return describeCode;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getEmail() {
        return email;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrderCode() {
        return orderCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaymentBankAccount() {
        return paymentBankAccount;
    }

    public String getPaymentBankName() {
        return paymentBankName;
    }

    /**
     * The new list is stored in the field, so items a caller adds stay on this object and every
     * later call returns that same list.
     */
    public List<PaymentDetails> getPaymentDetails() {
        if (paymentDetails == null) {
            paymentDetails = new ArrayList<>();
        }
        return paymentDetails;
    }

    public String getPaytmName() {
        return paytmName;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public String getPixKey() {
        return pixKey;
    }

    public String getPixType() {
        return pixType;
    }

    /**
     * Uses the same lazy creation as getPaymentDetails: null becomes a stored empty ArrayList, so
     * the result is never null.
     */
    public List<ProcessStatus> getProcessStatus() {
        if (null == processStatus) {
            processStatus = new ArrayList<>();
        }

        return processStatus;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRealAmount() {
        return realAmount;
    }

    /**
     * Zero fees are blanked for display: "0" and "0.00" return "", while "0.0", "0.000" and null
     * come back unchanged, because only those two exact strings are checked.
     */
    public String getServiceFee() {
        if (!TextUtils.isEmpty(serviceFee) && ("0".equals(serviceFee) || "0.00".equals(serviceFee))) {
            return "";
        }
        return serviceFee;
    }

    public String getSubmitSuppAmountFlag() {
        return submitSuppAmountFlag;
    }

    public String getSupplement() {
        return supplement;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getWalletAccountType() {
        return walletAccountType;
    }

    /**
     * Example: "1" gives true, while null, "", "0" and " 1" give false, because equals needs an
     * exact match.
     */
    public boolean isNeedSuppAmount() {
        return !TextUtils.isEmpty(submitSuppAmountFlag) && submitSuppAmountFlag.equals("1");
    }

    public void setOrderCode(int orderCode) {
        this.orderCode = orderCode;
    }

    public void setPaymentBankAccount(String paymentBankAccount) {
        this.paymentBankAccount = paymentBankAccount;
    }

    public void setPaymentBankName(String paymentBankName) {
        this.paymentBankName = paymentBankName;
    }

    /**
     * isNeedSuppAmount reads this field on every call, so setting it changes that result at once.
     */
    public void setSubmitSuppAmountFlag(String submitSuppAmountFlag) {
        this.submitSuppAmountFlag = submitSuppAmountFlag;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints the raw serviceFee field, so a zero fee shows as '0' here even though
        // getServiceFee returns ""; the two lists and submitSuppAmountFlag are not included.
        return "LaliOrderDetailBean{" +
                "applyAmount='" + applyAmount + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", paytmName='" + paytmName + '\'' +
                ", paytmNo='" + paytmNo + '\'' +
                ", realAmount='" + realAmount + '\'' +
                ", serviceFee='" + serviceFee + '\'' +
                ", orderType='" + orderType + '\'' +
                ", ifsc='" + ifsc + '\'' +
                ", mobile='" + mobile + '\'' +
                ", bankNum='" + bankNum + '\'' +
                ", describe='" + describe + '\'' +
                ", describeCode='" + describeCode + '\'' +
                ", bankName='" + bankName + '\'' +
                ", email='" + email + '\'' +
                ", orderCode=" + orderCode +
                ", currencyType='" + currencyType + '\'' +
                ", documentId='" + documentId + '\'' +
                ", bankBranchName='" + bankBranchName + '\'' +
                ", bankBranchNumber='" + bankBranchNumber + '\'' +
                ", bankAccountDigit='" + bankAccountDigit + '\'' +
                ", bankAccountType='" + bankAccountType + '\'' +
                ", payChannelType='" + payChannelType + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", pixType='" + pixType + '\'' +
                ", pixKey='" + pixKey + '\'' +
                ", payType='" + payType + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", transactionAmount='" + transactionAmount + '\'' +
                ", type='" + type + '\'' +
                ", payChannel='" + payChannel + '\'' +
                ", supplement='" + supplement + '\'' +
                ", userName='" + userName + '\'' +
                ", paymentBankAccount='" + paymentBankAccount + '\'' +
                ", paymentBankName='" + paymentBankName + '\'' +
                ", walletAccountType='" + walletAccountType + '\'' +
                '}';
    }

    /**
     * 拆单信息
     */
    public class PaymentDetails {
        /**
         * PaymentDetails is an inner, non-static class, so new PaymentDetails() needs an enclosing
         * LaliOrderDetailBean instance; all its fields are read-only strings.
         */
        private String noNumber;
        private String orderType;
        private String paytmName;
        private String paytmNo;
        private String realAmount; //实际到账金额
        private String serialNo;
        private String status; //状态
        private String type;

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
     * One progress-bar node. It is static, so it can be built on its own with new ProcessStatus(),
     * and every field has a setter so callers can assemble or adjust nodes before display.
     */
    public static class ProcessStatus {
        /**
         * type defaults to 0, so a node whose type is never set reads as TYPE_COMPLETE; TYPE_WAIT
         * is -1, so it never matches that default.
         */
        public static final int TYPE_COMPLETE = 0;
        public static final int TYPE_PROCESSING = 1;
        public static final int TYPE_FAIL = 2;
        public static final int TYPE_WAIT = -1;

        private boolean cancelRequest;
        /**
         * False by default, so a node reads as the last one only after setLastItem(true).
         */
        private boolean isLastItem;
        private String orderOld;
        private String status;    //状态名称
        private int tag;     //0完成,1等待中,2失败,3第二笔代付中(显示圆饼),4取消申请中(显示圆饼),5圆饼动画
        /**
         * Defaults to 0 when unset, so a missing time cannot be told apart from the value 0.
         */
        private long time;        //时间(时间戳)
        private int timeType;    //进度节点的时间类型 60分钟,120分钟,不显示
        private int type;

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

        public boolean isCancelRequest() {
            return cancelRequest;
        }

        public boolean isLastItem() {
            return isLastItem;
        }

        public void setCancelRequest(boolean cancelRequest) {
            this.cancelRequest = cancelRequest;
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
}
