/*
 * Declares how SurveyFormAttributeGroupsDTO objects become SurveyFormAttributeGroups models,
 * singly or as a list. The instance field holds the ISurveyFormAttributeGroupsDTOToModelImpl that
 * MapStruct's Mappers.getMapper locates by its Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SurveyFormAttributeGroupsDTO;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ISurveyFormAttributeGroupsDTOToModel {

    ISurveyFormAttributeGroupsDTOToModel instance = Mappers.getMapper(ISurveyFormAttributeGroupsDTOToModel.class);

    SurveyFormAttributeGroups mapToModel(SurveyFormAttributeGroupsDTO surveyFormAttributeGroupsDTO);

    List<SurveyFormAttributeGroups> mapToModel(List<SurveyFormAttributeGroupsDTO> surveyFormAttributeGroupsDTO);
}
