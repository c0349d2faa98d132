/*
 * Validates the mobile number's length after each edit, showing or clearing an error on the
 * activity's mobileNumberLayout.
 */
package app.melvelix.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Implementation of the {@link TextWatcher} for mobile attributes validation handling.
 */
public class MobileTextWatcher implements TextWatcher {
    public final EditProfileActivity activity;

    /**
     * Instance creation
     *
     * @param activity activity
     */
    public MobileTextWatcher(EditProfileActivity activity) {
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
        // Only the length is checked, not the characters: 5 to 15 pass, so "12345" clears the
        // error while "1234", a 16-character entry or an empty field shows it. Letters count
        // toward the length.
        if (StringUtils.isEmpty(s) || (s.length() < 5 || s.length() > 15)) {
            activity.mobileNumberLayout.setErrorEnabled(true);
            activity.mobileNumberLayout.setError(activity.getString(R.string.mobiledigitvalidationnew));

        } else {
            activity.mobileNumberLayout.setErrorEnabled(false);
        }
    }
}
