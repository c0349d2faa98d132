/*
 * Declares mapping in both directions for user inventory records: a single model to a DTO, and a
 * DTO or a list of DTOs to models. A shared instance is supplied by Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.core.entity.models.UserInventory;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IUserInventoryDTOToModel {

    IUserInventoryDTOToModel instance = Mappers.getMapper(IUserInventoryDTOToModel.class);

    // Models -> DTO
    UserInventoryDTO mapToDTO(UserInventory userInventory);

    // DTO -> Models
    UserInventory mapToModel(UserInventoryDTO userInventoryDTO);
    List<UserInventory> mapToModel(List<UserInventoryDTO> userInventoryDTOS);
}
