/*
 * Derives the farmer's age from the date-of-birth field each time its text changes and writes that
 * age into the age field of AddFarmerFragment. The date is parsed with DateUtils and the age is
 * counted in whole years. The result is kept in the fragment's pendingCode field. Ages of 16 or
 * more are accepted. A younger age, or an empty date, clears the age and shows a GDPR date error
 * on the birth date layout. Calling setText on the age field notifies that field's own text
 * watchers.
 */
package app.farmer.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;

import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class BirthDateWatcher implements TextWatcher {

    public final AddFarmerFragment activity;

    public BirthDateWatcher(AddFarmerFragment activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String date = this.activity.dobEt.getText().toString();
        // An empty field takes the else branch below, which clears the age and flags the birth
        // date as invalid.
        if (date != null && !date.isEmpty()) {
            Date birthdayDate = DateUtils.parseDateWithZone(this.activity.registerActivity, date, false);

            Calendar birthDay = new GregorianCalendar();
            Calendar today = Calendar.getInstance();
            birthDay.setTime(birthdayDate);

            // Starts from the difference in calendar years, then subtracts one if this year's
            // birthday has not yet been reached.
            this.activity.pendingCode = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);

            // Example: born on the 20th of May, checked on the 10th of May 24 calendar years
            // later. The years give 24, the months are equal and 10 is less than 20, so the age
            // becomes 23.
            if (today.get(Calendar.MONTH) < birthDay.get(Calendar.MONTH)) {
                this.activity.pendingCode--;
            } else if (today.get(Calendar.MONTH) == birthDay.get(Calendar.MONTH)) {
                if (today.get(Calendar.DAY_OF_MONTH) < birthDay.get(Calendar.DAY_OF_MONTH)) {
                    this.activity.pendingCode--;
                }
            }
            // Sixteen is the lowest accepted age here, and this applies whatever the company's
            // GDPR setting is.
            if (this.activity.pendingCode >= 16) {
                this.activity.ageEt.setText(String.valueOf(this.activity.pendingCode));
                this.activity.dobLayout.setErrorEnabled(false);
                this.activity.dobLayout.setError("");
            } else {
                // The age error is cleared so that only the birth date layout shows the problem.
                this.activity.ageEt.setText("");
                this.activity.ageLayout.setErrorEnabled(false);
                this.activity.ageLayout.setError("");
                this.activity.dobLayout.setErrorEnabled(true);
                this.activity.dobEt.requestFocus();
                this.activity.dobLayout.setError(activity.getString(R.string.date_validation_for_gdpr));
            }
        } else {
            this.activity.ageEt.setText("");
            this.activity.ageLayout.setErrorEnabled(false);
            this.activity.ageLayout.setError("");
            this.activity.dobLayout.setErrorEnabled(true);
            this.activity.dobEt.requestFocus();
            this.activity.dobLayout.setError(activity.getString(R.string.date_validation_for_gdpr));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
