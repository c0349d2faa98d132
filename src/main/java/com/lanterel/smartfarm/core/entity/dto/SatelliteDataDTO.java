/*
 * Holds five nullable values (two Strings, a Double and two Integers) that its JSON mapper reads
 * and writes under the same names, and it can be Java-serialized because each field type is
 * serializable.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Lets the mapping library detect the public fields and their accessors; the mapper in this
 * package goes only through the getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SatelliteDataDTO implements Serializable {

    public String url;
    public String rasterDate;
    public Double NDVI;
    public Integer parcel;
    public Integer rasterId;

    public Double getNDVI() {
        return NDVI;
    }

    public Integer getParcel() {
        return parcel;
    }

    public String getRasterDate() {
        return rasterDate;
    }

    public Integer getRasterId() {
        return rasterId;
    }

    public String getUrl() {
        return url;
    }

    public void setNDVI(Double NDVI) {
        this.NDVI = NDVI;
    }

    public void setParcel(Integer parcel) {
        this.parcel = parcel;
    }

    public void setRasterDate(String rasterDate) {
        this.rasterDate = rasterDate;
    }

    public void setRasterId(Integer rasterId) {
        this.rasterId = rasterId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
