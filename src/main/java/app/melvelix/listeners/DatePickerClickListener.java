package app.melvelix.listeners;

import android.view.View;

import app.util.DatePickers;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

/**
 * <p>
 * Implemenetation for the {@link android.view.View.OnClickListener} to open the date picker dialog.
 */
public class DatePickerClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public DatePickerClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field's current text is passed as the starting date, and the same field is handed to
        // the picker.
        DatePickers.showDatePickerForDateString(activity, activity.dobEditText, activity.dobEditText.getText().toString(), R.style.DatePickerDialogTheme);
    }
}
