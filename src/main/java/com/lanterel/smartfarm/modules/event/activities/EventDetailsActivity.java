/*
 * Shows the details of one locally stored event, chosen by the local id passed in the launching
 * intent, and offers actions on it from a bottom sheet of icons. onCreate binds the views and then
 * fills them from the local database through refreshEventDetails, updateActionList,
 * loadImageGallery and bindParticipantStats. onActivityResult runs the same refresh methods again
 * when an edit, completion or invitee screen returns, or when the camera returns new photos. Which
 * icons and participant rows appear depends on a date status from EventActivityHelper, computed
 * from the event's status id and start date. New photos become FileMaster rows and are appended to
 * the event's file name list. Uploaded images that are missing on the device are collected in
 * pendingDownloads and fetched by ImageDownloadTask.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alertimage.TransactionBuilder;
import app.camera.CameraLauncher;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.event.SendEventSmsTask;
import app.event.adapter.AlertImageAdapter;
import app.event.adapter.EventActionIconAdapter;
import app.event.listeners.BottomSheetStateListener;
import app.event.listeners.DismissSheetListener;
import app.event.listeners.EventActivityHelper;
import app.event.listeners.FileLoadListener;
import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.network.ApiClient;
import app.sync.transaction.listener.SyncProgressListener;
import app.util.AppUtils;
import app.util.DampedOscillationInterpolator;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventActionIconList;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.EventSubType;
import com.lanterel.smartfarm.core.entity.models.EventSubTypeMapping;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.ItemTypeMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.event.fragment.EventHeaderFragment;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.analytics.AnalyticsLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Besides view clicks, the activity receives icon taps from the action grid (onIconClick) and
 * gallery taps (onFilesLoaded). It also implements the sync progress callbacks, which are empty at
 * the end of the class.
 */
public class EventDetailsActivity extends BaseActivity implements View.OnClickListener, EventActionIconAdapter.OnIconClickListener, FileLoadListener, SyncProgressListener {

    public AdvancedTextView costUnitText;
    public AdvancedTextView descriptionText;
    public AdvancedTextView trainingTypeText;
    public AdvancedTextView attendanceText;
    public AdvancedTextView completionDateText;
    public AdvancedTextView completionTimeText;
    public AdvancedTextView allTaskText;
    public AdvancedTextView imageCountText;
    public AdvancedTextView descriptionShowMoreText;
    public AdvancedTextView costText;
    public AdvancedTextView subTypeText;
    public AdvancedTextView speakerNameText;
    public AdvancedTextView surveyText;
    public AdvancedTextView descriptionPopupText;
    /**
     * Local row id of the event, read once in onCreate from the "EventLocalId" extra. Every
     * database reload and raw query on this screen keys on it.
     */
    public int eventLocalId;
    /**
     * The event shown on screen, shared by every method here. It stays null until
     * refreshEventDetails loads it, and onActivityResult replaces it with a fresh copy after the
     * edit, completion or invitee screens return.
     */
    public Event event;
    public EventHeaderFragment headerFragment;
    public TransactionStore<Event> eventStore;
    public TransactionStore<FileMaster> fileStore;
    public ApiClient apiClient;
    public RecyclerView menuRecyclerView;
    public RecyclerView imageGalleryRecyclerView;
    /**
     * Obtained in onCreate by casting the behavior of the llBottomSheet view. That cast throws
     * unless the layout attaches a UserLockBottomSheetBehavior to that view.
     */
    public UserLockBottomSheetBehavior bottomSheetBehavior;
    public Resources resources;
    /**
     * Set on each loadImageGallery call from the S3 lookup value. ImageDownloadTask uses it as the
     * start of its download URL, so a download depends on the gallery having been loaded first.
     */
    public String fileBaseUrl;
    /**
     * Built once in onCreate and reused for every show-more tap; only its text is replaced before
     * each showing.
     */
    public AlertDialog descriptionDialog;
    /**
     * Holds the dialog size computed in onCreate: 95% of the screen width by 75% of its height. It
     * is applied each time the dialog is shown.
     */
    public WindowManager.LayoutParams dialogLayoutParams;
    public SurveyFormMaster participantSurveyForm;
    /**
     * Image files recorded for this event. The field is null until loadImageGallery runs with a
     * loaded event, and the photo action reads its size to enforce the six-image limit.
     */
    public List<FileMaster> eventFiles;
    public SurveyFormMaster eventSurveyForm;
    public LinearLayout actualParticipantsLayout;
    public LinearLayout costLayout;
    public LinearLayout trainingTypeLayout;
    public LinearLayout dasLayout;
    public LinearLayout productLayout;
    public LinearLayout varietyLayout;
    public LinearLayout demoPlotLayout;
    public LinearLayout registeredParticipantsLayout;
    public LinearLayout attendanceLayout;
    public LinearLayout completionDateLayout;
    public LinearLayout completionTimeLayout;
    public LinearLayout bottomViewLayout;
    public LinearLayout imageGalleryLayout;
    public LinearLayout downloadImageLayout;
    public LinearLayout parentLayout;
    public AdvancedTextView varietyText;
    public AdvancedTextView productsText;
    public AdvancedTextView dasText;
    public AdvancedTextView demoPlotText;
    public AdvancedTextView participantSurveyText;
    public AdvancedTextView registeredParticipantText;
    public AdvancedTextView actualParticipantsText;
    /**
     * Position handed back to the caller on back press. It stays null until a returned edit or
     * completion screen supplies one.
     */
    public Integer viewPagerPosition = null;
    /**
     * Stops the camera from being launched twice. The photo action clears it just before
     * launching, and onResume sets it again.
     */
    public boolean canLaunchCamera = Boolean.TRUE;
    // Names of uploaded images that are not present on the device yet
    public ArrayList<String> pendingDownloads = new ArrayList<>();

    /**
     * Downloads each named file into the photo directory while a progress message is shown. On
     * success it reloads the gallery so the new files appear as thumbnails; otherwise it shows a
     * failure toast.
     */
    public class ImageDownloadTask extends AsyncTask {

        public ArrayList<String> fileNames;

        /**
         * Keeps the list reference it is given rather than a copy. onClick passes pendingDownloads
         * itself, so the task reads that same list.
         */
        public ImageDownloadTask(ArrayList fileNames) {
            this.fileNames = fileNames;
        }

