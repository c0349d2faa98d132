/*
 * Screen for following up an existing alert. onActivityCreated reads the alert id from the
 * activity's intent, binds the views and both spinners, and loads the alert to show its issue
 * name, last advice and reported date. The photo button launches the camera, and its results come
 * back through onActivityResult into photos and imagePaths; the voice button starts a recorder
 * that reports its file through onRecordingSaved. The edit button checks the GPS setting and then
 * calls saveAlert. saveAlert validates the form, fills a freshly loaded copy of the alert, inserts
 * an issue action and file rows, hands both alert records to updateAlert, and logs a transaction
 * and an analytics event. The two spinner listeners write the adviceFollowed and issueClosed
 * fields that saveAlert reads.
 */
package app.alerts.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.IssueActionDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IssueActionMapper;
import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.IssueAction;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AlertHistoryTabActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.alertimage.TransactionBuilder;
import app.common.ui.ActivityCallback;
import app.database.ContentTransactionStore;
import app.recording.VoiceRecorder;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.util.AppUtils;
import app.util.DateUtils;

import app.camera.CameraLauncher;

import app.analytics.AnalyticsLogger;

import org.mapstruct.factory.Mappers;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

public class AlertEditFragment extends Fragment implements View.OnClickListener, ActivityCallback,
        VoiceRecorder.RecordingListener {
    public BaseActivity activity;
    public View rootView;
    public ImageView photoButton;
    public ImageView voiceButton;
    public AdvancedTextView editButton;
    public String farmerName;
    /**
     * Photo file names added by each camera result. onActivityResult splits it on commas to
     * rebuild imagePaths, saveAlert stores it on the alert as it is, and its emptiness decides
     * whether saveAlert points the host at the new record.
     */
    public String photos = "";
    /**
     * Folder under external storage, set in onActivityCreated and given to every new
     * VoiceRecorder.
     */
    public String audioPath;
    public VoiceRecorder voiceRecorder;
    /**
     * Taken from the intent extra "alert_id" and used for both loads of the alert; it stays 0 when
     * the intent has no extras.
     */
    public int alertId;
    public String cropName;
    /**
     * Names of photos whose files exist on disk, rebuilt from photos on every camera result;
     * saveImageFiles writes one file row per entry.
     */
    public ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * saveAlert appends the latest recording's name here just before saveAudioFiles runs.
     */
    public ArrayList<String> audioPaths = new ArrayList<String>();
    /**
     * Alert loaded when the screen opens. saveAlert marks it inactive and copies its id into the
     * saved record; it stays null if the load fails.
     */
    public Alerts existingAlert = null;
    public NumericEditText affectedArea;
    public AdvancedEditText adviceEdit;
    public AdvancedEditText actionEdit;
    public FarmDataStore alertService;
    public AdvancedTextView issueName;
    public AdvancedTextView reportedDate;
    public AdvancedTextView lastAdvice;
    public LinearLayout photosLayout;
    public Spinner adviceFollowedSpinner;
    public Spinner issueExistsSpinner;
    /**
     * Set by AdviceFollowedListener and saved as the issue action's done flag.
     */
    public boolean adviceFollowed = true;
    /**
     * Set by IssueExistsListener: true when the issue is reported as no longer existing, in which
     * case saveAlert marks the alert closed with the current date.
     */
    public boolean issueClosed = true;
    public LinearLayout affectedAreaLayout;
    /**
     * Number of recordings finished on this screen; saveAlert stores voiceRecordPath only when
     * this is above zero.
     */
    public int voiceRecordCount = 0;
    public String voiceRecordPath = "";
    public Company company;
    public AlertType alertType;
    public boolean editRequested = false;
    /**
     * Cleared when the camera is launched and set again in onResume, so further photo taps do
     * nothing until the fragment resumes.
     */
    public boolean cameraLaunchable = true;


    /**
     * The recorder's saved file: the follow-up keeps its name, as the raise screen keeps its
     * recordings' names, and saveAlert stores it with the record.
     */
    @Override
    public void onRecordingSaved(String path) {
        // Keeps only the text after the last '/', e.g. "dir/rec1" gives "rec1". A path with no '/'
        // is kept whole, because lastIndexOf returns -1 and the substring then starts at 0.
        voiceRecordPath = path.substring(path.lastIndexOf('/') + 1);
        voiceRecordCount++;
    }

    @Override
    public void onActivity(BaseActivity baseActivity) {
        baseActivity.hideSoftKeyboard();
    }

    /**
     * Inserts one unsynced, unpushed FileMaster row per name in audioPaths, typed as audio and
     * tagged with the issue-mapper table type. An empty list writes nothing, and a database error
     * propagates to saveAlert's outer catch.
     */
    public final void saveAudioFiles() throws SQLException {
        ContentTransactionStore<FileMaster> fileMasterTransactionDao = new ContentTransactionStore<FileMaster>(
                activity);
        if (audioPaths != null && !audioPaths.isEmpty()) {
            //Insert FileMaster Audio Data
            int totalCount = audioPaths.size();
            for (int Count = 0; Count < totalCount; Count++) {
                FileMaster fileMaster = new FileMaster();
                fileMaster.setFileName(audioPaths.get(Count));
                fileMaster.setFileType(getString(R.string.audio_file));
                fileMaster.setTableType(getString(R.string.tabletype_issueMapper));
                fileMaster.setSynced(false);
                fileMaster.setPushed(false);

                fileMasterTransactionDao.insert2(fileMaster);
            }
        }
    }

    /**
     * Works like saveAudioFiles but takes its names from imagePaths and uses the image file type.
     */
    public final void saveImageFiles() throws SQLException {

        ContentTransactionStore<FileMaster> fileMasterTransactionDao = new ContentTransactionStore<FileMaster>(
                activity);
        if (imagePaths != null && !imagePaths.isEmpty()) {
            //Insert FileMaster Image Files
            int totalCount = imagePaths.size();
            for (int Count = 0; Count < totalCount; Count++) {
                FileMaster fileMaster = new FileMaster();
                fileMaster.setFileName(imagePaths.get(Count));
                fileMaster.setFileType(getString(R.string.image_file));
                fileMaster.setTableType(getString(R.string.tabletype_issueMapper));
                fileMaster.setSynced(false);
                fileMaster.setPushed(false);
                fileMasterTransactionDao.insert2(fileMaster);
            }
        }
    }

    /**
     * Called from onClick only after the GPS check passes. Validation stops at the first failing
     * check: an affected area above 100, then the advice-followed spinner at position 0, then the
     * issue-exists spinner at position 0. Each failing check shows its own toast and re-enables
     * the edit button.
     */
    public final void saveAlert() {

        boolean canSaveAlert = true;

        Double aaf;
        // A blank field, or getDouble returning null, skips this check. For example, 120 fails
        // here and 100 passes.
        if (affectedArea != null && !affectedArea.getText().toString().equals("")
                && (aaf = affectedArea.getDouble()) != null && aaf > 100) {
            activity.showToast(R.string.affectedareaerror);
            canSaveAlert = false;
        } else if (adviceFollowedSpinner.getSelectedItemPosition() == 0) {
            activity.showToast(R.string.alert_toast_advicefollowed);
            canSaveAlert = false;
        } else if (issueExistsSpinner.getSelectedItemPosition() == 0) {
            activity.showToast(R.string.alert_toast_issueExist);
            canSaveAlert = false;
        }

        if (canSaveAlert) {
            // The button is disabled once validation passes; only the validation-failure branch
            // below enables it again.
            if (editButton != null) {
                editButton.setEnabled(false);
            }

            try {
                Alerts alertEntity = null;
                FarmerCrops elnotor = null;
                // This is a second load, separate from existingAlert. If it finds nothing, or
                // alertService was never created, the user is told and the activity closes without
                // writing anything.
                if (alertService != null) {
                    alertEntity = alertService.getAlertById(alertId);
                }
                if (alertEntity == null) {
                    activity.showToast(R.string.invalidalert);
                    activity.finish();
                    return;
                }
                ContentTransactionStore<IssueAction> alertsTransactionDao = new ContentTransactionStore<IssueAction>(
                        activity);


                if (alertEntity != null) {
                    // When the crop record for the alert's ElnoTor id is found, it is kept for the
                    // farmer lookup, the transaction and the analytics below.
                    FarmerCrops farmCropDao = activity.getHelper().getElnoTorById(alertEntity.getElnoTor_id());
                    if (farmCropDao != null) {
                        alertEntity.setElnoTor_id(farmCropDao.getElnoTorId());
                        elnotor = farmCropDao;
                    }
                    // A blank field leaves the loaded area value unchanged.
                    if (affectedArea != null && !affectedArea.getText().toString().isEmpty()) {
                        alertEntity.setAreaAffected(affectedArea.getDouble());
                    }

                    alertEntity.setAdvice(adviceEdit.getText().toString());
                    if (activity.getCurrentUser() != null) {
                        alertEntity.setUserId(activity.getCurrentUser().getUserId());
                    }

                    alertEntity.setAction(actionEdit.getText().toString());

                    // The advised date is set to now only when advice text is present. Empty
                    // advice clears it, and the history list then shows no date for this record.
                    if (adviceEdit.getText().toString().isEmpty()) {
                        alertEntity.setAdvisedDate("");
                    } else {
                        alertEntity.setAdvisedDate(DateUtils.formatCurrentDate(activity));
                    }

                    // The advisor name is looked up by the user id set just above, or by the
                    // alert's stored user id when no user is logged in.
                    alertEntity.setAdvisorName(activity.getHelper().getUserById(alertEntity.getUserId()).getFirstName());
                    alertEntity.setActive(true);
                    alertEntity.setLastModifiedDate(DateUtils.formatCurrentDate(activity));
                    // issue was closed
                    if (issueClosed) {
                        // When the issue is reported as still existing, the closed date is cleared
                        // but the closed flag keeps its loaded value.
                        alertEntity.setClosed(issueClosed);
                        alertEntity.setClosedDate(DateUtils.formatCurrentDate(activity));
                    } else {
                        alertEntity.setClosedDate("");
                    }
                    alertEntity.setPositive(false);
                    // The latest recording's name is stored on the alert and also queued in
                    // audioPaths, so saveAudioFiles writes a file row for it.
                    if (voiceRecordCount > 0) {
                        alertEntity.setVoiceRecord(voiceRecordPath);
                        audioPaths.add(voiceRecordPath);
                    } else {
                        alertEntity.setVoiceRecord("");
                    }

                    alertEntity.setSynced(false);
                    alertEntity.setModified(true);
                    if (existingAlert != null) {
                        // The earlier record is flagged inactive before both records are passed to
                        // updateAlert.
                        existingAlert.setActive(false);
                    }
                    alertEntity.setPhotos(photos);
                    // A fresh client id is generated on every save, so each follow-up is stored as
                    // a distinct record.
                    alertEntity.setClientId(AppUtils.generateUuid());

                    // Cleared as the edit and close screens clear it: the saved record is then
                    // found again by Alerts.lastInsertedAlertsToLocal, which looks for no mapper id.
                    alertEntity.setIssueMapperId(null);

                    // Carries the original alert's id forward: the server id when it is set,
                    // otherwise the local _id. For example, an alert with alert_id 0 and _id 12 is
                    // linked by 12.
                    if (existingAlert.getAlert_id() != 0) {
                        alertEntity.setAlert_id(existingAlert.getAlert_id());
                    } else {
                        alertEntity.setAlert_id(existingAlert.get_id());
                    }

                    alertEntity.setSynced(false);
                    alertEntity.setAudiosUploaded(false);
                    alertEntity.setPhotosUploaded(false);
                    alertEntity.setModified(true);
                }

                // This insert has its own catch. A failure here only shows a toast, and the file
                // rows and the alert update still follow.
                try { // Save Issue Action

                    IssueAction issueAction = new IssueAction();
                    issueAction.setAction(actionEdit.getText().toString());
                    issueAction.setActionDate(DateUtils.formatCurrentDate(activity.getApp()));
                    if (alertEntity != null) {
                        issueAction.setAlert_id(alertEntity.getAlert_id());
                    }
                    issueAction.setActive(true);
                    issueAction.setDone(adviceFollowed);
                    issueAction.setClientId(AppUtils.generateUuid());
                    // The issue action is inserted locally first so that its _id exists. It is
                    // then mapped to a DTO and passed to saveIssueAction together with that id.
                    alertsTransactionDao.insert2(issueAction);

                    IssueActionMapper issueActionMapper = Mappers.getMapper(IssueActionMapper.class);
                    IssueActionDTO issueActionDTO = issueActionMapper.mapToDTO(issueAction);
                    alertService.saveIssueAction(issueActionDTO, issueAction.get_id(), getString(R.string.transaction_saveElnoTorIssueAction));
                } catch (Exception ex) {
                    activity.showToast(R.string.serverdatasaveerror);
                }

                //saving files
                saveImageFiles();
                saveAudioFiles();

                //Updating the Alert
                alertService.updateAlert(alertEntity, existingAlert);

                // Finds the record just stored, through the null issue-mapper id set above. This
                // id becomes the transaction's reference and, when there are no photos, the host's
                // alertId.
                int alertsId = Alerts.lastInsertedAlertsToLocal(activity);

                Farmers farmer = null;
                if (elnotor != null) {
                    farmer = activity.getHelper().getFarmerById(elnotor.getFarmer_id());
                }
                //Enabling Transaction.
                TransactionBuilder transactionBuilder = new TransactionBuilder(activity);
                // A transaction is built only when both the crop record and its farmer were found.
                if (elnotor != null && farmer != null) {
                    transactionBuilder.elnoTor = elnotor;
                    transactionBuilder.farmer = farmer;
                    transactionBuilder.transactionName = getString(R.string.edit_alert_tran);
                    transactionBuilder.entityType = "Alerts";
                    transactionBuilder.referenceId = alertsId;
                    transactionBuilder.location = activity.getCurrentLocation();
                    transactionBuilder.buildTransaction();
                }

                // Add Analytics Event on Alert Save
                Bundle parameters = new Bundle();
                parameters.putString("category", getString(R.string.module_editAlert));
                parameters.putString("label", getString(R.string.feature_update));
                parameters.putString("action", getString(R.string.action_click));
                parameters.putString("customType", "elnoTorId");
                // Without a crop record, the event is logged with customType but no customValue.
                if (elnotor != null) {
                    parameters.putString("customValue", String.valueOf(elnotor.getElnoTorId()));
                }
                AnalyticsLogger.logEvent(activity.getApp(), parameters);

                activity.showToast(R.string.alertupdated);
                // The cast requires the host to be an AlertHistoryTabActivity; otherwise the
                // ClassCastException goes to the outer catch after the success toast has already
                // been shown.
                if (photos.isEmpty()) {
                    ((AlertHistoryTabActivity) activity).alertId = alertsId;

                    activity.hideSoftKeyboard();
                    activity.onContentUpdate();
                }

            } catch (Exception e) {
                // getHost is null once the fragment is detached, and then no error toast is
                // attempted.
                if (getHost() != null) {
                    activity.showToast(R.string.erroralertsave);
                }
            }

            // Runs after both a successful and a failed save, as long as the fragment is still
            // attached to an activity.
            if (getActivity() != null) {

                activity.hideSoftKeyboard();
                activity.onContentUpdate();
            }
        } else {
            if (editButton != null) {
                editButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        // Analytics Screen 
        AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_editAlert), activity);
        // Analytics Screen Ends Here
        voiceRecordCount = 0;
        Bundle data = getActivity().getIntent().getExtras();
        if (data != null) {
            alertId = data.getInt("alert_id");
            cropName = data.getString("cropName");
            farmerName = data.getString("farmerName");
        }


        String photopath = Environment.getExternalStorageDirectory()
                + getString(R.string.photopath);
        audioPath = Environment.getExternalStorageDirectory() + getString(R.string.audiopath);
        adviceEdit = (AdvancedEditText) rootView.findViewById(R.id.advice);
        actionEdit = (AdvancedEditText) rootView.findViewById(R.id.action);
        voiceButton = (ImageView) rootView.findViewById(R.id.voicebtn);

        AdvancedTextView voiceRecord = (AdvancedTextView) rootView.findViewById(R.id.recordtv);
        adviceEdit = (AdvancedEditText) rootView.findViewById(R.id.advice);
        actionEdit = (AdvancedEditText) rootView.findViewById(R.id.action);
        affectedArea = (NumericEditText) rootView.findViewById(R.id.affectedarea);
        affectedAreaLayout = (LinearLayout) rootView.findViewById(R.id.affectedarea_rl);
        photoButton = (ImageView) rootView.findViewById(R.id.photobtn);
        issueName = (AdvancedTextView) rootView.findViewById(R.id.issuename);
        reportedDate = (AdvancedTextView) rootView.findViewById(R.id.reporteddate);
        lastAdvice = (AdvancedTextView) rootView.findViewById(R.id.lastadvice);
        editButton = (AdvancedTextView) rootView.findViewById(R.id.alertedit);
        adviceFollowedSpinner = (Spinner) rootView.findViewById(R.id.spinner_advicefollowed);
        issueExistsSpinner = (Spinner) rootView.findViewById(R.id.spinner_issueExists);
        // The listeners and saveAlert treat position 0 of each string array as unanswered.
        ArrayAdapter<CharSequence> adviceFollowedAdapter = new ArrayAdapter<CharSequence>(getActivity(), R.layout.sharedautotextdropdownlist, R.id.auto_name, getResources().getStringArray(R.array.advice_followed_arrays));
        adviceFollowedSpinner.setAdapter(adviceFollowedAdapter);
        // The listeners write adviceFollowed and issueClosed back into this fragment.
        adviceFollowedSpinner.setOnItemSelectedListener(new AdviceFollowedListener(this));
        ArrayAdapter<CharSequence> issueExistsAdapter = new ArrayAdapter<CharSequence>(getActivity(), R.layout.sharedautotextdropdownlist, R.id.auto_name, getResources().getStringArray(R.array.issue_exists_arrays));
        issueExistsSpinner.setAdapter(issueExistsAdapter);
        issueExistsSpinner.setOnItemSelectedListener(new IssueExistsListener(this));

        company = Company.getCompanyDetails(activity);

        affectedArea.setHint(R.string.affected_area);
        adviceEdit.setHint(R.string.advice);

        //Default selection for select
        issueExistsSpinner.setSelection(0);
        adviceFollowedSpinner.setSelection(0);

        adviceEdit.setMaxLines(30);
        actionEdit.setMaxLines(30);
        lastAdvice.setMaxLines(30);


        photoButton.setOnClickListener(this);

        voiceButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        // A database error leaves existingAlert null and the header views empty. If the repository
        // itself was not created, saveAlert later reports an invalid alert.
        try {
            alertService = new FarmerRepositoryImpl(
                    getActivity());
            existingAlert = alertService.getAlertById(alertId);
            if (existingAlert != null) {
                // alertType also supplies the "issue" argument passed to the camera.
                alertType = activity.getHelper().getAlertTypeById(existingAlert.getAlertTypeId());
                issueName.setText(alertType.getIssueNameTrn());
                lastAdvice.setText(existingAlert.getAdvice());
                reportedDate.setText(DateUtils.formatDateTimeForDisplay(getActivity(), existingAlert.getReportedDate()));
            }

        } catch (SQLException e) {

        }

        //Detect user gps settings
        activity.checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_alert);
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        Bundle bundle = null;
        switch (reqCode) {
            // Each camera result appends the returned name to photos. The thumbnail strip and
            // imagePaths are then rebuilt from the whole photos string, so only names whose file
            // exists under the photo folder are shown and saved.
            case CameraLauncher.REQUEST_CAMERA:
                if (resCode == Activity.RESULT_OK) {
                    bundle = data.getExtras();
                    if (bundle != null) {
                        String path = bundle.getString("Files");
                        if (path != null && !path.isEmpty()) {
                            photos += path;

                            photosLayout = (LinearLayout) rootView.findViewById(R.id.photos);
                            if (photosLayout != null) {
                                photosLayout.removeAllViews();
                                float metrics = getResources().getDisplayMetrics().density;

                                imagePaths.clear();
                                // For example, "a.jpg,b.jpg" yields two entries, and a name whose
                                // file is missing gets no thumbnail and is left out of imagePaths.
                                String photoArr[] = photos.split(",");
                                for (String photo : photoArr) {

                                    File output = (new File(Environment
                                            .getExternalStorageDirectory(), getString(R.string.photopath)
                                            + photo));
                                    if (output.exists()) {
                                        ImageView imageView = new ImageView(getActivity());
                                        photosLayout.addView(imageView,
                                                new LinearLayout.LayoutParams(
                                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        LinearLayout.LayoutParams.MATCH_PARENT));
                                        imageView.setImageBitmap(activity.createThumbnail(getResources(), output));

                                        imagePaths.add(photo);
                                    }

                                }
                            }
                        }
                    }
                }
                break;

            // On OK, location tracking starts. On cancel, the location is cleared, a toast asks
            // the user to turn on GPS, and the activity closes.
            case 257:
                if (resCode == Activity.RESULT_OK) {
                    activity.startLocationTracking();
                    activity.showGpsDialog(false);
                } else if (resCode == Activity.RESULT_CANCELED) {
                    activity.showGpsDialog(false);
                    activity.setCurrentLocation(null);
                    activity.showToast(R.string.switch_on_gps_alert);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            // Passes the user, company, farmer, crop, issue and location details to
            // CameraLauncher; the result is handled under CameraLauncher.REQUEST_CAMERA in
            // onActivityResult.
            case R.id.photobtn:
                if (cameraLaunchable) {

                    Bundle args = new Bundle();
                    args.putString("source", "SmartFarm");

                    args.putString("imageType", "AlertImage");
                    args.putInt("userId", activity.getCurrentUser().getUserId());
                    args.putString("userName", activity.getCurrentUser().getLoginName());
                    args.putString("userRealName", activity.getCurrentUser().getFirstName());

                    args.putString("path", getString(R.string.photopath));
                    args.putParcelable("location", activity.getCurrentLocation());
                    args.putString("farmerName", farmerName);
                    args.putString("cropName", cropName);
                    // The company fields are added only when a company with a name was loaded.
                    if (company != null && company.getCompanyName() != null) {
                        args.putInt("companyId", company.getCompanyId());
                        args.putString("companyName", company.getCompanyName());
                    }
                    if (alertType != null) {
                        args.putString("issue", alertType.getIssueNameTrn());
                    }

                    args.putBoolean("isSupportedForCamera2API", activity.isSupportedForCamera2API());

                    // Cleared before launching, so further taps do nothing until onResume sets the
                    // flag again.
                    cameraLaunchable = false;

                    CameraLauncher.launchCamera(activity, this, args);

                    // Add Analytics for opencamera
                    Bundle parameters = new Bundle();
                    parameters.putString("category", getString(R.string.module_editAlert));
                    parameters.putString("label", getString(R.string.feature_opencamera));
                    parameters.putString("action", getString(R.string.action_click));
                    AnalyticsLogger.logEvent(((BaseActivity) getActivity()).getApp(), parameters);
                    // Add Analytics for opencamera Ends Here
                }
                break;
            case R.id.voicebtn:
                // Each tap creates a new recorder that reports its saved file back through
                // onRecordingSaved.
                voiceRecorder = new VoiceRecorder(activity, audioPath);
                voiceRecorder.listener = this;
                voiceRecorder.startRecording();
                break;
            case R.id.alertedit:
                editRequested = true;
                //Detect user gps settings
                boolean isLocationEnabled = activity.checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_alert);
                if (isLocationEnabled) {
                    saveAlert();
                }

                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept in rootView for the lookups in onActivityCreated and
        // onActivityResult.
        return rootView = inflater.inflate(R.layout.alertedit, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Allows the photo button to launch the camera again once the fragment is back in front.
        cameraLaunchable = true;
    }
}
