/*
 * Holds one quality-parameter option row, mapped to a table by @EntityName and @Column and to JSON
 * by LoganSquare through public fields and accessors. Each TC_ constant names a column, and the
 * annotations use those names. The row is keyed by qualityParameterOptionsId. getOptionValueTrn is
 * the only accessor with logic: it substitutes optionValue when the translation is missing.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "QualityParametersOptions")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QualityParametersOptions extends BaseEntity {
    /**
     * These are column names; the JSON keys used by the mapper are the lower-camel field names
     * instead.
     */
    public static final String TC_QUALITY_PARAMETER_OPTION_REMOTE_ID = "QualityParameterOptionsId";
    public static final String TC_QUALITY_PARAMETER_OPTION_VALUE = "OptionValue";
    public static final String TC_QUALITY_PARAMETER_OPTION_VALUE_TRANSLATED = "OptionValueTrn";
    public static final String TC_QUALITY_PARAMETER_OPTION_GROUP_ID = "OptionsGroupId";
    public static final String TC_TRANSLATED_OPTION_VALUE = "TranslatedOptionValue";

    /**
     * Boxed, so it can hold null: the mapper keeps null from a JSON null and leaves the key out
     * when writing. Declared as primary key and unique.
     */
    @Column(name = TC_QUALITY_PARAMETER_OPTION_REMOTE_ID, dataType = "integer", unique = true, primaryKey = true)
    public Integer qualityParameterOptionsId;
    @Column(name = TC_QUALITY_PARAMETER_OPTION_VALUE, dataType = "text")
    public String optionValue;
    @Column(name = TC_QUALITY_PARAMETER_OPTION_VALUE_TRANSLATED, dataType = "text")
    public String optionValueTrn;
    /**
     * Primitive, so it stays 0 when the key is absent from the input or is a JSON null.
     */
    @Column(name = TC_QUALITY_PARAMETER_OPTION_GROUP_ID, dataType = "integer")
    public int optionsGroupId;
    @Column(name = TC_TRANSLATED_OPTION_VALUE, dataType = "text")
    public String translatedOptionValue;

    public String getOptionValue() {
        return optionValue;
    }

    // Falls back to the untranslated value when no translation is set
    public String getOptionValueTrn() {
        // Example: optionValue "A" with optionValueTrn "" or null returns "A"; with optionValueTrn
        // "B" it returns "B". Null is tested first so isEmpty never runs on null.
        if (optionValueTrn == null || optionValueTrn.isEmpty()) {
            return optionValue;
        }
        return optionValueTrn;
    }

    public int getOptionsGroupId() {
        return optionsGroupId;
    }

    public Integer getQualityParameterOptionsId() {
        return qualityParameterOptionsId;
    }

    public String getTranslatedOptionValue() {
        return translatedOptionValue;
    }

    public void setOptionValue(final String optionValue) {
        this.optionValue = optionValue;
    }

    /**
     * Stores the raw value; the fallback applies only on read, so the field itself may stay null
     * or empty.
     */
    public void setOptionValueTrn(final String optionValueTrn) {
        this.optionValueTrn = optionValueTrn;
    }

    public void setOptionsGroupId(final int optionsGroupId) {
        this.optionsGroupId = optionsGroupId;
    }

    public void setQualityParameterOptionsId(final Integer qualityParameterOptionsId) {
        this.qualityParameterOptionsId = qualityParameterOptionsId;
    }

    public void setTranslatedOptionValue(final String translatedOptionValue) {
        this.translatedOptionValue = translatedOptionValue;
    }
}
