/*
 * Declares conversion from InventoryDTO to Inventory for one object or a list. instance is loaded
 * by Mappers.getMapper as IInventoryDTOToModelImpl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.InventoryDTO;
import com.lanterel.smartfarm.core.entity.models.Inventory;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IInventoryDTOToModel {

    IInventoryDTOToModel instance = Mappers.getMapper(IInventoryDTOToModel.class);

    Inventory mapToModel(InventoryDTO inventoryDTO);
    List<Inventory> mapToModel(List<InventoryDTO> inventoryDTOs);

}
