/*
 * Holds one attribute value of an application history record; the getter returns the translated
 * display name when it is neither null nor "", and otherwise the base name, which may itself be
 * null.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import org.apache.commons.lang3.StringUtils;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplicationHistoryAttributeItem extends BaseEntity {

  public Integer elnoTorApplicationId;
  public String attributeDisplayName;
  public String attributeDisplayNameTrn;
  public String attributeValue;

  public String getAttributeDisplayNameTrn() {
    return !StringUtils.isEmpty(attributeDisplayNameTrn) ? attributeDisplayNameTrn
        : attributeDisplayName;
  }
}
