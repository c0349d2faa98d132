/*
 * Holds one activity attribute entry, an id, a name and an optional translated name, stored in its
 * own table and exchanged as JSON.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ActivityAttributesMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityAttributesMaster extends BaseEntity {

    public static final String TC_ACTIVITY_ATTRIBUTE_MASTER_REMOTE_ID = "AttributeId";
    public static final String TC_ACTIVITY_ATTRIBUTE_NAME = "AttributeName";
    public static final String TC_ACTIVITY_ATTRIBUTE_TRANSLATED = "AttributeNameTrn";


    /**
     * The unique primary key of the table; its column is AttributeId while the JSON key is
     * attributeId.
     */
    @Column(name = TC_ACTIVITY_ATTRIBUTE_MASTER_REMOTE_ID, dataType = "integer", primaryKey = true, unique = true)
    public int attributeId;
    @Column(name = TC_ACTIVITY_ATTRIBUTE_NAME, dataType = "text")
    public String attributeName;
    /**
     * Read directly, this field can differ from what getAttributeNameTrn returns.
     */
    @Column(name = TC_ACTIVITY_ATTRIBUTE_TRANSLATED, dataType = "text")
    public String attributeNameTrn;

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeNameTrn(String attributeNameTrn) {
        this.attributeNameTrn = attributeNameTrn;
    }

    // Falls back to the untranslated name when no translation is present
    public String getAttributeNameTrn() {
        // An empty string counts as no translation: with attributeName "Irrigation" and
        // attributeNameTrn "", the result is "Irrigation"; with both null, the result is null.
        if (attributeNameTrn == null || attributeNameTrn.isEmpty()) {
            return attributeName;
        }
        return attributeNameTrn;
    }
}
