/*
 * Shows ledger entries for seven fixed ledger heads, paged by created date and grouped under
 * display-date headers. Setup binds the views and starts LedgerDatesTask, which fetches the
 * distinct created dates from the last 30 days and computes the page count. LedgerDatesTask then
 * calls loadNextPage, and each LedgerPageTask takes the next ten dates and queries the entries in
 * that range, using the chosen filter and the search text. It appends the grouped rows to the
 * adapter and starts the next page. Search, filter, clear, refresh and a result of 101 call
 * resetPaging, which bumps a generation counter so page tasks already running drop their work. The
 * paging fields are shared with background threads under a lock on the fragment.
 */
package app.accounts.disbursement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.core.entity.obj.ListItem;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ledger.report.InventoryListItem;
import app.ledger.report.LedgerQueries;
import accounts.ledger.ui.ProcessedInventoryAdapter;
import app.forms.TextListItem;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class ProcessedInventoryFragment extends BaseFragment implements
        View.OnClickListener {
    public View rootView;
    public ConstraintLayout topBar;
    public ImageView searchButton, filterButton, cancelSearchButton,
            closeButton;
    public LinearLayout searchView, bottomView;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ProgressBar loadingBar;
    public ProcessedInventoryAdapter adapter;
    public UserLockBottomSheetBehavior bottomSheetBehavior;
    public RadioGroup filterGroup;
    public RadioButton allRadio;
    public AdvancedTextView clearFilterView, applyFilterView;

    /**
     * Read once by each page task when it builds its query, so typing only affects pages started
     * after the change.
     */
    public String searchText = "";
    public LedgerQueries ledgerHeadNames;
    /**
     * Distinct created dates in the order the dates query returned them; page tasks slice this
     * list ten entries at a time.
     */
    public List<String> loadedDates;
    /**
     * pageOffset is the index of the next unread date in loadedDates, currentPage counts pages,
     * itemCount is the size of loadedDates, and pageCount is itemCount divided by ten, rounded up.
     */
    public int pageOffset, currentPage, itemCount, pageCount;
    /**
     * Bumped by each resetPaging; a page task records it when it is created and drops its work if
     * the counter has moved on.
     */
    private int pageGeneration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(
                R.layout.fragment_processed_inventory, container,
                false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before any getBaseActivity call below, including the adapter, the layout
        // manager and the query helper.
        setBaseActivity((BaseActivity) getActivity());

        if (rootView != null) {
            topBar = rootView.findViewById(R.id.clTopBar);
            searchButton = rootView.findViewById(R.id.ivSearchItem);
            filterButton = rootView.findViewById(R.id.ivFilterItem);
            searchView = rootView.findViewById(R.id.llSearchView);
            searchInput = rootView.findViewById(R.id.etSearchItem);
            cancelSearchButton = rootView.findViewById(R.id.ivCancelSearch);
            recyclerView = rootView.findViewById(R.id.rvProcessedList);
            emptyView = rootView.findViewById(R.id.atvEmptyViewList);
            loadingBar = rootView.findViewById(R.id.loadingPB);
            bottomView = rootView.findViewById(R.id.llBottomView);
            closeButton = rootView.findViewById(R.id.ivCross);
            // The cast requires the layout to attach a UserLockBottomSheetBehavior to bottomView;
            // any other behavior makes it throw.
            bottomSheetBehavior = (UserLockBottomSheetBehavior)
                    BottomSheetBehavior.from(bottomView);
            filterGroup = rootView.findViewById(R.id.rgFilter);

            adapter = new ProcessedInventoryAdapter(getBaseActivity());
            LinearLayoutManager linearLayoutManager = new
                    LinearLayoutManager(getBaseActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);

            allRadio = rootView.findViewById(R.id.rbAll);
            clearFilterView = rootView.findViewById(R.id.atvClearFilter);
            applyFilterView = rootView.findViewById(R.id.atvApplyFilter);
        }

        searchInput.addTextChangedListener(searchWatcher);
        cancelSearchButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        clearFilterView.setOnClickListener(this);
        applyFilterView.setOnClickListener(this);

        // Must exist before the dates task starts, because getAllLedgerHeads reads it on the
        // background thread.
        ledgerHeadNames = new LedgerQueries(getBaseActivity()
                .getHelper(), getBaseActivity());

        new LedgerDatesTask().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from request 101 refetches the dates as well as the pages, so
        // itemCount and pageCount are recomputed.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            collapseBottomSheet();
            resetPaging();
            adapter.reset();
            new LedgerDatesTask().execute();
        }
    }

    // Comma separated ids of all ledger heads shown in this list
    public final String getAllLedgerHeads() {
        // Joins the seven ledger head ids with commas and no trailing comma, e.g. ids a to g give
        // "a,b,c,d,e,f,g"; both the dates task and the all filter use this string.
        StringBuilder sb = new StringBuilder();
        sb.append(ledgerHeadNames.getLedgerHeadId(
                R.string.ledger_head_del_cash_supplier_req)).append(",");
        sb.append(ledgerHeadNames.getLedgerHeadId(
                R.string.ledger_head_del_good_supplier_req)).append(",");
        sb.append(ledgerHeadNames.getLedgerHeadId(
                R.string.ledger_head_ret_good_req)).append(",");
        sb.append(ledgerHeadNames.getLedgerHeadId(
                R.string.ledger_head_ret_cash_req)).append(",");
        sb.append(ledgerHeadNames.getLedgerHeadId(
                R.string.ledger_head_deliver_cash_supplier_by_agent)).append(",");
        sb.append(ledgerHeadNames.getLedgerHeadId(
                R.string.ledger_head_deliver_good_supplier_by_agent)).append(",");
        sb.append(ledgerHeadNames.getLedgerHeadId(R.string
                .ledger_head_return_good_agent));
        return sb.toString();
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        collapseBottomSheet();
        // Paging is reset before the adapter is cleared and the dates are refetched, so page tasks
        // still running see a new generation and discard their rows.
        resetPaging();
        adapter.reset();
        new LedgerDatesTask().execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancelSearch:
                topBar.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
                // The watcher is detached while the field is cleared, so setText does not reach
                // afterTextChanged and start a second reload.
                searchInput.removeTextChangedListener(searchWatcher);
                searchInput.setText("");
                searchText = "";
                searchInput.addTextChangedListener(searchWatcher);
                // Cancelling the search reuses the loaded dates and restarts from the first page
                // without refetching them.
                resetPaging();
                adapter.reset();
                loadNextPage();
                break;
            case R.id.ivSearchItem:
                searchView.setVisibility(View.VISIBLE);
                topBar.setVisibility(View.GONE);
                searchInput.requestFocus();
                getBaseActivity().showSoftKeyboard();
                break;
            case R.id.ivFilterItem:
                animateButton(getBaseActivity(), bottomView,
                        bottomSheetBehavior);
                break;
            case R.id.ivCross:
                collapseBottomSheet();
                break;
            case R.id.atvClearFilter:
                // Checking rbAll makes the next page tasks use all seven heads.
                allRadio.setChecked(true);
                collapseBottomSheet();
                resetPaging();
                adapter.reset();
                loadNextPage();
                break;
            case R.id.atvApplyFilter:
                // The checked radio button is read only when a page task runs, so changing the
                // selection has no effect until apply or clear reloads.
                collapseBottomSheet();
                resetPaging();
                adapter.reset();
                loadNextPage();
                break;
        }
    }

    public final void collapseBottomSheet() {
        // Sets the state only when the sheet is not already collapsed.
        if (!(bottomSheetBehavior.getState() == UserLockBottomSheetBehavior
                .STATE_COLLAPSED)) {
            bottomSheetBehavior.setState(UserLockBottomSheetBehavior
                    .STATE_COLLAPSED);
        }
    }

    public TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit restarts paging from the first page; a task begun for the previous text
            // fails the generation check and is dropped.
            searchText = String.valueOf(s);
            resetPaging();
            adapter.reset();
            loadNextPage();
        }
    };

    /**
     * Fetches, on a background thread, the distinct created dates that later drive paging.
     */
    public class LedgerDatesTask extends AsyncTask<Void, Void, List<String>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<String> doInBackground(Void... params) {
            String ledgerHeadIdString = getAllLedgerHeads();
            Date todayDate = DateUtils.getCurrentDate(getContext());
            // The since date is 30 days before today in the app's zone, formatted for the server
            // and wrapped in double quotes as a query argument.
            Date lastMonthDate = DateUtils.addDaysInAppZone(todayDate, -30,
                    getContext());
            String lastMonthDisplayDate = DateUtils.formatServerDateTime(getContext(),
                    lastMonthDate);
            String sinceDate = "\"" + lastMonthDisplayDate + "\"";
            List<String> dates = new ArrayList<>();
            List<InventoryItemObj> inventoryItemObjList = new
                    QueryContainer<InventoryItemObj>()
                    .runQuery(getContext(), "ACCOUNT_GET_USER_LEDGER_CREATED_DATE",
                            new String[] { ledgerHeadIdString, sinceDate },
                            InventoryItemObj.class);
            if (inventoryItemObjList != null) {
                for (InventoryItemObj inventoryItemObj :inventoryItemObjList ) {
                    // Null items and null dates are skipped, and a date already in the list is not
                    // added again, so the first-seen order is kept.
                    if (inventoryItemObj != null && inventoryItemObj
                            .getCreatedDate() != null && !dates.contains
                            (inventoryItemObj.getCreatedDate())) {
                            dates.add(inventoryItemObj.getCreatedDate());
                    }
                }
            }
            return dates;
        }

        @Override
        public void onPostExecute(List<String> result) {

            // Results that arrive after the fragment is detached or hidden are not applied.
            if (isAdded() && isVisible()) {
                loadingBar.setVisibility(View.GONE);
                loadedDates = result;
                itemCount = result.size();
                // For example, 23 dates give ceil(2.3) = 3 pages, and 0 dates give 0 pages.
                pageCount = (int) Math.ceil((double) itemCount / 10.0);
                if (itemCount == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // The top bar is hidden too when there are no dates, which also hides the
                    // search and filter buttons.
                    topBar.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    topBar.setVisibility(View.VISIBLE);
                }
                loadNextPage();
            }
        }
    }


    public final void resetPaging() {
        // Locked on the fragment, the same monitor the page tasks use, so a reset never
        // interleaves with a task taking its slice of dates.
        synchronized (this) {
            pageGeneration++;
            pageOffset = 0;
            currentPage = 1;
        }
    }

    public final void loadNextPage() {
        // Before the first reset currentPage is still 0, so the first call always starts a task
        // even when pageCount is 0; that task finds no dates and only advances currentPage.
        if (currentPage <= pageCount)
            new LedgerPageTask().execute();
    }

    public class LedgerPageTask extends AsyncTask<Void, Void, List<InventoryItemObj>> {

        /**
         * Captured when the task is constructed, which happens inside loadNextPage, before any
         * later reset can change the counter.
         */
        private final int generation = pageGeneration;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<InventoryItemObj> doInBackground(Void... params) {
            int pageSize = 10;
            // For example, itemCount 23 and pageOffset 20 leave 3 dates, so batchSize is 3; once
            // every date has been taken, batchSize is 0.
            int remainingSize = itemCount - pageOffset;
            int batchSize = remainingSize >= pageSize ? pageSize :
                    remainingSize;

            // Take the next page of created dates
            List<String> stringList = new ArrayList<>();
            synchronized (ProcessedInventoryFragment.this) {
                // Checked under the lock before pageOffset moves, so a stale task cannot advance
                // the offset of a newer load.
                if (generation != pageGeneration) {
                    return null;
                }
                for (int i = 0; i < batchSize; i++) {
                    // The offset is advanced inside the lock, so overlapping tasks always take
                    // disjoint slices.
                    stringList.add(loadedDates.get(pageOffset++));
                }
            }
            List<InventoryItemObj> inventoryItemObjList = null;

            if (stringList.size() != 0) {
                Context context = getContext();
                String search = searchText;

                String ledgerHeadIdString;
                // The approval heads (four) and the rejected heads (three) together make up
                // exactly the seven heads of the all list; any unlisted checked id also falls back
                // to all heads.
                switch (filterGroup.getCheckedRadioButtonId()) {
                    default:
                        ledgerHeadIdString = getAllLedgerHeads();
                        break;
                    case R.id.rbAll:
                        ledgerHeadIdString = getAllLedgerHeads();
                        break;
                    case R.id.rbApproval:
                        StringBuilder sb = new StringBuilder();
                        sb.append(ledgerHeadNames.getLedgerHeadId(
                                R.string.ledger_head_del_cash_supplier_req)).append(",");
                        sb.append(ledgerHeadNames.getLedgerHeadId(
                                R.string.ledger_head_del_good_supplier_req)).append(",");
                        sb.append(ledgerHeadNames.getLedgerHeadId(
                                R.string.ledger_head_deliver_cash_supplier_by_agent)).append(",");
                        sb.append(ledgerHeadNames.getLedgerHeadId(R.string.ledger_head_deliver_good_supplier_by_agent));
                        ledgerHeadIdString = sb.toString();
                        break;
                    case R.id.rbRejected:
                        sb = new StringBuilder();
                        sb.append(ledgerHeadNames.getLedgerHeadId(
                                R.string.ledger_head_ret_good_req)).append(",");
                        sb.append(ledgerHeadNames.getLedgerHeadId(
                                R.string.ledger_head_ret_cash_req)).append(",");
                        sb.append(ledgerHeadNames.getLedgerHeadId(R.string.ledger_head_return_good_agent));
                        ledgerHeadIdString = sb.toString();
                        break;
                }

                // Only the two end dates of the slice reach the query, so the page is fetched as a
                // range, and lastDate is passed ahead of firstDate.
                String firstDate = "'" + stringList.get(0) + "'";
                String lastDate = "'" + stringList.get(stringList.size() - 1) + "'";

                // The same search text fills the last three positions.
                String[] queryArgs = {ledgerHeadIdString, lastDate, firstDate, search, search, search};

                inventoryItemObjList = new QueryContainer<InventoryItemObj>()
                        .runQuery(context, "ACCOUNT_GET_USER_LEDGER_BY_LEDGER_HEAD_ID_AND_CREATED_DATES",
                                queryArgs,
                                InventoryItemObj.class);
            } else {
                // An empty slice means every date has been used, so only currentPage advances,
                // which stops loadNextPage once it passes pageCount.
                synchronized (ProcessedInventoryFragment.this) {
                    if (generation == pageGeneration) {
                        currentPage++;
                    }
                }
            }
            return inventoryItemObjList;
        }

        @Override
        public void onPostExecute(List<InventoryItemObj> result) {
            // A result from before a reset is dropped, so rows from an old search or filter never
            // reach the cleared adapter.
            if (generation != pageGeneration) {
                return;
            }
            if (isAdded() && isVisible()) {
                // An empty page with later pages left skips ahead, and the empty view shows only
                // if the adapter still holds no rows.
                if (currentPage < pageCount && (result == null || result
                        .isEmpty())) {
                    currentPage++;
                    loadNextPage();
                    updateEmptyView(ProcessedInventoryFragment.this);
                } else {
                    // A single page that returned nothing shows the empty view directly.
                    if (currentPage == 1 && pageCount == 1 &&
                            (result == null || result.isEmpty())) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (result != null && !result.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.bringToFront();
                        // Items are sorted newest first within this page before grouping, because
                        // the order of groups and rows comes from this order.
                        Collections.sort(result,
                                new InventoryDateComparator(ProcessedInventoryFragment.this));
                        // Group the items by their display date, each group under a date header
                        List<ListItem> listItems = new ArrayList<>();
                        // A LinkedHashMap keeps keys in first-seen order; for example, three items
                        // over two days give header, item, item, header, item, and items with no
                        // date go under an empty header.
                        LinkedHashMap<String, List<InventoryItemObj>> groupedItems =
                                new LinkedHashMap<>();
                        for (InventoryItemObj inventoryItemObj : result) {
                            String date;
                            if (inventoryItemObj.getCreatedDate() != null) {
                                date = DateUtils.toDisplayDateString(
                                        ProcessedInventoryFragment.this.getBaseActivity(),
                                        inventoryItemObj.getCreatedDate());
                            } else {
                                date = "";
                            }
                            if (groupedItems.containsKey(date)) {
                                groupedItems.get(date).add(inventoryItemObj);
                                continue;
                            }
                            List<InventoryItemObj> dateItems = new ArrayList<>();
                            dateItems.add(inventoryItemObj);
                            groupedItems.put(date, dateItems);
                        }
                        for (String date : groupedItems.keySet()) {
                            TextListItem header = new TextListItem();
                            header.text = date;
                            listItems.add(header);
                            for (InventoryItemObj inventoryItemObj : groupedItems.get(date)) {
                                InventoryListItem item = new InventoryListItem();
                                item.inventoryItem = inventoryItemObj;
                                listItems.add(item);
                            }
                        }
                        // Rows are appended, so earlier pages stay above this one.
                        adapter.items.addAll(listItems);
                        // Notify the adapter's observers that the data set changed
                        adapter.notifyDataSetChanged();
                        // The next page starts as soon as this one is shown, so all pages load one
                        // after another without waiting for scrolling.
                        if (currentPage < pageCount) {
                            currentPage++;
                            loadNextPage();
                        }
                    } else {
                        // A null or empty final page defers to updateEmptyView, which changes
                        // nothing if earlier pages already added rows.
                        updateEmptyView(ProcessedInventoryFragment.this);
                    }
                }
            }
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty view and hides the list only when the adapter holds no rows at all;
     * otherwise it does nothing.
     */
    public static void updateEmptyView(ProcessedInventoryFragment processedInventoryFragment) {
        if (processedInventoryFragment.adapter.items == null ||
                processedInventoryFragment.adapter.items.size() == 0) {
            processedInventoryFragment.emptyView.setVisibility(View.VISIBLE);
            processedInventoryFragment.recyclerView.setVisibility(View.GONE);
        }
    }
}
