/*
 * Holds one chosen agro-chemical with its quantities, concentration and unit details; each of the
 * four getters returns the translated text when it is non-empty, and otherwise the base text,
 * which may itself be null.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import org.apache.commons.lang3.StringUtils;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UnScheduledDalmeLorSelectedData extends BaseEntity {

  public String name;
  public String nameTrn;
  public String agroChemicalTypeName;
  public String agroChemicalTypeNameTrn;
  public String unitName;
  public String unitNameTrn;
  public String standardQuantityUnitName;
  public String standardQuantityUnitNameTrn;
  /**
   * Quantities and ids are boxed so that an absent value stays null rather than 0.
   */
  public Double applicationDetailStandardQuantity;
  public Integer concentrationUnitId;
  public Double standardQuantity;
  public Integer unitId;
  public Double concentration;
  public Integer agroChemicalId;

  public String getAgroChemicalTypeNameTrn() {
    return !StringUtils.isEmpty(agroChemicalTypeNameTrn) ? agroChemicalTypeNameTrn :
        agroChemicalTypeName;
  }

  public String getNameTrn() {
    return !StringUtils.isEmpty(nameTrn) ? nameTrn : name;
  }

  public String getUnitNameTrn() {
    return !StringUtils.isEmpty(unitNameTrn) ? unitNameTrn : unitName;
  }

  /**
   * Example: standardQuantityUnitNameTrn "" with standardQuantityUnitName "L/ha" gives "L/ha".
   */
  public String getStandardQuantityUnitNameTrn() {
    return !StringUtils.isEmpty(standardQuantityUnitNameTrn) ? standardQuantityUnitNameTrn :
        standardQuantityUnitName;
  }
}
