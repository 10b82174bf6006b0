/*
 * Records the resource names behind a radio button's background and its four compound drawables as
 * "type/entry" strings, such as "drawable/btn_bg", so callers can read back which resources were
 * applied. Every constructor runs init, which reads the layout attributes once.
 * setBackgroundResource keeps the background name current afterwards, and both paths share
 * getGenName to build the strings.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.soldevan.trading.baselib.R;

public class LaLiRadioButton extends AppCompatRadioButton {


    public static final String TAG = "GOSRadioButton";



    /**
     * Null until a background id is seen, empty when the id could not be turned into a name,
     * otherwise "type/entry".
     */
    public String bgResName = null;

    /**
     * Filled from drawableLeft, or from drawableStart when drawableLeft is absent; stays null when
     * neither is set.
     */
    private String resDrawableLeftName = null;

    private String resDrawableTopName = null;

    private String resDrawableRightName = null;

    private String resDrawableBottomName = null;

    public LaLiRadioButton(Context context) {
        super(context);
        init(context, null);
    }

    public LaLiRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LaLiRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Joins the Resources type name and entry name with a slash. An id of -1, missing Resources,
     * or an id the lookup throws on all give an empty string. The do/while(false) only lets the
     * null check exit early without a second return.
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
     * Reads every attribute id first and recycles the TypedArray before any name lookup, since the
     * array must not be used after recycle. getResourceId gives -1 when an attribute is absent or
     * holds a literal value rather than a reference, so the matching fields stay null. Exceptions
     * are printed and swallowed, and names already set are kept.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        try {
            TypedArray t1 = context.obtainStyledAttributes(attrs, R.styleable.RadioButton);
            int bgRes = t1.getResourceId(R.styleable.RadioButton_android_background, -1);
            int topRes = t1.getResourceId(R.styleable.RadioButton_android_drawableTop, -1);
            int bottomRes = t1.getResourceId(R.styleable.RadioButton_android_drawableBottom, -1);
            int rightRes = t1.getResourceId(R.styleable.RadioButton_android_drawableRight, -1);
            // Example: a layout giving only drawableEnd="@drawable/arrow" leaves rightRes at -1
            // here, so the end id is used and the right name becomes "drawable/arrow".
            if (rightRes == -1) {
                rightRes = t1.getResourceId(R.styleable.RadioButton_android_drawableEnd, -1);
            }
            int leftRes = t1.getResourceId(R.styleable.RadioButton_android_drawableLeft, -1);
            if (leftRes == -1) {
                leftRes = t1.getResourceId(R.styleable.RadioButton_android_drawableStart, -1);
            }
            t1.recycle();
            if (bgRes != -1) {
                this.bgResName = getGenName(bgRes);
            }
            if (topRes != -1) {
                this.resDrawableTopName = getGenName(topRes);
            }

            if (bottomRes != -1) {
                this.resDrawableBottomName = getGenName(bottomRes);
            }

            if (rightRes != -1) {
                this.resDrawableRightName = getGenName(rightRes);
            }

            if (leftRes != -1) {
                this.resDrawableLeftName = getGenName(leftRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getBgResName() {
        return bgResName;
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

    /**
     * Keeps bgResName in step with backgrounds set from code; an id the lookup rejects, such as 0,
     * leaves it empty rather than null.
     */
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        this.bgResName = this.getGenName(resid);
    }
}
