/*
 * Holds a single dateSize count with a getter and setter.
 */
package com.soldevan.trading.beanlib.net.lali_order;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliOrderBean extends BaseBean {
    private int dateSize;

    public int getDateSize() {
        return dateSize;
    }

    public void setDateSize(int dateSize) {
        this.dateSize = dateSize;
    }

    @Override
    public String toString() {
        // Example: dateSize 3 prints as OrderModelBean{dateSize=3}; the label differs from the
        // class name.
        return "OrderModelBean{" +
                "dateSize=" + dateSize +
                '}';
    }
}
