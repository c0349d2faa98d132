/*
 * Prepares each multi-select spinner that FormViewFactory binds on the survey form. The spinner is
 * left-aligned, full width and wraps its height. It is then filled with items that
 * AlertSurveyFormActivity.buildSelectableItems builds from the attribute metadata, and bound
 * through bindSelector keyed by the spinner's id.
 */
package alerts.ui;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.util.FormViewFactory;

import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AlertSurveyFormActivity;

import java.util.List;

public class SurveyFormLayoutListener implements FormViewFactory.MultiSelectListener {
    public final AlertSurveyFormActivity activity;

    public SurveyFormLayoutListener(AlertSurveyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMultiSelectBound(MultiSelectSpinner multiSelectSpinner, Object attributeMetadata) {
        multiSelectSpinner.setGravity(Gravity.LEFT);
        multiSelectSpinner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final List<SelectableItem> items = AlertSurveyFormActivity.buildSelectableItems(activity, attributeMetadata);
        // When no items can be built, the spinner keeps its layout but gets no selector bound.
        if (items != null) {
            activity.bindSelector(multiSelectSpinner, items, multiSelectSpinner.getId());
        }
    }
}
