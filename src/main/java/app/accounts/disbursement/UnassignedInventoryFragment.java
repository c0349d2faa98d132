/*
 * Shows unassigned cash and goods balances with a search box and a cash, goods or all filter, and
 * loads the item list in stages off the UI thread. startLoading bumps a generation counter and
 * starts InitialLoadTask, which fetches money-type balances. That task then starts TotalCountTask,
 * which fetches the distinct item ids and works out the page count, and TotalCountTask starts
 * PageLoadTask, which slices those ids page by page and chains itself until pageCount pages are
 * done. Each task captures the generation when it is constructed and drops its result if a newer
 * load has started since. Search text and filter mode live in fields read both by the header
 * totals in updateTotals and by the tasks.
 */
package app.accounts.disbursement;

import android.content.Intent;
import android.database.Cursor;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.modules.accounts.activities.DeliverOrReturnActivity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ledger.report.LedgerQueries;
import accounts.ledger.ui.InventoryItemsAdapter;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class UnassignedInventoryFragment
  extends BaseFragment
  implements View.OnClickListener, InventoryItemsAdapter.OnInventoryItemClickListener
{
  public AdvancedTextView atvApplyFilter;
  public AdvancedTextView atvClearFilter;
  public AdvancedTextView atvTotalCash;
  public AdvancedTextView atvTotalGoods;
  public AdvancedTextView emptyView;
  public AppBarLayout appBarLayout;
  public LinearLayout bottomView;
  public LinearLayout filterMenu;
  public LinearLayout searchView;
  public ProgressBar progressBar;
  public RadioButton filterAllRadio;
  public RadioGroup filterGroup;
  public RecyclerView recyclerView;
  public ConstraintLayout unassignedHeader;
  public EditText searchEditText;
  public ImageView cancelSearchIcon;
  public ImageView crossIcon;
  public ImageView filterIcon;
  public ImageView searchIcon;
  public InventoryItemsAdapter adapter;
  public LedgerQueries repository;
  public String currencySymbol;
  /**
   * Holds FILTERBY_ALL, FILTERBY_CASH or FILTERBY_GOODS, written by FilterModeListener and read by
   * updateTotals and by every load task.
   */
  public String filterMode;
  /**
   * Null until the first edit or cancel. updateTotals treats null and empty alike for its supplier
   * query, while the repository calls receive the value as is.
   */
  public String searchText;
  public View rootView;
  public double totalCash;
  public double totalGoods;
  public int itemTotal;
  /**
   * Incremented by each startLoading, and each task compares its captured copy with it to discard
   * stale work. It is volatile because PageLoadTask also reads it in doInBackground on a worker
   * thread.
   */
  public volatile int loadGeneration;
  /**
   * Index into itemIds of the next id to page. PageLoadTask advances it on the worker thread, and
   * startLoading resets it to 0.
   */
  public int offset;
  /**
   * Computed by TotalCountTask as ceil(itemTotal / pageSize).
   */
  public int pageCount;
  /**
   * 1-based page about to be loaded. PageLoadTask chains only while this is at most pageCount.
   */
  public int pageNumber;
  public int pageSize;
  /**
   * Every distinct item id from TotalCountTask, which PageLoadTask slices starting at offset.
   */
  public List<String> itemIds;
  /**
   * Non-null only after InitialLoadTask returned a non-empty list. The empty-view checks read null
   * as "no cash rows".
   */
  public List<InventoryItemObj> inventoryItems;
  /**
   * Static, so it is shared by all instances and holds the sheet of whichever fragment last ran
   * onActivityCreated.
   */
  public static UserLockBottomSheetBehavior bottomSheetBehavior;
  /**
   * Every text change stores the text and reloads. The header totals are refreshed too, because
   * startLoading calls updateTotals.
   */
  public TextWatcher searchWatcher = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable editable)
    {
      searchText = String.valueOf(editable);
      resetList();
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
    
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
  };
  
  public UnassignedInventoryFragment()
  {
    // Starts with no filter, so the first load shows both cash and goods.
    filterMode = "FILTERBY_ALL";
    // Number of ids each PageLoadTask takes from itemIds.
    pageSize = 10;
  }
  
  public final void collapseBottomSheet()
  {
    // Collapses the filter sheet.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }
  
  /**
   * Empties the adapter first so old rows vanish before the new load appends to it. The null check
   * covers a text change that fires before the adapter is created.
   */
  public final void resetList()
  {
    if (adapter != null)
    {
      adapter.items.clear();
      adapter.notifyDataSetChanged();
    }
    startLoading();
  }
  
  public final void startLoading()
  {
    // Bumping the generation first invalidates any task still in flight. The next three lines
    // restart paging from the first id with no cash rows recorded.
    loadGeneration += 1;
    pageNumber = 1;
    offset = 0;
    inventoryItems = null;
    recyclerView.setVisibility(View.VISIBLE);
    updateTotals();
    // Starts the InitialLoadTask, TotalCountTask and PageLoadTask chain.
    new InitialLoadTask().execute(new Void[0]);
  }
  
  /**
   * Runs its queries on the calling thread. Each total is zeroed and then filled only for the
   * modes that include it, so under FILTERBY_CASH the goods total shows 0.
   */
  public final void updateTotals()
  {
    totalCash = 0.0D;
    totalGoods = 0.0D;
    if ((filterMode.equals("FILTERBY_ALL")) || (filterMode.equals("FILTERBY_CASH"))) {
      totalCash = repository.getCashBalance(searchText);
    }
    if ((filterMode.equals("FILTERBY_ALL")) || (filterMode.equals("FILTERBY_GOODS")))
    {
      double directGoods = repository.getStockQuantity(searchText, repository.getLedgerHeadId(R.string.ledger_head_direct_dis_good_agent));
      double returnedGoods = repository.getStockQuantity(searchText, repository.getLedgerHeadId(R.string.ledger_head_return_good_agent));
      double deliveredGoods = repository.getStockQuantity(searchText, repository.getLedgerHeadId(R.string.ledger_head_deliver_good_supplier_by_agent));
      // Quantity held by suppliers of the configured supplier type
      String query = "select ifnull(sum(ul.quantity),0) from userLedger ul\ninner join ItemMaster im on ul.itemId = im.itemId\nwhere  ul.supplierId in (select supplierId from suppliers where supplierTypeId = "
          + ActionCodes.SUPPLIER_TYPE_ID + ") and ul.itemId > 0 and im.Active = 1  and ul.active =1 ";
      String[] queryArgs = null;
      // A search narrows the query by item name with a LIKE pattern bound as an argument. With a
      // null or empty search, queryArgs stays null and every matching item counts.
      if ((searchText != null) && (!searchText.isEmpty()))
      {
        query = query + "and im.name like ? ";
        queryArgs = new String[] { "%" + searchText + "%" };
      }
      Cursor cursor = repository.mDatabase.rawQuery(query, queryArgs);
      // An empty cursor gives 0, and ifnull in the query already turns a NULL sum into 0.
      double supplierGoods = cursor.moveToFirst() ? cursor.getDouble(0) : 0.0D;
      cursor.close();
      // Net goods are the direct and supplier-held quantities minus the delivered and returned
      // ones. For example, 50 + 20 − 15 − 5 = 50.
      totalGoods = directGoods + supplierGoods - deliveredGoods - returnedGoods;
    }
    atvTotalGoods.setText(getString(R.string.accounts_lbl_totalGoods, new Object[] { NumberFormatUtils.formatDouble(totalGoods, getBaseActivity().getLocale()) }));
    StringBuilder sb = new StringBuilder();
    sb.append(currencySymbol);
    sb.append(" ");
    sb.append(NumberFormatUtils.formatDouble(totalCash, getBaseActivity().getLocale()));
    atvTotalCash.setText(sb.toString());
    // The header is hidden only when both totals are zero under the all filter. Under a cash or
    // goods filter it stays visible even at zero.
    if ((totalCash == 0.0D) && (totalGoods == 0.0D) && (filterMode.equals("FILTERBY_ALL")))
    {
      unassignedHeader.setVisibility(View.GONE);
      return;
    }
    unassignedHeader.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    setBaseActivity((BaseActivity)getActivity());
    emptyView = ((AdvancedTextView)rootView.findViewById(R.id.atvEmptyView));
    progressBar = ((ProgressBar)rootView.findViewById(R.id.pbLoading));
    searchEditText = ((EditText)rootView.findViewById(R.id.etSearchItem));
    cancelSearchIcon = ((ImageView)rootView.findViewById(R.id.ivCancelSearch));
    searchView = ((LinearLayout)rootView.findViewById(R.id.llSearchView));
    filterMenu = ((LinearLayout)rootView.findViewById(R.id.llFilterMenu));
    bottomView = ((LinearLayout)rootView.findViewById(R.id.llBottomView));
    // The cast throws ClassCastException unless the behavior attached to bottomView is a
    // UserLockBottomSheetBehavior.
    bottomSheetBehavior = (UserLockBottomSheetBehavior)BottomSheetBehavior.from(bottomView);
    atvTotalCash = ((AdvancedTextView)rootView.findViewById(R.id.atvTotalCash));
    atvTotalGoods = ((AdvancedTextView)rootView.findViewById(R.id.atvTotalGoods));
    filterIcon = ((ImageView)rootView.findViewById(R.id.ivFilterItem));
    searchIcon = ((ImageView)rootView.findViewById(R.id.ivSearchItem));
    recyclerView = ((RecyclerView)rootView.findViewById(R.id.rvInventoryItems));
    atvApplyFilter = ((AdvancedTextView)rootView.findViewById(R.id.atvApplyFilter));
    atvClearFilter = ((AdvancedTextView)rootView.findViewById(R.id.atvClearFilter));
    filterAllRadio = ((RadioButton)rootView.findViewById(R.id.rbFilterByAll));
    crossIcon = ((ImageView)rootView.findViewById(R.id.ivCross));
    filterGroup = ((RadioGroup)rootView.findViewById(R.id.radioGroupShow));
    appBarLayout = ((AppBarLayout)rootView.findViewById(R.id.appbar));
    appBarLayout.setVisibility(View.GONE);
    unassignedHeader = ((ConstraintLayout)rootView.findViewById(R.id.unassignedInventoryHeader));
    cancelSearchIcon.setOnClickListener(this);
    filterIcon.setOnClickListener(this);
    crossIcon.setOnClickListener(this);
    atvClearFilter.setOnClickListener(this);
    atvApplyFilter.setOnClickListener(this);
    searchIcon.setOnClickListener(this);
    searchEditText.addTextChangedListener(searchWatcher);
    filterGroup.setOnCheckedChangeListener(new FilterModeListener(this));
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    // Read before the adapter and updateTotals, which both format amounts with it.
    currencySymbol = getBaseActivity().getHelper().getCurrencySymbol();
    adapter = new InventoryItemsAdapter(getBaseActivity(), this, currencySymbol);
    repository = new LedgerQueries(getBaseActivity().getHelper(), getContext());
    updateTotals();
    recyclerView.setAdapter(adapter);
    startLoading();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // 101 is the request code used in onItemClick. The reload happens whatever resultCode comes
    // back.
    if (requestCode == 101)
    {
      // Checking the all radio drives FilterModeListener, so filterMode is FILTERBY_ALL before the
      // reload.
      filterAllRadio.setChecked(Boolean.valueOf(true).booleanValue());
      updateTotals();
      resetList();
    }
  }
  
  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    default: 
      return;
    case R.id.ivSearchItem: 
      // Toggles between the filter menu and the search bar and opens the keyboard when search
      // appears.
      if (filterMenu.getVisibility() == View.VISIBLE)
      {
        filterMenu.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        searchEditText.requestFocus();
        getBaseActivity().showSoftKeyboard();
        return;
      }
      filterMenu.setVisibility(View.VISIBLE);
      searchView.setVisibility(View.GONE);
      return;
    case R.id.ivFilterItem: 
      emptyView.setVisibility(View.GONE);
      animateButton(getContext(), bottomView, bottomSheetBehavior);
      return;
    case R.id.ivCross: 
      collapseBottomSheet();
      searchView.setVisibility(View.GONE);
      return;
    case R.id.ivCancelSearch: 
      searchText = "";
      // The watcher is detached while the text is cleared, so setText does not trigger its own
      // reset. resetList then runs once explicitly.
      searchEditText.removeTextChangedListener(searchWatcher);
      searchEditText.setText("");
      searchEditText.addTextChangedListener(searchWatcher);
      resetList();
      updateTotals();
      searchView.setVisibility(View.GONE);
      filterMenu.setVisibility(View.VISIBLE);
      return;
    case R.id.atvClearFilter: 
      // Resets the mode to all through FilterModeListener, then recomputes totals and reloads.
      filterAllRadio.setChecked(true);
      collapseBottomSheet();
      updateTotals();
      filterAllRadio.setChecked(Boolean.valueOf(true).booleanValue());
      resetList();
      return;
    case R.id.atvApplyFilter: 
      // The mode was already stored by FilterModeListener when the radio changed, so applying only
      // recomputes the totals and reloads.
      collapseBottomSheet();
      updateTotals();
      resetList();
      return;
    }
  }
  
  @Override
  public void onItemClick(int position, InventoryItemObj item)
  {
    AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_accounts), getString(R.string.feature_accounts_openDeliverReturnActivity));
    Intent intent = new Intent(getContext(), DeliverOrReturnActivity.class);
    Bundle extras = new Bundle();
    // The item travels serialized in the extras, and DeliverOrReturnActivity's result comes back
    // to onActivityResult under code 101.
    extras.putSerializable("inventoryItemObj", item);
    intent.putExtras(extras);
    startActivityForResult(intent, 101);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.fragment_unassigned_inventory, container, false);
    return rootView;
  }
  
  @Override
  public void refreshUI()
  {
    super.refreshUI();
    resetList();
  }
  
  /**
   * Only switches to the empty view and never hides it. Callers hide it themselves when rows
   * arrive.
   */
  public static void updateEmptyState(UnassignedInventoryFragment fragment)
  {
    if (fragment.adapter.getItemCount() == 0)
    {
      fragment.emptyView.setVisibility(View.VISIBLE);
      fragment.recyclerView.setVisibility(View.GONE);
    }
  }
  
  /**
   * First stage: money-type balances for the current search and filter, added to the adapter
   * before any goods rows.
   */
  public class InitialLoadTask
    extends AsyncTask<Void, Void, List<InventoryItemObj>>
  {
    /**
     * The field initializer runs when the task is constructed, capturing the generation that
     * started it.
     */
    private final int generation = loadGeneration;
    
    @Override
    protected List<InventoryItemObj> doInBackground(Void... params)
    {
      return repository.getMoneyTypeBalances(searchText, filterMode);
    }
    
    @Override
    protected void onPostExecute(List<InventoryItemObj> result)
    {
      if (generation != loadGeneration) {
        return;
      }
      // A null or empty result leaves inventoryItems null and the adapter untouched.
      if ((result != null) && (!result.isEmpty()))
      {
        inventoryItems = result;
        adapter.updateItems(result, Boolean.valueOf(false).booleanValue());
        emptyView.setVisibility(View.GONE);
      }
      // Counting starts even when no cash rows came back, so goods pages still load.
      new TotalCountTask().execute(new Void[0]);
    }
    
    @Override
    protected void onPreExecute()
    {
      super.onPreExecute();
      progressBar.setVisibility(View.VISIBLE);
    }
  }
  
  public class PageLoadTask
    extends AsyncTask<Void, Object, List<InventoryItemObj>>
  {
    private final int generation = loadGeneration;
    
    @Override
    protected List<InventoryItemObj> doInBackground(Void... params)
    {
      // A task already superseded skips its query and does not move offset.
      if (generation != loadGeneration) {
        return null;
      }
      int j = offset;
      int count = pageSize;
      // Example: with 23 ids and offset 20, remaining is 3, so the last page takes 3 ids and offset ends
      // at 23.
      int remaining = itemTotal - j;
      // Last page may hold fewer than pageSize ids
      if (remaining < count) {
        count = remaining;
      }
      ArrayList<String> pageIds = new ArrayList<String>();
      j = 0;
      while (j < count)
      {
        // Only onPostExecute starts the next PageLoadTask, so within one generation only one task
        // slices itemIds at a time.
        pageIds.add(itemIds.get(offset));
        j += 1;
        offset += 1;
      }
      return repository.getGoodsInventory(searchText, pageIds, filterMode);
    }
    
    @Override
    protected void onPostExecute(List<InventoryItemObj> result)
    {
      if (generation != loadGeneration) {
        return;
      }
      // Results arriving while the fragment is detached or hidden are dropped, which also ends the
      // page chain.
      if ((isAdded()) && (isVisible()))
      {
        // An empty page before the last one only advances pageNumber and moves on to the next
        // page.
        if ((pageNumber < pageCount) && ((result == null) || (result.isEmpty())))
        {
          pageNumber += 1;
          if (pageNumber <= pageCount) {
            new PageLoadTask().execute(new Void[0]);
          }
          UnassignedInventoryFragment.updateEmptyState(UnassignedInventoryFragment.this);
        }
        else
        {
          // The empty view shows only when there is a single page, it came back empty, and the
          // cash stage found nothing.
          if ((pageNumber == 1) && (pageCount == 1) && ((result == null) || (result.isEmpty())) && ((inventoryItems == null) || (inventoryItems.isEmpty()))) {
            emptyView.setVisibility(View.VISIBLE);
          }
          if ((result != null) && (!result.isEmpty()))
          {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.updateItems(result, Boolean.valueOf(false).booleanValue());
          }
          else
          {
            UnassignedInventoryFragment.updateEmptyState(UnassignedInventoryFragment.this);
          }
          // For example, with pageCount 3, pages 1, 2 and 3 load in turn, and after page 3
          // pageNumber becomes 4 and the chain stops.
          pageNumber += 1;
          if (pageNumber <= pageCount) {
            new PageLoadTask().execute(new Void[0]);
          }
        }
        progressBar.setVisibility(View.GONE);
      }
    }
    
    @Override
    protected void onPreExecute()
    {
      super.onPreExecute();
      progressBar.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Second stage: fetches every distinct item id so PageLoadTask can page through them.
   */
  public class TotalCountTask
    extends AsyncTask<Void, Void, List<String>>
  {
    private final int generation = loadGeneration;
    
    @Override
    protected List<String> doInBackground(Void... params)
    {
      return repository.getDistinctItemIds();
    }
    
    @Override
    protected void onPostExecute(List<String> result)
    {
      if (generation != loadGeneration) {
        return;
      }
      progressBar.setVisibility(View.GONE);
      itemIds = result;
      itemTotal = result.size();
      double total = itemTotal;
      double perPage = pageSize;
      // The result is rounded up, so 23 ids at 10 per page gives ceil(2.3) = 3 pages. Zero ids
      // gives 0 pages, so the check below starts no PageLoadTask.
      pageCount = ((int)Math.ceil(total / perPage));
      // itemTotal == 0 and result.isEmpty() test the same thing. The empty view shows only when
      // the cash stage also found nothing.
      if ((itemTotal == 0) && (inventoryItems == null) && (result.isEmpty())) {
        emptyView.setVisibility(View.VISIBLE);
      }
      if (pageNumber <= pageCount) {
        new PageLoadTask().execute(new Void[0]);
      }
    }
    
    @Override
    protected void onPreExecute()
    {
      super.onPreExecute();
      progressBar.setVisibility(View.VISIBLE);
    }
  }
}
