/*
 * Recomputes the farmer's age whenever the date-of-birth text changes and stores it on the
 * activity. It then either shows the age in the age field or flags the date as invalid. The lowest
 * accepted age is 16 when gdprRequired is set and 1 otherwise, and in both cases the age must stay
 * below 200.
 */
package app.melvelix.listeners;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateOfBirthTextWatcher implements TextWatcher {

    public final EditProfileActivity activity;

    public DateOfBirthTextWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The value is read from dobEditText rather than from the changed text s, and an empty
        // field leaves the age and errors untouched.
        String dobString = activity.dobEditText.getText().toString();
        if (dobString != null && !dobString.isEmpty()) {
            Date date = DateUtils.parseDateWithZone(activity, dobString, false);
            Calendar dob = new GregorianCalendar();
            Calendar today = Calendar.getInstance();
            dob.setTime(date);
            // Age starts as the difference in calendar years and drops by one if this year's
            // birthday has not yet come. For example, a 30-year difference with the birthday on
            // day 20 and today on day 10 of the same month gives 29.
            activity.age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
                activity.age--;

            } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                activity.age--;
            }
            if(activity.gdprRequired) {
                if(activity.age >= 16 && activity.age < 200) {
                    String strAge = activity.getString(R.string.edit_farmer_farmers_age_display, activity.age);
                    activity.ageEditText.setText(strAge);
                    activity.dobLayout.setErrorEnabled(false);
                    activity.dobLayout.setError("");
                } else {
                    activity.ageEditText.setText("");
                    activity.ageLayout.setErrorEnabled(false);
                    activity.ageLayout.setError("");
                    activity.dobLayout.setErrorEnabled(true);
                    activity.dobEditText.requestFocus();
                    activity.dobLayout.setError(activity.getString(R.string.agevalidation_for_gdpr));
                }
            } else {
                // These are the same checks as above but with a lower bound of 1, so an age of 0
                // or a birth date in the future is rejected.
                if(activity.age >= 1 && activity.age < 200) {
                    String strAge = activity.getString(R.string.edit_farmer_farmers_age_display, activity.age);
                    activity.ageEditText.setText(strAge);
                    activity.dobLayout.setErrorEnabled(false);
                    activity.dobLayout.setError("");
                } else {
                    activity.ageEditText.setText("");
                    activity.ageLayout.setErrorEnabled(false);
                    activity.ageLayout.setError("");
                    activity.dobLayout.setErrorEnabled(true);
                    activity.dobEditText.requestFocus();
                    activity.dobLayout.setError(activity.getString(R.string.agevalidation));
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
