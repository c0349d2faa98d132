/*
 * Sends locally captured crop, harvest, survey, sample, supplier, ledger and disbursement records
 * to the server, writes the server's replies back into the local database, and supplies the
 * queries that find local rows still waiting to be sent. Most save methods first check
 * ApiClient.isConnected and positive server ids. They then load the UserTransactions rows recorded
 * for the local row, wrap the DTO and those transactions in a ContentWithUserTransaction(List)DTO,
 * and send it through a base-class push method or sendTransaction. A non-null reply typically has
 * local foreign keys copied over from the request and is stored with saveEntities, and then the
 * transactions are saved through EntityQueries. The three pending lists are shared state that
 * savePaymentLedgersOnRequest clears, fills and reads within one call.
 */
package app.repository;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.bluelinelabs.logansquare.LoganSquare;
import app.network.ApiClient;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.AlertsDTO;
import com.lanterel.smartfarm.core.entity.dto.DisbursementDeliveryDTO;
import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivitiesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivityAttributesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorExpenseDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStagesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDetailsDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSeedsDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.IssueActionDTO;
import com.lanterel.smartfarm.core.entity.dto.LocationMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerOnRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.SeedDetailsDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.SuppliersDTO;
import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentListWithUserTransactionListDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionListDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorStripTestsDetailsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSampleResults;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySampleValues;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTestsDetails;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.IssueAction;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import app.sync.BaseSyncHandler;
import app.database.ContentEntityStore;
import app.database.DatabaseHelper;
import app.database.EntityQueries;
import app.database.ExternalDataRepository;
import app.farmer.form.FormTextUtils;
import app.ledger.report.LedgerQueries;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.analytics.AnalyticsLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Farm-domain sync repository: pushes locally-captured field data (crops, activities,
 * harvests, surveys, lab samples, strip tests, seeds, expenses, quality samples,
 * disbursements, ledgers, suppliers, payment ledgers, alerts, issues, stages, etc.)
 * to the backend and persists the DTO replies back into the local database.
 */
public class FarmSyncRepository extends BaseSyncHandler implements DataMarker {

    /**
     * Database helper taken from AppController.getExternalDatabaseHelper. It backs
     * transactionTracker and is handed to AnalyticsLogger.stripTestsMapper in
     * saveFarmerStripTests. It stays null when the constructor receives a null context.
     */
    public DatabaseHelper dbHelper;
    /**
     * Application object used as the Context for UserTransactions lookups and store construction,
     * and as the source of string resources such as transaction names. It is null after
     * construction with a null context, so the methods that read it need a repository built from a
     * real context.
     */
    public AppController appController2;

    /**
     * Supplier ledgers sent by the latest savePaymentLedgersOnRequest call. The reply handling
     * looks a request ledger up here by clientId to restore its local Supplier_Id and
     * UserLedger_id, since those links come from the request side. The list is cleared at the
     * start of that call, so it holds one batch at a time.
     */
    public List<SupplierLedgerDTO> pendingSupplierLedgers = new ArrayList<>();
    /**
     * Disbursement deliveries of the latest savePaymentLedgersOnRequest batch, matched to reply
     * entries by clientId so that the local SupplierLedger_id and UserLedger_id can be copied
     * back. Entries are added before the validity test, so the list also holds deliveries of
     * entries that were not sent, and a null delivery when an entry carries none.
     */
    public List<DisbursementDeliveryDTO> pendingDisbursementDeliveries = new ArrayList<>();
    /**
     * UserTransactions rows gathered for the latest savePaymentLedgersOnRequest batch, in the
     * order supplier ledger, user ledger, delivery for each sent entry. They are saved together
     * once a reply with an entity list arrives.
     */
    public List<UserTransactions> pendingUserTransactions = new ArrayList<>();

    /**
     * LedgerQueries over dbHelper. It turns ledger-head string resources into the ledger head ids
     * that the ledger queries below filter on.
     */
    public LedgerQueries transactionTracker;

    /**
     * Calls the base constructor first, then returns early on a null context. In that case the
     * only fields of this class that are non-null are the three pending lists, which their field
     * initializers set.
     */
    public FarmSyncRepository(Context context) {
        super(context);
        if (context == null)
            return;
        // The cast requires the application class to be AppController; any other Application
        // subclass throws ClassCastException here.
        appController2 = (AppController) context.getApplicationContext();
        dbHelper = appController2.getExternalDatabaseHelper();
        appController2.getCurrentUser();
        String photoPath = Environment.getExternalStorageDirectory() + appController2.getString(R.string.photopath);
        // Built last because it needs both dbHelper and appController2 to be set already.
        transactionTracker = new LedgerQueries(dbHelper, appController2);
    }

