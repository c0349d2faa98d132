/*
 * A simple holder for a ledger head's description, id and name, plus the fields it inherits. All
 * three are nullable, and JSON mapping goes through the public accessors. No setter checks its
 * value.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(
    fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LedgerHeadsDTO  extends BaseDTO{

    public String description;
    /**
     * An Integer rather than an int, so a missing or null id stays null and is left out of the
     * JSON.
     */
    public Integer ledgerHeadId;
    public String ledgerName;

    public String getDescription() {
        return description;
    }

    public Integer getLedgerHeadId() {
        return ledgerHeadId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLedgerHeadId(Integer ledgerHeadId) {
        this.ledgerHeadId = ledgerHeadId;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }
}
