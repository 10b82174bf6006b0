/*
 * Builds a text input with a floating label by inflating a layout that holds an edit box, a label
 * shown above it, a head text, an inline tip and a delete icon. Focus changes and text changes on
 * the edit box drive which of these pieces are visible, whether the edit box shows its hint, and
 * which background is set. The result is that the label stays up while there is text, focus or a
 * head, and otherwise folds back into the hint. Touches on the delete icon are caught in
 * dispatchTouchEvent, and a completed tap clears the text, which runs the same text-change path.
 * Callers should call setDefaultValue before relying on the idle hint, because the focus and text
 * handlers restore currentHint.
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

public class EditFlowHintView  extends RelativeLayout implements View.OnClickListener{
    /**
     * Called on each finger-up that passes through onInterceptTouchEvent, so callers can drop a
     * shown error state.
     */
    private ClearEditErrorInfo clearEditErrorInfo;
    private TextView tv_head, tvShowHint, tvEditHint;
    private EditText editContent;
    private RelativeLayout relativeRoot;
    private ImageView ivDelete;
    /**
     * currentHeard keeps the last non-empty head so focusShowHead can restore it after hideHead.
     * currentHint is the idle hint that is put back whenever the box is empty, unfocused and has
     * no head.
     */
    private String currentHeard, currentHint;
    /**
     * currentMaxLength remembers the length set through setDefaultValue, so a repeated call with
     * the same value does not rebuild the filter.
     */
    private int backgroundSourceUnFocusId,backgroundSourceFocusId, currentMaxLength;
    public OnEditFocusChange onEditFocusChange;
    public interface OnEditFocusChange {
        public void onFocusChange(boolean hasFocus);
    }
    private OnEditTextChange onEditTextChange;
    public interface OnEditTextChange {
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after);

        public void onTextChanged(CharSequence charSequence, int start, int before, int count);

        public void afterTextChange(String currentStr);
    }
    public interface ClearEditErrorInfo {
        public void clearErrorInfo();
    }

    /**
     * isClearHint decides whether a focused, empty box hides its hint. isNeedSetBg turns on
     * switching between the focus and unfocus backgrounds. isDeleteTouched marks a gesture that
     * began on the delete icon.
     */
    private boolean isClearHint = true, isNeedSetBg = false, isNeedNotDelete, isDeleteTouched = false;

    public EditFlowHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view means the returned view is this layout itself, so the lookups in
        // initView search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.edit_flow_hint_layout, this, true);
        // The default backgrounds are set before initView so the listeners always have valid
        // resource ids to apply.
        backgroundSourceFocusId = R.drawable.view_edit_shape_stroke_bg_focuse_amount;
        backgroundSourceUnFocusId = R.drawable.view_edit_shape_stroke_bg_amount;
        initView(view);
    }

    public void setOnEditFocusChange(OnEditFocusChange onEditFocusChange) {
        this.onEditFocusChange = onEditFocusChange;
    }

    public void setOnEditTextChange(OnEditTextChange onEditTextChange) {
        this.onEditTextChange = onEditTextChange;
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
            public void onFocusChange(View view, boolean isFocus) {
                // On focus the label is raised at once. The hint is dropped if isClearHint is set,
                // or if text already fills the box.
                if (isFocus) {//获取焦点时
                    if (!TextUtils.isEmpty(editContent.getText())) {
                        // The delete icon appears only when there is text to delete and the caller
                        // has not turned it off.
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
                    if (isClearHint) {
                        editContent.setHint("");
                    } else {
                        if (!TextUtils.isEmpty(editContent.getText())) {
                            editContent.setHint("");
                        }
                    }

                } else {
                    // On blur the delete icon is always hidden. The label folds back into the hint
                    // only when the box is empty and no head text is shown.
                    ivDelete.setVisibility(GONE);
                    String text = editContent.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        tvShowHint.setVisibility(VISIBLE);
                        editContent.setHint("");
                    } else {
                        String headStr = tv_head.getText().toString();
                        if (TextUtils.isEmpty(headStr)) {
                            tvShowHint.setVisibility(GONE);
                            editContent.setHint(currentHint);
                        }
                    }
                    if (isNeedSetBg) {
                        relativeRoot.setBackgroundResource(backgroundSourceUnFocusId);
                    }
                }
                // The listener runs after the internal visibility and background updates, so it
                // sees their final state.
                if (onEditFocusChange != null) {
                    onEditFocusChange.onFocusChange(isFocus);
                }
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (onEditTextChange != null) {
                    onEditTextChange.beforeTextChanged(charSequence, i, i1, i2);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Any typed text hides the inline tip. Nothing in this watcher shows the tip
                // again; only setEditHint can.
                if (!TextUtils.isEmpty(s)) {
                    tvEditHint.setVisibility(GONE);
                }
                if (onEditTextChange != null) {
                    onEditTextChange.onTextChanged(s, i, i1, i2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (!TextUtils.isEmpty(s)) {
                    // hasFocus() is true when this layout or any child holds focus, so text set in
                    // code while unfocused does not show the delete icon.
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
                    // Emptied text, for example after a delete tap, hides the icon. The hint then
                    // depends on focus: it comes back while focused only if isClearHint is false.
                    ivDelete.setVisibility(GONE);
                    if (hasFocus()) {
                        tvShowHint.setVisibility(VISIBLE);
                        if (isClearHint) {
                            editContent.setHint("");
                        } else {
                            editContent.setHint(currentHint);
                        }
                    } else {
                        String headStr = tv_head.getText().toString();
                        if (TextUtils.isEmpty(headStr)) {
                            tvShowHint.setVisibility(GONE);
                            editContent.setHint(currentHint);
                        }
                    }
                }
                // The caller gets the plain string after the view has updated itself.
                if (onEditTextChange != null) {
                    onEditTextChange.afterTextChange(s);
                }
            }

        });

    }

    /*设置头部文字*/
    public void setHeadText(String head, boolean isClearHint) {
        // A non-empty head forces the label to show and stores isClearHint for later focus
        // handling. An empty head clears the head and puts back the idle hint, but keeps the old
        // isClearHint and currentHeard.
        if (!TextUtils.isEmpty(head)) {
            this.currentHeard = head;
            tv_head.setText(head);
            tvShowHint.setVisibility(View.VISIBLE);
            this.isClearHint = isClearHint;
            if (isClearHint) {
                editContent.setHint("");
            }
        } else {
            tv_head.setText("");
            tvShowHint.setVisibility(View.GONE);
            editContent.setHint(currentHint);
        }
    }

    public void setHeadText(String head) {
        setHeadText(head, true);
    }

    //隐藏头部
    public void hideHead() {
        tv_head.setText("");
        tvShowHint.setVisibility(View.GONE);
        // The hint becomes the label's own text, as set by setDefaultValue, not currentHint.
        editContent.setHint(tvShowHint.getText().toString());
    }

    //聚焦显示标题
    public void focusShowHead() {
        if (tvShowHint != null) {
            //当前显示是隐藏的再做相关的逻辑
            String currentShowHint = tv_head.getText().toString();

            // It acts only when the head is now empty and a head was stored earlier, so a head
            // that is already shown is not touched.
            if (TextUtils.isEmpty(currentShowHint) && !TextUtils.isEmpty(currentHeard)) {
                tv_head.setText(currentHeard);
                tvShowHint.setVisibility(View.VISIBLE);
                editContent.setHint(currentHint);
            }
        }
    }

    /*编辑字体的颜色*/
    public void setInputColor(int color) {
        if (editContent != null) {
            editContent.setTextColor(color);
        }
    }

    /*设置头部颜色*/
    public void setHeadTextColor(int color) {
        if (tv_head != null) {
            tv_head.setTextColor(color);
        }
    }

    /*设置字体尺寸*/
    public void setEditTextSize(float textSize) {
        if (editContent == null) {
            return;
        }
        editContent.setTextSize(textSize);
    }

    public void setDefaultValue(String currentEditHint, String currentShowHint, int inputType, int maxLength, boolean isNeedBg) {
        this.currentHint = currentEditHint;
        //最大长度
        if (maxLength > 0) {
            // A zero or negative maxLength leaves the current filters as they are. setFilters
            // replaces every filter on the box, not just the length one.
            if (currentMaxLength != maxLength) {
                currentMaxLength = maxLength;
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        }

        editContent.setHint(currentEditHint);
        tvShowHint.setText(currentShowHint);
        //设置输入类型
        editContent.setInputType(inputType);
        //判断是需要设置背景图片
        if (isNeedBg == isNeedSetBg) {
            return;
        }
        isNeedSetBg = isNeedBg;
        if (isNeedBg) {
            relativeRoot.setBackgroundResource(backgroundSourceUnFocusId);
        }
    }

    //最大长度
    public void setMaxLength(int maxLength) {
        if (maxLength > 0) {
            // This also replaces all existing filters. It does not update currentMaxLength.
            editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    //是否需要删除按钮
    public void setNeedNotDelete(boolean isNeed) {
        this.isNeedNotDelete = isNeed;
    }

    public void setEditText(String editText) {
        editContent.setText(editText);
    }

    //光标移到末尾
    public void setEditSelectionEnd() {
        // Moves the cursor to the end of the text. Example: with text "12.5" the selection goes to
        // index 4.
        editContent.setSelection(editContent.getText().length());
    }

    //设置编辑框的padding值
    public void setEditPadding(int paddingLeft) {
        // The amount is added to the current right padding, so repeated calls add up. For example,
        // a right padding of 10 after two calls with 8 becomes 26.
        editContent.setPadding(editContent.getPaddingLeft(), editContent.getPaddingTop(), editContent.getPaddingRight() + paddingLeft, editContent.getPaddingBottom());

    }

    //设置编辑框背景
    public void setEditBackGroundBd(int backgroundId) {
        relativeRoot.setBackgroundResource(backgroundId);
    }

    //设置聚焦时的背景
    public void setEditFocusBg(int backgroundId) {
        this.backgroundSourceFocusId = backgroundId;
    }

    //设置编辑框里的提示语
    public void setEditHint(String editHint, boolean isShowTip) {
        // The tip text and the edit box hint are set together. Hiding the tip also blanks its
        // text.
        if (isShowTip) {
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

    //设置没聚焦时的背景
    public void setEditUnfocusBg(int backgroundId) {
        this.backgroundSourceUnFocusId = backgroundId;
    }

    /*清除焦点*/
    @Override
    public void clearFocus() {
        // The inner edit box is cleared too, so its blur handler runs and the label and hint are
        // reset.
        super.clearFocus();
        if (editContent != null) {
            editContent.clearFocus();
        }
    }

    //获取编辑框
    public EditText getEditContent() {
        return editContent;
    }

    //编辑框的值
    public String getEditTextStr() {
        return editContent.getText().toString();
    }

    //获取头部的view
    public TextView getHeadView() {
        return tv_head;
    }

    @Override
    public void onClick(View view) {
        // Setting empty text fires the text watcher, which hides the delete icon and restores the
        // hint or label. The click is then reported to the analytics tracker.
        editContent.setText("");
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    public void setClearErrorListener(ClearEditErrorInfo instance) {
        clearEditErrorInfo = instance;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This only watches finger-up and then defers to the parent behaviour, so it never takes
        // the event from children. A gesture that started on the delete icon never reaches here,
        // because dispatchTouchEvent returns before calling super.
        switch (ev.getAction()){
            case MotionEvent.ACTION_UP:
                if (clearEditErrorInfo != null) {
                    // Finger-up shows the focus background as an early cue, before the edit box
                    // reports focus.
                    if (isNeedSetBg) {
                        relativeRoot.setBackgroundResource(backgroundSourceFocusId);
                    }
                    clearEditErrorInfo.clearErrorInfo();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setHintColor(int color) {
        if (tvShowHint != null) {
            tvShowHint.setTextColor(color);
        }
        if (tvEditHint != null) {
            tvEditHint.setTextColor(color);
        }
        if (editContent != null) {
            editContent.setHintTextColor(color);
        }
    }

    /*删除图标*/
    public void setDeleteIcon(int iconSource) {
        if (ivDelete == null) {
            return;
        }
        ivDelete.setImageResource(iconSource);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Background changes are sent to the inner root so the focus and unfocus switching keeps
        // control of the same view.
        relativeRoot.setBackgroundResource(resid);
    }
    /*编辑框输入内容是加粗样式*/
    public void setEditInputTextBoldStyle() {
        if (editContent != null) {
            // A null typeface or a non-bold one is replaced with the bold default, and the head is
            // bolded with it. An already bold typeface, and the head, are left as they are.
            if (editContent.getTypeface() == null) {
                editContent.setTypeface(Typeface.DEFAULT_BOLD);
                tv_head.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (!editContent.getTypeface().isBold()) {
                editContent.setTypeface(Typeface.DEFAULT_BOLD);
                tv_head.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // On down, every pointer is tested against the visible delete icon. A hit claims the whole
        // gesture, so the edit box never gets focus or a cursor move from that tap.
        if (action == MotionEvent.ACTION_DOWN) {
            int pointerCount = event.getPointerCount();
            for (int i = 0; i < pointerCount; i++) {
                float clickX = event.getX(i);
                float clickY = event.getY(i);
                //判断删除按钮的触摸包裹区域
                if (ivDelete != null && ivDelete.getVisibility() == VISIBLE && touchEventInView(ivDelete, clickX, clickY)) {
                    isDeleteTouched = true;
                    return true;
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // While a delete gesture is active, moves are consumed so children do not react to
            // them.
            if (isDeleteTouched) {
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (isDeleteTouched) {
                // Only a finger-up counts as a tap, even if the finger moved off the icon. A
                // cancel just resets the flag without clearing the text.
                if (action == MotionEvent.ACTION_UP) {
                    ivDelete.performClick();
                }
                isDeleteTouched = false;
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean touchEventInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        // The bounds come from the view's position inside its parent, and the edges count as
        // inside. Example: left 300 and width 48 accept x from 300 to 348.
        int viewLeft = view.getLeft();
        int viewTop = view.getTop();
        int viewRight = view.getWidth() + viewLeft;
        int viewBottom = view.getHeight() + viewTop;

        return x >= viewLeft && x <= viewRight && y >= viewTop && y <= viewBottom;
    }
}
