/*
 * Describes one row of the SynchTable table. A row pairs a mobile table name with a server table
 * name and holds server and local last-modified values, an update-required flag, a mandatory flag,
 * a sequence number and a remote id. The @Column annotations give the database column for each
 * field, and the @JsonField annotations expose the same fields to the JSON mapper, which reads and
 * writes them through the accessors below. The TC_ constants hold the column names used in those
 * annotations.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * Entity class or table mapper for table "SynchTable"
 */
@EntityName(name = "SynchTable")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SynchTable extends TransactionEntity {

    /**
     * Column names start with a capital letter while the fields do not, so field mobileTableName
     * is stored in column MobileTableName.
     */
    public static final String TC_LOCAL_TABLE_NAME = "MobileTableName";
    public static final String TC_SERVER_TABLE_NAME = "ServerTableName";
    public static final String TC_LASTMODIFIED_DATE_ON_SERVER = "LastModifiedDateOnServer";
    public static final String TC_LASTMODIFIED_DATE_ON_LOCAL = "LastModifiedDateOnLocal";
    public static final String TC_IS_UPDATE_REQUIRED = "UpdateRequired";
    public static final String TC_SYNCH_TABLE_REMOTE_ID = "SynchTable_RemoteId";
    public static final String TC_IS_MANDATORY_REQUIRED = "Mandatory";
    public static final String TC_SEQUENCE = "Sequence";

    /**
     * Declared unique in its column definition, so the mobile table name is the column that tells
     * rows apart.
     */
    @Column(name = TC_LOCAL_TABLE_NAME, dataType = "text", unique = true)
    @JsonField
    public String mobileTableName;

    @Column(name = TC_SERVER_TABLE_NAME, dataType = "text")
    @JsonField
    public String serverTableName;

    @Column(name = TC_LASTMODIFIED_DATE_ON_SERVER, dataType = "long")
    @JsonField
    public long lastModifiedDateOnServer;

    @Column(name = TC_LASTMODIFIED_DATE_ON_LOCAL, dataType = "long")
    @JsonField
    public long lastModifiedDateOnLocal;

    /**
     * The boolean is given an integer column type; the mandatory field below is handled the same
     * way.
     */
    @Column(name = TC_IS_UPDATE_REQUIRED, dataType = "integer")
    @JsonField
    public boolean updateRequired;

    @Column(name = TC_SYNCH_TABLE_REMOTE_ID, dataType = "integer")
    @JsonField
    public int synchTable_RemoteId;

    @JsonField
    @Column(name = TC_IS_MANDATORY_REQUIRED, dataType = "integer")
    public boolean mandatory;

    @Column(name = TC_SEQUENCE, dataType = "integer")
    @JsonField
    public int sequence;

    /**
     * Reports every SynchTable row as synced whatever its state, and setSynced below ignores its
     * argument, so this flag cannot be changed through these methods.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    @Override
    public void setSynced(boolean synced) {
    }

    public long getLastModifiedDateOnLocal() {
        return lastModifiedDateOnLocal;
    }

    public long getLastModifiedDateOnServer() {
        return lastModifiedDateOnServer;
    }

    public String getMobileTableName() {
        return mobileTableName;
    }

    public int getSequence() {
        return sequence;
    }

    public String getServerTableName() {
        return serverTableName;
    }

    public int getSynchTable_RemoteId() {
        return synchTable_RemoteId;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isUpdateRequired() {
        return updateRequired;
    }

    public void setLastModifiedDateOnLocal(long lastModifiedDateOnLocal) {
        this.lastModifiedDateOnLocal = lastModifiedDateOnLocal;
    }

    public void setLastModifiedDateOnServer(long lastModifiedDateOnServer) {
        this.lastModifiedDateOnServer = lastModifiedDateOnServer;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * The parameter is named localTableName but it sets mobileTableName, the field read by
     * getMobileTableName and written to JSON under that name.
     */
    public void setMobileTableName(String localTableName) {
        this.mobileTableName = localTableName;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setServerTableName(String serverTableName) {
        this.serverTableName = serverTableName;
    }

    public void setSynchTable_RemoteId(int synchTable_RemoteId) {
        this.synchTable_RemoteId = synchTable_RemoteId;
    }

    public void setUpdateRequired(boolean updateRequired) {
        this.updateRequired = updateRequired;
    }
}
