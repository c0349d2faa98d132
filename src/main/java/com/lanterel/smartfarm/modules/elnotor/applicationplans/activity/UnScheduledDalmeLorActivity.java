/*
 * Records an unscheduled agrochemical application (method, mix flag, applied date, chosen
 * chemicals and optional filled surveys) and saves one application record per plot held in the
 * static GalnoRelStore. onCreate reads the intent extras and loads the elnoTor crop record. It
 * fills the two spinners and the survey card, then starts LoadFilterDataTask, which fills
 * galnoRelMap with chemical types and chemicals for the crop type. LoadSelectedDataTask feeds
 * addSelectedChemicals, which appends display records to selectedChemicals, the list shown by
 * selectedPlansAdapter. SaveApplicationTask reads that same list and filledSurveys, inserts
 * application and survey rows for each plot, batch-writes the dependent rows, and then offers to
 * copy the form to more plots. SubmitApplicationTask is a separate path that hands a prepared DTO
 * to FarmerRepositoryImpl and returns its local id as the activity result.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.model.UnScheduledDalmeLorFilterData;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.model.UnScheduledDalmeLorSelectedData;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.AlertImageWidget;
import app.alertimage.TransactionBuilder;
import app.analytics.AnalyticsLogger;
import app.elnotor.binding.ContextHolder;
import app.dalmelor.history.ApplicationMethodAdapter;
import app.dalmelor.history.DalmeLorSearchAdapter;
import app.dalmelor.history.SelectedApplicationAdapter;
import app.dalmelor.listeners.DismissDialogListener;
import app.dalmelor.listeners.FinishActivityDialogListener;
import app.dalmelor.listeners.PlanDateClickListener;
import app.dalmelor.listeners.PlanMethodSelectedListener;
import app.dalmelor.listeners.PlanNextClickListener;
import app.dalmelor.listeners.PlanProductDialogListener;
import app.dalmelor.listeners.PlanProductSelectedListener;
import app.dalmelor.listeners.GalnoRelClickListener;
import app.dalmelor.listeners.SaveDalmeLorClickListener;
import app.dalmelor.listeners.UnScheduledItemHolder;
import app.farmer.model.ApplicationOption;
import app.farmer.model.SprayRecord;
import app.data.query.UnitConversionHelper;
import app.database.ContentTransactionStore;
import app.database.TransactionStore;
import app.farmer.form.FormTextUtils;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The inner tasks read and write these public fields directly. The static helpers take the
 * activity as their first argument instead of relying on this.
 */
public class UnScheduledDalmeLorActivity extends BaseActivity {

    /**
     * Holds both chemical types and chemicals in insertion order. Type keys are the negated type
     * ids set in LoadFilterDataTask.
     */
    public Map<Integer, ApplicationOption> galnoRelMap = new LinkedHashMap<>();
    /**
     * Display records of the chosen chemicals, in the order they were added. The same list backs
     * selectedPlansAdapter and is read once per plot by SaveApplicationTask, so whatever it holds
     * at save time is what gets written.
     */
    public List<SprayRecord> selectedChemicals = new LinkedList<>();
    /**
     * Built in onCreate over selectedChemicals, so the adapter and the list must stay the same
     * object; addSelectedChemicals notifies it once per appended record.
     */
    public SelectedApplicationAdapter selectedPlansAdapter;

    public Map<Integer, ApplicationOption> chemicalMap = new LinkedHashMap<>();
    public List<SurveyFormMaster> surveyForms;
    public boolean isMetric;
    public String farmerName, plotName, cropName;
    /**
     * elnoTorId comes from the "elnoTor_id" extra and selects the crop record loaded in onCreate.
     */
    public int elnoTorId, count;
    /**
     * Assigned in onCreate before LoadFilterDataTask is started; both query tasks take their
     * context from it.
     */
    public ContextHolder queryRepository;
    public RecyclerView productList;
    public ArrayList<Integer> selectedPlotIds = new ArrayList<>();
    public TextView addProductsText, noteText, surveyNameText, surveyLabelText;
    public AdvancedTextView selectPlotsText;
    public Spinner methodSpinner, chemicalsMixedSpinner;
    public RecyclerView selectedApplicationList;
    /**
     * Its text is parsed by DateUtils.formatDateString into the appliedDate of every application
     * row created at save time.
     */
    public EditText appliedOnEditText;
    public ApplicationMethodMaster selectedMethod;
    /**
     * methodOfApplicationId and chemicalsMixed are copied into each application row by
     * createApplication at save time; with no assignment they keep the Java defaults 0 and false.
     */
    public int methodOfApplicationId;
    public boolean chemicalsMixed;
    public CardView surveyCard;
    public List<String> choiceOptions = new LinkedList<>();
    /**
     * Read from the extras and passed as the single string argument of the filter query.
     */
    public int cropTypeId;
    public String pendingNote;
    /**
     * Replaced from the survey screen's result extras under request code 1002.
     */
    public List<SurveyFormMaster> filledSurveyForms;
    public ImageView surveyStatusImage;
    public Button submitButton;
    /**
     * Set from the survey screen's result. Once it is non-null, even if empty, back press asks for
     * confirmation. SaveApplicationTask writes one survey row per non-null entry for every plot.
     */
    public ArrayList<ElnoTorApplicationSurveyDTO> filledSurveys;
    public FarmDataStore dataAccess;
    public DalmeLorSearchAdapter productAdapter;
    /**
     * All four stores are created in onCreate. Only applicationsRepository and surveysRepository
     * insert rows one at a time; chemical and survey-data rows are written through a batch saveAll
     * in SaveApplicationTask.
     */
    public TransactionStore<ElnoTorApplicationChemicals> chemicalsRepository = null;
    public TransactionStore<ElnoTorApplications> applicationsRepository = null;
    public TransactionStore<ElnoTorApplicationSurvey> surveysRepository = null;
    public TransactionStore<ElnoTorApplicationSurveyData> surveyDataRepository = null;
    public List<Integer> selectedIdList = new ArrayList<Integer>();
    /**
     * Crop record loaded by elnoTorId in onCreate. It supplies the area used in quantity labels,
     * the analytics value, and the ids passed when copying to more plots; the per-plot rows take
     * their ids from GalnoRelStore instead.
     */
    public FarmerCrops elnoTor;
    public LinearLayout copyPlotsLayout;

