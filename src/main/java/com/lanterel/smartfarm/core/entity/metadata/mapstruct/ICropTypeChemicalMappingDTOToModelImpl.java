/*
 * Builds a new CropTypeChemicalMapping from a CropTypeChemicalMappingDTO, and maps lists by
 * running each element through that method in order. The dates and the four Trn text fields are
 * copied as they are. The audit users, active flag, IDs, standard quantity, unit, concentration
 * and concentration unit are copied only when non-null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropTypeChemicalMappingDTO;
import com.lanterel.smartfarm.core.entity.models.CropTypeChemicalMapping;

import java.util.ArrayList;
import java.util.List;

public class ICropTypeChemicalMappingDTOToModelImpl implements ICropTypeChemicalMappingDTOToModel {

    @Override
    public CropTypeChemicalMapping mapToModel(CropTypeChemicalMappingDTO from) {
        // A null DTO yields null instead of a blank model.
        if ( from == null ) {
            return null;
        }

        CropTypeChemicalMapping cropTypeChemicalMapping = new CropTypeChemicalMapping();

        cropTypeChemicalMapping.setLastModifiedDate( from.getLastModifiedDate() );
        if ( from.getLastModifiedBy() != null ) {
            cropTypeChemicalMapping.setLastModifiedBy( from.getLastModifiedBy() );
        }
        if ( from.getCreatedBy() != null ) {
            cropTypeChemicalMapping.setCreatedBy( from.getCreatedBy() );
        }
        cropTypeChemicalMapping.setCreatedDate( from.getCreatedDate() );
        if ( from.getActive() != null ) {
            cropTypeChemicalMapping.setActive( from.getActive() );
        }
        // These Trn fields pass nulls through, so a null here sets null on the model rather than
        // keeping any default the constructor gave it.
        cropTypeChemicalMapping.setCropTypeDescTrn( from.getCropTypeDescTrn() );
        cropTypeChemicalMapping.setActiveIngredientTrn( from.getActiveIngredientTrn() );
        cropTypeChemicalMapping.setRemarkTrn( from.getRemarkTrn() );
        cropTypeChemicalMapping.setPesticideCategoryTrn( from.getPesticideCategoryTrn() );
        if ( from.getCropTypeChemicalId() != null ) {
            cropTypeChemicalMapping.setCropTypeChemicalId( from.getCropTypeChemicalId() );
        }
        if ( from.getCropTypeId() != null ) {
            cropTypeChemicalMapping.setCropTypeId( from.getCropTypeId() );
        }
        if ( from.getAgroChemicalId() != null ) {
            cropTypeChemicalMapping.setAgroChemicalId( from.getAgroChemicalId() );
        }
        // Quantity, units and concentration are each checked on their own: a DTO with a
        // concentration but a null concentration unit sets the concentration and leaves the unit
        // at the model's constructor value.
        if ( from.getStandardQuantity() != null ) {
            cropTypeChemicalMapping.setStandardQuantity( from.getStandardQuantity() );
        }
        if ( from.getUnitId() != null ) {
            cropTypeChemicalMapping.setUnitId( from.getUnitId() );
        }
        if ( from.getConcentrationUnitId() != null ) {
            cropTypeChemicalMapping.setConcentrationUnitId( from.getConcentrationUnitId() );
        }
        if ( from.getConcentration() != null ) {
            cropTypeChemicalMapping.setConcentration( from.getConcentration() );
        }

        return cropTypeChemicalMapping;
    }

    @Override
    public List<CropTypeChemicalMapping> mapToModel(List<CropTypeChemicalMappingDTO> from) {
        if ( from == null ) {
            return null;
        }

        // Empty input gives an empty list; a null element gives a null entry, keeping size and
        // order.
        List<CropTypeChemicalMapping> list = new ArrayList<CropTypeChemicalMapping>( from.size() );
        for ( CropTypeChemicalMappingDTO cropTypeChemicalMappingDTO : from ) {
            list.add( mapToModel( cropTypeChemicalMappingDTO ) );
        }

        return list;
    }
}
