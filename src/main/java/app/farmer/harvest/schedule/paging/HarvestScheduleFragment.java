/*
 * Shows the harvest history for one crop id, read from the "elnoTorId" argument, and loads it a
 * page at a time off the main thread. LoadHistoryTask queries a page of harvests and adds each
 * one's quality items. From the first active harvest form after sorting, it adds a survey form
 * name and attribute list. The page is then appended to the harvests list that
 * HarvestScheduleAdapter displays. pageOffset and loadTask are shared by the fragment,
 * HarvestPagingListener and the task. Loads are cancelled on pause and stop and restarted on
 * resume.
 */
package app.farmer.harvest.schedule.paging;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem;

import app.farmer.form.FormTextUtils;
import app.farmer.harvest.schedule.HarvestScheduleAdapter;
import app.elnotor.harvest.SelectionItem;
import app.harvest.receive.FormSequenceComparator;
import app.harvest.receive.HarvestQueryHelper;
import app.util.ActionCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HarvestScheduleFragment extends BaseFragment {

    public View rootView;
    public BaseActivity activity;
    public RecyclerView recyclerView;
    public HarvestScheduleAdapter adapter;
    public HarvestQueryHelper harvestRepository;
    public Bundle arguments;
    public int cropId;
    public LinearLayoutManager layoutManager;
    /**
     * pageOffset is the row offset sent to the query. It grows by pageSize after each non-empty
     * page: 0, then 20, then 40.
     */
    public int pageOffset = 0, pageSize = 20;
    /**
     * The same list instance is handed to the adapter, so pages appended here show after
     * notifyDataSetChanged.
     */
    public List<ElnoTorHarvests> harvests  = new ArrayList<ElnoTorHarvests>();
    public ProgressBar progressBar;
    public LoadHistoryTask loadTask;
    public TextView messageText;

    /**
     * Only a task that is still running is cancelled and cleared. A finished task stays in
     * loadTask, which keeps onResume from starting another load after a completed one.
     */
    public final void cancelLoadTask() {
        if (loadTask != null && !loadTask.isCancelled() && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // Per AsyncTask, a cancelled task gets onCancelled instead of onPostExecute. An
            // interrupted load therefore neither appends rows nor advances pageOffset.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        arguments = this.getArguments();
        // Arguments must be set. A missing "elnoTorId" reads as 0.
        cropId = arguments.getInt("elnoTorId");
        // rootView and activity come from onCreateView, which the fragment lifecycle runs before
        // this method.
        messageText = (TextView) rootView.findViewById(R.id.dataNotFoundMessage);
        harvestRepository = new HarvestQueryHelper(activity);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvHarvestScheduledList);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbReceiveHarvest);
        // Paging restarts from offset 0 with an empty list each time the activity is created, so a
        // recreated screen does not append to old rows.
        pageOffset = 0;
        harvests.clear();
        cancelLoadTask();
        // The task starts before the adapter is built. onPostExecute runs later on the main
        // thread, after this method returns, so adapter is set by the time it is used.
        loadTask = new LoadHistoryTask(getBaseActivity());
        loadTask.execute();
        adapter = new HarvestScheduleAdapter(activity, harvests);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new HarvestPagingListener(this, layoutManager));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_harvest_schedule_history_list, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelLoadTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load cancelled in onPause or onStop is started again from the current offset.
        if (loadTask == null) {
            loadTask = new LoadHistoryTask(getBaseActivity());
            loadTask.execute();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelLoadTask();
    }

    public class LoadHistoryTask extends AsyncTask<Void, Void, List<ElnoTorHarvests>> {

        public LoadHistoryTask(BaseActivity activity) {
        }

        @Override
        public List<ElnoTorHarvests> doInBackground(Void... voids) {
            HarvestQueryHelper repository = harvestRepository;
            List<ElnoTorHarvests> harvestList = new ArrayList<ElnoTorHarvests>();
            // The query arguments read cropId, pageSize and pageOffset when the task runs. The
            // page fetched is whatever offset the last completed load left, e.g. offset 40 after
            // two full pages.
            List<ElnoTorHarvests> pagedHarvests = new QueryContainer<ElnoTorHarvests>()
                    .runQuery(repository.activity, "SCHEDULED_HARVEST_HISTORY_LIST",
                    new String[]{FormTextUtils.concat(cropId, ""), FormTextUtils.concat(pageSize, ""), FormTextUtils.concat(pageOffset, "")},
                    ElnoTorHarvests.class);
            if (pagedHarvests != null && !pagedHarvests.isEmpty()) {
                for (int i = 0; i < pagedHarvests.size(); i++) {
                    ElnoTorHarvests harvest = pagedHarvests.get(i);
                    // Rows that are null or have _id 0 are dropped. Each kept harvest gets its
                    // quality items from a second query keyed by its _id and "0".
                    if (harvest != null && harvest.get_id() != 0) {
                        List<ElnoTorHarvestQualityItem> qualityItems = new QueryContainer<ElnoTorHarvestQualityItem>()
                                .runQuery(repository.activity, "RECEIVE_HARVEST_FARMER_CROP_HARVEST_QUALITY",
                                new String[]{"" + harvest.get_id(), "0"}, ElnoTorHarvestQualityItem.class);
                        // When no quality items are found, the harvest keeps the value the query
                        // loaded. The adapter hides the grade section if that value is null or
                        // empty.
                        if (qualityItems != null && !qualityItems.isEmpty()) {
                            harvest.setElnoTorHarvestQualityItems(qualityItems);
                        }
                        harvestList.add(harvest);
                    }
                }
            }
            List<ElnoTorHarvests> harvestPaging = new ArrayList<ElnoTorHarvests>();
            // Second pass: every harvest from the first pass is kept and, where possible, given a
            // survey form name and attribute list.
            for (ElnoTorHarvests harvest : harvestList) {
                List<CustomFormMapping> mappings = repository.activity.getHelper()
                        .getCustomFormMappings(harvest.getCropTypeId(), ActionCodes.HARVEST_FORM_TYPE.intValue());
                List activeForms = new ArrayList();
                // Only active forms among the crop type's harvest form mappings count toward the
                // survey.
                for (CustomFormMapping mapping : mappings) {
                    BaseEntity entity = repository.activity.getHelper()
                            .getActivityMaster(mapping.getActivityId(), ActionCodes.HARVEST_FORM_TYPE.intValue());
                    if (entity.isActive()) {
                        activeForms.add(entity);
                    }
                }
                if (!activeForms.isEmpty()) {
                    // Only element 0 after sorting with FormSequenceComparator is used, and only
                    // when the harvest has survey data.
                    Collections.sort(activeForms, new FormSequenceComparator(repository));
                    if (!activeForms.isEmpty()) {
                        // the first active form names the survey and its answers become the attribute list
                        List<ElnoTorHarvestSurveyData> surveyData = repository.activity.getHelper().getHarvestSurveyData(harvest.get_id());
                        if (surveyData != null && !surveyData.isEmpty()) {
                            harvest.setSurveyFormName(((ActivityMaster) activeForms.get(0)).getActivityNameTrn());
                            ArrayList<SelectionItem> attributes = new ArrayList<SelectionItem>();
                            // Each answer becomes one SelectionItem. Its data type is looked up by
                            // id, and the attribute by that type's attributeId. Then code takes
                            // the attribute name, label the raw answer, and id the data type id,
                            // which HarvestAttributeAdapter uses to pick number or time
                            // formatting.
                            for (ElnoTorHarvestSurveyData data : surveyData) {
                                ActivityAttributeDataType dataType = repository.activity.getHelper()
                                        .getAttributeDataType(data.getAttributeDataTypeId().intValue());
                                ActivityAttributesMaster attribute = repository.activity.getHelper().getActivityAttribute(dataType.getAttributeId());
                                SelectionItem item = new SelectionItem();
                                item.code = attribute.getAttributeName();
                                item.label = data.getAttributeValue();
                                item.id = dataType.getDataTypeId();
                                attributes.add(item);
                            }
                            harvest.setHarvestAttributesList(attributes);
                        }
                    }
                }
                // Harvests without active forms or survey data are still added, just without
                // survey fields.
                harvestPaging.add(harvest);
            }
            return harvestPaging;
        }

        @Override
        public void onPostExecute(List<ElnoTorHarvests> harvestPaging) {
            super.onPostExecute(harvestPaging);
            progressBar.setVisibility(View.GONE);
            // Runs on the main thread. The offset moves only for a non-empty page. A load that
            // finds nothing leaves it where it was, so the next loadMore asks for the same offset
            // again.
            if (harvestPaging != null && harvestPaging.size() > 0) {
                pageOffset = pageOffset + pageSize;
                harvests.addAll(harvestPaging);
                adapter.notifyDataSetChanged();
            }
            // The not-found message depends on the whole list. An empty later page does not show
            // it once earlier pages have rows.
            if(harvests.isEmpty()){
                messageText.setVisibility(View.VISIBLE);
            }else{
                messageText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress bar shows for every load, including scroll-triggered ones, and is
            // hidden again in onPostExecute.
            progressBar.setVisibility(View.VISIBLE);
        }

    }
}
