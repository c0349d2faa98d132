/*
 * Pairs one SurveyFormMaster with a list of SurveyFormAttributeMaster entries, and its accessors
 * pass both references through unchanged.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes both fields, so it succeeds only when the SurveyFormMaster, the list
 * and each of its elements are serializable or null.
 */
public class SurveyFormMasterObj implements Serializable {
    public SurveyFormMaster surveyFormMaster;
    public List<SurveyFormAttributeMaster> surveyFormAttributeMasterList;

    public List<SurveyFormAttributeMaster> getSurveyFormAttributeMasterList() {
        return this.surveyFormAttributeMasterList;
    }

    public SurveyFormMaster getSurveyFormMaster() {
        return this.surveyFormMaster;
    }

    public void setSurveyFormAttributeMasterList(List<SurveyFormAttributeMaster> surveyFormAttributeMasterList) {
        this.surveyFormAttributeMasterList = surveyFormAttributeMasterList;
    }

    public void setSurveyFormMaster(SurveyFormMaster surveyFormMaster) {
        this.surveyFormMaster = surveyFormMaster;
    }
}
