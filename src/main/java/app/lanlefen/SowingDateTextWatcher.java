/*
 * Works the other way from AgeTextWatcher: a new sowing date sets the plantation age field to the
 * years between that date and now, and a cleared date sets the age to 0. The shared
 * activity.formEnabled flag is cleared before each write, so AgeTextWatcher absorbs the resulting
 * change instead of recomputing the sowing date.
 */
package app.lanlefen;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;

import app.util.DateUtils;

import java.util.Date;

/**
 * TextWatcher for the sowing date button text.
 * Auto-calculates plantation age when sowing date changes.
 */
public class SowingDateTextWatcher implements TextWatcher {
    public final EditCropActivity activity;

    public SowingDateTextWatcher(EditCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // An empty date writes an age of 0 rather than leaving the age field empty.
        if (charSequence.length() == 0) {
            if (activity.formEnabled) {
                activity.formEnabled = false;
                activity.plantationAgeEdit.setText(String.valueOf(0));
            } else {
                activity.formEnabled = true;
            }
        } else if (activity.formEnabled) {
            activity.formEnabled = false;
            // An age is computed only when compareWithNow returns a positive result; any other
            // result writes 0.
            if (DateUtils.compareWithNow((Context) activity, activity.sowingDateButton.getText().toString()) > 0) {
                Date now = new Date();
                Date sowingDate = DateUtils.parseDateWithZone(activity, activity.sowingDateButton.getText().toString(), false);
                // The absolute value keeps the age non-negative, whichever order yearsBetween
                // uses.
                int age = Math.abs(DateUtils.yearsBetween(now, sowingDate));
                String tag = EditCropActivity.TAG;
                activity.plantationAgeEdit.setText(String.valueOf(age));
            } else {
                activity.plantationAgeEdit.setText(String.valueOf(0));
            }
        } else {
            activity.formEnabled = true;
        }
    }
}
