/*
 * Keeps the plantation age field in step with the sowing date field on the plot registration form.
 * When the date text changes and the age layout is visible, the whole years between now and the
 * parsed date are written to the age field. This happens only when DateUtils.compareWithNow
 * returns a positive number; otherwise the age is set to 0. Clearing the date also sets the age to
 * 0.
 */
package app.form.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Date;

import app.util.DateUtils;

public class DateAgeSyncWatcher implements TextWatcher {

    public final PlotRegistrationFragment form;

    public DateAgeSyncWatcher(PlotRegistrationFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // the shared ready flag stops the date and age watchers from updating each other in a loop
        if (s.length() != 0) {
            if (this.form.ready && this.form.plantationAgeLayout.getVisibility() == View.VISIBLE) {
                // Lowered before setText so that the age watcher, which fires during setText,
                // finds the flag down and only raises it again instead of rewriting the date.
                this.form.ready = false;
                Date dd = new Date();
                int resdays = DateUtils.compareWithNow(this.form.getBaseActivity(), this.form.sowingDate.getText().toString());
                if (resdays > 0) {
                    int years = DateUtils.yearsBetween(dd, DateUtils.parseDateWithZone(this.form.getBaseActivity(), this.form.sowingDate.getText().toString(), false));
                    // The absolute value keeps the age non-negative whatever sign yearsBetween
                    // returns, so -3 is shown as 3.
                    int yrs = (int) Math.abs(years);
                    String tag = PlotRegistrationFragment.TAG;
                    this.form.plantationAge.setText(String.valueOf(yrs));
                } else {
                    this.form.plantationAge.setText(String.valueOf(0));
                }
            } else {
                // When the flag is down or the age layout is hidden, nothing is written and the
                // flag is raised again for the next edit.
                this.form.ready = true;
            }
        } else {
            if (this.form.ready) {
                this.form.ready = false;
                this.form.plantationAge.setText(String.valueOf(0));
            } else {
                this.form.ready = true;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
