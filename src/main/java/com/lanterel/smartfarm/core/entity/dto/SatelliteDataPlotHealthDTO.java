/*
 * Carries eight nullable values (three Doubles, two Integers and three Strings) that its JSON
 * mapper fills through the setters and reads back through the getters under the same key names. It
 * implements Serializable, and every field has a serializable type.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SatelliteDataPlotHealthDTO implements Serializable {

    /**
     * Boxed types let a missing or null JSON value stay null instead of defaulting to 0, which the
     * mapper relies on to leave such fields out on output.
     */
    public Double high;
    public Integer id;
    public Double low;
    public Double medium;
    public Integer rasterId;
    public String stage;
    /**
     * Held as text, so a numeric yield from JSON arrives in its string form.
     */
    public String yield;
    public String yieldUnit;

    public Double getHigh() {
        return high;
    }

    public Integer getId() {
        return id;
    }

    public Double getLow() {
        return low;
    }

    public Double getMedium() {
        return medium;
    }

    public Integer getRasterId() {
        return rasterId;
    }

    public String getStage() {
        return stage;
    }

    public String getYield() {
        return yield;
    }

    public String getYieldUnit() {
        return yieldUnit;
    }

    public void setHigh(Double high) {
        this.high = high;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLow(Double low) {
        this.low = low;
    }

    public void setMedium(Double medium) {
        this.medium = medium;
    }

    public void setRasterId(Integer rasterId) {
        this.rasterId = rasterId;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public void setYieldUnit(String yieldUnit) {
        this.yieldUnit = yieldUnit;
    }
}
