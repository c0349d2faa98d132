/*
 * Handles a tap on the profile photo in one of two modes, chosen by what the photo view shows.
 * While it shows the default placeholder, the tap logs an analytics event and, if the activity's
 * resumed flag is set, launches the camera with a bundle describing the user, farmer, company and
 * location. Otherwise it looks up the farmer's stored image record and opens it in the image
 * viewer. The resumed flag is cleared before each launch, so further taps do nothing until it is
 * true again.
 */
package app.melvelix.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;

import app.analytics.AnalyticsLogger;
import app.camera.CameraLauncher;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Implementation of the {@link android.view.View.OnClickListener} for add/view capture profile image.
 */
public class ProfileImageClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public ProfileImageClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Drawables are compared by ConstantState, which drawables loaded from the same resource
        // share, so a placeholder set with setImageResource matches even though the Drawable
        // objects differ.
        if (activity.photoView.getDrawable().getConstantState().equals(activity.getResources()
                .getDrawable(R.drawable.ic_farmer_image_default).getConstantState())) {
            Farmers farmer = activity.farmer;
            Bundle eventBundle = new Bundle();
            eventBundle.putString("category", activity.getString(R.string.module_addfarmer));
            eventBundle.putString("label", activity.getString(R.string.feature_opencamera));
            eventBundle.putString("action", activity.getString(R.string.action_click));
            // The event is logged on every placeholder tap, including taps that launch nothing
            // because resumed is false.
            AnalyticsLogger.logEvent(activity.getApp(), eventBundle);
            if (activity.resumed) {
                if (null != farmer.getFarmerId()) {
                    farmer.getFarmerId().intValue();
                }
                Bundle bundle = new Bundle();
                bundle.putString("source", "SmartFarm");
                bundle.putString("imageType", "FarmerImage");
                // The current user must be available here; its id, login name and first name all
                // go into the bundle.
                bundle.putInt("userId", activity.getCurrentUser().getUserId());
                bundle.putString("userName", activity.getCurrentUser().getLoginName());
                bundle.putString("userRealName", activity.getCurrentUser().getFirstName());
                bundle.putBoolean("isFaceDetectionNeeded", true);
                bundle.putString("farmerName", farmer.getFirstName());
                bundle.putString("farmerCode", farmer.getFarmerCode());
                // A limit of 1 asks the camera for a single photo.
                bundle.putInt("captureLimit", 1);
                bundle.putString("path", activity.getString(R.string.photopath));
                bundle.putParcelable("location", activity.getCurrentLocation());
                Company company = Company.getCompanyDetails(activity);
                // Company id and name are added only when the company has a name; otherwise
                // neither key is set.
                if (company.getCompanyName() != null) {
                    bundle.putInt("companyId", company.getCompanyId());
                    bundle.putString("companyName", company.getCompanyName());
                }
                bundle.putBoolean("isSupportedForCamera2API", activity.isSupportedForCamera2API());
                // Cleared before launching so a second tap in the meantime cannot open the camera
                // twice.
                activity.resumed = false;
                CameraLauncher.launch(activity, bundle);
            }
        } else {
            List<FileMaster> fileMasters = new ArrayList<>();
            // The record is looked up by the activity's farmerId and the farmer master table type.
            FileMaster fileMaster = activity.getHelper().getSignatureFile(activity.farmerId,
                    activity.getString(R.string.tabletype_farmerMaster));
            // Records without a non-empty file name are dropped, so the list holds zero or one
            // entry.
            if (fileMaster != null && fileMaster.getFileName() != null && !StringUtils.isEmpty(fileMaster.getFileName()))
                fileMasters.add(fileMaster);
            // With no usable record the tap does nothing.
            if (fileMasters.size() > 0) {
                Intent i = new Intent(activity, ImageViewerActivity.class);
                Bundle bundle = new Bundle();
                // The cast is needed because putSerializable takes a Serializable, which ArrayList
                // is and List is not.
                bundle.putSerializable("data", (ArrayList<FileMaster>) fileMasters);
                bundle.putBoolean("label_visible", false);
                i.putExtras(bundle);
                activity.startActivity(i);
            }
        }
    }
}
