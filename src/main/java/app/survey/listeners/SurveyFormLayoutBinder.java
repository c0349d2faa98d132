/*
 * Builds the choice list for a multi-select spinner on the survey form fragment and opens the
 * fragment's item picker with it.
 */
package app.survey.listeners;

import com.lanterel.smartfarm.modules.surveyforms.SurveyFormFragment;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.util.FormViewFactory;

import java.util.List;

public class SurveyFormLayoutBinder implements FormViewFactory.MultiSelectListener {

    private final SurveyFormFragment fragment;

    public SurveyFormLayoutBinder(SurveyFormFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onMultiSelectBound(MultiSelectSpinner multiSelectSpinner, Object dataObject) {

        // Unchecked cast of the field's group values.
        List<SelectableItem> items = fragment.toSelectableItems((List) dataObject);
        // If the fragment returns null instead of a list, the item picker is not shown for this
        // spinner.
        if (items != null) {
            fragment.showItemPicker(multiSelectSpinner, items, multiSelectSpinner.getId());
        }
    }
}
