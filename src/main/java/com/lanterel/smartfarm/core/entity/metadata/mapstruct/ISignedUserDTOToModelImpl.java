/*
 * Maps SignedUserDTO objects to new SignedUser models with one setter call per field, and maps
 * lists by applying the single-object method to each element in order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SignedUserDTO;
import com.lanterel.smartfarm.core.entity.models.SignedUser;

import java.util.ArrayList;
import java.util.List;

public class ISignedUserDTOToModelImpl implements ISignedUserDTOToModel{

    @Override
    public SignedUser mapToModel(SignedUserDTO signedUserDTO) {
        if ( signedUserDTO == null ) {
            return null;
        }

        SignedUser signedUser = new SignedUser();

        // Only the audit dates and gCMRegistrationID are copied unconditionally. User id, captured
        // date, latitude, longitude, audit users and active are skipped when null, so the model
        // keeps its constructed values for them.
        signedUser.setLastModifiedDate( signedUserDTO.getLastModifiedDate() );
        if ( signedUserDTO.getLastModifiedBy() != null ) {
            signedUser.setLastModifiedBy( signedUserDTO.getLastModifiedBy() );
        }
        if ( signedUserDTO.getCreatedBy() != null ) {
            signedUser.setCreatedBy( signedUserDTO.getCreatedBy() );
        }
        signedUser.setCreatedDate( signedUserDTO.getCreatedDate() );
        if ( signedUserDTO.getActive() != null ) {
            signedUser.setActive( signedUserDTO.getActive() );
        }
        if ( signedUserDTO.getUserId() != null ) {
            signedUser.setUserId( signedUserDTO.getUserId() );
        }
        if ( signedUserDTO.getCapturedDate() != null ) {
            signedUser.setCapturedDate( signedUserDTO.getCapturedDate() );
        }
        signedUser.setgCMRegistrationID( signedUserDTO.getgCMRegistrationID() );
        if ( signedUserDTO.getLatitude() != null ) {
            signedUser.setLatitude( signedUserDTO.getLatitude() );
        }
        if ( signedUserDTO.getLongitude() != null ) {
            signedUser.setLongitude( signedUserDTO.getLongitude() );
        }

        return signedUser;
    }

    @Override
    public List<SignedUser> mapToModel(List<SignedUserDTO> signedUserDTO) {
        // A null list returns null. Otherwise three DTOs, for example, give three models in the
        // same order, with a null DTO giving a null entry.
        if ( signedUserDTO == null ) {
            return null;
        }

        List<SignedUser> list = new ArrayList<SignedUser>( signedUserDTO.size() );
        for ( SignedUserDTO signedUserDTO1 : signedUserDTO ) {
            list.add( mapToModel( signedUserDTO1 ) );
        }

        return list;
    }
}
