/*
 * Builds and shows the result card for a closed trade, either as a standalone popup
 * (tradeResultPop) or as one card in a stacked popup that can hold several trades at once
 * (tradeResultPopList). The stacked mode works on shared state: one PopupWindow in
 * mResultPopupWindow and the card views in resultPopupList, each tagged with its LaliTradesBean.
 * tradeResultPopList adds cards, closeListView removes them, and the window's dismiss listener
 * empties the list. Price data for the chart arrives afterwards through setChartData or
 * setChartDataSingle. They reverse the quotations, cut them to one point per second in
 * resolveData, trim both ends in getLeftRightLimitList, add padding points, feed LaliDetailChart,
 * and then place the overlay views in resetChartView. The "do not show again" choice is stored per
 * user ID through LaliSPUtils.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_order.LaliTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.iter.ILoadImageCallBack;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.view.chart.LaliDetailChart;
import com.soldevan.trading.ui.view.pop.LaliCommonPopupWindow;
import com.soldevan.trading.utils.ProductAccuracyUtils;
import com.soldevan.trading.utils.ProductIconUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Desc 交易结果弹窗
 */
public class LaliPopupOrderWindow {

    // 金额单位
    private String unitValue = "";

    /**
     * Created lazily by getInstance. The constructor is public as well, so other instances can
     * still be made with new.
     */
    private static LaliPopupOrderWindow instance;

    // 正在显示的popupview
    private List<View> resultPopupList = new ArrayList<>();

    /**
     * The shared window for stacked mode only. tradeResultPopList replaces it whenever no card is
     * open. The popups built by tradeResultPop are never stored here.
     */
    private PopupWindow mResultPopupWindow;

    // 订单结束底部原点宽度
    private float endOrderPointWidth = ScreenUtil.dip2px(LaliApplication.getLaliInstance().getApplicationContext(),4);

    /**
     * The currency is read once here. Both show methods read it again and replace unitValue when a
     * non-empty, different currency comes back.
     */
    public LaliPopupOrderWindow() {
        unitValue = CurrencyManage.getInstance().getCurrency();
    }

    /**
     * @param value 一串数字
     * @return 拆分为前部与末三位的数组
     */
    private String[] divideString(String value) {
        // Splits the price text so that the last three characters can be shown on their own. For
        // example, "1.23457" (length 7) gives "1.23" and "457". Values of three characters or
        // fewer give "" and the whole value. A null value throws inside the try, so the head
        // becomes "" and the tail stays null.
        String[] values = new String[2];
        try {
            if (value.length() > 3) {
                values[0] = value.substring(0, value.length() - 3);
                values[1] = value.substring(value.length() - 3);
            } else {
                values[0] = "";
                values[1] = value;
            }
        } catch (Exception e) {
            values[0] = "";
            values[1] = value;
        }
        return values;
    }

    /**
     * Marks with setIsFirst("1") every point whose second equals the order second or the close
     * second. The loop keeps running after a match, so the last matching index wins for each. The
     * result is firstPosition minus the number of points after the close point, floored at 0. For
     * example, with 20 points, firstPosition 5 and lastPosition 17, there are 2 points after the
     * close, so the result is 3. If no point matches the close, lastPosition stays 0 and almost
     * the whole list counts as "after". An empty or null list returns 0 and marks nothing. The
     * list's beans are changed in place.
     */
    private int getHidePointSize(List<LaliTimeLineBean> list, LaliTradesBean tradesBean) {
        int hidePointSize = 0;
        if (list != null && list.size() > 0) {
            int firstPosition = 0;
            int lastPosition = 0;
            for (int i = 0; i < list.size(); i++) {
                long priceTime = list.get(i).getPriceTime();
                long orderTimestamp = tradesBean.getOrderTimestamp();
                // Integer division by 1000 compares whole seconds, so 12345 ms and 12999 ms count
                // as the same second.
                if ((priceTime / 1000) == (orderTimestamp / 1000)) {
                    list.get(i).setIsFirst("1");
                    firstPosition = i;
                }

                if ((priceTime / 1000) == (tradesBean.getClosePositionTimestamp() / 1000)) {
                    list.get(i).setIsFirst("1");
                    lastPosition = i;
                }
            }


            // Counts the points that follow the close point. hideVale is how many more points lie
            // before the order point than after the close point.
            int closevalue = list.size() - lastPosition - 1;
            int hideVale = firstPosition - closevalue;
            if (hideVale > 0) {
                hidePointSize = hideVale;
            } else {
                hidePointSize = 0;
            }
        }
        return hidePointSize;
    }

    /**
     * Returns the same object on every call after the first.
     */
    public static LaliPopupOrderWindow getInstance() {
        if (instance == null) {
            instance = new LaliPopupOrderWindow();
        }
        return instance;
    }

