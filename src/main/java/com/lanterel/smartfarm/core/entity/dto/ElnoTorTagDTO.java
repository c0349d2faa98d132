/*
 * Data holder extending BaseDTO whose properties its JSON mapper fills and reads through the
 * accessors below.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * The mapper shown calls these accessors by name, so their names must keep matching its calls.
 */
@JsonObject (fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorTagDTO extends BaseDTO{

    // Boxed fields let null mean absent. elnoTorId and elnoTor_id are separate keys and
    // separate values.
    public String clientId;

    public Integer elnoTorId;

    public Integer elnoTorTagId;

    public Integer elnoTor_id;

    // The field is named isSynced but its accessors are getSynced and setSynced, so code that uses
    // the accessors sees the name synced.
    public Boolean isSynced;

    public Integer tagId;

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public Integer getElnoTorTagId() {
        return elnoTorTagId;
    }

    public Integer getElnoTor_id() {
        return elnoTor_id;
    }

    public Boolean getSynced() {
        return isSynced;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTorTagId(Integer elnoTorTagId) {
        this.elnoTorTagId = elnoTorTagId;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setSynced(Boolean synced) {
        // No this. is needed because the parameter name synced differs from the field name.
        isSynced = synced;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }
}
