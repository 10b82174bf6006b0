/*
 * One selectable entry with numeric ids, a display name, an icon name, an app id and an icon
 * stored as base64 text, plus a selection flag. Every member is a plain getter or setter with no
 * checks.
 */
package com.soldevan.trading.beanlib.net.lali_other;

public class LaliPKRPriorityModel {
    /**
     * Defaults to false and changes only through setSelected.
     */
    private boolean isSelected;

    /**
     * id and sourceId are ints that read 0 when unset, so 0 cannot be told apart from a missing
     * value.
     */
    private int id;
    private int sourceId;
    private String displayName;
    private String iconName;
    /**
     * appId shares its name with fields in LaliPKRStepListModel and LaliPKRStepModel, but nothing
     * in these classes links them.
     */
    private String appId;

    /**
     * Stored as a base64 String; this class does not decode or check it.
     */
    private String base64Icon;

    public String getAppId() {
        return appId;
    }

    public String getBase64Icon() {
        return base64Icon;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconName() {
        return iconName;
    }

    public int getId() {
        return id;
    }

    public int getSourceId() {
        return sourceId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBase64Icon(String base64Icon) {
        this.base64Icon = base64Icon;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }
}
