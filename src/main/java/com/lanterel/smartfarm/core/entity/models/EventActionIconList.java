/*
 * Holds one icon entry made up of an image resource id, an icon name and a numeric icon id.
 */
package com.lanterel.smartfarm.core.entity.models;

public class EventActionIconList {

    public int imageResourceID;
    public String iconName;
    public int iconId;

    /**
     * The constructor sets all three values, and the setters can change them later, since the
     * fields are public and nothing checks their values.
     */
    public EventActionIconList(int imageResourceID, String iconName, int iconId) {

        this.imageResourceID = imageResourceID;
        this.iconName = iconName;
        this.iconId = iconId;
    }

    public int getImageResourceID() {
        return imageResourceID;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setImageResourceID(int imageResourceID) {
        this.imageResourceID = imageResourceID;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
