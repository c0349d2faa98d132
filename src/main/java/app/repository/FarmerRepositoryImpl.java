/*
 * Serves the farmer and crop screens and the sync process from the local SQLCipher database, and
 * pushes locally recorded rows to the server. Reads take one of two routes: hand-written SQL over
 * Farmers, FarmerCrops and lookup tables, mapped column by column into FarmerRecord, or
 * QueryBuilder filters run through ContentTransactionStore. Each save method wraps a DTO with the
 * UserTransactions recorded for its local row and sends it through the inherited send/post helpers
 * or sendWithTransactions. On a reply it stores the returned entity with saveWithChildren before
 * saving those transactions. Every method relies on the controller and database fields that the
 * constructor sets from a non-null context.
 */
package app.repository;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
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
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStagesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDetailsDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSeedsDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.IssueActionDTO;
import com.lanterel.smartfarm.core.entity.dto.LocationMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerOnRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.SeedDetailsDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.SuppliersDTO;
import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentListWithUserTransactionListDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionListDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorTorriVoDetailsMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorStripTestsDetailsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.CropIssueMapping;
import com.lanterel.smartfarm.core.entity.models.DimensionMaster;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;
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
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.UserInventory;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.core.entity.obj.StagesObj;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.sync.EntitySyncBase;
import app.farmer.data.FarmerRecord;
import app.ledger.report.LedgerQueries;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.util.PrefsHelper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorTorriVoMapper;
import org.mapstruct.factory.Mappers;
import app.farmer.form.FormTextUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Repository for farmer-related entities: Farmers, FarmerCrops and their sub-entities,
 * plus the ledgers, suppliers and surveys that are synced together with them.
 */
public class FarmerRepositoryImpl extends EntitySyncBase implements FarmDataStore {

    /**
     * Supplier ledgers of the batch that savePaymentLedgerOnRequests is sending; the server's
     * replies are paired back to these by client id. Each such call clears the list first, so it
     * only ever describes the latest batch and is overwritten by the next one.
     */
    public List<SupplierLedgerDTO> pendingSupplierLedgers = new ArrayList<>();
    /**
     * Disbursement deliveries of that same batch, one per request. They are paired with the reply
     * by client id so that the local supplier ledger and user ledger links can be restored on the
     * stored delivery.
     */
    public List<DisbursementDeliveryDTO> pendingDisbursementDeliveries = new ArrayList<>();
    /**
     * User transactions gathered for the batch. They are written back through saveUserTransaction
     * only after the server has returned a result list.
     */
    public List<UserTransactions> pendingUserTransactions = new ArrayList<>();
    /**
     * Application object taken from the context; it supplies string resources, the current user
     * and the database helper used throughout.
     */
    public AppController appController3;
    /**
     * Database helper of the application. The raw SQL queries open their database through it, and
     * many lookups and transaction saves delegate to it.
     */
    public DatabaseHelper database3;
    /**
     * User who is current when the repository is built. createStripTests stamps this user's id as
     * ModifiedBy on the strip-test header and on each detail, so a later change of user is not
     * seen by an existing instance.
     */
    public Users user;
    /**
     * Resolves ledger head ids from string resource ids. The ledger queries fill their head-id
     * lists from it.
     */
    public LedgerQueries ledgerHeads;

    /**
     * With a null context only the superclass constructor runs, and every field declared here
     * stays null. Otherwise the controller, helper and current user are captured once for the
     * lifetime of this instance.
     */
    public FarmerRepositoryImpl(Context context) {
        super(context);
        if (context == null) {
            return;
        }
        appController3 = (AppController) context.getApplicationContext();
        database3 = appController3.getDatabaseHelper();
        user = appController3.getCurrentUser();
        String photoPath = Environment.getExternalStorageDirectory() + appController3.getString(R.string.photopath);
        // LedgerQueries is built on the same helper and controller, so ledger head lookups read
        // the same database as the rest of the repository.
        ledgerHeads = new LedgerQueries(database3, appController3);
    }

    /**
     * Finds one crop and its farmer through the crop's ElnoTorId column, while the record's
     * elnoTorId field receives fc._id, the local row id. Farmer and crop must both be active, and
     * the inner joins to UnitMaster, Crops and Lands drop a crop that lacks any of those rows. In
     * that case null is returned. The id is concatenated into the SQL as a plain int.
     */
    @Override
    public FarmerRecord getEntityById(int entityId)
            throws SQLException {
        final String sqlGetFarmer = "Select f._id, fc._id, f.FirstName,fc.Area,c.CropTypeDesc,l.landName,f.Photo,f.FarmerCode, um.UnitName, f.Address1,c.CropTypeDescTrn  From Farmers f join FarmerCrops fc on f._id = fc.Farmer_id join UnitMaster um on fc.AreaUnitId = um.UnitId  join Crops c on fc.CropTypeId = c.CropTypeId join Lands l on fc.Land_id = l._id Where f.Active = 1 and fc.Active = 1  " +
                "and fc.ElnoTorId = " + entityId;
        SQLiteDatabase db = database3.openDatabase();
        FarmerRecord farmerRecord = null;
        Cursor c = db.rawQuery(sqlGetFarmer, null);
        // Only the first matching row is mapped; any further rows for the same ElnoTorId are
        // ignored.
        if (c.moveToNext()) {
            farmerRecord = new FarmerRecord();
            farmerRecord.farmerId = c.getInt(0);
            farmerRecord.elnoTorId = c.getInt(1);
            farmerRecord.farmerName = c.getString(2);
            farmerRecord.croppedArea = c.getString(3);
            farmerRecord.cropTypeName = c.getString(4);
            farmerRecord.landName = c.getString(5);
            farmerRecord.farmerPhoto = c.getString(6);
            farmerRecord.farmerCode = c.getString(7);
            farmerRecord.unitName = c.getString(8);
            farmerRecord.farmerAddress = c.getString(9);
            farmerRecord.cropTypeNameTrn = c.getString(10);

        }
        c.close();
        return farmerRecord;
    }

    @Override
    public Alerts getAlertById(int id)
            throws SQLException {
        return database3.getAlert(id);
    }

    /**
     * Finds the crops that still have an unsynced application. The ElnoTor_id of each
     * ElnoTorApplications row with Synced false is collected, and the crops are loaded in a single
     * getFarmerCropsByIds call. Two unsynced applications on crop 5 give the id list [5, 5],
     * because nothing here removes repeats.
     */
    @Override
    public List<FarmerCrops> getAllFarmerCrops() throws SQLException {
        LocalDataRepository dao = new ContentTransactionStore<>(database3.appController);
        List<ElnoTorApplications> elnoTorApplications =
                dao.findAllBy(ElnoTorApplications.class, "Synced", false);

        List<Integer> elnoTorList = new ArrayList<>();
        for (ElnoTorApplications cropApplications : elnoTorApplications) {
            elnoTorList.add(cropApplications.getElnoTor_id());
        }

        return database3.getFarmerCropsByIds(elnoTorList);
    }

    /**
     * Collapses comma-joined numbers into totals. Nothing is written to the database despite the
     * name: the same object comes back with croppedArea and extraInfo replaced.
     * getEntityListByFarmer fills both fields with group_concat, so croppedArea "1.5,2" becomes
     * "3.5" and extraInfo "0,300" becomes "300.0". A null record is returned unchanged, and a null
     * or empty field is left as it is.
     */
    @Override
    public FarmerRecord saveEntity(FarmerRecord elnoTor) {

        if (elnoTor == null) return elnoTor;

        double sum = 0;
        if (elnoTor.croppedArea != null && !elnoTor.croppedArea.isEmpty()) {
            String[] areaValues = elnoTor.croppedArea.split(",");
            for (String a : areaValues) {
                // A piece that is not a number makes Double.parseDouble throw
                // NumberFormatException, which is not caught here and reaches the caller.
                sum += Double.parseDouble(a);
            }
            elnoTor.croppedArea = String.valueOf(sum);
        }

        // The running total is reset so that the plant count does not start from the area sum.
        sum = 0;
        if (elnoTor.extraInfo != null && !elnoTor.extraInfo.isEmpty()) {
            String[] areaValues = elnoTor.extraInfo.split(",");
            for (String a : areaValues) {
                sum += Double.parseDouble(a);
            }
            elnoTor.extraInfo = String.valueOf(sum);
        }
        return elnoTor;
    }

    /**
     * Sends a farmer together with every user transaction recorded against its local row. It picks
     * postContentList when the DTO already has a positive server FarmerId and sendContentList
     * otherwise. Nothing happens when offline or when dto is null. There is no return value, so a
     * caller learns the outcome only from what was saved locally.
     */
    @Override
    public void updateFarmer(FarmerDTO dto, int localId, String transactionName) {

        if (dto != null && apiClient.isOnline()) {

            FarmerDTO dtoResult;
            ContentWithUserTransactionListDTO contentDTOTransactionList;

            // This fetches a list of transactions, unlike saveFarmer, which sends a single one.
            // The whole list is later handed to saveUserTransactions.
            List<UserTransactions> userTransaction = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "Farmers");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);

            contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);

            // The anonymous subclass keeps the generic arguments at run time, so LoganSquare can
            // parse the reply into the nested DTO type.
            ParameterizedType<ContentWithUserTransactionListDTO<FarmerDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<FarmerDTO>>() {
            };
            if (dto.getFarmerId() != null && dto.getFarmerId() > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            // The reply is stored only when both the wrapper and its entity are present. Otherwise
            // neither the farmer nor the transactions are written.
            if (contentDTOTransactionList != null &&
                    (dtoResult = (FarmerDTO) contentDTOTransactionList.getEntity()) != null) {
                dtoResult.setSynced(true);
                // The plot count is copied from the request DTO, overriding whatever the reply
                // carried, and MobileSynced is set alongside Synced before the save with children.
                dtoResult.setActivePlotCount(dto.getActivePlotCount());
                dtoResult.setMobileSynced(true);
                this.saveWithChildren(Farmers.class, Arrays.asList(dtoResult));
                database3.saveUserTransactions(userTransaction);
            }
        }

    }

    /**
     * Pages through assigned crops with a SowingDate above 0, joined to their active farmer, unit,
     * crop and land, ordered by first name ignoring case. Offset 20 with limit 10 returns rows 21
     * to 30. For a crop whose management type is 'Plantation-Plant' the Area and AuditedArea
     * columns are 0 and the area appears in the Plants column instead. Each row therefore carries
     * either an area or a plant count.
     */
    @Override
    public List<FarmerRecord> getEntityRange(int offset, int limit) throws SQLException {
        final String sqlGetFarmer = "Select f._id, fc._id, f.FirstName, case when  lv.[Values] <>'Plantation-Plant' then fc.Area else 0 end as Area,c.CropTypeDescTrn,c.CropTypeDesc,l.landName,f.Photo,f.FarmerCode, um.UnitName, f.Address1, c.CropNameTrn,c.CropName, sv.SubVarietyName, sv.SubVarietyNameTrn ,case when  lv.[Values]='Plantation-Plant' then fc.Area else 0 end as Plants, lv.[values] AS managmentType, case when  lv.[Values] <>'Plantation-Plant' then fc.AuditedArea else 0 end as AuditedArea,\n" +
                "fc.CropAudited, f.MobileNumber  From Farmers f join FarmerCrops fc on f._id = fc.Farmer_id and f.Active = 1  join UnitMaster um on fc.AreaUnitId = um.UnitId and um.active = 1  join Crops c on fc.CropTypeId = c.CropTypeId and c.active = 1  LEFT join LookupValues lv ON c.ManagementTypeId=lv.ShortCode " +
                " AND lv.TableName='ManagementType'  join Lands l on fc.Land_id = l._id and l.active = 1  LEFT JOIN SubVariety sv on fc.SubVarietyId = sv.SubVarietyId AND sv.ACTIVE = 1  Where  fc.Active = 1 and fc.assigned = 1  and fc.SowingDate > 0 " +
                "order by f.firstName COLLATE NOCASE  LIMIT ";

        // limit and offset are ints appended to the SQL text; the constant above already ends with
        // the LIMIT keyword.
        String query = sqlGetFarmer + limit + " OFFSET " + offset;
        List<FarmerRecord> records = new ArrayList<>();
        Cursor cursor = database3.openDatabase().rawQuery(query, null);

        FarmerRecord farmerRecord;
        while (cursor.moveToNext()) {
            farmerRecord = new FarmerRecord();
            farmerRecord.farmerId = cursor.getInt(0);
            farmerRecord.elnoTorId = cursor.getInt(1);
            farmerRecord.farmerName = cursor.getString(2);
            farmerRecord.croppedArea = cursor.getString(3);
            // prefer the translated crop type, fall back to the plain one
            if(cursor.getString(4)!=null && !cursor.getString(4).isEmpty())
            {
                farmerRecord.cropTypeName = cursor.getString(4);
            }
            else {
                farmerRecord.cropTypeName = cursor.getString(5);
            }
            farmerRecord.landName = cursor.getString(6);
            farmerRecord.farmerPhoto = cursor.getString(7);
            farmerRecord.farmerCode = cursor.getString(8);
            farmerRecord.unitName = cursor.getString(9);
            farmerRecord.farmerAddress = cursor.getString(10);

            // prefer the translated crop name, fall back to the plain one
            if(cursor.getString(11)!=null && !cursor.getString(11).isEmpty())
            {
                farmerRecord.cropName = cursor.getString(11);

            }else
            {
                farmerRecord.cropName = cursor.getString(12);

            }

            // Columns 13 and 14 are the sub-variety names.
            farmerRecord.subVarietyName = cursor.getString(13);
            farmerRecord.subVarietyNameTrn = cursor.getString(14);
            // Columns 15 to 18 hold the plant count, the management type, AuditedArea and
            // CropAudited. They are stored in extraInfo, farmerCodeTrn, farmerAddressTrn and
            // farmerSortIndex, so readers of these records must look for those values under those
            // field names.
            farmerRecord.extraInfo = cursor.getString(15);
            farmerRecord.farmerCodeTrn = cursor.getString(16);
            farmerRecord.farmerAddressTrn = cursor.getString(17);
            farmerRecord.farmerSortIndex = cursor.getInt(18);
            farmerRecord.mobileNumber = cursor.getString(19);
            records.add(farmerRecord);
        }
        cursor.close();
        return records;
    }

    /**
     * Returns every lab sample whose Synced flag is false. If the builder throws
     * IllegalAccessException, the exception is swallowed and the query runs without the condition.
     */
    @Override
    public List<ElnoTorLabSample> getLabSamples() throws SQLException, IOException {
        LocalDataRepository<ElnoTorLabSample> dao =
                new ContentTransactionStore<>(appController3);
        SelectQuery cropQuery = FormTextUtils.createItem(ElnoTorLabSample.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("Synced", false);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorLabSample.class, cropQueryBuilder);
    }

    @Override
    public FarmerCrops getElnoTorById(int elnoTorId) {
        return database3.getElnoTorByLocalId(elnoTorId);
    }

    /**
     * Reads one geotagged crop from the ElnoTorVW view by its local id (ElnoTorLocalId). It
     * returns null when the crop is absent or GeoTagged is not 1. Latitude and longitude are read
     * as doubles, and the local farmer and crop ids come from the view's FarmerLocalId and
     * ElnoTorLocalId columns.
     */
    @Override
    public FarmerRecord getEntityByFarmer(int localId) throws SQLException {
        final String sqlGetFarmer = "Select f.FarmerName,f.LandName,f.Latitude,f.Longitude,f.CropTypeName,f.CroppedArea,f.FarmerLocalId,f.ElnoTorLocalId, f.MobileNumber, f.GeoLocation,f.UnitName, f.cropNameTrn,f.cropName,ManagementType,AuditedArea   from ElnoTorVW f  Where   f.GeoTagged = 1 and f.ElnoTorLocalId = ";
        SQLiteDatabase db = database3.openDatabase();
        FarmerRecord elnoTor = null;
        Cursor c = db.rawQuery(sqlGetFarmer + localId, null);
        if (c.moveToNext()) {
            elnoTor = new FarmerRecord();
            elnoTor.farmerName = c.getString(0);
            elnoTor.landName = c.getString(1);
            elnoTor.latitude = c.getDouble(2);
            elnoTor.longitude = c.getDouble(3);
            elnoTor.cropTypeName = c.getString(4);
            elnoTor.croppedArea = c.getString(5);
            elnoTor.farmerId = c.getInt(6);
            elnoTor.elnoTorId = c.getInt(7);
            elnoTor.mobileNumber = c.getString(8);
            elnoTor.geoLocation = c.getString(9);
            elnoTor.unitName = c.getString(10);
            // prefer the translated crop name, fall back to the plain one
            if(c.getString(11)!=null && !c.getString(11).isEmpty())
            {
                elnoTor.cropName= c.getString(11);
            }
            else {
                elnoTor.cropName = c.getString(12);
            }
            // Column 13 is ManagementType and column 14 is AuditedArea; they are kept in extraInfo
            // and farmerCodeTrn.
            elnoTor.extraInfo = c.getString(13);
            elnoTor.farmerCodeTrn = c.getString(14);

        }

        c.close();

        return elnoTor;

    }

    /**
     * Lists the chemicals whose ElnoTorApplications_id equals the given id, with no Active or
     * Synced filter.
     */
    @Override
    public List<ElnoTorApplicationChemicals> getApplicationChemicals(int applicationId) throws SQLException, IOException {
        return new ContentTransactionStore<ElnoTorApplicationChemicals>(appController3)
                .findAllBy(ElnoTorApplicationChemicals.class, "ElnoTorApplications_id", applicationId);
    }

    /**
     * Follows the same collection pattern as getAllFarmerCrops but is driven by unsynced crop
     * stages. Stages link to their crop through FarmerCrops_id rather than ElnoTor_id.
     */
    @Override
    public List<FarmerCrops> getFarmerCropsAll() throws SQLException {
        LocalDataRepository localDataRepository = new ContentTransactionStore<>(database3.appController);
        List<ElnoTorStages> elnoTorStages = localDataRepository.findAllBy(ElnoTorStages.class, "Synced", false);

        List<Integer> elnoTorList = new ArrayList<>();
        for (ElnoTorStages cropStages : elnoTorStages) {
            elnoTorList.add(cropStages.getFarmerCrops_id());
        }

        return database3.getFarmerCropsByIds(elnoTorList);

    }

    /**
     * Fetches unsynced user ledgers whose head is one of three resources: return of goods by
     * agent, return cash request and return goods request. Their ids are resolved at call time.
     * The IN list is written into the SQL text rather than bound as parameters.
     */
    @Override
    public List<UserLedger> getUserLedgers() throws SQLException {

        List<Integer> lhIds = new ArrayList<>();
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_return_good_agent, lhIds);
        // This LedgerQueries is built on the static DatabaseHelper.instance, whereas the
        // ledgerHeads field uses database3.
        LedgerQueries qs = new LedgerQueries(DatabaseHelper.instance, database3.appController);
        LocalDataRepository<UserLedger> dao = new ContentTransactionStore<UserLedger>(database3.appController);

        StringBuilder sql = new StringBuilder("select ul.* from userLedger ul where ul.synced = 0 and ul.ledgerHeadId IN ( ");
        // appendLedgerHeadIds receives the first two head resources and the separator. The third
        // id is added by hand just below.
        FormTextUtils.appendLedgerHeadIds(qs,
                R.string.ledger_head_return_good_agent,
                sql, ",",
                R.string.ledger_head_ret_cash_req);
        // The return-goods-request id is resolved through qs and appended after an explicit comma,
        // and then the parenthesis opened in the query text is closed.
        sql.append(",")
                .append(qs.getLedgerHeadId(R.string.ledger_head_ret_good_req))
                .append(" ) ");

        return dao.findAllBySql(UserLedger.class, sql.toString());
    }

    /**
     * Crops that have unsynced strip tests, collected through each test's ElnoTor_id and loaded in
     * one getFarmerCropsByIds call.
     */
    @Override
    public List<FarmerCrops> getFarmerCropsList() throws SQLException {

        LocalDataRepository dao = new ContentTransactionStore<>(database3.appController);
        List<ElnoTorStripTests> elnoTorStripTests = dao.findAllBy(ElnoTorStripTests.class, "Synced", false);

        List<Integer> elnoTorList = new ArrayList<>();
        for (ElnoTorStripTests elnoTorTorriVo : elnoTorStripTests) {
            elnoTorList.add(elnoTorTorriVo.getElnoTor_id());
        }


        return database3.getFarmerCropsByIds(elnoTorList);

    }

    /**
     * Crops that have unsynced harvest schedules, gathered by the same id-collection pattern.
     */
    @Override
    public List<FarmerCrops> getFarmerCropsCatalog() throws SQLException {
        LocalDataRepository<ElnoTorHarvestSchedule> dao = new ContentTransactionStore<ElnoTorHarvestSchedule>(database3.appController);
        List<ElnoTorHarvestSchedule> elnoTorHarvestSchedules = dao.findAllBy(ElnoTorHarvestSchedule.class, "Synced", false);

        List<Integer> elnoTorList = new ArrayList<>();
        for (ElnoTorHarvestSchedule schedule : elnoTorHarvestSchedules) {
            elnoTorList.add(schedule.getElnoTor_id());
        }
        return database3.getFarmerCropsByIds(elnoTorList);
    }

    /**
     * Crops that have unsynced expenses; the loop variable is an expense, despite its name.
     */
    @Override
    public List<FarmerCrops> getFarmerCropsIndex() throws SQLException {
        LocalDataRepository<ElnoTorExpense> dao = new ContentTransactionStore<ElnoTorExpense>(database3.appController);
        List<ElnoTorExpense> elnoTorExpenses = dao.findAllBy(ElnoTorExpense.class, "Synced", false);

        List<Integer> elnoTorList = new ArrayList<>();
        for (ElnoTorExpense schedule : elnoTorExpenses) {
            elnoTorList.add(schedule.getElnoTor_id());
        }
        return database3.getFarmerCropsByIds(elnoTorList);
    }

    /**
     * Crops that have unsynced quality samples. Unlike the sibling methods, the crops are loaded
     * through a QueryBuilder _id condition given the whole id list, not through
     * getFarmerCropsByIds. A null or empty sample list leaves the id list empty before the query
     * runs.
     */
    @Override
    public List<FarmerCrops> getFarmerCropsSummary() throws SQLException, IOException {
        LocalDataRepository dao = new ContentTransactionStore<>(appController3);
        LocalDataRepository<FarmerCrops> dao1 = new ContentTransactionStore<FarmerCrops>(appController3);
        List<ElnoTorQualitySample> elnoTorQualitySamples = dao.findAllBy(ElnoTorQualitySample.class, "Synced", false);
        List<Integer> elnoTorList1 = new ArrayList<>();

        if (elnoTorQualitySamples != null && !elnoTorQualitySamples.isEmpty()) {
            for (ElnoTorQualitySample qualitySample : elnoTorQualitySamples) {
                elnoTorList1.add(qualitySample.getElnoTor_id());
            }
        }

        SelectQuery cropQuery = FormTextUtils.createItem(FarmerCrops.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("_id", elnoTorList1);
        } catch (IllegalAccessException ignored) {
        }
        return dao1.findAll(FarmerCrops.class, cropQueryBuilder);
    }

    /**
     * Lists the scheduled activities of one crop: Closed is 1, ActivityScheduleId is not 0,
     * ApprovalStatusId is not 4 and Active is 1. Each conditions slot refers to the same builder
     * object that already holds every condition, so the filter that results is whatever
     * QueryBuilder builds from its accumulated state.
     */
    @Override
    public List<ElnoTorActivities> getElnoTorActivitiesByCrop(int elnoTor_id) throws SQLException, IOException {

        LocalDataRepository dao = new ContentTransactionStore<ElnoTorActivities>(database3.appController);
        SelectQuery cropQuery = FormTextUtils.createItem(ElnoTorActivities.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("ElnoTor_id", elnoTor_id);
            cropQueryBuilder.equalTo("Closed", 1);
            QueryBuilder[] conditions = new QueryBuilder[3];
            cropQueryBuilder.notEqual("ActivityScheduleId", 0);
            conditions[0] = cropQueryBuilder;
            cropQueryBuilder.notEqual("ApprovalStatusId", 4);
            conditions[1] = cropQueryBuilder;
            cropQueryBuilder.equalTo("Active", 1);
            conditions[2] = cropQueryBuilder;
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder, conditions);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorActivities.class, cropQueryBuilder);
    }

    /**
     * Lists unsynced farmer surveys whose ApprovalStatusId is either not 4 or null. If any builder
     * call throws IllegalAccessException, the remaining conditions are skipped.
     */
    @Override
    public List<FarmerSurvey> getFarmerSurveys() throws SQLException, IOException {
        LocalDataRepository<FarmerSurvey> dao = new ContentTransactionStore<FarmerSurvey>(appController3);
        SelectQuery cropQuery = FormTextUtils.createItem(FarmerSurvey.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("Synced", 0);
            cropQueryBuilder.notEqual("ApprovalStatusId", 4);
            cropQueryBuilder.isNull("ApprovalStatusId");
            cropQueryBuilder.or(cropQueryBuilder, cropQueryBuilder);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(FarmerSurvey.class, cropQueryBuilder);
    }

    /**
     * Lists active suppliers that have no server id yet, meaning SupplierId is 0 or null. The read
     * goes through a plain LocalDataRepository instead of ContentTransactionStore.
     */
    @Override
    public List<Suppliers> getSuppliers() {

        LocalDataRepository<Suppliers> dao = new LocalDataRepository<Suppliers>(database3.appController);
        SelectQuery cropQuery = FormTextUtils.createItem(Suppliers.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("Active", true);
            cropQueryBuilder.equalTo("SupplierId", 0);
            cropQueryBuilder.isNull("SupplierId");
            cropQueryBuilder.or(cropQueryBuilder, cropQueryBuilder);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(Suppliers.class, cropQueryBuilder);
    }

    /**
     * Lists active farmers, with the query sorted on FirstName.
     */
    @Override
    public List<Farmers> getFarmers() {

        LocalDataRepository<Farmers> dao = new ContentTransactionStore<Farmers>(appController3);
        SelectQuery cropQuery = FormTextUtils.createSortedItem(Farmers.class, "FirstName", true);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("Active", true);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(Farmers.class, cropQueryBuilder);

    }

    /**
     * Crops that have unsynced seed records. FarmerSeeds link to their crop through
     * FarmerCrops_id.
     */
    @Override
    public List<FarmerCrops> getFarmerCropsOverview() {
        LocalDataRepository<FarmerSeeds> dao = new ContentTransactionStore<FarmerSeeds>(database3.appController);
        List<FarmerSeeds> farmerSeeds = dao.findAllBy(FarmerSeeds.class, "Synced", false);

        List<Integer> elnoTorList = new ArrayList<>();
        for (FarmerSeeds seeds : farmerSeeds) {
            elnoTorList.add(seeds.getFarmerCrops_id());
        }
        return database3.getFarmerCropsByIds(elnoTorList);
    }

    @Override
    public List<ElnoTorApplicationSurvey> getApplicationSurveys(int applicationSurvey_Id) throws SQLException, IOException {
        return new ContentTransactionStore<ElnoTorApplicationSurvey>(appController3)
                .findAllBy(ElnoTorApplicationSurvey.class, "ElnoTorApplication_Id", applicationSurvey_Id);
    }

    /**
     * Sums the affected area of the crop's closed alerts and skips zero and negative values.
     * Closed alerts with 2.0 and -1 plus an open one with 3.0 give 2.0. Any exception, including
     * one from getAlerts itself, is swallowed, and the sum gathered so far is returned, which is 0
     * if nothing was read.
     */
    @Override
    public double getHarvestQuantity(int elnoTorId) {

        double harvestArea = 0;
        try {

            for (Alerts alerts : database3.getAlerts(elnoTorId)) {
                if (alerts.isClosed()) {

                    harvestArea += alerts.getAreaAffected() > 0 ? alerts.getAreaAffected() : 0;
                }
            }
        } catch (Exception ignored) {
        }

        return harvestArea;
    }

    /**
     * Lists locations that are not yet synced and are still active.
     */
    @Override
    public List<LocationMaster> getLocations() throws SQLException {
        LocalDataRepository<LocationMaster> dao = new ContentTransactionStore<LocationMaster>(appController3);
        SelectQuery cropQuery = FormTextUtils.createItem(LocationMaster.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("Synced", 0);
            cropQueryBuilder.equalTo("Active", 1);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(LocationMaster.class, cropQueryBuilder);
    }

    /**
     * Posts one supplier ledger with its insert transaction through sendWithTransactions. The call
     * requires an online client, a non-null dto and a positive SupplierId. It returns the reply
     * entity, which can be null, whenever the server answers, and null otherwise.
     */
    @Override
    public SupplierLedgerDTO saveSupplierLedger(SupplierLedgerDTO dto, int localId, String transactionName) {

        if (apiClient.isOnline() && dto != null && dto.getSupplierId() > 0) {

            ContentWithUserTransactionListDTO contentDTOTransactionList;
            List<UserTransactionsDTO> userTransactionsDTO;
            List<UserTransactions> userTransactions = new ArrayList<>();

            // a ledger linked to a harvest is only sent once the harvest has a server id
            if (dto.getElnoTorHarvest_Id() == null ||
                    (dto.getElnoTorHarvest_Id() != null && dto.getElnoTorHarvest_Id() > 0 && dto.getElnoTorHarvestId() != null && dto.getElnoTorHarvestId() > 0)
            ) {
                // When the harvest link is set but either harvest id is missing or 0, no
                // transaction is added, and the ledger is still sent with an empty transaction
                // list.
                userTransactions.add(UserTransactions.userTransactionOfLastInsert(appController3, localId, "SupplierLedger"));
            }

            userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);

            ParameterizedType<ContentWithUserTransactionListDTO<SupplierLedgerDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<SupplierLedgerDTO>>() {
            };

            // isNew is passed as true, so this path always goes through postData, whether or not
            // the ledger already has a server id.
            ContentWithUserTransactionListDTO<?> contentResult =
                    this.sendWithTransactions(transactionName, serializeContent(contentDTOTransactionList),
                            true, userTransactionListType);

            if (contentResult != null) {
                SupplierLedgerDTO dtoResult = (SupplierLedgerDTO) contentResult.getEntity();
                // Only a reply with a positive SupplierLedgerId is stored locally, carrying the
                // supplier, user ledger and harvest links restored from the request. The
                // transactions are saved for any non-null reply, even one without that id.
                if (dtoResult != null &&
                        dtoResult.getSupplierLedgerId() != null && dtoResult.getSupplierLedgerId() > 0) {
                    dtoResult.setSynced(true);
                    dtoResult.setSupplier_Id(dto.getSupplier_Id());
                    dtoResult.setUserLedger_id(dto.getUserLedger_id());
                    dtoResult.setElnoTorHarvest_Id(dto.getElnoTorHarvest_Id());
                    this.saveWithChildren(SupplierLedger.class, Arrays.asList(dtoResult));
                }
                for (UserTransactions transactions : userTransactions)
                    database3.saveUserTransaction(transactions);
                return dtoResult;
            }

        }
        return null;
    }

    /**
     * Lists active farmers whose FarmerLoginId equals the argument.
     */
    @Override
    public List<Farmers> getFarmersByLocation(int farmerLoginId) throws SQLException {
        LocalDataRepository<Farmers> dao = new ContentTransactionStore<Farmers>(appController3);
        SelectQuery cropQuery = FormTextUtils.createItem(Farmers.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("FarmerLoginId", farmerLoginId);
            cropQueryBuilder.equalTo("Active", 1);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(Farmers.class, cropQueryBuilder);

    }

    @Override
    public List<ElnoTorExpense> getExpenses() throws SQLException, IOException {
        return new ContentTransactionStore<ElnoTorExpense>(appController3)
                .findAllBy(ElnoTorExpense.class, "Synced", false);

    }

    /**
     * Attributes of one activity, matched through ElnoTorActivity_id with no Active or Synced
     * filter.
     */
    @Override
    public List<ElnoTorActivityAttributes> getActivityAttributes(int activity_Id) {
        LocalDataRepository<ElnoTorActivityAttributes> dao2 = new ContentTransactionStore<ElnoTorActivityAttributes>(appController3);
        SelectQuery activityQuery = FormTextUtils.createItem(ElnoTorActivityAttributes.class);
        QueryBuilder activityQueryBuilder = new QueryBuilder(activityQuery);
        try {
            activityQueryBuilder.equalTo("ElnoTorActivity_id", activity_Id);
        } catch (IllegalAccessException ignored) {
        }
        return dao2.findAll(ElnoTorActivityAttributes.class, activityQueryBuilder);
    }

    @Override
    public List<ElnoTorApplicationSurveyData> getApplicationSurveyData(int applicationSurveyId) throws SQLException, IOException {
        return new ContentTransactionStore<ElnoTorApplicationSurveyData>(appController3)
                .findAllBy(ElnoTorApplicationSurveyData.class, "ElnoTorApplicationSurvey_Id", applicationSurveyId);
    }

    /**
     * Lists active, unsynced ledgers of one supplier whose head is del_cash_supplier_req or
     * del_good_supplier_req. As in the other builder methods, the conditions array holds
     * references to the same builder.
     */
    @Override
    public List<SupplierLedger> getSupplierLedgersByFarmer(int supplierId) throws SQLException {
        List<Integer> lhIds = new ArrayList<>();
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_del_cash_supplier_req, lhIds);
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_del_good_supplier_req, lhIds);

        LocalDataRepository<SupplierLedger> dao = new ContentTransactionStore<SupplierLedger>(database3.appController);
        SelectQuery cropQuery = FormTextUtils.createItem(SupplierLedger.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("SupplierId", supplierId);
            cropQueryBuilder.equalTo("Active", true);
            QueryBuilder[] conditions = new QueryBuilder[2];
            cropQueryBuilder.equalTo("Synced", false);
            conditions[0] = cropQueryBuilder;
            cropQueryBuilder.equalTo("LedgerHeadId", lhIds);
            conditions[1] = cropQueryBuilder;
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder, conditions);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(SupplierLedger.class, cropQueryBuilder);
    }

    /**
     * Lists the unsynced values belonging to one quality sample.
     */
    @Override
    public List<ElnoTorQualitySampleValues> getQualitySampleValues(int qualitySampleId) throws SQLException, IOException {
        LocalDataRepository<ElnoTorQualitySampleValues> dao = new ContentTransactionStore<ElnoTorQualitySampleValues>(appController3);
        SelectQuery activityQuery = FormTextUtils.createItem(ElnoTorQualitySampleValues.class);
        QueryBuilder activityQueryBuilder = new QueryBuilder(activityQuery);
        try {
            activityQueryBuilder.equalTo("ElnoTorQualitySample_id", qualitySampleId);
            activityQueryBuilder.equalTo("Synced", 0);
            activityQueryBuilder.and(activityQueryBuilder, activityQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorQualitySampleValues.class, activityQueryBuilder);
    }

    @Override
    public List<UserInventory> getUserInventories() throws SQLException, IOException {
        return new ContentTransactionStore<UserInventory>(appController3)
                .findAllBy(UserInventory.class, "Synced", false);
    }

    /**
     * Lists every active farmer that already has a non-zero server farmerId, with at most one crop
     * row each because of GROUP BY f._id. The outer joins keep farmers who have no crop, with
     * their crop columns empty. Farmers are ordered by first name ignoring case, and only farmers
     * whose GeoId matches a GeoMaster row appear.
     */
    @Override
    public List getEntityList() throws SQLException {
        final String sql = "Select f._id, fc._id, f.FirstName, " +
                "f.FatherName, f.FarmerCode, f.Address1, f.Photo, gm.nametoroot, " +
                "f.Sex, fc.Area, f.ActivePlotCount, f.Mobilenumber, um.UnitName,f.GeoId,f.farmerId " +
                " From Farmers f " +
                "join GeoMaster gm on f.geoId = gm.geoId  " +
                "left outer join FarmerCrops fc on f._id = fc.Farmer_id " +
                "left outer join UnitMaster um on fc.AreaUnitId=um.UnitId " +
                "Where f.Active =1 and f.farmerId is not null and f.farmerId != 0  " +
                "GROUP BY f._id ORDER BY f.FirstName COLLATE NOCASE ASC ";

        SQLiteDatabase db = database3.openDatabase();

        List<FarmerRecord> records = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        FarmerRecord farmerRecord;
        while (cursor.moveToNext()) {
            farmerRecord = new FarmerRecord();
            farmerRecord.farmerId = cursor.getInt(0);
            farmerRecord.elnoTorId = cursor.getInt(1);
            farmerRecord.farmerName = cursor.getString(2);
            farmerRecord.fatherName = cursor.getString(3);
            farmerRecord.farmerCode = cursor.getString(4);
            farmerRecord.farmerAddress = cursor.getString(5);
            farmerRecord.farmerPhoto = cursor.getString(6);
            farmerRecord.geoLocation = cursor.getString(7);
            // The Sex column is read as an int and narrowed to a byte.
            farmerRecord.sexCode = (byte) cursor.getInt(8);
            farmerRecord.croppedArea = cursor.getString(9);
            farmerRecord.sowingCount = cursor.getInt(10);
            farmerRecord.mobileNumber = cursor.getString(11);
            farmerRecord.unitName = cursor.getString(12);
            // Column 13 is GeoId and column 14 is the server farmerId; they go into farmerFlagB
            // and optionalCount.
            farmerRecord.farmerFlagB = cursor.getInt(13);
            farmerRecord.optionalCount = cursor.getInt(14);
            records.add(farmerRecord);
        }
        cursor.close();
        return records;
    }

    /**
     * Signs the session out locally by clearing the stored auth token and deleting the first
     * SignedUser row whose UserId is non-zero. The query is limited to one row, so if several
     * signed users exist, a single call removes one of them.
     */
    @Override
    public void refreshData() throws SQLException {
        PrefsHelper.saveAuthToken(appController3, null);
        PrefsHelper.saveAuthToken(appController3, null);

        ContentTransactionStore dao1 = new ContentTransactionStore<SignedUser>(database3.appController);
        SelectQuery createItem = FormTextUtils.createLimitedItem(SignedUser.class, 1);
        QueryBuilder queryBuilder1 = new QueryBuilder(createItem);
        try {
            queryBuilder1.notEqual("UserId", 0);
        } catch (IllegalAccessException ignored) {
        }
        dao1.delete2((SignedUser) dao1.findFirst(SignedUser.class, queryBuilder1));
    }

    /**
     * Builds the same query as getUserLedgers: unsynced user ledgers under the
     * return-goods-by-agent, return-cash-request and return-goods-request heads.
     */
    @Override
    public List<UserLedger> getUserLedgerList() throws SQLException {

        LedgerQueries qs = new LedgerQueries(DatabaseHelper.instance, database3.appController);

        LocalDataRepository<UserLedger> dao = new ContentTransactionStore<UserLedger>(database3.appController);

        StringBuilder sql = new StringBuilder("select ul.* from userLedger ul where ul.synced = 0 and ul.ledgerHeadId IN ( ");
        FormTextUtils.appendLedgerHeadIds(qs,
                R.string.ledger_head_return_good_agent,
                sql, ",",
                R.string.ledger_head_ret_cash_req);
        sql.append(",")
                .append(qs.getLedgerHeadId(R.string.ledger_head_ret_good_req))
                .append(" ) ");
        return dao.findAllBySql(UserLedger.class, sql.toString());
    }

    /**
     * Lists the active expenses of one crop, with the query sorted on ExpenseDate.
     */
    @Override
    public List<ElnoTorExpense> getElnoTorExpenses(int elnoTorId) throws SQLException {
        LocalDataRepository<ElnoTorExpense> dao = new ContentTransactionStore<ElnoTorExpense>(appController3);
        SelectQuery cropQuery = FormTextUtils.createSortedItem(ElnoTorExpense.class, "ExpenseDate", false);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("ElnoTor_id", elnoTorId);
            cropQueryBuilder.equalTo("Active", 1);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorExpense.class, cropQueryBuilder);
    }

    /**
     * Lists the active strip tests of one crop, with the query sorted on TestDate.
     */
    @Override
    public List<ElnoTorStripTests> getStripTests(int elnoTorId) {
        LocalDataRepository<ElnoTorStripTests> dao = new ContentTransactionStore<ElnoTorStripTests>(appController3);
        SelectQuery cropQuery = FormTextUtils.createSortedItem(ElnoTorStripTests.class, "TestDate", false);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("ElnoTor_id", elnoTorId);
            cropQueryBuilder.equalTo("Active", 1);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorStripTests.class, cropQueryBuilder);
    }

    @Override
    public List<ElnoTorStages> getElnoTorStageList() throws SQLException {
        return new ContentTransactionStore<ElnoTorStages>(database3.appController).findAllBy(ElnoTorStages.class, "Synced", false);
    }

    /**
     * Lists active, unsynced supplier ledgers with no server id yet (SupplierLedgerId null or 0).
     * Their head must be one of the agent delivery, harvest receipt, amount recovery, harvest
     * payment or additional charge heads resolved below.
     */
    @Override
    public List<SupplierLedger> getSupplierLedgerList() throws SQLException {

        List<Integer> lhIds = new ArrayList<>();
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_deliver_good_supplier_by_agent, lhIds);
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_deliver_cash_supplier_by_agent, lhIds);
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_deliver_cash_supplier_by_agent, lhIds);
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_harvest_rcv_agent, lhIds);
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_amt_recov_agent, lhIds);
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_amt_paid_harvest_supplier, lhIds);
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_harvest_additional_charges, lhIds);

        LocalDataRepository<SupplierLedger> dao = new ContentTransactionStore<SupplierLedger>(database3.appController);
        SelectQuery cropQuery = FormTextUtils.createItem(SupplierLedger.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("Active", true);
            cropQueryBuilder.isNull("SupplierLedgerId");
            cropQueryBuilder.equalTo("SupplierLedgerId", 0);
            cropQueryBuilder.or(cropQueryBuilder, cropQueryBuilder);
            QueryBuilder[] conditions = new QueryBuilder[2];
            cropQueryBuilder.equalTo("LedgerHeadId", lhIds);
            conditions[0] = cropQueryBuilder;
            cropQueryBuilder.equalTo("Synced", false);
            conditions[1] = cropQueryBuilder;
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder, conditions);
        } catch (IllegalAccessException ignored) {
        }

        return dao.findAll(SupplierLedger.class, cropQueryBuilder);
    }

    /**
     * Lists unscheduled activities of one crop, meaning those with ActivityScheduleId 0 that are
     * active. The scheduled ones are returned by getElnoTorActivitiesByCrop.
     */
    @Override
    public List<ElnoTorActivities> getElnoTorActivities(int elnoTorId) throws SQLException, IOException {
        LocalDataRepository dao = new ContentTransactionStore<ElnoTorActivities>(database3.appController);
        SelectQuery cropQuery = FormTextUtils.createItem(ElnoTorActivities.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("ElnoTor_id", elnoTorId);
            cropQueryBuilder.equalTo("ActivityScheduleId", 0);
            QueryBuilder[] conditions = new QueryBuilder[1];
            cropQueryBuilder.equalTo("Active", 1);
            conditions[0] = cropQueryBuilder;
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder, conditions);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorActivities.class, cropQueryBuilder);
    }

    /**
     * Lists the unsynced answer rows of one farmer survey, matched through FarmerSurvey_id.
     */
    @Override
    public List<FarmerSurveyData> getFarmerSurveyData(int FarmerSurvey_Id) throws SQLException, IOException {
        LocalDataRepository dao = new ContentTransactionStore<FarmerSurveyData>(appController3);
        SelectQuery cropQuery = FormTextUtils.createItem(FarmerSurveyData.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("Synced", 0);
            cropQueryBuilder.equalTo("FarmerSurvey_id", FarmerSurvey_Id);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);

        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(FarmerSurveyData.class, cropQueryBuilder);
    }

    /**
     * Lists active, unsynced user ledgers of one supplier whose head is ret_good_req or
     * ret_cash_req. The parameter is a supplier id, despite the method name.
     */
    @Override
    public List<UserLedger> getUserLedgersByFarmer(int supplierId) throws SQLException {
        List<Integer> lhIds = new ArrayList<>();
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_ret_good_req, lhIds);
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_ret_cash_req, lhIds);

        LocalDataRepository<UserLedger> dao = new ContentTransactionStore<UserLedger>(database3.appController);
        SelectQuery cropQuery = FormTextUtils.createItem(UserLedger.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("SupplierId", supplierId);
            cropQueryBuilder.equalTo("Active", true);
            QueryBuilder[] conditions = new QueryBuilder[2];
            cropQueryBuilder.equalTo("Synced", false);
            conditions[0] = cropQueryBuilder;
            cropQueryBuilder.equalTo("LedgerHeadId", lhIds);
            conditions[1] = cropQueryBuilder;
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder, conditions);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(UserLedger.class, cropQueryBuilder);
    }

    /**
     * Lists the active seed records of one crop, matched on FarmerCrops_id, with the query sorted
     * on DateReceived.
     */
    @Override
    public List<FarmerSeeds> getFarmerSeeds(int elnoTorId) throws SQLException {
        LocalDataRepository<FarmerSeeds> dao = new ContentTransactionStore<FarmerSeeds>(appController3);
        SelectQuery cropQuery = FormTextUtils.createSortedItem(FarmerSeeds.class, "DateReceived", false);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("FarmerCrops_id", elnoTorId);
            cropQueryBuilder.equalTo("Active", 1);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(FarmerSeeds.class, cropQueryBuilder);
    }

    /**
     * Crops that have unsynced lab samples, loaded through a QueryBuilder _id condition over the
     * collected ElnoTor_id list.
     */
    @Override
    public List<FarmerCrops> getFarmerCropsWithIo() throws SQLException, IOException {
        LocalDataRepository dao = new ContentTransactionStore<>(appController3);
        LocalDataRepository<FarmerCrops> dao1 = new ContentTransactionStore<FarmerCrops>(appController3);
        List<ElnoTorLabSample> labSamples = dao.findAllBy(ElnoTorLabSample.class, "Synced", false);
        List<Integer> elnoTorList = new ArrayList<>();
        for (ElnoTorLabSample labSample : labSamples) {
            elnoTorList.add(labSample.getElnoTor_id());
        }

        SelectQuery cropQuery = FormTextUtils.createItem(FarmerCrops.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("_id", elnoTorList);
        } catch (IllegalAccessException ignored) {
        }
        return dao1.findAll(FarmerCrops.class, cropQueryBuilder);
    }

    @Override
    public List<StagesObj> getStagesObjects(int elnoTorId) {
        return database3.getStages(elnoTorId);
    }

    @Override
    public FarmerCrops getElnoTorByIdIo(int elnoTorId) throws SQLException, IOException {
        return database3.findElnoTor(elnoTorId);
    }

    /**
     * Lists the active stages of one crop, matched on FarmerCrops_id, with the query sorted on
     * LastModifiedDate.
     */
    @Override
    public List<ElnoTorStages> getElnoTorStages(int elnoTorId) throws SQLException {
        LocalDataRepository<ElnoTorStages> dao = new ContentTransactionStore<ElnoTorStages>(appController3);
        SelectQuery cropQuery = FormTextUtils.createSortedItem(ElnoTorStages.class, "LastModifiedDate", false);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("FarmerCrops_id", elnoTorId);
            cropQueryBuilder.equalTo("Active", 1);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorStages.class, cropQueryBuilder);
    }

    /**
     * Lists active, unsynced supplier ledgers that have no server id. Unlike
     * getSupplierLedgerList, no ledger head filter is applied.
     */
    @Override
    public List<SupplierLedger> getSupplierLedgers() throws SQLException {
        LocalDataRepository<SupplierLedger> dao =
                new ContentTransactionStore<SupplierLedger>(database3.appController);
        SelectQuery cropQuery = FormTextUtils.createItem(SupplierLedger.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("Active", true);
            cropQueryBuilder.isNull("SupplierLedgerId");
            cropQueryBuilder.equalTo("SupplierLedgerId", 0);
            cropQueryBuilder.or(cropQueryBuilder, cropQueryBuilder);
            QueryBuilder[] conditions = new QueryBuilder[1];
            cropQueryBuilder.equalTo("Synced", false);
            conditions[0] = cropQueryBuilder;
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder, conditions);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(SupplierLedger.class, cropQueryBuilder);
    }

    /**
     * Lists the active results of one lab sample.
     */
    @Override
    public List<ElnoTorLabSampleResults> getLabSampleResults(int elnoTorLabSample_Id) throws SQLException {
        LocalDataRepository<ElnoTorLabSampleResults> dao = new ContentTransactionStore<ElnoTorLabSampleResults>(appController3);
        SelectQuery cropQuery = FormTextUtils.createItem(ElnoTorLabSampleResults.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("ElnoTorLabSample_id", elnoTorLabSample_Id);
            cropQueryBuilder.equalTo("Active", 1);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorLabSampleResults.class, cropQueryBuilder);
    }

    /**
     * Returns the distinct supplier ids that still have unsynced supplier ledgers under the
     * del_cash_supplier_req or del_good_supplier_req heads. The ids are read with a raw query on a
     * database opened through the application's helper.
     */
    @Override
    public List<Integer> getIntegerList() throws SQLException {
        List<Integer> lhIds = new ArrayList<>();
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_del_cash_supplier_req, lhIds);
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_del_good_supplier_req, lhIds);

        Context context = database3.appController;
        SQLiteDatabase db = null;
        try {
            db = ((AppController) context.getApplicationContext()).getDatabaseHelper().openDatabase();
        } catch (Exception ignored) {
        }

        // The head ids are joined with commas between the opening query text and the closing
        // parenthesis.
        final String sql = FormTextUtils.appendJoined(",", lhIds,
                new StringBuilder("select distinct supplierId from supplierLedger where Synced = 0  and ledgerHeadId in ("),
                ")");

        List<Integer> supplierLedgerIds = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        // The cursor is closed in finally, so it is released even if reading a row throws.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    supplierLedgerIds.add(cursor.getInt(0));
                }
            } finally {
                cursor.close();
            }
        }
        return supplierLedgerIds;
    }

    /**
     * Builds one summary per farmer local id by running getEntityListByFarmer and then folding the
     * comma-joined area and plant lists through saveEntity. A null or empty input gives an empty
     * list. Ids with no active farmer are skipped, so the result can be shorter than the input,
     * and it follows the input order.
     */
    @Override
    public List<FarmerRecord> getEntitiesByIdList(List<Integer> entityIdList) {
        if (entityIdList == null || entityIdList.isEmpty()) {
            return new ArrayList<>();
        }

        List<FarmerRecord> farmers = new ArrayList<>();
        for (Integer farmId : entityIdList) {
            ArrayList<FarmerRecord> data = getEntityListByFarmer(farmId);
            if (!data.isEmpty()) {
                farmers.add(saveEntity(data.get(0)));
            }
        }
        return farmers;
    }

    /**
     * Sends a harvest that already has both a positive ElnoTorId and a positive ElnoTorHarvestId
     * under the harvest-to-inventory transaction, always through sendContentList. On a reply it
     * marks the entity as Synced and ReceivedHarvestSync. Received, the local crop link and
     * LocationId are restored from the request before the save. It returns the reply entity, or
     * null when offline, when either id is missing, or when there is no reply.
     */
    @Override
    public ElnoTorHarvestDTO updateElnoTorHarvest(ElnoTorHarvestDTO elnoTorHarvest, int localId) {
        String transactionName = appController3.getString(R.string.transaction_saveHarvestToInventory);
        if (apiClient.isOnline() &&
                elnoTorHarvest.getElnoTorId() != null &&
                elnoTorHarvest.getElnoTorId() > 0 &&
                elnoTorHarvest.getElnoTorHarvestId() != null &&
                elnoTorHarvest.getElnoTorHarvestId() > 0
        ) {

            ElnoTorHarvestDTO dtoResult;
            ContentWithUserTransactionListDTO contentDTOTransactionList;
            List<UserTransactionsDTO> userTransactionsDTO;
            List<UserTransactions> userTransactions = new ArrayList<>();

            // Every transaction recorded against the local harvest row is sent, not only the
            // latest one.
            userTransactions.addAll(UserTransactions.userTransactionListOfLastInsert(appController3, localId, "ElnoTorHarvests"));
            userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(elnoTorHarvest);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);

            ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>>() {
            };

            contentDTOTransactionList =
                    this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);

            if (contentDTOTransactionList != null) {
                dtoResult = (ElnoTorHarvestDTO) contentDTOTransactionList.getEntity();
                if (dtoResult != null) {
                    dtoResult.setSynced(true);
                    dtoResult.setReceivedHarvestSync(true);
                    dtoResult.setReceived(elnoTorHarvest.getReceived());
                    dtoResult.setElnoTor_id(elnoTorHarvest.getElnoTor_id());
                    dtoResult.setLocationId(elnoTorHarvest.getLocationId());
                    List<ElnoTorHarvestDTO> lists = new ArrayList<>();
                    lists.add(dtoResult);
                    this.saveWithChildren(ElnoTorHarvests.class, lists);
                    database3.saveUserTransactions(userTransactions);
                }
                return dtoResult;
            }

        }
        return null;
    }

    @Override
    public List<ApplicationMethodMaster> getApplicationMethods() throws SQLException {
        // Reads active application methods through a plain LocalDataRepository.
        LocalDataRepository<ApplicationMethodMaster> dao = new LocalDataRepository<ApplicationMethodMaster>(database3.appController);
        return dao.findAllBy(ApplicationMethodMaster.class, "Active", true);
    }

    @Override
    public List<ElnoTorQualitySample> getQualitySamples() throws SQLException {
        LocalDataRepository<ElnoTorQualitySample> dao = new ContentTransactionStore<ElnoTorQualitySample>(database3.appController);
        return dao.findAllBy(ElnoTorQualitySample.class, "Synced", false);
    }

    /**
     * Lists the active lab samples of one crop, matched on ElnoTor_id.
     */
    @Override
    public List<ElnoTorLabSample> getLabSamplesByFarmer(int elnoTor_id) throws SQLException {
        LocalDataRepository<ElnoTorLabSample> dao = new ContentTransactionStore<ElnoTorLabSample>(appController3);
        SelectQuery cropQuery = FormTextUtils.createItem(ElnoTorLabSample.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("ElnoTor_id", elnoTor_id);
            cropQueryBuilder.equalTo("Active", 1);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorLabSample.class, cropQueryBuilder);
    }

    /**
     * A single-transaction variant of updateFarmer. It sends the farmer with only its latest
     * insert transaction through postContent or sendContent. The choice follows whether a positive
     * server FarmerId exists, and the one transaction is stored with saveUserTransaction.
     */
    @Override
    public void saveFarmer(FarmerDTO dto, int localId, String transactionName) {
        if (dto != null && apiClient.isOnline()) {
            UserTransactions userTransaction = UserTransactions.userTransactionOfLastInsert(appController3, localId, "Farmers");
            UserTransactionsDTO userTransactionDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);
            FarmerDTO dtoResult;
            ContentWithUserTransactionDTO contentDTOTransaction = new ContentWithUserTransactionDTO<FarmerDTO>();
            contentDTOTransaction.setEntity(dto);
            contentDTOTransaction.setUserTransaction(userTransactionDTO);
            ParameterizedType<ContentWithUserTransactionDTO<FarmerDTO>> userTransactionType = new ParameterizedType<ContentWithUserTransactionDTO<FarmerDTO>>() {
            };
            if (dto.getFarmerId() != null && dto.getFarmerId() > 0) {
                contentDTOTransaction = this.postContent(transactionName, contentDTOTransaction, userTransactionType);
            } else {
                contentDTOTransaction = this.sendContent(transactionName, contentDTOTransaction, userTransactionType);
            }

            // The reply is saved only when it contains a farmer. The plot count is copied from the
            // request, and the farmer is marked both Synced and MobileSynced.
            if (contentDTOTransaction != null &&
                    (dtoResult = (FarmerDTO) contentDTOTransaction.getEntity()) != null) {
                dtoResult.setSynced(true);
                dtoResult.setActivePlotCount(dto.getActivePlotCount());
                dtoResult.setMobileSynced(true);
                this.saveWithChildren(Farmers.class, Arrays.asList(dtoResult));
                database3.saveUserTransaction(userTransaction);
            }
        }
    }

    /**
     * Crops that have unsynced harvests, collected through each harvest's ElnoTor_id.
     */
    @Override
    public List<FarmerCrops> getElnoTorList() throws SQLException {
        LocalDataRepository<ElnoTorHarvests> dao = new ContentTransactionStore<ElnoTorHarvests>(database3.appController);
        List<ElnoTorHarvests> harvests = dao.findAllBy(ElnoTorHarvests.class, "Synced", false);

        List<Integer> elnoTorList = new ArrayList<>();
        for (ElnoTorHarvests harvest : harvests) {
            elnoTorList.add(harvest.getElnoTor_id());
        }
        return database3.getFarmerCropsByIds(elnoTorList);
    }

    /**
     * Lists the active harvests of one crop, with the query sorted on HarvestDate.
     */
    @Override
    public List<ElnoTorHarvests> getElnoTorHarvestList(int elnoTor_id) throws SQLException {
        LocalDataRepository<ElnoTorHarvests> dao = new ContentTransactionStore<ElnoTorHarvests>(appController3);
        SelectQuery cropQuery = FormTextUtils.createSortedItem(ElnoTorHarvests.class, "HarvestDate", false);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("ElnoTor_id", elnoTor_id);
            cropQueryBuilder.equalTo("Active", 1);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorHarvests.class, cropQueryBuilder);
    }

    /**
     * Lists active disbursement requests that have no server id yet (DisbursementRequestId null or
     * 0). No Synced condition is added.
     */
    @Override
    public List<DisbursementRequest> getDisbursementRequests() {
        LocalDataRepository<DisbursementRequest> dao = new ContentTransactionStore<DisbursementRequest>(database3.appController);

        SelectQuery cropQuery = FormTextUtils.createItem(DisbursementRequest.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("Active", true);
            cropQueryBuilder.isNull("DisbursementRequestId");
            cropQueryBuilder.equalTo("DisbursementRequestId", 0);
            cropQueryBuilder.or(cropQueryBuilder, cropQueryBuilder);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }

        return dao.findAll(DisbursementRequest.class, cropQueryBuilder);
    }

    /**
     * Resolves an issue's knowledge entry in two steps. First the single CropIssueMapping row for
     * the issue and crop type is found, then the first IssueKMDB row with that mapping's
     * CropTypeIssueId. It returns null when there is no mapping.
     */
    @Override
    public IssueKMDB getIssueKmdb(int Issue_Id, int cropType_Id) {
        LocalDataRepository<CropIssueMapping> dao = new LocalDataRepository<CropIssueMapping>(database3.appController);
        SelectQuery cropQuery = FormTextUtils.createLimitedItem(CropIssueMapping.class, 1);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("IssueId", Issue_Id);
            cropQueryBuilder.equalTo("CropTypeId", cropType_Id);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        CropIssueMapping crop = (CropIssueMapping) dao.findFirst(CropIssueMapping.class, cropQueryBuilder);
        IssueKMDB issueKMDB = null;
        if (crop != null) {
            LocalDataRepository<IssueKMDB> dao1 = new LocalDataRepository<IssueKMDB>(database3.appController);
            issueKMDB = (IssueKMDB) dao1.findFirstBy(IssueKMDB.class, "CropTypeIssueId", crop.getCropTypeIssueId());
        }
        return issueKMDB;
    }

    /**
     * Sends an issue action with all transactions recorded for its local row. It uses
     * postContentList when a positive IssueActionId exists and sendContentList otherwise. The
     * reply is stored marked Synced and returned; the result is null when offline or when no reply
     * arrives.
     */
    @Override
    public IssueActionDTO saveIssueAction(IssueActionDTO dto, int localId, String transactionName) {
        if (apiClient.isOnline()) {
            List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "IssueActions");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<IssueActionDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<IssueActionDTO>>() {
            };
            Integer issueActionId = dto.getIssueActionId();
            if (issueActionId != null && issueActionId > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                IssueActionDTO dtoResult = (IssueActionDTO) contentDTOTransactionList.getEntity();
                dtoResult.setSynced(true);
                this.saveWithChildren(IssueAction.class, Arrays.asList(dtoResult));
                database3.saveUserTransactions(userTransactions);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Lists the active, applied applications of one crop (Applied is 1), with the query sorted on
     * AppliedDate.
     */
    @Override
    public List<ElnoTorApplications> getElnoTorApplications(int elnoTorId) throws SQLException {
        LocalDataRepository<ElnoTorApplications> dao = new ContentTransactionStore<ElnoTorApplications>(appController3);
        SelectQuery cropQuery = FormTextUtils.createSortedItem(ElnoTorApplications.class, "AppliedDate", false);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("ElnoTor_id", elnoTorId);
            cropQueryBuilder.equalTo("Active", 1);
            QueryBuilder[] conditions = new QueryBuilder[1];
            cropQueryBuilder.equalTo("Applied", 1);
            conditions[0] = cropQueryBuilder;
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder, conditions);
        } catch (IllegalAccessException ignored) {
        }
        return dao.findAll(ElnoTorApplications.class, cropQueryBuilder);
    }

    /**
     * Sends a harvest whose crop already has a positive server ElnoTorId. It uses postContentList
     * when the harvest has a positive server id and sendContentList otherwise. The reply is stored
     * marked Synced, with the local crop link, ReceivedHarvestSync, Received, LocationId and the
     * local location link copied from the request. It returns the stored reply, or null.
     */
    @Override
    public ElnoTorHarvestDTO saveElnoTorHarvest(ElnoTorHarvestDTO elnoTorHarvest, int localId) {
        String transactionName = appController3.getString(R.string.transaction_saveElnoTorHarvest);
        if (apiClient.isOnline() && elnoTorHarvest.getElnoTorId() != null && elnoTorHarvest.getElnoTorId() > 0) {
            ElnoTorHarvestDTO dtoResult;
            ContentWithUserTransactionListDTO contentDTOTransactionList;
            List<UserTransactionsDTO> userTransactionsDTO;
            List<UserTransactions> userTransactions = new ArrayList<>();
            userTransactions.addAll(UserTransactions.userTransactionListOfLastInsert(appController3, localId, "ElnoTorHarvests"));
            userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(elnoTorHarvest);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestDTO>>() {
            };
            if (elnoTorHarvest.getElnoTorHarvestId() != null && elnoTorHarvest.getElnoTorHarvestId() > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                dtoResult = (ElnoTorHarvestDTO) contentDTOTransactionList.getEntity();
                dtoResult.setElnoTor_id(elnoTorHarvest.getElnoTor_id());
                dtoResult.setReceivedHarvestSync(elnoTorHarvest.getReceivedHarvestSync());
                dtoResult.setReceived(elnoTorHarvest.getReceived());
                dtoResult.setLocationId(elnoTorHarvest.getLocationId());
                dtoResult.setLocation_id(elnoTorHarvest.getLocation_id());
                dtoResult.setSynced(true);
                List<ElnoTorHarvestDTO> lists = new ArrayList<>();
                lists.add(dtoResult);
                this.saveWithChildren(ElnoTorHarvests.class, lists);
                database3.saveUserTransactions(userTransactions);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Sends a lab sample once its crop has a positive server id, choosing post or send by the
     * sample's server id. The reply is stored with the local crop link restored, but no Synced
     * flag is set here. The input dto is returned in every case, so the return value does not show
     * whether the sample reached the server.
     */
    @Override
    public ElnoTorLabSampleDTO saveLabSample(ElnoTorLabSampleDTO dto, int localId, String transactionName) {
        if (apiClient.isOnline() && dto != null && dto.getElnoTorId() != null && dto.getElnoTorId() > 0) {
            List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "ElnoTorLabSample");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorLabSampleDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorLabSampleDTO>>() {
            };
            Integer elnoTorLabSampleId = dto.getElnoTorLabSampleId();
            if (elnoTorLabSampleId != null && elnoTorLabSampleId > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                ElnoTorLabSampleDTO dtoResult = (ElnoTorLabSampleDTO) contentDTOTransactionList.getEntity();
                dtoResult.setElnoTor_id(dto.getElnoTor_id());
                this.saveWithChildren(ElnoTorLabSample.class, Arrays.asList(dtoResult));
                database3.saveUserTransactions(userTransactions);
            }
        }
        return dto;
    }

    /**
     * Summarises one farmer from its assigned, active crops. The inner query yields one row per
     * crop, and the outer GROUP BY folds them together: the count of crop ids becomes the plot
     * count, and group_concat joins the areas and plant counts in no fixed order. With an audited
     * crop at AuditedArea 2, an unaudited one at Area 1.5 and a plantation crop of 300 plants,
     * area could read "2,1.5,0" and noOfPlants "0,0,300". A crop without a management type lookup
     * counts 0 in both lists, because comparing NULL falls through to the else branch.
     */
    @Override
    public ArrayList<FarmerRecord> getEntityListByFarmer(int farmerLocalId) {
        final String sql = "select DISTINCT fm.farmerLocalId,fm.firstname, fm.FatherName, fm.FarmerCode, fm.Address1, fm.Photo, fm.NameToRoot, fm.Sex,\n count(fm.fcLocalId) ActivePlotCount, fm.Mobilenumber, fm.UnitName,fm.GeoId ,\n group_concat(fm.area)  as area,\n group_concat(fm.declaredArea) as noOfPlants,\n fm.Village, fm.Taluka,\n fm.landHolding,fm.assigned,\n managementTypeId\n from\n (\n Select f._id as farmerLocalId , fc._id elnoTorLocalId , f.FirstName, f.FatherName, f.FarmerCode, f.Address1, f.Photo, gm.NameToRoot, f.Sex,\n f.ActivePlotCount, f.Mobilenumber, um.UnitName,f.GeoId , c.ManagementTypeId as managementTypeId,\n    lv.[values] plantType,\n case when ( lv.[values] <> 'Plantation-Plant' and fc.CropAudited=1) THEN fc.AuditedArea \n  when  ( lv.[values] <> 'Plantation-Plant' and fc.CropAudited=0) THEN fc.area else 0 end  as Area,\n case when  lv.[values] = 'Plantation-Plant' then fc.area  else 0 end  as declaredArea,\n f.Village, f.Taluka,\n     fc.CropAudited,f.landHolding,ifnull(fc.assigned,1)  as assigned, fc._id fcLocalId From Farmers f\nleft join GeoMaster gm on f.geoId = gm.geoId \nleft  join FarmerCrops fc on f._id = fc.Farmer_id and fc.assigned = 1 AND  fc.active=1\nLEFT join UnitMaster um on fc.AreaUnitId=um.UnitId\nLEFT join Crops c ON fc.CropTypeId=c.CropTypeId\n     LEFT join LookupValues lv ON c.ManagementTypeId=lv.ShortCode AND lv.TableName='ManagementType'\n\t Where f.Active =1 and f._id = "
                + farmerLocalId + " \n\t) fm \ngroup by fm.farmerlocalId ORDER BY fm.FirstName ";
        ArrayList<FarmerRecord> records = new ArrayList<>();
        Cursor cursor = database3.openDatabase().rawQuery(sql, null);
        FarmerRecord farmerRecord;
        while (cursor.moveToNext()) {
            farmerRecord = new FarmerRecord();
            farmerRecord.farmerId = cursor.getInt(0);
            farmerRecord.farmerName = cursor.getString(1);
            farmerRecord.fatherName = cursor.getString(2);
            farmerRecord.farmerCode = cursor.getString(3);
            farmerRecord.farmerAddress = cursor.getString(4);
            farmerRecord.farmerPhoto = cursor.getString(5);
            farmerRecord.geoLocation = cursor.getString(6);
            farmerRecord.sexCode = (byte) cursor.getInt(7);
            // The count of crop local ids is stored as sowingCount. It is 0 for a farmer with no
            // assigned active crop, and that farmer still appears once through the left joins.
            farmerRecord.sowingCount = cursor.getInt(8);
            farmerRecord.mobileNumber = cursor.getString(9);
            farmerRecord.unitName = cursor.getString(10);
            // Column 11 is GeoId and goes into farmerFlagB. The comma-joined area and plant lists
            // follow in columns 12 and 13.
            farmerRecord.farmerFlagB = cursor.getInt(11);
            farmerRecord.croppedArea = cursor.getString(12);
            farmerRecord.extraInfo = cursor.getString(13);
            farmerRecord.village = cursor.getString(14);
            farmerRecord.taluka = cursor.getString(15);
            cursor.getString(16);
            records.add(farmerRecord);
        }
        cursor.close();
        return records;
    }

    /**
     * Loads the given farmers, each with its assigned, active crops, and merges the crop rows into
     * one record per farmer. For each row the area used is AuditedArea when CropAudited is 1, and
     * Area otherwise. Plantation crops contribute 0 area and their count goes to the plants
     * column. The ids are joined into the SQL text as numbers, and the results follow the query's
     * first-name order.
     */
    @Override
    public Iterable<FarmerRecord> getEntitiesByIds(Iterable<Integer> farmerIds) throws SQLException {
        final String sql = new StringBuilder("Select f._id, fc._id, f.FirstName, f.FatherName, f.FarmerCode, f.Address1, f.Photo, gm.nametoroot, f.Sex, case when  lv.[Values] <> 'Plantation-Plant'  then  (fc.Area)  else 0 end  as Area,  f.ActivePlotCount, f.Mobilenumber,um.UnitName, lv.[values], case when  lv.[Values]='Plantation-Plant' then (fc.Area) else 0  end  as Plants, case when  lv.[Values] <>'Plantation-Plant' then  (fc.AuditedArea)  else 0 end  as AuditedArea,\n fc.CropAudited,f.landHolding   From Farmers f join GeoMaster gm on f.geoId = gm.geoId  left outer join FarmerCrops fc on f._id = fc.Farmer_id and  fc.active=1 and fc.Assigned = 1  left outer join  UnitMaster um on fc.AreaUnitId=um.UnitId  LEFT join Crops c ON fc.CropTypeId=c.CropTypeId\n LEFT join LookupValues lv ON c.ManagementTypeId=lv.ShortCode\n AND lv.TableName='ManagementType'  Where  f.Active =1 and  (exists (select 1 from farmercrops fc where fc.assigned = 1 and fc.farmer_id = f._id  ) ||  not exists (select 1 from farmercrops fc where fc.farmer_id = f._id))  and f._id in (")
                .append(TextUtils.join(",", farmerIds)).append(")  ORDER BY f.FirstName COLLATE NOCASE ASC ").toString();
        List<FarmerRecord> records = new ArrayList<>();
        Cursor cursor = database3.openDatabase().rawQuery(sql, null);
        // one row per crop; rows of the same farmer are merged by summing their areas
        LinkedHashMap<Integer, FarmerRecord> farmersById = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            FarmerRecord farmerRecord = new FarmerRecord();
            farmerRecord.farmerId = cursor.getInt(0);
            farmerRecord.elnoTorId = cursor.getInt(1);
            farmerRecord.farmerName = cursor.getString(2);
            farmerRecord.fatherName = cursor.getString(3);
            farmerRecord.farmerCode = cursor.getString(4);
            farmerRecord.farmerAddress = cursor.getString(5);
            farmerRecord.farmerPhoto = cursor.getString(6);
            farmerRecord.geoLocation = cursor.getString(7);
            farmerRecord.sexCode = (byte) cursor.getInt(8);
            farmerRecord.croppedArea = cursor.getString(9);
            farmerRecord.sowingCount = cursor.getInt(10);
            farmerRecord.mobileNumber = cursor.getString(11);
            farmerRecord.unitName = cursor.getString(12);
            farmerRecord.farmerCodeTrn = cursor.getString(13);
            farmerRecord.extraInfo = cursor.getString(14);
            farmerRecord.farmerAddressTrn = cursor.getString(15);
            farmerRecord.farmerSortIndex = cursor.getInt(16);
            cursor.getString(17);
            // The first row of a farmer becomes that farmer's record. When CropAudited (column 16,
            // held in farmerSortIndex) is 1, the audited area from column 15 replaces the declared
            // area.
            if (farmersById.get(farmerRecord.farmerId) == null) {
                farmerRecord.croppedArea = farmerRecord.farmerSortIndex == 1 ? farmerRecord.farmerAddressTrn : farmerRecord.croppedArea;
                farmersById.put(farmerRecord.farmerId, farmerRecord);
                continue;
            }
            FarmerRecord existing = farmersById.get(farmerRecord.farmerId);
            // Later rows are added to the stored record. If farmer 7 has an audited crop with
            // AuditedArea 2.0 and an unaudited crop with Area 1.5, croppedArea ends as "3.5".
            // Plant counts of 0 and 300 end as "300.0" in extraInfo. parseDoubleSafe reads the
            // stored strings back before each addition.
            String area = farmerRecord.farmerSortIndex == 1 ? farmerRecord.farmerAddressTrn : farmerRecord.croppedArea;
            double existingArea = NumberFormatUtils.parseDoubleSafe(existing.croppedArea);
            Double totalArea = NumberFormatUtils.parseDoubleSafe(area) + existingArea;
            double existingPlants = NumberFormatUtils.parseDoubleSafe(existing.extraInfo);
            Double totalPlants = NumberFormatUtils.parseDoubleSafe(farmerRecord.extraInfo) + existingPlants;
            existing.croppedArea = String.valueOf(totalArea);
            existing.extraInfo = String.valueOf(totalPlants);
            farmersById.put(farmerRecord.farmerId, existing);
        }
        // LinkedHashMap keeps first-seen order, which is the ORDER BY on first name.
        records.addAll(farmersById.values());
        cursor.close();
        return records;
    }

    /**
     * Pages through active farmers that have an active crop with a non-empty SowingDate. GROUP BY
     * f._id keeps one crop row per farmer, and farmers are ordered by first name ignoring case.
     * Offset 0 with limit 25 returns the first 25 farmers. CropexFarmerCode, not FarmerCode, fills
     * farmerCode.
     */
    @Override
    public List<FarmerRecord> getEntityPage(int offset, int limit) {
        final String sql = "Select   f._id ,  fc._id ,  f.FirstName ,  f.FatherName ,  f.CropexFarmerCode ,  f.Address1 ,  f.Photo ,  gm.NametoRoot ,  f.Sex ,  um.UnitName , fc.Area From Farmers f  join GeoMaster gm on f.GeoId  = gm.GeoId join FarmerCrops fc on f._id  = fc.Farmer_id join UnitMaster um on fc.AreaUnitId = um.UnitId WHERE f.Active =1  and fc.Active = 1  and fc.SowingDate  is not null   and fc.SowingDate  != \"\"  and  (exists (select 1 from farmercrops f where f.assigned = 1 and fc.farmer_id = f.farmer_Id and f.active = 1 ) \n ||  not exists (select 1 from farmercrops f where f.farmer_id = fc.farmer_id and f.active = 1))  GROUP BY f._id order by f.firstName COLLATE NOCASE LIMIT "
                + limit + " OFFSET " + offset;
        List<FarmerRecord> records = new ArrayList<>();
        Cursor cursor = database3.openDatabase().rawQuery(sql, null);
        FarmerRecord farmerRecord;
        while (cursor.moveToNext()) {
            farmerRecord = new FarmerRecord();
            farmerRecord.farmerId = cursor.getInt(0);
            farmerRecord.elnoTorId = cursor.getInt(1);
            farmerRecord.farmerName = cursor.getString(2);
            farmerRecord.fatherName = cursor.getString(3);
            farmerRecord.farmerCode = cursor.getString(4);
            farmerRecord.farmerAddress = cursor.getString(5);
            farmerRecord.farmerPhoto = cursor.getString(6);
            farmerRecord.geoLocation = cursor.getString(7);
            farmerRecord.sexCode = (byte) cursor.getInt(8);
            farmerRecord.unitName = cursor.getString(9);
            farmerRecord.croppedArea = cursor.getString(10);
            records.add(farmerRecord);
        }
        cursor.close();
        return records;
    }

    /**
     * Creates a strip test for a crop given by local id and writes the header and its details
     * locally, marked Modified and unsynced. The header and each detail get a fresh UUID client id
     * and are stamped with the current user. A missing transaction entity for the crop aborts with
     * an exception before anything is written.
     */
    @Override
    public ElnoTorStripTests createStripTests(List<QualityMasterObj> qualityList, List<QualityMaster> qualityMasters, String testDate, int elnoTorLocalId,
            DimensionMaster dimension, int noOfPlants, int noOfStems, boolean dehaulming) throws Exception {
        TransactionEntity transactionEntity = database3.getTransactionEntity(elnoTorLocalId);
        if (transactionEntity == null) {
            throw new Exception("Invalid Farmer Crop.");
        }
        ElnoTorStripTestsDTO dto = new ElnoTorStripTestsDTO();
        ArrayList<ElnoTorStripTestsDetailsDTO> detailsDTOList = new ArrayList<>();
        // The date text is parsed in the app's display format and then reformatted as a server
        // date-time string.
        dto.setTestDate(DateUtils.formatServerDateTime(appController3, DateUtils.parseDate(appController3, testDate)));
        dto.setElnoTor_id(transactionEntity.get_id());
        dto.setModifiedBy(user.getUserId());
        dto.setNoOfPlants(noOfPlants);
        dto.setNoOfStems(noOfStems);
        dto.setClientId(AppUtils.generateUuid());
        dto.setDehaulmingFlag(dehaulming);
        dto.setActive(true);
        dto.setDimensionId(dimension.getDimensionId());
        // Each quality row becomes one detail carrying the quality id, the quantity and the number
        // of tubers, which is taken from getNoofbags as an int.
        for (QualityMasterObj obj : qualityList) {
            QualityMaster qualityMaster = obj.getQualityMaster();
            ElnoTorStripTestsDetailsDTO detailsDTO = new ElnoTorStripTestsDetailsDTO();
            detailsDTO.setQualityId(qualityMaster.getQualityId());
            detailsDTO.setQuantity(obj.getQuantity());
            detailsDTO.setModified(true);
            detailsDTO.setSynced(false);
            detailsDTO.setModifiedBy(user.getUserId());
            detailsDTO.setNoOfTubers(obj.getNoofbags().intValue());
            detailsDTO.setClientId(AppUtils.generateUuid());
            detailsDTOList.add(detailsDTO);
        }
        dto.setFarmerTorriVoResultList(detailsDTOList);
        // The header is mapped and inserted before the details are mapped, so the details mapper
        // receives the stored header object through setElnoTorStripTests.
        ElnoTorStripTests stripTests = ((ElnoTorTorriVoMapper) Mappers.getMapper(ElnoTorTorriVoMapper.class).setmDbHelper(database3)).mapToModel(dto);
        stripTests.setModified(true);
        stripTests.setSynced(false);
        new ContentTransactionStore<>(appController3).insert2(stripTests);
        ElnoTorTorriVoDetailsMapper mapper = Mappers.getMapper(ElnoTorTorriVoDetailsMapper.class);
        mapper.setmDbHelper(database3);
        mapper.setElnoTorStripTests(stripTests);
        List<ElnoTorStripTestsDetails> details = mapper.mapToModel(detailsDTOList);
        new ContentTransactionStore<>(appController3).saveAll(ElnoTorStripTestsDetails.class, details);
        return stripTests;
    }

    /**
     * Sends an activity once its crop has a positive server id, choosing post or send by the
     * activity's server id. The reply is stored marked Synced. The local crop link, the request's
     * attribute list, ActivityMapped and PartiallyClosed are all taken from the request. It
     * returns the stored reply, or null.
     */
    @Override
    public ElnoTorActivitiesDTO saveElnoTorActivity(ElnoTorActivitiesDTO dto, int localId, String transactionName) {
        if (apiClient.isOnline() && dto.getElnoTorId() != null && dto.getElnoTorId() > 0) {
            List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, localId,
                    "ElnoTorActivities");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorActivitiesDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorActivitiesDTO>>() {
            };
            Integer elnoTorActivityId = dto.getElnoTorActivityId();
            if (elnoTorActivityId != null && elnoTorActivityId > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                ElnoTorActivitiesDTO dtoResult = (ElnoTorActivitiesDTO) contentDTOTransactionList.getEntity();
                dtoResult.setElnoTor_id(dto.getElnoTor_id());
                List<ElnoTorActivityAttributesDTO> attributes = new ArrayList<>();
                if (dto.getElnoTorActivityAttributesList() != null
                        && !dto.getElnoTorActivityAttributesList().isEmpty()) {
                    for (ElnoTorActivityAttributesDTO attribute : dto.getElnoTorActivityAttributesList()) {
                        attribute.setElnoTorActivity_id(attribute.getElnoTorActivity_id());
                        attributes.add(attribute);
                    }
                }
                // The attribute list saved with the activity is the one the request carried,
                // replacing whatever attribute list the reply held.
                dtoResult.setActivityMapped(dto.getActivityMapped());
                dtoResult.setElnoTorActivityAttributesList(attributes);
                dtoResult.setPartiallyClosed(dto.getPartiallyClosed());
                dtoResult.setSynced(true);
                this.saveWithChildren(ElnoTorActivities.class, Arrays.asList(dtoResult));
                database3.saveUserTransactions(userTransactions);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Sends an expense with its latest insert transaction. Both its crop and its farmer must
     * already have positive server ids. The reply is stored with the local farmer and crop links
     * restored. No Synced flag is set here, and the method returns the reply, or null.
     */
    @Override
    public ElnoTorExpenseDTO saveElnoTorExpense(ElnoTorExpenseDTO dto, int localId, String transactionName) {
        if (apiClient.isOnline() && dto != null && dto.getElnoTorId() != null && dto.getElnoTorId() > 0
                && dto.getFarmerId() != null && dto.getFarmerId() > 0) {
            UserTransactions userTransaction = UserTransactions.userTransactionOfLastInsert(appController3, localId, "ElnoTorExpense");
            UserTransactionsDTO userTransactionDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);
            ContentWithUserTransactionDTO contentDTOTransaction = new ContentWithUserTransactionDTO<>();
            contentDTOTransaction.setEntity(dto);
            contentDTOTransaction.setUserTransaction(userTransactionDTO);
            ParameterizedType<ContentWithUserTransactionDTO<ElnoTorExpenseDTO>> userTransactionType = new ParameterizedType<ContentWithUserTransactionDTO<ElnoTorExpenseDTO>>() {
            };
            Integer elnoTorExpenseId = dto.getElnoTorExpenseId();
            if (elnoTorExpenseId != null && elnoTorExpenseId > 0) {
                contentDTOTransaction = this.postContent(transactionName, contentDTOTransaction, userTransactionType);
            } else {
                contentDTOTransaction = this.sendContent(transactionName, contentDTOTransaction, userTransactionType);
            }

            if (contentDTOTransaction != null) {
                ElnoTorExpenseDTO dtoResult = (ElnoTorExpenseDTO) contentDTOTransaction.getEntity();
                dtoResult.setFarmer_id(dto.getFarmer_id());
                dtoResult.setElnoTor_id(dto.getElnoTor_id());
                this.saveWithChildren(ElnoTorExpense.class, Arrays.asList(dtoResult));
                database3.saveUserTransaction(userTransaction);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Sends a seed record once both its farmer and crop have positive server ids, with the
     * transaction name read from resources. The reply is stored marked Synced, with the local crop
     * link restored. The method returns the stored reply, or null.
     */
    @Override
    public FarmerSeedsDTO saveFarmerSeeds(FarmerSeedsDTO dto, int localId) {
        if (apiClient.isOnline() && dto.getFarmerId() != null && dto.getFarmerId() > 0 && dto.getElnoTorId() != null
                && dto.getElnoTorId() > 0) {
            String transactionName = appController3.getString(R.string.transaction_saveFarmerSeeds);
            UserTransactions userTransaction = UserTransactions.userTransactionOfLastInsert(appController3, localId, "FarmerSeeds");
            UserTransactionsDTO userTransactionDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);
            ContentWithUserTransactionDTO contentDTOTransaction = new ContentWithUserTransactionDTO<>();
            contentDTOTransaction.setEntity(dto);
            contentDTOTransaction.setUserTransaction(userTransactionDTO);
            ParameterizedType<ContentWithUserTransactionDTO<FarmerSeedsDTO>> userTransactionType = new ParameterizedType<ContentWithUserTransactionDTO<FarmerSeedsDTO>>() {
            };
            Integer farmerSeedId = dto.getFarmerSeedId();
            if (farmerSeedId != null && farmerSeedId > 0) {
                contentDTOTransaction = this.postContent(transactionName, contentDTOTransaction, userTransactionType);
            } else {
                contentDTOTransaction = this.sendContent(transactionName, contentDTOTransaction, userTransactionType);
            }

            if (contentDTOTransaction != null) {
                FarmerSeedsDTO dtoResult = (FarmerSeedsDTO) contentDTOTransaction.getEntity();
                dtoResult.setSynced(Boolean.TRUE);
                dtoResult.setFarmerCrops_id(dto.getFarmerCrops_id());
                // The reply's seed details are flattened onto the record itself, so with several
                // details the last one wins. Batches "A" then "B" leave BatchNumber "B", along
                // with B's reason, quantity and damage counts.
                for (SeedDetailsDTO seedDetails : dtoResult.getSeedDetails()) {
                    dtoResult.setBatchNumber(seedDetails.getBatchNumber());
                    dtoResult.setReasonId(seedDetails.getReasonId());
                    dtoResult.setSeedQuantity(seedDetails.getSeedQuantity());
                    dtoResult.setDamagePlanted(seedDetails.getDamagePlanted());
                    dtoResult.setDamageThrownAway(seedDetails.getDamageThrowAway());
                }
                this.saveWithChildren(FarmerSeeds.class, Arrays.asList(dtoResult));
                database3.saveUserTransaction(userTransaction);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Sends a user survey with all transactions recorded for its local row, choosing post or send
     * by UserSurveyId. On a reply, dto is replaced by the reply entity, which is stored and
     * returned. When offline or when no reply arrives, the input is returned unchanged.
     */
    @Override
    public UserSurveyDTO saveUserSurvey(UserSurveyDTO dto, int localId, String transactionName) {
        if (apiClient.isOnline()) {
            List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "UserSurvey");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<UserSurveyDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<UserSurveyDTO>>() {
            };
            Integer userSurveyId = dto.getUserSurveyId();
            if (userSurveyId != null && userSurveyId > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                dto = (UserSurveyDTO) contentDTOTransactionList.getEntity();
                this.saveWithChildren(UserSurvey.class, Arrays.asList(dto));
                database3.saveUserTransactions(userTransactions);
            }
        }
        return dto;
    }

    /**
     * Rebuilds the DTO of an already stored strip test from its header and the detail rows kept in
     * the database, then sends it. Every detail's quality id must resolve to a QualityMaster;
     * otherwise the method throws before any network call. It sends only when online and the crop
     * has a positive server id. It returns the stored reply, or null.
     */
    @Override
    public ElnoTorStripTestsDTO saveTorriVo(String transactionName, ElnoTorStripTests stripTests) throws Exception {
        ElnoTorStripTestsDTO dto = ((ElnoTorTorriVoMapper) Mappers.getMapper(ElnoTorTorriVoMapper.class).setmDbHelper(database3)).mapToDTO(stripTests);
        ArrayList<ElnoTorStripTestsDetailsDTO> detailsDTOList = new ArrayList<>();
        for (ElnoTorStripTestsDetails details : database3.getTorriVoDetails(stripTests.get_id())) {
            if (database3.getQualityMaster(details.getQualityId()) == null) {
                throw new Exception("Invalid QualityMaster");
            }
            detailsDTOList.add(IElnoTorStripTestsDetailsDTOToModel.instance.mapToDTO(details));
        }
        dto.setFarmerTorriVoResultList(detailsDTOList);
        if (apiClient.isOnline() && dto.getElnoTorId() != null && dto.getElnoTorId() > 0) {
            // The header's local _id serves as the row id for looking up its transactions.
            List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, stripTests.get_id(),
                    "ElnoTorStripTests");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorStripTestsDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorStripTestsDTO>>() {
            };
            Integer farmerTorriVoId = dto.getFarmerTorriVoId();
            if (farmerTorriVoId != null && farmerTorriVoId > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                ElnoTorStripTestsDTO dtoResult = (ElnoTorStripTestsDTO) contentDTOTransactionList.getEntity();
                dtoResult.setElnoTor_id(dto.getElnoTor_id());
                this.saveWithChildren(ElnoTorStripTests.class, Arrays.asList(dtoResult));
                database3.saveUserTransactions(userTransactions);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Sends a location with its latest insert transaction, choosing post or send by LocationId. On
     * a reply, the reply entity is stored and returned. Otherwise the input is returned, including
     * when offline.
     */
    @Override
    public LocationMasterDTO saveLocation(LocationMasterDTO dto, int localId, String transactionName) {
        if (apiClient.isOnline()) {
            UserTransactions userTransaction = UserTransactions.userTransactionOfLastInsert(appController3, localId, "LocationMaster");
            UserTransactionsDTO userTransactionDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);
            ContentWithUserTransactionDTO contentDTOTransaction = new ContentWithUserTransactionDTO<>();
            contentDTOTransaction.setEntity(dto);
            contentDTOTransaction.setUserTransaction(userTransactionDTO);
            ParameterizedType<ContentWithUserTransactionDTO<LocationMasterDTO>> userTransactionType = new ParameterizedType<ContentWithUserTransactionDTO<LocationMasterDTO>>() {
            };
            Integer locationId = dto.getLocationId();
            if (locationId != null && locationId > 0) {
                contentDTOTransaction = this.postContent(transactionName, contentDTOTransaction, userTransactionType);
            } else {
                contentDTOTransaction = this.sendContent(transactionName, contentDTOTransaction, userTransactionType);
            }

            if (contentDTOTransaction != null) {
                dto = (LocationMasterDTO) contentDTOTransaction.getEntity();
                this.saveWithChildren(LocationMaster.class, Arrays.asList(dto));
                database3.saveUserTransaction(userTransaction);
            }
        }
        return dto;
    }

    /**
     * Sends a harvest re-estimate once its crop has a positive server id. The reply is stored with
     * the local crop and farmer links restored, and the method returns it, or null.
     */
    @Override
    public ElnoTorHarvestReestimateDTO saveHarvestReestimate(ElnoTorHarvestReestimateDTO dto, int localId, String transactionName) {
        if (apiClient.isOnline() && dto.getElnoTorId() != null && dto.getElnoTorId() > 0) {
            List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, localId,
                    "ElnoTorHarvestReestimate");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestReestimateDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestReestimateDTO>>() {
            };
            Integer elnoTorHarvestReestimateId = dto.getElnoTorHarvestReestimateId();
            if (elnoTorHarvestReestimateId != null && elnoTorHarvestReestimateId > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                ElnoTorHarvestReestimateDTO dtoResult = (ElnoTorHarvestReestimateDTO) contentDTOTransactionList.getEntity();
                dtoResult.setElnoTor_id(dto.getElnoTor_id());
                dtoResult.setFarmers_id(dto.getFarmers_id());
                this.saveWithChildren(ElnoTorHarvestReestimate.class, Arrays.asList(dtoResult));
                database3.saveUserTransactions(userTransactions);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Sends a harvest schedule once its crop has a positive server id. The transaction name
     * depends on whether the schedule already has a positive server id. The input dto is returned
     * in every case, not the reply.
     */
    @Override
    public ElnoTorHarvestScheduleDTO saveHarvestSchedule(ElnoTorHarvestScheduleDTO dto, int localId) {
        if (apiClient.isOnline() && dto.getElnoTorId() != null && dto.getElnoTorId() > 0) {
            String transactionName;
            if (dto.getElnoTorHarvestScheduleId() != null && dto.getElnoTorHarvestScheduleId() > 0) {
                transactionName = appController3.getString(R.string.transaction_saveElnoTorHarvestSchedule);
            } else {
                transactionName = appController3.getString(R.string.transaction_harvestSchedule);
            }
            List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, localId,
                    "ElnoTorHarvestSchedule");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestScheduleDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorHarvestScheduleDTO>>() {
            };
            Integer elnoTorHarvestScheduleId = dto.getElnoTorHarvestScheduleId();
            if (elnoTorHarvestScheduleId != null && elnoTorHarvestScheduleId > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                ElnoTorHarvestScheduleDTO dtoResult = (ElnoTorHarvestScheduleDTO) contentDTOTransactionList.getEntity();
                // The local crop link and schedule name are copied only when the reply is present
                // and the request has a local crop link. The save below is called on the reply
                // either way.
                if (dtoResult != null && dto.getElnoTor_id() != null) {
                    dtoResult.setElnoTor_id(dto.getElnoTor_id());
                    dtoResult.setHarvestScheduleName(dto.getHarvestScheduleName());
                }
                this.saveWithChildren(ElnoTorHarvestSchedule.class, Arrays.asList(dtoResult));
                database3.saveUserTransactions(userTransactions);
            }
        }
        return dto;
    }

    /**
     * Sends an inventory entry with its latest insert transaction; note that the argument order is
     * dto, transaction name, then local id. It uses postContent when TransactionId is positive and
     * sendContent otherwise. It returns the reply entity when there is one, and the input
     * otherwise.
     */
    @Override
    public UserInventoryDTO saveUserInventory(UserInventoryDTO dto, String transactionName, int localId) {
        if (apiClient.isOnline()) {
            UserTransactions userTransaction = UserTransactions.userTransactionOfLastInsert(appController3, localId, "UserInventory");
            UserTransactionsDTO userTransactionDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);
            ContentWithUserTransactionDTO contentDTOTransaction = new ContentWithUserTransactionDTO<>();
            contentDTOTransaction.setEntity(dto);
            contentDTOTransaction.setUserTransaction(userTransactionDTO);
            ParameterizedType<ContentWithUserTransactionDTO<UserInventoryDTO>> userTransactionType = new ParameterizedType<ContentWithUserTransactionDTO<UserInventoryDTO>>() {
            };
            Integer transactionId = dto.getTransactionId();
            if (transactionId != null && transactionId > 0) {
                contentDTOTransaction = this.postContent(transactionName, contentDTOTransaction, userTransactionType);
            } else {
                contentDTOTransaction = this.sendContent(transactionName, contentDTOTransaction, userTransactionType);
            }

            if (contentDTOTransaction != null) {
                dto = (UserInventoryDTO) contentDTOTransaction.getEntity();
                this.saveWithChildren(UserInventory.class, Arrays.asList(dto));
                database3.saveUserTransaction(userTransaction);
            }
        }
        return dto;
    }

    /**
     * Sends a supplier with all transactions recorded for its row, choosing post or send by
     * SupplierId. Instead of saving the reply as a new entity, it updates the existing local
     * Suppliers row found by localId with the returned client id and SupplierId and marks it
     * Synced. The transactions are saved whenever a reply arrives; the method returns the reply
     * entity, or null.
     */
    @Override
    public SuppliersDTO saveSupplier(SuppliersDTO dto, int localId) {
        String transactionName = appController3.getString(R.string.transaction_supplier);
        if (apiClient.isOnline() && dto != null) {
            List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "Suppliers");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<SuppliersDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<SuppliersDTO>>() {
            };
            Integer supplierId = dto.getSupplierId();
            if (supplierId != null && supplierId > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                SuppliersDTO dtoResult = (SuppliersDTO) contentDTOTransactionList.getEntity();
                if (dtoResult != null) {
                    Suppliers suppliers = this.database3.getSupplierByRowId(localId);
                    if (suppliers != null) {
                        suppliers.setClientId(dtoResult.getClientId());
                        suppliers.setSupplierId(dtoResult.getSupplierId());
                        suppliers.setSynced(Boolean.TRUE);
                        new ContentTransactionStore<>(this.database3.appController).save(suppliers);
                    }
                }
                database3.saveUserTransactions(userTransactions);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Sends a disbursement request once its SupplierId is positive, choosing post or send by
     * DisbursementRequestId. The reply is stored marked Synced and returned; the result is null
     * otherwise.
     */
    @Override
    public DisbursementRequestDTO saveDisbursementRequest(DisbursementRequestDTO dto, int localId) {
        String transactionName = appController3.getString(R.string.transaction_disbursementRequest);
        if (apiClient.isOnline() && dto != null && dto.getSupplierId() != null && dto.getSupplierId() > 0) {
            List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "DisbursementRequest");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<DisbursementRequestDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<DisbursementRequestDTO>>() {
            };
            Integer disbursementRequestId = dto.getDisbursementRequestId();
            if (disbursementRequestId != null && disbursementRequestId > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                DisbursementRequestDTO dtoResult = (DisbursementRequestDTO) contentDTOTransactionList.getEntity();
                dtoResult.setSynced(true);
                this.saveWithChildren(DisbursementRequest.class, Arrays.asList(dtoResult));
                database3.saveUserTransactions(userTransactions);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Posts a supplier ledger and a user ledger together as one payment, through
     * sendWithTransactions with isNew true. Take the case of being offline with a user ledger and
     * a supplier ledger whose SupplierId is 5. The second clause lets the method continue,
     * sendWithTransactions sees that the client is offline and returns null, and the method
     * returns null without saving anything.
     */
    @Override
    public PaymentLedgerDTO savePaymentLedger(PaymentLedgerDTO dto, int supplierLedgerLocalId, int userLedgerLocalId, String transactionName) {
        SupplierLedgerDTO supplierLedgerDTO = dto.getSupplierLedgerDTO();
        UserLedgerDTO userLedgerDTO = dto.getUserLedgerDTO();
        if ((apiClient.isOnline() && userLedgerDTO != null)
                || (userLedgerDTO != null && supplierLedgerDTO != null && supplierLedgerDTO.getSupplierId() > 0)) {
            ArrayList<UserTransactions> userTransactions = new ArrayList<>();
            // The supplier ledger's transaction is included only if a supplier ledger is present
            // and the harvest link condition holds. The user ledger's transaction always follows
            // it, so the list holds one or two entries in that order.
            if (supplierLedgerDTO != null) {
                // a ledger linked to a harvest is only sent once the harvest has a server id
                if ((supplierLedgerDTO.getElnoTorHarvest_Id() == null ||
                        (supplierLedgerDTO.getElnoTorHarvest_Id() != null && supplierLedgerDTO.getElnoTorHarvest_Id() > 0 && supplierLedgerDTO.getElnoTorHarvestId() != null && supplierLedgerDTO.getElnoTorHarvestId() > 0))
                ) {
                    UserTransactions userTransaction =
                            UserTransactions.userTransactionOfLastInsert(appController3, supplierLedgerLocalId, "SupplierLedger");
                    userTransactions.add(userTransaction);
                }

            }

            // the user ledger is always sent
            UserTransactions userTransaction1 =
                    UserTransactions.userTransactionOfLastInsert(appController3, userLedgerLocalId, "UserLedger");
            userTransactions.add(userTransaction1);

            List<UserTransactionsDTO> userTransactionsDTOS = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO<PaymentLedgerDTO> paymentLedgerDTOContentWithUserTransactionDTO = new ContentWithUserTransactionListDTO<>();
            paymentLedgerDTOContentWithUserTransactionDTO.setEntity(dto);
            paymentLedgerDTOContentWithUserTransactionDTO.setUserTransactionList(userTransactionsDTOS);


            ContentWithUserTransactionListDTO<?> paymentLedgerContentResult;
            ParameterizedType<ContentWithUserTransactionListDTO<PaymentLedgerDTO>> paymentLedgerType =
                    new ParameterizedType<ContentWithUserTransactionListDTO<PaymentLedgerDTO>>() {
                    };
            paymentLedgerContentResult = this.sendWithTransactions(transactionName, serializeContent(paymentLedgerDTOContentWithUserTransactionDTO), true, paymentLedgerType);

            if (paymentLedgerContentResult != null) {
                PaymentLedgerDTO result = (PaymentLedgerDTO) paymentLedgerContentResult.getEntity();
                SupplierLedgerDTO supplierLedgerResult = result.getSupplierLedgerDTO();
                // Each ledger in the reply is stored only when it carries a positive server id.
                // The supplier ledger also gets its local supplier, user ledger and harvest links
                // back from the request.
                if (supplierLedgerResult != null &&
                        supplierLedgerResult.getSupplierLedgerId() != null && supplierLedgerResult.getSupplierLedgerId() > 0) {
                    supplierLedgerResult.setSynced(true);
                    if (supplierLedgerDTO != null) {
                        supplierLedgerResult.setSupplier_Id(supplierLedgerDTO.getSupplier_Id());
                        supplierLedgerResult.setUserLedger_id(supplierLedgerDTO.getUserLedger_id());
                        supplierLedgerResult.setElnoTorHarvest_Id(supplierLedgerDTO.getElnoTorHarvest_Id());
                    }
                    List<SupplierLedgerDTO> lists = new ArrayList<>();
                    lists.add(supplierLedgerResult);
                    this.saveWithChildren(SupplierLedger.class, lists);
                }

                UserLedgerDTO userLedgerResult = result.getUserLedgerDTO();
                if (userLedgerResult != null &&
                        userLedgerResult.getUserLedgerId() != null && userLedgerResult.getUserLedgerId() > 0) {
                    userLedgerResult.setSynced(true);
                    List<UserLedgerDTO> lists = new ArrayList<UserLedgerDTO>();
                    lists.add(userLedgerResult);
                    this.saveWithChildren(UserLedger.class, lists);
                }

                // The transactions are saved whenever any reply arrives, even if neither ledger
                // had a server id.
                for (UserTransactions transaction : userTransactions) {
                    database3.saveUserTransaction(transaction);
                }

                return result;
            }
        }
        return null;
    }

    /**
     * Sends a pre-serialized body and returns the reply as a content wrapper, or null when
     * offline. It uses postData when isNew is true and putData otherwise. Only the crop-saving
     * transaction gets error handling; for every other name the content is read from the response
     * without checking isSuccess.
     */
    public final ContentWithUserTransactionListDTO<?> sendWithTransactions(String transactionName, String body, boolean isNew, ParameterizedType type) {
        boolean online = apiClient.isOnline();
        ContentWithUserTransactionListDTO dto = null;
        if (online) {
            HashMap<String, Object> response;
            if (isNew) {
                response = apiClient.postData(transactionName, type, body, Boolean.FALSE.booleanValue());
            } else {
                response = apiClient.putData(transactionName, body, type, Boolean.FALSE.booleanValue());
            }
            if (transactionName.equals(appController3.getString(R.string.transaction_saveElnoTorNew))) {
                if (apiClient.isSuccess(response)) {
                    dto = (ContentWithUserTransactionListDTO) apiClient.getContent(response);
                } else if (apiClient.getErrorCode(response).equalsIgnoreCase("SMF_INACTIVE") || apiClient.getErrorCode(response).equalsIgnoreCase("SMF_NOT_EXIST")) {
                    // the server no longer has the crop: deactivate it locally and free the farmer's plot count
                    try {
                        // On those two error codes the request body is parsed back and returned as
                        // the result. The caller therefore stores its own crop, now inactive, as
                        // if the server had answered. If parsing throws IOException, dto stays
                        // null.
                        dto = (ContentWithUserTransactionListDTO) LoganSquare.parse(body, type);
                        ElnoTorDTO elnoTor = (ElnoTorDTO) dto.getEntity();
                        if (elnoTor.getActive()) {
                            elnoTor.setActive(false);
                            Farmers farmers = database3.getFarmer(elnoTor.getFarmer_id());
                            // The count is lowered only when it is positive, so 3 becomes 2 and is
                            // inserted back, while 0 stays 0 and nothing is written.
                            if (farmers.getActivePlotCount() > 0) {
                                farmers.setActivePlotCount(farmers.getActivePlotCount() - 1);
                                new ContentTransactionStore<>(database3.appController).insert2(farmers);
                            }
                        }
                    } catch (IOException ignored) {
                    }
                }
            } else {
                dto = (ContentWithUserTransactionListDTO) apiClient.getContent(response);
            }
        }
        return dto;
    }

    @Override
    public List<ActivityMaster> getActivityMasters(int cropTypeId, int approvalStatusId, int offset, int pageSize) {
        return this.database3.getPagedActivityMasters(cropTypeId, approvalStatusId, offset, pageSize);
    }

    /**
     * Sends a crop under the crop-saving transaction through sendWithTransactions and reports
     * whether a reply was stored. The farmer must have a positive server FarmerId. The
     * transactions of the Lands row with the same local id come first, then the crop's own.
     * Because of the error handling in sendWithTransactions, true can also mean the crop was
     * deactivated locally. Any exception gives false.
     */
    @Override
    public boolean isElnoTorSaved(ElnoTorDTO dto, int localId) {
        try {
            if (dto != null && apiClient.isOnline() && dto.getFarmerId() != null && dto.getFarmerId() > 0) {

                String transactionName = appController3.getString(R.string.transaction_saveElnoTorNew);
                ElnoTorDTO dtoResult;
                ContentWithUserTransactionListDTO contentDTOTransactionList = null;
                List<UserTransactionsDTO> userTransactionsDTO;
                List<UserTransactions> userTransactions = new ArrayList<>();
                List<UserTransactions> userTransactionsLands;
                List<UserTransactions> userTransactionsFarmerCrops  = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "FarmerCrops");

                userTransactionsLands = database3.findUserTransactions(localId, "Lands");
                if (userTransactionsLands != null && !userTransactionsLands.isEmpty()) {
                    userTransactions.addAll(userTransactionsLands);
                }
                userTransactions.addAll(userTransactionsFarmerCrops);
                userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);

                contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
                contentDTOTransactionList.setEntity(dto);
                contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);

                ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorDTO>>() {
                };
                // A positive server ElnoTorId makes isNew false, which selects putData; a new crop
                // goes through postData.
                if (dto.getElnoTorId() != null && dto.getElnoTorId() > 0) {
                    contentDTOTransactionList = this.sendWithTransactions(transactionName,
                            serializeContent(contentDTOTransactionList), false, userTransactionListType);
                } else {
                    contentDTOTransactionList = this.sendWithTransactions(transactionName,
                            serializeContent(contentDTOTransactionList), true, userTransactionListType);
                }

                if (contentDTOTransactionList != null) {
                    dtoResult = (ElnoTorDTO) contentDTOTransactionList.getEntity();
                    dtoResult.setSynced(true);
                    dtoResult.setFarmer_id(dto.getFarmer_id());
                    dtoResult.setAssigned(dto.getAssigned());
                    List<ElnoTorDTO> lists = new ArrayList<ElnoTorDTO>();
                    lists.add(dtoResult);
                    // The reply is stored as FarmerCrops marked Synced, with the local farmer link
                    // and Assigned copied from the request.
                    this.saveWithChildren(FarmerCrops.class, lists);

                    for (UserTransactions u : userTransactions)
                        database3.saveUserTransaction(u);

                    return true;
                }

            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Serializes a content wrapper with LoganSquare for sendWithTransactions. An IOException is
     * swallowed, and the body keeps its initial value.
     */
    public final String serializeContent(ContentWithUserTransactionListDTO dto) {
        ParameterizedType<ContentWithUserTransactionListDTO<?>> resultType = new ParameterizedType<ContentWithUserTransactionListDTO<?>>() {
        };
        String body = "";
        try {
            body = LoganSquare.serialize(dto, resultType);
        } catch (IOException ignored) {
        }
        return body;
    }

    /**
     * Sends a crop with all transactions of its FarmerCrops row through postContentList or
     * sendContentList, chosen by a positive ElnoTorId. The farmer must have a positive server id.
     * On a reply the crop is stored marked Synced, with the farmer link and Assigned restored, and
     * returned. Any exception, or being offline, gives null.
     */
    @Override
    public ElnoTorDTO saveElnoTor(ElnoTorDTO dto, int localId, String transactionName) {
        try {
            if (dto != null && apiClient.isOnline() && dto.getFarmerId() != null && dto.getFarmerId() > 0) {

                ElnoTorDTO dtoResult;
                ContentWithUserTransactionListDTO contentDTOTransactionList;
                List<UserTransactionsDTO> userTransactionsDTO;
                List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "FarmerCrops");
                userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);

                contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
                contentDTOTransactionList.setEntity(dto);
                contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);

                ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorDTO>>() {
                };

                if (dto.getElnoTorId() != null && dto.getElnoTorId() > 0) {
                    contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
                } else {
                    contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
                }

                if (contentDTOTransactionList != null) {
                    dtoResult = (ElnoTorDTO) contentDTOTransactionList.getEntity();
                    dtoResult.setSynced(true);
                    dtoResult.setFarmer_id(dto.getFarmer_id());
                    dtoResult.setAssigned(dto.getAssigned());
                    List<ElnoTorDTO> lists = new ArrayList<>();
                    lists.add(dtoResult);
                    this.saveWithChildren(FarmerCrops.class, lists);
                    database3.saveUserTransactions(userTransactions);
                    return dtoResult;
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Inserts the new alert and then saves the existing one in the same store, in that order.
     */
    @Override
    public void updateAlert(Alerts alert, Alerts existingAlert) throws Exception {
        ContentTransactionStore store = new ContentTransactionStore<>(database3.appController);
        store.insert2(alert);
        store.save(existingAlert);
    }

    /**
     * Inserts a harvest and then gives it a key built from the crop's server id, the company code,
     * "HK", a two-digit year and the row id padded to three digits. With crop 42, code "AB", a
     * getYear of 124 and _id 7, the key is "42ABHK24007"; _id 1234 stays "1234". If insertion
     * leaves _id at 0, the harvest comes back without a key.
     */
    @Override
    public ElnoTorHarvests saveElnoTorHarvests(ElnoTorHarvests harvests) throws Exception {
        new ContentTransactionStore<>(database3.appController).insert2(harvests);
        if (harvests.get_id() == 0) {
            return harvests;
        }
        if (harvests.getElnoTorId() != null && harvests.getElnoTorId() != 0) {
            // Single quotes are removed from the company code before it becomes part of the key.
            String companyCode = Company.getCompanyDetails(appController3).getCompanyCode().replace("'", "");
            harvests.setHarvestKey(database3.getElnoTorByLocalId(harvests.getElnoTor_id()).getElnoTorId() + companyCode + "HK"
                    + (Calendar.getInstance().getTime().getYear() - 100)
                    + String.format(Locale.US, "%03d", harvests.get_id()));
        } else {
            String companyCode = Company.getCompanyDetails(appController3).getCompanyCode().replace("'", "");
            // Without a server crop id, a random UUID takes the crop id's place in the key.
            harvests.setHarvestKey(AppUtils.generateUuid() + companyCode + "HK" + (Calendar.getInstance().getTime().getYear() - 100)
                    + String.format(Locale.US, "%03d", harvests.get_id()));
        }
        new ContentTransactionStore<>(database3.appController).save(harvests);
        return harvests;
    }

    /**
     * Sends an alert whenever the client is online and ElnoTorId is non-null, always through
     * sendContentList. The reply is stored with the local crop, farmer and alert links restored
     * from the request. The input dto is returned either way.
     */
    @Override
    public AlertsDTO saveAlert(AlertsDTO dto, int localId, String transactionName) {
        if (apiClient.isOnline() && dto.getElnoTorId() != null) {
            AlertsDTO dtoResult;
            ContentWithUserTransactionListDTO contentDTOTransactionList;
            List<UserTransactionsDTO> userTransactionsDTO;
            List<UserTransactions> userTransaction = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "Alerts");
            userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);
            contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<AlertsDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<AlertsDTO>>() {
            };
            contentDTOTransactionList =
                    this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);

            if (contentDTOTransactionList != null) {
                dtoResult = (AlertsDTO) contentDTOTransactionList.getEntity();
                dtoResult.setElnoTor_id(dto.getElnoTor_id());
                dtoResult.setFarmer_id(dto.getFarmer_id());
                dtoResult.setAlert_id(dto.getAlert_id());
                List<AlertsDTO> lists = new ArrayList<>();
                lists.add(dtoResult);
                this.saveWithChildren(Alerts.class, lists);
                database3.saveUserTransactions(userTransaction);
            }
        }
        return dto;

    }

    /**
     * Sends an application once its crop has a positive server id, with the transaction name read
     * from resources, choosing post or send by ElnoTorApplicationId. The reply is stored with the
     * local crop link restored. The input dto is returned either way.
     */
    @Override
    public ElnoTorApplicationsDTO saveElnoTorApplication(ElnoTorApplicationsDTO dto, int localId) {
        if (apiClient.isOnline() && dto != null && dto.getElnoTorId() != null && dto.getElnoTorId() > 0) {
            String transactionName = appController3.getString(R.string.transaction_saveElnoTorApplication);
            ElnoTorApplicationsDTO dtoResult;
            ContentWithUserTransactionListDTO contentDTOTransactionList;
            List<UserTransactionsDTO> userTransactionsDTO;
            List<UserTransactions> userTransactions = new ArrayList<>();
            userTransactions.addAll(UserTransactions.userTransactionListOfLastInsert(appController3, localId, "ElnoTorApplications"));
            userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorApplicationsDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorApplicationsDTO>>() {
            };

            if (dto.getElnoTorApplicationId() != null && dto.getElnoTorApplicationId() > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                dtoResult = (ElnoTorApplicationsDTO) contentDTOTransactionList.getEntity();
                dtoResult.setElnoTor_id(dto.getElnoTor_id());
                List<ElnoTorApplicationsDTO> lists = new ArrayList<>();
                lists.add(dtoResult);
                this.saveWithChildren(ElnoTorApplications.class, lists);
                database3.saveUserTransactions(userTransactions);
            }
        }
        return dto;
    }

    /**
     * Sends a crop stage once its crop has a positive server id, choosing post or send by
     * ElnoTorStageId. The reply is stored marked Synced with the local FarmerCrops link restored,
     * and is returned; the result is null otherwise.
     */
    @Override
    public ElnoTorStagesDTO saveCropStage(ElnoTorStagesDTO dto, int localId, String transactionName) {
        if (apiClient.isOnline() && dto != null && dto.getElnoTorId() != null && dto.getElnoTorId() > 0) {
            ElnoTorStagesDTO dtoResult;
            ContentWithUserTransactionListDTO contentDTOTransactionList;
            List<UserTransactionsDTO> userTransactionsDTO;
            List<UserTransactions> userTransactions =
                    UserTransactions.userTransactionListOfLastInsert(appController3, localId, "ElnoTorStages");
            userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);

            contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorStagesDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorStagesDTO>>() {
            };
            if (dto.getElnoTorStageId() != null && dto.getElnoTorStageId() > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                dtoResult = (ElnoTorStagesDTO) contentDTOTransactionList.getEntity();
                dtoResult.setFarmerCrops_id(dto.getFarmerCrops_id());
                dtoResult.setSynced(Boolean.TRUE);
                List<ElnoTorStagesDTO> lists = new ArrayList<>();
                lists.add(dtoResult);
                this.saveWithChildren(ElnoTorStages.class, lists);
                database3.saveUserTransactions(userTransactions);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Sends a quality sample once its crop has a positive server id, choosing post or send by
     * ElnoTorQualitySampleId. The reply is stored with the local crop link restored and returned;
     * the result is null otherwise.
     */
    @Override
    public ElnoTorQualitySampleDTO saveQualitySample(ElnoTorQualitySampleDTO elnoTorQualitySampleDTO, int localId, String transactionName) {

        if (apiClient.isOnline() && elnoTorQualitySampleDTO.getElnoTorId() != null && elnoTorQualitySampleDTO.getElnoTorId() > 0) {
            ElnoTorQualitySampleDTO dtoResult;
            ContentWithUserTransactionListDTO contentDTOTransactionList;

            List<UserTransactionsDTO> userTransactionsDTO;
            List<UserTransactions> userTransaction = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "ElnoTorQualitySample");
            userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);

            contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(elnoTorQualitySampleDTO);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);

            ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorQualitySampleDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<ElnoTorQualitySampleDTO>>() {
            };

            if (elnoTorQualitySampleDTO.getElnoTorQualitySampleId() != null && elnoTorQualitySampleDTO.getElnoTorQualitySampleId() > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                dtoResult = (ElnoTorQualitySampleDTO) contentDTOTransactionList.getEntity();
                dtoResult.setElnoTor_id(elnoTorQualitySampleDTO.getElnoTor_id());
                List<ElnoTorQualitySampleDTO> lists = new ArrayList<>();
                lists.add(dtoResult);
                this.saveWithChildren(ElnoTorQualitySample.class, lists);
                database3.saveUserTransactions(userTransaction);
                return dtoResult;
            }

        }
        return null;
    }

    /**
     * Sends a farmer survey once the farmer has a positive server id, with the transaction name
     * read from resources. The reply is stored with the local farmer link restored and returned;
     * the result is null otherwise.
     */
    @Override
    public FarmerSurveyDTO saveFarmerSurvey(FarmerSurveyDTO dto, int localId) {
        String transactionName = appController3.getString(R.string.transaction_saveFarmerSurvey);
        if (apiClient.isOnline() && dto != null && dto.getFarmerId() != null && dto.getFarmerId() > 0) {
            List<UserTransactions> userTransactions = UserTransactions.userTransactionListOfLastInsert(appController3, localId, "FarmerSurvey");
            List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            ContentWithUserTransactionListDTO contentDTOTransactionList = new ContentWithUserTransactionListDTO<>();
            contentDTOTransactionList.setEntity(dto);
            contentDTOTransactionList.setUserTransactionList(userTransactionsDTO);
            ParameterizedType<ContentWithUserTransactionListDTO<FarmerSurveyDTO>> userTransactionListType = new ParameterizedType<ContentWithUserTransactionListDTO<FarmerSurveyDTO>>() {
            };
            Integer farmerSurveyId = dto.getFarmerSurveyId();
            if (farmerSurveyId != null && farmerSurveyId > 0) {
                contentDTOTransactionList = this.postContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            } else {
                contentDTOTransactionList = this.sendContentList(transactionName, contentDTOTransactionList, userTransactionListType);
            }

            if (contentDTOTransactionList != null) {
                FarmerSurveyDTO dtoResult = (FarmerSurveyDTO) contentDTOTransactionList.getEntity();
                dtoResult.setFarmers_id(dto.getFarmers_id());
                this.saveWithChildren(FarmerSurvey.class, Arrays.asList(dtoResult));
                database3.saveUserTransactions(userTransactions);
                return dtoResult;
            }
        }
        return null;
    }

    /**
     * Returns the first unsynced delivery that links to the given local user ledger row.
     */
    @Override
    public DisbursementDelivery getDisbursementDelivery(Integer userLedgerId) throws SQLException {
        LocalDataRepository<DisbursementDelivery> dao = new ContentTransactionStore<DisbursementDelivery>(database3.appController);
        SelectQuery cropQuery = FormTextUtils.createItem(DisbursementDelivery.class);
        QueryBuilder cropQueryBuilder = new QueryBuilder(cropQuery);
        try {
            cropQueryBuilder.equalTo("Synced", false);
            cropQueryBuilder.equalTo("UserLedger_id", userLedgerId);
            cropQueryBuilder.and(cropQueryBuilder, cropQueryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return (DisbursementDelivery) dao.findFirst(DisbursementDelivery.class, cropQueryBuilder);
    }

    /**
     * Returns the distinct supplier ids of unsynced user ledgers under the ret_good_req or
     * ret_cash_req heads. This is the user-ledger counterpart of getIntegerList.
     */
    @Override
    public List<Integer> getIntegerIds() throws SQLException {
        List<Integer> lhIds = new ArrayList<>();
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_ret_good_req, lhIds);
        FormTextUtils.addLedgerHeadId(ledgerHeads, R.string.ledger_head_ret_cash_req, lhIds);

        Context context = database3.appController;
        SQLiteDatabase db = null;
        try {
            db = ((AppController) context.getApplicationContext()).getDatabaseHelper().openDatabase();
        } catch (Exception ignored) {
        }

        final String sql = FormTextUtils.appendJoined(",", lhIds,
                new StringBuilder("select distinct supplierId from userLedger where Synced = 0  and ledgerHeadId in ("),
                ")");

        List<Integer> supplierIds = new ArrayList<>();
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

    @Override
    public List<PaymentLedgerOnRequestDTO> savePaymentLedgerOnRequests(
            List<PaymentLedgerOnRequestDTO> paymentLedgerOnRequests) {
        // Sends many payment requests in one post and stores each reply against the queued local
        // items. Every packed request carries its supplier ledger, user ledger and disbursement
        // delivery transactions. The method returns the list of reply entities, or null when
        // offline or when the input is null.
        if (apiClient.isOnline() && paymentLedgerOnRequests != null) {
            ArrayList<PaymentLedgerOnRequestDTO> survey = new ArrayList<>();

            DisbursementDeliveryDTO disbursementDelivery;
            SupplierLedgerDTO supplierLedgerDTO, dtoSupplierLedger;
            UserLedgerDTO userLedgerDTO;
            UserTransactions userTransaction;


            // The shared pending lists are reset here, so they describe only this batch.
            pendingDisbursementDeliveries.clear();
            pendingSupplierLedgers.clear();
            pendingUserTransactions.clear();


            List<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>>
                    paymentLedgerOnRequestContentList = new ArrayList<>();

            ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO> paymentLedgerOnRequestContent;

            for (PaymentLedgerOnRequestDTO paymentLedgerOnRequest : paymentLedgerOnRequests) {
                supplierLedgerDTO = paymentLedgerOnRequest.getSupplierLedgerDTO();
                List<UserTransactions> userTransactions = new ArrayList<>();


                disbursementDelivery = paymentLedgerOnRequest.getDisbursementDeliveryDTO();
                // Each request's delivery is queued for pairing, including requests that the check
                // below leaves out of the batch.
                pendingDisbursementDeliveries.add(disbursementDelivery);

                userLedgerDTO = paymentLedgerOnRequest.getUserLedgerDTO();

                // Only requests that carry a user ledger are packed into the batch.
                if (userLedgerDTO != null
                        || (userLedgerDTO != null && supplierLedgerDTO != null && supplierLedgerDTO.getSupplierId() > 0)) {
                    if (supplierLedgerDTO != null) {

                        // The transactions are gathered in a fixed order: the supplier ledger
                        // first when present, then the user ledger, then the delivery, which is
                        // looked up under the DisbursementDeliveryRequest table name.
                        userTransaction = UserTransactions.userTransactionOfLastInsert(appController3, supplierLedgerDTO.getSupplierLedgerLocal_Id(), "SupplierLedger");
                        pendingSupplierLedgers.add(supplierLedgerDTO);
                        userTransactions.add(userTransaction);
                        pendingUserTransactions.add(userTransaction);
                    }

                    userTransaction = UserTransactions.userTransactionOfLastInsert(appController3, userLedgerDTO.getUserLedgerLocal_Id(), "UserLedger");
                    userTransactions.add(userTransaction);
                    pendingUserTransactions.add(userTransaction);

                    userTransaction = UserTransactions.userTransactionOfLastInsert(appController3, disbursementDelivery.getDisbursementDeliveryLocal_Id(), "DisbursementDeliveryRequest");
                    userTransactions.add(userTransaction);
                    pendingUserTransactions.add(userTransaction);

                    List<UserTransactionsDTO> userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
                    paymentLedgerOnRequestContent = new ContentWithUserTransactionListDTO<>();
                    paymentLedgerOnRequestContent.setEntity(paymentLedgerOnRequest);
                    paymentLedgerOnRequestContent.setUserTransactionList(userTransactionsDTO);

                    paymentLedgerOnRequestContentList.add(paymentLedgerOnRequestContent);

                }
            }

            // All packed requests travel in one body under the payment-ledger-on-request
            // transaction name.
            ContentListWithUserTransactionListDTO<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>> paymentLedgerOnRequestList = new ContentListWithUserTransactionListDTO<>();
            paymentLedgerOnRequestList.setEntityList(paymentLedgerOnRequestContentList);

            ParameterizedType<ContentListWithUserTransactionListDTO<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>>> paymentLedgerOnRequestListType =
                    new ParameterizedType<ContentListWithUserTransactionListDTO<ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>>>() {
                    };

            ContentListWithUserTransactionListDTO<?> paymentLedgerOnRequestResultList = null;
            String transactionName = appController3.getString(R.string.transaction_paymentLedgerOnRequest);
            String body = "";

            try {
                body = LoganSquare.serialize(paymentLedgerOnRequestList, paymentLedgerOnRequestListType);
            } catch (IOException ignored) {
            }
            // The online state is checked again right before the post. If serialization threw, the
            // body keeps its initial value.
            if (apiClient.isOnline()) {
                HashMap<String, Object> response =
                        apiClient.postData(transactionName, paymentLedgerOnRequestListType, body, Boolean.FALSE);
                paymentLedgerOnRequestResultList = (ContentListWithUserTransactionListDTO<?>) apiClient.getContent(response);
            }

            if (paymentLedgerOnRequestResultList != null && paymentLedgerOnRequestResultList.getEntityList() != null) {
                ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO> paymentLedgerOnRequestContentResult;
                SupplierLedgerDTO dtoSupplierLedgerPayment;
                UserLedgerDTO dtoUserLedgerPayment;
                DisbursementDeliveryDTO dtoDisbursementDeliveryPayment;
                // Replies are walked by index, and each reply entity is added to the returned
                // list, including null ones.
                for (int i = 0; i < paymentLedgerOnRequestResultList.getEntityList().size(); i++) {
                    paymentLedgerOnRequestContentResult = (ContentWithUserTransactionListDTO<PaymentLedgerOnRequestDTO>)
                            paymentLedgerOnRequestResultList.getEntityList().get(i);

                    if (paymentLedgerOnRequestContentResult != null) {
                        PaymentLedgerOnRequestDTO result = paymentLedgerOnRequestContentResult.getEntity();
                        survey.add(result);
                        if (result != null) {
                            dtoSupplierLedgerPayment = result.getSupplierLedgerDTO();
                            if (pendingSupplierLedgers != null) {
                                dtoSupplierLedger = null;
                                // Reply ledgers are paired with queued ones by clientId, so the
                                // pairing does not depend on reply order; the first match wins.
                                for (SupplierLedgerDTO item : pendingSupplierLedgers) {
                                    if (item != null
                                            && dtoSupplierLedgerPayment != null
                                            && item.getClientId().equals(dtoSupplierLedgerPayment.getClientId())) {
                                        dtoSupplierLedger = item;
                                        break;
                                    }
                                }

                                // A supplier ledger reply is stored only when it has a queued
                                // partner and a positive server id. It is marked Synced, with the
                                // local supplier and user ledger links restored.
                                if (dtoSupplierLedger != null && dtoSupplierLedgerPayment != null
                                        && dtoSupplierLedgerPayment.getSupplierLedgerId() != null
                                        && dtoSupplierLedgerPayment.getSupplierLedgerId() > 0) {
                                    dtoSupplierLedgerPayment.setSynced(true);
                                    dtoSupplierLedgerPayment.setSupplier_Id(dtoSupplierLedger.getSupplier_Id());
                                    dtoSupplierLedgerPayment.setUserLedger_id(dtoSupplierLedger.getUserLedger_id());
                                    this.saveWithChildren(SupplierLedger.class, Arrays.asList(dtoSupplierLedgerPayment));
                                }

                            }


                            // A user ledger reply with a positive server id is stored as returned
                            // and marked Synced; no local links are copied onto it.
                            dtoUserLedgerPayment = result.getUserLedgerDTO();
                            if (dtoUserLedgerPayment != null
                                    && dtoUserLedgerPayment.getUserLedgerId() != null
                                    && dtoUserLedgerPayment.getUserLedgerId() > 0) {
                                dtoUserLedgerPayment.setSynced(true);
                                this.saveWithChildren(UserLedger.class, Arrays.asList(dtoUserLedgerPayment));
                            }


                            dtoDisbursementDeliveryPayment = result.getDisbursementDeliveryDTO();
                            if (pendingDisbursementDeliveries != null) {
                                disbursementDelivery = null;
                                // Deliveries are paired by clientId in the same way. A reply with
                                // a non-null server delivery id is stored marked Synced, with the
                                // queued item's local supplier ledger and user ledger links.
                                for (DisbursementDeliveryDTO item : pendingDisbursementDeliveries) {
                                    if (item != null
                                            && item.getClientId().equals(dtoDisbursementDeliveryPayment.getClientId
                                            ())) {
                                        disbursementDelivery = item;
                                        break;
                                    }
                                }

                                if (disbursementDelivery != null && dtoDisbursementDeliveryPayment != null
                                        && dtoDisbursementDeliveryPayment.getDisbursementDeliveryId() != null) {
                                    dtoDisbursementDeliveryPayment.setSynced(true);
                                    dtoDisbursementDeliveryPayment.setSupplierLedger_id(disbursementDelivery
                                            .getSupplierLedger_id());
                                    dtoDisbursementDeliveryPayment.setUserLedger_id(disbursementDelivery
                                            .getUserLedger_id());
                                    this.saveWithChildren(DisbursementDelivery.class,
                                            Arrays.asList(dtoDisbursementDeliveryPayment));
                                }

                            }
                        }
                    }
                }

                // All gathered transactions are saved once a result list arrives, regardless of
                // how many replies were actually stored.
                for (UserTransactions item : pendingUserTransactions) {
                    database3.saveUserTransaction(item);
                }
            }

            return survey;
        }

        return null;
    }

}
