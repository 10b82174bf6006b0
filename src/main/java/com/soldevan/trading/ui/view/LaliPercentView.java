/*
 * Draws a two-part percentage bar: setPercent takes the top share as a fraction, shows it and its
 * complement as percent text, and sizes a red and a green bar by layout weight in the same ratio.
 */
package com.soldevan.trading.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soldevan.trading.R;

import java.text.NumberFormat;
import java.util.Locale;

public class LaliPercentView extends LinearLayout {


    private TextView tvTopPercent;
    private TextView tvBottomPercent;
    private View viewRed;
    private View viewGreen;
    /**
     * Created on the first setPercent call and reused after.
     */
    NumberFormat percentInstance;


    public LaliPercentView(Context context) {
        this(context, null);
    }

    public LaliPercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_percent_bar, this, true);
        tvTopPercent = rootView.findViewById(R.id.tv_top_percent);
        tvBottomPercent = rootView.findViewById(R.id.tv_bottom_percent);
        viewRed = rootView.findViewById(R.id.view_red_bar);
        viewGreen = rootView.findViewById(R.id.view_green_bar);

    }

    @SuppressLint("DefaultLocale")
    public void setPercent(float weightTop) {
        // Values above 1 are clamped to 1 with 0 below; e.g. 0.3 gives "30%" top and "70%" bottom,
        // 1.2 gives "100%" and "0%".
        float weightBottom = 1f - weightTop;
        if (weightTop > 1f) {
            weightTop = 1f;
            weightBottom = 0;
        }
        if (percentInstance == null) {
            // Formatter for an English locale, so the percent text does not follow the device
            // locale; fractions are rounded to whole percents.
            percentInstance = NumberFormat.getPercentInstance(new Locale(Locale.US.getLanguage()));
        }
        String topStr = percentInstance.format(weightTop);
        String bottomStr = percentInstance.format(weightBottom);
        if (tvTopPercent != null) {
            tvTopPercent.setText(topStr);
        }
        if (tvBottomPercent != null) {
            tvBottomPercent.setText(bottomStr);
        }
        if (viewRed != null) {
            // 7 px wide with height 0 and the share as weight, so the parent LinearLayout splits
            // its height in this ratio; the 2 px margins leave a gap between the two bars.
            LayoutParams layoutParams = new LayoutParams(7, 0, weightTop);
            layoutParams.bottomMargin = 2;
            viewRed.setLayoutParams(layoutParams);
        }
        if (viewGreen != null) {
            LayoutParams layoutParams = new LayoutParams(7, 0, weightBottom);
            layoutParams.topMargin = 2;
            viewGreen.setLayoutParams(layoutParams);
        }
    }
}
