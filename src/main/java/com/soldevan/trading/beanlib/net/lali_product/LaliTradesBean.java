/*
 * Carries one trade record as a mutable bean: almost every field is written by a setter and read
 * back unchanged by a getter. A few getters derive or default a value instead of returning the
 * field as stored, and some of them write their result back into the field, so calling a getter
 * can change later output. toString reads the fields directly, so what it prints for those fields
 * depends on which getters have already run. No other call order is required, and several fields
 * have a getter but no setter.
 */
package com.soldevan.trading.beanlib.net.lali_product;

import android.text.TextUtils;

import com.soldevan.trading.beanlib.BaseBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 交易表
 *
 */
public class LaliTradesBean extends BaseBean {

    /**
     * 订单类型
     */
    private int result;


    /**
     * Kept apart from id; no method here derives one from the other or checks that they agree.
     */
    private long positionId;
    /**
     * 数据id
     */
    private long id;

    /**
     * Unlike the price fields, this String gets no default in its getter, so an unset code comes
     * back as null.
     */
    private String code;
    /**
     * 自然key
     */
    private String typeCode;
    /**
     * 订单名称
     */
    private String name;
    /**
     * 买卖方向
     */
    private int buySell;
    /**
     * 订单金额
     */
    private double amount;
    /**
     * code对应的价格
     */
    private String openPrice;
    /**
     * 开仓时间
     */
    private long positionTime;
    /**
     * 开仓费用
     */
    private double openCost;
    /**
     * 持仓费用
     */
    private double openCharge;
    /**
     * 当前时间间隔
     */
    private int interval;

    /**
     * Stored independently of positionTime and closeTime; no method in this class computes it from
     * them.
     */
    private long endTime;

    /**
     * Passed through unchanged by getTimeToal and setTimeToal; nothing here derives it from
     * endTime or positionTime.
     */
    private long timeToal;
    /**
     * 平仓的结算金额
     */
    private String resultAmount;
    /**
     * 平仓的待结算状态
     */
    private boolean isRunning;
    /**
     * 出现结算按钮
     */
    private boolean isResultable;
    /**
     * 平仓时间
     */
    private long closeTime;
    /**
     * 平仓价格
     */
    private String closePrice;
    /**
     * 平仓结算金额
     */
    private String grossProfit;
    /**
     * 止盈
     */
    private double limit;
    /**
     * 止损
     */
    private double stop;
    /**
     * 订单结算类型
     */
    private int closeType;
    /**
     * 清仓的延期费用状态
     */
    private boolean isDeferred;
    /**
     * 清仓的延期费
     */
    private double deferred;
    /**
     * 查看显示数据
     */
    private int handle;

    /**
     * An int that is separate from the String code field; no method keeps the two in step.
     */
    private int codeId;

    /**
     * 平仓日期字符串
     */
    private String strCloseDate;
    /**
     * 平仓时间字符串
     */
    private String strCloseTime;

    /**
     * 开仓日期字符串
     */
    private String strOpenDate;
    /**
     * 开仓时间字符串
     */
    private String strOpenTime;


    /**
     * 第一条数据
     */
    private boolean isFirstItem = false;
    /**
     * 清仓价格
     */
    private String finalPrice;

    /**
     * 清仓action
     */
    private String activity;

    /**
     * Unlike resultAmount, its getter applies no default, so a missing value is returned as null.
     */
    private String bonusAmount;


    /**
     * 订单状态时间戳
     */

    private long orderTimestamp;


    /**
     * 入仓时间戳
     */
    private long openPositionTimestamp;


    /**
     * 清仓操作时间戳
     */

    private long settleTimestamp;


    /**
     * 结算时间戳
     */
    private long closePositionTimestamp;


    /**
     * 是否实时订单
     */
    private int isActual;

    /**
     * 下方状态
     */
    private String statusContent;


    /**
     * 清仓的时间戳
     */
    private long closePositionTime;

    /**
     * 分组字段
     */
    private String groupData;


    /**
     * 是否完成
     */
    private boolean isComplete;


    /**
     * Returned as stored, null if never set.
     */
    private String symbol;


    /**
     * Held as a String, so values with leading zeros or non-digit characters are kept exactly as
     * given.
     */
    private String productId;

