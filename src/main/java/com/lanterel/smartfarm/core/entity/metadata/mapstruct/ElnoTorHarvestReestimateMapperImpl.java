/*
 * Maps harvest reestimate entities to DTOs and back, including a list conversion from DTOs to
 * models. mapToDTO fills a new DTO from every entity getter and finishes by calling
 * calledWithSourceAndTarget, which this class takes from ElnoTorHarvestReestimateMapper.
 * mapToModel fills a new model, copies some fields only when the DTO value is non-null, and runs
 * no hook. The list method feeds each DTO through mapToModel in order and collects the results.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElnoTorHarvestReestimateMapperImpl extends ElnoTorHarvestReestimateMapper {

    public ElnoTorHarvestReestimateMapperImpl() {
    }

    /**
     * Returns a new DTO per call. This method reads the entity only through getters before the
     * hook runs.
     */
    public ElnoTorHarvestReestimateDTO mapToDTO(ElnoTorHarvestReestimate elnoTorHarvestReestimate) {
        // Null in, null out. The hook runs only after this check has passed, so it never receives
        // a null entity from here.
        if (elnoTorHarvestReestimate == null) {
            return null;
        } else {
            ElnoTorHarvestReestimateDTO elnoTorHarvestReestimateDTO = new ElnoTorHarvestReestimateDTO();
            // Every field below is copied unconditionally, so nulls from entity getters land in
            // the DTO unchanged.
            elnoTorHarvestReestimateDTO.setLastModifiedDate(elnoTorHarvestReestimate.getLastModifiedDate());
            elnoTorHarvestReestimateDTO.setLastModifiedBy(elnoTorHarvestReestimate.getLastModifiedBy());
            elnoTorHarvestReestimateDTO.setCreatedBy(elnoTorHarvestReestimate.getCreatedBy());
            elnoTorHarvestReestimateDTO.setCreatedDate(elnoTorHarvestReestimate.getCreatedDate());
            elnoTorHarvestReestimateDTO.setActive(elnoTorHarvestReestimate.isActive());
            elnoTorHarvestReestimateDTO.setStageId(elnoTorHarvestReestimate.getStageId());
            elnoTorHarvestReestimateDTO.setNewDeliveryDate(elnoTorHarvestReestimate.getNewDeliveryDate());
            elnoTorHarvestReestimateDTO.setElnoTorHarvestReestimateId(elnoTorHarvestReestimate.getElnoTorHarvestReestimateId());
            // Provisional value: the hook called at the end may overwrite elnoTorId with one
            // found through elnoTor_id.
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
            // Keep this as the last step before returning. Placed earlier, the straight copy of
            // elnoTorId would replace the hook's result.
            this.calledWithSourceAndTarget(elnoTorHarvestReestimate, elnoTorHarvestReestimateDTO);
            return elnoTorHarvestReestimateDTO;
        }
    }

    /**
     * No hook runs here, so elnoTorId comes from the DTO as is and no lookup happens in this
     * direction.
     */
    public ElnoTorHarvestReestimate mapToModel(ElnoTorHarvestReestimateDTO elnoTorHarvestReestimateDTO) {
        if (elnoTorHarvestReestimateDTO == null) {
            return null;
        } else {
            ElnoTorHarvestReestimate elnoTorHarvestReestimate = new ElnoTorHarvestReestimate();
            // Set even when null. createdDate, stageId, the reestimate id, newDeliveryDate,
            // elnoTorId, newHarvestDate, comments, clientId and reestimateDate are handled the
            // same way.
            elnoTorHarvestReestimate.setLastModifiedDate(elnoTorHarvestReestimateDTO.getLastModifiedDate());
            // Copied only when non-null; otherwise the model keeps the value a new
            // ElnoTorHarvestReestimate starts with. createdBy, active, elnoTor_id,
            // newHarvestQuantity, reestimateReason, synced and farmers_id use the same guard.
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
            // There is no guard here, unlike elnoTor_id right after. A DTO carrying null for both
            // ids passes null for elnoTorId to the model but never calls setElnoTor_id.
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
     * Converts a batch by calling the single-object mapToModel for each DTO, so its per-field null
     * guards hold for each element.
     */
    public List<ElnoTorHarvestReestimate> mapToModel(List<ElnoTorHarvestReestimateDTO> list) {
        // A null list yields null, and an empty list yields an empty ArrayList, not null.
        if (list == null) {
            return null;
        } else {
            // Capacity equals the input size. Results are appended in iteration order, so index i
            // of the output comes from index i of the input.
            List<ElnoTorHarvestReestimate> list1 = new ArrayList(list.size());
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ElnoTorHarvestReestimateDTO elnoTorHarvestReestimateDTO = (ElnoTorHarvestReestimateDTO)iterator.next();
                // Null elements stay null: mapToModel returns null for them and that null is still
                // added. A three-element input with a null in the middle gives a three-element
                // output with a null in the middle.
                list1.add(this.mapToModel(elnoTorHarvestReestimateDTO));
            }

            return list1;
        }
    }
}
