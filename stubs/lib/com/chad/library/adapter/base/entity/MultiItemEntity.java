// Stand-in for BaseRecyclerViewAdapterHelper 2.x, which no registry serves (only 3.x and 4.x are): a small working replacement.
package com.chad.library.adapter.base.entity;

/**
 * An item of a list with several row layouts; its type picks the layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
