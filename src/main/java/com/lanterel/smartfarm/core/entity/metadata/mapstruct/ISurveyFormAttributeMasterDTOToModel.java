/*
 * Declares the mapping from SurveyFormAttributeMasterDTO to SurveyFormAttributeMaster, for one
 * object or a list. The instance field is set to the ISurveyFormAttributeMasterDTOToModelImpl that
 * MapStruct's Mappers.getMapper resolves from the Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SurveyFormAttributeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ISurveyFormAttributeMasterDTOToModel {

    ISurveyFormAttributeMasterDTOToModel instance = Mappers.getMapper(ISurveyFormAttributeMasterDTOToModel.class);

    SurveyFormAttributeMaster mapToModel(SurveyFormAttributeMasterDTO surveyFormAttributeMasterDTO);

    List<SurveyFormAttributeMaster> mapToModel(List<SurveyFormAttributeMasterDTO> surveyFormAttributeMasterDTO);
}
