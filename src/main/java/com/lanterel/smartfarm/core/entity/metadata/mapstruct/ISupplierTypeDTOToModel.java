/*
 * Declares single and list SupplierType mappings. The instance field exposes the implementation
 * that MapStruct's Mappers.getMapper loads, the class named ISupplierTypeDTOToModelImpl in this
 * package.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SupplierTypeDTO;
import com.lanterel.smartfarm.core.entity.models.SupplierType;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ISupplierTypeDTOToModel {

    ISupplierTypeDTOToModel instance = Mappers.getMapper(ISupplierTypeDTOToModel.class);

    SupplierType mapToModel(SupplierTypeDTO supplierTypeDTO);

    List<SupplierType> mapToModel(List<SupplierTypeDTO> supplierTypeDTO);
}
