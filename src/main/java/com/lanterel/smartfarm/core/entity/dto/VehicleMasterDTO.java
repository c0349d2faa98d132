/*
 * Plain data holder read and written by its companion JSON mapper through these getters and
 * setters. It adds vehicle, driver, owner and supplier fields to the audit fields from BaseDTO.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class VehicleMasterDTO extends BaseDTO {

    /**
     * Boxed ids and capacity let null mean absent, which the mapper keeps distinct from 0 on both
     * read and write.
     */
    public Integer vehicleId;
    public String vehicleNo;
    public Integer capacity;
    public String driverName;
    public String driverContactNo;
    public String ownerName;
    public Integer supplierId;


    /**
     * The mapper tests these getters for null before writing, so any field set to null disappears
     * from the JSON output.
     */
    public Integer getCapacity() {
        return capacity;
    }

    public String getDriverContactNo() {
        return driverContactNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setDriverContactNo(String driverContactNo) {
        this.driverContactNo = driverContactNo;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
