/*
 * Lands holds one land record as a TransactionEntity, with each public field tied by @Column to a
 * column named by its TC_ constant and exposed to LoganSquare through its accessors.
 * Lands$$JsonObjectMapper reads and writes it through the getters and setters, so a getter that
 * changes its value also changes the JSON output. Nullable Integer and String fields may be
 * absent, while primitive fields default to 0 or false unless set; synced instead starts as true.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

// Land is cached locally and synced
@EntityName(name = "Lands")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Lands extends TransactionEntity {
    // Field Names
    public static final String TC_FARMER_LOCAL_ID = "Farmer_id";
    /**
     * These constants are the column names used in the annotations below; they are capitalised
     * differently from the JSON keys, e.g. the column GPSTime versus the key gpsTime, so renaming
     * one does not rename the other.
     */
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_GEO_ID = "GeoId";
    public static final String TC_LAND_REMOTE_ID_FIELD_NAME = "LandId";
    public static final String TC_LONGITUDE_ID_FIELD_NAME = "Longitude";
    public static final String TC_TALUKA = "Taluka";
    public static final String TC_VILLAGE = "Village";
    public static final String TC_SURVEY_NUMBER = "SurveyNumber";
    public static final String TC_OWNER_NAME = "OwnerName";
    public static final String TC_LAND_ADDRESS = "LandAddress";
    public static final String TC_LATITUDE_FIELD_NAME = "Latitude";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_FARMER_SERVER_ID = "FarmerId";
    public static final String TC_IRRIGATION_TYPE_ID = "IrrigationTypeId";
    public static final String TC_LAND_NAME = "LandName";
    public static final String TC_SOIL_TYPE_ID = "SoilTypeId";
    public static final String TC_USERS_SERVER_ID = "UserId";
    public static final String TC_IS_LEASED = "Leased";
    public static final String TC_IRRIGATED_AREA = "IrrigatedArea";
    public static final String TC_USABLE_AREA = "UsableArea";
    public static final String TC_GPS_TIME = "GPSTime";
    /**
     * The default value is true
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    /**
     * Nullable, so a record can exist without this value; the JSON mapper writes farmerId only
     * when it is non-null.
     */
    @Column(name = TC_FARMER_SERVER_ID, dataType = "integer")
    public Integer farmerId;

    /**
     * Separate from farmerId: a primitive stored under the Farmer_id column and sent as the
     * farmer_id key, so it is always present and defaults to 0.
     */
    @Column(name = TC_FARMER_LOCAL_ID, dataType = "integer")
    public int farmer_id;

    @Column(name = TC_GEO_ID, dataType = "integer")
    public int geoId;

    /**
     * Nullable like farmerId; an unset landId is left out of JSON rather than sent as 0.
     */
    @Column(name = TC_LAND_REMOTE_ID_FIELD_NAME, dataType = "integer")
    public Integer landId;

    /**
     * Coordinates are kept as text; getLongitude and getLatitude decide how an empty value is
     * reported.
     */
    @Column(name = TC_LONGITUDE_ID_FIELD_NAME, dataType = "text")
    public String longitude;

    @Column(name = TC_LATITUDE_FIELD_NAME, dataType = "text")
    public String latitude;

    @Column(name = TC_TALUKA, dataType = "text")
    public String taluka;

    @Column(name = TC_VILLAGE, dataType = "text")
    public String village;

    @Column(name = TC_SURVEY_NUMBER, dataType = "text")
    public String surveyNumber;

    @Column(name = TC_OWNER_NAME, dataType = "text")
    public String ownerName;

    /**
     * Both area fields are text, not numbers, so nothing in this class checks their format or
     * unit.
     */
    @Column(name = TC_IRRIGATED_AREA, dataType = "text")
    public String irrigatedArea;

    @Column(name = TC_USABLE_AREA, dataType = "text")
    public String usableArea;

    @Column(name = TC_LAND_ADDRESS, dataType = "text")
    public String landAddress;

    @Column(name = TC_IRRIGATION_TYPE_ID, dataType = "integer")
    public int irrigationTypeId;

    @Column(name = TC_LAND_NAME, dataType = "text")
    public String landName;

    @Column(name = TC_SOIL_TYPE_ID, dataType = "integer")
    public int soilTypeId;

    @Column(name = TC_USERS_SERVER_ID, dataType = "integer")
    public int userId;

    /**
     * Boolean columns, this one and synced, are declared with dataType integer.
     */
    @Column(name = TC_IS_LEASED, dataType = "integer")
    public boolean leased;

    /**
     * clientId is the only column in this class marked unique.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    /**
     * gpsTime is the one column declared with dataType long, matching the long field.
     */
    @Column(name = TC_GPS_TIME, dataType = "long")
    public long gpsTime;

    public String getClientId() {
        return clientId;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public int getFarmer_id() {
        return farmer_id;
    }

    public int getGeoId() {
        return geoId;
    }

    public long getGpsTime() {
        return gpsTime;
    }

    public String getIrrigatedArea() {
        return irrigatedArea;
    }

    public int getIrrigationTypeId() {
        return irrigationTypeId;
    }

    public String getLandAddress() {
        return landAddress;
    }

    public Integer getLandId() {
        return landId;
    }

    public String getLandName() {
        return landName;
    }

    public String getLatitude() {
        // Treats an empty string as missing: null stays null, "" becomes null, and other text such
        // as "18.52" is returned unchanged; the stored field itself keeps the empty string.
        return latitude == null || !latitude.isEmpty() ? latitude : null;
    }

    public String getLongitude() {
        // Same rule as getLatitude, so the JSON mapper skips an empty longitude.
        return longitude == null || !longitude.isEmpty() ? longitude : null;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getSoilTypeId() {
        return soilTypeId;
    }

    public String getSurveyNumber() {
        return surveyNumber;
    }

    public String getTaluka() {
        return taluka;
    }

    public String getUsableArea() {
        return usableArea;
    }

    public int getUserId() {
        return userId;
    }

    public String getVillage() {
        return village;
    }

    public boolean isLeased() {
        return leased;
    }

    /**
     * Overrides the superclass accessor to return this class's synced field, which starts as true.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    /**
     * The parameter is named _id but it sets farmer_id, not farmerId.
     */
    public void setFarmer_id(int _id) {
        this.farmer_id = _id;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setGpsTime(long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setIrrigatedArea(String irrigatedArea) {
        this.irrigatedArea = irrigatedArea;
    }

    public void setIrrigationTypeId(int irrigationTypeId) {
        this.irrigationTypeId = irrigationTypeId;
    }

    public void setLandAddress(String landAddress) {
        this.landAddress = landAddress;
    }

    public void setLandId(Integer landId) {
        this.landId = landId;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLeased(boolean leased) {
        this.leased = leased;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setSoilTypeId(int soilTypeId) {
        this.soilTypeId = soilTypeId;
    }

    public void setSurveyNumber(String surveyNumber) {
        this.surveyNumber = surveyNumber;
    }

    /**
     * Paired override for the synced flag; the JSON mapper calls it too, so a parsed "synced"
     * value replaces the true default.
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public void setUsableArea(String usableArea) {
        this.usableArea = usableArea;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVillage(String village) {
        this.village = village;
    }
}
