/*
 * Holds one activity attribute record as six nullable public properties on top of BaseDTO, with
 * getters and setters that only return or assign the field. Null marks a value that was absent,
 * and the JSON mapper leaves such properties out when writing.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * This policy exposes both the public fields and their accessors to LoganSquare. The paired mapper
 * reads through the getters and fills through the setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorActivityAttributesDTO extends BaseDTO {

    public Integer attributeDataTypeId;
    public String clientId;
    public Integer elnoTorActivityAttributeId;
    public Integer elnoTorActivityId;
    /**
     * This is a separate key from elnoTorActivityId. Each is read and written on its own, and
     * neither fills the other.
     */
    public Integer elnoTorActivity_id;
    /**
     * Kept as text whatever the JSON type, so a numeric reading such as 7.5 arrives as "7.5" and
     * is written back as a string.
     */
    public String reading;

    public Integer getAttributeDataTypeId() {
        return attributeDataTypeId;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorActivityAttributeId() {
        return elnoTorActivityAttributeId;
    }

    public Integer getElnoTorActivityId() {
        return elnoTorActivityId;
    }

    public Integer getElnoTorActivity_id() {
        return elnoTorActivity_id;
    }

    public String getReading() {
        return reading;
    }

    public void setAttributeDataTypeId(Integer attributeDataTypeId) {
        this.attributeDataTypeId = attributeDataTypeId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorActivityAttributeId(Integer elnoTorActivityAttributeId) {
        this.elnoTorActivityAttributeId = elnoTorActivityAttributeId;
    }

    public void setElnoTorActivityId(Integer elnoTorActivityId) {
        this.elnoTorActivityId = elnoTorActivityId;
    }

    public void setElnoTorActivity_id(Integer elnoTorActivity_id) {
        this.elnoTorActivity_id = elnoTorActivity_id;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }
}
