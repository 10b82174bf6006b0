package com.soldevan.trading.ui.view.chart;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.views.kchart.KChartLineView;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.view.LaliChartLoadingView;
import com.soldevan.trading.ui.view.OrderLineView;
import java.util.ArrayList;
import java.util.List;

public class LaliKChartLayout extends LaliBaseFrameLayout implements ISelectItem {
    private int currentChatType = 1;
    private int divisionTimeTag = -1;

    private int sixthDp;
    private int threeFiveDp;
    private int threeSevenDp;

    int mScreenWidth;

    private int yAxisViewWidth;

    private boolean isHasLimitSize = false;

    private boolean isLoadMoreEnd = false;

    private KChartAdapter mAdapter;
    private ConstraintLayout layout_limit_area;

    private ImageView iv_value_arrow;

    private int candleTime = 1;

    private KChartLineView mKChartLineView;

    private View tv_candle_time_bg;

    private List<KLineModel> realNewData = new ArrayList<>();


    private View tv_center_line;

    private TextView tv_candle_time;
    // animalPoint

    private AnimatorSet animatorSet;

    private TextView tv_point_animal;

    private List<View> flashOrderLineViewList;
    // flash rect
    private List<View> flashOrderFirstCircleViewList;
    private List<View> flashOrderResultViewList;
    private List<View> flashOrderEndCircleViewList;
    private List<View> flashOrderKCircleViewList;
    // flash x,y center vertical line
    private List<View> targetCenterLineViewList;
    private List<View> targetCenterSplitLineViewList;
    // flash result centerPointer
    private List<View> targetResultLineViewList;

    private int flashOrderResultWidth;
    private int flashOrderResultHeight;
    int tvFlushLeftPointWidth = 0;
    int tvFlashEndPointWidth = 0;
    int tvFlashKPointWidth = 0;
    int layoutHeight = 0;
    int flashOrderLayoutHeight = 0;
    int flashOrderLayoutWidth = 0;

    // 帧布局
    private FrameLayout layout_lines_result;
    private LinearLayout layout_value;

    private TextView tv_value_front;
    private boolean isSetValueWidth;
    private boolean isSetLastValueWidth;

    private TextView tv_center_line_end;

    private TextView tv_point;

    private ChartListener chartListener;

    private Drawable drawSolid;
    private Drawable drawableTranslate;
    private LaliChartLoadingView historyLoadingView;

