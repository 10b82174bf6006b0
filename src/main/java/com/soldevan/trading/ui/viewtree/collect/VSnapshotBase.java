/*
 * Base class for view-tree snapshotting that turns views into plain values: an ARGB hex color
 * string, the resource entry name of a view's id, and a numeric type code. Subclasses inherit
 * popup, custom-tree and edit-listener settings that are set through the setters.
 */
package com.soldevan.trading.ui.viewtree.collect;

import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.soldevan.trading.baselib.views.custom.ActionTreeEditListener;
import com.soldevan.trading.ui.viewtree.custom.LaLiIDTreeBaseFrameLayout;

/**
 * 抓取View树的基础类
 */
public class VSnapshotBase {
    /**
     * These fields are written only by the setters below, and this class never reads them.
     */
    protected boolean isPopupWindowType;

    protected ActionTreeEditListener actionTreeEditListener;
    protected boolean isCustomViewTreeSelf;

    public String getColorHex(@ColorInt int colorInt) {
        // %08X prints a negative int as unsigned hex, so opaque red 0xFFFF0000 becomes
        // "#FFFF0000", with alpha first.
        return (String.format("#%08X", 0xFFFFFFFF & colorInt));
    }

    public String getResourceId(View v) {
        try {
            // A view with no id gives an empty string, and an id the resources cannot name gives
            // "Unknown".
            if (v.getId() == View.NO_ID) {
                return "";
            } else {
                return v.getResources().getResourceEntryName(v.getId());
            }
        } catch (Exception e) {
            return "Unknown";
        }
    }

    public int getViewType(View view) {
        // Order matters: EditText and CheckBox are TextView subclasses, so they must be tested
        // before TextView or they would get code 1.
        if (view instanceof ImageView) {
            return 2;
        } else if (view instanceof EditText) {
            return 3;
        } else if (view instanceof CheckBox) {
            return 4;
        } else if (view instanceof TextView) {
            return 1;
        } else if (view instanceof LaLiIDTreeBaseFrameLayout) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * The body is empty, so calling this on this class has no effect.
     */
    public void recordViewState(boolean isCustomViewTreeSelf, View view, Rect rect) {

    }

    public void setCustomViewTreeSelf(boolean customViewTreeSelf) {
        isCustomViewTreeSelf = customViewTreeSelf;
    }

    public void setEventTreeEditListener(ActionTreeEditListener actionTreeEditListener) {
        this.actionTreeEditListener = actionTreeEditListener;
    }

    public void setPopupWindowType(boolean popupWindowType) {
        isPopupWindowType = popupWindowType;
    }
}
