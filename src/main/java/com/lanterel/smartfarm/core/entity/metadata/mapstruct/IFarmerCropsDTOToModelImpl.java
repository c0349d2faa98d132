/*
 * Copies crop record properties field by field between FarmerCrops and ElnoTorDTO, and also turns
 * a list of DTOs into a list of models by running each element through the single-record method.
 * Model-to-DTO copies every listed property as is. DTO-to-model skips the setter for a group of
 * properties whenever the DTO getter returns null, so those keep whatever value a newly
 * constructed FarmerCrops starts with. The class has no fields, so calls share no state and can
 * come in any order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps farmer crop records between ElnoTorDTO and FarmerCrops in both directions. Each call
 * builds a new target object and only reads its argument.
 */
public class IFarmerCropsDTOToModelImpl implements IFarmerCropsDTOToModel {

    /**
     * A null argument returns null rather than throwing. Every property goes straight from getter
     * to setter with no checks, so a null on the model arrives as null on the DTO. The flags
     * active, organic, synced, cropAudited and auditedAreaModified are read through is-getters.
     */
    @Override
    public ElnoTorDTO mapToDTO(FarmerCrops farmerCrops) {
        if ( farmerCrops == null ) {
            return null;
        }

        ElnoTorDTO elnoTorDTO = new ElnoTorDTO();

        elnoTorDTO.setLastModifiedDate( farmerCrops.getLastModifiedDate() );
        elnoTorDTO.setLastModifiedBy( farmerCrops.getLastModifiedBy() );
        elnoTorDTO.setCreatedBy( farmerCrops.getCreatedBy() );
        elnoTorDTO.setCreatedDate( farmerCrops.getCreatedDate() );
        elnoTorDTO.setActive( farmerCrops.isActive() );
        elnoTorDTO.setCoordinates( farmerCrops.getCoordinates() );
        elnoTorDTO.setActivityPlanId( farmerCrops.getActivityPlanId() );
        elnoTorDTO.setFarmerId( farmerCrops.getFarmerId() );
        elnoTorDTO.setCropTypeId( farmerCrops.getCropTypeId() );
        elnoTorDTO.setLandId( farmerCrops.getLandId() );
        elnoTorDTO.setArea( farmerCrops.getArea() );
        elnoTorDTO.setSowingDate( farmerCrops.getSowingDate() );
        elnoTorDTO.setOrganic( farmerCrops.isOrganic() );
        elnoTorDTO.setSynced( farmerCrops.isSynced() );
        elnoTorDTO.setExpectedHarvestDate( farmerCrops.getExpectedHarvestDate() );
        elnoTorDTO.setExpectedQuantity( farmerCrops.getExpectedQuantity() );
        elnoTorDTO.setElnoTorId( farmerCrops.getElnoTorId() );
        elnoTorDTO.setUserId( farmerCrops.getUserId() );
        elnoTorDTO.setCropAudited( farmerCrops.isCropAudited() );
        elnoTorDTO.setAuditedArea( farmerCrops.getAuditedArea() );
        elnoTorDTO.setClientId( farmerCrops.getClientId() );
        elnoTorDTO.setHarvestPlanId( farmerCrops.getHarvestPlanId() );
        elnoTorDTO.setAreaUnitId( farmerCrops.getAreaUnitId() );
        elnoTorDTO.setHarvestStatusId( farmerCrops.getHarvestStatusId() );
        // Farmer_id and Land_id are carried as properties separate from FarmerId and LandId. Each
        // one is copied on its own, and this mapper never derives one from the other.
        elnoTorDTO.setFarmer_id( farmerCrops.getFarmer_id() );
        elnoTorDTO.setLand_id( farmerCrops.getLand_id() );
        elnoTorDTO.setPruningDate( farmerCrops.getPruningDate() );
        elnoTorDTO.setParentElnoTorId( farmerCrops.getParentElnoTorId() );
        elnoTorDTO.setSubVarietyId( farmerCrops.getSubVarietyId() );
        elnoTorDTO.setExpectedDeliveryDate( farmerCrops.getExpectedDeliveryDate() );
        elnoTorDTO.setAssigned( farmerCrops.getAssigned() );
        elnoTorDTO.setAreaAuditModeId( farmerCrops.getAreaAuditModeId() );
        elnoTorDTO.setAuditedAreaModified( farmerCrops.isAuditedAreaModified() );

        return elnoTorDTO;
    }

