/*
 * Supplies a ViewPager with pages taken directly from a caller-supplied list of views. It adds the
 * view at a position to the container when the pager creates that page and removes the same view
 * when the pager destroys it.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of prepared views (images). Each page object is the view itself, which is
 * why isViewFromObject compares by identity.
 */
public class LaliPkrDepositBannerAdapter extends PagerAdapter {
    /**
     * The list is stored as given, and the page count follows its size, so changes to it need
     * notifyDataSetChanged.
     */
    private List<? extends View> imageList;
    private Context mContext;
    public LaliPkrDepositBannerAdapter(List<? extends View> imageList, Context mContext) {
        this.imageList = imageList;
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        return imageList.size();
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return (view == o);
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View imageView = imageList.get(position);
        // A view can have only one parent, so each view in the list must be detached when its page
        // is created.
        container.addView(imageView);
        return imageView;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes by position rather than by the passed object; both refer to the same view
        // because instantiateItem returned it.
        container.removeView(imageList.get(position));
    }
}
