/*
 * Holds one survey answer for display as an attribute-name and value pair of strings.
 */
package com.lanterel.smartfarm.core.entity.obj;

public class ElnoTorHarvestSurveyDataDisplayModel {


    public String AttributeName;

    public String AttributeValue;

    public String getAttributeName() {
        return AttributeName;
    }

    public void setAttributeName(String attributeName) {
        // The field name differs from the parameter only in case, so no this prefix is needed.
        AttributeName = attributeName;
    }

    public String getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        AttributeValue = attributeValue;
    }
}
