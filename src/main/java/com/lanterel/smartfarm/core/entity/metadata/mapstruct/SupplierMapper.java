/*
 * Declares the two-way Suppliers/SuppliersDTO conversions plus a list form of the DTO-to-row
 * direction; unlike the ledger mappers, it defines no lookup hooks.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SuppliersDTO;
import com.lanterel.smartfarm.core.entity.models.Suppliers;

import java.util.List;

public abstract class SupplierMapper extends BaseMapper {

    public abstract Suppliers mapToModel(SuppliersDTO suppliersDTO);

    public abstract SuppliersDTO modelToDTO(Suppliers suppliers);

    public abstract List<Suppliers> mapToModel(List<SuppliersDTO> suppliersDTOS);

}
