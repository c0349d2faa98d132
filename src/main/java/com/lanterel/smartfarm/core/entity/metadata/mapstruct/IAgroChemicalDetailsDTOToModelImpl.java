/*
 * Converts AgroChemicalDetailsDTO objects, singly or in lists, into new AgroChemicalDetails
 * models. The list method passes each element to the single-item method, so both follow the same
 * null rules.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AgroChemicalDetailsDTO;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;

import java.util.ArrayList;
import java.util.List;

public class IAgroChemicalDetailsDTOToModelImpl implements IAgroChemicalDetailsDTOToModel {

    @Override
    public AgroChemicalDetails mapToModel(AgroChemicalDetailsDTO dto) {
        // A null DTO yields null rather than an empty model.
        if (dto == null) {
            return null;
        }

        AgroChemicalDetails agroChemicalDetails = new AgroChemicalDetails();

        agroChemicalDetails.setLastModifiedDate(dto.getLastModifiedDate());
        // Boxed fields are copied only when non-null, so a null in the DTO leaves the fresh
        // model's starting value in place. The dates, name and translated name are copied even
        // when null.
        if (dto.getLastModifiedBy() != null) {
            agroChemicalDetails.setLastModifiedBy(dto.getLastModifiedBy());
        }
        if (dto.getCreatedBy() != null) {
            agroChemicalDetails.setCreatedBy(dto.getCreatedBy());
        }
        agroChemicalDetails.setCreatedDate(dto.getCreatedDate());
        if (dto.getActive() != null) {
            agroChemicalDetails.setActive(dto.getActive());
        }
        agroChemicalDetails.setNameTrn(dto.getNameTrn());
        if (dto.getAgroChemicalId() != null) {
            agroChemicalDetails.setAgroChemicalId(dto.getAgroChemicalId());
        }
        if (dto.getAgroChemicalTypeId() != null) {
            agroChemicalDetails.setAgroChemicalTypeId(dto.getAgroChemicalTypeId());
        }
        agroChemicalDetails.setName(dto.getName());
        if (dto.getPPUAvailable() != null) {
            agroChemicalDetails.setPPUAvailable(dto.getPPUAvailable());
        }
        if (dto.getStandardQuantity() != null) {
            agroChemicalDetails.setStandardQuantity(dto.getStandardQuantity());
        }

        return agroChemicalDetails;
    }

    @Override
    public List<AgroChemicalDetails> mapToModel(List<AgroChemicalDetailsDTO> listDTO) {
        if (listDTO == null) {
            return null;
        }

        List<AgroChemicalDetails> list = new ArrayList<AgroChemicalDetails>(listDTO.size());
        // Each element goes through the single-item overload, so order and size are kept and a
        // null element becomes a null entry: [dtoA, null] maps to [modelA, null].
        for (AgroChemicalDetailsDTO agroChemicalDetailsDTO : listDTO) {
            list.add(mapToModel(agroChemicalDetailsDTO));
        }

        return list;
    }
}
