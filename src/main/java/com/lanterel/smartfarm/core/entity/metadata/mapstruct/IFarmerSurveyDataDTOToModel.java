/*
 * Declares one-record and list conversions between FarmerSurveyData and FarmerSurveyDataDTO in
 * both directions. Mappers.getMapper fills the instance constant by loading the class named after
 * this interface with an Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IFarmerSurveyDataDTOToModel {
        IFarmerSurveyDataDTOToModel instance = Mappers.getMapper(IFarmerSurveyDataDTOToModel.class);

        FarmerSurveyDataDTO mapToDTO(FarmerSurveyData farmerSurveyData);

        FarmerSurveyData mapToModel(FarmerSurveyDataDTO farmerSurveyDataDTO);

        List<FarmerSurveyDataDTO> mapToDTO(List<FarmerSurveyData> farmerSurveyData);

        List<FarmerSurveyData> mapToModel(List<FarmerSurveyDataDTO> farmerSurveyDataDTO);

}
