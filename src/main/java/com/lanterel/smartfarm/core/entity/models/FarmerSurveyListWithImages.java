/*
 * Holds one FarmerSurvey paired with a list of FileMaster entries. It has no JSON or column
 * annotations, so neither the JSON mappers nor the store read it.
 */
package com.lanterel.smartfarm.core.entity.models;

import java.util.List;

public class FarmerSurveyListWithImages {

    public static final String TAG = FarmerSurveyListWithImages.class.getSimpleName();

    public List<FileMaster> getFileMaster() {
        return fileMaster;
    }

    public void setFileMaster(List<FileMaster> fileMaster) {
        this.fileMaster = fileMaster;
    }

    /**
     * Public, and set by reference: the setter keeps the list it is given, so later changes to
     * that list show up here.
     */
    public List<FileMaster> fileMaster;

    public FarmerSurvey getFarmerSurvey() {
        return farmerSurvey;
    }

    public void setFarmerSurvey(FarmerSurvey farmerSurvey) {
        this.farmerSurvey = farmerSurvey;
    }

    /**
     * Stays null until it is set; nothing in the class ties the survey to the file list.
     */
    public FarmerSurvey farmerSurvey;
}
