/*
 * Refreshes the plot-selection label and submits plots after the plot cloning step in the
 * unscheduled flow, reading the selected-plot count from the static GalnoRelStore.
 */
package app.dalmelor.listeners;

import android.content.res.Resources;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledConfirmationDetailsActivity;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;

/**
 * Callback for plot cloning in unscheduled application plan flow.
 */
public class UnScheduledConfirmPlotsCallback implements EvvoVikHelper.CloneSubmissionCallback {

    public final UnScheduledConfirmationDetailsActivity activity;

    public UnScheduledConfirmPlotsCallback(UnScheduledConfirmationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        // A positive count is formatted into clone_plotSelection_lbl, so 2 selected plots fills in
        // 2; a count of zero shows the default select-plots prompt.
        if (GalnoRelStore.getPlotCount() > 0) {
            Resources res = activity.getResources();
            String labelTxt = String.format(
                res.getString(R.string.clone_plotSelection_lbl),
                GalnoRelStore.getPlotCount()
            );
            activity.selectPlotsText.setText(labelTxt);
        } else {
            activity.selectPlotsText.setText(activity.getString(R.string.clone_seedInputFragment_selectPlots_lbl));
        }
    }

    @Override
    public void onConfirm() {
        // Unlike the scheduled callback, this starts submission with no check for selected plots.
        // SubmitPlotsTask is an inner class of the activity, so it is created with activity.new.
        activity.new SubmitPlotsTask(null).execute();
    }
}
