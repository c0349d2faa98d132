/*
 * Holds one static, hand-maintained array of model Class objects from the models package and hands
 * it out through a static getter. The getter returns the object the field currently holds, so
 * callers see whatever the field refers to at call time. Nothing here instantiates, inspects or
 * validates the listed classes. The array only records which classes belong to the set and in what
 * order. Adding a model to the set takes two steps: an import above and a matching entry in the
 * array literal, since an import alone does not put the class into the array.
 */
package com.lanterel.smartfarm.core.entity;

import com.lanterel.smartfarm.core.entity.models.ActiveIngredientMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityCategory;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityPlan;
import com.lanterel.smartfarm.core.entity.models.ActivitySchedule;
import com.lanterel.smartfarm.core.entity.models.ActivityTypeMaster;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalTypes;
import com.lanterel.smartfarm.core.entity.models.AlertSurvey;
import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.AllIsdCode;
import com.lanterel.smartfarm.core.entity.models.ApplicationChemical;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.core.entity.models.DalmeLor;
import com.lanterel.smartfarm.core.entity.models.ApplicationSchedule;
import com.lanterel.smartfarm.core.entity.models.ApplicationScheduleSurvey;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;
import com.lanterel.smartfarm.core.entity.models.BatchPool;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.CropCropStageMapping;
import com.lanterel.smartfarm.core.entity.models.CropInstruction;
import com.lanterel.smartfarm.core.entity.models.CropInstructionAttribute;
import com.lanterel.smartfarm.core.entity.models.CropInstructionMapping;
import com.lanterel.smartfarm.core.entity.models.CropIssueMapping;
import com.lanterel.smartfarm.core.entity.models.CropTypeChemicalMapping;
import com.lanterel.smartfarm.core.entity.models.CropTypeQualityParameters;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.CustomFormDataType;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;
import com.lanterel.smartfarm.core.entity.models.CustomFormTypeReference;
import com.lanterel.smartfarm.core.entity.models.CustomReportConfig;
import com.lanterel.smartfarm.core.entity.models.CustomerCare;
import com.lanterel.smartfarm.core.entity.models.DataType;
import com.lanterel.smartfarm.core.entity.models.DimensionMaster;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequestStatus;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.EventItemType;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.EventSubType;
import com.lanterel.smartfarm.core.entity.models.EventSubTypeMapping;
import com.lanterel.smartfarm.core.entity.models.EventSurvey;
import com.lanterel.smartfarm.core.entity.models.EventSurveyData;
import com.lanterel.smartfarm.core.entity.models.ExpenseLabour;
import com.lanterel.smartfarm.core.entity.models.ExpenseMachine;
import com.lanterel.smartfarm.core.entity.models.ExpenseMaterial;
import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;
import com.lanterel.smartfarm.core.entity.models.ExtendedQuery;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestAdditionalCharge;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestPlan;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimateSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestScheduleGradeWise;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSampleResults;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySampleValues;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTestsDetails;
import com.lanterel.smartfarm.core.entity.models.ElnoTorTag;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.FarmerTag;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.HarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.Inventory;
import com.lanterel.smartfarm.core.entity.models.IsdCode;
import com.lanterel.smartfarm.core.entity.models.IssueAction;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;
import com.lanterel.smartfarm.core.entity.models.ItemCost;
import com.lanterel.smartfarm.core.entity.models.ItemMaster;
import com.lanterel.smartfarm.core.entity.models.ItemTypeMaster;
import com.lanterel.smartfarm.core.entity.models.LabourMaster;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.LedgerHeads;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.LocationTypeMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.MachineMaster;
import com.lanterel.smartfarm.core.entity.models.MaterialMaster;
import com.lanterel.smartfarm.core.entity.models.MobileNetworkVendors;
import com.lanterel.smartfarm.core.entity.models.MoneyTypeMaster;
import com.lanterel.smartfarm.core.entity.models.PlotAdditionalAttribute;
import com.lanterel.smartfarm.core.entity.models.PriceMaster;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.QualityParametersOptions;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.ScreenFunctionalityMapping;
import com.lanterel.smartfarm.core.entity.models.ScreenMaster;
import com.lanterel.smartfarm.core.entity.models.SeedGrades;
import com.lanterel.smartfarm.core.entity.models.Seeds;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.models.SubVariety;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.SupplierType;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormLocationMapping;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.SyncLog;
import com.lanterel.smartfarm.core.entity.models.SynchTable;
import com.lanterel.smartfarm.core.entity.models.TableMappingMaster;
import com.lanterel.smartfarm.core.entity.models.TagCropTypeMapping;
import com.lanterel.smartfarm.core.entity.models.TagLocationMapping;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.models.USSDConfiguration;
import com.lanterel.smartfarm.core.entity.models.USSDFailureMessage;
import com.lanterel.smartfarm.core.entity.models.UnitConversion;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserInventory;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.UserSurveyData;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;

/**
 * Both members are static and the class keeps no per-instance state, so no instance is needed to
 * use it. The implicit public constructor still allows one to be created, but an instance gives
 * access to nothing beyond the same static members.
 */
public class EntityCollection {
    /**
     * Literal copy of the class name as text. It is not computed from the class, so renaming the
     * class leaves this value unchanged. As a compile-time constant it is inlined into any class
     * that references it, so changing it requires recompiling those classes too.
     */
    public static final String TAG = "EntityCollection";

