/*
 * Handles the positive button of the plantation confirmation dialog that SaveCropListener builds;
 * pressing it runs EditCropActivity.saveCrop with no further checks.
 */
package app.lanlefen;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;

/**
 * Confirms the crop save after plantation date confirmation.
 */
public class ConfirmLanleFenListener implements DialogInterface.OnClickListener {
    public final EditCropActivity activity;

    public ConfirmLanleFenListener(EditCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        EditCropActivity.saveCrop(activity);
    }
}
