package com.lanterel.smartfarm.modules.elnotor.applicationplans.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import app.farmer.model.ApplicationHistory;

import java.util.List;

/**
 * One applied input application in the history list (QueryContainer's GET_APPLICATION_PLAN_HISTORY).
 * Each row reaches this class as JSON keyed by the query's column names; the product columns are
 * comma-separated lists, one entry per product, in the same order.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DalmeLorHistoryData extends BaseEntity {

    /** The application's local row id. */
    @JsonField(name = {"historyId", "elnoTorApplicationLocalId"})
    public int historyId;
    @JsonField(name = {"applicationDate", "appliedDate"})
    public String applicationDate;
    @JsonField(name = {"productMixed", "chemicalsMixed"})
    public String productMixed;
    @JsonField(name = {"productNames", "nameTrnList"})
    public String productNames;
    /** The product types, shown in each product's type column. */
    @JsonField(name = {"doses", "agroChemicalTypeNameTrnList"})
    public String doses;
    @JsonField(name = {"unitAmounts", "appliedQuantityList"})
    public String unitAmounts;
    @JsonField(name = {"unitMeasures", "unitNameTrnList"})
    public String unitMeasures;
    /** The units of the schedule, used in place of unitMeasures when productTypeInfo is set. */
    @JsonField(name = {"productTypes", "scheduledUnitNameTrnList"})
    public String productTypes;
    public String productTypeInfo;
    public String applicationMethodName;
    public String applicationMethodNameTrn;
    public String applicationScheduleName;
    public String applicationScheduleNameTrn;
    @JsonIgnore
    public List<ApplicationHistory> historyItems;

    /** Each ...Trn getter gives the translated text, or the plain one when there is none. */
    public String getApplicationMethodNameTrn() {
        return applicationMethodNameTrn != null && !applicationMethodNameTrn.isEmpty() ? applicationMethodNameTrn : applicationMethodName;
    }

    public String getApplicationScheduleNameTrn() {
        return applicationScheduleNameTrn != null && !applicationScheduleNameTrn.isEmpty() ? applicationScheduleNameTrn : applicationScheduleName;
    }
}