    /**
     * Trims short second-based trades to a window around the open and close times. Trades of 5 s
     * or less keep 2 extra points, and trades of up to 15 s keep 3. Every other trade returns an
     * untrimmed copy. For example, with 30 points, limit 2, headPosition 10 and footPosition 20:
     * leftPosition is 7, noValidSize is 30-1-20-2-1 = 6, and rightposition is 24. The result is
     * indices 7 to 23. On any exception the error goes to Crashlytics and the input list is
     * returned.
     */
    private List<LaliTimeLineBean> getLeftRightLimitList(List<LaliTimeLineBean> originQuotationList,LaliTradesBean laliTradesBean){
        int limitSize = -1;
        try {
            // The list structure is copied, so subList below is a view over the copy, not over the
            // caller's list. The bean objects are still shared.
            List<LaliTimeLineBean> quotationList = new ArrayList<>(originQuotationList);
            if ("s".equals(laliTradesBean.getTimeUnitType())) {
                if (laliTradesBean.getTimeUnit() <= 5) {
                    limitSize = 2;
                } else if (laliTradesBean.getTimeUnit() <= 15) {
                    limitSize = 3;
                }
            }

            // Minute trades, and second trades longer than 15 s, end here with no trimming.
            if (limitSize == -1) {
                return quotationList;
            }

            // 开仓
            long openPositionTimestamp = laliTradesBean.getOpenPositionTimestamp();

            // 平仓
            long closePositionTimestamp = laliTradesBean.getClosePositionTimestamp();

            int headPosition = 0;
            int footPosition = 0;

            // headPosition is the first point strictly after the open time. It stays 0 if no point
            // qualifies.
            for (int i = 0; i < quotationList.size(); i++) {
                long priceTime = quotationList.get(i).getPriceTime();
                if (priceTime > openPositionTimestamp) {
                    headPosition = i;
                    break;
                }
            }

            // Scans backwards for the last point strictly before the close time. The loop stops
            // before index 0, so footPosition stays 0 when no point from index 1 onward qualifies.
            for (int i = quotationList.size() - 1; i > 0; i--) {
                long priceTime = quotationList.get(i).getPriceTime();
                if (priceTime < closePositionTimestamp) {
                    footPosition = i;
                    break;
                }
            }


            // Keeps limitSize points, plus one more, before headPosition, clamped at the list
            // start.
            int leftPosition = headPosition - limitSize - 1;
            if (leftPosition < 0) {
                leftPosition = 0;
            }

            int rightposition = quotationList.size();
            int noValidSize = quotationList.size() - 1 - footPosition - limitSize - 1;
        if (noValidSize > 0) {
            rightposition = quotationList.size() - noValidSize;
        }

        // A sublist is returned only when the right end really shrinks. When noValidSize is 0 or
        // less, rightposition equals the size, and the original list comes back untrimmed even if
        // leftPosition is above 0.
        if (leftPosition < rightposition && rightposition < quotationList.size()){
            List<LaliTimeLineBean> resultList = quotationList.subList(leftPosition, rightposition);
            return resultList;
        }
        return originQuotationList;

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("originQuotationList size:error:").append(e.getLocalizedMessage());
        }

        return originQuotationList;
    }

    /**
     * Resolves text through BaseApplication resources. Any exception, such as an unknown ID, gives
     * "" instead.
     */
    public static String getSourceString(int resId) {
        try {
            String sourceString = BaseApplication.getInstance().getResources().getString(resId);
            return sourceString;
        } catch (Exception e) {
            return "";
        }
    }

    // 计算时间戳
    private long getTimeStamp(List<LaliTimeLineBean> list, LaliTradesBean laliTradesBean) {
        // Works out the time step used for the final padded X value in getXValues. It is the span
        // from the first point to the order time, minus the span from the first point at or after
        // the close to the last point. For example, first point 1000, order 6000, close point
        // 20000 and last point 22000 give 6000-1000-2000 = 3000. Negative results become 0. If no
        // point reaches the close time, closePosition stays 0.
        long timeStamp = 0;
        if (list != null && list.size() > 0) {
            int closePosition = 0;
            for (int i = 0; i < list.size(); i++) {
                long priceTime = list.get(i).getPriceTime();
                long closePositionTimestamp = laliTradesBean.getClosePositionTimestamp();
                if (priceTime >= closePositionTimestamp) {
                    closePosition = i;
                    break;
                }
            }
            timeStamp = laliTradesBean.getOrderTimestamp() - list.get(0).getPriceTime() - (list.get(list.size() - 1).getPriceTime() - list.get(closePosition).getPriceTime());
            if (timeStamp < 0) {
                timeStamp = 0;
            }
            return timeStamp;
        }
        return timeStamp;
    }

    /**
     * Returns the X values (timestamps) for the chart. When withNoValidPart is set,
     * noValidPartSize extra values are appended. All of them repeat the last time except the final
     * one, which adds minTimes. For example, with last time 20000, size 3 and minTimes 3000, it
     * appends 20000, 20000, 23000.
     */
    private List<Long> getXValues(List<LaliTimeLineBean>list, boolean withNoValidPart,int noValidPartSize,long minTimes) {
        List<Long> xValues = new ArrayList<>(); // 线性 x轴数据集合 时间戳
        // 获取时间戳
        for (LaliTimeLineBean point:list) {
            if (point.getIsFirst()) {
                xValues.add(point.getPriceTime());
            }
        }
        // With fewer than three marked points, every point is plotted instead. getYValues uses the
        // same rule on the same flags, so the two lists stay the same length.
        if (xValues.size() < 3) {
            xValues.clear();
            for (LaliTimeLineBean point:list) {
                xValues.add(point.getPriceTime());
            }
        }

        // An empty input list gets no padding here, because getHidePointSize returns 0 for it.
        if (withNoValidPart) {
            long value = 0;
            for (int i = 0; i < noValidPartSize; i++) {
                if (i == noValidPartSize - 1) {
                    long lastValue = xValues.get(xValues.size() - 1);
                    value = lastValue + minTimes;
                }else {
                    value = xValues.get(xValues.size() - 1);
                }
                xValues.add(value);
            }
        }

        return xValues;
    }

    /**
     * Builds the Y values that go with getXValues. The price text is parsed through BigDecimal and
     * then narrowed to float. Each padding point repeats the last price, so the padded part draws
     * as a flat line.
     */
    private List<Float> getYValues(List<LaliTimeLineBean> list, boolean withNoValidPart,int noValidPartSize) {
        List<Float> yValues = new ArrayList<>(); // 线性 y轴数据集合
        // 获取价格
        for (LaliTimeLineBean point:list) {
            BigDecimal priceValue = new BigDecimal(point.getCp());
            if (point.getIsFirst()) {
                yValues.add(priceValue.floatValue());
            }
        }
        if (yValues.size() < 3) {
            yValues.clear();
            for (LaliTimeLineBean point:list) {
                BigDecimal priceValue = new BigDecimal(point.getCp());
                yValues.add(priceValue.floatValue());
            }
        }

        if (withNoValidPart) {
            for (int i = 0; i < noValidPartSize; i++) {
                yValues.add(yValues.get(yValues.size() - 1));
            }
        }

        return yValues;
    }

