/*
 * Callbacks for the clone confirm dialog. Going back refreshes the plot-selection label from the
 * stored plot count. Confirming saves through SaveApplicationTask.
 */
package app.dalmelor.listeners;

import android.content.res.Resources;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;

public class PlotCloneSubmissionCallback implements EvvoVikHelper.CloneSubmissionCallback {
    public final UnScheduledDalmeLorActivity activity;

    public PlotCloneSubmissionCallback(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        // When plots are stored, the label is formatted with their count. When none are stored,
        // the default select-plots label is restored instead.
        if (GalnoRelStore.getPlotCount() > 0) {
            Resources resources = this.activity.getResources();
            this.activity.selectPlotsText.setText(String.format(resources.getString(R.string.clone_plotSelection_lbl), new Object[]{Integer.valueOf(GalnoRelStore.getPlotCount())}));
            return;
        }
        this.activity.selectPlotsText.setText(this.activity.getString(R.string.clone_seedInputFragment_selectPlots_lbl));
    }

    @Override
    public void onConfirm() {
        // The clone submit starts SaveApplicationTask. The normal save path
        // is not run.
        this.activity.new SaveApplicationTask().execute();
    }
}
