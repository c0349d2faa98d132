/*
 * Turns CropsDTO objects into Crops models, one at a time or as a whole list, with the list method
 * calling the single-object method for each element. Each call builds a new Crops and copies
 * fields over, some only when non-null and others always.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropsDTO;
import com.lanterel.smartfarm.core.entity.models.Crops;

import java.util.ArrayList;
import java.util.List;

public class ICropsDTOToModelImpl implements ICropsDTOToModel {

    @Override
    public Crops mapToModel(CropsDTO objproxy) {
        // Null in, null out: no empty Crops is created for a missing DTO.
        if ( objproxy == null ) {
            return null;
        }

        Crops crops = new Crops();

        // These unconditional copies pass nulls straight through: the dates, crop names,
        // scientific name, crop-type description and code, management type, image and expected
        // quantity per acre.
        crops.setLastModifiedDate( objproxy.getLastModifiedDate() );
        if ( objproxy.getLastModifiedBy() != null ) {
            crops.setLastModifiedBy( objproxy.getLastModifiedBy() );
        }
        if ( objproxy.getCreatedBy() != null ) {
            crops.setCreatedBy( objproxy.getCreatedBy() );
        }
        crops.setCreatedDate( objproxy.getCreatedDate() );
        if ( objproxy.getActive() != null ) {
            crops.setActive( objproxy.getActive() );
        }
        crops.setCropName( objproxy.getCropName() );
        crops.setCropNameTrn( objproxy.getCropNameTrn() );
        // Guarded copies like this one leave the model's constructed value in place when the DTO
        // field is null, so a null flag cannot clear it.
        if ( objproxy.getTorriVoFlag() != null ) {
            crops.setTorriVoFlag( objproxy.getTorriVoFlag() );
        }
        if ( objproxy.getCropTypeId() != null ) {
            crops.setCropTypeId( objproxy.getCropTypeId() );
        }
        // The crop id is optional here too, so a DTO without one still maps to a Crops whose id is
        // whatever the constructor set.
        if ( objproxy.getCropId() != null ) {
            crops.setCropId( objproxy.getCropId() );
        }
        if ( objproxy.getUserId() != null ) {
            crops.setUserId( objproxy.getUserId() );
        }
        if ( objproxy.getHarvestUnitId() != null ) {
            crops.setHarvestUnitId( objproxy.getHarvestUnitId() );
        }
        if ( objproxy.getDaysForPreHarvestSampling() != null ) {
            crops.setDaysForPreHarvestSampling( objproxy.getDaysForPreHarvestSampling() );
        }
        crops.setScientificName( objproxy.getScientificName() );
        if ( objproxy.getPreferredSKUTypeId() != null ) {
            crops.setPreferredSKUTypeId( objproxy.getPreferredSKUTypeId() );
        }
        if ( objproxy.getProcessStandardDeduction() != null ) {
            crops.setProcessStandardDeduction( objproxy.getProcessStandardDeduction() );
        }
        crops.setCropTypeDesc( objproxy.getCropTypeDesc() );
        crops.setCropTypeDescTrn( objproxy.getCropTypeDescTrn() );
        crops.setManagementTypeId( objproxy.getManagementTypeId() );
        crops.setCropImage( objproxy.getCropImage() );
        if ( objproxy.getSkuApplicable() != null ) {
            crops.setSkuApplicable( objproxy.getSkuApplicable() );
        }
        crops.setCropTypeCode( objproxy.getCropTypeCode() );
        crops.setExpectedQuantityPerAcre( objproxy.getExpectedQuantityPerAcre() );

        return crops;
    }

    @Override
    public List<Crops> mapToModel(List<CropsDTO> objproxyList) {
        if ( objproxyList == null ) {
            return null;
        }

        // The output keeps the input's order and size. Null elements map to null entries, and a
        // null list returns null.
        List<Crops> list = new ArrayList<Crops>( objproxyList.size() );
        for ( CropsDTO cropsDTO : objproxyList ) {
            list.add( mapToModel( cropsDTO ) );
        }

        return list;
    }
}
