/*
 * Keeps the survey activity's selectedValuesForTextField map in step with one MultiSelectSpinner.
 * On each selection change it stores the spinner's getSelectedItem string under the spinner's view
 * id, replacing any earlier value. It also hides the soft keyboard when the spinner opens.
 */
package alerts.ui;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;

import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AlertSurveyFormActivity;

import java.util.List;

public class FormValueChangeListener implements MultiSelectSpinner.OnSelectionListener {
    public final AlertSurveyFormActivity activity;
    public final MultiSelectSpinner formView;

    public FormValueChangeListener(AlertSurveyFormActivity activity, MultiSelectSpinner formView) {
        this.activity = activity;
        this.formView = formView;
    }

    @Override
    public void onSelectionChanged(List<SelectableItem> selectedItems) {
        String selectedItem = formView.getSelectedItem().toString();
        activity.selectedValuesForTextField.put(formView.getId(), selectedItem);
    }


    @Override
    public void onOpened() {
        activity.hideSoftKeyboard();
    }
}
