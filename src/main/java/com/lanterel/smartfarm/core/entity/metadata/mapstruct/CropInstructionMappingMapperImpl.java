/*
 * Converts CropInstructionMapping to and from its DTO by copying fields one at a time. In
 * DTO-to-model only the two dates are set unconditionally; every other field, including the crop,
 * company, level and reference ids, is set only when non-null. Model-to-DTO copies all ten fields
 * without checks, and the list overloads map each element in order through the single-object
 * methods.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropInstructionMappingDTO;
import com.lanterel.smartfarm.core.entity.models.CropInstructionMapping;

import java.util.ArrayList;
import java.util.List;

public class CropInstructionMappingMapperImpl extends CropInstructionMappingMapper {

    @Override
    public CropInstructionMapping mapToModel(CropInstructionMappingDTO cropInstructionMappingDTO) {
        // A null DTO gives null, which the list overload passes through as a null entry.
        if ( cropInstructionMappingDTO == null ) {
            return null;
        }

        CropInstructionMapping cropInstructionMapping = new CropInstructionMapping();

        cropInstructionMapping.setLastModifiedDate( cropInstructionMappingDTO.getLastModifiedDate() );
        if ( cropInstructionMappingDTO.getLastModifiedBy() != null ) {
            cropInstructionMapping.setLastModifiedBy( cropInstructionMappingDTO.getLastModifiedBy() );
        }
        if ( cropInstructionMappingDTO.getCreatedBy() != null ) {
            cropInstructionMapping.setCreatedBy( cropInstructionMappingDTO.getCreatedBy() );
        }
        cropInstructionMapping.setCreatedDate( cropInstructionMappingDTO.getCreatedDate() );
        if ( cropInstructionMappingDTO.getActive() != null ) {
            cropInstructionMapping.setActive( cropInstructionMappingDTO.getActive() );
        }
        // For example, a DTO with cropId 7 and referenceId null sets cropId to 7 and never calls
        // setReferenceId, so the reference id keeps the new model's starting value.
        if ( cropInstructionMappingDTO.getInstructionMappingId() != null ) {
            cropInstructionMapping.setInstructionMappingId( cropInstructionMappingDTO.getInstructionMappingId() );
        }
        if ( cropInstructionMappingDTO.getCropId() != null ) {
            cropInstructionMapping.setCropId( cropInstructionMappingDTO.getCropId() );
        }
        if ( cropInstructionMappingDTO.getCompanyId() != null ) {
            cropInstructionMapping.setCompanyId( cropInstructionMappingDTO.getCompanyId() );
        }
        // instructionLevel and referenceId follow the same rule, so a partly filled DTO never
        // passes a null to these setters.
        if ( cropInstructionMappingDTO.getInstructionLevel() != null ) {
            cropInstructionMapping.setInstructionLevel( cropInstructionMappingDTO.getInstructionLevel() );
        }
        if ( cropInstructionMappingDTO.getReferenceId() != null ) {
            cropInstructionMapping.setReferenceId( cropInstructionMappingDTO.getReferenceId() );
        }

        return cropInstructionMapping;
    }

    @Override
    public List<CropInstructionMapping> mapToModel(List<CropInstructionMappingDTO> list) {
        if ( list == null ) {
            return null;
        }

        // The result is presized to the input length and keeps one entry per input element, in
        // order.
        List<CropInstructionMapping> list1 = new ArrayList<CropInstructionMapping>( list.size() );
        for ( CropInstructionMappingDTO cropInstructionMappingDTO : list ) {
            list1.add( mapToModel( cropInstructionMappingDTO ) );
        }

        return list1;
    }

    /**
     * No guards here: nulls on the model become nulls on the DTO.
     */
    @Override
    public CropInstructionMappingDTO mapToDTO(CropInstructionMapping cropInstructionMapping) {
        if ( cropInstructionMapping == null ) {
            return null;
        }

        CropInstructionMappingDTO cropInstructionMappingDTO = new CropInstructionMappingDTO();

        cropInstructionMappingDTO.setLastModifiedDate( cropInstructionMapping.getLastModifiedDate() );
        cropInstructionMappingDTO.setLastModifiedBy( cropInstructionMapping.getLastModifiedBy() );
        cropInstructionMappingDTO.setCreatedBy( cropInstructionMapping.getCreatedBy() );
        cropInstructionMappingDTO.setCreatedDate( cropInstructionMapping.getCreatedDate() );
        cropInstructionMappingDTO.setActive( cropInstructionMapping.isActive() );
        cropInstructionMappingDTO.setInstructionMappingId( cropInstructionMapping.getInstructionMappingId() );
        cropInstructionMappingDTO.setCropId( cropInstructionMapping.getCropId() );
        cropInstructionMappingDTO.setCompanyId( cropInstructionMapping.getCompanyId() );
        cropInstructionMappingDTO.setInstructionLevel( cropInstructionMapping.getInstructionLevel() );
        cropInstructionMappingDTO.setReferenceId( cropInstructionMapping.getReferenceId() );

        return cropInstructionMappingDTO;
    }

    @Override
    public List<CropInstructionMappingDTO> mapToDTO(List<CropInstructionMapping> list) {
        if ( list == null ) {
            return null;
        }

        // A null list returns null and an empty list returns an empty list.
        List<CropInstructionMappingDTO> list1 = new ArrayList<CropInstructionMappingDTO>( list.size() );
        for ( CropInstructionMapping cropInstructionMapping : list ) {
            list1.add( mapToDTO( cropInstructionMapping ) );
        }

        return list1;
    }
}
