/*
 * Maps DalmeLorDTO objects into models singly or by list. The list method reuses the single-item
 * method for each element, and both return null for a null argument.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DalmeLorDTO;
import com.lanterel.smartfarm.core.entity.models.DalmeLor;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a new DalmeLor from its DTO and copies the plan, crop and translation fields.
 */
public class IDalmeLorDTOToModelImpl implements IDalmeLorDTOToModel {

    @Override
    public DalmeLor mapToModel(DalmeLorDTO dto) {
        if (dto == null) {
            return null;
        }

        DalmeLor dalmeLor = new DalmeLor();

        // Dates, name, description and both translations are copied even when null. Ids, year, the
        // active and freezed flags and the audit users are copied only when non-null.
        dalmeLor.setLastModifiedDate(dto.getLastModifiedDate());
        if (dto.getLastModifiedBy() != null) {
            dalmeLor.setLastModifiedBy(dto.getLastModifiedBy());
        }
        if (dto.getCreatedBy() != null) {
            dalmeLor.setCreatedBy(dto.getCreatedBy());
        }
        dalmeLor.setCreatedDate(dto.getCreatedDate());
        if (dto.getActive() != null) {
            dalmeLor.setActive(dto.getActive());
        }
        if (dto.getDalmeLorId() != null) {
            dalmeLor.setDalmeLorId(dto.getDalmeLorId());
        }
        dalmeLor.setDalmeLorName(dto.getDalmeLorName());
        dalmeLor.setDescription(dto.getDescription());
        if (dto.getCropId() != null) {
            dalmeLor.setCropId(dto.getCropId());
        }
        if (dto.getCropTypeId() != null) {
            dalmeLor.setCropTypeId(dto.getCropTypeId());
        }
        if (dto.getYear() != null) {
            dalmeLor.setYear(dto.getYear());
        }
        // A DTO with a null freezed value leaves the new model's starting value rather than
        // passing null on.
        if (dto.getFreezed() != null) {
            dalmeLor.setFreezed(dto.getFreezed());
        }
        dalmeLor.setDalmeLorNameTrn(dto.getDalmeLorNameTrn());
        dalmeLor.setDescriptionTrn(dto.getDescriptionTrn());

        return dalmeLor;
    }

    @Override
    public List<DalmeLor> mapToModel(List<DalmeLorDTO> listDTO) {
        // A list like [dto, null, dto] gives a new list of three: [model, null, model].
        if (listDTO == null) {
            return null;
        }

        List<DalmeLor> list = new ArrayList<DalmeLor>(listDTO.size());
        for (DalmeLorDTO dalmeLorDTO : listDTO) {
            list.add(mapToModel(dalmeLorDTO));
        }

        return list;
    }
}
