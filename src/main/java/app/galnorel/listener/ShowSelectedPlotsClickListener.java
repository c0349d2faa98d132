/*
 * Flattens GalnoRelStore.sortedPlotsByKey into one list for the plot confirmation dialog. Each
 * PlotKey header is followed by its plots, and disabled plots sit directly under their header.
 * When the list ends up empty, a toast is shown instead of the dialog.
 */
package app.galnorel.listener;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ShowSelectedPlotsClickListener implements View.OnClickListener {
    public final GalnoRelActivity activity;

    public ShowSelectedPlotsClickListener(GalnoRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Object> dialogItemlist = new ArrayList<>();
        for (Map.Entry<PlotKey, List<GalnoRelObj>> entry : GalnoRelStore.sortedPlotsByKey.entrySet()) {
            PlotKey key = entry.getKey();
            List<GalnoRelObj> plotList = entry.getValue();
            int plotCount = 0;
            int keyIndex = dialogItemlist.size();
            dialogItemlist.add(key);
            // Sorts the stored list in place, so the shared map is reordered too.
            Collections.sort(entry.getValue());
            for (GalnoRelObj plot : plotList) {
                dialogItemlist.add(plot);
                plotCount++;
                if (!plot.enabled) {
                    // disabled plots are moved right below their group header
                    dialogItemlist.remove(plot);
                    // Each disabled plot goes to keyIndex + 1, above any disabled plot moved
                    // before it. For example, sorted a, b (disabled), c (disabled) end up as
                    // header, c, b, a.
                    dialogItemlist.add(keyIndex + 1, plot);
                }
            }
            // plotCount counts enabled and disabled plots alike, so only a group with an empty
            // list loses its header.
            if (plotCount == 0) {
                dialogItemlist.remove(key);
            }
        }
        if (dialogItemlist.size() > 0) {
            GalnoRelActivity.showPlotConfirmDialog(activity, dialogItemlist);
        } else {
            activity.showToast(R.string.clone_noplots_lbl);
        }
    }
}
