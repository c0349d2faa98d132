/*
 * Declares the single-object and list conversions between CropInstructionAttribute and its DTO.
 * Unlike BatchConfigurationMapper it declares no shared instance field; it inherits the
 * DatabaseHelper slot from BaseMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropInstructionAttributeDTO;
import com.lanterel.smartfarm.core.entity.models.CropInstructionAttribute;

import java.util.List;

public abstract class CropInstructionAttributeMapper extends BaseMapper {

    public abstract CropInstructionAttribute mapToModel(CropInstructionAttributeDTO cropInstructionAttributeDTO);
    public abstract List<CropInstructionAttribute> mapToModel(List<CropInstructionAttributeDTO> cropInstructionAttributeDTO);
    public abstract CropInstructionAttributeDTO mapToDTO(CropInstructionAttribute cropInstructionAttribute);
    public abstract List<CropInstructionAttributeDTO> mapToDTO(List<CropInstructionAttribute> cropInstructionAttributeDTO);
}
