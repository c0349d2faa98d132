/*
 * Describes one location record both as a database row and as a JSON object. Each property has a
 * @Column annotation giving its column name from a TC_ constant and its SQL type, and the JSON
 * mapper reaches the same properties through the plain getters and setters. Columns and accessors
 * declared by TransactionEntity are added to these, and the synced accessors override that
 * class's.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

/**
 * Public fields and accessors are both picked up for JSON, so each property is a public field with
 * a matching getter and setter.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "LocationMaster")
public class LocationMaster extends TransactionEntity {
    public static final String TC_LOCATION_ID = "LocationId";
	public static final String TC_PARENT_LOCATION_ID = "ParentLocationId";
    public static final String TC_ADDRESS_LINE1 = "AddressLine1";
    public static final String TC_ADDRESS_LINE2 = "AddressLine2";
    /**
     * Spelled with a capital "ID", unlike the other id columns, so build queries from this
     * constant rather than retyping the name.
     */
    public static final String TC_CONTACT_PERSON_ID = "ContactPersonID";
	public static final String TC_PIN_CODE = "Pincode";
    public static final String TC_NAME = "Name";
    public static final String TC_LATITUDE = "Latitude";
    public static final String TC_LONGITUDE = "Longitude";
	public static final String TC_LOCATION_TYPE_ID = "LocationTypeId";
	public static final String TC_COORDINATES = "Coordinates";
	public static final String TC_GEO_SERVER_ID = "GeoId";
	public static final String TC_IS_SYNCED = "Synced";

	/**
	 * Marked unique but not as the primary key, so no two rows may share a locationId.
	 */
	@Column(unique = true, name = TC_LOCATION_ID, dataType = "integer")
	public int locationId;
	/**
	 * Every int and double property stays 0 when neither the JSON nor a caller sets it, because
	 * that is Java's field default.
	 */
	@Column(name = TC_PARENT_LOCATION_ID, dataType = "integer")
	public int parentLocationId;

	@Column(name = TC_LOCATION_TYPE_ID, dataType = "integer")
	public int locationTypeId;

	/**
	 * Latitude and longitude are stored as two double columns, separate from the free-text
	 * coordinates column.
	 */
	@Column(name = TC_LATITUDE, dataType = "double PRECISION")
	public double latitude;
	@Column(name = TC_LONGITUDE, dataType = "double PRECISION")
	public double longitude;
	@Column(name = TC_PIN_CODE, dataType = "integer")
	public int pincode;
	@Column(name = TC_NAME, dataType = "text")
	public String name;
	@Column(name = TC_ADDRESS_LINE2, dataType = "text")
	public String addressLine2;
	@Column(name = TC_ADDRESS_LINE1, dataType = "text")
	public String addressLine1;

	@Column(name = TC_COORDINATES, dataType = "text")
	public String coordinates;

	@Column(name = TC_GEO_SERVER_ID, dataType = "integer")
	public int geoId;

	@Column(name = TC_CONTACT_PERSON_ID, dataType = "integer")
	public int contactPersonId;

	/**
	 * Boolean field declared as an integer column. It starts true, so a record made with new, or
	 * parsed from JSON without a "synced" key, counts as synced until setSynced(false) is called.
	 */
	@Column(name = TC_IS_SYNCED, dataType = "integer")
	public boolean synced = true;

	public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public int getContactPersonId() {
        return contactPersonId;
    }

	public String getCoordinates() {
		return coordinates;
	}

	public int getGeoId() {
		return geoId;
	}

	public double getLatitude() {
        return latitude;
    }

    public int getLocationId() {
        return locationId;
    }

	public int getLocationTypeId() {
		return locationTypeId;
	}

	public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

	public int getParentLocationId() {
		return parentLocationId;
	}

	public int getPincode() {
		return pincode;
	}

	/**
	 * Overrides the TransactionEntity accessor, so calls made through a TransactionEntity
	 * reference read this field.
	 */
	@Override
	public boolean isSynced() {
		return synced;
	}

	public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setContactPersonId(int contactPersonId) {
        this.contactPersonId = contactPersonId;
    }

	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}

	public void setGeoId(int geoId) {
		this.geoId = geoId;
	}

	public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

	public void setLocationTypeId(int locationTypeId) {
		this.locationTypeId = locationTypeId;
	}

	public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

	public void setParentLocationId(int parentLocationId) {
		this.parentLocationId = parentLocationId;
	}

	public void setPincode(int pincode) {
		this.pincode = pincode;
	}

	@Override
	public void setSynced(boolean synced) {
		this.synced = synced;
	}
}
