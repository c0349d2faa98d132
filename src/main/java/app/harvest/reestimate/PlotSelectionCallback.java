/*
 * Reacts to the plot selection dialog for the reestimate fragment. Going back updates the
 * plot-selection label with the number of selected plots. Confirming starts SubmitToPlotsTask, or,
 * when no plots are selected, resets the label and shows a toast.
 */
package app.harvest.reestimate;

import android.content.res.Resources;

import com.lanterel.smartfarm.R;

import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;

public class PlotSelectionCallback implements EvvoVikHelper.CloneSubmissionCallback {
    private final HarvestReestimateFragment fragment;

    public PlotSelectionCallback(HarvestReestimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBack() {
        // With a count above 0, the label is the clone_plotSelection_lbl format filled with the
        // count; otherwise it shows the plain select-plots text.
        if (GalnoRelStore.getPlotCount() > 0) {
            Resources resources = fragment.getResources();
            String carbonCreditSelection = resources.getString(R.string.clone_plotSelection_lbl);
            fragment.selectPlotsText.setText(String.format(carbonCreditSelection, GalnoRelStore.getPlotCount()));
        } else {
            fragment.selectPlotsText.setText(fragment.getString(R.string.clone_seedInputFragment_selectPlots_lbl));
        }
    }

    @Override
    public void onConfirm() {
        if (EvvoVikHelper.hasSelectedPlots()) {
            // Start the clone task
            fragment.new SubmitToPlotsTask().execute();
        } else {
            fragment.selectPlotsText.setText(fragment.getString(R.string.clone_seedInputFragment_selectPlots_lbl));
            fragment.showToast(R.string.clone_noplots_lbl);
        }
    }
}
