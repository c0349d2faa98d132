/*
 * Declares survey conversions in both directions, single and list. Unlike the participant and
 * sub-type mappers, it exposes the single-object mapToDTO, so callers can convert one EventSurvey
 * without wrapping it in a list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.EventSurvey;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IEventSurveyDTOToModel {

    IEventSurveyDTOToModel instance = Mappers.getMapper(IEventSurveyDTOToModel.class);

    List<EventSurveyDTO> mapToDTO(List<EventSurvey> eventSurvey);
    EventSurveyDTO mapToDTO(EventSurvey eventSurvey);
    EventSurvey mapToModel(EventSurveyDTO eventSurveyDTO);
    List<EventSurvey> mapToModel(List<EventSurveyDTO> eventSurveyDTO);
}
