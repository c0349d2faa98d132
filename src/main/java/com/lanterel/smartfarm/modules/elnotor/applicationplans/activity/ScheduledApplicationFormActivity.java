/*
 * Drives a form in which the user records how one scheduled chemical application plan was carried
 * out on one farmer crop. onCreate reads the crop and schedule ids from the intent extras and
 * loads the crop and its management type. If a saved ElnoTorApplications record exists, it fills
 * the method spinner and mixing status from it, then runs ApplicationChemicalLoader and waits for
 * it; that loader's onPostExecute turns chemicalRows into inflated rows through addChemicalRow.
 * The alternative button runs CropChemicalMappingLoader to offer crop-type chemicals not already
 * shown, in a bottom sheet, and the survey button opens survey screens whose results come back
 * through onActivityResult. Proceed checks the method, date, applied quantities, concentrations
 * and survey completion, then hands chemicalRows to the confirm screen and finishes once that
 * screen returns OK.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalTypes;
import com.lanterel.smartfarm.core.entity.models.ApplicationChemical;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.core.entity.models.ApplicationSchedule;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.CropTypeChemicalMapping;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.fragment.ApplicationInputHeaderFragment;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.dalmelor.history.AgroChemicalSpinnerAdapter;
import app.dalmelor.history.ApplicationMethodAdapter;
import app.dalmelor.history.AutoTextAdapter;
import app.dalmelor.listeners.AgroChemicalNameComparator;
import app.dalmelor.listeners.AgroChemicalSelectionListener;
import app.dalmelor.listeners.AgroChemicalTypeComparator;
import app.dalmelor.listeners.AppliedQuantityWatcher;
import app.dalmelor.listeners.AppliedToggleListener;
import app.dalmelor.listeners.ChemicalAddClickListener;
import app.dalmelor.listeners.ChemicalLookupSelectedListener;
import app.dalmelor.listeners.ConcentrationQuantityWatcher;
import app.dalmelor.listeners.DismissClickListener;
import app.dalmelor.listeners.FeedbackWatcher;
import app.data.query.UnitConversionHelper;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import app.farmer.form.FormTextUtils;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import app.analytics.AnalyticsLogger;

import java.io.IOException;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Nearly all state is held in public fields, and ScheduledApplicationFormActivity.this is passed
 * to the listener, watcher and comparator classes built here, so those objects work against this
 * same activity instance; changing what a field holds can reach beyond this class.
 */
public class ScheduledApplicationFormActivity extends BaseActivity implements View.OnClickListener {

    @SuppressWarnings("unused")
    public static final String TAG = ScheduledApplicationFormActivity.class.getSimpleName();

    /**
     * Method of input spinner
     */
    public Spinner methodSpinner;

    /**
     * All agro chemicals list
     */
    public List<AgroChemicalDetailsObj> chemicalDetailsList;

    /**
     * Alternative chemicals list
     */
    public List<AgroChemicalDetailsObj> alternativeChemicals;

    /**
     * Alternative chemical spinner.
     */
    public Spinner alternateSpinner;

    /**
     * For search
     */
    public ImageButton searchButton, cancelSearchButton;

    /**
     * Auto complete text view to display chemical list
     */
    public AutoCompleteTextView searchInput;

    /**
     * Button to view alternative chemicals
     */
    public ImageButton alternativeButton;

    /**
     * Note about the area unit of the plot
     */
    public AdvancedTextView noteText;

    /**
     * Text shown when there are no chemical rows.
     */
    public AdvancedTextView noDataText;
    /**
     * Proceed Button to Next Step (Confirm details activity)
     */
    public AdvancedTextView proceedButton;

    /**
     * Container of the chemical rows and recommendation layout of the alternative dialog
     */
    public LinearLayout chemicalListLayout, recommendationLayout;

    /**
     * Application date input.
     */
    public AdvancedEditText dateInput;

    public AgroChemicalDetailsObj selectedChemical = null;
    /** The unit of the alternative chosen in the dialog, set on the row that the add button appends. */
    public Integer selectedUnitId;

    /**
     * Chemical Input Fragment.
     */
    public ApplicationInputHeaderFragment headerFragment;

    /**
     * Input extra values Bundle
     */
    public Bundle extras;

    /**
     * Active chemicals of the application schedule
     */
    public List<ApplicationChemical> applicationChemicals;

    /**
     * Selected application method
     */
    public ApplicationMethodMaster selectedMethod;

    /**
     * Selected farmer crop based on {@link #elnoTorLocalId}
     */
    public FarmerCrops elnoTor;

    /**
     * Crop of {@link #elnoTor}
     */
    public Crops cropMaster;

    /**
     * Active chemical mappings of the crop type of {@link #elnoTor}
     */
    public List<CropTypeChemicalMapping> cropTypeMappings;

    /**
     * Chemical rows shown in the form
     */
    public ArrayList<AgroChemicalDetailsObj> chemicalRows = new ArrayList<>();

    /**
     * Farmer crop application form local db Id
     */
    public int elnoTorApplicationLocalId;

    /**
     * Id of the application schedule plan in corresponding farmer crop
     */
    public int applicationScheduleServerId;

    /**
     * Id of the Farmer crop
     */
    public int elnoTorLocalId;

    /**
     * Number of valid survey forms.
     */
    public int surveyFormCount;

    /**
     * Crop mode plantation or cultivation, whether chemicals are mixed, whether the crop is audited.
     */
    public boolean isPlantUnit, canMixChemicals, cropAudited;

    /**
     * Application date.
     */
    public String agriInputDate;

    /**
     * Agro chemical type name .
     */
    public String agroChemicalTypeName;

    /**
     * List of chemical row for Quantity.
     */
    public ArrayList<NumericEditText> quantityInputs;

    /**
     * List of chemical row for Concentration.
     */
    public ArrayList<NumericEditText> concentrationInputs;

    /**
     * {@link AdvancedTextView} concentrationValueText
     */
    public AdvancedTextView concentrationValueText;

    /**
     * List of chemical row for Feedback
     */
    public ArrayList<AdvancedEditText> feedbackInputs;

    /**
     * Method of application id
     */
    public int methodId;

    /**
     * Area unit id
     */
    public Integer areaUnitId;

    /**
     * Selected crop name and farmer name and plot for header
     */
    public String cropName, farmerName, plotName;

    /**
     * Area value
     */
    public double cropAreaValue = 0;

    /**
     * Not applied reason spinner of a chemical row
     */
    public Spinner notAppliedSpinner;

    /**
     * List of not applied reason lookup values
     */
    public List<CompanyLookupValues> notAppliedReasons;

    public CompanyLookupValues companyLookupValue;

    /**
     * Radio btn for mixChemical
     */
    public RadioButton yesRadio, noRadio;

