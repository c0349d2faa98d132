/*
 * Runs one full two-way sync of the field database as a foreground IntentService. onHandleIntent
 * checks the stored token, then pushes unsynced local records through a FarmDataStore. It then
 * drains a secondary encrypted database, pulls the master tables, and, when every master table
 * succeeded, pulls farmer and transaction data and handles the external database backup before
 * checking for an app update. Each step reports text through MasterDataSyncer.publishMessage,
 * which a listener installed in onHandleIntent forwards to the static updateUIListener and
 * syncListener. The shared cancelRequested flag is read between stages, so a cancelled run skips
 * whatever has not yet started. Table indexes are dropped before the work and rebuilt in a finally
 * block.
 */
package com.lanterel.smartfarm.core.services;

import com.lanterel.smartfarm.core.entity.dto.ActiveIngredientMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ActivityAttributesMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ActivityCategoryDTO;
import com.lanterel.smartfarm.core.entity.dto.ActivityMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ActivityTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.AdditionalChargeConfigurationDTO;
import com.lanterel.smartfarm.core.entity.dto.AgroChemicalDetailsDTO;
import com.lanterel.smartfarm.core.entity.dto.AgroChemicalTypesDTO;
import com.lanterel.smartfarm.core.entity.dto.AlertTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.ApplicationMethodMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.AttributeValueMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.BatchConfigurationDTO;
import com.lanterel.smartfarm.core.entity.dto.CropInstructionMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.CropsDTO;
import com.lanterel.smartfarm.modules.customreports.CustomReportDto;
import com.lanterel.smartfarm.core.entity.dto.CustomerCareDTO;
import com.lanterel.smartfarm.core.entity.dto.DalmeLorDTO;
import com.lanterel.smartfarm.core.entity.dto.DataTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.DimensionMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestStatusDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.dto.EventSubTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.ExpenseTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.GeoMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.HarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.dto.IsdCodeDTO;
import com.lanterel.smartfarm.core.entity.dto.IssueKMDBDTO;
import com.lanterel.smartfarm.core.entity.dto.ItemCostDTO;
import com.lanterel.smartfarm.core.entity.dto.ItemMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ItemTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.LabourMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.LedgerHeadsDTO;
import com.lanterel.smartfarm.core.entity.dto.LocationMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.LocationTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.MachineMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.MaterialMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.MobileNetworkVendorsDTO;
import com.lanterel.smartfarm.core.entity.dto.MoneyTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.PriceMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.QualityParametersOptionsDTO;
import com.lanterel.smartfarm.core.entity.dto.SKUTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ScheduledActivityPlanMobileDTO;
import com.lanterel.smartfarm.core.entity.dto.ScreenMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.SeedsDTO;
import com.lanterel.smartfarm.core.entity.dto.StagesDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.SuppliersDTO;
import com.lanterel.smartfarm.core.entity.dto.SurveyFormAttributeGroupsDTO;
import com.lanterel.smartfarm.core.entity.dto.SurveyFormMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.TableMappingMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.TagMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.USSDConfigurationDTO;
import com.lanterel.smartfarm.core.entity.dto.UnitConversionDTO;
import com.lanterel.smartfarm.core.entity.dto.UnitMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.UserOperationDTO;
import com.lanterel.smartfarm.core.entity.dto.UsersDTO;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.core.entity.metadata.ContentDTO;
import android.app.ActivityManager;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.AlertsDTO;
import com.lanterel.smartfarm.core.entity.dto.DisbursementDeliveryDTO;
import com.lanterel.smartfarm.core.entity.dto.EventDTO;
import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.EventItemTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.EventParticipantDTO;
import com.lanterel.smartfarm.core.entity.dto.EventSubTypeMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.EventSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.EventSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.ExpenseLabourDTO;
import com.lanterel.smartfarm.core.entity.dto.ExpenseMachineDTO;
import com.lanterel.smartfarm.core.entity.dto.ExpenseMaterialDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivitiesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivityAttributesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationChemicalsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorExpenseDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestsQualityDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleResultsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleValuesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStagesDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSeedsDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.LandsDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerOnRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.SeedDetailsDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UploadFileDTO;
import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.dto.ValidTokenDto;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.AlertMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.AlertSurveyMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorExpensesMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestReestimateMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestScheduleMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestsMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorLabSampleMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorStageMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventFarmerSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventFarmerSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventItemTypeDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventParticipantDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventSubTypeMappingDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IExpenseLabourDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IExpenseMachineDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IExpenseMaterialDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorActivityAttributesDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationChemicalsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorLabSampleResultsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorQualitySampleValuesDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorTagDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmerCropsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmerSeedsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmerSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmerTagDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmersDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ILocationMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserInventoryDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IssueActionMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.LandMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.UserTransactionMapper;
import com.lanterel.smartfarm.core.entity.models.ActiveIngredientMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityCategory;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityPlan;
import com.lanterel.smartfarm.core.entity.models.ActivityTypeMaster;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalTypes;
import com.lanterel.smartfarm.core.entity.models.AlertSurvey;
import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.core.entity.models.DalmeLor;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;
import com.lanterel.smartfarm.core.entity.models.BatchPool;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.CropInstructionMapping;
import com.lanterel.smartfarm.core.entity.models.Crops;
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
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestAdditionalCharge;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSampleResults;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySampleValues;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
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
import com.lanterel.smartfarm.core.entity.models.PriceMaster;
import com.lanterel.smartfarm.core.entity.models.ProgressEntity;
import com.lanterel.smartfarm.core.entity.models.QualityParametersOptions;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.ScreenMaster;
import com.lanterel.smartfarm.core.entity.models.Seeds;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.SupplierType;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.TableMappingMaster;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.models.USSDConfiguration;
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
import com.lanterel.smartfarm.core.utils.TableUtil;
import com.lanterel.smartfarm.modules.base.ILanguageDelegate;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.EncryptedDatabaseHelper;
import app.database.EntityQueries;
import app.database.LocalDataRepository;
import db.query.SelectQuery;
import db.query.QueryBuilder;
import app.data.query.UnitConversionHelper;
import app.network.ApiClient;
import app.repository.ApkUpdater;
import app.repository.AppContextHolder;
import app.repository.AuthApi;
import app.repository.FarmSyncRepository;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.repository.Marker;
import app.repository.DataSyncer;
import app.sync.transaction.listener.SyncProgressCallback;
import app.repository.TransactionSink;
import app.repository.UpdateStateListener;
import app.repository.UserTransactionSync;
import app.repository.ProgressListener;
import app.sync.EntitySyncBase;
import app.sync.SyncEnvironment;
import app.sync.MasterDataSyncer;
import app.sync.event.EventSyncManager;
import app.unsynced.list.SyncStatusChecker;
import app.util.AppUtils;
import app.util.PrefsHelper;

import app.analytics.AnalyticsLogger;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.mapstruct.factory.Mappers;

/**
 * As an IntentService, each start intent is handled on a single worker thread in arrival order,
 * and the service stops itself once the queue is empty. ILanguageDelegate supplies the setLanguage
 * default used to localize the service context before any string is read.
 */
public class SyncService extends IntentService implements ILanguageDelegate {

    public static final String TAG = SyncService.class.getName();
    /**
     * Assigned from appController at the top of each onHandleIntent run. Every push method, the
     * index drop and the index rebuild go through it, so none of them may run before that
     * assignment.
     */
    public DatabaseHelper dbHelper;
    /**
     * Pull engine and message hub for the run. Its publishMessage feeds the listener set up in
     * onHandleIntent, and its apiClient and context serve every pull call in pullMasterData and
     * pullFarmerAndTransactionData.
     */
    public MasterDataSyncer progressReporter;
    /**
     * Set from the mCancleSyncTask extra of each intent and forced true in onDestroy. Stages test
     * it only at their boundaries, so a pull or push that has already begun runs to its end before
     * the flag takes effect.
     */
    public boolean cancelRequested = false;
    /**
     * Network checker used by several push methods and by the final status checks. The pulls ask
     * progressReporter.apiClient instead, so the two may be asked at slightly different moments.
     */
    public ApiClient connectivityChecker;
    /**
     * Signed-in user read in attachBaseContext. It picks the service locale and, when present,
     * supplies the userid extra for both file upload services.
     */
    public Users currentUser;
    /**
     * Sends the batch of user transactions built in pushAllPendingData; it is rebuilt for every
     * intent.
     */
    public TransactionSink userTransactionSender;
    /**
     * Holds the intent that last started PullImagesService.
     */
    public Intent mIntent;
    /**
     * Application object captured in attachBaseContext. onHandleIntent dereferences it right away
     * to get the database helper and build the network client.
     */
    public AppController appController;
    /**
     * Base context wrapped with the chosen language. It is used for preference reads and handed to
     * MasterDataSyncer, so pull messages resolve in that language.
     */
    public Context baseContext;
    /**
     * Static so a screen can register before the service starts. It receives every progress
     * message through onComplete and is also passed to the update check. The value stays across
     * service instances until something reassigns it.
     */
    public static SyncProgressCallback syncListener;
    /**
     * Static listener that receives objModelProgress, carrying the latest message, on every
     * report.
     */
    public static ProgressListener updateUIListener;
    /**
     * One progress object reused for every message. Each report overwrites its message before
     * updateUI, so a listener that keeps the reference only ever sees the newest text.
     */
    public ProgressEntity objModelProgress = null;

    /**
     * Passes the class name as the worker thread name that IntentService requires.
     */
    public SyncService() {
        super(SyncService.class.getName());
    }

    /**
     * Builds a password-protected zip of the external database in the backup folder and uploads
     * every file found there. It returns the uploaded flag of the last parsed response.
     * backupstatus chooses between the success and failure labels of the archive name, and
     * usermismatch overrides both with the user-mismatch label. Company id, user id and a
     * yyyyMMdd_HHmmss timestamp follow the label. Without network it does nothing and returns
     * false.
     */
    public final boolean backupAndUploadExternalDb(boolean backupstatus, boolean usermismatch) {
        AppContextHolder helper = new AppContextHolder(baseContext);
        boolean backupuploadstatus = false;
        // Cleanup, zip and upload all sit behind this check. Offline, no file is deleted or
        // created.
        if (helper.helper != null && helper.helper.isNetworkAvailable()) {
            String smartfarmpath = Environment.getExternalStorageDirectory() + helper.context.getString(R.string.backuppathexternal);
            File smfDir = new File(smartfarmpath);
            // Earlier backups are deleted first, so the upload loop below normally finds only the
            // archive made in this call. listFiles gives null when the folder does not exist, and
            // the null check covers that case.
            File[] smartfarmFiles = smfDir.listFiles();
            if (smartfarmFiles != null) {
                for (File file : smartfarmFiles) {
                    if (file != null) {
                        file.delete();
                    }
                }

            }
            // The archive name needs the current user's id, so without a user no archive is built.
            // The upload pass below still runs over whatever the folder holds.
            if (helper.app.getCurrentUser() != null) {
                // Locale.US keeps the timestamp digits in ASCII whatever the device language is,
                // so the file name stays predictable.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String timeStamp = simpleDateFormat.format(new Date());
                // Example: with backupstatus true and usermismatch false, the name is the success
                // label, then company id, user id and timestamp, joined by underscores, with .zip
                // added when the archive is written.
                String backupFilename = (backupstatus) ? "Acme_Fieldapp_External_Success_" + helper.app.getCompanyId() + "_" + helper.app.getCurrentUser().getUserId() + "_" + timeStamp
                        : "Acme_Fieldapp_External_Failure_" + helper.app.getCompanyId() + "_" + helper.app.getCurrentUser().getUserId() + "_" + timeStamp;
                // A user mismatch wins over both success and failure, so the name never claims
                // success for data from another user.
                if (usermismatch) {
                    backupFilename = "Acme_Fieldapp_External_USER_Mismatch_" + helper.app.getCompanyId() + "_" + helper.app.getCurrentUser().getUserId() + "_" + timeStamp;
                }
                try {
                    File dir = new File(Environment.getExternalStorageDirectory() + helper.context.getString(R.string.backuppathexternal));
                    // mkdirs creates any missing parents too; the cleanup above may have left the
                    // folder absent if it never existed.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    DatabaseHelper dbhelper = helper.app.getDatabaseHelper();
                    // The source is the database file at the root of external storage, not the
                    // app's internal database file.
                    String currentDBPath = Environment.getExternalStorageDirectory() + "/Acme_Fieldapp.db";
                    // The zip password is a lookup value found by two resource keys. When the
                    // value is missing or empty, no archive is written, so an unprotected copy is
                    // never produced.
                    LookupValues lookupValues = dbhelper.findLookupValues(helper.context.getString(R.string.lookUpValues_zip_file_password), helper.context.getString(R.string.mobile_config));
                    if (lookupValues != null && lookupValues.getLongCode() != null && !lookupValues.getLongCode().equals("")) {
                        AppUtils.zipFileWithPassword(currentDBPath, Environment.getExternalStorageDirectory() + helper.context.getString(R.string.backuppathexternal) + backupFilename + ".zip", lookupValues.getLongCode());
                    }
                } catch (Exception exception) {
                    // Any lookup or zip failure ends only this block. The method still goes on to
                    // upload what the folder holds.
                    String msg = exception + "";
                }

            }

            // Rechecked so no upload is attempted if the connection dropped while the archive was
            // being written.
            if (helper.helper != null && helper.helper.isNetworkAvailable()) {
                UploadFileDTO uploadFileDTO = new UploadFileDTO();
                String uploadPath = Environment.getExternalStorageDirectory() + helper.context.getString(R.string.backuppathexternal);
                String url = helper.context.getString(R.string.transaction_fileUpload);
                File f = new File(uploadPath);
                String[] files = f.list();
                if (files != null) {
                    for (String name : files) {
                        try {
                            // Each file name fills the upload URL template together with the
                            // MOBILEDBBACKUPSMARTFARM type, and the file is read from the backup
                            // folder.
                            HashMap<String, Object> imageUploadStatus = helper.helper.uploadFile(String.format(url, "MOBILEDBBACKUPSMARTFARM", name), uploadPath, name);
                            // A null result, a status other than 200 or an empty body skips that
                            // file without stopping the others.
                            if (imageUploadStatus == null || !imageUploadStatus.get("http-status").equals(200)) {
                                continue;
                            }
                            String uploadResponse = (String) imageUploadStatus.get("http-response");
                            if (uploadResponse == null || uploadResponse.isEmpty()) {
                                continue;
                            }
                            // Parsed with LoganSquare. The result replaces uploadFileDTO, so the
                            // flag from a later successful file overwrites an earlier one.
                            uploadFileDTO = LoganSquare.parse(uploadResponse, UploadFileDTO.class);
                        } catch (Exception exception) {
                            continue;
                        }

                        if (uploadFileDTO != null) {
                            try {
                                Context appContext = helper.context;
                                boolean isUploaded = uploadFileDTO.getUploaded();
                                // onHandleIntent reads the externaldbpushed preference to skip
                                // syncSecondaryDb and the migration block on later runs. apply
                                // writes it asynchronously.
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
                                editor.putBoolean("externaldbpushed", isUploaded);
                                editor.apply();
                            } catch (Exception exception) {

                            }
                        }
                    }
                }
                // Takes the flag of the last response parsed, or of the empty DTO created above
                // when no file produced a response.
                backupuploadstatus = uploadFileDTO.getUploaded();
            }
        }

        return backupuploadstatus;
    }


