/*
 * Lists the ElnoTorActivities rows for one crop entry that either have a custom form mapping for
 * the fragment's crop type or were created by the current user. Tapping a row opens the edit
 * screen in custom-form mode. LoadClosedCustomFormTask queries, sorts with CustomFormComparator,
 * filters and wraps the rows with their images off the main thread, then builds a
 * FormHistoryAdapter in onPostExecute. The lifecycle methods share loadTask: onPause and onStop
 * cancel it, onResume reloads when it is null, and an OK result from the editor reloads.
 */
package app.activities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivitiesWithImages;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.activities.adapter.FormHistoryAdapter;
import app.analytics.AnalyticsLogger;
import app.common.ui.ActivityCallback;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.util.ActionCodes;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Class ClosedCustomFormFragment.
 */
public class ClosedCustomFormFragment extends BaseFragment implements ActivityCallback, FormHistoryAdapter.ActivityActionListener {
    public static final String TAG = ClosedCustomFormFragment.class.getSimpleName();

    public String cropName;
    public String farmerName;
    public String plot;
    public RecyclerView customFormList;
    public List<ElnoTorActivitiesWithImages> activities = new ArrayList<>();
    public FormHistoryAdapter adapter;
    public ProgressBar progressBar;
    public View rootView;
    public int elnoTorId;
    /**
     * Crop type from the cropTypeId argument, used in the custom form mapping lookup. It is left
     * at 0 when the argument is missing.
     */
    public int cropTypeId;
    /**
     * Null when no load was started or the last one was cancelled while running; a completed task
     * stays set.
     */
    public LoadClosedCustomFormTask loadTask;
    /**
     * Read from the menu_editcustomform operation and passed as the third FormHistoryAdapter
     * argument.
     */
    public boolean canEditCustomForm;

    public class LoadClosedCustomFormTask extends AsyncTask<Void, Void, List<ElnoTorActivitiesWithImages>> {
        /**
         * Reached by CustomFormComparator to get the base activity.
         */
        final ClosedCustomFormFragment fragment = ClosedCustomFormFragment.this;

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            customFormList.setVisibility(View.GONE);
        }

        @Override
        protected List<ElnoTorActivitiesWithImages> doInBackground(Void... params) {
            // This local list shadows the fragment's activities field; onPostExecute copies the
            // result into the field.
            final List<ElnoTorActivitiesWithImages> activities = new ArrayList<>();

            final BaseActivity baseActivity = getBaseActivity();

            FarmDataStore db = new FarmerRepositoryImpl(baseActivity);
            List<ElnoTorActivities> result;

            try {
                // Uses getElnoTorActivities, not the by-crop query that ClosedActivitiesFragment
                // uses.
                result = db.getElnoTorActivities(elnoTorId);

                if (result != null && !result.isEmpty()) {
                  Collections.sort(result, new CustomFormComparator(this));
                }

                if (result != null && !result.isEmpty()) {
                    for (ElnoTorActivities temp : result) {
                        // A failed mapping lookup is logged and skips only that row; the loop
                        // continues.
                        try {
                                // Mappings are looked up by the row's activity id, the argument
                                // crop type and ActionCodes.CODE_ALT_ONE.
                                List<CustomFormMapping> customFormMapping = getBaseActivity().getHelper().getCustomFormMappingsForActivity(temp.getActivityId(), cropTypeId, ActionCodes.CODE_ALT_ONE.intValue());
                                ElnoTorActivitiesWithImages activityImages = toActivityWithImages(temp, getBaseActivity());

                                if (customFormMapping != null && !customFormMapping.isEmpty()) {
                                    activityImages.setFormMappedForUser(true);
                                } else {
                                    activityImages.setFormMappedForUser(false);
                                }

                                // Unmapped rows are still kept when createdBy is positive and
                                // equals the current user's id. A row with createdBy 42 is kept
                                // for user 42. A row with createdBy null or 0 is dropped, and so
                                // is any unmapped row when there is no current user.
                                if (activityImages.isFormMappedForUser()) {
                                    activities.add(activityImages);
                                } else if (activityImages.getElnoTorActivities().getCreatedBy() != null && activityImages.getElnoTorActivities().getCreatedBy().intValue() > 0 && getBaseActivity().getCurrentUser() != null && getBaseActivity().getCurrentUser().getUserId() == activityImages.getElnoTorActivities().getCreatedBy().intValue()) {
                                    activities.add(activityImages);
                                }
                            } catch (SQLException e) {
                                Log.e(TAG, "Failed to load form mappings for activity " + temp.getActivityId(), e);
                            }
                    }
                }
            } catch (SQLException | IOException e) {
                Log.e(TAG, "Failed to load closed custom forms", e);
            }

            return activities;
        }

