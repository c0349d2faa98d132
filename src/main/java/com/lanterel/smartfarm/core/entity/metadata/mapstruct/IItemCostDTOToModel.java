/*
 * Declares the ItemCostDTO to ItemCost conversions, with a shared instance that MapStruct's
 * Mappers.getMapper resolves to the Impl-suffixed class in this package.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ItemCostDTO;
import com.lanterel.smartfarm.core.entity.models.ItemCost;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IItemCostDTOToModel {
    IItemCostDTOToModel instance = Mappers.getMapper(IItemCostDTOToModel.class);

    ItemCost mapToModel(ItemCostDTO mapCount);

    List<ItemCost> mapToModel(List<ItemCostDTO> mapCount);
}
