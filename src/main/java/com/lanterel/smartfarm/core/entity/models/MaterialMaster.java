/*
 * Holds one material type record: id, description, cost and unit id.
 * MaterialMaster$$JsonObjectMapper converts it to and from JSON, and the annotations name its
 * table and columns. Column names come from the TC_ constants, which are capitalised forms of the
 * JSON keys, for example Cost for cost and UnitID for unitID.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "MaterialMaster")
public class MaterialMaster extends BaseEntity {
    public static final String TC_COST = "Cost";
    public static final String TC_MATERIAL_TYPE_DESCRIPTION = "MaterialTypeDesc";
    public static final String TC_MATERIAL_MASTER_SERVER_ID = "MaterialTypeId";
    public static final String TC_UNIT_ID = "UnitID";
    /**
     * Marked primary key and unique; a record parsed from JSON without this key keeps the default
     * 0.
     */
    @Column(name = TC_MATERIAL_MASTER_SERVER_ID, dataType = "integer", primaryKey = true, unique = true)
    public int materialTypeId;
    @Column(name = TC_MATERIAL_TYPE_DESCRIPTION, dataType = "text")
    public String materialTypeDesc;
    /**
     * Boxed Double, unlike the primitive cost in MachineMaster, so null can stand for no cost
     * given; the mapper writes no cost key while this is null.
     */
    @Column(name = TC_COST, dataType = "double PRECISION")
    public Double cost;
    /**
     * Only an integer reference; nothing in this class checks that it matches any other record.
     */
    @Column(name = TC_UNIT_ID, dataType = "integer")
    public int unitID;

    /**
     * Required by the mapper's parse, which creates the instance this way before setting fields.
     */
    public MaterialMaster() {
        //keep default for logan square
    }

    /**
     * May return null, so callers that unbox the result must check for null first.
     */
    public Double getCost() {
        return cost;
    }

    public String getMaterialTypeDesc() {
        return materialTypeDesc;
    }

    public int getMaterialTypeId() {
        return materialTypeId;
    }

    public int getUnitID() {
        return unitID;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public void setMaterialTypeDesc(final String materialTypeDesc) {
        this.materialTypeDesc = materialTypeDesc;
    }

    public void setMaterialTypeId(int materialTypeId) {
        this.materialTypeId = materialTypeId;
    }

    public void setUnitID(int unitID) {
        this.unitID = unitID;
    }
}
