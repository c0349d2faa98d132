package app.melvelix.listeners;

import android.view.View;

import app.geo.picker.GeoDialogTask;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

/**
 * <p>
 * Implementation of the {@link android.view.View.OnClickListener} for selecting the district on the edit profile
 * screen.
 */
public class DistrictPickerClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public DistrictPickerClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The district picker needs a chosen state; while stateGeoId is 0 the tap does nothing.
        if (activity.stateGeoId != 0) {
            // The state's geo id scopes the district list, and the activity is set as listener
            // before the task runs.
            GeoDialogTask dialogTask = new GeoDialogTask(activity.stateGeoId, activity.getString(R.string.select_district), activity.getString(R.string.search_district), "district", activity);
            dialogTask.listener = activity;
            dialogTask.execute();
        }
    }
}
