/*
 * Clear-icon EditText that also forwards every TextWatcher callback to an optional
 * OnSearchTextChangeListener. init picks and hides the icon and registers the view as its own
 * focus listener and text watcher. Focus and edits then call setClearIconVisible, which first
 * aligns the view's layout direction with the app configuration and then places the icon in the
 * end-side slot. If a DeleteIconVisibleListener is set, it receives the visibility instead and the
 * view draws no icon. Edits also toggle an optional linked TextView, and setCanSelection(false)
 * pins a collapsed cursor to the end. The selection and span overrides clamp indices and report
 * exceptions to Crashlytics.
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

/**
 * 带删除图标的EditText
 */
public class LaliClearEditText extends LaLiEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFoucs;
    /**
     * When false, onSelectionChanged moves any collapsed cursor to the end of the text.
     */
    private boolean isCanSelection = true;
    /**
     * When the field holds exactly this non-empty text, the linked view is disabled, the same as
     * for empty text.
     */
    private String initText;
    private TextView view;

    /**
     * 回调接口
     */
    private EditFocusChangeListener editFocusChangeListener;
    private OnSearchTextChangeListener onSearchTextChangeListener;
    /**
     * When set, this listener takes over icon display: setClearIconVisible reports visibility to
     * it and leaves the icon slot empty.
     */
    private DeleteIconVisibleListener deleteIconVisibleListener;

    public LaliClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LaliClearEditText(Context context) {
        this(context, null);
    }

    private void init() {
        // Slot 2 is the right compound drawable; if the layout gave none, the bundled close icon
        // is used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.ic_edit_close);
        }
        // 获取删除按钮（根据图片的宽高适配）
        int drawableWidth = mClearDrawable.getIntrinsicWidth();
        int drawableHeight = mClearDrawable.getIntrinsicHeight();

        // In RTL, setDrawableBounds swaps the left and right values before applying them.
        setDrawableBounds(mClearDrawable, 0, 0, drawableWidth, drawableHeight);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setDrawableBounds(Drawable drawable, int left, int top, int right, int bottom) {
        // For a 40 px icon in RTL, (0, 0, 40, 40) becomes (40, 0, 0, 40).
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

        if (onSearchTextChangeListener != null) {
            // Passed straight through; the view does no work of its own here.
            onSearchTextChangeListener.afterTextChanged(editable);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (onSearchTextChangeListener != null) {
            onSearchTextChangeListener.beforeTextChanged(s, start, count, after);
        }
    }

    /**
     * Swaps in the alternative close icon and sizes it, but does not put it on screen. It appears
     * on the next setClearIconVisible(true), which focus or an edit triggers.
     */
    public void changeClearIcon() {
        mClearDrawable = getResources().getDrawable(R.mipmap.ic_edit_close_l);
        int drawableWid = mClearDrawable.getIntrinsicWidth();
        int drawableHei = mClearDrawable.getIntrinsicHeight();
        setDrawableBounds(mClearDrawable, 0, 0, drawableWid, drawableHei);
    }

    public int dp2px(float dpVal) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, and adding 0.5 truncates to
        // 17 px.
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        hasFoucs = hasFocus;
        if (editFocusChangeListener != null) {
            editFocusChangeListener.hasFocus(hasFocus);
        }
        if (hasFocus) {
            // Focus with existing text shows the icon; losing focus hides it whatever the text.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed cursor is moved; a range selection is left alone. For "hello", a tap
        // that places the cursor at 2 is moved to 5 through the clamping setSelection override.
        if (!isCanSelection) {
            if (selStart == selEnd) {
                CharSequence text = getText();
                if (text != null) {
                    try {
                        setSelection(text.length());
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Icon visibility follows the text only while focused.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }

        // Disabled when the text is empty or equals a non-empty initText; any other text enables
        // the linked view.
        if ((!TextUtils.isEmpty(initText) && initText.equals(s.toString())) || TextUtils.isEmpty(s)) {
            if (view != null) {
                view.setEnabled(false);
            }
        } else {
            if (view != null) {
                view.setEnabled(true);
            }
        }

        // Forwarded after the icon and linked view have been updated, so the listener sees their
        // new state.
        if (onSearchTextChangeListener != null) {
            onSearchTextChangeListener.onTextChanged(s, start, before, count);
        }

    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final boolean isRtl = this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // Slot 0 holds the icon under RTL and slot 2 under LTR; with no drawable there, no
            // clearing is checked.
            int drawableIndex = isRtl ? 0 : 2;
            if (getCompoundDrawables()[drawableIndex] != null) {
                boolean touchable;

                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    int clearIconWidth = 0;
                    if (mClearDrawable != null) {
                        clearIconWidth = mClearDrawable.getIntrinsicWidth();
                    }
                    // With start padding 20, a 40 px icon and 6 dp drawable padding at density 2
                    // (12 px), the total start padding is 72, so an x between 20 and 112 clears.
                    touchable = event.getX() > getPaddingStart() && event.getX() < getTotalPaddingStart() + clearIconWidth;
                } else {
                    // With width 600, end padding 20, a 40 px icon and 12 px drawable padding, the
                    // total end padding is 72, so an x between 528 and 580 clears.
                    touchable = (event.getX() > (getWidth() - getTotalPaddingEnd()))
                            && (event.getX() < ((getWidth() - getPaddingEnd())));
                }

                if (touchable) {
                    // Empty text flows through onTextChanged, which hides the icon and disables
                    // the linked view.
                    this.setText("");
                }
            }
        }
        // The event is always handed on, so taps elsewhere still move the cursor.
        return super.onTouchEvent(event);
    }

    /**
     * 设置可选中
     */
    public void setCanSelection(boolean canSelection) {
        isCanSelection = canSelection;
    }

    public void setClearIconVisible(boolean visible) {
        // Compares the configuration's layout direction with the view's own. If they differ, the
        // view is switched to the configuration's direction and the flag is re-read from the view.
        // Example: app configured RTL and view LTR, so the view becomes RTL and the icon goes into
        // the left slot.
        int currentMode = this.getContext().getResources().getConfiguration().getLayoutDirection();
        boolean needUpdateDirection = ViewCompat.LAYOUT_DIRECTION_LTR == currentMode;
        final boolean currentModeLTR = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR;

        if (currentModeLTR != needUpdateDirection) {
            ViewCompat.setLayoutDirection(this, currentMode);
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                needUpdateDirection = true;
            } else {
                needUpdateDirection = false;
            }
        }

        Drawable deleteIcon = visible ? mClearDrawable : null;
        // With this listener set, the host receives the visibility and deleteIcon is forced to
        // null, so the slot is emptied even when visible is true.
        if (deleteIconVisibleListener != null) {//回传进去
            deleteIconVisibleListener.deleteIconVisible(visible);
            deleteIcon = null;
        }
        //让文字和图标之间有一点点距离
        setCompoundDrawablePadding(dp2px(6));
        // LTR puts the icon in the right slot and any other direction in the left; the remaining
        // slots keep their drawables, and every bound is reset to intrinsic size.
        if (needUpdateDirection) {

            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], deleteIcon, getCompoundDrawables()[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(deleteIcon, getCompoundDrawables()[1],
                    getCompoundDrawables()[2], getCompoundDrawables()[3]);
        }

    }

    @Override
    public void setCursorPosition_internal(int a, int b) {
        // Indices above the text length are pulled back, so (7, 9) on 3 characters becomes (3, 3);
        // exceptions are recorded, not rethrown.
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

    public void setDeleteIconVisibleListener(DeleteIconVisibleListener deleteIconVisibleListener) {
        this.deleteIconVisibleListener = deleteIconVisibleListener;
    }

    public void setEditFocusChangeListener(EditFocusChangeListener editFocusChangeListener) {
        this.editFocusChangeListener = editFocusChangeListener;
    }

    /**
     * Only stores the view; it is first enabled or disabled on the next edit.
     */
    public void setEnableView(TextView view) {
        this.view = view;
    }

    public void setInitText(String initText) {
        this.initText = initText;
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener onSearchTextChangeListener) {
        this.onSearchTextChangeListener = onSearchTextChangeListener;
    }

    @Override
    public void setSelection(int index) {
        // After clamping, a failed Selection call is retried through the superclass with the
        // clamped index, then recorded.
        try {
            int textLength = 0;
            if (getText() != null) {
                textLength = getText().length();
            }
            if (index > textLength) {
                index = textLength;
            }
            Selection.setSelection(getText(), index);
        } catch (Exception ex) {
            super.setSelection(index);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void setSpan_internal(Object what, int start, int end, int flags) {
        // Start and end above the length are pulled back to it before the span is set; exceptions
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

    public interface EditFocusChangeListener {
        void hasFocus(boolean hasFocus);
    }

    /**
     * Receives each visibility request made after it is set, in place of the view drawing the
     * icon.
     */
    public interface DeleteIconVisibleListener {
        void deleteIconVisible(boolean deleteIconVisible);
    }

    /**
     * onTextChanged is forwarded after the icon and linked view are updated; the other two
     * callbacks are passed straight through.
     */
    public interface OnSearchTextChangeListener {
        void afterTextChanged(Editable editable);

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }


}
