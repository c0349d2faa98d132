/*
 * Shows the current user's drafted forms of form type id 4, loaded in pages, and lets the user
 * select them to delete or submit in bulk. onActivityCreated wires the views, adapter and
 * repository and then starts RecordCountTask. That task fetches the full id list, derives the page
 * count and calls loadNextPage. loadNextPage chains PageLoadTask, which slices the next pageSize
 * ids, groups the records under date headers and appends them to the adapter until every page is
 * loaded. Selections arrive through onItemAction and are confirmed in a dialog. SubmitOrDeleteTask
 * then changes the database and ends either in a reload or in a dialog listing the forms it could
 * not submit. Every task started before the latest reloadForms discards its result, because each
 * one compares its own generation with loadGeneration.
 */
package app.drafts.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.UserSurveyData;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.forms.FormOpener;
import app.drafts.pager.FormsApprovalAdapter;
import app.farmer.form.FormTextUtils;
import app.forms.ActionListItem;
import app.forms.ConfirmDialog;
import app.forms.FormActionListener;
import app.forms.FormItem;
import app.forms.FormRepository;
import app.forms.TextListItem;
import approvals.adapters.FormsListAdapter;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ListCallback;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment listing the drafted forms, with selection for deleting or submitting them in bulk
 */
public class DraftedFormsFragment extends BaseFragment implements View.OnClickListener, ListCallback, FormActionListener {

    public static final String TAG = DraftedFormsFragment.class.getSimpleName();
    public View rootView;
    public RecyclerView recyclerView;
    public ProgressBar loadingBar;
    public FormsApprovalAdapter adapter;
    public AdvancedTextView selectedFormsText;
    /**
     * Built by SubmitOrDeleteTask only when some selected forms could not be submitted;
     * DismissClickListener reads it to close it.
     */
    public Dialog nonSubmittableDialog;
    public FormsListAdapter dialogAdapter;
    public AdvancedTextView emptyView;
    public LinearLayout deleteAndSubmitLayout, formSelectionLayout, draftWarningsLayout, deleteRecordsLayout,
            submitRecordsLayout;
    public ImageView closeSelectedFormsIcon;
    /**
     * Holds a copy of the adapter's selection and is replaced on each selection change. It is null
     * until the first selection, which is why the delete and submit clicks check it before
     * counting.
     */
    public List<FormItem> selectedForms;
    /**
     * The 1-based page to load next; PageLoadTask increments it after each page, empty or not, and
     * loadNextPage stops once it passes pageCount.
     */
    public int currentPage;
    public int pageSize = 10;
    /**
     * Equal to ceil(totalCount / pageSize) as computed in RecordCountTask, e.g. 23 ids with
     * pageSize 10 give 3.
     */
    public int pageCount;
    public int totalCount;
    /**
     * Index in allIds of the next id to fetch; PageLoadTask advances it by one for each id it
     * copies into a page.
     */
    public int loadedCount;
    /**
     * Incremented by reloadForms. Each count or page task captures the value when it is
     * constructed and drops its result if the value has changed since, so an old load cannot
     * refill a list that was just cleared.
     */
    private int loadGeneration;
    /**
     * True while rows are being selected; a tap then changes the selection instead of opening the
     * form.
     */
    public boolean inSelectionMode = Boolean.FALSE;
    public FormRepository formDao;
    /**
     * Filled with the single type id 4 in onActivityCreated and passed to both the count query and
     * the page query.
     */
    public List<Integer> formTypeIds = new ArrayList<>();
    /**
     * The id list from RecordCountTask; its size is totalCount and PageLoadTask slices it in
     * order.
     */
    public List<String> allIds;
    /**
     * Contains only the current user's id, so page queries return only that user's records.
     */
    public ArrayList<Integer> userIds;

