/*
 * Copies fields between FarmerSeeds and FarmerSeedsDTO, and on the way to the DTO runs the
 * inherited hook to fill the crop and farmer ids from stored records. The list methods delegate in
 * order to the single-item methods, so the hook runs once per entity. The reverse path does no
 * lookups.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerSeedsDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;

import java.util.ArrayList;
import java.util.List;

public class FarmerSeedsMapperImpl extends FarmerSeedsMapper {

    /**
     * Copies the entity fields across, then asks the hook for elnoTorId and farmerId. Nothing
     * copies those two from the entity, so they stay unset when the hook skips or fails.
     */
    @Override
    public FarmerSeedsDTO mapToDTO(FarmerSeeds farmerSeeds) {
        if (farmerSeeds == null) {
            return null;
        }

        FarmerSeedsDTO farmerSeedsDTO = new FarmerSeedsDTO();

        farmerSeedsDTO.setLastModifiedDate(farmerSeeds.getLastModifiedDate());
        farmerSeedsDTO.setLastModifiedBy(farmerSeeds.getLastModifiedBy());
        farmerSeedsDTO.setCreatedBy(farmerSeeds.getCreatedBy());
        farmerSeedsDTO.setCreatedDate(farmerSeeds.getCreatedDate());
        // The entity is read through is-getters (isActive, isSynced, isModified), while mapToModel
        // reads the same flags from the DTO through get-methods with null checks.
        farmerSeedsDTO.setActive(farmerSeeds.isActive());
        farmerSeedsDTO.setSeedGradeId(farmerSeeds.getSeedGradeId());
        farmerSeedsDTO.setSeedQuantity(farmerSeeds.getSeedQuantity());
        farmerSeedsDTO.setDateReceived(farmerSeeds.getDateReceived());
        farmerSeedsDTO.setSynced(farmerSeeds.isSynced());
        farmerSeedsDTO.setModified(farmerSeeds.isModified());
        farmerSeedsDTO.setUnitName(farmerSeeds.getUnitName());
        farmerSeedsDTO.setFarmerSeedId(farmerSeeds.getFarmerSeedId());
        farmerSeedsDTO.setDamagePlanted(farmerSeeds.getDamagePlanted());
        farmerSeedsDTO.setDamageThrownAway(farmerSeeds.getDamageThrownAway());
        farmerSeedsDTO.setClientId(farmerSeeds.getClientId());
        farmerSeedsDTO.setBatchNumber(farmerSeeds.getBatchNumber());
        farmerSeedsDTO.setReasonId(farmerSeeds.getReasonId());
        // Only the crop link is copied across; farmer_id is read by the hook but is never copied
        // onto the DTO itself.
        farmerSeedsDTO.setFarmerCrops_id(farmerSeeds.getFarmerCrops_id());

        // Runs after all copies. With farmerCrops_id 12 and farmer_id 5, it looks up both records
        // and writes their elnoTorId and farmerId into this DTO.
        calledWithSourceAndTarget(farmerSeeds, farmerSeedsDTO);

        return farmerSeedsDTO;
    }

    /**
     * Returns null for a null DTO. A null in a guarded DTO field leaves the new FarmerSeeds
     * default in place. Only the local farmerCrops_id link is read back; elnoTorId and farmerId
     * on the DTO are never read.
     */
    @Override
    public FarmerSeeds mapToModel(FarmerSeedsDTO farmerSeedsDTO) {
        if (farmerSeedsDTO == null) {
            return null;
        }

        FarmerSeeds farmerSeeds = new FarmerSeeds();

        // Dates, unitName, clientId, batchNumber and farmerSeedId are copied below without guards,
        // so nulls on the DTO carry over as nulls.
        farmerSeeds.setLastModifiedDate(farmerSeedsDTO.getLastModifiedDate());
        if (farmerSeedsDTO.getLastModifiedBy() != null) {
            farmerSeeds.setLastModifiedBy(farmerSeedsDTO.getLastModifiedBy());
        }
        if (farmerSeedsDTO.getCreatedBy() != null) {
            farmerSeeds.setCreatedBy(farmerSeedsDTO.getCreatedBy());
        }
        farmerSeeds.setCreatedDate(farmerSeedsDTO.getCreatedDate());
        if (farmerSeedsDTO.getActive() != null) {
            farmerSeeds.setActive(farmerSeedsDTO.getActive());
        }
        // A DTO without farmerCrops_id leaves this field at the entity's default rather than
        // clearing it.
        if (farmerSeedsDTO.getFarmerCrops_id() != null) {
            farmerSeeds.setFarmerCrops_id(farmerSeedsDTO.getFarmerCrops_id());
        }
        if (farmerSeedsDTO.getSeedGradeId() != null) {
            farmerSeeds.setSeedGradeId(farmerSeedsDTO.getSeedGradeId());
        }
        if (farmerSeedsDTO.getSeedQuantity() != null) {
            farmerSeeds.setSeedQuantity(farmerSeedsDTO.getSeedQuantity());
        }
        farmerSeeds.setDateReceived(farmerSeedsDTO.getDateReceived());
        if (farmerSeedsDTO.getSynced() != null) {
            farmerSeeds.setSynced(farmerSeedsDTO.getSynced());
        }
        if (farmerSeedsDTO.getModified() != null) {
            farmerSeeds.setModified(farmerSeedsDTO.getModified());
        }
        farmerSeeds.setFarmerSeedId(farmerSeedsDTO.getFarmerSeedId());
        if (farmerSeedsDTO.getDamagePlanted() != null) {
            farmerSeeds.setDamagePlanted(farmerSeedsDTO.getDamagePlanted());
        }
        if (farmerSeedsDTO.getDamageThrownAway() != null) {
            farmerSeeds.setDamageThrownAway(farmerSeedsDTO.getDamageThrownAway());
        }
        farmerSeeds.setUnitName(farmerSeedsDTO.getUnitName());
        farmerSeeds.setClientId(farmerSeedsDTO.getClientId());
        farmerSeeds.setBatchNumber(farmerSeedsDTO.getBatchNumber());
        if (farmerSeedsDTO.getReasonId() != null) {
            farmerSeeds.setReasonId(farmerSeedsDTO.getReasonId());
        }

        return farmerSeeds;
    }

    /**
     * Returns null for a null list; otherwise it returns one DTO per entity in the same order,
     * with null elements giving null entries. Each element with positive ids costs two lookups
     * through the hook, so 50 such rows mean 100 lookups.
     */
    @Override
    public List<FarmerSeedsDTO> mapToDTO(List<FarmerSeeds> farmerSeedsList) {
        if (farmerSeedsList == null) {
            return null;
        }

        List<FarmerSeedsDTO> list = new ArrayList<FarmerSeedsDTO>(farmerSeedsList.size());
        for (FarmerSeeds farmerSeeds : farmerSeedsList) {
            list.add(mapToDTO(farmerSeeds));
        }

        return list;
    }

    /**
     * Same shape as the DTO list method but with no lookups. A null list returns null, and null
     * elements map to null.
     */
    @Override
    public List<FarmerSeeds> mapToModel(List<FarmerSeedsDTO> farmerSeedsDTOList) {
        if (farmerSeedsDTOList == null) {
            return null;
        }

        List<FarmerSeeds> list = new ArrayList<FarmerSeeds>(farmerSeedsDTOList.size());
        for (FarmerSeedsDTO farmerSeedsDTO : farmerSeedsDTOList) {
            list.add(mapToModel(farmerSeedsDTO));
        }

        return list;
    }
}
