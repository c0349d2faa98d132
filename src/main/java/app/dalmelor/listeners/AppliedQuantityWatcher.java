/*
 * Keeps a chemical's applied quantity in step with one numeric input, picked by index from the
 * activity's quantity input list. On each text change it stores the parsed value in the details
 * object. A negative value shows a validation toast and rewrites the field with that value
 * formatted for the activity's locale.
 */
package app.dalmelor.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;
import app.util.NumberFormatUtils;

/**
 * Watcher for applied quantity input for agro chemicals in the scheduled application plan.
 */
public class AppliedQuantityWatcher implements TextWatcher {

    public final ScheduledApplicationFormActivity activity;
    public final AgroChemicalDetailsObj details;
    /**
     * Position in activity.quantityInputs; it must match the input this watcher is attached to.
     */
    public final int index;
    /**
     * True only while this watcher is writing into its own field.
     */
    private boolean rewriting;

    public AppliedQuantityWatcher(
        ScheduledApplicationFormActivity activity,
        AgroChemicalDetailsObj details,
        int index) {
        this.activity = activity;
        this.details = details;
        this.index = index;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (rewriting) {
            return;
        }
        // The value comes from the input's getDouble rather than from s, which is why the index
        // must point at the field being edited.
        details.setAppliedQuantity(activity.quantityInputs.get(index).getDouble());
        if (details.getAppliedQuantity() != null && details.getAppliedQuantity() < 0) {
            activity.showToast(R.string.quantityvalidation);
            // setText fires this watcher again with the rewritten text; that call is skipped.
            rewriting = true;
            try {
                activity.quantityInputs.get(index).setText(
                    NumberFormatUtils.formatDouble(details.getAppliedQuantity(), activity.getLocale())
                );
            } finally {
                // Cleared in finally, so an exception from setText cannot leave the watcher
                // ignoring all later edits.
                rewriting = false;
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
