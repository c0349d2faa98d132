/*
 * Holds one survey form entry of an application history record; all fields are boxed or String, so
 * a JSON key that is absent or null leaves them null, not 0.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplicationHistoryFormItem extends BaseEntity {

  public Integer elnoTorApplicationId;
  public Integer elnoTorApplicationSurveyLocalId;
  public String formDisplayName;
  public String formDisplayNameTrn;
  public Integer surveyFormId;

}
