/*
 * Lists pending disbursement requests in pages of ten, grouped under date headers, with a search
 * box, farmer and request counters, and a tab title that shows the pending count. reloadRequests
 * clears the list and counters and starts PendingIdsTask, which fetches the full list of keys into
 * pendingIds and derives totalCount and totalPages. LoadPageTask then takes up to ten keys
 * starting at loadedCount, queries their rows with the current search text, and appends them
 * grouped by date. After each page it starts the next one until currentPage reaches totalPages.
 * Search edits and closing the search restart this paging, and DeleteRequestTask removes a request
 * locally or through the server and then reloads everything.
 */
package app.accounts.disbursement;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.UsersDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.entity.obj.ListItem;
import com.lanterel.smartfarm.modules.accounts.DisbursementRequestItemObj;
import com.lanterel.smartfarm.modules.accounts.activities.AccountMyRequestActivity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.tabs.TabLayout;

import app.network.ApiClient;
import app.database.ContentTransactionStore;
import app.ledger.report.LedgerQueries;
import app.ledger.report.DisbursementListItem;
import app.forms.TextListItem;
import app.util.DateUtils;
import app.sync.EntitySyncBase;
import app.sync.MasterDataSyncer;
import accounts.ledger.ui.PendingRequestAdapter;
import app.farmer.form.FormTextUtils;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import com.bluelinelabs.logansquare.ParameterizedType;

