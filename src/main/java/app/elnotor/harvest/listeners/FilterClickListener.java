/*
 * Opens the SKU type filter dialog from the existing batch number screen. The activity's current
 * search state is passed as fragment arguments so the dialog can start from it.
 */
package app.elnotor.harvest.listeners;

import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ExistingBatchNumberActivity;

import app.elnotor.harvest.SkuTypeFilterDialog;

public class FilterClickListener implements View.OnClickListener {

    public final ExistingBatchNumberActivity activity;

    public FilterClickListener(ExistingBatchNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SkuTypeFilterDialog alertDialog = new SkuTypeFilterDialog();
        Bundle args = new Bundle();
        args.putBoolean("isFiltered", activity.searchActive);
        // The batch number and SKU type id are sent only while a search is active; otherwise the
        // dialog receives just isFiltered set to false.
        if (activity.searchActive) {
            args.putString("batchNumber", activity.searchText);
            args.putInt("skuTypeId", activity.skuTypeId);
        }
        alertDialog.setArguments(args);
        alertDialog.show(activity.getSupportFragmentManager(), "Harvest Conformatip");
    }
}
