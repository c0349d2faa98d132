/*
 * Declares conversion of ApplicationScheduleSurveyDTO objects, singly or as a list, into
 * ApplicationScheduleSurvey models. The shared instance comes from MapStruct's Mappers, loading
 * the class named with the Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ApplicationScheduleSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.ApplicationScheduleSurvey;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IApplicationScheduleSurveyDTOToModel {

    IApplicationScheduleSurveyDTOToModel instance = Mappers.getMapper(IApplicationScheduleSurveyDTOToModel.class);
    ApplicationScheduleSurvey mapToModel(ApplicationScheduleSurveyDTO dto);

    List<ApplicationScheduleSurvey> mapToModel(List<ApplicationScheduleSurveyDTO> listDTO);

}
