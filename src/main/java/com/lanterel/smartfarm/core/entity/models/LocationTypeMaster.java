/*
 * Holds one location type as both a database row and a JSON object, keyed by locationTypeId. Each
 * property maps to a column named by a TC_ constant. Comments and the description each come in a
 * plain form and a Trn form, and the description's Trn getter falls back to the plain text.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "LocationTypeMaster")
public class LocationTypeMaster extends BaseEntity {
	public static final String TC_COMMENTS = "Comments";
	public static final String TC_COMMENTS_TRANSLATED = "CommentsTrn";
	public static final String TC_LOCAION_TYPE_DESC = "LocationTypeDesc";
	public static final String TC_LOCATION_TYPE_DESCRIPTION_TRANSLATED = "LocationTypeDescTrn";
	public static final String TC_LOCATION_TYPE_ID = "LocationTypeId";

	@Column(name = TC_COMMENTS, dataType = "text")
	public String comments;
	@Column(name = TC_COMMENTS_TRANSLATED, dataType = "text")
	public String commentsTrn;
	@Column(name = TC_LOCAION_TYPE_DESC, dataType = "text")
	public String locationTypeDesc;
	@Column(name = TC_LOCATION_TYPE_DESCRIPTION_TRANSLATED, dataType = "text")
	public String locationTypeDescTrn;
	/**
	 * Primary key and unique, so each type id appears in at most one row.
	 */
	@Column(name = TC_LOCATION_TYPE_ID, dataType = "integer", primaryKey = true, unique = true)
	public int locationTypeId;// PK

	public String getComments() {
		return comments;
	}

	public String getCommentsTrn() {
		return commentsTrn;
	}

	public String getLocationTypeDesc() {
		return locationTypeDesc;
	}

	/**
	 * @return the translated description, or the plain description when no translation is set
	 */
	public String getLocationTypeDescTrn() {
		// An empty string counts as unset too, so "" returns locationTypeDesc, which may itself be
		// null. The JSON mapper writes this getter's result, not the raw field.
		return locationTypeDescTrn != null && !locationTypeDescTrn.isEmpty() ? locationTypeDescTrn : locationTypeDesc;
	}

	public int getLocationTypeId() {
		return locationTypeId;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setCommentsTrn(String commentsTrn) {
		this.commentsTrn = commentsTrn;
	}

	public void setLocationTypeDesc(String locationTypeDesc) {
		this.locationTypeDesc = locationTypeDesc;
	}

	public void setLocationTypeDescTrn(String locationTypeDescTrn) {
		this.locationTypeDescTrn = locationTypeDescTrn;
	}

	public void setLocationTypeId(int locationTypeId) {
		this.locationTypeId = locationTypeId;
	}
}