    /**
     * 图标id
     */
    private int imgId;

    /**
     * 开仓时间
     */
    private long openPositionTime;


    /**
     * 暂停标记
     */
    private boolean isPause = false;

    /**
     * 交易总时间
     */

    private int totalTime;

    /**
     * 暂停的间隔
     */
    private int tagInterval;


    /**
     * 点击的item
     */
    private boolean isOrderDown;


    /**
     * Starts false like every boolean field here; only setOpen changes it.
     */
    private boolean isOpen;


    /**
     * 父view
     */
    private int parentId;

    /**
     * 子view
     */
    private int childId;


    /**
     * 开仓记录是否显示
     */
    private boolean isShow;


    /**
     * 点击item开始计算之后的时间差值
     */
    private int countDownTime = -100;


    /**
     * 时间
     */
    private int timeUnit;


    /**
     * 相同价格的位置
     */

    private int samePricePosition = 0;


    /**
     * 时间的类型
     */
    private String timeUnitType;

    /**
     * 交易的类型
     */
    private String productType;

    /**
     * 仓位类型
     */
    private String productModel;

    /**
     * 开仓时间毫秒
     */

    private long doPositionTime;


    /**
     * 结果信息
     */
    private String resultMessage;

    /**
     * 货币类型
     */
    private String currencyType;


    /**
     * Passed through unchanged; no method in this class interprets its content.
     */
    private String dayType;


    /**
     * Null and "" are treated alike, and "0" is stored back into the field, so later calls skip
     * the branch and toString also shows "0". A blank string such as " " has nonzero length, so
     * TextUtils does not count it as empty and it is returned as is.
     */
    public String getOpenPrice() {
        if (TextUtils.isEmpty(openPrice)) {
            openPrice = "0";
        }
        return openPrice;
    }

    /**
     * Accepts null or an empty string; the default is applied later, in getOpenPrice, not here.
     */
    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Distinct from positionId, which has its own accessors.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getBuySell() {
        return buySell;
    }

