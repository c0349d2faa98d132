/*
 * Records multi-select choices in the re-estimate activity's selectedValues map, keyed by the
 * spinner's view id, and hides the soft keyboard when the picker opens.
 */
package app.survey.listeners;

import com.lanterel.smartfarm.modules.surveyforms.ElnoTorHarvestReestimateSurveyActivity;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;

import java.util.List;

public class ReestimateSelectionListener implements MultiSelectSpinner.OnSelectionListener {

    private final ElnoTorHarvestReestimateSurveyActivity activity;

    private final MultiSelectSpinner view;

    public ReestimateSelectionListener(ElnoTorHarvestReestimateSurveyActivity activity, MultiSelectSpinner view) {

        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSelectionChanged(List<SelectableItem> newSelectedItems) {

        // Stores the spinner's own selected-item text instead of the list passed in. A later
        // change on the same id replaces the earlier entry.
        String selectedItems = view.getSelectedItem().toString();
        activity.selectedValues.put(view.getId(), selectedItems);
    }

    @Override
    public void onOpened() {

        activity.hideSoftKeyboard();
    }
}
