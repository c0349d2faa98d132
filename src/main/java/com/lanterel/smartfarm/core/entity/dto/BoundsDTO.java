/*
 * Plain holder for four coordinate values, read and written by its LoganSquare mapper through
 * these accessors; unlike the other DTOs here it has no BaseDTO fields.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Bounding box given by its upper-left (UL) and lower-right (LR) corners.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BoundsDTO {

    /**
     * Boxed so a missing or null coordinate stays null instead of 0.0; the mapper omits such
     * fields when writing.
     */
    public Double ULLon;
    public Double ULLat;
    public Double LRLon;
    public Double LRLat;


    public Double getLRLat() {
        return LRLat;
    }

    public Double getLRLon() {
        return LRLon;
    }

    public Double getULLat() {
        return ULLat;
    }

    public Double getULLon() {
        return ULLon;
    }

    public void setLRLat(Double LRLat) {
        this.LRLat = LRLat;
    }

    public void setLRLon(Double LRLon) {
        this.LRLon = LRLon;
    }

    public void setULLat(Double ULLat) {
        this.ULLat = ULLat;
    }

    public void setULLon(Double ULLon) {
        this.ULLon = ULLon;
    }
}
