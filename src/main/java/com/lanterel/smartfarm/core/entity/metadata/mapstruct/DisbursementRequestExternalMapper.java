/*
 * Declares the external request mapping and two hooks that translate between the supplier code
 * carried in the DTO and the supplier row id kept on the model. Both hooks use static
 * EntityQueries lookups. The first runs after DTO-to-model copying and the second after
 * model-to-DTO copying.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import app.database.EntityQueries;

import java.util.List;

public abstract class DisbursementRequestExternalMapper extends BaseMapper {

    public abstract DisbursementRequest mapToModel(DisbursementRequestDTO disbursementRequestDTO);

    /**
     * Looks up a supplier by the DTO's SupplierId code and stores its row id in Supplier_id. With
     * a null DTO or no matching supplier, the target is left as it was.
     */
    public void calledWithSourceAndTarget(DisbursementRequestDTO disbursementRequestDTO,
                                          DisbursementRequest disbursementRequest) {
        if (disbursementRequestDTO != null) {
            TransactionEntity suppliers =EntityQueries.findSupplierByCode(disbursementRequestDTO.getSupplierId());
            if (suppliers != null) {
                disbursementRequest.setSupplier_id(suppliers.get_id());
            }
        }
    }

    public abstract DisbursementRequestDTO mapToDTO(DisbursementRequest disbursementRequest);

    public abstract List<DisbursementRequest> mapToModel(List<DisbursementRequestDTO> disbursementRequestDTO);

    /**
     * Replaces the DTO's SupplierId with the code of the supplier found at row Supplier_id. When
     * no supplier is found, the SupplierId copied from the model stays.
     */
    public void calledWithSourceAndTarget(DisbursementRequest disbursementRequest,
                                          DisbursementRequestDTO disbursementRequestDTO) {
        if (disbursementRequest != null) {
            Suppliers suppliers =EntityQueries.findSupplier(disbursementRequest.getSupplier_id());
            if (suppliers != null) {
                disbursementRequestDTO.setSupplierId(suppliers.getSupplierId());
            }
        }
    }

}
