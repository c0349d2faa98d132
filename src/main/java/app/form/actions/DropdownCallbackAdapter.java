/*
 * Relays events from one multi-select spinner to the crop activity form. Each selection change
 * stores the text of the spinner's selected item in the form's selectedValues under the spinner's
 * view id. Opening the list hides the soft keyboard.
 */
package app.form.actions;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;

import java.util.List;

public class DropdownCallbackAdapter implements MultiSelectSpinner.OnSelectionListener {
    public final CropActivityFormFragment parent;
    public final MultiSelectSpinner spinner;

    public DropdownCallbackAdapter(CropActivityFormFragment parent, MultiSelectSpinner spinner) {
        this.parent = parent;
        this.spinner = spinner;
    }

    @Override
    public void onSelectionChanged(List<SelectableItem> selectedItems) {
        // getSelectedItem must not be null when a change fires, because toString is called on it
        // directly.
        String selectedValues = spinner.getSelectedItem().toString();
        parent.selectedValues.put(spinner.getId(), selectedValues);
    }

    @Override
    public void onOpened() {
        parent.getBaseActivity().hideSoftKeyboard();
    }
}
