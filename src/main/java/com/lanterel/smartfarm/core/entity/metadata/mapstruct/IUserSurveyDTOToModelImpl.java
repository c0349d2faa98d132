/*
 * Converts user surveys between model and DTO forms. The model-to-DTO method copies each field
 * directly, nulls included. The DTO-to-model method skips many fields when the DTO holds null,
 * leaving the new model's initial value. The list method runs the single DTO-to-model method on
 * each element in order, and all three methods return null for null input.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;

import java.util.ArrayList;
import java.util.List;

public class IUserSurveyDTOToModelImpl implements IUserSurveyDTOToModel {

    @Override
    public UserSurveyDTO mapToDTO(UserSurvey userSurvey) {
        if ( userSurvey == null ) {
            return null;
        }

        UserSurveyDTO userSurveyDTO = new UserSurveyDTO();

        // No field is guarded in this direction. The flags come from the model's is-style getters,
        // so whatever the model holds reaches the DTO.
        userSurveyDTO.setLastModifiedDate( userSurvey.getLastModifiedDate() );
        userSurveyDTO.setLastModifiedBy( userSurvey.getLastModifiedBy() );
        userSurveyDTO.setCreatedBy( userSurvey.getCreatedBy() );
        userSurveyDTO.setCreatedDate( userSurvey.getCreatedDate() );
        userSurveyDTO.setActive( userSurvey.isActive() );
        userSurveyDTO.setComment( userSurvey.getComment() );
        userSurveyDTO.setApprovalStatusId( userSurvey.getApprovalStatusId() );
        userSurveyDTO.setUserSurveyId( userSurvey.getUserSurveyId() );
        userSurveyDTO.setSurveyFormId( userSurvey.getSurveyFormId() );
        userSurveyDTO.setCompanyId( userSurvey.getCompanyId() );
        userSurveyDTO.setUserId( userSurvey.getUserId() );
        userSurveyDTO.setClientId( userSurvey.getClientId() );
        userSurveyDTO.setCapturedDate( userSurvey.getCapturedDate() );
        userSurveyDTO.setSurveyClosed( userSurvey.isSurveyClosed() );
        userSurveyDTO.setLatitude( userSurvey.getLatitude() );
        userSurveyDTO.setLongitude( userSurvey.getLongitude() );
        userSurveyDTO.setImageName( userSurvey.getImageName() );
        userSurveyDTO.setSynced( userSurvey.isSynced() );
        userSurveyDTO.setSignatureCaptured( userSurvey.isSignatureCaptured() );

        return userSurveyDTO;
    }

    @Override
    public UserSurvey mapToModel(UserSurveyDTO userSurveyDTO) {
        if ( userSurveyDTO == null ) {
            return null;
        }

        UserSurvey userSurvey = new UserSurvey();

        // Guarded here are the audit users, active, approval status, signature captured, survey
        // form id, company id, user id, survey closed and synced. The rest, including comment,
        // survey id, client id, captured date, coordinates and image name, are copied even when
        // null.
        userSurvey.setLastModifiedDate( userSurveyDTO.getLastModifiedDate() );
        if ( userSurveyDTO.getLastModifiedBy() != null ) {
            userSurvey.setLastModifiedBy( userSurveyDTO.getLastModifiedBy() );
        }
        if ( userSurveyDTO.getCreatedBy() != null ) {
            userSurvey.setCreatedBy( userSurveyDTO.getCreatedBy() );
        }
        userSurvey.setCreatedDate( userSurveyDTO.getCreatedDate() );
        if ( userSurveyDTO.getActive() != null ) {
            userSurvey.setActive( userSurveyDTO.getActive() );
        }
        userSurvey.setComment( userSurveyDTO.getComment() );
        if ( userSurveyDTO.getApprovalStatusId() != null ) {
            userSurvey.setApprovalStatusId( userSurveyDTO.getApprovalStatusId() );
        }
        if ( userSurveyDTO.getSignatureCaptured() != null ) {
            userSurvey.setSignatureCaptured( userSurveyDTO.getSignatureCaptured() );
        }
        // The survey id is copied even when null, unlike the guarded survey form id below, so a
        // DTO without an id yields a model without one.
        userSurvey.setUserSurveyId( userSurveyDTO.getUserSurveyId() );
        if ( userSurveyDTO.getSurveyFormId() != null ) {
            userSurvey.setSurveyFormId( userSurveyDTO.getSurveyFormId() );
        }
        if ( userSurveyDTO.getCompanyId() != null ) {
            userSurvey.setCompanyId( userSurveyDTO.getCompanyId() );
        }
        if ( userSurveyDTO.getUserId() != null ) {
            userSurvey.setUserId( userSurveyDTO.getUserId() );
        }
        userSurvey.setClientId( userSurveyDTO.getClientId() );
        userSurvey.setCapturedDate( userSurveyDTO.getCapturedDate() );
        if ( userSurveyDTO.getSurveyClosed() != null ) {
            userSurvey.setSurveyClosed( userSurveyDTO.getSurveyClosed() );
        }
        // Latitude and longitude are copied as they stand, so a DTO missing one coordinate gives a
        // model missing that coordinate.
        userSurvey.setLatitude( userSurveyDTO.getLatitude() );
        userSurvey.setLongitude( userSurveyDTO.getLongitude() );
        if ( userSurveyDTO.getSynced() != null ) {
            userSurvey.setSynced( userSurveyDTO.getSynced() );
        }
        userSurvey.setImageName( userSurveyDTO.getImageName() );

        return userSurvey;
    }

    @Override
    public List<UserSurvey> mapToModel(List<UserSurveyDTO> userSurveyDTOS) {
        if ( userSurveyDTOS == null ) {
            return null;
        }

        // Presized to the input, and order is kept. A null element becomes a null entry; for
        // example, two DTOs with the second one null give [survey, null].
        List<UserSurvey> list = new ArrayList<UserSurvey>( userSurveyDTOS.size() );
        for ( UserSurveyDTO userSurveyDTO : userSurveyDTOS ) {
            list.add( mapToModel( userSurveyDTO ) );
        }

        return list;
    }
}