public class PendingRequestsFragment extends BaseFragment
    implements View.OnClickListener,PendingRequestAdapter.PendingRequestListener{

    public View rootView;

    public RecyclerView requestList;

    public PendingRequestAdapter adapter;

    public ProgressBar progressBar;

    public AdvancedTextView emptyView;
    public EditText searchEdit;
    public ImageView clearSearchButton, searchButton;
    public LinearLayout searchLayout;
    public AdvancedTextView farmerCountView, requestCountView;
    public final String TAG = PendingRequestsFragment.class.getSimpleName();
    /**
     * Passed unchanged to every page query. It is set on each edit and reset to "" when the search
     * bar is closed.
     */
    public String searchQuery = "";
    /**
     * Holds farmer names, not ids, taken from loaded rows. As a set, each name counts once across
     * all pages, and its size is the farmer count shown by updateCounters.
     */
    public Set<String> farmerIds = new HashSet<>();
    /**
     * Receives the name of rows whose farmerName is exactly "UnAssigned", kept apart from
     * farmerIds.
     */
    public Set<String> unassignedFarmerIds = new HashSet<>();
    /**
     * Index into pendingIds of the next key to load. It is advanced once per key taken in
     * LoadPageTask.onPreExecute and reset to 0 by resetSearch.
     */
    public int loadedCount;
    public int totalCount;
    /**
     * A 1-based page counter, reset to 1 by resetSearch. Paging continues only while it is at most
     * totalPages.
     */
    public int currentPage;
    /**
     * Equals ceil(totalCount / 10). For example, 23 keys give 3 pages and 0 keys give 0 pages.
     */
    public int totalPages;
    /**
     * Running total of rows appended across loaded pages, shown by updateCounters.
     */
    public int requestCount = 0;
    public ConstraintLayout topBar;
    public ApiClient networkHelper;
    public List<DisbursementRequestItemObj> cachedItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        rootView =
            inflater.inflate(R.layout.fragment_my_request_pending, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBaseActivity((BaseActivity) getActivity());

        if (rootView != null) {
            requestList = rootView.findViewById(R.id.rvPendingList);
            progressBar = rootView.findViewById(R.id.loadingPB);
            emptyView = rootView.findViewById(R.id.atvEmptyViewList);
            searchEdit = rootView.findViewById(R.id.etSearchItem);
            clearSearchButton = rootView.findViewById(R.id.ivCancelSearch);
            searchLayout = rootView.findViewById(R.id.llSearchView);
            searchButton = rootView.findViewById(R.id.ivSearchItem);
            requestCountView = rootView.findViewById(R.id.atvRequestCount);
            farmerCountView = rootView.findViewById(R.id.atvFarmerCount);
            topBar = rootView.findViewById(R.id.clTopBar);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            requestList.setLayoutManager(layoutManager);
            adapter = new PendingRequestAdapter(getBaseActivity(), this);
            requestList.setAdapter(adapter);
        }
        // The listeners and the network client are set up before reloadRequests, so search and
        // delete can use them once rows appear.
        searchEdit.addTextChangedListener(searchWatcher);
        clearSearchButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        networkHelper = new ApiClient(getBaseActivity());
        reloadRequests();
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        reloadRequests();
    }

    /**
     * Sorts newest first, because o2 is compared against o1. A row with a missing date compares
     * equal to any other row.
     */
    public static int compareByCreatedDate(DisbursementRequestItemObj o1,
        DisbursementRequestItemObj o2) {
        if (o2.getCreatedDate() != null && o1.getCreatedDate() != null) {
            return o2.getCreatedDate().compareTo(o1.getCreatedDate());
        }
        return 0;
    }

    /**
     * The order matters here: the adapter and counters are cleared before the key fetch starts, so
     * the pages it chains into append to an empty list. The tab count below is computed
     * synchronously meanwhile.
     */
    public final void reloadRequests() {
        adapter.clear();
        resetSearch();
        new PendingIdsTask()
            .execute();
        TabLayout tlMyRequest = getBaseActivity().findViewById(R.id.tlMyRequestTab);
        List<String> statuses = new ArrayList<>();
        statuses.add("pending");

        // Adds two counts of active requests whose status is in the list: those of active type-1
        // suppliers joined to active farmers, and those of active type-2 suppliers without a
        // farmer join. The status list ["pending"] is joined into in ('pending').
        Cursor cu = getBaseActivity().getHelper().getDatabase()
            .rawQuery(
                FormTextUtils.startBuilder(
                        "select sum (counter)  from(select count(dr._id) counter from disbursementrequest dr\n"
                            + "inner join disbursementRequestStatus drs on dr.statusId =  drs.DisbursementRequestStatusId \n"
                            + "inner join suppliers s on dr.supplier_Id = s._id and s.active = 1 and s.SupplierTypeId = 1\n"
                            + "inner join farmers f on f.farmerId = s.farmerId and f.active = 1\n"
                            + "where dr.active =1  and drs.status in ('")
                    .append(TextUtils.join("','", statuses))
                    .append("')\n union all\n")
                    .append("\n")
                    .append("select count(dr._id) counter from disbursementrequest dr\n")
                    .append(
                        "inner join disbursementRequestStatus drs on dr.statusId =  drs.DisbursementRequestStatusId \n")
                    .append(
                        "inner join suppliers s on dr.supplier_Id = s._id and s.active = 1 and s.SupplierTypeId = 2\n")
                    .append("where dr.active =1  and drs.status in('")
                    .append(TextUtils.join("','", statuses))
                    .append("'))")
                    .toString(), null);
        // The count stays 0 if the cursor has no row. The cursor is closed before the tab text is
        // set.
        int count = 0;
        if (cu.moveToFirst()) {
            count = cu.getInt(0);
        }
        cu.close();
        tlMyRequest.getTabAt(0)
            .setText(getBaseActivity().getString(R.string.accounts_lbl_myrequest_processed_count,
                count));
    }

    /**
     * Resets paging and counters but does not clear the adapter or pendingIds, so callers clear
     * the adapter themselves before loading again.
     */
    public final void resetSearch() {
        loadedCount = 0;
        currentPage = 1;
        requestCount = 0;
        farmerIds.clear();
        unassignedFarmerIds.clear();
        updateCounters();
    }

    /**
     * Builds the farmer text as "<farmer count> & <unassigned count>" from the two set sizes, and
     * the request text from requestCount.
     */
    public final void updateCounters() {
        int farmerCount = farmerIds.size();
        int unAssignedCount = unassignedFarmerIds.size();
        String farmerCountStr =
            String.format(getContext().getString(R.string.accounts_myrequest_farmer_count),
                farmerCount);
        String unAssignedCountStr =
            String.format(getContext().getString(R.string.accounts_myrequest_unAssigned_count),
                unAssignedCount);
        farmerCountView.setText(FormTextUtils.concatToBuilder(
                FormTextUtils.startBuilder("").append(farmerCountStr).toString(), " & ")
                .append(unAssignedCountStr)
                .toString());
        requestCountView.setText(
            String.format(getString(R.string.accounts_myrequest_request_count), requestCount));
    }

    /**
     * Does nothing once currentPage passes totalPages. With no keys, totalPages is 0 and
     * currentPage is 1, so no page task starts.
     */
    public static void loadNextPage(PendingRequestsFragment fragment) {
        if (fragment.currentPage <= fragment.totalPages) {
            fragment.new LoadPageTask().execute();
        }
    }

    /**
     * Stays null until the first PendingIdsTask completes. Until then totalPages is 0, so no page
     * task reads it.
     */
    public List<String> pendingIds;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivSearchItem:
                // Opening search swaps the top bar for the search row and raises the keyboard on
                // the field.
                searchLayout.setVisibility(View.VISIBLE);
                topBar.setVisibility(View.GONE);
                searchEdit.requestFocus();
                getBaseActivity().showSoftKeyboard();
                break;
            case R.id.ivCancelSearch:
                topBar.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                // The watcher is detached while the field is emptied, so clearing it does not fire
                // afterTextChanged and start a second reload alongside the one below.
                searchEdit.removeTextChangedListener(searchWatcher);
                searchEdit.setText("");
                searchQuery = "";
                searchEdit.addTextChangedListener(searchWatcher);
                resetSearch();
                adapter.clear();

                if (currentPage <= totalPages) {
                    new LoadPageTask().execute();
                }
                break;
        }
    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit restarts paging from the first key with the new text, so earlier pages are
            // cleared rather than filtered.
            searchQuery = String.valueOf(s);
            resetSearch();
            adapter.clear();
            updateEmptyState(PendingRequestsFragment.this);

            loadNextPage(PendingRequestsFragment.this);
        }
    };

    /**
     * Shows the empty view only when the adapter holds no items, then resets paging and counters.
     */
    public static void updateEmptyState(PendingRequestsFragment pendingRequestsFragment) {
        pendingRequestsFragment.showEmptyIfNoItems();
        pendingRequestsFragment.resetSearch();
    }

    private void showEmptyIfNoItems() {
        List<ListItem> items = adapter.items;
        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            requestList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1234 triggers a reload; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && 1234 == requestCode) {
            reloadRequests();
        }
    }

    /**
     * A server id of 0 marks a request that exists only locally, so its row is found by local _id
     * and deleted. Otherwise rows are deleted through the content resolver by
     * DisbursementRequestId, with the server id as the only argument.
     */
    public final void deleteRequest(int localId, int serverId) {
        ContentTransactionStore requestContentStore =
            new ContentTransactionStore<>(getBaseActivity());
        if (serverId == 0) {
            TransactionEntity
                disbursementRequest =
                (TransactionEntity) requestContentStore.findFirstBy(DisbursementRequest.class,
                    "_id", localId);
            requestContentStore.delete2(disbursementRequest);
        } else {
            String[] valuesArr = new String[]{FormTextUtils.concatIntAndString(serverId,
                "")};
            requestContentStore.context.getContentResolver().delete(requestContentStore.getTableUri(
                DisbursementRequest.class), "DisbursementRequestId", valuesArr);
        }
    }

    public class LoadPageTask extends AsyncTask<Void, Void, List<DisbursementRequestItemObj>> {

        /**
         * The keys claimed for this page. They are filled on the main thread before doInBackground
         * reads them.
         */
        private final ArrayList<String> pageIds = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

            // Takes at most ten keys. For example, with totalCount 23 and loadedCount 20,
            // remaining is 3.
            int remaining = totalCount - loadedCount;
            if (remaining >= 10) {
                remaining = 10;
            }

            // each step takes the pending id at loadedCount into pageIds
            for (int i = 0; i < remaining;
                i = FormTextUtils.copyNextItem(pendingIds, loadedCount++, pageIds, i, 1)) {
            }

            // No keys means the list is exhausted, so currentPage is advanced past totalPages to
            // stop further chaining.
            if (pageIds.size() == 0) {
                currentPage++;
            }
        }

        @Override
        public List<DisbursementRequestItemObj> doInBackground(Void... params) {
            // With no keys, the query is skipped and null is returned, which onPostExecute treats
            // like an empty page.
            List<DisbursementRequestItemObj> requests = null;

            if (pageIds.size() != 0) {
                ArrayList<String> statuses = new ArrayList<>();
                statuses.add("pending");
                requests =
                    LedgerQueries.getDisbursementRequestsByDates(getContext(),
                        pageIds, searchQuery, statuses);
            }
            return requests;
        }

        @Override
        public void onPostExecute(List<DisbursementRequestItemObj> result) {
            // Results that arrive after the fragment is detached or hidden are discarded.
            if (!isAdded() || !isVisible()) {
                return;
            }
            List<DisbursementRequestItemObj> loadList = result;

            // An empty page that is not the last one is skipped, and loading moves on to the next
            // page.
            if ((currentPage < totalPages) && (loadList == null || loadList.isEmpty())) {
                currentPage++;
                loadNextPage(PendingRequestsFragment.this);
                showEmptyIfNoItems();
            } else {
                // The empty view is shown when the only page came back empty.
                if (currentPage == 1 && totalPages == 1 && (loadList == null
                    || loadList.isEmpty())) {
                    emptyView.setVisibility(View.VISIBLE);
                }

                if (loadList != null && !loadList.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    requestList.setVisibility(View.VISIBLE);
                    requestList.bringToFront();

                    PendingRequestAdapter loadAdapter = adapter;
                    // Sorting before grouping makes the date headers appear newest first within
                    // the page.
                    Collections.sort(loadList, PendingRequestsFragment::compareByCreatedDate);
                    for (DisbursementRequestItemObj mItem : loadList) {
                        if (mItem != null && mItem.farmerName != null) {
                            if (mItem.farmerName.equals("UnAssigned")) {
                                unassignedFarmerIds.add(mItem.farmerName);
                            } else {
                                farmerIds.add(mItem.farmerName);
                            }
                        }
                    }
                    List<ListItem> listItems = new ArrayList<>();
                    // LinkedHashMap keeps dates in first-seen order, so the sorted order survives.
                    // For example, dates D2, D2, D1 produce header D2, two rows, then header D1,
                    // one row. Rows without a date group under an empty header.
                    Map<String, List<DisbursementRequestItemObj>> dateDataMap =
                        new LinkedHashMap<>();
                    for (DisbursementRequestItemObj requestItemObj : loadList) {
                        String createdDate = "";
                        if (requestItemObj.getCreatedDate() != null) {
                            createdDate = DateUtils.formatServerDate(getBaseActivity(),
                                requestItemObj.getCreatedDate());
                        }
                        if (dateDataMap.containsKey(createdDate)) {
                            dateDataMap.get(createdDate).add(requestItemObj);
                        } else {
                            List<DisbursementRequestItemObj> mDataList = new ArrayList<>();
                            mDataList.add(requestItemObj);
                            dateDataMap.put(createdDate, mDataList);
                        }
                    }

                    for (String date : dateDataMap.keySet()) {
                        TextListItem textListItem = new TextListItem();
                        textListItem.text = date;
                        listItems.add(textListItem);
                        List<DisbursementRequestItemObj> mDataList = dateDataMap.get(date);

                        for (DisbursementRequestItemObj requestItemObj : mDataList) {
                            DisbursementListItem listItem = new DisbursementListItem();
                            listItem.disbursementRequest = requestItemObj;
                            listItems.add(listItem);
                        }
                    }

                    requestCount = requestCount + loadList.size();
                    // Rows are appended to the existing items. A date that spans two pages
                    // therefore gets a header on each page.
                    loadAdapter.items.addAll(listItems);
                    loadAdapter.notifyDataSetChanged();
                    // The next page is chained right after appending, so all pages load in
                    // sequence without any scroll trigger.
                    if (currentPage < totalPages) {
                        currentPage++;
                        loadNextPage(PendingRequestsFragment.this);
                    }
                } else {
                    updateEmptyState(PendingRequestsFragment.this);
                }
            }
            progressBar.setVisibility(View.GONE);
            // The counters are redrawn only when this page added rows.
            if (loadList != null && loadList.size() > 0) {
                updateCounters();
            }
        }
    }

    public class PendingIdsTask extends AsyncTask<Void, Void, List<String>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<String> doInBackground(Void... params) {
            ArrayList<String> statuses = new ArrayList<>();
            statuses.add("pending");
            // Runs the statuses query off the main thread. The returned strings are the keys that
            // LoadPageTask later pages through.
            return LedgerQueries.getPendingCreatedDates(getContext(), statuses);
        }

        @Override
        public void onPostExecute(List<String> result) {
            if (!isAdded() || !isVisible()) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            pendingIds = result;
            totalCount = pendingIds.size();
            // For example, 23 keys give 2.3, which rounds up to 3 pages.
            totalPages = (int) Math.ceil(totalCount / 10.0);
            if (totalCount == 0) {
                emptyView.setVisibility(View.VISIBLE);
                requestList.setVisibility(View.GONE);
                topBar.setVisibility(View.GONE);
                // With nothing pending, the top bar is hidden and any held cached items are
                // dropped.
                if (cachedItems != null && !cachedItems.isEmpty()) {
                    cachedItems = null;
                }
            } else {
                emptyView.setVisibility(View.GONE);
                requestList.setVisibility(View.VISIBLE);
                topBar.setVisibility(View.VISIBLE);
            }
            // Always starts paging. With zero keys, totalPages is 0, so nothing loads.
            loadNextPage(PendingRequestsFragment.this);
        }
    }

    /**
     * success means the request was removed. statusChanged means the server reported it already
     * processed and the local copy was refreshed from the server.
     */
    public class DeleteResult {

        public boolean success;
        public boolean statusChanged;
    }

    public class DeleteRequestTask extends AsyncTask<Void, Void, DeleteResult> {

        public DisbursementRequestItemObj item;
        public int position;

        /**
         * position is the adapter index removed on success or on a status change.
         */
        public DeleteRequestTask(DisbursementRequestItemObj item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getBaseActivity().showProgress(getBaseActivity().getString(R.string.please_wait));
        }

        @Override
        public DeleteResult doInBackground(Void... params) {
            DeleteResult result = new DeleteResult();
            if (item != null) {
                int requestServerId = item.disbursementRequestId;
                // A request that was never synced needs no server call and is deleted locally
                // only.
                if (requestServerId == 0) {
                    deleteRequest(item.localId, requestServerId);
                    result.success = true;
                } else {
                    result = new DeleteResult();
                    String
                        url =
                        String.format(getBaseActivity().getString(
                            R.string.action_deleteDisbursementRequestById), requestServerId);

                    // The anonymous subclass carries DisbursementRequestDTO as the response type
                    // for parsing.
                    ParameterizedType<DisbursementRequestDTO> callback = new ParameterizedType<DisbursementRequestDTO>() {};
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.headers(networkHelper.getHeaders());
                    requestBuilder.url(url);
                    requestBuilder.delete();
                    HashMap<String, Object> responseStatus =
                        networkHelper.executeRequest(requestBuilder.build(), callback, false);
                    if (networkHelper.isSuccess(responseStatus)) {
                        deleteRequest(0, requestServerId);
                        result.success = true;
                    } else if (networkHelper.getErrorCode(responseStatus)
                        .equals("DISBURSEMENT_REQUEST_PROCESSED")) {
                        EntitySyncBase syncer = new MasterDataSyncer(getBaseActivity());
                        String serverUrl = String.format(
                            syncer.context.getString(R.string.action_deleteDisbursementRequestById),
                            requestServerId);
                        boolean success = false;
                        // When offline, nothing is fetched and statusChanged stays false, so the
                        // failure toast is shown.
                        if (syncer.apiClient.isConnected()) {
                            try {
                                HashMap<String, Object> status =
                                    syncer.apiClient.fetch(serverUrl, DisbursementRequestDTO.class,
                                        false);
                                DisbursementRequestDTO disbursementRequestDTO;
                                if (syncer.apiClient.isSuccess(status)
                                    && (disbursementRequestDTO = (DisbursementRequestDTO)
                                    syncer.apiClient.getResponseData(status)) != null) {
                                    ContentTransactionStore<DisbursementRequest>
                                        disbursementRequestStore =
                                        new ContentTransactionStore<>(syncer.context);
                                    DisbursementRequest
                                        disbursementRequest =
                                        (DisbursementRequest) AnalyticsLogger.toEntity(syncer.queryHelper,
                                            disbursementRequestDTO);
                                    disbursementRequestStore.save(disbursementRequest);
                                    UsersDTO processedUser = disbursementRequestDTO.getProcessedUser();
                                    if (processedUser != null) {
                                        syncer.saveWithChildren(Users.class, Arrays.asList(processedUser));
                                    }
                                    success = true;
                                }
                            } catch (SQLException | NullPointerException ignore) {
                            }
                        }
                        result.statusChanged = success;
                    } else if (networkHelper.getErrorCode(responseStatus)
                        .equals("DISBURSEMENT_REQUEST_NOT_FOUND")) {
                        deleteRequest(0, requestServerId);
                        result.success = true;
                    }
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(DeleteResult result) {
            super.onPostExecute(result);
            getBaseActivity().closeProgress();
            // The first two outcomes remove the row at position, and any other outcome only
            // reports failure.
            if (result.success) {
                getBaseActivity().showToast(
                    getBaseActivity().getString(R.string.accounts_disbursement_request_deleted));
                adapter.removeItem(position);
            } else if (!result.success && result.statusChanged) {
                getBaseActivity().showToast(getBaseActivity().getString(
                    R.string.accounts_disbursement_request_deletion_status_changed));
                adapter.removeItem(position);
            } else {
                getBaseActivity().showToast(getBaseActivity().getString(
                    R.string.accounts_disbursement_request_deletion_failed));
            }
            // The list is reloaded whatever the outcome, and the host activity is flagged as
            // having received a result.
            reloadRequests();
            ((AccountMyRequestActivity) getActivity()).resultReceived = true;
        }
    }
}
