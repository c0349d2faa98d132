/*
 * Declares quality-sample-values conversions in both directions, each for a single object and for
 * a list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleValuesDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySampleValues;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IElnoTorQualitySampleValuesDTOToModel {
    /**
     * Mappers.getMapper resolves this to the same-package class whose name adds Impl to this
     * interface's name, creates it once and shares it through this constant.
     */
    IElnoTorQualitySampleValuesDTOToModel instance= Mappers.getMapper(IElnoTorQualitySampleValuesDTOToModel.class);

    List<ElnoTorQualitySampleValuesDTO> mapToDTO(List<ElnoTorQualitySampleValues> from);

    ElnoTorQualitySampleValuesDTO mapToDTO(ElnoTorQualitySampleValues from);

    ElnoTorQualitySampleValues mapToModel(ElnoTorQualitySampleValuesDTO to);

    List<ElnoTorQualitySampleValues> mapToModel(List<ElnoTorQualitySampleValuesDTO> to);
}
