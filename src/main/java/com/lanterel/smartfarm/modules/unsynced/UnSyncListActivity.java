/*
 * Collects each category of locally stored records that still awaits upload and shows them as an
 * expandable list: one group per category, each with a pending count and, for crop-based
 * categories, one child row per farmer crop. onCreate wires the list view and starts UnSyncTask,
 * whose doInBackground resets the shared groups list and repository. It then walks the user's
 * operations, and each recognised functionality name runs code that may append one or more groups.
 * The loaders pass results through the activity fields groups, currentGroup and repository rather
 * than return values, so they depend on doInBackground assigning those fields first. onPostExecute
 * hands the finished list to UnsyncedFarmerAdapter, or shows a toast and closes the screen when
 * nothing is pending.
 */
package com.lanterel.smartfarm.modules.unsynced;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SubVariety;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UnSyncedFarmersDetails;
import com.lanterel.smartfarm.core.entity.models.UnsyncedFarmer;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.unsynced.list.ChildClickListener;
import app.unsynced.list.SingleGroupExpander;
import app.unsynced.list.UnsyncedFarmerAdapter;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.data.query.UnitConversionHelper;

import app.analytics.AnalyticsLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UnSyncListActivity extends BaseActivity {
    public static final String TAG = UnSyncListActivity.class.getSimpleName();
    /**
     * Assigned only in onPostExecute, and only when at least one group was found, so it stays null
     * until the background task has finished with a non-empty result.
     */
    public UnsyncedFarmerAdapter adapter;
    /**
     * Recreated at the start of every doInBackground run, filled by the loaders on the background
     * thread, then returned as the same object to onPostExecute on the UI thread. The order groups
     * are appended in is the order they appear on screen.
     */
    public List<UnSyncedFarmersDetails> groups;
    /**
     * Scratch field shared by every loader: each one assigns a fresh instance before filling it,
     * so after a loader returns it points at the last group built, whether or not that group was
     * added to groups.
     */
    public UnSyncedFarmersDetails currentGroup;
    /**
     * Assigned in doInBackground before the operation loop runs; most loaders call it without a
     * null check and therefore must not run before that assignment.
     */
    public FarmDataStore repository;
    public ExpandableListView unsyncedList;
    public SubVariety subVariety;
    public String cropName;
    /**
     * Set to true by loadHarvest once getElnoTorList returns a non-null list, even an empty one.
     * The harvest case in doInBackground checks it, so a second harvest-related operation does not
     * query again or add a second harvest group.
     */
    public boolean isHarvestLoaded = false;

    /**
     * Builds one list row from a farmer crop. A null crop, or one whose farmer, land or crop record
     * is missing, gives a blank row instead of being skipped, so callers that count source records
     * still get one row per record. The fields subVariety and cropName are overwritten on every
     * call, so they only hold the values from the most recent row.
     */
    public final UnsyncedFarmer convertToUnsyncedFarmer(FarmerCrops elnotor, boolean isAreaAudited) {
        // A row object is created before any lookup so that every exit path below returns a
        // usable, possibly blank, row.
        UnsyncedFarmer unsyncedFarmer = new UnsyncedFarmer();
        if (elnotor == null) {
            return unsyncedFarmer;
        }
        // Farmer, crop and land are resolved one by one from the farmer crop's keys; if any of the
        // three lookups yields null, the row is returned with none of its fields set.
        Farmers farmer = getHelper().getFarmerByRowId(elnotor.getFarmer_id());
        Crops crop = getHelper().getCropForElnoTor(elnotor);
        Lands land = getHelper().getLandByRowId(elnotor.getLand_id());
        if (farmer == null || crop == null || land == null) {
            return unsyncedFarmer;
        }

        // The crop's management type id is turned into a String by concatenating an empty string,
        // because the lookup is keyed by text under the "ManagementType" category.
        LookupValues lookupValues = getHelper().findLookupValues(crop.getManagementTypeId() + "", "ManagementType");
        String farmerName = farmer.getFirstName();
        // The recorded area is the default; it is replaced by the audited area only when the
        // caller asks for audited values and this crop record itself is flagged as audited.
        // loadPlots passes false, so plot rows show the recorded area.
        Double area = elnotor.getDoubleArea();
        if (isAreaAudited && elnotor.isCropAudited()) {
            area = elnotor.getAuditedDoubleArea();
        }
        // When no lookup value exists for the management type, the area is left in its stored
        // units and the plantation flag is not set at all, keeping UnsyncedFarmer's default.
        if (lookupValues != null) {
            // Non-plantation crops have their area converted through UnitConversionHelper, which
            // onCreate initialises before the background task starts; plantation crops keep the
            // stored figure. The plantation flag is set in both branches to match the choice.
            if (!UnitConversionHelper.isPlantationPlant(lookupValues.getValues())) {
                area = UnitConversionHelper.toAreaUnits(area);
                unsyncedFarmer.setPlantation(false);
            } else
                unsyncedFarmer.setPlantation(true);
        }
        // The first name alone is shown, passed through initCap for display.
        unsyncedFarmer.setFarmerName(initCap(farmerName));
        unsyncedFarmer.setPlotNo(land.getLandName());
        unsyncedFarmer.setArea(area);


        // Two formats are produced. With a sub-variety whose translated name is non-empty, the
        // name is crop, type and sub-variety joined by " - "; otherwise it is crop and type joined
        // by "-" with no spaces. For example crop "Maize", type "Hybrid" and sub-variety "Early"
        // give "Maize - Hybrid - Early", while without a usable sub-variety the result is
        // "Maize-Hybrid".
        if (elnotor.getSubVarietyId() != null) {
            subVariety = getHelper().getSubVariety(elnotor.getSubVarietyId());
            if (subVariety != null && subVariety.getSubVarietyNameTrn() != null && !subVariety.getSubVarietyNameTrn().isEmpty()) {
                cropName = crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn() + " - " + subVariety.getSubVarietyNameTrn();
            } else {
                cropName = crop.getCropNameTrn() + "-" + crop.getCropTypeDescTrn();
            }
        } else {
            cropName = crop.getCropNameTrn() + "-" + crop.getCropTypeDescTrn();
        }
        // cropName is a field rather than a local, so the value set here is also what the field
        // holds after this call.
        unsyncedFarmer.setCropName(cropName);
        // Plot id is the land's local row id, whereas cropId below is the farmer crop's own local
        // row id; both identify local rows, not server records.
        unsyncedFarmer.setPlot_id(land.get_id());
        unsyncedFarmer.setFarmercode(farmer.getFarmerCode());
        // The user is resolved from the user id stored on the crop record, so each row names the
        // user who created that record; loadFarmers instead uses the current user.
        unsyncedFarmer.setUser(getHelper().getUser(elnotor.getUserId()));
        unsyncedFarmer.setCropId(elnotor.get_id());
		// Land id comes from getLandId, a different getter from the getLand_id used for the land
		// lookup above, and is copied only when non-null, leaving the row's default otherwise.
		if (elnotor.getLandId() != null) {
            unsyncedFarmer.setLandId(elnotor.getLandId());
        }
        unsyncedFarmer.setFarmerId(farmer.getFarmerId());
        // Stores the crop's remote id next to the local ids, so a row can be matched to both the
        // local record and its server counterpart.
        unsyncedFarmer.setElnoTorRemoteId(elnotor.getElnoTorId());
        return unsyncedFarmer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when BaseActivity's own
        // onCreate runs.
        setLocationRequired(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unsyncedlist);
        setToolbar(R.string.unsynced_title);
        AnalyticsLogger.logModuleOpened(getApp(), getString(R.string.module_syncstatus), UnSyncListActivity.this);

        // The list view has to be found here, before the task starts, because onPostExecute sets
        // its adapter without looking it up again.
        unsyncedList = findViewById(R.id.unsyncedelv);
        unsyncedList.setOnGroupExpandListener(new SingleGroupExpander(this));
        unsyncedList.setOnChildClickListener(new ChildClickListener(this));
        // Must run before UnSyncTask is started, since convertToUnsyncedFarmer uses
        // UnitConversionHelper from the background thread.
        UnitConversionHelper.init(getApp());
        // All database reads happen in this AsyncTask; the screen shows a progress indicator until
        // onPostExecute closes it.
        new UnSyncTask().execute();

    }

    public void loadHarvest() {
        // Any exception, including one thrown while converting a row, ends this loader without
        // adding a group; isHarvestLoaded then stays false.
        try {
            List<FarmerCrops> harvestCrops = repository.getElnoTorList();
            // A new group is created even when the list is null, but it is appended only when rows
            // exist, so currentGroup may end up holding an unused group.
            currentGroup = new UnSyncedFarmersDetails();
            if (harvestCrops != null) {
                Iterator<FarmerCrops> iterator = harvestCrops.iterator();
                List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                while (iterator.hasNext()) {
                    FarmerCrops elnoTor = iterator.next();
                    // Every crop yields a row, including blank rows for crops with missing farmer,
                    // land or crop records, so the child count matches the pending count shown in
                    // the header.
                    unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                }
                // An empty list adds no group, yet isHarvestLoaded is still set below, so an empty
                // harvest check is not repeated in the same run.
                if (!harvestCrops.isEmpty()) {
                    currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                    currentGroup.setName(getString(R.string.harvestheader));
                    // The pending count is stored as text; for example five pending crops produce
                    // "5".
                    currentGroup.setUnSyncedNo(harvestCrops.size() + "");
                    groups.add(currentGroup);
                }
                isHarvestLoaded = true;
            }
        } catch (Exception e) {

        }
    }

    public void loadMethodOfInput() {
        // Runs only from the menu_application case, which adds a separate photo group right after
        // this one; any exception here ends the loader without adding its group.
        try {
            List<FarmerCrops> methodOfInputCrops = repository.getAllFarmerCrops();
            currentGroup = new UnSyncedFarmersDetails();
            if (methodOfInputCrops != null) {
                Iterator<FarmerCrops> iterator = methodOfInputCrops.iterator();
                List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                while (iterator.hasNext()) {
                    FarmerCrops elnoTor = iterator.next();
                    // Audited areas are requested, so an audited crop shows its audited area in
                    // this group.
                    unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                }
                if (!methodOfInputCrops.isEmpty()) {
                    currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                    currentGroup.setName(getString(R.string.inputPlan_lbl_methodOfInput));
                    // The header count is the number of crop records returned, which equals the
                    // number of rows built above.
                    currentGroup.setUnSyncedNo(methodOfInputCrops.size() + "");
                    groups.add(currentGroup);
                }
            }
        } catch (Exception e) {
        }
    }

    public final void loadHarvestSchedule() {
        // Same pattern as loadHarvest, but currentGroup is replaced only when the catalog list is
        // non-null; a null list leaves the previous group object in the field.
        try {
            List<FarmerCrops> farmercrops = repository.getFarmerCropsCatalog();
            if (farmercrops != null) {
                currentGroup = new UnSyncedFarmersDetails();
                Iterator<FarmerCrops> iterator = farmercrops.iterator();
                List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                while (iterator.hasNext()) {
                    FarmerCrops elnoTor = iterator.next();
                    // One row per returned farmer crop, converted with audited area where the crop
                    // is audited.
                    unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                }
                if (!farmercrops.isEmpty()) {
                    currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                    currentGroup.setName(getString(R.string.harvestschedule_label));
                    // Header count equals the number of catalog crops; an empty catalog adds no
                    // group.
                    currentGroup.setUnSyncedNo(farmercrops.size() + "");
                    groups.add(currentGroup);
                }
            }

        } catch (Exception e) {

        }
    }

    public void loadGeoTag() {
        DatabaseHelper helper = getHelper();
        // Builds its own store on the helper's context rather than using the repository field, so
        // this loader does not depend on repository having been assigned.
        LocalDataRepository landDataRepository = new ContentTransactionStore<>(helper.context);
        SelectQuery landQuery = new SelectQuery(Lands.class);
        QueryBuilder qb = new QueryBuilder(landQuery);

        try {
            // Restricts lands to unsynced ones with Latitude and Longitude that are neither null
            // nor 0; how the or and and calls group these conditions is defined by QueryBuilder.
            // If building throws IllegalAccessException, execution carries on and findAll runs
            // with the builder as it then stands.
            qb.equalTo("Synced", false).isNotNull("Latitude").notEqual("Latitude", 0).
                    or(qb, qb).isNotNull("Longitude").notEqual("Longitude", 0).or(qb, qb).and(qb, qb, qb);
        } catch (IllegalAccessException e) {

        }
        // The result is used without a null check, so findAll has to return a list, possibly
        // empty, for this loader to continue.
        List<Lands> lands = landDataRepository.findAll(Lands.class, qb);

        currentGroup = new UnSyncedFarmersDetails();
        // A second store, created on the activity itself, serves the per-land crop lookups below.
        LocalDataRepository elnoTorRepo = new ContentTransactionStore<>(this);

        // No group is added when no land matches; the header name is set only inside this branch.
        if (!lands.isEmpty()) {
            currentGroup.setName(getString(R.string.geo));

            List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
            Iterator<Lands> iterator = lands.iterator();
            while (iterator.hasNext()) {
                Lands land = iterator.next();
                // For each land, the first farmer crop on that land marked Active is fetched. When
                // findFirst returns null, convertToUnsyncedFarmer yields a blank row, so there is
                // still one row per land.
                SelectQuery elnoTorQuery = new SelectQuery(FarmerCrops.class, 1);
                QueryBuilder elnoTorQb = new QueryBuilder(elnoTorQuery);
                try {
                    elnoTorQb.equalTo("Land_id", land.get_id()).equalTo("Active", true)
                            .and(elnoTorQb, elnoTorQb);
                } catch (IllegalAccessException e) {
                }
                FarmerCrops elnoTor = (FarmerCrops) elnoTorRepo.findFirst(FarmerCrops.class, elnoTorQb);
                unSyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
            }
            currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
            // The count is the number of lands, not of crops found; for example three tagged lands
            // give "3" even if only two have an active crop.
            currentGroup.setUnSyncedNo(new StringBuilder("").append(lands.size()).toString());
            groups.add(currentGroup);
        }
    }

    public final void loadDisbursements() {
        List<DisbursementRequest> disbursementRequests = null;
        // Unlike most loaders, this one tolerates a null repository and then adds nothing.
        if (repository != null) {
            disbursementRequests = repository.getDisbursementRequests();
        }
        if (disbursementRequests != null) {
            currentGroup = new UnSyncedFarmersDetails();
            // Accounting groups carry an empty child list; the header shows the number of
            // disbursement requests and nothing can be expanded into rows.
            if (!disbursementRequests.isEmpty()) {
                currentGroup.setName(getString(R.string.accounts_sync_new_disbursement_request));
                List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                // For example four pending requests produce the count "4".
                currentGroup.setUnSyncedNo(new StringBuilder("").append(disbursementRequests.size()).toString());
                groups.add(currentGroup);
            }
        }
    }

    public void loadPlots() {
        try {
            // The repository check gates this loader even though the crops themselves are read
            // from the helper, not from the repository.
            if (repository != null) {
                // A null list raises NullPointerException when iterated below, which the
                // surrounding catch absorbs, so no plots group is added in that case.
                List<FarmerCrops> farmerCrops = getHelper().loadFarmerCrops();
                currentGroup = new UnSyncedFarmersDetails();
                Iterator<FarmerCrops> iterator = farmerCrops.iterator();
                List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                while (iterator.hasNext()) {
                    FarmerCrops elnoTor = iterator.next();
                    // Passing false keeps the recorded area rather than the audited one for plot
                    // rows.
                    unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, false));
                }
                if (!farmerCrops.isEmpty()) {
                    currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                    currentGroup.setName(getString(R.string.summplots));
                    // Header count is the number of farmer crops, one per row built above.
                    currentGroup.setUnSyncedNo(farmerCrops.size() + "");
                    groups.add(currentGroup);
                }
            }


        } catch (Exception e) {

        }
    }

    public final void loadSupplierLedger() {
        // Only SQLException is caught here; any other exception raised by these calls propagates
        // to doInBackground.
        try {
            List<?> supplierLedgers = repository.getSupplierLedgers();
            // Unpushed files of the supplier-ledger table type are counted next to the ledger
            // entries themselves.
            List<FileMaster> files = getHelper().loadUnpushedImages(getString(R.string.tabletype_supplierLedger));
            int imagesToBeSynced = files.size();
            currentGroup = new UnSyncedFarmersDetails();
            // The group appears when either ledgers or images are pending. The count reads
            // "ledgers/images": two ledgers and five images give "2/5", and no ledgers with one
            // image gives "0/1".
            if (!supplierLedgers.isEmpty() || imagesToBeSynced > 0) {
                currentGroup.setName(getString(R.string.accounts_sync_supplierLedger));
                List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                currentGroup.setUnSyncedNo(new StringBuilder("").append(supplierLedgers.size()).append("/").append(imagesToBeSynced).toString());
                groups.add(currentGroup);
            }
        } catch (SQLException e) {
        }
    }

    public final void loadSuppliers() {
        // There is no try block and no repository check, so this depends on doInBackground having
        // assigned repository; a null list simply adds no group.
        List<Suppliers> suppliers = repository.getSuppliers();
        if (suppliers != null) {
            currentGroup = new UnSyncedFarmersDetails();
            if (!suppliers.isEmpty()) {
                currentGroup.setName(getString(R.string.accounts_sync_supplierMaster));
                List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                // Header count is the number of suppliers, with an empty child list.
                currentGroup.setUnSyncedNo(new StringBuilder("").append(suppliers.size()).toString());
                groups.add(currentGroup);
            }
        }
    }

    public void loadFarmers() {
        DatabaseHelper helper = getHelper();
        // This local variable shadows the repository field, so within this method repository
        // refers to a new ContentTransactionStore, not the FarmerRepositoryImpl built in
        // doInBackground.
        LocalDataRepository repository = new ContentTransactionStore<>(helper.context);
        SelectQuery farmerQuery = new SelectQuery(Farmers.class);
        QueryBuilder qb = new QueryBuilder(farmerQuery);

        try {
            // Selects farmers whose Synced or MobileSynced column is false, the two equalTo
            // conditions being joined by the or call. An IllegalAccessException while building is
            // ignored and the query still runs.
            qb.equalTo("Synced", false).equalTo("MobileSynced", false).or(qb, qb);
        } catch (IllegalAccessException e) {

        }
        List<Farmers> farmers = repository.findAll(Farmers.class, qb);

        currentGroup = new UnSyncedFarmersDetails();
        List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
        // Iterate Farmers and create a list of
        // UnSyncedFarmer element
        for (Farmers farmer : farmers) {
            // Rows are built directly instead of through convertToUnsyncedFarmer, so they carry
            // only name, farmer code and user, with no plot, crop or area.
            UnsyncedFarmer unSyncedFarmer = new UnsyncedFarmer();
            unSyncedFarmer.setFarmerName(initCap(farmer
                    .getFirstName()));
            unSyncedFarmer.setFarmercode(farmer.getFarmerCode());
            // Every farmer row gets the signed-in user, not the user stored on the record.
            unSyncedFarmer.setUser(getCurrentUser());
            unSyncedFarmers.add(unSyncedFarmer);
        }

        // The images are counted separately and are not attached to individual farmer rows.
        List<FileMaster> farmerMasterImages = getHelper().loadUnpushedImages(getString(R.string.tabletype_farmerMaster));
        int imagesToBeSynced = farmerMasterImages.size();
        // Add the farmers group when farmers or their
        // images are waiting to be synced
        if (!unSyncedFarmers.isEmpty() || imagesToBeSynced > 0) {

            currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
            currentGroup.setName(getString(R.string.summfarmers));
            // Count reads "farmers/images"; for example no pending farmers but two pending images
            // add the group with "0/2" and no child rows.
            currentGroup.setUnSyncedNo(new StringBuilder("").append(unSyncedFarmers.size()).append("/").append(imagesToBeSynced).toString());
            groups.add(currentGroup);

        }
    }

    public final void loadUserLedger() {
        // Only SQLException is caught; a null list adds no group and an empty one adds nothing
        // either.
        try {
            List<?> ledgers = repository.getUserLedgerList();
            if (ledgers != null) {
                currentGroup = new UnSyncedFarmersDetails();
                if (!ledgers.isEmpty()) {
                    currentGroup.setName(getString(R.string.accounts_sync_userLedger));
                    List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                    currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                    // Header count is the number of user ledger entries, with an empty child list.
                    currentGroup.setUnSyncedNo(new StringBuilder("").append(ledgers.size()).toString());
                    groups.add(currentGroup);
                }
            }
        } catch (SQLException e) {

        }
    }

    /**
     * Runs every loader off the UI thread and writes the activity's shared fields as it goes; the
     * activity reads groups only through the list passed to onPostExecute.
     */
    public class UnSyncTask extends AsyncTask<Void, Void, List<UnSyncedFarmersDetails>> {

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground starts; the progress indicator is closed
            // in onPostExecute unless the activity is already finishing.
            showProgress(getString(R.string.fetchingfarmerlist));
        }

        @Override
        public List<UnSyncedFarmersDetails> doInBackground(Void... arg0) {
            // groups and repository are assigned before the operation loop because every loader
            // appends to groups and most call repository without a null check.
            groups = new ArrayList<>();
            repository = new FarmerRepositoryImpl(UnSyncListActivity.this);
            // Each of these holds a group name once that group is found in groups; the empty
            // string means "not yet added", which the isEmpty checks below rely on.
            String harvestSynced = "";
            String farmersSynced = "";
            String plotsSynced = "";
            // Each operation's functionality name decides which categories are checked. Names that
            // match no case, and operations with a null name, add nothing, and the list itself is
            // used without a null check.
            List<UserOperation> userOperations = getHelper().getUserOperations();
            if (!userOperations.isEmpty()) {
                int operationCount = userOperations.size();
                // Operations are visited in list order, so the order of the user's operations sets
                // the order of the groups on screen.
                for (int i = 0; i < operationCount; i++) {
                    UserOperation userOperation = userOperations.get(i);
                    if (userOperation.getFunctionalityName() != null) {
                        switch (userOperation.getFunctionalityName()) {
                            case "menu_stages":
                                try {
                                    if (repository != null) {
                                        // Crop-stage data comes from getFarmerCropsAll, with
                                        // unpushed images of the crop-stage table type counted
                                        // alongside.
                                        List<FarmerCrops> farmercrops = repository.getFarmerCropsAll();
                                        int cropStageImagesToBeSynced = 0;
                                        List<FileMaster> cropStageImages = getHelper().loadUnpushedImages(getString(R.string.tabletype_elnoTorStage));
                                        // The group is built only when crops exist, and images are
                                        // counted only inside this branch, so pending stage images
                                        // alone do not add a group here.
                                        if (farmercrops != null && !farmercrops.isEmpty()) {
                                            cropStageImagesToBeSynced += cropStageImages.size();
                                            currentGroup = new UnSyncedFarmersDetails();
                                            Iterator<FarmerCrops> iterator = farmercrops.iterator();
                                            List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                            while (iterator.hasNext()) {
                                                FarmerCrops elnoTor = iterator.next();
                                                unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                                            }
                                            if (!farmercrops.isEmpty() || cropStageImagesToBeSynced > 0) {
                                                currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                                currentGroup.setName(getString(R.string.crop_stage));
                                                // Count reads "crops/images"; for example four crops
                                                // and two images give "4/2".
                                                currentGroup.setUnSyncedNo(new StringBuilder("").append(farmercrops.size()).append("/").append(cropStageImagesToBeSynced).toString());
                                                groups.add(currentGroup);
                                            }
                                        }
                                    }
                                } catch (SQLException e) {
                                }
                                break;
                            case "home_harvest":
                            case "menu_harvest":
                                // Both home_harvest and menu_harvest reach this case; the group
                                // names are compared with the harvest header, ignoring case, to
                                // find a harvest group that is already present.
                                for (UnSyncedFarmersDetails group : groups) {
                                    if (group.getName().equalsIgnoreCase(getString(R.string.harvestheader))) {
                                        harvestSynced = group.getName();
                                    }
                                }
                                // The flag and the name scan together ensure that when both
                                // harvest operations are present, the second one neither queries
                                // nor adds another group.
                                if (!isHarvestLoaded && harvestSynced.isEmpty()) {
                                    loadHarvest();
                                }

                                break;
                            case "flist_addplot":
                            case "home_quickadd":
                            case "home_farmerlist":
                                // Three operations share farmer and plot loading; each scan looks
                                // for an existing farmers or plots group by its header name, so
                                // each group is added at most once per run.
                                for (UnSyncedFarmersDetails group : groups) {
                                    if (group.getName().equalsIgnoreCase(getString(R.string.summfarmers))) {
                                        farmersSynced = group.getName();
                                    }
                                    if (group.getName().equalsIgnoreCase(getString(R.string.summplots))) {
                                        plotsSynced = group.getName();
                                    }
                                }
                                // farmersSynced and plotsSynced are locals of doInBackground, not
                                // reset per operation, so once set they keep later matching
                                // operations from loading again.
                                if (farmersSynced.isEmpty()) {
                                    loadFarmers();
                                }
                                if (plotsSynced.isEmpty()) {
                                    loadPlots();
                                }
                                break;
                            case "menu_torrivo":
                                try {
                                    // Strip-test data: one row per crop from getFarmerCropsList,
                                    // shown under the strip test header; any exception ends this
                                    // case without a group.
                                    List<FarmerCrops> farmercrops = repository.getFarmerCropsList();
                                    currentGroup = new UnSyncedFarmersDetails();
                                    if (farmercrops != null) {
                                        Iterator<FarmerCrops> iterator = farmercrops.iterator();
                                        List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                        while (iterator.hasNext()) {
                                            FarmerCrops elnoTor = iterator.next();
                                            unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                                        }
                                        if (!farmercrops.isEmpty()) {
                                            currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                            currentGroup.setName(getString(R.string.striptestheader));
                                            currentGroup.setUnSyncedNo(farmercrops.size() + "");
                                            groups.add(currentGroup);
                                        }

                                    }
                                } catch (Exception e) {
                                }
                                break;
                            case "menu_briritor":
                                try {
                                    // Crop-quality samples come from getFarmerCropsSummary, one
                                    // row per crop, and the group is added only when at least one
                                    // sample crop exists.
                                    List<FarmerCrops> bririTorSamples = repository.getFarmerCropsSummary();
                                    currentGroup = new UnSyncedFarmersDetails();
                                    if (bririTorSamples != null) {
                                        Iterator<FarmerCrops> iterator = bririTorSamples.iterator();
                                        List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                        while (iterator.hasNext()) {
                                            FarmerCrops elnoTor = iterator.next();
                                            unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                                        }
                                        if (!bririTorSamples.isEmpty()) {
                                            currentGroup.setName(getString(R.string.cropqualitydata));
                                            currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                            currentGroup.setUnSyncedNo(bririTorSamples.size() + "");
                                            groups.add(currentGroup);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                break;
                            case "menu_labanalysis":
                                try {
                                    // Lab-analysis data comes from getFarmerCropsWithIo and
                                    // follows the same row-per-crop pattern, counted by the number
                                    // of crops returned.
                                    List<FarmerCrops> labAnalysisCrops = repository.getFarmerCropsWithIo();
                                    currentGroup = new UnSyncedFarmersDetails();
                                    if (labAnalysisCrops != null) {
                                        Iterator<FarmerCrops> iterator = labAnalysisCrops.iterator();
                                        List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                        while (iterator.hasNext()) {
                                            FarmerCrops elnoTor = iterator.next();
                                            unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                                        }
                                        if (!labAnalysisCrops.isEmpty()) {
                                            currentGroup.setName(getString(R.string.labsampledata));
                                            currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                            currentGroup.setUnSyncedNo(labAnalysisCrops.size() + "");
                                            groups.add(currentGroup);
                                        }

                                    }
                                } catch (Exception e) {
                                }
                                break;
                            case "menu_reestimate":
                                try {
                                    // Each unsynced re-estimate is mapped to its crop by the
                                    // stored row id. Two re-estimates for the same crop give two
                                    // identical rows, and a missing crop gives a blank row, so
                                    // rows and count stay one per re-estimate.
                                    List<ElnoTorHarvestReestimate> reestimates = getHelper().loadUnsyncedHarvestReestimates();
                                    currentGroup = new UnSyncedFarmersDetails();
                                    Iterator<ElnoTorHarvestReestimate> iterator = reestimates.iterator();
                                    List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                    while (iterator.hasNext()) {
                                        ElnoTorHarvestReestimate reestimate = iterator.next();
                                        FarmerCrops elnoTor = getHelper().getElnoTorByRowId(reestimate.getElnoTor_id());
                                        unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                                    }
                                    if (!reestimates.isEmpty()) {
                                        currentGroup.setName(getString(R.string.reestimate_harvest));
                                        currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                        // Header count is the number of re-estimates, not distinct
                                        // crops; for example three re-estimates on two crops show
                                        // "3".
                                        currentGroup.setUnSyncedNo(reestimates.size() + "");
                                        groups.add(currentGroup);
                                    }
                                } catch (Exception e) {
                                }
                                break;
                            case "menu_application": {
                                // Adds the method-of-input group first, then a separate group
                                // counting unpushed application-survey images, which has no child
                                // rows.
                                loadMethodOfInput();
                                List<FileMaster> applicationSurveyImages = getHelper().loadUnpushedImages(getString(R.string.tabletype_elnoTorApplicationSurvey));
                                currentGroup = new UnSyncedFarmersDetails();
                                if (applicationSurveyImages != null && !applicationSurveyImages.isEmpty()) {
                                    currentGroup.setName(getString(R.string.inputPlan_lbl_inputPlanSurveyPhoto));
                                    List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                                    currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                                    // The photo count is the number of unpushed image files; the
                                    // group is skipped when the list is null or empty.
                                    currentGroup.setUnSyncedNo(new StringBuilder("").append(applicationSurveyImages.size()).toString());
                                    groups.add(currentGroup);
                                }
                                break;
                            }
                            case "menu_harvestschedule":
                                // Delegates to loadHarvestSchedule, which catches its own
                                // exceptions.
                                loadHarvestSchedule();
                                break;
                            case "home_inv":
                                try {
                                    // The inventory list is used without a null check; any
                                    // exception is caught and the case adds no group.
                                    List<?> inventories = repository.getUserInventories();
                                    currentGroup = new UnSyncedFarmersDetails();
                                    if (!inventories.isEmpty()) {
                                        currentGroup.setName(getString(R.string.inventorydata));
                                        List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                                        currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                                        // Only the count of inventory records is shown, with no
                                        // rows to expand.
                                        currentGroup.setUnSyncedNo(inventories.size() + "");
                                        groups.add(currentGroup);
                                    }
                                } catch (Exception e) {
                                }
                                break;
                            case "flist_addinfo":
                                try {
                                    // Survey records come from the repository, while their images
                                    // come from a raw SQL join on FileMaster. Only files with
                                    // pushed = 0 of the farmer-survey table type whose
                                    // TableLocalId matches an existing survey row meeting the
                                    // existing comment's condition are counted.
                                    List<FarmerSurvey> farmerSurveys = repository.getFarmerSurveys();
                                    int farmerSurveyImagesToBeSynced = 0;
                                    String farmerSurveyTableType = getString(R.string.tabletype_farmerSurvey);
                                    // Unpushed images of farmer surveys that are not in approval status 4
                                    List<FileMaster> farmerSurveyImages = new ContentTransactionStore<>(getHelper().context)
                                            .findAllBySql(FileMaster.class,
                                                    "select f.* from FileMaster f  inner join FarmerSurvey fs on f.TableLocalId = fs._id and ( fs.approvalStatusId IS NULL OR fs.approvalStatusId <> 4 )  where f.pushed =0 and f.tableType = '"
                                                            + farmerSurveyTableType + "' ");
                                    // Holds the number of survey records returned by
                                    // getFarmerSurveys.
                                    int farmerSurveysSynced = farmerSurveys.size();
                                    // A null image result counts as zero.
                                    farmerSurveyImagesToBeSynced += farmerSurveyImages != null ? farmerSurveyImages.size() : 0;
                                    currentGroup = new UnSyncedFarmersDetails();
                                    if (farmerSurveysSynced > 0 || farmerSurveyImagesToBeSynced > 0) {
                                        currentGroup.setName(getString(R.string.farmersurveydata));
                                        List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                                        currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                                        // Count reads "surveys/images"; for example three surveys
                                        // and no images give "3/0".
                                        currentGroup.setUnSyncedNo(new StringBuilder("").append(farmerSurveysSynced).append("/").append(farmerSurveyImagesToBeSynced).toString());
                                        groups.add(currentGroup);
                                    }
                                } catch (Exception e) {

                                }
                                break;
                            case "home_usersurvey":
                                try {
                                    int userSurveyImagesToBeSynced = 0;
                                    // User surveys use the same pattern as farmer surveys, with
                                    // images joined against UserSurvey rows; here the image list
                                    // is used without a null check, so a null result ends the case
                                    // through the catch.
                                    List<?> userSurveys = getHelper().loadUnsyncedUserSurveys();
                                    String userSurveyTableType = getString(R.string.tabletype_userSurvey);
                                    // Unpushed images of user surveys that are not in approval status 4
                                    List<FileMaster> userSurveyImages = new ContentTransactionStore<>(getHelper().context)
                                            .findAllBySql(FileMaster.class,
                                                    "select f.* from FileMaster f  inner join UserSurvey us on f.TableLocalId = us._id and ( us.approvalStatusId IS NULL OR us.approvalStatusId <> 4 )  where f.pushed =0 and f.tableType = '"
                                                            + userSurveyTableType + "' ");
                                    int userSurveysSynced = userSurveys.size();
                                    userSurveyImagesToBeSynced += userSurveyImages.size();
                                    currentGroup = new UnSyncedFarmersDetails();
                                    if (userSurveysSynced > 0 || !userSurveyImages.isEmpty()) {
                                        currentGroup.setName(getString(R.string.user_survey_title));
                                        List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                                        currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                                        // For example no surveys but two pending images add the
                                        // group with "0/2".
                                        currentGroup.setUnSyncedNo(new StringBuilder("").append(userSurveysSynced).append("/").append(userSurveyImagesToBeSynced).toString());
                                        groups.add(currentGroup);
                                    }
                                } catch (Exception e) {
                                }
                                break;
                            case "home_location":
                                try {
                                    // Locations are counted only; a null list throws inside the
                                    // try and adds no group.
                                    List<LocationMaster> unsyncedLocations = repository.getLocations();
                                    currentGroup = new UnSyncedFarmersDetails();
                                    int unsyncedLocCount = unsyncedLocations.size();
                                    if (unsyncedLocCount > 0) {
                                        currentGroup.setName(getString(R.string.location));
                                        List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                                        currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                                        currentGroup.setUnSyncedNo(unsyncedLocCount + "");
                                        groups.add(currentGroup);
                                    }

                                } catch (Exception e) {
                                }
                                break;
                            case "home_receiveharvest":
                                try {
                                    // Unreceived crops come from the helper, and harvest images
                                    // come from getUnpushedFiles rather than loadUnpushedImages.
                                    List<FarmerCrops> farmerCrops = getHelper().getUnreceivedFarmerCrops();
                                    int elnoTorHarvestImagesToBeSynced = 0;
                                    List<FileMaster> elnoTorHarvestImages = getHelper().getUnpushedFiles(getString(R.string.tabletype_farmer_crop_harvest));
                                    currentGroup = new UnSyncedFarmersDetails();
                                    if (farmerCrops != null) {
                                        Iterator<FarmerCrops> iterator = farmerCrops.iterator();
                                        List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                        while (iterator.hasNext()) {
                                            FarmerCrops elnoTor = iterator.next();
                                            unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                                        }
                                        // The group is added whenever unreceived crops exist.
                                        // Images are added to the count only in that case, so
                                        // pending harvest images alone do not create this group.
                                        if (!farmerCrops.isEmpty()) {
                                            currentGroup.setName(getString(R.string.receiveharvestdata));
                                            currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                            int unReceivedElnoTorCount = farmerCrops.size();
                                            if (elnoTorHarvestImages != null && elnoTorHarvestImages.size() > 0) {
                                                elnoTorHarvestImagesToBeSynced += elnoTorHarvestImages.size();
                                            }
                                            if (unReceivedElnoTorCount > 0 || elnoTorHarvestImagesToBeSynced > 0) {
                                                // Count reads "crops/images"; for example two
                                                // unreceived crops and three images give "2/3".
                                                currentGroup.setUnSyncedNo(unReceivedElnoTorCount + "/" + elnoTorHarvestImagesToBeSynced);
                                            }
                                            groups.add(currentGroup);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                break;
                            case "menu_cost":
                                try {
                                    // Expense data comes from getFarmerCropsIndex, one row per
                                    // crop, under the expenses header.
                                    List<FarmerCrops> expenses = repository.getFarmerCropsIndex();
                                    currentGroup = new UnSyncedFarmersDetails();
                                    if (expenses != null) {
                                        Iterator<FarmerCrops> iterator = expenses.iterator();
                                        List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                        while (iterator.hasNext()) {
                                            FarmerCrops elnoTor = iterator.next();
                                            unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                                        }
                                        if (!expenses.isEmpty()) {
                                            currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                            currentGroup.setName(getString(R.string.expensesheader));
                                            currentGroup.setUnSyncedNo(expenses.size() + "");
                                            groups.add(currentGroup);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                break;
                            case "home_event": {
                                // Up to three independent groups come from this case: pending
                                // events, event photos and event surveys. currentGroup is replaced
                                // before each, so they never share a child list.
                                List<Event> unPushedEvents = Event.select(UnSyncListActivity.this, true);
                                currentGroup = new UnSyncedFarmersDetails();
                                //Load unsynced events and event photos
                                if (!unPushedEvents.isEmpty()) {
                                    currentGroup.setName(getString(R.string.add_event));
                                    List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                                    currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                                    currentGroup.setUnSyncedNo(new StringBuilder("").append(unPushedEvents.size()).toString());
                                    groups.add(currentGroup);
                                }
                                List<FileMaster> eventImages = getHelper().loadUnpushedImages(getString(R.string.tabletype_event));
                                currentGroup = new UnSyncedFarmersDetails();
                                if (!eventImages.isEmpty()) {
                                    currentGroup.setName(getString(R.string.event_photo));
                                    List<UnsyncedFarmer> unSyncedFarmers = new ArrayList<>();
                                    currentGroup.setUnsyncedFarmerList(unSyncedFarmers);
                                    currentGroup.setUnSyncedNo(new StringBuilder("").append(eventImages.size()).toString());
                                    groups.add(currentGroup);
                                }
                                LocalDataRepository surveyRepository = new ContentTransactionStore<>(getHelper().context);
                                // Event surveys are selected where the Synced column equals 0; a
                                // null or empty result leaves the count at zero and adds no group.
                                List<EventSurvey> unsyncedEventSurveys =
                                        surveyRepository.findAllBy(EventSurvey.class, "Synced", 0);
                                int unsyncedEventSurveyCount = 0;
                                if (unsyncedEventSurveys != null && !unsyncedEventSurveys.isEmpty()) {
                                    unsyncedEventSurveyCount = unsyncedEventSurveys.size();
                                }
                                currentGroup = new UnSyncedFarmersDetails();
                                if (unsyncedEventSurveyCount != 0) {
                                    currentGroup.setName(getString(R.string.event_survey));
                                    List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                    currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                    currentGroup.setUnSyncedNo(unsyncedEventSurveyCount + "");
                                    // For example two unsynced event surveys give the count "2".
                                    groups.add(currentGroup);
                                }
                                break;
                            }
                            case "menu_geotag":
                                //Load geo tag
                                loadGeoTag();
                                break;
                            case "menu_agriinput": {
                                // There is no try block here, so an exception from
                                // getFarmerCropsOverview or from row conversion leaves
                                // doInBackground entirely.
                                List<FarmerCrops> farmerCrops = repository.getFarmerCropsOverview();
                                currentGroup = new UnSyncedFarmersDetails();
                                if (farmerCrops != null) {
                                    Iterator<FarmerCrops> iterator = farmerCrops.iterator();
                                    List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                    while (iterator.hasNext()) {
                                        FarmerCrops elnoTor = iterator.next();
                                        unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                                    }
                                    if (!farmerCrops.isEmpty()) {
                                        currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                        currentGroup.setName(getString(R.string.seeddata));
                                        // Header count is the number of crops returned, shown
                                        // under the seed data header.
                                        currentGroup.setUnSyncedNo(farmerCrops.size() + "");
                                        groups.add(currentGroup);
                                    }
                                }
                                break;
                            }
                            case "menu_activities": {
                                int pendingActivitiesToBeSynced = 0;
                                // The crop id of every pending activity is collected so that the
                                // matching crops can be loaded as rows.
                                List<ElnoTorActivities> cropActivities = getHelper().getElnoTorActivities();
                                List<Integer> elnoTorIds = new ArrayList<>();
                                for (ElnoTorActivities fca : cropActivities) {
                                    elnoTorIds.add(fca.getElnoTor_id());
                                }
                                List<FarmerCrops> farmercrops = getHelper().getFarmerCropsByIds(elnoTorIds);
                                // The activity count shown in the header comes from this second
                                // getElnoTorActivities call, and it is used only when matching
                                // crops were found; otherwise it stays 0.
                                List<ElnoTorActivities> farmerActivities = getHelper().getElnoTorActivities();
                                List<FileMaster> elnoTorActivityImages = getHelper().getUnpushedFiles(getString(R.string.tabletype_elnoTorActivity));
                                // Unpushed activity image files are counted into the second half
                                // of the header value.
                                pendingActivitiesToBeSynced += elnoTorActivityImages.size();
                                currentGroup = new UnSyncedFarmersDetails();
                                int activitiesCount = 0;
                                Iterator<FarmerCrops> iterator = null;
                                if (farmercrops != null && !farmercrops.isEmpty()) {
                                    iterator = farmercrops.iterator();
                                    activitiesCount = farmerActivities.size();
                                }
                                List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                if (iterator != null) {
                                    while (iterator.hasNext()) {
                                        FarmerCrops elnoTor = iterator.next();
                                        unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                                    }
                                }
                                // The group is added when crops were found or images are pending.
                                // For example five activities on two crops with one image give two
                                // rows and "5/1", while no crops but two images give "0/2" with no
                                // rows.
                                if ((farmercrops != null && !farmercrops.isEmpty() || pendingActivitiesToBeSynced > 0)) {
                                    currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                    currentGroup.setName(getString(R.string.activitydata));
                                    currentGroup.setUnSyncedNo(activitiesCount + "/" + pendingActivitiesToBeSynced);
                                    groups.add(currentGroup);
                                }
                                break;
                            }
                            case "menu_alerts": {
                                int pendingAlertsToSync = 0;
                                LocalDataRepository alertsRepository = new ContentTransactionStore<>(getHelper().context);
                                // Alerts whose Synced column is false supply the crop ids; the
                                // matching crops become the rows.
                                List<Alerts> unSyncedAlerts = alertsRepository.findAllBy(Alerts.class, "Synced", false);
                                List<Integer> elnoTorIds = new ArrayList<>();
                                for (Alerts alert : unSyncedAlerts) {
                                    elnoTorIds.add(alert.getElnoTor_id());
                                }
                                List<FarmerCrops> farmercrops = getHelper().getFarmerCropsByIds(elnoTorIds);
                                List<FileMaster> issueMapperimages = getHelper().loadUnpushedImages(getString(R.string.tabletype_issueMapper));
                                List<FileMaster> unsyncedIssueMapperImages = getHelper().getFilesByTableType(getString(R.string.tabletype_issueMapper));
                                // The pending file count adds the results of both
                                // loadUnpushedImages and getFilesByTableType for the issue-mapper
                                // table type, each only when non-null and non-empty.
                                if (issueMapperimages != null && !issueMapperimages.isEmpty()) {
                                    pendingAlertsToSync += issueMapperimages.size();
                                }
                                if (unsyncedIssueMapperImages != null && !unsyncedIssueMapperImages.isEmpty()) {
                                    pendingAlertsToSync += unsyncedIssueMapperImages.size();
                                }
                                int alertscount = 0;
                                List<UnsyncedFarmer> unsyncedFarmers = new ArrayList<>();
                                if (farmercrops != null) {
                                    for (FarmerCrops elnoTor : farmercrops) {
                                        unsyncedFarmers.add(convertToUnsyncedFarmer(elnoTor, true));
                                    }
                                    // The first half of the count is the number of crops returned,
                                    // not the number of alerts; a null crop list leaves it at zero
                                    // with no rows.
                                    alertscount = farmercrops.size();
                                }
                                if ((alertscount > 0 || pendingAlertsToSync > 0)) {
                                    // Unlike other cases, currentGroup is replaced only when the
                                    // group will actually be added; for example three crops with
                                    // one and two files give "3/3".
                                    currentGroup = new UnSyncedFarmersDetails();
                                    currentGroup.setUnsyncedFarmerList(unsyncedFarmers);
                                    currentGroup.setName(getString(R.string.menualerts));
                                    currentGroup.setUnSyncedNo(alertscount + "/" + pendingAlertsToSync);
                                    groups.add(currentGroup);
                                }
                                break;
                            }
                            case "home_accounts":
                                // Accounting categories are loaded in this order, and each adds
                                // its own count-only group when its records exist.
                                loadSuppliers();
                                loadSupplierLedger();
                                loadUserLedger();
                                loadDisbursements();
                                break;
                        }

                    }
                }
            }


            // The returned list is the same object as the groups field, so later changes to the
            // field would change what the adapter holds.
            return groups;
        }

        @Override
        public void onPostExecute(List<UnSyncedFarmersDetails> unsyncedfarmerslist) {
            // When the activity is already finishing, the result is dropped and no view is
            // touched.
            if (UnSyncListActivity.this.isFinishing()) {
                return;
            }
            closeProgress();
            // Load the unsynced groups into the list using the custom
            // Adapter
            if (unsyncedfarmerslist != null && !unsyncedfarmerslist.isEmpty()) {
                // The adapter receives every group collected, including groups whose child list is
                // empty.
                adapter = new UnsyncedFarmerAdapter(UnSyncListActivity.this, unsyncedfarmerslist);
                unsyncedList.setAdapter(adapter);
            } else {
                // A null or empty result means nothing awaits upload; the user is told so and the
                // screen closes.
                showToast(R.string.nounsynceddata);
                finish();
            }

        }

    }
}
