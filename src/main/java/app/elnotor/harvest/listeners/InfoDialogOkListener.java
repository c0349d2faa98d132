/*
 * Closes the info dialog given at construction when its OK view is clicked, and has no other
 * effect.
 */
package app.elnotor.harvest.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ElnoTorHarvestCartActivity;

public class InfoDialogOkListener implements View.OnClickListener {

    public final Dialog dialog;

    public InfoDialogOkListener(ElnoTorHarvestCartActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
