/*
 * Lists farmers who have supplier-ledger entries, with their balances, and loads the list in two
 * stages on background tasks. reloadList bumps a generation counter and starts FarmerIdsLoadTask,
 * which runs a grouped SQL query for the matching farmer ids and sets totalCount and pageCount. It
 * then hands off to loadNextPage, which starts one FarmerPageLoadTask per page of pageSize ids.
 * Each page task chains to the next. The tasks share offset, currentPage, farmerIds, filterBy,
 * sortBy and searchText with the activity, and each task drops its result if the generation
 * changed after it was created.
 */
package com.lanterel.smartfarm.modules.accounts.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ledger.report.LedgerQueries;
import accounts.ledger.ui.FarmerLedgerAdapter;
import accounts.ledger.ui.FarmerLedgerComparator;
import app.accounts.listeners.FarmerLedgerFilterListener;
import app.accounts.listeners.FarmerLedgerSearchWatcher;
import app.accounts.listeners.FarmerLedgerSortListener;
import app.util.AppUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class FarmerLedgerListActivity extends BaseActivity implements View.OnClickListener, FarmerLedgerAdapter.OnLedgerItemClickListener {

    public EditText searchInput;
    public ImageView cancelSearchIcon;
    public LinearLayout bottomSheetView, searchView, filterMenu;
    /**
     * Static, so it refers to the sheet of the most recently created instance; collapseFilterMenu
     * and animateButton both act on it.
     */
    public static UserLockBottomSheetBehavior sheetBehavior;
    public AdvancedTextView totalFarmersText;
    public ImageView filterIcon, searchIcon, crossIcon;
    public RecyclerView farmerList;
    public FarmerLedgerAdapter adapter;
    public AdvancedTextView applyFilterButton, clearFilterButton;
    public RadioButton filterByAllRadio;
    public RadioGroup showRadioGroup, sortRadioGroup;
    public ProgressBar progressBar;
    public AdvancedTextView emptyView;
    public LedgerQueries dataHelper;
    /**
     * Ids from the latest FarmerIdsLoadTask, in query order; each page is a contiguous slice of
     * this list starting at offset.
     */
    public List<String> farmerIds;
    public String searchText;
    /**
     * currentPage is 1-based, pageCount is the ceiling of totalCount / pageSize, and offset is the
     * index in farmerIds of the next id to be paged.
     */
    public int totalCount, currentPage, pageCount, pageSize = 50, offset;
    /**
     * Compared as exact strings in FarmerIdsLoadTask; a value matching neither balance check
     * leaves the query unfiltered.
     */
    public String filterBy = "FILTERBY_ALL", sortBy = "SORTBY_NAME";
    /**
     * Incremented by each reloadList. Tasks copy it when they are created and ignore their own
     * result once it has moved on, so rows from an older load never land in the list after a newer
     * reload.
     */
    private int loadGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_ledger);
        emptyView = (AdvancedTextView) findViewById(R.id.atvEmptyView);
        progressBar = (ProgressBar) findViewById(R.id.pbLoading);
        searchInput = (EditText) findViewById(R.id.etSearchItem);
        cancelSearchIcon = (ImageView) findViewById(R.id.ivCancelSearch);
        searchView = (LinearLayout) findViewById(R.id.llSearchView);
        filterMenu = (LinearLayout) findViewById(R.id.llFilterMenu);
        bottomSheetView = (LinearLayout) findViewById(R.id.llBottomView);
        // The cast requires the bottom view's layout behavior to be a UserLockBottomSheetBehavior.
        sheetBehavior = (UserLockBottomSheetBehavior) BottomSheetBehavior.from(bottomSheetView);
        totalFarmersText = (AdvancedTextView) findViewById(R.id.atvTotalFarmers);
        filterIcon = (ImageView) findViewById(R.id.ivFilterItem);
        searchIcon = (ImageView) findViewById(R.id.ivSearchItem);
        farmerList = (RecyclerView) findViewById(R.id.rvItems);
        applyFilterButton = (AdvancedTextView) findViewById(R.id.atvApplyFilter);
        clearFilterButton = (AdvancedTextView) findViewById(R.id.atvClearFilter);
        filterByAllRadio = (RadioButton) findViewById(R.id.rbFilterByAll);
        crossIcon = (ImageView) findViewById(R.id.ivCross);
        showRadioGroup = (RadioGroup) findViewById(R.id.radioGroupShow);
        sortRadioGroup = (RadioGroup) findViewById(R.id.radioGroupSortBy);
        showRadioGroup.getCheckedRadioButtonId();
        setToolbar(R.string.accounts_lbl_farmer_ledger);
        cancelSearchIcon.setOnClickListener(this);
        filterIcon.setOnClickListener(this);
        crossIcon.setOnClickListener(this);
        clearFilterButton.setOnClickListener(this);
        applyFilterButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        showRadioGroup.setOnCheckedChangeListener(new FarmerLedgerFilterListener(this));
        sortRadioGroup.setOnCheckedChangeListener(new FarmerLedgerSortListener(this));
        searchInput.addTextChangedListener(new FarmerLedgerSearchWatcher(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        farmerList.setLayoutManager(layoutManager);
        // doctor holds the currency from getHelper and is handed to the adapter.
        String doctor = getHelper().getCurrency();
        adapter = new FarmerLedgerAdapter(this, doctor);
        // Set before any load runs; both task types read dataHelper in doInBackground.
        dataHelper = new LedgerQueries(getHelper(), this);
        farmerList.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the return from FarmerLedgerDetailsActivity, so the list
        // is rebuilt from the database each time the screen becomes visible.
        reloadList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancelSearch:
                // setText also notifies the FarmerLedgerSearchWatcher added in onCreate.
                searchText = "";
                searchInput.setText(searchText);
                searchView.setVisibility(View.GONE);
                filterMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.ivFilterItem:
                emptyView.setVisibility(View.GONE);
                animateButton(this, bottomSheetView, sheetBehavior);
                break;
            case R.id.ivCross:
                collapseFilterMenu();
                searchView.setVisibility(View.GONE);
                break;
            case R.id.ivSearchItem:
                // The search icon toggles: if the filter menu shows, it is swapped for a focused
                // search bar with the keyboard; otherwise the menu comes back.
                if (filterMenu.getVisibility() == View.VISIBLE) {
                    filterMenu.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                    searchInput.requestFocus();
                    showSoftKeyboard();
                } else {
                    filterMenu.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.GONE);
                }
                break;
            case R.id.atvApplyFilter:
                collapseFilterMenu();
                // Rebuilds the list with whatever filterBy and sortBy hold at this moment.
                reloadList();
                break;
            case R.id.atvClearFilter:
                collapseFilterMenu();
                // Checking the all radio notifies the show group's change listener before the
                // reload.
                filterByAllRadio.setChecked(true);
                filterByAllRadio.setChecked(true);
                reloadList();
                break;
        }
    }


    /**
     * First load stage: it fetches every matching farmer id in one query, then starts the paged
     * loading.
     */
    public class FarmerIdsLoadTask extends AsyncTask<Void, Void, List<String>> {
        /**
         * The initializer runs when reloadList constructs the task on the UI thread, after the
         * counter was already incremented.
         */
        private final int generation = loadGeneration;

        @Override
        public List<String> doInBackground(Void... arg0) {
            // filterBy is read once, so both checks below see the same value.
            String filter = filterBy;
            List<String> ids = new ArrayList<>();
            // Farmers with ledger entries and their balance, optionally limited by balance sign
            String query = " select farmerId ,balance,firstname from (select f.farmerId , sum(sl.debitAmount)  - sum(sl.creditAmount) balance ,f.firstName, f.farmerCode, \nsl.Supplier_id from supplierLedger sl\n inner join suppliers s on sl.Supplier_id = s._id and s.active = 1 \n inner join Farmers f on s.farmerId = f.farmerId\n where f.active = 1 and sl.ledgerHeadId is not null  group by sl.Supplier_id  )\n";
            // The where clause attaches to the outer select, so it filters on the computed balance
            // of debits minus credits. For example, debits of 500 and credits of 800 give -300,
            // which is kept only under this filter.
            if (filter.equals("FILTER_BY_NEGATIVE")) {
                query = query + " where balance <0 ";
            }
            if (filter.equals("FILTERBY_POSITIVE")) {
                query = query + " where balance >0 ";
            }
            // Only column 0, farmerId, is collected; balance and firstname are selected but not
            // read here.
            Cursor cursor = dataHelper.mDatabase.rawQuery(query, null);
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
            return ids;
        }

        @Override
        public void onPostExecute(List<String> result) {
            if (generation != loadGeneration) {
                return;
            }
            // Paging restarts from the first id of the new list.
            offset = 0;
            progressBar.setVisibility(View.GONE);
            farmerIds = result;
            totalCount = farmerIds.size();
            // The count of ids shows first; each page result later overwrites it with the
            // adapter's item count.
            totalFarmersText.setText(getString(R.string.lbl_TotalFarmers, NumberFormatUtils.formatDouble(totalCount, getLocale())));
            // For example, 120 ids with pageSize 50 give ceil(2.4) = 3 pages, and 0 ids give 0
            // pages.
            pageCount = (int) Math.ceil(totalCount / (double) pageSize);
            if (totalCount == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
            // With zero ids, pageCount is 0 while currentPage is 1, so loadNextPage returns
            // without starting a page task.
            loadNextPage(FarmerLedgerListActivity.this);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads one page: it copies up to pageSize ids from offset, fetches their ledger rows with the
     * current search text and filter, then appends, re-sorts and chains to the next page.
     */
    public class FarmerPageLoadTask extends AsyncTask<Void, Void, List<FarmerLedgerObj>> {
        private final int generation = loadGeneration;

        @Override
        public List<FarmerLedgerObj> doInBackground(Void... arg0) {
            int start = offset;
            int noOfItems = pageSize;
            // The last page is shorter: with 120 ids and offset 100, noOfItems becomes 20. The
            // loop also advances the shared offset, so the next task starts where this one ended.
            if ((totalCount - start) < pageSize) {
                noOfItems = totalCount - start;
            }
            List<String> pageFarmerIds = new ArrayList<>();
            for (int i = 0; i < noOfItems; i++, offset++) {
                pageFarmerIds.add(farmerIds.get(offset));
            }
            return dataHelper.getFarmerLedgers(searchText, pageFarmerIds, filterBy);
        }

        @Override
        public void onPostExecute(List<FarmerLedgerObj> result) {
            if (generation != loadGeneration) {
                return;
            }
            // An empty or null page with pages still left is skipped straight to the next one, so
            // later pages are still reached.
            if (currentPage < pageCount && (result == null || result.isEmpty())) {
                currentPage++;
                loadNextPage(FarmerLedgerListActivity.this);
            } else {
                // The empty message shows only when nothing is listed yet and this page also
                // returned nothing.
                if (adapter.items.isEmpty()) {
                    if (result == null || result.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                if (result != null && !result.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    adapter.items.addAll(result);
                    // The whole list is re-sorted after each append, so rows from later pages are
                    // placed by sortBy among the earlier rows rather than at the end.
                    Collections.sort(adapter.items, new FarmerLedgerComparator(adapter, sortBy));
                    adapter.notifyDataSetChanged();
                    // Chaining stops once currentPage equals pageCount.
                    if (currentPage < pageCount) {
                        currentPage++;
                        loadNextPage(FarmerLedgerListActivity.this);
                    }
                }
                progressBar.setVisibility(View.GONE);
            }
            // After each page the total shows the rows actually listed, not the id count set by
            // FarmerIdsLoadTask.
            totalFarmersText.setText(getString(R.string.lbl_TotalFarmers, NumberFormatUtils.formatDouble(adapter.getItemCount(), getLocale())));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point for both the ids task and each page task; it stops chaining once currentPage
     * passes pageCount. The new task copies the current generation at creation.
     */
    public static void loadNextPage(FarmerLedgerListActivity activity) {
        if (activity.currentPage > activity.pageCount) {
            return;
        }
        activity.new FarmerPageLoadTask().execute();
    }

    @Override
    public void onItemClick(int position, FarmerLedgerObj ledgerObj) {
        AppUtils.trackEvent(this, getString(R.string.module_accounts),
                getString(R.string.feature_accounts_openFarmerLedgerDetails));
        Intent details = new Intent(this, FarmerLedgerDetailsActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("farmerLedgerObj", ledgerObj);
        details.putExtras(extras);
        startActivity(details);
    }

    public final void collapseFilterMenu() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public final void reloadList() {
        if (adapter != null) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
        currentPage = 1;
        offset = 0;
        // Bumped before the ids task is created, so that task and the page tasks it chains carry
        // the new value, while any task still running from an earlier load discards its result.
        loadGeneration++;
        new FarmerIdsLoadTask().execute();
    }
}
