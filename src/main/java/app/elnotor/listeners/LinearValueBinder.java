/*
 * Lays out each multi-select spinner that the form factory binds at full width and left-aligned.
 * It then turns the metadata into selectable items and binds them through the activity, keyed by
 * the spinner's view id.
 */
package app.elnotor.listeners;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.util.FormViewFactory;

import java.util.List;

public class LinearValueBinder implements FormViewFactory.MultiSelectListener {

    private final ElnoTorActivityUpdate activity;

    public LinearValueBinder(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onMultiSelectBound(MultiSelectSpinner spinner, Object metadata) {
        spinner.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        spinner.setLayoutParams(layoutParams);

        List<SelectableItem> values = activity.toSelectableItems(metadata);
        // A null item list leaves the spinner laid out but with no items bound.
        if (values != null) {
            activity.bindMultiSelect(spinner, values, spinner.getId());
        }
    }
}
