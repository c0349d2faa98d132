/*
 * Implements the survey-data mapper as field-by-field copies with no state of its own.
 * Model-to-DTO copies everything unchecked. DTO-to-model leaves guarded properties at their
 * constructed value when the DTO returns null. The list methods delegate element by element to the
 * single-record methods, preserving order and size.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;

import java.util.ArrayList;
import java.util.List;

public class IFarmerSurveyDataDTOToModelImpl implements IFarmerSurveyDataDTOToModel {

    /**
     * A null list returns null. Otherwise each element is converted through
     * mapToDTO(FarmerSurveyData) into an ArrayList sized to the input; a null element yields a
     * null entry at the same position.
     */
    @Override
    public List<FarmerSurveyDataDTO> mapToDTO(List<FarmerSurveyData> farmerSurveyData) {
        if ( farmerSurveyData == null ) {
            return null;
        }

        List<FarmerSurveyDataDTO> list = new ArrayList<FarmerSurveyDataDTO>( farmerSurveyData.size() );
        for ( FarmerSurveyData farmerSurveyData1 : farmerSurveyData ) {
            list.add( mapToDTO( farmerSurveyData1 ) );
        }

        return list;
    }

    /**
     * Guarded properties are lastModifiedBy, createdBy, active, gdprConsent,
     * surveyFormAttributeId, farmerSurvey_id and synced. For example, a DTO with a null
     * gdprConsent leaves the model's consent value as constructed. The remaining properties,
     * including attributeValue and both survey ids, are copied even when null.
     */
    @Override
    public FarmerSurveyData mapToModel(FarmerSurveyDataDTO farmerSurveyDataDTO) {
        if ( farmerSurveyDataDTO == null ) {
            return null;
        }

        FarmerSurveyData farmerSurveyData = new FarmerSurveyData();

        farmerSurveyData.setLastModifiedDate( farmerSurveyDataDTO.getLastModifiedDate() );
        if ( farmerSurveyDataDTO.getLastModifiedBy() != null ) {
            farmerSurveyData.setLastModifiedBy( farmerSurveyDataDTO.getLastModifiedBy() );
        }
        if ( farmerSurveyDataDTO.getCreatedBy() != null ) {
            farmerSurveyData.setCreatedBy( farmerSurveyDataDTO.getCreatedBy() );
        }
        farmerSurveyData.setCreatedDate( farmerSurveyDataDTO.getCreatedDate() );
        if ( farmerSurveyDataDTO.getActive() != null ) {
            farmerSurveyData.setActive( farmerSurveyDataDTO.getActive() );
        }
        if ( farmerSurveyDataDTO.getGdprConsent() != null ) {
            farmerSurveyData.setGdprConsent( farmerSurveyDataDTO.getGdprConsent() );
        }
        farmerSurveyData.setFarmerSurveyDataId( farmerSurveyDataDTO.getFarmerSurveyDataId() );
        farmerSurveyData.setFarmerSurveyId( farmerSurveyDataDTO.getFarmerSurveyId() );
        if ( farmerSurveyDataDTO.getSurveyFormAttributeId() != null ) {
            farmerSurveyData.setSurveyFormAttributeId( farmerSurveyDataDTO.getSurveyFormAttributeId() );
        }
        farmerSurveyData.setAttributeValue( farmerSurveyDataDTO.getAttributeValue() );
        farmerSurveyData.setClientId( farmerSurveyDataDTO.getClientId() );
        if ( farmerSurveyDataDTO.getFarmerSurvey_id() != null ) {
            farmerSurveyData.setFarmerSurvey_id( farmerSurveyDataDTO.getFarmerSurvey_id() );
        }
        if ( farmerSurveyDataDTO.getSynced() != null ) {
            farmerSurveyData.setSynced( farmerSurveyDataDTO.getSynced() );
        }

        return farmerSurveyData;
    }

    /**
     * A null argument returns null. Active and synced are read through is-getters, and gdprConsent
     * through getGdprConsent. Every value is handed to the DTO setter without a null check.
     */
    @Override
    public FarmerSurveyDataDTO mapToDTO(FarmerSurveyData farmerSurveyData) {
        if ( farmerSurveyData == null ) {
            return null;
        }

        FarmerSurveyDataDTO farmerSurveyDataDTO = new FarmerSurveyDataDTO();

        farmerSurveyDataDTO.setLastModifiedDate( farmerSurveyData.getLastModifiedDate() );
        farmerSurveyDataDTO.setLastModifiedBy( farmerSurveyData.getLastModifiedBy() );
        farmerSurveyDataDTO.setCreatedBy( farmerSurveyData.getCreatedBy() );
        farmerSurveyDataDTO.setCreatedDate( farmerSurveyData.getCreatedDate() );
        farmerSurveyDataDTO.setActive( farmerSurveyData.isActive() );
        farmerSurveyDataDTO.setGdprConsent( farmerSurveyData.getGdprConsent() );
        farmerSurveyDataDTO.setFarmerSurveyDataId( farmerSurveyData.getFarmerSurveyDataId() );
        farmerSurveyDataDTO.setFarmerSurveyId( farmerSurveyData.getFarmerSurveyId() );
        farmerSurveyDataDTO.setSurveyFormAttributeId( farmerSurveyData.getSurveyFormAttributeId() );
        farmerSurveyDataDTO.setAttributeValue( farmerSurveyData.getAttributeValue() );
        farmerSurveyDataDTO.setClientId( farmerSurveyData.getClientId() );
        farmerSurveyDataDTO.setSynced( farmerSurveyData.isSynced() );
        farmerSurveyDataDTO.setFarmerSurvey_id( farmerSurveyData.getFarmerSurvey_id() );

        return farmerSurveyDataDTO;
    }

    /**
     * A null list returns null. Otherwise elements go through mapToModel(FarmerSurveyDataDTO) in
     * order, so a two-element input always produces a two-element result, with null entries kept
     * as null.
     */
    @Override
    public List<FarmerSurveyData> mapToModel(List<FarmerSurveyDataDTO> farmerSurveyDataDTO) {
        if ( farmerSurveyDataDTO == null ) {
            return null;
        }

        List<FarmerSurveyData> list = new ArrayList<FarmerSurveyData>( farmerSurveyDataDTO.size() );
        for ( FarmerSurveyDataDTO farmerSurveyDataDTO1 : farmerSurveyDataDTO ) {
            list.add( mapToModel( farmerSurveyDataDTO1 ) );
        }

        return list;
    }
}
