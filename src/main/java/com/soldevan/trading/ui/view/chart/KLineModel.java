/*
 * Holds one chart point as a mutable record behind the IKLine interface. Callers fill its public
 * fields directly: prices, volume, indicator values, HA candle values, drawing coordinates and
 * order-line data. The chart then reads them back through the interface getters. Most getters
 * return their field unchanged. The exceptions are high and low, which fall back to Open and write
 * that back to the field. The order line time is divided by 1000, and getCp falls back to Open.
 * isFF decides whether the point's ff value is accepted for a given type.
 */
package com.soldevan.trading.ui.view.chart;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.soldevan.trading.baselib.views.kchart.entity.IKLine;

public class KLineModel implements IKLine {
    public float Open;
    public float High;
    public float Close;
    public float Low;
    public float Volume;
    public float MA5Price;
    public float MA5Volume;
    public float MA10Price;
    public float MA10Volume;
    public float lineP;  //分时线
    public float dif;
    public float dea;
    public float macd;
    public float up;
    public float mb;
    public float dn;
    public float d;
    public float k;
    public float j;
    public long kTime; //解析后的K线时间
    public float rsi1;
    public float rsi2;
    public float rsi3;
    private long kFromTime;

    public float dexLength;
    public long dexTime;
    public int id;
    public String ff;

    public int fIt;
    public long from;
    public long to;
    public long fTime;
    public String mf;
    public String cp;

    //HA蜡烛图数据
    public float hOpen, hHigh, hClose, hLow;

    public int inf;

    public long endTime;
    public boolean isFirst;  //是否是起点
    public boolean isOrderBuy;

    public float kLastX ;  //K线画图的X坐标

    @Override
    public boolean checkIsFF( int currentFFType) {
        return isFF(currentFFType);
    }

    public boolean isSelect;

    public boolean isReset;

    @Override
    public long getFromTime() {
        return from;
    }

    @Override
    public long getToTime() {
        return to;
    }


    @Override
    public float getCandleOpenPrice() {
        return Open;
    }

    @Override
    public float getClosePrice() {
        return Close;
    }

    @Override
    public float getHighPrice() {
        // A zero High counts as unset. It is replaced by Open and stored, so this read changes the
        // field. For example, High 0 and Open 1.2 returns 1.2 and leaves High at 1.2.
        if (High == 0) High = Open;
        return High;
    }

    @Override
    public float getLowPrice() {
        // Same fallback as the high price: a zero Low becomes Open and is stored back into the
        // field.
        if (Low == 0) Low = Open;
        return Low;
    }

    @Override
    public float getVolume() {
        return Volume;
    }

    @Override
    public float getMA5Price() {
        return MA5Price;
    }

    @Override
    public float getMA10Price() {
        return MA10Price;
    }

    @Override
    public float getMA5Volume() {
        return MA5Volume;
    }

    @Override
    public float getMA10Volume() {
        return MA10Volume;
    }

    @Override
    public float getDif() {
        return dif;
    }

    @Override
    public float getDea() {
        return dea;
    }

    @Override
    public float getMacd() {
        return macd;
    }

    @Override
    public float getK() {
        return k;
    }

    @Override
    public float getD() {
        return d;
    }

    @Override
    public float getJ() {
        return j;
    }

    @Override
    public float getRsi1() {
        return rsi1;
    }

    @Override
    public float getRsi2() {
        return rsi2;
    }

    @Override
    public float getRsi3() {
        return rsi3;
    }

    @Override
    public float getUp() {
        return up;
    }

    @Override
    public float getMb() {
        return mb;
    }

    @Override
    public float getDn() {
        return dn;
    }

    @Override
    public float getDexLength() {
        return dexLength;
    }


    @Override
    public float getLinePrice() {
        return lineP;
    }


    @Override
    public float getMA20Price() {
        return Open;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }


    @Override
    public boolean isBuyOrder() {
        return isOrderBuy;
    }

    @Override
    public long getOrderDelayShowTime() {
        return orderShowDelayTime;
    }

    @Override
    public void setOrderShowDelayTime(long delayShowTime) {
        this.orderShowDelayTime = delayShowTime;
    }

    public long orderT;
    public float orderY;
    public float orderSX;
    public float orderKY;
    public float orderEX;
    public long orderShowDelayTime;  //订单画线开始时间

    @Override
    public float getOrderSX() {
        return orderSX;
    }

    @Override
    public float getOrderKY() {
        return orderKY;
    }

    @Override
    public float getOrderLineTime() {
        // Scales the stored long down by a thousand as a float. For example, orderT 2500 gives
        // 2.5.
        return orderT / 1000f;
    }

    @Override
    public float getOrderY() {
        return orderY;
    }

    @Override
    public float getOrderEX() {
        return orderEX;
    }

    public Object targetObj;

    public Object getTargetObj() {
        return targetObj;
    }

    public boolean isStartTimer;


    @Override
    public float getHAOpenPrice() {
        return hOpen;
    }

    @Override
    public float getHAHighPrice() {
        return hHigh;
    }

    @Override
    public float getHALowPrice() {
        return hLow;
    }

    @Override
    public float getHAClosePrice() {
        return hClose;
    }

    @Override
    public boolean getIsFirst() {
        return isFirst;
    }

    @Override
    public float getKLastX() {
        return kLastX;
    }

    @Override
    public int getInf() {
        return inf;
    }

    @Override
    public int getFIt() {
        return fIt;
    }

    @Override
    public long getKTime() {
        return kTime;
    }


    public void setFIt(int fIt) {
        this.fIt = fIt;
    }

    public void setInf(int inf) {
        this.inf = inf;
    }

    public void setkFromTime(long time) {
        kFromTime = time;
    }


    @Override
    public int orderStatus() {
        return orderStatus;
    }


    public int orderStatus;

    public int getId() {
        return id;
    }

    @Override
    public String getMF() {
        return mf;
    }

    public String getCp() {
        // A null or empty cp falls back to Open turned into text by string concatenation. For
        // example, Open 1.25f gives "1.25".
        return TextUtils.isEmpty(cp) ? Open + "" : cp;
    }

    public boolean isShow; //是否显示
    public int divideTag;


    public boolean isForceAdd = false;

    /**
     * Returns false at once for a null or empty ff. Otherwise it matches ff as an exact string
     * against the set allowed for currentFFType. Types 1, 3 and 5 accept "1", "5", "10" and "20".
     * Type 15 drops "1", and type 30 keeps only "10" and "20". Every other type returns false. For
     * example, type 15 with ff "10" is true, with "1" is false, and "05" never matches.
     */
    public boolean isFF( int currentFFType) {
        if (TextUtils.isEmpty(ff)) {
            return false;
        }

        new StringBuilder().append("ff:").append(ff);
        switch (currentFFType) {
            case 1:
            case 3:
            case 5:
                return "1".equals(ff) || "5".equals(ff) || "10".equals(ff) || "20".equals(ff) ;
            case 15:
                return "5".equals(ff) || "10".equals(ff) || "20".equals(ff);
            case 30:
                return "10".equals(ff) || "20".equals(ff);
            default:
                return  false;
        }

    }

    @NonNull
    @Override
    public String toString() {
        // Returns Object's default text of class name and hash, with none of the field values.
        return super.toString();
    }
}
