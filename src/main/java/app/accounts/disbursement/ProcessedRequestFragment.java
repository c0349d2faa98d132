/*
 * Lists the user's processed disbursement requests from the last 30 days, grouped under
 * creation-date headers. It keeps running counts of approved, rejected and disbursed entries, and
 * offers a search box and a status filter in a bottom sheet. Loading runs in two stages.
 * InitialLoadTask fetches a list of creation dates, derives pageCount from it and labels the
 * completed tab with a database count. PageLoadTask then takes those dates ten at a time, queries
 * the matching requests with the current search text and filter, and chains itself until every
 * page is loaded. Search, filter and refresh reset page, offset and counts and clear the adapter;
 * resetPaging also bumps loadGeneration so that page tasks started before the reset discard their
 * results.
 */
package app.accounts.disbursement;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.lanterel.smartfarm.core.entity.obj.ListItem;
import com.lanterel.smartfarm.modules.accounts.DisbursementRequestItemObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import app.ledger.report.DisbursementListItem;
import app.ledger.report.LedgerQueries;
import accounts.ledger.ui.ProcessedRequestAdapter;
import app.forms.TextListItem;
import app.util.AppUtils;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class ProcessedRequestFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 1-based number of the page about to load; loadNextPage starts a task only while it is at
     * most pageCount.
     */
    public int page;
    /**
     * Index into ids of the next date to fetch; advanced inside PageLoadTask.doInBackground as
     * each date is read.
     */
    public int offset;
    public int pageCount;
    /**
     * Incremented by every resetPaging. Each PageLoadTask copies it at construction and drops its
     * result if it has changed meanwhile; it is volatile because doInBackground reads it off the
     * main thread.
     */
    private volatile int loadGeneration;
    public int totalItems;
    public String searchText = "";
    /**
     * Date strings from InitialLoadTask, sliced by offset in PageLoadTask. Search and filter
     * changes reuse this list without fetching it again.
     */
    public List<String> ids;
    public List<DisbursementRequestItemObj> items;
    public UserLockBottomSheetBehavior bottomSheetBehavior;
    public EditText searchEditText;
    public ImageView cancelSearchIcon, searchIcon, filterIcon, crossIcon;
    public RecyclerView processedList;
    public TextView emptyView;
    public View rootView;
    public RadioButton allRadioButton;
    /**
     * Recomputed from each loaded page and shown by updateCountViews; they cover only rows loaded
     * so far under the current search and filter.
     */
    public int disbursedCount, rejectedCount, approvedCount;
    public LinearLayout bottomView, searchView;
    public ConstraintLayout topBar;
    public AdvancedTextView clearFilterView, applyFilterView, disbursedCountView, approvedCountView, rejectedCountView;
    public ProcessedRequestAdapter adapter;
    public TabLayout tabLayout;
    public ProgressBar loadingBar;
    public RadioGroup filterGroup;

    // Newest requests first
    public static int compareByDate(DisbursementRequestItemObj dr1, DisbursementRequestItemObj dr2) {
        // Reversed operands give descending order: when dr2 is later, the result is positive and
        // dr2 sorts ahead of dr1.
        return dr2.getCreatedDate().compareTo(dr1.getCreatedDate());
    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit restarts paging from the first page with the new text. The date list from
            // InitialLoadTask is kept and only the requests are queried again, and resetPaging
            // invalidates any page task still running for the previous text.
            searchText = String.valueOf(editable);
            resetCounts();
            updateCountViews();
            resetPaging();
            adapter.clear();
            loadNextPage();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBaseActivity((BaseActivity) getActivity());
        // Views are bound only when onCreateView produced a root view.
        if (rootView != null) {
            tabLayout = getBaseActivity().findViewById(R.id.tlMyRequestTab);
            topBar = rootView.findViewById(R.id.clTopBar);
            searchIcon = rootView.findViewById(R.id.ivSearchItem);
            filterIcon = rootView.findViewById(R.id.ivFilterItem);
            searchView = rootView.findViewById(R.id.llSearchView);
            searchEditText = rootView.findViewById(R.id.etSearchItem);
            cancelSearchIcon = rootView.findViewById(R.id.ivCancelSearch);
            processedList = rootView.findViewById(R.id.rvProcessedList);
            emptyView = rootView.findViewById(R.id.atvEmptyViewList);
            loadingBar = rootView.findViewById(R.id.loadingPB);
            bottomView = rootView.findViewById(R.id.llBottomView);
            crossIcon = rootView.findViewById(R.id.ivCross);
            // BottomSheetBehavior.from reads the behavior attached to bottomView in the layout,
            // and the cast requires it to be a UserLockBottomSheetBehavior.
            bottomSheetBehavior = (UserLockBottomSheetBehavior) BottomSheetBehavior.from(bottomView);
            filterGroup = rootView.findViewById(R.id.rgFilter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            processedList.setLayoutManager(layoutManager);
            allRadioButton = rootView.findViewById(R.id.rbAll);
            clearFilterView = rootView.findViewById(R.id.atvClearFilter);
            applyFilterView = rootView.findViewById(R.id.atvApplyFilter);
            adapter = new ProcessedRequestAdapter(getBaseActivity());
            processedList.setAdapter(adapter);
            disbursedCountView = rootView.findViewById(R.id.atvDisbursedCount);
            approvedCountView = rootView.findViewById(R.id.atvApprovedCount);
            rejectedCountView = rootView.findViewById(R.id.atvRejectedCount);

        }
        searchEditText.addTextChangedListener(searchWatcher);
        cancelSearchIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        filterIcon.setOnClickListener(this);
        crossIcon.setOnClickListener(this);
        clearFilterView.setOnClickListener(this);
        applyFilterView.setOnClickListener(this);
        // The first load starts only after views and listeners are in place.
        reload();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCross:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_account_processedRequest), getString(R.string.feature_accounts_closeFilter));
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.atvApplyFilter:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_account_processedRequest), getString(R.string.feature_accounts_applyFilter));
                applyFilters();
                break;
            case R.id.atvClearFilter:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_account_processedRequest), getString(R.string.feature_accounts_clearFilter));
                // Clearing selects All and then runs the same path as Apply.
                allRadioButton.setChecked(true);
                applyFilters();
                break;
            case R.id.ivFilterItem:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_account_processedRequest), getString(R.string.feature_accounts_openFilter));
                animateButton(getBaseActivity(), bottomView, bottomSheetBehavior);
                break;
            case R.id.ivCancelSearch:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_account_processedRequest), getString(R.string.feature_accounts_closeSearchMenu));
                topBar.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
                // The watcher is detached while the field is emptied, so setText does not trigger
                // a reset and load of its own; the single reload below then runs with the empty
                // search text.
                searchEditText.removeTextChangedListener(searchWatcher);
                searchEditText.setText("");
                searchText = "";
                searchEditText.addTextChangedListener(searchWatcher);
                resetCounts();
                updateCountViews();
                adapter.clear();
                resetPaging();
                loadNextPage();
                break;
            case R.id.ivSearchItem:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_account_processedRequest), getString(R.string.feature_accounts_openSearchMenu));
                searchView.setVisibility(View.VISIBLE);
                topBar.setVisibility(View.GONE);
                searchEditText.requestFocus();
                getBaseActivity().showSoftKeyboard();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_request_processed, container, false);
        return rootView;
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        reload();
    }

    public final void loadNextPage() {
        // With no dates pageCount is 0, so page 1 fails this check and no task starts.
        if (page <= pageCount) {
            new PageLoadTask().execute();
        }
    }

    public final void reload() {
        resetPaging();
        resetCounts();
        updateCountViews();
        adapter.clear();
        // The start date is 30 days before the current date in the app's zone, formatted for the
        // server and passed to InitialLoadTask as its query.
        Date current = DateUtils.getCurrentDate(getContext());
        Date dateBeforeThirty = DateUtils.addDaysInAppZone(current, -30, getContext());
        String startDate = DateUtils.formatServerDateTime(getContext(), dateBeforeThirty);
        new InitialLoadTask(startDate).execute();
    }

    public final void applyFilters() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        resetPaging();
        resetCounts();
        updateCountViews();
        adapter.clear();
        loadNextPage();
    }

    public final void resetPaging() {
        // Bumping the generation makes any PageLoadTask created before this call ignore its
        // result.
        loadGeneration++;
        offset = 0;
        page = 1;
    }

    public final void resetCounts() {
        disbursedCount = 0;
        rejectedCount = 0;
        approvedCount = 0;
    }

    public final void updateCountViews() {
        approvedCountView.setText(String.valueOf(approvedCount));
        disbursedCountView.setText(String.valueOf(disbursedCount));
        rejectedCountView.setText(String.valueOf(rejectedCount));
    }

    public class InitialLoadTask extends AsyncTask<Void, Void, List<String>> {

        /**
         * Holds the start date from reload, not SQL; onPostExecute declares a local query that
         * shadows this field.
         */
        public String query;
        public ArrayList<String> statuses;

        public InitialLoadTask(String query) {
            statuses = new ArrayList<>();
            this.query = query;
            // The four statuses treated as processed. PageLoadTask's All and default cases use the
            // same set, and the same strings drive the counts.
            statuses.add("approved");
            statuses.add("rejected");
            statuses.add("Disbursed");
            statuses.add("Disburse Fail");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<String> doInBackground(Void... unused) {
            return LedgerQueries.getLastCreatedDates(getContext(), statuses, query);
        }

        @Override
        public void onPostExecute(List<String> result) {
            // Returns before touching any view when the fragment is detached or hidden; in that
            // case the loading bar keeps its state and no page load starts.
            if (!isAdded() || !isVisible()) {
                return;
            }
            loadingBar.setVisibility(View.GONE);
            ids = result;
            // totalItems and pageCount are replaced on every reload; for example, 23 dates give
            // pageCount ceil(2.3) = 3.
            totalItems = result.size();
            // Dates are loaded ten at a time
            pageCount = (int) Math.ceil((double) totalItems / 10.0);
            // The completed count is read on the main thread from the activity's database helper.
            SQLiteDatabase sqLiteDatabase = getBaseActivity().getHelper().getDatabase();
            int completedCount = 0;
            if (!result.isEmpty() && result.size() >= 1) {
                // The first date becomes the upper bound of BETWEEN and the last date the lower
                // bound, so the count is nonzero only when the list runs from latest to earliest.
                // Both are wrapped in single quotes as SQL literals.
                String pendingReason = "'" + result.get(0) + "'";
                String endDate = "'" + result.get(result.size() - 1) + "'";
                // Counts active requests with an active supplier created within that range. Search
                // text and filter are not applied, so the tab shows the same total whatever is
                // selected.
                String query = "select count(dr._id) from disbursementrequest dr\n" +
                        "inner join disbursementRequestStatus drs on dr.statusId =  drs.DisbursementRequestStatusId  INNER JOIN Suppliers S  ON  DR.Supplier_id=S._id  AND S.Active= 1 \n" +
                        "where dr.active =1  AND DATE (DR.CreatedDate) BETWEEN   " + endDate + "  AND " + pendingReason;
                if (statuses != null && !statuses.isEmpty()) {
                    // The statuses become a quoted IN list, for example
                    // ('approved','rejected','Disbursed','Disburse Fail').
                    query = query + " and drs.status in ('" + TextUtils.join("','", statuses) + "')";
                }
                Cursor cursor = sqLiteDatabase.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    completedCount = cursor.getInt(0);
                }
                cursor.close();
            }
            // Tab index 1 of the activity's request tabs shows this count, which stays 0 when
            // there are no dates.
            tabLayout.getTabAt(1).setText(getBaseActivity().getString(R.string.accounts_lbl_myrequest_completed_count, completedCount));

            if (totalItems == 0) {
                emptyView.setVisibility(View.VISIBLE);
                processedList.setVisibility(View.GONE);
                topBar.setVisibility(View.GONE);
                if (items != null && !items.isEmpty()) items = null;
            } else {
                emptyView.setVisibility(View.GONE);
                processedList.setVisibility(View.VISIBLE);
                topBar.setVisibility(View.VISIBLE);
            }
            // Starts the page chain; with pageCount 0 this does nothing.
            loadNextPage();
        }
    }

    public class PageLoadTask extends AsyncTask<Void, Void, List<DisbursementRequestItemObj>> {

        /**
         * Copied from loadGeneration when the task is constructed on the main thread, before any
         * later reset.
         */
        private final int generation = loadGeneration;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<DisbursementRequestItemObj> doInBackground(Void... unused) {
            // A reset between construction and run skips the query entirely.
            if (generation != loadGeneration) {
                return null;
            }
            // Takes at most ten dates starting at offset; with 23 dates the third page takes
            // min(23 - 20, 10) = 3.
            int idCount = Math.min(totalItems - offset, 10);
            List<String> fetched = new ArrayList<>();
            for (int i = 0; i < idCount; i++) {
                fetched.add(ids.get(offset++));
            }
            if (fetched.size() != 0) {
                Context context = getContext();
                String searchFilter = searchText;
                List<String> statuses = new ArrayList<>();
                // The checked radio button picks the status list. Rejected also includes Disburse
                // Fail, and All or an unrecognised selection uses all four statuses.
                switch (filterGroup.getCheckedRadioButtonId()) {
                    case R.id.rbDisbursed:
                        statuses.clear();
                        statuses.add("Disbursed");
                        break;
                    case R.id.rbApproval:
                        statuses.clear();
                        statuses.add("approved");
                        break;
                    case R.id.rbAll:
                        statuses.clear();
                        statuses.add("approved");
                        statuses.add("rejected");
                        statuses.add("Disbursed");
                        statuses.add("Disburse Fail");
                        break;
                    case R.id.rbRejected:
                        statuses.clear();
                        statuses.add("rejected");
                        statuses.add("Disburse Fail");
                        break;
                    default:
                        statuses.clear();
                        statuses.add("approved");
                        statuses.add("rejected");
                        statuses.add("Disbursed");
                        statuses.add("Disburse Fail");
                }
                return LedgerQueries.getDisbursementRequestsByDates(context, fetched, searchFilter, statuses);
            } else {
                // An empty slice only advances page; onPostExecute then receives a null result.
                page++;
                return null;
            }
        }

        @Override
        public void onPostExecute(List<DisbursementRequestItemObj> result) {
            // Stale task: a newer reset has started its own load, so this result is dropped
            // without touching views.
            if (generation != loadGeneration) {
                return;
            }
            if (isAdded() && isVisible()) {
                // An empty page that is not the last skips straight to the next one; the empty
                // view appears only if the adapter shows nothing yet.
                if (page < pageCount && (result == null || result.isEmpty())) {
                    page++;
                    loadNextPage();
                    showEmptyState(ProcessedRequestFragment.this);
                } else {
                    // A list of a single page with no matches shows the empty view directly.
                    if (page == 1 && pageCount == 1 && (result == null || result.isEmpty()))
                        emptyView.setVisibility(View.VISIBLE);

                    if (result == null || result.isEmpty()) {
                        showEmptyState(ProcessedRequestFragment.this);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        processedList.setVisibility(View.VISIBLE);
                        processedList.bringToFront();
                        ProcessedRequestFragment fragment = ProcessedRequestFragment.this;
                        ProcessedRequestAdapter adapter = fragment.adapter;
                        // Sorted newest first so that the LinkedHashMap below keeps headers in
                        // descending order and keeps the rows under each header in that order.
                        Collections.sort(result, ProcessedRequestFragment::compareByDate);
                        ArrayList<ListItem> listItems = new ArrayList<>();
                        String date;
                        // Requests grouped under their formatted creation date, in sorted order
                        Map<String, List<DisbursementRequestItemObj>> groupedRequests = new LinkedHashMap<>();
                        for (DisbursementRequestItemObj disbursementRequest : result) {
                            // Requests without a creation date are grouped under an empty header.
                            if (disbursementRequest.getCreatedDate() != null)
                                date = DateUtils.formatServerDate(fragment.getBaseActivity(), disbursementRequest.getCreatedDate());
                            else
                                date = "";
                            if (groupedRequests.containsKey(date)) {
                                groupedRequests.get(date).add(disbursementRequest);
                            } else {
                                List<DisbursementRequestItemObj> list = new ArrayList<>();
                                list.add(disbursementRequest);
                                groupedRequests.put(date, list);
                            }
                        }
                        for (String sectionDate : groupedRequests.keySet()) {
                            TextListItem separator = new TextListItem();
                            separator.text = sectionDate;
                            listItems.add(separator);
                            for (DisbursementRequestItemObj disbursementRequest : groupedRequests.get(sectionDate)) {
                                DisbursementListItem item = new DisbursementListItem();
                                item.disbursementRequest = disbursementRequest;
                                listItems.add(item);
                                // Disburse Fail counts as rejected; statuses outside the four are
                                // listed but not counted.
                                switch (disbursementRequest.status) {
                                    case "approved":
                                        fragment.approvedCount++;
                                        break;
                                    case "rejected":
                                    case "Disburse Fail":
                                        fragment.rejectedCount++;
                                        break;
                                    case "Disbursed":
                                        fragment.disbursedCount++;
                                        break;
                                }
                            }
                        }
                        // Rows are appended, not replaced. Dates are merged under one header only
                        // within a page, so equal dates on different pages produce separate
                        // headers.
                        adapter.items.addAll(listItems);
                        adapter.notifyDataSetChanged();
                        updateCountViews();
                        // Pages load automatically one after another until page reaches pageCount;
                        // with pageCount 3, pages 1, 2 and 3 load and the chain stops.
                        if (page < pageCount) {
                            page++;
                            loadNextPage();
                        }
                    }
                }
            }
            // Hidden after every result that is not stale, including results ignored because the
            // fragment is not visible.
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the empty view only when the adapter holds no rows, so rows from earlier pages
     * stay on screen after a later empty page.
     */
    public static void showEmptyState(ProcessedRequestFragment fragment) {
        List<ListItem> items = fragment.adapter.items;
        if (items == null || items.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.processedList.setVisibility(View.GONE);
        }
    }

}
