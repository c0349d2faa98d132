/*
 * Declares the single-object and list conversions between CropInstruction and CropInstructionDTO.
 * CropInstructionMapperImpl does the copying, and BaseMapper supplies the DatabaseHelper field.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropInstructionDTO;
import com.lanterel.smartfarm.core.entity.models.CropInstruction;

import java.util.List;

public abstract class CropInstructionMapper extends BaseMapper {
	public abstract CropInstruction mapToModel(CropInstructionDTO cropInstructionDTO);

	public abstract List<CropInstruction> mapToModel(List<CropInstructionDTO> cropInstructionDTO);

	public abstract CropInstructionDTO mapToDTO(CropInstruction cropInstruction);

	public abstract List<CropInstructionDTO> mapToDTO(List<CropInstruction> cropInstructionDTO);
}
