/*
 * Validates the first address field of the profile editor as the user types, showing a
 * required-field error on address1Layout while the text is empty.
 */
package app.melvelix.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

import org.apache.commons.lang3.StringUtils;

public class AddressTextWatcher implements TextWatcher {

    public final EditProfileActivity activity;

    public AddressTextWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // StringUtils.isEmpty treats only null or zero-length text as empty, so text made only of
        // spaces clears the error.
        if (!StringUtils.isEmpty(s)) {
            activity.address1Layout.setErrorEnabled(false);
        } else {
            activity.address1Layout.setErrorEnabled(true);
            activity.address1Layout.setError(activity.getString(R.string.address1validation));
        }
    }
}
