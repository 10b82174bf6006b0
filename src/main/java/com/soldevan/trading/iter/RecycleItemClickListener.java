/*
 * Reports a click on a list item by its integer position.
 */
package com.soldevan.trading.iter;

public interface RecycleItemClickListener {
    void itemClick(int position);
}
