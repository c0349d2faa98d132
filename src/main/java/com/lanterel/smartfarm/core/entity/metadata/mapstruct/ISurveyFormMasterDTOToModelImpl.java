/*
 * Builds a new SurveyFormMaster from a SurveyFormMasterDTO, and maps lists by running each element
 * through that same single-object method. Fields fall into two groups. Dates, surveyFormId, names,
 * icon, validity and the Trn texts are copied unconditionally. Flags, sequence, level and the
 * type, company and master form ids are copied only when the DTO value is non-null; otherwise they
 * keep the value the new model starts with. A null DTO or a null list yields null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SurveyFormMasterDTO;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;

import java.util.ArrayList;
import java.util.List;

public class ISurveyFormMasterDTOToModelImpl implements ISurveyFormMasterDTOToModel {

    public ISurveyFormMasterDTOToModelImpl() {
    }

    @Override
    public SurveyFormMaster mapToModel(SurveyFormMasterDTO surveyFormMasterDTO) {
        // Returning null here means a null entry in a list input becomes a null entry in the
        // output list instead of raising an exception.
        if ( surveyFormMasterDTO == null ) {
            return null;
        }

        SurveyFormMaster surveyFormMaster = new SurveyFormMaster();

        surveyFormMaster.setLastModifiedDate( surveyFormMasterDTO.getLastModifiedDate() );
        // When the DTO's audit user is null the setter is skipped, so the model keeps whatever
        // value it was constructed with. The dates around it have no such guard and are passed
        // through as they are.
        if ( surveyFormMasterDTO.getLastModifiedBy() != null ) {
            surveyFormMaster.setLastModifiedBy( surveyFormMasterDTO.getLastModifiedBy() );
        }
        if ( surveyFormMasterDTO.getCreatedBy() != null ) {
            surveyFormMaster.setCreatedBy( surveyFormMasterDTO.getCreatedBy() );
        }
        surveyFormMaster.setCreatedDate( surveyFormMasterDTO.getCreatedDate() );
        if ( surveyFormMasterDTO.getActive() != null ) {
            surveyFormMaster.setActive( surveyFormMasterDTO.getActive() );
        }
        if ( surveyFormMasterDTO.getApprovalRequired() != null ) {
            surveyFormMaster.setApprovalRequired( surveyFormMasterDTO.getApprovalRequired() );
        }
        // surveyFormId is copied without a null check, unlike masterSurveyFormId further down, so
        // whatever the DTO holds reaches the model.
        surveyFormMaster.setSurveyFormId( surveyFormMasterDTO.getSurveyFormId() );
        surveyFormMaster.setFormName( surveyFormMasterDTO.getFormName() );
        if ( surveyFormMasterDTO.getFormSequence() != null ) {
            surveyFormMaster.setFormSequence( surveyFormMasterDTO.getFormSequence() );
        }
        surveyFormMaster.setFormDisplayName( surveyFormMasterDTO.getFormDisplayName() );
        if ( surveyFormMasterDTO.getSurveyFormTypeId() != null ) {
            surveyFormMaster.setSurveyFormTypeId( surveyFormMasterDTO.getSurveyFormTypeId() );
        }
        if ( surveyFormMasterDTO.getCompanyId() != null ) {
            surveyFormMaster.setCompanyId( surveyFormMasterDTO.getCompanyId() );
        }
        if ( surveyFormMasterDTO.getMasterSurveyFormId() != null ) {
            surveyFormMaster.setMasterSurveyFormId( surveyFormMasterDTO.getMasterSurveyFormId() );
        }
        if ( surveyFormMasterDTO.getMultipleDataCapture() != null ) {
            surveyFormMaster.setMultipleDataCapture( surveyFormMasterDTO.getMultipleDataCapture() );
        }
        if ( surveyFormMasterDTO.getImageCapture() != null ) {
            surveyFormMaster.setImageCapture( surveyFormMasterDTO.getImageCapture() );
        }
        if ( surveyFormMasterDTO.getGeoCoordinatesCapture() != null ) {
            surveyFormMaster.setGeoCoordinatesCapture( surveyFormMasterDTO.getGeoCoordinatesCapture() );
        }
        if ( surveyFormMasterDTO.getFormLevel() != null ) {
            surveyFormMaster.setFormLevel( surveyFormMasterDTO.getFormLevel() );
        }
        surveyFormMaster.setFormIcon( surveyFormMasterDTO.getFormIcon() );
        if ( surveyFormMasterDTO.getCanFillOut() != null ) {
            surveyFormMaster.setCanFillOut( surveyFormMasterDTO.getCanFillOut() );
        }
        if ( surveyFormMasterDTO.getIncludedInFR() != null ) {
            surveyFormMaster.setIncludedInFR( surveyFormMasterDTO.getIncludedInFR() );
        }
        surveyFormMaster.setValidTill( surveyFormMasterDTO.getValidTill() );
        // formValid is set unconditionally, so the DTO value always replaces the model's initial
        // one. This differs from the guarded flags on either side of it.
        surveyFormMaster.setFormValid( surveyFormMasterDTO.getFormValid() );
        if ( surveyFormMasterDTO.getSurveyFormFilled() != null ) {
            surveyFormMaster.setSurveyFormFilled( surveyFormMasterDTO.getSurveyFormFilled() );
        }
        surveyFormMaster.setFormNameTrn( surveyFormMasterDTO.getFormNameTrn() );
        surveyFormMaster.setFormDisplayNameTrn( surveyFormMasterDTO.getFormDisplayNameTrn() );
        if ( surveyFormMasterDTO.getSignatureRequired() != null ) {
            surveyFormMaster.setSignatureRequired( surveyFormMasterDTO.getSignatureRequired() );
        }
        surveyFormMaster.setSignatureStatement( surveyFormMasterDTO.getSignatureStatement() );
        if ( surveyFormMasterDTO.getUserConsent() != null ) {
            surveyFormMaster.setUserConsent( surveyFormMasterDTO.getUserConsent() );
        }
        // smsEnable is the last field copied. A field added to both types is not carried over
        // unless a setter call is added to this method.
        if ( surveyFormMasterDTO.getSmsEnable() != null ) {
            surveyFormMaster.setSmsEnable( surveyFormMasterDTO.getSmsEnable() );
        }

        return surveyFormMaster;
    }

    @Override
    public List<SurveyFormMaster> mapToModel(List<SurveyFormMasterDTO> surveyFormMasterDTOList) {
        if ( surveyFormMasterDTOList == null ) {
            return null;
        }

        // The list is presized to the input's size and filled in input order. An empty input
        // yields an empty list.
        List<SurveyFormMaster> list = new ArrayList<SurveyFormMaster>( surveyFormMasterDTOList.size() );
        for ( SurveyFormMasterDTO surveyFormMasterDTO : surveyFormMasterDTOList ) {
            list.add( mapToModel( surveyFormMasterDTO ) );
        }

        return list;
    }
}
