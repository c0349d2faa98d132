package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * The mapper picks up these public fields and their accessors. Each field name is its JSON key,
 * and the BaseDTO fields are handled by the parent mapper.
 */
@JsonObject(fieldDetectionPolicy =  JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)

public class CropCropStageMappingDTO extends BaseDTO {
    /**
     * All fields are boxed, so null means the key was absent or JSON null, and such a field is not
     * written back out.
     */
    public Integer cropId;
    public Integer cropTypeId;
    public Integer cropTypeStageId;
    /**
     * Counts whole days only, and a fractional JSON value is truncated to an int when parsed.
     */
    public Integer daysAfterSowing;
    public Integer sequenceNo;
    public Integer stageId;

    /**
     *
     * @return
     * The cropId
     */
    public Integer getCropId() {
        return cropId;
    }

    /**
     *
     * @param cropId
     * The cropId
     */
    public void setCropId(Integer cropId) {
        this.cropId = cropId;
    }

    /**
     *
     * @return
     * The cropTypeId
     */
    public Integer getCropTypeId() {
        return cropTypeId;
    }

    /**
     *
     * @param cropTypeId
     * The cropTypeId
     */
    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    /**
     *
     * @return
     * The cropTypeStageId
     */
    public Integer getCropTypeStageId() {
        return cropTypeStageId;
    }

    /**
     *
     * @param cropTypeStageId
     * The cropTypeStageId
     */
    public void setCropTypeStageId(Integer cropTypeStageId) {
        this.cropTypeStageId = cropTypeStageId;
    }

    /**
     *
     * @return
     * The daysAfterSowing
     */
    public Integer getDaysAfterSowing() {
        return daysAfterSowing;
    }

    /**
     *
     * @param daysAfterSowing
     * The daysAfterSowing
     */
    public void setDaysAfterSowing(Integer daysAfterSowing) {
        this.daysAfterSowing = daysAfterSowing;
    }

    /**
     *
     * @return
     * The sequenceNo
     */
    public Integer getSequenceNo() {
        return sequenceNo;
    }

    /**
     *
     * @param sequenceNo
     * The sequenceNo
     */
    public void setSequenceNo(Integer sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    /**
     *
     * @return
     * The stageId
     */
    public Integer getStageId() {
        return stageId;
    }

    /**
     *
     * @param stageId
     * The stageId
     */
    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }
}
