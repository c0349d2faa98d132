/*
 * Shows activity records for one crop entry in pages of 20, appending each page to an
 * ActivityScheduleAdapter as the user scrolls. LoadFillActivitiesTask reads offset on a worker
 * thread and queries with the elnoTor_id argument and filter conditions. Its onPostExecute appends
 * the rows and advances offset. ActivitiesScrollListener reads isLoading and hasMoreData and
 * starts the next page. resetList must run before a first-page load, since it zeroes the paging
 * state and installs the adapter that onPostExecute appends to.
 */
package app.activities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;

import app.activities.adapter.ActivityScheduleAdapter;
import app.analytics.AnalyticsLogger;
import app.common.ui.ActivityCallback;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import app.sync.MasterDataSyncer;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief This fragment displays what are all the activities are yet to be fill.
 */

public final class FillActivitiesFragment extends BaseFragment implements ActivityScheduleAdapter.ActivityItemListener, ActivityCallback {
    public String cropName;
    public String farmerName;
    public String plot;
    public int elnoTorId;
    public RecyclerView activitiesList;
    public ActivityScheduleAdapter adapter;
    public View rootView;
    public TextView noResultText;
    /**
     * True from onPreExecute to onPostExecute of a load; ActivitiesScrollListener reads it through
     * isLoading.
     */
    public boolean isLoading;
    /**
     * Set to true only when a load returns null, and cleared by resetList.
     * ActivitiesScrollListener returns it from isLastPage.
     */
    public boolean hasMoreData;
    public LoadFillActivitiesTask loadTask;
    /**
     * Rows already requested. Each non-null result adds 20, so after two pages the third query
     * skips 40 rows.
     */
    public int offset = 0;

    @Override
    public void onActivity(BaseActivity baseActivity) {
        baseActivity.hideSoftKeyboard();
    }

    public class LoadFillActivitiesTask extends AsyncTask<Void, Void, List<ElnoTorActivities>> {

        @Override
        protected void onPreExecute() {
            isLoading = true;
            // The progress shown here is closed by onPostExecute or, for a cancelled task, by
            // cancelLoadTask.
            getBaseActivity().showProgress(getString(R.string.activityprogressmessage));
        }

        @Override
        protected List<ElnoTorActivities> doInBackground(Void... params) {
            DatabaseHelper db = getBaseActivity().getHelper();
            int cropId = elnoTorId;
            // offset is read once, so the page requested is fixed when the worker starts.
            int currentOffset = offset;
            LocalDataRepository repository = new ContentTransactionStore<>(db.connectionSource);

            // Page of 20 activities ordered by expected start date
            SelectQuery queryBuilder = FormTextUtils.createQueryBuilder(ElnoTorActivities.class);
            queryBuilder.limit = 20;
            queryBuilder.offset = currentOffset;
            queryBuilder.addOrder("datetime(ExpectedStartDate)", true);
            QueryBuilder query = new QueryBuilder(queryBuilder);
            try {
                query.eq("ElnoTor_id", Integer.valueOf(cropId));
                query.eq("Active", Integer.valueOf(1));
                QueryBuilder[] conditions = new QueryBuilder[3];
                query.isNotNull("ActivityId");
                conditions[0] = query;
                query.eq("ActivityMapped", Integer.valueOf(1));
                conditions[1] = query;
                query.notEqual("Closed", 1);
                query.eq("ApprovalStatusId", Integer.valueOf(4));
                query.or(query, query);
                conditions[2] = query;
                query.and(query, query, conditions);
            } catch (IllegalAccessException e) {}
            return repository.findAll(ElnoTorActivities.class, query);
        }

