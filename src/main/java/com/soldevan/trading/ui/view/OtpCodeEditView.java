/*
 * Renders an OTP field as codeLength fixed-size boxes painted directly on the canvas instead of
 * normal EditText text, centered horizontally by a left margin computed in onMeasure. onDraw
 * paints each box with the error, normal or normal-plus-focus drawable, then each entered
 * character centered in its box, then a custom cursor in the next empty box. The cursor rectangle
 * is held in cursorRect and recomputed on focus, text change, touch and showError. Its alpha comes
 * from a reversing ValueAnimator that is started only when focused and not full, and is stopped on
 * focus loss or detach. Touching a full code in error state clears both the error and the text.
 */
package com.soldevan.trading.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiEditText;

import java.lang.reflect.Field;

/**
 * OTP 验证码输入框组件类。
 * <p>
 * 该类继承自 LaLiEditText，主要用于实现带有自定义光标效果、动态输入框样式、以及错误状态提示等功能的验证码输入控件。
 * 支持自定义输入框宽度、高度、间距、背景、焦点样式、错误样式、光标颜色等属性，并通过属性动画实现光标闪烁效果。
 */
public class OtpCodeEditView extends LaLiEditText {
    /**
     * 验证码输入框宽度（像素）
     */
    private int dimensionCodeWidth;
    /**
     * 验证码输入框高度（像素）
     */
    private int dimensionCodeHeight;
    /**
     * 验证码输入框字符数量
     */
    private int codeLength;
    /**
     * 验证码框间距（像素）
     */
    private int dimensionCodePadding;
    /**
     * 普通状态下的背景 Drawable
     */
    private Drawable drawableEdit;
    /**
     * 焦点状态下的背景 Drawable
     */
    private Drawable drawableFocusEdit;
    /**
     * 错误状态下的背景 Drawable
     */
    private Drawable drawableErrorEdit;
    /**
     * 用于绘制验证码文字的画笔
     */
    private TextPaint textPaint = new TextPaint();
    /**
     * 左边距（像素）
     */
    private int dimensionMarginLeft;
    /**
     * 是否处于错误状态
     */
    private boolean isError;
    /**
     * 光标宽度（像素）
     */
    private int cursorWidth = 2;
    /**
     * 光标是否可见
     */
    private boolean isCursorVisible = true;  // 初始可见
    /**
     * 光标绘制区域
     */
    private Rect cursorRect = new Rect();
    /**
     * 光标颜色
     */
    private int cursorColor;
    /**
     * 光标闪烁的属性动画
     */
    private ValueAnimator cursorAnimator;
    /**
     * 光标闪烁间隔时间（毫秒）
     */
    private long cursorBlinkInterval = 1000;
    /**
     * 光标透明度（用于动画）
     */
    private int cursorAlpha = 255;
    /**
     * 光标高度（像素）
     */
    private int cursorHeight;
    /**
     * 光标上下边距（像素）
     */
    private int cursorMarginVertical;

    /**
     * 清除警告信息监听器接口。
     * <p>
     * 用于通知外部当输入框被点击时，清除相关的警告信息。
     */
    public interface OnClearWarnInfoListener {
        /**
         * 清除警告信息的回调方法
         */
        void clearWarnInfo();
    }

    /**
     * 清除警告信息监听器实例
     */
    private OnClearWarnInfoListener onClearWarnInfoListener;

    /**
     * 设置清除警告信息监听器
     *
     * @param onClearWarnInfoListener 监听器实例
     */
    public void setOnClearWarnInfoListener(OnClearWarnInfoListener onClearWarnInfoListener) {
        // The listener is notified on every ACTION_UP in onTouchEvent, whether or not the error
        // state is reset.
        this.onClearWarnInfoListener = onClearWarnInfoListener;
    }


    /**
     * 创建光标的 Drawable。
     * <p>
     * 使用 RectShape 创建一个矩形的 Drawable，并设置其颜色为 cursorColor，宽度为 dp2px(cursorWidth)，高度为 cursorHeight。
     * 该 Drawable 将用作 EditText 的光标样式。
     *
     * @return 光标的 Drawable
     */
    @NonNull
    private Drawable createCursorDrawable() {
        ShapeDrawable cursorDrawable = new ShapeDrawable();
        cursorDrawable.setShape(new RectShape());
        cursorDrawable.getPaint().setColor(cursorColor);
        // cursorWidth is converted from dp while cursorHeight is already in pixels; at density 3
        // the drawable is 6 px wide.
        cursorDrawable.setBounds(0, 0, dp2px(cursorWidth), cursorHeight);
        return cursorDrawable;
    }


