/*
 * Turns AgroChemicalTypesDTO objects into new AgroChemicalTypes models, one at a time or a list at
 * a time. The list form reuses the single-item form for every element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AgroChemicalTypesDTO;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalTypes;

import java.util.ArrayList;
import java.util.List;

public class IAgroChemicalTypesDTOToModelImpl implements IAgroChemicalTypesDTOToModel {

    @Override
    public AgroChemicalTypes mapToModel(AgroChemicalTypesDTO dto) {
        if (dto == null) {
            return null;
        }

        AgroChemicalTypes agroChemicalTypes = new AgroChemicalTypes();

        agroChemicalTypes.setLastModifiedDate(dto.getLastModifiedDate());
        // Audit user, active flag and type id are set only when the DTO value is non-null; skipped
        // fields keep whatever the newly constructed model starts with.
        if (dto.getLastModifiedBy() != null) {
            agroChemicalTypes.setLastModifiedBy(dto.getLastModifiedBy());
        }
        if (dto.getCreatedBy() != null) {
            agroChemicalTypes.setCreatedBy(dto.getCreatedBy());
        }
        agroChemicalTypes.setCreatedDate(dto.getCreatedDate());
        if (dto.getActive() != null) {
            agroChemicalTypes.setActive(dto.getActive());
        }
        // The name and its translation are copied as is, so a null in the DTO becomes null in the
        // model.
        agroChemicalTypes.setAgroChemicalTypeNameTrn(dto.getAgroChemicalTypeNameTrn());
        if (dto.getAgroChemicalTypeId() != null) {
            agroChemicalTypes.setAgroChemicalTypeId(dto.getAgroChemicalTypeId());
        }
        agroChemicalTypes.setAgroChemicalTypeName(dto.getAgroChemicalTypeName());

        return agroChemicalTypes;
    }

    @Override
    public List<AgroChemicalTypes> mapToModel(List<AgroChemicalTypesDTO> listDTO) {
        // A null list gives null, and an empty list gives a new empty list.
        if (listDTO == null) {
            return null;
        }

        List<AgroChemicalTypes> list = new ArrayList<AgroChemicalTypes>(listDTO.size());
        for (AgroChemicalTypesDTO agroChemicalTypesDTO : listDTO) {
            list.add(mapToModel(agroChemicalTypesDTO));
        }

        return list;
    }
}
