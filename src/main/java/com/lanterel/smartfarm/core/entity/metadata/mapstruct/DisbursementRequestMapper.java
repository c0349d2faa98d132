/*
 * Declares request mapping against the local database helper. One hook resolves the DTO's supplier
 * code to a supplier row id after DTO-to-model copying; the other turns the model's supplier row
 * id back into a code after model-to-DTO copying.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import java.util.List;

public abstract class DisbursementRequestMapper extends BaseMapper {

    public abstract DisbursementRequest mapToModel(DisbursementRequestDTO disbursementRequestDTO);

    /**
     * getmDbHelper().getSupplier finds the supplier by the DTO's SupplierId code, and its _id
     * becomes Supplier_id. With no match, the model is left unchanged.
     */
    public void calledWithSourceAndTarget(DisbursementRequestDTO disbursementRequestDTO,
                                          DisbursementRequest disbursementRequest) {
        if (disbursementRequestDTO != null) {
            TransactionEntity supplier = getmDbHelper().getSupplier(disbursementRequestDTO.getSupplierId());
            if (supplier != null) {
                disbursementRequest.setSupplier_id(supplier.get_id());
            }
        }
    }

    public abstract DisbursementRequestDTO mapToDTO(DisbursementRequest disbursementRequestDTO);

    public abstract List<DisbursementRequest> mapToModel(List<DisbursementRequestDTO> disbursementRequestDTO);

    /**
     * getmDbHelper().getSupplierByRowId reads the supplier at Supplier_id and puts its code into
     * the DTO. With no match, the SupplierId copied from the model stays.
     */
    public void calledWithSourceAndTarget(DisbursementRequest disbursementRequest,
                                          DisbursementRequestDTO disbursementRequestDTO) {
        if (disbursementRequest != null) {
            Suppliers supplier = getmDbHelper().getSupplierByRowId(disbursementRequest.getSupplier_id());
            if (supplier != null) {
                disbursementRequestDTO.setSupplierId(supplier.getSupplierId());
            }
        }
    }

}
