/*
 * Runs the screen for raising an alert on one farmer crop plot, here called elnoTor. A dialog
 * offers the plot's alert types, and the user picks one, then fills in the affected area, date,
 * advice, comments, photos, up to two audio clips and an optional survey form. On submit, the form
 * is checked first. If no plots are picked for cloning, SaveAlertTask writes the alert and its
 * files, surveys and transaction, and AlertUploadTask sends it together with the file and survey
 * DTOs that the save added to shared fields. When cloning plots are picked in GalnoRelStore
 * (cleared in onCreate, read in onResume), SavePlotsTask stores one copy per plot.
 */
package com.lanterel.smartfarm.modules.elnotor.alerts.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.AlertSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.AlertsDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.AlertMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.AlertSurveyMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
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
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.network.ApiClient;
import app.repository.AlertLoader;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import app.data.query.UnitConversionHelper;
import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;
import app.galnorel.checkable.EvvoVikHelper;
import app.alertimage.AlertImageWidget;
import app.alertimage.TransactionBuilder;
import app.recording.VoiceRecorder;
import alerts.ui.AddAlertCallbacks;
import alerts.ui.AffectedAreaCheckListener;
import alerts.ui.AffectedAreaWatcher;
import alerts.ui.AlertTypeDialog;
import alerts.ui.AudioListAdapter;
import alerts.ui.PlotSelectionUpdater;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;

import app.analytics.AnalyticsLogger;

import org.mapstruct.factory.Mappers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for clicks, alert type selection and dialog close, saved recordings and
 * audio item taps, so every callback changes the same fields.
 */
