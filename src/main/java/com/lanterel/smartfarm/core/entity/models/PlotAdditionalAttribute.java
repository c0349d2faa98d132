/*
 * Holds one named attribute value with its ids and a sequence number. It is mapped to the
 * "PlotAdditionalAttribute" table through the Column annotations and to JSON through LoganSquare.
 * The TC_ constants give UpperCamel column names, while the mapper's JSON keys are the lowerCamel
 * field names: "PlotAttributeId" in the table is "plotAttributeId" in JSON. All fields are boxed,
 * so each stays null until it is set or parsed.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "PlotAdditionalAttribute")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PlotAdditionalAttribute extends BaseEntity {
    /**
     * Column-name constants used by the Column annotations below; changing one renames the column
     * but leaves the JSON key unchanged.
     */
    public static final String TC_PLOT_ATTRIBUTE_ID = "PlotAttributeId";
    public static final String TC_ATTRIBUTE_NAME = "AttributeName";
    public static final String TC_ATTRIBUTE_VALUE = "AttributeValue";
    /**
     * Supplies the column name "ElnoTorId" for the elnoTorId field below.
     */
    public static final String TC_FARMER_CROP_ID = "ElnoTorId";
    public static final String TC_SEQUENCE = "Sequence";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_CLIENT_ID = "ClientId";


    /**
     * Primary key column, also marked unique; as an Integer it stays null until a value is
     * assigned or parsed.
     */
    @Column(name = TC_PLOT_ATTRIBUTE_ID, dataType = "integer", primaryKey = true, unique = true)
    public Integer plotAttributeId;

    @Column(name = TC_FARMER_CROP_ID, dataType = "integer")
    public Integer elnoTorId;

    @Column(name = TC_CLIENT_ID, dataType = "text")
    public String clientId;

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public Integer companyId;

    @Column(name = TC_ATTRIBUTE_NAME, dataType = "text")
    public String attributeName;

    @Column(name = TC_ATTRIBUTE_VALUE, dataType = "text")
    public String attributeValue;

    /**
     * Stored and serialized exactly as given; nothing in this class reads or checks it.
     */
    @Column(name = TC_SEQUENCE, dataType = "integer")
    public Integer sequence;

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public Integer getPlotAttributeId() {
        return plotAttributeId;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setPlotAttributeId(Integer plotAttributeId) {
        this.plotAttributeId = plotAttributeId;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

}
