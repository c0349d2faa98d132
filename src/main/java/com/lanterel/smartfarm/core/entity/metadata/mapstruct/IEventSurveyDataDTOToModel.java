/*
 * Declares conversions for EventSurveyData: a model list to a DTO list, and DTO to model singly or
 * as a list. The instance is resolved once through MapStruct's Mappers.getMapper when the
 * interface initializes.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.EventSurveyData;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IEventSurveyDataDTOToModel {

    IEventSurveyDataDTOToModel instance = Mappers.getMapper(IEventSurveyDataDTOToModel.class);
    List<EventSurveyDataDTO> mapToDTO(List<EventSurveyData> eventSurveyData);
    EventSurveyData mapToModel(EventSurveyDataDTO eventSurveyDataDTO);
    List<EventSurveyData> mapToModel(List<EventSurveyDataDTO> eventSurveyDataDTO);
}
