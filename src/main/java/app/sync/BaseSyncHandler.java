/*
 * Stores server sync payloads in the local database and sends local content to the server.
 * saveEntities is the hub: it converts a DTO list with AnalyticsLogger.toEntities and picks a
 * branch from the runtime type of the first entity. Each branch saves the parents, stamps ids onto
 * the DTO child lists and calls saveEntities again on each child list, so one call with farmers
 * walks down through crops, lands, expenses, harvests, surveys and files. The sync…Children
 * helpers are more branches of that same dispatch, and saveEntitiesReturningId is a narrower path
 * for the farmer and crop that harvest schedules carry. The push methods serialize content, send
 * it by POST or PUT when the network is available, and turn the reply into a DTO through
 * resolveContent or resolveContentList. Everything shares the store, validator, API client and id
 * mapper that the constructor builds from one context.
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
import com.lanterel.smartfarm.core.entity.dto.UsersDTO;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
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
import com.lanterel.smartfarm.core.entity.models.IssueAction;
import com.lanterel.smartfarm.core.entity.models.Lands;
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

import app.database.ContentEntityStore;
import app.database.ContentListSerializer;
import app.database.ContentSerializer;
import app.database.DatabaseHelper;
import app.database.EntityQueries;
import app.database.ExternalDataRepository;
import app.network.ApiClient;
import app.sync.transaction.listener.SyncProgressEvent;
import app.analytics.AnalyticsLogger;
import org.mapstruct.factory.Mappers;
import model.files.FileClassDefaults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Turns server DTO trees into local rows and pushes local content to the server. Setters whose
 * names end in _id or _Id receive a parent's local row id from get_id(). Setters ending in Id
 * receive the server-side id carried by the parent entity or DTO. For example, a crop saved
 * locally as row 12 with server id 5003 gives each of its expenses ElnoTor_id 12 and
 * ElnoTorId 5003. Parents are saved before their children so the local id exists to stamp. A
 * local id of 0 or less means the save did not take, and that parent's children are then skipped.
 */
public abstract class BaseSyncHandler implements IFileType {

    /**
     * The context passed to the constructor; every field below except farmerSyncIndex is built
     * from it, so a null context leaves them all unset while farmerSyncIndex still starts at 1.
     */
    public Context context;
    /**
     * Obtained by casting getApplicationContext(), so the running application object must be an
     * AppController or the constructor throws ClassCastException; it also supplies the external
     * database helper kept in idMapper.
     */
    public AppController appController;
    /**
     * Store behind nearly every save, saveAll and findFirstBy in this class and the one handed to
     * the push serializers; the supplier update and the land lookup in saveEntitiesReturningId
     * build a second store from EntityQueries.appController instead.
     */
    public ContentEntityStore dataStore;
    /**
     * Its insert4 result gates the master-data branches of saveEntities (survey forms, application
     * schedules, DalmeLor, crops, activity masters, user operations, seeds, crop instruction
     * mappings, crop instructions, activity plans and USSD configuration): a parent's children are
     * written only when insert4 returns true for that parent.
     */
    public ExternalDataRepository syncValidator;
    /**
     * Gives the network check, the POST and PUT calls, and the success flag, payload and error
     * message read back out of each response map.
     */
    public ApiClient apiClient;
    public SyncProgressEvent childSyncHelper;
    /**
     * Starts at 1 and goes up by one for each farmer that the Farmers branch of saveEntities saves
     * with a positive local id; farmers saved through saveEntitiesReturningId leave it alone.
     * After one batch in which three farmers save it reads 4, and it is never reset here.
     */
    public int farmerSyncIndex = 1;
    /**
     * External database helper from the application; it is passed to every toEntities conversion
     * and maps server ids to local rows, such as crops by ElnoTorId and event participants by
     * their server participant id.
     */
    public DatabaseHelper idMapper;

    /**
     * Builds the store, validator, API client, progress helper and id mapper from one context, in
     * that order. A null context returns at once, so such a handler has no store, client or id
     * mapper to work with.
     */
    public BaseSyncHandler(Context context) {

        if (context == null) {
            return;
        }

        this.context = context;
        this.appController = (AppController) this.context.getApplicationContext();
        this.dataStore = new ContentEntityStore(this.context);
        this.syncValidator = new ExternalDataRepository(this.context);
        this.apiClient = new ApiClient(this.context);
        childSyncHelper = new SyncProgressEvent(this);
        idMapper = appController.getExternalDatabaseHelper();
    }

    /**
     * Sends one content record with POST and returns the parsed reply. The body is serialized
     * before the network check because resolveContent needs the exact sent text to rebuild the
     * record when the server reports it inactive or missing.
     */
    public  ContentWithUserTransactionDTO<?>  pushContent(String url, ContentWithUserTransactionDTO<?> content,ParameterizedType type) {
        String requestBody = "";
        ContentWithUserTransactionDTO<?> responseContent = null;

        ContentSerializer contentSerializer =  new ContentSerializer(dataStore);

        try {
            requestBody = LoganSquare.serialize(content, contentSerializer);
        } catch (IOException e) {

        }

        // With no network no request is made and null is returned, the same result resolveContent
        // gives for any error other than SMF_INACTIVE or SMF_NOT_EXIST.
        if(apiClient.isNetworkAvailable()) {
            responseContent = resolveContent(apiClient.post(url, type, requestBody, false), requestBody, type);
        }

        return responseContent;
    }

    /**
     * PUT counterpart of pushContent with the same body, network and reply handling; note that put
     * takes the body before the type, while post takes the type first.
     */
    public  ContentWithUserTransactionDTO<?>  pushContentWithBody(String url, ContentWithUserTransactionDTO<?> content,ParameterizedType type) {
        String requestBody = "";
        ContentWithUserTransactionDTO<?> responseContent = null;

        ContentSerializer contentSerializer =  new ContentSerializer(dataStore);

        try {
            requestBody = LoganSquare.serialize(content, contentSerializer);
        } catch (IOException e) {

        }

        if(apiClient.isNetworkAvailable()) {
            responseContent = resolveContent(apiClient.put(url, requestBody, type, false), requestBody, type);
        }

        return responseContent;
    }

    /**
     * Handles event surveys that re-enter saveEntities after syncEventChildren stamped them with
     * their event's ids. Each survey is saved, and its data rows get the survey's local id through
     * setEventSurvey_id before being saved as EventSurveyData. Unlike the event itself, surveys
     * are not flagged synced here.
     */
    public final void syncEventSurveyChildren(List<?> dtoList, List<? extends BaseEntity> entities, BaseEntity firstEntity) {
        if (firstEntity instanceof EventSurvey) {
            int count = entities.size();
            for (int index = 0; index < count; index++) {
                EventSurvey eventsurvey = (EventSurvey) entities.get(index);
                // Entity and DTO are read at the same index, so entity i must have been converted
                // from DTO i; the same pairing holds in every loop of this kind below.
                EventSurveyDTO eventsurveydto = (EventSurveyDTO) dtoList.get(index);
                dataStore.save(eventsurvey);
                // Only a positive local id shows the save took; a survey that did not save leaves
                // its data rows unsaved, since there is no id to stamp on them.
                if (eventsurvey.get_id() > 0) {
                    int eventsurveyId = eventsurvey.get_id();
                    List<EventSurveyDataDTO> eventdata = eventsurveydto.getEventSurveyDataList();
                    if (eventdata != null && !eventdata.isEmpty()) {
                        for (EventSurveyDataDTO eventdatadto : eventdata) {
                            eventdatadto.setEventSurvey_id(eventsurveyId);
                        }
                        saveEntities(EventSurveyData.class, eventdata);
                    }
                }}}
    }

    /**
     * Saves each event flagged synced, then its farmer surveys, item types, participants, surveys
     * and sub-type mappings, each stamped with the event's local id and server EventId, and its
     * files last against the event's local id. Farmer surveys and surveys re-enter saveEntities,
     * where syncEventFarmerSurveyChildren and syncEventSurveyChildren write their data rows.
     */
    public final void syncEventChildren(List<?> dtoList, List<? extends BaseEntity> entities, BaseEntity firstEntity) {
        if (firstEntity instanceof Event) {
            int count = entities.size();
            for (int index = 0; index < count; index++) {
                Event booking = (Event) entities.get(index);
                booking.setSynced(true);
                dataStore.save(booking);
                if (booking.get_id() > 0) {
                    EventDTO bookingEntityDTO = (EventDTO) dtoList.get(index);
                    int clipId = booking.get_id();
                    // Item types and participants arrive as raw lists, so each element is cast to
                    // its DTO type inside the loops below.
                    List items = bookingEntityDTO.getEventItemType();
                    List eventparticipants = bookingEntityDTO.getEventParticipantList();
                    List<FileMasterDTO> fileMasterDTOs = bookingEntityDTO.getFileDTO();
                    List<EventSurveyDTO> eventsurvey = bookingEntityDTO.getEventSurveyList();
                    List<EventFarmerSurveyDTO> eventFarmerSurvey = bookingEntityDTO.getEventFarmerSurveyList();
                    List<EventSubTypeMappingDTO> eventSubTypeMappingDTO = bookingEntityDTO.getEventSubTypeMappings();
                    if (eventFarmerSurvey != null && !eventFarmerSurvey.isEmpty()) {
                        for (EventFarmerSurveyDTO eventFarmsurvey : eventFarmerSurvey) {
                            eventFarmsurvey.setEvent_id(clipId);
                            eventFarmsurvey.setEventId(bookingEntityDTO.getEventId());

                        }
                        saveEntities(EventFarmerSurvey.class, eventFarmerSurvey);
                    }

                    if (items != null && !items.isEmpty()) {
                        for (Object item : items) {
                            EventItemTypeDTO EventItemTypeObj = (EventItemTypeDTO) item;
                            EventItemTypeObj.setEvent_id(clipId);
                            EventItemTypeObj.setEventId(bookingEntityDTO.getEventId());

                        }
                        saveEntities(EventItemType.class, items);
                    }


                    if (eventparticipants != null && !eventparticipants.isEmpty()) {
                        for (Object dto : eventparticipants) {
                            EventParticipantDTO eventParticipantDTO = (EventParticipantDTO) dto;
                            // A participant carries the farmer's server FarmerId; the local farmer
                            // row is looked up by it, and when none is stored the participant's
                            // Farmer_id stays as conversion set it, while the event ids and synced
                            // flag are still applied.
                            TransactionEntity farmer = EntityQueries.findFarmer(eventParticipantDTO.getFarmerId());
                            if (farmer != null) {
                                eventParticipantDTO.setFarmer_id(farmer.get_id());
                            }
                            eventParticipantDTO.setEvent_id(clipId);
                            eventParticipantDTO.setEventId(bookingEntityDTO.getEventId());
                            eventParticipantDTO.setSynced(true);
                        }
                        saveEntities(EventParticipant.class, eventparticipants);

                    }
                    // Participants are saved a few lines above, before this loop looks up each
                    // survey's participant local id from its server participant id through the id
                    // mapper.
                    if (eventsurvey != null && !eventsurvey.isEmpty()) {

                        for (EventSurveyDTO clipsSurvey : eventsurvey) {
                            clipsSurvey.setEvent_id(clipId);
                            clipsSurvey.setEventId(bookingEntityDTO.getEventId());
                            clipsSurvey.setEventSurveyId(clipsSurvey.getEventSurveyId());
                            clipsSurvey.setEventParticipant_id(idMapper.getEventParticipantLocalId(clipsSurvey.getEventParticipantId()));

                        }
                        saveEntities(EventSurvey.class, eventsurvey);

                    }
                    if (eventSubTypeMappingDTO != null && !eventSubTypeMappingDTO.isEmpty()) {
                        for (EventSubTypeMappingDTO eventSubTypemapService : eventSubTypeMappingDTO) {
                            eventSubTypemapService.setEvent_id(clipId);
                            eventSubTypemapService.setEventId(bookingEntityDTO.getEventId());
                            eventSubTypemapService.setEventSubTypeMappingId(eventSubTypemapService.getEventSubTypeMappingId());

                        }
                        saveEntities(EventSubTypeMapping.class, eventSubTypeMappingDTO);

                    }
                    // Files are attached after every child list, using the event's local id as
                    // their table local id.
                    saveFileMasters(fileMasterDTOs, clipId);


                }}}
    }

