/*
 * Holds one labour expense entry: labour counts, hours, costs and several ids, all boxed so each
 * value can be absent. Its getters and setters are the only access path the JSON mapper uses.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * The field detection policy lets LoganSquare map non-private fields and accessors. The JSON keys
 * used by the mapper are exactly these field names.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExpenseLabourDTO extends BaseDTO {


    /**
     * expenceId and expence_id are two independent fields. Setting one leaves the other unchanged.
     */
    public Integer expenselabourId, expenceId, labourTypeId, noOfLabours, expence_id;
    /**
     * These are boxed Doubles, so null means "not provided" and is left out of the JSON. No
     * arithmetic links totalCost to the other two fields here.
     */
    public Double hoursPerDay, costperHour,totalCost;

    /**
     * clientId has no counterpart among the ids.
     */
    public String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Integer getExpenselabourId() {
        return expenselabourId;
    }

    public Integer getExpence_id() {
        return expence_id;
    }
	public Integer getExpenceId() {
		return expenceId;
	}

	public Integer getLabourTypeId() {
		return labourTypeId;
	}

	public Integer getNoOfLabours() {
		return noOfLabours;
	}

	public Double getHoursPerDay() {
		return hoursPerDay;
	}

	public Double getCostperHour() {
		return costperHour;
	}

	public Double getTotalCost() {
		return totalCost;
	}


    public void setExpenselabourId(Integer expenselabourId) {
        this.expenselabourId = expenselabourId;
    }

    public void setExpence_id(Integer expence_id) {
        this.expence_id = expence_id;
    }

    public void setExpenceId(Integer expenceId) {
		this.expenceId = expenceId;
	}

	public void setLabourTypeId(Integer labourTypeId) {
		this.labourTypeId = labourTypeId;
	}

	public void setNoOfLabours(Integer noOfLabours) {
		this.noOfLabours = noOfLabours;
	}

	public void setHoursPerDay(Double hoursPerDay) {
		this.hoursPerDay = hoursPerDay;
	}

	public void setCostperHour(Double costperHour) {
		this.costperHour = costperHour;
	}

	public void setTotalCost(Double totalCost) {
		this.totalCost = totalCost;
	}


}