    /**
     * Merges a new batch into the adapter: type 1 first inserts items by id, then the rest is
     * filtered against the old last candle and appended as header data.
     */
    private void insideAdapterData(List<KLineModel> data) {
        List<KLineModel> needRemoveData = new ArrayList<>();
        // Reads the last item before anything is added; its time is the cut-off for what counts as
        // new. If the adapter is empty this may be null, and then nothing is added at all.
        KLineModel lastItem = (KLineModel) mAdapter.getItem(mAdapter.getCount() - 1);
        if (lastItem != null) {
            if (currentChatType == 1) {
                // 数据在中间添加
                for (int i = 0; i < data.size(); i++) {
                    KLineModel newModel = data.get(i);
                    if (newModel.divideTag == divisionTimeTag) {
                        needRemoveData.add(newModel);
                        break;
                    }
                    mAdapter.insideIndexData(newModel.id, newModel);
                    needRemoveData.add(newModel);
                }
                data.removeAll(needRemoveData);
            }
            realNewData.clear();
            // Batches of 20 or more, or arriving while the adapter is empty, are appended whole
            // without the time filter, so a full reload can replace older candles.
            if (data.size() > 0 && data.size() < 20 && mAdapter.getCount() > 0) {
                for (KLineModel model : data) {
                    if (currentChatType == 1) {
                        // For type 1 only candles starting after the current last candle are new;
                        // for other types the end time is compared instead. Equal times are
                        // dropped, so a resent candle is never duplicated.
                        if (model.getFromTime() > lastItem.getFromTime()) {
                            realNewData.add(model);
                        }else{
                            new StringBuilder().append("remove--line:").append(model.getFromTime()).append(";;lastFrom:").append(lastItem.getFromTime());
                        }
                    } else {
                        if (model.getToTime() > lastItem.getToTime()) {
                            realNewData.add(model);
                        }
                    }
                }
            } else {
                realNewData.addAll(data);
            }
        }
        mAdapter.addHeaderData(realNewData);

        int dataCount = mAdapter.getCount();
        // If every adapter item came from this batch, the chart had nothing before it, so no
        // countdown or front value is set; that case is only logged.
        if (dataCount > 0 && dataCount != realNewData.size()) {
            lastItem = (KLineModel) mAdapter.getItem(dataCount - 1);
            // The countdown only runs for chart types other than 1, and only once per last candle.
            if (currentChatType != 1 && !lastItem.isStartTimer) {
                // Elapsed candle time in whole seconds: endTime minus from, plus 600 ms so a value
                // just under a second boundary rounds up. Example: 59,450 ms elapsed gives (59,450
                // + 600) / 1000 = 60.
                long pushInterval = (lastItem.endTime - lastItem.from + 600) / 1000;
                // Seconds left in the candle, assuming candleTime is in seconds. Example:
                // candleTime 60 with 45 s elapsed sends 15.
                long updatePush = candleTime - pushInterval;
                sendCandleDexTime(updatePush, true);
                // Marking the model keeps the countdown from being restarted each time more data
                // is inserted while this candle is still last.
                lastItem.isStartTimer = true;
            }
            setFrontAndLastValue(lastItem.getCp());
        } else if (dataCount > 0) {
            LaliBuriedUtils.getInstance().saveBuried("No screen data", "main", LaliBuriedUtils.buiriedResponse, "count:" + dataCount);
        }
    }