    public OtpCodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults apply when an attribute is missing: 20dp boxes, 6 characters, 10dp gaps and
        // 16dp text. The three drawables have no default and stay null if unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CodeEditTextAttrs);
        dimensionCodeWidth = (int) ta.getDimension(R.styleable.CodeEditTextAttrs_codeEditTextWidth, dp2px(20));
        dimensionCodeHeight = (int) ta.getDimension(R.styleable.CodeEditTextAttrs_codeEditTextHeight, dp2px(20));
        codeLength = ta.getInteger(R.styleable.CodeEditTextAttrs_codeEditTextLength, 6);
        dimensionCodePadding = (int) ta.getDimension(R.styleable.CodeEditTextAttrs_codeEditTextPadding, dp2px(10));
        drawableEdit = ta.getDrawable(R.styleable.CodeEditTextAttrs_codeEditTextDrawable);
        drawableFocusEdit = ta.getDrawable(R.styleable.CodeEditTextAttrs_codeEditTextFocusDrawable);
        drawableErrorEdit = ta.getDrawable(R.styleable.CodeEditTextAttrs_codeEditTextErrorDrawable);
        float textSize = ta.getDimension(R.styleable.CodeEditTextAttrs_codeEditTextSize, dp2px(16));
        cursorColor = ta.getColor(R.styleable.CodeEditTextAttrs_codeEditTextCursorColor, ContextCompat.getColor(context, R.color.color_0DC372));

