/*
 * Copies additional-charge objects field by field in both directions and maps lists either way. No
 * lookup hook is called, so ids such as fchAdditionalChargeId pass through unchanged. The list
 * methods call the single-object methods, so null input or null elements map to null in the same
 * way.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestAdditionalChargeDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestAdditionalCharge;

import java.util.ArrayList;
import java.util.List;

public class ElnoTorHarvestAdditionalChargeMapperImpl
        extends ElnoTorHarvestAdditionalChargeMapper {

    /**
     * A null model gives null. Every field is copied as is, so the DTO mirrors the model exactly
     * for these eleven fields.
     */
    @Override
    public ElnoTorHarvestAdditionalChargeDTO mapToDTO(ElnoTorHarvestAdditionalCharge source) {
        if (source == null) {
            return null;
        }

        ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeDTO = new ElnoTorHarvestAdditionalChargeDTO();

        elnoTorHarvestAdditionalChargeDTO.setLastModifiedDate(source.getLastModifiedDate());
        elnoTorHarvestAdditionalChargeDTO.setLastModifiedBy(source.getLastModifiedBy());
        elnoTorHarvestAdditionalChargeDTO.setCreatedBy(source.getCreatedBy());
        elnoTorHarvestAdditionalChargeDTO.setCreatedDate(source.getCreatedDate());
        elnoTorHarvestAdditionalChargeDTO.setActive(source.isActive());
        elnoTorHarvestAdditionalChargeDTO.setAdditionalChargeId(source.getAdditionalChargeId());
        elnoTorHarvestAdditionalChargeDTO.setUnitPrice(source.getUnitPrice());
        elnoTorHarvestAdditionalChargeDTO.setTotalPrice(source.getTotalPrice());
        elnoTorHarvestAdditionalChargeDTO.setFchAdditionalChargeId(source.getFchAdditionalChargeId());
        elnoTorHarvestAdditionalChargeDTO.setFchTransactionNumber(source.getFchTransactionNumber());
        elnoTorHarvestAdditionalChargeDTO.setClientId(source.getClientId());

        // The DTO is returned without any extra step, so nothing overrides the copied ids.
        return elnoTorHarvestAdditionalChargeDTO;

    }

    /**
     * Only lastModifiedBy, createdBy and active are null-guarded, which keeps the new model's
     * defaults for them. All other fields, including both prices, take the DTO's value even when
     * it is null.
     */
    @Override
    public ElnoTorHarvestAdditionalCharge mapToModel(ElnoTorHarvestAdditionalChargeDTO source) {
        if (source == null) {
            return null;
        }

        ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge = new ElnoTorHarvestAdditionalCharge();

        elnoTorHarvestAdditionalCharge.setLastModifiedDate(source.getLastModifiedDate());
        if (source.getLastModifiedBy() != null) {
            elnoTorHarvestAdditionalCharge.setLastModifiedBy(source.getLastModifiedBy());
        }
        if (source.getCreatedBy() != null) {
            elnoTorHarvestAdditionalCharge.setCreatedBy(source.getCreatedBy());
        }
        elnoTorHarvestAdditionalCharge.setCreatedDate(source.getCreatedDate());
        // Example: a DTO with active null and createdBy set gives a model with its default active
        // and the given createdBy.
        if (source.getActive() != null) {
            elnoTorHarvestAdditionalCharge.setActive(source.getActive());
        }
        elnoTorHarvestAdditionalCharge.setFchAdditionalChargeId(source.getFchAdditionalChargeId());
        elnoTorHarvestAdditionalCharge.setAdditionalChargeId(source.getAdditionalChargeId());
        elnoTorHarvestAdditionalCharge.setUnitPrice(source.getUnitPrice());
        elnoTorHarvestAdditionalCharge.setTotalPrice(source.getTotalPrice());
        elnoTorHarvestAdditionalCharge.setFchTransactionNumber(source.getFchTransactionNumber());
        elnoTorHarvestAdditionalCharge.setClientId(source.getClientId());

        return elnoTorHarvestAdditionalCharge;

    }

    /**
     * Null gives null. Otherwise each model is mapped in order, so [chargeA, null, chargeB]
     * becomes [dtoA, null, dtoB] of size 3, and nothing is filtered.
     */
    @Override
    public List<ElnoTorHarvestAdditionalChargeDTO> mapToDTO(List<ElnoTorHarvestAdditionalCharge> list) {
        if (list == null) {
            return null;
        }

        List<ElnoTorHarvestAdditionalChargeDTO> list1 = new ArrayList<ElnoTorHarvestAdditionalChargeDTO>(list.size());

        for (ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge : list) {
            list1.add(mapToDTO(elnoTorHarvestAdditionalCharge));
        }

        return list1;

    }

    /**
     * Mirror of the list mapToDTO: null returns null, an empty list returns an empty list, and
     * null DTOs become null models in place.
     */
    @Override
    public List<ElnoTorHarvestAdditionalCharge> mapToModel(List<ElnoTorHarvestAdditionalChargeDTO> list) {
        if (list == null) {
            return null;
        }

        List<ElnoTorHarvestAdditionalCharge> list1 = new ArrayList<ElnoTorHarvestAdditionalCharge>(list.size());

        for (ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeDTO : list) {
            list1.add(mapToModel(elnoTorHarvestAdditionalChargeDTO));
        }

        return list1;

    }


}
