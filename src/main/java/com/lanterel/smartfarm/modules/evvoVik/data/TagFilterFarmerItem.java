/*
 * Carries a nullable farmerId on top of the BaseEntity fields, mapped to JSON by LoganSquare.
 */
package com.lanterel.smartfarm.modules.evvoVik.data;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TagFilterFarmerItem extends BaseEntity {
  public Integer farmerId;

}
