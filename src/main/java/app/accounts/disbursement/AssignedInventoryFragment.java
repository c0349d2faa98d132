/*
 * Shows the farmers whose suppliers have undelivered disbursement requests, with summary counts
 * and a list grouped by farmer. LedgerLoadTask runs first. It collects the matching supplier ids,
 * optionally filtered by the search text, and sums cash and goods for them. It then sets up paging
 * and starts FarmerLoadTask. Each FarmerLoadTask fetches the ledger items for one page of supplier
 * ids and appends them to the adapter as farmer header rows, each followed by that farmer's item
 * rows. It then starts the next page itself. The tasks share the fragment's fields: supplierIds,
 * offset, pageNumber, pageCount and the two totals. loadGeneration lets a refresh discard results
 * from tasks that are still running.
 */
package app.accounts.disbursement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.FarmerObj;
import com.lanterel.smartfarm.core.entity.obj.GeneralItemForAssignedInventory;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.livetask.fragment.IndexFastScrollRecyclerView;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.ledger.report.LedgerQueries;
import accounts.ledger.ui.FarmerInventoryAdapter;
import app.util.AppUtils;
import app.util.NumberFormatUtils;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AssignedInventoryFragment extends BaseFragment implements FarmerInventoryAdapter.FarmerActionListener, View.OnClickListener {
    public IndexFastScrollRecyclerView recyclerView;
    public AdvancedTextView emptyView;
    public ProgressBar progressBar;
    public AdvancedTextView farmerCountView;
    public AdvancedTextView cashCountView;
    public AdvancedTextView goodsCountView;
    public FarmerInventoryAdapter adapter;
    public View rootView;
    public double totalCash;
    public double totalGoods;
    /**
     * Paging over supplierIds works like this: offset is the index of the next id to fetch and
     * only advances inside FarmerLoadTask. pageNumber counts from 1. pageCount is set by
     * LedgerLoadTask to ceil(totalCount / pageSize).
     */
    public int pageSize = 10;
    public int pageNumber;
    public int pageCount;
    public LedgerQueries repository;
    public ArrayList<String> supplierIds;
    public int totalCount;
    public int offset;
    public List<InventoryItemObj> items;
    public String searchText = "";
    public AppCompatEditText searchEditText;
    public ImageView searchIcon;
    public ImageView cancelSearchIcon;
    public String currency;
    public boolean searchEnabled = true;
    public ConstraintLayout topBar;
    public LinearLayout searchLayout;
    /**
     * refresh bumps this counter. Each task copies it when it is constructed, and its
     * onPostExecute returns early on a mismatch, so a superseded load never writes to the views or
     * the adapter.
     */
    private int loadGeneration;

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable e) {
            // Every edit, clearing included, stores the text and restarts the whole load. Typing
            // three letters therefore starts three loads, and only the last one reaches the UI.
            searchText = String.valueOf(e);
            refresh();
        }
    };

    public final void refresh() {
        // The counter must be bumped before the new task is constructed, so the new task captures
        // the new value and every task already in flight becomes stale.
        loadGeneration++;
        offset = 0;
        pageNumber = 1;
        // The adapter list is replaced rather than kept, because FarmerLoadTask only ever appends
        // to it.
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
        new LedgerLoadTask().execute();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_assigned_inventory, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        emptyView = rootView.findViewById(R.id.atvEmptyViewList);
        progressBar = rootView.findViewById(R.id.loadingPB);
        recyclerView = rootView.findViewById(R.id.indexRecyclerView);
        farmerCountView = rootView.findViewById(R.id.atvTotalFarmers);
        cashCountView = rootView.findViewById(R.id.atvTotalCash);
        goodsCountView = rootView.findViewById(R.id.atvTotalGoods);
        searchIcon = rootView.findViewById(R.id.ivSearchItem);
        cancelSearchIcon = rootView.findViewById(R.id.ivCancelSearch);
        searchEditText = rootView.findViewById(R.id.etSearchItem);
        searchLayout = rootView.findViewById(R.id.llSearchView);
        topBar = rootView.findViewById(R.id.clTopBar);
        cancelSearchIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchEditText.addTextChangedListener(searchWatcher);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new FarmerInventoryAdapter(getBaseActivity());
        this.adapter.listener = this;
        recyclerView.setAdapter(this.adapter);
        getBaseActivity().initialiseIndexUI(recyclerView);

        // The repository must exist before the first LedgerLoadTask, since doInBackground reads
        // repository.mDatabase. This first load does not go through refresh, so the generation
        // stays at 0.
        repository = new LedgerQueries(getBaseActivity().getHelper(), getBaseActivity());
        currency = getBaseActivity().getHelper().getCurrencyName();
        pageNumber = 1;
        offset = 0;
        new LedgerLoadTask().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes are handled the same way: only RESULT_OK triggers a reload, and any
        // other result or request code is ignored.
        if (requestCode == 14001) {
            if (resultCode == Activity.RESULT_OK) {
                refresh();
            }
        } else if (requestCode == 14002) {
            if (resultCode == Activity.RESULT_OK) {
                refresh();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LedgerLoadTask extends AsyncTask<Void, Void, ArrayList<String>> {
        /**
         * This field initialiser runs when the task is constructed. It captures the generation
         * current at the refresh, onActivityCreated or startFarmerLoad call that created the task.
         */
        private final int generation = loadGeneration;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList<String> doInBackground(Void[] objects) {
            ArrayList<String> supplierIdList = new ArrayList<>();
            /* Suppliers with undelivered disbursements, optionally filtered by farmer name */
            String supplierQuery = "select distinct dr.supplierId\nfrom DisbursementRequest  dr\ninner join userLedger ul on dr.disbursementDetailsId = ul.disbursementDetailsId and ul.active = 1\ninner join Suppliers s on dr.supplierId = s.supplierId and s.active = 1\ninner join farmers f on s.farmerid = f.farmerId and f.active = 1\nwhere dr.deliveryStatusId in(1) and dr.active = 1 ";
            String[] selectionArgs = null;
            // Only a non-empty search adds the first-name filter, and it is a bound argument. For
            // example, searchText "ann" becomes "%ann%" and matches any first name containing it.
            // SQLite LIKE ignores ASCII case.
            if (searchText != null && !searchText.isEmpty()) {
                supplierQuery = supplierQuery + "and f.firstname like ? ";
                selectionArgs = new String[]{"%" + searchText + "%"};
            }
            Cursor supplierCursor = repository.mDatabase.rawQuery(supplierQuery, selectionArgs);
            while (supplierCursor.moveToNext()) {
                supplierIdList.add(supplierCursor.getString(0));
            }
            supplierCursor.close();

            /* Total cash assigned to these suppliers */
            String cashQuery = "select ifNull(sum(ul.creditAmount),0) amount from DisbursementRequest dr\ninner join userLedger ul on dr.disbursementDetailsId = ul.disbursementDetailsId and ul.active = 1\ninner join Suppliers s on dr.supplierId = s.supplierId and s.active = 1\ninner join farmers f on s.farmerid = f.farmerId and f.active = 1\nwhere dr.deliveryStatusId in(1) and dr.active = 1 and dr.disbursementTypeId = 2";
            // The totals are limited to the collected ids through a comma-joined IN list. With no
            // ids they run unfiltered, but onPostExecute then takes the empty branch and never
            // shows them.
            if (!supplierIdList.isEmpty()) {
                cashQuery = cashQuery + " and s.supplierId in  (" + TextUtils.join(",", supplierIdList) + ") ";
            }
            Cursor cashCursor = repository.mDatabase.rawQuery(cashQuery, null);
            // ifNull turns an empty sum into 0, so the query always yields one row. The 0.0
            // fallback covers a cursor with no row.
            double cash = cashCursor.moveToFirst() ? cashCursor.getDouble(0) : 0.0;
            cashCursor.close();
            // The totals are kept in fields because doInBackground returns only the id list;
            // onPostExecute reads them back.
            totalCash = cash;

            /* Total goods quantity assigned to these suppliers */
            String goodsQuery = "select ifnull(sum(ul.quantity),0) quantity from DisbursementRequest dr     inner join userLedger ul on dr.disbursementDetailsId = ul.disbursementDetailsId and ul.active = 1\n    inner join Suppliers s on dr.supplierId = s.supplierId and s.active = 1\n    inner join farmers f on s.farmerid = f.farmerId and f.active = 1\n    where dr.deliveryStatusId in(1) and dr.active = 1  and dr.disbursementTypeId = 1";
            if (!supplierIdList.isEmpty()) {
                goodsQuery = goodsQuery + " and s.supplierId in  (" + TextUtils.join(",", supplierIdList) + ") ";
            }
            Cursor goodsCursor = repository.mDatabase.rawQuery(goodsQuery, null);
            double goods = goodsCursor.moveToFirst() ? goodsCursor.getDouble(0) : 0.0;
            goodsCursor.close();
            totalGoods = goods;
            return supplierIdList;
        }

        @SuppressLint("StringFormatMatches")
        @Override
        public void onPostExecute(ArrayList<String> supplierIdList) {
            if (generation != loadGeneration) {
                return;
            }
            supplierIds = supplierIdList;
            // The summary texts are written whenever ids exist. The page chain starts only while
            // the fragment is added and visible.
            if (!supplierIds.isEmpty()) {
                cashCountView.setText(getBaseActivity().getString(R.string.accounts_assigned_cashCount,
                        NumberFormatUtils.formatDouble(Math.abs(totalCash), getBaseActivity().getLocale()),
                        currency));
                farmerCountView.setText(getBaseActivity().getString(R.string.accounts_assigned_farmerCount,
                        NumberFormatUtils.formatDouble(Math.abs(supplierIds.size()), getBaseActivity().getLocale())));
                goodsCountView.setText(getBaseActivity().getString(R.string.accounts_assigned_goodsCount,
                        NumberFormatUtils.formatDouble(Math.abs(totalGoods), getBaseActivity().getLocale())));
                if (isAdded() && isVisible()) {
                    progressBar.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    totalCount = supplierIds.size();
                    // For example, 23 ids with pageSize 10 gives ceil(2.3) = 3 pages. The list is
                    // non-empty here, so pageCount is at least 1.
                    pageCount = (int) Math.ceil((double) totalCount / pageSize);
                    offset = 0;
                    pageNumber = 1;
                    // This starts the chain. Each FarmerLoadTask starts the next page from its own
                    // onPostExecute, so all pages load one after another without any scrolling.
                    startFarmerLoad(AssignedInventoryFragment.this);
                }
            } else {
                // When no supplier matches, the top bar is hidden, the empty view is shown and the
                // adapter is cleared.
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                topBar.setVisibility(View.GONE);
                adapter.items = new ArrayList<>();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class FarmerLoadTask extends AsyncTask<Void, Void, List<InventoryItemObj>> {
        private final int generation = loadGeneration;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<InventoryItemObj> doInBackground(Void[] objects) {
            int index;
            int totalNoOfItems = offset;
            int limit = pageSize;
            // The limit is trimmed on the last page. For example, with totalCount 23 and offset 20
            // the limit is 3. offset advances in place while ids are copied, so the next task
            // starts after them.
            if (totalCount - totalNoOfItems < pageSize) {
                limit = totalCount - totalNoOfItems;
            }
            ArrayList<String> supplierIdList = new ArrayList<>();
            for (index = 0; index < limit; index++) {
                supplierIdList.add(supplierIds.get(offset++));
            }
            // The fetched list is also stored in the items field, not only returned.
            items = LedgerQueries.getLedgerItemsByHeadIds(getBaseActivity(), supplierIdList);
            return items;
        }

        @Override
        public void onPostExecute(List<InventoryItemObj> items) {
            if (generation != loadGeneration) {
                return;
            }
            if (isAdded() && isVisible()) {
                // If this page came back empty and more pages remain, the load skips to the next
                // page instead of stopping. offset has already moved past the empty page's ids.
                if (pageNumber < pageCount && (items == null || items.isEmpty())) {
                    pageNumber += 1;
                    startFarmerLoad(AssignedInventoryFragment.this);
                } else {
                    // The empty view appears only for a single-page result whose only page is
                    // empty while the adapter is still empty.
                    if (pageNumber == 1 && pageCount == 1 && (items == null || items.isEmpty())
                            && adapter.getItemCount() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (items != null && !items.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.bringToFront();
                        List inventoryObjectList = new ArrayList<>();
                        // Sorting by farmer name, ignoring case, puts each farmer's items next to
                        // each other. Both the setLast check and the map's insertion order rely on
                        // this.
                        Collections.sort(items, new FarmerNameComparator(AssignedInventoryFragment.this));
                        /* Group items by farmer; each farmer row is followed by its items */
                        Map<String, List<InventoryItemObj>> inventoryByFarmer = new LinkedHashMap<>();
                        for (int i = 0; i < items.size(); i++) {
                            // An item is marked last when the next item has a different farmer
                            // local id, or when it is the final item. For example, with sorted
                            // local ids [5, 5, 7], the second and third items are marked.
                            if ((i + 1 < items.size() && items.get(i).getFarmerLocalId() !=
                                    items.get(i + 1).getFarmerLocalId()) || i + 1 == items.size()) {
                                items.get(i).setLast(true);
                            }
                            String name;
                            // The group key is name_localId, plus _mobile when a mobile number
                            // exists. Two farmers with the same name but different ids therefore
                            // get separate groups. LinkedHashMap keeps the sorted first-seen
                            // order.
                            if (items.get(i).getMobileNumber() != null) {
                                name = items.get(i).getFarmerName() + "_"
                                        + items.get(i).getFarmerLocalId() + "_" + items.get(i).getMobileNumber();
                            } else {
                                name = items.get(i).getFarmerName() + "_" + items.get(i).getFarmerLocalId();
                            }
                            if (inventoryByFarmer.containsKey(name)) {
                                inventoryByFarmer.get(name).add(items.get(i));
                            } else {
                                List<InventoryItemObj> farmerLedgerObjList = new ArrayList<>();
                                farmerLedgerObjList.add(items.get(i));
                                inventoryByFarmer.put(name, farmerLedgerObjList);
                            }
                        }
                        // Each group becomes one FarmerObj header built from its first item,
                        // followed by one GeneralItemForAssignedInventory per item. For example,
                        // groups Ann_5 (2 items) and Bob_7 (1 item) add 5 rows.
                        for (String supplierName : inventoryByFarmer.keySet()) {
                            FarmerObj farmerObj = new FarmerObj();
                            InventoryItemObj temp = inventoryByFarmer.get(supplierName).get(0);
                            farmerObj.setFarmer(supplierName);
                            farmerObj.setFarmerName(temp.getFarmerName());
                            farmerObj.setFarmerLocalId(temp.getFarmerLocalId());
                            farmerObj.setMobileNumber(temp.getMobileNumber());
                            inventoryObjectList.add(farmerObj);
                            for (InventoryItemObj item : inventoryByFarmer.get(supplierName)) {
                                GeneralItemForAssignedInventory generalItemForAssignedInventory =
                                        new GeneralItemForAssignedInventory();
                                generalItemForAssignedInventory.setInventoryItemObj(item);
                                inventoryObjectList.add(generalItemForAssignedInventory);
                            }
                        }
                        // New rows are appended, not replaced, so pages accumulate until refresh
                        // clears the list.
                        adapter.items.addAll(inventoryObjectList);
                        adapter.notifyDataSetChanged();
                        if (pageNumber < pageCount) {
                            pageNumber += 1;
                            startFarmerLoad(AssignedInventoryFragment.this);
                        }
                    }
                }
            }
            // This line is reached for every current-generation task, whether or not the fragment
            // is still added.
            progressBar.setVisibility(View.GONE);
        }
    }

    public static void startFarmerLoad(AssignedInventoryFragment fragment) {
        // This guard ends the chain after the last page; with pageCount 0 no task starts. The
        // fragment.new syntax is required because FarmerLoadTask is an inner class.
        if (fragment.pageNumber <= fragment.pageCount) {
            fragment.new FarmerLoadTask().execute();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancelSearch:
                AppUtils.trackEvent(getBaseActivity(),
                        getString(R.string.module_assigned_inventory),
                        getString(R.string.feature_accounts_closeSearchMenu));
                topBar.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                // The watcher is detached before clearing the field, so setText("") does not fire
                // a refresh through afterTextChanged. The single refresh below then reloads the
                // unfiltered list.
                searchEditText.removeTextChangedListener(searchWatcher);
                searchEditText.setText("");
                searchText = "";
                searchEditText.addTextChangedListener(searchWatcher);
                refresh();
                break;
            case R.id.ivSearchItem:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_assigned_inventory),
                        getString(R.string.feature_accounts_openSearchMenu));
                // Opening search only shows the field and the keyboard. No reload happens until
                // the text changes.
                searchLayout.setVisibility(View.VISIBLE);
                topBar.setVisibility(View.GONE);
                searchEditText.requestFocus();
                getBaseActivity().showSoftKeyboard();
                break;
        }
    }
}
