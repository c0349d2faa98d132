/*
 * Holds one price entry: an amount, several integer ids, a source, comments and a validity range
 * given as text. It is mapped to the "PriceMaster" table through Column annotations and to JSON
 * through LoganSquare. The constants hold UpperCamel column names, while the JSON keys are the
 * lowerCamel field names. The ids and the price are primitives that default to 0 and 0.0, so a
 * freshly built instance cannot be told apart from one whose values were really zero.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "PriceMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PriceMaster extends BaseEntity {
    /**
     * Column-name constants used by the Column annotations; changing one renames the column but
     * leaves the JSON key alone.
     */
    public static final String TC_PRICEMASTER_ID = "PriceMasterId";
    public static final String PER_QUANTITY_UNIT_ID = "PerQuantityUnitId";
    public static final String TC_PRICE = "Price";
    public static final String TC_CURRENCY_UNIT_ID = "CurrencyUnitId";
    public static final String TC_COMMENTS = "Comments";
    public static final String TC_PRICE_SOURCE = "PriceSource";
    public static final String TC_VALID_FROM = "ValidFrom";
    public static final String TC_VALID_TO = "ValidTo";
    public static final String TC_GEO_ID = "GeoId";
    public static final String TC_CROP_TYPE_ID = "CropTypeId";
    public static final String TC_CROP_TYPE_QUALITY_MAPPING_ID = "CropTypeQualityMappingId";

    /**
     * Primary key, marked unique; as an int it is 0 until set, so unsaved instances all share that
     * key value.
     */
    @Column(name = TC_PRICEMASTER_ID, dataType = "integer", primaryKey = true, unique = true)
    public int priceMasterId;

    @Column(name = TC_COMMENTS, dataType = "text")
    public String comments;

    @Column(name = PER_QUANTITY_UNIT_ID, dataType = "integer")
    public int perQuantityUnitId;

    /**
     * Stored as a binary double, so decimal amounts are approximations: 0.1 plus 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    @Column(name = TC_PRICE, dataType = "double PRECISION")
    public double price;

    @Column(name = TC_PRICE_SOURCE, dataType = "text")
    public String priceSource;

    /**
     * Kept as text; this class never parses or compares it as a date.
     */
    @Column(name = TC_VALID_FROM, dataType = "text")
    public String validFrom;

    /**
     * Like validFrom; nothing here checks the order of the two bounds.
     */
    @Column(name = TC_VALID_TO, dataType = "text")
    public String validTo;

    @Column(name = TC_CURRENCY_UNIT_ID, dataType = "integer")
    public int currencyUnitId;

    @Column(name = TC_GEO_ID, dataType = "integer")
    public int geoId;

    @Column(name = TC_CROP_TYPE_ID, dataType = "integer")
    public int cropTypeId;

    @Column(name = TC_CROP_TYPE_QUALITY_MAPPING_ID, dataType = "integer")
    public int cropTypeQualityMappingId;

    public String getComments() {
        return comments;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public int getCropTypeQualityMappingId() {
        return cropTypeQualityMappingId;
    }

    public int getCurrencyUnitId() {
        return currencyUnitId;
    }

    public int getGeoId() {
        return geoId;
    }

    public int getPerQuantityUnitId() {
        return perQuantityUnitId;
    }

    /**
     * Returns the raw double with no rounding or currency scaling.
     */
    public double getPrice() {
        return price;
    }

    public int getPriceMasterId() {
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

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setCropTypeQualityMappingId(int cropTypeQualityMappingId) {
        this.cropTypeQualityMappingId = cropTypeQualityMappingId;
    }

    public void setCurrencyUnitId(int currencyUnitId) {
        this.currencyUnitId = currencyUnitId;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setPerQuantityUnitId(int perQuantityUnitId) {
        this.perQuantityUnitId = perQuantityUnitId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceMasterId(int priceMasterId) {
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
