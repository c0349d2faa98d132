/*
 * LedgerHeads is a BaseEntity record with a description, a numeric id and a name, each stored in
 * the column named by its TC_ constant and exposed through accessors that
 * LedgerHeads$$JsonObjectMapper uses to read and write it.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * Table to store ledger heads
 */

@EntityName(name = "LedgerHeads")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LedgerHeads extends BaseEntity {

    /**
     * Column names are capitalised, while the JSON keys are the lowerCamel property names such as
     * ledgerHeadId.
     */
    public static final String TC_DESCRIPTION = "Description";
    public static final String TC_LEDGER_HEAD_ID = "LedgerHeadId";
    public static final String TC_LEDGER_NAME = "LedgerName";

    /**
     * Description for this ledger head
     */
    @Column(name = TC_DESCRIPTION, dataType = "text")
    public String description;

    /**
     * Id of the ledger head
     */
    @Column(name = TC_LEDGER_HEAD_ID, dataType = "integer", unique = true)
    public int ledgerHeadId;

    /**
     * Name of the ledger head
     */
    @Column(name = TC_LEDGER_NAME, dataType = "text")
    public String ledgerName;

    public String getDescription() {
        return description;
    }

    public int getLedgerHeadId() {
        return ledgerHeadId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The setter does no range or duplicate check; uniqueness is declared only on the column
     * annotation.
     */
    public void setLedgerHeadId(int ledgerHeadId) {
        this.ledgerHeadId = ledgerHeadId;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }
}