    /**
     * Applied status check box of a chemical row
     */
    public CheckBox appliedCheckBox;
    /**
     * These view references are reassigned: recommendedValueText, concentrationValueText and
     * rowView point at the most recently inflated chemical row after each addChemicalRow call,
     * while recommendedValueView, inputLabel, addButton and cancelButton point into the most
     * recently opened alternative dialog; concentrationValueText is also reassigned when that
     * dialog is built.
     */
    public AdvancedTextView canMixText, recommendedValueText, recommendedValueView, inputLabel, addButton, cancelButton;
    /**
     * alternativeDialogView is inflated again on every click of the alternative button, so it
     * always belongs to the latest bottom sheet.
     */
    public View rowView, alternativeDialogView;

    /**
     * Survey button on clicking it, will navigate to survey activity
     */
    public ImageButton surveyButton;

    /**
     * The Application survey.
     */
    public ArrayList<ElnoTorApplicationSurveyDTO> applicationSurveys;

    /**
     * Valid survey forms of the application schedule.
     */
    public List<SurveyFormMaster> surveyForms;

    /**
     * Set from the survey screens' result (request 1002) and sent back to them on the next survey
     * launch, so forms already filled are kept between visits.
     */
    public List<SurveyFormMaster> filledSurveyForms;

    /**
     * The {@link FarmDataStore} farmdata store
     */
    public FarmDataStore farmDataStore;

    /**
     * Created in onCreate and used there only to find the saved ElnoTorApplications record for
     * this crop and schedule.
     */
    public TransactionStore<ElnoTorApplications> transactionStore;

    /**
     * Display names of the scheduled chemicals for the search input
     */
    public List<String> chemicalNames;

    /**
     * Display lookups of fertilizer and pesticide types
     */
    public LookupValues fertilizerLookup, pesticideLookup;

    /**
     * Loads the scheduled chemicals of the application schedule
     */
    public class ApplicationChemicalLoader extends AsyncTask<Void, Void, List<AgroChemicalDetailsObj>> {
        /**
         * Shows a progress dialog, which onPostExecute closes.
         */
        @Override
        public void onPreExecute() {
            showProgress(getString(R.string.please_wait));
        }

        /**
         * Builds one AgroChemicalDetailsObj for every AgroChemicalDetails row of every active
         * ApplicationChemical of the schedule. Each object takes its standard quantity, units and
         * concentration from the schedule entry, or from the crop-type mapping when the object is
         * flagged as alternative, and all of them go into one flat list.
         */
        @Override
        public List<AgroChemicalDetailsObj> doInBackground(Void... params) {
            // The crop must be loaded first, because getCropArea and the audited flag both read
            // elnoTor.
            loadElnoTor();
            // The converted area is kept in a field because addChemicalRow multiplies each
            // standard quantity by it to show the recommended amount.
            cropAreaValue = getCropArea();
            cropAudited = elnoTor.isCropAudited();
            applicationChemicals = loadApplicationChemicals();
            List<AgroChemicalDetailsObj> chemicalDetailsObjs = new ArrayList<>();
            for (ApplicationChemical applicationChemical : applicationChemicals) {
                // Either unit lookup may return null; every use below checks for null first.
                UnitMaster concentrationUnitMaster = getHelper().getUnitMaster(applicationChemical.getConcentrationUnitId());
                UnitMaster quantityUnitMaster = getHelper().getUnitMaster(applicationChemical.getQuantityUnitId());
                List<AgroChemicalDetails> detailsList = null;
                try {
                    detailsList = loadAgroChemicals(getHelper(), applicationChemical.getAgroChemicalId());
                } catch (SQLException | IOException e) {
                    // A database or IO failure for one chemical gives it no rows, and the loop
                    // goes on with the next scheduled chemical.
                    detailsList = null;
                }
                ArrayList<AgroChemicalDetailsObj> agroChemicalDetails = new ArrayList<>();
                if (detailsList != null && !detailsList.isEmpty()) {
                    for (AgroChemicalDetails details : detailsList) {
                        AgroChemicalDetailsObj dev = new AgroChemicalDetailsObj();
                        dev.setAgroChemicalDetails(details);
                        agroChemicalDetails.add(dev);
                    }
                }
                // A scheduled chemical with two detail rows produces two form rows, each with its
                // own mapping lookup by crop type and agro chemical id.
                for (AgroChemicalDetailsObj obj : agroChemicalDetails) {
                    CropTypeChemicalMapping defaultValues = getHelper().getCropTypeChemicalMapping(elnoTor.getCropTypeId(), obj.getAgroChemicalDetails().getAgroChemicalId());
                    UnitMaster concentrationUnitAlternative = null;
                    UnitMaster quantityUnitAlternative = null;
                    // The alternative units are only looked up when a crop-type mapping exists, so
                    // they stay null otherwise.
                    if (defaultValues != null) {
                        concentrationUnitAlternative = getHelper().getUnitMaster(defaultValues.getConcentrationUnitId());
                        quantityUnitAlternative = getHelper().getUnitMaster(defaultValues.getUnitId());
                    }
                    //get Standard quantity
                    if (applicationChemical.getRecommendedQuantity() > 0) {
                        obj.getAgroChemicalDetails().setStandardQuantity(applicationChemical.getRecommendedQuantity());
                    } else if (defaultValues != null) {
                        obj.getAgroChemicalDetails().setStandardQuantity(defaultValues.getStandardQuantity());
                    }
                    //get concentration unit name
                    if (applicationChemical.getConcentrationUnitId() > 0) {
                        if (concentrationUnitMaster != null) {
                            obj.setConcentrationUnitName(concentrationUnitMaster.getUnitNameTrn());
                        }
                    } else {
                        obj.setConcentrationUnitName("");
                    }
                    // Alternatives with a mapped quantity unit get that unit id, which
                    // addChemicalRow uses. Every other object gets the schedule's quantity unit
                    // name, and a quantity unit master whose own id is 0 triggers the no-unit
                    // toast instead.
                    if (defaultValues != null && defaultValues.getUnitId() > 0 && obj.isAlternative() && quantityUnitAlternative != null) {
                        obj.setUnitId(quantityUnitAlternative.getUnitId());
                    } else {
                        //get Quantity unit name
                        if (quantityUnitMaster != null && quantityUnitMaster.getUnitId() > 0) {
                            obj.setQuantityUnitName(quantityUnitMaster.getUnitNameTrn());
                        }
                        if (quantityUnitMaster != null && quantityUnitMaster.getUnitId() == 0) {
                            showToast(R.string.nounitofchemicalfertilizer);
                        }
                    }
                    //get concentration quantity based on unit
                    if (defaultValues != null && defaultValues.getConcentration() > 0 && obj.isAlternative()) {
                        obj.setConcentration(defaultValues.getConcentration());
                    } else if (applicationChemical.getConcentrationUnitId() > 0 && !obj.isAlternative()) {
                        obj.setConcentration(applicationChemical.getConcentration());
                    } else {
                        obj.setConcentration(0.0);
                    }
                    // Same priority for the concentration unit id; in the fallback only the name
                    // is cleared and the id keeps whatever the object already held.
                    if (defaultValues != null && defaultValues.getConcentrationUnitId() > 0 && obj.isAlternative() && concentrationUnitAlternative != null) {
                        obj.setConcentrationUnitId(concentrationUnitAlternative.getUnitId());
                    } else if (applicationChemical.getConcentrationUnitId() > 0 && !obj.isAlternative() && concentrationUnitMaster != null) {
                        obj.setConcentrationUnitId(concentrationUnitMaster.getUnitId());
                    } else {
                        obj.setConcentrationUnitName("");
                    }
                    chemicalDetailsObjs.add(obj);
                }
            }
            return chemicalDetailsObjs;
        }