    /**
     * Schedules are written with update rather than save, and the id it returns decides whether
     * children follow. The schedule's farmer crop local id is taken from the crop found by server
     * ElnoTorId, and is left as converted when no such crop exists locally.
     */
    public final void syncHarvestScheduleChildren(List<?> harvestScheduleDTOs, List<? extends BaseEntity> harvestScheduleEntities, BaseEntity firstEntity) {
        if (firstEntity instanceof ElnoTorHarvestSchedule) {

            int count = harvestScheduleEntities.size();
            for (int ind = 0; ind < count; ind++) {
                ElnoTorHarvestSchedule schedule = (ElnoTorHarvestSchedule) harvestScheduleEntities.get(ind);
                schedule.setSynced(true);
                TransactionEntity elnoTorEntity = idMapper.findElnoTor(schedule.getElnoTorId());
                if (elnoTorEntity != null) {
                    schedule.setElnoTor_id(elnoTorEntity.get_id());
                }
                // save's return must be positive for the schedule's local id to count: a positive
                // return with _id 40 gives scheduleId 40, while a return of 0 gives 0 even if _id
                // was set, and then the grade-wise rows and the linked farmer crop are skipped.
                int scheduleId = dataStore.save(schedule) > 0 ? schedule.get_id() : 0;
                if (scheduleId > 0) {
                    ElnoTorHarvestScheduleDTO scheduleDTO = (ElnoTorHarvestScheduleDTO) harvestScheduleDTOs.get(ind);
                    List<ElnoTorHarvestScheduleGradeWiseDTO> scheduleGradeWiseDTOs = scheduleDTO.getElnoTorHarvestScheduleGradeWises();
                    if (scheduleGradeWiseDTOs != null && !scheduleGradeWiseDTOs.isEmpty()) {
                        // Grade-wise rows are saved as they come, with no schedule id stamped on
                        // them.
                        saveEntities(ElnoTorHarvestScheduleGradeWise.class, scheduleGradeWiseDTOs);
                    }
                    // When the schedule carries its farmer crop with a farmer master, the farmer
                    // is reused by server FarmerId or saved new, and that crop is then saved
                    // against the farmer's local id.
                    if(scheduleDTO.getFarmerCrops() != null && scheduleDTO.getFarmerCrops().getFarmerMaster()!=null){
                        FarmerDTO farmerDTO = scheduleDTO.getFarmerCrops().getFarmerMaster();
                        TransactionEntity farmer = EntityQueries.findFarmer(farmerDTO.getFarmerId());
                        int farmerLocalId;
                        if (farmer == null) {
                            // A new farmer's local id comes back from saveEntitiesReturningId, or
                            // 0 when its save failed; with 0 the crop call below saves nothing,
                            // because the crop path needs a positive farmer id.
                            farmerLocalId = saveEntitiesReturningId(Farmers.class, Arrays.asList(farmerDTO), 0);
                        } else {
                            farmerLocalId = farmer.get_id();
                        }
                        List<ElnoTorDTO> elnoTorDTOs = Arrays.asList(scheduleDTO.getFarmerCrops());
                        // The crop path of saveEntitiesReturningId returns 0 in every case, so its
                        // result is not kept.
                        saveEntitiesReturningId(FarmerCrops.class, elnoTorDTOs, farmerLocalId);
                    }

                }}
        }}

    /**
     * Saves each lab sample flagged synced, then its results stamped with the sample's local id
     * through setElnoTorLabSample_id. Lab samples arrive here after the FarmerCrops branch of
     * saveEntities stamped them with their crop's local and server ids.
     */
    public final void syncLabSampleChildren(List<?> labSampleDTOs, List<? extends BaseEntity> entities, BaseEntity firstEntity) {
        if (firstEntity instanceof ElnoTorLabSample) {

            int count = entities.size();
            for (int ind = 0; ind < count; ind++) {
                ElnoTorLabSample labSample = (ElnoTorLabSample) entities.get(ind);
                labSample.setSynced(true);
                dataStore.save(labSample);
                if (labSample.get_id() > 0) {
                    ElnoTorLabSampleDTO labSampleDTO = (ElnoTorLabSampleDTO) labSampleDTOs.get(ind);
                    int labSampleId = labSample.get_id();
                    List<ElnoTorLabSampleResultsDTO> results = labSampleDTO.getElnoTorLabSampleResultList();
                    if (results != null && !results.isEmpty()) {
                        for (ElnoTorLabSampleResultsDTO sampleValuesDTO : results) {
                            sampleValuesDTO.setElnoTorLabSample_id(labSampleId);
                        }
                        saveEntities(ElnoTorLabSampleResults.class, results);
                    }
                }}
        }}

    /**
     * Quality sample counterpart of syncLabSampleChildren: each saved sample's values get the
     * sample's local id and, unlike lab results, are also flagged synced before being saved.
     */
    public final void syncQualitySampleChildren(List<?> qualitySampleDTOs, List<? extends BaseEntity> entities, BaseEntity firstEntity) {
        if (firstEntity instanceof ElnoTorQualitySample) {

            int count = entities.size();
            for (int ind = 0; ind < count; ind++) {
                ElnoTorQualitySample mapper = (ElnoTorQualitySample) entities.get(ind);
                mapper.setSynced(true);
                dataStore.save(mapper);
                if (mapper.get_id() > 0) {
                    ElnoTorQualitySampleDTO parameterDTO = (ElnoTorQualitySampleDTO) qualitySampleDTOs.get(ind);
                    int recId = mapper.get_id();
                    List<ElnoTorQualitySampleValuesDTO> sampleValues = parameterDTO.getElnoTorQualitySampleValuesList();
                    if (sampleValues != null && !sampleValues.isEmpty()) {
                        for (ElnoTorQualitySampleValuesDTO sampleValuesDTO : sampleValues) {
                            sampleValuesDTO.setElnoTorQualitySample_id(recId);
                            sampleValuesDTO.setSynced(true);
                        }
                        saveEntities(ElnoTorQualitySampleValues.class, sampleValues);
                    }
                }}
        }}

    /**
     * Handles strip tests: each test is saved flagged synced, and on success its detail rows, read
     * from getFarmerTorriVoResultList, get the test's local id and the synced flag before being
     * saved as ElnoTorStripTestsDetails.
     */
    public final void syncTorriVoChildren(List<?> torriVoDTOs, List<? extends BaseEntity> entities, BaseEntity firstEntity) {
        if (firstEntity instanceof ElnoTorStripTests) {

            int count = entities.size();
            for (int ind = 0; ind < count; ind++) {
                ElnoTorStripTests stripTests = (ElnoTorStripTests) entities.get(ind);
                stripTests.setSynced(true);
                dataStore.save(stripTests);
                if (stripTests.get_id() > 0) {
                    ElnoTorStripTestsDTO stripTestsDTO = (ElnoTorStripTestsDTO) torriVoDTOs.get(ind);
                    int stripId = stripTests.get_id();
                    List<ElnoTorStripTestsDetailsDTO> results = stripTestsDTO.getFarmerTorriVoResultList();
                    if (results != null && !results.isEmpty()) {
                        for (ElnoTorStripTestsDetailsDTO resultsDTO : results) {
                            resultsDTO.setElnoTorStripTests_id(stripId);
                            resultsDTO.setSynced(true);
                        }
                        saveEntities(ElnoTorStripTestsDetails.class, results);
                    }
                }}
        }}

    /**
     * Saves each supplier ledger as converted, without setting synced, then its files against the
     * ledger's local id; a ledger that gets no positive id keeps its files unsaved.
     */
    public final void syncSupplierLedgerChildren(List<?> supplierLedgerDTOs, List<? extends BaseEntity> entities, BaseEntity firstEntity) {
        if (firstEntity instanceof SupplierLedger) {
            int count = entities.size();
            for (int counter = 0; counter < count; counter++) {
                SupplierLedger parentEntity = (SupplierLedger) entities.get(counter);
                SupplierLedgerDTO parentDTO = (SupplierLedgerDTO) supplierLedgerDTOs.get(counter);
                dataStore.save(parentEntity);
                if (parentEntity.get_id() > 0) {
                    List<FileMasterDTO> fileMasterDTOs = parentDTO.getFileDTO();
                    saveFileMasters(fileMasterDTOs, parentEntity.get_id());
                }
            }
        }
    }

