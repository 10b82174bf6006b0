/*
 * Button that records the resource names, in type/entry form, of its background and compound
 * drawables as given in its XML attributes, so callers can later ask which resources it was given.
 * The names are filled once at construction from the attribute set, and the background name is
 * refreshed whenever setBackgroundResource is called. A view built without attributes starts with
 * every name null.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatButton;

import com.soldevan.trading.baselib.R;

public class LaLiButton extends AppCompatButton {

    public static final String TAG  = "LaLiButton";

    /**
     * Stays null until a background id is found at inflation or set through setBackgroundResource;
     * an empty string means a lookup failed.
     */
    public String bgResName ;

    private String resDrawableTopName ;
    private String resDrawableBottomName ;
    private String resDrawableLeftName ;
    private String resDrawableRightName ;
    public LaLiButton(Context context) {
        super(context);
        init(context, null);
    }

    public LaLiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LaLiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes there is nothing to read, so all names stay null.
        if (null == attrs) return;
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.Button);
            int bgId = typedArray.getResourceId(R.styleable.Button_android_background, -1);
            int drTopId = typedArray.getResourceId(R.styleable.Button_android_drawableTop, -1);
            int drBottomId = typedArray.getResourceId(R.styleable.Button_android_drawableBottom, -1);
            int drLeftId = typedArray.getResourceId(R.styleable.Button_android_drawableLeft, -1);
            // When android:drawableLeft is absent the start drawable is used, and likewise end
            // stands in for right.
            if (drLeftId  == -1)
                drLeftId = typedArray.getResourceId(R.styleable.Button_android_drawableStart, -1);
            int drRightId = typedArray.getResourceId(R.styleable.Button_android_drawableRight, -1);
            if (drRightId  == -1)
                drRightId = typedArray.getResourceId(R.styleable.Button_android_drawableEnd, -1);
            // The array is released before the names are looked up, since only the plain ids are
            // needed afterwards.
            typedArray.recycle();

            if (bgId != -1) bgResName = getGeneralName(bgId);
            if (drTopId != -1) resDrawableTopName = getGeneralName(drTopId);
            if (drBottomId != -1) resDrawableBottomName = getGeneralName(drBottomId);
            if (drLeftId != -1) resDrawableLeftName = getGeneralName(drLeftId);
            if (drRightId != -1) resDrawableRightName = getGeneralName(drRightId);
        } catch (Exception ex ) {
            ex.printStackTrace();
        }
    }

    public String getBgResName(){
        return bgResName;
    }

    /**
     * Builds the name from the resource's type and entry, for instance drawable/bg_main; -1,
     * missing resources or a failed lookup yield an empty string.
     */
    public String getGeneralName(int id) {
        if (id == -1) return "";
        String name = "";
        try {
            Resources resources = getResources();
            if (null == resources) return "";
            String resourceTypeName = resources.getResourceTypeName(id);
            String resourceEntryName = resources.getResourceEntryName(id);
            name = resourceTypeName + "/" + resourceEntryName;
        } catch (Exception e) {
        }
        return name;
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
        // Resetting with id 0 makes the lookup fail, so the name becomes an empty string rather
        // than null.
        bgResName = getGeneralName(resid);
    }
}
