package app.evvovik.adapter;

import android.view.View;

import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;

import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;

import java.util.List;
import java.util.Objects;

/**
 * Removes one plot from the confirm list and from GalnoRelStore, and drops its key once no plots
 * remain under it.
 */
public class PlotRemoveListener implements View.OnClickListener {

    public final GalnoRelObj galnoRel;
    public final PlotConfirmAdapter model;

    public PlotRemoveListener(PlotConfirmAdapter plotConfirmAdapter, GalnoRelObj galnoRelObj) {
        model = plotConfirmAdapter;
        galnoRel = galnoRelObj;
    }

    @Override
    public void onClick(View view) {

        // The key must equal the stored key, or get returns null and the loop below throws.
        PlotKey key = new PlotKey();
        key.plotCode = String.valueOf(galnoRel.farmerId);
        key.farmerId = galnoRel.farmerName;
        key.cropCode = galnoRel.farmerCode;
        Integer localElnoTorId = galnoRel.elnoTorLocalId;
        List<GalnoRelObj> items = GalnoRelStore.sortedPlotsByKey.get(key);

        GalnoRelObj delCurrentreport = null;
        for (GalnoRelObj report : items) {
            if (Objects.equals(report.elnoTorLocalId, localElnoTorId)) {
                model.items.remove(galnoRel);
                delCurrentreport = galnoRel;
                Integer locallandID = delCurrentreport.landLocalId;
                GalnoRelStore.selectedPlotIds.remove(
                        locallandID);
                break;
            }
        }
        // If no plot matched, delCurrentreport is null and no entry is removed.
        items.remove(delCurrentreport);
        // When the last plot under a key is removed, the key leaves both the adapter items and the
        // store.
        if (items.size() == 0) {
            model.items.remove(key);
            GalnoRelStore.sortedPlotsByKey.remove(key);
        }
        // The listener and the list are updated even when the key still has plots.
        model.listener.onFarmerSelected(key);
        model.notifyDataSetChanged();
    }
}
