/*
 * Saves a survey form multi-select spinner's choices into the fragment's selectedValues map, keyed
 * by the spinner's view id. When the picker opens, it hides the soft keyboard through the
 * fragment's base activity.
 */
package app.survey.listeners;

import com.lanterel.smartfarm.modules.surveyforms.SurveyFormFragment;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;

import java.util.List;

public class SurveyFormSelectionListener implements MultiSelectSpinner.OnSelectionListener {

    private final SurveyFormFragment fragment;

    private final MultiSelectSpinner spinner;

    public SurveyFormSelectionListener(SurveyFormFragment fragment, MultiSelectSpinner spinner) {

        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override
    public void onSelectionChanged(List<SelectableItem> newSelectedItems) {

        // Stores the spinner's displayed selection text, not the item list given to this callback.
        String selectedItems = spinner.getSelectedItem().toString();
        fragment.selectedValues.put(spinner.getId(), selectedItems);
    }

    @Override
    public void onOpened() {

        fragment.getBaseActivity().hideSoftKeyboard();
    }
}
