/*
 * Holds a min, a max, a default value and that default's type, all as text, read and written by
 * the JSON mapper through the accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AdditionalAttributesModel {

    /**
     * Values are kept exactly as received, with no parsing or range check here, so any numeric use
     * is up to the caller.
     */
    public String min;
    public String max;
    public String defaultValue;
    public String defaultValueType;

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String getDefaultValueType() {
        return this.defaultValueType;
    }

    public String getMax() {
        return this.max;
    }

    public String getMin() {
        return this.min;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDefaultValueType(String defaultValueType) {
        this.defaultValueType = defaultValueType;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