        @Override
        protected void onPostExecute(List<ElnoTorActivities> result) {
            isLoading = false;
            getBaseActivity().closeProgress();

            // An empty first page shows the no-result text; an empty later page leaves the views
            // as they are.
            if (offset == 0 && (result == null || result.isEmpty())) {

                noResultText.setVisibility(View.VISIBLE);
                activitiesList.setVisibility(View.GONE);
            } else if (result != null && !result.isEmpty()) {
                noResultText.setVisibility(View.GONE);
                activitiesList.setVisibility(View.VISIBLE);
            }

            if (result != null) {

                // offset moves by a full page even when fewer than 20 rows came back.
                offset += 20;
                ActivityScheduleAdapter scheduleAdapter = adapter;
                // When the adapter has no list, an empty one is installed and notified as a full
                // change.
                if (scheduleAdapter.activities == null) {
                    scheduleAdapter.activities = new ArrayList<>();
                    scheduleAdapter.notifyDataSetChanged();
                } else {
                    int count = scheduleAdapter.getItemCount();
                    scheduleAdapter.activities.addAll(result);
                    // Insertion starts at the old count: with 20 rows shown and 20 new ones,
                    // positions 20 to 39 are notified.
                    scheduleAdapter.notifyItemRangeInserted(count, result.size());
                }
                String tag = MasterDataSyncer.TAG;
                scheduleAdapter.activities.size();
            } else {
                // Only a null result sets this flag.
                hasMoreData = true;
            }
        }
    }

    public final void cancelLoadTask() {
        // Unlike the closed-list fragments, this does not check the task's status, so even a
        // finished task is cleared and the progress closed.
        if (loadTask != null && !loadTask.isCancelled()) {

            if (getBaseActivity() != null) {
                // A cancelled task never reaches onPostExecute, so the progress it opened is
                // closed here. The null check covers calls made while detached.
                getBaseActivity().closeProgress();
            }

            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public final void resetList() {
        offset = 0;
        hasMoreData = false;
        isLoading = false;

        // This local list shadows the activitiesList field, hence this.activitiesList on the next
        // line.
        ArrayList<ElnoTorActivities> activitiesList = new ArrayList<>();
        adapter = new ActivityScheduleAdapter(getBaseActivity(), activitiesList);
        this.activitiesList.setAdapter(adapter);
        // Item events from the new adapter go to this fragment.
        adapter.listener = this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AnalyticsLogger.logScreen(getBaseActivity().getApp(), getString(R.string.module_activitiesList), getBaseActivity());

        Bundle b_act = getArguments();
        if (b_act != null) {
            cropName = b_act.getString("cropName");
            farmerName = b_act.getString("farmerName");
            plot = b_act.getString("plot");
            elnoTorId = b_act.getInt("elnoTor_id");
        }

        activitiesList = (RecyclerView) rootView.findViewById(R.id.cropactivitieslist);
        noResultText = (TextView) rootView.findViewById(R.id.tvNoResult);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        activitiesList.setLayoutManager(layoutManager);
        FormTextUtils.setDefaultItemAnimator(activitiesList);
        // The scroll listener drives later pages; first pages come from here and from
        // setUserVisibleHint.
        activitiesList.addOnScrollListener(new ActivitiesScrollListener(this, layoutManager));

        // resetList runs before the load so that onPostExecute appends to the new adapter and
        // offset starts at 0.
        resetList();
        cancelLoadTask();
        loadTask = new LoadFillActivitiesTask();
        loadTask.execute();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request 12001 with an OK result forwards a content update to the base activity;
            // other result codes do nothing.
            case 12001:
                if (resultCode == Activity.RESULT_OK) {
                    getBaseActivity().onContentUpdate();
                }
                break;
            // For request 257, OK starts location tracking. A cancel clears the location, shows
            // the GPS alert toast and finishes the activity.
            case 257:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        getBaseActivity().startLocationTracking();
                        getBaseActivity().showGpsDialog(false);
                        break;
                    case Activity.RESULT_CANCELED:
                        getBaseActivity().showGpsDialog(false);
                        getBaseActivity().setCurrentLocation(null);
                        showToast(R.string.switch_on_gps_alert);
                        getBaseActivity().finish();
                        break;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fill_activities_fragments, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // A page cancelled here is not restarted on resume; only setUserVisibleHint or a new
        // onActivityCreated starts another.
        cancelLoadTask();
    }

    @Override
    public void onStop() {
        super.onStop();

        cancelLoadTask();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible starts over from the first page and drops the rows shown so far.
        if (isVisibleToUser && getBaseActivity() != null) {
            resetList();
            cancelLoadTask();
            loadTask = new LoadFillActivitiesTask();
            loadTask.execute();
        }

    }
}
