/*
 * Checks the farmer age field of AddFarmerFragment on every keystroke. When the field is not
 * empty, its text is parsed as a whole number. If the company requires GDPR handling, an age
 * outside 16 to 200 puts an error on the age layout and moves focus back to the field. In every
 * other case the error is cleared. The watcher reads and writes views owned by the fragment, so
 * those views must exist before any text changes.
 */
package app.farmer.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;

import app.farmer.form.FormTextUtils;

public class AgeValidationWatcher implements TextWatcher {

    public final AddFarmerFragment activity;

    public AgeValidationWatcher(AddFarmerFragment activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!FormTextUtils.isAdvancedInputEmpty(activity.ageEt)) {
            // Stays 0 when the text is not a valid number, so an entry such as "1a" counts as age
            // 0 and fails the GDPR range check.
            long enteredAge = 0L;
            try {
                enteredAge = Long.valueOf(this.activity.ageEt.getText().toString());
            } catch (NumberFormatException e) {
                String tag = AddFarmerFragment.TAG;
            }
            // The bounds are inclusive: 16 and 200 pass, while 15 and 201 fail. When GDPR is not
            // required, any value passes and the error is cleared.
            if (Company.getCompanyDetails(activity.registerActivity).isGdprRequired() && (enteredAge < 16l || enteredAge > 200l)) {
                activity.ageLayout.setErrorEnabled(true);
                activity.ageEt.requestFocus();
                activity.ageLayout.setError(activity.getString(R.string.agevalidation_for_gdpr));
            } else {
                activity.ageLayout.setErrorEnabled(false);
                activity.ageLayout.setError("");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
