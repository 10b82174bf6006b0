/*
 * Holds one deposit payment method as read from server data, plus local UI state (list row type,
 * two selection flags, image id, amount validity) for a multi-type list adapter. The row type lets
 * one list mix section title rows (0) with channel rows (1). Most values are kept as raw strings.
 * Two derived checks read channelCode and isSupplementary to decide what extra input the deposit
 * form needs, and both expect those strings to be non-null.
 */
package com.soldevan.trading.beanlib.net.lali_other;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soldevan.trading.beanlib.BaseBean;

//充值方式
public class LaliPayMethodBean extends BaseBean implements MultiItemEntity {

    /**
     * Values returned by getItemType so the adapter can give title rows and channel rows different
     * layouts.
     */
    public static final int DEPOSIT_CHANNEL_TITLE_TYPE = 0;
    public static final int DEPOSIT_CHANNEL_ITEM_TYPE = 1;


    private String id;//唯一键
    private String payChannel;//支付渠道
    private String channelCode;//支付方式 code码
    private String channelType;//支付方式类型
    private String showName;//支付方式显示名称
    private String payName;//支付方式原生名称
    private String depositTitle;//充值过程标题
    private String depositNotice;//充值过程内容
    private String minAmount;//充值的范围最小金额
    private String maxAmount;//充值的范围最大金额
    /**
     * Kept as the string "1" or "0"; the checks below compare it ignoring case.
     */
    private String isSupplementary;//是否需要填写补充（1 是 0 否）

    private String orangeOpenFlag;//开启橙色样式
    private String sort;//排序
    private String recommendFlag;//是否推荐
    private String showDesc;//描述信息
    private int usingFlag;//是否启用
    /**
     * Starts true, so a freshly created method treats the chosen fixed amount as valid until
     * setAmountValid(false) is called.
     */
    private boolean isAmountValid = true;//点击的固定金额是否有效
    private String rangeDes;//范围说明文字
    private String pkrNoticeTitle;//提示标题
    private String pkrNoticeContent;//提示内容
    private String tryFlag;//试玩开关

    //本地变量 做UI展示
    private int itemType;

    /**
     * A separate flag from isSelect below; each has its own getter and setter, so changing one
     * leaves the other as it was.
     */
    private boolean isSeleccted;
    /**
     * 是否选择
     */
    private boolean isSelect;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    /**
     * Starts at -1 until setImgId stores a real value.
     */
    private int imgId = -1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getDepositTitle() {
        return depositTitle;
    }


    public String getDepositNotice() {
        return depositNotice;
    }


    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }


    public boolean isAmountValid() {
        return isAmountValid;
    }

    public void setAmountValid(boolean amountValid) {
        isAmountValid = amountValid;
    }


    public String getRangeDes() {
        return rangeDes;
    }

    public void setRangeDes(String rangeDes) {
        this.rangeDes = rangeDes;
    }


    public String getPkrNoticeTitle() {
        return pkrNoticeTitle;
    }

    public void setPkrNoticeTitle(String pkrNoticeTitle) {
        this.pkrNoticeTitle = pkrNoticeTitle;
    }

    public String getPkrNoticeContent() {
        return pkrNoticeContent;
    }

    public void setPkrNoticeContent(String pkrNoticeContent) {
        this.pkrNoticeContent = pkrNoticeContent;
    }


    public String getShowDesc() {
        return showDesc;
    }

    public void setShowDesc(String showDesc) {
        this.showDesc = showDesc;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getUsingFlag() {
        return usingFlag;
    }

    public void setUsingFlag(int usingFlag) {
        this.usingFlag = usingFlag;
    }

    public boolean isSeleccted() {
        return isSeleccted;
    }

    public void setSeleccted(boolean seleccted) {
        isSeleccted = seleccted;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }


    public String getTryFlag() {
        return tryFlag;
    }

    public String getIsSupplementary() {
        return isSupplementary;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    /**
     * Required by MultiItemEntity; returns what setItemType stored, or 0
     * (DEPOSIT_CHANNEL_TITLE_TYPE) if it was never set, since an int field defaults to 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOrangeOpenFlag() {
        return orangeOpenFlag;
    }

    // True if the wallet channel needs a phone number
    public boolean isWalletNeedPhoneNumber() {
        // True only for channelCode "ep-wallet" or "jc-wallet" in any letter case, and only when
        // isSupplementary is "0". For example, "EP-Wallet" with "0" gives true, and the same code
        // with "1" gives false. A null channelCode throws NullPointerException. isSupplementary is
        // only read when the code matches, so a null isSupplementary throws only in that case.
        return (channelCode.equalsIgnoreCase("ep-wallet") || channelCode.equalsIgnoreCase("jc-wallet")) && isSupplementary.equalsIgnoreCase("0");
    }

    /**
     * True exactly when isSupplementary is "1" ignoring case, so for the two wallet codes this and
     * isWalletNeedPhoneNumber never both return true. A null isSupplementary throws
     * NullPointerException.
     */
    public boolean isNeedAccountNumberForBangladesh() {
        if (isSupplementary.equalsIgnoreCase("1")) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints only the server-side identity, amount and text fields; the UI state (selection,
        // item type, image id) is left out.
        return "LaliPayMethodBean{" +
                "id='" + id + '\'' +
                ", payChannel='" + payChannel + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", showName='" + showName + '\'' +
                ", payName='" + payName + '\'' +
                ", minAmount='" + minAmount + '\'' +
                ", maxAmount='" + maxAmount + '\'' +
                ", depositTitle='" + depositTitle + '\'' +
                ", depositNotice='" + depositNotice + '\'' +
                ", isSupplementary='" + isSupplementary + '\'' +
                '}';
    }
}
