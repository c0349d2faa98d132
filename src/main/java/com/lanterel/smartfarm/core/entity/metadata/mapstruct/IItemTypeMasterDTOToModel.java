/*
 * Declares the ItemTypeMasterDTO to ItemTypeMaster mappings. The instance constant is obtained
 * once from MapStruct's Mappers.getMapper, which loads the Impl-suffixed class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ItemTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ItemTypeMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IItemTypeMasterDTOToModel {
    IItemTypeMasterDTOToModel instance = Mappers.getMapper(IItemTypeMasterDTOToModel.class);

    ItemTypeMaster mapToModel(ItemTypeMasterDTO mapCount);

    List<ItemTypeMaster> mapToModel(List<ItemTypeMasterDTO> mapCount);
}
