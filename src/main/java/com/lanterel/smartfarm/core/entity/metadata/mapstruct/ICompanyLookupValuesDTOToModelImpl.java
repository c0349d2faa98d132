/*
 * Copies a CompanyLookupValuesDTO into a new CompanyLookupValues, and maps lists by running each
 * element through that method in order. Table name, values, short and long codes, their Trn
 * variants, eng_values and the dates pass through unchanged. The audit users, active flag, company
 * ID and lookup value ID are set only when non-null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CompanyLookupValuesDTO;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;

import java.util.ArrayList;
import java.util.List;

public class ICompanyLookupValuesDTOToModelImpl implements ICompanyLookupValuesDTOToModel {

    @Override
    public CompanyLookupValues mapToModel(CompanyLookupValuesDTO from) {
        // A null DTO maps to null rather than to an empty model.
        if ( from == null ) {
            return null;
        }

        CompanyLookupValues companyLookupValues = new CompanyLookupValues();

        companyLookupValues.setLastModifiedDate( from.getLastModifiedDate() );
        if ( from.getLastModifiedBy() != null ) {
            companyLookupValues.setLastModifiedBy( from.getLastModifiedBy() );
        }
        if ( from.getCreatedBy() != null ) {
            companyLookupValues.setCreatedBy( from.getCreatedBy() );
        }
        companyLookupValues.setCreatedDate( from.getCreatedDate() );
        if ( from.getActive() != null ) {
            companyLookupValues.setActive( from.getActive() );
        }
        // Each plain field and its Trn variant are mapped separately, so a DTO can carry one
        // without the other.
        companyLookupValues.setTableNameTrn( from.getTableNameTrn() );
        companyLookupValues.setValuesTrn( from.getValuesTrn() );
        companyLookupValues.setShortCodeTrn( from.getShortCodeTrn() );
        companyLookupValues.setLongCodeTrn( from.getLongCodeTrn() );
        companyLookupValues.setTableName( from.getTableName() );
        companyLookupValues.setValues( from.getValues() );
        // A null company ID or lookup value ID leaves the model's constructor value in place.
        if ( from.getCompanyId() != null ) {
            companyLookupValues.setCompanyId( from.getCompanyId() );
        }
        companyLookupValues.setEng_values( from.getEng_values() );
        if ( from.getLookupValueId() != null ) {
            companyLookupValues.setLookupValueId( from.getLookupValueId() );
        }
        companyLookupValues.setShortCode( from.getShortCode() );
        companyLookupValues.setLongCode( from.getLongCode() );

        return companyLookupValues;
    }

    @Override
    public List<CompanyLookupValues> mapToModel(List<CompanyLookupValuesDTO> from) {
        if ( from == null ) {
            return null;
        }

        // A null list gives null; a list such as [dtoA, null] gives [modelA, null], keeping size
        // and order.
        List<CompanyLookupValues> list = new ArrayList<CompanyLookupValues>( from.size() );
        for ( CompanyLookupValuesDTO companyLookupValuesDTO : from ) {
            list.add( mapToModel( companyLookupValuesDTO ) );
        }

        return list;
    }
}
