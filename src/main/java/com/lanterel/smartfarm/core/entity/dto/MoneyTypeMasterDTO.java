/*
 * Adds a nullable moneyTypeId and moneyTypeName to the BaseDTO fields. The JSON mapper reads and
 * writes them through the getters and setters below, using keys spelled like the fields.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MoneyTypeMasterDTO extends BaseDTO
{
	public Integer moneyTypeId;
	public String moneyTypeName;
	
	public Integer getMoneyTypeId()
	{
		return moneyTypeId;
	}
	
	public String getMoneyTypeName()
	{
		return moneyTypeName;
	}
	
	public void setMoneyTypeId(Integer moneyTypeId)
	{
		this.moneyTypeId = moneyTypeId;
	}
	
	public void setMoneyTypeName(String moneyTypeName)
	{
		this.moneyTypeName = moneyTypeName;
	}
	
}
