/*
 * Copies CustomFormDataTypeDTO fields into new CustomFormDataType models; the list variant runs
 * the single-object mapping for each element in order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CustomFormDataTypeDTO;
import com.lanterel.smartfarm.core.entity.models.CustomFormDataType;

import java.util.ArrayList;
import java.util.List;

public class ICustomFormDataTypeDTOToModelImpl implements ICustomFormDataTypeDTOToModel {

    @Override
    public CustomFormDataType mapToModel(CustomFormDataTypeDTO objproxy) {
        // A null DTO yields null, not an empty model.
        if ( objproxy == null ) {
            return null;
        }

        CustomFormDataType customFormDataType = new CustomFormDataType();

        customFormDataType.setLastModifiedDate( objproxy.getLastModifiedDate() );
        // Only the creator, the last modifier and the active flag are skipped when null. Every
        // other field, including the data type id, is copied as is.
        if ( objproxy.getLastModifiedBy() != null ) {
            customFormDataType.setLastModifiedBy( objproxy.getLastModifiedBy() );
        }
        if ( objproxy.getCreatedBy() != null ) {
            customFormDataType.setCreatedBy( objproxy.getCreatedBy() );
        }
        customFormDataType.setCreatedDate( objproxy.getCreatedDate() );
        if ( objproxy.getActive() != null ) {
            customFormDataType.setActive( objproxy.getActive() );
        }
        // Unlike the DataType mapping, this one writes a null id through to the model.
        customFormDataType.setDataTypeId( objproxy.getDataTypeId() );
        customFormDataType.setDataTypeName( objproxy.getDataTypeName() );
        customFormDataType.setDataTypeDesc( objproxy.getDataTypeDesc() );

        return customFormDataType;
    }

    @Override
    public List<CustomFormDataType> mapToModel(List<CustomFormDataTypeDTO> objproxyList) {
        if ( objproxyList == null ) {
            return null;
        }

        // The list is sized to the input. A null list returns null, and null elements become null
        // entries.
        List<CustomFormDataType> list = new ArrayList<CustomFormDataType>( objproxyList.size() );
        for ( CustomFormDataTypeDTO customFormDataTypeDTO : objproxyList ) {
            list.add( mapToModel( customFormDataTypeDTO ) );
        }

        return list;
    }
}
