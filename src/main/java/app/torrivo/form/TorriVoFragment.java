/*
 * Builds the strip test form for one farmer crop. It loads the crop, its qualities and unit names
 * through the activity's helper, adds one grade row per quality, and fills the dimension and
 * dehaulming spinners. Fields are public because the listener classes use them directly:
 * DimensionSelectedListener sets dimension, the grade row watchers write qualityObjs, and
 * SaveTorriVoClickListener validates and then starts SaveTorriVoTask. onCreateView must run before
 * onActivityCreated, which finds every view under rootView. onStart resets both spinners to their
 * first entry each time the fragment starts.
 */
package app.torrivo.form;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.DimensionMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.obj.DimensionMasterObj;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.alertimage.TransactionBuilder;
import app.common.ui.ActivityCallback;
import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.torrivo.dimension.DimensionSpinnerAdapter;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Form for adding a strip test to the farmer crop named by the "elnoTor_id" argument. Grade
 * inputs are written straight into qualityObjs, which validation and saving read instead of the
 * views.
 */
public class TorriVoFragment extends Fragment implements  ActivityCallback{

    public static final String TAG = TorriVoFragment.class.getSimpleName();

    public BaseActivity activity;
    public Spinner dimensionSpinner;
    public LinearLayout gradeLayout;
    public int elnoTorId;
    public ScrollView scrollView;
    public AdvancedTextView dateText;
    public AdvancedEditText noOfPlants;
    public AdvancedEditText noOfStems;
    public AdvancedTextView saveButton;

    public Spinner dehaulmingSpinner;

    public FarmerCrops elnoTor;
    public DimensionMaster dimension;
    public List<QualityMasterObj> qualityObjs;
    public NumericEditText gradeQuantity;
    public List<QualityMaster> qualities;
    public View rootView;


    /**
     * Hides the soft keyboard whenever the host calls this ActivityCallback method.
     */
    @Override
    public void onActivity(BaseActivity activity) {
        activity.hideSoftKeyboard();
    }

    public TorriVoFragment(){
        // Empty constructor required for fragment subclasses
    }

