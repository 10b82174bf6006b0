/*
 * One notification with content, title, ids, status codes and timestamps, plus two view-state
 * values. The creation time goes in as a long and comes out as a formatted String through
 * TimeUtil. The fold flag and the expand value have defaults that differ from the usual zero.
 */
package com.soldevan.trading.beanlib.net.lali_other;

import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.beanlib.BaseBean;

public class LaliNotificationBean extends BaseBean {

    private String content;
    /**
     * Stored as a long and only exposed after formatting; its unit is whatever TimeUtil's methods
     * expect.
     */
    private long createTime;
    private int deleteflag;
    private String id;
    private int sendStatus;
    private int templateId;
    private String title;
    private long updateTime;
    /**
     * Starts as true, so a new notification begins folded until setFold(false) is called.
     */
    private boolean isFold = true;
    /**
     * An int rather than a boolean, starting at -1, so it can hold a third state besides the
     * values later written by setNeedExpand.
     */
    private int isNeedExpand = -1;

    public String getContent() {
        return content;
    }

    /**
     * Builds the text by joining TimeUtil.getMMDD and TimeUtil.getHHMMA with one space between
     * them. The raw long cannot be read back, and an unset createTime of 0 is still formatted.
     */
    public String getCreateTime() {
        return TimeUtil.getMMDD(createTime) + " " + TimeUtil.getHHMMA(createTime);
    }

    public int getDeleteflag() {
        return deleteflag;
    }

    public String getId() {
        return id;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike getCreateTime, this returns the raw long without any formatting.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isFold() {
        return isFold;
    }

    /**
     * Despite the "is" prefix, this returns the int value, for example -1 when nothing has set it
     * yet.
     */
    public int isNeedExpand() {
        return isNeedExpand;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleteflag(int deleteflag) {
        this.deleteflag = deleteflag;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes the isNeedExpand field; any int is accepted without a range check.
     */
    public void setNeedExpand(int needExpand) {
        isNeedExpand = needExpand;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
