/*
 * Master record for a measurement unit, mapped to JSON and to the UnitMaster table, with unitId as
 * the primary key. Each descriptive text has a base value and a translated value. The name and
 * description translation getters, and toString, return the base value whenever the translation is
 * null or empty. A static helper finds the harvest unit for one farmer-crop row by SQL over the
 * local repository.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.LocalDataRepository;
import app.db.schema.Column;
import app.db.schema.EntityName;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "UnitMaster")
public class UnitMaster extends BaseEntity {
    public static final String TC_UNIT_DESCRIPTION = "UnitDescription";
    public static final String TC_UNIT_DESCRIPTION_TRANSLATED = "UnitDescriptionTrn";
    public static final String TC_UNIT_SERVER_ID = "UnitId";
    public static final String TC_UNIT_NAME = "UnitName";
    public static final String TC_UNIT_NAME_TRANSLATED = "UnitNameTrn";
    public static final String TC_UNIT_TYPE = "UnitType";
    public static final String TC_UNIT_TYPE_TRANSLATED = "UnitTypeTrn";

    @Column(name = TC_UNIT_DESCRIPTION, dataType = "text")
    public String unitDescription;
    @Column(name = TC_UNIT_DESCRIPTION_TRANSLATED, dataType = "text")
    public String unitDescriptionTrn;
    /**
     * Primary key and unique column. As a primitive it defaults to 0 and can never be null.
     */
    @Column(name = TC_UNIT_SERVER_ID, dataType = "integer", primaryKey = true, unique = true)
    public int unitId;
    @Column(name = TC_UNIT_NAME, dataType = "text")
    public String unitName;
    @Column(name = TC_UNIT_NAME_TRANSLATED, dataType = "text")
    public String unitNameTrn;
    @Column(name = TC_UNIT_TYPE, dataType = "text")
    public String unitType;
    @Column(name = TC_UNIT_TYPE_TRANSLATED, dataType = "text")
    public String unitTypeTrn;

    /**
     * Joins the unit to Crops on harvestunitid and to farmercrops on croptypeid, keeping the row
     * whose farmercrops _id equals the argument. Only the unitName column is selected. When
     * several rows match, the first one is returned; a null or empty result gives null.
     */
    public static UnitMaster getHarvestUnitName(Context context, int elnoTorId) {
        String query = "Select um.unitName from Unitmaster um join Crops c on um.unitid = c.harvestunitid " +
                " join farmercrops fc on fc.croptypeid = c.croptypeid " +
                " where fc._id = " + elnoTorId;
        // A new repository is built from the given Context on every call.
        LocalDataRepository<UnitMaster> localDataRepository = new LocalDataRepository<>(context);
        List<UnitMaster> unitMasterList = localDataRepository.findAllBySql(UnitMaster.class, query);
        return unitMasterList != null && !unitMasterList.isEmpty() ? unitMasterList.get(0) : null;
    }

    public String getUnitDescription() {
        return unitDescription;
    }

    public String getUnitDescriptionTrn() {
        // With unitDescriptionTrn "" and unitDescription "Litre", this returns "Litre".
        return unitDescriptionTrn != null && !unitDescriptionTrn.isEmpty() ? unitDescriptionTrn : unitDescription;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitNameTrn() {
        // Same rule as the description: a null or empty translation falls back to unitName.
        return unitNameTrn != null && !unitNameTrn.isEmpty() ? unitNameTrn : unitName;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getUnitTypeTrn() {
        // Unlike the name and description getters, this returns the stored translation as is, so
        // it may be null.
        return unitTypeTrn;
    }

    public void setUnitDescription(String unitDescription) {
        this.unitDescription = unitDescription;
    }

    public void setUnitDescriptionTrn(String unitDescriptionTrn) {
        this.unitDescriptionTrn = unitDescriptionTrn;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitNameTrn(String unitNameTrn) {
        this.unitNameTrn = unitNameTrn;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setUnitTypeTrn(String unitTypeTrn) {
        this.unitTypeTrn = unitTypeTrn;
    }

    @Override
    public String toString() {
        // Repeats getUnitNameTrn's rule, so any display of the object as a string shows the
        // translated name, or unitName when there is none.
        return unitNameTrn != null && !unitNameTrn.isEmpty() ? unitNameTrn : unitName;
    }
}
