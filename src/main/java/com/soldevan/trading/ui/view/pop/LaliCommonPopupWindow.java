package com.soldevan.trading.ui.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup built through its Builder: a content view and a size. It takes focus and closes on a
 * touch outside.
 */
public class LaliCommonPopupWindow extends PopupWindow {

    private LaliCommonPopupWindow(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width = -2;
        private int height = -2;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public LaliCommonPopupWindow create() {
            LaliCommonPopupWindow popupWindow = new LaliCommonPopupWindow(context);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return popupWindow;
        }
    }
}
