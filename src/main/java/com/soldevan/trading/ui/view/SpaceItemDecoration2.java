/*
 * Offsets every grid child by space on its top and right edges and expects a GridLayoutManager.
 * initPaint prepares an anti-aliased fill paint in the given color with stroke width space, and
 * onDraw defers to the default decoration drawing.
 */
package com.soldevan.trading.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 使用{@link RecyclerView.ItemDecoration API}
 * 设置RecyclerView中Item的间隔
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private int space;
    private Paint mPaint;
    private int color;

    public SpaceItemDecoration2(int space) {
        // With this constructor the color is 0, which Android treats as fully transparent.
        this(space,0);
    }

    private void initPaint(){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(space);
    }
    public SpaceItemDecoration2(int space,int color) {
        this.space = space;
        this.color = color;
        initPaint();
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The cast throws if the RecyclerView uses another layout manager, so this decoration is
        // only for grids.
        GridLayoutManager layoutManager = ((GridLayoutManager)parent.getLayoutManager());
        int childCount = parent.getChildCount();
        int spanCount = layoutManager.getSpanCount();
        int size = space;//间隔的绝对大小
        // Every branch, whichever row or column, sets left 0, top space, right space and bottom 0;
        // with space 8, each item gets 8 px above and 8 px to its right.
        int position = parent.getChildAdapterPosition(view);
        if (position < spanCount) {//第一行
            if (position%spanCount==0){//第一列
                outRect.set(0, space, size, 0);
            }else if(position%spanCount==spanCount-1){//最后一列
                outRect.set(0, space, size, 0);
            }else {//中间
                outRect.set(0, space, size, 0);
            }
        }else {
            if (position%spanCount==0){//第一列
                outRect.set(0, space, size, 0);
            }else if(position%spanCount==spanCount-1){//最后一列
                outRect.set(0, space, size, 0);
            }else {//中间
                outRect.set(0, space, size, 0);
            }
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
