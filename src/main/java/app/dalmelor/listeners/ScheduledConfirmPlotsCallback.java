/*
 * Refreshes the plot-selection label and starts saving after the plot cloning step in the
 * scheduled flow. The selected-plot count is read from the static GalnoRelStore, so the label
 * reflects whatever selection that store holds when the callback runs.
 */
package app.dalmelor.listeners;

import android.content.res.Resources;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledConfirmDetailsActivity;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;

/**
 * Callback for plot cloning in scheduled application plan flow.
 */
public class ScheduledConfirmPlotsCallback implements EvvoVikHelper.CloneSubmissionCallback {

    public final ScheduledConfirmDetailsActivity activity;

    public ScheduledConfirmPlotsCallback(ScheduledConfirmDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        // With three plots, for example, 3 is substituted into the clone_plotSelection_lbl format;
        // a count of zero restores the default prompt.
        if (GalnoRelStore.getPlotCount() > 0) {
            Resources res = activity.getResources();
            String labelTxt = String.format(
                res.getString(R.string.clone_plotSelection_lbl),
                GalnoRelStore.getPlotCount()
            );
            activity.selectPlotsText.setText(labelTxt);
        } else {
            activity.selectPlotsText.setText(
                activity.getString(R.string.clone_seedInputFragment_selectPlots_lbl)
            );
        }
    }

    @Override
    public void onConfirm() {
        // Saving starts only when plots are selected; otherwise the label is reset and a toast
        // reports that none were chosen. SaveAllPlotsTask is an inner class of the activity, hence
        // the activity.new form.
        if (EvvoVikHelper.hasSelectedPlots()) {
            activity.new SaveAllPlotsTask(null).execute();
        } else {
            activity.selectPlotsText.setText(
                activity.getString(R.string.clone_seedInputFragment_selectPlots_lbl)
            );
            activity.showToast(R.string.clone_noplots_lbl);
        }
    }
}
