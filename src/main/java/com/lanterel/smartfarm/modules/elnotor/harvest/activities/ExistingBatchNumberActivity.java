/*
 * Lists existing harvest batch numbers from the local database so one can be picked, narrowed by
 * an optional filter. loadBatchNumbers clears the shared list, attaches a new adapter, cancels any
 * running load, and starts one of two background tasks chosen by isGradeWise. One task reads
 * harvest-level rows and the other reads per-quality rows. Each task runs either SQL built from
 * the filter or a named query keyed by qualityId, turns the rows into FilterEntry items, and on
 * the UI thread adds them to batchItems and shows or hides the empty message. The filter callbacks
 * set searchActive, searchText and skuTypeId before they reload.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.QueryContainer;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.elnotor.harvest.FilterCallback;
import app.elnotor.harvest.FilterEntry;
import app.elnotor.adapters.ExistingBatchNumberAdapter;
import app.elnotor.harvest.listeners.FilterClickListener;
import app.harvest.receive.HarvestQueryHelper;

import java.util.ArrayList;
import java.util.List;

public class ExistingBatchNumberActivity extends BaseActivity implements FilterCallback {
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView emptyMessageView;
    public static String getResultKey() {
        return "exiting_batch_number_selected";
    }
    public LinearLayoutManager layoutManager;
    public ExistingBatchNumberAdapter adapter;
    /**
     * The adapter holds this same list, so the clear inside loadBatchNumbers and the appends after
     * a load both show up in the view.
     */
    public List<FilterEntry> batchItems = new ArrayList<>();
    public int offset;
    public int pageSize = 20, skuTypeId;
    public String searchText;
    public boolean searchActive;
    public HarvestQueryHelper queryHelper;
    /**
     * Filled from the "keyId" extra; getInt gives 0 when the key is missing, and 0 means "all
     * qualities" in the grade-wise search.
     */
    public Integer qualityId;
    public boolean isGradeWise;
    public TextView filterView;
    /**
     * Keeps the running load so the next loadBatchNumbers call can cancel it before starting
     * another.
     */
    private AsyncTask<Void, Void, List<FilterEntry>> loadTask;

    @Override
    public void onFilterCancelled(){}
    @Override
    public void onFilterApplied(String batchNumber, int skuTypeId) {
        this.searchActive = true;
        this.searchText = batchNumber;
        this.skuTypeId = skuTypeId;
        loadBatchNumbers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_existing_batch_number);
        hideSoftKeyboard();
        setToolbar(getString(R.string.selectExistingBatchNumber), false);
        emptyMessageView = (TextView) findViewById(R.id.dataNotFoundMessage);
        queryHelper = new HarvestQueryHelper(this);
        recyclerView = (RecyclerView) findViewById(R.id.rvExistingBatchNumberList);
        progressBar = (ProgressBar) findViewById(R.id.pbReceiveHarvest);
        filterView = (TextView) findViewById(R.id.filterExistingBatchNumbers);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()){
            qualityId = bundle.getInt("keyId");
            isGradeWise = bundle.getBoolean("isGradeWise");
        }

        offset = 0;
        // The listener receives this activity as its FilterCallback, so applying, clearing or
        // cancelling the filter comes back to the methods here.
        filterView.setOnClickListener(new FilterClickListener(this));
        loadBatchNumbers();
    }

    @Override
    public void onFilterCleared() {
        this.searchActive = false;
        loadBatchNumbers();
    }

    public final void loadBatchNumbers(){
        // The adapter is given the list before it is cleared; the list is the same object, so the
        // adapter starts out empty.
        adapter = new ExistingBatchNumberAdapter(this, batchItems, new ResultListener(), isGradeWise);
        this.batchItems.clear();

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // cancel(false) lets a running doInBackground finish, but AsyncTask then calls onCancelled
        // instead of onPostExecute, so stale rows are not added to the new list.
        if (loadTask != null) {
            loadTask.cancel(false);
        }
        if (!this.isGradeWise) {
            loadTask = new BatchLoadTask(this).execute();
        }else {
            loadTask = new GradeWiseLoadTask(this).execute();
        }
    }

    /**
     * Loads one entry per harvest row that has a batch number.
     */
    public class BatchLoadTask extends AsyncTask<Void, Void, List<FilterEntry>> {
        public BaseActivity baseActivity;

        public BatchLoadTask(BaseActivity baseActivity) {
            this.baseActivity = baseActivity;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<FilterEntry> doInBackground(Void... voids) {
            List<FilterEntry> batches = new ArrayList<>();
            // A search uses SQL built from the filter fields; otherwise the named query is run
            // with qualityId as its only argument.
            if (ExistingBatchNumberActivity.this.searchActive) {
                DatabaseHelper helper = this.baseActivity.getHelper();
                ContentTransactionStore repository = new ContentTransactionStore<>(helper.context);
                // Left joins keep harvests that have no matching crop, and their crop names then
                // come back null. The trailing space lets more clauses be appended.
                String query = "select fch._id,batchNumber,batchCreationDate,harvestQuantity,cs.CropNameTrn,cs.CropTypeDescTrn,cs.CropName,cs.CropTypeDesc from elnoTorHarvests fch Left join farmerCrops fc on fc._id = fch.ElnoTor_id Left JOIN Crops cs on fc.CropTypeId = cs.CropTypeId where BatchNumber is NOT NULL And BatchNumber != '' ";
                if (searchText != null && !searchText.isEmpty()) {
                    // single quotes are doubled so the search text stays inside the LIKE pattern
                    query = query + " And BatchNumber Like '%" + searchText.replace("'", "''") + "%' ";
                }
                if (skuTypeId > 0) {
                    // For example, skuTypeId 3 appends "And SkuTypeId = '3' ".
                    query = query + " And SkuTypeId = '" + skuTypeId + "' ";
                }
                for (ElnoTorHarvests harvests : (List<ElnoTorHarvests>) repository.findAllBySql(ElnoTorHarvests.class,
                        query + "order by BatchNumber")) {
                    FilterEntry entry = new FilterEntry();
                    // String concatenation turns a missing crop name into the text "null".
                    entry.note = harvests.getCropNameTrn() + " - " + harvests.getCropTypeDesc();
                    entry.label = harvests.getBatchNumber();
                    entry.amount = harvests.getHarvestQuantity();
                    entry.value = harvests.getBatchCreationDate();
                    batches.add(entry);
                }
            } else {
                int qualityIdValue = qualityId;
                for (ElnoTorHarvests harvests : new QueryContainer<ElnoTorHarvests>()
                        .runQuery(queryHelper.activity, "GET_EXISTING_BATCH_NUMBER_FROM_FCH",
                                new String[]{String.valueOf(qualityIdValue)}, ElnoTorHarvests.class)) {
                    FilterEntry entry = new FilterEntry();
                    entry.note = harvests.getCropNameTrn() + " - " + harvests.getCropTypeDesc();
                    entry.label = harvests.getBatchNumber();
                    entry.amount = harvests.getHarvestQuantity();
                    entry.value = harvests.getBatchCreationDate();
                    batches.add(entry);
                }
            }
            return batches;
        }

        @Override
        public void onPostExecute(List<FilterEntry> harvestDetailModels) {
            super.onPostExecute(harvestDetailModels);
            progressBar.setVisibility(View.GONE);

            if (null != harvestDetailModels && harvestDetailModels.size() > 0) {
                // offset grows by a full pageSize for each non-empty result, whatever the row
                // count; for example, 3 rows still move it from 0 to 20.
                offset = offset + pageSize;
                batchItems.addAll(harvestDetailModels);
                adapter.notifyDataSetChanged();
            }
            // The check uses the whole list, not just this batch, so the message appears only when
            // nothing has been loaded at all.
            if (batchItems.isEmpty()) {
                emptyMessageView.setVisibility(View.VISIBLE);
            } else {
                emptyMessageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads one entry per quality row of a harvest, so one harvest can give several batch numbers.
     */
    public class GradeWiseLoadTask extends AsyncTask<Void, Void, List<FilterEntry>> {
        public BaseActivity baseActivity;

        public GradeWiseLoadTask(BaseActivity baseActivity) {
            this.baseActivity = baseActivity;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<FilterEntry> doInBackground(Void... voids) {
            List<FilterEntry> batches = new ArrayList<>();
            if (ExistingBatchNumberActivity.this.searchActive) {
                int qualityIdValue = qualityId;
                DatabaseHelper helper = this.baseActivity.getHelper();
                ContentTransactionStore repository = new ContentTransactionStore<>(helper.context);
                // ActualQuantity is aliased as HarvestQuantity so the quality rows fill the same
                // quantity field as harvest rows. The embedded newlines are ordinary SQL
                // whitespace.
                String query = "select fchq.batchNumber,fchq.BatchCreationDate,fchq.ActualQuantity as HarvestQuantity\n,cs.CropNameTrn,cs.CropTypeDescTrn,cs.CropName,cs.CropTypeDesc,fch._id \nfrom ElnoTorHarvestsQuality fchq left join ElnoTorHarvests fch on \nfchq.ElnoTorHarvest_id = fch._id Left join farmerCrops fc \non fc._id = fch.ElnoTor_id Left JOIN Crops cs on fc.CropTypeId = cs.CropTypeId where fchq.BatchNumber is NOT NULL And fchq.BatchNumber != ''";
                // A qualityId of 0 leaves out the quality condition, so batches of every quality
                // are listed.
                if (qualityIdValue != 0) {
                    query = query + " And fchq.qualityId = " + qualityIdValue + " ";
                }
                if (searchText != null && !searchText.isEmpty()) {
                    // single quotes are doubled so the search text stays inside the LIKE pattern
                    query = query + " And fchq.BatchNumber Like '%" + searchText.replace("'", "''") + "%' ";
                }
                if (skuTypeId > 0) {
                    query = query + " And SkuTypeId = '" + skuTypeId + "' ";
                }
                for (ElnoTorHarvestsQuality quality : (List<ElnoTorHarvestsQuality>) repository.findAllBySql(ElnoTorHarvestsQuality.class,
                        query + "order by fchq.BatchNumber")) {
                    FilterEntry entry = new FilterEntry();
                    entry.note = quality.getCropNameTrn() + " - " + quality.getCropTypeDesc();
                    entry.label = quality.getBatchNumber();
                    entry.amount = quality.getHarvestQuantity();
                    entry.value = quality.getBatchCreationDate();
                    batches.add(entry);
                }
            } else {
                // The unfiltered grade-wise list comes from the named query for quality rows, with
                // qualityId as its only argument.
                int qualityIdValue = qualityId;
                for (ElnoTorHarvestsQuality quality : new QueryContainer<ElnoTorHarvestsQuality>()
                        .runQuery(queryHelper.activity, "GET_EXISTING_BATCH_NUMBER_FROM_FCHQ",
                                new String[]{String.valueOf(qualityIdValue)}, ElnoTorHarvestsQuality.class)) {
                    FilterEntry entry = new FilterEntry();
                    entry.note = quality.getCropNameTrn() + " - " + quality.getCropTypeDesc();
                    entry.label = quality.getBatchNumber();
                    entry.amount = quality.getHarvestQuantity();
                    entry.value = quality.getBatchCreationDate();
                    batches.add(entry);
                }
            }
            return batches;
        }

        @Override
        public void onPostExecute(List<FilterEntry> harvestDetailModels) {
            super.onPostExecute(harvestDetailModels);
            progressBar.setVisibility(View.GONE);


            // This matches the harvest-level task: rows are added to the shared list, and offset
            // grows by pageSize only when rows arrived.
            if (null != harvestDetailModels && harvestDetailModels.size() > 0) {
                offset = offset + pageSize;
                batchItems.addAll(harvestDetailModels);
                adapter.notifyDataSetChanged();
            }
            if (batchItems.isEmpty()) {
                emptyMessageView.setVisibility(View.VISIBLE);
            } else {
                emptyMessageView.setVisibility(View.GONE);
            }
        }
    }

    /** The adapter's listener: a picked batch number is returned to this activity's caller. */
    public class ResultListener implements ExistingBatchNumberAdapter.ExistingBatchListener {
        /**
         * Points to the enclosing activity instance, so adapter callbacks can reach its state.
         */
        public final ExistingBatchNumberActivity activity = ExistingBatchNumberActivity.this;
    }
}
