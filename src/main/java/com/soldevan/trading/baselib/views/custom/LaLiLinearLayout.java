/*
 * LinearLayout that records the type/entry name of its background resource. The name is taken from
 * XML attributes at construction and refreshed by setBackgroundResource.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.soldevan.trading.baselib.R;

public class LaLiLinearLayout extends LinearLayout {

    public static final String TAG  = "GOSLinearLayout";
    /**
     * Holds null until a background id is known, and an empty string when that id could not be
     * resolved.
     */
    public String bgResName ;

    public LaLiLinearLayout(Context context) {
        super(context);
        this.init(context, null);
    }

    public LaLiLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public LaLiLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Layouts built in code have no attribute set, so the name stays null.
        if (null == attrs) return;
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.LinearLayout);
            int bgId = typedArray.getResourceId(R.styleable.LinearLayout_android_background, -1);
            typedArray.recycle();

            // -1 is the default passed to getResourceId and marks that no background resource was
            // declared.
            if (bgId != -1) bgResName = getGenName(bgId);
        } catch (Exception ex ) {
            ex.printStackTrace();
        }
    }

    public String getBgResName() {
        return bgResName;
    }

    /**
     * Joins type and entry, e.g. drawable/row_bg; -1, missing resources or a thrown lookup give an
     * empty string.
     */
    public String getGenName(int id) {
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

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        // Updated after the superclass applies the background; 0 yields an empty name because the
        // lookup fails.
        bgResName = getGenName(resid);
    }
}
