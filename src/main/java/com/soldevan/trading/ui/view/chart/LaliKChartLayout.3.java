package com.soldevan.trading.ui.view.chart;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.views.kchart.KChartBaseView;
import com.soldevan.trading.baselib.views.kchart.KChartLineView;
import com.soldevan.trading.baselib.views.kchart.base.ChartLastPointAnimaListener;
import com.soldevan.trading.baselib.views.kchart.base.IAnimalView;
import com.soldevan.trading.baselib.views.kchart.base.ICandleAnimalView;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.baselib.views.kchart.entity.IKLine;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.lalimultithread.MultiThread;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Chart layout that wires a KChartLineView to its adapter and fills the order, flash-order and
 * result overlay views from LaliTradesBean data. It implements ISelectItem so the chart view can
 * report item selection back to this layout.
 */
public class LaliKChartLayout extends LaliBaseFrameLayout implements ISelectItem{
    private KChartAdapter mAdapter;
    private KChartLineView mKChartLineView;

    private BigDecimal bigDecimalDivider;
    private LinearLayout layout_value;

    private List<KLineModel> orderCopyList;
    private List<KLineModel> orderList;
    private List<IKLine> orderMainKLineDownList;
    private List<IKLine> orderThreadKLineDownList;
    private List<View> flashOrderLineViewList;
    private List<View> flashOrderFirstCircleViewList;
    private List<View> flashOrderEndCircleViewList;
    private List<View> flashOrderKCircleViewList;
    private List<View> flashOrderResultViewList;
    private List<View> targetCenterLineViewList;
    private List<View> targetCenterSplitLineViewList;
    private List<View> targetResultLineViewList;
    private List<KLineModel> targetMainLineList;
    private List<KLineModel> targetThreadLineList;
    private MultiThread easyThread;
    int tvLeftMarginLeft = 0;
    int tvLeftPointWidth = 0;
    int tvFlushLeftPointWidth = 0;
    int tvEndPointWidth = 0;
    int tvFlashEndPointWidth = 0;
    int tvFlashKPointWidth = 0;
    int tvEndMarginRight = 0;
    int downLineTop = 0;
    int layoutHeight = 0;
    private int orderResultWidth;
    int flashOrderLayoutHeight = 0;
    int flashOrderLayoutWidth = 0;
    private int flashOrderResultWidth;
    private int flashOrderResultHeight;
    UserInfoBean userInfoBean;
    private Paint mOrderPaint = new Paint(1);
    private Paint mOrderProgressBuyPaint = new Paint(1);
    private Paint mOrderProgressPutPaint = new Paint(1);
    private Paint mOrderKLinePaint = new Paint(1);
    private String unitValue = "";

