/*
 * Declares a two-way mapping between ElnoTorActivityAttributes models and their DTOs, for single
 * objects and for lists, and exposes one shared instance for callers.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivityAttributesDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IElnoTorActivityAttributesDTOToModel {

    /**
     * MapStruct resolves this once, when the interface is initialized, by loading the class in
     * this package whose name is the interface name plus the Impl suffix.
     */
    IElnoTorActivityAttributesDTOToModel instance = Mappers.getMapper(IElnoTorActivityAttributesDTOToModel.class);

    ElnoTorActivityAttributesDTO mapToDTO(ElnoTorActivityAttributes models);

    List<ElnoTorActivityAttributesDTO> mapToDTO(List<ElnoTorActivityAttributes> models);

    ElnoTorActivityAttributes mapToModel(ElnoTorActivityAttributesDTO dtos);

    List<ElnoTorActivityAttributes> mapToModel(List<ElnoTorActivityAttributesDTO> dtos);
}
