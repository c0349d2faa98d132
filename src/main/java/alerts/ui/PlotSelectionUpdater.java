/*
 * Handles the back and confirm callbacks of the plot picker on the add-alert screen. Both paths
 * update the activity's selectPlotsText label. Back shows the count held by GalnoRelStore, or the
 * default select-plots text when that count is zero.
 */
package alerts.ui;

import android.content.res.Resources;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AddAlertActivity;

import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;

public class PlotSelectionUpdater implements EvvoVikHelper.CloneSubmissionCallback {

    public final AddAlertActivity activity;

    public PlotSelectionUpdater(AddAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        if (GalnoRelStore.getPlotCount() > 0) {
            Resources resources = activity.getResources();
            // The count is the single format argument; for example, 3 selected plots fills 3 into
            // the label.
            activity.selectPlotsText.setText(String.format(resources.getString(R.string.clone_plotSelection_lbl), GalnoRelStore.getPlotCount()));
        } else {
            activity.selectPlotsText.setText(activity.getString(R.string.clone_seedInputFragment_selectPlots_lbl));
        }
    }

    /**
     * Saves only when EvvoVikHelper reports plots. Otherwise the label is reset and a no-plots
     * toast is shown.
     */
    @Override
    public void onConfirm() {
        if (EvvoVikHelper.hasSelectedPlots()) {
            // SavePlotsTask is an inner class of the activity, so it is created on that instance
            // and executed asynchronously.
            activity.new SavePlotsTask().execute();
        } else {
            activity.selectPlotsText.setText(activity.getString(R.string.clone_seedInputFragment_selectPlots_lbl));
            activity.showToast(R.string.clone_noplots_lbl);
        }
    }
}