    /**
     * Used after a failed save check so the cursor leaves the field being edited. getView must be
     * non-null here, so call this only while the fragment's view exists.
     */
    public final void clearFocusedView() {
        View view = getView().findFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    /**
     * Clears the grade layout and inflates a fresh row for each entry of qualityObjs. Calling it
     * again, as the save task does, empties every input while qualityObjs keeps its values. It
     * also sets gradeLayout, which the save listener needs to be non-null.
     */
    public void addGradeRows() {

        gradeLayout = (LinearLayout) rootView.findViewById(R.id.grade);

        if (gradeLayout != null) {
            gradeLayout.removeAllViews();
            int cnt = qualityObjs.size();

            for (int indx = 0; indx < cnt; indx++) {
                RelativeLayout view = (RelativeLayout) View.inflate(activity, R.layout.gradeitem, null);
                // Ids 1 to n give each row a distinct non-zero id inside the layout.
                view.setId(indx + 1);

                AdvancedTextView gradeName = (AdvancedTextView) view.findViewById(R.id.gradename);
                gradeName.setText(qualityObjs.get(indx).getQualityMaster().getQualityDescTrn());
                final NumericEditText quantityInput = (NumericEditText) view.findViewById(R.id.gradequantity);
                final AdvancedEditText bagsInput = (AdvancedEditText) view.findViewById(R.id.nooftubers);
                // The watchers capture this copy, tying row i to qualityObjs entry i for as long
                // as the row exists.
                final int idx = indx;

                // The first row's quantity input is kept so a failed grade check can focus it.
                if (indx == 0)
                    gradeQuantity = quantityInput;

                quantityInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs on every keystroke, so qualityObjs always holds the latest value
                        // and validation never reads the views.
                        qualityObjs.get(idx).setQuantity(quantityInput.getDouble());
                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                bagsInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Empty text stores 0.0, and a leading dot gets a zero in front: ".5"
                        // becomes "0.5", stored as 0.5.
                        String textChange = "0.0";

                        if (!s.toString().isEmpty()) {
                            textChange = s.toString();
                            if (s.toString().startsWith(".")) {
                                textChange = "0" + s;
                            }
                        }
                        qualityObjs.get(idx).setNoofbags(Double.valueOf(textChange.toString()));
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                gradeLayout.addView(view);
            }
        }
    }


    /**
     * Runs after onCreateView, so rootView is set. The steps run in this order: activity,
     * arguments, grade rows, save button, then spinners.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must be a BaseActivity; the cast fails otherwise.
        activity = (BaseActivity) getActivity();

        AnalyticsLogger.logScreenView(activity.getApp(), getString(R.string.module_addTorriVo), activity);

        // The fragment must be created with arguments holding "elnoTor_id".
        elnoTorId = getArguments().getInt("elnoTor_id");
        scrollView = (ScrollView) rootView.findViewById(R.id.layout_scroll);
        dateText = (AdvancedTextView) rootView.findViewById(R.id.striptestdate);
        // A new list each time, filled in the same order as qualities so the grade rows follow
        // that order.
        qualityObjs = new ArrayList<>();

        dateText.setOnClickListener(new DatePickerClickListener(this));

        dehaulmingSpinner = (Spinner) rootView.findViewById(R.id.spinner_dehaulming_option);

        // Any exception in this block is swallowed. If it comes before addGradeRows, gradeLayout
        // stays null and tapping Save does nothing.
        try {
            elnoTor = activity.getHelper().getElnoTor(elnoTorId);
            qualities = activity.getHelper().getQualities(elnoTor);

            // Without qualities no grade can be entered, so the activity is finished after the
            // message.
            if (qualities == null || qualities.isEmpty()) {
                activity.showToast(R.string.qualitiesnotfound);
                activity.finish();
            } else {

                // Updating quality with new object
                for (QualityMaster quality : qualities) {
                    QualityMasterObj masterObj = new QualityMasterObj();
                    masterObj.setQualityMaster(quality);
                    qualityObjs.add(masterObj);
                }
            }
            AdvancedTextView textView = (AdvancedTextView) rootView.findViewById(R.id.gradequantitytv);
            Crops crop = activity.getHelper().getCrop(elnoTor);
            UnitMaster masterObj = activity.getHelper().getUnitMaster(crop.getHarvestUnitId());

            // The label gets a unit suffix, as in label(unit), only for a non-zero harvest unit id
            // whose unit has a translated name.
            if(crop.getHarvestUnitId() != 0 && masterObj != null && masterObj.getUnitNameTrn()!= null) {
                textView.setText(getString(R.string.quantitylabel) + "(" + masterObj.getUnitNameTrn() + ")");
            }
            addGradeRows();
        } catch (Exception e) {
        }

        noOfPlants = (AdvancedEditText) rootView.findViewById(R.id.noofplants);
        noOfStems = (AdvancedEditText) rootView.findViewById(R.id.noofstems);
        saveButton = (AdvancedTextView) rootView.findViewById(R.id.savetest);
        saveButton.setText(R.string.newstriptest);
        saveButton.setOnClickListener(new SaveTorriVoClickListener(this));

        dimensionSpinner = (Spinner) rootView.findViewById(R.id.dimesion);

        try {
            LocalDataRepository<DimensionMaster> dimensionrepo = new LocalDataRepository<DimensionMaster>(activity);
            List<DimensionMaster> list = dimensionrepo.findAllBy(DimensionMaster.class, "Active", true);

            // Sorting puts the largest number of units first, so the list starts with the biggest
            // dimension after the placeholder.
            Collections.sort(list, new DimensionUnitsComparator(this));

            List<DimensionMasterObj> masterObjs = new ArrayList<>();
            if (list != null && !list.isEmpty()) {

                for (DimensionMaster dimensionMaster : list) {

                    DimensionMasterObj dimensionMasterObj = new DimensionMasterObj();
                    UnitMaster unit = activity.getHelper().getUnitMaster(dimensionMaster.getUnitId());
                    // Units without a translated name leave the wrapper's unit name unset.
                    if(unit != null && unit.getUnitNameTrn()!= null) {

                        dimensionMasterObj.setUnitName(unit.getUnitNameTrn());
                    }
                    dimensionMasterObj.setDimensionMaster(dimensionMaster);
                    masterObjs.add(dimensionMasterObj);
                }
            }
            // A placeholder wrapping a new DimensionMaster, named with the select label, is put at
            // index 0 so it is the spinner's first and default entry.
            DimensionMaster dimension = new DimensionMaster();
            dimension.setDimensionName(getString(R.string.selectLabel));

            DimensionMasterObj dimensionMasterObj = new DimensionMasterObj();
            dimensionMasterObj.setDimensionMaster(dimension);

            masterObjs.add(0, dimensionMasterObj);

            DimensionSpinnerAdapter adapter = new DimensionSpinnerAdapter(activity, masterObjs);
            dimensionSpinner.setAdapter(adapter);

            // Dehaulming options come from a string array and use the same row layout as the
            // dimension spinner.
            ArrayAdapter<CharSequence> dehaulmingAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.sharedautotextdropdownlist,
                    R.id.auto_name, getResources().getStringArray(R.array.dehaulming_arrays));
            dehaulmingSpinner.setAdapter(dehaulmingAdapter);

        } catch (Exception e) {
            activity.showToast(R.string.cannotloaddimension);
        }
        // The listener is attached even when loading failed, so the field still follows any later
        // choice.
        dimensionSpinner.setOnItemSelectedListener(new DimensionSelectedListener(this));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.add_torrivo, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both spinners go back to their first entry on every start, so returning to the fragment
        // drops earlier choices.
        dehaulmingSpinner.setSelection(0);
        dimensionSpinner.setSelection(0);
    }

    /**
     * onPreExecute reads the views on the UI thread into the task's fields. doInBackground saves
     * using those fields plus the fragment's qualityObjs and dimension, and onPostExecute reports
     * the result and resets the form.
     */
    public class SaveTorriVoTask extends AsyncTask<Void, Void, Boolean> {
        public int plants, stems;
        public String sowingDate;
        public boolean beforeDehaulming;
        public Boolean doInBackground(Void... params) {
            List<QualityMasterObj> tmpqualityobj = new ArrayList<>();
            List<QualityMaster> tmpqualities = new ArrayList<>();

            // Validating Quantity again
            int gradeCnt = qualityObjs.size();
            QualityMasterObj qualityObj;
            for (int indx = 0; indx < gradeCnt; indx++) {
                qualityObj = qualityObjs.get(indx);
                // Only grades with a positive quantity are saved. The two lists stay parallel,
                // with entry i of each coming from the same grade.
                if (qualityObj.getQuantity() != null && qualityObj.getQuantity() > 0.0) {
                    tmpqualities.add(qualityObj.getQualityMaster());
                    tmpqualityobj.add(qualityObj);
                }
            }
            try {
                FarmDataStore farmDataStore = new FarmerRepositoryImpl(activity);
                ElnoTorStripTests torriVoObj = farmDataStore.createStripTests(tmpqualityobj, tmpqualities,
                        sowingDate, elnoTorId, dimension, plants, stems, beforeDehaulming);
                // A transaction record and the saveTorriVo call follow only when createStripTests
                // returns an object with a positive id; otherwise the result is false.
                if (torriVoObj != null && torriVoObj.get_id() > 0) {
                    // Creating a transaction
                    TransactionBuilder transaction = new TransactionBuilder(activity, activity.getCurrentUser());
                    transaction.elnoTor = elnoTor;
                    transaction.location = activity.getCurrentLocation();
                    transaction.transactionName = getString(R.string.torrivo_tran);
                    transaction.entityType = "ElnoTorStripTests";
                    transaction.referenceId = torriVoObj.get_id();
                    transaction.buildTransaction();
                    // save elnoTorTorriVo
                    farmDataStore.saveTorriVo(getString(R.string.transaction_saveElnoTorTorriVo), torriVoObj);
                    return true;
                }

            } catch (Exception ex) {
                // Any exception becomes a false result, which shows the unsuccessful message.
                return false;
            }
            return false;
        }
        /**
         * Runs on the UI thread after doInBackground, so it may touch views.
         */
        public void onPostExecute(final Boolean response) {
            if (response) {
                Bundle bundle = new Bundle();
                bundle.putString("category", getString(R.string.module_addTorriVo));
                bundle.putString("label", getString(R.string.feature_save));
                bundle.putString("action", getString(R.string.action_click));
                bundle.putString("customType", "elnoTorId");
                bundle.putString("customValue", String.valueOf(elnoTor.getElnoTorId()));
                AnalyticsLogger.logEvent(activity.getApp(), bundle);

                // clear quality
                int gradeCnt = qualityObjs.size();
                QualityMasterObj qualityObj;
               for(int index=0; index<gradeCnt; index++){
                   qualityObj = qualityObjs.get(index);
                   // Grades that had a positive quantity are reset to 0.0 quantity and bags,
                   // matching the emptied rows that addGradeRows builds below.
                   if ( qualityObj!= null && qualityObj.getQuantity() != null && qualityObj.getQuantity() > 0.0) {
                       qualityObj.setQuantity(0.0);
                   qualityObj.setNoofbags(0.0);
                   }
               }
                if(!dateText.getText().toString().isEmpty()){

                    // Setting the placeholder text again makes the save check see no date.
                    dateText.setText(R.string.select_date_lv);
                }

                if (dimension == null) {
                    activity.showToast(R.string.dimensionnotselected);
                }
                noOfStems.setText("");
                noOfPlants.setText("");
                // New rows start with empty inputs, and qualityObjs was reset above to match that
                // state.
                addGradeRows();
                activity.showToast(R.string.testsucessfullysaved);
                activity.onContentUpdate();
            } else {
                activity.showToast(R.string.testunsuccessfull);
            }
            // Runs on both outcomes, so the progress shown in onPreExecute always closes and the
            // button comes back.
            activity.closeProgress();
            if (saveButton != null) {
                saveButton.setEnabled(true);
            }
        }

        public void onPreExecute() {
            activity.showProgress(getString(R.string.savingstriptest));
            // Grabbing noofplants
            if(noOfPlants != null && !FormTextUtils.isAdvancedInputEmpty(noOfPlants)){
                // Integer.parseInt throws on non-integer text. Since onPreExecute runs inside
                // execute, the click listener's catch then re-enables the button.
                plants = Integer.parseInt(noOfPlants.getText().toString());
            }else {
                plants = 0;
            }
            //grabbing no of stems
            if(noOfStems != null && !FormTextUtils.isAdvancedInputEmpty(noOfStems)){
                stems = Integer.parseInt(noOfStems.getText().toString());
            }else {
                stems = 0;
            }

            if(dehaulmingSpinner.getSelectedItem().equals(getString(R.string.torriVo_options_beforeDehaulming))){
                beforeDehaulming = false;
            }else {
                beforeDehaulming = true;
            }

            // The date text, as displayed, is what doInBackground passes to createStripTests as
            // sowingDate.
            sowingDate = dateText.getText().toString();
        }
    }
}
