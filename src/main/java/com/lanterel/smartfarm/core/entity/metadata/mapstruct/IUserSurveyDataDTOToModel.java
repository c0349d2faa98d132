/*
 * Declares mapping between user survey data models and DTOs in both directions, each for a single
 * object and for a list. The shared instance is looked up through MapStruct's Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.UserSurveyData;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IUserSurveyDataDTOToModel {

    IUserSurveyDataDTOToModel instance = Mappers.getMapper(IUserSurveyDataDTOToModel.class);

    // Models -> DTO
    UserSurveyDataDTO mapToDTO(UserSurveyData userSurveyData);
    List<UserSurveyDataDTO> mapToDTO(List<UserSurveyData> userSurveyDatas);

    // DTO -> Models
    UserSurveyData mapToModel(UserSurveyDataDTO userSurveyDataDTO);
    List<UserSurveyData> mapToModel(List<UserSurveyDataDTO> userSurveyDataDTOS);
}
