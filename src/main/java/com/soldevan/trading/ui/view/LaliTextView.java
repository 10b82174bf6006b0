package com.soldevan.trading.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.soldevan.trading.R;

import java.util.ArrayList;

/**
 * TextView whose text size is driven by an AutofitHelper. The view registers itself as the
 * helper's size-change listener.
 */
public class LaliTextView extends TextView implements AutofitHelper.OnTextSizeChangeListener {
    public AutofitHelper autofitHelper;

    public LaliTextView(Context context) {
        super(context);
        applyAttributes((AttributeSet) null, 0);
    }

    public LaliTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(attributeSet, 0);
    }

    public LaliTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyAttributes(attributeSet, i);
    }

    /**
     * Reads the AutofitTextView attributes: index 0 is the minimum size in pixels, 1 is the
     * precision, and 2 is whether autofit is enabled (default true). When an attribute is absent,
     * the new helper's values are kept.
     */
    public final void applyAttributes(AttributeSet attributeSet, int i) {
        boolean z;
        AutofitHelper autofitHelper = new AutofitHelper(this);
        if (attributeSet != null) {
            Context context = getContext();
            int minTextSize = (int) autofitHelper.minTextSize;
            float precision = autofitHelper.precision;
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AutofitTextView, i, 0);
            z = obtainStyledAttributes.getBoolean(2, true);
            minTextSize = obtainStyledAttributes.getDimensionPixelSize(0, minTextSize);
            precision = obtainStyledAttributes.getFloat(1, precision);
            obtainStyledAttributes.recycle();
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimensionPixelSize.
            autofitHelper.setMinTextSize(0, (float) minTextSize);
            // A re-fit runs only when the precision actually changes.
            if (autofitHelper.precision != precision) {
                autofitHelper.precision = precision;
                autofitHelper.autofit();
            }
        } else {
            z = true;
        }
        autofitHelper.setEnabled(z);
        if (autofitHelper.listeners == null) {
            autofitHelper.listeners = new ArrayList();
        }
        autofitHelper.listeners.add(this);
        // Assigned last. The overridden setters can run from the TextView constructor before this
        // field is set, which is why they check for null.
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
    public void setLines(int i) {
        super.setLines(i);
        AutofitHelper autofitHelper = this.autofitHelper;
        // A re-fit runs only when the line limit changes.
        if (autofitHelper != null && autofitHelper.maxLines != i) {
            autofitHelper.maxLines = i;
            autofitHelper.autofit();
        }
    }

    @Override
    public void setMaxLines(int i) {
        super.setMaxLines(i);
        AutofitHelper autofitHelper = this.autofitHelper;
        if (autofitHelper != null && autofitHelper.maxLines != i) {
            autofitHelper.maxLines = i;
            autofitHelper.autofit();
        }
    }

    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the one-argument size setters take scaled pixels.
     */
    public void setMaxTextSize(float f) {
        this.autofitHelper.setMaxTextSize(2, f);
    }

    public void setMaxTextSize(int i, float f) {
        this.autofitHelper.setMaxTextSize(i, f);
    }

    public void setMinTextSize(int i) {
        this.autofitHelper.setMinTextSize(2, (float) i);
    }

    public void setMinTextSize(int i, float f) {
        this.autofitHelper.setMinTextSize(i, f);
    }

    public void setPrecision(float f) {
        AutofitHelper autofitHelper = this.autofitHelper;
        if (autofitHelper.precision != f) {
            autofitHelper.precision = f;
            autofitHelper.autofit();
        }
    }

    public void setSizeToFit() {
        setSizeToFit(true);
    }

    public void setSizeToFit(boolean z) {
        this.autofitHelper.setEnabled(z);
    }

    @Override
    public void setTextSize(int i, float f) {
        super.setTextSize(i, f);
        AutofitHelper autofitHelper = this.autofitHelper;
        // Sizes set by the helper while it is autofitting are not recorded, so the fitted size
        // never replaces the requested one. Example: 14 in SP with a scaled density of 2.0 is
        // stored as 28 px.
        if (autofitHelper != null && !autofitHelper.isAutofitting) {
            Context context = autofitHelper.textView.getContext();
            Resources resources;
            // Without a context, the system display metrics are used for the conversion.
            if (context != null) {
                resources = context.getResources();
            } else {
                resources = Resources.getSystem();
            }
            float applyDimension = TypedValue.applyDimension(i, f, resources.getDisplayMetrics());
            if (autofitHelper.textSize != applyDimension) {
                autofitHelper.textSize = applyDimension;
            }
        }
    }
}