    public UnScheduledDalmeLorActivity() {
        new ArrayList<>();
    }

    /**
     * Static entry point that runs the instance method, so the survey forms field and views are
     * refreshed as a side effect.
     */
    public static List<SurveyFormMaster> fetchSurveyForms(UnScheduledDalmeLorActivity activity) {
        return activity.loadSurveyForms();
    }

    /**
     * Static entry point called from SaveApplicationTask's background thread after all batches are
     * saved.
     */
    public static void triggerTrackSave(UnScheduledDalmeLorActivity activity) {
        activity.trackSaveEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Request code 257: OK starts location tracking and hides the GPS dialog. A cancel
            // clears the current location, shows the switch-on-GPS toast and closes the screen;
            // other result codes only fall through to break.
            case 257:
                if (resultCode == Activity.RESULT_OK) {
                    startLocationTracking();
                    showGpsDialog(false);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    showGpsDialog(false);
                    setCurrentLocation(null);
                    showToast(R.string.switch_on_gps_alert);
                    finish();
                }
                break;
            // Survey screen result: both extras overwrite the stored values and the status icon
            // reflects whether any survey came back. A cancelled result or a null intent leaves
            // the earlier survey data untouched.
            case 1002:
                if (resultCode == RESULT_OK && intent != null) {
                    filledSurveyForms = (ArrayList<SurveyFormMaster>) intent
                            .getSerializableExtra("filledSurveyForm");
                    filledSurveys = (ArrayList<ElnoTorApplicationSurveyDTO>) intent.getSerializableExtra("applicationSurvey");
                    if (filledSurveys != null && !filledSurveys.isEmpty()) {
                        surveyStatusImage.setImageResource(R.drawable.input_plan_scheduled_view_details_input_survey_filled);
                    } else {
                        surveyStatusImage.setImageResource(R.drawable.input_plan_scheduled_view_details_input_survey_unfilled);
                    }
                }
                break;
            // Request code 1003 with an OK result and an intent triggers onContentUpdate; any
            // other outcome is ignored.
            case 1003:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    onContentUpdate();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Filled survey data lives only in memory until saved, so leaving with it set goes through
        // an OK/Cancel confirmation handled by the two listener classes.
        if (filledSurveys != null) {
            ContextThemeWrapper cntx = new ContextThemeWrapper(getSupportActionBar().getThemedContext(),
                    android.R.style.Theme_Holo_Light);
            final AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
            builder.setMessage(getString(R.string.inputPlan_msg_surveyBackButtonWarning));
            builder.setPositiveButton(getString(R.string.ok), new FinishActivityDialogListener(
                    this));
            builder.setNegativeButton(getString(R.string.cancel), new DismissDialogListener(this));
            AlertDialog alertDialog = builder.create();
            // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
            // dialog is skipped in that state.
            if (!isFinishing()) {
                alertDialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_scheduled_application_plan);
        setToolbar(R.string.add_unscheduled_plan);
        copyPlotsLayout = findViewById(R.id.copy_plots_ll);
        selectPlotsText = (AdvancedTextView) findViewById(R.id.selectplotstext);
        addProductsText = (TextView) findViewById(R.id.addProductsTV);
        selectedApplicationList = (RecyclerView) findViewById(R.id.selectedApplicationRV);
        noteText = (TextView) findViewById(R.id.noteTV);
        surveyCard = (CardView) findViewById(R.id.applicationSurveyCV);
        surveyNameText = (TextView) findViewById(R.id.applicationSurveyTV);
        surveyLabelText = (TextView) findViewById(R.id.applicationSurveyLabelTV);
        methodSpinner = (Spinner) findViewById(R.id.methodOfApplicationSpinner);
        chemicalsMixedSpinner = (Spinner) findViewById(R.id.productMixedSpinner);
        appliedOnEditText = (EditText) findViewById(R.id.appliedOnET);
        surveyStatusImage = (ImageView) findViewById(R.id.surveyFormStatusIV);
        submitButton = (Button) findViewById(R.id.submitButton);

        // Each listener is given this activity; the spinner, date, survey, product, plot and
        // submit actions are all handled through those classes.
        methodSpinner.setOnItemSelectedListener(new PlanMethodSelectedListener(this));
        chemicalsMixedSpinner.setOnItemSelectedListener(new PlanProductSelectedListener(this));
        appliedOnEditText.setOnClickListener(new PlanDateClickListener(this));
        surveyCard.setOnClickListener(new PlanNextClickListener(this));
        addProductsText.setOnClickListener(new PlanProductDialogListener(this));
        selectPlotsText.setOnClickListener(new GalnoRelClickListener(this));
        submitButton.setOnClickListener(new SaveDalmeLorClickListener(this));
        noteText.setText(getString(R.string.areaunitext) + " " + getString(R.string.plot));

        // With no extras the names, ids and header are left unset, and cropTypeId stays 0 for the
        // filter query.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            farmerName = bundle.getString("farmerName");
            cropName = bundle.getString("cropName");
            plotName = bundle.getString("plot");
            // Without extras elnoTorId stays 0, and the crop lookup below uses that.
            elnoTorId = bundle.getInt("elnoTor_id");
            cropTypeId = bundle.getInt("cropTypeId");
            String selectedVariety = bundle.getString("subVarietyNameTrn", "");
            boolean isMask = bundle.getBoolean("isSubVarietyMasked", false);
            setHeaderWithFarmerDetails(farmerName, cropName, plotName, selectedVariety, isMask);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // GalnoRelStore is static and outlives this screen, so it is cleared before any plots are
        // chosen. Without this, plots left by an earlier screen would be iterated by
        // SaveApplicationTask.
        GalnoRelStore.clearAll();
        dataAccess = new FarmerRepositoryImpl(this);
        elnoTor = dataAccess.getElnoTorById(elnoTorId);
        // The crop found for elnoTor decides isMetric. If the crop or its ManagementType lookup is
        // missing, isMetric stays false and getCropArea converts areas.
        Crops crop = getHelper().getCrop(elnoTor);

        if (crop != null) {
            LookupValues managementValues = getHelper().getLookupValue(crop.getManagementTypeId() + "", "ManagementType");
            if (managementValues != null) {
                isMetric = UnitConversionHelper.isPlantationPlant(managementValues.getValues());
            }
        }

        // A failed method query falls back to an empty list, so the spinner then holds only the
        // placeholder added below.
        List<ApplicationMethodMaster> methodMasterList = null;
        try {
            methodMasterList = dataAccess.getApplicationMethods();
        } catch (SQLException e) {
            methodMasterList = new ArrayList<>();
        }
        // A nameless-id placeholder labelled with the select string is inserted at position 0, so
        // real methods start at position 1.
        ApplicationMethodMaster selectMethod = new ApplicationMethodMaster();
        selectMethod.setApplicationMethodName(getString(R.string.select));
        methodMasterList.add(0, selectMethod);

        ApplicationMethodAdapter applicationMethodAdapter = new ApplicationMethodAdapter(methodMasterList, this);
        methodSpinner.setAdapter(applicationMethodAdapter);

        // Position 0 is the "Select" placeholder and is followed by Yes and No, in that fixed
        // order.
        choiceOptions.add("Select");
        choiceOptions.add("Yes");
        choiceOptions.add("No");
        ArrayAdapter choiceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, choiceOptions);
        choiceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chemicalsMixedSpinner.setAdapter(choiceAdapter);

        // Must run after surveyStatusImage and surveyNameText are bound, because loadSurveyForms
        // sets both. With no current forms the card and its label are hidden.
        List<SurveyFormMaster> formList = loadSurveyForms();
        if (formList.isEmpty()) {
            surveyCard.setVisibility(View.GONE);
            surveyLabelText.setVisibility(View.GONE);
        }
        // The item holder wraps this activity so row actions in the selected list can reach its
        // state.
        UnScheduledItemHolder itemHolder = new UnScheduledItemHolder(this);
        selectedPlansAdapter = new SelectedApplicationAdapter(selectedChemicals, itemHolder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        selectedApplicationList.setLayoutManager(linearLayoutManager);
        selectedApplicationList.setAdapter(selectedPlansAdapter);
        chemicalsRepository = new ContentTransactionStore<>(this);
        applicationsRepository = new ContentTransactionStore<>(this);
        surveysRepository = new ContentTransactionStore<>(this);
        surveyDataRepository = new ContentTransactionStore<>(this);
        // queryRepository has to exist before LoadFilterDataTask starts, since the task's
        // doInBackground reads queryRepository.context.
        queryRepository = new ContextHolder(this);
        // The copy-to-plots area is shown only when clone forms are enabled in the helper's
        // settings.
        if (EvvoVikHelper.isCloneFormsEnabled(getHelper())) {
            copyPlotsLayout.setVisibility(View.VISIBLE);
        } else {
            copyPlotsLayout.setVisibility(View.GONE);
        }
        // Runs last, after every field it and its results depend on has been set.
        new LoadFilterDataTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The plot count may have changed while GalnoRelActivity was on top, so the label is
        // rebuilt on every resume.
        if (GalnoRelStore.getPlotCount() > 0) {
            Resources resources = getResources();
            selectPlotsText.setText(String.format(resources.getString(R.string.clone_plotSelection_lbl), GalnoRelStore.getPlotCount()));
        } else {
            selectPlotsText.setText(getString(R.string.clone_seedInputFragment_selectPlots_lbl));
        }

        // The area note is shown only while at least one chemical is selected, because the
        // quantity labels are built from the crop area.
        if (selectedChemicals.size() == 0) {
            noteText.setVisibility(View.GONE);
        } else {
            noteText.setVisibility(View.VISIBLE);
        }
        // Repeats the check from the survey result so the icon is right after any return to this
        // screen.
        if (filledSurveys != null && !filledSurveys.isEmpty()) {
            surveyStatusImage.setImageResource(R.drawable.input_plan_scheduled_view_details_input_survey_filled);
        } else {
            surveyStatusImage.setImageResource(R.drawable.input_plan_scheduled_view_details_input_survey_unfilled);
        }
    }

    /**
     * Logs one analytics event with the crop's API id as the custom value. It is called from a
     * background thread at the end of a save.
     */
    public final void trackSaveEvent() {

        // No crop record means no id to report, so nothing is logged.
        if (elnoTor == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("category", getString(R.string.module_unscheduledApplicationInput));
        bundle.putString("label", getString(R.string.feature_save));
        bundle.putString("action", getString(R.string.action_click));
        bundle.putString("customType", "elnoTorId");
        bundle.putString("customValue", String.valueOf(elnoTor.getElnoTorId()));
        AnalyticsLogger.logEvent(getApp(), bundle);
    }

    /**
     * Precondition: elnoTor is set. The audited area is used when the crop is audited,
     * otherwise the recorded area. When isMetric is false the area goes through
     * UnitConversionHelper.toAreaUnits first.
     */
    public final double getCropArea() {
        Double cropArea;
        if (elnoTor.isCropAudited()) {
            cropArea = elnoTor.getAuditedDoubleArea();
        } else {
            cropArea = elnoTor.getDoubleArea();
        }
        if (!isMetric) {
            cropArea = UnitConversionHelper.toAreaUnits(cropArea);
        }
        return cropArea;
    }

    /**
     * Returns the application survey forms that are valid and not expired, loading the attributes
     * of each one kept. It also sets the status icon from the first kept form and the survey name
     * text, and stores the result in surveyForms.
     */
    public final List<SurveyFormMaster> loadSurveyForms() {
        List<SurveyFormMaster> inputSurveyForms = new ArrayList<>();
        try {
            surveyForms = new ArrayList<SurveyFormMaster>();
            // If this query throws, surveyForms keeps the empty list from the line above and that
            // is what is returned.
            surveyForms = getHelper().getApplicationSurveyForms();
            for (SurveyFormMaster form : surveyForms) {
                // A null formValid counts as valid; only an explicit false drops the form.
                if ((form.getFormValid() == null || form.getFormValid())) {
                    // A form is kept while comparing today's date with its validTill gives zero or
                    // less, so a form valid until today is still kept.
                    if (DateUtils.compareDates(this, DateUtils.formatCurrentDate(this),
                            form.getValidTill()) <= 0) {
                        getHelper().loadSurveyFormAttributes(form.getSurveyFormId());
                        inputSurveyForms.add(form);
                    }
                }
            }
            surveyForms = inputSurveyForms;
            // When no form was kept, get(0) throws on the empty list and the catch below swallows
            // it. The icon and name text are then left as they were, and the empty list is
            // returned.
            if (inputSurveyForms != null && inputSurveyForms.get(0) != null) {
                if (surveyForms.get(0).isSurveyFormFilled()) {
                    surveyStatusImage.setImageResource(R.drawable.input_plan_scheduled_view_details_input_survey_filled);
                } else {
                    surveyStatusImage.setImageResource(R.drawable.input_plan_scheduled_view_details_input_survey_unfilled);
                }
                // One form shows its own display name; two or more share the generic application
                // survey label.
                if (surveyForms.size() == 1) {
                    surveyNameText.setText(surveyForms.get(0).getFormDisplayNameTrn());
                } else {
                    surveyNameText.setText(R.string.application_survey_form);
                }
            }
        } catch (Exception e) {
        }
        return surveyForms;
    }

    public static ElnoTorApplications createApplicationFor(UnScheduledDalmeLorActivity activity,
                                                              Integer elnoTorLocalId, Integer elnoTorApiId) {
        return activity.createApplication(elnoTorLocalId, elnoTorApiId);
    }

    /**
     * Turns each selected-data row into a SprayRecord for display and saving, appending it to
     * selectedChemicals. The adapter is notified of each insert at the new last position.
     */
    public static void addSelectedChemicals(UnScheduledDalmeLorActivity activity,
                                            List<UnScheduledDalmeLorSelectedData> dalmeLorSelectedDataList) {
        for (UnScheduledDalmeLorSelectedData unScheduledDalmeLorSelectedData : dalmeLorSelectedDataList) {
            // Null rows are skipped, so the list can contain gaps without adding empty records.
            if (unScheduledDalmeLorSelectedData != null) {
                SprayRecord sprayRecord = new SprayRecord();
                sprayRecord.sprayId = unScheduledDalmeLorSelectedData.agroChemicalId;
                sprayRecord.productName = unScheduledDalmeLorSelectedData.getNameTrn();
                sprayRecord.productUnit = unScheduledDalmeLorSelectedData.getAgroChemicalTypeNameTrn();
                String stdQty = activity.getString(R.string.inputPlan_lbl_qty);
                Double standardQuantity = unScheduledDalmeLorSelectedData.standardQuantity;
                String stdQtyUnit = unScheduledDalmeLorSelectedData.getStandardQuantityUnitNameTrn();
                // With a non-zero crop area the label shows the total: area 2.5 × standard
                // quantity 4 gives "10" plus the unit. With area 0 it shows the per-unit standard
                // quantity instead.
                if (activity.getCropArea() != 0d) {
                    if (stdQtyUnit != null && !StringUtils.isEmpty(stdQtyUnit)) {
                        stdQty = stdQty + NumberFormatUtils.formatDouble((activity.getCropArea() * standardQuantity), activity.getLocale()) + " " + stdQtyUnit;
                    } else {
                        stdQty = stdQty + NumberFormatUtils.formatDouble((activity.getCropArea() * standardQuantity), activity.getLocale());
                    }
                } else {
                    if (stdQtyUnit != null && !StringUtils.isEmpty(stdQtyUnit)) {
                        stdQty = stdQty + NumberFormatUtils.formatDouble(standardQuantity, activity.getLocale()) + " " + stdQtyUnit;
                    } else {
                        stdQty = stdQty + NumberFormatUtils.formatDouble(standardQuantity, activity.getLocale());
                    }
                }
                // batchNumber carries the formatted quantity label, not a batch value; the adapter
                // displays it as text.
                sprayRecord.batchNumber = stdQty;
                String concentration = activity.getString(R.string.inputPlan_lbl_concentrationApplication);
                Double concentrationValue = unScheduledDalmeLorSelectedData.concentration;
                String unit = unScheduledDalmeLorSelectedData.getUnitNameTrn();
                if (unit != null && !StringUtils.isEmpty(unit)) {
                    concentration = concentration + NumberFormatUtils.formatDouble(concentrationValue, activity.getLocale()) + " " + unit;
                } else {
                    concentration = concentration + NumberFormatUtils.formatDouble(concentrationValue, activity.getLocale());
                }
                // remarks carries the concentration label, for example the label text plus "0.5
                // ml" when the unit is "ml", or just the number when the unit is empty.
                sprayRecord.remarks = concentration;
                // dosage is the value SaveApplicationTask saves as the applied quantity; a null or
                // zero dosage means the chemical is left out of the save.
                sprayRecord.dosage = unScheduledDalmeLorSelectedData.applicationDetailStandardQuantity;
                sprayRecord.concentrationValue = unScheduledDalmeLorSelectedData.concentration;
                activity.selectedChemicals.add(sprayRecord);
                // The position passed is size minus one after the add, the index of the record
                // just appended.
                activity.selectedPlansAdapter.notifyItemInserted(activity.selectedChemicals.size() - 1);
            }
        }
    }

    /**
     * Removes every record whose sprayId equals the given id, so duplicates of one chemical all go
     * at once. The iterator's remove keeps the loop valid while deleting.
     */
    public static void removeChemical(UnScheduledDalmeLorActivity activity, Integer sprayId) {
        Iterator<SprayRecord> iterator = activity.selectedChemicals.iterator();
        while (iterator.hasNext()) {
            SprayRecord record = iterator.next();
            if (record.sprayId.equals(sprayId)) {
                iterator.remove();
            }
        }
    }

    /**
     * plotClone is passed on as skipSave. referenceId is the local _id of the saved application.
     */
    public final UserTransactions createTransaction(Farmers farmer, FarmerCrops elnoTor, boolean plotClone, int id) {
        // The transaction takes the current location at the moment it is built, which for a save
        // is on the background thread once per plot.
        final TransactionBuilder builder = new TransactionBuilder(this);
        builder.elnoTor = elnoTor;
        builder.farmer = farmer;
        builder.skipSave = plotClone;
        builder.transactionName = getString(R.string.unscheduled_input_tran);
        // entityType and referenceId together point the transaction at the saved
        // ElnoTorApplications row.
        builder.entityType = "ElnoTorApplications";
        builder.referenceId = id;
        builder.location = getCurrentLocation();
        return builder.buildTransaction();
    }

    /**
     * Builds and inserts one application row for a plot, using the local id for the _id link and
     * the API id for the server link. The returned row, with its generated _id, becomes the parent
     * of the chemical and survey rows.
     */
    public final ElnoTorApplications createApplication(Integer elnoTorLocalId,
                                                          Integer elnoTorApiId) {
        ElnoTorApplications elnoTorApplications = new ElnoTorApplications();
        elnoTorApplications.setElnoTor_id(elnoTorLocalId);
        elnoTorApplications.setElnoTorId(elnoTorApiId);
        // The row is stored as already applied, active and not yet synced, so it is picked up by a
        // later sync.
        elnoTorApplications.setApplied(true);
        elnoTorApplications.setSynced(false);
        elnoTorApplications.setActive(true);
        // A fresh UUID per row keeps client ids distinct even when the same form is saved to many
        // plots.
        elnoTorApplications.setClientId(AppUtils.generateUuid());
        elnoTorApplications.setLastModifiedBy(getCurrentUser().getUserId());
        elnoTorApplications.setLastModifiedDate(DateUtils.formatCurrentDate(this));
        // The applied date is read from the text field at save time, so it is the same for every
        // plot in one save.
        elnoTorApplications.setAppliedDate(DateUtils.formatDateString(this, appliedOnEditText.getText().toString()));
        elnoTorApplications.setMethodOfApplicationId(methodOfApplicationId);
        elnoTorApplications.setChemicalsMixed(chemicalsMixed);
        return applicationsRepository.insert2(elnoTorApplications);
    }

    /**
     * Saves the current form to every plot in GalnoRelStore on a background thread, with a
     * horizontal progress bar.
     */
    public class SaveApplicationTask extends AsyncTask<Integer, Integer, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar is given GalnoRelStore's plot count, matching the running count
            // that doInBackground publishes once per plot.
            showProgressHorizontal(getString(R.string.save_in_progress), GalnoRelStore.getPlotCount());
        }

        /**
         * Writes one unscheduled application for every plot held in GalnoRelStore. Application
         * and survey rows are inserted at once because children need their generated _id as a
         * parent key. Chemicals, survey data, transactions and file rows are only collected here
         * and written in one batch after all plots are done.
         */
        @Override
        protected Void doInBackground(Integer... integers) {

            // These lists collect the child rows for all plots, so a save of 3 plots with 2 dosed
            // chemicals ends in one batch of 6 chemical rows.
            List<FileMaster> fileMasters = new ArrayList<>();
            List<ElnoTorApplicationChemicals> cropApplicationChemicalsList = new ArrayList<>();
            List<ElnoTorApplicationSurveyData> cropApplicationSurveyDataList = new ArrayList<>();
            List<UserTransactions> transactions = new ArrayList<>();
            int count = 0;
            ElnoTorApplications savedApplication;
            // Entries are visited in the sorted order of the plot keys, and every GalnoRelObj in
            // an entry's list is one plot to save.
            Iterator<Map.Entry<PlotKey, List<GalnoRelObj>>> plotItr = GalnoRelStore.sortedPlotsByKey.entrySet().iterator();
            while (plotItr.hasNext()) {
                Map.Entry<PlotKey, List<GalnoRelObj>> next = plotItr.next();
                List<GalnoRelObj> galnoRelObjList = next.getValue();
                for (GalnoRelObj galnoRelObj : galnoRelObjList) {
                    // count rises by one per plot and is published after that plot's rows are
                    // prepared.
                    count++;

                    Integer farmerId = galnoRelObj.farmerId;
                    Integer localFarmerId = galnoRelObj.farmerLocalId;
                    Integer elnoTorLocalId = galnoRelObj.elnoTorLocalId;
                    Integer elnoTorApiId = galnoRelObj.elnoTorId;

                    // Each plot gets its own application row. The elnoTor field is not used
                    // here; local and API ids come from the plot entry.
                    savedApplication = createApplicationFor(UnScheduledDalmeLorActivity.this,
                            elnoTorLocalId, elnoTorApiId);
                    ElnoTorApplicationChemicals chemicals;
                    for (SprayRecord sprayRecord : selectedChemicals) {
                        // Records with no dosage or a zero dosage produce no chemical row for any
                        // plot.
                        if (sprayRecord.dosage == null || sprayRecord.dosage == 0.0) {
                            continue;
                        }
                        chemicals = new ElnoTorApplicationChemicals();
                        chemicals.setAppliedQuantityDouble(sprayRecord.dosage);
                        // A missing concentration is stored as 0.0 rather than left empty.
                        if (sprayRecord.getConcentration() != null) {
                            chemicals.setConcentrationDouble(sprayRecord.getConcentration());
                        } else {
                            chemicals.setConcentrationDouble(0.0d);
                        }
                        if (!StringUtils.isEmpty(sprayRecord.sprayMethod)) {
                            chemicals.setApplicationFeedback(sprayRecord.sprayMethod);
                        }
                        chemicals.setSynced(false);
                        chemicals.setActive(Boolean.TRUE);
                        // The record's sprayId is resolved through the helper to the chemical's id
                        // before it is stored.
                        chemicals.setAgroChemicalId(getHelper().getAgroChemical(sprayRecord.sprayId)
                                .getAgroChemicalId());
                        chemicals.setClientId(AppUtils.generateUuid());
                        // Both the server id and the local _id of the application just inserted
                        // are set, so the row can be linked before and after sync.
                        chemicals.setElnoTorApplicationId(savedApplication.getElnoTorApplicationId());
                        chemicals.setElnoTorApplications_id(savedApplication.get_id());
                        cropApplicationChemicalsList.add(chemicals);
                    }

                    // Each filled survey is copied to every plot: one survey row per plot, each
                    // with its own UUID.
                    if (filledSurveys != null) {
                        for (ElnoTorApplicationSurveyDTO elnoTorApplicationSurveyDTO : filledSurveys) {
                            ElnoTorApplicationSurvey surveyModel;
                            if (elnoTorApplicationSurveyDTO == null) {
                                continue;
                            }
                            // The mapped model is then given this plot's application ids, and its
                            // capture date, location and form fields are copied from the DTO.
                            surveyModel = IElnoTorApplicationSurveyDTOToModel.instance.mapToModel(elnoTorApplicationSurveyDTO);
                            surveyModel.setElnoTorApplication_id(savedApplication.get_id());
                            surveyModel.setElnoTorApplicationId(savedApplication.getElnoTorApplicationId());
                            surveyModel.setCapturedDate(elnoTorApplicationSurveyDTO.getCapturedDate());
                            surveyModel.setClientId(AppUtils.generateUuid());
                            surveyModel.setLatitude(elnoTorApplicationSurveyDTO.getLatitude());
                            surveyModel.setLongitude(elnoTorApplicationSurveyDTO.getLongitude());
                            FormTextUtils.copySurveyFields(Boolean.TRUE, surveyModel, elnoTorApplicationSurveyDTO);
                            ElnoTorApplicationSurvey survey = surveysRepository.insert2(surveyModel);
                            int savedId;
                            // Survey data and files are added only when the insert returned a row
                            // with a positive _id, since they need that id as their parent key.
                            if (survey != null && survey.get_id() > 0) {
                                savedId = survey.get_id();
                                ElnoTorApplicationSurveyData surveyDataModel;
                                ElnoTorApplicationSurveyDataDTO elnoTorApplicationSurveyDataDTO;
                                List<ElnoTorApplicationSurveyDataDTO> cropApplicationSurveyDataDTOList = elnoTorApplicationSurveyDTO.getElnoTorApplicationSurveyDataList();
                                if (cropApplicationSurveyDataDTOList != null && !cropApplicationSurveyDataDTOList.isEmpty()) {
                                    // Each non-null data DTO becomes a row keyed to the saved
                                    // survey, with a new UUID and its attribute id and value
                                    // copied over.
                                    for (int j = 0, size = cropApplicationSurveyDataDTOList.size(); j < size; j++) {
                                        elnoTorApplicationSurveyDataDTO = cropApplicationSurveyDataDTOList.get(j);
                                        if (elnoTorApplicationSurveyDataDTO == null) {
                                            continue;
                                        }
                                        surveyDataModel = IElnoTorApplicationSurveyDataDTOToModel.instance.mapToModel(elnoTorApplicationSurveyDataDTO);
                                        surveyDataModel.setElnoTorApplicationSurvey_id(savedId);
                                        surveyDataModel.setClientId(AppUtils.generateUuid());
                                        surveyDataModel.setActive(Boolean.TRUE);
                                        surveyDataModel.setSurveyFormAttributeId(elnoTorApplicationSurveyDataDTO.getSurveyFormAttributeId());
                                        surveyDataModel.setAttributeValue(elnoTorApplicationSurveyDataDTO.getAttributeValue());
                                        cropApplicationSurveyDataList.add(surveyDataModel);
                                    }
                                }
                                savedId = survey.get_id();
                                // The survey's images are copied under new names into the photo
                                // path. A FileMaster row for each copied name is appended to
                                // fileMasters, pointing at the saved survey _id.
                                if (elnoTorApplicationSurveyDTO.getFileDTO() != null) {
                                    List<String> fileNamesList = new ArrayList<>();
                                    for (FileMasterDTO fileDTO : elnoTorApplicationSurveyDTO.getFileDTO()) {
                                        fileNamesList.add(fileDTO.getFileName());
                                    }
                                    List<String> renamedFiles = AlertImageWidget.copyRenamedImages(UnScheduledDalmeLorActivity.this, fileNamesList, getString(R.string.photopath));
                                    FileMaster.buildFileMasterList(renamedFiles, getString(R.string.tabletype_elnoTorApplicationSurvey)
                                            , getString(R.string.image_file), savedId, fileMasters);
                                }
                            }
                        }
                    }
                    // The transaction only needs ids, so bare Farmers and FarmerCrops objects
                    // carry the plot's local and API ids.
                    Farmers farmer = new Farmers();
                    farmer.set_id(localFarmerId);
                    farmer.setFarmerId(farmerId);
                    FarmerCrops elnoTor = new FarmerCrops();
                    elnoTor.set_id(elnoTorLocalId);
                    elnoTor.setElnoTorId(elnoTorApiId);
                    // Per-plot transactions pass true as skipSave and are written in the batch
                    // below.
                    transactions.add(createTransaction(farmer, elnoTor, true, savedApplication.get_id()));
                    publishProgress(count);
                }
            }
            // The batches are written in this order: chemicals, survey data, transactions, then
            // files. Application and survey rows are already saved by this point.
            ContentTransactionStore<TransactionEntity> contentTransactionEntity = new ContentTransactionStore<>(UnScheduledDalmeLorActivity.this);
            contentTransactionEntity.saveAll(ElnoTorApplicationChemicals.class, cropApplicationChemicalsList);
            contentTransactionEntity.saveAll(ElnoTorApplicationSurveyData.class, cropApplicationSurveyDataList);
            contentTransactionEntity.saveAll(UserTransactions.class, transactions);
            contentTransactionEntity.saveAll(FileMaster.class, fileMasters);
            UnScheduledDalmeLorActivity.triggerTrackSave(UnScheduledDalmeLorActivity.this);
            // A final progress value of 200 is published after all writes finish.
            publishProgress(200);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            closeProgressHorizontal();
            // The user can copy the plan to more plots through GalnoRelActivity, or finish with
            // RESULT_OK.
            EvvoVikHelper.showMoreDialog(UnScheduledDalmeLorActivity.this, new EvvoVikHelper.PlotCloneCallback() {
                        @Override
                        public void onConfirm() {
                            // The copy request uses the elnoTor record loaded in onCreate, not any
                            // plot saved above, and this screen stays open underneath.
                            Intent startIntent;
                            startIntent = new Intent(UnScheduledDalmeLorActivity.this, GalnoRelActivity.class);
                            startIntent.putExtra("cropTypeId", elnoTor.getCropTypeId());
                            startIntent.putExtra("elnoTorLocalId", elnoTor.get_id());
                            startIntent.putExtra("farmerLocalId", elnoTor.getFarmer_id());
                            startIntent.putExtra("plot_clonning", "unscheduled_inputPlan");
                            startIntent.putExtra("UNSCHEDULED_INPUTPLAN", true);
                            startActivity(startIntent);
                        }

                        @Override
                        public void onCancel() {
                            // Declining a copy ends the screen with RESULT_OK and an empty intent.
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                    }, getString(R.string.formSuccessfullySubmittedToPlots),
                    getString(R.string.copyThisForm));
        }
    }

    /**
     * Hands one prepared application DTO and its local id to FarmerRepositoryImpl on a background
     * thread. On completion it finishes the screen with that local id as the result.
     */
    public class SubmitApplicationTask extends AsyncTask<Void, Void, List<ElnoTorApplicationsDTO>> {
        public ElnoTorApplicationsDTO elnoTorApplicationsDTO;
        public int localId;

        public SubmitApplicationTask(ElnoTorApplicationsDTO elnoTorApplicationsDTO, int localId) {
            this.elnoTorApplicationsDTO = elnoTorApplicationsDTO;
            this.localId = localId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        protected List<ElnoTorApplicationsDTO> doInBackground(Void[] objects) {
            FarmerRepositoryImpl farmerRepositoryImpl = new FarmerRepositoryImpl(UnScheduledDalmeLorActivity.this);
            farmerRepositoryImpl.saveElnoTorApplication(elnoTorApplicationsDTO, localId);
            return null;
        }

        @Override
        protected void onPostExecute(List<ElnoTorApplicationsDTO> elnoTorApplicationsDTO) {
            super.onPostExecute(elnoTorApplicationsDTO);
            showToast(R.string.datasaved);
            closeProgress();
            Intent intent = new Intent();
            intent.putExtra("elnoTorApplicationLocalId", localId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Loads the chemical types and chemicals available for this crop type into galnoRelMap. A
     * null or empty result leaves the map unchanged.
     */
    public class LoadFilterDataTask extends AsyncTask<Void, Void, List<UnScheduledDalmeLorFilterData>> {

        @Override
        protected List<UnScheduledDalmeLorFilterData> doInBackground(Void... voids) {
            // The named query runs with cropTypeId as its one string argument, for example "7" for
            // crop type 7.
            return new QueryContainer<UnScheduledDalmeLorFilterData>().runQuery(queryRepository.context,
                    "GET_UNSCHEDULED_INPUT_PLAN_FILTER_DATA", new String[]{FormTextUtils.concat(cropTypeId, "")},
                    UnScheduledDalmeLorFilterData.class);
        }

        @Override
        protected void onPostExecute(List<UnScheduledDalmeLorFilterData> dalmeLorFilterList) {
            super.onPostExecute(dalmeLorFilterList);
            // For rows (type 5, chemical 11) and (type 5, chemical 12), the map gets -5, 11 and 12
            // in that order. Each type is placed just before its first chemical because a
            // LinkedHashMap keeps insertion order.
            if (dalmeLorFilterList != null && dalmeLorFilterList.size() > 0) {
                for (UnScheduledDalmeLorFilterData unScheduledDalmeLorFilterData : dalmeLorFilterList) {
                    ApplicationOption applicationOption = new ApplicationOption();
                    // chemical types share the map with chemicals under their negated id
                    if (!galnoRelMap.containsKey(-unScheduledDalmeLorFilterData.agroChemicalTypeId)) {
                        ApplicationOption typeOption = new ApplicationOption();
                        typeOption.id = unScheduledDalmeLorFilterData.agroChemicalTypeId;
                        typeOption.label = unScheduledDalmeLorFilterData.getAgroChemicalTypeNameTrn();
                        typeOption.selected = false;
                        galnoRelMap.put(-unScheduledDalmeLorFilterData.agroChemicalTypeId, typeOption);
                    }
                    applicationOption.id = unScheduledDalmeLorFilterData.agroChemicalId;
                    applicationOption.label = unScheduledDalmeLorFilterData.getNameTrn();
                    applicationOption.selected = false;
                    // A repeated chemical id replaces the earlier option but keeps its original
                    // position in the map.
                    galnoRelMap.put(unScheduledDalmeLorFilterData.agroChemicalId, applicationOption);
                }
            }
        }
    }

    /**
     * Fetches the detail rows for one chosen chemical id and type, then appends them to the
     * selected list.
     */
    public class LoadSelectedDataTask extends AsyncTask<Void, Void, List<UnScheduledDalmeLorSelectedData>> {

        public Integer selectedCropId;
        public int typeId;

        public LoadSelectedDataTask(Integer selectedCropId, int typeId) {
            this.selectedCropId = selectedCropId;
            this.typeId = typeId;
        }

        @Override
        protected List<UnScheduledDalmeLorSelectedData> doInBackground(Void... voids) {
            // The first argument is the id given to the constructor, and the second is typeId as a
            // string; a null id becomes the text "null".
            return new QueryContainer<UnScheduledDalmeLorSelectedData>().runQuery(queryRepository.context,
                    "GET_UNSCHEDULED_INPUT_PLAN_SELECTED_DATA",
                    new String[]{"" + selectedCropId, FormTextUtils.concat(typeId, "")},
                    UnScheduledDalmeLorSelectedData.class);
        }

        @Override
        protected void onPostExecute(List<UnScheduledDalmeLorSelectedData> dalmeLorSelectedDataList) {
            super.onPostExecute(dalmeLorSelectedDataList);
            // A null or empty result adds nothing and leaves the selected list as it was.
            if (dalmeLorSelectedDataList != null && dalmeLorSelectedDataList.size() > 0) {
                addSelectedChemicals(UnScheduledDalmeLorActivity.this, dalmeLorSelectedDataList);
            }
        }
    }
}
