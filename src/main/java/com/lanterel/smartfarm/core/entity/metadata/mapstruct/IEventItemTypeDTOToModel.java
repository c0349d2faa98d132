/*
 * Declares two-way mapping between event item type models and DTOs, singly or as lists. One shared
 * instance is created at interface initialisation by MapStruct's Mappers.getMapper from the class
 * named after this interface plus Impl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventItemTypeDTO;
import com.lanterel.smartfarm.core.entity.models.EventItemType;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IEventItemTypeDTOToModel {

  IEventItemTypeDTOToModel instance = Mappers
      .getMapper(IEventItemTypeDTOToModel.class);

  EventItemTypeDTO mapToDTO(EventItemType eventItemType);

  List<EventItemTypeDTO> mapToDTO(List<EventItemType> eventItemTypeList);

  EventItemType mapToModel(EventItemTypeDTO eventItemTypeDTO);

  List<EventItemType> mapToModel(List<EventItemTypeDTO> eventItemTypeDTOList);

}
