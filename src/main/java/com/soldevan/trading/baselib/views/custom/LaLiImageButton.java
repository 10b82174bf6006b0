/*
 * Image button that records type/entry resource names for its background, its src image and any
 * compound drawables named in its XML attributes, so callers can query them later. All names are
 * read once at construction; after that only the background name changes, through
 * setBackgroundResource. Views created without attributes keep every name null.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageButton;

import com.soldevan.trading.baselib.R;

public class LaLiImageButton extends AppCompatImageButton {

    public static final String TAG  = "GOSImageButton";
    public String bgResName ;
    /**
     * Name of the src image as read at inflation; null when none was declared.
     */
    public String imaResName ;

    private String resDrawableTopName ;
    private String resDrawableBottomName ;
    private String resDrawableLeftName ;
    private String resDrawableRightName ;

    public LaLiImageButton(Context context) {
        super(context);
        init(context, null);
    }

    public LaLiImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LaLiImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Combines the type and entry name, for example drawable/ic_close; -1, absent resources or an
     * unresolvable id give an empty string.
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
        // Nothing is read without an attribute set, so all six names stay null.
        if (null == attrs) return;
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.ImageButton);
            int bgId = typedArray.getResourceId(R.styleable.ImageButton_android_background, -1);
            int srcId = typedArray.getResourceId(R.styleable.ImageView_android_src, -1);

            int drTopId = typedArray.getResourceId(R.styleable.ImageButton_android_drawableTop, -1);
            int drBottomId = typedArray.getResourceId(R.styleable.ImageButton_android_drawableBottom, -1);
            int drLeftId = typedArray.getResourceId(R.styleable.ImageButton_android_drawableLeft, -1);
            // Left falls back to start and right to end, so either form in the layout fills the
            // same name.
            if (drLeftId  == -1)
                drLeftId = typedArray.getResourceId(R.styleable.ImageButton_android_drawableStart, -1);
            int drRightId = typedArray.getResourceId(R.styleable.ImageButton_android_drawableRight, -1);
            if (drRightId  == -1)
                drRightId = typedArray.getResourceId(R.styleable.ImageButton_android_drawableEnd, -1);
            // Recycled once all ids have been read; only the integer ids are used afterwards.
            typedArray.recycle();

            if (bgId != -1) bgResName = getGenName(bgId);
            if (srcId != -1) imaResName = getGenName(srcId);
            if (drTopId != -1) resDrawableTopName = getGenName(drTopId);
            if (drBottomId != -1) resDrawableBottomName = getGenName(drBottomId);
            if (drLeftId != -1) resDrawableLeftName = getGenName(drLeftId);
            if (drRightId != -1) resDrawableRightName = getGenName(drRightId);
        } catch (Exception ex ) {
            // An exception part way through leaves the names assigned before it in place and the
            // rest null.
            ex.printStackTrace();
        }
    }

    public String getBgResName() {
        return  bgResName;
    }

    public String getImaResName() {
        return imaResName;
    }

    public String getResDrawableBottomName() {
        return resDrawableBottomName;
    }

    public String getResDrawableLeftName() {
        return resDrawableLeftName;
    }

    public String getResDrawableRightName() {
        return resDrawableRightName;
    }

    public String getResDrawableTopName() {
        return resDrawableTopName;
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        // Clearing the background with 0 makes the lookup fail, so the name becomes empty rather
        // than null.
        this.bgResName = getGenName(resid);
    }
}
