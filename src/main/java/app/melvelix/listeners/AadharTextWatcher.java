/*
 * Validates the Aadhaar field as the user types by switching the error on the activity's
 * aadhaarLayout after each edit, using the activity's own isValidAadhaar check.
 */
package app.melvelix.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Implementation of the {@link TextWatcher} to implement validation for the aadhaar entered in the attributes.
 */
public class AadharTextWatcher implements TextWatcher {
    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public AadharTextWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The error is cleared only when the text is non-empty and passes the activity's check; s
        // already holds the full edited text here.
        if (!StringUtils.isEmpty(s) && activity.isValidAadhaar(String.valueOf(s))) {
            activity.aadhaarLayout.setErrorEnabled(false);
        } else if (StringUtils.isNumeric(s.toString())) {
            activity.aadhaarLayout.setErrorEnabled(true);
            activity.aadhaarLayout.setError(activity.getString(R.string.lbl_aadhar_card_no_error));
        }
    }
}
