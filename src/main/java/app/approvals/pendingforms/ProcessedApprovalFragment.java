/*
 * Shows processed (approved or rejected) forms from the local database in a paged, date-grouped
 * list, with a bottom-sheet filter by status. onActivityCreated wires the views and starts
 * InitialLoadTask, which fetches every key string from getCaptureDates for the statuses in
 * statusTypes. Each PageLoadTask then loads records for the next pageSize of those keys, sorts
 * them newest first, groups them under date headers and appends them to the adapter, chaining
 * until totalPages pages are done. Filter clicks rebuild statusTypes and call reloadList, which
 * clears the adapter and bumps loadGeneration so results from tasks already running are dropped.
 */
package app.approvals.pendingforms;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import approvals.adapters.FormsAdapter;
import app.farmer.form.FormTextUtils;
import app.forms.ActionListItem;
import app.forms.FormItem;
import app.forms.FormRepository;
import app.forms.TextListItem;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ListCallback;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.approvals.activities.CustomFormActivity;
import com.lanterel.smartfarm.modules.approvals.activities.FarmerSurveyActivity;
import com.lanterel.smartfarm.modules.approvals.activities.UserSurveyActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProcessedApprovalFragment extends BaseFragment
    implements View.OnClickListener, ListCallback {

  public LinearLayout filterMenuLayout;
  public AdvancedTextView applyFilterButton;
  public AdvancedTextView clearFilterButton;
  public RecyclerView formList;
  public RadioButton allRadioButton, rejectedRadioButton, approvalRadioButton;
  public LinearLayout rejectApproveLayout;
  public LinearLayout bottomView;
  public ImageView filterButton, closeBottomButton;
  /**
   * Static, so every instance shares it and the last onActivityCreated to run decides which bottom
   * view it drives.
   */
  public static UserLockBottomSheetBehavior bottomSheetBehavior;
  public List<FormItem> selectedRecords;
  public AdvancedTextView emptyView;
  public LinearLayout formSelectionLayout;
  /**
   * Status codes the repository queries filter on; rebuilt by reloadWithFilter and read on worker
   * threads by both tasks.
   */
  public List<Integer> statusTypes;
  public boolean filterAll, filterApproved, filterRejected;
  public boolean filterApplied;
  public List<FormItem> filteredRecords;
  public ImageView closeSelectedButton;
  public AdvancedTextView selectedFormsText;
  public View rootView;
  public ArrayList<Integer> selectedFormIds;
  /**
   * Records per page; for example 23 keys give totalPages 3, loaded as 10, 10 and 3.
   */
  public int pageSize = 10;
  public int totalPages;
  /**
   * One past the number of pages loaded so far; PageLoadTask chains while it is at most
   * totalPages.
   */
  public int pageNumber;
  /**
   * Index into allIds of the next key to load, advanced one step per key copied in PageLoadTask.
   */
  public int pageOffset;
  public List<String> allIds;
  public int totalCount;
  public FormsAdapter adapter;
  public FormRepository repository;
  public ProgressBar progressBar;
  public AdvancedTextView allFormsText;
  /**
   * Bumped by each reloadList; every task copies it when constructed and discards its result if it
   * no longer matches, and it is volatile because doInBackground reads it off the UI thread.
   */
  private volatile int loadGeneration;

  public ProcessedApprovalFragment() {
    filterApplied = false;
    statusTypes = new ArrayList<>();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    applyFilterButton = rootView.findViewById(R.id.atvApplyFilter);
    clearFilterButton = rootView.findViewById(R.id.atvClearFilter);
    allRadioButton = rootView.findViewById(R.id.rbAll);
    approvalRadioButton = rootView.findViewById(R.id.rbApproval);
    rejectedRadioButton = rootView.findViewById(R.id.rbRejected);
    emptyView = rootView.findViewById(R.id.atvEmptyViewList);
    filterMenuLayout = rootView.findViewById(R.id.llFormFilterMenu);
    formSelectionLayout = rootView.findViewById(R.id.llFormSelection);
    selectedFormsText = rootView.findViewById(R.id.atvSelectedForms);
    rejectApproveLayout = rootView.findViewById(R.id.llRejectAndApprove);
    formList = rootView.findViewById(R.id.rvFormList);
    filterButton = rootView.findViewById(R.id.ivFilterForms);
    bottomView = rootView.findViewById(R.id.llBottomView);
    closeBottomButton = rootView.findViewById(R.id.ivCross);
    closeSelectedButton = rootView.findViewById(R.id.ivCloseSelectedForms);
    // BottomSheetBehavior.from returns the layout's declared behavior, so this cast throws unless
    // bottomView uses UserLockBottomSheetBehavior.
    bottomSheetBehavior = (UserLockBottomSheetBehavior) BottomSheetBehavior.from(bottomView);
    progressBar = rootView.findViewById(R.id.loadingPB);
    allFormsText = rootView.findViewById(R.id.atvAllForms);
    allFormsText.setText(getString(R.string.forms_lbl_allForms));
    clearFilterButton.setOnClickListener(this);
    applyFilterButton.setOnClickListener(this);
    closeSelectedButton.setOnClickListener(this);
    filterButton.setOnClickListener(this);
    closeBottomButton.setOnClickListener(this);
    allRadioButton.setOnClickListener(this);
    rejectedRadioButton.setOnClickListener(this);
    approvalRadioButton.setOnClickListener(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
    formList.setLayoutManager(linearLayoutManager);
    adapter = new FormsAdapter(getBaseActivity(), "Processed", this);
    repository = new FormRepository(getBaseActivity().getHelper().getDatabase());
    formList.setAdapter(adapter);
    // 1 = approved, 2 = rejected
    statusTypes.add(1);
    statusTypes.add(2);
    selectedFormIds = new ArrayList<>();
    // Passed to getFormRecords on every page; reloadList does nothing while this is null or empty.
    selectedFormIds = FormRepository.getSubordinateUserIds(getBaseActivity().getHelper().getDatabase());
    pageNumber = 1;
    pageOffset = 0;
    // The first load goes straight to the task, so it runs even when selectedFormIds is empty and
    // leaves loadGeneration unchanged.
    new InitialLoadTask().execute();
  }

  @Override public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ivCross:
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        break;
      case R.id.atvClearFilter:
        // Clearing resets the dialog to "All" and reloads both statuses, without hiding bottomView
        // as Apply does.
        allRadioButton.setChecked(true);
        resetFilterFlags();
        filterAll = Boolean.TRUE;
        allFormsText.setText(getString(R.string.forms_lbl_allForms));
        filterApplied = Boolean.TRUE;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        reloadWithFilter();
        break;
      case R.id.atvApplyFilter:
        AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_approvalsForms),
            getString(R.string.feature_approvalsProcessedFormsApplyFilter));
        resetFilterFlags();
        // Radio buttons are checked in this order; if none is checked, every flag stays false and
        // reloadWithFilter leaves statusTypes empty.
        if (allRadioButton.isChecked()) {
          filterAll = Boolean.TRUE;
          allFormsText.setText(getString(R.string.forms_lbl_allForms));
        } else if (approvalRadioButton.isChecked()) {
          filterApproved = Boolean.TRUE;
          allFormsText.setText(getString(R.string.forms_lbl_approved));
        } else if (rejectedRadioButton.isChecked()) {
          filterRejected = Boolean.TRUE;
          allFormsText.setText(getString(R.string.forms_lbl_rejected));
        }
        filterApplied = Boolean.TRUE;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomView.setVisibility(View.GONE);
        reloadWithFilter();
        break;
      case R.id.ivFilterForms:
        animateButton(getBaseActivity(), bottomView, bottomSheetBehavior);
        break;
      case R.id.ivCloseSelectedForms:
        rejectApproveLayout.setVisibility(View.GONE);
        formSelectionLayout.setVisibility(View.GONE);
        filterMenuLayout.setVisibility(View.VISIBLE);
        // Leaving selection mode reloads from page one so the list matches the current filter.
        reloadList();
        break;
    }
  }

  public final void reloadWithFilter() {
    // filteredRecords holds the last page fetched, so it is emptied before the list is rebuilt.
    if (filterApplied && (filteredRecords != null) && !filteredRecords.isEmpty()) {
      filteredRecords.clear();
    }
    // Stays visible until a PageLoadTask finds adapter rows and hides it.
    emptyView.setVisibility(View.VISIBLE);
    if (!statusTypes.isEmpty()) {
      statusTypes.clear();
    }
    if (filterRejected) {
      statusTypes.add(2);
    }
    if (filterApproved) {
      statusTypes.add(1);
    }
    // Adds rejected before approved; with the mutually exclusive flags set by onClick, only one
    // branch adds codes.
    if (filterAll) {
      statusTypes.add(2);
      statusTypes.add(1);
    }
    reloadList();
  }

  public final void resetFilterFlags() {
    filterAll = Boolean.FALSE;
    filterRejected = Boolean.FALSE;
    filterApproved = Boolean.FALSE;
  }

  public final void reloadList() {
    // Clears the adapter before starting, so rows from the previous filter never mix with the new
    // pages.
    if(selectedFormIds != null && !selectedFormIds.isEmpty()) {
      if (adapter != null) {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
      }
      // Invalidates any InitialLoadTask or PageLoadTask still in flight; their onPostExecute will
      // skip all UI work.
      loadGeneration++;
      pageNumber = 1;
      pageOffset = 0;
      new InitialLoadTask().execute();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.fragment_processed_approval_item, container, false);

    return rootView;
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The hint can arrive before the fragment is attached, so the reload runs only once it is
    // added to an activity.
    if (isVisibleToUser && this.getBaseActivity() != null && isAdded()) {
      reloadList();
    }
  }

  @Override
  public void onItemAction(View view, int index, List<FormItem> formItemArrayList, Object object,
      boolean longClick) {

    int type = 0;
    Intent intent = null;
    // A long click with a view enters selection mode and hides the filter menu; a plain tap opens
    // the form.
    if (view != null && longClick) {
      filterMenuLayout.setVisibility(View.GONE);
      rejectApproveLayout.setVisibility(View.VISIBLE);
      formSelectionLayout.setVisibility(View.VISIBLE);
      selectedRecords = new ArrayList<>();
      // Uses the adapter's selection list when given, otherwise treats the tapped object as the
      // single selected record.
      if (formItemArrayList != null && !formItemArrayList.isEmpty()) {
        selectedFormsText.setText(
            String.format(getBaseActivity().getResources().getString(R.string.selected_records),
                formItemArrayList.size()));
        selectedRecords.clear();
        selectedRecords.addAll(formItemArrayList);
      } else {
        selectedFormsText.setText(
            String.format(getBaseActivity().getResources().getString(R.string.selected_records),1));
        selectedRecords.clear();
        selectedRecords.add((FormItem) object);
      }
    } else {
      formSelectionLayout.setVisibility(View.GONE);
      rejectApproveLayout.setVisibility(View.GONE);
      filterMenuLayout.setVisibility(View.VISIBLE);
      FormItem formItem = (FormItem) object;
      int referenceId = formItem.referenceId;
      // A null formType throws; unknown types map to -1 and start nothing.
      switch (formItem.formType) {
        case "FarmerSurvey":
          type = 0;
          break;
        case "UserSurvey":
          type = 1;
          break;
        case "ScheduledActivity":
          type = 2;
          break;
        case "CustomForm":
          type = 3;
          break;
        default:
          type = -1;
          break;
      }
      // ScheduledActivity and CustomForm both open CustomFormActivity; every opened screen is
      // flagged as launched from this list.
      switch (type) {
        case 0:
          intent = new Intent(getBaseActivity(), FarmerSurveyActivity.class);
          intent.putExtra("isCalledFromProcessedFragment", true);
          break;
        case 1:
          intent = new Intent(getBaseActivity(), UserSurveyActivity.class);
          intent.putExtra("isCalledFromProcessedFragment", true);
          break;
        case 2:
        case 3:
          intent = new Intent(getBaseActivity(), CustomFormActivity.class);
          intent.putExtra("isCalledFromProcessedFragment", true);
          break;
      }
      if (intent != null) {
        intent.putExtra("referenceId", referenceId);
        // Started from the activity, so the result is delivered there; this fragment's
        // onActivityResult only calls super.
        getBaseActivity().startActivityForResult(intent, 5555);
      }
    }
  }

  @Override public void onItemSelected(FormItem formItem) {
    AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_approvalsForms),
        getString(R.string.feature_approvalsProcessedFormsButtonCallUser));
    // Logs the analytics event before handing the form to the activity's callUser.
    getBaseActivity().callUser(getBaseActivity(), formItem);
  }

  public class InitialLoadTask extends AsyncTask<Void, Void, List<String>> {

    /**
     * Captured on the UI thread when the task is built, before loadGeneration can change again.
     */
    private final int generation = loadGeneration;

    @Override public List<String> doInBackground(Void... voids) {
      return repository.getCaptureDates(statusTypes);
    }

    @Override public void onPostExecute(List<String> strings) {

      // Ignores results from a superseded reload and from a fragment that is detached or hidden.
      if (generation == loadGeneration && isAdded() && isVisible()) {
        progressBar.setVisibility(View.GONE);
        allIds = strings;
        pageNumber = 1;
        pageOffset = 0;
        totalCount = allIds.size();
        // Divides as doubles so the ceiling rounds up: 23 keys give 2.3, so 3 pages; 0 keys give 0
        // pages and no PageLoadTask.
        totalPages = (int) Math.ceil((Double.valueOf(totalCount) / Double.valueOf(pageSize)));

        // With no keys no page task runs, so the empty view must be shown here.
        if (totalCount == 0) {
          emptyView.setVisibility(View.VISIBLE);
        }
        if (pageNumber <= totalPages) {
          new PageLoadTask().execute();
        }
      }
    }

    @Override public void onPreExecute() {
      super.onPreExecute();
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  public class PageLoadTask extends AsyncTask<Void, Void, List<FormItem>> {

    private final int generation = loadGeneration;

    @Override public List<FormItem> doInBackground(Void... voids) {
      // Bails out before querying if a reload began after this task was built; onPostExecute then
      // discards the null too.
      if (generation != loadGeneration) {
        return null;
      }
      // Calc Save Size
      int saveSize = pageSize;
      // Trims the last page: with totalCount 23 and pageOffset 20, left is 3, so only 3 keys are
      // copied.
      int left = totalCount - pageOffset;
      if (left < saveSize) {
        saveSize = left;
      }
      // Extract Ids
      List<String> saveIds = new ArrayList<>();
      // The loop counter is whatever copyListItem returns, and pageOffset advances once per pass,
      // so the next page starts where this one stopped.
      for (int loop = 0; loop < saveSize;
          loop = FormTextUtils.copyListItem(allIds, pageOffset++, saveIds, loop, 1)) {
      }
      // The fetched page is also kept in filteredRecords, which reloadWithFilter empties on the
      // next filter change.
      return filteredRecords = repository.getFormRecords(statusTypes, saveIds, null,
          selectedFormIds, Boolean.TRUE);
    }

    @Override public void onPostExecute(List<FormItem> formItems) {
      if (generation == loadGeneration && isAdded() && isVisible()) {
        if ((formItems != null) && !formItems.isEmpty()) {
          formList.bringToFront();
          FormsAdapter adapter = ProcessedApprovalFragment.this.adapter;
          {
            // Sorts the page newest capture date first, which also fixes the order in which date
            // groups appear.
            Collections.sort(formItems, new RecordSortComparator(ProcessedApprovalFragment.this));
            // Group Items

            Map<String, List<FormItem>> disMap = new LinkedHashMap<>();
            String grpName;
            for (FormItem item : formItems) {
              // Items without a capture date fall into one group with a blank header.
              grpName = "";
              if (item.captureDate != null) {
                grpName = DateUtils.toDisplayDateString(getBaseActivity(), item.captureDate);
              }
              // Grouping is by formatted display string, so two dates that format the same share
              // one header.
              if (disMap.containsKey(grpName)) {
                List<FormItem> list = disMap.get(grpName);
                list.add(item);
              } else {
                FormTextUtils.putSingletonList(item, disMap, grpName);
              }
            }
            // Add to List
            List items = new ArrayList<>();
            for (String type : disMap.keySet()) {
              TextListItem textItem = new TextListItem();
              textItem.text = type;
              items.add(textItem);
              for (FormItem item : disMap.get(type)) {
                ActionListItem actionItem = new ActionListItem();
                actionItem.listener = item;
                items.add(actionItem);
              }
            }
            // Appends rather than replaces, so each page extends the list built by earlier pages.
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
          }
        }

        // Advances even when the page returned no rows, so the chain still stops after totalPages
        // pages.
        pageNumber++;
        // Checks the adapter's running total, not just this page, to choose between the list and
        // the empty view.
        if (ProcessedApprovalFragment.this.adapter.getItemCount() == 0) {
          emptyView.setVisibility(View.VISIBLE);
          formList.setVisibility(View.GONE);
        } else {
          emptyView.setVisibility(View.GONE);
          formList.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.GONE);
        // Chains the next page only after this one is shown, so pages are fetched one at a time in
        // order.
        if (pageNumber <= totalPages) {
          new PageLoadTask().execute();
        }
      }
    }

    @Override public void onPreExecute() {
      super.onPreExecute();
      progressBar.setVisibility(View.VISIBLE);
    }
  }
}
