/*
 * Lists pending approval records of four form types, loads them in pages through background tasks,
 * and lets the user filter them, open one, or approve or reject a selection. onActivityCreated
 * binds the views, builds the filter groups and starts CountFormsTask, which fetches the full key
 * list. Each LoadFormsTask then turns the next slice of keys into records, appends date-headed
 * rows to the adapter and starts the following page until pageCount is passed. reloadForms resets
 * the paging fields and bumps loadGeneration so results from older tasks are dropped. Confirming a
 * selection runs onAction, which updates records through markForm, saves them per entity type,
 * records transactions and reloads.
 */
package app.approvals.pendingforms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.modules.approvals.activities.CustomFormActivity;
import com.lanterel.smartfarm.modules.approvals.activities.FarmerSurveyActivity;
import com.lanterel.smartfarm.modules.approvals.activities.UserSurveyActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.alertimage.TransactionBuilder;
import approvals.adapters.FormsAdapter;
import approvals.adapters.FormsExpandableAdapter;
import app.database.ContentTransactionStore;
import app.database.TransactionStore;
import app.forms.ActionListItem;
import app.forms.ApprovalDialog;
import app.forms.ButtonListener;
import app.forms.FormActionListener;
import app.forms.FormItem;
import app.forms.FormRepository;
import app.forms.GeoSummary;
import app.forms.TextListItem;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ListCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Acts as the click listener for its own views, the list callback for FormsAdapter, the action
 * listener for ApprovalDialog and the listener for the filter adapter, so most user input ends up
 * in one of its methods.
 */
public class PendingFormsFragment extends BaseFragment implements View.OnClickListener, ListCallback, FormActionListener, FormsExpandableAdapter.FormsListener {

