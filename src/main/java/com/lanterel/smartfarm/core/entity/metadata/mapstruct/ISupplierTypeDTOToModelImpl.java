/*
 * Builds SupplierType models from SupplierTypeDTOs by copying fields. The list form calls the
 * single form once per element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SupplierTypeDTO;
import com.lanterel.smartfarm.core.entity.models.SupplierType;

import java.util.ArrayList;
import java.util.List;

/**
 * The implementation Mappers.getMapper finds for ISupplierTypeDTOToModel: builds a new SupplierType
 * from its DTO and copies each field across, in the form of the other *DTOToModelImpl classes.
 */
public class ISupplierTypeDTOToModelImpl implements ISupplierTypeDTOToModel {

    @Override
    public SupplierType mapToModel(SupplierTypeDTO supplierTypeDTO) {
        // A null DTO maps to null, not to an empty model.
        if (supplierTypeDTO == null) {
            return null;
        }

        // Each call builds a new model, so any field skipped below keeps the constructor's
        // default.
        SupplierType supplierType = new SupplierType();

        supplierType.setLastModifiedDate(supplierTypeDTO.getLastModifiedDate());
        // The last modifier, the creator and the active flag are set only when the DTO holds a
        // value. A null leaves the model default in place.
        if (supplierTypeDTO.getLastModifiedBy() != null) {
            supplierType.setLastModifiedBy(supplierTypeDTO.getLastModifiedBy());
        }
        if (supplierTypeDTO.getCreatedBy() != null) {
            supplierType.setCreatedBy(supplierTypeDTO.getCreatedBy());
        }
        supplierType.setCreatedDate(supplierTypeDTO.getCreatedDate());
        if (supplierTypeDTO.getActive() != null) {
            supplierType.setActive(supplierTypeDTO.getActive());
        }
        // The id and the name are copied even when null.
        supplierType.setSupplierTypeId(supplierTypeDTO.getSupplierTypeId());
        supplierType.setSupplierTypeName(supplierTypeDTO.getSupplierTypeName());

        return supplierType;
    }

    @Override
    public List<SupplierType> mapToModel(List<SupplierTypeDTO> supplierTypeDTO) {
        if (supplierTypeDTO == null) {
            return null;
        }

        // The list is sized to the input and filled in input order. A null element becomes a null
        // entry.
        List<SupplierType> list = new ArrayList<SupplierType>(supplierTypeDTO.size());
        for (SupplierTypeDTO supplierTypeDTO1 : supplierTypeDTO) {
            list.add(mapToModel(supplierTypeDTO1));
        }

        return list;
    }
}
