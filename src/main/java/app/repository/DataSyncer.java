/*
 * Collects local records that have not yet reached the server, turns each into a DTO with its
 * child rows nested inside, and hands it on for upload. Records come from QueryBuilder queries
 * over ContentEntityStore or ExternalDataRepository, from EntityQueries helpers, or from the sync
 * target's own getters. Mappers fetched through MapStruct's Mappers.getMapper convert models to
 * DTOs, and most of them receive the shared DatabaseHelper before they map. The constructor stores
 * the application context and database helper in static EntityQueries fields that the push methods
 * read, so an instance must exist before any push runs. No push method calls another, so callers
 * choose the order; showProgress is the shared step that reports per-record progress.
 */
package app.repository;

import android.content.Context;

import com.bluelinelabs.logansquare.ParameterizedType;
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
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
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
import com.lanterel.smartfarm.core.entity.dto.IssueActionDTO;
import com.lanterel.smartfarm.core.entity.dto.LandsDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerOnRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.SeedDetailsDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionListDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.AlertMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.AlertSurveyMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.DisbursementDeliveryExternalMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.DisbursementRequestExternalMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorActivitiesMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorApplicationsMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorExpensesMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestAdditionalChargeMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestReestimateMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestScheduleMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestsMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestsQualityMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorLabSampleMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorQualitySampleMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorStageMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.FarmerSurveyMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.HarvestSurveyDataMapper;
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
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserInventoryDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IssueActionMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.LandMapperExternal;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.SupplierLedgerExternalMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.SupplierMapper;
import com.lanterel.smartfarm.core.entity.models.AlertSurvey;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;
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
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSampleResults;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySampleValues;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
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
import com.lanterel.smartfarm.core.entity.models.Seeds;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UserInventory;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.UserSurveyData;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.modules.base.ILanguageDelegate;
import app.database.ContentEntityStore;
import app.database.DatabaseHelper;
import app.database.EntityQueries;
import app.database.ExternalDataRepository;
import app.network.ApiClient;
import app.sync.MasterDataSyncer;
import app.sync.event.EventSyncHelper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.UserLedgerMapperExternal;
import org.mapstruct.factory.Mappers;
import app.farmer.form.FormTextUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import org.mapstruct.factory.Mappers;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pushes locally stored, unsynced records to the server, one method per entity kind. Most methods
 * cast the SyncTarget to DataMarker and hand each mapped DTO, together with its local _id, to a
 * DataMarker save method. pushElnoTorReestimates, pushFarmerMobiles, pushFarmerData and
 * pushUserInventories call the server themselves and write the response back. Those four and
 * pushEvents have no outer catch, so runtime exceptions reach the caller. pushElnoTorLabSamples
 * catches only SQLException and IOException. The remaining methods wrap the whole loop in one
 * catch, so a failure on one record ends that method's run for all records after it.
 */
public class DataSyncer implements ILanguageDelegate {

    /**
     * The AppController handed to the constructor. Every push method reads progress labels,
     * table-type names and transaction names from it. pushEvents also uses it as the store context
     * for its transaction lookup and for each EventSyncHelper.
     */
    public Context context;

    /**
     * Obtained once in the constructor from DatabaseHelper.getInstanceWithFlag and also published
     * as EntityQueries.store. Each mapper that takes it receives it through setmDbHelper before
     * mapping, and pushFarmerCrops passes its appController to the tag lookup.
     */
    public DatabaseHelper dbHelper;

    /**
     * Used here only by showProgress, which publishes progress text through it; the server calls
     * in this class go through the sync target or EventSyncHelper instead.
     */
    public MasterDataSyncer apiClient;

    public static DataSyncer instance;

    public TransactionSink prefs;

    /**
     * Network check used before any work in pushEvents, pushElnoTorHarvestSchedules and
     * pushUserInventories. The methods that call the server themselves also check the sync
     * target's own apiClient for each record.
     */
    public ApiClient connectivity;

    /**
     * The EntityQueries fields are static, so building a second DataSyncer points every
     * EntityQueries helper, and every push method that reads EntityQueries.appController, at the
     * newest AppController and database helper.
     */
    public DataSyncer(AppController appController, MasterDataSyncer apiClient) {

        dbHelper = DatabaseHelper.getInstanceWithFlag(appController);
        this.context = appController;
        connectivity = new ApiClient(appController);
        EntityQueries.appController = appController;
        EntityQueries.store = dbHelper;
        prefs = new TransactionSaver(context);
        this.apiClient = apiClient;
    }

