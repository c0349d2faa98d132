/*
 * Holds one farmer-tag record plus the inherited BaseDTO fields; FarmerTagDTO$$JsonObjectMapper
 * reads and fills it through the getters and setters below.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Under this policy LoganSquare maps non-private fields and accessors, so each public field here
 * is a JSON key of the same name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FarmerTagDTO extends BaseDTO {
    public String clientId;
    /**
     * Boxed types let a field stay null when its key is absent or null, and the mapper leaves null
     * fields out when writing.
     */
    public Integer farmerId;
    public Integer farmerTagId;
    public Integer farmer_id;
    public Boolean synced;
    public Integer tagId;

    public String getClientId() {
        return clientId;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Integer getFarmerTagId() {
        return farmerTagId;
    }

    public Integer getFarmer_id() {
        return farmer_id;
    }

    public Boolean getSynced() {
        return synced;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmerTagId(Integer farmerTagId) {
        this.farmerTagId = farmerTagId;
    }

    public void setFarmer_id(Integer farmer_id) {
        this.farmer_id = farmer_id;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }
}
