/*
 * Holds one activity attribute as text values on top of a TransactionEntity; LoganSquare picks up
 * its non-private fields and accessors, and the translated-name getter falls back to the plain
 * name.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityAttributesObj extends TransactionEntity {
    public String attributeName;
    public String attributeNameTrn;
    public String dataTypeName;
    public String reading;

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeNameTrn() {
        // Falls back when the translation is missing; with attributeName "Soil pH" and
        // attributeNameTrn "", the result is "Soil pH".
        return (attributeNameTrn == null || attributeNameTrn.isEmpty()) ? attributeName : attributeNameTrn;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public String getReading() {
        return reading;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeNameTrn(String attributeNameTrn) {
        this.attributeNameTrn = attributeNameTrn;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    @Override
    public boolean isSynced() {
        // Always true because setSynced below stores nothing, so the flag passed to it has no
        // effect.
        return true;
    }

    @Override
    public void setSynced(boolean synced) {
    }

}
