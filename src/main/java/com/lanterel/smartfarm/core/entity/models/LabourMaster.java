/*
 * A labour type record persisted as the LabourMaster table and exchanged as LoganSquare JSON,
 * holding a costPerHour amount, a gender flag, a description with its Trn counterpart and an
 * integer id.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "LabourMaster")
public class LabourMaster extends BaseEntity {

    /**
     * Column names; TC_LABOUR_MASTER_SERVER_ID holds "LabourTypeId", the primary key column.
     */
    public static final String TC_COST_PER_HOUR = "CostPerHour";
    public static final String TC_GENDER = "Gender";
    public static final String TC_LABOUR_MASTER_SERVER_ID = "LabourTypeId";
    public static final String TC_LABOUR_TYPE_DESCRIPTION = "LabourTypeDesc";
    public static final String TC_LABOUR_TYPE_DESCRIPTION_TRANSLATED = "LabourTypeDescTrn";



    @Column(dataType = "double PRECISION", name = TC_COST_PER_HOUR)
    public double costPerHour;

    /**
     * A Java boolean declared with the integer column type, while the JSON mapper writes it as a
     * JSON boolean.
     */
    @Column(name = TC_GENDER, dataType = "integer")
    public boolean gender;

    @Column(dataType = "text", name = TC_LABOUR_TYPE_DESCRIPTION)
    public String labourTypeDesc;

    @Column(dataType = "text", name = TC_LABOUR_TYPE_DESCRIPTION_TRANSLATED)
    public String labourTypeDescTrn;

    /**
     * Primary key and unique; the only identifying column.
     */
    @Column(name = TC_LABOUR_MASTER_SERVER_ID, primaryKey = true, dataType = "integer", unique = true)
    public int labourTypeId;

    public double getCostPerHour() {
        return costPerHour;
    }

    public String getLabourTypeDesc() {
        return labourTypeDesc;
    }

    /**
     * Gives labourTypeDescTrn when it is non-empty, otherwise labourTypeDesc. For example, Trn
     * null with desc "Weeding" gives "Weeding", and null comes back only when labourTypeDesc is
     * null too.
     */
    public String getLabourTypeDescTrn() {
        if(labourTypeDescTrn == null || labourTypeDescTrn.isEmpty())
            return labourTypeDesc;
        return labourTypeDescTrn;
    }

    public int getLabourTypeId() {
        return labourTypeId;
    }

    /**
     * Boolean getter in is... form, which the JSON mapper calls for the gender key.
     */
    public boolean isGender() {
        return gender;
    }

    public void setCostPerHour(double costPerHour) {
        this.costPerHour = costPerHour;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public void setLabourTypeDesc(String labourTypeDesc) {
        this.labourTypeDesc = labourTypeDesc;
    }

    public void setLabourTypeDescTrn(String labourTypeDescTrn) {
        this.labourTypeDescTrn = labourTypeDescTrn;
    }

    public void setLabourTypeId(int labourTypeId) {
        this.labourTypeId = labourTypeId;
    }
}