    /**
     * Runs after onCreateView has set rootView, so every lookup below finds the inflated layout.
     * The method ends by starting the first count-then-page load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deleteRecordsLayout = (LinearLayout) rootView.findViewById(R.id.llDeleteRecords);
        submitRecordsLayout = (LinearLayout) rootView.findViewById(R.id.llSubmitRecords);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvFormList);
        draftWarningsLayout = (LinearLayout) rootView.findViewById(R.id.llDraftedFormsWarnings);
        formSelectionLayout = (LinearLayout) rootView.findViewById(R.id.llFormSelection);
        closeSelectedFormsIcon = (ImageView) rootView.findViewById(R.id.ivCloseSelectedForms);
        selectedFormsText = (AdvancedTextView) rootView.findViewById(R.id.actSelectedForms);
        deleteAndSubmitLayout = (LinearLayout) rootView.findViewById(R.id.llDeleteAndSubmit);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.loadingPB);
        emptyView = (AdvancedTextView) rootView.findViewById(R.id.atvEmptyViewList);
        closeSelectedFormsIcon.setOnClickListener(this);
        submitRecordsLayout.setOnClickListener(this);
        deleteRecordsLayout.setOnClickListener(this);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FormsApprovalAdapter(getBaseActivity(), "Draft", this);
        // The repository and the adapter must both exist before the first RecordCountTask runs,
        // because its result is read and appended through them.
        formDao = new FormRepository(getBaseActivity().getHelper().openDatabase());
        recyclerView.setAdapter(adapter);
        formTypeIds.add(4);
        userIds = new ArrayList<>();
        userIds.add(getBaseActivity().getCurrentUser().getUserId());
        // Paging starts from the first id; RecordCountTask resets these same values again before
        // it chains the page loads.
        currentPage = 1;
        loadedCount = 0;
        new RecordCountTask().execute();
    }

    /**
     * Any OK result from a screen started for a result reloads the whole list from page one; every
     * other result code leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            reloadForms();
        }
    }

    /**
     * Delete and submit do not act yet: they show a confirmation dialog with the number of
     * selected forms, and the work starts later from onAction. The close icon leaves selection
     * mode and reloads, which also clears selectedForms.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDeleteRecords:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_filledForms),
                        getString(R.string.feature_draftFormsDelete));
                if (selectedForms != null) {
                    showConfirmDialog(selectedForms.size(), R.string.btn_delete);
                }
                break;
            case R.id.llSubmitRecords:
                AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_filledForms),
                        getString(R.string.feature_draftFormsSubmit));
                if (selectedForms != null) {
                    showConfirmDialog(selectedForms.size(), R.string.btn_submit);
                }
                break;
            case R.id.ivCloseSelectedForms:
                hideSelectionBar();
                reloadForms();
                break;
        }
    }

    /**
     * Keeps the inflated view in rootView so onActivityCreated can look up the child views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_drafted_item_list, container, false);
        return rootView;
    }

    /**
     * Passes the chosen item to the activity's callUser together with the activity itself.
     */
    @Override
    public void onItemSelected(FormItem item) {
        getBaseActivity().callUser(getBaseActivity(), item);
    }

