/*
 * Declares two-way conversion between ElnoTorApplicationSurveyData models and their DTOs, singly
 * or in lists, through the shared instance mapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IElnoTorApplicationSurveyDataDTOToModel {
    /**
     * Mappers.getMapper finds the class named after this interface plus Impl and creates it once,
     * when the interface is initialized.
     */
    IElnoTorApplicationSurveyDataDTOToModel instance = Mappers.getMapper(IElnoTorApplicationSurveyDataDTOToModel.class);

    ElnoTorApplicationSurveyDataDTO mapToDTO(ElnoTorApplicationSurveyData model);
    List<ElnoTorApplicationSurveyDataDTO> mapToDTO(List<ElnoTorApplicationSurveyData> models);

    ElnoTorApplicationSurveyData mapToModel(ElnoTorApplicationSurveyDataDTO DTO);
    List<ElnoTorApplicationSurveyData> mapToModel(List<ElnoTorApplicationSurveyDataDTO> DTOs);
}
