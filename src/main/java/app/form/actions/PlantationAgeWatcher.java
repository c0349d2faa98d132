/*
 * Keeps the sowing date in step with the plantation age field and limits the age. When the age
 * text changes, the sowing date is set to the server's current date minus that many years, and
 * clearing the age clears the date. The ready flag shared with the date watcher decides whether a
 * change is acted on or only raises the flag again. afterTextChanged restores the previous text
 * when the age goes above 266 years.
 */
package app.form.actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;

import java.util.Calendar;

import app.util.DateUtils;

public class PlantationAgeWatcher implements TextWatcher {

    public final PlotRegistrationFragment form;

    public PlantationAgeWatcher(PlotRegistrationFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saves the text as it was before this edit, so that afterTextChanged can put it back when
        // the new age is too large.
        this.form.placeholder = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // the shared ready flag stops the age and date watchers from updating each other in a loop
        if (s.length() != 0) {
            if (this.form.ready) {
                // A lone minus sign is skipped because Integer.valueOf would throw on it.
                if (!this.form.plantationAge.getText().toString().equals("-")) {
                    this.form.ready = false;
                    int plantationAge = Integer.valueOf(this.form.plantationAge.getText().toString());
                    long timeInMillis = DateUtils.currentServerDateMillis(this.form.getBaseActivity());
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(timeInMillis);
                    // An age of 5 moves the server's current date back five years and keeps the
                    // same month and day.
                    c.add(Calendar.YEAR, -1 * plantationAge);
                    long dateInMillis = c.getTimeInMillis();
                    this.form.sowingDate.setText(String.valueOf(DateUtils.formatMillis(this.form.getBaseActivity(), dateInMillis)));
                }
            } else {
                this.form.ready = true;
            }
        } else {
            if (this.form.ready) {
                this.form.ready = false;
                this.form.sowingDate.setText("");
            } else {
                this.form.ready = true;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().isEmpty() && !s.toString().equals("-")) {
            int plantationAge = Integer.valueOf(s.toString());
            // Ages above 266 are rejected; 266 itself is allowed.
            int maxPlantationAge = 266;
            if (plantationAge > maxPlantationAge) {
                this.form.showToast(R.string.toast_max_plantation_age_farmer_registration);
                // Putting the saved text back triggers this watcher again, and the cursor is then
                // moved to the end of the restored text.
                this.form.plantationAge.setText(this.form.placeholder);
                this.form.plantationAge.setSelection(this.form.plantationAge.getText().length());
            }
        }
    }

}
