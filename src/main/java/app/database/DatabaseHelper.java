/*
 * Opens SQLCipher databases through SQLiteOpenHelper, one helper per file: the main database by
 * its name in the app's database folder, and the external database by a full path. createSchema
 * rebuilds every entity table through TableUtil and recreates the ElnoTorVW view; onCreate and
 * onUpgrade both call it, and openDatabaseWithSetup also calls it for the external file. Reads
 * build SELECT text from TableUtil table names and bracketed column names, bind the values as
 * string parameters, and map rows to models with LocalDataRepository.cursorToList. Writes go
 * through ContentTransactionStore, and many public methods simply delegate to one shared query
 * under another name. copyApprovedRecords moves draft records from the external database into the
 * main one, and the static close and delete methods reset the two singletons so later calls open
 * fresh handles.
 */
package app.database;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.EntityCollection;
import com.lanterel.smartfarm.core.utils.TableUtil;

import com.lanterel.smartfarm.core.entity.models.*;
import com.lanterel.smartfarm.core.entity.dto.PlotInfoDTO;
import com.lanterel.smartfarm.core.entity.dto.SubVarietyInfoDTO;
import com.lanterel.smartfarm.core.entity.obj.ActivityAttributesObj;
import com.lanterel.smartfarm.core.entity.obj.EventObj;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.core.entity.obj.StagesObj;
import com.lanterel.smartfarm.core.entity.obj.SurveyDataObj;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.elnotor.ElnoTorCodeObj;

import android.database.Cursor;

import app.data.query.QueryCache;
import app.farmer.data.FarmerRecord;
import app.util.DateUtils;

