/*
 * Implements the seed-record mapper as field-by-field copies with no state of its own.
 * Model-to-DTO copies every property unchecked, while DTO-to-model skips a setter whenever the
 * guarded DTO getter returns null. The two list methods build presized ArrayLists and hand each
 * element to the matching single-record method, so the null rules of those methods apply per
 * element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerSeedsDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;

import java.util.ArrayList;
import java.util.List;

public class IFarmerSeedsDTOToModelImpl implements IFarmerSeedsDTOToModel {

    /**
     * A null argument returns null. Active, synced and modified are read through is-getters, and
     * every other property through a plain getter, each passed to the DTO setter without any null
     * check.
     */
    @Override
    public FarmerSeedsDTO mapToDTO(FarmerSeeds farmerSeeds) {
        if ( farmerSeeds == null ) {
            return null;
        }

        FarmerSeedsDTO farmerSeedsDTO = new FarmerSeedsDTO();

        farmerSeedsDTO.setLastModifiedDate( farmerSeeds.getLastModifiedDate() );
        farmerSeedsDTO.setLastModifiedBy( farmerSeeds.getLastModifiedBy() );
        farmerSeedsDTO.setCreatedBy( farmerSeeds.getCreatedBy() );
        farmerSeedsDTO.setCreatedDate( farmerSeeds.getCreatedDate() );
        farmerSeedsDTO.setActive( farmerSeeds.isActive() );
        farmerSeedsDTO.setSeedGradeId( farmerSeeds.getSeedGradeId() );
        farmerSeedsDTO.setSeedQuantity( farmerSeeds.getSeedQuantity() );
        farmerSeedsDTO.setDateReceived( farmerSeeds.getDateReceived() );
        farmerSeedsDTO.setSynced( farmerSeeds.isSynced() );
        farmerSeedsDTO.setModified( farmerSeeds.isModified() );
        farmerSeedsDTO.setUnitName( farmerSeeds.getUnitName() );
        farmerSeedsDTO.setFarmerSeedId( farmerSeeds.getFarmerSeedId() );
        farmerSeedsDTO.setDamagePlanted( farmerSeeds.getDamagePlanted() );
        farmerSeedsDTO.setDamageThrownAway( farmerSeeds.getDamageThrownAway() );
        farmerSeedsDTO.setClientId( farmerSeeds.getClientId() );
        farmerSeedsDTO.setBatchNumber( farmerSeeds.getBatchNumber() );
        farmerSeedsDTO.setReasonId( farmerSeeds.getReasonId() );
        farmerSeedsDTO.setFarmerCrops_id( farmerSeeds.getFarmerCrops_id() );

        return farmerSeedsDTO;
    }

    /**
     * Guarded properties keep the new FarmerSeeds' constructed value when the DTO returns null;
     * for example, a null seedQuantity means setSeedQuantity is never called. The unguarded ones
     * (lastModifiedDate, createdDate, dateReceived, farmerSeedId, unitName, clientId and
     * batchNumber) are copied even when null.
     */
    @Override
    public FarmerSeeds mapToModel(FarmerSeedsDTO farmerSeedsDTO) {
        if ( farmerSeedsDTO == null ) {
            return null;
        }

        FarmerSeeds farmerSeeds = new FarmerSeeds();

        farmerSeeds.setLastModifiedDate( farmerSeedsDTO.getLastModifiedDate() );
        if ( farmerSeedsDTO.getLastModifiedBy() != null ) {
            farmerSeeds.setLastModifiedBy( farmerSeedsDTO.getLastModifiedBy() );
        }
        if ( farmerSeedsDTO.getCreatedBy() != null ) {
            farmerSeeds.setCreatedBy( farmerSeedsDTO.getCreatedBy() );
        }
        farmerSeeds.setCreatedDate( farmerSeedsDTO.getCreatedDate() );
        if ( farmerSeedsDTO.getActive() != null ) {
            farmerSeeds.setActive( farmerSeedsDTO.getActive() );
        }
        if ( farmerSeedsDTO.getFarmerCrops_id() != null ) {
            farmerSeeds.setFarmerCrops_id( farmerSeedsDTO.getFarmerCrops_id() );
        }
        if ( farmerSeedsDTO.getSeedGradeId() != null ) {
            farmerSeeds.setSeedGradeId( farmerSeedsDTO.getSeedGradeId() );
        }
        if ( farmerSeedsDTO.getSeedQuantity() != null ) {
            farmerSeeds.setSeedQuantity( farmerSeedsDTO.getSeedQuantity() );
        }
        farmerSeeds.setDateReceived( farmerSeedsDTO.getDateReceived() );
        if ( farmerSeedsDTO.getSynced() != null ) {
            farmerSeeds.setSynced( farmerSeedsDTO.getSynced() );
        }
        if ( farmerSeedsDTO.getModified() != null ) {
            farmerSeeds.setModified( farmerSeedsDTO.getModified() );
        }
        farmerSeeds.setFarmerSeedId( farmerSeedsDTO.getFarmerSeedId() );
        // The two damage values are guarded separately. A DTO that carries only damagePlanted
        // still leaves damageThrownAway at its constructed value.
        if ( farmerSeedsDTO.getDamagePlanted() != null ) {
            farmerSeeds.setDamagePlanted( farmerSeedsDTO.getDamagePlanted() );
        }
        if ( farmerSeedsDTO.getDamageThrownAway() != null ) {
            farmerSeeds.setDamageThrownAway( farmerSeedsDTO.getDamageThrownAway() );
        }
        farmerSeeds.setUnitName( farmerSeedsDTO.getUnitName() );
        farmerSeeds.setClientId( farmerSeedsDTO.getClientId() );
        farmerSeeds.setBatchNumber( farmerSeedsDTO.getBatchNumber() );
        if ( farmerSeedsDTO.getReasonId() != null ) {
            farmerSeeds.setReasonId( farmerSeedsDTO.getReasonId() );
        }

        return farmerSeeds;
    }

    /**
     * A null list returns null. Otherwise a new ArrayList of the same size is filled through
     * mapToDTO(FarmerSeeds) in iteration order, and null elements become null entries; three
     * models in give three DTOs out at the same positions.
     */
    @Override
    public List<FarmerSeedsDTO> mapToDTO(List<FarmerSeeds> farmerSeeds) {
        if ( farmerSeeds == null ) {
            return null;
        }

        List<FarmerSeedsDTO> list = new ArrayList<FarmerSeedsDTO>( farmerSeeds.size() );
        for ( FarmerSeeds farmerSeeds1 : farmerSeeds ) {
            list.add( mapToDTO( farmerSeeds1 ) );
        }

        return list;
    }

    /**
     * Mirrors the list mapToDTO but delegates to mapToModel(FarmerSeedsDTO), so every element gets
     * that method's null-guard behaviour.
     */
    @Override
    public List<FarmerSeeds> mapToModel(List<FarmerSeedsDTO> farmerSeedsDTO) {
        if ( farmerSeedsDTO == null ) {
            return null;
        }

        List<FarmerSeeds> list = new ArrayList<FarmerSeeds>( farmerSeedsDTO.size() );
        for ( FarmerSeedsDTO farmerSeedsDTO1 : farmerSeedsDTO ) {
            list.add( mapToModel( farmerSeedsDTO1 ) );
        }

        return list;
    }
}
