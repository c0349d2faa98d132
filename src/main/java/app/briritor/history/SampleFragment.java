/*
 * Screen for recording one quality sample of a crop. onCreateView inflates the layout.
 * onActivityCreated then reads the two id arguments, loads the crop record and the active quality
 * parameters for its crop type, and builds one label-and-input row per parameter through
 * FormViewFactory, with SpinnerSelectionListener and DateClickListener as callbacks. Pressing save
 * validates the date, the quantity and the parameter values, stores the sample and its values
 * locally, records a transaction and an analytics event, and passes a DTO to SaveSampleTask. That
 * task uploads the DTO only when the network is available, then resets the form on the main
 * thread.
 */
package app.briritor.history;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleValuesDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorQualitySampleValuesDTOToModel;
import com.lanterel.smartfarm.core.entity.models.CropTypeQualityParameters;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySampleValues;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.QualityParametersOptions;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.alertimage.TransactionBuilder;
import app.common.ui.ActivityCallback;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import app.farmer.form.FormTextUtils;
import app.network.ApiClient;
import app.repository.FarmerRepositoryImpl;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class SampleFragment extends Fragment implements ActivityCallback, View.OnClickListener {
    public static final String TAG = SampleFragment.class.getSimpleName();
    public BaseActivity activity;
    /**
     * Active parameters for the crop's type. Filled by loadCropTypeParameters and iterated by the
     * row builder, the save loop and SaveSampleTask's reset.
     */
    public List<CropTypeQualityParameters> cropTypeParameters;
    public FarmerCrops elnoTor;
    /**
     * Read from the "elnoTorId" argument and stored as the sample's ElnoTorId.
     */
    public int elnoTorId;
    /**
     * Read from the "elnoTor_id" argument. Used to look up elnoTor and as the sample's first
     * ElnoTor_id.
     */
    public int elnoTorServerId;
    public LinearLayout parameterContainer;
    public Button saveButton;
    public AdvancedEditText sampleDateInput;
    public ApiClient sampleSyncHelper;
    /**
     * Set from quantityInput during validation, then read again just before the sample is built.
     */
    public Double sampleQuantity;
    /**
     * Written by SpinnerSelectionListener for every spinner, so it holds the last selection made
     * on any dropdown, including the placeholder. It becomes null after onNothingSelected.
     */
    public QualityParametersOptions selectedOption;
    /**
     * Options for the parameter row currently being built. Reassigned for each row before being
     * passed to createView.
     */
    public List<QualityParametersOptions> options;
    public NumericEditText quantityInput;
    public FormViewFactory viewFactory;
    public View rootView;

    /**
     * Returns the active options of group i from the local database, or null if the repository
     * throws IllegalAccessException.
     */
    public List<QualityParametersOptions> loadOptions(int i) {
        try {
            SelectQuery selectQuery = new SelectQuery();
            selectQuery.addTable(QualityParametersOptions.class);
            QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
            queryBuilder.equalTo("OptionsGroupId", Integer.valueOf(i));
            queryBuilder.equalTo("Active", true);
            queryBuilder.and(queryBuilder, queryBuilder);
            return new LocalDataRepository(this.activity.getHelper().appController).findAll(QualityParametersOptions.class, queryBuilder);
        } catch (IllegalAccessException unused) {
            return null;
        }
    }

    /**
     * Loads the active parameters for the crop's type into cropTypeParameters. elnoTor must
     * already be set. On IllegalAccessException the field keeps its old value, which is null on
     * first load.
     */
    public final void loadCropTypeParameters() {
        try {
            SelectQuery selectQuery = new SelectQuery();
            selectQuery.addTable(CropTypeQualityParameters.class);
            QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
            queryBuilder.equalTo("CropTypeId", Integer.valueOf(this.elnoTor.getCropTypeId()));
            queryBuilder.equalTo("Active", true);
            queryBuilder.and(queryBuilder, queryBuilder);
            this.cropTypeParameters = new LocalDataRepository<CropTypeQualityParameters>(this.activity.getHelper().appController).findAll(CropTypeQualityParameters.class, queryBuilder);
        } catch (IllegalAccessException unused) {
        }
    }

    /**
     * Requires rootView from onCreateView, since every view lookup below goes through it. A
     * missing id argument reads as 0 through Bundle.getInt.
     */
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.activity = (BaseActivity) getActivity();
        AnalyticsLogger.logScreen(this.activity.getApp(), getString(R.string.module_bririTorAnalysis), this.activity);
        this.elnoTorId = getArguments().getInt("elnoTorId");
        this.elnoTorServerId = getArguments().getInt("elnoTor_id");
        // In this class the ApiClient is used only by SaveSampleTask, to check network
        // availability.
        this.sampleSyncHelper = new ApiClient(this.activity);
        this.saveButton = (Button) this.rootView.findViewById(R.id.save_quality);
        this.sampleDateInput = (AdvancedEditText) this.rootView.findViewById(R.id.sample_date_bt);
        this.quantityInput = (NumericEditText) this.rootView.findViewById(R.id.crop_quality_quantity);
        this.parameterContainer = (LinearLayout) this.rootView.findViewById(R.id.crop_quality_attribute_ll);
        // The fragment handles clicks on both views itself and dispatches on the view id in
        // onClick.
        this.saveButton.setOnClickListener(this);
        this.sampleDateInput.setOnClickListener(this);
        // The crop record is looked up with the "elnoTor_id" argument. It must be set before
        // loadCropTypeParameters reads its crop type id.
        this.elnoTor = this.activity.getHelper().getElnoTorByLocalId(this.elnoTorServerId);
        // Any exception from here on is swallowed. Rows already added stay on screen, and the
        // quantity hint may remain unset.
        try {
            loadCropTypeParameters();
            for (CropTypeQualityParameters next : this.cropTypeParameters) {
                // A fresh factory is created for each parameter, and each one gets its own spinner
                // and date callbacks.
                this.viewFactory = new FormViewFactory();
                // A group id of zero or less means the parameter has no option list, so an empty
                // list is passed instead.
                if (next.getOptionsGroupId() > 0) {
                    this.options = loadOptions(next.getOptionsGroupId());
                } else {
                    this.options = new ArrayList();
                }
                this.viewFactory.spinnerListener = new SpinnerSelectionListener(this);
                this.viewFactory.dateListener = new DateClickListener(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(5, 2, 5, 0);
                // Each row is a horizontal LinearLayout holding a label block of weight 2 and an
                // input block of weight 3. The input therefore takes three fifths of the width: a
                // 500 px row splits into about 200 px for the label and 300 px for the input.
                LinearLayout rowLayout = new LinearLayout(this.activity);
                rowLayout.setLayoutParams(layoutParams);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Converts 120 dp to pixels for the label width.
                int labelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, getResources().getDisplayMetrics());
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, getResources().getDisplayMetrics());
                TextView labelView = new TextView(this.activity);
                labelView.setSingleLine(false);
                labelView.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.dark_grey));
                labelView.setText(next.getNameTrn());
                labelView.setGravity(Gravity.CENTER_VERTICAL);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                TextView colonView = new TextView(this.activity);
                colonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                colonView.setSingleLine(false);
                colonView.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.dark_grey));
                colonView.setGravity(Gravity.CENTER_VERTICAL);
                colonView.setText(":");
                colonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                labelView.setLayoutParams(new LinearLayout.LayoutParams(labelWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                labelView.setPadding(7, 3, 0, 3);
                LinearLayout.LayoutParams colonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                colonParams.gravity = Gravity.CENTER_VERTICAL;
                colonParams.setMargins(10, 0, 10, 0);
                colonView.setLayoutParams(colonParams);
                colonView.setPadding(0, 3, 0, 3);
                String dataTypeName = this.activity.getHelper().getDataType(next.getDataTypeId()).getDataTypeName();
                String hint;
                // Hint choice: "datetime" fields get the select-date prompt, label types show the
                // parameter name, and every other type gets an empty hint.
                if (dataTypeName.equalsIgnoreCase("datetime")) {
                    hint = getString(R.string.select_date_lv);
                } else if (FormViewFactory.isLabelType(dataTypeName)) {
                    hint = next.getNameTrn();
                } else {
                    hint = "";
                }
                // The parameter id is passed to createView. onClick and SaveSampleTask later find
                // each input in parameterContainer with findViewById on that same id.
                View createView = this.viewFactory.createView(this.activity, next.getCropTypeQualityParameterId(), dataTypeName, hint, true, this.options, "", 500);
                LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f);
                inputParams.setMargins(0, 2, 0, 1);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f);
                labelParams.setMargins(0, 2, 0, 1);
                createView.setPadding(5, 3, 0, 3);
                LinearLayout labelLayout = new LinearLayout(this.activity);
                labelLayout.setOrientation(LinearLayout.HORIZONTAL);
                labelLayout.setGravity(Gravity.CENTER_VERTICAL);
                labelLayout.setLayoutParams(labelParams);
                labelLayout.addView(labelView);
                labelLayout.addView(colonView);
                labelLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.white));
                createView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.0f));
                LinearLayout inputLayout = new LinearLayout(this.activity);
                inputLayout.setLayoutParams(inputParams);
                inputLayout.setGravity(Gravity.CENTER);
                inputLayout.addView(createView);
                inputLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.white));
                rowLayout.addView(labelLayout);
                rowLayout.addView(inputLayout);
                this.parameterContainer.addView(rowLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // The quantity hint is the translated name of the crop's harvest unit, which is the
            // same unit whose id is saved with the sample.
            Crops cropForElnoTor = this.activity.getHelper().getCropForElnoTor(this.elnoTor);
            UnitMaster unitMaster = this.activity.getHelper().getUnitMaster(cropForElnoTor.getHarvestUnitId());
            this.quantityInput.setHint(unitMaster.getUnitNameTrn());
        } catch (Exception unused) {
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_quality:
                // Validation runs in this order: date present, date not before sowing, then
                // quantity. The first failure shows a toast and leaves valid false.
                boolean valid = false;
                if (FormTextUtils.isAdvancedInputEmpty(this.sampleDateInput)) {
                    this.activity.showToast(R.string.enter_date);
                } else {
                    boolean beforeSowingDate = false;
                    // Both dates are cut to the start of the day, so a sample dated on the sowing
                    // day passes and only an earlier day is blocked. For example, with sowing on
                    // the 10th, a sample on the 9th is refused. If parsing or comparing throws,
                    // the check is skipped and saving may continue.
                    try {
                        if (DateUtils.toDate(DateUtils.startOfDayAppZoneMillis(this.activity, this.sampleDateInput.getText().toString()))
                                .compareTo(DateUtils.startOfDay(this.activity, this.elnoTor.getSowingDate(), false)) == -1) {
                            // Plantation crops get a plantation-date message instead of the
                            // sowing-date one.
                            if (AppUtils.isPlantationCrop(this.activity, this.elnoTor)) {
                                this.activity.showToast(R.string.date_before_Plantation_date);
                            } else {
                                this.activity.showToast(R.string.date_before_sowing_date);
                            }
                            beforeSowingDate = true;
                        }
                    } catch (Exception unused) {
                    }
                    if (!beforeSowingDate) {
                        Double quantity = this.quantityInput.getDouble();
                        this.sampleQuantity = quantity;
                        // A blank or zero quantity is refused, and focus moves back to the
                        // quantity field.
                        if (quantity == null || quantity.doubleValue() == 0.0d) {
                            this.activity.showToast(R.string.enter_quantity);
                            this.quantityInput.requestFocus();
                        } else {
                            valid = true;
                        }
                    }
                }
                if (valid) {
                    this.sampleQuantity = this.quantityInput.getDouble();
                    ElnoTorQualitySample elnoTorQualitySample = new ElnoTorQualitySample();
                    elnoTorQualitySample.setSamplingDate(DateUtils.formatDateString(this.activity, this.sampleDateInput.getText().toString()));
                    elnoTorQualitySample.setSampleQuantity(this.sampleQuantity);
                    elnoTorQualitySample.setActive(true);
                    elnoTorQualitySample.setElnoTorId(this.elnoTorId);
                    // This value is replaced by elnoTor.get_id() just before the sample is
                    // stored.
                    elnoTorQualitySample.setElnoTor_id(this.elnoTorServerId);
                    elnoTorQualitySample.setCreatedBy(this.activity.getCurrentUser().getUserId());
                    elnoTorQualitySample.setLastModifiedBy(this.activity.getCurrentUser().getUserId());
                    Crops cropForElnoTor = this.activity.getHelper().getCropForElnoTor(this.elnoTor);
                    UnitMaster sampleUnit = this.activity.getHelper().getUnitMaster(cropForElnoTor.getHarvestUnitId());
                    // The unit id falls back to 0 when the crop's harvest unit is not found.
                    elnoTorQualitySample.setSampleUnitId(sampleUnit != null ? sampleUnit.getUnitId() : 0);
                    elnoTorQualitySample.setSynced(false);
                    // Every sample and every value row gets its own random client id from
                    // generateUuid.
                    elnoTorQualitySample.setClientId(AppUtils.generateUuid());
                    // valueStore writes the value rows. The sample itself goes through sampleStore
                    // below.
                    ContentTransactionStore valueStore = new ContentTransactionStore(this.activity);
                    ArrayList<ElnoTorQualitySampleValues> sampleValuesList = new ArrayList<>();
                    // allInRange turns false on the first out-of-range numeric value, and the loop
                    // stops there.
                    boolean allInRange = true;
                    for (CropTypeQualityParameters next : this.cropTypeParameters) {
                        ElnoTorQualitySampleValues sampleValues = new ElnoTorQualitySampleValues();
                        sampleValues.setCropTypeQualityParameterId(next.getCropTypeQualityParameterId());
                        sampleValues.setCreatedBy(this.activity.getCurrentUser().getUserId());
                        sampleValues.setLastModifiedBy(this.activity.getCurrentUser().getUserId());
                        sampleValues.setActive(true);
                        sampleValues.setClientId(AppUtils.generateUuid());
                        String dataTypeName = this.activity.getHelper().getDataType(next.getDataTypeId()).getDataTypeName();
                        // Only data types accepted by FormViewFactory.isKnownType produce a value;
                        // all other types are passed over.
                        if (FormViewFactory.isKnownType(dataTypeName)) {
                            if (dataTypeName.equalsIgnoreCase("dropdown")) {
                                // A dropdown is read only after some spinner has reported a
                                // selection. The saved value comes from this parameter's own
                                // spinner. The placeholder, whose option value equals the select
                                // label, is skipped.
                                if (this.selectedOption != null) {
                                    Spinner spinner = (Spinner) this.parameterContainer.findViewById(next.getCropTypeQualityParameterId());
                                    if (spinner != null) {
                                        QualityParametersOptions qualityParametersOptions = (QualityParametersOptions) spinner.getSelectedItem();
                                        if (!qualityParametersOptions.getOptionValue().equalsIgnoreCase(getString(R.string.selectLabel))) {
                                            sampleValues.setQualityParameterOptionsId(qualityParametersOptions.getQualityParameterOptionsId());
                                            sampleValuesList.add(sampleValues);
                                        }
                                    }
                                }
                            } else {
                                NumericEditText valueInput = (NumericEditText) this.parameterContainer.findViewById(next.getCropTypeQualityParameterId());
                                double minValue = next.getMinValue();
                                double maxValue = next.getMaxValue();
                                // Min and max both 0 means no range is set. With a range, an empty
                                // field is skipped, and a value must lie within [min, max]
                                // inclusive. For min 2 and max 8, the value 8 is saved, while 9
                                // stops the save with a toast naming the parameter and both
                                // bounds.
                                if (minValue != 0.0d || maxValue != 0.0d) {
                                    if (TextUtils.isEmpty(valueInput.getText().toString())) {
                                        continue;
                                    } else if (!(valueInput.getDouble() >= minValue) || !(valueInput.getDouble() <= maxValue)) {
                                        this.activity.showToast(next.getNameTrn() + " " + getString(R.string.should_be_in_between) + " "
                                                + NumberFormatUtils.formatDouble(minValue, this.activity.getLocale()) + " " + getString(R.string.tolabel) + " "
                                                + NumberFormatUtils.formatDouble(maxValue, this.activity.getLocale()));
                                        allInRange = false;
                                        break;
                                    } else {
                                        sampleValues.setQualityParameterValue(valueInput.getDouble().doubleValue());
                                        sampleValuesList.add(sampleValues);
                                    }
                                } else {
                                    // Without a range, an empty field counts as 0, and only values
                                    // above 0 are saved, so 0 or -1.5 produce no row.
                                    double value;
                                    if (valueInput.getDouble() == null) {
                                        value = 0.0d;
                                    } else {
                                        value = valueInput.getDouble();
                                    }
                                    sampleValues.setQualityParameterValue(value);
                                    if (value > 0.0d) {
                                        sampleValuesList.add(sampleValues);
                                    }
                                }
                            }
                        }
                    }
                    // If any value was out of range, nothing is stored; the toast has already been
                    // shown.
                    if (allInRange) {
                        ContentTransactionStore sampleStore = new ContentTransactionStore(this.activity);
                        // Once every parameter has passed, the sample's ElnoTor_id is replaced
                        // with the crop record's get_id().
                        elnoTorQualitySample.setElnoTor_id(this.elnoTor.get_id());
                        // A sample with no value rows is not saved at all. The user is asked to
                        // fill in at least one parameter.
                        if (!sampleValuesList.isEmpty()) {
                            // The button is disabled and faded to 0.1 alpha to block a second
                            // save. SaveSampleTask.onPostExecute restores it.
                            Button button = this.saveButton;
                            if (button != null) {
                                button.setEnabled(false);
                                this.saveButton.setAlpha(0.1f);
                            }
                            // The sample is inserted first, and get_id() is read only afterwards.
                            // That id is used for each value's link, the transaction reference and
                            // the upload task.
                            sampleStore.insert2(elnoTorQualitySample);
                            for (ElnoTorQualitySampleValues storedValues : sampleValuesList) {
                                storedValues.setElnoTorQualitySample_id(elnoTorQualitySample.get_id());
                                storedValues.setSynced(Boolean.FALSE);
                                valueStore.insert2(storedValues);
                            }
                            // The DTO list is mapped after the loop, so it carries the sample link
                            // and the synced flag set inside the loop.
                            List<ElnoTorQualitySampleValuesDTO> valuesDtos = IElnoTorQualitySampleValuesDTOToModel.instance.mapToDTO(sampleValuesList);
                            Farmers farmers = this.activity.getHelper().getFarmerByRowId(this.elnoTor.getFarmer_id());
                            // Records the save as a transaction tied to this crop, its farmer, the
                            // current location and the stored sample id.
                            TransactionBuilder transactionBuilder = new TransactionBuilder(this.activity);
                            transactionBuilder.elnoTor = this.elnoTor;
                            transactionBuilder.farmer = farmers;
                            transactionBuilder.transactionName = getString(R.string.crop_quality_tran);
                            transactionBuilder.entityType = "ElnoTorQualitySample";
                            transactionBuilder.referenceId = elnoTorQualitySample.get_id();
                            transactionBuilder.location = this.activity.getCurrentLocation();
                            transactionBuilder.buildTransaction();
                            // Analytics event for the save click, tagged with the crop's
                            // ElnoTorId.
                            Bundle bundle = new Bundle();
                            bundle.putString("category", getString(R.string.module_bririTorAnalysis));
                            bundle.putString("label", getString(R.string.feature_save));
                            bundle.putString("action", getString(R.string.action_click));
                            bundle.putString("customType", "elnoTorId");
                            bundle.putString("customValue", String.valueOf(this.elnoTor.getElnoTorId()));
                            AnalyticsLogger.logEvent(this.activity.getApp(), bundle);
                            // The upload DTO combines the mapped sample with its value DTOs. The
                            // upload runs off the main thread in SaveSampleTask.
                            ElnoTorQualitySampleDTO sampleDto = AnalyticsLogger.qualitySampleMapper(this.activity.getHelper()).mapToDTO(elnoTorQualitySample);
                            sampleDto.setElnoTorQualitySampleValuesList(valuesDtos);
                            new SaveSampleTask(sampleDto, elnoTorQualitySample.get_id(), sampleStore).execute(new Void[0]);
                            return;
                        }
                        this.activity.showToast(R.string.atleast_one_parameter);
                        return;
                    }
                    return;
                }
                return;
            // Tapping the date field binds a date picker to it. DateClickListener makes the same
            // call for date parameters.
            case R.id.sample_date_bt:
                DatePickers.bindDatePickerToView(this.activity, this.sampleDateInput, null);
                return;
            default:
                return;
        }
    }

    /**
     * Stores the inflated layout in rootView, which onActivityCreated needs for all of its view
     * lookups. The view is not attached to viewGroup here.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.crop_quality_sample, viewGroup, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override
    public void onActivity(BaseActivity baseActivity) {
        baseActivity.hideSoftKeyboard();
    }

    /**
     * Uploads a saved sample in the background. onPreExecute shows a progress dialog, and
     * onPostExecute closes it and resets the form.
     */
    public class SaveSampleTask extends AsyncTask<Void, Void, String> {
        public ElnoTorQualitySampleDTO dto;
        public int sampleId;

        public SaveSampleTask(ElnoTorQualitySampleDTO elnoTorQualitySampleDTO, int sampleId, TransactionStore<ElnoTorQualitySample> transactionStore) {
            this.dto = elnoTorQualitySampleDTO;
            this.sampleId = sampleId;
        }

        /**
         * Offline, nothing is sent and the locally stored rows keep synced false. The result is
         * always "success", so onPostExecute performs the same reset in both cases.
         */
        public String doInBackground(Void... params) {
            if (SampleFragment.this.sampleSyncHelper.isNetworkAvailable()) {
                new FarmerRepositoryImpl(SampleFragment.this.activity).saveQualitySample(this.dto, this.sampleId, SampleFragment.this.getString(R.string.transaction_saveElnoTorQualitySample));
            }
            return "success";
        }

        public void onPostExecute(String result) {
            super.onPostExecute(result);
            SampleFragment.this.activity.closeProgress();
            SampleFragment.this.activity.showToast(R.string.crop_sample_saved);
            // Clears the quantity and every parameter input, but keeps the sample date.
            SampleFragment.this.quantityInput.setText("");
            for (CropTypeQualityParameters cropTypeQualityParameters : SampleFragment.this.cropTypeParameters) {
                String dataTypeName = SampleFragment.this.activity.getHelper().getDataType(cropTypeQualityParameters.getDataTypeId()).getDataTypeName();
                if (FormViewFactory.isKnownType(dataTypeName)) {
                    // Dropdowns return to position 0, the placeholder inserted by
                    // SpinnerSelectionListener. Inputs of other known types are cleared.
                    if (dataTypeName.equalsIgnoreCase("dropdown")) {
                        ((Spinner) SampleFragment.this.parameterContainer.findViewById(cropTypeQualityParameters.getCropTypeQualityParameterId())).setSelection(0);
                    } else {
                        ((NumericEditText) SampleFragment.this.parameterContainer.findViewById(cropTypeQualityParameters.getCropTypeQualityParameterId())).setText("");
                    }
                }
            }
            if (SampleFragment.this.saveButton != null) {
                SampleFragment.this.saveButton.setEnabled(true);
                SampleFragment.this.saveButton.setAlpha(1.0f);
            }
            SampleFragment.this.activity.hideSoftKeyboard();
            SampleFragment.this.activity.onContentUpdate();
        }

        /**
         * Runs on the main thread before doInBackground starts.
         */
        public void onPreExecute() {
            SampleFragment sampleFragment = SampleFragment.this;
            sampleFragment.activity.showProgress(sampleFragment.getString(R.string.savingpleasewait));
        }
    }
}
