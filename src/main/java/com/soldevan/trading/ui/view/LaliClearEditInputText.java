/*
 * Adds a tap-to-clear icon to a LaLiEditText and ties the text to an optional linked button. init
 * loads the icon, hides it, and registers the view as its own focus listener and TextWatcher. From
 * then on, focus changes and edits drive setClearIconVisible, so the icon shows only while the
 * field is focused and holds text. onTextChanged also enables or disables the TextView given to
 * setEnableView. A finger-up on the icon area clears the text. The selection and span overrides
 * pull indices back to the text length and report exceptions to Crashlytics instead of throwing.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiEditText;

public class LaliClearEditInputText extends LaLiEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Notified last in onFocusChange, after the clear icon has been shown or hidden.
     */
    public interface OnEditFocusChange {
        void onFocusChange(boolean isFocus);
    }

    /**
     * Notified first in onFocusChange, before the clear icon is updated.
     */
    public interface EditFocusChangeListener {
        void hasFocus(boolean hasFocus);
    }

    private Drawable mClearDrawable;
    /**
     * Copy of the focus state set in onFocusChange; onTextChanged reads it so that typing into an
     * unfocused field never shows the icon.
     */
    private boolean hasFoucs;
    /**
     * Baseline text: when the field holds exactly this non-empty value, the linked view is
     * disabled as if the field were empty.
     */
    private String initText;
    /**
     * Optional view whose enabled state onTextChanged sets; when null nothing is toggled.
     */
    private TextView view;

    /**
     * 回调接口
     */
    private EditFocusChangeListener editFocusChangeListener;
    private OnEditFocusChange onEditFocusChange;
    private OnEditTextChange onEditTextChange;

    /**
     * 错误提示信息
     */
    private ClearEditErrorInfo clearEditErrorInfo;

    public LaliClearEditInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public LaliClearEditInputText(Context context) {
        this(context, null);
    }

    private void init() {
        // Index 2 is the right compound drawable, so a right drawable given in layout XML becomes
        // the clear icon; otherwise the bundled close icon is used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.ic_edit_close);
        }
        int drawableWidth = mClearDrawable.getIntrinsicWidth();
        int drawableHeight = mClearDrawable.getIntrinsicHeight();

        setDrawableBounds(mClearDrawable, 0, 0, drawableWidth, drawableHeight);
        setClearIconVisible(false);
        // The view listens to itself; View keeps a single OnFocusChangeListener, so another
        // setOnFocusChangeListener call replaces this one and the icon stops reacting to focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setDrawableBounds(Drawable drawable, int left, int top, int right, int bottom) {
        // In RTL the horizontal edges swap, so for a 40 px icon (0, 0, 40, 40) becomes (40, 0, 0,
        // 40); in LTR the bounds pass through unchanged.
        final boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            int temp = left;
            left = right;
            right = temp;
        }
        drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // The listener gets the whole text as a String after each edit, not the Editable.
        if (onEditTextChange != null) {
            onEditTextChange.afterTextChange(editable.toString());
        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Leading and trailing whitespace is removed, so "  12 " yields "12".
     */
    public String getEditText() {
        return getText().toString().trim();
    }

    public OnEditFocusChange getOnEditFocusChange() {
        return onEditFocusChange;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        hasFoucs = hasFocus;
        if (editFocusChangeListener != null) {
            editFocusChangeListener.hasFocus(hasFocus);
        }

        // On gaining focus the icon appears only if text is already present; losing focus always
        // hides it, even when text remains.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);

        } else {
            setClearIconVisible(false);
        }

        if (onEditFocusChange != null) {
            onEditFocusChange.onFocusChange(hasFocus);
        }


    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon tracks the text only while focused; the unfocused case is handled in
        // onFocusChange.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }

        // With initText "abc", the text "abc" or "" disables the view and "abcd" enables it; with
        // no initText only emptiness counts. setInitText does not re-check, so the state changes
        // on the next edit.
        if ((!TextUtils.isEmpty(initText) && initText.equals(s.toString())) || TextUtils.isEmpty(s)) {
            if (view != null) {
                view.setEnabled(false);
            }
        } else {
            if (view != null) {
                view.setEnabled(true);
            }
        }

    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Only the finger-up event is examined, and the event always reaches super afterwards, so
        // normal cursor and focus handling still run.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final boolean isRtl = this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // The icon is looked for in slot 0 (left) under RTL and slot 2 (right) under LTR.
            int drawableIndex = isRtl ? 0 : 2;
            if (getCompoundDrawables()[drawableIndex] != null) {
                boolean touchable;

                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    int clearIconWidth = 0;
                    if (mClearDrawable != null) {
                        clearIconWidth = mClearDrawable.getIntrinsicWidth();
                    }
                    // With start padding 20, a 40 px icon and no drawable padding, the total start
                    // padding is 60, so an x between 20 and 100 counts as a tap on the icon.
                    touchable = event.getX() > getPaddingStart() && event.getX() < getTotalPaddingStart() + clearIconWidth;
                } else {
                    // With width 600, end padding 20, a 40 px icon and no drawable padding, the
                    // total end padding is 60, so an x between 540 and 580 counts.
                    touchable = (event.getX() > (getWidth() - getTotalPaddingEnd()))
                            && (event.getX() < ((getWidth() - getPaddingEnd())));
                }

                if (touchable) {
                    // Setting empty text runs onTextChanged, which hides the icon when focused and
                    // disables the linked view.
                    this.setText("");
                }
                // Runs on every finger-up while the icon slot holds a drawable, whether or not the
                // tap fell inside the hit area.
                if (clearEditErrorInfo != null) {
                    clearEditErrorInfo.clearErrorInfo();
                }

            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearErrorListener(ClearEditErrorInfo clearEditErrorInfo) {
        this.clearEditErrorInfo = clearEditErrorInfo;
    }


    public void setClearIconVisible(boolean visible) {
        // isRtl is true when the view is LTR; in that case the icon goes into the right slot,
        // otherwise into the left. The other three slots keep their current drawables, and this
        // method resets every bound to its intrinsic size.
        final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR;

        Drawable deleteIcon = visible ? mClearDrawable : null;

        if (isRtl) {

            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], deleteIcon, getCompoundDrawables()[3]);
        }
        else {
            setCompoundDrawablesWithIntrinsicBounds(deleteIcon, getCompoundDrawables()[1],
                    getCompoundDrawables()[2], getCompoundDrawables()[3]);
        }


    }

    @Override
    public void setCursorPosition_internal(int a, int b) {
        // Indices past the end are pulled back, so (8, 12) on 5 characters becomes (5, 5);
        // negative values pass unchanged. Exceptions are recorded, not rethrown.
        try {
            int textLength = 0;
            if (getText() != null) {
                textLength = getText().length();
            }
            if (a > textLength) {
                a = textLength;
            }
            if (b > textLength) {
                b = textLength;
            }
            Selection.setSelection(getEditableText(), a, b);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public void setEditFocusChangeListener(EditFocusChangeListener editFocusChangeListener) {
        this.editFocusChangeListener = editFocusChangeListener;
    }

    /**
     * Only stores the view; its enabled state is first set on the next text change.
     */
    public void setEnableView(TextView view) {
        this.view = view;
    }

    public void setInitText(String initText) {
        this.initText = initText;
    }

    public void setOnEditFocusChange(OnEditFocusChange onEditFocusChange) {
        this.onEditFocusChange = onEditFocusChange;
    }


    public void setOnEditTextChange(OnEditTextChange onEditTextChange) {
        this.onEditTextChange = onEditTextChange;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        super.setOnTouchListener(onTouchListener);
    }

    @Override
    public void setSelection(int index) {
        try {
            int textLength = 0;
            if (getText() != null) {
                textLength = getText().length();
            }
            if (index > textLength) {
                index = textLength;
            }
            // The index is clamped the same way; on failure the clamped index is retried through
            // the superclass before the exception is recorded.
            Selection.setSelection(getText(), index);
        } catch (Exception ex) {
            super.setSelection(index);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void setSpan_internal(Object what, int start, int end, int flags) {
        // Span ends are clamped like selections, so end 10 on 4 characters becomes 4; exceptions
        // are recorded, not rethrown.
        try {
            int textLength = 0;
            if (getText() != null) {
                textLength = getText().length();
            }
            if (start > textLength) {
                start = textLength;
            }
            if (end > textLength) {
                end = textLength;
            }
            getEditableText().setSpan(what, start, end, flags);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Called on finger-up while the icon slot is occupied, after any clearing.
     */
    public interface ClearEditErrorInfo {
        void clearErrorInfo();
    }

    public interface OnEditTextChange {
        void afterTextChange(String str);
    }


}
