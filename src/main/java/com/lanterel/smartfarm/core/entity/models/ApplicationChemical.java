/*
 * Holds one ApplicationChemical row as public fields with plain getters and setters, extending
 * BaseEntity. Each field's @Column gives its column name and SQL type. The class annotations name
 * the entity and let LoganSquare pick up non-private fields and accessors, and the
 * JsonObjectMapper above reads and writes through the getters and setters.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ApplicationChemical")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplicationChemical extends BaseEntity {
    public static final String TC_AGRO_CHEMICAL_SERVER_ID = "AgroChemicalId";
    public static final String TC_APPLICATION_CHEMICAL_SERVER_ID = "ApplicationChemicalId";
    public static final String TC_APPLICATION_SCHEDULE_SERVER_ID = "ApplicationScheduleId";
    public static final String TC_CONCENTRATION = "Concentration";

    public static final String TC_CONCENTRATION_UNIT_SERVER_ID = "ConcentrationUnitId";
    public static final String TC_QUANTITY_UNIT_SERVER_ID = "QuantityUnitId";
    public static final String TC_RECCOMENDED_QUANTITY = "RecommendedQuantity";
    public static final String TC_SEQUENCE_NO = "SequenceNo";
    /**
     * Like the other id columns here, this declares only a data type and a name, with no primary
     * key or unique flag.
     */
    @Column(dataType = "integer", name = "AgroChemicalId")
    public int agroChemicalId;
    /**
     * The only column marked primaryKey and unique. As an int it defaults to 0, and a JSON object
     * without applicationChemicalId leaves it at 0.
     */
    @Column(dataType = "integer", name = "ApplicationChemicalId", primaryKey = true, unique = true)
    public int applicationChemicalId;
    @Column(dataType = "integer", name = "ApplicationScheduleId")
    public int applicationScheduleId;
    /**
     * Concentration and recommendedQuantity are the only double columns, and the JSON mapper reads
     * them with getValueAsDouble; every other column here is an integer.
     */
    @Column(dataType = "double PRECISION", name = "Concentration")
    public double concentration;
    @Column(dataType = "integer", name = "ConcentrationUnitId")
    public int concentrationUnitId;
    @Column(dataType = "integer", name = "QuantityUnitId")
    public int quantityUnitId;
    @Column(dataType = "double PRECISION", name = "RecommendedQuantity")
    public double recommendedQuantity;
    @Column(dataType = "integer", name = "SequenceNo")
    public int sequenceNo;

    /**
     * The getters and setters copy values straight to and from the fields with no checks, so any
     * int or double, including negatives, is accepted.
     */
    public int getAgroChemicalId() {
        return agroChemicalId;
    }

    public int getApplicationChemicalId() {
        return applicationChemicalId;
    }

    public int getApplicationScheduleId() {
        return applicationScheduleId;
    }

    public double getConcentration() {
        return concentration;
    }

    public int getConcentrationUnitId() {
        return concentrationUnitId;
    }

    public int getQuantityUnitId() {
        return quantityUnitId;
    }

    public double getRecommendedQuantity() {
        return recommendedQuantity;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public void setAgroChemicalId(int agroChemicalId) {
        this.agroChemicalId = agroChemicalId;
    }

    public void setApplicationChemicalId(int applicationChemicalId) {
        this.applicationChemicalId = applicationChemicalId;
    }

    public void setApplicationScheduleId(int applicationScheduleId) {
        this.applicationScheduleId = applicationScheduleId;
    }

    public void setConcentration(double concentration) {
        this.concentration = concentration;
    }

    public void setConcentrationUnitId(int concentrationUnitId) {
        this.concentrationUnitId = concentrationUnitId;
    }

    public void setQuantityUnitId(int quantityUnitId) {
        this.quantityUnitId = quantityUnitId;
    }

    public void setRecommendedQuantity(double recommendedQuantity) {
        this.recommendedQuantity = recommendedQuantity;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }
}
