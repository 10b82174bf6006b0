/*
 * Tracks the background resource of a scroll view as a "type/entry" name, such as
 * "drawable/page_bg". init captures it from layout attributes at construction, and
 * setBackgroundResource updates it on later changes from code, both through getGenName.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.soldevan.trading.baselib.R;

public class LaLiScrollView extends ScrollView {

    public static final String TAG = "GOSScrollView";

    /**
     * Null until a background id is seen, empty when the lookup failed, otherwise "type/entry".
     */
    public String bgResName = null;

    public LaLiScrollView(Context context) {
        super(context);
        init(context, null);
    }

    public LaLiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LaLiScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The TypedArray is recycled before the name lookup. An absent or literal background gives -1
     * and leaves the field null, and errors are printed and swallowed.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        try {
            TypedArray t1 = context.obtainStyledAttributes(attrs, R.styleable.ScrollView);
            int bgRes = t1.getResourceId(R.styleable.ScrollView_android_background, -1);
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
     * Public, so other code can name any id the same way; -1, missing Resources, or an id whose
     * lookup throws return an empty string.
     */
    public String getGenName(int res) {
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
     * Recomputes the name after each background set from code, replacing whatever init stored.
     */
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        this.bgResName = this.getGenName(resid);
    }
}
