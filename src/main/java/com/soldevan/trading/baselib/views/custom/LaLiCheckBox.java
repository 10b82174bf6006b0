/*
 * Check box that remembers the type/entry name of its background resource. The name is taken from
 * its XML attributes at construction and refreshed by setBackgroundResource.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.soldevan.trading.baselib.R;

public class LaLiCheckBox extends AppCompatCheckBox {


    public static final String TAG = "LaLiCheckBox";
    public String bgResName ;
    public LaLiCheckBox(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public LaLiCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LaLiCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A check box created in code without attributes keeps a null name until a background
        // resource is set.
        if (null == attrs) return;
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CheckBox);
            int bgId = typedArray.getResourceId(R.styleable.CheckBox_android_background, -1);
            // Recycled right after the single id is read; the name lookup below only needs that
            // id.
            typedArray.recycle();

            if (bgId != -1) bgResName = getGenName(bgId);
        } catch (Exception ex ) {
            ex.printStackTrace();
        }
    }

    public String getBgResName() {
        return bgResName;
    }

    /**
     * Returns, for example, drawable/cb_bg; an id of -1, absent resources or an id that cannot be
     * resolved give an empty string instead.
     */
    public String getGenName(int id){
        if(id== -1) return "";
        String res = "";
        try {
            Resources resources = getResources();
            if (null == resources) return "";
            String resourceEntryName = resources.getResourceEntryName(id);
            String resourceTypeName = resources.getResourceTypeName(id);
            res = resourceTypeName +"/"+ resourceEntryName;
        }catch (Exception ignore){}
        return res;
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        // Recomputed after the superclass has applied the background, so the name follows the
        // latest call.
        bgResName = getGenName(resid);
    }
}
