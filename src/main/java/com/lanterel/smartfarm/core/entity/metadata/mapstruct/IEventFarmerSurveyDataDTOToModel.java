/*
 * Declares mapping of survey data entries: lists in both directions, but a single-object method
 * only toward the model. Mappers.getMapper resolves the shared instance as
 * IEventFarmerSurveyDataDTOToModelImpl, which adds its own single-object model-to-DTO helper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurveyData;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IEventFarmerSurveyDataDTOToModel {

  IEventFarmerSurveyDataDTOToModel instance = Mappers
      .getMapper(IEventFarmerSurveyDataDTOToModel.class);

  List<EventFarmerSurveyDataDTO> mapToDTO(
      List<EventFarmerSurveyData> eventFarmerSurveyDataList);

  List<EventFarmerSurveyData> mapToModel(
      List<EventFarmerSurveyDataDTO> eventFarmerSurveyDataDTOList);

  EventFarmerSurveyData mapToModel(
      EventFarmerSurveyDataDTO eventFarmerSurveyDataDTO);
}
