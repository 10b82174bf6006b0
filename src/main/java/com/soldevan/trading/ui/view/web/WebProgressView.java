package com.soldevan.trading.ui.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning loading indicator shown over a page until it has loaded.
 */
public class WebProgressView extends ProgressBar {

    public WebProgressView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public WebProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
