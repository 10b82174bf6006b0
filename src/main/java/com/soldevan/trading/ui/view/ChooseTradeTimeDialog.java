/*
 * Shows trade durations in a three-column grid and lets the user pick one. setList copies the
 * supplied beans into mList and remembers the bean already flagged as selected. Tapping a cell
 * clears every flag, marks the tapped bean, stores it as the current choice and passes it to
 * OnClickViewListener. initView must run before setList, because setList refreshes mAdapter, which
 * recycleViewInit creates. Each accepted tap is also logged through LaliBuriedUtils.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductTradeTimeBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择交易时长弹窗
 */
public class ChooseTradeTimeDialog extends BaseNormalDialog {

    private List<LaliProductTradeTimeBean> mList;
    /**
     * Set by setList from the incoming flags and by itemClick, and never cleared, so it keeps the
     * last choice even when a new list has no flagged bean.
     */
    private LaliProductTradeTimeBean mTradeLimitTimeBean;//当前选中的对象
    private QuickAdapter<LaliProductTradeTimeBean> mAdapter;
    public OnClickViewListener onClickViewListener;

    /**
     * The dialog closes on the back key and on touches outside its window.
     */
    public ChooseTradeTimeDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_choose_trade_time_layout;
    }

    @Override
    public void initView() {
        recycleViewInit();
        // Tapping the layout_view area closes the dialog, then reports the click to ThinkingData
        // auto-tracking with an empty label.
        findViewById(R.id.layout_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    private void recycleViewInit() {
        // These guards let recycleViewInit run again without replacing the list or the adapter, so
        // the selection state they hold survives.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new QuickAdapter<LaliProductTradeTimeBean>(mList) {

                @Override
                public int getLayoutId(int position) {
                    return R.layout.dialog_trade_time_limit_item;
                }

                @Override
                public void convert(VH vh, LaliProductTradeTimeBean item, int position) {
                    TextView tvLimitTime = vh.getView(R.id.tv_limit_time);

                    int timeMin = item.getTimeUnit();
                    String timeUnitType = item.getTimeUnitType();
                    // The minutes label is the default: only "s" switches to seconds, and any
                    // other unit type keeps minutes. Example: timeUnit 30 with type "s" shows 30
                    // followed by the seconds string.
                    String timeStr = getAppResource().getString(R.string.tv_min);
                    if ("s".equals(timeUnitType)) {
                        //秒
                        timeStr = getAppResource().getString(R.string.tv_sec);
                    } else if ("m".equals(timeUnitType)) {
                        //分钟
                        timeStr = getAppResource().getString(R.string.tv_min);
                    }

                    tvLimitTime.setText(MessageFormat.format("{0} {1}", timeMin, timeStr));

                    // Both branches set the font and the selected state because RecyclerView
                    // reuses cells, and a reused bold cell would otherwise stay highlighted.
                    if (item.isSelect()) {
                        tvLimitTime.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
                        tvLimitTime.setSelected(true);
                    } else {
                        tvLimitTime.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_normal));
                        tvLimitTime.setSelected(false);
                    }
                }

                @Override
                public void itemClick(LaliProductTradeTimeBean object, int position) {
                    // Positions greater than the list size are logged and ignored.
                    if (position > mList.size()) {
                        LaliBuriedUtils.getInstance().saveBuried("onItemClick", "time_area_type_dialog", LaliBuriedUtils.buiriedClick, "position>list.size()");
                        return;
                    }
                    // Clearing every flag first keeps at most one bean selected in mList.
                    for (LaliProductTradeTimeBean bean : mList) {
                        bean.setSelect(false);
                    }
                    mList.get(position).setSelect(true);

                    mTradeLimitTimeBean = mList.get(position);
                    // A full refresh is used because the previously selected cell must be redrawn
                    // as well as the new one.
                    mAdapter.notifyDataSetChanged();
                    if (onClickViewListener != null) {
                        onClickViewListener.onClick(mTradeLimitTimeBean);
                    }

                    LaliBuriedUtils.getInstance().saveBuried("onItemClick", "time_area_type_dialog", LaliBuriedUtils.buiriedClick, "position:" + position);
                }
            };
        }

        RecyclerView choose_trade_time_rv = findViewById(R.id.recycle_time_view);
        // Three columns per row; the layout manager and adapter are attached again on every call.
        choose_trade_time_rv.setLayoutManager(new GridLayoutManager(context,3));
        choose_trade_time_rv.setAdapter(mAdapter);
    }

    public void setList(List<LaliProductTradeTimeBean> list) {
        if (list == null) {
            return;
        }

        // If several beans are flagged, the last one wins; if none is, mTradeLimitTimeBean keeps
        // its previous value.
        for (int index = 0; index < list.size(); index++) {
            LaliProductTradeTimeBean bean = list.get(index);
            if (bean.isSelect()) {
                mTradeLimitTimeBean = bean;
            }
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Refills the existing mList in place instead of assigning the caller's list, so later
        // structural changes to the caller's list do not reach the dialog.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnClickViewListener(OnClickViewListener onClickViewListener) {
        this.onClickViewListener = onClickViewListener;
    }

    /**
     * Receives the bean the user just tapped, after its selected flag has been set.
     */
    public interface OnClickViewListener {
        void onClick(LaliProductTradeTimeBean bean);
    }
}