    /**
     * Built once when the class is initialized. Elements keep exactly the written order, which is
     * neither alphabetical nor strictly grouped; for example, FarmerCrops sits between
     * ElnoTorQualitySampleValues and ElnoTorStages. Any loop over the array meets the classes in
     * that sequence. Appending a new entry at the end keeps every existing index stable, while
     * inserting one in the middle shifts all later indexes. The literal does not reject
     * duplicates, so a class listed twice is yielded twice. A class left out is simply absent.
     */
    public static Class[] entityCollection = {ActiveIngredientMaster.class, ActivityAttributeDataType.class, ActivityAttributesMaster.class,
            ActivityCategory.class, ActivityMaster.class, ActivityTypeMaster.class, AgroChemicalDetails.class, AgroChemicalTypes.class,
            Alerts.class, AlertType.class, ApplicationChemical.class, ApplicationMethodMaster.class, DalmeLor.class,
            ApplicationSchedule.class, ApplicationScheduleSurvey.class, AttributeValueMaster.class, Company.class, CompanyLookupValues.class,
            CropCropStageMapping.class, CropIssueMapping.class, Crops.class, CropTypeChemicalMapping.class, CropTypeQualityParameters.class,
            CustomFormMapping.class, DataType.class, DimensionMaster.class, Event.class, EventItemType.class,
            EventParticipant.class, EventSurvey.class, EventSurveyData.class, ExpenseLabour.class, ExpenseMachine.class,
            ExpenseMaterial.class, ExpenseTypeMaster.class, EventSubType.class, EventSubTypeMapping.class, EventFarmerSurvey.class,
            EventFarmerSurveyData.class,ElnoTorActivities.class, ElnoTorActivityAttributes.class, ElnoTorApplicationChemicals.class,
            ElnoTorApplications.class, ElnoTorApplicationSurvey.class, ElnoTorApplicationSurveyData.class, ElnoTorExpense.class,
            ElnoTorHarvestPlan.class, ElnoTorHarvestReestimate.class, ElnoTorHarvests.class, ElnoTorHarvestSchedule.class,
            ElnoTorHarvestsQuality.class,ElnoTorLabSample.class, ElnoTorLabSampleResults.class, ElnoTorQualitySample.class,
            ElnoTorQualitySampleValues.class, FarmerCrops.class, ElnoTorStages.class, ElnoTorStripTests.class, ElnoTorStripTestsDetails.class,
            ElnoTorTag.class, Farmers.class, FarmerSeeds.class, FarmerSurvey.class, FarmerSurveyData.class, FarmerTag.class,
            FileMaster.class, GeoMaster.class, Inventory.class, IssueAction.class, IssueKMDB.class, ItemMaster.class,
            ItemTypeMaster.class, LabourMaster.class, Lands.class, LocationMaster.class, LocationTypeMaster.class,
            LookupValues.class, MachineMaster.class, MaterialMaster.class, QualityMaster.class, QualityParametersOptions.class,
            ScreenFunctionalityMapping.class, ScreenMaster.class, SeedGrades.class, Seeds.class, SignedUser.class, SKUTypeMaster.class,
            Stages.class, Suppliers.class, SurveyFormAttributeGroups.class, SurveyFormAttributeMaster.class, SurveyFormLocationMapping.class,
            SurveyFormMaster.class, SynchTable.class, SyncLog.class, TableMappingMaster.class, TagCropTypeMapping.class,
            TagLocationMapping.class, TagMaster.class, UnitMaster.class, UserInventory.class, UserOperation.class, Users.class,
            UserSurvey.class, UserSurveyData.class, UserTransactions.class, VehicleMaster.class, CustomerCare.class, MoneyTypeMaster.class,
            SupplierLedger.class, UserLedger.class, ItemCost.class, PriceMaster.class, ExtendedQuery.class, DisbursementRequest.class,
            DisbursementDelivery.class, DisbursementRequestStatus.class, LedgerHeads.class, CropInstruction.class, CropInstructionAttribute.class,
            CropInstructionMapping.class, SubVariety.class, PlotAdditionalAttribute.class, UnitConversion.class, ElnoTorHarvestSurveyData.class,
            SupplierType.class, BatchConfiguration.class, ElnoTorHarvestScheduleGradeWise.class, BatchPool.class, IsdCode.class,
            ActivityPlan.class, ActivitySchedule.class, HarvestSchedule.class, ElnoTorHarvestReestimateSurvey.class, AlertSurvey.class,
            CustomFormTypeReference.class, CustomFormDataType.class, CustomReportConfig.class, MobileNetworkVendors.class, USSDConfiguration.class,
            USSDFailureMessage.class, AdditionalChargeConfiguration.class, ElnoTorHarvestAdditionalCharge.class, AllIsdCode.class};

    /**
     * The field is public, static and not final, so any code can reassign it or overwrite its
     * elements. Either change is visible to every later caller of this getter. The getter hands
     * back the field's reference rather than a copy, so repeated calls return the same array
     * object until the field is reassigned. A caller that writes into the returned array changes
     * what all other callers see.
     */
    public static Class[] getEntityCollection() {
        // No null check is needed while the field keeps its initializer. If the field were
        // reassigned to null, that null would be passed straight through to the caller.
        return entityCollection;
    }
}
