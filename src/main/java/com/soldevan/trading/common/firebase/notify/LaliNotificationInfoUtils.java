/*
 * Holds the details of the current notification as one lazily created shared instance: its
 * content, message id, target and batch id, which other code sets and reads.
 */
package com.soldevan.trading.common.firebase.notify;

public class LaliNotificationInfoUtils {

    private static LaliNotificationInfoUtils notificationInfoUtils;

    private String notificationContent;
    private String msgId;
    private String target;
    private String batchId;

    public static LaliNotificationInfoUtils getInstance() {
        if (notificationInfoUtils == null) {
            synchronized (LaliNotificationInfoUtils.class) {
                if (notificationInfoUtils == null) {
                    notificationInfoUtils = new LaliNotificationInfoUtils();
                }
            }
        }
        return notificationInfoUtils;
    }


    public String getMsgId() {
        return msgId;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Sets the id to an empty string, not null, so callers reading it afterwards get "" rather
     * than null.
     */
    public void resetMsgId() {
        msgId = "";
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Replaces the message id, target and batch id together and blanks the content to "". The
     * content can then be set separately through the one-argument setter.
     */
    public void setNotificationContent(String msgId, String target, String batchId) {
        this.notificationContent = "";
        this.msgId = msgId;
        this.target = target;
        this.batchId = batchId;
    }
}
