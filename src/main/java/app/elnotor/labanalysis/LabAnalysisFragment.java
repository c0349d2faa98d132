/*
 * Screen for entering one lab sample on a farmer crop. onCreateView inflates the layout.
 * onActivityCreated reads the two ids from the arguments, finds the widgets and loads the crop
 * record, its crop and the harvest unit. It then attaches the date-picker and save listeners,
 * which read and write this fragment's public fields. The save listener validates the form, stores
 * the sample and starts SaveLabSampleTask. That task saves through the repository in the
 * background, then clears the form and re-enables the save button.
 */
package app.elnotor.labanalysis;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.common.ui.ActivityCallback;
import app.repository.FarmerRepositoryImpl;

import app.analytics.AnalyticsLogger;

/**
 * Form for recording one lab sample on a farmer crop. The arguments must carry "elnoTor_id"
 * (the local row id used for lookups) and "elnoTorId" (stored on the sample).
 */
public class LabAnalysisFragment extends Fragment implements ActivityCallback {
    
    /**
     * Set in onActivityCreated; the listeners and the task call through it, so none of them may
     * run before then.
     */
    public BaseActivity activity;
    /**
     * Kept from onCreateView because onActivityCreated looks up every widget from it.
     */
    public View rootView;
    
    public int elnoTorRowId;
    public int elnoTorId;
    public FarmerCrops elnoTor;
    public Crops crop;
    public UnitMaster unit;
    /**
     * Filled in by SaveLabSampleClickListener from quantityField; it is not read here.
     */
    public Double sampleQuantity;
    
    public Button sampleDateButton;
    public Button labSendDateButton;
    public NumericEditText quantityField;
    public AdvancedEditText sealNumberField;
    public Button saveButton;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lab_analysis, container, false);
        return rootView;
    }
    
    @Override
    public void onActivity(BaseActivity activity) {
        activity.hideSoftKeyboard();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_labAnalysis), activity);
        elnoTorRowId = getArguments().getInt("elnoTor_id");
        elnoTorId = getArguments().getInt("elnoTorId");
        sampleDateButton = (Button) rootView.findViewById(R.id.sample_date_bt);
        labSendDateButton = (Button) rootView.findViewById(R.id.lab_send_date);
        quantityField = (NumericEditText) rootView.findViewById(R.id.sample_quantity_et);
        sealNumberField = (AdvancedEditText) rootView.findViewById(R.id.seal_number_et);
        saveButton = (Button) rootView.findViewById(R.id.save_lab_sample);
        // The crop record is found by its local row id, and its crop and unit are resolved from
        // it. unit stays null whenever no crop is found.
        elnoTor = activity.getHelper().getElnoTorByRowId(elnoTorRowId);
        crop = activity.getHelper().getCropForElnoTor(elnoTor);
        unit = crop != null ? activity.getHelper().getUnitMaster(crop.getHarvestUnitId()) : null;
        
        if (elnoTor != null && crop != null) {
            // The quantity hint shows the translated harvest unit name only when the crop has a
            // positive harvest unit id and a name is present; otherwise the layout's own hint
            // stays.
            if (crop.getHarvestUnitId() > 0 && unit.getUnitNameTrn() != null) {
                quantityField.setHint(unit.getUnitNameTrn());
            }
        }
        
        sampleDateButton.setOnClickListener(new SampleDateClickListener(this));
        labSendDateButton.setOnClickListener(new LabSendDateClickListener(this));
        saveButton.setOnClickListener(new SaveLabSampleClickListener(this));
    }
    
    
    /**
     * Saves one mapped sample off the main thread between a progress dialog and the form reset. It
     * is an inner class, so it uses this fragment's activity and widgets.
     */
    public class SaveLabSampleTask extends AsyncTask<Void, String, Void> {
        
        public ElnoTorLabSampleDTO dto;
        public int sampleId;
        public String message;
        public SaveLabSampleTask(ElnoTorLabSampleDTO dto, int sampleId) {
            this.dto = dto;
            this.sampleId = sampleId;
            // The message string is resolved when the task is built, before doInBackground runs.
            this.message = getString(R.string.transaction_saveElnoTorLabSample);
        }
        
        @Override
        protected void onPreExecute() {
            activity.showProgress(getString(R.string.savingpleasewait));
        }
        
        @Override
        protected Void doInBackground(Void... params) {
            FarmerRepositoryImpl farmerRepository = new FarmerRepositoryImpl(activity);
            // Passes the DTO, the sample's local _id and the transaction message to the
            // repository.
            farmerRepository.saveLabSample(dto, sampleId, message);
            return null;
        }
        
        @Override
        protected void onPostExecute(final Void unused) {
            super.onPostExecute(unused);
            activity.closeProgress();
            activity.showToast(R.string.lab_sample_saved);
            // Only the quantity and seal fields are cleared; both date buttons keep their chosen
            // dates for the next sample.
            quantityField.setText("");
            sealNumberField.setText("");
            if (saveButton != null) {
                // Undoes the dimming and disabling that SaveLabSampleClickListener applies before
                // it starts this task.
                saveButton.setAlpha(1f);
                saveButton.setEnabled(true);
            }
            activity.hideSoftKeyboard();
            // Tells the host activity that stored content changed once the save has finished.
            activity.onContentUpdate();
        }
    }
    
}
