/*
 * Defines one stage record, stored as a database row through the Column annotations and read and
 * written as JSON through its mapper. It holds several ids, a photos text value and two nullable
 * flags. Most fields are nullable wrappers; only farmerCrops_id and synced are primitives. synced
 * starts true, and the class reports that it has a child table.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

/**
 * Stored as ElnoTorStages. Column names come from the TC_ constants and JSON keys from field
 * names.
 */
@EntityName(name = "ElnoTorStages")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorStages extends TransactionEntity {
    /**
     * Column ElnoTorStageId, backing the nullable elnoTorStageId; it is distinct from StageId
     * below.
     */
    public static final String TC_FARMER_CROP_STAGE_ID = "ElnoTorStageId";
    /**
     * The constant names and column names do not line up. TC_FARMER_CROP_SERVER_ID is column
     * ElnoTorId, held in the Integer elnoTorId. TC_FARMER_CROP_ID is column FarmerCrops_id,
     * held in the int farmerCrops_id.
     */
    public static final String TC_FARMER_CROP_SERVER_ID = "ElnoTorId";
    public static final String TC_FARMER_CROP_ID = "FarmerCrops_id";
    public static final String TC_CLIENT_ID = "ClientId";

    public static final String TC_PHOTOS = "Photos";
    /**
     * Column StageId, a separate nullable id from ElnoTorStageId.
     */
    public static final String TC_STAGES_SEVER_ID = "StageId";
    public static final String TC_IS_IMAGE_AVAILABLE = "ImageAvailable";
    public static final String TC_IS_PHOTO_UPLOADED = "PhotoUploaded";
    public static final String TC_IS_SYNCED = "Synced";


    @Column(name = TC_FARMER_CROP_STAGE_ID, dataType = "integer")
    public Integer elnoTorStageId;

    /**
     * Marked unique in its annotation; the mapper omits it from JSON while null.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    @Column(name = TC_FARMER_CROP_SERVER_ID, dataType = "integer")
    public Integer elnoTorId;

    /**
     * The one primitive id here, so it is 0 when unset, and JSON null also gives 0.
     */
    @Column(name = TC_FARMER_CROP_ID, dataType = "integer")
    public int farmerCrops_id;

    /**
     * A single text column; the mapper reads it with getValueAsString, so it holds one string, not
     * a JSON array.
     */
    @Column(name = TC_PHOTOS, dataType = "text")
    public String photos;

    @Column(name = TC_STAGES_SEVER_ID, dataType = "integer")
    public Integer stageId;

    /**
     * A Boolean wrapper declared with integer dataType, so null, true and false are all possible;
     * photoUploaded below works the same way.
     */
    @Column(name = TC_IS_IMAGE_AVAILABLE, dataType = "integer")
    public Boolean imageAvailable;

    @Column(name = TC_IS_PHOTO_UPLOADED, dataType = "integer")
    public Boolean photoUploaded;

    /**
     * Starts true, so a new instance counts as synced until setSynced(false) is called or JSON
     * supplies false.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;


    /**
     * Always true, as in ElnoTorQualitySample.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }


    public Integer getElnoTorStageId() {
        return elnoTorStageId;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public int getFarmerCrops_id() {
        return farmerCrops_id;
    }

    public String getPhotos() {
        return photos;
    }

    public Integer getStageId() {
        return stageId;
    }

    public Boolean getImageAvailable() {
        return imageAvailable;
    }

    public Boolean getPhotoUploaded() {
        return photoUploaded;
    }

    public void setElnoTorStageId(Integer elnoTorStageId) {
        this.elnoTorStageId = elnoTorStageId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setFarmerCrops_id(int farmerCrops_id) {
        this.farmerCrops_id = farmerCrops_id;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public void setImageAvailable(Boolean imageAvailable) {
        this.imageAvailable = imageAvailable;
    }

    public void setPhotoUploaded(Boolean photoUploaded) {
        this.photoUploaded = photoUploaded;
    }

    /**
     * isSynced and setSynced override TransactionEntity's versions and act on this class's own
     * synced field, which the mapper reads and writes.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
