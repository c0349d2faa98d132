/*
 * Shows the inputs and survey answers captured for one scheduled application as read-only HTML
 * tables in two WebViews, then saves them when the user confirms. onCreate copies the intent
 * extras into fields, loads the application method and crop row, and renders both tables. The save
 * click goes one of three ways. It may write chemical, survey, survey data and file rows for this
 * plot and pass a DTO to SubmitApplicationTask, which stores it in the background and finishes
 * with RESULT_OK. If clone forms are enabled and plots are selected, it shows a clone confirm
 * dialog. Otherwise it only shows a toast. SaveAllPlotsTask repeats the same records for every
 * plot in GalnoRelStore and saves them in batches, reading the same fields that onCreate and the
 * save click fill.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationChemicalsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationChemicalsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalTypes;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.fragment.ApplicationInputHeaderFragment;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.AlertImageWidget;
import app.alertimage.TransactionBuilder;
import app.dalmelor.listeners.ScheduledConfirmPlotsCallback;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.repository.FarmerRepositoryImpl;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.util.PrefsHelper;
import app.farmer.form.FormTextUtils;

import app.analytics.AnalyticsLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is used to show the completed input details (scheduled).
 */
public class ScheduledConfirmDetailsActivity extends BaseActivity implements View.OnClickListener {

    public AdvancedTextView saveButton;
    public AdvancedTextView cancelButton;
    public AdvancedTextView methodText;
    public AdvancedTextView chemicalsMixedText;
    public WebView inputWebView;
    public WebView surveyWebView;
    public LinearLayout copyPlotsLayout;
    public AdvancedTextView selectPlotsText;
    /**
     * Method id from the extras; it selects the method shown in methodText and is written to the
     * saved application on both save paths.
     */
    public int methodId;
    /**
     * Crop row loaded by local id in onCreate. The plot picker extras and trackSaveAnalytics read
     * it, so it must be loaded before either runs.
     */
    public FarmerCrops elnoTor;
    /**
     * Inputs passed in by the caller. Each one becomes a table row in onCreate and a chemical row
     * on every save path.
     */
    public ArrayList<AgroChemicalDetailsObj> inputDetailsList;
    /**
     * Turns true as soon as one input row is rendered. While true, back and home show a
     * confirmation dialog instead of leaving at once.
     */
    public boolean hasInputs = Boolean.FALSE;

    public String plotName;
    public ApplicationMethodMaster methodMaster;
    public ApplicationInputHeaderFragment inputHeaderFragment;
    /**
     * These stores stay null until the save button is clicked, which creates all four;
     * SaveAllPlotsTask uses surveyHelper and needs that click to have happened first.
     */
    public TransactionStore<ElnoTorApplicationChemicals> chemicalsHelper;
    public TransactionStore<ElnoTorApplications> applicationsHelper;
    public String farmerName;
    public String cropName;

    public int elnoTorLocalId;
    /**
     * Extra keys used when opening the plot picker. The crop key has the same string as the crop
     * extra that onCreate reads from its own intent.
     */
    public static String farmerLocalIdExtra = "farmerLocalId";
    public static String cropLocalIdExtra = "elnoTorLocalId";
    /**
     * Survey DTOs from the intent. When null, the survey table is not built and no survey rows are
     * written on either save path.
     */
    public List<ElnoTorApplicationSurveyDTO> surveyDtos;
    /**
     * Application row found on the save click. Chemical and survey rows link to its _id, and both
     * result intents return that _id.
     */
    public ElnoTorApplications elnoTorApplications;
    public int applicationLocalId;
    public TransactionStore<ElnoTorApplicationSurvey> surveyHelper;
    public TransactionStore<ElnoTorApplicationSurveyData> surveyDataHelper;
    /**
     * Server id of the schedule. It is used to find the application on the save click, to find
     * each plot's application in SaveAllPlotsTask, and is sent to the plot picker.
     */
    public int scheduleServerId;
    public String appliedDate;
    public boolean chemicalsMixed;
    public List<ElnoTorApplicationSurvey> surveyModels;
    /**
     * Cleared when SubmitApplicationTask finishes.
     */
    public boolean submitting;

    public static final String TAG = ScheduledConfirmDetailsActivity.class.getSimpleName();

