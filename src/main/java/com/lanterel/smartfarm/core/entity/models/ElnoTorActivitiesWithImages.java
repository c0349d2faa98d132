/*
 * Holds one ElnoTorActivities record together with its list of FileMaster entries and a flag,
 * through plain getters and setters with no other logic.
 */
package com.lanterel.smartfarm.core.entity.models;

import java.util.List;

public class ElnoTorActivitiesWithImages {
    public static final String TAG = ElnoTorActivitiesWithImages.class.getSimpleName();

    /**
     * Set through setFormMappedForUser; the field and its getter share the name
     * isFormMappedForUser.
     */
    public boolean isFormMappedForUser;

    public ElnoTorActivities elnoTorActivities;

    public List<FileMaster> getFileMaster() {
        return fileMaster;
    }

    public void setFileMaster(List<FileMaster> fileMaster) {
        this.fileMaster = fileMaster;
    }

    public ElnoTorActivities getElnoTorActivities() {
        return elnoTorActivities;
    }

    public void setElnoTorActivities(ElnoTorActivities elnoTorActivities) {
        this.elnoTorActivities = elnoTorActivities;
    }

    /**
     * Declared after its accessors, and stays null until setFileMaster is called.
     */
    public List<FileMaster> fileMaster;

    public boolean isFormMappedForUser() {
        return isFormMappedForUser;
    }

    public void setFormMappedForUser(boolean formMappedForUser) {
        isFormMappedForUser = formMappedForUser;
    }
}
