/*
 * Holds one attribute value row: its id, a group id, a sequence number, the display value and its
 * translation. Column names come from the TC_ constants and JSON keys from the property names, and
 * getValueTrn is the only accessor with logic.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "AttributeValueMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AttributeValueMaster extends BaseEntity {

	public static final String TC_ATTRIBUTE_VALUE_TRANSLATED="ValueTrn";
	public static final String TC_ATTRIBUTE_VALUE="Value";
	public static final String TC_ATTRIBUTE_SEQUENCE="Sequence";
	public static final String TC_ATTRIBUTE_GROUP_ID="GroupId";
	public static final String TC_ATTRIBUTE_VALUE_REMOTE_ID="AttributeValueId";

	@Column(dataType = "integer", name = AttributeValueMaster.TC_ATTRIBUTE_GROUP_ID)
	public int groupId;

	@Column(dataType = "integer", name = AttributeValueMaster.TC_ATTRIBUTE_SEQUENCE)
	public int sequence;

	@Column(dataType = "text", name = AttributeValueMaster.TC_ATTRIBUTE_VALUE)
	public String value;

	@Column(dataType = "text", name = AttributeValueMaster.TC_ATTRIBUTE_VALUE_TRANSLATED)
	public String valueTrn;

	/**
	 * The key column: attributeValueId is marked primaryKey and unique, while groupId and sequence
	 * carry no such constraint here.
	 */
	@Column(dataType = "integer", name = AttributeValueMaster.TC_ATTRIBUTE_VALUE_REMOTE_ID, primaryKey = true, unique = true)
	public int attributeValueId;

	public AttributeValueMaster() {
	}

	public int getAttributeValueId() {
		return attributeValueId;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getSequence() {
		return sequence;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Falls back to value when the translation is null or empty, so callers get text whenever
	 * value is set; for example, valueTrn "" with value "Red" returns "Red".
	 */
	public String getValueTrn() {
		if (valueTrn == null || valueTrn.isEmpty()) {
			return value;
		}
		return valueTrn;
	}

	public void setAttributeValueId(int attributeValueId) {
		this.attributeValueId = attributeValueId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Stores null or empty as given; the fallback to value happens only in the getter.
	 */
	public void setValueTrn(String valueTrn) {
		this.valueTrn = valueTrn;
	}

}
