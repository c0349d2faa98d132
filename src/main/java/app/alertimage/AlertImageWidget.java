/*
 * Keeps a row of up to six photo thumbnails on an activity screen and opens the camera to add
 * more. Each constructor stores the context, calls findViews to resolve four views from the
 * activity's layout, and then sets this object as the capture area's click listener, so those view
 * ids must exist in the current layout. onClick puts user, farmer, land, company and location
 * details into a Bundle for CameraLauncher. addFilesFromBundle reads a comma-separated "Files"
 * string from extras, rebuilds imagePaths, files and the thumbnails, and gives each thumbnail an
 * ImageViewerClickListener for its index.
 */
package app.alertimage;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.analytics.AnalyticsLogger;
import app.camera.CameraLauncher;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlertImageWidget implements View.OnClickListener {
    /**
     * Names of the images that have thumbnails. Its size is checked against the cap of six before
     * the camera opens, and it sets how many more shots the camera may take.
     */
    public ArrayList<String> imagePaths = new ArrayList<String>();

    /** The files. */
    public ArrayList<FileMaster> files = new ArrayList<FileMaster>();

    /** The files string. */
    public String filesString = "";

    /** The modules base activity. */
    public BaseActivity activity;

    /** The modules farmer id. */
    public int farmerId;

    /** The modules farmer crop. */
    public FarmerCrops elnoTor;

    /**
     * When set, its activity name goes to the camera and no farmer is looked up in onClick.
     */
    public ElnoTorActivities cropActivity;

    /** The category. */

    public String category;

    // image type passed to the camera
    public String imageType;

    /** The modules alert image layout. */
    public RelativeLayout alertImageLayout;

    /** The modules images layout. */
    public LinearLayout imagesLayout;

    /** The modules scroll view. */
    public HorizontalScrollView scrollView;

    /** The modules capture image. */
    public ImageView captureImage;
    /**
     * When non-null, the camera is launched through this fragment and no analytics event is
     * logged.
     */
    public Fragment fragment;

    /**
     * Instantiates a new alert image widget.
     *
     * @param form
     *            the modules base form
     * @param cropActivity
     *            the farmer crop activity
     * @param category
     *            the category
     * @param imageType
     *            the image type
     */
    public AlertImageWidget(final BaseActivity form, final ElnoTorActivities cropActivity,
                            final String category, final String imageType) {

        activity = form;
        this.cropActivity = cropActivity;
        if (cropActivity != null) {
                // elnoTor comes from the crop activity's farmer crop row. With no crop activity
                // it stays null.
                elnoTor = activity.getHelper().getElnoTorByRowId(cropActivity.getElnoTor_id());

        }
        this.category = category;
        this.imageType = imageType;
        // findViews must run before the next line, because alertImageLayout is null until it is
        // looked up.
        findViews();
        alertImageLayout.setOnClickListener(AlertImageWidget.this);
    }
    /**
     * Copies each listed image to a new name and returns the new names only, not full paths. For
     * "abc_1.jpg", the file at external storage + path + "/abc_1.jpg" is copied to "…/abc_<now
     * millis>.jpg", and "abc_<now millis>.jpg" is added to the result. Null entries and names
     * without "_" are skipped and produce no entry.
     */
    public static  ArrayList<String> copyRenamedImages(Context context, List<String> imagePathList, String path){

        ArrayList<String> assignPath = new ArrayList<>();
        File destDirectory = new File(path);
        for(String source : imagePathList){
            if(source == null){
                continue;
            }
            // Read once per image, so each copy gets the current UTC time in milliseconds as its
            // new suffix.
            long milli = DateUtils.currentUtcMillis();
            String destinationImageName;
            if(source.contains("_")) {
                // The part before the last "_" is kept. Everything after it, including the old
                // extension, is replaced by the new suffix and ".jpg".
                String timeStamp = source.substring(0 ,source.lastIndexOf("_"));
                String sourcePath = Environment.getExternalStorageDirectory() + destDirectory.getPath() + File.separator + source;
                String destinationPath = sourcePath.substring(0, sourcePath.lastIndexOf("_")) + "_" + milli + ".jpg";
                 destinationImageName = timeStamp + "_" + milli + ".jpg";
                AppUtils.copyFile(sourcePath,destinationPath);
                assignPath.add(destinationImageName);
            }
        }
        return assignPath;
    }
    /**
     * Instantiates a new alert image widget.
     *
     * @param form
     *            the modules base form
     * @param farmerId
     *            the farmer id
     * @param elnoTor
     *            the modules farmer crop
     * @param category
     *            the category
     * @param imageType
     *            the image type
     */
    public AlertImageWidget(final BaseActivity form, final int farmerId, final FarmerCrops elnoTor,
                            final String category, final String imageType) {

        activity = form;
        this.farmerId = farmerId;
        this.elnoTor = elnoTor;
        this.category = category;
        this.imageType = imageType;
        findViews();
        alertImageLayout.setOnClickListener(AlertImageWidget.this);
    }

    /**
     * Instantiates a new alert image widget.
     *
     * @param activity
     *            the activity
     * @param fragment
     *            the fragment that launches the camera
     * @param farmerId
     *            the farmer id
     * @param elnoTor
     *            the farmer crop
     * @param category
     *            the category
     * @param imageType
     *            the image type
     */
    public AlertImageWidget(final BaseActivity activity, final Fragment fragment, final int farmerId,
                            final FarmerCrops elnoTor, final String category, final String imageType) {
        this.activity = activity;
        this.farmerId = farmerId;
        this.elnoTor = elnoTor;
        this.category = category;
        this.fragment = fragment;
        this.imageType = imageType;
        findViews();
        alertImageLayout.setOnClickListener(AlertImageWidget.this);
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {

        switch (v.getId()) {

            case R.id.rlAlertImage:
                if (imagePaths == null || imagePaths.size() < 6) {
                    final Bundle b = new Bundle();
                    // Shots still allowed under the cap of six. With 2 images already shown, the
                    // camera may take 4 more.
                    b.putInt("captureLimit", 6 - imagePaths.size());

                    b.putString("source", "SmartFarm");

                    b.putString("imageType", imageType);
                    b.putInt("userId", activity.getCurrentUser().getUserId());
                    b.putString("userName", activity.getCurrentUser().getLoginName());
                    b.putString("userRealName", activity.getCurrentUser().getFirstName());
                    Farmers farmer = null;
                    // Farmer details are chosen in order: a crop activity skips the farmer lookup,
                    // then an explicit farmerId greater than zero is used, then the crop row's
                    // farmer. If none of these applies, no farmer name or code is sent.
                    if (cropActivity != null) {
                        b.putString("elnoTorActivityName", cropActivity.getActivityName());
                    }
                    else if (farmerId > 0) {
                        farmer = activity.getHelper().getFarmerByRowId(farmerId);
                    } else if (elnoTor != null && elnoTor.getFarmer_id() > 0) {
                        farmer = activity.getHelper().getFarmerByRowId(elnoTor.getFarmer_id());
                    }

                    if (farmer != null) {
                        b.putString("farmerName", farmer.getFirstName());
                        b.putString("farmerCode", farmer.getFarmerCode());
                    }
                    b.putString("path", activity.getString(R.string.photopath));

                    b.putParcelable("location", activity.getCurrentLocation());

                    // pass company details to camera
                    final Company companyDetails = Company.getCompanyDetails(activity);
                    // Company fields are added only when the company name is present.
                    if (companyDetails != null && companyDetails.getCompanyName() != null) {
                        b.putInt("companyId", companyDetails.getCompanyId());
                        b.putString("companyName", companyDetails.getCompanyName());

                    }
                    if (elnoTor != null) {
                        // Needs a land row for the crop's land id, because getLandName is called
                        // on the result directly.
                        b.putString("landName", activity.getHelper().getLandByRowId(elnoTor.getLand_id()).getLandName());
                        b.putDouble("landArea", elnoTor.getDoubleArea());
                        b.putString("sowingDate", elnoTor.getSowingDate());
                    }
                    // tells the camera whether the device supports the Camera2 API
                    b.putBoolean("isSupportedForCamera2API", activity.isSupportedForCamera2API());


                    // Without a fragment the camera starts from the activity and a click event is
                    // logged, with the farmer id attached when a farmer was found.
                    if (this.fragment == null) {
                        CameraLauncher.launchCamera(activity, b);
                        // Analytics
                        Bundle attributes = new Bundle();
                        attributes.putString("category", category);
                        attributes.putString("label",
                                activity.getString(R.string.feature_opencamera));
                        attributes.putString("action",
                                activity.getString(R.string.action_click));
                        if (farmer != null) {
                            attributes.putString("customType", "farmerId");
                            attributes.putString("customValue", String.valueOf(farmer.getFarmerId()));
                        }
                        AnalyticsLogger.logEvent(activity.getApp(), attributes);
                    } else {
                        CameraLauncher.launchCamera(activity, fragment, b);
                    }
                } else {
                    // The cap of six has been reached, so the camera does not open. The toast
                    // shows the limit formatted for the activity's locale.
                    activity.showToast(String.format(activity.getString(R.string.toast_maximageimit),
                            NumberFormatUtils.formatDouble(6.0, activity.getLocale())));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Adds the files from bundle.
     *
     * @param extras
     *            the extras
     */
    public void addFilesFromBundle(final Bundle extras) {

        if (extras != null) {
            final String data = extras.getString("Files");
            if (data != null && !data.isEmpty()) {
                // When nothing is stored yet, or the stored list already has several names, the
                // new data replaces it. When a single name is stored, the new data is appended and
                // the row, imagePaths and files are cleared so they are rebuilt from the joined
                // list.
                if (filesString.isEmpty() || filesString.contains(",")) {
                    filesString = data;
                } else {
                    filesString = filesString.concat("," + data);
                    imagesLayout.removeAllViews();
                    imagePaths.clear();
                    this.files.clear();
                }
                /*
                 * Keep at most six images
                 */
                String[] files = filesString.split(",");
                // Counts what is already shown plus the incoming names. For example, 2 shown and 5
                // incoming makes 7, so 1 is dropped and only the first 4 incoming names are kept.
                final int numImagesToAdd = imagePaths.size() + files.length;
                if (numImagesToAdd > 6) {
                    final String append = ",";
                    final int imagesToSkip = numImagesToAdd - 6;
                    final StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < files.length - imagesToSkip; i++) {
                        sb.append(files[i]).append(append);
                    }
                    files = sb.toString().split(",");
                }
                // New thumbnails continue numbering after the images already shown. This number is
                // the position handed to the image viewer.
                int index = imagePaths.size();
                for (final String file : files) {
                    if (!file.isEmpty()) {
                        final FileMaster fileMaster = new FileMaster();
                        fileMaster.setFileName(file);
                        this.files.add(fileMaster);

                        final File imgFile = new File(activity.getPhotoPath() + file);
                        // A name whose file is missing or has zero length still stays in files,
                        // but gets no thumbnail, no imagePaths entry and no index step.
                        if (imgFile.exists()) {
                            if (imgFile.length() <= 0) {
                                continue;
                            }
                        } else {
                            continue;
                        }
                        final float factor = activity.getResources().getDisplayMetrics().density;
                        // Thumbnail width is 75 dp converted to pixels. At density 2.0 that is 150
                        // px.
                        final int zoneImageWidth = (int) (factor * 75.0F);
                        final ImageView imageView = new ImageView(activity);
                        final LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(zoneImageWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                        layParams.setMargins(1, 3, 1, 3);
                        imagesLayout.addView(imageView, layParams);
                        imageView.setImageBitmap(activity.createThumbnail(activity.getResources(), imgFile));

                        imageView.setOnClickListener(new ImageViewerClickListener(this, index));

                        // Stops a name from being listed twice when the same file arrives again.
                        if (!imagePaths.contains(file)) {
                            imagePaths.add(file);
                        }
                        index++;
                    }
                }
            }
        }
        // Switches the capture area between its filled style (row visible, dark border, white
        // camera icon) and its empty style (row hidden, grey background). This runs even when
        // extras is null.
        if (!imagePaths.isEmpty()) {
            scrollView.setVisibility(View.VISIBLE);
            alertImageLayout.setBackgroundResource(R.drawable.border_black);
            captureImage.setBackgroundColor(activity.getResources().getColor(R.color.grey8));
            captureImage.setImageResource(R.drawable.camera_icon_white);

        } else {
            scrollView.setVisibility(View.GONE);
            captureImage.setBackgroundColor(activity.getResources().getColor(R.color.bgGrey));
            captureImage.setImageResource(R.drawable.camera_icon);
            alertImageLayout.setBackgroundResource(R.color.bgGrey);
        }

    }

    /**
     * Find views.
     */
    public final void findViews() {

        // Looks the views up in the activity's current content view. The casts fail if an id
        // belongs to a view of a different type.
        alertImageLayout = (RelativeLayout) activity.findViewById(R.id.rlAlertImage);
        imagesLayout = (LinearLayout) activity.findViewById(R.id.llAlertImages);
        scrollView = (HorizontalScrollView) activity.findViewById(R.id.hsvAlertImages);
        captureImage = (ImageView) activity.findViewById(R.id.ivCaptureImage);
    }

    /**
     * Hide.
     */
    public void hide() {

        alertImageLayout.setVisibility(View.GONE);
    }
}
