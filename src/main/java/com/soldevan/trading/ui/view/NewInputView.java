/*
 * Builds a compound text-input field inside a RelativeLayout: a background container, an optional
 * left icon, a floating hint label, the editable text, a clear button, an error line and a head
 * text/image. The constructors call init, which inflates the layout, reads styled attributes (or
 * defaults when none are given), applies sizes, colours and margins to the looked-up views, and
 * then wires the listeners. The focus and text listeners move the hint between the field and the
 * label, show or hide the clear button, hide the error line and reset the background, then forward
 * each event to the optional outside listeners. The current background status is cached in the
 * container's tag, so repeated calls with the same status do nothing.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.ScreenUtil;

/**
 * Every view field is assigned in init, which each constructor runs, so the public setters that
 * use them without null checks can run right after construction.
 */
public class NewInputView extends RelativeLayout {
    private LinearLayout layoutView;
    public OnEditTextChange onEditTextChange;
    private TextView tvError;
    private TextView tvHint;
    private TextView tvHeard;

    /**
     * The floating label is shown only when both this flag and isHintVisible are true; it defaults
     * to true, so isHintVisible alone decides it unless setNeedTopHint(false) is called.
     */
    boolean isNeedTopHint = true;
    boolean openSyn = false;
    private LaliClearEditText edtInput;
    private ImageView clearIcon;
    public OnFocusChangeEvent onFocusChangeEvent;
    /**
     * Read from the tv_hint_view_visible attribute, defaulting to false, which keeps the floating
     * label logic off.
     */
    boolean isHintVisible;
    boolean isClearIconVisible;
    private LinearLayout layoutEditInput;
    private ImageView img_head;
    private LinearLayout layoutInput;
    /**
     * Drawable resource ids that setInputStatus swaps on the container: errorBg for status 1,
     * normalBg for any other status.
     */
    int normalBg;
    int errorBg;
    /**
     * Stays -1 when the attribute is absent; the value 2 makes setEditInputTextBoldStyle keep the
     * current typeface.
     */
    private int fontName = -1;
    /**
     * Kept so the in-field hint can be put back when focus leaves, because gaining focus blanks it
     * while the floating label takes over.
     */
    String inputEditViewHint;

    public NewInputView(Context context) {
        super(context);
        // With no AttributeSet, init applies the default attribute values and looks up every view.
        init(context, null);
    }

    public interface OnFocusChangeEvent {
        public void onChange(View v, boolean hasFocus);
    }

    /**
     * Static accessors read the inner views straight from a given instance.
     */
    public static LaliClearEditText getEdtInputView(NewInputView viewOf) {
        return viewOf.edtInput;
    }

    public static TextView getTvHintView(NewInputView viewOf) {
        return viewOf.tvHint;
    }
    public static ImageView getClearIconView(NewInputView viewOf) {
        return viewOf.clearIcon;
    }

    public static LinearLayout getLayoutViewOf(NewInputView viewOf) {
        return viewOf.layoutView;
    }

    public static TextView getTvErrorView(NewInputView viewOf) {
        return viewOf.tvError;
    }

