/*
 * Tracks the background resource of a plain view as a "type/entry" name, such as
 * "drawable/divider". Every constructor ends in init, which captures the name from layout
 * attributes. setBackgroundResource refreshes it when code changes the background, and both use
 * getGenName.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.soldevan.trading.baselib.R;

public class LaLiView extends View {

    public static final String TAG = "MView";

    /**
     * Null until a background id is seen, empty when the lookup failed, otherwise "type/entry".
     */
    public String bgResName = null;

    public LaLiView(Context context) {
        super(context);
        init(context, null);
    }

    public LaLiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public LaLiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Hands attrs to init like the other constructors; only the one-argument form passes null,
     * which leaves the name null.
     */
    @RequiresApi
    public LaLiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Joins type and entry names with a slash; -1, missing Resources, or an id whose lookup throws
     * return an empty string.
     */
    private String getGenName(int res) {
        if (res == -1) {
            return "";
        }
        String genName = "";
        try {
            do {
                Resources resources = getResources();
                if (resources == null) {
                    break;
                }
                String resName = resources.getResourceEntryName(res);
                String resTypeName = resources.getResourceTypeName(res);
                genName = resTypeName+"/"+resName;
            } while (false);
        } catch (Exception e) {
            // unknown resource id: keep the empty name
        }
        return genName;
    }

    /**
     * Recycles the TypedArray before the name lookup. An absent or literal background gives -1 and
     * keeps the field null, and errors are printed and swallowed.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        try {
            TypedArray t1 = context.obtainStyledAttributes(attrs, R.styleable.View);
            int bgRes = t1.getResourceId(R.styleable.View_android_background, -1);
            t1.recycle();
            if (bgRes != -1) {
                this.bgResName = getGenName(bgRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getBgResName() {
        return bgResName;
    }

    /**
     * Keeps the name in step with backgrounds set from code; a rejected id, such as 0, leaves it
     * empty.
     */
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        this.bgResName = this.getGenName(resid);
    }
}