public class AddAlertActivity extends BaseActivity implements View.OnClickListener,
        AlertTypeDialog.AlertTypeSelectListener, VoiceRecorder.RecordingListener,
        AudioListAdapter.AudioSelectionCallback, AlertTypeDialog.CloseListener {

    public static final String TAG = AddAlertActivity.class.getName();

    /**
     * Extra keys under which the crop's local id and farmer local id are passed to
     * GalnoRelActivity when picking cloning plots.
     */
    public static String CROP_ID_EXTRA = "elnoTorLocalId";
    public static String FARMER_ID_EXTRA = "farmerLocalId";
    public String farmerName;
    /**
     * Management type values string from the lookup table, set by refreshAlertTypes. getPlotArea
     * and buildAlertFromForm use it to choose between plant counts and area units.
     */
    public String managementTypeValues;

    public ImageView alertImage, audioIcon;
    public AdvancedTextView selectPlotsText, alertNameText, affectedAreaPercentText,
            descriptionText, cancelButton, submitButton, adviceLabel, adviceText,
            alertSurveyFormNameText;
    public TextInputLayout affectedAreaLayout;
    public NumericEditText affectedAreaEdit;
    public AdvancedEditText affectedDateEdit, adviceEdit, commentsEdit;
    public AdvancedTextView farmerNameText;

    public RelativeLayout audioLayout;
    public LinearLayout adviceLayout, copyPlotsLayout;

    public String cropName, plotName, cropVariety, subVarietyName = "";
    /**
     * alertTypeId is set by onSelect and read back through getAlertType when the alert is built.
     * elnoTorId comes from the launching intent.
     */
    public int farmerId, alertTypeId, elnoTorId;
    public boolean isSubVarietyMasked;

    /**
     * Paths of recorded audio files, kept to at most two by the record click handler. They are
     * added by onRecordingSaved and removed by onAudioSelected.
     */
    public ArrayList<String> audioPaths = new ArrayList<>();
    public AlertsDTO alertDto;
    public ApiClient photoStorage;
    public AlertImageWidget attachmentManager;
    public VoiceRecorder audioRecorder;
    public RecyclerView audioRecyclerView;

    public LinearLayout affectedAreaContainer;
    public CheckBox affectedAreaCheck;

    /**
     * Attribute data type ids of the survey form's mandatory attributes, filled in onSelect. On
     * submit, any survey entry with one of these ids must have a value.
     */
    public ArrayList<Integer> selectedSurveyTypeIds = new ArrayList<>();
    /**
     * Survey answers returned by AlertSurveyFormActivity (request 2001). They are saved with the
     * alert and sent back to the form when it is reopened.
     */
    public List<AlertSurvey> alertSurveys;
    /**
     * Survey attribute whose answer, once returned, fills and locks the affected area input.
     */
    public ActivityAttributeDataType alertSurveyAttribute;
    public ActivityMaster activityMaster;
    public FarmerCrops elnoTor;
    public Crops crops;
    /**
     * File DTOs collected while attachments are saved, later attached to the DTO that
     * AlertUploadTask sends.
     */
    public List<FileMasterDTO> fileDtos;
    /**
     * Survey DTOs collected while surveys are saved, sent with the alert by AlertUploadTask.
     */
    public List<AlertSurveyDTO> alertSurveyDtos = new ArrayList<>();

    /**
     * Returns the plot area in the unit used for the affected area input.
     */
    public static Double getPlotArea(AddAlertActivity activity) {
        // Three cases decide the result. Plantation management types return the raw stored area
        // with no unit conversion. An audited crop with a non-empty audited area string has it
        // parsed and converted with toAreaUnits. Any other crop has its stored area converted.
        // With no crop loaded the area is 0.0.
        if (activity.elnoTor == null) {
            return Double.valueOf(0.0);
        }
        if (UnitConversionHelper.isPlantationPlant(activity.managementTypeValues)) {
            return Double.valueOf(activity.elnoTor.getDoubleArea());
        }
        if (activity.elnoTor.isCropAudited() && activity.elnoTor.getAuditedArea() != null
                && !activity.elnoTor.getAuditedArea().isEmpty()) {
            return UnitConversionHelper.toAreaUnits(
                    Double.valueOf(NumberFormatUtils.parseDouble(activity.elnoTor.getAuditedArea())));
        }
        return UnitConversionHelper.toAreaUnits(Double.valueOf(activity.elnoTor.getDoubleArea()));
    }

    /**
     * Reads the plot details from the intent extras and loads the crop, wires up the views and
     * their listeners, then opens the alert type dialog right away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_alert);

        AnalyticsLogger.logScreenView(getApp(), getString(R.string.module_addAlert), this);
        photoStorage = new ApiClient(this);
        // Needs to happen before refreshAlertTypes and getPlotArea, which read unit names and
        // conversions from this helper.
        UnitConversionHelper.init(getApp()); // Initialize unit conversion

        Bundle extras = getIntent().getExtras();

        // With no extras, elnoTorId stays 0, and the crop is then looked up with that id.
        if (extras != null) {
            cropName = extras.getString("cropName");
            farmerName = extras.getString("farmerName");
            plotName = extras.getString("plot");
            setFarmerDetails(farmerName, cropName, plotName);
            farmerId = extras.getInt("farmerId");
            elnoTorId = extras.getInt("elnoTor_id");
            cropVariety = extras.getString("cropVariety");
            subVarietyName = extras.getString("subVarietyNameTrn", "");
            isSubVarietyMasked = extras.getBoolean("isSubVarietyMasked", false);
        }

        // The crop must be loaded before AlertImageWidget and refreshAlertTypes are set up,
        // because both take it as input.
        elnoTor = getHelper().getElnoTor(elnoTorId);
        setToolbar(R.string.lbl_raiseAlert);

        adviceLayout = (LinearLayout) findViewById(R.id.rlAlertAdvice);
        alertImage = (ImageView) findViewById(R.id.ivAlert);
        ImageView captureImage = (ImageView) findViewById(R.id.ivCaptureImage);
        audioIcon = (ImageView) findViewById(R.id.ivCaptureAudio);
        alertNameText = (AdvancedTextView) findViewById(R.id.tvAlertName);
        descriptionText = (AdvancedTextView) findViewById(R.id.tvAlertDescription);
        cancelButton = (AdvancedTextView) findViewById(R.id.tvCancelButton);
        submitButton = (AdvancedTextView) findViewById(R.id.tvSubmitButton);
        affectedAreaEdit = (NumericEditText) findViewById(R.id.netAffectedArea);
        affectedDateEdit = (AdvancedEditText) findViewById(R.id.etAffectedDate);
        adviceEdit = (AdvancedEditText) findViewById(R.id.etAdvice);
        commentsEdit = (AdvancedEditText) findViewById(R.id.etComments);
        affectedAreaLayout = (TextInputLayout) findViewById(R.id.tilAffectedArea);
        audioLayout = (RelativeLayout) findViewById(R.id.rlAlertAudio);
        audioRecyclerView = (RecyclerView) findViewById(R.id.rvAlertAudio);
        adviceLabel = (AdvancedTextView) findViewById(R.id.tvPreviousAdviceLabel);
        adviceText = (AdvancedTextView) findViewById(R.id.tvPreviousAdvice);
        adviceLabel.setText(getString(R.string.lbl_alert_recommendedAdvice));
        farmerNameText = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        affectedAreaPercentText = (AdvancedTextView) findViewById(R.id.atvAffedAreaInPercentage);
        alertSurveyFormNameText = (AdvancedTextView) findViewById(R.id.alertSurveyFormName);

        // The header text is built as farmer - plot (variety - subvariety). When masking is on, a
        // masking label takes the subvariety's place, and an empty or null subvariety leaves just
        // the variety. For example, a plot P1 with variety V and subvariety S reads "name - P1 (V
        // - S)".
        if (isSubVarietyMasked) {
            if (subVarietyName != null && !subVarietyName.isEmpty()) {
                farmerNameText.setText(farmerName + " - " + plotName + " (" + cropVariety + " - " + getString(R.string.farmer_crops_subvariety_masking) + ")");
            } else {
                farmerNameText.setText(farmerName + " - " + plotName + " (" + cropVariety + ")");
            }
        } else {
            if (subVarietyName != null && !subVarietyName.isEmpty()) {
                farmerNameText.setText(farmerName + " - " + plotName + " (" + cropVariety + " - " + subVarietyName + ")");
            } else {
                farmerNameText.setText(farmerName + " - " + plotName + " (" + cropVariety + ")");
            }
        }

        // Starts empty for each screen. saveAlertWithAttachments appends to it, and the upload
        // reads it.
        fileDtos = new ArrayList();
        attachmentManager = new AlertImageWidget(this, farmerId, elnoTor, getString(R.string.module_addAlert),
                "AlertImage");

        selectPlotsText = (AdvancedTextView) findViewById(R.id.selectplotstext);
        copyPlotsLayout = (LinearLayout) findViewById(R.id.copy_plots_ll);
        // The plot cloning row stays hidden unless cloning forms are turned on in settings.
        if (EvvoVikHelper.isCloneFormsEnabled(getHelper()))
            copyPlotsLayout.setVisibility(View.VISIBLE);
        affectedAreaCheck = (CheckBox) findViewById(R.id.cbIsAreaAffected);
        affectedAreaContainer = (LinearLayout) findViewById(R.id.llContainerAffectedArea);

        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        affectedDateEdit.setOnClickListener(this);
        adviceLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        selectPlotsText.setOnClickListener(this);
        alertSurveyFormNameText.setOnClickListener(this);

        // Add watcher for affected area validation
        affectedAreaEdit.addTextChangedListener(new AffectedAreaWatcher(this));
        
        // Set listener for affected area checkbox
        affectedAreaCheck.setOnCheckedChangeListener(new AffectedAreaCheckListener(this));

        // Opens the alert type dialog as soon as the screen appears. Closing that dialog without a
        // choice ends the screen (see onClose).
        refreshAlertTypes();
        checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_alert);

        // Clears any plot selection left from an earlier screen, so onResume and the submit path
        // only see plots picked here.
        GalnoRelStore.clearAll();
    }

    /**
     * Handles three results: the GPS request, which ends the screen when refused; captured images,
     * which go to the attachment widget; and the survey form result (2001).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 257:
                switch (resultCode) {
                    // A refused GPS prompt closes the alert screen after a toast.
                    case RESULT_CANCELED:
                        showGpsDialog(false);
                        setCurrentLocation(null);
                        showToast(R.string.switch_on_gps_alert);
                        finish();
                        break;
                    case RESULT_OK:
                        startLocationTracking();
                        showGpsDialog(false);
                        break;

                }
                break;
            case 1100:
                if (resultCode == RESULT_OK) {
                    // The returned extras bundle is handed to the attachment widget, which records
                    // the new image files.
                    Bundle image = data.getExtras();
                    attachmentManager.addFilesFromBundle(image);
                }
                break;
            // The survey list replaces any earlier answers. A null intent means the form was left
            // without a result, and nothing changes.
            case 2001:
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("extraData");
                    alertSurveys = (List<AlertSurvey>) bundle.getSerializable("alertSurveyData");
                    // The affected area is taken from the survey only when a survey form is active
                    // and it has the linked attribute. The input and checkbox are then locked so
                    // the surveyed value can't be edited.
                    if (activityMaster != null && activityMaster.getActivityId() != 0) {
                        if (alertSurveyAttribute != null) {
                            for (AlertSurvey alertSurvey : alertSurveys) {
                                if (alertSurveyAttribute.getAttributeDataTypeId() ==
                                        alertSurvey.getAttributeDataTypeId()) {
                                    affectedAreaCheck.setChecked(true);
                                    // Negative survey values are shown as zero. Any other value is
                                    // reformatted for the current locale; one already in the
                                    // locale's form (a decimal comma) is shown as it is.
                                    try {
                                        if (Double.parseDouble(alertSurvey.getAttributeValue()) < 0) {
                                            affectedAreaEdit.setText(getString(R.string.zero));
                                        } else {
                                            affectedAreaEdit.setText(NumberFormatUtils.formatNumericString(alertSurvey.getAttributeValue(), getLocale()));
                                        }
                                    } catch (NumberFormatException e) {
                                        affectedAreaEdit.setText(alertSurvey.getAttributeValue().trim().startsWith("-") ? getString(R.string.zero) : alertSurvey.getAttributeValue());
                                    }

                                    affectedAreaEdit.setEnabled(false);
                                    affectedAreaCheck.setEnabled(false);

                                }
                            }
                        }
                    } else {
                        // With no active survey form, the affected area input and checkbox are
                        // unlocked again.
                        affectedAreaCheck.setEnabled(true);
                        affectedAreaEdit.setEnabled(true);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Sends each view's click to its action. Only the submit branch has multiple steps, validating
     * before it saves.
     */
    @Override
    public void onClick(View view) {
        boolean performOperation = false;
        switch (view.getId()) {
            case R.id.rlAlertAudio:
                // Caps recordings at two. Each tap builds a new VoiceRecorder for a fresh output
                // path, and this activity gets the saved path through onRecordingSaved.
                if (audioPaths.size() < 2) {
                    VoiceRecorder audioRecorder = new VoiceRecorder(this, getaudioPath());
                    this.audioRecorder = audioRecorder;
                    this.audioRecorder.listener = this;
                    this.audioRecorder.startRecording();
                } else {
                    showToast(R.string.msg_audioCaptureLimitReached);
                }
                break;

            case R.id.etAffectedDate:
                // Shows a date picker that writes into the affected date field.
                DatePickers.bindDatePickerToView(this, affectedDateEdit, null);
                break;

            // Tapping the advice area opens the alert type dialog again, so a different type can
            // be chosen.
            case R.id.rlAlertAdvice:
                refreshAlertTypes();
                break;

            case R.id.selectplotstext:
                // Started without a result request. The selection comes back through
                // GalnoRelStore, which onResume reads.
                Intent editIntent = new Intent(this, GalnoRelActivity.class);

                editIntent.putExtra("cropTypeId", elnoTor.getCropTypeId());
                editIntent.putExtra(CROP_ID_EXTRA, elnoTor.get_id());
                editIntent.putExtra(FARMER_ID_EXTRA, elnoTor.getFarmer_id());
                editIntent.putExtra("plot_clonning", "add_alert");
                startActivity(editIntent);
                break;

            // Runs three checks in order (mandatory survey answers, a non-zero affected area when
            // the checkbox is ticked, and a valid date), and each check runs only while
            // performOperation is still true. Only then does it save or hand off to cloning.
            case R.id.tvSubmitButton:
                performOperation = true;
                // Survey answers are required only when the chosen alert type's form has mandatory
                // attributes.
                if (activityMaster != null && activityMaster.getActivityId() != 0 && getHelper().hasMandatoryAttributes(activityMaster.getActivityId())) {
                    boolean isSurveyValid = true;
                    // A missing or empty survey list fails the check, and so does any mandatory
                    // attribute whose answer is null or empty.
                    if (alertSurveys == null || alertSurveys.isEmpty()) {
                        isSurveyValid = false;
                    } else {
                        for (AlertSurvey alertSurvey : alertSurveys) {
                            if (selectedSurveyTypeIds.contains(alertSurvey.getAttributeDataTypeId())
                                    && (alertSurvey.getAttributeValue() == null || alertSurvey.getAttributeValue().isEmpty())) {
                                isSurveyValid = false;
                                break;
                            }
                        }
                    }
                    if (!isSurveyValid) {
                        showToast(R.string.alert_survey_manditory_error);
                        performOperation = false;
                    }
                }

                // Validate affected area if checked
                if (performOperation && affectedAreaCheck.isChecked()) {
                    Double affectedAreaValue = affectedAreaEdit.getDouble();
                    // Both an empty input (null) and an entered zero are rejected.
                    if (affectedAreaValue == null || affectedAreaValue == 0.0) {
                        showToast(R.string.affectedareaerror);
                        affectedAreaEdit.requestFocus();
                        performOperation = false;
                    }
                }

                if (performOperation) {
                    String selectedDate = affectedDateEdit.getText().toString();
                    if (!selectedDate.isEmpty()) {
                        String currentDate = DateUtils.formatCurrentDate(this);
                        // A result of -1 from comparing today with the chosen date is handled as a
                        // future date and rejected. Any other result goes on to the sowing date
                        // check, which can also reject the date and shows the message built here.
                        int selected = DateUtils.compareDates(this, currentDate, selectedDate);
                        if (selected != -1) {
                            String message = FormTextUtils.startBuilder("Alert ").append(getString(R.string.affecteddatebeforesowingtdate)).toString();
                            getString(R.string.applieddateafterharvestdate);
                            performOperation = AppUtils.validateSowingDate(this, elnoTorId, selectedDate, message);
                        } else {
                            performOperation = false;
                            showFutureDateEntryNotification();
                        }
                    } else {
                        performOperation = false;
                        showToast(R.string.selectdate);
                    }
                }
                if (performOperation) {
                    resetFarmerOverviewSummary();
                    // With cloning enabled and plots picked, the confirm dialog takes over the
                    // submission. Without cloning, a selection that spans multiple groups is
                    // rejected with a toast.
                    if (EvvoVikHelper.isCloneFormsEnabled(getHelper()) && EvvoVikHelper.hasSelectedPlots()) {
                        EvvoVikHelper.showCloneConfirmDialog(this, new PlotSelectionUpdater(this), getResources().getString(R.string.clone_plotclonningDialog_submission_lbl));
                    } else {
                        if (EvvoVikHelper.hasMultipleSelectedGroups())
                            showToast(R.string.clone_noplots_lbl);
                        else {
                            // Turned off before the background save so a second tap can't start
                            // another save. SaveAlertTask turns it back on only if the save fails.
                            submitButton.setEnabled(false);
                            SaveAlertTask task = new SaveAlertTask();
                            task.execute();
                        }
                    }
                }
                break;

            case R.id.tvCancelButton:
                finish();
                break;
            // Returns early when no survey form is linked to the chosen alert type. Any earlier
            // answers are passed in so the form opens filled, and the result comes back as request
            // 2001.
            case R.id.alertSurveyFormName:
                Intent intent = new Intent(this, AlertSurveyFormActivity.class);
                if (activityMaster == null) return;
                intent.putExtra("activityId", activityMaster.getActivityId());
                intent.putExtra("hasOverriddenField", alertSurveyAttribute != null);
                if (alertSurveys != null && !alertSurveys.isEmpty()) {
                    intent.putExtra("filledAlertSurvey", (Serializable) alertSurveys);
                }
                if (elnoTor != null) {
                    intent.putExtra("elnoTorId", elnoTor.get_id());
                    intent.putExtra("planId", elnoTor.getHarvestPlanId());
                    intent.putExtra("cropTypeId", elnoTor.getCropTypeId());
                }
                startActivityForResult(intent, 2001);
                break;
        }
    }

    /**
     * After the permission reply, the current recorder's next output file is added to its
     * comma-separated recordedFiles list. For example, "a.3gp" becomes "a.3gp,b.3gp".
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VoiceRecorder recorder = audioRecorder;
        // Register the file for the next recording once the permission request is answered
        if (recorder != null && !recorder.activity.isFinishing()) {
            String path;
            // On Android N and later the recorder's own output path is used. Older versions build
            // a name from the user id and the recorder's file index.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = recorder.outputPath;
            } else {
                path = "TEMP_AUD_" + recorder.activity.getCurrentUser().getUserId() + "_" + recorder.fileIndex + ".3gp";
            }
            if (recorder.recordedFiles.isEmpty()) {
                recorder.recordedFiles = path;
            } else {
                recorder.recordedFiles = recorder.recordedFiles + "," + path;
            }
            File directory = new File(recorder.directoryPath);
            // The file index moves on only when the directory already exists and mkdirs creates
            // nothing.
            if (directory.exists() && !directory.mkdirs()) {
                recorder.fileIndex++;
            }
        }
    }

    /**
     * Refreshes the plot selection label every time the screen comes back, because
     * GalnoRelActivity reports its selection through GalnoRelStore rather than as an activity
     * result.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (GalnoRelStore.getPlotCount() > 0) {
            Resources res = getResources();
            String text = String.format(res.getString(R.string.clone_plotSelection_lbl), GalnoRelStore.getPlotCount());
            selectPlotsText.setText(text);
        } else
            selectPlotsText.setText(getString(R.string.clone_seedInputFragment_selectPlots_lbl));
    }

    /**
     * Builds a new horizontal adapter over audioPaths on every change. The recorder row is styled
     * as filled or empty depending on whether any clips remain.
     */
    public final void refreshAudioList() {
        AudioListAdapter audioAdapter = new AudioListAdapter(audioPaths, this);
        audioAdapter.selectionCallback = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        audioRecyclerView.setLayoutManager(linearLayoutManager);
        audioRecyclerView.setAdapter(audioAdapter);

        if (!audioPaths.isEmpty()) {
            audioLayout.setBackgroundResource(R.drawable.border_black);
            audioRecyclerView.setVisibility(View.VISIBLE);
            audioIcon.setBackgroundColor(getResources().getColor(R.color.grey8));
            audioIcon.setImageResource(R.drawable.mic_icon_white);
        } else {
            audioRecyclerView.setVisibility(View.GONE);
            audioIcon.setBackgroundColor(getResources().getColor(R.color.bgGrey));
            audioIcon.setImageResource(R.drawable.mic_icon);
            audioLayout.setBackgroundResource(R.color.bgGrey);
        }
    }

    /**
     * Loads the crop's management type to set the affected area hint's unit, then shows a dialog
     * of the crop type's alert types with duplicates removed. If no crop is found, nothing is
     * shown. A database error is swallowed, and then no dialog opens either.
     */
    public final void refreshAlertTypes() {
        try {
            AlertLoader loader = new AlertLoader(this);
            Crops crops = getHelper().getCrop(elnoTor);

            if (crops == null)
                return;

            LookupValues managementTypeValue = getHelper().getLookupValue("" + crops.getManagementTypeId(), "ManagementType");
            if (managementTypeValue != null) {
                // Stored for getPlotArea and buildAlertFromForm. Plantation types take a plant
                // count, and others take an area in the helper's area unit.
                managementTypeValues = managementTypeValue.getValues();
                if (UnitConversionHelper.isPlantationPlant(managementTypeValues)) {
                    affectedAreaLayout.setHint(getString(R.string.hint_add_alert_effected_area_with_unit, UnitConversionHelper.plantUnitName));
                } else {
                    affectedAreaLayout.setHint(getString(R.string.hint_add_alert_effected_area_with_unit, UnitConversionHelper.getAreaUnitName()));
                }
            }

            List<AlertType> alerts = loader.loadAlerts(elnoTor.getCropTypeId());
            List<AlertType> alertTypeList = new ArrayList<>();

            if (!alerts.isEmpty()) {
                for (AlertType alertType : alerts) {
                    // Duplicates are dropped by list contains, so two types count as the same
                    // whenever AlertType equality says so. The first one keeps its place in the
                    // order.
                    if (!alertTypeList.contains(alertType)) {
                        alertTypeList.add(alertType);
                    }
                }
            }

            AlertTypeDialog dialog = new AlertTypeDialog(this);
            dialog.show(alertTypeList);
            dialog.selectListener = this;
            dialog.closeListener = this;
        } catch (java.sql.SQLException e) {
            //do nothing
        }
    }

    /**
     * Each finished recording is added to the list, and the list view is rebuilt.
     */
    @Override
    public void onRecordingSaved(String path) {
        audioPaths.add(path);
        refreshAudioList();
    }

    /**
     * Tapping an audio item deletes its file. The path leaves the list only if the delete
     * succeeds, so a missing or undeletable file leaves the list unchanged.
     */
    @Override
    public void onAudioSelected(String path) {
        File file = new File(path);
        if (file.exists()) {
            boolean delete = file.delete();
            // delete from the path list
            if (delete) {
                audioPaths.remove(path);
                refreshAudioList();
            }
        }
    }

    /**
     * The description only gets text from a chosen alert type's symptoms. Closing the dialog while
     * it is still empty ends the screen, and once a type has been chosen the screen stays open.
     */
    @Override
    public void onClose() {
        String text = descriptionText.getText().toString();

        if (text == null || text.isEmpty()) {
            finish();
        }
    }

    /**
     * Takes the chosen type. It shows that type's image, symptoms, name and advice, and loads any
     * survey form mapped to the crop type and alert type.
     */
    @Override
    public void onSelect(AlertType alertType) {
        if (alertType != null) {
            alertTypeId = alertType.getIssueId();
            boolean isImageShown = false;

            // The image is looked up by name in the photo directory and shown only if it decodes
            // into a bitmap. A missing file clears the image, and a file that fails to decode
            // hides the view.
            if (alertType.getImageName() != null && !alertType.getImageName().isEmpty()) {
                File directory = new File(getPhotoPath());
                File file = new File(directory, alertType.getImageName());

                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                    if (bitmap != null) {
                        isImageShown = true;
                        alertImage.setImageBitmap(bitmap);
                    }
                } else {
                    alertImage.setImageBitmap(null);
                }

            }

            if (isImageShown) {
                alertImage.setVisibility(View.VISIBLE);
            } else {
                alertImage.setVisibility(View.GONE);
            }

            descriptionText.setText(alertType.getSymptoms());
            alertNameText.setText(alertType.getIssueNameTrn());
            adviceText.setText(alertType.getAdvice());

            crops = getHelper().getCrop(elnoTor);
            List<CustomFormMapping> customForms = getHelper().getCustomFormMappings(crops.getCropTypeId(),
                    ActionCodes.CODE_ALT_THREE.intValue(), alertTypeId);
            // Only the first mapped form is used. Its mandatory attribute ids replace
            // selectedSurveyTypeIds, and the attribute looked up with value 2 becomes the one
            // linked to the affected area.
            if (customForms != null && !customForms.isEmpty()) {
                alertSurveyFormNameText.setVisibility(View.VISIBLE);
                activityMaster = getHelper().getActivityMaster(customForms.get(0).getActivityId(), ActionCodes.CODE_ALT_THREE.intValue());
                alertSurveyFormNameText.setText(activityMaster != null ? activityMaster.getActivityNameTrn() : "");
                selectedSurveyTypeIds.clear();
                if (activityMaster != null) {
                    List<ActivityAttributeDataType> typeList = getHelper().getMandatoryAttributes(activityMaster.getActivityId());
                    for (ActivityAttributeDataType type : typeList) {
                        selectedSurveyTypeIds.add(type.getAttributeDataTypeId());
                    }
                    alertSurveyAttribute = getHelper().getActivityAttributeDataType(activityMaster.getActivityId(), 2);
                }
            } else {
                // Clearing activityMaster turns off survey validation on submit and makes the
                // survey row return early.
                activityMaster = null;
                alertSurveyFormNameText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saves the alert on a background thread. On success it starts the upload, reports the save
     * and closes the screen with RESULT_OK.
     */
    public class SaveAlertTask extends AsyncTask<Void, Void, Alerts> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Alerts doInBackground(Void... params) {
            try {
                ContentTransactionStore transactionStore = new ContentTransactionStore(AddAlertActivity.this);
                // Reloads the crop from the database by id, rather than using the copy loaded in
                // onCreate.
                FarmerCrops farmerCrops = getHelper().getElnoTor(elnoTorId);

                Alerts savedAlert = saveAlertWithAttachments(AddAlertActivity.this, farmerCrops, transactionStore);
                logSaveEvent(AddAlertActivity.this, farmerCrops);

                return savedAlert;
            } catch (java.sql.SQLException sqlx) {
                // the alert could not be saved, so there is nothing to upload
            }
            return null;
        }

        @Override
        public void onPostExecute(Alerts editedAlert) {
            super.onPostExecute(editedAlert);
            if (editedAlert == null) {
                showToast(R.string.somethingwentwrong);
                submitButton.setEnabled(true);
                return;
            }
            // The upload starts right before finish(). It reads fileDtos and alertSurveyDtos,
            // which the save just filled.
            AlertUploadTask uploadTask = new AlertUploadTask(editedAlert);
            uploadTask.execute();
            showToast(R.string.datasaved);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Sends one saved alert to the server when a network is available, attaching the file and
     * survey DTOs collected while saving. It always returns true.
     */
    public class AlertUploadTask extends AsyncTask<Void, Void, Boolean> {
        public Alerts alert;

        public AlertUploadTask(Alerts alert) {
            this.alert = alert;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Boolean doInBackground(Void... params) {
            if (photoStorage.isNetworkAvailable()) {
                FarmDataStore farmDataStore = new FarmerRepositoryImpl(AddAlertActivity.this);

                // Only alerts that have a crop local id are mapped and sent. The mapper needs the
                // database helper before mapToDTO is called.
                if (alert != null && alert.getElnoTor_id() != 0) {
                    AlertMapper alertMapper = Mappers.getMapper(AlertMapper.class);
                    alertMapper.setmDbHelper(getHelper());
                    AlertsDTO alertsDTO = alertMapper.mapToDTO(alert);
                    alertsDTO.setFileDTO(fileDtos);
                    alertsDTO.setAlertSurveyDTO(alertSurveyDtos);
                    // The server reply is kept in alertDto.
                    alertDto = farmDataStore.saveAlert(alertsDTO, alert.get_id(), getString(R.string.transaction_saveAlert));
                }

                if (alertDto != null) {
                    getString(R.string.pushedalert);
                }
            }

            return true;
        }

        @Override
        public void onPostExecute(Boolean isPushed) {
        }
    }

    /**
     * Builds an Alerts model from the current form values.
     */
    public final Alerts buildAlertFromForm(FarmerCrops farmerCrops) throws java.sql.SQLException {
        // areaAffected comes from the displayed percentage text. infectedArea, below, comes from
        // the entered area converted with toPlantUnits, or from the plant count as entered.
        Double affectedArea = NumberFormatUtils.parseNumber(affectedAreaPercentText.getText().toString(), getLocale()).doubleValue();
        // Fails if the chosen alert type isn't found. alertTypeId is set only when a type is
        // chosen in onSelect.
        AlertType alertType = getHelper().getAlertType(alertTypeId);

        String imageStore = attachmentManager.filesString;
        Alerts alert = new Alerts();

        alert.setFarmerId(farmerCrops.getFarmerId());
        alert.setFarmer_id(farmerCrops.getFarmer_id());
        alert.setElnoTorId(farmerCrops.getElnoTorId());
        alert.setAreaAffected(affectedArea);
        alert.setAlert_id(alert.getAlert_id());
        alert.setAdvice(adviceEdit.getText().toString());
        // infectedArea is set only when the area input has text. Plantation types store the
        // entered count unchanged, and others store the entered area converted by toPlantUnits.
        if (!FormTextUtils.isNumericInputEmpty(affectedAreaEdit)) {
            if (affectedAreaEdit.getText().toString().trim() != null) {
                double typedArea = NumberFormatUtils.parseNumber(affectedAreaEdit.getText().toString(), getLocale()).doubleValue();
                alert.setInfectedArea(UnitConversionHelper.isPlantationPlant(managementTypeValues)
                        ? typedArea
                        : UnitConversionHelper.toPlantUnits(typedArea));
            }
        }
        alert.setPositive(false);
        // Converts the displayed affected date into the stored date format.
        alert.setReportedDate(DateUtils.formatDateString(AddAlertActivity.this, affectedDateEdit.getText().toString()));
        alert.setPhotos(imageStore);
        alert.setElnoTor_id(farmerCrops.get_id());
        alert.setUserId(getCurrentUser().getUserId());
        alert.setAdvisorName(getCurrentUser().getFirstName() + " " + getCurrentUser().getLastName());
        alert.setAlertTypeId(alertType.getIssueId());
        alert.setPhotosUploaded(false);
        alert.setAudiosUploaded(false);
        alert.setModified(true);
        alert.setSynced(false);
        alert.setClosed(false);
        alert.setComments(commentsEdit.getText().toString());
        alert.setActive(true);

        String cMiliSeconds = DateUtils.formatCurrentDate(getApp());
        // The advised date is stamped only when advice was entered.
        if (!FormTextUtils.isAdvancedInputEmpty(adviceEdit))
            alert.setAdvisedDate(cMiliSeconds);

        // File names are joined into a comma list with no trailing comma. For example, "/x/a.3gp"
        // and "/x/b.3gp" give "a.3gp,b.3gp," and then split and join drop the empty last piece,
        // leaving "a.3gp,b.3gp".
        if (audioPaths != null && !audioPaths.isEmpty()) {
            String tempAudio = "";
            for (String audio : audioPaths) {
                String fileName = audio.substring(audio.lastIndexOf('/') + 1);
                tempAudio = FormTextUtils.startBuilder(tempAudio).append(fileName).append(",").toString();
            }
            alert.setVoiceRecord(TextUtils.join(",", tempAudio.split(",")));
        }

        // Set again here: the advisor name becomes the first name alone, and the user id is set a
        // second time.
        alert.setUserId(getCurrentUser().getUserId());
        alert.setAdvisorName(getCurrentUser().getFirstName());
        alert.setLastModifiedDate(cMiliSeconds);
        // Each build gets a new client UUID, so every cloned copy gets its own id.
        alert.setClientId(AppUtils.generateUuid());

        return alert;
    }

    /**
     * Builds the user transaction record for a new alert with the alert's local id and the current
     * location. Cloned copies pass true for skipSave, and SavePlotsTask collects those
     * transactions and saves them in one batch with saveAll.
     */
    public final UserTransactions createAlertTransaction(Farmers farmer, FarmerCrops farmerCrops, int localId,
                                                         boolean isCloned) {
        TransactionBuilder builder = new TransactionBuilder(this);
        builder.elnoTor = farmerCrops;
        builder.farmer = farmer;
        builder.transactionName = getString(R.string.new_alert_tran);
        builder.entityType = "Alerts";
        builder.referenceId = localId;
        builder.skipSave = isCloned;
        builder.location = getCurrentLocation();
        return builder.buildTransaction();
    }

    /**
     * Logs an analytics event for the save, tagged with the crop's id.
     */
    public static void logSaveEvent(AddAlertActivity activity, FarmerCrops farmerCrops) {
        Bundle bundle = new Bundle();
        bundle.putString("category", activity.getString(R.string.module_addAlert));
        bundle.putString("label", activity.getString(R.string.feature_save));
        bundle.putString("action", activity.getString(R.string.action_click));
        bundle.putString("customType", "elnoTorId");
        bundle.putString("customValue", String.valueOf(farmerCrops.getElnoTorId()));
        AnalyticsLogger.logEvent(activity.getApp(), bundle);
    }

    /**
     * Static wrapper that lets SavePlotsTask build each copy from the form.
     */
    public static Alerts buildAlert(AddAlertActivity activity, FarmerCrops farmerCrops) throws java.sql.SQLException {
        return activity.buildAlertFromForm(farmerCrops);
    }

    /**
     * Inserts the alert. The image files, audio files, survey answers and transaction are recorded
     * only once the insert has returned a positive local id. Each stored file and survey that gets
     * a positive id is also added to the DTO lists read by AlertUploadTask.
     */
    public static Alerts saveAlertWithAttachments(AddAlertActivity activity,
                                                  FarmerCrops farmerCrops,
                                                  TransactionStore transactionStore) throws java.sql.SQLException {
        // The inserted object is cast to Alerts and read for its local id.
        Alerts savedAlert = (Alerts) transactionStore.insert2(activity.buildAlertFromForm(farmerCrops));

        // Save image attachments
        if (savedAlert.get_id() > 0) {
            // Image file names are stored exactly as the attachment widget holds them. Each record
            // is linked to the alert through table type and local id.
            int localId = savedAlert.get_id();
            ContentTransactionStore transactionStore1 = new ContentTransactionStore(activity);
            ArrayList<String> imageFiles = activity.attachmentManager.imagePaths;

            if (imageFiles != null && !imageFiles.isEmpty()) {
                int size = imageFiles.size();
                for (int i = 0; i < size; i++) {
                    FileMaster fileMaster = new FileMaster();
                    fileMaster.setFileName(imageFiles.get(i));
                    fileMaster.setFileType(activity.getString(R.string.image_file));
                    fileMaster.setTableType(activity.getString(R.string.tabletype_issueMapper));
                    fileMaster.setTableLocalId(localId);
                    fileMaster.setSynced(false);
                    fileMaster.setPushed(false);
                    fileMaster.setActive(true);
                    transactionStore1.insert2(fileMaster);
                    if (fileMaster.get_id() > 0) {
                        activity.fileDtos.add(IFileMasterDTOToModel.instance.mapToDTO(fileMaster));
                    }
                }
            }
        }

        // Save audio attachments
        if (savedAlert.get_id() > 0) {
            // Audio records keep only the file name after the last slash. For example, "/x/a.3gp"
            // becomes "a.3gp".
            int localId = savedAlert.get_id();
            ContentTransactionStore transactionStore1 = new ContentTransactionStore(activity);
            ArrayList<String> audios = activity.audioPaths;

            if (audios != null && !audios.isEmpty()) {
                int size = activity.audioPaths.size();
                for (int i = 0; i < size; i++) {
                    FileMaster fileMaster = new FileMaster();
                    final String itemPath = activity.audioPaths.get(i);
                    fileMaster.setFileName(itemPath.substring(itemPath.lastIndexOf('/') + 1));
                    fileMaster.setFileType(activity.getString(R.string.audio_file));
                    fileMaster.setTableType(activity.getString(R.string.tabletype_issueMapper));
                    fileMaster.setSynced(false);
                    fileMaster.setPushed(false);
                    fileMaster.setTableLocalId(localId);
                    transactionStore1.insert2(fileMaster);
                    if (fileMaster.get_id() > 0) {
                        activity.fileDtos.add(IFileMasterDTOToModel.instance.mapToDTO(fileMaster));
                    }
                }
            }
        }

        // Save alert surveys
        if (savedAlert.get_id() > 0) {
            // Each survey answer is tied to the new alert's local id before it is inserted.
            int alertId = savedAlert.get_id();
            ContentTransactionStore transactionStore1 = new ContentTransactionStore(activity);
            List<AlertSurvey> alertSurveys = activity.alertSurveys;
            if (alertSurveys != null && !alertSurveys.isEmpty()) {
                for (AlertSurvey alertSurvey : activity.alertSurveys) {
                    alertSurvey.setAlert_Id(alertId);
                    transactionStore1.insert2(alertSurvey);
                    if (alertSurvey.get_id() > 0) {
                        activity.alertSurveyDtos.add(Mappers.getMapper(AlertSurveyMapper.class).mapToDTO(alertSurvey));
                    }
                }
            }
            // The transaction is created even when there are no survey answers, since it sits
            // outside the survey check.
            Farmers farmer = activity.getHelper().getFarmer(farmerCrops.getFarmer_id());
            activity.createAlertTransaction(farmer, farmerCrops, savedAlert.get_id(), false);
        }
        
        return savedAlert;
    }

    /**
     * Saves a copy of the alert for every plot selected for cloning.
     */
    public class SavePlotsTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Runs under the horizontal progress dialog set up in onPreExecute. A database error sets
         * saveFailed, and onPostExecute shows an error instead of the follow-up dialog.
         */
        public final AddAlertActivity addAlertActivity = AddAlertActivity.this;
        public ContentTransactionStore contentStore = new ContentTransactionStore(AddAlertActivity.this);
        public List<FileMaster> fileMasters = new ArrayList<>();
        public List<UserTransactions> userTransactions = new ArrayList<>();
        private boolean saveFailed;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The dialog's maximum is the total number of selected plots.
            int plotCount = GalnoRelStore.getPlotCount();
            showProgressHorizontal(getString(R.string.savingpleasewait), plotCount);
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                saveAllPlots();
            } catch (java.sql.SQLException sqlx) {
                saveFailed = true;
            }
            return null;
        }

        /**
         * Walks every selected plot, key group by key group. For each plot it saves a copy of the
         * alert, the survey answers and renamed copies of the images and audio, and collects a
         * user transaction. All collected transactions are saved together at the end.
         */
        public final void saveAllPlots() throws java.sql.SQLException {
            Iterator<Map.Entry<PlotKey, List<GalnoRelObj>>> entryIterator = GalnoRelStore.sortedPlotsByKey.entrySet().iterator();
            while (entryIterator.hasNext()) {
                // Resets for each key group, so the progress reported inside the loop counts plots
                // within the current group. The total is reported after the loop.
                int saveCount = 0;
                Map.Entry<PlotKey, List<GalnoRelObj>> listEntry = entryIterator.next();
                List<GalnoRelObj> values = listEntry.getValue();
                Iterator<GalnoRelObj> plotIterator = values.iterator();
                while (plotIterator.hasNext()) {
                    GalnoRelObj galnoRelObj = plotIterator.next();
                    ++saveCount;
                    Integer farmerId = galnoRelObj.farmerId;
                    Integer elnoTorId = galnoRelObj.elnoTorId;
                    Integer farmerLocalId = galnoRelObj.farmerLocalId;
                    Integer elnoTorLocalId = galnoRelObj.elnoTorLocalId;
                    // Only the ids of the target plot are set on this stand-alone crop object.
                    // That is all buildAlertFromForm reads from it.
                    FarmerCrops farmerCrops = new FarmerCrops();

                    farmerCrops.setFarmer_id(farmerLocalId);
                    farmerCrops.setFarmerId(farmerId);
                    farmerCrops.setElnoTorId(elnoTorId);
                    farmerCrops.set_id(elnoTorLocalId);

                    Alerts savedAlert = buildAlert(AddAlertActivity.this, farmerCrops);
                    // The insert gives the copy its local id, and the following records link to
                    // it.
                    contentStore.insert2(savedAlert);
                    int alertId = savedAlert.get_id();

                    LocalDataRepository repository1 = contentStore;
                    List<AlertSurvey> alertSurveys = AddAlertActivity.this.alertSurveys;
                    if (alertSurveys != null && !alertSurveys.isEmpty()) {
                        // The same survey objects are reused for every plot. Each pass points them
                        // at the current copy and gives them a new client id before saveAll.
                        for (AlertSurvey alertSurvey : alertSurveys) {
                            alertSurvey.setAlert_Id(alertId);
                            alertSurvey.setClientId(AppUtils.generateUuid());
                        }

                        repository1.saveAll(AlertSurvey.class, alertSurveys);
                    }

                    // Images are copied under new names for each plot, so the copies don't share
                    // files with the original.
                    ArrayList imagesArrayList = AlertImageWidget.copyRenamedImages(AddAlertActivity.this, attachmentManager.imagePaths, getString(R.string.photopath));
                    FileMaster.buildFileMasterList(imagesArrayList, getString(R.string.tabletype_issueMapper), getString(R.string.image_file), alertId, AddAlertActivity.this);
                    List audioList = audioPaths;
                    ArrayList audioArrayList = new ArrayList();
                    Iterator audioIterator = audioList.iterator();
                    while (audioIterator.hasNext()) {
                        String audioPath = (String) audioIterator.next();
                        if (audioPath == null) continue;

                        // Each audio file is copied in its own folder under a name from the
                        // current UTC millis plus ".3gp". If that name is taken on disk or already
                        // used for this plot, the number goes up by one: with 1000.3gp present,
                        // the copy becomes 1001.3gp. Paths without a slash are skipped.
                        long currentTimeMiliSecond = DateUtils.currentUtcMillis();
                        if (audioPath.contains("/")) {
                            String newFileName = audioPath.substring(0, audioPath.lastIndexOf("/")) + "/" + currentTimeMiliSecond + ".3gp";
                            while (new File(newFileName).exists() || audioArrayList.contains(currentTimeMiliSecond + ".3gp")) {
                                currentTimeMiliSecond++;
                                newFileName = audioPath.substring(0, audioPath.lastIndexOf("/")) + "/" + currentTimeMiliSecond + ".3gp";
                            }
                            AppUtils.copyFile(audioPath, newFileName);
                            String audioName = newFileName.substring(newFileName.lastIndexOf('/') + 1);
                            audioArrayList.add(audioName);
                        }
                    }

                    FileMaster.buildFileMasterList(audioArrayList, getString(R.string.tabletype_issueMapper), getString(R.string.audio_file), alertId, AddAlertActivity.this);

                    Farmers farmers = new Farmers();
                    farmers.setFarmerId(farmerId);
                    farmers.set_id(farmerLocalId);
                    // true sets skipSave, and the transaction is saved later with saveAll along
                    // with the rest.
                    userTransactions.add(createAlertTransaction(farmers, farmerCrops, savedAlert.get_id(), true));
                    onProgressUpdate(saveCount);
                }
            }

            contentStore.saveAll(FileMaster.class, fileMasters);
            contentStore.saveAll(UserTransactions.class, userTransactions);
            // The last update reports the total plot count, which fills the progress bar.
            int plotCount = GalnoRelStore.getPlotCount();
            onProgressUpdate(plotCount);
        }

        /**
         * Closes the progress dialog. On success it shows the dialog that offers to copy this form
         * again.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            closeProgressHorizontal();
            if (saveFailed) {
                showToast(R.string.somethingwentwrong);
                return;
            }
            EvvoVikHelper.showMoreDialog(AddAlertActivity.this, new AddAlertCallbacks(this),
                    getString(R.string.formSuccessfullySubmittedToPlots),
                    getString(R.string.copyThisForm));
        }
    }
}
