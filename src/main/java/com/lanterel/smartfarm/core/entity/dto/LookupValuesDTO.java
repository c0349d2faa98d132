/*
 * Holds one lookup-value record as eleven public, nullable properties with plain accessors,
 * extending BaseDTO. The LoganSquare mapper in this package builds it through the no-argument
 * constructor, fills it through the setters while parsing and reads it through the getters when
 * writing JSON, leaving out any property that is null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * With NONPRIVATE_FIELDS_AND_ACCESSORS, LoganSquare treats these public fields and their accessors
 * as JSON properties, using each field name as the key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LookupValuesDTO extends BaseDTO {

  /**
   * Integer rather than int, so a missing or JSON-null value stays null instead of 0.
   */
  public Integer companyId;
  /**
   * The field name with its underscore is also the JSON key, and the accessors keep the
   * underscore: getEng_values and setEng_values.
   */
  public String eng_values;
  public String longCode;
  public String longCodeTrn;
  public Integer lookupValueId;
  public String shortCode;
  public String shortCodeTrn;
  public String tableName;
  public String tableNameTrn;
  /**
   * Each string field starts null, and the mapper writes it only once it has been set to a
   * non-null value.
   */
  public String values;
  public String valuesTrn;

  public Integer getCompanyId() {
    return companyId;
  }

  public String getEng_values() {
    return eng_values;
  }

  public String getLongCode() {
    return longCode;
  }

  public String getLongCodeTrn() {
    return longCodeTrn;
  }

  public Integer getLookupValueId() {
    return lookupValueId;
  }

  public String getShortCode() {
    return shortCode;
  }

  public String getShortCodeTrn() {
    return shortCodeTrn;
  }

  public String getTableName() {
    return tableName;
  }

  public String getTableNameTrn() {
    return tableNameTrn;
  }

  public String getValues() {
    return values;
  }

  public String getValuesTrn() {
    return valuesTrn;
  }

  public void setCompanyId(Integer companyId) {
    this.companyId = companyId;
  }

  public void setEng_values(String eng_values) {
    this.eng_values = eng_values;
  }

  public void setLongCode(String longCode) {
    this.longCode = longCode;
  }

  public void setLongCodeTrn(String longCodeTrn) {
    this.longCodeTrn = longCodeTrn;
  }

  public void setLookupValueId(Integer lookupValueId) {
    this.lookupValueId = lookupValueId;
  }

  public void setShortCode(String shortCode) {
    this.shortCode = shortCode;
  }

  public void setShortCodeTrn(String shortCodeTrn) {
    this.shortCodeTrn = shortCodeTrn;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public void setTableNameTrn(String tableNameTrn) {
    this.tableNameTrn = tableNameTrn;
  }

  public void setValues(String values) {
    this.values = values;
  }

  public void setValuesTrn(String valuesTrn) {
    this.valuesTrn = valuesTrn;
  }




}