    public RecyclerView formList;
    public FormsAdapter pendingAdapter;
    public View rootView;
    public FormRepository formsDao;
    /**
     * currentPage is 1-based and counts pages already requested; pageCount is ceil(totalCount /
     * pageSize); loadOffset is the index in formIds of the next key to load.
     */
    public int currentPage, totalCount, pageCount, loadOffset;
    public int pageSize = 10;
    /**
     * Holds the records of the most recently loaded page only; allLoadedForms accumulates every
     * page since the last reset.
     */
    public List<FormItem> fetchedForms;
    /**
     * Keys returned by getCaptureDates; LoadFormsTask slices them pageSize at a time and passes
     * each slice to getFormRecords.
     */
    public List<String> formIds;
    /**
     * Filter list passed to every repository query in this class; onActivityCreated puts the
     * single value 3 into it.
     */
    public List<Integer> userIdFilter = new ArrayList<>();
    public LinearLayout filterMenuLayout;
    public LinearLayout formSelectionLayout;
    public AdvancedTextView selectedFormsText;
    public AdvancedTextView atvApproveFormsText;
    public AdvancedTextView atvRejectFormsText;
    public LinearLayout rejectApproveLayout;
    public LinearLayout bottomView;
    /**
     * Static, so it is shared by every instance of this fragment; onDestroyView clears it only
     * when it still belongs to this instance's bottom view.
     */
    public static UserLockBottomSheetBehavior bottomSheetBehavior;
    public ExpandableListView filterList;
    public ImageView filterIcon;
    public ImageView closeIcon;
    public ImageView closeSelectedIcon;
    public AdvancedTextView allFormsText;
    public AdvancedTextView applyFilterText;
    public AdvancedTextView clearFilterText;
    public FormsExpandableAdapter filterAdapter;
    public List<GeoSummary> selectedFilters;
    public AdvancedTextView emptyView;
    /**
     * True while a long press has put the list into multi-select; in that mode a short tap does
     * not open a form.
     */
    public boolean selectionMode = Boolean.FALSE;
    public List<FormItem> selectedForms;
    public ProgressBar progressBar;
    public int selectedUserCount;
    public int selectedFormCount;
    /**
     * Running total of records loaded since the last reset; its size is what updateSelectionCount
     * reports to the host activity.
     */
    public List<FormItem> allLoadedForms = new ArrayList<>();
    /**
     * The hosting activity cast to ButtonListener in onActivityCreated; a host that does not
     * implement it fails with a ClassCastException there.
     */
    public ButtonListener host;
    public LinearLayout transparentBackground;
    public List<FarmerSurvey> farmerSurveyUpdates;
    public List<ElnoTorActivities> cropActivityUpdates;
    public List<UserSurvey> userSurveyUpdates;
    public TransactionStore<ElnoTorActivities> cropActivityRepo;
    public TransactionStore<FarmerSurvey> farmerSurveyRepo;
    public TransactionStore<UserSurvey> userSurveyRepo;
    /**
     * User ids from getSubordinateUserIds. An empty or null list disables reloadForms and leaves
     * out the "Forms" filter group.
     */
    public ArrayList<Integer> selectedUserIds;
    public List<String> groupNames;
    /**
     * Filter entries keyed by group name, "Users" first and "Forms" second, matching the order of
     * groupNames.
     */
    public LinkedHashMap<String, List<GeoSummary>> groupedFilters;
    public ArrayList<Integer> userIds, userSurveyIds, farmerSurveyIds, customFormIds, scheduledIds;
    /**
     * Id filters keyed by user or form type and passed to getFormRecords; rebuildFilterMap fills
     * it and the Clear filter action empties it.
     */
    public LinkedHashMap<String, List<Integer>> filterIdMap;
    /**
     * Incremented by every reloadForms call; each task captures the value at construction and
     * ignores its own result if the value has changed since.
     */
    private int loadGeneration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_pending_approval_item_list, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // BottomSheetBehavior.from returns the behavior attached to the view's layout params, so
        // the static field is cleared only if no other instance has replaced it since.
        if (bottomView != null && bottomSheetBehavior == BottomSheetBehavior.from(bottomView)) {
            bottomSheetBehavior = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host is read here rather than in onAttach, so it is null before onActivityCreated
        // runs.
        host = (ButtonListener) getActivity();
        emptyView = (AdvancedTextView) rootView.findViewById(R.id.atvEmptyViewList);
        allFormsText = (AdvancedTextView) rootView.findViewById(R.id.atvAllForms);
        applyFilterText = (AdvancedTextView) rootView.findViewById(R.id.atvApplyFilter);
        clearFilterText = (AdvancedTextView) rootView.findViewById(R.id.atvClearFilter);
        filterMenuLayout = (LinearLayout) rootView.findViewById(R.id.llFormFilterMenu);
        formSelectionLayout = (LinearLayout) rootView.findViewById(R.id.llFormSelection);
        selectedFormsText = (AdvancedTextView) rootView.findViewById(R.id.atvSelectedForms);
        rejectApproveLayout = (LinearLayout) rootView.findViewById(R.id.llRejectAndApprove);
        atvApproveFormsText = (AdvancedTextView) rootView.findViewById(R.id.atvApproveForms);
        atvRejectFormsText = (AdvancedTextView) rootView.findViewById(R.id.atvRejectForms);
        formList = (RecyclerView) rootView.findViewById(R.id.rvFormList);
        filterList = (ExpandableListView) rootView.findViewById(R.id.exListPendingFormsFilter);
        filterIcon = (ImageView) rootView.findViewById(R.id.ivFilterForms);
        bottomView = (LinearLayout) rootView.findViewById(R.id.llBottomView);
        closeIcon = (ImageView) rootView.findViewById(R.id.ivCross);
        closeSelectedIcon = rootView.findViewById(R.id.ivCloseSelectedForms);
        transparentBackground = (LinearLayout) rootView.findViewById(R.id.llTransparentBackground);
        // The cast requires the layout to attach a UserLockBottomSheetBehavior to llBottomView;
        // any other behavior type throws a ClassCastException here.
        bottomSheetBehavior = (UserLockBottomSheetBehavior) BottomSheetBehavior.from(bottomView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.loadingPB);
        applyFilterText.setOnClickListener(this);
        clearFilterText.setOnClickListener(this);
        closeSelectedIcon.setOnClickListener(this);
        filterIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        atvRejectFormsText.setOnClickListener(this);
        atvApproveFormsText.setOnClickListener(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity());
        formList.setLayoutManager(mLayoutManager);
        pendingAdapter = new FormsAdapter(getBaseActivity(), "Pending", this);
        formsDao = new FormRepository(getBaseActivity().getHelper().getDatabase());
        formList.setAdapter(pendingAdapter);
        // approval status 3 = pending
        userIdFilter.add(3);
        selectedUserIds = new ArrayList<>();
        // Replaces the empty list created on the line above with the repository's result.
        selectedUserIds = FormRepository.getSubordinateUserIds(getBaseActivity().getHelper().getDatabase());
        userIds = new ArrayList<>();
        userSurveyIds = new ArrayList<>();
        farmerSurveyIds = new ArrayList<>();
        customFormIds = new ArrayList<>();
        scheduledIds = new ArrayList<>();
        filterIdMap = new LinkedHashMap<>();
        // Must run after selectedUserIds is set, because the "Forms" group is only queried when
        // that list is non-empty, and before the filter adapter is created from groupNames and
        // groupedFilters.
        loadFilterGroups();
        filterAdapter = new FormsExpandableAdapter(getBaseActivity(), this, groupNames, groupedFilters);
        filterList.setAdapter(filterAdapter);
        filterList.setOnGroupClickListener(new ProcessedGroupClickListener(this));
        filterList.setOnGroupExpandListener(new ProcessedGroupExpandListener(this));
        filterList.setOnGroupCollapseListener(new ProcessedGroupCollapseListener(this));
        filterList.setOnChildClickListener(new ProcessedChildClickListener(this));
        // Paging starts at page 1 with offset 0; CountFormsTask sets totalCount and pageCount
        // before the first page is requested.
        currentPage = 1;
        loadOffset = 0;
        new CountFormsTask().execute();
    }

