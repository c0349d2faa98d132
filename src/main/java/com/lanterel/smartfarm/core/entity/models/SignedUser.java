/*
 * Holds a user record with a server id, a registration string, a latitude and longitude pair and a
 * capture time. It is stored in the SignedUser table and converted to JSON by its generated
 * mapper. It extends TransactionEntity but overrides the synced flag.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "SignedUser")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SignedUser extends TransactionEntity {

    public static final String TC_USER_SERVER_ID = "UserId";
    public static final String TC_GCM_REGISTRATION_FIELD_NAME = "GCMRegistrationID";
    public static final String TC_LATITUDE = "Latitude";
    public static final String TC_LONGITUDE = "Longitude";
    public static final String TC_CAPTURED_DATE = "CapturedDate";

    /**
     * Not marked as a primary key, unlike the id columns of the other entities in this package.
     */
    @Column(name = TC_USER_SERVER_ID, dataType = "integer")
    public int userId;

    @Column(name = TC_GCM_REGISTRATION_FIELD_NAME, dataType = "text")
    public String gCMRegistrationID;

    /**
     * Column type strings are passed through exactly as written. Latitude and longitude use double
     * PRECISION, and capturedDate below uses long.
     */
    @Column(name = TC_LATITUDE, dataType = "double PRECISION")
    public double latitude;

    @Column(name = TC_LONGITUDE, dataType = "double PRECISION")
    public double longitude;

    @Column(name = TC_CAPTURED_DATE, dataType = "long")
    public long capturedDate;

    public long getCapturedDate() {
        return capturedDate;
    }

    public void setCapturedDate(long capturedDate) {
        this.capturedDate = capturedDate;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The getter and setter keep the field's lower-case g. The generated mapper calls these exact
     * names.
     */
    public String getgCMRegistrationID() {
        return gCMRegistrationID;
    }

    public void setgCMRegistrationID(String gCMRegistrationID) {
        this.gCMRegistrationID = gCMRegistrationID;
    }

    /**
     * Always returns true. Because setSynced below discards its argument, this type's sync state
     * cannot be changed through these methods.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    /**
     * The value is ignored, so isSynced still returns true afterwards.
     */
    @Override
    public void setSynced(boolean isSynced) {

    }
}
