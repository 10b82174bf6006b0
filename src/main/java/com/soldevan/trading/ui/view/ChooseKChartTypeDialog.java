/*
 * A cancelable dialog for picking one of four chart styles, coded 1 line chart, 2 candle, 3 bars
 * and 4 ha. initView binds the four option rows. Each row stores its code, repaints the highlight
 * through setChartType and notifies the OnClickViewListener, while a tap on the outer layout_view
 * cancels. The host can also call setChartType to preselect a style, but only after initView has
 * bound the views, since that method touches every view field. Every tap is also sent to
 * ThinkingData click tracking.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class ChooseKChartTypeDialog extends BaseNormalDialog {

    private TextView tv_chart, tv_candle, tv_bars, tv_ha;
    private LinearLayout layout_chart,layout_candle, layout_bars, layout_ha;
    private ImageView img_chart,img_candle, img_bars, img_ha;

    /**
     * Holds the last code chosen or set, kept in step with the highlighted row by setChartType.
     */
    private int chartType; // 1 chart, 2 candle, 3 bars, 4 ha

    public ChooseKChartTypeDialog(Context context) {
        super(context, R.style.style_dialog);
        // Both the back key and a touch outside the window close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_choose_kchart_type_layout;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        tv_chart = findViewById(R.id.tv_chart);
        tv_candle = findViewById(R.id.tv_candle);
        tv_bars = findViewById(R.id.tv_bars);
        tv_ha = findViewById(R.id.tv_ha);
        layout_chart = findViewById(R.id.layout_chart);
        layout_candle = findViewById(R.id.layout_candle);
        layout_bars = findViewById(R.id.layout_bars);
        layout_ha = findViewById(R.id.layout_ha);
        img_chart = findViewById(R.id.img_chart);
        img_candle = findViewById(R.id.img_candle);
        img_bars = findViewById(R.id.img_bars);
        img_ha = findViewById(R.id.img_ha);
        // layout_view works as a backdrop: tapping it calls cancel rather than dismiss, so any
        // cancel listener also fires.
        findViewById(R.id.layout_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });

        // Each option handler follows the same order of store, repaint and notify, so the listener
        // sees the new highlight already applied; choosing an option does not close the dialog.
        layout_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chartType = 1;
                setChartType(chartType);
                // A null listener is skipped, so the highlight still updates when no host is
                // listening.
                if(onClickViewListener != null) onClickViewListener.onClick(chartType);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        layout_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chartType = 2;
                setChartType(chartType);
                if(onClickViewListener != null) onClickViewListener.onClick(chartType);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        layout_bars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chartType = 3;
                setChartType(chartType);
                if(onClickViewListener != null) onClickViewListener.onClick(chartType);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        layout_ha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chartType = 4;
                setChartType(chartType);
                if(onClickViewListener != null) onClickViewListener.onClick(chartType);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
    }

    /**
     * Resets all four rows to the normal colour, icon and unselected state, then highlights only
     * the row for the given type. For example, type 3 leaves line, candle and ha in the normal
     * style and gives bars white text and its select icon.
     */
    public void setChartType(int type) {
        chartType = type;
        layout_chart.setSelected(false);
        layout_candle.setSelected(false);
        layout_bars.setSelected(false);
        layout_ha.setSelected(false);

        tv_chart.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5B74A2));
        tv_candle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5B74A2));
        tv_bars.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5B74A2));
        tv_ha.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5B74A2));

        img_chart.setImageResource(R.mipmap.icon_chart_line_normal);
        img_candle.setImageResource(R.mipmap.icon_chart_candle_normal);
        img_bars.setImageResource(R.mipmap.icon_chart_bars_normal);
        img_ha.setImageResource(R.mipmap.icon_chart_ha_normal);

        switch (type) {
            case 1:
                layout_chart.setSelected(true);
                tv_chart.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                img_chart.setImageResource(R.mipmap.icon_chart_line_select);
                break;
            case 2:
                layout_candle.setSelected(true);
                tv_candle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                img_candle.setImageResource(R.mipmap.icon_chart_candle_select);
                break;
            case 3:
                layout_bars.setSelected(true);
                tv_bars.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                img_bars.setImageResource(R.mipmap.icon_chart_bars_select);
                break;
            case 4:
                layout_ha.setSelected(true);
                tv_ha.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                img_ha.setImageResource(R.mipmap.icon_chart_ha_select);
                break;
            // A code outside 1..4 leaves every row unselected, while chartType still holds that
            // code.
            default:
                break;
        }
    }

    /**
     * Public, so it can be assigned directly or through setOnClickViewListener; a null value
     * disables notification.
     */
    public OnClickViewListener onClickViewListener;

    public void setOnClickViewListener(OnClickViewListener onClickViewListener) {
        this.onClickViewListener = onClickViewListener;
    }

    public interface OnClickViewListener{
        /**
         * Called with the code of the tapped option, 1 to 4, after the highlight has been updated.
         */
        void onClick(int chartType);
    }
}
