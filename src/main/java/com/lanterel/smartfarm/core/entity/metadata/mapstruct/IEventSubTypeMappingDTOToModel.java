/*
 * Declares conversions for sub-type mapping records: a model list to a DTO list, and DTO to model
 * singly or as a list. The instance is obtained once through MapStruct's Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventSubTypeMappingDTO;
import com.lanterel.smartfarm.core.entity.models.EventSubTypeMapping;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IEventSubTypeMappingDTOToModel {

    IEventSubTypeMappingDTOToModel instance = Mappers.getMapper(IEventSubTypeMappingDTOToModel.class);
    List<EventSubTypeMappingDTO> mapToDTO(List<EventSubTypeMapping> eventSubTypeMapping);
    EventSubTypeMapping mapToModel(EventSubTypeMappingDTO eventSubTypeMappingDTO);
    List<EventSubTypeMapping> mapToModel(List<EventSubTypeMappingDTO> eventSubTypeMappingDTO);
}
