/*
 * Declares mapping between user survey models and DTOs: a model to a DTO, and a DTO or a list of
 * DTOs to models. The shared instance is obtained through Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IUserSurveyDTOToModel {

    IUserSurveyDTOToModel instance = Mappers.getMapper(IUserSurveyDTOToModel.class);

    // Models -> DTO
    UserSurveyDTO mapToDTO(UserSurvey userSurvey);

    // DTO -> Models
    UserSurvey mapToModel(UserSurveyDTO userSurveyDTO);
    List<UserSurvey> mapToModel(List<UserSurveyDTO> userSurveyDTOS);
}
