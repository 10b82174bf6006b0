/*
 * Draws an ImageSpan bitmap vertically centred on its text line. It starts from a bottom-aligned
 * position and moves the drawable up by half the gap between the font height and the drawable
 * height.
 */
package com.soldevan.trading.baselib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap, ALIGN_CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas
            , CharSequence text, int start, int end, float x
            , int top, int y, int bottom, @NonNull Paint paint) {

        Drawable drawable = getDrawable();

        canvas.save();

        // Center the drawable vertically against the line's font height
        float transY  = (bottom - drawable.getBounds().bottom)
                - ((paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top)/2
                    - drawable.getBounds().height()/ 2);
        // Example: bottom 100, a 20-pixel drawable with bounds bottom 20, and font top -30 and
        // bottom 10 give 80 - (20 - 10) = 70, so the drawable spans 70 to 90.
        canvas.translate(x, transY);

        drawable.draw(canvas);

        canvas.restore();
    }
}
