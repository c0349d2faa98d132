/*
 * Shows a two-column grid of activity masters for one crop type, loaded from FarmerRepositoryImpl
 * in pages of 20 and appended to a CustomFormAdapter. onCreateView must run first because
 * onActivityCreated looks up every view through rootView. onActivityCreated then reads the
 * arguments, wires the grid to a GridPagingListener and requests the first page. That listener
 * shares the loading and noMoreData flags with PageLoadTask to decide when to call loadNextPage
 * again. The fragment also handles two activity results, a content refresh and the GPS-settings
 * prompt.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.activities.adapter.CustomFormAdapter;
import app.analytics.AnalyticsLogger;
import app.common.ui.ActivityCallback;
import app.farmer.form.FormTextUtils;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.util.ActionCodes;

import java.util.ArrayList;
import java.util.List;

public class FillCustomFormFragment extends BaseFragment implements ActivityCallback, CustomFormAdapter.CustomFormListener {

    public static final String TAG = FillCustomFormFragment.class.getSimpleName();
    public RecyclerView cropGrid;
    public CustomFormAdapter gridAdapter;
    public String cropName, farmerName, plot;
    public ProgressBar loadingBar;
    /**
     * pageOffset is the row offset of the next request and grows by 20 after each non-empty page.
     */
    public int elnoTorId, cropTypeId, pageOffset = 0;
    /**
     * GridPagingListener reads these two flags, so a page is not requested while one is running or
     * after the end is reached.
     */
    public boolean loading, noMoreData;
    public View rootView;
    public AdvancedTextView noResultView;
    /**
     * Used only from PageLoadTask.doInBackground, on a worker thread.
     */
    public FarmDataStore presenter;


    @Override
    public void onActivity(BaseActivity activity) {
        // Hides the soft keyboard whenever the host activity notifies the fragment, if the
        // activity is still attached.
        if (getBaseActivity() != null) getBaseActivity().hideSoftKeyboard();}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments cropTypeId stays 0, so loadNextPage does nothing and the grid stays
        // empty.
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            elnoTorId = bundle.getInt("elnoTor_id");
            cropName = bundle.getString("cropName");
            farmerName = bundle.getString("farmerName");
            plot = bundle.getString("plot");
            cropTypeId=bundle.getInt("cropTypeId");
        }
        cropGrid = rootView.findViewById(R.id.gv_fill_customForm_fragments);
        loadingBar = rootView.findViewById(R.id.pbLoading);
        AnalyticsLogger.logModuleVisit(getBaseActivity().getApp(),getString(R.string.module_addCustomForm),getBaseActivity());
        noResultView = rootView.findViewById(R.id.tvNoResult);
        presenter = new FarmerRepositoryImpl(getBaseActivity());
        // GridLayoutManager extends LinearLayoutManager, which is why it can be handed to
        // GridPagingListener.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 2);
        cropGrid.setLayoutManager(layoutManager);
        FormTextUtils.setDefaultItemAnimator(cropGrid);
        cropGrid.addOnScrollListener(new GridPagingListener(FillCustomFormFragment.this, layoutManager));
        // Resets paging so that a recreated view starts again from the first page.
        pageOffset = 0;
        noMoreData=false;
        loading=false;
        // The adapter starts with an empty list, so each page takes the append branch in
        // onPostExecute.
        gridAdapter = new CustomFormAdapter(getBaseActivity(), new ArrayList<>(), elnoTorId);
        if (cropGrid != null)
            cropGrid.setAdapter(gridAdapter);
        gridAdapter.listener = this;
        // Loads the first page at offset 0.
        loadNextPage();
    }
    /**
     * Only the newest task is kept; an unfinished earlier one is cancelled, so its onPostExecute
     * never runs and it cannot advance pageOffset.
     */
    public final void loadNextPage() {
        if(cropTypeId>0){
            if (pageLoadTask != null && !pageLoadTask.isCancelled()) {
                pageLoadTask.cancel(true);
            }
            pageLoadTask = new PageLoadTask();
            pageLoadTask.execute();
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 refreshes the host on success. 257 is the GPS-settings result: on OK
        // tracking starts, and on cancel the location is cleared and the activity closes. Other
        // codes are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    getBaseActivity().onContentUpdate();
                }
                break;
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
        rootView = inflater.inflate(R.layout.fill_custom_form_grideview_activity, container, false);
         return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling keeps a late result from touching the UI after stop. loading is cleared here
        // because a cancelled task never reaches onPostExecute, and a flag left set would block
        // the scroll listener for good.
        if (pageLoadTask != null && !pageLoadTask.isCancelled()){
            pageLoadTask.cancel(true);
            loading = false;
            loadingBar.setVisibility(View.GONE);}
    }

    /**
     * Runs one page request. The callbacks run on the UI thread and the query runs on a worker
     * thread.
     */
    public class PageLoadTask extends AsyncTask<Void, Void, List<ActivityMaster>> {

        @Override
        public void onPreExecute() {
            // Set before the background work starts, so further scroll events are ignored until
            // the result arrives.
            loading=true;
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<ActivityMaster> doInBackground(Void... params) {
            // Loads the next page of activity masters.
            return presenter.getActivityMasters(cropTypeId, ActionCodes.CODE_ALT_ONE, 20, pageOffset);
        }

        @Override
        public void onPostExecute(List<ActivityMaster> dispatchedDetails) {
            loading = false;
            // The no-result view appears only when the very first page is empty; an empty later
            // page just marks the end.
            if (pageOffset == 0 && (dispatchedDetails == null || dispatchedDetails.isEmpty())) {
                noResultView.setVisibility(View.VISIBLE);
            }
            try {
                if (dispatchedDetails != null && !dispatchedDetails.isEmpty()) {
                    // The offset advances by a fixed 20 whatever the page size, e.g. 0 → 20 → 40
                    // after two pages.
                    pageOffset += 20;
                    CustomFormAdapter adapter = gridAdapter;
                    if (adapter.customForms == null) {
                        adapter.customForms = new ArrayList<>();
                        adapter.notifyDataSetChanged();
                    } else {
                        // The insert starts at the old count, e.g. 20 items plus a page of 20
                        // gives notifyItemRangeInserted(20, 20).
                        int itemCount = adapter.getItemCount();
                        adapter.customForms.addAll(dispatchedDetails);
                        adapter.notifyItemRangeInserted(itemCount, dispatchedDetails.size());
                    }
                    adapter.customForms.size();
                } else {
                    // A null or empty page makes isLastPage true, so scrolling requests no more
                    // pages.
                    noMoreData = true;
                }
            } catch (Exception e) {
                // a failed adapter update leaves the list as it was
            }
            // The progress bar is hidden for every outcome, including a caught exception.
            loadingBar.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the latest task so loadNextPage and onStop can cancel it.
     */
    public PageLoadTask pageLoadTask;
}
