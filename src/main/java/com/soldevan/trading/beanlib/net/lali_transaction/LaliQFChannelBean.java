/*
 * Describes one payment channel with its id, code, type, notice text and two separate selection
 * states. One is the default taken from selectFlag, the other is the current choice held in
 * isSelect.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliQFChannelBean extends BaseBean {
    /**
     * id : 12
     * channelCode : gofor
     * channelType : wx_pay
     * isSupplementary : 0
     */

    private String id;
    private String channelCode;
    private String channelType;
    private int isSupplementary;
    private String selectFlag;
    private String noticeTitle;
    private String noticeContent;
    private boolean isSelect;


    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getId() {
        return id;
    }

    public int getIsSupplementary() {
        return isSupplementary;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    /**
     * Only the exact string "1" counts, so null, "", "0" and "true" all give false; the null check
     * runs first, so equals is never called on null.
     */
    public boolean isDefaultSelect() {
        return selectFlag != null && selectFlag.equals("1");
    }

    /**
     * Separate from isDefaultSelect and false until setSelect(true), so a default channel is not
     * selected unless a caller copies the flag over.
     */
    public boolean isSelect() {
        return isSelect;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Prints only id, channelCode, channelType and isSupplementary.
     */
    @Override
    public String toString() {
        return "LaliQFChannelBean{" +
                "id=" + id +
                ", channelCode='" + channelCode + '\'' +
                ", channelType='" + channelType + '\'' +
                ", isSupplementary=" + isSupplementary +
                '}';
    }

}
