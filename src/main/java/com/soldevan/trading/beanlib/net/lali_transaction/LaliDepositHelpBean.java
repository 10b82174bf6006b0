/*
 * Holds a title and content pair plus a selection flag, and unlike the other classes here it does
 * not extend BaseBean.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

public class LaliDepositHelpBean {

    private String title, content;
    /**
     * Primitive flag, false until setSelect is called; its accessors are isSelect and setSelect.
     */
    private boolean isSelect;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