    /**
     * Rebuilds both filter groups from the database, replacing the previous lists instead of
     * clearing them. Callers that hand these lists to an adapter must copy them in again, as the
     * Clear filter action does.
     */
    public final void loadFilterGroups() {
        groupNames = new ArrayList<>();
        groupedFilters = new LinkedHashMap<>();
        groupNames.add("Users");
        groupNames.add("Forms");
        // The "Users" group is always present; its entries come from getCreatorUsers with the same
        // status filter used for records.
        List<GeoSummary> users = FormRepository.getCreatorUsers(getBaseActivity().getHelper().getDatabase(), userIdFilter);
        groupedFilters.put(groupNames.get(0), users);
        // The id list is joined into an SQL IN clause, so an empty list would produce "in ()";
        // this check skips the form queries in that case.
        if (selectedUserIds != null && !selectedUserIds.isEmpty()) {
            SQLiteDatabase db = getBaseActivity().getHelper().getDatabase();
            ArrayList<Integer> userIDs = selectedUserIds;
            List<GeoSummary> geoSummaries = new ArrayList<>();
            // Lists distinct farmer survey forms with pending status (3) created by the listed
            // users, joined to active, valid SurveyFormMaster rows; the CASE uses formDisplayName
            // and falls back to formName when it is null.
            String farmerSurveyQuery = new StringBuilder("select'FarmerSurvey' as FormType ,fs.surveyformid, CASE WHEN sfm.formDisplayName NOT NULL  THEN sfm.formDisplayName ELSE sfm.formName END as FormName  from (select distinct surveyformId from farmerSurvey where ApprovalStatusId = 3 and active =1  and createdBy in (")
                    .append(TextUtils.join(",", userIDs)).append(")) fs\n" +
                            "inner join SurveyFormMaster sfm on fs.surveyformid = sfm.surveyformid and sfm.active = 1 and sfm.formValid = 1 ").toString();
            // Same shape as the farmer survey query, over the usersurvey table.
            String userSurvey = "select 'UserSurvey' as FormType ,fs.surveyformid, CASE WHEN sfm.formDisplayName NOT NULL  THEN sfm.formDisplayName ELSE sfm.formName END as FormName  from (select distinct surveyformId from usersurvey where ApprovalStatusId = 3 and active =1 and createdBy in (" +
                    TextUtils.join(",", userIDs) + ")) fs\n" +
                    "inner join SurveyFormMaster sfm on fs.surveyformid = sfm.surveyformid and sfm.active = 1 and sfm.formValid = 1 ";
            // Unscheduled crop activities (schedule id null or 0) whose crop row is active and
            // whose activity is mapped to that crop type in customformmapping; names come from
            // ActivityMaster.
            String customFormQuery = "select 'CustomForm' as FormType ,fs.activityid,sfm.activityname from (select distinct fca.activityid from ElnoTorActivities fca inner join farmercrops fc on fca.elnotor_id = fc._id and fc.active = 1 inner join customformmapping cm on fca.activityid = cm.activityid and fc.croptypeid = cm.croptypeid and cm.activitymapped = 1 and cm.active = 1 where (fca.activityscheduleid is null or fca.activityscheduleid = 0) and  fca.ApprovalStatusId = 3 and fca.active =1 and fca.createdBy in (" + TextUtils.join(",", userIDs) + ")) fs\n" +
                    "inner join ActivityMaster sfm on fs.activityid = sfm.activityid and sfm.active = 1  ";
            // Scheduled crop activities are those with a schedule id above 0 and activitymapped =
            // 1, without the crop and mapping joins used for custom forms.
            String scheduledActivityQuery = "select 'ScheduledActivity' as FormType ,fs.activityid,sfm.activityname from (select distinct activityid from ElnoTorActivities  where activityscheduleid is not null and activitymapped = 1 and  activityscheduleid >0 and  ApprovalStatusId = 3 and active =1 and createdBy in (" + TextUtils.join(",", userIDs) + ")) fs\n" +
                    "inner join ActivityMaster sfm on fs.activityid = sfm.activityid and sfm.active = 1 ";
            // Every branch returns three columns (type label, id, name) so the UNION is valid;
            // UNION also drops rows that repeat across branches.
            Cursor cursor = db.rawQuery(farmerSurveyQuery + " UNION " + userSurvey + " UNION " + customFormQuery + " UNION " + scheduledActivityQuery, null);
            while (cursor.moveToNext()) {
                GeoSummary form = new GeoSummary();
                // GeoSummary fields are reused for forms: name holds the type label, geoId the
                // survey form or activity id, and path the display name.
                form.name = cursor.getString(0);
                form.geoId = cursor.getInt(1);
                form.path = cursor.getString(2);
                geoSummaries.add(form);
            }
            cursor.close();
            // The "Forms" key exists only when this block ran; otherwise groupedFilters has an
            // entry for "Users" alone.
            groupedFilters.put(groupNames.get(1), geoSummaries);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5555 is the request code used when onItemAction opens a form, so a form screen that
        // finishes with RESULT_OK triggers a full reload.
        if (requestCode == 5555 && resultCode == Activity.RESULT_OK) {
            reloadForms();
        }
    }

    /**
     * Clears the list and selection, then restarts paging from page 1 with a fresh count. It does
     * nothing at all when selectedUserIds is empty.
     */
    public final void reloadForms() {
        if (selectedUserIds != null && !selectedUserIds.isEmpty()) {
            if (pendingAdapter != null) {
                pendingAdapter.items.clear();
                pendingAdapter.notifyDataSetChanged();
                if (pendingAdapter.selectedItems != null && !pendingAdapter.selectedItems.isEmpty()) {
                    pendingAdapter.selectedItems.clear();
                }
                if (selectedForms != null && !selectedForms.isEmpty()) {
                    selectedForms.clear();
                }
            }
            // Bumping the generation before starting the new count makes any CountFormsTask or
            // LoadFormsTask still running from the previous load discard its result in
            // onPostExecute.
            loadGeneration++;
            allLoadedForms.clear();
            currentPage = 1;
            loadOffset = 0;
            new CountFormsTask().execute();
        }
    }


    /**
     * First step of every load: fetches the complete key list off the main thread, then sets the
     * page totals and hands over to loadNextPage.
     */
    public class CountFormsTask extends AsyncTask<Void, List<FormItem>, List<String>> {

        /**
         * Captured when the task is constructed on the main thread, before execute, so it reflects
         * the load that created it.
         */
        private final int generation = loadGeneration;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<String> doInBackground(Void... params) {
            return formsDao.getCaptureDates(userIdFilter);
        }

        @Override
        public void onPostExecute(List<String> formIds) {
            // Results are applied only for the current generation and only while the fragment is
            // attached and visible; otherwise the progress bar is left as it is.
            if (generation == loadGeneration && PendingFormsFragment.this.isAdded() && PendingFormsFragment.this.isVisible()) {
                progressBar.setVisibility(View.GONE);
                // Resets the slice position and accumulated records so the first LoadFormsTask
                // starts at key 0.
                loadOffset = 0;
                allLoadedForms.clear();
                PendingFormsFragment.this.formIds = formIds;
                totalCount = formIds.size();
                // Example: 23 keys with pageSize 10 gives ceil(2.3) = 3 pages of 10, 10 and 3
                // keys.
                pageCount = (int) Math.ceil((double) totalCount / (double) pageSize);
                // With no keys, pageCount is 0, so the loadNextPage call below starts no task; the
                // empty view and a count of 0 are set here instead.
                if (totalCount == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    if (fetchedForms != null && !fetchedForms.isEmpty()) {
                        fetchedForms = null;
                    }
                    updateSelectionCount(PendingFormsFragment.this);
                }
                loadNextPage(PendingFormsFragment.this);
            }
        }
    }

    /**
     * Starts LoadFormsTask only while currentPage has not passed pageCount; every page completion
     * calls this again, so all pages load in a chain without scrolling.
     */
    public static void loadNextPage(PendingFormsFragment fragment) {
        if (fragment.currentPage <= fragment.pageCount) {
            fragment.new LoadFormsTask().execute();
        }
    }

    /**
     * Loads one page of records from the next slice of formIds, then adds date headers and rows to
     * the adapter.
     */
    public class LoadFormsTask extends AsyncTask<Void, List<FormItem>, List<FormItem>> {

        private final int generation = loadGeneration;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<FormItem> doInBackground(Void... params) {
            int pageOffset;
            // Page size is the smaller of pageSize and the keys left. Example: totalCount 23 and
            // loadOffset 20 gives 3 keys for the last page.
            if (totalCount - loadOffset < pageSize) {
                pageOffset = totalCount - loadOffset;
            } else {
                pageOffset = pageSize;
            }
            ArrayList<String> loadedFormIds = new ArrayList<>();
            for (int i = 0; i < pageOffset; i++) {
                // Advances the shared loadOffset field from this background thread; the next
                // page's slice starts where this loop stops.
                loadedFormIds.add(formIds.get(loadOffset++));
            }
            // The returned list can be shorter than the slice or empty, because getFormRecords
            // also applies filterIdMap and selectedUserIds.
            fetchedForms = formsDao.getFormRecords(userIdFilter, loadedFormIds, filterIdMap, selectedUserIds, Boolean.TRUE);
            if (fetchedForms != null && !fetchedForms.isEmpty()) {
                allLoadedForms.addAll(fetchedForms);
            }
            return fetchedForms;
        }

        @Override
        public void onPostExecute(List<FormItem> formList) {
            if (generation == loadGeneration && PendingFormsFragment.this.isAdded() && PendingFormsFragment.this.isVisible()) {
                // An empty page that is not the last one is skipped: the page number advances and
                // the next page is requested without touching the list.
                if (currentPage < pageCount && (formList == null || formList.isEmpty())) {
                    currentPage++;
                    loadNextPage(PendingFormsFragment.this);
                } else {
                    // When no page has shown records, the empty view is turned on here. A zero
                    // count is handled earlier, in CountFormsTask.
                    if (pendingAdapter.items.isEmpty() && (formList == null || formList.isEmpty())) {
                        // This is reached on the last page with no records; the adapter being
                        // empty means no earlier page produced rows either.
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (formList != null && !formList.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                        PendingFormsFragment.this.formList.setVisibility(View.VISIBLE);
                        PendingFormsFragment.this.formList.bringToFront();
                        FormsAdapter adapter = pendingAdapter;
                        // collections sort
                        Collections.sort(formList, new RecordDescComparator(PendingFormsFragment.this));
                        // Raw list because it mixes TextListItem headers and ActionListItem rows
                        // in the order the adapter displays them.
                        List formListItems = new ArrayList<>();
                        LinkedHashMap<String, List<FormItem>> groupedFormItem = new LinkedHashMap<>();
                        for (FormItem d : formList) {
                            // Records are grouped by display date string, and records without a
                            // captureDate share the "" group. The LinkedHashMap keeps the sort
                            // order, so groups appear in the order their first record appears.
                            String dateString = d.captureDate != null ? DateUtils.toDisplayDateString(getBaseActivity(), d.captureDate) : "";
                            if (groupedFormItem.containsKey(dateString))
                                groupedFormItem.get(dateString).add(d);
                            else {
                                List<FormItem> dateItems = new ArrayList<>();
                                dateItems.add(d);
                                groupedFormItem.put(dateString, dateItems);
                            }
                        }
                        // For each date, a header row precedes that date's records. The grouping
                        // covers only this page, and rows are appended after those from earlier
                        // pages.
                        for (String dateString : groupedFormItem.keySet()) {
                            TextListItem textListItem = new TextListItem();
                            textListItem.text = dateString;
                            formListItems.add(textListItem);
                            for (FormItem f : groupedFormItem.get(dateString)) {
                                ActionListItem formListItem = new ActionListItem();
                                formListItem.listener = f;
                                formListItems.add(formListItem);
                            }
                        }
                        // Rows are appended, not replaced; only reloadForms empties the adapter's
                        // items.
                        adapter.items.addAll(formListItems);
                        adapter.notifyDataSetChanged();
                        // After a non-empty page, the next page is requested right away; the chain
                        // ends when currentPage exceeds pageCount.
                        currentPage++;
                        loadNextPage(PendingFormsFragment.this);
                    }
                    // Runs after every final page state, empty or not, so the host receives the
                    // running total of loaded records.
                    progressBar.setVisibility(View.GONE);
                    updateSelectionCount(PendingFormsFragment.this);
                }
            }
        }
    }

    /**
     * Reports the number of records loaded so far, not the number selected, through the host's
     * onButtonClicked; 0 when nothing is loaded.
     */
    public static void updateSelectionCount(PendingFormsFragment fragment) {
        if (fragment.allLoadedForms != null && !fragment.allLoadedForms.isEmpty()) {
            fragment.host.onButtonClicked(fragment.allLoadedForms.size());
        } else {
            fragment.host.onButtonClicked(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.atvApproveForms:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_approvalsForms), getString(R.string.feature_approvalsPendingFormsButtonApprove));
                // selectedForms is created on the first long press in onItemAction; the approve
                // and reject buttons are shown only after that.
                showConfirmDialog(selectedForms.size(), R.string.forms_lbl_approve);
                break;
            case R.id.atvRejectForms:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_approvalsForms), getString(R.string.feature_approvalsPendingFormsButtonReject));
                showConfirmDialog(selectedForms.size(), R.string.forms_lbl_Reject);
                break;
            case R.id.atvApplyFilter:
                // Clearing here is repeated by reloadForms, so the reported count starts from zero
                // once the new load begins.
                if (allLoadedForms != null && !allLoadedForms.isEmpty()) {
                    allLoadedForms.clear();
                }
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_approvalsForms), getString(R.string.feature_approvalsPendingFormsApplyFilter));
                // The map must be rebuilt before reloadForms, because LoadFormsTask passes
                // filterIdMap to the repository.
                rebuildFilterMap();
                reloadForms();
                updateSelectedLabel();
                animateButton(getBaseActivity(), bottomView, bottomSheetBehavior);
                break;
            case R.id.atvClearFilter:
                if (allLoadedForms != null && !allLoadedForms.isEmpty()) {
                    allLoadedForms.clear();
                }
                // With the map empty, getFormRecords receives no id filters, so the reload below
                // lists all pending records again.
                filterIdMap.clear();
                allFormsText.setText(getString(R.string.forms_lbl_allForms));
                filterAdapter.groupTitles.clear();
                filterAdapter.childrenByGroup.clear();
                filterAdapter.selectedItems.clear();
                // The adapter's lists are emptied and refilled with the freshly queried groups,
                // because loadFilterGroups creates new collections rather than changing the ones
                // the adapter holds.
                loadFilterGroups();
                filterAdapter.groupTitles.addAll(groupNames);
                filterAdapter.childrenByGroup.putAll(groupedFilters);
                filterAdapter.notifyDataSetChanged();
                // Only the first expanded group is collapsed; group 0 is checked before group 1.
                if (filterList.isGroupExpanded(0)) {
                    filterList.collapseGroup(0);
                } else if (filterList.isGroupExpanded(1)) {
                    filterList.collapseGroup(1);
                }
                animateButton(getBaseActivity(), bottomView, bottomSheetBehavior);
                reloadForms();
                break;
            case R.id.ivFilterForms:
                animateButton(getBaseActivity(), bottomView, bottomSheetBehavior);
                break;
            case R.id.ivCloseSelectedForms:
                // Reloading empties the adapter's selection and selectedForms, then showFilterMenu
                // leaves selection mode.
                reloadForms();
                showFilterMenu();
                break;
            case R.id.ivCross:
                updateSelectedLabel();
                // Closing the sheet rebuilds the map but does not reload; the map takes effect the
                // next time forms are loaded.
                rebuildFilterMap();
                animateButton(getBaseActivity(), bottomView, bottomSheetBehavior);
                break;
        }
    }

    /**
     * Puts the five id lists by reference, so later changes to those lists also change what the
     * map passes to the repository.
     */
    public final void rebuildFilterMap() {
        filterIdMap.clear();
        // Keys "UserSurvey", "FarmerSurvey", "CustomForm" and "ScheduledActivity" match the
        // FormType labels produced by the filter queries.
        filterIdMap.put("Users", userIds);
        filterIdMap.put("UserSurvey", userSurveyIds);
        filterIdMap.put("FarmerSurvey", farmerSurveyIds);
        filterIdMap.put("CustomForm", customFormIds);
        filterIdMap.put("ScheduledActivity", scheduledIds);
    }


    /**
     * Shows the user and form counts when any filter entry is selected, otherwise the "all forms"
     * label.
     */
    public final void updateSelectedLabel() {
        if (selectedFilters != null && selectedFilters.size() > 0) {
            allFormsText.setText(String.format(getString(R.string.forms_selectedUserAndForms), selectedUserCount, selectedFormCount));
        } else {
            allFormsText.setText(getString(R.string.forms_lbl_allForms));
        }
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Handles three cases: a long press enters selection mode, a tap outside selection mode opens
     * the form, and a tap in selection mode with nothing selected leaves it.
     */
    @Override
    public void onItemAction(View view, final int position, List<FormItem> selectedItems, Object listener, boolean longClick) {
        // A long press needs a non-null view; a long press with a null view falls through to the
        // tap branches.
        if (view != null && longClick) {
            selectionMode = Boolean.TRUE;
            filterMenuLayout.setVisibility(View.GONE);
            rejectApproveLayout.setVisibility(View.VISIBLE);
            formSelectionLayout.setVisibility(View.VISIBLE);
            // A new list is created on each long press and filled from the adapter's selection, so
            // it always reflects the latest long press.
            selectedForms = new ArrayList<>();
            if (selectedItems != null && !selectedItems.isEmpty()) {
                selectedFormsText.setText(String.format(getBaseActivity().getResources().getString(R.string.selected_records), selectedItems.size()));
                selectedForms.clear();
                selectedForms.addAll(selectedItems);
            } else {
                // A long press that leaves nothing selected ends selection mode at once.
                selectedForms.clear();
                showFilterMenu();
            }
        } else if (!selectionMode) {
            Intent intent = null;
            FormItem formItem = (FormItem) listener;
            int referenceId = formItem.referenceId;
            // ScheduledActivity and CustomForm both open CustomFormActivity; any other type leaves
            // intent null and nothing is started.
            switch (formItem.formType) {
                case "ScheduledActivity":
                case "CustomForm":
                    intent = new Intent(getBaseActivity(), CustomFormActivity.class);
                    break;
                case "FarmerSurvey":
                    intent = new Intent(getBaseActivity(), FarmerSurveyActivity.class);
                    break;
                case "UserSurvey":
                    intent = new Intent(getBaseActivity(), UserSurveyActivity.class);
                    break;
            }
            // formsType is sent as "name (type)", the same format used for a single form in
            // showConfirmDialog.
            if (intent != null) {
                intent.putExtra("referenceId", referenceId);
                intent.putExtra("formsType", formItem.formName + " (" + formItem.formType + ")");
                // Request code 5555 is matched in onActivityResult to reload the list after a
                // successful edit.
                startActivityForResult(intent, 5555);
            }
        } else if (selectedItems.isEmpty()) {
            showFilterMenu();
        }
    }

    /**
     * Ends selection mode and swaps the approve/reject and selection bars back for the filter bar;
     * it does not clear selectedForms.
     */
    public final void showFilterMenu() {
        selectionMode = Boolean.FALSE;
        rejectApproveLayout.setVisibility(View.GONE);
        formSelectionLayout.setVisibility(View.GONE);
        filterMenuLayout.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"StringFormatMatches", "StringFormatInvalid"})
    public final void showConfirmDialog(int size, int flag) {
        ApprovalDialog approvalDialog = new ApprovalDialog();
        Bundle bundle = new Bundle();
        // With a single form the title names it; otherwise it shows the formatted count, including
        // when size is 0.
        if (size == 1) {
            bundle.putString("formsType", selectedForms.get(0).formName + " (" + selectedForms.get(0).formType + ")");
        } else {
            bundle.putString("formsType", String.format(getString(R.string.forms_selectedForms), size));
        }
        // Any flag other than the reject id gets the approval message.
        if (flag == R.string.forms_lbl_Reject) {
            bundle.putString("dialogMessage", getString(R.string.forms_alertReject));
        } else {
            bundle.putString("dialogMessage", getString(R.string.forms_alertApproval));
        }
        bundle.putInt("buttonPositive", flag);
        approvalDialog.setArguments(bundle);
        approvalDialog.listener = this;
        approvalDialog.show(getBaseActivity().getSupportFragmentManager(), "alert dialog");
    }

    /**
     * Cancelling drops the selection by reloading the list and leaving selection mode.
     */
    @Override
    public void onNegativeClick(int flag) {
        reloadForms();
        showFilterMenu();
    }

    /**
     * Applies the dialog's decision to every selected form: status 1 for approve, 2 for reject,
     * with the remark as comment. It then saves each entity type, records a transaction per saved
     * record, reloads and leaves selection mode.
     */
    @Override
    public void onAction(int flag, String remark) {
        // The stores and update lists are created fresh on each call; markForm reads both, so they
        // must exist before the loop.
        if (!selectedForms.isEmpty()) {
            cropActivityRepo = new ContentTransactionStore<>(getBaseActivity());
            farmerSurveyRepo = new ContentTransactionStore<>(getBaseActivity());
            userSurveyRepo = new ContentTransactionStore<>(getBaseActivity());
            cropActivityUpdates = new ArrayList<>();
            userSurveyUpdates = new ArrayList<>();
            farmerSurveyUpdates = new ArrayList<>();
            // Each form is fetched and changed by markForm and collected per type; nothing is
            // saved until every form has been processed.
            for (FormItem form : selectedForms) {
                switch (flag) {
                    case R.string.forms_lbl_approve:
                        // approval status 1 = approved
                        markForm(form, 1, remark);
                        break;
                    case R.string.forms_lbl_Reject:
                        // approval status 2 = rejected
                        markForm(form, 2, remark);
                        break;
                    // A flag that matches neither id changes no form, so no save or transaction
                    // follows, though the list is still reloaded.
                    default:
                        break;
                }
            }
            // Records are saved before any transaction is built, so each transaction refers to a
            // stored record id.
            if (!cropActivityUpdates.isEmpty() && cropActivityRepo != null) {
                cropActivityRepo.saveAll(ElnoTorActivities.class, cropActivityUpdates);
                for (ElnoTorActivities details : cropActivityUpdates) {
                    if (details != null) {
                        FarmerCrops farmerCrops = getBaseActivity().getHelper().getElnoTor(details.getElnoTor_id());
                        Farmers farmers = getBaseActivity().getHelper().getFarmer(farmerCrops.getFarmer_id());
                        String transactionName;
                        // A schedule id above 0 marks a scheduled activity, matching the split
                        // used by the filter queries; otherwise the record is named a custom form
                        // transaction.
                        if (details.getActivityScheduleId() > 0) {
                            transactionName = getString(R.string.activity_tran);
                        } else {
                            transactionName = getString(R.string.custom_form_tran);
                        }
                        TransactionBuilder transactionBuilder = new TransactionBuilder(getBaseActivity());
                        transactionBuilder.elnoTor = farmerCrops;
                        transactionBuilder.farmer = farmers;
                        transactionBuilder.transactionName = transactionName;
                        transactionBuilder.entityType = "ElnoTorActivities";
                        transactionBuilder.referenceId = details.get_id();
                        transactionBuilder.location = getBaseActivity().getCurrentLocation();
                        transactionBuilder.buildTransaction();
                    }
                }
            }
            // Farmer surveys share one builder; farmer, name, type, reference id and location are
            // all reassigned before each buildTransaction.
            if (!farmerSurveyUpdates.isEmpty() && farmerSurveyRepo != null) {
                farmerSurveyRepo.saveAll(FarmerSurvey.class, farmerSurveyUpdates);
                TransactionBuilder transactionBuilder = new TransactionBuilder(getBaseActivity());
                for (FarmerSurvey survey : farmerSurveyUpdates) {
                    Farmers farmer = getBaseActivity().getHelper().getFarmer(survey.getFarmers_id());
                    transactionBuilder.farmer = farmer;
                    transactionBuilder.transactionName = getString(R.string.farmer_survey_tran);
                    transactionBuilder.entityType = "FarmerSurvey";
                    transactionBuilder.referenceId = survey.get_id();
                    transactionBuilder.location = getBaseActivity().getCurrentLocation();
                    transactionBuilder.buildTransaction();

                }
            }
            if (!userSurveyUpdates.isEmpty() && userSurveyRepo != null) {
                userSurveyRepo.saveAll(UserSurvey.class, userSurveyUpdates);
                // User surveys are built against the current user rather than a farmer; only the
                // reference id changes between records.
                TransactionBuilder transactionBuilder = new TransactionBuilder(getBaseActivity(), getBaseActivity().getCurrentUser());
                transactionBuilder.location = getBaseActivity().getCurrentLocation();
                transactionBuilder.transactionName = getString(R.string.user_survey_tran);
                transactionBuilder.entityType = "UserSurvey";
                for (UserSurvey survey : userSurveyUpdates) {
                    transactionBuilder.referenceId = survey.get_id();
                    transactionBuilder.buildTransaction();
                }
            }
            // Reloading after saving drops the processed records from the pending list and clears
            // the selection.
            reloadForms();
            showFilterMenu();
        }
    }

    /**
     * Loads the record behind a FormItem by its referenceId, applies status, comment and
     * modification date, marks it unsynced and queues it in the matching update list. Types are
     * matched ignoring case, and any other type is left unchanged and not queued.
     */
    public final void markForm(FormItem item, int statusId, String comment) {
        String formType = item.formType;
        // Custom forms and scheduled activities are both stored as ElnoTorActivities records, as
        // in the filter queries.
        if (formType.equalsIgnoreCase("CustomForm") || formType.equalsIgnoreCase("ScheduledActivity")) {
            ElnoTorActivities details = cropActivityRepo.findById(ElnoTorActivities.class, item.referenceId);
            details.setApprovalStatusId(statusId);
            details.setSynced(Boolean.FALSE);
            details.setModified(Boolean.TRUE);
            details.setComment(comment);
            details.setLastModifiedDate(DateUtils.formatCurrentDate(getBaseActivity()));
            // Rejection (2) reopens the activity and approval (1) closes it; any other status
            // leaves the closed flag as it was. Only this branch also sets the modified flag.
            if (2 == statusId) {
                details.setClosed(Boolean.FALSE);
            } else if (1 == statusId) {
                details.setClosed(Boolean.TRUE);
            }
            cropActivityUpdates.add(details);
        } else if (formType.equalsIgnoreCase("FarmerSurvey")) {
            // Survey records get the same status, comment and date changes, but no closed or
            // modified flag.
            FarmerSurvey survey = farmerSurveyRepo.findById(FarmerSurvey.class, item.referenceId);
            survey.setApprovalStatusId(statusId);
            survey.setSynced(Boolean.FALSE);
            survey.setComment(comment);
            survey.setLastModifiedDate(DateUtils.formatCurrentDate(getBaseActivity()));
            farmerSurveyUpdates.add(survey);
        } else if (formType.equalsIgnoreCase("UserSurvey")) {
            UserSurvey userSurvey = userSurveyRepo.findById(UserSurvey.class, item.referenceId);
            userSurvey.setApprovalStatusId(statusId);
            userSurvey.setSynced(Boolean.FALSE);
            userSurvey.setComment(comment);
            userSurvey.setLastModifiedDate(DateUtils.formatCurrentDate(getBaseActivity()));
            userSurveyUpdates.add(userSurvey);
        }
    }

    /**
     * Logs the call action, then hands the whole form item to the activity's callUser.
     */
    @Override
    public void onItemSelected(FormItem listener) {
        AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_approvalsForms), getString(R.string.feature_approvalsPendingFormsButtonCallUser));
        getBaseActivity().callUser(getBaseActivity(), listener);
    }
}
