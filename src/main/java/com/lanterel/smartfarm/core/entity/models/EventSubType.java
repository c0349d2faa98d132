/*
 * Describes one row of the EventSubType table, a named subtype tied to an event type, and acts as
 * the JSON model for its mapper. It adds column-mapped fields to BaseEntity, plus an unmapped
 * selection flag with plain accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "EventSubType")
@JsonObject(
    fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class EventSubType extends BaseEntity {

    public static final String TC_EVENT_SUB_TYPE_ID = "EventSubTypeId";
    public static final String TC_SUB_TYPE_NAME = "SubTypeName";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_EVENT_TYPE_ID = "EventTypeId";

    public boolean isSelected;

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public Integer companyId;

    /**
     * Declared unique in the column mapping, so each subtype id is meant to appear on at most one
     * row.
     */
    @Column(name = TC_EVENT_SUB_TYPE_ID, dataType = "integer", unique = true)
    public int eventSubTypeId;

    @Column(name = TC_SUB_TYPE_NAME, dataType = "text")
    public String subTypeName;


    @Column(name = TC_EVENT_TYPE_ID, dataType = "integer")
    public int eventTypeId;

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public int getEventSubTypeId() {
        return eventSubTypeId;
    }

    public void setEventSubTypeId(int eventSubTypeId) {
        this.eventSubTypeId = eventSubTypeId;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
