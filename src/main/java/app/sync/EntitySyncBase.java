/*
 * Pulls server data page by page into the local database, and pushes single or list content back
 * to the server. pullPagedEntities resumes from a per-table SyncLog page checkpoint, filters by
 * the last sync time, and hands every non-empty page to saveWithChildren. saveWithChildren
 * converts DTOs to entities and saves each parent first. It then stamps the parent's local _id and
 * server ids onto the child DTOs and recurses; the save*Children helpers and saveElnoTorRoot cover
 * more parent types. The push methods serialize, send when a network is available and pass the
 * reply through parseResponse or parseListResponse. The constructor needs a non-null Context,
 * because it creates every store and client the other methods use.
 */
package app.sync;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.IFileType;
import com.lanterel.smartfarm.core.entity.dto.ActivityAttributeDataTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.ActivityMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.AlertSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.AlertsDTO;
import com.lanterel.smartfarm.core.entity.dto.ApplicationChemicalDTO;
import com.lanterel.smartfarm.core.entity.dto.DalmeLorDTO;
import com.lanterel.smartfarm.core.entity.dto.ApplicationScheduleDTO;
import com.lanterel.smartfarm.core.entity.dto.ApplicationScheduleSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.CropCropStageMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.CropInstructionAttributeDTO;
import com.lanterel.smartfarm.core.entity.dto.CropInstructionDTO;
import com.lanterel.smartfarm.core.entity.dto.CropInstructionMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.CropIssueMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.CropTypeChemicalMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.CropTypeQualityMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.CropTypeQualityParametersDTO;
import com.lanterel.smartfarm.core.entity.dto.CropsDTO;
import com.lanterel.smartfarm.core.entity.dto.CustomFormMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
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
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorExpenseDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestAdditionalChargeDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleGradeWiseDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestsQualityDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleResultsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleValuesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStagesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDetailsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorTagDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSeedsDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerTagDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.IssueActionDTO;
import com.lanterel.smartfarm.core.entity.dto.LandsDTO;
import com.lanterel.smartfarm.core.entity.dto.PlotAdditionalAttributeDTO;
import com.lanterel.smartfarm.core.entity.dto.QualityMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ScheduledActivityPlanMobileDTO;
import com.lanterel.smartfarm.core.entity.dto.ScreenFunctionalityMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.SeedGradesDTO;
import com.lanterel.smartfarm.core.entity.dto.SeedsDTO;
import com.lanterel.smartfarm.core.entity.dto.SubVarietyDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.SurveyFormAttributeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.SurveyFormLocationMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.SurveyFormMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.TagCropTypeMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.TagLocationMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.TagMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.USSDConfigurationDTO;
import com.lanterel.smartfarm.core.entity.dto.UserOperationDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionListDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.LandMapper;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityPlan;
import com.lanterel.smartfarm.core.entity.models.ActivitySchedule;
import com.lanterel.smartfarm.core.entity.models.AlertSurvey;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.ApplicationChemical;
import com.lanterel.smartfarm.core.entity.models.DalmeLor;
import com.lanterel.smartfarm.core.entity.models.ApplicationSchedule;
import com.lanterel.smartfarm.core.entity.models.ApplicationScheduleSurvey;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;
import com.lanterel.smartfarm.core.entity.models.CropCropStageMapping;
import com.lanterel.smartfarm.core.entity.models.CropInstruction;
import com.lanterel.smartfarm.core.entity.models.CropInstructionAttribute;
import com.lanterel.smartfarm.core.entity.models.CropInstructionMapping;
import com.lanterel.smartfarm.core.entity.models.CropIssueMapping;
import com.lanterel.smartfarm.core.entity.models.CropTypeChemicalMapping;
import com.lanterel.smartfarm.core.entity.models.CropTypeQualityParameters;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;
import com.lanterel.smartfarm.core.entity.models.CustomFormTypeReference;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.EventItemType;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.EventSubTypeMapping;
import com.lanterel.smartfarm.core.entity.models.EventSurvey;
import com.lanterel.smartfarm.core.entity.models.EventSurveyData;
import com.lanterel.smartfarm.core.entity.models.ExpenseLabour;
import com.lanterel.smartfarm.core.entity.models.ExpenseMachine;
import com.lanterel.smartfarm.core.entity.models.ExpenseMaterial;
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
import com.lanterel.smartfarm.core.entity.models.IssueAction;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.PlotAdditionalAttribute;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.ScreenFunctionalityMapping;
import com.lanterel.smartfarm.core.entity.models.SeedGrades;
import com.lanterel.smartfarm.core.entity.models.Seeds;
import com.lanterel.smartfarm.core.entity.models.SubVariety;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormLocationMapping;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.SyncLog;
import com.lanterel.smartfarm.core.entity.models.TagCropTypeMapping;
import com.lanterel.smartfarm.core.entity.models.TagLocationMapping;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.USSDConfiguration;
import com.lanterel.smartfarm.core.entity.models.USSDFailureMessage;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.UserSurveyData;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.utils.TableUtil;

import app.analytics.AnalyticsLogger;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.ContentListSerializer;
import app.database.ContentSerializer;
import app.database.LocalDataRepository;
import org.mapstruct.factory.Mappers;
import app.network.ApiClient;
import app.repository.Marker;
import app.sync.transaction.listener.SyncProgressEvent;
import app.util.DateUtils;
import app.util.PrefsHelper;
import model.files.FileClassDefaults;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract base for the sync classes: it holds the shared stores, the API client and the progress
 * state that the pull and save methods below work on. It meets IFileType by handing
 * getFileClassMap to FileClassDefaults.
 */
public abstract class EntitySyncBase implements IFileType {

    /**
     * Total element count reported by the most recent non-empty page in pullPagedEntities. The
     * Farmers branch of saveWithChildren uses it as the denominator of the "[done/total ]"
     * progress text.
     */
    public int totalElements;

    /**
     * One-based position of the next farmer across the whole pull, used only in the progress text.
     * pullPagedEntities resets it to 1 before each page request and sets it to pageNumber *
     * pageSize + 1 for a non-empty page. The Farmers branch then adds 1 for every farmer that gets
     * a positive local id. With a page size of 500, page 2 starts the count at 1001.
     */
    public int syncedCount = 1;
    /**
     * Created by the constructor with this instance. publishMessage writes the latest progress
     * text into its message field before forwarding it, so it must exist whenever listener is set.
     */
    public SyncProgressEvent syncStatus;
    /**
     * Receives progress text through reportTriggered. The constructor does not assign it, so
     * progress is reported only after a caller sets it; while it is null, publishMessage does
     * nothing.
     */
    public Marker listener;

    /**
     * Application-wide DatabaseHelper used for lookups by server id (farmer, farmer crop,
     * supplier, event participant, user), for the lookup values that override page sizes, and as
     * the source of the appController that some methods use to build extra stores.
     */
    public DatabaseHelper queryHelper;
    public AppController appController;
    /**
     * Main store for single saves, saveAll bulk saves, findFirstBy lookups and the sync log. It is
     * also passed to ContentSerializer and ContentListSerializer when the push methods build
     * request bodies.
     */
    public ContentTransactionStore database;
    /**
     * Repository whose insert3 result decides, in the master-data branches of saveWithChildren,
     * whether the children of a parent row are saved at all.
     */
    public LocalDataRepository entityStore;
    /**
     * HTTP wrapper. The push methods ask it whether a network is available; pullPagedEntities uses
     * getParsed; all methods read replies through isSuccess, getResponse and getErrorMessage.
     */
    public ApiClient apiClient;
    public Context context;

    /**
     * Stores the text in syncStatus.message and forwards it to the listener. When listener is null
     * nothing happens, not even the message update; when listener is set, syncStatus must already
     * exist, which depends on the constructor having received a Context.
     */
    public void publishMessage(String progressMessage) {
        if (listener != null) {
            syncStatus.message = progressMessage;
            listener.reportTriggered(syncStatus.message);
        }
    }

    /**
     * With a null Context the constructor returns before setting anything, so every store, the
     * client, syncStatus and queryHelper stay null. Every sync and save method below dereferences
     * them, so callers must pass a real Context.
     */
    public EntitySyncBase(Context context) {
        if (null == context) return;
        this.context = context;
        // The application context must be an AppController for this cast to succeed; the cast has
        // to come first because queryHelper is taken from it at the end.
        appController = (AppController) context.getApplicationContext();
        // Each instance gets its own ContentTransactionStore, LocalDataRepository and ApiClient
        // built on the same Context; only queryHelper is shared through the application.
        database = new ContentTransactionStore(context);
        entityStore = new LocalDataRepository(context);
        apiClient = new ApiClient(this.context);
        syncStatus = new SyncProgressEvent(this);
        // Assigned last, because it reads from appController, which is set a few lines above.
        queryHelper = appController.getDatabaseHelper();
    }


    /**
     * Serializes the content with a ContentSerializer backed by database and sends it with
     * apiClient.put; parseResponse then reads the reply. It returns null when no network is
     * available or when parseResponse finds neither success nor one of the two handled error
     * codes.
     */
    public ContentWithUserTransactionDTO<?> postContent(String apiEndpoint, ContentWithUserTransactionDTO<?> content, ParameterizedType parameterizedType) {
        String params = ""; // default value
        ContentWithUserTransactionDTO entity = null;
        try {
            // An IOException from serialization is swallowed, so the request still goes out with
            // whatever params holds at that point.
            params = LoganSquare.serialize(content, new ContentSerializer(database));
        } catch (IOException e) {
        }

        // put takes (endpoint, body, type, flag), which differs from the argument order of post in
        // sendContent; swapping them would send the type where the body belongs. Without a network
        // the request is skipped and null comes back, so callers cannot tell "offline" from
        // "rejected".
        if (apiClient.isNetworkAvailable())
            entity = parseResponse(apiClient.put(apiEndpoint, params, parameterizedType, false), params, parameterizedType);
        return entity;
    }

    /**
     * Call the POST Entity REST API
     *
     * @param method String
     * @param dto    dto
     * @param type   type
     * @return ContentWithUserTransactionDTO
     */
    public ContentWithUserTransactionDTO<?> sendContent(String method,
                                                        ContentWithUserTransactionDTO<?> dto,
                                                        ParameterizedType type) {
        // Same flow as postContent but with POST. params is what parseResponse re-parses when the
        // server reports an inactive or missing record, so it must be the exact body that was
        // sent.
        String params = ""; // default value
        ContentWithUserTransactionDTO requestData = null;
        try {
            params = LoganSquare.serialize(dto, new ContentSerializer(database));
        } catch (IOException e) {
        }

        // Nothing is sent while offline; requestData stays null and is returned as is.
        if (apiClient.isNetworkAvailable()) {
            // post takes (method, type, body, flag): the type comes before the body, unlike put.
            requestData = parseResponse(apiClient.post(method, type, params, false), params, type);
        }
        return requestData;
    }

    /**
     * Call the POST Entity REST API
     *
     * @param method String
     * @param dto    dto
     * @param type   type
     * @return ContentWithUserTransactionListDTO
     */

    public ContentWithUserTransactionListDTO<?> sendContentList(String method,
                                                                ContentWithUserTransactionListDTO<?> dto,
                                                                ParameterizedType type) {
        // List variant of sendContent. It serializes with ContentListSerializer so that each
        // element of the list goes through the entity adapter.
        String params = "";
        ContentWithUserTransactionListDTO requestDta = null;
        try {
            params = LoganSquare.serialize(dto, new ContentListSerializer(database));
        } catch (IOException e) {
        }
        // Same network gate as the single-object push; offline yields null.
        if (apiClient.isNetworkAvailable()) {
            // The reply is read with parseListResponse, so a fallback after an SMF error rebuilds
            // the list DTO from the sent body rather than a single DTO.
            requestDta = parseListResponse(apiClient.post(method, type, params, false), params, type);
        }
        return requestDta;
    }

    /**
     * PUT variant of sendContentList: serializes with ContentListSerializer, sends with put
     * (endpoint, body, type, flag) and reads the reply with parseListResponse. It returns null
     * when offline or when the reply is neither a success nor a handled error code.
     */
    public ContentWithUserTransactionListDTO<?> postContentList(String apiEndpoint, ContentWithUserTransactionListDTO<?> dto,
                                                                ParameterizedType type) {
        String params = ""; // default value
        ContentWithUserTransactionListDTO entity = null;
        try {
            // As in the other push methods, a serialization IOException is dropped and the call
            // goes on.
            params = LoganSquare.serialize(dto, new ContentListSerializer(database));
        } catch (IOException e) {
        }

        if (apiClient.isNetworkAvailable())
            entity = parseListResponse(apiClient.put(apiEndpoint, params, type, false), params, type);
        return entity;
    }


