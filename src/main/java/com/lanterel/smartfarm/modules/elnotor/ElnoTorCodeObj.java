/*
 * Entity that adds two local integer ids and a management type string to TransactionEntity.
 * LoganSquare maps its non-private fields, and isSynced always reports false.
 */
package com.lanterel.smartfarm.modules.elnotor;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorCodeObj extends TransactionEntity {
    public int elnoTorLocalId;
    public int farmerLocalId;
    public String managementType;

    @Override
    public boolean isSynced() {
        return false;
    }

    @Override
    public void setSynced(boolean isSynced) {

    }
}
