/*
 * Applies a stage picked in the stage dialog to the reestimate fragment. It stores the stage,
 * shows its name and clears the previous stage's attribute types and surveys. It then starts a
 * FormLoadTask for the new stage and the crop type, and closes the dialog. The fragment and dialog
 * are reached through the adapter's listener, which must be a PlotDialogListener.
 */
package app.harvest.receive;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimateSurvey;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.obj.StagesObj;

import app.harvest.reestimate.HarvestReestimateFragment;
import app.harvest.reestimate.PlotDialogListener;

import java.util.List;

public class StageClickListener implements View.OnClickListener {
    public final StageAdapter adapter;
    public final StagesObj stage;

    public StageClickListener(StageAdapter adapter, StagesObj stage) {
        this.adapter = adapter;
        this.stage = stage;
    }

    @Override
    public void onClick(View view) {
        PlotDialogListener listener = (PlotDialogListener) adapter.listener;
        HarvestReestimateFragment fragment = listener.fragment;
        Stages stages = fragment.selectedStage = this.stage.getStages();
        fragment.stageEditText.setText(stages.getStageNameTrn());
        // Cleared before the reload so that no attributes of the previous stage remain when the
        // new form data arrives.
        fragment.attributeDataTypes.clear();
        List<ElnoTorHarvestReestimateSurvey> surveys = fragment.reestimateSurveys;
        if (surveys != null) {
            surveys.clear();
            // After clearing, the field is set to null, so code reading it next finds null rather
            // than an empty list.
            fragment.reestimateSurveys = null;
        }
        // Reload the data for the newly selected stage
        fragment.new FormLoadTask(fragment.selectedStage.getStageId(), fragment.elnoTor.getCropTypeId()).execute(new Void[0]);
        listener.dialog.dismiss();
    }
}