    public void setBuySell(int buySell) {
        this.buySell = buySell;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A double, whereas the prices and settlement amounts are Strings; no conversion between the
     * two forms happens in this class.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getPositionTime() {
        return positionTime;
    }

    public void setPositionTime(long positionTime) {
        this.positionTime = positionTime;
    }

    public double getOpenCost() {
        return openCost;
    }

    public void setOpenCost(double openCost) {
        this.openCost = openCost;
    }

    public double getOpenCharge() {
        return openCharge;
    }

    public void setOpenCharge(double openCharge) {
        this.openCharge = openCharge;
    }

    public int getInterval() {
        return this.interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTimeToal() {
        return timeToal;
    }

    public void setTimeToal(long timeToal) {
        this.timeToal = timeToal;
    }

    /**
     * Only null maps to "0", and the field itself is left null; an empty string is returned as "".
     * getOpenPrice and getClosePrice differ on both points, since they also default "" and store
     * the result.
     */
    public String getResultAmount() {

        if (resultAmount == null) {
            return "0";
        }
        return resultAmount;
    }

    public void setResultAmount(String resultAmount) {
        this.resultAmount = resultAmount;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public boolean isResultable() {
        return isResultable;
    }

    public void setResultable(boolean resultable) {
        isResultable = resultable;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * Uses the same lazy default as getOpenPrice. After setClosePrice(null), toString prints null
     * until this getter runs again and stores "0".
     */
    public String getClosePrice() {

        if (TextUtils.isEmpty(closePrice)) {
            closePrice = "0";
        }
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    /**
     * Raw string, possibly null; getDGrossProfit gives the numeric, rounded form.
     */
    public String getGrossProfit() {
        return grossProfit;
    }

    public double getDGrossProfit() {
        // grossProfit must be a numeric string; null gives 0. The value is rounded half up to two
        // decimals; for example "12.345" gives 12.35, while "12.3" gives 12.30 and "12.300" gives 12.30.
        if (grossProfit == null) {
            return 0;
        }
        // Only null is guarded above, so an empty or non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException. The decimal text itself is parsed and rounded,
        // so "2.675" gives 2.68, and that result is then converted to the nearest double.
        return new BigDecimal(grossProfit).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public void setGrossProfit(String grossProfit) {
        this.grossProfit = grossProfit;
    }

    /**
     * Stored as given; nothing here checks it against openPrice or stop.
     */
    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public double getStop() {
        return stop;
    }

    public void setStop(double stop) {
        this.stop = stop;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public boolean isDeferred() {
        return isDeferred;
    }

    /**
     * Overloaded with setDeferred(double). A boolean argument lands here and sets the flag that
     * isDeferred reads. Any numeric argument, including an int literal such as 0 that widens to
     * double, goes to the fee setter instead.
     */
    public void setDeferred(boolean deferred) {
        isDeferred = deferred;
    }

    public double getDeferred() {
        return deferred;
    }

    /**
     * Sets only the fee returned by getDeferred. The isDeferred flag is untouched, so a nonzero
     * fee does not by itself mark the trade as deferred.
     */
    public void setDeferred(double deferred) {

        this.deferred = deferred;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public int getCodeId() {
        return codeId;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public String getStrCloseDate() {
        return strCloseDate;
    }

    public void setStrCloseDate(String strCloseDate) {
        this.strCloseDate = strCloseDate;
    }

    public String getStrCloseTime() {
        return strCloseTime;
    }

    public void setStrCloseTime(String strCloseTime) {
        this.strCloseTime = strCloseTime;
    }

    public String getStrOpenDate() {
        return strOpenDate;
    }

    public void setStrOpenDate(String strOpenDate) {
        this.strOpenDate = strOpenDate;
    }

    public String getStrOpenTime() {
        return strOpenTime;
    }

    public void setStrOpenTime(String strOpenTime) {
        this.strOpenTime = strOpenTime;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    /**
     * This and the three timestamp getters below, like getIsActual and getClosePositionTime, have
     * no matching setter, and no method in this class assigns their fields.
     */
    public long getOrderTimestamp() {
        return orderTimestamp;
    }

    public long getOpenPositionTimestamp() {
        return openPositionTimestamp;
    }

    public long getSettleTimestamp() {
        return settleTimestamp;
    }

    public long getClosePositionTimestamp() {
        return closePositionTimestamp;
    }


    /**
     * Returns an int despite the is-style name; no method here limits it to 0 or 1.
     */
    public int getIsActual() {
        return isActual;
    }

    public String getStatusContent() {
        return statusContent;
    }

    public void setStatusContent(String statusContent) {
        this.statusContent = statusContent;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public long getOpenPositionTime() {
        return openPositionTime;
    }

    public void setOpenPositionTime(long openPositionTime) {
        this.openPositionTime = openPositionTime;
    }

    public String getGroupData() {
        // The field is overwritten from closeTime on every call, so any earlier value is lost, and
        // toString shows null until this getter has run at least once.
        groupData = formattingData(closeTime);
        return groupData;
    }

    // 秒级时间戳转成 yyyy-MM-dd
    private String formattingData(long timestamp){
        // A new formatter is built per call, so no SimpleDateFormat instance is shared between
        // callers. It uses the default locale and time zone, so the same timestamp can fall under
        // different dates on devices in different zones.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd" );
        Date date = new Date();
        // The multiplication is done in long to turn seconds into the milliseconds Date expects.
        // For example, closeTime 86400 becomes 86400000 ms, which formats as "1970-01-02" in UTC
        // but "1970-01-01" in a zone behind UTC. A value already in milliseconds would format as a
        // date far in the future.
        date.setTime(timestamp * 1000L);
        return simpleDateFormat.format(date);
    }

    /**
     * Separate from closeTime, which is the field getGroupData formats.
     */
    public long getClosePositionTime() {
        return closePositionTime;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public String getDayType() {
        return dayType;
    }

    public void setDayType(String dayType) {
        this.dayType = dayType;
    }

    public int getTotalTime() {

        return totalTime;

    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTagInterval() {
        return tagInterval;
    }

    public void setTagInterval(int tagInterval) {
        this.tagInterval = tagInterval;
    }

    public boolean isOrderDown() {
        return isOrderDown;
    }

    public void setOrderDown(boolean orderDown) {
        isOrderDown = orderDown;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public boolean isShow() {
        return isShow;
    }


    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * A fresh bean returns -100 from the field initializer until setCountDownTime is called, a
     * value distinct from 0 and from the int default of the other counters here.
     */
    public int getCountDownTime() {


        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    /**
     * Starts at 0, the same as an unset int, so 0 cannot be told apart from "never assigned".
     */
    public int getSamePricePosition() {
        return samePricePosition;
    }

    public void setSamePricePosition(int samePricePosition) {
        this.samePricePosition = samePricePosition;
    }

    public String getTimeUnitType() {
        return timeUnitType;
    }

    public void setTimeUnitType(String timeUnitType) {
        this.timeUnitType = timeUnitType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    // 返回的是开仓时间 positionTime
    public long getDoPositionTime() {
        return positionTime;
    }

    public void setDoPositionTime(long doPositionTime) {
        this.doPositionTime = doPositionTime;
    }

    public String getResultMessage() {

        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

    @Override
    public String toString() {
        // Concatenates the fields directly instead of calling getters, so it never triggers the
        // "0" defaults or the groupData rebuild. String fields are wrapped in single quotes and
        // print as 'null' when unset, while numbers and booleans print bare.
        return "LaliTradesBean{" +
                "result=" + result +
                ", positionId=" + positionId +
                ", id=" + id +
                ", code='" + code + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", name='" + name + '\'' +
                ", buySell=" + buySell +
                ", amount=" + amount +
                ", openPrice='" + openPrice + '\'' +
                ", positionTime=" + positionTime +
                ", openCost=" + openCost +
                ", openCharge=" + openCharge +
                ", interval=" + interval +
                ", endTime=" + endTime +
                ", timeToal=" + timeToal +
                ", resultAmount='" + resultAmount + '\'' +
                ", isRunning=" + isRunning +
                ", isResultable=" + isResultable +
                ", closeTime=" + closeTime +
                ", closePrice='" + closePrice + '\'' +
                ", grossProfit='" + grossProfit + '\'' +
                ", limit=" + limit +
                ", stop=" + stop +
                ", closeType=" + closeType +
                ", isDeferred=" + isDeferred +
                ", deferred=" + deferred +
                ", handle=" + handle +
                ", codeId=" + codeId +
                ", strCloseDate='" + strCloseDate + '\'' +
                ", strCloseTime='" + strCloseTime + '\'' +
                ", strOpenDate='" + strOpenDate + '\'' +
                ", strOpenTime='" + strOpenTime + '\'' +
                ", isFirstItem=" + isFirstItem +
                ", finalPrice='" + finalPrice + '\'' +
                ", statusContent='" + statusContent + '\'' +
                ", symbol='" + symbol + '\'' +
                ", productId='" + productId + '\'' +
                ", imgId=" + imgId +
                ", openPositionTime=" + openPositionTime +
                ", activity='" + activity + '\'' +
                ", bonusAmount='" + bonusAmount + '\'' +
                ", orderTimestamp=" + orderTimestamp +
                ", openPositionTimestamp=" + openPositionTimestamp +
                ", settleTimestamp=" + settleTimestamp +
                ", closePositionTimestamp=" + closePositionTimestamp +
                ", isActual=" + isActual +
                ", currencyType='" + currencyType + '\'' +
                ", closePositionTime=" + closePositionTime +
                ", groupData='" + groupData + '\'' +
                ", dayType='" + dayType + '\'' +
                ", isPause=" + isPause +
                ", totalTime=" + totalTime +
                ", isComplete=" + isComplete +
                ", tagInterval=" + tagInterval +
                ", isOrderDown=" + isOrderDown +
                ", isOpen=" + isOpen +
                ", parentId=" + parentId +
                ", childId=" + childId +
                ", isShow=" + isShow +
                ", countDownTime=" + countDownTime +
                ", timeUnit=" + timeUnit +
                ", samePricePosition=" + samePricePosition +
                ", timeUnitType='" + timeUnitType + '\'' +
                ", productType='" + productType + '\'' +
                ", productModel='" + productModel + '\'' +
                ", doPositionTime=" + doPositionTime +
                ", resultMessage='" + resultMessage + '\'' +
                '}';
    }
}
