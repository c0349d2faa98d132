/*
 * Declares two-way conversion between ElnoTorApplicationSurvey models and their DTOs, for one
 * object or a list, with a shared mapper in instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IElnoTorApplicationSurveyDTOToModel {
    /**
     * Mappers.getMapper loads the class named after this interface plus Impl when the interface is
     * first initialized.
     */
    IElnoTorApplicationSurveyDTOToModel instance = Mappers.getMapper(IElnoTorApplicationSurveyDTOToModel.class);

    ElnoTorApplicationSurveyDTO mapToDTO(ElnoTorApplicationSurvey model);
    List<ElnoTorApplicationSurveyDTO> mapToDTO(List<ElnoTorApplicationSurvey> models);

    ElnoTorApplicationSurvey mapToModel(ElnoTorApplicationSurveyDTO DTO);
    List<ElnoTorApplicationSurvey> mapToModel(List<ElnoTorApplicationSurveyDTO> DTOs);
}