    /**
     * Saves each tag and writes its location and crop-type mappings. Location mappings get only
     * the tag's server TagId, read from the saved entity; crop-type mappings also get its local
     * id. A tag saved as row 9 with TagId 201 gives a crop-type mapping Tag_id 9 and TagId 201,
     * and a location mapping only TagId 201.
     */
    public final void syncTagMasterChildren(List<?> dtoList, List<? extends BaseEntity> entities, BaseEntity firstEntity) {
        if (firstEntity instanceof TagMaster)
        {

            int countNumber = entities.size();
            for (int count = 0; count < countNumber; count++) {
                TagMaster farmSurvey = (TagMaster) entities.get(count);
                dataStore.save(farmSurvey);

                if (farmSurvey.get_id() > 0) {
                    TagMasterDTO surveyDTO = (TagMasterDTO) dtoList.get(count);
                    List<TagLocationMappingDTO> tagLocationMappingDTOS = surveyDTO.getTagLocationMappings();
                    List<TagCropTypeMappingDTO> tagCropTypeMappingDTOs = surveyDTO.getTagCropTypeMappings();
                    if (tagLocationMappingDTOS != null && !tagLocationMappingDTOS.isEmpty()) {
                        for (TagLocationMappingDTO tagLocationMappingDTO : tagLocationMappingDTOS) {
                            tagLocationMappingDTO.setTagId(farmSurvey.getTagId());
                        }
                        saveEntities(TagLocationMapping.class, tagLocationMappingDTOS);
                    }
                    if (tagCropTypeMappingDTOs != null && !tagCropTypeMappingDTOs.isEmpty()) {
                        for (TagCropTypeMappingDTO tagCropTypeMappingDTO : tagCropTypeMappingDTOs) {
                            tagCropTypeMappingDTO.setTagId(farmSurvey.getTagId());
                            tagCropTypeMappingDTO.setTag_id(farmSurvey.get_id());
                        }
                        saveEntities(TagCropTypeMapping.class, tagCropTypeMappingDTOs);
                    }
                }
            }
        }
    }

    /**
     * Saves each user survey flagged synced, attaches its files first, then saves its data rows
     * stamped with the survey's local id, its server UserSurveyId taken from the entity, and the
     * synced flag.
     */
    public final void syncUserSurveyChildren(List<?> dtoList, List<? extends BaseEntity> entities, BaseEntity firstEntity) {
        if (firstEntity instanceof UserSurvey) {
            int count = entities.size();
            for (int ind = 0; ind < count; ind++) {
                UserSurvey userSurvey = (UserSurvey) entities.get(ind);
                userSurvey.setSynced(true);
                dataStore.save(userSurvey);
                if (userSurvey.get_id() > 0) {
                    UserSurveyDTO userSurveyDTO = (UserSurveyDTO) dtoList.get(ind);
                    List<UserSurveyDataDTO> phoneSurvey = userSurveyDTO.getSurveyDatas();
                    List<FileMasterDTO> fileMasterDTOs = userSurveyDTO.getFileDTO();
                    saveFileMasters(fileMasterDTOs, userSurvey.get_id());
                    if (phoneSurvey != null && !phoneSurvey.isEmpty()) {
                        for (UserSurveyDataDTO surveyDTO : phoneSurvey) {
                            surveyDTO.setUserSurvey_id(userSurvey.get_id());
                            surveyDTO.setUserSurveyId(userSurvey.getUserSurveyId());
                            surveyDTO.setSynced(true);
                        }
                        saveEntities(UserSurveyData.class, phoneSurvey);
                    }
                }
            }
        }
    }

    /**
     * List counterpart of pushContent: the body is built with ContentListSerializer over the same
     * store, sent by POST when the network is up, and resolved through resolveContentList.
     */
    public  ContentWithUserTransactionListDTO<?>  pushContentList(String url, ContentWithUserTransactionListDTO<?> content, ParameterizedType type) {

        String requestBody = "";
        ContentWithUserTransactionListDTO<?> responseContent = null;
        ContentListSerializer listSerializer =  new ContentListSerializer(dataStore);
        try {
            requestBody = LoganSquare.serialize(content, listSerializer);
        } catch (IOException e) {

        }

        if(apiClient.isNetworkAvailable()) {
            responseContent = resolveContentList(apiClient.post(url, type, requestBody, false), requestBody, type);
        }
        return responseContent;
    }

    /**
     * List counterpart of pushContentWithBody, sent by PUT with the body before the type.
     */
    public  ContentWithUserTransactionListDTO<?>  pushContentListWithBody(String url, ContentWithUserTransactionListDTO<?> content, ParameterizedType type) {

        String requestBody = "";
        ContentWithUserTransactionListDTO<?> responseContent = null;
        ContentListSerializer listSerializer =  new ContentListSerializer(dataStore);
        try {
            requestBody = LoganSquare.serialize(content, listSerializer);
        } catch (IOException e) {

        }

        if(apiClient.isNetworkAvailable()) {
            responseContent = resolveContentList(apiClient.put(url, requestBody, type, false), requestBody, type);
        }
        return responseContent;
    }

    // On an inactive or missing record the request body is returned with the entity marked inactive
    public final ContentWithUserTransactionDTO<? extends BaseDTO>  resolveContent(HashMap<String, Object> response, String requestBody, ParameterizedType type) {
        ContentWithUserTransactionDTO<? extends BaseDTO> syncDTO = null;
        // A successful reply is returned as the API client parses it; any error message other than
        // the two matched below leaves the result null.
        if(apiClient.isSuccess(response)) {
            syncDTO = (ContentWithUserTransactionDTO<? extends BaseDTO>) apiClient.getResponse(response);
        } else if(apiClient.getErrorMessage(response).equalsIgnoreCase("SMF_INACTIVE") || apiClient.getErrorMessage(response).equalsIgnoreCase("SMF_NOT_EXIST")) {
            try {
                // The text parsed here is the very JSON this handler sent, so the caller gets its
                // own record back with only the active flag changed; if parsing throws, the result
                // stays null.
                syncDTO = (ContentWithUserTransactionDTO<? extends BaseDTO>) LoganSquare.parse(requestBody, type);
                if(syncDTO.getEntity().getActive()) {
                    syncDTO.getEntity().setActive(false);
                }

            } catch (IOException e) {}
        }
        return syncDTO;
    }

    /**
     * Same rules as resolveContent for list content: success returns the parsed reply,
     * SMF_INACTIVE or SMF_NOT_EXIST rebuilds the sent list wrapper and clears the active flag on
     * the entity its getEntity returns, and anything else gives null.
     */
    public final ContentWithUserTransactionListDTO<? extends BaseDTO>  resolveContentList(HashMap<String, Object> response, String requestBody, ParameterizedType type) {

        ContentWithUserTransactionListDTO<? extends BaseDTO> syncDTO = null;
        if(apiClient.isSuccess(response)) {
            syncDTO = (ContentWithUserTransactionListDTO<? extends BaseDTO>) apiClient.getResponse(response);
        } else if(apiClient.getErrorMessage(response).equalsIgnoreCase("SMF_INACTIVE") || apiClient.getErrorMessage(response).equalsIgnoreCase("SMF_NOT_EXIST")) {
            try {
                syncDTO = (ContentWithUserTransactionListDTO<? extends BaseDTO>) LoganSquare.parse(requestBody, type);
                if(syncDTO.getEntity().getActive()) {
                    syncDTO.getEntity().setActive(false);
                }
            } catch (IOException e) {}
        }
        return syncDTO;

    }


