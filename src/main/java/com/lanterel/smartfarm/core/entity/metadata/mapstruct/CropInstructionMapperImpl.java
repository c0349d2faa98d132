/*
 * Copies CropInstruction fields to and from CropInstructionDTO by hand. DTO-to-model sets a field
 * only when its DTO value is non-null, except the two dates and the instruction name, which are
 * always set. Model-to-DTO copies all ten fields unconditionally, and both list overloads map each
 * element through the single-object method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropInstructionDTO;
import com.lanterel.smartfarm.core.entity.models.CropInstruction;

import java.util.ArrayList;
import java.util.List;

public class CropInstructionMapperImpl extends CropInstructionMapper {

    /**
     * A null input gives a null output; no empty model is created.
     */
    @Override
    public CropInstruction mapToModel(CropInstructionDTO cropInstructionDTO) {
        if ( cropInstructionDTO == null ) {
            return null;
        }

        CropInstruction cropInstruction = new CropInstruction();

        cropInstruction.setLastModifiedDate( cropInstructionDTO.getLastModifiedDate() );
        if ( cropInstructionDTO.getLastModifiedBy() != null ) {
            cropInstruction.setLastModifiedBy( cropInstructionDTO.getLastModifiedBy() );
        }
        if ( cropInstructionDTO.getCreatedBy() != null ) {
            cropInstruction.setCreatedBy( cropInstructionDTO.getCreatedBy() );
        }
        cropInstruction.setCreatedDate( cropInstructionDTO.getCreatedDate() );
        if ( cropInstructionDTO.getActive() != null ) {
            cropInstruction.setActive( cropInstructionDTO.getActive() );
        }
        // Because the ids and the sequence number are guarded, a DTO that carries only
        // instructionName gives a model with that name and its initial ids and sequence number.
        if ( cropInstructionDTO.getInstructionId() != null ) {
            cropInstruction.setInstructionId( cropInstructionDTO.getInstructionId() );
        }
        cropInstruction.setInstructionName( cropInstructionDTO.getInstructionName() );
        if ( cropInstructionDTO.getCompanyId() != null ) {
            cropInstruction.setCompanyId( cropInstructionDTO.getCompanyId() );
        }
        if ( cropInstructionDTO.getInstructionMappingId() != null ) {
            cropInstruction.setInstructionMappingId( cropInstructionDTO.getInstructionMappingId() );
        }
        if ( cropInstructionDTO.getSequenceNumber() != null ) {
            cropInstruction.setSequenceNumber( cropInstructionDTO.getSequenceNumber() );
        }

        return cropInstruction;
    }

    @Override
    public List<CropInstruction> mapToModel(List<CropInstructionDTO> list) {
        if ( list == null ) {
            return null;
        }

        // Presized to avoid regrowth. There is one output entry per input element, and null
        // elements become null entries.
        List<CropInstruction> list1 = new ArrayList<CropInstruction>( list.size() );
        for ( CropInstructionDTO cropInstructionDTO : list ) {
            list1.add( mapToModel( cropInstructionDTO ) );
        }

        return list1;
    }

    /**
     * A plain copy with no null checks, so the DTO matches the model field for field, nulls
     * included.
     */
    @Override
    public CropInstructionDTO mapToDTO(CropInstruction cropInstruction) {
        if ( cropInstruction == null ) {
            return null;
        }

        CropInstructionDTO cropInstructionDTO = new CropInstructionDTO();

        cropInstructionDTO.setLastModifiedDate( cropInstruction.getLastModifiedDate() );
        cropInstructionDTO.setLastModifiedBy( cropInstruction.getLastModifiedBy() );
        cropInstructionDTO.setCreatedBy( cropInstruction.getCreatedBy() );
        cropInstructionDTO.setCreatedDate( cropInstruction.getCreatedDate() );
        cropInstructionDTO.setActive( cropInstruction.isActive() );
        cropInstructionDTO.setInstructionId( cropInstruction.getInstructionId() );
        cropInstructionDTO.setInstructionName( cropInstruction.getInstructionName() );
        cropInstructionDTO.setCompanyId( cropInstruction.getCompanyId() );
        cropInstructionDTO.setInstructionMappingId( cropInstruction.getInstructionMappingId() );
        cropInstructionDTO.setSequenceNumber( cropInstruction.getSequenceNumber() );

        return cropInstructionDTO;
    }

    @Override
    public List<CropInstructionDTO> mapToDTO(List<CropInstruction> list) {
        if ( list == null ) {
            return null;
        }

        // A null list returns null; otherwise the result has the same length and order as the
        // input.
        List<CropInstructionDTO> list1 = new ArrayList<CropInstructionDTO>( list.size() );
        for ( CropInstruction cropInstruction : list ) {
            list1.add( mapToDTO( cropInstruction ) );
        }

        return list1;
    }
}
