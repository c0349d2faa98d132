/*
 * Lets a user edit an existing alert. onCreate reads the alert and the management type from the
 * intent, looks up the alert's farmer crop and fills the form with the issue, the previous advice,
 * the affected area and the comments. It then loads the survey form mapped to the issue. The
 * survey screen is opened from onClick, and its answers come back through onActivityResult, where
 * applySurveyValues may copy one answer into the area field and lock it. On submit, validateForm
 * checks the input and buildAlertFromForm copies the stored alert into an unsaved row. onClick
 * then saves that row, deactivates the original and records an issue action, photos, survey rows,
 * a transaction and an analytics event. The fields alert, elnoTor, activity and alertSurveys are
 * filled while loading and read again on submit.
 */
package com.lanterel.smartfarm.modules.elnotor.alerts.activity;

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
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.alertimage.AlertImageWidget;
import app.alertimage.TransactionBuilder;
import alerts.ui.AlertsAdapter;
import alerts.ui.EditAlertRadioListener;
import alerts.ui.EditAlertAreaWatcher;
import alerts.ui.EditAlertAreaCheckListener;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.repository.FarmerRepositoryImpl;
import app.data.query.UnitConversionHelper;
import app.farmer.form.FormTextUtils;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import app.analytics.AnalyticsLogger;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the submit button, the cancel button and the survey form name. Radio, text and
 * checkbox events go to helper classes that are built with this activity.
 */
public class EditAlertActivity extends BaseActivity implements View.OnClickListener {

    // CONSTANTS
    public static final String TAG = EditAlertActivity.class.getSimpleName();

    // Variables
    public List<AlertSurvey> alertSurveys;
    /**
     * Set in loadActivityForIssue from elnoTor, and used there only for its crop type id.
     */
    public Crops crop;
    /**
     * Passed unchanged into every IssueAction that saveIssueAction builds; it starts true and no
     * shown code changes it.
     */
    public boolean done = Boolean.TRUE;
    /**
     * Replaced in buildAlertFromForm by imagePicker.imagePaths, then read by saveAlertPhotos once
     * the edited row has an id.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    // WIDGETS
    public AlertImageWidget imagePicker;

    // DATABASE OBJECTS
    public Alerts alert;
    /**
     * The farmer crop whose _id matches the alert's crop id, looked up in onCreate. When it is
     * null, derived areas fall back to 0 and the survey form name is hidden.
     */
    public FarmerCrops elnoTor;
    /**
     * Attribute type ids of the survey activity, appended in loadActivityForIssue. validateForm
     * checks only survey rows whose type is in this list.
     */
    public ArrayList<Integer> attributeDataTypeIds = new ArrayList<>();
    /**
     * The survey activity mapped to the crop type and the issue. While it is null, survey checks
     * are skipped and the area inputs stay editable.
     */
    public ActivityMaster activity;
    /**
     * Attribute type looked up with the argument 2 for the activity. A survey answer of this type
     * is copied into the affected area field by applySurveyValues.
     */
    public ActivityAttributeDataType overriddenAttributeType;

    // UI OBJECTS
    public AdvancedTextView submitButton;
    public AdvancedTextView cancelButton;
    public AdvancedTextView issueNameView;
    public AdvancedTextView issueDescriptionView;
    public ProgressBar affectedAreaProgress;
    public AdvancedTextView previousAdviceView;
    public RadioGroup adviceRadioGroup;
    public NumericEditText affectedAreaEdit;
    public AdvancedEditText newAdviceEdit;
    public AdvancedEditText commentsEdit;
    public TextInputLayout affectedAreaLayout;
    public AdvancedTextView affectedAreaPercentView;
    public AdvancedTextView surveyFormNameView;
    public CheckBox areaAffectedCheckBox;
    public LinearLayout affectedAreaContainer;

    /**
     * Read from the "ManagementType" extra, and an empty value closes the screen.
     * isPlantationPlant on it decides whether areas are plant counts kept as they are or values
     * converted with toAreaUnits.
     */
    public String managementType;


