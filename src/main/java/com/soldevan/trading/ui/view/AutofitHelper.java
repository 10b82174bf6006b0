package com.soldevan.trading.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shrinks a TextView's text size until its text fits the view's width within maxLines. The size
 * stays between minTextSize and the size last set on the view (textSize, capped by maxTextSize);
 * precision is how close in pixels the search gets.
 */
public class AutofitHelper {

    public interface OnTextSizeChangeListener {
        void onTextSizeChange();
    }

    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 8f;

    public final TextView textView;
    public final TextPaint paint;
    public float textSize;
    public float minTextSize;
    public float maxTextSize;
    public float precision = 0.5f;
    public int maxLines;
    public boolean enabled;
    public boolean isAutofitting;
    public ArrayList<OnTextSizeChangeListener> listeners;

    public AutofitHelper(TextView textView) {
        this.textView = textView;
        this.paint = new TextPaint();
        float scaledDensity = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
        this.textSize = textView.getTextSize();
        this.maxTextSize = textSize;
        this.minTextSize = DEFAULT_MIN_TEXT_SIZE_SP * scaledDensity;
        this.maxLines = textView.getMaxLines() <= 0 ? Integer.MAX_VALUE : textView.getMaxLines();
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                autofit();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft) {
                    autofit();
                }
            }
        });
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                autofit();
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    public void setMinTextSize(int unit, float size) {
        float px = toPx(unit, size);
        if (px != minTextSize) {
            minTextSize = px;
            autofit();
        }
    }

    public void setMaxTextSize(int unit, float size) {
        float px = toPx(unit, size);
        if (px != maxTextSize) {
            maxTextSize = px;
            autofit();
        }
    }

    /**
     * Binary search for the largest size whose text fits; listeners hear of a changed size.
     */
    public void autofit() {
        if (!enabled) {
            return;
        }
        int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        CharSequence text = textView.getText();
        if (targetWidth <= 0 || text == null || text.length() == 0) {
            return;
        }
        float high = Math.min(textSize, maxTextSize);
        float size = high;
        if (!fits(text, size, targetWidth)) {
            float low = Math.min(minTextSize, high);
            float step = Math.max(precision, 0.1f);
            while (high - low > step) {
                float mid = (low + high) / 2f;
                if (fits(text, mid, targetWidth)) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            size = low;
        }
        if (size != textView.getTextSize()) {
            isAutofitting = true;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            isAutofitting = false;
            if (listeners != null) {
                for (OnTextSizeChangeListener listener : listeners) {
                    listener.onTextSizeChange();
                }
            }
        }
    }

    private boolean fits(CharSequence text, float size, int width) {
        paint.set(textView.getPaint());
        paint.setTextSize(size);
        if (maxLines == 1) {
            return paint.measureText(text, 0, text.length()) <= width;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        return layout.getLineCount() <= maxLines;
    }

    private float toPx(int unit, float size) {
        Context context = textView.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
    }
}
