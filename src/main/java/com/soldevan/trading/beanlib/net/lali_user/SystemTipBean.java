package com.soldevan.trading.beanlib.net.lali_user;

/**
 * A planned server maintenance: the notice (title, msg, showTime as text to show) and its window,
 * start and end in epoch seconds.
 */
public class SystemTipBean {

    private String title;
    private String msg;
    private String showTime;
    private String start;
    private String end;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