    // Converts the DTOs to entities, stores them and recursively stores their child tables
    public void saveEntities(Class clazz, List<?> dtoList) {
        // A null or empty list stops here, which also ends the recursion: every branch below calls
        // saveEntities only for child lists, so the tree bottoms out at a level with no children.
        if (dtoList == null || dtoList.isEmpty()) {
            return;
        }
        // Conversion runs with the id mapper, and the branch taken below depends only on the
        // runtime type of the first converted entity; every later entity in the list is cast to
        // that same type.
        List<? extends BaseEntity> entities = AnalyticsLogger.toEntities(idMapper, clazz, dtoList);
        if (entities == null) {
            return;
        }
        BaseEntity firstEntity = entities.get(0);
        if (firstEntity == null) {
            return;
        }
        // Types that report a child table are written only by the branch matching their type
        // below, so such a type with no matching branch saves nothing; types without a child table
        // skip all branches and go to the single saveAll at the end.
        if (firstEntity.isHavingChildTable()) {
            if (firstEntity instanceof SurveyFormMaster) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    SurveyFormMaster _masterScreen = (SurveyFormMaster) entities.get(ind);
                    // Survey forms are written through insert4 rather than the store, and their
                    // children follow only on true. Location and attribute mappings get the form's
                    // server SurveyFormId from the DTO, not a local id.
                    if (syncValidator.insert4(_masterScreen)) {
                        SurveyFormMasterDTO _screenDTO = (SurveyFormMasterDTO) dtoList.get(ind);
                        List<SurveyFormLocationMappingDTO> surveyFormLocationMappings = _screenDTO.getSurveyFormLocationMappings();
                        List<SurveyFormAttributeMasterDTO> surveyFormAttributeMasters = _screenDTO.getSurveyFormAttributeMasters();
                        int screenId = _screenDTO.getSurveyFormId();
                        if (surveyFormLocationMappings != null && !surveyFormLocationMappings.isEmpty()) {
                            for (SurveyFormLocationMappingDTO locationScreenDTO : surveyFormLocationMappings) {
                                locationScreenDTO.setSurveyFormId(screenId);
                            }
                            saveEntities(SurveyFormLocationMapping.class, surveyFormLocationMappings);
                        }
                        if (surveyFormAttributeMasters != null && !surveyFormAttributeMasters.isEmpty()) {
                            for (SurveyFormAttributeMasterDTO attributeScreenDTO : surveyFormAttributeMasters) {
                                attributeScreenDTO.setSurveyFormId(screenId);
                            }
                            saveEntities(SurveyFormAttributeMaster.class, surveyFormAttributeMasters);
                        }
                    }
                }
            }
            // Reached either directly or from the DalmeLor branch below. Chemicals and
            // survey rows are saved as they arrive, with no parent id stamped here.
            if (firstEntity instanceof ApplicationSchedule) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    ApplicationSchedule application = (ApplicationSchedule) entities.get(ind);
                    // Each application schedule goes through insert4; on true its chemicals and
                    // survey rows re-enter saveEntities as they are.
                    if (syncValidator.insert4(application)) {
                        ApplicationScheduleDTO placeDTO = (ApplicationScheduleDTO) dtoList.get(ind);
                        List<ApplicationChemicalDTO> applicationChemicalDTOs = placeDTO.getApplicationChemicalDTOS();
                        List<ApplicationScheduleSurveyDTO> applicationScheduleSurveyDTOs = placeDTO.getApplicationScheduleSurveyDTO();


                        if (applicationChemicalDTOs != null && !applicationChemicalDTOs.isEmpty()) {
                            saveEntities(ApplicationChemical.class, applicationChemicalDTOs);
                        }
                        if (applicationScheduleSurveyDTOs != null && !applicationScheduleSurveyDTOs.isEmpty()) {
                            saveEntities(ApplicationScheduleSurvey.class, applicationScheduleSurveyDTOs);
                        }
                    }
                }
            }
            if (firstEntity instanceof DalmeLor) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {

                    DalmeLor dalmeLor = (DalmeLor) entities.get(ind);
                    // A DalmeLor is written through insert4 and, on true, its application
                    // schedules re-enter saveEntities and are handled by the ApplicationSchedule
                    // branch above.
                    if (syncValidator.insert4(dalmeLor)) {
                        DalmeLorDTO dalmeLorDTO = (DalmeLorDTO) dtoList.get(ind);
                        List<ApplicationScheduleDTO> applicationScheduleDTOs = dalmeLorDTO.getApplicationScheduleDTOS();
                        if (applicationScheduleDTOs != null && !applicationScheduleDTOs.isEmpty()) {
                            saveEntities(ApplicationSchedule.class, applicationScheduleDTOs);
                        }
                    }

                }
            }

            if (firstEntity instanceof Crops) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    Crops activity = (Crops) entities.get(ind);
                    // Crop children are keyed by the server CropTypeId and CropId from the crop's
                    // DTO. Issue and stage mappings get both, chemical mappings and quality
                    // parameters get only CropTypeId, and sub-varieties are saved unchanged. A
                    // crop with type 14 and id 3 gives its stage mappings CropTypeId 14 and CropId
                    // 3.
                    if (syncValidator.insert4(activity)) {
                        CropsDTO cropsDTO = (CropsDTO) dtoList.get(ind);
                        List<CropTypeQualityMappingDTO> qualityMappings = cropsDTO.getCropTypeQualityMappings();
                        List<CropTypeChemicalMappingDTO> chemicalMappings = cropsDTO.getCropTypeChemicalMappings();
                        List<CropIssueMappingDTO> issueMappings = cropsDTO.getCropTypeIssueMappings();
                        List<CropTypeQualityParametersDTO> _paramsList = cropsDTO.getCropTypeQualityParameterss();
                        List<CropCropStageMappingDTO> cropStageList = cropsDTO.getCropTypeStageMappings();
                        List<SubVarietyDTO> subVarieties = cropsDTO.getSubVarieties();
                        int croptypeId = cropsDTO.getCropTypeId();
                        int cropId = cropsDTO.getCropId();
                        if (qualityMappings != null && !qualityMappings.isEmpty()) {
                            // Quality mappings are not saved as mapping rows: each is copied field
                            // by field into a new QualityMasterDTO carrying the crop's CropTypeId,
                            // and those copies are saved as QualityMaster. Two mappings give two
                            // QualityMaster rows of the same crop type; fields not copied keep the
                            // new DTO's defaults.
                            List<QualityMasterDTO> qualityMasterDTOList = new ArrayList<>();
                            for (CropTypeQualityMappingDTO qualityMappingDTO : qualityMappings) {
                                QualityMasterDTO qualityMasterDTO = new QualityMasterDTO();
                                qualityMasterDTO.setCropTypeId(croptypeId);
                                qualityMasterDTO.setLastModifiedBy(qualityMappingDTO.getLastModifiedBy());
                                qualityMasterDTO.setCropTypeQualityMappingId(qualityMappingDTO.getCropTypeQualityMappingId());
                                qualityMasterDTO.setLastModifiedDate(qualityMappingDTO.getLastModifiedDate());
                                qualityMasterDTO.setQualityDesc(qualityMappingDTO.getQualityDesc());
                                qualityMasterDTO.setQualityDescTrn(qualityMappingDTO.getQualityDescTrn());
                                qualityMasterDTO.setQualityId(qualityMappingDTO.getQualityId());
                                qualityMasterDTO.setCreatedBy(qualityMappingDTO.getCreatedBy());
                                qualityMasterDTO.setCreatedDate(qualityMappingDTO.getCreatedDate());
                                qualityMasterDTO.setActive(qualityMappingDTO.getActive());
                                qualityMasterDTO.setHarvestGradeCode(qualityMappingDTO.getHarvestGradeCode());


                                qualityMasterDTOList.add(qualityMasterDTO);
                            }
                            saveEntities(QualityMaster.class, qualityMasterDTOList);
                        }
                        if (chemicalMappings != null && !chemicalMappings.isEmpty()) {
                            for (CropTypeChemicalMappingDTO chemicalMappingDTO : chemicalMappings) {
                                chemicalMappingDTO.setCropTypeId(croptypeId);
                            }
                            saveEntities(CropTypeChemicalMapping.class, chemicalMappings);
                        }
                        if (issueMappings != null && !issueMappings.isEmpty()) {
                            for (CropIssueMappingDTO issueMappingDTO : issueMappings) {
                                issueMappingDTO.setCropId(cropId);
                                issueMappingDTO.setCropTypeId(croptypeId);
                            }
                            saveEntities(CropIssueMapping.class, issueMappings);
                        }
                        if (_paramsList != null && !_paramsList.isEmpty()) {
                            for (CropTypeQualityParametersDTO cropTypeQualityParametersDTO : _paramsList) {
                                cropTypeQualityParametersDTO.setCropTypeId(croptypeId);
                            }
                            saveEntities(CropTypeQualityParameters.class, _paramsList);
                        }
                        if (cropStageList != null && !cropStageList.isEmpty()) {
                            for (CropCropStageMappingDTO cropCropStageMappingDTO : cropStageList) {
                                cropCropStageMappingDTO.setCropId(cropId);
                                cropCropStageMappingDTO.setCropTypeId(croptypeId);
                            }
                            saveEntities(CropCropStageMapping.class, cropStageList);
                        }
                        if (subVarieties != null && !subVarieties.isEmpty()) {
                            saveEntities(SubVariety.class, subVarieties);
                        }
                    }
                }
            }
            if (firstEntity instanceof ActivityMaster) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    ActivityMaster activity = (ActivityMaster) entities.get(ind);
                    // On true from insert4, attribute data types are saved as they come. Each
                    // custom form mapping gets the activity's server ActivityId, and its type
                    // references are saved inside the loop, before the mappings themselves are
                    // saved in one call.
                    if (syncValidator.insert4(activity)) {
                        ActivityMasterDTO activityMasterDTO = (ActivityMasterDTO) dtoList.get(ind);
                        List<ActivityAttributeDataTypeDTO> activityAttributeDataTypeDTOs = activityMasterDTO.getActivityAttributeDataTypes();
                        List<CustomFormMappingDTO> customFormMappingDTOs = activityMasterDTO.getCustomFormMappings();
                        if (activityAttributeDataTypeDTOs != null && !activityAttributeDataTypeDTOs.isEmpty()) {
                            saveEntities(ActivityAttributeDataType.class, activityAttributeDataTypeDTOs);
                        }
                        if (customFormMappingDTOs != null && !customFormMappingDTOs.isEmpty()) {
                            for (CustomFormMappingDTO customFormMappingDTO : customFormMappingDTOs) {
                                customFormMappingDTO.setActivityId(activityMasterDTO.getActivityId());
                                if (customFormMappingDTO.getCustomFormTypeReferences()!=null && !customFormMappingDTO.getCustomFormTypeReferences().isEmpty()) {
                                    saveEntities(CustomFormTypeReference.class, customFormMappingDTO.getCustomFormTypeReferences());
                                }
                            }
                            saveEntities(CustomFormMapping.class, customFormMappingDTOs);
                        }
                    }
                }
            }
            if (firstEntity instanceof UserOperation) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    UserOperation user = (UserOperation) entities.get(ind);
                    // Screen functionality mappings of each operation that insert4 accepts are
                    // saved unchanged, with no operation id stamped.
                    if (syncValidator.insert4(user)) {
                        UserOperationDTO userOperationDTO = (UserOperationDTO) dtoList.get(ind);
                        List<ScreenFunctionalityMappingDTO> screenFunctionalityMappingDTO = userOperationDTO.getScreenFunctionalityMapping();
                        if (screenFunctionalityMappingDTO != null && !screenFunctionalityMappingDTO.isEmpty()) {
                            saveEntities(ScreenFunctionalityMapping.class, screenFunctionalityMappingDTO);
                        }
                    }
                }
            }
            if (firstEntity instanceof Seeds) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    Seeds seed = (Seeds) entities.get(ind);
                    // Grade rows of each seed that insert4 accepts are saved unchanged, with no
                    // seed id stamped.
                    if (syncValidator.insert4(seed)) {
                        SeedsDTO seedsDTOs = (SeedsDTO) dtoList.get(ind);
                        List<SeedGradesDTO> seedGradeMasterMobileDTOList = seedsDTOs.getSeedGradeMasterMobileDTOList();
                        if (seedGradeMasterMobileDTOList != null && !seedGradeMasterMobileDTOList.isEmpty()) {
                            saveEntities(SeedGrades.class, seedGradeMasterMobileDTOList);
                        }

                    }
                }
            }
            if (firstEntity instanceof CropInstructionMapping) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    CropInstructionMapping mapping = (CropInstructionMapping) entities.get(ind);
                    // Instructions of each accepted mapping re-enter saveEntities, where the
                    // CropInstruction branch below writes them and stamps their attributes.
                    if (syncValidator.insert4(mapping)) {
                        CropInstructionMappingDTO instructionMappingDTO = (CropInstructionMappingDTO) dtoList.get(ind);
                        List<CropInstructionDTO> instructionList = instructionMappingDTO.getInstructionsList();
                        if (instructionList != null && !instructionList.isEmpty()) {
                            saveEntities(CropInstruction.class, instructionList);
                        }
                    }
                }
            }
            if (firstEntity instanceof CropInstruction) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    CropInstruction instruction = (CropInstruction) entities.get(ind);
                    if (syncValidator.insert4(instruction)) {
                        CropInstructionDTO instructionDTO = (CropInstructionDTO) dtoList.get(ind);
                        List<CropInstructionAttributeDTO> parameterDTOs = instructionDTO.getInstructionAttributes();
                        if (parameterDTOs != null && !parameterDTOs.isEmpty()) {
                            for (CropInstructionAttributeDTO instructionAttributeDTO : parameterDTOs) {
                                // Attributes get the instruction's server InstructionId from its
                                // DTO; no local id is stamped on them.
                                instructionAttributeDTO.setInstructionId(instructionDTO.getInstructionId());
                            }
                            saveEntities(CropInstructionAttribute.class, parameterDTOs);
                        }
                    }
                }
            }
            if (firstEntity instanceof ActivityPlan) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    ActivityPlan activityplan = (ActivityPlan) entities.get(ind);
                    if (syncValidator.insert4(activityplan)) {
                        ScheduledActivityPlanMobileDTO scheduledActivityPlanMobileDTO = (ScheduledActivityPlanMobileDTO) dtoList.get(ind);
                        List<?> schedule = scheduledActivityPlanMobileDTO.getActivitySchedules();
                        // Only null is checked here because an empty list already returns at the
                        // top of saveEntities.
                        if (schedule != null) {
                            saveEntities(ActivitySchedule.class, schedule);
                        }
                    }
                }
            }
            // Suppliers are matched on the value from getSupplierId. A match goes through update
            // on a store built from EntityQueries.appController; a miss is saved as a new row, one
            // supplier at a time. Null entries are skipped.
            if (firstEntity instanceof Suppliers) {
                int count = entities.size();
                List<Suppliers> suppliersToSave = new ArrayList<>();
                for (int counter = 0; counter < count; counter++) {
                    Suppliers suppliers = (Suppliers) entities.get(counter);
                    if (suppliers != null) {
                        Suppliers existingSupplier = EntityQueries.findSupplierByCode(suppliers.getSupplierId());
                        if (existingSupplier != null) {
                            // For a match only ClientId and the synced flag are copied onto the
                            // stored row; the incoming supplier's other values are not written.
                            existingSupplier.setClientId(suppliers.getClientId());
                            existingSupplier.setSynced(true);
                            ContentEntityStore entityStore = new ContentEntityStore(EntityQueries.appController);
                            entityStore.save(existingSupplier);
                        } else {
                            // An unmatched supplier is saved on its own through saveAll with a
                            // one-element list, so each miss is a separate write.
                            dataStore.saveAll(Suppliers.class, Arrays.asList(suppliers));
                        }
                    }
                }
            }

            if (firstEntity instanceof USSDConfiguration) {

                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    USSDConfiguration ussd = (USSDConfiguration) entities.get(ind);
                    // Failure messages of each configuration that insert4 accepts are saved
                    // unchanged, with no configuration id stamped.
                    if (syncValidator.insert4(ussd)) {
                        USSDConfigurationDTO ussdConfigurationDTO = (USSDConfigurationDTO) dtoList.get(ind);
                        List<?> ussdFailureMessages = ussdConfigurationDTO.getUssdFailureMessages();
                        if (ussdFailureMessages != null && !ussdFailureMessages.isEmpty()) {
                            saveEntities(USSDFailureMessage.class, ussdFailureMessages);
                        }
                    }
                }
            }

            // Each farmer is saved flagged synced. On a positive id its crops, surveys and tags
            // get the farmer's local id, through setFarmers_id for surveys and setFarmer_id for
            // the others, plus the synced flag, then its files follow. A farmer saved as row 7
            // gives every crop Farmer_id 7 before crops re-enter saveEntities as FarmerCrops.
            if (firstEntity instanceof Farmers) {
                int count = entities.size();
                String dataSyncInProgress = context.getString(R.string.farmerdatasyncinprogress);

                for (int ind = 0; ind < count; ind++) {


                    Farmers farmer = (Farmers) entities.get(ind);
                    farmer.setSynced(true);
                    dataStore.save(farmer);

                    if (farmer.get_id() > 0) {
                        FarmerDTO farmerDTO = (FarmerDTO) dtoList.get(ind);
                        int farmerId = farmer.get_id();

                        List<ElnoTorDTO> crops = farmerDTO.getFarmerCrops();
                        List<FarmerSurveyDTO> surveys = farmerDTO.getFarmerSurveyList();
                        List<FarmerTagDTO> tags = farmerDTO.getFarmerTagList();
                        List<FileMasterDTO> fileMasterDTOs = farmerDTO.getFileDTO();

                        if (crops != null && !crops.isEmpty()) {
                            for (ElnoTorDTO cropDTO : crops) {
                                cropDTO.setFarmer_id(farmerId);
                                cropDTO.setSynced(true);
                            }
                            saveEntities(FarmerCrops.class, crops);
                        }

                        if (surveys != null && !surveys.isEmpty()) {
                            for (FarmerSurveyDTO surveyDTO : surveys) {
                                surveyDTO.setFarmers_id(farmerId);
                                surveyDTO.setSynced(true);
                            }
                            saveEntities(FarmerSurvey.class, surveys);
                        }
                        if (tags != null && !tags.isEmpty()) {
                            for (FarmerTagDTO tag : tags) {
                                tag.setFarmer_id(farmerId);
                                tag.setSynced(true);
                            }
                            saveEntities(FarmerTag.class, tags);
                        }


                        saveFileMasters(fileMasterDTOs, farmerId);

                        farmerSyncIndex++;
                    }

                }
            }

            // For each crop the land from getLandMaster is saved first, then the crop only if the
            // land got a positive id, carrying that id as Land_id. Land row 30 gives the crop
            // Land_id 30; a failed land save skips the crop and every child list below it.
            if (firstEntity instanceof FarmerCrops) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {

                    ElnoTorDTO elnoTorDTO = (ElnoTorDTO) dtoList.get(ind);
                    FarmerCrops elnoTor = (FarmerCrops) entities.get(ind);
                    LandsDTO lands = elnoTorDTO.getLandMaster();
                    // The land's farmer link is the crop DTO's Farmer_id, which the Farmers branch
                    // stamps before crops reach this point.
                    lands.setFarmer_id(
                            elnoTorDTO.getFarmer_id());
                    lands.setSynced(true);
                    // Mappers.getMapper returns MapStruct's generated LandMapper implementation,
                    // which turns the land DTO into the row that is saved.
                    LandMapper landMapper = Mappers.getMapper(LandMapper.class);
                    TransactionEntity land = landMapper.mapToModel(lands);
                    dataStore.save(land);
                    if (land.get_id() > 0) {


                        elnoTor.setLand_id(land.get_id());
                        elnoTor.setSynced(true);
                        dataStore.save(elnoTor);
                        // Every child list below gets the crop's local id, mostly together with
                        // its server ElnoTorId, and most are flagged synced. Each list then
                        // re-enters saveEntities. There, expenses, strip tests, quality samples,
                        // lab samples, harvest schedules, applications, activities, stages, alerts
                        // and harvests get their own child handling.
                        if (elnoTor.get_id() > 0) {
                            List<AlertsDTO> alertsDTOList = elnoTorDTO.getAlertList();
                            List<ElnoTorActivitiesDTO> elnoTorActivitiesDTOList = elnoTorDTO.getElnoTorActivityList();
                            List<ElnoTorApplicationsDTO> elnoTorApplicationsDTOList = elnoTorDTO.getElnoTorApplicationList();
                            List<ElnoTorHarvestDTO> harvestList = elnoTorDTO.getElnoTorHarvestList();
                            List<ElnoTorTagDTO> elnoTorTags = elnoTorDTO.getElnoTorTagList();
                            List<ElnoTorHarvestReestimateDTO> elnoTorHarvestReestimateList = elnoTorDTO.getElnoTorHarvestReestimateList();
                            List<ElnoTorHarvestScheduleDTO> elnoTorHarvestScheduleList = elnoTorDTO.getElnoTorHarvestScheduleList();
                            List<ElnoTorLabSampleDTO> elnoTorLabSampleList = elnoTorDTO.getElnoTorLabSampleList();
                            List<ElnoTorQualitySampleDTO> elnoTorQualitySampleList = elnoTorDTO.getElnoTorQualitySampleList();
                            List<ElnoTorStagesDTO> elnoTorStages = elnoTorDTO.getElnoTorStageList();
                            List<FarmerSeedsDTO> farmerSeeds = elnoTorDTO.getFarmerSeedList();
                            List<ElnoTorStripTestsDTO> elnoTorStripTests = elnoTorDTO.getFarmerTorriVoList();
                            List<ElnoTorExpenseDTO> elnoTorExpenseDTOList = elnoTorDTO.getElnoTorExpensesList();
                            List<PlotAdditionalAttributeDTO> plotAttributes = elnoTorDTO.getPlotAdditionalAttributeList();
                            // Expenses, like alerts further down, also get the crop's local
                            // Farmer_id and server FarmerId; they re-enter saveEntities and the
                            // ElnoTorExpense branch writes their machine, material and labour
                            // rows.
                            if (elnoTorExpenseDTOList != null && !elnoTorExpenseDTOList.isEmpty()) {
                                for (ElnoTorExpenseDTO expenseDTO : elnoTorExpenseDTOList) {
                                    expenseDTO.setElnoTor_id(elnoTor.get_id());
                                    expenseDTO.setElnoTorId(elnoTor.getElnoTorId());
                                    expenseDTO.setFarmer_id(elnoTor.getFarmer_id());
                                    expenseDTO.setFarmerId(elnoTor.getFarmerId());
                                    expenseDTO.setSynced(true);

                                }
                                saveEntities(ElnoTorExpense.class, elnoTorExpenseDTOList);
                            }
                            if (elnoTorStripTests != null && !elnoTorStripTests.isEmpty()) {
                                for (ElnoTorStripTestsDTO stripTestsDTO : elnoTorStripTests) {
                                    stripTestsDTO.setElnoTor_id(elnoTor.get_id());
                                    stripTestsDTO.setElnoTorId(elnoTor.getElnoTorId());
                                    stripTestsDTO.setSynced(true);

                                }
                                saveEntities(ElnoTorStripTests.class, elnoTorStripTests);
                            }
                            // Seeds and stages take the crop's local id through setFarmerCrops_id
                            // rather than setElnoTor_id; seeds also get the crop's server
                            // FarmerId.
                            if (farmerSeeds != null && !farmerSeeds.isEmpty()) {
                                for (FarmerSeedsDTO farmerSeedsDTO : farmerSeeds) {
                                    farmerSeedsDTO.setFarmerCrops_id(elnoTor.get_id());
                                    farmerSeedsDTO.setElnoTorId(elnoTor.getElnoTorId());
                                    farmerSeedsDTO.setFarmerId(elnoTor.getFarmerId());
                                    farmerSeedsDTO.setSynced(true);

                                }
                                saveEntities(FarmerSeeds.class, farmerSeeds);
                            }
                            if (elnoTorStages != null && !elnoTorStages.isEmpty()) {
                                for (ElnoTorStagesDTO elnoTorStagesDTO : elnoTorStages) {
                                    elnoTorStagesDTO.setFarmerCrops_id(elnoTor.get_id());
                                    elnoTorStagesDTO.setElnoTorId(elnoTor.getElnoTorId());
                                    elnoTorStagesDTO.setSynced(true);
                                }
                                saveEntities(ElnoTorStages.class, elnoTorStages);
                            }
                            if (elnoTorQualitySampleList != null && !elnoTorQualitySampleList.isEmpty()) {
                                for (ElnoTorQualitySampleDTO elnoTorQualitySampleDTO : elnoTorQualitySampleList) {
                                    elnoTorQualitySampleDTO.setElnoTor_id(elnoTor.get_id());
                                    elnoTorQualitySampleDTO.setElnoTorId(elnoTor.getElnoTorId());
                                    elnoTorQualitySampleDTO.setSynced(true);
                                }
                                saveEntities(ElnoTorQualitySample.class, elnoTorQualitySampleList);
                            }
                            if (elnoTorLabSampleList != null && !elnoTorLabSampleList.isEmpty()) {
                                for (ElnoTorLabSampleDTO elnoTorLabSampleDTO : elnoTorLabSampleList) {
                                    elnoTorLabSampleDTO.setElnoTor_id(elnoTor.get_id());
                                    elnoTorLabSampleDTO.setElnoTorId(elnoTor.getElnoTorId());
                                    elnoTorLabSampleDTO.setSynced(true);
                                }
                                saveEntities(ElnoTorLabSample.class, elnoTorLabSampleList);
                            }
                            if (elnoTorHarvestScheduleList != null && !elnoTorHarvestScheduleList.isEmpty()) {
                                for (ElnoTorHarvestScheduleDTO elnoTorHarvestSchedule : elnoTorHarvestScheduleList) {
                                    elnoTorHarvestSchedule.setElnoTor_id(elnoTor.get_id());
                                    elnoTorHarvestSchedule.setElnoTorId(elnoTor.getElnoTorId());
                                    elnoTorHarvestSchedule.setSynced(true);
                                }
                                saveEntities(ElnoTorHarvestSchedule.class, elnoTorHarvestScheduleList);
                            }
                            // Reestimates carry the crop's local farmer id through setFarmers_id
                            // in addition to the crop's two ids.
                            if (elnoTorHarvestReestimateList != null && !elnoTorHarvestReestimateList.isEmpty()) {
                                for (ElnoTorHarvestReestimateDTO elnoTorHarvestReestimate : elnoTorHarvestReestimateList) {
                                    elnoTorHarvestReestimate.setElnoTor_id(elnoTor.get_id());
                                    elnoTorHarvestReestimate.setElnoTorId(elnoTor.getElnoTorId());
                                    elnoTorHarvestReestimate.setFarmers_id(elnoTor.getFarmer_id());
                                    elnoTorHarvestReestimate.setSynced(true);
                                }
                                saveEntities(ElnoTorHarvestReestimate.class, elnoTorHarvestReestimateList);
                            }

                            if (alertsDTOList != null && !alertsDTOList.isEmpty()) {
                                for (AlertsDTO alertsDTO : alertsDTOList) {
                                    alertsDTO.setFarmer_id(elnoTor.getFarmer_id());
                                    alertsDTO.setElnoTor_id(elnoTor.get_id());
                                    alertsDTO.setFarmerId(elnoTor.getFarmerId());
                                    alertsDTO.setElnoTorId(elnoTor.getElnoTorId());
                                    alertsDTO.setSynced(true);
                                }
                                saveEntities(Alerts.class, alertsDTOList);
                            }
                            // Activities get the crop's local id and its sowing date, but no
                            // server ElnoTorId.
                            if (elnoTorActivitiesDTOList != null && !elnoTorActivitiesDTOList.isEmpty()) {
                                for (ElnoTorActivitiesDTO elnoTorActivitiesDTO : elnoTorActivitiesDTOList) {
                                    elnoTorActivitiesDTO.setElnoTor_id(elnoTor.get_id());
                                    elnoTorActivitiesDTO.setSowingDate(elnoTor.getSowingDate());
                                    elnoTorActivitiesDTO.setSynced(true);
                                }
                                saveEntities(ElnoTorActivities.class, elnoTorActivitiesDTOList);
                            }
                            // Applications re-enter saveEntities, where the ElnoTorApplications
                            // branch writes their chemicals and surveys.
                            if (elnoTorApplicationsDTOList != null && !elnoTorApplicationsDTOList.isEmpty()) {
                                for (ElnoTorApplicationsDTO applicationsDTO : elnoTorApplicationsDTOList) {
                                    applicationsDTO.setElnoTor_id(elnoTor.get_id());
                                    applicationsDTO.setElnoTorId(elnoTor.getElnoTorId());
                                    applicationsDTO.setSynced(true);
                                }
                                saveEntities(ElnoTorApplications.class, elnoTorApplicationsDTOList);
                            }
                            if (harvestList != null && !harvestList.isEmpty()) {

                                // The harvests must carry this crop's ids before the save, since
                                // ElnoTorHarvests rows are written straight from these DTOs.
                                linkHarvestsToCrop(harvestList, elnoTor);
                                saveEntities(ElnoTorHarvests.class, harvestList);


                            }
                            // Tags get the crop's two ids and the synced flag, then are saved as
                            // ElnoTorTag.
                            if (elnoTorTags != null && !elnoTorTags.isEmpty()) {
                                for (ElnoTorTagDTO elnoTorTag : elnoTorTags) {
                                    elnoTorTag.setElnoTor_id(elnoTor.get_id());
                                    elnoTorTag.setElnoTorId(elnoTor.getElnoTorId());
                                    elnoTorTag.setSynced(true);
                                }
                                saveEntities(ElnoTorTag.class, elnoTorTags);
                            }
                            // Plot attributes are saved as they come, with no crop id stamped
                            // here.
                            if (plotAttributes != null && !plotAttributes.isEmpty()) {
                                saveEntities(PlotAdditionalAttribute.class, plotAttributes);
                            }
                        }
                    }
                }
            }
            // Each activity is looked up by ClientId; when a stored row exists with approval
            // status id 4, the incoming activity, its files and its attributes are all skipped.
            // Any other case, including no stored row, flags it synced and saves it.
            if (firstEntity instanceof ElnoTorActivities) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    ElnoTorActivities elnoTorActivities = (ElnoTorActivities) entities.get(ind);
                    ElnoTorActivities farmerActivities = (ElnoTorActivities) dataStore.findFirstBy(ElnoTorActivities.class, "ClientId",elnoTorActivities.getClientId());

                    if (farmerActivities == null || farmerActivities.getApprovalStatusId() != 4) {
                        elnoTorActivities.setSynced(true);
                        ElnoTorActivitiesDTO elnoTorActivitiesDTO = (ElnoTorActivitiesDTO) dtoList.get(ind);

                        // When there is at least one attribute, the activity is marked partially
                        // closed exactly when it is not closed. With none, the flag keeps whatever
                        // value conversion gave it. A null attribute list counts as none.
                        if (elnoTorActivitiesDTO.getElnoTorActivityAttributesList() != null && !elnoTorActivitiesDTO.getElnoTorActivityAttributesList().isEmpty()) {
                            elnoTorActivities.setPartiallyClosed(!elnoTorActivities.isClosed());
                        }
                        dataStore.save(elnoTorActivities);
                        // Files are attached before attributes. Attributes get the activity's
                        // local id and its server ElnoTorActivityId from the DTO, so an activity
                        // saved as row 55 with server id 9001 gives each attribute 55 and 9001.
                        if (elnoTorActivities.get_id() > 0) {
                            ElnoTorActivitiesDTO elnoTorACtivitiesDTO = (ElnoTorActivitiesDTO) dtoList.get(ind);
                            int elnoTorActivityId = elnoTorActivities.get_id();
                            List<FileMasterDTO> fileMasterDTOs = elnoTorACtivitiesDTO.getFileDTO();
                            List<ElnoTorActivityAttributesDTO> elnoTorActivityAttributesDTOs = elnoTorACtivitiesDTO.getElnoTorActivityAttributesList();
                            saveFileMasters(fileMasterDTOs, elnoTorActivityId);
                            if (elnoTorActivityAttributesDTOs != null && !elnoTorActivityAttributesDTOs.isEmpty()) {
                                for (ElnoTorActivityAttributesDTO elnoTorActivityAttributesDTO : elnoTorActivityAttributesDTOs) {
                                    elnoTorActivityAttributesDTO.setElnoTorActivity_id(elnoTorActivityId);
                                    elnoTorActivityAttributesDTO.setElnoTorActivityId(elnoTorACtivitiesDTO.getElnoTorActivityId());
                                }
                                saveEntities(ElnoTorActivityAttributes.class, elnoTorActivityAttributesDTOs);
                            }
                        }
                    }
                }
            }

            // Each expense is saved flagged synced; on a positive id its machine, material and
            // labour rows get that id through setExpence_id and are saved. An expense saved as row
            // 18 gives all three kinds Expence_id 18 and no server expense id.
            if (firstEntity instanceof ElnoTorExpense) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    ElnoTorExpense elnoTorExpense = (ElnoTorExpense) entities.get(ind);
                    elnoTorExpense.setSynced(true);
                    dataStore.save(elnoTorExpense);

                    if (elnoTorExpense.get_id() > 0) {
                        ElnoTorExpenseDTO elnoTorExpenseDTO = (ElnoTorExpenseDTO) dtoList.get(ind);
                        int elnoTorExpenseId = elnoTorExpense.get_id();

                        List<ExpenseMachineDTO> expenseMachineDTOs = elnoTorExpenseDTO.getExpenseMachines();
                        List<ExpenseMaterialDTO> expenseMaterialDTOs = elnoTorExpenseDTO.getExpenseMaterial();
                        List<ExpenseLabourDTO> expenseLabourDTOs = elnoTorExpenseDTO.getExpenseLabours();

                        if (expenseMachineDTOs != null && !expenseMachineDTOs.isEmpty()) {
                            for (ExpenseMachineDTO expenseMachine : expenseMachineDTOs) {
                                expenseMachine.setExpence_id(elnoTorExpenseId);
                            }
                            saveEntities(ExpenseMachine.class, expenseMachineDTOs);
                        }

                        if (expenseMaterialDTOs != null && !expenseMaterialDTOs.isEmpty()) {
                            for (ExpenseMaterialDTO expenseMaterial : expenseMaterialDTOs) {
                                expenseMaterial.setExpence_id(elnoTorExpenseId);
                            }
                            saveEntities(ExpenseMaterial.class, expenseMaterialDTOs);
                        }
                        if (expenseLabourDTOs != null && !expenseLabourDTOs.isEmpty()) {
                            for (ExpenseLabourDTO expenseLabour : expenseLabourDTOs) {
                                expenseLabour.setExpence_id(elnoTorExpenseId);
                            }
                            saveEntities(ExpenseLabour.class, expenseLabourDTOs);
                        }
                    }
                }
            }
            // Chemicals and surveys get the application's local id and its server
            // ElnoTorApplicationId. Surveys re-enter saveEntities and are handled by the
            // ElnoTorApplicationSurvey branch below.
            if (firstEntity instanceof ElnoTorApplications) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    ElnoTorApplications elnoTorApplications = (ElnoTorApplications) entities.get(ind);
                    elnoTorApplications.setSynced(true);
                    dataStore.save(elnoTorApplications);

                    if (elnoTorApplications.get_id() > 0) {
                        ElnoTorApplicationsDTO elnoTorApplicationsDTO = (ElnoTorApplicationsDTO) dtoList.get(ind);
                        int elnoTorApplicationId = elnoTorApplications.get_id();

                        List<ElnoTorApplicationChemicalsDTO> elnoTorApplicationChemicalsDTOs = elnoTorApplicationsDTO.getElnoTorApplicationChemicalList();
                        List<ElnoTorApplicationSurveyDTO> elnoTorApplicationSurveyDTOs = elnoTorApplicationsDTO.getElnoTorApplicationSurveyList();

                        if (elnoTorApplicationChemicalsDTOs != null && !elnoTorApplicationChemicalsDTOs.isEmpty()) {
                            for (ElnoTorApplicationChemicalsDTO elnoTorApplicationChemical : elnoTorApplicationChemicalsDTOs) {
                                elnoTorApplicationChemical.setElnoTorApplications_id(elnoTorApplicationId);
                                elnoTorApplicationChemical.setElnoTorApplicationId(elnoTorApplicationsDTO.getElnoTorApplicationId());
                                elnoTorApplicationChemical.setSynced(true);
                            }
                            saveEntities(ElnoTorApplicationChemicals.class, elnoTorApplicationChemicalsDTOs);
                        }

                        if (elnoTorApplicationSurveyDTOs != null && !elnoTorApplicationSurveyDTOs.isEmpty()) {
                            for (ElnoTorApplicationSurveyDTO elnoTorApplicationSurvey : elnoTorApplicationSurveyDTOs) {
                                elnoTorApplicationSurvey.setElnoTorApplication_id(elnoTorApplicationId);
                                elnoTorApplicationSurvey.setElnoTorApplicationId(elnoTorApplicationsDTO.getElnoTorApplicationId());
                            }
                            saveEntities(ElnoTorApplicationSurvey.class, elnoTorApplicationSurveyDTOs);
                        }
                    }
                }
            }

            // Application surveys are saved without setting synced; on a positive id their files
            // come first, then their data rows stamped with the survey's local id.
            if (firstEntity instanceof ElnoTorApplicationSurvey) {
                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    ElnoTorApplicationSurvey elnoTorApplicationSurvey = (ElnoTorApplicationSurvey) entities.get(ind);
                    dataStore.save(elnoTorApplicationSurvey);

                    if (elnoTorApplicationSurvey.get_id() > 0) {
                        ElnoTorApplicationSurveyDTO elnoTorApplicationSurveyDTO = (ElnoTorApplicationSurveyDTO) dtoList.get(ind);
                        int elnoTorApplicationSurveyId = elnoTorApplicationSurvey.get_id();

                        List<ElnoTorApplicationSurveyDataDTO> elnoTorApplicationSurveyDataDTOs = elnoTorApplicationSurveyDTO.getElnoTorApplicationSurveyDataList();
                        List<FileMasterDTO> fileMasterDTOs = elnoTorApplicationSurveyDTO.getFileDTO();
                        saveFileMasters(fileMasterDTOs, elnoTorApplicationSurveyId);

                        if (elnoTorApplicationSurveyDataDTOs != null && !elnoTorApplicationSurveyDataDTOs.isEmpty()) {
                            for (ElnoTorApplicationSurveyDataDTO elnoTorApplicationSurveyData : elnoTorApplicationSurveyDataDTOs) {
                                elnoTorApplicationSurveyData.setElnoTorApplicationSurvey_id(elnoTorApplicationSurveyId);
                            }
                            saveEntities(ElnoTorApplicationSurveyData.class, elnoTorApplicationSurveyDataDTOs);
                        }
                    }

                }
            }

            if (firstEntity instanceof ElnoTorHarvests) {

                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    // Harvests arrive already stamped by linkHarvestsToCrop and are saved flagged
                    // synced. Quality rows get the harvest's local id, additional charges are
                    // saved unchanged, and files go last against the harvest's local id.
                    ElnoTorHarvests harvest = (ElnoTorHarvests) entities.get(ind);
                    harvest.setSynced(true);
                    dataStore.save(harvest);
                    if (harvest.get_id() > 0) {
                        ElnoTorHarvestDTO harvestDTO = (ElnoTorHarvestDTO) dtoList.get(ind);
                        int harvestId = harvest.get_id();
                        List<ElnoTorHarvestsQualityDTO> qualityList = harvestDTO.getElnoTorHarvestQualityList();
                        List<ElnoTorHarvestSurveyDataDTO> surveyData = harvestDTO.getElnoTorHarvestSurveyData();
                        List<ElnoTorHarvestAdditionalChargeDTO> additionalCharges = harvestDTO.getElnoTorHarvestAdditionalCharge();
                        if (qualityList != null && !qualityList.isEmpty()) {
                            for (ElnoTorHarvestsQualityDTO qualityDTO : qualityList) {
                                qualityDTO.setElnoTorHarvest_id(harvestId);
                            }
                            saveEntities(ElnoTorHarvestsQuality.class, qualityList);
                        }
                        if (surveyData != null && !surveyData.isEmpty()) {
                            // Survey data carries both the local harvest row id and this server
                            // ElnoTorHarvestId.
                            int harvestSurveyId = harvestDTO.getElnoTorHarvestId();
                            for (ElnoTorHarvestSurveyDataDTO surveyDataDTO : surveyData) {
                                surveyDataDTO.setElnoTorHarvest_Id(harvestId);
                                surveyDataDTO.setElnoTorHarvestId(harvestSurveyId);
                            }
                            saveEntities(ElnoTorHarvestSurveyData.class, surveyData);
                        }
                        if (additionalCharges != null && !additionalCharges.isEmpty()) {
                            saveEntities(ElnoTorHarvestAdditionalCharge.class, additionalCharges);
                        }
                        // The DTO is fetched again by index here; it is the same object as
                        // harvestDTO above.
                        saveFileMasters(((ElnoTorHarvestDTO) dtoList.get(ind)).getFileDTO(), harvest.get_id());


                    }

                }
            }
            if (firstEntity instanceof FarmerSurvey) {

                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    // Each farmer survey is saved flagged synced; on success its data rows get the
                    // survey's local id and the synced flag, and its files follow, the reverse of
                    // the files-first order used for user surveys.
                    FarmerSurvey survey = (FarmerSurvey) entities.get(ind);
                    survey.setSynced(true);
                    dataStore.save(survey);
                    if (survey.get_id() > 0) {
                        FarmerSurveyDTO farmerSurveyDTO = (FarmerSurveyDTO) dtoList.get(ind);
                        int surveyId = survey.get_id();
                        List<FarmerSurveyDataDTO> data = farmerSurveyDTO.getFarmerSurveyDataList();
                        List<FileMasterDTO> fileMasterDTOs = farmerSurveyDTO.getFileDTO();
                        if (data != null && !data.isEmpty()) {
                            for (FarmerSurveyDataDTO surveyDataDTO : data) {
                                surveyDataDTO.setFarmerSurvey_id(surveyId);
                                surveyDataDTO.setSynced(true);
                            }
                            saveEntities(FarmerSurveyData.class, data);
                        }

                        saveFileMasters(fileMasterDTOs, surveyId);

                    }
                }
            }
            if (firstEntity instanceof Alerts) {

                int count = entities.size();
                for (int ind = 0; ind < count; ind++) {
                    // Alerts are flagged synced and unmodified before the save. An attached issue
                    // action is wrapped in a one-element list with the alert's local id; alert
                    // surveys get that id through setAlert_Id and the alert's IssueMapperId.
                    Alerts alert = (Alerts) entities.get(ind);
                    alert.setSynced(true);
                    alert.setModified(false);
                    dataStore.save(alert);

                    if (alert.get_id() > 0) {
                        AlertsDTO alertsDTO = (AlertsDTO) dtoList.get(ind);
                        int alertId = alert.get_id();
                        List<FileMasterDTO> fileMasterDTOs = alertsDTO.getFileDTO();
                        IssueActionDTO actionData = alertsDTO.getIssueActionDTO();
                        saveFileMasters(fileMasterDTOs, alertId);
                        if (actionData != null) {
                            actionData.setAlert_id(alertId);
                            actionData.setSynced(true);
                            saveEntities(IssueAction.class, Arrays.asList(actionData));
                        }
                        List<AlertSurveyDTO> alertSurveyList = alertsDTO.getAlertSurveyDTO();
                        if (alertSurveyList != null && !alertSurveyList.isEmpty()) {
                            for (AlertSurveyDTO survey : alertSurveyList) {
                                survey.setAlert_Id(alertId);
                                survey.setIssueMapperId(alertsDTO.getIssueMapperId());
                            }
                            saveEntities(AlertSurvey.class, alertSurveyList);
                        }
                    }
                }
            }
            // Each helper checks the first entity's type itself and returns without work on a
            // mismatch, so calling them all in a row is how these remaining types are dispatched.
            syncQualitySampleChildren(dtoList, entities, firstEntity);
            syncLabSampleChildren(dtoList, entities, firstEntity);
            syncEventChildren(dtoList, entities, firstEntity);
            syncEventSurveyChildren(dtoList, entities, firstEntity);
            syncEventFarmerSurveyChildren(dtoList, entities, firstEntity);
            syncTorriVoChildren(dtoList, entities,firstEntity);
            syncUserSurveyChildren(dtoList, entities, firstEntity);
            syncTagMasterChildren(dtoList,entities,firstEntity);

            // Stages are saved as converted, without setting synced here, and on a positive id
            // their files are attached against the stage's local id.
            if (firstEntity instanceof ElnoTorStages) {
                int count = entities.size();
                for (int counter = 0; counter < count; counter++) {
                    ElnoTorStages parentEntity = (ElnoTorStages) entities.get(counter);
                    ElnoTorStagesDTO parentDTO = (ElnoTorStagesDTO) dtoList.get(counter);
                    dataStore.save(parentEntity);
                    if (parentEntity.get_id() > 0) {
                        List<FileMasterDTO> fileMasterDTOs = parentDTO.getFileDTO();
                        saveFileMasters(fileMasterDTOs, parentEntity.get_id());
                    }
                }
            }

            // These three dispatch by type in the same way, after the stage branch has run.
            syncSupplierLedgerChildren(dtoList, entities, firstEntity);
            syncDisbursementChildren(dtoList, entities, firstEntity);
            syncHarvestScheduleChildren(dtoList, entities, firstEntity);
        }
        else
        {
            // Types without a child table are written in one saveAll for the whole list, with no
            // per-row id check and nothing returned.
            dataStore.saveAll(clazz,entities);
        }
    }

    /**
     * Event farmer survey counterpart of syncEventSurveyChildren: each saved survey's data rows
     * get its local id through setEventFarmerSurvey_Id before being saved as
     * EventFarmerSurveyData.
     */
    public final void syncEventFarmerSurveyChildren(List<?> dtoList, List<? extends BaseEntity> entities, BaseEntity firstEntity) {
        if (firstEntity instanceof EventFarmerSurvey) {
            int count = entities.size();
            for (int ind = 0; ind < count; ind++) {
                EventFarmerSurvey eventFarmsurvey = (EventFarmerSurvey) entities.get(ind);
                EventFarmerSurveyDTO eventFarmSurveyDTO = (EventFarmerSurveyDTO) dtoList.get(ind);
                dataStore.save(eventFarmsurvey);
                if (eventFarmsurvey.get_id() > 0) {
                    int eventsurveyId = eventFarmsurvey.get_id();
                    List<EventFarmerSurveyDataDTO> eventdata = eventFarmSurveyDTO.getEventFarmerSurveyDataList();
                    if (eventdata != null && !eventdata.isEmpty()) {
                        for (EventFarmerSurveyDataDTO eventdatadto : eventdata) {
                            eventdatadto.setEventFarmerSurvey_Id(eventsurveyId);
                        }
                        saveEntities(EventFarmerSurveyData.class, eventdata);
                    }
                }}}
    }

    /**
     * Saves each disbursement request and, on a positive id, its processed user as a one-element
     * Users list; the user is not stamped with the request's id.
     */
    public final void syncDisbursementChildren(List<?> dtoList, List<? extends BaseEntity> entities, BaseEntity firstEntity) {
        if (firstEntity instanceof DisbursementRequest) {

            int count = entities.size();
            for (int ind = 0; ind < count; ind++) {
                DisbursementRequest disbursementRequest = (DisbursementRequest) entities.get(ind);
                DisbursementRequestDTO disbursementRequestDTO = (DisbursementRequestDTO) dtoList.get(ind);
                dataStore.save(disbursementRequest);
                if (disbursementRequest.get_id() > 0) {
                    saveEntities(Users.class, Arrays.asList(disbursementRequestDTO.getProcessedUser()));
                }
            }
        }
    }

    // Returns the local id of a saved farmer; farmer crops are linked to the given farmer id
    public final int saveEntitiesReturningId(Class clazz, List<?> dtoList, int farmerId) {

        // Empty input, a failed conversion and a null first entity all return 0.
        if (dtoList == null || dtoList.isEmpty()) {
            return 0;
        }
        List<? extends BaseEntity> entities = AnalyticsLogger.toEntities(idMapper, clazz, dtoList);
        if (entities == null) {
            return 0;
        }
        BaseEntity firstEntity = entities.get(0);
        if (firstEntity == null) {
            return 0;
        }

        // Only the first farmer in the list is saved, flagged synced; later entries are ignored.
        // Its local id is returned when positive, and otherwise the method falls through to 0.
        if (firstEntity instanceof Farmers) {
            if ((firstEntity instanceof Farmers) && !entities.isEmpty()) {
                Farmers farmer = (Farmers) entities.get(0);
                farmer.setSynced(true);
                dataStore.save(farmer);
                if (farmer.get_id() > 0) {
                    return farmer.get_id();
                }
            }
        } else if (firstEntity instanceof FarmerCrops) {
            // Crops need a positive farmer id; with 0 or less nothing is saved. This path returns
            // 0 in every case, whatever it saves.
            if ((firstEntity instanceof FarmerCrops) && farmerId > 0) {
                int count = entities.size();

                for (int ind = 0; ind < count; ind++) {
                    ElnoTorDTO elnoTorDTO = (ElnoTorDTO) dtoList.get(ind);
                    FarmerCrops elnoTor = (FarmerCrops) entities.get(ind);
                    LandsDTO lands = elnoTorDTO.getLandMaster();
                    Integer landId = lands.getLandId();
                    ContentEntityStore entityStore = new ContentEntityStore(EntityQueries.appController);

                    // This lookup goes through a store built from EntityQueries.appController rather
                    // than this handler's context.
                    TransactionEntity land = (Lands) entityStore.findFirstBy(Lands.class, "LandId", landId);
                    // Land is matched by the server LandId from the crop's land master; a stored
                    // land is reused unchanged, and only a missing one is saved with this farmer's
                    // local id and the synced flag.
                    if (land == null) {
                        lands.setFarmer_id(farmerId);
                        lands.setSynced(true);
                        LandMapper landMapper = Mappers.getMapper(LandMapper.class);
                        land = landMapper.mapToModel(lands);
                        dataStore.save(land);
                        // A failed land save sets land to null, so the crop and its harvests are
                        // skipped for that entry while the loop goes on to the next one.
                        if (land.get_id() <= 0) {
                            land = null;
                        }
                    }

                    if (land != null && land.get_id()>0) {
                        // If a local crop with the same server ElnoTorId already exists, it is
                        // kept as is and only the harvests are written against it. The incoming
                        // crop is saved only when no such row exists.
                        FarmerCrops farmerCrops = idMapper.findElnoTor(elnoTor.getElnoTorId());
                        if (farmerCrops == null) {
                            elnoTor.setLand_id(land.get_id());
                            elnoTor.setSynced(true);
                            elnoTor.setFarmer_id(farmerId);
                            dataStore.save(elnoTor);
                            farmerCrops = elnoTor;
                        }
                        // Harvests are stamped with the ids of whichever crop was kept or saved,
                        // so harvests of an already stored crop attach to that stored row, not to
                        // the incoming one.
                        if (farmerCrops.get_id() > 0) {
                            if (elnoTorDTO.getElnoTorHarvests() != null && !elnoTorDTO.getElnoTorHarvests().isEmpty()) {
                                List<ElnoTorHarvestDTO> elnoTorHarvests = elnoTorDTO.getElnoTorHarvests();
                                linkHarvestsToCrop(elnoTorHarvests, farmerCrops);
                                saveEntities(ElnoTorHarvests.class, elnoTorHarvests);

                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Stamps every harvest DTO with the crop's server ElnoTorId and local row id and flags it
     * synced. It reads get_id at call time, so it must run after the crop is saved: a crop at row
     * 21 with server id 6100 gives each harvest ElnoTor_id 21 and ElnoTorId 6100.
     */
    public final void linkHarvestsToCrop(List<ElnoTorHarvestDTO> harvestList, FarmerCrops elnoTor) {
        for (ElnoTorHarvestDTO harvestDTO : harvestList) {
            harvestDTO.setElnoTorId(elnoTor.getElnoTorId());
            harvestDTO.setElnoTor_id(elnoTor.get_id());
            harvestDTO.setSynced(true);
        }
    }

    /**
     * Points each file DTO at its parent row through TableLocalId and flags it synced. When a file
     * with the same FileName is already stored, that row's pushed flag is copied onto the DTO, so
     * the save keeps the stored pushed state instead of the incoming one. The list then re-enters
     * saveEntities as FileMaster; null or empty lists do nothing.
     */
    public final void saveFileMasters(List<FileMasterDTO> fileMasterDTOs, int localId) {
        if (fileMasterDTOs != null && !fileMasterDTOs.isEmpty()) {
            for (FileMasterDTO masterDTO : fileMasterDTOs) {
                masterDTO.setTableLocalId(localId);
                masterDTO.setSynced(true);

                FileMaster file = (FileMaster) dataStore.findFirstBy(FileMaster.class, "FileName", masterDTO.getFileName());
                if (file != null) {
                    masterDTO.setPushed(file.isPushed());
                }

            }
            saveEntities(FileMaster.class, fileMasterDTOs);
        }
    }

    /**
     * Implements IFileType by handing this handler to FileClassDefaults and returning its map.
     */
    @Override
    public HashMap<String, Class> getFileClassMap() {
        return FileClassDefaults.getFileClassMap(this);
    }
}
