/*
 * Declares two-way conversion between TagCropTypeMapping models and TagCropTypeMappingDTO, each
 * direction for one object or a list. The instance is obtained through MapStruct's
 * Mappers.getMapper, which loads this interface's Impl class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.TagCropTypeMappingDTO;
import com.lanterel.smartfarm.core.entity.models.TagCropTypeMapping;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ITagCropTypeMappingDTOToModel {

    public static final ITagCropTypeMappingDTOToModel instance = Mappers.getMapper(ITagCropTypeMappingDTOToModel.class);

    TagCropTypeMappingDTO mapToDTO(TagCropTypeMapping tagCropTypeMapping);

    TagCropTypeMapping mapToModel(TagCropTypeMappingDTO tagCropTypeMappingDTO);

    List<TagCropTypeMappingDTO> mapToDTO(List<TagCropTypeMapping> tagCropTypeMappingList);

    List<TagCropTypeMapping> mapToModel(List<TagCropTypeMappingDTO> tagCropTypeMappingDTOList);
}