    /**
     * Turns an API reply into a DTO. On success it returns the parsed payload from
     * apiClient.getResponse. When the error message equals SMF_INACTIVE or SMF_NOT_EXIST, ignoring
     * case, it rebuilds the DTO from params, the request body just sent, parsed with the same
     * type, and marks its entity inactive. Any other error, or a failed re-parse, gives null.
     */
    public final ContentWithUserTransactionDTO<? extends BaseDTO> parseResponse(HashMap<String, Object> response, String params, ParameterizedType type) {
        ContentWithUserTransactionDTO<? extends BaseDTO> requestData = null;
        // The success check comes first; getErrorMessage is read only for failed replies, and its
        // result must be non-null for equalsIgnoreCase.
        if (apiClient.isSuccess(response)) {
            requestData = (ContentWithUserTransactionDTO) apiClient.getResponse(response);
        } else if ((apiClient.getErrorMessage(response)).equalsIgnoreCase("SMF_INACTIVE") ||
                (apiClient.getErrorMessage(response)).equalsIgnoreCase("SMF_NOT_EXIST")) {
            try {
                // params and type must be the same pair that produced the request, or this parse
                // fails or yields a different shape.
                requestData = (ContentWithUserTransactionDTO) LoganSquare.parse(params, type);
                // Only an active entity is flipped; one already inactive is returned unchanged.
                // Either way the caller receives the record it sent, now flagged inactive, instead
                // of null.
                if (requestData.getEntity().getActive()) {
                    requestData.getEntity().setActive(false);
                }
            } catch (IOException ex) {
            }
        }
        return requestData;
    }

    /**
     * List counterpart of parseResponse, with the same rules. Success returns the server payload;
     * SMF_INACTIVE or SMF_NOT_EXIST rebuilds the list DTO from the sent body and sets the entity
     * returned by getEntity inactive; anything else returns null.
     */
    public final ContentWithUserTransactionListDTO<? extends BaseDTO> parseListResponse(HashMap<String, Object> response, String params, ParameterizedType type) {
        ContentWithUserTransactionListDTO<? extends BaseDTO> requestData = null;
        if (apiClient.isSuccess(response)) {
            requestData = (ContentWithUserTransactionListDTO) apiClient.getResponse(response);
        } else if ((apiClient.getErrorMessage(response)).equalsIgnoreCase("SMF_INACTIVE") ||
                (apiClient.getErrorMessage(response)).equalsIgnoreCase("SMF_NOT_EXIST")) {
            try {
                requestData = (ContentWithUserTransactionListDTO) LoganSquare.parse(params, type);
                // As in the single version, only an active entity is switched to inactive; the
                // request content is returned in place of a server reply.
                if (requestData.getEntity().getActive()) {
                    requestData.getEntity().setActive(false);
                }
            } catch (IOException ex) {
            }
        }
        return requestData;
    }

    /**
     * Pulls the entities of one table page by page from the GET API, trying up to four times.
     *
     * @param method String
     * @param type   type
     * @return boolean
     */
    public boolean pullPagedEntities(String method, ParameterizedType type, Class<?> classType) {
        // Flag for the current pass. It starts false so the outer loop runs at least once, and the
        // loop stops as soon as one pass succeeds or after four passes. Each pass re-reads the
        // SyncLog, so a retry resumes from the last checkpoint page saved by the failed pass.
        boolean isSuccess = false;
        int count = 0;
        while (!isSuccess && count < 4) {
            count++;
            // Default page size; the type-specific overrides below can replace it.
            int pageSize = 500;
            // Taken before any request of the pass. On success it is stored as the sync time, and
            // the next pull sends it as lastModifiedDate.
            String currentDate = DateUtils.formatCurrentDate(context);
            // The table name keys the SyncLog row, is passed to savePageCheckpoint and picks out
            // the farmer table for the overview reset.
            String tableName = TableUtil.getTableName(classType);
            String lastModifiedDate = null;
            // One SyncLog row per table, found by its BaseEntity column; it holds the page
            // checkpoint and the time of the last successful pull.
            SyncLog syncLog = (SyncLog) database.findFirstBy(SyncLog.class, "BaseEntity", tableName);
            // Despite its name, this holds the page-size override text for every type: users or
            // lookup values for farmers, lookup values for tag masters and geo masters, a fixed
            // value for harvest schedules, null otherwise.
            String farmerSyncLimit;
            // For farmers, the logged-in user's farmersPerSync wins. The mobile-config lookup
            // value is used only when the user row or that field is missing.
            if (classType == Farmers.class) {
                Users users = queryHelper.getUserById(PrefsHelper.getLoggedInUserId(context));
                if (users != null && users.getFarmersPerSync() != null) {
                    farmerSyncLimit = "" + users.getFarmersPerSync();
                } else {
                    // Lookup values are found by a key and a category taken from string resources.
                    // A missing row gives null, which keeps the default size.
                    LookupValues values = queryHelper.getLookupValue(context.getString(R.string.lookUpValues_farmer_pull_page_limit), context.getString(R.string.mobile_config));
                    farmerSyncLimit = values != null ? values.getValues() : null;
                }
            } else if (classType == TagMaster.class) {
                LookupValues values = queryHelper.getLookupValue(context.getString(R.string.lookup_tagManagement_tagMasterPullPageLimit), context.getString(R.string.mobile_config));
                farmerSyncLimit = values != null ? values.getValues() : null;
            } else if (classType == GeoMaster.class) {
                LookupValues values = queryHelper.getLookupValue(context.getString(R.string.shortCode_GeoMaster_pageLimit), context.getString(R.string.mobile_config));
                farmerSyncLimit = values != null ? values.getValues() : null;
            } else if (ElnoTorHarvestSchedule.class == classType) {
                // Harvest schedules use a fixed page size of 100, so they do not read the lookup
                // table.
                farmerSyncLimit = "100";
            } else {
                farmerSyncLimit = null;
            }


            // Any non-empty override must be numeric text for Integer.valueOf. For example, "250"
            // sets pageSize to 250. The 2000 size for AttributeValueMaster and IssueKMDB applies
            // only when there is no override, and for these types there never is one.
            if (farmerSyncLimit != null && farmerSyncLimit.length() != 0) {
                pageSize = Integer.valueOf(farmerSyncLimit);
            } else if (AttributeValueMaster.class == classType || IssueKMDB.class == classType) {
                pageSize = 2000;
            }

            try {
                // A stored UTC time is URL-encoded as UTF-8 because it goes into the query string.
                // A missing or empty time becomes "", which later means no lastModifiedDate
                // filter, so the whole table is requested.
                if (null != syncLog && syncLog.getUtcLastModifiedDateTime() != null) {
                    lastModifiedDate = syncLog.getUtcLastModifiedDateTime();
                }
                if (lastModifiedDate != null && !lastModifiedDate.isEmpty()) {
                    lastModifiedDate = URLEncoder.encode(lastModifiedDate, "utf-8");
                } else {
                    lastModifiedDate = "";
                }
            } catch (UnsupportedEncodingException e) {
                lastModifiedDate = "";
            }

            int pageNumber;
            // A new SyncLog starts at page 0 and is only held in memory. It is first saved by a
            // checkpoint or by the success save after the loop.
            if (syncLog == null) {
                syncLog = new SyncLog();
                pageNumber = 0;
                syncLog.setBaseEntity(tableName);
                syncLog.setPageCount(pageNumber);
            } else {
                // An existing log resumes at its stored page, which is the page after the last one
                // fully saved during an interrupted pull.
                pageNumber = syncLog.getPageCount();
            }

            String suffix = "";
            // the page checkpoint is only kept up to date until the first empty page
            boolean resetCheckPoint = true;
            // Keeps the count of the last non-empty page handled; after the loop it decides the
            // farmer-data-updated flag.
            int numberOfElements = 0;
            // The date filter goes at the end of every page URL of this pass.
            if (!lastModifiedDate.isEmpty()) {
                suffix = "&lastModifiedDate=" + lastModifiedDate;
            }
            // One request per page: continue moves to the next page, and each break ends the pass,
            // with isSuccess set just before it.
            while (true) {
                // Reset before every request, so an empty page shows no stale farmer position.
                syncedCount = 1;
                // A method that already has a query string gets "&", otherwise "?". For example,
                // method "farmers?x=1", page 3 and size 500 give "farmers?x=1&page=3&size=500"
                // plus the date suffix when there is one.
                String apiString = (method.contains("?") ? method + "&" : method + "?") + "page=" + pageNumber
                        + "&size=" + pageSize + suffix;
                HashMap<String, Object> result = apiClient.getParsed(apiString, type);
                // A failed request ends the pass as failed. Checkpoints saved for earlier pages of
                // this pass stay stored, so the next pass starts at the page that failed.
                if (!apiClient.isSuccess(result)) {
                    isSuccess = false;
                    break;
                }
                // A null payload skips every branch below and reaches the success exit, so it ends
                // the pass like a final page.
                ContentDTO content = (ContentDTO) apiClient.getResponse(result);
                if (null != content) {
                    if (null != content.getContent() && !content.getContent().isEmpty()) {
                        try {
                            // getLast, getTotalElements and getTotalPages are unboxed into
                            // primitives. A null there throws NullPointerException, which the
                            // catch below turns into a failed pass; the same catch covers a
                            // NullPointerException from saveWithChildren.
                            boolean lastPage = content.getLast();
                            totalElements = content.getTotalElements();
                            // Numbers the first element of this page across the whole pull: page 2
                            // with size 500 gives 1001.
                            syncedCount = pageNumber * pageSize + 1;

                            // A missing element count counts as 0, so a page whose metadata lacks
                            // it leaves the farmer flag false.
                            numberOfElements = content.getNumberOfElements() == null ? 0 : content.getNumberOfElements();
                            // The page is saved before the checkpoint moves on. If the process
                            // stops during the save, the next run fetches this page again instead
                            // of skipping it.
                            saveWithChildren(classType, content.getContent());
                            // A page that is not the last one stores the next page number as the
                            // checkpoint. While the farmer table is being pulled, it also resets
                            // the overview preferences.
                            if (!lastPage) {
                                if (resetCheckPoint) {
                                    savePageCheckpoint(pageNumber + 1, syncLog, tableName);
                                    if (tableName.contentEquals(TableUtil.getTableName(Farmers.class))) {
                                        PrefsHelper.resetOverview(context);
                                    }
                                }
                                pageNumber++;
                                continue;
                            }
                            // The last page resets the checkpoint to 0, so the next pull starts
                            // again from the first page with the newer date filter.
                            if (resetCheckPoint) {
                                savePageCheckpoint(0, syncLog, tableName);
                            }
                        } catch (NullPointerException ex) {
                            isSuccess = false;
                            break;
                        }
                    } else if (pageNumber < content.getTotalPages()) {
                        if (resetCheckPoint) {
                            savePageCheckpoint(pageNumber, syncLog, tableName);
                            resetCheckPoint = false;
                        }
                        pageNumber++;
                        continue;
                    }
                }
                // An empty page at or past totalPages, a null payload, or a last page all leave
                // the loop here as a success.
                isSuccess = true;
                break;
            }

            // The sync time is recorded only when the pass succeeded and checkpointing stayed on.
            // The same pull start time is written to both date fields, so a pass that met an empty
            // gap keeps the old filter.
            if (resetCheckPoint && Boolean.valueOf(isSuccess)) {
                syncLog.setBaseEntity(tableName);
                syncLog.setLastModifiedDate(currentDate);
                syncLog.setUtcLastModifiedDateTime(currentDate);
                database.save(syncLog);
            }

            // Runs after every pass, failed ones included. The flag is true only when the last
            // non-empty page handled reported at least one element; if every page was empty it is
            // false.
            if (classType == Farmers.class) {
                PrefsHelper.saveIsFarmerDataUpdated(context, numberOfElements > 0);
            }
        }
        // Returns the result of the last pass: true from the first successful pass, false after
        // four failures.
        return isSuccess;
    }