    /**
     * Only request code 257 gets handling beyond super. OK starts location tracking and hides the
     * GPS dialog. Cancel hides the dialog, shows a toast asking to switch GPS on and closes the
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 257:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        startLocationTracking();
                        showGpsDialog(false);
                        break;
                    case Activity.RESULT_CANCELED:
                        showGpsDialog(false);
                        showToast(R.string.switch_on_gps_alert);
                        finish();
                        break;
                }
        }
    }

    /**
     * Initializes the activity.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in onSaveInstanceState(Bundle). Otherwise it is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the flag is already in place while the base class
        // creates itself.
        setLocationRequired(Boolean.TRUE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_scheduled_confirmation);

        // Drops any plot selection left in the shared store, so onResume shows the default select
        // plots text until the user picks plots again.
        GalnoRelStore.clearAll();

        setToolbar(R.string.scheduledinputlabel);

        inputHeaderFragment = (ApplicationInputHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_input_header);
        saveButton = (AdvancedTextView) findViewById(R.id.tv_saveInput);
        cancelButton = (AdvancedTextView) findViewById(R.id.tv_canceInput);
        methodText = (AdvancedTextView) findViewById(R.id.tv_methodOfApplication);
        chemicalsMixedText = (AdvancedTextView) findViewById(R.id.tv_chemicalsMixed);
        inputWebView = (WebView) findViewById(R.id.wv_inputDetails);
        surveyWebView = (WebView) findViewById(R.id.wv_inputSurveyDetails);
        inputWebView.getSettings().setAllowFileAccess(Boolean.FALSE);
        surveyWebView.getSettings().setAllowFileAccess(Boolean.FALSE);
        copyPlotsLayout = (LinearLayout) findViewById(R.id.copy_plots_ll);
        selectPlotsText = (AdvancedTextView) findViewById(R.id.selectplotstext);

        // The copy plots row is made visible only when clone forms are enabled; otherwise it keeps
        // the visibility set in the layout.
        if(EvvoVikHelper.isCloneFormsEnabled(getHelper()))
            copyPlotsLayout.setVisibility(View.VISIBLE);
        setToolbar(R.string.scheduledinputlabel);
        // Without extras every field below keeps its default of 0, null or false.
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            applicationLocalId = bundleExtra.getInt("elnoTorApplicationLocalId");
            bundleExtra.getInt("applicationScheduleLocalId");
            scheduleServerId =  bundleExtra.getInt("applicationScheduleServerId");
            methodId = bundleExtra.getInt("applicationMethodId");
            elnoTorLocalId = bundleExtra.getInt("elnoTorLocalId");
            cropName = bundleExtra.getString("cropName");
            farmerName = bundleExtra.getString("farmerName");
            plotName = bundleExtra.getString("plot");
            inputDetailsList = (ArrayList<AgroChemicalDetailsObj>) getIntent().getSerializableExtra("inputDetailsList");
            surveyDtos = (List<ElnoTorApplicationSurveyDTO>) getIntent().getSerializableExtra("applicationSurvey");
            // The survey table is built only when this mapped list is not null, but its rows are
            // read from the DTOs themselves.
            surveyModels = IElnoTorApplicationSurveyDTOToModel.instance.mapToModel(surveyDtos);
            appliedDate = bundleExtra.getString("agriInputDate");
            chemicalsMixed = bundleExtra.getBoolean("canMixChemicals");
        }

        setHeaderWithFarmerDetails(farmerName, cropName, plotName, "", false);
        // Points the header fragment at this application's local id.
        inputHeaderFragment.setHeaderArgs(applicationLocalId, true, 0);

        try {
            // Looks up the method by the id from the extras; its translated name fills methodText
            // just below.
            methodMaster = getHelper().getApplicationMethod(methodId);
        } catch (SQLException e) {
        }

        methodText.setText(methodMaster.getApplicationMethodNameTrn());
        // chemicalsMixed comes from the canMixChemicals extra and shows as the yes or no string.
        chemicalsMixedText.setText(getString(chemicalsMixed ? R.string.yes : R.string.no));

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        selectPlotsText.setOnClickListener(this);

        FarmerRepositoryImpl repository = new FarmerRepositoryImpl(this);
        elnoTor = repository.getElnoTorById(elnoTorLocalId);

        // Opens the page and a three-column table of name, type and quantity. The loop appends one
        // row per input, and the closing tags are added before loading.
        StringBuilder tableBuilder = new StringBuilder();
        tableBuilder.append("<html><head><link rel=stylesheet href='www/css/style.css'></head><body><b></b>"
                        + "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" BGCOLOR=\"#d3d3d3\" ><tr height=\"98%\" ><td align=\"center\" height=\"98%\" style=\"height:\"98%\" > "
                        + "<td nowrap>"
                        + "</td></tr></table></td></tr><tr><td>"
                        + "<table id='summary'><thead><tr><th>")
                .append(getString(R.string.name))
                .append("</th><th>")
                .append(getString(R.string.typelabel))
                .append("</th><th>")
                .append(getString(R.string.quantitylabel))
                .append(" </tr></thead><tbody>");

        // Three lookup values are found by short code within the display table. The type column
        // uses them to swap a chemical type name for its display value.
        LookupValues claLookupFertilizer = getHelper().findLookupValues(
                getString(R.string.lookUpValues_shortCode_dalmeLor_fertilizer), getString(R.string.lookUpValues_tableName_dalmeLor_lbl_display));

        LookupValues claLookupPesticides = getHelper().findLookupValues(
                getString(R.string.lookUpValues_shortCode_dalmeLor_pesticides), getString(R.string.lookUpValues_tableName_dalmeLor_lbl_display));

        LookupValues claLookupOrganic = getHelper().findLookupValues(
                getString(R.string.lookUpValues_shortCode_dalmeLor_organic), getString(R.string.lookUpValues_tableName_dalmeLor_lbl_display));

        // Row counter for striping. Even rows get a plain tr and odd rows get class 'alt', so
        // three inputs give plain, alt, plain.
        int contentRow = 0;
        for (AgroChemicalDetailsObj inputDetails : inputDetailsList) {

            AgroChemicalDetails details = inputDetails.getAgroChemicalDetails();

            // Set inside the loop, so an empty input list leaves it false and back leaves without
            // a dialog.
            hasInputs = Boolean.TRUE;

            if (contentRow % 2 == 0)
                tableBuilder.append("<tr>");
            else
                tableBuilder.append("<tr class='alt'>");

            // Uses the translated name, or the NA label when there is none.
            if (details.getNameTrn() != null) {
                tableBuilder.append("<td>")
                        .append(inputDetails.getAgroChemicalDetails().getNameTrn())
                        .append("</td>");
            } else {
                tableBuilder.append("<td>")
                        .append(getString(R.string.nalabel))
                        .append("</td>");
            }

            // Type column. The chemical type's name is compared, ignoring case, with each lookup's
            // short code in turn: fertilizer, then pesticides, then organic. The first match shows
            // that lookup's values.
            AgroChemicalTypes type = getHelper().getAgroChemicalType(details.getAgroChemicalTypeId());

            if (type != null && type.getAgroChemicalTypeName() != null) {
                String types = type.getAgroChemicalTypeName();
                if (claLookupFertilizer != null && types.equalsIgnoreCase(claLookupFertilizer.getShortCode())) {
                    tableBuilder.append("<td>")
                            .append(claLookupFertilizer.getValues())
                            .append("</td>");
                } else if (claLookupPesticides != null && types.equalsIgnoreCase(claLookupPesticides.getShortCode())) {
                    tableBuilder.append("<td>")
                            .append(claLookupPesticides.getValues())
                            .append("</td>");
                } else if (claLookupOrganic != null && types.equalsIgnoreCase(claLookupOrganic.getShortCode())) {
                    tableBuilder.append("<td>")
                            .append(claLookupOrganic.getValues())
                            .append("</td>");
                } else if (types != null && claLookupFertilizer == null && claLookupPesticides == null) {
                    tableBuilder.append("<td>").append(type).append("</td>");
                } else {
                    tableBuilder.append("<td>")
                            .append(getString(R.string.nalabel))
                            .append("</td>");
                }
            } else {
                // No type row or no type name: NA label.
                tableBuilder.append("<td>")
                        .append(getString(R.string.nalabel))
                        .append("</td>");
            }
            // Quantity column, which also closes the row. The applied quantity is formatted for
            // the current locale. The unit comes from the input's own unit name, or else from the
            // UnitMaster row for its unit id. A null quantity shows as a formatted 0.0.
            if (inputDetails.getAppliedQuantity() != null) {
                if (inputDetails.getQuantityUnitName() != null) {
                    tableBuilder.append("<td>")
                            .append(NumberFormatUtils.formatDouble(inputDetails.getAppliedQuantity(), getLocale()))
                            .append(" ")
                            .append(inputDetails.getQuantityUnitName())
                            .append("</td>")
                            .append("</tr>");
                } else {
                    UnitMaster unitName = getHelper().getUnitMaster(inputDetails.getUnitId());
                    tableBuilder.append("<td>")
                            .append(NumberFormatUtils.formatDouble(inputDetails.getAppliedQuantity(), getLocale()))
                            .append(" ")
                            .append(unitName.getUnitNameTrn())
                            .append("</td>")
                            .append("</tr>");
                }
            } else {
                if (inputDetails.getQuantityUnitName() != null) {
                    tableBuilder.append("<td>")
                            .append(NumberFormatUtils.formatDouble(0.0, getLocale()))
                            .append(" ")
                            .append(inputDetails.getQuantityUnitName())
                            .append("</td>")
                            .append("</tr>");
                } else {
                    UnitMaster unitName = getHelper().getUnitMaster(inputDetails.getUnitId());
                    tableBuilder.append("<td>")
                            .append(NumberFormatUtils.formatDouble(0.0, getLocale()))
                            .append(" ")
                            .append(unitName.getUnitNameTrn())
                            .append("</td>")
                            .append("</tr>");
                }
            }
            contentRow++;
        }

        String inputHTMLText = tableBuilder.toString() + "</tbody></table></body></html>";
        inputWebView.loadDataWithBaseURL("file:///android_asset/", inputHTMLText, "text/html", "UTF-8", "");

        if(surveyModels != null) {
            // Same page shell as the inputs table, with columns for form name, attribute name and
            // attribute value.
            StringBuilder surveyTableBuilder = new StringBuilder();
            surveyTableBuilder.append("<html><head><link rel=stylesheet href='www/css/style.css'></head><body><b></b>"
                            + "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" BGCOLOR=\"#d3d3d3\" ><tr height=\"98%\" ><td align=\"center\" height=\"98%\" style=\"height:\"98%\" > "
                            + "<td nowrap>"
                            + "</td></tr></table></td></tr><tr><td>"
                            + "<table id='summary'><thead><tr><th>")
                    .append(getString(R.string.inputPlan_lbl_formDisplayName))
                    .append("</th><th>")
                    .append(getString(R.string.inputPlan_lbl_attributeName))
                    .append("</th><th>")
                    .append(getString(R.string.inputPlan_lbl_attributeValue))
                    .append("</tr></thead><tbody>");


            // A single counter runs across all surveys, so striping continues between forms. One
            // survey with two answers followed by one with one answer gives rows 0, 1, 2: plain,
            // alt, plain.
            int surveyRow = 0;
            for (ElnoTorApplicationSurveyDTO surveyDTO : surveyDtos) {

                for (ElnoTorApplicationSurveyDataDTO surveyData : surveyDTO.getElnoTorApplicationSurveyDataList()) {

                    if (surveyRow % 2 == 0)
                        surveyTableBuilder.append("<tr>");
                    else
                        surveyTableBuilder.append("<tr class='alt'>");

                    // The form master is fetched once per answer row, so every answer of a survey
                    // repeats the same form name in the first column.
                    SurveyFormMaster formMaster = getHelper().getSurveyFormMaster(surveyDTO.getSurveyFormId());

                    surveyTableBuilder.append("<td>")
                            .append(formMaster.getFormDisplayNameTrn())
                            .append("</td>");

                    // The attribute's display name comes from its master row, and the stored value
                    // is written as it is.
                    SurveyFormAttributeMaster attributeMaster = getHelper().getSurveyFormAttributeMaster(surveyData.getSurveyFormAttributeId());
                    surveyTableBuilder.append("<td>")
                            .append(attributeMaster.getAttributeDisplayNameTrn())
                            .append("</td>")
                            .append("<td>")
                            .append(surveyData.getAttributeValue())
                            .append("</td></tr>");

                    surveyRow++;
                }
            }

            String surveyHTMLText = surveyTableBuilder.toString() + "</tbody></table></body></html>";
            surveyWebView.loadDataWithBaseURL("file:///android_asset/", surveyHTMLText, "text/html", "UTF-8", "");
        }
    }

    /**
     * Implement this method to handle any buttons or menu items that were added to this activity's options menu.
     * This method is called any time an item in the options menu is selected.
     *
     * @param item The menu item that was selected.
     * @return Boolean value " false " to allow normal menu processing to proceed, " true " to consume it here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home behaves like back. With inputs listed it asks for confirmation, otherwise it calls
        // onBackPressed, which then leaves because hasInputs is false. Either way the item is
        // consumed.
        switch (item.getItemId()) {

            case android.R.id.home:

                if (hasInputs)
                    showDialog(getString(R.string.msg_locateMe_onBackPressed), getString(R.string.yes), getString(R.string.no));
                else
                    onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Called when the user presses the back or home button.
     * This method displays the confirmation dialog when inputs are listed.
     */
    @Override
    public void onBackPressed() {

        // The dialog shows the locateMe back message with yes and no buttons; the base activity's
        // handling of the answer decides what happens next.
        if (hasInputs)
            showDialog(getString(R.string.msg_locateMe_onBackPressed), getString(R.string.yes), getString(R.string.no));
        else
            super.onBackPressed();
    }

