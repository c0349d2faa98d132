/*
 * Builds a new user operation model from a DTO, and maps a list by passing each element through
 * that method in order; null input gives null output. Visibility, sequence, functionality id,
 * audit users and the active flag are copied only when non-null. The description and its Trn
 * variant, the functionality name and the dates are copied as they stand.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserOperationDTO;
import com.lanterel.smartfarm.core.entity.models.UserOperation;

import java.util.ArrayList;
import java.util.List;

public class IUserOperationDTOToModelImpl implements IUserOperationDTOToModel {

    @Override
    public UserOperation mapToModel(UserOperationDTO userOperationDTO) {

        if ( userOperationDTO == null ) {
            return null;
        }

        UserOperation userOperation = new UserOperation();

        if ( userOperationDTO.getVisible() != null ) {
            userOperation.setVisible( userOperationDTO.getVisible() );
        }
        userOperation.setLastModifiedDate( userOperationDTO.getLastModifiedDate() );
        if ( userOperationDTO.getLastModifiedBy() != null ) {
            userOperation.setLastModifiedBy( userOperationDTO.getLastModifiedBy() );
        }
        if ( userOperationDTO.getCreatedBy() != null ) {
            userOperation.setCreatedBy( userOperationDTO.getCreatedBy() );
        }
        userOperation.setCreatedDate( userOperationDTO.getCreatedDate() );
        if ( userOperationDTO.getActive() != null ) {
            userOperation.setActive( userOperationDTO.getActive() );
        }
        userOperation.setDescription( userOperationDTO.getDescription() );
        // A null sequence is skipped rather than copied, so the model keeps the sequence it was
        // constructed with.
        if ( userOperationDTO.getSequence() != null ) {
            userOperation.setSequence( userOperationDTO.getSequence() );
        }
        userOperation.setFunctionalityName( userOperationDTO.getFunctionalityName() );
        if ( userOperationDTO.getFunctionalityId() != null ) {
            userOperation.setFunctionalityId( userOperationDTO.getFunctionalityId() );
        }
        userOperation.setDescriptionTrn( userOperationDTO.getDescriptionTrn() );

        return userOperation;
    }

    @Override
    public List<UserOperation> mapToModel(List<UserOperationDTO> userOperationDTOS) {
        if ( userOperationDTOS == null ) {
            return null;
        }

        // Null DTOs inside the list come back as null entries at the same positions. For example,
        // [a, null, b] maps to [A, null, B].
        List<UserOperation> list = new ArrayList<UserOperation>( userOperationDTOS.size() );
        for ( UserOperationDTO userOperationDTO : userOperationDTOS ) {
            list.add( mapToModel( userOperationDTO ) );
        }

        return list;
    }
}
