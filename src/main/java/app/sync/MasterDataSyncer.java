/*
 * Pulls data from the server into the local database, using the context, apiClient, queryHelper,
 * database and appController inherited from EntitySyncBase. Each pull method first checks
 * apiClient.isNetworkAvailable() and builds its request path from a string resource. It then
 * either parses and saves a response itself or hands a LoganSquare ParameterizedType and the
 * entity class to pullPagedEntities. When offline it returns false, or null for the user detail.
 * syncPendingFiles works the other way: it finds FileMaster rows that are not yet synced and marks
 * the record each file belongs to as unsynced.
 */
package app.sync;

import app.analytics.AnalyticsLogger;

import android.content.Context;
import android.database.SQLException;

import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.CompanyDTO;
import com.lanterel.smartfarm.core.entity.dto.CompanyLookupValuesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.dto.LookupValuesDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.core.entity.dto.UsersDTO;
import com.lanterel.smartfarm.core.entity.dto.VehicleMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentDTO;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.UserInventory;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;

import java.util.HashMap;
import java.util.List;

import app.data.query.UnitConversionHelper;
import app.analytics.AnalyticsLogger;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.farmer.form.FormTextUtils;

/**
 * Master Data Syncer.
 * <p>
 * Pulls master and transaction data from the server into the local database.
 */
public class MasterDataSyncer extends EntitySyncBase {


    public static final String TAG = "k";
    public MasterDataSyncer(Context context) {
        super(context);
    }

