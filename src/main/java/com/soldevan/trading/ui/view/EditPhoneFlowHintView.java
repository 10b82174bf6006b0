/*
 * A compound input field built on RelativeLayout. It inflates a layout holding an EditText, a head
 * text, a top label, an inline hint label and a delete icon. A focus listener and a TextWatcher
 * both recompute three things: whether the delete icon shows, whether the top label shows, and
 * whether the EditText placeholder is blank or currentHint. They decide from focus, empty text,
 * head text and the isClearHint and isNeedNotDelete flags. Setters such as setDefaultValue and
 * setHeadText fill the state these listeners read. Optional callbacks receive focus, text and
 * touch events after the view has updated itself.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;

public class EditPhoneFlowHintView extends RelativeLayout implements View.OnClickListener {

    /**
     * Used on each ACTION_UP seen by onInterceptTouchEvent; while null, touches clear nothing.
     */
    private EditFlowHintView.ClearEditErrorInfo clearEditErrorInfo;
    private TextView tvEditHint;
    private TextView tvShowHint;
    private EditText editContent;
    private TextView tv_head;
    private ImageView ivDelete;
    private RelativeLayout relativeRoot;
    /**
     * Placeholder put back on the EditText when it is empty, unfocused and has no head text; set
     * by setDefaultValue.
     */
    private String currentHint;
    /**
     * Last non-empty head text, kept so focusShowHead can restore it after hideHead or setHeadText
     * with empty text has cleared tv_head.
     */
    private String currentHeard;
    /**
     * Length last installed by setDefaultValue; starting at 0 means the first positive maxLength
     * always installs a filter.
     */
    private int currentMaxLength;
    /**
     * When true the placeholder is blanked whenever the field is focused; when false it stays
     * visible while the field is focused but empty.
     */
    private boolean isClearHint = true;
    private EditFlowHintView.OnEditTextChange onEditTextChange;

    /**
     * When true the delete icon stays hidden even with focus and text.
     */
    private boolean isNeedNotDelete;
    /**
     * Only when true do focus changes swap relativeRoot between the two background ids below.
     */
    private boolean isNeedSetBg = false;
    /**
     * Defaults come from the constructor; setEditFocusBg and setEditUnfocusBg replace them, taking
     * effect at the next focus change or touch.
     */
    private int backgroundSourceFocusId;
    private int backgroundSourceUnFocusId;

    public EditPhoneFlowHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // lookups in initView search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.edit_phone_hint_layout, this, true);
        backgroundSourceFocusId = R.drawable.view_edit_shape_stroke_bg_focuse_amount;
        backgroundSourceUnFocusId = R.drawable.view_edit_shape_stroke_bg_amount;
        initView(view);
    }

    private void initView(View view) {
        tvShowHint = view.findViewById(R.id.tv_hint_top);
        tvEditHint = view.findViewById(R.id.tv_edit_hint);
        tv_head = view.findViewById(R.id.tv_head);
        editContent = view.findViewById(R.id.edit_content);
        ivDelete = view.findViewById(R.id.iv_delete);
        relativeRoot = view.findViewById(R.id.relative_root);
        ivDelete.setOnClickListener(this);
        editContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the delete icon is shown only if there is text and isNeedNotDelete is
                // false; with empty text its visibility is left to afterTextChanged.
                if (hasFocus) {
                    if (!TextUtils.isEmpty(editContent.getText())) {
                        if (isNeedNotDelete) {
                            ivDelete.setVisibility(GONE);
                        } else {
                            ivDelete.setVisibility(VISIBLE);
                        }
                    }
                    tvShowHint.setVisibility(VISIBLE);
                    if (isNeedSetBg) {
                        relativeRoot.setBackgroundResource(backgroundSourceFocusId);
                    }
                    // With isClearHint false an empty focused field keeps its placeholder; once
                    // text exists the placeholder is blanked either way.
                    if (isClearHint) {
                        editContent.setHint("");
                    } else {
                        if (!TextUtils.isEmpty(editContent.getText())) {
                            editContent.setHint("");
                        }
                    }
                } else {
                    // On blur with empty text, the label collapses and currentHint returns only
                    // when there is no head text; with a head text both are left as they were.
                    ivDelete.setVisibility(GONE);
                    if (TextUtils.isEmpty(editContent.getText().toString())) {
                        if (TextUtils.isEmpty(tv_head.getText().toString())) {
                            tvShowHint.setVisibility(GONE);
                            editContent.setHint(currentHint);
                        }
                    } else {
                        tvShowHint.setVisibility(VISIBLE);
                        editContent.setHint("");
                    }
                    if (isNeedSetBg) {
                        relativeRoot.setBackgroundResource(backgroundSourceUnFocusId);
                    }
                }
                // The external listener runs after this view has updated its own state.
                if (onEditFocusChange != null)
                    onEditFocusChange.onFocusChange(hasFocus);
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (onEditTextChange != null)
                    onEditTextChange.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int
                    count) {
                // The inline hint is hidden as soon as any text appears; only setEditHint with
                // isAnimate true shows it again.
                if (!TextUtils.isEmpty(s)) {
                    tvEditHint.setVisibility(View.GONE);
                }
                if (onEditTextChange != null)
                    onEditTextChange.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the focus logic so the state stays right when text changes without a
                // focus change, such as setEditText or the delete icon clearing the field.
                // hasFocus() is true when this view or any child, such as the EditText, holds
                // focus.
                String str = s.toString();
                if (!TextUtils.isEmpty(str)) {
                    if (hasFocus()) {
                        if (isNeedNotDelete) {
                            ivDelete.setVisibility(GONE);
                        } else {
                            ivDelete.setVisibility(VISIBLE);
                        }
                    }
                    tvShowHint.setVisibility(VISIBLE);
                    editContent.setHint("");
                } else {
                    // Empty text always hides the delete icon.
                    ivDelete.setVisibility(GONE);
                    if (hasFocus()) {
                        tvShowHint.setVisibility(VISIBLE);
                        if (isClearHint) {
                            editContent.setHint("");
                        } else {
                            editContent.setHint(currentHint);
                        }
                    } else {
                        if (TextUtils.isEmpty(tv_head.getText().toString())) {
                            tvShowHint.setVisibility(GONE);
                            editContent.setHint(currentHint);
                        }
                    }
                }
                if (onEditTextChange != null)
                    onEditTextChange.afterTextChange(str);
            }
        });
    }

    public View getDeleteView() {
        return ivDelete;
    }

    public TextView getHeadView() {
        return tv_head;
    }

    public EditText getEditContent() {
        return editContent;
    }

    /**
     * Switches the input and head to the default typeface only when the current one is null or
     * bold, so a custom non-bold typeface is left as is.
     */
    public void resetEditInputTextStyle() {
        if (editContent != null) {
            if (editContent.getTypeface() == null) {
                editContent.setTypeface(Typeface.DEFAULT);
                tv_head.setTypeface(Typeface.DEFAULT);
            } else {
                if (editContent.getTypeface().isBold()) {
                    editContent.setTypeface(Typeface.DEFAULT);
                    tv_head.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    /**
     * Applies DEFAULT_BOLD to the input and head when the typeface is null or not bold; this
     * replaces a custom regular typeface too.
     */
    public void setEditInputTextBoldStyle() {
        if (editContent != null) {
            if (editContent.getTypeface() == null) {
                editContent.setTypeface(Typeface.DEFAULT_BOLD);
                tv_head.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                if (!editContent.getTypeface().isBold()) {
                    editContent.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_head.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        }
    }

    /**
     * Focus normally sits on the inner EditText, so it is cleared too, which runs the blur path of
     * the focus listener.
     */
    @Override
    public void clearFocus() {
        super.clearFocus();
        if (editContent != null) {
            editContent.clearFocus();
        }
    }

    /**
     * Registered only on ivDelete; clearing the text runs afterTextChanged, which hides the icon
     * and resets the hint.
     */
    @Override
    public void onClick(View v) {
        editContent.setText("");
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * Every ACTION_UP inside this view restores the focused background (when isNeedSetBg is set)
     * and asks the listener to clear error info. The super result is returned, so children still
     * receive the touch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (clearEditErrorInfo != null) {
                    if (isNeedSetBg)
                        relativeRoot.setBackgroundResource(backgroundSourceFocusId);
                    clearEditErrorInfo.clearErrorInfo();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface ClearEditErrorInfo {
    }

    public void setClearErrorListener(EditFlowHintView.ClearEditErrorInfo clearEditErrorInfo) {
        this.clearEditErrorInfo = clearEditErrorInfo;
    }

    /**
     * 设置hint
     */
    public void setEditHint(String editHint, boolean isAnimate) {
        // isAnimate true shows the text in the inline label, and false hides and empties that
        // label. In both cases the placeholder is set, but currentHint is unchanged, so the next
        // blur on empty text restores currentHint.
        if (isAnimate) {
            if (tvEditHint != null) {
                tvEditHint.setVisibility(VISIBLE);
                tvEditHint.setText(editHint);
            }
        } else {
            if (tvEditHint != null) {
                tvEditHint.setVisibility(GONE);
                tvEditHint.setText("");
            }
        }
        editContent.setHint(editHint);
    }

    /**
     * The filter is replaced only for a positive maxLength that differs from the last one: calling
     * with 11 twice installs one filter, and 0 keeps the existing one. setFilters replaces every
     * filter already on the EditText. The background is applied only when the flag changes to
     * true; a change to false leaves the current background in place.
     */
    public void setDefaultValue(String currentHint, String headText, int inputType, int maxLength, boolean isNeedSetBg) {
        this.currentHint = currentHint;
        if (maxLength > 0) {
            if (currentMaxLength != maxLength) {
                currentMaxLength = maxLength;
                InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
                editContent.setFilters(filters);
            }
        }
        editContent.setHint(currentHint);
        tvShowHint.setText(headText);
        editContent.setInputType(inputType);
        if (isNeedSetBg == this.isNeedSetBg) {
        } else {
            this.isNeedSetBg = isNeedSetBg;
            if (isNeedSetBg) {
                relativeRoot.setBackgroundResource(backgroundSourceUnFocusId);
            }
        }
    }

    /**
     * Replaces all input filters for any positive value and ignores zero or less; currentMaxLength
     * is not updated here.
     */
    public void setMaxLength(int maxLength) {
        if (maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            editContent.setFilters(filters);
        }
    }

    public void setInputColor(int colorId){
        if (editContent != null) {
            editContent.setTextColor(colorId);
        }
    }

    public void setHeadTextColor(int colorId){
        if (tv_head != null) {
            tv_head.setTextColor(colorId);
        }
    }

    /**
     * One color is applied to the top label, the inline hint and the EditText placeholder.
     */
    public void setHintColor(int colorStatus1){
        if (tvShowHint != null) {
            tvShowHint.setTextColor(colorStatus1);
        }
        if (tvEditHint != null) {
            tvEditHint.setTextColor(colorStatus1);
        }
        if (editContent != null) {
            editContent.setHintTextColor(colorStatus1);
        }
    }

    /**
     * Goes through the TextWatcher, so the icon, label and hint update as for typed text.
     */
    public void setEditText(String inputStr) {
        editContent.setText(inputStr);
    }

    public void setEditTextSize(float inputSize){
        if (editContent == null) {
            return;
        }

        editContent.setTextSize(inputSize);
    }

    /**
     * A non-empty head is remembered, shown with the label, and isAnimate becomes isClearHint. An
     * empty or null head clears tv_head, hides the label and restores currentHint, leaving
     * currentHeard and isClearHint unchanged.
     */
    public void setHeadText(String headText, boolean isAnimate) {
        if (!TextUtils.isEmpty(headText)) {
            this.currentHeard = headText;
            tv_head.setText(headText);
            tvShowHint.setVisibility(VISIBLE);
            this.isClearHint = isAnimate;
            if (isClearHint) {
                editContent.setHint("");
            }
        } else {
            tv_head.setText("");
            tvShowHint.setVisibility(GONE);
            editContent.setHint(currentHint);
        }
    }

    public void setHeadText(String headText) {
        setHeadText(headText, true);
    }

    /**
     * Acts only when tv_head is empty and a head was remembered earlier; the placeholder becomes
     * currentHint again.
     */
    public void focusShowHead() {
        if (tvShowHint != null && TextUtils.isEmpty(tv_head.getText().toString()) && !TextUtils.isEmpty(currentHeard)) {
            tv_head.setText(currentHeard);
            tvShowHint.setVisibility(VISIBLE);
            editContent.setHint(currentHint);
        }
    }

    /**
     * The placeholder becomes the top label's own text, the headText from setDefaultValue, rather
     * than currentHint; currentHeard is kept for focusShowHead.
     */
    public void hideHead() {
        tv_head.setText("");
        tvShowHint.setVisibility(GONE);
        editContent.setHint(tvShowHint.getText().toString());
    }

    public void setClearHint(boolean clearHint) {
        isClearHint = clearHint;
    }

    public void setNeedNotDelete(boolean needNotDelete) {
        isNeedNotDelete = needNotDelete;
    }

    public void setEditSelectionEnd() {
        editContent.setSelection(editContent.getText().length());
    }

    /**
     * Adds to the existing right padding, so two calls with 10 give 20 extra pixels.
     */
    public void setEditPadding(int right) {
        editContent.setPadding(editContent.getPaddingLeft(), editContent.getPaddingTop(), editContent.getPaddingRight() + right, editContent.getPaddingBottom());
    }

    public void setEditBackGroundBd(int background) {
        relativeRoot.setBackgroundResource(background);
    }

    /**
     * Routed to relativeRoot, the same target as setEditBackGroundBd and the focus backgrounds,
     * instead of this outer layout.
     */
    @Override
    public void setBackgroundResource(int resid) {
        relativeRoot.setBackgroundResource(resid);
    }

    public void setDeleteIcon(int resourceId) {
        if (ivDelete == null)
            return;
        ivDelete.setImageResource(resourceId);
    }

    public EditFlowHintView.OnEditFocusChange onEditFocusChange;

    public void setOnEditFocusChange(EditFlowHintView.OnEditFocusChange onEditFocusChange) {
        this.onEditFocusChange = onEditFocusChange;
    }

    public interface OnEditFocusChange {
    }

    public void setOnEditTextChange(EditFlowHintView.OnEditTextChange onEditTextChange) {
        this.onEditTextChange = onEditTextChange;
    }

    public interface OnEditTextChange {
    }

    public void setEditFocusBg(int backgroundSourceFocusId) {
        this.backgroundSourceFocusId = backgroundSourceFocusId;
    }

    public void setEditUnfocusBg(int backgroundSourceUnFocusId) {
        this.backgroundSourceUnFocusId = backgroundSourceUnFocusId;
    }

    public String getEditTextStr() {
        return editContent.getText().toString();
    }

}
