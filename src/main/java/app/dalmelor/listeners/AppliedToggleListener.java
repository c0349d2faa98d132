/*
 * Switches one chemical's row between its not-applied and applied layouts when a toggle changes.
 * It also records the state in the details object, so the visible layout and the saved flag stay
 * in agreement.
 */
package app.dalmelor.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;

/**
 * Toggle listener to switch between unapplied and applied views for agro chemicals.
 */
public class AppliedToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final LinearLayout uncheckedLayout;
    public final LinearLayout checkedLayout;
    public final AgroChemicalDetailsObj details;

    public AppliedToggleListener(
        ScheduledApplicationFormActivity activity,
        LinearLayout uncheckedLayout,
        LinearLayout checkedLayout,
        AgroChemicalDetailsObj details) {
        this.uncheckedLayout = uncheckedLayout;
        this.checkedLayout = checkedLayout;
        this.details = details;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Exactly one of the two layouts is visible after each call. GONE removes the hidden
        // layout from the layout pass instead of leaving empty space.
        if (isChecked) {
            uncheckedLayout.setVisibility(View.GONE);
            checkedLayout.setVisibility(View.VISIBLE);
            details.setApplied(true);
        } else {
            uncheckedLayout.setVisibility(View.VISIBLE);
            checkedLayout.setVisibility(View.GONE);
            details.setApplied(false);
        }
    }
}
