/*
 * ConstraintLayout that tracks its background as a type/entry resource name. The name is read from
 * XML attributes at construction and updated whenever setBackgroundResource is called.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldevan.trading.baselib.R;

public class LaLiConstraintLayout extends ConstraintLayout {

    public static final String TAG  = "LaLiConstraintLayout";
    /**
     * Null until a background id is known; empty when the id could not be resolved.
     */
    public String bgResName ;
    public LaLiConstraintLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LaLiConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LaLiConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Joins the resource type and entry name, e.g. color/panel_bg; returns an empty string for -1
     * or when the lookup throws.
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
        // Layouts built in code without attributes skip reading, leaving the name null.
        if (null == attrs) return;
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.ConstraintLayout);
            int bgId = typedArray.getResourceId(R.styleable.ConstraintLayout_android_background, -1);
            typedArray.recycle();

            // -1 is the default handed to getResourceId, so it marks an absent background or one
            // that is not a resource, such as a plain colour literal.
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
        // Passing 0 to clear the background leaves an empty name here.
        bgResName = getGenName(resid);
    }
}
