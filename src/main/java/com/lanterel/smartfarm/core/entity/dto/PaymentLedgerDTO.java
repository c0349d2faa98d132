/*
 * Pairs an optional UserLedgerDTO and an optional SupplierLedgerDTO with the BaseDTO fields.
 * Either may be null, and a null one is left out of the JSON. Each ledger is read and written by
 * its own mapper through these accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PaymentLedgerDTO extends BaseDTO
{
	public UserLedgerDTO userLedgerDTO;
	public SupplierLedgerDTO supplierLedgerDTO;
	
	public SupplierLedgerDTO getSupplierLedgerDTO()
	{
		return supplierLedgerDTO;
	}
	
	public UserLedgerDTO getUserLedgerDTO()
	{
		return userLedgerDTO;
	}
	
	public void setSupplierLedgerDTO(SupplierLedgerDTO supplierLedgerDTO)
	{
		this.supplierLedgerDTO = supplierLedgerDTO;
	}
	
	public void setUserLedgerDTO(UserLedgerDTO userLedgerDTO)
	{
		this.userLedgerDTO = userLedgerDTO;
	}
   
	

}
