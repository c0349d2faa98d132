/*
 * Turns ElnoTorDTO objects into FarmerCrops models, in one direction only. mapToModel walks the
 * list and hands each element to elnoTorDTOToFarmerCrops, which builds a new FarmerCrops and
 * copies fields across. Fields read through nullable getters are mostly set only when non-null, so
 * the constructor defaults survive a missing value. The remaining fields are written even when
 * null. No hook or lookup runs, so each result reflects its DTO alone.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElnoTorMapperImpl extends ElnoTorMapper {

    public ElnoTorMapperImpl() {
    }

    /**
     * Public, so a single DTO can be converted on its own as well; a null DTO gives null. For
     * example, a DTO whose organic is null leaves organic at the model's default, while
     * coordinates and landId are written whatever the DTO holds.
     */
    public FarmerCrops elnoTorDTOToFarmerCrops(ElnoTorDTO elnoTorDTO) {
        if (elnoTorDTO == null) {
            return null;
        } else {
            FarmerCrops farmerCrops = new FarmerCrops();
            farmerCrops.setLastModifiedDate(elnoTorDTO.getLastModifiedDate());
            if (elnoTorDTO.getLastModifiedBy() != null) {
                farmerCrops.setLastModifiedBy(elnoTorDTO.getLastModifiedBy());
            }

            if (elnoTorDTO.getCreatedBy() != null) {
                farmerCrops.setCreatedBy(elnoTorDTO.getCreatedBy());
            }

            farmerCrops.setCreatedDate(elnoTorDTO.getCreatedDate());
            if (elnoTorDTO.getActive() != null) {
                farmerCrops.setActive(elnoTorDTO.getActive());
            }

            farmerCrops.setCoordinates(elnoTorDTO.getCoordinates());
            // farmerId is copied unguarded, whereas Farmer_id and Land_id further down are set
            // only when non-null. A DTO can therefore fill one pair without clearing the other.
            farmerCrops.setFarmerId(elnoTorDTO.getFarmerId());
            if (elnoTorDTO.getCropTypeId() != null) {
                farmerCrops.setCropTypeId(elnoTorDTO.getCropTypeId());
            }

            farmerCrops.setLandId(elnoTorDTO.getLandId());
            farmerCrops.setArea(elnoTorDTO.getArea());
            farmerCrops.setSowingDate(elnoTorDTO.getSowingDate());
            if (elnoTorDTO.getOrganic() != null) {
                farmerCrops.setOrganic(elnoTorDTO.getOrganic());
            }

            if (elnoTorDTO.getSynced() != null) {
                farmerCrops.setSynced(elnoTorDTO.getSynced());
            }

            farmerCrops.setExpectedHarvestDate(elnoTorDTO.getExpectedHarvestDate());
            if (elnoTorDTO.getExpectedQuantity() != null) {
                farmerCrops.setExpectedQuantity(elnoTorDTO.getExpectedQuantity());
            }

            // elnoTorId is copied as sent; nothing here looks up an existing crop.
            farmerCrops.setElnoTorId(elnoTorDTO.getElnoTorId());
            if (elnoTorDTO.getUserId() != null) {
                farmerCrops.setUserId(elnoTorDTO.getUserId());
            }

            if (elnoTorDTO.getCropAudited() != null) {
                farmerCrops.setCropAudited(elnoTorDTO.getCropAudited());
            }

            farmerCrops.setAuditedArea(elnoTorDTO.getAuditedArea());
            farmerCrops.setClientId(elnoTorDTO.getClientId());
            if (elnoTorDTO.getHarvestPlanId() != null) {
                farmerCrops.setHarvestPlanId(elnoTorDTO.getHarvestPlanId());
            }

            if (elnoTorDTO.getAreaUnitId() != null) {
                farmerCrops.setAreaUnitId(elnoTorDTO.getAreaUnitId());
            }

            if (elnoTorDTO.getHarvestStatusId() != null) {
                farmerCrops.setHarvestStatusId(elnoTorDTO.getHarvestStatusId());
            }

            if (elnoTorDTO.getFarmer_id() != null) {
                farmerCrops.setFarmer_id(elnoTorDTO.getFarmer_id());
            }

            if (elnoTorDTO.getLand_id() != null) {
                farmerCrops.setLand_id(elnoTorDTO.getLand_id());
            }

            // activityPlanId through areaAuditModeId are written without null checks, so a missing
            // DTO value replaces the new model's default. auditedAreaModified, below, is the only
            // guarded one after this point.
            farmerCrops.setActivityPlanId(elnoTorDTO.getActivityPlanId());
            farmerCrops.setPruningDate(elnoTorDTO.getPruningDate());
            farmerCrops.setParentElnoTorId(elnoTorDTO.getParentElnoTorId());
            farmerCrops.setSubVarietyId(elnoTorDTO.getSubVarietyId());
            farmerCrops.setExpectedDeliveryDate(elnoTorDTO.getExpectedDeliveryDate());
            farmerCrops.setAssigned(elnoTorDTO.getAssigned());
            farmerCrops.setAreaAuditModeId(elnoTorDTO.getAreaAuditModeId());
            if (elnoTorDTO.getAuditedAreaModified() != null) {
                farmerCrops.setAuditedAreaModified(elnoTorDTO.getAuditedAreaModified());
            }

            return farmerCrops;
        }
    }

    /**
     * A null list gives null. Otherwise each element is mapped in order, and a null element
     * becomes a null entry because elnoTorDTOToFarmerCrops returns null for it.
     */
    public List<FarmerCrops> mapToModel(List<ElnoTorDTO> elnoTorDTO) {
        if (elnoTorDTO == null) {
            return null;
        } else {
            // Presized to the input size so the loop adds without regrowth.
            List<FarmerCrops> list = new ArrayList(elnoTorDTO.size());
            Iterator iterator = elnoTorDTO.iterator();

            while(iterator.hasNext()) {
                ElnoTorDTO elnoTorDTO1 = (ElnoTorDTO)iterator.next();
                list.add(this.elnoTorDTOToFarmerCrops(elnoTorDTO1));
            }

            return list;
        }
    }
}