    /**
     * A selection change reported with a view enters selection mode, shows the delete and submit
     * bar and copies the adapter's selection; if that selection is empty the mode is left at once.
     * Any other call outside selection mode opens the form passed as ModelObject. Inside selection
     * mode, a call whose selection list is empty closes the bar.
     */
    @Override
    public void onItemAction(View view, int actionCode, List<FormItem> selectedItems, Object ModelObject, boolean isSelected) {
        if (view != null && isSelected) {
            inSelectionMode = Boolean.TRUE;
            deleteAndSubmitLayout.setVisibility(View.VISIBLE);
            formSelectionLayout.setVisibility(View.VISIBLE);
            draftWarningsLayout.setVisibility(View.GONE);
            // A new list each time, so forms deselected earlier never remain in it.
            selectedForms = new ArrayList<>();
            if (selectedItems != null && !selectedItems.isEmpty()) {
                // The count is formatted into selected_records; with three checked rows, for
                // example, the argument is 3.
                selectedFormsText.setText(String.format(getBaseActivity().getResources().
                        getString(R.string.selected_records), selectedItems.size()));
                selectedForms.clear();
                selectedForms.addAll(selectedItems);
            } else {
                selectedForms.clear();
                hideSelectionBar();
            }
        } else if (!inSelectionMode) {
            // Outside selection mode ModelObject must be a FormItem, because it is cast before the
            // form is opened.
            new FormOpener(getBaseActivity()).openForm((FormItem) ModelObject);
            deleteRecordsLayout.setEnabled(Boolean.TRUE);
            deleteRecordsLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (selectedItems.isEmpty()) {
            hideSelectionBar();
        }
    }

    /**
     * Runs the confirmed delete or submit over selectedForms off the main thread. The task
     * compares action with btn_delete and btn_submit.
     */
    @Override
    public void onAction(int action, String processId) {
        new SubmitOrDeleteTask(action, processId).execute();
    }

    /**
     * Cancelling the confirmation drops the whole selection: the reload clears selectedForms and
     * the list, and the bar is hidden.
     */
    @Override
    public void onNegativeClick(int action) {
        reloadForms();
        hideSelectionBar();
    }

    /**
     * Method to reload the forms
     */
    public final void reloadForms() {
        // The adapter rows and the selection are cleared first, then paging is reset and
        // loadGeneration is incremented. Any count or page task still running therefore ignores
        // its result, and the new count task rebuilds the list from page one. The selection is
        // cleared only when the adapter exists.
        if (adapter != null) {
            adapter.clearItems();
            if (selectedForms != null && !selectedForms.isEmpty()) {
                selectedForms.clear();
            }
        }
        currentPage = 1;
        loadedCount = 0;
        loadGeneration++;
        new RecordCountTask().execute();
    }

    /**
     * Method to hide the bottom panel layout after selection completion
     */
    public final void hideSelectionBar() {
        // Changes only the mode flag and the visibility of the layouts; selectedForms and the
        // adapter's own selection are left as they are.
        inSelectionMode = Boolean.FALSE;
        deleteAndSubmitLayout.setVisibility(View.GONE);
        formSelectionLayout.setVisibility(View.GONE);
        draftWarningsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Method to show the confirmation dialog
     *
     * @param actionName number of forms the action applies to
     * @param resId      string resource of the action button
     */
    public final void showConfirmDialog(int actionName, int resId) {
        // The message is formatted from forms_alertMessage with the action label and the count;
        // submitting 3 forms, for example, yields the submit label and 3. A delete replaces it
        // with forms_alertMessageDelete, which takes only the count. The cancel label goes in as
        // button1 and the chosen action's label as button2. This fragment is set as the dialog's
        // listener.
        ConfirmDialog confirmDialog = new ConfirmDialog();
        String alertMessage = String.format(getString(R.string.forms_alertMessage),
                getString(resId), actionName);
        if (R.string.btn_delete == resId) {
            alertMessage = String.format(getString(R.string.forms_alertMessageDelete), actionName);
        }
        Bundle args = new Bundle();
        args.putString("message", alertMessage);
        args.putInt("button1", R.string.btn_cancel);
        args.putInt("button2", resId);
        confirmDialog.setArguments(args);
        confirmDialog.listener = this;
        confirmDialog.show(getBaseActivity().getSupportFragmentManager(), "alert dialog");
    }

    /**
     * Method to check whether a form is missing a value for any mandatory attribute
     *
     * @param fragment     fragment whose database helper is used
     * @param cropActivity form to be checked; a missing form counts as incomplete
     * @param activityType type of the form
     * @return true if a mandatory value is missing
     */
    public static boolean isFormIncomplete(DraftedFormsFragment fragment, Object cropActivity, String activityType) {
        // A null form counts as incomplete. For each of the three type names the form's attribute
        // rows are looked up, and the first mandatory row with a null or empty value returns true.
        // Optional rows and filled rows pass. Forms with no rows, and any other activityType,
        // return false.
        if (cropActivity != null) {
            if (activityType.equalsIgnoreCase("CustomForm")) {
                ElnoTorActivities surveyActivity = (ElnoTorActivities) cropActivity;
                List<ElnoTorActivityAttributes> attributes = fragment.getBaseActivity().getHelper()
                        .getElnoTorActivityAttributes(surveyActivity.get_id());
                for (ElnoTorActivityAttributes attribute1 : attributes) {
                    ActivityAttributeDataType attributeDataType = fragment.getBaseActivity().getHelper().
                            getActivityAttributeDataType(attribute1.getAttributeDataTypeId());
                    // The empty branch is the pass case. Because && short-circuits,
                    // getReading().isEmpty() is reached only for a mandatory row with a non-null
                    // reading. A mandatory row whose reading is "" fails the second clause and
                    // returns true.
                    if ((!attributeDataType.isMandatory() || attribute1.getReading() != null) &&
                            (!attributeDataType.isMandatory() || !attribute1.getReading().isEmpty())) {
                    } else {
                        return true;
                    }
                }
            } else if (activityType.equalsIgnoreCase("FarmerSurvey")) {
                FarmerSurvey surveyActivity = (FarmerSurvey) cropActivity;
                DatabaseHelper helper = fragment.getBaseActivity().getHelper();
                int surveyId = surveyActivity.get_id();
                LocalDataRepository repository = new ContentTransactionStore<>(helper.context);
                // Only the rows of this survey that have Active set to 1 are checked.
                SelectQuery queryBuilder = FormTextUtils.newQueryBuilder(FarmerSurveyData.class);
                QueryBuilder query = new QueryBuilder(queryBuilder);
                try {
                    query.eq("FarmerSurvey_id", surveyId);
                    query.eq("Active", 1);
                    query.and(query, query);
                } catch (IllegalAccessException ignored) {
                    // the query runs with whatever conditions were added
                }
                List<FarmerSurveyData> attributes = (List<FarmerSurveyData>) repository.findAll(FarmerSurveyData.class, query);
                for (FarmerSurveyData surveyData : attributes) {
                    SurveyFormAttributeMaster surveyFormAttributeMaster = fragment.getBaseActivity().getHelper().getSurveyFormAttributeMaster(surveyData.getSurveyFormAttributeId());
                    if ((!surveyFormAttributeMaster.isMandatory() || surveyData.getAttributeValue() != null)
                            && (!surveyFormAttributeMaster.isMandatory() || !surveyData.getAttributeValue().isEmpty())) {
                    } else {
                        return true;
                    }
                }
            } else if (activityType.equalsIgnoreCase("UserSurvey")) {
                UserSurvey userSurveyData = (UserSurvey) cropActivity;
                // User survey rows come from the helper by survey id, with no active filter.
                List<UserSurveyData> attributes = fragment.getBaseActivity().getHelper()
                        .getUserSurveyDataList(userSurveyData.get_id());
                for (UserSurveyData surveyData : attributes) {
                    SurveyFormAttributeMaster surveyFormAttributeMaster = fragment.getBaseActivity().getHelper().getSurveyFormAttributeMaster(surveyData.getSurveyFormAttributeId());
                    if ((!surveyFormAttributeMaster.isMandatory() || surveyData.getAttributeValue() != null)
                            && (!surveyFormAttributeMaster.isMandatory() || !surveyData.getAttributeValue().isEmpty())) {
                    } else {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Class to implement the submit or delete action task
     */
    public class SubmitOrDeleteTask extends AsyncTask<Void, Void, List<FormItem>> {
        public int action;

        /**
         * @param action    string resource of the chosen action
         * @param processId is string object
         */
        public SubmitOrDeleteTask(int action, String processId) {
            this.action = action;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar shown here is hidden at the end of onPostExecute in both outcomes.
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(List<FormItem> formItems) {
            super.onPostExecute(formItems);
            // Any forms left over are listed in a dialog, and their count is formatted into its
            // message. The dialog's OK button reloads the list and leaves selection mode, so the
            // list is refreshed in both outcomes, only later here. With no forms left over the
            // list reloads at once.
            if (!formItems.isEmpty()) {
                nonSubmittableDialog = new Dialog(getBaseActivity());
                nonSubmittableDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                nonSubmittableDialog.setContentView(R.layout.dialog_show_non_submittable_forms);
                RecyclerView reactOnForms = (RecyclerView) nonSubmittableDialog.findViewById(R.id.rvFormsList);
                TextView okay = nonSubmittableDialog.findViewById(R.id.tvOkay);
                TextView messageText = nonSubmittableDialog.findViewById(R.id.tvDialogMessage);
                messageText.setText(String.format(getString(R.string.forms_messageFormsDialogSubmit), formItems.size()));
                okay.setOnClickListener(new DismissClickListener(DraftedFormsFragment.this));
                dialogAdapter = new FormsListAdapter(getBaseActivity(), formItems);
                LinearLayoutManager reactOnFormsVerticalManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
                reactOnForms.setLayoutManager(reactOnFormsVerticalManager);
                reactOnForms.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                reactOnForms.setItemAnimator(new DefaultItemAnimator());
                reactOnForms.setAdapter(dialogAdapter);
                nonSubmittableDialog.show();
                getBaseActivity().hideSoftKeyboard();
            } else {
                reloadForms();
                hideSelectionBar();
            }
            loadingBar.setVisibility(View.GONE);
        }

        @Override
        protected List<FormItem> doInBackground(Void... params) {
            List<FormItem> nonSubmittableForms = new ArrayList<>();
            if (!selectedForms.isEmpty()) {
                ContentTransactionStore<ElnoTorActivities> cropActivityStore = new ContentTransactionStore<>(getBaseActivity());
                ContentTransactionStore<FarmerSurvey> farmerSurveyStore = new ContentTransactionStore<>(getBaseActivity());
                ContentTransactionStore<UserSurvey> userSurveyStore = new ContentTransactionStore<>(getBaseActivity());
                ContentTransactionStore<ElnoTorActivityAttributes> attributeStoreValues = new ContentTransactionStore<>(getBaseActivity());
                ContentTransactionStore<FarmerSurveyData> farmerSurveyDataStore = new ContentTransactionStore<>(getBaseActivity());
                ContentTransactionStore<UserSurveyData> userSurveyDataStore = new ContentTransactionStore<>(getBaseActivity());
                for (FormItem item : selectedForms) {
                    String categoryType = item.formType;
                    // For every type the child attribute or data rows and the unsent local files
                    // are removed first, and the parent record is handled after them.
                    if (action == R.string.btn_delete) {
                        if (categoryType.equalsIgnoreCase(("CustomForm")) ||
                                categoryType.equalsIgnoreCase("ScheduledActivity")) {
                            ElnoTorActivities fca = (ElnoTorActivities) cropActivityStore.findFirstBy(ElnoTorActivities.class, "_id", item.referenceId);
                            // An activity record that cannot be found is skipped without error.
                            if (fca != null) {
                                List<ElnoTorActivityAttributes> cropActivityAttributes = (List<ElnoTorActivityAttributes>) attributeStoreValues.
                                        findAllBy(ElnoTorActivityAttributes.class, "ElnoTorActivity_id", fca.get_id());
                                for (int i = 0; i < cropActivityAttributes.size(); i++) {
                                    attributeStoreValues.delete2(cropActivityAttributes.get(i));
                                }
                                // The files are removed before the record is either reset or
                                // deleted, because both paths use the record's id.
                                deleteFiles(fca, getString(R.string.tabletype_elnoTorActivity));
                                // Only records with a schedule id above 0 are reset to an unfilled
                                // state and saved again; the rest are deleted.
                                if (fca.getActivityScheduleId() > 0) {
                                    fca.setClosed(Boolean.FALSE);
                                    fca.setComment("");
                                    fca.setComments("");
                                    fca.setGdprConsent(Boolean.FALSE);
                                    fca.setPartiallyClosed(Boolean.FALSE);
                                    fca.setApprovalStatusId(0);
                                    fca.setLatitude(null);
                                    fca.setLongitude(null);
                                    fca.setSignatureCaptured(false);
                                    fca.setClosed(false);
                                    fca.setModified(false);
                                    fca.setSynced(true);
                                    fca.setCompletionDate(null);
                                    fca.setImageName(null);
                                    cropActivityStore.save(fca);
                                } else {
                                    cropActivityStore.delete2(fca);
                                }
                            }
                        } else if (categoryType.equalsIgnoreCase(("FarmerSurvey"))) {
                            // Survey data rows are matched by FarmerSurvey_id, the id of the
                            // survey that was found.
                            FarmerSurvey surveyObject = (FarmerSurvey) farmerSurveyStore.findFirstBy(FarmerSurvey.class, "_id", item.referenceId);
                            List<FarmerSurveyData> farmerSurveyData = (List<FarmerSurveyData>) farmerSurveyDataStore.findAllBy(
                                    FarmerSurveyData.class, "FarmerSurvey_id", surveyObject.get_id());
                            for (FarmerSurveyData surveyData : farmerSurveyData) {
                                farmerSurveyDataStore.delete2(surveyData);
                            }
                            deleteFiles(surveyObject, getString(R.string.tabletype_farmerSurvey));
                            farmerSurveyStore.delete2(surveyObject);
                        } else if (categoryType.equalsIgnoreCase(("UserSurvey"))) {
                            UserSurvey userSurvey = (UserSurvey) userSurveyStore.findFirstBy(UserSurvey.class, "_id", item.referenceId);
                            List<UserSurveyData> userSurveyData = (List<UserSurveyData>) userSurveyDataStore.findAllBy(
                                    UserSurveyData.class, "UserSurvey_id", userSurvey.get_id());
                            for (UserSurveyData surveyData : userSurveyData) {
                                userSurveyDataStore.delete2(surveyData);
                            }
                            deleteFiles(userSurvey, getString(R.string.tabletype_userSurvey));
                            userSurveyStore.delete2(userSurvey);
                        }
                    } else if (action == R.string.btn_submit) {
                        // ScheduledActivity and CustomForm both go through the CustomForm
                        // completeness check. An activity whose master requires approval and which
                        // is not closed is held back whatever its values are.
                        if (categoryType.equalsIgnoreCase(("CustomForm")) ||
                                categoryType.equalsIgnoreCase("ScheduledActivity")) {
                            ElnoTorActivities fca = (ElnoTorActivities) cropActivityStore.findFirstBy(ElnoTorActivities.class, "_id", item.referenceId);
                            boolean approvalrequired = getBaseActivity().getHelper().
                                    getActivityMaster(fca.getActivityId(), ActionCodes.CODE_ALT_ONE).isApprovalRequired();
                            if (approvalrequired && !fca.isClosed()) {
                                nonSubmittableForms.add(item);
                            } else {
                                if (isFormIncomplete(DraftedFormsFragment.this, fca, "CustomForm")) {
                                    nonSubmittableForms.add(item);
                                } else {
                                    // A complete activity gets approval status id 3, synced false,
                                    // modified true and the current date as last modified, and is
                                    // saved.
                                    fca.setApprovalStatusId(3);
                                    fca.setSynced(Boolean.FALSE);
                                    fca.setModified(Boolean.TRUE);
                                    fca.setLastModifiedDate(DateUtils.formatCurrentDate(getBaseActivity()));
                                    cropActivityStore.save(fca);
                                }
                            }
                        } else if (categoryType.equalsIgnoreCase(("FarmerSurvey"))) {

                            FarmerSurvey farmerSurvey = (FarmerSurvey) farmerSurveyStore.findFirstBy(FarmerSurvey.class,
                                    "_id", item.referenceId);
                            // A complete farmer survey gets the same status id 3, synced false and
                            // the current date; unlike an activity, no modified flag is set.
                            if (isFormIncomplete(DraftedFormsFragment.this, farmerSurvey, "FarmerSurvey")) {
                                nonSubmittableForms.add(item);
                            } else {
                                farmerSurvey.setApprovalStatusId(3);
                                farmerSurvey.setSynced(Boolean.FALSE);
                                farmerSurvey.setLastModifiedDate(DateUtils.formatCurrentDate(getBaseActivity()));
                                farmerSurveyStore.save(farmerSurvey);
                            }
                        } else if (categoryType.equalsIgnoreCase(("UserSurvey"))) {
                            UserSurvey userSurvey = (UserSurvey) userSurveyStore.findFirstBy(UserSurvey.class,
                                    "_id", item.referenceId);
                            // User surveys follow the same check and update as farmer surveys,
                            // through their own store.
                            if (isFormIncomplete(DraftedFormsFragment.this, userSurvey, "UserSurvey")) {
                                nonSubmittableForms.add(item);
                            } else {
                                userSurvey.setApprovalStatusId(3);
                                userSurvey.setSynced(Boolean.FALSE);
                                userSurvey.setLastModifiedDate(DateUtils.formatCurrentDate(getBaseActivity()));
                                userSurveyStore.save(userSurvey);
                            }
                        }
                    }
                }
            }
            return nonSubmittableForms;
        }
    }

    /**
     * Class to implement the record count task
     */
    public class RecordCountTask extends AsyncTask<Void, Void, List<String>> {
        /**
         * Captured when the task is constructed, that is in onActivityCreated or reloadForms just
         * before execute, so a later reload makes this result stale.
         */
        private final int generation = loadGeneration;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(List<String> value) {
            // A result is ignored when the fragment is detached, hidden or reloaded since the task
            // started; in that case the progress bar shown in onPreExecute stays as it is.
            if (isAdded() && isVisible() && generation == loadGeneration) {
                loadingBar.setVisibility(View.GONE);
                currentPage = 1;
                loadedCount = 0;
                allIds = value;
                totalCount = allIds.size();
                // With 0 ids pageCount is 0, so loadNextPage starts nothing and only the empty
                // view appears. With 23 ids, ceil(2.3) gives 3 pages.
                pageCount = (int) Math.ceil((double) totalCount / (double) pageSize);
                if (totalCount == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                loadNextPage(DraftedFormsFragment.this);
            }
        }

        @Override
        protected List<String> doInBackground(Void... params) {
            // The list returned here is the one treated as allIds: its size becomes totalCount and
            // PageLoadTask slices it into pages.
            return formDao.getCaptureDates(formTypeIds);
        }
    }

    /**
     * Class to implement the page load task
     */
    public class PageLoadTask extends AsyncTask<Void, Void, List<FormItem>> {
        private final int generation = loadGeneration;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(List<FormItem> itemList) {
            if (isAdded() && isVisible() && generation == loadGeneration) {
                // An empty page while later pages remain skips ahead without touching the list.
                // loadedCount has already moved past that page's ids, so the next task reads the
                // following ones; for example, an empty page 1 of 3 goes on to page 2.
                if (currentPage < pageCount && (itemList == null || itemList.isEmpty())) {
                    currentPage++;
                    loadNextPage(DraftedFormsFragment.this);
                } else {
                    if (currentPage == 1 && pageCount == 1 && (itemList == null || itemList.isEmpty()))
                        emptyView.setVisibility(View.VISIBLE);
                    if (itemList != null && !itemList.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.bringToFront();
                        FormsApprovalAdapter adapter = DraftedFormsFragment.this.adapter;
                        // Sorting newest capture date first keeps each date group together, and
                        // the LinkedHashMap keeps the groups in that order. Items with no capture
                        // date are grouped under the empty key "".
                        Collections.sort(itemList, new TitleComparator());
                        List items = new ArrayList<>();
                        Map<String, List<FormItem>> itemsMap = new LinkedHashMap<>();
                        String dateId;
                        for (FormItem fi : itemList) {
                            if (fi.captureDate != null)
                                dateId = DateUtils.toDisplayDateString(getBaseActivity(), fi.captureDate);
                            else
                                dateId = "";
                            if (itemsMap.containsKey(dateId)) {
                                itemsMap.get(dateId).add(fi);
                            } else {
                                // The first item of a new date goes to putSingletonList for that
                                // key; later items of the same date are added to the list already
                                // stored in the map.
                                FormTextUtils.putSingletonList(fi, itemsMap, dateId);
                            }
                        }
                        // The heading taken from the adapter's rows before this page is appended,
                        // so a date that runs over a page boundary is compared with the previous
                        // page's last header.
                        String lastHeading = TextListItem.lastText(adapter.items);
                        for (String keys : itemsMap.keySet()) {
                            // A date that continues the last header already listed gets no
                            // second header.
                            if (!keys.equals(lastHeading)) {
                                TextListItem textItem = new TextListItem();
                                textItem.text = keys;
                                items.add(textItem);
                            }
                            for (FormItem forms : itemsMap.get(keys)) {
                                ActionListItem actionItem = new ActionListItem();
                                // Each form row wraps its FormItem as the row's listener.
                                actionItem.listener = forms;
                                items.add(actionItem);
                            }
                        }
                        // Appended, not replaced, so earlier pages stay.
                        adapter.items.addAll(items);
                        adapter.notifyDataSetChanged();
                        // After a page with rows the next page is requested at once, so pages keep
                        // loading one after another until currentPage passes pageCount.
                        currentPage++;
                        loadNextPage(DraftedFormsFragment.this);
                    } else if (adapter.items.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected List<FormItem> doInBackground(Void... params) {
            // Takes min(pageSize, totalCount - loadedCount) ids starting at loadedCount; with 23
            // ids and loadedCount 20, for example, only 3. The loop repeats until the index
            // returned by the helper reaches that count and advances loadedCount once per call.
            int startPos = loadedCount;
            int count = pageSize;
            int remaining = totalCount - startPos;
            if (remaining < count)
                count = remaining;
            List<String> currPageIds = new ArrayList<>();
            int idx = 0;
            while (idx < count) {
                idx = FormTextUtils.copyListItem(allIds, loadedCount++, currPageIds, idx, 1);
            }
            // Records are fetched only for this page's ids, limited to the form types and user ids
            // set in onActivityCreated.
            return formDao.getFormRecords(formTypeIds, currPageIds, null, userIds, Boolean.FALSE);
        }
    }

    /**
     * Deletes the locally stored, not yet uploaded files of an entity together with their records
     */
    public final void deleteFiles(TransactionEntity entity, String activityName) {
        ContentTransactionStore<FileMaster> mediaFileStore = new ContentTransactionStore<>(getBaseActivity());
        List<FileMaster> fileMasters = getBaseActivity().getHelper().
                loadFiles(entity.get_id(), activityName);
        if (fileMasters != null && !fileMasters.isEmpty()) {
            for (FileMaster fileMaster : fileMasters) {
                if (fileMaster.getFileId() == null || fileMaster.getFileId() <= 0) {
                    mediaFileStore.delete2(fileMaster);
                    File path = AppUtils.getMediaFile(getBaseActivity(), fileMaster);
                    if (path != null && path.exists() && path.isFile()) {
                        path.delete();
                    }
                }
            }
        }
    }

    /**
     * Starts a page task while currentPage is within pageCount. Past the last page, or when
     * pageCount is 0, it does nothing, and this is what ends the chain of page loads.
     */
    public static void loadNextPage(DraftedFormsFragment fragment) {
        if (fragment.currentPage <= fragment.pageCount) {
            fragment.new PageLoadTask().execute();
        }
    }
}
