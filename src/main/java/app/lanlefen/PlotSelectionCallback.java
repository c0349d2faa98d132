/*
 * Reacts to the plot filter screen. On return it shows how many plots GalnoRelStore holds. On
 * confirmation it starts the activity's CopyToPlotsTask if any plot was selected.
 */
package app.lanlefen;

import android.content.res.Resources;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;

import app.data.query.UnitConversionHelper;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;

/**
 * Callback for plot selection from the plot filter.
 */
public class PlotSelectionCallback implements EvvoVikHelper.CloneSubmissionCallback {
    public final EditCropActivity activity;

    public PlotSelectionCallback(EditCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        if (GalnoRelStore.getPlotCount() > 0) {
            Resources resources = activity.getResources();
            // The count fills the clone_plotSelection_lbl format string; with no plots, the plain
            // select prompt is shown instead.
            activity.selectPlotsText.setText(String.format(resources.getString(R.string.clone_plotSelection_lbl), Integer.valueOf(GalnoRelStore.getPlotCount())));
        } else {
            activity.selectPlotsText.setText(activity.getString(R.string.clone_seedInputFragment_selectPlots_lbl));
        }
    }

    @Override
    public void onConfirm() {
        if (EvvoVikHelper.hasSelectedPlots()) {
            double newPlotCount = UnitConversionHelper.toPlantUnits(activity.areaEdit.getDouble());
            // noConversionValue marks a failed unit conversion; the screen then closes both
            // progress indicators and finishes without copying.
            if (newPlotCount == UnitConversionHelper.noConversionValue) {
                activity.showToast(R.string.server_down_error);
                activity.closeProgressHorizontal();
                activity.closeProgress();
                activity.finish();
                return;
            }
            // CopyToPlotsTask is an inner class of EditCropActivity, hence the activity.new form.
            activity.new CopyToPlotsTask().execute(new Void[0]);
        } else {
            activity.selectPlotsText.setText(activity.getString(R.string.clone_seedInputFragment_selectPlots_lbl));
            activity.showToast(R.string.clone_noplots_lbl);
        }
    }
}
