/*
 * Turns LookupValuesDTO objects into fresh LookupValues models, singly or as a list; the list
 * method hands each element to the single-object method, so both follow the same copying rules.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LookupValuesDTO;
import com.lanterel.smartfarm.core.entity.models.LookupValues;

import java.util.ArrayList;
import java.util.List;

public class ILookupValuesDTOToModelImpl implements ILookupValuesDTOToModel {

    @Override
    public LookupValues mapToModel(LookupValuesDTO dto) {
        // A null DTO yields null rather than an empty model, so callers must check the result.
        if ( dto == null ) {
            return null;
        }

        LookupValues lookupValues = new LookupValues();

        lookupValues.setLastModifiedDate( dto.getLastModifiedDate() );
        // Guarded fields are set only when the DTO value is non-null, so a null there leaves
        // whatever the new model was constructed with, while unguarded ones such as createdDate
        // pass null straight to the setter.
        if ( dto.getLastModifiedBy() != null ) {
            lookupValues.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            lookupValues.setCreatedBy( dto.getCreatedBy() );
        }
        lookupValues.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            lookupValues.setActive( dto.getActive() );
        }
        lookupValues.setTableNameTrn( dto.getTableNameTrn() );
        lookupValues.setValuesTrn( dto.getValuesTrn() );
        lookupValues.setShortCodeTrn( dto.getShortCodeTrn() );
        lookupValues.setLongCodeTrn( dto.getLongCodeTrn() );
        lookupValues.setTableName( dto.getTableName() );
        lookupValues.setValues( dto.getValues() );
        if ( dto.getCompanyId() != null ) {
            lookupValues.setCompanyId( dto.getCompanyId() );
        }
        lookupValues.setEng_values( dto.getEng_values() );
        if ( dto.getLookupValueId() != null ) {
            lookupValues.setLookupValueId( dto.getLookupValueId() );
        }
        lookupValues.setShortCode( dto.getShortCode() );
        lookupValues.setLongCode( dto.getLongCode() );

        return lookupValues;
    }

    @Override
    public List<LookupValues> mapToModel(List<LookupValuesDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Size and order follow the input and a null element becomes a null entry, so [a, null, b]
        // maps to [A, null, B]; a null list returns null and an empty list returns an empty one.
        List<LookupValues> list = new ArrayList<LookupValues>( dtoList.size() );
        for ( LookupValuesDTO lookupValuesDTO : dtoList ) {
            list.add( mapToModel( lookupValuesDTO ) );
        }

        return list;
    }

}
