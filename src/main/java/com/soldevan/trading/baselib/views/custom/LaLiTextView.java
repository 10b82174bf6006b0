/*
 * Records the resource names behind a text view's background and its four compound drawables as
 * "type/entry" strings, such as "drawable/icon_star". Constructors run init, which reads the
 * layout attributes once. setBackgroundResource keeps the background name current afterwards; the
 * drawable names change only in init. getGenName builds every string.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.soldevan.trading.baselib.R;

public class LaLiTextView extends AppCompatTextView {

    public static final String TAG = "MTextView";

    /**
     * Null until a background id is seen, empty when the id could not be named, otherwise
     * "type/entry".
     */
    public String bgResName = null;

    /**
     * Filled from drawableLeft, or from drawableStart when drawableLeft is absent; null when
     * neither is present.
     */
    private String resDrawableLeftName = null;

    private String resDrawableTopName = null;

    /**
     * Filled from drawableRight, or from drawableEnd when drawableRight is absent; null when
     * neither is present.
     */
    private String resDrawableRightName = null;

    private String resDrawableBottomName = null;

    public LaLiTextView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public LaLiTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LaLiTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Joins the type name and entry name with a slash. An id of -1, missing Resources, or an id
     * the lookup throws on all give an empty string; the do/while(false) only permits an early
     * exit.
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
     * All ids are read before the TypedArray is recycled, and only then are names looked up,
     * because the array must not be used after recycle. getResourceId gives -1 for an absent
     * attribute or a literal value, leaving the matching field null. Exceptions are printed and
     * swallowed, and names set before the failure are kept.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        try {
            TypedArray t1 = context.obtainStyledAttributes(attrs, R.styleable.TextView);
            int bgRes = t1.getResourceId(R.styleable.TextView_android_background, -1);
            int topRes = t1.getResourceId(R.styleable.TextView_android_drawableTop, -1);
            int bottomRes = t1.getResourceId(R.styleable.TextView_android_drawableBottom, -1);
            int leftRes = t1.getResourceId(R.styleable.TextView_android_drawableLeft, -1);
            // Example: with only drawableStart="@drawable/pin" in the layout, leftRes is -1 at
            // first, takes the start id here, and the left name becomes "drawable/pin".
            if (leftRes == -1) {
                leftRes = t1.getResourceId(R.styleable.TextView_android_drawableStart, -1);
            }

            int rightRes = t1.getResourceId(R.styleable.TextView_android_drawableRight, -1);
            if (rightRes == -1) {
                rightRes = t1.getResourceId(R.styleable.TextView_android_drawableEnd, -1);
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

            if (leftRes != -1) {
                this.resDrawableLeftName = getGenName(leftRes);
            }

            if (rightRes != -1) {
                this.resDrawableRightName = getGenName(rightRes);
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
     * Refreshes only the background name when code sets a background; an id the lookup rejects
     * leaves it empty rather than null.
     */
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        this.bgResName = this.getGenName(resid);
    }

}
