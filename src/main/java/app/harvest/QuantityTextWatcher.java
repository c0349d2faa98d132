/*
 * Keeps the total-bags field in step with the total quantity typed on the receive-harvest screen.
 * Both change callbacks parse the localized quantity and write "0.0" when it is zero. Otherwise,
 * only when the current harvest has no quality entries, bags are quantity divided by the SKU
 * type's capacity, formatted for the activity's locale; with quality entries present the field is
 * left alone.
 */
package app.harvest;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.AddReceivedHarvestActivity;

import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;

import java.util.List;

public class QuantityTextWatcher implements TextWatcher {

    public final AddReceivedHarvestActivity activity;

    public QuantityTextWatcher(AddReceivedHarvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before the edit is applied, so the quantity read here is the text as it stood
        // before this keystroke.
        List<ElnoTorHarvestsQuality> qualities = activity.fetchQualities(activity.harvest);
        String quantityText = activity.totalHarvestQuantityText.getText().toString();

        if (FormTextUtils.parseLocalizedDouble(activity, quantityText) == 0) {
            activity.totalHarvestBags.setText("0.0");
        } else if (qualities.isEmpty()) {
            quantityText = activity.totalHarvestQuantityText.getText().toString();
            // For example a quantity of 250 with a capacity of 50 gives 5 bags.
            Double bags = FormTextUtils.parseLocalizedDouble(activity, quantityText) / activity.skuType.getCapacity();
            activity.totalHarvestBags.setText(NumberFormatUtils.formatDouble(bags, activity.getLocale()));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        List<ElnoTorHarvestsQuality> qualities = activity.fetchQualities(activity.harvest);
        String quantityText = activity.totalHarvestQuantityText.getText().toString();

        if (FormTextUtils.parseLocalizedDouble(activity, quantityText) == 0) {
            // Only this callback checks that the bags view exists before writing to it.
            if (activity.totalHarvestBags != null)
                activity.totalHarvestBags.setText("0.0");
        } else if (qualities.isEmpty()) {
            quantityText = activity.totalHarvestQuantityText.getText().toString();
            // Recomputed from the text after the edit, so this later write wins: typing 0 after 25
            // with capacity 50 turns the 0.5 shown by beforeTextChanged into 5.
            double bags = FormTextUtils.parseLocalizedDouble(activity, quantityText) / activity.skuType.getCapacity();
            if (activity.totalHarvestBags != null)
                activity.totalHarvestBags.setText(NumberFormatUtils.formatDouble(bags, activity.getLocale()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no op
    }
}