    /**
     * Applies the user's preferred language to the service context.
     *
     * @param base Context
     */
    @Override
    public void attachBaseContext(Context base) {
        if (base != null) {
            // Android calls attachBaseContext before onCreate, so appController and currentUser
            // are already set when onCreate and onHandleIntent run.
            appController = (AppController) base.getApplicationContext();
            currentUser = appController.getCurrentUser();
            // Set the chosen language.
            if (currentUser != null) {
                baseContext = setLanguage(base, currentUser.getPreferredLanguageCode());
            } else {
                // With no signed-in user the service uses English strings.
                baseContext = setLanguage(base, "en");
            }
        }
        // super receives the wrapped context, so getString inside this service resolves in the
        // chosen language.
        super.attachBaseContext(baseContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Promotion to the foreground happens only above API level 25. On older releases the
        // service runs without a notification.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = getSystemService(NotificationManager.class);

                // The channel is looked up first, so it is created only once per install. Android
                // keeps a channel's existing importance and sound settings even if the values
                // below change later.
                NotificationChannel mChannel = notificationManager.getNotificationChannel("com_acme_fieldapp");
                if (mChannel == null) {
                    // High importance, but with lights, vibration and sound turned off, so the
                    // ongoing status notice stays quiet.
                    mChannel = new NotificationChannel("com_acme_fieldapp", "Fieldapp", NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setDescription("description");
                    mChannel.enableLights(false);
                    mChannel.enableVibration(false);
                    mChannel.setSound(null, null);
                    notificationManager.createNotificationChannel(mChannel);
                }
            }

            NotificationCompat.Builder mBuilder;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mBuilder =
                        new NotificationCompat.Builder(this, "com_acme_fieldapp")
                                .setOngoing(true)
                                .setChannelId("com_acme_fieldapp")
                                .setLocalOnly(true)
                                .setSmallIcon(R.drawable.ic_smartfarm_notif)
                                .setContentTitle(getString(R.string.lbl_syncStatus))
                                .setContentText("")
                                .setAutoCancel(true)
                                .setSound(null)
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
            } else {
                mBuilder =
                        new NotificationCompat.Builder(this, "com_acme_fieldapp")
                                .setOngoing(true)
                                .setChannelId("com_acme_fieldapp")
                                .setLocalOnly(true)
                                .setSmallIcon(R.drawable.ic_smartfarm_notif)
                                .setContentTitle(getString(R.string.lbl_syncStatus))
                                .setContentText("")
                                .setAutoCancel(true)
                                .setCategory(NotificationCompat.CATEGORY_STATUS);
            }
            // Notification id 1 is the foreground notification. The builder's channel id must
            // match the channel registered above, or the notification is not shown on Android 8.0
            // and later.
            startForeground(1, mBuilder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the sync-state preferences kept by PrefsHelper once the service is torn down.
        PrefsHelper.resetSyncState(this);
        // The UserTransactionSync built here is not stored.
        new UserTransactionSync(this);
        // Setting the flag makes any stage check still pending in a running onHandleIntent skip
        // its work.
        cancelRequested = true;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            try {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // An intent without the extra sets the flag back to false, since getBoolean
                    // defaults to false. A true value makes every later stage skip, so that run
                    // only sets up, reports the start, and drops and rebuilds indexes.
                    cancelRequested = extras.getBoolean("mCancleSyncTask");
                }
                new UserTransactionSync(this);
            } catch (Exception ignore) {
            }
        }
        try {
            // All collaborators are rebuilt for each intent. Only the static listeners, the
            // EntityQueries fields and the DataSyncer singleton carry over between runs.
            dbHelper = appController.getDatabaseHelper();
            progressReporter = new MasterDataSyncer(baseContext);
            // EntityQueries keeps the controller and database in static fields. They must be set
            // here before syncSecondaryDb reads strip tests, locations and user transactions
            // through it.
            EntityQueries.appController = appController;
            EntityQueries.store = DatabaseHelper.getInstance(appController);
            connectivityChecker = new ApiClient(appController);
            userTransactionSender = new UserTransactionSync(this);
            objModelProgress = new ProgressEntity();
            // Every publishMessage call ends here and fans out to both static listeners. Either
            // listener may be null and is then skipped, so the service runs the same with no
            // screen attached.
            progressReporter.listener = new Marker() {
                public void reportTriggered(final String info) {
                    if (updateUIListener != null) {
                        objModelProgress.setMessage(info);
                        updateUIListener.updateUI(objModelProgress);
                    }

                    if (syncListener != null) {
                        syncListener.onComplete(info);
                    }
                }
            };

            progressReporter.publishMessage(getString(R.string.sync_started));

            AuthApi authApi = new AuthApi(this, dbHelper);
            // One FarmDataStore instance serves every push method of this run.
            FarmDataStore dataStore = new FarmerRepositoryImpl(appController);
            // Indexes are dropped here and rebuilt in the finally block. That block runs on every
            // exit, including the early return after failed authentication.
            TableUtil.dropIndex(dbHelper);
            // A rejected or unverifiable token ends the run before any data moves. Authentication
            // is skipped entirely when cancellation was requested, and the stages below then skip
            // as well.
            if (!cancelRequested && !authenticateUser(authApi)) {
                stopSelf();
                return;
            }
            if (!cancelRequested) {
                // Pushes run before pulls, so local edits reach the server before master and
                // farmer data are refreshed.
                pushAllPendingData(dataStore);
                boolean isExternalDbPushed = PreferenceManager.getDefaultSharedPreferences(baseContext).getBoolean("externaldbpushed", false);
                // The secondary database is pushed on every run until a backup upload has marked
                // it pushed.
                if (!isExternalDbPushed) {
                    syncSecondaryDb();
                }
            }
            if (!cancelRequested) {
                // An empty list asks pullMasterData for every table. The result names the tables
                // that failed.
                List<String> tablesSyncFailure = pullMasterData(new ArrayList<String>());
                if (tablesSyncFailure.isEmpty()) {
                    progressReporter.publishMessage(getString(R.string.info_masterDataPulledCompleted));
                } else {
                    // The retry notice is published before the failure branch below adds its own
                    // message.
                    progressReporter.publishMessage(getString(R.string.info_retrymasterDataSyncInProgress));
                }
                // Only a master pull with no failed table continues to the FCM token, GDPR flags,
                // farmer pull, backup and images. A single failed table leaves the farmer data
                // untouched this run.
                if (tablesSyncFailure.isEmpty()) {
                    // updateFcmToken and updateGdprSettings run inside the method-wide try, so an
                    // exception from either skips the farmer pull and everything after it.
                    updateFcmToken();
                    updateGdprSettings();
                    // Records that master data completed. The failure branch below reads this flag
                    // on later runs.
                    PrefsHelper.setMasterDataPullCompleted(getApplicationContext(), true);
                    pullFarmerAndTransactionData();
                    boolean isExternalDbPushed = PreferenceManager.getDefaultSharedPreferences(baseContext).getBoolean("externaldbpushed", false);
                    // Migration and backup need both an existing external database file and no
                    // earlier successful push of it.
                    if (!isExternalDbPushed && new File(EncryptedDatabaseHelper.getExternalDbPath()).exists()) {
                        boolean backupstatus = false;
                        boolean usermismatch = true;
                        // When the user check fails, backupstatus stays false and usermismatch
                        // stays true. The archive then gets the user-mismatch name and the
                        // external file is kept.
                        if (AppUtils.isSignedInUser(appController)) {
                            boolean secondarySyncSucceeded = true;
                            SyncStatusChecker statusChecker = new SyncStatusChecker();
                            // An empty result from checkSyncState means nothing is left unsynced,
                            // and only then are approved records copied. Any remaining item marks
                            // the secondary sync as failed.
                            if (statusChecker.checkSyncState(this, dbHelper).isEmpty()) {
                                progressReporter.publishMessage("Secondary db Sync completed");
                                progressReporter.publishMessage("Data migration in progress");
                                dbHelper.copyApprovedRecords();
                                progressReporter.publishMessage("Data migration completed");
                            } else {
                                progressReporter.publishMessage("Sync failed in  secondary db");
                                secondarySyncSucceeded = false;
                            }
                            backupstatus = secondarySyncSucceeded;
                            usermismatch = false;
                        }
                        // The external file is deleted only when the secondary sync succeeded and
                        // the backup upload reports the archive as uploaded. Any other outcome
                        // keeps the file for the next run.
                        boolean backuploadstatus = backupAndUploadExternalDb(backupstatus, usermismatch);
                        if (backupstatus && backuploadstatus) {
                            String externalDBPath = EncryptedDatabaseHelper.getExternalDbPath();
                            File sfkDatabaseFile = new File(externalDBPath);
                            if (sfkDatabaseFile.exists()) {
                                sfkDatabaseFile.delete();
                            }
                        }
                    }
                    // The image pull starts only when no started PullImagesService is found, so
                    // two image pulls never run side by side.
                    if (!isPullImagesServiceRunning()) {
                        mIntent = new Intent(this, PullImagesService.class);
                        startService(mIntent);
                    }
                } else {
                    // The completion flags are cleared only when master data has never fully
                    // pulled. A device that completed once keeps both flags after a later partial
                    // failure.
                    if (!PrefsHelper.isMasterDataPullCompleted(baseContext)) {
                        PrefsHelper.setMasterDataPullCompleted(getApplicationContext(), false);
                        PrefsHelper.setSyncCompleted(baseContext, false);
                    }
                    boolean isNetworkConnected = connectivityChecker.isNetworkAvailable();

                    // Offline, the no-internet message is published. Online, the try-again message
                    // follows the retry notice published above.
                    if (!isNetworkConnected) {
                        AppUtils.pickerShowing = true;
                        progressReporter.publishMessage(getString(R.string.internetNotWorking));
                    } else if (!tablesSyncFailure.isEmpty()) {
                        // The joined string is not used.
                        StringUtils.join(tablesSyncFailure, ",");
                        progressReporter.publishMessage(getString(R.string.info_masterDataTryAgain));
                    } else {
                        AppUtils.pickerShowing = true;
                        progressReporter.publishMessage(getString(R.string.configdatamissing));
                    }
                }
            }
            if (!cancelRequested) {
                // The update check runs last and is skipped when cancellation was requested.
                startBackgroundTask();
            }
        } catch (Exception ignore) {
        } finally {
            // Rebuilds the indexes dropped earlier on every exit path, including the early return
            // after failed authentication.
            TableUtil.createIndex(dbHelper);
        }
    }

    /**
     * Asks ApkUpdater to look for a newer build, passing the static syncListener so the listener
     * can follow that step. The finish callback is empty, so nothing in this service reacts when
     * the update work ends.
     */
    public final void startBackgroundTask() {
        ApkUpdater updateApp = new ApkUpdater(this, appController);
        updateApp.listener = new UpdateStateListener() {
            @Override
            public void processUpdatedFinish() {
            }
        };
        updateApp.checkForUpdate(syncListener, false);
    }

    /**
     * Pulls farmer-side data in a fixed order, then publishes a single final status. Only the
     * farmer list decides success; the other pulls ignore their results. Exceptions from any of
     * them are dropped here, so the final status is still reported.
     */
    public final void pullFarmerAndTransactionData() {
        boolean isNetworkConnected = false;
        boolean isFarmerDataPulled = false;
        try {
            if (!cancelRequested) {
                progressReporter.publishMessage(getString(R.string.farmerdatasyncinprogress));
                String farmerAction = progressReporter.context.getString(R.string.transaction_farmerDataList);
                // Offline counts as a failed farmer pull without a server call. The farmer list is
                // what later marks sync complete, so this flag controls the final message.
                isFarmerDataPulled = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(farmerAction, new ParameterizedType<ContentDTO<FarmerDTO>>() {}, Farmers.class) : false;
            }
            if (!cancelRequested) {
                String surveyAction = progressReporter.context.getString(R.string.transaction_userSurvey);
                if (progressReporter.apiClient.isNetworkAvailable()) {
                    // User surveys are pulled only when online, and their result does not affect
                    // the final status.
                    progressReporter.pullPagedEntities(surveyAction, new ParameterizedType<ContentDTO<UserSurveyDTO>>() {}, UserSurvey.class);
                }
            }

            if (!cancelRequested) {
                progressReporter.publishMessage(getString(R.string.checkingmiscdatatosync));
                // Suppliers come first; inventory depends on the home_inv visibility flag inside
                // pullSupplierAndInventory.
                pullSupplierAndInventory();
                String ledgerAction = progressReporter.context.getString(R.string.transaction_userLedger);
                if (progressReporter.apiClient.isNetworkAvailable()) {
                    progressReporter.pullPagedEntities(ledgerAction, new ParameterizedType<ContentDTO<UserLedgerDTO>>() {}, UserLedger.class);
                }
                // Unlike its neighbours, this call has no network check of its own here.
                progressReporter.pullSupplierLedger(0);
                String requestAction = progressReporter.context.getString(R.string.master_disbursementRequest);
                if (progressReporter.apiClient.isNetworkAvailable()) {
                    progressReporter.pullPagedEntities(requestAction, new ParameterizedType<ContentDTO<DisbursementRequestDTO>>() {}, DisbursementRequest.class);
                }
                String deliveryAction = progressReporter.context.getString(R.string.master_disbursementDelivery);
                if (progressReporter.apiClient.isNetworkAvailable()) {
                    progressReporter.pullPagedEntities(deliveryAction, new ParameterizedType<ContentDTO<DisbursementDeliveryDTO>>() {}, DisbursementDelivery.class);
                }
                // Events and sub-types come next, then any files still pending on the device.
                pullHomeEventsAndSubTypes();
                progressReporter.syncPendingFiles();
                String chargeAction = progressReporter.context.getString(R.string.additionalChargeConfigurtion);
                if (progressReporter.apiClient.isNetworkAvailable()) {
                    progressReporter.pullPagedEntities(chargeAction, new ParameterizedType<ContentDTO<AdditionalChargeConfigurationDTO>>() {}, AdditionalChargeConfiguration.class);
                }
                // String.format with no arguments returns the template string itself, so the
                // resource text is used as is.
                String format = String.format(progressReporter.context.getString(R.string.transaction_pullElnoTorHarvestScheduleListAll));
                if (progressReporter.apiClient.isNetworkAvailable()) {
                    progressReporter.pullPagedEntities(format, new ParameterizedType<ContentDTO<ElnoTorHarvestScheduleDTO>>() {}, ElnoTorHarvestSchedule.class);
                }
            }

        } catch (Exception ignore) {
        }

        // The network is tested again after the pulls, so a connection lost near the end reports
        // the no-internet message even if the farmer list arrived.
        isNetworkConnected = connectivityChecker.isNetworkAvailable();
        if (!isNetworkConnected) {
            AppUtils.pickerShowing = true;
            progressReporter.publishMessage(getString(R.string.internetNotWorking));
        } else if (!isFarmerDataPulled) {
            AppUtils.pickerShowing = true;
            progressReporter.publishMessage(getString(R.string.farmerinfonotretrived));
        } else {
            // Sync is marked complete either way. While UploadUnSyncedFilesService is still
            // running, the message says images are still going and the sync state is not reset.
            if (isUploadServiceRunning()) {
                PrefsHelper.setSyncCompleted(baseContext, true);
                progressReporter.publishMessage(getString(R.string.datasynccompletedimageinprog));
            } else {
                PrefsHelper.setSyncCompleted(baseContext, true);
                progressReporter.publishMessage(getString(R.string.dataimagesyncompleted));
                // Full completion also resets the sync-state preferences, as onDestroy does.
                PrefsHelper.resetSyncState(this);
            }
        }

    }

    /**
     * Pulls suppliers when online, then pulls user inventory only if the home_inv operation is
     * visible for this user. A missing operation row counts as hidden.
     */
    public final void pullSupplierAndInventory() {
        String supplierAction = progressReporter.context.getString(R.string.transaction_supplierMaster);
        if (progressReporter.apiClient.isNetworkAvailable()) {
            progressReporter.pullPagedEntities(supplierAction, new ParameterizedType<ContentDTO<SuppliersDTO>>() {}, Suppliers.class);
        }
        // Reads the UserOperation rows pulled in the sixth master step, so this depends on
        // pullMasterData having run first.
        UserOperation uiSettings = dbHelper.getUserOperation("home_inv");
        if (!cancelRequested && uiSettings != null && uiSettings.isVisible()) {
            progressReporter.pullUserInventory();
        }
    }

    /**
     * Pulls events and event sub-types only when the home_event operation is visible. It swallows
     * its own exceptions, so pullFarmerAndTransactionData goes on to pending files and the later
     * pulls.
     */
    public final void pullHomeEventsAndSubTypes() {
        try {
            UserOperation uiSettings = dbHelper.getUserOperation("home_event");
            if (!cancelRequested && uiSettings != null && uiSettings.isVisible()) {
                // The events action gets a literal 1 appended to its resource string before the
                // pull.
                String eventsAction = progressReporter.context.getString(R.string.transaction_events) + "1";
                if (progressReporter.apiClient.isNetworkAvailable()) {
                    progressReporter.pullPagedEntities(eventsAction, new ParameterizedType<ContentDTO<EventDTO>>() {}, Event.class);
                }
                String subTypeAction = progressReporter.context.getString(R.string.transaction_eventSubType);
                if (progressReporter.apiClient.isNetworkAvailable()) {
                    progressReporter.pullPagedEntities(subTypeAction, new ParameterizedType<ContentDTO<EventSubTypeDTO>>() {}, EventSubType.class);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * An empty list means a full pull, so every table is requested. Otherwise only classes whose
     * table name is in the list run. Example: a list holding just
     * TableUtil.getTableName(Crops.class) runs the Crops step and skips the rest.
     */
    public final boolean isTableSyncRequested(List<String> failedTables, Class<?> clazz) {
        return failedTables.isEmpty() || failedTables.contains(TableUtil.getTableName(clazz)) ? Boolean.TRUE : false;
    }

    /**
     * Publishes the step counter and, on failure, appends the table name to the caller's list.
     * That list is in the same form isTableSyncRequested accepts, so it can be fed straight back
     * for a retry.
     */
    public final void recordMasterTableProgress(List<String> tablesWithError, boolean pullStatus, Class<? extends BaseEntity> clazz, int step) {
        // The total 57 is fixed and equals the number of table steps in pullMasterData, so adding
        // or removing a step means changing it here too. On a partial retry only the requested
        // tables advance the step: retrying three tables shows 1/57, 2/57 and 3/57.
        String sharedSyncStatus = getString(R.string.masterdatainprogress) + " [" + step + "/57 ]";
        progressReporter.publishMessage(sharedSyncStatus);
        TableUtil.getTableName(clazz);
        if (!pullStatus) {
            tablesWithError.add(TableUtil.getTableName(clazz));
        }
    }

    /**
     * Pulls the master tables one step at a time, each guarded by isTableSyncRequested, and
     * returns the names of the tables whose pull failed. Most steps check the network and call
     * pullPagedEntities, counting offline as a failure. VehicleMaster, Company, LookupValues and
     * CompanyLookupValues use dedicated MasterDataSyncer methods. BatchPool has its own top-up
     * logic and always reports success.
     */
    public final List<String> pullMasterData(List<String> dependantTableList) {

        List<String> failedTablesList = new ArrayList<>();
        progressReporter.publishMessage(getString(R.string.checkingmasterdatatosync));
        progressReporter.publishMessage(getString(R.string.info_masterDataSyncInProgress));

        // status is reused by every step and always reassigned before it is recorded. notUsed is
        // the Used value 0 for free batch numbers, used by both the pool query and the rows saved
        // below. i is the step number shown to the user and grows only when a step runs.
        boolean status = false;
        Integer notUsed = 0;
        int i = 1;
        if (isTableSyncRequested(dependantTableList, USSDConfiguration.class)) {
            String action = progressReporter.context.getString(R.string.master_UssdConfiguration);
            // The ternary records an offline device as a failure without calling the server.
            // Online, the boolean returned by pullPagedEntities decides the step.
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<USSDConfigurationDTO>>() {}, USSDConfiguration.class) : false;
            recordMasterTableProgress(failedTablesList, status, USSDConfiguration.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, BatchConfiguration.class)) {
            String action = progressReporter.context.getString(R.string.master_pull_Batch_Configuration);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<BatchConfigurationDTO>>() {}, BatchConfiguration.class) : false;
            // The BatchPool step further down reads a BatchConfiguration through queryHelper to
            // size its top-up.
            recordMasterTableProgress(failedTablesList, status, BatchConfiguration.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ActivityPlan.class)) {
            String action = progressReporter.context.getString(R.string.master_activityScheduleAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ScheduledActivityPlanMobileDTO>>() {}, ActivityPlan.class) : false;
            recordMasterTableProgress(failedTablesList, status, ActivityPlan.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ScreenMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullScreenMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ScreenMasterDTO>>() {}, ScreenMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, ScreenMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, DisbursementRequestStatus.class)) {
            String action = progressReporter.context.getString(R.string.master_pullDisbursementRequestStatus);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<DisbursementRequestStatusDTO>>() {}, DisbursementRequestStatus.class) : false;
            recordMasterTableProgress(failedTablesList, status, DisbursementRequestStatus.class, i++);
        }

        // The UserOperation rows pulled here drive the home_inv and home_event visibility checks
        // in the later farmer pull.
        if (isTableSyncRequested(dependantTableList, UserOperation.class)) {
            String action = progressReporter.context.getString(R.string.master_pullUserOperation);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<UserOperationDTO>>() {}, UserOperation.class) : false;
            recordMasterTableProgress(failedTablesList, status, UserOperation.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, VehicleMaster.class)) {
            // VehicleMaster has its own puller, which returns the status with no network check at
            // this level.
            status = progressReporter.pullVehicleMaster();
            recordMasterTableProgress(failedTablesList, status, VehicleMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, LocationTypeMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_locationTypeMasterAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<LocationTypeMasterDTO>>() {}, LocationTypeMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, LocationTypeMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, LocationMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_locationMasterAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<LocationMasterDTO>>() {}, LocationMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, LocationMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, Company.class)) {
            // Company has a dedicated puller. updateGdprSettings reads Company details after a
            // clean run.
            status = progressReporter.pullCompany();
            recordMasterTableProgress(failedTablesList, status, Company.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, Crops.class)) {
            String action = progressReporter.context.getString(R.string.master_cropAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<CropsDTO>>() {}, Crops.class) : false;
            recordMasterTableProgress(failedTablesList, status, Crops.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, UnitMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullUnitMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<UnitMasterDTO>>() {}, UnitMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, UnitMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, LookupValues.class)) {
            // LookupValues is the table that backupAndUploadExternalDb queries for the archive
            // password.
            status = progressReporter.pullLookupValues();
            recordMasterTableProgress(failedTablesList, status, LookupValues.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, CompanyLookupValues.class)) {
            status = progressReporter.pullCompanyLookupValues();
            recordMasterTableProgress(failedTablesList, status, CompanyLookupValues.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, TableMappingMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullTableMappingMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<TableMappingMasterDTO>>() {}, TableMappingMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, TableMappingMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, DataType.class)) {
            String action = progressReporter.context.getString(R.string.master_dataTypeAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<DataTypeDTO>>() {}, DataType.class) : false;
            recordMasterTableProgress(failedTablesList, status, DataType.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ActivityTypeMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_activityType);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ActivityTypeMasterDTO>>() {}, ActivityTypeMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, ActivityTypeMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ActivityCategory.class)) {
            String action = progressReporter.context.getString(R.string.master_activityCategoryAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ActivityCategoryDTO>>() {}, ActivityCategory.class) : false;
            recordMasterTableProgress(failedTablesList, status, ActivityCategory.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ActivityMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_activityMasterAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ActivityMasterDTO>>() {}, ActivityMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, ActivityMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ActivityAttributesMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_activityAttributeMastersAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ActivityAttributesMasterDTO>>() {}, ActivityAttributesMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, ActivityAttributesMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, AttributeValueMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_attributeValueMasterAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<AttributeValueMasterDTO>>() {}, AttributeValueMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, AttributeValueMaster.class, i++);
        }

        // Users are pulled with the entity cache reset and rebuilt afterwards
        if (isTableSyncRequested(dependantTableList, Users.class)) {
            String action = progressReporter.context.getString(R.string.master_pullUserHeirarchy);
            // Offline skips both the cache reset and the rebuild, and the step counts as failed.
            if (progressReporter.apiClient.isNetworkAvailable()) {
                UnitConversionHelper.reset();
                status = progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<UsersDTO>>() {}, Users.class);
                UnitConversionHelper.init(progressReporter.appController);
            } else {
                status = false;
            }
            recordMasterTableProgress(failedTablesList, status, Users.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, IsdCode.class)) {
            String action = progressReporter.context.getString(R.string.master_pull_isd_code);
            // From here the same template resumes: resolve the action, pull when online, record
            // the step.
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<IsdCodeDTO>>() {}, IsdCode.class) : false;
            recordMasterTableProgress(failedTablesList, status, IsdCode.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ExpenseTypeMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullExpenseTypeMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ExpenseTypeMasterDTO>>() {}, ExpenseTypeMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, ExpenseTypeMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, LabourMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullLabourMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<LabourMasterDTO>>() {}, LabourMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, LabourMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, MaterialMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullMaterialMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<MaterialMasterDTO>>() {}, MaterialMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, MaterialMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, MachineMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullMachineMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<MachineMasterDTO>>() {}, MachineMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, MachineMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, Seeds.class)) {
            String action = progressReporter.context.getString(R.string.master_pullSeeds);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<SeedsDTO>>() {}, Seeds.class) : false;
            recordMasterTableProgress(failedTablesList, status, Seeds.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ApplicationMethodMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_applicationMethodMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ApplicationMethodMasterDTO>>() {}, ApplicationMethodMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, ApplicationMethodMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, AgroChemicalTypes.class)) {
            String action = progressReporter.context.getString(R.string.master_agroChemicalTypeAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<AgroChemicalTypesDTO>>() {}, AgroChemicalTypes.class) : false;
            recordMasterTableProgress(failedTablesList, status, AgroChemicalTypes.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, AgroChemicalDetails.class)) {
            String action = progressReporter.context.getString(R.string.master_agroChemicalDetails);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<AgroChemicalDetailsDTO>>() {}, AgroChemicalDetails.class) : false;
            recordMasterTableProgress(failedTablesList, status, AgroChemicalDetails.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, Stages.class)) {
            String action = progressReporter.context.getString(R.string.master_pullStages);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<StagesDTO>>() {}, Stages.class) : false;
            recordMasterTableProgress(failedTablesList, status, Stages.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, AlertType.class)) {
            String action = progressReporter.context.getString(R.string.master_alertType);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<AlertTypeDTO>>() {}, AlertType.class) : false;
            recordMasterTableProgress(failedTablesList, status, AlertType.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, DimensionMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullDimensionMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<DimensionMasterDTO>>() {}, DimensionMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, DimensionMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, IssueKMDB.class)) {
            String action = progressReporter.context.getString(R.string.master_pullIssueKMDB);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<IssueKMDBDTO>>() {}, IssueKMDB.class) : false;
            recordMasterTableProgress(failedTablesList, status, IssueKMDB.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ItemMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullItemMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ItemMasterDTO>>() {}, ItemMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, ItemMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, QualityParametersOptions.class)) {
            String action = progressReporter.context.getString(R.string.master_qualityParameterOptions);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<QualityParametersOptionsDTO>>() {}, QualityParametersOptions.class) : false;
            recordMasterTableProgress(failedTablesList, status, QualityParametersOptions.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ActiveIngredientMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_activeIngredients);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ActiveIngredientMasterDTO>>() {}, ActiveIngredientMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, ActiveIngredientMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, SKUTypeMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullSKUTypeMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<SKUTypeMasterDTO>>() {}, SKUTypeMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, SKUTypeMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, SurveyFormMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullSurveyFormMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<SurveyFormMasterDTO>>() {}, SurveyFormMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, SurveyFormMaster.class, i++);
        }

        // This step is checked and recorded under SurveyFormAttributeMaster's table name, while
        // the rows pulled are SurveyFormAttributeGroups. A retry list must therefore name
        // SurveyFormAttributeMaster to repeat it.
        if (isTableSyncRequested(dependantTableList, SurveyFormAttributeMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullSurveyFormAttributeGroups);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<SurveyFormAttributeGroupsDTO>>() {}, SurveyFormAttributeGroups.class) : false;
            recordMasterTableProgress(failedTablesList, status, SurveyFormAttributeMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, DalmeLor.class)) {
            String action = progressReporter.context.getString(R.string.master_dalmeLor);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<DalmeLorDTO>>() {}, DalmeLor.class) : false;
            recordMasterTableProgress(failedTablesList, status, DalmeLor.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, GeoMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_geoMasterAction);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<GeoMasterDTO>>() {}, GeoMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, GeoMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ItemTypeMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullItemTypeMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ItemTypeMasterDTO>>() {}, ItemTypeMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, ItemTypeMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, TagMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_pullTagMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<TagMasterDTO>>() {}, TagMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, TagMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, CustomerCare.class)) {
            String action = progressReporter.context.getString(R.string.master_customerCare);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<CustomerCareDTO>>() {}, CustomerCare.class) : false;
            recordMasterTableProgress(failedTablesList, status, CustomerCare.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, MoneyTypeMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_moneyType);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<MoneyTypeMasterDTO>>() {}, MoneyTypeMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, MoneyTypeMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, ItemCost.class)) {
            String action = progressReporter.context.getString(R.string.master_itemCost);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<ItemCostDTO>>() {}, ItemCost.class) : false;
            recordMasterTableProgress(failedTablesList, status, ItemCost.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, PriceMaster.class)) {
            String action = progressReporter.context.getString(R.string.master_priceMaster);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<PriceMasterDTO>>() {}, PriceMaster.class) : false;
            recordMasterTableProgress(failedTablesList, status, PriceMaster.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, LedgerHeads.class)) {
            // The action string comes from the ledgerHeadIds resource.
            String action = progressReporter.context.getString(R.string.ledgerHeadIds);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<LedgerHeadsDTO>>() {}, LedgerHeads.class) : false;
            recordMasterTableProgress(failedTablesList, status, LedgerHeads.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, CropInstructionMapping.class)) {
            String action = progressReporter.context.getString(R.string.master_pullCropInstructionMapping);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<CropInstructionMappingDTO>>() {}, CropInstructionMapping.class) : false;
            recordMasterTableProgress(failedTablesList, status, CropInstructionMapping.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, UnitConversion.class)) {
            String action = progressReporter.context.getString(R.string.master_pull_unit_conversion);
            // Uses the same reset-then-init pairing as the Users step. Offline, neither call is
            // made and the step fails.
            if (progressReporter.apiClient.isNetworkAvailable()) {
                UnitConversionHelper.reset();
                status = progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<UnitConversionDTO>>() {}, UnitConversion.class);
                UnitConversionHelper.init(progressReporter.appController);
            } else {
                status = false;
            }
            recordMasterTableProgress(failedTablesList, status, UnitConversion.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, SupplierType.class)) {
            String action = progressReporter.context.getString(R.string.master_supplierType);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<SupplierTypeDTO>>() {}, SupplierType.class) : false;
            recordMasterTableProgress(failedTablesList, status, SupplierType.class, i++);
        }

        // Tops up the local batch pool up to the configured number of additional batches
        if (isTableSyncRequested(dependantTableList, BatchPool.class)) {
            // The top-up applies only for configuration type 1 with an AdditionalBatch value. Any
            // other case, including a missing configuration, sets count to 0 and nothing is
            // requested.
            EntitySyncBase syncBase = progressReporter;
            BatchConfiguration configuration = syncBase.queryHelper.getBatchConfiguration();
            int count;
            if (configuration != null && configuration.getConfigurationType() != null
                    && configuration.getConfigurationType().equals(1) && configuration.getAdditionalBatch() != null) {
                LocalDataRepository poolRepository = new LocalDataRepository<>(syncBase.queryHelper.appController);
                SelectQuery poolQuery = new SelectQuery();
                poolQuery.addTable(BatchPool.class);
                QueryBuilder poolWhere = new QueryBuilder(poolQuery);
                try {
                    // equalTo declares IllegalAccessException. If it is thrown, the query runs
                    // without the Used filter.
                    poolWhere.equalTo("Used", notUsed);
                } catch (IllegalAccessException ignore) {
                }
                List unusedBatches = poolRepository.findAll(BatchPool.class, poolWhere);
                if (unusedBatches != null && !unusedBatches.isEmpty()) {
                    // Example: AdditionalBatch 10 with 4 unused pool rows gives count 6, so six
                    // numbers are requested. With 12 unused rows, count is -2 and no request is
                    // made.
                    count = configuration.getAdditionalBatch() - unusedBatches.size();
                } else {
                    count = configuration.getAdditionalBatch();
                }
            } else {
                count = 0;
            }
            if (count >= 1) {
                // count fills the batch-pool action template, so the server is asked for exactly
                // the shortfall.
                String format = syncBase.context.getString(R.string.master_pull_batch_pool, count);
                if (syncBase.apiClient.isNetworkAvailable()) {
                    try {
                        // Fetched as a raw ArrayList. Only Long elements become pool rows, each
                        // stored as text and marked unused. Example: the element 123 is stored as
                        // the batch number "123".
                        HashMap<String, Object> response = syncBase.apiClient.fetch(format, ArrayList.class, Boolean.FALSE);
                        if (syncBase.apiClient.isSuccess(response)) {
                            ArrayList batchNumbers = (ArrayList) syncBase.apiClient.getResponse(response);
                            if (batchNumbers != null) {
                                LocalDataRepository batchRepository = new LocalDataRepository<>(syncBase.context);
                                ArrayList<BatchPool> items = new ArrayList<>();
                                for (Object item : batchNumbers) {
                                    if (item instanceof Long) {
                                        BatchPool batchPool = new BatchPool();
                                        batchPool.setBatchNumber(item.toString());
                                        batchPool.setUsed(notUsed);
                                        items.add(batchPool);
                                    }
                                }
                                // All new numbers are saved in one saveAll call after the loop,
                                // not row by row.
                                batchRepository.saveAll(BatchPool.class, items);
                            }
                        }
                    } catch (android.database.SQLException | NullPointerException ignore) {
                    }
                }
            }
            // The step always reports success, so BatchPool never appears in the failed list and
            // never blocks the farmer pull, even offline.
            status = true;
            recordMasterTableProgress(failedTablesList, status, BatchPool.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, HarvestSchedule.class)) {
            String action = progressReporter.context.getString(R.string.master_pull_harvestSchedule);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<HarvestScheduleDTO>>() {}, HarvestSchedule.class) : false;
            recordMasterTableProgress(failedTablesList, status, HarvestSchedule.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, CustomReportConfig.class)) {
            String action = progressReporter.context.getString(R.string.master_custom_report_config);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<CustomReportDto>>() {}, CustomReportConfig.class) : false;
            recordMasterTableProgress(failedTablesList, status, CustomReportConfig.class, i++);
        }

        if (isTableSyncRequested(dependantTableList, MobileNetworkVendors.class)) {
            String action = progressReporter.context.getString(R.string.master_mobileNetworkVendors);
            status = progressReporter.apiClient.isNetworkAvailable() ? progressReporter.pullPagedEntities(action, new ParameterizedType<ContentDTO<MobileNetworkVendorsDTO>>() {}, MobileNetworkVendors.class) : false;
            recordMasterTableProgress(failedTablesList, status, MobileNetworkVendors.class, i++);
        }

        return failedTablesList;
    }

    /**
     * Pushes the farmers that are not yet synced, together with their tags and files.
     */
    public final void pushFarmers(FarmDataStore dataStore) {
        // Farmers are chosen by a false Synced flag. Each is sent with its own unsynced tags and
        // files.
        List farmersList = new LocalDataRepository<>(dbHelper.appController).findAllBy(Farmers.class, "Synced", Boolean.FALSE);
        String transactionType = getString(R.string.transaction_saveFarmerData);
        for (Farmers farmer : (List<Farmers>) farmersList) {
            FarmerDTO farmerDTO = IFarmersDTOToModel.instance.mapToDTO(farmer);
            LocalDataRepository tagRepository = new LocalDataRepository<>(dbHelper.appController);
            SelectQuery tagQuery = new SelectQuery();
            tagQuery.addTable(FarmerTag.class);
            QueryBuilder tagWhere = new QueryBuilder(tagQuery);
            try {
                tagWhere.equalTo("Synced", Boolean.FALSE);
                // Both conditions apply to the same query: only tags of this farmer that are still
                // unsynced.
                tagWhere.equalTo("Farmer_id", farmer.get_id());
                tagWhere.and(tagWhere, tagWhere);
            } catch (IllegalAccessException ignore) {
            }
            List farmerTagList = tagRepository.findAll(FarmerTag.class, tagWhere);
            farmerDTO.setFarmerTagList(IFarmerTagDTOToModel.instance.mapToDTO(farmerTagList));
            // Files are chosen by the farmer's local row id and the farmer-master table type, and
            // only those not yet synced are returned.
            List<FileMaster> fileMasterDTOList = dbHelper.loadUnsyncedFiles(farmer.get_id(), getString(R.string.tabletype_farmerMaster));
            List<FileMasterDTO> fileMasterDTOListDTO = IFileMasterDTOToModel.instance.mapToDTO(fileMasterDTOList);
            farmerDTO.setFileDTO(fileMasterDTOListDTO);
            // The mobile-synced state travels with the DTO. Farmers still unsynced on mobile are
            // also sent separately by pushFarmersMobile.
            farmerDTO.setMobileSynced(farmer.isMobileSynced());
            dataStore.saveFarmer(farmerDTO, farmer.get_id(), transactionType);
        }
    }

    /**
     * Pushes every kind of unsynced local record in a fixed order, then starts the file upload
     * service. Most push methods catch their own exceptions. pushFarmers, pushFarmersMobile,
     * pushElnoTorReestimates, pushUserInventory and pushEvents have no catch of their own, and
     * pushElnoTorLabSamples catches only SQLException and IOException. A runtime exception from
     * any of them lands in the outer catch below and skips every push after it. The file upload
     * start sits in its own try, so it still runs in that case.
     */
    public final void pushAllPendingData(FarmDataStore dataStore) {
        try {
            pushFarmers(dataStore);
            pushFarmersMobile(dataStore);
            pushFarmerCrops(dataStore);
            pushAlertsAndIssueActions(dataStore);
            pushElnoTorApplications(dataStore);
            pushElnoTorActivities(dataStore);
            // This saves ElnoTorHarvests rows with their qualities, charges, survey data and
            // files. pushElnoTorHarvests further down sends only updates, so new harvests are
            // saved before their updates in the same run.
            pushElnoTorHarvestSchedules(dataStore);
            pushElnoTorExpenses(dataStore);
            pushFarmerSeeds(dataStore);
            pushElnoTorStages(dataStore);
            pushElnoTorQualitySamples(dataStore);
            pushFarmerSurveys(dataStore);
            pushUserSurveys(dataStore);
            pushElnoTorLabSamples(dataStore);
            pushElnoTorHarvests(dataStore);
            try {
                // Strip tests sit in their own try, so a failure there does not stop the later
                // pushes.
                List<ElnoTorStripTests> stripTestsList = dbHelper.getUnsyncedStripTests();
                if (stripTestsList != null && !stripTestsList.isEmpty()) {
                    String transactionType = getString(R.string.transaction_saveElnoTorTorriVo);
                    for (ElnoTorStripTests stripTests : stripTestsList) {
                        dataStore.saveTorriVo(transactionType, stripTests);
                    }
                }
            } catch (Exception e) {

            }
            pushElnoTorReestimates(dataStore);
            // The harvest schedule push runs after harvests and reestimates, and is skipped
            // silently when offline.
            pushHarvestSchedules(dataStore);
            try {
                // Locations also sit in their own try and are sent one row at a time with the
                // update-location transaction type.
                List<LocationMaster> locationMasterList = dbHelper.getUnsyncedLocations();
                if (locationMasterList != null && !locationMasterList.isEmpty()) {
                    String transactionType = getString(R.string.transaction_updateLocationMaster);
                    for (LocationMaster locationMaster : locationMasterList) {
                        dataStore.saveLocation(ILocationMasterDTOToModel.instance.mapToDTO(locationMaster), locationMaster.get_id(), transactionType);
                    }
                }
            } catch (Exception e) {

            }
            pushEvents();
            pushUserInventory(dataStore);
            try {
                // A null list or a mapping error throws inside this try and skips only the
                // supplier step.
                final List<Suppliers> suppliersList = dataStore.getSuppliers();
                getString(R.string.transaction_supplierMaster);
                for (Suppliers suppliers : suppliersList) {
                    dataStore.saveSupplier(AnalyticsLogger.suppliersMapper(dbHelper).modelToDTO(suppliers), suppliers.get_id());
                }
            } catch (Exception e) {

            }
            try {
                // All user transactions are mapped together and handed to userTransactionSender in
                // one call, not one call per row.
                List<UserTransactions> userTransactionsList = dbHelper.getUserTransactions();
                if (userTransactionsList != null && !userTransactionsList.isEmpty()) {
                    // The mapper needs the database helper before mapping, so setmDbHelper must
                    // come before mapToDTO.
                    final UserTransactionMapper mapper = Mappers.getMapper(UserTransactionMapper.class);
                    mapper.setmDbHelper(dbHelper);
                    final List<UserTransactionsDTO> userTransactionsDTOList = mapper.mapToDTO(userTransactionsList);
                    if (userTransactionsDTOList != null && !userTransactionsDTOList.isEmpty()) {
                        userTransactionSender.saveTransactions(userTransactionsDTOList);
                    }
                }
            } catch (Exception e) {

            }
            // Supplier-linked ledgers go first. The loop below then sends the user ledgers that
            // getUserLedgers returns.
            pushPaymentLedgers(dataStore);
            try {
                List<UserLedger> userLedgerList = dataStore.getUserLedgers();
                for (UserLedger userLedger : userLedgerList) {
                    if (userLedger != null) {
                        UserLedgerDTO userLedgerDTO = AnalyticsLogger.userLedgerMapper(dbHelper).mapToDTO(userLedger);
                        if (userLedgerDTO != null) {
                            PaymentLedgerDTO paymentLedgerDTO = new PaymentLedgerDTO();
                            paymentLedgerDTO.setUserLedgerDTO(userLedgerDTO);
                            // 0 is passed as the supplier-ledger id, and only the user ledger is
                            // attached to the payment ledger.
                            dataStore.savePaymentLedger(paymentLedgerDTO, 0, userLedger.get_id(), getString(R.string.transaction_paymentLedger));
                        }
                    }
                }
            } catch (Exception e) {

            }
            // Both on-request batches run after the single ledgers, and disbursement requests run
            // last.
            pushPaymentLedgersOnRequest(dataStore);
            pushUserLedgerPayment(dataStore);
            pushDisbursementRequests(dataStore);
        } catch (Exception e) {

        }

        try {
            // The FileUploadService start sits in its own try after all pushes, so it runs even
            // when a push above threw.
            Intent intent = new Intent(this, FileUploadService.class);
            if (currentUser != null) {
                intent.putExtra("userid", currentUser.getUserId());
            }
            // It is started only when isUploadServiceRunning finds no started
            // UploadUnSyncedFilesService.
            if (!isUploadServiceRunning()) {
                startService(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Pushes records held in the encrypted external database through a FarmSyncRepository, in
     * nearly the same order as pushAllPendingData. It runs only when the external file exists and
     * the signed-in check passes, and publishes its start so the user sees the secondary phase.
     */
    public final void syncSecondaryDb() {
        if (new File(EncryptedDatabaseHelper.getExternalDbPath()).exists() && AppUtils.isSignedInUser(appController)) {
            progressReporter.publishMessage("Sync started for secondary db");
            FarmSyncRepository externalStore = new FarmSyncRepository(appController);
            // DataSyncer.instance is a static singleton created on first use. Later runs reuse it
            // with the progressReporter of the run that created it.
            if (DataSyncer.instance == null) {
                DataSyncer.instance = new DataSyncer(appController, progressReporter);
            }
            DataSyncer manager = DataSyncer.instance;
            try {
                // An exception from any manager push skips every later push in this block. Only
                // strip tests, locations and user transactions have their own try.
                manager.pushFarmerData(externalStore);
                manager.pushFarmerMobiles(externalStore);
                manager.pushFarmerCrops(externalStore);
                manager.pushAlerts(externalStore);
                manager.pushElnoTorApplications(externalStore);
                manager.pushElnoTorActivities(externalStore);
                manager.pushElnoTorHarvests(externalStore);
                manager.pushElnoTorExpenses(externalStore);
                manager.pushFarmerSeeds(externalStore);
                manager.pushElnoTorStages(externalStore);
                manager.pushElnoTorQualitySamples(externalStore);
                manager.pushFarmerSurveys(externalStore);
                manager.pushUserSurveys(externalStore);
                manager.pushElnoTorLabSamples(externalStore);
                manager.pushHarvestUpdates(externalStore);
                try {
                    // Secondary-database rows come through the EntityQueries static store that
                    // onHandleIntent set just before.
                    List<ElnoTorStripTests> stripTestsList = EntityQueries.loadStripTests();
                    if (stripTestsList != null && !stripTestsList.isEmpty()) {
                        String transactionType = manager.context.getString(R.string.transaction_saveElnoTorTorriVo);
                        for (ElnoTorStripTests stripTests : stripTestsList) {
                            externalStore.saveFarmerStripTests(transactionType, stripTests);
                        }
                    }
                } catch (Exception e) {

                }
                manager.pushElnoTorReestimates(externalStore);
                manager.pushElnoTorHarvestSchedules(externalStore);
                try {
                    List<LocationMaster> locationMasterList = EntityQueries.loadLocations();
                    if (locationMasterList != null && !locationMasterList.isEmpty()) {
                        String transactionType = manager.context.getString(R.string.transaction_updateLocationMaster);
                        for (LocationMaster locationMaster : locationMasterList) {
                            externalStore.saveLocationMaster(ILocationMasterDTOToModel.instance.mapToDTO(locationMaster), locationMaster.get_id(), transactionType);
                        }
                    }
                } catch (Exception e) {

                }
                manager.pushEvents();
                manager.pushUserInventories(externalStore);
                manager.pushSuppliers(externalStore);
                try {
                    List<UserTransactions> userTransactionsList = EntityQueries.loadUserTransactions();
                    if (userTransactionsList != null && !userTransactionsList.isEmpty()) {
                        final UserTransactionMapper mapper = Mappers.getMapper(UserTransactionMapper.class);
                        // The mapper takes the manager's database helper, not this service's
                        // dbHelper.
                        mapper.setmDbHelper(manager.dbHelper);
                        final List<UserTransactionsDTO> userTransactionsDTOList = mapper.mapToDTO(userTransactionsList);
                        if (userTransactionsDTOList != null && !userTransactionsDTOList.isEmpty()) {
                            manager.prefs.saveTransactions(userTransactionsDTOList);
                        }
                    }
                } catch (Exception e) {

                }
                manager.pushPaymentLedgers(externalStore);
                manager.pushUserLedgers(externalStore);
                manager.pushSupplierLedgers(externalStore);
                manager.pushUserLedgerPayments(externalStore);
                manager.pushDisbursementRequests(externalStore);
            } catch (Exception e) {

            }
            try {
                // FileUploadServiceForExternalDb is started under the same running check used for
                // the primary upload service.
                Intent intent = new Intent(this, FileUploadServiceForExternalDb.class);
                if (currentUser != null) {
                    intent.putExtra("userid", currentUser.getUserId());
                }
                if (!isUploadServiceRunning()) {
                    startService(intent);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Pushes ElnoTorHarvestSchedule rows not yet synced, and only when the network is up.
     */
    public final void pushHarvestSchedules(final FarmDataStore dataStore) {
        if (connectivityChecker.isNetworkAvailable()) {
            try {
                LocalDataRepository repository = new LocalDataRepository<>(dbHelper.appController);
                int count = 0;
                final List cropHarvestSchedulesList = repository.findAllBy(ElnoTorHarvestSchedule.class, "Synced", Boolean.FALSE);
                if (cropHarvestSchedulesList != null && !cropHarvestSchedulesList.isEmpty()) {
                    ElnoTorHarvestScheduleMapper mapper = AnalyticsLogger.harvestScheduleMapper(dbHelper);
                    for (ElnoTorHarvestSchedule harvestSchedules : (List<ElnoTorHarvestSchedule>) cropHarvestSchedulesList) {
                        // count starts at 1, so messages run from [1/n ] to [n/n ] for n
                        // schedules.
                        count++;
                        showProgress(getString(R.string.harvestscheule_message_sync), count, cropHarvestSchedulesList.size());
                        dataStore.saveHarvestSchedule(mapper.mapToDTO(harvestSchedules), harvestSchedules.get_id());
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Scans the running services for a started PullImagesService. Since Android 8.0
     * getRunningServices reports only the calling app's own services, which is enough to detect a
     * service in this package.
     */
    public final boolean isPullImagesServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (PullImagesService.class.getName().equals(service.service.getClassName())) {
                // Only started instances count; a service that is merely bound does not.
                if (service.started) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan for UploadUnSyncedFilesService. pushAllPendingData, syncSecondaryDb and
     * pullFarmerAndTransactionData all use it to decide whether to start an upload or how to word
     * the final message.
     */
    public final boolean isUploadServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (com.lanterel.smartfarm.core.services.UploadUnSyncedFilesService.class.getName().equals(service.service.getClassName())) {
                if (service.started) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the stored token with the server and returns true only when the server marks it
     * valid. Offline, an unsuccessful response and an unparsable body all count as invalid. With a
     * valid token, the signed user gets a GCM registration id if it has none, and the row is
     * saved.
     */
    public final boolean authenticateUser(AuthApi api) {
        boolean isTokenValid = false;
        try {
            progressReporter.publishMessage(getString(R.string.authenticatinguser));
            try {
                ValidTokenDto validTokenDto;
                if (api.apiClient.isNetworkAvailable()) {
                    HashMap<String, Object> response = api.apiClient.get(api.context.getString(R.string.validate_token));
                    if (api.apiClient.isSuccess(response)) {
                        // The response body is cast to String and parsed with LoganSquare. A
                        // non-string body throws and lands in the catch below.
                        validTokenDto = LoganSquare.parse((String) api.apiClient.getResponse(response), ValidTokenDto.class);
                    } else {
                        validTokenDto = null;
                    }
                } else {
                    validTokenDto = null;
                }
                if (validTokenDto != null && validTokenDto.isValid()) {
                    isTokenValid = true;
                } else {
                    // An invalid token stops the service and publishes LOGOUT as an ordinary
                    // progress message, so listeners receive it on the same path as status text.
                    stopSelf();
                    progressReporter.publishMessage("LOGOUT");
                }
            } catch (Exception e) {
                // A thrown error publishes the interrupt message and stops the service. The method
                // then returns false, because isTokenValid was never set.
                progressReporter.publishMessage(SyncService.this.getString(R.string.interrupAtAuthentication));
                try {
                    stopSelf();
                } catch (Exception stopFailure) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }

        if (isTokenValid) {
            try {
                SignedUser signedUser = dbHelper.getSignedUser();
                // Registration is tried only when the stored id is null or empty. An IOException
                // leaves the token null, and null is then written back.
                if (signedUser != null && (signedUser.getgCMRegistrationID() == null || signedUser.getgCMRegistrationID().isEmpty())) {
                    String token = null;
                    try {
                        token = GoogleCloudMessaging.getInstance(this).register(new String[]{"YOUR_GCM_SENDER_ID"});
                    } catch (IOException e) {
                    }
                    signedUser.setgCMRegistrationID(token);
                }
                // The signed user is saved even when nothing changed. A failure here is ignored
                // and does not change the true result.
                new ContentTransactionStore<>(dbHelper.appController).save(signedUser);
            } catch (Exception e) {

            }
        }

        return isTokenValid;
    }

    /**
     * Pushes each farmer crop whose farmer already has a positive server id, attaching its land,
     * tags and an audited flag. Crops whose farmer lacks that id are skipped this run. pushFarmers
     * runs earlier in pushAllPendingData.
     */
    public final void pushFarmerCrops(final FarmDataStore dataStore) {
        final List<FarmerCrops> farmerCropsList = dbHelper.loadFarmerCrops();
        try {
            int count = 0;
            for (FarmerCrops elnoTor : farmerCropsList) {
                count++;
                showProgress(getString(R.string.pushingfarmercrop), count, farmerCropsList.size());
                Farmers farmers = dbHelper.getFarmerByRowId(elnoTor.getFarmer_id());
                if (farmers != null && farmers.getFarmerId() != null && farmers.getFarmerId() > 0) {
                    // Local rows point at the farmer by row id. The server id is written onto the
                    // model before mapping, so the DTO carries it.
                    elnoTor.setFarmerId(farmers.getFarmerId());
                    List<ElnoTorTag> elnoTorTagList = ElnoTorTag.selectTagForElnoTor(dbHelper.appController, elnoTor.get_id());
                    Lands lands = dbHelper.getLandByRowId(elnoTor.getLand_id());
                    ElnoTorDTO dataDTO = IFarmerCropsDTOToModel.instance.mapToDTO(elnoTor);
                    // The land mapper is fetched and given the database helper on every crop,
                    // before it maps that crop's land.
                    LandMapper landMapper = Mappers.getMapper(LandMapper.class);
                    landMapper.setmDbHelper(dbHelper);
                    LandsDTO landDTO = landMapper.mapToDTO(lands);
                    // Any coordinate text marks the crop as audited. Null or an empty string
                    // leaves the mapped value unchanged.
                    if (elnoTor.getCoordinates() != null && !elnoTor.getCoordinates().isEmpty()) {
                        dataDTO.setCropAudited(true);
                    }
                    dataDTO.setElnoTorTagList(IElnoTorTagDTOToModel.instance.mapToDTO(elnoTorTagList));
                    dataDTO.setLandMaster(landDTO);
                    // The boolean returned by isElnoTorSaved is not used.
                    dataStore.isElnoTorSaved(dataDTO, elnoTor.get_id());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Pushes unsynced applications, each with its chemicals and surveys. Each survey carries its
     * data rows and unsynced files. One exception ends the whole loop, so the remaining
     * applications wait for the next run.
     */
    public final void pushElnoTorApplications(final FarmDataStore dataStore) {

        try {
            LocalDataRepository repository = new LocalDataRepository<>(dbHelper.appController);
            SelectQuery queryConfig = new SelectQuery();
            queryConfig.addTable(ElnoTorApplications.class);
            QueryBuilder where = new QueryBuilder(queryConfig);
            int count = 0;
            where.equalTo("Synced", Boolean.FALSE);
            final List elnoTorApplicationsList = repository.findAll(ElnoTorApplications.class, where);
            for (ElnoTorApplications elnoTorApplication : (List<ElnoTorApplications>) elnoTorApplicationsList) {
                count++;
                // Progress shows the pushing label, the input-plan label and a count. Example: the
                // second of five shows [2/5 ].
                showProgress(getString(R.string.pushingtext) + " " + getString(R.string.inputPlan_lbl_inputPlan), count, elnoTorApplicationsList.size());
                List<ElnoTorApplicationChemicals> elnoTorApplicationChemicalsList = dataStore.getApplicationChemicals(elnoTorApplication.get_id());
                List<ElnoTorApplicationChemicalsDTO> elnoTorApplicationChemicalsDTOList = IElnoTorApplicationChemicalsDTOToModel.instance.mapToDTO(elnoTorApplicationChemicalsList);
                List<ElnoTorApplicationSurvey> elnoTorApplicationSurveyList = dataStore.getApplicationSurveys(elnoTorApplication.get_id());
                ArrayList<ElnoTorApplicationSurveyDTO> elnoTorApplicationSurveyDTOList = new ArrayList<>();
                for (ElnoTorApplicationSurvey elnoTorApplicationSurvey : elnoTorApplicationSurveyList) {
                    ElnoTorApplicationSurveyDTO elnoTorApplicationSurveyDTO = IElnoTorApplicationSurveyDTOToModel.instance.mapToDTO(elnoTorApplicationSurvey);
                    // Survey files are keyed by the survey's local id and the application-survey
                    // table type.
                    List<FileMaster> fileMasterList = dbHelper.loadUnsyncedFiles(elnoTorApplicationSurvey.get_id(), getString(R.string.tabletype_elnoTorApplicationSurvey));
                    List<FileMasterDTO> fileMasterDTOList = IFileMasterDTOToModel.instance.mapToDTO(fileMasterList);
                    List<ElnoTorApplicationSurveyData> elnoTorApplicationSurveyDataList = dataStore.getApplicationSurveyData(elnoTorApplicationSurvey.get_id());
                    elnoTorApplicationSurveyDTO.setElnoTorApplicationSurveyDataList(IElnoTorApplicationSurveyDataDTOToModel.instance.mapToDTO(elnoTorApplicationSurveyDataList));
                    elnoTorApplicationSurveyDTO.setFileDTO(fileMasterDTOList);
                    elnoTorApplicationSurveyDTOList.add(elnoTorApplicationSurveyDTO);
                }
                ElnoTorApplicationsDTO elnoTorApplicationsDTO = AnalyticsLogger.elnoTorApplicationsMapper(dbHelper).mapToDTO(elnoTorApplication);
                elnoTorApplicationsDTO.setElnoTorApplicationChemicalList(elnoTorApplicationChemicalsDTOList);
                elnoTorApplicationsDTO.setElnoTorApplicationSurveyList(elnoTorApplicationSurveyDTOList);
                dataStore.saveElnoTorApplication(elnoTorApplicationsDTO, elnoTorApplication.get_id());
            }
        } catch (Exception ignore) {
        }

    }

    /**
     * Pairs each supplier ledger that points at a positive user-ledger id with that user ledger,
     * and sends both as one payment ledger together with the supplier ledger's unsynced files.
     * Rows with a null or non-positive id, or with no matching user ledger, are skipped.
     */
    public final void pushPaymentLedgers(FarmDataStore dataStore) {
        try {
            final List<SupplierLedger> supplierLedgerList = dataStore.getSupplierLedgers();
            for (SupplierLedger supplierLedger : supplierLedgerList) {
                if (supplierLedger.getUserLedger_id() != null) {
                    Integer userLedger_id = supplierLedger.getUserLedger_id();
                    if (userLedger_id > 0) {
                        UserLedger userLedger = dbHelper.getUserLedger(userLedger_id);
                        if (userLedger != null) {
                            UserLedgerDTO userLedgerDTO = AnalyticsLogger.userLedgerMapper(dbHelper).mapToDTO(userLedger);
                            if (userLedgerDTO != null) {
                                PaymentLedgerDTO paymentLedgerDTO = new PaymentLedgerDTO();
                                SupplierLedgerDTO supplierLedgerDTO = AnalyticsLogger.supplierLedgerMapper(dbHelper).mapToDTO(supplierLedger);
                                List<FileMaster> motherChallanFiles = dbHelper.loadUnsyncedFiles(supplierLedger.get_id(), getString(R.string.tabletype_supplierLedger));
                                List<FileMasterDTO> motherchallanfilemaster = IFileMasterDTOToModel.instance.mapToDTO(motherChallanFiles);
                                supplierLedgerDTO.setFileDTO(motherchallanfilemaster);
                                // The user ledger takes its supplier id from the supplier-ledger
                                // DTO, so both halves name the same supplier.
                                userLedgerDTO.setSupplierId(supplierLedgerDTO.getSupplierId());
                                paymentLedgerDTO.setSupplierLedgerDTO(supplierLedgerDTO);
                                paymentLedgerDTO.setUserLedgerDTO(userLedgerDTO);
                                dataStore.savePaymentLedger(paymentLedgerDTO, supplierLedger.get_id(), userLedger.get_id(), getString(R.string.transaction_paymentLedger));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each unsynced inventory row when online, passing 0 as the third argument to
     * saveUserInventory.
     */
    public final void pushUserInventory(final FarmDataStore dataStore) {
        if (connectivityChecker.isNetworkAvailable()) {
            final List userInventoryList = new LocalDataRepository<>(dbHelper.appController).findAllBy(UserInventory.class, "Synced", Boolean.FALSE);
            if (userInventoryList != null && !userInventoryList.isEmpty()) {
                String transactionType = getString(R.string.transaction_saveUserInventory);
                for (UserInventory userInventory : (List<UserInventory>) userInventoryList) {
                    dataStore.saveUserInventory(IUserInventoryDTOToModel.instance.mapToDTO(userInventory), transactionType, 0);
                }
            }
        }
    }

    /**
     * Sends each activity returned by getElnoTorActivities with its attributes and unsynced files.
     * One exception ends the loop for the rest.
     */
    public final void pushElnoTorActivities(final FarmDataStore dataStore) {

        try {
            final List<ElnoTorActivities> elnoTorActivitiesList = dbHelper.getElnoTorActivities();
            String transactionType = getString(R.string.transaction_saveElnoTorActivities);
            int count = 0;
            for (ElnoTorActivities elnoTorActivity : elnoTorActivitiesList) {
                // The sowing date is blanked on the in-memory model before mapping, so every DTO
                // sent here carries an empty sowing date.
                elnoTorActivity.setSowingDate("");

                count++;
                showProgress(getString(R.string.pushingtext) + " " + getString(R.string.activities), count, elnoTorActivitiesList.size());
                List<ElnoTorActivityAttributes> elnoTorActivityAttributesList = dataStore.getActivityAttributes(elnoTorActivity.get_id());
                List<ElnoTorActivityAttributesDTO> elnoTorActivityAttributesDTOList = IElnoTorActivityAttributesDTOToModel.instance.mapToDTO(elnoTorActivityAttributesList);
                ElnoTorActivitiesDTO elnoTorActivitiesDTO = AnalyticsLogger.elnoTorActivitiesMapper(dbHelper).mapToDTO(elnoTorActivity);
                elnoTorActivitiesDTO.setElnoTorActivityAttributesList(elnoTorActivityAttributesDTOList);
                List<FileMaster> fileMasterList = dbHelper.loadUnsyncedFiles(elnoTorActivity.get_id(), getString(R.string.tabletype_elnoTorActivity));
                elnoTorActivitiesDTO.setFileDTO(IFileMasterDTOToModel.instance.mapToDTOList(fileMasterList));
                dataStore.saveElnoTorActivity(elnoTorActivitiesDTO, elnoTorActivity.get_id(), transactionType);
            }
        } catch (Exception ignore) {
        }

    }

    /**
     * For each expense from getExpenses, loads its labour, machine and material rows by the
     * Expence_id key and sends them nested in one expense DTO. Any exception ends the loop for the
     * remaining expenses.
     */
    public final void pushElnoTorExpenses(FarmDataStore dataStore) {
        try {
            String transactionTypeForElnoTorExpense = getString(R.string.transaction_saveElnoTorExpenses);
            List<ElnoTorExpense> currentElnoTorExpenseList = dataStore.getExpenses();
            if (currentElnoTorExpenseList != null && !currentElnoTorExpenseList.isEmpty()) {
                for (ElnoTorExpense currentExpense : currentElnoTorExpenseList) {
                    LocalDataRepository labourRepository = new LocalDataRepository<>(dbHelper.appController);
                    SelectQuery labourQuery = new SelectQuery();
                    labourQuery.addTable(ExpenseLabour.class);
                    QueryBuilder labourWhere = new QueryBuilder(labourQuery);
                    // equalTo declares IllegalAccessException, which falls to the method-wide
                    // catch.
                    labourWhere.equalTo("Expence_id", currentExpense.get_id());
                    List expenseLabours = labourRepository.findAll(ExpenseLabour.class, labourWhere);
                    List<ExpenseLabourDTO> eLaboursDTOList = IExpenseLabourDTOToModel.instance.mapToDTO(expenseLabours);
                    LocalDataRepository machineRepository = new LocalDataRepository<>(dbHelper.appController);
                    SelectQuery machineQuery = new SelectQuery();
                    machineQuery.addTable(ExpenseMachine.class);
                    QueryBuilder machineWhere = new QueryBuilder(machineQuery);
                    machineWhere.equalTo("Expence_id", currentExpense.get_id());
                    List expenseMachines = machineRepository.findAll(ExpenseMachine.class, machineWhere);
                    List<ExpenseMachineDTO> eMachinesDTOList = IExpenseMachineDTOToModel.instance.mapToDTO(expenseMachines);
                    LocalDataRepository materialRepository = new LocalDataRepository<>(dbHelper.appController);
                    SelectQuery materialQuery = new SelectQuery();
                    materialQuery.addTable(ExpenseMaterial.class);
                    QueryBuilder materialWhere = new QueryBuilder(materialQuery);
                    materialWhere.equalTo("Expence_id", currentExpense.get_id());
                    List expenseMaterials = materialRepository.findAll(ExpenseMaterial.class, materialWhere);
                    List<ExpenseMaterialDTO> eMaterialsDTOList = IExpenseMaterialDTOToModel.instance.mapToDTO(expenseMaterials);
                    // A fresh mapper is fetched and given the database helper for every expense
                    // before mapping.
                    ElnoTorExpensesMapper elnoTorExpensesMapper = Mappers.getMapper(ElnoTorExpensesMapper.class);
                    elnoTorExpensesMapper.setmDbHelper(dbHelper);
                    ElnoTorExpenseDTO elnoTorExpenseDTO = elnoTorExpensesMapper.mapToDTO(currentExpense);
                    elnoTorExpenseDTO.setExpenseLabours(eLaboursDTOList);
                    elnoTorExpenseDTO.setExpenseMachines(eMachinesDTOList);
                    elnoTorExpenseDTO.setExpenseMaterial(eMaterialsDTOList);
                    dataStore.saveElnoTorExpense(elnoTorExpenseDTO, currentExpense.get_id(), transactionTypeForElnoTorExpense);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each farmer survey with its data rows and unsynced files. One failure ends the loop.
     */
    public final void pushFarmerSurveys(FarmDataStore dataStore) {
        try {
            List<FarmerSurvey> currentFarmerSurvey = dataStore.getFarmerSurveys();
            for (FarmerSurvey farmerSurvey : currentFarmerSurvey) {
                List<FarmerSurveyData> farmerSurveyDataList = dataStore.getFarmerSurveyData(farmerSurvey.get_id());
                List<FileMaster> surveyFiles = dbHelper.loadUnsyncedFiles(farmerSurvey.get_id(), getString(R.string.tabletype_farmerSurvey));
                List<FarmerSurveyDataDTO> farmerSurveyList = IFarmerSurveyDataDTOToModel.instance.mapToDTO(farmerSurveyDataList);
                List<FileMasterDTO> surveyfilemaster = IFileMasterDTOToModel.instance.mapToDTOList(surveyFiles);
                FarmerSurveyDTO farmerSurveyDTO = AnalyticsLogger.farmerSurveyMapper(dbHelper).mapToDTO(farmerSurvey);
                farmerSurveyDTO.setFarmerSurveyDataList(farmerSurveyList);
                farmerSurveyDTO.setFileDTO(surveyfilemaster);
                dataStore.saveFarmerSurvey(farmerSurveyDTO, farmerSurvey.get_id());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each crop stage with its unsynced files. The stage id is checked against the local
     * stages table before sending.
     */
    public final void pushElnoTorStages(final FarmDataStore dataStore) {
        try {
            final List<ElnoTorStages> cropStagesList = dataStore.getElnoTorStageList();
            String transactionType = getString(R.string.transaction_saveElnoTorStage);
            for (ElnoTorStages elnoTorStages : cropStagesList) {
                List<FileMaster> cropstagesfileMasterList = dbHelper.loadUnsyncedFiles(elnoTorStages.get_id(), getString(R.string.tabletype_elnoTorStage));
                Stages stages = null;
                // An id that resolves to a stage with a positive id is kept. A null id, an unknown
                // stage or a non-positive id clears it to null before sending.
                if (elnoTorStages.getStageId() != null) {
                    stages = dbHelper.getStage(elnoTorStages.getStageId());
                }
                if (stages != null && stages.getStageId() > 0) {
                    elnoTorStages.setStageId(stages.getStageId());
                } else {
                    elnoTorStages.setStageId(null);
                }
                elnoTorStages.setFarmerCrops_id(elnoTorStages.getFarmerCrops_id());
                List<FileMasterDTO> cropstagesfileMasterDTOList = IFileMasterDTOToModel.instance.mapToDTO(cropstagesfileMasterList);
                ElnoTorStageMapper elnoTorStageMapper = Mappers.getMapper(ElnoTorStageMapper.class);
                elnoTorStageMapper.setmDbHelper(dbHelper);
                ElnoTorStagesDTO elnoTorStagesDTO = elnoTorStageMapper.modelToDTO(elnoTorStages);
                elnoTorStagesDTO.setFileDTO(cropstagesfileMasterDTOList);
                dataStore.saveCropStage(elnoTorStagesDTO, elnoTorStages.get_id(), transactionType);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Pushes unsynced alerts with their files and surveys, then unsynced issue actions. Both parts
     * share one try, so a failure among the alerts also skips the issue actions.
     */
    public final void pushAlertsAndIssueActions(final FarmDataStore dataStore) {
        try {
            List<Alerts> alerts = dbHelper.getUnsyncedAlerts();
            if (alerts != null && !alerts.isEmpty()) {
                String transactionKey = getString(R.string.transaction_saveAlert);
                int count = 0;
                for (Alerts alert : alerts) {
                    count++;
                    showProgress(getString(R.string.pushingalert), count, alerts.size());
                    // An alert without a server AlertId takes the one from the alert its Alert_id
                    // points to, when that row exists.
                    if (alert.getAlertId() == null) {
                        Alerts alerts1 = dbHelper.getAlert(alert.getAlert_id());
                        if (alerts1 != null) {
                            alert.setAlertId(alerts1.getAlertId());
                        }
                    }
                    List<AlertSurvey> alertSurveys;
                    AlertMapper mapper = Mappers.getMapper(AlertMapper.class);
                    mapper.setmDbHelper(dbHelper);
                    AlertsDTO alertEntity = mapper.mapToDTO(alert);
                    List<FileMaster> fileMaster = dbHelper.loadUnsyncedFiles(alert.get_id(), getString(R.string.tabletype_issueMapper));
                    // Files and surveys are set only when present. Otherwise the DTO fields keep
                    // what the mapper produced.
                    if (fileMaster != null && !fileMaster.isEmpty()) {
                        alertEntity.setFileDTO(IFileMasterDTOToModel.instance.mapToDTO(fileMaster));
                    }
                    alertSurveys = dbHelper.findAlertSurveys(alert.get_id());
                    if (alertSurveys != null && !alertSurveys.isEmpty()) {
                        alertEntity.setAlertSurveyDTO(Mappers.getMapper(AlertSurveyMapper.class).mapToDTO(alertSurveys));
                    }
                    dataStore.saveAlert(alertEntity, alert.get_id(), transactionKey);
                }
            }
            LocalDataRepository repository = new LocalDataRepository<>(dbHelper.appController);
            SelectQuery queryConfig = new SelectQuery();
            queryConfig.addTable(IssueAction.class);
            QueryBuilder where = new QueryBuilder(queryConfig);
            where.equalTo("Synced", Boolean.FALSE);
            // Issue actions are chosen by a false Synced flag and sent one by one with a fresh
            // mapper each.
            List issueActions = repository.findAll(IssueAction.class, where);
            if (issueActions != null && !issueActions.isEmpty()) {
                String transactionKey = getString(R.string.transaction_saveElnoTorIssueAction);
                for (IssueAction action : (List<IssueAction>) issueActions) {
                    dataStore.saveIssueAction(Mappers.getMapper(IssueActionMapper.class).mapToDTO(action), action.get_id(), transactionKey);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each lab sample with its results and unsynced files, mapping the results and the files
     * one at a time into new lists.
     */
    public final void pushElnoTorLabSamples(final FarmDataStore dataStore) {
        try {
            List<ElnoTorLabSample> elnoTorLabSamples = dataStore.getLabSamples();
            String key = getString(R.string.transaction_saveElnoTorLabSample);
            for (ElnoTorLabSample elnoTorLabSample : elnoTorLabSamples) {
                List<ElnoTorLabSampleResults> elnoTorLabSampleResultsList = dataStore.getLabSampleResults(elnoTorLabSample.get_id());
                ArrayList<ElnoTorLabSampleResultsDTO> labSampleResultsDTOArrayList = new ArrayList<>();
                for (ElnoTorLabSampleResults elnoTorLabSampleResults : elnoTorLabSampleResultsList) {
                    ElnoTorLabSampleResultsDTO labSampleResultsDTO = IElnoTorLabSampleResultsDTOToModel.instance.mapToDTO(elnoTorLabSampleResults);
                    labSampleResultsDTOArrayList.add(labSampleResultsDTO);
                }
                List<FileMaster> labSampleFiles = dbHelper.loadUnsyncedFiles(elnoTorLabSample.get_id(), getString(R.string.tabletype_elnoTorLabSample));
                ArrayList<FileMasterDTO> labSampleFileMasterDTOArrayList = new ArrayList<>();
                for (FileMaster fileMaster : labSampleFiles) {
                    FileMasterDTO labSampleFileMasterDTO = IFileMasterDTOToModel.instance.mapToDTO(fileMaster);
                    labSampleFileMasterDTOArrayList.add(labSampleFileMasterDTO);
                }
                ElnoTorLabSampleMapper labSampleMapper = Mappers.getMapper(ElnoTorLabSampleMapper.class);
                labSampleMapper.setmDbHelper(dbHelper);
                // The mapper needs the database helper first, and mapModelDToTO is this mapper's
                // conversion call.
                ElnoTorLabSampleDTO labSampleDTO = labSampleMapper.mapModelDToTO(elnoTorLabSample);
                labSampleDTO.setElnoTorLabSampleResultList(labSampleResultsDTOArrayList);
                labSampleDTO.setFileDTO(labSampleFileMasterDTOArrayList);
                dataStore.saveLabSample(labSampleDTO, elnoTorLabSample.get_id(), key);
            }
        } catch (SQLException | IOException e) {

        }
    }

    /**
     * Sends each quality sample with its parameter values. One failure ends the loop.
     */
    public final void pushElnoTorQualitySamples(final FarmDataStore dataStore) {
        try {
            List<ElnoTorQualitySample> currentElnoTorQualitySamples = dataStore.getQualitySamples();
            String key = getString(R.string.transaction_saveElnoTorQualitySample);
            for (ElnoTorQualitySample qualitySample : currentElnoTorQualitySamples) {
                List<ElnoTorQualitySampleValues> elnoTorQualitySampleValuesList = dataStore.getQualitySampleValues(qualitySample.get_id());
                List<ElnoTorQualitySampleValuesDTO> qualitySampleValuesDTOList = IElnoTorQualitySampleValuesDTOToModel.instance.mapToDTO(elnoTorQualitySampleValuesList);
                ElnoTorQualitySampleDTO elnoTorQualitySampleDTO = AnalyticsLogger.qualitySampleMapper(dbHelper).mapToDTO(qualitySample);
                elnoTorQualitySampleDTO.setElnoTorQualitySampleValuesList(qualitySampleValuesDTOList);
                dataStore.saveQualitySample(elnoTorQualitySampleDTO, qualitySample.get_id(), key);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each seed row becomes one DTO holding a single seed-detail entry. The farmer and crop ids
     * come from the linked FarmerCrops row, and the variety comes from a seed looked up by that
     * crop's type.
     */
    public final void pushFarmerSeeds(final FarmDataStore dataStore) {
        try {
            final List<FarmerSeeds> farmerSeedsList = dbHelper.getUnsyncedFarmerSeeds();
            if (farmerSeedsList != null && !farmerSeedsList.isEmpty()) {
                int count = 0;
                for (FarmerSeeds farmerSeed : farmerSeedsList) {
                    count++;
                    showProgress(getString(R.string.pushing_seed_info), count, farmerSeedsList.size());
                    FarmerSeedsDTO farmerSeedsDTO = IFarmerSeedsDTOToModel.instance.mapToDTO(farmerSeed);
                    ArrayList<SeedDetailsDTO> farmerSeedDetailsList = new ArrayList<>();
                    SeedDetailsDTO seedDetailsDTO = new SeedDetailsDTO();
                    seedDetailsDTO.setBatchNumber(farmerSeed.getBatchNumber());
                    seedDetailsDTO.setDamagePlanted(farmerSeed.getDamagePlanted());
                    seedDetailsDTO.setDamageThrowAway(farmerSeed.getDamageThrownAway());
                    seedDetailsDTO.setReasonId(farmerSeed.getReasonId());
                    seedDetailsDTO.setSeedQuantity(farmerSeed.getSeedQuantity());
                    seedDetailsDTO.setSeedGradeId(farmerSeed.getSeedGradeId());
                    farmerSeedDetailsList.add(seedDetailsDTO);
                    // A missing FarmerCrops row skips only this seed, which stays unsynced.
                    FarmerCrops farmerCrops = dbHelper.getElnoTorByLocalId(farmerSeed.getFarmerCrops_id());
                    if (farmerCrops == null) {
                        continue;
                    }
                    farmerSeedsDTO.setFarmerId(farmerCrops.getFarmerId());
                    farmerSeedsDTO.setElnoTorId(farmerCrops.getElnoTorId());
                    farmerSeedsDTO.setSeedDetails(farmerSeedDetailsList);
                    Seeds seeds = dbHelper.getSeedByCropType(farmerCrops.getCropTypeId());
                    // Without a seed for the crop's type, nothing is sent for this row.
                    if (seeds != null) {
                        farmerSeedsDTO.setSeedVarietyId(seeds.getSeedVarietyId());
                        dataStore.saveFarmerSeeds(farmerSeedsDTO, farmerSeed.get_id());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends a mobile update for each farmer whose MobileSynced flag is false. This is separate
     * from the full farmer save in pushFarmers.
     */
    public final void pushFarmersMobile(final FarmDataStore dataStore) {
        final List farmersList = new LocalDataRepository<>(dbHelper.appController).findAllBy(Farmers.class, "MobileSynced", Boolean.FALSE);
        String transactionKey = getString(R.string.transaction_updateFarmerMobile);
        for (Farmers farmer : (List<Farmers>) farmersList) {
            dataStore.updateFarmer(IFarmersDTOToModel.instance.mapToDTO(farmer), farmer.get_id(), transactionKey);
        }
    }

    /**
     * Sends unsynced reestimates one by one with progress. A fresh mapper is set up for each row.
     */
    public final void pushElnoTorReestimates(final FarmDataStore dataStore) {
        final List<ElnoTorHarvestReestimate> harvestReestimateList = dbHelper.getUnsyncedFarmerHarvestReestimates();
        if (harvestReestimateList != null && !harvestReestimateList.isEmpty()) {
            String transactionKey = getString(R.string.transaction_saveElnoTorHarvestReestimate);
            int count = 0;
            for (ElnoTorHarvestReestimate reestimate : harvestReestimateList) {
                count++;
                showProgress(getString(R.string.pushing_farmer_harvest_reestimate), count, harvestReestimateList.size());
                ElnoTorHarvestReestimateMapper elnoTorHarvestReestimateMapper = Mappers.getMapper(ElnoTorHarvestReestimateMapper.class);
                elnoTorHarvestReestimateMapper.setmDbHelper(dbHelper);
                dataStore.saveHarvestReestimate(elnoTorHarvestReestimateMapper.mapToDTO(reestimate), reestimate.get_id(), transactionKey);
            }
        }
    }

    /**
     * Pushes ElnoTorHarvests rows whose Synced column is 0, each with its qualities, additional
     * charges, active survey data and unsynced files.
     */
    public final void pushElnoTorHarvestSchedules(final FarmDataStore dataStore) {
        try {
            List cropHarvestSchedulesList = new LocalDataRepository<>(dbHelper.appController).findAllBy(ElnoTorHarvests.class, "Synced", 0);
            if (cropHarvestSchedulesList != null && !cropHarvestSchedulesList.isEmpty()) {
                ElnoTorHarvestsMapper mapper = AnalyticsLogger.harvestsMapper(dbHelper);
                for (ElnoTorHarvests harvestSchedules : (List<ElnoTorHarvests>) cropHarvestSchedulesList) {
                    ElnoTorHarvestDTO harvestSchedulesDTO = mapper.mapToDTO(harvestSchedules);
                    List<ElnoTorHarvestsQuality> elnoTorHarvestsQualities = dbHelper.getHarvestQualities(harvestSchedules.get_id());
                    harvestSchedulesDTO.setElnoTorHarvestQualityList(AnalyticsLogger.harvestsQualityMapper(dbHelper).mapToDTO(elnoTorHarvestsQualities));
                    // Charges are fetched by the harvest's transaction number, not by its row id.
                    List<ElnoTorHarvestAdditionalCharge> elnoTorHarvestAdditionalCharges = dbHelper.getAdditionalCharges(harvestSchedules.getTransactionNumber());
                    // Only the first entry's server charge id is checked. When it is null the
                    // whole list is attached; when it is set, no charge is sent.
                    if (elnoTorHarvestAdditionalCharges != null && !elnoTorHarvestAdditionalCharges.isEmpty() && elnoTorHarvestAdditionalCharges.get(0).getFchAdditionalChargeId() == null) {
                        harvestSchedulesDTO.setElnoTorHarvestAdditionalCharge(AnalyticsLogger.harvestAdditionalChargeMapper(dbHelper).mapToDTO(elnoTorHarvestAdditionalCharges));
                    }
                    // Only active survey data rows are attached.
                    List<ElnoTorHarvestSurveyData> harvestSurveyDataList = dbHelper.getActiveHarvestSurveyData(harvestSchedules.get_id());
                    harvestSchedulesDTO.setElnoTorHarvestSurveyData(AnalyticsLogger.harvestSurveyDataMapper(dbHelper).mapToDTO(harvestSurveyDataList));
                    List<FileMaster> fileMasterList = dbHelper.loadUnsyncedFiles(harvestSchedules.get_id(), getString(R.string.tabletype_farmer_crop_harvest));
                    List<FileMasterDTO> fileMasterDTOList = IFileMasterDTOToModel.instance.mapToDTOList(fileMasterList);
                    if (fileMasterDTOList != null) {
                        harvestSchedulesDTO.setFileDTO(fileMasterDTOList);
                    }
                    dataStore.saveElnoTorHarvest(harvestSchedulesDTO, harvestSchedules.get_id());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends unsynced harvests through updateElnoTorHarvest with their qualities only. Charges,
     * survey data and files are not included.
     */
    public final void pushElnoTorHarvests(final FarmDataStore dataStore) {
        try {
            List<ElnoTorHarvests> unsyncedModelToDTOList = dbHelper.getUnsyncedElnoTorHarvests();
            if (unsyncedModelToDTOList != null && !unsyncedModelToDTOList.isEmpty()) {
                for (ElnoTorHarvests harvests : unsyncedModelToDTOList) {
                    ElnoTorHarvestsMapper mapper = AnalyticsLogger.harvestsMapper(dbHelper);
                    List<ElnoTorHarvestsQuality> elnoTorHarvestsQualities = dbHelper.getHarvestQualities(harvests.get_id());
                    List<ElnoTorHarvestsQualityDTO> qualityDTOList = AnalyticsLogger.harvestsQualityMapper(dbHelper).mapToDTO(elnoTorHarvestsQualities);
                    ElnoTorHarvestDTO elnoTorHarvestDTO = mapper.mapToDTO(harvests);
                    elnoTorHarvestDTO.setElnoTorHarvestQualityList(qualityDTOList);
                    dataStore.updateElnoTorHarvest(elnoTorHarvestDTO, harvests.get_id());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each unsynced user survey with its data rows and unsynced files. One failure ends the
     * loop.
     */
    public final void pushUserSurveys(final FarmDataStore dataStore) {
        try {
            List<UserSurvey> userSurveyList = dbHelper.getUnsyncedUserSurveys();
            if (userSurveyList != null && !userSurveyList.isEmpty()) {
                String transactionKey = getString(R.string.transaction_saveUserSurvey);
                for (UserSurvey userSurvey : userSurveyList) {
                    UserSurveyDTO userSurveyDTO = IUserSurveyDTOToModel.instance.mapToDTO(userSurvey);
                    List<UserSurveyData> userSurveyDataList = dbHelper.getUserSurveyDataList(userSurvey.get_id());
                    List<UserSurveyDataDTO> userSurveyDataDTOList = IUserSurveyDataDTOToModel.instance.mapToDTO(userSurveyDataList);
                    List<FileMaster> fileMasterList = dbHelper.loadUnsyncedFiles(userSurvey.get_id(), getString(R.string.tabletype_userSurvey));
                    List<FileMasterDTO> fileMasterDTOList = IFileMasterDTOToModel.instance.mapToDTOList(fileMasterList);
                    userSurveyDTO.setSurveyDatas(userSurveyDataDTOList);
                    userSurveyDTO.setFileDTO(fileMasterDTOList);
                    dataStore.saveUserSurvey(userSurveyDTO, userSurvey.get_id(), transactionKey);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * For each id from getIntegerIds, collects that id's user ledgers that have a disbursement
     * delivery and sends them as one batch. Ledgers without a delivery are left out, and the save
     * still runs when the batch is empty.
     */
    public final void pushUserLedgerPayment(FarmDataStore dataStore) {
        try {
            for (Integer supplierId : dataStore.getIntegerIds()) {
                ArrayList<PaymentLedgerOnRequestDTO> paymentLedgerOnRequestDTOArrayList = new ArrayList<>();
                for (UserLedger userLedger : dataStore.getUserLedgersByFarmer(supplierId)) {
                    if (userLedger != null) {
                        UserLedgerDTO userLedgerDTO = AnalyticsLogger.userLedgerMapper(dbHelper).mapToDTO(userLedger);
                        if (userLedgerDTO != null) {
                            PaymentLedgerOnRequestDTO paymentLedgerDTO = new PaymentLedgerOnRequestDTO();
                            // The delivery is looked up by the user ledger's local _id.
                            DisbursementDelivery disbursementDelivery = dataStore.getDisbursementDelivery(userLedger.get_id());
                            if (disbursementDelivery != null) {
                                disbursementDelivery.get_id();
                                DisbursementDeliveryDTO disbursementDeliveryDTO = AnalyticsLogger.disbursementDeliveryMapper(dbHelper).mapToDTO(disbursementDelivery);
                                paymentLedgerDTO.setUserLedgerDTO(userLedgerDTO);
                                paymentLedgerDTO.setDisbursementDeliveryDTO(disbursementDeliveryDTO);
                                paymentLedgerOnRequestDTOArrayList.add(paymentLedgerDTO);
                            }
                        }
                    }
                }
                dataStore.savePaymentLedgerOnRequests(paymentLedgerOnRequestDTOArrayList);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Sends each pending disbursement request. When the request's local supplier row has a
     * positive server id, that id replaces the request's supplier id. Otherwise the request is
     * sent with the supplier id it already had.
     */
    public final void pushDisbursementRequests(final FarmDataStore dataStore) {
        List<DisbursementRequest> disbursementRequests;
        try {
            disbursementRequests = dataStore.getDisbursementRequests();
            if (disbursementRequests != null && !disbursementRequests.isEmpty()) {
                for (DisbursementRequest request : disbursementRequests) {
                    Suppliers supplier = dbHelper.getSupplierByRowId(request.getSupplier_id());
                    if (supplier != null && supplier.getSupplierId() != null && supplier.getSupplierId() > 0) {
                        request.setSupplierId(supplier.getSupplierId());
                    }
                    dataStore.saveDisbursementRequest(AnalyticsLogger.disbursementRequestMapper(dbHelper).mapToDTO(request), request.get_id());
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Groups supplier ledgers by each id from getIntegerList and sends every group as one batch of
     * supplier ledger, user ledger and delivery entries. An entry is built only when the user
     * ledger and a delivery both exist. A group with none is still saved as an empty batch.
     */
    public final void pushPaymentLedgersOnRequest(FarmDataStore dataStore) {
        try {
            for (Integer supplierId : dataStore.getIntegerList()) {
                // Null ids are skipped, so no lookup runs with a null key.
                if (supplierId == null) {
                    continue;
                }
                List<SupplierLedger> supplierLedgerList = dataStore.getSupplierLedgersByFarmer(supplierId);
                ArrayList<PaymentLedgerOnRequestDTO> holderArrayList = new ArrayList<>();
                for (SupplierLedger supplierLedger : supplierLedgerList) {
                    if (supplierLedger.getUserLedger_id() != null) {
                        Integer userLedger_id = supplierLedger.getUserLedger_id();
                        if (userLedger_id > 0) {
                            UserLedger userLedger = dbHelper.getUserLedger(userLedger_id);
                            if (userLedger != null) {
                                UserLedgerDTO userLedgerDTO = AnalyticsLogger.userLedgerMapper(dbHelper).mapToDTO(userLedger);
                                if (userLedgerDTO != null) {
                                    PaymentLedgerOnRequestDTO holder = new PaymentLedgerOnRequestDTO();
                                    SupplierLedgerDTO supplierLedgerDTO = AnalyticsLogger.supplierLedgerMapper(dbHelper).mapToDTO(supplierLedger);
                                    List<FileMaster> motherChallanFiles = dbHelper.loadUnsyncedFiles(supplierLedger.get_id(), getString(R.string.tabletype_supplierLedger));
                                    List<FileMasterDTO> motherchallanfilemaster = IFileMasterDTOToModel.instance.mapToDTO(motherChallanFiles);
                                    supplierLedgerDTO.setFileDTO(motherchallanfilemaster);
                                    // The delivery is keyed by the same user-ledger id used to
                                    // load the user ledger.
                                    DisbursementDelivery delivery = dataStore.getDisbursementDelivery(userLedger_id);
                                    if (delivery != null) {
                                        delivery.get_id();
                                        DisbursementDeliveryDTO deliveryDTO = AnalyticsLogger.disbursementDeliveryMapper(dbHelper).mapToDTO(delivery);
                                        holder.setSupplierLedgerDTO(supplierLedgerDTO);
                                        holder.setUserLedgerDTO(userLedgerDTO);
                                        holder.setDisbursementDeliveryDTO(deliveryDTO);
                                        holderArrayList.add(holder);
                                    }
                                }
                            }
                        }
                    }
                }
                dataStore.savePaymentLedgerOnRequests(holderArrayList);
            }
        } catch (Exception e) {

        }
    }

    /**
     * When online, sends each active, unsynced event through a new EventSyncManager, together with
     * its item types, participants, sub-type mappings, surveys, farmer surveys and related user
     * transactions. The child lists start empty, so the DTO receives empty lists, not nulls, when
     * a child query finds nothing.
     */
    public final void pushEvents() {
        if (connectivityChecker.isNetworkAvailable()) {
            LocalDataRepository repository = new LocalDataRepository<>(dbHelper.appController);
            SelectQuery queryConfig = new SelectQuery();
            queryConfig.addTable(Event.class);
            QueryBuilder where = new QueryBuilder(queryConfig);
            try {
                where.equalTo("Active", Boolean.TRUE);
                where.equalTo("Synced", Boolean.FALSE);
                where.and(where, where);
            } catch (IllegalAccessException ignore) {
            }
            List events = repository.findAll(Event.class, where);
            if (!events.isEmpty()) {
                for (Event event : (List<Event>) events) {
                    EventSyncManager managerInstance = new EventSyncManager(this);
                    List<EventItemTypeDTO> eventItemTypeDTOList = new ArrayList<>();
                    List<EventParticipantDTO> eventParticipantDTOList = new ArrayList<>();
                    ArrayList<EventSurveyDTO> eventSurveyDTOList = new ArrayList<>();
                    ArrayList<EventFarmerSurveyDTO> eventFarmerSurveyDTOList = new ArrayList<>();
                    List<EventSubTypeMappingDTO> eventSubTypeMappingDTOList = new ArrayList<>();
                    EventDTO eventDTO = IEventDTOToModel.instance.mapToDTO(event);
                    List<EventItemType> eventItemTypeList = dbHelper.getEventItemTypes(event);
                    if (eventItemTypeList != null && !eventItemTypeList.isEmpty()) {
                        eventItemTypeDTOList = IEventItemTypeDTOToModel.instance.mapToDTO(eventItemTypeList);
                    }
                    List<EventParticipant> eventParticipantList = dbHelper.getEventParticipants(event);
                    if (eventParticipantList != null && !eventParticipantList.isEmpty()) {
                        for (EventParticipant participant : eventParticipantList) {
                            // A participant with farmer id 0 takes the server id from its local
                            // farmer row.
                            if (participant.getFarmerId() == 0) {
                                Farmers farmers = dbHelper.getFarmerByRowId(participant.getFarmer_id());
                                participant.setFarmerId(farmers.getFarmerId());
                            }
                        }
                        eventParticipantDTOList = IEventParticipantDTOToModel.instance.mapToDTO(eventParticipantList);
                    }
                    List<EventSubTypeMapping> eventSubTypeMappingList = dbHelper.getEventSubTypeMappings(event);
                    if (eventSubTypeMappingList != null && !eventSubTypeMappingList.isEmpty()) {
                        eventSubTypeMappingDTOList = IEventSubTypeMappingDTOToModel.instance.mapToDTO(eventSubTypeMappingList);
                    }
                    List<EventSurvey> eventSurveyList = EventSurvey.getEventSurveyForEvent(dbHelper.appController, event.get_id());
                    if (eventSurveyList != null && !eventSurveyList.isEmpty()) {
                        for (EventSurvey eventSurvey : eventSurveyList) {
                            // Each survey's data rows are loaded by the survey's local id and
                            // nested into its DTO.
                            List<EventSurveyData> eventSurveyDataList = EventSurveyData.getEventSurveyData(getApplicationContext(), eventSurvey.get_id());
                            List<EventSurveyDataDTO> eventSurveyDataDTOList = IEventSurveyDataDTOToModel.instance.mapToDTO(eventSurveyDataList);
                            EventSurveyDTO eventSurveyDTO = IEventSurveyDTOToModel.instance.mapToDTO(eventSurvey);
                            eventSurveyDTO.setEventSurveyDataList(eventSurveyDataDTOList);
                            eventSurveyDTOList.add(eventSurveyDTO);
                        }
                    }
                    List<EventFarmerSurvey> eventFarmerSurveyList = EventFarmerSurvey.getEventFarmerSurveyForEvent(dbHelper.appController, event.get_id());
                    if (eventFarmerSurveyList != null && !eventFarmerSurveyList.isEmpty()) {
                        for (EventFarmerSurvey eventsurvey : eventFarmerSurveyList) {
                            List<EventFarmerSurveyData> eventFarmerSurveyDataList = EventFarmerSurveyData.getEventFarmerSurveyData(getApplicationContext(), eventsurvey.get_id());
                            List<EventFarmerSurveyDataDTO> eventFarmerSurveyDataDTOList = IEventFarmerSurveyDataDTOToModel.instance.mapToDTO(eventFarmerSurveyDataList);
                            EventFarmerSurveyDTO eventFarmerSurveyDTO = IEventFarmerSurveyDTOToModel.instance.mapToDTO(eventsurvey);
                            eventFarmerSurveyDTO.setEventFarmerSurveyDataList(eventFarmerSurveyDataDTOList);
                            eventFarmerSurveyDTOList.add(eventFarmerSurveyDTO);
                        }
                    }
                    Context applicationContext = getApplicationContext();
                    LocalDataRepository transactionRepository = new LocalDataRepository<>(applicationContext);
                    SelectQuery transactionQuery = new SelectQuery();
                    transactionQuery.addTable(UserTransactions.class);
                    transactionQuery.addOrder("_id", false);
                    QueryBuilder transactionWhere = new QueryBuilder(transactionQuery);
                    try {
                        // User transactions are the rows whose ReferenceId is this event's local
                        // id and whose EntityType is Event, ordered by _id.
                        transactionWhere.equalTo("ReferenceId", event.get_id());
                        transactionWhere.equalTo("EntityType", "Event");
                        transactionWhere.and(transactionWhere, transactionWhere);
                    } catch (IllegalAccessException ignore) {
                    }
                    List userTransactionsList = transactionRepository.findAll(UserTransactions.class, transactionWhere);
                    List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);
                    eventDTO.setEventItemType(eventItemTypeDTOList);
                    eventDTO.setEventParticipantList(eventParticipantDTOList);
                    eventDTO.setUserTransactions(userTransactionsDTOList);
                    eventDTO.setEventSubTypeMappings(eventSubTypeMappingDTOList);
                    eventDTO.setEventSurveyList(eventSurveyDTOList);
                    eventDTO.setEventFarmerSurveyList(eventFarmerSurveyDTOList);
                    // The event's local id goes with the save, with the save-event transaction
                    // type.
                    managerInstance.syncEvent(eventDTO, getString(R.string.transaction_saveEvent), event.get_id());
                }
            }
        }
    }

    /**
     * Appends a bracketed counter to the message and publishes it. Example: message M with count 3
     * and total 10 gives "M [3/10 ]".
     */
    public final void showProgress(String message, int count, int total) {
        String temp = message + " [" + count + "/" + total + " ]";
        progressReporter.publishMessage(temp);
    }

    /**
     * Posts the FCM token stored under FcmRegistrationToken when one exists and the network is up.
     * The response is not checked.
     */
    public final void updateFcmToken() {
        SyncEnvironment updater = new SyncEnvironment(appController);
        String token = PreferenceManager.getDefaultSharedPreferences(updater.context).getString("FcmRegistrationToken", "");
        if (token != null && !token.isEmpty()) {
            String action = updater.context.getString(R.string.action_updateUserFCM);
            if (updater.services.isNetworkAvailable()) {
                // Example: token abc gives a body whose only field is fcmApiKey with value abc, on
                // its own line with a two-space indent.
                String body = "{\n  \"fcmApiKey\": \"" + token + "\"\n}";
                updater.services.post(action, body);
            }
        }
    }

    /**
     * Copies the company's GDPR flags into preferences: the enabled flag through PrefsHelper and
     * the required flag under isGdprRequired. It runs only after a clean master pull, which
     * includes the Company step.
     */
    public final void updateGdprSettings() {
        Company company = Company.getCompanyDetails(this);
        PrefsHelper.saveGdprEnabled(getApplicationContext(), company.isGdprEnabled());
        Context applicationContext = getApplicationContext();
        boolean gdprRequired = company.isGdprRequired();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        editor.putBoolean("isGdprRequired", gdprRequired);
        // commit writes synchronously, so the value is stored before the farmer pull starts.
        editor.commit();
    }

    /**
     * Delegates to the interface default. attachBaseContext calls it with the user's preferred
     * code, or en.
     */
    @Override
    public Context setLanguage(Context base, String languageCode) {
        return ILanguageDelegate.super.setLanguage(base, languageCode);
    }
}
