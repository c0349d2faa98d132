/*
 * Holds an additional charge's id, company id, transaction type id and name on top of the BaseDTO
 * properties. The paired mapper fills and reads them through the accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy =
JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AdditionalChargeConfigurationDTO extends BaseDTO {
  /**
   * All ids are boxed Integers. Null means the JSON key was missing or null, and it is not the
   * same as 0, which a non-numeric value parses to.
   */
  public Integer additionalChargeId;
  public Integer companyId;
  public String name;
  public Integer transactionTypeId;

  public Integer getAdditionalChargeId() {
    return additionalChargeId;
  }

  public Integer getCompanyId() {
    return companyId;
  }

  public String getName() {
    return name;
  }

  public Integer getTransactionTypeId() {
    return transactionTypeId;
  }

  public void setAdditionalChargeId(Integer additionalChargeId) {
    this.additionalChargeId = additionalChargeId;
  }

  public void setCompanyId(Integer companyId) {
    this.companyId = companyId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTransactionTypeId(Integer transactionTypeId) {
    this.transactionTypeId = transactionTypeId;
  }
}
