/*
 * Lets a user close an alert on a farmer's crop. onCreate reads the alert and a management type
 * from the intent extras, shows the issue, reported date, affected area and advice, and loads any
 * survey form mapped to the issue. Submitting validates the input, then saves a new closed copy of
 * the alert, marks the original inactive and records an issue action, image files, survey rows, a
 * transaction and an analytics event. The survey form returns under request code 2001 and the
 * image picker under 1100. farmerCrops, activityMaster, attributeDataType, attributeDataTypeIds
 * and alertSurveys are filled during onCreate and read later by the click handler, validation and
 * result handling.
 */
package com.lanterel.smartfarm.modules.elnotor.alerts.activity;

import app.analytics.AnalyticsLogger;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.AlertSurvey;
import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.IssueAction;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.alertimage.AlertImageWidget;
import app.alertimage.TransactionBuilder;
import alerts.ui.CloseAlertAreaCheckListener;
import alerts.ui.CloseAlertAreaWatcher;
import alerts.ui.CloseAlertRadioListener;
import alerts.ui.AlertsAdapter;
import app.repository.FarmerRepositoryImpl;
import app.data.query.UnitConversionHelper;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;
import app.database.ContentTransactionStore;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CloseAlertActivity extends BaseActivity implements View.OnClickListener {
    public static final String className = CloseAlertActivity.class.getSimpleName();
    public AdvancedTextView tvIssueName, tvIssueDescription, tvSubmitButton, tvCancelButton, tvPreviousAdvice,
            affectedAreaPercent, surveyFormName;
    public ProgressBar affectedAreaProgress;
    public AdvancedEditText etCloseDate;
    public RadioGroup adviceRadioGroup;
    public NumericEditText affectedAreaInput;
    public AdvancedEditText etComments;
    public Alerts alert;
    /**
     * Replaced by the image helper's list in buildClosedAlert, so saveFiles and the alert's photos
     * field use the same paths.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    public AlertImageWidget imageHelper;
    /**
     * Not changed within this class; createIssueAction copies it into the action's done flag.
     */
    public boolean actionDone = true;
    /**
     * Not assigned in this class; validateInput adds it to the percentage label, and the sum must
     * not exceed 100.
     */
    public double otherAffectedPercent;
    public String managementType;
    public TextInputLayout affectedAreaLayout;
    public LinearLayout affectedAreaContainer;
    public CheckBox areaAffectedCheckBox;
    /**
     * Attribute ids of the mapped survey activity, filled in loadActivityForIssue; validateInput
     * requires values only for survey rows whose id is in this list.
     */
    public ArrayList<Integer> attributeDataTypeIds = new ArrayList<>();
    /**
     * Survey answers, loaded from the database for this alert or replaced by the survey form's
     * result.
     */
    public List<AlertSurvey> alertSurveys;
    public FarmerCrops farmerCrops;
    public Crops crops;
    /**
     * The activity attribute fetched with data type 2; a survey row with this attribute id
     * supplies the affected area and locks its input.
     */
    public ActivityAttributeDataType attributeDataType;
    public ActivityMaster activityMaster;

    public CloseAlertActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_alert);
        setToolbar(R.string.title_close_alert);
        Bundle extras = getIntent().getExtras();
        alert = (Alerts) extras.getSerializable("ALERTS");
        managementType = extras.getString("ManagementType", "");
        // Without an alert or a management type, the screen closes before any view is looked up,
        // so the remaining steps never see a null alert.
        if (alert == null || managementType.equals("")) {
            finish();
            return;
        }
        tvIssueName = findViewById(R.id.tvIssueName);
        tvIssueDescription = findViewById(R.id.tvIssueDescription);
        affectedAreaProgress = findViewById(R.id.pbAffectedArea);
        etCloseDate = findViewById(R.id.etCloseDate);
        adviceRadioGroup = findViewById(R.id.rgAdviceFollowed);
        affectedAreaInput = findViewById(R.id.netAffectedArea);
        etComments = findViewById(R.id.etComments);
        tvSubmitButton = findViewById(R.id.tvSubmitButton);
        tvCancelButton = findViewById(R.id.tvCancelButton);
        tvPreviousAdvice = findViewById(R.id.tvPreviousAdvice);
        affectedAreaPercent = findViewById(R.id.atvAffedAreaInPercentage);
        surveyFormName = findViewById(R.id.alertSurveyFormName);
        areaAffectedCheckBox = findViewById(R.id.cbIsAreaAffected);
        affectedAreaContainer = findViewById(R.id.llContainerAffectedArea);
        affectedAreaLayout = findViewById(R.id.tilAffectedArea);
        // Collects picked image paths; results under request code 1100 are handed to it, and
        // buildClosedAlert reads its imagePaths.
        imageHelper = new AlertImageWidget(this, 0, null, getString(R.string.module_addAlert),
                "AlertImage");
        // Loaded before the listeners and the try block, because the description, the area
        // calculation and loadActivityForIssue all read the crop.
        farmerCrops = getHelper().getElnoTor(alert.getElnoTor_id());

        tvSubmitButton.setOnClickListener(this);
        tvCancelButton.setOnClickListener(this);
        etCloseDate.setOnClickListener(this);
        surveyFormName.setOnClickListener(this);

        // Each listener receives this activity, so it can reach the public views and fields.
        adviceRadioGroup.setOnCheckedChangeListener(new CloseAlertRadioListener(this));
        affectedAreaInput.addTextChangedListener(new CloseAlertAreaWatcher(this));

        areaAffectedCheckBox.setOnCheckedChangeListener(new CloseAlertAreaCheckListener(this));

        String affectedAreaPercentText = NumberFormatUtils.formatDouble(alert.getAreaAffected(), getLocale());

        // The area listener is registered above, so checking the box here fires it; setting false
        // on a box that is already unchecked does not.
        if (alert.getAreaAffected() > 0) {
            areaAffectedCheckBox.setChecked(true);
        }
        else {
            areaAffectedCheckBox.setChecked(false);
        }

        try {
            AlertType alertType = getHelper().getAlertType(alert.getAlertTypeId());
            tvIssueName.setText(alertType.getIssueNameTrn());
            String desc = DateUtils.formatDateTimeForDisplay(this, alert.getReportedDate()) + " |  Affected Area: "
                    + AlertsAdapter.formatAffectedArea(this, alert, farmerCrops, managementType) + " ("
                    + affectedAreaPercentText + "%)";
            tvIssueDescription.setText(desc);
            // The cast truncates, so an affected area of 37.8 shows as 37 on the bar.
            affectedAreaProgress.setProgress((int) alert.getAreaAffected());
            affectedAreaProgress.getProgressDrawable().setColorFilter(getResources().getColor(R.color.orange1),
                    PorterDuff.Mode.SRC_IN);

            affectedAreaPercent.setText(affectedAreaPercentText);

            double areaValue;
            // With no stored infected area, it is derived from the crop's area and the percentage:
            // a crop of 2.5 at 40% gives 2.5 × 40 / 100 = 1.0.
            if (alert.getInfectedArea() == 0D) {
                areaValue = farmerCrops.getDoubleArea() * alert.getAreaAffected() / 100;
            }
            else
                areaValue = alert.getInfectedArea();

            // Plant counts are shown as they are; any other management type is converted to area
            // units, as in getElnoTorArea.
            double affectedArea = UnitConversionHelper.isPlantationPlant(managementType)
                    ? areaValue
                    : UnitConversionHelper.toAreaUnits(areaValue);

            affectedAreaInput.setText(NumberFormatUtils.formatDouble(affectedArea, getLocale()));
            String comments = alert.getComments();
            if (comments != null && !comments.isEmpty()) {
                etComments.setText(comments);
            }

            String advice = alert.getAdvice();
            // With no advice on the alert, the knowledge-base entry for the issue and crop type is
            // used, and the not-available label is shown when that entry is missing or its advice
            // is empty.
            if (advice == null || advice.isEmpty()) {
                IssueKMDB issueKmdb = new FarmerRepositoryImpl(this).getIssueKmdb(alertType.getIssueId(),
                        farmerCrops.getCropTypeId());
                advice = (issueKmdb != null && !issueKmdb.getAdvice().isEmpty())
                        ? issueKmdb.getAdviceTrn()
                        : getString(R.string.lbl_NA);
            }

            tvPreviousAdvice.setText(advice);

            // The close date defaults to the current date and time, and the user can change it
            // with the date picker.
            String currentDate = DateUtils.currentDateTime(this);
            etCloseDate.setText(currentDate); // Set current date

            // Load the survey form activity mapped to this issue
            loadActivityForIssue(alertType);

        }
        catch (SQLException ignored) {
            // A database error closes the screen; the return skips the hint and applySurveyValues.
            showToast(R.string.somethingwentwrong);
            finish();
            return;
        }
        if (UnitConversionHelper.isPlantationPlant(managementType)) {
            affectedAreaLayout.setHint(getString(R.string.hint_add_alert_final_effected_area,
                    UnitConversionHelper.plantUnitName));
        }
        else {
            affectedAreaLayout.setHint(getString(R.string.hint_add_alert_final_effected_area,
                    UnitConversionHelper.getAreaUnitName()));
        }

        // Runs after loadActivityForIssue, so a saved survey answer overrides the area filled in
        // from the alert above.
        applySurveyValues();
    }

    /**
     * Uses only the first mapping for the crop type and issue. When there is no mapping or no
     * activity master, the survey link is hidden and activityMaster stays null, which turns off
     * the survey checks in validateInput and applySurveyValues. A failure loading saved surveys is
     * ignored and leaves alertSurveys unchanged.
     */
    public final void loadActivityForIssue(AlertType alertType) {
        crops = getHelper().getCrop(farmerCrops);
        List<CustomFormMapping> customFormMappings = getHelper().getCustomFormMappings(crops.getCropTypeId(),
                ActionCodes.CODE_ALT_THREE, alertType.getIssueId());
        if (customFormMappings != null && !customFormMappings.isEmpty()) {
            activityMaster = getHelper().getActivityMaster(customFormMappings.get(0).getActivityId(),
                    ActionCodes.CODE_ALT_THREE);
            if (activityMaster == null) {
                surveyFormName.setVisibility(View.GONE);
                return;
            }
            surveyFormName.setText(activityMaster.getActivityNameTrn());
            attributeDataType = getHelper().getActivityAttributeDataType(activityMaster.getActivityId(), 2);
            List<ActivityAttributeDataType> list = getHelper()
                    .getActivityAttributeDataTypes(activityMaster.getActivityId());
            for (ActivityAttributeDataType activityAttributeDataType : list) {
                attributeDataTypeIds.add(activityAttributeDataType.getAttributeDataTypeId());
            }
            try {
                alertSurveys = getHelper().getAlertSurveys(alert.get_id());
            }
            catch (Exception ignored) {

            }
        }
        else {
            surveyFormName.setVisibility(View.GONE);
        }
    }

    // Crop area in the units used for the current management type
    public static Double getElnoTorArea(CloseAlertActivity activity) {
        // Returns 0 when no crop was loaded; otherwise it applies the same unit rule onCreate uses
        // for the alert's area.
        if (activity.farmerCrops == null)
            return 0D;
        return UnitConversionHelper.isPlantationPlant(activity.managementType)
                ? Double.valueOf(activity.farmerCrops.getDoubleArea())
                : UnitConversionHelper.toAreaUnits(activity.farmerCrops.getDoubleArea());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etCloseDate : {
                DatePickers.showDatePickerForView(CloseAlertActivity.this, etCloseDate);
                break;
            }
            case R.id.alertSurveyFormName : {
                // The link is visible only when loadActivityForIssue found an activity master, so
                // activityMaster is set here. The form's answers come back in onActivityResult
                // under 2001.
                Intent intent = new Intent(this, AlertSurveyFormActivity.class);
                intent.putExtra("activityId", activityMaster.getActivityId());
                // Tells the form whether the area attribute was found, i.e. whether a survey
                // answer will drive the affected area.
                intent.putExtra("hasOverriddenField", attributeDataType == null ? false : true);
                if (alertSurveys != null && !alertSurveys.isEmpty()) {
                    // Earlier answers are passed in so the form can show them.
                    intent.putExtra("filledAlertSurvey", (Serializable) alertSurveys);
                }
                intent.putExtra("elnoTorId", farmerCrops.get_id());
                intent.putExtra("planId", farmerCrops.getHarvestPlanId());
                intent.putExtra("cropTypeId", farmerCrops.getCropTypeId());
                startActivityForResult(intent, 2001);
            }
                break;
            case R.id.tvCancelButton : {
                finish();
                break;
            }
            case R.id.tvSubmitButton : {
                // Both checks run the same validation; resetFarmerOverviewSummary runs between
                // them, before anything is saved.
                if (validateInput()) {
                    resetFarmerOverviewSummary();
                    try {

                        if (validateInput()) {
                            // Disabled to block a second submit while saving; the catch re-enables
                            // it.
                            tvSubmitButton.setEnabled(false);
                            Alerts closedAlert = buildClosedAlert();

                            if (closedAlert != null) {
                                // The crop and farmer are read only to fill the transaction below.
                                FarmerCrops elnoTor = getHelper().getElnoTor(closedAlert.getElnoTor_id());
                                Farmers farmer = getHelper().getFarmer(elnoTor.getFarmer_id());
                                // Saved before the alerts and built from the original alert's ids,
                                // not the new copy's.
                                createIssueAction();
                                ContentTransactionStore<Alerts> alertsStore = new ContentTransactionStore<>(this);
                                // The closed copy, with _id 0, is saved first; then the original,
                                // which buildClosedAlert marked inactive, is saved.
                                alertsStore.save(closedAlert);
                                alertsStore.save(alert);
                                int alertId = closedAlert.get_id();
                                // Images and survey rows are attached only when the saved copy has
                                // a positive id.
                                if (alertId > 0) {
                                    saveFiles(alertId);
                                    // Saving Alert Survey data
                                    ContentTransactionStore<AlertSurvey> alertSurveyStore = new ContentTransactionStore<>(this);
                                    if (alertSurveys != null && !alertSurveys.isEmpty()) {
                                        for (AlertSurvey item : alertSurveys) {
                                            // Each survey row is moved to the new closed alert
                                            // before it is saved.
                                            item.setAlert_Id(closedAlert.get_id());
                                            alertSurveyStore.save(item);
                                        }
                                    }
                                }
                                TransactionBuilder tb = new TransactionBuilder(this);
                                tb.elnoTor = elnoTor;
                                tb.farmer = farmer;
                                tb.transactionName = getString(R.string.edit_alert_tran);
                                tb.entityType = "Alerts";
                                // Records the closed copy's id, which may be 0 when the check
                                // above failed.
                                tb.referenceId = alertId;
                                tb.location = getCurrentLocation();
                                tb.buildTransaction();
                                trackUpdateEvent(elnoTor);
                                showToast(R.string.alertupdated);
                                // RESULT_OK is set only on this path; the null-alert path finishes
                                // without it.
                                setResult(RESULT_OK);

                            }
                            else {
                                showToast(R.string.somethingwentwrong);
                            }
                            // Finishes after both the success path and the null-alert path. An
                            // exception shows a toast and re-enables the button, and the screen stays open.
                            finish();
                        }
                    }
                    catch (Exception ex) {
                        tvSubmitButton.setEnabled(true);
                        showToast(R.string.serverdatasaveerror);
                    }
                }
                break;
            }
        }
    }

    /**
     * Reports the edit with the crop's elnoTorId as the custom value.
     */
    public final void trackUpdateEvent(FarmerCrops elnoTor) {
        Bundle bundle = new Bundle();
        bundle.putString("category", getString(R.string.module_editAlert));
        bundle.putString("label", getString(R.string.feature_update));
        bundle.putString("action", getString(R.string.action_click));
        bundle.putString("customType", "elnoTorId");
        // The value comes from the crop's elnoTorId, not its local _id.
        bundle.putString("customValue", String.valueOf(elnoTor.getElnoTorId()));
        AnalyticsLogger.logEvent(getApp(), bundle);

    }

    /**
     * Writes one file row per collected path, each pointing at objectId; a null or empty list
     * writes nothing.
     */
    public final void saveFiles(int objectId) {
        ContentTransactionStore<FileMaster> imagesStore = new ContentTransactionStore<>(this);
        if (photoPaths != null && !photoPaths.isEmpty()) {
            int noOfImages = photoPaths.size();
            for (int i = 0; i < noOfImages; i++) {
                FileMaster file = new FileMaster();
                file.setFileName(photoPaths.get(i));
                file.setFileType(getString(R.string.image_file));
                file.setTableType(getString(R.string.tabletype_issueMapper));
                file.setTableLocalId(objectId);
                // New rows start as not synced and not pushed, and as active.
                file.setSynced(false);
                file.setPushed(false);
                file.setActive(true);
                imagesStore.save(file);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2001 : {
                // A null result, as when the form closes without one, keeps the current answers;
                // the result code is not checked for 2001.
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("extraData");
                    // Replaces the answers outright, then reapplies them to the area field.
                    alertSurveys = (List<AlertSurvey>) bundle.getSerializable("alertSurveyData");
                    applySurveyValues();
                }
                break;
            }
            case 1100 : {
                // Images are added only when the picker reports RESULT_OK and returns extras.
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        imageHelper.addFilesFromBundle(extras);
                    }
                }
                break;
            }

            default :
                break;
        }
    }

    public final void applySurveyValues() {
        // With a mapped activity, every survey row matching the area attribute checks the box,
        // fills the area and locks both controls. With no activity, both are unlocked. With an
        // activity but no matching row, nothing changes.
        if (activityMaster != null && activityMaster.getActivityId() != 0) {
            if (attributeDataType != null && alertSurveys != null) {
                for (AlertSurvey alertSurvey : alertSurveys) {
                    if (attributeDataType.getAttributeDataTypeId() == alertSurvey.getAttributeDataTypeId()) {
                        areaAffectedCheckBox.setChecked(true);
                        try {
                            // An empty or negative answer shows zero: "-3" gives zero, and "12.5"
                            // is formatted for the locale.
                            if (TextUtils.isEmpty(alertSurvey.getAttributeValue())
                                    || Double.parseDouble(alertSurvey.getAttributeValue()) < 0) {
                                affectedAreaInput.setText(getString(R.string.zero));
                            }
                            else {
                                affectedAreaInput.setText(
                                        NumberFormatUtils.formatNumericString(alertSurvey.getAttributeValue(), getLocale()));
                            }
                        }
                        catch (NumberFormatException e) {
                            // A value already in the locale's form (a decimal comma) is shown as it is.
                            affectedAreaInput.setText(alertSurvey.getAttributeValue().trim().startsWith("-")
                                    ? getString(R.string.zero) : alertSurvey.getAttributeValue());
                        }
                        // Locked so the typed area cannot differ from the survey answer.
                        affectedAreaInput.setEnabled(false);
                        areaAffectedCheckBox.setEnabled(false);
                    }
                }

            }
        }
        else {
            areaAffectedCheckBox.setEnabled(true);
            affectedAreaInput.setEnabled(true);
        }
    }

    public final boolean validateInput() {
        // Checking to see whether survey value and prerequisite is added for alert or not
        boolean hasAttributeValue = false;
        // When the mapped activity has a prerequisite, the survey must be filled. A null or empty
        // list fails, and so does any row in attributeDataTypeIds with a null or empty value. Rows
        // with other attribute ids are ignored.
        if (activityMaster != null && activityMaster.getActivityId() != 0) {
            boolean checkPreReq = getHelper()
                    .hasPrerequisite(activityMaster.getActivityId());
            if (checkPreReq) {
                if (alertSurveys != null && !alertSurveys.isEmpty()) {
                    hasAttributeValue = true;
                    for (AlertSurvey alertSurvey : alertSurveys) {
                        if (attributeDataTypeIds.contains(alertSurvey.getAttributeDataTypeId())) {
                            if (alertSurvey.getAttributeValue() == null || alertSurvey.getAttributeValue().isEmpty()) {
                                hasAttributeValue = false;
                                break;
                            }
                        }
                    }
                }
                if (!hasAttributeValue) {
                    showToast(R.string.alert_survey_manditory_error);
                    return false;
                }
            }
        }
        // With the box checked, both the percentage label and the area input must be filled.
        if (areaAffectedCheckBox.isChecked()) {
            if (affectedAreaPercent == null || affectedAreaPercent.getText().toString().isEmpty()
                    || FormTextUtils.isInputEmpty(affectedAreaInput)) {
                showToast(R.string.affectedareaerror);
                affectedAreaInput.requestFocus();
                return false;
            }
            if (affectedAreaPercent != null && !affectedAreaPercent.getText().toString().isEmpty()) {
                // The label's percentage plus otherAffectedPercent must not exceed 100: 70 + 35 =
                // 105 is rejected, and 70 + 30 passes.
                double affectedArea = NumberFormatUtils.parseNumber(affectedAreaPercent.getText().toString(), getLocale()).doubleValue()
                        + otherAffectedPercent;
                if (affectedArea > 100) {
                    showToast(R.string.affectedareaerror);
                    return false;
                }
            }
        }

        if (etCloseDate.getText().toString() != null) {
            // An empty close date is rejected before any date parsing.
            if (FormTextUtils.isAdvancedInputEmpty(etCloseDate)) {
                showToast(R.string.msg_alert_pleaseselectclosedate);
                return false;
            }
        }
        String errorMessage = FormTextUtils.startBuilder("Alert ")
                .append(getString(R.string.close_alertdate_notbefore)).toString();
        String closedDateStr = etCloseDate.getText().toString();
        // Both dates are reduced to the start of the day in the app's zone, so closing on the
        // reported day passes. The reported date is first converted to server time and the display
        // format, and that string is used in the error.
        if (!closedDateStr.isEmpty()) {
            long closedDate = DateUtils.startOfDayAppZoneMillis(this, closedDateStr);
            String serverDate = DateUtils.formatDateTimeForDisplay(this,
                    DateUtils.toServerDateTime(this, alert.getReportedDate()));
            long reportedDate = DateUtils.startOfDayAppZoneMillis(this, serverDate);
            // The sowing-date check runs first and shows its own message, built from errorMessage.
            if (!AppUtils.validateSowingDate(this, alert.getElnoTor_id(), closedDateStr, errorMessage)) {
                return false;
            }
            // A close date earlier than the reported date is rejected.
            if (DateUtils.compareMillisDates(closedDate, reportedDate) < 0) {
                showToast(getString(R.string.close_alertdate_notbefore) + " " + serverDate);
                return false;
            }
        }
        return true;
    }

    public final Alerts buildClosedAlert() throws SQLException {
        // Parsed from the percentage label before anything else, so an unparseable label fails the
        // build by exception.
        double toatalAffArea = NumberFormatUtils.parseNumber(affectedAreaPercent.getText().toString(), getLocale())
                .doubleValue();
        Users user = getCurrentUser();
        Alerts bean = null;
        photoPaths = imageHelper.imagePaths;

        // Re-reads the alert from the database, so the copy starts from the stored row rather than
        // from the intent's object.
        bean = getHelper().getAlert(alert.get_id());
        if (bean != null) {
            // The closed record is saved as a row of its own; the original row is updated after it.
            bean.set_id(0);
            // The copy gets the crop record's local _id in place of the stored reference.
            bean.setElnoTor_id(getHelper().getElnoTorRecord(bean.getElnoTor_id()).get_id());

            // With the box unchecked, the percentage is forced to 0 and the stored infected area
            // is left as it was. With it checked, the percentage comes from the label and the
            // typed area, unless it is a plant count, is converted with toPlantUnits before it is stored.
            if (areaAffectedCheckBox.isChecked() && !affectedAreaPercent.getText().toString().isEmpty()) {
                bean.setAreaAffected(toatalAffArea);
                if (!FormTextUtils.isInputEmpty(affectedAreaInput)) {
                    if (affectedAreaInput.getText().toString() != null) {
                        Double affectedAreaValue = NumberFormatUtils
                                .parseNumber(affectedAreaInput.getText().toString(), getLocale()).doubleValue();
                        bean.setInfectedArea(UnitConversionHelper.isPlantationPlant(managementType)
                                ? affectedAreaValue
                                : UnitConversionHelper.toPlantUnits(affectedAreaValue));
                    }
                }
            }
            else {
                // The infected area of the unchecked copy keeps the stored value, so only the
                // percentage reads as unaffected.
                bean.setAreaAffected(0.0);
            }

            bean.setClosed(true);
            bean.setClosedDate(DateUtils.formatDateString(this, etCloseDate.getText().toString()));
            bean.setUserId(user.getUserId());
            bean.setComments(etComments.getText().toString());
            bean.setAdvisorName(user.getFirstName() + " " + user.getLastName());
            bean.setActive(true);
            bean.setLastModifiedDate(DateUtils.formatCurrentDate(getApp()));
            bean.setPositive(false);
            bean.setSynced(false);
            bean.setModified(true);
            // Changed only in memory here; the click handler saves it right after the copy.
            alert.setActive(false);
            String clientId = AppUtils.generateUuid();
            bean.setClientId(clientId);
            // The copy carries no issue mapper id; createIssueAction still uses the original's.
            bean.setIssueMapperId(null);

            // Links the copy to the original: its alert_id when set, else its local id, so
            // alert_id 0 with _id 15 gives 15.
            if (alert.getAlert_id() != 0) {
                bean.setAlert_id(alert.getAlert_id());
            }
            else {
                bean.setAlert_id(alert.get_id());
            }

            bean.setSynced(false);
            bean.setAudiosUploaded(false);
            bean.setPhotosUploaded(false);
            bean.setModified(true);
            // Stored as one comma-joined string of the paths gathered above.
            bean.setPhotos(TextUtils.join(",", photoPaths));
        }
        else {
            // A missing stored alert closes the screen and returns null; the caller then shows its
            // own error toast.
            showToast(R.string.invalidalert);
            finish();
        }

        return bean;
    }

    public final IssueAction createIssueAction() throws Exception {
        ContentTransactionStore<IssueAction> issueActionStore = new ContentTransactionStore<>(this);
        IssueAction issueAction = new IssueAction();
        // Stamped with the current server time in UTC.
        issueAction.setActionDate(DateUtils.currentServerDateTimeUtc(getApp()));
        // Uses the original alert's alert_id as it is, without the _id fallback buildClosedAlert
        // applies, so an alert with alert_id 0 yields an action with 0.
        issueAction.setAlert_id(alert.getAlert_id());
        issueAction.setIssueMapperId(alert.getIssueMapperId());
        issueAction.setActive(true);
        issueAction.setDone(actionDone);
        issueAction.setSynced(false);
        issueAction.setClientId(AppUtils.generateUuid());
        issueActionStore.save(issueAction);
        return issueAction;
    }
}
