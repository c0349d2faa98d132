/*
 * Holds one tag record with its identifiers, names, translated texts, validity strings and three
 * lists of crop type, location and user mappings. TagMasterDTO$$JsonObjectMapper fills and reads
 * it through its setters and getters. Every accessor is a plain field read or write except
 * getNameToRoot, which builds its value from tagName and displayName instead of returning the
 * stored field.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * The detection policy lets LoganSquare map the non-private fields and accessors without per-field
 * annotations.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TagMasterDTO extends BaseDTO {

    public String clientId;
    public String displayName;
    public String nameToRoot;
    public Integer parentTagId;
    public Boolean readOnly;
    public Boolean synced;
    /**
     * Lists are kept by reference; after parsing, null means the JSON had no array for this
     * property, while an empty list means an empty array.
     */
    public List<TagCropTypeMappingDTO> tagCropTypeMappings;
    public String tagDescription;
    public String tagDescriptionTrn;
    public Integer tagId;
    public List<TagLocationMappingDTO> tagLocationMappings;
    public String tagName;
    public String tagNameTrn;
    public Integer tagTypeId;
    public List<TagUserMappingDTO> tagUserMappings;
    public String validFrom;
    public String validTo;

    public String getClientId() {
        return this.clientId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Examples: tagName "Tomato" with displayName null or "" returns "Tomato"; with displayName
     * "Greenhouse" it returns "Tomato,Greenhouse".
     */
    public String getNameToRoot() {
        // Built from the tag name and display name; the stored nameToRoot value is not used here
        if (displayName == null || displayName.isEmpty()) {
            return tagName;
        } else {
            return tagName + "," + displayName;
        }
    }

    public Integer getParentTagId() {
        return this.parentTagId;
    }

    public Boolean getReadOnly() {
        return this.readOnly;
    }

    public Boolean getSynced() {
        return this.synced;
    }

    public List<TagCropTypeMappingDTO> getTagCropTypeMappings() {
        return this.tagCropTypeMappings;
    }

    public String getTagDescription() {
        return this.tagDescription;
    }

    public String getTagDescriptionTrn() {
        return this.tagDescriptionTrn;
    }

    public Integer getTagId() {
        return this.tagId;
    }

    public List<TagLocationMappingDTO> getTagLocationMappings() {
        return this.tagLocationMappings;
    }

    public String getTagName() {
        return this.tagName;
    }

    public String getTagNameTrn() {
        return this.tagNameTrn;
    }

    public Integer getTagTypeId() {
        return this.tagTypeId;
    }

    public List<TagUserMappingDTO> getTagUserMappings() {
        return this.tagUserMappings;
    }

    public String getValidFrom() {
        return this.validFrom;
    }

    public String getValidTo() {
        return this.validTo;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * getNameToRoot does not return the stored value, so setting it does not change what that
     * getter or the JSON mapper reports.
     */
    public void setNameToRoot(String nameToRoot) {
        this.nameToRoot = nameToRoot;
    }

    public void setParentTagId(Integer parentTagId) {
        this.parentTagId = parentTagId;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter.
     */
    public void setTagCropTypeMappings(List<TagCropTypeMappingDTO> tagCropTypeMappings) {
        this.tagCropTypeMappings = tagCropTypeMappings;
    }

    public void setTagDescription(String tagDescription) {
        this.tagDescription = tagDescription;
    }

    public void setTagDescriptionTrn(String tagDescriptionTrn) {
        this.tagDescriptionTrn = tagDescriptionTrn;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTagLocationMappings(List<TagLocationMappingDTO> tagLocationMappings) {
        this.tagLocationMappings = tagLocationMappings;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagNameTrn(String tagNameTrn) {
        this.tagNameTrn = tagNameTrn;
    }

    public void setTagTypeId(Integer tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public void setTagUserMappings(List<TagUserMappingDTO> tagUserMappings) {
        this.tagUserMappings = tagUserMappings;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

}
