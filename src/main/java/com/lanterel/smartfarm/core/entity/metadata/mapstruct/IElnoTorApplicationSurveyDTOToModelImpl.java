/*
 * Copies ElnoTorApplicationSurvey properties between model and DTO with one setter per property.
 * The list methods delegate each element to the matching single-object method. Toward the DTO
 * every property is copied as is. Toward the model, several properties are set only when the DTO
 * holds a non-null value. The two directions do not cover the same set of properties, as _id
 * shows.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;

import java.util.ArrayList;
import java.util.List;

public class IElnoTorApplicationSurveyDTOToModelImpl implements IElnoTorApplicationSurveyDTOToModel {
    @Override
    public List<ElnoTorApplicationSurveyDTO> mapToDTO(List<ElnoTorApplicationSurvey> models) {
        // A null list returns null. An empty list returns an empty list.
        if ( models == null ) {
            return null;
        }

        // The output has the same length and order as the input. A null element maps to a null
        // entry through mapToDTO.
        List<ElnoTorApplicationSurveyDTO> list = new ArrayList<ElnoTorApplicationSurveyDTO>( models.size() );
        for ( ElnoTorApplicationSurvey elnoTorApplicationSurvey : models ) {
            list.add( mapToDTO( elnoTorApplicationSurvey ) );
        }

        return list;
    }

    @Override
    public ElnoTorApplicationSurvey mapToModel(ElnoTorApplicationSurveyDTO DTO) {
        // A null DTO yields a null model.
        if ( DTO == null ) {
            return null;
        }

        ElnoTorApplicationSurvey elnoTorApplicationSurvey = new ElnoTorApplicationSurvey();

        // Dates, ids, capturedDate and the coordinates are copied unguarded, so nulls overwrite
        // the new model's values. The guarded properties keep the constructor's values when the
        // DTO value is null.
        elnoTorApplicationSurvey.setLastModifiedDate( DTO.getLastModifiedDate() );
        if ( DTO.getLastModifiedBy() != null ) {
            elnoTorApplicationSurvey.setLastModifiedBy( DTO.getLastModifiedBy() );
        }
        if ( DTO.getCreatedBy() != null ) {
            elnoTorApplicationSurvey.setCreatedBy( DTO.getCreatedBy() );
        }
        elnoTorApplicationSurvey.setCreatedDate( DTO.getCreatedDate() );
        if ( DTO.getActive() != null ) {
            elnoTorApplicationSurvey.setActive( DTO.getActive() );
        }
        elnoTorApplicationSurvey.setElnoTorApplicationSurveyId( DTO.getElnoTorApplicationSurveyId() );
        elnoTorApplicationSurvey.setElnoTorApplicationId( DTO.getElnoTorApplicationId() );
        // ElnoTorApplication_id is guarded but ElnoTorApplicationId above is not, so a null in the
        // second is written while a null in the first is skipped.
        if ( DTO.getElnoTorApplication_id() != null ) {
            elnoTorApplicationSurvey.setElnoTorApplication_id( DTO.getElnoTorApplication_id() );
        }
        if ( DTO.getSurveyFormId() != null ) {
            elnoTorApplicationSurvey.setSurveyFormId( DTO.getSurveyFormId() );
        }
        elnoTorApplicationSurvey.setCapturedDate( DTO.getCapturedDate() );
        // Example: a DTO with surveyClosed null leaves setSurveyClosed uncalled on the new model.
        if ( DTO.getSurveyClosed() != null ) {
            elnoTorApplicationSurvey.setSurveyClosed( DTO.getSurveyClosed() );
        }
        elnoTorApplicationSurvey.setLatitude( DTO.getLatitude() );
        elnoTorApplicationSurvey.setLongitude( DTO.getLongitude() );
        elnoTorApplicationSurvey.setClientId( DTO.getClientId() );

        return elnoTorApplicationSurvey;
    }

    @Override
    public ElnoTorApplicationSurveyDTO mapToDTO(ElnoTorApplicationSurvey model) {
        // A null model yields a null DTO.
        if ( model == null ) {
            return null;
        }

        ElnoTorApplicationSurveyDTO elnoTorApplicationSurveyDTO = new ElnoTorApplicationSurveyDTO();

        elnoTorApplicationSurveyDTO.setLastModifiedDate( model.getLastModifiedDate() );
        elnoTorApplicationSurveyDTO.setLastModifiedBy( model.getLastModifiedBy() );
        elnoTorApplicationSurveyDTO.setCreatedBy( model.getCreatedBy() );
        elnoTorApplicationSurveyDTO.setCreatedDate( model.getCreatedDate() );
        elnoTorApplicationSurveyDTO.setActive( model.isActive() );
        elnoTorApplicationSurveyDTO.setElnoTorApplicationSurveyId( model.getElnoTorApplicationSurveyId() );
        elnoTorApplicationSurveyDTO.setElnoTorApplicationId( model.getElnoTorApplicationId() );
        // Every property in this direction is copied without a null check.
        elnoTorApplicationSurveyDTO.setElnoTorApplication_id( model.getElnoTorApplication_id() );
        elnoTorApplicationSurveyDTO.setSurveyFormId( model.getSurveyFormId() );
        elnoTorApplicationSurveyDTO.setCapturedDate( model.getCapturedDate() );
        elnoTorApplicationSurveyDTO.setSurveyClosed( model.getSurveyClosed() );
        elnoTorApplicationSurveyDTO.setLatitude( model.getLatitude() );
        elnoTorApplicationSurveyDTO.setLongitude( model.getLongitude() );
        elnoTorApplicationSurveyDTO.setClientId( model.getClientId() );
        // Only this direction copies _id. mapToModel sets no _id, so converting model to DTO and
        // back does not carry it.
        elnoTorApplicationSurveyDTO.set_id( model.get_id() );

        return elnoTorApplicationSurveyDTO;
    }

    @Override
    public List<ElnoTorApplicationSurvey> mapToModel(List<ElnoTorApplicationSurveyDTO> DTOs) {
        // A null list returns null. Otherwise each element goes through mapToModel in order, and a
        // null element yields a null entry.
        if ( DTOs == null ) {
            return null;
        }

        List<ElnoTorApplicationSurvey> list = new ArrayList<ElnoTorApplicationSurvey>( DTOs.size() );
        for ( ElnoTorApplicationSurveyDTO elnoTorApplicationSurveyDTO : DTOs ) {
            list.add( mapToModel( elnoTorApplicationSurveyDTO ) );
        }

        return list;
    }
}
