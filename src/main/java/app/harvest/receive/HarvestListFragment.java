/*
 * Lists farmers for harvest entry, one page at a time, and opens the harvest entry screen for the
 * crop a user picks. harvestType selects the mode. With 0, a farmer list leads to a crop lookup
 * and possibly a crop chooser dialog. Any other value shows a grid of crop records that launch
 * directly. Pages of ten records are fetched on background tasks that advance offset and set
 * loading and endReached. A filter query returned by another screen becomes selectedIds, which
 * switches both loaders from the plain repository page to an id-restricted query.
 */
package app.harvest.receive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ElnoTorHarvestCartActivity;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FarmerCropsAddUnscheduledHarvestTabActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.scanner.BulkScannerActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.analytics.AnalyticsLogger;
import app.database.ContentTransactionStore;
import app.database.TransactionStore;
import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.elnotor.adapters.ElnoTorAdapter;
import app.elnotor.adapters.FarmerListAdapter;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class HarvestListFragment extends BaseFragment implements
        View.OnClickListener, ElnoTorAdapter.ElnoTorCallListener, ElnoTorAdapter.ElnoTorItemListener,
        FarmerListAdapter.FarmerListListener {

    public static final String TAG = HarvestListFragment.class
            .getSimpleName();
    public RecyclerView recyclerView;
    public AdvancedTextView emptyView;
    public FarmerListAdapter listAdapter;
    public ElnoTorAdapter gridAdapter;

    /**
     * Set when a page comes back empty or null; only setupAdapters clears it.
     */
    public boolean endReached;
    /**
     * True from a load task's onPreExecute until its onPostExecute.
     */
    public boolean loading;
    /**
     * Row offset of the next page to fetch. It grows by 10 per non-empty page, and setupAdapters
     * and clearAdapters set it back to 0.
     */
    public int offset = 0;
    /**
     * Cleared by launchHarvest and set again in onResume, so repeated taps before the next resume
     * start only one harvest screen.
     */
    public boolean canLaunchHarvest = true;
    public boolean showCropChooser = true;
    /**
     * 0 selects the farmer list and crop lookup; any other value selects the crop grid. It is kept
     * across recreation through the saved state.
     */
    public int harvestType;
    public ProgressBar progressBar;
    /**
     * Farmer ids read from filterQuery. When this is empty and filterQuery is null, the loaders
     * use the unfiltered repository page.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<Integer>();
    /**
     * Raw SQL from the filter screen; the first column of each result row is read as an id.
     */
    public String filterQuery;
    public FloatingActionButton scannerFab;
    public Spinner levelSpinner;
    public CheckBox filterCheckBox;
    public boolean pendingInit = true;
    public boolean subVarietyMaskingEnabled;
    public AlertDialog makeCallDialog;
    public View rootView;
    /**
     * Created in queryFarmerCrops and read again by launchHarvestForCrop, so that method relies on
     * an earlier queryFarmerCrops call.
     */
    public TransactionStore<FarmerCrops> cropLoader;

    /**
     * Fetches the next page of farmer records and appends it to the list adapter.
     */
    public class ListPageLoadTask extends AsyncTask<Void, Integer, List<FarmerRecord>> {
        @Override
        public List<FarmerRecord> doInBackground(Void... list) {
            List<FarmerRecord> farmerRecords = null;
            try {
                FarmDataStore shambolRepository = new FarmerRepositoryImpl(getBaseActivity());
                // With no filter and no selection, the repository page is used; otherwise
                // selectedIds restrict the query.
                if (selectedIds.isEmpty() && filterQuery == null) {
                    farmerRecords = shambolRepository.getEntityPage(offset, 10);
                } else {
                    farmerRecords = FarmerRecord.loadFarmers(getBaseActivity().getHelper().getDatabase(),
                            selectedIds, 10,
                            offset);
                }
            } catch (Exception e) {
                // a failed load is treated as the end of the list
            }
            return farmerRecords;
        }

        @Override
        public void onPostExecute(List<FarmerRecord> result) {
            // loading is cleared even when the result is then dropped because the fragment has
            // left its activity.
            loading = false;
            if (!isAdded() || getBaseActivity() == null) {
                return;
            }
            setListVisible(HarvestListFragment.this, true);
            if (result != null && !result.isEmpty()) {
                // offset moves only on a non-empty page. For example, three full pages bring it to
                // 30, so the fourth request starts at row 30.
                offset += 10;
                if (listAdapter.farmers == null) {
                    listAdapter.farmers = new ArrayList<>();
                }
                // The count before appending is passed to notifyItemRangeInserted.
                int start = listAdapter.getItemCount();
                listAdapter.farmers.addAll(result);
                listAdapter.notifyItemRangeInserted(start, result.size());
            } else {
                // A null result, including one left by a caught exception, also ends paging here.
                endReached = true;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loading = true;
            setListVisible(HarvestListFragment.this, false);
        }
    }

    /**
     * Uses the same paging as the list task but fills the grid adapter. Both tasks share offset,
     * so switching mode has to go through setupAdapters.
     */
    public class GridPageLoadTask extends AsyncTask<Void, Integer, List<FarmerRecord>> {
        @Override
        public List<FarmerRecord> doInBackground(Void... list) {
            List<FarmerRecord> farmerRecords = null;
            try {
                FarmDataStore shambolRepository = new FarmerRepositoryImpl(getBaseActivity());
                if (selectedIds.isEmpty() && filterQuery == null) {
                    farmerRecords = shambolRepository.getEntityRange(offset, 10);
                } else {
                    farmerRecords = FarmerRecord.loadFarmerCrops(getBaseActivity().getHelper().getDatabase(),
                            selectedIds, offset, 10);
                }
            } catch (SQLException e) {
                // a failed load is treated as the end of the list
            }
            return farmerRecords;
        }

        @Override
        public void onPostExecute(final List<FarmerRecord> result) {
            loading = false;
            if (!isAdded() || getBaseActivity() == null) {
                return;
            }
            setListVisible(HarvestListFragment.this, true);

            if (result != null && !result.isEmpty()) {
                offset += 10;
                if (gridAdapter.farmers == null) {
                    gridAdapter.farmers = new ArrayList<>();
                }
                int start = gridAdapter.getItemCount();
                gridAdapter.farmers.addAll(result);
                gridAdapter.notifyItemRangeInserted(start, result.size());
            } else {
                endReached = true;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loading = true;
            setListVisible(HarvestListFragment.this, false);
        }
    }

    /**
     * Reads the batch configuration off the main thread and sets the level spinner to visible only
     * when none exists. INVISIBLE still keeps the spinner's layout space.
     */
    public class BatchConfigLoadTask extends AsyncTask<Void, Integer, BatchConfiguration> {
        @Override
        public BatchConfiguration doInBackground(Void... list) {
            return getBaseActivity().getHelper().getBatchConfiguration();
        }

        @Override
        public void onPostExecute(BatchConfiguration batchConfiguration) {
            super.onPostExecute(batchConfiguration);
            if (batchConfiguration == null) {
                levelSpinner.setVisibility(View.VISIBLE);
            } else {
                levelSpinner.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Runs filterQuery, refills selectedIds from it, then rebuilds the adapters and loads the
     * first filtered page.
     */
    public class LoadSelectedIdsTask extends AsyncTask<Void, Integer, ArrayList<Integer>> {
        @Override
        public ArrayList<Integer> doInBackground(Void... list) {
            if (filterQuery != null) {
                try {
                    Cursor cursor = getBaseActivity().getHelper().getDatabase()
                            .rawQuery(filterQuery, null);
                    if (cursor != null) {
                        // The old ids are cleared only once a cursor exists, so a null cursor
                        // leaves the previous selection in place.
                        selectedIds.clear();
                        while (cursor.moveToNext()) {
                            selectedIds.add(cursor.getInt(0));
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    // keep the previous selection
                }
            }
            // The same list object is returned. onPostExecute does not use it, and the loaders
            // read selectedIds directly.
            return selectedIds;
        }

        @Override
        public void onPostExecute(ArrayList<Integer> filteredIds) {
            super.onPostExecute(filteredIds);

            if (isAdded() && getBaseActivity() != null) {
                // Clearing and rebuilding restarts paging at offset 0, so the filtered records
                // replace the old ones rather than being appended to them.
                clearAdapters();
                setupAdapters();
                loadData();
            }
        }
    }

    /**
     * Each time the page becomes visible, the spinner state is refreshed, the adapters are rebuilt
     * and the first page is loaded again. Before the fragment is attached, nothing runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(getBaseActivity() != null && isAdded()) {
                new BatchConfigLoadTask().execute();

                setupAdapters();
                loadData();
            }
        }
    }

    /**
     * Opens the harvest entry screen for one farmer crop with request code 10006. canLaunchHarvest
     * goes false before the crop and land lookups, so later calls do nothing until onResume. In
     * harvest mode the plot extra is an empty string; otherwise it is the land name.
     */
    public final void launchHarvest(FarmerCrops farmerCrops, FarmerRecord farmerRecord, boolean harvestMode) {
        if (canLaunchHarvest) {
            Intent intent = new Intent(getBaseActivity(), FarmerCropsAddUnscheduledHarvestTabActivity.class);
            canLaunchHarvest = false;
            Crops crop = getBaseActivity().getHelper().getCropByElnoTor(farmerCrops);
            Lands land = getBaseActivity().getHelper().getLandById(farmerCrops.getLand_id());

            intent.putExtra("cropName", crop.getCropNameTrn());
            intent.putExtra("CropTypeName", crop.getCropTypeDescTrn());
            intent.putExtra("farmerName", farmerRecord.farmerName);
            intent.putExtra("farmercode", farmerRecord.farmerCode);
            intent.putExtra("harvestMode", harvestMode);
            intent.putExtra("plot", harvestMode ? "" : land.getLandName());
            intent.putExtra("farmer_Id", farmerRecord.farmerId);
            intent.putExtra("elnoTorId", farmerCrops.getElnoTorId());
            intent.putExtra("elnoTor_id", farmerCrops.get_id());
            intent.putExtra("landId", farmerCrops.getLandId());

            startActivityForResult(intent, 10006);
        }
    }

    /**
     * Through cropLoader, finds the farmer's first active crop record that has the same crop type
     * as currentItem and a HarvestStatusId other than 4, then launches it in harvest mode. Nothing
     * happens when currentItem or its crop is null, and an IllegalAccessException from building
     * the query is swallowed.
     */
    public final void launchHarvestForCrop(FarmerCrops currentItem, FarmerRecord farmerItem) {
        if (currentItem != null) {
            try {
                Crops currentSelected = getBaseActivity().getHelper().getCropByElnoTor(currentItem);

                if (currentSelected != null) {
                    SelectQuery selectQuery = new SelectQuery();
                    selectQuery.addTable(FarmerCrops.class);
                    selectQuery.setLimit(1);
                    QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
                    queryBuilder.and(queryBuilder.equalTo("CropTypeId", currentSelected.getCropTypeId()),
                            queryBuilder.equalTo("Farmer_id", farmerItem.farmerId),
                            queryBuilder.equalTo("Active", 1),
                            queryBuilder.notEqual("HarvestStatusId", 4));
                    launchHarvest((FarmerCrops) cropLoader.findFirst(FarmerCrops.class, queryBuilder), farmerItem, true);
                }
            } catch (IllegalAccessException ignore) {
            }
        }
    }

    /**
     * In list mode, finds the farmer's active, sown crops and acts on how many there are. None
     * shows a toast, one goes through launchHarvestForCrop, and several open a single-choice
     * dialog of crop type names. In grid mode, the farmer record already carries a crop id, which
     * is looked up and launched without harvest mode, and any error in that path is ignored.
     */
    public void queryFarmerCrops(final FarmerRecord farmerItem, int position) {
        if (harvestType == 0) {
            final int farmerId = farmerItem.farmerId;
            cropLoader = new ContentTransactionStore<>(getBaseActivity());
            SelectQuery selectQuery = FormTextUtils.createItem(FarmerCrops.class);
            // Grouping on CropTypeId makes the count below one per crop type rather than one per
            // planting.
            selectQuery.groups.add("CropTypeId");
            QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
            try {
                // A null and an empty SowingDate are both excluded, so only crops with a sowing
                // date count.
                queryBuilder.and(queryBuilder.equalTo("Farmer_id", farmerId),
                        queryBuilder.equalTo("Active", 1),
                        queryBuilder.isNotNull("SowingDate"),
                        queryBuilder.notEqual("SowingDate", ""),
                        queryBuilder.notEqual("HarvestStatusId", 4));
            } catch (IllegalAccessException iae) { }
            List<FarmerCrops> crops = cropLoader.findAll(FarmerCrops.class, queryBuilder);

            int count = crops.size();
            if (count == 0) {
                getBaseActivity().showToast(R.string.lbl_harvest_cannotAddHarvest);
            } else if (count > 1) {
                // Keeps a second chooser from stacking on the first. It turns false only if the
                // dialog was actually shown, and cancelling or picking a crop sets it back to true.
                if (showCropChooser) {
                    // Labels follow the order of crops, so the index i that the dialog reports
                    // maps straight back to crops.get(i).
                    final String[] labelArr = new String[count];
                    for (int i = 0; i < count; i++) {
                        Crops currentSelected = getBaseActivity().getHelper().getCropByElnoTor(crops.get(i));
                        labelArr[i] = currentSelected.getCropTypeDescTrn();
                    }

                    boolean success = false;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getBaseActivity());
                    TextView textView = new AdvancedTextView(getBaseActivity());
                    textView.setText(R.string.selectcropabel);
                    textView.setGravity(Gravity.CENTER);
                    alertDialogBuilder.setCustomTitle(textView);
                    // -1 means no item starts checked, so the first tap on any label makes the
                    // choice.
                    alertDialogBuilder.setSingleChoiceItems(labelArr, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            launchHarvest(crops.get(i), farmerItem, true);
                            showCropChooser = true;
                            dialogInterface.dismiss();
                        }
                    });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // A finishing activity gets no dialog, and showCropChooser then stays true.
                    if (!getBaseActivity().isFinishing()) {
                        alertDialog.show();
                        success = true;
                    }
                    if (success) {
                        showCropChooser = false;
                    }
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            showCropChooser = true;
                        }
                    });
                }

            } else {
                // A single crop type skips the dialog but is still queried again by type in
                // launchHarvestForCrop.
                FarmerCrops currentItem = crops.get(0);
                launchHarvestForCrop(currentItem, farmerItem);
            }
        } else {
            try {
                FarmerCrops cropItem = getBaseActivity().getHelper().getElnoTorById(farmerItem.elnoTorId);
                launchHarvest(cropItem, farmerItem, false);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Request code 1004 is the bulk scanner: a non-empty SCANNED_ITEMS list is passed on with all
     * its extras to the cart screen under 10006. Request code 10002 is the filter screen: an OK
     * result with data stores the query and reloads the ids, and any other result unticks the
     * filter box.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1004: {
                if (intent != null && intent.getExtras() != null && !((ArrayList<?>)
                        intent.getExtras().getSerializable("SCANNED_ITEMS")).isEmpty()) {
                    Intent cartIntent = new Intent(getBaseActivity(), ElnoTorHarvestCartActivity.class);
                    cartIntent.putExtras(intent.getExtras());
                    startActivityForResult(cartIntent, 10006);
                }
                break;
            }
            case 10002: {
                if (resultCode == Activity.RESULT_OK) {
                    if(intent != null) {
                        filterQuery = intent.getStringExtra("query");
                        new LoadSelectedIdsTask().execute();
                        // The box is ticked right away, while LoadSelectedIdsTask is still running
                        // in the background.
                        filterCheckBox.setChecked(true);
                    }
                } else {
                    filterCheckBox.setChecked(false);
                }
                break;
            }
          default: {
                break;
          }
        }
    }

    /**
     * Only the scanner button is handled here; its result comes back in onActivityResult under
     * 1004.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fabOpenBulkScanner: {
                Intent intent = new Intent(getBaseActivity(), BulkScannerActivity.class);
                getBaseActivity();
                startActivityForResult(intent, 1004);
                break;
            }
        }
    }

    /**
     * Binds views from rootView, so onCreateView must have run first. It restores harvestType,
     * filterQuery and selectedIds from saved state, wires the listeners and builds empty adapters;
     * no page is loaded here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getBaseActivity() != null && getBaseActivity().getApp() != null)
            AnalyticsLogger.logModuleAccess(getBaseActivity().getApp(), getString(R.string.module_harvest), getBaseActivity());

        levelSpinner = (Spinner) rootView.findViewById(R.id.harvestlevel);
        emptyView = (AdvancedTextView) rootView.findViewById(R.id.tvEmptyViewHarvest);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.farmercroplv);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        scannerFab = (FloatingActionButton) rootView.findViewById(R.id.fabOpenBulkScanner);
        // The ticked state of a previous view's checkbox is carried over to the newly bound one.
        boolean cbChecked = filterCheckBox != null ?
                filterCheckBox.isChecked() : false;
        filterCheckBox = (CheckBox) rootView.findViewById(R.id.cbFilter);
        filterCheckBox.setChecked(cbChecked);

        clearAdapters();

        // An empty bundle is treated like no bundle, so the field defaults stay.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            harvestType = savedInstanceState.getInt("harvestType");
            filterQuery = savedInstanceState.getString("filterQuery");
            // Stored as a Serializable in onSaveInstanceState, hence the cast back to ArrayList.
            selectedIds = (ArrayList<Integer>) savedInstanceState.getSerializable("idList");
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        scannerFab.setOnClickListener(this);

        recyclerView.addOnScrollListener(new PagingScrollListener(HarvestListFragment.this, linearLayoutManager));

        levelSpinner.setOnItemSelectedListener(new FilterSpinnerListener(HarvestListFragment.this));

        filterCheckBox.setOnCheckedChangeListener(new FilterToggleListener(HarvestListFragment.this));

        CompanyLookupValues companyLookupValues = getBaseActivity().getHelper().getCompanyLookupValue(
                getBaseActivity().getString(R.string.companyLookUpValues_shortCode_qrScan), getBaseActivity().getString(R.string.companyLookUpValues_tableName_qrScan));
        // The scanner button shows only when the company lookup value is exactly "1".
        if (companyLookupValues != null && companyLookupValues.getValues().equals("1")) {
            scannerFab.setVisibility(View.VISIBLE);
        } else {
            scannerFab.setVisibility(View.GONE);
        }

        final String[] listItems = new String[]{getBaseActivity().getString(R.string.farmer_label),getBaseActivity().getString(R.string.plot)};
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(getBaseActivity(), android.R.layout.simple_spinner_item, listItems);
        listAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        levelSpinner.setAdapter(listAdapter);
        levelSpinner.setSelection(1); // set default selection to plot

        UserOperation subVarietyMaskingOp = getBaseActivity().getHelper().getUserOperation("SubVarietyMasking");
        // Masking needs the operation to exist and be both active and visible. This method only
        // ever sets the flag to true.
        if(subVarietyMaskingOp != null && subVarietyMaskingOp.isActive() && subVarietyMaskingOp.isVisible()) {
            subVarietyMaskingEnabled = true;
        }

        // Both buttons have null listeners, so either one just dismisses the dialog.
        makeCallDialog = new AlertDialog.Builder(getBaseActivity())
                .setMessage(R.string.dialog_msg_make_call)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();

        // This must follow the masking check, since the grid adapter takes
        // subVarietyMaskingEnabled when it is created.
        setupAdapters();
    }

    /**
     * Resets paging and builds new list and grid adapters over a new empty list, attaching the one
     * that matches harvestType. The load tasks read listAdapter and gridAdapter when they finish,
     * so they append to whichever adapters exist at that moment.
     */
    public final void setupAdapters() {
        offset = 0;
        endReached = loading = false;
        ArrayList<FarmerRecord> data = new ArrayList<>();
        listAdapter = new FarmerListAdapter(getBaseActivity(), data);
        listAdapter.listener = this;

        gridAdapter = new ElnoTorAdapter(getBaseActivity(), data, subVarietyMaskingEnabled);
        gridAdapter.callListener = this;
        gridAdapter.itemListener = this;

        if(harvestType == 0) {
            recyclerView.setAdapter(listAdapter);
        } else {
            recyclerView.setAdapter(gridAdapter);
        }
    }

    /**
     * Drops both adapters and rewinds offset. setupAdapters has to run before any load task posts,
     * since onPostExecute reads the adapter fields.
     */
    public final void clearAdapters() {
        offset = 0;
        listAdapter = null;
        gridAdapter = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because onActivityCreated finds every view through it.
        this.rootView = inflater.inflate(R.layout.fragment_farmercroplist, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables launchHarvest whenever the fragment resumes, including after returning from
        // the harvest screen.
        canLaunchHarvest = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read back in onActivityCreated.
        outState.putInt("harvestType", harvestType);
        outState.putString("filterQuery", filterQuery);
        outState.putSerializable("idList", selectedIds);
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts one page load for the current mode, and only while the fragment is visible. It does
     * not check loading or endReached itself.
     */
    public final void loadData() {
        if(isVisible() && getBaseActivity() != null) {
            if (harvestType == 0) {
                new ListPageLoadTask().execute();
            } else {
                new GridPageLoadTask().execute();
            }
        }
    }

    /**
     * false shows only the progress bar and true shows only the list; the empty view is hidden in
     * both cases.
     */
    public static void setListVisible(HarvestListFragment harvestListFragment, boolean isVisible) {
        if (isVisible) {
            harvestListFragment.progressBar.setVisibility(View.GONE);
            harvestListFragment.recyclerView.setVisibility(View.VISIBLE);
            harvestListFragment.emptyView.setVisibility(View.GONE);
        } else {
            harvestListFragment.progressBar.setVisibility(View.VISIBLE);
            harvestListFragment.recyclerView.setVisibility(View.GONE);
            harvestListFragment.emptyView.setVisibility(View.GONE);
        }
    }
}
