package com.soldevan.trading.ui.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.view.wheel.listener.OnDatePickedListener;
import com.soldevan.trading.ui.view.wheel.widget.DateWheelLayout;

/**
 * Bottom dialog choosing a date on three wheels, with cancel, title and confirm in its header.
 * Confirm passes the chosen date to the OnDatePickedListener and closes the dialog.
 */
public class LaliDatePicker extends LaliBottomDialog {

    private TextView titleView;
    private DateWheelLayout wheelLayout;
    private OnDatePickedListener onDatePickedListener;

    public LaliDatePicker(@NonNull Activity activity) {
        super(activity, R.style.DialogTheme_Sheet);
    }

    @NonNull
    @Override
    protected View createContentView() {
        LaliDialogColor colors = LaliDialogConfig.getDialogColor();
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(colors.contentBackgroundColor);

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        TextView cancelView = headerText(activity.getString(R.string.tv_cancel), colors.cancelTextColor);
        titleView = headerText("", colors.titleTextColor);
        titleView.setGravity(Gravity.CENTER);
        TextView okView = headerText(activity.getString(R.string.tv_confirm), colors.okTextColor);
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(okView);
        root.addView(header);

        wheelLayout = new DateWheelLayout(activity);
        wheelLayout.setPadding(padding, 0, padding, padding);
        root.addView(wheelLayout);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDatePickedListener != null) {
                    onDatePickedListener.onDatePicked(wheelLayout.getSelectedYear(),
                            wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
                }
                dismiss();
            }
        });
        return root;
    }

    private TextView headerText(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }
}