        @Override
        public void onPostExecute(List<AgroChemicalDetailsObj> result) {
            closeProgress();
            if (chemicalRows.isEmpty()) {
                if (result != null && !result.isEmpty()) {
                    // The cast holds because doInBackground always returns the ArrayList it
                    // created.
                    chemicalRows = (ArrayList<AgroChemicalDetailsObj>) result;
                }
            }
            chemicalListLayout.removeAllViews();
            if (!chemicalRows.isEmpty()) {
                int count = chemicalRows.size();
                for (int i = 0; i < count; i++) {
                    AgroChemicalDetailsObj ob = chemicalRows.get(i);
                    addChemicalRow(ob, i);
                }
            }
        }
    }

    /**
     * Loads the alternative chemicals mapped to the crop type
     */
    public class CropChemicalMappingLoader extends AsyncTask<String, Void, List<AgroChemicalDetailsObj>> {

        /**
         * baseActivity is used to build the spinner adapter; selectedDetails holds the rows
         * already in the form, which are excluded from the result.
         */
        public BaseActivity baseActivity;
        public List<AgroChemicalDetailsObj> chemicalList;
        public List<AgroChemicalDetailsObj> selectedDetails;
        public AgroChemicalSpinnerAdapter spinnerAdapter;

        /**
         * Keeps only the activity and the current rows; doInBackground reads the crop id and
         * database helper from the enclosing activity.
         */
        public CropChemicalMappingLoader(BaseActivity baseActivity, int elnoTorServerId, DatabaseHelper helper, List<AgroChemicalDetailsObj> selectedDetails) {
            this.baseActivity = baseActivity;
            this.selectedDetails = selectedDetails;
        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();
            // Shows a progress dialog, which onPostExecute closes.
            showProgress(getString(R.string.fetchinglist));
        }

        @Override
        public List<AgroChemicalDetailsObj> doInBackground(String... elnoTorServerId) {
            loadElnoTor();
                int cropTypeId = getHelper().getCrop(elnoTor).getCropTypeId();
                cropTypeMappings = loadCropMappings(cropTypeId);
            chemicalList = new ArrayList<>();
                chemicalList.clear();
                for (CropTypeChemicalMapping mapping : cropTypeMappings) {
                    AgroChemicalDetailsObj details = new AgroChemicalDetailsObj();
                    if (mapping.getAgroChemicalId() > 0) {
                        DatabaseHelper helper = getHelper();
                        LocalDataRepository<AgroChemicalDetails> repository = new LocalDataRepository<>(helper.context);
                        // The details query is sorted by Name and only the first record matching
                        // the mapping's chemical id is used.
                        SelectQuery query = FormTextUtils.buildSortedQuery(AgroChemicalDetails.class, "Name", true);
                        QueryBuilder builder = new QueryBuilder(query);
                        try {
                            builder.equalTo("AgroChemicalId", mapping.getAgroChemicalId());
                        } catch (IllegalAccessException e) {
                        }
                        AgroChemicalDetails chemicalDetails = (AgroChemicalDetails) repository.findFirst(AgroChemicalDetails.class, builder);
                        details.setAgroChemicalDetails(chemicalDetails);
                        if (chemicalDetails != null) {
                            // Positive mapping values override the details: the standard quantity
                            // is written onto the details object itself, and the concentration is
                            // copied only together with a positive concentration unit id.
                            if (mapping.getStandardQuantity() > 0) {
                                chemicalDetails.setStandardQuantity(mapping.getStandardQuantity());
                            }
                            if (mapping.getUnitId() > 0) {
                                details.setUnitId(mapping.getUnitId());
                            }
                            if (mapping.getConcentrationUnitId() > 0) {
                                details.setConcentrationUnitId(mapping.getConcentrationUnitId());
                                details.setConcentration(mapping.getConcentration());
                            }
                            details.setAgroChemicalDetails(chemicalDetails);
                            chemicalList.add(details);
                        }
                    }
                }
                Collections.sort(chemicalList, new AgroChemicalNameComparator(this));
            // A candidate is removed when its translated name equals that of a row already shown.
            // The j-- re-checks the element that shifted into slot j: with names [A, B, B] and a
            // shown B, index 1 is removed, j goes back to 1 and the second B is then checked and
            // removed too.
            for (int i = 0; i < selectedDetails.size(); i++) {
                for (int j = 0; j < chemicalList.size(); j++) {
                    if (selectedDetails.get(i).getAgroChemicalDetails().getNameTrn().equals(chemicalList.get(j).getAgroChemicalDetails().getNameTrn())) {
                        chemicalList.remove(j);
                        j--;
                    }
                }
            }
            // alternativeChemicals ends up as the same list object as chemicalList; the fresh list
            // created just before it is discarded.
            alternativeChemicals = new ArrayList<>();
            alternativeChemicals = chemicalList;
            return alternativeChemicals;
        }

