/*
 * RecyclerView adapter for trade history rows held in a generic list. Only LaliTradesBean items
 * are filled in; other items get empty text and the default direction icon. Rows whose result is 0
 * are open and show a countdown with a progress ring and the trade id. Settled rows show close
 * time, payout, net profit and a status, and clicking one reports its adapter position to the item
 * click listener. setDatas swaps the list and redraws every row.
 */
package com.soldevan.trading.ui.main.tabs.deals;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.iter.ILoadImageCallBack;
import com.soldevan.trading.iter.RecycleItemClickListener;
import com.soldevan.trading.ui.view.LaliCircleBarView;
import com.soldevan.trading.utils.ProductAccuracyUtils;
import com.soldevan.trading.utils.ProductIconUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * T is not constrained; binding casts each element only after an instanceof check.
 */
public class LaliDealHistoryAdapter<T> extends RecyclerView.Adapter<LaliDealHistoryAdapter<T>.ViewHolder> {

    /**
     * May be null; getItemCount reports 0 for both null and empty.
     */
    private List<T> mDatas;
    private Context context;
    /**
     * Receives the adapter position of clicked settled rows; may be null.
     */
    private RecycleItemClickListener mItemClickListener;

    public LaliDealHistoryAdapter(Context context, List<T> mDatas, RecycleItemClickListener listener) {
        this.mDatas = mDatas;
        this.context = context;
        this.mItemClickListener = listener;
    }

    /**
     * 根据产品精度计算具体值
     *
     * @param originValue 原始数值
     * @param productCode 产品代码
     * @return 数值
     */
    private String accuracyValue(double originValue, String productCode) {
        //精度位数
        int accuracyDigit = ProductAccuracyUtils.getInstance().getProductAccuracy(productCode);
        //按精度舍入的值
        BigDecimal bigDecimal = new BigDecimal(originValue);
        // new BigDecimal(double) keeps the exact binary value, so half-down only decides true
        // ties: 1.25 at one digit gives 1.2, and 1.2345 at two digits gives 1.23.
        return bigDecimal.setScale(accuracyDigit, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    @Override
    public int getItemCount() {
        if (mDatas != null && !mDatas.isEmpty()) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout_item;
        public ImageView img_icon;
        public TextView tv_title;
        public TextView tv_open_time;//开仓时间
        public TextView tv_rate;//收益率
        public ImageView img_state;//状态

        public LinearLayout layout_status;//结果状态
        public RelativeLayout layout_progress;
        public TextView tv_time;//倒计时
        public TextView tv_date_time;
        public LaliCircleBarView circle_progress;//进度条
        public TextView tv_arrow;//结束时间箭头

        public TextView tv_status;//状态名称

        public TextView tv_amount;//投入金额

        public TextView tv_earning_title;//收益名称
        public TextView tv_earning;//收益
        public TextView tv_open_price;//开仓价格
        public TextView tv_close_price;//结束价格

        public LinearLayout layout_close;//未结束不显示
        public LinearLayout layout_profit;//收益总结
        public TextView tv_close_time;//收益总结结束时间
        public LinearLayout layout_trade_id;
        public TextView tv_trade_id;

        public LinearLayout layout_income;
        public TextView tv_income;
        public TextView tv_close_statues;//状态名称

        /**
         * Two pairs of fields share a view: layout_status and layout_income both find
         * R.id.layout_income, and tv_status and tv_close_statues both find R.id.tv_close_statue.
         * Setting either field of a pair changes the same view.
         */
        public ViewHolder(View view) {
            super(view);
            layout_item = (LinearLayout) view.findViewById(R.id.layout_item);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_rate = (TextView) view.findViewById(R.id.tv_rate);
            img_state = (ImageView) view.findViewById(R.id.img_state);

            layout_status = (LinearLayout) view.findViewById(R.id.layout_income);
            layout_progress = (RelativeLayout) view.findViewById(R.id.layout_progress);
            circle_progress = (LaliCircleBarView) view.findViewById(R.id.circle_progress);
            tv_status = (TextView) view.findViewById(R.id.tv_close_statue);

            tv_amount = (TextView) view.findViewById(R.id.tv_amount);

            tv_earning = (TextView) view.findViewById(R.id.tv_earning);
            tv_earning_title = (TextView) view.findViewById(R.id.tv_earning_title);
            tv_open_price = (TextView) view.findViewById(R.id.tv_open_price);
            tv_open_time = (TextView) view.findViewById(R.id.tv_open_time);
            img_icon = (ImageView) view.findViewById(R.id.img_icon);

            layout_close = (LinearLayout) view.findViewById(R.id.layout_close);
            layout_profit = (LinearLayout) view.findViewById(R.id.layout_profit);
            tv_arrow = (TextView) view.findViewById(R.id.tv_arrow);
            tv_close_price = (TextView) view.findViewById(R.id.tv_close_price);
            tv_close_time = (TextView) view.findViewById(R.id.tv_close_time);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_date_time = (TextView) view.findViewById(R.id.tv_date_time);
            layout_trade_id = (LinearLayout) view.findViewById(R.id.layout_trade_id);
            tv_trade_id = (TextView) view.findViewById(R.id.tv_trade_id);
            layout_income = (LinearLayout) view.findViewById(R.id.layout_income);
            tv_income = (TextView) view.findViewById(R.id.tv_income);
            tv_close_statues = (TextView) view.findViewById(R.id.tv_close_statue);
        }
    }

    public void loadImg(Context context, final ImageView imageView, String code) {
        // The callback may deliver either a Bitmap or an Integer drawable resource id; any other
        // type is ignored. The null check guards the captured view.
        ProductIconUtils.getInstance().showProductIcon(context, imageView, code, new ILoadImageCallBack() {
            @Override
            public void onSuccessLocal(Object bitmap) {
                if (bitmap instanceof Bitmap) {
                    Bitmap bitmap_ = (Bitmap) bitmap;
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap_);
                    }
                } else if (bitmap instanceof Integer) {
                    if (imageView != null) {
                        imageView.setImageResource((int) bitmap);
                    }
                }

            }
        });
    }

