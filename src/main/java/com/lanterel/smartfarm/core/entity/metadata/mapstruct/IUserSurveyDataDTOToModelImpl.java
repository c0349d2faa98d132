/*
 * Converts single survey answer records, and lists of them, between the model and its DTO.
 * mapToDTO copies every field unconditionally. mapToModel leaves some fields untouched when the
 * DTO value is null, so the new model keeps its constructor value for those. The list methods hand
 * each element to the single-record overload.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.UserSurveyData;

import java.util.ArrayList;
import java.util.List;

public class IUserSurveyDataDTOToModelImpl implements IUserSurveyDataDTOToModel {
  /**
   * Builds a fresh DTO field by field. A null model yields null rather than an empty DTO, and null
   * field values pass through as they are.
   */
  @Override
  public UserSurveyDataDTO mapToDTO(UserSurveyData from) {
    if ( from == null ) {
      return null;
    }
    UserSurveyDataDTO to = new UserSurveyDataDTO();
    to.setLastModifiedDate( from.getLastModifiedDate() );
    to.setLastModifiedBy( from.getLastModifiedBy() );
    to.setCreatedBy( from.getCreatedBy() );
    to.setCreatedDate( from.getCreatedDate() );
    to.setActive( from.isActive() );
    to.setGdprConsent( from.getGdprConsent() );
    to.setUserSurveyDataId( from.getUserSurveyDataId() );
    to.setUserSurveyId( from.getUserSurveyId() );
    to.setSurveyFormAttributeId( from.getSurveyFormAttributeId() );
    to.setAttributeValue( from.getAttributeValue() );
    to.setClientId( from.getClientId() );
    to.setUserSurvey_id( from.getUserSurvey_id() );
    to.setSynced( from.isSynced() );
    return to;
  }

  /**
   * Only the checked fields are protected: a null lastModifiedBy, createdBy, active, gdprConsent,
   * surveyFormAttributeId, userSurvey_id or synced is skipped. A null in the other fields, such as
   * attributeValue or clientId, is written into the model.
   */
  @Override
  public UserSurveyData mapToModel(UserSurveyDataDTO from) {
    if ( from == null ) {
      return null;
    }
    UserSurveyData to = new UserSurveyData();
    to.setLastModifiedDate( from.getLastModifiedDate() );
    if ( from.getLastModifiedBy() != null ) {
      to.setLastModifiedBy( from.getLastModifiedBy() );
    }
    if ( from.getCreatedBy() != null ) {
      to.setCreatedBy( from.getCreatedBy() );
    }
    to.setCreatedDate( from.getCreatedDate() );
    if ( from.getActive() != null ) {
      to.setActive( from.getActive() );
    }
    if ( from.getGdprConsent() != null ) {
      to.setGdprConsent( from.getGdprConsent() );
    }
    to.setUserSurveyDataId( from.getUserSurveyDataId() );
    to.setUserSurveyId( from.getUserSurveyId() );
    if ( from.getSurveyFormAttributeId() != null ) {
      to.setSurveyFormAttributeId( from.getSurveyFormAttributeId() );
    }
    to.setAttributeValue( from.getAttributeValue() );
    to.setClientId( from.getClientId() );
    if ( from.getUserSurvey_id() != null ) {
      to.setUserSurvey_id( from.getUserSurvey_id() );
    }
    if ( from.getSynced() != null ) {
      to.setSynced( from.getSynced() );
    }
    return to;
  }

  /**
   * A null list returns null and an empty list returns an empty list. A null element becomes a
   * null entry, because the single mapToDTO returns null for it. Order and length match the input.
   */
  @Override
  public List<UserSurveyDataDTO> mapToDTO(List<UserSurveyData> from) {
    if ( from == null ) {
      return null;
    }
    List<UserSurveyDataDTO> to = new ArrayList<UserSurveyDataDTO>( from.size() );
    for ( UserSurveyData userSurveyData : from ) {
      to.add( mapToDTO( userSurveyData ) );
    }
    return to;
  }

  /**
   * Same contract as the list mapToDTO, with each element passed through mapToModel.
   */
  @Override
  public List<UserSurveyData> mapToModel(List<UserSurveyDataDTO> from) {
    if ( from == null ) {
      return null;
    }
    List<UserSurveyData> to = new ArrayList<UserSurveyData>( from.size() );
    for ( UserSurveyDataDTO userSurveyDataDTO : from ) {
      to.add( mapToModel( userSurveyDataDTO ) );
    }
    return to;
  }
}
