/*
 * Adds lookups that turn ledger ids carried on a DisbursementDeliveryDTO into local record ids on
 * a DisbursementDelivery, alongside the usual single-object and list conversions.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DisbursementDeliveryDTO;
import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.UserLedger;

import app.database.ContentEntityStore;
import app.database.EntityQueries;

import java.util.List;

public abstract class DisbursementDeliveryExternalMapper extends BaseMapper{

	public abstract DisbursementDelivery mapToModel(DisbursementDeliveryDTO disbursementDeliveryDTO);
	public abstract List<DisbursementDelivery> mapToModel(List<DisbursementDeliveryDTO> disbursementDeliveryDTO);
	public abstract DisbursementDeliveryDTO mapToDTO(DisbursementDelivery disbursementDelivery);
	public abstract List<DisbursementDeliveryDTO> mapToDTO(List<DisbursementDelivery> disbursementDelivery);

	/**
	 * For each ledger id present on dto, finds the first stored ledger with that id and writes its
	 * _id into delivery. A null dto, a null id or no match leaves delivery unchanged, and delivery
	 * is dereferenced only when a match is found.
	 */
	public void calledWithSourceAndTarget(DisbursementDeliveryDTO dto, DisbursementDelivery delivery) {

		if(dto != null) {

			// Mapping the external attributes
			if (dto. getUserLedgerId() != null){
				int swId = dto.getUserLedgerId();
				// A new ContentEntityStore bound to EntityQueries.appController is built for each
				// lookup. The result is cast to UserLedger, the class passed to findFirstBy.
				UserLedger userLedger = (UserLedger) new ContentEntityStore<>(EntityQueries.appController).findFirstBy(UserLedger.class, "UserLedgerId",swId);
				if(userLedger != null) delivery.setUserLedger_id(userLedger.get_id());
			}

			if (dto. getSupplierLedgerId() != null){
				int swId = dto.getSupplierLedgerId();
				// The same lookup as for the user ledger, keyed on SupplierLedgerId.
				SupplierLedger supplierLedger = (SupplierLedger) new ContentEntityStore<>(EntityQueries.appController).findFirstBy(SupplierLedger.class, "SupplierLedgerId",swId);
				if(supplierLedger != null) delivery.setSupplierLedger_id(supplierLedger.get_id());
			}
		}
	}

	public void calledWithSourceAndTarget(DisbursementRequest disbursementRequest, DisbursementRequestDTO disbursementRequestDTO) {
	}
}
