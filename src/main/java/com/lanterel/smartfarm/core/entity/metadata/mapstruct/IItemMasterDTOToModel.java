/*
 * Declares ItemMasterDTO to ItemMaster mappings for one object or a list. The instance field holds
 * the class that Mappers.getMapper finds under the interface name plus Impl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ItemMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ItemMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IItemMasterDTOToModel {
    IItemMasterDTOToModel instance = Mappers.getMapper(IItemMasterDTOToModel.class);

    ItemMaster mapToModel(ItemMasterDTO mapCount);

    List<ItemMaster> mapToModel(List<ItemMasterDTO> mapCount);
}
