/*
 * Holds two decimal totals, a count and a harvest quantity, alongside the BaseEntity fields,
 * mapped to JSON through its public fields.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ReceiveHarvestTotalData extends BaseEntity {

    public Double totalCount;
    public Double totalHarvestQty;
}
