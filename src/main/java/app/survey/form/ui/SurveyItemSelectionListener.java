package app.survey.form.ui;

import java.util.List;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;

/**
 * Stores the current selection of a multi-select spinner in the fragment's
 * selected values, keyed by the spinner id.
 */
public class SurveyItemSelectionListener implements MultiSelectSpinner.OnSelectionListener {

	private final FarmerSurveyFragment fragment;

	private final MultiSelectSpinner view;

	public SurveyItemSelectionListener(FarmerSurveyFragment fragment, MultiSelectSpinner view) {
		this.fragment = fragment;
		this.view = view;
	}


	@Override
	public void onSelectionChanged(List<SelectableItem> selected) {
		// The displayed caption is stored as the value, keyed by the spinner's view id, replacing
		// any earlier entry.
		String currentSelection = view.getSelectedItem().toString();
		fragment.selectedValues.put(view.getId(), currentSelection);
	}

	@Override
	public void onOpened() {
		// Hides the soft keyboard whenever the dropdown opens.
		fragment.getBaseActivity().hideSoftKeyboard();
	}


}
