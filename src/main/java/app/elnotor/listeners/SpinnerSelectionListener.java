/*
 * Keeps the activity's selectedValues current for one multi-select spinner and hides the soft
 * keyboard when the spinner opens.
 */
package app.elnotor.listeners;

import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;

import java.util.List;

public class SpinnerSelectionListener implements MultiSelectSpinner.OnSelectionListener {

    private final ElnoTorActivityUpdate activity;
    private final MultiSelectSpinner spinner;

    public SpinnerSelectionListener(ElnoTorActivityUpdate activity, MultiSelectSpinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onSelectionChanged(List<SelectableItem> selectedItems) {
        // Stores the spinner's selected item as text under its view id; the list passed in is not
        // used.
        String selectedValues = spinner.getSelectedItem().toString();
        activity.selectedValues.put(spinner.getId(), selectedValues);
    }

    @Override
    public void onOpened() {
        activity.hideSoftKeyboard();
    }
}
