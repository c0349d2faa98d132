/*
 * Holds one located transaction record: the farmer, crop and user it concerns, an entity type and
 * reference id that tie it to another record, and the coordinates, accuracy and dates captured
 * with it. Field annotations name the table columns, and LoganSquare maps the same fields to JSON.
 * Four static lookups build the same query: rows matching a reference id and entity type, ordered
 * by descending _id. They differ only in returning all matches or just the newest, and in reading
 * the transaction store or the entity store.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;
import app.database.ContentEntityStore;
import app.database.ContentTransactionStore;
import app.database.ExternalDataRepository;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.List;

@EntityName(name = "UserTransactions")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserTransactions extends TransactionEntity {
    public static final String TC_TRANSACTION_NAME = "TransactionName";
    public static final String TC_FARMER_SERVER_ID = "FarmerId";
    /**
     * Farmers and FarmerCrops hold local row ids as int, which default to 0. FarmerId and
     * ElnoTorId hold server ids as Integer, so they can stay null.
     */
    public static final String TC_FARMER_LOCAL_ID = "Farmers";
    public static final String TC_FARMER_CROP_LOCAL_ID = "FarmerCrops";
    public static final String TC_FARMER_CROP_SERVER_ID = "ElnoTorId";
    public static final String TC_ACCURACY = "Accuracy";
    public static final String TC_ENTITY_TYPE = "EntityType";
    public static final String TC_ENTITY_REFERENCE_ID = "ReferenceId";
    public static final String TC_USER_SERVER_ID = "UserId";
    public static final String TC_LATITUDE = "Latitude";
    public static final String TC_LONGITUDE = "Longitude";
    public static final String TC_CAPTURED_DATE = "CapturedDate";
    public static final String TC_COORDINATES_CAPTURED_DATE = "CoordinatesCapturedDate";
    public static final String TC_COORDINATES_SOURCE = "CoordinatesSource";
    public static final String TC_IS_LATEST_COORDINATES = "LatestCoordinates";
    public static final String TC_GPSSTATE = "GPSState";
    public static final String TAG = UserTransactions.class.getSimpleName();
    @Column(dataType = "text", name = TC_TRANSACTION_NAME)
    public String transactionName;


    @Column(dataType = "integer", name = TC_FARMER_SERVER_ID)
    public Integer farmerId;

    @Column(dataType = "integer", name = TC_FARMER_LOCAL_ID)
    public int farmer_id;

    @Column(dataType = "integer", name = TC_FARMER_CROP_LOCAL_ID)
    public int elnoTor_id;

    @Column(dataType = "integer", name = TC_FARMER_CROP_SERVER_ID)
    public Integer elnoTorId;

    /**
     * A primitive double, so an accuracy that was never set reads as 0.0, whereas latitude and
     * longitude are Double and can stay null.
     */
    @Column(dataType = "double PRECISION", name = TC_ACCURACY)
    public double accuracy;

    /**
     * entityType and referenceId together point at the record a transaction belongs to, and they
     * are the only filters the four lookups apply.
     */
    @Column(dataType = "text", name = TC_ENTITY_TYPE)
    public String entityType;

    @Column(dataType = "integer", name = TC_ENTITY_REFERENCE_ID)
    public int referenceId;
    /**
     * Unlike farmerId, the user server id is a primitive, so it is always present in JSON output,
     * as 0 when unset.
     */
    @Column(dataType = "integer", name = TC_USER_SERVER_ID)
    public int userId;

    /**
     * A null latitude or longitude means no coordinate; the JSON mapper omits the key in that case
     * and reads a JSON null back as null.
     */
    @Column(dataType = "double PRECISION", name = TC_LATITUDE)
    public Double latitude;

    @Column(dataType = "double PRECISION", name = TC_LONGITUDE)
    public Double longitude;

    @Column(dataType = "text", name = TC_CAPTURED_DATE)
    public String capturedDate;

    @Column(dataType = "text", name = TC_COORDINATES_CAPTURED_DATE)
    public String coordinatesCapturedDate;

    @Column(dataType = "text", name = TC_COORDINATES_SOURCE)
    public String coordinatesSource;

    /**
     * Both flags are booleans kept in columns declared as integer.
     */
    @Column(dataType = "integer", name = TC_IS_LATEST_COORDINATES)
    public boolean latestCoordinates;

    @Column(dataType = "integer", name = TC_GPSSTATE)
    public boolean gpsState;


    /**
     * The JSON mapper calls this no-argument constructor to create the instance before filling its
     * fields.
     */
    public UserTransactions() {
    }

    /**
     * Returns every transaction with this referenceId and entityType from the local transaction
     * store, newest first; for example, matching rows with _id 3, 12 and 9 come back as 12, 9, 3.
     */
    public static List<UserTransactions> userTransactionListOfLastInsert(Context context, int referenceId, String entityType) {
        // Newest rows first
        SelectQuery selectQuery = new SelectQuery();
        selectQuery.addTable(UserTransactions.class);
        selectQuery.addOrder("_id", false);
        QueryBuilder builder = new QueryBuilder(selectQuery);
        try {
            // Both equality conditions are added to one builder and joined through and(builder,
            // builder) before the store runs the query.
            builder.equalTo(TC_ENTITY_REFERENCE_ID, referenceId);
            builder.equalTo(TC_ENTITY_TYPE, entityType);
            builder.and(builder, builder);
        } catch (IllegalAccessException e) {
        }
        // ContentTransactionStore serves here as the LocalDataRepository; the External variants
        // differ only in using ContentEntityStore at this step.
        LocalDataRepository store = new ContentTransactionStore<>(context);
        List<UserTransactions> userTransactionsList = store.findAll(UserTransactions.class, builder);
        return userTransactionsList;
    }

    /**
     * Same filters and ordering as userTransactionListOfLastInsert, but it reads through
     * ContentEntityStore as an ExternalDataRepository.
     */
    public static List<UserTransactions> userTransactionListOfLastInsertExternal(Context context, int referenceId, String entityType) {
        // Newest rows first
        SelectQuery selectQuery = new SelectQuery();
        selectQuery.addTable(UserTransactions.class);
        selectQuery.addOrder("_id", false);
        QueryBuilder builder = new QueryBuilder(selectQuery);
        try {
            builder.equalTo(TC_ENTITY_REFERENCE_ID, referenceId);
            builder.equalTo(TC_ENTITY_TYPE, entityType);
            builder.and(builder, builder);
        } catch (IllegalAccessException e) {
        }
        ExternalDataRepository store = new ContentEntityStore<>(context);
        List<UserTransactions> userTransactionsList = store.findAll(UserTransactions.class, builder);
        return userTransactionsList;
    }

    /**
     * Returns the single newest matching transaction from the local store: descending _id plus a
     * limit of 1 means the row with the highest _id is read, so of _id 3, 9 and 12 only 12 comes
     * back.
     */
    public static UserTransactions userTransactionOfLastInsert(Context context, int referenceId, String entityType) {
        SelectQuery selectQuery = new SelectQuery();
        selectQuery.addTable(UserTransactions.class);
        selectQuery.addOrder("_id", false);
        selectQuery.setLimit(1);
        QueryBuilder builder = new QueryBuilder(selectQuery);
        try {
            builder.equalTo(TC_ENTITY_REFERENCE_ID, referenceId);
            builder.equalTo(TC_ENTITY_TYPE, entityType);
            builder.and(builder, builder);
        } catch (IllegalAccessException e) {
        }
        LocalDataRepository store = new ContentTransactionStore<>(context);
        UserTransactions userTransactions = (UserTransactions) store.findFirst(UserTransactions.class, builder);
        return userTransactions;
    }

    /**
     * External counterpart of userTransactionOfLastInsert: the same single-row query, read through
     * ContentEntityStore.
     */
    public static UserTransactions userTransactionOfLastInsertExternal(Context context, int referenceId, String entityType) {
        SelectQuery selectQuery = new SelectQuery();
        selectQuery.addTable(UserTransactions.class);
        selectQuery.addOrder("_id", false);
        selectQuery.setLimit(1);
        QueryBuilder builder = new QueryBuilder(selectQuery);
        try {
            builder.equalTo(TC_ENTITY_REFERENCE_ID, referenceId);
            builder.equalTo(TC_ENTITY_TYPE, entityType);
            builder.and(builder, builder);
        } catch (IllegalAccessException e) {
        }
        ExternalDataRepository store = new ContentEntityStore<>(context);
        UserTransactions userTransactions = (UserTransactions) store.findFirst(UserTransactions.class, builder);
        return userTransactions;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public String getCapturedDate() {
        return capturedDate;
    }

    public String getCoordinatesCapturedDate() {
        return coordinatesCapturedDate;
    }

    public String getCoordinatesSource() {
        return coordinatesSource;
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * May return null; code that unboxes it must check first, as the mapper's serialize does
     * before calling intValue.
     */
    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public int getElnoTor_id() {
        return elnoTor_id;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public int getFarmer_id() {
        return farmer_id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getReferenceId() {
        return referenceId;
    }

    // Always reported as synced; the flag cannot be changed
    @Override
    public boolean isSynced() {
        return true;
    }

    @Override
    public void setSynced(boolean synced) {
    }

    public String getTransactionName() {
        return transactionName;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isGpsState() {
        return gpsState;
    }

    public boolean isLatestCoordinates() {
        return latestCoordinates;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }

    public void setCoordinatesCapturedDate(String coordinatesCapturedDate) {
        this.coordinatesCapturedDate = coordinatesCapturedDate;
    }

    public void setCoordinatesSource(String coordinatesSource) {
        this.coordinatesSource = coordinatesSource;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmer_id(int farmer_id) {
        this.farmer_id = farmer_id;
    }

    public void setGpsState(boolean gpsState) {
        this.gpsState = gpsState;
    }

    public void setLatestCoordinates(boolean latestCoordinates) {
        this.latestCoordinates = latestCoordinates;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Copies each field declared in this class one by one, plus the inherited active flag; no
     * other TransactionEntity state is copied in this body. Strings and boxed numbers are shared
     * by reference, which is harmless because those types are immutable. A null argument throws
     * NullPointerException on the first getter call.
     */
    public UserTransactions(UserTransactions userTransactions) {
        this.transactionName = userTransactions.getTransactionName();
        this.farmerId = userTransactions.getFarmerId();
        this.farmer_id = userTransactions.getFarmer_id();
        this.elnoTor_id = userTransactions.getElnoTor_id();
        this.elnoTorId = userTransactions.getElnoTorId();
        this.accuracy = userTransactions.getAccuracy();
        this.entityType = userTransactions.getEntityType();
        this.referenceId = userTransactions.getReferenceId();
        this.userId = userTransactions.getUserId();
        this.latitude = userTransactions.getLatitude();
        this.longitude = userTransactions.getLongitude();
        this.active = userTransactions.isActive();
        this.capturedDate = userTransactions.getCapturedDate();
        this.coordinatesCapturedDate = userTransactions.getCoordinatesCapturedDate();
        this.coordinatesSource = userTransactions.getCoordinatesSource();
        this.latestCoordinates = userTransactions.isLatestCoordinates();
        this.gpsState = userTransactions.isGpsState();
    }
}
