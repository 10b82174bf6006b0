/*
 * One step entry: an appId, a step label and its content as Strings, and two int ids for icons. It
 * is held in LaliPKRStepListModel's list.
 */
package com.soldevan.trading.beanlib.net.lali_other;

public class LaliPKRStepModel {
    private String appId;
    /**
     * step is a String, so its order comes from the list position, not from comparing numbers.
     */
    private String step;
    private String stepContent;

    /**
     * Both ids are ints that default to 0 when unset; this class does not check their values.
     */
    private int stepIconId;
    private int stepSmallId;

    public String getAppId() {
        return appId;
    }

    public String getStep() {
        return step;
    }

    public String getStepContent() {
        return stepContent;
    }

    public int getStepIconId() {
        return stepIconId;
    }

    public int getStepSmallId() {
        return stepSmallId;
    }

    /**
     * This appId is stored on each step separately and is not matched against the appId of the
     * list that holds it.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setStepContent(String stepContent) {
        this.stepContent = stepContent;
    }

    public void setStepIconId(int stepIconId) {
        this.stepIconId = stepIconId;
    }

    public void setStepSmallId(int stepSmallId) {
        this.stepSmallId = stepSmallId;
    }
}
