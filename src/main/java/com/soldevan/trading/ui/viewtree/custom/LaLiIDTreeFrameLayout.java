package com.soldevan.trading.ui.viewtree.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's tab container (frame_base); each tab fragment in it is captured on its own.
 */
public class LaLiIDTreeFrameLayout extends LaLiIDTreeBaseFrameLayout {

    public LaLiIDTreeFrameLayout(Context context) {
        super(context);
    }

    public LaLiIDTreeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LaLiIDTreeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
