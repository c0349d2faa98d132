/*
 * Lets a user pick plots, grouped under their farmers, in one of several modes (customForm,
 * scheduledInputPlan, unscheduledInputPlan, scheduledActivity, editCrop or geo-tag cloning), and
 * the mode decides which repository queries run. Loading has two steps. An id query (PlotLoadTask,
 * or PlotByTagLoadTask when tag filters apply) fills plotIds, then PlotPageLoadTask fetches those
 * ids 20 at a time, each page starting the next, merging rows into GalnoRelStore.plotsByKeyAll and
 * rebuilding the expandable farmer list through buildFarmerList. Tag and variety filters are
 * loaded into a dialog, kept in GalnoRelStore.groupsByName and turned into a reload by
 * loadSelectedFilters. Selections live in static GalnoRelStore collections shared with the
 * adapters and listeners, and one Filter searches farmers, tags or varieties depending on two
 * flags.
 */
package com.lanterel.smartfarm.modules.evvoVik.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.evvoVik.data.FilterPlotVariety;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.TransactionBuilder;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import app.evvovik.adapter.PlotConfirmAdapter;
import app.evvovik.adapter.PlotSelectAdapter;
import app.evvovik.adapter.PlotSelectionAdapter;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.listener.ClearSearchClickListener;
import app.galnorel.listener.ConfirmDismissListener;
import app.galnorel.listener.LoadFarmersClickListener;
import app.galnorel.listener.PlotCountUpdater;
import app.galnorel.listener.PlotSelectionCallback;
import app.galnorel.listener.RefreshClickListener;
import app.galnorel.listener.SearchTextWatcher;
import app.galnorel.listener.ShowSelectedPlotsClickListener;
import app.galnorel.model.PlotDetail;
import app.galnorel.model.PlotEntry;
import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotGroup;
import app.galnorel.model.PlotKey;
import app.galnorel.model.SectionGroup;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements Filterable and both SearchView listeners so that the dialog's SearchView, the
 * dialog's EditText and the toolbar search all reach the same PlotSearchFilter.
 */
