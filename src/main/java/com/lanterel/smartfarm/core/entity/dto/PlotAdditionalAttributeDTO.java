/*
 * Holds one attributeName and attributeValue pair together with companyId, plotAttributeId,
 * elnoTorId, clientId and a sequence number, on top of the BaseDTO fields. Every property is a
 * nullable object type, so anything the JSON leaves out stays null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PlotAdditionalAttributeDTO  extends BaseDTO 
{
	public Integer companyId;
	public Integer plotAttributeId;
	public String attributeName;
	/**
	 * attributeValue is a String, so a numeric JSON value arrives as text: 5 is stored as "5".
	 */
	public String attributeValue;
	public Integer elnoTorId;
	public String clientId;
	/**
	 * sequence is an Integer, so a missing or null JSON value stays null rather than 0.
	 */
	public Integer sequence;
	public String getAttributeName()
	{
		return attributeName;
	}
	public String getAttributeValue()
	{
		return attributeValue;
	}
	public String getClientId()
	{
		return clientId;
	}
	public Integer getCompanyId()
	{
		return companyId;
	}
	public Integer getElnoTorId()
	{
		return elnoTorId;
	}
	public Integer getPlotAttributeId()
	{
		return plotAttributeId;
	}
	public Integer getSequence()
	{
		return sequence;
	}
	public void setAttributeName(String attributeName)
	{
		this.attributeName = attributeName;
	}
	public void setAttributeValue(String attributeValue)
	{
		this.attributeValue = attributeValue;
	}
	public void setClientId(String clientId)
	{
		this.clientId = clientId;
	}
	public void setCompanyId(Integer companyId)
	{
		this.companyId = companyId;
	}
	public void setElnoTorId(Integer elnoTorId)
	{
		this.elnoTorId = elnoTorId;
	}
	public void setPlotAttributeId(Integer plotAttributeId)
	{
		this.plotAttributeId = plotAttributeId;
	}
	public void setSequence(Integer sequence)
	{
		this.sequence = sequence;
	}
	
}
