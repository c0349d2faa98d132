/*
 * Converts between the AllIsdCode model and AllIsdCodeDTO in both directions, for one object or a
 * whole list. The list methods hand each element to the single-object methods, so any change to
 * field copying belongs in those. Model-to-DTO copies every field as it is, while DTO-to-model
 * skips a few fields whose DTO value is null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AllIsdCodeDTO;
import com.lanterel.smartfarm.core.entity.models.AllIsdCode;

import java.util.ArrayList;
import java.util.List;

public class AllIsdCodeMapperImpl extends AllIsdCodeMapper {

    /**
     * Returns null for a null model; otherwise returns a new DTO with all seven fields copied,
     * nulls included.
     */
    @Override
    public AllIsdCodeDTO mapToDTO(AllIsdCode allIsdCode) {
        if ( allIsdCode == null ) {
            return null;
        }

        AllIsdCodeDTO allIsdCodeDTO = new AllIsdCodeDTO();

        allIsdCodeDTO.setLastModifiedDate( allIsdCode.getLastModifiedDate() );
        allIsdCodeDTO.setLastModifiedBy( allIsdCode.getLastModifiedBy() );
        allIsdCodeDTO.setCreatedBy( allIsdCode.getCreatedBy() );
        allIsdCodeDTO.setCreatedDate( allIsdCode.getCreatedDate() );
        allIsdCodeDTO.setActive( allIsdCode.isActive() );
        allIsdCodeDTO.setIsdCode( allIsdCode.getIsdCode() );
        allIsdCodeDTO.setCountryName( allIsdCode.getCountryName() );

        return allIsdCodeDTO;
    }

    @Override
    public AllIsdCode mapToModel(AllIsdCodeDTO allIsdCodeDTO) {
        if ( allIsdCodeDTO == null ) {
            return null;
        }

        AllIsdCode allIsdCode = new AllIsdCode();

        // The dates, ISD code and country name are copied even when null. The setters for
        // lastModifiedBy, createdBy and active are called only for non-null DTO values, so a null
        // there leaves the value the new AllIsdCode already holds.
        allIsdCode.setLastModifiedDate( allIsdCodeDTO.getLastModifiedDate() );
        if ( allIsdCodeDTO.getLastModifiedBy() != null ) {
            allIsdCode.setLastModifiedBy( allIsdCodeDTO.getLastModifiedBy() );
        }
        if ( allIsdCodeDTO.getCreatedBy() != null ) {
            allIsdCode.setCreatedBy( allIsdCodeDTO.getCreatedBy() );
        }
        allIsdCode.setCreatedDate( allIsdCodeDTO.getCreatedDate() );
        if ( allIsdCodeDTO.getActive() != null ) {
            allIsdCode.setActive( allIsdCodeDTO.getActive() );
        }
        allIsdCode.setIsdCode( allIsdCodeDTO.getIsdCode() );
        allIsdCode.setCountryName( allIsdCodeDTO.getCountryName() );

        return allIsdCode;
    }

    @Override
    public List<AllIsdCodeDTO> mapToDTO(List<AllIsdCode> allIsdCodeList) {
        if ( allIsdCodeList == null ) {
            return null;
        }

        // Presized to the input length. A null element gives a null entry, so the output always
        // matches the input in length and order.
        List<AllIsdCodeDTO> list = new ArrayList<AllIsdCodeDTO>( allIsdCodeList.size() );
        for ( AllIsdCode allIsdCode : allIsdCodeList ) {
            list.add( mapToDTO( allIsdCode ) );
        }

        return list;
    }

    @Override
    public List<AllIsdCode> mapToModel(List<AllIsdCodeDTO> allIsdCodeDTOList) {
        if ( allIsdCodeDTOList == null ) {
            return null;
        }

        // Follows the same per-element pattern as the DTO list overload; an empty input gives an
        // empty list, not null.
        List<AllIsdCode> list = new ArrayList<AllIsdCode>(allIsdCodeDTOList.size());
        for ( AllIsdCodeDTO allIsdCodeDTO : allIsdCodeDTOList ) {
            list.add( mapToModel( allIsdCodeDTO ) );
        }

        return list;
    }
}
