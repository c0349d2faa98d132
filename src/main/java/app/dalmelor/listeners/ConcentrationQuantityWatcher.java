/*
 * Keeps a chemical's concentration quantity in step with one numeric input, chosen by index from
 * the activity's concentration input list. Each text change stores the parsed value. A negative
 * value shows the concentration validation toast and rewrites the field with that value formatted
 * for the locale, in the same way as the applied-quantity watcher.
 */
package app.dalmelor.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;
import app.util.NumberFormatUtils;

/**
 * Watcher for concentration quantity input for agro chemicals in the scheduled application plan.
 */
public class ConcentrationQuantityWatcher implements TextWatcher {

    public final ScheduledApplicationFormActivity activity;
    public final AgroChemicalDetailsObj details;
    public final int index;
    private boolean rewriting;

    public ConcentrationQuantityWatcher(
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
        // Reads through getDouble on the indexed input rather than from s, so the index must match
        // the field this watcher is attached to.
        details.setConcentrationQuantity(activity.concentrationInputs.get(index).getDouble());
        if (details.getConcentrationQuantity() != null && details.getConcentrationQuantity() < 0) {
            activity.showToast(R.string.concentrationvalidation);
            // Set before setText because setText calls onTextChanged again; the guard at the top
            // makes that nested call return at once. The finally block clears the flag even if
            // setText throws.
            rewriting = true;
            try {
                activity.concentrationInputs.get(index).setText(
                    NumberFormatUtils.formatDouble(details.getConcentrationQuantity(), activity.getLocale())
                );
            } finally {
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
