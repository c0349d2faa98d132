/*
 * Entity for the IssueAction table. Column names are kept as constants that the @Column
 * annotations use, and each column is a public field with a plain getter and setter that the JSON
 * mapper calls. The JSON keys follow the field names (action, alert_id), not the capitalized
 * column names (Action, Alert_Id), so the two sets of names must be changed separately.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "IssueAction")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IssueAction extends TransactionEntity {

    public static final String TC_ACTION = "Action";
    public static final String TC_ACTION_DATE = "ActionDate";
    public static final String TC_ALERT_LOCAL_ID = "Alert_Id";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_ISSUE_ACTION_REMOTE_ID = "IssueActionId";
    public static final String TC_ISSUE_MAPPER_ID = "IssueMapperId";
    public static final String TC_IS_DONE = "Done";
    public static final String TC_IS_SYNCED_FIELD_NAME = "Synced";
    public static final String TC_REMARK = "Remark";

    /**
     * Marked unique in the column schema; it is the only column here with that flag.
     */
    @Column(dataType = "text", name = TC_CLIENT_ID, unique = true)
    public String clientId;

    @Column(dataType = "text", name = TC_ACTION_DATE)
    public String actionDate;

    @Column(dataType = "text", name = TC_ACTION)
    public String action;

    @Column(dataType = "text", name = TC_REMARK)
    public String remark;

    /**
     * Declared with integer data type even though the field is boolean.
     */
    @Column(dataType = "integer", name = TC_IS_DONE)
    public boolean done;

    @Column(dataType = "integer", name = TC_ISSUE_ACTION_REMOTE_ID)
    public int issueActionId;

    /**
     * Boxed, unlike the other ids, so it can hold null when no mapper id is set; the JSON mapper
     * preserves that null in both directions.
     */
    @Column(dataType = "integer", name = TC_ISSUE_MAPPER_ID)
    public Integer issueMapperId;
    @Column(dataType = "integer", name = TC_ALERT_LOCAL_ID)
    public int alert_id;

    /**
     * Starts true, so a new object counts as synced until setSynced(false) is called, and parsed
     * JSON without a synced key keeps this default.
     */
    @Column(dataType = "integer", name = TC_IS_SYNCED_FIELD_NAME)
    public boolean synced = true;


    public String getClientId() {
        return this.clientId;
    }

    /**
     * Overrides the TransactionEntity accessors so the synced state lives in this column field.
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public boolean isSynced() {
        return this.synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getActionDate() {
        return this.actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public boolean isDone() {
        return this.done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public int getIssueActionId() {
        return this.issueActionId;
    }

    public void setIssueActionId(int issueActionId) {
        this.issueActionId = issueActionId;
    }

    public Integer getIssueMapperId() {
        return this.issueMapperId;
    }

    public void setIssueMapperId(Integer issueMappersId) {
        this.issueMapperId = issueMappersId;
    }

    public void setAlert_id(int alert_id) {
        this.alert_id = alert_id;
    }

    public int getAlert_id() {
        return this.alert_id;
    }
}
