/*
 * Declares participant conversions: a model list to a DTO list, and DTO to model singly or as a
 * list. The instance is looked up once through MapStruct's Mappers.getMapper, which loads the
 * class named with the Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventParticipantDTO;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IEventParticipantDTOToModel {
    IEventParticipantDTOToModel instance = Mappers.getMapper(IEventParticipantDTOToModel.class);

    List<EventParticipantDTO> mapToDTO(List<EventParticipant> eventParticipant);

    EventParticipant mapToModel(EventParticipantDTO eventParticipantDTO);

    List<EventParticipant> mapToModel(List<EventParticipantDTO> eventParticipantDTOS);
}
