/*
 * Shows an inventory summary: cash and goods totals at the top, and a list that starts with
 * money-type balances followed by goods items loaded page by page. reloadList starts
 * InventoryFirstPageTask, which leads to InventoryCountTask for the distinct item ids. That task
 * starts InventoryPageLoadTask through loadInventory, and each page task calls loadInventory again
 * until currentPage passes pageCount. updateTotals runs its queries on the calling thread; it is
 * called on creation, after returning from DeliverOrReturnActivity and on the cancel, cross, apply
 * and clear clicks. filterBy and searchText are shared fields read by the totals and by every
 * task.
 */
package com.lanterel.smartfarm.modules.accounts.activities;

import android.content.Intent;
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
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ledger.report.LedgerQueries;
import accounts.ledger.ui.InventoryItemsAdapter;
import app.accounts.listeners.InventoryFilterListener;
import app.accounts.listeners.InventorySearchWatcher;
import app.util.AppUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class InventoryListActivity extends BaseActivity implements View.OnClickListener
        , InventoryItemsAdapter.OnInventoryItemClickListener {

    /**
     * Request code for DeliverOrReturnActivity; onActivityResult refreshes the screen when it
     * comes back.
     */
    private static final int GET_GOODS_ACTIVITY = 101;
    public String filterBy = "FILTERBY_ALL";
    public EditText searchInput;
    public ImageView cancelSearchIcon;
    public LinearLayout bottomSheetView, searchView, filterMenu;
    /**
     * Static, so it refers to the sheet of the most recently created instance.
     */
    public static UserLockBottomSheetBehavior sheetBehavior;
    public AdvancedTextView totalCashText, totalGoodsText;
    public ImageView filterIcon, searchIcon, crossIcon;
    public RecyclerView inventoryList;
    public AdvancedTextView applyFilterButton, clearFilterButton;
    public RadioButton filterByAllRadio;
    public RadioGroup showRadioGroup;
    public InventoryItemsAdapter adapter;
    public String searchText;
    /**
     * Both are reset to 0 at the start of every updateTotals call.
     */
    public double totalGoods, totalCash;
    public ProgressBar progressBar;
    public AdvancedTextView emptyView;
    public LedgerQueries dataHelper;
    public String userId;
    /**
     * Holds the ids from getDistinctItemIds; each goods page is a slice of this list starting at
     * offset.
     */
    public List<String> farmerIds;
    /**
     * currentPage is 1-based, pageCount is the ceiling of totalCount / pageSize, and offset
     * indexes the next id in farmerIds.
     */
    public int totalCount, currentPage, pageCount, pageSize = 10, offset;
    /**
     * Null unless the latest money-type query returned a non-empty list. The empty-view checks
     * rely on this.
     */
    public List<InventoryItemObj> inventoryItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_userinventory);
        emptyView = (AdvancedTextView) findViewById(R.id.atvEmptyView);
        progressBar = (ProgressBar) findViewById(R.id.pbLoading);
        searchInput = (EditText) findViewById(R.id.etSearchItem);
        cancelSearchIcon = (ImageView) findViewById(R.id.ivCancelSearch);
        searchView = (LinearLayout) findViewById(R.id.llSearchView);
        filterMenu = (LinearLayout) findViewById(R.id.llFilterMenu);
        bottomSheetView = (LinearLayout) findViewById(R.id.llBottomView);
        sheetBehavior = (UserLockBottomSheetBehavior) BottomSheetBehavior.from(bottomSheetView);
        totalCashText = (AdvancedTextView) findViewById(R.id.atvTotalCash);
        totalGoodsText = (AdvancedTextView) findViewById(R.id.atvTotalGoods);
        filterIcon = (ImageView) findViewById(R.id.ivFilterItem);
        searchIcon = (ImageView) findViewById(R.id.ivSearchItem);
        inventoryList = (RecyclerView) findViewById(R.id.rvInventoryItems);
        applyFilterButton = (AdvancedTextView) findViewById(R.id.atvApplyFilter);
        clearFilterButton = (AdvancedTextView) findViewById(R.id.atvClearFilter);
        filterByAllRadio = (RadioButton) findViewById(R.id.rbFilterByAll);
        crossIcon = (ImageView) findViewById(R.id.ivCross);
        showRadioGroup = (RadioGroup) findViewById(R.id.radioGroupShow);
        setToolbar(R.string.invsummary_title);
        cancelSearchIcon.setOnClickListener(this);
        filterIcon.setOnClickListener(this);
        crossIcon.setOnClickListener(this);
        clearFilterButton.setOnClickListener(this);
        applyFilterButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        showRadioGroup.setOnCheckedChangeListener(new InventoryFilterListener(this));
        searchInput.addTextChangedListener(new InventorySearchWatcher(this));
        // Must be set before updateTotals below, which queries it.
        dataHelper = new LedgerQueries(getHelper(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        inventoryList.setLayoutManager(layoutManager);
        // userId holds the helper's currency value; it goes to the adapter and prefixes the cash
        // total text.
        userId = getHelper().getCurrency();
        adapter = new InventoryItemsAdapter(this, userId);
        updateTotals();
        inventoryList.setAdapter(adapter);
        // The list loads here only; refreshes after item actions come through onActivityResult.
        reloadList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for this request, including a cancel, resets the filter to all,
        // recomputes the totals and reloads from an emptied adapter.
        if (requestCode == GET_GOODS_ACTIVITY) {
            filterByAllRadio.setChecked(true);
            updateTotals();
            reloadAdapter();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancelSearch:
                searchText = "";
                searchInput.setText(searchText);
                // The totals are recomputed with the search text now empty.
                updateTotals();
                searchView.setVisibility(View.GONE);
                filterMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.ivFilterItem:
                emptyView.setVisibility(View.GONE);
                animateButton(this, bottomSheetView, sheetBehavior);
                break;
            case R.id.ivCross:
                collapseFilterMenu();
                updateTotals();
                searchView.setVisibility(View.GONE);
                break;
            case R.id.ivSearchItem:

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
                updateTotals();
                // Totals come first, then the list reload with the current filterBy.
                reloadAdapter();
                break;
            case R.id.atvClearFilter:
                filterByAllRadio.setChecked(true);
                collapseFilterMenu();
                updateTotals();
                filterByAllRadio.setChecked(true);
                reloadAdapter();
                break;
        }
    }

    public final void collapseFilterMenu() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Clears the shown rows first; reloadList on its own leaves existing rows in place.
     */
    public final void reloadAdapter() {
        if (adapter != null) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
        reloadList();
    }

    public final void reloadList() {
        currentPage = 1;
        offset = 0;
        inventoryList.setVisibility(View.VISIBLE);
        // This is the first of three chained tasks: money-type rows, then item ids, then goods
        // pages.
        new InventoryFirstPageTask().execute();
    }

    @Override
    public void onItemClick(int position, InventoryItemObj inventoryItemObj) {
        AppUtils.trackEvent(this, getString(R.string.module_accounts), getString(R.string.feature_accounts_openDeliverReturnActivity));
        Intent intent = new Intent(this, DeliverOrReturnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("inventoryItemObj", inventoryItemObj);
        intent.putExtras(bundle);
        // Started for a result, so coming back runs onActivityResult with GET_GOODS_ACTIVITY.
        startActivityForResult(intent, GET_GOODS_ACTIVITY);
    }

    public final void updateTotals() {
        totalCash = 0;
        totalGoods = 0;
        // Cash is queried only under the all or cash filter, and goods only under the all or goods
        // filter; any other filterBy leaves that total at 0.
        if (filterBy.equals("FILTERBY_ALL") || (filterBy.equals("FILTERBY_CASH"))) {
            totalCash = dataHelper.getCashBalance(searchText);
        }
        if (filterBy.equals("FILTERBY_ALL") || filterBy.equals("FILTERBY_GOODS")) {
            // Goods stock is the quantity under the direct-distribution head minus the quantities
            // under the return and deliver-to-supplier heads. For example, 100 distributed, 20
            // returned and 30 delivered give 50.
            totalGoods = dataHelper.getStockQuantity(searchText, dataHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_good_agent))
                    - dataHelper.getStockQuantity(searchText, dataHelper.getLedgerHeadId(R.string.ledger_head_return_good_agent))
                    - dataHelper.getStockQuantity(searchText, dataHelper.getLedgerHeadId(R.string.ledger_head_deliver_good_supplier_by_agent));
        }
        totalGoodsText.setText(getString(R.string.accounts_lbl_totalGoods, NumberFormatUtils.formatDouble(totalGoods, getLocale())));
        totalCashText.setText(userId + " " + NumberFormatUtils.formatDouble(totalCash, getLocale()));
    }


    /**
     * Fetches the distinct item ids, sets totalCount and pageCount, and starts goods paging if at
     * least one page exists.
     */
    public class InventoryCountTask extends AsyncTask<Void, Void, List<String>> {

        @Override
        public List<String> doInBackground(Void... arg0) {
            return dataHelper.getDistinctItemIds();
        }

        @Override
        public void onPostExecute(List<String> result) {
            progressBar.setVisibility(View.GONE);
            farmerIds = result;
            totalCount = farmerIds.size();
            pageCount = (int) Math.ceil(totalCount / (double) pageSize);
            // The empty message shows here only when there are no item ids and
            // InventoryFirstPageTask left inventoryItems null, so there are no money-type rows
            // either.
            if ((totalCount == 0) && (inventoryItems == null) && (result.isEmpty())) {
                emptyView.setVisibility(View.VISIBLE);
            }
            // With 0 ids, pageCount is 0 while currentPage is 1, so no page task starts. For
            // example, 25 ids give 3 pages of 10, 10 and 5.
            if (currentPage <= pageCount) {
                loadInventory();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Loads the money-type balances before any goods page, so they sit above the goods rows.
     */
    public class InventoryFirstPageTask extends AsyncTask<Void, Void, List<InventoryItemObj>> {

        @Override
        public List<InventoryItemObj> doInBackground(Void... arg0) {
            return dataHelper.getMoneyTypeBalances(searchText, filterBy);
        }

        @Override
        public void onPostExecute(List<InventoryItemObj> result) {
            // Reset on every load, so a list from an earlier query cannot hold back the empty
            // message.
            inventoryItems = null;
            if (result != null && !result.isEmpty()) {
                inventoryItems = result;
                adapter.updateItems(result, false);
                emptyView.setVisibility(View.GONE);
            }
            // The count task starts only after the money rows are in the adapter, so the goods
            // pages follow them.
            new InventoryCountTask().execute();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public class InventoryPageLoadTask extends AsyncTask<Void, Void, List<InventoryItemObj>> {

        @Override
        public List<InventoryItemObj> doInBackground(Void... arg0) {
            // The last page is shorter: with 25 ids and offset 20, noOfItems becomes 5. The loop
            // also advances the shared offset for the next task.
            int start = offset;
            int noOfItems = pageSize;
            if ((totalCount - start) < pageSize) {
                noOfItems = totalCount - start;
            }
            List<String> pageFarmerIds = new ArrayList<>();
            for (int i = 0; i < noOfItems; i++, offset++) {
                pageFarmerIds.add(farmerIds.get(offset));
            }
            return dataHelper.getGoodsInventory(searchText, pageFarmerIds, filterBy);
        }

        @Override
        public void onPostExecute(List<InventoryItemObj> result) {
            // An empty or null page with pages still left is skipped straight to the next one.
            if (currentPage < pageCount && (result == null || result.isEmpty())) {
                currentPage++;
                loadInventory();
            } else {
                // The empty view is shown only when the last goods page is empty and nothing was
                // listed before it, no money-type rows either.
                if (adapter.items.isEmpty() && (result == null || result.isEmpty())) {
                    if (inventoryItems == null || inventoryItems.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                if (result != null && !result.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    adapter.updateItems(result, false);
                }
                // This branch always advances and asks for the next page; loadInventory stops once
                // currentPage exceeds pageCount, for example after page 3 of 3.
                currentPage++;
                loadInventory();
            }
            // Hidden after every page; the next task's onPreExecute shows it again.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void loadInventory() {
        // This guard is what ends the chain of page tasks.
        if (currentPage <= pageCount) {
            new InventoryPageLoadTask().execute();
        }
    }
}
