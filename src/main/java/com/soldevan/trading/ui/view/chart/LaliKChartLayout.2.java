package com.soldevan.trading.ui.view.chart;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.kchart.KChartLineView;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.baselib.views.kchart.entity.IKLine;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.view.LaliChartLoadingView;
import com.soldevan.trading.ui.view.LaliYAxisView;
import com.soldevan.trading.utils.ThemeManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LaliKChartLayout extends LaliBaseFrameLayout implements ISelectItem {

    private KChartLineView mKChartLineView;
    private Paint mTextPaint;
    private int currentChatType = 1;//源数据类型，4为平均K线
    private int candleTime = 1;
    private BigDecimal bigDecimalDivider;
    private ImageView iv_value_arrow;
    private View tv_center_line;
    private TextView tv_center_line_end, tv_point, tv_point_animal, tv_value_front, tv_candle_time;
    private LinearLayout layout_value;
    private FrameLayout layout_lines, layout_lines_result, layout_lines_label, layout_lines_split;
    private KChartAdapter mAdapter;
    private ConstraintLayout layout_limit_area;
    private View tv_candle_time_bg, layout_y_axis;
    private LaliYAxisView layout_y_space;
    private float lastCandlePathPrice, lastHACandlePathPrice;
    private Path drawLastAnimaPath = new Path(), drawHALastAnimaPath = new Path();
    private boolean hasNewData = false;
    private final KLineModel candleMainThreadAnimaModel = new KLineModel(),
            candleDataThreadAnimaModel = new KLineModel(),
            candleSurfaceViewThreadAnimaModel = new KLineModel();
    private final List<IKLine> newCandleDrawPointList = new ArrayList<>();
    private final List<IKLine> candleDownList = new ArrayList<>();
    private long candleDexTime;
    private LaliChartLoadingView historyLoadingView;
    UserInfoBean userInfoBean;

    /**
     * Rebuilds the animation paths for the newest candle from the queued tick points. On init or
     * after a reset, the main-thread model is reseeded from the adapter's last item. Paths are
     * always reset first, so stale segments are never redrawn when nothing new arrived.
     */
    private void changeCandleAnimaModelData(boolean isInit) {
        this.drawLastAnimaPath.reset();
        drawHALastAnimaPath.reset();
        hasNewData = false;
        if (isInit || candleMainThreadAnimaModel.isReset) {
            hasNewData = true;
            if (candleMainThreadAnimaModel.isReset && this.newCandleDrawPointList != null) {
                this.newCandleDrawPointList.clear();
                candleMainThreadAnimaModel.isReset = false;
            }
            //原有数据填充
            KLineModel tempSurface = (KLineModel) mAdapter.getItem(mAdapter.getCount() - 1);
            resetCandle(candleMainThreadAnimaModel);
            candleMainThreadAnimaModel.from = tempSurface.from;
            candleMainThreadAnimaModel.to = tempSurface.to;
            float tempOpen = candleMainThreadAnimaModel.Open = tempSurface.Open;
            float tempHOpen = candleMainThreadAnimaModel.hOpen = tempSurface.hOpen;
            // Close, Low and High start at Open, so queued ticks replay the candle from its
            // opening price.
            candleMainThreadAnimaModel.Close = tempSurface.Open;
            candleMainThreadAnimaModel.Low = tempSurface.Open;
            candleMainThreadAnimaModel.High = tempSurface.Open;
            candleMainThreadAnimaModel.dexLength = 0;
            lastCandlePathPrice = tempOpen;
            lastHACandlePathPrice = tempHOpen;
            // With no queued ticks there is nothing to replay, so the candle is shown fully formed
            // with the adapter's values.
            if (this.newCandleDrawPointList == null || this.newCandleDrawPointList.size() == 0) {
                candleMainThreadAnimaModel.Close = tempSurface.Close;
                candleMainThreadAnimaModel.Low = tempSurface.Low;
                candleMainThreadAnimaModel.High = tempSurface.High;
                candleMainThreadAnimaModel.hHigh = tempSurface.hHigh;
                candleMainThreadAnimaModel.hLow = tempSurface.hLow;
                candleMainThreadAnimaModel.hClose = tempSurface.hClose;
                lastCandlePathPrice = tempSurface.Close;
                lastHACandlePathPrice = tempSurface.hClose;
            }
        }
        if (this.newCandleDrawPointList != null && this.newCandleDrawPointList.size() > 0) {
            hasNewData = true;//有新的蜡烛图
            // X positions are synthetic: the start is 100 and each tick advances 10, so only y
            // carries price.
            int firstX = 100;
            for (int i = 0; i < this.newCandleDrawPointList.size(); i++) {
                IKLine newAnima = newCandleDrawPointList.get(i);
                if (newAnima == null) continue;
                // Points are consumed only while they belong to the current candle's from/to
                // window. The first point of a later candle stops the loop, yet the whole list is
                // still cleared below.
                if (newAnima.getFromTime() != candleMainThreadAnimaModel.from ||
                        newAnima.getToTime() != candleMainThreadAnimaModel.to) {
                    break;//证明这是新的蜡烛线
                }
                if (i == 0) {
                    //第一个  从当前位置开始移动
                    if (currentChatType == 4) {
                        // Heikin-Ashi mode needs both prices positive before anchoring the start.
                        // Otherwise the first tick becomes the start via the isEmpty branch.
                        if (lastHACandlePathPrice > 0 && lastCandlePathPrice > 0) {
                            drawLastAnimaPath.moveTo(firstX, lastCandlePathPrice);
                            drawHALastAnimaPath.moveTo(firstX, lastHACandlePathPrice);
                        }
                    } else {
                        if (lastCandlePathPrice > 0) {
                            drawLastAnimaPath.moveTo(firstX, lastCandlePathPrice);
                        }
                    }
                }
                lastCandlePathPrice = newAnima.getCandleOpenPrice();
                lastHACandlePathPrice = newAnima.getHAClosePrice();
                firstX += 10;
                if (drawLastAnimaPath.isEmpty()) {
                    if (currentChatType == 4) {
                        drawHALastAnimaPath.moveTo(firstX, newAnima.getHAClosePrice());
                    }
                    drawLastAnimaPath.moveTo(firstX, newAnima.getCandleOpenPrice());
                } else {
                    if (currentChatType == 4) {
                        drawHALastAnimaPath.lineTo(firstX, newAnima.getHAClosePrice());
                    }
                    drawLastAnimaPath.lineTo(firstX, newAnima.getCandleOpenPrice());
                }
            }
            this.newCandleDrawPointList.clear();
        }
        mKChartLineView.setCandleAnimationPath(hasNewData, drawLastAnimaPath, drawHALastAnimaPath);
    }

    /**
     * Rounds a digit string up to the next power-of-ten multiple of its first digit plus one. "37"
     * gives "40". A leading 9 gives "1000.0" for "95" instead, as a float string. That path is a
     * float, so its result carries a ".0" suffix while the other path does not.
     */
    private String changeIntLeftValue(String originValue) {
        //首位是9
        if (originValue.startsWith("9")) {
            float res = 1;
            for (int i = 0; i < originValue.length(); i++) {
                res = res * 10;
            }
            return String.valueOf(res);
        }
        int res = Integer.parseInt(originValue.substring(0, 1)) + 1;
        for (int i = 0; i < originValue.length() - 1; i++) {
            res = res * 10;
        }
        return String.valueOf(res);
    }

    /**
     * Rounds a positive axis step up to a tick spacing with one significant digit. Integers go
     * through changeIntLeftValue, e.g. "37" becomes 40 and "95" becomes 100.0. Decimals below 1
     * keep their length, e.g. "0.023" becomes "0.050" and "0.07" becomes "0.10".
     */
    private String changeYValueSpace(String originValue) {
        String finalValue = originValue;
        String[] tempSplit = String.valueOf(originValue).split("\\.");
        if (tempSplit.length == 1) {
            //整数  只要小数点前一位
            if (tempSplit[0].length() <= 1) {
                return String.valueOf(10f);
            } else {
                finalValue = this.changeIntLeftValue(tempSplit[0]);
                return finalValue;
            }
        } else if (tempSplit.length == 2) {
            String tempLast = tempSplit[1];
            int tempLength = tempLast.length();
            int tempIntValue = Integer.parseInt(tempSplit[0]);
            // With a non-zero integer part or a single decimal digit, the fraction is dropped and
            // the integer part plus one is rounded up, e.g. "2.5" gives "4" and "0.5" gives "2".
            if (tempLast.length() == 1 || tempIntValue > 0) {
                //如果就一位  或者整数>0
                tempIntValue++;
                finalValue = this.changeIntLeftValue(String.valueOf(tempIntValue));
                return finalValue;
            } else {
                if (tempLast.length() > 1) {
                    // Parsing strips leading zeros, so "0.023" yields "23", which has two
                    // significant digits in a fraction of length 3.
                    String tempLastSub = String.valueOf(Integer.parseInt(tempLast));
                    int tempParseLength = tempLastSub.length();
                    int tempCurrent = Integer.parseInt(tempLastSub.substring(0, 1)) + 1;
                    // One or two significant digits snap to 5 or 10. Longer values keep first
                    // digit plus one, which can itself reach 10 when the first digit is 9.
                    if (tempLastSub.length() <= 2)//有效位就一位两位
                    { // <=2
                        if (tempCurrent <= 5) {//首位+1不超过5  统一为五
                            tempCurrent = 5;
                        } else { // >5
                            tempCurrent = 10;
                        }
                    }
                    int tempIndex;
                    int tempDigit = 1;
                    if (tempCurrent == 10) {//往前一位进一
                        // Carrying past the first decimal place, e.g. "0.07", overflows into the
                        // integer part and is handled as the integer 1.
                        if (tempParseLength + 1 > tempLength) {
                            finalValue = this.changeIntLeftValue(String.valueOf(tempIntValue + 1));
                            return finalValue;
                        }
                        // For "0.07" the 1 lands one place left of the significant digit, giving
                        // "0.10".
                        tempIndex = tempLength - (tempParseLength + 1);
                    } else {
                        tempIndex = tempLength - tempParseLength;
                        tempDigit = tempCurrent;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(tempSplit[0]).append(".");
                    for (int i = 0; i < tempLength; i++) {
                        if (i == tempIndex) {
                            stringBuilder.append(tempDigit);
                        } else {
                            stringBuilder.append("0");
                        }
                    }
                    return stringBuilder.toString();
                }
            }
        }
        return finalValue;
    }

    /**
     * Removes an order's line once the newest candle's endTime is past the order time by its
     * duration plus a grace period. The grace is 10 s for second units and 20 s for minute units.
     * The removal is posted to the UI thread because this may run off it.
     */
    private void checkDownOrderIsShowResult(KLineModel lastModel, KLineModel endLastM) {
        if (endLastM == null || lastModel == null) return;
        long endTime = endLastM.endTime;
        LaliTradesBean orderListKline = (LaliTradesBean) lastModel.getTargetObj();
        if (orderListKline == null) return;
        long orderTimes = orderListKline.getOrderTimestamp();
        long orderTime = orderTimes;
        int timeUnitInt = orderListKline.getTimeUnit();
        long checkIntervalTimes = 0;
        if ("s".equals(orderListKline.getTimeUnitType())) {
                // e.g. 30 s gives 40000 ms. A zero or negative duration returns early.
                checkIntervalTimes = timeUnitInt * 1000 + 10000;
                if (checkIntervalTimes <= 10000) return;
        } else {
            //如果是分钟 数据结算时间  时间+20000
            checkIntervalTimes = timeUnitInt * 60 * 1000 + 20000;
            // Minute orders of 1 minute or less, i.e. 80000 ms and below the 75000 threshold check
            // for 0 or less, return early. A 1-minute order yields exactly 80000, which passes.
            if (checkIntervalTimes <= 60 * 1000 + 15000) return;
        }
        if (endTime - orderTime > checkIntervalTimes) {
            // Without an Activity context the line is never removed here.
            if (getContext() instanceof Activity) {

                Activity activity = (Activity) getContext();
                try {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LaliBuriedUtils.getInstance().saveBuried("no_dismiss", "kchart",
                                    LaliBuriedUtils.buiriedResponse, "trade no result, start to remove line after 20s");
                            LaliKChartLayout.this.removeTargetLine(orderTime, orderListKline.getTimeUnit(),
                                    "data_check_order_result");
                        }
                    });
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    // 将时间对齐到当前蜡烛周期的整数倍
    private long checkTimeInteger(long time) {
        long seconds = time / 1000L;
        int candleTime = this.candleTime;
        return (seconds - (candleTime < 10 ? seconds % 100L % candleTime : seconds % 60L % candleTime)) * 1000L;
    }

    /**
     * Static accessors expose internal state to other classes. The returned objects are the live
     * instances, not copies.
     */
    public static List getCandleDownList(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleDownList;
    }

    public static KLineModel getCandleSurfaceViewThreadAnimaModel(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleSurfaceViewThreadAnimaModel;
    }

    public static KLineModel getCandleMainThreadAnimaModel(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleMainThreadAnimaModel;
    }

    public static KLineModel getCandleDataThreadAnimaModel(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleDataThreadAnimaModel;
    }

    public static int getCandleTime(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleTime;
    }

    public static long getCandleDexTime(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleDexTime;
    }


    private void initBindingChart() {
        iv_value_arrow = rootView.findViewById(R.id.iv_value_arrow);
        tv_center_line_end = rootView.findViewById(R.id.tv_center_line_end);
        tv_center_line = rootView.findViewById(R.id.tv_center_line);
        tv_point = rootView.findViewById(R.id.tv_point);
        tv_point_animal = rootView.findViewById(R.id.tv_point_animal);
        layout_value = rootView.findViewById(R.id.layout_value);
        tv_value_front = rootView.findViewById(R.id.tv_value_front);
        layout_lines = rootView.findViewById(R.id.layout_lines);
        layout_lines_result = rootView.findViewById(R.id.layout_lines_result);
        layout_lines_label = rootView.findViewById(R.id.layout_lines_label);
        layout_lines_split = rootView.findViewById(R.id.layout_lines_split);
        layout_limit_area = rootView.findViewById(R.id.layout_limit_area);
        tv_candle_time = rootView.findViewById(R.id.tv_candle_time);
        tv_candle_time_bg = rootView.findViewById(R.id.tv_candle_time_bg);
        layout_y_space = rootView.findViewById(R.id.layout_y_space);
        layout_y_axis = rootView.findViewById(R.id.layout_y_axis);
        historyLoadingView = rootView.findViewById(R.id.view_lottie_history);
        // Must run before initChartViewObj so the views it may use are already bound.
        historyLoadingView.setWidthScaleHeight(0.8f, 5);
        userInfoBean = UserManager.getInstance().getUserEntity();
        mKChartLineView = rootView.findViewById(R.id.kchart_view);
        mKChartLineView.setThemeType(ThemeManager.getCurrentTheme());
        layout_y_space.setTextSize(mKChartLineView.getTextSize());
        this.initChartViewObj();
        this.initChartViewListener();

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(com.soldevan.trading.baselib.R.dimen.fontSize_10));
    }

    /**
     * Shrinks and fades a result marker over 300 ms, then drops it from both the layout and the
     * tracking list. Cancel does the same, so a cancelled animation never leaves an orphan view.
     */
    private void dismissResultPointAnimal(View animaView) {
        ObjectAnimator scaleXResult = ObjectAnimator.ofFloat(animaView, "scaleX", 1f, 0.1f);
        ObjectAnimator scaleYResult = ObjectAnimator.ofFloat(animaView, "scaleY", 1f, 0.1f);
        ObjectAnimator alphaResult = ObjectAnimator.ofFloat(animaView, "alpha", 1f, 0.1f);
        AnimatorSet animaResultSet = new AnimatorSet();
        animaResultSet.play(scaleYResult).with(scaleXResult).with(alphaResult);
        animaResultSet.setDuration(300);
        animaResultSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                getLayoutLinesResult(LaliKChartLayout.this).removeView(animaView);
                getFlashOrderResultViewList(LaliKChartLayout.this).remove(animaView);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                getLayoutLinesResult(LaliKChartLayout.this).removeView(animaView);
                getFlashOrderResultViewList(LaliKChartLayout.this).remove(animaView);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        animaResultSet.start();
    }

    /**
     * Linear interpolation of the price at lineModel's time between endLastM and current. e.g.
     * closes 10 and 20 at times 0 and 100 put time 25 at 12.5. Equal closes skip the division.
     * Equal times with unequal closes would divide by zero, which for floats yields infinity or
     * NaN.
     */
    private void findOrderPriceOnKLine(KLineModel endLastM, KLineModel current, KLineModel lineModel) {
        //算出价格
        long xSpace = current.getKTime() - endLastM.getKTime();
        float ySpace = current.getClosePrice() - endLastM.getClosePrice();
        if (ySpace == 0) {
            lineModel.lineP = endLastM.getClosePrice();
        } else {
            lineModel.lineP = endLastM.getClosePrice() + ((ySpace * ((lineModel.getKTime() - endLastM.getKTime()) / (xSpace * 1f))));
        }
    }

    /**
     * Scans from the newest entry. It returns the index on an exact time match, and the negated
     * index of the last earlier entry otherwise. It returns -size when all entries are later. A
     * match at index 0 and "earlier at index 0" both return 0.
     */
    private int getTargetTime(KLineModel targetModel, List<KLineModel> chartViewKLineDataModelList, int lastPosition) {
        for (int i = chartViewKLineDataModelList.size() - 1; i >= 0; i--) {
            KLineModel endLastM = chartViewKLineDataModelList.get(i);
            if (endLastM.getKTime() == targetModel.getKTime()) {//找到当前位置
                return i;
            } else if (endLastM.getKTime() < targetModel.getKTime()) {//当前最后一位小于目标位置
                return -i;

            }
        }
        return  0 - chartViewKLineDataModelList.size();
    }

    private void initCenterLine(LaliTradesBean orderListKline, View anima) {
        if (orderListKline != null) {
            TextView tv_line_gap_right = anima.findViewById(R.id.tv_center_gap_line);
            TextView tv_line_right_rect = anima.findViewById(R.id.tv_line_right_rect);
            TextView tv_line_right_text = anima.findViewById(R.id.tv_line_right_text);
            int downType = orderListKline.getBuySell();
            // The raw open price is scaled by bigDecimalDivider to the chart's decimal places. A
            // null divider throws.
            String targetValue = new BigDecimal(orderListKline.getOpenPrice()).divide(bigDecimalDivider, mKChartLineView.getYValueLimitUnit(), BigDecimal.ROUND_HALF_DOWN).toString();
            new StringBuilder().append("down line right value is:").append(targetValue);
            tv_line_right_text.setText(targetValue);
            // A buySell value of 1 disables the label views, which switches their state-based
            // styling.
            if (downType == 1) {
                tv_line_gap_right.setEnabled(false);
                tv_line_right_rect.setEnabled(false);
                tv_line_right_text.setEnabled(false);
            } else {
                tv_line_gap_right.setEnabled(true);
                tv_line_right_rect.setEnabled(true);
                tv_line_right_text.setEnabled(true);
            }
        }
    }
}
