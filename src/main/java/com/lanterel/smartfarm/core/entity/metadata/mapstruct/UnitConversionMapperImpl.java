/*
 * Converts UnitConversionDTO objects into UnitConversion models by copying fields, with the list
 * form delegating to the single-entry form; there is no model-to-DTO direction.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UnitConversionDTO;
import com.lanterel.smartfarm.core.entity.models.UnitConversion;

import java.util.ArrayList;
import java.util.List;

public class UnitConversionMapperImpl implements UnitConversionMapper {
    /**
     * Returns null for a null list; otherwise returns a list presized to the input that keeps its
     * order, with null elements mapped to null entries.
     */
    @Override
    public List<UnitConversion> mapToModel(List<UnitConversionDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<UnitConversion> list_ = new ArrayList<UnitConversion>( list.size() );
        for ( UnitConversionDTO unitConversionDTO : list ) {
            list_.add( mapToModel( unitConversionDTO ) );
        }

        return list_;
    }

    /**
     * Returns null for a null DTO. lastModifiedBy, createdBy and active are set only when
     * non-null, so an absent value keeps the model's default.
     */
    @Override
    public UnitConversion mapToModel(UnitConversionDTO unitConversionDTO) {
        if ( unitConversionDTO == null ) {
            return null;
        }

        UnitConversion unitConversion = new UnitConversion();

        unitConversion.setLastModifiedDate( unitConversionDTO.getLastModifiedDate() );
        if ( unitConversionDTO.getLastModifiedBy() != null ) {
            unitConversion.setLastModifiedBy( unitConversionDTO.getLastModifiedBy() );
        }
        if ( unitConversionDTO.getCreatedBy() != null ) {
            unitConversion.setCreatedBy( unitConversionDTO.getCreatedBy() );
        }
        unitConversion.setCreatedDate( unitConversionDTO.getCreatedDate() );
        if ( unitConversionDTO.getActive() != null ) {
            unitConversion.setActive( unitConversionDTO.getActive() );
        }
        // The unit conversion id, both unit ids and conversionFactor are copied as received, and
        // no arithmetic is applied to the factor.
        unitConversion.setUnitConversionId( unitConversionDTO.getUnitConversionId() );
        unitConversion.setFromUnitId( unitConversionDTO.getFromUnitId() );
        unitConversion.setToUnitId( unitConversionDTO.getToUnitId() );
        unitConversion.setConversionFactor( unitConversionDTO.getConversionFactor() );

        return unitConversion;
    }
}
