/*
 * Mutable holder for an attribute value record: an id, two text values, a group id and a sequence
 * number, plus the fields inherited from BaseDTO. The annotation lets LoganSquare see its
 * non-private fields and accessors, and its mapper reads and writes every field through these
 * getters and setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AttributeValueMasterDTO extends BaseDTO{
    /**
     * Fields are boxed so a value missing from the JSON stays null; the mapper omits null fields
     * when writing.
     */
    public Integer attributeValueId;
    public String value;
    public String valueTrn;
    public Integer groupId;
    public Integer sequence;

    public Integer getAttributeValueId() {
        return attributeValueId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getValue() {
        return value;
    }

    public String getValueTrn() {
        return valueTrn;
    }

    public void setAttributeValueId(Integer attributeValueId) {
        this.attributeValueId = attributeValueId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueTrn(String valueTrn) {
        this.valueTrn = valueTrn;
    }
}
