/*
 * Abstract FrameLayout base that, during construction, inflates the subclass's layout into itself.
 * It then calls the overridable hooks in a fixed order: attributes, views, listeners, data.
 */
package com.soldevan.trading.ui.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class LaliBaseFrameLayout extends FrameLayout {

    public LaliBaseFrameLayout(Context context) {
        super(context);
        init(context,null);
    }

    protected Context context;
    protected View rootView;

    public abstract int layoutId();

    public LaliBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Runs from the superclass constructor, before subclass field initializers execute. Overridden
     * hooks therefore see subclass fields at their default values.
     */
    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        // A layoutId of 0 skips inflation and attribute handling, leaving rootView null, but the
        // three hooks still run.
        if (layoutId() != 0) {
            // With attachToRoot true, inflate returns this layout itself, so rootView is the view,
            // not the inflated child.
            rootView = LayoutInflater.from(context).inflate(layoutId(), this , true);

            if(attrs != null){
                initAttributeSet(attrs);
            }
        }
        initView();
        initListener();
        initData();
    };

    public void initAttributeSet(AttributeSet attributeSet) {

    }

    public void initView(){

    }

    public void initListener(){

    }

    public void initData(){

    }
}
