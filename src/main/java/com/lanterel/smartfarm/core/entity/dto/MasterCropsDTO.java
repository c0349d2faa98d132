/*
 * Holds one crop record in boxed fields, so each value can be null when JSON leaves it out. The
 * fields are public and also have plain accessors. The paired mapper reads and writes them only
 * through those getters and setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * <p>
 * <code>MasterCropsDTO</code> is a POJO that acts as a model to store data related to crops with its related metadata (Ex: name, image, etc)
 * </p>
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MasterCropsDTO extends BaseDTO {
    /**
     * A null here means the key was absent or null in JSON, and serialize then omits the key.
     */
    public Boolean sync;
    public String cropCode;
    /**
     * Boxed Integer, so a missing id stays null instead of defaulting to 0.
     */
    public Integer cropId;
    public String cropImage;
    public String name;
    public String scientificName;

    public Boolean getSync() {
        return sync;
    }

    public void setSync(Boolean sync) {
        this.sync = sync;
    }

    /**
     * Plain accessors with no checks. Setting null makes serialize drop the matching JSON key.
     */
    public String getCropCode() {
        return cropCode;
    }

    public void setCropCode(String cropCode) {
        this.cropCode = cropCode;
    }

    public Integer getCropId() {
        return cropId;
    }

    public void setCropId(Integer cropId) {
        this.cropId = cropId;
    }

    public String getCropImage() {
        return cropImage;
    }

    public void setCropImage(String cropImage) {
        this.cropImage = cropImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScientificName() {
        return scientificName;
    }

    public void setScientificName(String scientificName) {
        this.scientificName = scientificName;
    }
}