    /**
     * Stores the caller's list reference as is, with null staying null, and redraws every row.
     */
    public void setDatas(List<T> datas) {
        if (datas != null) {
            this.mDatas = datas;
        } else {
            this.mDatas = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public LaliDealHistoryAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LaliDealHistoryAdapter<T>.ViewHolder holder, int position) {

        // Indexes mDatas directly. That works because rows exist only when getItemCount found a
        // non-empty list.
        final int curPosition = holder.getAdapterPosition();
        Object temp = mDatas.get(curPosition);
        String strRate = "";//收益率
        String openTime = "";//开仓时间
        String openPrice = "";//开仓价格
        String closePrice = "";//结束价格
        String amount = "";//本金
        String earning = "";//盈利
        String productName = "";//产品名称
        // Defaults to 1, so non-trade items and any direction other than -1 get the call icon.
        int buySell = 1;
        String status = "";
        if (temp instanceof LaliTradesBean) {
            LaliTradesBean item = (LaliTradesBean) temp;
            //产品名称
            productName = item.getName();
            //买卖方向
            buySell = item.getBuySell();
            //开仓价格
            String productCode = item.getSymbol();
            // Prices arrive as strings and are parsed to double, then rounded to the symbol's
            // precision by accuracyValue.
            openPrice = accuracyValue(Double.parseDouble(item.getOpenPrice()), productCode);
            closePrice = accuracyValue(Double.parseDouble(item.getClosePrice()), productCode);
            amount = StringUtil.decimalFormat("" + item.getAmount()).toString();
            //开仓时间
            openTime = TimeUtil.formattingSecondsSSS(item.getOrderTimestamp());
            String tradeID = "" + item.getPositionId();
            //收益率
            BigDecimal bigDecimal = new BigDecimal(item.getGrossProfit());

            // The gross profit is treated as a fraction: 0.85 becomes 85 and shows as "85%". A tie
            // such as 0.125 becomes 12.5 and rounds half-down to "12%".
            bigDecimal = bigDecimal.multiply(new BigDecimal(100));//放大100倍
            strRate = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_DOWN) + "%";

            String showFinalPriceStr;
            // Result 0 means the trade is still running. Every other value takes the settled
            // branch, where -1 gets its own status.
            if (item.getResult() == 0) {//未结束
                // interval is used as the seconds still to run. timeUnit is the total duration, in
                // seconds when timeUnitType is "s" and otherwise in minutes, hence the *60.
                int timeStamp = item.getInterval();
                int timeUnit = item.getTimeUnit();
                String timeUnitType = item.getTimeUnitType();
                // Clamped to at least 1 so the percentage division can never divide by zero.
                if (timeUnit <= 0) {
                    timeUnit = 1;
                }
                int progressNum = 0;
                if ("s".equals(timeUnitType)) {
                    // Integer percentage of elapsed time. A 60-second trade with 15 left gives
                    // (60-15)*100/60 = 75, and a 2-minute trade with 30 left gives
                    // (120-30)*100/120 = 75.
                    progressNum = (timeUnit - timeStamp) * 100 / timeUnit;
                } else {
                    progressNum = (timeUnit * 60 - timeStamp) * 100 / (timeUnit * 60);
                }
                // 进度条
                holder.circle_progress.setProgressNum(progressNum, 0);
                // Open trades have no payout yet. This "0" makes the earning below come out as
                // minus the stake.
                showFinalPriceStr = "0";
                // Under 10 seconds the text is built directly, so 7 gives "00:07".
                if (timeStamp < 10) {
                    holder.tv_time.setText("00:0" + timeStamp);
                } else {
                    // Otherwise the time is split into zero-padded minutes and seconds: 45 gives
                    // "00:45", 75 gives "01:15", and 605 gives "10:05". Minutes of 10 or more are
                    // not padded, so 6000 gives "100:00".
                    int min = timeStamp / 60;
                    int sec = timeStamp % 60;
                    String secStr = "" + sec;
                    if (sec < 10) {
                        secStr = String.format("%s%s", "0", "" + sec);
                    }
                    if (min <= 0) {
                        holder.tv_time.setText(String.format("%s%s", "00:", "" + secStr));
                    } else {
                        if (min < 10) {
                            holder.tv_time.setText(String.format("%s%s%s%s", "0", "" + min, ":", "" + secStr));
                        } else {
                            holder.tv_time.setText(String.format("%s%s%s", "" + min, ":", "" + secStr));
                        }
                    }
                }
                // Both branches set the same eight visibilities, because recycled holders may
                // carry the layout of the other state.
                holder.layout_close.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.circle_progress.setVisibility(View.VISIBLE);

                holder.tv_date_time.setVisibility(View.GONE);
                holder.layout_profit.setVisibility(View.INVISIBLE);
                holder.tv_arrow.setVisibility(View.GONE);
                holder.layout_trade_id.setVisibility(View.VISIBLE);
                holder.layout_income.setVisibility(View.GONE);
                holder.tv_trade_id.setText(tradeID);
                holder.layout_item.setOnClickListener(null);

                holder.tv_rate.setTextColor(context.getResources().getColor(R.color.color_blue));

            } else {
                // The payout is formatted for display here and parsed back into a number further
                // down to compute net profit.
                showFinalPriceStr = StringUtil.decimalFormat("" + item.getResultAmount()).toString();

                item.getProductModel();

                //结束时间
                String endTime = TimeUtil.formattingSecondsSSS(item.getSettleTimestamp());
                // getCloseTime is in seconds and is scaled to milliseconds for the date helpers.
                // The time shown in tv_close_time comes from getSettleTimestamp instead.
                String weekDayStr = TimeUtil.getMMDD(item.getCloseTime() * 1000L);
                String timeStr = TimeUtil.getHHMMSS(item.getCloseTime() * 1000L);
                //收益名称
                holder.tv_earning_title.setText(context.getResources().getString(R.string.tv_profit));
                // Red is the starting colour for settled rows; only the cases below switch to the
                // other result colour.
                holder.tv_earning.setTextColor(context.getResources().getColor(R.color.chart_color_result_bg_red));
                int result = item.getResult();
                if (result == -1) {
                    status = context.getResources().getString(R.string.tv_incorrect_2);
                    // A payout of "0.004" truncates to 0.00 and keeps tv_incorrect_2, while "0.50"
                    // switches the status. A non-numeric payout is caught and keeps the first
                    // status.
                    String historyBean = item.getResultAmount();
                    if (!TextUtils.isEmpty(historyBean)) {
                        try {
                            //结算金额截断到两位小数，不为0时改用另一状态文字
                            BigDecimal earningValue = new BigDecimal(historyBean).setScale(2, BigDecimal.ROUND_DOWN);
                            if (earningValue.compareTo(BigDecimal.ZERO) != 0) {
                                status = context.getResources().getString(R.string.tv_lever_2);
                                holder.tv_earning.setTextColor(context.getResources().getColor(R.color.chart_color_result_bg));
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    }
                } else {
                    // Any settled result other than -1 gets tv_correct_2 and the result colour.
                    status = context.getResources().getString(R.string.tv_correct_2);
                    holder.tv_earning.setTextColor(context.getResources().getColor(R.color.chart_color_result_bg));
                }
                holder.tv_close_time.setText(endTime);
                holder.layout_close.setVisibility(View.VISIBLE);
                holder.tv_time.setVisibility(View.GONE);
                holder.circle_progress.setVisibility(View.GONE);

                holder.layout_profit.setVisibility(View.VISIBLE);
                holder.tv_date_time.setVisibility(View.VISIBLE);
                // Close time is shown above the month and day, on two lines.
                holder.tv_date_time.setText(timeStr + "\n" + weekDayStr);
                holder.layout_trade_id.setVisibility(View.GONE);
                holder.layout_income.setVisibility(View.VISIBLE);
                holder.tv_income.setText(CurrencyManage.getInstance().getCurrency() + showFinalPriceStr);
                holder.tv_arrow.setVisibility(View.VISIBLE);

                holder.tv_rate.setTextColor(context.getResources().getColor(R.color.color_blue));

                // Only settled rows get a click listener; since holders are reused, open rows
                // clear any listener from an earlier settled binding.
                holder.layout_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.itemClick(holder.getAdapterPosition());
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
            }
            // A positive local image id is applied first; loadImg may then replace it with the
            // symbol's icon.
            if (item.getImgId() > 0) {
                holder.img_icon.setImageResource(item.getImgId());
            }
            // 加载图片
            this.loadImg(context, holder.img_icon, item.getSymbol());
            // The display string goes through getParseNumberValue before parsing. Payout and stake
            // are truncated to two decimals before subtracting: payout 180 and stake 100 give net
            // 80.00, and an open row's "0" with stake 100 gives -100.00.
            if (!TextUtils.isEmpty(showFinalPriceStr)) {
                showFinalPriceStr = StringUtil.getParseNumberValue(showFinalPriceStr);
                BigDecimal historyBean = new BigDecimal(showFinalPriceStr).setScale(2, BigDecimal.ROUND_DOWN);//赢利金额
                BigDecimal amount1 = new BigDecimal(String.valueOf(item.getAmount())).setScale(2, BigDecimal.ROUND_DOWN);//投入金额
                //盈利金额
                BigDecimal finalAmount = historyBean.subtract(amount1).setScale(2, BigDecimal.ROUND_DOWN);
                // A negative net gets "-" before the currency and shows the absolute value. Zero
                // and above get "+".
                if (finalAmount.compareTo(BigDecimal.ZERO) < 0) {//亏损
                    earning = "-" + CurrencyManage.getInstance().getCurrency()
                            + StringUtil.decimalFormat(finalAmount.abs().toString());
                } else {//盈利
                    //首字母带+号
                    earning = "+" + CurrencyManage.getInstance().getCurrency()
                            + StringUtil.decimalFormat(finalAmount.toString());
                }
            }
            // Status stays "" for open rows, so this clears any text left over from an earlier
            // settled binding.
            holder.tv_close_statues.setText(status);
        }
        // These fields are written for every row, so non-trade items overwrite what a recycled
        // holder showed with empty text.
        holder.tv_rate.setText(strRate);
        holder.tv_open_time.setText(openTime);
        holder.tv_title.setText(productName);
        holder.tv_open_price.setText(openPrice);
        holder.tv_close_price.setText(closePrice);
        holder.tv_amount.setText(CurrencyManage.getInstance().getCurrency() + amount);
        holder.tv_earning.setText(earning);

        // Direction -1 gets ic_order_pull; any other value keeps ic_order_call.
        int imgResourceId = R.mipmap.ic_order_call;
        if (buySell == -1) {
            imgResourceId = R.mipmap.ic_order_pull;
        }
        holder.img_state.setImageResource(imgResourceId);
    }
}