        @NonNull
        @Override
        public Object doInBackground(@NonNull Object[] params) {
            ArrayList[] arrayListArr = (ArrayList[]) params;
            // When no network is available, the task returns false and onPostExecute shows the
            // failure toast.
            if (EventDetailsActivity.this.apiClient.isNetworkAvailable()) {
                ApiClient client = EventDetailsActivity.this.apiClient;
                // The base URL is fileBaseUrl followed by the file-path lookup value and a slash.
                // Each file name is then joined to it by downloadFile.
                StringBuilder sb = new StringBuilder();
                sb.append(EventDetailsActivity.this.fileBaseUrl);
                sb.append(EventDetailsActivity.this.getHelper().findLookupValues(EventDetailsActivity.this.getString(R.string.lookUpValues_smartFarmFilePath), EventDetailsActivity.this.getString(R.string.lookUpValues_s3tableName)).getValues());
                sb.append("/");
                String baseUrl = sb.toString();
                // The result starts as true and is ANDed with each file's result, so a single
                // failed file makes the whole task report failure. Non-short-circuit &= still
                // calls downloadFile for every file after a failure.
                boolean downloaded = true;
                for (int i = 0; i < this.fileNames.size(); i++) {
                    // Files are written to getPhotoPath(), the same directory loadImageGallery
                    // checks, and the activity is passed in as the download's listener.
                    downloaded &= client.downloadFile(baseUrl, this.fileNames.get(i), EventDetailsActivity.this.getPhotoPath(), EventDetailsActivity.this);
                }
                return downloaded;
            }
            return false;
        }

        @Override
        public void onPostExecute(@NonNull Object result) {
            // doInBackground always returns a Boolean, so this cast holds.
            Boolean downloaded = (Boolean) result;
            super.onPostExecute(downloaded);
            // The gallery reload on success also rebuilds pendingDownloads, which drops the count
            // of files now present.
            if (downloaded) {
                EventDetailsActivity.this.closeProgress();
                EventDetailsActivity.this.showToast(R.string.downloadCompleted);
                EventDetailsActivity.this.loadImageGallery();
                return;
            }
            EventDetailsActivity.this.closeProgress();
            EventDetailsActivity.this.showToast(R.string.downloadFailed);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            EventDetailsActivity.this.showProgress(EventDetailsActivity.this.getString(R.string.msg_downloading));
        }
    }

    public class EventImageUploadTask extends AsyncTask {
        public EventImageUploadTask() {
        }

        @Nullable
        @Override
        public Object doInBackground(@NonNull Object[] params) {
            Event[] eventArr = (Event[]) params;
            return null;
        }