    /**
     * This callback is invoked when a widget is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        // The save, cancel and select plots views all route here.
        switch (v.getId()) {

            // Save button is clicked.
            case R.id.tv_saveInput:

                // Nothing is saved unless this GPS check returns true.
                if(checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_application_plan)) {
                    // Both overview counters are written as -1 before the three-way choice below,
                    // whichever branch then runs.
                    PrefsHelper.saveOverviewLiveTaskCount(this, -1);
                    PrefsHelper.saveOverviewLiveTaskCountAffectedArea(this, -1);

                    try {
                        // Fresh stores on every save click. SaveAllPlotsTask uses surveyHelper, so
                        // this must run before that task starts.
                        chemicalsHelper = new ContentTransactionStore<>(this);
                        surveyHelper = new ContentTransactionStore<>(this);
                        surveyDataHelper = new ContentTransactionStore<>(this);
                        applicationsHelper = new ContentTransactionStore<>(this);
                        // Finds the application by crop local id, schedule server id and
                        // application local id; the rest of the save hangs off this row.
                        elnoTorApplications = getHelper().findElnoTorApplications(elnoTorLocalId, scheduleServerId, applicationLocalId);
                    } catch (Exception e) { }

                    // Clone forms enabled with plots selected leads to the clone confirm dialog
                    // and its callback. Multiple selected groups without that only show a toast.
                    // Anything else is saved for this plot alone.
                    if (EvvoVikHelper.isCloneFormsEnabled(getHelper()) && EvvoVikHelper.hasSelectedPlots()) {
                        EvvoVikHelper.showCloneConfirmDialog(this, new ScheduledConfirmPlotsCallback(this),
                                getResources().getString(R.string.clone_plotclonningDialog_submission_lbl));
                    } else if (EvvoVikHelper.hasMultipleSelectedGroups()) {
                        showToast(R.string.clone_noplots_lbl);
                    } else {
                        // One chemical row per input. Applied inputs keep their quantity, their
                        // concentration (0.0 when null) and their feedback, with reason 0.
                        // Non-applied inputs store 0.0, 0.0 and empty feedback, with the reason
                        // lookup id or 0. For example, a skipped input with no reason is stored as
                        // applied false, quantity 0.0, reason 0.
                        ArrayList<ElnoTorApplicationChemicalsDTO> chemicalsDtos = new ArrayList<>();
                        for (AgroChemicalDetailsObj inputDetails : inputDetailsList) {

                            ElnoTorApplicationChemicals agroChemical = new ElnoTorApplicationChemicals();
                            agroChemical.setAgroChemicalId(inputDetails.getAgroChemicalDetails().getAgroChemicalId());
                            agroChemical.setElnoTorApplications_id(elnoTorApplications.get_id());
                            agroChemical.setElnoTorApplicationId(elnoTorApplications.getElnoTorApplicationId());
                            agroChemical.setAlternative(inputDetails.isAlternative());
                            // Each chemical row gets a newly generated client id.
                            agroChemical.setClientId(AppUtils.generateUuid());

                            if (inputDetails.getApplied()) {
                                agroChemical.setApplied(Boolean.TRUE);
                                agroChemical.setAppliedQuantityDouble(inputDetails.getAppliedQuantity());
                                if (inputDetails.getConcentrationQuantity() != null) {
                                    agroChemical.setConcentrationDouble(inputDetails.getConcentrationQuantity());
                                } else {
                                    agroChemical.setConcentrationDouble(0.0);
                                }
                                agroChemical.setApplicationFeedback(inputDetails.getFeedback());
                                agroChemical.setNotAppliedReason(0);
                            } else {
                                agroChemical.setApplied(Boolean.FALSE);
                                agroChemical.setAppliedQuantityDouble(0.0);
                                agroChemical.setConcentrationDouble(0.0);
                                agroChemical.setApplicationFeedback("");
                                if (inputDetails.getLookupValuesreasonForNA() != null) {
                                    agroChemical.setNotAppliedReason(inputDetails.getLookupValuesreasonForNA().getLookupValueId());
                                } else {
                                    agroChemical.setNotAppliedReason(0);
                                }
                            }
                            agroChemical.setActive(Boolean.TRUE);
                            if (inputDetails.isAlternative())
                                agroChemical.setAlternative(Boolean.TRUE);
                            // Marked as not yet synced.
                            agroChemical.setSynced(Boolean.FALSE);

                            // insert2 returns the stored row. Only rows with a positive _id become
                            // DTOs, so a failed insert is left out of the submitted DTO.
                            agroChemical = chemicalsHelper.insert2(agroChemical);
                            if (agroChemical != null && agroChemical.get_id() > 0) {
                                chemicalsDtos.add(IElnoTorApplicationChemicalsDTOToModel.instance.mapToDTO(agroChemical));
                            }
                        }

                        // Local list that shadows the field of the same name. It stays null when
                        // there are no surveys, and that null is what the DTO receives.
                        ArrayList<ElnoTorApplicationSurveyDTO> surveyDtos = null;
                        if (this.surveyDtos != null) {
                            surveyDtos = new ArrayList<>();
                            for (ElnoTorApplicationSurveyDTO surveys : this.surveyDtos) {

                                ElnoTorApplicationSurvey surveyModel = new ElnoTorApplicationSurvey();
                                surveyModel.setElnoTorApplication_id(elnoTorApplications.get_id());
                                surveyModel.setElnoTorApplicationId(elnoTorApplications.getElnoTorApplicationId());
                                surveyModel.setCapturedDate(surveys.getCapturedDate());
                                // The survey keeps the client id from its DTO. SaveAllPlotsTask
                                // instead gives each plot's copy a new one.
                                surveyModel.setClientId(surveys.getClientId());
                                surveyModel.setLatitude(surveys.getLatitude());
                                surveyModel.setLongitude(surveys.getLongitude());
                                FormTextUtils.copySurveyFields(Boolean.TRUE, surveyModel, surveys);
                                surveyModel =  surveyHelper.insert2(surveyModel);
                                // Everything below needs the inserted survey's _id, so a survey
                                // whose insert fails is skipped along with its data and files.
                                if(surveyModel != null && surveyModel.get_id() > 0) {

                                    ElnoTorApplicationSurveyDTO applicationSurveyDTO = IElnoTorApplicationSurveyDTOToModel.instance.mapToDTO(surveyModel);
                                    int elnoTorApplicationSurveyId = applicationSurveyDTO.get_id();

                                    ArrayList<ElnoTorApplicationSurveyDataDTO> surveyDataDTOS = null;
                                    List<ElnoTorApplicationSurveyDataDTO> surveyDataList = surveys.getElnoTorApplicationSurveyDataList();
                                    // Answer DTOs are mapped to models, then copied into new rows
                                    // linked to the new survey _id. Only rows that insert with a
                                    // positive _id are returned in the DTO.
                                    if (surveyDataList != null && !surveyDataList.isEmpty()) {
                                        List<ElnoTorApplicationSurveyData> surveyDatas = IElnoTorApplicationSurveyDataDTOToModel.instance.mapToModel(surveyDataList);
                                        surveyDataDTOS = new ArrayList<>();
                                        for (ElnoTorApplicationSurveyData dataList : surveyDatas) {

                                            ElnoTorApplicationSurveyData surveyData = new ElnoTorApplicationSurveyData();
                                            surveyData.setElnoTorApplicationSurvey_id(elnoTorApplicationSurveyId);
                                            surveyData.setAttributeValue(dataList.getAttributeValue());
                                            surveyData.setClientId(dataList.getClientId());
                                            surveyData.setActive(dataList.isActive());
                                            surveyData.setSurveyFormAttributeId(dataList.getSurveyFormAttributeId());

                                            surveyData = surveyDataHelper.insert2(surveyData);
                                            if(surveyData != null && surveyData.get_id() > 0) {
                                                surveyDataDTOS.add(IElnoTorApplicationSurveyDataDTOToModel.instance.mapToDTO(surveyData));
                                            }
                                        }
                                    }
                                    // The answer list is set on the DTO only when at least one row
                                    // was stored.
                                    if(surveyDataDTOS != null && !surveyDataDTOS.isEmpty()) {
                                        applicationSurveyDTO.setElnoTorApplicationSurveyDataList(surveyDataDTOS);
                                    }
                                    int entityId = surveyModel.get_id();

                                    ArrayList<FileMasterDTO> fileMasterDTOS = null;
                                    // Each file name is saved as a FileMaster against the survey's
                                    // _id under the survey table type. The file list is set even
                                    // when it is null.
                                    List<FileMasterDTO> fileDTOs = surveys.getFileDTO();
                                    if (fileDTOs != null) {
                                        fileMasterDTOS = new ArrayList<>();
                                        for (FileMasterDTO newFileMaster : fileDTOs) {
                                            FileMaster fileMaster = getHelper().saveFileMaster(newFileMaster.getFileName(), entityId,
                                                    getString(R.string.tabletype_elnoTorApplicationSurvey));
                                            fileMasterDTOS.add(IFileMasterDTOToModel.instance.mapToDTO(fileMaster));
                                        }
                                    }
                                    applicationSurveyDTO.setFileDTO(fileMasterDTOS);

                                    surveyDtos.add(applicationSurveyDTO);
                                }
                            }
                        }

                        // Marks the application as applied, active and unsynced, and records the
                        // user, the current date, the applied date, the method and the mixed flag.
                        // SaveAllPlotsTask.setDate applies the same values.
                        elnoTorApplications.setApplied(Boolean.TRUE);
                        elnoTorApplications.setSynced(Boolean.FALSE);
                        elnoTorApplications.setActive(Boolean.TRUE);
                        elnoTorApplications.setLastModifiedBy(getCurrentUser().getUserId());
                        elnoTorApplications.setLastModifiedDate(DateUtils.formatCurrentDate(this));
                        elnoTorApplications.setAppliedDate(appliedDate);
                        elnoTorApplications.setMethodOfApplicationId(methodId);
                        elnoTorApplications.setChemicalsMixed(chemicalsMixed);
                        applicationsHelper.save(elnoTorApplications);

                        // The crop is reloaded to get the farmer's row id. Passing false here
                        // makes skipSave false, unlike the batch path, which collects its
                        // transactions and saves them with saveAll.
                        FarmerCrops elnoTor = getHelper().getElnoTorByLocalId(elnoTorLocalId);
                        Farmers farmerObject = getHelper().getFarmerByRowId(elnoTor.getFarmer_id());
                        buildUserTransaction(farmerObject, elnoTor, Boolean.FALSE, elnoTorApplications.get_id());

                        trackSaveAnalytics();

                        // The DTO is mapped from the updated application, and the chemical and
                        // survey lists built above are attached before it is handed to the task.
                        ElnoTorApplicationsDTO elnoTorApplicationsDTO = AnalyticsLogger.elnoTorApplicationsMapper(getHelper()).mapToDTO(elnoTorApplications);
                        elnoTorApplicationsDTO.setElnoTorApplicationChemicalList(chemicalsDtos);
                        elnoTorApplicationsDTO.setElnoTorApplicationSurveyList(surveyDtos);

                        new SubmitApplicationTask(elnoTorApplicationsDTO, elnoTorApplications.get_id()).execute(new Void[0]);
                    }
                }
                break;

            // Cancel button is clicked.
            case R.id.tv_canceInput:
                // Calls the superclass directly, so cancel skips this class's confirmation dialog
                // even when inputs are listed.
                super.onBackPressed();
                break;
            case R.id.selectplotstext:

                // The plot picker fills GalnoRelStore. onResume reads its count when control
                // comes back here.
                Intent intent = new Intent(this, GalnoRelActivity.class);
                // Gives the picker the crop type, the schedule, the clone source tags, and the
                // crop and farmer local ids under the shared extra keys.
                intent.putExtra("cropTypeId", elnoTor.getCropTypeId());
                intent.putExtra("applicationscheduleId", scheduleServerId);
                intent.putExtra("plot_clonning", "scheduled_inputPlan");
                intent.putExtra("SCHEDULED_INPUTPLAN", true);
                intent.putExtra(cropLocalIdExtra, elnoTor.get_id());
                intent.putExtra(farmerLocalIdExtra, elnoTor.getFarmer_id());
                startActivity(intent);
                break;
        }
    }

    /**
     * Logs one save event with the crop's server id. Both save paths call it once per save; the
     * batch path calls it from its background thread after the loop.
     */
    public final void trackSaveAnalytics() {
        Bundle bundle = new Bundle();
        bundle.putString("category", getString(R.string.module_scheduledApplicationInput));
        bundle.putString("label", getString(R.string.feature_save));
        bundle.putString("action", getString(R.string.action_click));
        bundle.putString("customType", "elnoTorId");
        // elnoTor is the row loaded in onCreate, and its server id is what gets logged.
        bundle.putString("customValue", String.valueOf(elnoTor.getElnoTorId()));
        AnalyticsLogger.logEvent(getApp(), bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        Resources resources = getResources();
        // This runs on first show too, after clearAll, so the label starts with the default text.
        // After picking plots it shows the formatted count.
        if (GalnoRelStore.getPlotCount() > 0) {
            selectPlotsText.setText(String.format(resources.getString(R.string.clone_plotSelection_lbl), GalnoRelStore.getPlotCount()));
        } else {
            selectPlotsText.setText(getString(R.string.clone_seedInputFragment_selectPlots_lbl));
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs the GPS check again once creation is complete, so the check happens when the screen
        // opens and not only on save.
        checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_application_plan);
    }

    /**
     * Applies the same inputs and surveys to each plot chosen in GalnoRelStore. Surveys are
     * inserted as it goes, while every other record is collected and saved in five batches at the
     * end. The listener passed in is not stored.
     */
    public class SaveAllPlotsTask extends AsyncTask {
        public SaveAllPlotsTask(ScheduledConfirmPlotsCallback mListener) {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The horizontal progress bar is sized to the selected plot count, and doInBackground
            // steps it once per plot.
            showProgressHorizontal(getString(R.string.savingpleasewait), GalnoRelStore.getPlotCount());
        }

        @Override
        public Object doInBackground(Object[] voids) {
            // These lists collect rows across all plots. Apart from survey rows, nothing is
            // written until the loop ends.
            ArrayList<FileMaster> newFileList = new ArrayList<>();
            ArrayList<ElnoTorApplicationChemicals> newChemicalsList = new ArrayList<>();
            ArrayList<ElnoTorApplicationSurveyData> newSurveyDataList = new ArrayList<>();
            ArrayList<UserTransactions> userTransactionsList = new ArrayList<>();
            ArrayList<ElnoTorApplications> farmerCropsApplicationsList = new ArrayList<>();
            int processed = 0;
            List<GalnoRelObj> plotObjList;
            // processed counts plots across all groups, so two groups of 3 and 2 plots publish 1
            // through 5.
            for (Map.Entry<PlotKey, List<GalnoRelObj>> listEntry : GalnoRelStore.sortedPlotsByKey.entrySet()) {
                plotObjList = listEntry.getValue();
                for (GalnoRelObj plotObj : plotObjList) {
                    processed++;
                    Integer farmerId = plotObj.farmerId;
                    Integer farmerLocalId = plotObj.farmerLocalId;
                    Integer elnoTorLocalId = plotObj.elnoTorLocalId;
                    Integer elnoTorServerId = plotObj.elnoTorId;

                    // Looks up the active application of this plot for the same schedule.
                    DatabaseHelper helper = getHelper();
                    int cropLocalId = elnoTorLocalId;
                    int scheduleId = scheduleServerId;
                    LocalDataRepository queryRepository = new ContentTransactionStore<>(helper.context);
                    SelectQuery queryBuilder = FormTextUtils.newQueryBuilder(ElnoTorApplications.class, 1);
                    QueryBuilder where = new QueryBuilder(queryBuilder);
                    try {
                        where.eq("ElnoTor_id", Integer.valueOf(cropLocalId));
                        where.eq("ApplicationScheduleId", Integer.valueOf(scheduleId));
                        QueryBuilder[] others = new QueryBuilder[1];
                        where.eq("Active", Integer.valueOf(1));
                        others[0] = where;
                        where.and(where, where, others);
                    } catch (IllegalAccessException e) {
                    }
                    ElnoTorApplications elnoTorApplications = (ElnoTorApplications) queryRepository.findFirst(ElnoTorApplications.class, where);
                    // Chemical rows are built exactly as on the single save, but are only
                    // collected for saveAll instead of inserted one by one.
                    for (AgroChemicalDetailsObj inputDetails : inputDetailsList) {

                        ElnoTorApplicationChemicals agroChemical = new ElnoTorApplicationChemicals();
                        agroChemical.setAgroChemicalId(inputDetails.getAgroChemicalDetails().getAgroChemicalId());
                        agroChemical.setElnoTorApplications_id(elnoTorApplications.get_id());
                        agroChemical.setElnoTorApplicationId(elnoTorApplications.getElnoTorApplicationId());
                        agroChemical.setAlternative(inputDetails.isAlternative());
                        agroChemical.setClientId(AppUtils.generateUuid());

                        if (inputDetails.getApplied()) {
                            agroChemical.setApplied(Boolean.TRUE);
                            agroChemical.setAppliedQuantityDouble(inputDetails.getAppliedQuantity());
                            if (inputDetails.getConcentrationQuantity() != null) {
                                agroChemical.setConcentrationDouble(inputDetails.getConcentrationQuantity());
                            } else {
                                agroChemical.setConcentrationDouble(0.0);
                            }
                            agroChemical.setApplicationFeedback(inputDetails.getFeedback());
                            agroChemical.setNotAppliedReason(0);
                        } else {
                            agroChemical.setApplied(Boolean.FALSE);
                            agroChemical.setAppliedQuantityDouble(0.0);
                            agroChemical.setConcentrationDouble(0.0);
                            agroChemical.setApplicationFeedback("");
                            if (inputDetails.getLookupValuesreasonForNA() != null) {
                                agroChemical.setNotAppliedReason(inputDetails.getLookupValuesreasonForNA().getLookupValueId());
                            } else {
                                agroChemical.setNotAppliedReason(0);
                            }
                        }
                        agroChemical.setActive(Boolean.TRUE);
                        if (inputDetails.isAlternative())
                            agroChemical.setAlternative(Boolean.TRUE);
                        agroChemical.setSynced(Boolean.FALSE);

                        newChemicalsList.add(agroChemical);
                    }

                    // Surveys are inserted at once because the answer rows and files need the new
                    // survey _id. New client ids keep each plot's copies distinct, and every
                    // copied answer is set active.
                    if(surveyDtos != null) {
                        for (ElnoTorApplicationSurveyDTO surveys : surveyDtos) {

                            ElnoTorApplicationSurvey surveyModel = new ElnoTorApplicationSurvey();
                            surveyModel.setElnoTorApplication_id(elnoTorApplications.get_id());
                            surveyModel.setElnoTorApplicationId(elnoTorApplications.getElnoTorApplicationId());
                            surveyModel.setCapturedDate(surveys.getCapturedDate());
                            surveyModel.setClientId(AppUtils.generateUuid());
                            surveyModel.setLatitude(surveys.getLatitude());
                            surveyModel.setLongitude(surveys.getLongitude());
                            FormTextUtils.copySurveyFields(Boolean.TRUE, surveyModel, surveys);
                            surveyModel =  surveyHelper.insert2(surveyModel);
                            if(surveyModel != null && surveyModel.get_id() > 0) {

                                int elnoTorApplicationSurveyId = surveyModel.get_id();
                                List<ElnoTorApplicationSurveyDataDTO> surveyDataList = surveys.getElnoTorApplicationSurveyDataList();
                                if (surveyDataList != null && !surveyDataList.isEmpty()) {
                                    List<ElnoTorApplicationSurveyData> surveyDatas = IElnoTorApplicationSurveyDataDTOToModel.instance.mapToModel(surveyDataList);
                                    for (ElnoTorApplicationSurveyData dataList : surveyDatas) {

                                        ElnoTorApplicationSurveyData surveyData = new ElnoTorApplicationSurveyData();
                                        surveyData.setElnoTorApplicationSurvey_id(elnoTorApplicationSurveyId);
                                        surveyData.setAttributeValue(dataList.getAttributeValue());
                                        surveyData.setClientId(AppUtils.generateUuid());
                                        surveyData.setActive(Boolean.TRUE);
                                        surveyData.setSurveyFormAttributeId(dataList.getSurveyFormAttributeId());

                                        newSurveyDataList.add(surveyData);
                                    }
                                }
                                int entityId = surveyModel.get_id();

                                // The survey's file names go to copyRenamedImages under the photo
                                // path. Its result is turned into FileMaster rows, which
                                // buildFileMasterList appends to newFileList against this survey's
                                // _id.
                                List<FileMasterDTO> fileDTOs = surveys.getFileDTO();
                                if (fileDTOs != null) {
                                    ArrayList<String> imageList = new ArrayList<>();
                                    for (FileMasterDTO fileMaster : fileDTOs) {
                                        imageList.add(fileMaster.getFileName());
                                    }
                                    FileMaster.buildFileMasterList(AlertImageWidget.copyRenamedImages(ScheduledConfirmDetailsActivity.this, imageList, getString(R.string.photopath)),
                                            getString(R.string.tabletype_elnoTorApplicationSurvey), getString(R.string.image_file), entityId, newFileList);
                                }
                            }
                        }
                    }

                    // Minimal farmer and crop objects holding only the plot's ids. skipSave true
                    // returns the transaction so it can be added to the batch.
                    Farmers farmer = new Farmers();
                    farmer.set_id(farmerLocalId);
                    farmer.setFarmerId(farmerId);
                    FarmerCrops elnoTor = new FarmerCrops();
                    elnoTor.set_id(elnoTorLocalId);
                    elnoTor.setElnoTorId(elnoTorServerId);
                    userTransactionsList.add(buildUserTransaction(farmer, elnoTor, Boolean.TRUE, elnoTorApplications.get_id()));
                    // The found application is updated in memory only; saveAll writes it after the
                    // loop.
                    setDate(elnoTorApplications);
                    farmerCropsApplicationsList.add(elnoTorApplications);
                    publishProgress(processed);
                }
            }
            ScheduledConfirmDetailsActivity.this.trackSaveAnalytics();
            // Saves in order: chemicals, survey answers, transactions, files, then applications. A
            // final progress of 200 is published afterwards.
            LocalDataRepository repository = new ContentTransactionStore<>(ScheduledConfirmDetailsActivity.this);
            repository.saveAll(ElnoTorApplicationChemicals.class, newChemicalsList);
            repository.saveAll(ElnoTorApplicationSurveyData.class, newSurveyDataList);
            repository.saveAll(UserTransactions.class, userTransactionsList);
            repository.saveAll(FileMaster.class, newFileList);
            repository.saveAll(ElnoTorApplications.class, farmerCropsApplicationsList);
            publishProgress(200);
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            closeProgressHorizontal();
            // Confirm opens the plot picker again for more copies. Cancel returns RESULT_OK with
            // the _id of the application found on the save click, then closes.
            EvvoVikHelper.showMoreDialog(ScheduledConfirmDetailsActivity.this, new EvvoVikHelper.PlotCloneCallback() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(ScheduledConfirmDetailsActivity.this, GalnoRelActivity.class);
                    intent.putExtra("cropTypeId", elnoTor.getCropTypeId());
                    intent.putExtra("applicationscheduleId", scheduleServerId);
                    intent.putExtra("plot_clonning", "scheduled_inputPlan");
                    intent.putExtra("SCHEDULED_INPUTPLAN", true);
                    intent.putExtra(cropLocalIdExtra, elnoTor.get_id());
                    intent.putExtra(farmerLocalIdExtra, elnoTor.getFarmer_id());
                    startActivity(intent);
                }

                @Override
                public void onCancel() {
                    Intent intent = new Intent();
                    intent.putExtra("elnoTorApplicationLocalId", elnoTorApplications.get_id());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }, getString(R.string.formSuccessfullySubmittedToPlots), getString(R.string.copyThisForm));
        }

        /**
         * Sets the same applied, unsynced, active, modifier, date, method and mixed values as the
         * single save, and returns the same object.
         */
        private ElnoTorApplications setDate(ElnoTorApplications elnoTorApplications) {
            elnoTorApplications.setApplied(Boolean.TRUE);
            elnoTorApplications.setSynced(Boolean.FALSE);
            elnoTorApplications.setActive(Boolean.TRUE);
            elnoTorApplications.setLastModifiedBy(getCurrentUser().getUserId());
            elnoTorApplications.setLastModifiedDate(DateUtils.formatCurrentDate(ScheduledConfirmDetailsActivity.this));
            elnoTorApplications.setAppliedDate(appliedDate);
            elnoTorApplications.setMethodOfApplicationId(methodId);
            elnoTorApplications.setChemicalsMixed(chemicalsMixed);
            return elnoTorApplications;
        }
    }

