/*
 * Copies DataTypeDTO values into new DataType models; the list method feeds each element through
 * the single-object method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DataTypeDTO;
import com.lanterel.smartfarm.core.entity.models.DataType;

import java.util.ArrayList;
import java.util.List;

public class IDataTypeDTOToModelImpl implements IDataTypeDTOToModel {

    @Override
    public DataType mapToModel(DataTypeDTO objproxy) {
        // A null DTO returns null.
        if ( objproxy == null ) {
            return null;
        }

        DataType dataType = new DataType();

        // The dates pass through unconditionally, nulls included.
        dataType.setLastModifiedDate( objproxy.getLastModifiedDate() );
        if ( objproxy.getLastModifiedBy() != null ) {
            dataType.setLastModifiedBy( objproxy.getLastModifiedBy() );
        }
        if ( objproxy.getCreatedBy() != null ) {
            dataType.setCreatedBy( objproxy.getCreatedBy() );
        }
        dataType.setCreatedDate( objproxy.getCreatedDate() );
        if ( objproxy.getActive() != null ) {
            dataType.setActive( objproxy.getActive() );
        }
        // The id is copied only when present, so a DTO without one yields a model whose id is left
        // as constructed. The name, by contrast, is copied even when null.
        if ( objproxy.getDataTypeId() != null ) {
            dataType.setDataTypeId( objproxy.getDataTypeId() );
        }
        dataType.setDataTypeName( objproxy.getDataTypeName() );

        return dataType;
    }

    @Override
    public List<DataType> mapToModel(List<DataTypeDTO> objproxyList) {
        if ( objproxyList == null ) {
            return null;
        }

        // A null list gives null, and null elements give null entries in a list of the same size.
        List<DataType> list = new ArrayList<DataType>( objproxyList.size() );
        for ( DataTypeDTO dataTypeDTO : objproxyList ) {
            list.add( mapToModel( dataTypeDTO ) );
        }

        return list;
    }
}
