/*
 * Draws a fixed number of code boxes itself and paints each typed digit centered in its box, in
 * place of the EditText's normal text. The constructor reads box size, count, gap, drawables and
 * text size from CodeEditTextAttrs. onMeasure sizes the view and computes the left offset that
 * onDraw uses to center the row. The error look can be set through setIsError only when every box
 * is filled, and a finger release on a full erroneous code clears both the text and the error.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiEditText;

/**
 * 验证码输入框
 */

public class CodeEditTextView extends LaLiEditText {
    /**
     * Shared paint for the digits: white, anti-aliased and centered horizontally on the x it is
     * given.
     */
    private TextPaint textPaint = new TextPaint();

    private int dimensionCodeWidth;
    private int dimensionCodeHeight;
    private int codeLength;
    private int dimensionCodePadding;
    /**
     * Left offset that centers the row of boxes. onMeasure writes it and onDraw reads it, so it
     * stays 0 until the first measure.
     */
    private int dimensionMarginLeft;

    private Drawable drawableEdit;
    private Drawable drawableErrorEdit;
    private Drawable drawableFocusEdit;
    private boolean isError;
    private OnClearWarnInfoListener onClearWarnInfoListener;

    public CodeEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeEditTextAttrs);
        // Unset attributes fall back to 20dp boxes, 6 boxes, 10dp gaps and 16dp text.
        dimensionCodeWidth = (int) typedArray.getDimension(R.styleable.CodeEditTextAttrs_codeEditTextWidth, dp2px(20));
        dimensionCodeHeight = (int) typedArray.getDimension(R.styleable.CodeEditTextAttrs_codeEditTextHeight, dp2px(20));
        codeLength = typedArray.getInteger(R.styleable.CodeEditTextAttrs_codeEditTextLength, 6);
        dimensionCodePadding = (int) typedArray.getDimension(R.styleable.CodeEditTextAttrs_codeEditTextPadding, dp2px(10));

        drawableEdit = typedArray.getDrawable(R.styleable.CodeEditTextAttrs_codeEditTextDrawable);
        drawableFocusEdit = typedArray.getDrawable(R.styleable.CodeEditTextAttrs_codeEditTextFocusDrawable);
        drawableErrorEdit = typedArray.getDrawable(R.styleable.CodeEditTextAttrs_codeEditTextErrorDrawable);

        float dimensionText = typedArray.getDimension(R.styleable.CodeEditTextAttrs_codeEditTextSize, dp2px(16));
        typedArray.recycle();
        textPaint.setTextSize(dimensionText);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);

        // 移出背景 可用setBackground添加自定义状态的背景图
        setBackground(null);
        // 设置输入框的标签,不显示长按复制、粘贴等菜单
        setLongClickable(false);
        // Hiding the cursor and limiting input to the number class keeps the native EditText parts
        // out of the custom box display.
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel. For 7dp at density 1.5
        // this gives 10.5 + 0.5 = 11.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without the normal box drawable nothing is drawn, not even the typed digits.
        // super.onDraw is never called, so the EditText's own text never appears.
        if (drawableEdit == null) {
            return;
        }
        int length = getEditableText().length();
        Rect rect = new Rect();
        rect.top = 0;
        rect.bottom = dimensionCodeHeight;
        // 画边框
        for (int i = 0; i < codeLength; i++) {
            // Slot i starts at margin + i × (width + gap). With 60px boxes, a 30px gap and no
            // margin, slot 2 spans 180 to 240.
            rect.left = dimensionMarginLeft + i * (dimensionCodeWidth + dimensionCodePadding);
            rect.right = rect.left + dimensionCodeWidth;
            // The error drawable replaces every box only while the code is complete and an error
            // drawable exists; otherwise each box gets the normal drawable.
            if (isError && length == this.codeLength && drawableErrorEdit != null) {
                drawableErrorEdit.setBounds(rect);
                drawableErrorEdit.draw(canvas);
            } else {
                drawableEdit.setBounds(rect);
                drawableEdit.draw(canvas);
                // The focus overlay goes on the slot whose index equals the text length, which is
                // the next empty box. With a full code, no slot gets it.
                if (length == i) {
                    if (drawableFocusEdit != null) {
                        drawableFocusEdit.setBounds(rect);
                        drawableFocusEdit.draw(canvas);
                    }
                }
            }
        }

        // 画文字
        for (int i = 0; i < length; i++) {
            float x = dimensionMarginLeft + i * (dimensionCodeWidth + dimensionCodePadding);
            String text = String.valueOf(getEditableText().toString().charAt(i));
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Text height is capped at the box height so the vertical offset below never goes
            // negative.
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            if (dimensionCodeHeight < textHeight) {
                textHeight = dimensionCodeHeight;
            }
            // The text block is centered vertically in the box, then fontMetrics.bottom is
            // subtracted to move from the block's bottom edge up to the baseline.
            canvas.drawText(text, x + dimensionCodeWidth / 2,
                    dimensionCodeHeight - (dimensionCodeHeight - textHeight) / 2f - fontMetrics.bottom,
                    textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        // The view is never measured smaller than one box high or the full row wide, even when the
        // parent offers less.
        heightSize = heightSize < dimensionCodeHeight ? dimensionCodeHeight : heightSize;
        // Row width is n boxes plus n − 1 gaps. Defaults at density 3 give 6 × 60 + 5 × 30 =
        // 510px.
        int width = dimensionCodeWidth * codeLength + dimensionCodePadding * (codeLength - 1);
        widthSize = widthSize < width ? width : widthSize;
        int widthSpec = MeasureSpec.makeMeasureSpec(widthSize, widthModel);
        int heightSpec = MeasureSpec.makeMeasureSpec(heightSize, heightModel);
        // Leftover width is split evenly on both sides. With 600px available and a 510px row, the
        // margin is 45px.
        dimensionMarginLeft = (widthSize - width) / 2;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event is handled here; every event still goes to the EditText
        // afterwards, so its normal touch handling remains.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isError) {
                // A complete code in error is wiped on tap so the user can retype it from the
                // first box.
                if (codeLength != 0 && codeLength == getEditableText().length()) {
                    isError = false;
                    setText("");
                }
            }
            // The listener is called on every finger-up, with or without an error.
            if (onClearWarnInfoListener != null) {
                onClearWarnInfoListener.clearWarnInfo();
            }
        }
        return super.onTouchEvent(event);
    }

    public void setIsError(boolean isError) {
        // Calls made while the code is incomplete are ignored, so the error state can change only
        // when every box is filled.
        if (getEditableText().length() == codeLength) {
            this.isError = isError;
            invalidate();
        }
    }

    public void setOnClearWarnInfoListener(OnClearWarnInfoListener onClearWarnInfoListener) {
        this.onClearWarnInfoListener = onClearWarnInfoListener;
    }

    public interface OnClearWarnInfoListener {
        /**
         * 清除提示信息
         */
        void clearWarnInfo();
    }
}
