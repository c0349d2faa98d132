/*
 * Declares two-way conversion between ElnoTorApplicationChemicals models and their DTOs, for one
 * object or a list, and exposes one shared mapper as instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationChemicalsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IElnoTorApplicationChemicalsDTOToModel {
    /**
     * Mappers.getMapper loads the class named after this interface plus Impl, once, when the
     * interface is first initialized.
     */
    IElnoTorApplicationChemicalsDTOToModel instance = Mappers.getMapper(IElnoTorApplicationChemicalsDTOToModel.class);

    ElnoTorApplicationChemicalsDTO mapToDTO(ElnoTorApplicationChemicals model);
    List<ElnoTorApplicationChemicalsDTO> mapToDTO(List<ElnoTorApplicationChemicals> models);

    ElnoTorApplicationChemicals mapToModel(ElnoTorApplicationChemicalsDTO DTO);
    List<ElnoTorApplicationChemicals> mapToModel(List<ElnoTorApplicationChemicalsDTO> DTOs);
}
