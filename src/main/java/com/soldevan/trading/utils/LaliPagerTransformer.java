/*
 * ViewPager page transformer. The scale formula multiplies by 0.0, so the scale is always 1. Pages
 * at position 1 or less are shifted 2 pixels toward the centre; other pages are only reset to
 * scale 1.
 */
package com.soldevan.trading.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class LaliPagerTransformer implements ViewPager.PageTransformer{

    @Override
    public void transformPage(View page, float position) {
        // Covers every page left of position 1, including fully off-screen ones at -2 or less.
        if(position <= 1){
            //缩放
            float scale= (1-Math.abs(position))*0.0f+1.0f;
            page.setScaleX(scale);
            //精确控制位移
            if (position>0){    //从右往左滑
                // At exactly 0 neither branch runs, so the page keeps whatever translation it had
                // before.
                page.setTranslationX(-scale *2);
            } else if (position<0) {    //从左往右滑
                page.setTranslationX(scale *2);
            }
            page.setScaleY(scale);
        }else {
            page.setScaleX(1);
            page.setScaleY(1);
        }
    }
}
