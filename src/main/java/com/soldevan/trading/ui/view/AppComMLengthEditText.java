/*
 * An edit text that matches its layout direction to the resource configuration and falls back to a
 * visible-password input type when none is set. It also clamps selection, span and cursor
 * positions to the current text length. The constructor records whether the resolved direction is
 * left-to-right. setSelection uses that flag: it passes through unchanged in LTR and clamps only
 * in RTL. The span and cursor overrides clamp in either direction and swallow any exception.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.InputType;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.soldevan.trading.baselib.views.custom.LaLiEditText;

public class AppComMLengthEditText extends LaLiEditText {

    /**
     * Set once in the constructor and used only to choose the setSelection path.
     */
    private boolean isLtr = false;
    public AppComMLengthEditText(@NonNull Context context) {
        this(context,null);
    }

    public AppComMLengthEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int layoutDirection = getContext().getResources().getConfiguration().getLayoutDirection();
        boolean isLtr1 = layoutDirection == View.LAYOUT_DIRECTION_LTR;
        boolean isLtr2 = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_LTR;
        // When the view's direction differs from the configuration's, it is forced to match and
        // the flag is re-read from the view.
        if (isLtr2 != isLtr1) {
            ViewCompat.setLayoutDirection(this, layoutDirection);
            isLtr2 = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_LTR;
        }
        this.isLtr = isLtr2;
        //当前edittext 没有设置inputtype 时，默认给可见密码的输入类型
        if (getInputType() == InputType.TYPE_NULL) {
            setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    /**
     * 防止越界抛出的异常输入crash，而且只能是在rtl 下
     *
     * @param index
     */
    @Override
    public void setSelection(int index) {
        if (isLtr) {
            super.setSelection(index);
        } else {
            try {
                // A null text counts as length 0, so any positive index is clamped to 0.
                int textLen = getText() == null ? 0 : getText().length();

                // Only indexes past the end are clamped, for example index 12 on "abcde" becomes
                // 5; negative indexes are left as they are.
                if (index > textLen) {
                    index = textLen;
                }
                Selection.setSelection(getText(), index);
            } catch (Exception e) {
                // If the direct selection throws, the parent's setSelection is tried with the
                // already clamped index.
                super.setSelection(index);
            }
        }
    }

    /**
     * 防止越界抛出的异常输入crash
     *
     * @param span
     * @param start
     * @param end
     * @param flags
     */
    @Override
    public void setSpan_internal(Object span, int start, int end, int flags) {
        try {
            int textLen = getText() == null ? 0 : getText().length();

            // Start and end are clamped separately, so 3..9 on five characters becomes 3..5.
            if (start > textLen) {
                start = textLen;
            }

            if (end > textLen) {
                end = textLen;
            }
            // Any exception from setSpan is swallowed, so a span that cannot be applied is
            // silently skipped.
            getEditableText().setSpan(span, start, end, flags);
        } catch (Exception e) {

        }
    }

    /**
     * 防止越界抛出的异常输入crash
     *
     * @param start
     * @param end
     */
    @Override
    public void setCursorPosition_internal(int start, int end) {
        try {
            int textLen = getText() == null ? 0 : getText().length();
            if (start > textLen) {
                start = textLen;
            }
            if (end > textLen) {
                end = textLen;
            }
            // Same clamping as setSpan_internal, and any exception is swallowed so this method
            // never throws.
            Selection.setSelection(getEditableText(), start, end);
        } catch (Exception e) {

        }
    }
}
