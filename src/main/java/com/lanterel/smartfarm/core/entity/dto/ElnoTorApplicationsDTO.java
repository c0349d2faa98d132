/*
 * Holds one application record and its chemical and survey lists in reference-typed fields, so
 * every property can be null, and the mapper treats null as absent when reading and writing. The
 * JsonObject annotation with NONPRIVATE_FIELDS_AND_ACCESSORS has LoganSquare map the public fields
 * and their accessors. The extended BaseDTO contributes further keys through its own mapper.
 * Getters and setters only read and assign fields, with no checks or conversion.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

//DTO
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorApplicationsDTO extends BaseDTO {
    /**
     * Dates are kept as the raw strings received. No format is checked or parsed here, and the
     * mapper writes them back unchanged.
     */
    public String appliedDate;
    public String startDate;
    /**
     * elnoTor_id and elnoTorId are separate fields, each tied to its own JSON key. Nothing
     * here copies one into the other, so a payload that sends only one key leaves the other null.
     */
    public Integer elnoTor_id;
    public Integer elnoTorId;

    /**
     * Like the elnoTor pair above, these two are independent values under different JSON keys, and
     * neither is derived from the other.
     */
    public Integer methodOfApplicationId;
    public Integer methodOfApplication_id;

    /**
     * Using Boolean rather than boolean keeps three states: true, false, and null for a key that
     * was missing or held JSON null.
     */
    public Boolean applied;
    public Integer elnoTorApplicationId;
    /**
     * Pairs with applicationScheduleId below under a different key; the two are set and written
     * separately.
     */
    public Integer applicationSchedule_id;
    public Boolean synced;

    public Integer applicationScheduleId;
    public String endDate;
    public String comments;
    public Boolean chemicalsMixed;
    public String clientId;

    /**
     * A list is null when its key was missing or did not hold an array, and empty when the JSON
     * held [].
     */
    public List<ElnoTorApplicationChemicalsDTO> elnoTorApplicationChemicalList;
    public List<ElnoTorApplicationSurveyDTO> elnoTorApplicationSurveyList;

    /**
     * The mapper's serialize reads these getters; a null return means the key is left out of the
     * output.
     */
    public Integer getApplicationScheduleId() {
        return applicationScheduleId;
    }

    public Integer getApplicationSchedule_id() {
        return applicationSchedule_id;
    }

    public Boolean getApplied() {
        return applied;
    }

    public String getAppliedDate() {
        return appliedDate;
    }

    public Boolean getChemicalsMixed() {
        return chemicalsMixed;
    }

    public String getClientId() {
        return clientId;
    }

    public String getComments() {
        return comments;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<ElnoTorApplicationChemicalsDTO> getElnoTorApplicationChemicalList() {
        return elnoTorApplicationChemicalList;
    }

    public Integer getElnoTorApplicationId() {
        return elnoTorApplicationId;
    }

    public List<ElnoTorApplicationSurveyDTO> getElnoTorApplicationSurveyList() {
        return elnoTorApplicationSurveyList;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public Integer getElnoTor_id() {
        return elnoTor_id;
    }

    public Integer getMethodOfApplicationId() {
        return methodOfApplicationId;
    }

    public Integer getMethodOfApplication_id() {
        return methodOfApplication_id;
    }

    public String getStartDate() {
        return startDate;
    }

    public Boolean getSynced() {
        return synced;
    }

    /**
     * parseField calls these setters, and each one stores its argument as given.
     */
    public void setApplicationScheduleId(Integer applicationScheduleId) {
        this.applicationScheduleId = applicationScheduleId;
    }

    public void setApplicationSchedule_id(Integer applicationSchedule_id) {
        this.applicationSchedule_id = applicationSchedule_id;
    }

    public void setApplied(Boolean applied) {
        this.applied = applied;
    }

    public void setAppliedDate(String appliedDate) {
        this.appliedDate = appliedDate;
    }

    public void setChemicalsMixed(Boolean chemicalsMixed) {
        this.chemicalsMixed = chemicalsMixed;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * object and are written by serialize.
     */
    public void setElnoTorApplicationChemicalList(List<ElnoTorApplicationChemicalsDTO> elnoTorApplicationChemicalList) {
        this.elnoTorApplicationChemicalList = elnoTorApplicationChemicalList;
    }

    public void setElnoTorApplicationId(Integer elnoTorApplicationId) {
        this.elnoTorApplicationId = elnoTorApplicationId;
    }

    public void setElnoTorApplicationSurveyList(List<ElnoTorApplicationSurveyDTO> elnoTorApplicationSurveyList) {
        this.elnoTorApplicationSurveyList = elnoTorApplicationSurveyList;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setMethodOfApplicationId(Integer methodOfApplicationId) {
        this.methodOfApplicationId = methodOfApplicationId;
    }

    public void setMethodOfApplication_id(Integer methodOfApplication_id) {
        this.methodOfApplication_id = methodOfApplication_id;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

}
