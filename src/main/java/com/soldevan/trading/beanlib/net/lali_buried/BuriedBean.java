package com.soldevan.trading.beanlib.net.lali_buried;

/**
 * One tracked event (element, title and event name, with a remark), with the session, app
 * version and time (url holds the event time in milliseconds); sent to the server or kept in the
 * database until it is sent.
 */
public class BuriedBean extends LaliReqBuriedBean {
    private String version;
    private String sessionId;
    private String element;
    private String title;
    private String eventName;
    private String remark;
    private String url;
    private String subChannel;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }
}
