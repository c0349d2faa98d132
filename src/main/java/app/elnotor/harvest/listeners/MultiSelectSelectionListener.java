/*
 * Keeps each multi-select spinner's current selection, as text, in the activity's selectedValues
 * map keyed by spinner id. It also hides the soft keyboard whenever the spinner opens.
 */
package app.elnotor.harvest.listeners;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.AddHarvestSurveyActivity;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;

import java.util.List;

public class MultiSelectSelectionListener implements MultiSelectSpinner.OnSelectionListener {

    public final AddHarvestSurveyActivity activity;
    public final MultiSelectSpinner spinner;

    public MultiSelectSelectionListener(AddHarvestSurveyActivity activity, MultiSelectSpinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onSelectionChanged(List<SelectableItem> selectedItems) {
        // The stored value is getSelectedItem() rendered through toString(), so each spinner id
        // maps to one string and a later change overwrites it.
        String selectedValue = spinner.getSelectedItem().toString();
        activity.selectedValues.put(spinner.getId(), selectedValue);
    }

    @Override
    public void onOpened() {
        activity.hideSoftKeyboard();
    }
}
