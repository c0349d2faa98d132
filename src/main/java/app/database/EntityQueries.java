/*
 * Static lookups that build filtered queries over entity tables and run them through the
 * repository classes, mainly to list rows by flags such as Synced, Modified or Active or to fetch
 * one record by key. Each method makes a fresh store from the static appController. It builds a
 * SelectQuery for the entity class with FormTextUtils, wraps it in a QueryBuilder, adds column
 * conditions, calls and or or with that same builder, and passes it to findAll or findFirst.
 * Single-column lookups skip the builder and call findFirstBy. The two save methods delete rows
 * through delete2.
 */
package app.database;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.UserSurveyData;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import db.query.QueryBuilder;
import db.query.SelectQuery;

import app.farmer.form.FormTextUtils;

import java.sql.SQLException;
import java.util.List;

public class EntityQueries {
    public static final String tag = DatabaseHelper.class.getSimpleName();
    public static DatabaseHelper store;
    /**
     * Context handed to every store built here. loadUserTransactions also calls getString on it
     * directly, so that method throws NullPointerException while it is unset.
     */
    public static AppController appController;

    /**
     * Lists strip tests with Synced 0 and Modified 1. An IllegalAccessException from equalTo is
     * not caught here; it leaves the method through its throws Exception clause.
     */
    public static List<ElnoTorStripTests> loadStripTests() throws Exception {
        ExternalDataRepository store = new ContentEntityStore<>(appController);
        SelectQuery qBuilder = FormTextUtils.createItem(ElnoTorStripTests.class);

        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        queryBuilder.equalTo("Synced", 0);
        queryBuilder.equalTo("Modified", 1);
        queryBuilder.and(queryBuilder, queryBuilder);

        return store.findAll(ElnoTorStripTests.class, queryBuilder);
    }

    /**
     * Uses a plain ExternalDataRepository rather than ContentEntityStore, and filters on Synced 0
     * and Active 1.
     */
    public static List<LocationMaster> loadLocations() throws Exception {
        ExternalDataRepository store = new ExternalDataRepository<>(appController);
        SelectQuery qBuilder = FormTextUtils.createItem(LocationMaster.class);

        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        queryBuilder.equalTo("Synced", 0);
        queryBuilder.equalTo("Active", 1);
        queryBuilder.and(queryBuilder, queryBuilder);

        return store.findAll(LocationMaster.class, queryBuilder);
    }

    /**
     * Filters on ReceivedHarvestSync 0 and Received 1 instead of the Synced and Modified pair used
     * elsewhere.
     */
    public static List<ElnoTorHarvests> loadHarvests() throws Exception {
        ExternalDataRepository store = new ContentEntityStore<>(appController);

        SelectQuery qBuilder = FormTextUtils.createItem(ElnoTorHarvests.class);
        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        queryBuilder.equalTo("ReceivedHarvestSync", 0);
        queryBuilder.equalTo("Received", 1);
        queryBuilder.and(queryBuilder, queryBuilder);

        return store.findAll(ElnoTorHarvests.class, queryBuilder);
    }

    /**
     * Adds Synced false, ApprovalStatusId not equal to 4 and ApprovalStatusId null, then calls or
     * before and. An IllegalAccessException is swallowed, and findAll still runs with whatever the
     * builder holds at that point.
     */
    public static List<UserSurvey> loadUserSurveys() {
        ExternalDataRepository store = new ContentEntityStore<>(appController);

        SelectQuery qBuilder = FormTextUtils.createItem(UserSurvey.class);
        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("Synced", false);

            queryBuilder.notEqual("ApprovalStatusId", 4);
            queryBuilder.isNull("ApprovalStatusId");
            queryBuilder.or(queryBuilder, queryBuilder);
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException e) {
        }

