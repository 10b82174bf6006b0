/*
 * FrameLayout that keeps the type/entry name of its background resource. Every constructor reads
 * it from XML attributes, and setBackgroundResource keeps it current.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.soldevan.trading.baselib.R;

public class LaLiFrameLayout extends FrameLayout {

    public static final String TAG  = "GOSFrameLayout";
    /**
     * Null when no background id was found; an empty string after a failed lookup.
     */
    public String bgResName ;

    public LaLiFrameLayout(Context context) {
        super(context);
        this.init(context, null);
    }

    public LaLiFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public LaLiFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    /**
     * init reads attrs without the default style arguments, so a background supplied only through
     * defStyleAttr or defStyleRes is not named.
     */
    public LaLiFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context, attrs);
    }

    /**
     * Produces names such as drawable/frame_bg from the id's type and entry; returns an empty
     * string for -1 or when resolution throws.
     */
    private String getGenName(int id) {
        if (id == -1) return "";
        String name = "";
        try {
            Resources resources = getResources();
            if (null == resources) return "";
            String resourceEntryName = resources.getResourceEntryName(id);
            String resourceTypeName = resources.getResourceTypeName(id);
            name = resourceTypeName + "/" + resourceEntryName;
        } catch (Exception e) {
        }
        return name;
    }

    private void init(Context context, AttributeSet attrs) {
        if (null == attrs) return;
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.FrameLayout);
            int bgId = typedArray.getResourceId(R.styleable.FrameLayout_android_background, -1);
            typedArray.recycle();

            // -1 is the default given to getResourceId, meaning no background resource was
            // declared.
            if (bgId != -1) bgResName = getGenName(bgId);
        } catch (Exception ex ) {
            ex.printStackTrace();
        }
    }

    public String getBgResName() {
        return bgResName;
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        // Updated after the superclass call, so the stored name matches the background just
        // applied.
        bgResName = getGenName(resid);
    }
}
