/*
 * Declares two-way conversion between TagMaster models and TagMasterDTO for one object or a list.
 * The instance is loaded via MapStruct's Mappers.getMapper, which loads this interface's Impl
 * class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.TagMasterDTO;
import com.lanterel.smartfarm.core.entity.models.TagMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ITagMasterDTOToModel {

    public static final ITagMasterDTOToModel instance = Mappers.getMapper(ITagMasterDTOToModel.class);

    TagMasterDTO mapToDTO(TagMaster tagMaster);

    TagMaster mapToModel(TagMasterDTO tagMasterDTO);

    List<TagMasterDTO> mapToDTO(List<TagMaster> tagMasterList);

    List<TagMaster> mapToModel(List<TagMasterDTO> tagMasterDTOList);
}
