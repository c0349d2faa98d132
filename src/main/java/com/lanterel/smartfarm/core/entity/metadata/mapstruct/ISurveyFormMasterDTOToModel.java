/*
 * Declares conversion of SurveyFormMasterDTO into SurveyFormMaster for one object or a list. The
 * shared instance comes from MapStruct's Mappers.getMapper, which loads this interface's Impl
 * class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SurveyFormMasterDTO;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ISurveyFormMasterDTOToModel {

    public static final ISurveyFormMasterDTOToModel instance = Mappers.getMapper(ISurveyFormMasterDTOToModel.class);

    SurveyFormMaster mapToModel(SurveyFormMasterDTO surveyFormMasterDTO);

    List<SurveyFormMaster> mapToModel(List<SurveyFormMasterDTO> surveyFormMasterDTOList);
}
