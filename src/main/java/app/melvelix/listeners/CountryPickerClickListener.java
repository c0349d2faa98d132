/*
 * Opens a searchable country picker dialog on click; the activity supplies the current selection
 * and, as the task's listener, receives the chosen country.
 */
package app.melvelix.listeners;

import android.view.View;

import app.geo.picker.GeoDialogTask;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

/**
 * <p>
 * Implementation for the {@link android.view.View.OnClickListener} for the country picker.
 */
public class CountryPickerClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public CountryPickerClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the state and district pickers, no guard is applied here, so the dialog opens
        // whatever selectedItem holds.
        GeoDialogTask dialogTask = new GeoDialogTask(activity.selectedItem, activity.getString(R.string.select_country), activity.getString(R.string.search_country), "country", activity);
        // The listener is assigned before execute so the activity is registered before the task
        // starts.
        dialogTask.listener = activity;
        dialogTask.execute();
    }
}
