/*
 * Holds the reestimate fragment and a dialog for a stage selection callback, and adds no methods
 * beyond its constructor.
 */
package app.harvest.reestimate;

import android.app.Dialog;

import app.harvest.receive.StageAdapter.StageSelectionCallback;

public class PlotDialogListener implements StageSelectionCallback {
    public final HarvestReestimateFragment fragment;
    public final Dialog dialog;

    public PlotDialogListener(HarvestReestimateFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
