/*
 * Checks the age field on each keystroke and, when the company requires GDPR, marks ages outside
 * 16 to 200 as an error on ageLayout.
 */
package app.melvelix.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

/**
 * <p>
 * Implementation of the {@link TextWatcher} for age entered attributes validation handling.
 */
public class AgeTextWatcher implements TextWatcher {
    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public AgeTextWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        long defaultLong = 0;
        // Reads the field from the activity rather than from s and strips every non-digit, so
        // "2a5" is read as 25.
        String resultString = activity.ageEditText.getText().toString().replaceAll("[^0-9]", "");
        // When no digits remain, the layout's error state is left unchanged.
        if (!resultString.isEmpty()) {
            try {
                defaultLong = Long.valueOf(resultString);
            } catch (NumberFormatException ex) {
                // If the digits overflow a long, the value stays 0, which fails the lower bound
                // when GDPR applies.
                String tag = EditProfileActivity.TAG;
            }
            // Example: 15 with GDPR required shows the error and moves focus to the field; 15
            // without GDPR clears it, as does 30 in either case.
            if (Company.getCompanyDetails(activity).isGdprRequired() && (defaultLong < 16 || defaultLong > 200)) {
                activity.ageLayout.setErrorEnabled(true);
                activity.ageEditText.requestFocus();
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
