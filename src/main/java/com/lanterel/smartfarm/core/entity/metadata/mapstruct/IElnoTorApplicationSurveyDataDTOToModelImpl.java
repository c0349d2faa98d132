/*
 * Copies ElnoTorApplicationSurveyData properties between model and DTO, one setter per property.
 * Each list method delegates per element to the matching single-object method, so null handling is
 * the same inside lists. Toward the DTO nothing is guarded. Toward the model, a few properties are
 * set only when the DTO value is not null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;

import java.util.ArrayList;
import java.util.List;

public class IElnoTorApplicationSurveyDataDTOToModelImpl implements IElnoTorApplicationSurveyDataDTOToModel {
    @Override
    public ElnoTorApplicationSurveyDataDTO mapToDTO(ElnoTorApplicationSurveyData model) {
        // A null model yields a null DTO.
        if ( model == null ) {
            return null;
        }

        ElnoTorApplicationSurveyDataDTO elnoTorApplicationSurveyDataDTO = new ElnoTorApplicationSurveyDataDTO();

        // All properties are copied unconditionally, so nulls in the model appear as nulls in the
        // DTO.
        elnoTorApplicationSurveyDataDTO.setLastModifiedDate( model.getLastModifiedDate() );
        elnoTorApplicationSurveyDataDTO.setLastModifiedBy( model.getLastModifiedBy() );
        elnoTorApplicationSurveyDataDTO.setCreatedBy( model.getCreatedBy() );
        elnoTorApplicationSurveyDataDTO.setCreatedDate( model.getCreatedDate() );
        elnoTorApplicationSurveyDataDTO.setActive( model.isActive() );
        elnoTorApplicationSurveyDataDTO.setElnoTorApplicationSurveyDataId( model.getElnoTorApplicationSurveyDataId() );
        elnoTorApplicationSurveyDataDTO.setElnoTorApplicationSurveyId( model.getElnoTorApplicationSurveyId() );
        elnoTorApplicationSurveyDataDTO.setElnoTorApplicationSurvey_id( model.getElnoTorApplicationSurvey_id() );
        elnoTorApplicationSurveyDataDTO.setSurveyFormAttributeId( model.getSurveyFormAttributeId() );
        elnoTorApplicationSurveyDataDTO.setAttributeValue( model.getAttributeValue() );
        elnoTorApplicationSurveyDataDTO.setClientId( model.getClientId() );

        return elnoTorApplicationSurveyDataDTO;
    }

    @Override
    public ElnoTorApplicationSurveyData mapToModel(ElnoTorApplicationSurveyDataDTO DTO) {
        // A null DTO yields a null model.
        if ( DTO == null ) {
            return null;
        }

        ElnoTorApplicationSurveyData elnoTorApplicationSurveyData = new ElnoTorApplicationSurveyData();

        // The dates, both ids, attributeValue and clientId are unguarded and written even when
        // null. The guarded properties keep the constructor's values when the DTO has null.
        elnoTorApplicationSurveyData.setLastModifiedDate( DTO.getLastModifiedDate() );
        if ( DTO.getLastModifiedBy() != null ) {
            elnoTorApplicationSurveyData.setLastModifiedBy( DTO.getLastModifiedBy() );
        }
        if ( DTO.getCreatedBy() != null ) {
            elnoTorApplicationSurveyData.setCreatedBy( DTO.getCreatedBy() );
        }
        elnoTorApplicationSurveyData.setCreatedDate( DTO.getCreatedDate() );
        if ( DTO.getActive() != null ) {
            elnoTorApplicationSurveyData.setActive( DTO.getActive() );
        }
        elnoTorApplicationSurveyData.setElnoTorApplicationSurveyDataId( DTO.getElnoTorApplicationSurveyDataId() );
        elnoTorApplicationSurveyData.setElnoTorApplicationSurveyId( DTO.getElnoTorApplicationSurveyId() );
        // ElnoTorApplicationSurvey_id and surveyFormAttributeId are set only when present.
        // Example: a DTO carrying only elnoTorApplicationSurveyId never calls these two setters.
        if ( DTO.getElnoTorApplicationSurvey_id() != null ) {
            elnoTorApplicationSurveyData.setElnoTorApplicationSurvey_id( DTO.getElnoTorApplicationSurvey_id() );
        }
        if ( DTO.getSurveyFormAttributeId() != null ) {
            elnoTorApplicationSurveyData.setSurveyFormAttributeId( DTO.getSurveyFormAttributeId() );
        }
        elnoTorApplicationSurveyData.setAttributeValue( DTO.getAttributeValue() );
        elnoTorApplicationSurveyData.setClientId( DTO.getClientId() );

        return elnoTorApplicationSurveyData;
    }

    @Override
    public List<ElnoTorApplicationSurveyDataDTO> mapToDTO(List<ElnoTorApplicationSurveyData> models) {
        // A null list maps to null rather than to an empty list.
        if ( models == null ) {
            return null;
        }

        // The output matches the input's size and order. A null element becomes a null entry.
        List<ElnoTorApplicationSurveyDataDTO> list = new ArrayList<ElnoTorApplicationSurveyDataDTO>( models.size() );
        for ( ElnoTorApplicationSurveyData elnoTorApplicationSurveyData : models ) {
            list.add( mapToDTO( elnoTorApplicationSurveyData ) );
        }

        return list;
    }

    @Override
    public List<ElnoTorApplicationSurveyData> mapToModel(List<ElnoTorApplicationSurveyDataDTO> DTOs) {
        // A null list returns null. Otherwise each element is converted by mapToModel with its
        // null guards, keeping order and count.
        if ( DTOs == null ) {
            return null;
        }

        List<ElnoTorApplicationSurveyData> list = new ArrayList<ElnoTorApplicationSurveyData>( DTOs.size() );
        for ( ElnoTorApplicationSurveyDataDTO elnoTorApplicationSurveyDataDTO : DTOs ) {
            list.add( mapToModel( elnoTorApplicationSurveyDataDTO ) );
        }

        return list;
    }
}
