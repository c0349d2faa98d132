/*
 * Holds one agro-chemical filter choice with its ids, names and translated names; each getter
 * returns the translated text when it is non-empty and the base text otherwise.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import org.apache.commons.lang3.StringUtils;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UnScheduledDalmeLorFilterData extends BaseEntity {

  public Integer agroChemicalId;
  public String name;
  public String nameTrn;
  public String agroChemicalTypeName;
  public String agroChemicalTypeNameTrn;
  public Integer agroChemicalTypeId;

  public String getAgroChemicalTypeNameTrn() {
    return !StringUtils.isEmpty(agroChemicalTypeNameTrn) ? agroChemicalTypeNameTrn :
        agroChemicalTypeName;
  }

  /**
   * A translation made only of spaces counts as non-empty and is returned unchanged.
   */
  public String getNameTrn() {
    return !StringUtils.isEmpty(nameTrn) ? nameTrn : name;
  }
}
