/*
 * Converts harvest reestimate records between the entity model and its DTO, with a list form only
 * for the DTO-to-model direction. mapToDTO copies each field across without conditions, then
 * passes both objects to calledWithSourceAndTarget, declared on
 * ElnoTorHarvestReestimateMapperExternal, as its last step. mapToModel builds a fresh model, skips
 * several fields when the DTO holds null for them, and calls no hook. The list method runs
 * mapToModel on each element in input order, so the per-element rules match the single conversion.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElnoTorHarvestReestimateMapperExternalImpl extends ElnoTorHarvestReestimateMapperExternal {

    public ElnoTorHarvestReestimateMapperExternalImpl() {
    }

    /**
     * Each call builds a new DTO, and the copying in this method only reads the entity through its
     * getters.
     */
    public ElnoTorHarvestReestimateDTO mapToDTO(ElnoTorHarvestReestimate elnoTorHarvestReestimate) {
        // A null entity yields null and the hook is not reached, so from this method the hook only
        // receives a non-null entity.
        if (elnoTorHarvestReestimate == null) {
            return null;
        } else {
            ElnoTorHarvestReestimateDTO elnoTorHarvestReestimateDTO = new ElnoTorHarvestReestimateDTO();
            // There are no null checks in this direction: whatever each getter returns, null
            // included, goes straight to the DTO setter.
            elnoTorHarvestReestimateDTO.setLastModifiedDate(elnoTorHarvestReestimate.getLastModifiedDate());
            elnoTorHarvestReestimateDTO.setLastModifiedBy(elnoTorHarvestReestimate.getLastModifiedBy());
            elnoTorHarvestReestimateDTO.setCreatedBy(elnoTorHarvestReestimate.getCreatedBy());
            elnoTorHarvestReestimateDTO.setCreatedDate(elnoTorHarvestReestimate.getCreatedDate());
            elnoTorHarvestReestimateDTO.setActive(elnoTorHarvestReestimate.isActive());
            elnoTorHarvestReestimateDTO.setStageId(elnoTorHarvestReestimate.getStageId());
            elnoTorHarvestReestimateDTO.setNewDeliveryDate(elnoTorHarvestReestimate.getNewDeliveryDate());
            elnoTorHarvestReestimateDTO.setElnoTorHarvestReestimateId(elnoTorHarvestReestimate.getElnoTorHarvestReestimateId());
            // This copied value may not survive. The hook at the end of the method can replace it
            // with the id looked up through elnoTor_id.
            elnoTorHarvestReestimateDTO.setElnoTorId(elnoTorHarvestReestimate.getElnoTorId());
            elnoTorHarvestReestimateDTO.setElnoTor_id(elnoTorHarvestReestimate.getElnoTor_id());
            elnoTorHarvestReestimateDTO.setReestimateDate(elnoTorHarvestReestimate.getReestimateDate());
            elnoTorHarvestReestimateDTO.setNewHarvestDate(elnoTorHarvestReestimate.getNewHarvestDate());
            elnoTorHarvestReestimateDTO.setSynced(elnoTorHarvestReestimate.isSynced());
            elnoTorHarvestReestimateDTO.setNewHarvestQuantity(elnoTorHarvestReestimate.getNewHarvestQuantity());
            elnoTorHarvestReestimateDTO.setReestimateReason(elnoTorHarvestReestimate.getReestimateReason());
            elnoTorHarvestReestimateDTO.setComments(elnoTorHarvestReestimate.getComments());
            elnoTorHarvestReestimateDTO.setClientId(elnoTorHarvestReestimate.getClientId());
            elnoTorHarvestReestimateDTO.setFarmers_id(elnoTorHarvestReestimate.getFarmers_id());
            // Must stay after all setters. If it ran earlier, the plain copy of elnoTorId above
            // would overwrite whatever the hook sets.
            this.calledWithSourceAndTarget(elnoTorHarvestReestimate, elnoTorHarvestReestimateDTO);
            return elnoTorHarvestReestimateDTO;
        }
    }

    /**
     * No hook runs in this direction, so elnoTorId is taken from the DTO unchanged and nothing
     * is looked up.
     */
    public ElnoTorHarvestReestimate mapToModel(ElnoTorHarvestReestimateDTO elnoTorHarvestReestimateDTO) {
        if (elnoTorHarvestReestimateDTO == null) {
            return null;
        } else {
            ElnoTorHarvestReestimate elnoTorHarvestReestimate = new ElnoTorHarvestReestimate();
            // Unguarded copies like this one pass a DTO null straight to the model setter. The
            // same holds for createdDate, stageId, the reestimate id, newDeliveryDate, elnoTorId,
            // newHarvestDate, comments, clientId and reestimateDate.
            elnoTorHarvestReestimate.setLastModifiedDate(elnoTorHarvestReestimateDTO.getLastModifiedDate());
            // Guarded copy: a null lastModifiedBy in the DTO leaves the model field at whatever a
            // newly constructed ElnoTorHarvestReestimate holds. createdBy, active, elnoTor_id,
            // newHarvestQuantity, reestimateReason, synced and farmers_id follow the same rule
            // below.
            if (elnoTorHarvestReestimateDTO.getLastModifiedBy() != null) {
                elnoTorHarvestReestimate.setLastModifiedBy(elnoTorHarvestReestimateDTO.getLastModifiedBy());
            }

            if (elnoTorHarvestReestimateDTO.getCreatedBy() != null) {
                elnoTorHarvestReestimate.setCreatedBy(elnoTorHarvestReestimateDTO.getCreatedBy());
            }

            elnoTorHarvestReestimate.setCreatedDate(elnoTorHarvestReestimateDTO.getCreatedDate());
            if (elnoTorHarvestReestimateDTO.getActive() != null) {
                elnoTorHarvestReestimate.setActive(elnoTorHarvestReestimateDTO.getActive());
            }

            elnoTorHarvestReestimate.setStageId(elnoTorHarvestReestimateDTO.getStageId());
            elnoTorHarvestReestimate.setElnoTorHarvestReestimateId(elnoTorHarvestReestimateDTO.getElnoTorHarvestReestimateId());
            elnoTorHarvestReestimate.setNewDeliveryDate(elnoTorHarvestReestimateDTO.getNewDeliveryDate());
            // elnoTorId is passed to the model even when null, whereas elnoTor_id on the next
            // lines is skipped when null. The two ids are therefore handled differently for a
            // partly filled DTO.
            elnoTorHarvestReestimate.setElnoTorId(elnoTorHarvestReestimateDTO.getElnoTorId());
            if (elnoTorHarvestReestimateDTO.getElnoTor_id() != null) {
                elnoTorHarvestReestimate.setElnoTor_id(elnoTorHarvestReestimateDTO.getElnoTor_id());
            }

            elnoTorHarvestReestimate.setNewHarvestDate(elnoTorHarvestReestimateDTO.getNewHarvestDate());
            if (elnoTorHarvestReestimateDTO.getNewHarvestQuantity() != null) {
                elnoTorHarvestReestimate.setNewHarvestQuantity(elnoTorHarvestReestimateDTO.getNewHarvestQuantity());
            }

            if (elnoTorHarvestReestimateDTO.getReestimateReason() != null) {
                elnoTorHarvestReestimate.setReestimateReason(elnoTorHarvestReestimateDTO.getReestimateReason());
            }

            elnoTorHarvestReestimate.setComments(elnoTorHarvestReestimateDTO.getComments());
            elnoTorHarvestReestimate.setClientId(elnoTorHarvestReestimateDTO.getClientId());
            if (elnoTorHarvestReestimateDTO.getSynced() != null) {
                elnoTorHarvestReestimate.setSynced(elnoTorHarvestReestimateDTO.getSynced());
            }

            if (elnoTorHarvestReestimateDTO.getFarmers_id() != null) {
                elnoTorHarvestReestimate.setFarmers_id(elnoTorHarvestReestimateDTO.getFarmers_id());
            }

            elnoTorHarvestReestimate.setReestimateDate(elnoTorHarvestReestimateDTO.getReestimateDate());
            return elnoTorHarvestReestimate;
        }
    }

    /**
     * Delegates each element to the single-object mapToModel, so the null guards described there
     * apply per element.
     */
    public List<ElnoTorHarvestReestimate> mapToModel(List<ElnoTorHarvestReestimateDTO> list) {
        // A null list returns null rather than an empty list. An empty list returns a new empty
        // ArrayList.
        if (list == null) {
            return null;
        } else {
            // Presized to the input length, so a list of n DTOs fills the output without
            // regrowing.
            List<ElnoTorHarvestReestimate> list1 = new ArrayList(list.size());
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ElnoTorHarvestReestimateDTO elnoTorHarvestReestimateDTO = (ElnoTorHarvestReestimateDTO)iterator.next();
                // A null element comes back null from mapToModel and is added as is, which keeps
                // positions aligned: [dtoA, null, dtoB] maps to [modelA, null, modelB].
                list1.add(this.mapToModel(elnoTorHarvestReestimateDTO));
            }

            return list1;
        }
    }
}
