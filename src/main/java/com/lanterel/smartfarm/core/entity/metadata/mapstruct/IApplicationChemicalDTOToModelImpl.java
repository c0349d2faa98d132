/*
 * Builds new ApplicationChemical models from ApplicationChemicalDTO objects, one item or a whole
 * list. The list path calls the single-item path for every element and returns a list of the same
 * length.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ApplicationChemicalDTO;
import com.lanterel.smartfarm.core.entity.models.ApplicationChemical;

import java.util.ArrayList;
import java.util.List;

public class IApplicationChemicalDTOToModelImpl implements IApplicationChemicalDTOToModel {

    @Override
    public ApplicationChemical mapToModel(ApplicationChemicalDTO dto) {
        // A null DTO maps to null, not to an empty model.
        if (dto == null) {
            return null;
        }

        ApplicationChemical applicationChemical = new ApplicationChemical();

        // The two dates are copied unconditionally, null included. Every other field below is set
        // only when the DTO value is non-null, so a partial DTO leaves the other model fields at
        // their initial values.
        applicationChemical.setLastModifiedDate(dto.getLastModifiedDate());
        if (dto.getLastModifiedBy() != null) {
            applicationChemical.setLastModifiedBy(dto.getLastModifiedBy());
        }
        if (dto.getCreatedBy() != null) {
            applicationChemical.setCreatedBy(dto.getCreatedBy());
        }
        applicationChemical.setCreatedDate(dto.getCreatedDate());
        if (dto.getActive() != null) {
            applicationChemical.setActive(dto.getActive());
        }
        if (dto.getApplicationChemicalId() != null) {
            applicationChemical.setApplicationChemicalId(dto.getApplicationChemicalId());
        }
        if (dto.getApplicationScheduleId() != null) {
            applicationChemical.setApplicationScheduleId(dto.getApplicationScheduleId());
        }
        if (dto.getSequenceNo() != null) {
            applicationChemical.setSequenceNo(dto.getSequenceNo());
        }
        // Quantity and concentration each travel with their unit id as separate fields. Because
        // each is guarded on its own, a quantity can be set while its unit id stays at the model's
        // initial value.
        if (dto.getRecommendedQuantity() != null) {
            applicationChemical.setRecommendedQuantity(dto.getRecommendedQuantity());
        }
        if (dto.getQuantityUnitId() != null) {
            applicationChemical.setQuantityUnitId(dto.getQuantityUnitId());
        }
        if (dto.getConcentration() != null) {
            applicationChemical.setConcentration(dto.getConcentration());
        }
        if (dto.getConcentrationUnitId() != null) {
            applicationChemical.setConcentrationUnitId(dto.getConcentrationUnitId());
        }
        if (dto.getAgroChemicalId() != null) {
            applicationChemical.setAgroChemicalId(dto.getAgroChemicalId());
        }

        return applicationChemical;
    }

    @Override
    public List<ApplicationChemical> mapToModel(List<ApplicationChemicalDTO> listDTO) {
        // A null list maps to null, an empty list to a new empty list, and a list such as [dto,
        // null] to [model, null].
        if (listDTO == null) {
            return null;
        }

        List<ApplicationChemical> list = new ArrayList<ApplicationChemical>(listDTO.size());
        for (ApplicationChemicalDTO applicationChemicalDTO : listDTO) {
            list.add(mapToModel(applicationChemicalDTO));
        }

        return list;
    }
}
