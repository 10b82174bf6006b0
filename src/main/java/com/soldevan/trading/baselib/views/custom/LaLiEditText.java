/*
 * Edit field that records its background resource name and switches text direction to
 * right-to-left whenever the text holds any right-to-left character. It tells a registered
 * listener whether the field is empty after each focused edit. It also clamps selection, cursor
 * and span positions to the current text length and swallows the exceptions those calls raise, so
 * out-of-range indices shorten the range instead of crashing.
 */
package com.soldevan.trading.baselib.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.soldevan.trading.baselib.R;

public class LaLiEditText extends AppCompatEditText {

    public static final String TAG  = "LaLiEditText";
    public String bgResName ;
    /**
     * Set through registerActionTreeListener; while null, no emptiness callback is made.
     */
    private ActionTreeEditListener actionTreeEditListener;

    public LaLiEditText(@NonNull Context context) {
        super(context);
        this.init(context, null);
    }

    public LaLiEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public LaLiEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    public static boolean isRtlText(LaLiEditText editText, final CharSequence text) {
        return editText.hasRtlCharacters(text);
    }

    private boolean hasRtlCharacters(CharSequence text) {
        // Scans char by char and stops at the first strong right-to-left or Arabic letter; for
        // example "abc ש" counts as RTL, while digits and spaces alone, or an empty string, do
        // not.
        for (int i = 0; i < text.length(); i++) {
            int directionality = Character.getDirectionality(text.charAt(i));
            if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                    directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return true;
            }
        }
        return false;
    }

    private void init(Context context, AttributeSet attrs) {
        // Returning here also skips the direction watcher, so fields built in code without
        // attributes never switch direction automatically.
        if (null == attrs) return;
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.TextView);
            int bgId = typedArray.getResourceId(R.styleable.TextView_android_background, -1);
            typedArray.recycle();

            if (bgId != -1) bgResName = getGenName(bgId);
        } catch (Exception ex ) {
            ex.printStackTrace();
        }

        // The watcher re-evaluates direction after every change, so deleting the last RTL
        // character turns the field back to LTR.
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (isRtlText(LaLiEditText.this, s)) {
                    setTextDirection(TEXT_DIRECTION_RTL);
                } else {
                    setTextDirection(TEXT_DIRECTION_LTR);
                }
            }
        });
    }
    public String getBgResName() {
        return  bgResName;
    }

    public String getGenName(int id) {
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


    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The focus check keeps text set programmatically on an unfocused field from reaching the
        // listener; the null check also covers calls made during construction, before any listener
        // exists.
        if (null != actionTreeEditListener && isFocused()) {
            // Reports empty when the field holds no characters after the change.
            actionTreeEditListener.onMyEditTextChanged(text.length() > 0 ? false : true);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void registerActionTreeListener(ActionTreeEditListener actionTreeEditListener){
        this.actionTreeEditListener = actionTreeEditListener;
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        bgResName = getGenName(resid);
    }

    @Override
    public void setCursorPosition_internal(int start, int end) {
        try{
            int  sp_end = 0;
            if (getText() != null) sp_end = getText().length();
            // Only indices past the end are clamped, e.g. length 5 with start 3 and end 9 selects
            // 3 to 5; negative values are passed on, and any exception leaves the selection
            // unchanged.
            if (start > sp_end) start = sp_end;
            if (end > sp_end) end = sp_end;
            Selection.setSelection(getEditableText(), start, end);
        }catch (Exception ignore){}
    }

    @Override
    public void setSelection(int index) {
        try {
            int  sp_end = 0;
            if (getText() != null) sp_end = getText().length();
            // If setting the clamped selection throws, the superclass method is tried with the
            // same clamped index.
            if (index > sp_end) index = sp_end;
            Selection.setSelection(getText(), index);
        }catch (Exception e){
            super.setSelection(index);
        }
    }

    @Override
    public void setSpan_internal(Object what, int start, int end, int flags) {
        try{
            int  sp_end = 0;
            if (getText() != null) sp_end = getText().length();
            // Clamped the same way as the cursor, so a span asked for 2 to 20 on a 6-character
            // text is attached to 2 to 6; a failure drops the span.
            if (start > sp_end) start = sp_end;
            if (end > sp_end) end = sp_end;
            getEditableText().setSpan(what, start, end, flags);
        }catch (Exception ignore){}
    }
}
