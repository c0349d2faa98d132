/*
 * Lists the activity records that getElnoTorActivitiesByCrop returns for the elnoTor_id argument,
 * and opens the edit screen for a tapped row. LoadClosedActivitiesTask reads the rows off the main
 * thread, sorts them with ClosedActivitiesComparator, and keeps only mapped rows, each with its
 * images. Back on the main thread it hands them to a new FormHistoryAdapter. loadTask is the state
 * the lifecycle methods share: onPause and onStop cancel it, onResume starts a load when it is
 * null, and an OK result from the editor reloads.
 */
package app.activities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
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

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @brief This fragment displays what are all the activities are closed.
 */

public final class ClosedActivitiesFragment extends BaseFragment implements ActivityCallback, FormHistoryAdapter.ActivityActionListener {
    public static final String TAG = ClosedActivitiesFragment.class.getSimpleName();

    /**
     * cropName, farmerName and plot come from the fragment arguments and are only passed on to the
     * edit screen.
     */
    public String cropName;
    public String farmerName;
    public String plot;
    public RecyclerView activitiesList;
    /**
     * Each load builds a new list off the main thread; it is stored here and passed to the adapter on the main thread.
     */
    public List<ElnoTorActivitiesWithImages> activities = new ArrayList<>();
    public FormHistoryAdapter adapter;
    public ProgressBar progressBar;
    public View rootView;
    /**
     * Key for the repository query and the elnoTor_id extra sent to the edit screen.
     */
    public int elnoTorId;
    /**
     * The current load. It is null when none was started or when the last one was cancelled while
     * running; a completed task stays here.
     */
    public LoadClosedActivitiesTask loadTask;
    /**
     * Read once in onActivityCreated from the menu_editactivity operation, then passed to each new
     * FormHistoryAdapter.
     */
    public boolean canEditActivities;

    public class LoadClosedActivitiesTask extends AsyncTask<Void, Void, List<ElnoTorActivitiesWithImages>> {
        /**
         * Lets ClosedActivitiesComparator reach the base activity for its date handling.
         */
        final ClosedActivitiesFragment fragment = ClosedActivitiesFragment.this;

        @Override
        protected void onPreExecute() {
            // Hidden again only in onPostExecute of a task that finishes while the fragment is
            // added and visible.
            progressBar.setVisibility(View.VISIBLE);
            activitiesList.setVisibility(View.GONE);
        }

        @Override
        protected List<ElnoTorActivitiesWithImages> doInBackground(Void... params) {
            final List<ElnoTorActivitiesWithImages> loaded = new ArrayList<>();

            final BaseActivity baseActivity = getBaseActivity();

            FarmDataStore db = new FarmerRepositoryImpl(baseActivity);
            List<ElnoTorActivities> result = null;

            try {
                // When the query throws, result stays null and an empty list is returned, so the
                // empty screen shows.
                result = db.getElnoTorActivitiesByCrop(elnoTorId);
            } catch (SQLException | IOException e) {
                String tag = TAG;
            }

            if (result != null && !result.isEmpty()) {
                // Sorted before wrapping, so the adapter receives the rows in comparator order.
                Collections.sort(result, new ClosedActivitiesComparator(LoadClosedActivitiesTask.this));
            }

            if (result != null && !result.isEmpty()) {
                for (ElnoTorActivities temp : result) {
                    final BaseActivity baseActivity1 = getBaseActivity();

                    ElnoTorActivitiesWithImages activityImages = new ElnoTorActivitiesWithImages();
                    activityImages.setElnoTorActivities(temp);
                    // Images are looked up per row by its local _id under the elnoTorActivity
                    // table type.
                    activityImages.setFileMaster(baseActivity1.getHelper().findImageFiles(temp.get_id(), baseActivity1.getString(R.string.tabletype_elnoTorActivity)));

                    // Only rows whose isActivityMapped is true reach the list. The flag is also
                    // stored on the wrapper through setFormMappedForUser.
                    if (temp.isActivityMapped()) {
                        activityImages.setFormMappedForUser(true);
                    } else {
                        activityImages.setFormMappedForUser(false);
                    }

                    if (activityImages.isFormMappedForUser()) {
                        loaded.add(activityImages);
                    }
                }
            }

            return loaded;
        }

