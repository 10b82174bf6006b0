/*
 * A TextView whose text size is managed by an AutofitHelper, built in every constructor and given
 * this view as a size-change listener. Setters for lines, max lines and precision store the value
 * in the helper and rerun autofit only when the value changes. The size setters forward to the
 * helper, with sp as the default unit. setTextSize records the requested size in pixels as the
 * helper's textSize, except while the helper itself is autofitting.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.soldevan.trading.R;

import java.util.ArrayList;

public class LaliTextView extends TextView implements AutofitHelper.OnTextSizeChangeListener {
    /**
     * Null until applyAttributes finishes, which is why the overrides below check it.
     */
    public AutofitHelper autofitHelper;

    public LaliTextView(Context context) {
        super(context);
        applyAttributes(null, 0);
    }

    public LaliTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(attributeSet, 0);
    }

    public LaliTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyAttributes(attributeSet, defStyleAttr);
    }

    /**
     * Reads the AutofitTextView attributes: minTextSize is the minimum size in pixels, precision
     * the precision, and sizeToFit whether autofit is enabled (default true). When an attribute is absent,
     * the new helper's values are kept.
     */
    public final void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        boolean sizeToFit;
        AutofitHelper autofitHelper = new AutofitHelper(this);
        if (attributeSet != null) {
            Context context = getContext();
            // The helper's current minimum is truncated to int to serve as the default, so 8.7f px
            // becomes 8.
            int minTextSize = (int) autofitHelper.minTextSize;
            float precision = autofitHelper.precision;
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AutofitTextView, defStyleAttr, 0);
            sizeToFit = typedArray.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
            minTextSize = typedArray.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, minTextSize);
            precision = typedArray.getFloat(R.styleable.AutofitTextView_precision, precision);
            typedArray.recycle();
            // TypedValue.COMPLEX_UNIT_PX matches getDimensionPixelSize.
            autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
            if (autofitHelper.precision != precision) {
                autofitHelper.precision = precision;
                autofitHelper.autofit();
            }
        } else {
            sizeToFit = true;
        }
        autofitHelper.setEnabled(sizeToFit);
        // The listener list is created on first use and this view is added, so the helper's size
        // changes reach the empty onTextSizeChange.
        if (autofitHelper.listeners == null) {
            autofitHelper.listeners = new ArrayList();
        }
        autofitHelper.listeners.add(this);
        // Assigned last, so overrides called during setup still see the previous helper, or null
        // on first construction.
        this.autofitHelper = autofitHelper;
    }

    public AutofitHelper getAutofitHelper() {
        return this.autofitHelper;
    }

    public float getMaxTextSize() {
        return this.autofitHelper.maxTextSize;
    }

    public float getMinTextSize() {
        return this.autofitHelper.minTextSize;
    }

    public float getPrecision() {
        return this.autofitHelper.precision;
    }

    @Override
    public final void onTextSizeChange() {
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        AutofitHelper autofitHelper = this.autofitHelper;
        if (autofitHelper != null && autofitHelper.maxLines != lines) {
            autofitHelper.maxLines = lines;
            autofitHelper.autofit();
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        AutofitHelper autofitHelper = this.autofitHelper;
        if (autofitHelper != null && autofitHelper.maxLines != maxLines) {
            autofitHelper.maxLines = maxLines;
            autofitHelper.autofit();
        }
    }

    /**
     * The one-argument size setters take scaled pixels (TypedValue.COMPLEX_UNIT_SP).
     */
    public void setMaxTextSize(float size) {
        this.autofitHelper.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setMaxTextSize(int unit, float size) {
        this.autofitHelper.setMaxTextSize(unit, size);
    }

    /**
     * Takes integer sizes only; the two-argument form takes a float in any unit.
     */
    public void setMinTextSize(int size) {
        this.autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setMinTextSize(int unit, float size) {
        this.autofitHelper.setMinTextSize(unit, size);
    }

    /**
     * Follows the same change-only rule as the attribute path: an equal precision is neither
     * stored nor refitted.
     */
    public void setPrecision(float precision) {
        AutofitHelper autofitHelper = this.autofitHelper;
        if (autofitHelper.precision != precision) {
            autofitHelper.precision = precision;
            autofitHelper.autofit();
        }
    }

    public void setSizeToFit() {
        setSizeToFit(true);
    }

    public void setSizeToFit(boolean sizeToFit) {
        this.autofitHelper.setEnabled(sizeToFit);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        AutofitHelper autofitHelper = this.autofitHelper;
        // Sizes the helper applies itself arrive while isAutofitting is set and are not recorded,
        // so the fitted size never replaces the requested one.
        if (autofitHelper != null && !autofitHelper.isAutofitting) {
            Context context = autofitHelper.textView.getContext();
            Resources resources;
            // Without a context, the system resources supply the display metrics.
            if (context != null) {
                resources = context.getResources();
            } else {
                resources = Resources.getSystem();
            }
            // Converts to pixels, e.g. 14 sp at a scaledDensity of 3.0 gives 42 px. Only the
            // stored size changes here; no refit happens.
            float textSizePx = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
            if (autofitHelper.textSize != textSizePx) {
                autofitHelper.textSize = textSizePx;
            }
        }
    }
}
