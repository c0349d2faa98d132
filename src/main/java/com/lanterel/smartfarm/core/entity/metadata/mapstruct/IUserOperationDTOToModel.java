/*
 * Declares the mapping of user operation DTOs to models, one at a time or as a list, with the
 * shared instance supplied by MapStruct's Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserOperationDTO;
import com.lanterel.smartfarm.core.entity.models.UserOperation;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IUserOperationDTOToModel {

    IUserOperationDTOToModel instance = Mappers.getMapper(IUserOperationDTOToModel.class);

    // DTO -> Models
    UserOperation mapToModel(UserOperationDTO userOperationDTO);
    List<UserOperation> mapToModel(List<UserOperationDTO> userOperationDTOS);
}