    /**
     * Pushes one crop activity and returns the reply entity as stored locally. It returns null
     * when offline, when ElnoTorId is null or not positive, or when the push returns null. The
     * stored row keeps the request's local crop link, attribute list, ActivityMapped and
     * PartiallyClosed values, so those fields survive whatever the reply carries for them.
     */
    public ElnoTorActivitiesDTO saveElnoTorActivity(ElnoTorActivitiesDTO elnoTorActivitiesDTO, int localElnoTorActivityId, String transactionName) {
        ElnoTorActivitiesDTO elnoTorActivitiesDTOResponse = null;
        if (ApiClient.isConnected()) {
            if (elnoTorActivitiesDTO.getElnoTorId() != null && elnoTorActivitiesDTO.getElnoTorId() > 0) {
                // Loads the transactions recorded for this local activity row under the
                // ElnoTorActivities table name. The same list is saved again after a successful
                // push, so the local id must be the one these transactions were written with.
                List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localElnoTorActivityId, "ElnoTorActivities");
                List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);
                ContentWithUserTransactionListDTO<ElnoTorActivitiesDTO> elnoTorActivitiesWithUserTransaction = new ContentWithUserTransactionListDTO<>();

                elnoTorActivitiesWithUserTransaction.setEntity(elnoTorActivitiesDTO);
                elnoTorActivitiesWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

                // ParameterizedType reads its type argument from an anonymous subclass, which is
                // why each method here declares an empty one for its own wrapper type.
                com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorActivitiesDTO>> elnoTorActivitiesWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorActivitiesDTO>>() {
                };

                // A positive server activity id means the row is already on the server, so
                // pushContentListWithBody is used; a null or zero id goes to pushContentList.
                if (elnoTorActivitiesDTO.getElnoTorActivityId() != null && elnoTorActivitiesDTO.getElnoTorActivityId() > 0) {
                    elnoTorActivitiesWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorActivitiesDTO>) pushContentListWithBody(transactionName,elnoTorActivitiesWithUserTransaction, elnoTorActivitiesWithUserTransactionType);
                } else {
                    elnoTorActivitiesWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorActivitiesDTO>) pushContentList(transactionName,elnoTorActivitiesWithUserTransaction, elnoTorActivitiesWithUserTransactionType);
                }

                // A null wrapper leaves the local row and its transactions as they were, and the
                // method returns null.
                if (elnoTorActivitiesWithUserTransaction != null) {
                    elnoTorActivitiesDTOResponse = elnoTorActivitiesWithUserTransaction.getEntity();
                    elnoTorActivitiesDTOResponse.setElnoTor_id(elnoTorActivitiesDTO.getElnoTor_id());
                    // The attribute list is rebuilt from the request DTO, not from the reply. A
                    // null or empty request list becomes an empty list on the saved row.
                    ArrayList<ElnoTorActivityAttributesDTO> elnoTorActivityAttributes = new ArrayList<ElnoTorActivityAttributesDTO>();
                    if (elnoTorActivitiesDTO.getElnoTorActivityAttributesList() != null && !elnoTorActivitiesDTO.getElnoTorActivityAttributesList().isEmpty() ) {
                        for (ElnoTorActivityAttributesDTO dto: elnoTorActivitiesDTO.getElnoTorActivityAttributesList()) {
                            dto.setElnoTorActivity_id(dto.getElnoTorActivity_id());
                            elnoTorActivityAttributes.add(dto);
                        }
                    }
                    elnoTorActivitiesDTOResponse.setActivityMapped(elnoTorActivitiesDTO.getActivityMapped());
                    elnoTorActivitiesDTOResponse.setElnoTorActivityAttributesList(elnoTorActivityAttributes);
                    elnoTorActivitiesDTOResponse.setPartiallyClosed(elnoTorActivitiesDTO.getPartiallyClosed());
                    // Synced is set on the reply before saveEntities, so the stored row is written
                    // already marked as sent.
                    elnoTorActivitiesDTOResponse.setSynced(true);
                    saveEntities(ElnoTorActivities.class, Arrays.asList(elnoTorActivitiesDTOResponse));
                    // Transactions are saved after the entity, so an exception from saveEntities
                    // leaves them unsaved.
                    EntityQueries.saveTransactions(userTransactionsList);
                }
            }
        }
        return elnoTorActivitiesDTOResponse;
    }

    /**
     * Sends a harvest that already has a server id to the inventory transaction. It requires
     * positive ElnoTorId and ElnoTorHarvestId, and returns null otherwise, when offline, or when
     * the push or its entity is null. Unlike saveElnoTorHarvest it uses pushContentList even for
     * an existing harvest, and it sets ReceivedHarvestSync as well as Synced.
     */
    public ElnoTorHarvestDTO saveElnoTorHarvestToInventory(ElnoTorHarvestDTO elnoTorHarvestDTO, int localElnoTorHarvestId) {
        String transactionName = appController2.getString(R.string.transaction_saveHarvestToInventory);
        ElnoTorHarvestDTO elnoTorHarvestDTOResponse = null;
        if (ApiClient.isConnected()) {
            if (elnoTorHarvestDTO.getElnoTorId() != null && elnoTorHarvestDTO.getElnoTorId() > 0) {
                if (elnoTorHarvestDTO.getElnoTorHarvestId() != null && elnoTorHarvestDTO.getElnoTorHarvestId() > 0) {
                    // Uses the same ElnoTorHarvests table name as saveElnoTorHarvest, so both
                    // methods read transactions of the same local harvest row.
                    List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localElnoTorHarvestId, "ElnoTorHarvests");
                    List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

                    ContentWithUserTransactionListDTO<ElnoTorHarvestDTO> elnoTorHarvestDTOWithUserTransaction = new ContentWithUserTransactionListDTO<>();

                    elnoTorHarvestDTOWithUserTransaction.setEntity(elnoTorHarvestDTO);
                    elnoTorHarvestDTOWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

                    com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>> elnoTorHarvestDTOWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>>() {
                    };

                    elnoTorHarvestDTOWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>) pushContentList(transactionName, elnoTorHarvestDTOWithUserTransaction, elnoTorHarvestDTOWithUserTransactionType);

                    if (elnoTorHarvestDTOWithUserTransaction != null) {
                        elnoTorHarvestDTOResponse = elnoTorHarvestDTOWithUserTransaction.getEntity();
                        // The entity is null-checked here, so a wrapper without an entity saves
                        // nothing and the method returns null.
                        if (elnoTorHarvestDTOResponse != null) {
                            elnoTorHarvestDTOResponse.setSynced(true);
                            elnoTorHarvestDTOResponse.setReceivedHarvestSync(true);
                            // Received, the local crop link and LocationId come from the request,
                            // so the stored row keeps the values that were sent.
                            elnoTorHarvestDTOResponse.setReceived(elnoTorHarvestDTO.getReceived());
                            elnoTorHarvestDTOResponse.setElnoTor_id(elnoTorHarvestDTO.getElnoTor_id());
                            elnoTorHarvestDTOResponse.setLocationId(elnoTorHarvestDTO.getLocationId());

                            saveEntities(ElnoTorHarvests.class, Arrays.asList(elnoTorHarvestDTOResponse));

                            EntityQueries.saveTransactions(userTransactionsList);
                        }
                    }
                }
            }
        }
        return elnoTorHarvestDTOResponse;
    }

    /**
     * Returns local farmer surveys with Synced = 0 whose ApprovalStatusId is either null or not 4.
     */
    public List<FarmerSurvey> getUnsyncedFarmerSurveys() throws SQLException, IOException {
        List<FarmerSurvey> farmerSurveys;
        ExternalDataRepository<FarmerSurvey> farmerSurveyStore = new ContentEntityStore<>(appController2);
        SelectQuery farmerSurveySelect = FormTextUtils.createItem(FarmerSurvey.class);
        QueryBuilder filteredFarmerSurvey = new QueryBuilder(farmerSurveySelect);
        try {
            QueryBuilder q1 = filteredFarmerSurvey.equalTo("Synced", 0);
            QueryBuilder q2 = filteredFarmerSurvey.notEqual("ApprovalStatusId", 4);
            // The isNull branch keeps surveys with no status, which a not-equal test alone would
            // not match under SQL NULL comparison. For example, a row with Synced 0 and no status
            // is returned, and one with status 4 is not.
            QueryBuilder q3 = filteredFarmerSurvey.isNull("ApprovalStatusId");
            QueryBuilder q4 = filteredFarmerSurvey.or(q2, q3);
            filteredFarmerSurvey.and(q1, q4);

        } catch (IllegalAccessException e) {
        }
        // The try block's IllegalAccessException is caught without action, and findAll runs in
        // either case.
        farmerSurveys = farmerSurveyStore.findAll(FarmerSurvey.class, filteredFarmerSurvey);
        return farmerSurveys;
    }

    /**
     * Returns active, unsynced user ledgers of one supplier id whose head is one of the two return
     * request heads. getSupplierIdsWithUnsyncedUserLedgers yields supplier ids for the same heads
     * but without the Active condition, so an id taken from there can return an empty list here.
     */
    public List<UserLedger> getUnsyncedUserLedgers(int supplierId) throws SQLException {
        List<UserLedger> userLedgers;

        // The head list gets the ret_good_req head through addTranslatedInt and the ret_cash_req
        // head through getLedgerHeadId.
        List<Integer> retInputReqHeads = new ArrayList<>();
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_ret_good_req, retInputReqHeads);
        retInputReqHeads.add(transactionTracker.getLedgerHeadId(R.string.ledger_head_ret_cash_req));

        // This store is built on EntityQueries.appController rather than appController2, as are
        // the other ledger and supplier stores in this file.
        ExternalDataRepository<UserLedger> userLedgerStore = new ContentEntityStore<>(EntityQueries.appController);
        SelectQuery userWhere = FormTextUtils.createItem(UserLedger.class);
        QueryBuilder filteredUserLedger = new QueryBuilder(userWhere);
        try {
            QueryBuilder supplierCondition = filteredUserLedger.equalTo("SupplierId", supplierId);
            QueryBuilder activeCondition = filteredUserLedger.equalTo("Active", true);
            QueryBuilder syncedCondition = filteredUserLedger.equalTo("Synced", false);

            // The whole head list is passed to equalTo for LedgerHeadId, and that condition is
            // joined with the supplier, Active and Synced conditions.
            QueryBuilder headCondition = filteredUserLedger.equalTo("LedgerHeadId", retInputReqHeads);
            filteredUserLedger.and(supplierCondition, activeCondition, syncedCondition, headCondition);
        } catch (IllegalAccessException e) {
        }

        userLedgers = userLedgerStore.findAll(UserLedger.class, filteredUserLedger);
        return userLedgers;
    }

    /**
     * All attribute rows of one local activity by ElnoTorActivity_id, with no Synced or Active
     * filter.
     */
    public List<ElnoTorActivityAttributes> getElnoTorActivityAttributes(int elnoTorActivityId) {
        ExternalDataRepository<ElnoTorActivityAttributes> elnoTorActivityAttributeStore = new ContentEntityStore<>(appController2);

        SelectQuery select = FormTextUtils.createItem(ElnoTorActivityAttributes.class);
        QueryBuilder where = new QueryBuilder(select);
        try {
            where.equalTo("ElnoTorActivity_id", elnoTorActivityId);
        } catch (IllegalAccessException e) {
        }

        return elnoTorActivityAttributeStore.findAll(ElnoTorActivityAttributes.class, where);
    }

    /**
     * Unsynced value rows of one local quality sample, selected by the local
     * ElnoTorQualitySample_id.
     */
    public List<ElnoTorQualitySampleValues> getUnsyncedQualitySampleValues(int elnoTorQualityId) throws SQLException,IOException {
        List<ElnoTorQualitySampleValues> elnoTorQualitySampleValues;
        ExternalDataRepository<ElnoTorQualitySampleValues> elnoTorQualitySampleValuesStore = new ContentEntityStore<>(appController2);
        SelectQuery elnoTorQualitySampleValuesSelect = FormTextUtils.createItem(ElnoTorQualitySampleValues.class);
        QueryBuilder filteredQualitySampleValues = new QueryBuilder(elnoTorQualitySampleValuesSelect);
        try {

            QueryBuilder q1 = filteredQualitySampleValues.equalTo("ElnoTorQualitySample_id", elnoTorQualityId);
            // Synced is compared with 0 here, while some other queries in this file pass false;
            // both forms appear for Synced filters.
            QueryBuilder q2 = filteredQualitySampleValues.equalTo("Synced", 0);
            filteredQualitySampleValues.and(q1, q2);

        } catch (IllegalAccessException e) {
        }
        elnoTorQualitySampleValues = elnoTorQualitySampleValuesStore.findAll(ElnoTorQualitySampleValues.class, filteredQualitySampleValues);

        return elnoTorQualitySampleValues;
    }

    /**
     * Returns active suppliers that have no server SupplierId, either 0 or null. Synced is not
     * part of the filter, so a supplier counts as pending until a server id is written back, as
     * saveSupplier does.
     */
    public List<Suppliers> getUnsyncedSuppliers() {
        List<Suppliers> suppliers;
        // A plain ExternalDataRepository is used here, while most queries in this file create a
        // ContentEntityStore; the assignments elsewhere show that ContentEntityStore is a subtype
        // of it.
        ExternalDataRepository<Suppliers> supplierStore = new ExternalDataRepository<>(EntityQueries.appController);
        SelectQuery suppWhere = FormTextUtils.createItem(Suppliers.class);
        QueryBuilder filteredSuppliers = new QueryBuilder(suppWhere);
        try {
            QueryBuilder q1 = filteredSuppliers.equalTo("Active", true);
            // Both 0 and null stand for a supplier without a server id, so the two tests are ORed
            // before being joined with Active.
            QueryBuilder q2 = filteredSuppliers.equalTo("SupplierId", 0);
            QueryBuilder q3 = filteredSuppliers.isNull("SupplierId");
            QueryBuilder q4 = filteredSuppliers.or(q2, q3);
            filteredSuppliers.and(q1, q4);
        } catch (IllegalAccessException e) {
        }

        suppliers = supplierStore.findAll(Suppliers.class, filteredSuppliers);

        return suppliers;
    }

    /**
     * Returns unsynced user ledgers under three heads (return_good_agent, ret_cash_req and
     * ret_good_req) through raw SQL, with no Active or supplier condition.
     */
    public List<UserLedger> getUnsyncedReturnUserLedgers() throws SQLException {
        List<UserLedger> userLedgers;
        List<Integer> retInputAgent = new ArrayList<>();

        retInputAgent.add(transactionTracker.getLedgerHeadId(R.string.ledger_head_return_good_agent));

        // The SQL below reads its head ids through this local LedgerQueries, built over
        // EntityQueries.store, rather than through the transactionTracker field.
        LedgerQueries transactionTracker = new LedgerQueries(EntityQueries.store, EntityQueries.appController);

        ExternalDataRepository<UserLedger> userLedgerStore = new ContentEntityStore<>(EntityQueries.appController);

        // The head ids are concatenated into the statement as numbers. For example, heads
        // resolving to 11, 12 and 13 give "... ul.ledgerHeadId IN ( 11,12,13 ) ".
        userLedgers = userLedgerStore.findAllBySql(UserLedger.class, "select ul.* from userLedger ul where ul.synced = 0 and ul.ledgerHeadId IN ( "
                + transactionTracker.getLedgerHeadId(R.string.ledger_head_return_good_agent) + ","
                + transactionTracker.getLedgerHeadId(R.string.ledger_head_ret_cash_req) + ","
                + transactionTracker.getLedgerHeadId(R.string.ledger_head_ret_good_req) + " ) ");

        return userLedgers;
    }

    /**
     * Returns local lab samples with Synced false, with no Active or server-id condition.
     */
    public List<ElnoTorLabSample> getUnsyncedLabSamples() throws SQLException, IOException {
        List<ElnoTorLabSample> elnoTorLabSamples;
        ExternalDataRepository<ElnoTorLabSample> elnoTorLabSampleStore = new ContentEntityStore<>(appController2);
        SelectQuery elnoTorLabSampleSelect = FormTextUtils.createItem(ElnoTorLabSample.class);
        QueryBuilder filteredLabSamples = new QueryBuilder(elnoTorLabSampleSelect);
        try {
            filteredLabSamples.equalTo("Synced", false);

        } catch (IllegalAccessException e) {
        }
        elnoTorLabSamples = elnoTorLabSampleStore.findAll(ElnoTorLabSample.class, filteredLabSamples);
        return elnoTorLabSamples;
    }

    /**
     * Returns the distinct supplierId values of userLedger rows with Synced = 0 under the
     * ret_good_req and ret_cash_req heads. It reads them through a raw query on the database
     * returned by openDatabaseWithSetup. These are the supplier ids that getUnsyncedUserLedgers
     * takes one at a time.
     */
    public List<Integer> getSupplierIdsWithUnsyncedUserLedgers() throws SQLException {
        List<Integer> ledgerHeads = new ArrayList<>();
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_ret_good_req, ledgerHeads);
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_ret_cash_req, ledgerHeads);
        Context context = EntityQueries.appController;
        SQLiteDatabase db = null;
        try {
            // Any exception while opening the database is caught, and db is then left null.
            db = ((AppController) context.getApplicationContext())
                    .getExternalDatabaseHelper().openDatabaseWithSetup();
        } catch (Exception e) {
        }
        // The head ids go to FormTextUtils.appendJoinedItems with a comma separator, after a
        // prefix that ends in "in (" and with ")" as the closing text. The values are written into
        // the SQL text itself.
        String sql = FormTextUtils.appendJoinedItems(",", ledgerHeads, FormTextUtils.startBuilder("select distinct supplierId"
                + " from userLedger"
                + " where Synced = 0 " + " and ledgerHeadId in ("), ")");

        List<Integer> supplierIds = new ArrayList<>();
        // No bind arguments are passed because the head ids are already part of the SQL text.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            try {
                // Column 0 is the only selected column, supplierId.
                while (cursor.moveToNext()) {
                    supplierIds.add(cursor.getInt(0));
                }
            } finally {
                // The cursor is closed in finally, so an exception from getInt still releases it.
                cursor.close();
            }
        }

        return supplierIds;

    }

    /**
     * Returns active, unsynced supplier ledgers that have no server SupplierLedgerId (null or 0).
     * The ledgers must fall under the delivery, harvest receipt, recovery, harvest payment or
     * additional-charge heads added below.
     */
    public List<SupplierLedger> getUnsyncedDeliverySupplierLedgers() throws SQLException {
        List<SupplierLedger> supplierLedgers;
        ExternalDataRepository<SupplierLedger> supplierLedgerStore = new ContentEntityStore<>(EntityQueries.appController);

        List<Integer> ledgerHeads = new ArrayList<>();
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_deliver_good_supplier_by_agent, ledgerHeads);
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_deliver_cash_supplier_by_agent, ledgerHeads);
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_deliver_cash_supplier_by_agent, ledgerHeads);

        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_harvest_rcv_agent, ledgerHeads);
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_amt_recov_agent, ledgerHeads);
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_amt_paid_harvest_supplier, ledgerHeads);
        // The last head id is added directly through getLedgerHeadId rather than through
        // addTranslatedInt.
        ledgerHeads.add(transactionTracker.getLedgerHeadId(R.string.ledger_head_harvest_additional_charges));

        SelectQuery supplierLedgerWhere = FormTextUtils.createItem(SupplierLedger.class);
        QueryBuilder filteredSupplierLedger = new QueryBuilder(supplierLedgerWhere);
        try {
            QueryBuilder q1 = filteredSupplierLedger.equalTo("Active",true);
            QueryBuilder q2 = filteredSupplierLedger.isNull("SupplierLedgerId");
            QueryBuilder q3 = filteredSupplierLedger.equalTo("SupplierLedgerId", 0);
            // Null and 0 both mark a ledger that has no server id yet, so they are ORed before
            // being joined with the Active, head and Synced tests.
            QueryBuilder q4 = filteredSupplierLedger.or(q2, q3);
            QueryBuilder q5 = filteredSupplierLedger.equalTo("LedgerHeadId",ledgerHeads);
            QueryBuilder q6 = filteredSupplierLedger.equalTo("Synced",false);
            filteredSupplierLedger.and(q1,q4,q5, q6);
        } catch (IllegalAccessException e) {
        }

        supplierLedgers = supplierLedgerStore.findAll(SupplierLedger.class, filteredSupplierLedger);
        return supplierLedgers;
    }

    /**
     * Returns active, unsynced supplier ledgers of one supplier under the del_cash_supplier_req
     * and del_good_supplier_req heads.
     */
    public List<SupplierLedger> getUnsyncedSupplierLedgersForSupplier(int supplierId) throws SQLException {
        List<SupplierLedger> supplierLedgers;

        List<Integer> ledgerHeads = new ArrayList<>();
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_del_cash_supplier_req, ledgerHeads);
        ledgerHeads.add(transactionTracker.getLedgerHeadId(R.string.ledger_head_del_good_supplier_req));

        ExternalDataRepository<SupplierLedger> supplierLedgerStore = new ContentEntityStore<>(EntityQueries.appController);
        SelectQuery supplierLedgerWhere = FormTextUtils.createItem(SupplierLedger.class);
        QueryBuilder filteredSupplierLedger = new QueryBuilder(supplierLedgerWhere);
        try {
            QueryBuilder supplierExpression = filteredSupplierLedger.equalTo("SupplierId", supplierId);
            // Despite their names, synExpression tests Active and ledgerExpression tests Synced.
            QueryBuilder synExpression = filteredSupplierLedger.equalTo("Active",true);
            QueryBuilder ledgerExpression = filteredSupplierLedger.equalTo("Synced",false);
            QueryBuilder headExpression = filteredSupplierLedger.equalTo("LedgerHeadId", ledgerHeads);
            filteredSupplierLedger.and(supplierExpression,synExpression,ledgerExpression,headExpression);
        } catch (IllegalAccessException e) {
        }

        supplierLedgers = supplierLedgerStore.findAll(SupplierLedger.class, filteredSupplierLedger);

        return supplierLedgers;
    }

    /**
     * Returns the distinct supplierId values of supplierLedger rows with Synced = 0 under the two
     * supplier request heads. It pairs with getUnsyncedSupplierLedgersForSupplier, which adds the
     * Active condition for each supplier.
     */
    public List<Integer> getSupplierIdsWithUnsyncedSupplierLedgers() throws SQLException {
        List<Integer> ledgerHeads = new ArrayList<>();
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_del_cash_supplier_req, ledgerHeads);
        FormTextUtils.addTranslatedInt(transactionTracker, R.string.ledger_head_del_good_supplier_req, ledgerHeads);

        Context context = EntityQueries.appController;
        SQLiteDatabase db = null;
        try {
            db = ((AppController) context.getApplicationContext())
                    .getExternalDatabaseHelper().openDatabaseWithSetup();
        } catch (Exception e) {
        }

        String sql = FormTextUtils.appendJoinedItems(",", ledgerHeads, FormTextUtils.startBuilder("select distinct supplierId"
                + " from supplierLedger"
                + " where Synced = 0 " + " and ledgerHeadId in ("), ")");

        List<Integer> supplierIds = new ArrayList<>();
        // The head ids are already embedded in the SQL text, so no bind arguments are given.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    supplierIds.add(cursor.getInt(0));
                }
            } finally {
                cursor.close();
            }
        }
        return supplierIds;
    }

    /**
     * The method declares throws Exception, so an IllegalAccessException from equalTo reaches the
     * caller instead of being caught as it is in the other queries.
     */
    public List<ElnoTorQualitySample> getUnsyncedQualitySamples() throws Exception {
        List<ElnoTorQualitySample> elnoTorQualitySamples ;
        ExternalDataRepository<ElnoTorQualitySample> elnoTorQualitySampleStore = new ContentEntityStore<>(EntityQueries.appController);
        SelectQuery elnoTorSampleSelect = FormTextUtils.createItem(ElnoTorQualitySample.class);
        QueryBuilder filteredQualitySamples = new QueryBuilder(elnoTorSampleSelect);

        QueryBuilder so_query = filteredQualitySamples.equalTo("Synced", 0);

        elnoTorQualitySamples = elnoTorQualitySampleStore.findAll(ElnoTorQualitySample.class, filteredQualitySamples);

        return elnoTorQualitySamples;
    }

    /**
     * Returns the unsynced answer rows of one local survey, selected by its local FarmerSurvey_id.
     */
    public List<FarmerSurveyData> getUnsyncedSurveyData(int farmerSurveyId) throws SQLException, IOException {
        List<FarmerSurveyData> farmerSurveyDatas;
        ExternalDataRepository<FarmerSurveyData> farmerSurveyDataStore = new ContentEntityStore<>(appController2);
        SelectQuery farmerSurveyDataSelect = FormTextUtils.createItem(FarmerSurveyData.class);
        QueryBuilder filteredSurveyData = new QueryBuilder(farmerSurveyDataSelect);
        try {
            QueryBuilder q1 = filteredSurveyData.equalTo("Synced", 0);
            QueryBuilder q2 = filteredSurveyData.equalTo("FarmerSurvey_id", farmerSurveyId);
            filteredSurveyData.and(q1, q2);

        } catch (IllegalAccessException e) {
        }
        farmerSurveyDatas = farmerSurveyDataStore.findAll(FarmerSurveyData.class, filteredSurveyData);

        return farmerSurveyDatas;
    }

    /**
     * Pushes a user survey with no server-id precondition. It returns the argument when offline or
     * when the push returns null, and the reply entity after a successful push. The reply is saved
     * as returned: no fields are copied from the request and Synced is not set in this method.
     */
    public UserSurveyDTO saveUserSurvey(UserSurveyDTO userSurveyDTO, int localUserSurveyId, String transactionName) {
        UserSurveyDTO userSurveyDTOResponse = userSurveyDTO;
        if (!ApiClient.isConnected()) {
            return userSurveyDTOResponse;
        }

        //User Survey
        List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localUserSurveyId, "UserSurvey");
        List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);
        ContentWithUserTransactionListDTO<UserSurveyDTO> userSurveyUserTransaction = new ContentWithUserTransactionListDTO<>();
        userSurveyUserTransaction.setEntity(userSurveyDTO);
        userSurveyUserTransaction.setUserTransactionList(userTransactionsDTOList);

        com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<UserSurveyDTO>> userSurveyUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<UserSurveyDTO>>() {
        };

        // A positive UserSurveyId picks pushContentListWithBody; otherwise pushContentList is
        // used.
        if (userSurveyDTO.getUserSurveyId() != null && userSurveyDTO.getUserSurveyId() > 0) {
            userSurveyUserTransaction = (ContentWithUserTransactionListDTO<UserSurveyDTO>) pushContentListWithBody(transactionName,userSurveyUserTransaction, userSurveyUserTransactionType);
        } else {
            userSurveyUserTransaction = (ContentWithUserTransactionListDTO<UserSurveyDTO>) pushContentList(transactionName,userSurveyUserTransaction, userSurveyUserTransactionType);
        }

        if (userSurveyUserTransaction != null) {
            userSurveyDTOResponse = userSurveyUserTransaction.getEntity();
            saveEntities(UserSurvey.class, Arrays.asList(userSurveyDTOResponse));

            EntityQueries.saveTransactions(userTransactionsList);
        }

        return userSurveyDTOResponse;
    }

    /**
     * Pushes farmer seeds when online and both FarmerId and ElnoTorId are positive, sending one
     * UserTransactions row rather than a list. It returns the stored reply, or null.
     */
    public FarmerSeedsDTO saveFarmerSeeds(FarmerSeedsDTO farmerSeedsDTO, int localFarmerSeedId) {
        FarmerSeedsDTO farmerSeedsDTOResponse = null;

        if (ApiClient.isConnected()) {
            if ((farmerSeedsDTO.getFarmerId() != null && farmerSeedsDTO.getFarmerId() > 0) && (farmerSeedsDTO.getElnoTorId() != null && farmerSeedsDTO.getElnoTorId() > 0)) {
                String transactionName = appController2.getString(R.string.transaction_saveFarmerSeeds);
                // userTransactionOfLastInsert returns a single row for the FarmerSeeds table. The
                // wrapper is therefore a ContentWithUserTransactionDTO, and the push goes through
                // pushContent or pushContentWithBody.
                UserTransactions userTransactions = UserTransactions.userTransactionOfLastInsert(appController2, localFarmerSeedId, "FarmerSeeds");
                UserTransactionsDTO userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
                ContentWithUserTransactionDTO<FarmerSeedsDTO> farmerSeedsWithUserTransaction = new ContentWithUserTransactionDTO<>();

                farmerSeedsWithUserTransaction.setEntity(farmerSeedsDTO);
                farmerSeedsWithUserTransaction.setUserTransaction(userTransactionsDTO);

                com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionDTO<FarmerSeedsDTO>> farmerSeedsWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionDTO<FarmerSeedsDTO>>() {
                };

                if (farmerSeedsDTO.getFarmerSeedId() != null && farmerSeedsDTO.getFarmerSeedId() > 0) {
                    farmerSeedsWithUserTransaction = (ContentWithUserTransactionDTO<FarmerSeedsDTO>) pushContentWithBody(transactionName,farmerSeedsWithUserTransaction, farmerSeedsWithUserTransactionType);
                } else {
                    farmerSeedsWithUserTransaction = (ContentWithUserTransactionDTO<FarmerSeedsDTO>) pushContent(transactionName,farmerSeedsWithUserTransaction, farmerSeedsWithUserTransactionType);
                }

                if (farmerSeedsWithUserTransaction != null) {
                    farmerSeedsDTOResponse = farmerSeedsWithUserTransaction.getEntity();
                    farmerSeedsDTOResponse.setSynced(true);
                    // The local crop link is taken from the request, so the saved seeds row stays
                    // attached to its local crop.
                    farmerSeedsDTOResponse.setFarmerCrops_id(farmerSeedsDTO.getFarmerCrops_id());
                    // copy the seed details onto the flat seed fields
                    List<SeedDetailsDTO> seedDetails = farmerSeedsDTOResponse.getSeedDetails();
                    // Each detail overwrites the same flat fields, so the last one wins. For
                    // example, details for batch A and then batch B leave BatchNumber B and B's
                    // quantities on the saved row. With an empty list, the reply's own flat values
                    // are kept.
                    for (SeedDetailsDTO i : seedDetails)
                    {
                        farmerSeedsDTOResponse.setBatchNumber(i.getBatchNumber());
                        farmerSeedsDTOResponse.setReasonId(i.getReasonId());
                        farmerSeedsDTOResponse.setSeedQuantity(i.getSeedQuantity());
                        farmerSeedsDTOResponse.setDamagePlanted(i.getDamagePlanted());
                        farmerSeedsDTOResponse.setDamageThrownAway(i.getDamageThrowAway());
                    }

                    saveEntities(FarmerSeeds.class, Arrays.asList(farmerSeedsDTOResponse));

                    // The single transaction is saved with saveTransaction, not saveTransactions.
                    EntityQueries.saveTransaction(userTransactions);
                }
            }
        }
        return farmerSeedsDTOResponse;
    }

    /**
     * Pushes a local strip test with its detail rows and returns the stored reply. It returns null
     * when offline, when ElnoTorId is null or not positive, or when the push returns null. The
     * QualityMaster check runs before the connectivity check, so an unknown QualityId throws even
     * when offline and nothing is sent.
     */
    public ElnoTorStripTestsDTO saveFarmerStripTests(String transactionName, ElnoTorStripTests elnoTorStripTests) throws Exception {
        // The local model is mapped to a DTO first because the detail list and the ids are read
        // from the DTO below.
        ElnoTorStripTestsDTO elnoTorStripTestsDTO = AnalyticsLogger.stripTestsMapper(this.dbHelper).mapToDTO(elnoTorStripTests);
        ElnoTorStripTestsDTO elnoTorStripTestsDTOResponse = null;
        List<ElnoTorStripTestsDetailsDTO> elnoTorStripTestsDetailsDTOList = new ArrayList<>();
        List<ElnoTorStripTestsDetails> elnoTorStripTestsDetails;
        ContentEntityStore<ElnoTorStripTestsDetails> elnoTorStripTestsDetailsStore = new ContentEntityStore<>(EntityQueries.appController);
        // Details are found by the local _id of the strip test, not by a server id.
        elnoTorStripTestsDetails = elnoTorStripTestsDetailsStore.findAllBy(ElnoTorStripTestsDetails.class, "ElnoTorStripTests_id", elnoTorStripTests.get_id());
        for (ElnoTorStripTestsDetails te : elnoTorStripTestsDetails) {
            int qualityId = te.getQualityId();
            // One QualityMaster lookup runs per detail row; a test with four details makes four
            // lookups.
            ExternalDataRepository<QualityMaster> qualityMasterExternalDataRepository = new ExternalDataRepository<>(EntityQueries.appController);
            QualityMaster qualityMaster = (QualityMaster) qualityMasterExternalDataRepository.findFirstBy(QualityMaster.class, "QualityId", qualityId);
            if (qualityMaster == null) {
                // Throwing here stops the method before any detail is sent, so a single unknown
                // QualityId blocks the whole test.
                throw new Exception("Invalid QualityMaster");
            }
            ElnoTorStripTestsDetailsDTO elnoTorStripTestsDetailsDTO = IElnoTorStripTestsDetailsDTOToModel.instance.mapToDTO(te);
            elnoTorStripTestsDetailsDTOList.add(elnoTorStripTestsDetailsDTO);
        }
        // The mapped details are attached under FarmerTorriVoResultList, the field in which the
        // DTO carries them.
        elnoTorStripTestsDTO.setFarmerTorriVoResultList(elnoTorStripTestsDetailsDTOList);
        if (ApiClient.isConnected()) {
            if (elnoTorStripTestsDTO.getElnoTorId() != null && elnoTorStripTestsDTO.getElnoTorId() > 0) {
                List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, elnoTorStripTests.get_id(), "ElnoTorStripTests");
                List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);
                ContentWithUserTransactionListDTO<ElnoTorStripTestsDTO> elnoTorTorriVoDTOWithUserTransactions = new ContentWithUserTransactionListDTO<>();
                elnoTorTorriVoDTOWithUserTransactions.setEntity(elnoTorStripTestsDTO);
                elnoTorTorriVoDTOWithUserTransactions.setUserTransactionList(userTransactionsDTOList);
                com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorStripTestsDTO>> elnoTorStripResultWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorStripTestsDTO>>() {
                };
                // The server id tested here is FarmerTorriVoId; a positive value picks
                // pushContentListWithBody.
                if (elnoTorStripTestsDTO.getFarmerTorriVoId() != null && elnoTorStripTestsDTO.getFarmerTorriVoId() > 0) {
                    elnoTorTorriVoDTOWithUserTransactions = (ContentWithUserTransactionListDTO<ElnoTorStripTestsDTO>) pushContentListWithBody(transactionName,elnoTorTorriVoDTOWithUserTransactions, elnoTorStripResultWithUserTransactionType);
                } else {
                    elnoTorTorriVoDTOWithUserTransactions = (ContentWithUserTransactionListDTO<ElnoTorStripTestsDTO>) pushContentList(transactionName,elnoTorTorriVoDTOWithUserTransactions, elnoTorStripResultWithUserTransactionType);
                }

                if (elnoTorTorriVoDTOWithUserTransactions != null) {
                    elnoTorStripTestsDTOResponse = elnoTorTorriVoDTOWithUserTransactions.getEntity();
                    // Only the local crop link is copied back from the request before storing.
                    elnoTorStripTestsDTOResponse.setElnoTor_id(elnoTorStripTestsDTO.getElnoTor_id());
                    saveEntities(ElnoTorStripTests.class, Arrays.asList(elnoTorStripTestsDTOResponse));
                    EntityQueries.saveTransactions(userTransactionsList);
                }
            }
        }
        return elnoTorStripTestsDTOResponse;
    }

    /**
     * Returns active disbursement requests that have no server DisbursementRequestId (null or 0);
     * Synced is not tested.
     */
    public List<DisbursementRequest> getUnsyncedDisbursementRequests() {
        List<DisbursementRequest> disbursementRequests;

        ExternalDataRepository<DisbursementRequest> disbursementRequestStore = new ContentEntityStore<>(EntityQueries.appController);
        SelectQuery distbReqSelect = FormTextUtils.createItem(DisbursementRequest.class);
        QueryBuilder filteredDisbursementRequest = new QueryBuilder(distbReqSelect);
        try {
            QueryBuilder q1 = filteredDisbursementRequest.equalTo("Active", true);
            QueryBuilder q2 = filteredDisbursementRequest.isNull("DisbursementRequestId");
            QueryBuilder q3 = filteredDisbursementRequest.equalTo("DisbursementRequestId", 0);
            QueryBuilder q4 = filteredDisbursementRequest.or(q2, q3);
            filteredDisbursementRequest.and(q1, q4);
        } catch (IllegalAccessException e) {
        }

        disbursementRequests = disbursementRequestStore.findAll(DisbursementRequest.class, filteredDisbursementRequest);
        return disbursementRequests;
    }

    /**
     * Returns the first unsynced delivery linked to the given local user ledger row through
     * UserLedger_id.
     */
    public DisbursementDelivery getUnsyncedDisbursementDelivery(Integer userledgerId) throws SQLException {
        DisbursementDelivery disbursementDelivery;
        ExternalDataRepository<DisbursementDelivery> disbursementDeliveryStore = new ContentEntityStore<>(EntityQueries.appController);
        SelectQuery disbursementDeliveryWhere = FormTextUtils.createItem(DisbursementDelivery.class);
        QueryBuilder filteredDisbursement = new QueryBuilder(disbursementDeliveryWhere);
        try {
            QueryBuilder q1 = filteredDisbursement.equalTo("Synced", false);
            QueryBuilder q2 = filteredDisbursement.equalTo("UserLedger_id", userledgerId);
            filteredDisbursement.and(q1, q2);
        } catch (IllegalAccessException e) {
        }
        disbursementDelivery = (DisbursementDelivery) disbursementDeliveryStore.findFirst(DisbursementDelivery.class, filteredDisbursement);

        return disbursementDelivery;
    }

    /**
     * Pushes a lab sample when online and ElnoTorId is positive. The return value is the argument
     * in every case, since the response variable is set once from it and never changed; the reply
     * only reaches the local database.
     */
    public ElnoTorLabSampleDTO saveElnoTorLabSample(ElnoTorLabSampleDTO elnoTorLabSampleDTO, int localElnoTorLabSampleId, String transactionName) {
        ElnoTorLabSampleDTO elnoTorLabSampleDTOResponse = elnoTorLabSampleDTO;

        // A null DTO skips the push entirely.
        if (ApiClient.isConnected() && elnoTorLabSampleDTO != null) {
            if (elnoTorLabSampleDTO.getElnoTorId() != null && elnoTorLabSampleDTO.getElnoTorId() > 0) {
                List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localElnoTorLabSampleId, "ElnoTorLabSample");
                List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

                ContentWithUserTransactionListDTO<ElnoTorLabSampleDTO> elnoTorLabSampleDTOWithUserTransaction = new ContentWithUserTransactionListDTO<>();
                elnoTorLabSampleDTOWithUserTransaction.setEntity(elnoTorLabSampleDTO);
                elnoTorLabSampleDTOWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

                com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorLabSampleDTO>> elnoTorLabSampleDTOWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorLabSampleDTO>>() {
                };

                if (elnoTorLabSampleDTO.getElnoTorLabSampleId() != null && elnoTorLabSampleDTO.getElnoTorLabSampleId() > 0) {
                    elnoTorLabSampleDTOWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorLabSampleDTO>) pushContentListWithBody(transactionName,elnoTorLabSampleDTOWithUserTransaction, elnoTorLabSampleDTOWithUserTransactionType);
                } else {
                    elnoTorLabSampleDTOWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorLabSampleDTO>) pushContentList(transactionName,elnoTorLabSampleDTOWithUserTransaction, elnoTorLabSampleDTOWithUserTransactionType);
                }

                if (elnoTorLabSampleDTOWithUserTransaction != null) {
                    // The reply entity is stored with the request's local crop link, and Synced is
                    // not set in this method.
                    ElnoTorLabSampleDTO responseEntity = elnoTorLabSampleDTOWithUserTransaction.getEntity();
                    responseEntity.setElnoTor_id(elnoTorLabSampleDTO.getElnoTor_id());
                    saveEntities(ElnoTorLabSample.class, Arrays.asList(responseEntity));

                    EntityQueries.saveTransactions(userTransactionsList);
                }
            }
        }

        return elnoTorLabSampleDTOResponse;
    }

    /**
     * Pushes a crop expense with one transaction when online and both ElnoTorId and FarmerId are
     * positive. It returns the stored reply, or null.
     */
    public ElnoTorExpenseDTO saveElnoTorExpense(ElnoTorExpenseDTO elnoTorExpenseDTO, int localElnoTorExpenseId, String transactionName) {
        ElnoTorExpenseDTO elnoTorExpenseDTOResponse = null;

        if (ApiClient.isConnected() && elnoTorExpenseDTO != null) {
            if (elnoTorExpenseDTO.getElnoTorId() != null && elnoTorExpenseDTO.getElnoTorId() > 0 && elnoTorExpenseDTO.getFarmerId() != null && elnoTorExpenseDTO.getFarmerId() > 0) {
                UserTransactions userTransactions = UserTransactions.userTransactionOfLastInsert(appController2, localElnoTorExpenseId, "ElnoTorExpense");
                UserTransactionsDTO userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);

                ContentWithUserTransactionDTO<ElnoTorExpenseDTO> elnoTorExpenseDTOWithUserTransaction = new ContentWithUserTransactionDTO<>();
                elnoTorExpenseDTOWithUserTransaction.setEntity(elnoTorExpenseDTO);
                elnoTorExpenseDTOWithUserTransaction.setUserTransaction(userTransactionsDTO);

                com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionDTO<ElnoTorExpenseDTO>> elnoTorExpenseDTOWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionDTO<ElnoTorExpenseDTO>>() {
                };

                if (elnoTorExpenseDTO.getElnoTorExpenseId() != null && elnoTorExpenseDTO.getElnoTorExpenseId() > 0) {
                    elnoTorExpenseDTOWithUserTransaction = (ContentWithUserTransactionDTO<ElnoTorExpenseDTO>) pushContentWithBody(transactionName,elnoTorExpenseDTOWithUserTransaction, elnoTorExpenseDTOWithUserTransactionType);
                } else {
                    elnoTorExpenseDTOWithUserTransaction = (ContentWithUserTransactionDTO<ElnoTorExpenseDTO>) pushContent(transactionName,elnoTorExpenseDTOWithUserTransaction, elnoTorExpenseDTOWithUserTransactionType);
                }

                if (elnoTorExpenseDTOWithUserTransaction != null) {
                    elnoTorExpenseDTOResponse = elnoTorExpenseDTOWithUserTransaction.getEntity();
                    // The local farmer and crop links are copied from the request, so the saved
                    // expense keeps both relations.
                    elnoTorExpenseDTOResponse.setFarmer_id(elnoTorExpenseDTO.getFarmer_id());
                    elnoTorExpenseDTOResponse.setElnoTor_id(elnoTorExpenseDTO.getElnoTor_id());
                    saveEntities(ElnoTorExpense.class, Arrays.asList(elnoTorExpenseDTOResponse));

                    EntityQueries.saveTransaction(userTransactions);
                }
            }
        }
        return elnoTorExpenseDTOResponse;
    }

    /**
     * Pushes a farmer survey and returns the stored reply. It returns null when offline, when the
     * DTO or its FarmerId is null, when FarmerId is not positive, or when the push returns null.
     */
    public FarmerSurveyDTO saveFarmerSurvey(FarmerSurveyDTO farmerSurveyDTO, int localFarmerSurveyId) {
        FarmerSurveyDTO farmerSurveyDTOResponse;
        List<UserTransactionsDTO> userTransactionsDTOList;
        List<UserTransactions> userTransactionsList;

        String transactionName = appController2.getString(R.string.transaction_saveFarmerSurvey);

        farmerSurveyDTOResponse = null;
        if (!ApiClient.isConnected()) {
            return null;
        }

        if (farmerSurveyDTO == null || farmerSurveyDTO.getFarmerId() == null || farmerSurveyDTO.getFarmerId() <= 0) {
            return null;
        }
        userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localFarmerSurveyId, "FarmerSurvey");
        userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

        ContentWithUserTransactionListDTO<FarmerSurveyDTO> farmerSurveyDTOWithUserTransaction = new ContentWithUserTransactionListDTO<>();
        farmerSurveyDTOWithUserTransaction.setEntity(farmerSurveyDTO);
        farmerSurveyDTOWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

        com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<FarmerSurveyDTO>> farmerSurveyDTOWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<FarmerSurveyDTO>>() {
        };

        // A positive FarmerSurveyId picks pushContentListWithBody; otherwise pushContentList is
        // used.
        if (farmerSurveyDTO.getFarmerSurveyId() != null && farmerSurveyDTO.getFarmerSurveyId() > 0) {
            farmerSurveyDTOWithUserTransaction = (ContentWithUserTransactionListDTO<FarmerSurveyDTO>) pushContentListWithBody(transactionName,farmerSurveyDTOWithUserTransaction, farmerSurveyDTOWithUserTransactionType);
        } else {
            farmerSurveyDTOWithUserTransaction = (ContentWithUserTransactionListDTO<FarmerSurveyDTO>) pushContentList(transactionName,farmerSurveyDTOWithUserTransaction, farmerSurveyDTOWithUserTransactionType);
        }

        if (farmerSurveyDTOWithUserTransaction != null) {
            farmerSurveyDTOResponse = farmerSurveyDTOWithUserTransaction.getEntity();
            // The local Farmers_id comes from the request, so the stored survey keeps its local
            // farmer.
            farmerSurveyDTOResponse.setFarmers_id(farmerSurveyDTO.getFarmers_id());
            saveEntities(FarmerSurvey.class, Arrays.asList(farmerSurveyDTOResponse));
            EntityQueries.saveTransactions(userTransactionsList);
        }
        return farmerSurveyDTOResponse;
    }

    /**
     * Pushes a quality sample when online and ElnoTorId is positive, and returns the stored reply
     * or null. The DTO must be non-null because its ElnoTorId is read in the guard.
     */
    public ElnoTorQualitySampleDTO saveElnoTorQualitySample(ElnoTorQualitySampleDTO elnoTorQualitySampleDTO, int localElnoTorQualitySampleId, String transactionName) {
        ElnoTorQualitySampleDTO elnoTorQualitySampleDTOResponse = null;
        if (ApiClient.isConnected() && elnoTorQualitySampleDTO.getElnoTorId() != null && elnoTorQualitySampleDTO.getElnoTorId() > 0) {
            List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localElnoTorQualitySampleId, "ElnoTorQualitySample");
            List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

            ContentWithUserTransactionListDTO<ElnoTorQualitySampleDTO> elnoTorQualitySampleDTOWithUserTransaction = new ContentWithUserTransactionListDTO<>();
            elnoTorQualitySampleDTOWithUserTransaction.setEntity(elnoTorQualitySampleDTO);
            elnoTorQualitySampleDTOWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

            com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorQualitySampleDTO>> elnoTorQualitySampleDTOWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorQualitySampleDTO>>() {
            };

            // A positive ElnoTorQualitySampleId picks pushContentListWithBody; otherwise
            // pushContentList is used.
            if (elnoTorQualitySampleDTO.getElnoTorQualitySampleId() != null && elnoTorQualitySampleDTO.getElnoTorQualitySampleId() > 0) {
                elnoTorQualitySampleDTOWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorQualitySampleDTO>) pushContentListWithBody(transactionName,elnoTorQualitySampleDTOWithUserTransaction, elnoTorQualitySampleDTOWithUserTransactionType);
            } else {
                elnoTorQualitySampleDTOWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorQualitySampleDTO>) pushContentList(transactionName,elnoTorQualitySampleDTOWithUserTransaction, elnoTorQualitySampleDTOWithUserTransactionType);
            }

            if (elnoTorQualitySampleDTOWithUserTransaction != null) {
                elnoTorQualitySampleDTOResponse = elnoTorQualitySampleDTOWithUserTransaction.getEntity();
                elnoTorQualitySampleDTOResponse.setElnoTor_id(elnoTorQualitySampleDTO.getElnoTor_id());
                saveEntities(ElnoTorQualitySample.class, Arrays.asList(elnoTorQualitySampleDTOResponse));
                EntityQueries.saveTransactions(userTransactionsList);
            }
        }
        return elnoTorQualitySampleDTOResponse;
    }

    /**
     * Pushes a supplier when online and the DTO is non-null, with no server-id precondition. On a
     * reply it updates the existing local Suppliers row instead of saving the reply DTO, and it
     * returns the reply entity.
     */
    public SuppliersDTO saveSupplier(SuppliersDTO suppliersDTO, int localSupplierId) {
        String transactionName = appController2.getString(R.string.transaction_supplier);
        SuppliersDTO suppliersDTOResponse = null;
        if (ApiClient.isConnected() && suppliersDTO != null) {
            List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localSupplierId, "Suppliers");
            List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

            ContentWithUserTransactionListDTO<SuppliersDTO> suppliersDTOWithUserTransaction = new ContentWithUserTransactionListDTO<>();
            suppliersDTOWithUserTransaction.setEntity(suppliersDTO);
            suppliersDTOWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

            com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<SuppliersDTO>> suppliersDTOWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<SuppliersDTO>>() {
            };
            // A positive SupplierId picks pushContentListWithBody. A new supplier has 0 or null,
            // which are the values getUnsyncedSuppliers looks for.
            if (suppliersDTO.getSupplierId() != null && suppliersDTO.getSupplierId() > 0) {
                suppliersDTOWithUserTransaction = (ContentWithUserTransactionListDTO<SuppliersDTO>) pushContentListWithBody(transactionName, suppliersDTOWithUserTransaction, suppliersDTOWithUserTransactionType);
            } else {
                suppliersDTOWithUserTransaction = (ContentWithUserTransactionListDTO<SuppliersDTO>) pushContentList(transactionName, suppliersDTOWithUserTransaction, suppliersDTOWithUserTransactionType);
            }

            if (suppliersDTOWithUserTransaction != null) {
                suppliersDTO = suppliersDTOWithUserTransaction.getEntity();
                if (suppliersDTO != null) {
                    // Only ClientId, SupplierId and Synced are copied onto the local row found by
                    // its local id, so all other local fields are kept. If that row is not found,
                    // the update is skipped.
                    Suppliers s = EntityQueries.findSupplier(localSupplierId);
                    if (s != null) {
                        s.setClientId(suppliersDTO.getClientId());
                        s.setSupplierId(suppliersDTO.getSupplierId());
                        s.setSynced(true);
                        ContentEntityStore<Suppliers> supplierStore = new ContentEntityStore<>(EntityQueries.appController);
                        supplierStore.save(s);
                    }

                }
                // The reply entity is returned and the transactions are saved even when that
                // entity is null, as long as the wrapper itself was non-null.
                suppliersDTOResponse = suppliersDTO;
                EntityQueries.saveTransactions(userTransactionsList);
            }
        }
        return suppliersDTOResponse;
    }

    /**
     * Sends a user ledger together with an optional supplier ledger as one PaymentLedgerDTO,
     * through sendTransaction as a new record. It stores each ledger that comes back with a
     * positive server id and returns the reply. It returns null when the guard fails or no reply
     * arrives.
     */
    public PaymentLedgerDTO savePaymentLedger(PaymentLedgerDTO paymentLedgerDTO,
                                              int localSupplierLedgerId, int localUserLedgerId,
                                              String transactionName) {
        // Both parts are read before the guard because the guard tests them.
        SupplierLedgerDTO supplierLedgerDTO = paymentLedgerDTO.getSupplierLedgerDTO();
        UserLedgerDTO userLedgerDTO = paymentLedgerDTO.getUserLedgerDTO();

        PaymentLedgerDTO response = null;
        if (!(ApiClient.isConnected() && userLedgerDTO != null
                || userLedgerDTO != null && supplierLedgerDTO != null && supplierLedgerDTO.getSupplierId() > 0)) {
            return null;
        }

        // This flag stays true when there is no supplier ledger; it only matters inside the branch
        // below.
        boolean resendSupplierLedger = true;
        ArrayList<UserTransactions> transactionList = new ArrayList<>();
        if (supplierLedgerDTO != null) {
            // The supplier ledger transaction is attached when the ledger has no local harvest
            // link. It is also attached when both the local harvest link and the harvest's server
            // id are positive. For example, ElnoTorHarvest_Id = 5 with ElnoTorHarvestId =
            // null leaves it out.
            resendSupplierLedger = supplierLedgerDTO.getElnoTorHarvest_Id() == null ||
                    (supplierLedgerDTO.getElnoTorHarvest_Id() != null &&
                            supplierLedgerDTO.getElnoTorHarvest_Id() > 0 &&
                            supplierLedgerDTO.getElnoTorHarvestId() != null &&
                            supplierLedgerDTO.getElnoTorHarvestId() > 0);
            if (resendSupplierLedger) {
                // The supplier ledger transaction goes into the list first, before the user ledger
                // transaction.
                UserTransactions tr = UserTransactions.userTransactionOfLastInsert(appController2, localSupplierLedgerId, "SupplierLedger");
                transactionList.add(tr);
            }
        }
        // The user ledger transaction is added in all cases past the guard, with or without a
        // supplier ledger.
        UserTransactions tr = UserTransactions.userTransactionOfLastInsert(appController2, localUserLedgerId, "UserLedger");
        transactionList.add(tr);
        List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(transactionList);

        ContentWithUserTransactionListDTO<PaymentLedgerDTO> paymentLedgerWithUserTransaction = new ContentWithUserTransactionListDTO<PaymentLedgerDTO>();
        paymentLedgerWithUserTransaction.setEntity(paymentLedgerDTO);
        paymentLedgerWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

        com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<PaymentLedgerDTO>> typLedgerTrans = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<PaymentLedgerDTO>>() {
        };

        // isNew is true, so sendNew is used whatever ids the ledgers already hold.
        ContentWithUserTransactionListDTO<?> result = sendTransaction(transactionName, serializeTransaction(paymentLedgerWithUserTransaction), true, typLedgerTrans);
        if (result != null) {
            paymentLedgerDTO = (PaymentLedgerDTO) result.getEntity();
            SupplierLedgerDTO responseSupplierLedgerDTO = paymentLedgerDTO.getSupplierLedgerDTO();
            if (responseSupplierLedgerDTO != null) {
                if (responseSupplierLedgerDTO.getSupplierLedgerId() != null && responseSupplierLedgerDTO.getSupplierLedgerId() > 0) {
                    responseSupplierLedgerDTO.setSynced(true);
                    // The local links Supplier_Id, UserLedger_id and ElnoTorHarvest_Id come
                    // from the request DTO. They are written onto the reply before saving so the
                    // local relations survive the overwrite.
                    if (supplierLedgerDTO != null) {
                        responseSupplierLedgerDTO.setSupplier_Id(supplierLedgerDTO.getSupplier_Id());
                        responseSupplierLedgerDTO.setUserLedger_id(supplierLedgerDTO.getUserLedger_id());
                        responseSupplierLedgerDTO.setElnoTorHarvest_Id(supplierLedgerDTO.getElnoTorHarvest_Id());
                    }
                    saveEntities(SupplierLedger.class, Arrays.asList(responseSupplierLedgerDTO));
                }
            }
            // The reply's user ledger is stored as returned, with Synced set. Unlike the supplier
            // ledger, no local links are copied onto it.
            userLedgerDTO = paymentLedgerDTO.getUserLedgerDTO();
            if (userLedgerDTO != null) {
                if (userLedgerDTO.getUserLedgerId() != null && userLedgerDTO.getUserLedgerId() > 0) {
                    userLedgerDTO.setSynced(true);
                    saveEntities(UserLedger.class, Arrays.asList(userLedgerDTO));
                }
            }

            // All sent transactions are saved once a reply arrives, even when neither ledger in
            // the reply had a positive id.
            for (UserTransactions userTransactions : transactionList) {
                EntityQueries.saveTransaction(userTransactions);
            }

            response = paymentLedgerDTO;
        }

        return response;
    }

    /**
     * Sends one serialized wrapper and returns the parsed reply, or null when offline. isNew picks
     * ApiClient.sendNew, otherwise sendUpdate. Only the transaction_saveElnoTorNew transaction
     * checks the reply status; every other transaction returns whatever ApiClient.getResult
     * yields.
     */
    public final ContentWithUserTransactionListDTO<?> sendTransaction(String transactionName, String json, boolean isNew, ParameterizedType cwutlType) {
        ContentWithUserTransactionListDTO<?> response = null;

        if (ApiClient.isConnected()) {
            // The two ApiClient calls take the json and the type in opposite order: sendNew gets
            // the type before the json, and sendUpdate gets the json before the type.
            HashMap<String, Object> hashMap = isNew
                    ? ApiClient.sendNew(transactionName, cwutlType, json, Boolean.FALSE)
                    : ApiClient.sendUpdate(transactionName, json, cwutlType, Boolean.FALSE);

            if (transactionName.equals(appController2.getString(R.string.transaction_saveElnoTorNew))) {
                // On failure, error codes other than SMF_INACTIVE and SMF_NOT_EXIST leave response
                // null, which saveElnoTor reports as false.
                if (ApiClient.isSuccessful(hashMap)) {
                    response = (ContentWithUserTransactionListDTO<?>) ApiClient.getResult(hashMap);
                } else {
                    // the server reports the crop inactive or missing: deactivate the sent crop
                    // and lower the farmer's active plot count
                    if ((ApiClient.getErrorCode(hashMap).equalsIgnoreCase("SMF_INACTIVE"))
                            ||
                            (ApiClient.getErrorCode(hashMap).equalsIgnoreCase("SMF_NOT_EXIST"))) {
                        try {
                            // For those two codes the request json is parsed back and returned as
                            // the reply, so the caller receives its own request with Active
                            // switched off. saveElnoTor then stores that as a synced crop.
                            response = (ContentWithUserTransactionListDTO<?>) LoganSquare.parse(json, cwutlType);
                        } catch (IOException e) {
                            // response is still null at this point, so a parse failure returns
                            // null.
                            return response;
                        }
                        // Only a crop that was sent as active is switched off, so the plot count
                        // is lowered at most once per call.
                        if (((ElnoTorDTO) response.getEntity()).getActive()) {
                            ((ElnoTorDTO) response.getEntity()).setActive(false);
                            // The farmer is found by the local Farmer_id carried in the echoed
                            // request.
                            Farmers farmer = EntityQueries.findFarmerRecord(((ElnoTorDTO) response.getEntity()).getFarmer_id());
                            // For example, ActivePlotCount 3 becomes 2 and the farmer is saved; at
                            // 0, both the count and the stored farmer are left unchanged.
                            if (farmer.getActivePlotCount() > 0) {
                                farmer.setActivePlotCount(farmer.getActivePlotCount() - 1);
                                ContentEntityStore<Farmers> farmerStore = new ContentEntityStore<>(EntityQueries.appController);
                                farmerStore.save(farmer);
                            }
                        }
                    }
                }
            } else {
                response = (ContentWithUserTransactionListDTO<?>) ApiClient.getResult(hashMap);
            }
        }

        return response;
    }

    /**
     * Serializes a wrapper with LoganSquare using a wildcard wrapper type. On IOException the
     * value assigned before the try is returned, and the caller sends it as is.
     */
    public final String serializeTransaction(ContentWithUserTransactionListDTO<?> instance) {
        String skip = "";
        ParameterizedType cwutlType = new ParameterizedType<ContentWithUserTransactionListDTO<?>>() {
        };
        try {
            skip = LoganSquare.serialize(instance, cwutlType);
        } catch (IOException ex) {
        }
        return skip;
    }

    /**
     * Pushes a harvest when online and ElnoTorId is positive, picking pushContentListWithBody when
     * ElnoTorHarvestId is positive. It returns the stored reply, or null.
     */
    public ElnoTorHarvestDTO saveElnoTorHarvest(ElnoTorHarvestDTO elnoTorHarvestDTO, int localElnoTorHarvestId) {
        String transactionName = appController2.getString(R.string.transaction_saveElnoTorHarvest);
        ElnoTorHarvestDTO elnoTorHarvestDTOResponse = null;
        if (ApiClient.isConnected()) {
            if (elnoTorHarvestDTO.getElnoTorId() != null && elnoTorHarvestDTO.getElnoTorId() > 0) {
                List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localElnoTorHarvestId, "ElnoTorHarvests");
                List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

                ContentWithUserTransactionListDTO<ElnoTorHarvestDTO> elnoTorHarvestDTOWithUserTransaction = new ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>();
                elnoTorHarvestDTOWithUserTransaction.setEntity(elnoTorHarvestDTO);
                elnoTorHarvestDTOWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

                com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>> elnoTorHarvestDTOWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>>() {
                };

                if (elnoTorHarvestDTO.getElnoTorHarvestId() != null && elnoTorHarvestDTO.getElnoTorHarvestId() > 0) {
                    elnoTorHarvestDTOWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>) pushContentListWithBody(transactionName,elnoTorHarvestDTOWithUserTransaction, elnoTorHarvestDTOWithUserTransactionType);
                } else {
                    elnoTorHarvestDTOWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>) pushContentList(transactionName,elnoTorHarvestDTOWithUserTransaction, elnoTorHarvestDTOWithUserTransactionType);
                }

                if (elnoTorHarvestDTOWithUserTransaction != null) {
                    elnoTorHarvestDTOResponse = elnoTorHarvestDTOWithUserTransaction.getEntity();
                    // The local crop link and both LocationId and Location_id come from the
                    // request, so the saved harvest keeps the location that was sent.
                    elnoTorHarvestDTOResponse.setElnoTor_id(elnoTorHarvestDTO.getElnoTor_id());
                    elnoTorHarvestDTOResponse.setLocationId(elnoTorHarvestDTO.getLocationId());
                    elnoTorHarvestDTOResponse.setLocation_id(elnoTorHarvestDTO.getLocation_id());
                    elnoTorHarvestDTOResponse.setSynced(true);
                    saveEntities(ElnoTorHarvests.class, Arrays.asList(elnoTorHarvestDTOResponse));
                    EntityQueries.saveTransactions(userTransactionsList);
                }
            }
        }
        return elnoTorHarvestDTOResponse;
    }

    /**
     * Pushes a crop application when online and the crop has a positive server id.
     * localElnoTorActivityId selects the ElnoTorApplications transactions.
     */
    public ElnoTorApplicationsDTO saveElnoTorApplication(ElnoTorApplicationsDTO elnoTorApplicationsDTO, int localElnoTorActivityId) {
        if (ApiClient.isConnected() && elnoTorApplicationsDTO != null) {
            if (elnoTorApplicationsDTO != null && elnoTorApplicationsDTO.getElnoTorId() != null && elnoTorApplicationsDTO.getElnoTorId() > 0) {
                String transactionName = appController2.getString(R.string.transaction_saveElnoTorApplication);
                List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localElnoTorActivityId, "ElnoTorApplications");
                List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

                ContentWithUserTransactionListDTO<ElnoTorApplicationsDTO> elnoTorApplicationWithUserTransaction = new ContentWithUserTransactionListDTO<>();
                elnoTorApplicationWithUserTransaction.setEntity(elnoTorApplicationsDTO);
                elnoTorApplicationWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

                com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorApplicationsDTO>> farmerApplicationCwutlType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorApplicationsDTO>>() {
                };

                if (elnoTorApplicationsDTO.getElnoTorApplicationId() != null && elnoTorApplicationsDTO.getElnoTorApplicationId() > 0) {
                    elnoTorApplicationWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorApplicationsDTO>) pushContentListWithBody(transactionName,elnoTorApplicationWithUserTransaction, farmerApplicationCwutlType);
                } else {
                    elnoTorApplicationWithUserTransaction = (ContentWithUserTransactionListDTO<ElnoTorApplicationsDTO>) pushContentList(transactionName,elnoTorApplicationWithUserTransaction, farmerApplicationCwutlType);
                }

                if (elnoTorApplicationWithUserTransaction != null) {
                    // The reply is stored with the request's local crop link; the method returns
                    // the argument, not this reply.
                    ElnoTorApplicationsDTO responseEntity = elnoTorApplicationWithUserTransaction.getEntity();
                    responseEntity.setElnoTor_id(elnoTorApplicationsDTO.getElnoTor_id());
                    saveEntities(ElnoTorApplications.class, Arrays.asList(responseEntity));
                    EntityQueries.saveTransactions(userTransactionsList);
                }
            }
        }
        return elnoTorApplicationsDTO;
    }

    /**
     * Requires a ElnoTorId but, unlike the other pushes, does not require it to be positive.
     * Alerts always go through pushContentList.
     */
    public AlertsDTO saveAlert(AlertsDTO alertsDTO, int localAlertId, String transactionName) {
        // Only a null ElnoTorId blocks the push, so a DTO with ElnoTorId 0 is still sent.
        if (ApiClient.isConnected() && alertsDTO.getElnoTorId() != null) {
            List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localAlertId, "Alerts");
            List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

            ContentWithUserTransactionListDTO<AlertsDTO> alertWithUserTransaction = new ContentWithUserTransactionListDTO<>();
            alertWithUserTransaction.setEntity(alertsDTO);
            alertWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

            com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<AlertsDTO>> alertWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<AlertsDTO>>() {
            };

            alertWithUserTransaction = (ContentWithUserTransactionListDTO<AlertsDTO>) pushContentList(transactionName,alertWithUserTransaction, alertWithUserTransactionType);
            if (alertWithUserTransaction != null) { // the alert was pushed to the server, which returns the alert dto
                AlertsDTO responseEntity = alertWithUserTransaction.getEntity();
                // The local crop, farmer and alert ids come from the request, so the stored alert
                // keeps its local relations and id.
                responseEntity.setElnoTor_id(alertsDTO.getElnoTor_id());
                responseEntity.setFarmer_id(alertsDTO.getFarmer_id());
                responseEntity.setAlert_id(alertsDTO.getAlert_id());
                saveEntities(Alerts.class, Arrays.asList(responseEntity)); // updates
                EntityQueries.saveTransactions(userTransactionsList); // updates user transaction
            }
        }
        // Returns the argument whether or not the push succeeded.
        return alertsDTO;
    }

    /**
     * Pushes an issue action when online, with no server-id precondition. It returns the reply
     * marked Synced after storing it, or null when offline or when the push returns null.
     */
    public IssueActionDTO saveIssueAction(IssueActionDTO issueActionDTO, int localIssueActionId, String transactionName) {
        if (ApiClient.isConnected()) {
            // The transactions are looked up under the table name IssueActions.
            List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localIssueActionId, "IssueActions");
            List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

            ContentWithUserTransactionListDTO<IssueActionDTO> issueActionWithUserTransaction = new ContentWithUserTransactionListDTO<>();
            issueActionWithUserTransaction.setEntity(issueActionDTO);
            issueActionWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

            com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<IssueActionDTO>> issueActionWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<IssueActionDTO>>() {
            };

            // A positive IssueActionId picks pushContentListWithBody; otherwise pushContentList is
            // used.
            if (issueActionDTO.getIssueActionId() != null && issueActionDTO.getIssueActionId() > 0)
                issueActionWithUserTransaction = (ContentWithUserTransactionListDTO<IssueActionDTO>) pushContentListWithBody(transactionName,issueActionWithUserTransaction, issueActionWithUserTransactionType);
            else
                issueActionWithUserTransaction = (ContentWithUserTransactionListDTO<IssueActionDTO>) pushContentList(transactionName,issueActionWithUserTransaction, issueActionWithUserTransactionType);

            if (issueActionWithUserTransaction != null) {
                issueActionDTO = issueActionWithUserTransaction.getEntity();
                issueActionDTO.setSynced(true);
                // No local keys are copied from the request, so the stored row holds what the
                // server returned, plus Synced.
                saveEntities(IssueAction.class, Arrays.asList(issueActionDTO));
                EntityQueries.saveTransactions(userTransactionsList);
                return issueActionDTO;
            }
        }
        return null;
    }

    /**
     * Pushes a crop together with its land transactions and reports success as a boolean. It
     * returns false for a null DTO, when offline, when FarmerId is null or not positive, when
     * sendTransaction returns null, or when anything inside throws.
     */
    public boolean saveElnoTor(ElnoTorDTO newElnoTorDTO, int localElnoTorActivityId) {
        ElnoTorDTO elnoTorDTO = newElnoTorDTO;
        try {
            if ((elnoTorDTO != null) &&
                    ApiClient.isConnected() &&
                    (elnoTorDTO.getFarmerId() != null && elnoTorDTO.getFarmerId() > 0)) {
                // This transaction name is the one whose status and error codes sendTransaction
                // checks, for updated crops as well as new ones.
                String transactionName = appController2.getString(R.string.transaction_saveElnoTorNew);
                ArrayList<UserTransactions> userTransactionsArrayList = new ArrayList<UserTransactions>();
                // localElnoTorActivityId is used as the local farmer crop id here. The same id
                // also selects the Lands transactions below.
                List<UserTransactions> elnoTorUserTransactions = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localElnoTorActivityId, "FarmerCrops");
                // Land transactions are placed ahead of the crop transactions in the sent list,
                // and a null or empty land list is skipped.
                List<UserTransactions> landUserTransactions = EntityQueries.loadTransactionsByType(localElnoTorActivityId, "Lands");
                if (landUserTransactions != null && !landUserTransactions.isEmpty()) {
                    userTransactionsArrayList.addAll(landUserTransactions);
                }
                userTransactionsArrayList.addAll(elnoTorUserTransactions);
                List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsArrayList);

                ContentWithUserTransactionListDTO<ElnoTorDTO> elnoTorDTOWithUserTransactions = new ContentWithUserTransactionListDTO<ElnoTorDTO>();
                elnoTorDTOWithUserTransactions.setEntity(elnoTorDTO);
                elnoTorDTOWithUserTransactions.setUserTransactionList(userTransactionsDTOList);

                com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorDTO>> typDto = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorDTO>>() {
                };

                ContentWithUserTransactionListDTO<?> result = null;


                // A positive server ElnoTorId means the crop is already on the server and goes
                // through sendUpdate. Otherwise it is sent as new.
                if (elnoTorDTO.getElnoTorId() != null && elnoTorDTO.getElnoTorId() > 0) {
                    result = sendTransaction(transactionName, serializeTransaction(elnoTorDTOWithUserTransactions), false, typDto);
                } else {
                    result = sendTransaction(transactionName, serializeTransaction(elnoTorDTOWithUserTransactions), true, typDto);
                }

                // A null result covers being offline, other server errors and parse failures in
                // sendTransaction.
                if (result == null) {
                    return false;
                }

                // After an SMF_INACTIVE or SMF_NOT_EXIST reply, this entity is the request itself
                // with Active false, and it is stored as synced like a normal reply.
                ElnoTorDTO resultEntity = (ElnoTorDTO) result.getEntity();
                resultEntity.setSynced(true);
                resultEntity.setFarmer_id(elnoTorDTO.getFarmer_id());
                resultEntity.setAssigned(elnoTorDTO.getAssigned());
                // The reply is stored as FarmerCrops with the request's local farmer link and
                // Assigned value.
                saveEntities(FarmerCrops.class, Arrays.asList(resultEntity));


                // Each transaction, land ones included, is saved one by one after the crop is
                // stored.
                for (UserTransactions transaction : userTransactionsArrayList) {
                    EntityQueries.saveTransaction(transaction);
                }

                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Sends a batch of payment-on-request entries in one sendNew call and stores the ledger and
     * delivery replies. It returns null when offline or when the list is null. Otherwise it
     * returns a list of reply entities, which is empty when the connection drops before sending or
     * the reply has no entity list. The pending lists carry local links from the request side to
     * the reply loop, which matches entries by clientId.
     */
    public List<PaymentLedgerOnRequestDTO> savePaymentLedgersOnRequest(List<PaymentLedgerOnRequestDTO> paymentLedgerOnRequestDTOList) {
        List<PaymentLedgerOnRequestDTO> paymentLedgerOnRequestDTOResponse = null;
        ContentListWithUserTransactionListDTO<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>> responseContent;

        if (ApiClient.isConnected() && paymentLedgerOnRequestDTOList != null) {
            paymentLedgerOnRequestDTOResponse = new ArrayList<>();
            // Clearing first keeps entries of an earlier batch from matching replies of this one.
            pendingDisbursementDeliveries.clear();
            pendingSupplierLedgers.clear();
            pendingUserTransactions.clear();

            SupplierLedgerDTO supplierLedgerDTO;
            UserLedgerDTO userLedgerDTO;
            DisbursementDeliveryDTO disbursementDeliveryDTO;

            ArrayList<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>> instances = new ArrayList<>();

            for (PaymentLedgerOnRequestDTO payLedgerOnRequestDTO : paymentLedgerOnRequestDTOList) {
                supplierLedgerDTO = payLedgerOnRequestDTO.getSupplierLedgerDTO();
                disbursementDeliveryDTO = payLedgerOnRequestDTO.getDisbursementDeliveryDTO();

                // Each entry's delivery is recorded before the validity test, so skipped entries
                // also appear in the delivery list.
                pendingDisbursementDeliveries.add(disbursementDeliveryDTO);

                userLedgerDTO = payLedgerOnRequestDTO.getUserLedgerDTO();

                // An entry is skipped exactly when its user ledger is null. Entries with a user
                // ledger are sent, with or without a supplier ledger.
                if (userLedgerDTO == null && (userLedgerDTO == null || supplierLedgerDTO == null || supplierLedgerDTO.getSupplierId() <= 0)) {
                    // not valid object
                    // do nothing
                } else {
                    // valid object / send to server
                    List<UserTransactions> transactionsForLedger = new ArrayList<>();
                    if (supplierLedgerDTO != null) {
                        // The supplier ledger transaction is found through the entry's local
                        // supplier ledger id.
                        UserTransactions supplierLedgerUserTransactions = UserTransactions.userTransactionOfLastInsert(appController2, supplierLedgerDTO.getSupplierLedgerLocal_Id(), "SupplierLedger");
                        pendingSupplierLedgers.add(supplierLedgerDTO);
                        transactionsForLedger.add(supplierLedgerUserTransactions);
                        pendingUserTransactions.add(supplierLedgerUserTransactions);
                    }

                    UserTransactions userLedgerUserTransactions = UserTransactions.userTransactionOfLastInsert(appController2, userLedgerDTO.getUserLedgerLocal_Id(), "UserLedger");
                    transactionsForLedger.add(userLedgerUserTransactions);
                    pendingUserTransactions.add(userLedgerUserTransactions);

                    // The delivery transaction is read under DisbursementDeliveryRequest, so each
                    // wrapper's list is ordered supplier ledger, user ledger, delivery.
                    UserTransactions disbursementLedgerUserTransactions = UserTransactions.userTransactionOfLastInsert(appController2, disbursementDeliveryDTO.getDisbursementDeliveryLocal_Id(), "DisbursementDeliveryRequest");
                    transactionsForLedger.add(disbursementLedgerUserTransactions);
                    pendingUserTransactions.add(disbursementLedgerUserTransactions);

                    List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(transactionsForLedger);

                    ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO> paymentLedgerOnRequestDTOWithUserTransactions = new ContentWithUserTransactionListDTO<>();
                    paymentLedgerOnRequestDTOWithUserTransactions.setEntity(payLedgerOnRequestDTO);
                    paymentLedgerOnRequestDTOWithUserTransactions.setUserTransactionList(userTransactionsDTO);
                    // Only valid entries are wrapped, so the batch can be shorter than the input
                    // list.
                    instances.add(paymentLedgerOnRequestDTOWithUserTransactions);
                }
            }

            ContentListWithUserTransactionListDTO<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>> paymentLedgerDTOWithUserTransactionList = new ContentListWithUserTransactionListDTO<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>>();
            paymentLedgerDTOWithUserTransactionList.setEntityList(instances);

            ParameterizedType<ContentListWithUserTransactionListDTO<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>>> typ1 = new ParameterizedType<ContentListWithUserTransactionListDTO<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>>>() {
            };
            // The transaction name string serves as the url passed to sendNew.
            String url = appController2.getString(R.string.transaction_paymentLedgerOnRequest);
            // On IOException the json stays empty.
            String json = "";
            try {
                json = LoganSquare.serialize(paymentLedgerDTOWithUserTransactionList, typ1);

            } catch (IOException e) {

            }

            // Connectivity is checked again right before sending. If it has dropped, nothing is
            // stored, no transactions are saved and the empty result list is returned.
            if (ApiClient.isConnected()) {
                HashMap<String, Object> hashMap = ApiClient.sendNew(url, typ1, json, Boolean.FALSE);
                // The reply is taken from ApiClient.getResult without an isSuccessful check.
                responseContent = (ContentListWithUserTransactionListDTO<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>>) ApiClient.getResult(hashMap);
            } else
                responseContent = null;

            if (responseContent != null && responseContent.getEntityList() !=null) {
                for (int i = 0; i < responseContent.getEntityList().size(); i++) {
                    if(responseContent.getEntityList().get(i)!=null) {
                        PaymentLedgerOnRequestDTO payLedgerOnRequestDTO = responseContent.getEntityList().get(i).getEntity();
                        paymentLedgerOnRequestDTOResponse.add(payLedgerOnRequestDTO);

                        if (payLedgerOnRequestDTO != null) {
                            supplierLedgerDTO = payLedgerOnRequestDTO.getSupplierLedgerDTO();
                            if (pendingSupplierLedgers != null) {
                                SupplierLedgerDTO pliSup = null;
                                // A linear search for the first pending ledger with the same
                                // clientId; a batch of n sent ledgers costs up to n comparisons
                                // for each reply entry.
                                for (SupplierLedgerDTO sup : pendingSupplierLedgers)
                                    if (sup != null && supplierLedgerDTO != null && sup.getClientId().equals(supplierLedgerDTO.getClientId())) {
                                        pliSup = sup;
                                        break;
                                    }
                                if (pliSup != null) {
                                    // Only a reply ledger with a positive server id is stored,
                                    // with Supplier_Id and UserLedger_id taken from the matched
                                    // request. ElnoTorHarvest_Id is not copied here, unlike in
                                    // savePaymentLedger.
                                    if (supplierLedgerDTO != null && supplierLedgerDTO.getSupplierLedgerId() != null && supplierLedgerDTO.getSupplierLedgerId() > 0) {
                                        supplierLedgerDTO.setSynced(true);
                                        supplierLedgerDTO.setSupplier_Id(pliSup.getSupplier_Id());
                                        supplierLedgerDTO.setUserLedger_id(pliSup.getUserLedger_id());
                                        saveEntities(SupplierLedger.class, Arrays.asList(supplierLedgerDTO));
                                    }
                                }
                            }

                            userLedgerDTO = payLedgerOnRequestDTO.getUserLedgerDTO();
                            if (userLedgerDTO != null) {
                                if (userLedgerDTO.getUserLedgerId() != null && userLedgerDTO.getUserLedgerId() > 0) {
                                    userLedgerDTO.setSynced(true);
                                    // The user ledger is stored as returned with Synced set; no
                                    // pending match is needed because no local link is copied onto
                                    // it.
                                    saveEntities(UserLedger.class, Arrays.asList(userLedgerDTO));
                                }
                            }

                            disbursementDeliveryDTO = payLedgerOnRequestDTO.getDisbursementDeliveryDTO();
                            DisbursementDeliveryDTO liDel = null;
                            if (pendingDisbursementDeliveries != null) {
                                for (DisbursementDeliveryDTO del : pendingDisbursementDeliveries)
                                    if (del != null && del.getClientId().equals(disbursementDeliveryDTO.getClientId())) {
                                        liDel = del;
                                        break;
                                    }
                                if (liDel != null) {
                                    // A delivery is stored whenever its server id is non-null,
                                    // including 0, while the ledgers require a positive id.
                                    if (disbursementDeliveryDTO != null && disbursementDeliveryDTO.getDisbursementDeliveryId() != null) {
                                        disbursementDeliveryDTO.setSynced(true);
                                        disbursementDeliveryDTO.setSupplierLedger_id(liDel.getSupplierLedger_id());
                                        disbursementDeliveryDTO.setUserLedger_id(liDel.getUserLedger_id());
                                        saveEntities(DisbursementDelivery.class, Arrays.asList(disbursementDeliveryDTO));
                                    }
                                }
                            }
                        }
                    }
                }
                // All collected transactions are saved once the reply has an entity list,
                // whichever entries were actually stored.
                for (UserTransactions userTransactions : pendingUserTransactions) {
                    EntityQueries.saveTransaction(userTransactions);
                }
            }
        }
        return paymentLedgerOnRequestDTOResponse;
    }

    /**
     * Pushes a disbursement request when online and SupplierId is positive. It returns the reply
     * marked Synced after storing it, or null.
     */
    public DisbursementRequestDTO saveDisbursementRequest(DisbursementRequestDTO disbursementRequestDTO, int localDisbursementRequestId) {
        String transactionName = appController2.getString(R.string.transaction_disbursementRequest);

        DisbursementRequestDTO disbursementRequestDTOResponse = null;
        if (ApiClient.isConnected()) {
            if (disbursementRequestDTO != null && disbursementRequestDTO.getSupplierId() != null && disbursementRequestDTO.getSupplierId() > 0) {
                List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localDisbursementRequestId, "DisbursementRequest");
                List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

                ContentWithUserTransactionListDTO<DisbursementRequestDTO> disbursementRequestDTOWithUserTransaction = new ContentWithUserTransactionListDTO<DisbursementRequestDTO>();
                disbursementRequestDTOWithUserTransaction.setEntity(disbursementRequestDTO);
                disbursementRequestDTOWithUserTransaction.setUserTransactionList(userTransactionsDTOList);

                com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<DisbursementRequestDTO>> disbursementRequestDTOWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<DisbursementRequestDTO>>() {
                };

                // A positive DisbursementRequestId picks pushContentListWithBody. New requests
                // have 0 or null, which are the values getUnsyncedDisbursementRequests looks for.
                if (disbursementRequestDTO.getDisbursementRequestId() != null && disbursementRequestDTO.getDisbursementRequestId() > 0) {
                    disbursementRequestDTOWithUserTransaction = (ContentWithUserTransactionListDTO<DisbursementRequestDTO>) pushContentListWithBody(transactionName,disbursementRequestDTOWithUserTransaction, disbursementRequestDTOWithUserTransactionType);
                } else {
                    disbursementRequestDTOWithUserTransaction = (ContentWithUserTransactionListDTO<DisbursementRequestDTO>) pushContentList(transactionName,disbursementRequestDTOWithUserTransaction, disbursementRequestDTOWithUserTransactionType);
                }

                if (disbursementRequestDTOWithUserTransaction != null) {
                    disbursementRequestDTO = disbursementRequestDTOWithUserTransaction.getEntity();
                    // No local keys are copied from the request before storing.
                    disbursementRequestDTO.setSynced(true);
                    disbursementRequestDTOResponse = disbursementRequestDTO;
                    saveEntities(DisbursementRequest.class, Arrays.asList(disbursementRequestDTO));
                    EntityQueries.saveTransactions(userTransactionsList);
                }
            }
        }
        return disbursementRequestDTOResponse;
    }

    /**
     * Pushes a location with one transaction when online. It returns the stored reply entity after
     * a successful push, and the argument otherwise.
     */
    public LocationMasterDTO saveLocationMaster(LocationMasterDTO locationMasterDTO, int localLocationMasterId, String transactionName) {
        if (ApiClient.isConnected()) {

            UserTransactions userTransactions = UserTransactions.userTransactionOfLastInsert(appController2, localLocationMasterId, "LocationMaster");
            UserTransactionsDTO userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionDTO<LocationMasterDTO> locationMasterDTOWithUserTransaction = new ContentWithUserTransactionDTO<>();

            locationMasterDTOWithUserTransaction.setEntity(locationMasterDTO);
            locationMasterDTOWithUserTransaction.setUserTransaction(userTransactionsDTO);

            com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionDTO<LocationMasterDTO>> locationMasterDTOWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionDTO<LocationMasterDTO>>() {
            };

            // A positive LocationId picks pushContentWithBody; otherwise pushContent is used.
            if (locationMasterDTO.getLocationId() != null && locationMasterDTO.getLocationId() > 0) {
                locationMasterDTOWithUserTransaction = (ContentWithUserTransactionDTO<LocationMasterDTO>) pushContentWithBody(transactionName,locationMasterDTOWithUserTransaction, locationMasterDTOWithUserTransactionType);
            } else {
                locationMasterDTOWithUserTransaction = (ContentWithUserTransactionDTO<LocationMasterDTO>) pushContent(transactionName,locationMasterDTOWithUserTransaction, locationMasterDTOWithUserTransactionType);
            }

            if (locationMasterDTOWithUserTransaction != null) {
                locationMasterDTO = locationMasterDTOWithUserTransaction.getEntity();
                // The reply is stored as returned, and Synced is not set in this method.
                saveEntities(LocationMaster.class, Arrays.asList(locationMasterDTO));
                EntityQueries.saveTransaction(userTransactions);
            }
        }
        return locationMasterDTO;
    }

    /**
     * New schedules use transaction_harvestSchedule. Schedules that already have a positive server
     * id use transaction_saveElnoTorHarvestSchedule, and the same id test then picks the push
     * method.
     */
    public ElnoTorHarvestScheduleDTO saveElnoTorHarvestSchedule(ElnoTorHarvestScheduleDTO elnoTorHarvestScheduleDTO, int localElnoTorHarvestScheduleId) {
        String transactionName;
        if (ApiClient.isConnected()) {
            if (elnoTorHarvestScheduleDTO.getElnoTorId() != null && elnoTorHarvestScheduleDTO.getElnoTorId() > 0) {

                if (elnoTorHarvestScheduleDTO.getElnoTorHarvestScheduleId() != null && elnoTorHarvestScheduleDTO.getElnoTorHarvestScheduleId() >0){
                    transactionName = appController2.getString(R.string.transaction_saveElnoTorHarvestSchedule);
                }
                else {
                    transactionName = appController2.getString(R.string.transaction_harvestSchedule);
                }
                List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localElnoTorHarvestScheduleId, "ElnoTorHarvestSchedule");
                List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

                ContentWithUserTransactionListDTO<ElnoTorHarvestScheduleDTO> elnoTorHarvestScheduleWithUserTransactions = new ContentWithUserTransactionListDTO<>();

                elnoTorHarvestScheduleWithUserTransactions.setEntity(elnoTorHarvestScheduleDTO);
                elnoTorHarvestScheduleWithUserTransactions.setUserTransactionList(userTransactionsDTOList);

                com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestScheduleDTO>> elnoTorHarvestScheduleWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestScheduleDTO>>() {
                };

                if (elnoTorHarvestScheduleDTO.getElnoTorHarvestScheduleId() != null && elnoTorHarvestScheduleDTO.getElnoTorHarvestScheduleId() > 0) {
                    elnoTorHarvestScheduleWithUserTransactions = (ContentWithUserTransactionListDTO<ElnoTorHarvestScheduleDTO>) pushContentListWithBody(transactionName,elnoTorHarvestScheduleWithUserTransactions, elnoTorHarvestScheduleWithUserTransactionType);
                } else {
                    elnoTorHarvestScheduleWithUserTransactions = (ContentWithUserTransactionListDTO<ElnoTorHarvestScheduleDTO>) pushContentList(transactionName,elnoTorHarvestScheduleWithUserTransactions, elnoTorHarvestScheduleWithUserTransactionType);
                }

                if (elnoTorHarvestScheduleWithUserTransactions != null) { // the record was pushed to the server, which returns the schedule dto

                    ElnoTorHarvestScheduleDTO responseEntity = elnoTorHarvestScheduleWithUserTransactions.getEntity();
                    // The local crop link and schedule name are copied only when the reply entity
                    // exists and the request has a local crop id; otherwise the entity is stored
                    // as returned.
                    if(responseEntity != null && elnoTorHarvestScheduleDTO.getElnoTor_id() != null) {
                        responseEntity.setElnoTor_id(elnoTorHarvestScheduleDTO.getElnoTor_id());
                        responseEntity.setHarvestScheduleName(elnoTorHarvestScheduleDTO.getHarvestScheduleName());
                    }
                    saveEntities(ElnoTorHarvestSchedule.class, Arrays.asList(responseEntity));
                    EntityQueries.saveTransactions(userTransactionsList);
                }
            }
        }
        // Returns the argument, not the stored reply.
        return elnoTorHarvestScheduleDTO;
    }

    /**
     * Active result rows of one local lab sample, selected by ElnoTorLabSample_id with Active =
     * 1.
     */
    public List<ElnoTorLabSampleResults> getUnsyncedLabSampleResults(int labSampleId) throws SQLException {
        List<ElnoTorLabSampleResults> elnoTorLabSampleResults;
        ExternalDataRepository<ElnoTorLabSampleResults> elnoTorLabSampleResultsStore = new ContentEntityStore<>(appController2);
        SelectQuery selectQuery = FormTextUtils.createItem(ElnoTorLabSampleResults.class);
        QueryBuilder filteredLabSampleResults = new QueryBuilder(selectQuery);
        try {
            QueryBuilder q1 = filteredLabSampleResults.equalTo("ElnoTorLabSample_id", labSampleId);
            QueryBuilder q2 = filteredLabSampleResults.equalTo("Active", 1);
            filteredLabSampleResults.and(q1, q2);
        } catch (IllegalAccessException e) {
        }
        elnoTorLabSampleResults = elnoTorLabSampleResultsStore.findAll(ElnoTorLabSampleResults.class, filteredLabSampleResults);
        return elnoTorLabSampleResults;
    }

    /**
     * Pushes a crop stage when online, when the DTO is non-null and when ElnoTorId is positive. It
     * returns the reply marked Synced after storing it, or null.
     */
    public ElnoTorStagesDTO saveElnoTorStage(ElnoTorStagesDTO elnoTorStagesDTO, int localElnoTorStageId, String transactionName) {
        ElnoTorStagesDTO elnoTorStagesDTOResponse = null;
        if (ApiClient.isConnected()) {
            if (elnoTorStagesDTO != null) {
                if (elnoTorStagesDTO.getElnoTorId() != null && elnoTorStagesDTO.getElnoTorId() > 0) {
                    List<UserTransactions> userTransactionsList = UserTransactions.userTransactionListOfLastInsertExternal(appController2, localElnoTorStageId, "ElnoTorStages");
                    List<UserTransactionsDTO> userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactionsList);

                    ContentWithUserTransactionListDTO<ElnoTorStagesDTO> elnoTorStagesWithUserTransactions = new ContentWithUserTransactionListDTO<>();

                    elnoTorStagesWithUserTransactions.setEntity(elnoTorStagesDTO);
                    elnoTorStagesWithUserTransactions.setUserTransactionList(userTransactionsDTOList);

                    com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorStagesDTO>> elnoTorStagesWithUserTransactionType = new com.bluelinelabs.logansquare.ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorStagesDTO>>() {
                    };

                    // A positive ElnoTorStageId picks pushContentListWithBody; otherwise
                    // pushContentList is used.
                    if (elnoTorStagesDTO.getElnoTorStageId() != null && elnoTorStagesDTO.getElnoTorStageId() > 0) {
                        elnoTorStagesWithUserTransactions = (ContentWithUserTransactionListDTO<ElnoTorStagesDTO>) pushContentListWithBody(transactionName,elnoTorStagesWithUserTransactions, elnoTorStagesWithUserTransactionType);
                    } else {
                        elnoTorStagesWithUserTransactions = (ContentWithUserTransactionListDTO<ElnoTorStagesDTO>) pushContentList(transactionName,elnoTorStagesWithUserTransactions, elnoTorStagesWithUserTransactionType);
                    }
                    if (elnoTorStagesWithUserTransactions != null) {
                        elnoTorStagesDTOResponse = elnoTorStagesWithUserTransactions.getEntity();
                        // The local FarmerCrops_id comes from the request, so the stored stage
                        // keeps its local crop.
                        elnoTorStagesDTOResponse.setFarmerCrops_id(elnoTorStagesDTO.getFarmerCrops_id());
                        elnoTorStagesDTOResponse.setSynced(true);
                        saveEntities(ElnoTorStages.class, Arrays.asList(elnoTorStagesDTOResponse));
                        EntityQueries.saveTransactions(userTransactionsList);
                    }
                }

            }
        }
        return elnoTorStagesDTOResponse;
    }

}