    /**
     * Pull and save harvest schedules for a specific crop.
     *
     * @param elnoTorId The farmer crop ID
     * @return true if sync successful
     */
    public boolean pullElnoTorHarvestSchedule(int elnoTorId) {
        boolean isSuccess = false;
        // The resource string is a format template, and String.format fills the crop id into its
        // specifier.
        String path = String.format(
                context.getString(R.string.transaction_pullElnoTorHarvestSchedule),
                elnoTorId);

        if (apiClient.isNetworkAvailable()) {
            // The anonymous subclass keeps the generic type ContentDTO<ElnoTorHarvestScheduleDTO>
            // available at runtime, which LoganSquare needs in order to parse a generic response.
            ParameterizedType pType = new ParameterizedType<ContentDTO<ElnoTorHarvestScheduleDTO>>() {
            };

            HashMap<String, Object> tripletHashMap = apiClient.getParsed(path, pType);


            // isSuccess and getResponse both read the map returned by getParsed; the cast below
            // relies on the parse type given above.
            if (apiClient.isSuccess(tripletHashMap)) {
                ContentDTO<ElnoTorHarvestScheduleDTO> response =
                        (ContentDTO<ElnoTorHarvestScheduleDTO>) apiClient.getResponse(tripletHashMap);

                // A missing or empty content list leaves the result false, so a crop with no
                // schedules on the server reports failure.
                if (response != null && response.getContent() != null && !response.getContent().isEmpty()) {
                    List blueLineEntities = response.getContent();

                    if (blueLineEntities != null && !blueLineEntities.isEmpty()) {
                        try {
                            // A NullPointerException thrown while saving is caught and becomes a
                            // false result instead of reaching the caller.
                            saveWithChildren(ElnoTorHarvestSchedule.class, blueLineEntities);
                            isSuccess = true;
                        } catch (NullPointerException nullPointerException) {
                            isSuccess = false;
                        }
                    }
                }
            } else {
                isSuccess = false;
            }
        } else {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * Pull and save user details.
     *
     * @return the saved user, or null
     */
    public Users pullUserDetail() {
        // The result stays null when offline, when the request fails or when the response is null;
        // otherwise it is the entity converted from the response.
        boolean isSuccess = false;
        String path = context.getString(R.string.master_userDetail);
        Users iterableToObject = null;

        if (apiClient.isNetworkAvailable()) {
            try {
                HashMap<String, Object> tripletHashMap =
                        apiClient.getTypedWithFlag(path, UsersDTO.class, false);

                if (apiClient.isSuccess(tripletHashMap)) {
                    UsersDTO response = (UsersDTO) apiClient.getResponse(tripletHashMap);

                    if (response != null) {
                        LocalDataRepository<Users> save = new LocalDataRepository<Users>(this.context);
                        // The conversion happens before the insert, so once a response has arrived
                        // the converted entity is what the method returns.
                        iterableToObject = (Users) AnalyticsLogger.toEntity(queryHelper, response);

                        try {
                            // SQLException and NullPointerException are caught both around the
                            // insert and around the whole request, so either one only produces a
                            // false flag.
                            save.insert3(iterableToObject);
                            isSuccess = true;
                        } catch (SQLException sqlException) {
                            isSuccess = false;
                        } catch (NullPointerException nullPointerException) {
                            isSuccess = false;
                        }
                    }
                } else {
                    isSuccess = false;
                }
            } catch (SQLException sqlException) {
                isSuccess = false;
            } catch (NullPointerException nullPointerException) {
                isSuccess = false;
            }

            // This block runs only after a successful insert, so the application reloads the
            // current user from the row just written.
            if (isSuccess) {
                AppController appController = (AppController) this.context.getApplicationContext();
                appController.loadCurrentUser();

                // The new SignedUser carries only the user id.
                SignedUser signedUser = new SignedUser();
                signedUser.setUserId(iterableToObject.getUserId());

                ContentTransactionStore signedUseLocalDataRepository =
                        new ContentTransactionStore<>(context);
                // An existing SignedUser row for the same id is deleted first, so the insert below
                // does not add a second row for that user; only the first match is removed.
                SignedUser signedUser1 = (SignedUser) signedUseLocalDataRepository.findFirstBy(
                        SignedUser.class, "UserId", iterableToObject.getUserId());

                if (signedUser1 != null) {
                    signedUseLocalDataRepository.delete2(signedUser1);
                }

                signedUseLocalDataRepository.insert2(signedUser);
            }
        }

        return iterableToObject;
    }

    /**
     * Pull supplier ledger data.
     * If supplierId is provided, pulls ledger for that supplier only.
     *
     * @param supplierId The supplier ID (0 or less for all suppliers)
     * @return true if sync successful
     */
    public boolean pullSupplierLedger(int supplierId) {
        // A positive supplierId selects the per-supplier template, filled with that id; zero or a
        // negative value uses the path for all ledgers. Example: 12 gives the per-supplier path
        // for 12, while 0 gives the full-ledger path.
        String path = supplierId > 0
                ? String.format(context.getString(R.string.transaction_supplierLedgerForSupplierId), supplierId)
                : context.getString(R.string.transaction_supplierLedger);

        boolean isSuccess = false;

        if (apiClient.isNetworkAvailable()) {
            ParameterizedType<ContentDTO<SupplierLedgerDTO>> pType =
                    new ParameterizedType<ContentDTO<SupplierLedgerDTO>>() {
                    };
            // pullPagedEntities performs the request and the saving, and its result is returned
            // unchanged.
            isSuccess = pullPagedEntities(path, pType, SupplierLedger.class);
        }

        return isSuccess;
    }

    /**
     * Pull company information.
     *
     * @return true if sync successful
     */
    public boolean pullCompany() {
        boolean isSuccess = false;
        String path = context.getString(R.string.master_getCompany);

        if (apiClient.isNetworkAvailable()) {
            ParameterizedType pType = new ParameterizedType<ContentDTO<CompanyDTO>>() {
            };
            isSuccess = pullPagedEntities(path, pType, Company.class);
        }

        return isSuccess;
    }

    /**
     * Pull company lookup values.
     * Resets unit conversion before the sync and reinitializes it after.
     *
     * @return true if sync successful
     */
    public boolean pullCompanyLookupValues() {
        boolean isSuccess = false;
        String path = context.getString(R.string.master_getCompanyLookUpValues);

        if (apiClient.isNetworkAvailable()) {
            // Unit conversion data is reset before the pull, and init runs after it whatever the
            // pull returned. This rebuilds the conversions from what the lookup table holds
            // afterwards. Both calls are skipped when offline.
            UnitConversionHelper.reset();
            isSuccess = pullPagedEntities(path,
                    new ParameterizedType<ContentDTO<CompanyLookupValuesDTO>>() {
                    },
                    CompanyLookupValues.class);
            UnitConversionHelper.init(appController);
        }

        return isSuccess;
    }

    /**
     * Pull lookup values (dropdown options).
     *
     * @return true if sync successful
     */
    public boolean pullLookupValues() {
        boolean isSuccess = false;
        String path = context.getString(R.string.master_getLookUpValues);

        if (apiClient.isNetworkAvailable()) {
            ParameterizedType pType = new ParameterizedType<ContentDTO<LookupValuesDTO>>() {
            };
            isSuccess = pullPagedEntities(path, pType, LookupValues.class);
        }

        return isSuccess;
    }

    /**
     * Pull user inventory data.
     *
     * @return true if sync successful
     */
    public boolean pullUserInventory() {
        boolean isSuccess = false;
        String path = context.getString(R.string.transaction_userInventory);

        if (apiClient.isNetworkAvailable()) {
            ParameterizedType pType = new ParameterizedType<ContentDTO<UserInventoryDTO>>() {
            };
            isSuccess = pullPagedEntities(path, pType, UserInventory.class);
        }

        return isSuccess;
    }

    /**
     * Pull vehicle master data.
     *
     * @return true if sync successful
     */
    public boolean pullVehicleMaster() {
        boolean isSuccess = false;
        String path = context.getString(R.string.master_vehicleMaster);

        if (apiClient.isNetworkAvailable()) {
            ParameterizedType pType = new ParameterizedType<ContentDTO<VehicleMasterDTO>>() {
            };
            isSuccess = pullPagedEntities(path, pType, VehicleMaster.class);
        }

        return isSuccess;
    }


    /**
     * Marks the entities that own pending (unsynced) files as not synced.
     */
    public void syncPendingFiles() {
        // FileMaster rows are read through a ContentTransactionStore bound to the helper's
        // AppController.
        DatabaseHelper databaseHelper = this.queryHelper;
        LocalDataRepository fileMasterSave = new ContentTransactionStore<>(databaseHelper.appController);
        SelectQuery fileMasterselectQuery = FormTextUtils.createItem(FileMaster.class);
        QueryBuilder query = new QueryBuilder(fileMasterselectQuery);
        try {
            // The builder is given conditions for Synced = 0 and Active = 1, and FileId conditions
            // for null or at most 0. If it throws IllegalAccessException, the catch leaves the
            // query as built up to that point.
            query.equalTo("Synced", 0);
            query.equalTo("Active", 1);
            QueryBuilder[] conditions = new QueryBuilder[1];
            query.isNull("FileId");
            query.lessOrEqual("FileId", 0);
            query.or(query, query);
            conditions[0] = query;
            query.and(query, query, conditions);
        } catch (IllegalAccessException e) {
        }
        List files = fileMasterSave.findAll(FileMaster.class, query);
        // Maps a FileMaster table type to its entity class, for the default case below.
        HashMap<String, Class> types = this.getFileClassMap();

        for (FileMaster file : (List<FileMaster>) files) {

            // Both are reset for each file, so a file whose owner is not found leaves nothing
            // flagged.
            Event event = null;
            TransactionEntity entity = null;

            switch (file.getTableType()) {
                case "Event":
                    // For a signature file, TableLocalId is the _id of an EventParticipant, and
                    // the owning record is that participant's Event.
                    if (file.getFileType().equalsIgnoreCase(this.context
                            .getString(R.string.signature))) {
                        int tableLocalId = file.getTableLocalId();
                        LocalDataRepository participantRepository =
                                new ContentTransactionStore<>(this.queryHelper.appController);
                        LocalDataRepository eventRepository =
                                new ContentTransactionStore<>(this.queryHelper.appController);
                        EventParticipant participant = (EventParticipant) participantRepository.findFirstBy(
                                EventParticipant.class, "_id", tableLocalId);
                        if (participant != null) {
                            event = (Event) eventRepository.findFirstBy(Event.class, "_id",
                                    participant.getEvent_id());
                            entity = event;
                        }
                        this.appendFileName(file, event);
                    } else if (file.getFileType().equalsIgnoreCase(this.context
                            .getString(R.string.image_file))) {
                        // For an image file, TableLocalId is the Event's own _id.
                        entity = (TransactionEntity) database.findFirstBy(Event.class, "_id",
                                file.getTableLocalId());
                        this.appendFileName(file, (Event) entity);
                    }

                    break;
                case "ElnoTorApplicationSurvey": {
                    // A survey file points at an ElnoTorApplicationSurvey row, but the record
                    // flagged is its parent ElnoTorApplications row.
                    int tableLocalId = file.getTableLocalId();
                    LocalDataRepository surveyRepository =
                            new ContentTransactionStore<>(this.queryHelper.appController);
                    LocalDataRepository applicationRepository =
                            new ContentTransactionStore<>(this.queryHelper.appController);
                    ElnoTorApplicationSurvey survey = (ElnoTorApplicationSurvey) surveyRepository.findFirstBy(
                            ElnoTorApplicationSurvey.class, "_id", tableLocalId);
                    if (survey != null) {
                        entity = (ElnoTorApplications) applicationRepository.findFirstBy(
                                ElnoTorApplications.class, "_id", survey.getElnoTorApplication_id());
                    }
                    break;
                }
                default:
                    // Any other table type is looked up by its class from the map, using the
                    // file's TableLocalId.
                    entity = database.findById(types.get(file.getTableType()), file.getTableLocalId());
            }

            // Only an owner that was found is marked unsynced and saved; a file whose owner row is
            // missing changes nothing.
            if (entity != null) {
                entity.setSynced(false);
                database.save(entity);
            }
        }

    }
}
