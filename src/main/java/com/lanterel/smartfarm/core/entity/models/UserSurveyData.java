/*
 * Holds an attributeValue keyed by surveyFormAttributeId and stores it as both a database row and
 * a JSON object, extending TransactionEntity. It links to a survey through two separate fields in
 * their own columns: the int userSurvey_id and the nullable Integer userSurveyId. clientId is the
 * one column declared unique. synced starts as true and overrides the parent's accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "UserSurveyData")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserSurveyData extends TransactionEntity {

// ------------------------------ FIELDS ------------------------------

  public static final String TC_USER_SURVEY_LOCAL_ID = "UserSurvey_id";
  public static final String TC_USER_SURVEY_SERVER_ID = "UserSurveyId";

  public static final String TC_CLIENT_ID = "ClientId";
  public static final String TC_USER_SURVEY_DATA_SERVER_ID = "UserSurveyDataId";
  public static final String TC_GDPR_CONSENT = "GdprConsent";
  public static final String TC_SURVEY_FORM_ATTRIBUTE_SERVER_ID = "SurveyFormAttributeId";
  public static final String TC_ATTRIBUTE_VALUE = "AttributeValue";
  public static final String TC_IS_SYNCED = "Synced";


  /**
   * A plain int, so it defaults to 0 and can never be null, unlike userSurveyId below; the two
   * fields map to the columns UserSurvey_id and UserSurveyId.
   */
  @Column(name = TC_USER_SURVEY_LOCAL_ID,
      dataType = "integer")
  public int userSurvey_id;

    @Column(name = TC_USER_SURVEY_SERVER_ID, dataType = "integer")
  public Integer userSurveyId;

  @Column(name = TC_CLIENT_ID,
      unique = true, dataType = "text")
  public String clientId;

  /**
   * Boxed, so it stays null until a value is set or parsed.
   */
  @Column(name = TC_USER_SURVEY_DATA_SERVER_ID,
      dataType = "integer")
  public Integer userSurveyDataId;

  @Column(name = TC_SURVEY_FORM_ATTRIBUTE_SERVER_ID,
      dataType = "integer")
  public int surveyFormAttributeId;

  @Column(name = TC_ATTRIBUTE_VALUE, dataType = "text")
  public String attributeValue;

  /**
   * The boolean fields are declared as integer columns; gdprConsent defaults to false.
   */
  @Column(name = TC_GDPR_CONSENT, dataType = "integer")
  public boolean gdprConsent;

  /**
   * Starts as true, so new rows, and parsed rows without a synced value, report isSynced true.
   */
  @Column(name = TC_IS_SYNCED, dataType = "integer")
  public boolean synced = true;

// -------------------------- GETTER METHODS --------------------------

  public String getAttributeValue() {
    return attributeValue;
  }

  public String getClientId() {
    return clientId;
  }

  /**
   * Named with get rather than is; the mapper calls this name when it writes gdprConsent.
   */
  public boolean getGdprConsent() {
    return gdprConsent;
  }

  public int getSurveyFormAttributeId() {
    return surveyFormAttributeId;
  }

  public Integer getUserSurveyDataId() {
    return userSurveyDataId;
  }

  public Integer getUserSurveyId() {
    return userSurveyId;
  }

  public int getUserSurvey_id() {
    return userSurvey_id;
  }

  @Override
  public boolean isSynced() {
    return synced;
  }

// --------------------- SETTER METHODS ---------------------

  public void setAttributeValue(String attributeValue) {
    this.attributeValue = attributeValue;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setGdprConsent(boolean gdprConsent) {
    this.gdprConsent = gdprConsent;
  }

  public void setSurveyFormAttributeId(int surveyFormAttributeId) {
    this.surveyFormAttributeId = surveyFormAttributeId;
  }

  @Override
  public void setSynced(boolean synced) {
    this.synced = synced;
  }

  public void setUserSurveyDataId(Integer userSurveyDataId) {
    this.userSurveyDataId = userSurveyDataId;
  }

  public void setUserSurveyId(Integer userSurveyId) {
    this.userSurveyId = userSurveyId;
  }

  public void setUserSurvey_id(int userSurvey_id) {
    this.userSurvey_id = userSurvey_id;
  }


}
