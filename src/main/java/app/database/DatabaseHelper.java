package app.database;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.EntityCollection;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;
import com.lanterel.smartfarm.core.utils.TableUtil;

import com.lanterel.smartfarm.core.entity.models.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens the app's database (the main one, or with getInstanceWithFlag the external one at
 * EncryptedDatabaseHelper.getExternalDbPath()), creates one table per class in EntityCollection, and
 * runs the reads and writes the screens, sync and mappers ask for.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Lanterel_Smartfarm.db";
    public static final int DATABASE_VERSION = 1;
    /** The cipher key is not known: an empty key leaves the file unencrypted. */
    static final String DATABASE_KEY = "";

    public static DatabaseHelper instance;
    public static DatabaseHelper externalInstance;
    /** Kept for the static calls that close and delete the files. */
    private static AppController application;

    // The callers reach the application under several names; all hold the same AppController.
    public final AppController appController, app, appContext, context, connectionSource, dataSource;
    // database is the open main or external database; database2 is the same handle.
    public SQLiteDatabase database, database2;

    public DatabaseHelper(AppController appController, String name) {
        super(appController, name, null, DATABASE_VERSION);
        this.appController = this.app = this.appContext = this.context = this.connectionSource = this.dataSource = appController;
        application = appController;
        EntityQueries.appController = appController;
        database = database2 = getWritableDatabase(DATABASE_KEY);
    }

    public static synchronized DatabaseHelper getInstance(AppController appController) {
        if (instance == null) {
            instance = new DatabaseHelper(appController, DATABASE_NAME);
        }
        return instance;
    }

    /** The helper of the external database, which sync fills and pushes, then deletes. */
    public static synchronized DatabaseHelper getInstanceWithFlag(AppController appController) {
        if (externalInstance == null) {
            new File(EncryptedDatabaseHelper.getExternalDbPath()).getParentFile().mkdirs();
            externalInstance = new DatabaseHelper(appController, EncryptedDatabaseHelper.getExternalDbPath());
        }
        return externalInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createSchema(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createSchema(db);
    }

    /** Creates each entity's table, or rebuilds it when its stored script differs from the model. */
    public void createSchema(SQLiteDatabase db) {
        for (Class<?> entityClass : EntityCollection.getEntityCollection()) {
            TableUtil.restructureTable(db, entityClass);
        }
    }

    /** The open database, reopened if it was closed. */
    public synchronized SQLiteDatabase openDatabase() {
        if (database == null || !database.isOpen()) {
            database = database2 = getWritableDatabase(DATABASE_KEY);
        }
        return database;
    }

    /** The external database, with its tables brought up to the models (it may be a new file). */
    public synchronized SQLiteDatabase openDatabaseWithSetup() {
        if (database == null || !database.isOpen()) {
            openDatabase();
            createSchema(database);
        }
        return database;
    }

    public SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    public SQLiteDatabase getExternalDatabase() {
        return openDatabaseWithSetup();
    }

    // ---- reads on this helper's database: values are bound as parameters ----

    /** Rows of the query mapped to the model (LocalDataRepository's row mapping). */
    public <T extends BaseEntity> List<T> queryList(Class<T> type, String sql, Object... args) {
        String[] params = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = String.valueOf(args[i]);
        }
        return new LocalDataRepository<T>(appController).cursorToList(type, openDatabase().rawQuery(sql, params), false);
    }

    public <T extends BaseEntity> T queryFirst(Class<T> type, String sql, Object... args) {
        List<T> list = queryList(type, sql + " LIMIT 1", args);
        return list.isEmpty() ? null : list.get(0);
    }

    private static String from(Class<?> type) {
        return "SELECT * FROM [" + TableUtil.getTableName(type) + "]";
    }

    /** The first row whose column equals the value. */
    public <T extends BaseEntity> T findBy(Class<T> type, String column, Object value) {
        return queryFirst(type, from(type) + " WHERE [" + column + "] = ?", value);
    }

    public <T extends BaseEntity> List<T> findAllBy(Class<T> type, String column, Object value) {
        return queryList(type, from(type) + " WHERE [" + column + "] = ?", value);
    }

    /** Active rows whose column equals the value. */
    public <T extends BaseEntity> List<T> findActiveBy(Class<T> type, String column, Object value) {
        return queryList(type, from(type) + " WHERE [" + column + "] = ? AND [Active] = 1", value);
    }

    // ---- signed-in user, company, menu rights ----

    public SignedUser getSignedUser() {
        return queryFirst(SignedUser.class, from(SignedUser.class));
    }

    public Users getUser(Integer userId) {
        return findBy(Users.class, "UserId", userId);
    }

    public Users getUserById(int userId) {
        return getUser(userId);
    }

    public Users getLoggedInUser() {
        return appController.getCurrentUser();
    }

    public Company getCompanyDetails() {
        return Company.getCompanyDetails(appController);
    }

    public UserOperation getUserOperation(String functionalityName) {
        return findBy(UserOperation.class, "FunctionalityName", functionalityName);
    }

    public List<UserOperation> getUserOperations() {
        return queryList(UserOperation.class, from(UserOperation.class));
    }

    // ---- lookups: callers pass a lookup's short code or its long code with the table name ----

    public LookupValues findLookupValues(String code, String tableName) {
        return queryFirst(LookupValues.class, from(LookupValues.class)
                + " WHERE ([ShortCode] = ? OR [LongCode] = ?) AND [TableName] = ?", code, code, tableName);
    }

    public LookupValues getLookupValue(String code, String tableName) {
        return findLookupValues(code, tableName);
    }

    public LookupValues findLookupValue(String code, String tableName) {
        return findLookupValues(code, tableName);
    }

    /** The table name first, then the code. */
    public LookupValues getLookupValue2(String tableName, String code) {
        return findLookupValues(code, tableName);
    }

    public List<LookupValues> getLookupValues(String tableName) {
        return findAllBy(LookupValues.class, "TableName", tableName);
    }

    public List<LookupValues> getLookupValuesByTable(String tableName) {
        return getLookupValues(tableName);
    }

    public List<LookupValues> getActiveLookupValues(String tableName) {
        return findActiveBy(LookupValues.class, "TableName", tableName);
    }

    public CompanyLookupValues getCompanyLookupValue(String code, String tableName) {
        return queryFirst(CompanyLookupValues.class, from(CompanyLookupValues.class)
                + " WHERE ([ShortCode] = ? OR [LongCode] = ?) AND [TableName] = ?", code, code, tableName);
    }

    public CompanyLookupValues findCompanyLookupValue(String code, String tableName) {
        return getCompanyLookupValue(code, tableName);
    }

    public CompanyLookupValues findCompanyLookupValues(String code, String tableName) {
        return getCompanyLookupValue(code, tableName);
    }

    public CompanyLookupValues getCompanyLookupValues(String code, String tableName) {
        return getCompanyLookupValue(code, tableName);
    }

    public CompanyLookupValues getCompanyLookupValueByShortCode(String code, String tableName) {
        return getCompanyLookupValue(code, tableName);
    }

    public List<CompanyLookupValues> getCompanyLookupValues(String tableName) {
        return findAllBy(CompanyLookupValues.class, "TableName", tableName);
    }

    // ---- farmers, plots (ElnoTor = FarmerCrops), lands: by local row id (_id) or by server id ----

    public Farmers getFarmer(Integer localId) {
        return findBy(Farmers.class, "_id", localId);
    }

    public Farmers getFarmerById(int localId) {
        return getFarmer(localId);
    }

    public Farmers getFarmerByRowId(int localId) {
        return getFarmer(localId);
    }

    public Farmers getFarmerByLocalId(Integer localId) {
        return getFarmer(localId);
    }

    public Farmers findFarmer(int localId) {
        return getFarmer(localId);
    }

    public Farmers getFarmerByFarmerId(Integer farmerId) {
        return findBy(Farmers.class, "FarmerId", farmerId);
    }

    public FarmerCrops getElnoTor(Integer localId) {
        return findBy(FarmerCrops.class, "_id", localId);
    }

    public FarmerCrops getElnoTorById(int localId) {
        return getElnoTor(localId);
    }

    public FarmerCrops getElnoTorByRowId(int localId) {
        return getElnoTor(localId);
    }

    public FarmerCrops getElnoTorByLocalId(Integer localId) {
        return getElnoTor(localId);
    }

    public FarmerCrops findElnoTorById(int localId) {
        return getElnoTor(localId);
    }

    /** By local row id (the mappers pass an int _id). */
    public FarmerCrops findElnoTor(int localId) {
        return getElnoTor(localId);
    }

    /** By the server's ElnoTorId (sync passes the DTO's Integer). */
    public FarmerCrops findElnoTor(Integer elnoTorId) {
        return findBy(FarmerCrops.class, "ElnoTorId", elnoTorId);
    }

    public FarmerCrops getElnoTorByElnoTorId(Integer elnoTorId) {
        return findElnoTor(elnoTorId);
    }

    public FarmerCrops getElnoTorByServerId(int elnoTorId) {
        return findElnoTor(Integer.valueOf(elnoTorId));
    }

    public List<FarmerCrops> getFarmerCropsByIds(List<Integer> localIds) {
        List<FarmerCrops> list = new ArrayList<>();
        for (Integer localId : localIds) {
            FarmerCrops crop = getElnoTor(localId);
            if (crop != null) {
                list.add(crop);
            }
        }
        return list;
    }

    public Lands getLandByRowId(int localId) {
        return findBy(Lands.class, "_id", localId);
    }

    public Lands getLandById(int localId) {
        return getLandByRowId(localId);
    }

    public Lands getLand(int localId) {
        return getLandByRowId(localId);
    }

    /** Inserts a new land or updates it by _id, through the content provider. */
    public int saveLand(Lands land) {
        return new ContentTransactionStore<Lands>(appController).save(land);
    }

    // ---- masters ----

    public UnitMaster getUnitMaster(Integer unitId) {
        return findBy(UnitMaster.class, "UnitId", unitId);
    }

    public UnitMaster getUnitMasterById(int unitId) {
        return getUnitMaster(unitId);
    }

    public GeoMaster getGeoMaster(int geoId) {
        return findBy(GeoMaster.class, "GeoId", geoId);
    }

    public GeoMaster getGeoMasterById(int geoId) {
        return getGeoMaster(geoId);
    }

    public List<GeoMaster> getChildGeos(int parentGeoId) {
        return findActiveBy(GeoMaster.class, "ParentGeoId", parentGeoId);
    }

    public Crops getCrop(FarmerCrops elnoTor) {
        return findBy(Crops.class, "CropTypeId", elnoTor.getCropTypeId());
    }

    public Crops getCropForElnoTor(FarmerCrops elnoTor) {
        return getCrop(elnoTor);
    }

    public Crops getCropByElnoTor(FarmerCrops elnoTor) {
        return getCrop(elnoTor);
    }

    public Crops findCrop(FarmerCrops elnoTor) {
        return getCrop(elnoTor);
    }

    public Crops getCropByTypeId(int cropTypeId) {
        return findBy(Crops.class, "CropTypeId", cropTypeId);
    }

    public Stages getStage(Integer stageId) {
        return findBy(Stages.class, "StageId", stageId);
    }

    public Seeds getSeedByCropType(int cropTypeId) {
        return findBy(Seeds.class, "CropTypeId", cropTypeId);
    }

    public ActivityMaster findActivityMaster(int activityId) {
        return findBy(ActivityMaster.class, "ActivityId", activityId);
    }

    // ---- suppliers and ledgers ----

    /** By the server's SupplierId. */
    public Suppliers getSupplier(Integer supplierId) {
        return findBy(Suppliers.class, "SupplierId", supplierId);
    }

    public Suppliers getSupplierBySupplierId(Integer supplierId) {
        return getSupplier(supplierId);
    }

    public Suppliers getSupplierByRowId(Integer localId) {
        return findBy(Suppliers.class, "_id", localId);
    }

    public UserLedger getUserLedger(Integer localId) {
        return findBy(UserLedger.class, "_id", localId);
    }

    // ---- alerts, harvests, events ----

    public Alerts getAlert(int localId) {
        return findBy(Alerts.class, "_id", localId);
    }

    public List<Alerts> getAlerts(int elnoTorLocalId) {
        return findActiveBy(Alerts.class, "ElnoTor_id", elnoTorLocalId);
    }

    public List<ElnoTorHarvestsQuality> getHarvestQualities(int harvestLocalId) {
        return EntityQueries.loadHarvestQualities(harvestLocalId);
    }

    public List<ElnoTorHarvestSurveyData> getActiveHarvestSurveyData(int harvestLocalId) {
        return EntityQueries.loadHarvestSurveyData(harvestLocalId);
    }

    public List<ElnoTorHarvestAdditionalCharge> getAdditionalCharges(String transactionNumber) {
        return findActiveBy(ElnoTorHarvestAdditionalCharge.class, "FchTransactionNumber", transactionNumber);
    }

    public List<EventParticipant> getEventParticipants(Event event) {
        return EventParticipant.select(appController, event.get_id());
    }

    public List<EventItemType> getEventItemTypes(Event event) {
        return EventItemType.select(appController, event.get_id());
    }

    public List<EventSubTypeMapping> getEventSubTypeMappings(Event event) {
        return findActiveBy(EventSubTypeMapping.class, EventSubTypeMapping.TC_EVENT_LOCAL_ID, event.get_id());
    }

    // ---- what sync pushes: the loaders of EntityQueries ----

    public List<ElnoTorStripTests> getUnsyncedStripTests() throws Exception {
        return EntityQueries.loadStripTests();
    }

    public List<LocationMaster> getUnsyncedLocations() throws Exception {
        return EntityQueries.loadLocations();
    }

    public List<UserTransactions> getUserTransactions() throws Exception {
        return EntityQueries.loadUserTransactions();
    }

    public List<Alerts> getUnsyncedAlerts() throws Exception {
        return EntityQueries.loadAlerts();
    }

    public List<FarmerSeeds> getUnsyncedFarmerSeeds() throws Exception {
        return EntityQueries.loadSeeds();
    }

    public List<ElnoTorHarvests> getUnsyncedElnoTorHarvests() throws Exception {
        return EntityQueries.loadHarvests();
    }

    public List<UserSurvey> getUnsyncedUserSurveys() {
        return EntityQueries.loadUserSurveys();
    }

    public List<UserSurveyData> getUserSurveyDataList(int userSurveyLocalId) {
        return EntityQueries.loadSurveyData(userSurveyLocalId);
    }

    public List<ElnoTorActivities> getElnoTorActivities() {
        return EntityQueries.loadCropActivities();
    }

    public List<UserTransactions> findUserTransactions(int referenceId, String entityType) {
        return EntityQueries.loadTransactionsByType(referenceId, entityType);
    }

    /** Drops the pushed transaction (EntityQueries.saveTransaction). */
    public void saveUserTransaction(UserTransactions transaction) {
        EntityQueries.saveTransaction(transaction);
    }

    public void saveUserTransactions(List<UserTransactions> transactions) {
        EntityQueries.saveTransactions(transactions);
    }

    @Override
    public synchronized void close() {
        super.close();
        database = database2 = null;
    }

    public static synchronized void closeInstance() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    public static synchronized boolean isDatabasePresent(android.content.Context context) {
        return context.getDatabasePath(DATABASE_NAME).exists();
    }

    public static synchronized void deleteDatabase() {
        if (application != null) {
            application.deleteDatabase(DATABASE_NAME);
        }
    }

    /** Closes and deletes the main database. */
    public static synchronized void clearDatabase() {
        closeInstance();
        deleteDatabase();
    }

    /** Closes and deletes the external database file. */
    public static synchronized void clearExternalDatabase() {
        if (externalInstance != null) {
            externalInstance.close();
            externalInstance = null;
        }
        new File(EncryptedDatabaseHelper.getExternalDbPath()).delete();
    }
}