    /**
     * Runs the repository save for a prepared application DTO off the main thread, then reports
     * success and closes the screen.
     */
    public class SubmitApplicationTask extends AsyncTask {

        public ElnoTorApplicationsDTO applicationsDto;
        public int elnoTorApplicationId;

        public SubmitApplicationTask(ElnoTorApplicationsDTO elnoTorApplicationsDTO, int elnoTorApplicationId) {
            this.applicationsDto = elnoTorApplicationsDTO;
            this.elnoTorApplicationId = elnoTorApplicationId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows a blocking progress message that stays up until onPostExecute closes it.
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            submitting = false;
            // Shows the saved toast, closes the progress and returns RESULT_OK to the caller.
            showToast(R.string.datasaved);
            closeProgress();
            Intent intent = new Intent();
            // The extra reads the activity's field, not elnoTorApplicationId. Both hold the
            // same _id, because the task is built from that field.
            intent.putExtra("elnoTorApplicationLocalId", elnoTorApplications.get_id());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public Object doInBackground(Object[] voids) {
            FarmerRepositoryImpl repository = new FarmerRepositoryImpl(ScheduledConfirmDetailsActivity.this);
            // The DTO carries the chemical and survey lists already stored locally during the
            // click; the local id tells the repository which application they belong to.
            repository.saveElnoTorApplication(applicationsDto, elnoTorApplicationId);
            return null;
        }
    }

    /**
     * Fills a TransactionBuilder with the crop, farmer, scheduled input name, entity type,
     * application id and current location. multiplePlotSubmission becomes skipSave, and the built
     * transaction is returned in every case.
     */
    public final UserTransactions buildUserTransaction(Farmers farmer, FarmerCrops farmercrops, boolean multiplePlotSubmission, int applicationId) {
        UserTransactions userTransactions;
        TransactionBuilder builder = new TransactionBuilder(this);
        builder.elnoTor = farmercrops;
        builder.farmer = farmer;
        builder.skipSave = multiplePlotSubmission;
        builder.transactionName = getString(R.string.scheduled_input_tran);
        builder.entityType = "ElnoTorApplications";
        builder.referenceId = applicationId;
        builder.location = getCurrentLocation();
        userTransactions = builder.buildTransaction();
        return userTransactions;
    }
}
