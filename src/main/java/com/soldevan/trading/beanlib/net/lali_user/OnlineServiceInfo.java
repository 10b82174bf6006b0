package com.soldevan.trading.beanlib.net.lali_user;

/**
 * Where the user's support chat goes: the user's VIP grade and the chat group.
 */
public class OnlineServiceInfo {
    private String grade;
    private String group;

    public String getGrade() {
        return grade;
    }

    public String getGroup() {
        return group;
    }
}
