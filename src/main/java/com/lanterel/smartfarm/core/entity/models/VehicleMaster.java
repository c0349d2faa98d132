/*
 * Holds one vehicle record with owner, driver, supplier and capacity values. @EntityName and
 * @Column map it to a table named VehicleMaster, and LoganSquare maps it to JSON through its
 * non-private fields and accessors, which VehicleMaster$$JsonObjectMapper calls. toString gives
 * the vehicle number.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "VehicleMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class VehicleMaster extends BaseEntity {
    public static final String TC_Vehicle_ID_SERVER_ID = "VehicleId";
    public static final String TC_Owner_Name = "OwnerName";
    public static final String TC_Vehicle_No = "VehicleNo";
    public static final String TC_Driver_Name = "DriverName";
    public static final String TC_DriverContact_No = "DriverContactNo";
    public static final String TC_Supplier_Id = "SupplierId";
    public static final String TC_Capacity_qty = "Capacity";

    /**
     * Declared as primary key and unique, so vehicleId identifies a VehicleMaster row.
     */
    @Column(dataType = "integer", name = "VehicleId", primaryKey = true, unique = true)
    public int vehicleId;

    @Column(dataType = "text", name = "OwnerName")
    public String ownerName;

    @Column(dataType = "text", name = "VehicleNo")
    public String vehicleNo;

    @Column(dataType = "text", name = "DriverName")
    public String driverName;

    @Column(dataType = "text", name = "DriverContactNo")
    public String driverContactNo;

    /**
     * A plain int, so a vehicle with no supplier holds 0 rather than null.
     */
    @Column(dataType = "integer", name = "SupplierId")
    public int supplierId;

    @Column(dataType = "integer", name = "Capacity")
    public int capacity;

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(final int aCapacity) {
        capacity = aCapacity;
    }

    public String getDriverContactNo() {
        return driverContactNo;
    }

    public void setDriverContactNo(final String aDriverContactNo) {
        driverContactNo = aDriverContactNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(final String aDriverName) {
        driverName = aDriverName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(final String aOwnerName) {
        ownerName = aOwnerName;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(final int aSupplierId) {
        supplierId = aSupplierId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(final int aVehicleId) {
        vehicleId = aVehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(final String aVehicleNo) {
        vehicleNo = aVehicleNo;
    }

    /**
     * Wherever a VehicleMaster is turned into text, as in string concatenation, its vehicle number
     * is shown; when vehicleNo is null this returns null, and concatenation prints "null".
     */
    @Override
    public String toString() {
        return vehicleNo;
    }

}
