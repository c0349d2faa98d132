package app.galnorel.listener;

import android.view.View;

import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

import app.farmer.form.FormTextUtils;
import app.galnorel.model.GalnoRelStore;
import i.b.k.i_2;

public class ConfirmDismissListener implements View.OnClickListener {
    public final GalnoRelActivity activity;
    public final i_2 dialog;

    public ConfirmDismissListener(GalnoRelActivity activity, i_2 d) {
        this.activity = activity;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first. Then the count is refreshed and the farmer list is
        // rebuilt from the full map, not from the sorted or filtered maps.
        dialog.dismiss();

        activity.selectedValueText.setText(
                FormTextUtils.startBuilder("")
                        .append(GalnoRelStore.getPlotCount())
                        .toString()
        );

        activity.buildFarmerList(GalnoRelStore.plotsByKeyAll);
    }
}
