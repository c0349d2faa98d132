/*
 * Keeps the sowing date in step with the typed plantation age, and warns when the age is above
 * 266. This watcher and SowingDateTextWatcher share the activity.formEnabled flag. Each watcher
 * clears the flag before it writes into the other field, so the other watcher absorbs that change
 * instead of sending one back.
 */
package app.lanlefen;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;

import app.util.DateUtils;

import java.util.Calendar;

/**
 * TextWatcher for plantation age edit text — auto-derives sowing date.
 */
public class AgeTextWatcher implements TextWatcher {
    public final EditCropActivity activity;

    public AgeTextWatcher(EditCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The empty and lone "-" checks keep Integer.valueOf away from text it cannot parse. The
        // toast only warns and changes nothing.
        if (!editable.toString().isEmpty() && !editable.toString().equals("-") && Integer.valueOf(editable.toString()).intValue() > 266) {
            activity.showToast(R.string.toast_max_plantation_age_farmer_registration);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int end, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() != 0) {
            if (activity.formEnabled) {
                if (!activity.plantationAgeEdit.getText().toString().equals("-")) {
                    // Cleared before the sowing date is written, so SowingDateTextWatcher, fired
                    // by that write, only sets the flag back to true and does not recompute the
                    // age.
                    activity.formEnabled = false;
                    int years = Integer.valueOf(activity.plantationAgeEdit.getText().toString());
                    long currentTime = DateUtils.currentServerDateMillis(activity);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(currentTime);
                    // Field 1 is Calendar.YEAR, so an age of 3 moves the server date back three
                    // years.
                    calendar.add(1, -years);
                    long milliseconds = calendar.getTimeInMillis();
                    activity.sowingDateButton.setText(String.valueOf(DateUtils.formatMillis(activity, milliseconds)));
                }
            } else {
                // Text written by SowingDateTextWatcher arrives here with the flag cleared;
                // setting it back to true re-arms this watcher for the next user edit.
                activity.formEnabled = true;
            }
        } else if (activity.formEnabled) {
            activity.formEnabled = false;
            activity.sowingDateButton.setText("");
        } else {
            activity.formEnabled = true;
        }
    }
}
