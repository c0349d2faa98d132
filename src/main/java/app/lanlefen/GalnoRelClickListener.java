package app.lanlefen;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

/**
 * Opens the plot filter for plot cloning.
 */
public class GalnoRelClickListener implements View.OnClickListener {
    public final EditCropActivity activity;

    public GalnoRelClickListener(EditCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // GalnoRelActivity reads these extras by key, so the keys must stay exactly as written.
        // CopyToPlotsCallback.openGalnoRel sends the same set.
        Intent intent = new Intent(activity, GalnoRelActivity.class);
        intent.putExtra("cropTypeId", activity.elnoTor.getCropTypeId());
        intent.putExtra(EditCropActivity.elnoTorLocalIdKey, activity.elnoTor.get_id());
        intent.putExtra(EditCropActivity.farmerLocalIdKey, activity.elnoTor.getFarmer_id());
        intent.putExtra("edit_crop", true);
        intent.putExtra("plot_clonning", "edit_crop");
        activity.startActivity(intent);
    }
}
