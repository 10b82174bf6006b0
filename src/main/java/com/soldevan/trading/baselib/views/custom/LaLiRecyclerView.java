/*
 * Tracks the background resource of a recycler view as a "type/entry" name, such as
 * "drawable/list_bg". Constructors call init to capture the name from layout attributes, and
 * setBackgroundResource refreshes it whenever code replaces the background; both share getGenName.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.trading.baselib.R;

public class LaLiRecyclerView extends RecyclerView {

    public static final String TAG = "GOSRecyclerView";

    /**
     * Null while no background id has been seen, empty when the lookup failed, otherwise
     * "type/entry".
     */
    public String bgResName = null;

    public LaLiRecyclerView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public LaLiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public LaLiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Joins type and entry names with a slash. An id of -1, missing Resources, or an id the lookup
     * throws on all yield an empty string; the do/while(false) only allows an early exit.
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
     * Null attrs, as from the one-argument constructor, leave the name null. The TypedArray is
     * recycled before getGenName runs, and errors are printed and swallowed.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        try {
            TypedArray t1 = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView);
            int bgRes = t1.getResourceId(R.styleable.RecyclerView_android_background, -1);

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
     * Updates the stored name after every background set from code, so it becomes empty rather
     * than null for an id the lookup rejects.
     */
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        this.bgResName = this.getGenName(resid);
    }
}