    /**
     * Sends each active, unsynced Event with its unsynced item types, participants, sub-type
     * mappings, event surveys and farmer surveys, plus the user transactions recorded for it,
     * through an EventSyncHelper. Unlike the other push methods it takes no sync target and shows
     * no progress. With no network it returns before touching the database.
     */
    public final void pushEvents() {
        if (!connectivity.isNetworkAvailable()) {

            return;
        }

        ExternalDataRepository store = new ContentEntityStore(EntityQueries.appController);

        SelectQuery selectQuery = FormTextUtils.createItem(Event.class);

        QueryBuilder qb = new QueryBuilder(selectQuery);
        try {
            qb.equalTo("Active", true);
            qb.equalTo("Synced", false);
            qb.and(qb, qb);
        } catch (IllegalAccessException e) {

        }

        // Events match on Active true and Synced false. The child queries below filter on Synced
        // false and the event's local _id, so children that were already synced are left out when
        // an event is sent again.
        List<Event> events = store.findAll(Event.class, qb);

        if (!events.isEmpty()) {
            for (Event event : events) {

                // A fresh helper is built for every event and is used only for that event's single
                // syncEvent call at the end of the iteration.
                EventSyncHelper syncHActivity = new EventSyncHelper(context);

                // These five lists start empty, so when an event has no unsynced children of a
                // kind its DTO still receives an empty list rather than null.
                List<EventItemTypeDTO> itemsAndMachinery = new ArrayList<EventItemTypeDTO>();
                List<EventParticipantDTO> eventParticipant = new ArrayList<EventParticipantDTO>();
                List<EventSurveyDTO> eventSurveys = new ArrayList<EventSurveyDTO>();
                List<EventFarmerSurveyDTO> eventFarmerSurvey = new ArrayList<EventFarmerSurveyDTO>();
                List<EventSubTypeMappingDTO> eventsType = new ArrayList<EventSubTypeMappingDTO>();

                EventDTO eventDTO = IEventDTOToModel.instance.mapToDTO(event);

                ExternalDataRepository store1 = new ContentEntityStore(EntityQueries.appController);

                SelectQuery selectQuery1 = FormTextUtils.createItem(EventItemType.class);

                QueryBuilder queryBuilder1 = new QueryBuilder(selectQuery1);
                try {
                    queryBuilder1.equalTo("Synced", false);
                    // Item types link to their event through a column named EventLocal_id, while
                    // the other child tables below use Event_id. Both hold the event's local _id,
                    // and each name must match its own table's column.
                    queryBuilder1.equalTo("EventLocal_id", event.get_id());
                    queryBuilder1.and(queryBuilder1, queryBuilder1);
                } catch (IllegalAccessException e) {
                }

                List<EventItemType> itemTypes = store1.findAll(EventItemType.class, queryBuilder1);

                if (itemTypes != null && !itemTypes.isEmpty()) {
                    itemsAndMachinery = IEventItemTypeDTOToModel.instance.mapToDTO(itemTypes);
                }

                ExternalDataRepository store2 = new ContentEntityStore(EntityQueries.appController);

                SelectQuery selectQuery2 = FormTextUtils.createItem(EventParticipant.class);

                QueryBuilder queryBuilder2 = new QueryBuilder(selectQuery2);
                try {
                    queryBuilder2.equalTo("Synced", false);
                    queryBuilder2.equalTo("Event_id", event.get_id());
                    queryBuilder2.and(queryBuilder2, queryBuilder2);
                } catch (IllegalAccessException e) {
                }

                List<EventParticipant> participants = store2.findAll(EventParticipant.class, queryBuilder2);

                if (participants != null && !participants.isEmpty()) {
                    // Participants whose FarmerId is 0 take the server id from the local Farmers
                    // row that their Farmer_id points at. If that row is missing, FarmerId stays
                    // 0. The change is made only on the in-memory participant before mapping;
                    // nothing in this method writes it back to the database.
                    for (EventParticipant participant : participants) {
                        if (participant.getFarmerId() == 0) {
                            Farmers farmerRecord = EntityQueries.findFarmerRecord(participant.getFarmer_id());
                            if (farmerRecord != null) {
                                participant.setFarmerId(farmerRecord.getFarmerId());
                            }
                        }
                    }

                    eventParticipant = IEventParticipantDTOToModel.instance.mapToDTO(participants);
                }

                ExternalDataRepository store3 = new ContentEntityStore(EntityQueries.appController);

                SelectQuery selectQuery3 = FormTextUtils.createItem(EventSubTypeMapping.class);

                QueryBuilder queryBuilder3 = new QueryBuilder(selectQuery3);
                try {
                    queryBuilder3.equalTo("Synced", false);
                    queryBuilder3.equalTo("Event_id", event.get_id());
                    queryBuilder3.and(queryBuilder3, queryBuilder3);
                } catch (IllegalAccessException e) {
                }

                List<EventSubTypeMapping> subTypeMappings = store3.findAll(EventSubTypeMapping.class, queryBuilder3);

                if (subTypeMappings != null && !subTypeMappings.isEmpty()) {
                    eventsType = IEventSubTypeMappingDTOToModel.instance.mapToDTO(subTypeMappings);
                }

                ExternalDataRepository store4 = new ContentEntityStore(EntityQueries.appController);

                SelectQuery selectQuery4 = FormTextUtils.createItem(EventSurvey.class);

                QueryBuilder queryBuilder4 = new QueryBuilder(selectQuery4);
                try {
                    queryBuilder4.equalTo("Synced", false);
                    queryBuilder4.equalTo("Event_id", event.get_id());
                    queryBuilder4.and(queryBuilder4, queryBuilder4);
                } catch (IllegalAccessException e) {
                }

                List<EventSurvey> surveys = store4.findAll(EventSurvey.class, queryBuilder4);

                if (surveys != null && !surveys.isEmpty()) {
                    for (EventSurvey eventSurvey : surveys) {

                        // Survey data is fetched for each survey by the survey's local _id and
                        // nested into that survey's own DTO, so each EventSurveyDTO carries its
                        // answers with it.
                        List<EventSurveyData> eventsSurveyData = EventSurveyData.getEventSurveyData(context, eventSurvey.get_id());

                        List<EventSurveyDataDTO> eventSurveyData = IEventSurveyDataDTOToModel.instance.mapToDTO(eventsSurveyData);

                        EventSurveyDTO eventSurveyDTO = IEventSurveyDTOToModel.instance.mapToDTO(eventSurvey);

                        eventSurveyDTO.setEventSurveyDataList(eventSurveyData);

                        eventSurveys.add(eventSurveyDTO);
                    }
                }

                ExternalDataRepository store5 = new ContentEntityStore(EntityQueries.appController);

                SelectQuery selectQuery5 = FormTextUtils.createItem(EventFarmerSurvey.class);

                QueryBuilder queryBuilder5 = new QueryBuilder(selectQuery5);
                try {
                    queryBuilder5.equalTo("Synced", false);
                    queryBuilder5.equalTo("Event_id", event.get_id());
                    queryBuilder5.and(queryBuilder5, queryBuilder5);
                } catch (IllegalAccessException e) {
                }

                List<EventFarmerSurvey> farmerSurveys = store5.findAll(EventFarmerSurvey.class, queryBuilder5);

                if (farmerSurveys != null && !farmerSurveys.isEmpty()) {
                    for (EventFarmerSurvey farmerSurvey : farmerSurveys) {

                        // Same nesting as for event surveys: each farmer survey's data rows are
                        // fetched by the survey's local _id and set on its own DTO before that DTO
                        // joins the list.
                        List<EventFarmerSurveyData> farmerSurveysData = EventFarmerSurveyData.getEventFarmerSurveyData(context, farmerSurvey.get_id());
                        List<EventFarmerSurveyDataDTO> eventFarmerSurveyData = IEventFarmerSurveyDataDTOToModel.instance.mapToDTO(farmerSurveysData);

                        EventFarmerSurveyDTO eventFarmerSurveyDTO = IEventFarmerSurveyDTOToModel.instance.mapToDTO(farmerSurvey);

                        eventFarmerSurveyDTO.setEventFarmerSurveyDataList(eventFarmerSurveyData);
                        eventFarmerSurvey.add(eventFarmerSurveyDTO);
                    }
                }

                ExternalDataRepository store6 = new ContentEntityStore(context);

                SelectQuery selectQuery6 = FormTextUtils.createNamedItem(UserTransactions.class, "_id", false);

                QueryBuilder queryBuilder6 = new QueryBuilder(selectQuery6);
                try {
                    // Transactions match on ReferenceId equal to the event's local _id and
                    // EntityType Event, with no Synced condition, so every transaction recorded
                    // for the event is attached.
                    queryBuilder6.equalTo("ReferenceId", event.get_id());
                    queryBuilder6.equalTo("EntityType", "Event");
                    queryBuilder6.and(queryBuilder6, queryBuilder6);
                } catch (IllegalAccessException e) {
                }

                List<UserTransactions> userTransactions = store6.findAll(UserTransactions.class, queryBuilder6);

                // This list is mapped without the null and empty checks used for the child lists,
                // so whatever the mapper returns for no matches goes into the DTO as it is.
                List<UserTransactionsDTO> eventUserTransaction = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);

                eventDTO.setEventItemType(itemsAndMachinery);
                eventDTO.setEventParticipantList(eventParticipant);
                eventDTO.setUserTransactions(eventUserTransaction);
                eventDTO.setEventSubTypeMappings(eventsType);
                eventDTO.setEventSurveyList(eventSurveys);
                eventDTO.setEventFarmerSurveyList(eventFarmerSurvey);

                // The DTO travels with the saveEvent transaction name and the event's local _id.
                // Nothing in this method marks the event or its children as synced.
                syncHActivity.syncEvent(eventDTO, context.getString(R.string.transaction_saveEvent), event.get_id());

            }
        }
    }


    /**
     * Sends active, unsynced FarmerCrops as ElnoTorDTOs, each with its tags and its land mapped to
     * a LandsDTO, through saveElnoTor on the sync target.
     */
    public final void pushFarmerCrops(DataMarker syncTarget) {

        // The cast requires the DataMarker to be a FarmSyncRepository; any other implementation
        // throws ClassCastException before anything is read. The same holds for every method here
        // that takes a DataMarker.
        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        ExternalDataRepository store = new ContentEntityStore<>(EntityQueries.appController);

        SelectQuery selectQuery = FormTextUtils.createNamedItem(FarmerCrops.class, "Active", true);

        QueryBuilder qb = new QueryBuilder(selectQuery);

        try {
            qb.equalTo("Synced", 0);
        } catch (IllegalAccessException e) {

        }

        List<FarmerCrops> farmerCropses = store.findAll(FarmerCrops.class, qb);

        try {
            if (farmerCropses != null && !farmerCropses.isEmpty()) {
                int counter = 0;
                for (FarmerCrops elnoTor : farmerCropses) {
                    // The counter moves before the skip check, so skipped crops still count. With
                    // four crops where the second has no farmer server id, progress reads 1/4,
                    // 2/4, 3/4 and 4/4 while only three crops are sent.
                    counter++;

                    showProgress(context.getString(R.string.pushingfarmercrop), counter, farmerCropses.size());

                    Farmers mCropMaster = EntityQueries.findFarmerRecord(elnoTor.getFarmer_id());

                    // Crops whose farmer has no server id yet are skipped
                    if (mCropMaster == null || mCropMaster.getFarmerId() == null || mCropMaster.getFarmerId() <= 0) {
                        continue;
                    }
                    // The crop carries the farmer's server id into the DTO; the local link in
                    // Farmer_id is not changed.
                    elnoTor.setFarmerId(mCropMaster.getFarmerId());

                    // Tags are read by the crop's local _id through the database helper's
                    // appController rather than through EntityQueries.
                    List<ElnoTorTag> elnoTorTag = ElnoTorTag.selectTagForElnoTorExternal(dbHelper.appController, elnoTor.get_id());

                    Lands land = EntityQueries.findLand(elnoTor.getLand_id());

                    ElnoTorDTO elnoTorDTO = IFarmerCropsDTOToModel.instance.mapToDTO(elnoTor);

                    // A fresh LandMapperExternal is fetched for each crop and given the database
                    // helper before it maps the land. A missing land row reaches the mapper as
                    // null, because findLand's result is not checked.
                    LandMapperExternal crop = Mappers.getMapper(LandMapperExternal.class);

                    crop.setmDbHelper(dbHelper);

                    LandsDTO landsDTO = crop.mapToDTO(land);

                    // Any non-empty coordinate string marks the crop as audited. With null or
                    // empty coordinates the flag is left as the mapper set it.
                    if (elnoTor.getCoordinates() != null && !elnoTor.getCoordinates().isEmpty()) {
                        elnoTorDTO.setCropAudited(true);
                    }

                    elnoTorDTO.setElnoTorTagList(IElnoTorTagDTOToModel.instance.mapToDTO(elnoTorTag));
                    elnoTorDTO.setLandMaster(landsDTO);

                    // The crop's local _id is passed beside the DTO, as in every DataMarker save
                    // call in this class.
                    dataMarker.saveElnoTor(elnoTorDTO, elnoTor.get_id());

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each activity returned by loadCropActivities with its attributes and attached files
     * through saveElnoTorActivity, under the saveElnoTorActivities transaction name read once
     * before the loop.
     */
    public final void pushElnoTorActivities(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {

            // The selection of activities belongs entirely to loadCropActivities; this method adds
            // no Synced filter of its own. A null result fails in the loop and is swallowed by the
            // outer catch.
            List<ElnoTorActivities> farmerActivities = EntityQueries.loadCropActivities();

            String transactionActivity = context.getString(R.string.transaction_saveElnoTorActivities);

            int counter = 0;

            for (ElnoTorActivities activity : farmerActivities) {

                // SowingDate is set to an empty string on the in-memory activity before mapping,
                // so the mapper sees no sowing date for any activity sent from here.
                activity.setSowingDate("");

                counter++;
                showProgress(context.getString(R.string.pushingtext) + " " + context.getString(R.string.activities), counter, farmerActivities.size());

                int cropActivityId = activity.get_id();

                // Attributes come from the sync target's getter, keyed by the activity's local
                // _id, not from a query in this class.
                List<ElnoTorActivityAttributes> elnoTorActivityAttributeses = dataMarker.getElnoTorActivityAttributes(cropActivityId);
                List<ElnoTorActivityAttributesDTO> elnoTorActivityAttributesDTOs = IElnoTorActivityAttributesDTOToModel
                        .instance.mapToDTO(elnoTorActivityAttributeses);

                ElnoTorActivitiesMapperExternal activities = Mappers.getMapper(ElnoTorActivitiesMapperExternal.class);

                activities.setmDbHelper(dbHelper);

                ElnoTorActivitiesDTO activitiesDTO = activities.mapToDTO(activity);

                activitiesDTO.setElnoTorActivityAttributesList(elnoTorActivityAttributesDTOs);

                // Files are looked up by the activity's local _id paired with the elnoTorActivity
                // table-type string. The other methods pair their own ids with their own
                // table-type strings in the same way.
                List<FileMaster> activityFiles = EntityQueries.loadFilesByTable(activity.get_id(), context.getString(R.string.tabletype_elnoTorActivity));

                activitiesDTO.setFileDTO(IFileMasterDTOToModel.instance.mapToDTOList(activityFiles));

                dataMarker.saveElnoTorActivity(activitiesDTO,activity.get_id(),transactionActivity);

            }

        } catch (Exception e) {

        }

    }

    /**
     * Sends each unsynced ElnoTorApplication with all its chemicals and all its surveys, each
     * survey carrying its survey data and files, through saveElnoTorApplication. No transaction
     * name is passed here.
     */
    public final void pushElnoTorApplications(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {

            ExternalDataRepository store = new ContentEntityStore<>(EntityQueries.appController);

            SelectQuery selectQuery = new SelectQuery();

            selectQuery.addTable(ElnoTorApplications.class);

            QueryBuilder qb = new QueryBuilder(selectQuery);

            // This equalTo sits inside the outer try, so an IllegalAccessException here ends the
            // method before any application is read.
            qb.equalTo("Synced", false);

            List<ElnoTorApplications> elnoTorApplicationList = store.findAll(ElnoTorApplications.class, qb);

            int counter = 0;

            for (ElnoTorApplications elnoTorApplications : elnoTorApplicationList) {

                counter++;

                showProgress(context.getString(R.string.pushingtext) + " " + context.getString(R.string.inputPlan_lbl_inputPlan), counter,elnoTorApplicationList.size());

                int elnoTorApplicationsId = elnoTorApplications.get_id();

                // The child stores use the sync target's context, while the application query
                // above uses EntityQueries.appController.
                ExternalDataRepository chemicalStore = new ContentEntityStore<>(dataMarker.context);

                SelectQuery chemicalQuery = new SelectQuery();

                chemicalQuery.addTable(ElnoTorApplicationChemicals.class);

                QueryBuilder chemicalQueryBuilder = new QueryBuilder(chemicalQuery);
                try {
                    // The child tables spell their parent column differently:
                    // ElnoTorApplications_id here, ElnoTorApplication_Id for surveys and
                    // ElnoTorApplicationSurvey_Id for survey data. Each name must match its own
                    // table. None of the child queries filters on Synced, so every child row of
                    // the application is sent.
                    chemicalQueryBuilder.equalTo("ElnoTorApplications_id", elnoTorApplicationsId);
                } catch (IllegalAccessException ignored) {
                }

                List<ElnoTorApplicationChemicals> applicationChemicalsList = chemicalStore.findAll(ElnoTorApplicationChemicals.class, chemicalQueryBuilder);

                List<ElnoTorApplicationChemicalsDTO> applicationChemicalsDTOs = IElnoTorApplicationChemicalsDTOToModel
                        .instance.mapToDTO(applicationChemicalsList);

                // Holds the same local _id as elnoTorApplicationsId.
                int cropApplicationId = elnoTorApplications.get_id();

                ExternalDataRepository surveyStore = new ContentEntityStore<>(dataMarker.context);

                SelectQuery surveyQuery = new SelectQuery();

                surveyQuery.addTable(ElnoTorApplicationSurvey.class);

                QueryBuilder surveyQueryBuilder = new QueryBuilder(surveyQuery);
                try {
                    surveyQueryBuilder.equalTo("ElnoTorApplication_Id", cropApplicationId);
                } catch (IllegalAccessException ignored) {
                }

                List<ElnoTorApplicationSurvey> cropApplicationSurveys = surveyStore.findAll(ElnoTorApplicationSurvey.class, surveyQueryBuilder);

                // Surveys are built one by one so that each survey DTO can receive its own data
                // rows and files. An application with no surveys sends an empty list.
                List<ElnoTorApplicationSurveyDTO> cropApplicationSurveysDTOs = new ArrayList<ElnoTorApplicationSurveyDTO>();

                for (ElnoTorApplicationSurvey elnoTorApplicationSurvey : cropApplicationSurveys) {

                    ElnoTorApplicationSurveyDTO applicationSurveyDTO = IElnoTorApplicationSurveyDTOToModel.instance.mapToDTO(elnoTorApplicationSurvey);

                    // Survey files use the survey's local _id with the elnoTorApplicationSurvey
                    // table type, and are mapped with mapToDTO rather than mapToDTOList.
                    List<FileMaster> farmerFileMasters = EntityQueries.loadFilesByTable(elnoTorApplicationSurvey.get_id(), context.getString(R.string.tabletype_elnoTorApplicationSurvey));

                    List<FileMasterDTO> farmerFileMaster = IFileMasterDTOToModel.instance.mapToDTO(farmerFileMasters);

                    int elnoTorApplicationSurveyId = elnoTorApplicationSurvey.get_id();

                    ExternalDataRepository surveyDataStore = new ContentEntityStore<>(dataMarker.context);

                    SelectQuery surveyDataQuery = new SelectQuery();

                    surveyDataQuery.addTable(ElnoTorApplicationSurveyData.class);

                    QueryBuilder surveyDataQueryBuilder = new QueryBuilder(surveyDataQuery);
                    try {
                        surveyDataQueryBuilder.equalTo("ElnoTorApplicationSurvey_Id", elnoTorApplicationSurveyId);
                    } catch (IllegalAccessException ignored) {
                    }

                    List<ElnoTorApplicationSurveyData> elnoTorApplicationSurveysData = surveyDataStore
                            .findAll(ElnoTorApplicationSurveyData.class, surveyDataQueryBuilder);

                    applicationSurveyDTO.setElnoTorApplicationSurveyDataList(IElnoTorApplicationSurveyDataDTOToModel
                            .instance.mapToDTO(elnoTorApplicationSurveysData));

                    applicationSurveyDTO.setFileDTO(farmerFileMaster);

                    cropApplicationSurveysDTOs.add(applicationSurveyDTO);
                }

                // A new mapper is fetched for every application and given the database helper
                // before mapping, in the same order as the other mappers in this class that take
                // it.
                ElnoTorApplicationsMapperExternal applicationsMapperExternal = Mappers.getMapper(ElnoTorApplicationsMapperExternal.class);

                applicationsMapperExternal.setmDbHelper(dbHelper);

                ElnoTorApplicationsDTO elnoTorApplicationsDTO = applicationsMapperExternal.mapToDTO(elnoTorApplications);

                elnoTorApplicationsDTO.setElnoTorApplicationChemicalList(applicationChemicalsDTOs);

                elnoTorApplicationsDTO.setElnoTorApplicationSurveyList(cropApplicationSurveysDTOs);

                dataMarker.saveElnoTorApplication(elnoTorApplicationsDTO, elnoTorApplications.get_id());

            }

        } catch (Exception e) {

        }

    }

    /**
     * Sends each unsynced ElnoTorExpense with its labour, machine and material rows through
     * saveElnoTorExpense, tagged with the saveElnoTorExpenses transaction name. No progress is
     * shown.
     */
    public final void pushElnoTorExpenses(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {
            String expenseTag = context.getString(R.string.transaction_saveElnoTorExpenses);

            ExternalDataRepository expenseStore = new ContentEntityStore<>(dataMarker.context);

            SelectQuery expenseQuery = new SelectQuery();

            expenseQuery.addTable(ElnoTorExpense.class);

            QueryBuilder expenseQueryBuilder = new QueryBuilder(expenseQuery);
            try {
                expenseQueryBuilder.equalTo("Synced", false);
            } catch (IllegalAccessException ignored) {
            }

            List<ElnoTorExpense> elnoTorExpenses = expenseStore.findAll(ElnoTorExpense.class, expenseQueryBuilder);

            // With no unsynced expenses, no child queries run and no save is called.
            if (elnoTorExpenses == null || elnoTorExpenses.isEmpty()) {
                return;
            }

            for (ElnoTorExpense elnoTorExpense : elnoTorExpenses) {

                ElnoTorExpenseDTO expenseDTO;
                List<ExpenseLabourDTO> expenseLabourDTOs;
                List<ExpenseMachineDTO> expenseMachineDTOs;
                List<ExpenseMaterialDTO> expenseMaterialDTOs;

                int getElnoTorExpenseId = elnoTorExpense.get_id();

                ExternalDataRepository store = new ContentEntityStore<>(EntityQueries.appController);

                SelectQuery selectQuery = new SelectQuery();

                selectQuery.addTable(ExpenseLabour.class);

                QueryBuilder qb = new QueryBuilder(selectQuery);

                // All three child tables are keyed by a column spelled Expence_id that holds the
                // expense's local _id, and the spelling must match those tables. These equalTo
                // calls are inside the outer try, so a failure in any of them stops the whole run.
                qb.equalTo("Expence_id", getElnoTorExpenseId);

                List<ExpenseLabour> expenseLabourList = store.findAll(ExpenseLabour.class, qb);

                expenseLabourDTOs = IExpenseLabourDTOToModel.instance.mapToDTO(expenseLabourList);

                // Same value as getElnoTorExpenseId; the three id variables all hold the
                // expense's local _id.
                int getElnoTorExpenseIdS = elnoTorExpense.get_id();

                ExternalDataRepository store1 = new ContentEntityStore<ExpenseMachine>(EntityQueries.appController);

                SelectQuery selectQuery1 = new SelectQuery();

                selectQuery1.addTable(ExpenseMachine.class);

                QueryBuilder qb1 = new QueryBuilder(selectQuery1);

                qb1.equalTo("Expence_id", getElnoTorExpenseIdS);

                List<ExpenseMachine> expenseMachineList = store1.findAll(ExpenseMachine.class, qb1);

                expenseMachineDTOs = IExpenseMachineDTOToModel.instance.mapToDTO(expenseMachineList);

                int getElnoTorExpenseIdM = elnoTorExpense.get_id();

                ExternalDataRepository store2 = new ContentEntityStore<ExpenseMaterial>(EntityQueries.appController);

                SelectQuery selectQuery2 = new SelectQuery();

                selectQuery2.addTable(ExpenseMaterial.class);

                QueryBuilder qb2 = new QueryBuilder(selectQuery2);

                qb2.equalTo("Expence_id", getElnoTorExpenseIdM);

                List<ExpenseMaterial> expenseMaterialList = store2.findAll(ExpenseMaterial.class, qb2);

                expenseMaterialDTOs = IExpenseMaterialDTOToModel.instance.mapToDTO(expenseMaterialList);

                // The child lists are mapped first and then set on the freshly mapped expense DTO,
                // so each DTO sent carries its three mapped child lists.
                ElnoTorExpensesMapperExternal expensesMapper = Mappers.getMapper(ElnoTorExpensesMapperExternal.class);
                expensesMapper.setmDbHelper(dbHelper);
                expenseDTO = expensesMapper.mapToDTO(elnoTorExpense);
                expenseDTO.setExpenseLabours(expenseLabourDTOs);
                expenseDTO.setExpenseMachines(expenseMachineDTOs);
                expenseDTO.setExpenseMaterial(expenseMaterialDTOs);

                dataMarker.saveElnoTorExpense(expenseDTO,elnoTorExpense.get_id(),expenseTag);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each unsynced harvest with its quality rows, survey data and files, and in one case
     * its additional charges, through saveElnoTorHarvest. No progress is shown.
     */
    public final void pushElnoTorHarvests(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {

            ExternalDataRepository store = new ContentEntityStore<>(EntityQueries.appController);

            SelectQuery selectQuery = new SelectQuery();

            selectQuery.addTable(ElnoTorHarvests.class);

            QueryBuilder qb = new QueryBuilder(selectQuery);

            qb.equalTo("Synced", 0);

            List<ElnoTorHarvests> farmersHarvests = store.findAll(ElnoTorHarvests.class, qb);

            if (farmersHarvests == null || farmersHarvests.isEmpty()) {
                return;
            }

            // One mapper instance serves every harvest in this run, unlike pushHarvestUpdates,
            // which fetches a new mapper for each harvest.
            ElnoTorHarvestsMapperExternal elnoTorMapper = Mappers.getMapper(ElnoTorHarvestsMapperExternal.class);

            elnoTorMapper.setmDbHelper(dbHelper);

            for (ElnoTorHarvests elnoTorHarvests : farmersHarvests) {

                ElnoTorHarvestDTO cropHarvestDTO = elnoTorMapper.mapToDTO(elnoTorHarvests);

                Integer elnoTorHarvestId = elnoTorHarvests.get_id();

                // Quality rows are loaded by the harvest's local _id and mapped with a quality
                // mapper that is also given the database helper.
                List<ElnoTorHarvestsQuality> farmerHarvestsQualities = EntityQueries.loadHarvestQualities(elnoTorHarvestId);

                ElnoTorHarvestsQualityMapper qualityMapper = Mappers.getMapper(ElnoTorHarvestsQualityMapper.class);
                qualityMapper.setmDbHelper(dbHelper);
                List<ElnoTorHarvestsQualityDTO> qualityDTOs = qualityMapper.mapToDTO(farmerHarvestsQualities);
                cropHarvestDTO.setElnoTorHarvestQualityList(qualityDTOs);

                String frTransactionId = elnoTorHarvests.getTransactionNumber();

                ExternalDataRepository harvestCharge = new ContentEntityStore<>(EntityQueries.appController);

                SelectQuery chargeQuery = new SelectQuery();

                chargeQuery.addTable(ElnoTorHarvestAdditionalCharge.class);

                QueryBuilder chargeQueryB = new QueryBuilder(chargeQuery);

                // Charges are linked by transaction number rather than by _id: every charge whose
                // FchTransactionNumber equals this harvest's TransactionNumber is found.
                chargeQueryB.equalTo("FchTransactionNumber", frTransactionId);

                List<ElnoTorHarvestAdditionalCharge> elnoTorHarvestAdditionalCharge = harvestCharge.
                        findAll(ElnoTorHarvestAdditionalCharge.class, chargeQueryB);

                if (elnoTorHarvestAdditionalCharge != null && !elnoTorHarvestAdditionalCharge.isEmpty()) {
                    // Only the first charge decides. If it has no FchAdditionalChargeId, the whole
                    // list is attached; otherwise none is. With two charges where the first
                    // already has an id and the second does not, neither is sent.
                    if (elnoTorHarvestAdditionalCharge.get(0).getFchAdditionalChargeId() == null) {

                        ElnoTorHarvestAdditionalChargeMapper chargeMapper = Mappers.getMapper(ElnoTorHarvestAdditionalChargeMapper.class);
                        chargeMapper.setmDbHelper(dbHelper);

                        cropHarvestDTO.setElnoTorHarvestAdditionalCharge(chargeMapper.mapToDTO(elnoTorHarvestAdditionalCharge));
                    }
                }

                List<ElnoTorHarvestSurveyData> elnoTorHarvestSurveyData = EntityQueries.loadHarvestSurveyData(elnoTorHarvestId);

                HarvestSurveyDataMapper harvestMapper = Mappers.getMapper(HarvestSurveyDataMapper.class);
                harvestMapper.setmDbHelper(dbHelper);
                cropHarvestDTO.setElnoTorHarvestSurveyData(harvestMapper.mapToDTO(elnoTorHarvestSurveyData));

                List<FileMaster> mFiles = EntityQueries.loadFilesByTable(elnoTorHarvests.get_id(),
                        context.getString(R.string.tabletype_farmer_crop_harvest));

                List<FileMasterDTO> fileMasterDTOLif = IFileMasterDTOToModel.instance.mapToDTOList(mFiles);
                // Files are set only when mapToDTOList returns a list; otherwise the DTO keeps the
                // value the harvest mapper gave it.
                if (fileMasterDTOLif != null) {

                    cropHarvestDTO.setFileDTO(fileMasterDTOLif);
                }
                dataMarker.saveElnoTorHarvest(cropHarvestDTO, elnoTorHarvests.get_id());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends unsynced harvest reestimates to the server with their recorded user transactions, then
     * saves the server's reply locally. The store here is a plain ExternalDataRepository rather
     * than a ContentEntityStore.
     */
    public final void pushElnoTorReestimates(DataMarker syncTarget) {

        ExternalDataRepository store = new ExternalDataRepository<>(EntityQueries.appController);

        SelectQuery selectQuery = FormTextUtils.createItem(ElnoTorHarvestReestimate.class);

        QueryBuilder qb = new QueryBuilder(selectQuery);

        try {
            qb.equalTo("Synced", 0);

        } catch (IllegalAccessException ignored) {
        }

        List<ElnoTorHarvestReestimate> elnoTorHarvestReestimate = store.findAll(ElnoTorHarvestReestimate.class, qb);

        if (elnoTorHarvestReestimate != null && !elnoTorHarvestReestimate.isEmpty()) {
            String fcHarvestReestimate = context.getString(R.string.transaction_saveElnoTorHarvestReestimate);
            int counter = 0;

            for (ElnoTorHarvestReestimate farmerReestimate : elnoTorHarvestReestimate) {

                counter++;
                showProgress(context.getString(R.string.pushing_farmer_harvest_reestimate), counter, elnoTorHarvestReestimate.size());

                // A fresh mapper is fetched for each reestimate and given the database helper
                // before mapping.
                ElnoTorHarvestReestimateMapperExternal reestimateMapper = Mappers.getMapper(ElnoTorHarvestReestimateMapperExternal.class);

                reestimateMapper.setmDbHelper(dbHelper);

                ElnoTorHarvestReestimateDTO reestimateDTO = reestimateMapper.mapToDTO(farmerReestimate);

                int reestimateId = farmerReestimate.get_id();

                // The cast sits inside the loop, so an unsupported sync target fails only when
                // there is at least one unsynced reestimate. With none, the method returns without
                // error.
                FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

                // Only reestimates whose DTO has a ElnoTorId above 0 are sent. The rest are
                // left as they are, but the progress counter still counts them.
                if (dataMarker.apiClient.isNetworkAvailable() && reestimateDTO.getElnoTorId() != null
                        && reestimateDTO.getElnoTorId() > 0) {

                    // Every transaction recorded for this reestimate's local _id under
                    // "ElnoTorHarvestReestimate" goes into the one request.
                    List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsertExternal(dataMarker.context,
                            reestimateId, "ElnoTorHarvestReestimate");
                    List<UserTransactionsDTO> userTransactionsDTOs = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);

                    // The request wraps the reestimate DTO together with its list of transactions,
                    // so the entity and its history go to the server in one call.
                    ContentWithUserTransactionListDTO requestDTO = new ContentWithUserTransactionListDTO<>();
                    requestDTO.setEntity(reestimateDTO);
                    requestDTO.setUserTransactionList(userTransactionsDTOs);

                    // The anonymous ParameterizedType subclass keeps the full generic response
                    // type at run time, so LoganSquare can read the reply as a
                    // ContentWithUserTransactionListDTO of reestimates.
                    ParameterizedType callback = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestReestimateDTO>>() {};

                    Integer elnoTorHarvestReestimateId = reestimateDTO.getElnoTorHarvestReestimateId();

                    ContentWithUserTransactionListDTO responseDTO;
                    // Entities that already have a server id are updated, others are created
                    if (elnoTorHarvestReestimateId != null && elnoTorHarvestReestimateId > 0) {
                        responseDTO = (ContentWithUserTransactionListDTO) dataMarker.pushContentListWithBody(fcHarvestReestimate, requestDTO, callback);
                    } else {
                        responseDTO = (ContentWithUserTransactionListDTO) dataMarker.pushContentList(fcHarvestReestimate, requestDTO, callback);
                    }

                    if (responseDTO != null) {
                        // The returned entity is given the request's local ElnoTor_id and
                        // Farmers_id before it is saved locally, so the stored row keeps the local
                        // links it was sent with.
                        ElnoTorHarvestReestimateDTO syncedReestimate = (ElnoTorHarvestReestimateDTO) responseDTO.getEntity();
                        syncedReestimate.setElnoTor_id(reestimateDTO.getElnoTor_id());
                        syncedReestimate.setFarmers_id(reestimateDTO.getFarmers_id());
                        // The entity is saved before the transactions. When the server returns
                        // null, neither is saved and the local rows stay as they were.
                        dataMarker.saveEntities(ElnoTorHarvestReestimate.class, Arrays.asList(syncedReestimate));
                        EntityQueries.saveTransactions(userTransactions);
                    }
                }
            }
        }
    }

    /**
     * Sends each unsynced quality sample with its unsynced values through
     * saveElnoTorQualitySample. Both lists come from the sync target's getters rather than from
     * queries built here.
     */
    public final void pushElnoTorQualitySamples(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {
            List<ElnoTorQualitySample> elnoTorQualitySamples = dataMarker.getUnsyncedQualitySamples();

            String transactionElnoTorQualitySample = context.getString(R.string.transaction_saveElnoTorQualitySample);

            for (ElnoTorQualitySample elnoTorQualitySample : elnoTorQualitySamples) {
                // Values are requested by the sample's local _id and nested in that sample's DTO
                // before the save.
                List<ElnoTorQualitySampleValues> qualitySampleValues = dataMarker.getUnsyncedQualitySampleValues(elnoTorQualitySample.get_id());

                List<ElnoTorQualitySampleValuesDTO> elnoTorQualitySampleValuesDTOs =
                        IElnoTorQualitySampleValuesDTOToModel.instance.mapToDTO(qualitySampleValues);

                ElnoTorQualitySampleMapperExternal qualitySampleMapper = Mappers.getMapper(ElnoTorQualitySampleMapperExternal.class);

                qualitySampleMapper.setmDbHelper(dbHelper);

                ElnoTorQualitySampleDTO elnoTorQualitySampleDTO = qualitySampleMapper.mapToDTO(elnoTorQualitySample);

                elnoTorQualitySampleDTO.setElnoTorQualitySampleValuesList(elnoTorQualitySampleValuesDTOs);

                dataMarker.saveElnoTorQualitySample(elnoTorQualitySampleDTO, elnoTorQualitySample.get_id(), transactionElnoTorQualitySample);

            }

        } catch (Exception e) {
        }

    }

    /**
     * Sends each unsynced stage with its files through saveElnoTorStage, first checking that its
     * StageId names a known Stages row.
     */
    public final void pushElnoTorStages(DataMarker syncTarget) {

        try {

            FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

            // The cast is inside the try here, so an unsupported sync target is caught and ignored
            // together with every other failure.
            List<ElnoTorStages> elnoTorStagesList = new ContentEntityStore<>(dataMarker.context)
                    .findAllBy(ElnoTorStages.class, "Synced", false);

            String elnoTorStage = context.getString(R.string.transaction_saveElnoTorStage);

            for (ElnoTorStages elnoTorStages : elnoTorStagesList) {

                int elnoTorStageId = elnoTorStages.get_id();

                List<FileMaster> farmerFileMasters = EntityQueries.loadFilesByTable(elnoTorStageId, context.getString(R.string.tabletype_elnoTorStage));

                Stages stages = null;

                // A null StageId skips the lookup, leaves stages null and so leads to the null
                // branch below.
                if (elnoTorStages.getStageId() != null) {

                    int stage_id = elnoTorStages.getStageId();

                    stages = (Stages) new ExternalDataRepository<>(EntityQueries.appController).findFirstBy(Stages.class, "StageId", stage_id);
                }

                // A StageId is kept only when a Stages row with that StageId exists and its id is
                // above 0; otherwise it is cleared. For example, a stage with StageId 7 and no
                // Stages row with StageId 7 is sent with a null StageId.
                if (stages != null && stages.getStageId() > 0) {
                    elnoTorStages.setStageId(stages.getStageId());

                } else {

                    elnoTorStages.setStageId(null);
                }

                elnoTorStages.setFarmerCrops_id(elnoTorStages.getFarmerCrops_id());

                List<FileMasterDTO> farmerFileMaster = IFileMasterDTOToModel.instance.mapToDTO(farmerFileMasters);

                ElnoTorStageMapperExternal mapperExternal = Mappers.getMapper(ElnoTorStageMapperExternal.class);

                mapperExternal.setmDbHelper(dbHelper);

                // This mapper converts with modelToDTO rather than mapToDTO, after it receives the
                // database helper.
                ElnoTorStagesDTO elnoTorStagesDTO = mapperExternal.modelToDTO(elnoTorStages);

                elnoTorStagesDTO.setFileDTO(farmerFileMaster);

                dataMarker.saveElnoTorStage(elnoTorStagesDTO, elnoTorStageId, elnoTorStage);

            }

        } catch (Exception e) {
        }

    }


    /**
     * Sends farmers whose MobileSynced flag is false to the server under the updateFarmerMobile
     * transaction, then saves the returned farmer locally.
     */
    public final void pushFarmerMobiles(DataMarker syncTarget) {

        ExternalDataRepository store = new ContentEntityStore<>(EntityQueries.appController);

        SelectQuery selectQuery = FormTextUtils.createItem(Farmers.class);

        QueryBuilder farmerquery = new QueryBuilder(selectQuery);
        try {
            farmerquery.equalTo("MobileSynced", false);

        } catch (IllegalAccessException ignored) {
        }

        List<Farmers> farmers = store.findAll(Farmers.class, farmerquery);

        String farmerMobile = context.getString(R.string.transaction_updateFarmerMobile);
        for (Farmers farmer : farmers) {
            // The full FarmerDTO from the standard farmer mapper goes into the request.
            FarmerDTO farmerDTO = IFarmersDTOToModel.instance.mapToDTO(farmer);

            int farmerTransId = farmer.get_id();

            // The cast is made for each farmer inside the loop, as in pushElnoTorReestimates, so
            // with no farmers to send an unsupported sync target is never reached.
            FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

            // Each farmer checks the network again, so a connection lost partway through leaves
            // the remaining farmers unsent in this run.
            if (farmerDTO != null && dataMarker.apiClient.isNetworkAvailable()) {

                // A single transaction for this farmer's local _id under Farmers is sent, while
                // pushFarmerData sends a list of transactions for the same key.
                UserTransactions userTransaction = UserTransactions.userTransactionOfLastInsert(dataMarker.context, farmerTransId, "Farmers");
                UserTransactionsDTO userTransactionDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);

                ContentWithUserTransactionDTO requestDTO = new ContentWithUserTransactionDTO<>();
                requestDTO.setEntity(farmerDTO);
                requestDTO.setUserTransaction(userTransactionDTO);

                ParameterizedType callback = new ParameterizedType<ContentWithUserTransactionDTO<FarmerDTO>>() {};

                ContentWithUserTransactionDTO responseDTO;
                // Farmers that already have a server id are updated, others are created
                if (farmerDTO.getFarmerId() != null && farmerDTO.getFarmerId() > 0) {
                    responseDTO = (ContentWithUserTransactionDTO) dataMarker.pushContentWithBody(farmerMobile, requestDTO, callback);
                } else {
                    responseDTO = (ContentWithUserTransactionDTO) dataMarker.pushContent(farmerMobile, requestDTO, callback);
                }

                if (responseDTO != null) {
                    FarmerDTO syncedFarmer = (FarmerDTO) responseDTO.getEntity();
                    if (syncedFarmer != null) {
                        // Both flags are set on the returned farmer before it is saved, so the
                        // local row is stored as synced and mobile-synced whatever the server sent
                        // for those fields.
                        syncedFarmer.setSynced(true);
                        // ActivePlotCount is copied from the request DTO, so the stored value is
                        // the one that was sent rather than the server's.
                        syncedFarmer.setActivePlotCount(farmerDTO.getActivePlotCount());
                        syncedFarmer.setMobileSynced(true);
                        dataMarker.saveEntities(Farmers.class, Arrays.asList(syncedFarmer));
                        EntityQueries.saveTransaction(userTransaction);
                    }
                }
            }

        }
    }

    /**
     * Sends each seed record from loadSeeds with one SeedDetailsDTO built from its own fields,
     * plus the farmer, crop and seed-variety ids taken from related rows.
     */
    public final void pushFarmerSeeds(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {
            //Push FarmerSeeds details
            List<FarmerSeeds> farmerSeeds = EntityQueries.loadSeeds();

            // Which seeds are sent is decided entirely by loadSeeds. An empty or null result
            // returns before any progress is shown.
            if (farmerSeeds == null || farmerSeeds.isEmpty()) {
                return;
            }

            int counter = 0;

            for (FarmerSeeds farmerSeed : farmerSeeds) {
                counter++;

                showProgress(context.getString(R.string.pushing_seed_info), counter, farmerSeeds.size());

                FarmerSeedsDTO farmerSeedsDTO = IFarmerSeedsDTOToModel.instance.mapToDTO(farmerSeed);

                // The details list has exactly one entry, copied field by field from the seed
                // record. The model's DamageThrownAway feeds the DTO's DamageThrowAway.
                List<SeedDetailsDTO> seedDetailsDTOs = new ArrayList<SeedDetailsDTO>();

                SeedDetailsDTO seedDetailsDTO = new SeedDetailsDTO();

                seedDetailsDTO.setBatchNumber(farmerSeed.getBatchNumber());

                seedDetailsDTO.setDamagePlanted(farmerSeed.getDamagePlanted());

                seedDetailsDTO.setDamageThrowAway(farmerSeed.getDamageThrownAway());

                seedDetailsDTO.setReasonId(farmerSeed.getReasonId());

                seedDetailsDTO.setSeedQuantity(farmerSeed.getSeedQuantity());

                seedDetailsDTO.setSeedGradeId(farmerSeed.getSeedGradeId());

                seedDetailsDTOs.add(seedDetailsDTO);

                // Seeds whose crop row is missing are skipped after the progress message and the
                // DTO work, so they still count toward the progress total.
                FarmerCrops cropsMaster = EntityQueries.findCrop(farmerSeed.getFarmerCrops_id());

                if (cropsMaster == null) {
                    continue;
                }

                // Both ids are copied from the crop row and override whatever the seed mapper
                // produced for them.
                farmerSeedsDTO.setFarmerId(cropsMaster.getFarmerId());

                farmerSeedsDTO.setElnoTorId(cropsMaster.getElnoTorId());

                farmerSeedsDTO.setSeedDetails(seedDetailsDTOs);

                int cropTypeId = cropsMaster.getCropTypeId();

                // The variety comes from the first Seeds row found with this crop type, so when a
                // crop type has several varieties, the one findFirstBy returns is used.
                Seeds seeds = (Seeds) new ExternalDataRepository<>(EntityQueries.appController).findFirstBy(Seeds.class, "CropTypeId", cropTypeId);

                // Seeds without a known variety for the crop type are not pushed
                if (seeds == null) {
                    continue;
                }
                farmerSeedsDTO.setSeedVarietyId(seeds.getSeedVarietyId());

                int farmerTransId = farmerSeed.get_id();

                dataMarker.saveFarmerSeeds(farmerSeedsDTO, farmerTransId);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each unsynced farmer survey with its unsynced data rows and files through
     * saveFarmerSurvey. No transaction name is passed.
     */
    public final void pushFarmerSurveys(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {

            List<FarmerSurvey> farmerSurveys = dataMarker.getUnsyncedFarmerSurveys();

            for (FarmerSurvey farmerSurvey : farmerSurveys) {
                List<FarmerSurveyData> farmerSurveyData = dataMarker.getUnsyncedSurveyData(farmerSurvey.get_id());

                List<FileMaster> farmerFileMasters = EntityQueries.loadFilesByTable(farmerSurvey.get_id(), context.getString(R.string.tabletype_farmerSurvey));

                List<FileMasterDTO> farmerFileMaster;

                List<FarmerSurveyDataDTO> farmerSurveyDataDTo = IFarmerSurveyDataDTOToModel.instance.mapToDTO(farmerSurveyData);

                // Files are mapped with mapToDTOList here and with mapToDTO in pushFarmerData;
                // both forms are given the list of FileMaster rows.
                farmerFileMaster = IFileMasterDTOToModel.instance.mapToDTOList(farmerFileMasters);

                FarmerSurveyMapperExternal farmerSurveyMapperExternal = Mappers.getMapper(FarmerSurveyMapperExternal.class);

                farmerSurveyMapperExternal.setmDbHelper(dbHelper);

                FarmerSurveyDTO farmerSurveyDTO = farmerSurveyMapperExternal.mapToDTO(farmerSurvey);

                farmerSurveyDTO.setFarmerSurveyDataList(farmerSurveyDataDTo);

                farmerSurveyDTO.setFileDTO(farmerFileMaster);

                dataMarker.saveFarmerSurvey(farmerSurveyDTO, farmerSurvey.get_id());

            }

        } catch (Exception e) {
        }
    }

    /**
     * Sends each unsynced farmer to the server with its unsynced tags, its files and every
     * transaction recorded for it under Farmers, then stores the returned farmer locally as
     * synced.
     */
    public final void pushFarmerData(DataMarker syncTarget) {

        ExternalDataRepository store = new ContentEntityStore<>(EntityQueries.appController);

        SelectQuery selectQuery = FormTextUtils.createItem(Farmers.class);

        QueryBuilder qb = new QueryBuilder(selectQuery);
        try {
            qb.equalTo("Synced", false);
        } catch (IllegalAccessException ignored) {
        }

        List<Farmers> farmers = store.findAll(Farmers.class, qb);

        String transactionFarmerData = context.getString(R.string.transaction_saveFarmerData);

        for (Farmers farmer : farmers) {

            FarmerDTO farmerDTO = IFarmersDTOToModel.instance.mapToDTO(farmer);

            int farmer_id = farmer.get_id();

            ExternalDataRepository store1 = new ContentEntityStore<>(EntityQueries.appController);

            SelectQuery selectQuery1 = FormTextUtils.createItem(FarmerTag.class);

            QueryBuilder qb1 = new QueryBuilder(selectQuery1);
            try {
                qb1.equalTo("Synced", false);
                // Tags are limited to this farmer's local _id and to rows that are not yet synced.
                qb1.equalTo("Farmer_id", farmer_id);
                qb1.and(qb1, qb1);
            } catch (IllegalAccessException ignored) {
            }

            List<FarmerTag> farmerTags = store1.findAll(FarmerTag.class, qb1);

            farmerDTO.setFarmerTagList(IFarmerTagDTOToModel.instance.mapToDTO(farmerTags));

            List<FileMaster> farmerFileMasters = EntityQueries.loadFilesByTable(farmer.get_id(), context.getString(R.string.tabletype_farmerMaster));

            farmerDTO.setFileDTO(IFileMasterDTOToModel.instance.mapToDTO(farmerFileMasters));

            // MobileSynced is copied from the model so that the request carries the local mobile
            // state. After a successful reply both flags are set to true anyway.
            farmerDTO.setMobileSynced(farmer.isMobileSynced());

            int farmerTransId = farmer.get_id();

            FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

            // Without network this farmer is skipped but the loop goes on, and each later farmer
            // checks again.
            if (dataMarker.apiClient.isNetworkAvailable()) {

                // All transactions for the farmer's local _id go into the one request as a list,
                // unlike the single transaction in pushFarmerMobiles.
                List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsertExternal(dataMarker.context, farmerTransId,
                        "Farmers");
                List<UserTransactionsDTO> userTransactionsDTOs = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);

                ContentWithUserTransactionListDTO requestDTO = new ContentWithUserTransactionListDTO<>();
                requestDTO.setEntity(farmerDTO);
                requestDTO.setUserTransactionList(userTransactionsDTOs);

                ParameterizedType callback = new ParameterizedType<ContentWithUserTransactionListDTO<FarmerDTO>>() {};

                ContentWithUserTransactionListDTO responseDTO;
                // Farmers that already have a server id are updated, others are created
                if (farmerDTO.getFarmerId() != null && farmerDTO.getFarmerId() > 0) {
                    responseDTO = (ContentWithUserTransactionListDTO) dataMarker.pushContentListWithBody(transactionFarmerData, requestDTO, callback);
                } else {
                    responseDTO = (ContentWithUserTransactionListDTO) dataMarker.pushContentList(transactionFarmerData, requestDTO, callback);
                }

                if (responseDTO != null) {
                    FarmerDTO syncedFarmer = (FarmerDTO) responseDTO.getEntity();
                    if (syncedFarmer != null) {
                        // If saveEntities keeps these flags, the MobileSynced=false query in
                        // pushFarmerMobiles no longer returns this farmer, so a farmer sent here
                        // is not sent again there.
                        syncedFarmer.setSynced(true);
                        syncedFarmer.setActivePlotCount(farmerDTO.getActivePlotCount());
                        syncedFarmer.setMobileSynced(true);
                        dataMarker.saveEntities(Farmers.class, Arrays.asList(syncedFarmer));
                        EntityQueries.saveTransactions(userTransactions);
                    }
                }
            }
        }
    }

    /**
     * Sends each unsynced lab sample with its unsynced results and files through
     * saveElnoTorLabSample, under the saveElnoTorLabSample transaction name.
     */
    public final void pushElnoTorLabSamples(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {

            List<ElnoTorLabSample> farmerLabSampleList = dataMarker.getUnsyncedLabSamples();

            String transactionElnoTorLabSample = context.getString(R.string.transaction_saveElnoTorLabSample);

            for (ElnoTorLabSample elnoTorLabSample : farmerLabSampleList) {

                List<ElnoTorLabSampleResults> farmerLabSampleResultsList = dataMarker.getUnsyncedLabSampleResults(elnoTorLabSample.get_id());

                List<ElnoTorLabSampleResultsDTO> elnoTorLabSampleResultsDTOList = new ArrayList<ElnoTorLabSampleResultsDTO>();

                // Results and files are mapped one row at a time into lists created here, so a
                // sample with neither still sends two empty lists.
                for (ElnoTorLabSampleResults molasses : farmerLabSampleResultsList) {

                    ElnoTorLabSampleResultsDTO labSampleResultsDTO = IElnoTorLabSampleResultsDTOToModel.instance.mapToDTO(molasses);

                    elnoTorLabSampleResultsDTOList.add(labSampleResultsDTO);
                }

                List<FileMaster> labSampleFileMasters = EntityQueries.loadFilesByTable(elnoTorLabSample.get_id(), context.getString(R.string.tabletype_elnoTorLabSample));

                List<FileMasterDTO> farmerFileMaster = new ArrayList<FileMasterDTO>();
                for (FileMaster fileMaster : labSampleFileMasters) {
                    farmerFileMaster.add(IFileMasterDTOToModel.instance.mapToDTO(fileMaster));
                }

                ElnoTorLabSampleMapperExternal mapperExternal = Mappers.getMapper(ElnoTorLabSampleMapperExternal.class);

                mapperExternal.setmDbHelper(dbHelper);

                // This mapper's conversion method is mapModelDToTO, called after the database
                // helper is set.
                ElnoTorLabSampleDTO elnoTorLabSampleDTO = mapperExternal.mapModelDToTO(elnoTorLabSample);

                elnoTorLabSampleDTO.setElnoTorLabSampleResultList(elnoTorLabSampleResultsDTOList);

                elnoTorLabSampleDTO.setFileDTO(farmerFileMaster);

                dataMarker.saveElnoTorLabSample(elnoTorLabSampleDTO, elnoTorLabSample.get_id(), transactionElnoTorLabSample);
            }

        } catch (SQLException | IOException e) {
        }
    }

    /**
     * Sends each unsynced harvest schedule through saveElnoTorHarvestSchedule, with no child rows
     * attached.
     */
    public final void pushElnoTorHarvestSchedules(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        // The cast above runs before this check, so an unsupported sync target throws even when
        // the device is offline.
        if (!connectivity.isNetworkAvailable()) {
            return;
        }
        try {
            ExternalDataRepository store = new ExternalDataRepository<>(EntityQueries.appController);

            SelectQuery selectQuery = new SelectQuery();

            selectQuery.addTable(ElnoTorHarvestSchedule.class);

            QueryBuilder qb = new QueryBuilder(selectQuery);

            qb.equalTo("Synced", 0);

            List<ElnoTorHarvestSchedule> farmersHarvests = store.findAll(ElnoTorHarvestSchedule.class, qb);

            if (farmersHarvests == null || farmersHarvests.isEmpty()) {
                return;
            }

            // One mapper is reused for every schedule in the run.
            ElnoTorHarvestScheduleMapperExternal elnoTorMapper = Mappers.getMapper(ElnoTorHarvestScheduleMapperExternal.class);

            elnoTorMapper.setmDbHelper(dbHelper);
            int counter = 0;

            for (ElnoTorHarvestSchedule elnoTorHarvests : farmersHarvests) {

                counter++;

                showProgress(context.getString(R.string.harvestscheule_message_sync), counter, farmersHarvests.size());

                ElnoTorHarvestScheduleDTO cropHarvestDTO = elnoTorMapper.mapToDTO(elnoTorHarvests);

                Integer elnoTorHarvestId = elnoTorHarvests.get_id();

                dataMarker.saveElnoTorHarvestSchedule(cropHarvestDTO, elnoTorHarvestId);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the harvests returned by loadHarvests to the inventory save with their quality rows
     * only. Charges, survey data and files are not attached, unlike in pushElnoTorHarvests.
     */
    public final void pushHarvestUpdates(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {

            // loadHarvests alone decides which harvests are sent; this method applies no Synced
            // filter of its own.
            List<ElnoTorHarvests> farmersHarvests = EntityQueries.loadHarvests();

            if (farmersHarvests == null || farmersHarvests.isEmpty()) {
                return;
            }

            for (ElnoTorHarvests elnoTorHarvests : farmersHarvests) {
                // Unlike pushElnoTorHarvests, the harvest mapper is fetched again and given the
                // database helper for every harvest.
                ElnoTorHarvestsMapperExternal elnoTorMapper = Mappers.getMapper(ElnoTorHarvestsMapperExternal.class);

                elnoTorMapper.setmDbHelper(dbHelper);

                Integer elnoTorHarvestId = elnoTorHarvests.get_id();

                List<ElnoTorHarvestsQuality> farmerHarvestsQualities = EntityQueries.loadHarvestQualities(elnoTorHarvestId);

                ElnoTorHarvestsQualityMapper qualityMapper = Mappers.getMapper(ElnoTorHarvestsQualityMapper.class);
                qualityMapper.setmDbHelper(dbHelper);
                List<ElnoTorHarvestsQualityDTO> qualityDTOs = qualityMapper.mapToDTO(farmerHarvestsQualities);

                ElnoTorHarvestDTO cropHarvestDTO = elnoTorMapper.mapToDTO(elnoTorHarvests);

                cropHarvestDTO.setElnoTorHarvestQualityList(qualityDTOs);

                dataMarker.saveElnoTorHarvestToInventory(cropHarvestDTO, elnoTorHarvests.get_id());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends each unsynced disbursement request through saveDisbursementRequest, first replacing
     * its supplier id with the supplier's server id when one is known.
     */
    public final void pushDisbursementRequests(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {
            List<DisbursementRequest> disbursementRequests = dataMarker.getUnsyncedDisbursementRequests();

            if (disbursementRequests == null || disbursementRequests.isEmpty()) {
                return;
            }

            for (DisbursementRequest disbursementRequest : disbursementRequests) {

                Suppliers mSupplierMaster = EntityQueries.findSupplier(disbursementRequest.getSupplier_id());

                // A supplier row with a positive SupplierId overrides the request's SupplierId. A
                // missing row, or a null or non-positive id, leaves the request's own value.
                if (mSupplierMaster != null && mSupplierMaster.getSupplierId() != null && mSupplierMaster.getSupplierId() > 0) {
                    disbursementRequest.setSupplierId(mSupplierMaster.getSupplierId());
                }
                DisbursementRequestExternalMapper disbursementRequestMapper = Mappers.getMapper(DisbursementRequestExternalMapper.class);
                disbursementRequestMapper.setmDbHelper(dbHelper);
                dataMarker.saveDisbursementRequest(disbursementRequestMapper.mapToDTO(disbursementRequest), disbursementRequest.get_id());

            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends supplier ledgers in one batch per supplier. Each batch entry pairs a supplier ledger
     * with its user ledger and that user ledger's unsynced disbursement delivery, and the batch
     * goes through savePaymentLedgersOnRequest.
     */
    public final void pushSupplierLedgers(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        List<Integer> supplierIds;
        // If the supplier ids cannot be read, the method ends here before any batch is built.
        try {
            supplierIds = dataMarker.getSupplierIdsWithUnsyncedSupplierLedgers();
        } catch (Exception e) {
            return;
        }

        // This cast is outside both try blocks, so the getter must return an ArrayList or null;
        // any other List type throws ClassCastException to the caller.
        ArrayList<Integer> supplierIdList = (ArrayList<Integer>) supplierIds;

        try {
            for (Integer supplierId : supplierIdList) {
                // Null supplier ids are skipped here, while pushUserLedgers uses its ids as
                // returned.
                if (supplierId == null) continue;

                List<SupplierLedger> supplierLedgersForSupplier = dataMarker.getUnsyncedSupplierLedgersForSupplier(supplierId);
                List<PaymentLedgerOnRequestDTO> paymentLedgerOnRequestDTO = new ArrayList<PaymentLedgerOnRequestDTO>();
                for (SupplierLedger supplierLedgerItem : supplierLedgersForSupplier) {
                    // A ledger needs a positive UserLedger_id whose UserLedger row exists; any
                    // other ledger is left out of the batch.
                    if (supplierLedgerItem.getUserLedger_id() == null) continue;
                    Integer userLedgerId = supplierLedgerItem.getUserLedger_id();

                    if (userLedgerId <= 0) continue;

                    UserLedger userLedger = EntityQueries.findUserLedger(userLedgerId);
                    if (userLedger == null) continue;

                    // setmDbHelper's return value is cast back to the mapper, so configuring and
                    // mapping happen in one expression.
                    UserLedgerDTO userLedgerDTO = ((UserLedgerMapperExternal) Mappers.getMapper(UserLedgerMapperExternal.class).setmDbHelper(dbHelper)).mapToDTO(userLedger);

                    if (userLedgerDTO != null) {
                        // Start with the Parent
                        PaymentLedgerOnRequestDTO payLedger = new PaymentLedgerOnRequestDTO();

                        //SupplierLedger Part
                        SupplierLedgerExternalMapper supplierLedgerExternalMapper = Mappers.getMapper(SupplierLedgerExternalMapper.class);
                        supplierLedgerExternalMapper.setmDbHelper(dbHelper);
                        SupplierLedgerDTO supplierLedgerDto = supplierLedgerExternalMapper.mapToDTO(supplierLedgerItem);
                        List<FileMaster> supplierLedgerItemFileList = EntityQueries
                                .loadFilesByTable(supplierLedgerItem.get_id(), context.getString(R.string.tabletype_supplierLedger));
                        supplierLedgerDto.setFileDTO(IFileMasterDTOToModel.instance.mapToDTO(supplierLedgerItemFileList));

                        // Disbursement Delivery Part
                        DisbursementDelivery disbursementDelivery = dataMarker.getUnsyncedDisbursementDelivery(userLedgerId);

                        // A ledger joins the batch only when its user ledger has an unsynced
                        // delivery; otherwise the supplier ledger DTO and file lookup done above
                        // go unused. For example, a supplier with three valid ledgers where one
                        // has no delivery sends a batch of two.
                        if (disbursementDelivery != null) {
                            disbursementDelivery.get_id();
                            DisbursementDeliveryExternalMapper disbursementDeliveryMapper = Mappers.getMapper(DisbursementDeliveryExternalMapper.class);
                            disbursementDeliveryMapper.setmDbHelper(dbHelper);
                            DisbursementDeliveryDTO disbursementDeliveryDto = disbursementDeliveryMapper.mapToDTO(disbursementDelivery);

                            payLedger.setSupplierLedgerDTO(supplierLedgerDto);

                            payLedger.setUserLedgerDTO(userLedgerDTO);

                            payLedger.setDisbursementDeliveryDTO(disbursementDeliveryDto);

                            paymentLedgerOnRequestDTO.add(payLedger);
                        }
                    }
                }

                // The batch is sent once per supplier, even when every ledger was skipped and the
                // list is empty.
                dataMarker.savePaymentLedgersOnRequest(paymentLedgerOnRequestDTO);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each supplier ledger from getUnsyncedDeliverySupplierLedgers on its own as a
     * PaymentLedgerDTO with its user ledger, with no disbursement delivery attached.
     */
    public final void pushPaymentLedgers(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {

            List<SupplierLedger> supplierLedgersForSupplier = dataMarker.getUnsyncedDeliverySupplierLedgers();
            for (SupplierLedger supplierLedgerItem : supplierLedgersForSupplier) {
                if (supplierLedgerItem.getUserLedger_id() == null) continue;
                Integer userLedgerId = supplierLedgerItem.getUserLedger_id();

                if (userLedgerId <= 0) continue;

                UserLedger userLedger = EntityQueries.findUserLedger(userLedgerId);
                if (userLedger == null) continue;
                UserLedgerDTO userLedgerDTO = ((UserLedgerMapperExternal) Mappers.getMapper(UserLedgerMapperExternal.class).setmDbHelper(dbHelper)).mapToDTO(userLedger);

                if (userLedgerDTO != null) {

                    PaymentLedgerDTO payLedger = new PaymentLedgerDTO();

                    //SupplierLedger Part
                    SupplierLedgerExternalMapper supplierLedgerExternalMapper = Mappers.getMapper(SupplierLedgerExternalMapper.class);
                    supplierLedgerExternalMapper.setmDbHelper(dbHelper);
                    SupplierLedgerDTO supplierLedgerDto = supplierLedgerExternalMapper.mapToDTO(supplierLedgerItem);
                    List<FileMaster> supplierLedgerItemFileList = EntityQueries
                            .loadFilesByTable(supplierLedgerItem.get_id(), context.getString(R.string.tabletype_supplierLedger));
                    supplierLedgerDto.setFileDTO(IFileMasterDTOToModel.instance.mapToDTO(supplierLedgerItemFileList));

                    // The user ledger takes its SupplierId from the mapped supplier ledger, so
                    // both parts of the request name the same supplier.
                    userLedgerDTO.setSupplierId(supplierLedgerDto.getSupplierId());
                    //Setting Part
                    payLedger.setSupplierLedgerDTO(supplierLedgerDto);
                    payLedger.setUserLedgerDTO(userLedgerDTO);


                    // Both local ids travel with the payment: first the supplier ledger's _id,
                    // then the user ledger's _id.
                    dataMarker.savePaymentLedger(payLedger, supplierLedgerItem.get_id(), userLedger.get_id(), context.getString(R.string.transaction_paymentLedger));

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each unsynced supplier through saveSupplier, mapped with SupplierMapper's modelToDTO
     * after it receives the database helper.
     */
    public final void pushSuppliers(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {

            List<Suppliers> suppliersList = dataMarker.getUnsyncedSuppliers();
            context.getString(R.string.transaction_supplierMaster);
            for (Suppliers supplier : suppliersList) {

                int supplierId = supplier.get_id();

                DatabaseHelper dataHelper = dbHelper;

                SupplierMapper supplierMapper = Mappers.getMapper(SupplierMapper.class);

                supplierMapper.setmDbHelper(dataHelper);

                dataMarker.saveSupplier(supplierMapper.modelToDTO(supplier), supplierId);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Sends each unsynced user inventory to the server with one user transaction, then stores the
     * returned inventory locally.
     */
    public final void pushUserInventories(DataMarker syncTarget) {

        // The network is checked through connectivity before the query, and again through the sync
        // target's apiClient for each inventory.
        if (!connectivity.isNetworkAvailable()) {
            return;
        }
        ExternalDataRepository store = new ContentEntityStore(EntityQueries.appController);

        SelectQuery selectQuery = FormTextUtils.createItem(UserInventory.class);

        QueryBuilder qb = new QueryBuilder(selectQuery);
        try {

            qb.equalTo("Synced", false);
        } catch (IllegalAccessException ignored) {
        }

        List<UserInventory> userInventoryList = store.findAll(UserInventory.class, qb);
        if (userInventoryList == null || userInventoryList.isEmpty()) return;

        String transactionSaveUserInventory = context.getString(R.string.transaction_saveUserInventory);
        for (UserInventory userInventory : userInventoryList) {

            UserInventoryDTO userInventoryDTO = IUserInventoryDTOToModel.instance.mapToDTO(userInventory);

            FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

            if (dataMarker.apiClient.isNetworkAvailable()) {

                // The transaction lookup uses 0 with UserInventory rather than the inventory's
                // _id, so the same key is passed for every inventory in the loop.
                UserTransactions userTransaction = UserTransactions.userTransactionOfLastInsert(dataMarker.context, 0,
                        "UserInventory");
                UserTransactionsDTO userTransactionDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);

                ContentWithUserTransactionDTO requestDTO = new ContentWithUserTransactionDTO<>();
                requestDTO.setEntity(userInventoryDTO);
                requestDTO.setUserTransaction(userTransactionDTO);

                ParameterizedType callback = new ParameterizedType<ContentWithUserTransactionDTO<UserInventoryDTO>>() {};

                // The create-or-update choice rests on the DTO's TransactionId, where the farmer
                // methods use FarmerId and the reestimate method uses ElnoTorHarvestReestimateId.
                Integer transactionId = userInventoryDTO.getTransactionId();

                ContentWithUserTransactionDTO responseDTO;
                // Inventories that already have a server transaction id are updated, others are created
                if (transactionId != null && transactionId > 0) {
                    responseDTO = (ContentWithUserTransactionDTO) dataMarker.pushContentWithBody(transactionSaveUserInventory, requestDTO, callback);
                } else {
                    responseDTO = (ContentWithUserTransactionDTO) dataMarker.pushContent(transactionSaveUserInventory, requestDTO, callback);
                }

                if (responseDTO != null) {
                    // The returned inventory is saved as received; no Synced flag is set on it
                    // here, unlike in the farmer methods. A null entity in a non-null response
                    // reaches saveEntities as a one-element list holding null.
                    dataMarker.saveEntities(UserInventory.class,
                            Arrays.asList((UserInventoryDTO) responseDTO.getEntity()));
                    EntityQueries.saveTransaction(userTransaction);
                }
            }

        }
    }

    /**
     * Sends user ledgers in one batch per supplier, each entry pairing a user ledger with its
     * unsynced disbursement delivery, through savePaymentLedgersOnRequest. No supplier ledger part
     * is included.
     */
    public final void pushUserLedgers(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        List<Integer> supplierIds;
        try {
            supplierIds = dataMarker.getSupplierIdsWithUnsyncedUserLedgers();
        } catch (Exception e) {
            return;
        }

        // Same cast as in pushSupplierLedgers, also outside both catches, so a non-ArrayList
        // result reaches the caller as ClassCastException.
        ArrayList<Integer> supplierIdList = (ArrayList<Integer>) supplierIds;

        try {
            // Supplier ids are used as returned, including any null, and each one is passed to
            // getUnsyncedUserLedgers.
            for (Integer supplierId : supplierIdList) {

                List<UserLedger> userLedgerList = dataMarker.getUnsyncedUserLedgers(supplierId);

                List<PaymentLedgerOnRequestDTO> paymentLedgerOnRequestDTO = new ArrayList<PaymentLedgerOnRequestDTO>();
                for (UserLedger userLedgerItem : userLedgerList) {

                    if (userLedgerItem == null) continue;
                    UserLedgerDTO userLedgerItemDTO = ((UserLedgerMapperExternal) Mappers.getMapper(UserLedgerMapperExternal.class).setmDbHelper(dbHelper)).mapToDTO(userLedgerItem);

                    if (userLedgerItemDTO != null) {
                        // Start with the Parent
                        PaymentLedgerOnRequestDTO payLedger = new PaymentLedgerOnRequestDTO();

                        // Disbursement Delivery Part
                        DisbursementDelivery disbursementDelivery = dataMarker.getUnsyncedDisbursementDelivery(userLedgerItem.get_id());

                        // Only user ledgers that have an unsynced delivery, looked up by the
                        // ledger's local _id, join the batch; the rest are left out of this run's
                        // request.
                        if (disbursementDelivery != null) {
                            disbursementDelivery.get_id();
                            DisbursementDeliveryExternalMapper disbursementDeliveryMapper = Mappers.getMapper(DisbursementDeliveryExternalMapper.class);
                            disbursementDeliveryMapper.setmDbHelper(dbHelper);
                            DisbursementDeliveryDTO disbursementDeliveryDto = disbursementDeliveryMapper.mapToDTO(disbursementDelivery);

                            payLedger.setUserLedgerDTO(userLedgerItemDTO);

                            payLedger.setDisbursementDeliveryDTO(disbursementDeliveryDto);

                            paymentLedgerOnRequestDTO.add(payLedger);
                        }
                    }
                }
                // Sent once per supplier, with an empty list when no ledger had a delivery.
                dataMarker.savePaymentLedgersOnRequest(paymentLedgerOnRequestDTO);
            }

        } catch (Exception e) {

        }

    }

    /**
     * Sends each user ledger from getUnsyncedReturnUserLedgers on its own as a PaymentLedgerDTO
     * that holds only the user ledger.
     */
    public final void pushUserLedgerPayments(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {
            List<UserLedger> userLedgerList = dataMarker.getUnsyncedReturnUserLedgers();

            for (UserLedger userLedgerItem : userLedgerList) {

                if (userLedgerItem == null) continue;

                UserLedgerDTO userLedgerItemDTO = ((UserLedgerMapperExternal) Mappers.getMapper(UserLedgerMapperExternal.class).setmDbHelper(dbHelper)).mapToDTO(userLedgerItem);

                if (userLedgerItemDTO != null) {
                    PaymentLedgerDTO payLedger = new PaymentLedgerDTO();
                    payLedger.setUserLedgerDTO(userLedgerItemDTO);
                    // The supplier-ledger id argument is 0 and the payment carries no supplier
                    // ledger DTO; the user ledger's local _id fills the next argument.
                    dataMarker.savePaymentLedger(payLedger, 0, userLedgerItem.get_id(), context.getString(R.string.transaction_paymentLedger));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends each user survey from loadUserSurveys with its survey data and files through
     * saveUserSurvey, under the saveUserSurvey transaction name.
     */
    public final void pushUserSurveys(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        try {
            // loadUserSurveys alone decides which surveys are sent, and each survey's data rows
            // are then loaded by its local _id.
            List<UserSurvey> userSurveys = EntityQueries.loadUserSurveys();

            if (userSurveys == null || userSurveys.isEmpty()) {
                return;
            }

            String transactionSaveUserSurvey = context.getString(R.string.transaction_saveUserSurvey);

            for (UserSurvey userSurvey : userSurveys) {
                UserSurveyDTO userSurveyDTO = IUserSurveyDTOToModel.instance.mapToDTO(userSurvey);
                List<UserSurveyData> userSurveyData = EntityQueries.loadSurveyData(userSurvey.get_id());

                List<UserSurveyDataDTO> mUserSurveyDataDTOList = IUserSurveyDataDTOToModel.instance.mapToDTO(userSurveyData);

                List<FileMaster> userFileMasters = EntityQueries.loadFilesByTable(userSurvey.get_id(), context.getString(R.string.tabletype_userSurvey));

                List<FileMasterDTO> userFileMaster = IFileMasterDTOToModel.instance.mapToDTOList(userFileMasters);

                userSurveyDTO.setSurveyDatas(mUserSurveyDataDTOList);
                userSurveyDTO.setFileDTO(userFileMaster);

                dataMarker.saveUserSurvey(userSurveyDTO, userSurvey.get_id(), transactionSaveUserSurvey);

            }


        } catch (Exception e) {

        }
    }

    /**
     * Runs two phases in order: alerts with their files and alert surveys through saveAlert, then
     * unsynced issue actions through saveIssueAction. Each phase has its own catch.
     */
    public final void pushAlerts(DataMarker syncTarget) {

        FarmSyncRepository dataMarker = (FarmSyncRepository) syncTarget;

        // The store, query and builder variables are shared by both phases and rebuilt before each
        // use.
        ExternalDataRepository store;
        SelectQuery selectQuery;
        QueryBuilder queryBuilder;

        try {

            // loadAlerts alone decides which alerts are sent; a null or empty result skips
            // straight to the issue-action phase.
            List<Alerts> alerts = EntityQueries.loadAlerts();

            if (alerts != null && !alerts.isEmpty()) {

                String transactionAlert = context.getString(R.string.transaction_saveAlert);

                int counter = 0;
                for (Alerts alert : alerts) {

                    counter++;

                    showProgress(context.getString(R.string.pushingalert), counter, alerts.size());

                    // An alert without a server AlertId takes it from the alert row its Alert_id
                    // points at, when one is found; otherwise it is sent with a null AlertId.
                    if (alert.getAlertId() == null) {

                        Alerts alertMaster = EntityQueries.findAlert(alert.getAlert_id());

                        if (alertMaster != null) {

                            alert.setAlertId(alertMaster.getAlertId());

                        }
                    }
                    AlertMapperExternal alertMapperExternal = Mappers.getMapper(AlertMapperExternal.class);

                    alertMapperExternal.setmDbHelper(dbHelper);

                    AlertsDTO alertDTO = alertMapperExternal.mapToDTO(alert);

                    // Alert files use the issueMapper table type with the alert's local _id, and
                    // are set only when at least one is found.
                    List<FileMaster> alertFileMasters = EntityQueries.loadFilesByTable(alert.get_id(), context.getString(R.string.tabletype_issueMapper));

                    if (alertFileMasters != null && !alertFileMasters.isEmpty()) {

                        alertDTO.setFileDTO(IFileMasterDTOToModel.instance.mapToDTO(alertFileMasters));

                    }

                    int alertId = alert.get_id();

                    store = new ContentEntityStore(EntityQueries.appController);

                    selectQuery = new SelectQuery();

                    selectQuery.addTable(AlertSurvey.class);

                    queryBuilder = new QueryBuilder(selectQuery);

                    // Alert surveys link by Alert_Id to the alert's local _id. This equalTo is
                    // inside the first phase's try, so its failure ends the alert phase and skips
                    // the issue actions.
                    queryBuilder.equalTo("Alert_Id", alertId);

                    List<AlertSurvey> alertSurveyList = store.findAll(AlertSurvey.class, queryBuilder);

                    if (alertSurveyList != null && !alertSurveyList.isEmpty()) {

                        AlertSurveyMapper alertSurveyMapper = Mappers.getMapper(AlertSurveyMapper.class);
                        alertDTO.setAlertSurveyDTO(alertSurveyMapper.mapToDTO(alertSurveyList));
                    }


                    dataMarker.saveAlert(alertDTO, alert.get_id(), transactionAlert);

                }

            }

        } catch (Exception e) {
            // A failure while pushing alerts also skips the issue actions
            return;
        }

        try {

            // Issue actions are queried on their own Synced flag, so every unsynced row is pushed
            // whatever alerts were sent above.
            store = new ContentEntityStore<IssueAction>(EntityQueries.appController);

            selectQuery = new SelectQuery();

            selectQuery.addTable(IssueAction.class);

            queryBuilder = new QueryBuilder(selectQuery);

            queryBuilder.equalTo("Synced", false);

            List<IssueAction> issueActionList = store.findAll(IssueAction.class, queryBuilder);

            if (issueActionList != null && !issueActionList.isEmpty()) {

                String transactionIssue = context.getString(R.string.transaction_saveElnoTorIssueAction);

                for (IssueAction issueAction : issueActionList) {

                    // The issue action mapper is fetched for each row and maps without
                    // setmDbHelper being called.
                    IssueActionMapper alertMapperExternal = Mappers.getMapper(IssueActionMapper.class);

                    IssueActionDTO issueDTO = alertMapperExternal.mapToDTO(issueAction);

                    dataMarker.saveIssueAction(issueDTO, issueAction.get_id(), transactionIssue);

                }

            }

        } catch (Exception e) {
        }
    }


    /**
     * Formats and publishes one progress line. Callers pass a 1-based counter that is incremented
     * before the call, and the list size.
     */
    public final void showProgress(String message, int progress, int total) {

        // For message M, progress 3 and total 10 the text is "M [3/10 ]", with a space before the
        // closing bracket.
        String progressMSG = message + " [" + progress + "/" + total + " ]";

        apiClient.publishMessage(progressMSG);
    }

}
