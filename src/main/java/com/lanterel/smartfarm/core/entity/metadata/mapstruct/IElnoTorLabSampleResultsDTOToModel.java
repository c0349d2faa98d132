/*
 * Declares the lab-sample-results conversions: model to DTO, DTO to model, and a list of DTOs to
 * models.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleResultsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSampleResults;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IElnoTorLabSampleResultsDTOToModel {
    /**
     * Mappers.getMapper loads the same-package class named after this interface plus Impl, so
     * every caller shares this one instance.
     */
    IElnoTorLabSampleResultsDTOToModel instance= Mappers.getMapper(IElnoTorLabSampleResultsDTOToModel.class);


    ElnoTorLabSampleResultsDTO mapToDTO(ElnoTorLabSampleResults from);

    ElnoTorLabSampleResults mapToModel(ElnoTorLabSampleResultsDTO to);

    List<ElnoTorLabSampleResults> mapToModel(List<ElnoTorLabSampleResultsDTO> to);

}