        @Override
        protected void onPostExecute(List<ElnoTorActivitiesWithImages> result) {
            // The field is replaced even when the fragment is no longer added or visible; only the
            // views are skipped then.
            activities = result;
            if (isAdded() && isVisible()) {
                AdvancedTextView empty = rootView.findViewById(R.id.tvEmptyScreen);

                // With no rows the empty view shows, and the list stays hidden from onPreExecute.
                if (result == null || result.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    customFormList.setVisibility(View.VISIBLE);
                    // canEditCustomForm goes in the third place and false in the fourth, the
                    // reverse of ClosedActivitiesFragment.
                    adapter = new FormHistoryAdapter(result, getBaseActivity(), canEditCustomForm, false);
                    adapter.listener = ClosedCustomFormFragment.this;
                    customFormList.setAdapter(adapter);

                    empty.setVisibility(View.GONE);
                }

                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps a row with the image files stored under its local _id and the elnoTorActivity table
     * type. The caller sets the form-mapped flag.
     */
    public final ElnoTorActivitiesWithImages toActivityWithImages(ElnoTorActivities temp, BaseActivity baseActivity) {
        ElnoTorActivitiesWithImages activityImages = new ElnoTorActivitiesWithImages();
        activityImages.setElnoTorActivities(temp);
        activityImages.setFileMaster(baseActivity.getHelper().findImageFiles(temp.get_id(), baseActivity.getString(R.string.tabletype_elnoTorActivity)));
        return activityImages;
    }

    @Override
    public void onActivity(BaseActivity baseActivity) {
        baseActivity.hideSoftKeyboard();
    }

    public final void cancelLoadTask() {
        // cancel(true) may interrupt the worker, and a cancelled task never runs onPostExecute.
        // loadTask is cleared only for a task that is still running, so after a completed load
        // onResume does not reload.
        if (loadTask != null && !loadTask.isCancelled() && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public final void loadActivities() {
        // Cancelling first stops an earlier running load from reaching onPostExecute and
        // overwriting this one.
        cancelLoadTask();
        loadTask = new LoadClosedCustomFormTask();
        loadTask.execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle fragmentArguments = getArguments();
        if (fragmentArguments != null && !fragmentArguments.isEmpty()) {
            elnoTorId = fragmentArguments.getInt("elnoTor_id");
            cropName = fragmentArguments.getString("cropName");
            farmerName = fragmentArguments.getString("farmerName");
            plot = fragmentArguments.getString("plot");
            cropTypeId = fragmentArguments.getInt("cropTypeId");
        }
        // rootView comes from onCreateView, which runs before this method.
        customFormList = rootView.findViewById(R.id.rvClosedCustomForm);
        // Made visible here, but onPreExecute of the load below hides it again right away.
        customFormList.setVisibility(View.VISIBLE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        customFormList.setLayoutManager(layoutManager);

        canEditCustomForm = getBaseActivity().getHelper().isOperationEnabled("menu_editcustomform");
        AnalyticsLogger.logScreen(getBaseActivity().getApp(), getString(R.string.module_customFormHistory), getBaseActivity());
        // Must be set before loadActivities, since onPreExecute shows it.
        progressBar = rootView.findViewById(R.id.pbLoading);

        // Leaves loadTask set, so the onResume that follows does not load a second time.
        loadActivities();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the edit screen opened by onActivityClick.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadActivities();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.closed_customform_fragments, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A load cut short here leaves loadTask null, so onResume starts it again.
        cancelLoadTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load cancelled by onPause or onStop is started again here.
        if (loadTask == null) {
            loadActivities();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelLoadTask();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible starts a fresh load even when one is already running. The check skips
        // calls made while no activity is attached.
        if (isVisibleToUser && getBaseActivity() != null) {
            loadActivities();
        }
    }

    @Override
    public void onActivityClick(ActivityMaster activityMaster, int activityLocalId) {
        Bundle params = new Bundle();
        params.putString("category", getBaseActivity().getString(R.string.feature_editCustomForm));
        params.putString("label", getBaseActivity().getString(R.string.feature_update));
        params.putString("action", getBaseActivity().getString(R.string.action_click));
        // Logged for each tap, including taps that end in the cannot-edit toast.
        AnalyticsLogger.logEvent(getBaseActivity().getApp(), params);

        // A null master or an activity id of 0 shows a toast instead of opening the editor.
        if (activityMaster != null && activityMaster.getActivityId() != 0) {

            Intent formIntent = new Intent(getActivity(), ElnoTorActivityUpdate.class);
            formIntent.putExtra("elnoTorActivitiesLocalId", activityLocalId);
            formIntent.putExtra("activityMasterId", activityMaster.getActivityId());
            formIntent.putExtra("cropName", cropName);
            formIntent.putExtra("farmerName", farmerName);
            // customForm is 1 here and 0 in ClosedActivitiesFragment; the other extras match.
            formIntent.putExtra("customForm", 1);
            formIntent.putExtra("plot", plot);
            formIntent.putExtra("elnoTor_id", elnoTorId);
            formIntent.putExtra("editForm", Boolean.TRUE);
            startActivityForResult(formIntent, 1);
        } else {
            showToast(R.string.cannoteditactivity);
        }
    }
}
