/*
 * Declares two-way mapping between farmer survey models and DTOs, singly or as lists.
 * Mappers.getMapper resolves the shared instance as IEventFarmerSurveyDTOToModelImpl, whose
 * mapping also converts each survey's nested survey data list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurvey;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IEventFarmerSurveyDTOToModel {

  IEventFarmerSurveyDTOToModel instance = Mappers
      .getMapper(IEventFarmerSurveyDTOToModel.class);

  List<EventFarmerSurveyDTO> mapToDTO(List<EventFarmerSurvey> eventFarmerSurveyList);

  EventFarmerSurveyDTO mapToDTO(EventFarmerSurvey eventFarmerSurvey);

  List<EventFarmerSurvey> mapToModel(List<EventFarmerSurveyDTO> eventFarmerSurveyDTOList);

  EventFarmerSurvey mapToModel(EventFarmerSurveyDTO eventFarmerSurveyDTO);
}
