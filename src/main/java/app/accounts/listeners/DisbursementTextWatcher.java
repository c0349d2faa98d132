/*
 * Holds the new-disbursement activity and forwards text edits to it for validation.
 */
package app.accounts.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.accounts.activities.NewDisbursementRequestActivity;

/**
 * Any text change re-evaluates the submit button. The actual rules live in updateSubmitState.
 */
public class DisbursementTextWatcher implements TextWatcher {

    public final NewDisbursementRequestActivity activity;

    public DisbursementTextWatcher(NewDisbursementRequestActivity activity) {

        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every keystroke, before afterTextChanged, so the button follows the text as it
        // is typed. The edited text itself is not passed along.
        activity.updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
