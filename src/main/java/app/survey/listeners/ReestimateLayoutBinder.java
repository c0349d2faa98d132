/*
 * Lays out each multi-select spinner that the form factory builds for the re-estimate activity and
 * connects its selection dialog. The choices come from the activity's static buildSpinnerItems,
 * which is given the field's data object.
 */
package app.survey.listeners;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.modules.surveyforms.ElnoTorHarvestReestimateSurveyActivity;

import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.util.FormViewFactory;

import java.util.List;

public class ReestimateLayoutBinder implements FormViewFactory.MultiSelectListener {

    private final ElnoTorHarvestReestimateSurveyActivity activity;

    public ReestimateLayoutBinder(ElnoTorHarvestReestimateSurveyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onMultiSelectBound(MultiSelectSpinner multiSelectSpinner, Object dataObject) {

        multiSelectSpinner.setGravity(Gravity.LEFT);
        // Sets full width and a height that fits the content, so the spinner spans its
        // LinearLayout row.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        multiSelectSpinner.setLayoutParams(lparams);

        List<SelectableItem> items = ElnoTorHarvestReestimateSurveyActivity.buildSpinnerItems(activity, dataObject);
        // If no items are built, the spinner keeps its layout but no selection dialog is set up.
        if (items != null) {
            activity.showSelectionDialog(multiSelectSpinner, items, multiSelectSpinner.getId());
        }
    }
}
