/*
 * Receives the outcome of a clone submission flow. Both callbacks set the activity's counter to
 * the bare count of selected plot ids and rebuild the farmer list from all grouped plots.
 */
package app.galnorel.listener;

import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

import app.farmer.form.FormTextUtils;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;

public class PlotSelectionCallback implements EvvoVikHelper.CloneSubmissionCallback{
    public final GalnoRelActivity activity;

    public PlotSelectionCallback(GalnoRelActivity act) {
        this.activity = act;
    }

    @Override
    public void onBack() {
        activity.selectedValueText.setText(
                FormTextUtils.startBuilder("")
                        .append(GalnoRelStore.getPlotCount())
                        .toString()
        );

        activity.buildFarmerList(GalnoRelStore.plotsByKeyAll);
    }

    @Override
    public void onConfirm() {
        activity.selectedValueText.setText(
                FormTextUtils.startBuilder("")
                        .append(GalnoRelStore.getPlotCount())
                        .toString()
        );
        activity.buildFarmerList(GalnoRelStore.plotsByKeyAll);
        // Only the confirm path submits. The task is passed null and starts after the list has
        // been rebuilt.
        activity.new GeoTagSubmitTask(null).execute();
    }
}
