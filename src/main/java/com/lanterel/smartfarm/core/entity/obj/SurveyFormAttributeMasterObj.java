/*
 * Pairs one SurveyFormAttributeMaster with a list of SurveyFormAttributeGroups; the accessors pass
 * the same references in and out without copying, and both fields stay null until set.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;

import java.util.List;

/**
 * Not declared Serializable, so an instance cannot be written with Java object serialization.
 */
public class SurveyFormAttributeMasterObj {
    public SurveyFormAttributeMaster surveyFormAttributeMaster;
    public List<SurveyFormAttributeGroups> surveyFormAttributeGroupsList;

    public List<SurveyFormAttributeGroups> getSurveyFormAttributeGroupsList() {
        return this.surveyFormAttributeGroupsList;
    }

    public SurveyFormAttributeMaster getSurveyFormAttributeMaster() {
        return this.surveyFormAttributeMaster;
    }

    public void setSurveyFormAttributeGroupsList(List<SurveyFormAttributeGroups> surveyFormAttributeGroupsList) {
        this.surveyFormAttributeGroupsList = surveyFormAttributeGroupsList;
    }

    public void setSurveyFormAttributeMaster(SurveyFormAttributeMaster surveyFormAttributeMaster) {
        this.surveyFormAttributeMaster = surveyFormAttributeMaster;
    }
}
