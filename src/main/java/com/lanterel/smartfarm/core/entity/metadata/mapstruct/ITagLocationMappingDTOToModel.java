/*
 * Declares two-way conversion between TagLocationMapping models and TagLocationMappingDTO, each
 * for one object or a list. The shared instance comes from MapStruct's Mappers.getMapper, which
 * loads this interface's Impl class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.TagLocationMappingDTO;
import com.lanterel.smartfarm.core.entity.models.TagLocationMapping;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ITagLocationMappingDTOToModel {

    public static final ITagLocationMappingDTOToModel instance = Mappers.getMapper(ITagLocationMappingDTOToModel.class);

    TagLocationMappingDTO mapToDTO(TagLocationMapping tagLocationMap);

    TagLocationMapping mapToModel(TagLocationMappingDTO tagLocationDTO);

    List<TagLocationMappingDTO> mapToDTO(List<TagLocationMapping> tagLocationMapList);

    List<TagLocationMapping> mapToModel(List<TagLocationMappingDTO> tagLocationDTOList);
}
