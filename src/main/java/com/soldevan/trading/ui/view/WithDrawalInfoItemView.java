package com.soldevan.trading.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soldevan.trading.R;

/**
 * One row of the withdrawal details: a label on the left and its value on the right, with an
 * optional image before the value.
 */
public class WithDrawalInfoItemView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvValue;
    private final ImageView ivValue;

    public WithDrawalInfoItemView(Context context) {
        this(context, null);
    }

    public WithDrawalInfoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_withdrawal_info_view, this, true);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvValue = itemView.findViewById(R.id.tv_value);
        ivValue = itemView.findViewById(R.id.iv_icon);
    }

    public void setBankInfo(String title, String value) {
        tvTitle.setText(title);
        tvValue.setText(value);
    }

    public void setValueImage(int resId) {
        ivValue.setImageResource(resId);
        ivValue.setVisibility(VISIBLE);
    }
}
