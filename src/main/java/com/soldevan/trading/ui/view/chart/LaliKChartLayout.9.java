package com.soldevan.trading.ui.view.chart;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.views.kchart.KChartLineView;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.view.LaliChartLoadingView;
import com.soldevan.trading.ui.view.LaliYAxisView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LaliKChartLayout extends LaliBaseFrameLayout implements ISelectItem {
    
    
    public interface ChartListener{
        void chartDown();
        void loadMoreData(long ti);
        void downLineIsShow();
        void resetLastSendHisTime();
    }
    
    private BigDecimal bigDecimalDivider;
    private float defaultOverScrollLimit;
    private List<View> flashOrderFirstCircleViewList;
    private List<View> flashOrderKCircleViewList;
    private List<View> flashOrderLineViewList;
    private LaliChartLoadingView historyLoadingView;
    private boolean isReset;
    private View layout_y_axis;
    private int yAxisViewWidth;
    private KChartAdapter mAdapter;
    private KChartLineView mKChartLineView;
    int mScreenWidth;
    private float oneMWidth;
    private List<KLineModel> orderList;
    private int orderResultWidth;
    private List<View> targetCenterLineViewList;
    private List<View> targetCenterSplitLineViewList;
    private List<View> targetResultLineViewList;
    private TextView tv_candle_time;
    private View tv_candle_time_bg;
    
    private int currentType = 1;
    private int currentChatType = 1;
    
    private boolean isHasLimitSize = false;
    private boolean isLoadMoreEnd =false;
    private float overScrollLimit = 400;
    int tvCandleTimeWidth = 0;
    private int candleTime = 1;
    private float screenT = 60;
    private Paint mTextYvaluePaint = new Paint();
    private int mCTimeLimitType = 1;
    
    int dpOnePx = 0;
    private float mCandleTimeXMargin = 20;
    private LaliYAxisView layout_y_space;
    
    
    
    /**
     * Switches the line period and recalculates point widths and margins.
     * @param currentType
     */
    public void setCurrentType(int currentType) {
        this.currentType = currentType;
        if (mAdapter != null && mAdapter.getCount() > 0) {
            int width = mKChartLineView.getWidth();
            if(width == 0){
                width = getResources().getDisplayMetrics().widthPixels;
            }
            KLineModel kLineModel = (KLineModel) mAdapter.getItem(0);
            if(kLineModel == null){
                return;
            }
            float xMarginRig = mKChartLineView.getXMarginRight(mTextYvaluePaint, kLineModel.getClosePrice());
            float scaleValue = mKChartLineView.getScaleValue();
            
            
            // The visible point count is screenT periods times the line type. Any type outside 1,
            // 3, 5, 15 and 30 keeps the base of 60.
            float limitSize = screenT;
            switch (currentType) {
                case 1:
                    limitSize*= 1;
                    break;
                case 3:
                    limitSize*= 3;
                    break;
                case 5:
                    limitSize*= 5;
                    break;
                case 15:
                    limitSize*= 15;
                    break;
                case 30:
                    limitSize*= 30;
                    break;
            }
            // Dividing by the zoom factor makes the visible period count shrink as the user zooms
            // in, so each point gets wider. Example: screenT 60, type 5, scale 2 gives 150 points.
            limitSize /= scaleValue;
    
            mKChartLineView.setLineType(currentType,currentChatType,mCTimeLimitType);
            // Point width is the drawable width left after the right price margin, split over the
            // visible points. Example: width 1080, margin 80, limitSize 150 gives about 6.67 px
            // per point.
            mKChartLineView.updatePointAboutValue((width - xMarginRig)/limitSize, xMarginRig, scaleValue);
            int candleMaxSmoothTime = 0;
            // A line chart (type 1) needs no extra right margin. Candle types get 15, 30 or 40 dp
            // so the candle-time label fits.
            if(currentChatType == 1){
                
            }else{
                if(currentType == 1 || currentType == 3) {
                    candleMaxSmoothTime =
                            ScreenUtil.dip2px(getContext(), 15f);
                }else if(currentType == 5){
                    candleMaxSmoothTime = ScreenUtil.dip2px(getContext(), 30f);
                }else{
                    // The 40 dp fallback is computed once and kept in tvCandleTimeWidth for later
                    // calls.
                    if(tvCandleTimeWidth == 0)
                        tvCandleTimeWidth = ScreenUtil.dip2px(getContext(), 40f);
                    candleMaxSmoothTime = tvCandleTimeWidth;
                }
            }
            mKChartLineView.setExtraMarginRight(candleMaxSmoothTime);
            resetLimitWidth((int) (mKChartLineView.getXSpace() * getKchatXSpaecValueByType()), (int) xMarginRig);
        }
    }
    
    /**
     * Setting the over-scroll limit to 0 stops dragging past the oldest point once no more history
     * exists. An empty footer batch is added as well.
     */
    public void setLoadMoreEnd(boolean loadMoreEnd) {
        isLoadMoreEnd = loadMoreEnd;
        mKChartLineView.setOverScrollLimitX(0);
        mAdapter.addFooterData(new ArrayList<>());
    }
    
    @Override
    public void setLoadMoreGone(){
        if(historyLoadingView.getVisibility() != View.GONE){
            historyLoadingView.setVisibility(GONE);
            historyLoadingView.stopAnimation();
        }
    }
    
    
    /**
     * The positionId is matched against the tag of each overlay view in every list, stopping at
     * the first match in each list. A result of -2 marks that the center, split and flash overlays
     * are hidden.
     */
    public synchronized void showResultLogic(String pageName, LaliTradesBean result, View.OnClickListener mClickListener) {
        if(result != null){
            long orderId = result.getPositionId();
            for (View view : targetResultLineViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                // A countdown below -99 on a scanned result tag is reset to 10. This is done for
                // every tag checked before the match.
                if(model.getCountDownTime() < -99){
                    model.setCountDownTime(10);
                }
                if(model.getPositionId() == orderId){
                    initResultInfo(result, view,mClickListener);
                    break;
                }
            }
            
            for (View view : targetCenterLineViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                if(orderId == model.getPositionId()){
                    model.setResult(-2);
                    view.setVisibility(GONE);
                    break;
                }
            }
            
            for (View view : targetCenterSplitLineViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                if(orderId == model.getPositionId()){
                    model.setResult(-2);
                    view.setVisibility(GONE);
                    break;
                }
            }
            
            
            
            for (View view : flashOrderFirstCircleViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                if(model.getPositionId() == orderId){
                    model.setResult(-2);
                    view.setVisibility(GONE);
                    break;
                }
            }
            
            for (View view : flashOrderLineViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                if(model.getPositionId() == orderId){
                    model.setResult(-2);
                    view.setVisibility(GONE);
                    break;
                }
            }
            
            for (View view : flashOrderKCircleViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                if(model.getPositionId() == orderId){
                    model.setResult(-2);
                    view.setVisibility(GONE);
                    break;
                }
            }
            
            startTime();
            LaliBuriedUtils.getInstance().saveBuried(pageName+ "_result","main", LaliBuriedUtils.buiriedLoadComplete, "order has result, trade no:" +orderId );
            LaliBuriedUtils.getInstance().saveBuried(pageName+ "_waiting_remove","main", LaliBuriedUtils.buiriedLoadStart, "trade no:" +orderId );
        
        }
    }
    
    
    
    public void startLoadChart(List<KLineModel> result, float yMaxValue, float yMinValue, int currentChatType, int currentType, int yValueLimitUnit,boolean isChartLand, int timeLimitType) {
        StringBuilder buriPara = new StringBuilder("order list:"+orderList.size());
        if(isChartLand)startLoadChartLand();
        
        
        if(orderResultWidth == 0){
            orderResultWidth = ScreenUtil.dip2px(getContext(), 110f);
        }
        
        checkLimitX();
        this.currentChatType = currentChatType;
        this.currentType = currentType;
        this.mCTimeLimitType = timeLimitType;
        // The width is read before the null check on mKChartLineView below. A zero width, before
        // layout, falls back to the screen width.
        int width = mKChartLineView.getWidth();
        if (width == 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        mScreenWidth = width;
        if(mKChartLineView == null) {
            return;
        }
        
        
        resetLastPriceView();
        mKChartLineView.reset();
        mAdapter.clearDatas();
        // Line charts use 1-point candles for types 1, 3 and 5. Candle charts use 5, and types 15
        // and 30 use their own value.
        candleTime = getCandleTimeByLineType(currentType, this.currentChatType);
    
        mKChartLineView.setScaleValue(1);
        if(currentType == 1){
            mKChartLineView.setScaleMinValue(0.2f);
            mKChartLineView.setScaleXMax(2f);
        }
        else if(currentType == 3){
            mKChartLineView.setScaleMinValue(0.6f);
            mKChartLineView.setScaleXMax(3f);
        } else if(currentType == 5){
            mKChartLineView.setScaleMinValue(0.33f);
            mKChartLineView.setScaleXMax(5f);
        }
        else if(currentType == 15){
            mKChartLineView.setScaleMinValue(0.5f);
            mKChartLineView.setScaleXMax(3f);
        }
        else if(currentType == 30){
            mKChartLineView.setScaleMinValue(0.5f);
            mKChartLineView.setScaleXMax(2f);
        }
        
        int candleMaxSmoothTime = 0;
        if(this.currentChatType == 1){
            
        }else{
            if(currentType == 1 || currentType == 3){
                candleMaxSmoothTime = ScreenUtil.dip2px(getContext(), 15f);
            }else if(currentType == 5){
                candleMaxSmoothTime = ScreenUtil.dip2px(getContext(), 30f);
            }
            else {
                if(tvCandleTimeWidth == 0)
                    tvCandleTimeWidth = ScreenUtil.dip2px(getContext(), 40f);
                candleMaxSmoothTime = tvCandleTimeWidth;
            }
        }
        
        mKChartLineView.setYValueLimitUnit(yValueLimitUnit);
        mKChartLineView.setExtraMarginRight(candleMaxSmoothTime);
    
        // result must not be empty. The first close price sizes both the right margin and the Y
        // axis width.
        float yValue = result.get(0).getClosePrice();
        
        
        if(mTextYvaluePaint == null){
            mTextYvaluePaint = new Paint();
        }
        mTextYvaluePaint.setTextSize(getContext().getResources().getDimension(com.soldevan.trading.baselib.R.dimen.fontSize_11));
        float mCandleTimeXMargin1 = mKChartLineView.getXMarginRight(mTextYvaluePaint, yValue);
        
        if(this.currentChatType != 1){
            tv_candle_time.setVisibility(VISIBLE);
            tv_candle_time_bg.setVisibility(VISIBLE);
        }else{
            tv_candle_time.setVisibility(GONE);
            tv_candle_time_bg.setVisibility(GONE);
        }
    
        float timeScale = 1;
        float limitSize1 = screenT;
        switch (this.currentType) {
            case 1:
                limitSize1*= (timeScale = 1);
                break;
            
            case 3:
                limitSize1*= (timeScale = 3);
                break;
            
            case 5:
                limitSize1*= (timeScale = 5);
                break;
            
            case 15:
                limitSize1*= (timeScale = 15);
                break;
            
            case 30:
                limitSize1*= (timeScale = 30);
                break;
        }
    
        mKChartLineView.setLineType(currentType,currentChatType,timeLimitType);
        mKChartLineView.setPointWidth((width - mCandleTimeXMargin1)/limitSize1, mCandleTimeXMargin1);
    
        int dip2px = (int) (mKChartLineView.getYValueWidth(yValue) + 0.5f);
        // The Y axis width is the rounded text width of the first price plus the spacer's right
        // margin. Both Y axis views get the same width.
        yAxisViewWidth = dip2px + layout_y_space.getMarginRight();
        
        buriPara.append("yAxisViewWidth:"+yAxisViewWidth);
        
        
        
        // The layout params are cast to ConstraintLayout params, so both Y axis views must be
        // children of a ConstraintLayout.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) layout_y_axis.getLayoutParams();
        layoutParams.width = yAxisViewWidth;
        layout_y_axis.setLayoutParams(layoutParams);
        
        
        ViewGroup.MarginLayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) layout_y_space.getLayoutParams();
        layoutParams1.width = yAxisViewWidth ;
        layout_y_space.setLayoutParams(layoutParams1);
        
        
        float xSpace = mKChartLineView.getXSpace();
        
        
        
        // Same half-candle margin rule as in updateValueByScaleChanged, with a floor of 20.
        this.mCandleTimeXMargin = mKChartLineView.getPointWidth() * (candleTime / 2f);
        if(mCandleTimeXMargin < 20f){
            mCandleTimeXMargin = 20f;
        }
        
        if(oneMWidth == 0 || oneMWidth != xSpace){
            oneMWidth = xSpace;
        }
        float xSpaceValueByType = getKchatXSpaecValueByType() * xSpace;
        resetLimitWidth((int) xSpaceValueByType, (int) mCandleTimeXMargin1);
        // A quarter of the visible point count sets the width of the history loading area. It is
        // stored as the default used to cap later zoom changes.
        overScrollLimit = mKChartLineView.getHistoryLoadingWidth(limitSize1/4);
        buriPara.append( "timeScale:"+timeScale + ";oneMWidth:"+oneMWidth);
        
        
        defaultOverScrollLimit = overScrollLimit;
        buriPara.append("overScrollLimit:" + overScrollLimit+";xSpace:" +xSpaceValueByType);
        ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) historyLoadingView.getLayoutParams();
        // The loader is 10 px wider than the over-scroll distance so it covers the whole exposed
        // gap.
        layoutParams2.width = (int) (overScrollLimit + 10);
        historyLoadingView.setLayoutParams(layoutParams2);
        if(historyLoadingView.getVisibility() != GONE){
            historyLoadingView.setVisibility(View.GONE);
        }
        historyLoadingView.stopAnimation();
        // A negative limit lets the chart be dragged past its oldest point to reveal the history
        // loader.
        mKChartLineView.setOverScrollLimitX(-overScrollLimit);
        mKChartLineView.setOverLimitOffset((-overScrollLimit));
        mKChartLineView.setNeedKLineNoDataMoveLength(0);
        mKChartLineView.setNewCandleMoveLength(0);
        isHasLimitSize = false;
        isLoadMoreEnd = false;
        pointAnimal();
        float yValuemax = yMaxValue, yValuemin = yMinValue;
        
        // widen a flat range so the Y axis spacing is not zero
        if (yValuemax == yValuemin) {
            yValuemax += Math.abs(yValuemax * 0.05f);
            yValuemin -= Math.abs(yValuemin * 0.05f);
        }
        // The Y range is split into four grid steps. Example: 100 to 120 gives a step of 5 before
        // dividing and rounding.
        BigDecimal spaceValue = new BigDecimal(((yValuemax - yValuemin)/4));
    
        // The scale is yValueLimitUnit decimal places with half-down rounding. The divide fails if
        // bigDecimalDivider is zero or null.
        BigDecimal dividend = spaceValue.divide(bigDecimalDivider, yValueLimitUnit, BigDecimal.ROUND_HALF_DOWN);
    
        float realSpaceValue = (dividend).floatValue();
        
        // If the text rework or parse throws, the rounded float from the line above is kept as the
        // step.
        try {
            String strPlain = (dividend).toPlainString();
            strPlain = changeYValueSpace(strPlain);
    
    
            realSpaceValue = Float.parseFloat(strPlain);
    
            buriPara.append("maxValue:" + yValuemax + ",minValue:" + yValuemin + "spaceValue:" + dividend.toPlainString() + ",,strPlain,"+realSpaceValue);
        }catch (Exception e){
            e.getLocalizedMessage();
        }
        
    
        // In candle mode, a new candle is pre-shifted by one candle width, which is candleTime
        // points wide.
        if(this.currentChatType != 1){
            float preX = candleTime* mKChartLineView.getPointWidth();
            mKChartLineView.setNewCandleMoveLength(preX);
        }
        
        
        mKChartLineView.setYValueSpace(realSpaceValue);
        
        mKChartLineView.showLoading();
        // The data is loaded only after scale, point width, margins and Y step are set, so the
        // first draw uses them.
        mAdapter.addHeaderData(result);
        mKChartLineView.refreshEnd();
        isReset = false;
        addDataPointList(null);
    
        LaliBuriedUtils.getInstance().saveBuried("tag_init_chart","main", LaliBuriedUtils.buiriedLoadComplete);
    
        // The last item's cp is passed on, and any exception from it is ignored.
        if(result.size() > 0){
            try {
                String cp = result.get(result.size() - 1).getCp();
                setFrontAndLastValue(cp);
            }catch (Exception e){
            }
        }
    }
    
    
    public void updateChartType(int currentChatType) {
        // Nothing happens if the chart type is unchanged. Otherwise the existing data is redrawn
        // in the new style.
        if (mKChartLineView == null || this.currentChatType == currentChatType) return;
        this.currentChatType = currentChatType;
        mKChartLineView.setLineType(currentType,currentChatType,mCTimeLimitType);
        mKChartLineView.changeKLineData();
    }
    
    public void updateHistoryData(List<KLineModel> lineModels) {
        // The loading view is hidden only when a non-empty page arrives.
        if (lineModels != null && lineModels.size()>0) {
            mAdapter.addFooterData(lineModels);
            historyLoadingView.setVisibility(GONE);
        }
    }
    
    
    /**
     * 更新 限时区
     *
     * @param type
     */
    public void updateLimitAreaWidth(int type) {
        // Nothing is recalculated if the time-limit type is unchanged, or if the adapter has no
        // first item.
        if(this.mCTimeLimitType == type) return;
        KLineModel kLineModel = (KLineModel) mAdapter.getItem(0);
        if(kLineModel == null){
            return;
        }
        this.mCTimeLimitType = type;
        float xMarginRig = mKChartLineView.getXMarginRight(mTextYvaluePaint, kLineModel.getClosePrice());
        float xSpace = mKChartLineView.getXSpace();
    
        float xSpaceValueByType = getKchatXSpaecValueByType() * xSpace;
        if(oneMWidth == 0 || oneMWidth != xSpace){
            oneMWidth = xSpace;
        }
        resetLimitWidth((int)xSpaceValueByType,(int) xMarginRig);
    }
    
    @Override
    public void updateOrderX(Object tag,float orderSX,float orderEX,float orderY,float orderKY,float kLastX) {
        if(tag instanceof KLineModel){
            ((KLineModel) tag).orderSX = orderSX;
            ((KLineModel) tag).orderEX = orderEX;
            ((KLineModel) tag).orderY = orderY;
            ((KLineModel) tag).orderKY = orderKY;
            ((KLineModel) tag).kLastX = kLastX;
        }
    }
    
    /**
     * 重新计算X坐标
     */
    public void updateValueByScaleChanged(float scaleValue, float scaleYValue) {
        if (mAdapter != null && mAdapter.getCount() > 0) {
    
            if(dpOnePx == 0){
                dpOnePx = ScreenUtil.dip2px(getContext(), 1);
            }
    
            if(orderResultWidth == 0){
                orderResultWidth = ScreenUtil.dip2px(getContext(), 110f);
            }
            
            int width = mKChartLineView.getWidth();
            if(width == 0){
                width = getResources().getDisplayMetrics().widthPixels;
            }
            
            KLineModel kLineModel = (KLineModel) mAdapter.getItem(0);
            if(kLineModel == null){
                return;
            }
            float xMarginRig = mKChartLineView.getXMarginRight(mTextYvaluePaint, kLineModel.getClosePrice());
            // Unlike setCurrentType, the zoom factor is applied before the type multiplier. Type 1
            // has no case here because multiplying by 1 changes nothing.
            float limitSize = screenT;
            limitSize/= scaleValue;
            switch (currentType) {
                case 3:
                    limitSize*= 3;
                    break;
                case 5:
                    limitSize*= 5;
                    break;
                case 15:
                    limitSize*= 15;
                    break;
                case 30:
                    limitSize*= 30;
                    break;
            }
    
            mKChartLineView.setLineType(currentType,currentChatType,mCTimeLimitType);
            mKChartLineView.updatePointAboutValue((width - xMarginRig)/limitSize, xMarginRig,scaleYValue);
            
            float xSpace = mKChartLineView.getXSpace();
            float xSpaceValueByType = getKchatXSpaecValueByType() * xSpace;
            
            if(oneMWidth == 0 || oneMWidth != xSpace){
                oneMWidth = mKChartLineView.getXSpace();
            }
    
            resetLimitWidth((int)xSpaceValueByType,(int) xMarginRig);
            if(this.currentChatType != 1){
                float preX = candleTime* mKChartLineView.getPointWidth();
                mKChartLineView.setNewCandleMoveLength(preX);
            }


            // The over-scroll distance shrinks by scaleValue / scaleYValue only when scaleValue is
            // the smaller one. Example: default 400, scales 1 and 2 give 200.
            if(scaleValue < scaleYValue){
                if(defaultOverScrollLimit != 0){
                    overScrollLimit = defaultOverScrollLimit * scaleValue / scaleYValue;
                    mKChartLineView.setOverScrollLimitX(-overScrollLimit);
                }
            }
            
            // The candle-time label margin is half a candle's width in pixels, never below 20.
            // Example: point width 3 and candleTime 15 gives 22.5.
            if(scaleYValue > 0){
                mCandleTimeXMargin = mKChartLineView.getPointWidth() * (candleTime / 2f);
                if(mCandleTimeXMargin < 20f){
                    mCandleTimeXMargin = 20f;
                }
            }
            // The history over-scroll distance is capped at the value computed on the last full
            // load. The view's limit was already set above, so this only caps the stored field.
            if(overScrollLimit > defaultOverScrollLimit){
                overScrollLimit = defaultOverScrollLimit;
            }
        }
    }
    
    private void checkLimitX() {
    
    }
    
    public LaliKChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Returns how many points one candle spans for the given period and chart type. Unknown types
     * fall back to 1 for line charts and 5 for candle charts.
     */
    public int getCandleTimeByLineType(int currentType, int currentChatType){
        if(currentChatType == 1){
            switch (currentType) {
                case 1 :
                    return 1;
                case 3 :
                    return 1;
                case 5 :
                    return 1;
                case 15 :
                    return 15;
                case 30 :
                    return 30;
            }
            return 1;
        }
    
        switch (currentType) {
            case 1 :
                return 5;
            case 3 :
                return 5;
            case 5 :
                return 5;
            case 15 :
                return 15;
            case 30 :
                return 30;
        }
        return 5;
    }
    
}
