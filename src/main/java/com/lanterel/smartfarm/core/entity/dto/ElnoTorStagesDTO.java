/*
 * Holds the nullable values that ElnoTorStagesDTO$$JsonObjectMapper reads and writes, on top of
 * the BaseDTO fields. The getters and setters only get and set, with no checks or defaults, so
 * every field starts as null. The mapper leaves a null field out of the written JSON.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * LoganSquare is told to detect non-private fields and accessors.
 * ElnoTorStagesDTO$$JsonObjectMapper calls these getters and setters by name, so a renamed
 * accessor must be renamed there too.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorStagesDTO extends BaseDTO {

    public String clientId;
    public Integer elnoTorId;
    public Integer elnoTorStageId;
    /**
     * farmerCrops_id and elnoTorId are separate JSON keys holding separate values, and nothing
     * here keeps them equal.
     */
    public Integer farmerCrops_id;
    /**
     * Null and empty are different here. A null list is not written, and any non-array JSON value
     * parses to null, while [] parses to an empty list.
     */
    public List<FileMasterDTO> fileDTO;
    public Boolean imageAvailable;
    public Boolean photoUploaded;
    public String photos;
    public Integer stageId;
    /**
     * Has three states: null stands for both an absent key and JSON null, and a null value is not
     * written back.
     */
    public Boolean synced;

    public ElnoTorStagesDTO() {
    }


    public String getClientId() {
        return this.clientId;
    }

    public Integer getElnoTorId() {
        return this.elnoTorId;
    }

    public Integer getElnoTorStageId() {
        return this.elnoTorStageId;
    }

    public Integer getFarmerCrops_id() {
        return this.farmerCrops_id;
    }

    public List<FileMasterDTO> getFileDTO() {
        return this.fileDTO;
    }

    public Boolean getImageAvailable() {
        return this.imageAvailable;
    }

    public Boolean getPhotoUploaded() {
        return this.photoUploaded;
    }

    public String getPhotos() {
        return this.photos;
    }

    public Integer getStageId() {
        return this.stageId;
    }

    public Boolean getSynced() {
        return this.synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTorStageId(Integer elnoTorStageId) {
        this.elnoTorStageId = elnoTorStageId;
    }

    public void setFarmerCrops_id(Integer farmerCrops_id) {
        this.farmerCrops_id = farmerCrops_id;
    }

    public void setFileDTO(List<FileMasterDTO> fileDTO) {
        this.fileDTO = fileDTO;
    }

    public void setImageAvailable(Boolean imageAvailable) {
        this.imageAvailable = imageAvailable;
    }

    public void setPhotoUploaded(Boolean photoUploaded) {
        this.photoUploaded = photoUploaded;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
