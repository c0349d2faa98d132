/*
 * Declares the delivery mapping methods and supplies the step that runs after each DTO-to-model
 * copy. That step replaces the ledger row ids on the model with ones found by looking up the DTO's
 * ledger ids. DisbursementDeliveryMapperImpl provides the copying and calls the step once per
 * converted DTO.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DisbursementDeliveryDTO;
import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.UserLedger;

import app.database.ContentTransactionStore;

import java.util.List;

public abstract class DisbursementDeliveryMapper extends BaseMapper {

    public abstract DisbursementDelivery mapToModel(DisbursementDeliveryDTO disbursementRequestDTO);

    /**
     * Each lookup builds a new ContentTransactionStore on getmDbHelper().appController and takes
     * the first row whose UserLedgerId or SupplierLedgerId column matches. If an id is null or no
     * row matches, the row id copied from the DTO stays on the model. For example, a UserLedgerId
     * that matches a ledger with _id 12 sets UserLedger_id to 12.
     */
    public void calledWithSourceAndTarget(DisbursementDeliveryDTO disbursementRequestDTO,
                                          DisbursementDelivery disbursementDelivery) {
        // A null DTO leaves the target untouched. Each ledger is resolved on its own, so one can
        // succeed while the other falls back to the copied value.
        if (disbursementRequestDTO != null) {
            if (disbursementRequestDTO.getUserLedgerId() != null) {
                UserLedger  userLedger = (UserLedger) new ContentTransactionStore<>(getmDbHelper().appController)
                        .findFirstBy(UserLedger.class, "UserLedgerId", disbursementRequestDTO.getUserLedgerId());
                if (userLedger != null) {
                    disbursementDelivery.setUserLedger_id(userLedger.get_id());
                }
            }
            if (disbursementRequestDTO.getSupplierLedgerId() != null) {
                SupplierLedger  supplierLedger = (SupplierLedger) new ContentTransactionStore<>(getmDbHelper().appController)
                        .findFirstBy(SupplierLedger.class, "SupplierLedgerId", disbursementRequestDTO.getSupplierLedgerId());
                if (supplierLedger != null) {
                    disbursementDelivery.setSupplierLedger_id(supplierLedger.get_id());
                }
            }
        }
    }

    // Requests need no post-processing here.
    public void calledWithSourceAndTarget(DisbursementRequest disbursementRequest,
                                          DisbursementRequestDTO disbursementRequestDTO) {}

    public abstract DisbursementDeliveryDTO mapToDTO(DisbursementDelivery disbursementDelivery);

    public abstract List<DisbursementDelivery> mapToModel(List<DisbursementDeliveryDTO> disbursementDeliveryDTO);

    public abstract List<DisbursementDeliveryDTO> mapToDTO(List<DisbursementDelivery> disbursementDelivery);

}