    /**
     * Positions the overlay views for one order at the screen coordinates held in model. Every
     * view list is indexed the same way, so one index picks the line, circles, result and pointer
     * of a single order.
     */
    private void modifyOrderLine(boolean isResultLine, KLineModel model, LaliTradesBean tempOrder) {
        List<Integer> indexs = getViewPosition(tempOrder, flashOrderFirstCircleViewList);
        if (indexs.size() <= 0) {
            return;
        }
        // These limits are computed once and cached; a zero value means not measured yet. Half the
        // price label height is kept so a label centred on orderY never passes the chart's top or
        // bottom.
        if (layoutHalfValueH == 0) {
            layoutHalfValueH = layout_value.getHeight() / 2.0f;
        }
        if (topLimitValue == 0) {
            topLimitValue = mKChartLineView.getTop() + layoutHalfValueH;
        }
        if (bottomLimitValue == 0) {
            bottomLimitValue = mKChartLineView.getBottom() - layoutHalfValueH;
        }
        for (int i = 0; i < indexs.size(); i++) {
            int index = indexs.get(i);

            // Returns rather than continues, so any later indexes are skipped as well.
            if (flashOrderFirstCircleViewList.size() <= index) {
                return;
            }


            // Result 0 marks an open order. Only open orders get the line, start circle and K
            // circle placed here.
            if (tempOrder.getResult() == 0) {
                OrderLineView orderLine = null;
                View firstCircleView = null;
                View kCircleView = null;
                try {
                    orderLine = (OrderLineView) flashOrderLineViewList.get(index);
                    firstCircleView = flashOrderFirstCircleViewList.get(index);
                    kCircleView = flashOrderKCircleViewList.get(index);
                } catch (Exception e) {

                }
                if (orderLine == null) {
                    return;
                }
                if (firstCircleView == null) {
                    return;
                }

                if (kCircleView == null) {
                    return;
                }
                // An order price outside the visible band hides the line but keeps its layout
                // space, so it can come back without a relayout.
                if (model.orderY < topLimitValue || model.orderY > bottomLimitValue) {
                    if (orderLine.getVisibility() != INVISIBLE)
                        orderLine.setVisibility(INVISIBLE);
                } else {
                    if (orderLine.getVisibility() != VISIBLE)
                        orderLine.setVisibility(VISIBLE);
                }

                if (model.orderY < topLimitValue || model.orderY > bottomLimitValue) {
                    firstCircleView.setVisibility(INVISIBLE);
                } else {
                    // The pulse animation runs only when the circle turns visible, not on every
                    // redraw.
                    if (firstCircleView.getVisibility() != VISIBLE) {
                        firstCircleView.setVisibility(VISIBLE);
                        final View tv_buy_call_amount = firstCircleView.findViewById(R.id.tv_buy_call_amount);
                        final View tv_buy_put_amount = firstCircleView.findViewById(R.id.tv_buy_put_amount);
                        if (tv_buy_call_amount.getVisibility() == VISIBLE) {
                            addLinePointAnimal(tv_buy_call_amount, 500);
                        } else if (tv_buy_put_amount.getVisibility() == VISIBLE) {
                            addLinePointAnimal(tv_buy_put_amount, 500);
                        }
                    }
                }

                // A non-positive orderKY hides the K circle with GONE. The placement below also
                // checks visibility, so a zero value is never positioned.
                if (model.orderKY <= 0) {
                    kCircleView.setVisibility(GONE);
                } else {
                    kCircleView.setVisibility(VISIBLE);
                }

                // orderY is measured inside the chart view; adding the chart's top margin turns it
                // into a position in this layout.
                float kLineY = model.orderY - flashOrderLayoutHeight / 2.0f;

                if (kChartLineViewTop == 0) {
                    kChartLineViewTop = ((ConstraintLayout.LayoutParams) mKChartLineView.getLayoutParams()).topMargin;
                }
                orderLine.initValidateLineView(kChartLineViewTop);
                float orderLineY = kLineY + kChartLineViewTop;

                firstCircleView.setX(model.orderSX - flashOrderLayoutWidth + tvFlushLeftPointWidth / 2.0f);

                firstCircleView.setY(orderLineY);

                // 初始化K开始的圆
                if (model.orderKY >= 0 && kCircleView.getVisibility() == VISIBLE) {
                    kCircleView.setX(model.orderSX - tvFlashKPointWidth / 2.0f);
                    kCircleView.setY(model.orderKY - tvFlashKPointWidth / 2.0f);
                }

            }

            if (tempOrder.getResult() == 0 || !isResultLine) {
                try {
                    View endOrderPoint = flashOrderEndCircleViewList.get(index);

                    if (model.orderY < topLimitValue || model.orderY > bottomLimitValue) {
                        if (endOrderPoint.getVisibility() != INVISIBLE)
                            endOrderPoint.setVisibility(INVISIBLE);
                    } else {
                        if (endOrderPoint.getVisibility() != VISIBLE)
                            endOrderPoint.setVisibility(VISIBLE);
                    }
                    endOrderPoint.setX(model.orderEX - tvFlashEndPointWidth / 2.0f);
                    endOrderPoint.setY(model.orderY - tvFlashEndPointWidth / 2.0f);
                } catch (Exception e) {

                }
            }

            if (isResultLine) {
                // 已经结束的交易
                try {
                    View tv_center = flashOrderResultViewList.get(index);
                    // The tag is compared by reference, so a view is moved only if it was made for
                    // this exact order object.
                    if (tv_center.getTag() != null && tv_center.getTag() == tempOrder) {
                        tv_center.setVisibility(VISIBLE);
                        tv_center.setX(model.orderEX - flashOrderResultWidth / 2.0f);
                        tv_center.setY(model.orderY - flashOrderResultHeight / 2.0f + kChartLineViewTop);
                    }

                } catch (Exception e) {

                }
            } else {
                try {
                    View centerPointer = targetResultLineViewList.get(index);
                    if (centerPointer != null) {
                        float centerView = yAxisViewWidth;
                        if (centerPointer.getTag() != null && centerPointer.getTag() == tempOrder) {
                            // Hides the pointer once the order start reaches the right-hand y-axis
                            // strip.
                            if (model.orderSX > mScreenWidth - centerView) {
                                centerPointer.setVisibility(INVISIBLE);
                            } else {
                                centerPointer.setVisibility(VISIBLE);
                            }
                            centerPointer.setX(model.orderEX + tvFlashEndPointWidth);
                            centerPointer.setY(model.orderY - layoutHeight / 2.0f + kChartLineViewTop);
                        }
                    }
                    if (index < targetCenterLineViewList.size() && index < targetCenterSplitLineViewList.size()) {
                        View centerLineView = targetCenterLineViewList.get(index);
                        View centerLineSplitView = targetCenterSplitLineViewList.get(index);
                        if (centerLineView != null && centerLineSplitView != null
                                && ((LaliTradesBean) centerLineView.getTag()).getResult() == 0) {
                            if (centerLineView.getVisibility() != VISIBLE) {
                                centerLineView.setVisibility(VISIBLE);
                            }
                            if (centerLineSplitView.getVisibility() != VISIBLE) {
                                centerLineSplitView.setVisibility(VISIBLE);
                            }
                            // Above or below the visible band the split line is clamped to that
                            // edge and moved to x 0. Otherwise it follows the order's end point.
                            if (model.orderY < topLimitValue) {
                                modifyY(topLimitValue, centerLineSplitView, centerLineView);
                                modifyX(0, centerLineSplitView);
                            } else if (model.orderY > bottomLimitValue) {
                                modifyY(bottomLimitValue, centerLineSplitView, centerLineView);
                                modifyX(0, centerLineSplitView);
                            } else {
                                modifyY(model.orderY, centerLineSplitView, centerLineView);
                                modifyX(model.orderEX, centerLineSplitView);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }

    private void modifyX(float orderEX, View view) {
        // if less than 0;setX 0
        float destinationX = orderEX;
        if (orderEX < 0) {
            destinationX = 0;
        }
        view.setX(destinationX);
    }

    /**
     * Centres every view vertically on orderY, shifted by the chart's top margin into this
     * layout's coordinates.
     */
    private void modifyY(float orderY, View... views) {
        if (kChartLineViewTop == 0) {
            kChartLineViewTop = ((ConstraintLayout.LayoutParams) mKChartLineView.getLayoutParams()).topMargin;
        }
        float newTopY = orderY - layoutHeight / 2.0f + kChartLineViewTop;
        for (View model : views) {
            model.setY(newTopY);
        }
    }

    /**
     * The scale goes 1 to 4 to 1 every 2 s and repeats forever. Any earlier running set is
     * cancelled first so two loops never drive the same view.
     */
    private void pointAnimal() {
        ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(tv_point_animal, "scaleX", 1, 4, 1);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
        ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(tv_point_animal, "scaleY", 1, 4, 1);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.play(scaleYAnimator).with(scaleXAnimator);
        //缩放时间
        animatorSet.setDuration(2000);
        animatorSet.start();
    }

    /**
     * Sets every price and time field to zero so the model can be reused as an empty candle.
     */
    private void resetCandle(KLineModel model) {
        if (model != null) {
            model.from = 0;
            model.to = 0;
            model.Open = 0;
            model.hOpen = 0;
            model.Close = 0;
            model.hClose = 0;
            model.High = 0;
            model.hHigh = 0;
            model.Low = 0;
            model.hLow = 0;
            model.dexLength = 0;
        }
    }

    private float tvPointWidth;

    private float layoutValueWidth;

    // animal center line
    private void resetCenterLine(float startX, float startY) {
        if (kChartLineViewTop == 0) {
            kChartLineViewTop = ((ConstraintLayout.LayoutParams) mKChartLineView.getLayoutParams()).topMargin;
        }
        if (twoDpToPx == 0){
            twoDpToPx = ScreenUtil.dip2px(getContext(), 2);
        }
        if (fourDpToPx == 0){
            fourDpToPx = ScreenUtil.dip2px(getContext(), 4);
        }
        if(fiveDpToPx == 0){
            fiveDpToPx = ScreenUtil.dip2px(getContext(), 5);
        }
        if (tenDpToPx == 0) {
            tenDpToPx = ScreenUtil.dip2px(getContext(), 10);
        }
        // startY is moved into layout coordinates here, and every view below uses this shifted
        // value.
        startY += kChartLineViewTop;
        if (mKChartLineView == null) {
            return;
        }
        // The line is as wide as this layout and ends at startX. When startX passes the width it
        // pins at x 0.
        if (startX - getWidth() >= 0) {
            tv_center_line.setX(0);
        } else {
            tv_center_line.setX(startX - getWidth());
        }

        tv_center_line.setY(startY);
        if(halfCenterEndLineH == 0) {
            halfCenterEndLineH = tv_center_line_end.getHeight() / 2;
        }
        tv_center_line_end.setY(startY - halfCenterEndLineH);

        tv_candle_time.setY(tv_center_line_end.getY() - tenDpToPx);

        tv_candle_time_bg.setY(tv_candle_time.getY());

        // new value line
        float tvPointHalfHeight = tv_point.getHeight() / 2.0f;
        tv_point.setY(startY - tvPointHalfHeight);
        tv_point_animal.setY(startY - tvPointHalfHeight);
        float halfValueH = layout_value.getHeight() / 2.0f;
        float top = startY - halfValueH;
        if (tvPointWidth == 0) {
            tvPointWidth = tv_point.getWidth();
        }
        if (layoutValueWidth == 0) {
            layoutValueWidth = layout_value.getWidth();
        }
        Drawable drawableRight = layout_value.getBackground();

        if (mKChartLineView.lastPointVisible()) {
            if (tv_center_line_end.getVisibility() != VISIBLE) {
                tv_center_line_end.setVisibility(VISIBLE);
            }
        } else {
            tv_center_line_end.setVisibility(INVISIBLE);
        }
        float startEx;
        if (currentChatType != 1) {
            startEx = startX - tvPointWidth / 2.0f;
            // 限价区域
            layout_limit_area.setX(startX);
        } else {
            startEx = startX - tvPointWidth / 2.0f;
            layout_limit_area.setX(startX);
        }

        // A start at or left of 0 leaves the dot where it was instead of moving it off screen.
        if (startEx > 0) {
            if (tv_point.getX() != startEx) {
                tv_point.setX(startEx);
            }
            if (tv_point_animal.getX() != startEx) {
                tv_point_animal.setX(startEx);
            }
        }
        // 放入屏幕无需移动布局点
        if (startX <= mScreenWidth - yAxisViewWidth) {
            layout_value.setY(top);
            if (tv_center_line.getVisibility() != VISIBLE) {
                tv_center_line.setVisibility(VISIBLE);
            }
            tv_center_line_end.setX(startX);
            tv_candle_time.setX(tv_center_line_end.getX() + mCandleTimeXMargin);
            tv_candle_time_bg.setX(tv_candle_time.getX());

            if (drawableTranslate == null) {
                getDefaultDrawable();
            }

            if (drawableRight != drawableTranslate) {
                layout_value.setBackground(drawableTranslate);
            }

            if (iv_value_arrow.getVisibility() != View.GONE) {
                iv_value_arrow.setVisibility(View.GONE);
            }

        } else {
            float layoutTopLimit = mKChartLineView.getTop();
            float layoutBottomLimit = mKChartLineView.getBottom() - halfValueH * 2;
            if (top < layoutTopLimit) {
                layout_value.setY(layoutTopLimit);
                if (tv_center_line.getVisibility() != View.GONE) {
                    tv_center_line.setVisibility(View.GONE);
                }
            } else if (top > layoutBottomLimit) {
                layout_value.setY(layoutBottomLimit);
                if (tv_center_line.getVisibility() != View.GONE) {
                    tv_center_line.setVisibility(View.GONE);
                }
            } else {
                layout_value.setY(top);
                if (tv_center_line.getVisibility() != VISIBLE) {
                    tv_center_line.setVisibility(VISIBLE);
                }
            }
            if (drawSolid == null) {
                getDefaultDrawable();
            }

            if (drawableRight != drawSolid) {
                layout_value.setBackground(drawSolid);
            }

            if (iv_value_arrow.getVisibility() != View.VISIBLE) {
                iv_value_arrow.setVisibility(View.VISIBLE);
            }

            // Once the last point is off screen, the end marker and countdown are pinned at the
            // screen width.
            if (tv_center_line_end.getX() < mScreenWidth) {
                tv_center_line_end.setX(mScreenWidth);
                tv_candle_time.setX(tv_center_line_end.getX() + mCandleTimeXMargin);
                tv_candle_time_bg.setX(tv_candle_time.getX());
            }
        }

    }

    private void resetLastPriceView() {
        if (tv_value_front != null) {
            tv_value_front.setText("");
            // -2 is WRAP_CONTENT. Clearing both flags lets the label width be measured again.
            tv_value_front.getLayoutParams().width = -2;
            isSetLastValueWidth = false;
            isSetValueWidth = false;
        }
    }

    float topLimitValue; float bottomLimitValue;
    float layoutHalfValueH;
    /**
     * The dp sizes are turned into pixels once and cached; 0 means not yet computed.
     */
    private void resetLimitWidth(int width, int rightValue) {
        if (sixthDp == 0) {
            sixthDp = ScreenUtil.dip2px(getContext(), 60);
        }
        if (threeFiveDp == 0){
            threeFiveDp = ScreenUtil.dip2px(getContext(), 35);
        }
        if (threeSevenDp == 0){
            threeSevenDp = ScreenUtil.dip2px(getContext(), 37);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layout_limit_area.getLayoutParams();
        // Only sets layout params when width or margin changed, to avoid a relayout on every call.
        if(layoutParams.width != width || layoutParams.rightMargin != rightValue) {
            new StringBuilder().append("limit area:width:").append(width);
            layoutParams.width = width;
            layoutParams.rightMargin = rightValue;
            layout_limit_area.setLayoutParams(layoutParams);
        }
        tv_center_line_end.setX(layout_limit_area.getX());
        if (mKChartLineView.lastPointVisible()) {
            tv_center_line_end.setVisibility(VISIBLE);
        } else {
            tv_center_line_end.setVisibility(INVISIBLE);
        }

    }

    public interface ChartListener {
        void loadMoreData(long time);

        void chartDown();

        void resetLastSendHisTime();

        void downLineIsShow();
    }

    public static boolean isLoadMoreEnd(LaliKChartLayout v) {
        return v.isLoadMoreEnd;
    }

    public static int getDivisionTimeTag(LaliKChartLayout v) {
        return v.divisionTimeTag;
    }

    public static LaliChartLoadingView getHistoryLoadingView(LaliKChartLayout v) {
        return v.historyLoadingView;
    }

    public static int getCurrentChatType(LaliKChartLayout v) {
        return v.currentChatType;
    }


    public static ChartListener getChartListener(LaliKChartLayout v) {
        return v.chartListener;
    }

    public static List getFlashOrderFirstCircleViewList(LaliKChartLayout v) {
        return v.flashOrderFirstCircleViewList;
    }

    public static List getFlashOrderResultViewList(LaliKChartLayout v) {
        return v.flashOrderResultViewList;
    }

    public static FrameLayout getLayoutLinesResult(LaliKChartLayout v) {
        return v.layout_lines_result;
    }

    public static boolean isHasLimitSize(LaliKChartLayout v) {
        return v.isHasLimitSize;
    }
    public static ImageView getIvValueArrow(LaliKChartLayout v) {
        return v.iv_value_arrow;
    }

    private int kChartLineViewTop = 0;
    private int halfCenterEndLineH = 0;

    private float twoDpToPx;
    private float fourDpToPx = 0;
    private float tenDpToPx = 0;
    private float fiveDpToPx = 0;
    private float mCandleTimeXMargin = 20f;
}