    /**
     * Called last in init, because every listener body reads views that init has just looked up.
     */
    private void initListener() {

        edtInput.setEditFocusChangeListener(new LaliClearEditText.EditFocusChangeListener() {
            @Override
            public void hasFocus(boolean hasFocus) {
                String text = edtInput.getText().toString();
                // On focus the background goes back to normal, the container is marked selected
                // for selector drawables, and with both hint flags set the in-field hint is
                // blanked so the label above shows it instead.
                if (hasFocus) {
                    setInputStatus(0);
                    layoutView.setSelected(true);
                    if (isHintVisible && isNeedTopHint) {
                        edtInput.setHint("");
                        tvHint.setVisibility(View.VISIBLE);
                    }
                    // The clear button needs both non-empty text and isClearIconVisible; empty
                    // text always hides it.
                    if (text.length() <= 0) {
                        clearIcon.setVisibility(View.GONE);
                    } else {
                        if (isClearIconVisible) {
                            clearIcon.setVisibility(View.VISIBLE);
                        } else {
                            clearIcon.setVisibility(View.GONE);
                        }
                    }
                    tvError.setVisibility(View.GONE);
                } else {
                    // On blur the stored hint returns to the field and the clear button hides; the
                    // label stays only when text is present, e.g. "42" keeps it visible, "" hides
                    // it.
                    edtInput.setHint(inputEditViewHint);
                    layoutView.setSelected(false);
                    clearIcon.setVisibility(View.GONE);
                    if (isHintVisible) {
                        if (text.length() <= 0) {
                            tvHint.setVisibility(View.GONE);
                        } else {
                            if (isNeedTopHint) {
                                tvHint.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Outside listeners are told after the internal views are updated, and they
                // receive the inner EditText, not this container.
                if (onFocusChangeEvent != null) {
                    onFocusChangeEvent.onChange(edtInput, hasFocus);
                }
            }
        });
        edtInput.setOnSearchTextChangeListener(new LaliClearEditText.OnSearchTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence subSequence, int i, int before, int count) {
                if (onEditTextChange != null) {
                    onEditTextChange.beforeTextChanged(subSequence, i, before, count);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (onEditTextChange != null) {
                    onEditTextChange.onTextChanged(s, start, before, count);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the clear button; the label's visibility then depends on
                // whether focus is inside this container.
                if (s.length() <= 0) {
                    clearIcon.setVisibility(View.GONE);

                    // Called on the container, this is true while the inner EditText holds focus,
                    // since a parent reports focus held by any descendant.
                    if (hasFocus()) {
                        if (isHintVisible && isNeedTopHint) {
                            edtInput.setHint("");
                            tvHint.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (isHintVisible) {
                            tvHint.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With text present, the clear button shows only when the field is focused and
                    // the flag allows it.
                    if (edtInput.hasFocus()) {
                        if (isClearIconVisible) {
                            clearIcon.setVisibility(View.VISIBLE);
                        } else {
                            clearIcon.setVisibility(View.GONE);
                        }
                    } else {
                        clearIcon.setVisibility(View.GONE);
                    }
                }
                // Any edit hides the error line and resets the background, so an error set through
                // setInputStatus(1, text) lasts only until the next change to the text.
                tvError.setVisibility(View.GONE);
                setInputStatus(0);
                if (onEditTextChange != null) {
                    onEditTextChange.afterTextChanged(s);
                }
            }

        });

        // Empties the field and reports the click to the analytics helper.
        clearIcon.setOnClickListener(v -> {
            edtInput.setText("");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The same listener goes to both the head text and the head image.
     */
    public void setHeadClick(View.OnClickListener onClickListener) {
        if (tvHeard != null) {
            tvHeard.setOnClickListener(onClickListener);
        }
        if (img_head != null) {
            img_head.setOnClickListener(onClickListener);
        }
    }

    private void setFontStyle(int fontId) {
        Typeface inputFont = Typeface.create(ResourcesCompat.getFont(getContext(), fontId), Typeface.NORMAL);
        edtInput.setTypeface(inputFont);
    }

    public NewInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public NewInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The head text is replaced only when cur is non-empty; null or "" keeps the previous text
     * while visibility still follows isShow.
     */
    public void showHeard(boolean isShow, String cur) {
        if (isShow) {
            tvHeard.setVisibility(VISIBLE);

        } else {
            tvHeard.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(cur)) {
            tvHeard.setText(cur);
        }
    }

    public View getClearView() {
        return clearIcon;
    }

    public EditText getInputEdt() {
        return edtInput;
    }

    /**
     * Public and called by every constructor; calling it again would inflate a second copy of the
     * layout into this view.
     */
    public void init(Context context, AttributeSet attrs) {
        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.edt_input_new_layout, this, true);
        {
            // With attrs null, each lookup below returns its given default.
            TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.NewInputView);
            normalBg = mTypeArray.getResourceId(R.styleable.NewInputView_normal_bg_res,
                    R.drawable.selector_edit_bg_amount);
            errorBg = mTypeArray.getResourceId(R.styleable.NewInputView_error_bg_res,
                    R.drawable.view_edit_shape_stroke_error_bg);

            // -1 is a sentinel meaning keep the height from the layout; any other dimension
            // overrides it in pixels.
            float viewHeight = mTypeArray.getDimension(R.styleable.NewInputView_view_height, -1);
            // -1 means no left icon was set, which hides the icon below.
            int iconResId = mTypeArray.getResourceId(R.styleable.NewInputView_left_icon, -1);
            float iconLeftMargin = mTypeArray.getDimension(R.styleable.NewInputView_left_icon_left_margin,
                    ScreenUtil.dip2px(context, 12));

            //输入框
            float inputViewMarginLeft = mTypeArray.getDimension(R.styleable.NewInputView_input_view_margin_left,
                    ScreenUtil.dip2px(context, 13));
            float inputViewRightLeft = mTypeArray.getDimension(R.styleable.NewInputView_input_view_margin_right,
                    ScreenUtil.dip2px(context, 13));
            float hintViewBottomMargin = mTypeArray.getDimension(R.styleable.NewInputView_hint_view_bottom_margin, 0);
            float hintViewSize = mTypeArray.getDimension(R.styleable.NewInputView_hint_view_size,
                    ScreenUtil.dip2px(context, 12));
            int hintViewTextColor = mTypeArray.getColor(R.styleable.NewInputView_hint_view_color,
                    getResources().getColor(R.color.color_6E88A8));
            // May be null when the attribute is missing, leaving the label empty.
            String hintViewTextContent = mTypeArray.getString(R.styleable.NewInputView_hint_content);

            float inputViewSize = mTypeArray.getDimension(R.styleable.NewInputView_input_view_size,
                    ScreenUtil.dip2px(context, 14));
            int inputViewTextColor = mTypeArray.getColor(R.styleable.NewInputView_input_view_color,
                    getResources().getColor(R.color.white));
            int inputViewHintTextColor = mTypeArray.getColor(R.styleable.NewInputView_input_view_hint_color,
                    getResources().getColor(R.color.color_6E88A8));
            fontName = mTypeArray.getInt(R.styleable.NewInputView_input_view_font_name, -1);
            inputEditViewHint = mTypeArray.getString(R.styleable.NewInputView_input_view_hint);
            int resourceId = mTypeArray.getResourceId(R.styleable.NewInputView_clear_icon, R.mipmap.icon_edit_clear);
            isHintVisible = mTypeArray.getBoolean(R.styleable.NewInputView_tv_hint_view_visible, false);

            layoutView = (LinearLayout) findViewById(R.id.layout_view);
            ImageView leftIcon = (ImageView) findViewById(R.id.left_icon);
            clearIcon = (ImageView) findViewById(R.id.icon_clear);
            tvHint = (TextView) findViewById(R.id.tv_input_hint);

            tvError = (TextView) findViewById(R.id.tv_error);
            edtInput = (LaliClearEditText) findViewById(R.id.edt_input);
            tvHeard = (TextView) findViewById(R.id.tv_heard);
            img_head = (ImageView) findViewById(R.id.img_head);
            layoutEditInput = (LinearLayout) findViewById(R.id.layout_edit_input);
            layoutInput = (LinearLayout) findViewById(R.id.layout_input);
            // The normal background is applied before any status tag exists, so the first
            // setInputStatus call always applies its drawable.
            layoutView.setBackgroundResource(normalBg);
            if (viewHeight != -1) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutView.getLayoutParams();
                // The pixel dimension is truncated to an int, e.g. 44.6 becomes 44.
                lp.height = (int) viewHeight;
                layoutView.setLayoutParams(lp);
            }

            if (iconResId == -1) {
                leftIcon.setVisibility(View.GONE);
            } else {
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setImageResource(iconResId);
            }
            LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) leftIcon.getLayoutParams();
            iconLayoutParams.leftMargin = (int) iconLeftMargin;
            leftIcon.setLayoutParams(iconLayoutParams);
            // getDimension already returns pixels, so the size is set as raw pixels to avoid
            // scaling a second time.
            edtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputViewSize);
            tvHeard.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputViewSize);
            edtInput.setTextColor(inputViewTextColor);
            edtInput.setHintTextColor(inputViewHintTextColor);
            edtInput.setHint(inputEditViewHint);
            // The cast relies on the inflated layout putting layoutInput inside a LinearLayout.
            LinearLayout.LayoutParams inputViewLayoutParams = (LinearLayout.LayoutParams) layoutInput.getLayoutParams();
            inputViewLayoutParams.leftMargin = (int) inputViewMarginLeft;
            inputViewLayoutParams.rightMargin = (int) inputViewRightLeft;
            layoutInput.setLayoutParams(inputViewLayoutParams);
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintViewSize);
            tvHint.setTextColor(hintViewTextColor);
            tvHint.setText(hintViewTextContent);
            LinearLayout.LayoutParams inputHintLayoutParams = (LinearLayout.LayoutParams) tvHint.getLayoutParams();
            inputHintLayoutParams.bottomMargin = (int) hintViewBottomMargin;
            tvHint.setLayoutParams(inputHintLayoutParams);
            clearIcon.setImageResource(resourceId);
            // The clear button starts hidden and appears only through the focus and text
            // listeners.
            clearIcon.setVisibility(GONE);
            mTypeArray.recycle();
            initListener();
        }
    }

    /**
     * setFilters replaces any filters set before, e.g. passing new InputFilter[]{new
     * NumberInputFilter()} leaves only that filter.
     */
    public void setCondition(int inputType, InputFilter[] filters) {
        edtInput.setInputType(inputType);
        edtInput.setFilters(filters);
    }

    /**
     * The clear button is hidden on both disabling and enabling; it appears again only on the next
     * focus or text event.
     */
    public void setEdit(boolean isEdit) {
        edtInput.setEnabled(isEdit);
        clearIcon.setVisibility(View.GONE);
    }

    /**
     * Returns "" rather than throwing when the field was never found.
     */
    public String getText() {
        if (edtInput == null) {
            return "";
        }
        return edtInput.getText().toString();
    }

    /**
     * Only stored; the label changes on the next focus or text event, not now.
     */
    public void setNeedTopHint(boolean needTopHint) {
        isNeedTopHint = needTopHint;
    }

    /**
     * A field with no typeface gets the default bold one; with fontName 2 the existing typeface is
     * kept; otherwise a non-bold typeface is replaced by the default bold, which drops any custom
     * font family.
     */
    public void setEditInputTextBoldStyle() {
        if (edtInput != null) {
            if (edtInput.getTypeface() == null) {
                edtInput.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                if (fontName == 2) {
                    return;
                }
                if (!edtInput.getTypeface().isBold()) {
                    edtInput.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

        }

    }

    /**
     * Status 1 selects errorBg and every other value normalBg; the tag holds the last status, so
     * setInputStatus(1) twice applies the drawable once, and setInputStatus(0) afterwards switches
     * back.
     */
    public void setInputStatus(int status) {
        if (layoutView.getTag() instanceof Integer) {
            int lastInputViewStatus = (int) layoutView.getTag();
            if (status == lastInputViewStatus) {
                return;
            }
        }

        if (status == 1) {
            layoutView.setBackgroundResource(errorBg);
        } else if (status == 0) {
            layoutView.setBackgroundResource(normalBg);
        } else {
            layoutView.setBackgroundResource(normalBg);
        }
        layoutView.setTag(status);
    }

    /**
     * The error line is updated before the status check, so new text shows even when the status is
     * unchanged and the method returns early.
     */
    public void setInputStatus(int status, String errorText) {
        if (!TextUtils.isEmpty(errorText)) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(errorText);
        } else {
            tvError.setVisibility(View.GONE);
        }
        if (layoutView.getTag() instanceof Integer) {
            int lastInputViewStatus = (int) layoutView.getTag();
            if (status == lastInputViewStatus) {
                return;
            }
        }
        if (status == 1) {
            layoutView.setBackgroundResource(errorBg);
        } else if (status == 0) {
            layoutView.setBackgroundResource(normalBg);
        } else {
            layoutView.setBackgroundResource(normalBg);
        }
        layoutView.setTag(status);

    }


    public void setTopHintContent(String hint) {
        tvHint.setText(hint);
    }


    /**
     * Stored as well as applied, so the focus listener can restore this hint on blur.
     */
    public void setHint(String hint) {
        inputEditViewHint = hint;
        edtInput.setHint(inputEditViewHint);
    }


    /**
     * A null text is ignored; otherwise the label is set up for filled text before the text itself
     * is written.
     */
    public void setText(String text) {
        if (text == null) {

            return;
        }
        if (isHintVisible) {
            if (isNeedTopHint) {
                tvHint.setVisibility(View.VISIBLE);
            }
        } else {
            tvHint.setVisibility(View.GONE);
        }
        edtInput.setText(text);
    }

    /**
     * Sets the drawable at once whatever the current status, and leaves the status tag as it was.
     */
    public void setNormalBg(int normalBg) {
        this.normalBg = normalBg;
        layoutView.setBackgroundResource(normalBg);
    }

    /**
     * Size is in raw pixels, like the attribute sizes in init.
     */
    public void setInputTextSize(float textSize) {
        if (edtInput != null) {
            edtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * The index must lie within the current text length, or EditText throws
     * IndexOutOfBoundsException.
     */
    public void setSelection(int length) {
        edtInput.setSelection(length);
    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    public void setOnEditTextChange(OnEditTextChange keyboardLinearLayout) {
        onEditTextChange = keyboardLinearLayout;
    }

    public void setOnFocusChangeEvent(OnFocusChangeEvent fcEvent) {
        onFocusChangeEvent = fcEvent;
    }

    /**
     * Receives the inner field's text events as forwarded by initListener; afterTextChanged
     * arrives after the clear button, label, error line and background are updated.
     */
    public interface OnEditTextChange {
        public void beforeTextChanged(CharSequence s, int start, int count, int after);

        public void onTextChanged(CharSequence s, int start, int before, int count);

        public void afterTextChanged(Editable s);
    }

    public void setHeardTextColor(int color) {
        tvHeard.setTextColor(color);
    }
}
