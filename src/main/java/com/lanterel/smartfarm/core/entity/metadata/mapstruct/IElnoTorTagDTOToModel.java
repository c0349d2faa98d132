/*
 * Declares tag conversions: a list of models to DTOs, and DTOs to models both singly and as a
 * list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorTagDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorTag;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IElnoTorTagDTOToModel {
    /**
     * Resolved by Mappers.getMapper to the same-package Impl class and kept as a shared instance.
     */
    IElnoTorTagDTOToModel instance = Mappers.getMapper(IElnoTorTagDTOToModel.class);

    List<ElnoTorTagDTO> mapToDTO(List<ElnoTorTag> elnoTorTags);

    ElnoTorTag mapToModel(ElnoTorTagDTO elnoTorTag);

    List<ElnoTorTag> mapToModel(List<ElnoTorTagDTO> elnoTorTags);
}
