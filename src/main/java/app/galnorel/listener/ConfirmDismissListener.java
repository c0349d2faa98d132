/*
 * Handles a dialog button. It first dismisses the dialog, then writes the number of selected plot
 * ids from GalnoRelStore into the activity's counter as a bare number. Last, it rebuilds the
 * farmer list from every grouped plot in plotsByKeyAll.
 */
package app.galnorel.listener;

import android.view.View;

import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

import app.farmer.form.FormTextUtils;
import app.galnorel.model.GalnoRelStore;
import androidx.appcompat.app.AlertDialog;

public class ConfirmDismissListener implements View.OnClickListener {
    public final GalnoRelActivity activity;
    public final AlertDialog dialog;

    public ConfirmDismissListener(GalnoRelActivity activity, AlertDialog d) {
        this.activity = activity;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        activity.selectedValueText.setText(
                FormTextUtils.startBuilder("")
                        .append(GalnoRelStore.getPlotCount())
                        .toString()
        );

        activity.buildFarmerList(GalnoRelStore.plotsByKeyAll);
    }
}