        return store.findAll(UserSurvey.class, queryBuilder);
    }

    /**
     * Adds three conditions on EntityType and TransactionName, the last compared with a string
     * resource read through appController. A single or call then receives the builder three times,
     * twice directly and once inside the array.
     */
    public static List<UserTransactions> loadUserTransactions() throws Exception {
        ExternalDataRepository store = new ContentEntityStore<>(appController);

        SelectQuery qBuilder = FormTextUtils.createItem(UserTransactions.class);
        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        queryBuilder.isNull("EntityType");
        queryBuilder.equalTo("EntityType", "");
        queryBuilder.equalTo(
                "TransactionName",
                appController.getString(R.string.transaction_userActivityTracking));
        queryBuilder.or(queryBuilder,
                queryBuilder,
                new QueryBuilder[]{queryBuilder});

        return store.findAll(UserTransactions.class, queryBuilder);
    }

    /**
     * Matches on the FarmerId column, whereas findFarmerRecord matches on _id.
     */
    public static Farmers findFarmer(int id) {
        return (Farmers) new ContentEntityStore<>(appController)
                .findFirstBy(Farmers.class, "FarmerId", id);
    }

    /**
     * Uses a full QueryBuilder with findFirst rather than findFirstBy. If equalTo throws, the
     * exception is swallowed and the query still runs.
     */
    public static Lands findLand(int id) throws Exception {
        ExternalDataRepository store = new ExternalDataRepository<>(appController);
        SelectQuery qBuilder = FormTextUtils.createItem(Lands.class);

        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("_id", id);
        } catch (IllegalAccessException e) {
        }

        return (Lands) store.findFirst(Lands.class, queryBuilder);
    }

    /**
     * Looks up by the SupplierId column; findSupplier below uses _id with the same kind of int
     * argument.
     */
    public static Suppliers findSupplierByCode(int id) {
        return (Suppliers) new ContentEntityStore<>(appController)
                .findFirstBy(Suppliers.class, "SupplierId", id);
    }

    public static Suppliers findSupplier(int id) {
        return (Suppliers) new ContentEntityStore<>(appController)
                .findFirstBy(Suppliers.class, "_id", id);
    }

    /**
     * Same _id lookup pattern as findLand, run on a plain ExternalDataRepository.
     */
    public static UserLedger findUserLedger(int id) {
        ExternalDataRepository store = new ExternalDataRepository<>(appController);
        SelectQuery qBuilder = FormTextUtils.createItem(UserLedger.class);

        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("_id", id);
        } catch (IllegalAccessException e) {
        }

        return (UserLedger) store.findFirst(UserLedger.class, queryBuilder);
    }

    /**
     * Rows belonging to one survey through UserSurvey_id, limited to Active 1.
     */
    public static List<UserSurveyData> loadSurveyData(int id) {
        ExternalDataRepository store = new ContentEntityStore<>(appController);

        SelectQuery qBuilder = FormTextUtils.createItem(UserSurveyData.class);
        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("UserSurvey_id", id);
            queryBuilder.equalTo("Active", 1);
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException e) {
        }

        return store.findAll(UserSurveyData.class, queryBuilder);
    }

    /**
     * Adds four conditions, Modified 1, Synced 0, ApprovalStatusId not 4 and ApprovalStatusId
     * null. It calls or, then and with the builder passed three times.
     */
    public static List<ElnoTorActivities> loadCropActivities() {
        ExternalDataRepository store = new ContentEntityStore<>(appController);

        SelectQuery qBuilder = FormTextUtils.createItem(ElnoTorActivities.class);
        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("Modified", 1);
            queryBuilder.equalTo("Synced", 0);
            queryBuilder.notEqual("ApprovalStatusId", 4);
            queryBuilder.isNull("ApprovalStatusId");
            queryBuilder.or(queryBuilder, queryBuilder);
            queryBuilder.and(queryBuilder, queryBuilder, new QueryBuilder[]{queryBuilder});
        } catch (IllegalAccessException e) {
        }

        return store.findAll(ElnoTorActivities.class, queryBuilder);
    }

    /**
     * Declares SQLException, although the IllegalAccessException from equalTo is caught inside.
     */
    public static Alerts findAlert(int id) throws SQLException {
        ExternalDataRepository store = new ExternalDataRepository<>(appController);
        SelectQuery qBuilder = FormTextUtils.createItem(Alerts.class);

        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("_id", id);
        } catch (IllegalAccessException e) {
        }

        return (Alerts) store.findFirst(Alerts.class, queryBuilder);
    }

    /**
     * Same Synced 0 and Modified 1 filter as loadStripTests, applied to alerts; exceptions from
     * equalTo propagate.
     */
    public static List<Alerts> loadAlerts() throws Exception {
        ExternalDataRepository store = new ContentEntityStore<>(appController);
        SelectQuery qBuilder = FormTextUtils.createItem(Alerts.class);

        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        queryBuilder.equalTo("Synced", 0);
        queryBuilder.equalTo("Modified", 1);
        queryBuilder.and(queryBuilder, queryBuilder);

        return store.findAll(Alerts.class, queryBuilder);
    }

    /**
     * Same filter as loadAlerts for seeds, but here the IllegalAccessException is swallowed
     * instead of thrown.
     */
    public static List<FarmerSeeds> loadSeeds() throws SQLException {
        ExternalDataRepository store = new ContentEntityStore<>(appController);
        SelectQuery qBuilder = FormTextUtils.createItem(FarmerSeeds.class);

        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("Synced", 0);
            queryBuilder.equalTo("Modified", 1);
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException e) {
        }

        return store.findAll(FarmerSeeds.class, queryBuilder);
    }

    /**
     * Builds its SelectQuery with createNamedItem, passing "_id" and false, instead of createItem.
     * It then matches ReferenceId against entityId and EntityType against entityType.
     */
    public static List<UserTransactions> loadTransactionsByType(int entityId, String entityType) {
        ExternalDataRepository store = new ContentEntityStore<>(appController);

        SelectQuery qBuilder = FormTextUtils.createNamedItem(UserTransactions.class, "_id", false);

        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("ReferenceId", entityId);
            queryBuilder.equalTo("EntityType", entityType);
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException e) {
        }

        return store.findAll(UserTransactions.class, queryBuilder);
    }

    /**
     * Matches on the ElnoTorHarvest_Id column and passes Active as the boolean true rather than 1.
     */
    public static List<ElnoTorHarvestSurveyData> loadHarvestSurveyData(int id) {
        ExternalDataRepository store = new ContentEntityStore<>(appController);

        SelectQuery qBuilder = FormTextUtils.createItem(ElnoTorHarvestSurveyData.class);
        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("ElnoTorHarvest_Id", id);
            queryBuilder.equalTo("Active", true);


            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException e) {
        }

        return store.findAll(ElnoTorHarvestSurveyData.class, queryBuilder);
    }

    /**
     * Has only one condition, so no and or or call is made before findAll.
     */
    public static List<ElnoTorHarvestsQuality> loadHarvestQualities(int id) {
        ExternalDataRepository store = new ContentEntityStore<>(appController);
        SelectQuery qBuilder = FormTextUtils.createItem(ElnoTorHarvestsQuality.class);

        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("ElnoTorHarvest_id", id);
        } catch (IllegalAccessException e) {
        }

        return store.findAll(ElnoTorHarvestsQuality.class, queryBuilder);
    }

    /**
     * Matches _id, unlike findFarmer, which matches FarmerId.
     */
    public static Farmers findFarmerRecord(int id) {
        ExternalDataRepository store = new ExternalDataRepository<>(appController);

        SelectQuery qBuilder = FormTextUtils.createItem(Farmers.class);
        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("_id", id);
        } catch (IllegalAccessException e) {
        }

        return (Farmers) store.findFirst(Farmers.class, queryBuilder);
    }

    /**
     * The argument is compared with the _id column regardless of its parameter name.
     */
    public static FarmerCrops findCrop(int elnoTorId) {
        ExternalDataRepository store = new ExternalDataRepository<>(appController);

        SelectQuery qBuilder = FormTextUtils.createItem(FarmerCrops.class);
        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("_id", elnoTorId);
        } catch (IllegalAccessException e) {
        }

        return (FarmerCrops) store.findFirst(FarmerCrops.class, queryBuilder);
    }

    /**
     * Adds four conditions, TableLocalId, Synced false, TableType and Active 1, then calls and
     * with the builder passed four times.
     */
    public static List<FileMaster> loadFilesByTable(int entityId, String entityType) {
        ExternalDataRepository store = new ContentEntityStore<>(appController);

        SelectQuery qBuilder = FormTextUtils.createItem(FileMaster.class);
        QueryBuilder queryBuilder = new QueryBuilder(qBuilder);
        try {
            queryBuilder.equalTo("TableLocalId", entityId);
            queryBuilder.equalTo("Synced", false);

            queryBuilder.equalTo("TableType", entityType);
            queryBuilder.equalTo("Active", 1);

            queryBuilder.and(queryBuilder, queryBuilder, new QueryBuilder[]{queryBuilder, queryBuilder});
        } catch (IllegalAccessException e) {
        }

        return store.findAll(FileMaster.class, queryBuilder);
    }

    /**
     * Same _id match as findCrop, but through findFirstBy on a ContentEntityStore.
     */
    public static FarmerCrops findCropByEntityId(int entityId) {
        return (FarmerCrops) new ContentEntityStore<>(appController)
                .findFirstBy(FarmerCrops.class, "_id", entityId);
    }

    /**
     * Removes the transaction's row through delete2 rather than writing it. A null transaction is
     * ignored, and delete2 itself skips ids of 0 or less.
     */
    public static void saveTransaction(UserTransactions transaction) {
        if (transaction != null) {
            new ContentEntityStore<UserTransactions>(appController).delete2(transaction);
        }
    }

    /**
     * One store serves the whole loop. A null list or null elements are skipped, and each
     * remaining transaction is deleted through delete2.
     */
    public static void saveTransactions(List<UserTransactions> transactions) {
        if (transactions != null) {
            ContentEntityStore store = new ContentEntityStore(appController);
            for (UserTransactions transaction : transactions) {
                if (transaction != null) {
                    store.delete2(transaction);
                }
            }
        }
    }
}