        // All values are read before recycle, since a TypedArray must not be used after it is
        // recycled.
        ta.recycle();

        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);


        // Removing the background leaves only the box drawables visible behind the digits.
        setBackground(null);
        setLongClickable(false);//屏蔽长按
        setInputType(InputType.TYPE_CLASS_NUMBER);//类型仅为数字，如有需要在外部自行configView
        cursorMarginVertical = dp2px(12);
        // The cursor is the box height minus 12dp above and below; a 48dp box at density 2 gives
        // 96 − 2×24 = 48 px.
        cursorHeight = dimensionCodeHeight - cursorMarginVertical * 2;
        initCursorConfig(context);
    }

    private void initCursorAnimator() {
        // Each half-cycle lasts cursorBlinkInterval / 2 = 500 ms and the animation reverses
        // forever, so one full fade-in and fade-out takes 1000 ms.
        cursorAnimator = ValueAnimator.ofInt(0, 255);
        cursorAnimator.setDuration(cursorBlinkInterval / 2);
        cursorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        cursorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cursorAnimator.addUpdateListener(animation -> {
            cursorAlpha = (int) animation.getAnimatedValue();
            // Only the cursor area is invalidated to keep redraws small; while cursorRect is still
            // empty no invalidation happens.
            if (!cursorRect.isEmpty()) {
                invalidate(cursorRect.left, cursorRect.top, cursorRect.right, cursorRect.bottom);
            }
        });
    }

    private void initCursorConfig(Context context) {
        // The platform cursor is kept on, and its drawable is replaced just below so it matches
        // cursorColor.
        setCursorVisible(true);
        initCursorAnimator();

        // 初始化适当的光标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the cursor drawable can be set through the public setter.
            setTextCursorDrawable(createCursorDrawable());
        } else {
            try {
                // Older versions write the drawable resource id into TextView's private
                // mCursorDrawableRes field by reflection; if that fails, the trace is printed and
                // the field is left unchanged.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(this, R.drawable.cursor_color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // On gaining focus the rectangle is recomputed before blinking starts, so the first frame
        // lands in the right box; losing focus stops the blink and restores full alpha.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                updateCursorPosition();
                startCursorAnimationIfNeeded(); // 只有输入没满才启动
            } else {
                stopCursorBlinkAnimation();
            }
        });

        // 文字变化时更新光标位置并控制闪烁
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs after the buffer already holds the new text, so the cursor
                // moves to the box after the last character.
                refreshCursorPosition(OtpCodeEditView.this);
                restartCursorBlink(OtpCodeEditView.this); // 在文字变化时重启闪烁
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 获得焦点且输入未满时，如果光标未在闪烁，则启动光标闪烁动画
     */
    private void startCursorAnimationIfNeeded() {
        // Returns without starting when the view is unfocused or the code is already full; an
        // animator that is already running is left alone, so typing does not reset its phase.
        if (!hasFocus()) return;
        Editable editable = getEditableText();
        if (editable.length() >= codeLength) return;

        if (cursorAnimator == null || !cursorAnimator.isRunning()) {
            if (cursorAnimator == null) {
                // cursorAnimator is created in the constructor, so this rebuild only covers the
                // case where it is null.
                initCursorAnimator();
            }
            cursorAnimator.start();
        }
    }

    /**
     * 停止光标闪烁动画
     */
    private void stopCursorBlinkAnimation() {
        if (cursorAnimator != null && cursorAnimator.isRunning()) {
            // Canceling freezes the alpha mid-fade, so it is reset to 255 and the cursor area
            // redrawn, so the cursor is not shown half-faded.
            cursorAnimator.cancel();
            cursorAlpha = 255; // 恢复完全不透明
            invalidate(cursorRect); // 播放最后一帧合适的状态
        }
    }

    /**
     * Resumes blinking on reattach, but only under the same focus and not-full conditions.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCursorAnimationIfNeeded();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is stopped before detaching so its update listener no longer invalidates
        // this view.
        stopCursorBlinkAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * 更新光标屏幕上的位置。
     * <p>
     * 根据当前输入框的内容（数字数量）和布局，计算光标应该绘制的矩形区域，并将结果存储在 cursorRect 中。
     * 该方法在获得焦点、输入内容变化、点击及错误状态变化时被调用，确保光标始终绘制在正确的位置。
     */
    private void updateCursorPosition() {
        // With 20 px boxes, 10 px gaps, a zero margin and two digits typed, left = 2×30 = 60, plus
        // (20−2)/2 = 9, giving 69 to 71. min() keeps the cursor inside the last box once the text
        // reaches codeLength.
        int digitLength = getEditableText().length();
        int currentDigit = Math.min(digitLength, codeLength);
        int left = dimensionMarginLeft + currentDigit * (dimensionCodeWidth + dimensionCodePadding);
        left += (dimensionCodeWidth - cursorWidth) / 2;
        int top = cursorMarginVertical;
        // Here cursorWidth is used as raw pixels, unlike in createCursorDrawable.
        int right = left + cursorWidth;
        int bottom = dimensionCodeHeight - cursorMarginVertical;

        cursorRect.set(left, top, right, bottom);
    }


    public int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is never called, so EditText's own text and cursor rendering are skipped.
        // Without the normal drawable nothing at all is drawn, including digits and cursor.
        if (drawableEdit == null) {
            return;
        }

        int dataLength = getEditableText().length();  //输入框内容长度

        //绘制背景
        Rect bgRect = new Rect();
        bgRect.top = 0;
        bgRect.bottom = dimensionCodeHeight;
        // In error state every box uses the error drawable when one is set. Otherwise each box
        // gets the normal drawable, and filled boxes (i < dataLength) also get the focus drawable
        // on top; with 3 digits typed, boxes 0 to 2 are overlaid.
        for (int i = 0; i < codeLength; i++) {
            bgRect.left = dimensionMarginLeft + i * (dimensionCodeWidth + dimensionCodePadding);//距离左侧起始位置
            bgRect.right = bgRect.left + dimensionCodeWidth;
            if (isError && drawableErrorEdit != null) {//设置过错误样式且错误的时候
                drawableErrorEdit.setBounds(bgRect);
                drawableErrorEdit.draw(canvas);
            } else {
                drawableEdit.setBounds(bgRect);
                drawableEdit.draw(canvas);
                if (dataLength > 0) {
                    if (dataLength > i) {//输入框内容长度大于当前i的时候
                        if (drawableFocusEdit != null) {//设置过焦点样式
                            drawableFocusEdit.setBounds(bgRect);
                            drawableFocusEdit.draw(canvas);
                        }
                    }
                }
            }
        }

        //绘制字符
        for (int i = 0; i < dataLength; i++) {
            // Each character is centered in its box, because the paint uses CENTER alignment and x
            // is the box left plus half its width.
            int startX = dimensionMarginLeft + i * (dimensionCodeWidth + dimensionCodePadding);//距离左侧起始位置
            String str = String.valueOf(getEditableText().toString().charAt(i));
            //绘制文字时需要设置x，y轴的对齐方式
            Paint.FontMetrics metrics = textPaint.getFontMetrics();//拿到画笔的fontMetrics
            float textHeight = metrics.descent - metrics.ascent;//计算文字高度
            if (dimensionCodeHeight < textHeight) {//当边框大小 小于 文本高度时
                textHeight = dimensionCodeHeight;
            }
            // textHeight is capped at the box height, then the baseline sits at the box height
            // minus half the spare space minus metrics.bottom. For a 60 px box with ascent −30,
            // descent 8 and bottom 9, textHeight is 38 and y = 60 − 11 − 9 = 40.
            float y = dimensionCodeHeight - (dimensionCodeHeight - textHeight) / 2 - metrics.bottom;


            canvas.drawText(str, startX + dimensionCodeWidth / 2, y, textPaint);
        }

        // 最后单独绘制自定义光标
        drawCustomCursor(canvas);

    }

    private void drawCustomCursor(Canvas canvas) {
        // 绘制自定义光标
        if (hasFocus() && isCursorVisible && getEditableText().length() < codeLength) {
            // The cursor is painted only while focused, visible and not full, using the alpha set
            // by the animator.
            Paint cursorPaint = new Paint();
            cursorPaint.setColor(cursorColor);
            cursorPaint.setStyle(Paint.Style.FILL);
            cursorPaint.setAlpha(cursorAlpha); // 应用透明度
            canvas.drawRect(cursorRect, cursorPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The platform measurement is overridden: height is at least the box height and width at
        // least the content width. Six 20 px boxes with 10 px gaps give 6×20 + 5×10 = 170.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);//宽度测量模式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);//高度测量模式

        if (mHeight < dimensionCodeHeight) mHeight = dimensionCodeHeight;

        int normalWidth = (codeLength) * (dimensionCodeWidth) + (codeLength - 1) * dimensionCodePadding;
        if (mWidth < normalWidth) mWidth = normalWidth;

        MeasureSpec.makeMeasureSpec(mWidth, widthMode);
        MeasureSpec.makeMeasureSpec(mHeight, heightMode);
        //内容居中，计算左侧起始边距
        dimensionMarginLeft = (mWidth - normalWidth) / 2;
        this.setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up action resets state. The event is still passed to super, so EditText
        // keeps its normal touch handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isError) {
                // An error is cleared only when the code is full, so the user can retype from
                // empty; a codeLength of 0 never triggers the reset.
                if (codeLength != 0 && codeLength == getEditableText().length()) {
                    //如果错误标记的UI，则设置为正常UI，并清空其中文字
                    isError = false;
                    setText("");
                    updateCursorPosition();
                }
            }
            if (onClearWarnInfoListener != null) {
                onClearWarnInfoListener.clearWarnInfo();
            }
            // Focus is requested so the focus listener can start blinking, then the rectangle is
            // recomputed for the current text length.
            requestFocus();
            updateCursorPosition();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 显示错误样式
     *
     * @param isError 是否显示错误样式
     */
    public void showError(boolean isError) {
        // On API 29 and above, entering error state re-applies the cursor drawable. The full
        // invalidate repaints every box with the new style.
        this.isError = isError;
        setCursorVisible(true);
        if (isError && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextCursorDrawable(createCursorDrawable());
        }
        updateCursorPosition();
        invalidate();//刷新UI
    }

    /**
     * These static wrappers are what the TextWatcher calls; each one simply forwards to the given
     * view's instance method.
     */
    public static void restartCursorBlink(OtpCodeEditView view) {
        view.startCursorAnimationIfNeeded();
    }

    public static void refreshCursorPosition(OtpCodeEditView view) {
        view.updateCursorPosition();
    }
}
