/*
 * Shows harvest schedules in a RecyclerView, loading ten rows at a time on a background AsyncTask
 * as the user scrolls. The arguments choose one of two modes. From home, it lists all scheduled
 * harvests with an optional filter picked on another screen. Otherwise, it lists one elnoTorId's
 * schedules with add-trip or add-unscheduled buttons. The scroll listener, LoadTask and the result
 * handlers share the paging state (offset, loading, endReached, query). setupList runs before each
 * reload so that the results land in a fresh, empty adapter.
 */
package app.harvest.receive;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FilterFarmerAndPlotListToAddHarvest;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.elnotor.adapters.HarvestScheduleAdapter;
import app.elnotor.adapters.ScheduledHarvestListAdapter;
import app.harvest.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class HarvestScheduleListFragment extends BaseFragment {
    /**
     * The fragment's arguments bundle, which the click listeners also write into before passing it
     * on to child screens.
     */
    public Bundle arguments;
    public ProgressBar progressBar;
    public View rootView;
    public RecyclerView recyclerView;
    public HarvestScheduleAdapter scheduledAdapter;
    public ScheduledHarvestListAdapter unscheduledAdapter;
    public TextView noDataMessage, addUnscheduledButton;
    /**
     * fromHome picks the adapter and the query. unscheduledRequired shows the add-unscheduled
     * button and keeps the add-trip button hidden.
     */
    public boolean fromHome, unscheduledRequired;
    public CheckBox filterCheckBox;
    /**
     * offset counts rows already requested and grows by 10 per non-empty page. elnoTorId feeds the
     * non-home query, while elnoTorIdExtra is only forwarded to the add-trip screen.
     */
    public int elnoTorId, elnoTorIdExtra, offset = 0;
    /**
     * loading blocks a second page request while one is running. endReached is set once a page
     * comes back empty and stops further scroll loads.
     */
    public boolean loading, endReached;
    public HarvestQueryHelper queryHelper;
    /**
     * query holds the query text returned by the filter screen. While it is set, the home list
     * runs it instead of the paged query, and scrolling loads nothing more.
     */
    public String farmerName, plotNo, cropName, query;
    public Crops crop;
    public LoadTask loadTask;
    public TextView addTripButton;
    /**
     * Cleared when a child screen is launched and reset in onResume, so a second screen cannot
     * open in between.
     */
    public boolean canOpenTrip = Boolean.TRUE;
    /**
     * Written by ScheduleStateListener from its dialog callbacks.
     */
    public boolean hintVisible = true;

    /**
     * Cancels a running load and clears loading so the next scroll can start a new one. The
     * progress bar is hidden even when no task was running.
     */
    public final void cancelLoadTask() {
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask = null;
            loading = false;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Drops any filter query and resets paging to the first page before starting a new load.
     * Callers run setupList first so rows are not appended to the old adapter.
     */
    public final void restartLoad() {
        query = "";
        offset = 0;
        endReached = loading = false;
        cancelLoadTask();
        loadTask = new HarvestScheduleListFragment.LoadTask();
        loadTask.execute();
    }

    /**
     * Installs an empty adapter of the mode's type and a fresh endless-scroll listener, so the
     * next LoadTask inserts rows from position 0.
     */
    public final void setupList() {
        List<ElnoTorHarvestSchedule> items = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        if (fromHome) {
            scheduledAdapter = new HarvestScheduleAdapter(getBaseActivity(), items, this);
            recyclerView.setAdapter(scheduledAdapter);
        } else {
            unscheduledAdapter = new ScheduledHarvestListAdapter(getBaseActivity(), items, arguments, unscheduledRequired, this);
            recyclerView.setAdapter(unscheduledAdapter);
        }
        noDataMessage.setVisibility(View.GONE);
        // Old scroll listeners are removed first so that only one listener triggers page loads.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new EndlessScrollListener(manager) {

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isLastPage() {
                return endReached;
            }

            @Override
            public void loadMore() {
                // A filtered list comes from a single unpaged query, so scrolling adds no pages
                // while query is set.
                if (query == null || query.isEmpty()) {
                    cancelLoadTask();
                    loadTask = new HarvestScheduleListFragment.LoadTask();
                    loadTask.execute();
                }
            }
        });
        if (fromHome) {
            scheduledAdapter.callback = new ScheduleCallbackImpl();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        arguments = getArguments();
        // Without arguments the defaults stay: not from home, elnoTorId 0, unscheduledRequired
        // false.
        if (arguments != null && !arguments.isEmpty()) {
            unscheduledRequired = arguments.getBoolean("isUnscheduledButtonRequired");
            farmerName = arguments.getString("farmerName");
            plotNo = arguments.getString("plotNo");
            crop = (Crops) arguments.getSerializable("crop");
            if (crop != null) {
                cropName = crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn();
            }
            fromHome = arguments.getBoolean("isCallFromHomeActivity");
            if (!fromHome) {
                elnoTorId = arguments.getInt("elnoTorId");
            }
            elnoTorIdExtra = arguments.getInt("elnoTor_id");
        }
        // Views are looked up from rootView, which onCreateView inflated and stored.
        noDataMessage = rootView.findViewById(R.id.dataNotFoundMessage);
        queryHelper = new HarvestQueryHelper(getBaseActivity());
        addUnscheduledButton = rootView.findViewById(R.id.addUnscheduledHarvest);
        addTripButton = rootView.findViewById(R.id.addNewTrip);
        recyclerView = rootView.findViewById(R.id.rv_scheduledHarvestList);
        progressBar = rootView.findViewById(R.id.pbReceiveHarvest);
        addTripButton.setOnClickListener(new AddTripClickListener(this));
        filterCheckBox = rootView.findViewById(R.id.cbFilter);
        // From home, checking the filter opens the farmer-and-plot filter screen for request
        // 10009, and unchecking it rebuilds the unfiltered list.
        if (fromHome) {
            filterCheckBox.setVisibility(View.VISIBLE);
            filterCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    // The box is locked while the filter screen is open, and onResume makes it
                    // clickable again.
                    filterCheckBox.setClickable(false);
                    if (canOpenTrip) {
                        Intent intent = new Intent(getBaseActivity(), FilterFarmerAndPlotListToAddHarvest.class);
                        canOpenTrip = false;
                        intent.putExtra("isFromScheduledList", true);
                        startActivityForResult(intent, 10009);
                    }
                } else {
                    filterCheckBox.setChecked(false);
                    setupList();
                    restartLoad();
                }
            });
        } else if (!unscheduledRequired) {
            addTripButton.setVisibility(View.VISIBLE);
        }

        if (unscheduledRequired) {
            addUnscheduledButton.setOnClickListener(new AddUnscheduledClickListener(this));
            addUnscheduledButton.setVisibility(View.VISIBLE);
        }
        // The list is built and the first page requested only after all views and mode flags are
        // set.
        setupList();
        restartLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 252 rebuilds the list and reloads from the first page.
        if (requestCode == 252) {
            setupList();
            restartLoad();
        } else if (requestCode == 10009) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    query = intent.getStringExtra("query");
                    setupList();
                    // restartLoad is not used here because it would clear the query just read, so
                    // offset and the task are reset by hand instead.
                    offset = 0;
                    cancelLoadTask();
                    loadTask = new LoadTask();
                    loadTask.execute();
                    filterCheckBox.setChecked(true);
                }
            } else {
                filterCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.farmer_crop_sceduled_harvest, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loads stop whenever the fragment leaves the foreground. onResume does not start a new
        // one; the next scroll does.
        cancelLoadTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the filter box and child-screen launches that were locked while a child
        // screen was open.
        filterCheckBox.setClickable(true);
        canOpenTrip = Boolean.TRUE;
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelLoadTask();
    }

    /**
     * Loads one page on a background thread and appends it to the current adapter on the UI
     * thread.
     */
    public class LoadTask extends AsyncTask<Void, Void, List<ElnoTorHarvestSchedule>> {
        @Override
        public void onPreExecute() {
            // loading is set on the UI thread before the background work starts, so scroll events
            // arriving in the meantime do not start a second task.
            loading = Boolean.TRUE;
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public List<ElnoTorHarvestSchedule> doInBackground(Void... voids) {
            List<ElnoTorHarvestSchedule> schedules = null;
            // Pages of 10 schedules, starting at the current offset
            if (fromHome) {
                // A filtered query returns its whole result, with no page size or offset.
                if (query != null && !query.isEmpty()) {
                    DatabaseHelper helper = getBaseActivity().getHelper();
                    schedules = helper.queryList(ElnoTorHarvestSchedule.class, query);
                } else {
                    schedules = new QueryContainer<>().runQuery(queryHelper.activity, "SCHEDULED_HARVEST_LIST_WITHOUT_FILTER", new String[]{"10", offset + ""}, ElnoTorHarvestSchedule.class);
                }
            } else {
                // Parameter order is elnoTorId, then page size 10, then offset.
                schedules = new QueryContainer<>().runQuery(queryHelper.activity, "SCHEDULED_HARVEST_LIST", new String[]{elnoTorId + "", "10", offset + ""}, ElnoTorHarvestSchedule.class);
            }
            return schedules;
        }

        @Override
        public void onPostExecute(List<ElnoTorHarvestSchedule> result) {
            super.onPostExecute(result);
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (result != null && result.size() > 0) {
                // offset grows by 10 even for a shorter page, so the next request comes back empty
                // and sets endReached. For example, 23 rows load as 10, 10 and 3, leaving offset
                // at 30, and the fourth load returns nothing.
                offset = offset + 10;
                if (fromHome) {
                    if (scheduledAdapter.schedules == null) {
                        scheduledAdapter.schedules = new ArrayList<>();
                    }
                    // New rows are inserted after the current count, so only they are announced to
                    // the RecyclerView.
                    int count = scheduledAdapter.getItemCount();
                    scheduledAdapter.schedules.addAll(result);
                    scheduledAdapter.notifyItemRangeInserted(count, result.size());
                } else {
                    if (unscheduledAdapter.schedules == null) {
                        unscheduledAdapter.schedules = new ArrayList<>();
                    }
                    int count = unscheduledAdapter.getItemCount();
                    unscheduledAdapter.schedules.addAll(result);
                    unscheduledAdapter.notifyItemRangeInserted(count, result.size());
                }
            } else {
                endReached = Boolean.TRUE;
            }
            // offset stays 0 only if no page has yet returned rows, so the message shows just when
            // the first page is empty.
            if (offset == 0 && (result == null || result.isEmpty())) {
                noDataMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    /** The adapter's callback on the home list: a row's mobile-number dialog is shown from this fragment. */
    public class ScheduleCallbackImpl implements HarvestScheduleAdapter.ScheduleCallback {
        public final HarvestScheduleListFragment fragment = HarvestScheduleListFragment.this;
    }
}
