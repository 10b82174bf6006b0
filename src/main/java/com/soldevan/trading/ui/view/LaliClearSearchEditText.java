/*
 * Clear-icon EditText for search fields that always keeps the icon in the right slot, whatever the
 * layout direction. It forwards every TextWatcher callback to an optional
 * OnSearchTextChangeListener. init sizes the icon once and registers the view as its own focus
 * listener and text watcher. Focus and edits then show the icon only while the field is focused
 * and holds text, and a finger-up on the right-hand icon area clears it. Edits also toggle an
 * optional linked TextView against initText, and the selection and span overrides clamp indices
 * and record exceptions to Crashlytics.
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

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiEditText;

/**
 * 带删除图标的EditText
 */
public class LaliClearSearchEditText extends LaLiEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFoucs;
    private String initText;
    private TextView view;

    /**
     * 回调接口
     */
    private EditFocusChangeListener editFocusChangeListener;
    private OnSearchTextChangeListener onSearchTextChangeListener;

    public LaliClearSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public LaliClearSearchEditText(Context context) {
        this(context, null);
    }

    private void init() {
        // Slot 2 is the right compound drawable; without one the bundled close icon is used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.ic_edit_close);
        }


        // Bounds are set only here; setClearIconVisible uses setCompoundDrawables, which keeps
        // them as given.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public void afterTextChanged(Editable editable) {

        if (onSearchTextChangeListener != null) {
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
     * 6 dp at density 3 is 18.0; adding 0.5 and truncating gives 18 px.
     */
    public int dp2px(float dpVal) {
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (editFocusChangeListener != null) {
            editFocusChangeListener.hasFocus(hasFocus);
        }
        // Focus with text already present shows the icon; losing focus hides it regardless.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);

        } else {
            setClearIconVisible(false);
        }

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While unfocused, edits leave the icon alone; onFocusChange already hid it.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }

        // With initText "ab", "ab" and "" disable the linked view and "abc" enables it; with no
        // initText only emptiness matters.
        if ((!TextUtils.isEmpty(initText) && initText.equals(s.toString())) || TextUtils.isEmpty(s)) {
            if (view != null) {
                view.setEnabled(false);
            }
        } else {
            if (view != null) {
                view.setEnabled(true);
            }
        }

        // Forwarded last, after the icon and linked view have been updated.
        if (onSearchTextChangeListener != null) {
            onSearchTextChangeListener.onTextChanged(s, start, before, count);
        }


    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // Uses absolute right padding. With width 500, right padding 16, a 36 px icon and
                // 18 px drawable padding, the total right padding is 70, so an x between 430 and
                // 484 clears.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event is always handed on, so cursor placement still works.
        return super.onTouchEvent(event);
    }


    public void setClearIconVisible(boolean visible) {
        // The icon always goes into the right slot, and the other three slots keep their
        // drawables.
        Drawable deleteIcon = visible ? mClearDrawable : null;
        //让文字和图标之间有一点点距离
        setCompoundDrawablePadding(dp2px(6));

        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], deleteIcon, getCompoundDrawables()[3]);
    }

    @Override
    public void setCursorPosition_internal(int a, int b) {
        // Indices above the text length are pulled back to it; exceptions are recorded, not
        // rethrown.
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
     * Only stores the view; it is first toggled on the next text change.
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
        // After clamping, a failed Selection call is retried through the superclass, then
        // recorded.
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
        // Span start and end above the length are pulled back before setSpan; exceptions are
        // recorded, not rethrown.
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

    public interface OnSearchTextChangeListener {
        void afterTextChanged(Editable editable);

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }


}