    /**
     * Properties wrapped in a null check are set only when the DTO holds a value. Otherwise the
     * new model keeps its constructed value: a DTO whose getOrganic() returns null never triggers
     * setOrganic, while Boolean.TRUE leads to setOrganic(true). Unguarded properties such as
     * coordinates, farmerId, landId, area and sowingDate are written even when null.
     */
    @Override
    public FarmerCrops mapToModel(ElnoTorDTO elnoTorDTO) {
        if ( elnoTorDTO == null ) {
            return null;
        }

        FarmerCrops farmerCrops = new FarmerCrops();

        farmerCrops.setLastModifiedDate( elnoTorDTO.getLastModifiedDate() );
        // The same guard repeats for every property that has one. Removing a guard would pass the
        // DTO's null straight into the model setter.
        if ( elnoTorDTO.getLastModifiedBy() != null ) {
            farmerCrops.setLastModifiedBy( elnoTorDTO.getLastModifiedBy() );
        }
        if ( elnoTorDTO.getCreatedBy() != null ) {
            farmerCrops.setCreatedBy( elnoTorDTO.getCreatedBy() );
        }
        farmerCrops.setCreatedDate( elnoTorDTO.getCreatedDate() );
        if ( elnoTorDTO.getActive() != null ) {
            farmerCrops.setActive( elnoTorDTO.getActive() );
        }
        farmerCrops.setCoordinates( elnoTorDTO.getCoordinates() );
        farmerCrops.setFarmerId( elnoTorDTO.getFarmerId() );
        if ( elnoTorDTO.getCropTypeId() != null ) {
            farmerCrops.setCropTypeId( elnoTorDTO.getCropTypeId() );
        }
        farmerCrops.setLandId( elnoTorDTO.getLandId() );
        farmerCrops.setArea( elnoTorDTO.getArea() );
        farmerCrops.setSowingDate( elnoTorDTO.getSowingDate() );
        if ( elnoTorDTO.getOrganic() != null ) {
            farmerCrops.setOrganic( elnoTorDTO.getOrganic() );
        }
        if ( elnoTorDTO.getSynced() != null ) {
            farmerCrops.setSynced( elnoTorDTO.getSynced() );
        }
        farmerCrops.setExpectedHarvestDate( elnoTorDTO.getExpectedHarvestDate() );
        if ( elnoTorDTO.getExpectedQuantity() != null ) {
            farmerCrops.setExpectedQuantity( elnoTorDTO.getExpectedQuantity() );
        }
        farmerCrops.setElnoTorId( elnoTorDTO.getElnoTorId() );
        if ( elnoTorDTO.getUserId() != null ) {
            farmerCrops.setUserId( elnoTorDTO.getUserId() );
        }
        if ( elnoTorDTO.getCropAudited() != null ) {
            farmerCrops.setCropAudited( elnoTorDTO.getCropAudited() );
        }
        farmerCrops.setAuditedArea( elnoTorDTO.getAuditedArea() );
        farmerCrops.setClientId( elnoTorDTO.getClientId() );
        if ( elnoTorDTO.getHarvestPlanId() != null ) {
            farmerCrops.setHarvestPlanId( elnoTorDTO.getHarvestPlanId() );
        }
        if ( elnoTorDTO.getAreaUnitId() != null ) {
            farmerCrops.setAreaUnitId( elnoTorDTO.getAreaUnitId() );
        }
        if ( elnoTorDTO.getHarvestStatusId() != null ) {
            farmerCrops.setHarvestStatusId( elnoTorDTO.getHarvestStatusId() );
        }
        if ( elnoTorDTO.getFarmer_id() != null ) {
            farmerCrops.setFarmer_id( elnoTorDTO.getFarmer_id() );
        }
        if ( elnoTorDTO.getLand_id() != null ) {
            farmerCrops.setLand_id( elnoTorDTO.getLand_id() );
        }
        farmerCrops.setActivityPlanId( elnoTorDTO.getActivityPlanId() );
        farmerCrops.setPruningDate( elnoTorDTO.getPruningDate() );
        farmerCrops.setParentElnoTorId( elnoTorDTO.getParentElnoTorId() );
        farmerCrops.setSubVarietyId( elnoTorDTO.getSubVarietyId() );
        farmerCrops.setExpectedDeliveryDate( elnoTorDTO.getExpectedDeliveryDate() );
        farmerCrops.setAssigned( elnoTorDTO.getAssigned() );
        farmerCrops.setAreaAuditModeId( elnoTorDTO.getAreaAuditModeId() );
        if ( elnoTorDTO.getAuditedAreaModified() != null ) {
            farmerCrops.setAuditedAreaModified( elnoTorDTO.getAuditedAreaModified() );
        }

        return farmerCrops;
    }

    /**
     * A null list returns null. Otherwise each element goes through mapToModel(ElnoTorDTO) in
     * iteration order, so the result has the same size and positions as the input, and a null
     * element becomes a null entry; for example [dtoA, null] yields [modelA, null].
     */
    @Override
    public List<FarmerCrops> mapToModel(List<ElnoTorDTO> farmerCrops) {
        if ( farmerCrops == null ) {
            return null;
        }

        // Sizing the ArrayList to the input length up front means adding the converted elements
        // never has to grow its backing array.
        List<FarmerCrops> list = new ArrayList<FarmerCrops>( farmerCrops.size() );
        for ( ElnoTorDTO elnoTorDTO : farmerCrops ) {
            list.add( mapToModel( elnoTorDTO ) );
        }

        return list;
    }
}
