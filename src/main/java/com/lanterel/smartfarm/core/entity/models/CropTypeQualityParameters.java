/*
 * Holds one quality parameter attached to a crop type, used both as a row of a local table and as
 * a JSON object. The @Column annotations give each public field a SQL type and a capitalized
 * column name from the TC_ constants, with cropTypeQualityParameterId as the unique primary key.
 * The companion mapper reads and writes the same fields under camelCase keys through the getters
 * and setters. Only getNameTrn adds logic, and since the mapper serializes through it, its
 * fallback reaches the JSON output too.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * This detection policy picks up non-private fields and accessors, so every public field below
 * takes part in JSON mapping.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "CropTypeQualityParameters")
public class CropTypeQualityParameters extends BaseEntity {
    public static final String TC_ACCEPT_MAX_VALUE = "AcceptMaxValue";
    public static final String TC_ACCEPT_MIN_VALUE = "AcceptMinValue";
    public static final String TC_CROP_TYPE_ID = "CropTypeId";
    public static final String TC_CROP_TYPE_QUALITY_PARAMETER_REMOTE_ID = "CropTypeQualityParameterId";
    public static final String TC_DATATYPE_SERVER_ID = "DataTypeId";
    public static final String TC_DESCRIPTION = "Description";
    public static final String TC_MAX_VALUE = "MaxValue";
    public static final String TC_MIN_VALUE = "MinValue";
    public static final String TC_NAME = "Name";
    public static final String TC_NAME_TRANSLATED = "NameTrn";
    public static final String TC_OPTIONS_GROUP_ID = "OptionsGroupId";
    public static final String TC_QUALITY_PARAMETER_ID = "QualityParameterId";

    /**
     * Plain doubles with no ordering check between a minimum and its maximum; an unset value stays
     * 0.0.
     */
    @Column(dataType = "double PRECISION", name = TC_ACCEPT_MAX_VALUE)
    public double acceptMaxValue;
    @Column(dataType = "double PRECISION", name = TC_ACCEPT_MIN_VALUE)
    public double acceptMinValue;
    @Column(dataType = "integer", name = TC_CROP_TYPE_ID)
    public int cropTypeId;
    /**
     * Unique primary key of the table; without a matching JSON key it keeps the int default 0.
     */
    @Column(dataType = "integer", name = TC_CROP_TYPE_QUALITY_PARAMETER_REMOTE_ID, primaryKey = true, unique = true)
    public int cropTypeQualityParameterId;
    @Column(dataType = "integer", name = TC_DATATYPE_SERVER_ID)
    public int dataTypeId;
    @Column(dataType = "text", name = TC_DESCRIPTION)
    public String description;
    @Column(dataType = "double PRECISION", name = TC_MAX_VALUE)
    public double maxValue;
    @Column(dataType = "double PRECISION", name = TC_MIN_VALUE)
    public double minValue;
    /**
     * Untranslated name; getNameTrn returns it whenever nameTrn is null or empty.
     */
    @Column(dataType = "text", name = TC_NAME)
    public String name;
    @Column(dataType = "text", name = TC_NAME_TRANSLATED)
    public String nameTrn;
    @Column(dataType = "integer", name = TC_OPTIONS_GROUP_ID)
    public int optionsGroupId;
    @Column(dataType = "integer", name = TC_QUALITY_PARAMETER_ID)
    public int qualityParameterId;

    public double getAcceptMaxValue() {
        return acceptMaxValue;
    }

    public double getAcceptMinValue() {
        return acceptMinValue;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public int getCropTypeQualityParameterId() {
        return cropTypeQualityParameterId;
    }

    public int getDataTypeId() {
        return dataTypeId;
    }

    public String getDescription() {
        return description;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public String getName() {
        return name;
    }

    // Falls back to the untranslated name when no translation is set.
    public String getNameTrn() {
        // An empty string counts as missing: nameTrn "" with name "Brix" returns "Brix", and the
        // result is null only when that fallback name is null too.
        return (nameTrn == null || nameTrn.isEmpty()) ? name : nameTrn;
    }

    public int getOptionsGroupId() {
        return optionsGroupId;
    }

    public int getQualityParameterId() {
        return qualityParameterId;
    }

    public void setAcceptMaxValue(double acceptMaxValue) {
        this.acceptMaxValue = acceptMaxValue;
    }

    public void setAcceptMinValue(double acceptMinValue) {
        this.acceptMinValue = acceptMinValue;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setCropTypeQualityParameterId(int cropTypeQualityParameterId) {
        this.cropTypeQualityParameterId = cropTypeQualityParameterId;
    }

    public void setDataTypeId(int dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the raw value, empty string included; the fallback is applied only when reading
     * through getNameTrn.
     */
    public void setNameTrn(String nameTrn) {
        this.nameTrn = nameTrn;
    }

    public void setOptionsGroupId(int optionsGroupId) {
        this.optionsGroupId = optionsGroupId;
    }

    public void setQualityParameterId(int qualityParameterId) {
        this.qualityParameterId = qualityParameterId;
    }
}
