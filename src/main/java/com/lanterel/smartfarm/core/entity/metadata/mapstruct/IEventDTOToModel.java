/*
 * Declares two-way mapping between Event models and EventDTOs, singly or as lists, with a shared
 * instance that Mappers.getMapper obtains from the implementation class named with an Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventDTO;
import com.lanterel.smartfarm.core.entity.models.Event;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IEventDTOToModel {

  IEventDTOToModel instance = Mappers
      .getMapper(IEventDTOToModel.class);

  EventDTO mapToDTO(Event event);

  List<EventDTO> mapToDTO(List<Event> eventList);

  Event mapToModel(EventDTO eventDTO);

  List<Event> mapToModel(List<EventDTO> eventDTOList);
}