    /**
     * Returns 0.0 when there is no crop. A plantation returns the raw getDoubleArea with no
     * conversion. An audited crop with a non-empty audited area string returns that string parsed
     * and converted. Any other crop returns getDoubleArea converted with toAreaUnits.
     */
    public static Double getCropAreaValue(EditAlertActivity context) {
            if(context.elnoTor == null){
                return 0.0;
            }
            if (UnitConversionHelper.isPlantationPlant(context.managementType)) {
                return context.elnoTor.getDoubleArea();
            }
            // The audited area is a string, so an audited crop whose value is null or "" falls
            // through to the plain area instead of being parsed.
            if (context.elnoTor.isCropAudited() && context.elnoTor.getAuditedArea() != null && !context.elnoTor.getAuditedArea().isEmpty()) {
                return UnitConversionHelper.toAreaUnits(NumberFormatUtils.parseNumber(context.elnoTor.getAuditedArea()));
            }
            return UnitConversionHelper.toAreaUnits(context.elnoTor.getDoubleArea());
        }

    /**
     * Resolves the crop of elnoTor, asks the helper for the form mappings of its crop type,
     * CODE_ALT_THREE and the issue id, and takes the activity of the first mapping. With no crop
     * or no mapping the form name is hidden. Otherwise it fills activity, overriddenAttributeType,
     * the form name text and attributeDataTypeIds, then loads the survey rows already stored for
     * this alert.
     */
    public final void loadActivityForIssue(AlertType alertType) {
        List<CustomFormMapping> customFormMappings;
        if (elnoTor == null) {
            surveyFormNameView.setVisibility(View.GONE);
            return;
        }
        crop = getHelper().getCrop(elnoTor);
        customFormMappings = getHelper().getCustomFormMappings(crop.getCropTypeId(), ActionCodes.CODE_ALT_THREE, alertType
                .getIssueId());
        // When several mappings exist, only the first one is used.
        if (customFormMappings != null && !customFormMappings.isEmpty()) {
            activity = getHelper().getActivityMaster(customFormMappings.get(0).getActivityId(), ActionCodes.CODE_ALT_THREE);
            // If the activity lookup returns null, the form name stays visible but activity stays
            // null, so onClick ignores taps on it.
            if (activity != null) {
                overriddenAttributeType = getHelper().getActivityAttributeDataType(activity.getActivityId(), 2);
                surveyFormNameView.setText(activity.getActivityNameTrn());
                List<ActivityAttributeDataType> attributeDataTypeList = getHelper().getActivityAttributeDataTypes(activity
                        .getActivityId());
                for (ActivityAttributeDataType type : attributeDataTypeList) {
                    attributeDataTypeIds.add(type.getAttributeDataTypeId());
                }
                // A failure loading the stored survey rows is swallowed and alertSurveys keeps its
                // previous value, which is null on the first load.
                try {
                    alertSurveys = getHelper().getAlertSurveys(alert.get_id());
                } catch (Exception ignored) {
                }
            }
        } else {
            surveyFormNameView.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches every Alerts row whose "Alert_id" equals alertId. buildAlertFromForm gives each edit
     * the root alert's id there, so these are all the versions of one alert. It returns the advice
     * of the first row in the returned order that has non-empty advice, or "" on any exception.
     */
    public final String getPreviousAdvice(int alertId) {
        String oldAdvice = "";
        List<Alerts> alertsList;
        try {
            DatabaseHelper dbHelper = getHelper();
            alertsList = new ContentTransactionStore<Alerts>(dbHelper.appController)
                    .findAllBy(Alerts.class, "Alert_id", alertId);
            // The size check alone already covers an empty list. A lone row returns "" even when
            // it holds advice.
            if (alertsList == null || alertsList.isEmpty() || alertsList.size() <= 1)
                return oldAdvice;
            // The loop variable shadows the field alert; it walks the fetched rows, not the alert
            // being edited.
            for (Alerts alert : alertsList) {
                if (alert.getAdvice() == null || alert.getAdvice().isEmpty()) continue;
                oldAdvice = alert.getAdvice();
                break;
            }
        } catch (Exception ignored) {
        }
        return oldAdvice;
    }

    /**
     * Saves one FileMaster per path, typed as an image and pointed at the issue-mapper table with
     * givenId as its local id. Each one is marked unsynced, unpushed and active. A null or empty
     * list saves nothing.
     */
    public final void saveAlertPhotos(int givenId) {
        ContentTransactionStore<FileMaster> photoStore = new ContentTransactionStore<>(this);
        FileMaster photo;
        if (photoPaths != null && !photoPaths.isEmpty()) {
            int size = photoPaths.size();
            for (int i = 0; i < size; i++) {
                photo = new FileMaster();
                photo.setFileName(photoPaths.get(i));
                photo.setFileType(getString(R.string.image_file));
                photo.setTableType(getString(R.string.tabletype_issueMapper));
                photo.setTableLocalId(givenId);
                photo.setSynced(false);
                photo.setPushed(false);
                photo.setActive(true);
                photoStore.save(photo);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2001 is the survey form started in onClick. The result code is not checked here:
        // any reply with data replaces alertSurveys with "alertSurveyData" from the "extraData"
        // bundle. The override is then reapplied to the area field.
        if (requestCode == 2001 &&  data != null) {
            Bundle bundle = data.getBundleExtra("extraData");
            alertSurveys = (List<AlertSurvey>) bundle.getSerializable("alertSurveyData");
            applySurveyValues();
        } else if (requestCode == 1100
                && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null)
                imagePicker.addFilesFromBundle(bundle);
        }
    }


    // VIEW EVENT
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmitButton:
                try {
                    // validateForm shows its own toast when it fails, so a failed check ends the
                    // click here.
                    if (validateForm()) {
                        // The button stays disabled while the edit is saved. It is enabled again
                        // only when building returns null or an exception is caught.
                        submitButton.setEnabled(false);
                        Alerts editedAlert = buildAlertFromForm();
                        if (editedAlert != null) {
                            int alertId;
                            ContentTransactionStore<Alerts> transactionStore = new ContentTransactionStore<>
                                    (this);
                            // The edited row arrives with _id 0 from buildAlertFromForm. Its id is
                            // read after this save, and the photo and survey steps run only when
                            // that id is positive.
                            transactionStore.save(editedAlert);
                            // The original row, already marked inactive and unsynced in
                            // buildAlertFromForm, is saved after the new one.
                            transactionStore.save(alert);
                            alertId = editedAlert.get_id();
                            // Reloads the crop by the edited row's crop id for the transaction and
                            // the analytics event; this local shadows the field.
                            FarmerCrops elnoTor = getHelper().getElnoTor(editedAlert.getElnoTor_id());

                            // The issue action takes the edited row's id and is saved even when
                            // that id is not positive.
                            saveIssueAction(editedAlert);

                            if (alertId > 0) {
                                saveAlertPhotos(alertId);
                                ContentTransactionStore<AlertSurvey> alertSurveyStore = new ContentTransactionStore
                                        <>(this);
                                if (alertSurveys != null && !alertSurveys.isEmpty()) {
                                    // Each survey row is pointed at the new alert id before
                                    // saving, so the answers follow the edited row.
                                    for (AlertSurvey alertSurvey : alertSurveys) {
                                        alertSurvey.setAlert_Id(editedAlert.get_id());
                                        alertSurveyStore.save(alertSurvey);
                                    }
                                }
                            }
                            String transactionName = getString(R.string.edit_alert_tran);
                            Farmers farmer = getHelper().getFarmer(elnoTor.getFarmer_id());
                            // Builds a transaction for entity type "Alerts" that references the
                            // new id, with the farmer, the crop and the current location.
                            TransactionBuilder transactionBuilder = new TransactionBuilder
                                    (EditAlertActivity.this);
                            transactionBuilder.elnoTor = elnoTor;
                            transactionBuilder.farmer = farmer;
                            transactionBuilder.transactionName = transactionName;
                            transactionBuilder.entityType = "Alerts";
                            transactionBuilder.referenceId = alertId;
                            transactionBuilder.location = getCurrentLocation();
                            transactionBuilder.buildTransaction();
                            trackElnoTorUpdate(elnoTor);
                            showToast(R.string.alertupdated);
                            // RESULT_OK tells the caller the alert changed before this screen
                            // closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(R.string.erroralertsave);
                            submitButton.setEnabled(true);
                        }
                    }
                } catch (Exception ignored) {
                    // Any exception from validation, building or saving lands here with a generic
                    // toast.
                    showToast(R.string.serverdatasaveerror);
                    submitButton.setEnabled(true);
                }
                break;
            case R.id.tvCancelButton:
                finish();
                break;
            case R.id.alertSurveyFormName:
                Intent intent = new Intent(EditAlertActivity.this, AlertSurveyFormActivity.class);
                // The intent is built before this check, so with no activity the tap does nothing.
                if (activity == null) break;
                intent.putExtra("activityId", activity.getActivityId());
                intent.putExtra("hasOverriddenField", overriddenAttributeType != null);
                if (alertSurveys != null && !alertSurveys.isEmpty()) {
                    // Earlier answers are sent only when present, so the form can show them filled
                    // in.
                    intent.putExtra("filledAlertSurvey", (Serializable) alertSurveys);
                }
                intent.putExtra("elnoTorId", elnoTor.get_id());
                intent.putExtra("planId", elnoTor.getHarvestPlanId());
                intent.putExtra("cropTypeId", elnoTor.getCropTypeId());
                // The result returns to onActivityResult under the same request code, 2001.
                startActivityForResult(intent, 2001);
                break;
        }
    }

    // VIEW INITIALIZATION
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.dialog_edit_alert);
        setToolbar(R.string.module_editAlert);
        // BUNDLE
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The alert arrives serialized under "ALERTS". A missing alert or an empty management type
        // closes the screen before any view is looked up.
        alert = (Alerts) bundle.getSerializable("ALERTS");
        managementType = bundle.getString("ManagementType", "");
        if (alert == null || managementType.equals("")) {
            finish();
            return;
        }
        // UI OBJECT CONNECTIONS
        issueNameView = (AdvancedTextView) findViewById(R.id.tvIssueName);
        issueDescriptionView = (AdvancedTextView) findViewById(R.id.tvIssueDescription);
        affectedAreaProgress = (ProgressBar) findViewById(R.id.pbAffectedArea);
        previousAdviceView = (AdvancedTextView) findViewById(R.id.tvPreviousAdvice);
        adviceRadioGroup = (RadioGroup) findViewById(R.id.rgAdvice);
        affectedAreaEdit = findViewById(R.id.netAffectedArea);
        newAdviceEdit = findViewById(R.id.etNewAdvice);
        commentsEdit = findViewById(R.id.etComments);
        submitButton = (AdvancedTextView) findViewById(R.id.tvSubmitButton);
        cancelButton = (AdvancedTextView) findViewById(R.id.tvCancelButton);
        affectedAreaLayout = (TextInputLayout) findViewById(R.id.tilAffectedArea);
        affectedAreaPercentView = (AdvancedTextView) findViewById(R.id.atvAffedAreaInPercentage);
        surveyFormNameView = (AdvancedTextView) findViewById(R.id.alertSurveyFormName);
        areaAffectedCheckBox = (CheckBox) findViewById(R.id.cbIsAreaAffected);
        affectedAreaContainer = (LinearLayout) findViewById(R.id.llContainerAffectedArea);
        // IMAGE WIDGET
        imagePicker = new AlertImageWidget(EditAlertActivity.this, 0,
                null, getString(R.string.module_addAlert), "AlertImage");
        // DATABASE
        ContentTransactionStore<TransactionEntity> store = new ContentTransactionStore<>(this);
        // May be null when no farmer crop has this id; later area and survey code checks for that.
        elnoTor = (FarmerCrops) store.findFirstBy(FarmerCrops.class, "_id", alert.getElnoTor_id());
        // UI OBJECT EVENTS
        submitButton.setOnClickListener(EditAlertActivity.this);
        cancelButton.setOnClickListener(EditAlertActivity.this);
        surveyFormNameView.setOnClickListener(EditAlertActivity.this);
        adviceRadioGroup.setOnCheckedChangeListener(new EditAlertRadioListener(EditAlertActivity.this));
        affectedAreaEdit.addTextChangedListener(new EditAlertAreaWatcher(EditAlertActivity.this));
        areaAffectedCheckBox.setOnCheckedChangeListener(new EditAlertAreaCheckListener
                (EditAlertActivity.this));
        // A SQLException in this block leaves the form partly filled. The unit hint and
        // applySurveyValues still run after it.
        try {
            AlertType alertType = getHelper().getAlertType(alert.getAlertTypeId());
            issueNameView.setText(alertType.getIssueNameTrn());
            // The description joins the reported date, the affected area as formatted by
            // AlertsAdapter and the stored percentage in brackets.
            issueDescriptionView.setText(DateUtils.formatDisplayDate(EditAlertActivity.this, DateUtils.parseDate(EditAlertActivity.this, alert
                    .getReportedDate())) + " | " + " " + getString(R.string.lbl_AffectedArea) + " " +

                    AlertsAdapter.formatAffectedArea(this, alert, elnoTor, managementType) + " (" + NumberFormatUtils.formatNumber
                    (alert.getAreaAffected(), getLocale()) + "%)");
            // Advice is shown in this order of precedence: the alert's own advice, then the first
            // advice among rows sharing its Alert_id (only when that id is positive), then the
            // knowledge-base advice for the issue and crop type, then the NA label.
            String previousStoredAdvice = alert.getAdvice();
            if (previousStoredAdvice == null || previousStoredAdvice.isEmpty()) {
                int alertId = alert.getAlert_id();
                if (alertId > 0) {
                    previousStoredAdvice = getPreviousAdvice(alertId);
                }
                if (previousStoredAdvice == null || previousStoredAdvice.isEmpty()) {
                    // The knowledge-base lookup needs a crop type, so it is skipped when there is
                    // no crop.
                    IssueKMDB issueKMDB = elnoTor == null ? null : new FarmerRepositoryImpl(this).getIssueKmdb(alertType.getIssueId(), elnoTor.getCropTypeId());
                    // The emptiness check reads getAdvice, but the text shown comes from
                    // getAdviceTrn.
                    if (issueKMDB != null && !issueKMDB.getAdvice().isEmpty())
                        previousStoredAdvice = issueKMDB.getAdviceTrn();
                    else previousStoredAdvice = getString(R.string.lbl_NA);
                }
            }
            previousAdviceView.setText(previousStoredAdvice);
            // SET AREA AFFECTED PERCENTAGE
            String areaAffectedStr = NumberFormatUtils.formatNumber(alert.getAreaAffected(), getLocale());
            affectedAreaPercentView.setText(areaAffectedStr);
            // CHECK BOX TO SHOW AREA AFFECTED
            if (alert.getAreaAffected() > 0)
                areaAffectedCheckBox.setChecked(true);
            else
                areaAffectedCheckBox.setChecked(false);
            // SET AFFECTED AREA
            double affectedAreaValue;
            // An infected area of 0 means none was stored, so it is derived from the crop area and
            // the percentage. For example, an area of 4.0 at 25% gives 4.0 × 25 / 100 = 1.0.
            if (alert.getInfectedArea() == 0) {
                affectedAreaValue = elnoTor == null ? 0 : elnoTor.getDoubleArea() * alert.getAreaAffected() / 100;
            } else {
                affectedAreaValue = alert.getInfectedArea();
            }

            // Only non-plantation values are converted into the display unit. buildAlertFromForm
            // converts typed values back with toPlantUnits.
            if (!UnitConversionHelper.isPlantationPlant(managementType)) {
                affectedAreaValue = UnitConversionHelper.toAreaUnits(affectedAreaValue);
            }
            affectedAreaEdit.setText(NumberFormatUtils.formatNumber(affectedAreaValue, getLocale()));


            // PROGRESS
            affectedAreaProgress.setProgress((int) alert.getAreaAffected());
            affectedAreaProgress.getProgressDrawable().setColorFilter(getResources()
                    .getColor(R.color.orange1), PorterDuff.Mode.SRC_IN);
            String preComment = alert.getComments();
            if (preComment != null && !preComment.isEmpty()) {
                commentsEdit.setText(preComment);
            }
            // Survey data loads last in the block; applySurveyValues below then locks the area
            // field if an overriding answer exists.
            loadActivityForIssue(alertType);
        } catch (SQLException ignored) {
        }
        // The hint names plants for plantations and the area unit for everything else, matching
        // the value set above.
        if (UnitConversionHelper.isPlantationPlant(managementType))
            affectedAreaLayout.setHint(getString(R.string.hint_add_alert_effected_area_with_unit, UnitConversionHelper.plantUnitName));
        else
            affectedAreaLayout.setHint(getString(R.string.hint_add_alert_effected_area_with_unit, UnitConversionHelper.getAreaUnitName()));
        // This call runs even after a SQLException, so it also puts the area inputs back to
        // editable when no activity was loaded.
        applySurveyValues();
    }


    /**
     * Reloads the stored alert by id instead of copying the field, and turns it into a new unsaved
     * row. If the row is missing, it shows a toast, finishes and returns null.
     */
    public final Alerts buildAlertFromForm() throws SQLException {
        Alerts alerts;
        boolean isAreaAffected = areaAffectedCheckBox.isChecked();
        double areaFromPercentage = NumberFormatUtils.parseLocalized(affectedAreaPercentView.getText().toString(), getLocale()).doubleValue();
        // The photo list is taken from the image widget here; saveAlertPhotos later reads this
        // same list.
        photoPaths = imagePicker.imagePaths;
        DatabaseHelper dbHelper = getHelper();
        alerts = dbHelper.getAlert(alert.get_id());
        if (alerts != null) {
            // The edit is saved as a row of its own; the original row is updated after it.
            alerts.set_id(0);
            // When the box is unchecked or the percentage is empty, the percentage becomes 0. The
            // infected area keeps the value copied from the stored row.
            if ((!isAreaAffected || affectedAreaPercentView.getText().toString().isEmpty())) {
                alerts.setAreaAffected(0);
            } else {
                alerts.setAreaAffected(areaFromPercentage);

                // An empty area field also leaves the copied infected area as it is.
                if (!FormTextUtils.isEmpty(affectedAreaEdit)) {
                    if (affectedAreaEdit.getText().toString() != null) {
                        // A typed plant count is stored as it is; a typed area is converted back from the
                        // display unit with toPlantUnits, the inverse of toAreaUnits.
                        double typedArea = NumberFormatUtils.parseLocalized(affectedAreaEdit.getText().toString(), getLocale()).doubleValue();
                        alerts.setInfectedArea(UnitConversionHelper.isPlantationPlant(managementType) ? typedArea : UnitConversionHelper.toPlantUnits(typedArea));
                    }
                }
            }

            // The advice is replaced with the new text even when empty. The advised date is set
            // only when that text is not blank.
            alerts.setAdvice(newAdviceEdit.getText().toString());
            if (getCurrentUser() != null) alerts.setUserId(getCurrentUser().getUserId());
            alerts.setComments(commentsEdit.getText().toString());
            String currentDate = DateUtils.getCurrentTimestamp(getApp());
            if (FormTextUtils.isBlank(newAdviceEdit)) alerts.setAdvisedDate("");
            else alerts.setAdvisedDate(currentDate);
            Users loggedUser = getCurrentUser();
            String advisorName = loggedUser.getFirstName() + " " + loggedUser.getLastName();
            alerts.setAdvisorName(advisorName);
            alerts.setActive(true);
            alerts.setLastModifiedDate(currentDate);
            // Each edit starts open, not positive, unsynced and modified, whatever the stored row
            // held.
            alerts.setClosedDate("");
            alerts.setPositive(false);
            alerts.setSynced(false);
            alerts.setModified(true);
            // The original is only marked here; onClick saves it after the new row.
            alert.setActive(false);
            alert.setSynced(false);
            alerts.setPhotos(TextUtils.join(",", photoPaths));
            // A fresh client id, with the issue mapper id and the server alert id cleared, makes
            // the copy a separate record.
            alerts.setClientId(AppUtils.generateUuid());
            alerts.setIssueMapperId(null);
            alerts.setAlertId(null);
            // Every edit points at the root alert. For example, editing original _id 15 (Alert_id
            // 0) gives Alert_id 15, and editing that edit keeps 15, so getPreviousAdvice finds all
            // versions.
            if (alert.getAlert_id() != 0) {
                alerts.setAlert_id(alert.getAlert_id());
            } else {
                alerts.setAlert_id(alert.get_id());
            }
            // Upload flags are reset so the new row's media is treated as not yet uploaded.
            alerts.setAudiosUploaded(false);
            alerts.setPhotosUploaded(false);
        } else {
            showToast(R.string.invalidalert);
            finish();
        }
        return alerts;
    }


    /**
     * With no activity, both area inputs are enabled. Otherwise, each survey answer of the
     * overridden type with a value checks the box, fills the area field and locks both. If there
     * is an activity but no such answer, the enabled state is left unchanged.
     */
    public final void applySurveyValues() {
        if (activity == null || activity.getActivityId() == 0) {
            areaAffectedCheckBox.setEnabled(true);
            affectedAreaEdit.setEnabled(true);
            return;
        }
        if (overriddenAttributeType != null && alertSurveys != null) {
            for (AlertSurvey alertSurvey : alertSurveys) {
                if (overriddenAttributeType.getAttributeDataTypeId() == alertSurvey.getAttributeDataTypeId()) {
                    if (TextUtils.isEmpty(alertSurvey.getAttributeValue())) continue;
                    areaAffectedCheckBox.setChecked(true);
                    // The stored value is parsed as a plain number. formatNumberText then renders
                    // it in the user's locale; one already in the locale's form (a decimal comma)
                    // is shown as it is.
                    try {
                        // A negative number is shown as zero. For example, "-3" gives the zero
                        // string, while "12.5" is formatted for the locale.
                        if (Double.parseDouble(alertSurvey.getAttributeValue()) < 0) {
                            affectedAreaEdit.setText(getString(R.string.zero));
                        } else {
                            affectedAreaEdit.setText(NumberFormatUtils.formatNumberText(alertSurvey.getAttributeValue(), getLocale()));
                        }
                    } catch (NumberFormatException e) {
                        // A value that does not parse, such as "12,5", is shown as it is, unless
                        // it starts with "-" after trimming, which shows zero.
                        affectedAreaEdit.setText(alertSurvey.getAttributeValue().trim().startsWith("-") ? getString(R.string.zero) : alertSurvey.getAttributeValue());
                    }
                    affectedAreaEdit.setEnabled(false);
                    areaAffectedCheckBox.setEnabled(false);
                }
            }
        }
    }


    /**
     * When the activity's survey is mandatory, every present survey row whose type is in
     * attributeDataTypeIds needs a non-empty value, and having no rows at all fails. Only rows
     * present are checked; a row is not required for each id. A checked area box also requires a
     * non-empty area field.
     */
    public final boolean validateForm() {
        boolean isSurveyMandatory = false;
        if (activity != null && activity.getActivityId() != 0) {
            isSurveyMandatory = getHelper().isSurveyMandatory(activity.getActivityId());
        }

        if (isSurveyMandatory) {
            boolean allDataTypeIdsExist = true;
            if (alertSurveys != null && !alertSurveys.isEmpty()) {
                // only the activity's own attributes must carry a value
                for (AlertSurvey alertSurvey : alertSurveys) {
                    if (attributeDataTypeIds.contains(alertSurvey.getAttributeDataTypeId())) {
                        if (alertSurvey.getAttributeValue() == null || alertSurvey.getAttributeValue()
                                .isEmpty()) {
                            allDataTypeIdsExist = false;
                            break;
                        }
                    }
                }
            } else {
                allDataTypeIdsExist = false;
            }
            if (!allDataTypeIdsExist) {
                showToast(R.string.alert_survey_manditory_error);
                return false;
            }
        }
        // AFFECTED AREA
        if (areaAffectedCheckBox.isChecked()) {
            if (affectedAreaEdit == null || FormTextUtils.isEmpty(affectedAreaEdit)) {
                showToast(R.string.affectedareaerror);
                affectedAreaEdit.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Logs one event with category, label and action strings and the crop's getElnoTorId as the
     * custom value.
     */
    public final void trackElnoTorUpdate(FarmerCrops crop) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("category", getString(R.string.module_editAlert));
        eventBundle.putString("label", getString(R.string.feature_update));
        eventBundle.putString("action", getString(R.string.action_click));
        eventBundle.putString("customType", "elnoTorId");
        eventBundle.putString("customValue", String.valueOf(crop.getElnoTorId()));
        AnalyticsLogger.logEvent(getApp(), eventBundle);
    }

    /**
     * Records an action for the new alert's _id with the current date, the done flag and a fresh
     * client id.
     */
    public final void saveIssueAction(Alerts alerts) throws Exception {
        ContentTransactionStore<IssueAction> transactionStore = new ContentTransactionStore<>(this);
        IssueAction issueAction = new IssueAction();
        issueAction.setActionDate(DateUtils.formatCurrentDate(getApp()));
        issueAction.setAlert_id(alerts.get_id());
        issueAction.setActive(true);
        // The issue mapper id comes from the original alert, because buildAlertFromForm set the
        // edited copy's to null.
        issueAction.setIssueMapperId(alert.getIssueMapperId());
        issueAction.setDone(done);
        issueAction.setSynced(false);
        issueAction.setClientId(AppUtils.generateUuid());
        transactionStore.save(issueAction);
    }
}