    /**
     * Places the overlay views over the chart. It must run after addData, because it reads
     * positions that the chart computes from its data. The vertical line layout gets the chart
     * width for the order-to-settle span. The loading animation stops. The center line and label
     * group are placed at the order's X and the open price's Y, and the end dot is placed at the
     * chart's order point. Label widths come from getWidth(), which is 0 before the views have
     * been laid out. Exceptions are printed and the rest of the placing is skipped.
     */
    private void resetChartView(View view, LaliDetailChart mChartView, LaliTradesBean laliTradesBean) {
        try {
            RelativeLayout layoutLineView = view.findViewById(R.id.layout_line);
            RelativeLayout.LayoutParams lineViewParams = (RelativeLayout.LayoutParams) layoutLineView.getLayoutParams();
            int oneMiniteWidth = (int) mChartView.getOneMiniteWidth(laliTradesBean.getOrderTimestamp(), laliTradesBean.getSettleTimestamp());
            // One extra pixel on top of the computed span width.
            lineViewParams.width = oneMiniteWidth + 1;

            layoutLineView.setLayoutParams(lineViewParams);

            LottieAnimationView loadingView = view.findViewById(R.id.result_loading_dialog);
            if (null != loadingView){
                loadingView.setVisibility(View.GONE);
                loadingView.cancelAnimation();
            }


            // The chart's X for the order time. The line layout and the center line group both
            // line up to it.
            float startItemX = mChartView.getStartItemX(laliTradesBean.getOrderTimestamp());

            layoutLineView.setX(startItemX);

            // 中间线的宽度 与 tv_left、tv_right 宽度有关联
            TextView leftTextView = view.findViewById(R.id.tv_left);
            int defaultLabelWidth = leftTextView.getWidth();
            TextView rightTextView = view.findViewById(R.id.tv_right);
            int rightLabelWidth = rightTextView.getWidth();
            TextView centerTextView = view.findViewById(R.id.tv_center_line);

            // 起始X坐标
            RelativeLayout layoutLineCenterView = view.findViewById(R.id.layout_center_line);
            RelativeLayout.LayoutParams centerLineParams = (RelativeLayout.LayoutParams) layoutLineCenterView.getLayoutParams();
            // The center line reaches half a label width past each end of the line, minus 2 px.
            // For example, line width 101, left label 40 and right label 60 give 101+20+30-2 =
            // 149.
            centerLineParams.width = lineViewParams.width + defaultLabelWidth/2 + rightLabelWidth/2-2;
            View kLineCircleView = view.findViewById(R.id.view_kline_circle);
            // A null result means the chart has no order point, so the dot is hidden.
            float[] kLineOrderPosition = mChartView.getKLineOrderPosition();
            if (null != kLineOrderPosition) {
                kLineCircleView.setVisibility(View.VISIBLE);
                // Subtracting half the dot width centers the dot on the point.
                kLineCircleView.setX(kLineOrderPosition[0] - endOrderPointWidth/2 );
                kLineCircleView.setY(kLineOrderPosition[1] - endOrderPointWidth/2);
            }else {
                kLineCircleView.setVisibility(View.GONE);
            }



            layoutLineCenterView.setVisibility(View.VISIBLE);

            // 外部容器宽度小于中间线宽度时，放宽外部容器
            RelativeLayout viewRootLine = view.findViewById(R.id.relative_root_line);
            // Only a root that has already been measured (width not 0) and is narrower than the
            // center line gets a new params width.
            if (0 != viewRootLine.getWidth() && viewRootLine.getWidth() < centerLineParams.width) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewRootLine.getLayoutParams();
                layoutParams.width = centerLineParams.width;
            }

            float centerLineYValue = mChartView.getStartItemY(new BigDecimal(laliTradesBean.getOpenPrice()).floatValue());

            layoutLineCenterView.setX(startItemX - (defaultLabelWidth / 2));
            // Half of the left label's width is used as the vertical offset as well as the
            // horizontal one.
            layoutLineCenterView.setY(centerLineYValue - (defaultLabelWidth / 2));

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("startX:").append(startItemX);
            stringBuilder.append(",centerLineY:").append(centerLineYValue);

            // buySell 1 puts all three labels in the disabled state, and every other value enables
            // them. What each state looks like is set by the labels' resources.
            if (laliTradesBean.getBuySell() == 1) {
                leftTextView.setEnabled(false);
                rightTextView.setEnabled(false);
                centerTextView.setEnabled(false);
            }else {
                leftTextView.setEnabled(true);
                rightTextView.setEnabled(true);
                centerTextView.setEnabled(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Flips the stored preference to the opposite of the clicked button's selected state. The key
     * is "user_result_dialog_show_tag" plus the current user ID, read with a default of true in
     * tradeResultPopList. Then every open card's button and status text are updated, so all
     * stacked cards show the same choice. Exceptions while updating cards are ignored.
     */
    public void btShowLogic(View view) {
        boolean selected = view.isSelected();
        LaliSPUtils.putBoolean("user_result_dialog_show_tag" + UserManager.getInstance().getUserEntity().getUserId(), !selected);
        try{
            for (View resultPopWindow : resultPopupList) {
                ImageView btUIChange = resultPopWindow.findViewById(R.id.img_button);
                btUIChange.setSelected(!selected);
                TextView tvState = resultPopWindow.findViewById(R.id.tv_pop_status);
                TextView tvStateDes = resultPopWindow.findViewById(R.id.tv_pop_status_des);
                // When the new value is true, the "show up" text appears and the description is
                // hidden. Otherwise the "do not show again" text and its description appear.
                if (!selected) {
                    tvState.setText(getSourceString(R.string.tv_status_show_up));
                    tvStateDes.setVisibility(View.GONE);
                }else {
                    tvState.setText(getSourceString(R.string.tv_popup_status_do_not_show_again));
                    tvStateDes.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){}
    }

    /**
     * Removes one card, but only if the window is showing and the card is still in the list.
     * Removing the last card dismisses the window, and its dismiss listener then stops animations
     * and clears the list. On any exception the whole window is dismissed.
     */
    public void closeListView(View view)  {
        if (resultPopupList == null) {
            return;
        }

        if (null != mResultPopupWindow && mResultPopupWindow.isShowing() && resultPopupList.contains(view)) {

            try {
                View contentView = mResultPopupWindow.getContentView();

                if (contentView == null) {
                    return;
                }

                RelativeLayout viewContainer = contentView.findViewById(R.id.view_container);
                if (viewContainer == null) {
                    return;
                }
                // The view comes out of the container before it leaves the list, which keeps the
                // two in step for the size check below.
                viewContainer.removeView(view);

                resultPopupList.remove(view);

                if (resultPopupList.size() == 0) {
                    mResultPopupWindow.dismiss();
                }
            }catch (Exception e) {
                if (null != mResultPopupWindow) {
                    try {
                        mResultPopupWindow.dismiss();
                    }catch (Exception ee) {
                    }

                }
            }
        }


    }

    /**
     * The last trade shown through tradeResultPop. Stacked mode never sets it.
     */
    private LaliTradesBean laliTradesBean;

    public LaliTradesBean getLaliTradesBean() {
        return laliTradesBean;
    }

    /**
     * Rounds each quotation time up to a whole second and keeps one point per second. A point
     * whose raw time is not later than the last kept time replaces that point, and any other point
     * is appended. For example, raw times 1200, 1800, 2000, 2500 become 2000 (appended), 2000
     * (replaces), 2000 (replaces), 3000 (appended), which leaves two points. The beans in the
     * input list are changed in place. A null quotation list is returned as null, without
     * trimming.
     */
    public List<LaliTimeLineBean> resolveData(LaliCurrentTimeLineBean laliCurrentTimeLineBean, LaliTradesBean trades) {

        List<LaliTimeLineBean> quotationList = laliCurrentTimeLineBean.getQuotationList();

        if (quotationList == null) {
            return quotationList;
        }

        List<LaliTimeLineBean> currentList = new ArrayList<>();

        for (int i = 0; i < quotationList.size(); i++) {
            LaliTimeLineBean quotation = quotationList.get(i);
            // 将当前集合秒级时间大于上一搜集合最后一条时间的数据  将last 数据换成当前秒的最后值

            long lastTime = 0;
            if (!currentList.isEmpty()) {

                LaliTimeLineBean laliTimeLineBean = currentList.get(currentList.size() - 1);
                lastTime = laliTimeLineBean.getPriceTime();
                // Keeps the last kept point on a whole second before the comparison below.
                if (lastTime%1000 != 0) {
                    laliTimeLineBean.setPriceTime((lastTime / 1000 + 1) * 1000);
                }

            }
            long priceTime = quotation.getPriceTime();

            // lastTime stays 0 while currentList is empty, so the first point always takes the
            // append branch.
            if (lastTime!= 0 && priceTime <= lastTime ) {


                // Times that are already multiples of 1000 stay as they are, and all others round
                // up. For example, 1001 becomes 2000.
                if (priceTime%1000!=0) {
                    quotation.setPriceTime((quotation.getPriceTime() / 1000 + 1) * 1000);
                }else {
                    quotation.setPriceTime(quotation.getPriceTime() / 1000 * 1000);
                }

                currentList.set(currentList.size() - 1, quotation);

            }else {
                if (quotation.getPriceTime()%1000!=0) {
                    quotation.setPriceTime((quotation.getPriceTime() / 1000 + 1) * 1000);
                }else {
                    quotation.setPriceTime(quotation.getPriceTime() / 1000 * 1000);
                }
                currentList.add(quotation);
            }

        }

        // 处理左右多余的时间轴 x 2  x 3
        return getLeftRightLimitList(currentList, trades);
    }

    /**
     * Works only while the stacked window is showing and has at least one card. It fills the chart
     * of the first card whose tagged trade has the same positionId as the data. A chart that
     * already has data is left alone, and the method returns after the first match either way.
     */
    public void setChartData(LaliCurrentTimeLineBean laliCurrentTimeLineBean) {
        if (null == mResultPopupWindow) {
            return;
        }

        if (resultPopupList == null) {
            return;
        }


        if (!mResultPopupWindow.isShowing() || resultPopupList.size() <= 0) {
            return;
        }

        // Reverses the caller's quotation list in place, even when no card matches. Calling twice
        // with the same bean restores the original order.
        Collections.reverse(laliCurrentTimeLineBean.getQuotationList());

        for (View view:resultPopupList) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof LaliTradesBean) {
                LaliTradesBean laliTradesBean = (LaliTradesBean) tag;
                if (laliTradesBean.getPositionId() == laliCurrentTimeLineBean.getPositionId()) {
                    // 获取到了当前列表中 已经开过数据的 一个页码订单. 其他数据不重新添加，避免频繁闪烁
                    LaliDetailChart mChartView = view.findViewById(R.id.view_detail_chart);
                    // isAddData guards against filling a chart twice when the same position's data
                    // arrives again.
                    if (!mChartView.isAddData()) {
                        // pulling 逻辑 价格曲线
                        List<LaliTimeLineBean> laliTimeLineBeans = resolveData(laliCurrentTimeLineBean, laliTradesBean);
                        // 隐藏点的数量
                        int noValidPartSize = getHidePointSize(laliTimeLineBeans, laliTradesBean);


                        // 重置chartView
                        mChartView.addData(getXValues(laliTimeLineBeans,true, noValidPartSize, getTimeStamp(laliTimeLineBeans, laliTradesBean)),
                                getYValues(laliTimeLineBeans, true, noValidPartSize), true, noValidPartSize,
                                laliTradesBean.getOrderTimestamp(), laliTradesBean.getOpenPrice(), laliTradesBean.getClosePrice());

                        // Placing must follow addData, because resetChartView reads the chart's
                        // computed positions.
                        resetChartView(view,mChartView, laliTradesBean);
                    }
                    return;
                }
            }
        }

    }

    /**
     * Same pipeline as setChartData, but for one given view, which must contain view_detail_chart.
     * There are no window checks and no isAddData guard, so each call adds the data again. The
     * quotation list is also reversed in place here.
     */
    public void setChartDataSingle(View view, LaliCurrentTimeLineBean laliCurrentTimeLineBean, LaliTradesBean laliTradesBean) {

        Collections.reverse(laliCurrentTimeLineBean.getQuotationList());

            LaliDetailChart mChartView = view.findViewById(R.id.view_detail_chart);
            // pulling 逻辑 价格曲线
            List<LaliTimeLineBean> laliTimeLineBeans = resolveData(laliCurrentTimeLineBean, laliTradesBean);
            // 隐藏点的数量
            int noValidPartSize = getHidePointSize(laliTimeLineBeans, laliTradesBean);

            // 重置chartView
            mChartView.addData(getXValues(laliTimeLineBeans,true, noValidPartSize, getTimeStamp(laliTimeLineBeans, laliTradesBean)),
                    getYValues(laliTimeLineBeans, true, noValidPartSize), true, noValidPartSize, laliTradesBean.getOrderTimestamp(), laliTradesBean.getOpenPrice(), laliTradesBean.getClosePrice());

            resetChartView(view,mChartView, laliTradesBean);
    }

    /**
     * -66 matches neither user type 11 nor 10, so dismissing this popup logs no buried event.
     */
    public PopupWindow tradeResultPop(final Context context,final View view,final LaliTradesBean laliTradesBean) {
        return tradeResultPop(context, view, laliTradesBean, -66);
    }

    /**
     * Adds the trade's card to the stacked window, creating and showing the window when no card is
     * open. A trade whose positionId already has a card is ignored. The new card always ends up as
     * the last list element, which the fill code below relies on. Any exception is printed and the
     * popup may be left partly built.
     */
    public void tradeResultPopList(final Context context, final View view,final LaliTradesBean laliTradesBean,final int currentUserType) {
        try {
            // 获取货币单位
            CurrencyManage currencyUtils = CurrencyManage.getInstance();
            String currency = currencyUtils.getCurrency();
            if (!TextUtils.isEmpty(currency) && !currency.equals(unitValue)) {
                unitValue = currency;
            }

            if (resultPopupList == null) {
                return;
            }

            // A window that exists but is no longer showing means the cards in the list are stale,
            // so they are dropped before the duplicate check.
            if (null != mResultPopupWindow && !mResultPopupWindow.isShowing()) {
                resultPopupList.clear();
            }

            if (resultPopupList.size() > 0) {
                for (View tempView:resultPopupList) {
                    if (null != tempView && null != tempView.getTag() && tempView.getTag() instanceof LaliTradesBean) {
                        Object tag = tempView.getTag();
                        LaliTradesBean tempBean = (LaliTradesBean) tag;
                        // Duplicate trades are matched by positionId only.
                        if (tempBean.getPositionId() == laliTradesBean.getPositionId()) {
                            return;
                        }
                    }
                }
            }

            if (resultPopupList.size() > 0 && null != mResultPopupWindow) {
                if (mResultPopupWindow.isShowing()) {
                    View popView = LayoutInflater.from(context).inflate(R.layout.dialog_pop_trade_result_item, null);
                    RelativeLayout viewContainer = mResultPopupWindow.getContentView().findViewById(R.id.view_container);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    if (viewContainer != null) {
                        // The card goes to container child index 0, the first in drawing order,
                        // while the list appends it at the end.
                        viewContainer.addView(popView, 0, params);
                        resultPopupList.add(popView);
                    }
                }
            }else {
                // From here on a new window is built, with a fresh list.
                resultPopupList.clear();
                if (null != mResultPopupWindow && mResultPopupWindow.isShowing()) {
                    mResultPopupWindow.dismiss();
                }
                View view_pop_trade_result = LayoutInflater.from(context).inflate(R.layout.view_trade_result_dialog, null);
                mResultPopupWindow = new LaliCommonPopupWindow.Builder(context)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .setView(view_pop_trade_result)
                        .create();
                TextView tvBg = view_pop_trade_result.findViewById(R.id.view_bg);
                tvBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != resultPopupList && resultPopupList.size() > 0) {
                            // A background tap closes resultPopupList.get(0), which is the
                            // earliest card still open.
                            closeListView(resultPopupList.get(0));

                            // Type 11 logs the "real" event and 10 the "demo" event. Other types
                            // log nothing.
                            if (currentUserType == 11) {
                                LaliBuriedUtils.getInstance().saveBuried("down_order_result_real", "main", LaliBuriedUtils.buiriedClick,
                                        "close dialog_real, trade no:" + laliTradesBean.getPositionId());
                            }else if (currentUserType == 10) {
                                LaliBuriedUtils.getInstance().saveBuried("down_order_result_demo", "main", LaliBuriedUtils.buiriedClick,
                                        "close dialog_demo, trade no:" + laliTradesBean.getPositionId());
                            }
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
                mResultPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Clearing the list here is what lets the next tradeResultPopList call
                        // start a new window.
                        if (resultPopupList != null && resultPopupList.size() > 0) {
                            for (View childPopView:resultPopupList) {
                                LottieAnimationView loadingView = (LottieAnimationView) childPopView.findViewById(R.id.result_loading_dialog);
                                if (null != loadingView && loadingView.isAnimating()){
                                    loadingView.cancelAnimation();
                                }

                            }
                            resultPopupList.clear();
                        }
                    }
                });

                View popView = LayoutInflater.from(context).inflate(R.layout.dialog_pop_trade_result_item, null);
                RelativeLayout viewContainer = view_pop_trade_result.findViewById(R.id.view_container);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (viewContainer != null) {
                    viewContainer.addView(popView, params);
                    resultPopupList.add(popView);
                }
            }
            int accuracy = ProductAccuracyUtils.getInstance().getProductAccuracy(laliTradesBean.getSymbol());
            // The last list element is the card just added in either branch above.
            View popView = resultPopupList.get(resultPopupList.size() -1);
            popView.setTag(laliTradesBean);

            ImageView viewImgProductIcon = popView.findViewById(R.id.view_img_product_icon);
            TextView viewProductName = popView.findViewById(R.id.view_product_name);
            TextView viewProductRate = popView.findViewById(R.id.view_product_rate);

            TextView viewTradeId = popView.findViewById(R.id.view_trade_id);
            TextView tradeTime = popView.findViewById(R.id.tv_trade_time);

            LinearLayout laButton = popView.findViewById(R.id.layout_show_button);
            ImageView btShow = popView.findViewById(R.id.img_button);
            final LottieAnimationView loadingView = popView.findViewById(R.id.result_loading_dialog);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.playAnimation();

            // 按钮选中状态
            boolean showTag = LaliSPUtils.getBoolean("user_result_dialog_show_tag" + UserManager.getInstance().getUserEntity().getUserId(), true);
            laButton.setVisibility(View.VISIBLE);
            // The button's selected state mirrors the stored preference, and btShowLogic flips it
            // for all cards.
            btShow.setSelected(showTag);
            btShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btShowLogic(v);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });

