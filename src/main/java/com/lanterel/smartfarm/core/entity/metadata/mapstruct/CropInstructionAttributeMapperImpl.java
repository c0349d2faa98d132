/*
 * Implements CropInstructionAttributeMapper by copying fields by hand. Model-to-DTO copies all
 * twelve fields without checks. DTO-to-model guards the audit user fields, the active flag, both
 * ids, the sequence number and the company id against null, so the new model keeps its initial
 * value when the DTO has none. The list overloads pass each element to these single-object
 * methods, keeping order and length.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropInstructionAttributeDTO;
import com.lanterel.smartfarm.core.entity.models.CropInstructionAttribute;

import java.util.ArrayList;
import java.util.List;

public class CropInstructionAttributeMapperImpl extends CropInstructionAttributeMapper {

    @Override
    public CropInstructionAttribute mapToModel(CropInstructionAttributeDTO cropInstructionAttributeDTO) {
        // A null DTO returns null, so callers of the list overload can receive null entries.
        if ( cropInstructionAttributeDTO == null ) {
            return null;
        }

        CropInstructionAttribute cropInstructionAttribute = new CropInstructionAttribute();

        // Both dates are always copied, so a null date in the DTO becomes a null date on the
        // model.
        cropInstructionAttribute.setLastModifiedDate( cropInstructionAttributeDTO.getLastModifiedDate() );
        if ( cropInstructionAttributeDTO.getLastModifiedBy() != null ) {
            cropInstructionAttribute.setLastModifiedBy( cropInstructionAttributeDTO.getLastModifiedBy() );
        }
        if ( cropInstructionAttributeDTO.getCreatedBy() != null ) {
            cropInstructionAttribute.setCreatedBy( cropInstructionAttributeDTO.getCreatedBy() );
        }
        cropInstructionAttribute.setCreatedDate( cropInstructionAttributeDTO.getCreatedDate() );
        if ( cropInstructionAttributeDTO.getActive() != null ) {
            cropInstructionAttribute.setActive( cropInstructionAttributeDTO.getActive() );
        }
        // For example, a DTO with instructionAttributeId null and instructionId 5 sets only
        // instructionId. setInstructionAttributeId is never called, and the attribute id stays at
        // the new model's starting value.
        if ( cropInstructionAttributeDTO.getInstructionAttributeId() != null ) {
            cropInstructionAttribute.setInstructionAttributeId( cropInstructionAttributeDTO.getInstructionAttributeId() );
        }
        if ( cropInstructionAttributeDTO.getInstructionId() != null ) {
            cropInstructionAttribute.setInstructionId( cropInstructionAttributeDTO.getInstructionId() );
        }
        // The name, value and file name are set even when null, with no guard.
        cropInstructionAttribute.setInstructionAttributeName( cropInstructionAttributeDTO.getInstructionAttributeName() );
        if ( cropInstructionAttributeDTO.getSequenceNumber() != null ) {
            cropInstructionAttribute.setSequenceNumber( cropInstructionAttributeDTO.getSequenceNumber() );
        }
        cropInstructionAttribute.setInstructionAttributeValue( cropInstructionAttributeDTO.getInstructionAttributeValue() );
        cropInstructionAttribute.setFileName( cropInstructionAttributeDTO.getFileName() );
        if ( cropInstructionAttributeDTO.getCompanyId() != null ) {
            cropInstructionAttribute.setCompanyId( cropInstructionAttributeDTO.getCompanyId() );
        }

        return cropInstructionAttribute;
    }

    @Override
    public List<CropInstructionAttribute> mapToModel(List<CropInstructionAttributeDTO> list) {
        if ( list == null ) {
            return null;
        }

        // Presized to the input. Each input element, null or not, gives one output entry in the
        // same position.
        List<CropInstructionAttribute> list1 = new ArrayList<CropInstructionAttribute>( list.size() );
        for ( CropInstructionAttributeDTO cropInstructionAttributeDTO : list ) {
            list1.add( mapToModel( cropInstructionAttributeDTO ) );
        }

        return list1;
    }

    @Override
    public CropInstructionAttributeDTO mapToDTO(CropInstructionAttribute cropInstructionAttribute) {
        if ( cropInstructionAttribute == null ) {
            return null;
        }

        // There are no null checks in this direction, so every null on the model, ids included,
        // reaches the DTO unchanged.
        CropInstructionAttributeDTO cropInstructionAttributeDTO = new CropInstructionAttributeDTO();

        cropInstructionAttributeDTO.setLastModifiedDate( cropInstructionAttribute.getLastModifiedDate() );
        cropInstructionAttributeDTO.setLastModifiedBy( cropInstructionAttribute.getLastModifiedBy() );
        cropInstructionAttributeDTO.setCreatedBy( cropInstructionAttribute.getCreatedBy() );
        cropInstructionAttributeDTO.setCreatedDate( cropInstructionAttribute.getCreatedDate() );
        cropInstructionAttributeDTO.setActive( cropInstructionAttribute.isActive() );
        cropInstructionAttributeDTO.setInstructionAttributeId( cropInstructionAttribute.getInstructionAttributeId() );
        cropInstructionAttributeDTO.setInstructionId( cropInstructionAttribute.getInstructionId() );
        cropInstructionAttributeDTO.setInstructionAttributeName( cropInstructionAttribute.getInstructionAttributeName() );
        cropInstructionAttributeDTO.setSequenceNumber( cropInstructionAttribute.getSequenceNumber() );
        cropInstructionAttributeDTO.setInstructionAttributeValue( cropInstructionAttribute.getInstructionAttributeValue() );
        cropInstructionAttributeDTO.setFileName( cropInstructionAttribute.getFileName() );
        cropInstructionAttributeDTO.setCompanyId( cropInstructionAttribute.getCompanyId() );

        return cropInstructionAttributeDTO;
    }

    @Override
    public List<CropInstructionAttributeDTO> mapToDTO(List<CropInstructionAttribute> list) {
        if ( list == null ) {
            return null;
        }

        // A null list returns null and an empty list returns an empty list; the DTO list keeps the
        // input order.
        List<CropInstructionAttributeDTO> list1 = new ArrayList<CropInstructionAttributeDTO>( list.size() );
        for ( CropInstructionAttribute cropInstructionAttribute : list ) {
            list1.add( mapToDTO( cropInstructionAttribute ) );
        }

        return list1;
    }
}
