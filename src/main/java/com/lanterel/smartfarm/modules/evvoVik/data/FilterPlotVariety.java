/*
 * Holds three nullable crop strings on top of the BaseEntity fields, mapped to JSON by LoganSquare
 * and also Java-serializable.
 */
package com.lanterel.smartfarm.modules.evvoVik.data;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FilterPlotVariety extends BaseEntity implements Serializable {

    public String cropName;

    public String cropTypeDesc;

    public String cropTypeId;

}