        @Override
        protected void onPostExecute(List<ElnoTorActivitiesWithImages> result) {

            // If the fragment was detached or hidden by the time the load ends, the result is
            // dropped and no view changes.
            if (isAdded() && isVisible()) {
                activities = result;
                AdvancedTextView empty = (AdvancedTextView) rootView.findViewById(R.id.tvEmptyScreen);

                // On an empty result the list stays hidden from onPreExecute, and only the empty
                // view shows.
                if (result == null || result.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    activitiesList.setVisibility(View.VISIBLE);
                    // canEditActivities goes in as the fourth argument and false as the third;
                    // ClosedCustomFormFragment passes its flag in the third place instead.
                    adapter = new FormHistoryAdapter(result, getBaseActivity(), false, canEditActivities);
                    // Routes row clicks to onActivityClick.
                    adapter.listener = ClosedActivitiesFragment.this;
                    activitiesList.setAdapter(adapter);

                    empty.setVisibility(View.GONE);
                }

                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivity(BaseActivity baseActivity) {
        baseActivity.hideSoftKeyboard();
    }

    /**
     * cancel(true) can interrupt the worker, and a cancelled AsyncTask never reaches
     * onPostExecute. The field is cleared only when the task was still running.
     */
    public final void cancelLoadTask() {
        // A task that already finished is left in loadTask. That is why onResume after a completed
        // load does not reload.
        if (loadTask != null && !loadTask.isCancelled() && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public final void loadActivities() {
        // Cancelling first keeps an earlier running load from reaching onPostExecute and replacing
        // this one's views.
        cancelLoadTask();
        loadTask = new LoadClosedActivitiesTask();
        loadTask.execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle fragmentArguments = getArguments();
        if (fragmentArguments != null && !fragmentArguments.isEmpty()) {
            // A missing argument leaves elnoTorId at 0 and the names null.
            elnoTorId = fragmentArguments.getInt("elnoTor_id");
            cropName = fragmentArguments.getString("cropName");
            farmerName = fragmentArguments.getString("farmerName");
            plot = fragmentArguments.getString("plot");
        }

        // rootView is set in onCreateView, which runs before this method.
        activitiesList = (RecyclerView) rootView.findViewById(R.id.rvClosedActivities);
        activitiesList.setVisibility(View.GONE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        activitiesList.setLayoutManager(layoutManager);

        canEditActivities = getBaseActivity().getHelper().isOperationEnabled("menu_editactivity");
        AnalyticsLogger.logScreen(getBaseActivity().getApp(), getString(R.string.module_activitiesHistory), getBaseActivity());
        // progressBar and activitiesList must be assigned before loadActivities, because
        // onPreExecute uses both.
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbLoading);

        // This first load leaves loadTask set, so the onResume that follows does not start a
        // second one.
        loadActivities();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the edit screen started in onActivityClick; only an OK result
        // reloads.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadActivities();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.closed_activities_fragments, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelled on pause and stop; onResume starts it again.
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
        // If the task was still running here it is cleared, and the next onResume starts a new
        // one.
        cancelLoadTask();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible reloads even when a load is already running. The getBaseActivity check
        // skips calls made while no activity is attached.
        if (isVisibleToUser && getBaseActivity() != null) {
            loadActivities();
        }
    }

    @Override
    public void onActivityClick(ActivityMaster activityMaster, int activityLocalId) {
        // An analytics event is logged for every tap, including taps that end in the cannot-edit
        // toast.
        Bundle params = new Bundle();
        params.putString("category", getBaseActivity().getString(R.string.feature_editScheduledActivity));
        params.putString("label", getBaseActivity().getString(R.string.feature_update));
        params.putString("action", getBaseActivity().getString(R.string.action_click));
        AnalyticsLogger.logEvent(getBaseActivity().getApp(), params);

        // A null master or an activity id of 0 shows the toast instead of opening the editor.
        if (activityMaster != null && activityMaster.getActivityId() != 0) {
            Intent formIntent = new Intent(getActivity(), ElnoTorActivityUpdate.class);
            formIntent.putExtra("elnoTorActivitiesLocalId", activityLocalId);
            formIntent.putExtra("activityMasterId", activityMaster.getActivityId());
            formIntent.putExtra("cropName", cropName);
            formIntent.putExtra("farmerName", farmerName);
            // customForm is 0 here and 1 in ClosedCustomFormFragment; both open the same screen in
            // edit mode.
            formIntent.putExtra("customForm", 0);
            formIntent.putExtra("plot", plot);
            formIntent.putExtra("elnoTor_id", elnoTorId);
            formIntent.putExtra("editForm", Boolean.TRUE);
            startActivityForResult(formIntent, 1);
        } else {
            showToast(R.string.cannoteditactivity);
        }
    }
}
