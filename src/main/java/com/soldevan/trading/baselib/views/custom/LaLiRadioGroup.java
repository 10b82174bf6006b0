/*
 * Tracks the background resource of a radio group as a "type/entry" name, such as
 * "drawable/panel_bg". init reads the layout attribute once at construction, and
 * setBackgroundResource updates the name on later changes from code; both go through getGenName.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.soldevan.trading.baselib.R;

public class LaLiRadioGroup extends RadioGroup {

    public static final String TAG = "GOSRadioGroup";

    /**
     * Null until a background id is seen, empty if the id could not be named, otherwise
     * "type/entry".
     */
    public String bgResName = null;

    public LaLiRadioGroup(Context context) {
        super(context);
        init(context, null);
    }

    public LaLiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public LaLiRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context,attrs);
    }

    /**
     * Recycles the TypedArray before the name lookup. An absent or literal background keeps the
     * field null, and any exception is printed and swallowed.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        try {
            TypedArray t1 = context.obtainStyledAttributes(attrs, R.styleable.RadioGroup);
            int bgRes = t1.getResourceId(R.styleable.RadioGroup_android_background,-1);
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
     * Public, so other code can name any id the same way; -1, missing Resources, or an id the
     * lookup throws on all return an empty string.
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
     * Recomputes the name after each background set from code, so it always reflects the latest
     * resid.
     */
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        this.bgResName = this.getGenName(resid);
    }
}
