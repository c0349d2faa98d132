/*
 * Holds one DalmeLorDTO with boxed fields and a list of nested ApplicationScheduleDTO objects,
 * read and written by its mapper through the accessors. A null field is left out on output and is
 * set when JSON null is read.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * The mapper matches each key by its exact name, so a new field takes effect only once the mapper
 * handles it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DalmeLorDTO extends BaseDTO {

    public Integer dalmeLorId;

    public Integer cropId;

    public Integer cropTypeId;

    /**
     * This is a Boolean object, so three states are possible: null means absent, and it is kept
     * distinct from false.
     */
    public Boolean freezed;

    public Integer year;

    public String dalmeLorName;

    public String dalmeLorNameTrn;

    public String description;

    public String descriptionTrn;

    /**
     * The list is null when the key was missing or held a value other than an array; it may
     * contain null entries.
     */
    public List<ApplicationScheduleDTO> applicationScheduleDTOS;

    public Integer getDalmeLorId() {
        return dalmeLorId;
    }

    public Integer getCropId() {
        return cropId;
    }

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public Boolean getFreezed() {
        return freezed;
    }

    public Integer getYear() {
        return year;
    }

    public String getDalmeLorName() {
        return dalmeLorName;
    }

    public String getDalmeLorNameTrn() {
        return dalmeLorNameTrn;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionTrn() {
        return descriptionTrn;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * DTO.
     */
    public List<ApplicationScheduleDTO> getApplicationScheduleDTOS() {
        return applicationScheduleDTOS;
    }

    public void setDalmeLorId(Integer dalmeLorId) {
        this.dalmeLorId = dalmeLorId;
    }

    public void setCropId(Integer cropId) {
        this.cropId = cropId;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setFreezed(Boolean freezed) {
        this.freezed = freezed;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setDalmeLorName(String dalmeLorName) {
        this.dalmeLorName = dalmeLorName;
    }

    public void setDalmeLorNameTrn(String dalmeLorNameTrn) {
        this.dalmeLorNameTrn = dalmeLorNameTrn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionTrn(String descriptionTrn) {
        this.descriptionTrn = descriptionTrn;
    }

    public void setApplicationScheduleDTOS(List<ApplicationScheduleDTO> applicationScheduleDTOS) {
        this.applicationScheduleDTOS = applicationScheduleDTOS;
    }
}
