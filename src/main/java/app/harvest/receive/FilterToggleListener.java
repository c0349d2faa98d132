/*
 * Handles the filter checkbox: checking opens the farmer and plot filter screen for a result, and
 * unchecking drops the filter and reloads the list.
 */
package app.harvest.receive;

import android.content.Intent;
import android.widget.CompoundButton;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FilterFarmerAndPlotListToAddHarvest;

public class FilterToggleListener implements CompoundButton.OnCheckedChangeListener{

    private final HarvestListFragment fragment;

    public FilterToggleListener(HarvestListFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton,
            boolean isChecked) {
        if(isChecked) {
            // canLaunchHarvest is cleared before launching, so further checks do nothing until it
            // is set true again.
            if(fragment.canLaunchHarvest) {
                Intent intent = new Intent(fragment.getBaseActivity(),
                        FilterFarmerAndPlotListToAddHarvest.class);
                fragment.canLaunchHarvest = false;
                // request code for the farmer/plot filter result
                fragment.startActivityForResult(intent,
                        10002);
            }
        }
        else{
            fragment.filterCheckBox.setChecked(false);
            fragment.filterQuery=null;
            // Query and selected ids are cleared before the reload so that it runs unfiltered.
            fragment.selectedIds.clear();
            fragment.clearAdapters();
            fragment.setupAdapters();
            fragment.loadData();
        }
        // Runs in both branches, so the checkbox stays tappable.
        fragment.filterCheckBox.setClickable(true);
    }
}
