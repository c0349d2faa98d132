/*
 * Converts IsdCodeDTO objects into new IsdCode models, either one at a time or as a list. The list
 * method calls the single-object method for each element. The audit dates, the ISD code and the
 * country name are copied as they are, null included. createdBy, lastModifiedBy and active are set
 * only when non-null, so a null there leaves whatever the new model holds by default.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.IsdCodeDTO;
import com.lanterel.smartfarm.core.entity.models.IsdCode;

import java.util.ArrayList;
import java.util.List;

public class IIsdCodeDTOToModelImpl implements IIsdCodeDTOToModel {

    @Override
    public IsdCode mapToModel(IsdCodeDTO isdCodeDTO) {
        // A null DTO maps to null rather than to an empty model, and the list method relies on
        // this for null elements.
        if ( isdCodeDTO == null ) {
            return null;
        }

        IsdCode isdCode = new IsdCode();

        isdCode.setLastModifiedDate( isdCodeDTO.getLastModifiedDate() );
        if ( isdCodeDTO.getLastModifiedBy() != null ) {
            isdCode.setLastModifiedBy( isdCodeDTO.getLastModifiedBy() );
        }
        if ( isdCodeDTO.getCreatedBy() != null ) {
            isdCode.setCreatedBy( isdCodeDTO.getCreatedBy() );
        }
        isdCode.setCreatedDate( isdCodeDTO.getCreatedDate() );
        if ( isdCodeDTO.getActive() != null ) {
            isdCode.setActive( isdCodeDTO.getActive() );
        }
        isdCode.setIsdCode( isdCodeDTO.getIsdCode() );
        isdCode.setCountryName( isdCodeDTO.getCountryName() );

        return isdCode;
    }

    @Override
    public List<IsdCode> mapToModel(List<IsdCodeDTO> mapCount) {
        if ( mapCount == null ) {
            return null;
        }

        // The list is presized to the input and keeps its order and length, so an input of three
        // DTOs with one null gives three entries, one of them null.
        List<IsdCode> list = new ArrayList<IsdCode>( mapCount.size() );
        for ( IsdCodeDTO isdCodeDTO : mapCount ) {
            list.add( mapToModel( isdCodeDTO ) );
        }

        return list;
    }
}
