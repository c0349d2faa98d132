/*
 * Requires the name field to be non-empty, switching an error on nameLayout after each edit.
 */
package app.melvelix.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Implementation of the {@link android.text.TextWatcher} for the name validation on the edit profile screen.
 */
public class NameTextWatcher implements TextWatcher {
    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public NameTextWatcher(EditProfileActivity activity) {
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
        // StringUtils.isEmpty does not trim, so even a single space clears the error; only a fully
        // cleared field shows it.
        if (!StringUtils.isEmpty(s)) {
            activity.nameLayout.setErrorEnabled(false);
        } else {
            activity.nameLayout.setErrorEnabled(true);
            activity.nameLayout.setError(activity.getString(R.string.farmernamevalidation));
        }
    }
}
