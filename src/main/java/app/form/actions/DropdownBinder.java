/*
 * Sets up each multi-select spinner built by FormViewFactory. The host fragment turns the tag into
 * selectable items and then configures the spinner with them, keyed by the spinner's view id.
 */
package app.form.actions;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.util.FormViewFactory;

import java.util.List;

public class DropdownBinder implements FormViewFactory.MultiSelectListener {
    public final CropActivityFormFragment parent;

    public DropdownBinder(CropActivityFormFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onMultiSelectBound(MultiSelectSpinner spinner, Object tag) {
        List<SelectableItem> rcvSpraySelList = parent.toDropdownItems(tag);
        parent.setupDropdown(spinner, rcvSpraySelList, spinner.getId());
    }
}
