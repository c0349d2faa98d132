/*
 * Holds one price record: identifiers for crop type, quality mapping, area, currency and quantity
 * unit, plus a price amount, its source, comments and a validity range kept as plain text. The
 * companion JSON mapper fills it through the setters and reads it back through the getters, and it
 * inherits whatever BaseDTO carries.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * This LoganSquare policy lets non-private fields and accessor pairs be mapped. The mapper's JSON
 * keys are the field names spelled exactly as declared.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PriceMasterDTO extends BaseDTO {

    public String comments;

    /**
     * Numeric properties use Integer and Double rather than primitives, so a key that is absent or
     * null in JSON stays null and is not confused with 0.
     */
    public Integer cropTypeId;

    public Integer cropTypeQualityMappingId;

    public Integer currencyUnitId;

    public Integer geoId;

    public Integer perQuantityUnitId;

    public Double price;

    public Integer priceMasterId;

    public String priceSource;

    /**
     * validFrom and validTo are stored as received. Nothing parses them as dates or checks that
     * validFrom comes before validTo.
     */
    public String validFrom;

    public String validTo;

    public String getComments() {
        return comments;
    }

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public Integer getCropTypeQualityMappingId() {
        return cropTypeQualityMappingId;
    }

    public Integer getCurrencyUnitId() {
        return currencyUnitId;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public Integer getPerQuantityUnitId() {
        return perQuantityUnitId;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getPriceMasterId() {
        return priceMasterId;
    }

    public String getPriceSource() {
        return priceSource;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setCropTypeQualityMappingId(Integer cropTypeQualityMappingId) {
        this.cropTypeQualityMappingId = cropTypeQualityMappingId;
    }

    public void setCurrencyUnitId(Integer currencyUnitId) {
        this.currencyUnitId = currencyUnitId;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setPerQuantityUnitId(Integer perQuantityUnitId) {
        this.perQuantityUnitId = perQuantityUnitId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPriceMasterId(Integer priceMasterId) {
        this.priceMasterId = priceMasterId;
    }

    public void setPriceSource(String priceSource) {
        this.priceSource = priceSource;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }
}
