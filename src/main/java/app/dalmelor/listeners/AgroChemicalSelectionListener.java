/*
 * Handles a pick in the chemical spinner by storing the chosen entry on the activity and in the
 * first slot of the shared details array, and then fills in the recommended-quantity text and the
 * concentration row. The quantity text is the chemical's standard quantity, scaled by the
 * multiplier when that is positive, followed by a unit name looked up through the activity's
 * helper or by the kgs string as a fallback. The concentration row is shown only for chemicals
 * with a non-zero concentration.
 */
package app.dalmelor.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;
import app.util.NumberFormatUtils;

/**
 * Listener for chemical selection spinner in ScheduledApplicationFormActivity.
 */
public class AgroChemicalSelectionListener implements AdapterView.OnItemSelectedListener {

    public final ScheduledApplicationFormActivity activity;
    /**
     * Single-element holder shared with the caller; each selection overwrites index 0, so the
     * caller can read the latest chemical's details.
     */
    public final AgroChemicalDetails[] details;
    /**
     * Fixed at construction, so every selection through this listener uses the same scale.
     */
    public final double multiplier;
    public final LinearLayout concentrationLayout;

    public AgroChemicalSelectionListener(
        ScheduledApplicationFormActivity activity,
        AgroChemicalDetails[] details,
        double multiplier,
        LinearLayout concentrationLayout) {
        this.activity = activity;
        this.details = details;
        this.multiplier = multiplier;
        this.concentrationLayout = concentrationLayout;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int posi, long id) {

        // selected chemical from spinner
        activity.selectedChemical = (AgroChemicalDetailsObj) parent.getAdapter().getItem(posi);
        // Must be written before the quantity text is built, because the lines below read the
        // standard quantity from details[0].
        details[0] = activity.selectedChemical.getAgroChemicalDetails();
        activity.selectedUnitId = activity.selectedChemical.getUnitId();
        activity.recommendationLayout.setVisibility(View.VISIBLE);

        // A positive multiplier scales the standard quantity: 2 with
        // multiplier 1.5 shows 3. Zero or a negative multiplier shows it unscaled.
        if (multiplier > 0) {
            // The scaled branch uses the unit's own name only when the chemical has a positive
            // unit id and the lookup returns a unit with a positive id. Otherwise it falls back to
            // the kgs label: for example, 3 with no unit found shows 3 followed by that label.
            UnitMaster unitMaster = activity.getHelper().getUnitMaster(activity.selectedChemical.getUnitId());

            if (activity.selectedChemical.getUnitId() > 0 && unitMaster != null && unitMaster.getUnitId() > 0)
                activity.recommendedValueView.setText(NumberFormatUtils.formatDouble(
                    details[0].getStandardQuantity() * multiplier,
                    activity.getLocale()) + " " + unitMaster.getUnitNameTrn());
            else
                activity.recommendedValueView.setText(NumberFormatUtils.formatDouble(
                    details[0].getStandardQuantity() * multiplier,
                    activity.getLocale()) + " " + activity.getString(R.string.kgs));
        } else {
            // The unscaled branch checks the unit name itself instead, so a missing unit, a null
            // name or an empty name all fall back to the kgs label.
            UnitMaster unitMaster = activity.getHelper().getUnitMaster(activity.selectedChemical.getUnitId());
            if (unitMaster != null && unitMaster.getUnitNameTrn() != null && !unitMaster.getUnitNameTrn().isEmpty()) {
                activity.recommendedValueView.setText(NumberFormatUtils.formatDouble(
                    details[0].getStandardQuantity(),
                    activity.getLocale()) + " " + unitMaster.getUnitNameTrn());
            } else {
                activity.recommendedValueView.setText(NumberFormatUtils.formatDouble(
                    details[0].getStandardQuantity(),
                    activity.getLocale()) + " " + activity.getString(R.string.kgs));
            }
        }

        Double concentration = activity.selectedChemical.getConcentration();
        // A null or exactly zero concentration hides the whole row.
        if (concentration != null && concentration != 0) {
            concentrationLayout.setVisibility(View.VISIBLE);
            UnitMaster unitMaster = activity.getHelper().getUnitMaster(activity.selectedChemical.getConcentrationUnitId());
            // With no unit found, the formatted value is followed only by a trailing space.
            String unitNameTrn = unitMaster == null ? "" : unitMaster.getUnitNameTrn();
            String concentrationFormatted = NumberFormatUtils.formatDouble(
                concentration, activity.getLocale());
            activity.concentrationValueText.setText(concentrationFormatted + " " + unitNameTrn);
        } else {
            concentrationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
