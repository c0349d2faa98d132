/*
 * Holds the nullable values for a strip test record on top of BaseDTO, along with a list of
 * ElnoTorStripTestsDetailsDTO entries and a nested UserTransactions. The accessors only get and
 * set, with no checks or defaults, so every field starts as null.
 * ElnoTorStripTestsDTO$$JsonObjectMapper reads and writes most of these fields by their key names
 * and leaves null fields out.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import java.util.List;

/**
 * LoganSquare is told to detect non-private fields and accessors.
 * ElnoTorStripTestsDTO$$JsonObjectMapper calls these getters and setters by name, so any rename
 * has to follow there.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorStripTestsDTO extends BaseDTO {

    public String clientId;
    public Boolean dehaulmingFlag;
    public Integer dimensionId;
    public Integer elnoTorId;
    /**
     * elnoTor_id and elnoTorId are separate JSON keys holding separate values, and nothing
     * here keeps them equal.
     */
    public Integer elnoTor_id;
    public Integer farmerTorriVoId;
    /**
     * A null list is not written, and any non-array JSON value reads back as null, while [] reads
     * back as an empty list.
     */
    public List<ElnoTorStripTestsDetailsDTO> farmerTorriVoResultList;
    /**
     * Reached through getModified and setModified. ElnoTorStripTestsDTO$$JsonObjectMapper has no
     * branch for this field, so it neither reads nor writes it directly.
     */
    public Boolean isModified;
    /**
     * Reached through getSynced and setSynced. Like isModified, it has no branch in
     * ElnoTorStripTestsDTO$$JsonObjectMapper.
     */
    public Boolean isSynced;
    public Integer modifiedBy;
    public Integer noOfPlants;
    public Integer noOfStems;
    /**
     * Kept as plain text, with no parsing or format check.
     */
    public String testDate;
    /**
     * Null means it is left out of written JSON. Otherwise it is written as a nested object.
     */
    public UserTransactions userTransactions;

    public ElnoTorStripTestsDTO() {
    }

    public String getClientId() {
        return this.clientId;
    }

    public Boolean getDehaulmingFlag() {
        return this.dehaulmingFlag;
    }

    public Integer getDimensionId() {
        return this.dimensionId;
    }

    public Integer getElnoTorId() {
        return this.elnoTorId;
    }

    public Integer getElnoTor_id() {
        return this.elnoTor_id;
    }

    public Integer getFarmerTorriVoId() {
        return this.farmerTorriVoId;
    }

    public List<ElnoTorStripTestsDetailsDTO> getFarmerTorriVoResultList() {
        return this.farmerTorriVoResultList;
    }

    public Boolean getModified() {
        return this.isModified;
    }

    public Integer getModifiedBy() {
        return this.modifiedBy;
    }

    public Integer getNoOfPlants() {
        return this.noOfPlants;
    }

    public Integer getNoOfStems() {
        return this.noOfStems;
    }

    public Boolean getSynced() {
        return this.isSynced;
    }

    public String getTestDate() {
        return this.testDate;
    }

    public UserTransactions getUserTransactions() {
        return this.userTransactions;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDehaulmingFlag(Boolean dehaulmingFlag) {
        this.dehaulmingFlag = dehaulmingFlag;
    }

    public void setDimensionId(Integer dimensionId) {
        this.dimensionId = dimensionId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setFarmerTorriVoId(Integer farmerTorriVoId) {
        this.farmerTorriVoId = farmerTorriVoId;
    }

    public void setFarmerTorriVoResultList(List<ElnoTorStripTestsDetailsDTO> farmerTorriVoResultList) {
        this.farmerTorriVoResultList = farmerTorriVoResultList;
    }

    public void setModified(Boolean isModified) {
        this.isModified = isModified;
    }

    public void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setNoOfPlants(Integer noOfPlants) {
        this.noOfPlants = noOfPlants;
    }

    public void setNoOfStems(Integer noOfStems) {
        this.noOfStems = noOfStems;
    }

    public void setSynced(Boolean isSynced) {
        this.isSynced = isSynced;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public void setUserTransactions(UserTransactions userTransactions) {
        this.userTransactions = userTransactions;
    }
}