            final String productSymbol = laliTradesBean.getSymbol();
            String productName = laliTradesBean.getName();
            final String tradePayRate = laliTradesBean.getGrossProfit();
            final String tradeId = String.valueOf(laliTradesBean.getPositionId());

            if (!TextUtils.isEmpty(productSymbol)) {
                ProductIconUtils.getInstance().showProductIcon(context, viewImgProductIcon, productSymbol, new ILoadImageCallBack() {
                    @Override
                    public void onSuccessLocal(Object url) {
                        if (url instanceof Bitmap) {
                            Bitmap bitMap = (Bitmap) url;
                            if (null != viewImgProductIcon) {
                                viewImgProductIcon.setImageBitmap(bitMap);
                            }
                        }else if (url instanceof Integer) {
                            if (null != viewImgProductIcon) {
                                viewImgProductIcon.setImageResource((Integer) url);
                            }
                        }
                    }
                });
            }

            if (!TextUtils.isEmpty(productName)) {
                viewProductName.setText(productName);
            }
            if (!TextUtils.isEmpty(tradePayRate)) {
                // For example, "0.855" rounds HALF_DOWN to 0.85 and becomes 85.00 after
                // multiplying by 100. setScale(0) then gives "85" without throwing, because a
                // 2-decimal value times 100 is always whole.
                BigDecimal tradePayRateValue = new BigDecimal(tradePayRate).setScale(2, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(100));
                tradePayRateValue=tradePayRateValue.setScale(0);
                viewProductRate.setText(tradePayRateValue.toString() + "%");
            }

