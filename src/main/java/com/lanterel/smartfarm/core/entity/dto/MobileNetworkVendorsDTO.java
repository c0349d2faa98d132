/*
 * Holds vendorId, vendorName and companyId on top of the BaseDTO fields, all nullable. The
 * annotation's policy lets LoganSquare bind public fields and accessors, and its mapper reads and
 * writes through these getters and setters, using keys spelled like the fields.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MobileNetworkVendorsDTO extends BaseDTO
{
	public Integer vendorId;
	public String vendorName;
	public Integer companyId;
	
	public Integer getCompanyId()
	{
		return companyId;
	}

	public Integer getVendorId()
	{
		return vendorId;
	}

	public String getVendorName()
	{
		return vendorName;
	}

	public void setCompanyId(Integer companyId)
	{
		this.companyId = companyId;
	}

	public void setVendorId(Integer vendorId)
	{
		this.vendorId = vendorId;
	}

	public void setVendorName(String vendorName)
	{
		this.vendorName = vendorName;
	}

}
