package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup placed relative to an anchor view. Vertical position: 0 centre, 1 above, 2 below, 3 top
 * edges aligned, 4 bottom edges aligned. Horizontal position: 0 centre, 1 left of, 2 right of,
 * 3 left edges aligned, 4 right edges aligned.
 */
public class LaliDetailPop extends PopupWindow {

    public LaliDetailPop(Context context) {
        super(context);
    }

    /**
     * Measures the content, works out its offset from the anchor's bottom-left corner and shows
     * it as a drop-down. With fitInScreen the window may be moved to stay on screen.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View contentView = getContentView();
        int widthSpec = getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY)
                : getWidth() == -1 ? View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredW = contentView.getMeasuredWidth();
        int measuredH = contentView.getMeasuredHeight();
        int y;
        switch (vertPos) {
            case 1:
                y = -anchor.getHeight() - measuredH;
                break;
            case 2:
                y = 0;
                break;
            case 3:
                y = -anchor.getHeight();
                break;
            case 4:
                y = -measuredH;
                break;
            default:
                y = -anchor.getHeight() / 2 - measuredH / 2;
                break;
        }
        int x;
        switch (horizPos) {
            case 1:
                x = -measuredW;
                break;
            case 2:
                x = anchor.getWidth();
                break;
            case 3:
                x = 0;
                break;
            case 4:
                x = anchor.getWidth() - measuredW;
                break;
            default:
                x = anchor.getWidth() / 2 - measuredW / 2;
                break;
        }
        showAsDropDown(anchor, x, y);
    }
}
