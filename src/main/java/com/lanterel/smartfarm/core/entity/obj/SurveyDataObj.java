/*
 * Holds one survey attribute as a display name, an optional translated display name, a value and a
 * data type name, on top of TransactionEntity's fields. The annotation lets LoganSquare's mapper
 * reach both the public fields and the accessors.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SurveyDataObj extends TransactionEntity {
    public String attributeDisplayName;
    public String attributeValue;
    public String dataTypeName;
    public String attributeDisplayNameTrn;

    public String getAttributeDisplayName() {
        return attributeDisplayName;
    }


    /**
     * Falls back to the untranslated name when the translation is null or empty: with
     * attributeDisplayName "Yield" and attributeDisplayNameTrn "", this returns "Yield".
     */
    public String getAttributeDisplayNameTrn() {
        return (attributeDisplayNameTrn != null && !attributeDisplayNameTrn.isEmpty()) ? attributeDisplayNameTrn : attributeDisplayName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setAttributeDisplayName(String attributeDisplayName) {
        this.attributeDisplayName = attributeDisplayName;
    }

    public void setAttributeDisplayNameTrn(String attributeDisplayNameTrn) {
        this.attributeDisplayNameTrn = attributeDisplayNameTrn;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    /**
     * Always reports true, and setSynced discards its argument, so the flag cannot be changed on
     * this type.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    @Override
    public void setSynced(boolean synced) {

    }
}
