package app.melvelix.listeners;

import android.view.View;

import app.geo.picker.GeoDialogTask;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

/**
 * <p>
 * Implementation of the {@link android.view.View.OnClickListener} for selecting the state on the edit profile
 * screen.
 */
public class StatePickerClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public StatePickerClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The state picker needs a chosen country; while countryGeoId is 0 the tap does nothing.
        if (activity.countryGeoId != 0) {
            // The country's geo id scopes the state list, and the activity is set as listener
            // before the task runs.
            GeoDialogTask dialogTask = new GeoDialogTask(activity.countryGeoId, activity.getString(R.string.select_state), activity.getString(R.string.search_state), "state", activity);
            dialogTask.listener = activity;
            dialogTask.execute();
        }
    }
}
