/*
 * Holds string, integer and Boolean properties as public boxed fields with plain accessors, which
 * IssueActionDTO$$JsonObjectMapper uses to convert the object to and from JSON. Null in any field
 * means the key was absent or JSON null, and the mapper leaves such a field out when writing.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IssueActionDTO extends BaseDTO {

    public String action;
    /**
     * Kept as a String rather than a number or date type; the mapper copies the JSON text
     * unchanged and turns a JSON number into its text.
     */
    public String actionDate;
    public Integer alert_id;
    public String clientId;
    /**
     * Boolean wrappers let an unset flag stay null instead of defaulting to false; done and synced
     * are each written only when non-null.
     */
    public Boolean done;
    public Integer issueActionId;
    public Integer issueMapperId;
    public String remark;
    public Boolean synced;

    public String getAction() {
        return action;
    }

    public String getActionDate() {
        return actionDate;
    }

    public Integer getAlert_id() {
        return alert_id;
    }

    public String getClientId() {
        return clientId;
    }

    public Boolean getDone() {
        return done;
    }

    public Integer getIssueActionId() {
        return issueActionId;
    }

    public Integer getIssueMapperId() {
        return issueMapperId;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public void setAlert_id(Integer alert_id) {
        this.alert_id = alert_id;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDone(Boolean done) {
        this.done = done;
    }

    public void setIssueActionId(Integer issueActionId) {
        this.issueActionId = issueActionId;
    }

    public void setIssueMapperId(Integer issueMapperId) {
        this.issueMapperId = issueMapperId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
