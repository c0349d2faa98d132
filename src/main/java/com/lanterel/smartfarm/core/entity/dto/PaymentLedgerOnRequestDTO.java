/*
 * Carries up to three nested objects: a DisbursementDeliveryDTO, a SupplierLedgerDTO and a
 * UserLedgerDTO, each of which may be null. Unlike the neighbouring types it does not extend
 * BaseDTO, so its JSON form has no base keys, and other keys read into it are discarded.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PaymentLedgerOnRequestDTO
{
	public UserLedgerDTO userLedgerDTO;
	public SupplierLedgerDTO supplierLedgerDTO;
	public DisbursementDeliveryDTO disbursementDeliveryDTO;
	
	public DisbursementDeliveryDTO getDisbursementDeliveryDTO()
	{
		return disbursementDeliveryDTO;
	}
	
	public SupplierLedgerDTO getSupplierLedgerDTO()
	{
		return supplierLedgerDTO;
	}
	
	public UserLedgerDTO getUserLedgerDTO()
	{
		return userLedgerDTO;
	}
	
	public void setDisbursementDeliveryDTO(DisbursementDeliveryDTO disbursementDeliveryDTO)
	{
		this.disbursementDeliveryDTO = disbursementDeliveryDTO;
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