        @Override
        public void onPostExecute(List<AgroChemicalDetailsObj> result) {
            // This runs on the main thread only after the click handler that started the task has
            // returned, so alternateSpinner already refers to the spinner of the newly inflated
            // dialog. With no candidates, the spinner gets no adapter.
            super.onPostExecute(result);
            closeProgress();
            if (result != null && !result.isEmpty()) {
                spinnerAdapter = new AgroChemicalSpinnerAdapter(baseActivity, result, fertilizerLookup, pesticideLookup);
                alternateSpinner.setAdapter(spinnerAdapter);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The confirm screen finished with OK: the application local id is passed back to this
            // screen's caller and this screen closes too.
            case 1003:
                if (resultCode == RESULT_OK && requestCode == 1003 && data != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("elnoTorApplicationLocalId", elnoTorApplicationLocalId);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
                break;
            // Result of the GPS enable request: accepting starts location tracking, while
            // cancelling clears the location, warns and closes the form.
            case 257:
                if (resultCode == RESULT_OK) {
                    startLocationTracking();
                    showGpsDialog(false);
                } else if (resultCode == RESULT_CANCELED) {
                    showGpsDialog(false);
                    setCurrentLocation(null);
                    showToast(R.string.switch_on_gps_alert);
                    finish();
                }
                break;
            // The survey screens return the forms filled so far and the survey answers, which
            // proceed later counts and forwards to the confirm screen.
            case 1002:
                if (resultCode == RESULT_OK && data != null) {
                    filledSurveyForms = (List<SurveyFormMaster>) data.getSerializableExtra("filledSurveyForm");
                    applicationSurveys = (ArrayList<ElnoTorApplicationSurveyDTO>) data.getSerializableExtra("applicationSurvey");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Once any survey data exists, leaving needs confirmation through a dialog; without survey
        // data the screen closes at once.
        if (applicationSurveys != null) {
            showDialog(getString(R.string.inputPlan_msg_surveyBackButtonWarning),
                    getString(R.string.ok), getString(R.string.cancel));
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Loads the alternatives and waits for them, sorts them by type, and reloads the crop
            // to refresh its area and audited flag. It then builds a bottom sheet whose spinner,
            // add and cancel buttons are wired to listener objects.
            case R.id.iv_applicationList_alternative:
                try {
                    // get() waits for the loader's result. chemicalRows is passed so chemicals
                    // already in the form are left out of the offer.
                    alternativeChemicals = new CropChemicalMappingLoader(ScheduledApplicationFormActivity.this, elnoTorLocalId, getHelper(), chemicalRows).execute().get();
                    Collections.sort(alternativeChemicals, new AgroChemicalTypeComparator(this));
                } catch (ExecutionException e) {
                } catch (InterruptedException e) {
                    // Restores the thread's interrupt flag after an interrupted wait.
                    Thread.currentThread().interrupt();
                }
                // The crop, audited flag and area are reset and read again, so the recommendation
                // shown in the dialog uses the crop's current area.
                elnoTor = null;
                cropAudited = false;
                cropAreaValue = 0;
                // A one-element array gives the selection listener and the add listener the same
                // mutable slot, so a chemical picked in the spinner can be seen when add is
                // clicked.
                final AgroChemicalDetails[] mappingId = new AgroChemicalDetails[1];
                mappingId[0] = new AgroChemicalDetails();
                elnoTor = getHelper().findElnoTor(elnoTorLocalId);
                cropAudited = elnoTor.isCropAudited();
                cropAreaValue = getCropArea();
                alternativeDialogView = LayoutInflater.from(this).inflate(R.layout.app_alternate_agri_input, null);
                final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, 0);
                dialog.setContentView(alternativeDialogView);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle(R.string.alternatechemicals);
                dialogBuilder.setView(alternativeDialogView);
                alternateSpinner = alternativeDialogView.findViewById(R.id.alternate_agriinput_sp);
                recommendationLayout = alternativeDialogView.findViewById(R.id.agri_recommendation_ll);
                recommendedValueView = alternativeDialogView.findViewById(R.id.recommended_value);
                concentrationValueText = alternativeDialogView.findViewById(R.id.concentration_value);
                // The recommendation section starts hidden each time the dialog is built.
                recommendationLayout.setVisibility(View.GONE);
                //Spinner alternate select Listener
                LinearLayout concentrationLayout = alternativeDialogView.findViewById(R.id.agri_concentration_ll);
                // The selection listener receives the crop area read just above and the
                // concentration section of this dialog.
                alternateSpinner.setOnItemSelectedListener(new AgroChemicalSelectionListener(ScheduledApplicationFormActivity.this, mappingId, cropAreaValue, concentrationLayout));
                inputLabel = alternativeDialogView.findViewById(R.id.agri_input_l);
                addButton = alternativeDialogView.findViewById(R.id.app_alternative_addButton);
                cancelButton = alternativeDialogView.findViewById(R.id.app_alternative_cancelButton);
                inputLabel.setText(R.string.lbl_product);
                cancelButton.setOnClickListener(new DismissClickListener(ScheduledApplicationFormActivity.this, dialog));
                addButton.setOnClickListener(new ChemicalAddClickListener(ScheduledApplicationFormActivity.this, mappingId, dialog));
                // The sheet is shown only when there is at least one alternative and the activity
                // is not finishing; otherwise a no-alternatives toast appears.
                if (alternativeChemicals == null || alternativeChemicals.isEmpty() || isFinishing()) {
                    showToast(R.string.noalternatechemicals);
                } else {
                    dialog.show();
                }
                break;
            case R.id.iv_application_survey:
                // The valid forms are reloaded because a form can pass its valid-till date while
                // the screen is open; with none left, the button is hidden and nothing opens.
                loadSurveyForms();
                if (surveyForms.isEmpty()) {
                    surveyButton.setVisibility(View.GONE);
                    break;
                }
                surveyFormCount = surveyForms.size();
                Class clazz = ApplicationSurveyListActivity.class;
                // A single valid form opens straight into the details screen; two or more open the
                // list screen first.
                if (surveyFormCount == 1) {
                    clazz = ApplicationSurveyDetailsActivity.class;
                }
                Intent applicationSurveyIntent = new Intent(this, clazz);
                applicationSurveyIntent.putExtra("elnoTorApplicationLocalId", elnoTorApplicationLocalId);
                applicationSurveyIntent.putExtra("applicationScheduleServerId", applicationScheduleServerId);
                applicationSurveyIntent.putExtra("fromScheduledScreen", true);
                applicationSurveyIntent.putExtra("cropName", cropName);
                applicationSurveyIntent.putExtra("farmerName", farmerName);
                applicationSurveyIntent.putExtra("plot", plotName);
                // Needs at least one valid form; the button is hidden in onCreate or above when
                // none are found.
                applicationSurveyIntent.putExtra("surveyFormServerId", surveyForms.get(0).getSurveyFormId());
                applicationSurveyIntent.putExtra("applicationSurvey", applicationSurveys);
                applicationSurveyIntent.putExtra("surveyFormCount", surveyFormCount);
                applicationSurveyIntent.putExtra("elnoTorLocalId", elnoTorLocalId);
                applicationSurveyIntent.putExtra("filledSurveyForm", (Serializable) filledSurveyForms);
                // Results return under request 1002 and are stored in onActivityResult.
                startActivityForResult(applicationSurveyIntent, 1002);
                break;
            case R.id.agri_input_date:
                DatePickers.bindDatePickerToView(this, dateInput, null);
                break;
            // Proceed checks, in order: a real method is chosen, a date is entered, the date is
            // accepted, every applied row has a valid quantity and concentration, and the surveys
            // are complete. Only when all pass does it move on to the confirm screen.
            case R.id.tv_proceed:
                List<AgroChemicalDetailsObj> list = chemicalRows;
                // The placeholder entry at spinner position 0 is recognised by its name containing
                // the select text; it has no method id.
                if (selectedMethod != null && !selectedMethod.getApplicationMethodNameTrn().contains(getString(R.string.select))) {
                    methodId = selectedMethod.getApplicationMethodId();
                    boolean canProceed = false;
                    boolean showConcentrationValidation = false;
                    if (FormTextUtils.isAdvancedInputEmpty(dateInput)) {
                        showToast(R.string.datevalidation);
                    } else {
                        agriInputDate = DateUtils.formatDateString(this, dateInput.getText().toString());
                        // Only results 0 and 1 from compareWithServerNow are accepted; any other
                        // value shows the future-date notification and stops here.
                        int result = DateUtils.compareWithServerNow(this, DateUtils.startOfDayAppZoneMillis(this, dateInput.getText().toString()));
                        if (result != 0 && result != 1) {
                            showFutureDateEntryNotification();
                        } else {
                            // The mixing choice is read from the Yes radio button only when the
                            // date passed.
                            canMixChemicals = yesRadio.isChecked();
                            for (int i = 0; i < list.size(); i++) {
                                try {
                                    AgroChemicalDetailsObj detailsObj = list.get(i);
                                    AgroChemicalDetails details = detailsObj.getAgroChemicalDetails();

                                    // Rows not marked applied are skipped. For applied rows, a
                                    // null or non-positive applied quantity fails (0.0 is
                                    // rejected), and an entered concentration must be above 0. The
                                    // first failing row shows its toast and ends the loop.
                                    if (detailsObj.getApplied()) {
                                        if (detailsObj.getAppliedQuantity() == null || !(detailsObj.getAppliedQuantity() > 0.0)) {
                                            showConcentrationValidation = true;
                                            showToast(String.format(getString(R.string.msg_concentrationWithoutAppliedQty), details.getNameTrn()));
                                            break;
                                        } else {
                                            if (detailsObj.getConcentrationQuantity() != null) {
                                                if (detailsObj.getConcentrationQuantity() <= 0.0) {
                                                    showToast(String.format(getString(R.string.concentrationvalidation), details.getNameTrn()));
                                                    showConcentrationValidation = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                }
                            }
                            if (!showConcentrationValidation) {
                                // Scans the attributes of every valid form and stops at the first
                                // mandatory one found.
                                boolean manatoryFieldPresent = false;
                                if (surveyForms != null && surveyForms.size() > 0) {
                                    for (int i = 0; i < surveyForms.size(); i++) {
                                        List<SurveyFormAttributeMaster> surveyFormAttributeList = getHelper().getSurveyFormAttributes(surveyForms.get(i).getSurveyFormId());
                                        for (SurveyFormAttributeMaster surveyFormAttribute : surveyFormAttributeList) {
                                            if (surveyFormAttribute.isMandatory()) {
                                                manatoryFieldPresent = true;
                                                break;
                                            }
                                        }
                                        if (manatoryFieldPresent) {
                                            break;
                                        }
                                    }
                                }
                                // A mandatory attribute with no survey data blocks proceeding.
                                // Survey data whose count differs from the number of valid forms
                                // also blocks it: 2 valid forms with 1 survey shows the toast.
                                if (manatoryFieldPresent && (applicationSurveys == null || applicationSurveys.isEmpty())) {
                                    showToast(getString(R.string.fillMandatoryFieldsInSurveyForm));
                                } else if (applicationSurveys != null && surveyFormCount != applicationSurveys.size()) {
                                    showToast(getString(R.string.fillMandatoryFieldsInSurveyForm));
                                } else {
                                    canProceed = true;
                                }
                            }
                        }
                    }
                    // The confirm screen receives the rows as a serializable list along with the
                    // method, date and mixing choice, and its result comes back under request
                    // 1003.
                    if (canProceed) {

                        Intent intent = new Intent(this, ScheduledConfirmDetailsActivity.class);
                        intent.putExtra("elnoTorApplicationLocalId", elnoTorApplicationLocalId);
                        intent.putExtra("applicationScheduleServerId", applicationScheduleServerId);
                        intent.putExtra("applicationMethodId", methodId);
                        intent.putExtra("applicationSurvey", applicationSurveys);
                        intent.putExtra("elnoTorLocalId", elnoTorLocalId);
                        intent.putExtra("cropName", cropName);
                        intent.putExtra("farmerName", farmerName);
                        intent.putExtra("plot", plotName);
                        intent.putExtra("agriInputDate", agriInputDate);
                        intent.putExtra("canMixChemicals", canMixChemicals);
                        intent.putExtra("inputDetailsList", chemicalRows);
                        startActivityForResult(intent, 1003);
                        // Returning skips the search refresh below, which only runs when
                        // validation did not pass.
                        return;
                    }
                } else {
                    methodId = 0;
                    showToast(R.string.inputPlan_lbl_methodOfInput);
                }
                // After a failed check, the current search filter is applied again and the
                // keyboard is hidden.
                filterChemicals(searchInput.getText().toString());
                hideSoftKeyboard();
                break;
            case R.id.iv_applicationList_search:
                filterChemicals(searchInput.getText().toString());
                hideSoftKeyboard();
                break;
            case R.id.iv_applicationList_cancelSearch:
                // The empty string is contained in every label, so every row becomes visible
                // again.
                filterChemicals("");
                searchInput.setText("");
                hideSoftKeyboard();
                break;

        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocationRequired(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_application_scheduled_form);
        // Initialised before any area conversion, since getCropArea and toDisplayArea call
        // UnitConversionHelper.
        UnitConversionHelper.init(getApp());
        String module = getString(R.string.module_scheduledApplicationInput);
        AnalyticsLogger.logModule(getApp(),module,this);
        transactionStore = new ContentTransactionStore<>(this);
        setToolbar(R.string.scheduledinputlabel);

        headerFragment = (ApplicationInputHeaderFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_input_header);
        proceedButton = findViewById(R.id.tv_proceed);
        alternativeButton = findViewById(R.id.iv_applicationList_alternative);
        noteText = findViewById(R.id.note);
        dateInput = findViewById(R.id.agri_input_date);
        chemicalListLayout = findViewById(R.id.chemical_list);
        methodSpinner = findViewById(R.id.methodofapplication_spin);
        yesRadio = findViewById(R.id.yes);
        noRadio = findViewById(R.id.no);
        canMixText = findViewById(R.id.canmixchemicals);
        surveyButton = findViewById(R.id.iv_application_survey);
        noDataText = findViewById(R.id.app_tv_noDataFound);
        searchButton = findViewById(R.id.iv_applicationList_search);
        cancelSearchButton = findViewById(R.id.iv_applicationList_cancelSearch);
        searchInput = findViewById(R.id.act_inputFilterSearch);
        proceedButton.setOnClickListener(this);
        alternativeButton.setOnClickListener(this);
        dateInput.setOnClickListener(this);
        surveyButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        cancelSearchButton.setOnClickListener(this);
        extras = getIntent().getExtras();
        // Without extras every id stays 0 and the header receives no farmer details.
        if (extras != null) {
            elnoTorApplicationLocalId = extras.getInt("elnoTorApplicationLocalId");
            elnoTorLocalId = extras.getInt("elnoTorLocalId");
            cropName = extras.getString("cropName");
            farmerName = extras.getString("farmerName");
            plotName = extras.getString("plot");
            applicationScheduleServerId = extras.getInt("applicationScheduleServerId");
            String treeId = "";
            setHeaderWithFarmerDetails(farmerName, cropName, plotName, treeId, false);
        }
        headerFragment.setHeaderArgs(elnoTorApplicationLocalId, true, 0);
        // The button is hidden when the schedule has no valid survey forms; this also fills
        // surveyForms, which proceed reads.
        if (loadSurveyForms().isEmpty()) {
            surveyButton.setVisibility(View.GONE);
        }
        farmDataStore = new FarmerRepositoryImpl(this);
        // The crop is loaded here so that isPlantUnit is decided before ApplicationChemicalLoader
        // converts the area through toDisplayArea.
        elnoTor = farmDataStore.getElnoTorById(elnoTorLocalId);
        cropMaster = getHelper().getCrop(elnoTor);
        if (cropMaster != null) {
            LookupValues managementType = getHelper().findLookupValues(cropMaster.getManagementTypeId() + "", "ManagementType");
            if (managementType != null) {
                this.isPlantUnit = UnitConversionHelper.isPlantationPlant(managementType.getValues());
            }
        }

        // The area-unit note is set only when the crop has a non-zero area unit id.
        if (elnoTor != null && elnoTor.getAreaUnitId() != 0) {
            noteText.setText(getString(R.string.areaunitext) + " " + getString(R.string.plot));
        }

        // Looks up the saved application for this crop and schedule. Only when one is found is the
        // method spinner filled and the mixing status shown; otherwise the spinner has no adapter,
        // selectedMethod stays null and proceed asks for a method.
        try {
            SelectQuery query = new SelectQuery();
            query.addTable(ElnoTorApplications.class);
            query.setLimit(1);
            QueryBuilder builder = new QueryBuilder(query);
            {
                builder.equalTo("ElnoTor_id", elnoTorLocalId);
                builder.equalTo("ApplicationScheduleId", applicationScheduleServerId);
                builder.and(builder, builder);
            }
            ElnoTorApplications cropApplication = (ElnoTorApplications) transactionStore.findFirst(ElnoTorApplications.class, builder);
            if (cropApplication != null) {
                setupMethodSpinner(cropApplication);
                updateMixingStatus(cropApplication);
            }
        } catch (IllegalAccessException e) {
        }
        //Display lookups of fertilizer and pesticide types
        fertilizerLookup = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_dalmeLor_fertilizer), getString(R.string.lookUpValues_tableName_dalmeLor_lbl_display));
        pesticideLookup = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_dalmeLor_pesticides), getString(R.string.lookUpValues_tableName_dalmeLor_lbl_display));
        try {
            // Waits for the loader's list. The same list object becomes chemicalRows in
            // onPostExecute when no rows exist yet, so both fields then refer to one list.
            chemicalDetailsList = new ApplicationChemicalLoader().execute().get();
        } catch (Exception e) {
        }
        // Each suggestion is the chemical name followed by a type label in parentheses: the
        // fertilizer or pesticide lookup values when the type name matches that lookup's short
        // code ignoring case, otherwise the type's own translated name.
        chemicalNames = new ArrayList<>();
        if (chemicalDetailsList != null) {
            for (AgroChemicalDetailsObj agro : chemicalDetailsList) {
                AgroChemicalDetails details = agro.getAgroChemicalDetails();
                String name = details.getNameTrn();
                AgroChemicalTypes types = getHelper().getAgroChemicalType(details.getAgroChemicalTypeId());
                String typeName = types.getAgroChemicalTypeNameTrn();
                if (fertilizerLookup != null && typeName != null && typeName.equalsIgnoreCase(fertilizerLookup.getShortCode())) {
                    chemicalNames.add(name + " (" + fertilizerLookup.getValues() + ")");
                } else if (pesticideLookup != null && typeName != null && typeName.equalsIgnoreCase(pesticideLookup.getShortCode())) {
                    chemicalNames.add(name + " (" + pesticideLookup.getValues() + ")");
                } else {
                    chemicalNames.add(name + " (" + typeName + ")");
                }
            }
            AutoTextAdapter adapter = new AutoTextAdapter(this, chemicalNames);
            searchInput.setAdapter(adapter);
            // Suggestions appear after the first typed character.
            searchInput.setThreshold(1);
        }

        methodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 yields the placeholder method, which proceed rejects by its name.
                selectedMethod = (ApplicationMethodMaster) methodSpinner.getAdapter().getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Relies on layout child i showing chemicalRows element i. A row stays visible when the
     * lower-cased "name (type)" text contains the lower-cased search text; the type text here is
     * the type's own translated name, not the fertilizer or pesticide display label used in
     * suggestions and checkbox labels.
     */
    public final void filterChemicals(String searchText) {
        int chemicalCount = chemicalRows.size();
        for (int i = 0; i < chemicalCount; i++) {
            AgroChemicalTypes chemicalType = getHelper().getAgroChemicalType(chemicalRows.get(i).getAgroChemicalDetails().getAgroChemicalTypeId());
            if ((chemicalRows.get(i).getAgroChemicalDetails().getNameTrn() + " (" + chemicalType.getAgroChemicalTypeNameTrn() + ")")
                    .toLowerCase().contains(searchText.toLowerCase())) {
                chemicalListLayout.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                chemicalListLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // The no-data text depends on how many rows the layout holds, not on how many are visible,
        // so it appears only when there are no rows at all.
        if (chemicalListLayout.getChildCount() == 0) {
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming the dialog closes the screen without saving the survey data.
     */
    @Override
    public void onDialogOkButtonClick(DialogInterface dialog) {
        finish();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Whether GPS is required is decided from the company lookup value named by this string
        // resource.
        checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_application_plan);
    }

    /**
     * Uses the audited area when the crop is audited and the plain area otherwise, then converts
     * it for display. Needs elnoTor to be loaded first.
     */
    public final double getCropArea() {
        Double areaDouble = elnoTor.isCropAudited() ? elnoTor.getAuditedDoubleArea() : elnoTor.getDoubleArea();
        return toDisplayArea(areaDouble);
    }

    /**
     * {@link #loadSurveyForms()} method to load the valid survey forms of the schedule
     *
     * @return the list of {@link SurveyFormMaster} surveyForms
     */
    public final List<SurveyFormMaster> loadSurveyForms() {
        try {
            surveyForms = new ArrayList<>();
            List<SurveyFormMaster> surveyFormMasters = getHelper().getSurveyForms(applicationScheduleServerId);

            for (SurveyFormMaster lSurvey : surveyFormMasters) {
                // A form with a null valid flag counts as valid. It is kept while compareDates of
                // the current server time against its valid-till date gives zero or less.
                if ((lSurvey.getFormValid() == null || lSurvey.getFormValid())) {
                    if (DateUtils.compareDates(this, DateUtils.currentServerDateTime(this), lSurvey.getValidTill()) <= 0) {
                        surveyForms.add(lSurvey);
                    }
                }
            }

        } catch (Exception e) {
        }
        // Every call starts a new list in surveyForms; if an exception occurs, the forms added
        // before it are still returned.
        return surveyForms;
    }

    /**
     * Reloads the crop by its local id into the shared field that getCropArea and both loaders
     * read.
     */
    public void loadElnoTor() {
        elnoTor = getHelper().queryElnoTor(elnoTorLocalId);
    }

    /**
     * {@link #loadApplicationChemicals()} method to load the active chemicals
     * of the application schedule.
     */
    private List<ApplicationChemical> loadApplicationChemicals() {
        // If building the query fails, the previous value of the applicationChemicals field is
        // returned unchanged.
        try {
            LocalDataRepository<ApplicationChemical> dm = new LocalDataRepository<>(this);
            SelectQuery query = new SelectQuery();
            query.addTable(ApplicationChemical.class);
            QueryBuilder builder = new QueryBuilder(query);
            {
                builder.equalTo("ApplicationScheduleId", applicationScheduleServerId);
                builder.equalTo("Active", 1);
                builder.and(builder, builder);
            }
            applicationChemicals = dm.findAll(ApplicationChemical.class, builder);
        } catch (IllegalAccessException e) {
        }
        return applicationChemicals;
    }

    /**
     * Loads the agro chemical details with the given agro chemical id.
     */
    private List<AgroChemicalDetails> loadAgroChemicals(DatabaseHelper helper, int agroChemicalId) throws SQLException, IOException {
        // Returns every details record whose AgroChemicalId matches; exceptions reach the caller,
        // which treats them as no details.
        return new LocalDataRepository<AgroChemicalDetails>(helper.context)
                .findAllBy(AgroChemicalDetails.class, "AgroChemicalId", agroChemicalId);
    }

    /**
     * Loads the active crop-type chemical mappings for the given crop type into cropTypeMappings;
     * if building the query fails, the previous field value is returned.
     */
    private List<CropTypeChemicalMapping> loadCropMappings(int cropTypeServerId) {
        try {
            LocalDataRepository<CropTypeChemicalMapping> dm = new LocalDataRepository<>(this);
            SelectQuery query = new SelectQuery();
            query.addTable(CropTypeChemicalMapping.class);
            QueryBuilder builder = new QueryBuilder(query);
            {
                builder.equalTo("CropTypeId", cropTypeServerId);
                builder.equalTo("Active", 1);
                builder.and(builder, builder);
            }
            cropTypeMappings = dm.findAll(CropTypeChemicalMapping.class, builder);
        } catch (IllegalAccessException e) {
        }
        return cropTypeMappings;
    }

    /**
     * Converts with toAreaUnits unless the crop is in plantation mode, where the value is returned
     * unchanged: with isPlantUnit true, 120.0 stays 120.0.
     */
    public final double toDisplayArea(Double areaDouble) {
        if (!isPlantUnit) {
            return UnitConversionHelper.toAreaUnits(areaDouble);
        }
        return areaDouble;
    }

    /**
     * The allowed-mixing text reads Yes only when the record has a positive schedule id and the
     * schedule is found with mixing allowed; any lookup failure shows No. The radio buttons show
     * the record's own saved mixing choice.
     */
    public final void updateMixingStatus(ElnoTorApplications applications) {
        if (applications.getApplicationSchedule_id() > 0) {
            ApplicationSchedule schedule = null;
            try {
                schedule = getHelper().getApplicationSchedule(applications.getApplicationScheduleId());
            } catch (Exception e) {
            }
            if (schedule != null && schedule.isCanMixChemicals()) {
                canMixText.setText(getString(R.string.yes));
            } else {
                canMixText.setText(getString(R.string.no));
            }
        } else {
            canMixText.setText(getString(R.string.no));
        }
        //Radio button for mixing chemicals
        if (applications.isChemicalsMixed()) {
            yesRadio.setChecked(true);
        } else {
            noRadio.setChecked(true);
        }
    }

    /**
     * Fills the spinner with a placeholder at position 0 followed by every application method. A
     * left join on this application's saved method, ordered by the joined id in descending order,
     * lists the saved method first on SQLite, where NULLs sort last in descending order.
     */
    public final void setupMethodSpinner(ElnoTorApplications applications) {

        //Method of application spinner
        if (methodSpinner != null) {
            List<ApplicationMethodMaster> applicationMethods = new ArrayList<>();
            ApplicationMethodMaster populateSelectValue = new ApplicationMethodMaster();
            populateSelectValue.setApplicationMethodName(getString(R.string.select));
            applicationMethods.add(0, populateSelectValue);
            LocalDataRepository<ApplicationMethodMaster> lDM = new LocalDataRepository<>(this);
            String applicationMethodSelectQuery = "select apm.ApplicationMethodName,apm.ApplicationMethodId from applicationmethodmaster apm left join ElnoTorApplications fca\n" +
                    "on fca.MethodOfApplicationId=apm.ApplicationMethodId and fca.ElnoTorApplicationId = " + applications.getElnoTorApplicationId() +
                    " order by " + "fca.MethodOfApplicationId desc";
            List<ApplicationMethodMaster> applicationMethodMasters = lDM.findAllBySql(ApplicationMethodMaster.class, applicationMethodSelectQuery);
            applicationMethods.addAll(applicationMethodMasters);
            ApplicationMethodAdapter adapter = new ApplicationMethodAdapter(applicationMethods, this);
            methodSpinner.setAdapter(adapter);
        }
    }

    /**
     * AddChemicalRow method for chemical details.
     */

    public void addChemicalRow(AgroChemicalDetailsObj chemicalDetailsObj, final int pos) {
        final AgroChemicalDetails details = chemicalDetailsObj.getAgroChemicalDetails();
        if (quantityInputs == null) {
            quantityInputs = new ArrayList<>();
        }
        if (concentrationInputs == null) {
            concentrationInputs = new ArrayList<>();
        }
        if (feedbackInputs == null) {
            feedbackInputs = new ArrayList<>();
        }
        rowView = View.inflate(this, R.layout.app_scheduled_application_list, null);
        recommendedValueText = rowView.findViewById(R.id.agri_recommended_value);
        quantityInputs.add(pos, rowView.findViewById(R.id.agri_quantity));
        concentrationInputs.add(pos, rowView.findViewById(R.id.agri_concentration_value));
        concentrationValueText = rowView.findViewById(R.id.concentration_value);

        //Applied status and feedback of the row
        feedbackInputs.add(pos, (AdvancedEditText) rowView.findViewById(R.id.feedback));
        notAppliedSpinner = rowView.findViewById(R.id.notAppliedReason);
        appliedCheckBox = rowView.findViewById(R.id.chkApplied);
        // Every new row starts marked as applied, so proceed validates its quantity unless the
        // user unchecks it.
        chemicalDetailsObj.setApplied(true);
        // The reasons are loaded once and shared by all rows, with a single select placeholder
        // inserted at index 0.
        if (notAppliedReasons == null) {
            notAppliedReasons = getHelper().loadCompanyLookupValues(getString(R.string.companyLookUpValues_chemical_not_applied_reason));
            CompanyLookupValues populateSelectValue = new CompanyLookupValues();
            populateSelectValue.setValues(getString(R.string.selectLabel));
            notAppliedReasons.add(0, populateSelectValue);
        }
        notAppliedSpinner.setAdapter(new ArrayAdapter<> (this, R.layout.sharedautotextdropdownlist, R.id.auto_name, notAppliedReasons));
        notAppliedSpinner.setOnItemSelectedListener(new ChemicalLookupSelectedListener(ScheduledApplicationFormActivity.this, chemicalDetailsObj));

        final LinearLayout layoutApp = rowView.findViewById(R.id.layout_app);
        final LinearLayout layoutNotApp = rowView.findViewById(R.id.layout_napp);
        // The toggle listener receives both sections of the row and the row's object, to switch
        // between the applied and not-applied inputs.
        appliedCheckBox.setOnCheckedChangeListener(new AppliedToggleListener(ScheduledApplicationFormActivity.this, layoutNotApp, layoutApp, chemicalDetailsObj));
        quantityInputs.get(pos).setHint(NumberFormatUtils.formatDouble(0.0, getLocale()));
        concentrationInputs.get(pos).setHint(NumberFormatUtils.formatDouble(0.0, getLocale()));

        //Getting agrochemicaltype name based on Id
        AgroChemicalTypes chemicalType = getHelper().getAgroChemicalType(chemicalDetailsObj.getAgroChemicalDetails().getAgroChemicalTypeId());
        agroChemicalTypeName = chemicalType.getAgroChemicalTypeNameTrn();

        // The checkbox label uses the same naming rule as the search suggestions, for example a
        // name plus the fertilizer lookup values when the type matches the fertilizer short code.
        if (fertilizerLookup != null && agroChemicalTypeName != null && agroChemicalTypeName.equalsIgnoreCase(fertilizerLookup.getShortCode())) {
            appliedCheckBox.setText(details.getNameTrn() + " (" + fertilizerLookup.getValues() + ")");
        } else if (pesticideLookup != null && agroChemicalTypeName != null && agroChemicalTypeName.equalsIgnoreCase(pesticideLookup.getShortCode())) {
            appliedCheckBox.setText(details.getNameTrn() + " (" + pesticideLookup.getValues() + ")");
        } else {
            appliedCheckBox.setText(details.getNameTrn() + " (" + agroChemicalTypeName + ")");
        }
        // The recommendation is the standard quantity times the crop area when the area is
        // positive, otherwise the standard quantity alone: 2.5 per unit area on an area of 4 shows
        // 10. Alternatives take their unit from the unit id and fall back to the kgs text;
        // scheduled rows use the stored quantity unit name.
        if (chemicalDetailsObj.isAlternative()) {
            UnitMaster quantityUnitMaster = getHelper().getUnitMaster(chemicalDetailsObj.getUnitId());
            if (cropAreaValue > 0) {
                if (quantityUnitMaster != null && chemicalDetailsObj.getUnitId() > 0 && quantityUnitMaster.getUnitId() > 0) {
                    recommendedValueText.setText(NumberFormatUtils.formatDouble(details.getStandardQuantity() * cropAreaValue, getLocale()) + " " + quantityUnitMaster.getUnitNameTrn());
                } else {
                    recommendedValueText.setText(NumberFormatUtils.formatDouble(details.getStandardQuantity() * cropAreaValue, getLocale()) + " " + getString(R.string.kgs));
                }
            } else {
                if (quantityUnitMaster != null && quantityUnitMaster.getUnitId() > 0) {
                    recommendedValueText.setText(NumberFormatUtils.formatDouble(details.getStandardQuantity(), getLocale()) + " " + quantityUnitMaster.getUnitNameTrn());
                } else {
                    recommendedValueText.setText(NumberFormatUtils.formatDouble(details.getStandardQuantity(), getLocale()) + " " + getString(R.string.kgs));
                }
            }
        } else if (cropAreaValue > 0) {
            recommendedValueText.setText(NumberFormatUtils.formatDouble(details.getStandardQuantity() * cropAreaValue, getLocale()) + " " + chemicalDetailsObj.getQuantityUnitName());
        } else {
            recommendedValueText.setText(NumberFormatUtils.formatDouble(details.getStandardQuantity(), getLocale()) + " " + chemicalDetailsObj.getQuantityUnitName());
        }
        // The concentration text is shown only when the row has a concentration and a positive
        // concentration unit id; a unit missing from the database leaves just the number.
        if (chemicalDetailsObj.getConcentration() != null && chemicalDetailsObj.getConcentrationUnitId() != null && chemicalDetailsObj.getConcentrationUnitId() > 0) {
            UnitMaster concentraionUnitMaster = getHelper().getUnitMaster(chemicalDetailsObj.getConcentrationUnitId());
            String concentrationValue = "";
            if(concentraionUnitMaster != null) {
                concentrationValue = concentraionUnitMaster.getUnitNameTrn();
            }
            concentrationValueText.setText(NumberFormatUtils.formatDouble(chemicalDetailsObj.getConcentration(), getLocale()) + " " + concentrationValue);
        } else {
            concentrationValueText.setText("");
        }

        // The watchers receive pos, so pos must match the row's index in chemicalRows and in the
        // input lists.
        quantityInputs.get(pos).addTextChangedListener(new AppliedQuantityWatcher(ScheduledApplicationFormActivity.this, chemicalDetailsObj, pos));
        concentrationInputs.get(pos).addTextChangedListener(new ConcentrationQuantityWatcher(ScheduledApplicationFormActivity.this, chemicalDetailsObj, pos));
        feedbackInputs.get(pos).addTextChangedListener(new FeedbackWatcher(ScheduledApplicationFormActivity.this, chemicalDetailsObj));
        // The row is appended at the end of the layout, which matches pos only when rows are added
        // in order starting from an empty layout, as onPostExecute does.
        chemicalListLayout.addView(rowView);
    }

}
