/*
 * Holds one seed record's quantities, identifiers and batch label as nullable fields, which its
 * JSON mapper reads through the getters and fills through the setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * With this policy LoganSquare picks up the non-private fields along with their accessors; fields
 * inherited from BaseDTO go through BaseDTO's own mapper.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SeedDetailsDTO extends BaseDTO {
  public String batchNumber;

  /**
   * Boxed types let null mean a key that was absent or JSON null, kept apart from a real 0.0 and
   * left out when written.
   */
  public Double damagePlanted;

  public Double damageThrowAway;

  public Integer farmerSeedId;

  /**
   * A whole number, so an incoming 4.5 is truncated to 4 by the mapper.
   */
  public Integer netSownQty;

  public Integer reasonId;

  public Integer seedDetailId;

  public Integer seedGradeId;

  public Double seedQuantity;

  public Integer seedStatusId;

  /**
   * parse in the mapper creates each instance here before filling it by setter.
   */
  public SeedDetailsDTO() {
  }

  public String getBatchNumber() {
    return batchNumber;
  }

  public Double getDamagePlanted() {
    return damagePlanted;
  }

  public Double getDamageThrowAway() {
    return damageThrowAway;
  }

  public Integer getFarmerSeedId() {
    return farmerSeedId;
  }

  public Integer getNetSownQty() {
    return netSownQty;
  }

  public Integer getReasonId() {
    return reasonId;
  }

  public Integer getSeedDetailId() {
    return seedDetailId;
  }

  public Integer getSeedGradeId() {
    return seedGradeId;
  }

  public Double getSeedQuantity() {
    return seedQuantity;
  }

  public Integer getSeedStatusId() {
    return seedStatusId;
  }

  public void setBatchNumber(String batchNumber) {
    this.batchNumber = batchNumber;
  }

  public void setDamagePlanted(Double damagePlanted) {
    this.damagePlanted = damagePlanted;
  }

  public void setDamageThrowAway(Double damageThrowAway) {
    this.damageThrowAway = damageThrowAway;
  }

  public void setFarmerSeedId(Integer farmerSeedId) {
    this.farmerSeedId = farmerSeedId;
  }

  public void setNetSownQty(Integer netSownQty) {
    this.netSownQty = netSownQty;
  }

  public void setReasonId(Integer reasonId) {
    this.reasonId = reasonId;
  }

  public void setSeedDetailId(Integer seedDetailId) {
    this.seedDetailId = seedDetailId;
  }

  public void setSeedGradeId(Integer seedGradeId) {
    this.seedGradeId = seedGradeId;
  }

  public void setSeedQuantity(Double seedQuantity) {
    this.seedQuantity = seedQuantity;
  }

  public void setSeedStatusId(Integer seedStatusId) {
    this.seedStatusId = seedStatusId;
  }
}