    private void initChartViewListener() {
        bigDecimalDivider = new BigDecimal(1);

        mAdapter = new KChartAdapter();
        mKChartLineView.setAdapter(mAdapter);
        mKChartLineView.setSelectItemListener(this);
        mKChartLineView.setAnimalListener(new IAnimalView() {
            @Override
            public void drawListAnimal(Path highPath, float mScaleX, float mScrollX, boolean isRLDis) {
            }

            @Override
            public void drawRestAnimal(float mScaleX, float mScrollX) {
            }

            @Override
            public void isTranslatePaint(boolean isTranslate) {
            }

            // Both listeners pass the same center-line, scale and Y-axis updates to the layout, so
            // line mode and candle mode keep the overlays in step. Their drawing callbacks are
            // left empty.
            @Override
            public void updateCenterLine(float mMainMaxValue, float mMainMinValue) {
                callResetCenterLine(LaliKChartLayout.this, mMainMaxValue, mMainMinValue);
            }

            @Override
            public void updateScaleValue(float mScaleX, float mScrollX) {
                updateValueByScaleChanged(mScaleX, mScrollX);
            }

            @Override
            public void updateYAxis(List<Float> yList, List<String> arrayList, float perHeight) {
                getLayoutYSpace(LaliKChartLayout.this).updateYValue(yList,arrayList,perHeight);
            }
        });
        mKChartLineView.setCandleAnimalListener(new ICandleAnimalView() {

            @Override
            public void isTranslatePaint(boolean isTranslate) {

            }

            @Override
            public void drawListAnimal(Path highPath, float mScaleX, float mScrollX, boolean isRLDis) {

            }

            @Override
            public void drawRestAnimal(float mScaleX, float mScrollX) {

            }


            @Override
            public void updateCenterLine(float mMainMaxValue, float mMainMinValue) {
                callResetCenterLine(LaliKChartLayout.this, mMainMaxValue, mMainMinValue);
            }

            @Override
            public void updateScaleValue(float mScaleX, float mScrollX) {
                updateValueByScaleChanged(mScaleX, mScrollX);
            }

            @Override
            public void updateYAxis(List<Float> yValueList, List<String> yValueDrawList, float perHeight) {
                getLayoutYSpace(LaliKChartLayout.this).updateYValue(yValueList,yValueDrawList,perHeight);
            }


            @Override
            public void drawCandle(boolean isReLDis, boolean needFillPath, float high, float open, float close, float low, float left, float right, float centerX, float centerY, Path bottomFillPath) {
            }

            @Override
            public void drawHACandle(boolean isReLDis, boolean needFillPath, float high, float open, float close, float low, float left, float right, float centerX, float centerY, float yOpen, Path bottomFillPath, Path bottomPath) {
            }

            @Override
            public void drawBarsCandle(boolean isReLDis, boolean needFillPath, float high, float open, float close, float low, float left, float right, float centerX, float centerY, float rightBarsLineLength, float scaleY, float splitKPoolWidth, float xChangeLength, float yChangeLength, Path bottomBarsPath) {
            }

            @Override
            public void resetView() {
            }
        });

        mKChartLineView.setOnLoadMoreListener(new KChartBaseView.OnLoadMoreListener() {
            @Override
            public boolean isLoadAnimationIsShow() {
                // This reports a load animation only when the history loading view exists and is
                // visible.
                return (getHistoryLoadingView(LaliKChartLayout.this) != null) && (getHistoryLoadingView(LaliKChartLayout.this).getVisibility() == View.VISIBLE);
            }

            @Override
            public void loadMoreData() {
                // Loading more history needs a chart listener and at least one bar, because the
                // request is anchored at the time of bar 0, the oldest loaded bar.
                if((getChartListener(LaliKChartLayout.this)!=null) && (getAdapter(LaliKChartLayout.this)!=null) && (getAdapter(LaliKChartLayout.this).getCount()>0)) {
                    int allSize = getAdapter(LaliKChartLayout.this).getCount();
                    // Paging stops once 300000 bars are held or the source reports the end. While
                    // paging continues, negative over-scroll lets the user drag past the oldest
                    // bar to trigger the next page.
                    if ((allSize < 300000) && !isLoadMoreEnd(LaliKChartLayout.this)) {
                        getKChartLineView(LaliKChartLayout.this).setOverScrollLimitX(-getOverScrollLimit(LaliKChartLayout.this));
                        long startTime = getAdapter(LaliKChartLayout.this).getTime(0);
                        getChartListener(LaliKChartLayout.this).loadMoreData(startTime);
                    }else{
                        // Over-scroll is removed at the limit, so the chart can no longer be
                        // dragged past its first bar.
                        getKChartLineView(LaliKChartLayout.this).setOverScrollLimitX(0);
                        // The hasLimitSize flag makes the buried event fire once per limit, not on
                        // every later scroll to the edge. The size cap is checked before the
                        // load-end flag, so a chart that hits both is logged with size and time.
                        if(!isHasLimitSize(LaliKChartLayout.this)){
                            if(allSize>=300000){
                                long startTime = getAdapter(LaliKChartLayout.this).getTime(0);
                                LaliBuriedUtils.getInstance().saveBuried("socHis","main", LaliBuriedUtils.buiriedLoadComplete,
                                        new StringBuilder().append("sz")
                                                .append(allSize)
                                                .append("tm")
                                                .append(startTime)
                                                .toString());
                            }else if(isLoadMoreEnd(LaliKChartLayout.this)){
                                LaliBuriedUtils.getInstance().saveBuried("socHis","main",LaliBuriedUtils.buiriedLoadComplete,"loadEnd");
                            }
                            setHasLimitSize(LaliKChartLayout.this, true);
                        }
                    }
                }
            }
        });


        // A tap on the value label scrolls the chart back to its origin only while the value arrow
        // is visible. The click is tracked either way.
        layout_value.setOnClickListener(v -> {
            if(getIvValueArrow(LaliKChartLayout.this).getVisibility() == VISIBLE){
                scrollToOriginByAnimation(false);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
        });
        mKChartLineView.setChartLastAnimaListener(new ChartLastPointAnimaListener() {
            @Override
            public void startChangeCandleAnimaData(boolean isNewingCandle) {
              callChangeCandleAnimaModelData(LaliKChartLayout.this, isNewingCandle);
            }

            @Override
            public void startChangeKLineAnimaData(int groupSize) {
                callChangeKLineAnimaData(LaliKChartLayout.this, groupSize);
            }

            @Override
            public void changeNewCandleDexLength(float changeDexLength) {
                getCandleMainThreadAnimaModel(LaliKChartLayout.this).dexLength =changeDexLength;
            }

            @Override
            public void changeLastCandleValue(float fromPrice, float newPrice, float fraction) {
                // A main-thread candle whose from is zero or negative has no bar assigned yet, so
                // a price tick is dropped instead of being written into an empty model.
                if(getCandleMainThreadAnimaModel(LaliKChartLayout.this).from <= 0){
                    return;
                }
                // The new price always becomes the close, and high and low only widen. For
                // example, with high 10.5, low 10.1 and a tick of 10.7, close and high become 10.7
                // and low stays 10.1.
                getCandleMainThreadAnimaModel(LaliKChartLayout.this).Close = newPrice;
                if(getCandleMainThreadAnimaModel(LaliKChartLayout.this).High<newPrice){
                    getCandleMainThreadAnimaModel(LaliKChartLayout.this).High = newPrice;
                }
                if(getCandleMainThreadAnimaModel(LaliKChartLayout.this).Low>newPrice){
                    getCandleMainThreadAnimaModel(LaliKChartLayout.this).Low = newPrice;
                }
                // The HA values are derived again from the updated OHLC, so they follow every tick
                // rather than only the bar's starting values.
                dealHAModelData(getCandleMainThreadAnimaModel(LaliKChartLayout.this).hOpen,getCandleMainThreadAnimaModel(LaliKChartLayout.this));
            }

            @Override
            public IKLine getDataThreadCandleAnimaBean() {
                // This reads the adapter's last item at count-1 without checking the count first.
                // On an empty adapter, the getItem(-1) result depends on KChartAdapter.
                KLineModel lastModel = (KLineModel) getAdapter(LaliKChartLayout.this).getItem(getAdapter(LaliKChartLayout.this).getCount()-1);
                // The data-thread copy is handed out only while the adapter's last bar has the
                // same from/to window as the main-thread model. Once a new bar starts, null is
                // returned, so no animation runs on a stale candle.
                if((lastModel!=null) && (lastModel.from == getCandleMainThreadAnimaModel(LaliKChartLayout.this).from) && (lastModel.to == getCandleMainThreadAnimaModel(LaliKChartLayout.this).to)) {
                    // The data-thread model is reset before the copy, so no fields from an earlier
                    // bar survive. The caller gets its own model and never the main-thread
                    // instance.
                    callResetCandle(LaliKChartLayout.this, getCandleDataThreadAnimaModel(LaliKChartLayout.this));
                    copyValue(getCandleDataThreadAnimaModel(LaliKChartLayout.this),getCandleMainThreadAnimaModel(LaliKChartLayout.this));
                    return getCandleDataThreadAnimaModel(LaliKChartLayout.this);
                }else{
                    return null;
                }
            }

            @Override
            public IKLine getSurfaceViewThreadCandleAnimaBean() {
                KLineModel lastModel = (KLineModel) getAdapter(LaliKChartLayout.this).getItem(getAdapter(LaliKChartLayout.this).getCount()-1);
                if((lastModel!=null) && (lastModel.from == getCandleMainThreadAnimaModel(LaliKChartLayout.this).from) && (lastModel.to == getCandleMainThreadAnimaModel(LaliKChartLayout.this).to)) {
                    // This is the same window check and reset-then-copy as the data-thread getter,
                    // but for the model the surface-view thread draws from.
                    callResetCandle(LaliKChartLayout.this, getCandleSurfaceViewThreadAnimaModel(LaliKChartLayout.this));
                    copyValue(getCandleSurfaceViewThreadAnimaModel(LaliKChartLayout.this),getCandleMainThreadAnimaModel(LaliKChartLayout.this));
                    return getCandleSurfaceViewThreadAnimaModel(LaliKChartLayout.this);
                }
                return null;
            }

            @Override
            public IKLine getMainThreadCandleAnimaBean() {
                KLineModel lastModel = (KLineModel) getAdapter(LaliKChartLayout.this).getItem(getAdapter(LaliKChartLayout.this).getCount()-1);
                if((lastModel!=null) && (lastModel.from == getCandleMainThreadAnimaModel(LaliKChartLayout.this).from) && (lastModel.to == getCandleMainThreadAnimaModel(LaliKChartLayout.this).to)) {
                    // This returns the shared main-thread model itself, not a copy, so the caller
                    // sees later changes from changeLastCandleValue.
                    return getCandleMainThreadAnimaModel(LaliKChartLayout.this);
                }else{
                    return null;
                }
            }
        });
    }

    private void initChartViewObj() {
        // The worker and the order lists are created only when they are null, so calling this
        // again keeps the existing orders and thread. The view lists below are always replaced
        // with new empty lists.
        if(easyThread == null)
            easyThread = MultiThread.Builder.createCacheable().build();
        if(orderList == null)
            orderList = new ArrayList<>();
        if(orderCopyList == null)
            orderCopyList = new ArrayList<>();
        targetResultLineViewList = new ArrayList<>();
        targetCenterLineViewList = new ArrayList<>();
        targetCenterSplitLineViewList = new ArrayList<>();
        targetThreadLineList = new ArrayList<>();
        targetMainLineList = new ArrayList<>();

        orderMainKLineDownList = new ArrayList<>();
        orderThreadKLineDownList = new ArrayList<>();
        flashOrderLineViewList = new ArrayList<>();
        flashOrderFirstCircleViewList = new ArrayList<>();
        flashOrderEndCircleViewList = new ArrayList<>();
        flashOrderKCircleViewList = new ArrayList<>();
        flashOrderResultViewList = new ArrayList<>();
    }



    private void initFlashDownOrderValue(LaliTradesBean bean,View tempFlashOrderView) {
        TextView tv_buy_call_amount = (TextView) tempFlashOrderView.findViewById(R.id.tv_buy_call_amount);
        TextView tv_buy_put_amount = (TextView) tempFlashOrderView.findViewById(R.id.tv_buy_put_amount);
        ImageView iv_trade_down_circle = (ImageView)tempFlashOrderView.findViewById(R.id.iv_down_order_first_circle);
        // The currency stays an empty prefix when there is no context.
        String currency = "";
        if(getContext()!=null) {
            currency = CurrencyManage.getInstance().getCurrency();
        }
        // The amount is divided by bigDecimalDivider, which initChartViewListener sets to 1, and
        // rounded half-down to 2 places. For example, 12.345 becomes 12.34, and 12.346 becomes
        // 12.35.
        BigDecimal tempDivide = new BigDecimal(bean.getAmount()).divide(bigDecimalDivider, 2, BigDecimal.ROUND_HALF_DOWN);
        String tempAmount = StringUtil.decimalFormatRemovePoint(tempDivide.toString()).toString();


        // A buySell of 1 shows the call amount and disables the circle. Any other value, not only
        // a put code, takes the put branch.
        int deltaIsCall = bean.getBuySell();
        // Both labels get the same text, and only their visibility decides which one shows. This
        // keeps the layout width the same for either side.
        tv_buy_call_amount.setText(String.format("%s%s", currency,tempAmount));
        tv_buy_put_amount.setText(String.format("%s%s", currency,tempAmount));
        if(deltaIsCall == 1) {
            iv_trade_down_circle.setEnabled(false);
            tv_buy_call_amount.setVisibility(View.VISIBLE);
            tv_buy_put_amount.setVisibility(View.INVISIBLE);
        }else{
            iv_trade_down_circle.setEnabled(true);
            tv_buy_call_amount.setVisibility(View.INVISIBLE);
            tv_buy_put_amount.setVisibility(View.VISIBLE);
        }
        showResultAlphLogic();
    }

    private void initOrderCenterLine(LaliTradesBean bean,View tempCenterLineView) {
        if(bean==null){
            return;
        }
        TextView tv_center_gap_line = (TextView)tempCenterLineView.findViewById(R.id.tv_center_gap_line);
        TextView tv_center_line  = (TextView)tempCenterLineView.findViewById(R.id.tv_center_line);
        TextView tv_line_right_rect = (TextView)tempCenterLineView.findViewById(R.id.tv_line_right_rect);
        TextView tv_line_right_text = (TextView)tempCenterLineView.findViewById(R.id.tv_line_right_text);

        int isCall = bean.getBuySell();
        String openPrice = bean.getOpenPrice();
        int downScaleSize = mKChartLineView.getYValueLimitUnit();
        // The open price is scaled to the chart's Y-axis decimal count, so the right-hand tag
        // matches the axis labels. The BigDecimal constructor throws if openPrice is not numeric
        // or is null.
        BigDecimal tempLineValueDecimal =  new BigDecimal(openPrice).divide(bigDecimalDivider, downScaleSize, BigDecimal.ROUND_HALF_DOWN);
        String xRightLineValue = tempLineValueDecimal.toString();
        new StringBuilder("down line right value is:").append(xRightLineValue);
        tv_line_right_text.setText(xRightLineValue);
        // The call and put styles come from the enabled state: a call disables all four views, and
        // everything else enables them. The drawable state lists pick the colors.
        if(isCall == 1) {
            tv_center_gap_line.setEnabled(false);
            tv_center_line.setEnabled(false);
            tv_line_right_rect.setEnabled(false);
            tv_line_right_text.setEnabled(false);
        }else{
            tv_center_gap_line.setEnabled(true);
            tv_center_line.setEnabled(true);
            tv_line_right_rect.setEnabled(true);
            tv_line_right_text.setEnabled(true);
        }
    }

    private void initOrderLinePaint(){
        // These replace the paints created in the field initializers. Because new Paint() has no
        // flags, anti-aliasing is set again explicitly.
        mOrderPaint = new Paint();
        mOrderPaint.setStrokeWidth(ScreenUtil.dip2px(this.getContext(),1));
        mOrderPaint.setAntiAlias(true);
        mOrderProgressBuyPaint = new Paint();
        mOrderProgressBuyPaint.setStrokeWidth(ScreenUtil.dip2px(this.getContext(),1));
        mOrderProgressBuyPaint.setAntiAlias(true);
        mOrderProgressPutPaint = new Paint();
        mOrderProgressPutPaint.setStrokeWidth(ScreenUtil.dip2px(this.getContext(),1.2f));
        mOrderProgressPutPaint.setAntiAlias(true);
        mOrderKLinePaint = new Paint();
        mOrderKLinePaint.setStrokeWidth(ScreenUtil.dip2px(this.getContext(),1));
        mOrderKLinePaint.setAntiAlias(true);
        // The K-line paint draws as a dash pattern of 2 on and 4 off pixels, starting at phase 0.
        mOrderKLinePaint.setPathEffect(new DashPathEffect(new float[]{2, 4}, 0));
        mOrderPaint.setColor(Color.parseColor("#BDC9D5"));
        mOrderProgressBuyPaint.setColor(Color.parseColor("#00C171"));
        mOrderProgressPutPaint.setColor(Color.parseColor("#FF4000"));
        mOrderKLinePaint.setColor(Color.parseColor("#FFFFFF"));
    }

    private void initOrderNormalValue(){
        // All spacing values are dp converted to pixels for the current density. At density 2, the
        // 90dp left margin becomes 180 px.
        tvLeftMarginLeft  = ScreenUtil.dip2px(this.getContext(),90);
        tvLeftPointWidth = ScreenUtil.dip2px(this.getContext(),5);
        tvEndPointWidth = ScreenUtil.dip2px(this.getContext(),5);
        tvEndMarginRight = ScreenUtil.dip2px(this.getContext(),20);
        downLineTop = ScreenUtil.dip2px(this.getContext(),19.2f);
        layoutHeight = ScreenUtil.dip2px(this.getContext(),140);
        orderResultWidth = ScreenUtil.dip2px(this.getContext(),140);
        tvFlushLeftPointWidth = ScreenUtil.dip2px(this.getContext(),6);
        tvFlashEndPointWidth = ScreenUtil.dip2px(this.getContext(),6);
        tvFlashKPointWidth = ScreenUtil.dip2px(this.getContext(),4);

        flashOrderLayoutHeight = ScreenUtil.dip2px(this.getContext(),16);
        flashOrderLayoutWidth = ScreenUtil.dip2px(this.getContext(),120);
        flashOrderResultWidth = ScreenUtil.dip2px(this.getContext(),100);
        flashOrderResultHeight = ScreenUtil.dip2px(this.getContext(),22);
        new StringBuilder().append("tvLeftMarginLeft-------------->").append(tvLeftMarginLeft);
    }



    private void initResultInfo(LaliTradesBean bean, View tempView,View.OnClickListener listener) {
        if(tempView==null){
            return;
        }
        if(bean==null){
            return;
        }
        tempView.setVisibility(VISIBLE);
        ConstraintLayout constrain_result = (ConstraintLayout)tempView.findViewById(R.id.constrain_result);
        TextView tv_result_bg =  (TextView)tempView.findViewById(R.id.tv_result_bg);
        TextView tv_result = (TextView)tempView.findViewById(R.id.tv_result);
        TextView tv_result_amount = (TextView)tempView.findViewById(R.id.tv_result_amount);
        TextView tv_result_status = (TextView)tempView.findViewById(R.id.tv_result_status);
        constrain_result.setVisibility(VISIBLE);
        tv_result_bg.setVisibility(VISIBLE);
        tv_result.setVisibility(VISIBLE);
        tv_result_amount.setVisibility(VISIBLE);
        tv_result_status.setVisibility(VISIBLE);

        // The currency unit is read once and cached. It is fetched again only while it is still
        // empty.
        if(TextUtils.isEmpty(unitValue)){
            unitValue = CurrencyManage.getInstance().getCurrency();
        }
        double baseAmount = bean.getAmount();




        // The stake and the payout are both rounded half-down to 2 places before subtracting. The
        // profit is therefore the payout minus the stake: 15.00 - 10.00 shows +15.00-10.00 = +5. A
        // payout of 0 on a 10 stake shows -10.
        BigDecimal amount = new BigDecimal(baseAmount).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        BigDecimal resultAmount = new BigDecimal(bean.getResultAmount()).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        // The difference of two scale-2 values already has scale 2, so setScale(2) needs no
        // rounding here and cannot throw.
        BigDecimal result = (resultAmount.subtract(amount)).setScale(2);
        StringBuilder stringBuilder =  StringUtil.decimalFormatRemovePoint(result.abs().toString());
        // The sign is written by hand because the absolute value is what gets formatted. A zero
        // result shows as a plus.
        if(result.compareTo(BigDecimal.ZERO)<0){
            tv_result_amount.setText(String.format("-%s%s", unitValue,stringBuilder));
        }else{
            tv_result_amount.setText(String.format("+%s%s", unitValue,stringBuilder));
        }
        // For Indonesian and Brazilian language settings, the status label is shrunk to 7sp.
        if(userInfoBean!=null && (CountryTool.INDONESIA.getLanguage().equals(userInfoBean.getLanguage())
                || CountryTool.BRAZIL.getLanguage().equals(userInfoBean.getLanguage()))){
            tv_result_status.setTextSize(7);
        }

        // 1 = win, -1 = loss
        if(bean.getResult() == 1){
            tv_result_bg.setBackgroundResource(R.mipmap.icon_chart_result_green);
            tv_result_status.setText(getResources().getString(R.string.tv_correct));
        }
        
        // A loss with a payout of exactly zero shows the failed badge. A loss that still paid
        // something uses the green badge with the lever text. Results other than 1 or -1 leave the
        // background and status unchanged.
        if(bean.getResult() == -1){
            if(resultAmount.compareTo(BigDecimal.ZERO) == 0){
                tv_result_bg.setBackgroundResource(R.mipmap.icon_chart_result_failed);
                tv_result_status.setText(getResources().getString(R.string.tv_incorrect));
            }else{
                tv_result_bg.setBackgroundResource(R.mipmap.icon_chart_result_green);
                tv_result_status.setText(getResources().getString(R.string.tv_lever));
            }
        }

        // Only the badge background is clickable, and a null listener removes any earlier click
        // handler.
        tv_result_bg.setOnClickListener(listener);


        showResultAlphLogic();

    }

}
