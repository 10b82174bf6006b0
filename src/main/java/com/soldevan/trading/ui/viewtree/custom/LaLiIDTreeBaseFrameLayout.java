package com.soldevan.trading.ui.viewtree.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container whose content is captured as pages of their own (such as the tab fragments of the
 * main screen). The page tree around it records it without its children.
 */
public abstract class LaLiIDTreeBaseFrameLayout extends FrameLayout {

    public LaLiIDTreeBaseFrameLayout(Context context) {
        super(context);
    }

    public LaLiIDTreeBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LaLiIDTreeBaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
