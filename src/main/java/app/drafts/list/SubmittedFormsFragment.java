/*
 * Shows the current user's submitted forms as a paged list grouped under date headings, with a
 * status filter in a bottom sheet and a text search. A reload clears the adapter, bumps a
 * generation counter and starts FormCountTask, which fetches the id list for the chosen statuses.
 * That task then chains PageLoadTask, which fetches records for up to pageSize ids per run,
 * appends grouped rows and starts the next page until pageNumber passes pageCount. Tasks keep the
 * generation they were built in and drop results once a newer reload has begun. Tapping a row
 * opens it only when its type, status and menu rights allow.
 */
package app.drafts.list;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.CustomRadioButton;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.forms.FormOpener;
import app.drafts.pager.FormsApprovalAdapter;
import app.forms.ActionListItem;
import app.forms.FormItem;
import app.forms.FormRepository;
import app.forms.TextListItem;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ListCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class SubmittedFormsFragment extends BaseFragment implements View.OnClickListener, ListCallback {

    public boolean pendingFilter;
    /**
     * Static, so every instance shares it; each onActivityCreated overwrites it with the sheet
     * from the newest view.
     */
    public static UserLockBottomSheetBehavior sheetBehavior;
    public View rootView;
    public RecyclerView formList;
    public FormsApprovalAdapter formAdapter;
    public ProgressBar progressBar;
    public boolean approvalFilter;
    public boolean rejectedFilter;
    /**
     * Ids returned by the count task for the current statuses; page tasks slice it in order
     * starting at loadOffset.
     */
    public List<String> formIds;
    public boolean filterApplied;
    public ImageView filterIcon;
    public ImageView searchIcon;
    public LinearLayout filterMenu;
    public ImageView closeFilterIcon;
    public AdvancedTextView allFormsLabel;
    public AdvancedTextView emptyViewLabel;
    public ImageView closeSearchIcon;
    public LinearLayout searchView;
    public boolean allFilter;
    public int pageSize = 10;
    /**
     * Index in formIds of the next id to fetch; it only grows while pages load and every reload
     * resets it to 0.
     */
    public int loadOffset = 0;
    public FormRepository formDao;
    public EditText searchEditText;
    /**
     * totalCount is formIds.size(), pageCount the number of pageSize slices, and pageNumber the
     * 1-based page the next task handles.
     */
    public int totalCount;
    public int pageCount;
    public int pageNumber;
    /**
     * Status codes as used here: 1 approved, 2 rejected, 3 pending.
     */
    public List<Integer> statusFilter = new ArrayList<>();
    public boolean searchActive;
    /**
     * Holds only the current user's id, set in onActivityCreated and passed to every record
     * lookup.
     */
    public ArrayList<Integer> userIds;
    public LinearLayout bottomView;
    public AdvancedTextView clearFilterLabel;
    public AdvancedTextView applyFilterLabel;
    public CustomRadioButton rejectedRadio;
    public CustomRadioButton pendingRadio;
    public CustomRadioButton approvalRadio;
    public CustomRadioButton allRadio;
    /**
     * Maps a form type to matching form ids, filled by SearchTextWatcher. It is created at the end
     * of onActivityCreated; the first page task starts only after the count task posts its result
     * on the main thread, so the map exists by then.
     */
    public LinkedHashMap<String, List<Integer>> searchFilters;
    /**
     * Bumped by every reload; a task built under an older value ignores its result, so a slow load
     * for an old filter cannot add rows to the new list.
     */
    private int loadGeneration;

    public class PageLoadTask extends AsyncTask {

        /**
         * Read when the task object is created, which is just before execute in every caller.
         */
        private final int generation = loadGeneration;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Object doInBackground(Object[] params) {
            // batchSize is the smaller of pageSize and the ids left; with 23 ids and loadOffset
            // 20, count is 3, so this page takes 3 ids.
            int count = totalCount - loadOffset;
            int batchSize = pageSize;
            if (count < batchSize) {
                batchSize = totalCount - loadOffset;
            }
            List<String> nextPageRecords = new ArrayList<>();
            for (int i = 0; i < batchSize; i++) {
                // Keeps the loop from reading past the end of formIds.
                if (formIds.size() > loadOffset) {
                    nextPageRecords.add(formIds.get(loadOffset++));
                }
            }
            // loadOffset has already moved past this slice, so a search with no matches skips
            // these ids and the page counts as empty.
            if (searchActive) {
                if (searchFilters == null || searchFilters.isEmpty())
                    return null;
            }
            return formDao.getFormRecords(statusFilter, nextPageRecords, searchFilters, userIds, false);
        }

        @Override
        public void onPostExecute(Object result) {
            List<FormItem> forms = (List<FormItem>) result;
            if (generation != loadGeneration)
                return;
            if (isAdded() && isVisible()) {
                // An empty page before the last one does not end loading; with pageCount 3 and
                // page 1 empty, page 2 is requested at once, and the progress bar stays up.
                if (pageNumber < pageCount && (forms == null || forms.isEmpty())) {
                    pageNumber++;
                    loadNextPage(SubmittedFormsFragment.this);
                    return;
                }
                // The empty label is shown when the last page is empty and no rows were added.
                if (pageNumber == pageCount && formAdapter.items.isEmpty() && (forms == null || forms.isEmpty())) {
                    emptyViewLabel.setVisibility(View.VISIBLE);
                }
                if (forms != null && !forms.isEmpty()) {
                    emptyViewLabel.setVisibility(View.GONE);
                    formList.setVisibility(View.VISIBLE);
                    formList.bringToFront();
                    FormsApprovalAdapter adapter = formAdapter;
                    // Forms are sorted before grouping, and the LinkedHashMap keeps first-seen
                    // order, so headings follow the sorted order; forms with no capture date group
                    // under an empty heading.
                    Collections.sort(forms, new TitleDescComparator());
                    ArrayList items = new ArrayList<>();
                    LinkedHashMap<String, List<FormItem>> lhm = new LinkedHashMap<>();
                    for (FormItem form : forms) {
                        String dateString = "";
                        if (form.captureDate != null)
                            dateString = DateUtils.toDisplayDateString(getBaseActivity(), form.captureDate);
                        if (lhm.containsKey(dateString))
                            lhm.get(dateString).add(form);
                        else {
                            List<FormItem> group = new ArrayList<>();
                            group.add(form);
                            lhm.put(dateString, group);
                        }
                    }
                    String lastHeading = TextListItem.lastText(adapter.items);
                    // Each date gets one text header, unless it continues the last date already
                    // listed, followed by one action row per form.
                    for (String key : lhm.keySet()) {
                        if (!key.equals(lastHeading)) {
                            TextListItem listItem = new TextListItem();
                            listItem.text = key;
                            items.add(listItem);
                        }
                        for (FormItem item : lhm.get(key)) {
                            ActionListItem actionItem = new ActionListItem();
                            // The form itself acts as the row's listener.
                            actionItem.listener = item;
                            items.add(actionItem);
                        }
                    }
                    adapter.items.addAll(items);
                    adapter.notifyDataSetChanged();
                    // A non-empty page immediately requests the next, so all pages load in a chain
                    // without waiting for scrolling; loadNextPage ends the chain after the last
                    // page.
                    pageNumber++;
                    loadNextPage(SubmittedFormsFragment.this);
                }
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public class FormCountTask extends AsyncTask {

        private final int generation = loadGeneration;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Object doInBackground(Object[] params) {
            // The returned strings become formIds, the ids PageLoadTask pages through.
            return formDao.getCaptureDates(statusFilter);
        }

        @Override
        public void onPostExecute(Object result) {
            List<String> list = (List<String>) result;
            if (generation != loadGeneration)
                return;
            if (isAdded() && isVisible()) {
                progressBar.setVisibility(View.GONE);
                formIds = list;
                // Paging is reset again here so the chain always starts at page 1 of the fresh
                // list.
                pageNumber = 1;
                loadOffset = 0;
                totalCount = formIds.size();
                // For example, 23 ids with pageSize 10 give 3 pages; 0 ids give 0 pages, so
                // loadNextPage starts nothing and the empty label stays shown.
                pageCount = (int) Math.ceil(totalCount / (double) pageSize);
                if (totalCount == 0) {
                    emptyViewLabel.setVisibility(View.VISIBLE);
                }
                loadNextPage(SubmittedFormsFragment.this);
            }
        }
    }

    /**
     * Binds the views and listeners, creates the adapter and repository, selects all three
     * statuses for the current user and starts the first count.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((LinearLayout) rootView.findViewById(R.id.llDraftedFormsWarnings)).setVisibility(View.GONE);
        allFormsLabel = (AdvancedTextView) rootView.findViewById(R.id.atvAllForms);
        filterMenu = (LinearLayout) rootView.findViewById(R.id.llFormFilterMenu);
        searchView = (LinearLayout) rootView.findViewById(R.id.llSearchView);
        searchView.setVisibility(View.GONE);
        formList = (RecyclerView) rootView.findViewById(R.id.rvFormList);
        filterIcon = (ImageView) rootView.findViewById(R.id.ivFilterForms);
        searchIcon = (ImageView) rootView.findViewById(R.id.ivSearchForms);
        bottomView = (LinearLayout) rootView.findViewById(R.id.llBottomView);
        closeFilterIcon = (ImageView) rootView.findViewById(R.id.ivCross);
        closeSearchIcon = (ImageView) rootView.findViewById(R.id.ivCloseSearchView);
        // The layout's bottom sheet is expected to use UserLockBottomSheetBehavior; any other
        // behavior makes this cast throw.
        sheetBehavior = (UserLockBottomSheetBehavior) BottomSheetBehavior.from(bottomView);
        emptyViewLabel = (AdvancedTextView) rootView.findViewById(R.id.atvEmptyViewList);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getBaseActivity());
        formList.setLayoutManager(layoutManager2);
        progressBar = (ProgressBar) rootView.findViewById(R.id.loadingPB);
        applyFilterLabel = (AdvancedTextView) rootView.findViewById(R.id.atvApplyFilter);
        clearFilterLabel = (AdvancedTextView) rootView.findViewById(R.id.atvClearFilter);
        allRadio = (CustomRadioButton) rootView.findViewById(R.id.rbAll);
        rejectedRadio = (CustomRadioButton) rootView.findViewById(R.id.rbRejected);
        pendingRadio = (CustomRadioButton) rootView.findViewById(R.id.rbPending);
        approvalRadio = (CustomRadioButton) rootView.findViewById(R.id.rbApproval);
        searchEditText = (EditText) rootView.findViewById(R.id.etSearchForms);
        allFormsLabel.setText(getString(R.string.forms_lbl_allForms));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        closeSearchIcon.setOnClickListener(this);
        filterIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        closeFilterIcon.setOnClickListener(this);
        clearFilterLabel.setOnClickListener(this);
        applyFilterLabel.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        formList.setLayoutManager(layoutManager);
        formAdapter = new FormsApprovalAdapter(getBaseActivity(), "Submitted", this);
        formDao = new FormRepository(getBaseActivity().getHelper().getDatabase());
        formList.setAdapter(formAdapter);
        // The default list holds all three statuses, matching the all-forms label set above.
        statusFilter.add(3);//pending
        statusFilter.add(2);//rejected
        statusFilter.add(1);//approved
        userIds = new ArrayList<>();
        userIds.add(getBaseActivity().getCurrentUser().getUserId());
        pageNumber = 1;
        loadOffset = 0;
        new FormCountTask().execute();
        searchFilters = new LinkedHashMap<>();
    }

    /**
     * pageNumber <= pageCount is the only stop condition for the page chain; past it, the call
     * does nothing.
     */
    public static void loadNextPage(SubmittedFormsFragment fragment) {
        if (fragment.pageNumber <= fragment.pageCount) {
            fragment.new PageLoadTask().execute();
        }
    }

    public final void collapseBottomSheet() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public final void resetFilterFlags() {
        allFilter = false;
        rejectedFilter = false;
        pendingFilter = false;
        approvalFilter = false;
    }

    /**
     * Rebuilds statusFilter from the flags in the order rejected, approved, pending; the all flag
     * adds all three. With no flag set, the list ends empty. Search filters are dropped before the
     * reload.
     */
    public final void applyStatusFilter() {
        searchActive = false;
        searchFilters.clear();
        if (!statusFilter.isEmpty())
            statusFilter.clear();
        if (rejectedFilter) {
            statusFilter.add(2);//rejected
        }
        if (approvalFilter) {
            statusFilter.add(1);//approved
        }
        if (pendingFilter) {
            statusFilter.add(3);//pending
        }
        if (allFilter) {
            statusFilter.add(3);
            statusFilter.add(2);
            statusFilter.add(1);
        }
        reloadForms();
    }

    /**
     * Order matters: rows are cleared first, the generation bump makes tasks still in flight
     * discard their results, paging is reset, and only then is a new count started.
     */
    public final void reloadForms() {
        if (formAdapter != null)
            formAdapter.clearItems();
        loadGeneration++;
        pageNumber = 1;
        loadOffset = 0;
        new FormCountTask().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads; with a filter applied, the status list is rebuilt from the flags
        // first.
        if (resultCode == Activity.RESULT_OK) {
            if (filterApplied) {
                applyStatusFilter();
            } else {
                reloadForms();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The first checked radio wins; if none is checked, no flag is set and
            // applyStatusFilter leaves statusFilter empty.
            case R.id.atvApplyFilter :
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_filledForms), getString(R.string.feature_FilledSubmittedFormsApplyFilter));
                resetFilterFlags();
                if (allRadio.isChecked()) {
                    allFilter = true;
                    allFormsLabel.setText(getString(R.string.forms_lbl_allForms));
                } else if (approvalRadio.isChecked()) {
                    approvalFilter = true;
                    allFormsLabel.setText(getString(R.string.forms_lbl_approved));
                } else if (pendingRadio.isChecked()) {
                    pendingFilter = true;
                    allFormsLabel.setText(getString(R.string.approvalsForms_lbl_pending));
                } else if (rejectedRadio.isChecked()) {
                    rejectedFilter = true;
                    allFormsLabel.setText(getString(R.string.forms_lbl_rejected));
                }
                filterApplied = true;
                collapseBottomSheet();
                applyStatusFilter();
                break;
            case R.id.atvClearFilter :
                // Clearing returns to the all-statuses filter and still marks it applied, so later
                // activity results rebuild that same list.
                allRadio.setChecked(true);
                resetFilterFlags();
                allFilter = true;
                allFormsLabel.setText(getString(R.string.forms_lbl_allForms));
                filterApplied = true;
                collapseBottomSheet();
                applyStatusFilter();
                break;
            case R.id.ivCloseSearchView :
                // Setting empty text fires the search watcher, which clears the search state and
                // reloads; it is skipped when the box is already empty, avoiding a needless
                // reload.
                if (!searchEditText.getText().toString().isEmpty()) {
                    searchEditText.setText("");
                }
                searchView.setVisibility(View.GONE);
                getBaseActivity().hideSoftKeyboard();
                filterMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.ivCross :
                collapseBottomSheet();
                // Closing the sheet without applying clears filterApplied, so an activity result
                // reloads with the current statusFilter rather than rebuilding it.
                filterApplied = false;
                break;
            case R.id.ivFilterForms :
                animateButton(getBaseActivity(), bottomView, sheetBehavior);
                break;
            case R.id.ivSearchForms :
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_filledForms), getString(R.string.feature_FilledSubmittedFormsSearch));
                filterMenu.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                getBaseActivity().showSoftKeyboard();
                break;
            default :
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_submitted_item_list, viewGroup, false);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible; the activity and isAdded checks skip calls
        // made before the fragment is attached.
        if (isVisibleToUser && getBaseActivity() != null && isAdded()) {
            reloadForms();
        }
    }

    @Override
    public void onItemAction(View view, int index, List<FormItem> items, Object item, boolean isLongPress) {
        // Long presses are ignored here.
        if (!isLongPress) {
            FormItem form = (FormItem) item;
            // Activity-type forms are found through referenceId and open only if their master
            // record exists, their status allows it when approval is required, and the user has
            // the menu right for that kind.
            if ((form.formType.equalsIgnoreCase("ScheduledActivity") || form.formType.equalsIgnoreCase("CustomForm"))) {
                ElnoTorActivities activityDetail = getBaseActivity().getHelper().getElnoTorActivity(form.referenceId);
                ActivityMaster master = getBaseActivity().getHelper().getActivityMaster(activityDetail.getActivityId(), ActionCodes.CODE_ALT_ONE);
                boolean editActivity = getBaseActivity().getHelper().isMenuEnabled("menu_editactivity");
                boolean editCustomForm = getBaseActivity().getHelper().isMenuEnabled("menu_editcustomform");
                if (master != null) {
                    if (master.isApprovalRequired()) {
                        // pending (3) and approved (1) forms are not editable
                        if (form.status != 3 && form.status != 1) {
                            if (!master.isCustomForm() && editActivity) {
                                new FormOpener(getBaseActivity()).openForm(form);
                            } else if (master.isCustomForm() && editCustomForm) {
                                new FormOpener(getBaseActivity()).openForm(form);
                            }
                        }
                    } else {
                        if (!master.isCustomForm() && editActivity) {
                            new FormOpener(getBaseActivity()).openForm(form);
                        } else if (master.isCustomForm() && editCustomForm) {
                            new FormOpener(getBaseActivity()).openForm(form);
                        }
                    }
                }
            } else {
                // Other form types open unless pending (3) or approved (1).
                if (form.status != 3 && form.status != 1) {
                    new FormOpener(getBaseActivity()).openForm(form);
                }
            }
        }
    }

    @Override
    public void onItemSelected(FormItem formItem) {

        // The chosen item is passed on to the activity's callUser.
        getBaseActivity().callUser(getBaseActivity(), formItem);
    }
}