import java.io.File;
import java.sql.SQLException;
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
    /**
     * The one name getInstance, isDatabasePresent and deleteDatabase use for the main file. The
     * external file never uses it, because it is reached by the full path
     * EncryptedDatabaseHelper.getExternalDbPath returns.
     */
    public static final String DATABASE_NAME = "Lanterel_Smartfarm.db";
    /**
     * Passed to SQLiteOpenHelper, which calls onCreate for a new file and onUpgrade when this
     * number is higher than the file's stored version. Both lead to createSchema, so raising the
     * number only forces a schema pass over an existing file.
     */
    public static final int DATABASE_VERSION = 1;
    /** The cipher key is not known: an empty key leaves the file unencrypted. */
    static final String DATABASE_KEY = "";

    /**
     * The main-database helper that getInstance creates on first use and closeInstance clears.
     * Because it is a public static field, code that reads it directly can see null before the
     * first getInstance call or after closeInstance.
     */
    public static DatabaseHelper instance;
    /**
     * The external-database helper that getInstanceWithFlag creates on first use and
     * clearExternalDatabase clears. It is not opened when created, so it holds no handle until
     * openDatabase or openDatabaseWithSetup runs on it.
     */
    public static DatabaseHelper externalInstance;
    /** Kept for the static calls that close and delete the files. */
    private static AppController application;

    // The callers reach the application under several names; all hold the same AppController.
    public final AppController appController, app, appContext, context, connectionSource, dataSource;
    // database is the open main or external database; database2 is the same handle.
    public SQLiteDatabase database, database2;

    /** The file: a name in the app's database folder, or a full path (the external database). */
    public final String name;

    /**
     * The constructor does not open the file, because getWritableDatabase only runs in
     * openDatabase. Every construction also overwrites the static application field and
     * EntityQueries.appController, so the helper built last decides the context both of them hold.
     */
    public DatabaseHelper(AppController appController, String name) {
        super(appController, name, null, DATABASE_VERSION);
        this.name = name;
        // The six fields all refer to the one AppController passed in. Changing one of them would
        // not change the others, since each is final and is set only here.
        this.appController = this.app = this.appContext = this.context = this.connectionSource = this.dataSource = appController;
        application = appController;
        EntityQueries.appController = appController;
    }

    /**
     * The method is static synchronized, so two threads calling it together still build one
     * helper. After the first call the appController argument is ignored and the existing instance
     * comes back unchanged.
     */
    public static synchronized DatabaseHelper getInstance(AppController appController) {
        if (instance == null) {
            instance = new DatabaseHelper(appController, DATABASE_NAME);
            // The main file is opened here, so once getInstance returns, the file exists and
            // onCreate has built its tables if the file was new.
            instance.openDatabase();
        }
        return instance;
    }

    /**
     * The helper of the external database, which sync fills and pushes, then deletes. Its file is
     * made on first use (openDatabaseWithSetup), not here: SyncService takes an existing file as
     * data still to push.
     */
    public static synchronized DatabaseHelper getInstanceWithFlag(AppController appController) {
        // The helper is only constructed here. The first openDatabase or openDatabaseWithSetup on
        // it is what creates the file at the external path.
        if (externalInstance == null) {
            externalInstance = new DatabaseHelper(appController, EncryptedDatabaseHelper.getExternalDbPath());
        }
        return externalInstance;
    }

    /**
     * SQLiteOpenHelper runs this inside getWritableDatabase when the file has no tables yet. It
     * passes the handle being opened, not the database field, which is still null at that point.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createSchema(db);
    }

    /**
     * The old and new versions are not read. Whether each table gets rebuilt is decided inside
     * TableUtil.restructureTable by comparing the table with its model, so any version bump simply
     * runs the full schema pass again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createSchema(db);
    }

    /**
     * ElnoTorVW, which the farmer and plot filters and lists query: each active farmer with each of
     * its active assigned plots (one row with empty plot columns for a farmer without one), the
     * plot's land, crop, unit, management type and alerts. Written from the columns its users read.
     */
    static final String ELNOTOR_VIEW = "CREATE VIEW ElnoTorVW AS SELECT f._id AS FarmerLocalId, f.FirstName AS FarmerName,"
            + " f.FatherName AS FatherName, f.FarmerCode AS FarmerCode, f.Address1 AS FarmerAddress, f.Village AS Village,"
            + " f.MobileNumber AS MobileNumber, f.Photo AS FarmerPhoto, f.Sex AS Sex, gm.NametoRoot AS GeoLocation,"
            + " fc._id AS ElnoTorLocalId, fc.ElnoTorId AS ElnoTorServerId, fc.Area AS CroppedArea, fc.SowingDate AS SowingDate,"
            + " fc.SubVarietyId AS SubVarietyId, fc.CropAudited AS CropAudited, fc.AuditedArea AS AuditedArea,"
            + " c.CropName AS CropName, c.CropNameTrn AS CropNameTrn, c.CropTypeDesc AS CropTypeName, c.CropTypeDescTrn AS CropTypeNameTrn,"
            + " l.LandName AS LandName, l.Latitude AS Latitude, l.Longitude AS Longitude,"
            + " CASE WHEN ifnull(l.Latitude, '') NOT IN ('', '0', '0.0') AND ifnull(l.Longitude, '') NOT IN ('', '0', '0.0') THEN 1 ELSE 0 END AS GeoTagged,"
            + " um.UnitName AS UnitName, lv.[Values] AS ManagementType,"
            + " a.Closed AS AlertClosed, a.Active AS AlertActive, a.ClosedDate AS AlertClosedDate"
            + " FROM Farmers f LEFT JOIN GeoMaster gm ON f.GeoId = gm.GeoId"
            + " LEFT JOIN FarmerCrops fc ON fc.Farmer_id = f._id AND fc.Active = 1 AND fc.Assigned = 1"
            + " LEFT JOIN Lands l ON fc.Land_id = l._id LEFT JOIN Crops c ON fc.CropTypeId = c.CropTypeId"
            + " LEFT JOIN UnitMaster um ON fc.AreaUnitId = um.UnitId"
            + " LEFT JOIN LookupValues lv ON c.ManagementTypeId = lv.ShortCode AND lv.TableName = 'ManagementType'"
            + " LEFT JOIN Alerts a ON a.ElnoTor_id = fc._id"
            + " WHERE f.Active = 1";

    /**
     * The lock is static, so it is shared by the main and external helpers. A schema pass on one
     * file therefore waits for a pass on the other, even though they touch different databases.
     */
    private static final Object SCHEMA_LOCK = new Object();

    /** Creates each entity's table, or rebuilds it when its stored script differs from the model. */
    public void createSchema(SQLiteDatabase db) {
        // The view is made again over the tables as they now stand; one thread at a time, as the
        // content provider may rebuild the schema from a sync thread while the screens do.
        synchronized (SCHEMA_LOCK) {
            db.execSQL("DROP VIEW IF EXISTS ElnoTorVW");
            // Tables are handled in the order EntityCollection lists them. A failure thrown for
            // one entity leaves the later tables untouched and the view not yet recreated.
            for (Class<?> entityClass : EntityCollection.getEntityCollection()) {
                TableUtil.restructureTable(db, entityClass);
            }
            db.execSQL(ELNOTOR_VIEW);
        }
    }

    /** The open database, reopened if it was closed. */
    public synchronized SQLiteDatabase openDatabase() {
        // A handle that is null (never opened, or cleared by close) or closed from outside is
        // replaced. An open handle is returned as it is, so repeated calls cost nothing.
        if (database == null || !database.isOpen()) {
            // A name that starts with the path separator is the external database's absolute path.
            // Its parent folders are created first so the open does not fail on a missing
            // directory; a plain name goes into the app's own database folder, which needs no such
            // step.
            if (name.startsWith(File.separator)) {
                new File(name).getParentFile().mkdirs();
            }
            // Both fields receive the same handle, so code reading either one sees the same open
            // database.
            database = database2 = getWritableDatabase(DATABASE_KEY);
        }
        return database;
    }

    /** The external database, with its tables brought up to the models (it may be a new file). */
    public synchronized SQLiteDatabase openDatabaseWithSetup() {
        // createSchema runs only when this call is the one that opens the handle. If the helper
        // was already opened through openDatabase or getDatabase, this returns that handle without
        // another schema pass.
        if (database == null || !database.isOpen()) {
            openDatabase();
            // For an existing file whose stored version already matches, SQLiteOpenHelper calls
            // neither onCreate nor onUpgrade. This explicit pass is what brings such a file's
            // tables in line with the current models.
            createSchema(database);
        }
        return database;
    }

    /**
     * This goes through openDatabase, so the main helper's handle is reopened here if it was
     * closed.
     */
    public SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    /**
     * On the external helper this opens the file and runs the schema pass the first time. Later
     * calls return the already open handle.
     */
    public SQLiteDatabase getExternalDatabase() {
        return openDatabaseWithSetup();
    }

    // ---- reads on this helper's database: values are bound as parameters ----

    /** Rows of the query mapped to the model (LocalDataRepository's row mapping). */
    public <T extends BaseEntity> List<T> queryList(Class<T> type, String sql, Object... args) {
        // Every argument becomes text through String.valueOf, so 5 is bound as "5" and true as
        // "true". A null argument becomes the text "null", which does not match a NULL column.
        String[] params = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = String.valueOf(args[i]);
        }
        // A new LocalDataRepository is built for every call, and its cursorToList turns the
        // cursor's rows into instances of the given model type.
        return new LocalDataRepository<T>(appController).cursorToList(type, openDatabase().rawQuery(sql, params), false);
    }

    public <T extends BaseEntity> T queryFirst(Class<T> type, String sql, Object... args) {
        // " LIMIT 1" is appended to the end of the query text, so any ORDER BY the caller wrote
        // still decides which row comes first. The query passed in must not already contain a
        // LIMIT. An empty result gives null.
        List<T> list = queryList(type, sql + " LIMIT 1", args);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The table name comes from the model class through TableUtil and is put in brackets, so names
     * that clash with SQL keywords still parse. Callers then append their own WHERE clause to this
     * text.
     */
    private static String from(Class<?> type) {
        return "SELECT * FROM [" + TableUtil.getTableName(type) + "]";
    }

    /** The first row whose column equals the value. */
    public <T extends BaseEntity> T findBy(Class<T> type, String column, Object value) {
        // Only the value is bound as a parameter; the column name is pasted into the SQL text.
        // Callers must pass column names taken from the code, never user input. The first row
        // returned, in whatever order SQLite yields it, is the result.
        return queryFirst(type, from(type) + " WHERE [" + column + "] = ?", value);
    }

    public <T extends BaseEntity> List<T> findAllBy(Class<T> type, String column, Object value) {
        // This is the same match as findBy but returns every matching row, with no Active filter
        // and no ordering.
        return queryList(type, from(type) + " WHERE [" + column + "] = ?", value);
    }

    /** Active rows whose column equals the value. */
    public <T extends BaseEntity> List<T> findActiveBy(Class<T> type, String column, Object value) {
        // The row must also have Active = 1, so rows that are soft-deleted or inactive never show
        // up in this result.
        return queryList(type, from(type) + " WHERE [" + column + "] = ? AND [Active] = 1", value);
    }

    // ---- signed-in user, company, menu rights ----

    public SignedUser getSignedUser() {
        // No WHERE and no ORDER BY is used, so this is whichever SignedUser row SQLite returns
        // first. It assumes the table holds just the signed-in user.
        return queryFirst(SignedUser.class, from(SignedUser.class));
    }

    public Users getUser(Integer userId) {
        // The match is on the server's UserId column, not on the local _id.
        return findBy(Users.class, "UserId", userId);
    }

    public Users getUserById(int userId) {
        // The int is boxed and handed to getUser, so both methods run the same query.
        return getUser(userId);
    }

    public Users getLoggedInUser() {
        // This answer comes from the AppController's current user, not from the Users table, so it
        // can differ from getUser for the same id.
        return appController.getCurrentUser();
    }

    public Company getCompanyDetails() {
        return Company.getCompanyDetails(appController);
    }

    public UserOperation getUserOperation(String functionalityName) {
        // The first row with this functionality name is returned, whether or not it is Visible or
        // Active; isOperationEnabled is the check that applies those flags.
        return findBy(UserOperation.class, "FunctionalityName", functionalityName);
    }

    public List<UserOperation> getUserOperations() {
        return queryList(UserOperation.class, from(UserOperation.class));
    }

    // ---- lookups: callers pass a lookup's short code or its long code with the table name ----

    public LookupValues findLookupValues(String code, String tableName) {
        // The code is bound twice, so it can match either column. For code "5" and table "Units",
        // a row is found when its ShortCode is 5 or its LongCode is 5, as long as its TableName is
        // "Units". With several matches, the first one SQLite returns wins.
        return queryFirst(LookupValues.class, from(LookupValues.class)
                + " WHERE ([ShortCode] = ? OR [LongCode] = ?) AND [TableName] = ?", code, code, tableName);
    }

    public LookupValues getLookupValue(String code, String tableName) {
        // This method and findLookupValue below run the same query with the same (code, tableName)
        // order.
        return findLookupValues(code, tableName);
    }

    public LookupValues findLookupValue(String code, String tableName) {
        return findLookupValues(code, tableName);
    }

    /** The table name first, then the code. */
    public LookupValues getLookupValue2(String tableName, String code) {
        // Callers that pass the table name first use this one. Swapping the arguments of the
        // methods above would look for a table named after the code and find nothing.
        return findLookupValues(code, tableName);
    }

    public List<LookupValues> getLookupValues(String tableName) {
        // Every row of the lookup table is returned, inactive ones included; getActiveLookupValues
        // is the Active-only version.
        return findAllBy(LookupValues.class, "TableName", tableName);
    }

    public List<LookupValues> getLookupValuesByTable(String tableName) {
        return getLookupValues(tableName);
    }

    public List<LookupValues> getActiveLookupValues(String tableName) {
        return findActiveBy(LookupValues.class, "TableName", tableName);
    }

    public CompanyLookupValues getCompanyLookupValue(String code, String tableName) {
        // This is the same short-or-long code match as findLookupValues, but run on the company's
        // own lookup table.
        return queryFirst(CompanyLookupValues.class, from(CompanyLookupValues.class)
                + " WHERE ([ShortCode] = ? OR [LongCode] = ?) AND [TableName] = ?", code, code, tableName);
    }

    public CompanyLookupValues getCompanyLookupValue(String longCode, String tableName, String shortCode) {
        // All three columns must match. The argument order is long code, table name, short code,
        // which is not the order the two-argument form uses.
        return queryFirst(CompanyLookupValues.class, from(CompanyLookupValues.class)
                + " WHERE [LongCode] = ? AND [TableName] = ? AND [ShortCode] = ?", longCode, tableName, shortCode);
    }

    public CompanyLookupValues findCompanyLookupValue(String code, String tableName) {
        // This method and the three after it run the two-argument getCompanyLookupValue, so each
        // also matches the code against either ShortCode or LongCode.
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
        // This overload takes one String and returns every row for the table. The two-String
        // overload above returns a single match.
        return findAllBy(CompanyLookupValues.class, "TableName", tableName);
    }

    // ---- farmers, plots (ElnoTor = FarmerCrops), lands: by local row id (_id) or by server id ----

    public Farmers getFarmer(Integer localId) {
        // The lookup is by local row id (_id); getFarmerByFarmerId below looks up the server's
        // FarmerId instead.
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
        // A farmer saved on the device but not yet synced may have no FarmerId yet, so it is found
        // only through the _id lookups above.
        return findBy(Farmers.class, "FarmerId", farmerId);
    }

    /** Whether a harvest with this harvest key (the last part of a harvest QR code) is marked received. */
    public boolean isHarvestReceived(String harvestKey) {
        // The harvest must match the key, have Received = 1 and have Active = 1. A key matching
        // only inactive or unreceived rows gives false.
        return queryFirst(ElnoTorHarvests.class, from(ElnoTorHarvests.class) + " WHERE [HarvestKey] = ? AND [Received] = 1 AND [Active] = 1", harvestKey) != null;
    }

    /** The farmer a QR code's transaction (farmer server) id names; its _id is the local id the callers look up. */
    public TransactionEntity getTransaction(int farmerId) {
        // Farmers is returned as a TransactionEntity. The int is the farmer's server id, matched
        // against FarmerId, not _id.
        return getFarmerByFarmerId(farmerId);
    }

    public FarmerCrops getElnoTor(Integer localId) {
        // The value is matched against FarmerCrops._id. All the int and Integer helpers below that
        // mention a local id lead here.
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
        // Java overload resolution decides which findElnoTor runs. findElnoTor(5) with an int hits
        // this local-id version, while findElnoTor(Integer.valueOf(5)) hits the server-id version
        // below. A caller's boxed or unboxed value therefore changes which column is searched.
        return getElnoTor(localId);
    }

    /** By the server's ElnoTorId (sync passes the DTO's Integer). */
    public FarmerCrops findElnoTor(Integer elnoTorId) {
        // The match is on ElnoTorId, the server's id, so a plot created offline and not yet synced
        // cannot be found this way.
        return findBy(FarmerCrops.class, "ElnoTorId", elnoTorId);
    }

    public FarmerCrops getElnoTorByElnoTorId(Integer elnoTorId) {
        return findElnoTor(elnoTorId);
    }

    public FarmerCrops getElnoTorByServerId(int elnoTorId) {
        // The explicit boxing sends the call to the Integer overload of findElnoTor, the server-id
        // lookup. Passing the bare int would search _id instead.
        return findElnoTor(Integer.valueOf(elnoTorId));
    }

    public List<FarmerCrops> getFarmerCropsByIds(List<Integer> localIds) {
        // One query runs per id. Ids with no row are skipped, the output follows the input's
        // order, and a repeated id gives the same plot twice. An empty input gives an empty list.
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
        // The lookup is by the land's local row id. The getLand and getLandById aliases just
        // below, and getLandsById and getLandByLocalId further down, all lead here.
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
        // The int returned is whatever ContentTransactionStore.save gives back for the write. The
        // same store type is used by each save method further down.
        return new ContentTransactionStore<Lands>(appController).save(land);
    }

    // ---- masters ----

    public UnitMaster getUnitMaster(Integer unitId) {
        // The match is on the server's UnitId. The int versions getUnitMasterById, getUnit and
        // getUnitById are boxed and come here.
        return findBy(UnitMaster.class, "UnitId", unitId);
    }

    public UnitMaster getUnitMasterById(int unitId) {
        return getUnitMaster(unitId);
    }

    public GeoMaster getGeoMaster(int geoId) {
        // The match is on the GeoId server column, not on _id.
        return findBy(GeoMaster.class, "GeoId", geoId);
    }

    public GeoMaster getGeoMasterById(int geoId) {
        return getGeoMaster(geoId);
    }

    public List<GeoMaster> getChildGeos(int parentGeoId) {
        // Only active rows whose ParentGeoId equals the given id are returned, with no ordering,
        // so this is one level of the geo tree.
        return findActiveBy(GeoMaster.class, "ParentGeoId", parentGeoId);
    }

    public Crops getCrop(FarmerCrops elnoTor) {
        // The crop is found through the plot's CropTypeId. The three methods after this one call
        // it unchanged.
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
        // This is the same match as getCrop but takes the crop type id directly, for callers that
        // do not have a plot object.
        return findBy(Crops.class, "CropTypeId", cropTypeId);
    }

    public Stages getStage(Integer stageId) {
        return findBy(Stages.class, "StageId", stageId);
    }

    public Seeds getSeedByCropType(int cropTypeId) {
        // When several seed rows share the crop type, the first one SQLite returns is the result.
        return findBy(Seeds.class, "CropTypeId", cropTypeId);
    }

    public ActivityMaster findActivityMaster(int activityId) {
        return findBy(ActivityMaster.class, "ActivityId", activityId);
    }

    // ---- suppliers and ledgers ----

    /** By the server's SupplierId. */
    public Suppliers getSupplier(Integer supplierId) {
        // The match is on the server's SupplierId; getSupplierByRowId below matches the local _id
        // instead.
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

    public Alerts getAlert(int localId) throws SQLException {
        // The match is on the alert's local _id. The java.sql.SQLException is only declared, so
        // callers must catch it to compile.
        return findBy(Alerts.class, "_id", localId);
    }

    public List<Alerts> getAlerts(int elnoTorLocalId) {
        // The plot is given by its local id, and only active alerts are returned, in no set order.
        return findActiveBy(Alerts.class, "ElnoTor_id", elnoTorLocalId);
    }

    /** The grade rows of a harvest, from this helper's own database (where saveHarvestQuality writes them). */
    public List<ElnoTorHarvestsQuality> getHarvestQualities(int harvestLocalId) {
        return findAllBy(ElnoTorHarvestsQuality.class, "ElnoTorHarvest_id", harvestLocalId);
    }

    public List<ElnoTorHarvestSurveyData> getActiveHarvestSurveyData(int harvestLocalId) {
        // This is read through EntityQueries rather than this helper's own database;
        // getHarvestSurveyData below reads this helper's table directly.
        return EntityQueries.loadHarvestSurveyData(harvestLocalId);
    }

    public List<ElnoTorHarvestAdditionalCharge> getAdditionalCharges(String transactionNumber) {
        // The match is on the transaction number string, and only active charges are returned.
        return findActiveBy(ElnoTorHarvestAdditionalCharge.class, "FchTransactionNumber", transactionNumber);
    }

    public List<EventParticipant> getEventParticipants(Event event) {
        // Participants and item types come from static select methods on their models, keyed by
        // the event's local _id. Mappings are read here through findActiveBy.
        return EventParticipant.select(appController, event.get_id());
    }

    public List<EventItemType> getEventItemTypes(Event event) {
        return EventItemType.select(appController, event.get_id());
    }

    public List<EventSubTypeMapping> getEventSubTypeMappings(Event event) {
        return findActiveBy(EventSubTypeMapping.class, EventSubTypeMapping.TC_EVENT_LOCAL_ID, event.get_id());
    }

    // ---- what sync pushes: the loaders of EntityQueries (those read the external database; the
    // ---- main database's strip tests, alerts, seeds and crop activities are read here with the same conditions) ----

    public List<ElnoTorStripTests> getUnsyncedStripTests() throws Exception {
        // A row is picked when it is marked changed and not yet synced. Rows with only one of
        // those two flags set stay out.
        return queryList(ElnoTorStripTests.class, from(ElnoTorStripTests.class) + " WHERE [Synced] = 0 AND [Modified] = 1");
    }

    public List<LocationMaster> getUnsyncedLocations() throws Exception {
        // These three loaders and the two user-survey ones below delegate to EntityQueries, which
        // the section header says reads the external database.
        return EntityQueries.loadLocations();
    }

    public List<UserTransactions> getUserTransactions() throws Exception {
        return EntityQueries.loadUserTransactions();
    }

    public List<Alerts> getUnsyncedAlerts() throws Exception {
        // Alerts use the same Modified and Synced test as strip tests, on the main database, with
        // no Active filter, so inactive changed alerts are also pushed.
        return queryList(Alerts.class, from(Alerts.class) + " WHERE [Synced] = 0 AND [Modified] = 1");
    }

    public List<FarmerSeeds> getUnsyncedFarmerSeeds() throws Exception {
        return queryList(FarmerSeeds.class, from(FarmerSeeds.class) + " WHERE [Synced] = 0 AND [Modified] = 1");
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
        // Drafts are kept out of the push. A row whose ApprovalStatusId is 4 is excluded, any
        // other status such as 2 passes, and NULL needs its own test because NULL != 4 is not true
        // in SQL. copyApprovedRecords later carries these drafts across to the main database.
        return queryList(ElnoTorActivities.class, from(ElnoTorActivities.class)
                + " WHERE [Modified] = ? AND [Synced] = ? AND ([ApprovalStatusId] != ? OR [ApprovalStatusId] IS NULL)", 1, 0, 4);
    }

    public List<UserTransactions> findUserTransactions(int referenceId, String entityType) {
        // The rows are found through EntityQueries by reference id and entity type.
        return EntityQueries.loadTransactionsByType(referenceId, entityType);
    }

    /** Drops the pushed transaction (EntityQueries.saveTransaction). */
    public void saveUserTransaction(UserTransactions transaction) {
        EntityQueries.saveTransaction(transaction);
    }

    public void saveUserTransactions(List<UserTransactions> transactions) {
        // The list goes to EntityQueries.saveTransactions in a single call.
        EntityQueries.saveTransactions(transactions);
    }

    // ---- form masters ----

    public DataType getDataType(int dataTypeId) {
        // The match is on the DataTypeId server column. The four methods after this one are the
        // same lookup under other names.
        return findBy(DataType.class, "DataTypeId", dataTypeId);
    }

    public DataType getDataTypeById(int dataTypeId) {
        return getDataType(dataTypeId);
    }

    public DataType getAttributeDatatype(int dataTypeId) {
        return getDataType(dataTypeId);
    }

    public DataType getDatatype(int dataTypeId) {
        return getDataType(dataTypeId);
    }

    public DataType getSurveyDataType(int dataTypeId) {
        return getDataType(dataTypeId);
    }

    public ActivityMaster getActivityMaster(Integer activityId, Integer formTypeId) {
        // Both ids must match, so an activity id that appears under several form types is narrowed
        // to one row.
        return queryFirst(ActivityMaster.class, from(ActivityMaster.class) + " WHERE [ActivityId] = ? AND [FormTypeId] = ?", activityId, formTypeId);
    }

    public ActivityAttributesMaster findActivityAttributesMaster(int attributeId) {
        return findBy(ActivityAttributesMaster.class, "AttributeId", attributeId);
    }

    public ActivityAttributesMaster getActivityAttribute(int attributeId) {
        return findActivityAttributesMaster(attributeId);
    }

    public List<ActivityAttributeDataType> getActivityAttributeDataTypes(int activityId) {
        // The attributes come back in SequenceNo order, which is the order form screens lay them
        // out.
        return queryList(ActivityAttributeDataType.class, from(ActivityAttributeDataType.class) + " WHERE [ActivityId] = ? AND [Active] = 1 ORDER BY [SequenceNo]", activityId);
    }

    public ActivityAttributeDataType getActivityAttributeDataType(int attributeDataTypeId) {
        return findBy(ActivityAttributeDataType.class, "AttributeDataTypeId", attributeDataTypeId);
    }

    public ActivityAttributeDataType getAttributeDataType(int attributeDataTypeId) {
        return getActivityAttributeDataType(attributeDataTypeId);
    }

    public List<AttributeValueMaster> findAttributeValues(int groupId) {
        // Only active values of the group are returned, in their Sequence order.
        return queryList(AttributeValueMaster.class, from(AttributeValueMaster.class) + " WHERE [GroupId] = ? AND [Active] = 1 ORDER BY [Sequence]", groupId);
    }

    public List<AttributeValueMaster> getAttributeValues(int groupId) {
        return findAttributeValues(groupId);
    }

    public SurveyFormMaster getSurveyFormMaster(Integer surveyFormId) {
        // The match is on SurveyFormId. The next three methods call this one.
        return findBy(SurveyFormMaster.class, "SurveyFormId", surveyFormId);
    }

    public SurveyFormMaster getSurveyFormById(Integer surveyFormId) {
        return getSurveyFormMaster(surveyFormId);
    }

    public SurveyFormMaster getSurveyFormByServerId(int surveyFormId) {
        return getSurveyFormMaster(surveyFormId);
    }

    public SurveyFormMaster findSurveyFormMaster(Integer surveyFormId) {
        return getSurveyFormMaster(surveyFormId);
    }

    public List<SurveyFormAttributeMaster> getSurveyFormAttributes(Integer surveyFormId) {
        // The attributes come back in their Sequence order. The two methods after this one return
        // the same list.
        return queryList(SurveyFormAttributeMaster.class, from(SurveyFormAttributeMaster.class) + " WHERE [SurveyFormId] = ? AND [Active] = 1 ORDER BY [Sequence]", surveyFormId);
    }

    public List<SurveyFormAttributeMaster> getSurveyFormAttributeMasters(Integer surveyFormId) {
        return getSurveyFormAttributes(surveyFormId);
    }

    public List<SurveyFormAttributeMaster> loadSurveyFormAttributes(Integer surveyFormId) {
        return getSurveyFormAttributes(surveyFormId);
    }

    public SurveyFormAttributeMaster getSurveyFormAttributeMaster(Integer surveyFormAttributeId) {
        return findBy(SurveyFormAttributeMaster.class, "SurveyFormAttributeId", surveyFormAttributeId);
    }

    public SurveyFormAttributeMaster getSurveyFormAttributeById(Integer surveyFormAttributeId) {
        return getSurveyFormAttributeMaster(surveyFormAttributeId);
    }

    public List<SurveyFormLocationMapping> getSurveyFormLocationMappings(int geoId) {
        return findActiveBy(SurveyFormLocationMapping.class, "GeoId", geoId);
    }

    /** The crop type's active mappings whose activity is of the given form type. */
    public List<CustomFormMapping> getCustomFormMappings(int cropTypeId, Integer formTypeId) {
        // The join with ActivityMaster filters on form type and supplies the FormSequence
        // ordering. A mapping whose ActivityId has no ActivityMaster row is dropped by the inner
        // join, and an inactive ActivityMaster row is not filtered out here.
        return queryList(CustomFormMapping.class, "SELECT cfm.* FROM [CustomFormMapping] cfm JOIN [ActivityMaster] am ON am.[ActivityId] = cfm.[ActivityId]"
                + " WHERE cfm.[CropTypeId] = ? AND am.[FormTypeId] = ? AND cfm.[Active] = 1 ORDER BY am.[FormSequence]", cropTypeId, formTypeId);
    }

    /** As above, only the mappings whose form is referenced to the given id (an alert's issue id). */
    public List<CustomFormMapping> getCustomFormMappings(int cropTypeId, Integer formTypeId, int referenceId) {
        // This adds a join to CustomFormTypeReference. A mapping with several reference rows
        // carrying the same ReferenceId is listed once per such row.
        return queryList(CustomFormMapping.class, "SELECT cfm.* FROM [CustomFormMapping] cfm JOIN [ActivityMaster] am ON am.[ActivityId] = cfm.[ActivityId]"
                + " JOIN [CustomFormTypeReference] r ON r.[CustomFormId] = cfm.[CustomFormId]"
                + " WHERE cfm.[CropTypeId] = ? AND am.[FormTypeId] = ? AND r.[ReferenceId] = ? AND cfm.[Active] = 1 ORDER BY am.[FormSequence]",
                cropTypeId, formTypeId, referenceId);
    }

    public List<ElnoTorActivityAttributes> getElnoTorActivityAttributes(int elnoTorActivityLocalId) {
        // The crop activity is given by its local id, and only active readings are returned.
        return findActiveBy(ElnoTorActivityAttributes.class, "ElnoTorActivity_id", elnoTorActivityLocalId);
    }

    public ElnoTorActivities getElnoTorActivity(int localId) {
        return findBy(ElnoTorActivities.class, "_id", localId);
    }

    public List<ElnoTorActivities> getElnoTorActivities(int elnoTorLocalId) {
        return findActiveBy(ElnoTorActivities.class, "ElnoTor_id", elnoTorLocalId);
    }

    public ElnoTorActivities findElnoTorActivities(int activityId, int elnoTorLocalId) {
        // The first active record of that activity on that plot is returned. If several exist, the
        // one SQLite returns first wins, since no order is given.
        return queryFirst(ElnoTorActivities.class, from(ElnoTorActivities.class) + " WHERE [ActivityId] = ? AND [ElnoTor_id] = ? AND [Active] = 1", activityId, elnoTorLocalId);
    }

    public FarmerSurvey getFarmerSurvey(int localId) {
        return findBy(FarmerSurvey.class, "_id", localId);
    }

    public FarmerSurvey getFarmerSurveyById(int localId) {
        return getFarmerSurvey(localId);
    }

    public FarmerSurvey getFarmerSurvey(int farmerLocalId, int surveyFormId) throws SQLException {
        // ORDER BY _id DESC, with the LIMIT 1 that queryFirst adds, returns the farmer's latest
        // survey for the form.
        return queryFirst(FarmerSurvey.class, from(FarmerSurvey.class) + " WHERE [Farmers_id] = ? AND [SurveyFormId] = ? AND [Active] = 1 ORDER BY [_id] DESC", farmerLocalId, surveyFormId);
    }

    public List<FarmerSurvey> getFarmerSurveys(int farmerLocalId, int surveyFormId) {
        // This is the same filter as the overload above but returns every survey, newest first.
        return queryList(FarmerSurvey.class, from(FarmerSurvey.class) + " WHERE [Farmers_id] = ? AND [SurveyFormId] = ? AND [Active] = 1 ORDER BY [_id] DESC", farmerLocalId, surveyFormId);
    }

    public FarmerSurveyData getFarmerSurveyData(int farmerSurveyLocalId, int surveyFormAttributeId) {
        // Exactly one answer per survey and attribute is expected; the first active row is
        // returned.
        return queryFirst(FarmerSurveyData.class, from(FarmerSurveyData.class) + " WHERE [FarmerSurvey_id] = ? AND [SurveyFormAttributeId] = ? AND [Active] = 1", farmerSurveyLocalId, surveyFormAttributeId);
    }

    public UserSurvey getUserSurvey(int localId) {
        return findBy(UserSurvey.class, "_id", localId);
    }

    public UserSurvey findUserSurvey(int localId) {
        return getUserSurvey(localId);
    }

    public UserSurveyData getUserSurveyData(int userSurveyLocalId, int surveyFormAttributeId) throws SQLException {
        // This is the same lookup as getFarmerSurveyData, on the user-survey tables.
        return queryFirst(UserSurveyData.class, from(UserSurveyData.class) + " WHERE [UserSurvey_id] = ? AND [SurveyFormAttributeId] = ? AND [Active] = 1", userSurveyLocalId, surveyFormAttributeId);
    }

    // ---- crops, units, geo and other masters ----

    public List<Crops> getActiveCrops() {
        return queryList(Crops.class, from(Crops.class) + " WHERE [Active] = 1");
    }

    public List<Crops> getCrops() {
        return queryList(Crops.class, from(Crops.class));
    }

    public SubVariety getSubVariety(Integer subVarietyId) {
        return findBy(SubVariety.class, "SubVarietyId", subVarietyId);
    }

    /** The crop type's active sub-varieties, in sequence order, as the parcelable rows the pickers take. */
    public ArrayList<SubVarietyInfoDTO> getSubVarieties(int cropTypeId) {
        ArrayList<SubVarietyInfoDTO> list = new ArrayList<>();
        // Active sub-varieties of the crop type are read in SequenceNumber order. The DTO receives
        // the translated (Trn) name and description, not the base ones.
        for (SubVariety subVariety : queryList(SubVariety.class, from(SubVariety.class) + " WHERE [CropTypeId] = ? AND [Active] = 1 ORDER BY [SequenceNumber]", cropTypeId)) {
            SubVarietyInfoDTO info = new SubVarietyInfoDTO();
            info.setCropTypeId(subVariety.getCropTypeId());
            info.setSequenceNumber(subVariety.getSequenceNumber());
            info.setSubVarietyId(subVariety.getSubVarietyId());
            info.setSubVarietyName(subVariety.getSubVarietyNameTrn());
            info.setSubVarietyDesc(subVariety.getSubVarietyDescTrn());
            list.add(info);
        }
        return list;
    }

    public Stages getStageById(Integer stageId) {
        return getStage(stageId);
    }

    public SeedGrades getSeedGrade(int seedGradeId) {
        return findBy(SeedGrades.class, "SeedGradeId", seedGradeId);
    }

    public UnitMaster getUnit(int unitId) {
        return getUnitMaster(unitId);
    }

    public UnitMaster getUnitById(Integer unitId) {
        return getUnitMaster(unitId);
    }

    public SKUTypeMaster getSkuTypeMaster(Integer skuTypeId) {
        // The match is on SkuTypeId. The overloads below pick SKU types by unit or by id.
        return findBy(SKUTypeMaster.class, "SkuTypeId", skuTypeId);
    }

    public List<SKUTypeMaster> getSkuTypes(UnitMaster unitMaster) {
        // The unit's UnitId is used, and only active SKU types are returned.
        return findActiveBy(SKUTypeMaster.class, "UnitId", unitMaster.getUnitId());
    }

    /** The active SKU type with the id, as a list (empty when there is none). */
    public List<SKUTypeMaster> getSkuTypes(int skuTypeId) {
        return findActiveBy(SKUTypeMaster.class, "SkuTypeId", skuTypeId);
    }

    public List<SKUTypeMaster> getSkuTypesByUnit(UnitMaster unitMaster) {
        return getSkuTypes(unitMaster);
    }

    public QualityMaster getQualityMaster(Integer qualityId) {
        return findBy(QualityMaster.class, "QualityId", qualityId);
    }

    public QualityMaster getQualityById(Integer qualityId) {
        return getQualityMaster(qualityId);
    }

    public VehicleMaster getVehicle(Integer vehicleId) {
        return findBy(VehicleMaster.class, "VehicleId", vehicleId);
    }

    public VehicleMaster getVehicleMaster(int vehicleId) {
        return getVehicle(vehicleId);
    }

    public DimensionMaster getDimensionMaster(int dimensionId) {
        return findBy(DimensionMaster.class, "DimensionId", dimensionId);
    }

    public ExpenseTypeMaster getExpenseTypeMaster(int expenseTypeId) {
        // The column name is used exactly as it appears in the table.
        return findBy(ExpenseTypeMaster.class, "ExpenceTypeId", expenseTypeId);
    }

    public AgroChemicalTypes getAgroChemicalType(int agroChemicalTypeId) {
        return findBy(AgroChemicalTypes.class, "AgroChemicalTypeId", agroChemicalTypeId);
    }

    public AgroChemicalTypes getAgroChemicalTypeById(int agroChemicalTypeId) {
        return getAgroChemicalType(agroChemicalTypeId);
    }

    public AgroChemicalDetails getAgroChemical(Integer agroChemicalId) {
        return findBy(AgroChemicalDetails.class, "AgroChemicalId", agroChemicalId);
    }

    public AgroChemicalDetails getAgroChemicalById(int agroChemicalId) {
        return getAgroChemical(agroChemicalId);
    }

    public AgroChemicalDetails getAgroChemicalDetails(int agroChemicalId) {
        return getAgroChemical(agroChemicalId);
    }

    public CropTypeChemicalMapping getCropTypeChemicalMapping(int cropTypeId, int agroChemicalId) {
        // A pairing of one crop type with one chemical is expected; the first row SQLite returns
        // wins, and inactive mappings are not filtered.
        return queryFirst(CropTypeChemicalMapping.class, from(CropTypeChemicalMapping.class) + " WHERE [CropTypeId] = ? AND [AgroChemicalId] = ?", cropTypeId, agroChemicalId);
    }

    public ApplicationSchedule getApplicationSchedule(Integer applicationScheduleId) {
        return findBy(ApplicationSchedule.class, "ApplicationScheduleId", applicationScheduleId);
    }

    public ApplicationMethodMaster getApplicationMethod(int applicationMethodId) throws SQLException {
        return findBy(ApplicationMethodMaster.class, "ApplicationMethodId", applicationMethodId);
    }

    public ApplicationMethodMaster getApplicationMethodById(int applicationMethodId) throws SQLException {
        return getApplicationMethod(applicationMethodId);
    }

    public CropInstructionMapping getInstructionMapping(int referenceId, int instructionLevel) throws SQLException {
        // Only an active mapping counts. Its InstructionMappingId is the key
        // getInstructionsByMapping takes.
        return queryFirst(CropInstructionMapping.class, from(CropInstructionMapping.class) + " WHERE [ReferenceId] = ? AND [InstructionLevel] = ? AND [Active] = 1", referenceId, instructionLevel);
    }

    public List<CropInstruction> getInstructionsByMapping(int instructionMappingId) {
        // Instructions come back in SequenceNumber order, and their attributes in
        // getAttributesByInstruction follow the same ordering rule.
        return queryList(CropInstruction.class, from(CropInstruction.class) + " WHERE [InstructionMappingId] = ? AND [Active] = 1 ORDER BY [SequenceNumber]", instructionMappingId);
    }

    public List<CropInstructionAttribute> getAttributesByInstruction(Integer instructionId) {
        return queryList(CropInstructionAttribute.class, from(CropInstructionAttribute.class) + " WHERE [InstructionId] = ? AND [Active] = 1 ORDER BY [SequenceNumber]", instructionId);
    }

    public List<GeoMaster> getGeoMasters() {
        return queryList(GeoMaster.class, from(GeoMaster.class) + " WHERE [Active] = 1");
    }

    public List<GeoMaster> getLeafGeoNodes() {
        // Only geos marked as leaf nodes are returned, meaning geos with no child level.
        return queryList(GeoMaster.class, from(GeoMaster.class) + " WHERE [LeafNode] = 1 AND [Active] = 1");
    }

    public List<LocationMaster> getLocationMasters() {
        return queryList(LocationMaster.class, from(LocationMaster.class) + " WHERE [Active] = 1");
    }

    public List<LocationMaster> getLocations() {
        return getLocationMasters();
    }

    /** The name of the company's currency unit (QueryContainer's GET_COMPANY_CURRENCY_UNIT). */
    public String getCurrencyName() {
        // The SQL text comes from QueryCache under the GET_COMPANY_CURRENCY_UNIT key, with no
        // parameters. The first column of the first row is returned, or null when there is no row.
        Cursor cursor = openDatabase().rawQuery(QueryCache.queries.get("GET_COMPANY_CURRENCY_UNIT"), null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed in finally, so it is released even after the return on the line
            // above.
            cursor.close();
        }
    }

    public String getCurrency() {
        // These two methods, and getCurrencyCode and getCurrencySymbol further down, all return
        // the same currency unit name.
        return getCurrencyName();
    }

    public String getCurrencyUnit() {
        return getCurrencyName();
    }

    public CompanyLookupValues getPreferredAreaUnit() {
        // Both the code and the table name are read from string resources, then matched by short
        // or long code in the company lookups.
        return getCompanyLookupValue(appController.getString(com.lanterel.smartfarm.R.string.companyLookUpValues_area_unit),
                appController.getString(com.lanterel.smartfarm.R.string.companyLookUpValues_preferred_units));
    }

    // ---- menu rights: an operation is granted when its row is visible and active ----

    public boolean isOperationEnabled(String functionalityName) {
        // An operation counts as granted only when its row has both Visible = 1 and Active = 1. A
        // missing row, or either flag at 0, gives false.
        return queryFirst(UserOperation.class, from(UserOperation.class) + " WHERE [FunctionalityName] = ? AND [Visible] = 1 AND [Active] = 1", functionalityName) != null;
    }

    public boolean isMenuEnabled(String functionalityName) {
        return isOperationEnabled(functionalityName);
    }

    public boolean getPermission(String functionalityName) throws SQLException {
        return isOperationEnabled(functionalityName);
    }

    public boolean getFeatureAccess(String functionalityName) throws SQLException, java.io.IOException {
        return isOperationEnabled(functionalityName);
    }

    public int getUserId() {
        // The id comes from the AppController's current user, not from the SignedUser table.
        return appController.getCurrentUser().getUserId();
    }

    // ---- farmers' records ----

    /** The geo's active farmers, as the invitee list shows them. */
    public List<FarmerRecord> getFarmersByGeo(int geoId) {
        // FARMER_RECORD_COLUMNS ends with a comma, and each caller appends the tenth column. Here
        // it is the literal 0, so farmerFlagA is 0 for every record. Farmers come back in
        // case-insensitive first-name order.
        return farmerRecords(FARMER_RECORD_COLUMNS + "0 FROM [Farmers] f LEFT JOIN [GeoMaster] gm ON gm.GeoId = f.GeoId"
                + " WHERE f.Active = 1 AND f.GeoId = ? ORDER BY f.FirstName COLLATE NOCASE", geoId);
    }

    public Lands getLandsById(int localId) {
        return getLandByRowId(localId);
    }

    public Lands getLandByLocalId(int localId) {
        return getLandByRowId(localId);
    }

    public List<Lands> getLandsByFarmerId(int farmerLocalId) {
        // The farmer is given by its local id (Farmer_id), and only active lands are returned.
        return findActiveBy(Lands.class, "Farmer_id", farmerLocalId);
    }

    public FarmerCrops getElnoTorRecord(int localId) {
        return getElnoTor(localId);
    }

    public FarmerCrops queryElnoTor(int localId) {
        return getElnoTor(localId);
    }

    public List<PlotAdditionalAttribute> getPlotAdditionalAttributes(Integer elnoTorId) {
        // The value is matched against ElnoTorId, the plot's server id, not its local _id.
        return findActiveBy(PlotAdditionalAttribute.class, "ElnoTorId", elnoTorId);
    }

    public Alerts getAlertById(int localId) throws SQLException {
        return getAlert(localId);
    }

    public List<Alerts> getAlertsByStatus(int elnoTorLocalId, int closed) {
        // closed is bound as text, "0" or "1", for the Closed column. Only active alerts of the
        // plot are returned.
        return queryList(Alerts.class, from(Alerts.class) + " WHERE [ElnoTor_id] = ? AND [Closed] = ? AND [Active] = 1", elnoTorLocalId, closed);
    }

    public List<AlertSurvey> getAlertSurveys(int alertLocalId) {
        return findActiveBy(AlertSurvey.class, "Alert_Id", alertLocalId);
    }

    /** The alert's survey answers with their attribute name, data type name and form name. */
    public List<AlertSurveyData> getAlertSurveyData(int alertLocalId) throws SQLException {
        // Each answer takes up to four lookups: attribute data type, attribute, data type and
        // activity. An answer whose attribute data type is missing is skipped. Any of the other
        // three that is missing leaves its field null instead of dropping the answer.
        List<AlertSurveyData> list = new ArrayList<>();
        for (AlertSurvey survey : getAlertSurveys(alertLocalId)) {
            ActivityAttributeDataType type = getActivityAttributeDataType(survey.getAttributeDataTypeId());
            if (type == null) continue;
            ActivityAttributesMaster attribute = findActivityAttributesMaster(type.getAttributeId());
            DataType dataType = getDataType(type.getDataTypeId());
            ActivityMaster form = findBy(ActivityMaster.class, "ActivityId", type.getActivityId());
            list.add(new AlertSurveyData(alertLocalId, survey.getAttributeValue(),
                    dataType != null ? dataType.getDataTypeName() : null,
                    attribute != null ? attribute.getAttributeNameTrn() : null, false,
                    form != null ? form.getActivityNameTrn() : null));
        }
        return list;
    }

    public List<AlertSurvey> findAlertSurveys(int alertLocalId) {
        return getAlertSurveys(alertLocalId);
    }

    public AlertType getAlertType(int issueId) throws SQLException {
        return findBy(AlertType.class, "IssueId", issueId);
    }

    public AlertType getAlertTypeById(int issueId) throws SQLException {
        return getAlertType(issueId);
    }

    public List<ElnoTorQualitySample> getQualitySamples(int elnoTorLocalId) throws SQLException {
        return findActiveBy(ElnoTorQualitySample.class, "ElnoTor_id", elnoTorLocalId);
    }

    public List<ElnoTorHarvestReestimate> getHarvestReestimates(int elnoTorLocalId) {
        return findActiveBy(ElnoTorHarvestReestimate.class, "ElnoTor_id", elnoTorLocalId);
    }

    public ElnoTorHarvestReestimate getLatestHarvestReestimate(int elnoTorLocalId) {
        // The highest _id wins, so a plot with re-estimates given in rows 4 and 9 returns row 9.
        return queryFirst(ElnoTorHarvestReestimate.class, from(ElnoTorHarvestReestimate.class) + " WHERE [ElnoTor_id] = ? AND [Active] = 1 ORDER BY [_id] DESC", elnoTorLocalId);
    }

    public List<ElnoTorHarvestReestimate> getUnsyncedFarmerHarvestReestimates() {
        // The only condition is Synced = 0, so inactive unsynced re-estimates are included too.
        return queryList(ElnoTorHarvestReestimate.class, from(ElnoTorHarvestReestimate.class) + " WHERE [Synced] = 0");
    }

    public List<ElnoTorHarvestReestimate> loadUnsyncedHarvestReestimates() {
        return getUnsyncedFarmerHarvestReestimates();
    }

    public List<UserSurvey> loadUnsyncedUserSurveys() {
        return getUnsyncedUserSurveys();
    }

    public List<FarmerCrops> loadFarmerCrops() {
        // Plots not yet synced are returned whatever their Active flag is.
        return queryList(FarmerCrops.class, from(FarmerCrops.class) + " WHERE [Synced] = 0");
    }

    /** By the harvest's local row id. */
    public List<ElnoTorHarvestSurveyData> getHarvestSurveyData(int harvestLocalId) {
        // Overloads again decide the column: an int searches ElnoTorHarvest_Id (local), while an
        // Integer searches ElnoTorHarvestId (server) in the method below.
        return findActiveBy(ElnoTorHarvestSurveyData.class, "ElnoTorHarvest_Id", harvestLocalId);
    }

    /** By the server's ElnoTorHarvestId. */
    public List<ElnoTorHarvestSurveyData> getHarvestSurveyData(Integer elnoTorHarvestId) {
        return findActiveBy(ElnoTorHarvestSurveyData.class, "ElnoTorHarvestId", elnoTorHarvestId);
    }

    public List<ElnoTorHarvestScheduleGradeWise> getGradeWiseSchedules(Integer elnoTorHarvestScheduleId) {
        // The schedule is given by its server id, and only active grade rows are returned.
        return findActiveBy(ElnoTorHarvestScheduleGradeWise.class, "ElnoTorHarvestScheduleId", elnoTorHarvestScheduleId);
    }

    public DisbursementRequest getDisbursementRequestByLocalId(int localId) {
        return findBy(DisbursementRequest.class, "_id", localId);
    }

    public Event getEvent(int localId) {
        return findBy(Event.class, "_id", localId);
    }

    /** The events of a tab of the event list (1 scheduled, 2 completed, 3 in progress), latest first. */
    public List<EventObj> getEvents(int tab) {
        // Every filter is left at its "off" value, so only the tab's status and start-time test
        // applies.
        return searchEvents("", 0, "0", "0", "0", null, tab);
    }

    /**
     * The events of a tab that match the filters: a part of the name, the place, events within the
     * dates, the type's short code and a sub-type; 0, "0", "" or null leave a filter out. Completed
     * events have status 2; the others are scheduled until their start, then in progress.
     */
    public List<EventObj> searchEvents(String name, int geoId, String startDate, String endDate, String eventTypeId, String subTypeId, int tab) {
        StringBuilder sql = new StringBuilder("SELECT evt.*, lv1.[Values] AS eventType, lv1.ValuesTrn AS eventTypeTrn, lv2.[Values] AS eventStatus,"
                + " lv2.ValuesTrn AS eventStatusTrn, gm.NametoRoot AS nametoRoot, gm.NametoRootTrn AS nameToRootTrn FROM [" + TableUtil.getTableName(Event.class) + "] evt"
                + " LEFT JOIN [" + TableUtil.getTableName(LookupValues.class) + "] lv1 ON lv1.ShortCode = evt.EventTypeId AND lv1.TableName = 'EventTypes'"
                + " LEFT JOIN [" + TableUtil.getTableName(LookupValues.class) + "] lv2 ON lv2.ShortCode = evt.EventStatusId AND lv2.TableName = 'EventStatus'"
                + " LEFT JOIN [" + TableUtil.getTableName(GeoMaster.class) + "] gm ON gm.GeoId = evt.GeoId WHERE evt.Active = 1");
        List<Object> args = new ArrayList<>();
        // Tab 2 uses the status alone, so the current time is not bound and the args list has one
        // fewer entry.
        if (tab == 2) {
            sql.append(" AND evt.EventStatusId = 2");
        } else {
            // Tab 1 keeps events not completed whose start is after now, and any other tab, 3
            // included, keeps those that have started. The test compares stored StartDate text
            // with the formatted now, so it holds only while both use the same sortable format.
            sql.append(tab == 1 ? " AND evt.EventStatusId != 2 AND evt.StartDate > ?" : " AND evt.EventStatusId != 2 AND evt.StartDate <= ?");
            // This adds the current time for the single ? in the start-date test above. Entries
            // are added in the order their placeholders appear in the SQL.
            args.add(DateUtils.formatServerDateTime(appController, DateUtils.currentDate()));
        }
        if (name != null && !name.trim().isEmpty()) {
            sql.append(" AND evt.EventName LIKE ?");
            // The trimmed name is wrapped in % for a substring match. SQLite's LIKE ignores case
            // for ASCII letters, and a % or _ typed in the name acts as a wildcard.
            args.add("%" + name.trim() + "%");
        }
        if (geoId != 0) {
            sql.append(" AND evt.GeoId = ?");
            args.add(geoId);
        }
        if (startDate != null && !startDate.isEmpty() && !startDate.equals("0")) {
            // date() on both sides compares whole days only, so an event starting late on the
            // chosen day still passes the filter.
            sql.append(" AND date(evt.StartDate) >= date(?)");
            args.add(startDate);
        }
        if (endDate != null && !endDate.isEmpty() && !endDate.equals("0")) {
            // The end filter tests the event's EndDate, so an event passes only when it finishes
            // on or before that day.
            sql.append(" AND date(evt.EndDate) <= date(?)");
            args.add(endDate);
        }
        if (eventTypeId != null && !eventTypeId.isEmpty() && !eventTypeId.equals("0")) {
            sql.append(" AND evt.EventTypeId = ?");
            args.add(eventTypeId);
        }
        if (subTypeId != null && !subTypeId.isEmpty() && !subTypeId.equals("0")) {
            // The EXISTS subquery lists an event once even when it has several active mappings to
            // the sub-type.
            sql.append(" AND EXISTS (SELECT 1 FROM [" + TableUtil.getTableName(EventSubTypeMapping.class) + "] m WHERE m.[" + EventSubTypeMapping.TC_EVENT_LOCAL_ID
                    + "] = evt._id AND m.[" + EventSubTypeMapping.TC_EVENT_SUB_TYPE_ID + "] = ? AND m.Active = 1)");
            args.add(subTypeId);
        }
        // Events come back latest start first, whatever the tab.
        sql.append(" ORDER BY evt.StartDate DESC");
        return queryList(EventObj.class, sql.toString(), args.toArray());
    }

    public Event getEventById(int localId) {
        return getEvent(localId);
    }

    public Event getEventByLocalId(int localId) {
        return getEvent(localId);
    }

    public List<EventSubType> getEventSubTypes(int eventTypeId) throws SQLException, java.io.IOException {
        return findActiveBy(EventSubType.class, "EventTypeId", eventTypeId);
    }

    public List<EventSubType> loadEventSubTypes(int eventTypeId) throws SQLException, java.io.IOException {
        return getEventSubTypes(eventTypeId);
    }

    public int countEventParticipants(int eventLocalId) {
        // Every active participant of the event is counted, with the event given by its local id.
        // COUNT(*) returns one row even with no matches, so the result is 0 then.
        Cursor cursor = openDatabase().rawQuery("SELECT COUNT(*) FROM [" + TableUtil.getTableName(EventParticipant.class)
                + "] WHERE [Event_id] = ? AND [Active] = 1", new String[]{String.valueOf(eventLocalId)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public EventSubTypeMapping getEventSubTypeMapping(EventSubType eventSubType, int eventLocalId) {
        // A row is matched by sub-type id and event local id, with no Active filter.
        return queryFirst(EventSubTypeMapping.class, from(EventSubTypeMapping.class) + " WHERE [" + EventSubTypeMapping.TC_EVENT_SUB_TYPE_ID
                + "] = ? AND [" + EventSubTypeMapping.TC_EVENT_LOCAL_ID + "] = ?", eventSubType.getEventSubTypeId(), eventLocalId);
    }

    // ---- writes, through the content provider (insert, or update by _id) ----

    public int saveUserLedger(UserLedger userLedger) {
        return new ContentTransactionStore<UserLedger>(appController).save(userLedger);
    }

    public int saveSupplierLedger(SupplierLedger supplierLedger) {
        return new ContentTransactionStore<SupplierLedger>(appController).save(supplierLedger);
    }

    public int saveHarvestSchedule(ElnoTorHarvestSchedule schedule) {
        return new ContentTransactionStore<ElnoTorHarvestSchedule>(appController).save(schedule);
    }

    // ---- files (photos, signatures) attached to a row: FileMaster by TableLocalId and TableType ----

    public List<FileMaster> getFileMasters(int tableLocalId, String tableType) {
        // Files are found by the row's local id and its table type together, so the same id under
        // two table types gives different files.
        return queryList(FileMaster.class, from(FileMaster.class) + " WHERE [TableLocalId] = ? AND [TableType] = ? AND [Active] = 1", tableLocalId, tableType);
    }

    public List<FileMaster> getFiles(Integer tableLocalId, String tableType) {
        return getFileMasters(tableLocalId, tableType);
    }

    public List<FileMaster> findFiles(int tableLocalId, String tableType) {
        return getFileMasters(tableLocalId, tableType);
    }

    public List<FileMaster> loadFiles(int tableLocalId, String tableType) {
        return getFileMasters(tableLocalId, tableType);
    }

    /** The row's files not yet synced (EntityQueries.loadFilesByTable). */
    public List<FileMaster> loadUnsyncedFiles(int tableLocalId, String tableType) {
        return EntityQueries.loadFilesByTable(tableLocalId, tableType);
    }

    public List<String> getFileNames(int tableLocalId, String tableType) {
        // The file names come from a static method on FileMaster, not from this helper's own
        // queries.
        return FileMaster.getFileName(appController, tableLocalId, tableType);
    }

    private List<FileMaster> filesOfType(int tableLocalId, String tableType, int fileTypeRes) {
        // FileType is matched against the text of a string resource. insertFileMaster stores the
        // text of the same resource, so both must read the same string for the rows to match.
        return queryList(FileMaster.class, from(FileMaster.class) + " WHERE [TableLocalId] = ? AND [TableType] = ? AND [FileType] = ? AND [Active] = 1",
                tableLocalId, tableType, appController.getString(fileTypeRes));
    }

    public List<FileMaster> findImageFiles(int tableLocalId, String tableType) {
        return filesOfType(tableLocalId, tableType, com.lanterel.smartfarm.R.string.image_file);
    }

    public FileMaster getSignatureFile(int tableLocalId, String tableType) {
        List<FileMaster> files = filesOfType(tableLocalId, tableType, com.lanterel.smartfarm.R.string.signature);
        // The first signature file SQLite returns is used, with no ordering, and null comes back
        // when there is none.
        return files.isEmpty() ? null : files.get(0);
    }

    public FileMaster findSignatureFile(int tableLocalId, String tableType) {
        return getSignatureFile(tableLocalId, tableType);
    }

    public FileMaster getFileMaster(int tableLocalId, String tableType) {
        return getSignatureFile(tableLocalId, tableType);
    }

    /** Files of the table type not yet pushed to the server. */
    public List<FileMaster> loadUnpushedImages(String tableType) {
        // A file is chosen when its Pushed flag is 0, whatever its Synced flag is.
        // insertFileMaster sets Pushed to false, so new files show up here.
        return queryList(FileMaster.class, from(FileMaster.class) + " WHERE [TableType] = ? AND [Pushed] = 0 AND [Active] = 1", tableType);
    }

    public List<FileMaster> getUnpushedFiles(String tableType) {
        return loadUnpushedImages(tableType);
    }

    public List<FileMaster> findFilesByTableType(String tableType) {
        return findActiveBy(FileMaster.class, "TableType", tableType);
    }

    public List<FileMaster> getFilesByTableType(String tableType) {
        return findFilesByTableType(tableType);
    }

    /** Records a new, unsynced file of the given type for the row, through the content provider. */
    private FileMaster insertFileMaster(String fileName, int tableLocalId, String tableType, int fileTypeRes) {
        // A new row starts active and with both Synced and Pushed false, so the unpushed and
        // unsynced file queries pick it up. insert2 returns the stored FileMaster.
        FileMaster fileMaster = new FileMaster();
        fileMaster.setFileName(fileName);
        fileMaster.setFileType(appController.getString(fileTypeRes));
        fileMaster.setTableType(tableType);
        fileMaster.setTableLocalId(tableLocalId);
        fileMaster.setSynced(false);
        fileMaster.setPushed(false);
        fileMaster.setActive(true);
        return new ContentTransactionStore<FileMaster>(appController).insert2(fileMaster);
    }

    public FileMaster createFileMaster(String fileName, int tableLocalId, String tableType) {
        // Files added through createFileMaster and the two methods after it are tagged as images.
        return insertFileMaster(fileName, tableLocalId, tableType, com.lanterel.smartfarm.R.string.image_file);
    }

    public FileMaster addFileMaster(String fileName, int tableLocalId, String tableType) {
        return createFileMaster(fileName, tableLocalId, tableType);
    }

    public FileMaster saveFileMaster(String fileName, int tableLocalId, String tableType) {
        return createFileMaster(fileName, tableLocalId, tableType);
    }

    public FileMaster saveSignatureFile(int tableLocalId, String tableType, String fileName) {
        // The file name is the last argument here but the first one in createFileMaster, so a
        // swapped call still compiles while storing the wrong values.
        return insertFileMaster(fileName, tableLocalId, tableType, com.lanterel.smartfarm.R.string.signature);
    }

    // ---- more lookups ----

    public LookupValues getLookUpValue(String code, String tableName) {
        return findLookupValues(code, tableName);
    }

    public List<CompanyLookupValues> loadCompanyLookupValues(String tableName) {
        return getCompanyLookupValues(tableName);
    }

    /** A company lookup by its short code alone. */
    public CompanyLookupValues getLookupValueByShortCode(String shortCode) {
        // The short code is matched across every company lookup table, so a code that exists in
        // two tables returns whichever row SQLite finds first.
        return findBy(CompanyLookupValues.class, "ShortCode", shortCode);
    }

    /** A harvest setting: the company lookup of the harvest-preference table with this code. */
    public CompanyLookupValues findHarvestPreference(String code) {
        // The harvest-preference table name comes from a string resource, and the code is matched
        // by short or long code.
        return getCompanyLookupValue(code, appController.getString(com.lanterel.smartfarm.R.string.companyLookUpValues_harvest_preference));
    }

    public Company getCompany() {
        return getCompanyDetails();
    }

    public LedgerHeads getLedgerHead(String ledgerName) {
        // The match is on LedgerName text, so the exact name, including its case, is needed under
        // SQLite's default comparison.
        return findBy(LedgerHeads.class, "LedgerName", ledgerName);
    }

    public LedgerHeads findLedgerHead(String ledgerName) {
        return getLedgerHead(ledgerName);
    }

    public TableMappingMaster getTableMapping(String tableType) {
        // The first mapping whose TableType equals the string is returned. The next two methods
        // give the same result.
        return findBy(TableMappingMaster.class, "TableType", tableType);
    }

    public TableMappingMaster findTableMapping(String tableType) {
        return getTableMapping(tableType);
    }

    public TableMappingMaster getTableMappingMaster(String tableType) {
        return getTableMapping(tableType);
    }

    public List<LocationMaster> getActiveLocations() {
        return getLocationMasters();
    }

    /** The crop type's active grades, each with its description as the search text of the grade picker. */
    public List<QualityMasterObj> getQualityMasters(int cropTypeId) {
        List<QualityMasterObj> list = new ArrayList<>();
        // Only active grades of the crop type are wrapped, each keeping its QualityMaster and
        // using the description as its filter text.
        for (QualityMaster master : findActiveBy(QualityMaster.class, "CropTypeId", cropTypeId)) {
            QualityMasterObj obj = new QualityMasterObj();
            obj.qualityMaster = master;
            obj.filterText = master.getQualityDesc();
            list.add(obj);
        }
        return list;
    }

    public List<SurveyFormAttributeGroups> getSurveyFormAttributeGroups(int groupId) {
        return queryList(SurveyFormAttributeGroups.class, from(SurveyFormAttributeGroups.class) + " WHERE [GroupId] = ? AND [Active] = 1 ORDER BY [ValueSequence]", groupId);
    }

    /** The crop type's stages in their mapped order, with days after sowing. */
    public List<StagesObj> getCropStages(int cropTypeId) {
        List<StagesObj> list = new ArrayList<>();
        // The mappings set the order (SequenceNo) and the days after sowing. The stage itself
        // takes one extra query per mapping, and stages is null when that stage id has no row.
        for (CropCropStageMapping mapping : queryList(CropCropStageMapping.class, from(CropCropStageMapping.class)
                + " WHERE [CropTypeId] = ? AND [Active] = 1 ORDER BY [SequenceNo]", cropTypeId)) {
            StagesObj stage = new StagesObj();
            stage.stages = getStage(mapping.getStageId());
            stage.setSequence(mapping.getSequenceNo());
            stage.setDaysAfterSowing(mapping.getDaysAfterSowing());
            list.add(stage);
        }
        return list;
    }

    public List<ActivityAttributeDataType> getMandatoryAttributes(int activityId) {
        // Only attributes flagged Mandatory and active are returned, in form order.
        // hasMandatoryAttributes, isSurveyMandatory and hasPrerequisite all test whether this list
        // is empty.
        return queryList(ActivityAttributeDataType.class, from(ActivityAttributeDataType.class) + " WHERE [ActivityId] = ? AND [Mandatory] = 1 AND [Active] = 1 ORDER BY [SequenceNo]", activityId);
    }

    public boolean hasMandatoryAttributes(int activityId) {
        return !getMandatoryAttributes(activityId).isEmpty();
    }

    public ElnoTorActivityAttributes getActivityAttributes(int attributeDataTypeId, int elnoTorActivityLocalId) {
        // A reading is matched by attribute data type and crop activity local id; the first active
        // row is used.
        return queryFirst(ElnoTorActivityAttributes.class, from(ElnoTorActivityAttributes.class) + " WHERE [AttributeDataTypeId] = ? AND [ElnoTorActivity_id] = ? AND [Active] = 1", attributeDataTypeId, elnoTorActivityLocalId);
    }

    public List<ElnoTorStages> getElnoTorStages(int elnoTorLocalId) {
        // The plot's local id is matched against the FarmerCrops_id column, and only active stages
        // are returned.
        return findActiveBy(ElnoTorStages.class, "FarmerCrops_id", elnoTorLocalId);
    }

    public EventParticipant getEventParticipant(int localId) {
        return findBy(EventParticipant.class, "_id", localId);
    }

    public EventParticipant findEventParticipant(int localId) {
        return getEventParticipant(localId);
    }

    /** The local row id of the participant with this server id, or 0. */
    public int getEventParticipantLocalId(Integer eventParticipantId) {
        EventParticipant participant = findBy(EventParticipant.class, "EventParticipantId", eventParticipantId);
        // The match is on the server's EventParticipantId. 0 means no row was found, since SQLite
        // row ids start at 1.
        return participant != null ? participant.get_id() : 0;
    }

    public Suppliers getSupplierForFarmer(Farmers farmer) {
        // The farmer's server FarmerId is matched, so a farmer not yet synced never finds a
        // supplier here.
        return findBy(Suppliers.class, Suppliers.TC_FARMER_SERVER_ID, farmer.getFarmerId());
    }

    public int updateFarmer(Farmers farmer) {
        // Each of these update methods saves through the content provider the same way: a row with
        // an _id is updated, otherwise a new one is inserted.
        return new ContentTransactionStore<Farmers>(appController).save(farmer);
    }

    public int updateHarvest(ElnoTorHarvests harvest) {
        return new ContentTransactionStore<ElnoTorHarvests>(appController).save(harvest);
    }

    public int saveHarvestQuality(ElnoTorHarvestsQuality quality) {
        return new ContentTransactionStore<ElnoTorHarvestsQuality>(appController).save(quality);
    }

    /** The plot's row (by local id), as the transaction entity a strip test is made for. */
    public TransactionEntity getTransactionEntity(int elnoTorLocalId) {
        // The plot row is returned as a TransactionEntity, found by local id.
        return getElnoTor(elnoTorLocalId);
    }

    /** The stages of the plot's crop type. */
    /** The stage fragment asks with the crop type id of the plot's crop. */
    public List<StagesObj> getStages(int cropTypeId) {
        return getCropStages(cropTypeId);
    }

    /** The storage base URL: the s3 lookup table's base-URL row; file paths are appended to its value. */
    public LookupValues getS3LookupValues() {
        // The short code and the table name both come from string resources, then go to the same
        // short-or-long code lookup. Each method from here down to getBlobBaseLookup returns this
        // same row.
        return findLookupValues(appController.getString(com.lanterel.smartfarm.R.string.lookUpValues_shortCode_s3BaseUrl),
                appController.getString(com.lanterel.smartfarm.R.string.lookUpValues_s3tableName));
    }

    public LookupValues getBaseUrlLookup() {
        return getS3LookupValues();
    }

    public LookupValues getBaseUrlLookUp() {
        return getS3LookupValues();
    }

    public LookupValues getBasePathLookUp() {
        return getS3LookupValues();
    }

    public LookupValues getBasePathLookup() {
        return getS3LookupValues();
    }

    public LookupValues getFileBaseLookup() {
        return getS3LookupValues();
    }

    public LookupValues getFileServerLookUp() {
        return getS3LookupValues();
    }

    public LookupValues getBlobBaseLookup() {
        return getS3LookupValues();
    }

    public List<ElnoTorStripTestsDetails> getTorriVoDetails(int stripTestLocalId) {
        // The strip test's local id is matched through the column that ElnoTorStripTestsDetails
        // names.
        return findActiveBy(ElnoTorStripTestsDetails.class, ElnoTorStripTestsDetails.TC_ELNOTOR_TORRIVO_ID, stripTestLocalId);
    }

    /** One page of the crop type's activities of a form type (FillCustomFormFragment asks 20 at a time). */
    public List<ActivityMaster> getPagedActivityMasters(int cropTypeId, int formTypeId, int limit, int offset) {
        // limit and offset are bound like any other argument. Page n of size 20 uses offset n *
        // 20, so the third page (n = 2) is rows 40 to 59 in FormSequence order.
        return queryList(ActivityMaster.class, "SELECT am.* FROM [ActivityMaster] am JOIN [CustomFormMapping] cfm ON cfm.[ActivityId] = am.[ActivityId]"
                + " WHERE cfm.[CropTypeId] = ? AND am.[FormTypeId] = ? AND am.[Active] = 1 AND cfm.[Active] = 1 ORDER BY am.[FormSequence] LIMIT ? OFFSET ?",
                cropTypeId, formTypeId, limit, offset);
    }

    /** The database TagMaster's queries run on. */
    public SQLiteDatabase getTagMasterDao() {
        // This is the main helper's open database handle itself; no separate DAO object is built.
        return getDatabase();
    }

    public List<SurveyFormAttributeGroups> getAttributeGroups(int groupId) {
        return getSurveyFormAttributeGroups(groupId);
    }

    public boolean isSurveyMandatory(int activityId) {
        return hasMandatoryAttributes(activityId);
    }

    /** The unit harvests of this crop type are measured in. */
    public UnitMaster getHarvestUnitForCrop(Integer cropTypeId) {
        Crops crop = getCropByTypeId(cropTypeId);
        // A crop type with no Crops row gives null instead of a unit lookup.
        return crop != null ? getUnitMaster(crop.getHarvestUnitId()) : null;
    }

    /** The plot's (local row id) active activities, plain ones or custom forms. */
    private List<ElnoTorActivities> plotActivities(int elnoTorLocalId, int customForm) {
        // customForm is 0 for plain activities or 1 for custom forms, matched against the
        // ActivityMaster flag column. An activity whose master row is missing drops out of both
        // lists.
        return queryList(ElnoTorActivities.class, "SELECT ea.* FROM [ElnoTorActivities] ea JOIN [ActivityMaster] am ON am.[ActivityId] = ea.[ActivityId]"
                + " WHERE ea.[ElnoTor_id] = ? AND ea.[Active] = 1 AND am.[" + ActivityMaster.TC_ACTIVITY_CUSTOM_FORM + "] = ?", elnoTorLocalId, customForm);
    }

    public List<ElnoTorActivities> getActivities(int elnoTorLocalId) {
        return plotActivities(elnoTorLocalId, 0);
    }

    public List<ElnoTorActivities> getCustomFormActivities(int elnoTorLocalId) {
        return plotActivities(elnoTorLocalId, 1);
    }

    public ElnoTorHarvestReestimate getHarvestReestimate(int elnoTorLocalId) {
        return getLatestHarvestReestimate(elnoTorLocalId);
    }

    public FarmerSurvey getFarmerSurvey(int farmerLocalId, int surveyFormId, int localId) {
        // All three ids must match, so this finds one exact survey and also checks that it belongs
        // to the farmer and form.
        return queryFirst(FarmerSurvey.class, from(FarmerSurvey.class) + " WHERE [Farmers_id] = ? AND [SurveyFormId] = ? AND [_id] = ? AND [Active] = 1", farmerLocalId, surveyFormId, localId);
    }

    /** The active batch-number configuration. */
    public BatchConfiguration getBatchConfiguration() {
        // With several active configurations, the first row SQLite returns is used.
        return queryFirst(BatchConfiguration.class, from(BatchConfiguration.class) + " WHERE [Active] = 1");
    }

    /** The records of the alert the given record belongs to: its first record and the edits and closing pointing back at it. */
    public List<Alerts> getAlertHistory(int alertLocalId) {
        // The subquery finds the root record. For record 7 whose Alert_id is 3, the root is 3, and
        // the result is row 3 plus every row with Alert_id 3, including 7. A record whose Alert_id
        // is 0 or NULL is its own root, since NULL > 0 is not true.
        String root = "(SELECT CASE WHEN [Alert_id] > 0 THEN [Alert_id] ELSE [_id] END FROM [" + TableUtil.getTableName(Alerts.class) + "] WHERE [_id] = ?)";
        // The root subquery appears twice in the text, so the alert id is bound twice, once for
        // each ?.
        return queryList(Alerts.class, from(Alerts.class) + " WHERE [_id] = " + root + " OR [Alert_id] = " + root + " ORDER BY [_id]", alertLocalId, alertLocalId);
    }

    /** The quality grades of the plot's crop type. */
    public List<QualityMaster> getQualities(FarmerCrops elnoTor) {
        // Only active grades of the plot's crop type are returned, without the wrapper that
        // getQualityMasters adds.
        return findActiveBy(QualityMaster.class, "CropTypeId", elnoTor.getCropTypeId());
    }

    public List<CustomFormMapping> getCustomFormMappingsForActivity(int activityId, int cropTypeId, int formTypeId) throws SQLException {
        // All three ids must match, and the inner join drops mappings whose activity is missing
        // from ActivityMaster.
        return queryList(CustomFormMapping.class, "SELECT cfm.* FROM [CustomFormMapping] cfm JOIN [ActivityMaster] am ON am.[ActivityId] = cfm.[ActivityId]"
                + " WHERE cfm.[ActivityId] = ? AND cfm.[CropTypeId] = ? AND am.[FormTypeId] = ? AND cfm.[Active] = 1", activityId, cropTypeId, formTypeId);
    }

    /** How many of the user's surveys exist for the form. */
    public int hasUserSurvey(Integer surveyFormId, int userId) {
        // This returns a count, not a yes or no; 0 means the user has no active survey for the
        // form.
        Cursor cursor = openDatabase().rawQuery("SELECT COUNT(*) FROM [" + TableUtil.getTableName(UserSurvey.class)
                + "] WHERE [SurveyFormId] = ? AND [UserId] = ? AND [Active] = 1", new String[]{String.valueOf(surveyFormId), String.valueOf(userId)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public List<ItemTypeMaster> getItemTypes() {
        return queryList(ItemTypeMaster.class, from(ItemTypeMaster.class) + " WHERE [Active] = 1");
    }

    public List<ItemTypeMaster> loadItemTypeMasters() {
        return getItemTypes();
    }

    /** The item types chosen for the event (its EventItemType rows). */
    public List<ItemTypeMaster> getSelectedItems(int eventLocalId) {
        // An item type is listed once for each active EventItemType row that links it to the
        // event.
        return queryList(ItemTypeMaster.class, "SELECT itm.* FROM [ItemTypeMaster] itm JOIN [" + TableUtil.getTableName(EventItemType.class)
                + "] eit ON eit.[ItemTypeId] = itm.[ItemTypeId] WHERE eit.[" + EventItemType.TC_EVENT_LOCAL_ID + "] = ? AND eit.[Active] = 1", eventLocalId);
    }

    public List<ItemTypeMaster> loadItemTypes(int eventLocalId) {
        return getSelectedItems(eventLocalId);
    }

    public EventFarmerSurvey getEventFarmerSurvey(int eventLocalId) {
        // The newest active survey of the event by _id is returned.
        return queryFirst(EventFarmerSurvey.class, from(EventFarmerSurvey.class) + " WHERE [" + EventFarmerSurvey.TC_EVENT_LOCAL_ID + "] = ? AND [Active] = 1 ORDER BY [_id] DESC", eventLocalId);
    }

    public int getRegisteredParticipantCount(int eventLocalId) {
        return countEventParticipants(eventLocalId);
    }

    // ---- members the module screens call ----

    /** Participants of the event (server id) marked present (AttendanceStatusId 1). */
    public int countEventParticipants2(Integer eventId) {
        // Unlike countEventParticipants, this matches the event's server id and counts only
        // participants whose attendance status is 1.
        Cursor cursor = openDatabase().rawQuery("SELECT COUNT(*) FROM [" + TableUtil.getTableName(EventParticipant.class) + "] WHERE ["
                + EventParticipant.TC_EVENT_REMOTE_ID + "] = ? AND [" + EventParticipant.TC_ATTENDANCE_STATUS_ID + "] = 1 AND [Active] = 1",
                new String[]{String.valueOf(eventId)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public int getAttendanceCount(Integer eventId) {
        return countEventParticipants2(eventId);
    }

    /** The signature file captured for the row, recorded as its file. */
    public TransactionEntity createTransactionEntity(int tableLocalId, String tableType, String fileName) {
        // The signature file is recorded and the new FileMaster comes back as the
        // TransactionEntity.
        return saveSignatureFile(tableLocalId, tableType, fileName);
    }

    public String getCurrencyCode() {
        return getCurrencyName();
    }

    public String getCurrencySymbol() {
        return getCurrencyName();
    }

    /** The farmer's supplier; a farmer with none gets a new, unsynced one. */
    public Suppliers getOrCreateSupplier(Farmers farmer) {
        // The farmer's server id is the link, so a farmer not yet synced never matches an existing
        // supplier and receives a new one on each call.
        Suppliers supplier = getSupplierForFarmer(farmer);
        if (supplier == null) {
            supplier = new Suppliers();
            supplier.setFarmerId(farmer.getFarmerId());
            supplier.setSupplierName(farmer.getFirstName());
            supplier.setContactNo(farmer.getMobileNumber());
            supplier.setGeoId(farmer.getGeoId());
            supplier.setLastModifiedDate(DateUtils.formatCurrentDate(appController));
            supplier.setCreatedDate(DateUtils.formatCurrentDate(appController));
            supplier.setActive(true);
            // The created-by and modified-by ids are filled only when a user is signed in;
            // otherwise they keep the model's defaults.
            if (appController.getCurrentUser() != null) {
                supplier.setCreatedBy(appController.getCurrentUser().getUserId());
                supplier.setLastModifiedBy(appController.getCurrentUser().getUserId());
            }
            supplier.setSynced(Boolean.FALSE);
            // A random UUID is set as the ClientId of the new supplier, and the row is stored as
            // unsynced.
            supplier.setClientId(java.util.UUID.randomUUID().toString());
            // The row goes in through the content provider; the method returns the object built
            // above, not what insert2 returns.
            new ContentTransactionStore<Suppliers>(appController).insert2(supplier);
        }
        return supplier;
    }

    /** Active survey forms, in form sequence. */
    public List<SurveyFormMaster> getSurveyForms() {
        return queryList(SurveyFormMaster.class, from(SurveyFormMaster.class) + " WHERE [Active] = 1 ORDER BY [" + SurveyFormMaster.TC_FORM_SEQUENCE + "]");
    }

    /**
     * Active application survey forms (form level 5, the level ApplicationSurveyDetailsActivity
     * opens): the surveys of an input application that has no schedule.
     */
    public List<SurveyFormMaster> getApplicationSurveyForms() {
        // The form level is bound as the value 5, and the forms come back in form sequence.
        return queryList(SurveyFormMaster.class, from(SurveyFormMaster.class) + " WHERE [Active] = 1 AND [" + SurveyFormMaster.TC_FORM_LEVEL
                + "] = ? ORDER BY [" + SurveyFormMaster.TC_FORM_SEQUENCE + "]", 5);
    }

    /** Active survey forms mapped to the application schedule (server id). */
    public List<SurveyFormMaster> getSurveyForms(int applicationScheduleId) {
        // A form is listed when an active ApplicationScheduleSurvey row links its server id to the
        // schedule. The IN subquery lists each form once, however many links it has.
        return queryList(SurveyFormMaster.class, from(SurveyFormMaster.class) + " WHERE [Active] = 1 AND [" + SurveyFormMaster.TC_SURVEY_FORM_SERVER_ID
                + "] IN (SELECT [" + ApplicationScheduleSurvey.TC_SURVEY_FORM_SERVER_ID + "] FROM [" + TableUtil.getTableName(ApplicationScheduleSurvey.class)
                + "] WHERE [" + ApplicationScheduleSurvey.TC_APPLICATION_SCHEDULE_SERVER_ID + "] = ? AND [Active] = 1) ORDER BY [" + SurveyFormMaster.TC_FORM_SEQUENCE + "]",
                applicationScheduleId);
    }

    public List<SurveyFormMaster> getSurveyFormsByScheduleId(int applicationScheduleId) {
        return getSurveyForms(applicationScheduleId);
    }

    /** How many responses the user has given to the form. */
    public int getResponseCount(int surveyFormId, int userId) {
        return hasUserSurvey(surveyFormId, userId);
    }

    /** An activity whose form has mandatory attributes needs its survey answered first. */
    public boolean hasPrerequisite(int activityId) {
        return hasMandatoryAttributes(activityId);
    }

    /** The farmer additional field Aadhaar: value 1 shows it. */
    public CompanyLookupValues getAadhaarLookupValue() {
        // The code is a literal, and the table name comes from a string resource.
        return getCompanyLookupValue("farmerAdditionalFields_Aadhaar",
                appController.getString(com.lanterel.smartfarm.R.string.companyLookUpValues_tablename_farmerAdditionalFields));
    }

    public CompanyLookupValues getAdharCardLookup() {
        return getAadhaarLookupValue();
    }

    /** The preferred plantation unit (its value is a unit id). */
    public CompanyLookupValues getModeOfMeasurement() {
        return getCompanyLookupValue(appController.getString(com.lanterel.smartfarm.R.string.companyLookUpValues_plantation_unit),
                appController.getString(com.lanterel.smartfarm.R.string.companyLookUpValues_preferred_units));
    }

    /** The batch number of the harvest batched last, or null. */
    public String getLastBatchNumber() {
        // BatchCreationDate is compared as stored text, with ties broken by the higher _id. NULL
        // and empty batch numbers are skipped.
        Cursor cursor = openDatabase().rawQuery("SELECT [BatchNumber] FROM [" + TableUtil.getTableName(ElnoTorHarvests.class)
                + "] WHERE [BatchNumber] IS NOT NULL AND [BatchNumber] != '' ORDER BY [BatchCreationDate] DESC, [_id] DESC LIMIT 1", null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** The tag (server id) with its parent's name and end date, and its crop type and location mappings. */
    public TagMasterObj getTagMasterObjByServerId(int tagId) {
        // The match is on the tag's server id. No row gives null before anything else is built.
        TagMaster tagMaster = findBy(TagMaster.class, TagMaster.TC_TAG_SERVER_ID, tagId);
        if (tagMaster == null) {
            return null;
        }
        TagMasterObj tagMasterObj = new TagMasterObj();
        tagMasterObj.setTagMaster(tagMaster);
        tagMasterObj.setNameToRoot(tagMaster.getNameToRoot());
        tagMasterObj.setReadOnly(tagMaster.isReadOnly());
        // Only TYPE_FARMER_CROP_TAG is labelled as a plot tag; every other type id is labelled as
        // a farmer tag.
        tagMasterObj.tagType = tagMaster.getTagTypeId() == TagMaster.TYPE_FARMER_CROP_TAG ? "Plot Tag" : "Farmer tag";
        // A parent id of 0 means no parent, so no query runs. A parent id whose row is missing
        // leaves the parent name and valid-to unset.
        TagMaster parent = tagMaster.getParentTagId() != 0 ? findBy(TagMaster.class, TagMaster.TC_TAG_SERVER_ID, tagMaster.getParentTagId()) : null;
        if (parent != null) {
            tagMasterObj.setParentTag(parent.getTagName());
            tagMasterObj.validToDataOfParentTag = parent.getValidTo();
        }
        // Both mapping lists are matched on the tag's server id and hold only active rows.
        tagMasterObj.setTagCropTypeMappingList(findActiveBy(TagCropTypeMapping.class, TagCropTypeMapping.TC_TAG_SERVER_ID, tagId));
        tagMasterObj.setTagLocationMappingList(findActiveBy(TagLocationMapping.class, TagLocationMapping.TC_TAG_SERVER_ID, tagId));
        return tagMasterObj;
    }

    public TagMasterObj getTagMasterObjById(int tagId) {
        return getTagMasterObjByServerId(tagId);
    }

    /** The plot's application for the schedule (server id), by its local id. */
    public ElnoTorApplications findElnoTorApplications(int elnoTorLocalId, int applicationScheduleId, int applicationLocalId) {
        // All three values must match: plot local id, schedule server id and application local id.
        // No Active filter is applied.
        return queryFirst(ElnoTorApplications.class, from(ElnoTorApplications.class) + " WHERE [" + ElnoTorApplications.TC_ELNOTOR_ID + "] = ? AND ["
                + ElnoTorApplications.TC_APPLICATION_SCHEDULEID + "] = ? AND [_id] = ?", elnoTorLocalId, applicationScheduleId, applicationLocalId);
    }

    /** The active plots of the farmer with this server id, first registered first: local ids, the farmer's local id, crops' management type. */
    public List<ElnoTorCodeObj> getElnoTorCodes(int farmerId) {
        // The inner joins drop plots with no matching Crops row. The LEFT JOIN leaves
        // managementType null when the crop's ManagementTypeId has no lookup. Ordering by _id
        // gives first-registered first.
        return queryList(ElnoTorCodeObj.class, "SELECT fc._id AS elnoTorLocalId, fc.Farmer_id AS farmerLocalId, lv.[Values] AS managementType FROM ["
                + TableUtil.getTableName(FarmerCrops.class) + "] fc JOIN [" + TableUtil.getTableName(Farmers.class) + "] f ON fc.Farmer_id = f._id JOIN ["
                + TableUtil.getTableName(Crops.class) + "] c ON fc.CropTypeId = c.CropTypeId LEFT JOIN ["
                + TableUtil.getTableName(LookupValues.class) + "] lv ON c.ManagementTypeId = lv.ShortCode AND lv.TableName = 'ManagementType'"
                + " WHERE f.FarmerId = ? AND fc.Active = 1 ORDER BY fc._id", farmerId);
    }

    /**
     * The text ends with "FROM [", so each caller appends the answer table's name and the closing
     * bracket.
     */
    private static final String SURVEY_DATA_COLUMNS = "SELECT sfa.AttributeDisplayName AS attributeDisplayName, sfa.AttributeDisplayNameTrn AS attributeDisplayNameTrn,"
            + " d.AttributeValue AS attributeValue, dt.DataTypeName AS dataTypeName FROM [";

    /** The user survey's active answers with their attribute names and data types, in attribute order. */
    public List<SurveyDataObj> getSurveyData(int userSurveyLocalId) {
        // The inner join drops answers whose attribute is missing from SurveyFormAttributeMaster,
        // while the LEFT JOIN keeps answers whose data type is missing, with a null type name.
        return queryList(SurveyDataObj.class, SURVEY_DATA_COLUMNS + TableUtil.getTableName(UserSurveyData.class) + "] d JOIN ["
                + TableUtil.getTableName(SurveyFormAttributeMaster.class) + "] sfa ON sfa.SurveyFormAttributeId = d.SurveyFormAttributeId LEFT JOIN ["
                + TableUtil.getTableName(DataType.class) + "] dt ON dt.DataTypeId = sfa.AttributeDatatypeId"
                + " WHERE d.UserSurvey_id = ? AND d.Active = 1 ORDER BY sfa.Sequence", userSurveyLocalId);
    }

    /** The farmer survey's active answers with their attribute names and data types, in attribute order. */
    public List<SurveyDataObj> getSurveyDataList(int farmerSurveyLocalId) {
        // This is the same shape as getSurveyData, on the farmer-survey answer table.
        return queryList(SurveyDataObj.class, SURVEY_DATA_COLUMNS + TableUtil.getTableName(FarmerSurveyData.class) + "] d JOIN ["
                + TableUtil.getTableName(SurveyFormAttributeMaster.class) + "] sfa ON sfa.SurveyFormAttributeId = d.SurveyFormAttributeId LEFT JOIN ["
                + TableUtil.getTableName(DataType.class) + "] dt ON dt.DataTypeId = sfa.AttributeDatatypeId"
                + " WHERE d.FarmerSurvey_id = ? AND d.Active = 1 ORDER BY sfa.Sequence", farmerSurveyLocalId);
    }

    /** Keeps the device's location on the signed-in user's row, where the forms read it. */
    public void saveLocation(android.location.Location location) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(SignedUser.TC_LATITUDE, location.getLatitude());
        values.put(SignedUser.TC_LONGITUDE, location.getLongitude());
        // The where clause and its arguments are null, so every SignedUser row gets the new
        // latitude and longitude.
        openDatabase().update(TableUtil.getTableName(SignedUser.class), values, null, null);
    }

    /** Active plots with received harvests not yet synced. */
    public List<FarmerCrops> getUnreceivedFarmerCrops() {
        // The IN subquery lists a plot once even when it has several received harvests not yet
        // synced.
        return queryList(FarmerCrops.class, from(FarmerCrops.class) + " WHERE [Active] = 1 AND [_id] IN (SELECT [ElnoTor_id] FROM ["
                + TableUtil.getTableName(ElnoTorHarvests.class) + "] WHERE [Received] = 1 AND [ReceivedHarvestSync] = 0 AND [Active] = 1)");
    }

    /** The farmer's (local id) active plots: plot name, crop and crop type, by plot name. */
    public List<PlotInfoDTO> getPlotInfoList(int farmerLocalId) {
        List<PlotInfoDTO> plots = new ArrayList<>();
        // Plots must have an active land and a matching crop, and they come back in
        // case-insensitive land-name order. The column order here is the order the getInt and
        // getString indices below depend on.
        Cursor cursor = openDatabase().rawQuery("SELECT fc.CropTypeId, l.LandName, fc._id, c.CropName, c.CropTypeDesc FROM ["
                + TableUtil.getTableName(FarmerCrops.class) + "] fc JOIN [" + TableUtil.getTableName(Lands.class) + "] l ON fc.Land_id = l._id JOIN ["
                + TableUtil.getTableName(Crops.class) + "] c ON fc.CropTypeId = c.CropTypeId WHERE fc.Farmer_id = ? AND fc.Active = 1 AND l.Active = 1"
                + " ORDER BY l.LandName COLLATE NOCASE", new String[]{String.valueOf(farmerLocalId)});
        try {
            while (cursor.moveToNext()) {
                PlotInfoDTO plot = new PlotInfoDTO();
                plot.cropTypeId = cursor.getInt(0);
                plot.plotName = cursor.getString(1);
                plot.elnoTorLocalId = cursor.getInt(2);
                plot.cropName = cursor.getString(3);
                plot.cropDescription = cursor.getString(4);
                plots.add(plot);
            }
        } finally {
            cursor.close();
        }
        return plots;
    }

    public List<PlotInfoDTO> getPlotsForFarmer(int farmerLocalId) {
        return getPlotInfoList(farmerLocalId);
    }

    /** The activity's attribute that overrides the given field (OverrideFiledId). */
    public ActivityAttributeDataType getActivityAttributeDataType(int activityId, int overrideFieldId) {
        // The match is on the OverrideFiledId column, with the name spelled as the table has it.
        return queryFirst(ActivityAttributeDataType.class, from(ActivityAttributeDataType.class) + " WHERE [ActivityId] = ? AND [OverrideFiledId] = ? AND [Active] = 1", activityId, overrideFieldId);
    }

    public ActivityAttributeDataType findActivityAttributeDataType(int activityId, int overrideFieldId) {
        return getActivityAttributeDataType(activityId, overrideFieldId);
    }

    public List<SurveyDataObj> getUserSurveyData(int userSurveyLocalId) {
        return getSurveyData(userSurveyLocalId);
    }

    /** The crop activity's active readings with their attribute names and data types, in attribute order. */
    public List<ActivityAttributesObj> getActivityAttributes(int elnoTorActivityLocalId) {
        // The overloads split on arity: this one takes the crop activity id and returns named
        // readings, while the two-int version returns one raw row.
        return queryList(ActivityAttributesObj.class, "SELECT am.AttributeName AS attributeName, am.AttributeNameTrn AS attributeNameTrn, dt.DataTypeName AS dataTypeName,"
                + " a.Reading AS reading FROM [" + TableUtil.getTableName(ElnoTorActivityAttributes.class) + "] a JOIN ["
                + TableUtil.getTableName(ActivityAttributeDataType.class) + "] adt ON adt.AttributeDataTypeId = a.AttributeDataTypeId LEFT JOIN ["
                + TableUtil.getTableName(ActivityAttributesMaster.class) + "] am ON am.AttributeId = adt.AttributeId LEFT JOIN ["
                + TableUtil.getTableName(DataType.class) + "] dt ON dt.DataTypeId = adt.DataTypeId"
                + " WHERE a.ElnoTorActivity_id = ? AND a.Active = 1 ORDER BY adt.SequenceNo", elnoTorActivityLocalId);
    }

    /** A page of the active survey forms mapped to the geo, in form sequence. */
    public List<SurveyFormMaster> getSurveyForms(int geoId, int limit, int offset) {
        // This is like getPagedActivityMasters: offset counts rows, and the IN subquery lists each
        // form once.
        return queryList(SurveyFormMaster.class, from(SurveyFormMaster.class) + " WHERE [Active] = 1 AND [" + SurveyFormMaster.TC_SURVEY_FORM_SERVER_ID
                + "] IN (SELECT [SurveyFormId] FROM [" + TableUtil.getTableName(SurveyFormLocationMapping.class) + "] WHERE [GeoId] = ? AND [Active] = 1)"
                + " ORDER BY [" + SurveyFormMaster.TC_FORM_SEQUENCE + "] LIMIT ? OFFSET ?", geoId, limit, offset);
    }

    // ---- farmers as event invitees (FarmerRecord: farmerId = local id, optionalCount = server id,
    // farmerFlagA = the event participant's local id) ----

    private static final String FARMER_RECORD_COLUMNS = "SELECT f._id, f.FarmerId, f.FirstName, f.FarmerCode, gm.NameToRoot, f.MobileNumber, f.Address1,"
            + " (SELECT group_concat(c.CropTypeDesc, ', ') FROM [FarmerCrops] fc JOIN [Crops] c ON c.CropTypeId = fc.CropTypeId WHERE fc.Farmer_id = f._id AND fc.Active = 1),"
            + " (SELECT group_concat(l.LandName, ', ') FROM [FarmerCrops] fc JOIN [Lands] l ON l._id = fc.Land_id WHERE fc.Farmer_id = f._id AND fc.Active = 1), ";

    private List<FarmerRecord> farmerRecords(String sql, Object... args) {
        // Arguments become text in the same way queryList converts them.
        String[] params = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = String.valueOf(args[i]);
        }
        List<FarmerRecord> records = new ArrayList<>();
        Cursor cursor = openDatabase().rawQuery(sql, params);
        try {
            while (cursor.moveToNext()) {
                FarmerRecord record = new FarmerRecord();
                record.farmerId = cursor.getInt(0);
                // optionalCount holds the farmer's server id, and isNull keeps it null for a
                // farmer not yet synced instead of letting getInt turn it into 0.
                record.optionalCount = cursor.isNull(1) ? null : cursor.getInt(1);
                record.farmerName = cursor.getString(2);
                record.farmerCode = cursor.getString(3);
                record.geoLocation = cursor.getString(4);
                record.mobileNumber = cursor.getString(5);
                record.farmerAddress = cursor.getString(6);
                record.cropTypeName = cursor.getString(7);
                record.landName = cursor.getString(8);
                // Column 9 is whatever the caller appended after FARMER_RECORD_COLUMNS: 0 for geo
                // and village lists, the participant's _id for invitees.
                record.farmerFlagA = cursor.getInt(9);
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /** The event's (local id) active participants. */
    public List<FarmerRecord> getEventInvitees(int eventLocalId) {
        // Both the participant and the farmer must be active. The appended ep._id becomes
        // farmerFlagA, the key for removing that invitee.
        return farmerRecords(FARMER_RECORD_COLUMNS + "ep._id FROM [EventParticipant] ep JOIN [Farmers] f ON f._id = ep.Farmer_id LEFT JOIN [GeoMaster] gm ON gm.GeoId = f.GeoId"
                + " WHERE ep.Event_id = ? AND ep.Active = 1 AND f.Active = 1 ORDER BY f.FirstName COLLATE NOCASE", eventLocalId);
    }

    public List<FarmerRecord> getEventFarmerList(int eventLocalId) {
        return getEventInvitees(eventLocalId);
    }

    /**
     * The geo's active farmers in the given villages. The filter is the list the invitee screens
     * build: double-quoted names, quotes doubled, joined by commas; each name is bound.
     */
    public List<FarmerRecord> getFarmerCropsByVillage(int geoId, String villageFilter) {
        List<Object> args = new ArrayList<>();
        args.add(geoId);
        StringBuilder placeholders = new StringBuilder();
        // Each double-quoted name is read, with "" inside it counting as one quote. For the filter
        // "North Farm","Big ""A"" Hill" this binds North Farm and Big "A" Hill and builds IN (?,
        // ?).
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\"((?:[^\"]|\"\")*)\"").matcher(villageFilter);
        while (matcher.find()) {
            placeholders.append(placeholders.length() == 0 ? "?" : ", ?");
            args.add(matcher.group(1).replace("\"\"", "\""));
        }
        // A filter with no quoted names leaves the list empty, and SQLite treats IN () as false,
        // so the result is empty.
        return farmerRecords(FARMER_RECORD_COLUMNS + "0 FROM [Farmers] f LEFT JOIN [GeoMaster] gm ON gm.GeoId = f.GeoId"
                + " WHERE f.Active = 1 AND f.GeoId = ? AND f.Village IN (" + placeholders + ") ORDER BY f.FirstName COLLATE NOCASE", args.toArray());
    }

    /** The demo plot (server id): its farmer's name and code and the plot's land name. */
    public FarmerRecord getEventElnoTor(int elnoTorId) {
        // The plot is found by its server id and must be active with an active farmer. Both
        // farmerId and elnoTorId in the record are local _id values.
        Cursor cursor = openDatabase().rawQuery("SELECT f._id, fc._id, f.FirstName, f.FarmerCode, l.LandName FROM [Farmers] f JOIN [FarmerCrops] fc ON f._id = fc.Farmer_id"
                + " JOIN [Lands] l ON fc.Land_id = l._id WHERE f.Active = 1 AND fc.Active = 1 AND fc.ElnoTorId = ?", new String[]{String.valueOf(elnoTorId)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            FarmerRecord record = new FarmerRecord();
            record.farmerId = cursor.getInt(0);
            record.elnoTorId = cursor.getInt(1);
            record.farmerName = cursor.getString(2);
            record.farmerCode = cursor.getString(3);
            record.landName = cursor.getString(4);
            return record;
        } finally {
            cursor.close();
        }
    }

    // ---- external database hand-over ----

    /**
     * Runs on the main helper once the external database has pushed everything it may push, just
     * before its file is deleted. Drafts (ApprovalStatusId 4) are never pushed, so the pull does not
     * bring them back: they and their answers are copied into this database, their plot and farmer
     * ids pointed at this database's rows of the same server ids.
     */
    public void copyApprovedRecords() {
        // The external helper is opened with its schema pass, so the copy works even if that file
        // was just created.
        SQLiteDatabase external = getInstanceWithFlag(appController).openDatabaseWithSetup();
        SQLiteDatabase main = openDatabase();
        // All three copies share one transaction on the main database, so an exception in any of
        // them undoes every insert made so far.
        main.beginTransaction();
        try {
            // Crop activities, farmer surveys and user surveys are copied in turn, each with its
            // child answer table and the column that links an answer to its parent.
            copyDrafts(external, main, ElnoTorActivities.class, ElnoTorActivityAttributes.class, "ElnoTorActivity_id");
            copyDrafts(external, main, FarmerSurvey.class, FarmerSurveyData.class, "FarmerSurvey_id");
            copyDrafts(external, main, UserSurvey.class, UserSurveyData.class, "UserSurvey_id");
            main.setTransactionSuccessful();
        } finally {
            main.endTransaction();
        }
    }

    private void copyDrafts(SQLiteDatabase external, SQLiteDatabase main, Class<?> type, Class<?> childType, String parentColumn) {
        String table = TableUtil.getTableName(type);
        String childTable = TableUtil.getTableName(childType);
        // ApprovalStatusId is bound as the text "4", the draft status that getElnoTorActivities
        // keeps out of the push.
        Cursor drafts = external.rawQuery("SELECT * FROM [" + table + "] WHERE [ApprovalStatusId] = ?", new String[]{"4"});
        try {
            while (drafts.moveToNext()) {
                android.content.ContentValues values = rowValues(drafts);
                // The external _id is kept for finding the children, then removed so the main
                // database gives the row a new id.
                String oldId = values.getAsString("_id");
                values.remove("_id");
                // Only the plot and farmer links are remapped. Every other column keeps its
                // external value, and all three calls run on every table, doing nothing where a
                // column is absent.
                remapLocalId(external, main, values, "ElnoTor_id", FarmerCrops.class, "ElnoTorId");
                remapLocalId(external, main, values, "Farmers_id", Farmers.class, "FarmerId");
                remapLocalId(external, main, values, "Farmer_id", Farmers.class, "FarmerId");
                // For example, external activity 12 linked to external plot 5, whose server id is
                // 900, becomes a main row whose ElnoTor_id is the _id of the main plot with
                // ElnoTorId 900, with a new _id such as 80.
                long newId = main.insert(table, null, values);
                // Children are found by the old external parent id. Each copy's parent column is
                // set to the new main id, so in the example above the attributes of 12 go in with
                // parent 80.
                Cursor children = external.rawQuery("SELECT * FROM [" + childTable + "] WHERE [" + parentColumn + "] = ?", new String[]{oldId});
                try {
                    while (children.moveToNext()) {
                        android.content.ContentValues child = rowValues(children);
                        child.remove("_id");
                        child.put(parentColumn, newId);
                        main.insert(childTable, null, child);
                    }
                } finally {
                    children.close();
                }
            }
        } finally {
            drafts.close();
        }
    }

    /** Points a local id column at the main row that has the same server id as the external row. */
    private static void remapLocalId(SQLiteDatabase external, SQLiteDatabase main, android.content.ContentValues values, String column, Class<?> type, String serverIdColumn) {
        // The column is skipped both when the row has no such column and when its value is NULL.
        if (values.get(column) == null) {
            return;
        }
        String table = TableUtil.getTableName(type);
        Cursor row = external.rawQuery("SELECT [" + serverIdColumn + "] FROM [" + table + "] WHERE [_id] = ?", new String[]{values.getAsString(column)});
        try {
            // If the external row is missing or has no server id yet, the value keeps its external
            // local id.
            if (!row.moveToFirst() || row.isNull(0)) {
                return;
            }
            Cursor local = main.rawQuery("SELECT [_id] FROM [" + table + "] WHERE [" + serverIdColumn + "] = ?", new String[]{row.getString(0)});
            try {
                // If no main row carries that server id, the value is likewise left as the
                // external id.
                if (local.moveToFirst()) {
                    values.put(column, local.getInt(0));
                }
            } finally {
                local.close();
            }
        } finally {
            row.close();
        }
    }

    private static android.content.ContentValues rowValues(Cursor cursor) {
        android.content.ContentValues values = new android.content.ContentValues();
        // Android's DatabaseUtils copies each column of the current row, with blobs as byte arrays
        // and every other type as strings.
        android.database.DatabaseUtils.cursorRowToContentValues(cursor, values);
        return values;
    }

    @Override
    public synchronized void close() {
        // The fields are cleared after the close, so the next openDatabase sees null and opens a
        // fresh handle.
        super.close();
        database = database2 = null;
    }

    public static synchronized void closeInstance() {
        // Only the main helper is closed and dropped; the next getInstance builds and opens a new
        // one.
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    public static synchronized boolean isDatabasePresent(android.content.Context context) {
        // The method checks only whether the main file exists; it does not open the file or check
        // its tables.
        return context.getDatabasePath(DATABASE_NAME).exists();
    }

    public static synchronized void deleteDatabase() {
        // This uses the application kept by the last constructor. If no helper was ever built,
        // nothing is deleted.
        if (application != null) {
            application.deleteDatabase(DATABASE_NAME);
        }
    }

    /** Closes and deletes the main database. */
    public static synchronized void clearDatabase() {
        // The helper is closed before the file is deleted, so the dropped singleton holds no open
        // handle on the deleted file.
        closeInstance();
        deleteDatabase();
    }

    /** Closes and deletes the external database file. */
    public static synchronized void clearExternalDatabase() {
        // The external singleton is dropped before its file is deleted. The next
        // getInstanceWithFlag then builds a new helper, and its first open creates a fresh file.
        if (externalInstance != null) {
            externalInstance.close();
            externalInstance = null;
        }
        new File(EncryptedDatabaseHelper.getExternalDbPath()).delete();
    }
}