            if (!TextUtils.isEmpty(tradeId)) {
                viewTradeId.setText(String.format("%s: %s", context.getString(R.string.tv_id), tradeId));
            }

            // The price is parsed as a double, rounded HALF_DOWN to the product's accuracy, and
            // split with divideString. For example, 1.234567 at accuracy 5 becomes "1.23457",
            // shown as "1.23" plus "457". An accuracy of 0 or less uses
            // StringUtil.formattingDouble instead.
            double closePriceValue = Double.parseDouble(laliTradesBean.getClosePrice());
            String closePrice = accuracy > 0 ? new BigDecimal(closePriceValue).setScale(accuracy, BigDecimal.ROUND_HALF_DOWN).toString() : StringUtil.formattingDouble(closePriceValue);

            double openPriceValue = Double.parseDouble(laliTradesBean.getOpenPrice());
            String openPrice = accuracy > 0 ? new BigDecimal(openPriceValue).setScale(accuracy, BigDecimal.ROUND_HALF_DOWN).toString() : StringUtil.formattingDouble(openPriceValue);

            // 设置开盘价
            TextView viewOpeningQuote = popView.findViewById(R.id.view_opening_quote);
            TextView viewOpeningQuoteEnd = popView.findViewById(R.id.view_opening_quote_end);

