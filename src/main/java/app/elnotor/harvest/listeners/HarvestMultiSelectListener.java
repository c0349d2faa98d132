/*
 * Lays out each multi-select spinner in the harvest survey form full width and left-aligned. It
 * then asks the activity to build selectable items from the binding. When a list comes back, it
 * hands the spinner, the items and the spinner id to showItemPicker.
 */
package app.elnotor.harvest.listeners;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.AddHarvestSurveyActivity;

import app.ui.calc.MultiSelectSpinner;
import app.util.FormViewFactory;

import java.util.List;

public class HarvestMultiSelectListener implements FormViewFactory.MultiSelectListener {

    public final AddHarvestSurveyActivity activity;

    public HarvestMultiSelectListener(AddHarvestSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMultiSelectBound(MultiSelectSpinner spinner, Object binding) {
        spinner.setGravity(Gravity.LEFT);
        spinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        List items = AddHarvestSurveyActivity.buildSelectableItems(this.activity, binding);
        // When the item list is null, the spinner keeps its layout but no picker is set up for it.
        if (items == null) {
        } else {
            activity.showItemPicker(spinner, items, spinner.getId());
        }
    }
}
