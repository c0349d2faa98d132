/*
 * Declares the single-object and list conversions between CropInstructionMapping and its DTO.
 * CropInstructionMappingMapperImpl does the field copying, and BaseMapper contributes the
 * mDbHelper field with its chaining setter.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropInstructionMappingDTO;
import com.lanterel.smartfarm.core.entity.models.CropInstructionMapping;

import java.util.List;

public abstract class CropInstructionMappingMapper extends BaseMapper {
	public abstract CropInstructionMapping mapToModel(CropInstructionMappingDTO cropInstructionMappingDTO);

	public abstract List<CropInstructionMapping> mapToModel(List<CropInstructionMappingDTO> cropInstructionMappingDTO);

	public abstract CropInstructionMappingDTO mapToDTO(CropInstructionMapping cropInstructionMapping);

	public abstract List<CropInstructionMappingDTO> mapToDTO(List<CropInstructionMapping> cropInstructionMappingDTO);
}
