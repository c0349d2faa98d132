/*
 * Declares the mapping from SurveyFormLocationMappingDTO to SurveyFormLocationMapping, for a
 * single object or a list. The instance field is set to the
 * ISurveyFormLocationMappingDTOToModelImpl that MapStruct's Mappers.getMapper loads by appending
 * Impl to the interface name.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SurveyFormLocationMappingDTO;
import com.lanterel.smartfarm.core.entity.models.SurveyFormLocationMapping;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ISurveyFormLocationMappingDTOToModel {

    ISurveyFormLocationMappingDTOToModel instance = Mappers.getMapper(ISurveyFormLocationMappingDTOToModel.class);

    SurveyFormLocationMapping mapToModel(SurveyFormLocationMappingDTO surveyFormLocationMappingDTO);

    List<SurveyFormLocationMapping> mapToModel(List<SurveyFormLocationMappingDTO> surveyFormLocationMappingDTO);
}