            final String[] openPriceStrings = divideString(openPrice);
            viewOpeningQuote.setText(openPriceStrings[0]);
            viewOpeningQuoteEnd.setText(openPriceStrings[1]);

            // 设置平仓价
            TextView viewClosingQuote = popView.findViewById(R.id.view_closing_quote);
            TextView viewClosingQuoteEnd = popView.findViewById(R.id.view_closing_quote_end);
            final String[] closePriceStrings = divideString(closePrice);
            viewClosingQuote.setText(closePriceStrings[0]);
            viewClosingQuoteEnd.setText(closePriceStrings[1]);

            TextView viewTextTitle = popView.findViewById(R.id.tv_profit_title);
            // 平仓状态
            TextView viewClosingStatus = popView.findViewById(R.id.view_closing_status);

            // 开仓时间
            TextView viewOpeningTime = popView.findViewById(R.id.view_opening_time);

            ImageView ivIcon = popView.findViewById(R.id.view_icon);
            // buySell 1 shows the call icon, and any other value shows the pull icon.
            if (laliTradesBean.getBuySell() == 1) {
                ivIcon.setImageResource(R.mipmap.ic_order_call);
            }else {
                ivIcon.setImageResource(R.mipmap.ic_order_pull);
            }
            ImageView deleteView = popView.findViewById(R.id.view_icon_delete);
            // The delete icon carries its own card as its tag, so its click closes just that card.
            deleteView.setTag(popView);
            final ImageView deleteView1 = deleteView;
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (loadingView.isAnimating()){
                            loadingView.cancelAnimation();
                        }
                        closeListView((View) deleteView1.getTag());



