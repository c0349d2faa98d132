/*
 * Holds one CustomFormTypeReference row: a primary-key id plus two further integer ids. @Column
 * declares the fields for the local schema and @JsonObject declares them for JSON. The mapper in
 * this package reads and writes the row through these getters and setters.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "CustomFormTypeReference")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CustomFormTypeReference extends BaseEntity {

    /**
     * Column names used by the schema annotations; they are capitalised, while the JSON keys
     * follow the lowerCamel field names.
     */
    public static final String TC_CUSTOM_FORM_TYPE_REFERENCE_ID = "CustomFormTypeReferenceId";
    public static final String TC_CUSTOM_FORM_ID = "CustomFormId";
    public static final String TC_REFERENCE_ID = "ReferenceId";

    /**
     * Boxed Integer fields let an unset or JSON-null id stay null instead of becoming 0.
     */
    @Column(name = TC_CUSTOM_FORM_TYPE_REFERENCE_ID, primaryKey = true, dataType = "integer", unique = true)
    public Integer customFormTypeReferenceId;

    @Column(name = TC_CUSTOM_FORM_ID, dataType = "integer")
    public Integer customFormId;

    @Column(name = TC_REFERENCE_ID, dataType = "integer")
    public Integer referenceId;

    public Integer getCustomFormId() {
        return customFormId;
    }

    public Integer getCustomFormTypeReferenceId() {
        return customFormTypeReferenceId;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public void setCustomFormId(Integer customFormId) {
        this.customFormId = customFormId;
    }

    public void setCustomFormTypeReferenceId(Integer customFormTypeReferenceId) {
        this.customFormTypeReferenceId = customFormTypeReferenceId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

}
