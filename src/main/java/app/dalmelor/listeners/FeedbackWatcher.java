/*
 * Copies the whole text of a feedback field into the details object on every change, so the stored
 * feedback always matches what is shown.
 */
package app.dalmelor.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;

/**
 * Watcher for feedback input for agro chemicals in the scheduled application plan.
 */
public class FeedbackWatcher implements TextWatcher {

    public final AgroChemicalDetailsObj details;

    public FeedbackWatcher(
        ScheduledApplicationFormActivity activity,
        AgroChemicalDetailsObj details) {
        this.details = details;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full current text is stored, not just the changed range; clearing the field stores
        // an empty string.
        details.setFeedback(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
