/*
 * Keeps a label in step with plot selection. Each time the adapter reports a farmer selection, the
 * label is refilled from a format string with the current count of selected plot ids.
 */
package app.galnorel.listener;

import android.content.res.Resources;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

import app.evvovik.adapter.PlotConfirmAdapter;
import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;

public class PlotCountUpdater implements PlotConfirmAdapter.OnFarmerSelectListener {
    public final TextView countView;
    public final Resources resources;

    public PlotCountUpdater(GalnoRelActivity activity, TextView tv, Resources r) {
        this.countView = tv;
        this.resources = r;
    }

    /**
     * The reported key is not used. The count always comes from the shared store rather than from
     * this event.
     */
    @Override
    public void onFarmerSelected(PlotKey key) {
        this.countView.setText(
                String.format(
                        resources.getString(R.string.clone_plotSelection_lbl),
                        GalnoRelStore.getPlotCount()
                )
        );
    }
}
