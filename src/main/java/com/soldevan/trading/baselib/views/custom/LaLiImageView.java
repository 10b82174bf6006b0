/*
 * Image view that records the type/entry names of its background and its image resource. The names
 * are filled from XML attributes at construction and updated by the resource-based setters.
 * Callers can also set the names directly, or pass a resource id alongside a drawable so the name
 * stays in step with the image shown.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.soldevan.trading.baselib.R;

public class LaLiImageView extends AppCompatImageView {

    public static final String TAG  = "MImageView";
    public String bgResName ;
    public String imaResName ;

    public LaLiImageView(@NonNull Context context) {
        super(context);
        this.init(context, null);
    }

    public LaLiImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public LaLiImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    /**
     * Returns names such as drawable/avatar_placeholder; -1, missing resources or an unresolvable
     * id give an empty string.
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
        // Without attributes both names stay null until a setter runs.
        if (null == attrs) return;
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.ImageView);
            // Both indices come from the ImageView styleable, the same one the array is
            // obtained for.
            int rId = typedArray.getResourceId(R.styleable.ImageView_android_src, -1);
            int bgId = typedArray.getResourceId(R.styleable.ImageView_android_background, -1);
            typedArray.recycle();

            if (rId != -1) imaResName = getGenName(rId);
            if (bgId != -1) bgResName = getGenName(bgId);
        } catch (Exception ex ) {
            ex.printStackTrace();
        }
    }

    public String getBgResName(){
        return  bgResName;
    }

    public String getImaResName(){
        return  imaResName;
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        // Clearing with 0 leaves an empty name, because the lookup of id 0 fails.
        bgResName = getGenName(resid);
    }

    public void setBgResName(String bgResName) {
        this.bgResName = bgResName;
    }

    /**
     * Direct setters store the given text unchanged, with no check that it names a real resource.
     */
    public void setImaResName(String imaResName) {
        this.imaResName = imaResName;
    }

    /**
     * A Drawable by itself carries no resource id, so this overload takes the id separately;
     * passing -1 stores an empty name.
     */
    public void setImageDrawable(int resId, @Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        this.imaResName = getGenName(resId);
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        // Set after the superclass has loaded the image, so the name follows the most recent call.
        this.imaResName = getGenName(resId);
    }
}