        @Override
        public void onPostExecute(@Nullable Object result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Shows a location progress message before running and, afterwards, closes it and shows the
     * geotag success toast. The coordinates themselves are saved in onIconClick before this task
     * is started.
     */
    public class GeoTagTask extends AsyncTask {
        public GeoTagTask() {
        }

        @Nullable
        @Override
        public Object doInBackground(@NonNull Object[] params) {
            Void[] voidArr = (Void[]) params;
            return null;
        }

        @Override
        public void onPostExecute(@Nullable Object result) {
            super.onPostExecute(result);
            EventDetailsActivity.this.closeProgress();
            EventDetailsActivity.this.showToast(R.string.geo_tag_success);
        }

        @Override
        public void onPreExecute() {
            EventDetailsActivity.this.showProgress(EventDetailsActivity.this.getString(R.string.fetchingLocationmessage));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (this.event != null && getApp() != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case CameraLauncher.REQUEST_CAMERA: {
                    if (intent != null) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            FileMaster fileMaster = new FileMaster();
                            // The "Files" extra holds the captured file names separated by commas.
                            String fileNames = extras.getString("Files");
                            if (!(fileNames == null || fileNames.isEmpty())) {
                                // String.split drops trailing empty strings, so "a.jpg,b.jpg,"
                                // yields two names.
                                List names = Arrays.asList(fileNames.split(","));
                                int size = names.size();
                                for (int index = 0; index < size; index++) {
                                    fileMaster.setFileName((String) names.get(index));
                                    fileMaster.setFileType(getString(R.string.image_file));
                                    fileMaster.setPushed(false);
                                    fileMaster.setReferenceId(0);
                                    fileMaster.setSynced(false);
                                    fileMaster.setTableLocalId(this.event.get_id());
                                    fileMaster.setTableType(getString(R.string.tabletype_event));
                                    fileMaster.setActive(true);
                                    fileMaster.setLastModifiedBy(getApp().getCurrentUser().getUserId());
                                    fileMaster.setCreatedBy(getApp().getCurrentUser().getUserId());
                                    fileMaster.setLastModifiedDate(DateUtils.formatCurrentDate(this));
                                    fileMaster.setCreatedDate(DateUtils.formatCurrentDate(this));
                                    this.fileStore.insert2(fileMaster);
                                }
                                // The new names are joined onto any existing list with a comma,
                                // and the last character of the extra is dropped. For example,
                                // existing "x.jpg" with extra "a.jpg,b.jpg," becomes
                                // "x.jpg,a.jpg,b.jpg". getFileName() must not return null here.
                                if (!this.event.getFileName().isEmpty()) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(this.event.getFileName());
                                    sb.append(",");
                                    sb.append(fileNames.substring(0, fileNames.length() - 1));
                                    this.event.setFileName(sb.toString());
                                } else {
                                    this.event.setFileName(fileNames.substring(0, fileNames.length() - 1));
                                }
                                // The event is saved with its synced flag cleared. A user
                                // transaction of type "Event" is then recorded with the event's
                                // local id and the current location.
                                this.event.setSynced(false);
                                this.eventStore.save(this.event);
                                TransactionBuilder transactionBuilder = new TransactionBuilder(this);
                                transactionBuilder.transactionName = getString(R.string.event_photo_tran);
                                transactionBuilder.entityType = "Event";
                                transactionBuilder.referenceId = this.event.get_id();
                                transactionBuilder.location = getCurrentLocation();
                                transactionBuilder.buildTransaction();
                                // The details are refreshed first, and the gallery is then
                                // reloaded so the new photos show as thumbnails.
                                refreshEventDetails();
                                new EventImageUploadTask().execute(new Event[]{this.event});
                                loadImageGallery();
                            }
                        }
                    }
                    // Returning from the camera collapses the action sheet so the details are
                    // visible again.
                    if (this.bottomSheetBehavior != null && this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    break;
                }
                case 1200: {
                    if (intent != null) {
                        // Whenever an intent comes back, its extras are expected to be present,
                        // because getExtras() is dereferenced without a check.
                        this.viewPagerPosition = Integer.valueOf(intent.getExtras().getInt("eventViewPagerPosition"));
                    }
                    this.descriptionPopupText.setText(this.event.getDescription());
                    if (this.bottomSheetBehavior != null && this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                // fall through
                case 1300: {
                    // Reached both for completion results and, by fall-through, for edit results.
                    // It reloads the event, refreshes details and participant stats, and rebuilds
                    // the icons, because a status change can change which actions are allowed.
                    if (intent != null) {
                        this.viewPagerPosition = Integer.valueOf(intent.getExtras().getInt("eventViewPagerPosition"));
                    }
                    this.event = getHelper().getEvent(this.eventLocalId);
                    refreshEventDetails();
                    bindParticipantStats();
                    if (this.bottomSheetBehavior != null && this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    updateActionList();
                }
                // fall through
                case 1400: {
                    // Reached directly for invitee results and as the final step of the 1200 and
                    // 1300 paths. In those paths the event is read and the details refreshed a
                    // second time.
                    this.event = getHelper().getEvent(this.eventLocalId);
                    refreshEventDetails();
                    if (this.bottomSheetBehavior != null && this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the sheet is expanded, back only collapses it and the screen stays open.
        if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        // The caller receives viewPagerPosition under "eventViewPagerPosition"; it may be null if
        // no returned screen set it.
        Intent intent = new Intent();
        intent.putExtra("eventViewPagerPosition", this.viewPagerPosition);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getApp() != null) {
            AnalyticsLogger.logScreen(getApp(), getString(R.string.module_eventDetails), this);
        }
        setContentView(R.layout.event_detail);
        this.eventStore = new ContentTransactionStore<>(this);
        this.fileStore = new ContentTransactionStore<>(this);
        this.apiClient = new ApiClient(this);
        // The launching intent must carry extras, because getExtras() is dereferenced. If the
        // "EventLocalId" key is absent, getInt returns 0.
        this.eventLocalId = getIntent().getExtras().getInt("EventLocalId");
        this.resources = getResources();
        setToolbar(R.string.eventdetail_title);
        this.headerFragment = (EventHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_event_header);
        this.varietyText = (AdvancedTextView) findViewById(R.id.atvEventVariety);
        this.productsText = (AdvancedTextView) findViewById(R.id.atvEventProducts);
        this.dasText = (AdvancedTextView) findViewById(R.id.atvEventDas);
        this.demoPlotText = (AdvancedTextView) findViewById(R.id.atvEventDemoPlot);
        this.participantSurveyText = (AdvancedTextView) findViewById(R.id.atvEventParticipantSurvey);
        this.registeredParticipantText = (AdvancedTextView) findViewById(R.id.atvRegisteredParticipant);
        this.actualParticipantsText = (AdvancedTextView) findViewById(R.id.atvActualParticipants);
        this.costText = (AdvancedTextView) findViewById(R.id.atvCost);
        this.costUnitText = (AdvancedTextView) findViewById(R.id.atvCostUnit);
        this.actualParticipantsLayout = (LinearLayout) findViewById(R.id.llActualParticipants);
        this.costLayout = (LinearLayout) findViewById(R.id.llEventCost);
        this.descriptionText = (AdvancedTextView) findViewById(R.id.atvEventDescription);
        this.descriptionShowMoreText = (AdvancedTextView) findViewById(R.id.atvEventDescriptionShowMore);
        this.trainingTypeLayout = (LinearLayout) findViewById(R.id.llTrainingType);
        this.trainingTypeText = (AdvancedTextView) findViewById(R.id.atvTrainingType);
        this.dasLayout = (LinearLayout) findViewById(R.id.llDas);
        this.productLayout = (LinearLayout) findViewById(R.id.llEventProductLayout);
        this.varietyLayout = (LinearLayout) findViewById(R.id.llEvenVarietyLayout);
        this.demoPlotLayout = (LinearLayout) findViewById(R.id.llEventDemoPlotLayout);
        this.registeredParticipantsLayout = (LinearLayout) findViewById(R.id.llRegisteredParticipants);
        this.attendanceLayout = (LinearLayout) findViewById(R.id.llAttendanceMarked);
        this.attendanceText = (AdvancedTextView) findViewById(R.id.atvAttendanceMarked);
        this.completionDateLayout = (LinearLayout) findViewById(R.id.llCompletionDate);
        this.completionDateText = (AdvancedTextView) findViewById(R.id.atvCompletionDate);
        this.completionTimeLayout = (LinearLayout) findViewById(R.id.llCompletionTime);
        this.completionTimeText = (AdvancedTextView) findViewById(R.id.atvCompletionTime);
        this.menuRecyclerView = (RecyclerView) findViewById(R.id.rvMenuAllTask);
        this.subTypeText = (AdvancedTextView) findViewById(R.id.atvEventSubType);
        this.speakerNameText = (AdvancedTextView) findViewById(R.id.atvSpeakerName);
        this.surveyText = (AdvancedTextView) findViewById(R.id.atvEventSurvey);
        // Action icons are laid out three per row.
        this.menuRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RelativeLayout allTaskLayout = (RelativeLayout) findViewById(R.id.rlAllTask);
        this.allTaskText = (AdvancedTextView) findViewById(R.id.atvAllTask);
        this.bottomSheetBehavior = (UserLockBottomSheetBehavior) BottomSheetBehavior.from(findViewById(R.id.llBottomSheet));
        this.bottomViewLayout = (LinearLayout) findViewById(R.id.llBottomView);
        this.descriptionShowMoreText.setOnClickListener(this);
        allTaskLayout.setOnClickListener(this);
        this.parentLayout = (LinearLayout) findViewById(R.id.llParentLayout);
        this.bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateListener(this));
        // refreshEventDetails loads the event, so updateActionList, loadImageGallery and
        // bindParticipantStats below all see a non-null event whenever the row exists.
        refreshEventDetails();
        updateActionList();
        this.imageCountText = (AdvancedTextView) findViewById(R.id.atvNumberOfImage);
        this.downloadImageLayout = (LinearLayout) findViewById(R.id.llDownloadEventImage);
        this.imageGalleryLayout = (LinearLayout) findViewById(R.id.llImageGallery);
        this.imageGalleryRecyclerView = (RecyclerView) findViewById(R.id.rvImageGallery);
        FormTextUtils.setLinearLayout(0, false, this.imageGalleryRecyclerView);
        this.imageGalleryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        loadImageGallery();
        this.downloadImageLayout.setOnClickListener(this);
        bindParticipantStats();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.event_description_dialog, null);
        ImageView closeButton = (ImageView) dialogView.findViewById(R.id.ivEventDescriptionPopupCloseBtn);
        this.descriptionPopupText = (AdvancedTextView) dialogView.findViewById(R.id.atvEventDescriptionPopup);
        builder.setView(dialogView);
        this.descriptionDialog = builder.create();
        this.descriptionDialog.setCancelable(false);
        this.descriptionDialog.setCanceledOnTouchOutside(false);
        this.dialogLayoutParams = new WindowManager.LayoutParams();
        // The dialog size is derived from the screen size. For example, a 2000-pixel-high,
        // 1080-pixel-wide screen gives a dialog 1500 pixels high and 1026 wide, since the int cast
        // truncates.
        double screenHeight = getScreenHeight(this);
        this.dialogLayoutParams.height = (int) (screenHeight * 0.75d);
        double screenWidth = getScreenWidth(this);
        this.dialogLayoutParams.width = (int) (screenWidth * 0.95d);
        closeButton.setOnClickListener(new DismissSheetListener(this));
    }

    @Override
    public void onDialogOkButtonClick(@NonNull DialogInterface dialogInterface) {
        for (EventParticipant eventParticipant : getHelper().getEventParticipants(this.event)) {
            if (eventParticipant.getEventParticipantId() == null) {
                showToast(R.string.event_completion_syncerror);
                return;
            }
        }
        DatabaseHelper helper = getHelper();
        AppController appController = helper.appController;
        LocalDataRepository repository = new ContentTransactionStore<>(appController);
        SelectQuery participantTable = FormTextUtils.queryFor(EventParticipant.class);
        QueryBuilder participantQuery = new QueryBuilder(participantTable);
        // An IllegalAccessException from equalTo is ignored, and findAll still runs with the query
        // as built.
        try {
            participantQuery.equalTo("Event_id", Integer.valueOf(this.event.get_id()));
        } catch (IllegalAccessException e) {
        }
        List participants = repository.findAll(EventParticipant.class, participantQuery);
        new SendEventSmsTask(this, this.event, participants).execute(new Void[0]);
    }

    @Override
    public void onLocationUpdate(Location location) {
        super.onLocationUpdate(location);
        setLocationRequired(false);
        closeProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar up button. It goes through onBackPressed, so
        // it also collapses the sheet first.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Allows the camera to be launched again once the user is back on this screen, including
        // after returning from the camera itself.
        this.canLaunchCamera = Boolean.TRUE;
    }

    /**
     * Builds the action grid from the date status. Status 2 gives only attendance; status 3 gives
     * all eight actions; status 1 gives edit, invitees and SMS. Any other status, or a null event,
     * leaves the grid empty. The numeric action ids are the cases handled in onIconClick.
     */
    public final void updateActionList() {
        ArrayList<EventActionIconList> arrayList = new ArrayList<>();
        if (this.event != null && EventActivityHelper.getDateStatusForType(this, this.event.getEventStatusId(), this.event.getStartDate()) == 2) {
            arrayList.add(new EventActionIconList(R.drawable.attendance, getString(R.string.attendance), 6));
        } else if (this.event != null && EventActivityHelper.getDateStatusForType(this, this.event.getEventStatusId(), this.event.getStartDate()) == 3) {
            arrayList.add(new EventActionIconList(R.drawable.menu_editcrop_default, getString(R.string.msg_alert_edit), 1));
            arrayList.add(new EventActionIconList(R.drawable.invitee, getString(R.string.invitees), 2));
            arrayList.add(new EventActionIconList(R.drawable.ic_sms, getString(R.string.sms), 3));
            arrayList.add(new EventActionIconList(R.drawable.ic_task_geotag, getString(R.string.card_geoTag), 4));
            arrayList.add(new EventActionIconList(R.drawable.ic_camera, getString(R.string.photo), 5));
            arrayList.add(new EventActionIconList(R.drawable.ic_complete_event, getString(R.string.complete_event), 7));
            arrayList.add(new EventActionIconList(R.drawable.attendance, getString(R.string.attendance), 6));
            arrayList.add(new EventActionIconList(R.drawable.ic_assignment_24_px, getString(R.string.event_feedback), 8));
        } else if (this.event != null && EventActivityHelper.getDateStatusForType(this, this.event.getEventStatusId(), this.event.getStartDate()) == 1) {
            arrayList.add(new EventActionIconList(R.drawable.menu_editcrop_default, getString(R.string.msg_alert_edit), 1));
            arrayList.add(new EventActionIconList(R.drawable.invitee, getString(R.string.invitees), 2));
            arrayList.add(new EventActionIconList(R.drawable.ic_sms, getString(R.string.sms), 3));
        }
        this.menuRecyclerView.setAdapter(new EventActionIconAdapter(this, arrayList));
    }

    /**
     * Decides what the gallery shows from the event's image rows and the files on disk. Local
     * files become thumbnails. Missing files that were already pushed are queued in
     * pendingDownloads, and the download bar shows how many are queued.
     */
    public final void loadImageGallery() {
        // fileBaseUrl is refreshed here even when there is no event, because ImageDownloadTask
        // reads it later.
        this.fileBaseUrl = getHelper().getS3LookupValues().getValues();
        if (this.event != null) {
            this.eventFiles = getHelper().findImageFiles(this.event.get_id(), getString(R.string.tabletype_event));
            List<FileMaster> list = this.eventFiles;
            // With no image rows, the gallery is hidden. If the gallery view is not bound yet, the
            // method returns without changing anything.
            if (list == null || list.size() <= 0) {
                if (this.imageGalleryLayout != null) {
                    this.imageGalleryLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // The queue is cleared before it is rebuilt, so the count shown matches only the files
            // that are missing now.
            this.pendingDownloads.clear();
            HashMap<FileMaster, Bitmap> thumbnails = new HashMap<>();
            for (FileMaster fileMaster : this.eventFiles) {
                File file = new File(getPhotoPath() + fileMaster.getFileName());
                // A file counts as missing when it does not exist or is empty. It is queued only
                // if it was pushed; a missing file that was never pushed is neither shown nor
                // queued.
                if (!file.exists() || file.length() <= 0) {
                    if (fileMaster.isPushed()) {
                        this.pendingDownloads.add(fileMaster.getFileName());
                    }
                } else {
                    // Thumbnails are keyed by their FileMaster, and the adapter receives this map.
                    thumbnails.put(fileMaster, createThumbnail(this.resources, file));
                }
            }
            // Each branch needs its views to be
            // non-null; otherwise the next condition is tried.
            if (thumbnails.isEmpty() && this.pendingDownloads.isEmpty()) {
                if (this.imageGalleryLayout != null) {
                    this.imageGalleryLayout.setVisibility(View.GONE);
                    return;
                }
            }
            // Every file is present, so the thumbnails are shown and the download bar is hidden.
            if (!thumbnails.isEmpty() && this.pendingDownloads.isEmpty()) {
                if (this.imageGalleryLayout != null && this.downloadImageLayout != null) {
                    this.imageGalleryLayout.setVisibility(View.VISIBLE);
                    this.imageGalleryRecyclerView.setVisibility(View.VISIBLE);
                    this.downloadImageLayout.setVisibility(View.GONE);
                    this.imageGalleryRecyclerView.setAdapter(new AlertImageAdapter(this, thumbnails));
                    return;
                }
            }
            // No file is present but some can be downloaded, so the download bar is shown with the
            // count (for example, 3 queued files gives the label formatted with 3). The thumbnail
            // list is not made visible in this case.
            if (thumbnails.isEmpty() && !this.pendingDownloads.isEmpty()) {
                if (this.imageGalleryLayout != null && this.downloadImageLayout != null && this.imageCountText != null) {
                    this.imageGalleryLayout.setVisibility(View.VISIBLE);
                    this.downloadImageLayout.setVisibility(View.VISIBLE);
                    this.imageCountText.setText(String.format(getString(R.string.lbl_imageToDownload), new Object[]{Integer.valueOf(this.pendingDownloads.size())}));
                    return;
                }
            }
            // Some files are present and some are missing, so both the thumbnails and the download
            // bar with its count are shown.
            if (!thumbnails.isEmpty() && !this.pendingDownloads.isEmpty()) {
                if (this.imageGalleryLayout != null && this.imageGalleryRecyclerView != null && this.downloadImageLayout != null && this.imageCountText != null) {
                    this.imageGalleryLayout.setVisibility(View.VISIBLE);
                    this.imageGalleryRecyclerView.setVisibility(View.VISIBLE);
                    this.downloadImageLayout.setVisibility(View.VISIBLE);
                    this.imageGalleryRecyclerView.setAdapter(new AlertImageAdapter(this, thumbnails));
                    this.imageCountText.setText(String.format(getString(R.string.lbl_imageToDownload), new Object[]{Integer.valueOf(this.pendingDownloads.size())}));
                }
            }
        }
    }

    /**
     * Reloads the event if it is not held yet and pushes it into the header fragment. It then
     * fills the sub-type, speaker, description and survey rows. Training type is shown only for
     * event type 3, and DAS, products, varieties and demo plot only for event type 2. The database
     * handle opened first is used for the variety query.
     */
    public final void refreshEventDetails() {
        SQLiteDatabase database = getHelper().openDatabase();
        if (this.event == null) {
            this.event = getHelper().getEvent(this.eventLocalId);
        }
        EventHeaderFragment eventHeaderFragment = this.headerFragment;
        if (eventHeaderFragment != null) {
            eventHeaderFragment.event = this.event;
            eventHeaderFragment.updateViews();
        }
        // The participant survey form is looked up with getSurveyFormMaster and the event survey
        // form with findSurveyFormMaster. Each is looked up only when its id is present, so a
        // field keeps its earlier value when the id is absent.
        if (!(this.event == null || this.event.getEventParticipantSurveyFormId() == null)) {
            this.participantSurveyForm = getHelper().getSurveyFormMaster(this.event.getEventParticipantSurveyFormId());
        }
        if (!(this.event == null || this.event.getEventSurveyFormId() == null)) {
            this.eventSurveyForm = getHelper().findSurveyFormMaster(this.event.getEventSurveyFormId().intValue());
        }
        DatabaseHelper mappingHelper = getHelper();
        int localId = this.eventLocalId;
        LocalDataRepository mappingRepository = new LocalDataRepository<>(mappingHelper.appController);
        SelectQuery mappingTable = FormTextUtils.queryFor(EventSubTypeMapping.class);
        QueryBuilder mappingQuery = new QueryBuilder(mappingTable);
        try {
            mappingQuery.equalTo("Active", Integer.valueOf(1));
            mappingQuery.equalTo("Event_id", Integer.valueOf(localId));
            mappingQuery.and(mappingQuery, mappingQuery);
        } catch (IllegalAccessException e) {
        }
        // Fetches the event's active sub-type mappings by local id. Their sub-type ids then select
        // the active EventSubType names.
        List<EventSubTypeMapping> list = mappingRepository.findAll(EventSubTypeMapping.class, mappingQuery);
        if (list != null && !list.isEmpty()) {
            ArrayList<Integer> subTypeIds = new ArrayList<>();
            for (EventSubTypeMapping eventSubTypeMapping : list) {
                subTypeIds.add(Integer.valueOf(eventSubTypeMapping.getEventSubTypeId()));
            }
            StringBuilder sb = new StringBuilder();
            DatabaseHelper subTypeHelper = getHelper();
            LocalDataRepository subTypeRepository = new LocalDataRepository<>(subTypeHelper.appController);
            SelectQuery subTypeTable = FormTextUtils.queryFor(EventSubType.class);
            QueryBuilder subTypeQuery = new QueryBuilder(subTypeTable);
            try {
                subTypeQuery.equalTo("Active", Integer.valueOf(1));
                subTypeQuery.in("EventSubTypeId", subTypeIds);
                subTypeQuery.and(subTypeQuery, subTypeQuery);
            } catch (IllegalAccessException e) {
            }
            List<EventSubType> subTypes = subTypeRepository.findAll(EventSubType.class, subTypeQuery);
            if (subTypes != null && !subTypes.isEmpty()) {
                for (EventSubType eventSubType : subTypes) {
                    sb.append(eventSubType.getSubTypeName());
                    sb.append(", ");
                }
                // Names are joined with ", ", trimmed, and cut at the last comma. For example, A
                // and B give "A, B, ", then "A, B,", then "A, B".
                String subTypeLabel = sb.toString().trim();
                if (!subTypeLabel.isEmpty() && this.subTypeText != null) {
                    this.subTypeText.setText(subTypeLabel.substring(0, subTypeLabel.lastIndexOf(",")));
                }
            }
        } else {
            // An event with no active mappings shows the not-available label. If mappings exist
            // but no active sub-types match, the previous text is left unchanged.
            this.subTypeText.setText(R.string.nalabel);
        }
        if (this.event == null || this.event.getSpeakerName() == null || this.event.getSpeakerName().isEmpty()) {
            this.speakerNameText.setText(getString(R.string.nalabel));
        } else {
            this.speakerNameText.setText(this.event.getSpeakerName());
        }
        // When an event is loaded, getDescription() must not return null, because isEmpty() is
        // called on it directly.
        if (this.event == null || this.event.getDescription().isEmpty()) {
            this.descriptionText.setText(getString(R.string.nalabel));
        } else {
            this.descriptionText.setText(this.event.getDescription());
        }
        TextView descriptionView = this.descriptionText;
        // A description longer than 50 characters shows the "show more" link, which opens the full
        // text in the popup dialog. The link is not hidden again here when a shorter text replaces
        // it.
        if (descriptionView != null && descriptionView.getText().length() > 50) {
            TextView showMoreView = this.descriptionShowMoreText;
            if (showMoreView != null) {
                showMoreView.setVisibility(View.VISIBLE);
            }
        }
        if (this.eventSurveyForm != null) {
            this.surveyText.setText(this.eventSurveyForm.getFormDisplayNameTrn());
        } else {
            this.surveyText.setText(getString(R.string.nalabel));
        }
        if (this.participantSurveyForm == null || this.participantSurveyForm.getFormDisplayNameTrn() == null || this.participantSurveyForm.getFormDisplayNameTrn().isEmpty()) {
            this.participantSurveyText.setText(getString(R.string.nalabel));
        } else {
            this.participantSurveyText.setText(this.participantSurveyForm.getFormDisplayNameTrn());
        }
        // Training type is resolved through the training-type lookup table, keyed by the event's
        // training type id as a string, and the lookup's translated short code is shown.
        if (this.event != null && this.event.getEventTypeId() == 3 && this.trainingTypeLayout != null) {
            this.trainingTypeLayout.setVisibility(View.VISIBLE);
            LookupValues trainingType = getHelper().getLookupValue2(getString(R.string.lookUpValues_tableName_eventTrainingType), String.valueOf(this.event.getTrainingTypeId()));
            if (trainingType == null || trainingType.getShortCodeTrn() == null || trainingType.getShortCodeTrn().isEmpty()) {
                this.trainingTypeText.setText(getString(R.string.nalabel));
            } else if (this.trainingTypeText != null) {
                this.trainingTypeText.setText(trainingType.getShortCodeTrn());
            } else {
                this.trainingTypeText.setText(getString(R.string.nalabel));
            }
        }
        if (this.event != null && this.event.getEventTypeId() == 2 && this.dasLayout != null) {
            this.dasLayout.setVisibility(View.VISIBLE);
            if (this.dasText != null) {
                if (this.event.getDas() != null) {
                    // DAS is shown as an integer formatted for the current locale.
                    this.dasText.setText(NumberFormatUtils.formatNumericString(Integer.toString(this.event.getDas().intValue()), getLocale()));
                } else {
                    this.dasText.setText(getString(R.string.nalabel));
                }
            }
        }
        if (this.event != null && this.event.getEventTypeId() == 2 && this.productLayout != null) {
            this.productLayout.setVisibility(View.VISIBLE);
            // Product names come from the item types linked to this local event id and are joined
            // and cut at the last comma in the same way as the sub-types.
            List<ItemTypeMaster> itemTypes = getHelper().loadItemTypes(this.eventLocalId);
            int size = itemTypes.size();
            StringBuilder productNames = new StringBuilder();
            for (int index = 0; index < size; index++) {
                productNames.append(itemTypes.get(index).getItemTypeDesc());
                productNames.append(", ");
            }
            String productLabel = productNames.toString().trim();
            if (this.productsText != null) {
                if (!productLabel.isEmpty()) {
                    this.productsText.setText(productLabel.substring(0, productLabel.lastIndexOf(",")));
                } else {
                    this.productsText.setText(getString(R.string.nalabel));
                }
            }
        }
        if (this.event != null && this.event.getEventTypeId() == 2 && this.varietyLayout != null) {
            this.varietyLayout.setVisibility(View.VISIBLE);
            ArrayList<Crops> varieties = new ArrayList<>();
            // Variety names come from EventItemType rows joined to Crops, restricted to active
            // rows of this local event. The event id is concatenated into the SQL as an int.
            Cursor cursor = database.rawQuery("SELECT c.CropTypeDesc FROM EventItemType eit join Crops c on eit.referenceid = c.croptypeid where eit.referencetabletypeid = 21 and eit.Active = 1 and  eit.EventLocal_id = " + this.eventLocalId, null);
            while (cursor.moveToNext()) {
                Crops crops = new Crops();
                crops.setCropTypeDesc(cursor.getString(0));
                varieties.add(crops);
            }
            cursor.close();
            int varietyCount = varieties.size();
            StringBuilder varietyNames = new StringBuilder();
            for (int index = 0; index < varietyCount; index++) {
                varietyNames.append(varieties.get(index).getCropTypeDescTrn());
                varietyNames.append(", ");
            }
            String varietyLabel = varietyNames.toString().trim();
            if (this.varietyText != null) {
                if (!varietyLabel.isEmpty()) {
                    this.varietyText.setText(varietyLabel.substring(0, varietyLabel.lastIndexOf(",")));
                } else {
                    this.varietyText.setText(getString(R.string.nalabel));
                }
            }
        }
        // The demo plot is shown as the farmer name with the farmer code in parentheses, followed
        // by the land name through appendAndSetText. When no demo plot id is set, it shows the
        // not-available label.
        if (this.event != null && this.event.getEventTypeId() == 2 && this.demoPlotLayout != null) {
            this.demoPlotLayout.setVisibility(View.VISIBLE);
            if (this.event.getDemoPlotId() != null) {
                FarmerRecord eventElnoTor = getHelper().getEventElnoTor(this.event.getDemoPlotId());
                if (eventElnoTor != null && this.demoPlotText != null) {
                    FormTextUtils.appendAndSetText(new StringBuilder().append(eventElnoTor.farmerName).append(" ( ").append(eventElnoTor.farmerCode).append(" ) "), eventElnoTor.landName, this.demoPlotText);
                }
                return;
            }
            this.demoPlotText.setText(getString(R.string.nalabel));
        }
    }

    /**
     * Fills the participant and completion rows only when the date status is 2. These include the
     * registered count by local id, the attendance count by server event id, the actual count, the
     * completion date and time, and the cost with its currency unit. For any other status the rows
     * are left as they are.
     */
    public final void bindParticipantStats() {
        if (this.event != null && EventActivityHelper.getDateStatusForType(this, this.event.getEventStatusId(), this.event.getStartDate()) == 2) {
            if (!(this.registeredParticipantsLayout == null || this.registeredParticipantText == null)) {
                this.registeredParticipantsLayout.setVisibility(View.VISIBLE);
                this.registeredParticipantText.setText(String.valueOf(getHelper().countEventParticipants(this.eventLocalId)));
            }
            if (this.event != null && this.attendanceLayout != null && this.attendanceText != null) {
                this.attendanceLayout.setVisibility(View.VISIBLE);
                this.attendanceText.setText(String.valueOf(getHelper().countEventParticipants2(this.event.getEventId())));
            }
            if (!(this.actualParticipantsLayout == null || this.actualParticipantsText == null)) {
                this.actualParticipantsLayout.setVisibility(View.VISIBLE);
                this.actualParticipantsText.setText(String.valueOf(this.event.getActualParticipantCount()));
            }
            // The completion date and time rows appear only when a non-empty completion date
            // exists. The time is first converted with toServerDateTime and then formatted as a
            // time of day.
            if (!(this.completionDateLayout == null || this.completionDateText == null || this.event.getCompletionDate() == null || this.event.getCompletionDate().isEmpty())) {
                this.completionDateLayout.setVisibility(View.VISIBLE);
                this.completionDateText.setText(DateUtils.formatDateTimeForDisplay(this, this.event.getCompletionDate()));
            }
            if (!(this.completionTimeLayout == null || this.completionTimeText == null || this.event.getCompletionDate() == null || this.event.getCompletionDate().isEmpty())) {
                this.completionTimeLayout.setVisibility(View.VISIBLE);
                this.completionTimeText.setText(DateUtils.formatTimeOfDay(this, DateUtils.toServerDateTime(this, this.event.getCompletionDate())));
            }
            if (this.costLayout != null) {
                this.costLayout.setVisibility(View.VISIBLE);
            }
            if (this.costText != null) {
                // Cost shows 0 when there is no current user, no user locale or no total cost.
                // Otherwise it is formatted with the user's locale.
                if (getCurrentUser() == null || getUserLocale(getCurrentUser()) == null || this.event.getTotalCost() == null) {
                    this.costText.setText(String.valueOf(0));
                } else {
                    this.costText.setText(NumberFormatUtils.formatDouble(this.event.getTotalCost().doubleValue(), getUserLocale(getCurrentUser())));
                }
            }
            TextView unitView = this.costUnitText;
            if (unitView != null) {
                DatabaseHelper helper = getHelper();
                int localId = this.eventLocalId;
                // The currency unit name comes from UnitMaster through the event's currencyunitid.
                // If no row matches, the text is set to null, which leaves the view empty.
                Cursor cursor = helper.database.rawQuery("SELECT um.unitname FROM Event ev join UnitMaster um on ev.currencyunitid = um.unitid where ev._id = " + localId, null);
                String unitName = cursor.moveToFirst() ? cursor.getString(0) : null;
                cursor.close();
                unitView.setText(unitName);
                // For event type 3, the six rows alternate between white and grey12 backgrounds,
                // starting with white for registered participants.
                if (this.event.getEventTypeId() == 3) {
                    if (this.registeredParticipantsLayout != null) {
                        this.registeredParticipantsLayout.setBackgroundResource(R.color.white);
                    }
                    if (this.attendanceLayout != null) {
                        this.attendanceLayout.setBackgroundResource(R.color.grey12);
                    }
                    if (this.actualParticipantsLayout != null) {
                        this.actualParticipantsLayout.setBackgroundResource(R.color.white);
                    }
                    if (this.completionDateLayout != null) {
                        this.completionDateLayout.setBackgroundResource(R.color.grey12);
                    }
                    if (this.completionTimeLayout != null) {
                        this.completionTimeLayout.setBackgroundResource(R.color.white);
                    }
                    if (this.costLayout != null) {
                        this.costLayout.setBackgroundResource(R.color.grey12);
                    }
                }
            }
        }
    }

    /**
     * Shows the bottom view with a 2-second bounce and flips the sheet: collapsed goes to expanded,
     * any other state to collapsed. Visibility is set before the check at the end, so the animation
     * always starts.
     */
    public final void animateAndToggleSheet(View view) {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        bounce.setDuration((long) 2000.0d);
        bounce.setInterpolator(new DampedOscillationInterpolator(0.1d, 10.0d));
        view.setVisibility(View.VISIBLE);
        // Clearing the animation first lets a repeated tap restart the bounce from the beginning.
        view.clearAnimation();
        if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        if (view.getVisibility() == View.VISIBLE) {
            view.startAnimation(bounce);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.atvAllTask) {
            if (this.bottomViewLayout != null) {
                animateAndToggleSheet(this.bottomViewLayout);
            }
        } else if (id == R.id.atvEventDescriptionShowMore) {
            if (this.event != null) {
                // The popup text is refreshed from the current event before the dialog is shown.
                this.descriptionPopupText.setText(this.event.getDescription());
            }
            if (this.descriptionDialog != null) {
                this.descriptionDialog.show();
                if (this.descriptionDialog.getWindow() != null) {
                    // Applies the 95% by 75% size from onCreate to the shown dialog's window.
                    this.descriptionDialog.getWindow().setAttributes(this.dialogLayoutParams);
                }
                // View.setForeground exists only from API 23 (M), so older devices show the dialog
                // without the overlay on the parent layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.parentLayout.setForeground(getDrawable(R.drawable.transparent_foreground));
                }
            }
        } else if (id == R.id.llDownloadEventImage) {
            if (this.apiClient.isNetworkAvailable()) {
                // The task receives pendingDownloads as its field and an empty parameter array,
                // which it does not use.
                new ImageDownloadTask(this.pendingDownloads).execute(new ArrayList[0]);
            } else {
                showToast(R.string.no_internet);
            }
        } else if (id == R.id.rlAllTask) {
            if (this.bottomViewLayout != null) {
                animateAndToggleSheet(this.bottomViewLayout);
            }
        }
    }

    @Override
    public void onIconClick(int actionId, View view) {
        switch (actionId) {
            case 1: {
                AppUtils.trackEvent(this, getString(R.string.module_eventDetails), getString(R.string.feture_event_action_event_edit));
                Intent intent = new Intent(this, EventEditActivity.class);
                intent.putExtra("EventId", this.event.getEventId());
                intent.putExtra("EventLocalId", this.eventLocalId);
                startActivityForResult(intent, 1200);
                break;
            }
            case 2: {
                AppUtils.trackEvent(this, getString(R.string.module_eventDetails), getString(R.string.feture_event_action_invitees));
                Intent intent = new Intent(this, EventInviteesActivity.class);
                intent.putExtra("EventLocalId", this.eventLocalId);
                startActivityForResult(intent, 1400);
                break;
            }
            case 3: {
                AppUtils.trackEvent(this, getString(R.string.module_eventDetails), getString(R.string.feture_event_action_send_sms));
                int mobileCount = 0;
                List<FarmerRecord> eventFarmerList = getHelper().getEventFarmerList(this.eventLocalId);
                DatabaseHelper smsHelper = getHelper();
                int localId = this.eventLocalId;
                // Counts the event's active participants whose active farmer has a non-blank
                // mobile number. Because of the inner join, a farmer is counted only if their
                // GeoId matches a GeoMaster row.
                String countQuery = FormTextUtils.concatStringIntString("select count(*)\n from farmers f  \njoin eventparticipant epn on f._id = epn.farmer_id \n join GeoMaster gm on f.GeoId=gm.GeoId \n where f.active=1 and epn.active = 1\n and epn.Event_Id =", localId, " and  trim(F.MOBILENUMBER) <>'' and F.MOBILENUMBER IS NOT NULL ");
                Cursor cursor = smsHelper.database.rawQuery(countQuery, null);
                if (cursor.moveToNext()) {
                    mobileCount = cursor.getInt(0);
                }
                cursor.close();
                if (this.event == null || this.event.getStartDate() == null || this.event.getStartDate().isEmpty()) {
                    showToast(R.string.event_details_sms_startdate_error_msg);
                } else if (!this.apiClient.isNetworkAvailable()) {
                    showToast(R.string.internetNotWorking);
                } else {
                    // The cast requires getEventFarmerList to return an ArrayList.
                    ArrayList<FarmerRecord> farmers = (ArrayList<FarmerRecord>) eventFarmerList;
                    // Example: 10 participants with 7 mobiles gives the warning dialog, and 10
                    // with 10 gives the plain confirmation. With 0 mobiles the no-mobile toast is
                    // shown. With an empty list but some mobiles, the no-participant toast is
                    // shown instead. Pressing OK in either dialog leads to onDialogOkButtonClick.
                    if (farmers.isEmpty() || mobileCount <= 0) {
                        if (mobileCount == 0) {
                            showToast(R.string.event_no_active_mobile_error);
                        } else {
                            showToast(R.string.event_no_active_participant_error);
                        }
                    } else if (mobileCount < farmers.size()) {
                        showDialog(getString(R.string.event_sms_alert_text), getString(R.string.yes), getString(R.string.no));
                    } else {
                        showDialog(getString(R.string.confirmation_sendSMS), getString(R.string.yes), getString(R.string.no));
                    }
                }
                break;
            }
            case 4: {
                AppUtils.trackEvent(this, getString(R.string.module_eventDetails), getString(R.string.feture_event_action_geotag));
                // Without a location, it asks for one and shows the GPS dialog. If the GPS
                // provider is off or unavailable, it asks the user to enable it. Otherwise it
                // starts tracking and shows a spinner until onLocationUpdate closes it.
                if (this.event == null || getCurrentLocation() == null) {
                    setLocationRequired(true);
                    showGpsDialog(true);
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        showGPSEnableDialog();
                    } else {
                        startLocationTracking();
                        if (getCurrentLocation() == null) {
                            showProgress(getString(R.string.loading_txt_get_location));
                        }
                    }
                } else {
                    // With a location, it stores the coordinates and saves the event with synced
                    // cleared. It then records a geotag transaction for the event's local id and
                    // runs GeoTagTask for the success toast.
                    this.event.setLatitude(getCurrentLocation().getLatitude());
                    this.event.setLongitude(getCurrentLocation().getLongitude());
                    this.event.setSynced(false);
                    this.eventStore.insert2(this.event);
                    TransactionBuilder transactionBuilder = new TransactionBuilder(this, getCurrentUser());
                    transactionBuilder.location = getCurrentLocation();
                    transactionBuilder.transactionName = getString(R.string.userTransaction_event_geotag);
                    transactionBuilder.entityType = "Event";
                    transactionBuilder.referenceId = this.event.get_id();
                    transactionBuilder.buildTransaction();
                    if (this.headerFragment != null) {
                        this.headerFragment.event = this.event;
                        this.headerFragment.updateViews();
                    }
                    new GeoTagTask().execute(new Void[0]);
                }
                // The header is refreshed on both paths, so it always reflects the event currently
                // held.
                if (this.headerFragment != null) {
                    this.headerFragment.event = this.event;
                    this.headerFragment.updateViews();
                }
                break;
            }
            case 5: {
                // At most six images per event. eventFiles must already be loaded, or this size
                // check throws.
                if (this.eventFiles.size() >= 6) {
                    showToast(String.format(getString(R.string.toast_maximageimit), new Object[]{NumberFormatUtils.formatDouble(6.0d, getLocale())}));
                    break;
                }
                AppUtils.trackEvent(this, getString(R.string.module_eventDetails), getString(R.string.feture_event_action_event_photo));
                // The flag is cleared before launching, so a second tap before onResume does
                // nothing.
                if (this.canLaunchCamera) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "SmartFarm");
                    bundle.putString("imageType", "EventImage");
                    bundle.putInt("userId", getCurrentUser().getUserId());
                    bundle.putString("userName", getCurrentUser().getLoginName());
                    bundle.putString("userRealName", getCurrentUser().getFirstName());
                    bundle.putString("path", getString(R.string.photopath));
                    bundle.putParcelable("location", getCurrentLocation());
                    Company companyDetails = Company.getCompanyDetails(this);
                    if (!(companyDetails == null || companyDetails.getCompanyName() == null)) {
                        bundle.putInt("companyId", companyDetails.getCompanyId());
                        bundle.putString("companyName", companyDetails.getCompanyName());
                    }
                    bundle.putString("eventName", this.event.getEventName());
                    bundle.putString("eventType", Event.getEventTypeFromLookUpValues(getHelper(), this.event));
                    // getGeoMasterById must return a row for the event's GeoId, since its display
                    // path is read directly.
                    bundle.putString("geoDesc", getHelper().getGeoMasterById(this.event.getGeoId()).getNameToRootTrn());
                    bundle.putBoolean("isSupportedForCamera2API", isSupportedForCamera2API());
                    // The remaining capture allowance is passed to the camera; for example, 4
                    // existing files allow 2 more.
                    bundle.putInt("captureLimit", 6 - this.eventFiles.size());
                    this.canLaunchCamera = Boolean.FALSE;
                    CameraLauncher.launch(this, bundle);
                }
                break;
            }
            case 6: {
                AppUtils.trackEvent(this, getString(R.string.module_eventDetails), getString(R.string.feture_event_action_attendance));
                Intent intent = new Intent(this, EventParticipantActivity.class);
                intent.putExtra("EventLocalId", this.eventLocalId);
                // The participant survey form id is passed only when the event has one.
                if (!(this.event == null || this.event.getEventParticipantSurveyFormId() == null)) {
                    intent.putExtra("surveyFormServerId", this.event.getEventParticipantSurveyFormId());
                }
                startActivityForResult(intent, 1500);
                break;
            }
            case 7: {
                AppUtils.trackEvent(this, getString(R.string.module_eventDetails), getString(R.string.feture_event_action_complete_event));
                Intent intent = new Intent(this, EventCompleteActivity.class);
                intent.putExtra("EventId", this.event.getEventId());
                intent.putExtra("EventLocalId", this.eventLocalId);
                startActivityForResult(intent, 1300);
                break;
            }
            case 8: {
                AppUtils.trackEvent(this, getString(R.string.module_eventDetails), getString(R.string.feture_event_action_event_feedback));
                if (this.event != null) {
                    // Feedback opens only when the survey form id is non-zero, the form can be
                    // filled out, it is marked valid, and the current server date is not after its
                    // valid-till date; a valid-till equal to today still opens it. Every failing
                    // case shows the same no-survey-form toast.
                    if (this.event.getEventSurveyFormId() == null || this.event.getEventSurveyFormId().intValue() == 0) {
                        showToast(getString(R.string.event_no_survey_form_attached));
                    } else {
                        SurveyFormMaster surveyFormMaster = getHelper().getSurveyFormMaster(this.event.getEventSurveyFormId());
                        if (!Boolean.valueOf(surveyFormMaster.isCanFillOut()).booleanValue()) {
                            showToast(getString(R.string.event_no_survey_form_attached));
                        } else if (surveyFormMaster.getFormValid() == null || !surveyFormMaster.getFormValid().booleanValue()) {
                            showToast(getString(R.string.event_no_survey_form_attached));
                        } else if (DateUtils.millisToDate(this, DateUtils.currentServerDateMillis(this)).compareTo(DateUtils.parseDateWithZone(this, surveyFormMaster.getValidTill(), Boolean.valueOf(false))) <= 0) {
                            Intent intent = new Intent(this, EventFeedbackActivity.class);
                            intent.putExtra("EventLocalId", this.eventLocalId);
                            intent.putExtra("surveyFormServerId", this.event.getEventSurveyFormId());
                            startActivity(intent);
                        } else {
                            showToast(getString(R.string.event_no_survey_form_attached));
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFilesLoaded(int position, ArrayList<FileMaster> arrayList) {
        if (this.event != null) {
            Intent intent = new Intent(this, ImageViewerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", arrayList);
            bundle.putInt("position", position);
            bundle.putString("farmerName", "");
            bundle.putString("plotName", this.event.getEventName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onProgress(float progress, float total, long time) {
    }

    @Override
    public void onError(@NonNull String message) {
    }

    @Override
    public void onComplete(@NonNull String message) {
    }
}