public class GalnoRelActivity extends BaseActivity implements Filterable, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * The custom toolbar search input; its text changes go to SearchTextWatcher, which receives
     * this activity.
     */
    public AdvancedEditText searchView;
    public ImageView clearSearchIcon;
    public AlertDialog filterDialog;
    public ExpandableListView farmerListView;
    public TextView selectedValueText;
    public Toolbar toolbar;
    public LinearLayout selectedLayout;
    public LinearLayout customSearchLayout;
    public AdvancedTextView farmerNotFoundText;
    public CardView farmerListCard;
    public ProgressBar progressBar;
    /**
     * Created on first use by getFilter and then reused, so its displayed lists carry over from
     * one query to the next.
     */
    public PlotSearchFilter searchFilter;
    public TextView tagNotFoundText;
    /**
     * Looked up inside each new filter dialog by showFilterDialog, so it refers to the most
     * recently opened dialog's list.
     */
    public ExpandableListView tagListView;
    /**
     * These two flags pick what PlotSearchFilter searches: both false means the farmer list, only
     * varietyFilterActive means varieties, only tagFilterActive means tags.
     */
    public boolean tagFilterActive = false;
    public boolean varietyFilterActive = false;
    public PlotSelectAdapter adapter;
    public PlotSelectionAdapter tagAdapter;
    public boolean multiSelect = false;
    /**
     * Parent rows of the dialog list that was built last; tagChildrenAll holds their child rows at
     * the same index.
     */
    public ArrayList<HashMap<String, String>> tagMaps;
    public ArrayList<ArrayList<HashMap<String, String>>> tagChildrenAll;
    public AdvancedTextView applyButton;
    /**
     * After a variety load these point at the same lists as tagMaps and tagChildrenAll, as set in
     * buildTagList.
     */
    public ArrayList<HashMap<String, String>> varietyMaps;
    public ArrayList<ArrayList<HashMap<String, String>>> varietyChildrenAll;
    public ArrayList<SectionGroup> tagGroups;
    public ArrayList<PlotGroup> farmerGroups;
    public ArrayList<PlotEntry> tagEntries;
    public ArrayList<PlotDetail> landItems;
    /**
     * Runs every id, page and tag query; the background tasks read it off the main thread.
     */
    public EvvoVikHelper plotRepository;

    /**
     * Ids of the plot and farmer this screen was launched for, read from the intent extras;
     * buildFarmerList uses them to mark the current farmer and plot.
     */
    public int cropTypeId;
    public int farmerLocalId;
    public int elnoTorLocalId;

    /**
     * Mode flags from the intent. They decide the queries in PlotLoadTask, PlotPageLoadTask,
     * PlotByTagLoadTask and loadSelectedFilters, each with its own order of priority.
     */
    public boolean geoTagCloning;
    public boolean editCrop;
    public boolean scheduledInputPlan;
    public boolean unscheduledInputPlan;
    public boolean scheduledActivity;

    /**
     * Passed to the customForm and scheduledActivity page queries; it reads 0 when the extras lack
     * the key and stays null when there are no extras at all.
     */
    public Integer activityId;

    /**
     * Passed only to the scheduledInputPlan page query.
     */
    public Integer applicationScheduleId;
    public boolean customForm;

    /**
     * Farmer rows and their child plot rows, kept index-aligned: child list i belongs to farmer
     * row i. PlotSearchFilter relies on that alignment when it copies by index.
     */
    public ArrayList<HashMap<String, String>> farmerMapsAll;
    public ArrayList<ArrayList<HashMap<String, String>>> farmerChildrenAll;
    public ArrayList<HashMap<String, String>> farmerMapsFiltered;
    public ArrayList<ArrayList<HashMap<String, String>>> farmerChildrenFiltered;

    /**
     * Child rows of the tag dialog only; buildTagList fills it when it is called with "tags".
     */
    public ArrayList<ArrayList<HashMap<String, String>>> tagChildrenFiltered;

    public ArrayList<HashMap<String, String>> tagMapsAll;

    /**
     * Child rows of the variety dialog only, filled when buildTagList is called with anything
     * other than "tags".
     */
    public ArrayList<ArrayList<HashMap<String, String>>> varietyChildrenFiltered;

    public ArrayList<HashMap<String, String>> varietyMapsAll;

    /**
     * Ids from the last id query, cut into pages of 20. plotOffset is the next index to copy,
     * pageIndex counts finished pages and pageCount is the number of pages.
     */
    public List<String> plotIds;
    public int plotTotal;
    public int pageIndex;
    public int pageCount;
    public int plotOffset;
    /**
     * A one-element list holding the launching cropTypeId as text, for example 7 gives ["7"].
     */
    public List<String> cropTypeIds;
    /**
     * Ids of the ticked filter entries, set by loadSelectedFilters and read by the dialog's clear
     * and cancel buttons.
     */
    public List<String> selectedTagIds;
    public MenuItem searchMenuItem;
    /**
     * The id, tag or page task currently loading, kept so that clearSelection can cancel it before
     * a new load starts.
     */
    private AsyncTask<Void, ?, ?> plotLoadTask;

    @Override
    public boolean onClose() {
        // The dialog's SearchView closed, so the open filter's full list is shown again. Returning
        // false lets the SearchView run its default close handling.
        if (varietyFilterActive) {
            showTagList(varietyMaps, varietyChildrenAll);
        }
        if (tagFilterActive) {
            showTagList(tagMaps, tagChildrenAll);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Leaving by back drops the chosen plots so they are not shown on the next visit; the
        // filter groups are cleared separately in onDestroy.
        super.onBackPressed();
        GalnoRelStore.sortedPlotsByKey.clear();
        GalnoRelStore.selectedPlotIds.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_filter);

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        setToolbar(R.string.select_plots);
        progressBar = findViewById(R.id.loadingPB);
        farmerListView = findViewById(R.id.farmerlist);
        farmerListCard = findViewById(R.id.farmerListCardView);
        selectedValueText = findViewById(R.id.selected_value);
        applyButton = findViewById(R.id.applyButton);
        selectedLayout = findViewById(R.id.selectedLinearLayout);
        AdvancedEditText searchViewFarmer  = findViewById(R.id.actSearchFarmer);
        ImageView filter = findViewById(R.id.ivLiveSearchFilter);
        LinearLayout totalCount = findViewById(R.id.total_count);
        clearSearchIcon = findViewById(R.id.ivCloseSearchView);
        customSearchLayout = findViewById(R.id.llCustomSearchView);
        searchView = findViewById(R.id.aetSearchView);
        farmerNotFoundText = findViewById(R.id.farmerNotFoundTV);
        // The two filter labels and the selected-count bar hand this activity to listener classes,
        // which act on its public fields and methods.
        findViewById(R.id.varietiestext).setOnClickListener(new LoadFarmersClickListener(this));
        findViewById(R.id.tagstext).setOnClickListener(new RefreshClickListener(this));
        selectedLayout.setOnClickListener(new ShowSelectedPlotsClickListener(this));
        // Outside geo-tag cloning the apply button only closes the screen, leaving the choices in
        // GalnoRelStore. In cloning mode it first asks for confirmation through EvvoVikHelper with
        // a PlotSelectionCallback.
        applyButton.setOnClickListener(v -> {
            if (!geoTagCloning) {
                finish();
            } else {
                PlotSelectionCallback plotSelectionCallback = new PlotSelectionCallback(this);
                String string = getResources().getString(R.string.clone_plotclonningDialog_For_Geo);
                EvvoVikHelper.showCloneConfirmDialog(this,plotSelectionCallback,string);
            }
        });
        clearSearchIcon.setOnClickListener(new ClearSearchClickListener(this));
        searchView.addTextChangedListener(new SearchTextWatcher(this));


        // Created before the loads below, because PlotLoadTask reads it on its background thread.
        plotRepository = new EvvoVikHelper(getHelper(), this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Bundle.getInt returns 0 for a missing key, so any id the caller did not send reads
            // as 0 here.
            if (extras != null && !extras.isEmpty()) {
                cropTypeId = extras.getInt("cropTypeId");
                elnoTorLocalId = extras.getInt("elnoTorLocalId");
                farmerLocalId = extras.getInt("farmerLocalId");
                cropTypeIds = new ArrayList<>();
                cropTypeIds.add(String.valueOf(cropTypeId));
                activityId = extras.getInt("activityId");
                applicationScheduleId = extras.getInt("applicationscheduleId");
            }
            geoTagCloning = intent.getBooleanExtra("GEO_TAG_CLONING", false);
            scheduledActivity = intent.getBooleanExtra("SCHEDULED_ACTIVITY", false);
            customForm = intent.getBooleanExtra("CUSTOM_FORM", false);
            scheduledInputPlan = intent.getBooleanExtra("SCHEDULED_INPUTPLAN", false);
            unscheduledInputPlan = intent.getBooleanExtra("UNSCHEDULED_INPUTPLAN", false);
            editCrop = intent.getBooleanExtra("edit_crop", false);
            // Outside cloning the variety filter is greyed to 0.3 alpha and made unclickable, so
            // only tag filters can be used.
            if (!geoTagCloning) {
                findViewById(R.id.varietiestext).setEnabled(false);
                findViewById(R.id.varietyFilterRL).setClickable(false);
                findViewById(R.id.varietyFilterRL).setAlpha(0.3f);
                findViewById(R.id.varietiestext).setClickable(false);
                // GalnoRelStore is static and outlives this activity. Filters kept from an
                // earlier visit are reapplied; otherwise plots load for the launching crop type
                // only.
                if (GalnoRelStore.groupsByName.size() > 0) {
                    loadSelectedFilters();
                } else {
                    loadPlots("none", null, cropTypeIds);
                }
            } else {
                // In cloning mode the variety filter is enabled. Stored selections and filters are
                // wiped, and the load passes null crop ids in place of the launching crop type.
                findViewById(R.id.varietiestext).setEnabled(true);
                findViewById(R.id.varietyFilterRL).setClickable(true);
                findViewById(R.id.varietyFilterRL).setAlpha(1.0f);
                findViewById(R.id.varietiestext).setClickable(true);
                GalnoRelStore.clearAll();
                applyButton.setText(getString(R.string.clone_lbl_copy));
                loadPlots("none", null, null);
            }
        }

        plotRepository = new EvvoVikHelper(getHelper(), this);
        // These lists are created after a load has started. That is enough, because AsyncTask
        // delivers onPostExecute on the main thread only after onCreate has returned.
        farmerGroups = new ArrayList<>();
        landItems = new ArrayList<>();
        tagGroups = new ArrayList<>();
        tagEntries = new ArrayList<>();


        farmerMapsAll = new ArrayList<>();
        farmerChildrenAll = new ArrayList<>();
        farmerMapsFiltered = new ArrayList<>();
        farmerChildrenFiltered = new ArrayList<>();

        tagMaps = new ArrayList<>();
        tagChildrenAll = new ArrayList<>();
        tagMapsAll = new ArrayList<>();
        tagChildrenFiltered = new ArrayList<>();

        varietyMaps = new ArrayList<>();
        varietyChildrenAll = new ArrayList<>();
        varietyMapsAll = new ArrayList<>();
        varietyChildrenFiltered = new ArrayList<>();

    }

    public final void loadPlots(String filterType, List<String> selectedIds, List<String> cropIds) {
        // Brings the list area back, then clearSelection cancels any running load and empties
        // plotsByKeyAll, so pages of the new query are not merged with old rows. filterType and
        // selectedIds travel unchanged to every page query.
        farmerListCard.setVisibility(View.VISIBLE);
        farmerNotFoundText.setVisibility(View.GONE);
        clearSelection();
        plotLoadTask = new PlotLoadTask(filterType, selectedIds, cropIds).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the search item so that choosing it can hide it while the custom search bar is
        // open.
        getMenuInflater().inflate(R.menu.menu_plot_cloning, menu);
        searchMenuItem = menu.findItem(R.id.iCiSearch);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GalnoRelStore.groupsByName.clear();
        GalnoRelStore.selectedCropIds.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.iCiSearch){
            // Opening the toolbar search clears both flags, so PlotSearchFilter searches farmers.
            // The search item and the up arrow are hidden while the custom bar is shown.
            tagFilterActive = false;
            varietyFilterActive = false;
            searchMenuItem.setVisible(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            customSearchLayout.setVisibility(View.VISIBLE);
            searchView.setHint(R.string.search_farmers_hint);
            searchView.requestFocus();
            showSoftKeyboard();
            return true;
        } else if (id == android.R.id.home){
            // Up navigation drops the chosen plots in the same way as back, then the base class
            // handles the item.
            GalnoRelStore.sortedPlotsByKey.clear();
            GalnoRelStore.selectedPlotIds.clear();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Text from the dialog's SearchView. tagAdapter is the adapter that showTagList made for
        // the open dialog.
        getFilter().filter(newText);
        tagAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on each change, so a submit adds nothing, and false leaves the
        // SearchView's default action in place.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the count and rebuilds the rows from the merged store, so that selection
        // changes made in GalnoRelStore elsewhere are shown. When onCreate has just started a
        // load, the store is empty here, so the not-found text shows until the first page arrives.
        selectedValueText.setText(FormTextUtils.startBuilder("").append(GalnoRelStore.getPlotCount()).toString());
        buildFarmerList(GalnoRelStore.plotsByKeyAll);
    }

    public final void loadSelectedFilters() {
        // Collects the ticked entries (plotStatus "YES", case ignored) from the stored filter
        // groups. The TreeSet keeps each filter kind once. An entry named neither "Plot Tag" nor
        // "Farmer tag" counts as a variety, and its id also goes to filteredCropIds. Example: a
        // ticked Farmer tag with id 5 and a ticked variety with id 12 give filterTypes {Farmer
        // tag, Variety}, selectedTagIds ["5","12"] and filteredCropIds ["12"], which leads to
        // loadPlots("Variety,Farmer", ["5","12"], ["12"]).
        TreeSet<String> filterTypes = new TreeSet<>();
        selectedTagIds = new ArrayList<>();
        List<String> filteredCropIds = new ArrayList<>();
        for (Map.Entry<String, List<PlotEntry>> mapEntry : GalnoRelStore.groupsByName.entrySet()) {
            List<PlotEntry> plotLandList = mapEntry.getValue();
            for (PlotEntry listArrayEntry : plotLandList) {
                if (listArrayEntry.plotStatus.equalsIgnoreCase("YES")) {
                    selectedTagIds.add(String.valueOf(listArrayEntry.plotId));
                    if (listArrayEntry.plotName.equalsIgnoreCase("Plot Tag")) {
                        filterTypes.add(listArrayEntry.plotName);
                    } else if (listArrayEntry.plotName.equalsIgnoreCase("Farmer tag")) {
                        filterTypes.add(listArrayEntry.plotName);
                    } else {
                        filteredCropIds.add(String.valueOf(listArrayEntry.plotId));
                        filterTypes.add("Variety");
                    }
                }
            }
        }
        plotOffset = 0;
        // Filters are applied only while selectedCropIds holds something; otherwise the screen
        // reloads unfiltered in the same way as onCreate.
        if (GalnoRelStore.selectedCropIds.size() > 0) {
            // Every combination of Farmer tag, Plot Tag and Variety is dispatched; all three
            // together load through the combined "both" tag query for the ticked varieties. Unlike
            // the next two branches, this condition leaves out unscheduledInputPlan, so with both
            // tag types that mode resolves ids through PlotByTagLoadTask.
            if (filterTypes.contains("Farmer tag") && filterTypes.contains("Plot Tag") && !filterTypes.contains("Variety")) {
                // In these three modes the ticked ids go straight to the page queries with the
                // filter type "Plot Tag", and the Farmer tag ids travel in the same list. The
                // other modes first turn the tags into plot ids.
                if (customForm || scheduledInputPlan || scheduledActivity) {
                    loadPlots("Plot Tag", selectedTagIds, cropTypeIds);
                } else {
                    // PlotByTagLoadTask does not go through loadPlots, so the running load is
                    // cancelled and the store emptied here.
                    clearSelection();
                    new PlotByTagLoadTask(selectedTagIds, "both").execute();
                }
            } else if (filterTypes.contains("Farmer tag") && !filterTypes.contains("Plot Tag") && !filterTypes.contains("Variety")) {
                if (customForm || scheduledInputPlan || scheduledActivity || unscheduledInputPlan) {
                    loadPlots("Farmer tag", selectedTagIds, cropTypeIds);
                } else {
                    clearSelection();
                    new PlotByTagLoadTask(selectedTagIds, "Farmer tag").execute();
                }
            } else if (!filterTypes.contains("Farmer tag") && filterTypes.contains("Plot Tag") && !filterTypes.contains("Variety")) {
                if (customForm || scheduledInputPlan || scheduledActivity || unscheduledInputPlan) {
                    loadPlots("Plot Tag", selectedTagIds, cropTypeIds);
                } else {
                    clearSelection();
                    new PlotByTagLoadTask(selectedTagIds, "Plot Tag").execute();
                }
            } else if (!filterTypes.contains("Farmer tag") && !filterTypes.contains("Plot Tag") && filterTypes.contains("Variety")) {
                // With varieties ticked, only the variety ids are passed as crop ids, in place of
                // the launching cropTypeIds.
                loadPlots("Variety", selectedTagIds, filteredCropIds);
            } else if (filterTypes.contains("Farmer tag") && !filterTypes.contains("Plot Tag") && filterTypes.contains("Variety")) {
                loadPlots("Variety,Farmer", selectedTagIds, filteredCropIds);
            } else if (!filterTypes.contains("Farmer tag") && filterTypes.contains("Plot Tag") && filterTypes.contains("Variety")) {
                loadPlots("Variety,Plot", selectedTagIds, filteredCropIds);
            } else if (filterTypes.contains("Farmer tag") && filterTypes.contains("Plot Tag") && filterTypes.contains("Variety")) {
                loadPlots("both", selectedTagIds, filteredCropIds);
            }
        } else {
            if (geoTagCloning) {
                loadPlots("none", null, null);
            } else {
                loadPlots("none", null, cropTypeIds);
            }
        }
    }

    /**
     * Only paging and loaded plots are reset, and a running load is cancelled. The selection sets
     * in GalnoRelStore are left as they are.
     */
    public final void clearSelection() {
        // cancel(false) does not interrupt a query that is already running. AsyncTask then calls
        // onCancelled in place of onPostExecute, so a stale result is neither merged nor able to
        // start another page.
        if (plotLoadTask != null) {
            plotLoadTask.cancel(false);
        }
        pageIndex = 0;
        plotOffset = 0;
        GalnoRelStore.plotsByKeyAll.clear();
    }

    /**
     * First loading step: fetches the id list that PlotPageLoadTask cuts into pages. The
     * constructor values are handed unchanged to loadPlotPage.
     */
    public class PlotLoadTask extends AsyncTask<Void, Void, List<String>> {

        public String filterType;
        public List<String> cropIds = new ArrayList<>();
        public List<String> selectedIds = new ArrayList<>();

        public PlotLoadTask(String filterType, List<String> selectedIds, List<String> cropIds) {
            this.cropIds = cropIds;
            this.filterType = filterType;
            this.selectedIds = selectedIds;
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            // The order of priority is customForm, then scheduledInputPlan, then
            // unscheduledInputPlan. scheduledActivity has no branch here and falls through to the
            // crop-type query, which also takes editCrop.
            if (customForm) {
                return plotRepository.getCustomFormFarmerIds(cropIds);
            } else if (scheduledInputPlan) {
                return plotRepository.getScheduledFarmerIds(cropIds);
            } else if (unscheduledInputPlan) {
                return plotRepository.getUnscheduledFarmerIds(cropIds);
            } else {
                return plotRepository.getCropTypeFarmerIds(cropIds, editCrop);
            }
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            progressBar.setVisibility(View.GONE);
            plotIds = strings;
            // The page count rounds up. Example: 45 ids give 45 / 20.0 = 2.25, so 3 pages of 20,
            // 20 and 5. No ids give 0 pages, and loadPlotPage then starts nothing. pageIndex was
            // reset to 0 by clearSelection.
            plotTotal = plotIds.size();
            pageCount = (int) Math.ceil(plotTotal / (double) 20);
            // selectedIds fills loadPlotPage's plotIds parameter and cropIds fills its cropTypeIds
            // parameter.
            loadPlotPage(GalnoRelActivity.this, filterType, selectedIds, cropIds);
        }
    }

    /**
     * Starts the page at pageIndex only while it is below pageCount, which is where the chain of
     * pages stops. The task is stored so that clearSelection can cancel it.
     */
    public static void loadPlotPage(GalnoRelActivity galnoRelActivity, String filterType, List<String> plotIds, List<String> cropTypeIds) {
        if (galnoRelActivity.pageIndex < galnoRelActivity.pageCount) {
            galnoRelActivity.plotLoadTask = galnoRelActivity.new PlotPageLoadTask(filterType, plotIds, cropTypeIds).execute();
        }
    }

    /**
     * Orders by farmer name, ignoring case, then by land name. Example: two rows for a farmer
     * named "Anil" and "anil", with lands "plot b" and "Plot A", sort with "Plot A" first. If
     * either farmer name is null the pair counts as equal.
     */
    public static int comparePlots(GalnoRelObj galnoRelObj1, GalnoRelObj galnoRelObj2) {
        if (galnoRelObj1.farmerName != null && galnoRelObj2.farmerName != null) {
            return galnoRelObj1.farmerName.compareToIgnoreCase(galnoRelObj2.farmerName) == 0 ? galnoRelObj1.landName.compareToIgnoreCase(galnoRelObj2.landName) : galnoRelObj1.farmerName.compareToIgnoreCase(galnoRelObj2.farmerName);
        }
        return 0;
    }

    /**
     * Receives loadPlotPage's plotIds argument, the ticked filter ids, in pagePlotIds, and its
     * crop ids in pageSelectedIds.
     */
    public class PlotPageLoadTask extends AsyncTask<Void, Void, List<GalnoRelObj>> {

        public String pageTagType;
        public List<String> pagePlotIds = new ArrayList<>();
        public List<String> pageSelectedIds = new ArrayList<>();

        public PlotPageLoadTask(String filterType, List<String> plotIds, List<String> selectedIds) {
            this.pageTagType = filterType;
            this.pagePlotIds = plotIds;
            this.pageSelectedIds = selectedIds;
        }

        @Override
        protected List<GalnoRelObj> doInBackground(Void... voids) {
            // Takes up to 20 ids from plotOffset on. Example: plotTotal 45 and plotOffset 40 give
            // pageSize 5. The empty-bodied loop gets its next i from FormTextUtils.copyListItem,
            // and plotOffset++ moves the offset once per pass, so the next page starts where this
            // one ends.
            int totalPlots = plotTotal - plotOffset;
            int pageSize = 20;
            if (totalPlots < pageSize) {
                pageSize = totalPlots;
            }
            List<String> nextLandIds = new ArrayList<>();
            for (int i = 0; i < pageSize; i = FormTextUtils.copyListItem(plotIds, plotOffset++, nextLandIds, i, 1)) {
            }
            List<GalnoRelObj> landsList = null;
            // A page with no ids queries nothing, and landsList stays null.
            if (nextLandIds.size() == 0) {
                pageIndex++;
            } else {
                List<String> seasonCodes = new ArrayList<>();
                seasonCodes.add(String.valueOf(elnoTorLocalId));
                // Page queries use a different priority from PlotLoadTask: scheduledActivity is
                // checked second. seasonCodes always holds the single launching elnoTorLocalId.
                if (customForm) {
                    // Every page query takes the page's ids, then the crop ids (pageSelectedIds),
                    // the filter type and the ticked filter ids (pagePlotIds). Each mode then adds
                    // its own extra argument.
                    landsList = plotRepository.getCustomFormFarmerCrops(nextLandIds,pageSelectedIds, pageTagType, pagePlotIds, activityId);
                } else if (scheduledActivity) {
                    DateUtils.formatCurrentDate(GalnoRelActivity.this);
                    landsList = plotRepository.getActivityFarmerCrops(nextLandIds, pageSelectedIds, pageTagType, pagePlotIds, seasonCodes, activityId);
                } else if (scheduledInputPlan) {
                    DateUtils.formatCurrentDate(GalnoRelActivity.this);
                    landsList = plotRepository.getScheduledFarmerCrops(nextLandIds, pageSelectedIds, pageTagType, pagePlotIds, applicationScheduleId);
                } else if (unscheduledInputPlan) {
                    landsList = plotRepository.getUnscheduledFarmerCrops(nextLandIds, pageSelectedIds, pageTagType, pagePlotIds);
                } else {
                    landsList = plotRepository.getFarmerCropsByFilter(nextLandIds, pageSelectedIds, pageTagType, pagePlotIds, seasonCodes, editCrop);
                }
            }
            return landsList;
        }

        @Override
        protected void onPostExecute(List<GalnoRelObj> landsList) {
            super.onPostExecute(landsList);
            progressBar.setVisibility(View.GONE);
            if (landsList != null && landsList.size() > 0) {
                // Sorting first puts each farmer's plots next to each other, and the LinkedHashMap
                // keeps farmers in that order.
                Collections.sort(landsList,GalnoRelActivity::comparePlots);
                LinkedHashMap<PlotKey, List<GalnoRelObj>> listMap = new LinkedHashMap<>();

                for (GalnoRelObj galnoRelObj : landsList) {
                    // The key's fields hold farmer data under other names: plotCode is the farmer
                    // id (or null), cropCode the farmer code, farmerId the farmer name and
                    // seasonCode the farmer local id. Rows without a farmer name share a null key,
                    // which buildFarmerList skips.
                    PlotKey key = null;
                    if (galnoRelObj.farmerName != null) {
                        String farmerId = null;
                        if(galnoRelObj.farmerId != null) {
                            farmerId = String.valueOf(galnoRelObj.farmerId);
                        }
                        String farmerCode = String.valueOf(galnoRelObj.farmerCode);
                        key = new PlotKey();
                        key.plotCode = farmerId;
                        key.cropCode = farmerCode;
                        key.farmerId = galnoRelObj.farmerName;
                        key.seasonCode = String.valueOf(galnoRelObj.farmerLocalId);
                    }
                    // Rows land in the same group only when their PlotKeys are equal by PlotKey's
                    // own equals and hashCode.
                    if (listMap.containsKey(key)) {
                        listMap.get(key).add(galnoRelObj);
                    } else {
                        List<GalnoRelObj> list = new ArrayList<>();
                        list.add(galnoRelObj);
                        listMap.put(key, list);
                    }
                }
                // A key already added by an earlier page gets this page's plots appended, so a
                // farmer whose plots span two pages keeps the plots of both.
                for (Map.Entry<PlotKey, List<GalnoRelObj>> pageEntry : listMap.entrySet()) {
                    if (GalnoRelStore.plotsByKeyAll.containsKey(pageEntry.getKey())) {
                        GalnoRelStore.plotsByKeyAll.get(pageEntry.getKey()).addAll(pageEntry.getValue());
                    } else {
                        GalnoRelStore.plotsByKeyAll.put(pageEntry.getKey(), pageEntry.getValue());
                    }
                }
                buildFarmerList(GalnoRelStore.plotsByKeyAll);
            }else {
                if (GalnoRelStore.plotsByKeyAll.size() == 0) {
                    farmerListCard.setVisibility(View.GONE);
                    farmerNotFoundText.setVisibility(View.VISIBLE);
                }
            }
            pageIndex++;
            // Each finished page starts the next one, so pages load one after another until
            // pageIndex reaches pageCount. Later pages are requested with the same crop ids the
            // first page received.
            loadPlotPage(GalnoRelActivity.this, pageTagType, pagePlotIds, pageSelectedIds);
        }
    }

    /**
     * Sorts the caller's list in place by plotArea, largest first (entry2 is compared with
     * entry1), with a null area counting as a tie. It then groups by plotName in first-seen order.
     * Entries without a plotArea go under a null key. Example: two "Plot Tag" entries with areas
     * "B" and "A" give one group, ordered [B, A].
     */
    public static LinkedHashMap<String, List<PlotEntry>> groupPlotsByFarmer(GalnoRelActivity galnoRelActivity, List<PlotEntry> plotEntries) {
        Collections.sort(plotEntries, (plotEntry1, plotEntry2) -> {
            if (plotEntry2.plotArea != null && plotEntry1.plotArea != null) {
                return plotEntry2.plotArea.compareTo(plotEntry1.plotArea);
            }
            return 0;
        });
        LinkedHashMap<String, List<PlotEntry>> listMap = new LinkedHashMap<>();
        for (PlotEntry plotEntry : plotEntries) {
            String time = null;
            if (plotEntry.plotArea != null) {
                time = plotEntry.plotName;
            }
            if (listMap.containsKey(time)) {
                listMap.get(time).add(plotEntry);
            } else {
                List<PlotEntry> list = new ArrayList<>();
                list.add(plotEntry);
                listMap.put(time, list);
            }
        }
        return listMap;
    }


    public final void buildFarmerList(LinkedHashMap<PlotKey, List<GalnoRelObj>> plotsByKeyAll) {
        // Rebuilds every farmer row and child row from the merged store on each call (each page,
        // onResume and after a geo-tag submit), replacing the lists the filter and adapter use.
        farmerGroups.clear();
        farmerMapsAll = new ArrayList<>();
        farmerChildrenAll = new ArrayList<>();
        farmerMapsFiltered = new ArrayList<>();
        farmerChildrenFiltered = new ArrayList<>();
        Integer selectedCount;
        Integer selectedCloneCount;
        for (Map.Entry<PlotKey, List<GalnoRelObj>> mapEntry : plotsByKeyAll.entrySet()) {
            // Plots without a farmer name were grouped under a null key and are left out of the
            // list.
            if (mapEntry.getKey() == null) {
                continue;
            }
            selectedCount = 0;
            selectedCloneCount = 0;
            PlotGroup farmerGroup = new PlotGroup();
            // code takes the farmer id, name takes the farmer name and title takes the farmer
            // code, as stored in the key.
            farmerGroup.code = mapEntry.getKey().plotCode;
            farmerGroup.name = mapEntry.getKey().farmerId;
            farmerGroup.title = mapEntry.getKey().cropCode;
            // The key's seasonCode is the farmer local id as text, parsed back for the comparison
            // with the launching farmer.
            if (farmerLocalId == Integer.valueOf(mapEntry.getKey().seasonCode)) {
                farmerGroup.state = "YES";
            } else {
                farmerGroup.state = "NO";
            }
            // A fresh list is made for each farmer, so after the loop the field holds the last
            // farmer's details.
            landItems = new ArrayList<>();
            for (GalnoRelObj galnoRelObj : mapEntry.getValue()) {
                // isChecked comes from selectedPlotIds and isCloned from selectedFarmerIds, both
                // matched on landLocalId. This rewrites the objects stored in GalnoRelStore, not
                // copies of them.
                if (GalnoRelStore.selectedPlotIds.size() > 0) {
                    if (GalnoRelStore.selectedPlotIds.contains(galnoRelObj.landLocalId)) {
                        galnoRelObj.isChecked = "YES";
                        selectedCount = selectedCount + 1;
                    } else {
                        galnoRelObj.isChecked = "NO";
                    }
                } else {
                    galnoRelObj.isChecked = "NO";
                }
                if (GalnoRelStore.selectedFarmerIds.size() > 0) {
                    if (GalnoRelStore.selectedFarmerIds.contains(galnoRelObj.landLocalId)) {
                        galnoRelObj.isCloned = "YES";
                        selectedCloneCount = selectedCloneCount + 1;
                    } else {
                        galnoRelObj.isCloned = "NO";
                    }
                } else {
                    galnoRelObj.isCloned = "NO";
                }
                // PlotDetail holds the plot's values under other names: detailAreaCode is
                // elnoTorLocalId, detailId is farmerLocalId, detailSowingCode is landLocalId,
                // detailHarvestCode is elnoTorId, detailStatus is isChecked and detailFlag is
                // isCloned.
                PlotDetail createdPlotDetail = new PlotDetail();
                createdPlotDetail.detailName = galnoRelObj.landName;
                createdPlotDetail.detailAreaCode = galnoRelObj.elnoTorLocalId;
                createdPlotDetail.detailId = galnoRelObj.farmerLocalId;
                createdPlotDetail.detailSowingCode = galnoRelObj.landLocalId;
                createdPlotDetail.detailHarvestCode = galnoRelObj.elnoTorId;
                createdPlotDetail.detailStatus = galnoRelObj.isChecked;
                createdPlotDetail.detailFlag = galnoRelObj.isCloned;
                createdPlotDetail.detailRef = galnoRelObj.totalDraft;
                createdPlotDetail.detailMeta = galnoRelObj.totalFilled;
                createdPlotDetail.detailNote = galnoRelObj.totalAttributes;
                createdPlotDetail.detailOwner = galnoRelObj.approvalStatusId;
                createdPlotDetail.detailAltRef= galnoRelObj.totalSubmitted;
                createdPlotDetail.detailLabel = galnoRelObj.geoStatus;
                // The plot whose elnoTorLocalId matches the launching farmer crop is marked as
                // the current plot.
                if (elnoTorLocalId == createdPlotDetail.detailAreaCode) {
                    createdPlotDetail.detailChecked = "YES";
                }else {
                    createdPlotDetail.detailChecked = "NO";
                }
                landItems.add(createdPlotDetail);
                // the current plot is moved to the top of the farmer's list
                if (createdPlotDetail.detailChecked.equalsIgnoreCase("YES")) {
                    landItems.remove(createdPlotDetail);
                    landItems.add(0, createdPlotDetail);
                }
            }
            // The status set here is replaced by the second pass below, which counts ticked
            // children from detailStatus.
            if (selectedCount > 0) {
                if (selectedCount == mapEntry.getValue().size())
                    farmerGroup.status = "YES";
                else if (selectedCount == 0) {
                    farmerGroup.status = "NO";
                } else {
                    farmerGroup.status = "NOT";
                }
            } else if (selectedCloneCount > 0) {
                mapEntry.getValue().size();
            }
            farmerGroup.plots = landItems;
            farmerGroups.add(farmerGroup);
            // the current farmer is moved to the top of the list
            if (farmerGroup.state.equalsIgnoreCase("YES")) {
                farmerGroups.remove(farmerGroup);
                farmerGroups.add(0, farmerGroup);
            }
        }
        // Second pass: turns each PlotDetail into the child-row map that the adapter and
        // PlotSearchFilter read by key.
        for (PlotGroup farmerGroup : farmerGroups) {
            int childCount = 0;
            ArrayList<HashMap<String, String>> childGroups = new ArrayList<>();
            for (PlotDetail createdPlotDetail : farmerGroup.plots) {
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("sub_landName", createdPlotDetail.detailName);
                headerMap.put("is_checked", createdPlotDetail.detailStatus);
                headerMap.put("farmer_crop_local_id", String.valueOf(createdPlotDetail.detailAreaCode));
                headerMap.put("farmer_local_id", String.valueOf(createdPlotDetail.detailId));
                // String.valueOf on a null farmer id or code stores the text "null".
                headerMap.put("sub_farmer_name", String.valueOf(farmerGroup.name));
                headerMap.put("sub_farmer_id", String.valueOf(farmerGroup.code));
                headerMap.put("sub_farmer_code", String.valueOf(farmerGroup.title));
                headerMap.put("sub_land_local_id", String.valueOf(createdPlotDetail.detailSowingCode));
                headerMap.put("sub_farmer_crop_id", String.valueOf(createdPlotDetail.detailHarvestCode));
                headerMap.put("sub_farmer_clone", String.valueOf(createdPlotDetail.detailFlag));
                headerMap.put("sub_farmer_total_draft", String.valueOf(createdPlotDetail.detailRef));
                headerMap.put("sub_farmer_total_filled", String.valueOf(createdPlotDetail.detailMeta));
                headerMap.put("sub_farmer_total_attributes", String.valueOf(createdPlotDetail.detailNote));
                headerMap.put("sub_farmer_approval_status_id", String.valueOf(createdPlotDetail.detailOwner));
                headerMap.put("sub_farmer_total_submitted", String.valueOf(createdPlotDetail.detailAltRef));
                headerMap.put("geo_tag", createdPlotDetail.detailLabel);
                headerMap.put("current_farmer",createdPlotDetail.detailSelected);
                headerMap.put("sub_current_plot",createdPlotDetail.detailChecked);

                // The launching plot shows as "NOT" and "added" in its row. A disabled copy, both
                // checked and cloned, is registered in selectedFarmerIds and sortedPlotsByKey, so
                // it is among the plots GeoTagSubmitTask processes.
                if(createdPlotDetail.detailAreaCode.intValue() == elnoTorLocalId){
                    headerMap.put("is_checked", "NOT");
                    headerMap.put("sub_land_added", "YES");
                    // Built in the same layout as the page keys, with the farmer local id as
                    // seasonCode.
                    PlotKey plotKey = new PlotKey();
                    plotKey.plotCode = farmerGroup.code;
                    plotKey.cropCode = farmerGroup.title;
                    plotKey.farmerId = farmerGroup.name;
                    plotKey.seasonCode = String.valueOf(createdPlotDetail.detailId);
                    List<GalnoRelObj> galnoRelObjs = new ArrayList<>();
                    GalnoRelObj plot = new GalnoRelObj();
                    plot.landName = createdPlotDetail.detailName;
                    plot.isChecked = "YES";
                    plot.farmerLocalId = createdPlotDetail.detailId.intValue();
                    plot.elnoTorLocalId = createdPlotDetail.detailAreaCode.intValue();
                    plot.farmerName = farmerGroup.name;
                    if(farmerGroup.code!=null) {
                        plot.farmerId = Integer.valueOf(farmerGroup.code);
                    }
                    plot.farmerCode = farmerGroup.title;
                    plot.landLocalId = createdPlotDetail.detailSowingCode;
                    plot.elnoTorId = createdPlotDetail.detailHarvestCode;
                    plot.isCloned = "YES";
                    plot.totalDraft = createdPlotDetail.detailRef;
                    plot.totalFilled = createdPlotDetail.detailMeta;
                    plot.totalAttributes = createdPlotDetail.detailNote;
                    plot.totalSubmitted = createdPlotDetail.detailAltRef;
                    plot.approvalStatusId = createdPlotDetail.detailOwner;
                    plot.geoStatus = createdPlotDetail.detailLabel;
                    plot.enabled = false;
                    // Keyed on landLocalId, so repeated rebuilds register the launching plot only
                    // once.
                    if (!GalnoRelStore.selectedFarmerIds.contains(plot.landLocalId)) {
                        GalnoRelStore.selectedFarmerIds.add(createdPlotDetail.detailSowingCode);
                        galnoRelObjs.add(plot);
                        if (!GalnoRelStore.sortedPlotsByKey.containsKey(plotKey)) {
                            GalnoRelStore.sortedPlotsByKey.put(plotKey, galnoRelObjs);
                        }
                    }
                } else {
                    headerMap.put("sub_land_added", "NO");
                }
                // detailStatus still holds isChecked for the launching plot, even though its row
                // shows "NOT". Example: 3 plots with 2 ticked give "NOT", all 3 give "YES" and
                // none give "NO".
                if (createdPlotDetail.detailStatus.equalsIgnoreCase("YES"))
                    childCount = childCount + 1;
                childGroups.add(headerMap);
            }
            if (childCount == farmerGroup.plots.size())
                farmerGroup.status = "YES";
            else if (childCount == 0) {
                farmerGroup.status = "NO";
            } else {
                farmerGroup.status = "NOT";
            }
            // The same child list and farmer map objects go into both the All and the Filtered
            // lists at the same index, so a change through one list shows in the other.
            farmerChildrenAll.add(childGroups);
            farmerChildrenFiltered.add(childGroups);
            HashMap<String, String> data = new HashMap<>();
            data.put("farmer_id", farmerGroup.code);
            data.put("farmer_name", farmerGroup.name);
            data.put("farmer_code", farmerGroup.title);
            data.put("is_checked", farmerGroup.status);
            data.put("farmer_current", farmerGroup.state);
            if("YES".equals(farmerGroup.state)) {
                data.put("sub_farmer_clone", "YES");
            }else{
                data.put("sub_farmer_clone", "NO");
            }
            farmerMapsAll.add(data);
            farmerMapsFiltered.add(data);
        }
        showFarmerList(farmerMapsAll, farmerChildrenAll);
    }

    /**
     * Turns grouped filter entries into dialog rows, one section per map key, for both the tag and
     * the variety loaders. from ("tags" or anything else) picks which filtered lists get the rows
     * and which dialog title and hint are used.
     */
    public static void buildTagList(GalnoRelActivity galnoRelActivity, String from, LinkedHashMap<String, List<PlotEntry>> listMap) {
        galnoRelActivity.tagGroups.clear();
        galnoRelActivity.tagMaps = new ArrayList<>();
        galnoRelActivity.tagChildrenAll = new ArrayList<>();
        galnoRelActivity.tagMapsAll = new ArrayList<>();
        galnoRelActivity.tagChildrenFiltered = new ArrayList<>();
        galnoRelActivity.varietyMapsAll = new ArrayList<>();
        galnoRelActivity.varietyChildrenFiltered = new ArrayList<>();
        for (Map.Entry<String, List<PlotEntry>> plotVariety : listMap.entrySet()) {
            SectionGroup afterSectionGroup = new SectionGroup();
            afterSectionGroup.sectionName = plotVariety.getKey();
            galnoRelActivity.tagEntries = new ArrayList<>();
            for (PlotEntry plot : plotVariety.getValue()) {

                // Set again for each entry, so a section's current flag ends up as the result for
                // its last entry compared with the launching cropTypeId.
                if (galnoRelActivity.cropTypeId == Integer.valueOf(plot.plotId)) {
                    afterSectionGroup.sectionState = "YES";
                } else {
                    afterSectionGroup.sectionState = "NO";
                }

                // With no stored crop selection, plotStatus keeps its loaded value. Otherwise an
                // entry is ticked exactly when its id is in selectedCropIds.
                if (GalnoRelStore.selectedCropIds.size() > 0) {
                    if (GalnoRelStore.selectedCropIds.contains(plot.plotId)) {
                        plot.plotStatus = "YES";
                    } else {
                        plot.plotStatus = "NO";
                    }
                }
                galnoRelActivity.tagEntries.add(plot);
            }
            afterSectionGroup.entries = galnoRelActivity.tagEntries;
            galnoRelActivity.tagGroups.add(afterSectionGroup);
        }
        for(SectionGroup sectionGroup : galnoRelActivity.tagGroups){
            int sectionCount = 0;
            ArrayList<HashMap<String, String>> tagsmap = new ArrayList<>();
            for (PlotEntry tag : sectionGroup.entries) {
                HashMap<String, String> tagChildData = new HashMap<>();
                tagChildData.put("tag_type", tag.plotName);
                tagChildData.put("is_checked", tag.plotStatus);
                tagChildData.put("tag_id", String.valueOf(tag.plotId));
                // name_to_root holds plotArea as text ("null" when absent), and it is the field
                // the tag and variety searches match against.
                tagChildData.put("name_to_root", String.valueOf(tag.plotArea));
                if (tag.plotStatus.equalsIgnoreCase("YES")) {
                    sectionCount = sectionCount + 1;
                }
                tagsmap.add(tagChildData);
            }
            // Example: a section with 4 entries and 1 ticked gets "NOT".
            if (sectionCount == sectionGroup.entries.size())
                sectionGroup.sectionStatus = "YES";
            else if (sectionCount == 0) {
                sectionGroup.sectionStatus = "NO";
            } else {
                sectionGroup.sectionStatus = "NOT";
            }
            galnoRelActivity.tagChildrenAll.add(tagsmap);
            if (from.equalsIgnoreCase("tags")) {
                galnoRelActivity.tagChildrenFiltered.add(tagsmap);
            } else {
                galnoRelActivity.varietyChildrenFiltered.add(tagsmap);
            }
            HashMap<String, String> tagMap = new HashMap<>();
            tagMap.put("tag_type", sectionGroup.sectionName);
            tagMap.put("is_checked", sectionGroup.sectionStatus);
            tagMap.put("current_tag", sectionGroup.sectionState);
            galnoRelActivity.tagMaps.add(tagMap);
            if (from.equalsIgnoreCase("tags")) {
                galnoRelActivity.tagMapsAll.add(tagMap);
            } else {
                galnoRelActivity.varietyMapsAll.add(tagMap);
            }
        }
        galnoRelActivity.progressBar.setVisibility(View.GONE);
        if (from.equalsIgnoreCase("tags")) {
            galnoRelActivity.tagFilterActive = true;
            galnoRelActivity.varietyFilterActive = false;
            galnoRelActivity.showFilterDialog(galnoRelActivity.getString(R.string.clone_dialog_filter_tag), from);
        } else if (from.equalsIgnoreCase("variety")){
            // For varieties the variety lists alias the lists just built, so onClose and an empty
            // search bring this list back.
            galnoRelActivity.varietyMaps = galnoRelActivity.tagMaps;
            galnoRelActivity.varietyChildrenAll = galnoRelActivity.tagChildrenAll;
            galnoRelActivity.varietyFilterActive = true;
            galnoRelActivity.tagFilterActive = false;
            galnoRelActivity.showFilterDialog(galnoRelActivity.getString(R.string.clone_dialog_filter_variety), from);
        }
        // Must run after showFilterDialog, because tagListView and tagNotFoundText are taken from
        // the dialog that call creates.
        galnoRelActivity.showTagList(galnoRelActivity.tagMaps, galnoRelActivity.tagChildrenAll);
    }

    /**
     * Loads the tag filter entries for the current date, formatted by DateUtils, and the launching
     * crop types.
     */
    public class TagLoadTask extends AsyncTask<Void, Void, List<PlotEntry>> {

        @Override
        protected List<PlotEntry> doInBackground(Void... voids) {
            return plotRepository.getPlotTagsByFilter(DateUtils.formatCurrentDate(GalnoRelActivity.this), cropTypeIds);
        }

        @Override
        protected void onPostExecute(List<PlotEntry> plotTags) {
            super.onPostExecute(plotTags);
            progressBar.setVisibility(View.GONE);
            if (plotTags != null && plotTags.size() > 0) {
                LinkedHashMap<String, List<PlotEntry>> listMap = groupPlotsByFarmer(GalnoRelActivity.this, plotTags);
                // Stores the groups for loadSelectedFilters; a group with an existing name
                // replaces the earlier one.
                GalnoRelStore.groupsByName.putAll(listMap);
                buildTagList(GalnoRelActivity.this, "tags", listMap);
            } else {
                showToast(R.string.filterTag_label_notFound);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the named variety query with no arguments. Each row becomes a PlotEntry with the crop
     * name as plotName, the crop type id converted to Integer as plotId and its description as
     * plotArea, so grouping is by crop name and the search matches the description.
     */
    public class VarietyLoadTask extends AsyncTask<Void, Void, List<PlotEntry>> {

        @Override
        protected List<PlotEntry> doInBackground(Void... voids) {
            EvvoVikHelper helper = plotRepository;
            List<PlotEntry> plotTags = new ArrayList<>();
            for (FilterPlotVariety plotVariety : new QueryContainer<FilterPlotVariety>().runQuery(GalnoRelActivity.this,
                    "CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_VARIETY", new String[0], FilterPlotVariety.class)) {
                PlotEntry plotEntry = new PlotEntry();
                plotEntry.plotName = plotVariety.cropName;
                plotEntry.plotId = Integer.valueOf(plotVariety.cropTypeId);
                plotEntry.plotArea = plotVariety.cropTypeDesc;
                plotTags.add(plotEntry);
            }
            return plotTags;
        }


        @Override
        protected void onPostExecute(List<PlotEntry> plotTags) {
            super.onPostExecute(plotTags);
            progressBar.setVisibility(View.GONE);
            // There is no empty check here: an empty result opens the dialog with its not-found
            // text through showTagList.
            LinkedHashMap<String, List<PlotEntry>> listMap = groupPlotsByFarmer(GalnoRelActivity.this, plotTags);
            GalnoRelStore.groupsByName.putAll(listMap);
            buildTagList(GalnoRelActivity.this, "variety", listMap);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns ticked tag ids into plot ids before paging. tagType "Farmer tag" and "Plot Tag" use
     * their own queries, and any other value, such as "both", uses the combined filter.
     */
    public class PlotByTagLoadTask extends AsyncTask<Void, Void, List<String>> {

        public List<String> plotIdList = new ArrayList<>();
        public String tagType = null;

        public PlotByTagLoadTask(List<String> plotIdList, String tagType) {
            this.plotIdList = plotIdList;
            this.tagType = tagType;
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            List<String> plotIds;
            if (tagType.equalsIgnoreCase("Farmer tag")) {
                // Cloning passes null in place of crop ids, while other modes pass the launching
                // crop types, matching the unfiltered loads in onCreate.
                if (geoTagCloning) {
                    plotIds = plotRepository.getFarmerTagElnoTorIds(null, plotIdList);
                } else {
                    plotIds = plotRepository.getFarmerTagElnoTorIds(cropTypeIds, plotIdList);
                }
            } else if (tagType.equalsIgnoreCase("Plot Tag")) {
                if (geoTagCloning) {
                    plotIds = plotRepository.getPlotTagElnoTorIds(null, plotIdList);
                } else {
                    plotIds = plotRepository.getPlotTagElnoTorIds(cropTypeIds, plotIdList);
                }
            } else {
                if (geoTagCloning) {
                    plotIds = plotRepository.getElnoTorIdsByTagFilter((List<String >) null, plotIdList);
                } else {
                    plotIds = plotRepository.getElnoTorIdsByTagFilter(cropTypeIds, plotIdList);
                }
            }
            return plotIds;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            progressBar.setVisibility(View.GONE);
            // Pages the same way as PlotLoadTask and passes the tag ids and the launching crop ids
            // to the page queries. An empty id list shows the not-found text.
            if (strings.size() > 0) {
                plotIds = strings;
                plotTotal = plotIds.size();
                pageCount = (int) Math.ceil(plotTotal / (double) 20);
                loadPlotPage(GalnoRelActivity.this, tagType, plotIdList, cropTypeIds);
            } else {
                farmerListCard.setVisibility(View.GONE);
                farmerNotFoundText.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Registering here lets clearSelection cancel this id query in the same way as the
            // other loads.
            plotLoadTask = this;
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes a parent row from tag_type and is_checked only. The filters test it with
     * List.contains, which compares maps by content, so matches from one section that share
     * is_checked collapse into one parent row.
     */
    public static HashMap copyTagType(GalnoRelActivity galnoRelActivity, HashMap<String, String> map) {
        HashMap<String, String> newMap = new HashMap<>();
        newMap.put("tag_type", map.get("tag_type"));
        newMap.put("is_checked", map.get("is_checked"));
        return newMap;
    }

    /**
     * Makes a child row holding tag_type and is_checked; the tag_id and name_to_root values are
     * passed through FormTextUtils.putAndLookup.
     */
    public static HashMap copyTagWithRoot(GalnoRelActivity galnoRelActivity, HashMap<String, String> map) {
        HashMap<String, String> newMap = new HashMap<>();
        newMap.put("tag_type", map.get("tag_type"));
        newMap.put("is_checked", map.get("is_checked"));
        newMap.put("name_to_root", FormTextUtils.putAndLookup(newMap, "tag_id", String.valueOf(map.get("tag_id")), map, "name_to_root"));
        return newMap;
    }

    /**
     * Makes a new adapter over the given lists on each call. It needs tagListView from
     * showFilterDialog, and if either list is empty it shows the not-found text.
     */
    public final void showTagList(ArrayList<HashMap<String, String>> tagMaps, ArrayList<ArrayList<HashMap<String, String>>> tagChildrenAll) {
        if (tagMaps.size() > 0 && tagChildrenAll.size() > 0) {
            tagAdapter = new PlotSelectionAdapter(GalnoRelActivity.this, tagMaps, tagChildrenAll);
            tagListView.setVisibility(View.VISIBLE);
            tagNotFoundText.setVisibility(View.GONE);
            tagListView.setAdapter(tagAdapter);
            tagAdapter.notifyDataSetChanged();
        } else {
            tagListView.setVisibility(View.GONE);
            tagNotFoundText.setVisibility(View.VISIBLE);
        }
    }

    public final void showFarmerList(ArrayList<HashMap<String, String>> farmerMapsAll, ArrayList<ArrayList<HashMap<String, String>>> farmersChildrenAll) {
        // The adapter calls back on each selection change, and the count text is refreshed from
        // GalnoRelStore. The adapter is attached only when both lists have rows.
        adapter = new PlotSelectAdapter(GalnoRelActivity.this, farmerMapsAll, farmersChildrenAll, (FilterSelectionListener) key -> {
            selectedValueText.setText(FormTextUtils.startBuilder("").append(GalnoRelStore.getPlotCount()).toString());
            GalnoRelStore.sortedPlotsByKey.size();
        });
        if (farmerMapsAll.size() > 0 && farmersChildrenAll.size() > 0) {
            farmerListCard.setVisibility(View.VISIBLE);
            farmerNotFoundText.setVisibility(View.GONE);
            farmerListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            farmerListCard.setVisibility(View.GONE);
            farmerNotFoundText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Filter getFilter() {
        // One Filter instance serves farmers, tags and varieties; the two flags decide its mode on
        // each call.
        if(searchFilter == null){
            searchFilter = new PlotSearchFilter();
        }
        return searchFilter;
    }

    public final void showFilterDialog(String dialogLabel, String filterType) {
        // A new dialog is built on each call and cannot be dismissed by back or an outside tap, so
        // only its buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(GalnoRelActivity.this);
        builder.setView(R.layout.dialog_plot_tags);
        builder.setCancelable(false);
        filterDialog = builder.create();
        filterDialog.show();

        // The views are looked up after show(), because AlertDialog sets up the content view from
        // setView when it is shown.
        TextView dialogTitle = filterDialog.findViewById(R.id.dialogTitle);
        dialogTitle.setText(dialogLabel);
        tagListView = filterDialog.findViewById(R.id.tagList);
        tagNotFoundText = filterDialog.findViewById(R.id.filterNotFoundTV);
        SearchView searchViewDialog = filterDialog.findViewById(R.id.searchViewDialog);
        searchViewDialog.setOnQueryTextListener(this);
        searchViewDialog.setOnCloseListener(this);
        EditText searchEditText = filterDialog.findViewById(R.id.tagSearchEditText);

        if (filterType.equalsIgnoreCase("tags")) {
            searchEditText.setHint(R.string.search_tags_hint);
        } else if (filterType.equalsIgnoreCase("variety")) {
            searchEditText.setHint(R.string.search_crops_hint);
        }
        // The dialog's EditText sends its trimmed text through the same filter as the SearchView.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchViewText = FormTextUtils.getTrimmedText(searchEditText);
                GalnoRelActivity.this.getFilter().filter(searchViewText);
            }
        });
        // Clear reloads without filters. isOldTagsSelected turns true when any stored entry's id
        // is missing from selectedTagIds, or for any entry at all when none were applied, and then
        // selectedCropIds is emptied. Example: stored ids 3 and 5 with selectedTagIds ["3"] means
        // 5 sets the flag.
        filterDialog.findViewById(R.id.clearTags).setOnClickListener(v -> {
            filterDialog.dismiss();
            boolean isOldTagsSelected = false;
            for (Map.Entry<String, List<PlotEntry>> mapEntry : GalnoRelStore.groupsByName.entrySet()) {
                List<PlotEntry> plotLandList = mapEntry.getValue();
                for (PlotEntry listArrayEntry : plotLandList) {
                    if (selectedTagIds != null && selectedTagIds.size() > 0) {
                        if (selectedTagIds.contains(String.valueOf(listArrayEntry.plotId))) {
                            continue;
                        }
                    }
                    isOldTagsSelected = true;
                }
            }
            if (isOldTagsSelected) {
                GalnoRelStore.selectedCropIds.clear();
            }
            if (geoTagCloning) {
                loadPlots("none", null, null);
            } else {
                loadPlots("none", null, cropTypeIds);
            }
        });

        // Same reload as clear, but both flags are set true, and with both true performFiltering
        // matches none of its three branches and returns empty results.
        filterDialog.findViewById(R.id.cancelButton).setOnClickListener(v -> {
            tagFilterActive = true;
            varietyFilterActive = true;
            filterDialog.dismiss();
            boolean isOldTagsSelected = false;
            for (Map.Entry<String, List<PlotEntry>> mapEntry : GalnoRelStore.groupsByName.entrySet()) {
                List<PlotEntry> plotLandList = mapEntry.getValue();
                for (PlotEntry listArrayEntry : plotLandList) {
                    if (selectedTagIds != null && selectedTagIds.size() > 0) {
                        if (selectedTagIds.contains(String.valueOf(listArrayEntry.plotId))) {
                            continue;
                        }
                    }
                    isOldTagsSelected = true;
                }
            }
            if (isOldTagsSelected) {
                GalnoRelStore.selectedCropIds.clear();
            }
            if (geoTagCloning) {
                loadPlots("none", null, null);
            } else {
                loadPlots("none", null, cropTypeIds);
            }
        });

        // Applies the ticks now stored in groupsByName through loadSelectedFilters, which picks
        // the query for the ticked combination.
        filterDialog.findViewById(R.id.filterButton).setOnClickListener(v -> {
            tagFilterActive = true;
            varietyFilterActive = true;
            filterDialog.dismiss();
            farmerNotFoundText.setVisibility(View.GONE);
            farmerListCard.setVisibility(View.VISIBLE);
            loadSelectedFilters();
        });
    }

    /**
     * What the farmer list's adapter calls when a farmer's plots are checked or unchecked.
     */
    public interface FilterSelectionListener extends PlotSelectAdapter.SelectionListener {
        void onSelectionChanged(PlotKey farmerInfo);
    }

    /**
     * performFiltering runs on a worker thread and publishResults on the UI thread, as
     * android.widget.Filter does. The displayed lists carry the result from one to the other.
     */
    public class PlotSearchFilter extends Filter{

        public ArrayList<HashMap<String, String>> displayedFarmers = new ArrayList<>();
        public ArrayList<ArrayList<HashMap<String, String>>> displayedFarmerChildren = new ArrayList<>();

        @Override
        public FilterResults performFiltering(CharSequence searchQuery) {
            FilterResults filterResults = new FilterResults();
            if (!tagFilterActive && !varietyFilterActive) {
                if (searchQuery != null && !StringUtils.isEmpty(searchQuery.toString())) {
                    ArrayList<HashMap<String, String>> farmerDetailsMap = new ArrayList<>();
                    ArrayList<ArrayList<HashMap<String, String>>> farmerPlotsList = new ArrayList<>();
                    // Matches a case-insensitive substring of the farmer name or code; for example
                    // "ab" matches a farmer code "AB12".
                    for (int i = 0; i < farmerMapsFiltered.size(); i++) {
                        if ((farmerMapsFiltered.get(i).get("farmer_name").toLowerCase().contains(searchQuery.toString().toLowerCase()))
                                || (farmerMapsFiltered.get(i).get("farmer_code").toLowerCase().contains(searchQuery.toString().toLowerCase()))) {
                            farmerDetailsMap.add(farmerMapsFiltered.get(i));
                            farmerPlotsList.add(farmerChildrenFiltered.get(i));
                        }
                    }
                    // no farmer matched by name or code, so search by plot name
                    if (farmerDetailsMap.size() == 0) {
                        for (ArrayList<HashMap<String, String>> groupPlotsList : farmerChildrenFiltered) {
                            ArrayList<HashMap<String, String>> plotsList = new ArrayList<>();
                            for (HashMap<String, String> plotsItem : groupPlotsList) {
                                if (plotsItem.get("sub_landName").toLowerCase().contains(searchQuery.toString().toLowerCase())) {
                                    // The farmer row is built from the plot row, but
                                    // farmerDetailsMap gets a farmer only for the first matching
                                    // plot, while each farmer with matches adds its own child
                                    // list.
                                    HashMap<String, String> farmerMap = new HashMap<>();
                                    farmerMap.put("farmer_id", plotsItem.get("sub_farmer_id"));
                                    farmerMap.put("farmer_code", plotsItem.get("sub_farmer_code"));
                                    farmerMap.put("farmer_name", plotsItem.get("sub_farmer_name"));
                                    farmerMap.put("is_checked", plotsItem.get("is_checked"));
                                    HashMap<String, String> plotItems = new HashMap<>();
                                    plotItems.put("sub_landName", plotsItem.get("sub_landName"));
                                    plotItems.put("is_checked", plotsItem.get("is_checked"));
                                    // copies each plot value from plotsItem into plotItems
                                    plotItems.put("sub_farmer_total_submitted",
                                            FormTextUtils.putAndLookup(plotItems, "sub_farmer_approval_status_id",
                                            FormTextUtils.putAndLookup(plotItems, "sub_farmer_total_attributes",
                                            FormTextUtils.putAndLookup(plotItems, "sub_farmer_total_filled",
                                            FormTextUtils.putAndLookup(plotItems, "sub_farmer_total_draft",
                                            FormTextUtils.putAndLookup(plotItems, "sub_farmer_clone",
                                            FormTextUtils.putAndLookup(plotItems, "sub_farmer_crop_id",
                                            FormTextUtils.putAndLookup(plotItems, "sub_land_local_id",
                                            FormTextUtils.putAndLookup(plotItems, "sub_farmer_code",
                                            FormTextUtils.putAndLookup(plotItems, "sub_farmer_id",
                                            FormTextUtils.putAndLookup(plotItems, "sub_farmer_name",
                                            FormTextUtils.putAndLookup(plotItems, "farmer_local_id",
                                            FormTextUtils.putAndLookup(plotItems, "farmer_crop_local_id",
                                            String.valueOf(plotsItem.get("farmer_crop_local_id")), plotsItem, "farmer_local_id"),
                                            plotsItem, "sub_farmer_name"), plotsItem, "sub_farmer_id"), plotsItem, "sub_farmer_code"),
                                            plotsItem, "sub_land_local_id"), plotsItem, "sub_farmer_crop_id"), plotsItem,
                                            "sub_farmer_clone"), plotsItem, "sub_farmer_total_draft"), plotsItem,
                                            "sub_farmer_total_filled"), plotsItem, "sub_farmer_total_attributes"), plotsItem,
                                            "sub_farmer_approval_status_id"), plotsItem, "sub_farmer_total_submitted"));

                                    plotItems.put("geo_tag", plotsItem.get("geo_tag"));
                                    plotsList.add(plotItems);
                                    if (farmerDetailsMap.size() == 0) {
                                        farmerDetailsMap.add(farmerMap);
                                    }
                                }
                            }
                            if (plotsList.size() > 0) {
                                farmerPlotsList.add(plotsList);
                            }
                        }
                        // Nothing matched either way, so the count is 0, publishResults shows the
                        // not-found text and the displayed lists fall back to the full ones.
                        if (farmerDetailsMap.size() == 0) {
                            displayedFarmers = farmerMapsAll;
                            displayedFarmerChildren = farmerChildrenAll;
                            filterResults.count = 0;
                            filterResults.values = farmerMapsAll;
                            return filterResults;
                        }
                    }
                    filterResults.count = farmerDetailsMap.size();
                    filterResults.values = farmerDetailsMap;
                    displayedFarmers = farmerDetailsMap;
                    displayedFarmerChildren = farmerPlotsList;
                    return filterResults;
                }
                // A null or empty query falls back to the full lists, and publishResults restores
                // the full list for empty text.
                displayedFarmers = farmerMapsAll;
                displayedFarmerChildren = farmerChildrenAll;
            }else if (varietyFilterActive && !tagFilterActive) {
                if (searchQuery != null && searchQuery.length() > 0) {
                    ArrayList<HashMap<String, String>> filteredPlotTypes = new ArrayList<>();
                    ArrayList<ArrayList<HashMap<String, String>>> filteredPlots = new ArrayList<>();
                    // Variety search matches section names first and falls back to the children's
                    // name_to_root text.
                    for (int i = 0; i < varietyMapsAll.size(); i++) {
                        if ((varietyMapsAll.get(i).get("tag_type").toLowerCase().contains(searchQuery.toString().toLowerCase()))) {
                            filteredPlotTypes.add(varietyMapsAll.get(i));
                            filteredPlots.add(varietyChildrenFiltered.get(i));
                        }
                    }
                    if (filteredPlotTypes.size() == 0) {
                        for (ArrayList<HashMap<String, String>> filteredGroups : varietyChildrenFiltered) {
                            ArrayList<HashMap<String, String>> filteredItems = new ArrayList<>();
                            for (HashMap<String, String> filteredItem : filteredGroups) {
                                if ((filteredItem.get("name_to_root").toLowerCase().contains(searchQuery.toString().toLowerCase()))) {
                                    HashMap<String, String> filteredVariety = copyTagType(GalnoRelActivity.this, filteredItem);
                                    HashMap<String, String> filteredItemPlot = copyTagWithRoot(GalnoRelActivity.this, filteredItem);
                                    filteredItems.add(filteredItemPlot);
                                    if (!filteredPlotTypes.contains(filteredVariety)) {
                                        filteredPlotTypes.add(filteredVariety);
                                    }
                                }
                            }
                            if (filteredItems.size() > 0) {
                                filteredPlots.add(filteredItems);
                            }
                        }
                        if (filteredPlotTypes.size() == 0) {
                            displayedFarmers = varietyMapsAll;
                            displayedFarmerChildren = varietyChildrenFiltered;
                            filterResults.count = 0;
                            filterResults.values = varietyMapsAll;
                            return filterResults;
                        }
                    }
                    filterResults.count = filteredPlotTypes.size();
                    filterResults.values = filteredPlotTypes;
                    displayedFarmers = filteredPlotTypes;
                    displayedFarmerChildren = filteredPlots;
                    return filterResults;
                }
                displayedFarmers = varietyMaps;
                displayedFarmerChildren = varietyChildrenAll;
            } else if (tagFilterActive && !varietyFilterActive) {
                // Tag search matches only the children's name_to_root; filteredTagTypes has only
                // just been created, so the child search always runs.
                if (searchQuery != null && searchQuery.length() > 0) {
                    ArrayList<HashMap<String, String>> filteredTagTypes = new ArrayList<>();
                    ArrayList<ArrayList<HashMap<String, String>>> filteredTags = new ArrayList<>();
                    if (filteredTagTypes.size() == 0) {
                        for (ArrayList<HashMap<String, String>> groupTagsList : tagChildrenFiltered) {
                            ArrayList<HashMap<String, String>> tagsList = new ArrayList<>();
                            for (HashMap<String, String> tagsItem : groupTagsList) {
                                if ((tagsItem.get("name_to_root").toLowerCase().contains(searchQuery.toString().toLowerCase()))) {
                                    HashMap<String, String> filteredTagType = copyTagType(GalnoRelActivity.this, tagsItem);
                                    HashMap<String, String> filteredTagItem = copyTagWithRoot(GalnoRelActivity.this, tagsItem);
                                    tagsList.add(filteredTagItem);
                                    if (!filteredTagTypes.contains(filteredTagType)) {
                                        filteredTagTypes.add(filteredTagType);
                                    }
                                }
                            }
                            if (tagsList.size() > 0) {
                                filteredTags.add(tagsList);
                            }
                        }
                        if (filteredTagTypes.size() == 0) {
                            displayedFarmers = tagMapsAll;
                            displayedFarmerChildren = tagChildrenFiltered;
                            filterResults.count = 0;
                            filterResults.values = tagMapsAll;
                            return filterResults;
                        }
                    }
                    filterResults.count = filteredTagTypes.size();
                    filterResults.values = filteredTagTypes;
                    displayedFarmers = filteredTagTypes;
                    displayedFarmerChildren = filteredTags;
                    return filterResults;
                }
                displayedFarmers = tagMaps;
                displayedFarmerChildren = tagChildrenAll;
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Checks in order: empty text restores the full list of the current mode, a zero count
            // shows that mode's not-found text, and otherwise the displayed lists are shown, or
            // the full lists if either displayed list is empty.
            if (StringUtils.isEmpty(charSequence)) {
                if (!tagFilterActive && !varietyFilterActive) {
                    showFarmerList(farmerMapsAll, farmerChildrenAll);
                } else {
                    // After a variety load tagMaps and the variety lists are the same objects, so
                    // this restores whichever dialog list was built last.
                    showTagList(tagMaps, tagChildrenAll);
                }
            } else if (filterResults.count == 0) {
                if (!tagFilterActive && !varietyFilterActive) {
                    farmerListCard.setVisibility(View.GONE);
                    farmerNotFoundText.setVisibility(View.VISIBLE);
                } else if (tagFilterActive || varietyFilterActive) {
                    tagListView.setVisibility(View.GONE);
                    if (tagFilterActive) {
                        tagNotFoundText.setText(getString(R.string.clone_search_tag_notfound_lbl));
                    }else{
                        tagNotFoundText.setText(getString(R.string.clone_search_variety_notfound_lbl));
                    }
                    tagNotFoundText.setVisibility(View.VISIBLE);
                }
            } else if (!tagFilterActive && !varietyFilterActive) {
                farmerNotFoundText.setVisibility(View.GONE);
                if (displayedFarmers.size() > 0 && displayedFarmerChildren.size() > 0) {
                    showFarmerList(displayedFarmers, displayedFarmerChildren);
                } else {
                    showFarmerList(farmerMapsAll, farmerChildrenAll);
                }
            } else if (tagFilterActive || varietyFilterActive) {
                tagNotFoundText.setVisibility(View.GONE);
                if (displayedFarmers.size() > 0 && displayedFarmerChildren.size() > 0) {
                    showTagList(displayedFarmers, displayedFarmerChildren);
                } else {
                    showTagList(tagMaps, tagChildrenAll);
                }
            }
        }
    }

    /**
     * For each plot in sortedPlotsByKey it writes the device location onto the land, marks the
     * land's farmer crop unsynced and records two transactions. It saves lands, crops and
     * transactions in three batches after the loop.
     */
    public class GeoTagSubmitTask extends AsyncTask<Void, Integer, Void> {
        public GeoTagSubmitTask(LoadFarmersClickListener loadFarmersClickListener) {

        }

        @Override
        protected Void doInBackground(Void... voids) {
            LocalDataRepository localDataRepository = new ContentTransactionStore<>(GalnoRelActivity.this);
            // With a null location, updateLandLocation leaves the land out of landsList, but its
            // farmer crop and transactions are still collected.
            Location myLocation = GalnoRelActivity.this.getCurrentLocation();
            List<Lands> landsList = new ArrayList<>();
            List<FarmerCrops> farmerCropsList = new ArrayList<>();
            List<UserTransactions> avlUserTranList = new ArrayList<>();
            Integer countIndex = 0;
            for (Map.Entry<PlotKey, List<GalnoRelObj>> keyEntry : GalnoRelStore.sortedPlotsByKey.entrySet()) {
                for (GalnoRelObj plot : keyEntry.getValue()) {
                    countIndex = countIndex + 1;
                    Lands updatedLand = GalnoRelActivity.updateLandLocation(GalnoRelActivity.this, plot.landLocalId, myLocation, landsList);
                    // The farmer crop is found through the land's _id, which is stored in the
                    // Land_id column.
                    FarmerCrops farmerCrops = (FarmerCrops) localDataRepository.findFirstBy(FarmerCrops.class, "Land_id", Integer.valueOf(updatedLand.get_id()));
                    farmerCrops.setSynced(false);
                    farmerCropsList.add(farmerCrops);
                    // One builder makes both transactions. Only the name, skipSave and entityType
                    // change between the two builds, so both carry the farmer crop as elnoTor and
                    // its id as referenceId.
                    TransactionBuilder builder = new TransactionBuilder(GalnoRelActivity.this, getCurrentUser());
                    builder.location = myLocation;
                    builder.elnoTor = farmerCrops;
                    builder.referenceId = farmerCrops.get_id();
                    builder.transactionName = getString(R.string.edit_crop_tran);
                    builder.skipSave = false;
                    builder.entityType = "FarmerCrops";
                    UserTransactions updUserTran = builder.buildTransaction();
                    builder.transactionName = getString(R.string.land_geo_tag_tran);
                    builder.skipSave = false;
                    builder.entityType = "Lands";
                    UserTransactions userTranTransaction = builder.buildTransaction();
                    avlUserTranList.add(updUserTran);
                    avlUserTranList.add(userTranTransaction);
                    // Reports the running count, for example 3 after the third plot.
                    publishProgress(countIndex);
                }
            }
            // Nothing is written until every plot has been processed, and then the three lists are
            // saved one after another.
            localDataRepository.saveAll(Lands.class, landsList);
            localDataRepository.saveAll(FarmerCrops.class, farmerCropsList);
            localDataRepository.saveAll(UserTransactions.class, avlUserTranList);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            closeProgress();
            // Confirming stays on the screen and refreshes the count and rows; cancelling closes
            // the activity.
            EvvoVikHelper.showMoreDialog(GalnoRelActivity.this, new EvvoVikHelper.PlotCloneCallback() {
                @Override
                public void onConfirm() {
                    selectedValueText.setText(FormTextUtils.startBuilder("").append(GalnoRelStore.getPlotCount()).toString());
                    buildFarmerList(GalnoRelStore.plotsByKeyAll);
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }, getString(R.string.geoTagSuccessfullySubmittedToPlots), getString(R.string.copyThisGeoTag));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }
    }

    /**
     * Opens a dialog that cannot be dismissed by back or an outside tap, listing confirmPlotsList.
     * Its title is formatted with the current selected count. The adapter gets multiSelect and a
     * PlotCountUpdater holding that title, and the back button closes the dialog through
     * ConfirmDismissListener.
     */
    public static void showPlotConfirmDialog(GalnoRelActivity galnoRelActivity, ArrayList confirmPlotsList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(galnoRelActivity);
        builder.setView(R.layout.dialog_plot_cloning);
        builder.setCancelable(false);
        AlertDialog clonedPlotDialog = builder.create();
        clonedPlotDialog.show();
        TextView dialogTitle = clonedPlotDialog.findViewById(R.id.dialogTitle);
        Resources res = galnoRelActivity.getResources();
        dialogTitle.setText(String.format(res.getString(R.string.clone_plotSelection_lbl),
                GalnoRelStore.getPlotCount()));
        RecyclerView confirmRecyclerView = clonedPlotDialog.findViewById(R.id.plotConfirmRecyclerView);
        TextView backText = clonedPlotDialog.findViewById(R.id.backButton);
        confirmRecyclerView.setHasFixedSize(true);
        confirmRecyclerView.setLayoutManager(new LinearLayoutManager(galnoRelActivity, LinearLayoutManager.VERTICAL, false));
        PlotConfirmAdapter adapter = new PlotConfirmAdapter(confirmPlotsList, galnoRelActivity.multiSelect, new PlotCountUpdater(galnoRelActivity, dialogTitle, res));
        confirmRecyclerView.setAdapter(adapter);
        backText.setOnClickListener(new ConfirmDismissListener(galnoRelActivity, clonedPlotDialog));
    }

    /**
     * Loads the land by local id. With a location it writes latitude and longitude as text (12.5
     * becomes "12.5"), marks it unsynced and adds it to landsList for the batch save. Either way
     * the land is returned, so its _id can be used.
     */
    public static Lands updateLandLocation(GalnoRelActivity galnoRelActivity, int landLocalId, Location myLocation, List<Lands> landsList) {
        Lands landItem = galnoRelActivity.getHelper().getLandsById(landLocalId);
        if (myLocation != null) {
            landItem.setLatitude(String.valueOf(myLocation.getLatitude()));
            landItem.setLongitude(String.valueOf(myLocation.getLongitude()));
            landItem.setSynced(false);
            landsList.add(landItem);
        }
        return landItem;
    }

}
