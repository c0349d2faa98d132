/*
 * Carries one option of a quality parameter: its value text, two further text forms, the group it
 * belongs to and its own identifier, plus whatever BaseDTO holds. The companion mapper reads and
 * writes it through these accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QualityParametersOptionsDTO extends BaseDTO {

    /**
     * optionValue, optionValueTrn and translatedOptionValue are independent properties; nothing
     * here derives one from another.
     */
    public String optionValue;

    public String optionValueTrn;

    /**
     * Identifiers are Integer, so a missing or null JSON value stays null instead of becoming 0.
     */
    public Integer optionsGroupId;

    public Integer qualityParameterOptionsId;

    public String translatedOptionValue;

    public String getOptionValue() {
        return optionValue;
    }

    public String getOptionValueTrn() {
        return optionValueTrn;
    }

    public Integer getOptionsGroupId() {
        return optionsGroupId;
    }

    public Integer getQualityParameterOptionsId() {
        return qualityParameterOptionsId;
    }

    public String getTranslatedOptionValue() {
        return translatedOptionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setOptionValueTrn(String optionValueTrn) {
        this.optionValueTrn = optionValueTrn;
    }

    public void setOptionsGroupId(Integer optionsGroupId) {
        this.optionsGroupId = optionsGroupId;
    }

    public void setQualityParameterOptionsId(Integer qualityParameterOptionsId) {
        this.qualityParameterOptionsId = qualityParameterOptionsId;
    }

    public void setTranslatedOptionValue(String translatedOptionValue) {
        this.translatedOptionValue = translatedOptionValue;
    }
}