    /**
     * Writes the table name and page number into the caller's SyncLog and saves it. The same
     * object is changed in place, so later checkpoints and the final sync-time save in
     * pullPagedEntities work on this instance.
     */
    public final void savePageCheckpoint(int pageNumber, SyncLog syncLog, String tableName) {
        syncLog.getBaseEntity();
        syncLog.setBaseEntity(tableName);
        syncLog.setPageCount(pageNumber + 0);
        database.save(syncLog);
    }

    /**
     * Saving the Child Entity List along with  Master.
     *
     * @param entityObjs List<Object>
     * @param entityList List<Object>
     * @param baseEntity Entity
     */
    public final void saveEventChildren(List<?> entityObjs, List<? extends BaseEntity> entityList,
                                        BaseEntity baseEntity) {
        // Runs only for Event lists. Each event is marked synced and saved. Events that receive a
        // positive local id get their farmer surveys, item types, participants, surveys, subtype
        // mappings and files saved with the event's local _id and server EventId stamped on them.
        // Index i of entityObjs must be the DTO of entity i.
        if (baseEntity instanceof Event) {
            int size = entityList.size();
            for (int i = 0; i < size; i++) {
                Event event = (Event) entityList.get(i);
                event.setSynced(true);
                database.save(event);
                if (event.get_id() > 0) {
                    EventDTO eventDTO = (EventDTO) entityObjs.get(i);
                    int entityReferenceId = event.get_id();
                    List<EventItemTypeDTO> eventItemTypes = eventDTO.getEventItemType();
                    List<EventParticipantDTO> eventParticipantDTOS = eventDTO.getEventParticipantList();
                    List<FileMasterDTO> fileMasterDTOs = eventDTO.getFileDTO();
                    List<EventSurveyDTO> eventSurveyDTOS = eventDTO.getEventSurveyList();
                    List<EventFarmerSurveyDTO> eventFarmerSurveyDTOS = eventDTO.getEventFarmerSurveyList();
                    List<EventSubTypeMappingDTO> eventSubTypeMappingDTOS = eventDTO.getEventSubTypeMappings();
                    // Farmer surveys, item types and subtype mappings only need the two event ids;
                    // the child lists are changed in place before they are handed to
                    // saveWithChildren.
                    if (eventFarmerSurveyDTOS != null && !eventFarmerSurveyDTOS.isEmpty()) {
                        for (EventFarmerSurveyDTO eventFarmerSurveyDTO : eventFarmerSurveyDTOS) {
                            eventFarmerSurveyDTO.setEvent_id(entityReferenceId);
                            eventFarmerSurveyDTO.setEventId(eventDTO.getEventId());
                        }

                        saveWithChildren(EventFarmerSurvey.class, eventFarmerSurveyDTOS);
                    }
                    if (eventItemTypes != null && !eventItemTypes.isEmpty()) {
                        for (EventItemTypeDTO eventItemTypeDTO : eventItemTypes) {
                            eventItemTypeDTO.setEvent_id(entityReferenceId);
                            eventItemTypeDTO.setEventId(eventDTO.getEventId());
                        }
                        saveWithChildren(EventItemType.class, eventItemTypes);
                    }
                    // Participants are saved before event surveys because each survey looks up its
                    // participant's local id below. Reversing this order would leave that lookup
                    // without a stored participant row.
                    if (eventParticipantDTOS != null && !eventParticipantDTOS.isEmpty()) {
                        for (EventParticipantDTO eventParticipantDto : eventParticipantDTOS) {
                            // The participant's local farmer id comes from the farmer stored under
                            // the server farmer id. When no such farmer exists, farmer_id keeps
                            // whatever the DTO already held.
                            TransactionEntity farmerTbl = queryHelper.getFarmerByFarmerId(
                                    eventParticipantDto.getFarmerId());
                            if (farmerTbl != null) {
                                eventParticipantDto.setFarmer_id(farmerTbl.get_id());
                            }
                            eventParticipantDto.setEvent_id(entityReferenceId);
                            eventParticipantDto.setEventId(eventDTO.getEventId());
                            eventParticipantDto.setSynced(true);

                        }
                        saveWithChildren(EventParticipant.class, eventParticipantDTOS);
                    }
                    if (eventSurveyDTOS != null && !eventSurveyDTOS.isEmpty()) {
                        for (EventSurveyDTO eventSurveyDTO : eventSurveyDTOS) {
                            eventSurveyDTO.setEvent_id(entityReferenceId);
                            eventSurveyDTO.setEventId(eventDTO.getEventId());

                            eventSurveyDTO.setEventSurveyId(
                                    eventSurveyDTO.getEventSurveyId());
                            // Converts the server participant id into the local id of the
                            // participant saved just above.
                            eventSurveyDTO.setEventParticipant_id(
                                    queryHelper.getEventParticipantLocalId(eventSurveyDTO.getEventParticipantId()));
                        }
                        saveWithChildren(EventSurvey.class, eventSurveyDTOS);
                    }
                    if (eventSubTypeMappingDTOS != null && !eventSubTypeMappingDTOS.isEmpty()) {
                        for (EventSubTypeMappingDTO eventSubTypeMappingDTO : eventSubTypeMappingDTOS) {
                            eventSubTypeMappingDTO.setEvent_id(entityReferenceId);
                            eventSubTypeMappingDTO.setEventId(eventDTO.getEventId());
                            eventSubTypeMappingDTO.setEventSubTypeMappingId(
                                    eventSubTypeMappingDTO.getEventSubTypeMappingId());
                        }
                        saveWithChildren(EventSubTypeMapping.class, eventSubTypeMappingDTOS);
                    }
                    // Files are linked last to the event's local id; saveFiles does nothing on a
                    // null or empty list.
                    saveFiles(fileMasterDTOs, entityReferenceId);
                }
            }
        }
    }

    /**
     * Runs only for EventFarmerSurvey lists. It saves each survey without setting the synced flag,
     * then stamps the survey's local id on its data rows and saves them. Surveys that get no
     * positive id keep their data unsaved.
     */
    public final void saveEventFarmerSurveyChildren(List<?> entityObjs,
                                                    List<? extends BaseEntity> entityList,
                                                    BaseEntity baseEntity) {
        if (baseEntity instanceof EventFarmerSurvey) {
            int size = entityList.size();
            for (int i = 0; i < size; i++) {
                EventFarmerSurvey eventSurvey = (EventFarmerSurvey) entityList.get(i);
                database.save(eventSurvey);
                if (eventSurvey.get_id() > 0) {
                    EventFarmerSurveyDTO eventSurveyDTO = (EventFarmerSurveyDTO) entityObjs.get(i);
                    int entityReferenceId = eventSurvey.get_id();

                    List<EventFarmerSurveyDataDTO> eventSurveyDataDTOS = eventSurveyDTO.getEventFarmerSurveyDataList();
                    if (eventSurveyDataDTOS != null && !eventSurveyDataDTOS.isEmpty()) {
                        for (EventFarmerSurveyDataDTO eventSurveyDataDTO : eventSurveyDataDTOS) {
                            eventSurveyDataDTO.setEventFarmerSurvey_Id(entityReferenceId);
                        }
                        saveWithChildren(EventFarmerSurveyData.class, eventSurveyDataDTOS);
                    }
                }
            }
        }
    }

    /**
     * Runs only for EventSurvey lists. It saves each survey, then gives its data rows the survey's
     * local id before saving them; there is no synced flag and no server id stamping at this
     * level.
     */
    public final void saveEventSurveyChildren(List<?> entityObjs,
                                              List<? extends BaseEntity> entityList,
                                              BaseEntity baseEntity) {
        if (baseEntity instanceof EventSurvey) {
            int size = entityList.size();
            for (int i = 0; i < size; i++) {
                EventSurvey eventSurvey = (EventSurvey) entityList.get(i);
                database.save(eventSurvey);
                if (eventSurvey.get_id() > 0) {
                    EventSurveyDTO eventSurveyDTO = (EventSurveyDTO) entityObjs.get(i);
                    int entityReferenceId = eventSurvey.get_id();

                    List<EventSurveyDataDTO> eventSurveyDataDTOS = eventSurveyDTO.getEventSurveyDataList();
                    if (eventSurveyDataDTOS != null && !eventSurveyDataDTOS.isEmpty()) {
                        for (EventSurveyDataDTO eventSurveyDataDTO : eventSurveyDataDTOS) {
                            eventSurveyDataDTO.setEventSurvey_id(entityReferenceId);
                        }
                        saveWithChildren(EventSurveyData.class, eventSurveyDataDTOS);
                    }
                }
            }
        }
    }

    /**
     * Runs only for ElnoTorStripTests lists. Each test is marked synced and saved; when it gets a
     * local id, its detail rows get that id in ElnoTorStripTests_id, are marked synced and are
     * saved through saveWithChildren.
     */
    public final void saveTorriVoChildren(List<?> entityObj, List<? extends BaseEntity> entityList,
                                            BaseEntity baseEntity) {
        if (baseEntity instanceof ElnoTorStripTests) {
            int size = entityList.size();
            for (int i = 0; i < size; i++) {
                ElnoTorStripTests stripTests = (ElnoTorStripTests) entityList.get(i);
                stripTests.setSynced(true);
                database.save(stripTests);
                if (stripTests.get_id() > 0) {
                    ElnoTorStripTestsDTO elnoTorStripTestsDTO = (ElnoTorStripTestsDTO) entityObj.get(i);
                    int entityReferenceId = stripTests.get_id();
                    List<ElnoTorStripTestsDetailsDTO> farmerTorriVoResultDTOs = elnoTorStripTestsDTO.getFarmerTorriVoResultList();
                    if (farmerTorriVoResultDTOs != null && !farmerTorriVoResultDTOs.isEmpty()) {
                        for (ElnoTorStripTestsDetailsDTO farmerTorriVoResultDTO : farmerTorriVoResultDTOs) {
                            farmerTorriVoResultDTO.setElnoTorStripTests_id(entityReferenceId);
                            farmerTorriVoResultDTO.setSynced(true);
                        }
                        saveWithChildren(ElnoTorStripTestsDetails.class, farmerTorriVoResultDTOs);
                    }
                }
            }
        }
    }

    /**
     * Runs only for ElnoTorQualitySample lists. Each sample is marked synced and saved, and its
     * value rows are given the sample's local id, marked synced and saved.
     */
    public final void saveQualitySampleChildren(List<?> entityObj, List<? extends BaseEntity> entityList,
                                                BaseEntity baseEntity) {
        if (baseEntity instanceof ElnoTorQualitySample) {
            int size = entityList.size();
            for (int i = 0; i < size; i++) {
                ElnoTorQualitySample qualitySample = (ElnoTorQualitySample) entityList.get(i);
                qualitySample.setSynced(true);
                database.save(qualitySample);
                if (qualitySample.get_id() > 0) {
                    ElnoTorQualitySampleDTO stageMasterDTO = (ElnoTorQualitySampleDTO) entityObj.get(i);
                    int entityReferenceId = qualitySample.get_id();
                    List<ElnoTorQualitySampleValuesDTO> qualitySampleValues = stageMasterDTO.getElnoTorQualitySampleValuesList();
                    if (qualitySampleValues != null && !qualitySampleValues.isEmpty()) {
                        for (ElnoTorQualitySampleValuesDTO qualityValue : qualitySampleValues) {
                            qualityValue.setElnoTorQualitySample_id(entityReferenceId);
                            qualityValue.setSynced(true);
                        }
                        saveWithChildren(ElnoTorQualitySampleValues.class, qualitySampleValues);
                    }
                }
            }
        }
    }

    /**
     * Runs only for ElnoTorLabSample lists. Each sample is marked synced and saved; its result
     * rows only get the sample's local id and are saved without a synced flag of their own.
     */
    public final void saveLabSampleChildren(List<?> entityObj, List<? extends BaseEntity> entityList,
                                            BaseEntity baseEntity) {
        if (baseEntity instanceof ElnoTorLabSample) {
            int size = entityList.size();
            for (int i = 0; i < size; i++) {
                ElnoTorLabSample farmerLabSample = (ElnoTorLabSample) entityList.get(i);
                farmerLabSample.setSynced(true);

                database.save(farmerLabSample);
                if (farmerLabSample.get_id() > 0) {
                    ElnoTorLabSampleDTO stageMasterDTO = (ElnoTorLabSampleDTO) entityObj.get(i);
                    int entityReferenceId = farmerLabSample.get_id();
                    List<ElnoTorLabSampleResultsDTO> farmerLabSampleResultDTOs = stageMasterDTO.getElnoTorLabSampleResultList();
                    if (farmerLabSampleResultDTOs != null && !farmerLabSampleResultDTOs.isEmpty()) {
                        for (ElnoTorLabSampleResultsDTO formerResults : farmerLabSampleResultDTOs) {
                            formerResults.setElnoTorLabSample_id(entityReferenceId);
                        }
                        saveWithChildren(ElnoTorLabSampleResults.class, farmerLabSampleResultDTOs);
                    }
                }
            }
        }
    }

