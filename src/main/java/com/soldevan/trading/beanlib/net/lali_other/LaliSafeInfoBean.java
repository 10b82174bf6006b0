package com.soldevan.trading.beanlib.net.lali_other;

/**
 * A safety notice that the server asks the app to show: its type (1 safety, 2 deposit safety,
 * 4 notification permission), the texts of its dialog, and interval, the least time between two
 * showings.
 */
public class LaliSafeInfoBean {
    private int type;
    private String title;
    private String subtitle;
    private String content;
    private String buttonText;
    private String interval;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getInterval() {
        return interval;
    }
}
