/*
 * Tracks the background resource of a relative layout as a "type/entry" name, such as
 * "drawable/card_bg". Each constructor ends in init, which captures the name from layout
 * attributes. setBackgroundResource refreshes it when code changes the background, and both use
 * getGenName to build the string.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.soldevan.trading.baselib.R;

public class LaLiRelativeLayout extends RelativeLayout {

    public static final String TAG = "GOSRelativeLayout";

    /**
     * Null until a background id is seen, empty when the id could not be named, otherwise
     * "type/entry".
     */
    public String bgResName = null;

    public LaLiRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LaLiRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public LaLiRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Like the other constructors, it hands attrs to init. Only the one-argument form passes null,
     * so its name stays null until setBackgroundResource is called.
     */
    @RequiresApi
    public LaLiRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Joins type and entry names with a slash; -1, missing Resources, or an id whose lookup throws
     * give an empty string.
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
                String resTypeName = resources.getResourceTypeName(res);
                String resName = resources.getResourceEntryName(res);
                genName = resTypeName+"/"+resName;
            } while (false);
        } catch (Exception e) {
            // unknown resource id: keep the empty name
        }
        return genName;
    }

    /**
     * Reads the id and recycles the TypedArray before looking up the name. A background that is
     * absent or a literal value yields -1 and leaves the field null; exceptions are printed and
     * swallowed.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        try {
            TypedArray t1 = context.obtainStyledAttributes(attrs, R.styleable.RelativeLayout);
            int bgRes = t1.getResourceId(R.styleable.RelativeLayout_android_background, -1);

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
