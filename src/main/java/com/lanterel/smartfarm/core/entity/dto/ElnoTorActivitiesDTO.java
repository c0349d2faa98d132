/*
 * Holds one activity record as public boxed fields with plain getters and setters.
 * ElnoTorActivitiesDTO$$JsonObjectMapper fills it through the setters when parsing and reads it
 * through the getters when serializing. Every field declared here is a reference type, so null
 * stands for a key that was absent or held JSON null, and the mapper leaves null fields out of its
 * output.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare pick up the public fields together with their
 * get and set pairs. The mapper reads and writes through those accessors rather than through the
 * fields directly.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorActivitiesDTO extends BaseDTO {
	/**
	 * Boxed, so a missing key, which leaves null, can be told apart from an unconvertible JSON
	 * value, which the mapper turns into 0.
	 */
	public Integer activityId;
	public Integer activityIntervalDays;
	/**
	 * Boolean fields stay null for an absent key or JSON null; any other JSON value ends up as
	 * true or false.
	 */
	public Boolean activityMapped;
	public String activityName;
	public String activityReading;
	public Integer activityScheduleId;
	/**
	 * activity_id and activityId are separate JSON keys with separate fields. Nothing here copies
	 * one into the other. elnoTor_id/elnoTorId and comment/comments work the same way.
	 */
	public Integer activity_id;
	public Integer approvalStatusId;
	public String categoryName;
	public String clientId;
	public Boolean closed;
	public String comment;
	public String comments;
	/**
	 * This field, expectedClosureDate, expectedStartDate and sowingDate are plain Strings. The
	 * mapper copies the JSON text as is, and a numeric JSON value is stored as its digits.
	 */
	public String completionDate;
	public Integer days;
	public String description;
	public String expectedClosureDate;
	public String expectedStartDate;
	/**
	 * After parsing, holds the elements in JSON order, including null entries when the element
	 * mapper returns null. A null list after parsing means the key was absent or its value was not
	 * an array.
	 */
	public List<ElnoTorActivityAttributesDTO> elnoTorActivityAttributesList;
	public Integer elnoTorActivityId;
	public Integer elnoTorId;
	public Integer elnoTor_id;
	/**
	 * Follows the same list rules as elnoTorActivityAttributesList. On output, null items are
	 * skipped, so the written array can be shorter than this list.
	 */
	public List<FileMasterDTO> fileDTO;
	public Boolean gdprConsent;
	public Integer gracePeriod;
	public String imageName;
	/**
	 * A Double, so a JSON integer coordinate such as 12 is held as 12.0. Latitude and longitude
	 * are read separately, so one can be set without the other.
	 */
	public Double latitude;
	public Double longitude;
	public Boolean mandatory;
	public Boolean modified;
	public Boolean partiallyClosed;
	public Boolean signatureCaptured;
	public String sowingDate;
	public String suggestions;
	public Boolean synced;
	public Integer user_id;

	/**
	 * Getters return the stored reference without copying it. The mapper calls each non-list
	 * getter twice per serialize: once to test for null and once for the value.
	 */
	public Integer getActivityId() {
		return activityId;
	}

	public Integer getActivityIntervalDays() {
		return activityIntervalDays;
	}

	public Boolean getActivityMapped() {
		return activityMapped;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getActivityReading() {
		return activityReading;
	}

	public Integer getActivityScheduleId() {
		return activityScheduleId;
	}

	public Integer getActivity_id() {
		return activity_id;
	}

	public Integer getApprovalStatusId() {
		return approvalStatusId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getClientId() {
		return clientId;
	}

	public Boolean getClosed() {
		return closed;
	}

	public String getComment() {
		return comment;
	}

	public String getComments() {
		return comments;
	}

	public String getCompletionDate() {
		return completionDate;
	}

	public Integer getDays() {
		return days;
	}

	public String getDescription() {
		return description;
	}

	public String getExpectedClosureDate() {
		return expectedClosureDate;
	}

	public String getExpectedStartDate() {
		return expectedStartDate;
	}

	/**
	 * Returns the live list, so a caller that changes it also changes what serialize writes.
	 */
	public List<ElnoTorActivityAttributesDTO> getElnoTorActivityAttributesList() {
		return elnoTorActivityAttributesList;
	}

	public Integer getElnoTorActivityId() {
		return elnoTorActivityId;
	}

	public Integer getElnoTorId() {
		return elnoTorId;
	}

	public Integer getElnoTor_id() {
		return elnoTor_id;
	}

	public List<FileMasterDTO> getFileDTO() {
		return fileDTO;
	}

	public Boolean getGdprConsent() {
		return gdprConsent;
	}

	public Integer getGracePeriod() {
		return gracePeriod;
	}

	public String getImageName() {
		return imageName;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public Boolean getModified() {
		return modified;
	}

	public Boolean getPartiallyClosed() {
		return partiallyClosed;
	}

	public Boolean getSignatureCaptured() {
		return signatureCaptured;
	}

	public String getSowingDate() {
		return sowingDate;
	}

	public String getSuggestions() {
		return suggestions;
	}

	public Boolean getSynced() {
		return synced;
	}

	public Integer getUser_id() {
		return user_id;
	}

	/**
	 * Setters store the argument with no check. parseField passes null for JSON null, which clears
	 * any earlier value.
	 */
	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public void setActivityIntervalDays(Integer activityIntervalDays) {
		this.activityIntervalDays = activityIntervalDays;
	}

	public void setActivityMapped(Boolean activityMapped) {
		this.activityMapped = activityMapped;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setActivityReading(String activityReading) {
		this.activityReading = activityReading;
	}

	public void setActivityScheduleId(Integer activityScheduleId) {
		this.activityScheduleId = activityScheduleId;
	}

	public void setActivity_id(Integer activity_id) {
		this.activity_id = activity_id;
	}

	public void setApprovalStatusId(Integer approvalStatusId) {
		this.approvalStatusId = approvalStatusId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setClosed(Boolean closed) {
		this.closed = closed;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setCompletionDate(String completionDate) {
		this.completionDate = completionDate;
	}

	public void setDays(Integer days) {
		this.days = days;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExpectedClosureDate(String expectedClosureDate) {
		this.expectedClosureDate = expectedClosureDate;
	}

	public void setExpectedStartDate(String expectedStartDate) {
		this.expectedStartDate = expectedStartDate;
	}

	/**
	 * Stores the list reference as given. When called from parseField, it receives a new ArrayList
	 * built for that array key.
	 */
	public void setElnoTorActivityAttributesList(List<ElnoTorActivityAttributesDTO> elnoTorActivityAttributesList) {
		this.elnoTorActivityAttributesList = elnoTorActivityAttributesList;
	}

	public void setElnoTorActivityId(Integer elnoTorActivityId) {
		this.elnoTorActivityId = elnoTorActivityId;
	}

	public void setElnoTorId(Integer elnoTorId) {
		this.elnoTorId = elnoTorId;
	}

	public void setElnoTor_id(Integer elnoTor_id) {
		this.elnoTor_id = elnoTor_id;
	}

	public void setFileDTO(List<FileMasterDTO> fileDTO) {
		this.fileDTO = fileDTO;
	}

	public void setGdprConsent(Boolean gdprConsent) {
		this.gdprConsent = gdprConsent;
	}

	public void setGracePeriod(Integer gracePeriod) {
		this.gracePeriod = gracePeriod;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setModified(Boolean modified) {
		this.modified = modified;
	}

	public void setPartiallyClosed(Boolean partiallyClosed) {
		this.partiallyClosed = partiallyClosed;
	}

	public void setSignatureCaptured(Boolean signatureCaptured) {
		this.signatureCaptured = signatureCaptured;
	}

	public void setSowingDate(String sowingDate) {
		this.sowingDate = sowingDate;
	}

	public void setSuggestions(String suggestions) {
		this.suggestions = suggestions;
	}

	public void setSynced(Boolean synced) {
		this.synced = synced;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
}
