/*
 * Dialog that shows details of one batch number. It reads the batch number and a grade flag from
 * its arguments, loads matching BatchNumberInfo rows on a background task, and fills a header and
 * a list from them. The first loaded row supplies the header fields (dates, crop, sub-variety),
 * and every row goes to the RecyclerView through BatchNumberInfoAdapter. bindBatchInfo and
 * setupBatchList run once while the list is still empty, then again after the task appends its
 * results to batches.
 */
package app.harvest.receive;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.elnotor.harvest.BatchNumberInfo;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.elnotor.adapters.BatchNumberInfoAdapter;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BatchNumberInfoFragment extends DialogFragment {

    public TextView batchNumberView;
    public RecyclerView batchList;
    public ProgressBar progressBar;
    public HarvestQueryHelper repository;
    public String batchNumber;
    public TextView cropVarietyView,subVarietyView,creationDateView,lastUpdatedView;
    public BaseActivity activity;
    public Button closeButton;
    public Boolean isGrade;
    /**
     * Filled only by BatchInfoLoadTask.onPostExecute, which appends to it; each adapter is built
     * over this same list.
     */
    public List<BatchNumberInfo> batches= new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=  inflater.inflate(R.layout.batch_number_info_fragment, null);
        activity = (BaseActivity) getActivity();
        this.repository=new HarvestQueryHelper(activity);
        batchNumberView = view.findViewById(R.id.batchNumber);
        batchList = view.findViewById(R.id.rvFarmerHarvest);
        progressBar = view.findViewById(R.id.pbReceiveHarvest);
        AdvancedTextView noBatchInfoView = view.findViewById(R.id.tvNoBatchNumberInfo);
        cropVarietyView = view.findViewById(R.id.tvCropVariety);
        subVarietyView = view.findViewById(R.id.tvSubVariety);
        creationDateView = view.findViewById(R.id.tvCreationDate);
        lastUpdatedView = view.findViewById(R.id.tvLastUpdatedDate);
        closeButton = view.findViewById(R.id.btnClose);

        // getArguments() must be non-null here. A missing isGrade key reads as false, which
        // selects the non-graded query.
        batchNumber = getArguments().getString("batchNumber");
        isGrade = getArguments().getBoolean("isGrade");

        // The task runs asynchronously, so the two calls below see an empty batches list:
        // bindBatchInfo changes nothing and the list starts with no rows.
        new BatchInfoLoadTask().execute();
        bindBatchInfo();
        setupBatchList();

        closeButton.setOnClickListener(new DismissClickListener(this));
        return view;
    }




    public final void bindBatchInfo() {
        if(!batches.isEmpty()) {
            // Only the first row feeds the header; later rows appear only in the list.
            BatchNumberInfo batchInfo = batches.get(0);
            // Each header field is set only for a non-null, non-empty value; otherwise it keeps
            // whatever text the layout gave it.
            if(this.batchNumber!=null && !this.batchNumber.isEmpty()) {
                batchNumberView.setText(batchNumber);
            }
            if(batchInfo.batchCreationDate!=null && !batchInfo.batchCreationDate.isEmpty()) {
                creationDateView.setText(DateUtils.formatDateTimeForDisplay(activity, batchInfo.batchCreationDate));
            }
            if(batchInfo.getLastModifiedDate()!=null && !batchInfo.getLastModifiedDate().isEmpty()) {
                lastUpdatedView.setText(DateUtils.formatDateTimeForDisplay(activity, batchInfo.getLastModifiedDate()));
            }
            if(batchInfo.getSubVarietyNameTrn()!=null && !batchInfo.getSubVarietyNameTrn().isEmpty()) {
                subVarietyView.setText(batchInfo.getSubVarietyNameTrn());
            }
            // Crop name "Maize" with type "Hybrid" shows "Maize | Hybrid". A null or empty name
            // shows just "Hybrid". A null type leaves the view unchanged even when a name exists.
            if(batchInfo.getCropTypeDescTrn()!=null){
                if((batchInfo.getCropNameTrn()!=null && !batchInfo.getCropNameTrn().isEmpty())){
                    cropVarietyView.setText(batchInfo.getCropNameTrn() + " | " + batchInfo.getCropTypeDescTrn());
                }else if(!batchInfo.getCropTypeDescTrn().isEmpty()){
                    cropVarietyView.setText(batchInfo.getCropTypeDescTrn());
                }
            }

        }
    }

    /**
     * Builds a fresh adapter over batches on every call, so calling it again after rows arrive is
     * what makes them appear.
     */
    public final void setupBatchList() {
        BatchNumberInfoAdapter adapter = new BatchNumberInfoAdapter(activity,this.batches);
        batchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        batchList.setAdapter(adapter);
    }

    /**
     * Loads rows for batchNumber off the UI thread and shows the progress bar while it runs; as an
     * inner class it reads the fragment's fields directly.
     */
    public class BatchInfoLoadTask extends AsyncTask<Void,Void,List<BatchNumberInfo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<BatchNumberInfo> doInBackground(Void... voids) {
            // graded harvests are looked up with the FCHQ query, the others with the FCH one
            List list;
            // The batch number passes through FormTextUtils.concatTwoStrings and is sent as the
            // only query argument; the raw list goes to onPostExecute.
            if (isGrade) {
                list = new QueryContainer<>().runQuery(repository.activity, "GET_BATCH_NUMBER_INFO_FROM_FCHQ",
                        new String[]{FormTextUtils.concatTwoStrings(batchNumber,"")}, BatchNumberInfo.class);
            } else {
                list = new QueryContainer<>().runQuery(repository.activity, "GET_BATCH_NUMBER_INFO_FROM_FCH",
                        new String[]{FormTextUtils.concatTwoStrings(batchNumber,"")}, BatchNumberInfo.class);
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<BatchNumberInfo> batchNumberInfos) {
            super.onPostExecute(batchNumberInfos);
            progressBar.setVisibility(View.GONE);
            // A null or empty result only hides the progress bar, leaving the header and the list
            // as they were.
            if(batchNumberInfos!=null && batchNumberInfos.size()>0){
                batches.addAll(batchNumberInfos);
                bindBatchInfo();
                setupBatchList();
            }
        }
    }
}