    /**
     * Runs only for ElnoTorHarvestSchedule lists. Each schedule is linked to its local farmer
     * crop, marked synced and saved. Saved schedules then store their grade-wise rows, which get
     * no parent ids here. When the schedule carries an embedded farmer crop with a farmer, that
     * farmer is found or created, and the crop and its harvests are saved through saveElnoTorRoot.
     */
    public final void saveHarvestScheduleChildren(List<?> entityObj, List<? extends BaseEntity> entityList,
                                                  BaseEntity baseEntity) {
        if (baseEntity instanceof ElnoTorHarvestSchedule) {
            int currentDBID;
            int farmerDBID;
            int size = entityList.size();
            for (int i = 0; i < size; i++) {
                ElnoTorHarvestSchedule elnoTorHarvestSchedule = (ElnoTorHarvestSchedule) entityList.get(i);
                elnoTorHarvestSchedule.setSynced(true);
                // Links the schedule to the local farmer crop found by server id. When none is
                // stored yet, ElnoTor_id keeps whatever it already held.
                TransactionEntity crop = queryHelper.getElnoTorByElnoTorId(
                        elnoTorHarvestSchedule.getElnoTorId());
                if (crop != null) {
                    elnoTorHarvestSchedule.setElnoTor_id(crop.get_id());
                }
                // save sets the local id on the row. Children are saved only when it is greater
                // than 0.
                currentDBID = database.save(elnoTorHarvestSchedule) > 0 ? elnoTorHarvestSchedule.get_id() : 0;
                if (currentDBID > 0) {
                    ElnoTorHarvestScheduleDTO harvestScheduleDTOS = (ElnoTorHarvestScheduleDTO) entityObj.get(i);

                    List<ElnoTorHarvestScheduleGradeWiseDTO> harvestScheduleGradeWiseDTOS = harvestScheduleDTOS.getElnoTorHarvestScheduleGradeWises();

                    if (harvestScheduleGradeWiseDTOS != null && !harvestScheduleGradeWiseDTOS.isEmpty()) {
                        saveWithChildren(ElnoTorHarvestScheduleGradeWise.class, harvestScheduleGradeWiseDTOS);
                    }
                    // Both levels are checked because the farmer is read from inside the embedded
                    // crop; a crop without a farmer is not saved here.
                    if (harvestScheduleDTOS.getFarmerCrops() != null) {
                        if (harvestScheduleDTOS.getFarmerCrops().getFarmerMaster() != null) {
                            FarmerDTO farmerDataDTO = harvestScheduleDTOS.getFarmerCrops().getFarmerMaster();
                            // The existing local farmer is reused by server id; otherwise
                            // saveElnoTorRoot saves it and returns its new local id, or 0 if it
                            // was not stored.
                            TransactionEntity farmerTbl = queryHelper.getFarmerByFarmerId(farmerDataDTO.getFarmerId());
                            if (farmerTbl == null) {
                                farmerDBID = saveElnoTorRoot(Farmers.class, Arrays.asList(farmerDataDTO), 0);
                            } else {
                                farmerDBID = farmerTbl.get_id();
                            }
                            // With a farmer id of 0, saveElnoTorRoot stores no crop and no
                            // harvest.
                            saveElnoTorRoot(FarmerCrops.class, Arrays.asList(harvestScheduleDTOS.getFarmerCrops()), farmerDBID);
                        }
                    }

                }
            }
        }
    }

    /**
     * Runs only for ElnoTorStages lists. It saves each stage as received, without setting synced,
     * and links its files to the stage's local id.
     */
    public final void saveCropStageChildren(List<?> entityObjs, List<? extends BaseEntity> entityLists, BaseEntity baseEntity) {
        if (baseEntity instanceof ElnoTorStages) {
            int size = entityLists.size();

            for (int i = 0; i < size; i++) {
                ElnoTorStages elnoTorStages = (ElnoTorStages) entityLists.get(i);
                database.save(elnoTorStages);
                if (elnoTorStages.get_id() > 0) {
                    ElnoTorStagesDTO elnoTorStagesDTO = (ElnoTorStagesDTO) entityObjs.get(i);
                    int entityReferenceId = elnoTorStages.get_id();

                    List<FileMasterDTO> fileMasterDTOS = elnoTorStagesDTO.getFileDTO();

                    saveFiles(fileMasterDTOS, entityReferenceId);
                }
            }
        }
    }

    /**
     * Runs only for TagMaster lists. Location mappings get only the server TagId, while crop-type
     * mappings get both the server TagId and the tag's local _id; both lists are saved after the
     * tag itself is stored.
     */
    public final void saveTagMasterChildren(List<?> entityObjs, List<? extends BaseEntity> entityList,
                                            BaseEntity baseEntity) {
        if (baseEntity instanceof TagMaster) {
            int size = entityList.size();

            for (int i = 0; i < size; i++) {
                TagMaster tagMaster = (TagMaster) entityList.get(i);
                database.save(tagMaster);
                if (tagMaster.get_id() > 0) {
                    TagMasterDTO tagMasterDto = (TagMasterDTO) entityObjs.get(i);

                    List<TagLocationMappingDTO> tagLocationMappingDTOS = tagMasterDto.getTagLocationMappings();
                    List<TagCropTypeMappingDTO> tagCropTypeMappings = tagMasterDto.getTagCropTypeMappings();

                    if (tagLocationMappingDTOS != null && !tagLocationMappingDTOS.isEmpty()) {

                        for (TagLocationMappingDTO tagLocationMappingDTO : tagLocationMappingDTOS) {
                            tagLocationMappingDTO.setTagId(tagMaster.getTagId());
                        }
                        saveWithChildren(TagLocationMapping.class, tagLocationMappingDTOS);
                    }

                    if (tagCropTypeMappings != null && !tagCropTypeMappings.isEmpty()) {

                        for (TagCropTypeMappingDTO tagCropTypeMappingDTO : tagCropTypeMappings) {
                            tagCropTypeMappingDTO.setTagId(tagMaster.getTagId());
                            tagCropTypeMappingDTO.setTag_id(tagMaster.get_id());


                        }
                        saveWithChildren(TagCropTypeMapping.class, tagCropTypeMappings);
                    }
                }
            }
        }
    }

    /**
     * Runs only for UserSurvey lists. Each survey is marked synced and saved. Its files are linked
     * first, and then its data rows get the survey's local and server ids plus the synced flag
     * before they are saved.
     */
    public final void saveUserSurveyChildren(List<?> entityObjs, List<? extends BaseEntity> entityLists, BaseEntity baseEntity) {
        if (baseEntity instanceof UserSurvey) {
            int size = entityLists.size();
            for (int i = 0; i < size; i++) {
                UserSurvey userSurvey = (UserSurvey) entityLists.get(i);
                userSurvey.setSynced(true);
                database.save(userSurvey);
                if (userSurvey.get_id() > 0) {
                    UserSurveyDTO userSurveyDTO = (UserSurveyDTO) entityObjs.get(i);
                    int entityReferenceId = userSurvey.get_id();

                    List<UserSurveyDataDTO> userSurveyDataDTOS = userSurveyDTO.getSurveyDatas();
                    List<FileMasterDTO> fileMasterDTOS = userSurveyDTO.getFileDTO();


                    saveFiles(fileMasterDTOS, entityReferenceId);

                    if (userSurveyDataDTOS != null && !userSurveyDataDTOS.isEmpty()) {

                        for (UserSurveyDataDTO userSurveyDataDTO : userSurveyDataDTOS) {
                            userSurveyDataDTO.setUserSurvey_id(userSurvey.get_id());
                            userSurveyDataDTO.setUserSurveyId(userSurvey.getUserSurveyId());
                            userSurveyDataDTO.setSynced(true);
                        }
                        saveWithChildren(UserSurveyData.class, userSurveyDataDTOS);
                    }

                }
            }
        }
    }

