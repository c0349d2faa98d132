/*
 * Holds an event sub-type record as public fields with plain accessors, extending BaseDTO;
 * LoganSquare detects them through the @JsonObject policy.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventSubTypeDTO extends BaseDTO {

    /**
     * Boxed so it can be absent; a null value is omitted from JSON output.
     */
    public Integer companyId;

    /**
     * Primitive ids default to 0 and are always serialized.
     */
    public int eventSubTypeId;

    public int eventTypeId;

    public String subTypeName;

    public Integer getCompanyId() {
        return companyId;
    }

    public int getEventSubTypeId() {
        return eventSubTypeId;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setEventSubTypeId(int eventSubTypeId) {
        this.eventSubTypeId = eventSubTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }
}
