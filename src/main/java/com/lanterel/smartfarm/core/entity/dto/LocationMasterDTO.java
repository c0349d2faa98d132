/*
 * Holds one location record as thirteen public, nullable properties with plain getters and
 * setters, on top of what BaseDTO carries. The LoganSquare mapper in this package creates it
 * through the no-argument constructor, fills it through the setters and reads it back through the
 * getters when writing JSON.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare treat these public fields and their accessors
 * as the JSON properties, using each field name as the JSON key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LocationMasterDTO extends BaseDTO {

    public String addressLine1;
    public String addressLine2;
    /**
     * Wrapper types rather than primitives, so a missing value stays null instead of 0. The mapper
     * stores null for a JSON null and leaves null fields out of its output.
     */
    public Integer contactPersonId;
    public String coordinates;
    public Integer geoId;
    /**
     * latitude, longitude and coordinates are stored apart, and nothing in this class keeps them
     * consistent with one another.
     */
    public Double latitude;
    public Integer locationId;
    public Integer locationTypeId;
    public Double longitude;
    public String name;
    public Integer parentLocationId;
    public Integer pincode;
    /**
     * Boolean rather than boolean, so an unset flag stays null, and serialize writes no synced key
     * for it.
     */
    public Boolean synced;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public Integer getContactPersonId() {
        return contactPersonId;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public Integer getLocationTypeId() {
        return locationTypeId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Integer getParentLocationId() {
        return parentLocationId;
    }

    public Integer getPincode() {
        return pincode;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setContactPersonId(Integer contactPersonId) {
        this.contactPersonId = contactPersonId;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setLocationTypeId(Integer locationTypeId) {
        this.locationTypeId = locationTypeId;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentLocationId(Integer parentLocationId) {
        this.parentLocationId = parentLocationId;
    }

    public void setPincode(Integer pincode) {
        this.pincode = pincode;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
