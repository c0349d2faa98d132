/*
 * Handles a pick in the crop chooser dialog: it re-arms showCropChooser, closes the dialog and
 * passes the picked crop and the farmer record to the list fragment.
 */
package app.harvest.receive;

import android.content.DialogInterface;

import com.lanterel.smartfarm.core.entity.models.FarmerCrops;

import app.farmer.data.FarmerRecord;

import java.util.List;

public class CropPickerClickListener implements DialogInterface.OnClickListener {

    private final HarvestListFragment fragment;
    private final List crops;
    private final FarmerRecord callback;

    public CropPickerClickListener(HarvestListFragment fragment, List crops,
            FarmerRecord callback) {
        this.fragment = fragment;
        this.crops = crops;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.showCropChooser = true;
        dialogInterface.dismiss();
        // Index i is the tapped dialog row, so crops must follow the dialog's item order, and each
        // entry is cast to FarmerCrops.
        fragment.launchHarvestForCrop((FarmerCrops) crops.get(i), callback);
    }
}
