/*
 * Records a new growth stage for one farmer crop record, with photos, and can share captioned
 * copies of those photos. On creation it loads the crop record named by the arguments, fetches
 * that crop type's stages through LoadStagesTask while blocking on the result, and shows which
 * stage the days since sowing point to. The stage is picked in StageSelectDialog, which writes
 * back into selectedStageId and the static stageButton, and photos come from AlertImageWidget.
 * Saving stores the stage row and one file row per photo locally, then hands a DTO to
 * SaveStageTask for the repository, and then either opens a share chooser or refreshes content.
 */
package app.cropstage.history;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStagesDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorStageMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.entity.obj.StagesObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.AlertImageWidget;
import app.alertimage.TransactionBuilder;
import app.common.ui.ActivityCallback;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.network.ApiClient;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.util.AppUtils;
import app.util.DateUtils;

import app.camera.CameraLauncher;

import app.analytics.AnalyticsLogger;

import org.mapstruct.factory.Mappers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class AddCropStageFragment extends BaseFragment implements View.OnClickListener, CropStageMarker, ActivityCallback {

    public static final String TAG = AddCropStageFragment.class.getSimpleName();
    /**
     * Static so StageSelectDialog can put the chosen stage name on it; it is cleared in
     * onDestroyView, and onClick checks it for null.
     */
    public static AdvancedTextView stageButton;

    public View rootView;

    // --- class variables
    public BaseActivity activity;
    public AppController app;
    /**
     * Crop record loaded in onActivityCreated from the elnoTor_id argument; its ids are copied
     * onto each saved stage row and into analytics.
     */
    public FarmerCrops elnoTor;

    public int elnoTorId;
    /**
     * Set by StageSelectDialog; 0 means no stage has been picked, and saving is refused.
     */
    public int selectedStageId;

    /**
     * Static result of LoadStagesTask; onClick tests it for emptiness while the dialog list is
     * built from cropStages, which after loading is the same list.
     */
    public static List<StagesObj> stages;
    /**
     * Filled by LoadStagesTask.doInBackground with the stages for the crop's type.
     */
    public List<StagesObj> cropStages;

    public AdvancedTextView saveButton;

    public CheckBox shareCheckBox;
    public SaveStageTask saveTask;
    public LoadStagesTask loadTask;
    public FarmDataStore repository;
    public AlertImageWidget photoPicker;
    /**
     * Comma-joined photo paths from the picker, stored on the stage row and split again to build
     * share copies.
     */
    public String photoPaths = "";
    /**
     * Running count of captioned share copies; the copies are named img1.jpg to imgN.jpg from it,
     * and removeShareCopies deletes that same range.
     */
    public int photoCount = 0;
    public ArrayList<String> photoFiles = new ArrayList<>();
    /**
     * Used here only for its network check before sharing.
     */
    public ApiClient connectionChecker;
    public AdvancedTextView expectedStageText;
    public LinearLayout expectedStageLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.addcropstage,
                container, false);

        return rootView;
    }

    @Override
    public void onActivity(BaseActivity activity) {
        activity.hideSoftKeyboard();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        activity = (BaseActivity) getActivity();

        app = activity.getApp();

        connectionChecker = new ApiClient(activity);

        AnalyticsLogger.logScreen(app, getString(R.string.module_addCropStage), getBaseActivity());

        Bundle bundle = getArguments();

        if (bundle != null) {

            // Without arguments elnoTorId stays 0. elnoTor is used below without a null
            // check, so the id must resolve.
            elnoTorId = bundle.getInt("elnoTor_id");
        }

        repository = new FarmerRepositoryImpl(activity);

        elnoTor = repository.getElnoTorById(elnoTorId);
        stageButton = rootView.findViewById(R.id.stagebtn);
        stageButton.setText(R.string.stagebtn);

        Company company = Company.getCompanyDetails(activity);

        shareCheckBox = rootView.findViewById(R.id.share);
        int shareVisibility;
        // The share option shows only when a company record exists and it allows image sharing.
        if (company != null && company.isShareImage()) {
            shareVisibility = View.VISIBLE;
        } else {
            shareVisibility = View.GONE;
        }
        shareCheckBox.setVisibility(shareVisibility);

        saveButton = rootView.findViewById(R.id.savestage);
        expectedStageText = rootView.findViewById(R.id.tv_expectedCropStage);
        expectedStageLayout = rootView.findViewById(R.id.ll_expectedCropStageLayout);

        // Photo picker with this fragment as its callback; its imagePaths list is read at save
        // time.
        photoPicker = new AlertImageWidget(activity, this, elnoTor.getFarmer_id(), elnoTor, activity.getString(R.string.module_updateActivity), "CropStageImage");

        if (stageButton != null) {
            stageButton.setOnClickListener(this);
        }
        saveButton.setOnClickListener(this);

        try {
            // Clears any earlier load or save task before a new load starts.
            cancelTasks();
            loadTask = new LoadStagesTask();
            // get() blocks the UI thread until the stages are loaded, so the expected-stage code
            // below sees them; if the wait is interrupted or the task fails, stages keeps its
            // prior value, which may be null.
            stages = loadTask.execute().get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException clears.
            Thread.currentThread().interrupt();
        } catch (ExecutionException ignored) {
        }

        // Any failure in this block, such as an unparsable sowing date or a null stages list, is
        // swallowed and leaves the label as laid out.
        try {
            // expectedStage is the whole number of days from sowing to today.
            Date sowingDate = DateUtils.parseDate(activity, elnoTor.getSowingDate(), false);
            int expectedStage = (int) DateUtils.daysBetween(sowingDate, DateUtils.getCurrentDate(getBaseActivity()));
            List<Integer> stageDiff = new ArrayList<>();
            // Each stage's days-after-sowing is subtracted and only stages already reached
            // (difference 0 or more) are kept. Example: 30 days since sowing with stages at 0, 20
            // and 45 days gives differences 30 and 10, and 45 is dropped at -15.
            for (StagesObj stage : stages) {
                int diffStag = expectedStage - stage.getDaysAfterSowing();
                if (diffStag >= 0) {
                    stageDiff.add(diffStag);
                }
            }
            // No stage reached yet, so the expected-stage row is hidden.
            if (stageDiff.isEmpty()) {
                expectedStageLayout.setVisibility(View.GONE);
            } else {
                // Sown today, so the sowing label is shown instead of a stage name.
                if (expectedStage == 0) {
                    expectedStageText.setText(activity.getString(R.string.addCropStage_label_sowing));
                } else {
                    // The smallest difference is the latest stage reached; in the example that is
                    // 10 at list index 1, which is looked up in stages and shown as its name with
                    // 20 in brackets.
                    int min = Collections.min(stageDiff);
                    int indexOfExp = stageDiff.indexOf(min);
                    StagesObj expectedStageObject = AddCropStageFragment.stages.get(indexOfExp);
                    String expectedStageName = expectedStageObject.getStages().getStageNameTrn();
                    String expectedStageDAS = String.valueOf(expectedStageObject.getDaysAfterSowing());

                    String expectedCropStage = expectedStageName + " (" + expectedStageDAS + ")";
                    expectedStageText.setText(expectedCropStage);
                }
            }

        } catch (Exception ignored) {
        }

        // Runs the company-configured GPS check for this screen on open; the same call gates
        // saving in onClick.
        activity.checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_cropStage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1100 delivers files to the photo picker, 257 is the GPS enable prompt,
        // and 6 is the share chooser started by shareStagePhotos.
        switch (requestCode) {
            case 1100:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        photoPicker.addFilesFromBundle(bundle);
                    }
                }
                break;

            case 257:

                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // GPS switched on: start tracking and close the GPS dialog.
                        activity.startLocationTracking();
                        activity.showGpsDialog(false);
                        break;

                    case Activity.RESULT_CANCELED:
                        // GPS refused: warn and refresh content.
                        activity.showToast(R.string.switch_on_gps_alert);
                        activity.onContentUpdate();
                        break;
                }
                break;

            case 6:

                if (resultCode == Activity.RESULT_OK) {
                    // Copies are deleted here only when the chooser reports RESULT_OK.
                    removeShareCopies();
                }
                break;

        }
    }

    /**
     * Deletes img1.jpg to img<photoCount>.jpg in the photo folder on external storage, skipping
     * files already gone, then refreshes content; it runs after sharing or when opening the
     * chooser fails.
     */
    private void removeShareCopies() {
        File file;
        String path = Environment.getExternalStorageDirectory()
                + getString(R.string.photopath);
        // remove the captioned copies made for sharing
        for (int picNum = 1; picNum <= photoCount; picNum++) {
            file = new File(path + "img" + picNum + ".jpg");
            if (file.exists())
                file.delete();
        }
        activity.onContentUpdate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any load or save task still running when the fragment stops.
        cancelTasks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static view reference so it does not hold this view after it is destroyed.
        stageButton = null;
    }

    /**
     * Cancels and forgets each task that is not already cancelled; a task that has already
     * finished still gets cancel(true), which does nothing to it, and is nulled.
     */
    public final void cancelTasks() {
        if (saveTask != null && !saveTask.isCancelled()) {
            saveTask.cancel(true);
            saveTask = null;
        }
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Logs a save click with the crop record's elnoTorId as the custom value.
     */
    public final void trackSaveEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("category", getString(R.string.module_addCropStage));
        bundle.putString("label", getString(R.string.feature_save));
        bundle.putString("action", getString(R.string.action_click));
        bundle.putString("customType", "elnoTorId");
        bundle.putString("customValue", String.valueOf(elnoTor.getElnoTorId()));

        AnalyticsLogger.logEvent(app, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stagebtn:
                // The dialog opens only when stages were loaded; its list is rebuilt from
                // cropStages in the same order, so positions match between the two.
                if (stages != null && !stages.isEmpty()) {

                    StageSelectDialog dialog = new StageSelectDialog();
                    ArrayList<Stages> stagesList = new ArrayList<>();
                    for (StagesObj cropStage : cropStages) {
                        Stages stage = cropStage.getStages();
                        stagesList.add(stage);
                    }

                    dialog.stages = stagesList;
                    // The dialog casts this listener back to AddCropStageFragment to set
                    // selectedStageId.
                    dialog.listener = this;
                    dialog.show(getChildFragmentManager(), "dialog");

                } else {
                    activity.showToast(R.string.nocropstage);
                }

                break;

            case R.id.savestage:
                // Saving goes ahead only when the GPS check passes.
                if (activity.checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_cropStage)) {
                    // Paths are read fresh from the picker on each click so photos added since
                    // opening are included.
                    photoFiles = photoPicker.imagePaths;
                    photoPaths = TextUtils.join(",", photoFiles);
                    boolean valid = true;
                    if (stageButton != null) {

                        // The button still showing its default text means no stage was chosen;
                        // checks run in the order stage, photos, stage id, and the first failure
                        // shows its toast.
                        if (stageButton.getText().toString().equals(getString(R.string.stagebtn))) {
                            activity.showToast(R.string.cropstage);
                            valid = false;
                        } else if (photoPaths == null || photoPaths.isEmpty()) {
                            activity.showToast(R.string.cropphoto);
                            valid = false;
                        } else if (selectedStageId == 0) {
                            activity.showToast(R.string.cropstage);
                            valid = false;
                        }
                    } else {
                        // Without the stage button the save is refused with no message.
                        valid = false;
                    }

                    if (valid && selectedStageId != 0) {
                        // Disabled to stop a double save; it is enabled again only on IOException.
                        saveButton.setEnabled(false);
                        ContentTransactionStore<FileMaster> fileStore = new ContentTransactionStore<>(activity);
                        ContentTransactionStore<ElnoTorStages> stageStore = new ContentTransactionStore<>(activity);
                        try {
                            // The new stage row is stored locally first, marked unsynced with
                            // photos not uploaded and given a fresh client UUID.
                            ElnoTorStages elnoTorStage = new ElnoTorStages();
                            elnoTorStage.setFarmerCrops_id(elnoTor.get_id());
                            elnoTorStage.setStageId(selectedStageId);
                            elnoTorStage.setPhotos(photoPaths);
                            elnoTorStage.setImageAvailable(true);
                            elnoTorStage.setSynced(false);
                            elnoTorStage.setPhotoUploaded(false);
                            elnoTorStage.setLastModifiedDate(DateUtils.getCurrentTimestamp(app));
                            elnoTorStage.setClientId(AppUtils.generateUuid());
                            elnoTorStage.setActive(true);
                            elnoTorStage.setElnoTorId(elnoTor.getElnoTorId());
                            stageStore.insert2(elnoTorStage);


                            // The following steps need the row's local id, so they run only when
                            // the insert left a positive id.
                            if (elnoTorStage.get_id()
                                    > 0) {
                                final int elnoTor_stageId =
                                        elnoTorStage.get_id();

                                Farmers farmer = getBaseActivity()
                                        .getHelper()
                                        .getFarmerByRowId(elnoTor.getFarmer_id());

                                // Records a transaction for this stage row with the farmer, the
                                // crop record and the current location.
                                TransactionBuilder transactionBuilder = new TransactionBuilder(getBaseActivity());
                                transactionBuilder.elnoTor = elnoTor;
                                transactionBuilder.farmer = farmer;
                                transactionBuilder.transactionName = getString(R.string.cropstage_tran);
                                transactionBuilder.entityType = "ElnoTorStages";
                                transactionBuilder.referenceId = elnoTor_stageId;
                                transactionBuilder.location = getBaseActivity().getCurrentLocation();
                                transactionBuilder.buildTransaction();

                                photoFiles = photoPicker.imagePaths;
                                String fileType;
                                ArrayList<FileMasterDTO> fileMasterDTOs = new ArrayList<>();
                                if (photoFiles != null && !photoFiles.isEmpty()) {

                                    // One file row per photo, each marked primary and linked to
                                    // the stage row by its local id; only rows that got a positive
                                    // id are mapped into the DTO list.
                                    for (String photoFile : photoFiles) {
                                        FileMaster fileMaster = new FileMaster();
                                        fileMaster.setFileName(photoFile);
                                        fileType = getString(R.string.image_file);
                                        fileMaster.setFileType(fileType);
                                        fileMaster.setTableType(getString(R.string.tabletype_elnoTorStage));
                                        fileMaster.setPushed(false);
                                        fileMaster.setSynced(false);
                                        fileMaster.setPrimary(true);
                                        fileMaster.setTableLocalId(elnoTor_stageId);
                                        fileStore.insert2(fileMaster);
                                        if (fileMaster.get_id() > 0) {
                                            FileMasterDTO fileMasterDTO = IFileMasterDTOToModel.instance.mapToDTO(fileMaster);
                                            fileMasterDTOs.add(fileMasterDTO);
                                        }
                                    }
                                }
                                DatabaseHelper helper = activity.getHelper();
                                // The mapper is given the database helper before modelToDTO runs.
                                ElnoTorStageMapper instance = Mappers.getMapper(ElnoTorStageMapper.class);
                                instance.setmDbHelper(helper);
                                ElnoTorStagesDTO elnoTorStagesDTO = instance.modelToDTO(elnoTorStage);
                                elnoTorStagesDTO.setFileDTO(fileMasterDTOs);
                                // The upload DTO carries the file DTOs; any running task is
                                // cancelled before the save task starts in the background.
                                cancelTasks();
                                saveTask = new SaveStageTask(elnoTorStagesDTO, elnoTorStage.get_id());
                                saveTask.execute();

                                Intent i = new Intent();
                                // Tells the host activity that the stage was saved.
                                activity.setResult(Activity.RESULT_OK, i);
                                activity.showToast(R.string.cropsaved);
                                trackSaveEvent();

                                // Captioned copies are made only when sharing is ticked, the
                                // network is up and there are photos; otherwise content is
                                // refreshed at once.
                                if (shareCheckBox.isChecked() &&
                                        connectionChecker.isNetworkAvailable() &&
                                        photoPaths != null && !photoPaths.isEmpty()) {

                                    String path = Environment.getExternalStorageDirectory() + getString(R.string.photopath);
                                    File file = null;

                                    ArrayList<Uri> uris = new ArrayList<>();

                                    String tempFilePath;

                                    // The caption uses the translated name of the chosen stage.
                                    String cropStageLabel = "Crop Stage :" + getBaseActivity().getHelper().getStage(elnoTorStage.getStageId()).getStageNameTrn();

                                    String[] photos = photoPaths.split(",");

                                    for (String photo : photos) {
                                        // Numbering continues from earlier saves, so each copy
                                        // gets a new img<N>.jpg name.
                                        photoCount = photoCount + 1;
                                        tempFilePath = path + photo;
                                        file = new File(tempFilePath);

                                        BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
                                        // The first pass reads only the image size so a sample
                                        // factor for about 512 by 512 can be picked before the
                                        // full decode.
                                        bmpOptions.inJustDecodeBounds = true;

                                        // bounds-only decode to size the sample
                                        BitmapFactory.decodeFile(path + photo, bmpOptions);

                                        bmpOptions.inSampleSize = CameraLauncher.calculateInSampleSize(bmpOptions, 512, 512);

                                        bmpOptions.inJustDecodeBounds = false;

                                        // Decoded bitmaps may be immutable and Canvas needs a
                                        // mutable one, so it is copied as ARGB_8888.
                                        Bitmap original = BitmapFactory.decodeFile(file.toString(), bmpOptions)
                                                .copy(Bitmap.Config.ARGB_8888, true);

                                        Canvas canvas = new Canvas(original);

                                        // grey band with the stage caption in white
                                        Paint paint = new Paint();
                                        paint.setColor(Color.GRAY);
                                        paint.setStrokeWidth(3);
                                        // Band and caption coordinates are laid out for 512 pixels
                                        // and scaled to the decoded bitmap size.
                                        float scaleX = original.getWidth() / 512f;
                                        float scaleY = original.getHeight() / 512f;
                                        // Example: a 1024 by 768 decode gives scaleX 2 and scaleY
                                        // 1.5, so the band runs from y 480 to 768 and the
                                        // 34.5-pixel caption sits at x 20, y 510.
                                        canvas.drawRect(0, 320 * scaleY, original.getWidth(), original.getHeight(), paint);

                                        paint.setColor(Color.WHITE);
                                        paint.setAntiAlias(true);
                                        paint.setTextSize(23 * scaleY);
                                        canvas.drawText(cropStageLabel, 10 * scaleX, 340 * scaleY, paint);

                                        FileOutputStream out = new FileOutputStream(path + "img" + photoCount + ".jpg");

                                        original.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.flush();
                                        out.close();

                                        // Shared as content URIs from the FileProvider whose
                                        // authority is the package name plus .provider.
                                        uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                                                new File(path + "img" + photoCount + ".jpg")));
                                    }
                                    // All copies go out in one share intent.
                                    shareStagePhotos(elnoTorStage, uris);
                                } else {
                                    activity.onContentUpdate();
                                }
                            }
                        } catch (IOException e) {
                            // A file write failure re-enables the save button; the stage row
                            // already inserted is not removed here.
                            activity.showToast(R.string.error);
                            saveButton.setEnabled(true);
                        }
                    }
                }
                break;

        }
    }

    /**
     * Builds the share text from the crop, stage and user records. It opens a chooser with request
     * code 6 so the copies are deleted afterwards. If that fails, an error is shown, the copies
     * are deleted and content is refreshed.
     */
    public final void shareStagePhotos(ElnoTorStages elnoTorStage, ArrayList<Uri> uris) {
        try {
            Crops crops = activity.getHelper().getCropForElnoTor(elnoTor);
            Stages stages = activity.getHelper().getStage(elnoTorStage.getStageId());
            // The signature name comes from the user found by the crop's user id.
            Users self = activity.getHelper().getUser(crops.getUserId());
            String text = "Hello,\nPlease find Crop Stage Photo" + "\n\n" +
                    "Crop Name :" + crops.getCropTypeDescTrn() + "\n" + "Stage:" + stages.getDescriptionTrn() + "\n\nPlease advice\n\nRegards\n" + self.getFirstName();

            // Packages passed to the chooser builder to leave out.
            String[] exclusions = {"com.any.package", "net.other.package"};

            final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Hi, Sharing alert photo");
            intent.putExtra(Intent.EXTRA_TITLE, "Sharing pics");
            intent.setType("*/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // Lets the receiving app read the FileProvider URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            final Intent chooser = AppUtils.createShareChooser(activity, photoPaths, intent, exclusions);
            startActivityForResult(chooser, 6);
        } catch (RuntimeException e) {
            activity.showToast(R.string.error);
            removeShareCopies();
        }
    }

    /**
     * Returns the cropStages field. If elnoTor is null, that is whatever the field already
     * held.
     */
    public class LoadStagesTask extends AsyncTask<Void, Void, List<StagesObj>> {

        @Override
        public List<StagesObj> doInBackground(Void... params) {

            // Writes the cropStages field from the background thread; onActivityCreated waits on
            // get(), so the value is set before it is read there.
            if (elnoTor != null) {
                Crops crops = activity.getHelper().getCropForElnoTor(elnoTor);
                cropStages = repository.getStagesObjects(crops.getCropTypeId());
            }

            return cropStages;
        }
    }

    /**
     * Runs repository.saveCropStage off the UI thread with the mapped DTO, the local row id and a
     * transaction name.
     */
    public class SaveStageTask extends AsyncTask<Void, Void, Void> {

        public ElnoTorStagesDTO dto;
        public int elnoTorStageId;
        public String transactionName;

        public SaveStageTask(ElnoTorStagesDTO dto, int elnoTorStageId) {
            this.dto = dto;
            this.elnoTorStageId = elnoTorStageId;
            // The name is resolved here, on the thread that creates the task while the fragment is
            // attached, not in doInBackground.
            this.transactionName = getString(R.string.transaction_saveElnoTorStage);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            repository.saveCropStage(dto, elnoTorStageId, transactionName);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
