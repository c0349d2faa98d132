/*
 * Declares sub-type conversions: a model list to a DTO list, and DTO to model singly or as a list.
 * The shared instance comes from MapStruct's Mappers.getMapper when the interface is initialized.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventSubTypeDTO;
import com.lanterel.smartfarm.core.entity.models.EventSubType;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IEventSubTypeDTOToModel {

    IEventSubTypeDTOToModel instance = Mappers.getMapper(IEventSubTypeDTOToModel.class);
    List<EventSubTypeDTO> mapToDTO(List<EventSubType> eventSubType);
    EventSubType mapToModel(EventSubTypeDTO eventSubTypeDTO);
    List<EventSubType> mapToModel(List<EventSubTypeDTO> eventSubTypeDTO);
}