                        if (currentUserType == 11) {
                            LaliBuriedUtils.getInstance().saveBuried("down_order_result_real", "main", LaliBuriedUtils.buiriedClick,
                                    "close dialog_real, trade no:" + tradeId);
                        }else if (currentUserType == 10) {
                            LaliBuriedUtils.getInstance().saveBuried("down_order_result_demo", "main", LaliBuriedUtils.buiriedClick,
                                    "close dialog_demo, trade no:" + tradeId);
                        }
                    }catch (Exception e){

                    }

                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });

            viewOpeningTime.setText(TimeUtil.formattingMMMDDSecondsSSS(laliTradesBean.getOrderTimestamp()));

            // 平仓时间
            TextView viewClosingTime = popView.findViewById(R.id.view_closing_time);
            viewClosingTime.setText(TimeUtil.formattingMMMDDSecondsSSS(laliTradesBean.getSettleTimestamp()));


            // 展示的位tradeAmount
            TextView viewAmount = popView.findViewById(R.id.view_amount);
            TextView viewIncome = popView.findViewById(R.id.tv_income);

            double tradeAmountValue =laliTradesBean.getAmount();
            // The double amount is rounded to 2 decimals HALF_DOWN. This value is reused for the
            // profit below.
            BigDecimal tradeAmount = new BigDecimal(tradeAmountValue).setScale(2, BigDecimal.ROUND_HALF_DOWN);

            viewAmount.setText(String.format("%s %s",unitValue, StringUtil.decimalFormat(tradeAmount.toString())));

            TextView viewProfit = popView.findViewById(R.id.view_profit);

            String resultAmount = laliTradesBean.getResultAmount();
            if (TextUtils.isEmpty(resultAmount)) {
                resultAmount = "0";
            }
            // 展示的收益
            BigDecimal tradeProfit = new BigDecimal(resultAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN);

            // Profit is the result amount minus the stake. For example, stake 10.00 and result
            // 18.50 give "+" and 8.50, while result 0 gives "-" and 10.00. setScale(2) never needs
            // rounding here, because both operands already have scale 2.
            BigDecimal tradeValueProfit = tradeProfit.subtract(tradeAmount).setScale(2);

            StringBuilder s = StringUtil.decimalFormat(tradeValueProfit.abs().toString());
            // The sign is written by hand and the absolute value is formatted, so the currency
            // unit sits between the sign and the digits.
            if (tradeValueProfit.compareTo(BigDecimal.ZERO) < 0) {
                viewProfit.setText(String.format("-%s%s",unitValue,s));
            }else {
                viewProfit.setText(String.format("+%s%s",unitValue,s));
            }

            viewIncome.setText(String.format("%s %s",unitValue, StringUtil.decimalFormat(tradeProfit.toString())));
            viewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg));


            viewTextTitle.setText(getSourceString(R.string.tv_profit));
            // Result 1 sets the correct status. Results other than 1 and -1 keep whatever status
            // text the layout holds.
            if (laliTradesBean.getResult() == 1) {
                viewClosingStatus.setText(getSourceString(R.string.tv_correct_2));
            }

            if (laliTradesBean.getResult() == -1) {
                // For result -1, a zero payout shows the incorrect status in red. A non-zero
                // payout shows the tv_lever_2 status and keeps the default color.
                if (tradeProfit.compareTo(BigDecimal.ZERO) == 0) {
                    viewClosingStatus.setText(getSourceString(R.string.tv_incorrect_2));
                    viewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_view_bg_red));
                }else {
                    viewClosingStatus.setText(getSourceString(R.string.tv_lever_2));
                    viewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg));
                }
            }

            String timeUnitType = laliTradesBean.getTimeUnitType();
            int timeUnit = laliTradesBean.getTimeUnit();
            // "s" means seconds, and any other unit type, null included, is shown as minutes.
            if ("s".equals(timeUnitType)) {
                tradeTime.setText(timeUnit + " " + getSourceString(R.string.tv_sec));
            } else {
                tradeTime.setText(timeUnit + " " + getSourceString(R.string.tv_min));
            }

            if (resultPopupList.size() > 0) {
                LinearLayout viewLayout = popView.findViewById(R.id.layout_view);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewLayout.getLayoutParams();
                // Each new card is pulled up 20 px for every card before it. For example, the
                // third card gets a top margin of -40.
                int marginTop = - (20 * (resultPopupList.size() - 1));
                params.setMargins(0, marginTop, 0, 0);

                // The margins are copied into new LinearLayout params so that center gravity can
                // be set as well.
                LinearLayout.LayoutParams finalParams = new LinearLayout.LayoutParams(params);

                finalParams.gravity = Gravity.CENTER;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("margin top:").append(marginTop);

                viewLayout.setLayoutParams(finalParams);
            }

            // Only the first card shows the window. Later cards join a window that is already on
            // screen.
            if (!mResultPopupWindow.isShowing()) {
                try {
                    mResultPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }catch (Exception e){
            e.toString();
            e.printStackTrace();
        }



    }

    /**
     * Builds a new, independent popup for one trade each time it is called. It is not tracked in
     * resultPopupList or mResultPopupWindow, and the trade is kept in laliTradesBean. The
     * background tap and the delete icon both dismiss it. Its dismiss listener stops the loading
     * animation and logs the buried event for user types 11 and 10. The card fields are filled in
     * the same way as in tradeResultPopList, and the window is returned so the caller can close
     * it.
     */
    public PopupWindow tradeResultPop(final Context context,final View view,final LaliTradesBean laliTradesBean,final int currentUserType) {
        // 获取货币单位
        CurrencyManage currencyUtils = CurrencyManage.getInstance();
        String currency = currencyUtils.getCurrency();
        if (!TextUtils.isEmpty(currency) && !currency.equals(unitValue)) {
            unitValue = currency;
        }
        this.laliTradesBean = laliTradesBean;
        int accuracy = ProductAccuracyUtils.getInstance().getProductAccuracy(laliTradesBean.getSymbol());
        View view_pop_trade_result = LayoutInflater.from(context).inflate(R.layout.dialog_pop_trade_result, null);
        final LaliCommonPopupWindow mPopupWindow = new LaliCommonPopupWindow.Builder(context)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(view_pop_trade_result)
                .create();
        TextView tvBg = view_pop_trade_result.findViewById(R.id.view_bg);
        tvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mPopupWindow.dismiss();
                }catch (Exception e) {

                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        ImageView viewImgProductIcon = view_pop_trade_result.findViewById(R.id.view_img_product_icon);
        TextView viewProductName = view_pop_trade_result.findViewById(R.id.view_product_name);
        TextView viewProductRate = view_pop_trade_result.findViewById(R.id.view_product_rate);

        TextView viewTradeId = view_pop_trade_result.findViewById(R.id.view_trade_id);
        TextView tradeTime = view_pop_trade_result.findViewById(R.id.tv_trade_time);

        final LottieAnimationView loadingView = view_pop_trade_result.findViewById(R.id.result_loading_dialog);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.playAnimation();
        final String productSymbol = laliTradesBean.getSymbol();
        String productName = laliTradesBean.getName();
        final String tradePayRate = laliTradesBean.getGrossProfit();
        final String tradeId = String.valueOf(laliTradesBean.getPositionId());

        if (!TextUtils.isEmpty(productSymbol)) {
            ProductIconUtils.getInstance().showProductIcon(context, viewImgProductIcon, productSymbol, new ILoadImageCallBack() {
                @Override
                public void onSuccessLocal(Object url) {
                    if (url instanceof Bitmap) {
                        Bitmap bitMap = (Bitmap) url;
                        if (null != viewImgProductIcon) {
                            viewImgProductIcon.setImageBitmap(bitMap);
                        }
                    }else if (url instanceof Integer) {
                        if (null != viewImgProductIcon) {
                            viewImgProductIcon.setImageResource((Integer) url);
                        }
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(productName)) {
            viewProductName.setText(productName);
        }
        if (!TextUtils.isEmpty(tradePayRate)) {
            BigDecimal tradePayRateValue = new BigDecimal(tradePayRate).setScale(2, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(100));
            tradePayRateValue=tradePayRateValue.setScale(0);
            viewProductRate.setText(tradePayRateValue.toString() + "%");
        }

        if (!TextUtils.isEmpty(tradeId)) {
            viewTradeId.setText(String.format("%s: %s", context.getString(R.string.tv_id), tradeId));
        }

        double closePriceValue = Double.parseDouble(laliTradesBean.getClosePrice());
        String closePrice = accuracy > 0 ? new BigDecimal(closePriceValue).setScale(accuracy, BigDecimal.ROUND_HALF_DOWN).toString() : StringUtil.formattingDouble(closePriceValue);

        double openPriceValue = Double.parseDouble(laliTradesBean.getOpenPrice());
        String openPrice = accuracy > 0 ? new BigDecimal(openPriceValue).setScale(accuracy, BigDecimal.ROUND_HALF_DOWN).toString() : StringUtil.formattingDouble(openPriceValue);

        // 设置开盘价
        TextView viewOpeningQuote = view_pop_trade_result.findViewById(R.id.view_opening_quote);
        TextView viewOpeningQuoteEnd = view_pop_trade_result.findViewById(R.id.view_opening_quote_end);

        final String[] openPriceStrings = divideString(openPrice);
        viewOpeningQuote.setText(openPriceStrings[0]);
        viewOpeningQuoteEnd.setText(openPriceStrings[1]);

        // 设置平仓价
        TextView viewClosingQuote = view_pop_trade_result.findViewById(R.id.view_closing_quote);
        TextView viewClosingQuoteEnd = view_pop_trade_result.findViewById(R.id.view_closing_quote_end);
        final String[] closePriceStrings = divideString(closePrice);
        viewClosingQuote.setText(closePriceStrings[0]);
        viewClosingQuoteEnd.setText(closePriceStrings[1]);

        TextView viewTextTitle = view_pop_trade_result.findViewById(R.id.tv_profit_title);



        // 平仓状态
        TextView viewClosingStatus = view_pop_trade_result.findViewById(R.id.view_closing_status);

        // 开仓时间
        TextView viewOpeningTime = view_pop_trade_result.findViewById(R.id.view_opening_time);

        ImageView ivIcon = view_pop_trade_result.findViewById(R.id.view_icon);
        if (laliTradesBean.getBuySell() == 1) {
            ivIcon.setImageResource(R.mipmap.ic_order_call);
        }else {
            ivIcon.setImageResource(R.mipmap.ic_order_pull);
        }
        ImageView deleteView = view_pop_trade_result.findViewById(R.id.view_icon_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mPopupWindow.dismiss();
                }catch (Exception e) {

                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (loadingView.isAnimating()){
                    loadingView.cancelAnimation();
                }
                // The event is logged on every dismissal, whether by background tap, delete icon
                // or the caller.
                if (currentUserType == 11) {
                    LaliBuriedUtils.getInstance().saveBuried("down_order_result_real", "main", LaliBuriedUtils.buiriedClick,
                            "close dialog_real, trade no:" + tradeId);
                }else if (currentUserType == 10) {
                    LaliBuriedUtils.getInstance().saveBuried("down_order_result_demo", "main", LaliBuriedUtils.buiriedClick,
                            "close dialog_demo, trade no:" + tradeId);
                }
            }
        });

        viewOpeningTime.setText(TimeUtil.formattingMMMDDSecondsSSS(laliTradesBean.getOrderTimestamp()));

        // 平仓时间
        TextView viewClosingTime = view_pop_trade_result.findViewById(R.id.view_closing_time);


        // 展示的位tradeAmount
        TextView viewAmount = view_pop_trade_result.findViewById(R.id.view_amount);
        TextView viewIncome = view_pop_trade_result.findViewById(R.id.tv_income);

        double tradeAmountValue =laliTradesBean.getAmount();
        BigDecimal tradeAmount = new BigDecimal(tradeAmountValue).setScale(2, BigDecimal.ROUND_HALF_DOWN);

        viewAmount.setText(String.format("%s %s",unitValue, StringUtil.decimalFormat(tradeAmount.toString())));

        TextView viewProfit = view_pop_trade_result.findViewById(R.id.view_profit);
        // As in the list version, an empty result amount counts as 0.
        String resultAmount = laliTradesBean.getResultAmount();
        if (TextUtils.isEmpty(resultAmount)) {
            resultAmount = "0";
        }
        // 展示的收益
        BigDecimal tradeProfit = new BigDecimal(resultAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        // 展示的盈利
        // 已保留两位小数
        BigDecimal tradeValueProfit = tradeProfit.subtract(tradeAmount).setScale(2);
        StringBuilder s = StringUtil.decimalFormat(tradeValueProfit.abs().toString());
        if (tradeValueProfit.compareTo(BigDecimal.ZERO) < 0) {
            viewProfit.setText(String.format("-%s%s",unitValue,s));
        }else {
            viewProfit.setText(String.format("+%s%s",unitValue,s));
        }

        viewIncome.setText(String.format("%s %s",unitValue, StringUtil.decimalFormat(tradeProfit.toString())));
        viewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg));


        viewTextTitle.setText(getSourceString(R.string.tv_profit));
        if (laliTradesBean.getResult() == 1) {
            viewClosingStatus.setText(getSourceString(R.string.tv_correct_2));
        }

        if (laliTradesBean.getResult() == -1) {
            if (tradeProfit.compareTo(BigDecimal.ZERO) == 0) {
                viewClosingStatus.setText(getSourceString(R.string.tv_incorrect_2));
                viewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_view_bg_red));
            }else {
                viewClosingStatus.setText(getSourceString(R.string.tv_lever_2));
                viewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg));
            }
        }


        // The settle time is shown as the closing time, just as in the stacked card.
        viewClosingTime.setText(TimeUtil.formattingMMMDDSecondsSSS(laliTradesBean.getSettleTimestamp()));

        String timeUnitType = laliTradesBean.getTimeUnitType();
        int timeUnit = laliTradesBean.getTimeUnit();
        if ("s".equals(timeUnitType)) {
            tradeTime.setText(timeUnit + " " + getSourceString(R.string.tv_sec));
        } else {
            tradeTime.setText(timeUnit + " " + getSourceString(R.string.tv_min));
        }
        try {
            // A failure to show is only printed, and the window is still returned to the caller.
            mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPopupWindow;
    }
}
