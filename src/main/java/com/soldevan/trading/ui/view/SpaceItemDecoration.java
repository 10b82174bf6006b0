/*
 * Gives every item a bottom gap of space plus a horizontal gap on the leading side. Items whose
 * layout position is a multiple of count get no horizontal gap. With count 3, positions 0, 3 and 6
 * get no left gap in LTR, or no right gap in RTL.
 */
package com.soldevan.trading.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 使用{@link RecyclerView.ItemDecoration API}
 * 设置RecyclerView中Item的间隔
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int count;

    public SpaceItemDecoration(int space, int count) {
        this.space = space;
        this.count = count;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        //不是第一列的格子都设一个左边（RTL 时为右边）的间距，所有格子设底部间距
        if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_LTR) {
            outRect.left = space;
            if (parent.getChildLayoutPosition(view) % count == 0) {//最左边
                outRect.left = 0;
            }
        }else {
            outRect.right = space;
            if (parent.getChildLayoutPosition(view) % count == 0) {//最右边
                outRect.right = 0;
            }
        }


    }
}
