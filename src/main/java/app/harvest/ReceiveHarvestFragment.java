/*
 * Lists received harvests page by page with header totals, picking a plain list or a batch list
 * from the stored batch configuration. Each reload runs ConfigLoadTask, which sets
 * batchConfigured, installs the matching adapter and starts the first page and the totals; the
 * scroll listener then asks for further pages through the shared offset, loading and allLoaded
 * fields. In batch mode, when the batch list runs short the fragment switches to a quality list
 * appended to the same adapter. Filtering uses a dialog when batches are configured, otherwise a
 * filter screen whose SQL result replaces paging.
 */
package app.harvest;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestFilter;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestListItem;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestTotalData;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.CropLoadTask;
import app.analytics.AnalyticsLogger;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class ReceiveHarvestFragment extends BaseFragment {

    public static final String TAG = ReceiveHarvestFragment.class.getSimpleName();
    public View rootView;
    public AdvancedTextView totalHarvestText;

    public AdvancedTextView totalQuantityText;

    public RecyclerView recyclerView;
    public ReceiveHarvestAdapter listAdapter;
    public ReceiveHarvestListAdapter batchAdapter;
    public ProgressBar progressBar;

    /**
     * One field per task kind; cancelTasks cancels and clears each of them, and starting a new
     * task of a kind overwrites its field.
     */
    public ListLoadTask listTask;
    public BatchListLoadTask batchListTask;
    public QualityListBatchTask qualityListTask;
    public TotalsLoadTask totalsTask;
    public BatchNumbersLoadTask batchNumbersTask;
    public BatchItemsLoadTask batchItemsTask;

    /**
     * Paging state: offset advances by pageSize after every non-empty page, loading is set while a
     * page is in flight, and allLoaded is set once a final empty page arrives.
     */
    public int offset = 0;
    public int pageSize = 10;
    public boolean loading;
    public boolean allLoaded;
    public LinearLayoutManager layoutManager;

    public ReceiveHarvestQueryRepository repository;

    /**
     * Cleared when the editor or filter screen is launched and set again in onResume, so quick
     * repeated taps open only one screen.
     */
    public boolean canOpenEditor = true;

    /**
     * Null until ConfigLoadTask finishes, then true when a batch configuration exists; batchMode
     * becomes true once the batch list is exhausted and paging has moved to the quality list.
     */
    public Boolean batchConfigured;
    public boolean batchMode;
    public boolean subVarietyMasked;

    /**
     * Raw SQL returned by the filter screen under the extra "query"; while it is non-empty,
     * scrolling loads no more pages and results come from BatchNumbersLoadTask instead.
     */
    public String batchQuery;
    public ConfigLoadTask configTask;

    public CheckBox filterCheckBox;
    /**
     * Set by the batch filter dialog; while filterActive is true the batch, quality and totals
     * queries pass the three filter strings through filterArgument.
     */
    public boolean filterActive;
    public String cropFilter;
    public String varietyFilter;
    public ImageView quantityIcon;
    public ImageView totalHarvestIcon;
    public String batchNumberFilter;


    /**
     * Logs an analytics click on every call, then opens the editor for result 10001 only if no
     * screen is already being opened. In batch mode id is passed as a batch number string,
     * otherwise it is parsed as the integer record id, so a non-numeric id throws
     * NumberFormatException here.
     */
    public final void openEditor(String id) {

        Bundle bundle = new Bundle();
        bundle.putString("category", getString(R.string.module_receiveHarvest));
        bundle.putString("label", getString(R.string.feature_openAddReceiveHarvest));
        bundle.putString("action", getString(R.string.action_click));
        AnalyticsLogger.logEvent(getBaseActivity().getApp(), bundle);

        if (canOpenEditor) {
            Intent intent = new Intent(getBaseActivity(), EditReceiveHarvestActivity.class);
            canOpenEditor = false;
            Bundle bundle1 = new Bundle();
            if (batchConfigured) {
                bundle1.putString("ElnoTorHarvests_Batch_Number", id);
            } else {
                bundle1.putInt("ElnoTorHarvests_id", Integer.parseInt(id));
            }

            bundle1.putBoolean("is_sub_variety_masked", subVarietyMasked);
            intent.putExtras(bundle1);
            this.startActivityForResult(intent, 10001);
        }

    }

    public ReceiveHarvestFragment() {
        // Required empty public constructor
    }

    /**
     * Cancels each running task with interruption and nulls its field, so a repeat call, as from
     * onPause then onStop, finds nothing left to cancel; it also hides the spinner and clears
     * loading so a later page load can start.
     */
    public final void cancelTasks() {

        if  (qualityListTask != null && !qualityListTask.isCancelled()) {
            qualityListTask.cancel(true);
            qualityListTask = null;
        }

        if  (listTask != null && !listTask.isCancelled()) {
            listTask.cancel(true);
            listTask = null;
        }

        if  (batchListTask != null && !batchListTask.isCancelled()) {
            batchListTask.cancel(true);
            batchListTask = null;
        }

        if  (totalsTask != null && !totalsTask.isCancelled()) {
            totalsTask.cancel(true);
            totalsTask = null;
        }

        if  (configTask != null && !configTask.isCancelled()) {
            configTask.cancel(true);
            configTask = null;
        }

        if  (batchNumbersTask != null && !batchNumbersTask.isCancelled()) {
            batchNumbersTask.cancel(true);
            batchNumbersTask = null;
        }

        if  (batchItemsTask != null && !batchItemsTask.isCancelled()) {
            batchItemsTask.cancel(true);
            batchItemsTask = null;
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        loading = false;

    }


    /**
     * Drops any filter-screen query and reloads through ConfigLoadTask; allLoaded and batchMode
     * are not reset here but by createBatchAdapter or ListLoadTask.onPreExecute on their paths.
     */
    public void restartLoading() {

        batchQuery = null;
        offset = 0;
        cancelTasks();
        configTask = new ConfigLoadTask();
        configTask.execute();
    }


    /**
     * Full reload that keeps batchQuery: clears the paging flags and batch mode, cancels running
     * tasks and starts ConfigLoadTask, which picks the adapter and the first query.
     */
    public final void resetAndReload() {
        offset = 0;
        loading = false;
        allLoaded = false;
        batchMode = false;
        cancelTasks();
        configTask = new ConfigLoadTask();
        configTask.execute();
    }

    /**
     * Replaces the batch adapter with an empty one and resets paging to the first batch page; item
     * clicks are routed to openEditor.
     */
    public final void createBatchAdapter() {
        batchAdapter = null;
        offset = 0;
        loading = false;
        allLoaded = false;
        batchMode = false;

        ArrayList<ReceiveHarvestListItem> list = new ArrayList<>();
        batchAdapter = new ReceiveHarvestListAdapter(getBaseActivity(), list, subVarietyMasked,
                this::openEditor);
        recyclerView.setAdapter(batchAdapter);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AnalyticsLogger.logScreen(getBaseActivity().getApp(), getString(R.string.module_receiveHarvest), getBaseActivity());

        totalHarvestText = (AdvancedTextView) rootView.findViewById(R.id.total_harvest);
        totalQuantityText = (AdvancedTextView) rootView.findViewById(R.id.total_harvest_quantity);
        quantityIcon = (ImageView) rootView.findViewById(R.id.total_harvest_quantity_iv);
        totalHarvestIcon = (ImageView) rootView.findViewById(R.id.total_harvest_iv);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.harvestListRecyclerView);
        AdvancedTextView noResultTextView = (AdvancedTextView) rootView.findViewById(R.id.atvNoResult);
        filterCheckBox = (CheckBox) rootView.findViewById(R.id.cbFilter);


        // Sub-variety masking is on only when the SubVarietyMasking operation exists and is both
        // active and visible; the flag is passed to both adapters and to the editor.
        UserOperation userOperation = getBaseActivity().getHelper().getUserOperation("SubVarietyMasking");
            if(userOperation != null && userOperation.isActive() && userOperation.isVisible() ) {
                subVarietyMasked = true;
            }
            layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The first load starts before the checkbox listener is attached, so this reload does not
        // pass through the filter logic.
        resetAndReload();
        filterCheckBox.setOnCheckedChangeListener(
                (compoundButton, isCheckedFlag) -> {

                    // Boolean.TRUE.equals treats a still-unknown (null) configuration as not
                    // batch-configured, sending the toggle to the filter-screen branch.
                    if (Boolean.TRUE.equals(batchConfigured)) {
                        if (isCheckedFlag) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
                            builder.setView(R.layout.receive_harvest_filter_dialog);
                            builder.setCancelable(false);
                            AlertDialog dialog = builder.create();
                            dialog.show();

                            // Dialog views are looked up only after show(), when the layout given
                            // to setView has been inflated into the dialog.
                            EditText batchNumberET = (EditText) dialog.findViewById(R.id.batchNumberET);
                            AutoCompleteTextView cropET = (AutoCompleteTextView) dialog.findViewById(R.id.cropET);
                            AutoCompleteTextView cropVarietyET = (AutoCompleteTextView) dialog.findViewById(R.id.cropVarietyNumberET);
                            AdvancedTextView cancelButton = (AdvancedTextView) dialog.findViewById(R.id.cancelButton);
                            AdvancedTextView filterButton = (AdvancedTextView) dialog.findViewById(R.id.filterButton);
                            AdvancedTextView clearButton = (AdvancedTextView) dialog.findViewById(R.id.clear);

                            CropLoadTask cropTask = new CropLoadTask(getBaseActivity(), cropET, "Crop");
                            cropTask.execute();
                            CropLoadTask varietyTask = new CropLoadTask(getBaseActivity(), cropVarietyET, "CropType");
                            varietyTask.execute();

                            clearButton.setOnClickListener(
                                    view -> {

                                        batchNumberET.setText("");
                                        cropET.setText("");
                                        cropVarietyET.setText("");

                                    }
                            );

                            // Applying copies the three fields, marks the filter active and
                            // rebuilds the batch list from the first page; setChecked(true) does
                            // not refire this listener since the box is already checked.
                            filterButton.setOnClickListener(
                                    view -> {

                                        batchNumberFilter = batchNumberET.getEditableText().toString();
                                        cropFilter = cropET.getEditableText().toString();
                                        varietyFilter = cropVarietyET.getEditableText().toString();

                                        filterActive = true;
                                        filterCheckBox.setChecked(true);
                                        createBatchAdapter();
                                        batchListTask = new BatchListLoadTask();
                                        batchListTask.execute();
                                        dialog.dismiss();

                                    }
                            );

                            // Unchecking here fires this listener again with false, which rebuilds
                            // the unfiltered batch list and reloads the totals.
                            cancelButton.setOnClickListener(
                                    view -> {

                                        filterCheckBox.setChecked(false);

                                        dialog.dismiss();

                                    }
                            );

                        } else {

                            // Turning the filter off rebuilds the batch list from the first page;
                            // filterActive is cleared before the task starts so the unfiltered
                            // query is used.
                            createBatchAdapter();

                            filterActive = false;

                            batchListTask = new BatchListLoadTask();
                            batchListTask.execute();

                        }

                    } else {

                        // Without batch configuration the filter is a separate screen for result
                        // 10002, guarded by canOpenEditor just like the editor.
                        if (isCheckedFlag) {

                            if (canOpenEditor) {

                                Intent intent = new Intent(getBaseActivity(), ReceiveHarvestFilter.class);
                                canOpenEditor = false;
                                startActivityForResult(intent, 10002);

                            }

                        } else {

                            // Unchecking clears both the flag and, through restartLoading, the
                            // filter-screen query.
                            filterActive = false;

                            restartLoading();

                        }

                    }

                    // Totals are requested after every toggle, in both branches, reading
                    // filterActive as it stands when the task runs.
                    totalsTask = new TotalsLoadTask();
                    totalsTask.execute();

                    filterCheckBox.setClickable(true);

                }

        );


        // The listener sees paging state only through allLoaded and loading, which the load tasks
        // set and clear.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return allLoaded;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void loadMore() {

                // No further pages are fetched while a filter-screen query is in effect, since
                // those results come from BatchItemsLoadTask in one call. Otherwise the next page
                // comes from the plain list, the batch list, or, after the switch, the quality
                // list.
                if (batchQuery == null || batchQuery.isEmpty()) {

                    if (!batchConfigured) {

                        listTask = new ListLoadTask();
                        listTask.execute();

                    } else {

                        if (!batchMode) {

                            batchListTask = new BatchListLoadTask();
                            batchListTask.execute();

                        } else {

                            qualityListTask = new QualityListBatchTask();
                            qualityListTask.execute();

                        }

                    }

                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 is the editor started by openEditor, 10002 the filter screen started from the
        // checkbox.
        switch (requestCode) {
            case 10001:

                if (resultCode == Activity.RESULT_OK) {
                    // After an edit, a filter-screen query is rerun so the list stays filtered;
                    // otherwise everything reloads from the configuration, and any exception from
                    // the restart is ignored.
                    if (batchQuery != null && !batchQuery.isEmpty()) {

                        batchNumbersTask = new BatchNumbersLoadTask();
                        batchNumbersTask.execute();

                    } else {

                        try {
                            restartLoading();
                        } catch (Exception e) {
                            //do nothing
                        }

                    }
                }

                break;

            case 10002:

                if (resultCode == Activity.RESULT_OK) {

                    // An OK result without data changes nothing; with data the returned SQL
                    // replaces batchQuery and its matching rows are loaded.
                    if (data != null) {
                        batchQuery = data.getStringExtra("query");

                        batchNumbersTask = new BatchNumbersLoadTask();
                        batchNumbersTask.execute();
                    }

                } else {

                    // Unchecking refires the checkbox listener with false, which, without batch
                    // configuration, restarts loading unfiltered.
                    filterCheckBox.setChecked(false);

                }

                break;


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_receive_harvested_farmer_list,null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbReceiveHarvest);
        // The repository is created here, so the load tasks, which read repository.context, must
        // not run before onCreateView.
        repository = new ReceiveHarvestQueryRepository(getActivity());
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelTasks();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Allow the editor or filter screen to be opened again.
        canOpenEditor = true;

    }

    /**
     * Stopping repeats the cancel from onPause; by then the fields cancelled there are already
     * null, so nothing is cancelled twice.
     */
    @Override
    public void onStop() {
        super.onStop();
        cancelTasks();
    }

    /**
     * Each time the fragment becomes visible to the user while attached, the list and totals are
     * reloaded from the configuration; hints arriving before attachment are ignored.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && getBaseActivity() != null && isAdded()) {

            resetAndReload();

        }

    }

    /**
     * Switches a batch list to quality paging: batchMode makes the scroll listener pick
     * QualityListBatchTask, and offset restarts at 0 so the quality list is read from its first
     * row.
     */
    public static void startQualityLoad (ReceiveHarvestFragment ref) {
        ref.batchMode = true;
        ref.offset = 0;
        ref.allLoaded = false;
        ref.qualityListTask = ref.new QualityListBatchTask();
        ref.qualityListTask.execute();
    }

    /**
     * Replaces the plain list adapter with an empty one and rewinds offset; unlike
     * createBatchAdapter it leaves loading, allLoaded and batchMode unchanged.
     */
    public static void createListAdapter(ReceiveHarvestFragment ref) {
        ref.listAdapter = null;
        ref.offset = 0;
        ArrayList<ReceiveHarvestListItem> list = new ArrayList<>();
        ref.listAdapter = new ReceiveHarvestAdapter(ref.getBaseActivity(), list, ref.subVarietyMasked,
                ref::openEditor);
        ref.recyclerView.setAdapter(ref.listAdapter);
    }

    /**
     * Builds one quoted filter argument: a non-empty value is wrapped in % wildcards with each
     * single quote doubled, e.g. a'b becomes '%a''b%'; any other value is only wrapped in single
     * quotes.
     */
    private static String filterArgument(String value) {
        if (value != null && !value.isEmpty()) {
            return "'%" + value.replace("'", "''") + "%'";
        }
        return "'" + value + "'";
    }

    /**
     * Reads the batch configuration off the main thread; its result decides the whole load path.
     */
    public class ConfigLoadTask extends AsyncTask<Void, Void, BatchConfiguration> {

        @Override
        public BatchConfiguration doInBackground(Void... voids) {
            return getBaseActivity().getHelper().getBatchConfiguration();
        }

        @Override
        public void onPostExecute(BatchConfiguration configs) {
            super.onPostExecute(configs);

            progressBar.setVisibility(View.GONE);

            totalsTask = new ReceiveHarvestFragment.TotalsLoadTask();
            totalsTask.execute();

            // A missing configuration means plain mode with the plain adapter and ListLoadTask;
            // any configuration means batch mode with the batch adapter and BatchListLoadTask.
            if (configs == null) {

                batchConfigured = false;

                createListAdapter(ReceiveHarvestFragment.this);

                listTask = new ReceiveHarvestFragment.ListLoadTask();
                listTask.execute();

            } else {

                batchConfigured = true;

                createBatchAdapter();

                batchListTask = new ReceiveHarvestFragment.BatchListLoadTask();
                batchListTask.execute();

            }

            totalHarvestText.setTextColor(getResources().getColor(R.color.trueGreen));

            // Batch mode shows only the count icon, matching TotalsLoadTask, which hides the
            // quantity total for batches.
            if (batchConfigured) {
                quantityIcon.setVisibility(View.GONE);
                totalHarvestIcon.setVisibility(View.VISIBLE);
            } else {
                quantityIcon.setVisibility(View.VISIBLE);
                totalHarvestIcon.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Loads one page of the plain list: pageSize rows starting at offset. With pageSize 10, pages
     * are read at offsets 0, 10, 20 until an empty page sets allLoaded.
     */
    public class ListLoadTask extends AsyncTask<Void, Void, List<ReceiveHarvestListItem>> {

        @Override
        public List<ReceiveHarvestListItem> doInBackground(Void... voids) {

            return new QueryContainer<ReceiveHarvestListItem>()
                    .runQuery(repository.context, "RECEIVE_HARVEST_LIST",
                            new String[]{String.valueOf(pageSize), String.valueOf(offset)}, ReceiveHarvestListItem.class);
        }

        @Override
        public void onPostExecute(List<ReceiveHarvestListItem> list) {
            super.onPostExecute(list);

            progressBar.setVisibility(View.GONE);
            loading = false;

            if (list == null || list.isEmpty()) {

                allLoaded = true;

            } else {

                offset = offset + pageSize;
                listAdapter.addItems(list);

            }

        }

        /**
         * onPreExecute clears allLoaded, so any new plain-list load reopens paging.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);
            loading = true;
            allLoaded = false;

        }
    }

    /**
     * Loads one page of the batch list, through the filtered query while filterActive is set; both
     * queries take pageSize and offset as their last two values.
     */
    public class BatchListLoadTask extends AsyncTask<Void, Void, List<ReceiveHarvestListItem>> {

        @Override
        public List<ReceiveHarvestListItem> doInBackground(Void... voids) {

            if (!filterActive) {
                return new QueryContainer<ReceiveHarvestListItem>()
                        .runQuery(repository.context, "RECEIVE_HARVEST_LIST_BATCH",
                                new String[]{String.valueOf(pageSize), String.valueOf(offset)}, ReceiveHarvestListItem.class);
            } else {
                // Non-empty filters match as '%value%', empty ones as 'value'
                String batchNumberArg = filterArgument(batchNumberFilter);
                String cropArg = filterArgument(cropFilter);
                String varietyArg = filterArgument(varietyFilter);
                return new QueryContainer<ReceiveHarvestListItem>()
                        .runQuery(repository.context, "RECEIVE_HARVEST_LIST_BATCH_FILTER",
                                new String[]{batchNumberArg, cropArg, varietyArg, String.valueOf(pageSize), String.valueOf(offset)},
                                ReceiveHarvestListItem.class);
            }

        }

        @Override
        public void onPostExecute(List<ReceiveHarvestListItem> list) {
            super.onPostExecute(list);

            progressBar.setVisibility(View.GONE);
            loading = false;

            // An empty page ends the batch list and starts the quality list at offset 0.
            if (list == null || list.isEmpty() || list.size() <= 0) {

                startQualityLoad(ReceiveHarvestFragment.this);

            } else {

                offset = offset + pageSize;
                batchAdapter.addItems(list);

                // The switch also happens while the adapter holds fewer than pageSize items: with
                // pageSize 10, a first page of 4 rows moves offset to 10 and, as 4 < 10, starts
                // quality loading at once; a first page of 10 waits for the next scroll.
                if (batchAdapter.getItemCount() < pageSize) {

                    startQualityLoad(ReceiveHarvestFragment.this);

                }

            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);
            loading = true;

        }
    }

    /**
     * Loads one page of the quality list into the same batch adapter, so quality items follow the
     * batch items; it uses the same filter fields and paging fields as BatchListLoadTask.
     */
    public class QualityListBatchTask extends AsyncTask<Void, Void, List<ReceiveHarvestListItem>> {

        @Override
        public List<ReceiveHarvestListItem> doInBackground(Void... voids) {

            // loading is set here rather than in onPreExecute, which for this task only shows the
            // progress bar.
            loading = true;

            if (!filterActive) {
                return new QueryContainer<ReceiveHarvestListItem>()
                        .runQuery(repository.context, "RECEIVE_HARVEST_QUALITY_LIST_BATCH",
                                new String[]{String.valueOf(pageSize), String.valueOf(offset)}, ReceiveHarvestListItem.class);
            } else {
                // Non-empty filters match as '%value%', empty ones as 'value'
                String batchNumberArg = filterArgument(batchNumberFilter);
                String cropArg = filterArgument(cropFilter);
                String varietyArg = filterArgument(varietyFilter);
                return new QueryContainer<ReceiveHarvestListItem>()
                        .runQuery(repository.context, "RECEIVE_HARVEST_QUALITY_LIST_BATCH_FILTER",
                                new String[]{batchNumberArg, cropArg, varietyArg, String.valueOf(pageSize), String.valueOf(offset)},
                                ReceiveHarvestListItem.class);
            }

        }

        @Override
        public void onPostExecute(List<ReceiveHarvestListItem> list) {
            super.onPostExecute(list);

            progressBar.setVisibility(View.GONE);

            loading = false;

            // An empty page ends the whole batch view: allLoaded stops further scroll loads.
            if (list == null || list.isEmpty() || list.size() <= 0) {

                allLoaded = true;

            } else {

                offset = offset + pageSize;
                batchAdapter.addItems(list);

            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Loads the header totals. A null or true batchConfigured selects the batch totals, filtered
     * when filterActive is set; only a false value selects the plain totals.
     */
    public class TotalsLoadTask extends AsyncTask<Void, Void, List<ReceiveHarvestTotalData>> {

        @Override
        public List<ReceiveHarvestTotalData> doInBackground(Void... voids) {

            if (batchConfigured == null || batchConfigured) {

                if (!filterActive) {

                    return new QueryContainer<ReceiveHarvestTotalData>()
                            .runQuery(repository.context, "RECEIVE_HARVEST_BATCH_TOTAL", new String[0],
                                    ReceiveHarvestTotalData.class);
                } else {
                    // Non-empty filters match as '%value%', empty ones as 'value'
                    String batchNumberArg = filterArgument(batchNumberFilter);
                    String cropArg = filterArgument(cropFilter);
                    String varietyArg = filterArgument(varietyFilter);
                    // The filtered totals take each of the three filter arguments twice, in the
                    // same order, so six values are passed.
                    return new QueryContainer<ReceiveHarvestTotalData>()
                            .runQuery(repository.context, "RECEIVE_HARVEST_BATCH_TOTAL_FILTER",
                                    new String[]{batchNumberArg, cropArg, varietyArg, batchNumberArg, cropArg, varietyArg},
                                    ReceiveHarvestTotalData.class);
                }

            } else {

                return new QueryContainer<ReceiveHarvestTotalData>()
                        .runQuery(repository.context, "RECEIVE_HARVEST_TOTAL_DATA", new String[0],
                                ReceiveHarvestTotalData.class);

            }

        }

        @Override
        public void onPostExecute(List<ReceiveHarvestTotalData> list) {
            super.onPostExecute(list);

            // Only the first row is used. A missing count leaves the old text; a missing quantity
            // is shown as a formatted 0.0.
            if (list != null && list.size() > 0 && list.get(0) != null) {

                if (list.get(0).totalCount != null) {
                    totalHarvestText.setText(NumberFormatUtils.formatNumericString(String.valueOf(list.get(0).totalCount), getBaseActivity().getLocale()));
                }

                if(list.get(0).totalHarvestQty != null){
                    totalQuantityText.setText(NumberFormatUtils.formatNumericString(String.valueOf(list.get(0).totalHarvestQty), getBaseActivity().getLocale()));
                }else{
                    totalQuantityText.setText(NumberFormatUtils.formatNumericString(String.valueOf(0.0), getBaseActivity().getLocale()));
                }

                // For batches the quantity line is hidden and the count gets the items label
                // appended, e.g. a count of 12 shows the formatted 12 followed by that label.
                if (batchConfigured) {

                    totalQuantityText.setVisibility(View.GONE);
                    totalHarvestIcon.setVisibility(View.VISIBLE);

                    if (list.get(0).totalCount != null) {
                        totalHarvestText.setTextColor(getResources().getColor(R.color.trueGreen));
                        totalHarvestText.setText(NumberFormatUtils.formatNumericString(String.valueOf(list.get(0).totalCount), getBaseActivity().getLocale()) + " " + getString(R.string.items_lbl));
                    }


                }

            }

        }

    }

    /**
     * Runs the SQL returned by the filter screen and collects column 0 of each row as a string,
     * e.g. 42 becomes "42"; a null batchQuery yields an empty list.
     */
    public class BatchNumbersLoadTask extends AsyncTask<Void, Void, List<String>> {

        @Override
        public List<String> doInBackground(Void... voids) {

            List<String> batchNumbers = new ArrayList<>();

            if (batchQuery != null) {

                // batchQuery is executed as given, with no bind arguments.
                Cursor cursor = getBaseActivity().getHelper().getDatabase().rawQuery(batchQuery, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        batchNumbers.add("" + cursor.getInt(0));
                    }
                    cursor.close();
                }

            }

            return batchNumbers;
        }

        @Override
        public void onPostExecute(List<String> batchNumbers) {
            super.onPostExecute(batchNumbers);

            progressBar.setVisibility(View.GONE);

            if (batchNumbers.size() > 0) {

                // If the fragment was detached meanwhile, nothing more is started.
                if (!isAdded()) {
                    return;
                }

                batchItemsTask = new BatchItemsLoadTask(batchNumbers);
                batchItemsTask.execute();


            } else {

                // No matching rows: both totals are set to 0 and an empty adapter of the current
                // mode replaces the list.
                totalHarvestText.setText("0");
                totalQuantityText.setText("0");

                if (!batchConfigured) {

                    createListAdapter(ReceiveHarvestFragment.this);

                } else {

                    createBatchAdapter();

                }


            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Loads items for the given numbers in a single repository call rather than by page; results
     * are shown only in plain mode, replacing the list adapter.
     */
    public class BatchItemsLoadTask extends AsyncTask<Void, Void, List<ReceiveHarvestListItem>> {

        public List<String> batchNumbers;

        public BatchItemsLoadTask(List<String> batchNumbers) {
            this.batchNumbers = batchNumbers;
        }

        @Override
        public List<ReceiveHarvestListItem> doInBackground(Void... voids) {
            return repository.queryHarvestListWithoutBatch(batchNumbers, 0);
        }

        @Override
        public void onPostExecute(List<ReceiveHarvestListItem> list) {
            super.onPostExecute(list);

            progressBar.setVisibility(View.GONE);

            // In batch mode the loaded list is not displayed.
            if (!batchConfigured) {


                createListAdapter(ReceiveHarvestFragment.this);
                listAdapter.addItems(list);


                // Count and quantity are recomputed locally from the loaded items; null or empty
                // quantities are skipped, e.g. "2.5", "" and "3" give 5.5 with a count of 3.
                double totalQuantity = 0.0;
                for (ReceiveHarvestListItem item : list) {

                    if (item.quantity != null && !item.quantity.isEmpty()) {
                        totalQuantity = totalQuantity + Double.parseDouble(item.quantity);
                    }

                }

                totalHarvestText.setText(NumberFormatUtils.formatNumericString(String.valueOf(list.size()), getBaseActivity().getLocale()));

                totalQuantityText.setText(NumberFormatUtils.formatNumericString(String.valueOf(totalQuantity), getBaseActivity().getLocale()));

            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);

        }
    }


}