    /**
     * Saving the Child Entity List along with  Master.
     *
     * @param classType Class
     * @param entities  Entity List of Object.
     */
    public void saveWithChildren(Class classType, List<?> entities) {

        // Entry point for every save in this class, including the recursive child saves. A null or
        // empty list returns at once, which is why several callers pass child lists without
        // checking them.
        if (entities == null || entities.isEmpty()) {
            return;
        }

        String message;

        // The DTOs are turned into entity objects of classType. A null result stops the save with
        // nothing written.
        List<? extends BaseEntity> entityList = (List<? extends BaseEntity>) AnalyticsLogger.convertToEntities(queryHelper, classType, entities);
        if (entityList == null) {
            return;
        }
        // The first converted entity decides which branch runs and whether children are handled at
        // all. All entries must therefore be of one type, and a null first entry saves nothing.
        BaseEntity baseEntity = (BaseEntity) entityList.get(0);
        if (baseEntity == null) {
            return;
        }
        // Types without child tables are saved in one bulk call at the end. A type that reports
        // child tables is stored only by a matching branch or helper below; there is no bulk
        // fallback for it.
        if (baseEntity.isHavingChildTable()) {

            // For each form inserted through insert3, the location mappings and attribute masters
            // get the form's server SurveyFormId, not a local id. Forms whose insert3 returns
            // false have their children skipped.
            if (baseEntity instanceof SurveyFormMaster) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        SurveyFormMasterDTO masterDTO = (SurveyFormMasterDTO) entities.get(i);
                        List<SurveyFormLocationMappingDTO> surveyFormLocationMapping =
                                masterDTO.getSurveyFormLocationMappings();
                        List<SurveyFormAttributeMasterDTO> surveyFormAttributeMaster =
                                masterDTO.getSurveyFormAttributeMasters();
                        int entityReferenceId = masterDTO.getSurveyFormId();
                        if (surveyFormLocationMapping != null && !surveyFormLocationMapping.isEmpty()) {
                            for (SurveyFormLocationMappingDTO mapping : surveyFormLocationMapping) {
                                mapping.setSurveyFormId(entityReferenceId);
                            }
                            saveWithChildren(SurveyFormLocationMapping.class, surveyFormLocationMapping);
                        }
                        if (surveyFormAttributeMaster != null
                                && !surveyFormAttributeMaster.isEmpty()) {
                            for (SurveyFormAttributeMasterDTO attributeMaster : surveyFormAttributeMaster) {
                                attributeMaster.setSurveyFormId(entityReferenceId);
                            }
                            saveWithChildren(SurveyFormAttributeMaster.class, surveyFormAttributeMaster);
                        }
                    }

                }
            }

            // Chemicals and survey rows are saved as received, since nothing is stamped on them
            // here. Their parent links must already be in the DTOs.
            if (baseEntity instanceof ApplicationSchedule) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        ApplicationScheduleDTO scheduleDTO = (ApplicationScheduleDTO) entities.get(i);
                        List<ApplicationChemicalDTO> applicationChemicalDTOs =
                                scheduleDTO.getApplicationChemicalDTOS();
                        List<ApplicationScheduleSurveyDTO> applicationScheduleSurveyDTOS =
                                scheduleDTO.getApplicationScheduleSurveyDTO();
                        if (applicationChemicalDTOs != null && !applicationChemicalDTOs.isEmpty()) {
                            saveWithChildren(ApplicationChemical.class, applicationChemicalDTOs);
                        }
                        if (applicationScheduleSurveyDTOS != null
                                && !applicationScheduleSurveyDTOS.isEmpty()) {
                            saveWithChildren(ApplicationScheduleSurvey.class, applicationScheduleSurveyDTOS);
                        }
                    }

                }
            }

            // Nested application schedules go back through saveWithChildren, so they reach the
            // ApplicationSchedule branch above and save their own children there.
            if (baseEntity instanceof DalmeLor) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        DalmeLorDTO planDTO = (DalmeLorDTO) entities.get(i);
                        List<ApplicationScheduleDTO> applicationScheduleDTOS =
                                planDTO.getApplicationScheduleDTOS();
                        if (applicationScheduleDTOS != null && !applicationScheduleDTOS.isEmpty()) {
                            saveWithChildren(ApplicationSchedule.class, applicationScheduleDTOS);
                        }
                    }

                }
            }

            // For each crop inserted through insert3, child lists get the crop's server ids.
            // Quality mappings are copied field by field into new QualityMasterDTO rows carrying
            // the crop type id. Chemical mappings and quality parameters get the crop type id;
            // issue and stage mappings get both the crop id and the crop type id. Sub-varieties
            // are saved as received.
            if (baseEntity instanceof Crops) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        CropsDTO cropDetails = (CropsDTO) entities.get(i);
                        List<CropTypeQualityMappingDTO> cropTypeQualityMappingDTOS =
                                cropDetails.getCropTypeQualityMappings();
                        List<CropTypeChemicalMappingDTO> chemicalMappingDTOS =
                                cropDetails.getCropTypeChemicalMappings();
                        List<CropIssueMappingDTO> issueMappingDTOS =
                                cropDetails.getCropTypeIssueMappings();
                        List<CropTypeQualityParametersDTO> cropTypeQualityParametersDTOS =
                                cropDetails.getCropTypeQualityParameterss();
                        List<CropCropStageMappingDTO> cropCropStageMappingDTOS =
                                cropDetails.getCropTypeStageMappings();
                        List<SubVarietyDTO> subVarieties = cropDetails.getSubVarieties();
                        int croptypeId = cropDetails.getCropTypeId();
                        int cropId = cropDetails.getCropId();
                        if (cropTypeQualityMappingDTOS != null && !cropTypeQualityMappingDTOS.isEmpty()) {

                            // Each quality mapping becomes one QualityMasterDTO, so the quality
                            // master table receives the same number of rows as the mapping list,
                            // each tagged with this crop's type id.
                            List<QualityMasterDTO> qualityMasterList = new ArrayList<>();
                            for (CropTypeQualityMappingDTO cropTypeQualityMappingDTO : cropTypeQualityMappingDTOS) {
                                QualityMasterDTO qualityMaster = new QualityMasterDTO();
                                qualityMaster.setCropTypeId(croptypeId);
                                qualityMaster.setLastModifiedBy(cropTypeQualityMappingDTO.getLastModifiedBy());
                                qualityMaster.setCropTypeQualityMappingId(
                                        cropTypeQualityMappingDTO.getCropTypeQualityMappingId());
                                qualityMaster.setLastModifiedDate(cropTypeQualityMappingDTO.getLastModifiedDate());
                                qualityMaster.setQualityDesc(cropTypeQualityMappingDTO.getQualityDesc());
                                qualityMaster.setQualityDescTrn(cropTypeQualityMappingDTO.getQualityDescTrn());
                                qualityMaster.setQualityId(cropTypeQualityMappingDTO.getQualityId());
                                qualityMaster.setCreatedBy(cropTypeQualityMappingDTO.getCreatedBy());
                                qualityMaster.setCreatedDate(cropTypeQualityMappingDTO.getCreatedDate());
                                qualityMaster.setActive(cropTypeQualityMappingDTO.getActive());
                                qualityMaster.setHarvestGradeCode(cropTypeQualityMappingDTO.getHarvestGradeCode());

                                qualityMasterList.add(qualityMaster);
                            }

                            saveWithChildren(QualityMaster.class, qualityMasterList);
                        }
                        if (chemicalMappingDTOS != null && !chemicalMappingDTOS.isEmpty()) {
                            for (CropTypeChemicalMappingDTO cropTypeChemicalMappingDTO : chemicalMappingDTOS) {
                                cropTypeChemicalMappingDTO.setCropTypeId(croptypeId);
                            }
                            saveWithChildren(CropTypeChemicalMapping.class, chemicalMappingDTOS);
                        }
                        if (issueMappingDTOS != null && !issueMappingDTOS.isEmpty()) {
                            for (CropIssueMappingDTO cropIssueMappingDTO : issueMappingDTOS) {
                                cropIssueMappingDTO.setCropId(cropId);
                                cropIssueMappingDTO.setCropTypeId(croptypeId);
                            }
                            saveWithChildren(CropIssueMapping.class, issueMappingDTOS);
                        }
                        if (cropTypeQualityParametersDTOS != null && !cropTypeQualityParametersDTOS.isEmpty()) {
                            for (CropTypeQualityParametersDTO qualityParametersDTO : cropTypeQualityParametersDTOS) {
                                qualityParametersDTO.setCropTypeId(croptypeId);
                            }
                            saveWithChildren(CropTypeQualityParameters.class, cropTypeQualityParametersDTOS);
                        }
                        if (cropCropStageMappingDTOS != null && !cropCropStageMappingDTOS.isEmpty()) {
                            for (CropCropStageMappingDTO hashMap : cropCropStageMappingDTOS) {
                                hashMap.setCropId(cropId);
                                hashMap.setCropTypeId(croptypeId);
                            }
                            saveWithChildren(CropCropStageMapping.class, cropCropStageMappingDTOS);
                        }
                        if (subVarieties != null && !subVarieties.isEmpty()) {
                            saveWithChildren(SubVariety.class, subVarieties);
                        }
                    }

                }
            }

            // Attribute data types are saved as received. Each custom form mapping gets the
            // activity id, and its type references are saved before the mapping list itself.
            if (baseEntity instanceof ActivityMaster) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        ActivityMasterDTO master = (ActivityMasterDTO) entities.get(i);
                        List<ActivityAttributeDataTypeDTO> activityAttributeDataTypeDTOS =
                                master.getActivityAttributeDataTypes();
                        List<CustomFormMappingDTO> customFormMappingDTOS =
                                master.getCustomFormMappings();
                        if (activityAttributeDataTypeDTOS != null
                                && !activityAttributeDataTypeDTOS.isEmpty()) {
                            saveWithChildren(ActivityAttributeDataType.class, activityAttributeDataTypeDTOS);
                        }
                        if (customFormMappingDTOS != null && !customFormMappingDTOS.isEmpty()) {
                            for (CustomFormMappingDTO customFormMapping : customFormMappingDTOS) {
                                customFormMapping.setActivityId(master.getActivityId());
                                if (customFormMapping.getCustomFormTypeReferences() != null
                                        && !customFormMapping.getCustomFormTypeReferences().isEmpty()) {
                                    saveWithChildren(CustomFormTypeReference.class, customFormMapping.getCustomFormTypeReferences());
                                }
                            }
                            saveWithChildren(CustomFormMapping.class, customFormMappingDTOS);
                        }
                    }

                }
            }

            // Screen functionality mappings of an inserted user operation are saved as received.
            if (baseEntity instanceof UserOperation) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        UserOperationDTO userOperationDTO = (UserOperationDTO) entities.get(i);
                        List<ScreenFunctionalityMappingDTO> screenFunctionalityMapping = userOperationDTO.getScreenFunctionalityMapping();
                        if (screenFunctionalityMapping != null && !screenFunctionalityMapping.isEmpty()) {
                            saveWithChildren(ScreenFunctionalityMapping.class, screenFunctionalityMapping);
                        }
                    }

                }
            }

            // Seed grade rows of an inserted seed are saved as received; nothing links them to the
            // seed here.
            if (baseEntity instanceof Seeds) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        SeedsDTO entityObject = (SeedsDTO) entities.get(i);
                        List<SeedGradesDTO> entityList1 =
                                entityObject.getSeedGradeMasterMobileDTOList();
                        if (entityList1 != null && !entityList1.isEmpty()) {
                            saveWithChildren(SeedGrades.class, entityList1);
                        }
                    }

                }
            }

            // Instructions of an inserted mapping go back through saveWithChildren and so reach
            // the CropInstruction branch below, which saves their attributes.
            if (baseEntity instanceof CropInstructionMapping) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        CropInstructionMappingDTO instructionMappingDTO =
                                (CropInstructionMappingDTO) entities.get(i);
                        List<CropInstructionDTO> instructionDTOS =
                                instructionMappingDTO.getInstructionsList();
                        if (instructionDTOS != null && !instructionDTOS.isEmpty()) {
                            saveWithChildren(CropInstruction.class, instructionDTOS);
                        }
                    }

                }
            }
            // Each attribute gets the instruction's server id before the list is saved.
            if (baseEntity instanceof CropInstruction) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        CropInstructionDTO instructionDTO = (CropInstructionDTO) entities.get(i);
                        List<CropInstructionAttributeDTO> attributeDTOS =
                                instructionDTO.getInstructionAttributes();
                        if (attributeDTOS != null && !attributeDTOS.isEmpty()) {
                            for (CropInstructionAttributeDTO attribute : attributeDTOS) {
                                attribute.setInstructionId(instructionDTO.getInstructionId());
                            }

                            saveWithChildren(CropInstructionAttribute.class, attributeDTOS);
                        }
                    }

                }
            }

            // Activity schedules are passed on unchecked; saveWithChildren returns at once for a
            // null or empty list.
            if (baseEntity instanceof ActivityPlan) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        ScheduledActivityPlanMobileDTO dto =
                                (ScheduledActivityPlanMobileDTO) entities.get(i);
                        List<?> activitySchedules = dto.getActivitySchedules();
                        saveWithChildren(ActivitySchedule.class, activitySchedules);
                    }
                }
            }
            // As with activity plans, the failure messages are passed on without a null check,
            // which saveWithChildren handles itself.
            if (baseEntity instanceof USSDConfiguration) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    BaseEntity entity = (BaseEntity) entityList.get(i);
                    boolean inserted = entityStore.insert3(entity);
                    if (inserted) {
                        USSDConfigurationDTO entity1 = (USSDConfigurationDTO) entities.get(i);
                        List<?> ussdFailureMessageList = entity1.getUssdFailureMessages();
                        saveWithChildren(USSDFailureMessage.class, ussdFailureMessageList);
                    }
                }
            }

            // Suppliers are matched by server supplier id, and insert3 is not used. A stored
            // supplier only takes the incoming client id and the synced flag and is saved again
            // through a separate ContentTransactionStore built on queryHelper.appController. An
            // unknown supplier is inserted with saveAll. Null entries are skipped.
            if (baseEntity instanceof Suppliers) {
                int size = entityList.size();
                List<Suppliers> locationList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    Suppliers datum = (Suppliers) entityList.get(i);

                    if (null != datum) {
                        Suppliers supplier = queryHelper.getSupplierBySupplierId(datum.getSupplierId());

                        if (supplier != null) {
                            supplier.setClientId(datum.getClientId());
                            supplier.setSynced(true);

                            ContentTransactionStore store = new ContentTransactionStore(queryHelper.appController);
                            store.save(supplier);
                        } else {
                            database.saveAll(Suppliers.class, Arrays.asList(datum));
                        }
                    }
                }
            }
            // Publishes the progress text before each farmer, for example "[1001/2400 ]" using
            // syncedCount and totalElements. The counter goes up only after a farmer gets a
            // positive local id, so a failed save repeats the same number for the next farmer.
            if (baseEntity instanceof Farmers) {
                int size = entityList.size();
                message = context.getString(R.string.farmerdatasyncinprogress) + " [";
                for (int i = 0; i < size; i++) {
                    publishMessage(message + syncedCount + "/" + totalElements + " ]");
                    Farmers farmers = (Farmers) entityList.get(i);
                    farmers.setSynced(true);
                    database.save(farmers);
                    if (farmers.get_id() > 0) {
                        FarmerDTO farmerDto = (FarmerDTO) entities.get(i);

                        int entityReferenceId = farmers.get_id();

                        // The farmer's crops, surveys and tags all get its local id and the synced
                        // flag before they are saved. The crops reach the FarmerCrops branch,
                        // which also relies on that farmer_id for their lands.
                        List<ElnoTorDTO> elnoTorDTOS = farmerDto.getFarmerCrops();
                        List<FarmerSurveyDTO> farmerSurveyDTOList = farmerDto.getFarmerSurveyList();
                        List<FarmerTagDTO> farmerTagDTOS = farmerDto.getFarmerTagList();
                        List<FileMasterDTO> fileMasterDTOS = farmerDto.getFileDTO();

                        if (elnoTorDTOS != null && !elnoTorDTOS.isEmpty()) {
                            for (ElnoTorDTO elnoTorDTO : elnoTorDTOS) {
                                elnoTorDTO.setFarmer_id(entityReferenceId);
                                elnoTorDTO.setSynced(true);
                            }
                            saveWithChildren(FarmerCrops.class, elnoTorDTOS);
                        }
                        if (farmerSurveyDTOList != null && !farmerSurveyDTOList.isEmpty()) {
                            for (FarmerSurveyDTO farmerSurveyDTO : farmerSurveyDTOList) {
                                farmerSurveyDTO.setFarmers_id(entityReferenceId);
                                farmerSurveyDTO.setSynced(true);
                            }
                            saveWithChildren(FarmerSurvey.class, farmerSurveyDTOList);
                        }
                        if (farmerTagDTOS != null && !farmerTagDTOS.isEmpty()) {
                            for (FarmerTagDTO farmerTagDTO : farmerTagDTOS) {
                                farmerTagDTO.setFarmer_id(entityReferenceId);
                                farmerTagDTO.setSynced(true);
                            }
                            saveWithChildren(FarmerTag.class, farmerTagDTOS);
                        }

                        saveFiles(fileMasterDTOS, entityReferenceId);
                        syncedCount++;
                    }
                }
            }

            // Each farmer crop first saves its embedded land, mapped with LandMapper and given the
            // farmer_id already on the crop DTO. The crop then gets the land's local id, is marked
            // synced and saved. Only a crop with a positive id goes on to store its child lists.
            // Index i of entities must be the DTO of crop i.
            if (baseEntity instanceof FarmerCrops) {
                int size = entityList.size();

                for (int i = 0; i < size; i++) {
                    ElnoTorDTO elnoTorDto = (ElnoTorDTO) entities.get(i);

                    FarmerCrops farmerCrops = (FarmerCrops) entityList.get(i);

                    // The crop DTO must carry a land; setFarmer_id is called on it without a
                    // check.
                    LandsDTO landsDTO = elnoTorDto.getLandMaster();
                    landsDTO.setFarmer_id(elnoTorDto.getFarmer_id());
                    landsDTO.setSynced(true);

                    LandMapper landMapper = Mappers.getMapper(LandMapper.class);
                    Lands lands = landMapper.mapToModel(landsDTO);

                    database.save(lands);

                    if (lands.get_id() > 0) {

                        farmerCrops.setLand_id(lands.get_id());
                        farmerCrops.setSynced(true);
                        database.save(farmerCrops);
                        if (farmerCrops.get_id() > 0) {

                            List<AlertsDTO> alertsDTOS = elnoTorDto.getAlertList();
                            List<ElnoTorActivitiesDTO> elnoTorActivitiesDTOS =
                                    elnoTorDto.getElnoTorActivityList();
                            List<ElnoTorApplicationsDTO> elnoTorApplicationsDTOS =
                                    elnoTorDto.getElnoTorApplicationList();
                            List<ElnoTorHarvestDTO> elnoTorHarvestDTOS =
                                    elnoTorDto.getElnoTorHarvestList();
                            List<ElnoTorTagDTO> elnoTorTagDTOS = elnoTorDto.getElnoTorTagList();
                            List<ElnoTorHarvestReestimateDTO> elnoTorHarvestReestimateDTOS =
                                    elnoTorDto.getElnoTorHarvestReestimateList();
                            List<ElnoTorHarvestScheduleDTO> elnoTorHarvestScheduleDTOS =
                                    elnoTorDto.getElnoTorHarvestScheduleList();
                            List<ElnoTorLabSampleDTO> elnoTorLabSampleDTOS =
                                    elnoTorDto.getElnoTorLabSampleList();
                            List<ElnoTorQualitySampleDTO> elnoTorQualitySampleDTOS =
                                    elnoTorDto.getElnoTorQualitySampleList();
                            List<ElnoTorStagesDTO> elnoTorStagesDTOS =
                                    elnoTorDto.getElnoTorStageList();
                            List<FarmerSeedsDTO> farmerSeedsDTOS = elnoTorDto.getFarmerSeedList();
                            List<ElnoTorStripTestsDTO> elnoTorStripTestsDTOS =
                                    elnoTorDto.getFarmerTorriVoList();
                            List<ElnoTorExpenseDTO> elnoTorExpenseDTOS =
                                    elnoTorDto.getElnoTorExpensesList();
                            List<PlotAdditionalAttributeDTO> plotAdditionalAttributeDTOS = elnoTorDto.getPlotAdditionalAttributeList();

                            // Most child lists below get the crop's local _id and server ElnoTorId
                            // and the synced flag; some also get farmer ids copied from the saved
                            // crop. Each list is saved through saveWithChildren, so its own branch
                            // or helper handles the next level down.
                            if (elnoTorExpenseDTOS != null && !elnoTorExpenseDTOS.isEmpty()) {
                                for (ElnoTorExpenseDTO cropExpenseDTO : elnoTorExpenseDTOS) {
                                    cropExpenseDTO.setElnoTor_id(farmerCrops.get_id());
                                    cropExpenseDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    cropExpenseDTO.setFarmer_id(farmerCrops.getFarmer_id());
                                    cropExpenseDTO.setFarmerId(farmerCrops.getFarmerId());
                                    cropExpenseDTO.setSynced(true);
                                }

                                saveWithChildren(ElnoTorExpense.class, elnoTorExpenseDTOS);
                            }

                            // Strip tests reach saveTorriVoChildren through the helper calls at
                            // the end of saveWithChildren.
                            if (elnoTorStripTestsDTOS != null &&
                                    !elnoTorStripTestsDTOS.isEmpty()) {

                                for (ElnoTorStripTestsDTO stripTestsDTO : elnoTorStripTestsDTOS) {
                                    stripTestsDTO.setElnoTor_id(farmerCrops.get_id());
                                    stripTestsDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    stripTestsDTO.setSynced(true);
                                }

                                saveWithChildren(ElnoTorStripTests.class, elnoTorStripTestsDTOS);
                            }

                            // Seeds use the FarmerCrops_id field for the local crop id, together
                            // with the server crop and farmer ids.
                            if (farmerSeedsDTOS != null && !farmerSeedsDTOS.isEmpty()) {

                                for (FarmerSeedsDTO seedsDTO : farmerSeedsDTOS) {
                                    seedsDTO.setFarmerCrops_id(farmerCrops.get_id());
                                    seedsDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    seedsDTO.setFarmerId(farmerCrops.getFarmerId());
                                    seedsDTO.setSynced(true);
                                }

                                saveWithChildren(FarmerSeeds.class, farmerSeedsDTOS);
                            }

                            // Stages are saved through saveCropStageChildren, which stores their
                            // files.
                            if (elnoTorStagesDTOS != null && !elnoTorStagesDTOS.isEmpty()) {

                                for (ElnoTorStagesDTO cropStagesDTO : elnoTorStagesDTOS) {
                                    cropStagesDTO.setFarmerCrops_id(farmerCrops.get_id());
                                    cropStagesDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    cropStagesDTO.setSynced(true);
                                }

                                saveWithChildren(ElnoTorStages.class, elnoTorStagesDTOS);
                            }

                            if (elnoTorQualitySampleDTOS != null &&
                                    !elnoTorQualitySampleDTOS.isEmpty()) {

                                for (ElnoTorQualitySampleDTO qualitySampleDTO : elnoTorQualitySampleDTOS) {
                                    qualitySampleDTO.setElnoTor_id(farmerCrops.get_id());
                                    qualitySampleDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    qualitySampleDTO.setSynced(true);
                                }

                                saveWithChildren(ElnoTorQualitySample.class, elnoTorQualitySampleDTOS);
                            }

                            if (elnoTorLabSampleDTOS != null &&
                                    !elnoTorLabSampleDTOS.isEmpty()) {

                                for (ElnoTorLabSampleDTO labSampleDTO : elnoTorLabSampleDTOS) {
                                    labSampleDTO.setElnoTor_id(farmerCrops.get_id());
                                    labSampleDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    labSampleDTO.setSynced(true);
                                }

                                saveWithChildren(ElnoTorLabSample.class, elnoTorLabSampleDTOS);
                            }

                            // These schedules reach saveHarvestScheduleChildren, which can also
                            // save an embedded farmer and crop.
                            if (elnoTorHarvestScheduleDTOS != null &&
                                    !elnoTorHarvestScheduleDTOS.isEmpty()) {

                                for (ElnoTorHarvestScheduleDTO scheduleDTO : elnoTorHarvestScheduleDTOS) {
                                    scheduleDTO.setElnoTor_id(farmerCrops.get_id());
                                    scheduleDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    scheduleDTO.setSynced(true);
                                }

                                saveWithChildren(ElnoTorHarvestSchedule.class, elnoTorHarvestScheduleDTOS);
                            }

                            // Re-estimates store the crop's local farmer id in Farmers_id along
                            // with both crop ids.
                            if (elnoTorHarvestReestimateDTOS != null &&
                                    !elnoTorHarvestReestimateDTOS.isEmpty()) {

                                for (ElnoTorHarvestReestimateDTO harvestReestimateDTO : elnoTorHarvestReestimateDTOS) {
                                    harvestReestimateDTO.setElnoTor_id(farmerCrops.get_id());
                                    harvestReestimateDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    harvestReestimateDTO.setFarmers_id(farmerCrops.getFarmer_id());
                                    harvestReestimateDTO.setSynced(true);
                                }

                                saveWithChildren(ElnoTorHarvestReestimate.class, elnoTorHarvestReestimateDTOS);
                            }

                            // Alerts get the local and server ids of both the farmer and the crop;
                            // the Alerts branch below then clears their modified flag.
                            if (alertsDTOS != null && !alertsDTOS.isEmpty()) {

                                for (AlertsDTO alertsDTO : alertsDTOS) {
                                    alertsDTO.setFarmer_id(farmerCrops.getFarmer_id());
                                    alertsDTO.setElnoTor_id(farmerCrops.get_id());
                                    alertsDTO.setFarmerId(farmerCrops.getFarmerId());
                                    alertsDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    alertsDTO.setSynced(true);
                                }

                                saveWithChildren(Alerts.class, alertsDTOS);
                            }

                            // Activities copy the crop's sowing date and the local crop id, but
                            // not the server crop id.
                            if (elnoTorActivitiesDTOS != null &&
                                    !elnoTorActivitiesDTOS.isEmpty()) {

                                for (ElnoTorActivitiesDTO activitiesDTO : elnoTorActivitiesDTOS) {
                                    activitiesDTO.setElnoTor_id(farmerCrops.get_id());
                                    activitiesDTO.setSowingDate(farmerCrops.getSowingDate());
                                    activitiesDTO.setSynced(true);
                                }

                                saveWithChildren(ElnoTorActivities.class, elnoTorActivitiesDTOS);
                            }

                            if (elnoTorApplicationsDTOS != null &&
                                    !elnoTorApplicationsDTOS.isEmpty()) {

                                for (ElnoTorApplicationsDTO applicationsDTO : elnoTorApplicationsDTOS) {
                                    applicationsDTO.setElnoTor_id(farmerCrops.get_id());
                                    applicationsDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    applicationsDTO.setSynced(true);
                                }

                                saveWithChildren(ElnoTorApplications.class, elnoTorApplicationsDTOS);
                            }

                            // linkHarvests stamps the crop ids and keeps any received-harvest flag
                            // already stored locally before the harvests are saved.
                            if (elnoTorHarvestDTOS != null && !elnoTorHarvestDTOS.isEmpty()) {
                                linkHarvests(elnoTorHarvestDTOS, farmerCrops);
                                saveWithChildren(ElnoTorHarvests.class, elnoTorHarvestDTOS);
                            }

                            if (elnoTorTagDTOS != null && !elnoTorTagDTOS.isEmpty()) {

                                for (ElnoTorTagDTO elnoTorTagDTO : elnoTorTagDTOS) {
                                    elnoTorTagDTO.setElnoTor_id(farmerCrops.get_id());
                                    elnoTorTagDTO.setElnoTorId(farmerCrops.getElnoTorId());
                                    elnoTorTagDTO.setSynced(true);
                                }

                                saveWithChildren(ElnoTorTag.class, elnoTorTagDTOS);
                            }
                            // Plot attributes are saved as received, without crop ids being
                            // stamped here.
                            if (plotAdditionalAttributeDTOS != null && !plotAdditionalAttributeDTOS.isEmpty()) {
                                saveWithChildren(PlotAdditionalAttribute.class, plotAdditionalAttributeDTOS);
                            }
                        }
                    }
                }
            }

            // Each incoming activity is checked against the local row with the same ClientId. If
            // that row has approval status id 4, the incoming activity and its files and
            // attributes are skipped entirely. Otherwise the activity is marked synced and saved,
            // and its files and attribute rows are stored.
            if (baseEntity instanceof ElnoTorActivities) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    ElnoTorActivities elnoTorActivities = (ElnoTorActivities) entityList.get(i);
                    ElnoTorActivities pElnoTorActivities =
                            (ElnoTorActivities) database.findFirstBy(
                                    ElnoTorActivities.class, "ClientId",
                                    elnoTorActivities.getClientId());
                    if (!(pElnoTorActivities != null
                            && pElnoTorActivities.getApprovalStatusId() == 4)) {
                        elnoTorActivities.setSynced(true);
                        // A null attribute list counts as empty. Any attributes
                        // mark an open activity as partially closed and a closed one as not
                        // partially closed.
                        ElnoTorActivitiesDTO elnoTorActivitiesDTO =
                                (ElnoTorActivitiesDTO) entities.get(i);
                        if (elnoTorActivitiesDTO.getElnoTorActivityAttributesList() != null
                                && !elnoTorActivitiesDTO.getElnoTorActivityAttributesList()
                                .isEmpty()) {
                            elnoTorActivities.setPartiallyClosed(
                                    !elnoTorActivities.isClosed());
                        }
                        database.save(elnoTorActivities);
                        // Files and attributes are stored only once the activity has a positive
                        // local id, which their parent link needs.
                        if (elnoTorActivities.get_id() > 0) {
                            int entityReferenceId = elnoTorActivities.get_id();

                            List<FileMasterDTO> fileMasterDTOS =
                                    elnoTorActivitiesDTO.getFileDTO();
                            List<ElnoTorActivityAttributesDTO> elnoTorActivityAttributesDTOS =
                                    elnoTorActivitiesDTO.getElnoTorActivityAttributesList();
                            saveFiles(fileMasterDTOS, entityReferenceId);
                            if (elnoTorActivityAttributesDTOS != null
                                    && !elnoTorActivityAttributesDTOS.isEmpty()) {

                                for (ElnoTorActivityAttributesDTO activityAttributesDTO :
                                        elnoTorActivityAttributesDTOS) {
                                    // Attributes get both the local activity id and the server
                                    // activity id from the DTO.
                                    activityAttributesDTO.setElnoTorActivity_id(entityReferenceId);
                                    activityAttributesDTO.setElnoTorActivityId(elnoTorActivitiesDTO.getElnoTorActivityId());

                                }

                                saveWithChildren(ElnoTorActivityAttributes.class, elnoTorActivityAttributesDTOS);
                            }

                        }
                    }
                }
            }

            // Each expense is marked synced and saved. Its machine, material and labour rows get
            // the expense's local id through setExpence_id and are saved in that order.
            if (baseEntity instanceof ElnoTorExpense) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    ElnoTorExpense elnoTorExpense = (ElnoTorExpense) entityList.get(i);
                    elnoTorExpense.setSynced(true);
                    database.save(elnoTorExpense);
                    if (elnoTorExpense.get_id() > 0) {
                        ElnoTorExpenseDTO elnoTorExpenseDTO = (ElnoTorExpenseDTO) entities.get(i);
                        int entityReferenceId = elnoTorExpense.get_id();

                        List<ExpenseMachineDTO> expenseMachineDTOS = elnoTorExpenseDTO.getExpenseMachines();
                        List<ExpenseMaterialDTO> expenseMaterialDTOS = elnoTorExpenseDTO.getExpenseMaterial();
                        List<ExpenseLabourDTO> expenseLabourDTOS = elnoTorExpenseDTO.getExpenseLabours();
                        if (expenseMachineDTOS != null && !expenseMachineDTOS.isEmpty()) {
                            for (ExpenseMachineDTO expenseMachineDTO : expenseMachineDTOS) {
                                expenseMachineDTO.setExpence_id(entityReferenceId);
                            }

                            saveWithChildren(ExpenseMachine.class, expenseMachineDTOS);
                        }

                        if (expenseMaterialDTOS != null && !expenseMaterialDTOS.isEmpty()) {
                            for (ExpenseMaterialDTO expenseMaterialDTO : expenseMaterialDTOS) {
                                expenseMaterialDTO.setExpence_id(entityReferenceId);
                            }
                            saveWithChildren(ExpenseMaterial.class, expenseMaterialDTOS);
                        }
                        if (expenseLabourDTOS != null && !expenseLabourDTOS.isEmpty()) {
                            for (ExpenseLabourDTO expenseLabourDTO : expenseLabourDTOS) {
                                expenseLabourDTO.setExpence_id(entityReferenceId);
                            }
                            saveWithChildren(ExpenseLabour.class, expenseLabourDTOS);
                        }

                    }
                }
            }


            // Each application is marked synced and saved. Chemical rows get the local and server
            // application ids and the synced flag; survey rows get the same two ids without the
            // flag and reach the ElnoTorApplicationSurvey branch below.
            if (baseEntity instanceof ElnoTorApplications) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    ElnoTorApplications elnoTorApplications = (ElnoTorApplications) entityList.get(i);
                    elnoTorApplications.setSynced(true);
                    database.save(elnoTorApplications);
                    if (elnoTorApplications.get_id() > 0) {
                        ElnoTorApplicationsDTO elnoTorApplicationsDTO = (ElnoTorApplicationsDTO) entities.get(i);
                        int entityReferenceId = elnoTorApplications.get_id();

                        List<ElnoTorApplicationChemicalsDTO> elnoTorApplicationChemicalsDTOS = elnoTorApplicationsDTO.getElnoTorApplicationChemicalList();
                        List<ElnoTorApplicationSurveyDTO> elnoTorApplicationSurveyDTOS = elnoTorApplicationsDTO.getElnoTorApplicationSurveyList();
                        if (elnoTorApplicationChemicalsDTOS != null && !elnoTorApplicationChemicalsDTOS.isEmpty()) {
                            for (ElnoTorApplicationChemicalsDTO chemicalsDTO :
                                    elnoTorApplicationChemicalsDTOS) {
                                chemicalsDTO.setElnoTorApplications_id(entityReferenceId);
                                chemicalsDTO.setElnoTorApplicationId(elnoTorApplicationsDTO.getElnoTorApplicationId());
                                chemicalsDTO.setSynced(true);
                            }
                            saveWithChildren(ElnoTorApplicationChemicals.class, elnoTorApplicationChemicalsDTOS);
                        }

                        if (elnoTorApplicationSurveyDTOS != null && !elnoTorApplicationSurveyDTOS.isEmpty()) {
                            for (ElnoTorApplicationSurveyDTO surveyDTO :
                                    elnoTorApplicationSurveyDTOS) {
                                surveyDTO.setElnoTorApplication_id(entityReferenceId);
                                surveyDTO.setElnoTorApplicationId(elnoTorApplicationsDTO.getElnoTorApplicationId());
                            }
                            saveWithChildren(ElnoTorApplicationSurvey.class, elnoTorApplicationSurveyDTOS);
                        }
                    }
                }
            }

            // Each application survey is saved as received; its files are linked first, and then
            // its data rows get the survey's local id and are saved.
            if (baseEntity instanceof ElnoTorApplicationSurvey) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    ElnoTorApplicationSurvey elnoTorApplicationSurvey =
                            (ElnoTorApplicationSurvey) entityList.get(i);

                    database.save(elnoTorApplicationSurvey);
                    if (elnoTorApplicationSurvey.get_id() > 0) {
                        ElnoTorApplicationSurveyDTO elnoTorApplicationSurveyDTO =
                                (ElnoTorApplicationSurveyDTO) entities.get(i);

                        int entityReferenceId = elnoTorApplicationSurvey.get_id();

                        List<ElnoTorApplicationSurveyDataDTO> cropApplicationSurveyDataDTOS = elnoTorApplicationSurveyDTO.getElnoTorApplicationSurveyDataList();
                        List<FileMasterDTO> fileMasterDTOS = elnoTorApplicationSurveyDTO.getFileDTO();

                        saveFiles(fileMasterDTOS, entityReferenceId);

                        if (cropApplicationSurveyDataDTOS != null && !cropApplicationSurveyDataDTOS.isEmpty()) {
                            for (ElnoTorApplicationSurveyDataDTO surveyDataDTO : cropApplicationSurveyDataDTOS) {
                                surveyDataDTO.setElnoTorApplicationSurvey_id(entityReferenceId);
                            }
                            saveWithChildren(ElnoTorApplicationSurveyData.class, cropApplicationSurveyDataDTOS);
                        }
                    }

                }
            }

            // Each harvest is marked synced and saved. Quality rows get the local harvest id;
            // survey data rows get the local id and the server harvest id; additional charges are
            // saved as received; files are linked to the local harvest id last.
            if (baseEntity instanceof ElnoTorHarvests) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    ElnoTorHarvests elnoTorHarvests = (ElnoTorHarvests) entityList.get(i);
                    elnoTorHarvests.setSynced(true);
                    database.save(elnoTorHarvests);
                    if (elnoTorHarvests.get_id() > 0) {
                        ElnoTorHarvestDTO elnoTorHarvestsDTO = (ElnoTorHarvestDTO) entities.get(i);
                        int entityReferenceId = elnoTorHarvests.get_id();

                        List<ElnoTorHarvestsQualityDTO> elnoTorHarvestsQualityDTOS = elnoTorHarvestsDTO.getElnoTorHarvestQualityList();
                        List<ElnoTorHarvestSurveyDataDTO> surveyDataDTOS = elnoTorHarvestsDTO.getElnoTorHarvestSurveyData();
                        List<ElnoTorHarvestAdditionalChargeDTO> additionalChargeDTOS = elnoTorHarvestsDTO.getElnoTorHarvestAdditionalCharge();
                        if (elnoTorHarvestsQualityDTOS != null && !elnoTorHarvestsQualityDTOS.isEmpty()) {
                            for (ElnoTorHarvestsQualityDTO qualityDTO : elnoTorHarvestsQualityDTOS) {
                                qualityDTO.setElnoTorHarvest_id(entityReferenceId);
                            }
                            saveWithChildren(ElnoTorHarvestsQuality.class, elnoTorHarvestsQualityDTOS);
                        }

                        if (surveyDataDTOS != null && !surveyDataDTOS.isEmpty()) {
                            int elnoTorHarvestId = elnoTorHarvestsDTO.getElnoTorHarvestId();
                            for (ElnoTorHarvestSurveyDataDTO surveyDataDTO : surveyDataDTOS) {
                                surveyDataDTO.setElnoTorHarvest_Id(entityReferenceId);
                                surveyDataDTO.setElnoTorHarvestId(elnoTorHarvestId);
                            }
                            saveWithChildren(ElnoTorHarvestSurveyData.class, surveyDataDTOS);
                        }
                        if (additionalChargeDTOS != null && !additionalChargeDTOS.isEmpty()) {
                            saveWithChildren(ElnoTorHarvestAdditionalCharge.class,
                                    additionalChargeDTOS);
                        }

                        saveFiles(((ElnoTorHarvestDTO) entities.get(i)).getFileDTO(),
                                elnoTorHarvests.get_id());

                    }
                }
            }

            // Each farmer survey is marked synced and saved. Its data rows get the survey's local
            // id and the synced flag, and its files are linked after the data.
            if (baseEntity instanceof FarmerSurvey) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    FarmerSurvey farmerSurvey = (FarmerSurvey) entityList.get(i);
                    farmerSurvey.setSynced(true);
                    database.save(farmerSurvey);
                    if (farmerSurvey.get_id() > 0) {
                        FarmerSurveyDTO farmerSurveyDTO = (FarmerSurveyDTO) entities.get(i);
                        int entityReferenceId = farmerSurvey.get_id();

                        List<FarmerSurveyDataDTO> farmerSurveyDataDTOS = farmerSurveyDTO.getFarmerSurveyDataList();
                        List<FileMasterDTO> fileMasterDTOS = farmerSurveyDTO.getFileDTO();

                        if (farmerSurveyDataDTOS != null && !farmerSurveyDataDTOS.isEmpty()) {

                            for (FarmerSurveyDataDTO farmerSurveyDataDTO : farmerSurveyDataDTOS) {
                                farmerSurveyDataDTO.setFarmerSurvey_id(entityReferenceId);
                                farmerSurveyDataDTO.setSynced(true);
                            }
                            saveWithChildren(FarmerSurveyData.class, farmerSurveyDataDTOS);
                        }

                        saveFiles(fileMasterDTOS, entityReferenceId);
                    }
                }
            }

            // Each alert is marked synced and not modified before it is saved. Its files are
            // linked to the local alert id. A single issue action is wrapped in a one-element list
            // so it can go through saveWithChildren. Alert surveys get the local alert id and the
            // alert's issue mapper id.
            if (baseEntity instanceof Alerts) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    Alerts alerts = (Alerts) entityList.get(i);
                    alerts.setSynced(true);
                    alerts.setModified(false);
                    database.save(alerts);
                    if (alerts.get_id() > 0) {
                        AlertsDTO alertsDTO = (AlertsDTO) entities.get(i);
                        int entityReferenceId = alerts.get_id();

                        List<FileMasterDTO> fileMasterDTOS = alertsDTO.getFileDTO();
                        IssueActionDTO issueActionDTO = alertsDTO.getIssueActionDTO();
                        saveFiles(fileMasterDTOS, entityReferenceId);
                        if (issueActionDTO != null) {
                            issueActionDTO.setAlert_id(entityReferenceId);
                            issueActionDTO.setSynced(true);
                            saveWithChildren(IssueAction.class, Arrays.asList(issueActionDTO));
                        }
                        List<AlertSurveyDTO> alertSurveyDTO = alertsDTO.getAlertSurveyDTO();
                        if (alertSurveyDTO != null && !alertSurveyDTO.isEmpty()) {
                            for (AlertSurveyDTO dto : alertSurveyDTO) {
                                dto.setAlert_Id(entityReferenceId);
                                dto.setIssueMapperId(alertsDTO.getIssueMapperId());
                            }
                            try {
                                saveWithChildren(AlertSurvey.class, alertSurveyDTO);
                            } catch (Throwable throwable) {
                                throw throwable;
                            }
                        }
                    }

                }
            }

            // Each of these twelve helpers starts with its own instanceof check and returns
            // without work for any other type. Calling all of them in a row lets the one for this
            // list's type do the saving.
            saveQualitySampleChildren(entities, entityList, baseEntity);
            saveLabSampleChildren(entities, entityList, baseEntity);
            saveEventChildren(entities, entityList, baseEntity);
            saveEventSurveyChildren(entities, entityList, baseEntity);
            saveEventFarmerSurveyChildren(entities, entityList, baseEntity);
            saveTorriVoChildren(entities, entityList, baseEntity);
            saveUserSurveyChildren(entities, entityList, baseEntity);
            saveTagMasterChildren(entities, entityList, baseEntity);
            saveCropStageChildren(entities, entityList, baseEntity);
            saveSupplierLedgerChildren(entities, entityList, baseEntity);
            saveDisbursementChildren(entities, entityList, baseEntity);
            saveHarvestScheduleChildren(entities, entityList, baseEntity);

        } else {
            // Types without child tables are stored in a single saveAll call; nothing here sets
            // synced flags or resolves ids for them.
            database.saveAll(classType, entityList);
        }
    }

    /**
     * Save disbursement along with user who processed it.
     *
     * @param entities   List<Object>
     * @param entityList List<Object>
     * @param baseEntity Entity
     */
    public final void saveDisbursementChildren(List<?> entities, List<? extends BaseEntity> entityList, BaseEntity baseEntity) {
        // Each request is saved as received; once it has a local id, its processed user is saved
        // through saveWithChildren as a one-element Users list. Index i of entities must be the
        // DTO of request i.
        if (baseEntity instanceof DisbursementRequest) {
            int size = entityList.size();

            for (int i = 0; i < size; i++) {
                DisbursementRequest disbursementRequest = (DisbursementRequest) entityList.get(i);
                DisbursementRequestDTO disbursementRequestDTO = (DisbursementRequestDTO) entities.get(i);
                database.save(disbursementRequest);
                if (disbursementRequest.get_id() > 0) {
                    saveWithChildren(Users.class, Arrays.asList(disbursementRequestDTO.getProcessedUser()));
                }
            }
        }
    }

    /**
     * Runs only for SupplierLedger lists. Each ledger row is saved as received, and its files are
     * linked to its local id.
     */
    public final void saveSupplierLedgerChildren(List<?> entity, List<? extends BaseEntity> entityList,
                                                 BaseEntity baseEntity) {
        if (baseEntity instanceof SupplierLedger) {
            int size = entityList.size();

            for (int i = 0; i < size; i++) {
                SupplierLedger supplierLedger = (SupplierLedger) entityList.get(i);
                database.save(supplierLedger);
                if (supplierLedger.get_id() > 0) {
                    SupplierLedgerDTO supplierLedgerDTO = (SupplierLedgerDTO) entity.get(i);

                    List<FileMasterDTO> fileMasterDTOS = supplierLedgerDTO.getFileDTO();

                    saveFiles(fileMasterDTOS, supplierLedger.get_id());
                }
            }
        }
    }

    /**
     * Saves a farmer and returns its local id, or saves farmer crops of the given farmer
     * together with their lands and harvests.
     *
     * @param classType Class
     * @param entities  List<?>
     */
    public final int saveElnoTorRoot(Class classType, List<?> entities, int farmerDBID) {

        // Returns 0 for a null or empty list, a failed conversion or a null first entity. For
        // farmers it returns the new local id; for every other case it returns 0.
        if (entities == null || entities.isEmpty()) {
            return 0;
        }
        List<? extends BaseEntity> entityList = (List<? extends BaseEntity>) AnalyticsLogger.convertToEntities(queryHelper, classType, entities);
        if (entityList == null) {
            return 0;
        }
        BaseEntity baseEntity = (BaseEntity) entityList.get(0);
        if (baseEntity == null) {
            return 0;
        }
        // Only the first farmer in the list is saved and marked synced. Its local id is returned
        // when positive; otherwise the method falls through and returns 0.
        if (baseEntity instanceof Farmers) {
            if (baseEntity instanceof Farmers) {
                if (baseEntity instanceof Farmers && entityList.size() > 0) {
                    Farmers farmers = (Farmers) entityList.get(0);

                    farmers.setSynced(true);
                    database.save(farmers);
                    if (farmers.get_id() > 0) {
                        return farmers.get_id();
                    }
                }
            }
        }
        // Crops are stored only for a positive farmerDBID; with 0 nothing is saved and 0 is
        // returned.
        if (baseEntity instanceof FarmerCrops) {

            if (baseEntity instanceof FarmerCrops && farmerDBID > 0) {
                int size = entityList.size();
                for (int i = 0; i < size; i++) {
                    ElnoTorDTO elnoTorDTO = (ElnoTorDTO) entities.get(i);
                    FarmerCrops crops = (FarmerCrops) entityList.get(i);

                    LandsDTO landsDTO = elnoTorDTO.getLandMaster();

                    // The land is reused by its server LandId. Only a land not yet stored is
                    // mapped from the DTO, given this farmer's local id and saved.
                    ContentTransactionStore store = new ContentTransactionStore(queryHelper.appController);
                    Lands lands = (Lands) store.findFirstBy(Lands.class, "LandId", landsDTO.getLandId());
                    if (lands == null) {

                        landsDTO.setFarmer_id(farmerDBID);
                        landsDTO.setSynced(true);
                        LandMapper landMapper = Mappers.getMapper(LandMapper.class);
                        lands = landMapper.mapToModel(landsDTO);
                        database.save(lands);
                    }

                    if (lands != null && lands.get_id() > 0) {
                        // A crop already stored under the same server ElnoTorId is reused as it
                        // is, and the incoming crop fields are not written to it. A new crop gets
                        // the land id, the farmer id and the synced flag before it is saved.
                        FarmerCrops dbFarmerCrops = queryHelper.getElnoTorByElnoTorId(crops.getElnoTorId());
                        if (dbFarmerCrops == null) {
                            crops.setLand_id(lands.get_id());
                            crops.setSynced(true);
                            crops.setFarmer_id(farmerDBID);
                            database.save(crops);
                        } else {
                            crops = dbFarmerCrops;
                        }
                        if (crops.get_id() > 0) {
                            // Harvests are taken from getElnoTorHarvests, linked to the stored or
                            // reused crop and saved through saveWithChildren.
                            if (elnoTorDTO.getElnoTorHarvests() != null && !elnoTorDTO.getElnoTorHarvests().isEmpty()) {
                                List<ElnoTorHarvestDTO> elnoTorHarvests =
                                        elnoTorDTO.getElnoTorHarvests();
                                linkHarvests(elnoTorHarvests, crops);
                                saveWithChildren(ElnoTorHarvests.class, elnoTorHarvests);
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Gives each harvest DTO the crop's server and local ids and the synced flag. A harvest
     * already stored under the same server harvest id keeps its local receivedHarvestSync value,
     * so a new pull does not overwrite it; a harvest not yet stored gets true. A new
     * LocalDataRepository is created for each DTO.
     */
    public final void linkHarvests(List<ElnoTorHarvestDTO> elnoTorHarvestDTOS, FarmerCrops crops) {
        for (ElnoTorHarvestDTO cropHarvestDTO : elnoTorHarvestDTOS) {
            cropHarvestDTO.setElnoTorId(crops.getElnoTorId());
            cropHarvestDTO.setElnoTor_id(crops.get_id());
            cropHarvestDTO.setSynced(true);
            int elnoTorHarvestId = cropHarvestDTO.getElnoTorHarvestId();
            LocalDataRepository store = new LocalDataRepository(queryHelper.appController);
            ElnoTorHarvests elnoTorHarvests = (ElnoTorHarvests) store.findFirstBy(ElnoTorHarvests.class, "ElnoTorHarvestId", elnoTorHarvestId);
            if (elnoTorHarvests != null) {
                cropHarvestDTO.setReceivedHarvestSync(elnoTorHarvests.getReceivedHarvestSync());
            } else {
                cropHarvestDTO.setReceivedHarvestSync(true);
            }
        }
    }


    /**
     * Save Files for Master Entity
     *
     * @param fileMasterDTOS File Entity list
     * @param referenceId    Reference id of Master
     */
    public final void saveFiles(List<FileMasterDTO> fileMasterDTOS, int referenceId) {
        // referenceId must be the parent's local id; it becomes the table-local id of every file.
        // A null or empty list does nothing.
        if (fileMasterDTOS != null && !fileMasterDTOS.isEmpty()) {

            for (FileMasterDTO fileMasterDTO : fileMasterDTOS) {
                fileMasterDTO.setTableLocalId(referenceId);
                fileMasterDTO.setSynced(true);

                // An existing file row is found by file name alone. Its pushed flag is copied onto
                // the incoming DTO so that saving it again does not lose that state; unknown files
                // keep the DTO's own value.
                FileMaster fileMast = (FileMaster) database.findFirstBy(FileMaster.class, "FileName",
                        fileMasterDTO.getFileName());
                if (fileMast != null) {
                    fileMasterDTO.setPushed(fileMast.isPushed());
                }
            }
            // All files of the list are saved together after every DTO has been updated.
            saveWithChildren(FileMaster.class, fileMasterDTOS);
        }
    }

    @Override
    public HashMap<String, Class> getFileClassMap() {
        // Uses the shared default map from FileClassDefaults, with this instance as its argument.
        return FileClassDefaults.getFileClassMap(this);
    }

    /**
     * Keeps a comma-separated list of file names on the event: an empty name takes the first file
     * name, and later files are appended after a comma, so "a.jpg" then "b.jpg" gives
     * "a.jpg,b.jpg". The event's file name must not be null, since isEmpty is called on it.
     */
    public final void appendFileName(FileMaster fileMaster, Event event) {
        if (event.getFileName().isEmpty()) {
            event.setFileName(fileMaster.getFileName());
        } else {
            event.setFileName(event.getFileName() + "," + fileMaster.getFileName());
        }
    }
}
